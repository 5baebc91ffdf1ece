/*
 * Wraps a native device record through JNI, with a getter and setter pair for each native field
 * and two native-computed strings. Each instance stores a native pointer and an ownership flag.
 * Both public constructors create a new native object and take ownership, so delete() or
 * finalization releases it. Ids cross the boundary as BigInteger and the activity time as Date.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

@SuppressWarnings("serial")
public class ELAAlpinDevice {
  /**
   * True when this wrapper must release the native object; cleared before release so it happens at
   * most once.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ELAAlpinDevice(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ELAAlpinDevice obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized against concurrent finalization; zeroing the pointer makes later calls no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ELAAlpinDevice(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNid(BigInteger value) {
    scarpedAPIJNI.ELAAlpinDevice_nid_set(swigCPtr, this, value);
  }

  public BigInteger getNid() {
    return scarpedAPIJNI.ELAAlpinDevice_nid_get(swigCPtr, this);
  }

  public void setRegionID(BigInteger value) {
    scarpedAPIJNI.ELAAlpinDevice_regionID_set(swigCPtr, this, value);
  }

  public BigInteger getRegionID() {
    return scarpedAPIJNI.ELAAlpinDevice_regionID_get(swigCPtr, this);
  }

  public void setOwnerUID(long value) {
    scarpedAPIJNI.ELAAlpinDevice_ownerUID_set(swigCPtr, this, value);
  }

  public long getOwnerUID() {
    return scarpedAPIJNI.ELAAlpinDevice_ownerUID_get(swigCPtr, this);
  }

  public void setType(int value) {
    scarpedAPIJNI.ELAAlpinDevice_type_set(swigCPtr, this, value);
  }

  public int getType() {
    return scarpedAPIJNI.ELAAlpinDevice_type_get(swigCPtr, this);
  }

  public void setTitle(String value) {
    scarpedAPIJNI.ELAAlpinDevice_title_set(swigCPtr, this, value);
  }

  public String getTitle() {
    return scarpedAPIJNI.ELAAlpinDevice_title_get(swigCPtr, this);
  }

  public void setRegistration(String value) {
    scarpedAPIJNI.ELAAlpinDevice_registration_set(swigCPtr, this, value);
  }

  public String getRegistration() {
    return scarpedAPIJNI.ELAAlpinDevice_registration_get(swigCPtr, this);
  }

  public void setIssi(long value) {
    scarpedAPIJNI.ELAAlpinDevice_issi_set(swigCPtr, this, value);
  }

  public long getIssi() {
    return scarpedAPIJNI.ELAAlpinDevice_issi_get(swigCPtr, this);
  }

  public void setLastActivity(Date value) {
    scarpedAPIJNI.ELAAlpinDevice_lastActivity_set(swigCPtr, this, value);
  }

  public Date getLastActivity() {
    return scarpedAPIJNI.ELAAlpinDevice_lastActivity_get(swigCPtr, this);
  }

  public ELAAlpinDevice() {
    // Builds a default native record that this wrapper owns.
    this(scarpedAPIJNI.new_ELAAlpinDevice__SWIG_0(), true);
  }

  public ELAAlpinDevice(BigInteger _nid, BigInteger _regionID, int _type, String _title, String _registration, long issi, ELAAlpinServerRequests GW) {
    // GW is passed as its native pointer, 0 when null, and as the Java reference; the other
    // arguments go straight to the native constructor.
    this(scarpedAPIJNI.new_ELAAlpinDevice__SWIG_1(_nid, _regionID, _type, _title, _registration, issi, ELAAlpinServerRequests.getCPtr(GW), GW), true);
  }

  public String getMarkerLabel() {
    return scarpedAPIJNI.ELAAlpinDevice_getMarkerLabel(swigCPtr, this);
  }

  public String getIconName() {
    return scarpedAPIJNI.ELAAlpinDevice_getIconName(swigCPtr, this);
  }

}
