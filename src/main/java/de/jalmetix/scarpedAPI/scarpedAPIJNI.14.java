package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

/**
 * Static native entry points behind the proxy classes of this package. Each name is the native
 * class and member joined by underscores, and the JVM links each method to native code by name and
 * signature. Renaming a method or changing its parameters therefore breaks linking until the
 * native side changes to match. Where a method takes a long followed by a proxy object, the long
 * is the native address and the proxy is passed too, so it stays reachable and is not finalized
 * while the call runs.
 */
public class scarpedAPIJNI {
  /**
   * Shape and renderable IDs cross as BigInteger so the full unsigned 64-bit range survives. A
   * long would turn IDs above Long.MAX_VALUE negative.
   */
  public final static native BigInteger ShapeDatabaseAPI_getUngroupedShapeRenderableIDFromShapeID(long jarg1, ShapeDatabaseAPI jarg1_, BigInteger jarg2);
  /**
   * For struct-typed fields the returned long refers to storage inside the owning group_camera_t,
   * not to a separate object. It is only usable while that owner is alive.
   */
  public final static native long ShapeDatabaseAPI_group_camera_t_camPos_get(long jarg1, ShapeDatabaseAPI.group_camera_t jarg1_);
  /**
   * Copies the value at the second address into the field. The caller keeps ownership of the
   * passed GeodCoordHFloat.
   */
  public final static native void ShapeDatabaseAPI_group_camera_t_camPos_set(long jarg1, ShapeDatabaseAPI.group_camera_t jarg1_, long jarg2, GeodCoordHFloat jarg2_);
  public final static native long ShapeDatabaseAPI_group_camera_t_camYPR_get(long jarg1, ShapeDatabaseAPI.group_camera_t jarg1_);
  public final static native void ShapeDatabaseAPI_group_camera_t_camYPR_set(long jarg1, ShapeDatabaseAPI.group_camera_t jarg1_, long jarg2, Vector3f jarg2_);
  public final static native boolean ShapeDatabaseAPI_isRenderingEnabled(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native boolean ShapeDatabaseAPI_isRenderingSwitchable(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  /**
   * List and order methods return the address of a native result object as a long; the proxy side
   * wraps it. Ownership of that result is decided in the proxy, not here.
   */
  public final static native long ShapeDatabaseAPI_listAttributeEnumerationValues(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2, String jarg3);
  public final static native long ShapeDatabaseAPI_listClassAttributes(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native long ShapeDatabaseAPI_listClassesInCategory(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native long ShapeDatabaseAPI_listSearchCategories(long jarg1, ShapeDatabaseAPI jarg1_);
  public final static native long ShapeDatabaseAPI_listSearchCategoriesContainingClass(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native long ShapeDatabaseAPI_listSearchCategoriesContainingShape(long jarg1, ShapeDatabaseAPI jarg1_, BigInteger jarg2);
  public final static native long ShapeDatabaseAPI_listSearchableClassAttributes(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  /**
   * Overloads of one native name carry __SWIG_0, __SWIG_1 and so on, since these static entry
   * points cannot share a name with the same JNI signature. The proxy method chooses the suffix by
   * argument list. Keep the suffixes paired with the matching parameter lists.
   */
  public final static native long ShapeDatabaseAPI_listShapeCategories__SWIG_0(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2, boolean jarg3);
  public final static native long ShapeDatabaseAPI_listShapeCategories__SWIG_1(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native long ShapeDatabaseAPI_listSharedAttributeEnumerationValues(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, StringArray jarg2_, String jarg3);
  public final static native long ShapeDatabaseAPI_listSharedClassAttributes(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, StringArray jarg2_);
  public final static native long ShapeDatabaseAPI_listSharedSearchableClassAttributes(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, StringArray jarg2_);
  public final static native boolean ShapeDatabaseAPI_loadLocalTOCDatabase(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  /**
   * A plain field accessor for the stored callback. Contrast registerOpenStatesUpdateCallback
   * below, which goes through the native method instead of writing the field directly.
   */
  public final static native long ShapeDatabaseAPI_m_openStatesUpdateCallback_get(long jarg1, ShapeDatabaseAPI jarg1_);
  public final static native void ShapeDatabaseAPI_m_openStatesUpdateCallback_set(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, OpenStatesUpdateCallback jarg2_);
  public final static native long ShapeDatabaseAPI_orderByAscent(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  public final static native long ShapeDatabaseAPI_orderByDescent(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  public final static native long ShapeDatabaseAPI_orderByDifficulty(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  /**
   * Four distance overloads differ only in position type (Vector3d or GeodCoordDouble) and in the
   * extra double and float arguments. Each needs its own suffix, as described above.
   */
  public final static native long ShapeDatabaseAPI_orderByDistance__SWIG_0(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, Vector3d jarg2_, boolean jarg3);
  public final static native long ShapeDatabaseAPI_orderByDistance__SWIG_1(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, double jarg3, boolean jarg4);
  public final static native long ShapeDatabaseAPI_orderByDistance__SWIG_2(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, Vector3d jarg2_, float jarg3, boolean jarg4);
  public final static native long ShapeDatabaseAPI_orderByDistance__SWIG_3(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, double jarg3, float jarg4, boolean jarg5);
  public final static native long ShapeDatabaseAPI_orderByDuration(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  public final static native long ShapeDatabaseAPI_orderByFirstOccurenceOf(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2, boolean jarg3);
  public final static native long ShapeDatabaseAPI_orderByLength(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  public final static native long ShapeDatabaseAPI_orderByName(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  public final static native long ShapeDatabaseAPI_orderByNumberAttribute(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2, boolean jarg3);
  public final static native long ShapeDatabaseAPI_orderByOrderAttribute(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  public final static native long ShapeDatabaseAPI_orderByStringAttribute(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2, boolean jarg3);
  /**
   * Renderable IDs use the same unsigned 64-bit BigInteger mapping as shape IDs.
   */
  public final static native BigInteger ShapeDatabaseAPI_path_condition_t_getRenderableID(long jarg1, ShapeDatabaseAPI.path_condition_t jarg1_);
  /**
   * Field accessors of the nested path_condition_renderable_t. Its name is prefixed with both
   * enclosing types, because native names are flattened here.
   */
  public final static native long ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_baseColor_get(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_);
  public final static native void ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_baseColor_set(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_, long jarg2, Vector4f jarg2_);
  public final static native BigInteger ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_iconRenderableID_get(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_);
  public final static native void ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_iconRenderableID_set(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_, BigInteger jarg2);
  public final static native BigInteger ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_lineRenderableID_get(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_);
  public final static native void ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_lineRenderableID_set(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_, BigInteger jarg2);
  public final static native BigInteger ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_renderableID_get(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_);
  public final static native void ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_renderableID_set(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_, BigInteger jarg2);
  public final static native long ShapeDatabaseAPI_path_condition_t_renderables_get(long jarg1, ShapeDatabaseAPI.path_condition_t jarg1_);
  /**
   * Takes the array by address; the PathConditionRenderableArray proxy is passed only to keep it
   * reachable during the call.
   */
  public final static native void ShapeDatabaseAPI_path_condition_t_renderables_set(long jarg1, ShapeDatabaseAPI.path_condition_t jarg1_, long jarg2, PathConditionRenderableArray jarg2_);
  public final static native String ShapeDatabaseAPI_path_condition_t_statusText_get(long jarg1, ShapeDatabaseAPI.path_condition_t jarg1_);
  public final static native void ShapeDatabaseAPI_path_condition_t_statusText_set(long jarg1, ShapeDatabaseAPI.path_condition_t jarg1_, String jarg2);
  public final static native int ShapeDatabaseAPI_path_condition_t_status_get(long jarg1, ShapeDatabaseAPI.path_condition_t jarg1_);
  public final static native void ShapeDatabaseAPI_path_condition_t_status_set(long jarg1, ShapeDatabaseAPI.path_condition_t jarg1_, int jarg2);
  public final static native void ShapeDatabaseAPI_registerOpenStatesUpdateCallback(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, OpenStatesUpdateCallback jarg2_);
  public final static native void ShapeDatabaseAPI_reload(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  public final static native boolean ShapeDatabaseAPI_selectLanguage(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native void ShapeDatabaseAPI_setPathRenderingStyle(long jarg1, ShapeDatabaseAPI jarg1_, int jarg2);
  public final static native boolean ShapeDatabaseAPI_shapeExists(long jarg1, ShapeDatabaseAPI jarg1_, BigInteger jarg2);
  public final static native void ShapeDatabaseAPI_shapesChanged(long jarg1, ShapeDatabaseAPI jarg1_);
  public final static native String ShapeDatabaseAPI_translateAttributeName(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native String ShapeDatabaseAPI_translateClassName(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native String ShapeDatabaseAPI_translateSearchCategoryName(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native void ShapeIDArray_add(long jarg1, ShapeIDArray jarg1_, BigInteger jarg2);
  public final static native long ShapeIDArray_capacity(long jarg1, ShapeIDArray jarg1_);
  public final static native void ShapeIDArray_clear(long jarg1, ShapeIDArray jarg1_);
  /**
   * Element index is an int while size and capacity come back as long. Callers should stay within
   * 0 to size minus one.
   */
  public final static native BigInteger ShapeIDArray_get(long jarg1, ShapeIDArray jarg1_, int jarg2);
  public final static native boolean ShapeIDArray_isEmpty(long jarg1, ShapeIDArray jarg1_);
  /**
   * Reserve changes capacity only; size and existing elements are untouched.
   */
  public final static native void ShapeIDArray_reserve(long jarg1, ShapeIDArray jarg1_, long jarg2);
  public final static native void ShapeIDArray_set(long jarg1, ShapeIDArray jarg1_, int jarg2, BigInteger jarg3);
  public final static native long ShapeIDArray_size(long jarg1, ShapeIDArray jarg1_);
  /**
   * A static getter with no object argument: it returns the sentinel layer ID. Compare layer IDs
   * from the long-keyed overloads against it rather than against a literal.
   */
  public final static native long ShapeLayerAPI_InvalidShapeLayerID();
  public final static native boolean ShapeLayerAPI_addShapeRenderableToLayer(long jarg1, ShapeLayerAPI jarg1_, BigInteger jarg2, String jarg3);
  public final static native boolean ShapeLayerAPI_createShapeLayer(long jarg1, ShapeLayerAPI jarg1_, String jarg2, String jarg3, boolean jarg4);
  public final static native boolean ShapeLayerAPI_deleteShapeLayer(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native void ShapeLayerAPI_disableShapeCategoryRendering(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  /**
   * __SWIG_0 addresses a layer by string and __SWIG_1 by numeric layer ID. The same pairing holds
   * for the other ShapeLayerAPI overloads below.
   */
  public final static native void ShapeLayerAPI_disableShapeRendering__SWIG_0(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native void ShapeLayerAPI_disableShapeRendering__SWIG_1(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native void ShapeLayerAPI_enableShapeCategoryRendering(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native void ShapeLayerAPI_enableShapeRendering__SWIG_0(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native void ShapeLayerAPI_enableShapeRendering__SWIG_1(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native long ShapeLayerAPI_getLayerChildren(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native long ShapeLayerAPI_getLayerParent(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native long ShapeLayerAPI_getShapeCount__SWIG_0(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native long ShapeLayerAPI_getShapeCount__SWIG_1(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native String ShapeLayerAPI_getShapeLayerButtonIcon(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native String ShapeLayerAPI_getShapeLayerIcon(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native String ShapeLayerAPI_getShapeLayerName(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native boolean ShapeLayerAPI_isRenderingEnabled__SWIG_0(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native boolean ShapeLayerAPI_isRenderingEnabled__SWIG_1(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native boolean ShapeLayerAPI_isRenderingSwitchable__SWIG_0(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native boolean ShapeLayerAPI_isRenderingSwitchable__SWIG_1(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native long ShapeLayerAPI_listShapeIDsInLayer__SWIG_0(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native long ShapeLayerAPI_listShapeIDsInLayer__SWIG_1(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native long ShapeLayerAPI_listShapeLayerIDs(long jarg1, ShapeLayerAPI jarg1_);
  public final static native long ShapeLayerAPI_listShapeLayerIDsContainingShapeFromCategory(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native long ShapeLayerAPI_listShapeLayerIDsContainingShapeFromClassList(long jarg1, ShapeLayerAPI jarg1_, long jarg2, StringArray jarg2_);
  public final static native long ShapeLayerAPI_listShapeLayers(long jarg1, ShapeLayerAPI jarg1_);
  public final static native long ShapeLayerAPI_listShapeLayersContainingShapeFromCategory(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native long ShapeLayerAPI_listShapeLayersContainingShapeFromClassList(long jarg1, ShapeLayerAPI jarg1_, long jarg2, StringArray jarg2_);
  public final static native long ShapeLayerAPI_listShapeRenderablesInLayer__SWIG_0(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native long ShapeLayerAPI_listShapeRenderablesInLayer__SWIG_1(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native long ShapeLayerAPI_listTopLevelShapeLayerIDs(long jarg1, ShapeLayerAPI jarg1_);
  public final static native String ShapeLayerAPI_mapKeyToShapeLayer(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native void ShapeLayerAPI_recreateLayerToShapetreeMappings(long jarg1, ShapeLayerAPI jarg1_);
  public final static native boolean ShapeLayerAPI_removeShapeRenderableFromLayer(long jarg1, ShapeLayerAPI jarg1_, BigInteger jarg2, String jarg3);
  public final static native void ShapeLayerAPI_synchronizeShapeTreeRenderables(long jarg1, ShapeLayerAPI jarg1_);
  public final static native String ShapeObject_getAttributeValue(long jarg1, ShapeObject jarg1_, String jarg2);
  public final static native String ShapeObject_getCategory(long jarg1, ShapeObject jarg1_);
  public final static native BigInteger ShapeObject_getID(long jarg1, ShapeObject jarg1_);
  public final static native String ShapeObject_getIconFilename(long jarg1, ShapeObject jarg1_);
  public final static native String ShapeObject_getName(long jarg1, ShapeObject jarg1_);
  public final static native int ShapeObject_getSortIndex(long jarg1, ShapeObject jarg1_);
  public final static native boolean ShapeObject_hasAttribute(long jarg1, ShapeObject jarg1_, String jarg2);
  public final static native long ShapeObject_listAttributes(long jarg1, ShapeObject jarg1_);
  /**
   * Converts a ShareActionResponse address into the address of its native base class. The value
   * can differ from the input when the base is not at offset zero, so never reuse the derived
   * address as a base address.
   */
  public final static native long ShareActionResponse_SWIGUpcast(long jarg1);
  public final static native long ShareActionResponse_notified_users_get(long jarg1, ShareActionResponse jarg1_);
  public final static native void ShareActionResponse_notified_users_set(long jarg1, ShareActionResponse jarg1_, long jarg2, UIntArray jarg2_);
  /**
   * The OpenInvite is passed by address along with its proxy. What SharesArray keeps is decided
   * natively.
   */
  public final static native void SharesArray_add(long jarg1, SharesArray jarg1_, long jarg2, OpenInvite jarg2_);
  public final static native long SharesArray_capacity(long jarg1, SharesArray jarg1_);
  public final static native void SharesArray_clear(long jarg1, SharesArray jarg1_);
  /**
   * Returns the element's address as a long for wrapping, not a copy made on the Java side.
   */
  public final static native long SharesArray_get(long jarg1, SharesArray jarg1_, int jarg2);
  public final static native boolean SharesArray_isEmpty(long jarg1, SharesArray jarg1_);
  public final static native void SharesArray_reserve(long jarg1, SharesArray jarg1_, long jarg2);
  public final static native void SharesArray_set(long jarg1, SharesArray jarg1_, int jarg2, long jarg3, OpenInvite jarg3_);
  public final static native long SharesArray_size(long jarg1, SharesArray jarg1_);
  /**
   * size_t elements are carried as Java long.
   */
  public final static native void SizeTypeArray_add(long jarg1, SizeTypeArray jarg1_, long jarg2);
  public final static native long SizeTypeArray_capacity(long jarg1, SizeTypeArray jarg1_);
  public final static native void SizeTypeArray_clear(long jarg1, SizeTypeArray jarg1_);
  public final static native long SizeTypeArray_get(long jarg1, SizeTypeArray jarg1_, int jarg2);
  public final static native boolean SizeTypeArray_isEmpty(long jarg1, SizeTypeArray jarg1_);
  public final static native void SizeTypeArray_reserve(long jarg1, SizeTypeArray jarg1_, long jarg2);
  public final static native void SizeTypeArray_set(long jarg1, SizeTypeArray jarg1_, int jarg2, long jarg3);
  public final static native long SizeTypeArray_size(long jarg1, SizeTypeArray jarg1_);
  /**
   * Same base-address conversion as ShareActionResponse_SWIGUpcast, for the callback type.
   */
  public final static native long SkiAmadeMessageBrokerCallback_SWIGUpcast(long jarg1);
  /**
   * Switches whether the native callback holds its Java object strongly or weakly. take_or_release
   * picks the direction. Call it when ownership of the native object moves between Java and native
   * code, or the Java object may be kept alive or collected at the wrong time.
   */
  public final static native void SkiAmadeMessageBrokerCallback_change_ownership(SkiAmadeMessageBrokerCallback obj, long cptr, boolean take_or_release);
  /**
   * Connects the native callback to the Java object, so native calls reach overridden Java
   * methods. With weak_global set, the native side does not keep the Java object alive. It must
   * then stay reachable from Java for as long as native code may call it.
   */
  public final static native void SkiAmadeMessageBrokerCallback_director_connect(SkiAmadeMessageBrokerCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SkiAmadeMessageBrokerCallback_onDeletedByFriend(long jarg1, SkiAmadeMessageBrokerCallback jarg1_, String jarg2);
  public final static native void SkiAmadeMessageBrokerCallback_onFriendListChanged(long jarg1, SkiAmadeMessageBrokerCallback jarg1_);
  public final static native void SkiAmadeMessageBrokerCallback_onInvitationReceived(long jarg1, SkiAmadeMessageBrokerCallback jarg1_, long jarg2, String jarg3);
  /**
   * For classes held through a smart pointer, the long is the address of the smart pointer itself.
   * This converts it to the smart pointer of the base type, rather than adjusting a raw object
   * address.
   */
  public final static native long SkiAmadeMessageBrokerClient_SWIGSmartPtrUpcast(long jarg1);
  public final static native String SkiAmadeMessageBrokerClient_getMLTFriendName(long jarg1, SkiAmadeMessageBrokerClient jarg1_, long jarg2);
  public final static native String SkiAmadeMessageBrokerClient_getMLTFriendNameForTrack(long jarg1, SkiAmadeMessageBrokerClient jarg1_, int jarg2);
  public final static native long SkiAmadeMessageBrokerClient_getSortedMLTFriendList(long jarg1, SkiAmadeMessageBrokerClient jarg1_);
  /**
   * The callback is passed by address. The Java callback object must outlive its registration,
   * following the director reachability rule above.
   */
  public final static native void SkiAmadeMessageBrokerClient_registerMessageBrokerCallback(long jarg1, SkiAmadeMessageBrokerClient jarg1_, long jarg2, SkiAmadeMessageBrokerCallback jarg2_);
  public final static native void SkiAmadeMessageBrokerClient_sendMLTFriendAccept(long jarg1, SkiAmadeMessageBrokerClient jarg1_, long jarg2);
  public final static native void SkiAmadeMessageBrokerClient_sendMLTFriendChangeActive(long jarg1, SkiAmadeMessageBrokerClient jarg1_, long jarg2, boolean jarg3);
  public final static native void SkiAmadeMessageBrokerClient_sendMLTFriendDelete(long jarg1, SkiAmadeMessageBrokerClient jarg1_, long jarg2);
  public final static native void SkiAmadeMessageBrokerClient_sendMLTFriendInvite(long jarg1, SkiAmadeMessageBrokerClient jarg1_, String jarg2);
  public final static native void SkiAmadeMessageBrokerClient_sendMLTFriendLogout(long jarg1, SkiAmadeMessageBrokerClient jarg1_);
  public final static native void SkiAmadeMessageBrokerClient_sendMultiLiveTrackingMessage(long jarg1, SkiAmadeMessageBrokerClient jarg1_, String jarg2, String jarg3);
  public final static native void SkiAmadeMessageBrokerClient_sendPosition(long jarg1, SkiAmadeMessageBrokerClient jarg1_, float jarg2, float jarg3, long jarg4);
  public final static native void SkiAmadeMessageBrokerClient_start(long jarg1, SkiAmadeMessageBrokerClient jarg1_, long jarg2, String jarg3);
  public final static native void SkiAmadeMessageBrokerClient_stop(long jarg1, SkiAmadeMessageBrokerClient jarg1_);
  /**
   * Ownership switch for this callback, with the same rule as
   * SkiAmadeMessageBrokerCallback_change_ownership.
   */
  public final static native void SkiAmadeServerRequestsCallback_change_ownership(SkiAmadeServerRequestsCallback obj, long cptr, boolean take_or_release);
  /**
   * Connects this callback to its Java object, with the same weak-reference rule as
   * SkiAmadeMessageBrokerCallback_director_connect.
   */
  public final static native void SkiAmadeServerRequestsCallback_director_connect(SkiAmadeServerRequestsCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SkiAmadeServerRequestsCallback_onWeatherUpdatedForRegion(long jarg1, SkiAmadeServerRequestsCallback jarg1_, String jarg2);
  /**
   * Smart-pointer base conversion, as for SkiAmadeMessageBrokerClient_SWIGSmartPtrUpcast.
   */
  public final static native long SkiAmadeServerRequests_SWIGSmartPtrUpcast(long jarg1);
  /**
   * The date field is exchanged directly as java.util.Date rather than as a native address.
   */
  public final static native Date SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_date_get(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_);
  public final static native void SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_date_set(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_, Date jarg2);
  public final static native long SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_forecasts_get(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_);
  /**
   * Unlike other setters, this one takes only the address, with no proxy object passed alongside.
   */
  public final static native void SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_forecasts_set(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_, long jarg2);
  /**
   * Forecast index is an int. The valid range is 0 up to getNumberOfForecasts minus one.
   */
  public final static native long SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_getForecast(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_, int jarg2);
  public final static native int SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_getNumberOfForecasts(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_);
  public final static native float SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_getSnowHeight(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_, int jarg2);
  public final static native float SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_getTemperatureForLocation(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_, int jarg2);

}
