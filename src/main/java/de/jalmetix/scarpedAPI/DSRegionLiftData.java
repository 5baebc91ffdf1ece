/*
 * Groups a skiresortRID value, a lift list and an open-lift count in one native record, read and
 * written through swigCPtr via scarpedAPIJNI. The public constructor owns the record it creates.
 */
package de.jalmetix.scarpedAPI;

public class DSRegionLiftData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DSRegionLiftData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSRegionLiftData obj) {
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
        scarpedAPIJNI.delete_DSRegionLiftData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSkiresortRID(int value) {
    scarpedAPIJNI.DSRegionLiftData_skiresortRID_set(swigCPtr, this, value);
  }

  public int getSkiresortRID() {
    return scarpedAPIJNI.DSRegionLiftData_skiresortRID_get(swigCPtr, this);
  }

  /**
   * The list is passed by handle, and a null value becomes 0 through DSLiftsArray.getCPtr.
   */
  public void setLifts(DSLiftsArray value) {
    scarpedAPIJNI.DSRegionLiftData_lifts_set(swigCPtr, this, DSLiftsArray.getCPtr(value), value);
  }

  /**
   * A zero handle from the native side becomes null. Otherwise the list is wrapped without
   * ownership, so deleting the wrapper leaves the record's lifts in place.
   */
  public DSLiftsArray getLifts() {
    long cPtr = scarpedAPIJNI.DSRegionLiftData_lifts_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DSLiftsArray(cPtr, false);
  }

  public void setOpenLiftCount(long value) {
    scarpedAPIJNI.DSRegionLiftData_openLiftCount_set(swigCPtr, this, value);
  }

  public long getOpenLiftCount() {
    return scarpedAPIJNI.DSRegionLiftData_openLiftCount_get(swigCPtr, this);
  }

  public DSRegionLiftData() {
    this(scarpedAPIJNI.new_DSRegionLiftData(), true);
  }

}
