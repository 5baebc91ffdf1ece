/*
 * Wraps a record at the address in swigCPtr holding a target position, target height, distance,
 * shape id, track id and two first- and last-position flags. Each field is read and written
 * through scarpedAPIJNI. isValid() is answered by the underlying record, not by this wrapper. The
 * position getter returns a non-owning GeodCoordFloat view instead of a copy the caller owns.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

public class FlyToInformation {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FlyToInformation(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FlyToInformation obj) {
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
        scarpedAPIJNI.delete_FlyToInformation(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FlyToInformation() {
    this(scarpedAPIJNI.new_FlyToInformation(), true);
  }

  public boolean isValid() {
    // Asked of scarpedAPIJNI on every call. Nothing is cached here, so the answer follows the
    // current field values.
    return scarpedAPIJNI.FlyToInformation_isValid(swigCPtr, this);
  }

  public void setTargetPosition(GeodCoordFloat value) {
    // A null position is passed on as address 0.
    scarpedAPIJNI.FlyToInformation_targetPosition_set(swigCPtr, this, GeodCoordFloat.getCPtr(value), value);
  }

  public GeodCoordFloat getTargetPosition() {
    // A 0 address yields null. Otherwise the view is non-owning, so deleting it leaves the
    // record's position untouched.
    long cPtr = scarpedAPIJNI.FlyToInformation_targetPosition_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GeodCoordFloat(cPtr, false);
  }

  public void setTargetHeight(float value) {
    scarpedAPIJNI.FlyToInformation_targetHeight_set(swigCPtr, this, value);
  }

  public float getTargetHeight() {
    return scarpedAPIJNI.FlyToInformation_targetHeight_get(swigCPtr, this);
  }

  public void setDistance(float value) {
    scarpedAPIJNI.FlyToInformation_distance_set(swigCPtr, this, value);
  }

  public float getDistance() {
    return scarpedAPIJNI.FlyToInformation_distance_get(swigCPtr, this);
  }

  public void setShapeId(BigInteger value) {
    // The shape id crosses as BigInteger, while the track id below is a plain int.
    scarpedAPIJNI.FlyToInformation_shapeId_set(swigCPtr, this, value);
  }

  public BigInteger getShapeId() {
    return scarpedAPIJNI.FlyToInformation_shapeId_get(swigCPtr, this);
  }

  public void setTrackId(int value) {
    scarpedAPIJNI.FlyToInformation_trackId_set(swigCPtr, this, value);
  }

  public int getTrackId() {
    return scarpedAPIJNI.FlyToInformation_trackId_get(swigCPtr, this);
  }

  public void setToFirstPosition(boolean value) {
    scarpedAPIJNI.FlyToInformation_toFirstPosition_set(swigCPtr, this, value);
  }

  public boolean getToFirstPosition() {
    return scarpedAPIJNI.FlyToInformation_toFirstPosition_get(swigCPtr, this);
  }

  public void setToLastPosition(boolean value) {
    scarpedAPIJNI.FlyToInformation_toLastPosition_set(swigCPtr, this, value);
  }

  public boolean getToLastPosition() {
    return scarpedAPIJNI.FlyToInformation_toLastPosition_get(swigCPtr, this);
  }

}
