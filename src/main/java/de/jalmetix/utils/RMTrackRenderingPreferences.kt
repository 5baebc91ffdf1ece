/*
 * Keeps the TrackManagerAPI's rendering flags for origin groups, single tracks and track images in
 * step with stored boolean preferences. initAPISettings copies the stored values into the API at
 * startup, and each setter changes the API first, then saves the value, then notifies the app. The
 * getters read from the API, so the API holds the live state and preferences only restore it. For
 * tracks and origin groups only a disabled state is saved: enabling removes the key, and a missing
 * key reads as true.
 */
package de.jalmetix.utils

import de.jalmetix.main.ListSettingsFragment
import de.jalmetix.scarpedAPI.TrackManagerAPI

/**
 * Add some convenience functions for enabling (disabling) rendering of tracks.
 * This wrapper calls methods in TrackManagerAPI and handle preference storage.
 */
object RMTrackRenderingPreferences {
    private val TAG = RMTrackRenderingPreferences::class.java.name
    /**
     * The key is this prefix plus the origin group's string, so each group gets its own key.
     */
    private const val OriginGroupRendering = "OriginGroupRendering_"
    private const val TrackRendering = "TrackRendering_"
    /**
     * This is a single key rather than a prefix, because image rendering is one switch for all
     * tracks.
     */
    private const val TrackImagesRendering = "TrackImagesRendering"

    /**
     * Resolved on first use, so the app instance must exist before any method here is first
     * called.
     */
    val scarpedApp: ScarpedApp by lazy {
        ScarpedApp.getInstance()
    }

    val trackManagerAPI: TrackManagerAPI by lazy {
        scarpedApp.scarpedApp.trackManagerAPI
    }

    /**
     * Each flag without a stored key falls back to true, so groups, tracks and images show unless
     * they were explicitly disabled.
     */
    @JvmStatic fun initAPISettings() {
        val ogs = arrayOf(TrackManagerAPI.getOriginGroupOwn(),
                TrackManagerAPI.getOriginGroupShared(),
                TrackManagerAPI.getOriginGroupImported(),
                TrackManagerAPI.getOriginGroupRouting(),
                TrackManagerAPI.getOriginGroupMLT())
        for (og in listOf(*ogs)) {
            val preferenceName = OriginGroupRendering + og;
            val active = PreferenceKeys.getBooleanPreference(preferenceName, true);
            trackManagerAPI.setOriginGroupRenderingActive(og, active);
        }

        val trackIds = trackManagerAPI.trackIds;
        // This runs from 0 to size minus one. With no tracks the range 0..-1 is empty and the loop
        // is skipped.
        for(i in 0..trackIds.size().toInt() - 1) {
            val trackId = trackIds.get(i);
            val preferenceName = TrackRendering + trackId
            val active = PreferenceKeys.getBooleanPreference(preferenceName, true);
            trackManagerAPI.setTrackRenderingActive(trackId, active);
        }

        val showImages = PreferenceKeys.getBooleanPreference(TrackImagesRendering, true)
        trackManagerAPI.renderingTrackImages = showImages;
    }

    /**
     * Enable/disable track rendering. Persist status.
     * @param trackId track to show or hide
     * @param active specify whether visible or not
     */
    @JvmStatic fun setTrackRenderingActive(trackId: Int, active: Boolean) {
        trackManagerAPI.setTrackRenderingActive(trackId, active);

        // Enabling deletes the key instead of storing true, which matches the true default in
        // initAPISettings, so only disabled tracks leave entries behind.
        val preferenceName = TrackRendering + trackId;
        if (active) {
            PreferenceKeys.remove(preferenceName);
        } else {
            PreferenceKeys.putBooleanPreference(preferenceName, false);
        }
        // The list UI and the app listeners are told only after the API and the preference both
        // hold the new value.
        ListSettingsFragment.onTrackActiveChanged(trackId, active);
        scarpedApp.onTracksChanged();

    }

    @JvmStatic fun getTrackRenderingActive(trackId: Int): Boolean {
        return trackManagerAPI.getTrackRenderingActive(trackId)
    }

    /**
     * Enable/disable rendering of an OriginGroup
     */
    @JvmStatic fun setOriginGroupRenderingActive(originGroup: String?, active: Boolean) {
        trackManagerAPI.setOriginGroupRenderingActive(originGroup, active)

        val preferenceName = OriginGroupRendering + originGroup
        if (active) {
            PreferenceKeys.remove(preferenceName);
        } else {
            PreferenceKeys.putBooleanPreference(preferenceName, false);
        }

        // Any group change, on or off, switches the track list's visibility mode to the custom
        // filter.
        ListSettingsFragment.setCurrentVisibilityOfTracks(ListSettingsFragment.VisibilityOfTracks.CUSTOM_FILTER);
        scarpedApp.onTracksChanged();
    }

    @JvmStatic fun getOriginGroupRenderingActive(originGroup: String): Boolean {
        return trackManagerAPI.getOriginGroupRenderingActive(originGroup)
    }

    /**
     * Flips the live API state, not the stored preference.
     */
    @JvmStatic fun toggleOriginGroupRenderingActive(originGroup: String) {
        val on = !getOriginGroupRenderingActive(originGroup)
        setOriginGroupRenderingActive(originGroup, on)
    }

    @JvmStatic fun setRenderingTrackImages(active: Boolean) {
        trackManagerAPI.renderingTrackImages = active;
        // Unlike the per-track and per-group keys, this one is always written, whether the value
        // is true or false.
        PreferenceKeys.putBooleanPreference(TrackImagesRendering, active);
        scarpedApp.onTracksImageRenderingChanged()
    }

    @JvmStatic fun getRenderingTrackImages(): Boolean {
        return trackManagerAPI.renderingTrackImages
    }

    @JvmStatic fun toggleRenderingTrackImages() {
        setRenderingTrackImages(!getRenderingTrackImages())
    }

    /**
     * The API call returns the track's origin group. Both the track and its group are then stored
     * as an explicit true, and no listeners are notified here.
     */
    @JvmStatic fun ensureTrackRenderingEnabled(trackId: Int) {
        val originGroup = trackManagerAPI.ensureTrackRenderingEnabled(trackId);
        var preferenceName = TrackRendering + trackId;
        PreferenceKeys.putBooleanPreference(preferenceName, true);

        preferenceName = OriginGroupRendering + originGroup;
        PreferenceKeys.putBooleanPreference(preferenceName, true);
    }
}
