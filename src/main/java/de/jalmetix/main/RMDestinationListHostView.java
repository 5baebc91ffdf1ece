package de.jalmetix.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.net.URL;

public class RMDestinationListHostView extends RMActivity {
    private static final String TAG = RMDestinationListHostView.class.getName();
    /**
     * Both pages are loaded up front, so switching seasons only fades between them rather than
     * reloading.
     */
    private WebView mWebViewSummer, mWebViewWinter;
    /**
     * Set by onPageFinished. Until then setSeasonToWinter updates the labels and icon but does not
     * fade the WebViews, and actionSwitchSeason does nothing.
     */
    private boolean finishedLoading = false;
    /**
     * True from the start of a fade until the fade-out ends, so a second tap cannot start an
     * overlapping animation.
     */
    private boolean isAnimating = false;
    private ImageView ivSeason;
    private TextView tvSummer;
    private TextView tvWinter;
    private boolean isWinter = false;

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

        setContentView(R.layout.rm_destination_list_host_view);

        mWebViewSummer = (WebView) findViewById(R.id.rm_webview_summer);
        mWebViewWinter = (WebView) findViewById(R.id.rm_webview_winter);

        ivSeason = (ImageView) findViewById(R.id.ivSeason);
        tvSummer = (TextView) findViewById(R.id.tvSummer);
        tvWinter = (TextView) findViewById(R.id.tvWinter);

        boolean winter;

        // Only the exact value "winter" selects winter. Any other non-empty value, such as
        // "Winter" or "summer", selects summer, and a missing or empty extra falls back to the
        // app's current style.
        String selectedSeason = getIntent().getStringExtra("SEASON");
        if (selectedSeason != null && !selectedSeason.isEmpty()) {
            winter = selectedSeason.equals("winter");
        } else {
            winter = ScarpedApp.currentStyleIsWinter();
        }

        setSeasonToWinter(winter);
        configureWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, not only at creation.
        if (!ScarpedApp.wasRegionSelectedBefore()) lockActivity();
    }

    /**
     * Called by the client for whichever WebView finishes first, and again for the other.
     * Re-applying the current season then runs the fade that was skipped before loading.
     */
    public void onPageFinished() {
        finishedLoading = true;
        setSeasonToWinter(isWinter);
    }

    private void configureWebView() {
        mWebViewSummer.setWebViewClient(new RMDestinationListHostViewClient(this));
        mWebViewSummer.getSettings().setAllowFileAccess(true);
        mWebViewSummer.getSettings().setLoadWithOverviewMode(true);
        mWebViewSummer.getSettings().setDisplayZoomControls(false);
        mWebViewSummer.getSettings().setDomStorageEnabled(true);

        mWebViewWinter.setWebViewClient(new RMDestinationListHostViewClient(this));
        mWebViewWinter.getSettings().setAllowFileAccess(true);
        mWebViewWinter.getSettings().setLoadWithOverviewMode(true);
        mWebViewWinter.getSettings().setDisplayZoomControls(false);
        mWebViewWinter.getSettings().setDomStorageEnabled(true);

        mWebViewSummer.getSettings().setAppCachePath(ScarpedApp.getInstance().getExternalFilesDir("webcache").toString());
        mWebViewSummer.getSettings().setAppCacheEnabled(Config.WEBVIEW_CACHE_ENABLED);
        mWebViewSummer.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebViewWinter.getSettings().setAppCachePath(ScarpedApp.getInstance().getExternalFilesDir("webcache").toString());
        mWebViewWinter.getSettings().setAppCacheEnabled(Config.WEBVIEW_CACHE_ENABLED);
        mWebViewWinter.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebViewSummer.loadUrl(ScarpedApp.getHTMLPage("dynamic_regions_destinations-summer"));
        mWebViewWinter.loadUrl(ScarpedApp.getHTMLPage("dynamic_regions_destinations-winter"));
    }

    private void setSeasonToWinter(boolean winter) {
        isWinter = winter;

        // The label and icon show the season the switch leads to, so in winter the summer label
        // and the summer icon are visible.
        tvSummer.setVisibility(winter ? View.VISIBLE : View.INVISIBLE);
        tvWinter.setVisibility(isWinter ? View.INVISIBLE : View.VISIBLE);

        Utils.loadImage(ivSeason, isWinter ? "icon_season_summer.png" : "icon_season_winter.png");

        if (finishedLoading) {
            isAnimating = true;
            final View picToFadeIn = winter ? mWebViewWinter : mWebViewSummer;
            final View picToFadeOut = winter ? mWebViewSummer : mWebViewWinter;
            // The incoming view starts fully transparent and fades from 0 to 1 over 200 ms, while
            // the outgoing one fades to 0 and is then set GONE.
            picToFadeIn.setAlpha(0);
            picToFadeIn.setVisibility(View.VISIBLE);
            // setListener(null) clears a listener left on this view's animator by an earlier
            // fade-out, which would otherwise hide the view again when this fade ends.
            picToFadeIn.animate().alpha(1).setDuration(200).setListener(null);
            picToFadeOut.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    picToFadeOut.setVisibility(View.GONE);
                    isAnimating = false;
                }
            });
        }
    }

    @Override
    public void actionSwitchSeason(View v) {
        if (finishedLoading && !isAnimating) {
            setSeasonToWinter(!isWinter);
        }
    }

    public static class RMDestinationListHostViewClient extends WebViewClient {
        /**
         * Must be an RMDestinationListHostView, because onPageFinished casts it to that type.
         */
        private final Activity act;

        public RMDestinationListHostViewClient(Activity activity) {
            this.act = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            ((RMDestinationListHostView) act).onPageFinished();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("linktype://")) {
                try {
                    URL urlWithHttp = new URL(url.replace("linktype://", "http://"));
                    String host = urlWithHttp.getAuthority();
                    String path = urlWithHttp.getFile();
                    if (path != null && path.startsWith("/"))
                        path = path.substring(1);
                    String anchor = urlWithHttp.getRef();
                    QuickLinkFactory.startActivity(act, host, anchor, path, null);
                } catch (Exception e) {
                    Log.e(TAG, "Error when trying to parse linktype:// link: " + e.toString());
                    e.printStackTrace();
                }
                // Returning true stops the WebView from loading linktype links itself, even when
                // parsing failed. Other URLs load normally.
                return true;
            } else
                return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            CommonUtils.presentMessage(description);
        }
    }
}
