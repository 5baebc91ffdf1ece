package de.jalmetix.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.cocoahero.android.geojson.Feature
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.constants.MapboxConstants
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import de.jalmetix.interfaces.IOverlay
import de.jalmetix.main.RMTopoMap
import de.jalmetix.scarpedAPI.DynamicRegionsAPI
import de.jalmetix.scarpedAPI.TrackManagerAPI
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This class is the interface that should be used for all the communication with all the services related to the mapView  (markers, regionsOverlay, camera (position,
 * etc))
 */
class RMTopoManager : MapboxMap.OnCameraMoveListener, MapboxMap.OnRotateListener,
    YawPitchRollProvider.ChangeEventListener {

    private var currentStyleIsWinter = false
    private var mMapViewPlaceHolder: ViewGroup? = null
    private var mShowShapes = false
    private var mapViewFinishedLoading = false
    private var overlay: IOverlay? = null
    private var shouldCancelShapeCreation = false
    private var showRegionSelection = false
    private var showRoutingOverlay = false
    private var mResumed = AtomicBoolean(false)

    /**
     * Throws if the intent has no LatLng under that key. The pair is ordered (latitude,
     * longitude).
     */
    fun getFlyToPosition(intent: Intent, flyToPosition: String): Pair<Float, Float> {
        val loc = intent.getParcelableExtra<LatLng>(flyToPosition)!!
        return Pair(loc.latitude.toFloat(), loc.longitude.toFloat())
    }

    fun setOverlay(overlay_: IOverlay) {
        overlay = overlay_
    }

    /**
     * Example: dist 1000 m gives log2(40000) ≈ 15.29, which is then clamped to the map's min and
     * max zoom. A dist of 0 gives infinity and clamps to max zoom. With no map the result is -1.
     */
    fun computeZoomFromDistance(dist: Float): Double {
        return RMMapboxManager.mapviewMap?.let { mapboxMap ->
            val minZoomLevel = mapboxMap.minZoomLevel
            val maxZoomLevel = mapboxMap.maxZoomLevel

            // the google maps API takes a zoom level from 0 to N (N maybe 21 or 22?)
            // where 0 corresponds to the equator length of the earth represented in
            // a 256px picture - this means at level 1 you have imageSize
            // at level 2 2*imageSize etc.
            // So the formula to compute distance from zoom is
            // distance = 4E7m / (2^zoomLevel).

            // What we try here is to reverse-engineer that formula to
            // compute the required zoomLevel given a distance

            // zoomLevel = log(4E7m /distance)/log(2)

            Math.min(
                Math.max(minZoomLevel, Math.log(4.0E7 / dist) / Math.log(2.0)),
                maxZoomLevel
            )
        } ?: -1.0
    }

    /**
     * Inverse of computeZoomFromDistance without clamping. For example, zoom 15 gives 4E7 / 32768
     * ≈ 1220.7 m.
     */
    fun computeDistanceFromZoom(zoom: Double): Double {
        return if (RMMapboxManager.mapviewMap != null) {
            4.0E7 / Math.pow(2.0, zoom)
        } else -1.0
    }

    fun setCamera(latLng: LatLng) {
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        }
    }

    fun setCamera(lat: Double, lon: Double) {
        setCamera(LatLng(lat, lon))
    }

    fun setCameraOrientation(bearing: Float) {
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.moveCamera(CameraUpdateFactory.bearingTo(bearing.toDouble()))
        }
    }

    fun resetCameraOrientation() {
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.moveCamera(CameraUpdateFactory.bearingTo(0.0))
        }
    }

    fun setMapZoom(zoom: Float) {
        setMapZoom(zoom.toDouble())
    }

    fun setMapZoom(zoom: Double) {
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.moveCamera(CameraUpdateFactory.zoomTo(zoom))
        }
    }

    fun setMapZoomFromDistance(distance: Float) {
        setMapZoom(computeZoomFromDistance(distance))
    }

    fun setMinZoomLevel(zoom: Int) {
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.setMinZoomPreference(zoom.toDouble())
        }
    }

    fun setDefaultMinZoomLevel() {
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.setMinZoomPreference(MapboxConstants.MINIMUM_ZOOM.toDouble())
        }
    }

    fun setMaxZoomLevel(zoom: Int) {
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.setMaxZoomPreference(zoom.toDouble())
        }
    }

    fun setDefaultMaxZoomLevel() {
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.setMaxZoomPreference(MapboxConstants.MAXIMUM_ZOOM.toDouble())
        }
    }

    /**
     * Registers this manager as camera move and rotate listener on the map.
     */
    fun setOnCameraChangeListener() {

        RMMapboxManager.mapviewMap!!.addOnCameraMoveListener(this)

        RMMapboxManager.mapviewMap!!.addOnRotateListener(this)
    }

    fun showShapes(showShapes: Boolean) {
        mShowShapes = showShapes
    }

    /**
     * this is used to check if tracking (position updates) should be enabled
     */
    fun checkTrackingToBeEnabled() {
        RMMapboxManager.runOnMapBoxMap {
            while (RMMapboxManager.mapviewMap == null) {}
            if (RMMapboxManager.followUserMode) {
                enableUserFollowLocation(false)
            }
        }
    }

    /**
     * Calls on one instance run one at a time, so concurrent calls never interleave their updates
     * to featureMap.
     */
    @Synchronized
    fun addFeatureForRegion(
        featureMap: HashMap<String, ArrayList<Any>>,
        feature: Feature,
        regionName: String
    ): RectF? {
        var polygonObjs: ArrayList<Any>? = null
        try {
            polygonObjs = DataLoadingUtils.createUIObjectsFromFeature(feature, null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        var bounds: RectF? = null

        if (polygonObjs != null) {
            // Any earlier entry for the same region name is replaced.
            featureMap[regionName] = polygonObjs

            var polygon: Polyline? = null
            var marker: Marker? = null
            for (currentObj in polygonObjs) {
                if (currentObj is Polyline) {
                    polygon = currentObj

                } else if (currentObj is Marker) {
                    marker = currentObj

                }
                // The loop stops once both a Polyline and a Marker have been seen, so only the
                // first object of each kind is used and later ones are ignored.
                if (marker != null // let polygon null or not => hybrid case
                    && polygon != null
                ) {
                    break
                }
            }

            val regionIndex = dynamicRegionsAPI.getRegionIndex(regionName)


            if (polygon != null) {
                // Bounds are computed for regions known to dynamicRegionsAPI, and also whenever no
                // marker exists, because the marker built below is placed at the centre of these
                // bounds.
                if (regionIndex != DynamicRegionsAPI.invalidRegionIndex
                    || marker == null
                ) {
                    // The rectangle starts inverted so that the first union call replaces the
                    // extremes; x holds longitude and y latitude.
                    bounds = RectF(
                        Float.MAX_VALUE,
                        Float.MAX_VALUE,
                        -Float.MAX_VALUE,
                        -Float.MAX_VALUE
                    )
                    for (cur_pt in polygon.points) {
                        bounds.union(
                            cur_pt.longitude.toFloat(),
                            cur_pt.latitude.toFloat()
                        )
                    }
                }
            }
            if (marker == null) {
// Available online region has not a centroid layers.
// in that case display name is the region name
                var displayName = regionName

// Dynamic region and local region
                if (regionIndex != DynamicRegionsAPI.invalidRegionIndex) {// if region is not online
                    displayName = dynamicRegionsAPI.getRegionDisplayName(regionIndex)
                }

                // no corresponding marker found. So we construct one
                val centerPoint =
                    LatLng(bounds!!.centerY().toDouble(), bounds.centerX().toDouble())
                // This appends to the same list stored in featureMap, so the constructed marker is
                // also reachable through featureMap[regionName].
                polygonObjs.add(
                    Marker(
                        MarkerOptions().title(
                            displayName
                        ).position(centerPoint)
                    )
                )
            }

            // Only regions with a valid index get their bounds back; online regions return null
            // even though featureMap was still updated for them.
            if (regionIndex != DynamicRegionsAPI.invalidRegionIndex
            ) { // is not an online region
                return bounds
            }
        }

        return null
    }

    /**
     * Switches the map style between the winter style and the default style.
     */
    fun updateTileSource(winter: Boolean) {

        // Nothing happens when the requested style is already active. mapViewFinishedLoading is
        // cleared before the style change is posted.
        if (winter != currentStyleIsWinter) {
            // Specifies whether the mapview has finished loading, used to check if it is in a usable state
            // Set to false if new tiles are being loaded.

            mapViewFinishedLoading = false
            RMMapboxManager.runOnMapBoxMap {
                if (RMMapboxManager.mapView != null) {

                    // The flag changes only when mapView exists at the time the block runs;
                    // otherwise a later call will try the switch again.
                    currentStyleIsWinter = winter

                    if (winter) {

                        RMMapboxManager.setStyle(getStyleUrl("winter"))

                    } else {
                        RMMapboxManager.setStyle(getStyleUrl(null))


                    }
                }
            }
        }
    }

    fun onTopoMapCreate(savedInstanceState: Bundle?) {

        RMMapboxManager.onMapViewCreate(savedInstanceState)
    }

    fun onTopoMapStart(mapview_activity: Activity) {

        RMMapboxManager.onMapViewStart()
    }

    fun
            onTopoMapResume(
        mapview_activity: Activity
    ) {
        setTelemetryEnabled(false)
        // mResumed is atomic so it can be read from other threads; onTopoMapPause resets it.
        mResumed.set(true)
        shouldCancelShapeCreation = false

        // The placeholder is looked up by resource name in the activity's own package. The cast
        // below throws if the view is absent or not a ViewGroup.
        val curActivityMapviewPlaceHolder =
            mapview_activity.findViewById<View>(
                mapview_activity.resources
                    .getIdentifier("id/mapview_placeholder", null, mapview_activity.packageName)
            )

        mMapViewPlaceHolder = curActivityMapviewPlaceHolder as ViewGroup
        RMMapboxManager.onMapViewResume()

        val mapView = RMMapboxManager.mapView
        activityContext = mapview_activity


        if (mapview_activity is RMTopoMap) {
            topoMapActivity = mapview_activity


        } else {
            topoMapActivity = null


        }

        // The map view is shared across activities. It is detached from this placeholder and then
        // re-added at index 0, so it sits behind the other children and fills the placeholder.
        mMapViewPlaceHolder!!.postDelayed({
            if (mapView!!.parent != null) {
                this.mMapViewPlaceHolder!!.removeView(mapView)
            }

            // This second check keeps addView from throwing while the view is still attached to
            // another parent.
            if (mapView.parent == null
            ) {
                this.mMapViewPlaceHolder!!.addView(
                    mapView,
                    0,
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }, 1L)

        RMMapboxManager.setOnMyLocationTrackingModeChangeListener { state ->
            mapEventsListener?.onFollowUserModeChanged()

            // 24: camera tracking mode
            if (state == 24) {

                enableUserFollowLocation(true)
            } else {

                enableUserFollowLocation(false)
            }
        }

        if (mapStyleIsLoaded()) {

            if (mShowShapes && !showRegionSelection)
                createShapeLayers()

            CommonUtils.runOnMainThread(Runnable { updateHighlightingOfSelectedShapes() }, 200L)
        }

        updateCompassOrientation()
        topoMapActivity?.onCameraMoved(RMMapboxManager.mapviewMap?.cameraPosition?.target)

        scarpedApp.mltServerCommunication.onTopoMapResume(mapview_activity as? RMTopoMap)

    }

    fun onTopoMapSaveInstanceState(outState: Bundle) {
        RMMapboxManager.onMapViewSaveInstanceState(outState)
    }

    fun onTopoMapDestroy() {
        RMMapboxManager.onMapViewDestroy()
    }

    fun onTopoMapPause() {
        mResumed.set(false)
        RMMapboxManager.onMapViewPause()
        val curMapview = RMMapboxManager.mapView

        // The map view is detached on pause so that the next resumed activity can attach it to its
        // own placeholder.
        mMapViewPlaceHolder!!.removeView(curMapview)


        if (showRoutingOverlay) {
            enableUserFollowLocation(false)
        }

        val currentTrack = trackManagerAPI.getCurrentlyRecordingTrack()
        val invalidTrackId = TrackManagerAPI.invalidTrackId

    }

    fun onTopoMapStop() {
        // Setting this to true signals that shape creation should stop; onTopoMapResume clears it
        // again.
        shouldCancelShapeCreation = true
        RMMapboxManager.onMapViewStop()
    }

    fun invalidateMapView() {
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapView?.invalidate()
        }
    }

    /**
     * This method initializes Mapview owned by this class. Only after calling this method can the manager be used with guarantee that its individual components (especially
     * the Mapbox mapview) are available.
     */
    fun InitializeMapview(savedInstanceState: Bundle?, context: Context) {
        // getAndSet ensures the map view is created and configured only once, even across repeated
        // calls. The delayed highlighting below still runs on every call.
        val oldStarted = RMMapboxManager.started.getAndSet(true)
        if (!oldStarted) {

            RMMapboxManager.startMapboxAccountManager(context)
            RMMapboxManager.createMapView(savedInstanceState)
            // onCameraMove runs only when the listener's boolean argument is true.
            RMMapboxManager.mapView!!.addOnCameraDidChangeListener { d ->
                if (d)
                    onCameraMove()
            }
            RMMapboxManager.runOnMapBoxMap {
                val map = RMMapboxManager.mapviewMap!!
                map.uiSettings.isRotateGesturesEnabled = true
                map.uiSettings.isCompassEnabled = false
                setOnCameraChangeListener()
            }
        }

        // Here we wait a few millis, then perform additional UI ops on the main
// thread.
        CommonUtils.runOnMainThread(Runnable {
            if (mapStyleIsLoaded()) {
                updateHighlightingOfSelectedShapes()
            }
        }, 500L)
    }
}
