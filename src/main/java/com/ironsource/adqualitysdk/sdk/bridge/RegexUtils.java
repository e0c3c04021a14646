/*
 * Provides string helpers built on java.util.regex: numeric comparison of version strings, capture
 * extraction with one regex or a JSON array of them, wrapping a regex in fixed affixes, and simple
 * format and length checks. Every literal pattern, separator and affix comes from decodeStringKey
 * at run time, which works under a lock on shared BlockDecoderState fields. All four search
 * methods funnel into findMatches, which decides whether groups or whole matches are collected and
 * whether to stop early.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class RegexUtils {
    private static int rotationIndex;
    private static int rotationBase = 1;
    private static int[] hashKeys = new int[]{-2144396183, 1832433719, -1236310234, -977978708, -443364955, -1142712183, 1059532960, -1061439017, -1853671151, -1388488347, -489378684, 1621553387, -1151330169, 2059882067, 824688094, -264993151, 1705744591, 2076557722};

    /**
     * Both strings lose every substring matching the first decoded pattern, are split on the
     * second, and are compared part by part up to the first difference. That part is compared as
     * an Integer, so {1,10} against {1,9} gives 1, not the -1 a text comparison would; a
     * non-numeric part throws NumberFormatException. When one list is a prefix of the other the
     * longer wins: {1,2} against {1,2,0} gives signum(2 - 3) = -1, and equal lists give 0.
     */
    public static int compareVersions(String first, String second) {
        String stripped = first.replaceAll(decodeStringKey(new int[]{-1005747741, 1933138185, 57398246, -1099608513},
                6 - TextUtils.indexOf("", '0', 0, 0)).intern(), "");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        String[] arr1 = stripped.split(decodeStringKey(new int[]{-404190458, -1706761582},
                3 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern());
        String[] arr2 = second.replaceAll(decodeStringKey(new int[]{-1005747741, 1933138185, 57398246, -1099608513},
                7 - Drawable.resolveOpacity(0, 0)).intern(), "")
                .split(decodeStringKey(new int[]{-404190458, -1706761582}, 2 - TextUtils.getOffsetAfter("", 0)).intern());
        int step = rotationBase + 53;
        rotationIndex = step % 128;
        int i = 0;
        while (i < arr1.length && i < arr2.length) {
            int loopStep = rotationIndex + 111;
            rotationBase = loopStep % 128;
            if (!arr1[i].equals(arr2[i])) {
                break;
            }
            int nextStep = rotationBase + 67;
            rotationIndex = nextStep % 128;
            i++;
        }
        if (i < arr1.length) {
            int tailStep = rotationIndex + 55;
            rotationBase = tailStep % 128;
            if (i < arr2.length) {
                return Integer.signum(Integer.valueOf(arr1[i]).compareTo(Integer.valueOf(arr2[i])));
            }
        }
        return Integer.signum(arr1.length - arr2.length);
    }

    public static List<String> findAll(String input, String regex) {
        int step = rotationBase + 53;
        rotationIndex = step % 128;
        List<String> all = findMatches(input, regex, false);
        int nextStep = rotationBase + 9;
        rotationIndex = nextStep % 128;
        return all;
    }

    /**
     * Results of each regex are appended in array order with duplicates kept; optString gives an
     * empty pattern for a missing entry, which adds one empty string per input position, three for
     * input ab.
     */
    public static List<String> findAllInArray(String input, JSONArray regexes) {
        List<String> arrayList = new ArrayList<>();
        for (int i = 0; i < regexes.length(); i++) {
            int step = rotationIndex + 111;
            rotationBase = step % 128;
            arrayList.addAll(findMatches(input, regexes.optString(i), false));
            int nextStep = rotationBase + 9;
            rotationIndex = nextStep % 128;
        }
        return arrayList;
    }

    /**
     * Regexes are tried in order and the first non-null result wins; a first group that took no
     * part in the match also yields null, so the search moves on to the next regex.
     */
    public static String findFirstInArray(String input, JSONArray regexes, boolean normalize) {
        int step = rotationBase + 5;
        rotationIndex = step % 128;
        for (int i = 0; i < regexes.length(); i++) {
            int loopStep = rotationBase + 61;
            rotationIndex = loopStep % 128;
            String first = findFirst(input, regexes.optString(i), normalize);
            if (first != null) {
                return first;
            }
        }
        return null;
    }

    public static String findFirst(String input, String regex, boolean normalize) {
        int step = rotationIndex + 13;
        rotationBase = step % 128;
        if (normalize) {
            regex = normalizePath(regex);
            int normalizeStep = rotationIndex + 123;
            rotationBase = normalizeStep % 128;
        }
        List<String> all = findMatches(input, regex, true);
        if (all.size() > 0) {
            int foundStep = rotationBase + 63;
            rotationIndex = foundStep % 128;
            String first = all.get(0);
            int returnStep = rotationBase + 59;
            rotationIndex = returnStep % 128;
            return first;
        }
        return null;
    }

    /**
     * The regex is compiled on every call and an invalid one throws PatternSyntaxException. With
     * capturing groups every group of every match is collected, null for a group that took no
     * part; without groups the whole match is added. Regex (a)(b) on abab gives [a, b, a, b], or
     * just [a] with firstOnly, since the early return follows the first group.
     */
    private static List<String> findMatches(String input, String regex, boolean firstOnly) {
        List<String> arrayList = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(input);
        while (matcher.find()) {
            if (matcher.groupCount() != 0) {
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    int groupStep = rotationBase + 105;
                    rotationIndex = groupStep % 128;
                    arrayList.add(matcher.group(i));
                    if (!firstOnly) {
                        continue;
                    }
                    int base = rotationIndex;
                    rotationBase = (base + 45) % 128;
                    rotationBase = (base + 121) % 128;
                    return arrayList;
                }
                continue;
            }
            arrayList.add(matcher.group());
            if (!firstOnly) {
                continue;
            }
            int matchStep = rotationIndex + 79;
            rotationBase = matchStep % 128;
            return arrayList;
        }
        return arrayList;
    }

    public static String removeSuffix(String value, String suffix) {
        int step = rotationBase + 15;
        rotationIndex = step % 128;
        // Only the suffix's length is used, its text is never checked: value report.json with
        // suffix xyz gives 11 - 3 = 8 chars, report.j. A suffix longer than value throws
        // StringIndexOutOfBoundsException.
        return value.substring(0, value.length() - suffix.length());
    }

    public static boolean isVersion(String value) {
        if (!TextUtils.isEmpty(value)) {
            // matches requires the whole string to fit the decoded pattern; null or empty input
            // returns false without matching.
            boolean matches = value.matches(decodeStringKey(new int[]{531386184, 308343198, 549824434, 1051445411, 1738991654, 2118199262, -1074978269, -1051106267}, AndroidCharacter.getMirror('0') - 34).intern());
            int step = rotationBase + 37;
            rotationIndex = step % 128;
            return matches;
        }
        int step = rotationIndex + 123;
        rotationBase = step % 128;
        return false;
    }

    public static boolean isLengthWithin(String value, int maxLength) {
        int step = rotationIndex + 119;
        rotationBase = step % 128;
        // Null or empty gives false, otherwise true when the length is at most maxLength, so a
        // maxLength of zero or below rejects every string.
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        int nextStep = rotationBase + 103;
        rotationIndex = nextStep % 128;
        if (value.length() <= 0) {
            return false;
        }
        return value.length() <= maxLength;
    }

    private static String normalizePath(String path) {
        // Null or empty paths come back unchanged; the start and the end are each checked against
        // one decoded marker and extended with a separately decoded string only when that marker
        // is absent.
        if (!TextUtils.isEmpty(path)) {
            int step = rotationBase + 59;
            rotationIndex = step % 128;
            if (!path.startsWith(decodeStringKey(new int[]{-1922639845, -1827116087}, 1 - TextUtils.indexOf("", "")).intern())) {
                path = new StringBuilder().append(decodeStringKey(new int[]{-578890344, 995663639, -508630300, -2106351919}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8).intern()).append(path).toString();
            }
            if (!path.endsWith(decodeStringKey(new int[]{1360732861, -441522853}, TextUtils.getOffsetBefore("", 0) + 1).intern())) {
                path = new StringBuilder().append(path).append(decodeStringKey(new int[]{-858264595, -1727274747, 67180787, 304957088}, 7 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern()).toString();
                int suffixStep = rotationIndex + 23;
                rotationBase = suffixStep % 128;
            }
        }
        return path;
    }

    // Decrypts 64-bit blocks with a 16-round Feistel network keyed by hashKeys
    private static String decodeStringKey(int[] data, int length) {
        String string;
        synchronized (BlockDecoderState.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            // expandKey gets a per-call copy, so nothing it does to the array reaches hashKeys or
            // the next call.
            int[] keys = hashKeys.clone();
            BlockDecoderState.index = 0;
            // Each pass consumes two ints, so data needs an even length or the second read runs
            // past the end; their 64 bits become four chars at index * 2, so data[2] and data[3]
            // fill output[4..7].
            while (BlockDecoderState.index < data.length) {
                block[0] = (char) (data[BlockDecoderState.index] >> 16);
                block[1] = (char) data[BlockDecoderState.index];
                block[2] = (char) (data[BlockDecoderState.index + 1] >> 16);
                block[3] = (char) data[BlockDecoderState.index + 1];
                BlockDecoderState.left = (block[0] << 16) + block[1];
                BlockDecoderState.right = (block[2] << 16) + block[3];
                BlockDecoderState.expandKey(keys);
                for (int round = 0; round < 16; round++) {
                    BlockDecoderState.left ^= keys[round];
                    BlockDecoderState.right = BlockDecoderState.roundFunction(BlockDecoderState.left) ^ BlockDecoderState.right;
                    int swap = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = swap;
                }
                // After the sixteenth round the last swap is undone, then keys[16] and keys[17]
                // are XORed into the two halves.
                int last = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = last;
                BlockDecoderState.right = last ^ keys[16];
                BlockDecoderState.left ^= keys[17];
                block[0] = (char) (BlockDecoderState.left >>> 16);
                block[1] = (char) BlockDecoderState.left;
                block[2] = (char) (BlockDecoderState.right >>> 16);
                block[3] = (char) BlockDecoderState.right;
                BlockDecoderState.expandKey(keys);
                output[BlockDecoderState.index << 1] = block[0];
                output[(BlockDecoderState.index << 1) + 1] = block[1];
                output[(BlockDecoderState.index << 1) + 2] = block[2];
                output[(BlockDecoderState.index << 1) + 3] = block[3];
                BlockDecoderState.index += 2;
            }
            // output holds two chars per int and length trims it: four ints give eight chars, a
            // length of 6 keeps the first six, and a length above eight throws.
            string = new String(output, 0, length);
        }
        return string;
    }
}
