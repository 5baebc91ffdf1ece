package de.jalmetix.tracker;

/**
 * A view that follows a running recording of RMTrackingService.
 */
public interface TrackingListener {

    /**
     * Pushed about once a second while recording; the times are in seconds, the other values as
     * the track statistics give them.
     *
     * @param isRSRecording true while the GPS (or BT) signal is ok
     */
    void updateUiValues(float recordTime, float totalTime, float currTrackedTime, float currDistance,
                        float currSpeed, float avgSpeed, float maxSpeed, float currAltitude,
                        float minAltitude, float maxAltitude, float currAscent, float currDescent,
                        float avgHeartRate, float maxHeartRate, float energyExpenditure,
                        long stepCount, boolean isRSRecording);

    void showPendingDialog();

    void hidePendingDialog(boolean cancel);

    /**
     * The recording was stored; the view may show the details of the track.
     */
    void goToDetailActivity(int trackId);

    /**
     * The recording was dropped (aborted or too short); the view may show the track list.
     */
    void gotoListActivity();

    /**
     * The recording was paused or resumed. Views that show the state only on updateUiValues can
     * ignore it.
     */
    default void onStateChanged() {
    }
}
