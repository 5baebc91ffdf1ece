/*
 * Coordinates one Mapbox map for the app: camera and zoom, lifecycle forwarding, track lines with
 * their images and icons, shape layers, region outlines, position labels, symbols, highlighting
 * and tap handling. Map changes are queued through RMMapboxManager.runOnMapBoxMap. Track and shape
 * data is gathered on background threads into shared lists and maps, each guarded by synchronizing
 * on the collection. The companion's setup must run first, because it assigns the context and the
 * APIs that the rest of the code reads. InitializeMapview creates the map view once, and
 * onTopoMapResume attaches it to the current activity. After each style load,
 * onDidFinishLoadingStyle clears the per-style bookkeeping and rebuilds what the new style lacks.
 */
package de.jalmetix.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import com.esri.core.geometry.MultiPoint
import com.esri.core.geometry.MultiVertexGeometry
import com.esri.core.geometry.OperatorConvexHull
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mapbox.android.gestures.RotateGestureDetector
import com.mapbox.android.telemetry.TelemetryEnabler
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.constants.MapboxConstants
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.*
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.*
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.nostra13.universalimageloader.core.ImageLoader
import de.jalmetix.interfaces.IMapEventsCallback
import de.jalmetix.interfaces.IOverlay
import de.jalmetix.interfaces.ITakeScreenshot
import de.jalmetix.main.RMActivity
import de.jalmetix.main.RMTopoMap
import de.jalmetix.package_placeholder.R
import de.jalmetix.scarpedAPI.DynamicRegionsAPI
import de.jalmetix.scarpedAPI.FilterExpression
import de.jalmetix.scarpedAPI.GeodCoordFloat
import de.jalmetix.scarpedAPI.GeodCoordHArray
import de.jalmetix.scarpedAPI.GeodCoordHFloat
import de.jalmetix.scarpedAPI.PathConditionStatus
import de.jalmetix.scarpedAPI.ScarpedApplication
import de.jalmetix.scarpedAPI.ScarpedRendererAPI
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI
import de.jalmetix.scarpedAPI.ShapeIDArray
import de.jalmetix.scarpedAPI.ShapeLayerAPI
import de.jalmetix.scarpedAPI.TrackManagerAPI
import de.jalmetix.scarpedAPI.XLContentFile
import de.jalmetix.scarpedAPI.scarpedAPI
import de.jalmetix.utils.RMMapboxManager.Companion.runOnMapBoxMap
import java.io.File
import java.math.BigInteger
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.StringTokenizer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.json.JSONException

/**
 * This class is the interface that should be used for all the communication with all the services related to the mapView  (markers, regionsOverlay, camera (position,
 * etc))
 */
@Keep
class RMTopoManager private constructor() : MapboxMap.OnCameraMoveListener, MapboxMap.OnRotateListener,
    YawPitchRollProvider.ChangeEventListener {
    /**
     * Balloon handed to the app's balloon handler when a tap lands on the click-balloon layer
     * instead of on map features.
     */
    internal var balloon: BalloonOverlayView? = null
    /**
     * Receives the rounded tile zoom from onCameraMove whenever that zoom is zero or more; it is
     * set through setOverlay and may stay null, in which case zoom changes are not forwarded.
     */
    private var overlay: IOverlay? = null

    /**
     * Options of the four edge markers. readjustMarkerBounds reads their positions to rebuild one
     * axis of a bound, so they must be set before that method is called.
     */
    private var topOptions: MarkerOptions? = null
    private var leftOptions: MarkerOptions? = null
    private var bottomOptions: MarkerOptions? = null
    private var rightOptions: MarkerOptions? = null

    /**
     * The four edge markers. readjustMarkerBounds compares a marker against them to decide whether
     * the vertical or the horizontal extent is rebuilt.
     */
    private var top: Marker? = null
    private var left: Marker? = null
    private var bottom: Marker? = null
    private var right: Marker? = null

    /**
     * Position labels keyed by user ID and by device ID. They are created, moved and removed by
     * the update methods on the map thread and emptied by clearMLTPosLabels.
     */
    var mMLTUserPosLabels = HashMap<Long, Marker>()
    var mMLTDevicePosLabels = HashMap<BigInteger, Marker>()

    /**
     * IDs of tracks whose base source and layer were added to the current style. Access
     * synchronizes on the set, and the set is emptied whenever the style reloads or all tracks are
     * removed.
     */
    private val existingTrackLayers = HashSet<Int>()
    /**
     * For each track, the line of recent samples built by onTrackSampleAdded, kept so that a later
     * call only appends the samples added since. Access synchronizes on the map.
     */
    private val dynamicTrackLayers = HashMap<Int, LineString>()
    // Regions
    private val summerRegionsOutlines = HashMap<String, ArrayList<Any>>()
    /**
     * Together with the summer map, maps a region name to the Polyline and Marker objects made
     * from the outline files. Each season's map is filled once by createRegionSelectionOverlay
     * through addFeatureForRegion and reused afterwards.
     */
    private val winterRegionsOutlines = HashMap<String, ArrayList<Any>>()

    /**
     * Set true in onTopoMapResume and false in onTopoMapPause. Background shape creation checks it
     * before each layer, so that work stops once the map is paused.
     */
    private var mResumed = AtomicBoolean(false)
    /**
     * The follow state last applied by enableUserFollowLocation. Its getAndSet lets only real
     * changes start or stop sensor events, and onYawPitchRollChanged turns the compass only while
     * this is true.
     */
    private val mLocalFollowLocationState = AtomicBoolean(false)

    /**
     * A default boundary mode indicator.
     * It is false by default, Once the Region selection is on and in order to show the boundaries
     *    , this value needs to be  true, otherwise no boundaries will be shown.
     */
    var showBound = false
    set(show) {
        if(field!=show) {
            field = show
        }
    }

    /**
     * Season of the style last requested by updateTileSource; a request for the same season is
     * ignored.
     */
    private var currentStyleIsWinter: Boolean = false
    private var currentTab: String? = null
    /**
     * A default topo_selection mode indicator.
     * It is false by default.
     */
    var showRegionSelection: Boolean = false
    var showRegionSelectionWinter: Boolean = false
    var showRoutingOverlay: Boolean = false
    internal var queryQTKey: Double? = java.lang.Double.MAX_VALUE

    val regionSelectionMaxZoom = 9
    var regionSelectionMinZoom = 0
        private set
    /**
     * Zoom around which track icons fade in: the icon is chosen from half a level below it and is
     * opaque half a level above it. It is also the fallback fade-in zoom for shape icons whose
     * distance cannot be parsed.
     */
    var trackIconsMinZoomLevel: Float = 0.toFloat()
    /**
     * Zoom at which unselected track lines start to fade in; they reach full opacity half a level
     * higher.
     */
    var trackMinZoomLevel: Float = 0.toFloat()
    var regionSelectionV2 = false
    /**
     * Decides whether shape layers are built on resume and after a style load. Region selection
     * takes precedence over it.
     */
    private var mShowShapes: Boolean = false
    /**
     * While true, map taps add points to the flight-area selection instead of looking for features
     * under the tap.
     */
    private var flightZoneSelection: Boolean = false
    /**
     * Set by onTopoMapStop and cleared by onTopoMapResume. addShapesToTopoMap checks it before
     * each shape, and createShapeLayer drops the layer's reservation when it is set.
     */
    private var shouldCancelShapeCreation: Boolean = false
    /**
     * False from a season switch until onDidFinishLoadingStyle runs. It is exposed to other code
     * through the companion's mapViewFinishedLoading.
     */
    private var mapViewFinishedLoading = false
    /**
     * Name of the background handler that queues track and track-image work one task after
     * another.
     */
    internal val BackgroundHandlerName = "BackgroundOperationsRMTopoManager"

	private val scarpedApp: ScarpedApp by lazy { ScarpedApp.getInstance() }


    /**
     * Point features for track images and for track icons. They are built on background threads
     * and uploaded into one GeoJSON source each; every access synchronizes on the list itself.
     */
    private val trackImagesFeatures = ArrayList<Feature>()
    private val trackIconsFeatures = ArrayList<Feature>()
    /**
     * Computes the convex hull of the tapped flight-area points stored in selectedRegion, whose
     * points hold x as longitude and y as latitude.
     */
    val convexHullOperator = OperatorConvexHull.local()
    val selectedRegion = MultiPoint()
    /**
     * Symbols added through addSymbol, keyed by ID with their lon/lat and bitmap, so that
     * onDidFinishLoadingStyle can add them again to a fresh style.
     */
    private val mAddedSymbols = HashMap<String, Pair<PointF, Bitmap>>()
    /**
     * Active region at the time shape layers were last built. A different active region makes
     * createShapeLayer and createWayStateShapeLayer remove every shape layer first.
     */
    private var mLastRegionUsedToCreateShapeLayers = DynamicRegionsAPI.getInvalidRegionIndex()

    /**
     * Maps a shape layer ID string, or WayStateLayerID, to the map layer names created for it. An
     * empty set means the layer is reserved while it is being built.
     *
     * Maps a layer ID to the IDs of the style layers created for it. Access is synchronized on
     * this map.
     */
    //String is the shape type ("circle", "fill", "line", etc.) and the HashSet holds the layer Names
    private val mLayer2LayerNames = HashMap<String, HashSet<String>>()

    /**
     * Key under which the path-condition layer is tracked in mLayer2LayerNames, next to the
     * numeric shape layer IDs written as strings.
     */
    private val WayStateLayerID = "WayState"

    /**
     * -1 means no track is currently selected.
     *
     * Starts at the invalid track ID, meaning no track is selected.
     */
    private var currentlySelectedTrack = TrackManagerAPI.getInvalidTrackId()

    internal val trackImageIcons = HashMap<String, Bitmap>()

    internal var lastTrackImageIconUpload = Date().time

    private val routeSourceID = "RouteFeaturesLines"
    private val routeLayerID = "RouteFeaturesLines"
    private val routeDirectionLayerID = "RouteFeaturesDirections"

	/**
	 * Counted as active by isUserFollowLocationActive even while RMMapboxManager.followUserMode is
	 * off.
	 */
	var isFollowUserModeTemporarilyDisabled = false

    /**
     * Placeholder view of the current activity that hosts the shared map view. It is set on
     * resume, and the map view is taken out of it on pause.
     */
    private var mMapViewPlaceHolder: ViewGroup? = null

    // JSON of the camera target, or null while the region selection is shown or no map exists
    val centerJson: String?
        get() {
            if (showRegionSelection) {
                return null
            }
            val mapviewMap = RMMapboxManager.mapviewMap
            // The camera target LatLng is serialized with Gson.
            val gson = Gson()
            return if (mapviewMap != null) gson.toJson(mapviewMap.cameraPosition.target) else null
        }

    val tileZoomLevel: Long
        get() = RMMapboxManager.getTileSourceZoomLevel()

    val cameraPosition: LatLng
        get() {
            if (RMMapboxManager.mapviewMap != null) {
                // Uses the centre of the visible region's bounds, not the camera target; returns
                // (0, 0) when no map exists.
                return RMMapboxManager.mapviewMap!!.projection.visibleRegion.latLngBounds.center
            }
            return LatLng(0.0, 0.0)
        }

    val cameraRotation: Double
        get() {
            var ret = 0.0
            if (RMMapboxManager.mapviewMap != null) {
                // Camera bearing in degrees, or 0 when no map exists.
                ret = RMMapboxManager.mapviewMap!!.cameraPosition.bearing
            }

            return ret
        }

    val cameraZoomLevel: Double
        get() {
            // Falls back to RMMapboxManager.initialZoom until a map exists.
            var ret = RMMapboxManager.initialZoom
            if (RMMapboxManager.mapviewMap != null) {
                ret = RMMapboxManager.mapviewMap!!.cameraPosition.zoom
            }

            return ret
        }

    val isUserFollowLocationActive: Boolean
        get() = RMMapboxManager.followUserMode || isFollowUserModeTemporarilyDisabled

    fun getFlyToPosition(intent: Intent, flyToPosition: String): Pair<Float, Float> {
        // The extra must hold a LatLng; a missing extra throws. The pair is (latitude, longitude)
        // as floats.
        val loc = intent.getParcelableExtra<LatLng>(flyToPosition)!!
        return Pair(loc.latitude.toFloat(), loc.longitude.toFloat())
    }

    fun setOverlay(overlay_: IOverlay) {
        overlay = overlay_
    }

    /**
     * Returns -1.0 without a map. Example: dist = 39062.5 m gives 4E7 / 39062.5 = 1024 and
     * log2(1024) = 10, so the zoom is 10. The result is clamped into the map's current minimum and
     * maximum zoom, so a very large distance yields the minimum zoom.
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
     * Inverse of computeZoomFromDistance, without clamping: zoom 10 gives 4E7 / 1024 = 39062.5 m.
     * Returns -1.0 when no map exists.
     */
    fun computeDistanceFromZoom(zoom: Double): Double {
        return if (RMMapboxManager.mapviewMap != null) {
            4.0E7 / Math.pow(2.0, zoom)
        } else -1.0
    }

    fun setCamera(latLng: LatLng) {
        // Queued on the map via runOnMapBoxMap; the camera jumps without animation and keeps its
        // zoom and bearing.
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        }
    }

    fun setCamera(lat: Double, lon: Double) {
        setCamera(LatLng(lat, lon))
    }

    /**
     * Jumps the bearing to the given degrees. resetCameraOrientation does the same with 0, which
     * puts north up.
     */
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

    /**
     * Zoom preferences limit how far the user can zoom. The default setters restore the Mapbox
     * constants MINIMUM_ZOOM and MAXIMUM_ZOOM.
     */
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

        // Requires the map to exist. InitializeMapview calls this once the map is ready.
        RMMapboxManager.mapviewMap!!.addOnCameraMoveListener(this)

        RMMapboxManager.mapviewMap!!.addOnRotateListener(this)
    }

    fun showShapes(showShapes: Boolean) {
        // Only stores the flag; shapes are built at the next resume or style load.
        mShowShapes = showShapes
    }

    /**
     * this is used to check if tracking (position updates) should be enabled
     */
    fun checkTrackingToBeEnabled() {
        RMMapboxManager.runOnMapBoxMap {
            while (RMMapboxManager.mapviewMap == null) {}
            // If follow mode is on, it is switched off. enableUserFollowLocation acts only when
            // its own local state was on, and then it also clears RMMapboxManager.followUserMode.
            if (RMMapboxManager.followUserMode) {
                enableUserFollowLocation(false)
            }
        }
    }

    /**
     * Turns one outline feature into UI objects and stores them under the region name. When the
     * feature has no Marker, one is appended at the centre of the polygon's bounds, titled with
     * the dynamic region's display name or else with the region name. Returns the lon/lat bounds
     * only for regions known to DynamicRegionsAPI; other regions get null. It synchronizes on the
     * manager, as createShapeLayer's region check does.
     */
    @Synchronized
    fun addFeatureForRegion(
        featureMap: HashMap<String, ArrayList<Any>>,
        feature: com.cocoahero.android.geojson.Feature,
        regionName: String
    ): RectF? {
        var polygonObjs: ArrayList<Any>? = null
        try {
            // A JSON error leaves polygonObjs null, so nothing is stored and null is returned.
            polygonObjs = DataLoadingUtils.createUIObjectsFromFeature(feature, null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        var bounds: RectF? = null

        if (polygonObjs != null) {
            featureMap[regionName] = polygonObjs

            var polygon: Polyline? = null
            var marker: Marker? = null
            // Keeps the latest Polyline and the latest Marker seen, and stops as soon as both have
            // been found.
            for (currentObj in polygonObjs) {
                if (currentObj is Polyline) {
                    polygon = currentObj

                } else if (currentObj is Marker) {
                    marker = currentObj

                }
                if (marker != null // let polygon null or not => hybrid case
                    && polygon != null
                ) {
                    break
                }
            }

            val regionIndex = dynamicRegionsAPI.getRegionIndex(regionName)


            // Bounds are computed for known regions and for any region lacking a marker, because
            // the generated marker needs their centre. The box starts inverted at MAX/-MAX so that
            // union can grow it from the points, with x as longitude and y as latitude.
            if (polygon != null) {
                if (regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()
                    || marker == null
                ) {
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
                if (regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {// if region is not online
                    displayName = dynamicRegionsAPI.getRegionDisplayName(regionIndex)
                }

                // no corresponding marker found. So we construct one
                val centerPoint =
                    LatLng(bounds!!.centerY().toDouble(), bounds.centerX().toDouble())
                polygonObjs.add(
                    Marker(
                        MarkerOptions().title(
                            displayName
                        ).position(centerPoint)
                    )
                )
            }

            // Only regions with a valid index report their bounds; the stored objects are kept
            // either way.
            if (regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()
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

        // Nothing happens when the season is unchanged. The finished-loading flag drops before the
        // style request, so callers of mapViewFinishedLoading wait for onDidFinishLoadingStyle.
        // The season is recorded only once the map view exists.
        if (winter != currentStyleIsWinter) {
            // Specifies whether the mapview has finished loading, used to check if it is in a usable state
            // Set to false if new tiles are being loaded.

            mapViewFinishedLoading = false
            RMMapboxManager.runOnMapBoxMap {
                if (RMMapboxManager.mapView != null) {

                    currentStyleIsWinter = winter

                    if (winter) {

                        // getStyleUrl fills the style template with "winter"; passing null selects
                        // "summer".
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

    /**
     * Lifecycle calls are forwarded to RMMapboxManager, which holds the map view.
     */
    fun onTopoMapStart(mapview_activity: Activity) {

        RMMapboxManager.onMapViewStart()
    }

    /**
     * Attaches the shared map view to the resuming activity and rewires the per-activity state.
     * The resumed flag and the cancel flag are reset before any shape work starts. The placeholder
     * and activity references are stored before the listeners and callbacks that read them run.
     */
    fun
            onTopoMapResume(
        mapview_activity: Activity
    ) {
        // Telemetry is switched off on every resume.
        setTelemetryEnabled(false)
        mResumed.set(true)
        shouldCancelShapeCreation = false

        // The placeholder is looked up by resource name, so every hosting activity must have a
        // view with the ID mapview_placeholder that is a ViewGroup; otherwise the cast fails.
        val curActivityMapviewPlaceHolder =
            mapview_activity.findViewById<View>(
                mapview_activity.resources
                    .getIdentifier("id/mapview_placeholder", null, mapview_activity.packageName)
            )

        mMapViewPlaceHolder = curActivityMapviewPlaceHolder as ViewGroup
        RMMapboxManager.onMapViewResume()

        val mapView = RMMapboxManager.mapView
        activityContext = mapview_activity


        // Only an RMTopoMap activity receives compass rotation and camera-move callbacks; any
        // other host clears the reference.
        if (mapview_activity is RMTopoMap) {
            topoMapActivity = mapview_activity


        } else {
            topoMapActivity = null


        }

        // Posted with a 1 ms delay, so it runs after this method has returned. If the map view has
        // a parent, removal is attempted from this placeholder. The view is added at index 0,
        // filling the placeholder, only once it has no parent.
        mMapViewPlaceHolder!!.postDelayed({
            if (mapView!!.parent != null) {
                this.mMapViewPlaceHolder!!.removeView(mapView)
            }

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

        // Maps the tracking mode reported by RMMapboxManager to the local follow state, after
        // telling the listener that follow mode changed.
        RMMapboxManager.OnMyLocationTrackingModeChangeListener = { state ->
            mapEventsListener?.onFollowUserModeChanged()

            // 24: camera tracking mode
            if (state == 24) {

                enableUserFollowLocation(true)
            } else {

                enableUserFollowLocation(false)
            }
        }

        // With a loaded style, shapes are rebuilt unless region selection is shown, and
        // highlighting is refreshed 200 ms later on the main thread.
        if (mapStyleIsLoaded()) {

            if (mShowShapes && !showRegionSelection)
                createShapeLayers()

            CommonUtils.runOnMainThread(Runnable { updateHighlightingOfSelectedShapes() }, 200L)
        }

        // The compass and the activity get the current camera state right away rather than at the
        // next camera move.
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

    /**
     * Clears the resumed flag first so that background shape creation stops, then detaches the map
     * view so that the next activity can adopt it. Follow mode is turned off while the routing
     * overlay is shown.
     */
    fun onTopoMapPause() {
        mResumed.set(false)
        RMMapboxManager.onMapViewPause()
        val curMapview = RMMapboxManager.mapView

        mMapViewPlaceHolder!!.removeView(curMapview)


        if (showRoutingOverlay) {
            enableUserFollowLocation(false)
        }

        val currentTrack = trackManagerAPI.getCurrentlyRecordingTrack()
        val invalidTrackId = TrackManagerAPI.getInvalidTrackId()

    }

    fun onTopoMapStop() {
        // Cancels running shape creation: addShapesToTopoMap returns false at the next shape, and
        // that layer's reservation is dropped.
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
        // started.getAndSet(true) creates the map view, its listeners and its settings only on the
        // first call. Later calls only schedule the highlighting refresh.
        val oldStarted = RMMapboxManager.started.getAndSet(true)
        if (!oldStarted) {

            RMMapboxManager.startMapboxAccountManager(context)
            RMMapboxManager.createMapView(savedInstanceState)
            // Camera changes reported with a true flag run onCameraMove.
            RMMapboxManager.mapView!!.addOnCameraDidChangeListener { d ->
                if (d)
                    onCameraMove()
            }
            RMMapboxManager.runOnMapBoxMap {
                val map = RMMapboxManager.mapviewMap!!
                // Rotation gestures stay on while the built-in compass is hidden, because
                // updateCompassOrientation drives the activity's own compass.
                map.uiSettings.isRotateGesturesEnabled = true
                map.uiSettings.isCompassEnabled = false
                setOnCameraChangeListener()
                // Taps and long presses reach the app (x = longitude, y = latitude); a tap also
                // goes on to the map's other listeners, such as the region pins'.
                map.addOnMapClickListener {
                    mapEventsListener?.onClickLocation(PointF(it.longitude.toFloat(), it.latitude.toFloat()))
                    onClickLocation(it)
                    false
                }
                map.addOnMapLongClickListener {
                    // A long press is consumed only when a listener exists and returns true.
                    mapEventsListener?.onLongClickLocation(PointF(it.longitude.toFloat(), it.latitude.toFloat())) ?: false
                }
            }
        }

        // Here we wait a few millis, then perform additional UI ops on the main
// thread.
        CommonUtils.runOnMainThread(Runnable {
            // 500 ms later, highlighting is refreshed if a style has been loaded by then.
            if (mapStyleIsLoaded()) {
                updateHighlightingOfSelectedShapes()
            }
        }, 500L)
    }



    /**
     * Handles a map tap in one of two modes. In flight-area selection the tapped point joins the
     * hull. Otherwise the features near the tap are found by narrowing a square search box, and
     * each hit goes to its click handler. The balloon is hidden in both modes, and true is
     * returned in every case.
     */
    protected fun onClickLocation(point: LatLng): Boolean {
        if (flightZoneSelection) {
            // A single ring for the polygon, holding the convex hull of every point tapped so far.
            val tempSelRegionList = ArrayList<ArrayList<Point>>(1)

            for (i in 0 until 1)
                tempSelRegionList.add(ArrayList())

            this.selectedRegion.add(point.longitude, point.latitude)
            val selectedPoints = ArrayList<Feature>()
            for (i in 0 until this.selectedRegion.pointCount) {
                selectedPoints.add(Feature.fromGeometry(Point.fromLngLat(this.selectedRegion.getPoint(i).x, this.selectedRegion.getPoint(i).y)))
            }

            // Example: three non-collinear taps give a hull of three vertices, stored as a ring of
            // four points because the first vertex is repeated. A single tap gives a Point hull
            // and a one-point ring.
            val result = this.convexHullOperator.execute(this.selectedRegion, null)

            if (result is com.esri.core.geometry.Point) {
                if (result.xy != null)
                    tempSelRegionList[0].add(Point.fromLngLat(result.xy.x, result.xy.y))
            } else if (result is MultiVertexGeometry) {
                for (i in 0 until result.pointCount) {
                    tempSelRegionList[0].add(Point.fromLngLat(result.getPoint(i).x, result.getPoint(i).y))
                }
                // close the polygon ring
                if (result.pointCount > 0)
                    tempSelRegionList[0].add(Point.fromLngLat(result.getPoint(0).x, result.getPoint(0).y))
            }

            // Both GeoJSON sources must already exist in the style; a missing source is skipped by
            // the as? cast.
            val selectedRegionFCL= FeatureCollection.fromFeatures(arrayListOf(Feature.fromGeometry(Polygon.fromLngLats(tempSelRegionList as List<List<Point>>))))
            val selectedPointsFCL = FeatureCollection.fromFeatures(selectedPoints)

            RMMapboxManager.runOnMapBoxMap {
                RMMapboxManager.mapviewMap?.style?.let { mapStyle ->
                    (mapStyle.getSource(SourceNameFlightAreaSelectionPolygon) as? GeoJsonSource)?.setGeoJson(selectedRegionFCL)

                    (mapStyle.getSource(SourceNameFlightAreaSelectionPoints) as? GeoJsonSource)?.setGeoJson(selectedPointsFCL)
                }
            }
        } else {
            // Holding the shape-layer lock keeps shape layers from being added or removed during
            // the query. Earlier highlights are cleared first, so only the new hits end up
            // highlighted.
            synchronized(this.mLayer2LayerNames){
                val mapviewMap=RMMapboxManager.mapviewMap!!
                val screenPoint=mapviewMap.projection.toScreenLocation(point)
                unhighlightShapes()
                rendererAPI.unhighlightShapeRenderables()
                
                // +- touch-threshold-length for area around clicked point
                var touchMax = CommonUtils.convertDpToPixel(15f)
                // Binary search on the half-width of a square around the tap, between 0 and 15 dp.
                // A box with hits becomes the new upper limit and its hits are kept; an empty box
                // raises the lower limit. Example: if 15 dp is 45 px, the boxes are 22.5 px, then
                // 11.25 px or 33.75 px, and so on.
                var touchMin = 0f
                var threshold = (touchMax + touchMin) / 2
                var thresholdSearchMax = (touchMax - touchMin) / 2
                
                var shapeFeatures: List<Feature> = ArrayList()
                var trackImageFeatures: List<Feature> = ArrayList()
                var trackFeatures: List<Feature> = ArrayList()
                var mltFeatures: List<Feature> = ArrayList()
                
                // A tap on the balloon layer goes to the app's balloon handler instead of the
                // feature search.
                if (mapviewMap.queryRenderedFeatures(screenPoint, LayerNameClickBalloon).isEmpty()) {
                    // query for features inside the click-area that have trackImages, shapes, tracks or MLT features
                    // until at most one feature is found or the search step gets too small
                    try{
                        while (true) {
                            val touchZone = RectF(screenPoint.x - threshold, screenPoint.y - threshold, screenPoint.x + threshold, screenPoint.y + threshold)
                            val newTrackImageFeatures = mapviewMap.queryRenderedFeatures(touchZone, Expression.eq(Expression.get("isTrackImage"), true), LayerNameTrackImages)
                            val newShapeFeatures = mapviewMap.queryRenderedFeatures(touchZone, Expression.eq(Expression.get("isShape"), true))
                            val newTrackFeatures = mapviewMap.queryRenderedFeatures(touchZone, Expression.eq(Expression.get("isTrack"), true))
                            val newMLTFeatures = mapviewMap.queryRenderedFeatures(touchZone, Expression.eq(Expression.get("isMLTFeature"), true))
                            
                            val newPolygons=ArrayList<Feature>(newShapeFeatures).apply {
                                addAll(newTrackImageFeatures)
                                addAll(newTrackFeatures)
                                addAll(newMLTFeatures)
                            }
                            
                            // Once track-image hits exist, a smaller box is accepted only if it
                            // still contains track images, so images take priority over shapes and
                            // tracks beneath them.
                            if ((newTrackImageFeatures.isNotEmpty() || trackImageFeatures.isEmpty()) && newPolygons.isNotEmpty()) {
                                touchMax = threshold
                                trackImageFeatures = newTrackImageFeatures
                                shapeFeatures = newShapeFeatures
                                trackFeatures = newTrackFeatures
                                mltFeatures = newMLTFeatures
                            } else
                                touchMin = threshold
                            
                            // set threshold to the middle between min and max
                            // to find one of the features that you can actually click
                            threshold = (touchMax + touchMin) / 2
                            thresholdSearchMax = (touchMax - touchMin) / 2
                            
                            // Stops once at most one feature of any kind remains, or once the
                            // search interval is narrower than 0.01 px.
                            if((thresholdSearchMax < 0.01f) || ((shapeFeatures.size + trackImageFeatures.size + trackFeatures.size + mltFeatures.size) <= 1)){
                                break
                            }
                        }
                    }
                    catch (ex:NullPointerException){
                        ex.message?.let { Log.e(TAG, it) }
                    }
                    
                    // additionally try to find zoneEntities
                    if((shapeFeatures.size + trackImageFeatures.size + trackFeatures.size + mltFeatures.size) == 0){
                        var worldItems: List<Feature> = ArrayList()
                        try {
                            while (true) {
                                val touchZone = RectF(screenPoint.x - threshold, screenPoint.y - threshold, screenPoint.x + threshold, screenPoint.y + threshold)
                                val foundWorldItems = mapviewMap.queryRenderedFeatures(touchZone, Expression.eq(Expression.get("isZoneEntity"), true))
                                if (foundWorldItems.isNotEmpty()) {
                                    touchMax = threshold
                                    worldItems = foundWorldItems
                                } else
                                    touchMin = threshold

                                threshold = (touchMax + touchMin) / 2
                                thresholdSearchMax = (touchMax - touchMin) / 2

                                if (thresholdSearchMax < 0.01f || worldItems.size <= 1)
                                    break
                            }
                        }catch (ex:NullPointerException){
                            ex.message?.let { Log.e(TAG, it) }
                        }

                        for (selectedZoneItem in worldItems)
                            onMLTFeatureClick(selectedZoneItem, point)
                    }
                    
                    // trigger events for the found click-hits on the map
                    for (feature in trackImageFeatures)
                        // Each hit is dispatched by kind: images by their file path, shapes by
                        // their numeric feature ID, tracks by their integer ID.
                        onTrackImageClick(File(feature.getStringProperty(PropertyTrackImageFilePath)))
                    
                    for (feature in shapeFeatures)
                        onShapeClick(BigInteger(feature.id()), point)
                    
                    for (mltFeature in mltFeatures)
                        onMLTFeatureClick(mltFeature, point)
                    
                    // Without a feature hit, an ID-less point feature at the tap still goes to
                    // onMLTFeatureClick, which forwards ID-less features at once.
                    if(mltFeatures.isEmpty()){
                        val geoJSON: Feature = Feature.fromGeometry(Point.fromLngLat(point.longitude, point.latitude))
                        onMLTFeatureClick(geoJSON, point)
                    }
                    
                    for (feature in trackFeatures)
                        onTrackClick(feature.id()!!.toInt(), point)
                    // A tap that hits no track clears the current track selection.
                    if (trackFeatures.isEmpty()){
                        deselectTracks()
                    }
                } else {
                    ScarpedApp.getInstance().onClickBalloonOverlay(this.balloon)
                }
                
            }
        }

        // hide overlay bubble for tracks, click-events etc.
        hideBalloon()

        return true
    }


    private fun deselectTracks() {
        // Does nothing while no track is selected. Otherwise the track is deselected through
        // selectTrack(id, false), which resets the ID, and the ID is reset again here.
        if (this.currentlySelectedTrack == TrackManagerAPI.getInvalidTrackId()) {
            return
        }

        //deselect selected track
        deselectTrack(this.currentlySelectedTrack)
        this.currentlySelectedTrack = TrackManagerAPI.getInvalidTrackId()
    }

    private fun deselectTrack(trackId: Int) {
        val select = false
        selectTrack(trackId, select)
    }

    /**
     * Select/Deselect Track/Trackline by Id
     *
     * @param trackId Id of Track
     * @param select select or deselect a track
     */
    fun selectTrack(trackId: Int, select: Boolean = true) {
        // Selecting first deselects the previous track, so at most one track stays selected.
        // Deselecting an ID other than the current one leaves the selection unchanged but still
        // restyles that track.
        if (select) {
            deselectTracks()
            this.currentlySelectedTrack = trackId
        } else if(trackId == this.currentlySelectedTrack){
            this.currentlySelectedTrack = TrackManagerAPI.getInvalidTrackId()
        }

        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.let { mapviewMap ->
                
                val mapboxTrackSources = listOf(SourceBaseNameTrack, SourceBaseNameDynTrack)
                
                // Sets isSelected on each feature that the base and dynamic sources return for
                // this track.
                for(sourceId in mapboxTrackSources){
                    // update track as geoJson
                    (mapviewMap.style?.getSource(sourceId + trackId.toString()) as? GeoJsonSource)?.querySourceFeatures(null)?.forEach { f ->
                        f.addBooleanProperty(PropertySelected, select)
                    }
                }


                // Colour and opacity are computed after the selection ID has changed, so
                // getColorForTrackId picks the highlight colour for the newly selected track.
                val pattern = createTrackLinePatternProperty(getColorForTrackId(trackId))
                val opacity = createTrackLineOpacityProperty(trackId)

                // Each layer is removed, given the new pattern and opacity, and passed to an adder
                // runnable that runs 10 ms later on a background thread.
                mapviewMap.style?.getLayer(LayerBaseNameDynTrack + trackId.toString())?.let { layer ->
                    // remove layer from style
                    mapviewMap.style?.removeLayer(layer)

                    layer.setProperties(pattern, opacity)
                    
                    // add layer changes to layer-list
                    CommonUtils.runOnBackgroundThread(10L, SelectTrackDynLayerAdder(layer))
                }

                mapviewMap.style?.getLayer(LayerBaseNameTrack + trackId.toString())?.let { layer ->
                    // remove layer from style
                    mapviewMap.style?.removeLayer(layer)

                    layer.setProperties(pattern, opacity)
                    
                    // add layer changes to layer-list
                    CommonUtils.runOnBackgroundThread(10L, SelectTrackLayerAdder(layer))
                }
            }
        }
    }

    private fun hideBalloon() {
        // Hides the click-balloon layer without removing it.
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.style?.getLayer(LayerNameClickBalloon)?.setProperties(PropertyFactory.visibility(Property.NONE))
        }
    }

    private fun showTrackBalloon(trackId: Int, position: GeodCoordFloat) {
        // Converts the geographic position to screen pixels and lets the listener draw the balloon
        // there; this needs the map.
        val mapboxMap = RMMapboxManager.mapviewMap!!
        val position = mapboxMap.projection.toScreenLocation(LatLng(position.lat.toDouble(), position.lon.toDouble()))
        
        mapEventsListener?.showTrackBalloon(trackId, position)
        
    }



    private fun onTrackClick(trackId: Int, point: LatLng) {
        // Needs an activity. The camera eases to the tap over 300 ms, and the balloon is shown
        // only when that animation finishes. Selection and renderable highlighting are requested
        // right away.
        if (activityContext == null) {
            return
        }

        easeCameraToPosition(point, 0.0, 300, (object : MapboxMap.CancelableCallback {
            override fun onFinish() {
                showTrackBalloon(trackId, GeodCoordFloat(point.latitude.toFloat(), point.longitude.toFloat()))
            }

            override fun onCancel() {
            }
        }))
        rendererAPI.unhighlightShapeRenderables()
        selectTrack(trackId, true)
        val currentlySelectedShape = trackManagerAPI.getTrackRenderableId(trackId)
        if (currentlySelectedShape != scarpedAPI.getInvalidShapeRenderableID()) {
            rendererAPI.highlightShapeRenderable(currentlySelectedShape)
        }

        mapEventsListener?.onTrackClick(trackId, PointF(point.longitude.toFloat(), point.latitude.toFloat()));
    }

    private fun onTrackImageClick(file: File) {
        mapEventsListener?.onTapMarkerFile(file)
    }

    private fun onShapeClick(shapeID: BigInteger, point: LatLng) {
        // A shape with a parent_shp attribute is redirected to the first shape whose fu_db_id
        // equals that value, if any. Shapes of class webcam open the webcam view with the
        // attribute quelle. Other shapes ease the camera to the tap and pass both the target ID
        // and the tapped ID to OnShapeClickCallback.
        if (activityContext == null) {
            return
        }

        var shapeObject = shapeDatabaseAPI.getShapeObject(shapeID)
        // Handle parent_shp attribute if existent
        var target_shape_id = shapeID
        val parent_shp_uuid = shapeObject.getAttributeValue("parent_shp")
        if (parent_shp_uuid.isNotEmpty()) {
            val matchingFeatureIDs = shapeDatabaseAPI.filterShapes(
                shapeDatabaseAPI.filterByAttributeValueEquals("fu_db_id", parent_shp_uuid), 1
            )
            if (!matchingFeatureIDs.isEmpty()) {
                target_shape_id = matchingFeatureIDs[0]
                shapeObject = shapeDatabaseAPI.getShapeObject(target_shape_id)
            }
        }

        val shape_class: String = shapeDatabaseAPI.getClass(target_shape_id)
        if (shape_class.equals("webcam")) {
            QuickLinkFactory.showWebcam(RMActivity.getForegroundActivity() as Activity, shapeObject.id, shapeObject.name, shapeObject.getAttributeValue("quelle"))
        } else {
            easeCameraToPosition(
                point, 0.0, 300,
                OnShapeClickCallback(
                    Ref.ObjectRef<Any>().apply { element = target_shape_id },
                    this,
                    shapeID,
                    point
                )
            )
        }
    }

    private fun onMLTFeatureClick(feature: Feature, point: LatLng) {
        // ID-less features are reported at once, even without an activity. Other features need an
        // activity and are reported after the 300 ms camera ease finishes.
        if (feature.id() == null) {
            mapEventsListener?.onMLTFeatureClick(feature, PointF(point.longitude.toFloat(), point.latitude.toFloat()))
            return
        }
        if (activityContext == null) {
            return
        }

        easeCameraToPosition(
            point, 0.0, 300,
            object : MapboxMap.CancelableCallback {
                override fun onFinish() {
                    mapEventsListener?.onMLTFeatureClick(feature, PointF(point.longitude.toFloat(), point.latitude.toFloat()))
                }

                override fun onCancel() {}
            }
        )
    }



    /**
     * Runs on camera changes. It rounds the zoom to the tile source's levels, rotates the compass,
     * tells the activity the new target, passes a non-negative rounded zoom to the overlay, and
     * stores the elevation that matches the exact zoom.
     */
    override fun onCameraMove() {

        val mapView = RMMapboxManager.mapviewMap
        val cameraPosition = mapView?.cameraPosition

        val zoom = RMMapboxManager.roundCameraZoomToTileSourceZoom(cameraPosition!!.zoom)

        // Update compass / orientation. For map rotation.
        updateCompassOrientation()

        // Notify the activity about the camera move
        topoMapActivity?.onCameraMoved(cameraPosition.target)

        // Pass the zoom level on to the overlay
        if (zoom >= 0) {
            val currentOverlay = overlay
            if (currentOverlay != null) currentOverlay.onZoom(zoom.toDouble())
        }

        val mapboxMap = RMMapboxManager.mapviewMap!!
        val cameraPositionZoomLevel = mapboxMap.cameraPosition
        terrainDistance = RMMapboxManager.zoomToElevation(cameraPosition.zoom)

    }

    fun onDidFinishLoadingStyle() {
        // A new style holds none of the earlier sources or layers, so the bookkeeping sets are
        // emptied before anything is rebuilt; otherwise createShapeLayer and setTrackRendering
        // would treat their layers as present.
        mapViewFinishedLoading = true

        synchronized(mLayer2LayerNames) {
            mLayer2LayerNames.clear()
        }
        synchronized(existingTrackLayers) {
            existingTrackLayers.clear()
        }
        synchronized(dynamicTrackLayers) {
            dynamicTrackLayers.clear()
        }
        // The order marks are added before symbols and shapes, which are placed relative to them.
        addOrderLayers()

        if (Config.USE_FIREBASE_ANALYTICS) {
            FirebaseCrashlytics.getInstance().setCustomKey("glRendererActive", false)
        }
        ScarpedApp.getInstance().scarpedApp.shutdownGL()

        synchronized(mAddedSymbols) {
            // force = true re-adds every remembered symbol even though its arguments match the
            // stored ones.
            for ((key, value) in mAddedSymbols) {
                val lonLatValue = value.first
                addSymbol(key, lonLatValue, value.second, true)
            }
        }
        mapEventsListener?.onDidFinishLoadingStyle()

        // Region selection and shapes exclude each other: shapes are built only when region
        // selection is off.
        if (showRegionSelection) {
            createRegionSelectionOverlay()
        } else if (mShowShapes) {
            createShapeLayers()
        }
        RMMapboxManager.runOnMapBoxMap(OnDidFinishLoadingStyleLambda)

        updateHighlightingOfSelectedShapes()
        scarpedApp.mltServerCommunication.onMapboxStyleLoaded()
    }

    private fun addOrderLayers() {
        RMMapboxManager.runOnMapBoxMap(AddOrderLayersAction())
    }

    fun closeSelectedShapeMarkerInfoWindow() {
        mapEventsListener?.setBalloonInfoWindowVisibility(false /* false = be hidden*/)
    }

    fun zoomToBoundingBox(bb: RectF) {
        // Default padding is 100 px at the top and 400 px at the bottom.
        zoomToBoundingBox(bb, 0, 100, 0, 400)
    }

    fun zoomToBoundingBox(bb: RectF, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        // The RectF holds longitude in left and right and latitude in top and bottom; all four
        // corners go into the bounds.
        val latLongBounds = LatLngBounds.Builder()
            .include(LatLng(bb.bottom.toDouble(), bb.left.toDouble()))
            .include(LatLng(bb.bottom.toDouble(), bb.right.toDouble()))
            .include(LatLng(bb.top.toDouble(), bb.left.toDouble()))
            .include(LatLng(bb.top.toDouble(), bb.right.toDouble()))
            .build()
        zoomToBoundingBox(latLongBounds, paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    fun zoomToBoundingBox(bb: LatLngBounds, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        // Animates directly, without runOnMapBoxMap, so the map must already exist.
        RMMapboxManager.mapviewMap!!.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bb, paddingLeft, paddingTop, paddingRight, paddingBottom
            )
        )
    }

    fun convertToViewCoordinates(lonLat: PointF): PointF? {
        // The input has x as longitude and y as latitude, and the output is in screen pixels.
        // Returns null without a map or a projection.
        val mapboxMap = RMMapboxManager.mapviewMap ?: return null
        val projection = mapboxMap.projection ?: return null
        // interface IProjection.toScreenLocation(<lat, lon>) -> <x, y>: x=0 -> West, y=0 -> North
        return projection.toScreenLocation(LatLng(lonLat.y.toDouble(), lonLat.x.toDouble()))
    }

    fun trackOverlayExists(trackId: Int): Boolean {
        // True once setTrackRendering has created the track's layers in the current style.
        synchronized(existingTrackLayers) {
            return existingTrackLayers.contains(trackId)
        }
    }

    fun getColorForTrackId(trackId: Int): Int {
        // Existing tracks get their highlight colour when currently or permanently selected, and
        // their normal colour otherwise. Unknown IDs get Color.TRANSPARENT.
        val currentTrackID = currentlySelectedTrack
        if (trackManagerAPI.trackExists(trackId)) {
            if (trackId != currentTrackID) {
                val permanentlySelectedTracks = ScarpedApp.getPermanentlySelectedTrackIDs()
                val trackIdBI = BigInteger.valueOf(trackId.toLong())
                if (!permanentlySelectedTracks.contains(trackIdBI)) {
                    return CommonUtils.getColor(trackManagerAPI.getTrackColor(trackId))
                }
            }
            return CommonUtils.getColor(trackManagerAPI.getTrackHighlightColor(trackId))
        }
        return Color.TRANSPARENT
    }

    fun removeAllTracks() {
        // Removes every layer and source whose ID starts with a track prefix, layers before
        // sources, since a source still used by a layer cannot be removed. Then clears the
        // bookkeeping and uploads an empty image collection.
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.let {
                for (layer in it.style!!.layers) {
                    if (layer.id.startsWith(LayerBaseNameTrack) || layer.id.startsWith(LayerBaseNameDynTrack)) {
                        it.style?.removeLayer(layer)
                    }
                }

                // Also remove sources
                for (source in it.style!!.sources) {
                    if (source.id.startsWith(SourceBaseNameTrack) || source.id.startsWith(SourceBaseNameDynTrack)) {
                        it.style?.removeSource(source)
                    }
                }

                // Remove internal lists
                synchronized(existingTrackLayers) {
                    existingTrackLayers.clear()
                }
                synchronized(dynamicTrackLayers) {
                    dynamicTrackLayers.clear()
                }
            }
        }

        // Remove track images as well
        removeTrackImageFeatures()
        uploadTrackImageFeaturesToMapView()
    }

    fun hideAllTracks() {
        // HideAllTracksLambda hides the lines; the image features are cleared and the emptied
        // collection is uploaded. Icons are left as they are.
        RMMapboxManager.runOnMapBoxMap(HideAllTracksLambda)

        // Remove track images from map view
        removeTrackImageFeatures()
        uploadTrackImageFeaturesToMapView()
    }

    fun hideAllShapes() {
        RMMapboxManager.runOnMapBoxMap(HideAllShapesLambda)
    }

    fun updateAllTracksRendering(tracksToRender: Set<Int>) {
        // Runs on the background handler. The existing set is copied under its lock and iterated
        // outside it, because setTrackRendering's queued work changes the set. Tracks that have
        // layers but are not in tracksToRender are hidden, and images and icons are uploaded once
        // at the end.
        CommonUtils.runOnBackgroundThread(BackgroundHandlerName, Runnable {
            // Clear all track images
            removeTrackImageFeatures()

            // Mark desired tracks to render
            for (trackID in tracksToRender) {
                setTrackRendering(trackID, true)
            }

            // Unmark undesired tracks
            val trackLayersCopy: HashSet<Int> = HashSet()
            synchronized(existingTrackLayers) {
                trackLayersCopy.addAll(existingTrackLayers)
            }
            for (trackID in trackLayersCopy) {
                if (!tracksToRender.contains(trackID)) {
                    setTrackRendering(trackID, false)
                }
            }

            // Update image feature collection
            uploadTrackImageFeaturesToMapView()
            uploadTrackIconsFeaturesToMapView()
        })
    }




    fun setTrackRendering(trackId: Int, render: Boolean) {

        // Three cases: render an existing track (create its layers once, show them, add image and
        // icon features), hide an existing track, or clean up a track that no longer exists. Image
        // and icon changes only touch the lists; the caller uploads them.
        if (render && trackManagerAPI.trackExists(trackId)) {

            // create track ( show )

            RMMapboxManager.runOnMapBoxMap {

                // Checked on the map thread, so creating the layers and recording the ID happen in
                // the same queued step.
                if (!trackOverlayExists(trackId)) {
                    createTrackOverlay(trackId)

                    synchronized(existingTrackLayers) { existingTrackLayers.add(trackId) }
                }

                showTrack(trackId)


            }


            // track images
            updateTrackImagesRendering(trackId, true)

            // track icons
            updateTrackIconsRendering(trackId, true)


        } else if (trackManagerAPI.trackExists(trackId)) {
            // track exists and not rendering -> need to hide the track layer

            // track
            hideTrack(trackId)
            // images
            updateTrackImagesRendering(trackId, false)

            // track icons
            updateTrackIconsRendering(trackId, false)


        } else {
            // track does not exist

            // track
            removeTrack(trackId)
            // images
            removeTrackImageFeatures(trackId)

            // track icons
            removeTrackIconFeature(trackId)

        }

    }



    fun hideTrack(trackId: Int){
        RMMapboxManager.runOnMapBoxMap {
            val mapboxMap = RMMapboxManager.mapviewMap
            if (mapboxMap != null){
                // The dynamic layer is hidden only for temporary tracks and only when the base
                // layer exists.
                mapboxMap.style?.getLayer(LayerBaseNameTrack + trackId)?.let {
                    it.setProperties(PropertyFactory.visibility(Property.NONE))

                    if (trackManagerAPI.isTemporaryTrack(trackId)){
                        mapboxMap.style?.getLayer(LayerBaseNameDynTrack + trackId)?.let {
                            it.setProperties(PropertyFactory.visibility(Property.NONE))
                        }
                    }
                }
            }
        }
    }

    private fun showTrack(trackNumber: Int) {
        RMMapboxManager.runOnMapBoxMap {
            val mapboxMap = RMMapboxManager.mapviewMap
            if (mapboxMap != null) {
                mapboxMap.style?.getLayer(LayerBaseNameTrack + trackNumber)?.let {
                    // Acts only when the layer is not yet visible, then sets the colour from
                    // getColorForTrackId. The dynamic layer of a temporary track gets the same
                    // visibility and colour.
                    if (it.visibility.value != Property.VISIBLE) {

                        val color = getColorForTrackId( trackNumber)
                        it.setProperties(PropertyFactory.visibility(Property.VISIBLE))
                        // update track color
                        it.setProperties(PropertyFactory.lineColor(color))

                        if (trackManagerAPI.isTemporaryTrack(trackNumber)){
                            val dynTrackLayer = mapboxMap.style?.getLayer(LayerBaseNameDynTrack + trackNumber)
                            if (dynTrackLayer != null) {
                                dynTrackLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE))
                            }
                            if (dynTrackLayer != null) {
                                dynTrackLayer.setProperties(PropertyFactory.lineColor(color))
                            }
                        }

                    }
                }
            }
        }

    }



    fun updateAllTrackImagesRendering(tracksBeingShown : HashSet<Int>) {

        CommonUtils.runOnBackgroundThread(BackgroundHandlerName, Runnable {

            // clean and render only tracks being shown

            removeTrackImageFeatures()

            // With track images turned off in the preferences, the caller's set is emptied, so the
            // loop below removes every track's images.
            if (!RMTrackRenderingPreferences.getRenderingTrackImages()) {

                tracksBeingShown.clear()

            }



            for (nextTrackBeingShown in tracksBeingShown) {
                updateTrackImagesRendering(nextTrackBeingShown, true)
            }


            // remove the images of all other existing tracks
            val cleanedTrackRendering : HashSet<Int> = HashSet()
            synchronized(existingTrackLayers) {
                cleanedTrackRendering.addAll(existingTrackLayers)
            }
            for (nextCleanedTrack in cleanedTrackRendering) {
                if (!tracksBeingShown.contains(nextCleanedTrack)) {
                    updateTrackImagesRendering(nextCleanedTrack, false)
                }
            }




            uploadTrackImageFeaturesToMapView()



        })

    }

    fun clearTracksImages() {
        CommonUtils.runOnBackgroundThread(BackgroundHandlerName, Runnable {

            removeTrackImageFeatures()

            uploadTrackImageFeaturesToMapView()
        })
    }



    fun updateTrackImagesRendering(trackId: Int, render: Boolean, upload : Boolean = false) {

        // Only changes the feature list unless upload is true.
        if (render) {

            addTrackImageFeatures( trackId)


        } else {

            removeTrackImageFeatures(trackId)


        }

        if (upload) {
            uploadTrackImageFeaturesToMapView()
        }

    }



    fun updateTrackIconsRendering(trackId: Int, render: Boolean, upload : Boolean = false) {

        if (render) {

            addTrackIconFeature( trackId)


        } else {

            removeTrackIconFeature(trackId)


        }

        if (upload) {
            uploadTrackIconsFeaturesToMapView()
        }

    }



    /**
     * Builds one GeoJSON line from every sample of the track and adds it in a LineLayer below an
     * order mark. The feature carries isTrack, so onClickLocation can find it by tap. Any earlier
     * layer and source of the same name are replaced.
     */
    fun createTrackOverlay(trackId: Int, ) {

        val lonQr = FloatArray(1)
        val latQr = FloatArray(1)
        val altQr = FloatArray(1)

        // retry later while the map style is not loaded yet
        if (RMMapboxManager.mapviewMap?.style == null) {
            CommonUtils.runOnMainThread({ createTrackOverlay(trackId,) },100L)
            return
        }


        // Samples are read one by one into one-element arrays; the heights are not used.
        val sampleCountC  = trackManagerAPI.calculateSampleCount(trackId)


        val pointsList = ArrayList<Point>(sampleCountC.toInt())



        for (nextSampleIndexC in 0 until sampleCountC) {
            trackManagerAPI.calculateLatLonHeightShort(trackId, nextSampleIndexC, latQr, lonQr, altQr)
            pointsList.add(Point.fromLngLat(lonQr[0].toDouble(), latQr[0].toDouble()))
        }



        val trackLine = Feature.fromGeometry(
            LineString.fromLngLats(pointsList),
            JsonObject(),
            trackId.toString()
        )

        trackLine.addBooleanProperty("isTrack", true)


        val collection = FeatureCollection.fromFeatures(arrayOf(trackLine))



        val lineWidthProperty = createTrackLineWidthProperty()

        val linePatternProperty = createTrackLinePatternProperty(getColorForTrackId(trackId))

        val lineOpacityProperty = createTrackLineOpacityProperty(trackId)



        val sourceName = SourceBaseNameTrack + trackId.toString()
        val source = GeoJsonSource(sourceName, collection)


        val layerName = LayerBaseNameTrack + trackId.toString()
        val layer = LineLayer(layerName, sourceName)
            .withProperties(

                lineWidthProperty,
                linePatternProperty,
                lineOpacityProperty,


            )

        val mapboxMap = RMMapboxManager.mapviewMap

        // existing track overlay
        mapboxMap?.style?.removeLayer(layerName)

        // existing track
        mapboxMap?.style?.removeSource(sourceName)

        //add source
        mapboxMap?.style?.addSource(source)

        // below the tracking order mark for the recording track, else below the tracks order mark
        mapboxMap?.style?.addLayerBelow(layer,
            if (trackId == trackManagerAPI.currentlyRecordingTrack) {
                layerNameOrderMarkTrackingUpper
            } else {
                layerNameOrderMarkTracksUpper
            })

    }



    private fun addTrackImageFeatures(trackNumber: Int) {

        // Existing features of this track are removed first, so repeated calls do not duplicate
        // images. Only valid images with valid coordinates become features.
        removeTrackImageFeatures(trackNumber)

        if (trackManagerAPI.renderingTrackImages) {

            if (trackManagerAPI.trackExists(trackNumber)) {

                val validImages = trackManagerAPI.getValidImages(trackNumber)
                val validImagesS = validImages.size().toInt()


                for(nextValidImageIndex in 0 until validImagesS) {
                    val nextValidImage : XLContentFile = validImages.get(nextValidImageIndex)

                    if (nextValidImage.isValid) {
                        val imageCoords: GeodCoordHFloat = trackManagerAPI.getImageCoordinates(nextValidImage)
                        if (imageCoords.isValid) {
                            addTrackImageFeature(trackNumber,imageCoords, nextValidImage)
                        }
                    }
                }

            }

        }

    }



    private fun addTrackImageFeature(trackNumber :Int, coord: GeodCoordHFloat, image: XLContentFile) {
        // add image as feature to the featurecollection

        val locationPoint: Point = Point.fromLngLat(coord.geodCoord.lon.toDouble(), coord.geodCoord.lat.toDouble())
        // The feature ID is the track number, so removeTrackImageFeatures(track) finds every image
        // of a track. The icon ID is TRACK_IMAGE_ICON_ plus the image path, and
        // loadTrackImageFiles loads the thumbnail into the style under that ID.
        val locationFeature = Feature.fromGeometry(locationPoint, JsonObject(), trackNumber.toString())


        // real Picture Path
        locationFeature.addStringProperty(PropertyTrackImageFilePath, image.pathString)

        // Thumbnail Path
        locationFeature.addStringProperty(PropertyTrackImageThumbnailFilePath, trackManagerAPI.getImageThumbnailPathString(image))


        // store the icon image id as a feature property, read by the data driven layer expression
        val imageFilePathIconProperty = PropertyFactory.iconImage(IconIDBaseTrackImages + image.pathString)
        locationFeature.addStringProperty(imageFilePathIconProperty.name, imageFilePathIconProperty.value as String)


        locationFeature.addBooleanProperty("isTrackImage",true)


        //add to collection
        synchronized(trackImagesFeatures) { trackImagesFeatures.add(locationFeature) }

    }

    private fun removeTrackImageFeatures(trackNumber: Int) {
        synchronized(trackImagesFeatures) { trackImagesFeatures.removeAll { it.id() == trackNumber.toString() } }
    }

    private fun removeTrackImageFeatures() {
        synchronized(trackImagesFeatures) { trackImagesFeatures.clear() }
    }



    /**
     * The first call creates the source and a symbol layer above the lower track-image order mark.
     * Later calls replace the data and move the layer back above that mark. When the mark is
     * missing, the layer goes on top. Thumbnails missing from the style are loaded in both cases.
     */
    fun uploadTrackImageFeaturesToMapView() {

        RMMapboxManager.runOnMapBoxMap {
            val mapboxMap = RMMapboxManager.mapviewMap
            if (mapboxMap != null) {


                val trackImagesSourceExsiting = mapboxMap.style?.getSource(SourceNameTrackImages)
                if (trackImagesSourceExsiting == null) {
                    // create complete
                    synchronized(trackImagesFeatures) {
                        mapboxMap.style?.addSource(GeoJsonSource(
                            SourceNameTrackImages,
                            FeatureCollection.fromFeatures(trackImagesFeatures)
                        ))

                        // refresh bitmaps
                        loadTrackImageFiles()
                    }



                    val imagesLayer = SymbolLayer(LayerNameTrackImages, SourceNameTrackImages)

                        .withProperties(

                            // no icon below zoom 10, the feature's icon from zoom 10 on
                            PropertyFactory.iconImage(
                                Expression.step(
                                    Expression.zoom(),
                                    Expression.literal(""),
                                    Expression.stop(
                                        10,
                                        Expression.toString(Expression.get(PropertyIconImage))
                                    )
                                )
                            ),


                            PropertyFactory.iconAllowOverlap(
                                true
                            ),
                            PropertyFactory.iconSize(
                                // icons base size is 256x256
                                // converting to pixels and dividing by 256 gives me the target size
                                CommonUtils.convertDpToPixel(45f) / 256f
                            )


                        )


                    try {
                        mapboxMap.style?.addLayerAbove(imagesLayer, layerNameOrderMarkTrackImagesLower)
                    } catch (t: Throwable) {
                        mapboxMap.style?.addLayer(imagesLayer)
                    }


                } else {
                    // update existing source

                    synchronized(trackImagesFeatures) {
                        // update
                        (trackImagesSourceExsiting as GeoJsonSource).setGeoJson(FeatureCollection.fromFeatures(trackImagesFeatures))

                        // refresh bitmaps
                        loadTrackImageFiles()
                    }


                    // re-add the layer above the track images order mark to restore its ordering

                    val imagesLayer = mapboxMap.style?.getLayer(LayerNameTrackImages)
                    if (imagesLayer != null) {
                        try {
                            mapboxMap.style?.removeLayer(imagesLayer)
                            mapboxMap.style?.addLayerAbove(imagesLayer, layerNameOrderMarkTrackImagesLower)
                        } catch (t: Throwable) {
                            mapboxMap.style?.addLayer(imagesLayer)
                        }

                    }

                }

            }
        }

    }




    // #######################################################################################################
    // #######################################        TOPO STUFF     #########################################
    // #######################################################################################################

    fun loadTrackImageFiles() {
        synchronized(trackImagesFeatures) {
            RMMapboxManager.mapviewMap?.run mapBoxMap@{
                trackImagesFeatures.forEach {
                    val imageID = it.getStringProperty(PropertyIconImage)
                    val imageFilePath = it.getStringProperty(PropertyTrackImageThumbnailFilePath)
                    if ((imageID == null) or (imageFilePath == null)) {
                        return@forEach
                    } else {
                        if (this.style?.getImage(imageID!!) == null) {
                            CommonUtils.getImageLoader().loadImage("file://$imageFilePath", LoadTrackImageFilesListener(imageID, this, this@RMTopoManager))
                        }
                    }
                }
            }
        }
    }

    private fun addTrackIconFeature(internalID: Int) : Unit {
        // Places one icon at the track's first sample; tracks without samples get none. The image
        // ID is TRACK_ICON_ plus the lower-cased track type, so tracks of the same type share one
        // image, which AddTrackIconFeatureAction handles on the map thread.
        removeTrackIconFeature(internalID)
        if (!trackManagerAPI.trackExists(internalID)) return
        if (trackManagerAPI.calculateSampleCount(internalID) < 1L) return
        val lat: FloatArray = floatArrayOf(0.0f)
        val lon: FloatArray = floatArrayOf(0.0f)
        val height: FloatArray = floatArrayOf(0.0f)
        trackManagerAPI.calculateLatLonHeightShort(internalID, 0L, lat, lon, height)
        val feature = Feature.fromGeometry(Point.fromLngLat(lon[0].toDouble(), lat[0].toDouble()), JsonObject(), internalID.toString())
        val unitID = trackManagerAPI.getType(internalID).lowercase(Locale.getDefault())
        val imageID = "$IconIDBaseTrackIcon$unitID"
        RMMapboxManager.runOnMapBoxMap(AddTrackIconFeatureAction(imageID, unitID))
        feature.addStringProperty(PropertyIconImage, imageID)
        feature.addBooleanProperty("isTrack", true)
        synchronized(trackIconsFeatures) {
            trackIconsFeatures.add(feature)
        }
    }

    private fun removeTrackIconFeature(internalID: Int) : Unit {
        synchronized(trackIconsFeatures) {
            trackIconsFeatures.removeAll({it.id() == internalID.toString()})
        }
    }

    private fun removeTrackIconFeatures() : Unit {
        synchronized(trackIconsFeatures) {
            trackIconsFeatures.clear()
        }
    }

    /**
     * Same pattern as the image upload, anchored above the lower point-shape order mark. The icon
     * is chosen from half a level below trackIconsMinZoomLevel and fades from 0 to 1 over the half
     * level above it. Example with 14: chosen at 13.5, transparent up to 14, opaque at 14.5.
     */
    fun uploadTrackIconsFeaturesToMapView() {
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.run {
                val source = style?.getSource(SourceNameTrackIcons)
                if (source == null) {
                    synchronized(trackIconsFeatures) {
                        style?.addSource(GeoJsonSource(SourceNameTrackIcons, FeatureCollection.fromFeatures(trackIconsFeatures)))
                    }
                    val layer = SymbolLayer(LayerNameTrackIcons, SourceNameTrackIcons)
                            .withProperties(
                                    PropertyFactory.iconImage(
                                            Expression.step(
                                                    Expression.zoom(),
                                                    Expression.literal(""),
                                                    Expression.stop(
                                                            trackIconsMinZoomLevel - 0.5,
                                                            Expression.toString(Expression.get(PropertyIconImage))
                                                    )
                                            )
                                    ),
                                    PropertyFactory.iconSize(CommonUtils.convertDpToPixel(45.0f) / 256.0f),
                                    PropertyFactory.iconOpacity(
                                            Expression.interpolate(
                                                    Expression.linear(),
                                                    Expression.zoom(),
                                                    Expression.stop(
                                                            trackIconsMinZoomLevel,
                                                            0.0f
                                                    ),
                                                    Expression.stop(
                                                            trackIconsMinZoomLevel + 0.5,
                                                            1.0f
                                                    )
                                            )
                                    ),
                                    PropertyFactory.iconAllowOverlap(false),
                                    PropertyFactory.iconIgnorePlacement(true)
                            )
                    try {
                        style?.addLayerAbove(layer, layerNameOrderMarkPointShapesLower)
                    }
                    catch (ignored: Throwable) {
                        style?.addLayer(layer)
                    }
                } else {
                    synchronized(trackIconsFeatures) {
                        (source as GeoJsonSource).setGeoJson(FeatureCollection.fromFeatures(trackIconsFeatures))
                    }
                    style?.getLayer(LayerNameTrackIcons)?.run {
                        try {
                            style?.removeLayer(this)
                            style?.addLayerAbove(this, layerNameOrderMarkPointShapesLower)
                        }
                        catch (ignored: Throwable) {
                            style?.addLayer(this)
                        }
                    }
                }
            }
        }
    }

    fun removeTrack(internalID: Int, upload: Boolean = true): Unit {
        // Removes both layers, both sources and the bookkeeping on the map thread. The selection
        // is reset right away if this was the selected track.
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.run {
                this.style?.removeLayer(LayerBaseNameTrack + "" + internalID)
                this.style?.removeLayer(LayerBaseNameDynTrack + "" + internalID)
                removeSourceNoThrow(this, SourceBaseNameTrack + "" + internalID)
                removeSourceNoThrow(this, SourceBaseNameDynTrack + "" + internalID)
                synchronized(existingTrackLayers) {
                    existingTrackLayers.remove(internalID)
                }
                synchronized(dynamicTrackLayers) {
                    dynamicTrackLayers.remove(internalID)
                }
            }
        }
        if (internalID == currentlySelectedTrack) {
            currentlySelectedTrack = TrackManagerAPI.getInvalidTrackId()
        }
    }

    fun clearMLTPosLabels() {
        // Only markers still on the map are removed, and both maps are emptied either way.
        RMMapboxManager.runOnMapBoxMap {
            val mapViewMap = RMMapboxManager.mapviewMap
            // remove user labels
            mMLTUserPosLabels.values.forEach() {
                if (mapViewMap!!.annotations.contains(it)) {
                    mapViewMap.removeMarker(it)
                }
            }
            mMLTUserPosLabels.clear()
            // remove device labels
            mMLTDevicePosLabels.values.forEach() {
                if (mapViewMap!!.annotations.contains(it)) {
                    mapViewMap.removeMarker(it)
                }
            }
            mMLTDevicePosLabels.clear()
        }
    }

    /**
     * Keeps a short dynamic line per track that ends at the newest sample and hands it to
     * OnTrackSampleAddedLambda for the map. The dynamicTrackLayers lock is held for the whole
     * update, including the early return.
     */
    fun onTrackSampleAdded(trackId: Int, sampleLat: Float, sampleLon: Float) {
        synchronized(dynamicTrackLayers) {
            val oldLat = floatArrayOf(0.0f)
            val oldLon = floatArrayOf(0.0f)
            val oldHeight = floatArrayOf(0.0f)
            val newSampleCount = trackManagerAPI.calculateSampleCount(trackId)
            var ls = dynamicTrackLayers.get(trackId)
            // First call: searches backwards for a stored sample within 0.00001 degrees of the new
            // one and takes the sample just before it, then the new point. Example: a match at
            // index 9 puts index 8 and the new point into the line. With no match, or with a match
            // at index 0, the line holds only the new point.
            if (ls == null) {
                val newPointArray = java.util.ArrayList<Point>(2)
                if (trackManagerAPI.trackExists(trackId)) {
                    var skipped = false
                    var i = newSampleCount - 1L
                    while (i >= 0L) {
                        trackManagerAPI.calculateLatLonHeightShort(trackId, i, oldLat, oldLon, oldHeight)
                        if (skipped) {
                            newPointArray.add(Point.fromLngLat(oldLon[0].toDouble(), oldLat[0].toDouble()))
                            break
                        } else {
                            if ((abs(oldLon[0] - sampleLon) < 0.00001f) and (abs(oldLat[0] - sampleLat) < 0.00001f)) {
                                skipped = true
                            }
                        }
                        --i
                    }
                    newPointArray.add(Point.fromLngLat(sampleLon.toDouble(), sampleLat.toDouble()))
                }
                ls = LineString.fromLngLats(newPointArray)
                dynamicTrackLayers.put(trackId, ls)
            } else {
                if (trackManagerAPI.trackExists(trackId)) {
                    // Later calls find the newest stored sample that equals the line's last point
                    // and append every later sample. Example: 12 samples with the match at index 9
                    // append indices 10 and 11. A match at index 11 returns without uploading.
                    // With no match, appending starts at index 1.
                    var lastLat = ls.coordinates().last().latitude()
                    var lastLon = ls.coordinates().last().longitude()
                    var oldSampleCount: Long = 0
                    var i = newSampleCount - 1L
                    while (i >= 0L) {
                        trackManagerAPI.calculateLatLonHeightShort(trackId, i, oldLat, oldLon, oldHeight)
                        if ((abs(oldLon[0] - lastLon) < 0.00001f) and (abs(oldLat[0] - lastLat) < 0.00001f)) {
                            oldSampleCount = i
                            break
                        }
                        --i
                    }
                    // the last known point is already the newest sample
                    if (oldSampleCount == newSampleCount - 1L) {
                        return
                    }
                    i = oldSampleCount
                    while (++i < newSampleCount) {
                        trackManagerAPI.calculateLatLonHeightShort(trackId, i, oldLat, oldLon, oldHeight)
                        ls.coordinates().add(Point.fromLngLat(oldLon[0].toDouble(), oldLat[0].toDouble()))
                    }
                }
            }
            // The feature is tagged isTrack, so taps on the dynamic line select the track.
            val feature = Feature.fromGeometry(ls as Geometry, JsonObject(), trackId.toString())
            feature.addBooleanProperty("isTrack", true)
            val fc = FeatureCollection.fromFeatures(arrayOf(feature))
            RMMapboxManager.runOnMapBoxMap(OnTrackSampleAddedLambda(fc, this, trackId, sampleLon, sampleLat))
        }
    }

    fun updateMLTUserPosLabel(uid: Long) {
        // Invalid UIDs are ignored. A valid position creates the marker once, with an icon ID
        // built from the UID and the label text, and later calls only move it, so the icon keeps
        // its first text. An invalid position removes the marker and its entry.
        RMMapboxManager.runOnMapBoxMap {
            val mapViewMap = RMMapboxManager.mapviewMap
            if (uid != scarpedAPI.getInvalidUID()) {
                val curLabel = mMLTUserPosLabels.get(uid)
                val curUserPos = scarpedApp.mltServerCommunication.getMLTUserPosition(uid)
                if (curUserPos.isValid) {
                    if (curLabel == null) {
                        val marker = MarkerOptions()
                                .position(LatLng(curUserPos.lat.toDouble(), curUserPos.lon.toDouble()))
                                .icon(IconFactory.recreate(
                                        uid.toString() + scarpedApp.mltServerCommunication.getMLTUserLabelOnMap(uid),
                                        getMLTUserLabelIcon(uid)))
                        val result = mapViewMap!!.addMarker(marker)
                        mMLTUserPosLabels.put(uid, result)
                    } else {
                        curLabel.position = LatLng(curUserPos.lat.toDouble(), curUserPos.lon.toDouble())
                    }
                } else {
                    curLabel?.let {
                        if (mapViewMap!!.annotations.contains(it)) {
                            mapViewMap.removeMarker(it)
                        }
                        mMLTUserPosLabels.remove(uid)
                    }
                }
            }
        }
    }



    /**
     * Inflates the marker layout, sets the icon from the images directory, and puts the colour and
     * the same text into both text views before rendering the view into a bitmap. Needs the
     * companion context and loads the image synchronously.
     */
    fun getMLTUserLabelIcon(uid: Long): Bitmap {
        val l = RMLayoutInflater.from(context)
        val v = l.inflate(R.layout.mlt_user_marker, null)
        val tvName = v.findViewById<View>(R.id.tvName) as TextView
        val tvName2 = v.findViewById<View>(R.id.tvName2) as TextView
        val ivIcon = v.findViewById<View>(R.id.ivIcon) as ImageView
        ivIcon.setImageBitmap(imageLoader!!.loadImageSync("file://" + Utils.getImagesDir() + scarpedApp.mltServerCommunication.getUserIcon(uid)))
        tvName.setTextColor(scarpedApp.mltServerCommunication.getUserColor(uid))
        val text = scarpedApp.mltServerCommunication.getMLTUserLabelOnMap(uid)
        tvName.text = text
        tvName2.text = text
        return Utils.loadBitmapFromView(v)
    }

    fun updateMLTDevicePosLabel(deviceNID: BigInteger) {
        // Same create, move or remove scheme as the user labels, keyed by device ID.
        RMMapboxManager.runOnMapBoxMap {
            val mapboxMap = RMMapboxManager.mapviewMap
            if (deviceNID != scarpedAPI.getInvalidNID()) {
                var mark = mMLTDevicePosLabels[deviceNID]
                val pos = scarpedApp.mltServerCommunication.getMLTDevicePosition(deviceNID)
                if (pos.isValid) {
                    if (mark != null) {
                        mark.setPosition(LatLng(pos.lat.toDouble(), pos.lon.toDouble()))
                    } else {
                        val markerOptions = MarkerOptions().position(LatLng(pos.lat.toDouble(), pos.lon.toDouble()))
                        markerOptions.icon(IconFactory.recreate(deviceNID.toString() + scarpedApp.mltServerCommunication.getMLTDeviceLabelOnMap(deviceNID), getMLTDeviceLabelIcon(deviceNID)))
                        mark = mapboxMap!!.addMarker(markerOptions)
                        mMLTDevicePosLabels.put(deviceNID, mark)
                    }
                } else if (mark != null) {
                    if (mapboxMap!!.annotations.contains(mark))
                        mapboxMap.removeMarker(mark)
                    mMLTDevicePosLabels.remove(deviceNID)
                }
            }
        }
    }

    /**
     * Same rendering as getMLTUserLabelIcon, with the device's icon, colour and label.
     */
    fun getMLTDeviceLabelIcon(deviceNID: BigInteger): Bitmap {
        val l = RMLayoutInflater.from(context)
        val v = l.inflate(R.layout.mlt_user_marker, null)
        val tvName = v.findViewById<View>(R.id.tvName) as TextView
        val tvName2 = v.findViewById<View>(R.id.tvName2) as TextView
        val ivIcon = v.findViewById<View>(R.id.ivIcon) as ImageView
        ivIcon.setImageBitmap(imageLoader!!.loadImageSync("file://" + Utils.getImagesDir() + scarpedApp.mltServerCommunication.getDeviceIcon(deviceNID)))
        tvName.setTextColor(scarpedApp.mltServerCommunication.getDeviceColor(deviceNID))
        val text = scarpedApp.mltServerCommunication.getMLTDeviceLabelOnMap(deviceNID)
        tvName.text = text
        tvName2.text = text
        return Utils.loadBitmapFromView(v)
    }

    /** generate the default selection name**/
    fun generateName(): String {
        // Numbers run from 1 to 99 and wrap around. lastID 4 gives Selection#05, and 98 gives
        // Selection#99. lastID 99 gives 100, then 0, then 1, so Selection#01. The stored ID is
        // only read here; generateNewID advances it.
        var tempID = lastID + 1
        while (true) {
            if (tempID > 99) tempID %= 100
            else
            {
                if (tempID == 0L)
                    tempID = 1
                return if (tempID < 10)
                    "Selection#0$tempID"
                else
                    "Selection#$tempID"
            }
        }
    }

    fun onUserLocationOverlayClick() {
        // Toggles follow mode, but only when a map exists.
        if (RMMapboxManager.mapviewMap != null) {
            if (RMMapboxManager.followUserMode) {
                enableUserFollowLocation(false)
            } else {
                enableUserFollowLocation(true)
            }
        }
    }

    fun userFollowLocation(enable: Boolean) {
        if (enable) {
            enableUserFollowLocation(true)
        } else {
            enableUserFollowLocation(false)
        }
    }

    private fun enableUserFollowLocation(enabled: Boolean) {
        // Only a change of the local state has effects. Enabling starts sensor events and
        // registers this manager for orientation changes, so the compass follows the device;
        // disabling stops both.
        val oldVal = mLocalFollowLocationState.getAndSet(enabled)
        if (oldVal != enabled) {
            RMMapboxManager.followUserMode = enabled
            if (enabled) {
                ScarpedApp.getInstance().startRequestingSensorEvents()
                ScarpedApp.getInstance().registerYawPitchRollChangeListener(this)
            } else {
                ScarpedApp.getInstance().stopRequestingSensorEvents()
                ScarpedApp.getInstance().unregisterYawPitchRollChangeListener(this)
            }
        }
    }

    protected fun onFinishRouting(size: Int) {
        // A route with at least one node shows the details; an empty one shows the no-route view
        // and a toast.
        if (size > 0) { // Result with nodes, show details
            RoutingOverlayHelper.routingOverlayDetails?.visibility = View.VISIBLE
            RoutingOverlayHelper.noRouteFoundLayout?.visibility = View.GONE
            RoutingOverlayHelper.anim_showRouteDetails()
        } else {
            RoutingOverlayHelper.routingOverlayDetails?.visibility = View.GONE
            RoutingOverlayHelper.noRouteFoundLayout?.visibility = View.VISIBLE
            CommonUtils.showStyledToast(context, "_No route found", Toast.LENGTH_SHORT)
        }
    }

    /**
     * For the left or right marker, the vertical extent is replaced by the screen y of the top and
     * bottom options. For the top or bottom marker, the horizontal extent is replaced by the
     * screen x of the left and right options. Other markers return the bound unchanged.
     */
    fun readjustMarkerBounds(marker: Marker, aBound: RectF): RectF {
        val mapboxMap = RMMapboxManager.mapviewMap!!
        val projection = mapboxMap.projection
        var bound = aBound
        if (marker == this@RMTopoManager.left || marker == this.right) {
            bound = RectF(bound.left, projection.toScreenLocation(this.topOptions!!.position).y, bound.right, projection.toScreenLocation(this.bottomOptions!!.position).y)
        } else if (marker == this.top || marker == this.bottom) {
            bound = RectF(projection.toScreenLocation(this.leftOptions!!.position).x, bound.top, projection.toScreenLocation(this.rightOptions!!.position).x, bound.bottom)
        }
        return bound
    }

    /**
     * Update selection Overlay Layers
     **/
    fun updateRegionSelectionOverlay() {
        // All four region layers are hidden first, then only the current season's are shown: text
        // always, lines only with showBound. Tracks and shapes are hidden meanwhile. If either
        // layer is missing, it is created, and creation calls back here. Outside region selection,
        // the camera is limited to the default bounding box.
        val mapboxMap = RMMapboxManager.mapviewMap
        if (mapboxMap != null) {
            val lineSummerPolygon: Layer?
            val textSummerPolygon: Layer?
            val lineWinterPolygon: Layer?
            val textWinterPolygon: Layer?
            lineSummerPolygon = mapboxMap.style?.getLayer(LayerNameSummerRegionsFeaturesLines)
            textSummerPolygon = mapboxMap.style?.getLayer(LayerNameSummerRegionsFeaturesTexts)
            lineWinterPolygon = mapboxMap.style?.getLayer(LayerNameWinterRegionsFeaturesLines)
            textWinterPolygon = mapboxMap.style?.getLayer(LayerNameWinterRegionsFeaturesTexts)
            lineSummerPolygon?.setProperties(PropertyFactory.visibility(Property.NONE))
            textSummerPolygon?.setProperties(PropertyFactory.visibility(Property.NONE))
            lineWinterPolygon?.setProperties(PropertyFactory.visibility(Property.NONE))
            textWinterPolygon?.setProperties(PropertyFactory.visibility(Property.NONE))

            if (showRegionSelection) {
                val lineLayer = if (showWinterStyle()) lineWinterPolygon else lineSummerPolygon
                val textLayer = if (showWinterStyle()) textWinterPolygon else textSummerPolygon
                if (lineLayer != null && textLayer != null) {
                    if (showBound) {
                        lineLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE))
                    }
                    textLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE))
                    hideAllTracks()
                    hideAllShapes()
                    invalidateMapView()
                } else {
                    createRegionSelectionOverlay()
                }
            } else {
                applyDefaultBoundingBox()
            }
        }
    }



    fun createRegionSelectionOverlay() {

        // Builds the current season's region overlay. The outline files are read once per season.
        // Purchased regions become text symbols at their markers, and outline entries named with
        // the prefix bound become lines. Each layer and source is replaced on the map thread, and
        // adding the text layer calls updateRegionSelectionOverlay to set visibility.
        val scarpedApp = ScarpedApp.getInstance()

        // Use the outlines of the current season
        val regionsOutlines = if (showWinterStyle()) winterRegionsOutlines else summerRegionsOutlines
        // Load the regions outlines (if not already done so)
        if (regionsOutlines.isEmpty()) {
            var outlines = ""
            var bound = ""
            if (showWinterStyle()) {
                outlines = "outlines-winter.json"
                bound = "bound-winter.json"
            } else {
                outlines = "outlines.json"
                bound = "bound.json"
            }
            // Files are read from persistentsPath/outlines/; a failing file is logged and skipped,
            // so the other file can still load.
            for (fileName in arrayOf(outlines, bound)) {
                try {
                    val featureCollection = CommonUtils.loadGeoJSONFromFileUrl(
                        "file://${scarpedApp.persistentsPath}outlines/$fileName"
                    )
                    for (feature in featureCollection.features) {
                        // Each feature is stored under its Name property, so a duplicate name
                        // overwrites the earlier entry.
                        val name = feature.properties.optString("Name")
                        addFeatureForRegion(regionsOutlines, feature, name)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.toString())
                }
            }

        }

        // Add region texts of purchased regions
        val lineFeatures = ArrayList<Feature>()
        val textFeatures = ArrayList<Feature>()
        val symbolImageMap = HashMap<String, Bitmap>()
        val regionCount = dynamicRegionsAPI.regionCount
        for (i in 0 until regionCount) {


            // Regions without outlines are skipped, and only purchased regions with a valid index
            // get labels.
            val outlines = regionsOutlines[dynamicRegionsAPI.getName(i)] ?: continue
            val regionIndex = dynamicRegionsAPI.getRegionIndex(dynamicRegionsAPI.getName(i))

            if (regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
                if (dynamicRegionsAPI.isPurchase(regionIndex)) {
                    addObjects(
                        outlines,
                        regionIndex,
                        null,
                        textFeatures,
                        symbolImageMap
                    )
                }
            }
        }

        // Add bounds lines
        for (key in regionsOutlines.keys) {
            // Only outline keys starting with bound become lines; the region outlines themselves
            // are used only for label positions.
            if (key.startsWith("bound")) {
                val outlines = regionsOutlines[key]
                if (outlines != null)
                    addObjects(
                        outlines,
                        DynamicRegionsAPI.getInvalidRegionIndex(),
                        null,
                        lineFeatures,
                        null, null
                    )
            }
        }

        // Add all features to the map
        if (!lineFeatures.isEmpty()) {
            val layerName =
                if (showWinterStyle()) LayerNameWinterRegionsFeaturesLines else LayerNameSummerRegionsFeaturesLines
            val layerSourceLayerName =
                if (showWinterStyle()) LayerNameWinterRegionsFeaturesLines else LayerNameSummerRegionsFeaturesLines

            val featureCollection = FeatureCollection.fromFeatures(lineFeatures)
            val source = GeoJsonSource(layerName, featureCollection)

            RMMapboxManager.runOnMapBoxMap {

                val mapboxMap = RMMapboxManager.mapviewMap!!

                // Clear the old line layer
                if (null != mapboxMap.style?.getLayer(layerSourceLayerName)) {
                    mapboxMap.style?.removeLayer(layerSourceLayerName)
                }

                // Clear the old line source
                if (null != mapboxMap.style?.getSource(layerName)) {
                    removeSourceNoThrow(mapboxMap, layerName)
                }

                mapboxMap.style?.addSource(source)

                // Each line feature carries its own color
                val lineLayer = LineLayer(layerSourceLayerName, layerName)

                // The line colour is read per feature from its line-color property, which
                // addObjects sets.
                mapboxMap.style?.addLayer(
                    lineLayer.withProperties(
                        lineColor(Expression.get("line-color"))
                    )
                )
            }
        }

        if (!textFeatures.isEmpty()) {
            val layerName = if (showWinterStyle()) {
                LayerNameWinterRegionsFeaturesTexts
            } else {
                LayerNameSummerRegionsFeaturesTexts
            }

            val layerSourceLayerName = if (showWinterStyle()) {
                LayerNameWinterRegionsFeaturesTexts
            } else {
                LayerNameSummerRegionsFeaturesTexts
            }

            val featureCollection = FeatureCollection.fromFeatures(textFeatures)
            val source = GeoJsonSource(layerName, featureCollection)



            RMMapboxManager.runOnMapBoxMap {

                val mapboxMap = RMMapboxManager.mapviewMap!!

                // Clear all shape layers
                if (null != mapboxMap.style?.getLayer(layerName)) {
                    mapboxMap.style?.removeLayer(layerName)
                }

                // Clear all shape sources
                if (null != mapboxMap.style?.getSource(layerSourceLayerName)) {
                    removeSourceNoThrow(mapboxMap, layerSourceLayerName)
                }

                // Add layers, images
                mapboxMap.style?.addSource(source)

                // Images are registered as REGION_TEXT_ plus the feature ID, which is the name
                // each feature's icon-image property points to.
                for (f in textFeatures) {
                    val b = symbolImageMap[f.id()] ?: continue
                    mapboxMap.style?.addImage("REGION_TEXT_" + f.id(), b)
                }

                // Create the symbol layer
                val markerSymbolLayer = SymbolLayer(layerName, layerSourceLayerName)

                mapboxMap.style?.addLayer(
                    markerSymbolLayer.withProperties(
                        iconAllowOverlap(false),
                        iconImage(Expression.toString(Expression.get(PropertyIconImage)))
                    )
                )

                updateRegionSelectionOverlay()
            }
        }
        invalidateMapView()
    }

    private fun addObjects(
        objects: ArrayList<Any>,
        regionIndex: Long,
        lineFeatures: ArrayList<Feature>?,
        textFeatures: ArrayList<Feature>?,
        symbolImageMap: HashMap<String, Bitmap>?
    ): RectF {

        // Looks up the display name for a known region and delegates; an invalid index means no
        // text.
        val textName = if (regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
            dynamicRegionsAPI.getRegionDisplayName(regionIndex)
        } else null

        return addObjects(
            objects,
            regionIndex,
            textName,
            lineFeatures,
            textFeatures,
            symbolImageMap
        )
    }

    /**
     * Converts stored UI objects into GeoJSON features tagged with the region index. Markers
     * become text symbols only when a name and both text outputs are given. Polylines become line
     * features only when lineFeatures is given. Returns the lon/lat box of the lines.
     */
    private fun addObjects(
        objects: ArrayList<Any>,
        regionIndex: Long,
        textName: String?,
        lineFeatures: ArrayList<Feature>?,
        textFeatures: ArrayList<Feature>?,
        symbolImageMap: HashMap<String, Bitmap>?
    ): RectF {

        val boundingRect =
            RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE)
        val regionIndexAsTag = regionIndex.toString()

        // A fallback colour is used unless the region defines stroke and shadow colours that
        // parse; a parse failure keeps the fallback and black.
        var color = CommonUtils.getNextFallBackColor()
        var shadowColor = Color.BLACK

        if (regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
            val strokeColor = dynamicRegionsAPI.getMapStrokeColor(regionIndex)
            val shadowStrokeColor = dynamicRegionsAPI.getMapShadowColor(regionIndex)

            try {
                color = Color.parseColor(strokeColor)
                shadowColor = Color.parseColor(shadowStrokeColor)
            } catch (ignored: Exception) {
            }
        }

        for (obj in objects) {

            if (textName != null && textFeatures != null && symbolImageMap != null && obj is Marker) {

                // The name is drawn in a bold TextView with a shadow and turned into a bitmap
                // keyed by region index, so each region has one image.
                val textView = TextView(context)
                textView.text = textName
                textView.setTypeface(textView.typeface, Typeface.BOLD)
                textView.setTextColor(color)
                textView.setShadowLayer(5f, 2f, 2f, shadowColor)
                textView.textSize =
                    context.resources.getDimension(R.dimen.rm_5ssp)

                // Generate Symbol
                val symbol = CommonUtils.SymbolGenerator.generate(textView)

                symbolImageMap[regionIndexAsTag] = symbol

                // Create point
                val position = obj.position
                val geometry =
                    Point.fromLngLat(
                        position.longitude,
                        position.latitude
                    )

                val feature = Feature.fromGeometry(geometry, JsonObject(), regionIndexAsTag)
                val iconImageProperty = iconImage("REGION_TEXT_$regionIndexAsTag")
                feature.addStringProperty(iconImageProperty.name, iconImageProperty.value)


                textFeatures.add(feature)
                continue
            }
            if (lineFeatures != null && obj is Polyline) {
                // Use the polyline's color as fallback color if no other color is provided
                if (textName == null)
                    color = obj.color

                if (obj.points.size > 0) {
                    // Collect the line points and extend the bounding box
                    val polygonPoints = ArrayList<Point>(obj.points.size)
                    for (point in obj.points) {
                        polygonPoints.add(Point.fromLngLat(point.longitude, point.latitude))

                        // left and right hold the minimum and maximum longitude; top and bottom
                        // hold the minimum and maximum latitude, so top is the southern edge here.
                        boundingRect.left =
                            min(boundingRect.left, point.longitude.toFloat())
                        boundingRect.top =
                            min(boundingRect.top, point.latitude.toFloat())
                        boundingRect.right =
                            max(boundingRect.right, point.longitude.toFloat())
                        boundingRect.bottom =
                            max(boundingRect.bottom, point.latitude.toFloat())
                    }

                    val feature = Feature.fromGeometry(
                        LineString.fromLngLats(polygonPoints),
                        JsonObject(),
                        regionIndexAsTag
                    )
                    // The colour goes into the feature as the line-color property that the line
                    // layer reads.
                    val lineColorProperty = lineColor(color)
                    feature.addStringProperty(lineColorProperty.name, lineColorProperty.value)


                    lineFeatures.add(feature)
                }
            }
        }
        return boundingRect
    }

    fun createTrackLineWidthProperty(): PropertyValue<Expression> {

        // Width is 8 below zoom 12 and 16 from zoom 12 on.
        return lineWidth(
            Expression.step(
                Expression.zoom(),
                8,
                Expression.stop(12, 16)
            )
        )
    }

    /**
     * Selected or permanently selected tracks are always opaque. Other tracks fade in between
     * trackMinZoomLevel and half a level above it; with 11, zoom 11.25 gives opacity 0.5.
     */
    fun createTrackLineOpacityProperty(trackId: Int): PropertyValue<Expression> {
        val opacityValue: PropertyValue<Expression>

        // Check if the current track is the currently selected track or permanently selected
        val isCurrentTrackSelected =
            if (trackId != currentlySelectedTrack) ScarpedApp.getPermanentlySelectedTrackIDs()
                .contains(trackId.toBigInteger()) else true
        // Determine the opacity value based on the selected track
        if (isCurrentTrackSelected) {
            opacityValue = lineOpacity(Expression.abs(1f))
        } else {
            opacityValue = lineOpacity(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(trackMinZoomLevel, 0f),
                    Expression.stop(trackMinZoomLevel + 0.5, 1f)
                )
            )
        }

        // Return the opacity value
        return opacityValue
    }



    /**
     * Pattern images are cached in the style per colour, so each colour is drawn once per style.
     * The pattern switches from the plain line to the arrow at zoom 12.
     */
    fun createTrackLinePatternProperty(@ColorInt color: Int): PropertyValue<Expression> {
        val mapbox = RMMapboxManager.mapviewMap
        val trackLineID = "topomap_track_line_color_$color"
        val trackLinePattern = mapbox?.style?.getImage(trackLineID)
        if(trackLinePattern == null) {
            val trackLine = ImageView(context)
            trackLine.adjustViewBounds = true
            trackLine.maxWidth = 64
            trackLine.maxHeight = 64
            trackLine.layoutParams = LinearLayout.LayoutParams(1, 1)
            trackLine.setImageResource(R.drawable.topomap_line)
            trackLine.imageTintList = ColorStateList.valueOf(color)
            mapbox?.style?.addImage(trackLineID, Utils.loadBitmapFromView(trackLine))
        }

        val trackArrowID = "topomap_track_arrow_color_$color"
        val trackArrowPattern = mapbox?.style?.getImage(trackArrowID)
        if(trackArrowPattern == null) {
            val trackArrow = ImageView(context)
            trackArrow.adjustViewBounds = true
            trackArrow.maxWidth = 128
            trackArrow.maxHeight = 128
            trackArrow.setImageResource(R.drawable.topomap_arrow)
            trackArrow.imageTintList = ColorStateList.valueOf(color)
            mapbox?.style?.addImage(trackArrowID, Utils.loadBitmapFromView(trackArrow))
        }

        return PropertyFactory.linePattern(
            Expression.step(
                Expression.zoom(),
                Expression.literal(trackLineID),  // pattern for zoom level < 12
                Expression.stop( // pattern for zoom level >= 12
                    12,
                    trackArrowID
                )
            )
        )
    }

    fun setLayerVisibility(id: String,  visible: Boolean) {
        // Needs a map; a missing layer is ignored.
        RMMapboxManager.mapviewMap!!.style?.getLayer(id)?.setProperties(PropertyFactory.visibility(if(visible) Property.VISIBLE else Property.NONE))
    }

    fun showLayer(id: String) {
        setLayerVisibility(id, true)
    }

    fun hideLayer(id: String) {
        setLayerVisibility(id, false)
    }

    fun removeAllShapeLayers() {
        // Each shape layer's map layers are queued for removal on the map thread, while the
        // bookkeeping is cleared at once. Sources stay in the style; addShapesToTopoMap replaces
        // them by ID.
        synchronized(mLayer2LayerNames) {
            mLayer2LayerNames.forEach { (key, value) ->
                // remove the map layers belonging to this shape layer
                RMMapboxManager.runOnMapBoxMap(Runnable {
                    value.forEach { layerName ->
                        RMMapboxManager.mapviewMap?.style?.removeLayer(layerName)
                    }
                })
            }
            mLayer2LayerNames.clear()
        }
    }

    private fun createShapeLayers() {
        // Lists every shape layer ID on a background thread and then adds the path-condition
        // layer. Each step checks mResumed, so work stops once the map is paused.
        CommonUtils.runOnBackgroundThread(object : Runnable {
            override fun run() {
                val shapeLayerIDs = ArrayList<Long>()
                val shapeLayersToSkip = ArrayList<Long>()
                CommonUtils.toArrayList(shapeLayersAPI.listShapeLayerIDs()).forEach {
                    if (shapeLayersAPI.isRenderingEnabled(it)) {
                        shapeLayerIDs.add(it)
                    } else {
                        shapeLayersToSkip.add(it)
                    }
                }
                // layers with rendering enabled are created first
                shapeLayerIDs.addAll(shapeLayersToSkip)
                shapeLayerIDs.forEach{layerID ->
                    if(mResumed.get()) {
                        createShapeLayer(layerID)
                    }
                }
                if(mResumed.get()) {
                    createWayStateShapeLayer()
                }
            }
        })
    }

    /**
     * Enabling builds or shows the layer on a background thread; disabling only hides existing map
     * layers.
     */
    fun renderShapeLayer(layerID: Long, enabled: Boolean) {
        if (enabled) {
            CommonUtils.runOnBackgroundThread(object : Runnable {
                override fun run() {
                    if(mResumed.get())
                        createShapeLayer(layerID)
                }
            })
        } else {
            hideShapeLayer(layerID.toString())
        }
    }

    fun renderWayStateShapeLayer(enabled: Boolean) {
        if (enabled) {
            CommonUtils.runOnBackgroundThread(object : Runnable {
                override fun run() {
                    if(mResumed.get())
                        createWayStateShapeLayer()
                }
            })
        } else {
            hideShapeLayer(WayStateLayerID)
        }
    }

    /**
     * Needs a loaded style. Under the manager lock, a change of active region first removes every
     * shape layer. An empty reservation marks the layer as in progress, so a second call only
     * adjusts visibility. The reservation is dropped when creation is cancelled or fails, so a
     * later call can retry. Early returns for a skipped name or an empty layer keep it.
     */
    fun createShapeLayer(layerID: Long) {
        if (!mapStyleIsLoaded()) {
            return
        }

        // clear layers if new region loaded
        synchronized(this) {
            if (dynamicRegionsAPI.getActiveRegion() != mLastRegionUsedToCreateShapeLayers) {
                removeAllShapeLayers()
                mLastRegionUsedToCreateShapeLayers = dynamicRegionsAPI.getActiveRegion()
            }
        }

        synchronized(mLayer2LayerNames) {
            // check if layer already exists.. then show it
            if(mLayer2LayerNames[layerID.toString()] != null) {
                RMMapboxManager.runOnMapBoxMap { adjustShapeLayerVisibility(layerID.toString()) }
                return
            }
            // reserve layer so it won't created twice
            mLayer2LayerNames[layerID.toString()]= HashSet()
        }

        val layerName = shapeLayersAPI.getShapeLayerName(layerID).lowercase(Locale.getDefault())

        // Layer names starting with geogra are not drawn.
        if (layerName.startsWith("geogra")) {
            Log.d("ShapeLayers", "skipping layer $layerID $layerName")
            return
        }

        val layerShapeIDs = shapeLayersAPI.listShapeIDsInLayer(layerID)
        if (layerShapeIDs.isEmpty()) {
            return
        }

        // Shapes with a child_shps list are replaced by their children. The comma-separated values
        // are matched against fu_db_id and ORed onto a false filter. Example: a,b gives false OR
        // fu_db_id=a OR fu_db_id=b.
        val fuShapeIDs = ShapeIDArray()
        var shapeID: BigInteger
        for (idx in 0 until layerShapeIDs.size()) {
            shapeID=layerShapeIDs[idx.toInt()]
            val so = shapeDatabaseAPI.getShapeObject(shapeID)
            val childshps = so.getAttributeValue("child_shps")
            if (childshps.isNotEmpty()) {
                val st = StringTokenizer(childshps, ",")
                var childshpsFilterExpression = FilterExpression(false)
                while (st.hasMoreTokens()) {
                    childshpsFilterExpression =
                        childshpsFilterExpression.FilterOr(
                            shapeDatabaseAPI.filterByAttributeValueEquals(
                                "fu_db_id",
                                st.nextToken()
                            )
                        )
                }
                val shpids = shapeDatabaseAPI.filterShapes(childshpsFilterExpression)
                for (idx2 in 0 until shpids.size()) {
                    fuShapeIDs.add(shpids[idx2.toInt()])
                }
            } else {
                fuShapeIDs.add(shapeID)
            }
        }

        if(shouldCancelShapeCreation || !addShapesToTopoMap(layerID.toString(), fuShapeIDs))
            synchronized(mLayer2LayerNames) { mLayer2LayerNames.remove(layerID.toString()) }
    }

    /**
     * Same reservation scheme as createShapeLayer, built from every shape of class waysnet.
     */
    fun createWayStateShapeLayer() {
        if (!mapStyleIsLoaded()) {
            return
        }

        // clear layers if new region loaded
        synchronized(this) {
            if (dynamicRegionsAPI.getActiveRegion() != mLastRegionUsedToCreateShapeLayers) {
                removeAllShapeLayers()
                mLastRegionUsedToCreateShapeLayers = dynamicRegionsAPI.getActiveRegion()
            }
        }

        synchronized(mLayer2LayerNames) {
            // check if layer already exists.. then show it
            if(mLayer2LayerNames[WayStateLayerID] != null) {
                RMMapboxManager.runOnMapBoxMap { adjustShapeLayerVisibility(WayStateLayerID) }
                return
            }
            // reserve layer so it won't created twice
            mLayer2LayerNames[WayStateLayerID]= HashSet()
        }

        val shapeIDs = shapeDatabaseAPI.filterShapes(shapeDatabaseAPI.filterByClassNameEquals("waysnet"))
        if (shapeIDs.isEmpty()) {
            return
        }

        if(shouldCancelShapeCreation || !addShapesToTopoMap(WayStateLayerID, shapeIDs))
            synchronized(mLayer2LayerNames) { mLayer2LayerNames.remove(WayStateLayerID) }
    }


    private val FEATURE_IS_SHAPE_KEY = "isShape"

    /**
     * Groups the shapes by icon name into point sources and by line colour into line sources, then
     * builds one source and layer per group on the map thread. Returns false when cancelled or
     * when a single-point shape has invalid coordinates; true only means the map work was queued.
     * The map step adds layers only while the reservation still exists, and records each added
     * layer name there.
     */
    @Synchronized
    fun addShapesToTopoMap(layerID: String, shapeIDs: ShapeIDArray): Boolean {

        // Data for one source and layer. The icon, distance and distance factor come from the
        // group's first feature.
        class SourceLayer {
            var sourceID: String? = null
            var layerID: String? = null
            var collection: FeatureCollection? = null
            var color: Int = 0
            var distance: String? = null
            var distanceFactor = 1f
            var icon: String? = null
        }

        val isWayStateLayer = layerID == WayStateLayerID


        val redColor = Color.argb(255, 255, 0, 0)
        val greenColor = Color.argb(255, 0, 255, 0)
        val yellowColor = Color.argb(255, 255, 255, 0)

        val colorShapeCollectionMap = HashMap<Int, ArrayList<Feature>>()
        val iconShapeCollectionMap = HashMap<String, ArrayList<Feature>>()

        // Arrows are used when the first shape belongs to the tours or tourstages search category;
        // the choice applies to every shape of the layer.
        var renderWithArrows = false
        if (shapeIDs.size() > 0) {
            val categories = shapeDatabaseAPI.listSearchCategoriesContainingShape(shapeIDs.get(0))
            val N = categories.size()
            for (i in 0..N - 1) {
                if (categories.get(i.toInt()) == "tours" || categories.get(i.toInt()) == "tourstages")
                    renderWithArrows = true
            }
        }

        for (ii in 0..shapeIDs.size() - 1) {

            // abort if shape creation was cancelled
            if (shouldCancelShapeCreation) return false

            val currID = shapeIDs.get(ii.toInt())

            if ("geography" == shapeDatabaseAPI.getClass(currID)) continue

            val geometryCoordinates = ScarpedApp.getShapeGeometryInGeodCoordinates(currID)

            val N = geometryCoordinates.size()

            // Shapes without geometry are skipped; a single invalid point aborts the whole layer.
            if (N <= 0) continue
            if (N == 1L) {
                val first_point_coords = geometryCoordinates.get(0)
                if (!first_point_coords.isValid) {
                    Log.e("TopoMapShapes", "failed getting geometry: shapeID = " + currID + ", layerID = " + layerID)
                    ScarpedApp.getInstance().TrackEvent("dbg_shape_geom_trafo_failed_on_shape",
                            "shapeID = " + currID + ", layerID = " + layerID, null)
                    return false // bad coordinates error
                }
            }

            var iconName: String? = null
            var roadCondition = PathConditionStatus.unknown

            // Normal shapes use their icon attribute. In the path-condition layer, only blocked
            // paths get an icon.
            if (!isWayStateLayer) {
                iconName = shapeDatabaseAPI.getShapeObject(currID).getAttributeValue("icon")
            } else {
                val pathCondition = shapeDatabaseAPI.getPathCondition(currID)
                roadCondition = pathCondition.status
                if (roadCondition == PathConditionStatus.red_and_blocked) {
                    iconName = "icon_road_blocked.png"
                }
            }

            if (iconName != null) {
                // this logic works with line strings and pointshapes as well
                var icon_info_collection = iconShapeCollectionMap[iconName]
                if (icon_info_collection == null) {
                    icon_info_collection = ArrayList()
                    iconShapeCollectionMap[iconName] = icon_info_collection
                }
                // Icon
                val icon_point_idx = if (isWayStateLayer) N.toInt() / 2 else 0 // middle point
                val centralCoordinates = geometryCoordinates.get(icon_point_idx)
                val f = Feature.fromGeometry(
                        Point.fromLngLat(centralCoordinates.geodCoord.lon.toDouble(), centralCoordinates.geodCoord.lat.toDouble()),
                        JsonObject(),
                        currID.toString())



                f.addStringProperty("icon", iconName)
                f.addBooleanProperty(FEATURE_IS_SHAPE_KEY, true)
                f.addStringProperty("distance", shapeDatabaseAPI.getShapeObject(currID).getAttributeValue("distance"))
                var distanceFactor = 1f
                // For lines, the icon's cull distance is scaled by a configuration factor; points
                // keep the factor 1.
                if (N > 1) {
                    distanceFactor = scarpedApp.scarpedApp.configurationAPI.configuration.getFloat("SHAPELIB_SHAPE_DATABASE/LINESTRING_ICON_CULL_DIST_FACTOR")
                }

                f.addNumberProperty("lineIconDistanceFactor", distanceFactor)

                icon_info_collection.add(f)
            }
            if (N > 1) {
                // LineString
                var lineColor = yellowColor

                // In the path-condition layer, red and blocked paths are red, green ones green,
                // and unknown ones use the shape colour; other states stay yellow. Other layers
                // always use the shape colour.
                if (isWayStateLayer) {
                    when (roadCondition) {
                        PathConditionStatus.red, PathConditionStatus.red_and_blocked -> lineColor = redColor
                        PathConditionStatus.green -> lineColor = greenColor
                        PathConditionStatus.unknown -> lineColor = CommonUtils.getColor(shapeDatabaseAPI.getShapeColor(currID))
                        else -> {}
                    }
                } else
                    lineColor = CommonUtils.getColor(shapeDatabaseAPI.getShapeColor(currID))

                var shapeCollection = colorShapeCollectionMap[lineColor]
                if (shapeCollection == null) {
                    shapeCollection =  ArrayList()
                    colorShapeCollectionMap[lineColor] = shapeCollection
                }

                val geoJSONGeoCoordinatedCoordinates = ArrayList<Point>(N.toInt())

                run {
                    var jj = 0
                    while (jj < N) {
                        val currPoint = geometryCoordinates.get(jj).geodCoord!!
                        geoJSONGeoCoordinatedCoordinates.add(
                                Point.fromLngLat(currPoint.lon.toDouble(), currPoint.lat.toDouble())
                        )
                        jj++
                    }
                }

                val f = Feature.fromGeometry(
                        LineString.fromLngLats(geoJSONGeoCoordinatedCoordinates),
                        JsonObject(),
                        currID.toString())
                f.addNumberProperty("color", lineColor)
                f.addBooleanProperty(FEATURE_IS_SHAPE_KEY, true)
                f.addStringProperty("distance", shapeDatabaseAPI.getShapeObject(currID).getAttributeValue("distance"))
                shapeCollection.add(f)
            }
        }
        val shapeLayers = ArrayList<SourceLayer>(iconShapeCollectionMap.size)
        val lineLayers = ArrayList<SourceLayer>(colorShapeCollectionMap.size)
        // build one source layer per icon
        for ((iconName, collection_info) in iconShapeCollectionMap) {
            val iconCollection = FeatureCollection.fromFeatures(collection_info)
            val layer = SourceLayer()
            layer.sourceID = "shapeLayerSource_" + layerID + "_" + iconName
            layer.layerID = LayerBaserNameShape + layerID + "_" + iconName
            layer.icon = collection_info[0].getStringProperty("icon")
            layer.distance = collection_info[0].getStringProperty("distance")
            layer.distanceFactor = collection_info[0].getNumberProperty("lineIconDistanceFactor").toFloat()
            layer.collection = iconCollection

            shapeLayers.add(layer)
        }
        // build one source layer per line colour
        for ((lineColor, collection_info) in colorShapeCollectionMap) {
            // Source and layer IDs combine the layer ID with the icon name or the decimal colour;
            // e.g. red in layer 12 gives shapeLayerSource_12_-65536.
            val sourceColor = java.lang.Integer.toString(lineColor)
            val shapeCollection = FeatureCollection.fromFeatures(collection_info)
            val layer = SourceLayer()
            layer.sourceID = "shapeLayerSource_" + layerID + "_" + sourceColor
            layer.layerID = LayerBaserNameShape + layerID + "_" + sourceColor
            layer.color = collection_info[0].getNumberProperty("color").toInt()
            layer.distance = collection_info[0].getStringProperty("distance")
            layer.collection = shapeCollection

            lineLayers.add(layer)
        }
        val finalRenderWithArrows = renderWithArrows
        RMMapboxManager.runOnMapBoxMap ( Runnable {
            val currMapboxMap = RMMapboxManager.mapviewMap

            val capturedLayerID = layerID

            synchronized(mLayer2LayerNames) {
                val shapeLayerNames = mLayer2LayerNames[capturedLayerID]
                if (shapeLayerNames != null) {

                    // ----------------------------- Add Line Shape Layers to style ---------------------

                    for (shapeLayerInfo in lineLayers) {
                        // Remove any previous layer and source before re-adding them
                        if (currMapboxMap!!.style != null)
                            // An earlier layer and source with the same IDs are removed before
                            // re-adding, so repeated builds replace rather than duplicate.
                            currMapboxMap.style!!.removeLayer(shapeLayerInfo.layerID!!)
                        removeSourceNoThrow(currMapboxMap, shapeLayerInfo.sourceID!!)

                        if (currMapboxMap.style != null) {
                            currMapboxMap.style!!.addSource(GeoJsonSource(shapeLayerInfo.sourceID!!, shapeLayerInfo.collection!!))
                        }

                        // line style graphics support -----------------
                        val kPatternStringBase = "topomap_line_color_"
                        val currentPatternString = kPatternStringBase + shapeLayerInfo.color
                        var view = ImageView(context)
                        view.adjustViewBounds = true
                        view.setMaxWidth(64)
                        view.setMaxHeight(64)
                        view.setLayoutParams(LinearLayout.LayoutParams(1, 1))
                        view.setImageResource(R.drawable.topomap_line)
                        view.imageTintList = ColorStateList.valueOf(shapeLayerInfo.color)

                        if (currMapboxMap.style != null) {
                            currMapboxMap.style!!.addImage(currentPatternString, Utils.loadBitmapFromView(view))
                        }

                        // arrow graphics support; without arrows the line graphic is reused
                        val kArrowStringBase = "topomap_arrow_color_"
                        val currentArrowString = kArrowStringBase + shapeLayerInfo.color
                        val viewArrow = ImageView(context)
                        if (finalRenderWithArrows) {
                            viewArrow.setAdjustViewBounds(true)
                            viewArrow.setMaxWidth(128)
                            viewArrow.setMaxHeight(128)
                            viewArrow.setImageResource(R.drawable.topomap_arrow)
                            viewArrow.imageTintList = ColorStateList.valueOf(shapeLayerInfo.color)
                            view = viewArrow
                        }

                        if (currMapboxMap.style != null) {
                            currMapboxMap.style!!.addImage(currentArrowString, Utils.loadBitmapFromView(view))
                        }

                        // get zoom factor
                        var zoomFactor = 0f
                        // The distance attribute sets the fade-in zoom through
                        // computeZoomFromDistance. Example: 2500 m gives log2(16000) ≈ 13.97,
                        // reaching full opacity near 14.47. An empty or non-numeric value is
                        // logged and leaves 0.
                        try {
                            zoomFactor = computeZoomFromDistance(shapeLayerInfo.distance!!.toFloat()).toFloat()
                        } catch (ex: Exception) {
                            Log.e(TAG, ex.toString())
                        }

                        val zoomSmoothing = .5

                        // Setup Line Source & Style Layer
                        val lineLayer = LineLayer(shapeLayerInfo.layerID, shapeLayerInfo.sourceID)

                        // Arrow lines use the pattern images at widths 8 and 16; plain lines use
                        // the colour at 1 and 2 dp.
                        if (finalRenderWithArrows)
                            lineLayer.setProperties(
                                    lineCap(Property.LINE_CAP_SQUARE),
                                    lineJoin(Property.LINE_JOIN_BEVEL),
                                    lineWidth(Expression.step(zoom(), 8, stop(12, 16))),
                                    linePattern(step(zoom(), literal(currentPatternString), stop(12, currentArrowString))),
                                    lineOpacity(interpolate(linear(), zoom(),
                                            Expression.stop(zoomFactor, 0.0f),
                                            Expression.stop(zoomFactor + zoomSmoothing, 1.0f)
                                    )))
                        else {
                            val shapeLineWidth1 = CommonUtils.convertDpToPixel(1.0f)
                            val shapeLineWidth2 = CommonUtils.convertDpToPixel(2.0f)
                            lineLayer.setProperties(
                                    lineCap(Property.LINE_CAP_SQUARE),
                                    lineJoin(Property.LINE_JOIN_BEVEL),
                                    lineWidth(Expression.step(zoom(), shapeLineWidth1, stop(12, shapeLineWidth2))),
                                    lineColor(shapeLayerInfo.color),
                                    lineOpacity(interpolate(linear(), zoom(),
                                            Expression.stop(zoomFactor, 0.0f),
                                            Expression.stop(zoomFactor + zoomSmoothing, 1.0f)
                                    ))
                            )
                        }

                        // Normal shape lines go below the upper line-shape mark; path-condition
                        // lines go above it, over the others.
                        if (capturedLayerID != WayStateLayerID)
                            currMapboxMap.style?.addLayerBelow(lineLayer, layerNameOrderMarkLineShapesUpper)
                        else
                            currMapboxMap.style?.addLayerAbove(lineLayer, layerNameOrderMarkLineShapesUpper)

                        shapeLayerNames.add(shapeLayerInfo.layerID!!)
                    }

                    // ----------------------------- Add Point Shape Layers to style ---------------------

                    for (shapeLayerInfo in shapeLayers) {

                        // Remove any previous layer and source before re-adding them
                        if (currMapboxMap!!.style != null)
                            currMapboxMap.style!!.removeLayer(shapeLayerInfo.layerID!!)
                        removeSourceNoThrow(currMapboxMap, shapeLayerInfo.sourceID!!)

                        if (currMapboxMap.style != null) {
                            currMapboxMap.style!!.addSource(GeoJsonSource(shapeLayerInfo.sourceID!!, shapeLayerInfo.collection!!))
                        }

                        // Load the icon and register it with the style
                        val iconBmp = Utils.loadBitmap(shapeLayerInfo.icon)
                        // Groups whose icon cannot be loaded get no layer and are not recorded,
                        // although their source was added.
                        if (iconBmp != null) {
                            val shapeIconModifierStringBase = "SHAPE_ICON_"
                            val currentIconString = shapeIconModifierStringBase + shapeLayerInfo.icon

                            if (currMapboxMap.style != null) {
                                currMapboxMap.style!!.addImage(currentIconString, iconBmp)
                            }

                            // Add Style Layer

                            val shapeLayer = SymbolLayer(shapeLayerInfo.layerID, shapeLayerInfo.sourceID)

                            // Icon fade-in uses the scaled distance. Example: distance 5000 with
                            // factor 2 gives 10000 m and zoom log2(4000) ≈ 11.97; the icon is
                            // chosen from about 11.47 and is opaque at about 12.47. A bad distance
                            // falls back to trackIconsMinZoomLevel.
                            var shapeZoomFactor = trackIconsMinZoomLevel
                            try {
                                shapeZoomFactor = computeZoomFromDistance(
                                        shapeLayerInfo.distance!!.toFloat() * shapeLayerInfo.distanceFactor
                                ).toFloat()
                            } catch (ex: Exception) {
                                Log.e(TAG, ex.toString())
                            }

                            // Icons are scaled so that the bitmap width becomes 23 dp.
                            val shapeIconSize = CommonUtils.convertDpToPixel(23f)

                            val zoomSmoothing = .5
                            // only visible if a min zoom is reached:
                            shapeLayer.setProperties(
                                    iconImage(
                                            step(
                                                    zoom(),
                                                    literal(""),
                                                    stop(shapeZoomFactor - zoomSmoothing, currentIconString)
                                            )
                                    ),
                                    iconSize(shapeIconSize / iconBmp.getWidth()),
                                    // fade the icons in above the zoom threshold
                                    iconOpacity(interpolate(
                                            linear(), zoom(),
                                            Expression.stop(shapeZoomFactor, 0.0f),
                                            Expression.stop(shapeZoomFactor + zoomSmoothing, 1.0f))),
                                    PropertyFactory.iconAllowOverlap(false),
                                    iconIgnorePlacement(true)
                            )

                            if (capturedLayerID != WayStateLayerID)
                                currMapboxMap.style?.addLayerBelow(shapeLayer, layerNameOrderMarkPointShapesUpper)
                            else
                                currMapboxMap.style?.addLayerAbove(shapeLayer, layerNameOrderMarkPointShapesUpper)

                            shapeLayerNames.add(shapeLayerInfo.layerID!!)
                        }
                    }

                    // Applies the layer's enabled state last, since new layers are added visible.
                    adjustShapeLayerVisibility(capturedLayerID)
                }
            }
        })
        return true
    }




    fun updateHighlightingOfSelectedShapes() {
        // Resets all highlighting, then replays the renderer's highlighted renderables. Each one
        // maps to a shape, or else to a track, or else goes to the server communication's
        // highlighting.
        unhighlightShapes()
        deselectTracks()
        scarpedApp.mltServerCommunication.updateMLTHighlightingOnTopoMap(scarpedAPI.getInvalidShapeRenderableID())

        val highlightedShapes = rendererAPI.highlightedShapeRenderables
        var i = 0L
        while (i < highlightedShapes.size()) {
            val radioLinkID = highlightedShapes[i.toInt()]
            val shapeID = shapeDatabaseAPI.getShapeIDFromShapeRenderableID(radioLinkID)
            val trackID = trackManagerAPI.getTrackIDfromShapeRenderableID(radioLinkID)
            if (shapeID != scarpedAPI.getInvalidShapeId())
                highlightShape(shapeID)
            else if (trackID != TrackManagerAPI.getInvalidTrackId())
                selectTrack(trackID, true)
            else
                scarpedApp.mltServerCommunication.updateMLTHighlightingOnTopoMap(radioLinkID)
            ++i
        }
    }

    fun updateHighlightingOfPermanentlySelectedShape() {
        // Only the first permanently selected shape is highlighted. It uses its own source and
        // layer, so unhighlightShapes leaves it alone; with no permanent selection, that source is
        // removed.
        val permanentlySelectedShapeIDs = ScarpedApp.getPermanentlySelectedShapeIDs()
        if (permanentlySelectedShapeIDs.size > 0)
            highlightShape(
                permanentlySelectedShapeIDs[0],
                SHAPE_PERMANENTLY_HIGHLIGHT_SOURCE_ID,
                SHAPE_PERMANENTLY_HIGHLIGHT_LAYER_ID)
        else
            runOnMapBoxMap {
                removeFeatureCollection(RMMapboxManager.mapviewMap!!.style, SHAPE_PERMANENTLY_HIGHLIGHT_SOURCE_ID)
            }

    }
    fun unhighlightShapes() {
        runOnMapBoxMap {
            removeFeatureCollection(RMMapboxManager.mapviewMap!!.style, SHAPE_HIGHLIGHT_SOURCE_ID)
        }
    }
    fun highlightShape(shapeID: BigInteger) {
        highlightShape(shapeID, SHAPE_HIGHLIGHT_SOURCE_ID, SHAPE_HIGHLIGHT_LAYER_ID)
    }

    fun highlightShape(shapeID: BigInteger, sourceID: String, layerID: String) {
        highlightShapesInternal(hashSetOf(shapeID), sourceID, layerID)
    }

    /**
     * If the first shape has child_shps, its children are highlighted instead through a recursive
     * call, and the other IDs are dropped. Otherwise each multi-point shape becomes a line in one
     * collection, drawn in the highlight colour of the last such shape. Single points are not
     * drawn, and a shape without geometry ends the method.
     */
    private fun highlightShapesInternal(shapeIDs: HashSet<BigInteger>, sourceID: String, layerID: String) {
        if (shapeIDs.isEmpty())
            return

        val shapeID = shapeIDs.first()

        val childShapeIDs = shapeDatabaseAPI.getShapeObject(shapeID).getAttributeValue("child_shps")
        if (childShapeIDs.isNotEmpty()) {
            val tokenizer = StringTokenizer(childShapeIDs, ",")

            var filterExpr = FilterExpression(false)
            while (tokenizer.hasMoreTokens()) {
                filterExpr = filterExpr.FilterOr(shapeDatabaseAPI.filterByAttributeValueEquals(
                    "fu_db_id",
                    tokenizer.nextToken()
                ))
            }

            // get shapeIDs of the subshapes of the subject shape and make recursive call to this
            // function:
            val subShapeIDs = HashSet<BigInteger>()
            val subShapeFilterResult = shapeDatabaseAPI.filterShapes(filterExpr)
            var i = 0L
            while (i < subShapeFilterResult.size()) {
                subShapeIDs.add(subShapeFilterResult[i.toInt()])
                ++i
            }
            highlightShapesInternal(subShapeIDs,
                                    sourceID,
                                    layerID)
            return
        }

        val lines = ArrayList<Feature>()
        var color = 0
        for (subjectShapeID in shapeIDs) {
            val shapeGeometry = ScarpedApp.getShapeGeometryInGeodCoordinates(subjectShapeID)
            val size = shapeGeometry.size()
            if (size <= 0)
                return
            else if (size == 1L) {
                if (!shapeGeometry[0].isValid) {
                    ScarpedApp.getInstance().TrackEvent("dbg_shape_geom_trafo_failed_on_shape",
                                          "shapeID = $subjectShapeID",
                                          null)
                }
            } else {
                color = CommonUtils.getColor(shapeDatabaseAPI!!.getShapeHighlightColor(subjectShapeID))
                val coordinates = ArrayList<Point>(size.toInt())
                for (i in 0 until size.toInt()) {
                    val geodCoord = shapeGeometry[i].geodCoord!!
                    coordinates.add(Point.fromLngLat(geodCoord.lon.toDouble(), geodCoord.lat.toDouble()))
                }
                val lineFeature = Feature.fromGeometry(LineString.fromLngLats(coordinates),
                                                       JsonObject(),
                                                       subjectShapeID.toString())
                lineFeature.addBooleanProperty("isShape", true)
                lines.add(lineFeature)
            }
        }
        if (lines.isNotEmpty())
            runOnMapBoxMap {
                removeFeatureCollection(RMMapboxManager.mapviewMap!!.style,
                                        sourceID)
                addFeatureCollection(RMMapboxManager.mapviewMap!!,
                                     layerID,
                                     sourceID,
                                     lines,
                                     PropertyFactory.lineColor(color),
                                     PropertyFactory.lineWidth(3.0f),
                                     PropertyFactory.fillOpacity(0.5f),
                                     PropertyFactory.fillAntialias(true),
                                     PropertyFactory.fillColor(color),
                                     null)
            }
    }
    // Display a shape layer according to its visibility setting
    fun adjustShapeLayerVisibility(layerID: String) {
        // The path-condition layer is visible only when the path rendering style is
        // path_condition. Numeric layers follow isRenderingEnabled, and an ID that is not a number
        // is logged and hidden.
        val isVisible =
                if (layerID == WayStateLayerID)
                    shapeDatabaseAPI.getPathRenderingStyle() === ShapeDatabaseAPI.PathRenderStyle.path_condition
                else {
                    try {
                        shapeLayersAPI!!.isRenderingEnabled(layerID.toLong())
                    } catch (e: Exception) {
                        Log.e(TAG, e.toString())
                        false
                    }
                }
        if (isVisible)
            showShapeLayer(layerID)
        else
            hideShapeLayer(layerID)
    }

    private fun hideShapeLayer(layerID: String) {
        synchronized(mLayer2LayerNames) {
            val mapLayerNames = mLayer2LayerNames[layerID]
            mapLayerNames?.forEach { hideLayer(it) } // hide layer for this layerID
        }
    }

    private fun showShapeLayer(layerID: String) {
        synchronized(mLayer2LayerNames) {
            val mapLayerNames = mLayer2LayerNames[layerID]
            mapLayerNames?.forEach { showLayer(it) } // show layer for this layerID
        }
    }
    /**
     * Remembers the symbol in mAddedSymbols and rebuilds its own source, image and layer, all
     * named from the ID and placed above the upper track-image mark. Unless forced, a call whose
     * Pair equals the stored one returns early. The icon is scaled to 25 dp wide.
     */
    fun addSymbol(id: String, lonLat: PointF, icon: Bitmap, force: Boolean = false) {
        val infoTuple = Pair.create(lonLat, icon)
        synchronized(mAddedSymbols) {
            if (!force)
            // ignore call if adding a symbol with the same arguments
                if (mAddedSymbols[id] == infoTuple)
                    return
            mAddedSymbols[id] = infoTuple
            runOnMapBoxMap {
                val LAYER_ID = "SYMBOL_LAYER_$id"
                val SOURCE_ID = "SYMBOL_SOURCE_$id"
                val IMAGE_ID = "SYMBOL_IMAGE_$id"
                val map = RMMapboxManager.mapviewMap!!
                map.style?.removeLayer(LAYER_ID)
                val point = Point.fromLngLat(lonLat.x.toDouble(), lonLat.y.toDouble())
                val featureCollection =
                        FeatureCollection.fromFeatures(
                            arrayOf(
                                Feature.fromGeometry(
                                    point,
                                    JsonObject(),
                                    IMAGE_ID
                                )
                            )
                        )
                val source = GeoJsonSource(SOURCE_ID, featureCollection)
                removeSourceNoThrow(map, SOURCE_ID)
                map.style?.addSource(source)
                map.style?.addImage(IMAGE_ID, icon)
                val symbolLayer =
                        SymbolLayer(LAYER_ID, SOURCE_ID)
                                .withProperties(
                                        PropertyFactory.iconImage(IMAGE_ID),
                                        PropertyFactory.iconAllowOverlap(false),
                                        PropertyFactory.iconSize(
                                                CommonUtils.convertDpToPixel(
                                                        25f
                                                ) / icon.width
                                        )
                                )
                addLayerAboveNoThrow(map, symbolLayer, layerNameOrderMarkTrackImagesUpper)
            }
        }
    }

    fun removeSymbol(id: String) {
        synchronized(mAddedSymbols) {
            runOnMapBoxMap {
                val LAYER_ID = "SYMBOL_LAYER_$id"
                val SOURCE_ID = "SYMBOL_SOURCE_$id"
                val IMAGE_ID = "SYMBOL_IMAGE_$id"
                val map = RMMapboxManager.mapviewMap!!
                map.style?.removeLayer(LAYER_ID)
                removeSourceNoThrow(map, SOURCE_ID)
                map.style?.removeImage(IMAGE_ID)
            }
            // The entry is removed right away while the map cleanup is queued, so a style reload
            // after this call does not restore the symbol.
            mAddedSymbols.remove(id)
        }
    }

    fun takeScreenshot(callback: ITakeScreenshot) {
        runOnMapBoxMap(TakeScreenshotAction(callback))

    }
    fun shareCamera() {
        // Does nothing without a map. Otherwise it marks the map as moved, logs the camera and
        // runs ShareCameraAction on the map thread.
        RMMapboxManager.mapviewMap?.let { map ->
            runOnMapBoxMap {
                MapMoveState.set(this, MapMoveState.moved)
                Log.i(TAG, "sharing camera ${map.cameraPosition}")
                ShareCameraAction(map, this)()
            }
        }
    }

    fun toPositionsArray(points: GeodCoordHArray): ArrayList<Point>
    {
        // endIndex is exclusive, so 0 and size cover every point.
        return toPositionsArray(points, 0, points.size().toInt())
    }
    fun toPositionsArray(
            points: GeodCoordHArray,
            startIndex: Int,
            endIndex: Int
    ): ArrayList<Point> {
        val ret = ArrayList<Point>(endIndex - startIndex)
        for (i in startIndex until endIndex) {
            val geodCoord = points.get(i).geodCoord
            ret.add(Point.fromLngLat(geodCoord.lon.toDouble(), geodCoord.lat.toDouble()))
        }
        return ret
    }

    fun getFlightZoneSelection(): Boolean {
        return flightZoneSelection
    }

    fun setFlightZoneSelection(flightZoneSelection: Boolean) {
        this.flightZoneSelection = flightZoneSelection
    }

    fun easeCameraToPosition(position: LatLng, zoom: Double, durationMs: Int, callback: MapboxMap.CancelableCallback?) {
        // Tilt and bearing are reset to 0, and the given zoom is used. The callback reports finish
        // or cancel. Nothing happens without a map.
        RMMapboxManager.mapviewMap?.let {
            runOnMapBoxMap {
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(position)
                        .tilt(0.0).bearing(0.0)
                        .zoom(zoom)
                        .build()
                )
                RMMapboxManager.mapviewMap?.animateCamera(cameraUpdate, durationMs, callback)
            }
        }
    }



	fun setMapEventsForRoutingOverlay() {
		setupRoutingOverlay()
		RMMapboxManager.runOnMapBoxMap {
			initializeMarkerInteractions(RoutingOverlayHelper.isRoutingRunning())
		}
	}

	// The routing flag is taken when the interactions are set up: if a route was being computed
	// then, a tap on a way point does nothing; else it selects the way point and shows its options.
	fun initializeMarkerInteractions(isRoutingRunning: Boolean) {
		RMMapboxManager.mapviewMap?.setOnMarkerClickListener { marker ->
			if (!isRoutingRunning && RoutingOverlayHelper.wpMarkersList.contains(marker)) {
				RoutingOverlayHelper.selectMarker(marker)
				mapEventsListener?.anim_showWpOptions()
				true
			} else {
				false
			}
		}
	}

	// The overlay opens with no way point selected.
	fun setupRoutingOverlay() {
		RoutingOverlayHelper.deselectMarker()
	}

	fun easeCameraToBoundingBox(bb: LatLngBounds, durationMs: Int) {
		// animate camera to the bounding box
        if (RMMapboxManager.mapviewMap != null) {
            RMMapboxManager.runOnMapBoxMap {
				// The bounds padding is 1 px.
				RMMapboxManager.mapviewMap?.easeCamera(CameraUpdateFactory.newLatLngBounds(bb, 1), durationMs)
			}
		}
	}

	fun rotateMap(orientation: Double) {
        if (RMMapboxManager.mapviewMap != null) {
            RMMapboxManager.runOnMapBoxMap {
				// Jumps to the bearing with a zero-duration ease, then updates the compass.
				val cb = CameraUpdateFactory.bearingTo(orientation)
				RMMapboxManager.mapviewMap?.easeCamera(cb, 0)
				updateCompassOrientation()
			}
		}
	}

	override fun onRotate(detector: RotateGestureDetector) {
		updateCompassOrientation()
	}

	override fun onRotateBegin(detector: RotateGestureDetector) {}

	override fun onRotateEnd(detector: RotateGestureDetector) {}

	override fun onBearingChanged(bearing: Double) {}

	fun updateCompassOrientation() {
		if (topoMapActivity != null) {
			val cameraRotation = cameraRotation
			// The compass turns against the map: a bearing of 30 gives 330.
			topoMapActivity!!.rotateCompass(360 - cameraRotation)
		}
	}

    override fun onYawPitchRollChanged(
		smoothYaw: Double, smoothPitch: Double, smoothRoll: Double, currentYaw: Double,
		currentPitch: Double, currentRoll: Double
	) {
		// Sensor updates move the compass only while follow mode is active.
		if (mLocalFollowLocationState.get()) {
			updateCompassOrientation()
		}
	}

	fun flyToUser() {
		RMMapboxManager.flyToUser()
	}

	fun mapStyleIsLoaded(): Boolean {
		val map = RMMapboxManager.mapviewMap
		return null != map?.style
	}

	/**
	 * During region selection, the selection's own season flag decides; otherwise the app's
	 * current style does.
	 */
	fun showWinterStyle(): Boolean =
		if (showRegionSelection) showRegionSelectionWinter else ScarpedApp.currentStyleIsWinter()

	fun addSymbol(s: String, f: PointF, bitmap: Bitmap) {
		addSymbol(s, f, bitmap, false)
	}

	val selectedColorization: Int
		get() = 0

    // Start companion object
    companion object {

        private val TAG = RMTopoManager.javaClass.name
        /*
         * Reference to the track manager API
         */
        @Keep
		internal lateinit var trackManagerAPI: TrackManagerAPI
		/**
		 * Every API reference is assigned in setup; reading one before setup throws
		 * UninitializedPropertyAccessException.
		 */
		private lateinit var scarpedApplication: ScarpedApplication
		private lateinit var shapeDatabaseAPI: ShapeDatabaseAPI
		private lateinit var shapeLayersAPI: ShapeLayerAPI
        /**
         * Reference to the renderer API
         */
		private lateinit var rendererAPI: ScarpedRendererAPI
		internal lateinit var dynamicRegionsAPI: DynamicRegionsAPI

        /**
         * Preference key of the last selection ID, read by generateName and advanced by
         * generateNewID.
         */
        private val RMLastSelectionID = "RMLastSelectionID"
        /**
         * Must be assigned before createRegionSelectionOverlay runs, or access throws.
         */
		// -----------------------STATIC STUFF
        lateinit var context: Context
        /**
         * Set on every resume; the click handlers return early while it is null.
         */
        var activityContext: Context? = null
		var topoMapActivity: RMTopoMap? = null

        private var textViewDefaultSize = 0f

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still construct
         * exactly one manager; the private constructor leaves this as the only way to create one.
         *
		 * Created on first access; Kotlin's default lazy is synchronized, so only one instance
		 * exists.
		 */
		val instance: RMTopoManager by lazy { RMTopoManager() }

        // Interface to the Top Level code, indicating what happened during interaction with the map
        /**
         * Listener that is notified about map events
         */
        @SuppressLint("StaticFieldLeak")
        var mapEventsListener: IMapEventsCallback? = null

        /**
         * Elevation for the current zoom, updated on each camera move.
         */
        private var terrainDistance: Double? = -1.0

        var persistentsPath: String? = null // app (with files) path

        private var imageLoader: ImageLoader = CommonUtils.getImageLoader()

        var lastZoom = -java.lang.Double.MAX_VALUE
        private val draggableMarkerList = ArrayList<Marker>()
        private val draggableMarkerOptionsList = ArrayList<MarkerOptions>()

        /**
         * ID prefixes. Track layers and sources append the track ID, e.g. LAYER_TRACK_BASE_7, and
         * removeAllTracks matches them by prefix.
         */
        internal val LayerBaserNameShape = "SHAPE_LAYER_"
        private val SourceBaseNameTrack = "SOURCE_TRACK_BASE_"
        internal val LayerBaseNameTrack = "LAYER_TRACK_BASE_"
        internal val SourceBaseNameDynTrack = "SOURCE_TRACK_DYN_"
        internal val LayerBaseNameDynTrack = "LAYER_TRACK_DYN_"
        private val SourceNameTrackIcons = "SOURCE_TRACK_ICONS"
        private val LayerNameTrackIcons = "LAYER_TRACK_ICONS"
        private val IconIDBaseTrackIcon = "TRACK_ICON_"
        private val SourceNameTrackImages = "SOURCE_TRACK_IMAGES"
        internal val LayerNameTrackImages = "LAYER_TRACK_IMAGES"
        private val IconIDBaseTrackImages = "TRACK_IMAGE_ICON_"

        // Layer names are assigned in the companion's initializer
        private val LayerNameSummerRegionsFeaturesLines = "SummerRegionsFeaturesLines"
        private val LayerNameSummerRegionsFeaturesTexts = "SummerRegionsFeaturesTexts"
        private val LayerNameWinterRegionsFeaturesLines = "WinterRegionsFeaturesLines"
        private val LayerNameWinterRegionsFeaturesTexts = "WinterRegionsFeaturesTexts"

        private val SourceNameClickBalloon = "SOURCE_CLICK_BALLOON"
        internal val LayerNameClickBalloon = "LAYER_CLICK_BALLOON"
        private val ImageNameClickBalloon = "IMAGE_CLICK_BALLOON"

        private val PropertyTrackImageFilePath = "TRACK_IMAGE_FILE_PATH"
        private val PropertyTrackImageThumbnailFilePath = "TRACK_IMAGE_TN_FILE_PATH"

        /**
         * Mapbox property names (line-color, icon-image) used as feature property keys that
         * data-driven expressions read.
         */
        @JvmField
        internal val PropertyLineColor = PropertyFactory.lineColor(0).name
        private val PropertyIconImage = PropertyFactory.iconImage("").name
        private val PropertySelected = "isSelected"

        internal val SourceNameFlightAreaSelectionPoints = "FLIGHT_AREA_SELECTION_POINTS"
        internal val LayerNameFlightAreaSelectionPoints = "FLIGHT_AREA_SELECTION_POINTS"

        internal val SourceNameFlightAreaSelectionPolygon = "FLIGHT_AREA_SELECTION_POLYGON"
        internal val LayerNameFlightAreaSelectionPolygon = "FLIGHT_AREA_SELECTION_POLYGON"

        internal val SourceNameDummySource = "SOURCE_DUMMY"

        // Layer anchors for the re-ordering
        val layerNameOrderMarkLineShapesLower = "ORDER_MARK_LINE_SHAPES_LOWER"
        /**
         * Names of the anchor layers that the addLayerBelow and addLayerAbove calls in this class
         * place content against, keeping lines, tracks, images and point shapes in a fixed order.
         */
        val layerNameOrderMarkLineShapesUpper = "ORDER_MARK_LINE_SHAPES_UPPER"
        val layerNameOrderMarkTracksLower = "ORDER_MARK_TRACKS_LOWER"
        val layerNameOrderMarkTracksUpper = "ORDER_MARK_TRACKS_UPPER"
        val layerNameOrderMarkRoutesLower = "ORDER_MARK_ROUTES_LOWER"
        val layerNameOrderMarkRoutesUpper = "ORDER_MARK_ROUTES_UPPER"
        val layerNameOrderMarkTrackImagesLower = "ORDER_MARK_TRACK_IMAGES_LOWER"
        val layerNameOrderMarkTrackImagesUpper = "ORDER_MARK_TRACK_IMAGES_UPPER"
        val layerNameOrderMarkTrackingLower = "ORDER_MARK_TRACKING_LOWER"
        val layerNameOrderMarkTrackingUpper = "ORDER_MARK_TRACKING_UPPER"
        val layerNameOrderMarkBalloonLower = "ORDER_MARK_BALLOON_LOWER"
        val layerNameOrderMarkBalloonUpper = "ORDER_MARK_BALLOON_UPPER"
        val layerNameOrderMarkPointShapesLower = "ORDER_MARK_POINT_SHAPES_LOWER"
        val layerNameOrderMarkPointShapesUpper = "ORDER_MARK_POINT_SHAPES_UPPER"


        internal val ImageIDFlightAreaSelectionPoint = "SYMBOL_IMAGE_FLIGHT_AREA"

        /**
         * Get the shape id of the begin search pin
         *
         * @return String variable value of the layer id for the begin search pin
         */
        val shapeIDBeginPin: String
            get() = ScarpedRendererAPI.SHAPE_BEGIN_SEARCH_ICON_Layer

        /**
         * Get the shape id of the end search pin
         *
         * @return String variable value of the layer id for the end search pin
         */
        val shapeIDEndPin: String
            get() = ScarpedRendererAPI.IMAGE_NAME_FLIGHT_AREA_END_POINT

        val shapeIDLineBuffer: String
            get() = ScarpedRendererAPI.SOURCE_NAME_LINE_BUFFER + "-int"

        val shapeIDLineLeft: String
            get() = ScarpedRendererAPI.SOURCE_NAME_LINE_LEFT + "-int"

        val shapeIDLineRight: String
            get() = ScarpedRendererAPI.SOURCE_NAME_LINE_RIGHT + "-int"
		internal val SHAPE_HIGHLIGHT_SOURCE_ID: String = "SHAPE_HIGHLIGHT_SOURCE_ID"
		internal val SHAPE_HIGHLIGHT_LAYER_ID: String = "SHAPE_HIGHLIGHT_LAYER_ID"
		internal val SHAPE_PERMANENTLY_HIGHLIGHT_SOURCE_ID: String = "SHAPE_PERMANENTLY_HIGHLIGHT_SOURCE_ID"
		internal val SHAPE_PERMANENTLY_HIGHLIGHT_LAYER_ID: String = "SHAPE_PERMANENTLY_HIGHLIGHT_LAYER_ID"

		/**
		 * Must run before any manager use: stores the application context and takes every API from
		 * the application object.
		 */
		fun setup(context_: Context, scarpedApplication_: ScarpedApplication) {
			context = context_
			RMNetworkReceiver.setContext(context_)

			textViewDefaultSize = TextView(context_).textSize
			scarpedApplication = scarpedApplication_
			dynamicRegionsAPI = scarpedApplication.dynamicRegionsAPI
			shapeDatabaseAPI = scarpedApplication.shapeDatabaseAPI
			shapeLayersAPI = scarpedApplication.shapeLayerAPI
			trackManagerAPI = scarpedApplication.trackManagerAPI
			rendererAPI = scarpedApplication.scarpedRendererAPI

		}

		/**
		 * If the camera target lies outside the default box, the camera jumps to the box's centre;
		 * then the camera target is limited to the box. A map must exist whenever a box exists.
		 */
		fun applyDefaultBoundingBox() {
			// take user to his region
			val bb = defaultBoundingBox
			if (null != bb) {
				if (!bb.contains(RMMapboxManager.mapviewMap!!.cameraPosition.target)) {
					// move map to the center of bb
					RMMapboxManager.mapviewMap!!.cameraPosition = CameraPosition.Builder().target(bb.center).build()
				}
			}
			if (RMMapboxManager.mapviewMap != null) {
				RMMapboxManager.mapviewMap!!.setLatLngBoundsForCameraTarget(bb)
			}
		}

		/**
		 * Null unless both corners from the app are valid.
		 */
		val defaultBoundingBox: LatLngBounds?
			get() {
				val sw = ScarpedApp.getInstance().scarpedApp.topoNavigationBBSouthWest
				val ne = ScarpedApp.getInstance().scarpedApp.topoNavigationBBNorthEast
				return if (sw.isValid && ne.isValid) {
					val llb = LatLngBounds.Builder()
					llb.include(LatLng(sw.lat.toDouble(), sw.lon.toDouble()))
					llb.include(LatLng(ne.lat.toDouble(), ne.lon.toDouble()))
					llb.build()
				} else null
			}

		fun setTelemetryEnabled(enabled: Boolean) {
			TelemetryEnabler.updateTelemetryState(if (enabled) TelemetryEnabler.State.ENABLED else TelemetryEnabler.State.DISABLED)
		}

		/**
		 * Read from the default shared preferences; 0 before any ID has been generated.
		 */
		val lastID: Long
			get() {
				val prefs = PreferenceManager.getDefaultSharedPreferences(context)
				return prefs.getLong(RMLastSelectionID, 0)
			}

		fun startMapboxAccountManager(activityContext: Context){
			RMMapboxManager.startMapboxAccountManager(activityContext)
		}
		/**
		 * Increments the stored ID and writes it synchronously with commit, so the first call
		 * returns 1.
		 */
		fun generateNewID(): Long {
			val prefs = PreferenceManager.getDefaultSharedPreferences(context)
			var newID = prefs.getLong(RMLastSelectionID, 0)
			newID += 1

			val editor = prefs.edit()
			editor.putLong(RMLastSelectionID, newID)
			editor.commit()

			return newID
		}

		fun zoomToElevation(zoom: Double): Double {
			return RMMapboxManager.zoomToElevation(zoom)
		}

		fun elevationToZoom(elevation: Double): Double {
			return RMMapboxManager.elevationToZoom(elevation)
		}

		/**
		 * Pairs are (latitude, longitude); the helper computes the point at the given distance
		 * along the course.
		 */
		fun getLatLngForDistance(latLng1: LatLng, distanceInMeters: Double?, trueCourse: Double?): LatLng {
			val latLngPair = CommonUtils.getLatLngPairForDistance(Pair(latLng1.latitude.toFloat(), latLng1.longitude.toFloat()), distanceInMeters, trueCourse)

			return LatLng(latLngPair.first.toDouble(), latLngPair.second.toDouble())
		}

		/**
		 * Distance in kilometres from the top-left to the bottom-right corner, with x as longitude
		 * and y as latitude.
		 */
		fun getDiagonalDistance(regionRectF: RectF): Double {
			return LatLng(regionRectF.top.toDouble(), regionRectF.left.toDouble())
				.distanceTo(LatLng(regionRectF.bottom.toDouble(), regionRectF.right.toDouble())) / 1000
		}

		/**
		 * A null or empty styleName selects summer; the name then replaces ##STYLE## in the
		 * template from the application.
		 */
		fun getStyleUrl(styleName: String?): String {
			val localStyle = if (styleName == null || styleName.isEmpty()) "summer" else styleName
			val urlFormat = scarpedApplication.tileServerStyleURL
			return urlFormat.replace("##STYLE##", localStyle, false)
		}

		fun onPositionMarkerUpdatedForUser(uid: Long) {
			instance.updateMLTUserPosLabel(uid)
		}

		/**
		 * False until a style has finished loading, and again after a season switch until the next
		 * load finishes.
		 */
		fun mapViewFinishedLoading(): Boolean {
			return instance.mapViewFinishedLoading
		}
    }
}
