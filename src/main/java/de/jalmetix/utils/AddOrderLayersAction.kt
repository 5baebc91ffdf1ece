package de.jalmetix.utils

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

/**
 * Adds the order mark layers to a freshly loaded style, bottom to top in the order of the
 * companion's layer anchors. They draw nothing (their source is the empty dummy source); tracks,
 * routes, images and shapes are inserted above or below them to keep their place in the stack.
 * Marks already in the style are kept.
 */
internal class AddOrderLayersAction : () -> Unit {
    override fun invoke() {
        val style = RMMapboxManager.mapviewMap?.style ?: return
        if (style.getSource(RMTopoManager.SourceNameDummySource) == null) {
            style.addSource(GeoJsonSource(RMTopoManager.SourceNameDummySource, FeatureCollection.fromFeatures(ArrayList<Feature>())))
        }
        val orderMarks = listOf(
            RMTopoManager.layerNameOrderMarkLineShapesLower, RMTopoManager.layerNameOrderMarkLineShapesUpper,
            RMTopoManager.layerNameOrderMarkTracksLower, RMTopoManager.layerNameOrderMarkTracksUpper,
            RMTopoManager.layerNameOrderMarkRoutesLower, RMTopoManager.layerNameOrderMarkRoutesUpper,
            RMTopoManager.layerNameOrderMarkTrackImagesLower, RMTopoManager.layerNameOrderMarkTrackImagesUpper,
            RMTopoManager.layerNameOrderMarkTrackingLower, RMTopoManager.layerNameOrderMarkTrackingUpper,
            RMTopoManager.layerNameOrderMarkBalloonLower, RMTopoManager.layerNameOrderMarkBalloonUpper,
            RMTopoManager.layerNameOrderMarkPointShapesLower, RMTopoManager.layerNameOrderMarkPointShapesUpper
        )
        for (orderMark in orderMarks) {
            if (style.getLayer(orderMark) == null) {
                style.addLayer(SymbolLayer(orderMark, RMTopoManager.SourceNameDummySource))
            }
        }
    }
}
