/*
 * Callback object offering onCompleted and onCanceled. The public constructor connects this Java
 * object to scarpedAPIJNI via director_connect. swigReleaseOwnership and swigTakeOwnership set the
 * Java ownership flag and report the same value through change_ownership, so both sides agree on
 * who releases the object.
 */
package de.jalmetix.scarpedAPI;

public class StatusCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StatusCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StatusCallback obj) {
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
        scarpedAPIJNI.delete_StatusCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership first, so the delete that follows only zeroes the handle and frees nothing.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    scarpedAPIJNI.StatusCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.StatusCallback_change_ownership(this, swigCPtr, true);
  }

  public void onCompleted() {
    scarpedAPIJNI.StatusCallback_onCompleted(swigCPtr, this);
  }

  public void onCanceled() {
    scarpedAPIJNI.StatusCallback_onCanceled(swigCPtr, this);
  }

  public StatusCallback() {
    this(scarpedAPIJNI.new_StatusCallback(), true);
    // Runs after this(...) has set swigCPtr and swigCMemOwn, because the connect call passes both.
    // Here the flag is true.
    scarpedAPIJNI.StatusCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
