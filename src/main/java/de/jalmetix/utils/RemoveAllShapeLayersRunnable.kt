package de.jalmetix.utils

import java.util.HashSet

/// This class provides a functor which is used to remove all shape layers previously handled by given RMTopoManager object.
/// The set of layers to remove has been collected before this action and is now given to this runnable.
class RemoveAllShapeLayersRunnable(private val layerNames: HashSet<String>?) : Runnable {
    /// Implement run() method from Runnable base class
    override fun run() {
        // Check whether parameter is valid
        if (this.layerNames == null) {
            return
        }

        // Remove all layers related to provided shapes
        val map = RMMapboxManager.mapviewMap
        // The map is force-unwrapped inside the loop, so an empty set never touches it. Without a
        // style each removal is skipped.
        for (layerName in this.layerNames) {
            // Delete associated layer from style
            map!!.style?.removeLayer(layerName)
        }
    }
}
