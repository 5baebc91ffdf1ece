package de.jalmetix.interfaces

/**
 * Told when the Berchtesgaden server requests delivered new data.
 */
interface IBerchtesgadenServerRequestsCallback {
    fun onEventsUpdated()
    fun onPathConditionsUpdated()
}
