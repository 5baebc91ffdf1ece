/*
 * Builds a comma-separated text describing the current map view and offers it through the Android
 * share chooser. The fields are a quick-link action marker, the active dynamic region's name, the
 * camera target, a distance the RMTopoManager instance derives from zoom, then bearing and tilt.
 * The text goes into a plain-text ACTION_SEND intent titled with the app label and started from
 * RMTopoManager.topoMapActivity.
 */
package de.jalmetix.utils

import android.content.Intent

import com.mapbox.mapboxsdk.maps.MapboxMap

import de.jalmetix.scarpedAPI.DynamicRegionsAPI

import java.util.Locale

internal class ShareCameraAction(
    private val map: MapboxMap,
    private val manager: RMTopoManager
) : () -> Unit {
    override fun invoke() {
        val maxValue: Long = DynamicRegionsAPI.getInvalidRegionIndex()
        var regionName = ""
        val regionIndex: Long = RMTopoManager.dynamicRegionsAPI.activeRegion
        // When the active index equals the invalid-region marker, the name stays empty and the
        // second field is blank.
        if (regionIndex != maxValue) {
            regionName = RMTopoManager.dynamicRegionsAPI.getRegionName(regionIndex)
        }
        // Locale.US keeps a dot as decimal separator, so commas only split fields; a latitude of
        // 47.1234567 prints as 47.123457, and bearing and tilt as whole numbers.
        val message = String.format(
            Locale.US,
            "%s, %s, %.6f, %.6f, %.1f, %.0f, %.0f",
            QuickLinkFactory.IntentActionOSM,
            regionName,
            map.cameraPosition.target!!.latitude,
            map.cameraPosition.target!!.longitude,
            manager.computeDistanceFromZoom(map.cameraPosition.zoom),
            map.cameraPosition.bearing,
            map.cameraPosition.tilt
        )
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            ScarpedApp.getApplicationLabel()
        )
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message)
        // When no activity is set, the call is skipped and nothing is shown.
        RMTopoManager.topoMapActivity?.startActivity(
            Intent.createChooser(
                sharingIntent,
                CommonUtils.translateString("ActivityShare")
            )
        )
    }
}
