/*
 * Removes the permanent shape highlight's layer and then its source, since a source still used by
 * a layer cannot be removed; only removes, adding nothing back, and needs a non-null map.
 */
package de.jalmetix.utils

import com.mapbox.mapboxsdk.maps.MapboxMap

internal object UpdateHighlightingOfPermanentlySelectedShapeAction : () -> Unit {
    override fun invoke() {
        val mapBoxMap: MapboxMap = RMMapboxManager.mapviewMap!!
        mapBoxMap.style?.removeLayer(RMTopoManager.SHAPE_PERMANENTLY_HIGHLIGHT_LAYER_ID)
        removeSourceNoThrow(mapBoxMap, RMTopoManager.SHAPE_PERMANENTLY_HIGHLIGHT_SOURCE_ID)
    }
}
