package de.jalmetix.utils

import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Log
import android.util.Pair
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import de.jalmetix.interfaces.ITakeScreenshot
import de.jalmetix.scarpedAPI.FilterExpression
import de.jalmetix.scarpedAPI.GeodCoordHArray
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI
import de.jalmetix.scarpedAPI.TrackManagerAPI
import de.jalmetix.scarpedAPI.scarpedAPI
import de.jalmetix.utils.RMMapboxManager.Companion.runOnMapBoxMap
import java.math.BigInteger
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.StringTokenizer

class RMTopoManager
    : MapboxMap.OnCameraMoveListener, MapboxMap.OnRotateListener,
      YawPitchRollProvider.ChangeEventListener {

    // All highlighting is cleared first, then rebuilt for each renderable. A shape ID wins over a
    // track ID, and a renderable with neither goes to the MLT highlighting.
    fun updateHighlightingOfSelectedShapes() {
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

    private var flightZoneSelection = false

    fun updateHighlightingOfPermanentlySelectedShape() {
        val permanentlySelectedShapeIDs = ScarpedApp.getPermanentlySelectedShapeIDs()
        // Only the first permanently selected shape is highlighted. With none selected, the
        // permanent highlight source is removed.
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

    // Only the first ID of the set is checked for "child_shps". When it has children, the whole
    // set is replaced by those sub-shapes, and the sub-shapes are checked again the same way. An
    // empty set draws nothing and leaves any earlier highlight on the map.
    private fun highlightShapesInternal(shapeIDs: HashSet<BigInteger>, sourceID: String, layerID: String) {
        if (shapeIDs.isEmpty())
            return

        val shapeID = shapeIDs.first()

        val childShapeIDs = shapeDatabaseAPI.getShapeObject(shapeID).getAttributeValue("child_shps")
        if (childShapeIDs.isNotEmpty()) {
            val tokenizer = StringTokenizer(childShapeIDs, ",")

            // The filter starts from FilterExpression(false) and gets one "fu_db_id" equality ORed
            // in for each comma-separated entry of "child_shps".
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
            // Only the sub-shapes that the filter found are passed on. Child IDs that match no
            // shape are dropped without notice.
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
            // An empty geometry ends the whole call. Nothing is drawn for any shape in the set,
            // including lines already built for earlier shapes.
            if (size <= 0)
                return
            else if (size == 1L) {
                if (!shapeGeometry[0].isValid) {
                    ScarpedApp.getInstance().TrackEvent("dbg_shape_geom_trafo_failed_on_shape",
                                          "shapeID = $subjectShapeID",
                                          null)
                }
            } else {
                // There is one colour variable for the whole layer, so every line is drawn in the
                // colour of the last shape with two or more points.
                color = CommonUtils.getColor(shapeDatabaseAPI!!.getShapeHighlightColor(subjectShapeID))
                val coordinates = ArrayList<Point>(size.toInt())
                for (i in 0 until size.toInt()) {
                    val geodCoord = shapeGeometry[i].geodCoord!!
                    coordinates.add(Point.fromLngLat(geodCoord.lon, geodCoord.lat))
                }
                val lineFeature = Feature.fromGeometry(LineString.fromLngLats(coordinates),
                                                       JsonObject(),
                                                       subjectShapeID.toString())
                lineFeature.addBooleanProperty("isShape", true)
                lines.add(lineFeature)
            }
        }
        // The old source is removed only when there is something new to draw. Otherwise the
        // previous highlight stays.
        if (lines.isNotEmpty())
            runOnMapBoxMap {
                // The source ID is reused, so the old collection must be removed before the new
                // one is added under the same ID.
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
        // The way-state layer follows the path rendering style. Any other layer ID must parse as a
        // Long. A non-numeric ID throws inside the try, is logged, and hides the layer.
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

    private val mLayer2LayerNames = HashMap<String, HashSet<String>>()

    private val mAddedSymbols = HashMap<String, Pair<PointF, Bitmap>>()
    fun addSymbol(id: String, lonLat: PointF, icon: Bitmap, force: Boolean = false) {
        val infoTuple = Pair.create(lonLat, icon)
        synchronized(mAddedSymbols) {
            // With force set, the symbol is rebuilt even when id, position and icon compare equal
            // (via Pair.equals) to the stored ones.
            if (!force)
            // ignore call if adding a symbol with the same arguments
                if (mAddedSymbols[id] == infoTuple)
                    return
            // The entry is recorded before the map work runs, so a repeat call is skipped even if
            // that work is still pending.
            mAddedSymbols[id] = infoTuple
            runOnMapBoxMap {
                val LAYER_ID = "SYMBOL_LAYER_$id"
                val SOURCE_ID = "SYMBOL_SOURCE_$id"
                val IMAGE_ID = "SYMBOL_IMAGE_$id"
                val map = RMMapboxManager.mapviewMap!!
                // The layer is removed before its source, because Mapbox refuses to remove a
                // source that a layer still uses.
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
                // The icon is scaled to 25 dp wide whatever its pixel width. For example, if 25 dp
                // is 75 px and the icon is 150 px wide, the size is 0.5.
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
                // Symbols are placed relative to layerNameOrderMarkTrackImagesUpper, so they keep
                // a fixed place in the layer order.
                addLayerAboveNoThrow(map, symbolLayer, layerNameOrderMarkTrackImagesUpper)
            }
        }
    }

    fun removeSymbol(id: String) {
        synchronized(mAddedSymbols) {
            // Removal runs in order: layer, then source, then image. The map entry is dropped at
            // once, even if the map work runs later.
            runOnMapBoxMap {
                val LAYER_ID = "SYMBOL_LAYER_$id"
                val SOURCE_ID = "SYMBOL_SOURCE_$id"
                val IMAGE_ID = "SYMBOL_IMAGE_$id"
                val map = RMMapboxManager.mapviewMap!!
                map.style?.removeLayer(LAYER_ID)
                removeSourceNoThrow(map, SOURCE_ID)
                map.style?.removeImage(IMAGE_ID)
            }
            mAddedSymbols.remove(id)
        }
    }

    fun takeScreenshot(callback: ITakeScreenshot) {
        runOnMapBoxMap {
            RMMapboxManager.mapviewMap!!.snapshot { bitmap ->
                    Log.i(TAG, "new screenshot available")
                    callback.notifyScreenshot(bitmap)
            }
        }

    }
    fun shareCamera() {
        RMMapboxManager.mapviewMap?.let { map ->
            runOnMapBoxMap {
                MapMoveState.set(this, MapMoveState.moved)
                Log.i(TAG, "sharing camera ${map.cameraPosition}")
                // The shared zoom is one level below the map's zoom, for example 14.0 becomes
                // 13.0.
                scarpedApp.setSharedCamera(
                    GeodCoord(
                        map.cameraPosition.target!!.longitude,
                        map.cameraPosition.bearing,
                        map.cameraPosition.tilt,
                        map.cameraPosition.target!!.latitude
                    ),
                    map.cameraPosition.zoom - 1
                )
            }
        }
    }

    fun toPositionsArray(points: GeodCoordHArray): ArrayList<Point>
    {
        return toPositionsArray(points, 0, points.size().toInt())
    }
    fun toPositionsArray(
            points: GeodCoordHArray,
            startIndex: Int,
            endIndex: Int
    ): ArrayList<Point> {
        // endIndex is exclusive. If startIndex is greater than endIndex, the capacity is negative
        // and ArrayList throws IllegalArgumentException.
        val ret = ArrayList<Point>(endIndex - startIndex)
        for (i in startIndex until endIndex) {
            val geodCoord = points.get(i).geodCoord
            ret.add(Point.fromLngLat(geodCoord.lon, geodCoord.lat))
        }
        return ret
    }

    val routeSourceID =
            AppSettings[AppSettings.Namespace.routeSource_SOURCE_ID] as String
    val routeLayerID =
            AppSettings[AppSettings.Namespace.routeLine_LAYER_ID] as String
    val routeDirectionLayerID =
            AppSettings[AppSettings.Namespace.routeDirectionSymbol_LAYER_ID] as String

    private val WayStateLayerID =
            AppSettings[AppSettings.Namespace.rm_WayStateLayerID] as String

    fun getFlightZoneSelection(): Boolean {
        return flightZoneSelection
    }

    fun setFlightZoneSelection(flightZoneSelection: Boolean) {
        this.flightZoneSelection = flightZoneSelection
    }

    fun easeCameraToPosition(position: LatLng, zoom: Double, durationMs: Int, callback: MapboxMap.CancelableCallback?) {
        // Nothing happens if there is no map when this is called. Inside, the map is looked up
        // again when the block runs.
        RMMapboxManager.mapviewMap?.let {
            runOnMapBoxMap {
                // Tilt and bearing are reset to 0, so the camera always ends flat and north-up.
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

}
