/*
 * Moves an audio file into the shared Ringtones folder and makes it the device's default ringtone,
 * with helpers that check and request the storage and system-settings permissions this needs. The
 * public Request methods start a request only when the permission is missing, and the Activity
 * passes the outcome to onRequestPermissionsResult, which toasts on success or shows a dialog
 * whose OK button asks again. setRingtone moves the file, has the media scanner index it, and from
 * the scan callback calls setRington, which flags the MediaStore row as a ringtone and points the
 * system ringtone setting at it. Failures along this path are swallowed rather than reported.
 */
package com.quaravex.setup.ringtone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Ringtone {
    /**
     * These codes tie each request to its branch in onRequestPermissionsResult. The two storage
     * codes go to ActivityCompat.requestPermissions and the settings code to
     * startActivityForResult, so they must stay distinct.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE_CODE = 123;
    private static final int REQUEST_READ_EXTERNAL_STORAGE_CODE = 789;
    private static final int REQUEST_WRITE_SETTINGS_CODE = 456;

    /**
     * The host Activity passes its callback arguments here. A requestCode other than the three
     * constants matches no branch and does nothing.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, final Activity activity, String result) {
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_CODE) {
            // An empty grantResults array, which Android delivers when a request is interrupted,
            // is handled the same as a denial. Only the first entry is checked because each
            // request asks for exactly one permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Quyền truy cập bộ nhớ đã được cấp
                Toast.makeText(activity, "Đã cấp quyền ghi bộ nhớ", Toast.LENGTH_SHORT).show();
            } else {
                // Quyền truy cập bộ nhớ bị từ chối, hiển thị thông báo cho người dùng
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Quyền truy cập bộ nhớ");
                builder.setMessage("Ứng dụng cần quyền truy cập bộ nhớ để đặt nhạc chuông. Vui lòng cấp quyền.");
                // Pressing OK asks again with the same code, so a user who keeps denying keeps
                // coming back to this dialog until they press Cancel or grant.
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestStoragePermission(activity);
                    }
                });
                builder.setNegativeButton("Cancel", null);
                builder.show();
            }
        } else if (requestCode == REQUEST_WRITE_SETTINGS_CODE) {
            // Kiểm tra quyền truy cập cài đặt sau khi yêu cầu quyền hoàn tất
            if (hasWriteSettingsPermission(activity)) {
                // This branch ignores grantResults and rechecks Settings.System.canWrite, because
                // WRITE_SETTINGS is granted on a system settings screen rather than through the
                // runtime permission dialog.
                Toast.makeText(activity, "Đã cấp quyền write setting", Toast.LENGTH_SHORT).show();
            } else {
                // Quyền truy cập cài đặt bị từ chối, hiển thị thông báo cho người dùng
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Quyền truy cập cài đặt");
                builder.setMessage("Ứng dụng cần quyền truy cập cài đặt để đặt nhạc chuông. Vui lòng cấp quyền.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestWriteSettingsPermission(activity);
                    }
                });
                builder.setNegativeButton("Cancel", null);
                builder.show();
                Toast.makeText(activity, "Ứng dụng cần quyền Write Settings để đặt nhạc chuông", Toast.LENGTH_SHORT).show();
            }
        }
        else if(requestCode == REQUEST_READ_EXTERNAL_STORAGE_CODE){
            // Same rule as the write-storage branch: only the first result is checked, and an
            // empty array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Quyền đọc bộ nhớ đã được cấp
                Toast.makeText(activity, "Đã cấp quyền đọc bộ nhớ", Toast.LENGTH_SHORT).show();
            } else {
                // Quyền truy cập bộ nhớ bị từ chối, hiển thị thông báo cho người dùng
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Quyền truy cập bộ nhớ ngoài");
                builder.setMessage("Ứng dụng cần quyền truy cập bộ nhớ ngoài để đặt nhạc chuông. Vui lòng cấp quyền.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestReadExternalStoragePermission(activity);
                    }
                });
                builder.setNegativeButton("Cancel", null);
                builder.show();
            }
        }
    }

    private static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true; // Trên các phiên bản Android dưới 6.0 (API 23), quyền được cấp khi cài đặt ứng dụng
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
    private static boolean hasWriteSettingsPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true; // Trên các phiên bản Android dưới 6.0 (API 23), quyền được cấp khi cài đặt ứng dụng
        }
        // Settings.System.canWrite exists only from API 23, which the version check above
        // guarantees.
        return Settings.System.canWrite(context);
    }

    private static boolean hasReadExternalStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true; // Trên các phiên bản Android dưới 6.0 (API 23), quyền được cấp khi cài đặt ứng dụng
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
    private static void requestReadExternalStoragePermission(Activity activity){
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_EXTERNAL_STORAGE_CODE);
    }

    /**
     * Opens the system screen with this package's modify-settings toggle. The outcome comes back
     * as an activity result with REQUEST_WRITE_SETTINGS_CODE, not through a permission callback.
     */
    private static void requestWriteSettingsPermission( Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_WRITE_SETTINGS_CODE);
    }

    private static void requestStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE_CODE);
    }

    /**
     * Does nothing when the permission is already held, so it can be called repeatedly, for
     * example on every start.
     */
    public static void RequestWriteExternalStorage(Activity activity) {
        // Kiểm tra quyền truy cập bộ nhớ
        if (!hasStoragePermission(activity)) {
            // Quyền truy cập bộ nhớ chưa được cấp, yêu cầu quyền
            requestStoragePermission(activity);
        }
    }
    public static void RequestReadExternalStorage(Activity activity) {
        // Kiểm tra quyền truy cập bộ nhớ
        if (!hasReadExternalStoragePermission(activity)) {
            // Quyền truy cập bộ nhớ chưa được cấp, yêu cầu quyền
            requestReadExternalStoragePermission(activity);
        }
    }

    public static void requestWriteSetting(Activity activity) {
        // Kiểm tra quyền truy cập WRITE_SETTINGS
        if (!hasWriteSettingsPermission(activity)) {
            requestWriteSettingsPermission(activity);
        }

    }

    /**
     * Only the file name of filePath is used, and the file is expected in the Music folder at the
     * root of external storage. For filePath "/any/dir/song.mp3", it moves
     * <external>/Music/song.mp3 to <external>/Ringtones/song.mp3. It relies on
     * java.nio.file.Files, which Android provides from API 26.
     */
    public static void setRingtone(final Activity activity, String filePath) {
        File fileMusic = new File(Environment.getExternalStorageDirectory(), "/Music");
        File fileRingTones = new File(Environment.getExternalStorageDirectory(), "/Ringtones");
        File requestedFile = new File(filePath);
        File musicFile = new File(fileMusic, requestedFile.getName());
        File ringtoneFile = new File(fileRingTones, requestedFile.getName());

        try {
            // REPLACE_EXISTING overwrites an earlier ringtone with the same name. If the move
            // fails, for example because the source or the Ringtones folder is absent, the error
            // is ignored and the scan below still runs on the target path, so a file already in
            // Ringtones can still be set.
            Files.move(musicFile.toPath(), fileRingTones.toPath().resolve(musicFile.getName()), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ignored) {

        }

        // Scanning first puts the file into MediaStore so that setRington can find its row by
        // path. The callback runs off the UI thread, which is why the toast is posted with
        // runOnUiThread. The toast appears whenever setRington returns, and it returns even on
        // failure because it catches everything.
        MediaScannerConnection.scanFile(activity, new String[]{ringtoneFile.getPath()}, null, (path, uri) -> {
            try {
                setRington(activity, Uri.fromFile(ringtoneFile));
                activity.runOnUiThread(() -> Toast.makeText(activity, "Ringtone has been successfully set.", Toast.LENGTH_SHORT).show());
            } catch (Exception ignored) {
            }
        });
    }
    private static void setDefaultRingtone(Context context, Uri audioUri) {
        try {
            // Lấy đối tượng ContentResolver
            final ContentResolver contentResolver = context.getContentResolver();

            // Truy vấn dữ liệu âm thanh
            Cursor cursor = contentResolver.query(audioUri, new String[]{MediaStore.Audio.Media._ID}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int rowId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                cursor.close();

                // Tạo đối tượng ContentValues
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

                // Đánh dấu dữ liệu âm thanh là nhạc chuông
                contentResolver.update(audioUri, values, MediaStore.Audio.Media._ID + "=?", new String[]{String.valueOf(rowId)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Finds the MediaStore row whose DATA column equals the path of the Uri, such as
     * <external>/Ringtones/song.mp3. The update flags that row as a ringtone. The query then reads
     * its _ID to build a content URI, such as EXTERNAL_CONTENT_URI/42, for the system setting.
     * Writing the system ringtone needs the WRITE_SETTINGS grant. Any Throwable, including a
     * SecurityException, is swallowed silently.
     */
    public static void setRington(Context context, Uri audioUri) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues, MediaStore.MediaColumns.DATA +"=?",
                    new String[]{audioUri.getPath()});
            @SuppressLint("Recycle") Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Media._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{audioUri.getPath()}, null);
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
                cursor.close(); // Đóng con trỏ sau khi sử dụng xong
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id));
            } else {
                // If no row matches, the cursor is still closed and the raw file Uri becomes the
                // ringtone instead of a content URI.
                if (cursor != null) cursor.close();
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, audioUri);
            }
        } catch (Throwable th) {

        }
    }

}
