/*
 * Native sequence of coordinates with height, mirroring the float coordinate array: size,
 * capacity, reserve, clear, add and indexed get/set all forward the stored address to
 * scarpedAPIJNI.
 */
package de.jalmetix.scarpedAPI;

public class GeodCoordHArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected GeodCoordHArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GeodCoordHArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_GeodCoordHArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GeodCoordHArray() {
    this(scarpedAPIJNI.new_GeodCoordHArray__SWIG_0(), true);
  }

  /**
   * n is forwarded to the native constructor, and the new array is owned by this wrapper.
   */
  public GeodCoordHArray(long n) {
    this(scarpedAPIJNI.new_GeodCoordHArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.GeodCoordHArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.GeodCoordHArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.GeodCoordHArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.GeodCoordHArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.GeodCoordHArray_clear(swigCPtr, this);
  }

  /**
   * x is passed both by address and as an object; a null x yields address 0.
   */
  public void add(GeodCoordHFloat x) {
    scarpedAPIJNI.GeodCoordHArray_add(swigCPtr, this, GeodCoordHFloat.getCPtr(x), x);
  }

  /**
   * Returns a non-owning wrapper around element i, so deleting it does not free anything inside
   * the array.
   */
  public GeodCoordHFloat get(int i) {
    return new GeodCoordHFloat(scarpedAPIJNI.GeodCoordHArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, GeodCoordHFloat val) {
    scarpedAPIJNI.GeodCoordHArray_set(swigCPtr, this, i, GeodCoordHFloat.getCPtr(val), val);
  }

}
