/*
 * Permission callback whose result goes to a native method, together with the two long values
 * stored by NativeCallback.
 */
package ai.evtenia.evtenia;

public class NativePermissionCallback extends NativeCallback implements MediaDevice.PermissionCallback {
    public NativePermissionCallback (long handler, long context) { super(handler, context); }
    public native void onPermissionResult (boolean authorized);
}
