/*
 * Shows the rm_search_activity layout after RMActivity's initialization and adds no behaviour of
 * its own.
 */
package de.jalmetix.main;

import android.os.Bundle;

import de.jalmetix.package_placeholder.R;

public class RMSearchActivity extends RMActivity {

	private final String TAG = this.getClass().getName();	

	@Override
	public void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);		
		setContentView(R.layout.rm_search_activity);
	}
}
