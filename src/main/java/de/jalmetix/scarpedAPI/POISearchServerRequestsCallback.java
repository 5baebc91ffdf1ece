/*
 * Wraps a native callback object whose onQueriedPOIs can be overridden in Java. The public
 * constructor connects the Java object to its native peer, so that native calls reach the Java
 * override. The ownership methods decide whether Java's delete or native code frees that peer.
 */
package de.jalmetix.scarpedAPI;

public class POISearchServerRequestsCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected POISearchServerRequestsCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(POISearchServerRequestsCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_POISearchServerRequestsCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped before delete, so the wrapper forgets the address without destroying
    // the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // After this, delete and finalize leave the native object alone, and native code is told of
    // the change.
    scarpedAPIJNI.POISearchServerRequestsCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.POISearchServerRequestsCallback_change_ownership(this, swigCPtr, true);
  }

  public void onQueriedPOIs(POISearchServerRequests.ResultBase result, POIArray pois) {
    scarpedAPIJNI.POISearchServerRequestsCallback_onQueriedPOIs(swigCPtr, this, POISearchServerRequests.ResultBase.getCPtr(result), result, POIArray.getCPtr(pois), pois);
  }

  public POISearchServerRequestsCallback() {
    this(scarpedAPIJNI.new_POISearchServerRequestsCallback(), true);
    // Must run after this(), since it needs swigCPtr and swigCMemOwn already set.
    scarpedAPIJNI.POISearchServerRequestsCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
