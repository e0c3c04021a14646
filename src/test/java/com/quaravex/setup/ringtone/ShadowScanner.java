package com.quaravex.setup.ringtone;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * Plays the platform's media scanner: records the scan as Robolectric does, then answers the
 * callback. With no media store to index into, the platform answers a null URI.
 */
@Implements(MediaScannerConnection.class)
public class ShadowScanner extends ShadowMediaScannerConnection {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        // The listener is held back from the recorded scan and answered below instead, once per
        // path in the given order.
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, null);
        for (String path : paths) {
            // Each path is answered with a null URI. A null callback throws here, after the scan
            // is already recorded.
            callback.onScanCompleted(path, null);
        }
    }
}
