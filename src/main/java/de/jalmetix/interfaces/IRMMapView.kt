package de.jalmetix.interfaces

import android.graphics.Rect

/**
 * What the GL renderer and the GL view report to the map screen that hosts them.
 */
interface IRMMapView {
    /** Size of the GL surface, set by the renderer when the surface changes. */
    var displayRect: Rect

    /** Screen area of the compass overlay, relative to the map frame. */
    val compassOverlayPosition: Rect

    /** A frame was drawn; streamingNeeded tells whether data is still being loaded. */
    fun drawFrameFinished(streamingNeeded: Boolean)

    /** Called after each drawn frame on the UI thread. */
    fun onFrameDrawn()

    fun setLoadMode(loadMode: Int)

    fun setNavigationButton(state: Boolean)

    fun shouldMapViewGetLocationUpdates(state: Boolean)

    /** The user position shown on the map changed. */
    fun onUserPositionUpdated()

    /** A POI balloon is about to be shown. */
    fun onShowPOIBalloon()

    /** Shows the crosshair briefly and fades it out again. */
    fun resetCrosshairVisibility()
}
