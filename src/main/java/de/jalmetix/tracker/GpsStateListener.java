package de.jalmetix.tracker;

/**
 * Told by RMLocationListener when the GPS signal is lost or found again.
 */
public interface GpsStateListener {

    void onGpsSignalLost();

    void onGpsSignalFound();
}
