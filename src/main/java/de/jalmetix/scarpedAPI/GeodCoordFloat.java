/*
 * Single-precision counterpart of the latitude/longitude pair, used by entity positions,
 * coordinate arrays and height lookups. Values are read and written natively, and isValid is
 * decided there too.
 */
package de.jalmetix.scarpedAPI;

public class GeodCoordFloat {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete frees the native object; constructors and owning getters
   * pass true, while wrappers such as array elements and entity positions pass false.
   */
  protected GeodCoordFloat(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GeodCoordFloat obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_GeodCoordFloat(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLat(float value) {
    scarpedAPIJNI.GeodCoordFloat_lat_set(swigCPtr, this, value);
  }

  public float getLat() {
    return scarpedAPIJNI.GeodCoordFloat_lat_get(swigCPtr, this);
  }

  public void setLon(float value) {
    scarpedAPIJNI.GeodCoordFloat_lon_set(swigCPtr, this, value);
  }

  public float getLon() {
    return scarpedAPIJNI.GeodCoordFloat_lon_get(swigCPtr, this);
  }

  public GeodCoordFloat() {
    this(scarpedAPIJNI.new_GeodCoordFloat__SWIG_0(), true);
  }

  public GeodCoordFloat(float Lat, float Lon) {
    this(scarpedAPIJNI.new_GeodCoordFloat__SWIG_1(Lat, Lon), true);
  }

  public boolean isValid() {
    return scarpedAPIJNI.GeodCoordFloat_isValid(swigCPtr, this);
  }

}
