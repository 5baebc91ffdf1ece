/*
 * Director-backed callback for track synchronisation. Once the constructor connects the native
 * object to this instance, native code can call overridable methods that report tracks downloaded,
 * uploaded, removed or updated by id, and the final outcome through onSyncFinished. Calling a
 * method on the base class directly runs the native implementation. Ownership and cleanup use the
 * same flag-and-address pattern as the other proxies in this package.
 */
package de.jalmetix.scarpedAPI;

public class SyncTracksProgressCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SyncTracksProgressCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SyncTracksProgressCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_SyncTracksProgressCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership before delete means only the address is zeroed and the native object is
   * left alone.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    scarpedAPIJNI.SyncTracksProgressCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // Java becomes the owner again, so a later delete or finalize frees the native object.
    swigCMemOwn = true;
    scarpedAPIJNI.SyncTracksProgressCallback_change_ownership(this, swigCPtr, true);
  }

  public void onTrackDownloaded(int trackId) {
    scarpedAPIJNI.SyncTracksProgressCallback_onTrackDownloaded(swigCPtr, this, trackId);
  }

  public void onTrackUploaded(int trackId) {
    scarpedAPIJNI.SyncTracksProgressCallback_onTrackUploaded(swigCPtr, this, trackId);
  }

  public void onTrackRemoved(int trackId) {
    scarpedAPIJNI.SyncTracksProgressCallback_onTrackRemoved(swigCPtr, this, trackId);
  }

  public void onTrackDataUpdated(int trackId) {
    scarpedAPIJNI.SyncTracksProgressCallback_onTrackDataUpdated(swigCPtr, this, trackId);
  }

  public void onSyncFinished(boolean success) {
    scarpedAPIJNI.SyncTracksProgressCallback_onSyncFinished(swigCPtr, this, success);
  }

  public SyncTracksProgressCallback() {
    this(scarpedAPIJNI.new_SyncTracksProgressCallback(), true);
    // The connect call must come after the delegating constructor, because it needs the swigCPtr
    // and swigCMemOwn values that constructor has just set.
    scarpedAPIJNI.SyncTracksProgressCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
