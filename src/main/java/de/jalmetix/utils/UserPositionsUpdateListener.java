package de.jalmetix.utils;

/**
 * Told by ScarpedApp when the positions of the other users have been updated.
 */
public interface UserPositionsUpdateListener {

    void onUserPositionsUpdate();
}
