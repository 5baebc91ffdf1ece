/*
 * Runnable that hands RMMapboxManager.runOnMapBoxMap a block adding the stored dynamic track layer
 * to the map style, skipped when map or style is null.
 */
package de.jalmetix.utils

import com.mapbox.mapboxsdk.style.layers.Layer

internal class SelectTrackDynLayerAdder(
    private val dynTrackLayer: Layer
) : Runnable {
    override fun run() {
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.style?.addLayer(dynTrackLayer)
        }
    }
}
