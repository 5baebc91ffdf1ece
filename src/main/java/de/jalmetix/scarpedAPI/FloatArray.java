/*
 * Wraps a list of float values at the address in swigCPtr. It forwards size, capacity, reserve,
 * isEmpty, clear, add and indexed get and set to scarpedAPIJNI. Unlike FlightPlanPoints, elements
 * cross by value, so get() returns a plain float and no element wrapper or ownership is involved.
 */
package de.jalmetix.scarpedAPI;

public class FloatArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FloatArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FloatArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_FloatArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FloatArray() {
    this(scarpedAPIJNI.new_FloatArray__SWIG_0(), true);
  }

  public FloatArray(long n) {
    this(scarpedAPIJNI.new_FloatArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.FloatArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.FloatArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.FloatArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.FloatArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.FloatArray_clear(swigCPtr, this);
  }

  public void add(float x) {
    scarpedAPIJNI.FloatArray_add(swigCPtr, this, x);
  }

  public float get(int i) {
    // Index i goes to scarpedAPIJNI without any check on the Java side. How an out-of-range index
    // is handled is decided there.
    return scarpedAPIJNI.FloatArray_get(swigCPtr, this, i);
  }

  public void set(int i, float val) {
    scarpedAPIJNI.FloatArray_set(swigCPtr, this, i, val);
  }

}
