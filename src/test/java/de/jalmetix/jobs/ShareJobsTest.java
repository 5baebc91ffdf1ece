/*
 * Drives the share screen through the program, opened by the share quick link or by the 3D map's
 * "Share screenshot", and checks the chooser intent its Share button starts. A picture is added
 * through the "Add picture" dialog's source list: from the camera, with the test writing the file
 * the program named and delivering the result, or as another map screenshot. sharedFile checks a
 * one-file chooser and returns the shared path. Screenshots come from an answer to the engine's
 * render call that writes small PNGs into the cache. The last test checks the store, app settings
 * and view links QuickLinkFactory builds from the package name and a URL.
 */
package de.jalmetix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import de.jalmetix.main.ShareActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing map screenshots and pictures through the chooser, and the links into the system. */
@RunWith(HostRunner.class)
public class ShareJobsTest {

    @Test
    public void aPictureFromTheCameraIsSharedThroughTheChooserAsContentUri() throws IOException {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionShare);
        Activity share = ProgramStart.next(root);
        assertTrue(share instanceof ShareActivity);
        // Share stays disabled until a picture is added.
        assertFalse(share.findViewById(R.id.shareButton).isEnabled());

        // "Add picture", then the fourth source: the camera
        share.findViewById(R.id.addPictureButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView sources = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lvItems);
        // Row 3, with id 3, is the list's fourth source.
        sources.performItemClick(null, 3, 3);
        // Pops the camera request; the same intent is passed back below so the result is matched
        // to that request.
        Intent camera = shadowOf(share).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // the camera app writes its picture into the file the program named, and comes back
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(share);
        // The program stores the target path before starting the camera; a missing value would
        // give a null path and File would throw.
        File picture = new File(PreferenceManager.getDefaultSharedPreferences(share).getString("REQUEST_TAKE_PHOTO_FILEPATH", null));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Any four bytes serve as the picture's content here.
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // RESULT_OK for the camera request; the resume and idle that follow let the screen take up
        // the written file and enable Share.
        shadowOf(share).receiveResult(camera, Activity.RESULT_OK, null);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(share);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(share.findViewById(R.id.shareButton).isEnabled());

        // The shared content URI's path ends with the picture file's name.
        assertTrue(sharedFile(share).endsWith(picture.getName()));
    }

    /** Share tapped: the chooser offers one file, through the app's file provider. Answers its path. */
    static String sharedFile(Activity share) {
        share.findViewById(R.id.shareButton).performClick();
        // Takes the next started intent, which must be the chooser wrapping the real send intent.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The send action is SEND_MULTIPLE even for a single file.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        assertEquals("content", streams.get(0).getScheme());
        // The URI's authority must be the app's provider_authority string, the file provider it
        // shares through.
        assertEquals(share.getString(R.string.provider_authority), streams.get(0).getAuthority());
        return streams.get(0).getPath();
    }

    /** The 3D map's "Share screenshot": the engine renders the map, the share screen collects it. */
    private static Activity shareScreenshot(Activity map) {
        // Finds and clicks the view showing "Share screenshot" in the map's window; the screen the
        // map then starts is returned.
        RegionJobsTest.click(map.getWindow().getDecorView(), "Share screenshot");
        return ProgramStart.next(map);
    }

    /**
     * Two screenshots of the 3D map, the second added from the share screen, go to the chooser
     * together as content URIs.
     */
    @Test
    public void twoScreenshotsOfThe3DMapAreSharedTogether() {
        File rendered = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rendered");
        rendered.mkdirs();
        // A one-element array lets the lambda count renders: the first writes map1.png, the second
        // map2.png.
        int[] shots = {0};
        Engine.answer("ScarpedRendererAPI_renderScreenshot", a -> {
            File shot = new File(rendered, "map" + ++shots[0] + ".png");
            try (FileOutputStream out = new FileOutputStream(shot)) {
                // An 8 by 8 bitmap; PNG is lossless, so the quality value has no effect.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // The answer cannot throw a checked IOException, so it is wrapped.
                throw new IllegalStateException(e);
            }
            return shot.getPath();
        });
        Activity root = ProgramStart.start();
        root.findViewById(R.id.iv_map_preview).performClick();
        Activity share = shareScreenshot(ProgramStart.next(root));
        assertTrue(share instanceof ShareActivity);

        // "Add picture", then the first source: a screenshot of the 3D map
        share.findViewById(R.id.addPictureButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is the first source, a map screenshot, which opens the map from the share screen.
        ShadowAlertDialog.getLatestAlertDialog().<ListView>findViewById(R.id.lvItems).performItemClick(null, 0, 0);
        // Sharing from that map opens a share screen that holds both screenshots.
        Activity both = shareScreenshot(ProgramStart.next(share));
        assertEquals(2, ((RecyclerView) both.findViewById(android.R.id.list)).getAdapter().getItemCount());

        both.findViewById(R.id.shareButton).performClick();
        Intent send = shadowOf(both).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        // The shared files keep the render order and are named after the rendered ones, map1.png
        // becoming map1_.jpg.
        assertTrue(streams.get(0).getPath().endsWith("/map1_.jpg"));
        assertTrue(streams.get(1).getPath().endsWith("/map2_.jpg"));
        assertEquals(both.getString(R.string.provider_authority), streams.get(1).getAuthority());
    }

    @Test
    public void systemLinksOpenTheStorePageAndTheAppSettingsOfThisApp() {
        Activity root = ProgramStart.start();
        String pkg = ScarpedApp.getInstance().getPackageName();

        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionPlayStore);
        Intent store = shadowOf(root).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is the market URI with this app's package name as id.
        assertEquals("market://details?id=" + pkg, store.getDataString());

        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionAndroidAppSettings);
        Intent settings = shadowOf(root).getNextStartedActivity();
        // The app settings link carries "package:" plus the package name as its data.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + pkg, settings.getDataString());

        // The URL, given as the fourth argument, becomes the view intent's data unchanged.
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionVIEW, "", "https://example.org/tour", null);
        Intent view = shadowOf(root).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/tour", view.getDataString());
    }
}
