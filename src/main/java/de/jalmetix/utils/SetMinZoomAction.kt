/*
 * Sets the map's min zoom preference from an Int level; needs a non-null map.
 */
package de.jalmetix.utils

internal class SetMinZoomAction(
    private val zoom: Int
) : () -> Unit {
    override fun invoke() {
        RMMapboxManager.mapviewMap!!.setMinZoomPreference(zoom.toDouble())
    }
}
