/*
 * Reads track statistics (length, durations, elevation, speed, heart rate, energy, sample count)
 * from a native object reached through swigCPtr. There is no public constructor, so instances come
 * from package code or subclasses that pass in a handle and an ownership flag. Every measure has
 * two overloads that call different scarpedAPIJNI entry points. No value is cached on the Java
 * side, so each getter asks the native object again.
 */
package de.jalmetix.scarpedAPI;

public class TrackStatistics {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * cMemoryOwn true means delete will free the native object; false means this wrapper only views
   * an object owned elsewhere, and delete just forgets the handle.
   */
  protected TrackStatistics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for null, so callers can pass a missing object as a null native handle without a
   * check of their own.
   */
  protected static long getCPtr(TrackStatistics obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the native object only if this wrapper owns it. Ownership is cleared before the free and
   * the handle zeroed after, so repeated calls and the later finalize do nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_TrackStatistics(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Static and independent of any instance, so it can be read without a TrackStatistics or after
   * delete; each call fetches the value through scarpedAPIJNI again instead of keeping a copy.
   */
  public static double getSPEED_IN_MOTION_THRESHOLD() {
    return scarpedAPIJNI.TrackStatistics_SPEED_IN_MOTION_THRESHOLD_get();
  }
  
  /**
   * connect is passed unchanged to the native side; the Java layer gives it no meaning, so any
   * difference between true and false comes from native logic.
   */
  public float getLength(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getLength__SWIG_0(swigCPtr, this, connect);
  }
  
  /**
   * Calls its own native entry point (SWIG_1) instead of delegating to getLength(boolean) with a
   * fixed flag, so the value used when connect is omitted is set natively; the same split holds
   * for every measure below.
   */
  public float getLength() {
    return scarpedAPIJNI.TrackStatistics_getLength__SWIG_1(swigCPtr, this);
  }
  
  public float getDuration(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getDuration__SWIG_0(swigCPtr, this, connect);
  }
  
  public float getDuration() {
    return scarpedAPIJNI.TrackStatistics_getDuration__SWIG_1(swigCPtr, this);
  }
  
  public float getDurationInMotion(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getDurationInMotion__SWIG_0(swigCPtr, this, connect);
  }
  
  public float getDurationInMotion() {
    return scarpedAPIJNI.TrackStatistics_getDurationInMotion__SWIG_1(swigCPtr, this);
  }
  
  public float getElevation(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getElevation__SWIG_0(swigCPtr, this, connect);
  }
  
  public float getElevation() {
    return scarpedAPIJNI.TrackStatistics_getElevation__SWIG_1(swigCPtr, this);
  }
  
  public float getElevationUp(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getElevationUp__SWIG_0(swigCPtr, this, connect);
  }
  
  public float getElevationUp() {
    return scarpedAPIJNI.TrackStatistics_getElevationUp__SWIG_1(swigCPtr, this);
  }
  
  public float getElevationDown(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getElevationDown__SWIG_0(swigCPtr, this, connect);
  }
  
  public float getElevationDown() {
    return scarpedAPIJNI.TrackStatistics_getElevationDown__SWIG_1(swigCPtr, this);
  }
  
  public float getElevationMin(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getElevationMin__SWIG_0(swigCPtr, this, connect);
  }
  
  public float getElevationMin() {
    return scarpedAPIJNI.TrackStatistics_getElevationMin__SWIG_1(swigCPtr, this);
  }
  
  public float getElevationMax(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getElevationMax__SWIG_0(swigCPtr, this, connect);
  }
  
  public float getElevationMax() {
    return scarpedAPIJNI.TrackStatistics_getElevationMax__SWIG_1(swigCPtr, this);
  }
  
  public float getSpeed(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getSpeed__SWIG_0(swigCPtr, this, connect);
  }
  
  public float getSpeed() {
    return scarpedAPIJNI.TrackStatistics_getSpeed__SWIG_1(swigCPtr, this);
  }
  
  public float getAverageSpeed(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getAverageSpeed__SWIG_0(swigCPtr, this, connect);
  }
  
  public float getAverageSpeed() {
    return scarpedAPIJNI.TrackStatistics_getAverageSpeed__SWIG_1(swigCPtr, this);
  }
  
  public float getMaxSpeed(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getMaxSpeed__SWIG_0(swigCPtr, this, connect);
  }
  
  public float getMaxSpeed() {
    return scarpedAPIJNI.TrackStatistics_getMaxSpeed__SWIG_1(swigCPtr, this);
  }
  
  public float getHeartRate(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getHeartRate__SWIG_0(swigCPtr, this, connect);
  }
  
  public float getHeartRate() {
    return scarpedAPIJNI.TrackStatistics_getHeartRate__SWIG_1(swigCPtr, this);
  }
  
  public float getAverageHeartRate(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getAverageHeartRate__SWIG_0(swigCPtr, this, connect);
  }
  
  public float getAverageHeartRate() {
    return scarpedAPIJNI.TrackStatistics_getAverageHeartRate__SWIG_1(swigCPtr, this);
  }
  
  public float getMaxHeartRate(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getMaxHeartRate__SWIG_0(swigCPtr, this, connect);
  }
  
  public float getMaxHeartRate() {
    return scarpedAPIJNI.TrackStatistics_getMaxHeartRate__SWIG_1(swigCPtr, this);
  }
  
  public float getEnergyExpenditure(boolean connect) {
    return scarpedAPIJNI.TrackStatistics_getEnergyExpenditure__SWIG_0(swigCPtr, this, connect);
  }
  
  public float getEnergyExpenditure() {
    return scarpedAPIJNI.TrackStatistics_getEnergyExpenditure__SWIG_1(swigCPtr, this);
  }
  
  /**
   * Answered by the native object on each call, with nothing stored here, so the result follows
   * the current state of that object.
   */
  public boolean hasTime() {
    return scarpedAPIJNI.TrackStatistics_hasTime(swigCPtr, this);
  }
  
  /**
   * Read fresh from the native object; it is not tied to the size of any TrackSamplesArray
   * instance on the Java side.
   */
  public int getNumSamples() {
    return scarpedAPIJNI.TrackStatistics_getNumSamples(swigCPtr, this);
  }
  
}
