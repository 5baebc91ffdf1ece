package de.jalmetix.utils

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory

/// This class provides a functor which is able to rotate the map around the current camera's center.
class RotateMapLambda(val manager : RMTopoManager, private val orientation : Double)
    : () -> Unit {
    /// Invokation operator
    override operator fun invoke() {
        // The current follow-user state is stored in the manager before the animated rotation
        // starts. Throws if no map is available.
        this.execute()
    }

    /// Execution method
    fun execute() {
        // Remember the current follow user mode state
        this.manager.isFollowUserModeTemporarilyDisabled = RMMapboxManager.followUserMode

        // Get current map instance
        val map = RMMapboxManager.mapviewMap!!

        // Perform animated rotation of the map around current center coordinate
        map.easeCamera(
            CameraUpdateFactory.bearingTo(this.orientation),
            RotateMapCallback(this)
        )
    }
}
