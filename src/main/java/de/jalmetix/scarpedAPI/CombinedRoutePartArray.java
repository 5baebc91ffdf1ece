/*
 * Wraps a native growable list of CombinedRoutePart records. Size, capacity, reserve, clear and
 * indexed access are each forwarded to one scarpedAPIJNI call on the held address. Ownership uses
 * the same flag-and-address scheme as the element wrapper: the public constructors create an owned
 * list that delete() or the finalizer frees once.
 */
package de.jalmetix.scarpedAPI;

public class CombinedRoutePartArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected CombinedRoutePartArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CombinedRoutePartArray obj) {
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
        scarpedAPIJNI.delete_CombinedRoutePartArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CombinedRoutePartArray() {
    this(scarpedAPIJNI.new_CombinedRoutePartArray__SWIG_0(), true);
  }

  public CombinedRoutePartArray(long n) {
    // n is handed unchanged to the native constructor, and no range check happens on the Java
    // side.
    this(scarpedAPIJNI.new_CombinedRoutePartArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.CombinedRoutePartArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.CombinedRoutePartArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.CombinedRoutePartArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.CombinedRoutePartArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.CombinedRoutePartArray_clear(swigCPtr, this);
  }

  public void add(CombinedRoutePart x) {
    scarpedAPIJNI.CombinedRoutePartArray_add(swigCPtr, this, CombinedRoutePart.getCPtr(x), x);
  }

  public CombinedRoutePart get(int i) {
    // Never returns null, because the address is wrapped without a zero check; ownership false
    // means the wrapper only views the list's element, and deleting it frees nothing.
    return new CombinedRoutePart(scarpedAPIJNI.CombinedRoutePartArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, CombinedRoutePart val) {
    scarpedAPIJNI.CombinedRoutePartArray_set(swigCPtr, this, i, CombinedRoutePart.getCPtr(val), val);
  }

}
