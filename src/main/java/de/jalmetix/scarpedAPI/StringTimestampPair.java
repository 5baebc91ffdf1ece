/*
 * Pair of a string and a java.util.Date. Each side is read and written through accessors that pass
 * the handle to scarpedAPIJNI. Public constructors create owned wrappers, and delete releases the
 * pair once.
 */
package de.jalmetix.scarpedAPI;

import java.util.Date;

public class StringTimestampPair {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StringTimestampPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringTimestampPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the free call, and the handle is zeroed in every case.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_StringTimestampPair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringTimestampPair() {
    this(scarpedAPIJNI.new_StringTimestampPair__SWIG_0(), true);
  }

  public StringTimestampPair(String first, Date second) {
    this(scarpedAPIJNI.new_StringTimestampPair__SWIG_1(first, second), true);
  }

  public StringTimestampPair(StringTimestampPair p) {
    // Copies p by handle, passing 0 for a null p, and the new wrapper owns the copy.
    this(scarpedAPIJNI.new_StringTimestampPair__SWIG_2(getCPtr(p), p), true);
  }

  public void setFirst(String value) {
    scarpedAPIJNI.StringTimestampPair_first_set(swigCPtr, this, value);
  }

  public String getFirst() {
    return scarpedAPIJNI.StringTimestampPair_first_get(swigCPtr, this);
  }

  public void setSecond(Date value) {
    // Date values pass straight through scarpedAPIJNI, with no wrapper object.
    scarpedAPIJNI.StringTimestampPair_second_set(swigCPtr, this, value);
  }

  public Date getSecond() {
    return scarpedAPIJNI.StringTimestampPair_second_get(swigCPtr, this);
  }

}
