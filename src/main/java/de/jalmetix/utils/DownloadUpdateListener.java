package de.jalmetix.utils;

/**
 * Progress of the coverage downloads, reported by ScarpedApp.
 */
public interface DownloadUpdateListener {

    /** The download of the coverage with the given index has started. */
    void onStarted(long coverageIndex);

    /** The download of the coverage with the given index has ended or was stopped. */
    void onStopped(long coverageIndex);

    /** The progress of a running download has changed. */
    void onUpdate();
}
