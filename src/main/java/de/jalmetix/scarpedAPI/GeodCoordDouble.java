/*
 * Double-precision latitude/longitude pair stored natively, with field accessors, a validity check
 * computed on the native side, and two owning constructors (default, or from Lat and Lon).
 */
package de.jalmetix.scarpedAPI;

public class GeodCoordDouble {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected GeodCoordDouble(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GeodCoordDouble obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Calling this twice does nothing the second time: ownership is cleared before the native delete
   * and the address is set to 0 afterwards, so the finalizer never frees the same memory again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_GeodCoordDouble(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLat(double value) {
    scarpedAPIJNI.GeodCoordDouble_lat_set(swigCPtr, this, value);
  }

  public double getLat() {
    return scarpedAPIJNI.GeodCoordDouble_lat_get(swigCPtr, this);
  }

  public void setLon(double value) {
    scarpedAPIJNI.GeodCoordDouble_lon_set(swigCPtr, this, value);
  }

  public double getLon() {
    return scarpedAPIJNI.GeodCoordDouble_lon_get(swigCPtr, this);
  }

  public GeodCoordDouble() {
    this(scarpedAPIJNI.new_GeodCoordDouble__SWIG_0(), true);
  }

  public GeodCoordDouble(double Lat, double Lon) {
    this(scarpedAPIJNI.new_GeodCoordDouble__SWIG_1(Lat, Lon), true);
  }

  public boolean isValid() {
    return scarpedAPIJNI.GeodCoordDouble_isValid(swigCPtr, this);
  }

}
