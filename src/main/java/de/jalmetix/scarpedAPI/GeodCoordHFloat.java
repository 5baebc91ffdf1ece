/*
 * Wraps a native record that pairs a GeodCoordFloat with a float height, and reaches each field
 * and the validity check through scarpedAPIJNI calls on the stored pointer. Each public
 * constructor asks native code for a new record and marks it owned, so delete() or finalize()
 * frees it at most once. The getter for the nested coordinate hands out a non-owning view instead.
 */
package de.jalmetix.scarpedAPI;

public class GeodCoordHFloat {
  /**
   * True only while this wrapper must free the native record; delete() clears it before freeing.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected GeodCoordHFloat(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GeodCoordHFloat obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
    delete();
  }

  /**
   * The first call zeroes the pointer, so later calls, including the one from finalize(), do
   * nothing. A wrapper built with ownership false only has its pointer zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_GeodCoordHFloat(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setGeodCoord(GeodCoordFloat value) {
    scarpedAPIJNI.GeodCoordHFloat_geodCoord_set(swigCPtr, this, GeodCoordFloat.getCPtr(value), value);
  }

  public GeodCoordFloat getGeodCoord() {
    long cPtr = scarpedAPIJNI.GeodCoordHFloat_geodCoord_get(swigCPtr, this);
    // The view is created with ownership false, so deleting it never frees the nested coordinate.
    return (cPtr == 0) ? null : new GeodCoordFloat(cPtr, false);
  }

  public void setHeight(float value) {
    scarpedAPIJNI.GeodCoordHFloat_height_set(swigCPtr, this, value);
  }

  public float getHeight() {
    return scarpedAPIJNI.GeodCoordHFloat_height_get(swigCPtr, this);
  }

  public GeodCoordHFloat() {
    this(scarpedAPIJNI.new_GeodCoordHFloat__SWIG_0(), true);
  }

  /**
   * Like every public constructor here, it passes true so this wrapper owns the new native record.
   */
  public GeodCoordHFloat(float Lat, float Lon, float height) {
    this(scarpedAPIJNI.new_GeodCoordHFloat__SWIG_1(Lat, Lon, height), true);
  }

  public GeodCoordHFloat(float Lat, float Lon) {
    this(scarpedAPIJNI.new_GeodCoordHFloat__SWIG_2(Lat, Lon), true);
  }

  public GeodCoordHFloat(GeodCoordFloat geodCoord, float height) {
    this(scarpedAPIJNI.new_GeodCoordHFloat__SWIG_3(GeodCoordFloat.getCPtr(geodCoord), geodCoord, height), true);
  }

  public GeodCoordHFloat(GeodCoordFloat geodCoord) {
    this(scarpedAPIJNI.new_GeodCoordHFloat__SWIG_4(GeodCoordFloat.getCPtr(geodCoord), geodCoord), true);
  }

  public boolean isValid() {
    return scarpedAPIJNI.GeodCoordHFloat_isValid(swigCPtr, this);
  }

}
