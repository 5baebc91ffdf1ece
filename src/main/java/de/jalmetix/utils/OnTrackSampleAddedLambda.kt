package de.jalmetix.utils

import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

/// This class provides a functor which updates or creates the dynamic layer of a track after a new sample.
class OnTrackSampleAddedLambda(private val featureCollection: FeatureCollection,
                               private val manager : RMTopoManager,
                               private val trackId : Int,
                               private val sampleLon : Float,
                               private val sampleLat : Float) : () -> Unit {
    /// Invokation operator
    override operator fun invoke() {
        this.execute()
    }

    /// Execution method
    fun execute() {
        // Check whether map reference is valid
        val map = RMMapboxManager.mapviewMap ?: return

        // Get source ID corresponding to track
        val sourceID = RMTopoManager.SourceBaseNameDynTrack + trackId.toString()

        // Does such a source already exist?
        val source = map.style?.getSource(sourceID)
        // The source and its layer are created together on the first sample. Later samples only
        // replace the data.
        if (source != null)
        {
            // Refresh source by a new feature object
            val geoJsonSource = source as GeoJsonSource
            // Updating the source in place keeps the layer's stack position. The cast assumes that
            // a source with this ID is a GeoJsonSource.
            geoJsonSource.setGeoJson(this.featureCollection)
        }
        else {
            // Add GeoJSON source to map
            map.style?.addSource(GeoJsonSource(sourceID, this.featureCollection))

            // Creates the LineLayer used to render the track
            val lineLayer = LineLayer(
                RMTopoManager.LayerBaseNameDynTrack + trackId.toString(),
                sourceID
            )
            lineLayer.setProperties(
                // Render the LineLayer with the track's width, pattern and opacity
                manager.createTrackLineWidthProperty(),
                manager.createTrackLinePatternProperty(manager.getColorForTrackId(trackId)),
                manager.createTrackLineOpacityProperty(trackId)
            )

            // Add newly created layer to map's style
            val orderID = if (trackId == RMTopoManager.trackManagerAPI.currentlyRecordingTrack)
                // The track being recorded goes below the tracking mark and every other track goes
                // below the tracks mark, so the two sit at different places in the stack.
                RMTopoManager.layerNameOrderMarkTrackingUpper else RMTopoManager.layerNameOrderMarkTracksUpper
            addLayerBelowNoThrow(map, lineLayer, orderID)
        }
    }
}
