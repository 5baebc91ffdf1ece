/*
 * Declares one callback that passes an overlay the new zoom level.
 */
package de.jalmetix.interfaces

interface IOverlay {
    fun onZoom(newZoomLevel: Double)
}
