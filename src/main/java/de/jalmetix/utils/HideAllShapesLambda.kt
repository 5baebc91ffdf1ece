package de.jalmetix.utils

import com.mapbox.mapboxsdk.style.layers.Property.NONE
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility

/// This class realizes the feature to disable all map shapes at once.
object HideAllShapesLambda : () -> Unit {
    /// Invokation operator
    override operator fun invoke() {
        this.execute()
    }

    /// Execution method
    fun execute() {
        // Check validity of provided map
        val map = RMMapboxManager.mapviewMap ?: return
        // Without a loaded style there are no layers to hide, so nothing happens; this check also
        // keeps the later !! from throwing.
        if(map.style == null) return

        // Iterate over all stored layers
        for (layer in map.style!!.layers)
        {
            // It's a shape layer?
            if(layer.id.startsWith(RMTopoManager.LayerBaserNameShape)) {
                // Hide this layer
                layer.setProperties(visibility(NONE))
            }
        }
    }
}
