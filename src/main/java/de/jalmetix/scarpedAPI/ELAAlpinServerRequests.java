/*
 * Wraps a native server-request object that is reached through a shared-pointer handle and built
 * from communication, configuration, message broker and track manager handles. The request methods
 * and lookups all forward swigCPtr with this wrapper to scarpedAPIJNI, and results come back as
 * plain values or as new wrappers. The request*Async methods return nothing to Java. The base
 * BaseDataServerRequests wrapper holds its own upcast pointer, so delete() handles the derived
 * pointer first and then the base one.
 */
package de.jalmetix.scarpedAPI;

public class ELAAlpinServerRequests extends BaseDataServerRequests {
  /**
   * Ownership flag for the derived pointer only. It is kept apart from the base class's flag
   * because the base wrapper is always built as owner of its upcast handle.
   */
  private transient boolean swigCMemOwnDerived;

  private transient long swigCPtr;

  protected ELAAlpinServerRequests(long cPtr, boolean cMemoryOwn) {
    // The base always gets true, whatever cMemoryOwn is; only swigCMemOwnDerived follows the
    // argument.
    super(scarpedAPIJNI.ELAAlpinServerRequests_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ELAAlpinServerRequests obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the derived handle at most once, then always calls super.delete(), so the base wrapper's
   * delete() runs even when this wrapper did not own the derived handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        scarpedAPIJNI.delete_ELAAlpinServerRequests(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public ELAAlpinServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t serverCommunicationAPI, SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t configuration, SWIGTYPE_p_SharedPtrT_MessageBrokerClientAPI_t messageBrokerClientAPI, TrackManagerAPI trackManagerAPI) {
    // Each shared handle is passed as its native pointer only, with 0 for null. trackManagerAPI is
    // also passed as the Java object.
    this(scarpedAPIJNI.new_ELAAlpinServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t.getCPtr(serverCommunicationAPI), SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t.getCPtr(configuration), SWIGTYPE_p_SharedPtrT_MessageBrokerClientAPI_t.getCPtr(messageBrokerClientAPI), TrackManagerAPI.getCPtr(trackManagerAPI), trackManagerAPI), true);
  }

  public void loginAsync(XLContentRequestCallback callback, String username, String password) {
    scarpedAPIJNI.ELAAlpinServerRequests_loginAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, password);
  }

  public void loggedInAsync(XLContentRequestCallback callback) {
    scarpedAPIJNI.ELAAlpinServerRequests_loggedInAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback);
  }

  public void requestVocabulariesAsync() {
    scarpedAPIJNI.ELAAlpinServerRequests_requestVocabulariesAsync(swigCPtr, this);
  }

  public void requestUsersAsync() {
    scarpedAPIJNI.ELAAlpinServerRequests_requestUsersAsync(swigCPtr, this);
  }

  public void requestDevicesAsync() {
    scarpedAPIJNI.ELAAlpinServerRequests_requestDevicesAsync(swigCPtr, this);
  }

  public void requestMissionsAsync() {
    scarpedAPIJNI.ELAAlpinServerRequests_requestMissionsAsync(swigCPtr, this);
  }

  public void requestMissionAsync(java.math.BigInteger missionID) {
    scarpedAPIJNI.ELAAlpinServerRequests_requestMissionAsync(swigCPtr, this, missionID);
  }

  public java.math.BigInteger createEntity(String type, String title, long imageFID) {
    // Returns the native call's result directly, unlike the request*Async methods, which return
    // nothing.
    return scarpedAPIJNI.ELAAlpinServerRequests_createEntity(swigCPtr, this, type, title, imageFID);
  }

  public void uploadImageForEntity(String imagePath, java.math.BigInteger entityNID) {
    scarpedAPIJNI.ELAAlpinServerRequests_uploadImageForEntity(swigCPtr, this, imagePath, entityNID);
  }

  public void downloadFile(long fid, String uri, boolean forceDownload) {
    scarpedAPIJNI.ELAAlpinServerRequests_downloadFile__SWIG_0(swigCPtr, this, fid, uri, forceDownload);
  }

  public void downloadFile(long fid, String uri) {
    // A separate native entry point without the forceDownload flag; the value used in its place is
    // chosen on the native side.
    scarpedAPIJNI.ELAAlpinServerRequests_downloadFile__SWIG_1(swigCPtr, this, fid, uri);
  }

  public String getFileURL(long fid, String uri) {
    return scarpedAPIJNI.ELAAlpinServerRequests_getFileURL(swigCPtr, this, fid, uri);
  }

  public boolean isMissionActive(java.math.BigInteger missionID) {
    return scarpedAPIJNI.ELAAlpinServerRequests_isMissionActive(swigCPtr, this, missionID);
  }

  public ELAAlpinUser getUser(long uid) {
    // No 0 check: the result is always an owning wrapper, so the caller's delete() frees it.
    // getDevice and getDeviceByISSI below work the same way.
    return new ELAAlpinUser(scarpedAPIJNI.ELAAlpinServerRequests_getUser(swigCPtr, this, uid), true);
  }

  public UIntArray getAllUsers() {
    return new UIntArray(scarpedAPIJNI.ELAAlpinServerRequests_getAllUsers(swigCPtr, this), true);
  }

  public UIntArray getUsersInTeam(long teamID) {
    return new UIntArray(scarpedAPIJNI.ELAAlpinServerRequests_getUsersInTeam(swigCPtr, this, teamID), true);
  }

  public UIntArray getUsersInRegion(java.math.BigInteger regionID) {
    return new UIntArray(scarpedAPIJNI.ELAAlpinServerRequests_getUsersInRegion(swigCPtr, this, regionID), true);
  }

  public ELAAlpinDevice getDevice(java.math.BigInteger deviceNID) {
    return new ELAAlpinDevice(scarpedAPIJNI.ELAAlpinServerRequests_getDevice(swigCPtr, this, deviceNID), true);
  }

  public ELAAlpinDevice getDeviceByISSI(long issi) {
    return new ELAAlpinDevice(scarpedAPIJNI.ELAAlpinServerRequests_getDeviceByISSI(swigCPtr, this, issi), true);
  }

  public ShapeIDArray getAllDevices() {
    return new ShapeIDArray(scarpedAPIJNI.ELAAlpinServerRequests_getAllDevices(swigCPtr, this), true);
  }

  public ShapeIDArray getDevicesInRegion(java.math.BigInteger regionID) {
    return new ShapeIDArray(scarpedAPIJNI.ELAAlpinServerRequests_getDevicesInRegion(swigCPtr, this, regionID), true);
  }

  public void setUserActive(long uid, boolean active) {
    scarpedAPIJNI.ELAAlpinServerRequests_setUserActive(swigCPtr, this, uid, active);
  }

  public void setUserLastActivity(long uid, java.util.Date lastActivity) {
    scarpedAPIJNI.ELAAlpinServerRequests_setUserLastActivity(swigCPtr, this, uid, lastActivity);
  }

  public void setDeviceLastActivity(java.math.BigInteger deviceNID, java.util.Date lastActivity) {
    scarpedAPIJNI.ELAAlpinServerRequests_setDeviceLastActivity(swigCPtr, this, deviceNID, lastActivity);
  }

  public long setUserEquippedDevice(long uid, java.math.BigInteger deviceNID) {
    return scarpedAPIJNI.ELAAlpinServerRequests_setUserEquippedDevice(swigCPtr, this, uid, deviceNID);
  }

  public void registerELAAlpinServerRequestsCallback(ELAAlpinServerRequestsCallback callback) {
    // The callback is passed both as its pointer (0 for null) and as the Java object.
    scarpedAPIJNI.ELAAlpinServerRequests_registerELAAlpinServerRequestsCallback(swigCPtr, this, ELAAlpinServerRequestsCallback.getCPtr(callback), callback);
  }

  public ELAAlpinMessageBrokerClient getMessageBrokerClientObject() {
    long cPtr = scarpedAPIJNI.ELAAlpinServerRequests_getMessageBrokerClientObject(swigCPtr, this);
    // Null for pointer 0. Otherwise the wrapper owns the client object, unlike the non-owning
    // views elsewhere in this class.
    return (cPtr == 0) ? null : new ELAAlpinMessageBrokerClient(cPtr, true);
  }

  public SWIGTYPE_p_boost__signals2__connection connectDeviceDataReceivedSlot(SWIGTYPE_p_boost__signals2__signalT_void_fserver_communication__NID_const_RF_t__slot_function_type deviceDataReceivedListener) {
    // The returned connection wrapper owns its native connection object, so deleting the wrapper
    // frees that object.
    return new SWIGTYPE_p_boost__signals2__connection(scarpedAPIJNI.ELAAlpinServerRequests_connectDeviceDataReceivedSlot(swigCPtr, this, SWIGTYPE_p_boost__signals2__signalT_void_fserver_communication__NID_const_RF_t__slot_function_type.getCPtr(deviceDataReceivedListener)), true);
  }

  public SWIGTYPE_p_std__unique_ptrT_tmq__ThreadedMessageQueue_t getRetryMessageQueue() {
    // Non-owning view of the queue holder: deleting this wrapper leaves the queue alone.
    return new SWIGTYPE_p_std__unique_ptrT_tmq__ThreadedMessageQueue_t(scarpedAPIJNI.ELAAlpinServerRequests_getRetryMessageQueue(swigCPtr, this), false);
  }

  public long getRetryDelay() {
    return scarpedAPIJNI.ELAAlpinServerRequests_getRetryDelay(swigCPtr, this);
  }

}
