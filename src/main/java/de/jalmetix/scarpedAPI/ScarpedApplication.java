/*
 * Wraps one native application object behind a long handle and forwards each public call to a
 * static method on scarpedAPIJNI, passing the handle and the wrapper itself. The startup overloads
 * send screen resolution, orientation and either a pro flag or a SubsystemParameters object to the
 * native side and return a shared-pointer handle. Getters return configuration strings, bounds and
 * zoom limits, and wrappers for individual subsystems, each paired with an is...Available check.
 * Ownership is tracked by swigCMemOwn: only an owning wrapper frees its native object in delete,
 * and the subsystem wrappers handed out here are built non-owning.
 */
package de.jalmetix.scarpedAPI;

public class ScarpedApplication {
  /**
   * Address of the native object; 0 means none or already released, and every forwarding method
   * passes this value to the native side as it is.
   */
  private transient long swigCPtr;
  /**
   * True only while this wrapper must free the native object; delete clears it before freeing, so
   * the release happens at most once.
   */
  protected transient boolean swigCMemOwn;
  
  /**
   * Adopts an existing native pointer, and cMemoryOwn decides whether delete will later free it;
   * the public constructor passes true, while the subsystem getters of this class pass false for
   * the wrappers they build.
   */
  protected ScarpedApplication(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Unwraps a wrapper for a native call; a null wrapper maps to 0, so getCPtr(null) returns 0
   * instead of throwing.
   */
  protected static long getCPtr(ScarpedApplication obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Lets garbage collection release an owned native object that was never deleted explicitly;
   * after an earlier explicit delete the pointer is already 0, so this does nothing.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so that an explicit call racing with finalize cannot free the native object
   * twice. Trace: an owning wrapper with a nonzero pointer clears the flag, frees, then zeroes the
   * pointer; a second call sees pointer 0 and returns at once. A non-owning wrapper only zeroes
   * its pointer and leaves the native object alone.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native delete, so if that call throws, a later delete or
        // finalize skips the free and only zeroes the pointer.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ScarpedApplication(swigCPtr);
      }
      // Zeroed for owning and non-owning wrappers alike, so after delete the wrapper no longer
      // refers to the native object.
      swigCPtr = 0;
    }
  }
  
  /**
   * Creates a fresh native application and takes ownership of it, so delete or finalization frees
   * it.
   */
  public ScarpedApplication() {
    this(scarpedAPIJNI.new_ScarpedApplication(), true);
  }
  
  /**
   * Each of the seven startup overloads calls its own native entry point. This longest form of the
   * pro-flag family also takes a progress callback, sent both as raw pointer (0 when null) and as
   * object. The orientation is converted with swigValue(), so a null orientation throws
   * NullPointerException before any native call. The returned handle is wrapped as owning.
   */
  public SWIGTYPE_p_boost__shared_ptrT_SplashScreenAPI_t startup(long resX, long resY, DisplayInformationAPI.DisplayOrientation orientation, boolean pro, boolean do_connect, SyncPersistentsProgressCallback syncPersistentsProgressCallback) {
    return new SWIGTYPE_p_boost__shared_ptrT_SplashScreenAPI_t(scarpedAPIJNI.ScarpedApplication_startup__SWIG_0(swigCPtr, this, resX, resY, orientation.swigValue(), pro, do_connect, SyncPersistentsProgressCallback.getCPtr(syncPersistentsProgressCallback), syncPersistentsProgressCallback), true);
  }
  
  /**
   * Same call without the callback; the values used for the omitted arguments are set by the
   * native entry point, not by this wrapper.
   */
  public SWIGTYPE_p_boost__shared_ptrT_SplashScreenAPI_t startup(long resX, long resY, DisplayInformationAPI.DisplayOrientation orientation, boolean pro, boolean do_connect) {
    return new SWIGTYPE_p_boost__shared_ptrT_SplashScreenAPI_t(scarpedAPIJNI.ScarpedApplication_startup__SWIG_1(swigCPtr, this, resX, resY, orientation.swigValue(), pro, do_connect), true);
  }
  
  /**
   * Also drops do_connect and forwards only resolution, orientation and the pro flag.
   */
  public SWIGTYPE_p_boost__shared_ptrT_SplashScreenAPI_t startup(long resX, long resY, DisplayInformationAPI.DisplayOrientation orientation, boolean pro) {
    return new SWIGTYPE_p_boost__shared_ptrT_SplashScreenAPI_t(scarpedAPIJNI.ScarpedApplication_startup__SWIG_2(swigCPtr, this, resX, resY, orientation.swigValue(), pro), true);
  }
  
  /**
   * Shortest form: resolution and orientation only.
   */
  public SWIGTYPE_p_boost__shared_ptrT_SplashScreenAPI_t startup(long resX, long resY, DisplayInformationAPI.DisplayOrientation orientation) {
    return new SWIGTYPE_p_boost__shared_ptrT_SplashScreenAPI_t(scarpedAPIJNI.ScarpedApplication_startup__SWIG_3(swigCPtr, this, resX, resY, orientation.swigValue()), true);
  }
  
  /**
   * Second family: a SubsystemParameters object takes the place of the pro flag and, like the
   * callback, is sent as pointer plus object, with pointer 0 for null.
   */
  public SWIGTYPE_p_boost__shared_ptrT_SplashScreenAPI_t startup(long resX, long resY, DisplayInformationAPI.DisplayOrientation orientation, SubsystemParameters parameters, boolean do_connect, SyncPersistentsProgressCallback syncPersistentsProgressCallback) {
    return new SWIGTYPE_p_boost__shared_ptrT_SplashScreenAPI_t(scarpedAPIJNI.ScarpedApplication_startup__SWIG_4(swigCPtr, this, resX, resY, orientation.swigValue(), SubsystemParameters.getCPtr(parameters), parameters, do_connect, SyncPersistentsProgressCallback.getCPtr(syncPersistentsProgressCallback), syncPersistentsProgressCallback), true);
  }
  
  /**
   * Parameters form without the progress callback.
   */
  public SWIGTYPE_p_boost__shared_ptrT_SplashScreenAPI_t startup(long resX, long resY, DisplayInformationAPI.DisplayOrientation orientation, SubsystemParameters parameters, boolean do_connect) {
    return new SWIGTYPE_p_boost__shared_ptrT_SplashScreenAPI_t(scarpedAPIJNI.ScarpedApplication_startup__SWIG_5(swigCPtr, this, resX, resY, orientation.swigValue(), SubsystemParameters.getCPtr(parameters), parameters, do_connect), true);
  }
  
  /**
   * Parameters form without do_connect and callback.
   */
  public SWIGTYPE_p_boost__shared_ptrT_SplashScreenAPI_t startup(long resX, long resY, DisplayInformationAPI.DisplayOrientation orientation, SubsystemParameters parameters) {
    return new SWIGTYPE_p_boost__shared_ptrT_SplashScreenAPI_t(scarpedAPIJNI.ScarpedApplication_startup__SWIG_6(swigCPtr, this, resX, resY, orientation.swigValue(), SubsystemParameters.getCPtr(parameters), parameters), true);
  }
  
  public void waitForStartupFinished() {
    scarpedAPIJNI.ScarpedApplication_waitForStartupFinished(swigCPtr, this);
  }
  
  public void startupGL() {
    scarpedAPIJNI.ScarpedApplication_startupGL(swigCPtr, this);
  }
  
  public void shutdownGL() {
    scarpedAPIJNI.ScarpedApplication_shutdownGL(swigCPtr, this);
  }
  
  public boolean shutdown() {
    return scarpedAPIJNI.ScarpedApplication_shutdown(swigCPtr, this);
  }
  
  public String getPersistentsPath() {
    return scarpedAPIJNI.ScarpedApplication_getPersistentsPath(swigCPtr, this);
  }
  
  public String getTileServerStyleURL() {
    return scarpedAPIJNI.ScarpedApplication_getTileServerStyleURL(swigCPtr, this);
  }
  
  /**
   * The coordinate is wrapped as owning (true), unlike the subsystem wrappers below, which are
   * built with false.
   */
  public GeodCoordFloat getTopoNavigationBBSouthWest() {
    return new GeodCoordFloat(scarpedAPIJNI.ScarpedApplication_getTopoNavigationBBSouthWest(swigCPtr, this), true);
  }
  
  public GeodCoordFloat getTopoNavigationBBNorthEast() {
    return new GeodCoordFloat(scarpedAPIJNI.ScarpedApplication_getTopoNavigationBBNorthEast(swigCPtr, this), true);
  }
  
  public int getTopoNavigationBBMinZoom() {
    return scarpedAPIJNI.ScarpedApplication_getTopoNavigationBBMinZoom(swigCPtr, this);
  }
  
  public int getTopoNavigationBBMaxZoom() {
    return scarpedAPIJNI.ScarpedApplication_getTopoNavigationBBMaxZoom(swigCPtr, this);
  }
  
  public String getMetgisKey() {
    return scarpedAPIJNI.ScarpedApplication_getMetgisKey(swigCPtr, this);
  }
  
  /**
   * The period string is passed straight to the native side, and the count comes back from there
   * unchanged.
   */
  public int getSubscriptionCount(String period) {
    return scarpedAPIJNI.ScarpedApplication_getSubscriptionCount(swigCPtr, this, period);
  }
  
  public String getHtmlBaseUrl() {
    return scarpedAPIJNI.ScarpedApplication_getHtmlBaseUrl(swigCPtr, this);
  }
  
  public String getLoginUrl() {
    return scarpedAPIJNI.ScarpedApplication_getLoginUrl(swigCPtr, this);
  }
  
  public String getFakeUserAgentString() {
    return scarpedAPIJNI.ScarpedApplication_getFakeUserAgentString(swigCPtr, this);
  }
  
  /**
   * Subsystem getters wrap the returned pointer as non-owning (false), so delete on the result
   * never frees the subsystem, and each call builds a new Java wrapper. No check for pointer 0 is
   * made here, so the returned wrapper is never null.
   */
  public AssetLoaderAPI getAssetLoaderAPI() {
    return new AssetLoaderAPI(scarpedAPIJNI.ScarpedApplication_getAssetLoaderAPI__SWIG_0(swigCPtr, this), false);
  }
  
  /**
   * Each is...Available method returns a native flag for the subsystem whose getter shares its
   * name.
   */
  public boolean isAssetLoaderAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isAssetLoaderAPIAvailable(swigCPtr, this);
  }
  
  public ConfigurationAPI getConfigurationAPI() {
    return new ConfigurationAPI(scarpedAPIJNI.ScarpedApplication_getConfigurationAPI__SWIG_0(swigCPtr, this), false);
  }
  
  public boolean isConfigurationAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isConfigurationAPIAvailable(swigCPtr, this);
  }
  
  public SplashScreenAPI getSplashScreenAPI() {
    return new SplashScreenAPI(scarpedAPIJNI.ScarpedApplication_getSplashScreenAPI(swigCPtr, this), false);
  }
  
  public boolean isSplashScreenAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isSplashScreenAPIAvailable(swigCPtr, this);
  }
  
  public MenuStructureAPI getMenuStructureAPI() {
    return new MenuStructureAPI(scarpedAPIJNI.ScarpedApplication_getMenuStructureAPI(swigCPtr, this), false);
  }
  
  public boolean isMenuStructureAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isMenuStructureAPIAvailable(swigCPtr, this);
  }
  
  public NetworkAPI getNetworkAPI() {
    return new NetworkAPI(scarpedAPIJNI.ScarpedApplication_getNetworkAPI(swigCPtr, this), false);
  }
  
  public boolean isNetworkAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isNetworkAPIAvailable(swigCPtr, this);
  }
  
  public ShapeDatabaseAPI getShapeDatabaseAPI() {
    return new ShapeDatabaseAPI(scarpedAPIJNI.ScarpedApplication_getShapeDatabaseAPI(swigCPtr, this), false);
  }
  
  public boolean isShapeDatabaseAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isShapeDatabaseAPIAvailable(swigCPtr, this);
  }
  
  public ScarpedRendererAPI getScarpedRendererAPI() {
    return new ScarpedRendererAPI(scarpedAPIJNI.ScarpedApplication_getScarpedRendererAPI(swigCPtr, this), false);
  }
  
  public boolean isScarpedRendererAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isScarpedRendererAPIAvailable(swigCPtr, this);
  }
  
  public NavigationAPI getNavigationAPI() {
    return new NavigationAPI(scarpedAPIJNI.ScarpedApplication_getNavigationAPI(swigCPtr, this), false);
  }
  
  public boolean isNavigationAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isNavigationAPIAvailable(swigCPtr, this);
  }
  
  public TrackManagerAPI getTrackManagerAPI() {
    return new TrackManagerAPI(scarpedAPIJNI.ScarpedApplication_getTrackManagerAPI(swigCPtr, this), false);
  }
  
  public boolean isTrackManagerAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isTrackManagerAPIAvailable(swigCPtr, this);
  }
  
  public DisplayInformationAPI getDisplayInformationAPI() {
    return new DisplayInformationAPI(scarpedAPIJNI.ScarpedApplication_getDisplayInformationAPI(swigCPtr, this), false);
  }
  
  public boolean isDisplayInformationAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isDisplayInformationAPIAvailable(swigCPtr, this);
  }
  
  public DynamicRegionsAPI getDynamicRegionsAPI() {
    return new DynamicRegionsAPI(scarpedAPIJNI.ScarpedApplication_getDynamicRegionsAPI(swigCPtr, this), false);
  }
  
  public boolean isDynamicRegionsAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isDynamicRegionsAPIAvailable(swigCPtr, this);
  }
  
  public OfflineCoverageAPI getOfflineCoverageAPI() {
    return new OfflineCoverageAPI(scarpedAPIJNI.ScarpedApplication_getOfflineCoverageAPI(swigCPtr, this), false);
  }
  
  public boolean isOfflineCoverageAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isOfflineCoverageAPIAvailable(swigCPtr, this);
  }
  
  public RegionSelectionAPI getRegionSelectionAPI() {
    return new RegionSelectionAPI(scarpedAPIJNI.ScarpedApplication_getRegionSelectionAPI(swigCPtr, this), false);
  }
  
  public boolean isRegionSelectionAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isRegionSelectionAPIAvailable(swigCPtr, this);
  }
  
  public GeographyAPI getGeographyAPI() {
    return new GeographyAPI(scarpedAPIJNI.ScarpedApplication_getGeographyAPI(swigCPtr, this), false);
  }
  
  public boolean isGeographyAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isGeographyAPIAvailable(swigCPtr, this);
  }
  
  public boolean isGeoProcessingAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isGeoProcessingAPIAvailable(swigCPtr, this);
  }
  
  public GeoProcessingAPI getGeoProcessingAPI() {
    return new GeoProcessingAPI(scarpedAPIJNI.ScarpedApplication_getGeoProcessingAPI(swigCPtr, this), false);
  }
  
  public boolean isLegacyCollisionAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isLegacyCollisionAPIAvailable(swigCPtr, this);
  }
  
  /**
   * The legacy collision subsystem comes back as an opaque handle type rather than a typed API
   * wrapper, and it is still built non-owning.
   */
  public SWIGTYPE_p_LegacyCollisionAPI getLegacyCollisionAPI() {
    return new SWIGTYPE_p_LegacyCollisionAPI(scarpedAPIJNI.ScarpedApplication_getLegacyCollisionAPI__SWIG_0(swigCPtr, this), false);
  }
  
  public InternationalizationAPI getInternationalizationAPI() {
    return new InternationalizationAPI(scarpedAPIJNI.ScarpedApplication_getInternationalizationAPI(swigCPtr, this), false);
  }
  
  public boolean isInternationalizationAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isInternationalizationAPIAvailable(swigCPtr, this);
  }
  
  public ShapeLayerAPI getShapeLayerAPI() {
    return new ShapeLayerAPI(scarpedAPIJNI.ScarpedApplication_getShapeLayerAPI(swigCPtr, this), false);
  }
  
  public boolean isShapeLayerAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isShapeLayerAPIAvailable(swigCPtr, this);
  }
  
  public ServerCommunicationAPI getServerCommunicationAPI() {
    return new ServerCommunicationAPI(scarpedAPIJNI.ScarpedApplication_getServerCommunicationAPI(swigCPtr, this), false);
  }
  
  public boolean isServerCommunicationAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isServerCommunicationAPIAvailable(swigCPtr, this);
  }
  
  public RoutingAPI getRoutingAPI() {
    return new RoutingAPI(scarpedAPIJNI.ScarpedApplication_getRoutingAPI(swigCPtr, this), false);
  }
  
  public boolean isRoutingAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isRoutingAPIAvailable(swigCPtr, this);
  }
  
  public FlightPlannerAPI getFlightPlannerAPI() {
    return new FlightPlannerAPI(scarpedAPIJNI.ScarpedApplication_getFlightPlannerAPI__SWIG_0(swigCPtr, this), false);
  }
  
  public boolean isFlightPlannerAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isFlightPlannerAPIAvailable(swigCPtr, this);
  }
  
  public MessageBrokerClientAPI getMessageBrokerClientAPI() {
    return new MessageBrokerClientAPI(scarpedAPIJNI.ScarpedApplication_getMessageBrokerClientAPI(swigCPtr, this), false);
  }
  
  public boolean isMessageBrokerClientAPIAvailable() {
    return scarpedAPIJNI.ScarpedApplication_isMessageBrokerClientAPIAvailable(swigCPtr, this);
  }
  
  /**
   * The flag is passed straight through; nothing is stored on the Java side.
   */
  public void enableDebugMessages(boolean enableDebug) {
    scarpedAPIJNI.ScarpedApplication_enableDebugMessages(swigCPtr, this, enableDebug);
  }
  
}
