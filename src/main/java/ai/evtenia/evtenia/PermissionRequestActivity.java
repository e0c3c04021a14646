/*
 * Short-lived activity that performs one runtime permission request. onCreate reads the permission
 * from the launch intent and either asks the system or reports an existing grant at once.
 * onRequestPermissionsResult reports the outcome through the static callback, sets the activity
 * result and finishes.
 */
package ai.evtenia.evtenia;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionRequestActivity extends Activity {

    public static final int REQUEST_CODE = 100;
    public static final String PERMISSION_KEY = "permission_key";
    /**
     * Filled in by MediaDevice before this activity starts; both result paths skip it when it is
     * null.
     */
    public static MediaDevice.PermissionCallback callback;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Check permission
        String permission = getIntent().getStringExtra(PERMISSION_KEY);
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // Request permission
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE);
        } else {
            // Permission already granted
            setResult(RESULT_OK);
            if (callback != null)
                callback.onPermissionResult(true);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this activity's own request code is handled here.
        if (requestCode == REQUEST_CODE) {
            // An empty grantResults array, as when the request is interrupted, counts as denied.
            boolean authorized = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (callback != null)
                callback.onPermissionResult(authorized);
            // Set result and close
            setResult(authorized ? RESULT_OK : RESULT_CANCELED);
            finish();
        }
    }
}
