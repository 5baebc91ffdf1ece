/*
 * Carries JSON update notifications from native code to Java. The public constructor connects the
 * object as a director, so native calls to the update hooks and onCompleted can reach a Java
 * subclass that overrides them, while the base methods forward to the native implementations.
 * swigReleaseOwnership and swigTakeOwnership move ownership of the native object by updating both
 * the Java flag and the native side.
 */
package de.jalmetix.scarpedAPI;

public class DSJsonUpdatesCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected DSJsonUpdatesCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSJsonUpdatesCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSJsonUpdatesCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Dropping ownership first makes delete() only clear the address, so the native object is left
    // alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // After this call the Java side no longer frees the native object in delete().
    scarpedAPIJNI.DSJsonUpdatesCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.DSJsonUpdatesCallback_change_ownership(this, swigCPtr, true);
  }

  public void onWeatherUpdates(int regionID) {
    scarpedAPIJNI.DSJsonUpdatesCallback_onWeatherUpdates(swigCPtr, this, regionID);
  }

  public void onLiftUpdates(int regionID) {
    scarpedAPIJNI.DSJsonUpdatesCallback_onLiftUpdates(swigCPtr, this, regionID);
  }

  public void onSlopeUpdates(int regionID) {
    scarpedAPIJNI.DSJsonUpdatesCallback_onSlopeUpdates(swigCPtr, this, regionID);
  }

  public void onWebcamUpdates(int regionID) {
    scarpedAPIJNI.DSJsonUpdatesCallback_onWebcamUpdates(swigCPtr, this, regionID);
  }

  public void onSkiCircuitsUpdates(int regionID) {
    scarpedAPIJNI.DSJsonUpdatesCallback_onSkiCircuitsUpdates(swigCPtr, this, regionID);
  }

  public void onNewsUpdates() {
    scarpedAPIJNI.DSJsonUpdatesCallback_onNewsUpdates(swigCPtr, this);
  }

  public void onCompleted() {
    scarpedAPIJNI.DSJsonUpdatesCallback_onCompleted(swigCPtr, this);
  }

  public DSJsonUpdatesCallback() {
    this(scarpedAPIJNI.new_DSJsonUpdatesCallback(), true);
    // Must run after this(...) has stored swigCPtr, because it links that native object to this
    // Java instance.
    scarpedAPIJNI.DSJsonUpdatesCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
