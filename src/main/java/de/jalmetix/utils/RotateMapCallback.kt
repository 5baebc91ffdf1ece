package de.jalmetix.utils

import com.mapbox.mapboxsdk.maps.MapboxMap

/// Ends a map rotation started by RotateMapLambda: the follow user mode remembered before the rotation
/// is switched on again, and the compass follows the new bearing. A cancelled rotation ends the same way.
class RotateMapCallback(private val lambda: RotateMapLambda) : MapboxMap.CancelableCallback {
    override fun onFinish() {
        this.restore()
    }

    override fun onCancel() {
        this.restore()
    }

    private fun restore() {
        val manager = this.lambda.manager
        if (manager.isFollowUserModeTemporarilyDisabled) {
            manager.isFollowUserModeTemporarilyDisabled = false
            RMMapboxManager.followUserMode = true
        }
        manager.updateCompassOrientation()
    }
}
