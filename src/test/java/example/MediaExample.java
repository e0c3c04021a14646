/*
 * Robolectric test that plays four Media plug-in host calls on a built MainActivity: share a
 * cached clip, save it to the gallery, pick a video and request camera permission. Each job calls
 * HostCalls or MediaDevice with a printing callback, then plays the platform's side by reading the
 * intent the activity started and answering it. The answers are the chooser's result sender, a
 * media store query, the picker's result and the permission dialog's result. The jobs must run in
 * this order because M3 answers with the media store row that M2 saved.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import ai.evtenia.evtenia.Asset;
import ai.evtenia.evtenia.HostCalls;
import ai.evtenia.evtenia.MediaDevice;
import ai.evtenia.evtenia.PermissionRequestActivity;

import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Plays the host's scripts for the Media plug-in (jobs M1-M4) and prints what the callbacks get. */
@RunWith(RobolectricTestRunner.class)
public class MediaExample {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three bytes in the cache directory are enough; the jobs use only the clip's path.
        File clip = Files.write(new File(activity.getCacheDir(), "clip.mp4").toPath(), new byte[]{1, 2, 3}).toFile();

        // M1: share the clip with a text; the platform's chooser reports the picked target.
        HostCalls.share(clip.getPath(), "look at this", target -> System.out.println("M1 share callback: " + target));
        // The chooser wraps the real send intent in EXTRA_INTENT, so the stream and type are read
        // from that inner intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("M1 chooser opened with " + send.getParcelableExtra(Intent.EXTRA_STREAM) + " (" + send.getType() + ")");
        // Sending the chooser's result sender with EXTRA_CHOSEN_COMPONENT plays the user picking
        // the chat target. The share callback is reached once the main looper is idled below.
        IntentSender sender = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        sender.sendIntent(activity, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName("com.example.chat", "com.example.chat.ShareActivity")), null, null);
        shadowOf(Looper.getMainLooper()).idle();

        // M2: save the clip to the gallery, into the platform's media store.
        CompletableFuture<String> saved = new CompletableFuture<>();
        HostCalls.saveToCameraRoll(clip.getPath(), "Ringtones", saved::complete);
        // Waits at most 5 seconds for the save callback; otherwise get throws TimeoutException and
        // the test ends.
        String answer = saved.get(5, TimeUnit.SECONDS);
        Uri row;
        // The result of moveToFirst is not checked, so reading the row assumes M2 put at least one
        // video in the store.
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            cursor.moveToFirst();
            row = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
            System.out.println("M2 save callback: " + answer + ", media store row " + row + " at "
                    + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
        }

        // M3: pick a video; the platform's picker answers with the row saved above.
        HostCalls.fromGallery(3, path -> System.out.println("M3 gallery callback: " + path));
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is used to build the Asset activity by hand.
        Asset asset = Robolectric.buildActivity(Asset.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Intent pick = shadowOf(asset).getNextStartedActivityForResult().intent;
        System.out.println("M3 picker opened for " + pick.getType());
        // RESULT_OK with the M2 row as data plays the picker's answer, and the gallery callback is
        // reached from it.
        shadowOf(asset).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(row));

        // M4: ask for the camera; the platform's dialog grants it.
        MediaDevice.checkPermissions(MediaDevice.PERMISSION_TYPE_CAMERA, true,
                granted -> System.out.println("M4 permission callback: " + granted));
        // The permission request arrives as a start-for-result intent, and that intent builds the
        // dialog activity.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        PermissionRequestActivity dialog = Robolectric.buildActivity(PermissionRequestActivity.class, request).setup().get();
        String[] asked = shadowOf(dialog).getLastRequestedPermission().requestedPermissions;
        System.out.println("M4 asked for " + String.join(",", asked));
        // A result of 0 is PackageManager.PERMISSION_GRANTED. The results array has a single
        // entry.
        dialog.onRequestPermissionsResult(PermissionRequestActivity.REQUEST_CODE, asked, new int[]{0});
    }
}
