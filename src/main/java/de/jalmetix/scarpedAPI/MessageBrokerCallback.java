/*
 * Receives message broker events: client start and stop, login, logout, errors with a code and
 * message, and position marker updates for a user id. The public constructor creates the native
 * peer and then connects this Java object to it through director_connect, so the peer can reach
 * overridden on* methods. The base on* methods forward to scarpedAPIJNI. swigReleaseOwnership and
 * swigTakeOwnership move ownership across and report the new state to scarpedAPIJNI.
 */
package de.jalmetix.scarpedAPI;

public class MessageBrokerCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MessageBrokerCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MessageBrokerCallback obj) {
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
        scarpedAPIJNI.delete_MessageBrokerCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes the following delete only zero the handle, so the peer is not
    // released from here.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Keeps the Java flag and the other side's view in step; after this call, delete and finalize
    // no longer release the peer.
    scarpedAPIJNI.MessageBrokerCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    // The inverse of swigReleaseOwnership: after this, delete or finalize releases the peer.
    scarpedAPIJNI.MessageBrokerCallback_change_ownership(this, swigCPtr, true);
  }

  public void onMessageBrokerClientStarted() {
    scarpedAPIJNI.MessageBrokerCallback_onMessageBrokerClientStarted(swigCPtr, this);
  }

  public void onMessageBrokerClientStopped() {
    scarpedAPIJNI.MessageBrokerCallback_onMessageBrokerClientStopped(swigCPtr, this);
  }

  public void onMessageBrokerLogin() {
    scarpedAPIJNI.MessageBrokerCallback_onMessageBrokerLogin(swigCPtr, this);
  }

  public void onMessageBrokerLogout() {
    scarpedAPIJNI.MessageBrokerCallback_onMessageBrokerLogout(swigCPtr, this);
  }

  public void onMessageBrokerError(long errorCode, String errorMessage) {
    scarpedAPIJNI.MessageBrokerCallback_onMessageBrokerError(swigCPtr, this, errorCode, errorMessage);
  }

  public void onPositionMarkerUpdatedForUser(long ofUserID) {
    scarpedAPIJNI.MessageBrokerCallback_onPositionMarkerUpdatedForUser(swigCPtr, this, ofUserID);
  }

  public MessageBrokerCallback() {
    this(scarpedAPIJNI.new_MessageBrokerCallback(), true);
    // Runs after this(...) has set the handle and ownership, since director_connect receives both.
    scarpedAPIJNI.MessageBrokerCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
