/*
 * Drives a login panel inside a given view. It wires the login, logout, register and
 * forgot-password buttons and the password field, fills the username from preferences (and the
 * password when Config.STORE_CREDENTIALS is set), and passes each action to XLContentUtils.
 * Results come back through the IRequestCallbackListener methods only while onResume has
 * registered this object with ScarpedApp and onPause has not yet removed it. Each handled result
 * refreshes the panel through updateUI and is then handed on to the wrapped callback. The
 * loginProcessRunning flag, set in actionLogin and cleared in onLoginResult, decides whether the
 * progress bar shows.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import de.jalmetix.interfaces.IRequestCallbackListener;
import de.jalmetix.main.RMActivity;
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

/**
 * Implements every listener method, but only the login, logout, reset and logged-in results have
 * bodies; the others are empty and are not forwarded.
 */
public class Login implements IRequestCallbackListener
{
	private static final String TAG = Login.class.getName();
	private static String emailPermission = "email";

	/**
	 * Used for the internet check, inflating the toast layouts and starting the registration
	 * screen.
	 */
	private final RMActivity mActivity;
	/**
	 * Optional downstream listener; each forward below checks it for null first.
	 */
	private final IRequestCallbackListener mCallback;

	/**
	 * These view fields stay null when no view is passed or an id is not in the layout, so most
	 * uses below check for null first.
	 */
	private View mGroupLoggedInAs;
	private View mGroupUsername;
	private View mGroupPassword;
	private View mGroupShowPassword;
	private View mButtonShowPassword;
	private View mIvShowPassword;
	private View mButtonLogIn;
	private View mButtonLogOut;
	private View mButtonRegister;
	private View mButtonForgotPassword;
	private TextView mText3DRMLogin;
	private TextView mTextFacebookLogin;
	private TextView mTextRegistrationHint;
	private View mProgressBarLogin;

	private CheckBox mShowPassword;
	
	private TextView mLoggedInUsername;
	private EditText mUsername;
	private EditText mPassword;
	private TextView mTextLoginResult;
	
	/**
	 * Captured once at construction; onResume and onPause call getInstance again instead of using
	 * this field.
	 */
	private ScarpedApp scarpedApp = ScarpedApp.getInstance();

	/**
	 * Picks which branch of onLoginResult reports errors; actionLogin sets it to false.
	 */
	private boolean facebookLogin = false;
	/**
	 * True from a started login until onLoginResult arrives; updateUI shows the progress bar only
	 * while it is set.
	 */
	private boolean loginProcessRunning = false;
	/**
	 * State of the eye-icon toggle, kept separately from the show-password checkbox.
	 */
	private boolean showPassword = false;
	
	public Login(RMActivity activity, View view, Bundle savedInstanceState, IRequestCallbackListener callback) {
		mActivity = activity;
		mCallback = callback;
		
		// get views
		if (view != null) {
			mGroupLoggedInAs = view.findViewById(R.id.GroupLoggedInAs);;
			mGroupUsername = view.findViewById(R.id.GroupUsername);;
			mGroupPassword = view.findViewById(R.id.GroupPassword);
			mGroupShowPassword = view.findViewById(R.id.show_password_group);
			mIvShowPassword = view.findViewById(R.id.ivShowPassword);
			mButtonLogIn = view.findViewById(R.id.ButtonLogIn);
			mButtonLogOut = view.findViewById(R.id.ButtonLogOut);
			mButtonRegister = view.findViewById(R.id.ButtonRegister);
			mButtonForgotPassword = view.findViewById(R.id.ButtonForgotPassword);
			mText3DRMLogin = (TextView) view.findViewById(R.id.RM3DLoginText);
			mTextFacebookLogin = (TextView) view.findViewById(R.id.FacebookLoginText);
			mTextRegistrationHint = (TextView) view.findViewById(R.id.tv_registration_hint);
			mProgressBarLogin = view.findViewById(R.id.progressBarLogin);
		}
		
		
		// work with views
		if (mButtonLogIn != null)
			mButtonLogIn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					actionLogin(view);
				}
			});
		
		if (mButtonForgotPassword != null)
			mButtonForgotPassword.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					actionForgotPassword(view);
				}
			});
		
		if (mButtonLogOut != null)
			mButtonLogOut.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					actionLogout(view);
				}
			});
		
		if (mButtonRegister != null)
			mButtonRegister.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					actionRegister(view);
				}
			});

		// The checkbox is looked up on its own; its listener switches the password input type on
		// every check change.
		if (view != null) { 
			mShowPassword = (CheckBox) view.findViewById(R.id.show_password);
		}
			
		if (mShowPassword != null)
			mShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		
		        @Override
		        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		    		onShowPasswordCheckBoxClicked(buttonView);
		        }
		    });
		
		// get views
		if (view != null)
		{
			mLoggedInUsername = (TextView) view.findViewById(R.id.loggedInUsername);
			mUsername = (EditText) view.findViewById(R.id.username);
			mPassword = (EditText) view.findViewById(R.id.password);
		}
		
		// With stored credentials the saved login name is restored; otherwise the last user who
		// logged in is shown, and the password stays empty.
		if (mUsername != null)
		{
			if (Config.STORE_CREDENTIALS)
			{
				mUsername.setText(PreferenceKeys.get(PreferenceKeys.LoginUsername));
			}
			else
			{
				String username = PreferenceKeys.get(PreferenceKeys.LastLoggedInUser);
				mUsername.setText(username);
			}
		}
		
		if (mPassword != null)
		{
			if (Config.STORE_CREDENTIALS)
				mPassword.setText(PreferenceKeys.get(PreferenceKeys.LoginPassword));
			
			// Pressing the keyboard's send action starts a login; returning false lets the editor
			// still run its default handling.
			mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_SEND) {
						actionLogin(view);
					}
					return false;
				}
			});
		}
		if (view != null)
		{
			mTextLoginResult = (TextView) view.findViewById(R.id.TextLoginResult);
		}
		
		// The eye icon toggles visibility through toggleShowPasswordButton, independent of the
		// checkbox handler.
		Utils.setOnClickListenerWithNullCheck(mIvShowPassword, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				toggleShowPasswordButton();
			}
		});
	}

	/**
	 * The running flag is cleared before updateUI so that the progress bar is hidden in the same
	 * refresh.
	 */
	@Override
	public void onLoginResult(LoginResult result) {
		// login finished, hide progress bar
		loginProcessRunning = false;
		updateUI();
		
		// update UI of main Activity
		if (mActivity != null)
			mActivity.updateUI();
		
		// update TextView for errors
		if (facebookLogin)
		{
			// no action on success
			if (result != LoginResult.LOGIN_OKAY)
				onFacebookLoginFailed();
		}
		else if (mTextLoginResult != null)
		{
			// Each failure result maps to its own translated message; any other result, LOGIN_OKAY
			// included, clears the text.
			if (result == LoginResult.LOGIN_FAILURE)
				mTextLoginResult.setText(CommonUtils.translateString("LogInFailed"));
			else if (result == LoginResult.WRONG_USERNAME_PASSWORD_COMBINATION)
				mTextLoginResult.setText(CommonUtils.translateString("LogInFailedWrongUsernamePW"));
			else if (result == LoginResult.NOT_ACTIVATED_OR_BLOCKED)
				mTextLoginResult.setText(CommonUtils.translateString("LogInFailedBlockedOrNotActivated"));
			else
				mTextLoginResult.setText("");
		}
		
		// The toast is shown only on success; its layout is chosen by the current login state, not
		// by the result.
		if (result == LoginResult.LOGIN_OKAY)
		{
			showToast();
		}
		
		// propagate to callback
		if (mCallback != null)
			mCallback.onLoginResult(result);
	}

	@Override
	public void onLogoutResult(ActionResult result) {
		// No message is shown for logout; the panel is refreshed and the result passed on.
		updateUI();
		
		// propagate to callback
		if (mCallback != null)
			mCallback.onLogoutResult(result);
	};
	
	@Override
	public void onResetResult(ResetResult result) {
		// update UI
		updateUI();
		
		// update TextView for errors
		if (mTextLoginResult != null)
		{
			// Only the not-found case formats its template, with the current username text as the
			// single argument; a success also writes a message, and any other value clears the
			// text.
			if (result == ResetResult.RESET_FAILURE)
				mTextLoginResult.setText(CommonUtils.translateString("PasswordResetFailure"));
			else if (result == ResetResult.USERNAME_OR_EMAIL_DONT_EXIST)
			{
				String message = CommonUtils.translateString("UserDoesNotExist");
				message = String.format(message, mUsername.getText().toString());
				mTextLoginResult.setText(message);
			}
			else if (result == ResetResult.RESET_OKAY)
				mTextLoginResult.setText(CommonUtils.translateString("PasswordResetSuccess"));
			else
				mTextLoginResult.setText("");
		}
		
		// propagate to callback
		if (mCallback != null)
			mCallback.onResetResult(result);
	}

	@Override
	public void onLoggedInResult(LoggedInState result) {
		// updateUI itself reports LoggedIn to the callback while logged in, so when logged in the
		// callback hears LoggedIn first and then the result received here.
		updateUI();
		
		// propagate to callback
		if (mCallback != null)
			mCallback.onLoggedInResult(result);
	}
	
	/**
	 * Registration makes this object receive request results; call onPause to stop them, and the
	 * UI is refreshed here because state may have changed while paused.
	 */
	public void onResume()
	{
		ScarpedApp.getInstance().registerRequestCallbackListener(this);
		updateUI();
	}
	
	public void onPause()
	{
		ScarpedApp.getInstance().unregisterRequestCallbackListener(this);
	}

	/**
	 * Rebuilds the panel from XLContentUtils.loggedIn(): logged in shows the username and logout
	 * button and hides the entry fields, logged out does the reverse.
	 */
	public void updateUI()
	{
		// login part
		boolean isLoggedIn = XLContentUtils.loggedIn();
		
		if (isLoggedIn)
		{
			if (mGroupLoggedInAs != null)
				mGroupLoggedInAs.setVisibility(View.VISIBLE);
			
			if (mLoggedInUsername != null)
				mLoggedInUsername.setText(XLContentUtils.getLoggedInUsername());
			
			if (mGroupUsername != null)
				mGroupUsername.setVisibility(View.GONE);
			if (mGroupPassword != null)
				mGroupPassword.setVisibility(View.GONE);
			if (mGroupShowPassword != null)
				mGroupShowPassword.setVisibility(View.GONE);
			if (mButtonLogIn != null)
				mButtonLogIn.setVisibility(View.GONE);
			if (mButtonLogOut != null)
				mButtonLogOut.setVisibility(View.VISIBLE);
			if (mButtonRegister != null)
				mButtonRegister.setVisibility(View.GONE);
			if (mButtonForgotPassword != null )
				mButtonForgotPassword.setVisibility(View.GONE);
			if (mText3DRMLogin != null)
				mText3DRMLogin.setVisibility(View.GONE);
			if (mTextFacebookLogin != null)
				mTextFacebookLogin.setVisibility(Config.ENABLED_FACEBOOK ? View.GONE : View.GONE);
			if (mTextRegistrationHint != null)
				mTextRegistrationHint.setVisibility(View.GONE);
			
			if (mText3DRMLogin != null)
				mText3DRMLogin.setText(CommonUtils.translateString("LogOut"));
			
			if (mTextLoginResult != null)
				mTextLoginResult.setText("");
			
			// Every refresh while logged in notifies the callback, so callers of updateUI also
			// trigger a LoggedIn report.
			if (mCallback != null) {
				mCallback.onLoggedInResult(LoggedInState.LoggedIn);
			}
		}
		else
		{
			if (mGroupLoggedInAs != null)
				mGroupLoggedInAs.setVisibility(View.GONE);
			
			if (mLoggedInUsername != null)
				mLoggedInUsername.setText(CommonUtils.translateString("NotLoggedIn"));
			
			if (mGroupUsername != null)
				mGroupUsername.setVisibility(View.VISIBLE);
			if (mGroupPassword != null)
				mGroupPassword.setVisibility(View.VISIBLE);
			if (mGroupShowPassword != null)
				mGroupShowPassword.setVisibility(View.VISIBLE);
			if (mButtonLogIn != null)
				mButtonLogIn.setVisibility(View.VISIBLE);
			if (mButtonLogOut != null)
				mButtonLogOut.setVisibility(View.GONE);
			if (mButtonRegister != null)
				mButtonRegister.setVisibility(View.VISIBLE);
			if (mButtonForgotPassword != null )
				mButtonForgotPassword.setVisibility(View.VISIBLE);
			if (mText3DRMLogin != null)
				mText3DRMLogin.setVisibility(View.VISIBLE);
			if (mTextFacebookLogin != null)
				mTextFacebookLogin.setVisibility(Config.ENABLED_FACEBOOK ? View.GONE : View.GONE);
			if (mTextRegistrationHint != null)
				mTextRegistrationHint.setVisibility(View.VISIBLE);
			
			if (mText3DRMLogin != null)
				mText3DRMLogin.setText(CommonUtils.translateString("LoginVia3DRM"));
		}
		
		// Applies in both states: login, logout and register stay disabled while any account
		// action is in progress.
		boolean isEnabled = !XLContentUtils.accountActionInProgress();
		if (mButtonLogIn != null)
			mButtonLogIn.setEnabled(isEnabled);
		
		if (mButtonLogOut != null)
			mButtonLogOut.setEnabled(isEnabled);
		
		if (mButtonRegister != null)
			mButtonRegister.setEnabled(isEnabled);
		
		// Reflects loginProcessRunning, so the bar stays up from actionLogin until onLoginResult
		// clears the flag.
		Utils.setVisibilityWithNullCheck(mProgressBarLogin, loginProcessRunning ? View.VISIBLE : View.GONE);
	}
		
	/**
	 * Tracks the click, then starts a login only if the connection check passes; in that case the
	 * running flag is set before the request so updateUI shows the progress bar, and facebookLogin
	 * is cleared so errors go to the result text.
	 */
	public void actionLogin(View view)
	{
		scarpedApp.TrackEvent("Login", "LoginClicked", null);
		
		if (mActivity.checkInternetConnection(true))
		{
			loginProcessRunning = true;
			XLContentUtils.login(mUsername.getText().toString(), mPassword.getText().toString());
			facebookLogin = false;
			updateUI();
		}
		
		// The keyboard is hidden whether or not a login was started.
		InputMethodManager imm = (InputMethodManager)scarpedApp.getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(mButtonLogIn.getApplicationWindowToken(), 0);
	}
	
	/**
	 * The username field is sent as either a username or a mail address; the outcome arrives in
	 * onResetResult.
	 */
	public void actionForgotPassword(View view)
	{
		scarpedApp.TrackEvent("Login", "ForgotPasswordClicked", null);
		
		XLContentUtils.resetPasswordWithUsernameOrMailAddress(mUsername.getText().toString());
	}
	
	/**
	 * Builds a custom centred toast from one of two layouts inflated with the activity context.
	 */
	private void showToast()
	{
		boolean isLoggedIn = XLContentUtils.loggedIn();
		RMLayoutInflater inflater = RMLayoutInflater.from(mActivity);
		View layout = isLoggedIn ? inflater.inflate(R.layout.toast_logged_in, null) : inflater.inflate(R.layout.toast_logged_out, null);
		Toast toast = new Toast(mActivity);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(layout);
		toast.show();
	}
	
	/**
	 * Hands the message to CommonUtils.presentMessage with its flag set to true.
	 */
	private void showErrorToast(String message)
	{
		CommonUtils.presentMessage(message, true);
	}
	
	/**
	 * Used instead of the normal result messages when the login was flagged as a Facebook login.
	 */
	private void onFacebookLoginFailed()
	{
		if (mTextLoginResult != null)
			mTextLoginResult.setText(CommonUtils.translateString("FacebookLoginFailed"));
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * The panel is refreshed right after the logout call, and again when onLogoutResult arrives.
	 */
	public void actionLogout(View view)
	{
		scarpedApp.TrackEvent("Login", "LogoutClicked", null);

		XLContentUtils.logout();
		updateUI();
	}
	
	/**
	 * Opens the registration screen through QuickLinkFactory with a translated title and an empty
	 * second text argument.
	 */
	public void actionRegister(View view)
	{
		scarpedApp.TrackEvent("Login", "RegisterClicked", null);

		QuickLinkFactory.startActivity(mActivity, QuickLinkFactory.IntentActionXLContentRegistration, CommonUtils.translateString("Register"), "", null);
	}

	/**
	 * Reads the checkbox each time, so the input type always matches its current checked state;
	 * the tracked value is 1 for shown and 0 for hidden.
	 */
	public void onShowPasswordCheckBoxClicked(View view) {
		scarpedApp.TrackEvent("Login", "ShowPasswordClicked", mShowPassword.isChecked() ? 1L : 0L);
		
	    if (mShowPassword.isChecked()) {
	    	//Show password
	        mPassword.setInputType(InputType.TYPE_CLASS_TEXT |
	                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
	    }
	    else {
	    	//Hide passWord
	        mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	    }
	}
	
	/**
	 * Flips its own flag rather than reading the checkbox, then applies the same two input types
	 * as the checkbox handler.
	 */
	public void toggleShowPasswordButton() {
		showPassword = !showPassword;
		
		scarpedApp.TrackEvent("Login", "ShowPasswordClicked", showPassword ? 1L : 0L);

		// Read before setInputType; for example, with the cursor at 5 in an 8-character password,
		// setSelection(5) puts it back at 5.
		int cursorPosition = mPassword.getSelectionEnd();
		
	    if (showPassword) {
	    	//Show password
	        mPassword.setInputType(InputType.TYPE_CLASS_TEXT |
	                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
	    }
	    else {
	    	//Hide passWord
	        mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	    }
	    
	    // keep the cursor where it was after changing the input type
	    mPassword.setSelection(cursorPosition);
	}

	/**
	 * The profile, group, share, position and track callbacks are not used by this panel and are
	 * not passed to mCallback.
	 */
	@Override
	public void onChangeProfileDataResult(ChangeDataResult result) {
	}

	@Override
	public void onGroupsActionResponse(GroupsActionResponse response) {
	}

	@Override
	public void onGroupActionResponse(GroupActionResponse response) {
	}

	@Override
	public void onRetrieveSharesResponse(GetSharesResponse response) {
	}

	@Override
	public void onUpdatePositionsResponse(long response) {
	}

	@Override
	public void onSendPositionResponse(ActionResponse response) {
	}

	@Override
	public void onUpdateShareResponse(UpdateShareActionResponse response) {
	}

	@Override
	public void onTrackRemovalResponse(ActionResult response) {
	}

	@Override
	public void onShareTrackResponse(ShareActionResponse response) {
	}

	@Override
	public void onUIDActionResponse(UIDActionResponse response) {
	}

	/**
	 * Registration results are not handled here either, although actionRegister opens the
	 * registration screen.
	 */
	@Override
	public void onRegistrationResult(RegistrationResult result) {
	};
}
