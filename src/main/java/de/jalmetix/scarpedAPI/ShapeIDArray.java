/*
 * Wraps a native vector of shape ids. Every method forwards swigCPtr together with this to the JNI
 * layer, so the array must be used before delete zeroes the pointer. The public constructors
 * create a fresh native vector and own it, while the protected one adopts a pointer from elsewhere
 * with whatever ownership the caller passes.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

/**
 * Java handle to a native vector of shape ids. Ids are unsigned 64-bit values and cross as BigInteger.
 */
public class ShapeIDArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ShapeIDArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ShapeIDArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag is cleared before the native free, so a second delete, or the finalizer after an
      // explicit delete, cannot free the same vector again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ShapeIDArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ShapeIDArray() {
    this(scarpedAPIJNI.new_ShapeIDArray__SWIG_0(), true);
  }

  public ShapeIDArray(long n) {
    this(scarpedAPIJNI.new_ShapeIDArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.ShapeIDArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.ShapeIDArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.ShapeIDArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.ShapeIDArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.ShapeIDArray_clear(swigCPtr, this);
  }

  public void add(BigInteger x) {
    scarpedAPIJNI.ShapeIDArray_add(swigCPtr, this, x);
  }

  public BigInteger get(int i) {
    return scarpedAPIJNI.ShapeIDArray_get(swigCPtr, this, i);
  }

  public void set(int i, BigInteger val) {
    scarpedAPIJNI.ShapeIDArray_set(swigCPtr, this, i, val);
  }

}
