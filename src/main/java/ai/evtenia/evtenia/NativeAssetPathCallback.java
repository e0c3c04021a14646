/*
 * Path callback whose onPath is implemented natively, with the two stored values from
 * NativeCallback available to it.
 */
package ai.evtenia.evtenia;

final class NativeAssetPathCallback extends NativeCallback implements Asset.PathCallback {
    public NativeAssetPathCallback (long handler, long context) { super(handler, context); }
    public native void onPath (String path);
}
