/*
 * Wraps a native message-broker client for missions, users, devices, entities and positions. Each
 * method passes the native handle to a JNI entry point in scarpedAPIJNI. Object results come back
 * as new wrapper objects that own their native copies. A client is built with its service handles
 * and a server-request object, then started with a user id and login token, and later stopped.
 * delete, which finalize also calls, releases the native object once and then lets the base class
 * release its own handle.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

public class ELAAlpinMessageBrokerClient extends GenericMessageBrokerClient {
	/**
	 * Whether this subclass must free its own native object; tracked apart from the base class's
	 * ownership flag.
	 */
	private transient boolean swigCMemOwnDerived;
	/**
	 * Native address of the derived object; zero once delete has run.
	 */
	private transient long swigCPtr;

	/**
	 * The base class gets the value returned by the upcast call and is always told it owns it. The
	 * ownership of cPtr itself is kept in swigCMemOwnDerived, so each layer frees only its own
	 * handle.
	 */
	protected ELAAlpinMessageBrokerClient(long cPtr, boolean cMemoryOwn) {
		super(scarpedAPIJNI.ELAAlpinMessageBrokerClient_SWIGSmartPtrUpcast(cPtr), true);
		swigCMemOwnDerived = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * A null wrapper maps to handle 0, so callers may pass null and the native side receives a
	 * zero handle.
	 */
	protected static long getCPtr(ELAAlpinMessageBrokerClient obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Runs delete from the garbage collector as a fallback for wrappers that were never explicitly
	 * deleted.
	 */
	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Can be called more than once: after the first call swigCPtr is 0, so the native delete is
	 * skipped. The flag is cleared before the native call, and the pointer is zeroed even when
	 * this object did not own it. A wrapper built with cMemoryOwn false therefore drops its
	 * reference without freeing. Any later method call passes handle 0 to native code.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwnDerived) {
				swigCMemOwnDerived = false;
				scarpedAPIJNI.delete_ELAAlpinMessageBrokerClient(swigCPtr);
			}
			swigCPtr = 0;
		}
		// Runs on every call so that the base wrapper's handle is released as well, even when this
		// object's handle was already zero.
		super.delete();
	}

	/**
	 * The new native object is owned by this wrapper (true). The serverRequests object is passed
	 * along with its handle, while the other services pass only their shared-pointer handles.
	 */
	public ELAAlpinMessageBrokerClient(SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t configurationAPI, SWIGTYPE_p_SharedPtrT_PushNotificationAPI_t pushNotificationAPI, SWIGTYPE_p_SharedPtrT_ScarpedRendererAPI_t scarpedRendererAPI, SWIGTYPE_p_SharedPtrT_LegacyCollisionAPI_t collisionAPI, ELAAlpinServerRequests serverRequests, SWIGTYPE_p_SharedPtrT_TrackManagerAPI_t trackManagerAPI) {
		this(scarpedAPIJNI.new_ELAAlpinMessageBrokerClient(SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t.getCPtr(configurationAPI), SWIGTYPE_p_SharedPtrT_PushNotificationAPI_t.getCPtr(pushNotificationAPI), SWIGTYPE_p_SharedPtrT_ScarpedRendererAPI_t.getCPtr(scarpedRendererAPI), SWIGTYPE_p_SharedPtrT_LegacyCollisionAPI_t.getCPtr(collisionAPI), ELAAlpinServerRequests.getCPtr(serverRequests), serverRequests, SWIGTYPE_p_SharedPtrT_TrackManagerAPI_t.getCPtr(trackManagerAPI)), true);
	}

	public void registerMessageBrokerCallback(ELAAlpinMessageBrokerCallback callback) {
		// As in every method below, this is passed beside swigCPtr, which keeps this wrapper
		// reachable, and its finalizer from running, while the native call is in progress.
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_registerMessageBrokerCallback(swigCPtr, this, ELAAlpinMessageBrokerCallback.getCPtr(callback), callback);
	}

	public Vector4f getRGBValues(ELAAlpinColor color) {
		// A null color throws NullPointerException here, before any native call. The returned
		// vector wrapper owns its native copy.
		return new Vector4f(scarpedAPIJNI.ELAAlpinMessageBrokerClient_getRGBValues(swigCPtr, this, color.swigValue()), true);
	}

	public ELAAlpinMission getCurrentMission() {
		// Wrapper methods like this one build the result with ownership true, so the caller's
		// object frees the native copy when it is deleted or finalized.
		return new ELAAlpinMission(scarpedAPIJNI.ELAAlpinMessageBrokerClient_getCurrentMission(swigCPtr, this), true);
	}

	public ELAAlpinMission getMission(BigInteger missionID) {
		return new ELAAlpinMission(scarpedAPIJNI.ELAAlpinMessageBrokerClient_getMission(swigCPtr, this, missionID), true);
	}

	public ShapeIDArray getActiveMissions() {
		return new ShapeIDArray(scarpedAPIJNI.ELAAlpinMessageBrokerClient_getActiveMissions(swigCPtr, this), true);
	}

	public void updateMission(BigInteger missionID, ELAAlpinMissionState state, String title, String desc, String objectDesc, Date createdTS, UIntArray team, UIntArray managers, ShapeIDArray devices) {
		// The enum is reduced to its swigValue. Each array goes both as a handle and as the Java
		// object; a null array gives handle 0.
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_updateMission(swigCPtr, this, missionID, state.swigValue(), title, desc, objectDesc, createdTS, UIntArray.getCPtr(team), team, UIntArray.getCPtr(managers), managers, ShapeIDArray.getCPtr(devices), devices);
	}

	public boolean currentUserIsManager(BigInteger missionID) {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_currentUserIsManager(swigCPtr, this, missionID);
	}

	public boolean getUserEnabled(long uid) {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_getUserEnabled(swigCPtr, this, uid);
	}

	public void setUserEnabled(long uid, boolean enabled) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_setUserEnabled(swigCPtr, this, uid, enabled);
	}

	public boolean getDeviceEnabled(BigInteger deviceNID) {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_getDeviceEnabled(swigCPtr, this, deviceNID);
	}

	public void setDeviceEnabled(BigInteger deviceNID, boolean enabled) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_setDeviceEnabled(swigCPtr, this, deviceNID, enabled);
	}

	public void highlightUser(long uid) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_highlightUser(swigCPtr, this, uid);
	}

	public void highlightDevice(BigInteger deviceNID) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_highlightDevice(swigCPtr, this, deviceNID);
	}

	public void highlightEntity(BigInteger entity) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_highlightEntity(swigCPtr, this, entity);
	}

	public GeodCoordHArray getAllUserDevicePositions(long uid) {
		return new GeodCoordHArray(scarpedAPIJNI.ELAAlpinMessageBrokerClient_getAllUserDevicePositions(swigCPtr, this, uid), true);
	}

	/**
	 * Returns the native result as a Java long.
	 */
	public long getMLTUserForTrack(int trackId) {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_getMLTUserForTrack(swigCPtr, this, trackId);
	}

	public String getMLTUserNameForTrack(int trackId) {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_getMLTUserNameForTrack(swigCPtr, this, trackId);
	}

	public ShapeIDArray getEnabledDevices() {
		return new ShapeIDArray(scarpedAPIJNI.ELAAlpinMessageBrokerClient_getEnabledDevices(swigCPtr, this), true);
	}

	public GeodCoordHArray getAllDevicePositions(BigInteger deviceNID) {
		return new GeodCoordHArray(scarpedAPIJNI.ELAAlpinMessageBrokerClient_getAllDevicePositions(swigCPtr, this, deviceNID), true);
	}

	public GeodCoordFloat getMarkerPositionForDevice(BigInteger deviceNID) {
		return new GeodCoordFloat(scarpedAPIJNI.ELAAlpinMessageBrokerClient_getMarkerPositionForDevice(swigCPtr, this, deviceNID), true);
	}

	public String getMarkerLabelForDevice(BigInteger deviceNID) {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_getMarkerLabelForDevice(swigCPtr, this, deviceNID);
	}

	public Vector4f getColorForDevice(BigInteger deviceNID) {
		return new Vector4f(scarpedAPIJNI.ELAAlpinMessageBrokerClient_getColorForDevice(swigCPtr, this, deviceNID), true);
	}

	public long getUserFromShapeRenderableID(BigInteger renderableID) {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_getUserFromShapeRenderableID(swigCPtr, this, renderableID);
	}

	public BigInteger getDeviceFromShapeRenderableID(BigInteger renderableID) {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_getDeviceFromShapeRenderableID(swigCPtr, this, renderableID);
	}

	public BigInteger getEntityFromShapeRenderableID(BigInteger renderableID) {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_getEntityFromShapeRenderableID(swigCPtr, this, renderableID);
	}

	public String getLabelForEntity(BigInteger entityID) {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_getLabelForEntity(swigCPtr, this, entityID);
	}

	public String getDescriptionForEntity(BigInteger entityID) {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_getDescriptionForEntity(swigCPtr, this, entityID);
	}

	public String getURLForEntity(BigInteger entityID) {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_getURLForEntity(swigCPtr, this, entityID);
	}

	public Vector4f getColorForEntity(BigInteger entityID) {
		return new Vector4f(scarpedAPIJNI.ELAAlpinMessageBrokerClient_getColorForEntity(swigCPtr, this, entityID), true);
	}

	public void setLogToFile(boolean enabled) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_setLogToFile(swigCPtr, this, enabled);
	}

	public boolean isHelicopterMode() {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_isHelicopterMode(swigCPtr, this);
	}

	public void setHelicopterMode(boolean enable) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_setHelicopterMode(swigCPtr, this, enable);
	}

	public void start(long uid, String loginToken) {
		// The two start overloads call separate native entry points; this one takes no
		// push-notification token.
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_start__SWIG_0(swigCPtr, this, uid, loginToken);
	}

	public void start(long uid, String loginToken, String pnToken) {
		// Also passes the push-notification token to native code.
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_start__SWIG_1(swigCPtr, this, uid, loginToken, pnToken);
	}

	public void stop() {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_stop(swigCPtr, this);
	}

	public boolean isUpdatingMission() {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_isUpdatingMission(swigCPtr, this);
	}

	public void sendCreateMission(String title, String description, String objectDescription, UIntArray team, ShapeIDArray devices) {
		// Team and device lists use the same handle-plus-object convention as updateMission.
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_sendCreateMission(swigCPtr, this, title, description, objectDescription, UIntArray.getCPtr(team), team, ShapeIDArray.getCPtr(devices), devices);
	}

	public boolean isCreateMissionInProgress() {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_isCreateMissionInProgress(swigCPtr, this);
	}

	public void sendJoinMission(BigInteger missionID) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_sendJoinMission(swigCPtr, this, missionID);
	}

	public boolean isJoinMissionInProgress() {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_isJoinMissionInProgress(swigCPtr, this);
	}

	public BigInteger getJoinMissionID() {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_getJoinMissionID(swigCPtr, this);
	}

	public void sendRejectMission(BigInteger missionID, String message) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_sendRejectMission(swigCPtr, this, missionID, message);
	}

	public void sendLeaveMission(String message) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_sendLeaveMission(swigCPtr, this, message);
	}

	public boolean isLeaveMissionInProgress() {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_isLeaveMissionInProgress(swigCPtr, this);
	}

	public void sendInviteMember(long member) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_sendInviteMember(swigCPtr, this, member);
	}

	public void sendExpelMember(long member, String message) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_sendExpelMember(swigCPtr, this, member, message);
	}

	public void sendPromoteManager(long member) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_sendPromoteManager(swigCPtr, this, member);
	}

	public void sendResignAsManager() {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_sendResignAsManager(swigCPtr, this);
	}

	public void sendEquipDevice(BigInteger deviceNID, boolean force) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_sendEquipDevice(swigCPtr, this, deviceNID, force);
	}

	public void sendTerminateMission(String message) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_sendTerminateMission(swigCPtr, this, message);
	}

	public boolean isTerminateMissionInProgress() {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_isTerminateMissionInProgress(swigCPtr, this);
	}

	public void sendTerminateVeto(String message) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_sendTerminateVeto(swigCPtr, this, message);
	}

	public void sendPosition(float lat, float lon, float ele, long timestamp) {
		// Latitude, longitude and elevation are sent as single-precision floats, and the timestamp
		// as a long, exactly as received.
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_sendPosition(swigCPtr, this, lat, lon, ele, timestamp);
	}

	public void sendCreateEntity(GenericEntity entity, String imagePath) {
		// The entity goes as its native handle together with the Java object; a null entity gives
		// handle 0.
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_sendCreateEntity(swigCPtr, this, GenericEntity.getCPtr(entity), entity, imagePath);
	}

	public boolean isCreateEntityInProgress() {
		return scarpedAPIJNI.ELAAlpinMessageBrokerClient_isCreateEntityInProgress(swigCPtr, this);
	}

	public void sendProgressTaskState(BigInteger taskID) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_sendProgressTaskState(swigCPtr, this, taskID);
	}

	public void onFileDownloaded(long fid, String fileContent) {
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_onFileDownloaded(swigCPtr, this, fid, fileContent);
	}

	public void onImageUploadedForNode(BigInteger nid, SWIGTYPE_p_Json__Value imageObject) {
		// Only the JSON value's handle is passed, not the Java object, so imageObject is not held
		// in this call the way the other wrapper arguments are.
		scarpedAPIJNI.ELAAlpinMessageBrokerClient_onImageUploadedForNode(swigCPtr, this, nid, SWIGTYPE_p_Json__Value.getCPtr(imageObject));
	}

}
