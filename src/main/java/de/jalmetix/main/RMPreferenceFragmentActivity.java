/*
 * Settings activity: initialize runs the base activity setup first, then sets the
 * preference_activity layout, and options menu creation is left entirely to the base class.
 */
package de.jalmetix.main;

import android.os.Bundle;
import android.view.Menu;

import de.jalmetix.package_placeholder.R;

public class RMPreferenceFragmentActivity extends RMActivity {
	@Override
	public void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		setContentView(R.layout.preference_activity);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
}
