package de.jalmetix.utils

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import kotlin.jvm.internal.Ref

// This class provides a functor which performs the highlighting of specified map shapes
class HighlightShapesInternalLambda(private val layerID : String, private val sourceID: String,
                                    private val features : ArrayList<Feature>,
                                    private val color: Ref.IntRef) : () -> Unit {
    /// Define invokation operator
    override operator fun invoke() {
        this.execute()
    }

    /// Define execution method
    fun execute() {
        // Check validity of provided map
        val map = RMMapboxManager.mapviewMap!!

        // Firstly, remove layer if already existing
        map.style?.removeLayer(this.layerID)

        // Second, retrieve geo source if already existing. In case it's already there, retrieve
        // existing features as well
        val source = map.style?.getSource(this.sourceID)
        // Features already in the source are appended to the given list, so repeated calls add to
        // the highlight instead of replacing it. This changes the caller's list.
        if(source is GeoJsonSource)
            this.features.addAll(source.querySourceFeatures(null))

        // Create a GeoJsonSource from provided shape
        val featureCollection = FeatureCollection.fromFeatures(this.features)
        // The old source is removed only after its layer was removed above, because a source still
        // used by a layer cannot be removed.
        val geoJsonSource = GeoJsonSource(this.sourceID, featureCollection)

        // Create the according highlight line layer
        val lineLayer = LineLayer(this.layerID, this.sourceID)

        // Width is given in dp and converted to pixels. The color is read from the shared
        // reference when this runs, not when it was created.
        lineLayer.setProperties(
            lineCap(Property.LINE_CAP_SQUARE),
            lineJoin(Property.LINE_JOIN_BEVEL),
            lineWidth(CommonUtils.convertDpToPixel(1.5f)),
            lineColor(this.color.element),
            lineOpacity(1f)
        )

        // If there already is a source by that ID, remove it first and re-add it later.
        removeSourceNoThrow(map, this.sourceID)

        // Add source also to map
        map.style?.addSource(geoJsonSource)

        // Add highlight layer above all layers of shape
        val id = RMTopoManager.layerNameOrderMarkLineShapesUpper
        // Placing the layer relative to the upper shape mark draws the highlight above every shape
        // layer.
        addLayerAboveNoThrow(map, lineLayer, id)
    }
}
