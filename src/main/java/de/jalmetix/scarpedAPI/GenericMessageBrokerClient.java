/*
 * Java handle to a native broker client that is built from five shared service handles and then
 * driven by start and stop, with queries for login state, enabled users, track ids and per-user
 * marker data. Every method forwards the stored native address to scarpedAPIJNI. Unlike the
 * sibling wrappers, its ownership flag is private, so subclasses cannot change whether it frees
 * the native object.
 */
package de.jalmetix.scarpedAPI;

public class GenericMessageBrokerClient {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  protected GenericMessageBrokerClient(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GenericMessageBrokerClient obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Zeroes the address even when this wrapper does not own the object, so later calls pass 0
   * rather than a stale address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_GenericMessageBrokerClient(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GenericMessageBrokerClient(SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t configurationAPI, SWIGTYPE_p_SharedPtrT_PushNotificationAPI_t pushNotificationAPI, SWIGTYPE_p_SharedPtrT_ScarpedRendererAPI_t scarpedRendererAPI, SWIGTYPE_p_SharedPtrT_LegacyCollisionAPI_t collisionAPI, SWIGTYPE_p_SharedPtrT_TrackManagerAPI_t trackManagerAPI) {
    // Each handle is converted with getCPtr, so a null argument reaches the native constructor as
    // address 0. The new client is owned by this wrapper.
    this(scarpedAPIJNI.new_GenericMessageBrokerClient(SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t.getCPtr(configurationAPI), SWIGTYPE_p_SharedPtrT_PushNotificationAPI_t.getCPtr(pushNotificationAPI), SWIGTYPE_p_SharedPtrT_ScarpedRendererAPI_t.getCPtr(scarpedRendererAPI), SWIGTYPE_p_SharedPtrT_LegacyCollisionAPI_t.getCPtr(collisionAPI), SWIGTYPE_p_SharedPtrT_TrackManagerAPI_t.getCPtr(trackManagerAPI)), true);
  }

  public void setLogToFile(boolean enabled) {
    scarpedAPIJNI.GenericMessageBrokerClient_setLogToFile(swigCPtr, this, enabled);
  }

  public void start(long uid, String loginToken) {
    scarpedAPIJNI.GenericMessageBrokerClient_start(swigCPtr, this, uid, loginToken);
  }

  public void stop() {
    scarpedAPIJNI.GenericMessageBrokerClient_stop(swigCPtr, this);
  }

  public boolean isStarted() {
    return scarpedAPIJNI.GenericMessageBrokerClient_isStarted(swigCPtr, this);
  }

  public boolean isLoggedIn() {
    return scarpedAPIJNI.GenericMessageBrokerClient_isLoggedIn(swigCPtr, this);
  }

  /**
   * The array, coordinate and colour results here are wrapped as owning, so each returned object
   * frees its native memory when deleted or collected, independently of this client.
   */
  public MLTIDArray getMLTTrackIds() {
    return new MLTIDArray(scarpedAPIJNI.GenericMessageBrokerClient_getMLTTrackIds(swigCPtr, this), true);
  }

  public UIntArray getEnabledUsers() {
    return new UIntArray(scarpedAPIJNI.GenericMessageBrokerClient_getEnabledUsers(swigCPtr, this), true);
  }

  public int getTrackIdOfUser(long uid) {
    return scarpedAPIJNI.GenericMessageBrokerClient_getTrackIdOfUser(swigCPtr, this, uid);
  }

  public long getUIDOfMLTTrack(int trackId) {
    return scarpedAPIJNI.GenericMessageBrokerClient_getUIDOfMLTTrack(swigCPtr, this, trackId);
  }

  public GeodCoordFloat getMarkerPositionForUser(long uid) {
    return new GeodCoordFloat(scarpedAPIJNI.GenericMessageBrokerClient_getMarkerPositionForUser(swigCPtr, this, uid), true);
  }

  public String getMarkerLabelForUser(long uid) {
    return scarpedAPIJNI.GenericMessageBrokerClient_getMarkerLabelForUser(swigCPtr, this, uid);
  }

  public Vector4f getColorForUser(long uid) {
    return new Vector4f(scarpedAPIJNI.GenericMessageBrokerClient_getColorForUser(swigCPtr, this, uid), true);
  }

}
