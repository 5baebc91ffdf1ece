/*
 * Wraps one user record that lives at the address in swigCPtr. Every field read and write, and the
 * marker-label and icon-name queries, go to a matching static scarpedAPIJNI call that takes that
 * address and this. The public constructors create a new record and own it, while the protected
 * one adopts an existing address with the ownership it is given. delete() frees an owned record
 * once and zeroes the address, and finalize() calls it when the wrapper is collected.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

public class ELAAlpinUser {
  /**
   * Address of the underlying record. 0 means there is none, which is also what delete() leaves
   * behind.
   */
  private transient long swigCPtr;
  /**
   * True while this wrapper is responsible for freeing the record.
   */
  protected transient boolean swigCMemOwn;

  protected ELAAlpinUser(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers hand this record to scarpedAPIJNI. A null wrapper maps to address 0.
   */
  protected static long getCPtr(ELAAlpinUser obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees an owned record when the garbage collector reclaims the wrapper, using the same guarded
   * delete() path.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the free call, so a second delete(), or finalize() after an explicit
        // delete(), cannot free the record again.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ELAAlpinUser(swigCPtr);
      }
      // Zeroed whether or not the record was owned, so the wrapper no longer refers to it in
      // either case.
      swigCPtr = 0;
    }
  }

  public void setUid(long value) {
    scarpedAPIJNI.ELAAlpinUser_uid_set(swigCPtr, this, value);
  }

  public long getUid() {
    return scarpedAPIJNI.ELAAlpinUser_uid_get(swigCPtr, this);
  }

  public void setTeamID(long value) {
    scarpedAPIJNI.ELAAlpinUser_teamID_set(swigCPtr, this, value);
  }

  public long getTeamID() {
    return scarpedAPIJNI.ELAAlpinUser_teamID_get(swigCPtr, this);
  }

  public void setRegionID(BigInteger value) {
    scarpedAPIJNI.ELAAlpinUser_regionID_set(swigCPtr, this, value);
  }

  public BigInteger getRegionID() {
    return scarpedAPIJNI.ELAAlpinUser_regionID_get(swigCPtr, this);
  }

  public void setEquippedDeviceNID(BigInteger value) {
    scarpedAPIJNI.ELAAlpinUser_equippedDeviceNID_set(swigCPtr, this, value);
  }

  public BigInteger getEquippedDeviceNID() {
    return scarpedAPIJNI.ELAAlpinUser_equippedDeviceNID_get(swigCPtr, this);
  }

  public void setSkill(long value) {
    scarpedAPIJNI.ELAAlpinUser_skill_set(swigCPtr, this, value);
  }

  public long getSkill() {
    return scarpedAPIJNI.ELAAlpinUser_skill_get(swigCPtr, this);
  }

  public void setFirstName(String value) {
    scarpedAPIJNI.ELAAlpinUser_firstName_set(swigCPtr, this, value);
  }

  public String getFirstName() {
    return scarpedAPIJNI.ELAAlpinUser_firstName_get(swigCPtr, this);
  }

  public void setLastName(String value) {
    scarpedAPIJNI.ELAAlpinUser_lastName_set(swigCPtr, this, value);
  }

  public String getLastName() {
    return scarpedAPIJNI.ELAAlpinUser_lastName_get(swigCPtr, this);
  }

  public void setRadioName(String value) {
    scarpedAPIJNI.ELAAlpinUser_radioName_set(swigCPtr, this, value);
  }

  public String getRadioName() {
    return scarpedAPIJNI.ELAAlpinUser_radioName_get(swigCPtr, this);
  }

  public void setTeamName(String value) {
    scarpedAPIJNI.ELAAlpinUser_teamName_set(swigCPtr, this, value);
  }

  public String getTeamName() {
    return scarpedAPIJNI.ELAAlpinUser_teamName_get(swigCPtr, this);
  }

  public void setRegionName(String value) {
    scarpedAPIJNI.ELAAlpinUser_regionName_set(swigCPtr, this, value);
  }

  public String getRegionName() {
    return scarpedAPIJNI.ELAAlpinUser_regionName_get(swigCPtr, this);
  }

  public void setActive(boolean value) {
    scarpedAPIJNI.ELAAlpinUser_active_set(swigCPtr, this, value);
  }

  public boolean getActive() {
    return scarpedAPIJNI.ELAAlpinUser_active_get(swigCPtr, this);
  }

  public void setJoinedMissionTS(Date value) {
    scarpedAPIJNI.ELAAlpinUser_joinedMissionTS_set(swigCPtr, this, value);
  }

  public Date getJoinedMissionTS() {
    return scarpedAPIJNI.ELAAlpinUser_joinedMissionTS_get(swigCPtr, this);
  }

  public void setLastActivity(Date value) {
    scarpedAPIJNI.ELAAlpinUser_lastActivity_set(swigCPtr, this, value);
  }

  public Date getLastActivity() {
    return scarpedAPIJNI.ELAAlpinUser_lastActivity_get(swigCPtr, this);
  }

  public ELAAlpinUser() {
    this(scarpedAPIJNI.new_ELAAlpinUser__SWIG_0(), true);
  }

  /**
   * Fills only the listed fields at creation. Radio name, equipped device, active flag and both
   * timestamps are left to their setters.
   */
  public ELAAlpinUser(long uid, long teamID, BigInteger regionID, long skill, String firstName, String lastName, String teamName, String regionName) {
    this(scarpedAPIJNI.new_ELAAlpinUser__SWIG_1(uid, teamID, regionID, skill, firstName, lastName, teamName, regionName), true);
  }

  /**
   * Both strings come from the underlying record on each call. This wrapper caches nothing.
   */
  public String getMarkerLabel() {
    return scarpedAPIJNI.ELAAlpinUser_getMarkerLabel(swigCPtr, this);
  }

  public String getIconName() {
    return scarpedAPIJNI.ELAAlpinUser_getIconName(swigCPtr, this);
  }

}
