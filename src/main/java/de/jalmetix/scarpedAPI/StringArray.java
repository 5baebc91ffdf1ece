/*
 * Growable list of Java strings reached through a handle. Size, capacity, reserve, add, get and
 * set each pass the handle and this to scarpedAPIJNI. delete releases the list once when owned,
 * and finalize calls it as a fallback.
 */
package de.jalmetix.scarpedAPI;

public class StringArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StringArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the free call, and the handle is zeroed in every case, so repeated
   * calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_StringArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringArray() {
    // Both public constructors create owned wrappers, so this wrapper's delete releases the list.
    this(scarpedAPIJNI.new_StringArray__SWIG_0(), true);
  }

  public StringArray(long n) {
    this(scarpedAPIJNI.new_StringArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.StringArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.StringArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.StringArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.StringArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.StringArray_clear(swigCPtr, this);
  }

  public void add(String x) {
    scarpedAPIJNI.StringArray_add(swigCPtr, this, x);
  }

  public String get(int i) {
    // Elements come back as plain String values, so unlike the pair arrays no element wrapper or
    // ownership flag is involved.
    return scarpedAPIJNI.StringArray_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    scarpedAPIJNI.StringArray_set(swigCPtr, this, i, val);
  }

}
