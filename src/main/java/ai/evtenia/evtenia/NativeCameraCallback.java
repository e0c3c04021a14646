/*
 * Routes android.hardware.Camera preview frames, captured picture bytes and error codes to native
 * methods. The two long values stored by NativeCallback are available to that native code on every
 * call.
 */
package ai.evtenia.evtenia;

import android.hardware.Camera;

public final class NativeCameraCallback extends NativeCallback implements Camera.PreviewCallback, Camera.PictureCallback, Camera.ErrorCallback {
    public NativeCameraCallback (long handler, long context) { super(handler, context); }
    public native void onPreviewFrame (byte[] data, Camera camera);
    public native void onPictureTaken (byte[] data, Camera camera);
    public native void onError (int errorCode, Camera camera);
}
