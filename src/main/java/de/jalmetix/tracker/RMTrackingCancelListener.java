/*
 * Finishes the tracking activity whenever the dialog it is attached to gets cancelled, for example
 * by a back press or a cancel() call.
 */
package de.jalmetix.tracker;

import android.content.DialogInterface;

class RMTrackingCancelListener implements DialogInterface.OnCancelListener {
    final RMTracking tracking;

    RMTrackingCancelListener(final RMTracking tracking) {
    this.tracking = tracking;
}

    @Override
    public void onCancel(final DialogInterface dialog) {
        tracking.finish();
    }
}
