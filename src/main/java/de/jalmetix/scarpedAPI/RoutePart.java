/*
 * Wraps one native route segment through JNI, exposing its length, duration, start and end
 * coordinates and heights, and string labels as pass-through accessors. The coordinate getters
 * return wrappers that do not own their memory. The public constructor creates a fresh native
 * segment and owns it, and delete or finalization frees it.
 */
package de.jalmetix.scarpedAPI;

public class RoutePart {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RoutePart(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RoutePart obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a concurrent delete and finalize cannot both free the object. The owned flag
   * is dropped before the native free and the pointer is zeroed after it, so a repeat call does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_RoutePart(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setShape(java.math.BigInteger value) {
    scarpedAPIJNI.RoutePart_shape_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getShape() {
    return scarpedAPIJNI.RoutePart_shape_get(swigCPtr, this);
  }

  public void setLength(double value) {
    scarpedAPIJNI.RoutePart_length_set(swigCPtr, this, value);
  }

  public double getLength() {
    return scarpedAPIJNI.RoutePart_length_get(swigCPtr, this);
  }

  public void setDuration(double value) {
    scarpedAPIJNI.RoutePart_duration_set(swigCPtr, this, value);
  }

  public double getDuration() {
    return scarpedAPIJNI.RoutePart_duration_get(swigCPtr, this);
  }

  public void setStartCoord(GeodCoordFloat value) {
    // The coordinate's native address comes from getCPtr, which yields 0 for a null value.
    scarpedAPIJNI.RoutePart_startCoord_set(swigCPtr, this, GeodCoordFloat.getCPtr(value), value);
  }

  public GeodCoordFloat getStartCoord() {
    // A zero address gives null. Otherwise the wrapper is built with ownership false, so deleting
    // it only clears its own pointer and never frees the coordinate stored inside this segment.
    long cPtr = scarpedAPIJNI.RoutePart_startCoord_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GeodCoordFloat(cPtr, false);
  }

  public void setStartHeight(double value) {
    scarpedAPIJNI.RoutePart_startHeight_set(swigCPtr, this, value);
  }

  public double getStartHeight() {
    return scarpedAPIJNI.RoutePart_startHeight_get(swigCPtr, this);
  }

  public void setEndCoord(GeodCoordFloat value) {
    scarpedAPIJNI.RoutePart_endCoord_set(swigCPtr, this, GeodCoordFloat.getCPtr(value), value);
  }

  public GeodCoordFloat getEndCoord() {
    // The same rule as getStartCoord applies: a zero address gives null, otherwise the result is a
    // borrowed wrapper.
    long cPtr = scarpedAPIJNI.RoutePart_endCoord_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GeodCoordFloat(cPtr, false);
  }

  public void setEndHeight(double value) {
    scarpedAPIJNI.RoutePart_endHeight_set(swigCPtr, this, value);
  }

  public double getEndHeight() {
    return scarpedAPIJNI.RoutePart_endHeight_get(swigCPtr, this);
  }

  public void setShapeClass(String value) {
    scarpedAPIJNI.RoutePart_shapeClass_set(swigCPtr, this, value);
  }

  public String getShapeClass() {
    return scarpedAPIJNI.RoutePart_shapeClass_get(swigCPtr, this);
  }

  public void setDatabaseID(String value) {
    scarpedAPIJNI.RoutePart_databaseID_set(swigCPtr, this, value);
  }

  public String getDatabaseID() {
    return scarpedAPIJNI.RoutePart_databaseID_get(swigCPtr, this);
  }

  public void setPartID(String value) {
    scarpedAPIJNI.RoutePart_partID_set(swigCPtr, this, value);
  }

  public String getPartID() {
    return scarpedAPIJNI.RoutePart_partID_get(swigCPtr, this);
  }

  /**
   * Allocates a new native segment and takes ownership of it, so this wrapper frees it on delete.
   */
  public RoutePart() {
    this(scarpedAPIJNI.new_RoutePart(), true);
  }

}
