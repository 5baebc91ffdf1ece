/*
 * Director-backed listener for track changes. Once the constructor connects the native object to
 * this Java instance, native code can report added or removed tracks, new samples singly or as an
 * array, metadata changes and a general tracks-changed event by calling methods that a subclass
 * overrides. swigReleaseOwnership and swigTakeOwnership move ownership, and delete frees the
 * native object only while this proxy owns it.
 */
package de.jalmetix.scarpedAPI;

public class TrackChangeCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected TrackChangeCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TrackChangeCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_TrackChangeCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped first, so delete only zeroes the address.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    scarpedAPIJNI.TrackChangeCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.TrackChangeCallback_change_ownership(this, swigCPtr, true);
  }

  public void onTrackAdded(int trackId) {
    scarpedAPIJNI.TrackChangeCallback_onTrackAdded(swigCPtr, this, trackId);
  }

  public void onTrackRemoved(int trackId) {
    scarpedAPIJNI.TrackChangeCallback_onTrackRemoved(swigCPtr, this, trackId);
  }

  public void onTrackSampleAdded(int trackId, SwigableTrackSample sample) {
    // The sample proxy is passed along with its address so it cannot be finalized while the native
    // call runs.
    scarpedAPIJNI.TrackChangeCallback_onTrackSampleAdded(swigCPtr, this, trackId, SwigableTrackSample.getCPtr(sample), sample);
  }

  public void onTrackSamplesAdded(int trackId, TrackSamplesArray samples) {
    scarpedAPIJNI.TrackChangeCallback_onTrackSamplesAdded(swigCPtr, this, trackId, TrackSamplesArray.getCPtr(samples), samples);
  }

  public void onTrackMetaDataChanged(int trackId) {
    scarpedAPIJNI.TrackChangeCallback_onTrackMetaDataChanged(swigCPtr, this, trackId);
  }

  public void onTracksChanged() {
    scarpedAPIJNI.TrackChangeCallback_onTracksChanged(swigCPtr, this);
  }

  public TrackChangeCallback() {
    this(scarpedAPIJNI.new_TrackChangeCallback(), true);
    // The connect call needs the address and ownership flag that the delegating constructor has
    // just set, so it must come after it.
    scarpedAPIJNI.TrackChangeCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
