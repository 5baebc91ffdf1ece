package de.jalmetix.utils

import android.graphics.Bitmap
import java.util.Date

/// This functor is used to load and display dynamic track marker images and is used as dynamic Runnable
/// which is directly called by the BackgroundHandler thread created earlier on.
class LoadTrackImageFilesRunnable(private val listener : LoadTrackImageFilesListener,
                                  private val loadedImage: Bitmap) : Runnable {
    override fun run() {
        val manager = listener.manager
        // All access to trackImageIcons locks on the map itself, the same lock the listener uses.
        synchronized(manager.trackImageIcons) {
            // Remember the time of this update
            manager.lastTrackImageIconUpload = Date().time

            // Get all marker images which should be shown and pick the first
            val iconEntries = manager.trackImageIcons.entries.iterator()
            // next() throws on an empty map. The listener posts this runnable only right after it
            // adds an entry.
            val iconEntry   = iconEntries.next()

             // To avoid a loop, we have to remove the updated item from the list
            manager.trackImageIcons.remove(iconEntry.key)

            // Now actually update all track markers
            RMMapboxManager.runOnMapBoxMap(LoadTrackImageFilesMapAction(iconEntry, this))

            // Are there more items in the already encountered list?
            if(!manager.trackImageIcons.isEmpty()) {
                // Post an event which will execute this method again after waiting 0.1 second
                CommonUtils.runOnBackgroundThread(manager.BackgroundHandlerName, 100, this)
            }
        }
    }
}
