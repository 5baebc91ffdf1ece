/*
 * Mirrors one slope record on the native side with the same handle and ownership flag as the other
 * wrappers, so every accessor is a single scarpedAPIJNI call. Enum fields cross as ints, sent
 * through swigValue and turned back through swigToEnum, and isValid is decided natively. Instances
 * come from the public constructor, which owns them, or from DSSlopesArray.get, which does not.
 */
package de.jalmetix.scarpedAPI;

public class DSSlope {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected DSSlope(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSSlope obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only when owned, then zeroes the handle in both cases, so repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSSlope(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setName(String value) {
    scarpedAPIJNI.DSSlope_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return scarpedAPIJNI.DSSlope_name_get(swigCPtr, this);
  }

  public void setTypeName(String value) {
    scarpedAPIJNI.DSSlope_typeName_set(swigCPtr, this, value);
  }

  public String getTypeName() {
    return scarpedAPIJNI.DSSlope_typeName_get(swigCPtr, this);
  }

  public void setRid(int value) {
    scarpedAPIJNI.DSSlope_rid_set(swigCPtr, this, value);
  }

  public int getRid() {
    return scarpedAPIJNI.DSSlope_rid_get(swigCPtr, this);
  }

  public void setRid_skiresort(int value) {
    scarpedAPIJNI.DSSlope_rid_skiresort_set(swigCPtr, this, value);
  }

  public int getRid_skiresort() {
    return scarpedAPIJNI.DSSlope_rid_skiresort_get(swigCPtr, this);
  }

  public void setPid(long value) {
    scarpedAPIJNI.DSSlope_pid_set(swigCPtr, this, value);
  }

  public long getPid() {
    return scarpedAPIJNI.DSSlope_pid_get(swigCPtr, this);
  }

  /**
   * Sends value.swigValue(), so a null value fails with NullPointerException before reaching
   * native code.
   */
  public void setState(DSOpenState value) {
    scarpedAPIJNI.DSSlope_state_set(swigCPtr, this, value.swigValue());
  }

  public DSOpenState getState() {
    return DSOpenState.swigToEnum(scarpedAPIJNI.DSSlope_state_get(swigCPtr, this));
  }

  public void setNumber(long value) {
    scarpedAPIJNI.DSSlope_number_set(swigCPtr, this, value);
  }

  public long getNumber() {
    return scarpedAPIJNI.DSSlope_number_get(swigCPtr, this);
  }

  public void setDifficulty(ShapeDatabaseAPI.Difficulty value) {
    scarpedAPIJNI.DSSlope_difficulty_set(swigCPtr, this, value.swigValue());
  }

  /**
   * The native int is turned back into a constant by ShapeDatabaseAPI.Difficulty.swigToEnum; this
   * method adds no check of its own.
   */
  public ShapeDatabaseAPI.Difficulty getDifficulty() {
    return ShapeDatabaseAPI.Difficulty.swigToEnum(scarpedAPIJNI.DSSlope_difficulty_get(swigCPtr, this));
  }

  /**
   * The result comes entirely from the native call; no Java field takes part.
   */
  public boolean isValid() {
    return scarpedAPIJNI.DSSlope_isValid(swigCPtr, this);
  }

  public DSSlope() {
    this(scarpedAPIJNI.new_DSSlope(), true);
  }

}
