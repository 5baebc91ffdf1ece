package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

/**
 * Every method here is a static native entry point whose JNI symbol is built from the package, the
 * class name and the method name, with each underscore escaped as "_1". Renaming a method, this
 * class or its package breaks the link to the native library. A call then throws
 * UnsatisfiedLinkError, and so does any call made before the native library is loaded.
 */
public class scarpedAPIJNI {

  /**
   * The leading long is the address of the native object and the proxy after it is its Java
   * wrapper. Passing the proxy keeps it reachable for the length of the call, so it cannot be
   * finalized and its native object freed while native code still uses the address.
   */
  public final static native String DynamicRegionsAPI_getRegionStyle(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native long DynamicRegionsAPI_getRegionTiles(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native String DynamicRegionsAPI_getRegionTitle(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native long DynamicRegionsAPI_getRegionVolume(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native int DynamicRegionsAPI_getSortIndex(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native long DynamicRegionsAPI_getSurroundingRegion(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native String DynamicRegionsAPI_getTrialRegionName(long jarg1, DynamicRegionsAPI jarg1_);

  public final static native String DynamicRegionsAPI_getWeatherURL(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native boolean DynamicRegionsAPI_hasHighResTerrainData(long jarg1, DynamicRegionsAPI jarg1_, long jarg2, GeodCoordFloat jarg3);

  public final static native boolean DynamicRegionsAPI_hasRegionTrialStarted(long jarg1, DynamicRegionsAPI jarg1_);

  public final static native boolean DynamicRegionsAPI_isDemoRegion(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native boolean DynamicRegionsAPI_isPurchase(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native boolean DynamicRegionsAPI_isRegionActivateable(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native boolean DynamicRegionsAPI_isRegionTrialExpired(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native boolean DynamicRegionsAPI_isRegionWithDataset(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native boolean DynamicRegionsAPI_purgeRegionActivateable(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native long DynamicRegionsAPI_removeCoverages(long jarg1, DynamicRegionsAPI jarg1_, long jarg2, int jarg3);

  public final static native void DynamicRegionsAPI_resetActiveRegion(long jarg1, DynamicRegionsAPI jarg1_);

  /**
   * The __SWIG_0 to __SWIG_3 suffixes tell apart the four native overloads of setActiveRegion,
   * because Java cannot tell native methods apart by name alone. The proxy picks the suffix from
   * its argument list, so reordering the overloads on the native side also changes which suffix
   * belongs to which signature.
   */
  public final static native boolean DynamicRegionsAPI_setActiveRegion__SWIG_0(long jarg1, DynamicRegionsAPI jarg1_, long jarg2, long jarg3, SyncPersistentsProgressCallback jarg4);

  public final static native boolean DynamicRegionsAPI_setActiveRegion__SWIG_1(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  /**
   * This overload takes the region as a String rather than as a native address, but otherwise
   * matches __SWIG_0, including the progress callback proxy passed to keep it alive during the
   * call.
   */
  public final static native boolean DynamicRegionsAPI_setActiveRegion__SWIG_2(long jarg1, DynamicRegionsAPI jarg1_, String jarg2, long jarg3, SyncPersistentsProgressCallback jarg4);

  public final static native boolean DynamicRegionsAPI_setActiveRegion__SWIG_3(long jarg1, DynamicRegionsAPI jarg1_, String jarg2);

  public final static native void DynamicRegionsAPI_setDecoLayer(long jarg1, DynamicRegionsAPI jarg1_, String jarg2);

  public final static native boolean DynamicRegionsAPI_setRegionCamera(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native boolean DynamicRegionsAPI_setRegionStyle(long jarg1, DynamicRegionsAPI jarg1_, long jarg2, String jarg3);

  public final static native long DynamicRegionsAPI_updateCoverages(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  /**
   * Converts an address of this type into an address of its native base class. The two addresses
   * can differ under multiple inheritance, so the result must be used for the base proxy instead
   * of reusing the same long.
   */
  public final static native long ELAAlpinCloud_SWIGUpcast(long jarg1);

  /**
   * Field accessors ending in _get and _set read and write the native field directly. Nothing on
   * the Java side checks range or ordering, so nothing here keeps minHeight at or below maxHeight.
   */
  public final static native int ELAAlpinCloud_maxHeight_get(long jarg1, ELAAlpinCloud jarg1_);

  public final static native void ELAAlpinCloud_maxHeight_set(long jarg1, ELAAlpinCloud jarg1_, int jarg2);

  public final static native int ELAAlpinCloud_minHeight_get(long jarg1, ELAAlpinCloud jarg1_);

  public final static native void ELAAlpinCloud_minHeight_set(long jarg1, ELAAlpinCloud jarg1_, int jarg2);

  public final static native String ELAAlpinDevice_getIconName(long jarg1, ELAAlpinDevice jarg1_);

  public final static native String ELAAlpinDevice_getMarkerLabel(long jarg1, ELAAlpinDevice jarg1_);

  /**
   * A long here can hold a value that does not fit in a Java int, for example 4294967295, so the
   * Java side must not narrow it to int.
   */
  public final static native long ELAAlpinDevice_issi_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_issi_set(long jarg1, ELAAlpinDevice jarg1_, long jarg2);

  /**
   * The Date is converted by the native side. Any precision the native timestamp has beyond what
   * Date holds is not shown to survive the round trip.
   */
  public final static native Date ELAAlpinDevice_lastActivity_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_lastActivity_set(long jarg1, ELAAlpinDevice jarg1_, Date jarg2);

  /**
   * BigInteger carries a value too wide for a signed Java long, so values up to 2^64 - 1 survive
   * the round trip. Passing a negative BigInteger, or one of 2^64 or more, cannot be represented
   * on the native side.
   */
  public final static native BigInteger ELAAlpinDevice_nid_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_nid_set(long jarg1, ELAAlpinDevice jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinDevice_ownerUID_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_ownerUID_set(long jarg1, ELAAlpinDevice jarg1_, long jarg2);

  public final static native BigInteger ELAAlpinDevice_regionID_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_regionID_set(long jarg1, ELAAlpinDevice jarg1_, BigInteger jarg2);

  public final static native String ELAAlpinDevice_registration_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_registration_set(long jarg1, ELAAlpinDevice jarg1_, String jarg2);

  public final static native String ELAAlpinDevice_title_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_title_set(long jarg1, ELAAlpinDevice jarg1_, String jarg2);

  public final static native int ELAAlpinDevice_type_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_type_set(long jarg1, ELAAlpinDevice jarg1_, int jarg2);

  public final static native long ELAAlpinDroneZone_SWIGUpcast(long jarg1);

  public final static native int ELAAlpinDroneZone_height_get(long jarg1, ELAAlpinDroneZone jarg1_);

  public final static native void ELAAlpinDroneZone_height_set(long jarg1, ELAAlpinDroneZone jarg1_, int jarg2);

  public final static native long ELAAlpinFile_fid_get(long jarg1, ELAAlpinFile jarg1_);

  public final static native void ELAAlpinFile_fid_set(long jarg1, ELAAlpinFile jarg1_, long jarg2);

  public final static native String ELAAlpinFile_uri_get(long jarg1, ELAAlpinFile jarg1_);

  public final static native void ELAAlpinFile_uri_set(long jarg1, ELAAlpinFile jarg1_, String jarg2);

  public final static native long ELAAlpinFloodingZone_SWIGUpcast(long jarg1);

  public final static native int ELAAlpinFloodingZone_height_get(long jarg1, ELAAlpinFloodingZone jarg1_);

  public final static native void ELAAlpinFloodingZone_height_set(long jarg1, ELAAlpinFloodingZone jarg1_, int jarg2);

  public final static native long ELAAlpinMessageBrokerCallback_SWIGUpcast(long jarg1);

  /**
   * Switches whether the Java proxy or native code is responsible for deleting the native callback
   * object. Getting this wrong leads either to a double delete or to a leak.
   */
  public final static native void ELAAlpinMessageBrokerCallback_change_ownership(ELAAlpinMessageBrokerCallback jarg1, long jarg1_, boolean jarg2);

  /**
   * Ties the Java object to its native counterpart, so native calls on the callback reach the Java
   * overrides. mem_own decides whether Java deletes the native object, and weak_global decides
   * whether the native side holds only a weak global reference to the Java object.
   */
  public final static native void ELAAlpinMessageBrokerCallback_director_connect(ELAAlpinMessageBrokerCallback obj, long cptr, boolean mem_own, boolean weak_global);

  /**
   * These onXxx entries call the native member function on the object at jarg1. When a result
   * callback like this one is called from Java, it runs the native behaviour rather than a Java
   * override.
   */
  public final static native void ELAAlpinMessageBrokerCallback_onCreateEntityResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onCreateMissionResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onDeviceBlocked(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2, long jarg3, String jarg4, long jarg5);

  public final static native void ELAAlpinMessageBrokerCallback_onDeviceDataChanged(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onDeviceJoined(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onDeviceLeft(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onEntityDataChanged(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onEntityRemoved(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onExpelMemberResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onInviteMembersResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onJoinMissionResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onJoiningMission(long jarg1, ELAAlpinMessageBrokerCallback jarg1_);

  public final static native void ELAAlpinMessageBrokerCallback_onLeaveMissionResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberActiveChanged(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberDataChanged(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberDemoted(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2, long jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberExpelled(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2, long jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberInvited(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberJoinRequestDenied(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2, long jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberJoinRequestReceived(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberJoined(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberLeft(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberPromoted(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2, long jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberRejectedInvitation(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2, String jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onMessageBrokerForcedLogout(long jarg1, ELAAlpinMessageBrokerCallback jarg1_);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionCreated(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionDataChanged(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionExpulsion(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2, String jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionInvitation(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2, String jarg3, long jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionJoinRequestDenied(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionJoined(long jarg1, ELAAlpinMessageBrokerCallback jarg1_);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionLeft(long jarg1, ELAAlpinMessageBrokerCallback jarg1_);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionTerminated(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2, String jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionTerminating(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2, long jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onPositionMarkerUpdatedForDevice(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onRejectMissionResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onTaskDataChanged(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onTaskStateChanged(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2, long jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onTaskTrackReceived(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onTerminateMissionResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onTerminateVeto(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2, String jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onUpdateMissionResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  /**
   * An array argument is passed as two values, the native array address followed by its Java
   * proxy. The proxy keeps the array reachable until the call returns.
   */
  public final static native void ELAAlpinMessageBrokerCallback_onUsersAssignedToTask(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2, long jarg3, UIntArray jarg3_);

  public final static native void ELAAlpinMessageBrokerCallback_onUsersUnassignedFromTask(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2, long jarg3, UIntArray jarg3_);

  /**
   * Smart pointer variant of the upcast. The long points at the smart pointer object rather than
   * at the raw instance, so it must not be mixed with plain addresses from the other upcasts.
   */
  public final static native long ELAAlpinMessageBrokerClient_SWIGSmartPtrUpcast(long jarg1);

  public final static native boolean ELAAlpinMessageBrokerClient_currentUserIsManager(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  /**
   * A long returned by a getter like this one is the address of a native object that a proxy
   * wraps. On its own it is only a number and must not be stored past the lifetime of the object
   * it points to.
   */
  public final static native long ELAAlpinMessageBrokerClient_getActiveMissions(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native long ELAAlpinMessageBrokerClient_getAllDevicePositions(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getAllUserDevicePositions(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getColorForDevice(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getColorForEntity(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getCurrentMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native String ELAAlpinMessageBrokerClient_getDescriptionForEntity(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native boolean ELAAlpinMessageBrokerClient_getDeviceEnabled(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  /**
   * The BigInteger argument and the BigInteger result can span the full unsigned 64-bit range.
   */
  public final static native BigInteger ELAAlpinMessageBrokerClient_getDeviceFromShapeRenderableID(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getEnabledDevices(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native BigInteger ELAAlpinMessageBrokerClient_getEntityFromShapeRenderableID(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native BigInteger ELAAlpinMessageBrokerClient_getJoinMissionID(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native String ELAAlpinMessageBrokerClient_getLabelForEntity(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getMLTUserForTrack(long jarg1, ELAAlpinMessageBrokerClient jarg1_, int jarg2);

  public final static native String ELAAlpinMessageBrokerClient_getMLTUserNameForTrack(long jarg1, ELAAlpinMessageBrokerClient jarg1_, int jarg2);

  public final static native String ELAAlpinMessageBrokerClient_getMarkerLabelForDevice(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getMarkerPositionForDevice(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getRGBValues(long jarg1, ELAAlpinMessageBrokerClient jarg1_, int jarg2);

  public final static native String ELAAlpinMessageBrokerClient_getURLForEntity(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native boolean ELAAlpinMessageBrokerClient_getUserEnabled(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getUserFromShapeRenderableID(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerClient_highlightDevice(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerClient_highlightEntity(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerClient_highlightUser(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2);

  public final static native boolean ELAAlpinMessageBrokerClient_isCreateEntityInProgress(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native boolean ELAAlpinMessageBrokerClient_isCreateMissionInProgress(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native boolean ELAAlpinMessageBrokerClient_isHelicopterMode(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native boolean ELAAlpinMessageBrokerClient_isJoinMissionInProgress(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native boolean ELAAlpinMessageBrokerClient_isLeaveMissionInProgress(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native boolean ELAAlpinMessageBrokerClient_isTerminateMissionInProgress(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native boolean ELAAlpinMessageBrokerClient_isUpdatingMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native void ELAAlpinMessageBrokerClient_onFileDownloaded(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2, String jarg3);

  public final static native void ELAAlpinMessageBrokerClient_onImageUploadedForNode(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2, long jarg3);

  /**
   * The callback's native address and its proxy are passed together. The proxy is held only for
   * the length of this call.
   */
  public final static native void ELAAlpinMessageBrokerClient_registerMessageBrokerCallback(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2, ELAAlpinMessageBrokerCallback jarg2_);

  public final static native void ELAAlpinMessageBrokerClient_sendCreateEntity(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2, GenericEntity jarg2_, String jarg3);

  /**
   * Both arrays arrive as address and proxy pairs, jarg5 with jarg5_ and jarg6 with jarg6_. Each
   * pair must refer to the same array.
   */
  public final static native void ELAAlpinMessageBrokerClient_sendCreateMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, UIntArray jarg5_, long jarg6, ShapeIDArray jarg6_);

  public final static native void ELAAlpinMessageBrokerClient_sendEquipDevice(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2, boolean jarg3);

  public final static native void ELAAlpinMessageBrokerClient_sendExpelMember(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2, String jarg3);

  public final static native void ELAAlpinMessageBrokerClient_sendInviteMember(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerClient_sendJoinMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerClient_sendLeaveMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_, String jarg2);

  /**
   * The three floats and the long are passed through unchanged, with no range check before the
   * native call.
   */
  public final static native void ELAAlpinMessageBrokerClient_sendPosition(long jarg1, ELAAlpinMessageBrokerClient jarg1_, float jarg2, float jarg3, float jarg4, long jarg5);

  public final static native void ELAAlpinMessageBrokerClient_sendProgressTaskState(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerClient_sendPromoteManager(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerClient_sendRejectMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2, String jarg3);

  public final static native void ELAAlpinMessageBrokerClient_sendResignAsManager(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  }
