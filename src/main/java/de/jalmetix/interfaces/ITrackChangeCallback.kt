package de.jalmetix.interfaces

import de.jalmetix.scarpedAPI.TrackSamplesArray
import de.jalmetix.utils.TrackSample

/**
 * Changes of the stored tracks, forwarded by ScarpedApp to its registered listeners.
 */
interface ITrackChangeCallback {
    fun onTrackAdded(trackId: Int)
    fun onTrackRemoved(trackId: Int)
    fun onTrackMetaDataChanged(trackId: Int)
    fun onTrackSampleAdded(trackId: Int, sample: TrackSample)
    fun onTrackSamplesAdded(trackId: Int, samples: TrackSamplesArray)
    fun onTracksChanged()
    fun onTracksImageRenderingChanged()
}
