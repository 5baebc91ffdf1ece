@file:JvmName("RMMapboxManagerKt")

package de.jalmetix.utils

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

/**
 * Returns false when the style is null or removal throws.
 */
public fun removeSourceNoThrow (map : MapboxMap, sourceID : String) : Boolean {
    try {
         return  map.style!!.removeSource(sourceID)
    }
    catch(t : Throwable) {
        // Nothing to be done
    }
    return false
}
/**
 * Any failure, including a null style, is swallowed and the layer is not added.
 */
public fun addLayerBelowNoThrow ( map : MapboxMap, layer : Layer,  below : String ) {
    try {
        map.style!!.addLayerBelow(layer, below)
    }
    catch(t : Throwable) {
        // Nothing to be done
    }
}
public fun addLayerAboveNoThrow ( map : MapboxMap, layer : Layer,  above : String) {
    try {
        map.style!!.addLayerAbove(layer, above)
    }
    catch(t : Throwable) {
        // Nothing to be done
    }
}

/**
 * Adds the features as GeoJSON source sourceID, drawn by a line layer layerID with the given
 * "line-*" properties and, when "fill-*" properties are given, a fill layer layerID + "_fill"
 * (fills show for polygon features only). Null properties are skipped. Nothing happens without
 * a style.
 */
public fun addFeatureCollection(map : MapboxMap, layerID : String, sourceID : String,
                                features : List<Feature>, vararg properties : PropertyValue<*>?) {
    val style = map.style ?: return
    style.addSource(GeoJsonSource(sourceID, FeatureCollection.fromFeatures(features)))
    val lineProperties = properties.filterNotNull().filter { it.name.startsWith("line-") }
    val fillProperties = properties.filterNotNull().filter { it.name.startsWith("fill-") }
    if (fillProperties.isNotEmpty()) {
        style.addLayer(FillLayer(layerID + "_fill", sourceID).withProperties(*fillProperties.toTypedArray()))
    }
    style.addLayer(LineLayer(layerID, sourceID).withProperties(*lineProperties.toTypedArray()))
}

/**
 * Removes the GeoJSON source sourceID and first every layer drawing from it, since a source in
 * use cannot be removed. A null style or a missing source is ignored.
 */
public fun removeFeatureCollection(style : Style?, sourceID : String) {
    if (style == null) return
    for (layer in style.layers) {
        val layerSourceID = when (layer) {
            is LineLayer -> layer.sourceId
            is FillLayer -> layer.sourceId
            is SymbolLayer -> layer.sourceId
            is CircleLayer -> layer.sourceId
            else -> null
        }
        if (layerSourceID == sourceID) {
            style.removeLayer(layer)
        }
    }
    try {
        style.removeSource(sourceID)
    }
    catch(t : Throwable) {
        // Nothing to be done
    }
}
