/*
 * Wraps a list of flight-plan points at the address in swigCPtr. Size, capacity, reserve, isEmpty,
 * clear, add and indexed get and set are all forwarded to scarpedAPIJNI. The public constructors
 * create owning lists. FlightPlan.getPoints() hands out a non-owning one.
 */
package de.jalmetix.scarpedAPI;

public class FlightPlanPoints {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FlightPlanPoints(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FlightPlanPoints obj) {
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
        scarpedAPIJNI.delete_FlightPlanPoints(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FlightPlanPoints() {
    this(scarpedAPIJNI.new_FlightPlanPoints__SWIG_0(), true);
  }

  public FlightPlanPoints(long n) {
    this(scarpedAPIJNI.new_FlightPlanPoints__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.FlightPlanPoints_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.FlightPlanPoints_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.FlightPlanPoints_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.FlightPlanPoints_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.FlightPlanPoints_clear(swigCPtr, this);
  }

  public void add(FlightPlannerAPI.FlightPlan.Point x) {
    // A null point is passed on as address 0.
    scarpedAPIJNI.FlightPlanPoints_add(swigCPtr, this, FlightPlannerAPI.FlightPlan.Point.getCPtr(x), x);
  }

  public FlightPlannerAPI.FlightPlan.Point get(int i) {
    // The returned Point is built with ownership false. Deleting or collecting it only zeroes its
    // address and never frees the element at index i.
    return new FlightPlannerAPI.FlightPlan.Point(scarpedAPIJNI.FlightPlanPoints_get(swigCPtr, this, i), false);
  }

  public void set(int i, FlightPlannerAPI.FlightPlan.Point val) {
    scarpedAPIJNI.FlightPlanPoints_set(swigCPtr, this, i, FlightPlannerAPI.FlightPlan.Point.getCPtr(val), val);
  }

}
