package de.jalmetix.utils

import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import de.jalmetix.scarpedAPI.GeodCoordHFloat
import de.jalmetix.scarpedAPI.TrackManagerAPI
import de.jalmetix.scarpedAPI.XLContentFile

class RMTopoManager : MapboxMap.OnCameraMoveListener, MapboxMap.OnRotateListener, YawPitchRollProvider.ChangeEventListener  {

    companion object {
        lateinit var trackManagerAPI: TrackManagerAPI

        private val SourceBaseNameTrack :String
        private val LayerBaseNameTrack :String
        private val LayerBaseNameDynTrack :String
        private val SourceNameTrackImages :String
        private val LayerNameTrackImages :String
        private val IconIDBaseTrackImages :String
        private val PropertyTrackImageFilePath :String
        private val PropertyTrackImageThumbnailFilePath :String
        private val PropertyIconImage :String

        private val LayerNameOrderMarkTracksUpper :String
        private val LayerNameOrderMarkTrackingUpper :String

    }



    val BackgroundHandlerName :String

    private val existingTrackLayers  :HashSet<Int>// guarded by synchronized

    private val trackImagesFeatures  :ArrayList<Feature>// guarded by synchronized




    fun setTrackRendering(trackId: Int, render: Boolean) {

        if (render && trackManagerAPI.trackExists(trackId)) {

            // create track ( show )

            RMMapboxManager.runOnMapBoxMap {

                // If the style is not loaded, createTrackOverlay reschedules itself and returns,
                // so the id is recorded and showTrack then finds no layer and does nothing.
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
                mapboxMap.style?.getLayer(LayerBaseNameTrack + trackId)?.let {
                    it.setProperties(PropertyFactory.visibility(Property.NONE))

                    if (trackManagerAPI.isTemporaryTrack(trackId)){
                        // The dynamic layer is hidden only when the main track layer exists,
                        // because this check sits inside the main layer's let.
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
                    // Visibility and color are only set on a hidden to visible change, so calling
                    // this on a track that is already visible does not refresh its color.
                    if (it.visibility.value != Property.VISIBLE) {

                        val color = getColorForTrackId( trackNumber)
                        it.setProperties(PropertyFactory.visibility(Property.VISIBLE))
                        // update track color
                        it.setProperties(PropertyFactory.lineColor(color))

                        // The dynamic layer of a temporary track gets the same visibility and
                        // color as the main line.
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

            if (!RMTrackRenderingPreferences.renderingTrackImages) {

                // This clears the caller's set. With image rendering off, the loop below adds
                // nothing, every existing track goes through the removal pass, and an empty
                // collection is uploaded.
                tracksBeingShown.clear()

            }



            for (nextTrackBeingShown in tracksBeingShown) {
                updateTrackImagesRendering(nextTrackBeingShown, true)
            }


            // remove the images of all other existing tracks
            val cleanedTrackRendering : HashSet<Int> = HashSet()
            // A snapshot is taken so the lock is not held while per-track updates run.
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



    /**
     * Callers can pass upload = false for several tracks and upload once at the end.
     */
    fun updateTrackImagesRendering(trackId: Int, render: Boolean, upload : Boolean = false) {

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



    fun createTrackOverlay(trackId: Int, ) {

        val lonQr = FloatArray(1)
        val latQr = FloatArray(1)
        val altQr = FloatArray(1)

        // retry later while the map style is not loaded yet
        if (RMMapboxManager.mapviewMap?.style == null) {
            // Retries every 100 ms on the main thread for as long as the style stays null; there
            // is no retry limit.
            CommonUtils.runOnMainThread({ createTrackOverlay(trackId,) },100L)
            return
        }


        val sampleCountC  = trackManagerAPI.calculateSampleCount(trackId)


        val pointsList = ArrayList<Point>(sampleCountC.toInt())



        for (nextSampleIndexC in 0 until sampleCountC) {
            // The single-element arrays are output slots reused for every sample; the altitude is
            // read but not used.
            trackManagerAPI.calculateLatLonHeightShort(trackId, nextSampleIndexC, latQr, lonQr, altQr)
            pointsList.add(Point.fromLngLat(lonQr[0].toDouble(), latQr[0].toDouble()))
        }



        // The feature id is the track number as a string, the same id scheme the image features
        // use.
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



        // Names are base plus id, e.g. track 7 gives SourceBaseNameTrack + "7", so one source and
        // one layer exist per track.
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
                LayerNameOrderMarkTrackingUpper
            } else {
                LayerNameOrderMarkTracksUpper
            })

    }



    private fun addTrackImageFeatures(trackNumber: Int) {

        // Old features of this track are dropped first, so repeated calls do not add duplicate
        // features.
        removeTrackImageFeatures(trackNumber)

        // This flag and the preference checked in updateAllTrackImagesRendering must both be on
        // for images to be added.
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
        // The feature id is the track number, so all images of one track share an id and
        // removeTrackImageFeatures(trackNumber) removes them together.
        val locationFeature = Feature.fromGeometry(locationPoint, JsonObject(), trackNumber.toString())


        // real Picture Path
        locationFeature.addStringProperty(PropertyTrackImageFilePath, image.pathString)

        // Thumbnail Path
        locationFeature.addStringProperty(PropertyTrackImageThumbnailFilePath, trackManagerAPI.getImageThumbnailPathString(image))


        // store the icon image id as a feature property, read by the data driven layer expression
        val imageFilePathIconProperty = PropertyFactory.iconImage(IconIDBaseTrackImages + image.pathString)
        // The layer expression reads PropertyIconImage from each feature, so that constant must
        // equal this property's name or no icon shows.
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



                    // The step gives an empty image id below zoom 10, so no icons show there, and
                    // each feature's own icon from zoom 10 on.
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


                    // addLayerAbove throws when the order mark layer is not in the style; the
                    // fallback puts the images layer on top of all layers instead.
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
                            // Removing and re-adding moves the layer back above the order mark, in
                            // case layers were inserted above it since it was created.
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

}
