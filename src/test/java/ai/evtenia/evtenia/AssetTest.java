/*
 * Robolectric tests of Asset, each driven from a MainActivity that is built and set up before the
 * test runs. They cover sharing a file through a chooser, saving into the media store, and picking
 * from the gallery through an Asset activity. Files are written with the three bytes of BYTES, so
 * a copy or saved file can be checked byte for byte. Results arrive through a callback that
 * appends to got or completes a future, and each case checks both the reported value and what was
 * started or stored.
 */
package ai.evtenia.evtenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AssetTest {
    /**
     * A small fixed payload; only a byte-for-byte match against it matters.
     */
    private static final byte[] BYTES = {1, 2, 3};
    private ActivityController<MainActivity> host;
    private MainActivity activity;
    /**
     * Every value Asset reports, in order; a null entry is an absent result.
     */
    private final List<String> got = new ArrayList<>();

    @Before
    public void start() {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        activity = host.get();
    }

    /**
     * Creates dir if needed, writes BYTES to the named file in it, and returns that file.
     */
    private File file(File dir, String name) throws Exception {
        dir.mkdirs();
        return Files.write(new File(dir, name).toPath(), BYTES).toFile();
    }

    @Test
    public void shareOpensChooserWithProviderUriAndReportsChosenTarget() throws Exception {
        Asset.share(file(activity.getCacheDir(), "clip.mp4").getPath(), "look", got::add);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A file under the cache dir must be shared as a content URI of the provider, not as a
        // file path.
        assertEquals("content://com.quaravex.setup.ringtone.evtenia/cache/clip.mp4", uri.toString());
        // For clip.mp4 the send intent must carry the type video/mp4.
        assertEquals("video/mp4", send.getType());
        assertEquals("look", send.getClipData().getItemAt(0).getText());
        // The ClipData item must carry both the text and the same URI as EXTRA_STREAM.
        assertEquals(uri, send.getClipData().getItemAt(0).getUri());
        // The platform: the chooser reports the picked target through the sender it was given.
        IntentSender sender = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        sender.sendIntent(activity, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName("com.chat", "com.chat.Send")), null, null);
        // Idles the main looper so the chosen-target report is delivered before got is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The target is reported in ComponentName.flattenToString form, package/class.
        assertEquals(List.of("com.chat/com.chat.Send"), got);
    }

    @Test
    // Asset hooks its resume check into the application once per class load: a sandbox of its own loads it again here.
    @Config(instrumentedPackages = "ai.evtenia.evtenia")
    public void shareReportsNullWhenHostResumesWithNoTargetChosen() throws Exception {
        Asset.share(null, "look", got::add);
        // Two pause-resume rounds with no target chosen must still give exactly one null, so the
        // report fires once.
        host.pause().resume();
        host.pause().resume();
        // singletonList is used because List.of rejects null elements.
        assertEquals(Collections.singletonList(null), got);
    }

    @Test
    public void shareOfFileOutsideProviderPathsReportsNullWithoutChooser() throws Exception {
        // Per the test name, a file under external storage lies outside the provider paths: the
        // callback gets null before share returns and no chooser starts.
        Asset.share(file(Environment.getExternalStorageDirectory(), "clip.mp4").getPath(), null, got::add);
        assertEquals(Collections.singletonList(null), got);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveToCameraRollInsertsRowUnderDcimAlbumAndCopiesBytes() throws Exception {
        // The result comes through a future read with a 5-second bound, since it may arrive on
        // another thread.
        CompletableFuture<String> result = new CompletableFuture<>();
        Asset.saveToCameraRoll(file(activity.getFilesDir(), "clip.mp4").getPath(), "Trips", result::complete);
        // On success the reported value is the string camera_roll.
        assertEquals("camera_roll", result.get(5, TimeUnit.SECONDS));
        try (Cursor row = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("video/mp4", row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)));
            // DATA holds the saved file's path; its parent must end in DCIM plus the album name
            // given, here Trips.
            File saved = new File(row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
            assertTrue(saved.getParent().endsWith("/DCIM/Trips"));
            assertArrayEquals(BYTES, Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void saveToCameraRollOfMissingFileReportsNull() throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        // gone.png is never created, so the save must report null.
        Asset.saveToCameraRoll(new File(activity.getFilesDir(), "gone.png").getPath(), null, result::complete);
        assertNull(result.get(5, TimeUnit.SECONDS));
    }

    /**
     * Starts the gallery flow for the given type, then builds the Asset activity from the intent
     * the host launched, standing in for the system starting it.
     */
    private Asset openPicker(int type) {
        Asset.fromGallery(type, got::add);
        return Robolectric.buildActivity(Asset.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void fromGalleryCopiesPickedItemIntoCache() throws Exception {
        Asset asset = openPicker(3);
        Intent pick = shadowOf(asset).getNextStartedActivityForResult().intent;
        assertEquals("video/*", pick.getType());
        // The platform: the picker answers with an item of the media store.
        Uri chosen = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // Writes BYTES into the new media row so the copy has known content.
        try (OutputStream out = activity.getContentResolver().openOutputStream(chosen)) {
            out.write(BYTES);
        }
        // Delivers the picker's answer as if the user had chosen that row.
        shadowOf(asset).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
        File copy = new File(got.get(0));
        // The copy goes directly into the host's cache dir, with an extension for the picked type
        // and the same bytes, and the Asset activity then finishes.
        assertEquals(activity.getCacheDir(), copy.getParentFile());
        assertTrue(copy.getName().endsWith(".mp4"));
        assertArrayEquals(BYTES, Files.readAllBytes(copy.toPath()));
        assertTrue(asset.isFinishing());
    }

    @Test
    public void fromGalleryKeepsPickedAudioUnderAnAudioExtension() throws Exception {
        Asset asset = openPicker(2);
        Intent pick = shadowOf(asset).getNextStartedActivityForResult().intent;
        assertEquals("audio/*", pick.getType());
        Uri chosen = activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = activity.getContentResolver().openOutputStream(chosen)) {
            out.write(BYTES);
        }
        shadowOf(asset).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
        // Maps the copy's extension back to a MIME type to check that it is audio; mime also
        // serves as the assertion message.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(got.get(0)));
        assertTrue(mime, mime.startsWith("audio/"));
    }

    @Test
    public void fromGalleryWithNothingPickedReportsNull() {
        Asset asset = openPicker(1);
        // A cancelled pick with no data intent reports one null and still finishes the Asset
        // activity.
        shadowOf(asset).receiveResult(shadowOf(asset).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Collections.singletonList(null), got);
        assertTrue(asset.isFinishing());
    }
}
