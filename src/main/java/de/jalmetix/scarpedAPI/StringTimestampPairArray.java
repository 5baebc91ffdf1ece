/*
 * List of StringTimestampPair elements reached through a handle. add and set pass an element's
 * handle, and get wraps a returned handle without ownership. Public constructors create an owned
 * list, and delete releases it once, with finalize as a fallback.
 */
package de.jalmetix.scarpedAPI;

public class StringTimestampPairArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StringTimestampPairArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringTimestampPairArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears the ownership flag before the free call, so repeated calls, including finalize, free at
   * most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_StringTimestampPairArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringTimestampPairArray() {
    this(scarpedAPIJNI.new_StringTimestampPairArray__SWIG_0(), true);
  }

  public StringTimestampPairArray(long n) {
    this(scarpedAPIJNI.new_StringTimestampPairArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.StringTimestampPairArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.StringTimestampPairArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.StringTimestampPairArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.StringTimestampPairArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.StringTimestampPairArray_clear(swigCPtr, this);
  }

  public void add(StringTimestampPair x) {
    // Passes x's handle (0 for null) along with x itself.
    scarpedAPIJNI.StringTimestampPairArray_add(swigCPtr, this, StringTimestampPair.getCPtr(x), x);
  }

  public StringTimestampPair get(int i) {
    // The element wrapper is not owned, so its delete frees nothing.
    return new StringTimestampPair(scarpedAPIJNI.StringTimestampPairArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, StringTimestampPair val) {
    // Passes val's handle (0 for null) and val for index i.
    scarpedAPIJNI.StringTimestampPairArray_set(swigCPtr, this, i, StringTimestampPair.getCPtr(val), val);
  }

}
