/*
 * Fills the shared Session's script template with the app key, session key, an optional token and
 * this bridge's tag, then injects it into a WebView. setSession must run first because buildScript
 * reads the static session; without one, the exception is caught in inject and only logged.
 * decodeString supplies the patterns and log texts under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.regex.Matcher;

public final class JsBridge {

    /**
     * Static step values shared by all instances and threads, kept in 0..127 by the modulo
     * updates; counter 0 gives slot (0 + 63) % 128 = 63 in inject.
     */
    private static int counter = 0;
    private static int slot = 1;
    private static char[] charTable = {};

    private static boolean useCharInput = true;
    private static int xorKey = 156;
    /**
     * When true, decodeString takes its byte branch; useCharInput chooses between the other two
     * branches only when this is false.
     */
    private static boolean useByteInput = true;
    /**
     * One session serves all bridges; setSession replaces it and every buildScript call reads it.
     */
    private static Session session;
    private final String tag;
    private final boolean includeToken;
    public JsBridge(String tag, boolean includeToken) {
        this.tag = tag;
        this.includeToken = includeToken;
    }

    public final void inject(WebView webView) {
        slot = (counter + 63) % 128;
        // Any failure while building or injecting is logged with the exception's message and ends
        // the call, skipping the counter update below.
        try {
            ViewUtils.injectScript(webView, buildScript());
        } catch (Exception e) {
            AdQualityLogger.warn(decodeString(null, null, (byte) android.view.KeyEvent.getModifierMetaStateMask() + 128, "").intern(), decodeString(null, null, (android.view.ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, "").intern() + e.getLocalizedMessage());
            return;
        }
        counter = (slot + 117) % 128;
        if (counter % 2 != 0) {
            // integrity trap: fails with a NullPointerException on an odd counter
            int length = ((Object[]) null).length;
        }
    }

    public static void setSession(Session session) {
        slot = (counter + 47) % 128;
        JsBridge.session = session;
        if (slot % 2 == 0) {
            // integrity trap: fails with an ArithmeticException on an even counter
            int trap = 72 / 0;
        }
        counter = (slot + 109) % 128;
        if (counter % 2 != 0) {
            // integrity trap: fails with a NullPointerException on an odd counter
            ((JsBridge) null).hashCode();
        }
    }

    private String buildScript() {
        counter = (slot + 89) % 128;
        // replaceAll treats each pattern as a regular expression, and Matcher.quoteReplacement
        // keeps any dollar sign or backslash in the value literal.
        String script = session.getScript().replaceAll(decodeString(null, null, (android.view.ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, "").intern(), Matcher.quoteReplacement(getAppKey()));
        script = script.replaceAll(decodeString(null, null, 128 - (android.view.ViewConfiguration.getGlobalActionKeyTimeout() < 0L ? -1 : android.view.ViewConfiguration.getGlobalActionKeyTimeout() == 0L ? 0 : 1), "").intern(), Matcher.quoteReplacement(session.getKey()));
        // Without a token, the placeholder is replaced by an empty string rather than left in the
        // script.
        if (includeToken) {
            script = script.replaceAll(decodeString(null, null, android.text.TextUtils.lastIndexOf("", '0', 0, 0) + 128, "").intern(), Matcher.quoteReplacement(session.getToken()));
        } else {
            script = script.replaceAll(decodeString(null, null, 126 - android.view.MotionEvent.axisFromString(""), "").intern(), "");
            slot = (counter + 31) % 128;
        }
        return script.replaceAll(decodeString(null, null, 126 - (android.widget.ExpandableListView.getPackedPositionForChild(0, 0) < 0L ? -1 : (android.widget.ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : 1)), "").intern(), Matcher.quoteReplacement(tag));
    }

    private static String getAppKey() {
        counter = (slot + 25) % 128;
        String appKey = ServiceLocator.getInstance().getConfig().getAppKey();
        counter = (slot + 97) % 128;
        if (counter % 2 != 0) {
            // integrity trap: fails with a NullPointerException on an odd counter
            ((JsBridge) null).hashCode();
        }
        return appKey;
    }

    // Decodes an obfuscated string by reading the input backwards through the character table.
    private static String decodeString(String charData, int[] codes, int shift, String byteData) {
        try {
            // CipherState2's index and length are static, so the lock stops concurrent calls from
            // overwriting each other's loop position.
            synchronized (CipherState2.lock) {
                char[] table;
                byte[] bytes = byteData != null ? byteData.getBytes("") : null;
                char[] charArray = charData != null ? charData.toCharArray() : null;
                table = charTable;
                int key = xorKey;
                if (useByteInput) {
                    CipherState2.length = bytes.length;
                    char[] result = new char[CipherState2.length];
                    CipherState2.index = 0;
                    while (CipherState2.index < CipherState2.length) {
                        result[CipherState2.index] = (char) (table[bytes[CipherState2.length - 1 - CipherState2.index] + shift] - key);
                        CipherState2.index++;
                    }
                    return new String(result);
                } else if (useCharInput) {
                    CipherState2.length = charArray.length;
                    char[] result = new char[CipherState2.length];
                    CipherState2.index = 0;
                    while (CipherState2.index < CipherState2.length) {
                        result[CipherState2.index] = (char) (table[charArray[CipherState2.length - 1 - CipherState2.index] - shift] - key);
                        CipherState2.index++;
                    }
                    return new String(result);
                } else {
                    CipherState2.length = codes.length;
                    char[] result = new char[CipherState2.length];
                    CipherState2.index = 0;
                    while (CipherState2.index < CipherState2.length) {
                        result[CipherState2.index] = (char) (table[codes[CipherState2.length - 1 - CipherState2.index] - shift] - key);
                        CipherState2.index++;
                    }
                    return new String(result);
                }
            }
        } catch (Throwable e) {
          throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
