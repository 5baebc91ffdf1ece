package de.jalmetix.tracker;

import android.location.Location;

/**
 * Receives position updates for display in a view.
 */
public interface IRMLocationListener {

   /**
     * Method to pass user's position to the view
     * @param location coordinates of user
     */
    void onNewLocation(final Location location);

}
