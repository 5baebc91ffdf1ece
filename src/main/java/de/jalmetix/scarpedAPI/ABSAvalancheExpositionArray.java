/*
 * Java handle to a resizable array of ABSAvalancheExposition values held behind the handle in
 * swigCPtr; every query and change is forwarded to scarpedAPIJNI, with the enums passed as their
 * integer codes. The ownership flag decides whether delete releases the underlying array or only
 * drops the handle.
 */
package de.jalmetix.scarpedAPI;

public class ABSAvalancheExpositionArray {
  private transient long swigCPtr;
  /**
   * True when this object must release the array; the public constructors set it, the protected
   * one takes it from the caller.
   */
  protected transient boolean swigCMemOwn;

  protected ABSAvalancheExpositionArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ABSAvalancheExpositionArray obj) {
    // A null wrapper maps to a handle of 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the ownership flag and handle are cleared, so a second call, or
   * finalize after an explicit delete, releases nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ABSAvalancheExpositionArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ABSAvalancheExpositionArray() {
    this(scarpedAPIJNI.new_ABSAvalancheExpositionArray__SWIG_0(), true);
  }

  public ABSAvalancheExpositionArray(long size) {
    this(scarpedAPIJNI.new_ABSAvalancheExpositionArray__SWIG_1(size), true);
  }

  public long size() {
    return scarpedAPIJNI.ABSAvalancheExpositionArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.ABSAvalancheExpositionArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.ABSAvalancheExpositionArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.ABSAvalancheExpositionArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.ABSAvalancheExpositionArray_clear(swigCPtr, this);
  }

  public void add(ABSAvalancheExposition x) {
    // Passes the constant's integer code, so a null argument throws NullPointerException here.
    scarpedAPIJNI.ABSAvalancheExpositionArray_add(swigCPtr, this, x.swigValue());
  }

  public ABSAvalancheExposition get(int i) {
    // The returned code goes through swigToEnum, which throws IllegalArgumentException if it
    // matches no constant.
    return ABSAvalancheExposition.swigToEnum(scarpedAPIJNI.ABSAvalancheExpositionArray_get(swigCPtr, this, i));
  }

  public void set(int i, ABSAvalancheExposition val) {
    scarpedAPIJNI.ABSAvalancheExpositionArray_set(swigCPtr, this, i, val.swigValue());
  }

}
