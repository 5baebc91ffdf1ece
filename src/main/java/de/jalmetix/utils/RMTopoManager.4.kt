package de.jalmetix.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.util.Pair
import androidx.annotation.Keep
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import de.jalmetix.interfaces.IMapEventsCallback
import de.jalmetix.main.RMActivity
import de.jalmetix.scarpedAPI.GeodCoordFloat
import de.jalmetix.scarpedAPI.ScarpedRendererAPI
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI
import de.jalmetix.scarpedAPI.TrackManagerAPI
import de.jalmetix.scarpedAPI.VecDouble2
import de.jalmetix.scarpedAPI.scarpedAPI
import java.io.File
import java.math.BigInteger
import java.util.HashMap
import java.util.HashSet

@Keep
class RMTopoManager() :
    MapboxMap.OnCameraMoveListener,
    MapboxMap.OnRotateListener,
    YawPitchRollProvider.ChangeEventListener {

    private var mShowShapes = false
    private var mapViewFinishedLoading = false
    private var showRegionSelection: Boolean = false

    lateinit var BackgroundHandlerName: String

    private val existingTrackLayers: HashSet<Int> = HashSet()
    private val dynamicTrackLayers: HashMap<Int, LineString> = HashMap()
    private val mAddedSymbols: HashMap<String, Pair<PointF, Bitmap>> = HashMap()
    private val mLayer2LayerNames: HashMap<String, HashSet<String>> = HashMap()

    private var currentlySelectedTrack: Int = 0

    private fun onTrackClick(trackId: Int, point: LatLng) {
        if (activityContext == null) {
            return
        }

        // The balloon only appears after the camera finishes. A cancelled animation shows no
        // balloon, while highlighting and the listener call below still run.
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

        // PointF carries x = longitude and y = latitude.
        mapEventsListener?.onTrackClick(trackId, PointF(point.longitude.toFloat(), point.latitude.toFloat()));
    }

    private fun onTrackImageClick(file: File) {
        mapEventsListener?.onTapMarkerFile(file)
    }

    private fun onShapeClick(shapeID: BigInteger, point: LatLng) {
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

        // The webcam check uses the redirected shape, so a child of a webcam shape also opens the
        // webcam view.
        val shape_class: String = shapeDatabaseAPI.getClass(target_shape_id)
        if (shape_class.equals("webcam")) {
            QuickLinkFactory.showWebcam(RMActivity.getForegroundActivity() as Activity, shapeObject.id, shapeObject.name, shapeObject.getAttributeValue("quelle"))
        } else {
            easeCameraToPosition(
                point, 0.0, 300,
                ShapeClickCallback(
                    target_shape_id,
                    this,
                    shapeID,
                    point
                )
            )
        }
    }

    /**
     * Runs after the camera has settled on a clicked shape. targetShapeID is the shape handed to
     * the listener; referenceShapeID is the shape actually tapped, and its class and callout are
     * used when the listener does not handle the click.
     */
    private class ShapeClickCallback(
        private val targetShapeID: BigInteger,
        private val topoManager: RMTopoManager,
        private val referenceShapeID: BigInteger,
        private val point: LatLng
    ) : MapboxMap.CancelableCallback {

        override fun onFinish() {
            // Clicks that land before the style has finished loading are dropped.
            if (topoManager.mapViewFinishedLoading) {
                val position = VecDouble2(point.longitude, point.latitude)
                // A false return means the listener did not consume the click, so the default
                // handling below applies. This throws if mapEventsListener is null.
                if (!mapEventsListener!!.onShapeClick(targetShapeID, position)) {
                    val shapeClass: String = shapeDatabaseAPI.getClass(referenceShapeID)
                    if (shapeClass.equals("user-created")) {
                        topoManager.loadModel(ShapeManager.getInstance().getShape(topoManager.scarpedApp.selectedShapeID)!!.getAttributeValue("svg"))
                    } else {
                        topoManager.showShapeCallout(
                            referenceShapeID,
                            VecDouble2(point.longitude, point.latitude)
                        )
                    }
                }
            }
        }

        override fun onCancel() {
        }
    }

    private fun onMLTFeatureClick(feature: Feature, point: LatLng) {
        // Features without an id go straight to the listener, with no camera move and no
        // activityContext check.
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

    override fun onCameraMove() {
        return
    }

    override fun onRotate() {
        return
    }

    /**
     * A newly loaded style has none of the runtime layers, so the cached layer and track
     * bookkeeping is reset before layers are rebuilt.
     */
    fun onDidFinishLoadingStyle() {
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
        addOrderLayers()

        if (Config.USE_FIREBASE_ANALYTICS) {
            FirebaseCrashlytics.getInstance().setCustomKey("glRendererActive", false)
        }
        ScarpedApp.getInstance().scarpedApp.shutdownGL()

        // Symbols added earlier are re-added from this map because the style reload removed them.
        synchronized(mAddedSymbols) {
            for ((key, value) in mAddedSymbols) {
                val lonLatValue = value.first
                addSymbol(key, lonLatValue, value.second, true)
            }
        }
        mapEventsListener?.onDidFinishLoadingStyle()

        // Region selection takes precedence, and shape layers are not created while it is shown.
        if (showRegionSelection) {
            createRegionSelectionOverlay()
        } else if (mShowShapes) {
            createShapeLayers()
        }
        RMMapboxManager.runOnMapBoxMap(DidFinishLoadingStyleAction())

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
        // Default padding in pixels: 100 at the top and 400 at the bottom.
        zoomToBoundingBox(bb, 0, 100, 0, 400)
    }

    /**
     * The bounding box holds x = longitude and y = latitude. Including all four corners makes the
     * bounds independent of whether top is above or below bottom.
     */
    fun zoomToBoundingBox(bb: RectF, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        val latLongBounds = LatLngBounds.Builder()
            .include(LatLng(bb.bottom.toDouble(), bb.left.toDouble()))
            .include(LatLng(bb.bottom.toDouble(), bb.right.toDouble()))
            .include(LatLng(bb.top.toDouble(), bb.left.toDouble()))
            .include(LatLng(bb.top.toDouble(), bb.right.toDouble()))
            .build()
        zoomToBoundingBox(latLongBounds, paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    fun zoomToBoundingBox(bb: LatLngBounds, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        RMMapboxManager.mapviewMap!!.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bb, paddingLeft, paddingTop, paddingRight, paddingBottom
            )
        )
    }

    /**
     * Returns null while the map or its projection is not yet available. The input is x =
     * longitude and y = latitude.
     */
    fun convertToViewCoordinates(lonLat: PointF): PointF? {
        val mapboxMap = RMMapboxManager.mapviewMap ?: return null
        val projection = mapboxMap.projection ?: return null
        // interface IProjection.toScreenLocation(<lat, lon>) -> <x, y>: x=0 -> West, y=0 -> North
        return projection.toScreenLocation(LatLng(lonLat.y.toDouble(), lonLat.x.toDouble()))
    }

    fun trackOverlayExists(trackId: Int): Boolean {
        synchronized(existingTrackLayers) {
            return existingTrackLayers.contains(trackId)
        }
    }

    /**
     * The highlight color is used for the current track and for permanently selected tracks. An
     * unknown id gets Color.TRANSPARENT.
     */
    fun getColorForTrackId(trackId: Int): Int {
        val currentTrackID = currentlySelectedTrack
        if (trackManagerAPI.trackExists(trackId)) {
            if (trackId != currentTrackID) {
                val permanentlySelectedTracks = ScarpedApp.getPermanentlySelectedTrackIDs()
                // The permanently selected IDs are held as BigInteger, so the Int id is converted
                // before the lookup.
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
        // Layers and sources are removed when the map runs this block. Track image features are
        // removed right away on the calling thread.
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.let {
                for (layer in it.style!!.layers) {
                    // Matching is by prefix, so every layer derived from the track base names is
                    // removed.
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
        RMMapboxManager.runOnMapBoxMap(HideAllTracksAction())

        // Remove track images from map view
        removeTrackImageFeatures()
        uploadTrackImageFeaturesToMapView()
    }

    fun hideAllShapes() {
        RMMapboxManager.runOnMapBoxMap(HideAllShapesAction())
    }

    fun updateAllTracksRendering(tracksToRender: Set<Int>) {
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

    // Start companion object
    companion object {
        /**
         * Listener that is notified about map events
         */
        @SuppressLint("StaticFieldLeak")
        var mapEventsListener: IMapEventsCallback? = null
        var activityContext: Context? = null

        /**
         * Reference to the renderer API
         */
        private lateinit var rendererAPI: ScarpedRendererAPI

        private lateinit var shapeDatabaseAPI: ShapeDatabaseAPI

        /*
         * Reference to the track manager API
         */
        @Keep
        internal lateinit var trackManagerAPI: TrackManagerAPI

        /**
         * These names must be assigned before any track method runs. Otherwise reading them throws
         * UninitializedPropertyAccessException.
         */
        lateinit var SourceBaseNameTrack: String
        lateinit var LayerBaseNameTrack: String
        lateinit var SourceBaseNameDynTrack: String
        lateinit var LayerBaseNameDynTrack: String

    }
}
