/*
 * Holds one native record whose only field is a slope list, reached through swigCPtr.
 */
package de.jalmetix.scarpedAPI;

public class DSRegionSlopeData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DSRegionSlopeData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSRegionSlopeData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSRegionSlopeData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSlopes(DSSlopesArray value) {
    scarpedAPIJNI.DSRegionSlopeData_slopes_set(swigCPtr, this, DSSlopesArray.getCPtr(value), value);
  }

  /**
   * A zero handle comes back as null. Otherwise the list is wrapped without ownership, so deleting
   * the wrapper leaves the record's slopes alone.
   */
  public DSSlopesArray getSlopes() {
    long cPtr = scarpedAPIJNI.DSRegionSlopeData_slopes_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DSSlopesArray(cPtr, false);
  }

  /**
   * Creates a new native record and owns it.
   */
  public DSRegionSlopeData() {
    this(scarpedAPIJNI.new_DSRegionSlopeData(), true);
  }

}
