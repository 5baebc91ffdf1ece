/*
 * Lets Java code receive native server-request results. The constructor creates a native callback
 * object and connects it to this Java instance, so native calls can reach a subclass's overrides
 * of the on* methods; the base on* methods forward to the native implementation.
 * swigReleaseOwnership and swigTakeOwnership hand ownership back and forth, updating both the Java
 * flag and the native side.
 */
package de.jalmetix.scarpedAPI;

public class ELAAlpinServerRequestsCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ELAAlpinServerRequestsCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ELAAlpinServerRequestsCallback obj) {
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
        scarpedAPIJNI.delete_ELAAlpinServerRequestsCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared first, so delete() only forgets the pointer and does not free the
    // native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    scarpedAPIJNI.ELAAlpinServerRequestsCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.ELAAlpinServerRequestsCallback_change_ownership(this, swigCPtr, true);
  }

  public void onUsersRetrieved(ActionResult result) {
    scarpedAPIJNI.ELAAlpinServerRequestsCallback_onUsersRetrieved(swigCPtr, this, result.swigValue());
  }

  public void onDevicesRetrieved(ActionResult result) {
    scarpedAPIJNI.ELAAlpinServerRequestsCallback_onDevicesRetrieved(swigCPtr, this, result.swigValue());
  }

  public void onVocabulariesRetrieved(ActionResult result) {
    scarpedAPIJNI.ELAAlpinServerRequestsCallback_onVocabulariesRetrieved(swigCPtr, this, result.swigValue());
  }

  public void onMissionsRetrieved(ActionResult result) {
    scarpedAPIJNI.ELAAlpinServerRequestsCallback_onMissionsRetrieved(swigCPtr, this, result.swigValue());
  }

  public void onMissionRetrieved(java.math.BigInteger missionID, ActionResult result) {
    scarpedAPIJNI.ELAAlpinServerRequestsCallback_onMissionRetrieved(swigCPtr, this, missionID, result.swigValue());
  }

  public ELAAlpinServerRequestsCallback() {
    this(scarpedAPIJNI.new_ELAAlpinServerRequestsCallback(), true);
    // Must follow this(...), because swigCPtr and swigCMemOwn are only set once the native object
    // exists.
    scarpedAPIJNI.ELAAlpinServerRequestsCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
