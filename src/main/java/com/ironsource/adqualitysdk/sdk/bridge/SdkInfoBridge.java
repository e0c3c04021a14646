/*
 * Gives script commands read access to the SDK's environment. Most methods are static getters that
 * take one value from the BridgeCall, its dispatcher or device, or from singletons such as
 * ServiceLocator, ActivityTracker and SdkRegistry, and return it unchanged. A few methods act
 * instead of reading: dispatchEvent and invokeCallback forward an event, subscribe posts a
 * SubscribeTask, logMessage writes to AdQualityLogger, and the create methods return a new object
 * on every call. getDeviceInfo and getElapsedTime both read the DeviceInfo that getInfoProvider
 * returns, and decodeString takes DecodeBuffer.lock before it touches DecodeBuffer's static
 * scratch fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;

import org.json.JSONObject;

public final class SdkInfoBridge extends AbstractCommand {
    /**
     * Grid width for decodeString: a character c sits at row c / decodeKey and column c %
     * decodeKey. With the value 4, the character 9 sits at row 2, column 1.
     */
    private static char decodeKey = 4;
    // Counters that drive the branch conditions below; some branches deliberately throw.
    private static int tempCounter;
    private static int tempSeed = 1;
    /**
     * Grid that decodeString reads row by row; entry row * decodeKey + column is the output
     * character for that cell.
     */
    private static char[] decodeTable = new char[0];

    /**
     * Passes the String at index 0 and the JSONObject at index 1 to call.invoke, in that order.
     */
    public static Object dispatchEvent(BridgeCall call, List<Object> args) {
        int i = tempSeed + 83;
        tempCounter = i % 128;
        int i2 = i % 2;
        call.invoke(getArg(args, 0, String.class), getArg(args, 1, JSONObject.class));
        int i3 = tempSeed + 121;
        tempCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 78 / 0;
        }
        return null;
    }

    /**
     * A FunctionDef at index 0 is wrapped with the environment and the call in a SubscribeTask and
     * posted on the call. When that argument is null, nothing is scheduled and the result is still
     * null.
     */
    public final Object subscribe(BridgeCall call, List<Object> args, Environment environment) {
        int i = tempSeed + 45;
        tempCounter = i % 128;
        int i2 = i % 2;
        FunctionDef function = getArg(args, 0, FunctionDef.class);
        if (function != null) {
            call.post(new SubscribeTask(function, environment, call));
        }
        int i3 = tempSeed + 97;
        tempCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Returns the call's TaskDispatcher itself, typed as Object.
     */
    public static Object getConfig(BridgeCall call) {
        int i = tempSeed + 17;
        tempCounter = i % 128;
        int i2 = i % 2;
        TaskDispatcher dispatcher = call.getDispatcher();
        if (i2 != 0) {
            ((SdkInfoBridge) null).superHashCode();
        }
        return dispatcher;
    }

    /**
     * Returns the Context held by the call.
     */
    public static Object getContext(BridgeCall call) {
        int i = tempSeed + 5;
        tempCounter = i % 128;
        int i2 = i % 2;
        Context context = call.getContext();
        if (i2 != 0) {
            int i3 = 33 / 0;
        }
        int i4 = tempSeed + 15;
        tempCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 39 / 0;
        }
        return context;
    }

    /**
     * Current time as Clock.now() reports it.
     */
    public static long getTimestamp() {
        int i = tempSeed + 33;
        tempCounter = i % 128;
        int i2 = i % 2;
        long now = Clock.now();
        if (i2 != 0) {
            int i3 = 46 / 0;
        }
        int i4 = tempSeed + 63;
        tempCounter = i4 % 128;
        int i5 = i4 % 2;
        return now;
    }

    /**
     * Builds one JSON object from the manufacturer, model, uptime and locale of the DeviceInfo
     * that getInfoProvider returns.
     */
    public static JSONObject getDeviceInfo() {
        int i = tempSeed + 77;
        tempCounter = i % 128;
        int i2 = i % 2;
        DeviceInfo info = getInfoProvider();
        JSONObject deviceJson = JsonUtils.toDeviceJson(info.getManufacturer(), info.getModel(), info.getUptime(), info.getLocale());
        if (i2 != 0) {
            int i3 = 67 / 0;
        }
        return deviceJson;
    }

    /**
     * Returns the same uptime value that getDeviceInfo puts into its JSON.
     */
    public static long getElapsedTime() {
        int i = tempCounter + 65;
        tempSeed = i % 128;
        long elapsedTime = getInfoProvider().getUptime();
        if (i % 2 == 0) {
            ((SdkInfoBridge) null).superHashCode();
        }
        int i2 = tempSeed + 63;
        tempCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return elapsedTime;
    }

    /**
     * Whatever activity the ActivityTracker singleton holds at the moment of the call.
     */
    public static Activity getCurrentActivity() {
        int i = tempSeed + 59;
        tempCounter = i % 128;
        int i2 = i % 2;
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        int i3 = tempSeed + 119;
        tempCounter = i3 % 128;
        int i4 = i3 % 2;
        return activity;
    }

    /**
     * Each create method builds a new instance on every call, so no two callers share builder
     * state.
     */
    public static ReportData createParamsBuilder() {
        ReportData paramsBuilder = new ReportData();
        int i = tempCounter + 87;
        tempSeed = i % 128;
        int i2 = i % 2;
        return paramsBuilder;
    }

    public static CommandExecutor createConfigBuilder() {
        CommandExecutor configBuilder = new CommandExecutor();
        int i = tempSeed + 119;
        tempCounter = i % 128;
        int i2 = i % 2;
        return configBuilder;
    }

    public static EventBuilder createEventBuilder() {
        EventBuilder eventBuilder = new EventBuilder();
        int i = tempSeed + 9;
        tempCounter = i % 128;
        int i2 = i % 2;
        return eventBuilder;
    }

    public static PlayerBridge createStateBuilder() {
        PlayerBridge stateBuilder = new PlayerBridge();
        int i = tempSeed + 23;
        tempCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return stateBuilder;
    }

    /**
     * Returns the dispatcher's package name.
     */
    public static String getAppKey(BridgeCall call) {
        int i = tempSeed + 87;
        tempCounter = i % 128;
        int i2 = i % 2;
        String packageName = call.getDispatcher().getPackageName();
        int i3 = tempSeed + 33;
        tempCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return packageName;
    }

    /**
     * Returns the dispatcher's ad id.
     */
    public static String getAppName(BridgeCall call) {
        int i = tempCounter + 15;
        tempSeed = i % 128;
        int i2 = i % 2;
        String adId = call.getDispatcher().getAdId();
        int i3 = tempSeed + 57;
        tempCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return adId;
    }

    /**
     * Version string from the SDK's static getSDKVersion().
     */
    public static String getSdkVersion() {
        int i = tempCounter + 33;
        tempSeed = i % 128;
        int i2 = i % 2;
        String version = IronSourceAdQuality.getSDKVersion();
        int i3 = tempSeed + 27;
        tempCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((SdkInfoBridge) null).superHashCode();
        }
        return version;
    }

    /**
     * Connection details as the JSONObject that ServiceLocator returns.
     */
    public static JSONObject getConnectionInfo() {
        int i = tempSeed + 121;
        tempCounter = i % 128;
        int i2 = i % 2;
        JSONObject connectionInfo = ServiceLocator.getInstance().getConnectionInfo();
        if (i2 != 0) {
            int i3 = 29 / 0;
        }
        int i4 = tempSeed + 65;
        tempCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((SdkInfoBridge) null).superHashCode();
        }
        return connectionInfo;
    }

    /**
     * Reads an event name and a parameter list from the first two arguments, whose positions
     * depend on the counter's parity, and forwards them to the registered AdQualityManager. When
     * SdkRegistry holds no manager, the event is dropped. The result is null in every case.
     */
    public final Object invokeCallback(List<Object> args) {
        List<Object> params;
        String eventName;
        AdQualityManager manager;
        int i = tempSeed + 55;
        tempCounter = i % 128;
        if (i % 2 == 0) {
            eventName = getArg(args, 0, String.class);
            params = getList(args, 1);
            manager = SdkRegistry.getInstance().getManager();
            if (manager == null) {
                return null;
            }
        } else {
            eventName = getArg(args, 1, String.class);
            params = getList(args, 0);
            manager = SdkRegistry.getInstance().getManager();
            if (manager == null) {
                return null;
            }
        }
        manager.dispatchEvent(eventName, params);
        int i3 = tempCounter + 9;
        tempSeed = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Returns the call's parameters as a JSONObject.
     */
    public static JSONObject getCallParams(BridgeCall call) {
        int i = tempCounter + 19;
        tempSeed = i % 128;
        int i2 = i % 2;
        JSONObject params = call.getParams();
        if (i2 == 0) {
            int length = ((Object[]) null).length;
        }
        return params;
    }

    /**
     * Name of the call's dispatcher.
     */
    public static String getDispatcherName(BridgeCall call) {
        int i = tempSeed + 73;
        tempCounter = i % 128;
        int i2 = i % 2;
        String name = call.getDispatcher().getName();
        int i3 = tempSeed + 53;
        tempCounter = i3 % 128;
        int i4 = i3 % 2;
        return name;
    }

    /**
     * Writes the String at index 0 to AdQualityLogger under a tag from decodeString, whose length
     * and shift come from platform calls made with zero arguments.
     */
    public static Object logMessage(List<Object> args) {
        int i = tempCounter + 25;
        tempSeed = i % 128;
        int i2 = i % 2;
        int deadChar = 12 - KeyEvent.getDeadChar(0, 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        AdQualityLogger.log(decodeString(deadChar, "", (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 35)).intern(), getArg(args, 0, String.class));
        int i3 = tempSeed + 13;
        tempCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Network availability as ServiceLocator reports it.
     */
    public static boolean isNetworkAvailable() {
        int i = tempCounter + 37;
        tempSeed = i % 128;
        int i2 = i % 2;
        boolean isNetworkAvailable = ServiceLocator.getInstance().isNetworkAvailable();
        int i3 = tempCounter + 49;
        tempSeed = i3 % 128;
        int i4 = i3 % 2;
        return isNetworkAvailable;
    }

    /**
     * Turns the Integer at index 0 into an ad-type constant with fromInt and returns the
     * constant's name in lower case, using the default locale of toLowerCase().
     */
    public static String getAdTypeName(List<Object> args) {
        int i = tempSeed + 43;
        tempCounter = i % 128;
        String typeName = ISAdQualityAdType.fromInt(getArg(args, 0, Integer.class).intValue()).name().toLowerCase();
        int i2 = tempSeed + 81;
        tempCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((SdkInfoBridge) null).superHashCode();
        }
        return typeName;
    }

    /**
     * Returns the dispatcher's session id.
     */
    public static String getPackageName(BridgeCall call) {
        int i = tempCounter + 125;
        tempSeed = i % 128;
        int i2 = i % 2;
        String sessionId = call.getDispatcher().getSessionId();
        int i3 = tempSeed + 91;
        tempCounter = i3 % 128;
        int i4 = i3 % 2;
        return sessionId;
    }

    /**
     * Returns the device id from the call's device rather than from its dispatcher.
     */
    public static String getSessionId(BridgeCall call) {
        int i = tempCounter + 53;
        tempSeed = i % 128;
        int i2 = i % 2;
        String deviceId = call.getDevice().getDeviceId();
        int i3 = tempSeed + 107;
        tempCounter = i3 % 128;
        int i4 = i3 % 2;
        return deviceId;
    }

    /**
     * Test-mode flag as ServiceLocator reports it.
     */
    public static boolean isTestMode() {
        int i = tempSeed + 37;
        tempCounter = i % 128;
        boolean isTestMode = ServiceLocator.getInstance().isTestMode();
        if (i % 2 != 0) {
            ((SdkInfoBridge) null).superHashCode();
        }
        int i2 = tempSeed + 41;
        tempCounter = i2 % 128;
        int i3 = i2 % 2;
        return isTestMode;
    }

    /**
     * Battery level from ServiceLocator, as a double.
     */
    public static double getBatteryLevel() {
        int i = tempCounter + 27;
        tempSeed = i % 128;
        double batteryLevel = ServiceLocator.getInstance().getBatteryLevel();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = tempCounter + 55;
        tempSeed = i2 % 128;
        if (i2 % 2 == 0) {
            ((SdkInfoBridge) null).superHashCode();
        }
        return batteryLevel;
    }

    /**
     * Current state of the ViewTouchTracker singleton, used as the DeviceInfo source for
     * getDeviceInfo and getElapsedTime.
     */
    private static DeviceInfo getInfoProvider() {
        int i = tempSeed + 97;
        tempCounter = i % 128;
        DeviceInfo info = ViewTouchTracker.getInstance().getState();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return info;
    }

    // Decodes an obfuscated string literal using a digraph substitution over decodeTable.
    private static String decodeString(int length, String str, byte shift) {
        // Decodes exactly `length` characters from str, so str must contain at least that many,
        // and the result always has `length` characters.
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (DecodeBuffer.lock) {
            char[] table = decodeTable;
            char key = decodeKey;
            char[] decoded = new char[length];
            // For an odd length, the last character is decoded alone by subtracting shift, and the
            // loop then takes the even prefix two characters at a time. For length 5, index 4 is
            // handled here and the pairs 0-1 and 2-3 in the loop.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < length) {
                    DecodeBuffer.charA = chars[DecodeBuffer.index];
                    DecodeBuffer.charB = chars[DecodeBuffer.index + 1];
                    // A pair of identical characters gets no grid move, so both characters are
                    // simply lowered by shift.
                    if (DecodeBuffer.charA == DecodeBuffer.charB) {
                        decoded[DecodeBuffer.index] = (char) (DecodeBuffer.charA - shift);
                        decoded[DecodeBuffer.index + 1] = (char) (DecodeBuffer.charB - shift);
                    } else {
                        DecodeBuffer.rowA = DecodeBuffer.charA / key;
                        DecodeBuffer.colA = DecodeBuffer.charA % key;
                        DecodeBuffer.rowB = DecodeBuffer.charB / key;
                        DecodeBuffer.colB = DecodeBuffer.charB % key;
                        // Same column: each character moves up one row. Adding key - 1 before the
                        // modulo wraps row 0 around to the last row. With key 4, characters 5 and
                        // 9 (rows 1 and 2, column 1) become table cells 1 and 5.
                        if (DecodeBuffer.colA == DecodeBuffer.colB) {
                            DecodeBuffer.rowA = (DecodeBuffer.rowA + key - 1) % key;
                            DecodeBuffer.rowB = (DecodeBuffer.rowB + key - 1) % key;
                            int first = DecodeBuffer.rowA * key + DecodeBuffer.colA;
                            int second = DecodeBuffer.rowB * key + DecodeBuffer.colB;
                            decoded[DecodeBuffer.index] = table[first];
                            decoded[DecodeBuffer.index + 1] = table[second];
                        } else if (DecodeBuffer.rowA == DecodeBuffer.rowB) {
                            DecodeBuffer.colA = (DecodeBuffer.colA + key - 1) % key;
                            DecodeBuffer.colB = (DecodeBuffer.colB + key - 1) % key;
                            int first = DecodeBuffer.rowA * key + DecodeBuffer.colA;
                            int second = DecodeBuffer.rowB * key + DecodeBuffer.colB;
                            decoded[DecodeBuffer.index] = table[first];
                            decoded[DecodeBuffer.index + 1] = table[second];
                        } else {
                            int first = DecodeBuffer.rowA * key + DecodeBuffer.colB;
                            int second = DecodeBuffer.rowB * key + DecodeBuffer.colA;
                            decoded[DecodeBuffer.index] = table[first];
                            decoded[DecodeBuffer.index + 1] = table[second];
                        }
                    }
                    DecodeBuffer.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Returns the hashCode inherited from the superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
