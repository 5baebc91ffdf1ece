package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

/**
 * Every method here is a static JNI entry point, so the native library that implements them must
 * be loaded before the first call, or the JVM throws UnsatisfiedLinkError. Each native object
 * travels as a raw long address, usually followed by the Java proxy that wraps it.
 */
public class scarpedAPIJNI {

  /**
   * jarg1 is the address of the native Camera, and jarg1_ is its Java proxy. Passing the proxy
   * keeps it reachable for the whole call, so its cleanup cannot free the native object while
   * native code is still using the address. The returned long is a native address for the proxy
   * layer to wrap.
   */
  public final static native long Camera_getViewRay(long jarg1, Camera jarg1_, int jarg2, int jarg3);

  /**
   * This is the query half of a pair with Camera_resetDirty. Code that consumes a change should
   * reset the flag itself.
   */
  public final static native boolean Camera_isDirty(long jarg1, Camera jarg1_);

  public final static native long Camera_projectToDevice(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_);

  public final static native long Camera_projectToScreen(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_);

  public final static native long Camera_projectToWindow(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_);

  public final static native float Camera_rescaleClipSpaceToEyeSpaceDepth(long jarg1, Camera jarg1_, float jarg2);

  public final static native float Camera_rescaleWindowSpaceToEyeSpaceDepth(long jarg1, Camera jarg1_, float jarg2);

  /**
   * This clears the state that Camera_isDirty reports. If it is called before the pending change
   * has been acted on, that change is no longer visible to later isDirty checks.
   */
  public final static native void Camera_resetDirty(long jarg1, Camera jarg1_);

  public final static native void Camera_setDeviceRotation(long jarg1, Camera jarg1_, double jarg2);

  public final static native void Camera_setDistanceRange(long jarg1, Camera jarg1_, double jarg2, double jarg3);

  public final static native void Camera_setExternalProjectionMatrix(long jarg1, Camera jarg1_, boolean jarg2);

  public final static native void Camera_setFoV(long jarg1, Camera jarg1_, double jarg2);

  public final static native void Camera_setFocalLength(long jarg1, Camera jarg1_, double jarg2);

  public final static native void Camera_setLookAt(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_, long jarg3, Vector3d jarg3_, long jarg4, Vector3d jarg4_);

  /**
   * This long has no proxy argument beside it, unlike the Vector3d parameters. Whatever Java
   * object owns that address must stay reachable until the call returns. The same holds for
   * setOrientation and setProjectionMatrix.
   */
  public final static native void Camera_setModelViewMatrix(long jarg1, Camera jarg1_, long jarg2);

  public final static native void Camera_setOrientation(long jarg1, Camera jarg1_, long jarg2);

  public final static native void Camera_setOrthogonal(long jarg1, Camera jarg1_, double jarg2);

  public final static native void Camera_setPosition(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_);

  public final static native void Camera_setProjectionMatrix(long jarg1, Camera jarg1_, long jarg2);

  /**
   * The numbered variants differ only in arity, from six arguments down to three. Each later one
   * drops the last trailing argument of the one before, so the proxy picks a variant by how many
   * arguments the caller supplied.
   */
  public final static native void Camera_setResolution__SWIG_0(long jarg1, Camera jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, double jarg6);

  public final static native void Camera_setResolution__SWIG_1(long jarg1, Camera jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);

  public final static native void Camera_setResolution__SWIG_2(long jarg1, Camera jarg1_, int jarg2, int jarg3, int jarg4);

  public final static native void Camera_setResolution__SWIG_3(long jarg1, Camera jarg1_, int jarg2, int jarg3);

  public final static native void Camera_setSeparation(long jarg1, Camera jarg1_, double jarg2);

  public final static native void Camera_setTargetRoll(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_, long jarg3, Vector3d jarg3_, double jarg4);

  /**
   * Tiling follows the same arity ladder, from four doubles down to none in __SWIG_4, where only
   * the camera is passed.
   */
  public final static native void Camera_setTiling__SWIG_0(long jarg1, Camera jarg1_, double jarg2, double jarg3, double jarg4, double jarg5);

  public final static native void Camera_setTiling__SWIG_1(long jarg1, Camera jarg1_, double jarg2, double jarg3, double jarg4);

  public final static native void Camera_setTiling__SWIG_2(long jarg1, Camera jarg1_, double jarg2, double jarg3);

  public final static native void Camera_setTiling__SWIG_3(long jarg1, Camera jarg1_, double jarg2);

  public final static native void Camera_setTiling__SWIG_4(long jarg1, Camera jarg1_);

  /**
   * The two unproject variants differ in parameter shape, not just in count. This one takes a
   * Vector3d with its proxy.
   */
  public final static native long Camera_unprojectFromDevice__SWIG_0(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_);

  /**
   * Here two ints are followed by a bare long with no proxy beside it. Its owner must be kept
   * reachable by the caller for the duration of the call.
   */
  public final static native long Camera_unprojectFromDevice__SWIG_1(long jarg1, Camera jarg1_, int jarg2, int jarg3, long jarg4);

  /**
   * BigInteger carries values that a signed Java long cannot hold. Converting the result with
   * longValue() silently truncates anything above Long.MAX_VALUE.
   */
  public final static native BigInteger ChallengeStats_descent_get(long jarg1, ChallengeStats jarg1_);

  public final static native void ChallengeStats_descent_set(long jarg1, ChallengeStats jarg1_, BigInteger jarg2);

  public final static native BigInteger ChallengeStats_distance_get(long jarg1, ChallengeStats jarg1_);

  public final static native void ChallengeStats_distance_set(long jarg1, ChallengeStats jarg1_, BigInteger jarg2);

  public final static native BigInteger ChallengeStats_seconds_get(long jarg1, ChallengeStats jarg1_);

  public final static native void ChallengeStats_seconds_set(long jarg1, ChallengeStats jarg1_, BigInteger jarg2);

  /**
   * jarg2 is the element's native address and jarg3 its proxy, which is passed to keep the element
   * alive during the call. Every *Array_add in this class follows the same pattern.
   */
  public final static native void CombinedRoutePartArray_add(long jarg1, CombinedRoutePartArray jarg1_, long jarg2, CombinedRoutePart jarg3);

  /**
   * Capacity and size come back as long, but get and set take an int index. Only the first
   * Integer.MAX_VALUE elements are addressable, and a size narrowed to int for a loop bound can
   * wrap negative.
   */
  public final static native long CombinedRoutePartArray_capacity(long jarg1, CombinedRoutePartArray jarg1_);

  public final static native void CombinedRoutePartArray_clear(long jarg1, CombinedRoutePartArray jarg1_);

  /**
   * The index is passed through unchecked on the Java side. Any bounds rule, and what happens on a
   * bad index, is left to the native implementation. The returned long is a native address for the
   * proxy layer to wrap.
   */
  public final static native long CombinedRoutePartArray_get(long jarg1, CombinedRoutePartArray jarg1_, int jarg2);

  public final static native boolean CombinedRoutePartArray_isEmpty(long jarg1, CombinedRoutePartArray jarg1_);

  public final static native void CombinedRoutePartArray_reserve(long jarg1, CombinedRoutePartArray jarg1_, long jarg2);

  public final static native void CombinedRoutePartArray_set(long jarg1, CombinedRoutePartArray jarg1_, int jarg2, long jarg3, CombinedRoutePart jarg4);

  public final static native long CombinedRoutePartArray_size(long jarg1, CombinedRoutePartArray jarg1_);

  /**
   * A boolean result lets the caller see whether the RoutePart was merged. A false return should
   * be checked rather than assumed to mean nothing happened.
   */
  public final static native boolean CombinedRoutePart_combine(long jarg1, CombinedRoutePart jarg1_, long jarg2, RoutePart jarg2_);

  public final static native String CombinedRoutePart_databaseID_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_databaseID_set(long jarg1, CombinedRoutePart jarg1_, String jarg2);

  public final static native double CombinedRoutePart_duration_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_duration_set(long jarg1, CombinedRoutePart jarg1_, double jarg2);

  public final static native long CombinedRoutePart_endCoord_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_endCoord_set(long jarg1, CombinedRoutePart jarg1_, long jarg2, GeodCoordFloat jarg2_);

  public final static native double CombinedRoutePart_endHeight_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_endHeight_set(long jarg1, CombinedRoutePart jarg1_, double jarg2);

  public final static native double CombinedRoutePart_length_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_length_set(long jarg1, CombinedRoutePart jarg1_, double jarg2);

  public final static native String CombinedRoutePart_shapeClass_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_shapeClass_set(long jarg1, CombinedRoutePart jarg1_, String jarg2);

  public final static native long CombinedRoutePart_shapes_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_shapes_set(long jarg1, CombinedRoutePart jarg1_, long jarg2, ShapeIDArray jarg2_);

  public final static native long CombinedRoutePart_startCoord_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_startCoord_set(long jarg1, CombinedRoutePart jarg1_, long jarg2, GeodCoordFloat jarg2_);

  public final static native double CombinedRoutePart_startHeight_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_startHeight_set(long jarg1, CombinedRoutePart jarg1_, double jarg2);

  public final static native boolean ConfigurationAPI_addConfiguration__SWIG_0(long jarg1, ConfigurationAPI jarg1_, String jarg2, boolean jarg3);

  public final static native boolean ConfigurationAPI_addConfiguration__SWIG_1(long jarg1, ConfigurationAPI jarg1_, String jarg2);

  /**
   * The slot is passed as a bare native address with no proxy. The returned long is likewise a raw
   * native value that the caller must keep and interpret.
   */
  public final static native long ConfigurationAPI_connectIniChangeSlot(long jarg1, ConfigurationAPI jarg1_, long jarg2);

  public final static native long ConfigurationAPI_getConfiguration(long jarg1, ConfigurationAPI jarg1_);

  public final static native long ConfigurationAPI_getPaths(long jarg1, ConfigurationAPI jarg1_);

  /**
   * first and second form a date–code pair. The int code and the Date are read and written
   * independently, so updating one does not touch the other.
   */
  public final static native Date DSForecastDateCode_first_get(long jarg1, DSForecastDateCode jarg1_);

  public final static native void DSForecastDateCode_first_set(long jarg1, DSForecastDateCode jarg1_, Date jarg2);

  public final static native int DSForecastDateCode_second_get(long jarg1, DSForecastDateCode jarg1_);

  public final static native void DSForecastDateCode_second_set(long jarg1, DSForecastDateCode jarg1_, int jarg2);

  public final static native void DSForecastDateCodesArray_add(long jarg1, DSForecastDateCodesArray jarg1_, long jarg2, DSForecastDateCode jarg3);

  public final static native long DSForecastDateCodesArray_capacity(long jarg1, DSForecastDateCodesArray jarg1_);

  public final static native void DSForecastDateCodesArray_clear(long jarg1, DSForecastDateCodesArray jarg1_);

  public final static native long DSForecastDateCodesArray_get(long jarg1, DSForecastDateCodesArray jarg1_, int jarg2);

  public final static native boolean DSForecastDateCodesArray_isEmpty(long jarg1, DSForecastDateCodesArray jarg1_);

  public final static native void DSForecastDateCodesArray_reserve(long jarg1, DSForecastDateCodesArray jarg1_, long jarg2);

  public final static native void DSForecastDateCodesArray_set(long jarg1, DSForecastDateCodesArray jarg1_, int jarg2, long jarg3, DSForecastDateCode jarg4);

  public final static native long DSForecastDateCodesArray_size(long jarg1, DSForecastDateCodesArray jarg1_);

  /**
   * This switches which side is responsible for the native object. The boolean selects the new
   * owner, and it must match what the proxy then assumes, or the object is freed twice or never.
   */
  public final static native void DSJsonUpdatesCallback_change_ownership(DSJsonUpdatesCallback jarg1, long jarg2, boolean jarg3);

  /**
   * This binds the Java object to its native counterpart so native calls can reach Java overrides.
   * mem_own records whether Java owns the native memory, and weak_global selects a weak or strong
   * global reference back to the Java object. A strong reference keeps the Java object alive as
   * long as the native side holds it.
   */
  public final static native void DSJsonUpdatesCallback_director_connect(DSJsonUpdatesCallback obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native void DSJsonUpdatesCallback_onCompleted(long jarg1, DSJsonUpdatesCallback jarg1_);

  public final static native void DSJsonUpdatesCallback_onLiftUpdates(long jarg1, DSJsonUpdatesCallback jarg1_, int jarg2);

  public final static native void DSJsonUpdatesCallback_onNewsUpdates(long jarg1, DSJsonUpdatesCallback jarg1_);

  public final static native void DSJsonUpdatesCallback_onSkiCircuitsUpdates(long jarg1, DSJsonUpdatesCallback jarg1_, int jarg2);

  public final static native void DSJsonUpdatesCallback_onSlopeUpdates(long jarg1, DSJsonUpdatesCallback jarg1_, int jarg2);

  public final static native void DSJsonUpdatesCallback_onWeatherUpdates(long jarg1, DSJsonUpdatesCallback jarg1_, int jarg2);

  public final static native void DSJsonUpdatesCallback_onWebcamUpdates(long jarg1, DSJsonUpdatesCallback jarg1_, int jarg2);

  /**
   * These counts are typed long rather than int, leaving room for values above Integer.MAX_VALUE.
   * Narrowing them to int can wrap such values negative.
   */
  public final static native long DSLift_capacity_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_capacity_set(long jarg1, DSLift jarg1_, long jarg2);

  public final static native String DSLift_infoText_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_infoText_set(long jarg1, DSLift jarg1_, String jarg2);

  public final static native boolean DSLift_isValid(long jarg1, DSLift jarg1_);

  public final static native String DSLift_name_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_name_set(long jarg1, DSLift jarg1_, String jarg2);

  public final static native long DSLift_number_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_number_set(long jarg1, DSLift jarg1_, long jarg2);

  public final static native Date DSLift_openEnd_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_openEnd_set(long jarg1, DSLift jarg1_, Date jarg2);

  public final static native Date DSLift_openStart_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_openStart_set(long jarg1, DSLift jarg1_, Date jarg2);

  public final static native long DSLift_pid_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_pid_set(long jarg1, DSLift jarg1_, long jarg2);

  public final static native int DSLift_rid_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_rid_set(long jarg1, DSLift jarg1_, int jarg2);

  public final static native int DSLift_rid_skiresort_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_rid_skiresort_set(long jarg1, DSLift jarg1_, int jarg2);

  public final static native Date DSLift_seasenEnd_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_seasenEnd_set(long jarg1, DSLift jarg1_, Date jarg2);

  public final static native Date DSLift_seasenStart_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_seasenStart_set(long jarg1, DSLift jarg1_, Date jarg2);

  public final static native int DSLift_state_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_state_set(long jarg1, DSLift jarg1_, int jarg2);

  public final static native long DSLift_typeCode_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_typeCode_set(long jarg1, DSLift jarg1_, long jarg2);

  public final static native String DSLift_typeName_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_typeName_set(long jarg1, DSLift jarg1_, String jarg2);

  public final static native void DSLiftsArray_add(long jarg1, DSLiftsArray jarg1_, long jarg2, DSLift jarg3);

  public final static native long DSLiftsArray_capacity(long jarg1, DSLiftsArray jarg1_);

  public final static native void DSLiftsArray_clear(long jarg1, DSLiftsArray jarg1_);

  public final static native long DSLiftsArray_get(long jarg1, DSLiftsArray jarg1_, int jarg2);

  public final static native boolean DSLiftsArray_isEmpty(long jarg1, DSLiftsArray jarg1_);

  public final static native void DSLiftsArray_reserve(long jarg1, DSLiftsArray jarg1_, long jarg2);

  public final static native void DSLiftsArray_set(long jarg1, DSLiftsArray jarg1_, int jarg2, long jarg3, DSLift jarg4);

  public final static native long DSLiftsArray_size(long jarg1, DSLiftsArray jarg1_);

  public final static native void DSNewsArray_add(long jarg1, DSNewsArray jarg1_, long jarg2, DSNewsItem jarg3);

  public final static native long DSNewsArray_capacity(long jarg1, DSNewsArray jarg1_);

  public final static native void DSNewsArray_clear(long jarg1, DSNewsArray jarg1_);

  public final static native long DSNewsArray_get(long jarg1, DSNewsArray jarg1_, int jarg2);

  public final static native boolean DSNewsArray_isEmpty(long jarg1, DSNewsArray jarg1_);

  public final static native void DSNewsArray_reserve(long jarg1, DSNewsArray jarg1_, long jarg2);

  public final static native void DSNewsArray_set(long jarg1, DSNewsArray jarg1_, int jarg2, long jarg3, DSNewsItem jarg4);

  public final static native long DSNewsArray_size(long jarg1, DSNewsArray jarg1_);

  public final static native Date DSNewsItem_date_get(long jarg1, DSNewsItem jarg1_);

  public final static native void DSNewsItem_date_set(long jarg1, DSNewsItem jarg1_, Date jarg2);

  public final static native String DSNewsItem_detail_text_get(long jarg1, DSNewsItem jarg1_);

  public final static native void DSNewsItem_detail_text_set(long jarg1, DSNewsItem jarg1_, String jarg2);

  public final static native String DSNewsItem_headline_get(long jarg1, DSNewsItem jarg1_);

  public final static native void DSNewsItem_headline_set(long jarg1, DSNewsItem jarg1_, String jarg2);

  public final static native String DSNewsItem_imageURL_get(long jarg1, DSNewsItem jarg1_);

  public final static native void DSNewsItem_imageURL_set(long jarg1, DSNewsItem jarg1_, String jarg2);

  public final static native String DSNewsItem_short_text_get(long jarg1, DSNewsItem jarg1_);

  public final static native void DSNewsItem_short_text_set(long jarg1, DSNewsItem jarg1_, String jarg2);

  public final static native String DSNewsItem_title_get(long jarg1, DSNewsItem jarg1_);

  public final static native void DSNewsItem_title_set(long jarg1, DSNewsItem jarg1_, String jarg2);

  public final static native void DSOpenStateUpdatesCallback_onCompleted(long jarg1, DSOpenStateUpdatesCallback jarg1_);

  /**
   * The state value arrives as a short. Widening it is lossless, but packing a Java int into it
   * for a call truncates silently.
   */
  public final static native void DSOpenStateUpdatesCallback_onLiftOpenStateUpdate(long jarg1, DSOpenStateUpdatesCallback jarg1_, int jarg2, short jarg3);

  public final static native void DSOpenStateUpdatesCallback_onSlopeOpenStateUpdate(long jarg1, DSOpenStateUpdatesCallback jarg1_, int jarg2, short jarg3);

  public final static native void DSPushNotificationCallback_change_ownership(DSPushNotificationCallback jarg1, long jarg2, boolean jarg3);

  public final static native void DSPushNotificationCallback_director_connect(DSPushNotificationCallback obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native void DSPushNotificationCallback_onPushNotificationReceived(long jarg1, DSPushNotificationCallback jarg1_, long jarg2, DSPushNotification jarg2_);

  /**
   * The SwigExplicit form calls the native base implementation directly instead of dispatching
   * virtually. A Java override that wants the default behaviour calls this one; calling the plain
   * method from inside the override would loop back into Java.
   */
  public final static native void DSPushNotificationCallback_onPushNotificationReceivedSwigExplicitDSPushNotificationCallback(long jarg1, DSPushNotificationCallback jarg1_, long jarg2, DSPushNotification jarg2_);

  public final static native boolean DSPushNotification_empty(long jarg1, DSPushNotification jarg1_);

  /**
   * A String is required on every call, and it is passed straight to native code. The same applies
   * to getMessage.
   */
  public final static native String DSPushNotification_getLink(long jarg1, DSPushNotification jarg1_, String jarg2);

  public final static native String DSPushNotification_getMessage(long jarg1, DSPushNotification jarg1_, String jarg2);

  public final static native long DSRegionLiftData_lifts_get(long jarg1, DSRegionLiftData jarg1_);

  public final static native void DSRegionLiftData_lifts_set(long jarg1, DSRegionLiftData jarg1_, long jarg2, DSLiftsArray jarg2_);

  public final static native long DSRegionLiftData_openLiftCount_get(long jarg1, DSRegionLiftData jarg1_);

  public final static native void DSRegionLiftData_openLiftCount_set(long jarg1, DSRegionLiftData jarg1_, long jarg2);

  public final static native int DSRegionLiftData_skiresortRID_get(long jarg1, DSRegionLiftData jarg1_);

  public final static native void DSRegionLiftData_skiresortRID_set(long jarg1, DSRegionLiftData jarg1_, int jarg2);

  public final static native void DSRegionLiftsDataArray_add(long jarg1, DSRegionLiftsDataArray jarg1_, long jarg2, DSRegionLiftData jarg3);

  public final static native long DSRegionLiftsDataArray_capacity(long jarg1, DSRegionLiftsDataArray jarg1_);

  public final static native void DSRegionLiftsDataArray_clear(long jarg1, DSRegionLiftsDataArray jarg1_);

  public final static native long DSRegionLiftsDataArray_get(long jarg1, DSRegionLiftsDataArray jarg1_, int jarg2);

  public final static native boolean DSRegionLiftsDataArray_isEmpty(long jarg1, DSRegionLiftsDataArray jarg1_);

  public final static native void DSRegionLiftsDataArray_reserve(long jarg1, DSRegionLiftsDataArray jarg1_, long jarg2);

  public final static native void DSRegionLiftsDataArray_set(long jarg1, DSRegionLiftsDataArray jarg1_, int jarg2, long jarg3, DSRegionLiftData jarg4);

  public final static native long DSRegionLiftsDataArray_size(long jarg1, DSRegionLiftsDataArray jarg1_);

  public final static native long DSRegionSlopeData_slopes_get(long jarg1, DSRegionSlopeData jarg1_);

  public final static native void DSRegionSlopeData_slopes_set(long jarg1, DSRegionSlopeData jarg1_, long jarg2, DSSlopesArray jarg2_);

  public final static native void DSRegionSlopesDataArray_add(long jarg1, DSRegionSlopesDataArray jarg1_, long jarg2, DSRegionSlopeData jarg3);

  public final static native long DSRegionSlopesDataArray_capacity(long jarg1, DSRegionSlopesDataArray jarg1_);

  public final static native void DSRegionSlopesDataArray_clear(long jarg1, DSRegionSlopesDataArray jarg1_);

  public final static native long DSRegionSlopesDataArray_get(long jarg1, DSRegionSlopesDataArray jarg1_, int jarg2);

  public final static native boolean DSRegionSlopesDataArray_isEmpty(long jarg1, DSRegionSlopesDataArray jarg1_);

  public final static native void DSRegionSlopesDataArray_reserve(long jarg1, DSRegionSlopesDataArray jarg1_, long jarg2);

  public final static native void DSRegionSlopesDataArray_set(long jarg1, DSRegionSlopesDataArray jarg1_, int jarg2, long jarg3, DSRegionSlopeData jarg4);

  public final static native long DSRegionSlopesDataArray_size(long jarg1, DSRegionSlopesDataArray jarg1_);

  public final static native void DSRegionWeatherDataArray_add(long jarg1, DSRegionWeatherDataArray jarg1_, long jarg2, DSRegionWeatherData jarg3);

  public final static native long DSRegionWeatherDataArray_capacity(long jarg1, DSRegionWeatherDataArray jarg1_);

  public final static native void DSRegionWeatherDataArray_clear(long jarg1, DSRegionWeatherDataArray jarg1_);

  public final static native long DSRegionWeatherDataArray_get(long jarg1, DSRegionWeatherDataArray jarg1_, int jarg2);

  public final static native boolean DSRegionWeatherDataArray_isEmpty(long jarg1, DSRegionWeatherDataArray jarg1_);

  public final static native void DSRegionWeatherDataArray_reserve(long jarg1, DSRegionWeatherDataArray jarg1_, long jarg2);

  public final static native void DSRegionWeatherDataArray_set(long jarg1, DSRegionWeatherDataArray jarg1_, int jarg2, long jarg3, DSRegionWeatherData jarg4);

  public final static native long DSRegionWeatherDataArray_size(long jarg1, DSRegionWeatherDataArray jarg1_);

  public final static native long DSRegionWeatherData_forecastDateCodes_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_forecastDateCodes_set(long jarg1, DSRegionWeatherData jarg1_, long jarg2, DSForecastDateCodesArray jarg2_);

  public final static native int DSRegionWeatherData_id_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_id_set(long jarg1, DSRegionWeatherData jarg1_, int jarg2);

  /**
   * The unit is carried only by the member name, centimetres, and the value is a plain long. Any
   * conversion to other units happens in the caller.
   */
  public final static native long DSRegionWeatherData_mountainSnowDepthCentiMeters_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_mountainSnowDepthCentiMeters_set(long jarg1, DSRegionWeatherData jarg1_, long jarg2);

  public final static native float DSRegionWeatherData_mountainTemperature_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_mountainTemperature_set(long jarg1, DSRegionWeatherData jarg1_, float jarg2);

  public final static native int DSRegionWeatherData_mountainWeatherCode_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_mountainWeatherCode_set(long jarg1, DSRegionWeatherData jarg1_, int jarg2);

  public final static native float DSRegionWeatherData_mountainWindSpeed_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_mountainWindSpeed_set(long jarg1, DSRegionWeatherData jarg1_, float jarg2);

  public final static native String DSRegionWeatherData_name_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_name_set(long jarg1, DSRegionWeatherData jarg1_, String jarg2);

  public final static native long DSRegionWeatherData_slopesOpen_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_slopesOpen_set(long jarg1, DSRegionWeatherData jarg1_, long jarg2);

  public final static native long DSRegionWeatherData_slopesTotal_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_slopesTotal_set(long jarg1, DSRegionWeatherData jarg1_, long jarg2);

  public final static native long DSRegionWeatherData_valleySnowDepthCentiMeters_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_valleySnowDepthCentiMeters_set(long jarg1, DSRegionWeatherData jarg1_, long jarg2);

  public final static native float DSRegionWeatherData_valleyTemperature_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_valleyTemperature_set(long jarg1, DSRegionWeatherData jarg1_, float jarg2);

  public final static native int DSRegionWeatherData_valleyWeatherCode_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_valleyWeatherCode_set(long jarg1, DSRegionWeatherData jarg1_, int jarg2);

  public final static native float DSRegionWeatherData_valleyWindSpeed_get(long jarg1, DSRegionWeatherData jarg1_);

}
