/*
 * Sets only the camera bearing, widening the stored Float to Double; throws if
 * RMMapboxManager.mapviewMap is null when invoked.
 */
package de.jalmetix.utils

import com.mapbox.mapboxsdk.camera.CameraPosition

internal class SetCameraOrientationAction(
    private val bearing: Float
) : () -> Unit {
    override fun invoke() {
        RMMapboxManager.mapviewMap!!.setCameraPosition(
            CameraPosition.Builder().bearing(bearing.toDouble()).build()
        )
    }
}
