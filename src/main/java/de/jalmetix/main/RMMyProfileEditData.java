/*
 * Edit form for the logged-in user's profile. initialize fills the fields from XLContentUtils and
 * registers the screen for request callbacks, or calls finish when no one is logged in. actionSave
 * validates the entries, sends them through changeProfileData and sets processRunning, which keeps
 * the progress bar visible until onChangeProfileDataResult clears it. The picture dialog, the
 * camera, gallery and remove actions, and the activity-result handling work as on the profile
 * screen: the returned image is copied to the profile-picture path, the screen is refreshed and an
 * upload starts asynchronously.
 */
package de.jalmetix.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ChangeDataResult;
import de.jalmetix.scarpedAPI.Sex;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.FileUtils;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.XLContentUtils;

public class RMMyProfileEditData extends RMActivity {

	private static final String TAG = RMMyProfileEditData.class.getName();

	private EditText etUserName, etEmail, etFirstName, etLastName, etPassword, etRepeatPassword, etAge, etHeight, etWeight;
	private Spinner spinnerGender;
	private View progressBar, progressBarPictureUpload;
	private ImageView ivPhoto; 
	private TextView tvMemberSince;
	/**
	 * Null until the dialog is first opened; the picture actions check it before dismissing.
	 */
	private AppCompatDialog changePictureDialog; 
	
	/**
	 * True from a dispatched save until the change-data callback arrives, and read only by
	 * updateUI to show the progress bar. A new instance starts at false, so recreating the
	 * activity hides the bar.
	 */
	private boolean processRunning = false;
	
	@Override
	public void initialize(Bundle savedInstanceState){
		super.initialize(savedInstanceState);
		setContentView(R.layout.rm_my_profile_edit_data);
		
		ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
		progressBarPictureUpload = findViewById(R.id.progressBarProfilePicture);
		tvMemberSince = (TextView) findViewById(R.id.tvMemberSince);
		etUserName = (EditText) findViewById(R.id.etUserName);
		etEmail = (EditText) findViewById(R.id.etEmail);
		etFirstName = (EditText) findViewById(R.id.etFirstName);
		etLastName = (EditText) findViewById(R.id.etLastName);
		etPassword = (EditText) findViewById(R.id.etPassword);
		etRepeatPassword = (EditText) findViewById(R.id.etRepeatPassword);
		
		progressBar = findViewById(R.id.progressBar);
	
		spinnerGender = (Spinner) findViewById(R.id.spinnerGender);
		XLContentRegistration.setupSpinnerGender(this, spinnerGender);
		etAge = (EditText) findViewById(R.id.etAge);
		etHeight = (EditText) findViewById(R.id.etHeight);
		etWeight = (EditText) findViewById(R.id.etWeight);
		
		XLContentRegistration.setEditTextMinMaxFilters(etAge, etWeight, etHeight);
	
		if(XLContentUtils.loggedIn()){
			Utils.setTextWithNullCheck(etUserName, XLContentUtils.getLoggedInUsername());
			Utils.setTextWithNullCheck(etEmail, XLContentUtils.getLoggedInEmail());
			Utils.setTextWithNullCheck(etFirstName, XLContentUtils.getLoggedInFirstName());
			Utils.setTextWithNullCheck(etLastName, XLContentUtils.getLoggedInLastName());
			
			int gender = XLContentUtils.getLoggedInGender();
			int age = XLContentUtils.getLoggedInAge();
			int height = XLContentUtils.getLoggedInHeight();
			int weight = XLContentUtils.getLoggedInWeight();

			if(spinnerGender != null){
				// The stored gender is offset by one to get the spinner position. actionSave maps
				// position 2 to Male and 3 to Female, so a stored 1 opens at position 2 and saves
				// back as Male.
				spinnerGender.setSelection(gender + 1);	
			}
			// Zero is shown as an empty field, which matches actionSave, where an empty field
			// parses to 0.
			if(age != 0){
				Utils.setTextWithNullCheck(etAge, "" + age);
			}
			if(height != 0){
				Utils.setTextWithNullCheck(etHeight, "" + height);
			}
			if(weight != 0){
				Utils.setTextWithNullCheck(etWeight, "" + weight);
			}
		}
		else{
			finish();
		}
		
		// Without this registration, onChangeProfileDataResult would not reach this screen and the
		// progress bar would stay visible after a save.
		scarpedApp.registerRequestCallbackListener(this);
	}
		

	
	@Override
	public void onStop(){
		// Pairs with the listener registration at the end of initialize and in onRestart.
		scarpedApp.unregisterRequestCallbackListener(this);
		super.onStop();
	}

	@Override
	public void onRestart(){
		super.onRestart();
		// Restores the registration that onStop removed when the stopped activity comes back.
		scarpedApp.registerRequestCallbackListener(this);
	}

	

	@Override
	public void onResume(){
		super.onResume();
		updateUI();

	}

	

	@Override
	public void updateUI() {
		super.updateUI();

		Utils.setVisibilityWithNullCheck(progressBar, processRunning ? View.VISIBLE : View.GONE);

		// Passing null for the name view loads only the photo; here the name is edited in
		// etUserName instead.
		scarpedApp.loadUserNameAndPhoto(null, ivPhoto);
		
		Utils.setTextWithNullCheck(tvMemberSince, XLContentUtils.getLoggedInCreationDate());
		
		Utils.setVisibilityWithNullCheck(progressBarPictureUpload, XLContentUtils.isProfilePictureUploadInProgress() ? View.VISIBLE : View.GONE);
	}

	
	
	// event handler:
	
	
	
	public void actionSave(View view) {
		// read and check values
		
		String userName = etUserName != null ? etUserName.getText().toString() : "";
		// A missing view reads as an empty string, so the checks below never see null, and a
		// missing email field fails the email check.
		String email = etEmail != null ? etEmail.getText().toString() : "";
		String firstName = etFirstName != null ? etFirstName.getText().toString() : "";
		String lastName = etLastName != null ? etLastName.getText().toString() : "";
		String password = etPassword != null ? etPassword.getText().toString() : "";
		String repeatPassword = etRepeatPassword != null ? etRepeatPassword.getText().toString() : "";

		// Each failed check shows a translated message and returns before anything is sent.
		if (email == null || email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			CommonUtils.presentMessage(CommonUtils.translateString("registration_invalid_email_message"));
			return;
		}
		
		// The two password fields must match even when both are empty.
		if (!password.equals(repeatPassword)) {
			CommonUtils.presentMessage(CommonUtils.translateString("registration_password_mismatch_message"));
			return;
		}

		// An empty password skips the strength rule. Otherwise it needs at least 6 characters and
		// must not contain the username, ignoring case: for username max, abc is too short and
		// xMAXyz12 contains it. An empty username is contained in every string, so any new
		// password is then refused.
		if (!password.isEmpty() && (password.length() < 6 || password.toLowerCase().contains(userName.toLowerCase()))) {
			CommonUtils.presentMessage(CommonUtils.translateString("registration_password_not_secure"));
			return;
		}
		
		
		// reading from spinner
		int spinnerPos = spinnerGender.getSelectedItemPosition();
		// Positions 0 and 1, and any other position, stay SexUndefined.
		Sex sex = Sex.SexUndefined;		
		if(spinnerPos == 2){
			sex = Sex.Male;
		}
		else if(spinnerPos == 3){
			sex = Sex.Female;
		}
		
		
		// The leading 0 makes an empty field parse as 0 and leaves digits unchanged: an empty
		// field gives 0, and 42 becomes 042, which parses as 42.
		int age = Integer.parseInt("0" + etAge.getText().toString());
		int height = Integer.parseInt("0" + etHeight.getText().toString());
		int weight = Integer.parseInt("0" + etWeight.getText().toString());
		
		// The bounds include 0, so an empty field passes, while 121 or more is rejected.
		if(age < 0 || age > 120){
			CommonUtils.presentMessage(CommonUtils.translateString("registration_invalid_age_message"));
			return;
		}
		
		// Height and weight both accept 0 through 250.
		if(height < 0 || height > 250){
			CommonUtils.presentMessage(CommonUtils.translateString("registration_invalid_body_height_message"));
			return;
		}
		
		if(weight < 0 || weight > 250){
			CommonUtils.presentMessage(CommonUtils.translateString("registration_invalid_body_weight_message"));
			return;
		}
		
		
		// Nothing is sent without a connection, and processRunning is set only after the request
		// has been dispatched.
		if(checkInternetConnection(true)){
			
			// Weight comes before height in this call's argument order, unlike the order of the
			// fields above.
			XLContentUtils.changeProfileData(userName, email, firstName, lastName, password, sex, age, weight, height);
			processRunning = true;			
			
			updateUI();
		}
		
	}

	public void actionCancel(View view) {
		finish();
	}
	
	
	@Override
	public void onChangeProfileDataResult(ChangeDataResult changeDataResult) {
		// The result content is not read here; the callback only ends the running state and hides
		// the progress bar.
		processRunning = false;
	
		updateUI();
	}

	
	
	public void actionEditProfilePicture(View view){
		
		// A new dialog is built on each call, and it replaces the field's previous reference.
		changePictureDialog = new AppCompatDialog(this, R.style.TransparentDialog);
		changePictureDialog.setContentView(R.layout.dialog_edit_my_profile_picture);
		CommonUtils.translateTextViewsAndLoadImages(changePictureDialog.findViewById(R.id.llOutsideArea));
		
		setDialogWindowMatchParent(this, changePictureDialog);
		showDialog(changePictureDialog);
	
		// One listener serves the close icon and the surrounding area, so a tap outside dismisses
		// the dialog.
		View.OnClickListener onCloseListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog(changePictureDialog);	
			}
		};
		
		AppCompatImageView ivClose = (AppCompatImageView) changePictureDialog.findViewById(R.id.appCompactImageViewClose);
		LinearLayout llOutsideArea = (LinearLayout) changePictureDialog.findViewById(R.id.llOutsideArea);
		
		Utils.setOnClickListenerWithNullCheck(ivClose, onCloseListener);
		Utils.setOnClickListenerWithNullCheck(llOutsideArea, onCloseListener);
		
		Utils.setOnClickListenerWithNullCheck(changePictureDialog.findViewById(R.id.btnPhotoFromCamera), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionPhotoFromCamera(v);			
			}
		});
			
		Utils.setOnClickListenerWithNullCheck(changePictureDialog.findViewById(R.id.btnPhotoFromGallery), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionPhotoFromGallery(v);			
			}
		});

		Utils.setOnClickListenerWithNullCheck(changePictureDialog.findViewById(R.id.btnRemovePhoto), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				removeProfilePicture(v);			
			}
		});
	}
	
	
	public void actionPhotoFromGallery(View v){
		// When the connection check fails, no picker is launched and the dialog stays open.
		if(checkInternetConnection(true)){
			QuickLinkFactory.dispatchPickPictureIntent(this);
			if(changePictureDialog != null){
				dismissDialog(changePictureDialog);	
			}
		}
	}
	
	public void actionPhotoFromCamera(View v){
		if(checkInternetConnection(true)){
			QuickLinkFactory.dispatchTakePhotoIntent(this);
			if(changePictureDialog != null){
				dismissDialog(changePictureDialog);	
			}
		}
	}
	
	public void removeProfilePicture(View v){
		if(checkInternetConnection(true)){
			XLContentUtils.removeProfilePicture();
			if(changePictureDialog != null){
				dismissDialog(changePictureDialog);	
			}
			// Reloads the photo and the upload indicator after the removal request.
			updateUI();
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if(handleActivityResult(getIntent(), requestCode, resultCode, data)){
			updateUI();
		}
		else{
			// Canceled results, unknown request codes and failed copies go to the superclass.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	private boolean handleActivityResult(Intent intent, int requestCode, int resultCode, Intent data) {
		
		if(resultCode == RESULT_OK){
		
			// result of taking a photo with android camera app
			if(requestCode == 1){
				
				// The capture path comes from the RequestTakePhotoFilepath preference; when it is
				// null, the camera result is not handled.
				String destinationFilePath = PreferenceKeys.getStringPreference(PreferenceKeys.RequestTakePhotoFilepath);
				if(destinationFilePath != null){
					// The captured file is copied to the profile-picture path, but the upload
					// below sends the captured file itself.
					FileUtils.copyFile(destinationFilePath, XLContentUtils.getLoggedInProfilePictureURL());
	
					// optical response:
					CommonUtils.getImageLoader().clearMemoryCache();
					// Clearing the memory cache first makes this reload show the new image rather
					// than a cached copy of the old one.
					updateUI();

					
					XLContentUtils.uploadProfileDataAsync(destinationFilePath);
					return true;
				}
			}
			// result of pick photo with android file-picker
			else if (requestCode == 2) {
				
				Uri selectedImageUri = data.getData();
				
				// gettin path from gallery-uri:
				String selectedImagePath = CommonUtils.getPathFromUri(this, selectedImageUri);
				// The path only decides whether to go on; the copy itself reads from the URI.
				if(selectedImagePath != null){
					try {
						String destinationFilePath = XLContentUtils.getLoggedInProfilePictureURL();
						CommonUtils.copyFileFromUriToRawPath(this, selectedImageUri, destinationFilePath);
	
						// optical response:
						CommonUtils.getImageLoader().clearMemoryCache();
						updateUI();
						
						// Here the profile-picture copy is uploaded, not the picked original.
						XLContentUtils.uploadProfileDataAsync(destinationFilePath);
						return true;
					}
					catch (final Exception e) {
						// The exception is logged and the method returns false, so the result goes
						// on to the superclass.
						Log.e(TAG, e.toString());
					}
				}
			}
		}
		
		
		return false;
	}

}
