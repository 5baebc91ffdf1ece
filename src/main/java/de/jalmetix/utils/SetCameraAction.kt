/*
 * Moves the map camera to a fixed LatLng target, setting only the target; throws if
 * RMMapboxManager.mapviewMap is null when invoked.
 */
package de.jalmetix.utils

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng

internal class SetCameraAction(
    private val latLng: LatLng
) : () -> Unit {
    override fun invoke() {
        RMMapboxManager.mapviewMap!!.setCameraPosition(
            CameraPosition.Builder().target(latLng).build()
        )
    }
}
