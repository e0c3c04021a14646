package ai.evtenia.evtenia;

import java.util.function.Consumer;

/** Test-tree helper: lets a caller outside the package hand Asset its callbacks, as the host's JNI classes do. */
public final class HostCalls {
    /**
     * The method references adapt Consumer to the callback type Asset takes. Each call is passed
     * through unchanged.
     */
    public static void share(String path, String text, Consumer<String> callback) { Asset.share(path, text, callback::accept); }
    public static void saveToCameraRoll(String path, String album, Consumer<String> callback) { Asset.saveToCameraRoll(path, album, callback::accept); }
    public static void fromGallery(int type, Consumer<String> callback) { Asset.fromGallery(type, callback::accept); }
}
