/*
 * Java facade over a native message-broker client that handles a friend list and sends positions,
 * invites, accepts, deletes and logouts. Each public method forwards to scarpedAPIJNI with the
 * native handle and this wrapper. The base class gets a smart-pointer upcast handle and is always
 * built as its owner. swigCMemOwnDerived separately decides whether delete frees this level's
 * object, and delete clears this level before calling the base delete.
 */
package de.jalmetix.scarpedAPI;

public class SkiAmadeMessageBrokerClient extends GenericMessageBrokerClient {
  private transient long swigCPtr;
  /**
   * Kept apart from the base class's ownership because the base is always constructed as owner,
   * whatever cMemoryOwn says.
   */
  private transient boolean swigCMemOwnDerived;

  protected SkiAmadeMessageBrokerClient(long cPtr, boolean cMemoryOwn) {
    // The upcast handle always goes to the base with ownership true, regardless of cMemoryOwn.
    super(scarpedAPIJNI.SkiAmadeMessageBrokerClient_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SkiAmadeMessageBrokerClient obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Runs only while swigCPtr is non-zero and then resets it to 0, so later calls, including the
   * one from finalize, skip delete_SkiAmadeMessageBrokerClient.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        scarpedAPIJNI.delete_SkiAmadeMessageBrokerClient(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SkiAmadeMessageBrokerClient(SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t configurationAPI, SWIGTYPE_p_SharedPtrT_PushNotificationAPI_t pushNotificationAPI, SWIGTYPE_p_SharedPtrT_ScarpedRendererAPI_t rendererAPI, SWIGTYPE_p_SharedPtrT_LegacyCollisionAPI_t legacyCollisionAPI, SWIGTYPE_p_SharedPtrT_TrackManagerAPI_t trackManagerAPI) {
    // Each shared-pointer wrapper is reduced to its raw handle with getCPtr before the native
    // constructor runs, and the new client is owned by this wrapper.
    this(scarpedAPIJNI.new_SkiAmadeMessageBrokerClient(SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t.getCPtr(configurationAPI), SWIGTYPE_p_SharedPtrT_PushNotificationAPI_t.getCPtr(pushNotificationAPI), SWIGTYPE_p_SharedPtrT_ScarpedRendererAPI_t.getCPtr(rendererAPI), SWIGTYPE_p_SharedPtrT_LegacyCollisionAPI_t.getCPtr(legacyCollisionAPI), SWIGTYPE_p_SharedPtrT_TrackManagerAPI_t.getCPtr(trackManagerAPI)), true);
  }

  public void registerMessageBrokerCallback(SkiAmadeMessageBrokerCallback callback) {
    // Passes both the callback's handle and the Java callback object. A null callback gives handle
    // 0 through getCPtr.
    scarpedAPIJNI.SkiAmadeMessageBrokerClient_registerMessageBrokerCallback(swigCPtr, this, SkiAmadeMessageBrokerCallback.getCPtr(callback), callback);
  }

  public MLTFriendsArray getSortedMLTFriendList() {
    // The returned list wraps a newly obtained native array and is marked as owner (true), so the
    // caller's wrapper is responsible for releasing it.
    return new MLTFriendsArray(scarpedAPIJNI.SkiAmadeMessageBrokerClient_getSortedMLTFriendList(swigCPtr, this), true);
  }

  public String getMLTFriendName(long userId) {
    return scarpedAPIJNI.SkiAmadeMessageBrokerClient_getMLTFriendName(swigCPtr, this, userId);
  }

  public String getMLTFriendNameForTrack(int trackId) {
    return scarpedAPIJNI.SkiAmadeMessageBrokerClient_getMLTFriendNameForTrack(swigCPtr, this, trackId);
  }

  public void start(long userID, String loginToken) {
    scarpedAPIJNI.SkiAmadeMessageBrokerClient_start(swigCPtr, this, userID, loginToken);
  }

  public void stop() {
    scarpedAPIJNI.SkiAmadeMessageBrokerClient_stop(swigCPtr, this);
  }

  public void sendMultiLiveTrackingMessage(String routingKey, String message) {
    scarpedAPIJNI.SkiAmadeMessageBrokerClient_sendMultiLiveTrackingMessage(swigCPtr, this, routingKey, message);
  }

  public void sendPosition(float lat, float lon, long acc) {
    // Latitude and longitude pass through as float and accuracy as long, with no conversion or
    // range check here.
    scarpedAPIJNI.SkiAmadeMessageBrokerClient_sendPosition(swigCPtr, this, lat, lon, acc);
  }

  public void sendMLTFriendInvite(String email) {
    scarpedAPIJNI.SkiAmadeMessageBrokerClient_sendMLTFriendInvite(swigCPtr, this, email);
  }

  public void sendMLTFriendDelete(long friendUserId) {
    scarpedAPIJNI.SkiAmadeMessageBrokerClient_sendMLTFriendDelete(swigCPtr, this, friendUserId);
  }

  public void sendMLTFriendAccept(long friendUserId) {
    scarpedAPIJNI.SkiAmadeMessageBrokerClient_sendMLTFriendAccept(swigCPtr, this, friendUserId);
  }

  public void sendMLTFriendChangeActive(long friendUserId, boolean isActive) {
    scarpedAPIJNI.SkiAmadeMessageBrokerClient_sendMLTFriendChangeActive(swigCPtr, this, friendUserId, isActive);
  }

  public void sendMLTFriendLogout() {
    scarpedAPIJNI.SkiAmadeMessageBrokerClient_sendMLTFriendLogout(swigCPtr, this);
  }

}
