/*
 * Tests the ringtone helper and MainActivity together. It covers the activity title, permission
 * requests that go out only when a permission is missing, and the toasts and explanation dialogs
 * shown on permission results. It also covers the write-settings round trip, and moving a music
 * file into Ringtones and setting it as the default ringtone. The ShadowScanner shadow is
 * installed for every test, and each test starts from a fully set-up MainActivity.
 */
package com.quaravex.setup.ringtone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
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

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScanner.class)
public class RingtoneTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void setCanWriteSettings(boolean allowed) {
        // Write-settings access is set as the WRITE_SETTINGS app op for this app's uid and
        // package, with MODE_ERRORED meaning denied.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void clickOk(AlertDialog dialog) {
        // Clicks the positive button, then idles the main looper so that work posted by the click,
        // such as a new request, has run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(AlertDialog dialog) {
        // Reads the title text shown by the AppCompat alert layout.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void startsTitledByTheCommittedStringId() {
        // Both the resource string and the activity title read "Ringtone".
        assertEquals("Ringtone", activity.getString(R.string.title_activity_main));
        assertEquals("Ringtone", activity.getTitle().toString());
    }

    @Test
    public void asksForEachPermissionOnlyWhenNotGranted() {
        // The request codes are 123 for write storage, 789 for read storage and 456 for the
        // settings screen, as asserted below.
        Ringtone.RequestWriteExternalStorage(activity);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        assertEquals(123, asked.requestCode);
        Ringtone.RequestReadExternalStorage(activity);
        assertEquals(789, shadowOf(activity).getLastRequestedPermission().requestCode);

        setCanWriteSettings(false);
        Ringtone.requestWriteSetting(activity);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        // Skips any other activity started for a result until the MANAGE_WRITE_SETTINGS intent
        // comes up.
        while (!Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(settings.intent.getAction())) {
            settings = shadowOf(activity).getNextStartedActivityForResult();
        }
        // The settings intent points at this app through a package: URI.
        assertEquals(Uri.parse("package:" + activity.getPackageName()), settings.intent.getData());
        assertEquals(456, settings.requestCode);

        // With both storage permissions granted and the app op allowed, none of the three requests
        // starts an activity.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        setCanWriteSettings(true);
        shadowOf(activity).clearNextStartedActivities();
        Ringtone.RequestWriteExternalStorage(activity);
        Ringtone.RequestReadExternalStorage(activity);
        Ringtone.requestWriteSetting(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void grantedResultGivesToast() {
        // A granted result for each request code shows its own toast and no dialog.
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Đã cấp quyền ghi bộ nhớ", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(789, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Đã cấp quyền đọc bộ nhớ", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void deniedOrEmptyResultShowsDialogWhoseOkAsksAgain() {
        // A denial on code 123 opens a dialog whose OK button asks again for the same permission,
        // again with code 123.
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = latestDialog();
        assertEquals("Quyền truy cập bộ nhớ", title(dialog));
        clickOk(dialog);
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Empty arrays count as not granted: code 789 shows the external-storage dialog, and OK
        // requests READ_EXTERNAL_STORAGE.
        activity.onRequestPermissionsResult(789, new String[0], new int[0]);
        dialog = latestDialog();
        assertEquals("Quyền truy cập bộ nhớ ngoài", title(dialog));
        clickOk(dialog);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void writeSettingsResultIsCheckedWhenTheActivityPassesItOn() {
        setCanWriteSettings(false);
        Ringtone.requestWriteSetting(activity);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The activity passes the settings result on; with the op still denied, a dialog and a
        // toast appear, and OK opens the settings screen again.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        AlertDialog dialog = latestDialog();
        assertEquals("Quyền truy cập cài đặt", title(dialog));
        assertEquals("Ứng dụng cần quyền Write Settings để đặt nhạc chuông", ShadowToast.getTextOfLatestToast());
        clickOk(dialog);
        settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());

        setCanWriteSettings(true);
        // Once the op is allowed, the same result only shows the granted toast.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("Đã cấp quyền write setting", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void musicFileBecomesTheDefaultRingtone() throws Exception {
        // Puts song.mp3 under Music on external storage; setRingtone is given another directory,
        // yet the file in Music is still found, as the assertions show.
        File root = Environment.getExternalStorageDirectory();
        File music = new File(root, "Music");
        File ringtones = new File(root, "Ringtones");
        music.mkdirs();
        ringtones.mkdirs();
        Files.write(new File(music, "song.mp3").toPath(), new byte[]{1, 2, 3});

        Ringtone.setRingtone(activity, "/elsewhere/song.mp3");

        // The file is moved, not copied: it now exists under Ringtones and is gone from Music, and
        // its new path is both the one scanned and the one set as the default ringtone.
        File moved = new File(ringtones, "song.mp3");
        assertTrue(moved.exists());
        assertTrue(!new File(music, "song.mp3").exists());
        assertEquals(moved.getPath(), ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertEquals(Uri.fromFile(moved), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Ringtone has been successfully set.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileNotInMusicIsStillScannedAndSetUnderRingtones() {
        // No file exists in Music, yet the path under Ringtones is still set as the default, and
        // success is still reported, though no file is created there.
        Ringtone.setRingtone(activity, "/sdcard/Download/missing.mp3");
        File to = new File(new File(Environment.getExternalStorageDirectory(), "Ringtones"), "missing.mp3");
        assertTrue(!to.exists());
        assertEquals(Uri.fromFile(to), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Ringtone has been successfully set.", ShadowToast.getTextOfLatestToast());
    }
}
