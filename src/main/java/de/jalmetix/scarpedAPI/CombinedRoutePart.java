/*
 * Wraps a native route-part record through JNI, so no field value is kept on the Java side. Each
 * getter and setter forwards the native address held in swigCPtr to one scarpedAPIJNI call. A
 * wrapper either owns its native memory, which delete() or the finalizer frees once, or only views
 * memory held elsewhere, like the instances returned by CombinedRoutePartArray.get. combine hands
 * a RoutePart to the native record and returns the native boolean result.
 */
package de.jalmetix.scarpedAPI;

public class CombinedRoutePart {
  /**
   * True when this wrapper must free the native object; it is cleared before freeing so the
   * release happens at most once.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native address of the wrapped object, or zero once delete() has run.
   */
  private transient long swigCPtr;

  protected CombinedRoutePart(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CombinedRoutePart obj) {
    // Maps a null wrapper to address zero instead of throwing, so callers can pass null through.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The zero check makes repeated calls do nothing, including the finalizer running after an
    // explicit delete().
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_CombinedRoutePart(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setShapes(ShapeIDArray value) {
    // Passing the Java object next to its address keeps it reachable until the native call
    // returns, so its finalizer cannot free the memory mid-call.
    scarpedAPIJNI.CombinedRoutePart_shapes_set(swigCPtr, this, ShapeIDArray.getCPtr(value), value);
  }

  public ShapeIDArray getShapes() {
    long cPtr = scarpedAPIJNI.CombinedRoutePart_shapes_get(swigCPtr, this);
    // The returned wrapper is built with ownership false, so deleting it frees nothing; a zero
    // address maps to null.
    return (cPtr == 0) ? null : new ShapeIDArray(cPtr, false);
  }

  public void setLength(double value) {
    scarpedAPIJNI.CombinedRoutePart_length_set(swigCPtr, this, value);
  }

  public double getLength() {
    return scarpedAPIJNI.CombinedRoutePart_length_get(swigCPtr, this);
  }

  public void setDuration(double value) {
    scarpedAPIJNI.CombinedRoutePart_duration_set(swigCPtr, this, value);
  }

  public double getDuration() {
    return scarpedAPIJNI.CombinedRoutePart_duration_get(swigCPtr, this);
  }

  public void setStartCoord(GeodCoordFloat value) {
    scarpedAPIJNI.CombinedRoutePart_startCoord_set(swigCPtr, this, GeodCoordFloat.getCPtr(value), value);
  }

  public GeodCoordFloat getStartCoord() {
    long cPtr = scarpedAPIJNI.CombinedRoutePart_startCoord_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GeodCoordFloat(cPtr, false);
  }

  public void setStartHeight(double value) {
    scarpedAPIJNI.CombinedRoutePart_startHeight_set(swigCPtr, this, value);
  }

  public double getStartHeight() {
    return scarpedAPIJNI.CombinedRoutePart_startHeight_get(swigCPtr, this);
  }

  public void setEndCoord(GeodCoordFloat value) {
    scarpedAPIJNI.CombinedRoutePart_endCoord_set(swigCPtr, this, GeodCoordFloat.getCPtr(value), value);
  }

  public GeodCoordFloat getEndCoord() {
    long cPtr = scarpedAPIJNI.CombinedRoutePart_endCoord_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GeodCoordFloat(cPtr, false);
  }

  public void setEndHeight(double value) {
    scarpedAPIJNI.CombinedRoutePart_endHeight_set(swigCPtr, this, value);
  }

  public double getEndHeight() {
    return scarpedAPIJNI.CombinedRoutePart_endHeight_get(swigCPtr, this);
  }

  public void setShapeClass(String value) {
    scarpedAPIJNI.CombinedRoutePart_shapeClass_set(swigCPtr, this, value);
  }

  public String getShapeClass() {
    return scarpedAPIJNI.CombinedRoutePart_shapeClass_get(swigCPtr, this);
  }

  public void setDatabaseID(String value) {
    scarpedAPIJNI.CombinedRoutePart_databaseID_set(swigCPtr, this, value);
  }

  public String getDatabaseID() {
    return scarpedAPIJNI.CombinedRoutePart_databaseID_get(swigCPtr, this);
  }

  public CombinedRoutePart() {
    this(scarpedAPIJNI.new_CombinedRoutePart__SWIG_0(), true);
  }

  public CombinedRoutePart(RoutePart routePart) {
    this(scarpedAPIJNI.new_CombinedRoutePart__SWIG_1(RoutePart.getCPtr(routePart), routePart), true);
  }

  public boolean combine(RoutePart routePart) {
    return scarpedAPIJNI.CombinedRoutePart_combine(swigCPtr, this, RoutePart.getCPtr(routePart), routePart);
  }

}
