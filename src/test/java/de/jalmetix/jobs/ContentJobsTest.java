package de.jalmetix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import de.jalmetix.main.PlaceAutoComplete;
import de.jalmetix.main.RMWebCamView;
import de.jalmetix.main.RMWebView;
import de.jalmetix.main.RMWebcam;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 36–38, 41: webcams, web content pages, news, place autocomplete. */
@RunWith(HostRunner.class)
public class ContentJobsTest {

    @Test
    public void job36_webcamListShowsThatTheClassHasNoCamsAndACamOpensItsPage() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionWebcamList, "Webcams", "webcam", null);
        Activity list = ProgramStart.next(root);
        assertTrue(list instanceof RMWebcam);
        assertEquals(View.VISIBLE, list.findViewById(R.id.noSearchHits).getVisibility());

        String url = "https://cams.example.org/summit.jpg";
        QuickLinkFactory.showWebcam(list, BigInteger.valueOf(5), "Summit", url);
        Activity cam = ProgramStart.next(list);
        assertTrue(cam instanceof RMWebCamView);
        assertEquals(url, shadowOf((WebView) cam.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void job37_impressumOpensTheEnginesLocalPageInTheWebView() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionImpressum, "", "", null);
        Activity page = ProgramStart.next(root);

        assertTrue(page instanceof RMWebView);
        String expected = "file://" + ScarpedApp.getInstance().getPersistentsPath() + "html/impressum.html";
        assertEquals(expected, shadowOf((WebView) page.findViewById(R.id.rm_webview)).getLastLoadedUrl());
    }

    @Test
    public void job38_newsButtonOpensNothingWhileTheEngineHoldsNoNewsAddress() {
        Activity root = ProgramStart.start();
        ((ViewGroup) root.findViewById(R.id.grpNews)).getChildAt(0).performClick();

        assertNull(shadowOf(root).getNextStartedActivity());
    }

    @Test
    public void job41_placeAutocompleteHoldsItsSearchField() {
        Activity root = ProgramStart.start();
        // nothing in the program starts it (a demo screen); Android would start it this way
        root.startActivity(new Intent(root, PlaceAutoComplete.class));
        Activity places = ProgramStart.next(root);

        assertTrue(places instanceof PlaceAutoComplete);
        assertNotNull(places.getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment));
    }
}
