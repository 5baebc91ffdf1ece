/*
 * Declares the callbacks a map view uses to pass user interaction and rendering events to its
 * host. These cover clicks and long clicks on locations, shapes, tracks, marker files, regions and
 * MLT layer features, as well as raw touches, style loading and follow-mode changes. It also
 * covers requests for balloon visibility, option animations, shape colors and intents to start.
 */
package de.jalmetix.interfaces

import android.content.Intent
import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent

import com.mapbox.geojson.Feature

import de.jalmetix.scarpedAPI.ShapeObject

import java.io.File
import java.math.BigInteger

//TODO add all events callbacks of Base map
interface IMapEventsCallback {

    fun initBalloonInfoWindowWithShape(shapeObject: ShapeObject, openBallonLocation: PointF, mapviewRect: Rect)

    fun anim_showWpOptions()
    fun anim_hideWpOptions()
    fun setBalloonInfoWindowVisibility(visibility: Boolean)
    fun startActivity(intent: Intent)
    fun getIntentForShape(trackID: BigInteger): Intent

    fun onClickLocation(lonLat: PointF): Boolean

    fun onLongClickLocation(lonLat: PointF): Boolean

    fun onDidFinishLoadingStyle()

    fun onShapeClick(shapeID: BigInteger, suggestMarkerLonLat: PointF)


    /**
     * Tracks are identified by an Int here, while shapes use BigInteger IDs.
     */
    fun onTrackClick(trackID: Int, suggestMarkerLonLat: PointF)

    fun onMapTouch(event: MotionEvent)

    fun getColorForShape(shapeID: BigInteger, focused: Boolean?): Int

    fun onTapMarkerFile(file: File)

    fun onTapMarkerRegion(focusedRegionIndex: Long)

    /** MLT Layer feature click event */
    fun onMLTFeatureClick(feature: Feature, latLong: PointF)


    fun showTrackBalloon(trackID: Int, suggestMarkerLonLat: PointF)

    fun onFollowUserModeChanged()
}
