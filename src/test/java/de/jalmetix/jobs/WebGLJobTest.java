package de.jalmetix.jobs;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import de.jalmetix.main.RMWebGLHostView;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: the WebGL 3D view loads its page and, once loaded, hooks the app into its track clicks. */
@RunWith(HostRunner.class)
public class WebGLJobTest {

    @Test
    public void webGLViewLoadsItsPageAndRegistersTheTrackClickBridge() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionWebGLMap, "3D");
        Activity host = ProgramStart.next(root);

        assertTrue(host instanceof RMWebGLHostView);
        WebView web = host.findViewById(R.id.rm_webview);
        assertEquals("https://demo-host.example/cranky-demo/", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("rm3dApiCallbacks") instanceof RMWebGLHostView.RM3dApiCallbackHandler);

        // the web engine's part: the page starts and finishes loading
        String url = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        assertEquals(View.VISIBLE, host.findViewById(R.id.webview_overlay).getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);

        assertEquals(View.GONE, host.findViewById(R.id.webview_overlay).getVisibility());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("rm3dApi.events.on('track-clicked'"));
    }
}
