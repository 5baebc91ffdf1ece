/*
 * Runs the login flow through a Login helper, or, when started with the LOGOUT extra set, asks to
 * log out and then closes. The helper is built in initialize with the content view and this
 * activity as its callback listener, and resume, pause and activity results are forwarded to it.
 * On every resume initializeLoginUI picks the mode: the logout branch ends the activity on every
 * path, while the login branch hides the root layout until logged in and shows a login dialog. A
 * LOGIN_OKAY result closes the screen. The group, share and position callbacks of the listener
 * interface have empty bodies.
 */
package de.jalmetix.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import de.jalmetix.interfaces.IRequestCallbackListener;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ActionResponse;
import de.jalmetix.scarpedAPI.ActionResult;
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
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Login;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.XLContentUtils;

/**
 * Shows the login dialog, or asks to log out when started with the LOGOUT extra.
 */

public class XLContentLogin extends RMActivity implements IRequestCallbackListener {

    private static final String TAG = XLContentLogin.class.getCanonicalName();

    private Login mLogin;

    private ScarpedApp scarpedApp = ScarpedApp.getInstance();
    private View mRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        forceNotOverLockScreen = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.xlcontent_login);
        // Passing this as the listener routes the helper's results to the on...Result methods
        // below.
        mLogin = new Login(this, this.findViewById(android.R.id.content), savedInstanceState, this);
        mRootView = findViewById(R.id.rm_root_layout);
    }

    @Override
    public void onLoginResult(LoginResult result) {
        updateUI();
        // Only a successful login closes the screen; any other result just refreshes it.
        if (result == LoginResult.LOGIN_OKAY ) {
            finish();
        }
    }

    @Override
    public void onLogoutResult(ActionResult result) {
        updateUI();
        // After a logout the mode is decided again; without the LOGOUT extra and no longer logged
        // in, this shows the login dialog.
        initializeLoginUI();
    }

    @Override
    public void onResetResult(ResetResult result) {
        updateUI();
    }

    /**
     * Registration and the following group, share and position callbacks are required by the
     * listener interface but have empty bodies here.
     */
    @Override
    public void onRegistrationResult(RegistrationResult result) {
    }

    @Override
    public void onLoggedInResult(LoggedInState result) {
        updateUI();
    }

    @Override
    public void onGroupActionResponse(GroupActionResponse result) {
    }

    @Override
    public void onShareTrackResponse(ShareActionResponse result) {
    }

    @Override
    public void onUIDActionResponse(UIDActionResponse result) {
    }

    @Override
    public void onGroupsActionResponse(GroupsActionResponse result) {
    }

    @Override
    public void onUpdateShareResponse(UpdateShareActionResponse result) {
    }

    @Override
    public void onRetrieveSharesResponse(GetSharesResponse result) {
    }

    @Override
    public void onTrackRemovalResponse(ActionResult result) {
    }

    @Override
    public void onSendPositionResponse(ActionResponse result) {
    }

    @Override
    public void onUpdatePositionsResponse(long result) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The helper is resumed before the UI is refreshed and the login mode is chosen.
        mLogin.onResume();
        updateUI();
        initializeLoginUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLogin.onPause();
    }

    @Override
    public void updateUI() {
        // The logged-in icon is refreshed before the base class's own UI update.
        XLContentUtils.updateLoggedinIcon(MenuItemLoggedIn);
        super.updateUI();
    }

    @Override
    protected void adjustActionBar() {
        super.adjustActionBar();
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setSubtitle(CommonUtils.translateString("Community"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The login helper sees every result first; the base class still receives it afterwards.
        mLogin.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDismiss(Object obj, boolean activityIsDestroyed) {
        // Any dismissed dialog or popup ends this activity.
        super.onDismiss(obj, activityIsDestroyed);
        finish();
    }

    protected void initializeLoginUI() {
        if (getIntent().getBooleanExtra("LOGOUT", false)) {
            // Yes logs out first; every button, cancel or dismiss path of this dialog finishes the
            // activity.
            if (XLContentUtils.loggedIn()) {
                Builder builder = new Builder(this);
                builder.setMessage(CommonUtils.translateString("LogoutQ"));
                builder.setPositiveButton(CommonUtils.translateString("Yes"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        XLContentUtils.logout();
                        CommonUtils.showStyledToast(XLContentLogin.this, CommonUtils.translateString("SuccessfullyLoggedOut"), Toast.LENGTH_LONG);
                        finish();
                    }
                });
                builder.setNegativeButton(CommonUtils.translateString("No"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
                builder.show();
            } else {
                // Nothing to log out of: only a toast is shown before closing.
                CommonUtils.showStyledToast(this, CommonUtils.translateString("NotLoggedIn"), Toast.LENGTH_LONG);
                finish();
            }
        }  else {
            if (mRootView != null) {
                // INVISIBLE keeps the layout space while hiding the content until the user is
                // logged in.
                mRootView.setVisibility(XLContentUtils.loggedIn() ? View.VISIBLE : View.INVISIBLE);
            }
            if (!XLContentUtils.loggedIn()) {
                // The Runnable handed to the dialog finishes this activity when it runs.
                performShowLoginDialog(false, null, new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }
    }
}
