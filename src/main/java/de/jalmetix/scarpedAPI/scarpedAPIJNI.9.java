package de.jalmetix.scarpedAPI;

/**
 * Static entry points into the native library. Every member is a static native, so the library
 * must be loaded before any of them is first called, or the call fails with UnsatisfiedLinkError.
 * Each instance method takes the object's native address as a long, followed by the Java wrapper
 * it came from.
 */
public class scarpedAPIJNI {
  /**
   * The wrapper is passed next to its own address so that it stays reachable for the whole call.
   * Without it, the collector could finalize the wrapper and free the native object while native
   * code still uses the address.
   */
  public final static native boolean MLTFriendListEntry_online_get(long jarg1, MLTFriendListEntry jarg1_);
  public final static native void MLTFriendListEntry_online_set(long jarg1, MLTFriendListEntry jarg1_, boolean jarg2);
  public final static native int MLTFriendListEntry_status_get(long jarg1, MLTFriendListEntry jarg1_);
  public final static native void MLTFriendListEntry_status_set(long jarg1, MLTFriendListEntry jarg1_, int jarg2);
  public final static native long MLTFriendPair_first_get(long jarg1, MLTFriendPair jarg1_);
  public final static native void MLTFriendPair_first_set(long jarg1, MLTFriendPair jarg1_, long jarg2);
  public final static native long MLTFriendPair_second_get(long jarg1, MLTFriendPair jarg1_);
  /**
   * The value being set also travels as an address plus its wrapper, so both sides of the
   * assignment stay reachable until native code returns.
   */
  public final static native void MLTFriendPair_second_set(long jarg1, MLTFriendPair jarg1_, long jarg2, MLTFriendListEntry jarg2_);
  /**
   * Elements are handed over as an address plus wrapper. The returned long from the matching get
   * is a bare address that the caller must wrap again.
   */
  public final static native void MLTFriendsArray_add(long jarg1, MLTFriendsArray jarg1_, long jarg2, MLTFriendPair jarg2_);
  public final static native long MLTFriendsArray_capacity(long jarg1, MLTFriendsArray jarg1_);
  public final static native void MLTFriendsArray_clear(long jarg1, MLTFriendsArray jarg1_);
  /**
   * Indexes are Java ints while size and capacity come back as longs. A count above
   * Integer.MAX_VALUE can be reported but not indexed from here.
   */
  public final static native long MLTFriendsArray_get(long jarg1, MLTFriendsArray jarg1_, int jarg2);
  public final static native boolean MLTFriendsArray_isEmpty(long jarg1, MLTFriendsArray jarg1_);
  /**
   * Reserve takes a long count, matching the long that capacity reports.
   */
  public final static native void MLTFriendsArray_reserve(long jarg1, MLTFriendsArray jarg1_, long jarg2);
  public final static native void MLTFriendsArray_set(long jarg1, MLTFriendsArray jarg1_, int jarg2, long jarg3, MLTFriendPair jarg3_);
  public final static native long MLTFriendsArray_size(long jarg1, MLTFriendsArray jarg1_);
  public final static native void MLTIDArray_add(long jarg1, MLTIDArray jarg1_, long jarg2, MLTTrackId jarg2_);
  public final static native long MLTIDArray_capacity(long jarg1, MLTIDArray jarg1_);
  public final static native void MLTIDArray_clear(long jarg1, MLTIDArray jarg1_);
  public final static native long MLTIDArray_get(long jarg1, MLTIDArray jarg1_, int jarg2);
  public final static native boolean MLTIDArray_isEmpty(long jarg1, MLTIDArray jarg1_);
  public final static native void MLTIDArray_reserve(long jarg1, MLTIDArray jarg1_, long jarg2);
  public final static native void MLTIDArray_set(long jarg1, MLTIDArray jarg1_, int jarg2, long jarg3, MLTTrackId jarg3_);
  public final static native long MLTIDArray_size(long jarg1, MLTIDArray jarg1_);
  public final static native void MLTTaskArray_add(long jarg1, MLTTaskArray jarg1_, long jarg2, Task jarg2_);
  public final static native long MLTTaskArray_capacity(long jarg1, MLTTaskArray jarg1_);
  public final static native void MLTTaskArray_clear(long jarg1, MLTTaskArray jarg1_);
  public final static native long MLTTaskArray_get(long jarg1, MLTTaskArray jarg1_, int jarg2);
  public final static native boolean MLTTaskArray_isEmpty(long jarg1, MLTTaskArray jarg1_);
  public final static native void MLTTaskArray_reserve(long jarg1, MLTTaskArray jarg1_, long jarg2);
  public final static native void MLTTaskArray_set(long jarg1, MLTTaskArray jarg1_, int jarg2, long jarg3, Task jarg3_);
  public final static native long MLTTaskArray_size(long jarg1, MLTTaskArray jarg1_);
  public final static native int MLTTrackId_trackId_get(long jarg1, MLTTrackId jarg1_);
  public final static native void MLTTrackId_trackId_set(long jarg1, MLTTrackId jarg1_, int jarg2);
  public final static native long MLTTrackId_uid_get(long jarg1, MLTTrackId jarg1_);
  public final static native void MLTTrackId_uid_set(long jarg1, MLTTrackId jarg1_, long jarg2);
  public final static native String MSNILocation_address_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_address_set(long jarg1, MSNILocation jarg1_, String jarg2);
  public final static native String MSNILocation_category_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_category_set(long jarg1, MSNILocation jarg1_, String jarg2);
  public final static native boolean MSNILocation_checkin_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_checkin_set(long jarg1, MSNILocation jarg1_, boolean jarg2);
  public final static native boolean MSNILocation_favourite_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_favourite_set(long jarg1, MSNILocation jarg1_, boolean jarg2);
  public final static native float MSNILocation_latitude_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_latitude_set(long jarg1, MSNILocation jarg1_, float jarg2);
  public final static native float MSNILocation_longitude_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_longitude_set(long jarg1, MSNILocation jarg1_, float jarg2);
  public final static native String MSNILocation_subtitle_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_subtitle_set(long jarg1, MSNILocation jarg1_, String jarg2);
  public final static native String MSNILocation_title_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_title_set(long jarg1, MSNILocation jarg1_, String jarg2);
  public final static native String MSNILocation_uuid_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_uuid_set(long jarg1, MSNILocation jarg1_, String jarg2);
  public final static native String MSNILocation_weather_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_weather_set(long jarg1, MSNILocation jarg1_, String jarg2);
  public final static native void MSNILocationsArray_add(long jarg1, MSNILocationsArray jarg1_, long jarg2, MSNILocation jarg2_);
  public final static native long MSNILocationsArray_capacity(long jarg1, MSNILocationsArray jarg1_);
  public final static native void MSNILocationsArray_clear(long jarg1, MSNILocationsArray jarg1_);
  public final static native long MSNILocationsArray_get(long jarg1, MSNILocationsArray jarg1_, int jarg2);
  public final static native boolean MSNILocationsArray_isEmpty(long jarg1, MSNILocationsArray jarg1_);
  public final static native void MSNILocationsArray_reserve(long jarg1, MSNILocationsArray jarg1_, long jarg2);
  public final static native void MSNILocationsArray_set(long jarg1, MSNILocationsArray jarg1_, int jarg2, long jarg3, MSNILocation jarg3_);
  public final static native long MSNILocationsArray_size(long jarg1, MSNILocationsArray jarg1_);
  /**
   * The two explore variants differ only by the trailing string. The shorter one leaves that
   * argument to the native side's own default.
   */
  public final static native long MSNIServerRequests_explore__SWIG_0(long jarg1, MSNIServerRequests jarg1_, String jarg2, String jarg3);
  public final static native long MSNIServerRequests_explore__SWIG_1(long jarg1, MSNIServerRequests jarg1_, String jarg2);
  public final static native long MSNIServerRequests_getTourIds(long jarg1, MSNIServerRequests jarg1_, String jarg2);
  /**
   * The int array carries a value across the boundary through its first element, so callers pass
   * an array with at least one slot. This variant also takes a TrackManagerAPI as address plus
   * wrapper.
   */
  public final static native boolean MSNIServerRequests_getTour__SWIG_0(long jarg1, MSNIServerRequests jarg1_, String jarg2, String jarg3, long jarg4, MSNILocationsArray jarg4_, int[] jarg5, long jarg6, TrackManagerAPI jarg6_);
  /**
   * Same request as the variant above but without the TrackManagerAPI argument, so the native
   * side's default for it applies.
   */
  public final static native boolean MSNIServerRequests_getTour__SWIG_1(long jarg1, MSNIServerRequests jarg1_, String jarg2, String jarg3, long jarg4, MSNILocationsArray jarg4_, int[] jarg5);
  public final static native long MSNIServerRequests_getTouristDetails(long jarg1, MSNIServerRequests jarg1_, String jarg2);
  /**
   * Login is the only request here that returns a String rather than an address or a boolean.
   */
  public final static native String MSNIServerRequests_login(long jarg1, MSNIServerRequests jarg1_, String jarg2, String jarg3);
  public final static native boolean MSNIServerRequests_logout(long jarg1, MSNIServerRequests jarg1_, String jarg2);
  public final static native String MenuEntry_getGravity(long jarg1, MenuEntry jarg1_);
  public final static native String MenuEntry_getIconBaseName(long jarg1, MenuEntry jarg1_);
  public final static native String MenuEntry_getImageBaseName(long jarg1, MenuEntry jarg1_);
  public final static native String MenuEntry_getLabel(long jarg1, MenuEntry jarg1_);
  public final static native long MenuEntry_getLabelBarColor(long jarg1, MenuEntry jarg1_);
  public final static native String MenuEntry_getLinkData(long jarg1, MenuEntry jarg1_);
  public final static native String MenuEntry_getLinkType(long jarg1, MenuEntry jarg1_);
  public final static native long MenuEntry_getMaxCol(long jarg1, MenuEntry jarg1_);
  public final static native long MenuEntry_getMaxRow(long jarg1, MenuEntry jarg1_);
  public final static native long MenuEntry_getMinCol(long jarg1, MenuEntry jarg1_);
  public final static native long MenuEntry_getMinRow(long jarg1, MenuEntry jarg1_);
  public final static native String MenuEntry_getSubLabel(long jarg1, MenuEntry jarg1_);
  public final static native String MenuEntry_getType(long jarg1, MenuEntry jarg1_);
  public final static native void MenuListing_appendMenuEntry(long jarg1, MenuListing jarg1_, long jarg2, MenuEntry jarg2_);
  public final static native void MenuListing_clearMenuEntries(long jarg1, MenuListing jarg1_);
  public final static native float MenuListing_getIconSizeDiP(long jarg1, MenuListing jarg1_);
  public final static native long MenuListing_getMenuEntry(long jarg1, MenuListing jarg1_, int jarg2);
  public final static native int MenuListing_getMenuEntryCount(long jarg1, MenuListing jarg1_);
  public final static native float MenuListing_getTextSizePt(long jarg1, MenuListing jarg1_);
  public final static native void MenuListing_insertMenuEntry(long jarg1, MenuListing jarg1_, int jarg2, long jarg3, MenuEntry jarg3_);
  public final static native void MenuListing_removeMenuEntry(long jarg1, MenuListing jarg1_, int jarg2);
  public final static native void MenuListing_setIconSizeDiP(long jarg1, MenuListing jarg1_, float jarg2);
  /**
   * Only an address is passed here, with no wrapper, so the caller must keep whatever owns that
   * address reachable until the call returns.
   */
  public final static native void MenuListing_setMenuEntries(long jarg1, MenuListing jarg1_, long jarg2);
  public final static native void MenuListing_setMenuEntry(long jarg1, MenuListing jarg1_, int jarg2, long jarg3, MenuEntry jarg3_);
  public final static native void MenuListing_setTextSizePt(long jarg1, MenuListing jarg1_, float jarg2);
  /**
   * The variant without the boolean lets the native default decide, so the two are not
   * interchangeable unless that default is matched.
   */
  public final static native long MenuStructureAPI_getMainMenu__SWIG_0(long jarg1, MenuStructureAPI jarg1_, boolean jarg2);
  public final static native long MenuStructureAPI_getMainMenu__SWIG_1(long jarg1, MenuStructureAPI jarg1_);
  public final static native long MenuStructureAPI_getQuickLinkMenu(long jarg1, MenuStructureAPI jarg1_, String jarg2);
  public final static native long MenuStructureAPI_getSubMenu(long jarg1, MenuStructureAPI jarg1_, String jarg2);
  public final static native boolean MenuStructureAPI_hasQuickLinkMenu(long jarg1, MenuStructureAPI jarg1_, String jarg2);
  /**
   * Moves ownership of the native object between the two sides. The flag says whether Java now
   * owns, and so frees, the native callback object.
   */
  public final static native void MessageBrokerCallback_change_ownership(MessageBrokerCallback jarg1, long jarg2, boolean jarg3);
  /**
   * Binds this Java object to its native counterpart so native calls to the callback methods reach
   * the Java overrides. mem_own says whether Java frees the native object. weak_global says
   * whether native code holds only a weak reference, which then does not keep the Java object
   * alive.
   */
  public final static native void MessageBrokerCallback_director_connect(MessageBrokerCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void MessageBrokerCallback_onMessageBrokerClientStarted(long jarg1, MessageBrokerCallback jarg1_);
  public final static native void MessageBrokerCallback_onMessageBrokerClientStopped(long jarg1, MessageBrokerCallback jarg1_);
  /**
   * The error callback receives an address plus a String, alongside the callback's own address and
   * wrapper.
   */
  public final static native void MessageBrokerCallback_onMessageBrokerError(long jarg1, MessageBrokerCallback jarg1_, long jarg2, String jarg3);
  public final static native void MessageBrokerCallback_onMessageBrokerLogin(long jarg1, MessageBrokerCallback jarg1_);
  public final static native void MessageBrokerCallback_onMessageBrokerLogout(long jarg1, MessageBrokerCallback jarg1_);
  public final static native void MessageBrokerCallback_onPositionMarkerUpdatedForUser(long jarg1, MessageBrokerCallback jarg1_, long jarg2);
  /**
   * Both broker clients come back as bare addresses. The ELAAlpin variant needs the server
   * requests object as well as the track manager, each passed with its wrapper.
   */
  public final static native long MessageBrokerClientAPI_getELAAlpinMessageBrokerClient(long jarg1, MessageBrokerClientAPI jarg1_, long jarg2, ELAAlpinServerRequests jarg2_, long jarg3, TrackManagerAPI jarg3_);
  public final static native long MessageBrokerClientAPI_getSkiAmadeMessageBrokerClient(long jarg1, MessageBrokerClientAPI jarg1_, long jarg2, TrackManagerAPI jarg2_);
  /**
   * Converts a MissionImage address to its base-class address. Under multiple inheritance the two
   * can differ, so the raw derived address must not be reused as a base pointer.
   */
  public final static native long MissionImage_SWIGUpcast(long jarg1);
  public final static native long MissionImage_image_get(long jarg1, MissionImage jarg1_);
  public final static native void MissionImage_image_set(long jarg1, MissionImage jarg1_, long jarg2, ELAAlpinFile jarg2_);
  /**
   * Unlike the other arrays, elements here are passed and returned as bare addresses with no
   * wrapper. The caller alone keeps the element's owner alive during the call.
   */
  public final static native void MultiTouchStateArray_add(long jarg1, MultiTouchStateArray jarg1_, long jarg2);
  public final static native long MultiTouchStateArray_capacity(long jarg1, MultiTouchStateArray jarg1_);
  public final static native void MultiTouchStateArray_clear(long jarg1, MultiTouchStateArray jarg1_);
  public final static native long MultiTouchStateArray_get(long jarg1, MultiTouchStateArray jarg1_, int jarg2);
  public final static native boolean MultiTouchStateArray_isEmpty(long jarg1, MultiTouchStateArray jarg1_);
  public final static native void MultiTouchStateArray_reserve(long jarg1, MultiTouchStateArray jarg1_, long jarg2);
  public final static native void MultiTouchStateArray_set(long jarg1, MultiTouchStateArray jarg1_, int jarg2, long jarg3);
  public final static native long MultiTouchStateArray_size(long jarg1, MultiTouchStateArray jarg1_);
  /**
   * These constant getters take no instance address and read a fixed native value on each call.
   */
  public final static native int NavigationAPI_LeftButton_get();
  public final static native int NavigationAPI_MiddleButton_get();
  public final static native int NavigationAPI_MultiTouchFingerState_FingerID_get(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_);
  public final static native void NavigationAPI_MultiTouchFingerState_FingerID_set(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_, int jarg2);
  public final static native int NavigationAPI_MultiTouchFingerState_dX_get(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_);
  public final static native void NavigationAPI_MultiTouchFingerState_dX_set(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_, int jarg2);
  public final static native int NavigationAPI_MultiTouchFingerState_dY_get(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_);
  public final static native void NavigationAPI_MultiTouchFingerState_dY_set(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_, int jarg2);
  public final static native float NavigationAPI_MultiTouchFingerState_pressure_get(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_);
  public final static native void NavigationAPI_MultiTouchFingerState_pressure_set(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_, float jarg2);
  public final static native int NavigationAPI_MultiTouchFingerState_x_get(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_);
  public final static native void NavigationAPI_MultiTouchFingerState_x_set(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_, int jarg2);
  public final static native int NavigationAPI_MultiTouchFingerState_y_get(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_);
  public final static native void NavigationAPI_MultiTouchFingerState_y_set(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_, int jarg2);
  public final static native int NavigationAPI_RightButton_get();
  /**
   * Each animate and fly call comes in pairs: one variant takes a StatusCallback, and one without
   * it leaves the callback to the native default.
   */
  public final static native void NavigationAPI_animateLookAt__SWIG_0(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, long jarg4, StatusCallback jarg4_);
  public final static native void NavigationAPI_animateLookAt__SWIG_1(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3);
  public final static native void NavigationAPI_animateModeChange__SWIG_0(long jarg1, NavigationAPI jarg1_, boolean jarg2, long jarg3, StatusCallback jarg3_);
  public final static native void NavigationAPI_animateModeChange__SWIG_1(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  /**
   * The path goes over as a bare address, so its owner must stay reachable until applyPath
   * returns.
   */
  public final static native void NavigationAPI_applyPath(long jarg1, NavigationAPI jarg1_, long jarg2, double jarg3);
  public final static native void NavigationAPI_cancelTransition(long jarg1, NavigationAPI jarg1_);
  /**
   * The builder comes back as a bare address that the caller must wrap, and ownership is decided
   * by that wrapper.
   */
  public final static native long NavigationAPI_createPathBuilder(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_enable2DNavigation__SWIG_0(long jarg1, NavigationAPI jarg1_, boolean jarg2, boolean jarg3);
  public final static native void NavigationAPI_enable2DNavigation__SWIG_1(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  public final static native void NavigationAPI_enableUserTracking(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  public final static native void NavigationAPI_fixCameraAtTerrainHeight(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  /**
   * Position uses the double-precision coordinate type here. The flyTo overloads below use the
   * float one, or plain int pairs.
   */
  public final static native void NavigationAPI_flyToCameraPos__SWIG_0(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, double jarg3, float jarg4, float jarg5, double jarg6, long jarg7, StatusCallback jarg7_);
  public final static native void NavigationAPI_flyToCameraPos__SWIG_1(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, double jarg3, float jarg4, float jarg5, double jarg6);
  public final static native void NavigationAPI_flyToUserPosition__SWIG_0(long jarg1, NavigationAPI jarg1_, long jarg2, StatusCallback jarg2_);
  public final static native void NavigationAPI_flyToUserPosition__SWIG_1(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_flyTo__SWIG_0(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float jarg3, float jarg4, long jarg5, StatusCallback jarg5_);
  public final static native void NavigationAPI_flyTo__SWIG_1(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float jarg3, float jarg4);
  /**
   * This variant and the next take two ints in place of a coordinate object; whether they are
   * screen or map values is not stated.
   */
  public final static native void NavigationAPI_flyTo__SWIG_2(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, float jarg4, long jarg5, StatusCallback jarg5_);
  public final static native void NavigationAPI_flyTo__SWIG_3(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, float jarg4);
  /**
   * Unlike applyPath, following a path reports success as a boolean.
   */
  public final static native boolean NavigationAPI_followPath(long jarg1, NavigationAPI jarg1_, long jarg2);
  public final static native boolean NavigationAPI_getAlternativeGestureHandling(long jarg1, NavigationAPI jarg1_);
  public final static native long NavigationAPI_getCamera(long jarg1, NavigationAPI jarg1_);
  public final static native long NavigationAPI_getCameraTarget(long jarg1, NavigationAPI jarg1_);
  public final static native int NavigationAPI_getCurrentNavigationMode(long jarg1, NavigationAPI jarg1_);
  public final static native float NavigationAPI_getFOV(long jarg1, NavigationAPI jarg1_);
  public final static native float NavigationAPI_getHeading(long jarg1, NavigationAPI jarg1_);
  public final static native boolean NavigationAPI_getPhoneAsCameraMode(long jarg1, NavigationAPI jarg1_);
  public final static native float NavigationAPI_getPitch(long jarg1, NavigationAPI jarg1_);
  public final static native float NavigationAPI_getUserHeading(long jarg1, NavigationAPI jarg1_);
  public final static native long NavigationAPI_getUserPosition(long jarg1, NavigationAPI jarg1_);
  public final static native double NavigationAPI_getUserPositionHeight(long jarg1, NavigationAPI jarg1_);
  public final static native long NavigationAPI_getUserTrack(long jarg1, NavigationAPI jarg1_);
  public final static native long NavigationAPI_getVirtualUserPosition(long jarg1, NavigationAPI jarg1_);
  public final static native double NavigationAPI_getVirtualUserPositionHeight(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_handleVirtualUserPositionCollision(long jarg1, NavigationAPI jarg1_);
  /**
   * The shorter variant omits the boolean and takes the native default.
   */
  public final static native boolean NavigationAPI_hasCameraChanged__SWIG_0(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  public final static native boolean NavigationAPI_hasCameraChanged__SWIG_1(long jarg1, NavigationAPI jarg1_);
  public final static native boolean NavigationAPI_isFixCameraAtTerrainHeight(long jarg1, NavigationAPI jarg1_);
  public final static native boolean NavigationAPI_isUserTrackingEnabled(long jarg1, NavigationAPI jarg1_);
  /**
   * Validity can be checked from a coordinate object or from raw doubles, each with or without the
   * extra double. The shorter forms rely on the native default for it.
   */
  public final static native boolean NavigationAPI_isValidUserPosition__SWIG_0(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, double jarg3);
  public final static native boolean NavigationAPI_isValidUserPosition__SWIG_1(long jarg1, NavigationAPI jarg1_, double jarg2, double jarg3, double jarg4);
  public final static native boolean NavigationAPI_isValidUserPosition__SWIG_2(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordDouble jarg2_);
  public final static native boolean NavigationAPI_isValidUserPosition__SWIG_3(long jarg1, NavigationAPI jarg1_, double jarg2, double jarg3);
  public final static native void NavigationAPI_jumpToUserPosition(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_rereadConfiguration(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_resetStatusCallback(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_setAlternativeGestureHandling(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  /**
   * The three setCameraTarget variants drop trailing floats in turn, each leaving the dropped ones
   * to native defaults.
   */
  public final static native void NavigationAPI_setCameraTarget__SWIG_0(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float jarg3, float jarg4, float jarg5, float jarg6);
  public final static native void NavigationAPI_setCameraTarget__SWIG_1(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float jarg3, float jarg4, float jarg5);
  public final static native void NavigationAPI_setCameraTarget__SWIG_2(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float jarg3, float jarg4);
  public final static native void NavigationAPI_setCamera__SWIG_0(long jarg1, NavigationAPI jarg1_, long jarg2, Camera jarg2_);
  public final static native void NavigationAPI_setCamera__SWIG_1(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float jarg3, float jarg4, float jarg5);
  /**
   * This setCamera variant also needs a DynamicRegionsAPI, passed as address plus wrapper, and a
   * trailing boolean that the others lack.
   */
  public final static native void NavigationAPI_setCamera__SWIG_2(long jarg1, NavigationAPI jarg1_, long jarg2, DynamicRegionsAPI jarg2_, long jarg3, GeodCoordFloat jarg3_, float jarg4, float jarg5, float jarg6, boolean jarg7);
  public final static native void NavigationAPI_setFOV(long jarg1, NavigationAPI jarg1_, float jarg2);
  public final static native void NavigationAPI_setHeading(long jarg1, NavigationAPI jarg1_, float jarg2);
  public final static native void NavigationAPI_setPhoneAsCameraMode(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  public final static native void NavigationAPI_setPitch(long jarg1, NavigationAPI jarg1_, float jarg2);
  public final static native void NavigationAPI_setUserHeading(long jarg1, NavigationAPI jarg1_, float jarg2);
  /**
   * Two ways to set the user position, with raw doubles or with a coordinate object plus one
   * double.
   */
  public final static native void NavigationAPI_setUserPosition__SWIG_0(long jarg1, NavigationAPI jarg1_, double jarg2, double jarg3, double jarg4);
  public final static native void NavigationAPI_setUserPosition__SWIG_1(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, double jarg3);
  public final static native void NavigationAPI_submitCameraMovementLockEnabled(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  public final static native void NavigationAPI_submitDoubleTapGesture(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3);
  public final static native void NavigationAPI_submitDragGesture(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);
  /**
   * Finger down, motion and up pass only bare addresses, so whatever owns that touch state must
   * stay reachable until each call returns.
   */
  public final static native void NavigationAPI_submitFingerDown(long jarg1, NavigationAPI jarg1_, long jarg2, long jarg3, long jarg4);
  public final static native void NavigationAPI_submitFingerMotion(long jarg1, NavigationAPI jarg1_, long jarg2, long jarg3);
  public final static native void NavigationAPI_submitFingerUp(long jarg1, NavigationAPI jarg1_, long jarg2, long jarg3, long jarg4);
  public final static native void NavigationAPI_submitFlickGesture(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);
  /**
   * The mouse event packs its arguments into four ints. The button values are meant to come from
   * the LeftButton, MiddleButton and RightButton getters.
   */
  public final static native void NavigationAPI_submitMouseButtonEvent(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);
}
