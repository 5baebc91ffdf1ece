package de.jalmetix.utils

import android.graphics.Bitmap
import android.view.View
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import java.util.Date
import kotlin.math.max

/// This class provides a ImageLoadingListener which is used to be informed about progress of background
/// loading of track marker images.
class LoadTrackImageFilesListener(private val iconImageID : String, private val map: MapboxMap,
                                  val manager : RMTopoManager)
    : ImageLoadingListener {

    override fun onLoadingStarted(imageUri: String?, view: View?) {
    }

    override fun onLoadingCancelled(imageUri: String?, view: View?) {
        // Nothing to do here
    }

    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
        // Loaded image valid?
        if (loadedImage != null) {
            var updateCall : LoadTrackImageFilesRunnable? = null

            // Synchronized writing on trackImages array
            synchronized(this.manager.trackImageIcons) {
                // Are already currently others image awaiting for being processed? In that case,
                // enqueue just the current loaded image and wait
                if (this.manager.trackImageIcons.isEmpty()) {
                    // Only an image arriving at an empty queue posts a runnable. Later images only
                    // join the queue, and that runnable reposts itself while entries remain.
                    this.manager.trackImageIcons[this.iconImageID] = loadedImage

                    // Post an event which will update all track image markers (after a short delay)
                    val valueOnDate = Date().time
                    // Uploads are kept at least 100 ms apart. Example: last upload at 1000 ms and
                    // now 1040 ms gives a wait of 60 ms. After 100 ms or more the wait is 0.
                    val elapsedTime = this.manager.lastTrackImageIconUpload + 100
                    val waitUntilTime: Long = max(0, (elapsedTime - valueOnDate))
                    updateCall = LoadTrackImageFilesRunnable(this, loadedImage)
                    CommonUtils.runOnBackgroundThread(
                        this.manager.BackgroundHandlerName,
                        waitUntilTime,
                        updateCall!!
                    )
                }
                else {
                    // Enqueue the image and wait
                    this.manager.trackImageIcons[this.iconImageID] = loadedImage
                }
            }
        }
    }

    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
        // Nothing to do here
    }
}
