/*
 * Java-side callback for friend events from a message broker (invitation, deletion by a friend,
 * list change), wrapping a native object. This class keeps its own handle, while the base class
 * receives the upcast handle. Ownership lives in the inherited swigCMemOwn flag, can be moved
 * between Java and native code, and the public constructor links the new native object back to
 * this instance.
 */
package de.jalmetix.scarpedAPI;

public class SkiAmadeMessageBrokerCallback extends MessageBrokerCallback {
  private transient long swigCPtr;

  protected SkiAmadeMessageBrokerCallback(long cPtr, boolean cMemoryOwn) {
    super(scarpedAPIJNI.SkiAmadeMessageBrokerCallback_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SkiAmadeMessageBrokerCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees this level's native object only when owned, then always calls the base delete so the
   * base handle is cleared too. Once swigCPtr is 0, a repeat call does nothing at this level.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_SkiAmadeMessageBrokerCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Clearing ownership before delete drops both handles without freeing the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * The flag and the native side are updated together, so Java and native code agree on who frees
   * the object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    scarpedAPIJNI.SkiAmadeMessageBrokerCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.SkiAmadeMessageBrokerCallback_change_ownership(this, swigCPtr, true);
  }

  public void onInvitationReceived(long friendUserId, String name) {
    scarpedAPIJNI.SkiAmadeMessageBrokerCallback_onInvitationReceived(swigCPtr, this, friendUserId, name);
  }

  public void onDeletedByFriend(String name) {
    scarpedAPIJNI.SkiAmadeMessageBrokerCallback_onDeletedByFriend(swigCPtr, this, name);
  }

  public void onFriendListChanged() {
    scarpedAPIJNI.SkiAmadeMessageBrokerCallback_onFriendListChanged(swigCPtr, this);
  }

  public SkiAmadeMessageBrokerCallback() {
    this(scarpedAPIJNI.new_SkiAmadeMessageBrokerCallback(), true);
    // Passes this instance, its handle and its ownership flag to the native side, connecting the
    // freshly created native object to this Java object.
    scarpedAPIJNI.SkiAmadeMessageBrokerCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
