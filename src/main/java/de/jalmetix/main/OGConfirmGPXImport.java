/*
 * Receives a GPX document through the launching intent's data uri, turns it into tracks and lets
 * the user either import them or cancel. Reading the uri and parsing run on background threads
 * that hand the content over through the intent's own extras. Both threads lock on the content
 * key. The parsed ids reach the shared trackIds list and its adapter only on the main thread.
 * Import persists each listed track, adds it to the track lists and flies to the first one before
 * closing. An unreadable or non-GPX document brings up an error dialog instead, and without the
 * GPX-import right the purchases screen opens and this one closes.
 */
package de.jalmetix.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.DefaultQuickLinkFactory;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMFlyToTask;
import de.jalmetix.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A activity used to show a dialog and confirm an input the user wanted to do.
 *
 */
public class OGConfirmGPXImport extends RMActivity
{
	/**
	 * Keys of extras written into this activity's own intent. The content key's string is also the
	 * lock both background tasks synchronize on, so parsing never sees the content without its
	 * file name.
	 */
	private static final String EXTRA_GPX_FILE_CONTENT = "GPX_FILE_CONTENT";
	private static final String EXTRA_GPX_FILE_NAME = "GPX_FILE_NAME";
	private RecyclerView recyclerView;
	/**
	 * The adapter is built on this same list, so the list is changed only on the main thread and
	 * followed by a notify.
	 */
	private List<Integer> trackIds = new ArrayList<>();
	private OGImportGPXTracksAdapter adapter;
	private View rootView;
	private View btnCancel;
	private View btnImport;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		final Intent intent = getIntent();
		final Uri data = intent.getData();

		// Retrieve the uri content on a background thread, because for big documents this can take some time.
		CommonUtils.runOnBackgroundThread(new Runnable() {
			@Override
			public void run() {

				// The read is skipped when content is already in the extras or when no uri was
				// supplied. In the second case parsing finds no content and reports an error.
				if(getIntent().getStringExtra(EXTRA_GPX_FILE_CONTENT) == null && data != null) {
					synchronized (EXTRA_GPX_FILE_CONTENT) {
						try {
							String content = Utils.inputStreamToString(getContentResolver().openInputStream(data));
							String fileName = CommonUtils.getFileNameFromUri(OGConfirmGPXImport.this, data);
							intent.putExtra(EXTRA_GPX_FILE_CONTENT, content);
							intent.putExtra(EXTRA_GPX_FILE_NAME, fileName);
						} catch (Exception ignored) {
							// On failure both extras are removed, so parseGpxFile reads null and
							// shows the error dialog.
							intent.removeExtra(EXTRA_GPX_FILE_CONTENT);
							intent.removeExtra(EXTRA_GPX_FILE_NAME);
						}
					}
				}
			}
		});

		super.onCreate(savedInstanceState);
	}

	@Override
	public void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);

		// If the action is not allowed, the purchases screen starts and this activity finishes
		// before any view is set up.
		boolean hasGpxImportPremium = DefaultQuickLinkFactory.mayPerformAction(QuickLinkFactory.IntentActionGPXImport, "");
		if(!hasGpxImportPremium) {
			QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionPurchasesImplicit);
			finish();
			return;
		}

		setContentView(R.layout.og_confirm_gpx_import);
		rootView = findViewById(R.id.rootView);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		btnCancel = findViewById(R.id.btnCancel);
		btnImport = findViewById(R.id.btnImport);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new OGImportGPXTracksAdapter(this, trackIds);
		recyclerView.setAdapter(adapter);

		Utils.setOnClickListenerWithNullCheck(btnCancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                finish();
			}
		});
		Utils.setOnClickListenerWithNullCheck(btnImport, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Until parsing has filled trackIds, the list is empty and a tap only shows an
				// error message.
				if(trackIds.size() > 0) {
					for(int trackId : trackIds){
						trackManagerAPI.persistTrack(trackId);
						Utils.addTrackToTrackLists(trackId);
					}
					// Completion and cancellation of the fly-to both finish the activity, so it
					// closes either way.
					RMFlyToTask flyToTask = RMFlyToTask.generateFlyToTrack(OGConfirmGPXImport.this, trackIds.get(0));
					Runnable finishRunnable = new Runnable() {
						@Override
						public void run() {
							finish();
						}
					};
					flyToTask.setOnCompletedListener(finishRunnable);
					flyToTask.setOnCanceledListener(finishRunnable);
					flyToTask.execute();
				} else {
					CommonUtils.presentMessage("Error: no track found.");
				}
			}
		});

		// Parse the GPX File on a background thread, because for big documents this can take some time.
		CommonUtils.runOnBackgroundThread(new Runnable() {
			@Override
			public void run() {
				// This is necessary as the intent might get updated on the background thread.
				synchronized (EXTRA_GPX_FILE_CONTENT) {
					parseGpxFile();
				}
			}
		});

		allowShowingPromptDialogs = false;
	}

	private void parseGpxFile() {
		String gpxFileContent = getIntent().getStringExtra(EXTRA_GPX_FILE_CONTENT);

		String fileName = getIntent().getStringExtra(EXTRA_GPX_FILE_NAME);
		if(fileName == null || fileName.isEmpty()) {
			fileName = "GPX Track";
		}

		if(gpxFileContent != null) {
			// Only the first 1000 characters are searched for the root tag, so a large non-GPX
			// file is not scanned in full. Shorter documents are searched whole.
			int maxIndex = Math.min(gpxFileContent.length(), 1000);
			if(gpxFileContent.substring(0, maxIndex).contains("<gpx")) {
				IntArray localTrackIds = trackManagerAPI.importGPXTrack(gpxFileContent, true);
				final long trackIdsCount = localTrackIds.size();
				if(trackIdsCount > 0) {
					final List<Integer> parsedTrackIds = new ArrayList<>();
					for(int i=0; i<trackIdsCount; i++){
						int trackId = localTrackIds.get(i);

						// Set the track name, origin and creation time.
						trackManagerAPI.setName(trackId, fileName + (trackIdsCount <= 1 ? "" : " (" + (i + 1) + ")"));
						trackManagerAPI.setOrigin(trackId, TrackManagerAPI.getOriginGPXImport());
						trackManagerAPI.setCreationTime(trackId, new Date());

						// The ids are collected on this background thread; the list and the adapter
						// are only updated afterwards, on the main thread.
						parsedTrackIds.add(trackId);
					}

					CommonUtils.runOnMainThread(new Runnable() {
						@Override
						public void run() {
							trackIds.addAll(parsedTrackIds);
							adapter.notifyDataSetChanged();
						}
					});
					// Skips the error path. That path is reached when the content is missing,
					// lacks the root tag within the first 1000 characters, or yields no track.
					return;
				}
			}
		}


		// An error occured!
		CommonUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				onErrorParsingFile();
			}
		});
	}

	private void onErrorParsingFile() {
		// Hides the screen's content so only the dialog is visible. Both dialog buttons finish the
		// activity.
		Utils.setVisibilityWithNullCheck(rootView, View.INVISIBLE);
		Builder alert = new Builder(this);
		alert.setMessage(CommonUtils.translateString("gpx_import_failed"));
		alert.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});

		alert.setNegativeButton(CommonUtils.translateString("WriteToSupport"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Send an email to the support.
				Intent intent = new Intent(Intent.ACTION_SENDTO);
				intent.setData(Uri.parse("mailto:support@mapapp.example")); // only email apps should handle this
				intent.putExtra(Intent.EXTRA_SUBJECT, CommonUtils.translateString("GPXImport"));
				// The chooser lets the user pick a mail app, and the activity finishes right after
				// starting it.
				startActivity(Intent.createChooser(intent, CommonUtils.translateString("WriteToSupport")));
				finish();
			}
		});
		alert.show();
	}

	@Override
    protected void onResume()
    {
        super.onResume();
        
        // The subtitle is set on every resume, then the action bar is refreshed with it.
        subtitle = CommonUtils.translateString("GPXImport");
        adjustActionBar();
    }
}
