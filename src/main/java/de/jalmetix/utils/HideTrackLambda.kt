package de.jalmetix.utils

import com.mapbox.mapboxsdk.style.layers.Property.NONE
import com.mapbox.mapboxsdk.style.layers.Property.VISIBLE
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility

/// This class realizes the feature to disable a map track.
class HideTrackLambda(private val trackId : Int) : () -> Unit {
    /// Invokation operator
    override operator fun invoke() {
        this.execute()
    }

    /// Execution method
    fun execute() {
        // Check validity of provided map
        val map = RMMapboxManager.mapviewMap ?: return

        // Get layer by ID
        val layer = map.style?.getLayer(RMTopoManager.LayerBaseNameTrack + trackId.toString()) ?: return

        // Is layer currently visible?
        if(layer.visibility.value != VISIBLE)
            // An already hidden layer ends the call here, so the dynamic layer is only hidden
            // together with a visible static layer.
            return

        // Hide this layer
        layer.setProperties(visibility(NONE))

        // Provided track is currently recorded? (=== temporary track?)
        if(RMTopoManager.trackManagerAPI.trackExists(this.trackId) && RMTopoManager.trackManagerAPI.isTemporaryTrack(this.trackId)) {
            // Hide also the dynamic (== currently recorded) layer
            val dynLayer = map.style?.getLayer(RMTopoManager.LayerBaseNameDynTrack + trackId.toString())
            // The dynamic layer may not exist yet, and then it is skipped.
            dynLayer?.setProperties(visibility(NONE))
        }
    }
}
