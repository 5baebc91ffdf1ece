/*
 * Imports GPX tracks chosen by the user. The first onResume with no imports opens a system file
 * picker that allows multiple selection. onActivityResult reads each chosen content URI into a
 * string, passes it to the track manager and tags every imported track with the GPX-import origin.
 * The next onResume reports success or failure counts in a message, and dismissing it finishes the
 * activity. performedImports, failedImports and pickerShown carry state between these calls, so a
 * cancelled picker leads to a second onResume that finishes at once.
 */
package de.jalmetix.main;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import de.jalmetix.interfaces.IOperationDone;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class GPXImport extends RMActivity {
	private static final String TAG = GPXImport.class.getName();
	
	private TrackManagerAPI trackManagerAPI;
	
	/**
	 * Set from the number of distinct selected URIs; failedImports counts those that could not be
	 * read or that yielded no track.
	 */
	private int performedImports = 0;
	private int failedImports = 0;
	private boolean pickerShown = false;

	@Override
	public void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		
		trackManagerAPI = scarpedApp.getScarpedApp().getTrackManagerAPI();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// For example, 3 files with 1 failure give gpx_import_failed_multiple formatted with 1 and
		// 3.
		if(performedImports > 0) {
			if(failedImports > 0) {
				// A single failed file gets the plain failure message with no counts.
				if(performedImports <= 1) {
					CommonUtils.presentMessage(CommonUtils.translateString("gpx_import_failed"), true, new IOperationDone() {
						@Override
						public void operationDone() {
							finish();
						}
					});
				} else {
					CommonUtils.presentMessage(String.format(CommonUtils.translateString("gpx_import_failed_multiple"), failedImports, performedImports), true, new IOperationDone() {
						@Override
						public void operationDone() {
							finish();
						}
					});
				}
			} else {
				CommonUtils.presentMessage(String.format(CommonUtils.translateString("gpx_import_success_multiple"), performedImports), false, new IOperationDone() {
					@Override
					public void operationDone() {
						finish();
					}
				});
			}
		} else {
			if(!pickerShown) {
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
				// Request code 6 is the value onActivityResult matches to handle the picker
				// result.
				startActivityForResult(i, 6);
				// Set after launching, so that returning from the picker without any imports
				// finishes the activity instead of reopening the picker.
				pickerShown = true;
			} else {
				finish();
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
			case 6:
				// A result other than RESULT_OK reaches the outer break with both counts left at
				// 0, so onResume finishes.
				if(resultCode == RESULT_OK) {
					ContentResolver cr = scarpedApp.getContentResolver();
					ArrayList<Uri> files = new ArrayList<Uri>();
					// A single pick arrives as the intent's data string; multiple picks arrive as
					// ClipData, which is read only on API level 16 or higher.
					if(data.getDataString() != null)
						files.add(Uri.parse(data.getDataString()));
					if(ScarpedApp.AndroidAPILevel() >= 16 && data.getClipData() != null) {
						for(int i = 0;i < data.getClipData().getItemCount();i++) {
							Uri clipUri = data.getClipData().getItemAt(i).getUri();
							// Skips a URI that already came from the data string, so the same file
							// is not imported twice.
							if(!files.contains(clipUri))
								files.add(clipUri);
						}
					}
					// Every selected file counts as performed; one whose content cannot be read is
					// counted as failed.
					performedImports = files.size();
					failedImports = 0;
					IntArray imports;
					String s;
					for(Uri uri : files) {
						s = null;
						try {
							// An IOException leaves s null, and the file is then counted as
							// failed.
							s = Utils.inputStreamToString(cr.openInputStream(uri));
						} catch (IOException e) {
							e.printStackTrace();
						}
						if(s != null) {
							imports = trackManagerAPI.importGPXTrack(s);
							// An empty IntArray from importGPXTrack means no track was created
							// from this file.
							if(imports.size() == 0) {
								failedImports++;
							} else {
								for(int i = 0;i < imports.size();i++) {
									trackManagerAPI.setOrigin(imports.get(i), TrackManagerAPI.getOriginGPXImport());
								}
							}
						} else {
							failedImports++;
						}
					}
					break;
				}
				break;
			default: 
				// Other request codes go to the superclass.
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
