/*
 * Holds a native challenge statistics record with distance, descent and seconds fields, each read
 * and written through scarpedAPIJNI as a BigInteger on the Java side. The public constructor
 * creates and owns the record, so delete() or finalization frees it.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

/** Statistics of a challenge */
public class ChallengeStats {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ChallengeStats(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ChallengeStats obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native free and zeros the pointer after it, so repeated calls or a
   * later finalize() free nothing twice.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ChallengeStats(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ChallengeStats() {
    this(scarpedAPIJNI.new_ChallengeStats(), true);
  }

  /**
   * The setter and getter pairs for the three fields pass the value straight to native code; no
   * range check happens on the Java side.
   */
  public void setDistance(BigInteger value) {
    scarpedAPIJNI.ChallengeStats_distance_set(swigCPtr, this, value);
  }

  public BigInteger getDistance() {
    return scarpedAPIJNI.ChallengeStats_distance_get(swigCPtr, this);
  }

  public void setDescent(BigInteger value) {
    scarpedAPIJNI.ChallengeStats_descent_set(swigCPtr, this, value);
  }

  public BigInteger getDescent() {
    return scarpedAPIJNI.ChallengeStats_descent_get(swigCPtr, this);
  }

  public void setSeconds(BigInteger value) {
    scarpedAPIJNI.ChallengeStats_seconds_set(swigCPtr, this, value);
  }

  public BigInteger getSeconds() {
    return scarpedAPIJNI.ChallengeStats_seconds_get(swigCPtr, this);
  }

}
