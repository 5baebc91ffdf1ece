/*
 * Wraps a native list whose elements cross to Java as short values. Reads and writes go through
 * scarpedAPIJNI using the stored handle swigCPtr. swigCMemOwn decides whether delete, or finalize
 * calling it, frees the native list. Sizes and capacities are long, while get and set take int
 * indexes.
 */
package de.jalmetix.scarpedAPI;

public class UCharArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected UCharArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(UCharArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Ownership is cleared before the native free and the handle zeroed after, so later calls,
   * including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_UCharArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public UCharArray() {
    this(scarpedAPIJNI.new_UCharArray__SWIG_0(), true);
  }
  
  /**
   * n goes straight to a separate native constructor. reserve is a different call, so what n means
   * for size or capacity is decided natively.
   */
  public UCharArray(long n) {
    this(scarpedAPIJNI.new_UCharArray__SWIG_1(n), true);
  }
  
  public long size() {
    return scarpedAPIJNI.UCharArray_size(swigCPtr, this);
  }
  
  public long capacity() {
    return scarpedAPIJNI.UCharArray_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    scarpedAPIJNI.UCharArray_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return scarpedAPIJNI.UCharArray_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    scarpedAPIJNI.UCharArray_clear(swigCPtr, this);
  }
  
  /**
   * Elements are passed as Java short on both add and get; no range conversion happens on this
   * side.
   */
  public void add(short x) {
    scarpedAPIJNI.UCharArray_add(swigCPtr, this, x);
  }
  
  public short get(int i) {
    return scarpedAPIJNI.UCharArray_get(swigCPtr, this, i);
  }
  
  public void set(int i, short val) {
    scarpedAPIJNI.UCharArray_set(swigCPtr, this, i, val);
  }
  
}
