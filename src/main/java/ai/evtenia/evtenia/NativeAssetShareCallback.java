/*
 * Share callback whose onShare is implemented natively, with the two stored values from
 * NativeCallback available to it.
 */
package ai.evtenia.evtenia;

final class NativeAssetShareCallback extends NativeCallback implements Asset.ShareCallback {
    public NativeAssetShareCallback (long handler, long context) { super(handler, context); }
    public native void onShare (String target);
}
