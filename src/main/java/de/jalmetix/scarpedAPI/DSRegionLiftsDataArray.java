/*
 * Wraps a native growable list of DSRegionLiftData records behind the long handle in swigCPtr, and
 * each method forwards that handle to scarpedAPIJNI. Elements move in and out by handle: add and
 * set pass a record's handle in, and get wraps the returned handle. The public constructors own
 * the new list, the second with an initial size argument n.
 */
package de.jalmetix.scarpedAPI;

public class DSRegionLiftsDataArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DSRegionLiftsDataArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSRegionLiftsDataArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete and the handle is then zeroed, so repeated calls
   * and finalize free the list only once.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSRegionLiftsDataArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DSRegionLiftsDataArray() {
    this(scarpedAPIJNI.new_DSRegionLiftsDataArray__SWIG_0(), true);
  }

  public DSRegionLiftsDataArray(long n) {
    this(scarpedAPIJNI.new_DSRegionLiftsDataArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.DSRegionLiftsDataArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.DSRegionLiftsDataArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.DSRegionLiftsDataArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.DSRegionLiftsDataArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.DSRegionLiftsDataArray_clear(swigCPtr, this);
  }

  public void add(DSRegionLiftData x) {
    scarpedAPIJNI.DSRegionLiftsDataArray_add(swigCPtr, this, DSRegionLiftData.getCPtr(x), x);
  }

  /**
   * The element wrapper is made with ownership false, so deleting it only zeroes its own handle
   * and the record stays in the list.
   */
  public DSRegionLiftData get(int i) {
    return new DSRegionLiftData(scarpedAPIJNI.DSRegionLiftsDataArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, DSRegionLiftData val) {
    scarpedAPIJNI.DSRegionLiftsDataArray_set(swigCPtr, this, i, DSRegionLiftData.getCPtr(val), val);
  }

}
