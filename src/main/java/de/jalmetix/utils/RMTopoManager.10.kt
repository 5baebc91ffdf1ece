package de.jalmetix.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.*
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.*
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import de.jalmetix.package_placeholder.R
import de.jalmetix.scarpedAPI.PathConditionStatus
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI
import de.jalmetix.scarpedAPI.ShapeIDArray

// Excerpt of RMTopoManager: it adds the shapes of one layer to the topo map, grouping them into
// icon layers by icon name and line layers by colour. It uses these members declared in other parts:
//   fun getTrackIconsMinZoomLevel(): Float
//   fun computeZoomFromDistance(dist: Float): Double
//   fun adjustShapeLayerVisibility(layerID: String)
//   private fun getScarpedApp(): ScarpedApp
//   companion object: TAG, layerNameOrderMarkLineShapesUpper, layerNameOrderMarkPointShapesUpper
// LayerBaserNameShape and WayStateLayerID are initialised there as well.
class RMTopoManager : MapboxMap.OnCameraMoveListener, MapboxMap.OnRotateListener, YawPitchRollProvider.ChangeEventListener {

    companion object {
        lateinit var context: Context
        private lateinit var shapeDatabaseAPI: ShapeDatabaseAPI

        private val LayerBaserNameShape: String
    }

    private val FEATURE_IS_SHAPE_KEY = "isShape"

    private var shouldCancelShapeCreation = false
    private var trackIconsMinZoomLevel = 0f

    /**
     * Maps a layer ID to the IDs of the style layers created for it. Access is synchronized on
     * this map.
     */
    private val mLayer2LayerNames = HashMap<String, HashSet<String>>()

    private val WayStateLayerID: String

    /**
     * Builds one GeoJSON source and style layer per icon name and per line colour, then posts the
     * map work through runOnMapBoxMap. Returns false when cancelled or when a single-point shape
     * has invalid coordinates; nothing is posted to the map in either case. A true result only
     * means the map work was queued, not that it has run.
     */
    @Synchronized
    fun addShapesToTopoMap(layerID: String, shapeIDs: ShapeIDArray): Boolean {

        // Holds everything needed to add one source and its style layer on the map thread.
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

        var renderWithArrows = false
        if (shapeIDs.size() > 0) {
            // Only the first shape's categories are checked, and the result decides arrow
            // rendering for every line in this call.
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

            // Shapes of class "geography" are never drawn here.
            if ("geography" == shapeDatabaseAPI.getClass(currID)) continue

            val geometryCoordinates = ScarpedApp.getShapeGeometryInGeodCoordinates(currID)

            val N = geometryCoordinates.size()

            // Shapes without any points are skipped.
            if (N <= 0) continue
            // Only single-point shapes are validated. An invalid one aborts the whole call, not
            // just this shape.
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

            // On the way-state layer, only red_and_blocked paths get an icon; the "icon" attribute
            // is ignored there.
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
                // Only line-string icons get the configured cull factor; point icons keep 1. The
                // factor is stored on the feature because the grouped layer reads it back later.
                if (N > 1) {
                    distanceFactor = getScarpedApp().scarpedApp.configurationAPI.configuration.getFloat("SHAPELIB_SHAPE_DATABASE/LINESTRING_ICON_CULL_DIST_FACTOR")
                }

                f.addNumberProperty("lineIconDistanceFactor", distanceFactor)

                icon_info_collection.add(f)
            }
            // A line shape that also has an icon produces two features: the icon at one point and
            // the line.
            if (N > 1) {
                // LineString
                var lineColor = yellowColor

                // Blocked paths count as red. Paths with unknown status fall back to the shape's
                // own colour.
                if (isWayStateLayer) {
                    when (roadCondition) {
                        PathConditionStatus.red, PathConditionStatus.red_and_blocked -> lineColor = redColor
                        PathConditionStatus.green -> lineColor = greenColor
                        PathConditionStatus.unknown -> lineColor = CommonUtils.getColor(shapeDatabaseAPI.getShapeColor(currID))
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
                        // This throws if a point has no geodetic coordinate.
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
            // IDs combine layerID and icon name, so the same icon in different layers does not
            // collide.
            layer.sourceID = "shapeLayerSource_" + layerID + "_" + iconName
            layer.layerID = LayerBaserNameShape + layerID + "_" + iconName
            // Every feature in a group gets its icon, distance and factor from the first one. The
            // first shape's distance therefore sets the zoom threshold for the whole group. The
            // list is never empty because it is created only when a feature is added.
            layer.icon = collection_info[0].getStringProperty("icon")
            layer.distance = collection_info[0].getStringProperty("distance")
            layer.distanceFactor = collection_info[0].getNumberProperty("lineIconDistanceFactor").toFloat()
            layer.collection = iconCollection

            shapeLayers.add(layer)
        }
        // build one source layer per line colour
        for ((lineColor, collection_info) in colorShapeCollectionMap) {
            // The colour's signed decimal form goes into the IDs. For example, Color.argb(255,
            // 255, 0, 0) is 0xFFFF0000, which gives "-65536", so the ID reads
            // "shapeLayerSource_<layerID>_-65536".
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
        // The var is copied into a val so the Runnable captures a fixed value.
        val finalRenderWithArrows = renderWithArrows
        RMMapboxManager.runOnMapBoxMap ( Runnable {
            val currMapboxMap = RMMapboxManager.mapviewMap

            val capturedLayerID = layerID

            // Layers are added only for a layerID that already has an entry in mLayer2LayerNames.
            // Otherwise the prepared sources are dropped. The lock guards the name sets that the
            // visibility code reads.
            synchronized(mLayer2LayerNames) {
                val shapeLayerNames = mLayer2LayerNames[capturedLayerID]
                if (shapeLayerNames != null) {

                    // ----------------------------- Add Line Shape Layers to style ---------------------

                    for (shapeLayerInfo in lineLayers) {
                        // Remove any previous layer and source before re-adding them
                        if (currMapboxMap!!.style != null)
                            // The layer is removed before its source because a source still used
                            // by a layer cannot be removed. Repeating the call for the same
                            // layerID replaces the old layer instead of duplicating it.
                            currMapboxMap.style!!.removeLayer(shapeLayerInfo.layerID!!)
                        removeSourceNoThrow(currMapboxMap, shapeLayerInfo.sourceID!!)

                        if (currMapboxMap.style != null) {
                            currMapboxMap.style!!.addSource(GeoJsonSource(shapeLayerInfo.sourceID!!, shapeLayerInfo.collection!!))
                        }

                        // line style graphics support -----------------
                        val kPatternStringBase = "topomap_line_color_"
                        // The image name depends only on the colour, so lines of equal colour in
                        // any layer share one registered image.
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
                        // Without arrows, the line bitmap is also registered under the arrow name,
                        // so the pattern step below always finds an image.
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
                        // If the distance is missing or not numeric, zoomFactor stays 0 and the
                        // line fades in between zoom 0 and 0.5, so it is visible almost
                        // everywhere.
                        try {
                            zoomFactor = computeZoomFromDistance(shapeLayerInfo.distance!!.toFloat()).toFloat()
                        } catch (ex: Exception) {
                            Log.e(TAG, ex.toString())
                        }

                        val zoomSmoothing = .5

                        // Setup Line Source & Style Layer
                        val lineLayer = LineLayer(shapeLayerInfo.layerID, shapeLayerInfo.sourceID)

                        if (finalRenderWithArrows)
                            // Widths are 8 below zoom 12 and 16 from 12. The pattern switches from
                            // the plain line image to the arrow image at 12. Opacity goes from 0
                            // at zoomFactor to 1 at zoomFactor + 0.5; for example, 13 fades in
                            // over 13 to 13.5.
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
                            // The width steps from 1 dp to 2 dp at zoom 12, with the same fade-in
                            // as the arrow branch.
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

                        // Way-state lines are placed above the marker layer and all other lines
                        // below it, so path conditions draw over ordinary shapes.
                        if (capturedLayerID != WayStateLayerID)
                            currMapboxMap.style?.addLayerBelow(lineLayer, layerNameOrderMarkLineShapesUpper)
                        else
                            currMapboxMap.style?.addLayerAbove(lineLayer, layerNameOrderMarkLineShapesUpper)

                        // These names are later used by adjustShapeLayerVisibility for this
                        // layerID.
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
                        // If the icon bitmap fails to load, its source stays added but no symbol
                        // layer is added and no name is recorded.
                        if (iconBmp != null) {
                            val shapeIconModifierStringBase = "SHAPE_ICON_"
                            val currentIconString = shapeIconModifierStringBase + shapeLayerInfo.icon

                            if (currMapboxMap.style != null) {
                                currMapboxMap.style!!.addImage(currentIconString, iconBmp)
                            }

                            // Add Style Layer

                            val shapeLayer = SymbolLayer(shapeLayerInfo.layerID, shapeLayerInfo.sourceID)

                            // This is the fallback if the distance is missing or not numeric.
                            var shapeZoomFactor = getTrackIconsMinZoomLevel()
                            try {
                                // Line icons scale the distance by their factor; for example,
                                // "500" with factor 2 looks up the zoom for 1000.
                                shapeZoomFactor = computeZoomFromDistance(
                                        shapeLayerInfo.distance!!.toFloat() * shapeLayerInfo.distanceFactor
                                ).toFloat()
                            } catch (ex: Exception) {
                                Log.e(TAG, ex.toString())
                            }

                            // iconSize is a scale factor, so the bitmap is shown 23 dp wide. At
                            // density 2 that is 46 px, and a 92 px bitmap gets 0.5.
                            val shapeIconSize = CommonUtils.convertDpToPixel(23f)

                            // The image appears at shapeZoomFactor - 0.5 but stays fully
                            // transparent until shapeZoomFactor, then fades in over the next 0.5.
                            // With allowOverlap false and ignorePlacement true, an icon hides
                            // itself on collision but never hides other symbols.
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

                    // This also runs when no shapes were given, so the visibility of existing
                    // layers is still reapplied.
                    adjustShapeLayerVisibility(capturedLayerID)
                }
            }
        })
        return true
    }

}
