package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

// Native JNI method declarations for the message broker, mission, user, device, flight plan and
// geo processing bindings.
public class scarpedAPIJNI {
  /**
   * Every instance method passes the native object twice, as its address (long) and as its Java
   * proxy. The proxy argument keeps the Java wrapper reachable for the whole call, so a finalizer
   * or delete cannot free the native object while the native code is still using it.
   */
  public final static native void ELAAlpinMessageBrokerClient_sendTerminateMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_, String jarg2);
  public final static native void ELAAlpinMessageBrokerClient_sendTerminateVeto(long jarg1, ELAAlpinMessageBrokerClient jarg1_, String jarg2);
  /**
   * Native 64-bit unsigned identifiers arrive as BigInteger, because Java has no unsigned long.
   * Values must fit in 0..2^64-1. Native 32-bit unsigned values such as user IDs use a Java long
   * for the same reason.
   */
  public final static native void ELAAlpinMessageBrokerClient_setDeviceEnabled(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2, boolean jarg3);
  public final static native void ELAAlpinMessageBrokerClient_setHelicopterMode(long jarg1, ELAAlpinMessageBrokerClient jarg1_, boolean jarg2);
  public final static native void ELAAlpinMessageBrokerClient_setLogToFile(long jarg1, ELAAlpinMessageBrokerClient jarg1_, boolean jarg2);
  public final static native void ELAAlpinMessageBrokerClient_setUserEnabled(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2, boolean jarg3);
  /**
   * SWIG gives each C++ overload its own suffixed entry point. The __SWIG_1 variant takes one more
   * String than __SWIG_0. Each suffix must stay bound to the matching native symbol.
   */
  public final static native void ELAAlpinMessageBrokerClient_start__SWIG_0(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2, String jarg3);
  public final static native void ELAAlpinMessageBrokerClient_start__SWIG_1(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2, String jarg3, String jarg4);
  public final static native void ELAAlpinMessageBrokerClient_stop(long jarg1, ELAAlpinMessageBrokerClient jarg1_);
  /**
   * Object arguments also come in pairs, an address and its proxy, so jarg8 and jarg8_ describe
   * the same UIntArray. Changing one without the other desynchronises the call.
   */
  public final static native void ELAAlpinMessageBrokerClient_updateMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2, int jarg3, String jarg4, String jarg5, String jarg6, Date jarg7, long jarg8, UIntArray jarg8_, long jarg9, UIntArray jarg9_, long jarg10, ShapeIDArray jarg10_);
  public final static native Date ELAAlpinMission_created_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_created_set(long jarg1, ELAAlpinMission jarg1_, Date jarg2);
  public final static native String ELAAlpinMission_description_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_description_set(long jarg1, ELAAlpinMission jarg1_, String jarg2);
  /**
   * Container-typed fields cross the boundary only as raw addresses. The Java proxy class turns
   * the returned long into a wrapper object.
   */
  public final static native long ELAAlpinMission_entities_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_entities_set(long jarg1, ELAAlpinMission jarg1_, long jarg2);
  public final static native long ELAAlpinMission_equippedDevices_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_equippedDevices_set(long jarg1, ELAAlpinMission jarg1_, long jarg2);
  public final static native long ELAAlpinMission_getDevices(long jarg1, ELAAlpinMission jarg1_);
  public final static native long ELAAlpinMission_getEntity(long jarg1, ELAAlpinMission jarg1_, BigInteger jarg2);
  public final static native long ELAAlpinMission_getEntityIDs(long jarg1, ELAAlpinMission jarg1_);
  public final static native Date ELAAlpinMission_getJoinDateOfUser(long jarg1, ELAAlpinMission jarg1_, long jarg2);
  public final static native Date ELAAlpinMission_getLeaveDateOfUser(long jarg1, ELAAlpinMission jarg1_, long jarg2);
  public final static native long ELAAlpinMission_getManagers(long jarg1, ELAAlpinMission jarg1_);
  public final static native long ELAAlpinMission_getPendingInvites(long jarg1, ELAAlpinMission jarg1_);
  public final static native long ELAAlpinMission_getTask(long jarg1, ELAAlpinMission jarg1_, BigInteger jarg2);
  public final static native BigInteger ELAAlpinMission_getTaskIDFromTrack(long jarg1, ELAAlpinMission jarg1_, int jarg2);
  public final static native long ELAAlpinMission_getTaskIDs(long jarg1, ELAAlpinMission jarg1_);
  public final static native long ELAAlpinMission_getTaskIDsOfUser(long jarg1, ELAAlpinMission jarg1_, long jarg2);
  public final static native long ELAAlpinMission_getTeam(long jarg1, ELAAlpinMission jarg1_);
  public final static native boolean ELAAlpinMission_isManager(long jarg1, ELAAlpinMission jarg1_, long jarg2);
  public final static native BigInteger ELAAlpinMission_missionID_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_missionID_set(long jarg1, ELAAlpinMission jarg1_, BigInteger jarg2);
  public final static native String ELAAlpinMission_objectDescription_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_objectDescription_set(long jarg1, ELAAlpinMission jarg1_, String jarg2);
  public final static native int ELAAlpinMission_state_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_state_set(long jarg1, ELAAlpinMission jarg1_, int jarg2);
  public final static native String ELAAlpinMission_title_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_title_set(long jarg1, ELAAlpinMission jarg1_, String jarg2);
  public final static native long ELAAlpinMission_userJoinAndLeaveDates_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_userJoinAndLeaveDates_set(long jarg1, ELAAlpinMission jarg1_, long jarg2);
  /**
   * Upcasting is done natively, not by reusing the same long. Under C++ multiple inheritance, the
   * base-class subobject can sit at a different address than the derived object.
   */
  public final static native long ELAAlpinPOI_SWIGUpcast(long jarg1);
  public final static native int ELAAlpinPOI_color_get(long jarg1, ELAAlpinPOI jarg1_);
  public final static native void ELAAlpinPOI_color_set(long jarg1, ELAAlpinPOI jarg1_, int jarg2);
  public final static native String ELAAlpinPOI_description_get(long jarg1, ELAAlpinPOI jarg1_);
  public final static native void ELAAlpinPOI_description_set(long jarg1, ELAAlpinPOI jarg1_, String jarg2);
  public final static native long ELAAlpinPOI_image_get(long jarg1, ELAAlpinPOI jarg1_);
  public final static native void ELAAlpinPOI_image_set(long jarg1, ELAAlpinPOI jarg1_, long jarg2, ELAAlpinFile jarg2_);
  public final static native int ELAAlpinPOI_mode_get(long jarg1, ELAAlpinPOI jarg1_);
  public final static native void ELAAlpinPOI_mode_set(long jarg1, ELAAlpinPOI jarg1_, int jarg2);
  /**
   * Changes who owns the native director object. The boolean decides whether the Java side is
   * responsible for deleting it.
   */
  public final static native void ELAAlpinServerRequestsCallback_change_ownership(ELAAlpinServerRequestsCallback jarg1, long jarg2, boolean jarg3);
  /**
   * Links the Java callback object to its native director, so native calls to the callback's
   * virtual methods reach the Java overrides. mem_own tells whether Java owns the native memory.
   * weak_ref chooses a weak global reference, so the native side does not by itself keep the Java
   * object alive.
   */
  public final static native void ELAAlpinServerRequestsCallback_director_connect(ELAAlpinServerRequestsCallback obj, long cptr, boolean mem_own, boolean weak_ref);
  /**
   * The callback methods below can be called from Java to run the native base implementation. The
   * native side calls the Java overrides through the director.
   */
  public final static native void ELAAlpinServerRequestsCallback_onDevicesRetrieved(long jarg1, ELAAlpinServerRequestsCallback jarg1_, int jarg2);
  public final static native void ELAAlpinServerRequestsCallback_onMissionRetrieved(long jarg1, ELAAlpinServerRequestsCallback jarg1_, BigInteger jarg2, int jarg3);
  public final static native void ELAAlpinServerRequestsCallback_onMissionsRetrieved(long jarg1, ELAAlpinServerRequestsCallback jarg1_, int jarg2);
  public final static native void ELAAlpinServerRequestsCallback_onUsersRetrieved(long jarg1, ELAAlpinServerRequestsCallback jarg1_, int jarg2);
  public final static native void ELAAlpinServerRequestsCallback_onVocabulariesRetrieved(long jarg1, ELAAlpinServerRequestsCallback jarg1_, int jarg2);
  /**
   * The server-requests object is held through a smart pointer, so its upcast converts the
   * smart-pointer address rather than a plain object address. Mixing this with a plain SWIGUpcast
   * address would misread the memory.
   */
  public final static native long ELAAlpinServerRequests_SWIGSmartPtrUpcast(long jarg1);
  public final static native long ELAAlpinServerRequests_connectDeviceDataReceivedSlot(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2);
  public final static native BigInteger ELAAlpinServerRequests_createEntity(long jarg1, ELAAlpinServerRequests jarg1_, String jarg2, String jarg3, long jarg4);
  /**
   * The two downloadFile overloads differ only by the trailing boolean. __SWIG_1 leaves it to the
   * native default.
   */
  public final static native void ELAAlpinServerRequests_downloadFile__SWIG_0(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, String jarg3, boolean jarg4);
  public final static native void ELAAlpinServerRequests_downloadFile__SWIG_1(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, String jarg3);
  public final static native long ELAAlpinServerRequests_getAllDevices(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native long ELAAlpinServerRequests_getAllUsers(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native long ELAAlpinServerRequests_getDevice(long jarg1, ELAAlpinServerRequests jarg1_, BigInteger jarg2);
  public final static native long ELAAlpinServerRequests_getDeviceByISSI(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2);
  public final static native long ELAAlpinServerRequests_getDevicesInRegion(long jarg1, ELAAlpinServerRequests jarg1_, BigInteger jarg2);
  public final static native String ELAAlpinServerRequests_getFileURL(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, String jarg3);
  public final static native long ELAAlpinServerRequests_getMessageBrokerClientObject(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native long ELAAlpinServerRequests_getRetryDelay(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native long ELAAlpinServerRequests_getRetryMessageQueue(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native long ELAAlpinServerRequests_getUser(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2);
  public final static native long ELAAlpinServerRequests_getUsersInRegion(long jarg1, ELAAlpinServerRequests jarg1_, BigInteger jarg2);
  public final static native long ELAAlpinServerRequests_getUsersInTeam(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2);
  public final static native boolean ELAAlpinServerRequests_isMissionActive(long jarg1, ELAAlpinServerRequests jarg1_, BigInteger jarg2);
  /**
   * The callback is passed as address plus proxy. The caller must keep the proxy alive until the
   * asynchronous request reports back, or the native side may call into a freed object.
   */
  public final static native void ELAAlpinServerRequests_loggedInAsync(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_);
  public final static native void ELAAlpinServerRequests_loginAsync(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4);
  /**
   * Registers a director-backed callback. Its Java proxy needs the same lifetime care as the
   * callback passed to the async login calls.
   */
  public final static native void ELAAlpinServerRequests_registerELAAlpinServerRequestsCallback(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, ELAAlpinServerRequestsCallback jarg2_);
  public final static native void ELAAlpinServerRequests_requestDevicesAsync(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native void ELAAlpinServerRequests_requestMissionAsync(long jarg1, ELAAlpinServerRequests jarg1_, BigInteger jarg2);
  public final static native void ELAAlpinServerRequests_requestMissionsAsync(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native void ELAAlpinServerRequests_requestUsersAsync(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native void ELAAlpinServerRequests_requestVocabulariesAsync(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native void ELAAlpinServerRequests_setDeviceLastActivity(long jarg1, ELAAlpinServerRequests jarg1_, BigInteger jarg2, Date jarg3);
  public final static native void ELAAlpinServerRequests_setUserActive(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, boolean jarg3);
  /**
   * Unlike the other setters, this one returns a native value as a long, which the caller
   * interprets.
   */
  public final static native long ELAAlpinServerRequests_setUserEquippedDevice(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, BigInteger jarg3);
  public final static native void ELAAlpinServerRequests_setUserLastActivity(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, Date jarg3);
  public final static native void ELAAlpinServerRequests_uploadImageForEntity(long jarg1, ELAAlpinServerRequests jarg1_, String jarg2, BigInteger jarg3);
  public final static native boolean ELAAlpinUser_active_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_active_set(long jarg1, ELAAlpinUser jarg1_, boolean jarg2);
  public final static native BigInteger ELAAlpinUser_equippedDeviceNID_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_equippedDeviceNID_set(long jarg1, ELAAlpinUser jarg1_, BigInteger jarg2);
  public final static native String ELAAlpinUser_firstName_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_firstName_set(long jarg1, ELAAlpinUser jarg1_, String jarg2);
  public final static native String ELAAlpinUser_getIconName(long jarg1, ELAAlpinUser jarg1_);
  public final static native String ELAAlpinUser_getMarkerLabel(long jarg1, ELAAlpinUser jarg1_);
  public final static native Date ELAAlpinUser_joinedMissionTS_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_joinedMissionTS_set(long jarg1, ELAAlpinUser jarg1_, Date jarg2);
  public final static native Date ELAAlpinUser_lastActivity_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_lastActivity_set(long jarg1, ELAAlpinUser jarg1_, Date jarg2);
  public final static native String ELAAlpinUser_lastName_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_lastName_set(long jarg1, ELAAlpinUser jarg1_, String jarg2);
  public final static native String ELAAlpinUser_radioName_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_radioName_set(long jarg1, ELAAlpinUser jarg1_, String jarg2);
  public final static native BigInteger ELAAlpinUser_regionID_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_regionID_set(long jarg1, ELAAlpinUser jarg1_, BigInteger jarg2);
  public final static native String ELAAlpinUser_regionName_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_regionName_set(long jarg1, ELAAlpinUser jarg1_, String jarg2);
  public final static native long ELAAlpinUser_skill_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_skill_set(long jarg1, ELAAlpinUser jarg1_, long jarg2);
  public final static native long ELAAlpinUser_teamID_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_teamID_set(long jarg1, ELAAlpinUser jarg1_, long jarg2);
  public final static native String ELAAlpinUser_teamName_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_teamName_set(long jarg1, ELAAlpinUser jarg1_, String jarg2);
  public final static native long ELAAlpinUser_uid_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_uid_set(long jarg1, ELAAlpinUser jarg1_, long jarg2);
  public final static native long FilterExpression_FilterAnd(long jarg1, FilterExpression jarg1_, long jarg2, FilterExpression jarg2_);
  public final static native long FilterExpression_FilterNot(long jarg1, FilterExpression jarg1_);
  public final static native long FilterExpression_FilterOr(long jarg1, FilterExpression jarg1_, long jarg2, FilterExpression jarg2_);
  public final static native long FilterExpression_FilterXor(long jarg1, FilterExpression jarg1_, long jarg2, FilterExpression jarg2_);
  public final static native void FlightPlanPoints_add(long jarg1, FlightPlanPoints jarg1_, long jarg2, FlightPlannerAPI.FlightPlan.Point jarg2_);
  /**
   * Vector bindings report size and capacity as long, to carry the native unsigned size type, but
   * index elements with int. So only the first 2^31-1 elements can be addressed from Java.
   */
  public final static native long FlightPlanPoints_capacity(long jarg1, FlightPlanPoints jarg1_);
  public final static native void FlightPlanPoints_clear(long jarg1, FlightPlanPoints jarg1_);
  /**
   * Element access takes an int index. Range checking happens on the native side.
   */
  public final static native long FlightPlanPoints_get(long jarg1, FlightPlanPoints jarg1_, int jarg2);
  public final static native boolean FlightPlanPoints_isEmpty(long jarg1, FlightPlanPoints jarg1_);
  public final static native void FlightPlanPoints_reserve(long jarg1, FlightPlanPoints jarg1_, long jarg2);
  /**
   * Stores a Point given as address plus proxy.
   */
  public final static native void FlightPlanPoints_set(long jarg1, FlightPlanPoints jarg1_, int jarg2, long jarg3, FlightPlannerAPI.FlightPlan.Point jarg3_);
  public final static native long FlightPlanPoints_size(long jarg1, FlightPlanPoints jarg1_);
  public final static native long FlightPlannerAPI_FlightPlan_Point_coordinate_get(long jarg1, FlightPlannerAPI.FlightPlan.Point jarg1_);
  public final static native void FlightPlannerAPI_FlightPlan_Point_coordinate_set(long jarg1, FlightPlannerAPI.FlightPlan.Point jarg1_, long jarg2, GeodCoordHFloat jarg2_);
  public final static native long FlightPlannerAPI_FlightPlan_points_get(long jarg1, FlightPlannerAPI.FlightPlan jarg1_);
  public final static native void FlightPlannerAPI_FlightPlan_points_set(long jarg1, FlightPlannerAPI.FlightPlan jarg1_, long jarg2, FlightPlanPoints jarg2_);
  /**
   * Static member accessor, so it takes no object address.
   */
  public final static native long FlightPlannerAPI_InvalidFlightPlanID_get();
  /**
   * Returns the address of a flight plan. The Vector3f argument is passed the same
   * address-plus-proxy way as other objects.
   */
  public final static native long FlightPlannerAPI_getFlightPlan(long jarg1, FlightPlannerAPI jarg1_, long jarg2, Vector3f jarg2_);
  public final static native void FloatArray_add(long jarg1, FloatArray jarg1_, float jarg2);
  public final static native long FloatArray_capacity(long jarg1, FloatArray jarg1_);
  public final static native void FloatArray_clear(long jarg1, FloatArray jarg1_);
  /**
   * Primitive vectors pass and return their elements by value. Object vectors such as
   * FlightPlanPoints pass element addresses instead.
   */
  public final static native float FloatArray_get(long jarg1, FloatArray jarg1_, int jarg2);
  public final static native boolean FloatArray_isEmpty(long jarg1, FloatArray jarg1_);
  public final static native void FloatArray_reserve(long jarg1, FloatArray jarg1_, long jarg2);
  public final static native void FloatArray_set(long jarg1, FloatArray jarg1_, int jarg2, float jarg3);
  public final static native long FloatArray_size(long jarg1, FloatArray jarg1_);
  public final static native float FlyToInformation_distance_get(long jarg1, FlyToInformation jarg1_);
  public final static native void FlyToInformation_distance_set(long jarg1, FlyToInformation jarg1_, float jarg2);
  public final static native boolean FlyToInformation_isValid(long jarg1, FlyToInformation jarg1_);
  /**
   * Shape IDs use the unsigned 64-bit mapping (BigInteger). Track IDs use a plain int.
   */
  public final static native BigInteger FlyToInformation_shapeId_get(long jarg1, FlyToInformation jarg1_);
  public final static native void FlyToInformation_shapeId_set(long jarg1, FlyToInformation jarg1_, BigInteger jarg2);
  public final static native float FlyToInformation_targetHeight_get(long jarg1, FlyToInformation jarg1_);
  public final static native void FlyToInformation_targetHeight_set(long jarg1, FlyToInformation jarg1_, float jarg2);
  public final static native long FlyToInformation_targetPosition_get(long jarg1, FlyToInformation jarg1_);
  public final static native void FlyToInformation_targetPosition_set(long jarg1, FlyToInformation jarg1_, long jarg2, GeodCoordFloat jarg2_);
  public final static native boolean FlyToInformation_toFirstPosition_get(long jarg1, FlyToInformation jarg1_);
  public final static native void FlyToInformation_toFirstPosition_set(long jarg1, FlyToInformation jarg1_, boolean jarg2);
  public final static native boolean FlyToInformation_toLastPosition_get(long jarg1, FlyToInformation jarg1_);
  public final static native void FlyToInformation_toLastPosition_set(long jarg1, FlyToInformation jarg1_, boolean jarg2);
  public final static native int FlyToInformation_trackId_get(long jarg1, FlyToInformation jarg1_);
  public final static native void FlyToInformation_trackId_set(long jarg1, FlyToInformation jarg1_, int jarg2);
  public final static native long GenericEntity_creator_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_creator_set(long jarg1, GenericEntity jarg1_, long jarg2);
  public final static native float GenericEntity_elevation_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_elevation_set(long jarg1, GenericEntity jarg1_, float jarg2);
  public final static native int GenericEntity_ilk_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_ilk_set(long jarg1, GenericEntity jarg1_, int jarg2);
  public final static native boolean GenericEntity_isAccessible_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_isAccessible_set(long jarg1, GenericEntity jarg1_, boolean jarg2);
  public final static native boolean GenericEntity_isPublic_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_isPublic_set(long jarg1, GenericEntity jarg1_, boolean jarg2);
  public final static native long GenericEntity_position_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_position_set(long jarg1, GenericEntity jarg1_, long jarg2, GeodCoordFloat jarg2_);
  public final static native int GenericEntity_radius_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_radius_set(long jarg1, GenericEntity jarg1_, int jarg2);
  public final static native String GenericEntity_title_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_title_set(long jarg1, GenericEntity jarg1_, String jarg2);
  public final static native long GenericMessageBrokerClient_getColorForUser(long jarg1, GenericMessageBrokerClient jarg1_, long jarg2);
  public final static native long GenericMessageBrokerClient_getEnabledUsers(long jarg1, GenericMessageBrokerClient jarg1_);
  public final static native long GenericMessageBrokerClient_getMLTTrackIds(long jarg1, GenericMessageBrokerClient jarg1_);
  public final static native String GenericMessageBrokerClient_getMarkerLabelForUser(long jarg1, GenericMessageBrokerClient jarg1_, long jarg2);
  public final static native long GenericMessageBrokerClient_getMarkerPositionForUser(long jarg1, GenericMessageBrokerClient jarg1_, long jarg2);
  /**
   * Track IDs and user IDs map both ways between int and long. getUIDOfMLTTrack is the reverse
   * lookup of getTrackIdOfUser.
   */
  public final static native int GenericMessageBrokerClient_getTrackIdOfUser(long jarg1, GenericMessageBrokerClient jarg1_, long jarg2);
  public final static native long GenericMessageBrokerClient_getUIDOfMLTTrack(long jarg1, GenericMessageBrokerClient jarg1_, int jarg2);
  public final static native boolean GenericMessageBrokerClient_isLoggedIn(long jarg1, GenericMessageBrokerClient jarg1_);
  public final static native boolean GenericMessageBrokerClient_isStarted(long jarg1, GenericMessageBrokerClient jarg1_);
  public final static native void GenericMessageBrokerClient_setLogToFile(long jarg1, GenericMessageBrokerClient jarg1_, boolean jarg2);
  public final static native void GenericMessageBrokerClient_start(long jarg1, GenericMessageBrokerClient jarg1_, long jarg2, String jarg3);
  public final static native void GenericMessageBrokerClient_stop(long jarg1, GenericMessageBrokerClient jarg1_);
  /**
   * The float[] is an output argument: the native code writes its result into element 0, so
   * callers pass an array with at least one element. The boolean return is separate from that
   * value.
   */
  public final static native boolean GeoProcessingAPI_getGeoidCorrectedHeight(long jarg1, GeoProcessingAPI jarg1_, long jarg2, GeodCoordHFloat jarg2_, float[] jarg3);
  /**
   * __SWIG_1 omits the trailing boolean and falls back to the native default.
   */
  public final static native boolean GeoProcessingAPI_getHeightFieldSample__SWIG_0(long jarg1, GeoProcessingAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float[] jarg3, boolean jarg4);
  public final static native boolean GeoProcessingAPI_getHeightFieldSample__SWIG_1(long jarg1, GeoProcessingAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float[] jarg3);
  /**
   * The String names which grid to read. The sampled value comes back through the float[].
   */
  public final static native boolean GeoProcessingAPI_getValueFromGrid(long jarg1, GeoProcessingAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, String jarg3, float[] jarg4);
  /**
   * The three projectOntoHeightfield overloads drop trailing float parameters one at a time. The
   * shorter forms rely on native defaults.
   */
  public final static native long GeoProcessingAPI_projectOntoHeightfield__SWIG_0(long jarg1, GeoProcessingAPI jarg1_, long jarg2, float jarg3, float jarg4);
  public final static native long GeoProcessingAPI_projectOntoHeightfield__SWIG_1(long jarg1, GeoProcessingAPI jarg1_, long jarg2, float jarg3);
  public final static native long GeoProcessingAPI_projectOntoHeightfield__SWIG_2(long jarg1, GeoProcessingAPI jarg1_, long jarg2);
  /**
   * Samples a line string given as a Vector3fArray. The float and int tune the sampling, and the
   * result comes back as a native address.
   */
  public final static native long GeoProcessingAPI_sampleCartesianLineString__SWIG_0(long jarg1, GeoProcessingAPI jarg1_, long jarg2, Vector3fArray jarg2_, float jarg3, int jarg4);
}
