/*
 * Activity that only shows the coverages layout after the base initialization runs.
 */
package de.jalmetix.main;

import android.os.Bundle;

import de.jalmetix.package_placeholder.R;

public class RMCoverages extends RMActivity {
    private static final String TAG = RMCoverages.class.getName();

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.rm_coverages_activity);
    }
}
