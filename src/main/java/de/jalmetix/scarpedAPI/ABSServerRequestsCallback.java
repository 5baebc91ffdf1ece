/*
 * Wraps a native callback object reached through scarpedAPIJNI. Each Java instance holds the
 * native address and an ownership flag, and delete frees the native side only while that flag is
 * set. The public constructor first allocates the native object and then connects this Java object
 * to it. Ownership can later be handed over or taken back, and the two update methods forward to
 * native code.
 */
package de.jalmetix.scarpedAPI;

public class ABSServerRequestsCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ABSServerRequestsCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ABSServerRequestsCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Runs its body at most once per pointer, because the pointer is zeroed at the end; later
    // calls, including the one from finalize, do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ABSServerRequestsCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing the flag first makes delete only zero the pointer, without freeing the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    scarpedAPIJNI.ABSServerRequestsCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.ABSServerRequestsCallback_change_ownership(this, swigCPtr, true);
  }

  public void onWeatherUpdated() {
    scarpedAPIJNI.ABSServerRequestsCallback_onWeatherUpdated(swigCPtr, this);
  }

  public void onAvalanchesUpdated() {
    scarpedAPIJNI.ABSServerRequestsCallback_onAvalanchesUpdated(swigCPtr, this);
  }

  public ABSServerRequestsCallback() {
    // Allocation happens in this() so that swigCPtr is already set when director_connect receives
    // it on the next line.
    this(scarpedAPIJNI.new_ABSServerRequestsCallback(), true);
    scarpedAPIJNI.ABSServerRequestsCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
