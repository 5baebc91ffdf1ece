package de.jalmetix.main;

import android.os.Bundle;

import de.jalmetix.package_placeholder.R;

/**
 * Screen for the offline maps; the rm_offline_maps_activity layout holds the
 * RMOfflineMapsFragment.
 */
public class RMOfflineMapsActivity extends RMActivity {
    private static final String TAG = RMOfflineMapsActivity.class.getName();

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.rm_offline_maps_activity);
    }
}
