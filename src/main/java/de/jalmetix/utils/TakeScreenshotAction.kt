/*
 * Captures a snapshot of the map, writes it as a JPEG into a tmp folder under the app's external
 * cache directory, and reports the outcome to an ITakeScreenshot callback. The work runs inside
 * the snapshot callback, so the result arrives later rather than during invoke. If the map is
 * null, no snapshot is requested and the callback is never called.
 */
package de.jalmetix.utils

import android.graphics.Bitmap

import com.mapbox.mapboxsdk.maps.MapboxMap

import de.jalmetix.interfaces.ITakeScreenshot
import de.jalmetix.utils.ScarpedApp as Application

import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

internal class TakeScreenshotAction(
    private val callback: ITakeScreenshot
) : () -> Unit {
    override fun invoke() {
        RMMapboxManager.mapviewMap?.snapshot(object : MapboxMap.SnapshotReadyCallback {
            override fun onSnapshotReady(snapshot: Bitmap) {
                val date = Date()
                // Second-resolution timestamp, so two snapshots within the same second share a
                // file name and the later one overwrites the earlier.
                val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
                val filename = dateFormat.format(date)
                // The tmp subfolder is not created here, so opening the stream throws
                // FileNotFoundException unless it already exists.
                val absoluteFilename = Application.getInstance().externalCacheDir?.absolutePath +
                    "/tmp/" + filename + ".jpg"
                try {
                    val fOut = FileOutputStream(absoluteFilename)
                    // Quality 100 is the highest JPEG quality setting.
                    snapshot.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.flush()
                    fOut.close()
                    callback.onScreenshotReady(absoluteFilename)
                    return
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    callback.onScreenshotFailed( e.toString())
                    return
                } catch (e: IOException) {
                    e.printStackTrace()
                    callback.onScreenshotFailed( e.toString())
                    return
                }
                callback.onScreenshotFailed( "Unknown reason.")
            }
        })
    }
}
