/*
 * Wraps a pair of doubles held behind a long handle, whose first and second values are read and
 * set through scarpedAPIJNI calls. The public constructors create an owned pair that is empty,
 * built from two values, or copied from another pair.
 */
package de.jalmetix.scarpedAPI;

public class DoublePair {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DoublePair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DoublePair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * A pair returned by DoublePairArray.get has its owning flag false, so delete on it only zeroes
   * the handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DoublePair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DoublePair() {
    this(scarpedAPIJNI.new_DoublePair__SWIG_0(), true);
  }

  public DoublePair(double first, double second) {
    this(scarpedAPIJNI.new_DoublePair__SWIG_1(first, second), true);
  }

  /**
   * A null p is passed as handle 0.
   */
  public DoublePair(DoublePair p) {
    this(scarpedAPIJNI.new_DoublePair__SWIG_2(DoublePair.getCPtr(p), p), true);
  }

  public void setFirst(double value) {
    scarpedAPIJNI.DoublePair_first_set(swigCPtr, this, value);
  }

  public double getFirst() {
    return scarpedAPIJNI.DoublePair_first_get(swigCPtr, this);
  }

  public void setSecond(double value) {
    scarpedAPIJNI.DoublePair_second_set(swigCPtr, this, value);
  }

  public double getSecond() {
    return scarpedAPIJNI.DoublePair_second_get(swigCPtr, this);
  }

}
