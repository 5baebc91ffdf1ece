// Stand-in for wuman's android-oauth-client (0.0.2 served, lacks this constructor): shows the
// authorization page in a WebView dialog and hands the code from the redirect to the waiting flow.
package com.wuman.android.auth;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.api.client.auth.oauth2.AuthorizationCodeResponseUrl;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Shows the authorization page in a WebView dialog fragment and blocks the flow's thread on a
 * queue until the redirect or a dismissal answers. Unlike the library, which also waits for an
 * OAuth 1.0a verifier or an implicit-grant response, this stub handles only the explicit
 * authorization-code redirect.
 */
public abstract class DialogFragmentController {

    private static final String FRAGMENT_TAG = "oauth_dialog";
    private static final Object CANCELLED = new Object();

    private final FragmentManager fragmentManager;
    private final boolean fullScreen;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Holds the redirect's AuthorizationCodeResponseUrl, or CANCELLED. */
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

    public DialogFragmentController(FragmentManager fragmentManager, boolean fullScreen) {
        this.fragmentManager = fragmentManager;
        this.fullScreen = fullScreen;
    }

    /** The redirect URI registered with the server; the dialog stops at a page under it. */
    public abstract String getRedirectUri() throws IOException;

    public abstract boolean isJavascriptEnabledForWebView();

    public abstract boolean disableWebViewCache();

    public abstract boolean removePreviousCookie();

    /** Shows the authorization page (any thread). */
    void requestAuthorization(final String authorizationUrl) throws IOException {
        final String redirectUri = getRedirectUri();
        results.clear();
        mainHandler.post(() -> {
            OAuthDialogFragment dialog = new OAuthDialogFragment();
            dialog.controller = this;
            dialog.authorizationUrl = authorizationUrl;
            dialog.redirectUri = redirectUri;
            if (fullScreen) dialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.show(fragmentManager, FRAGMENT_TAG);
        });
    }

    /** Blocks until the redirect arrives; the authorization code, or an exception. */
    String waitForExplicitCode() throws IOException {
        Object result;
        try {
            result = results.take();
        } catch (InterruptedException e) {
            throw new CancellationException("interrupted");
        }
        if (result == CANCELLED) throw new CancellationException("authorization cancelled");
        AuthorizationCodeResponseUrl response = (AuthorizationCodeResponseUrl) result;
        if (response.getError() != null) throw new IOException("authorization failed: " + response.getError()
                + (response.getErrorDescription() != null ? " (" + response.getErrorDescription() + ")" : ""));
        if (response.getCode() == null) throw new IOException("no authorization code in " + response.build());
        return response.getCode();
    }

    void dismiss() {
        mainHandler.post(() -> {
            DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (dialog != null) dialog.dismissAllowingStateLoss();
        });
    }

    public static class OAuthDialogFragment extends DialogFragment {
        DialogFragmentController controller;
        String authorizationUrl;
        String redirectUri;
        private boolean answered;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // recreated without its controller (after a process restart): nobody waits for it
            if (controller == null) dismissAllowingStateLoss();
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            WebView webView = new WebView(inflater.getContext());
            if (controller == null) return webView;
            webView.getSettings().setJavaScriptEnabled(controller.isJavascriptEnabledForWebView());
            if (controller.disableWebViewCache()) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.clearCache(true);
            }
            if (controller.removePreviousCookie()) CookieManager.getInstance().removeAllCookies(null);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    if (!url.startsWith(redirectUri)) return false;
                    answer(new AuthorizationCodeResponseUrl(url));
                    dismissAllowingStateLoss();
                    return true;
                }
            });
            webView.loadUrl(authorizationUrl);
            return webView;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            answer(CANCELLED);
        }

        private void answer(Object result) {
            if (answered || controller == null) return;
            answered = true;
            controller.results.add(result);
        }
    }
}
