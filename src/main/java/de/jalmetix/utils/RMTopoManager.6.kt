package de.jalmetix.utils

import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import de.jalmetix.scarpedAPI.TrackManagerAPI
import de.jalmetix.scarpedAPI.scarpedAPI
import java.util.Locale
import kotlin.math.abs

class RMTopoManager : MapboxMap.OnCameraMoveListener, MapboxMap.OnRotateListener, YawPitchRollProvider.ChangeEventListener {

    var currentlySelectedTrack: Int

    /**
     * Each collection also serves as its own lock.
     */
    private val existingTrackLayers = HashSet<Int>()
    private val dynamicTrackLayers = HashMap<Int, LineString>()
    private val trackImagesFeatures = ArrayList<Feature>()
    private val trackIconsFeatures = ArrayList<Feature>()


    // #######################################################################################################
    // #######################################        TOPO STUFF     #########################################
    // #######################################################################################################

    fun loadTrackImageFiles() {
        synchronized(trackImagesFeatures) {
            RMMapboxManager.mapviewMap?.run mapBoxMap@{
                trackImagesFeatures.forEach {
                    val imageID = it.getStringProperty(PropertyIconImage)
                    val imageFilePath = it.getStringProperty(PropertyTrackImageThumbnailFilePath)
                    // `or` evaluates both checks. A feature missing either property is skipped.
                    if ((imageID == null) or (imageFilePath == null)) {
                        return@forEach
                    } else {
                        // Only images not yet in the style are loaded.
                        if (this.style?.getImage(imageID!!) == null) {
                            CommonUtils.getImageLoader().loadImage("file://$imageFilePath", TrackImageLoadingListener(imageID, this, this@RMTopoManager))
                        }
                    }
                }
            }
        }
    }

    private fun addTrackIconFeature(internalID: Int) : Unit {
        // Removes any existing icon first, so each track keeps at most one icon feature, and a
        // missing or empty track ends with none.
        removeTrackIconFeature(internalID)
        if (!trackManagerAPI.trackExists(internalID)) return
        if (trackManagerAPI.calculateSampleCount(internalID) < 1L) return
        val lat: FloatArray = floatArrayOf(0.0f)
        val lon: FloatArray = floatArrayOf(0.0f)
        val height: FloatArray = floatArrayOf(0.0f)
        // The icon sits at the track's first sample. Single-element arrays receive the output
        // values.
        trackManagerAPI.calculateLatLonHeightShort(internalID, 0L, lat, lon, height)
        val feature = Feature.fromGeometry(Point.fromLngLat(lon[0].toDouble(), lat[0].toDouble()), JsonObject(), internalID.toString())
        // For example, a type of "Hike" gives the image ID IconIDBaseTrackIcon + "hike".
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

    fun uploadTrackIconsFeaturesToMapView() {
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.run {
                val source = style?.getSource(SourceNameTrackIcons)
                if (source == null) {
                    // The list is locked while the collection is built from it, so concurrent adds
                    // or removals cannot change it mid-build.
                    synchronized(trackIconsFeatures) {
                        style?.addSource(GeoJsonSource(SourceNameTrackIcons, FeatureCollection.fromFeatures(trackIconsFeatures)))
                    }
                    // No image is shown below trackIconsMinZoomLevel - 0.5. Opacity rises from 0
                    // at the minimum zoom to 1 half a level above it. With a minimum of 12, the
                    // image appears from 11.5, has opacity 0.5 at 12.25, and is fully opaque at
                    // 12.5. The size factor is 45 dp converted to pixels, divided by 256.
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
                    // addLayerAbove throws when the reference layer is not in the style. The layer
                    // is then added on top.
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
                            // Removing and re-adding the layer puts it back directly above the
                            // reference layer after other layers have been added.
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
        RMMapboxManager.runOnMapBoxMap {
            RMMapboxManager.mapviewMap?.run {
                // Layers are removed before their sources, because a source that a layer still
                // uses cannot be removed.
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
        // Runs right away on the calling thread, possibly before the queued map removal has
        // happened.
        if (internalID == currentlySelectedTrack) {
            currentlySelectedTrack = TrackManagerAPI.getInvalidTrackId()
        }
    }

    fun clearMLTPosLabels() {
        RMMapboxManager.runOnMapBoxMap {
            val mapViewMap = RMMapboxManager.mapviewMap
            // remove user labels
            mMLTUserPosLabels.values.forEach() {
                // A marker is removed only if it is still on the map. The map entries are cleared
                // either way.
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

    fun onTrackSampleAdded(trackId: Int, sampleLat: Float, sampleLon: Float) {
        // The whole scan runs under this lock, so the stored line string and removeTrack's removal
        // do not interleave.
        synchronized(dynamicTrackLayers) {
            val oldLat = floatArrayOf(0.0f)
            val oldLon = floatArrayOf(0.0f)
            val oldHeight = floatArrayOf(0.0f)
            val newSampleCount = trackManagerAPI.calculateSampleCount(trackId)
            var ls = dynamicTrackLayers.get(trackId)
            if (ls == null) {
                // Stays empty when the track does not exist, so an empty line string is stored for
                // it.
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
                            // Scans from the newest sample back to the one matching the new sample
                            // within 0.00001 degrees; the sample just before it becomes the line's
                            // start point. If nothing matches, the line holds only the new sample.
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
                    var lastLat = ls.coordinates().last().latitude()
                    var lastLon = ls.coordinates().last().longitude()
                    var oldSampleCount: Long = 0
                    var i = newSampleCount - 1L
                    while (i >= 0L) {
                        trackManagerAPI.calculateLatLonHeightShort(trackId, i, oldLat, oldLon, oldHeight)
                        // Finds the sample equal to the line's last stored point, searching newest
                        // first. If none matches, oldSampleCount stays 0 and every sample from
                        // index 1 on is appended.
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
                    // Pre-increment starts after the matched sample. For example, with 10 samples
                    // and a match at index 7, samples 8 and 9 are appended.
                    while (++i < newSampleCount) {
                        trackManagerAPI.calculateLatLonHeightShort(trackId, i, oldLat, oldLon, oldHeight)
                        // Extends the stored line string, so the next call resumes from its new
                        // last point.
                        ls.coordinates().add(Point.fromLngLat(oldLon[0].toDouble(), oldLat[0].toDouble()))
                    }
                }
            }
            val feature = Feature.fromGeometry(ls as Geometry, JsonObject(), trackId.toString())
            feature.addBooleanProperty("isTrack", true)
            val fc = FeatureCollection.fromFeatures(arrayOf(feature))
            RMMapboxManager.runOnMapBoxMap(TrackSampleAddedAction(fc, this, trackId, sampleLon, sampleLat))
        }
    }

    fun updateMLTUserPosLabel(uid: Long) {
        RMMapboxManager.runOnMapBoxMap {
            val mapViewMap = RMMapboxManager.mapviewMap
            // Updates for the invalid UID are ignored.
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
                        // An existing label is only moved. Its icon and text are not rebuilt here.
                        curLabel.position = LatLng(curUserPos.lat.toDouble(), curUserPos.lon.toDouble())
                    }
                } else {
                    // An invalid position removes the user's label and forgets it.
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

}
