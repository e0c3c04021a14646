package ai.evtenia.evtenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaDeviceTest {
    private MainActivity activity;
    private final List<Boolean> got = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Asks for the microphone, then plays the permission dialog answering with the given grant. */
    private PermissionRequestActivity requestMicrophone(int grant) {
        // Microphone is not granted, so the request goes through PermissionRequestActivity.
        MediaDevice.checkPermissions(MediaDevice.PERMISSION_TYPE_MICROPHONE, true, got::add);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PermissionRequestActivity.REQUEST_CODE, started.requestCode);
        PermissionRequestActivity request = Robolectric.buildActivity(PermissionRequestActivity.class, started.intent).setup().get();
        String[] asked = shadowOf(request).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked);
        // Nothing is answered until the dialog result arrives.
        assertTrue(got.isEmpty());
        // Answers with the same request code and the same permissions that were asked for.
        request.onRequestPermissionsResult(PermissionRequestActivity.REQUEST_CODE, asked, new int[]{grant});
        // The request activity finishes on either answer.
        assertTrue(request.isFinishing());
        return request;
    }

    @Test
    public void checkPermissionsAnswersGrantedAtOnceAndRequestsTheRest() {
        // An already granted permission is answered synchronously, and no activity is started.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MediaDevice.checkPermissions(MediaDevice.PERMISSION_TYPE_CAMERA, true, got::add);
        assertEquals(List.of(true), got);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Cleared so the microphone answer is compared on its own.
        got.clear();
        PermissionRequestActivity request = requestMicrophone(PackageManager.PERMISSION_GRANTED);
        assertEquals(List.of(true), got);
        // A grant sets RESULT_OK. The denied test checks RESULT_CANCELED.
        assertEquals(Activity.RESULT_OK, shadowOf(request).getResultCode());
    }

    @Test
    public void deniedRequestAnswersFalseOnce() {
        PermissionRequestActivity request = requestMicrophone(PackageManager.PERMISSION_DENIED);
        assertEquals(List.of(false), got);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(request).getResultCode());
    }

    @Test
    public void unknownPermissionTypeAnswersFalseWithoutAsking() {
        // Type 0 matches no permission type. It answers false without asking.
        MediaDevice.checkPermissions(0, true, got::add);
        assertEquals(List.of(false), got);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
