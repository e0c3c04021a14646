package com.quaravex.setup.ringtone;

import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The app's launcher: the host's activity, passing the permission and activity results that the
 * Ringtone plug-in asks for on to {@link Ringtone#onRequestPermissionsResult}.
 */
public class MainActivity extends UnityPlayerActivity {
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The super call runs first, then Ringtone gets the same results.
        Ringtone.onRequestPermissionsResult(requestCode, permissions, grantResults, this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results reach Ringtone with empty permission and grant arrays. Only the request
        // code passes; resultCode and data do not.
        Ringtone.onRequestPermissionsResult(requestCode, new String[0], new int[0], this, null);
    }
}
