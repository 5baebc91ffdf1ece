/*
 * Java proxy for a native callback object, built as a SWIG director. The no-argument constructor
 * creates the native object, marks it owned, then connects the director so the native side is
 * linked to this Java instance. swigCMemOwn decides whether delete frees the native object, and
 * getCPtr turns null into 0.
 */
package de.jalmetix.scarpedAPI;

public class BerchtesgadenServerRequestsCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected BerchtesgadenServerRequestsCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BerchtesgadenServerRequestsCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only while this proxy owns it. Ownership is cleared before the native
   * call, and the pointer is zeroed, so a second call, such as from finalize after an explicit
   * delete, does nothing. The method is synchronized because finalize and a caller may run it at
   * once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_BerchtesgadenServerRequestsCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, delete only zeroes the pointer and leaves the native object alive;
   * swigTakeOwnership reverses it.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    scarpedAPIJNI.BerchtesgadenServerRequestsCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.BerchtesgadenServerRequestsCallback_change_ownership(this, swigCPtr, true);
  }

  public void onEventsUpdated() {
    scarpedAPIJNI.BerchtesgadenServerRequestsCallback_onEventsUpdated(swigCPtr, this);
  }

  public void onPathConditionsUpdated() {
    scarpedAPIJNI.BerchtesgadenServerRequestsCallback_onPathConditionsUpdated(swigCPtr, this);
  }

  public BerchtesgadenServerRequestsCallback() {
    this(scarpedAPIJNI.new_BerchtesgadenServerRequestsCallback(), true);
    scarpedAPIJNI.BerchtesgadenServerRequestsCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
