/*
 * Wraps a native lift record whose fields live only in native memory. Each getter or setter reads
 * or writes one field through scarpedAPIJNI, so the Java object holds nothing but an address and
 * an ownership flag. Dates pass as java.util.Date, and the open state passes as its integer enum
 * value. The public constructor creates an owned record, while instances returned by
 * DSLiftsArray.get only view an element of the list.
 */
package de.jalmetix.scarpedAPI;

import java.util.Date;

public class DSLift {
  protected transient boolean swigCMemOwn;
  /**
   * Zero after delete(); every accessor passes this address to its native call.
   */
  private transient long swigCPtr;

  protected DSLift(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSLift obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete, so a second call cannot free the same
        // record again.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSLift(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setName(String value) {
    scarpedAPIJNI.DSLift_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return scarpedAPIJNI.DSLift_name_get(swigCPtr, this);
  }

  public void setTypeCode(long value) {
    scarpedAPIJNI.DSLift_typeCode_set(swigCPtr, this, value);
  }

  public long getTypeCode() {
    return scarpedAPIJNI.DSLift_typeCode_get(swigCPtr, this);
  }

  public void setTypeName(String value) {
    scarpedAPIJNI.DSLift_typeName_set(swigCPtr, this, value);
  }

  public String getTypeName() {
    return scarpedAPIJNI.DSLift_typeName_get(swigCPtr, this);
  }

  public void setRid(int value) {
    scarpedAPIJNI.DSLift_rid_set(swigCPtr, this, value);
  }

  public int getRid() {
    return scarpedAPIJNI.DSLift_rid_get(swigCPtr, this);
  }

  public void setRid_skiresort(int value) {
    scarpedAPIJNI.DSLift_rid_skiresort_set(swigCPtr, this, value);
  }

  public int getRid_skiresort() {
    return scarpedAPIJNI.DSLift_rid_skiresort_get(swigCPtr, this);
  }

  public void setPid(long value) {
    scarpedAPIJNI.DSLift_pid_set(swigCPtr, this, value);
  }

  public long getPid() {
    return scarpedAPIJNI.DSLift_pid_get(swigCPtr, this);
  }

  public void setNumber(long value) {
    scarpedAPIJNI.DSLift_number_set(swigCPtr, this, value);
  }

  public long getNumber() {
    return scarpedAPIJNI.DSLift_number_get(swigCPtr, this);
  }

  public void setCapacity(long value) {
    scarpedAPIJNI.DSLift_capacity_set(swigCPtr, this, value);
  }

  public long getCapacity() {
    return scarpedAPIJNI.DSLift_capacity_get(swigCPtr, this);
  }

  public void setSeasenStart(Date value) {
    // The Date object is handed to the native setter as is; the matching getter returns whatever
    // Date the native call produces.
    scarpedAPIJNI.DSLift_seasenStart_set(swigCPtr, this, value);
  }

  public Date getSeasenStart() {
    return scarpedAPIJNI.DSLift_seasenStart_get(swigCPtr, this);
  }

  public void setSeasenEnd(Date value) {
    scarpedAPIJNI.DSLift_seasenEnd_set(swigCPtr, this, value);
  }

  public Date getSeasenEnd() {
    return scarpedAPIJNI.DSLift_seasenEnd_get(swigCPtr, this);
  }

  public void setOpenStart(Date value) {
    scarpedAPIJNI.DSLift_openStart_set(swigCPtr, this, value);
  }

  public Date getOpenStart() {
    return scarpedAPIJNI.DSLift_openStart_get(swigCPtr, this);
  }

  public void setOpenEnd(Date value) {
    scarpedAPIJNI.DSLift_openEnd_set(swigCPtr, this, value);
  }

  public Date getOpenEnd() {
    return scarpedAPIJNI.DSLift_openEnd_get(swigCPtr, this);
  }

  public void setState(DSOpenState value) {
    // The enum is stored as its integer swigValue, so passing null throws NullPointerException
    // before any native call is made.
    scarpedAPIJNI.DSLift_state_set(swigCPtr, this, value.swigValue());
  }

  public DSOpenState getState() {
    // The native integer is turned back into a DSOpenState through swigToEnum each time the state
    // is read.
    return DSOpenState.swigToEnum(scarpedAPIJNI.DSLift_state_get(swigCPtr, this));
  }

  public void setInfoText(String value) {
    scarpedAPIJNI.DSLift_infoText_set(swigCPtr, this, value);
  }

  public String getInfoText() {
    return scarpedAPIJNI.DSLift_infoText_get(swigCPtr, this);
  }

  public boolean isValid() {
    // The answer comes from the native side on each call; no field is checked in Java.
    return scarpedAPIJNI.DSLift_isValid(swigCPtr, this);
  }

  public DSLift() {
    this(scarpedAPIJNI.new_DSLift(), true);
  }

}
