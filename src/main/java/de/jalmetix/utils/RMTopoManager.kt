package de.jalmetix.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Pair
import android.view.ViewGroup
import com.esri.core.geometry.MultiPoint
import com.esri.core.geometry.OperatorConvexHull
import com.google.gson.Gson
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.nostra13.universalimageloader.core.ImageLoader
import de.jalmetix.interfaces.IMapEventsCallback
import de.jalmetix.interfaces.IOverlay
import de.jalmetix.main.RMTopoMap
import de.jalmetix.scarpedAPI.DynamicRegionsAPI
import de.jalmetix.scarpedAPI.ScarpedApplication
import de.jalmetix.scarpedAPI.ScarpedRendererAPI
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI
import de.jalmetix.scarpedAPI.ShapeLayerAPI
import de.jalmetix.scarpedAPI.TrackManagerAPI
import java.math.BigInteger
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

class RMTopoManager private constructor() : MapboxMap.OnCameraMoveListener, MapboxMap.OnRotateListener,
    YawPitchRollProvider.ChangeEventListener {
    internal var balloon: BalloonOverlayView? = null
    private var overlay: IOverlay? = null

    /**
     * One option and marker pair per side, top, left, bottom and right, kept so each marker can be
     * rebuilt from its options.
     */
    private var topOptions: MarkerOptions? = null
    private var leftOptions: MarkerOptions? = null
    private var bottomOptions: MarkerOptions? = null
    private var rightOptions: MarkerOptions? = null

    private var top: Marker? = null
    private var left: Marker? = null
    private var bottom: Marker? = null
    private var right: Marker? = null

    /**
     * User labels are keyed by Long IDs, device labels by BigInteger IDs; each maps one ID to one
     * marker.
     */
    var mMLTUserPosLabels = HashMap<Long, Marker>()
    var mMLTDevicePosLabels = HashMap<BigInteger, Marker>()

    private val existingTrackLayers = HashSet<Int>()
    private val dynamicTrackLayers = HashMap<Int, LineString>()
    private val summerRegionsOutlines = HashMap<String, ArrayList<Any>>()
    private val winterRegionsOutlines = HashMap<String, ArrayList<Any>>()

    /**
     * Atomic so the flag can be read and written from different threads without extra locking.
     */
    private var mResumed = AtomicBoolean(false)
    private val mLocalFollowLocationState = AtomicBoolean(false)

    var showBound = false
    set(show) {
        if(field!=show) {
            field = show
        }
    }

    private var currentStyleIsWinter: Boolean = false
    private var currentTab: String? = null
    var showRegionSelection: Boolean = false
    var showRegionSelectionWinter: Boolean = false
    var showRoutingOverlay: Boolean = false
    /**
     * Nullable, but starts at Double.MAX_VALUE rather than null.
     */
    internal var queryQTKey: Double? = java.lang.Double.MAX_VALUE

    val regionSelectionMaxZoom = 9
    /**
     * Only this class can change the minimum, while the maximum stays fixed at 9.
     */
    var regionSelectionMinZoom = 0
        private set
    var trackIconsMinZoomLevel: Float = 0.toFloat()
    var trackMinZoomLevel: Float = 0.toFloat()
    var regionSelectionV2 = false
    private var mShowShapes: Boolean = false
    private var flightZoneSelection: Boolean = false
    private var shouldCancelShapeCreation: Boolean = false
    private var mapViewFinishedLoading = false
    internal val BackgroundHandlerName = "BackgroundOperationsRMTopoManager"

    /**
     * Resolved on first access and kept, so the companion's scarpedApplication must be set before
     * then; if it is still null, the !! throws a NullPointerException.
     */
    private val scarpedApp: ScarpedApplication by lazy { RMTopoManager.scarpedApplication!! }


    private val trackImagesFeatures = ArrayList<Feature>()
    private val trackIconsFeatures = ArrayList<Feature>()
    /**
     * A single local convex hull operator is reused; selectedRegion starts as an empty MultiPoint.
     */
    val convexHullOperator = OperatorConvexHull.local()
    val selectedRegion = MultiPoint()
    private val mAddedSymbols = HashMap<String, Pair<PointF, Bitmap>>()
    /**
     * Starts at the invalid region index, so no real region matches it until one has been used to
     * create shape layers.
     */
    private var mLastRegionUsedToCreateShapeLayers = DynamicRegionsAPI.getInvalidRegionIndex()

    //String is the shape type ("circle", "fill", "line", etc.) and the HashSet holds the layer Names
    private val mLayer2LayerNames = HashMap<String, HashSet<String>>()

    private val WayStateLayerID = "WayState"

    /**
     * Starts at the invalid track ID, meaning no track is selected.
     */
    private var currentlySelectedTrack = TrackManagerAPI.getInvalidTrackId()

    internal val trackImageIcons = HashMap<String, Bitmap>()

    /**
     * Epoch milliseconds, taken when the manager is constructed.
     */
    internal var lastTrackImageIconUpload = Date().time

    /**
     * Sources and layers are separate ID namespaces in a Mapbox style, so the route source and
     * line layer can share one string.
     */
    private val routeSourceID = "RouteFeaturesLines"
    private val routeLayerID = "RouteFeaturesLines"
    private val routeDirectionLayerID = "RouteFeaturesDirections"

    private var isFollowUserModeTemporarilyDisabled: Boolean = false

    private var mMapViewPlaceHolder: ViewGroup? = null

    // JSON of the camera target, or null while the region selection is shown or no map exists
    val centerJson: String?
        get() {
            if (showRegionSelection) {
                return null
            }
            val mapviewMap = RMMapboxManager.mapviewMap
            val gson = Gson()
            // Gson serializes the LatLng's fields; the result is null when no map exists yet.
            return if (mapviewMap != null) gson.toJson(mapviewMap.cameraPosition.target) else null
        }

    val tileZoomLevel: Long
        get() = RMMapboxManager.tileSourceZoomLevel

    val cameraPosition: LatLng
        get() {
            if (RMMapboxManager.mapviewMap != null) {
                // Uses the centre of the visible bounds, which can differ from the camera target
                // that centerJson reports, for example when the map is tilted. Without a map this
                // falls back to (0, 0) rather than null.
                return RMMapboxManager.mapviewMap!!.projection.visibleRegion.latLngBounds.center
            }
            return LatLng(0.0, 0.0)
        }

    val cameraRotation: Double
        get() {
            // Bearing in degrees; 0 while no map exists.
            var ret = 0.0
            if (RMMapboxManager.mapviewMap != null) {
                ret = RMMapboxManager.mapviewMap!!.cameraPosition.bearing
            }

            return ret
        }

    val cameraZoomLevel: Double
        get() {
            // Falls back to the configured initial zoom instead of 0 while no map exists.
            var ret = RMMapboxManager.initialZoom
            if (RMMapboxManager.mapviewMap != null) {
                ret = RMMapboxManager.mapviewMap!!.cameraPosition.zoom
            }

            return ret
        }

    val isUserFollowLocationActive: Boolean
        get() = RMMapboxManager.followUserMode || isFollowUserModeTemporarilyDisabled

    companion object {

        private val TAG = RMTopoManager.javaClass.name

        internal var trackManagerAPI: TrackManagerAPI? = null

        private var scarpedApplication: ScarpedApplication? = null
        private var shapeDatabaseAPI: ShapeDatabaseAPI? = null
        private var shapeLayersAPI: ShapeLayerAPI? = null
        private var rendererAPI: ScarpedRendererAPI? = null

        internal var dynamicRegionsAPI: DynamicRegionsAPI? = null

        private val RMLastSelectionID = "RMLastSelectionID"

        @JvmField
        var context: Context? = null


        private var activityContext: Context? = null
        private var topoMapActivity: RMTopoMap? = null

        private var textViewDefaultSize = 0f

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still construct
         * exactly one manager; the private constructor leaves this as the only way to create one.
         */
        private val instance: RMTopoManager by lazy {
            RMTopoManager()
        }

        // Interface to the Top Level code, indicating what happened during interaction with the map
        private var mapEventsListener: IMapEventsCallback? = null

        private var terrainDistance: Double? = -1.0

        private var persistentsPath: String? = null // app (with files) path

        /**
         * Obtained once when the companion is initialized and shared by every caller.
         */
        private var imageLoader: ImageLoader = CommonUtils.getImageLoader()

        /**
         * Starting at the lowest finite double means any real zoom compares as greater on first
         * use.
         */
        private var lastZoom = -java.lang.Double.MAX_VALUE
        private val draggableMarkerList = ArrayList<Marker>()
        private val draggableMarkerOptionsList = ArrayList<MarkerOptions>()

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
         * The key is taken from PropertyFactory with a placeholder value, so it always matches the
         * SDK's own property name ("line-color") and not a hand-typed copy.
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
        private val LayerNameOrderMarkLineShapesLower = "ORDER_MARK_LINE_SHAPES_LOWER"
        /**
         * Each group is named by a Lower and an Upper anchor pair.
         */
        private val LayerNameOrderMarkLineShapesUpper = "ORDER_MARK_LINE_SHAPES_UPPER"
        private val LayerNameOrderMarkTracksLower = "ORDER_MARK_TRACKS_LOWER"
        private val LayerNameOrderMarkTracksUpper = "ORDER_MARK_TRACKS_UPPER"
        private val LayerNameOrderMarkRoutesLower = "ORDER_MARK_ROUTES_LOWER"
        private val LayerNameOrderMarkRoutesUpper = "ORDER_MARK_ROUTES_UPPER"
        private val LayerNameOrderMarkTrackImagesLower = "ORDER_MARK_TRACK_IMAGES_LOWER"
        private val LayerNameOrderMarkTrackImagesUpper = "ORDER_MARK_TRACK_IMAGES_UPPER"
        private val LayerNameOrderMarkTrackingLower = "ORDER_MARK_TRACKING_LOWER"
        private val LayerNameOrderMarkTrackingUpper = "ORDER_MARK_TRACKING_UPPER"
        private val LayerNameOrderMarkBalloonLower = "ORDER_MARK_BALLOON_LOWER"
        private val LayerNameOrderMarkBalloonUpper = "ORDER_MARK_BALLOON_UPPER"
        private val LayerNameOrderMarkPointShapesLower = "ORDER_MARK_POINT_SHAPES_LOWER"
        private val LayerNameOrderMarkPointShapesUpper = "ORDER_MARK_POINT_SHAPES_UPPER"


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

        /**
         * These IDs are the renderer's source names with a fixed suffix appended.
         */
        val shapeIDLineBuffer: String
            get() = ScarpedRendererAPI.SOURCE_NAME_LINE_BUFFER + "-int"

        val shapeIDLineLeft: String
            get() = ScarpedRendererAPI.SOURCE_NAME_LINE_LEFT + "-int"

        val shapeIDLineRight: String
            get() = ScarpedRendererAPI.SOURCE_NAME_LINE_RIGHT + "-like"


        private val SHAPE_HIGHLIGHT_SOURCE_ID = "SHAPE_HIGHLIGHT_SOURCE_ID"
        private val SHAPE_HIGHLIGHT_LAYER_ID = "SHAPE_HIGHLIGHT_LAYER_ID"
        private val SHAPE_PERMANENTLY_HIGHLIGHT_SOURCE_ID = "SHAPE_PERMANENTLY_HIGHLIGHT_SOURCE_ID"
        private val SHAPE_PERMANENTLY_HIGHLIGHT_LAYER_ID = "SHAPE_PERMANENTLY_HIGHLIGHT_LAYER_ID"


    }
}
