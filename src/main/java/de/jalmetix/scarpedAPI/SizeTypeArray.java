/*
 * Wraps a native growable array of size values behind a long handle, passing each size, capacity,
 * reserve, isEmpty, clear, add, get and set call to scarpedAPIJNI with that handle. The native
 * array is freed by delete, called directly or from finalize, and only when this wrapper owns it.
 */
package de.jalmetix.scarpedAPI;

public class SizeTypeArray {
  private transient long swigCPtr;
  /**
   * When true, delete frees the native array. The public constructors always set it true; the
   * protected constructor takes the flag it is given.
   */
  protected transient boolean swigCMemOwn;

  protected SizeTypeArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SizeTypeArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the ownership flag before the native free, and zeroing swigCPtr afterwards, makes
   * repeated calls (including the one from finalize) skip delete_SizeTypeArray.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_SizeTypeArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SizeTypeArray() {
    this(scarpedAPIJNI.new_SizeTypeArray__SWIG_0(), true);
  }

  public SizeTypeArray(long sz) {
    this(scarpedAPIJNI.new_SizeTypeArray__SWIG_1(sz), true);
  }

  public long size() {
    return scarpedAPIJNI.SizeTypeArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.SizeTypeArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.SizeTypeArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.SizeTypeArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.SizeTypeArray_clear(swigCPtr, this);
  }

  public void add(long x) {
    scarpedAPIJNI.SizeTypeArray_add(swigCPtr, this, x);
  }

  public long get(int i) {
    return scarpedAPIJNI.SizeTypeArray_get(swigCPtr, this, i);
  }

  public void set(int i, long val) {
    scarpedAPIJNI.SizeTypeArray_set(swigCPtr, this, i, val);
  }

}
