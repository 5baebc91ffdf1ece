/*
 * Wraps a native callback object that native request code calls into. The public constructor
 * creates the native object and then connects it to this Java instance. The three on... methods
 * forward to their native counterparts. swigReleaseOwnership and swigTakeOwnership flip
 * swigCMemOwn and tell the native side about the change, which decides whether delete() frees the
 * memory.
 */
package de.jalmetix.scarpedAPI;

/**
 * Class to use for callback calls of KomootServerRequests.
 */
public class KomootServerRequestsCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected KomootServerRequestsCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KomootServerRequestsCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_KomootServerRequestsCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership before delete(), so the native object is only detached and never freed from
   * here.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call, delete() only zeroes the pointer and leaves freeing to native code.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    scarpedAPIJNI.KomootServerRequestsCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.KomootServerRequestsCallback_change_ownership(this, swigCPtr, true);
  }

  /**
   * Base behaviour hands the result and the added-track list to the native method. Both are passed
   * as pointer plus object.
   */
  public void onToursListUpdated(KomootServerRequests.ResultBase result, IntArray addedTracks) {
    scarpedAPIJNI.KomootServerRequestsCallback_onToursListUpdated(swigCPtr, this, KomootServerRequests.ResultBase.getCPtr(result), result, IntArray.getCPtr(addedTracks), addedTracks);
  }

  public void onCompleteTourDownload(KomootServerRequests.ResultBase result, int track) {
    scarpedAPIJNI.KomootServerRequestsCallback_onCompleteTourDownload(swigCPtr, this, KomootServerRequests.ResultBase.getCPtr(result), result, track);
  }

  public void onCompleteTourUpload(KomootServerRequests.ResultBase result, int track) {
    scarpedAPIJNI.KomootServerRequestsCallback_onCompleteTourUpload(swigCPtr, this, KomootServerRequests.ResultBase.getCPtr(result), result, track);
  }

  public KomootServerRequestsCallback() {
    this(scarpedAPIJNI.new_KomootServerRequestsCallback(), true);
    // Must run after this(...), because it reads the swigCPtr and swigCMemOwn that the constructor
    // call set.
    scarpedAPIJNI.KomootServerRequestsCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
