/*
 * Wraps a native growable list of route segments through JNI, passing size, capacity, reserve,
 * add, get and set straight to native code.
 */
package de.jalmetix.scarpedAPI;

public class RoutePartArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RoutePartArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RoutePartArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_RoutePartArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RoutePartArray() {
    this(scarpedAPIJNI.new_RoutePartArray__SWIG_0(), true);
  }

  public RoutePartArray(long n) {
    this(scarpedAPIJNI.new_RoutePartArray__SWIG_1(n), true);
  }

  /**
   * Size comes back as a long, while get and set take int indexes, so positions beyond the int
   * range cannot be reached from Java.
   */
  public long size() {
    return scarpedAPIJNI.RoutePartArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.RoutePartArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.RoutePartArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.RoutePartArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.RoutePartArray_clear(swigCPtr, this);
  }

  public void add(RoutePart x) {
    // The element's native address comes from getCPtr, which gives 0 for a null RoutePart.
    scarpedAPIJNI.RoutePartArray_add(swigCPtr, this, RoutePart.getCPtr(x), x);
  }

  /**
   * The returned address is always wrapped with ownership false and without a null check. The
   * element stays owned by the array, and deleting the returned RoutePart only clears that
   * wrapper's pointer.
   */
  public RoutePart get(int i) {
    return new RoutePart(scarpedAPIJNI.RoutePartArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, RoutePart val) {
    scarpedAPIJNI.RoutePartArray_set(swigCPtr, this, i, RoutePart.getCPtr(val), val);
  }

}
