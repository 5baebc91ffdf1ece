/*
 * Hosts a 3D web page and feeds it the app's tracks through calls to its rm3dApi JavaScript
 * object. Once the page reports that loading has finished, updateTracks sends the full geometry of
 * every track whose rendering is on, and it does so again on each resume. While the activity is
 * resumed, each location fix is appended to the track being recorded. In the other direction, a
 * script listener registered after load forwards track clicks to a Java bridge named
 * rm3dApiCallbacks, which shows the clicked track's name.
 */
package de.jalmetix.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.ScarpedApp;

import java.util.Locale;

public class RMWebGLHostView extends RMActivity implements LocationListener {
    private static final String TAG = RMWebGLHostView.class.getCanonicalName();
    private WebView mWebView;

    /**
     * Set by onPageFinished. Until then updateTracks does nothing, so a resume before load sends
     * nothing and the first full push happens when loading ends.
     */
    private boolean finishedLoading = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.rm_webgl_host_view);

        mWebView = (WebView) findViewById(R.id.rm_webview);
        configureWebView();
    }

    /**
     * Builds one script call per track whose rendering is enabled, passing every sample of that
     * track as an array literal.
     */
    private void updateTracks() {

        if (finishedLoading) {
            IntArray trackIds = trackManagerAPI.getTrackIds();
            for (int i = 0; i < trackIds.size(); ++i) {
                int trackId = trackIds.get(i);
                if (trackManagerAPI.isTrackRenderingEnabled(trackId)) {
                    long numSamples = trackManagerAPI.calculateSampleCount(trackId);
                    // One-element arrays act as out-parameters that calculateLatLonHeightShort
                    // fills for each sample.
                    float[] lat = new float[1];
                    float[] lon = new float[1];
                    float[] height = new float[1];

                    StringBuilder gpsDataString = new StringBuilder();
                    gpsDataString.append("[");
                    for (long sampleNum = 0; sampleNum < numSamples; ++sampleNum) {
                        trackManagerAPI.calculateLatLonHeightShort(trackId, sampleNum, lat, lon, height);
                        if (sampleNum > 0)
                            gpsDataString.append(",");
                        // Locale.US keeps a dot as the decimal separator, so the text stays valid
                        // JavaScript, and 50 is added to each height as in onLocationChanged. Two
                        // samples give "[{ lon: ..., lat: ..., height: ... },{ ... }]".
                        gpsDataString.append(String.format(
                                Locale.US, "{ lon: %f, lat: %f, height: %f }", lon[0], lat[0], height[0] + 50));
                    }
                    gpsDataString.append("]");

                    if (gpsDataString.length() > 0) {
                        String command = String.format(
                                Locale.US, "rm3dApi.setTrackGeometry(%d, %s);",
                                trackId, gpsDataString.toString());

                        // The script's return value is ignored.
                        mWebView.evaluateJavascript(command, value -> {

                        });
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resending on each resume refreshes tracks that may have changed while paused; before the
        // first load finishes the call does nothing.
        updateTracks();

        // Registered here and removed in onPause, so location fixes arrive only while the activity
        // is resumed.
        scarpedApp.registerLocationListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        scarpedApp.unregisterLocationListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and leaves the activity only when there is
        // none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public static class RM3dApiCallbackHandler {
        @JavascriptInterface
        public void onTrackClicked(String clickedElementId) {
            try {

                // Drops the first four characters of the element id and parses the rest as the
                // track number. A non-numeric rest throws NumberFormatException, which is printed
                // and otherwise ignored.
                int trackId = Integer.parseInt(clickedElementId.substring(4));
                TrackManagerAPI trackManager = ScarpedApp.getInstance()
                        .getScarpedApp().getTrackManagerAPI();

                // Ids that no longer name a track produce no message.
                if (trackManager.trackExists(trackId)) {
                    CommonUtils.presentMessage(trackManager.getName(trackId));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        int currentTrackId = RMTrackingService.getCurrentTrackingTrackId();

        // Only fixes taken while a track is being recorded are forwarded, tagged with that track's
        // id. The same 50 is added to altitude as in updateTracks.
        if (currentTrackId != TrackManagerAPI.getInvalidTrackId()) {
            String command = String.format(Locale.US,
                    "rm3dApi.pushTrackSample(%d, { lon: %f, lat: %f, height: %f });",
                    currentTrackId,
                    location.getLongitude(),
                    location.getLatitude(),
                    location.getAltitude() + 50
                    );

            mWebView.evaluateJavascript(command, value -> {

            });
        }
    }

    /**
     * Called by RMWebGLHostViewClient once loading ends; the flag is set before the push so
     * updateTracks actually runs.
     */
    public void onPageFinished() {
        finishedLoading = true;
        updateTracks();
    }


    /**
     * Shows the overlay while a page loads and hides it when done, then wires the click callback
     * and notifies the activity. The activity passed in must be an RMWebGLHostView, because
     * onPageFinished casts it.
     */
    public static class RMWebGLHostViewClient extends WebViewClient {
        private final Activity act;

        public RMWebGLHostViewClient(Activity activity) {
            this.act = activity;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The overlay is looked up among the parent's views; nothing happens if the WebView is
            // detached or the layout has no overlay.
            if (view.getParent() != null) {
                View overlay = ((View) view.getParent()).findViewById(R.id.webview_overlay);
                if (overlay != null) {
                    overlay.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (view.getParent() != null) {
                View overlay = act.findViewById(R.id.webview_overlay);
                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
            }
            // Registered again after every finished load, since each newly loaded page starts with
            // fresh script state; the returned value is only logged.
            view.evaluateJavascript(
                    "rm3dApi.events.on('track-clicked', (event) => { rm3dApiCallbacks.onTrackClicked(event.shapelet.id) });",
                    value -> Log.e(TAG, "register callbacks result: " + value)
            );

            ((RMWebGLHostView) act).onPageFinished();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // Load errors only show the description; the overlay keeps its current visibility.
            CommonUtils.presentMessage(description);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void configureWebView() {

        mWebView.setWebViewClient(new RMWebGLHostViewClient(this));

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDisplayZoomControls(false);


        // The bridge is added before loadUrl, so the loaded page already has rm3dApiCallbacks when
        // the click listener is registered on finish.
        mWebView.addJavascriptInterface(new RM3dApiCallbackHandler(), "rm3dApiCallbacks");


        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setAppCachePath(
                ScarpedApp.getInstance().getExternalFilesDir("webcache").toString()
        );
        mWebView.getSettings().setAppCacheEnabled(Config.WEBVIEW_CACHE_ENABLED);
        /* Use cached ressource when available */
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);


        // Loading starts last, once the client, settings and bridge are in place.
        mWebView.loadUrl("https://demo-host.example/cranky-demo/");
    }
}
