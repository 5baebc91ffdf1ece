/*
 * Mirrors one ski circuit record held on the native side, and no field value is stored in Java:
 * each getter and setter passes the long handle and this wrapper to the matching scarpedAPIJNI
 * call. The handle comes from the public constructor, which creates a new native object and owns
 * it, or from the protected one, which DSSkiCircuitArray.get uses for elements the wrapper does
 * not own. delete is reached directly or from finalize; it frees an owned object once and then
 * zeroes the handle.
 */
package de.jalmetix.scarpedAPI;

import java.util.Date;

public class DSSkiCircuit {
  /**
   * True only while this wrapper must free the native object; delete resets it before freeing, so
   * a second call cannot free again.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected DSSkiCircuit(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSSkiCircuit obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Zeroes the handle even when the object is not owned, so a non-owning wrapper simply drops it;
   * synchronized so that a caller and the finalizer cannot both pass the checks.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSSkiCircuit(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPid(long value) {
    scarpedAPIJNI.DSSkiCircuit_pid_set(swigCPtr, this, value);
  }

  public long getPid() {
    return scarpedAPIJNI.DSSkiCircuit_pid_get(swigCPtr, this);
  }

  public void setUpdateDate(Date value) {
    scarpedAPIJNI.DSSkiCircuit_updateDate_set(swigCPtr, this, value);
  }

  public Date getUpdateDate() {
    return scarpedAPIJNI.DSSkiCircuit_updateDate_get(swigCPtr, this);
  }

  public void setTitle(String value) {
    scarpedAPIJNI.DSSkiCircuit_title_set(swigCPtr, this, value);
  }

  public String getTitle() {
    return scarpedAPIJNI.DSSkiCircuit_title_get(swigCPtr, this);
  }

  public void setInfo_text(String value) {
    scarpedAPIJNI.DSSkiCircuit_info_text_set(swigCPtr, this, value);
  }

  public String getInfo_text() {
    return scarpedAPIJNI.DSSkiCircuit_info_text_get(swigCPtr, this);
  }

  public void setColorKey(String value) {
    scarpedAPIJNI.DSSkiCircuit_colorKey_set(swigCPtr, this, value);
  }

  public String getColorKey() {
    return scarpedAPIJNI.DSSkiCircuit_colorKey_get(swigCPtr, this);
  }

  public void setColorString(String value) {
    scarpedAPIJNI.DSSkiCircuit_colorString_set(swigCPtr, this, value);
  }

  public String getColorString() {
    return scarpedAPIJNI.DSSkiCircuit_colorString_get(swigCPtr, this);
  }

  public void setClockwise(boolean value) {
    scarpedAPIJNI.DSSkiCircuit_clockwise_set(swigCPtr, this, value);
  }

  public boolean getClockwise() {
    return scarpedAPIJNI.DSSkiCircuit_clockwise_get(swigCPtr, this);
  }

  public void setAssociatedRegionID(long value) {
    scarpedAPIJNI.DSSkiCircuit_associatedRegionID_set(swigCPtr, this, value);
  }

  public long getAssociatedRegionID() {
    return scarpedAPIJNI.DSSkiCircuit_associatedRegionID_get(swigCPtr, this);
  }

  /**
   * A null value throws NullPointerException from value.swigValue() before any native call is
   * made.
   */
  public void setState(DSOpenState value) {
    scarpedAPIJNI.DSSkiCircuit_state_set(swigCPtr, this, value.swigValue());
  }

  public DSOpenState getState() {
    return DSOpenState.swigToEnum(scarpedAPIJNI.DSSkiCircuit_state_get(swigCPtr, this));
  }

  public DSSkiCircuit() {
    this(scarpedAPIJNI.new_DSSkiCircuit(), true);
  }

}
