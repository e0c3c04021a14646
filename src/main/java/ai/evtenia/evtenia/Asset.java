/*
 * Connects the Unity activity to Android's share sheet, MediaStore and the system content picker,
 * and reports each result through a callback. share builds an ACTION_SEND intent, stores its
 * callback in the static ShareReceiver.shareCallback and starts a chooser whose IntentSender
 * broadcasts the picked component to ShareReceiver. A lifecycle listener, registered once in the
 * static initializer, reports null if any app activity resumes while that callback is still
 * pending. Both paths clear the field after calling it. saveToCameraRoll copies a file into
 * MediaStore on a single-use background thread. fromGallery stores its callback in a static field
 * and starts Asset itself; the activity opens the picker in onCreate and copies the chosen item
 * into a cache file in onActivityResult.
 */
package ai.evtenia.evtenia;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Asset extends Activity {

    /**
     * Receives the flattened component name of the chosen share target, "camera_roll" after a
     * gallery save, or null on failure or when the sheet is left without a choice.
     */
    interface ShareCallback {
        void onShare (String target);
    }

    /**
     * Receives the absolute path of the cache copy of the picked item, or null if nothing was
     * picked or the copy failed.
     */
    interface PathCallback {
        void onPath (String path);
    }

    public static final class ShareReceiver extends BroadcastReceiver {
        /**
         * Holds the one pending share callback, shared with share and the lifecycle listener; a
         * new share call replaces any earlier one.
         */
        public static ShareCallback shareCallback;
        
        @Override
        public void onReceive(Context context, Intent intent) {
            // The chooser adds EXTRA_CHOSEN_COMPONENT because share passes this receiver's
            // IntentSender to createChooser; flattenToString gives "package/class".
            ComponentName component = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
            String target = component != null ? component.flattenToString() : null;
            if (shareCallback != null)
                shareCallback.onShare(target);
            // Clearing the field keeps the resume listener from reporting a second, null result
            // for the same share.
            shareCallback = null;
        }
    }

    /**
     * These codes are passed to fromGallery, reused as the picker request code and used to pick
     * the temp-file suffix.
     */
    private static final int ASSET_TYPE_UNKNOWN = 0;
    private static final int ASSET_TYPE_IMAGE = 1;
    private static final int ASSET_TYPE_AUDIO = 2;
    private static final int ASSET_TYPE_VIDEO = 3;
    /**
     * Computed when the class loads, so UnityPlayer.currentActivity must already be set.
     * FileProvider.getUriForFile needs a provider declared under this authority.
     */
    private static final String authority = UnityPlayer.currentActivity.getPackageName() + ".evtenia";
    /**
     * Single pending gallery callback; fromGallery overwrites it and onActivityResult calls it.
     */
    private static PathCallback pathHandler;
    private static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed (Activity activity) {
            // When an activity resumes while a share callback is still pending, the user came back
            // without picking a target, so this is reported as null.
            if (ShareReceiver.shareCallback != null)
                ShareReceiver.shareCallback.onShare(null);
            ShareReceiver.shareCallback = null;
        }
        @Override public void onActivityCreated (Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityDestroyed (Activity activity) { }
        @Override public void onActivityPaused (Activity activity) { }
        @Override public void onActivitySaveInstanceState (Activity activity, Bundle outState) { }
        @Override public void onActivityStarted (Activity activity) { }
        @Override public void onActivityStopped (Activity activity) { }
    };
    
    static {
        // Runs once per class load, so the listener is registered once however many shares follow.
        UnityPlayer.currentActivity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static void share (String path, String text, ShareCallback callback) {
        // Create share intent
        Intent shareIntent = new Intent();
        // NEW_TASK is set so the intent can be started outside an activity task, and the read
        // grant covers the content URI attached below.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setAction(Intent.ACTION_SEND);
        // Add text
        if (text != null) {
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // Add file
        if (path != null) {
            try {
                // Add extra stream
                File assetFile = new File(path);
                Uri assetUri = FileProvider.getUriForFile(UnityPlayer.currentActivity, authority, assetFile);
                shareIntent.putExtra(Intent.EXTRA_STREAM, assetUri);
                // Set file type
                String extension = MimeTypeMap.getFileExtensionFromUrl(path);
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                // Replaces the text/plain type set above, so a share with both text and a file is
                // typed by the file; for example "photo.png" gives "png" and then "image/png".
                shareIntent.setTypeAndNormalize(mime);
                // Add clip data
                CharSequence txt = shareIntent.getCharSequenceExtra(Intent.EXTRA_TEXT);
                String htmlTxt = shareIntent.getStringExtra(Intent.EXTRA_HTML_TEXT);
                // Putting the URI in ClipData as well as EXTRA_STREAM lets the read-permission
                // flag reach the app that receives the share.
                ClipData.Item item = new ClipData.Item(txt, htmlTxt, null, assetUri);
                ClipData clipData = new ClipData(null, new String[] { shareIntent.getType() }, item);
                shareIntent.setClipData(clipData);
            } catch (Exception ex) {
                // On failure the callback gets null at once, no chooser opens and shareCallback
                // keeps its old value.
                Log.e("EvteNia", "VKTAsset failed to share", ex);
                if (callback != null)
                    callback.onShare(null);
                return;
            }
        }
        // Launch share sheet
        ShareReceiver.shareCallback = callback;
        Intent receiverIntent = new Intent(UnityPlayer.currentActivity, ShareReceiver.class);
        // Android 12 and later need an explicit mutability flag, and FLAG_MUTABLE lets the chooser
        // fill in the chosen component. Request code 0 with UPDATE_CURRENT reuses one
        // PendingIntent across calls.
        int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntentFlags |= PendingIntent.FLAG_MUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(UnityPlayer.currentActivity, 0, receiverIntent, pendingIntentFlags);
        IntentSender receiverSender = pendingIntent.getIntentSender();
        // A null title leaves the chooser's default heading.
        Intent chooser = Intent.createChooser(shareIntent, null, receiverSender);
        UnityPlayer.currentActivity.startActivity(chooser);
    }

    /**
     * Each call starts its own HandlerThread, so the callback runs on that background thread, not
     * on the caller's.
     */
    public static void saveToCameraRoll (String path, String album, ShareCallback callback) {
        // Spawn thread
        HandlerThread handlerThread = new HandlerThread("EvteNiaAsset");
        handlerThread.start();
        // Calling quitSafely right after post still lets this queued save run to the end before
        // the looper stops.
        Handler handler = new Handler(handlerThread.getLooper());
        // Save
        handler.post(() -> {
            // Get content resolver
            ContentResolver resolver = UnityPlayer.currentActivity.getContentResolver();
            try {
                // Get MIME type
                String extension = MimeTypeMap.getFileExtensionFromUrl(path);
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                // Create entry
                File file = new File(path);
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                // DATE_ADDED is in seconds, so milliseconds are divided by 1000; for example
                // 12345678 ms becomes 12345.678.
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000.0);
                values.put(MediaStore.MediaColumns.TITLE, file.getName());
                // RELATIVE_PATH exists only from API 29. Album "Trips" gives "DCIM/Trips"; older
                // versions or an empty album use MediaStore's default location.
                if (album != null && !album.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + album);
                // Make URI
                Uri uri = mime.startsWith("video")
                    ? resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                    : resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // Copy asset into gallery
                try (InputStream input = new FileInputStream(file);
                     OutputStream output = resolver.openOutputStream(uri)) {
                    // Copies the file bytes into the new entry; try-with-resources closes both
                    // streams, even when the copy fails.
                    copyStream(input, output);
                }
                // Return
                if (callback != null)
                    callback.onShare("camera_roll");
            } catch (Exception ex) {
                // Any failure, from insert to copy, reports null instead of "camera_roll".
                Log.e("EvteNia", "VKTAsset failed to save to the camera roll", ex);
                if (callback != null)
                    callback.onShare(null);
            }
        });
        // Quit thread
        handlerThread.quitSafely();
    }

    /**
     * The result comes back later through onActivityResult of the Asset activity started here, not
     * from this method.
     */
    public static void fromGallery (int type, PathCallback callback) {
        // Set callback
        pathHandler = callback;
        // Create an intent to launch the media picker
        Intent intent = new Intent(UnityPlayer.currentActivity, Asset.class);
        intent.putExtra("type", type);
        // Open media picker
        UnityPlayer.currentActivity.startActivity(intent);
    }

    /**
     * Asset is an invisible middle step: it opens the picker and finishes once the result is
     * handled.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get media type
        int type = getIntent().getIntExtra("type", ASSET_TYPE_UNKNOWN);
        // Open picker
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(typeToMime(type));
        // EXTRA_LOCAL_ONLY asks the picker to offer only content that is already on the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        // The type doubles as the request code, and onActivityResult reads it back to choose the
        // file suffix.
        startActivityForResult(intent, type);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Extract asset path
        try {
            // A cancelled pick or a missing URI throws, so the catch path delivers null.
            Uri uri = data != null ? data.getData() : null;
            if (resultCode != RESULT_OK || uri == null)
                throw new RuntimeException("User did not select a media asset");
            // Create output
            File outputFile = File.createTempFile("evtenia-", requestCode == ASSET_TYPE_VIDEO ? ".mp4" : requestCode == ASSET_TYPE_AUDIO ? ".mp3" : ".png", UnityPlayer.currentActivity.getCacheDir());
            // Copy asset from gallery
            try (InputStream input = UnityPlayer.currentActivity.getContentResolver().openInputStream(uri);
                 OutputStream output = new FileOutputStream(outputFile)) {
                // The picked content is copied into a temp file named like "evtenia-<random>.mp4"
                // in the cache dir. Request code 3 gives ".mp4", 2 gives ".mp3", and any other
                // code, 0 included, gives ".png".
                copyStream(input, output);
            }
            // Return
            pathHandler.onPath(outputFile.getAbsolutePath());
        } catch (Exception ex) {
            // Broadcast
            Log.e("EvteNia", "Failed to load media asset from camera roll", ex);
            // Failure still calls pathHandler, so each picker launch ends in exactly one callback,
            // and finally always closes this activity.
            pathHandler.onPath(null);
        } finally {
            // Finish
            finish();
        }
    }

    private static void copyStream (InputStream input, OutputStream output) throws IOException {
        // `InputStream.transferTo` is only available from API 33, so older versions copy manually
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            input.transferTo(output);
        else {
            // The fallback loop reads up to 8192 bytes at a time and writes only the count read,
            // until read returns -1. Neither branch closes the streams; callers do.
            byte[] buffer = new byte[8192];
            int count;
            while((count = input.read(buffer)) != -1)
                output.write(buffer, 0, count);
        }
    }

    /**
     * A null result for code 0 or an unknown code leaves ACTION_GET_CONTENT with no type filter.
     */
    private static String typeToMime (int type) {
        switch (type) {
            case ASSET_TYPE_IMAGE: return "image/*";
            case ASSET_TYPE_AUDIO: return "audio/*";
            case ASSET_TYPE_VIDEO: return "video/*";
            default: return null;
        }
    }
}
