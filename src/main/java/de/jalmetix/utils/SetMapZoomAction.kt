/*
 * Moves the camera to a requested zoom after clamping it into the map's current minimum and
 * maximum zoom levels; throws if RMMapboxManager.mapviewMap is null.
 */
package de.jalmetix.utils

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.maps.MapboxMap

import kotlin.math.max
import kotlin.math.min

internal class SetMapZoomAction(
    private val zoom: Double
) : () -> Unit {
    override fun invoke() {
        val mapBoxMap: MapboxMap = RMMapboxManager.mapviewMap!!
        // Clamp the requested zoom into the map's allowed zoom range
        val maxValue = max(mapBoxMap.minZoomLevel, zoom)
        // Example: with limits 2 to 18, a request of 25 becomes 18 and 0.5 becomes 2.
        val newTarget = min(maxValue, mapBoxMap.maxZoomLevel)
        mapBoxMap.setCameraPosition(
            CameraPosition.Builder()
                .zoom(newTarget.toFloat().toDouble())
                .build()
        )
    }
}
