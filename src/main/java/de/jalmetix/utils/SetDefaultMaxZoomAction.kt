/*
 * Restores the map's max zoom preference to RMMapboxManager.maxZoom; needs a non-null map.
 */
package de.jalmetix.utils

internal object SetDefaultMaxZoomAction : () -> Unit {
    override fun invoke() {
        RMMapboxManager.mapviewMap!!.setMaxZoomPreference(RMMapboxManager.maxZoom)
    }
}
