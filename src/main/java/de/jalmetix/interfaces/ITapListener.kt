package de.jalmetix.interfaces

/**
 * Taps on the GL map. Each tap is reported with screen pixels (Int) and, when it hits terrain,
 * again with latitude and longitude (Float).
 */
interface ITapListener {
    fun onTap(x: Int, y: Int)
    fun onTap(lat: Float, lon: Float)
    fun onLongTap(x: Int, y: Int)
    fun onLongTap(lat: Float, lon: Float)
}
