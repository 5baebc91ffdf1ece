/*
 * Registration screen that checks the entered account details locally, passes them to
 * XLContentUtils.register, and reacts to the result delivered through IRequestCallbackListener.
 * initialize binds the views, fills the gender spinner and attaches range filters to the age,
 * height and weight fields. onResume registers this activity with ScarpedApp as a callback
 * listener and onPause unregisters it, so results reach this screen only between those two calls.
 * updateUI keeps the register button disabled while XLContentUtils reports an account action in
 * progress, and onRegistrationResult either re-enables the button on a failure or replaces the
 * form with the success group.
 */
package de.jalmetix.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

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
import de.jalmetix.scarpedAPI.Sex;
import de.jalmetix.scarpedAPI.ShareActionResponse;
import de.jalmetix.scarpedAPI.UIDActionResponse;
import de.jalmetix.scarpedAPI.UpdateShareActionResponse;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.RMInputFilterMinMax;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.XLContentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XLContentRegistration extends RMActivity implements IRequestCallbackListener {
    private ScarpedApp scarpedApp = ScarpedApp.getInstance();

    private View mRootLayout;
    private View mBRegister;
    private EditText mUsername;
    private EditText mPassword;
    private EditText mRepeatPassword;
    private EditText mEMailAddress;
    private EditText mFirstName;
    private EditText mLastName;
    private Spinner spinnerGender;
    private EditText etAge;
    private EditText etHeight;
    private EditText etWeight;

    /**
     * The form group and the success group swapped by onRegistrationResult; either may be null, in
     * which case success is shown as a message instead.
     */
    private View mGrpRegistrationViews;
    private View mGrpRegistrationSuccessful;

    private View mShowPassword;
    /**
     * False means both password fields are masked; flipped only by toggleShowPasswordButton.
     */
    private boolean showPassword = false;

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

        setContentView(R.layout.xlcontent_register);

        mUsername = (EditText) findViewById(R.id.username);
        mPassword = (EditText) findViewById(R.id.password);
        mRepeatPassword = (EditText) findViewById(R.id.repeat_password);
        mEMailAddress = (EditText) findViewById(R.id.eMail);
        mFirstName = (EditText) findViewById(R.id.firstName);
        mLastName = (EditText) findViewById(R.id.lastName);
        spinnerGender = (Spinner) findViewById(R.id.spinnerGender);
        // Spinner positions follow the key order in setupSpinnerGender, and registerAction relies
        // on that order to pick the Sex value.
        XLContentRegistration.setupSpinnerGender(this, spinnerGender);
        etAge = (EditText) findViewById(R.id.etAge);
        etHeight = (EditText) findViewById(R.id.etHeight);
        etWeight = (EditText) findViewById(R.id.etWeight);
        // Argument order is age, weight, height, matching the parameter order of
        // setEditTextMinMaxFilters rather than the order the fields are found.
        XLContentRegistration.setEditTextMinMaxFilters(etAge, etWeight, etHeight);


        mBRegister = (Button) findViewById(R.id.ButtonRegister);
        mShowPassword = findViewById(R.id.show_password);
        // A click toggles masking on both the password and the repeat field together.
        Utils.setOnClickListenerWithNullCheck(mShowPassword, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XLContentRegistration.this.toggleShowPasswordButton();
            }
        });

        mGrpRegistrationViews = findViewById(R.id.grpRegistrationViews);
        mGrpRegistrationSuccessful = findViewById(R.id.grpRegistrationSuccessful);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause; updateUI then sets the button to the
        // current accountActionInProgress state when the screen comes back.
        ScarpedApp.getInstance().registerRequestCallbackListener(this);
        updateUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ScarpedApp.getInstance().unregisterRequestCallbackListener(this);
    }

    /**
     * Is executed by on click of the register button
     *
     * @param view view that was clicked
     */
    public void registerAction(View view) {
        //close keyboard
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the register button's window token to close the soft keyboard before any message is
        // shown.
        inputManager.hideSoftInputFromWindow(mBRegister.getApplicationWindowToken(), 0);

        //check there is no field empty
        for (EditText edit : new EditText[]{mUsername, mEMailAddress, mFirstName, mLastName, mPassword, mRepeatPassword}) {
            // Only these six fields are required; age, height, weight and gender may stay empty. A
            // null field is skipped instead of failing the check.
            if (edit != null && edit.getText().toString().isEmpty()) {
                CommonUtils.presentMessage(CommonUtils.translateString("registration_missing_parameter_message"));
                return;
            }
        }

        //check e-mail address validity
        if (!mEMailAddress.getText().toString().matches(Patterns.EMAIL_ADDRESS.pattern())) {
            CommonUtils.presentMessage(CommonUtils.translateString("PleaseEnterValidMailAddress"));
            return;
        }

        //check that the repeated password is correct
        if (!mPassword.getText().toString().equals(mRepeatPassword.getText().toString())) {
            CommonUtils.presentMessage(CommonUtils.translateString("repeatPasswordDoesNotMatch"));
            return;
        }

        //check the password strength. If it is too short or contains the username, abort
        String username = mUsername.getText().toString();
        String password = mPassword.getText().toString();
        // Both strings are lower-cased, so with username "Anna" the password "myANNA99" is
        // rejected; "abc12" is rejected for being only 5 characters long.
        if (password.length() < 6 || password.toLowerCase().contains(username.toLowerCase())) {
            CommonUtils.presentMessage(CommonUtils.translateString("registration_password_not_secure"));
            return;
        }

        int iGender = spinnerGender.getSelectedItemPosition();
        // Position 0 is the label entry and 1 is "no answer", so both give SexUndefined; 2 is male
        // and 3 is female.
        Sex gender = iGender == 2 ? Sex.Male : (iGender == 3 ? Sex.Female : Sex.SexUndefined);
        // Prefixing "0" lets an empty field parse as 0 instead of throwing: "" becomes "0" giving
        // 0, and "35" becomes "035" giving 35.
        int age   = Integer.parseInt("0"+etAge.getText().toString());
        int size = Integer.parseInt("0"+etHeight.getText().toString());
        int weight = Integer.parseInt("0"+etWeight.getText().toString());

        // 0 passes these checks and stands for a field left empty.
        if(age < 0 || age > 120) {
            CommonUtils.presentMessage("Age must be at most 120 years.");
            return;
        }

        // size holds the height in centimetres, as the message states.
        if(size < 0 || size > 250) {
            CommonUtils.presentMessage("Height must be at most 250cm");
            return;
        }

        if(weight < 0 || weight > 250) {
            CommonUtils.presentMessage("Weight must be at most 250kg");
            return;
        }

        // The text is read again from the fields; note that weight is passed before size in this
        // call.
        XLContentUtils.register(mUsername.getText().toString(),
                mPassword.getText().toString(),
                mEMailAddress.getText().toString(),
                mFirstName.getText().toString(),
                mLastName.getText().toString(),
                gender,
                age,
                weight,
                size);
        // Refreshes the button right after the request starts, so it follows
        // accountActionInProgress at once.
        updateUI();
    }

    @Override
    public void onGroupActionResponse(GroupActionResponse response) {}

    @Override
    public void onGroupsActionResponse(GroupsActionResponse response) {}

    @Override
    public void onLoggedInResult(LoggedInState result) {}

    @Override
    public void onLoginResult(LoginResult result) {}

    @Override
    public void onLogoutResult(ActionResult result) {}

    /**
     * Called with the result for registration
     *
     * @param res result for registration
     */
    @Override
    public void onRegistrationResult(RegistrationResult res) {
        // The button state is refreshed first; the three failure results then explicitly re-enable
        // it, and any other value, success included, takes the success branch.
        updateUI();

        if (res == RegistrationResult.REGISTRATION_FAILURE) {
            mBRegister.setEnabled(true);
        } else if (res == RegistrationResult.EMAIL_ALREADY_IN_USE) {
            mBRegister.setEnabled(true);
        } else if (res == RegistrationResult.USERNAME_ALREADY_IN_USE) {
            mBRegister.setEnabled(true);
        } else {
            // When the layout has both groups, the form is hidden and the success group shown;
            // otherwise the translated template is formatted with the username and shown as a
            // message.
            if (mGrpRegistrationSuccessful != null && mGrpRegistrationViews != null) {
                mGrpRegistrationViews.setVisibility(View.GONE);
                mGrpRegistrationSuccessful.setVisibility(View.VISIBLE);
            } else {
                String message = String.format(CommonUtils.translateString("RegistrationSuccessful"), mUsername.getText().toString());
                CommonUtils.presentMessage(message);
            }
        }
    }

    @Override
    public void onResetResult(ResetResult result) {}

    @Override
    public void onRetrieveSharesResponse(GetSharesResponse response) {}

    @Override
    public void onSendPositionResponse(ActionResponse response) {}

    @Override
    public void onShareTrackResponse(ShareActionResponse response) {}

    @Override
    public void onTrackRemovalResponse(ActionResult result) {}

    @Override
    public void onUIDActionResponse(UIDActionResponse response) {}

    @Override
    public void onUpdatePositionsResponse(long response) {}

    @Override
    public void onUpdateShareResponse(UpdateShareActionResponse response) {}

    /**
     * Method is executed, if anything was changed
     */
    @Override
    public void updateUI() {
        super.updateUI();

        //If account management is currently in progress we should disable the view
        if (mBRegister != null) {
            // The register button stays disabled while an account action is running, which blocks
            // a second submit.
            mBRegister.setEnabled(!XLContentUtils.accountActionInProgress());
        }

    }

    /**
     * Method is executed, if mPassword should be shown or not
     */
    public void toggleShowPasswordButton() {
        showPassword = !showPassword;
        // Changing the input type can move the cursor, so each field's selection end is saved here
        // and restored after the switch.
        int selectionEndPassword = mPassword.getSelectionEnd();
        int selectionEndRepeatPassword = mRepeatPassword.getSelectionEnd();

        if (showPassword) {
            // The visible-password variation shows plain text; the password variation in the else
            // branch masks it again.
            mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mRepeatPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mRepeatPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        mPassword.setSelection(selectionEndPassword);
        mRepeatPassword.setSelection(selectionEndRepeatPassword);

    }

    /**
     * Static so the same gender list can be built for any activity; a null spinner is ignored. The
     * order of the four keys fixes the positions 0 to 3 that registerAction maps to Sex values,
     * with the label at position 0.
     */
    public static void setupSpinnerGender(Activity activity, Spinner spinnerGender) {
        if (spinnerGender != null) {
            List<String> gender = new ArrayList<>();
            for (String strGender : Arrays.asList("gender_label", "gender_no_answer", "gender_male", "gender_female")) {
                gender.add(CommonUtils.translateString(strGender));
            }
            SpinnerAdapterWithHint spinnerArrayAdapter = new SpinnerAdapterWithHint(activity, R.layout.spinner_item, gender);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerGender.setAdapter(spinnerArrayAdapter);
        }
    }

    /**
     * Each non-null field gets a single RMInputFilterMinMax, replacing any filters it had; age is
     * bounded 1 to 120, weight and height 1 to 250. Null fields are skipped.
     */
    public static void setEditTextMinMaxFilters(EditText etAge, EditText etWeight, EditText etHeight) {
        if(etAge != null) {
            etAge.setFilters(new InputFilter[]{new RMInputFilterMinMax(1, 120)});
        }
        if(etWeight != null) {
            etWeight.setFilters(new InputFilter[]{new RMInputFilterMinMax(1, 250)});
        }
        if(etHeight != null) {
            etHeight.setFilters(new InputFilter[]{new RMInputFilterMinMax(1, 250)});
        }
    }

}
