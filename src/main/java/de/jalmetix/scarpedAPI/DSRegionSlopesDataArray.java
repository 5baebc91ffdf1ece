/*
 * Wraps a native growable list of DSRegionSlopeData records behind the long handle in swigCPtr,
 * and each method forwards that handle to scarpedAPIJNI. Records cross by handle: add and set send
 * a record's handle, and get wraps the handle that comes back. The public constructors own the
 * list they create, and the protected one can wrap a list it does not own.
 */
package de.jalmetix.scarpedAPI;

public class DSRegionSlopesDataArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DSRegionSlopesDataArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSRegionSlopesDataArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the native delete and the handle is then zeroed, so calling this
   * again, or finalize, frees nothing twice.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSRegionSlopesDataArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DSRegionSlopesDataArray() {
    this(scarpedAPIJNI.new_DSRegionSlopesDataArray__SWIG_0(), true);
  }

  public DSRegionSlopesDataArray(long n) {
    this(scarpedAPIJNI.new_DSRegionSlopesDataArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.DSRegionSlopesDataArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.DSRegionSlopesDataArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.DSRegionSlopesDataArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.DSRegionSlopesDataArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.DSRegionSlopesDataArray_clear(swigCPtr, this);
  }

  /**
   * A null record is sent as handle 0 by DSRegionSlopeData.getCPtr.
   */
  public void add(DSRegionSlopeData x) {
    scarpedAPIJNI.DSRegionSlopesDataArray_add(swigCPtr, this, DSRegionSlopeData.getCPtr(x), x);
  }

  /**
   * The element wrapper is built with ownership false, so deleting it zeroes only its own handle
   * and the record remains in the list.
   */
  public DSRegionSlopeData get(int i) {
    return new DSRegionSlopeData(scarpedAPIJNI.DSRegionSlopesDataArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, DSRegionSlopeData val) {
    scarpedAPIJNI.DSRegionSlopesDataArray_set(swigCPtr, this, i, DSRegionSlopeData.getCPtr(val), val);
  }

}
