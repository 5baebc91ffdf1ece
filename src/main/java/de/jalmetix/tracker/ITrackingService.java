package de.jalmetix.tracker;

/**
 * The recording service as its binders see it (RMTrackingService.LocalBinder).
 */
public interface ITrackingService {

    /**
     * Starts a new recording, or stops and stores the running one.
     *
     * @return false if no recording could be started
     */
    boolean startStopTracking();

    /**
     * Pauses a running recording or resumes a paused one.
     *
     * @return false if there was neither a running nor a paused recording
     */
    boolean pauseResumeTracking();

    /**
     * Stops the recording and deletes its track.
     *
     * @return false if nothing was being recorded
     */
    boolean abortTracking();

    /**
     * Makes the listener the one that receives the periodic values, replacing the previous one.
     */
    boolean registerForUpdates(TrackingListener listener);

    /**
     * @return false if the listener was not the registered one
     */
    boolean unregisterForUpdates(TrackingListener listener);

    long getCurrStoppedTime();

    float getCurrTrackedTime();

    float getCurrDist();

    float getCurrHeight();

    float getCurrSpeed();
}
