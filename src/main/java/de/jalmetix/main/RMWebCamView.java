/*
 * Shows one webcam page full-screen in a WebView that allows rotation, and offers a fly-to action
 * for the shape the cam belongs to. initialize sets up the WebView once. onResume rereads the
 * intent each time, keeping the "SHAPE_ID" extra and loading the "URL" extra, so actionFlyTo acts
 * on the id taken at the latest resume.
 */
package de.jalmetix.main;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.RMFlyToTask;
import de.jalmetix.utils.ScarpedApp;

import java.math.BigInteger;

public class RMWebCamView extends RMActivity {
    private static final String TAG = RMWebCamView.class.getCanonicalName();
    private WebView mWebView;
    private RMWebView.RMWebChromeClient mWebChromeClient;
    private BigInteger shapeID = PreferenceKeys.InvalidShapeID;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so the value is already in place while the base
        // class creates the activity.
        forceAllowRotation = true;
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.rm_webcam_webview);

        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.setVisibility(View.VISIBLE);


        // The "LOAD_HTTP_INTERNALLY" extra defaults to true when the intent does not carry it.
        mWebView.setWebViewClient(new RMWebView.RMWebViewClient(this, getIntent().getBooleanExtra("LOAD_HTTP_INTERNALLY", true)));

        mWebChromeClient = new RMWebView.RMWebChromeClient(this);
        mWebView.setWebChromeClient(mWebChromeClient);

        mWebView.getSettings()
                .setJavaScriptEnabled(true);
        mWebView.getSettings()
                .setMediaPlaybackRequiresUserGesture(false);
        mWebView.getSettings()
                .setAllowFileAccess(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.getSettings().setDisplayZoomControls(false);
        }

        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setAppCachePath(ScarpedApp.getInstance().getExternalFilesDir("webcache").toString());
        mWebView.getSettings().setAppCacheEnabled(Config.WEBVIEW_CACHE_ENABLED);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT /* Use cached ressource when available */);

        // The resource scale becomes the percentage setTextZoom expects, e.g. 1.2 turns into 120.
        mWebView.getSettings().setTextZoom(Math.round(
                PreferenceKeys.getFloatFromResources(R.dimen.text_zoom_scale) * 100 /* percent */));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, third-party cookies need an explicit per-WebView opt-in; older
            // versions skip this call.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        mWebView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset first, so a failed read below leaves the invalid id rather than the value from an
        // earlier resume.
        shapeID = PreferenceKeys.InvalidShapeID;
        try {
            // When the extra is absent the cast yields null, which actionFlyTo also treats as no
            // shape.
            shapeID = (BigInteger) getIntent().getExtras().get("SHAPE_ID");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        mWebView.loadUrl(getIntent().getExtras().getString("URL"));
    }

    public void actionFlyTo(View view) {
        // Flies only when an id was read and it differs from the invalid marker.
        if (shapeID != null && !PreferenceKeys.InvalidShapeID.equals(shapeID)) {
            RMFlyToTask.generateFlyToShape(this, shapeID).execute();
        }
    }
}
