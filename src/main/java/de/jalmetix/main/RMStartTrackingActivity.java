/*
 * Shows the track types in a two-column grid and starts tracking with the chosen type. Whenever a
 * track is already being recorded, during initialize or on any later resume, it forwards to that
 * track's details and closes itself. The selected type is saved to preferences just before
 * tracking starts.
 */
package de.jalmetix.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;

public class RMStartTrackingActivity extends RMActivity {
	public static final String TAG = "de.jalmetix.main.RMStartTrackingActivity";


	private RecyclerView recyclerView;
	private RMTrackTypesAdapter adapter;

	@Override
	public void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		setContentView(R.layout.rm_start_tracking_activity);

		// 1. get a reference to recyclerView
		recyclerView = findViewById(R.id.recyclerView);

		// 2. set layoutManager
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

		// 3. create an adapter
		adapter = new RMTrackTypesAdapter(this);
		// 4. set adapter
		recyclerView.setAdapter(adapter);

		if (isCurrentlyTracking()) {
			openTrackDetails();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		updateUI();
	}

	/**
	 * Opens the track details while a track is being recorded
	 */
	@Override
	public void updateUI() {
		if (isCurrentlyTracking()) {
			openTrackDetails();
		}
	}

	private void openTrackDetails() {
		// Both initialize and onResume can reach this method. After the first call finish() has
		// run, so isFinishing stops the details screen from being opened twice.
		if (this.isFinishing())
			return;
		// Any extras this screen was started with are passed on, with TRACK_ID set to the track
		// being recorded.
		Bundle _bundle = getIntent().getExtras();
		if (_bundle == null) _bundle = new Bundle();
		_bundle.putInt("TRACK_ID", RMTrackingService.getCurrentTrackingTrackId());
		QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionTrackDetails, "", _bundle);
		finish();
	}

	public void actionStart(View pView) {
		if (!isCurrentlyTracking()) {
			// The type picked in the grid is stored before starting, unless no adapter exists.
			// Nothing happens while a track is already running.
			if (adapter != null) PreferenceKeys.put(PreferenceKeys.TrackTypeSelectedBeforeStart, adapter.getSelectedType());
			actionStartTracking(pView);
		}
	}

	public void actionConnectToPolarDevice(View pView) {
		QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionManagePolarDevices);
	}
}
