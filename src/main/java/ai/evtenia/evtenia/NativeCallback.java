/*
 * Base for native-backed callbacks: stores two long values handed in from native code, fixed when
 * the object is built.
 */
package ai.evtenia.evtenia;

class NativeCallback {
    protected final long handler;
    protected final long context;
    public NativeCallback (long handler, long context) {
        this.handler = handler;
        this.context = context;
    }
}
