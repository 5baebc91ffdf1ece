/*
 * Lets Java code receive push notifications from the native side. The constructor creates a native
 * callback object and connects it to this Java instance, so native code can reach a subclass that
 * overrides onPushNotificationReceived. swigCMemOwn decides whether delete frees that native
 * object, and the ownership methods update the flag and the native side together.
 */
package de.jalmetix.scarpedAPI;

public class DSPushNotificationCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DSPushNotificationCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSPushNotificationCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSPushNotificationCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership first, so the delete that follows only zeroes the handle and leaves the native
   * object unfreed.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    scarpedAPIJNI.DSPushNotificationCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.DSPushNotificationCallback_change_ownership(this, swigCPtr, true);
  }

  public void onPushNotificationReceived(DSPushNotification pushNotification) {
      // When the runtime class is a subclass, the ...SwigExplicit... entry point is called in
      // place of the plain one.
      if (getClass() == DSPushNotificationCallback.class) scarpedAPIJNI.DSPushNotificationCallback_onPushNotificationReceived(swigCPtr, this, DSPushNotification.getCPtr(pushNotification), pushNotification); else scarpedAPIJNI.DSPushNotificationCallback_onPushNotificationReceivedSwigExplicitDSPushNotificationCallback(swigCPtr, this, DSPushNotification.getCPtr(pushNotification), pushNotification);
  }

  public DSPushNotificationCallback() {
    this(scarpedAPIJNI.new_DSPushNotificationCallback(), true);
    // Connecting must follow the this() call, because it needs the swigCPtr and swigCMemOwn that
    // call sets.
    scarpedAPIJNI.DSPushNotificationCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
