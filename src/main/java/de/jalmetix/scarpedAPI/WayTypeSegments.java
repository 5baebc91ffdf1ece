/*
 * Lets Java build and read a native vector of RoutingServerRequests.RouteData.WayTypeSegment
 * entries. Each method forwards swigCPtr and this to the JNI layer, and elements travel as native
 * pointers through the element class's getCPtr. Arrays made with the public constructors own their
 * vector; delete, called directly or from finalize, frees it once and then zeroes swigCPtr, after
 * which the array must not be used.
 */
package de.jalmetix.scarpedAPI;

/**
 * Java handle to a native array of way type segments of a route.
 */
public class WayTypeSegments {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected WayTypeSegments(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WayTypeSegments obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // A handle built with cMemoryOwn false never frees the vector here; it only forgets its
      // pointer.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_WayTypeSegments(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public WayTypeSegments() {
    this(scarpedAPIJNI.new_WayTypeSegments__SWIG_0(), true);
  }

  public WayTypeSegments(long n) {
    this(scarpedAPIJNI.new_WayTypeSegments__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.WayTypeSegments_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.WayTypeSegments_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.WayTypeSegments_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.WayTypeSegments_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.WayTypeSegments_clear(swigCPtr, this);
  }

  public void add(RoutingServerRequests.RouteData.WayTypeSegment x) {
    scarpedAPIJNI.WayTypeSegments_add(swigCPtr, this, RoutingServerRequests.RouteData.WayTypeSegment.getCPtr(x), x);
  }

  /**
   * The element wrapper does not own its memory; it stays valid only while this array is alive
   * and unchanged.
   */
  public RoutingServerRequests.RouteData.WayTypeSegment get(int i) {
    return new RoutingServerRequests.RouteData.WayTypeSegment(scarpedAPIJNI.WayTypeSegments_get(swigCPtr, this, i), false);
  }

  /**
   * set takes an int index although size returns a long, so positions beyond Integer.MAX_VALUE
   * cannot be reached from Java.
   */
  public void set(int i, RoutingServerRequests.RouteData.WayTypeSegment val) {
    scarpedAPIJNI.WayTypeSegments_set(swigCPtr, this, i, RoutingServerRequests.RouteData.WayTypeSegment.getCPtr(val), val);
  }

}
