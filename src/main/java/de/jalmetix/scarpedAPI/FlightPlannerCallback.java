/*
 * Wraps an object at the address in swigCPtr that offers nothing here beyond creation and release.
 * The public constructor makes an owning instance. delete(), or finalize() on collection, frees it
 * once and zeroes the address.
 */
package de.jalmetix.scarpedAPI;

public class FlightPlannerCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FlightPlannerCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FlightPlannerCallback obj) {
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
        scarpedAPIJNI.delete_FlightPlannerCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FlightPlannerCallback() {
    this(scarpedAPIJNI.new_FlightPlannerCallback(), true);
  }

}
