package de.jalmetix.utils;

import android.content.Context;

/*
 * This class is responsible for giving scarpedApp information about the orientation of the mobile device.
 */
public class OrientationEventListener extends android.view.OrientationEventListener {

	OrientationEventListener(Context context) {
		super(context);
	}
	
	@Override
	public void onOrientationChanged(int orientation) {	
		// Forwards every reading, including ORIENTATION_UNKNOWN (-1) while the device lies flat.
		ScarpedApp.getInstance().onOrientationChanged(orientation);
	}
}
