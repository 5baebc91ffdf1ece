package de.jalmetix.utils

import com.mapbox.mapboxsdk.camera.CameraPosition

/// This class provides a functor which is able to reset the viewing angle of the map to zero,
/// which means "do not rotate".
object ResetCameraOrientationLambda : () -> Unit {
    /// Invokation operator
    override operator fun invoke() {
        // Throws if no map is available. A bearing of 0 turns north back to the top.
        this.execute()
    }

    /// Execution method
    fun execute() {
        // Get current map instance
        val map = RMMapboxManager.mapviewMap!!

        // Reset the camera bearing to zero
        map.cameraPosition = CameraPosition.Builder().bearing(0.0).build()
    }
}
