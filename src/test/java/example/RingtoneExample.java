/*
 * Builds MainActivity under Robolectric with ShadowScanner as a shadow, then runs three scripted
 * steps and prints what each leaves behind instead of asserting anything. R1 sets the
 * write-settings app-op to errored, calls the three Ringtone request methods and reads the
 * recorded permission request and started intents from the shadow activity. R2 feeds two
 * permission results into the activity, clicks the latest dialog's positive button and reads the
 * next request. R3 lays out a music file on external storage, hands a path to setRingtone and
 * prints the scanned paths, the latest toast and the default ringtone URI.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quaravex.setup.ringtone.MainActivity;
import com.quaravex.setup.ringtone.R;
import com.quaravex.setup.ringtone.Ringtone;
import com.quaravex.setup.ringtone.ShadowScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Plays the host's scripts for the Ringtone plug-in (jobs R1-R3) and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScanner.class)
public class RingtoneExample {
    @Test
    public void run() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible, so it
        // can show toasts and dialogs and take permission results.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Start: " + activity.getClass().getSimpleName() + " titled " + activity.getString(R.string.title_activity_main));

        // R1: ask for the permissions (the platform has granted none, write settings included).
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        // The shadow keeps only the last permission request, so the print below shows whichever of
        // these calls asked last, not all of them.
        Ringtone.RequestWriteExternalStorage(activity);
        Ringtone.RequestReadExternalStorage(activity);
        Ringtone.requestWriteSetting(activity);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        System.out.println("R1 permissions asked last: " + Arrays.toString(asked.requestedPermissions) + " code " + asked.requestCode);
        // getNextStartedActivity removes one started intent per call and gives null once none
        // remain, so this loop drains them all and prints only the write-settings ones.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(started.getAction())) {
                System.out.println("R1 write settings asked: " + started.getData());
            }
        }

        // R2: the platform answers; the activity passes the results on.
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // This prints the latest toast, which is the one the grant for code 123 raised if it
        // raised one; otherwise an earlier toast shows.
        System.out.println("R2 granted: toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        // Empty arrays mean a result with no grants; the next line casts the latest dialog to
        // AlertDialog, so it fails if no dialog, or another kind, was shown.
        activity.onRequestPermissionsResult(789, new String[0], new int[0]);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("R2 denied: dialog \"" + ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText() + "\" shown " + dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button click queued, so any permission request
        // it makes is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("R2 OK asks again: " + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        // R3: a music file becomes the ringtone.
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        // Music gets the song and an empty Ringtones folder exists before setRingtone runs; mkdirs
        // just returns false when a folder is already there.
        music.mkdirs();
        new File(Environment.getExternalStorageDirectory(), "Ringtones").mkdirs();
        Files.write(new File(music, "song.mp3").toPath(), new byte[]{1, 2, 3});
        // The folder in this path is not the one the song was written to; only the file name
        // song.mp3 matches.
        Ringtone.setRingtone(activity, "/any/song.mp3");
        System.out.println("R3 scanned: " + ShadowMediaScannerConnection.getSavedPaths());
        System.out.println("R3 toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        // This reads the default ringtone back from the system settings, so it prints null unless
        // one was stored there.
        System.out.println("R3 ringtone: " + RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }
}
