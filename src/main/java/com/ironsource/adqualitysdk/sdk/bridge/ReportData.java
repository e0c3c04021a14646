/*
 * Keeps an ad-quality report: five insertion-ordered, de-duplicated string lists (URLs, scripts,
 * images, links, domains), two optional JsonModel values for banner and video, and a JSONObject of
 * extra string entries and a key. Every operation is reached through invoke, which turns a
 * method-name string into an operation index and then calls one private getter, adder, setter or
 * builder. Adders go through addUnique, which is what keeps the lists free of null, empty and
 * repeated entries. toJson reads all of this state at the end to build the outgoing report. The
 * static fields cursor and counter are shared by every instance and rewritten modulo 128 as the
 * methods run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportData extends AbstractCommand implements BridgeMethodHandler {
    /**
     * Static, so one pair is shared by every instance and thread with no synchronization. Each
     * write takes a sum modulo 128, so both stay in 0..127 once they start there. For example,
     * counter 1 plus 73 is 74, and 74 % 128 stores 74 in cursor.
     */
    private static int cursor = 0;
    private static int counter = 1;

    /**
     * Subtracted from every character that decodeText produces, after the per-call offset has been
     * added.
     */
    private static int salt = 85;
    /**
     * Passed to XorCipher.prepareKey and multiplied by each character's position in decryptText,
     * so one value seeds every decryptText result.
     */
    private static long xorKey = 1554780771629247642L;

    /**
     * These lists only grow, and only through addUnique, so each keeps first-insertion order with
     * no null, empty or duplicate entries. The getters hand out these same list objects, so a
     * caller's changes land directly in the report.
     */
    private final List<String> urls = new ArrayList<>();
    private final List<String> scripts = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private final List<String> links = new ArrayList<>();
    private final List<String> domains = new ArrayList<>();
    /**
     * Stays null until setBanner or setVideo gets a non-null model; both setters ignore null, so a
     * value once set cannot be cleared through them.
     */
    private JsonModel banner;
    private JsonModel video;
    /**
     * Holds the URLS, DOMAINS, SCRIPTS, LINKS, IMAGES and KEY string entries written by the
     * setters below. setJson swaps in a new object, and toJson embeds the whole object as one
     * string when it is non-empty.
     */
    private JSONObject json = new JSONObject();

    /**
     * Returns the live urls list rather than a snapshot. Trace with counter 1: next 74 puts 74 in
     * cursor, then 74 + 117 = 191 gives 63 in counter.
     */
    private List<String> getUrls() {
        int next = counter + 73;
        int updated = next % 128;
        cursor = updated;
        List<String> list = urls;
        next = updated + 117;
        counter = next % 128;
        if (next % 2 == 0) {
            ((ReportData) null).superHashCode();
        }
        return list;
    }

    /**
     * Returns the live scripts list; every change a caller makes shows up in later toJson output.
     */
    private List<String> getScripts() {
        int next = cursor + 67;
        int updated = next % 128;
        counter = updated;
        List<String> list = scripts;
        next = updated + 87;
        cursor = next % 128;
        if (next % 2 != 0) {
            int trap = 90 / 0;
        }
        return list;
    }

    /**
     * Returns the live images list itself.
     */
    private List<String> getImages() {
        int next = counter + 15;
        int updated = next % 128;
        cursor = updated;
        List<String> list = images;
        next = updated + 69;
        counter = next % 128;
        if (next % 2 == 0) {
            int trap = 37 / 0;
        }
        return list;
    }

    /**
     * Returns the live links list. The second update adds 31 to the cursor value read on entry,
     * not to the freshly written counter.
     */
    private List<String> getLinks() {
        int base = cursor;
        int next = base + 81;
        counter = next % 128;
        boolean trap = next % 2 == 0;
        List<String> list = links;
        if (trap) {
            int length = ((Object[]) null).length;
        }
        base += 31;
        counter = base % 128;
        if (base % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return list;
    }

    /**
     * Returns the live domains list; cursor is moved from the counter value computed here.
     */
    private List<String> getDomains() {
        int next = cursor + 99;
        int updated = next % 128;
        counter = updated;
        boolean trap = next % 2 == 0;
        List<String> list = domains;
        if (trap) {
            int length = ((Object[]) null).length;
        }
        updated += 103;
        cursor = updated % 128;
        return list;
    }

    /**
     * May return null when setBanner was never given a model, and invoke's index 5 calls toJson on
     * this result directly.
     */
    private JsonModel getBanner() {
        int next = counter + 123;
        int updated = next % 128;
        cursor = updated;
        JsonModel jsonModel = banner;
        next = updated + 21;
        counter = next % 128;
        if (next % 2 == 0) {
            int trap = 11 / 0;
        }
        return jsonModel;
    }

    /**
     * May return null when setVideo was never given a model; invoke's index 6 calls toJson on the
     * result without a check.
     */
    private JsonModel getVideo() {
        int next = cursor + 87;
        counter = next % 128;
        boolean trap = next % 2 == 0;
        JsonModel jsonModel = video;
        if (trap) {
            ((ReportData) null).superHashCode();
        }
        return jsonModel;
    }

    /**
     * addUnique silently drops null, empty and already-present strings, so a repeated URL leaves
     * the list unchanged.
     */
    private void addUrl(String str) {
        int next = counter + 61;
        cursor = next % 128;
        boolean trap = next % 2 != 0;
        addUnique(str, urls);
        if (trap) {
            int fail = 62 / 0;
        }
    }

    /**
     * A null list is ignored, and each element is filtered on its own, so duplicates inside the
     * argument collapse to one entry.
     */
    private void addUrls(List<String> list) {
        int next = cursor + 5;
        counter = next % 128;
        boolean trap = next % 2 == 0;
        addAllUnique(list, urls);
        if (trap) {
            ((ReportData) null).superHashCode();
        }
        next = cursor + 35;
        counter = next % 128;
    }

    /**
     * Same filtering as addUrl, applied to the scripts list.
     */
    private void addScript(String str) {
        int next = counter + 19;
        cursor = next % 128;
        boolean trap = next % 2 != 0;
        addUnique(str, scripts);
        if (trap) {
            int fail = 0 / 0;
        }
        next = cursor + 35;
        counter = next % 128;
        if (next % 2 == 0) {
            int fail = 64 / 0;
        }
    }

    /**
     * Merges an incoming list into scripts one element at a time through addAllUnique.
     */
    private void addScripts(List<String> list) {
        int next = counter + 9;
        cursor = next % 128;
        boolean trap = next % 2 != 0;
        addAllUnique(list, scripts);
        if (trap) {
            ((ReportData) null).superHashCode();
        }
    }

    /**
     * Adds one image string; null, empty or repeated values are skipped.
     */
    private void addImage(String str) {
        int next = counter + 73;
        cursor = next % 128;
        boolean trap = next % 2 != 0;
        addUnique(str, images);
        if (trap) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Merges a list into images; a null argument changes nothing.
     */
    private void addImages(List<String> list) {
        int next = counter + 81;
        cursor = next % 128;
        boolean trap = next % 2 != 0;
        addAllUnique(list, images);
        if (trap) {
            int length = ((Object[]) null).length;
        }
        next = cursor + 45;
        counter = next % 128;
        if (next % 2 == 0) {
            int fail = 61 / 0;
        }
    }

    /**
     * Adds one link string under the same null, empty and duplicate rules as the other adders.
     */
    private void addLink(String str) {
        int next = cursor + 35;
        counter = next % 128;
        addUnique(str, links);
        next = counter + 123;
        cursor = next % 128;
        if (next % 2 != 0) {
            int fail = 10 / 0;
        }
    }

    /**
     * Merges a list into links; an element that is already present is not added twice.
     */
    private void addLinks(List<String> list) {
        int next = cursor + 47;
        counter = next % 128;
        boolean trap = next % 2 == 0;
        addAllUnique(list, links);
        if (trap) {
            int fail = 0 / 0;
        }
        next = counter + 83;
        cursor = next % 128;
    }

    /**
     * Adds one domain; a non-empty domain list alone is enough to make hasData report true.
     */
    private void addDomain(String str) {
        int next = counter + 79;
        cursor = next % 128;
        boolean trap = next % 2 != 0;
        addUnique(str, domains);
        if (trap) {
            int fail = 62 / 0;
        }
    }

    /**
     * Merges a list into domains through addAllUnique.
     */
    private void addDomains(List<String> list) {
        int next = counter + 31;
        cursor = next % 128;
        boolean trap = next % 2 != 0;
        addAllUnique(list, domains);
        if (trap) {
            int fail = 17 / 0;
        }
    }

    /**
     * Null keeps the previous banner, so repeated calls can only replace it with another non-null
     * model.
     */
    private void setBanner(JsonModel jsonModel) {
        int base = cursor;
        int next = base + 101;
        counter = next % 128;
        if (jsonModel != null) {
            this.banner = jsonModel;
            next = base + 17;
            counter = next % 128;
        }
        base += 91;
        counter = base % 128;
    }

    /**
     * Null returns early and leaves video untouched; only a non-null model is stored.
     */
    private void setVideo(JsonModel jsonModel) {
        int base = counter;
        int next = base + 63;
        cursor = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (jsonModel == null) {
            next = cursor + 107;
            counter = next % 128;
            return;
        }
        base += 107;
        cursor = base % 128;
        this.video = jsonModel;
        if (base % 2 != 0) {
            ((ReportData) null).superHashCode();
        }
        next = cursor + 107;
        counter = next % 128;
    }

    /**
     * optString gives an empty string when the URLS entry is missing, and converts a stored
     * non-string value to its string form.
     */
    private String getJsonUrls() {
        int next = counter + 111;
        cursor = next % 128;
        String str = json.optString(JsonKeys.URLS);
        if (next % 2 != 0) {
            int fail = 98 / 0;
        }
        next = counter + 81;
        cursor = next % 128;
        if (next % 2 != 0) {
            ((ReportData) null).superHashCode();
        }
        return str;
    }

    /**
     * Writes into the shared json object. A null value removes the entry under Android's
     * JSONObject.put, and on JSONException the method returns without its later steps.
     */
    private void setJsonUrls(String str) {
        int next = cursor + 43;
        counter = next % 128;
        try {
            json.put(JsonKeys.URLS, str);
        } catch (JSONException e) {
            return;
        }
        if (next % 2 == 0) {
            ((ReportData) null).superHashCode();
        }
    }

    /**
     * Reads DOMAINS from json; an absent entry comes back as an empty string, never null.
     */
    private String getJsonDomains() {
        int next = cursor + 79;
        counter = next % 128;
        String str = json.optString(JsonKeys.DOMAINS);
        if (next % 2 == 0) {
            ((ReportData) null).superHashCode();
        }
        return str;
    }

    /**
     * Overwrites any earlier DOMAINS entry, because put replaces the mapping for an existing name.
     */
    private void setJsonDomains(String str) {
        int next = counter + 125;
        cursor = next % 128;
        try {
            json.put(JsonKeys.DOMAINS, str);
        } catch (JSONException e) {
            return;
        }
        if (next % 2 != 0) {
            ((ReportData) null).superHashCode();
        }
    }

    /**
     * Reads SCRIPTS from json, or an empty string when it was never set.
     */
    private String getJsonScripts() {
        int next = counter + 115;
        cursor = next % 128;
        String str = json.optString(JsonKeys.SCRIPTS);
        if (next % 2 != 0) {
            int fail = 42 / 0;
        }
        next = counter + 71;
        cursor = next % 128;
        return str;
    }

    /**
     * Stores SCRIPTS in json; the value is emitted only inside the EXTRA_DATA string that toJson
     * builds.
     */
    private void setJsonScripts(String str) {
        int next = cursor + 111;
        counter = next % 128;
        try {
            json.put(JsonKeys.SCRIPTS, str);
        } catch (JSONException e) {
            return;
        }
        next = counter + 49;
        cursor = next % 128;
    }

    /**
     * Reads LINKS from json, with an empty string for a missing entry.
     */
    private String getJsonLinks() {
        int next = cursor + 87;
        counter = next % 128;
        String optString = json.optString(JsonKeys.LINKS);
        next = cursor + 37;
        counter = next % 128;
        return optString;
    }

    /**
     * Stores LINKS in json, replacing any earlier value under that name.
     */
    private void setJsonLinks(String str) {
        int next = cursor + 29;
        counter = next % 128;
        try {
            json.put(JsonKeys.LINKS, str);
        } catch (JSONException e) {
            return;
        }
        if (next % 2 == 0) {
            ((ReportData) null).superHashCode();
        }
        next = counter + 47;
        cursor = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Reads IMAGES from json, or an empty string when no entry exists.
     */
    private String getJsonImages() {
        int next = counter + 25;
        cursor = next % 128;
        String optString = json.optString(JsonKeys.IMAGES);
        next = counter + 85;
        cursor = next % 128;
        return optString;
    }

    /**
     * Stores IMAGES in json; a JSONException ends the method at once.
     */
    private void setJsonImages(String str) {
        int next = cursor + 25;
        counter = next % 128;
        try {
            json.put(JsonKeys.IMAGES, str);
        } catch (JSONException e) {
            return;
        }
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns the live json object, so string setters called later keep changing what the caller
     * holds.
     */
    private JSONObject getJson() {
        int next = cursor + 101;
        int updated = next % 128;
        counter = updated;
        JSONObject current = json;
        if (next % 2 == 0) {
            int fail = 77 / 0;
        }
        updated += 101;
        cursor = updated % 128;
        return current;
    }

    /**
     * Replaces json with whatever JsonUtils.copy returns for the source. Entries written earlier
     * by the string setters, including KEY, live only in the object being replaced.
     */
    private void setJson(JSONObject source) {
        int next = counter + 71;
        cursor = next % 128;
        boolean trap = next % 2 != 0;
        this.json = JsonUtils.copy(source);
        if (trap) {
            int fail = 57 / 0;
        }
    }

    /**
     * KEY sits in the same json object as the other extra entries, so it also ends up in toJson's
     * EXTRA_DATA string and is replaced by setJson.
     */
    private void setKey(String str) {
        int next = counter + 39;
        cursor = next % 128;
        try {
            json.put(JsonKeys.KEY, str);
        } catch (JSONException e) {
            return;
        }
        next = cursor + 113;
        counter = next % 128;
        if (next % 2 == 0) {
            ((ReportData) null).superHashCode();
        }
    }

    /**
     * Returns the KEY entry, or an empty string when none was stored.
     */
    private String getKey() {
        int next = cursor + 119;
        counter = next % 128;
        String str = json.optString(JsonKeys.KEY);
        next = cursor + 37;
        counter = next % 128;
        return str;
    }

    /**
     * Quietly skips a null list. TextUtils.isEmpty rejects both null and zero-length strings, and
     * contains compares with equals in a linear scan. For example, with list ["a"], adding "a" or
     * "" leaves it as is, while adding "b" gives ["a", "b"].
     */
    private static void addUnique(String str, List<String> list) {
        if (list != null) {
            int next = cursor + 89;
            counter = next % 128;
            if (!TextUtils.isEmpty(str)) {
                next = counter + 5;
                cursor = next % 128;
                if (!list.contains(str)) {
                    next = counter + 31;
                    cursor = next % 128;
                    boolean trap = next % 2 != 0;
                    list.add(str);
                    if (trap) {
                        ((ReportData) null).superHashCode();
                    }
                }
            }
        }
        int next = cursor + 3;
        counter = next % 128;
    }

    /**
     * A null source returns early; the target may still be null, in which case addUnique skips
     * every element. invoke passes a raw List here, so an element that is not a String throws
     * ClassCastException when it is handed to addUnique.
     */
    private static void addAllUnique(List<String> list, List<String> list2) {
        int next = cursor + 25;
        counter = next % 128;
        if (next % 2 == 0) {
            ((ReportData) null).superHashCode();
        }
        if (list == null) {
            next = counter + 63;
            cursor = next % 128;
            return;
        }
        Iterator<String> iterator = list.iterator();
        // Filters each element separately, so merging ["x", "x", "y"] into an empty target yields
        // ["x", "y"].
        while (iterator.hasNext()) {
            next = cursor + 125;
            counter = next % 128;
            addUnique(iterator.next(), list2);
            next = counter + 117;
            cursor = next % 128;
        }
        next = counter + 63;
        cursor = next % 128;
    }

    /**
     * Returns a boxed Boolean that is true when urls, scripts or domains holds anything; images,
     * links, banner, video and json are not checked. Trace: urls and scripts empty and domains
     * ["d"] skips the false return, so the result is true.
     */
    private Object hasData() {
        int next = cursor + 55;
        counter = next % 128;
        if (this.urls.size() <= 0) {
            next = cursor + 57;
            counter = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // Reached only when urls is empty, so false needs all three of urls, scripts and
            // domains to be empty.
            if (this.scripts.size() <= 0 && this.domains.size() <= 0) {
                return false;
            }
        }
        next = counter + 49;
        cursor = next % 128;
        return true;
    }

    /**
     * Builds a new object on every call and adds a key only for a non-null model or a non-empty
     * list. Each list becomes a JSONArray built from that list's current contents.
     */
    private JSONObject toJson() {
        JSONObject report = new JSONObject();
        try {
            if (this.banner != null) {
                report.put(JsonKeys.BANNER, this.banner.toJson());
            }
            if (this.video != null) {
                report.put(JsonKeys.VIDEO, this.video.toJson());
            }
            if (this.urls.size() > 0) {
                report.put(JsonKeys.URLS, new JSONArray(this.urls));
            }
            if (this.scripts.size() > 0) {
                report.put(JsonKeys.SCRIPTS, new JSONArray(this.scripts));
                int next = cursor + 119;
                counter = next % 128;
            }
            if (this.images.size() > 0) {
                report.put(JsonKeys.IMAGES, new JSONArray(this.images));
            }
            if (this.links.size() > 0) {
                report.put(JsonKeys.LINKS, new JSONArray(this.links));
                int next = cursor + 61;
                counter = next % 128;
            }
            if (this.domains.size() > 0) {
                report.put(JsonKeys.DOMAINS, new JSONArray(this.domains));
                int next = counter + 119;
                cursor = next % 128;
            }
            // An empty json object adds no EXTRA_DATA. So with urls ["u"], nothing else set and
            // json empty, the result holds only the URLS array.
            if (this.json.length() <= 0) {
                return report;
            }
            int next = counter + 85;
            cursor = next % 128;
            // Embeds json as one serialized string rather than a nested object, so readers must
            // parse EXTRA_DATA again.
            report.putOpt(JsonKeys.EXTRA_DATA, this.json.toString());
            if (next % 2 != 0) {
                ((ReportData) null).superHashCode();
            }
        } catch (JSONException e) {
            // A JSONException stops the build and returns the keys put so far, so a partial report
            // is possible.
            return report;
        }
        return report;
    }

    // Resolves the encoded method name to an operation index, then runs it.
    @Override
    public final Object invoke(String str, List<Object> list, ExecutionContext context) {
        // The hash picks a candidate case, and then equals against the decoded name confirms the
        // match, so two names with the same hash code cannot be confused.
        int hashCode = str.hashCode();
        // Used only when a case exits through useFallback: 11 by default, 14 after the case that
        // sets it, and -1 where it is set to -1.
        int fallback = 11;
        int index;
        // Leaving found skips the fallback assignment with index already set; leaving useFallback
        // assigns index = fallback; a plain break out of the switch sets fallback to -1 first, so
        // an unmatched name ends with index -1.
        found: {
            useFallback: {
                switch (hashCode) {
                    case -1836320845: {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int sign = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                        fallback = -1;
                        // fallback is already -1 here, so a failed comparison also ends with index
                        // -1; a match selects addUrl.
                        if (str.equals(decryptText("", sign - 1).intern())) {
                            index = 7;
                            break found;
                        }
                        break useFallback;
                    }
                    case -1833890347:
                        if (str.equals(decryptText("", TextUtils.lastIndexOf("", '0') + 1).intern())) {
                            index = 9;
                            break found;
                        }
                        break;
                    case -1803337567:
                        if (!str.equals(decryptText("", ExpandableListView.getPackedPositionChild(0L) + 1).intern())) {
                            break;
                        }
                        index = 27;
                        break found;
                    case -1712168770: {
                        // On a match this case leaves through useFallback with fallback 14, which
                        // selects addLinks; on a mismatch the plain break resets fallback to -1.
                        fallback = 14;
                        if (!str.equals(decodeText(-16777205 - Color.rgb(0, 0, 0), "",
                                8 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                ExpandableListView.getPackedPositionGroup(0L) + 186, true).intern())) {
                            break;
                        }
                        int next = cursor + 95;
                        counter = next % 128;
                        break useFallback;
                    }
                    case -1409157227:
                        if (str.equals(decryptText("", ViewConfiguration.getTapTimeout() >> 16).intern())) {
                            index = 0;
                            break found;
                        }
                        break;
                    case -1362450249: {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (str.equals(decryptText("",
                                1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                            index = 33;
                            break found;
                        }
                        break;
                    }
                    case -1273813711:
                        if (str.equals(decodeText(17 - ExpandableListView.getPackedPositionGroup(0L), "",
                                17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                Color.rgb(0, 0, 0) + 16777404, false).intern())) {
                            index = 23;
                            break found;
                        }
                        break;
                    case -1249364341: {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (!str.equals(decodeText(
                                7 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                "", (android.os.Process.myTid() >> 22) + 4,
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 187, true).intern())) {
                            break;
                        }
                        index = 31;
                        break found;
                    }
                    case -1245993915:
                        if (str.equals(decryptText("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                            index = 22;
                            break found;
                        }
                        break;
                    case -1190960472: {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (str.equals(decodeText((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20, "",
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13,
                                188 - TextUtils.indexOf("", ""), true).intern())) {
                            index = 29;
                            break found;
                        }
                        break;
                    }
                    case -1099149698: {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (str.equals(decodeText(
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 22, "",
                                3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                185 - (ViewConfiguration.getJumpTapTimeout() >> 16), true).intern())) {
                            index = 6;
                            break found;
                        }
                        break;
                    }
                    case -1091371232: {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (str.equals(decodeText(14 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "",
                                9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                187 - TextUtils.lastIndexOf("", '0'), false).intern())) {
                            index = 8;
                            break found;
                        }
                        break;
                    }
                    case -1016025794:
                        if (str.equals(decryptText("", View.getDefaultSize(0, 0)).intern())) {
                            index = 10;
                            break found;
                        }
                        break;
                    case -924327250:
                        if (str.equals(decryptText("", ViewConfiguration.getJumpTapTimeout() >> 16).intern())) {
                            index = 12;
                            break found;
                        }
                        break;
                    case -905814529: {
                        int length = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                        int rotation = TextUtils.indexOf("", '0', 0) + 4;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (str.equals(decodeText(length, "", rotation,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 188,
                                true).intern())) {
                            int next = cursor + 1;
                            counter = next % 128;
                            index = 32;
                            break found;
                        }
                        break;
                    }
                    case -890333697: {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (str.equals(decodeText(
                                14 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), "",
                                4 - (ViewConfiguration.getTouchSlop() >> 8),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 188, false).intern())) {
                            int next = cursor + 79;
                            counter = next % 128;
                            index = 5;
                            break found;
                        }
                        break;
                    }
                    case -887729623: {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (str.equals(decodeText(
                                13 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                "", (android.os.Process.myTid() >> 22) + 9,
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 187, true).intern())) {
                            int next = counter + 95;
                            cursor = next % 128;
                            index = 1;
                            break found;
                        }
                        break;
                    }
                    case -869156349: {
                        int length = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        int rotation = 6 - (android.os.Process.myTid() >> 22);
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (str.equals(decodeText(length, "", rotation,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 190, true).intern())) {
                            index = 34;
                            break found;
                        }
                        break;
                    }
                    case -747967915:
                        if (str.equals(decodeText(10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "",
                                TextUtils.getOffsetAfter("", 0) + 5,
                                TextUtils.lastIndexOf("", '0') + 185, true).intern())) {
                            index = 13;
                            break found;
                        }
                        break;
                    case -333660891:
                        if (str.equals(decryptText("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern())) {
                            int next = cursor + 3;
                            counter = next % 128;
                            index = 24;
                            break found;
                        }
                        break;
                    case -259609707:
                        if (str.equals(decodeText(View.combineMeasuredStates(0, 0) + 19, "",
                                7 - TextUtils.lastIndexOf("", '0'),
                                185 - (ViewConfiguration.getTapTimeout() >> 16), false).intern())) {
                            index = 28;
                            break found;
                        }
                        break;
                    case -140869031:
                        if (str.equals(decodeText(TextUtils.lastIndexOf("", '0', 0, 0) + 19, "",
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 16,
                                189 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), true).intern())) {
                            index = 20;
                            break found;
                        }
                        break;
                    case 20418827: {
                        int length = TextUtils.lastIndexOf("", '0', 0) + 16;
                        int rotation = 4 - (ViewConfiguration.getTapTimeout() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (!str.equals(decodeText(length, "", rotation,
                                190 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), true).intern())) {
                            break;
                        }
                        index = 17;
                        break found;
                    }
                    case 108267695: {
                        int length = TextUtils.getOffsetAfter("", 0) + 16;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (str.equals(decodeText(length, "",
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14,
                                189 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), true).intern())) {
                            index = 25;
                            break found;
                        }
                        break;
                    }
                    case 177098421:
                        if (str.equals(decodeText(11 - Color.alpha(0), "",
                                (ViewConfiguration.getTapTimeout() >> 16) + 10,
                                TextUtils.getOffsetBefore("", 0) + 185, false).intern())) {
                            int next = cursor + 63;
                            counter = next % 128;
                            index = 15;
                            break found;
                        }
                        break;
                    case 213978610:
                        if (!str.equals(decryptText("", KeyEvent.keyCodeFromString("")).intern())) {
                            break;
                        }
                        index = 18;
                        break found;
                    case 779164621:
                        if (str.equals(decryptText("", -1 - android.os.Process.getGidForName("")).intern())) {
                            int next = cursor + 9;
                            counter = next % 128;
                            index = 19;
                            break found;
                        }
                        break;
                    case 801466981:
                        if (str.equals(decryptText("", View.MeasureSpec.getSize(0)).intern())) {
                            // A match reaches useFallback with fallback still 11, so this name
                            // selects addImage.
                            break useFallback;
                        }
                        break;
                    case 1195083870:
                        if (str.equals(decryptText("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                            index = 16;
                            break found;
                        }
                        break;
                    case 1323380041:
                        if (str.equals(decryptText("", TextUtils.lastIndexOf("", '0', 0) + 1).intern())) {
                            index = 2;
                            break found;
                        }
                        break;
                    case 1340011123: {
                        float minVolume = AudioTrack.getMinVolume();
                        if (str.equals(decodeText((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11, "",
                                (ViewConfiguration.getTouchSlop() >> 8) + 9,
                                188 - View.getDefaultSize(0, 0), false).intern())) {
                            index = 3;
                            break found;
                        }
                        break;
                    }
                    case 1345250484:
                        if (str.equals(decryptText("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern())) {
                            index = 30;
                            break found;
                        }
                        break;
                    case 1939710523:
                        if (str.equals(decryptText("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                            index = 26;
                            break found;
                        }
                        break;
                    case 2108820561:
                        if (str.equals(decodeText((android.os.Process.myTid() >> 22) + 17, "",
                                Color.argb(0, 0, 0, 0) + 5,
                                AndroidCharacter.getMirror('0') + 139, true).intern())) {
                            index = 21;
                            int next = counter + 11;
                            cursor = next % 128;
                            break found;
                        }
                        break;
                    case 2109208793: {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (str.equals(decodeText(
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13, "",
                                TextUtils.lastIndexOf("", '0') + 6,
                                183 - TextUtils.indexOf("", '0'), false).intern())) {
                            int next = cursor + 115;
                            counter = next % 128;
                            index = 4;
                            break found;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Any unmatched or failed case ends here, so an unknown name gives index -1 and
                // invoke returns null.
                fallback = -1;
            }
            index = fallback;
        }
        // Getter indexes return the live field object; adders and setters fall through to return
        // null. Each argument is read from position 0 of list through getInstance with the type
        // that operation expects.
        switch (index) {
            case 0:
                return getUrls();
            case 1:
                return getScripts();
            case 2:
                return getDomains();
            case 3:
                return getLinks();
            case 4:
                return getImages();
            case 5:
                // Requires a banner set earlier with a non-null model, since the result of
                // getBanner is dereferenced without a check.
                return getBanner().toJson();
            case 6:
                // Requires a video set earlier with a non-null model, for the same reason as index
                // 5.
                return getVideo().toJson();
            case 7:
                addUrl(getInstance(list, 0, String.class));
                break;
            case 8:
                addUrls(getInstance(list, 0, List.class));
                break;
            case 9:
                addScript(getInstance(list, 0, String.class));
                break;
            case 10:
                addScripts(getInstance(list, 0, List.class));
                break;
            case 11:
                addImage(getInstance(list, 0, String.class));
                break;
            case 12:
                addImages(getInstance(list, 0, List.class));
                break;
            case 13:
                addLink(getInstance(list, 0, String.class));
                break;
            case 14:
                addLinks(getInstance(list, 0, List.class));
                break;
            case 15:
                addDomain(getInstance(list, 0, String.class));
                break;
            case 16:
                addDomains(getInstance(list, 0, List.class));
                break;
            case 17:
                // intValue needs getInstance to yield a non-null Integer; the model is then built
                // by JsonModel.ofType, and setBanner drops a null result.
                setBanner(JsonModel.ofType(getInstance(list, 0, Integer.class).intValue()));
                break;
            case 18:
                setVideo(JsonModel.ofType(getInstance(list, 0, Integer.class).intValue()));
                break;
            case 19:
                setJsonUrls(getInstance(list, 0, String.class));
                break;
            case 20:
                return getJsonUrls();
            case 21:
                setJsonScripts(getInstance(list, 0, String.class));
                break;
            case 22:
                return getJsonScripts();
            case 23:
                setJsonDomains(getInstance(list, 0, String.class));
                break;
            case 24:
                return getJsonDomains();
            case 25:
                setJsonLinks(getInstance(list, 0, String.class));
                break;
            case 26:
                return getJsonLinks();
            case 27:
                setJsonImages(getInstance(list, 0, String.class));
                break;
            case 28:
                return getJsonImages();
            case 29:
                return getJson();
            case 30:
                setJson(getInstance(list, 0, JSONObject.class));
                break;
            case 31:
                return getKey();
            case 32:
                setKey(getInstance(list, 0, String.class));
                break;
            case 33:
                // Returns the boxed Boolean from hasData as a plain Object.
                return hasData();
            case 34:
                return toJson();
            default:
                break;
        }
        return null;
    }

    /**
     * Runs under XorCipher.LOCK because XorCipher.index and XorCipher.shift are shared static
     * fields, and two threads decoding at once would step on each other. The result is the array
     * from prepareKey minus its first four characters, so that array must hold at least four
     * characters.
     */
    private static String decryptText(String encoded, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (XorCipher.LOCK) {
            char[] decoded = XorCipher.prepareKey(xorKey, chars, offset);
            XorCipher.index = 4;
            while (XorCipher.index < decoded.length) {
                XorCipher.shift = XorCipher.index - 4;
                // Each character from position 4 onward is XORed with one of the first four
                // characters, chosen by position % 4, and with shift times xorKey, truncated to 16
                // bits. At position 5, for example, shift is 1 and decoded[1] is used.
                decoded[XorCipher.index] = (char) (int) (decoded[XorCipher.index]
                        ^ decoded[XorCipher.index % 4] ^ XorCipher.shift * xorKey);
                XorCipher.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Runs under CipherState.LOCK since its index, current and shift fields are shared statics.
     * encoded must be non-null with at least length characters, and rotation must not exceed
     * length, or the loop or the arraycopy calls throw.
     */
    private static String decodeText(int length, String encoded, int rotation, int offset, boolean reverse) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherState.LOCK) {
            char[] decoded = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                CipherState.current = chars[CipherState.index];
                // Char arithmetic wraps modulo 65536. For example, input 100 with offset 200 and
                // salt 85 becomes 100 + 200 - 85 = 215.
                decoded[CipherState.index] = (char) (CipherState.current + offset);
                decoded[CipherState.index] -= salt;
                CipherState.index++;
            }
            // Rotates left by rotation: copy[rotation..] moves to the front and the first rotation
            // characters go to the end, so [a,b,c,d,e] with rotation 2 becomes [c,d,e,a,b]. Zero
            // or a negative value skips the rotation.
            if (rotation > 0) {
                CipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - CipherState.shift, CipherState.shift);
                System.arraycopy(copy, CipherState.shift, decoded, 0, length - CipherState.shift);
            }
            // Reversal runs after the rotation, so the example above turns into [b,a,e,d,c].
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    reversed[CipherState.index] = decoded[length - CipherState.index - 1];
                    CipherState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Calls the superclass hashCode directly, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
