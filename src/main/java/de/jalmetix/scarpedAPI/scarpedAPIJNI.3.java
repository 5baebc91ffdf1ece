package de.jalmetix.scarpedAPI;
import java.util.Date;

/**
 * Holds only static native entry points. Each wrapper method takes the native address as a long,
 * followed by the Java wrapper it came from. Passing the wrapper keeps it reachable for the whole
 * call, so collection cannot release its native memory while native code is still using the
 * address. Calling anything here before the native library is loaded throws UnsatisfiedLinkError.
 */
public class scarpedAPIJNI {
  /**
   * Only the call itself keeps jarg2_ reachable. Nothing in this class holds the callback after
   * return, so keeping it alive while it is registered is up to the caller.
   */
  public final static native void ABSServerRequests_registerABSServerRequestsCallback(long jarg1, ABSServerRequests jarg1_, long jarg2, ABSServerRequestsCallback jarg2_);
  public final static native void ABSServerRequests_updateServiceDateOfEquipment(long jarg1, ABSServerRequests jarg1_, long jarg2);
  /**
   * JNI binds each method by package, class and method name, writing each underscore as _1. So
   * ABSServerRequests_removeEquipment links to
   * Java_de_jalmetix_scarpedAPI_scarpedAPIJNI_ABSServerRequests_1removeEquipment. Renaming a
   * method, this class or the package breaks linking at the first call.
   */
  public final static native void ABSServerRequests_removeEquipment(long jarg1, ABSServerRequests jarg1_, long jarg2);
  public final static native void ABSServerRequests_triggerWeatherUpdate(long jarg1, ABSServerRequests jarg1_);
  /**
   * The array groups share one shape: size and capacity return long, but get and set take an int
   * index. Only the first Integer.MAX_VALUE elements can therefore be addressed from Java.
   */
  public final static native void ABSWeatherDataArray_clear(long jarg1, ABSWeatherDataArray jarg1_);
  /**
   * The element goes across as its address plus its wrapper, for the same reachability reason as
   * the receiver.
   */
  public final static native void ABSWeatherDataArray_add(long jarg1, ABSWeatherDataArray jarg1_, long jarg2, ABSServerRequests.ABSWeatherData jarg2_);
  public final static native long ABSWeatherDataArray_size(long jarg1, ABSWeatherDataArray jarg1_);
  public final static native long ABSWeatherDataArray_capacity(long jarg1, ABSWeatherDataArray jarg1_);
  public final static native void ABSWeatherDataArray_reserve(long jarg1, ABSWeatherDataArray jarg1_, long jarg2);
  public final static native boolean ABSWeatherDataArray_isEmpty(long jarg1, ABSWeatherDataArray jarg1_);
  /**
   * Returns a native address rather than a Java object, so the caller has to wrap it.
   */
  public final static native long ABSWeatherDataArray_get(long jarg1, ABSWeatherDataArray jarg1_, int jarg2);
  public final static native void ABSWeatherDataArray_set(long jarg1, ABSWeatherDataArray jarg1_, int jarg2, long jarg3, ABSServerRequests.ABSWeatherData jarg3_);
  public final static native int ActionResponse_actionResult_get(long jarg1, ActionResponse jarg1_);
  public final static native void ActionResponse_actionResult_set(long jarg1, ActionResponse jarg1_, int jarg2);
  /**
   * Converts a handle to the address of the base-class part. In C++ a base subobject can sit at a
   * different address from the derived object. When the object is treated as its base type, the
   * long must come from this call and not be reused as it is.
   */
  public final static native long ActionResponse_SWIGUpcast(long jarg1);
  public final static native boolean AssetLoaderAPI_loadAsset(long jarg1, AssetLoaderAPI jarg1_, String jarg2, String jarg3, long jarg4);
  public final static native boolean AssetLoaderAPI_loadImage(long jarg1, AssetLoaderAPI jarg1_, String jarg2, long jarg3);
  public final static native boolean AssetLoaderAPI_loadTexture(long jarg1, AssetLoaderAPI jarg1_, String jarg2, long jarg3);
  public final static native boolean AssetLoaderAPI_extractFile(long jarg1, AssetLoaderAPI jarg1_, String jarg2, String jarg3);
  public final static native boolean AssetLoaderAPI_isFullyInitialized(long jarg1, AssetLoaderAPI jarg1_);
  /**
   * Numbered suffixes mark overloads of one native function. __SWIG_0 takes the extra boolean;
   * __SWIG_1 is the same call without it.
   */
  public final static native void AssetLoaderAPI_renameFolderEntries__SWIG_0(long jarg1, AssetLoaderAPI jarg1_, long jarg2, boolean jarg3);
  public final static native void AssetLoaderAPI_renameFolderEntries__SWIG_1(long jarg1, AssetLoaderAPI jarg1_, long jarg2);
  public final static native boolean AugmentedRealityRendererAPI_redrawRequested(long jarg1, AugmentedRealityRendererAPI jarg1_);
  /**
   * __SWIG_1 is the same call without the trailing long.
   */
  public final static native void AugmentedRealityRendererAPI_renderAugmentedRealityDisplay__SWIG_0(long jarg1, AugmentedRealityRendererAPI jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, long jarg8);
  public final static native void AugmentedRealityRendererAPI_renderAugmentedRealityDisplay__SWIG_1(long jarg1, AugmentedRealityRendererAPI jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7);
  public final static native void AugmentedRealityRendererAPI_setCameraParameters(long jarg1, AugmentedRealityRendererAPI jarg1_, float jarg2, float jarg3, float jarg4, float jarg5);
  /**
   * Exposes a compile-time Boost.Parameter value from the native side, read at run time.
   */
  public final static native int BOOST_PARAMETER_MAX_ARITY_get();
  public final static native void BSREventArray_clear(long jarg1, BSREventArray jarg1_);
  public final static native void BSREventArray_add(long jarg1, BSREventArray jarg1_, long jarg2, BerchtesgadenServerRequests.Event jarg2_);
  public final static native long BSREventArray_size(long jarg1, BSREventArray jarg1_);
  public final static native long BSREventArray_capacity(long jarg1, BSREventArray jarg1_);
  public final static native void BSREventArray_reserve(long jarg1, BSREventArray jarg1_, long jarg2);
  public final static native boolean BSREventArray_isEmpty(long jarg1, BSREventArray jarg1_);
  public final static native long BSREventArray_get(long jarg1, BSREventArray jarg1_, int jarg2);
  public final static native void BSREventArray_set(long jarg1, BSREventArray jarg1_, int jarg2, long jarg3, BerchtesgadenServerRequests.Event jarg3_);
  public final static native void BSREventDateArray_clear(long jarg1, BSREventDateArray jarg1_);
  public final static native void BSREventDateArray_add(long jarg1, BSREventDateArray jarg1_, long jarg2, BerchtesgadenServerRequests.Event.Date jarg2_);
  public final static native long BSREventDateArray_size(long jarg1, BSREventDateArray jarg1_);
  public final static native long BSREventDateArray_capacity(long jarg1, BSREventDateArray jarg1_);
  public final static native void BSREventDateArray_reserve(long jarg1, BSREventDateArray jarg1_, long jarg2);
  public final static native boolean BSREventDateArray_isEmpty(long jarg1, BSREventDateArray jarg1_);
  public final static native long BSREventDateArray_get(long jarg1, BSREventDateArray jarg1_, int jarg2);
  public final static native void BSREventDateArray_set(long jarg1, BSREventDateArray jarg1_, int jarg2, long jarg3, BerchtesgadenServerRequests.Event.Date jarg3_);
  /**
   * The Async forms return nothing and take a callback as address plus wrapper, so their outcome
   * can only arrive through that callback. The plain forms return an int instead.
   */
  public final static native void BaseServerRequests_loggedInAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_);
  /**
   * __SWIG_0 and __SWIG_1 differ only in the trailing boolean.
   */
  public final static native int BaseServerRequests_loggedIn__SWIG_0(long jarg1, BaseServerRequests jarg1_, boolean jarg2);
  public final static native int BaseServerRequests_loggedIn__SWIG_1(long jarg1, BaseServerRequests jarg1_);
  public final static native int BaseServerRequests_login(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3);
  public final static native void BaseServerRequests_loginAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4);
  public final static native int BaseServerRequests_loginViaToken(long jarg1, BaseServerRequests jarg1_, String jarg2);
  public final static native void BaseServerRequests_loginViaTokenAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3);
  public final static native int BaseServerRequests_loginViaSession(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3);
  public final static native void BaseServerRequests_loginViaSessionAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4);
  public final static native int BaseServerRequests_loginViaFacebook(long jarg1, BaseServerRequests jarg1_, String jarg2);
  public final static native void BaseServerRequests_loginViaFacebookAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3);
  public final static native int BaseServerRequests_loginAsMyDolomitiUser(long jarg1, BaseServerRequests jarg1_, String jarg2);
  public final static native void BaseServerRequests_loginAsMyDolomitiUserAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3);
  public final static native void BaseServerRequests_logoutAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_);
  public final static native int BaseServerRequests_logout__SWIG_0(long jarg1, BaseServerRequests jarg1_, boolean jarg2);
  public final static native int BaseServerRequests_logout__SWIG_1(long jarg1, BaseServerRequests jarg1_);
  public final static native void BaseServerRequests_setUserID(long jarg1, BaseServerRequests jarg1_, long jarg2);
  /**
   * Each higher suffix drops the last parameter of the one before. __SWIG_0 takes six strings and
   * four ints, __SWIG_4 takes six strings and no int, and __SWIG_5 takes five strings.
   */
  public final static native void BaseServerRequests_changeProfileDataAsync__SWIG_0(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, int jarg9, int jarg10, int jarg11, int jarg12);
  public final static native void BaseServerRequests_changeProfileDataAsync__SWIG_1(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, int jarg9, int jarg10, int jarg11);
  public final static native void BaseServerRequests_changeProfileDataAsync__SWIG_2(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, int jarg9, int jarg10);
  public final static native void BaseServerRequests_changeProfileDataAsync__SWIG_3(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, int jarg9);
  public final static native void BaseServerRequests_changeProfileDataAsync__SWIG_4(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8);
  public final static native void BaseServerRequests_changeProfileDataAsync__SWIG_5(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  /**
   * Same ladder without the callback: __SWIG_0 has six strings and four ints, and __SWIG_5 has
   * five strings.
   */
  public final static native int BaseServerRequests_changeProfileData__SWIG_0(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9, int jarg10, int jarg11);
  public final static native int BaseServerRequests_changeProfileData__SWIG_1(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9, int jarg10);
  public final static native int BaseServerRequests_changeProfileData__SWIG_2(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9);
  public final static native int BaseServerRequests_changeProfileData__SWIG_3(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8);
  public final static native int BaseServerRequests_changeProfileData__SWIG_4(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  public final static native int BaseServerRequests_changeProfileData__SWIG_5(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6);
  /**
   * Same ladder: __SWIG_0 has five strings and four ints, and each step drops one trailing
   * argument, down to three strings at __SWIG_6.
   */
  public final static native void BaseServerRequests_registerUserAsync__SWIG_0(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9, int jarg10, int jarg11);
  public final static native void BaseServerRequests_registerUserAsync__SWIG_1(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9, int jarg10);
  public final static native void BaseServerRequests_registerUserAsync__SWIG_2(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9);
  public final static native void BaseServerRequests_registerUserAsync__SWIG_3(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8);
  public final static native void BaseServerRequests_registerUserAsync__SWIG_4(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  public final static native void BaseServerRequests_registerUserAsync__SWIG_5(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6);
  public final static native void BaseServerRequests_registerUserAsync__SWIG_6(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5);
  /**
   * Five strings and four ints at __SWIG_0, one argument fewer per step, three strings at
   * __SWIG_6.
   */
  public final static native int BaseServerRequests_registerUser__SWIG_0(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, int jarg7, int jarg8, int jarg9, int jarg10);
  public final static native int BaseServerRequests_registerUser__SWIG_1(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, int jarg7, int jarg8, int jarg9);
  public final static native int BaseServerRequests_registerUser__SWIG_2(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, int jarg7, int jarg8);
  public final static native int BaseServerRequests_registerUser__SWIG_3(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, int jarg7);
  public final static native int BaseServerRequests_registerUser__SWIG_4(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6);
  public final static native int BaseServerRequests_registerUser__SWIG_5(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5);
  public final static native int BaseServerRequests_registerUser__SWIG_6(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4);
  public final static native void BaseServerRequests_resetPasswordWithMailAddressAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3);
  public final static native void BaseServerRequests_resetPasswordWithUsernameAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3);
  public final static native void BaseServerRequests_resetPasswordWithUsernameOrMailAddressAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3);
  public final static native int BaseServerRequests_resetPasswordWithMailAddress(long jarg1, BaseServerRequests jarg1_, String jarg2);
  public final static native int BaseServerRequests_resetPasswordWithUsername(long jarg1, BaseServerRequests jarg1_, String jarg2);
  public final static native int BaseServerRequests_resetPasswordWithUsernameOrMailAddress(long jarg1, BaseServerRequests jarg1_, String jarg2);
  public final static native void BaseServerRequests_getLoggedInProfilePictureURLAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_);
  public final static native long BaseServerRequests_getLoggedInUID(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getLoggedInUsername(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getLoggedInPassword(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getLoggedInFirstName(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getLoggedInLastName(long jarg1, BaseServerRequests jarg1_);
  public final static native int BaseServerRequests_getLoggedInSex(long jarg1, BaseServerRequests jarg1_);
  public final static native int BaseServerRequests_getLoggedInState(long jarg1, BaseServerRequests jarg1_);
  public final static native int BaseServerRequests_getLoggedInAge(long jarg1, BaseServerRequests jarg1_);
  public final static native int BaseServerRequests_getLoggedInHeight(long jarg1, BaseServerRequests jarg1_);
  public final static native int BaseServerRequests_getLoggedInWeight(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getLoggedInEmail(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getLoggedInProfilePictureURL(long jarg1, BaseServerRequests jarg1_);
  /**
   * java.util.Date crosses the native boundary directly here and in the event date accessors,
   * which is why this file imports it.
   */
  public final static native Date BaseServerRequests_getLoggedInCreationDate(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getLoggedInAddress(long jarg1, BaseServerRequests jarg1_);
  public final static native int BaseServerRequests_changeProfilePictureFID(long jarg1, BaseServerRequests jarg1_, long jarg2);
  public final static native long BaseServerRequests_getChallengeStats(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getHost(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getHostName(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getCookiePath(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getUserToken(long jarg1, BaseServerRequests jarg1_);
  public final static native void BaseServerRequests_setUserToken(long jarg1, BaseServerRequests jarg1_, String jarg2);
  public final static native long BaseServerRequests_getPromoRegions(long jarg1, BaseServerRequests jarg1_);
  public final static native long BaseServerRequests_connectUserDataReceivedSlot(long jarg1, BaseServerRequests jarg1_, long jarg2);
  public final static native void BaseServerRequests_setPremium(long jarg1, BaseServerRequests jarg1_, boolean jarg2);
  public final static native boolean BaseServerRequests_getPremium(long jarg1, BaseServerRequests jarg1_);
  /**
   * Converts a smart-pointer handle into the handle for its base type. As with SWIGUpcast, the
   * result and not the input must be used wherever the base type is expected.
   */
  public final static native long BaseDataServerRequests_SWIGSmartPtrUpcast(long jarg1);
  /**
   * Unlike the other methods, this one and director_connect take the Java object first, then its
   * address. The boolean selects the ownership direction between the two sides.
   */
  public final static native void BerchtesgadenServerRequestsCallback_change_ownership(BerchtesgadenServerRequestsCallback jarg1, long jarg2, boolean jarg3);
  /**
   * Ties the Java instance to its native counterpart, so that native calls to onEventsUpdated and
   * onPathConditionsUpdated can reach overrides in Java subclasses.
   */
  public final static native void BerchtesgadenServerRequestsCallback_director_connect(BerchtesgadenServerRequestsCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
  public final static native void BerchtesgadenServerRequestsCallback_onEventsUpdated(long jarg1, BerchtesgadenServerRequestsCallback jarg1_);
  public final static native void BerchtesgadenServerRequestsCallback_onPathConditionsUpdated(long jarg1, BerchtesgadenServerRequestsCallback jarg1_);
  public final static native void BerchtesgadenServerRequests_triggerPathConditionsUpdate(long jarg1, BerchtesgadenServerRequests jarg1_);
  public final static native void BerchtesgadenServerRequests_registerBerchtesgadenServerRequestsCallback(long jarg1, BerchtesgadenServerRequests jarg1_, long jarg2, BerchtesgadenServerRequestsCallback jarg2_);
  public final static native long BerchtesgadenServerRequests_getEvents(long jarg1, BerchtesgadenServerRequests jarg1_);
  public final static native Date BerchtesgadenServerRequests_getPathConditionsLastUpdate(long jarg1, BerchtesgadenServerRequests jarg1_);
  /**
   * The whole date array is passed by address plus wrapper, so the wrapper stays reachable during
   * the call.
   */
  public final static native void BerchtesgadenServerRequests_Event_dates_set(long jarg1, BerchtesgadenServerRequests.Event jarg1_, long jarg2, BSREventDateArray jarg2_);
  public final static native long BerchtesgadenServerRequests_Event_dates_get(long jarg1, BerchtesgadenServerRequests.Event jarg1_);
  public final static native void BerchtesgadenServerRequests_Event_title_set(long jarg1, BerchtesgadenServerRequests.Event jarg1_, String jarg2);
  public final static native String BerchtesgadenServerRequests_Event_title_get(long jarg1, BerchtesgadenServerRequests.Event jarg1_);
  public final static native void BerchtesgadenServerRequests_Event_description_set(long jarg1, BerchtesgadenServerRequests.Event jarg1_, String jarg2);
  public final static native String BerchtesgadenServerRequests_Event_description_get(long jarg1, BerchtesgadenServerRequests.Event jarg1_);
  public final static native void BerchtesgadenServerRequests_Event_Date_startDateTimeLocal_set(long jarg1, BerchtesgadenServerRequests.Event.Date jarg1_, Date jarg2);
  public final static native Date BerchtesgadenServerRequests_Event_Date_startDateTimeLocal_get(long jarg1, BerchtesgadenServerRequests.Event.Date jarg1_);
  public final static native void BerchtesgadenServerRequests_Event_Date_endDateTimeLocal_set(long jarg1, BerchtesgadenServerRequests.Event.Date jarg1_, Date jarg2);
  public final static native Date BerchtesgadenServerRequests_Event_Date_endDateTimeLocal_get(long jarg1, BerchtesgadenServerRequests.Event.Date jarg1_);
  public final static native void BoolVector_clear(long jarg1, BoolVector jarg1_);
  /**
   * Values cross directly as boolean, so unlike the object arrays no wrapper accompanies add or
   * set.
   */
  public final static native void BoolVector_add(long jarg1, BoolVector jarg1_, boolean jarg2);
  public final static native long BoolVector_size(long jarg1, BoolVector jarg1_);
  public final static native long BoolVector_capacity(long jarg1, BoolVector jarg1_);
  public final static native void BoolVector_reserve(long jarg1, BoolVector jarg1_, long jarg2);
  public final static native boolean BoolVector_isEmpty(long jarg1, BoolVector jarg1_);
  public final static native boolean BoolVector_get(long jarg1, BoolVector jarg1_, int jarg2);
  public final static native void BoolVector_set(long jarg1, BoolVector jarg1_, int jarg2, boolean jarg3);
  public final static native void Camera_activate(long jarg1, Camera jarg1_);
  public final static native double Camera_getDeviceRotation(long jarg1, Camera jarg1_);
  public final static native double Camera_getSeparation(long jarg1, Camera jarg1_);
  public final static native double Camera_getOrthogonal(long jarg1, Camera jarg1_);
  public final static native long Camera_getProjectionMatrix(long jarg1, Camera jarg1_);
  public final static native long Camera_getProjectionMatrixf(long jarg1, Camera jarg1_);
  public final static native long Camera_getModelViewMatrix(long jarg1, Camera jarg1_);
  public final static native long Camera_getModelViewMatrixf(long jarg1, Camera jarg1_);
  public final static native long Camera_getOrientation(long jarg1, Camera jarg1_);
  public final static native long Camera_getOrientationf(long jarg1, Camera jarg1_);
  public final static native long Camera_getPosition(long jarg1, Camera jarg1_);
  public final static native double Camera_getFocalLength(long jarg1, Camera jarg1_);
  public final static native double Camera_getFoV(long jarg1, Camera jarg1_);
  public final static native long Camera_getEyePosition(long jarg1, Camera jarg1_);
  public final static native long Camera_getUpVector(long jarg1, Camera jarg1_);
  public final static native long Camera_getRightVector(long jarg1, Camera jarg1_);
  public final static native long Camera_getForwardVector(long jarg1, Camera jarg1_);
  public final static native long Camera_getRayDirection(long jarg1, Camera jarg1_, long jarg2);
  public final static native void Camera_draw(long jarg1, Camera jarg1_);
  /**
   * Returns nothing, and both long arguments are native addresses, so any result can only come
   * back through them. The same holds for getResolution and the getPixelProjection forms.
   */
  public final static native void Camera_getDistanceRange__SWIG_0(long jarg1, Camera jarg1_, long jarg2, long jarg3);
  public final static native void Camera_getDistanceRange__SWIG_1(long jarg1, Camera jarg1_, long jarg2, long jarg3);
  public final static native long Camera_getClipPlane(long jarg1, Camera jarg1_, int jarg2);
  public final static native void Camera_getResolution(long jarg1, Camera jarg1_, long jarg2, long jarg3);
  public final static native int Camera_getResolutionX(long jarg1, Camera jarg1_);
  public final static native int Camera_getResolutionY(long jarg1, Camera jarg1_);
  /**
   * __SWIG_0 and __SWIG_2 differ only in whether the trailing value is a double or a float;
   * __SWIG_1 and __SWIG_3 omit it.
   */
  public final static native void Camera_getPixelProjection__SWIG_0(long jarg1, Camera jarg1_, long jarg2, long jarg3, double jarg4);
  public final static native void Camera_getPixelProjection__SWIG_1(long jarg1, Camera jarg1_, long jarg2, long jarg3);
  public final static native void Camera_getPixelProjection__SWIG_2(long jarg1, Camera jarg1_, long jarg2, long jarg3, float jarg4);
  public final static native void Camera_getPixelProjection__SWIG_3(long jarg1, Camera jarg1_, long jarg2, long jarg3);
  /**
   * Four bare addresses go in and a bare address comes out. No wrapper accompanies the inputs, so
   * nothing in this call keeps their owners reachable.
   */
  public final static native long Camera_getClippedCamera(long jarg1, Camera jarg1_, long jarg2, long jarg3, long jarg4, long jarg5);
  /**
   * Both points cross as address plus Vector3d wrapper, each kept reachable for the call. __SWIG_1
   * omits the trailing int.
   */
  public final static native double Camera_clipEdge__SWIG_0(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_, long jarg3, Vector3d jarg3_, int jarg4);
  public final static native double Camera_clipEdge__SWIG_1(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_, long jarg3, Vector3d jarg3_);
  /**
   * These read native constant values at run time instead of copying the numbers into Java, so
   * they stay in step with the native definitions.
   */
  public final static native int Camera_cpTop_get();
  public final static native int Camera_cpBottom_get();
  public final static native int Camera_cpLeft_get();
  public final static native int Camera_cpRight_get();
  public final static native int Camera_cpNear_get();
  public final static native int Camera_cpFar_get();
  public final static native int Camera_cfTop_get();
  public final static native int Camera_cfBottom_get();
  public final static native int Camera_cfLeft_get();
  public final static native int Camera_cfRight_get();
  public final static native int Camera_cfNear_get();
  public final static native int Camera_cfFar_get();
  /**
   * Takes one point as address plus Vector3d wrapper and returns the result as a plain int.
   */
  public final static native int Camera_getClippingFlags(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_);

}
