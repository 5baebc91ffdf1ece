package de.jalmetix.interfaces

/**
 * Told when new weather data for a region has arrived.
 */
interface ISkiAmadeWeatherServerRequestsCallback {
    fun onWeatherUpdatedForRegion(regionID: String)
}
