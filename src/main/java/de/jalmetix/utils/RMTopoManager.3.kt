package de.jalmetix.utils

import android.graphics.RectF
import android.util.Log
import com.esri.core.geometry.MultiPoint
import com.esri.core.geometry.MultiVertexGeometry
import com.esri.core.geometry.OperatorConvexHull
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import de.jalmetix.scarpedAPI.GeodCoordFloat
import de.jalmetix.scarpedAPI.TrackManagerAPI
import java.io.File
import java.math.BigInteger

// This excerpt is part 3 of 12 of RMTopoManager: map click handling and track selection.
// Members it uses but that are declared in other parts:
//   private fun onTrackClick(trackId: Int, point: LatLng)
//   private fun onTrackImageClick(file: File)
//   private fun onShapeClick(shapeID: BigInteger, point: LatLng)
//   private fun onMLTFeatureClick(feature: Feature, point: LatLng)
//   fun getColorForTrackId(trackId: Int): Int
//   fun createTrackLineOpacityProperty(trackId: Int): PropertyValue<Expression>
//   fun createTrackLinePatternProperty(color: Int): PropertyValue<Expression>
//   fun unhighlightShapes()
//   companion object
class RMTopoManager: MapboxMap.OnCameraMoveListener, MapboxMap.OnRotateListener, YawPitchRollProvider.ChangeEventListener {

    private var currentlySelectedTrack: Int = 0
    private lateinit var balloon: BalloonOverlayView
    private var flightZoneSelection: Boolean = false


    private val selectedRegion: MultiPoint
    private val convexHullOperator: OperatorConvexHull
    private val mLayer2LayerNames :HashMap<String, HashSet<String>>


    protected fun onClickLocation(point: LatLng): Boolean {
        if (flightZoneSelection) {
            // One ring only: the outer boundary of the selected hull.
            val tempSelRegionList = ArrayList<ArrayList<Point>>(1)

            for (i in 0 until 1)
                tempSelRegionList.add(ArrayList())

            // Every click in this mode adds to selectedRegion, so the hull is rebuilt over all
            // points clicked so far.
            this.selectedRegion.add(point.longitude, point.latitude)
            val selectedPoints = ArrayList<Feature>()
            for (i in 0 until this.selectedRegion.pointCount) {
                selectedPoints.add(Feature.fromGeometry(Point.fromLngLat(this.selectedRegion.getPoint(i).x, this.selectedRegion.getPoint(i).y)))
            }

            // A single point yields a Point hull, which gives a ring with one position. Two or
            // more points yield a vertex geometry.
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
                    // GeoJSON polygon rings must end on their first position.
                    tempSelRegionList[0].add(Point.fromLngLat(result.getPoint(0).x, result.getPoint(0).y))
            }

            val selectedRegionFCL= FeatureCollection.fromFeatures(arrayListOf(Feature.fromGeometry(Polygon.fromLngLats(tempSelRegionList))))
            val selectedPointsFCL = FeatureCollection.fromFeatures(selectedPoints)

            RMMapboxManager.runOnMapBoxMap {
                RMMapboxManager.mapviewMap?.style?.let { mapStyle ->
                    (mapStyle.getSource(MapBoxSourceBaseId + MapBoxSourceNameFlightZoneSelected) as? GeoJsonSource)?.setGeoJson(selectedRegionFCL)

                    (mapStyle.getSource(MapBoxSourceBaseId + MapBoxSourceNameFlightZoneNodesSelected) as? GeoJsonSource)?.setGeoJson(selectedPointsFCL)
                }
            }
        } else {
            // The whole hit search and dispatch run while holding the lock on mLayer2LayerNames.
            synchronized(this.mLayer2LayerNames){
                val mapviewMap=RMMapboxManager.mapviewMap!!
                val screenPoint=mapviewMap.projection.toScreenLocation(point)
                unhighlightShapes()
                rendererAPI.unhighlightShapeRenderables()
                
                // +- touch-threshold-length for area around clicked point
                var touchMax = CommonUtils.convertDpToPixel(15f)
                var touchMin = 0f
                // The search starts at half of the 15 dp radius. For example, with 30 px the first
                // square is 15 px either side, then 7.5 after a hit or 22.5 after a miss.
                var threshold = (touchMax + touchMin) / 2
                var thresholdSearchMax = (touchMax - touchMin) / 2
                
                var shapeFeatures: List<Feature> = ArrayList()
                var trackImageFeatures: List<Feature> = ArrayList()
                var trackFeatures: List<Feature> = ArrayList()
                var mltFeatures: List<Feature> = ArrayList()
                
                // A click on the balloon layer goes to the balloon handler and skips all feature
                // searching.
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
                            
                            // A smaller zone replaces the kept hits only if it still hits
                            // something, and once track images were kept, only if it still hits a
                            // track image. Otherwise the lower bound moves up.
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
                            
                            // The kept lists start empty, so a miss on the first pass ends the
                            // loop at once; otherwise it halves the bracket until at most one hit
                            // is kept or the bracket is under 0.01 px.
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
                                // This search reuses the bounds and threshold left by the first
                                // loop rather than restarting from 15 dp.
                                val touchZone = RectF(screenPoint.x - threshold, screenPoint.y - threshold, screenPoint.x + threshold, screenPoint.y + threshold)
                                val foundWorldItems = mapviewMap.queryRenderedFeatures(touchZone, Expression.eq(Expression.get("isZoneEntity"), true))
                                if (foundWorldItems.isNotEmpty()) {
                                    touchMax = threshold
                                    worldItems = foundWorldItems
                                } else
                                    touchMin = threshold

                                threshold = (touchMax + touchMin) / 2
                                thresholdSearchMax = (touchMax - touchMin) / 2

                                // As in the first loop, the empty start list makes a first miss
                                // stop the search.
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
                        onTrackImageClick(File(feature.getStringProperty(PropertyTrackImageFilePath)))
                    
                    for (feature in shapeFeatures)
                        // Shape ids are read as decimal strings into BigInteger.
                        onShapeClick(BigInteger(feature.id()), point)
                    
                    for (mltFeature in mltFeatures)
                        onMLTFeatureClick(mltFeature, point)
                    
                    if(mltFeatures.isEmpty()){
                        // When no MLT feature was hit, a bare point at the clicked location is
                        // still passed on, so that handler runs on every non-balloon click.
                        val geoJSON: Feature = Feature.fromGeometry(Point.fromLngLat(point.longitude, point.latitude))
                        onMLTFeatureClick(geoJSON, point)
                    }
                    
                    for (feature in trackFeatures)
                        onTrackClick(feature.id()!!.toInt(), point)
                    // A click that hits no track clears the current track selection.
                    if (trackFeatures.isEmpty()){
                        deselectTracks()
                    }
                } else {
                    Application.getInstance().onClickBalloonOverlay(this.balloon)
                }
                
            }
        }

        // hide overlay bubble for tracks, click-events etc.
        hideBalloon()

        // Clicks are always reported as consumed.
        return true
    }


    private fun deselectTracks() {
        // The invalid track id marks that nothing is selected, so there is nothing to restyle.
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
        if (select) {
            // Deselecting the previous track first restyles it through selectTrack(..., false)
            // before the new id is stored.
            deselectTracks()
            this.currentlySelectedTrack = trackId
        } else if(trackId == this.currentlySelectedTrack){
            this.currentlySelectedTrack = TrackManagerAPI.getInvalidTrackId()
        }

        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.let { mapviewMap ->
                
                val mapboxTrackSources = listOf(SourceBaseNameTrack, SourceBaseNameDynTrack)
                
                for(sourceId in mapboxTrackSources){
                    // update track as geoJson
                    (mapviewMap.style?.getSource(sourceId + trackId.toString()) as? GeoJsonSource)?.querySourceFeatures(null)?.forEach { f ->
                        f.addBooleanProperty(PropertySelected, select)
                    }
                }


                // Pattern and opacity are built once and applied to both the dynamic and the
                // static layer.
                val pattern = createTrackLinePatternProperty(getColorForTrackId(trackId))
                val opacity = createTrackLineOpacityProperty(trackId)

                mapviewMap.style?.getLayer(LayerBaseNameDynTrack + trackId.toString())?.let { layer ->
                    // remove layer from style
                    mapviewMap.style?.removeLayer(layer)

                    layer.setProperties(pattern, opacity)
                    
                    // add layer changes to layer-list
                    CommonUtils.runOnBackgroundThread(10L, Runnable { Application.getInstance().onLayerUpdate(layer) })
                }

                mapviewMap.style?.getLayer(LayerBaseNameTrack + trackId.toString())?.let { layer ->
                    // remove layer from style
                    mapviewMap.style?.removeLayer(layer)

                    layer.setProperties(pattern, opacity)
                    
                    // add layer changes to layer-list
                    CommonUtils.runOnBackgroundThread(10L, Runnable { Application.getInstance().onLayerUpdate(layer) })
                }
            }
        }
    }

    private fun hideBalloon() {
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.style?.getLayer(LayerNameClickBalloon)?.setProperties(PropertyFactory.visibility(Property.NONE))
        }
    }

    private fun showTrackBalloon(trackId: Int, position: GeodCoordFloat) {
        val mapboxMap = RMMapboxManager.mapviewMap!!
        // Geodetic floats are widened to double, and the point is converted to screen pixels for
        // the listener.
        val position = mapboxMap.projection.toScreenLocation(LatLng(position.lat.toDouble(), position.lon.toDouble()))
        
        mapEventsListener?.showTrackBalloon(trackId, position)
        
    }

}
