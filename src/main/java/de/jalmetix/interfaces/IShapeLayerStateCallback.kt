package de.jalmetix.interfaces

/**
 * Told when shape layers were added, removed or switched on or off.
 */
interface IShapeLayerStateCallback {
    fun onShapeLayersChanged()
}
