/*
 * Growable native sequence of float geodetic coordinates with size, capacity, reserve, clear, add
 * and indexed get/set, each forwarded to scarpedAPIJNI with the stored address. Both constructors
 * create an owned native array, the second taking a count n.
 */
package de.jalmetix.scarpedAPI;

public class GeodCoordArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected GeodCoordArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GeodCoordArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_GeodCoordArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GeodCoordArray() {
    this(scarpedAPIJNI.new_GeodCoordArray__SWIG_0(), true);
  }

  public GeodCoordArray(long n) {
    this(scarpedAPIJNI.new_GeodCoordArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.GeodCoordArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.GeodCoordArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.GeodCoordArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.GeodCoordArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.GeodCoordArray_clear(swigCPtr, this);
  }

  /**
   * x is passed by address, so a null x arrives as 0; the caller's wrapper keeps its own ownership
   * flag.
   */
  public void add(GeodCoordFloat x) {
    scarpedAPIJNI.GeodCoordArray_add(swigCPtr, this, GeodCoordFloat.getCPtr(x), x);
  }

  /**
   * The element wrapper is non-owning, so deleting it leaves the array intact; i is passed
   * unchanged to the native call.
   */
  public GeodCoordFloat get(int i) {
    return new GeodCoordFloat(scarpedAPIJNI.GeodCoordArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, GeodCoordFloat val) {
    scarpedAPIJNI.GeodCoordArray_set(swigCPtr, this, i, GeodCoordFloat.getCPtr(val), val);
  }

}
