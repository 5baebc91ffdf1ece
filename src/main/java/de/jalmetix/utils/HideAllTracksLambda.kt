package de.jalmetix.utils

import com.mapbox.mapboxsdk.style.layers.Property.NONE
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility

/// This class realizes the feature to disable all map tracks at once.
object HideAllTracksLambda : () -> Unit {
    /// Invokation operator
    override operator fun invoke() {
        this.execute()
    }

    /// Execution method
    fun execute() {
        // Check validity of provided map
        val map = RMMapboxManager.mapviewMap ?: return
        // Returns quietly without a style, which also keeps the later !! from throwing. Both
        // static and dynamic track layers are matched by their prefixes.
        if(map.style == null) return

        // Iterate over all stored layers
        for (layer in map.style!!.layers)
        {
            // It's a track layer?
            if(layer.id.startsWith(RMTopoManager.LayerBaseNameTrack)
                || layer.id.startsWith(RMTopoManager.LayerBaseNameDynTrack)) {
                // Hide this layer
                layer.setProperties(visibility(NONE))
            }
        }
    }
}
