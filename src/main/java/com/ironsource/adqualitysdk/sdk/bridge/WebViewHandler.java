package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewHandler<T> extends WebViewCommands implements View.OnLayoutChangeListener
{
    private static char squareSize = '\u0006';
    private static char[] squareChars = {};

    private static short[] chainShorts;
    private static int chainOffset = -1942637121;
    private static int chainCharBase = -1280533209;
    private static int chainLengthOffset = 13;
    private static byte[] chainBytes = {};

    private static boolean tableFromChars = true;
    private static boolean tableFromBytes = true;
    private static int tableShift = 46;
    private static char[] tableChars = {};

    boolean loadEnabled;
    /**
     * Tracker for specific WebViews content
     */
    private Map<WebView, WebViewHolder> webViewTrackers = new WeakHashMap<>();
    /**
     * Tracker for the initial WebView
     */
    private WebViewHolder webTracker;
    /**
     * Callbacks registered on the tracked WebViews
     */
    private List<JsCallback> pendingCallbacks = new ArrayList<>();
    /**
     * Name of this handler
     */
    private String jsName;

    private boolean injectionEnabled;
    List<String> allowedPrefixes;

    private JsBridge jsBridge;

    final void init(String scriptTag, List<String> pageLoadPrefixes, boolean injectionEnabled,
                    boolean loadEnabled, boolean includeToken)
    {
        this.injectionEnabled = injectionEnabled;
        jsBridge = new JsBridge(scriptTag, includeToken);
        this.loadEnabled = loadEnabled;
        allowedPrefixes = pageLoadPrefixes;
    }

    /**
     * Stop tracking all views and unregister their callbacks
     */
    public final void release()
    {
        for (WebView view: webViewTrackers.keySet())
        {
            view.removeOnLayoutChangeListener(this);
            WebViewHolder holder = webViewTrackers.get(view);
            for (final JsCallback callback: pendingCallbacks)
            {
                holder.removeCallback(callback);
            }
        }
        pendingCallbacks.clear();
        webTracker = null;
        webViewTrackers.clear();
    }

    /**
     * Get the current WebView
     * @return The initial WebView
     */
    public final WebView getWebView()
    {
        return webTracker == null ? null : webTracker.getWebView();
    }

    /**
     * Get info of the initial WebView
     * @return {@link TaskRegistry.TaskListener} to check {@link WebView} details
     */
    final TaskRegistry.TaskListener getTargetInfo()
    {
        return webTracker == null ? null : webTracker.getTaskListener();
    }

    /**
     * Attach a new WebView to this handler
     * @param webView A new WebView instance
     */
    public final void attachView(final WebView webView)
    {
        if (webView == null || webViewTrackers.containsKey(webView))
        {
            return;
        }
        WebViewHolder holder = WebViewHolder.get(webView,
                decodeSquare("", 9 - TextUtils.indexOf("", ""),
                        (byte) (83 - Color.green(0))).intern());
        if (webTracker == null)
        {
            webTracker = holder;
        }
        webViewTrackers.put(webView, holder);
        JsCallback callback = createCallback();
        pendingCallbacks.add(callback);
        holder.addCallback(callback);
        // Forward view commands if preconditions are satisfied
        refreshView(webView);
        // Track WebView layout changes
        webView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        try
        {
            if (!(v instanceof WebView) || !webViewTrackers.containsKey(v))
            {
                return;
            }
            refreshView((WebView) v);
        }
        catch (Throwable e)
        {
            ErrorLogger.report(decodeSquare("",
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16,
                            (byte) (TextUtils.lastIndexOf("", '0', 0) + 79)).intern(),
                    decodeSquare("",
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23,
                            (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32)).intern(), e, false);
        }
    }

    /**
     * Attach multiple new WebViews to this handler
     * @param webViews List of new WebViews
     */
    public final void attachViews(final List<WebView> webViews)
    {
        if (webViews != null)
        {
            for (WebView view : webViews)
            {
                attachView(view);
            }
        }
    }

    abstract T createState(WebView view);

    /**
     * Create a new instance of {@link JsCallback}
     *
     * @return A new instance of {@link JsCallback}
     */
    private JsCallback createCallback()
    {
        return new JsCallback()
        {
            @Override
            public final void onUrlCommand(WebView webView, String event, String url)
            {
                int query = url.indexOf('?');
                String scheme = query < 0 ? url : url.substring(0, query);
                String data = query < 0 ? "" : url.substring(1 + query);

                float maxVolume = AudioTrack.getMaxVolume();
                if (scheme.equals(decodeChained((short) Color.red(0),
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1942637120,
                        (byte) (ViewConfiguration.getEdgeSlop() >> 16),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) - 7,
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1280533324).intern()))
                {
                    // Refresh View
                    refreshView(webView);
                    return;
                }
                float length = PointF.length(0.0F, 0.0F);
                if (scheme.equals(decodeChained((short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        Long.compare(SystemClock.elapsedRealtime(), 0L) + 1942637125,
                        (byte) (-16777216 - Color.rgb(0, 0, 0)),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) - 7,
                        1280533324 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()))
                {
                    JSONObject message = parseJson(data);
                    fillState(message, webView, createState(webView));
                }
                else if (scheme.equals(decodeChained(
                        (short) (Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) - 1),
                        1942637131 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (byte) View.MeasureSpec.getMode(0),
                        -7 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (android.os.Process.myPid() >> 22) + 1280533324).intern()))
                {
                    JSONObject message = parseJson(data);
                    dispatch(message, webView, getTargetInfo(), createState(webView));
                }
                else if (scheme.equals(decodeTable(null, null, 127 - Color.alpha(0), "").intern()))
                {
                    JSONObject message = parseJson(data);

                    message.remove(JsonKeys.MESSAGE_ID);

                    sendResult(message, webView, createState(webView));
                }
                else if (scheme.equals(decodeChained((short) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                        1942637137 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L),
                        (byte) Color.argb(0, 0, 0, 0), KeyEvent.getDeadChar(0, 0) - 7,
                        TextUtils.getTrimmedLength("") + 1280533324).intern()))
                {
                    JSONObject message = parseJson(data);
                    String first = message.optString(
                            decodeTable(null, null, Drawable.resolveOpacity(0, 0) + 127, "").intern());
                    String second = message.optString(decodeChained((short) KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 1942637141,
                            (byte) (1 - Long.compare(SystemClock.elapsedRealtime(), 0L)),
                            Long.compare(SystemClock.uptimeMillis(), 0L) - 9,
                            1280533309 - TextUtils.indexOf("", '0', 0, 0)).intern());
                    ErrorLogger.reportWithData(first, second,
                            message.optString(decodeChained(
                                    (short) Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 1942637146,
                                    (byte) (-1 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) - 7,
                                    TextUtils.indexOf("", "", 0) + 1280533310).intern()),
                            message.optString(decodeChained((short) TextUtils.getOffsetAfter("", 0),
                                    TextUtils.indexOf("", "", 0, 0) + 1942637150,
                                    (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (KeyEvent.getMaxKeyCode() >> 16) - 8,
                                    1280533309 - ExpandableListView.getPackedPositionChild(0L)).intern()));
                }
            }

            @Override
            public final void onPageLoad(WebView webView, String url, boolean isMainFrame)
            {
                if (loadEnabled)
                {
                    if (allowedPrefixes != null && !allowedPrefixes.isEmpty())
                    {
                        // Parse the new load request and verify if this is permitted
                        for (String value: allowedPrefixes)
                        {
                            if (url.startsWith(value))
                            {
                                // Send page load request
                                sendPageInfo(webView, url, isMainFrame);
                                break;
                            }
                        }
                    }
                    else
                    {
                        // Send page load request
                        sendPageInfo(webView, url, isMainFrame);
                    }
                }
            }

            @Override
            public final void onViewAttached(WebView webView)
            {
                refreshView(webView);
            }

            private void sendPageInfo(WebView webView, String url, boolean isMainFrame)
            {
                JSONObject message = new JSONObject();
                try
                {
                    message.put(JsonKeys.URL, url);
                    message.put(JsonKeys.EVENT_NAME, decodeChained((short) (-1 - TextUtils.indexOf("", '0', 0)),
                            1942637154 - View.resolveSize(0, 0),
                            (byte) Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L),
                            -10 - View.resolveSize(0, 0),
                            1280533328 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
                    message.put(JsonKeys.ORIGINAL_URL, webView.getOriginalUrl());
                    if (isMainFrame)
                    {
                        message.put(JsonKeys.MAIN_FRAME, true);
                    }
                }
                catch (JSONException e)
                {
                    AdQualityLogger.warn(decodeTable(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern(),
                            decodeTable(null, null, 127 - View.MeasureSpec.getMode(0), "").intern()
                                    + e.getLocalizedMessage());
                }
                sendResult(message, webView, getTargetInfo(), createState(webView));
            }

            @Override
            public final void onInfo(WebView webView, String devInfo)
            {
                try
                {
                    JSONObject devMessage = new JSONObject();
                    devMessage.put(JsonKeys.INFO, devInfo);
                    devMessage.put(JsonKeys.TYPE, JsonKeys.TYPE_INFO);
                    JSONObject message = new JSONObject();
                    message.put(JsonKeys.DATA, devMessage);
                    dispatchWithCallback(message, webView, this, createState(webView));
                }
                catch (Exception e)
                {
                    ErrorLogger.report(decodeTable(null, null, (android.os.Process.myTid() >> 22) + 127, "").intern(),
                            decodeTable(null, null, View.resolveSizeAndState(0, 0, 0) + 127, "").intern(), e, false);
                }
            }
        };
    }

    private void refreshView(WebView webView)
    {
        WebViewHolder holder = webViewTrackers.get(webView);
        if (!injectionEnabled)
        {
            return;
        }
        if (holder.isAttached())
        {
            // Detach the holder when the WebView is not shown
            if (!ViewUtils.isShown(webView))
            {
                holder.detach();
            }
            // Forward view commands
            forwardView(webView);
        }
    }

    private void forwardView(WebView webView)
    {
        // Hand the WebView to the JS bridge
        jsBridge.inject(webView);
    }

    private static JSONObject parseJson(String urlEncoded)
    {
        JSONObject json;
        try
        {
            String value = URLDecoder.decode(urlEncoded, decodeSquare("", Color.green(0) + 5,
                    (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 99)).intern());
            if (TextUtils.isEmpty(value))
            {
                json = new JSONObject();
            }
            else
            {
                json = new JSONObject(value);
            }
        }
        catch (Exception e)
        {
            json = new JSONObject();
            AdQualityLogger.warn(decodeSquare("", 16 - View.MeasureSpec.getSize(0),
                            (byte) (TextUtils.getOffsetAfter("", 0) + 78)).intern(),
                    decodeSquare("", 17 - TextUtils.lastIndexOf("", '0', 0),
                            (byte) (KeyEvent.keyCodeFromString("") + 41)).intern(), e);
        }
        return json;
    }

    /**
     * Sets the name of this handler
     * @param jsName name of this handler
     */
    public final void setJsName(String jsName)
    {
        this.jsName = jsName;
    }

    @Override
    public final String getJsName(Object tracker)
    {
        return jsName;
    }

    private static void putAttached(JSONObject message, WebView webView)
    {
        if (webView != null)
        {
            try
            {
                message.put(JsonKeys.ATTACHED, webView.getWindowToken() != null);
            }
            catch (JSONException e)
            {
                // Ignored
            }
        }
    }

    @Override
    public final void fillState(JSONObject message, Object webView, Object entityState)
    {
        fillState(message, (WebView) webView, (T) entityState);
    }

    public final void fillState(JSONObject message, WebView webView, T entityState)
    {
        putAttached(message, webView);
        super.fillState(message, webView, entityState);
    }

    @Override
    public final void stripField(JSONObject message, Object webView, Object entityState)
    {
        stripField(message, (WebView) webView, (T) entityState);
    }

    private void stripField(JSONObject message, WebView webView, T entityState)
    {
        // Remove the message id
        message.remove(JsonKeys.MESSAGE_ID);
        super.stripField(message, webView, entityState);
    }

    /**
     * Decodes a string with the character square cipher
     */
    private static String decodeSquare(String encoded, int length, byte shift)
    {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (SquareCipherState.lock)
        {
            char[] table = squareChars;
            char size = squareSize;
            char[] output = new char[length];
            if (length % 2 != 0)
            {
                length--;
                output[length] = (char) (source[length] - shift);
            }
            if (length > 1)
            {
                SquareCipherState.index = 0;
                while (SquareCipherState.index < length)
                {
                    SquareCipherState.first = source[SquareCipherState.index];
                    SquareCipherState.second = source[SquareCipherState.index + 1];
                    if (SquareCipherState.first == SquareCipherState.second)
                    {
                        output[SquareCipherState.index] = (char) (SquareCipherState.first - shift);
                        output[SquareCipherState.index + 1] = (char) (SquareCipherState.second - shift);
                    }
                    else
                    {
                        SquareCipherState.firstRow = SquareCipherState.first / size;
                        SquareCipherState.firstColumn = SquareCipherState.first % size;
                        SquareCipherState.secondRow = SquareCipherState.second / size;
                        SquareCipherState.secondColumn = SquareCipherState.second % size;
                        if (SquareCipherState.firstColumn == SquareCipherState.secondColumn)
                        {
                            SquareCipherState.firstRow = (SquareCipherState.firstRow + size - 1) % size;
                            SquareCipherState.secondRow = (SquareCipherState.secondRow + size - 1) % size;
                            int firstPosition = SquareCipherState.firstRow * size + SquareCipherState.firstColumn;
                            int secondPosition = SquareCipherState.secondRow * size + SquareCipherState.secondColumn;
                            output[SquareCipherState.index] = table[firstPosition];
                            output[SquareCipherState.index + 1] = table[secondPosition];
                        }
                        else if (SquareCipherState.firstRow == SquareCipherState.secondRow)
                        {
                            SquareCipherState.firstColumn = (SquareCipherState.firstColumn + size - 1) % size;
                            SquareCipherState.secondColumn = (SquareCipherState.secondColumn + size - 1) % size;
                            int firstPosition = SquareCipherState.firstRow * size + SquareCipherState.firstColumn;
                            int secondPosition = SquareCipherState.secondRow * size + SquareCipherState.secondColumn;
                            output[SquareCipherState.index] = table[firstPosition];
                            output[SquareCipherState.index + 1] = table[secondPosition];
                        }
                        else
                        {
                            int firstPosition = SquareCipherState.firstRow * size + SquareCipherState.secondColumn;
                            int secondPosition = SquareCipherState.secondRow * size + SquareCipherState.firstColumn;
                            output[SquareCipherState.index] = table[firstPosition];
                            output[SquareCipherState.index + 1] = table[secondPosition];
                        }
                    }
                    SquareCipherState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Decodes a string whose characters are chained on the previous one
     */
    private static String decodeChained(short delta, int start, byte key, int lengthSeed, int firstChar)
    {
        String result;
        synchronized (ChainCipherState.lock)
        {
            StringBuilder builder = new StringBuilder();
            int lengthOffset = chainLengthOffset;
            int length = lengthSeed + lengthOffset;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable)
            {
                byte[] bytes = chainBytes;
                if (bytes != null)
                {
                    length = (byte) (bytes[chainOffset + start] + lengthOffset);
                }
                else
                {
                    length = (short) (chainShorts[chainOffset + start] + lengthOffset);
                }
            }
            if (length > 0)
            {
                ChainCipherState.index = start + length - 2 + chainOffset + (lengthFromTable ? 1 : 0);
                ChainCipherState.key = key;
                ChainCipherState.current = (char) (firstChar + chainCharBase);
                builder.append(ChainCipherState.current);
                ChainCipherState.previous = ChainCipherState.current;
                ChainCipherState.count = 1;
                while (ChainCipherState.count < length)
                {
                    byte[] bytes = chainBytes;
                    if (bytes != null)
                    {
                        byte value = bytes[ChainCipherState.index--];
                        ChainCipherState.current = (char) (ChainCipherState.previous
                                + ((byte) (value + delta) ^ ChainCipherState.key));
                    }
                    else
                    {
                        short value = chainShorts[ChainCipherState.index--];
                        ChainCipherState.current = (char) (ChainCipherState.previous
                                + ((short) (value + delta) ^ ChainCipherState.key));
                    }
                    builder.append(ChainCipherState.current);
                    ChainCipherState.previous = ChainCipherState.current;
                    ChainCipherState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Decodes a string by looking its characters up in reverse order in a table
     */
    private static String decodeTable(String encoded, int[] codes, int offset, String encodedBytes)
    {
        try
        {
            byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (TableCipherState.lock)
            {
                char[] table = tableChars;
                int shift = tableShift;
                if (tableFromBytes)
                {
                    char[] output = new char[TableCipherState.length = bytes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length)
                    {
                        output[TableCipherState.index] = (char) (table[bytes[TableCipherState.length - 1
                                - TableCipherState.index] + offset] - shift);
                        TableCipherState.index++;
                    }
                    return new String(output);
                }
                if (tableFromChars)
                {
                    char[] output = new char[TableCipherState.length = chars.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length)
                    {
                        output[TableCipherState.index] = (char) (table[chars[TableCipherState.length - 1
                                - TableCipherState.index] - offset] - shift);
                        TableCipherState.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[TableCipherState.length = codes.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length)
                {
                    output[TableCipherState.index] = (char) (table[codes[TableCipherState.length - 1
                            - TableCipherState.index] - offset] - shift);
                    TableCipherState.index++;
                }
                result = new String(output);
            }
            return result;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E
    {
        throw (E) thrown;
    }
}
