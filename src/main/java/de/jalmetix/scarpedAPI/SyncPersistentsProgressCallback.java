/*
 * Progress callback for a persistents sync, backed by a native director object. The constructor
 * allocates that object and connects it to this Java instance, so subclasses can override
 * onProgressUpdate, onPersistentsDownloadSuccessful and onConnectionError to receive the events.
 * Calling the base methods directly runs the native implementations. swigReleaseOwnership and
 * swigTakeOwnership move ownership between Java and native code.
 */
package de.jalmetix.scarpedAPI;

public class SyncPersistentsProgressCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SyncPersistentsProgressCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SyncPersistentsProgressCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_SyncPersistentsProgressCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped first, so delete only zeroes the address and does not free the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // From here on the native side must free the object; delete and finalize on this proxy no
    // longer do.
    scarpedAPIJNI.SyncPersistentsProgressCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.SyncPersistentsProgressCallback_change_ownership(this, swigCPtr, true);
  }

  public void onProgressUpdate(long transferredSize, long totalSize) {
    scarpedAPIJNI.SyncPersistentsProgressCallback_onProgressUpdate(swigCPtr, this, transferredSize, totalSize);
  }

  public void onPersistentsDownloadSuccessful() {
    scarpedAPIJNI.SyncPersistentsProgressCallback_onPersistentsDownloadSuccessful(swigCPtr, this);
  }

  public void onConnectionError() {
    scarpedAPIJNI.SyncPersistentsProgressCallback_onConnectionError(swigCPtr, this);
  }

  public SyncPersistentsProgressCallback() {
    this(scarpedAPIJNI.new_SyncPersistentsProgressCallback(), true);
    scarpedAPIJNI.SyncPersistentsProgressCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
