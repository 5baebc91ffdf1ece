/*
 * Checks that the WebGL 3D screen sends the page the points of each track that is drawn and
 * answers the page's track clicks. The test plays the web engine itself: it calls onPageFinished,
 * pauses and resumes the activity so the tracks are sent again, and calls the page's JavaScript
 * interface directly. It reads the JavaScript the screen evaluates and the dialog it opens.
 */
package de.jalmetix.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import de.jalmetix.main.RMWebGLHostView;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The WebGL 3D view hands the page each shown track's points and answers its track clicks. */
@RunWith(HostRunner.class)
public class WebGLJobTest {

    @Test
    public void webGLPageGetsEachShownTracksPointsAndATrackClickShowsItsName() {
        // Points are given as latitude, longitude pairs, and the script puts longitude first: for
        // example 47.25, 12.5 becomes lon 12.5, lat 47.25.
        TopoMapJobsTest.tracks(Map.of(11, new float[] {47.5f, 12.75f, 47.625f, 13.25f}, 12, new float[] {47.25f, 12.5f}));
        Map<Integer, String> names = Map.of(11, "Watzmann", 12, "Jenner");
        Engine.answer("TrackManagerAPI_getName", a -> names.get(a[2]));
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionWebGLMap, "3D");
        Activity host = ProgramStart.next(root);
        WebView web = host.findViewById(R.id.rm_webview);

        // the web engine's part: the page has loaded; the tracks go to it in the engine's order
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The last script sent is track 12's, so track 12 is sent after track 11.
        assertEquals("rm3dApi.setTrackGeometry(12, [{ lon: 12.500000, lat: 47.250000, height: 50.000000 }]);",
                shadowOf(web).getLastEvaluatedJavascript());
        // the user hides Jenner; back on the page, only Watzmann is sent
        Engine.answer("TrackManagerAPI_isTrackRenderingEnabled", a -> (Integer) a[2] == 11);
        // Pausing and resuming makes the screen send the drawn tracks again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(host);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(host);
        assertEquals("rm3dApi.setTrackGeometry(11, [{ lon: 12.750000, lat: 47.500000, height: 50.000000 }"
                + ",{ lon: 13.250000, lat: 47.625000, height: 50.000000 }]);", shadowOf(web).getLastEvaluatedJavascript());

        RMWebGLHostView.RM3dApiCallbackHandler page = (RMWebGLHostView.RM3dApiCallbackHandler) shadowOf(web).getJavascriptInterface("rm3dApiCallbacks");
        // Click ids take the form "trk_" plus the track id; trk_11 opens a dialog with the name of
        // track 11.
        page.onTrackClicked("trk_11");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Watzmann", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());

        // a track the engine no longer has
        page.onTrackClicked("trk_99");
        shadowOf(Looper.getMainLooper()).idle();
        // The unknown id opens no new dialog, so the latest dialog is still the earlier one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
