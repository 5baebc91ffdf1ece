/*
 * Sets the map's max zoom preference from an Int level; needs a non-null map.
 */
package de.jalmetix.utils

internal class SetMaxZoomAction(
    private val zoom: Int
) : () -> Unit {
    override fun invoke() {
        RMMapboxManager.mapviewMap!!.setMaxZoomPreference(zoom.toDouble())
    }
}
