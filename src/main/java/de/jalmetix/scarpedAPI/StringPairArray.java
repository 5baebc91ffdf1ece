/*
 * List of StringPair elements reached through a handle. Elements pass in as wrapper handles and
 * come out as new wrappers that do not own them. Public constructors create an owned list that
 * delete releases once.
 */
package de.jalmetix.scarpedAPI;

public class StringPairArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StringPairArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringPairArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before freeing so a second delete or finalize does not free again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_StringPairArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringPairArray() {
    this(scarpedAPIJNI.new_StringPairArray__SWIG_0(), true);
  }

  public StringPairArray(long n) {
    this(scarpedAPIJNI.new_StringPairArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.StringPairArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.StringPairArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.StringPairArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.StringPairArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.StringPairArray_clear(swigCPtr, this);
  }

  public void add(StringPair x) {
    // Passes x's handle (0 for null) together with x itself.
    scarpedAPIJNI.StringPairArray_add(swigCPtr, this, StringPair.getCPtr(x), x);
  }

  public StringPair get(int i) {
    // The returned StringPair is built with ownership false, so deleting it leaves the element in
    // this list.
    return new StringPair(scarpedAPIJNI.StringPairArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, StringPair val) {
    scarpedAPIJNI.StringPairArray_set(swigCPtr, this, i, StringPair.getCPtr(val), val);
  }

}
