/*
 * Exposes map view operations an overlay may call: state save and restore, user location,
 * bounding-box removal and tile downloads.
 */
package de.jalmetix.interfaces

import android.os.Bundle

interface ITopoMapViewForTopoMapOverlay {
    val shapeLayersVisibility: Boolean
    fun restoreSavedInstanceState(savedState: Bundle)
    fun onSaveInstanceState(outState: Bundle)
    fun goToUserLocation(animated: Boolean)
    fun userFollowLocation(active: Boolean)
    fun removeRectBoundingBox()
    fun showTilesDownloadDialog()
}
