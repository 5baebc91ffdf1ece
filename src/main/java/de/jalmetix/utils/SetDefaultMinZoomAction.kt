/*
 * Restores the map's min zoom preference to RMMapboxManager.minZoom; needs a non-null map.
 */
package de.jalmetix.utils

internal object SetDefaultMinZoomAction : () -> Unit {
    override fun invoke() {
        RMMapboxManager.mapviewMap!!.setMinZoomPreference(RMMapboxManager.minZoom)
    }
}
