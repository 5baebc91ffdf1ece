package de.jalmetix.utils

import android.graphics.Bitmap

/// This functor puts one loaded track marker image into the map style under its icon image ID, so that
/// the track images layer, which reads the icon ID from each feature, shows it.
class LoadTrackImageFilesMapAction(private val iconEntry: Map.Entry<String, Bitmap>,
                                   runnable: LoadTrackImageFilesRunnable) : () -> Unit {
    /// Invokation operator
    override operator fun invoke() {
        // Check validity of provided map; an image already in the style is replaced
        val style = RMMapboxManager.mapviewMap?.style ?: return
        style.addImage(this.iconEntry.key, this.iconEntry.value)
    }
}
