@file:JvmName("RMMapboxManagerKt")

package de.jalmetix.utils

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.Layer

/**
 * Returns false when the style is null or removal throws.
 */
public fun MapboxMap.removeSourceNoThrow (sourceID : String) : Boolean {
    try {
         return  this.style!!.removeSource(sourceID)
    }
    catch(t : Throwable) {
        // Nothing to be done
    }
    return false
}
/**
 * Any failure, including a null style, is swallowed and the layer is not added.
 */
public fun MapboxMap.addLayerBelowNoThrow ( layer : Layer,  below : String ) {
    try {
        this.style!!.addLayerBelow(layer, below)
    }
    catch(t : Throwable) {
        // Nothing to be done
    }
}
public fun MapboxMap.addLayerAboveNoThrow ( layer : Layer,  above : String) {
    try {
        this.style!!.addLayerAbove(layer, above)
    }
    catch(t : Throwable) {
        // Nothing to be done
    }
}
