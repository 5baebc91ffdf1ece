/*
 * Shows the logged-in user's profile, read from XLContentUtils, and lets the user replace or
 * remove the profile picture. onResume calls finish when no user is logged in, then refreshes the
 * views through updateUI, which each picture action and result also calls.
 * actionEditProfilePicture opens a dialog whose buttons lead to the camera, gallery or remove
 * actions. Camera and gallery hand off to another app, and the outcome comes back through
 * onActivityResult. handleActivityResult copies the returned image to the profile-picture path,
 * refreshes the screen, starts an asynchronous upload and reports whether it consumed the result.
 */
package de.jalmetix.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;

import de.jalmetix.interfaces.IRequestCallbackListener;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.FileUtils;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.XLContentUtils;

public class RMMyProfile extends RMActivity implements IRequestCallbackListener{

	private String TAG = de.jalmetix.main.RMMyProfile.class.getSimpleName();

	private ImageView ivPhoto; 
	private TextView tvName, tvUserName, tvEmail, tvMemberSince, tvPremiumUntil;
	private View progressBarPictureUpload;
	/**
	 * Kept in a field so the camera, gallery and remove actions can dismiss it. It stays null
	 * until the dialog is first opened, which is why those actions check it.
	 */
	private AppCompatDialog changePictureDialog; 
	
	@Override
	public void initialize(Bundle savedInstanceState){
		super.initialize(savedInstanceState);
		setContentView(R.layout.rm_my_profile);

		ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
		
		tvName = (TextView) findViewById(R.id.tvName);
		tvUserName = (TextView) findViewById(R.id.tvUserName);
		tvEmail = (TextView) findViewById(R.id.tvEmail);
		tvMemberSince = (TextView) findViewById(R.id.tvMemberSince);
		tvPremiumUntil = (TextView) findViewById(R.id.tvPremiumUntil);
		
		progressBarPictureUpload = findViewById(R.id.progressBar);
	}

	

	@Override
	public void onResume(){
		super.onResume();
		
		if(!XLContentUtils.loggedIn()){
			finish();
		}
		
		updateUI();

	}

	

	@Override
	public void updateUI(){
		super.updateUI();
		
		// Fills both the display name and the photo.
		scarpedApp.loadUserNameAndPhoto(tvName, ivPhoto);
		
		Utils.setTextWithNullCheck(tvUserName, XLContentUtils.getLoggedInUsername());
		Utils.setTextWithNullCheck(tvEmail, XLContentUtils.getLoggedInEmail());
		Utils.setTextWithNullCheck(tvMemberSince, XLContentUtils.getLoggedInCreationDate());
		Utils.setTextWithNullCheck(tvPremiumUntil, "-");
		
		// The upload spinner follows XLContentUtils state rather than a local flag, so it is still
		// correct when the screen resumes during an upload.
		Utils.setVisibilityWithNullCheck(progressBarPictureUpload, XLContentUtils.isProfilePictureUploadInProgress() ? View.VISIBLE :  View.GONE);
		
	}
	
	
	
	
	// event-handling:
	
	
	
	
	
	public void actionPremium(View view) {

		QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionPurchases);
	}
	
	public void actionEditProfileData(View view) {
		startActivity(RMMyProfileEditData.class, "linktype_my_profile");
	}
	

	
	public void actionEditProfilePicture(View view){
		
		// A new dialog is built on each call, and it replaces whatever reference the field held
		// before.
		changePictureDialog = new AppCompatDialog(this, R.style.TransparentDialog);
		changePictureDialog.setContentView(R.layout.dialog_edit_my_profile_picture);
		CommonUtils.translateTextViewsAndLoadImages(changePictureDialog.findViewById(R.id.llOutsideArea));
		
		setDialogWindowMatchParent(this, changePictureDialog);
		showDialog(changePictureDialog);
	
		// One listener serves the close icon and the area around the content, so a tap outside
		// acts as cancel.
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
		// When the connection check fails, nothing is dispatched and the dialog stays open.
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
			// Reloads the photo and the progress indicator after the removal request.
			updateUI();
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if(handleActivityResult(getIntent(), requestCode, resultCode, data)){
			updateUI();
		}
		else{
			// Results this screen does not consume reach the superclass, including canceled ones,
			// unknown request codes and failed copies.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	
	
	// Photo from camera or gallery:
	
	private boolean handleActivityResult(Intent intent, int requestCode, int resultCode, Intent data) {
		
		if(resultCode == RESULT_OK){
		
			// result of taking a photo with android camera app
			if(requestCode == 1){
				
				// The camera result carries no path here. The capture target is read back from the
				// RequestTakePhotoFilepath preference, and a null value leaves the result
				// unhandled.
				String destinationFilePath = PreferenceKeys.getStringPreference(PreferenceKeys.RequestTakePhotoFilepath);
				if(destinationFilePath != null){
					// The captured file is copied onto the profile-picture path, while the upload
					// below sends the captured file itself.
					FileUtils.copyFile(destinationFilePath, XLContentUtils.getLoggedInProfilePictureURL());
	
					// optical response:
					CommonUtils.getImageLoader().clearMemoryCache();
					// The memory cache was cleared just before, so this reload shows the new file
					// instead of a cached bitmap of the old picture.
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
				// The resolved path is only checked for null; the copy reads straight from the
				// URI.
				if(selectedImagePath != null){
					try {
						String destinationFilePath = XLContentUtils.getLoggedInProfilePictureURL();
						CommonUtils.copyFileFromUriToRawPath(this, selectedImageUri, destinationFilePath);

						// optical response:
						CommonUtils.getImageLoader().clearMemoryCache();
						updateUI();
						
						// In this branch the uploaded file is the profile-picture copy, not the
						// picked original.
						XLContentUtils.uploadProfileDataAsync(destinationFilePath);
						return true;
					}
					catch (final Exception e) {
						// After logging, the method falls through to return false, so
						// onActivityResult passes the result to the superclass.
						Log.e(TAG, e.toString());
					}
				}
			}
		}
		
		
		return false;
	}
}
