/*
 * Java side of a native weather-update callback: the constructor creates the native object and
 * connects it to this Java instance, which is then registered through
 * SkiAmadeServerRequests.registerSkiAmadeServerRequestsCallback. Ownership of the native object
 * can be handed to or taken back from the native side, and delete() frees it only while Java owns
 * it.
 */
package de.jalmetix.scarpedAPI;

public class SkiAmadeServerRequestsCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SkiAmadeServerRequestsCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SkiAmadeServerRequestsCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_SkiAmadeServerRequestsCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership first, so delete() just zeroes the pointer and leaves the native object
   * alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Hands ownership to the native side, after which delete() and finalization no longer free the
   * native object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    scarpedAPIJNI.SkiAmadeServerRequestsCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.SkiAmadeServerRequestsCallback_change_ownership(this, swigCPtr, true);
  }


  public void onWeatherUpdatedForRegion(String regionName) {
    // The base implementation forwards the region name to the native method.
    scarpedAPIJNI.SkiAmadeServerRequestsCallback_onWeatherUpdatedForRegion(swigCPtr, this, regionName);
  }

  public SkiAmadeServerRequestsCallback() {
    this(scarpedAPIJNI.new_SkiAmadeServerRequestsCallback(), true);
    // Must follow this(...), because the connect call passes the pointer and ownership flag that
    // it set.
    scarpedAPIJNI.SkiAmadeServerRequestsCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
