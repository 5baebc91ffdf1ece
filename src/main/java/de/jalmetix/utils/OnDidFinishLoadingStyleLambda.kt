package de.jalmetix.utils

/// This class provides a functor which moves the track image marker layer to its place in the layer stack
object OnDidFinishLoadingStyleLambda : () -> Unit {
    /// Define invokation operator
    override operator fun invoke() {
        this.execute()
    }

    /// Define execution method
    fun execute() {
        // Check validity of provided map
        val map = RMMapboxManager.mapviewMap ?: return
        if(map.style == null) return

        // Get layer by ID
        val layer = map.style?.getLayer(RMTopoManager.LayerNameTrackImages) ?: return

        // Refresh position of track image marker layer in order to be at the correct position in the layer stack
        map.style?.removeLayer(layer)
        // Removing and re-adding the same layer puts it right above its order mark, so track image
        // markers keep their place in the layer stack.
        addLayerAboveNoThrow(
            map, layer,
            RMTopoManager.layerNameOrderMarkTrackImagesLower
        )
    }
}
