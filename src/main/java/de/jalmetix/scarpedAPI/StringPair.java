/*
 * Pair of two strings, first and second, read and written through accessor pairs that pass the
 * handle to scarpedAPIJNI. All three public constructors create owned wrappers.
 */
package de.jalmetix.scarpedAPI;

public class StringPair {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StringPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees at most once: the flag is cleared first and the handle is zeroed afterwards.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_StringPair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringPair() {
    this(scarpedAPIJNI.new_StringPair__SWIG_0(), true);
  }

  public StringPair(String first, String second) {
    this(scarpedAPIJNI.new_StringPair__SWIG_1(first, second), true);
  }

  public StringPair(StringPair p) {
    // Copies p by handle, with 0 used for a null p. The copy is owned by the new wrapper.
    this(scarpedAPIJNI.new_StringPair__SWIG_2(getCPtr(p), p), true);
  }

  public void setFirst(String value) {
    scarpedAPIJNI.StringPair_first_set(swigCPtr, this, value);
  }

  public String getFirst() {
    return scarpedAPIJNI.StringPair_first_get(swigCPtr, this);
  }

  public void setSecond(String value) {
    scarpedAPIJNI.StringPair_second_set(swigCPtr, this, value);
  }

  public String getSecond() {
    return scarpedAPIJNI.StringPair_second_get(swigCPtr, this);
  }

}
