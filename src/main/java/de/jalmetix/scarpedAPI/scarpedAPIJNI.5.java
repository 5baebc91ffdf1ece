package de.jalmetix.scarpedAPI;
import java.util.Date;

/**
 * Declarations only: every method here is implemented in a native library, and calling any of them
 * before that library is loaded throws UnsatisfiedLinkError. Object arguments come as a pair: the
 * long is the address of the native object, and the proxy after it only keeps the Java wrapper
 * reachable for the duration of the call, so the garbage collector cannot free the native memory
 * while the call is still using it. Passing a stale or zero address is not checked on the Java
 * side.
 */
public class scarpedAPIJNI {
  public final static native void DSRegionWeatherData_valleyWindSpeed_set(long jarg1, DSRegionWeatherData jarg1_, float jarg2);
  /**
   * Array wrappers share one shape: size, capacity and reserve use long, but get and set take an
   * int index. Elements past Integer.MAX_VALUE therefore cannot be addressed even when size
   * reports more, so callers cast size to int before looping, e.g. a size of 12L gives indices 0
   * to 11.
   */
  public final static native void DSRegionWebcamDataArray_add(long jarg1, DSRegionWebcamDataArray jarg1_, long jarg2, DSRegionWebcamData jarg2_);
  public final static native long DSRegionWebcamDataArray_capacity(long jarg1, DSRegionWebcamDataArray jarg1_);
  public final static native void DSRegionWebcamDataArray_clear(long jarg1, DSRegionWebcamDataArray jarg1_);
  /**
   * Returns the address of the element, not a Java object; the caller wraps it in a proxy before
   * use.
   */
  public final static native long DSRegionWebcamDataArray_get(long jarg1, DSRegionWebcamDataArray jarg1_, int jarg2);
  public final static native boolean DSRegionWebcamDataArray_isEmpty(long jarg1, DSRegionWebcamDataArray jarg1_);
  /**
   * Changes capacity only; size stays the same, so get and set still cannot reach indices at or
   * beyond the old size.
   */
  public final static native void DSRegionWebcamDataArray_reserve(long jarg1, DSRegionWebcamDataArray jarg1_, long jarg2);
  public final static native void DSRegionWebcamDataArray_set(long jarg1, DSRegionWebcamDataArray jarg1_, int jarg2, long jarg3, DSRegionWebcamData jarg3_);
  public final static native long DSRegionWebcamDataArray_size(long jarg1, DSRegionWebcamDataArray jarg1_);
  public final static native long DSRegionWebcamData_webcams_get(long jarg1, DSRegionWebcamData jarg1_);
  public final static native void DSRegionWebcamData_webcams_set(long jarg1, DSRegionWebcamData jarg1_, long jarg2, DSWebcamsArray jarg2_);
  /**
   * The no-argument String getters in this block read constants from the native side and take no
   * object pointer. They can be called without a DSServerRequests instance.
   */
  public final static native String DSServerRequests_CompletedFilter_get();
  public final static native String DSServerRequests_EndPointCheckSkiPerformance_get();
  public final static native String DSServerRequests_EndPointProfile_get();
  public final static native String DSServerRequests_EndPointSkipass_get();
  public final static native String DSServerRequests_LiftBaseFilter_get();
  public final static native String DSServerRequests_LiftStatusFilter_get();
  public final static native String DSServerRequests_LiftTypeFilter_get();
  public final static native String DSServerRequests_NewsFilter_get();
  /**
   * Converts the address of a smart pointer to DSServerRequests into one usable where its base
   * type is expected. The raw value is not interchangeable with the original without this
   * conversion.
   */
  public final static native long DSServerRequests_SWIGSmartPtrUpcast(long jarg1);
  public final static native String DSServerRequests_SkiAreasFilter_get();
  public final static native String DSServerRequests_SkiCircuitsFilter_get();
  public final static native String DSServerRequests_SlopeBaseFilter_get();
  public final static native String DSServerRequests_SlopeStatusFilter_get();
  public final static native String DSServerRequests_SnowparkBaseFilter_get();
  public final static native String DSServerRequests_SnowparkStatusFilter_get();
  public final static native String DSServerRequests_WeatherFilter_get();
  public final static native String DSServerRequests_WebcamsFilter_get();
  /**
   * The native side keeps only the address passed in jarg2. The Java callback object has to stay
   * referenced for as long as it is registered, and the same pair is what removal expects.
   */
  public final static native void DSServerRequests_addJsonUpdatesCallback(long jarg1, DSServerRequests jarg1_, long jarg2, DSJsonUpdatesCallback jarg2_);
  public final static native void DSServerRequests_addOpenStateUpdatesCallback(long jarg1, DSServerRequests jarg1_, long jarg2, DSOpenStateUpdatesCallback jarg2_);
  /**
   * Overload pair following the SWIG __SWIG_n naming: _0 takes the extra String argument, while _1
   * omits it and leaves that value to the native side.
   */
  public final static native String DSServerRequests_getDirectLoginPostFields__SWIG_0(long jarg1, DSServerRequests jarg1_, String jarg2);
  public final static native String DSServerRequests_getDirectLoginPostFields__SWIG_1(long jarg1, DSServerRequests jarg1_);
  public final static native String DSServerRequests_getDirectLoginUrl(long jarg1, DSServerRequests jarg1_);
  public final static native String DSServerRequests_getForgotPasswordUrl(long jarg1, DSServerRequests jarg1_);
  /**
   * getLift and getSlope take a long key, but getLiftData and getSlopeData take an int. The two
   * are different lookups and their arguments are not interchangeable.
   */
  public final static native long DSServerRequests_getLift(long jarg1, DSServerRequests jarg1_, long jarg2);
  public final static native long DSServerRequests_getLiftData(long jarg1, DSServerRequests jarg1_, int jarg2);
  public final static native long DSServerRequests_getLoggedInUserID(long jarg1, DSServerRequests jarg1_);
  /**
   * The region ID bounds come back as int, unlike the long IDs used elsewhere, so widen them
   * before comparing with a long ID.
   */
  public final static native int DSServerRequests_getMaxCircuitRegionID(long jarg1, DSServerRequests jarg1_);
  public final static native int DSServerRequests_getMaxRegionID(long jarg1, DSServerRequests jarg1_);
  public final static native int DSServerRequests_getMinCircuitRegionID(long jarg1, DSServerRequests jarg1_);
  public final static native int DSServerRequests_getMinRegionID(long jarg1, DSServerRequests jarg1_);
  public final static native long DSServerRequests_getNews(long jarg1, DSServerRequests jarg1_);
  public final static native long DSServerRequests_getRegionSkiCircuits(long jarg1, DSServerRequests jarg1_, int jarg2);
  public final static native String DSServerRequests_getRegisterUrl(long jarg1, DSServerRequests jarg1_);
  public final static native String DSServerRequests_getSkipassPurchaseURL(long jarg1, DSServerRequests jarg1_);
  public final static native String DSServerRequests_getSkiresortName(long jarg1, DSServerRequests jarg1_, int jarg2);
  public final static native long DSServerRequests_getSlope(long jarg1, DSServerRequests jarg1_, long jarg2);
  public final static native long DSServerRequests_getSlopeData(long jarg1, DSServerRequests jarg1_, int jarg2);
  public final static native long DSServerRequests_getUpdateInterval(long jarg1, DSServerRequests jarg1_);
  public final static native long DSServerRequests_getWeatherData(long jarg1, DSServerRequests jarg1_, int jarg2);
  public final static native long DSServerRequests_getWebcamData(long jarg1, DSServerRequests jarg1_, int jarg2);
  public final static native void DSServerRequests_registerPushNotificationCallback(long jarg1, DSServerRequests jarg1_, long jarg2, DSPushNotificationCallback jarg2_);
  public final static native void DSServerRequests_removeJsonUpdatesCallback(long jarg1, DSServerRequests jarg1_, long jarg2, DSJsonUpdatesCallback jarg2_);
  public final static native void DSServerRequests_removeOpenStateUpdatesCallback(long jarg1, DSServerRequests jarg1_, long jarg2, DSOpenStateUpdatesCallback jarg2_);
  public final static native void DSServerRequests_selectLanguage(long jarg1, DSServerRequests jarg1_, String jarg2);
  /**
   * _0 takes two strings and _1 only the first; the same pattern applies to setIOSDeviceID below.
   */
  public final static native void DSServerRequests_setGcmRegistrationToken__SWIG_0(long jarg1, DSServerRequests jarg1_, String jarg2, String jarg3);
  public final static native void DSServerRequests_setGcmRegistrationToken__SWIG_1(long jarg1, DSServerRequests jarg1_, String jarg2);
  public final static native void DSServerRequests_setIOSDeviceID__SWIG_0(long jarg1, DSServerRequests jarg1_, String jarg2, String jarg3);
  public final static native void DSServerRequests_setIOSDeviceID__SWIG_1(long jarg1, DSServerRequests jarg1_, String jarg2);
  /**
   * startUpdates and stopUpdates form a pair around the periodic refresh whose interval
   * getUpdateInterval reports.
   */
  public final static native void DSServerRequests_startUpdates(long jarg1, DSServerRequests jarg1_);
  public final static native void DSServerRequests_stopUpdates(long jarg1, DSServerRequests jarg1_);
  public final static native void DSSkiCircuitArray_add(long jarg1, DSSkiCircuitArray jarg1_, long jarg2, DSSkiCircuit jarg2_);
  public final static native long DSSkiCircuitArray_capacity(long jarg1, DSSkiCircuitArray jarg1_);
  public final static native void DSSkiCircuitArray_clear(long jarg1, DSSkiCircuitArray jarg1_);
  public final static native long DSSkiCircuitArray_get(long jarg1, DSSkiCircuitArray jarg1_, int jarg2);
  public final static native boolean DSSkiCircuitArray_isEmpty(long jarg1, DSSkiCircuitArray jarg1_);
  public final static native void DSSkiCircuitArray_reserve(long jarg1, DSSkiCircuitArray jarg1_, long jarg2);
  public final static native void DSSkiCircuitArray_set(long jarg1, DSSkiCircuitArray jarg1_, int jarg2, long jarg3, DSSkiCircuit jarg3_);
  public final static native long DSSkiCircuitArray_size(long jarg1, DSSkiCircuitArray jarg1_);
  public final static native long DSSkiCircuit_associatedRegionID_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_associatedRegionID_set(long jarg1, DSSkiCircuit jarg1_, long jarg2);
  public final static native boolean DSSkiCircuit_clockwise_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_clockwise_set(long jarg1, DSSkiCircuit jarg1_, boolean jarg2);
  public final static native String DSSkiCircuit_colorKey_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_colorKey_set(long jarg1, DSSkiCircuit jarg1_, String jarg2);
  public final static native String DSSkiCircuit_colorString_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_colorString_set(long jarg1, DSSkiCircuit jarg1_, String jarg2);
  public final static native String DSSkiCircuit_info_text_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_info_text_set(long jarg1, DSSkiCircuit jarg1_, String jarg2);
  public final static native long DSSkiCircuit_pid_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_pid_set(long jarg1, DSSkiCircuit jarg1_, long jarg2);
  public final static native int DSSkiCircuit_state_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_state_set(long jarg1, DSSkiCircuit jarg1_, int jarg2);
  public final static native String DSSkiCircuit_title_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_title_set(long jarg1, DSSkiCircuit jarg1_, String jarg2);
  /**
   * java.util.Date crosses the boundary here and in the setter below, which is why Date is
   * imported. These are the only date-typed members in this file.
   */
  public final static native Date DSSkiCircuit_updateDate_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_updateDate_set(long jarg1, DSSkiCircuit jarg1_, Date jarg2);
  public final static native int DSSlope_difficulty_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_difficulty_set(long jarg1, DSSlope jarg1_, int jarg2);
  public final static native boolean DSSlope_isValid(long jarg1, DSSlope jarg1_);
  public final static native String DSSlope_name_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_name_set(long jarg1, DSSlope jarg1_, String jarg2);
  public final static native long DSSlope_number_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_number_set(long jarg1, DSSlope jarg1_, long jarg2);
  public final static native long DSSlope_pid_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_pid_set(long jarg1, DSSlope jarg1_, long jarg2);
  public final static native int DSSlope_rid_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_rid_set(long jarg1, DSSlope jarg1_, int jarg2);
  public final static native int DSSlope_rid_skiresort_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_rid_skiresort_set(long jarg1, DSSlope jarg1_, int jarg2);
  public final static native int DSSlope_state_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_state_set(long jarg1, DSSlope jarg1_, int jarg2);
  public final static native String DSSlope_typeName_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_typeName_set(long jarg1, DSSlope jarg1_, String jarg2);
  public final static native void DSSlopesArray_add(long jarg1, DSSlopesArray jarg1_, long jarg2, DSSlope jarg2_);
  public final static native long DSSlopesArray_capacity(long jarg1, DSSlopesArray jarg1_);
  public final static native void DSSlopesArray_clear(long jarg1, DSSlopesArray jarg1_);
  public final static native long DSSlopesArray_get(long jarg1, DSSlopesArray jarg1_, int jarg2);
  public final static native boolean DSSlopesArray_isEmpty(long jarg1, DSSlopesArray jarg1_);
  public final static native void DSSlopesArray_reserve(long jarg1, DSSlopesArray jarg1_, long jarg2);
  public final static native void DSSlopesArray_set(long jarg1, DSSlopesArray jarg1_, int jarg2, long jarg3, DSSlope jarg3_);
  public final static native long DSSlopesArray_size(long jarg1, DSSlopesArray jarg1_);
  public final static native long DSWebcam_id_get(long jarg1, DSWebcam jarg1_);
  public final static native void DSWebcam_id_set(long jarg1, DSWebcam jarg1_, long jarg2);
  public final static native String DSWebcam_name_get(long jarg1, DSWebcam jarg1_);
  public final static native void DSWebcam_name_set(long jarg1, DSWebcam jarg1_, String jarg2);
  public final static native long DSWebcam_pid_get(long jarg1, DSWebcam jarg1_);
  public final static native void DSWebcam_pid_set(long jarg1, DSWebcam jarg1_, long jarg2);
  public final static native int DSWebcam_type_get(long jarg1, DSWebcam jarg1_);
  public final static native void DSWebcam_type_set(long jarg1, DSWebcam jarg1_, int jarg2);
  public final static native String DSWebcam_url_get(long jarg1, DSWebcam jarg1_);
  public final static native void DSWebcam_url_set(long jarg1, DSWebcam jarg1_, String jarg2);
  public final static native void DSWebcamsArray_add(long jarg1, DSWebcamsArray jarg1_, long jarg2, DSWebcam jarg2_);
  public final static native long DSWebcamsArray_capacity(long jarg1, DSWebcamsArray jarg1_);
  public final static native void DSWebcamsArray_clear(long jarg1, DSWebcamsArray jarg1_);
  public final static native long DSWebcamsArray_get(long jarg1, DSWebcamsArray jarg1_, int jarg2);
  public final static native boolean DSWebcamsArray_isEmpty(long jarg1, DSWebcamsArray jarg1_);
  public final static native void DSWebcamsArray_reserve(long jarg1, DSWebcamsArray jarg1_, long jarg2);
  public final static native void DSWebcamsArray_set(long jarg1, DSWebcamsArray jarg1_, int jarg2, long jarg3, DSWebcam jarg3_);
  public final static native long DSWebcamsArray_size(long jarg1, DSWebcamsArray jarg1_);
  /**
   * Each connect call returns a long handle from the native side rather than a Java object. The
   * caller holds on to that value because the shown code offers no other reference to the
   * connection.
   */
  public final static native long DisplayInformationAPI_connectConnectionsAllowedChangeSlot(long jarg1, DisplayInformationAPI jarg1_, long jarg2);
  public final static native long DisplayInformationAPI_connectOrientationChangeSlot(long jarg1, DisplayInformationAPI jarg1_, long jarg2);
  public final static native long DisplayInformationAPI_connectResolutionChangeSlot(long jarg1, DisplayInformationAPI jarg1_, long jarg2);
  public final static native long DisplayInformationAPI_connectStreamingAllowedChangeSlot(long jarg1, DisplayInformationAPI jarg1_, long jarg2);
  /**
   * The same name serves as setter and getter: _0 takes a boolean and returns nothing, while _1
   * takes nothing and returns the current value. streamingAllowed follows the same scheme.
   */
  public final static native void DisplayInformationAPI_connectionsAllowed__SWIG_0(long jarg1, DisplayInformationAPI jarg1_, boolean jarg2);
  public final static native boolean DisplayInformationAPI_connectionsAllowed__SWIG_1(long jarg1, DisplayInformationAPI jarg1_);
  /**
   * Both outputs are raw native addresses, not Java arrays, so the caller must supply native
   * storage. setDPI, by contrast, takes plain floats.
   */
  public final static native void DisplayInformationAPI_getDPI(long jarg1, DisplayInformationAPI jarg1_, long jarg2, long jarg3);
  public final static native int DisplayInformationAPI_getOrientation(long jarg1, DisplayInformationAPI jarg1_);
  /**
   * Out-parameters: the native side writes the results into the arrays, so both must be non-null
   * with at least one element. The values are read from index 0 after the call returns.
   */
  public final static native void DisplayInformationAPI_getResolution(long jarg1, DisplayInformationAPI jarg1_, long[] jarg2, long[] jarg3);
  public final static native long DisplayInformationAPI_getSyncPersistentsProgressCallback(long jarg1, DisplayInformationAPI jarg1_);
  public final static native boolean DisplayInformationAPI_isPro(long jarg1, DisplayInformationAPI jarg1_);
  public final static native void DisplayInformationAPI_resetSyncPersistentsCallback(long jarg1, DisplayInformationAPI jarg1_);
  public final static native void DisplayInformationAPI_setDPI(long jarg1, DisplayInformationAPI jarg1_, float jarg2, float jarg3);
  public final static native void DisplayInformationAPI_setOrientation(long jarg1, DisplayInformationAPI jarg1_, int jarg2);
  /**
   * Width and height go in as long, mirroring the long[] outputs of getResolution.
   */
  public final static native void DisplayInformationAPI_setResolution(long jarg1, DisplayInformationAPI jarg1_, long jarg2, long jarg3);
  public final static native void DisplayInformationAPI_streamingAllowed__SWIG_0(long jarg1, DisplayInformationAPI jarg1_, boolean jarg2);
  public final static native boolean DisplayInformationAPI_streamingAllowed__SWIG_1(long jarg1, DisplayInformationAPI jarg1_);
  /**
   * DoubleArray holds primitives, so get returns the double itself rather than an address, and set
   * copies the value in. Every other array in this class hands out element addresses instead.
   */
  public final static native void DoubleArray_add(long jarg1, DoubleArray jarg1_, double jarg2);
  public final static native long DoubleArray_capacity(long jarg1, DoubleArray jarg1_);
  public final static native void DoubleArray_clear(long jarg1, DoubleArray jarg1_);
  public final static native double DoubleArray_get(long jarg1, DoubleArray jarg1_, int jarg2);
  public final static native boolean DoubleArray_isEmpty(long jarg1, DoubleArray jarg1_);
  public final static native void DoubleArray_reserve(long jarg1, DoubleArray jarg1_, long jarg2);
  public final static native void DoubleArray_set(long jarg1, DoubleArray jarg1_, int jarg2, double jarg3);
  public final static native long DoubleArray_size(long jarg1, DoubleArray jarg1_);
  /**
   * DoublePairArray elements are addressed like the object arrays above, while DoublePair exposes
   * its two doubles directly through first and second.
   */
  public final static native void DoublePairArray_add(long jarg1, DoublePairArray jarg1_, long jarg2, DoublePair jarg2_);
  public final static native long DoublePairArray_capacity(long jarg1, DoublePairArray jarg1_);
  public final static native void DoublePairArray_clear(long jarg1, DoublePairArray jarg1_);
  public final static native long DoublePairArray_get(long jarg1, DoublePairArray jarg1_, int jarg2);
  public final static native boolean DoublePairArray_isEmpty(long jarg1, DoublePairArray jarg1_);
  public final static native void DoublePairArray_reserve(long jarg1, DoublePairArray jarg1_, long jarg2);
  public final static native void DoublePairArray_set(long jarg1, DoublePairArray jarg1_, int jarg2, long jarg3, DoublePair jarg3_);
  public final static native long DoublePairArray_size(long jarg1, DoublePairArray jarg1_);
  public final static native double DoublePair_first_get(long jarg1, DoublePair jarg1_);
  public final static native void DoublePair_first_set(long jarg1, DoublePair jarg1_, double jarg2);
  public final static native double DoublePair_second_get(long jarg1, DoublePair jarg1_);
  public final static native void DoublePair_second_set(long jarg1, DoublePair jarg1_, double jarg2);
  /**
   * Sentinel values supplied by native code. Lookups in DynamicRegionsAPI that return a long ID or
   * index can be compared against these to detect "not found".
   */
  public final static native long DynamicRegionsAPI_InvalidRegionID_get();
  public final static native long DynamicRegionsAPI_InvalidRegionIndex_get();
  public final static native String DynamicRegionsAPI_RegionTopoMap_get();
  public final static native void DynamicRegionsAPI_abortSyncPersistents(long jarg1, DynamicRegionsAPI jarg1_);
  /**
   * The long parameter in most DynamicRegionsAPI calls is a region or coverage index, not an
   * object address. Only calls that are also given a proxy argument treat a long as a pointer.
   */
  public final static native long DynamicRegionsAPI_downloadCoverages(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_findFirstCoverageAssociatedToRegion(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_findFirstRegionAssociatedToCoverage(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  /**
   * The boolean return reports success; the size itself is delivered through the progress callback
   * passed with its address.
   */
  public final static native boolean DynamicRegionsAPI_getActivateRegionSyncSize(long jarg1, DynamicRegionsAPI jarg1_, long jarg2, long jarg3, SyncPersistentsProgressCallback jarg3_);
  public final static native long DynamicRegionsAPI_getActiveRegion(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native long DynamicRegionsAPI_getCameraCoordinates(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getCategoryOrder(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native long DynamicRegionsAPI_getCenterTerrainCoordinates(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getCollectionId(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getCollectionPrefix(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  /**
   * _1 adds a String filter to the coordinate lookup, while _0 searches without one. Both return
   * the address of a native result.
   */
  public final static native long DynamicRegionsAPI_getContainingRegions__SWIG_0(long jarg1, DynamicRegionsAPI jarg1_, long jarg2, GeodCoordFloat jarg2_);
  public final static native long DynamicRegionsAPI_getContainingRegions__SWIG_1(long jarg1, DynamicRegionsAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, String jarg3);
  public final static native String DynamicRegionsAPI_getCoronaURL(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  /**
   * These overloads differ in kind, not just arity: _0 takes a boolean flag, while _1 takes a
   * long.
   */
  public final static native long DynamicRegionsAPI_getCountries__SWIG_0(long jarg1, DynamicRegionsAPI jarg1_, boolean jarg2);
  public final static native long DynamicRegionsAPI_getCountries__SWIG_1(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getCountryOrder(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native long DynamicRegionsAPI_getCoverageIndices(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getCoverageTitle(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getDecoLayer(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native long DynamicRegionsAPI_getDefaultActivationVersion(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native String DynamicRegionsAPI_getDefaultName(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native String DynamicRegionsAPI_getDestinationContainingRegion(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getINIFile(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getMapMarkerPos(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getMapShadowColor(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getMapStrokeColor(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getName(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getOfflineTopoBBNE(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getOfflineTopoBBSW(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getOfflineTopoBBZoom(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getParentRegion(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getParentRegionIndex(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getPurchasableRegionCount(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native String DynamicRegionsAPI_getRegionCategory(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getRegionCount(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native String DynamicRegionsAPI_getRegionDescription(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getRegionDetailImageName(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getRegionDisplayName(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getRegionFeatureList(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getRegionImageName(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  /**
   * Looks up an index by name; the long it returns can be compared with InvalidRegionIndex.
   * getRegionIndices and getRegionIndicesForRegion return the address of a native collection, not
   * a single index.
   */
  public final static native long DynamicRegionsAPI_getRegionIndex(long jarg1, DynamicRegionsAPI jarg1_, String jarg2);
  public final static native long DynamicRegionsAPI_getRegionIndices(long jarg1, DynamicRegionsAPI jarg1_, String jarg2, boolean jarg3);
  public final static native long DynamicRegionsAPI_getRegionIndicesForRegion(long jarg1, DynamicRegionsAPI jarg1_, String jarg2);
  public final static native String DynamicRegionsAPI_getRegionName(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getRegionSection(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getRegionSelectionDestination(long jarg1, DynamicRegionsAPI jarg1_, String jarg2);
  /**
   * The state comes back as a plain int code; DynamicRegionsAPI_getRegionState takes the region
   * index as a long.
   */
  public final static native int DynamicRegionsAPI_getRegionState(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
}
