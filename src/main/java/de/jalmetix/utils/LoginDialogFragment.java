/*
 * Shows a login dialog whose layout decides the mode: if it contains a WebView, the server's login
 * page is loaded there; otherwise a Login helper drives the layout's own input fields. While
 * resumed, the fragment is registered with the app as a request callback listener. A successful or
 * already-active login runs the success runnable, starts the success intent and dismisses the
 * dialog. The setters are meant to be called before the dialog is created, because onCreateDialog
 * reads mAppStart. The dismiss callback is cleared after its first call, so it fires at most once:
 * with true from dismiss() and with false from onDismiss.
 */
package de.jalmetix.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import de.jalmetix.interfaces.IOnDismissCallback;
import de.jalmetix.interfaces.IRequestCallbackListener;
import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMWebView;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ActionResponse;
import de.jalmetix.scarpedAPI.ActionResult;
import de.jalmetix.scarpedAPI.ChangeDataResult;
import de.jalmetix.scarpedAPI.GetSharesResponse;
import de.jalmetix.scarpedAPI.GroupActionResponse;
import de.jalmetix.scarpedAPI.GroupsActionResponse;
import de.jalmetix.scarpedAPI.LoggedInState;
import de.jalmetix.scarpedAPI.LoginResult;
import de.jalmetix.scarpedAPI.RegistrationResult;
import de.jalmetix.scarpedAPI.ResetResult;
import de.jalmetix.scarpedAPI.ShareActionResponse;
import de.jalmetix.scarpedAPI.UIDActionResponse;
import de.jalmetix.scarpedAPI.UpdateShareActionResponse;
import de.jalmetix.utils.AlertDialog.Builder;

public class LoginDialogFragment extends DialogFragment implements IRequestCallbackListener
{
    private static final String TAG = LoginDialogFragment.class.getName();

    /**
     * Receives lifecycle and activity-result forwarding; stays null until onCreateDialog runs,
     * hence the null checks.
     */
    private Login mLogin;

    private android.webkit.WebView mWebView = null;
    /**
     * Optional; when set together with the runnable, both run, the runnable being posted first.
     */
    private Intent mOnSuccessIntent;
    private Runnable mOnSuccessRunnable;
    private AlertDialog mDialog;
    /**
     * Read only while building the dialog, where it selects the close button's label key.
     */
    private boolean mAppStart;
    private IOnDismissCallback mOnDismissCallback = null;

    public void setOnSuccessIntent(Intent intent)
    {
        mOnSuccessIntent = intent;
    }

    public void setOnSuccessRunnable(Runnable runnable)
    {
        mOnSuccessRunnable = runnable;
    }

    public void setAppStartFlag(boolean flag)
    {
        mAppStart = flag;
    }

    public void setOnDismissCallback(IOnDismissCallback dismissCallback)
    {
        mOnDismissCallback = dismissCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Activity activity = getActivity();

        View view;

        // This is the package's own AlertDialog.Builder (see imports), which offers getRootView
        // and setViewNoScroll.
        Builder builder = new Builder(activity);
        if (Config.BERGWACHT)
        {
            // für die Bergwacht gibt es weisse Dialoge
            View v = builder.getRootView();
            if (v != null)
            {
                v.setBackgroundResource(R.drawable.bg_rounded_white);
            }
        }

        // We need inner theme for just one layout - this one.
        // All other dialogs don't need this, because they are using
        // inner theme of application.
        final RMLayoutInflater li = RMLayoutInflater.from(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialogTheme));

        // Inflated through the themed inflater so only this layout gets MyAlertDialogTheme.
        view = li.inflate(R.layout.login_dialog, null);

        // Setze den "bunten" Spruch oben im Dialog, sofern vorhanden
        View tvText = view.findViewById(R.id.tvMessage);
        // A missing view yields null, which fails instanceof, so layouts without tvMessage are
        // skipped.
        if (tvText instanceof TextView)
        {
            String text = CommonUtils.translateString("Login_dialog_message");
            ((TextView)tvText).setText(Html.fromHtml(text));
        }

        // Für einige Apps (z.B. Bergwacht) steht eine WebView anstelle der Login-Felder im Dialog.
        // So lassen sich Login und Registrierung komfortabler implementieren.
        mWebView = (android.webkit.WebView)view.findViewById(R.id.webview);
        // A layout with a webview id switches to the web login; otherwise the else branch binds
        // Login to the native fields.
        if (mWebView != null)
        {
            // Webview Einstellungen vornehmen
            mWebView.setWebViewClient(new RMWebView.RMWebViewClient(getActivity(), true));
            mWebView.setWebChromeClient(new RMWebView.RMWebChromeClient(getActivity()));

            // JavaScript, DOM storage and file access are enabled for the login page.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setAllowFileAccess(true);
            mWebView.getSettings().setUseWideViewPort(false);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setBuiltInZoomControls(false);
            if (Build.VERSION.SDK_INT >= 11)
            {
                mWebView.getSettings().setDisplayZoomControls(false);
            }

            String jsAPIName = "AndroidAPI";
            // Exposed to page scripts as AndroidAPI; it receives the WebView's parent view and the
            // hosting activity's intent.
            RMWebView.JavaScriptInterface jsInterface
                    = new RMWebView.JavaScriptInterface(getActivity(), (View)mWebView.getParent(), getActivity().getIntent());
            mWebView.addJavascriptInterface(jsInterface, jsAPIName);
            mWebView.getSettings().setDomStorageEnabled(true);

            String appCachePath = ScarpedApp.getInstance().getExternalFilesDir("webcache").toString();
            mWebView.getSettings().setAppCachePath(appCachePath);
            mWebView.getSettings().setAppCacheEnabled(Config.WEBVIEW_CACHE_ENABLED);

            mWebView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
            // The dimension resource is a scale factor turned into a percent, e.g. 1.15 becomes
            // round(115.0) = 115.
            mWebView.getSettings().setTextZoom(
                    Math.round(PreferenceKeys.getFloatFromResources(R.dimen.text_zoom_scale) * 100.0f));

            if (Build.VERSION.SDK_INT >= 21)
            {
                // In Lollipop and later, for the WebView, by default, cookies from third-party
                // domains are blocked. If you need cookies from third-party domains,
                // set the cookie policy per WebView:
                CookieManager cm = CookieManager.getInstance();
                cm.setAcceptThirdPartyCookies(mWebView, true);
            }

            // Der aktuelle Useragent wird an den Webviewserver gehanden, um Webviews zu erkennen
            mWebView.getSettings().setUserAgentString(RMWebView.USER_AGENT_FAKE);

            // Lade Loginseite in WebView
            String loginUrl = ScarpedApp.getInstance().getScarpedApp().getLoginUrl();

            // Offline only shows a message; the page load below is still attempted.
            if (ScarpedApp.getCurrentNetworkState() == RMNetworkReceiver.STATE.DISCONNECTED)
            {
                CommonUtils.presentMessage(
                        CommonUtils.translateString("webview_poi_offline_message"), false);
            }

            // After loading, Login is created with a null view because the page replaces the input
            // fields, and the builder gets the view without a scroll wrapper.
            mWebView.loadUrl(loginUrl);

            // Login ohne eigene Eingabefelder, Bundle wird übergeben
            mLogin = new Login(RMActivity.getForegroundActivity(), null, savedInstanceState, this);

            // Daraus baue Dialog
            builder.setViewNoScroll(view);
        }
        else
        {
            // Passing the inflated view lets Login find its input fields in it.
            mLogin = new Login(RMActivity.getForegroundActivity(), view, savedInstanceState, this);
            builder.setView(view);
        }

        // Setze ButtonClose Handler und Label falls vorhanden
        View tvClose = view.findViewById(R.id.ButtonClose);
        if (tvClose != null)
        {
            // The close control may be any View; only a TextView gets a label, with a separate
            // text when opened at app start.
            if (tvClose instanceof TextView)
            {
                String text = CommonUtils.translateString(mAppStart ?
                        "Login_dialog_appstart_close" :
                        "Login_dialog_close");
                ((TextView)tvClose).setText(text);
            }
            tvClose.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    actionClose(view);
                }
            });
        }
        mDialog = builder.create();

        // Handle Back Key if WebView is present
        if (mWebView != null)
        {
            // A key listener is attached only in WebView mode, so native mode keeps the default
            // back behaviour.
            mDialog.setOnKeyListener(new Dialog.OnKeyListener()
            {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
                {
                    // Reacting only on ACTION_UP makes one press step back one page. When goBack
                    // returns false, the dialog's normal back handling (cancel) takes over.
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP)
                    {
                        return goBack();
                    }
                    return false;
                }
            });
        }

        // The dialog is shown here before being returned to the framework.
        mDialog.show();

        return mDialog;
    }

    private void actionClose(View view)
    {
        // Records the analytics event first; the dismiss override then reports true to the dismiss
        // callback.
        ScarpedApp.getInstance().TrackEvent("Login", "LoginCloseClicked", null);
        dismiss();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (mLogin != null)
            mLogin.onResume();
        // Login results are delivered only while resumed; onPause unregisters, so results arriving
        // while paused are not seen here.
        ScarpedApp.getInstance().registerRequestCallbackListener(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (mLogin != null)
            mLogin.onPause();
        ScarpedApp.getInstance().unregisterRequestCallbackListener(this);
    }

    protected void onSuccess()
    {
        // The runnable is posted to the main thread, the intent is started from the host activity,
        // and dismiss() follows, which also fires the dismiss callback with true.
        if (mOnSuccessRunnable != null) CommonUtils.runOnMainThread(mOnSuccessRunnable);
        if (mOnSuccessIntent != null) getActivity().startActivity(mOnSuccessIntent);
        dismiss();
    }

    @Override
    public void onLoginResult(LoginResult result)
    {
        // Any other result leaves the dialog open so the user can retry.
        if (result.equals(LoginResult.LOGIN_OKAY) || result.equals(LoginResult.ALREADY_LOGGED_IN))
            onSuccess();
    }

    @Override
    public void onLoggedInResult(LoggedInState result)
    {
        // Covers a login that completes outside this dialog's own request, which closes it the
        // same way.
        if (result.equals(LoggedInState.LoggedIn))
            onSuccess();
    }

    /**
     * The listener interface requires this handler; group and share responses play no part in
     * login here.
     */
    @Override
    public void onGroupActionResponse(GroupActionResponse res)
    {

    }

    @Override
    public void onGroupsActionResponse(GroupsActionResponse res)
    {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData)
    {
        // Results arriving before onCreateDialog are dropped because mLogin is still null.
        if (mLogin != null)
        {
            mLogin.onActivityResult(requestCode, resultCode, resultData);
        }
    }

    @Override
    public void dismiss()
    {
        // The superclass dismissal runs first; clearing the callback afterwards keeps a later
        // onDismiss from reporting again.
        super.dismiss();
        if (mOnDismissCallback != null)
        {
            mOnDismissCallback.onDismiss(this, true);
            mOnDismissCallback = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if (mOnDismissCallback != null)
        {
            // Reached for dismissals not started by dismiss(), such as cancel via back; reports
            // false.
            mOnDismissCallback.onDismiss(this, false);
            mOnDismissCallback = null;
        }
    }

    public boolean goBack()
    {
        // True signals that the key was consumed by in-page navigation.
        if ((mWebView != null) && (mWebView.canGoBack()))
        {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onRetrieveSharesResponse(GetSharesResponse res)
    {

    }

    @Override
    public void onShareTrackResponse(ShareActionResponse res)
    {

    }

    @Override
    public void onUpdateShareResponse(UpdateShareActionResponse res)
    {

    }

    @Override
    public void onTrackRemovalResponse(ActionResult res)
    {

    }

    @Override
    public void onUIDActionResponse(UIDActionResponse res)
    {

    }

    @Override
    public void onLogoutResult(ActionResult result)
    {

    }

    @Override
    public void onSendPositionResponse(ActionResponse res)
    {

    }

    /**
     * Registration, profile and reset results are not acted on by this dialog.
     */
    @Override
    public void onRegistrationResult(RegistrationResult result)
    {

    }

    @Override
    public void onUpdatePositionsResponse(long desiredMillis)
    {

    }

    @Override
    public void onChangeProfileDataResult(ChangeDataResult result)
    {

    }

    /**
     * Like the other empty handlers, this one is needed only to satisfy the listener interface.
     */
    @Override
    public void onResetResult(ResetResult result)
    {

    }
}
