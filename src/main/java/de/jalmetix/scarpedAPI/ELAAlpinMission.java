/*
 * Wraps a native mission object held behind a pointer. Each accessor passes that pointer and this
 * wrapper to a scarpedAPIJNI entry point, and gets back either a plain Java value or a new wrapper
 * object. A wrapper built with ownership true frees its native object on delete(); one built with
 * false only views memory that the native side keeps. The pointer is set once by the constructor
 * and zeroed by delete(), which finalize() also calls, so calls are meant to happen between
 * construction and delete().
 */
package de.jalmetix.scarpedAPI;

public class ELAAlpinMission {
  /**
   * When true, delete() frees the native mission. The flag is cleared before the free, so the free
   * happens at most once.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native address of the mission, or 0 after delete().
   */
  private transient long swigCPtr;

  protected ELAAlpinMission(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so an absent mission can be passed straight to native code.
   */
  protected static long getCPtr(ELAAlpinMission obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable: a second call finds swigCPtr at 0 and does nothing. A wrapper
   * that does not own the pointer only forgets it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ELAAlpinMission(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setMissionID(java.math.BigInteger value) {
    scarpedAPIJNI.ELAAlpinMission_missionID_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getMissionID() {
    return scarpedAPIJNI.ELAAlpinMission_missionID_get(swigCPtr, this);
  }

  public void setState(ELAAlpinMissionState value) {
    // A null state throws NullPointerException here, before anything reaches native code.
    scarpedAPIJNI.ELAAlpinMission_state_set(swigCPtr, this, value.swigValue());
  }

  public ELAAlpinMissionState getState() {
    // Throws IllegalArgumentException if native code returns an int that matches no
    // ELAAlpinMissionState constant.
    return ELAAlpinMissionState.swigToEnum(scarpedAPIJNI.ELAAlpinMission_state_get(swigCPtr, this));
  }

  public void setTitle(String value) {
    scarpedAPIJNI.ELAAlpinMission_title_set(swigCPtr, this, value);
  }

  public String getTitle() {
    return scarpedAPIJNI.ELAAlpinMission_title_get(swigCPtr, this);
  }

  public void setDescription(String value) {
    scarpedAPIJNI.ELAAlpinMission_description_set(swigCPtr, this, value);
  }

  public String getDescription() {
    return scarpedAPIJNI.ELAAlpinMission_description_get(swigCPtr, this);
  }

  public void setObjectDescription(String value) {
    scarpedAPIJNI.ELAAlpinMission_objectDescription_set(swigCPtr, this, value);
  }

  public String getObjectDescription() {
    return scarpedAPIJNI.ELAAlpinMission_objectDescription_get(swigCPtr, this);
  }

  public void setCreated(java.util.Date value) {
    scarpedAPIJNI.ELAAlpinMission_created_set(swigCPtr, this, value);
  }

  public java.util.Date getCreated() {
    return scarpedAPIJNI.ELAAlpinMission_created_get(swigCPtr, this);
  }

  public void setEquippedDevices(SWIGTYPE_p_std__setT_unsigned_long_long_t value) {
    scarpedAPIJNI.ELAAlpinMission_equippedDevices_set(swigCPtr, this, SWIGTYPE_p_std__setT_unsigned_long_long_t.getCPtr(value));
  }

  public SWIGTYPE_p_std__setT_unsigned_long_long_t getEquippedDevices() {
    // The wrapper is marked as owner, so its delete() or finalization frees that native set.
    return new SWIGTYPE_p_std__setT_unsigned_long_long_t(scarpedAPIJNI.ELAAlpinMission_equippedDevices_get(swigCPtr, this), true);
  }

  public void setUserJoinAndLeaveDates(SWIGTYPE_p_std__mapT_unsigned_int_std__pairT_boost__posix_time__ptime_boost__posix_time__ptime_t_t value) {
    scarpedAPIJNI.ELAAlpinMission_userJoinAndLeaveDates_set(swigCPtr, this, SWIGTYPE_p_std__mapT_unsigned_int_std__pairT_boost__posix_time__ptime_boost__posix_time__ptime_t_t.getCPtr(value));
  }

  public SWIGTYPE_p_std__mapT_unsigned_int_std__pairT_boost__posix_time__ptime_boost__posix_time__ptime_t_t getUserJoinAndLeaveDates() {
    // Non-owning view: the result is null when the native side returns 0, and otherwise this
    // wrapper never frees the map.
    long cPtr = scarpedAPIJNI.ELAAlpinMission_userJoinAndLeaveDates_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__mapT_unsigned_int_std__pairT_boost__posix_time__ptime_boost__posix_time__ptime_t_t(cPtr, false);
  }

  public void setEntities(SWIGTYPE_p_std__mapT_unsigned_long_long_SharedPtrT_ELAAlpinEntity__GenericEntity_t_t value) {
    scarpedAPIJNI.ELAAlpinMission_entities_set(swigCPtr, this, SWIGTYPE_p_std__mapT_unsigned_long_long_SharedPtrT_ELAAlpinEntity__GenericEntity_t_t.getCPtr(value));
  }

  public SWIGTYPE_p_std__mapT_unsigned_long_long_SharedPtrT_ELAAlpinEntity__GenericEntity_t_t getEntities() {
    // Same pattern as getUserJoinAndLeaveDates: null for pointer 0, otherwise a view that the
    // mission keeps.
    long cPtr = scarpedAPIJNI.ELAAlpinMission_entities_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__mapT_unsigned_long_long_SharedPtrT_ELAAlpinEntity__GenericEntity_t_t(cPtr, false);
  }

  public ELAAlpinMission() {
    // Creates a fresh native mission that this wrapper owns.
    this(scarpedAPIJNI.new_ELAAlpinMission__SWIG_0(), true);
  }

  public ELAAlpinMission(java.math.BigInteger missionID, String title, String desc, String objectDesc, java.util.Date created, UIntArray team, UIntArray pendingInvites, UIntArray managers, ShapeIDArray devices) {
    // Each array is passed both as its native pointer (0 for null, through getCPtr) and as the
    // Java object itself.
    this(scarpedAPIJNI.new_ELAAlpinMission__SWIG_1(missionID, title, desc, objectDesc, created, UIntArray.getCPtr(team), team, UIntArray.getCPtr(pendingInvites), pendingInvites, UIntArray.getCPtr(managers), managers, ShapeIDArray.getCPtr(devices), devices), true);
  }

  public UIntArray getTeam() {
    // Each call returns a new owning wrapper, and its delete() or finalization frees the native
    // array. The same holds for the other id-array getters below.
    return new UIntArray(scarpedAPIJNI.ELAAlpinMission_getTeam(swigCPtr, this), true);
  }

  public UIntArray getPendingInvites() {
    return new UIntArray(scarpedAPIJNI.ELAAlpinMission_getPendingInvites(swigCPtr, this), true);
  }

  public UIntArray getManagers() {
    return new UIntArray(scarpedAPIJNI.ELAAlpinMission_getManagers(swigCPtr, this), true);
  }

  public ShapeIDArray getDevices() {
    return new ShapeIDArray(scarpedAPIJNI.ELAAlpinMission_getDevices(swigCPtr, this), true);
  }

  public ShapeIDArray getEntityIDs() {
    return new ShapeIDArray(scarpedAPIJNI.ELAAlpinMission_getEntityIDs(swigCPtr, this), true);
  }

  public GenericEntity getEntity(java.math.BigInteger entityID) {
    long cPtr = scarpedAPIJNI.ELAAlpinMission_getEntity(swigCPtr, this, entityID);
    // Null when no native entity comes back (pointer 0). A found entity is a view that is not
    // freed through this wrapper.
    return (cPtr == 0) ? null : new GenericEntity(cPtr, false);
  }

  public ShapeIDArray getTaskIDs() {
    return new ShapeIDArray(scarpedAPIJNI.ELAAlpinMission_getTaskIDs(swigCPtr, this), true);
  }

  public ShapeIDArray getTaskIDsOfUser(long uid) {
    return new ShapeIDArray(scarpedAPIJNI.ELAAlpinMission_getTaskIDsOfUser(swigCPtr, this, uid), true);
  }

  public java.math.BigInteger getTaskIDFromTrack(int trackId) {
    return scarpedAPIJNI.ELAAlpinMission_getTaskIDFromTrack(swigCPtr, this, trackId);
  }

  public Task getTask(java.math.BigInteger taskID) {
    // Unlike getEntity, there is no 0 check: the result is always wrapped as an owner, so the
    // caller's delete() frees it.
    return new Task(scarpedAPIJNI.ELAAlpinMission_getTask(swigCPtr, this, taskID), true);
  }

  public boolean isManager(long uid) {
    return scarpedAPIJNI.ELAAlpinMission_isManager(swigCPtr, this, uid);
  }

  public java.util.Date getJoinDateOfUser(long uid) {
    return scarpedAPIJNI.ELAAlpinMission_getJoinDateOfUser(swigCPtr, this, uid);
  }

  public java.util.Date getLeaveDateOfUser(long uid) {
    return scarpedAPIJNI.ELAAlpinMission_getLeaveDateOfUser(swigCPtr, this, uid);
  }

}
