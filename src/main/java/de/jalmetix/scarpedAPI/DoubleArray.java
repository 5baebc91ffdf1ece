/*
 * Wraps a list of doubles held behind a long handle, passing the handle and this to scarpedAPIJNI
 * calls for size, capacity, reserve, clear, add and indexed get and set. Both public constructors
 * own the handle, which delete or finalize releases once.
 */
package de.jalmetix.scarpedAPI;

public class DoubleArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DoubleArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DoubleArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the release call, so repeated calls release nothing; the handle
   * becomes 0 either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DoubleArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DoubleArray() {
    this(scarpedAPIJNI.new_DoubleArray__SWIG_0(), true);
  }

  /**
   * dim is passed to the call unchanged.
   */
  public DoubleArray(long dim) {
    this(scarpedAPIJNI.new_DoubleArray__SWIG_1(dim), true);
  }

  public long size() {
    return scarpedAPIJNI.DoubleArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.DoubleArray_capacity(swigCPtr, this);
  }

  public void reserve(long items) {
    scarpedAPIJNI.DoubleArray_reserve(swigCPtr, this, items);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.DoubleArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.DoubleArray_clear(swigCPtr, this);
  }

  public void add(double x) {
    scarpedAPIJNI.DoubleArray_add(swigCPtr, this, x);
  }

  /**
   * pos is an int even though size returns a long.
   */
  public double get(int pos) {
    return scarpedAPIJNI.DoubleArray_get(swigCPtr, this, pos);
  }

  public void set(int pos, double val) {
    scarpedAPIJNI.DoubleArray_set(swigCPtr, this, pos, val);
  }

}
