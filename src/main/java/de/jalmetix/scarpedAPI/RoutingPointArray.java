/*
 * Native array of double-precision geodetic coordinates with the usual size, capacity and indexed
 * access, passed as the intermediate points to RoutingAPI.computeCombinedRouteParts. Ownership and
 * release follow the same pointer-plus-flag scheme as the other wrappers, with delete idempotent
 * and called again from finalize.
 */
package de.jalmetix.scarpedAPI;

public class RoutingPointArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected RoutingPointArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(RoutingPointArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_RoutingPointArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public RoutingPointArray() {
    this(scarpedAPIJNI.new_RoutingPointArray__SWIG_0(), true);
  }
  
  public RoutingPointArray(long n) {
    this(scarpedAPIJNI.new_RoutingPointArray__SWIG_1(n), true);
  }
  
  public long size() {
    return scarpedAPIJNI.RoutingPointArray_size(swigCPtr, this);
  }
  
  public long capacity() {
    return scarpedAPIJNI.RoutingPointArray_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    scarpedAPIJNI.RoutingPointArray_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return scarpedAPIJNI.RoutingPointArray_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    scarpedAPIJNI.RoutingPointArray_clear(swigCPtr, this);
  }
  
  public void add(GeodCoordDouble x) {
    // x is passed as pointer plus wrapper; a null x becomes pointer zero.
    scarpedAPIJNI.RoutingPointArray_add(swigCPtr, this, GeodCoordDouble.getCPtr(x), x);
  }
  
  public GeodCoordDouble get(int i) {
    // The element wrapper is created without ownership, so deleting it never frees array memory;
    // the index is an int even though size returns a long.
    return new GeodCoordDouble(scarpedAPIJNI.RoutingPointArray_get(swigCPtr, this, i), false);
  }
  
  public void set(int i, GeodCoordDouble val) {
    scarpedAPIJNI.RoutingPointArray_set(swigCPtr, this, i, GeodCoordDouble.getCPtr(val), val);
  }
  
}
