/*
 * Wraps a native list whose elements cross to Java as long values, with get and set indexed by
 * int. Each operation forwards the handle swigCPtr to scarpedAPIJNI. Whether the native list is
 * freed depends on swigCMemOwn: delete frees it only when this wrapper owns it, and finalize calls
 * delete.
 */
package de.jalmetix.scarpedAPI;

public class UIntArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected UIntArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(UIntArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Clears ownership before the native free and zeroes the handle after it, so repeated calls,
   * including the one from finalize, never free twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_UIntArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Creates an owned native list, so this wrapper is responsible for freeing it.
   */
  public UIntArray() {
    this(scarpedAPIJNI.new_UIntArray__SWIG_0(), true);
  }
  
  public UIntArray(long n) {
    this(scarpedAPIJNI.new_UIntArray__SWIG_1(n), true);
  }
  
  public long size() {
    return scarpedAPIJNI.UIntArray_size(swigCPtr, this);
  }
  
  public long capacity() {
    return scarpedAPIJNI.UIntArray_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    scarpedAPIJNI.UIntArray_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return scarpedAPIJNI.UIntArray_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    scarpedAPIJNI.UIntArray_clear(swigCPtr, this);
  }
  
  /**
   * Elements travel as Java long both ways; no narrowing or range check happens on this side.
   */
  public void add(long x) {
    scarpedAPIJNI.UIntArray_add(swigCPtr, this, x);
  }
  
  public long get(int i) {
    return scarpedAPIJNI.UIntArray_get(swigCPtr, this, i);
  }
  
  public void set(int i, long val) {
    scarpedAPIJNI.UIntArray_set(swigCPtr, this, i, val);
  }
  
}
