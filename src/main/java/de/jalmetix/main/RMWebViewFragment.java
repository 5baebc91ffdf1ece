/*
 * Fragment that shows a single URL in a WebView with zoom, DOM storage and a fixed user agent, and
 * exposes an "AndroidAPI" bridge to the page. The URL and the internal-loading flag travel in the
 * fragment arguments created by newInstance and are read back in onCreateView, which builds and
 * returns the view. getWebView hands the WebView to callers afterwards.
 */
package de.jalmetix.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;

public class RMWebViewFragment extends RMFragment {
    private String url;
    private boolean mLoadHttpInternally;
    private WebView webView;
    private View rootView;

    public static RMWebViewFragment newInstance(String url) {
        // Defaults to loading http links internally.
        return newInstance(url, true);
    }

    public static RMWebViewFragment newInstance(String url, boolean loadHttpInternally) {
        // The arguments bundle holds the url and the flag, so both are available again when the
        // system recreates the fragment.
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("loadHttpInternally", loadHttpInternally);
        RMWebViewFragment fragment = new RMWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint({"RtlHardcoded", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        url = getArguments().getString("url");
        // A missing flag reads as false here, whereas the one-argument newInstance always stores
        // true.
        mLoadHttpInternally = getArguments().getBoolean("loadHttpInternally");


        rootView = (ViewGroup) RMLayoutInflater.from(inflater.getContext())
                .inflate(R.layout.rm_webview_fragment, container, false);

        webView = (WebView) rootView.findViewById(R.id.rm_webview);
        webView.setWebViewClient(new RMWebView.RMWebViewClient(getActivity(), mLoadHttpInternally));

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setAllowFileAccess(true);

        webView.getSettings().setDomStorageEnabled(true);

        // Sends the user agent defined in RMWebView instead of the WebView's own.
        webView.getSettings().setUserAgentString(RMWebView.USER_AGENT_FAKE);

        webView.loadUrl(url);

        webView.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // Scale times 100 gives the percentage WebView expects, e.g. 0.9 becomes 90.
        webView.getSettings().setTextZoom(Math.round(
                PreferenceKeys.getFloatFromResources(R.dimen.text_zoom_scale) * 100 /* percent */));

        webView.setBackgroundColor(ScarpedApp.getInstance().getResources().getColor(android.R.color.transparent));

        // The bridge gets the activity, the WebView's parent inside the inflated layout and the
        // activity's intent; pages reach it as AndroidAPI.
        webView.addJavascriptInterface(new RMWebView.JavaScriptInterface(getActivity(), (View) webView.getParent(), getActivity().getIntent()), "AndroidAPI");

        webView.getSettings().setAppCachePath(ScarpedApp.getInstance().getExternalFilesDir("webcache").toString());
        webView.getSettings().setAppCacheEnabled(Config.WEBVIEW_CACHE_ENABLED);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT /* Use cached ressource when available */);
        // Scripts may not open new windows on their own.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);

        return rootView;
    }

    /**
     * Null until onCreateView has run.
     */
    public WebView getWebView() {
        return webView;
    }
}
