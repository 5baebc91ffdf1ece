/*
 * List of route slope segments reached through the handle in swigCPtr. Every operation passes that
 * handle and this to scarpedAPIJNI. swigCMemOwn records whether this wrapper releases the
 * underlying list. delete releases it only when that flag is set and then zeroes the handle, and
 * finalize calls delete as a fallback.
 */
package de.jalmetix.scarpedAPI;

public class SlopeSegments {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SlopeSegments(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SlopeSegments obj) {
    // A null wrapper maps to handle 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears swigCMemOwn before the free call, so a second delete, including the one from finalize,
   * never frees twice. The handle is zeroed whether or not it was owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_SlopeSegments(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SlopeSegments() {
    this(scarpedAPIJNI.new_SlopeSegments__SWIG_0(), true);
  }

  public SlopeSegments(long n) {
    this(scarpedAPIJNI.new_SlopeSegments__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.SlopeSegments_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.SlopeSegments_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.SlopeSegments_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.SlopeSegments_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.SlopeSegments_clear(swigCPtr, this);
  }

  public void add(RoutingServerRequests.RouteData.SlopeSegment x) {
    // Passes both x's handle (0 for null) and x itself.
    scarpedAPIJNI.SlopeSegments_add(swigCPtr, this, RoutingServerRequests.RouteData.SlopeSegment.getCPtr(x), x);
  }

  public RoutingServerRequests.RouteData.SlopeSegment get(int i) {
    // The segment wrapper is built with ownership false, so its delete frees nothing and the
    // element stays with this list.
    return new RoutingServerRequests.RouteData.SlopeSegment(scarpedAPIJNI.SlopeSegments_get(swigCPtr, this, i), false);
  }

  public void set(int i, RoutingServerRequests.RouteData.SlopeSegment val) {
    scarpedAPIJNI.SlopeSegments_set(swigCPtr, this, i, RoutingServerRequests.RouteData.SlopeSegment.getCPtr(val), val);
  }

}
