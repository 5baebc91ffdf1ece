/*
 * Double-precision coordinate with height, made of a nested latitude/longitude pair plus a height
 * value. Five public constructors cover combinations of explicit values and an existing pair, each
 * calling its own native entry point and taking ownership of the result.
 */
package de.jalmetix.scarpedAPI;

public class GeodCoordHDouble {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected GeodCoordHDouble(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GeodCoordHDouble obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_GeodCoordHDouble(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setGeodCoord(GeodCoordDouble value) {
    scarpedAPIJNI.GeodCoordHDouble_geodCoord_set(swigCPtr, this, GeodCoordDouble.getCPtr(value), value);
  }

  /**
   * Returns null when the native address is 0; otherwise a non-owning wrapper for the nested pair,
   * so deleting it leaves this object's memory alone.
   */
  public GeodCoordDouble getGeodCoord() {
    long cPtr = scarpedAPIJNI.GeodCoordHDouble_geodCoord_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GeodCoordDouble(cPtr, false);
  }

  public void setHeight(double value) {
    scarpedAPIJNI.GeodCoordHDouble_height_set(swigCPtr, this, value);
  }

  public double getHeight() {
    return scarpedAPIJNI.GeodCoordHDouble_height_get(swigCPtr, this);
  }

  public GeodCoordHDouble() {
    this(scarpedAPIJNI.new_GeodCoordHDouble__SWIG_0(), true);
  }

  public GeodCoordHDouble(double Lat, double Lon, double height) {
    this(scarpedAPIJNI.new_GeodCoordHDouble__SWIG_1(Lat, Lon, height), true);
  }

  /**
   * The overloads without a height use separate native constructors, so the height they start with
   * is set natively, not here.
   */
  public GeodCoordHDouble(double Lat, double Lon) {
    this(scarpedAPIJNI.new_GeodCoordHDouble__SWIG_2(Lat, Lon), true);
  }

  public GeodCoordHDouble(GeodCoordDouble geodCoord, double height) {
    this(scarpedAPIJNI.new_GeodCoordHDouble__SWIG_3(GeodCoordDouble.getCPtr(geodCoord), geodCoord, height), true);
  }

  public GeodCoordHDouble(GeodCoordDouble geodCoord) {
    this(scarpedAPIJNI.new_GeodCoordHDouble__SWIG_4(GeodCoordDouble.getCPtr(geodCoord), geodCoord), true);
  }

  public boolean isValid() {
    return scarpedAPIJNI.GeodCoordHDouble_isValid(swigCPtr, this);
  }

}
