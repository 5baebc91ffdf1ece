/*
 * Wraps a native growable array of Vector2i values, reached through its address in scarpedAPIJNI
 * calls. The wrapper owns the array when it was built here. Elements handed out by get stay owned
 * by the array.
 */
package de.jalmetix.scarpedAPI;

public class Vector2iArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Vector2iArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Vector2iArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_Vector2iArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Vector2iArray() {
    this(scarpedAPIJNI.new_Vector2iArray__SWIG_0(), true);
  }

  /**
   * Takes the initial count n as a 64-bit value, matching size and capacity.
   */
  public Vector2iArray(long n) {
    this(scarpedAPIJNI.new_Vector2iArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.Vector2iArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.Vector2iArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.Vector2iArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.Vector2iArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.Vector2iArray_clear(swigCPtr, this);
  }

  public void add(Vector2i x) {
    // The element is passed by address; a null argument reaches the native side as 0.
    scarpedAPIJNI.Vector2iArray_add(swigCPtr, this, Vector2i.getCPtr(x), x);
  }

  /**
   * Ownership false: the returned Vector2i views storage that belongs to the array, so deleting it
   * never frees that element.
   */
  public Vector2i get(int i) {
    return new Vector2i(scarpedAPIJNI.Vector2iArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, Vector2i val) {
    scarpedAPIJNI.Vector2iArray_set(swigCPtr, this, i, Vector2i.getCPtr(val), val);
  }

}
