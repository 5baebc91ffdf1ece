/*
 * Wraps a native server-communication object and hands out request objects for individual servers.
 * Nine methods return null when the native side yields pointer 0 and otherwise wrap the result as
 * owning; the two shared-pointer getters skip that check. Several of them take other subsystem
 * wrappers, which are unwrapped to raw pointers through their getCPtr, with null mapping to 0.
 * Handle and ownership handling through swigCPtr, swigCMemOwn, delete and finalize follows the
 * same pattern as ScarpedApplication.
 */
package de.jalmetix.scarpedAPI;

public class ServerCommunicationAPI {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * ScarpedApplication.getServerCommunicationAPI builds this wrapper with cMemoryOwn false, so
   * delete on that instance only clears the pointer.
   */
  protected ServerCommunicationAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ServerCommunicationAPI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * Once-only release: the ownership flag is cleared before the native free and the pointer is
   * zeroed afterwards.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ServerCommunicationAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * A native pointer of 0 becomes null, so callers must check the result; any other pointer is
   * wrapped as owning (true).
   */
  public MSNIServerRequests createMSNIServerRequests() {
    long cPtr = scarpedAPIJNI.ServerCommunicationAPI_createMSNIServerRequests(swigCPtr, this);
    return (cPtr == 0) ? null : new MSNIServerRequests(cPtr, true);
  }
  
  public XLContentServerRequests createXLContentServerRequests() {
    long cPtr = scarpedAPIJNI.ServerCommunicationAPI_createXLContentServerRequests(swigCPtr, this);
    return (cPtr == 0) ? null : new XLContentServerRequests(cPtr, true);
  }
  
  /**
   * The language string is forwarded as it is to the native factory.
   */
  public DSServerRequests createDSServerRequests(String language) {
    long cPtr = scarpedAPIJNI.ServerCommunicationAPI_createDSServerRequests(swigCPtr, this, language);
    return (cPtr == 0) ? null : new DSServerRequests(cPtr, true);
  }
  
  /**
   * Despite the get prefix, the result is wrapped as owning, exactly like the create methods.
   */
  public ABSServerRequests getABSServerRequests() {
    long cPtr = scarpedAPIJNI.ServerCommunicationAPI_getABSServerRequests(swigCPtr, this);
    return (cPtr == 0) ? null : new ABSServerRequests(cPtr, true);
  }
  
  public BerchtesgadenServerRequests getBerchtesgadenServerRequests() {
    long cPtr = scarpedAPIJNI.ServerCommunicationAPI_getBerchtesgadenServerRequests(swigCPtr, this);
    return (cPtr == 0) ? null : new BerchtesgadenServerRequests(cPtr, true);
  }
  
  /**
   * Each collaborator is sent as raw pointer plus object; a null argument becomes pointer 0.
   */
  public ELAAlpinServerRequests getELAAlpinServerRequests(MessageBrokerClientAPI messageBrokerClientAPI, TrackManagerAPI trackManagerAPI) {
    long cPtr = scarpedAPIJNI.ServerCommunicationAPI_getELAAlpinServerRequests(swigCPtr, this, MessageBrokerClientAPI.getCPtr(messageBrokerClientAPI), messageBrokerClientAPI, TrackManagerAPI.getCPtr(trackManagerAPI), trackManagerAPI);
    return (cPtr == 0) ? null : new ELAAlpinServerRequests(cPtr, true);
  }
  
  public SkiAmadeServerRequests getSkiAmadeServerRequests(DynamicRegionsAPI dynamicRegionsAPI, MessageBrokerClientAPI messageBrokerClientAPI, TrackManagerAPI trackManagerAPI) {
    long cPtr = scarpedAPIJNI.ServerCommunicationAPI_getSkiAmadeServerRequests(swigCPtr, this, DynamicRegionsAPI.getCPtr(dynamicRegionsAPI), dynamicRegionsAPI, MessageBrokerClientAPI.getCPtr(messageBrokerClientAPI), messageBrokerClientAPI, TrackManagerAPI.getCPtr(trackManagerAPI), trackManagerAPI);
    return (cPtr == 0) ? null : new SkiAmadeServerRequests(cPtr, true);
  }
  
  public KomootServerRequests getKomootServerRequests(TrackManagerAPI trackManagerAPI) {
    long cPtr = scarpedAPIJNI.ServerCommunicationAPI_getKomootServerRequests(swigCPtr, this, TrackManagerAPI.getCPtr(trackManagerAPI), trackManagerAPI);
    return (cPtr == 0) ? null : new KomootServerRequests(cPtr, true);
  }
  
  public RoutingServerRequests getRoutingServerRequests(ScarpedRendererAPI scarpedRendererAPI) {
    long cPtr = scarpedAPIJNI.ServerCommunicationAPI_getRoutingServerRequests(swigCPtr, this, ScarpedRendererAPI.getCPtr(scarpedRendererAPI), scarpedRendererAPI);
    return (cPtr == 0) ? null : new RoutingServerRequests(cPtr, true);
  }
  
  public POISearchServerRequests getPOISearchServerRequests() {
    long cPtr = scarpedAPIJNI.ServerCommunicationAPI_getPOISearchServerRequests(swigCPtr, this);
    return (cPtr == 0) ? null : new POISearchServerRequests(cPtr, true);
  }
  
  /**
   * No 0 check here: the shared-pointer handle is always wrapped as owning, so the result is never
   * null whatever the native side returns.
   */
  public SWIGTYPE_p_SharedPtrT_server_communication__MiscellaneousServerRequests_t getMiscellaneousServerRequests(TrackManagerAPI trackManagerAPI) {
    return new SWIGTYPE_p_SharedPtrT_server_communication__MiscellaneousServerRequests_t(scarpedAPIJNI.ServerCommunicationAPI_getMiscellaneousServerRequests(swigCPtr, this, TrackManagerAPI.getCPtr(trackManagerAPI), trackManagerAPI), true);
  }
  
  public SWIGTYPE_p_SharedPtrT_server_communication__LoginSessionSingleton_t getLoginSessionSingleton() {
    return new SWIGTYPE_p_SharedPtrT_server_communication__LoginSessionSingleton_t(scarpedAPIJNI.ServerCommunicationAPI_getLoginSessionSingleton(swigCPtr, this), true);
  }
  
  /**
   * Only the listener's raw pointer is passed, not the listener object; the returned connection
   * handle is wrapped as owning.
   */
  public SWIGTYPE_p_boost__signals2__connection connectPathConditionUpdateSlot(SWIGTYPE_p_boost__signals2__signalT_void_fstd__uint32_t_const_R_PathConditionStatus_const_R_std__string_const_RF_t__slot_function_type pathConditionUpdateListener) {
    return new SWIGTYPE_p_boost__signals2__connection(scarpedAPIJNI.ServerCommunicationAPI_connectPathConditionUpdateSlot(swigCPtr, this, SWIGTYPE_p_boost__signals2__signalT_void_fstd__uint32_t_const_R_PathConditionStatus_const_R_std__string_const_RF_t__slot_function_type.getCPtr(pathConditionUpdateListener)), true);
  }
  
}
