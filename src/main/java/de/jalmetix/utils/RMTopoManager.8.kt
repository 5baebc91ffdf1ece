package de.jalmetix.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Log
import android.widget.TextView
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import de.jalmetix.interfaces.IOverlay
import de.jalmetix.main.RMTopoMap
import de.jalmetix.package_placeholder.R
import de.jalmetix.scarpedAPI.DynamicRegionsAPI
import kotlin.math.max
import kotlin.math.min

class RMTopoManager : MapboxMap.OnCameraMoveListener,
    MapboxMap.OnRotateListener,
    YawPitchRollProvider.ChangeEventListener {

    companion object {

        /**
         * Must be assigned before createRegionSelectionOverlay runs, or access throws.
         */
        lateinit var context: Context

        lateinit var dynamicRegionsAPI: DynamicRegionsAPI

        private var topoMapActivity: RMTopoMap? = null

        private val TAG = javaClass.name

        private var terrainDistance: Double? = null

        private val LayerNameSummerRegionsFeaturesLines: String
        private val LayerNameSummerRegionsFeaturesTexts: String
        private val LayerNameWinterRegionsFeaturesLines: String
        private val LayerNameWinterRegionsFeaturesTexts: String

        private val PropertyIconImage: String
    }

    private var bottom: Marker? = null
    private var left: Marker? = null
    private var overlay: IOverlay? = null
    private var right: Marker? = null
    private var top: Marker? = null
    /**
     * With the default 0, unselected tracks fade in between zoom 0 and 0.5.
     */
    private var trackMinZoomLevel = 0f

    // Regions
    private val summerRegionsOutlines = HashMap<String, ArrayList<Any>>()
    private val winterRegionsOutlines = HashMap<String, ArrayList<Any>>()

    /**
     * -1 means no track is currently selected.
     */
    private var currentlySelectedTrack = -1

    fun createRegionSelectionOverlay() {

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
            for (fileName in arrayOf(outlines, bound)) {
                try {
                    val featureCollection = CommonUtils.loadGeoJSONFromFileUrl(
                        "file://${scarpedApp.persistentsPath}outlines/$fileName"
                    )
                    for (feature in featureCollection.features) {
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


            // Regions without loaded outlines get no label.
            val outlines = regionsOutlines[dynamicRegionsAPI.getName(i)] ?: continue
            val regionIndex = dynamicRegionsAPI.getRegionIndex(dynamicRegionsAPI.getName(i))

            if (regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
                if (dynamicRegionsAPI.isPurchase(regionIndex)) {
                    // Only labels are collected here: passing null for lineFeatures ignores region
                    // polylines.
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
            // Bound lines are features whose Name starts with "bound". They come from either file
            // and have no region index, so they get no label.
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

                val mapboxMap = RMMapboxManager.getMapviewMap()!!

                // Clear the old line layer
                if (null != mapboxMap.style?.getLayer(layerSourceLayerName)) {
                    // The layer goes before its source, because a source cannot be removed while a
                    // layer still uses it.
                    mapboxMap.style?.removeLayer(layerSourceLayerName)
                }

                // Clear the old line source
                if (null != mapboxMap.style?.getSource(layerName)) {
                    removeSourceNoThrow(mapboxMap, layerName)
                }

                mapboxMap.style?.addSource(source)

                // Each line feature carries its own color
                val lineLayer = LineLayer(layerSourceLayerName, layerName)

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

                val mapboxMap = RMMapboxManager.getMapviewMap()!!

                // Clear all shape layers
                if (null != mapboxMap.style?.getLayer(layerName)) {
                    // The layer is removed before the source for the same reason as the line
                    // layer.
                    mapboxMap.style?.removeLayer(layerName)
                }

                // Clear all shape sources
                if (null != mapboxMap.style?.getSource(layerSourceLayerName)) {
                    removeSourceNoThrow(mapboxMap, layerSourceLayerName)
                }

                // Add layers, images
                mapboxMap.style?.addSource(source)

                for (f in textFeatures) {
                    val b = symbolImageMap[f.id()] ?: continue
                    mapboxMap.style?.addImage("REGION_TEXT_" + f.id(), b)
                }

                // Create the symbol layer
                val markerSymbolLayer = SymbolLayer(layerName, layerSourceLayerName)

                // Labels that would overlap are hidden instead of drawn on top of each other.
                mapboxMap.style?.addLayer(
                    markerSymbolLayer.withProperties(
                        iconAllowOverlap(false),
                        iconImage(Expression.toString(Expression.get(PropertyIconImage)))
                    )
                )

                // This runs only when text features exist, after the symbol layer is added.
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

        // Only a valid region index gets a display name, which later decides whether labels are
        // made.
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

    private fun addObjects(
        objects: ArrayList<Any>,
        regionIndex: Long,
        textName: String?,
        lineFeatures: ArrayList<Feature>?,
        textFeatures: ArrayList<Feature>?,
        symbolImageMap: HashMap<String, Bitmap>?
    ): RectF {

        // Start with an inverted box so the first point replaces every edge. If no polyline has
        // points, the box stays inverted (left > right). Here "top" holds the smallest latitude,
        // not the northern edge.
        val boundingRect =
            RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE)
        val regionIndexAsTag = regionIndex.toString()

        // A fallback color is taken on every call, even when the region colors parse.
        var color = CommonUtils.getNextFallBackColor()
        var shadowColor = Color.BLACK

        if (regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
            val strokeColor = dynamicRegionsAPI.getMapStrokeColor(regionIndex)
            val shadowStrokeColor = dynamicRegionsAPI.getMapShadowColor(regionIndex)

            // If the stroke color parses but the shadow color does not, the stroke color is kept
            // and the shadow stays black.
            try {
                color = Color.parseColor(strokeColor)
                shadowColor = Color.parseColor(shadowStrokeColor)
            } catch (ignored: Exception) {
            }
        }

        for (obj in objects) {

            // Only Markers become labels. When the text arguments are null, markers are skipped
            // because they are not Polylines.
            if (textName != null && textFeatures != null && symbolImageMap != null && obj is Marker) {

                val textView = TextView(context)
                textView.text = textName
                textView.setTypeface(textView.typeface, Typeface.BOLD)
                textView.setTextColor(color)
                textView.setShadowLayer(5f, 2f, 2f, shadowColor)
                textView.textSize =
                    context.resources.getDimension(R.dimen.rm_5ssp)

                // Generate Symbol
                val symbol = CommonUtils.SymbolGenerator.generate(textView)

                // Keyed by region index, so several markers in one region share a single bitmap,
                // and the last one written wins.
                symbolImageMap[regionIndexAsTag] = symbol

                // Create point
                val position = obj.position
                val geometry =
                    Point.fromLngLat(
                        position.longitude,
                        position.latitude
                    )

                val feature = Feature.fromGeometry(geometry, JsonObject(), regionIndexAsTag)
                // The icon name must match the "REGION_TEXT_" + id images registered when the text
                // layer is built; a feature with no matching image shows no label.
                val iconImageProperty = iconImage("REGION_TEXT_$regionIndexAsTag")
                feature.addStringProperty(iconImageProperty.name, iconImageProperty.value)


                textFeatures.add(feature)
                continue
            }
            if (lineFeatures != null && obj is Polyline) {
                // Use the polyline's color as fallback color if no other color is provided
                if (textName == null)
                    color = obj.color

                // Polylines with no points add no feature and leave the box unchanged.
                if (obj.points.size > 0) {
                    // Collect the line points and extend the bounding box
                    val polygonPoints = ArrayList<Point>(obj.points.size)
                    for (point in obj.points) {
                        polygonPoints.add(Point.fromLngLat(point.longitude, point.latitude))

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
                    val lineColorProperty = lineColor(color)
                    // The property is stored under the same "line-color" name that the line layer
                    // reads, so each feature is drawn in its own color.
                    feature.addStringProperty(lineColorProperty.name, lineColorProperty.value)


                    lineFeatures.add(feature)
                }
            }
        }
        return boundingRect
    }



    override fun onCameraMove() {

        val mapView = RMMapboxManager.getMapviewMap()
        val cameraPosition = mapView?.cameraPosition

        // Throws if the map or its camera is not yet available.
        val zoom = RMMapboxManager.roundCameraZoomToTileSourceZoom(cameraPosition!!.zoom)

        // Update compass / orientation. For map rotation.
        updateCompassOrientation()

        // Notify the activity about the camera move
        topoMapActivity?.onCameraMoved(cameraPosition.target)

        // Pass the zoom level on to the overlay
        if (zoom >= 0) {
            val currentOverlay = overlay
            if (currentOverlay != null) currentOverlay.onZoom(zoom)
        }

        val mapboxMap = RMMapboxManager.getMapviewMap()!!
        val cameraPositionZoomLevel = mapboxMap.cameraPosition
        // This uses the raw camera zoom, not the rounded tile zoom.
        terrainDistance = RMMapboxManager.zoomToElevation(cameraPosition.zoom)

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
            // Unselected tracks fade in over half a zoom level. With trackMinZoomLevel 10, zoom
            // 10.25 gives opacity 0.5, and zoom 10.5 and above gives 1.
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

}
