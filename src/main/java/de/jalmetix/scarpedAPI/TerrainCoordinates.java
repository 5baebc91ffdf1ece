/*
 * Java handle to a native terrain coordinate record that combines a geodetic coordinate, a height,
 * utmx and utmy values and a UTM zone; the native isValid decides whether the record is valid.
 * Scalar fields are copied across JNI on every get or set, while the geodetic coordinate is
 * exposed as a pointer wrapper. Ownership and cleanup follow the flag-and-address pattern used
 * throughout this package.
 */
package de.jalmetix.scarpedAPI;

public class TerrainCoordinates {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected TerrainCoordinates(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TerrainCoordinates obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The owned flag is cleared before freeing, so a repeated delete cannot free the object
        // twice.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_TerrainCoordinates(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setGeodCoord(GeodCoordDouble value) {
    // The GeodCoordDouble proxy travels with its address so it stays reachable during the call; a
    // null value sends address 0.
    scarpedAPIJNI.TerrainCoordinates_geodCoord_set(swigCPtr, this, GeodCoordDouble.getCPtr(value), value);
  }

  public GeodCoordDouble getGeodCoord() {
    long cPtr = scarpedAPIJNI.TerrainCoordinates_geodCoord_get(swigCPtr, this);
    // Non-owning wrapper, or null for address 0; deleting it leaves the native coordinate
    // untouched.
    return (cPtr == 0) ? null : new GeodCoordDouble(cPtr, false);
  }

  public void setHeight(double value) {
    scarpedAPIJNI.TerrainCoordinates_height_set(swigCPtr, this, value);
  }

  public double getHeight() {
    return scarpedAPIJNI.TerrainCoordinates_height_get(swigCPtr, this);
  }

  public void setUtmx(double value) {
    scarpedAPIJNI.TerrainCoordinates_utmx_set(swigCPtr, this, value);
  }

  public double getUtmx() {
    return scarpedAPIJNI.TerrainCoordinates_utmx_get(swigCPtr, this);
  }

  public void setUtmy(double value) {
    scarpedAPIJNI.TerrainCoordinates_utmy_set(swigCPtr, this, value);
  }

  public double getUtmy() {
    return scarpedAPIJNI.TerrainCoordinates_utmy_get(swigCPtr, this);
  }

  public void setUtm_zone(long value) {
    scarpedAPIJNI.TerrainCoordinates_utm_zone_set(swigCPtr, this, value);
  }

  public long getUtm_zone() {
    return scarpedAPIJNI.TerrainCoordinates_utm_zone_get(swigCPtr, this);
  }

  public TerrainCoordinates() {
    this(scarpedAPIJNI.new_TerrainCoordinates(), true);
  }

  public boolean isValid() {
    return scarpedAPIJNI.TerrainCoordinates_isValid(swigCPtr, this);
  }

}
