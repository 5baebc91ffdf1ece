/*
 * Wraps a native route summary record through JNI: each getter and setter passes the held pointer
 * to a matching native accessor, so the values live in native memory rather than in Java fields.
 * An instance made with the public constructor owns its native object and frees it on delete or
 * finalization. An instance made with ownership false only views a native object and never frees
 * it.
 */
package de.jalmetix.scarpedAPI;

public class RouteMetaData {
  /**
   * Address of the native object, or 0 once delete has run, which makes any later delete call do
   * nothing.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native object; it is cleared before the free so the free happens
   * at most once.
   */
  protected transient boolean swigCMemOwn;

  protected RouteMetaData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to address 0, so passing null to a native setter hands it a zero address.
   */
  protected static long getCPtr(RouteMetaData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_RouteMetaData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSlopeLength(double value) {
    scarpedAPIJNI.RouteMetaData_slopeLength_set(swigCPtr, this, value);
  }

  public double getSlopeLength() {
    return scarpedAPIJNI.RouteMetaData_slopeLength_get(swigCPtr, this);
  }

  public void setSlopeDuration(double value) {
    scarpedAPIJNI.RouteMetaData_slopeDuration_set(swigCPtr, this, value);
  }

  public double getSlopeDuration() {
    return scarpedAPIJNI.RouteMetaData_slopeDuration_get(swigCPtr, this);
  }

  public void setLiftLength(double value) {
    scarpedAPIJNI.RouteMetaData_liftLength_set(swigCPtr, this, value);
  }

  public double getLiftLength() {
    return scarpedAPIJNI.RouteMetaData_liftLength_get(swigCPtr, this);
  }

  public void setLiftDuration(double value) {
    scarpedAPIJNI.RouteMetaData_liftDuration_set(swigCPtr, this, value);
  }

  public double getLiftDuration() {
    return scarpedAPIJNI.RouteMetaData_liftDuration_get(swigCPtr, this);
  }

  public void setBusLength(double value) {
    scarpedAPIJNI.RouteMetaData_busLength_set(swigCPtr, this, value);
  }

  public double getBusLength() {
    return scarpedAPIJNI.RouteMetaData_busLength_get(swigCPtr, this);
  }

  public void setBusDuration(double value) {
    scarpedAPIJNI.RouteMetaData_busDuration_set(swigCPtr, this, value);
  }

  public double getBusDuration() {
    return scarpedAPIJNI.RouteMetaData_busDuration_get(swigCPtr, this);
  }

  public void setDifficulty(int value) {
    scarpedAPIJNI.RouteMetaData_difficulty_set(swigCPtr, this, value);
  }

  public int getDifficulty() {
    return scarpedAPIJNI.RouteMetaData_difficulty_get(swigCPtr, this);
  }

  public RouteMetaData() {
    this(scarpedAPIJNI.new_RouteMetaData(), true);
  }

}
