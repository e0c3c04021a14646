/*
 * Maps a permission-type code to an Android permission and checks it. If the permission is granted
 * or no request is wanted, it reports at once; otherwise it hands the callback to
 * PermissionRequestActivity through that class's static field and launches it.
 */
package ai.evtenia.evtenia;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.unity3d.player.UnityPlayer;

public final class MediaDevice {
    
    public interface PermissionCallback {
        void onPermissionResult (boolean authorized);
    }

    public static final int PERMISSION_TYPE_MICROPHONE = 1;
    public static final int PERMISSION_TYPE_CAMERA = 2;

    /**
     * In the immediate paths the callback runs synchronously on the caller's thread before this
     * method returns.
     */
    public static void checkPermissions (int permissionType, boolean request, PermissionCallback callback) {
        // Get activity and permission string
        Activity activity = UnityPlayer.currentActivity;
        String permission = permissionTypeToIdentifier(permissionType);
        // Invalid permission type
        if (permission == null) {
            // Unknown type codes are reported as not authorized without any check.
            callback.onPermissionResult(false);
            return;
        }
        // Check
        boolean authorized = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        // Request
        if (request && !authorized) {
            // Set before launch because the activity reads it on its own; a second request before
            // the first ends replaces it.
            PermissionRequestActivity.callback = callback;
            Intent permissionRequestIntent = new Intent(activity, PermissionRequestActivity.class);
            permissionRequestIntent.putExtra(PermissionRequestActivity.PERMISSION_KEY, permission);
            activity.startActivityForResult(permissionRequestIntent, PermissionRequestActivity.REQUEST_CODE);
        } else
            callback.onPermissionResult(authorized);
    }

    private static String permissionTypeToIdentifier (int permissionType) {
        switch (permissionType) {
            // Code 1 maps to RECORD_AUDIO and code 2 to CAMERA.
            case PERMISSION_TYPE_MICROPHONE: return Manifest.permission.RECORD_AUDIO;
            case PERMISSION_TYPE_CAMERA:     return Manifest.permission.CAMERA;
            default:                         return null;
        }
    }
}
