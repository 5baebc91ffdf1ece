/*
 * Wraps a native pair of a Date and an int that lives only in native memory and is read or written
 * through scarpedAPIJNI calls.
 */
package de.jalmetix.scarpedAPI;

import java.util.Date;

public class DSForecastDateCode {
  protected transient boolean swigCMemOwn;
  /**
   * Zero after delete(); accessors then pass a zero address to the native side.
   */
  private transient long swigCPtr;

  protected DSForecastDateCode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSForecastDateCode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Only an owned pair is freed here; wrappers returned by DSForecastDateCodesArray.get only
    // drop their address.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSForecastDateCode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DSForecastDateCode() {
    this(scarpedAPIJNI.new_DSForecastDateCode__SWIG_0(), true);
  }

  public DSForecastDateCode(Date first, int second) {
    this(scarpedAPIJNI.new_DSForecastDateCode__SWIG_1(first, second), true);
  }

  public DSForecastDateCode(DSForecastDateCode other) {
    this(scarpedAPIJNI.new_DSForecastDateCode__SWIG_2(DSForecastDateCode.getCPtr(other), other), true);
  }

  public void setFirst(Date value) {
    scarpedAPIJNI.DSForecastDateCode_first_set(swigCPtr, this, value);
  }

  public Date getFirst() {
    // Calls the native getter each time, and no Date is cached on the Java side.
    return scarpedAPIJNI.DSForecastDateCode_first_get(swigCPtr, this);
  }

  public void setSecond(int value) {
    scarpedAPIJNI.DSForecastDateCode_second_set(swigCPtr, this, value);
  }

  public int getSecond() {
    return scarpedAPIJNI.DSForecastDateCode_second_get(swigCPtr, this);
  }

}
