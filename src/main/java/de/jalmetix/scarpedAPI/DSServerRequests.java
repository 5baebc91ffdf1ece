/*
 * Exposes the native data-server client to Java: instance methods pass this wrapper's pointer to
 * scarpedAPIJNI, and static getters return named strings read from the native side. Query methods
 * return new list or record wrappers that the caller owns. Callbacks are attached and detached by
 * passing their native pointers, and startUpdates() and stopUpdates() are forwarded without any
 * Java-side state. The object carries two native pointers, one here and one held by
 * BaseDataServerRequests, and delete() releases this level's pointer before passing on to the
 * base.
 */
package de.jalmetix.scarpedAPI;

public class DSServerRequests extends BaseDataServerRequests {
  /**
   * Pointer to the object as DSServerRequests; the base class keeps its own converted pointer.
   */
  private transient long swigCPtr;
  /**
   * Ownership for this level only, kept apart from the base class's flag so each level releases
   * its own pointer.
   */
  private transient boolean swigCMemOwnDerived;
  
  protected DSServerRequests(long cPtr, boolean cMemoryOwn) {
    // The base receives the pointer after DSServerRequests_SWIGSmartPtrUpcast and is always given
    // ownership true, whatever cMemoryOwn is; only the derived flag follows the argument.
    super(scarpedAPIJNI.DSServerRequests_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(DSServerRequests obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Releases this level first (freeing only if owned, then zeroing swigCPtr) and then always calls
   * super.delete(), so the base pointer is handled too; a second call skips the first part and
   * repeats only the base step.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        scarpedAPIJNI.delete_DSServerRequests(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  /**
   * Each static accessor reads its string from the native side on every call; nothing is cached in
   * Java.
   */
  public static String getNewsFilter() {
    return scarpedAPIJNI.DSServerRequests_NewsFilter_get();
  }
  
  public static String getLiftBaseFilter() {
    return scarpedAPIJNI.DSServerRequests_LiftBaseFilter_get();
  }
  
  public static String getLiftStatusFilter() {
    return scarpedAPIJNI.DSServerRequests_LiftStatusFilter_get();
  }
  
  public static String getLiftTypeFilter() {
    return scarpedAPIJNI.DSServerRequests_LiftTypeFilter_get();
  }
  
  public static String getSlopeBaseFilter() {
    return scarpedAPIJNI.DSServerRequests_SlopeBaseFilter_get();
  }
  
  public static String getSlopeStatusFilter() {
    return scarpedAPIJNI.DSServerRequests_SlopeStatusFilter_get();
  }
  
  public static String getWeatherFilter() {
    return scarpedAPIJNI.DSServerRequests_WeatherFilter_get();
  }
  
  public static String getWebcamsFilter() {
    return scarpedAPIJNI.DSServerRequests_WebcamsFilter_get();
  }
  
  public static String getSkiCircuitsFilter() {
    return scarpedAPIJNI.DSServerRequests_SkiCircuitsFilter_get();
  }
  
  public static String getSkiAreasFilter() {
    return scarpedAPIJNI.DSServerRequests_SkiAreasFilter_get();
  }
  
  public static String getSnowparkBaseFilter() {
    return scarpedAPIJNI.DSServerRequests_SnowparkBaseFilter_get();
  }
  
  public static String getSnowparkStatusFilter() {
    return scarpedAPIJNI.DSServerRequests_SnowparkStatusFilter_get();
  }
  
  public static String getCompletedFilter() {
    return scarpedAPIJNI.DSServerRequests_CompletedFilter_get();
  }
  
  public static String getEndPointProfile() {
    return scarpedAPIJNI.DSServerRequests_EndPointProfile_get();
  }
  
  public static String getEndPointSkipass() {
    return scarpedAPIJNI.DSServerRequests_EndPointSkipass_get();
  }
  
  public static String getEndPointCheckSkiPerformance() {
    return scarpedAPIJNI.DSServerRequests_EndPointCheckSkiPerformance_get();
  }
  
  public void selectLanguage(String language) {
    scarpedAPIJNI.DSServerRequests_selectLanguage(swigCPtr, this, language);
  }
  
  /**
   * Registration passes both the callback's native pointer and the callback object; a null
   * callback is sent as pointer 0.
   */
  public void addJsonUpdatesCallback(DSJsonUpdatesCallback callback) {
    scarpedAPIJNI.DSServerRequests_addJsonUpdatesCallback(swigCPtr, this, DSJsonUpdatesCallback.getCPtr(callback), callback);
  }
  
  public void removeJsonUpdatesCallback(DSJsonUpdatesCallback callback) {
    scarpedAPIJNI.DSServerRequests_removeJsonUpdatesCallback(swigCPtr, this, DSJsonUpdatesCallback.getCPtr(callback), callback);
  }
  
  public void addOpenStateUpdatesCallback(DSOpenStateUpdatesCallback callback) {
    scarpedAPIJNI.DSServerRequests_addOpenStateUpdatesCallback(swigCPtr, this, DSOpenStateUpdatesCallback.getCPtr(callback), callback);
  }
  
  public void removeOpenStateUpdatesCallback(DSOpenStateUpdatesCallback callback) {
    scarpedAPIJNI.DSServerRequests_removeOpenStateUpdatesCallback(swigCPtr, this, DSOpenStateUpdatesCallback.getCPtr(callback), callback);
  }
  
  /**
   * Each region query wraps the returned native pointer with ownership true, so the caller's
   * wrapper frees the result on delete() or finalization; calling again yields a separate wrapper.
   */
  public DSRegionWeatherDataArray getWeatherData(int regionID) {
    return new DSRegionWeatherDataArray(scarpedAPIJNI.DSServerRequests_getWeatherData(swigCPtr, this, regionID), true);
  }
  
  public DSRegionLiftsDataArray getLiftData(int regionID) {
    return new DSRegionLiftsDataArray(scarpedAPIJNI.DSServerRequests_getLiftData(swigCPtr, this, regionID), true);
  }
  
  public DSRegionSlopesDataArray getSlopeData(int regionID) {
    return new DSRegionSlopesDataArray(scarpedAPIJNI.DSServerRequests_getSlopeData(swigCPtr, this, regionID), true);
  }
  
  public DSRegionWebcamDataArray getWebcamData(int regionID) {
    return new DSRegionWebcamDataArray(scarpedAPIJNI.DSServerRequests_getWebcamData(swigCPtr, this, regionID), true);
  }
  
  public DSSkiCircuitArray getRegionSkiCircuits(int regionID) {
    return new DSSkiCircuitArray(scarpedAPIJNI.DSServerRequests_getRegionSkiCircuits(swigCPtr, this, regionID), true);
  }
  
  public DSNewsArray getNews() {
    return new DSNewsArray(scarpedAPIJNI.DSServerRequests_getNews(swigCPtr, this), true);
  }
  
  /**
   * Lookups by PID likewise hand the caller an owned wrapper, here a DSLift or DSSlope.
   */
  public DSLift getLift(long liftPID) {
    return new DSLift(scarpedAPIJNI.DSServerRequests_getLift(swigCPtr, this, liftPID), true);
  }
  
  public DSSlope getSlope(long slopePID) {
    return new DSSlope(scarpedAPIJNI.DSServerRequests_getSlope(swigCPtr, this, slopePID), true);
  }
  
  public String getSkipassPurchaseURL() {
    return scarpedAPIJNI.DSServerRequests_getSkipassPurchaseURL(swigCPtr, this);
  }
  
  /**
   * The region ID bounds are read from native state on each call; the Java side does not check the
   * regionID arguments of the query methods against them.
   */
  public int getMinRegionID() {
    return scarpedAPIJNI.DSServerRequests_getMinRegionID(swigCPtr, this);
  }
  
  public int getMaxRegionID() {
    return scarpedAPIJNI.DSServerRequests_getMaxRegionID(swigCPtr, this);
  }
  
  public int getMinCircuitRegionID() {
    return scarpedAPIJNI.DSServerRequests_getMinCircuitRegionID(swigCPtr, this);
  }
  
  public int getMaxCircuitRegionID() {
    return scarpedAPIJNI.DSServerRequests_getMaxCircuitRegionID(swigCPtr, this);
  }
  
  public long getLoggedInUserID() {
    return scarpedAPIJNI.DSServerRequests_getLoggedInUserID(swigCPtr, this);
  }
  
  public long getUpdateInterval() {
    return scarpedAPIJNI.DSServerRequests_getUpdateInterval(swigCPtr, this);
  }
  
  public String getSkiresortName(int skiresortRID) {
    return scarpedAPIJNI.DSServerRequests_getSkiresortName(swigCPtr, this, skiresortRID);
  }
  
  /**
   * Unlike the JSON and open-state callbacks, this callback has only a register call in this
   * class, with no matching remove.
   */
  public void registerPushNotificationCallback(DSPushNotificationCallback callback) {
    scarpedAPIJNI.DSServerRequests_registerPushNotificationCallback(swigCPtr, this, DSPushNotificationCallback.getCPtr(callback), callback);
  }
  
  public String getForgotPasswordUrl() {
    return scarpedAPIJNI.DSServerRequests_getForgotPasswordUrl(swigCPtr, this);
  }
  
  public String getRegisterUrl() {
    return scarpedAPIJNI.DSServerRequests_getRegisterUrl(swigCPtr, this);
  }
  
  public String getDirectLoginUrl() {
    return scarpedAPIJNI.DSServerRequests_getDirectLoginUrl(swigCPtr, this);
  }
  
  /**
   * The two overloads call separate native entry points; the one without endpoint uses its own
   * native variant instead of passing a default from Java.
   */
  public String getDirectLoginPostFields(String endpoint) {
    return scarpedAPIJNI.DSServerRequests_getDirectLoginPostFields__SWIG_0(swigCPtr, this, endpoint);
  }
  
  public String getDirectLoginPostFields() {
    return scarpedAPIJNI.DSServerRequests_getDirectLoginPostFields__SWIG_1(swigCPtr, this);
  }
  
  /**
   * As with getDirectLoginPostFields, leaving out preferredLn selects a separate native overload;
   * setGcmRegistrationToken follows the same pattern.
   */
  public void setIOSDeviceID(String deviceID, String preferredLn) {
    scarpedAPIJNI.DSServerRequests_setIOSDeviceID__SWIG_0(swigCPtr, this, deviceID, preferredLn);
  }
  
  public void setIOSDeviceID(String deviceID) {
    scarpedAPIJNI.DSServerRequests_setIOSDeviceID__SWIG_1(swigCPtr, this, deviceID);
  }
  
  public void setGcmRegistrationToken(String registrationToken, String preferredLn) {
    scarpedAPIJNI.DSServerRequests_setGcmRegistrationToken__SWIG_0(swigCPtr, this, registrationToken, preferredLn);
  }
  
  public void setGcmRegistrationToken(String registrationToken) {
    scarpedAPIJNI.DSServerRequests_setGcmRegistrationToken__SWIG_1(swigCPtr, this, registrationToken);
  }
  
  /**
   * Start and stop are plain forwards with no Java-side state, so calling either one twice is
   * handled by the native code alone.
   */
  public void startUpdates() {
    scarpedAPIJNI.DSServerRequests_startUpdates(swigCPtr, this);
  }
  
  public void stopUpdates() {
    scarpedAPIJNI.DSServerRequests_stopUpdates(swigCPtr, this);
  }
  
}
