package de.jalmetix.scarpedAPI;

/**
 * Native JNI entry points for the vector types, the vector arrays, the way-type
 * segment arrays, the XL content file types, the XL content request callbacks
 * and the XL content server requests.
 */
public class scarpedAPIJNI {

  /**
   * Each instance method takes the native object's address together with its Java proxy. The proxy
   * argument keeps the Java object reachable for the whole call, so its cleanup cannot free the
   * native object while native code still uses it.
   */
  public final static native float Vector3f_x_get(long jarg1, Vector3f jarg1_);

  public final static native void Vector3f_x_set(long jarg1, Vector3f jarg1_, float jarg2);

  public final static native float Vector3f_y_get(long jarg1, Vector3f jarg1_);

  public final static native void Vector3f_y_set(long jarg1, Vector3f jarg1_, float jarg2);

  public final static native float Vector3f_z_get(long jarg1, Vector3f jarg1_);

  public final static native void Vector3f_z_set(long jarg1, Vector3f jarg1_, float jarg2);

  /**
   * A long returned where a vector is expected is a native address, not a value. It is only usable
   * once wrapped in the matching proxy class.
   */
  public final static native long Vector3f_xy(long jarg1, Vector3f jarg1_);

  public final static native float Vector3f_length(long jarg1, Vector3f jarg1_);
  
  public final static native float Vector3f_length2(long jarg1, Vector3f jarg1_);

  public final static native float Vector3f_angleTo(long jarg1, Vector3f jarg1_, long jarg2, Vector3f jarg2_);

  /**
   * Overloads are split by suffix. __SWIG_1 omits the trailing argument that __SWIG_0 takes, so
   * the native default applies. For example, to2d__SWIG_1 takes no boolean.
   */
  public final static native long Vector3f_to2d__SWIG_0(long jarg1, Vector3f jarg1_, boolean jarg2);

  public final static native long Vector3f_to2d__SWIG_1(long jarg1, Vector3f jarg1_);

  public final static native long Vector3f_to4d__SWIG_0(long jarg1, Vector3f jarg1_, float jarg2);

  public final static native long Vector3f_to4d__SWIG_1(long jarg1, Vector3f jarg1_);

  public final static native boolean Vector3f_vgreater(long jarg1, Vector3f jarg1_, long jarg2, Vector3f jarg2_);

  public final static native boolean Vector3f_vless(long jarg1, Vector3f jarg1_, long jarg2, Vector3f jarg2_);

  public final static native float Vector3f_manhattanLength(long jarg1, Vector3f jarg1_);

  public final static native boolean Vector3f_fuzzyEq(long jarg1, Vector3f jarg1_, long jarg2, Vector3f jarg2_);

  public final static native void Vector3f_normalize(long jarg1, Vector3f jarg1_);

  public final static native boolean Vector3f_isUnitVector(long jarg1, Vector3f jarg1_);

  /**
   * Static members take no object argument. A _set call overwrites the single shared native value,
   * so every later _get in the process sees the change, including for null and the base vectors.
   */
  public final static native long Vector3f_null_get();

  public final static native void Vector3f_null_set(long jarg1, Vector3f jarg1_);

  public final static native long Vector3f_baseX_get();

  public final static native void Vector3f_baseX_set(long jarg1, Vector3f jarg1_);

  public final static native long Vector3f_baseY_get();

  public final static native void Vector3f_baseY_set(long jarg1, Vector3f jarg1_);

  public final static native long Vector3f_baseZ_get();

  public final static native void Vector3f_baseZ_set(long jarg1, Vector3f jarg1_);

  /**
   * These take no object and return the address of a native vector holding the per-component
   * limits of the type.
   */
  public final static native long Vector3f_minValues();

  public final static native long Vector3f_maxValues();

  public final static native void Vector3iArray_add(long jarg1, Vector3iArray jarg1_, long jarg2, Vector3i jarg2_);

  /**
   * The index is an int while size returns a long. Elements past Integer.MAX_VALUE cannot be
   * reached through get or set even if size reports them.
   */
  public final static native long Vector3iArray_get(long jarg1, Vector3iArray jarg1_, int jarg2);

  public final static native void Vector3iArray_set(long jarg1, Vector3iArray jarg1_, int jarg2, long jarg3, Vector3i jarg3_);

  /**
   * The count comes back as a long holding a native unsigned size, not as an address.
   */
  public final static native long Vector3iArray_size(long jarg1, Vector3iArray jarg1_);

  public final static native long Vector3iArray_capacity(long jarg1, Vector3iArray jarg1_);

  /**
   * reserve takes the requested capacity as a long. It is a capacity request, not an element count
   * to add.
   */
  public final static native void Vector3iArray_reserve(long jarg1, Vector3iArray jarg1_, long jarg2);

  public final static native boolean Vector3iArray_isEmpty(long jarg1, Vector3iArray jarg1_);

  public final static native void Vector3iArray_clear(long jarg1, Vector3iArray jarg1_);

  public final static native int Vector3i_x_get(long jarg1, Vector3i jarg1_);

  public final static native void Vector3i_x_set(long jarg1, Vector3i jarg1_, int jarg2);

  public final static native int Vector3i_y_get(long jarg1, Vector3i jarg1_);

  public final static native void Vector3i_y_set(long jarg1, Vector3i jarg1_, int jarg2);

  public final static native int Vector3i_z_get(long jarg1, Vector3i jarg1_);

  public final static native void Vector3i_z_set(long jarg1, Vector3i jarg1_, int jarg2);

  public final static native long Vector3i_xy(long jarg1, Vector3i jarg1_);

  /**
   * For the integer vector, length, length2, angleTo and manhattanLength return int, so any
   * fractional part of the result does not reach Java.
   */
  public final static native int Vector3i_length(long jarg1, Vector3i jarg1_);

  public final static native int Vector3i_length2(long jarg1, Vector3i jarg1_);

  public final static native int Vector3i_angleTo(long jarg1, Vector3i jarg1_, long jarg2, Vector3i jarg2_);

  public final static native long Vector3i_to2d__SWIG_0(long jarg1, Vector3i jarg1_, boolean jarg2);

  public final static native long Vector3i_to2d__SWIG_1(long jarg1, Vector3i jarg1_);

  public final static native long Vector3i_to4d__SWIG_0(long jarg1, Vector3i jarg1_, int jarg2);

  public final static native long Vector3i_to4d__SWIG_1(long jarg1, Vector3i jarg1_);

  public final static native boolean Vector3i_vgreater(long jarg1, Vector3i jarg1_, long jarg2, Vector3i jarg2_);

  public final static native boolean Vector3i_vless(long jarg1, Vector3i jarg1_, long jarg2, Vector3i jarg2_);

  public final static native int Vector3i_manhattanLength(long jarg1, Vector3i jarg1_);

  public final static native boolean Vector3i_fuzzyEq(long jarg1, Vector3i jarg1_, long jarg2, Vector3i jarg2_);

  public final static native void Vector3i_normalize(long jarg1, Vector3i jarg1_);

  public final static native boolean Vector3i_isUnitVector(long jarg1, Vector3i jarg1_);

  public final static native long Vector3i_null_get();

  public final static native void Vector3i_null_set(long jarg1, Vector3i jarg1_);

  public final static native long Vector3i_baseX_get();

  public final static native void Vector3i_baseX_set(long jarg1, Vector3i jarg1_);

  public final static native long Vector3i_baseY_get();

  public final static native void Vector3i_baseY_set(long jarg1, Vector3i jarg1_);

  public final static native long Vector3i_baseZ_get();

  public final static native void Vector3i_baseZ_set(long jarg1, Vector3i jarg1_);

  public final static native long Vector3i_minValues();

  public final static native long Vector3i_maxValues();

  public final static native void Vector4fArray_add(long jarg1, Vector4fArray jarg1_, long jarg2, Vector4f jarg2_);

  public final static native long Vector4fArray_get(long jarg1, Vector4fArray jarg1_, int jarg2);

  public final static native void Vector4fArray_set(long jarg1, Vector4fArray jarg1_, int jarg2, long jarg3, Vector4f jarg3_);

  public final static native long Vector4fArray_size(long jarg1, Vector4fArray jarg1_);

  public final static native long Vector4fArray_capacity(long jarg1, Vector4fArray jarg1_);

  public final static native void Vector4fArray_reserve(long jarg1, Vector4fArray jarg1_, long jarg2);

  public final static native boolean Vector4fArray_isEmpty(long jarg1, Vector4fArray jarg1_);

  public final static native void Vector4fArray_clear(long jarg1, Vector4fArray jarg1_);

  public final static native float Vector4f_x_get(long jarg1, Vector4f jarg1_);

  public final static native void Vector4f_x_set(long jarg1, Vector4f jarg1_, float jarg2);

  public final static native float Vector4f_y_get(long jarg1, Vector4f jarg1_);

  public final static native void Vector4f_y_set(long jarg1, Vector4f jarg1_, float jarg2);

  public final static native float Vector4f_z_get(long jarg1, Vector4f jarg1_);

  public final static native void Vector4f_z_set(long jarg1, Vector4f jarg1_, float jarg2);

  public final static native float Vector4f_w_get(long jarg1, Vector4f jarg1_);

  public final static native void Vector4f_w_set(long jarg1, Vector4f jarg1_, float jarg2);

  public final static native long Vector4f_xyz(long jarg1, Vector4f jarg1_);

  public final static native float Vector4f_length(long jarg1, Vector4f jarg1_);

  public final static native float Vector4f_length2(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_to3d__SWIG_0(long jarg1, Vector4f jarg1_, boolean jarg2);

  public final static native long Vector4f_to3d__SWIG_1(long jarg1, Vector4f jarg1_);

  public final static native boolean Vector4f_vgreater(long jarg1, Vector4f jarg1_, long jarg2, Vector4f jarg2_);

  public final static native boolean Vector4f_vless(long jarg1, Vector4f jarg1_, long jarg2, Vector4f jarg2_);

  public final static native float Vector4f_manhattanLength(long jarg1, Vector4f jarg1_);

  public final static native boolean Vector4f_fuzzyEq(long jarg1, Vector4f jarg1_, long jarg2, Vector4f jarg2_);

  public final static native void Vector4f_normalize(long jarg1, Vector4f jarg1_);

  public final static native boolean Vector4f_isUnitVector(long jarg1, Vector4f jarg1_);

  /**
   * begin and end return native addresses tied to this vector's own component storage. They are
   * meaningful only while the vector is alive and unmoved.
   */
  public final static native long Vector4f_begin__SWIG_0(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_end__SWIG_0(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_null_get();

  public final static native void Vector4f_null_set(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_baseX_get();

  public final static native void Vector4f_baseX_set(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_baseY_get();

  public final static native void Vector4f_baseY_set(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_baseZ_get();

  public final static native void Vector4f_baseZ_set(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_baseW_get();

  public final static native void Vector4f_baseW_set(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_minValues();

  public final static native long Vector4f_maxValues();

  public final static native double Vector4d_x_get(long jarg1, Vector4d jarg1_);

  public final static native void Vector4d_x_set(long jarg1, Vector4d jarg1_, double jarg2);

  public final static native double Vector4d_y_get(long jarg1, Vector4d jarg1_);

  public final static native void Vector4d_y_set(long jarg1, Vector4d jarg1_, double jarg2);

  public final static native double Vector4d_z_get(long jarg1, Vector4d jarg1_);

  public final static native void Vector4d_z_set(long jarg1, Vector4d jarg1_, double jarg2);

  public final static native double Vector4d_w_get(long jarg1, Vector4d jarg1_);

  public final static native void Vector4d_w_set(long jarg1, Vector4d jarg1_, double jarg2);

  public final static native long Vector4d_xyz(long jarg1, Vector4d jarg1_);

  public final static native double Vector4d_length(long jarg1, Vector4d jarg1_);

  public final static native double Vector4d_length2(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_to3d__SWIG_0(long jarg1, Vector4d jarg1_, boolean jarg2);

  public final static native long Vector4d_to3d__SWIG_1(long jarg1, Vector4d jarg1_);

  public final static native boolean Vector4d_vgreater(long jarg1, Vector4d jarg1_, long jarg2, Vector4d jarg2_);

  public final static native boolean Vector4d_vless(long jarg1, Vector4d jarg1_, long jarg2, Vector4d jarg2_);

  public final static native double Vector4d_manhattanLength(long jarg1, Vector4d jarg1_);

  public final static native boolean Vector4d_fuzzyEq(long jarg1, Vector4d jarg1_, long jarg2, Vector4d jarg2_);

  public final static native void Vector4d_normalize(long jarg1, Vector4d jarg1_);

  public final static native boolean Vector4d_isUnitVector(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_begin__SWIG_0(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_end__SWIG_0(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_null_get();

  public final static native void Vector4d_null_set(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_baseX_get();

  public final static native void Vector4d_baseX_set(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_baseY_get();

  public final static native void Vector4d_baseY_set(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_baseZ_get();

  public final static native void Vector4d_baseZ_set(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_baseW_get();

  public final static native void Vector4d_baseW_set(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_minValues();

  public final static native long Vector4d_maxValues();

  /**
   * The element type is the nested routing class, so its proxy must come from
   * RoutingServerRequests.RouteData.WayTypeSegment.
   */
  public final static native void WayTypeSegments_add(long jarg1, WayTypeSegments jarg1_, long jarg2, RoutingServerRequests.RouteData.WayTypeSegment jarg2_);

  public final static native long WayTypeSegments_get(long jarg1, WayTypeSegments jarg1_, int jarg2);

  public final static native void WayTypeSegments_set(long jarg1, WayTypeSegments jarg1_, int jarg2, long jarg3, RoutingServerRequests.RouteData.WayTypeSegment jarg3_);

  public final static native long WayTypeSegments_size(long jarg1, WayTypeSegments jarg1_);

  public final static native long WayTypeSegments_capacity(long jarg1, WayTypeSegments jarg1_);

  public final static native void WayTypeSegments_reserve(long jarg1, WayTypeSegments jarg1_, long jarg2);

  public final static native boolean WayTypeSegments_isEmpty(long jarg1, WayTypeSegments jarg1_);

  public final static native void WayTypeSegments_clear(long jarg1, WayTypeSegments jarg1_);

  /**
   * Same array protocol as the vector arrays: add appends, get and set use an int index, and clear
   * empties without changing the element type.
   */
  public final static native void XLContentFileArray_add(long jarg1, XLContentFileArray jarg1_, long jarg2, XLContentFile jarg2_);

  public final static native long XLContentFileArray_get(long jarg1, XLContentFileArray jarg1_, int jarg2);

  public final static native void XLContentFileArray_set(long jarg1, XLContentFileArray jarg1_, int jarg2, long jarg3, XLContentFile jarg3_);

  public final static native long XLContentFileArray_size(long jarg1, XLContentFileArray jarg1_);

  public final static native long XLContentFileArray_capacity(long jarg1, XLContentFileArray jarg1_);

  public final static native void XLContentFileArray_reserve(long jarg1, XLContentFileArray jarg1_, long jarg2);

  public final static native boolean XLContentFileArray_isEmpty(long jarg1, XLContentFileArray jarg1_);

  public final static native void XLContentFileArray_clear(long jarg1, XLContentFileArray jarg1_);

  /**
   * The second argument is a bare native address with no proxy beside it. Nothing here keeps its
   * owner alive, so the caller must hold that object for the whole call. The same holds for every
   * long parameter below that has no matching object parameter.
   */
  public final static native void XLContentFile_toBinary(long jarg1, XLContentFile jarg1_, long jarg2);

  public final static native void XLContentFile_fromBinary(long jarg1, XLContentFile jarg1_, long jarg2);

  public final static native long XLContentFile_getBasePath(long jarg1, XLContentFile jarg1_);

  public final static native long XLContentFile_getRelativePath(long jarg1, XLContentFile jarg1_);

  public final static native long XLContentFile_getPath(long jarg1, XLContentFile jarg1_);

  /**
   * Unlike getPath, this returns a Java string rather than a native address, so the result does
   * not depend on the file object staying alive.
   */
  public final static native String XLContentFile_getPathString(long jarg1, XLContentFile jarg1_);

  public final static native boolean XLContentFile_isDeleted(long jarg1, XLContentFile jarg1_);

  public final static native boolean XLContentFile_isValid(long jarg1, XLContentFile jarg1_);

  public final static native void XLContentFile_flagDeleted(long jarg1, XLContentFile jarg1_);

  /**
   * The file id is passed as a long with no proxy. resetFID clears it without needing a value.
   */
  public final static native void XLContentFile_setFID(long jarg1, XLContentFile jarg1_, long jarg2);

  public final static native void XLContentFile_resetFID(long jarg1, XLContentFile jarg1_);

  public final static native long XLContentFile_getFID(long jarg1, XLContentFile jarg1_);

  public final static native void XLContentRequestCallback_onLoggedInResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  /**
   * Moves ownership of the native callback between the Java proxy and native code. take_or_release
   * true makes Java responsible for deleting it; false hands that duty to native code. Calling it
   * twice the same way leaves one owner, never two.
   */
  public final static native void XLContentRequestCallback_change_ownership(XLContentRequestCallback obj, long cptr, boolean take_or_release);

  /**
   * The native side calls back into the Java object for each callback method. When weak_global is
   * true, it holds only a weak reference to that object. The Java side must then keep the callback
   * strongly reachable until every pending request has reported, or it may be collected while
   * native code still expects it. mem_own says whether the Java proxy deletes the native object.
   */
  public final static native void XLContentRequestCallback_director_connect(XLContentRequestCallback obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native void XLContentRequestCallback_onLogoutResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  /**
   * The SwigExplicit variants call the native base implementation directly and skip dispatch back
   * into Java. A Java override that wants the default behaviour must call these, not the plain
   * variant, or the call comes straight back into the override and recurses without end.
   */
  public final static native void XLContentRequestCallback_onLogoutResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onLoginResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onLoginResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onLoggedInResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onRegistrationResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onRegistrationResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onProfilePictureUploadResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onProfilePictureUploadResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onProfilePictureRemoveResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onProfilePictureRemoveResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onChangeProfileDataResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onChangeProfileDataResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  /**
   * The URL is passed as a Java string, not as a native address like the other responses.
   */
  public final static native void XLContentRequestCallback_onProfilePictureURLReceived(long jarg1, XLContentRequestCallback jarg1_, String jarg2);

  public final static native void XLContentRequestCallback_onProfilePictureURLReceivedSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, String jarg2);

  public final static native void XLContentRequestCallback_onResetResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onResetResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  /**
   * Unlike the other callbacks this one returns a value to native code, a boolean for the id
   * passed as a long. A Java override therefore has to answer synchronously.
   */
  public final static native boolean XLContentRequestCallback_isCurrentlyLeavingGroup(long jarg1, XLContentRequestCallback jarg1_, long jarg2);

  public final static native boolean XLContentRequestCallback_isCurrentlyLeavingGroupSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2);

  /**
   * The response object is passed with its proxy, so it stays reachable for the duration of the
   * callback.
   */
  public final static native void XLContentRequestCallback_onGroupActionResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, GroupActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onGroupActionResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, GroupActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onGroupsActionResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, GroupsActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onGroupsActionResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, GroupsActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onUIDActionResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, UIDActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onUIDActionResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, UIDActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onRetrieveSharesResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, GetSharesResponse jarg2_);

  public final static native void XLContentRequestCallback_onRetrieveSharesResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, GetSharesResponse jarg2_);

  public final static native void XLContentRequestCallback_onSendPositionResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onSendPositionResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onUpdateShareResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, UpdateShareActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onUpdateShareResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, UpdateShareActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onShareTrackResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ShareActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onShareTrackResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ShareActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onSetGoOverThereResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onSetGoOverThereResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onSetDontFlyHereResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onSetDontFlyHereResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ActionResponse jarg2_);

  /**
   * The response arrives as a bare native address with no proxy, so the Java side cannot keep it
   * alive beyond the call.
   */
  public final static native void XLContentRequestCallback_onUpdatePositionsResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2);

  public final static native void XLContentRequestCallback_onUpdatePositionsResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2);

  public final static native void XLContentRequestCallback_onTrackRemovalResponse(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onTrackRemovalResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  /**
   * Takes the address of a native smart pointer and returns one for the base class. It passes no
   * proxy, so the caller keeps the source alive.
   */
  public final static native long XLContentServerRequests_SWIGSmartPtrUpcast(long jCPtr);

  /**
   * Returns the address of the object seen as its base type. It is only valid while this requests
   * object lives.
   */
  public final static native long XLContentServerRequests_getBasePointer(long jarg1, XLContentServerRequests jarg1_);

  public final static native String XLContentServerRequests_getTokenMLT(long jarg1, XLContentServerRequests jarg1_);

  public final static native long XLContentServerRequests_getUsernames(long jarg1, XLContentServerRequests jarg1_);

  /**
   * The long argument is passed straight to native code, and the name comes back as a Java string,
   * so no native ownership passes to the caller.
   */
  public final static native String XLContentServerRequests_getUsername(long jarg1, XLContentServerRequests jarg1_, long jarg2);

  /**
   * The string is looked up on the native side and the result comes back as a long. getUIDForMail
   * does the same for a mail string.
   */
  public final static native long XLContentServerRequests_getUID(long jarg1, XLContentServerRequests jarg1_, String jarg2);

  public final static native long XLContentServerRequests_getUIDForMail(long jarg1, XLContentServerRequests jarg1_, String jarg2);

  public final static native long XLContentServerRequests_getUser(long jarg1, XLContentServerRequests jarg1_, long jarg2);

  /**
   * The count returns as a long holding a native unsigned size.
   */
  public final static native long XLContentServerRequests_getUsernamesCount(long jarg1, XLContentServerRequests jarg1_);

  /**
   * Acts on the native requests object as a whole; no transfer handle is passed.
   */
  public final static native void XLContentServerRequests_abortAllTransfers(long jarg1, XLContentServerRequests jarg1_);

  /**
   * The synchronous delete returns its result as an int. The async overloads return nothing and
   * report through the XLContentRequestCallback passed as their first argument instead.
   */
  public final static native int XLContentServerRequests_deleteTrack__SWIG_0(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, int jarg3, long jarg4, SyncTracksProgressCallback jarg4_);

  /**
   * Same as the overload above without the progress callback, so no progress is reported.
   */
  public final static native int XLContentServerRequests_deleteTrack__SWIG_1(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, int jarg3);

  public final static native void XLContentServerRequests_deleteTrackAsync__SWIG_0(long jarg1, XLContentServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, long jarg3, TrackManagerAPI jarg3_, int jarg4, long jarg5, SyncTracksProgressCallback jarg5_);

  public final static native void XLContentServerRequests_deleteTrackAsync__SWIG_1(long jarg1, XLContentServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, long jarg3, TrackManagerAPI jarg3_, int jarg4);

  /**
   * Three overloads: __SWIG_0 takes the trailing boolean, __SWIG_1 drops it, and __SWIG_2 also
   * drops the progress callback. Each returns a native address.
   */
  public final static native long XLContentServerRequests_importTracks__SWIG_0(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, long jarg3, IntArray jarg3_, long jarg4, SyncTracksProgressCallback jarg4_, boolean jarg5);

  public final static native long XLContentServerRequests_importTracks__SWIG_1(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, long jarg3, IntArray jarg3_, long jarg4, SyncTracksProgressCallback jarg4_);

  public final static native long XLContentServerRequests_importTracks__SWIG_2(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, long jarg3, IntArray jarg3_);

}
