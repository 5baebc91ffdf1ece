/*
 * Shows the account screen: a login form when signed out, and the user's name, photo and profile
 * options when signed in. Login and logout results arrive through request callbacks registered
 * with scarpedApp. Each result and each resume rebuilds the screen through updateUI. Logging out
 * shows a progress bar until onLogoutResult clears it.
 */
package de.jalmetix.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ActionResult;
import de.jalmetix.scarpedAPI.LoginResult;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Login;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.XLContentUtils;

public class RMLoginActivity extends RMActivity {
    /**
     * Set when logout starts and cleared by onLogoutResult. While it is true, updateUI shows the
     * logout progress bar.
     */
    private boolean logoutProcessRunning = false;

    private Login loginFragment;
    private TextView tvUserName;
    private ImageView ivPhoto;
    private View rootLogin;
    private View progressBarLogout;
    private View grpLogin;
    private View grpUserData;
    private View grpProfileOptions;

    private View loginFragmentButtonClose;
    private View loginFragmentTextResult;

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

        allowShowingPromptDialogs = false;

        setContentView(R.layout.rm_login_activity);

        tvUserName = (TextView) findViewById(R.id.tvUserName);
        ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
        progressBarLogout = findViewById(R.id.progressBarLogout);
        rootLogin = findViewById(R.id.rootLogin);

        // The Login helper works on views inside rootLogin, and its close button and result text
        // are hidden just below.
        loginFragment = new Login(this, rootLogin, savedInstanceState, this);

        loginFragmentButtonClose = findViewById(R.id.ButtonClose);
        Utils.setVisibilityWithNullCheck(loginFragmentButtonClose, View.GONE);

        loginFragmentTextResult = findViewById(R.id.TextLoginResult);
        Utils.setVisibilityWithNullCheck(loginFragmentTextResult, View.GONE);

        grpLogin = findViewById(R.id.grpLogin);
        grpUserData = findViewById(R.id.grpUserData);
        grpProfileOptions = findViewById(R.id.grpProfileOptions);

        // Registered here and again in onRestart, and removed in onStop. The listener is therefore
        // absent while the activity is stopped and restored when it comes back.
        scarpedApp.registerRequestCallbackListener(this);

        TextView hintText = (TextView) findViewById(R.id.hint_text);
        Utils.setTextWithNullCheck(hintText, "  " + CommonUtils.translateString("community_hints_subscription_disclaimer_v2"));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume and pause are forwarded to the Login helper so it follows this activity's
        // lifecycle.
        if (loginFragment != null) loginFragment.onResume();

        updateUI();
    }

    @Override
    public void updateUI() {
        // Login state is read from XLContentUtils on each call, so calling updateUI after any
        // change is enough to switch groups.
        if (XLContentUtils.loggedIn()) {
            scarpedApp.loadUserNameAndPhoto(tvUserName, ivPhoto);

            Utils.setVisibilityWithNullCheck(grpUserData, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(grpLogin, View.GONE);
            Utils.setVisibilityWithNullCheck(grpProfileOptions, View.VISIBLE);

        } else {
            if (loginFragment != null) loginFragment.updateUI();

            // INVISIBLE rather than GONE keeps the user data area's space, so the layout does not
            // shift between states.
            Utils.setVisibilityWithNullCheck(grpUserData, View.INVISIBLE);
            Utils.setVisibilityWithNullCheck(grpLogin, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(grpProfileOptions, View.GONE);
        }

        // Runs in both states, so the progress bar follows logoutProcessRunning whichever group is
        // shown.
        Utils.setVisibilityWithNullCheck(progressBarLogout, logoutProcessRunning ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loginFragment != null) loginFragment.onPause();
    }

    @Override
    public void onStop() {
        scarpedApp.unregisterRequestCallbackListener(this);
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        scarpedApp.registerRequestCallbackListener(this);
    }

    public void actionEditProfile(View v) {
        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionMyProfileEditData);
    }

    public void actionLogout(View v) {
        // The flag is set after logout is requested. updateUI then shows the progress bar until
        // the result callback arrives.
        XLContentUtils.logout();
        logoutProcessRunning = true;
        updateUI();
    }

    @Override
    public void onLogoutResult(ActionResult result) {
        logoutProcessRunning = false;
        updateUI();
        super.onLogoutResult(result);
    }

    @Override
    public void onLoginResult(LoginResult result) {
        updateUI();
        super.onLoginResult(result);
    }
}
