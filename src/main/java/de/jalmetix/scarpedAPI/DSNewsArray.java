/*
 * Wraps a native growable list of news items behind the long handle in swigCPtr, and every method
 * passes that handle to scarpedAPIJNI. swigCMemOwn decides whether this wrapper frees the native
 * list. The public constructors take ownership, while the protected one wraps a handle it does not
 * own.
 */
package de.jalmetix.scarpedAPI;

public class DSNewsArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DSNewsArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSNewsArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native list at most once. Ownership is cleared before the native delete and the
   * handle is zeroed afterwards, so a second call, or the one from finalize, does nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSNewsArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DSNewsArray() {
    this(scarpedAPIJNI.new_DSNewsArray__SWIG_0(), true);
  }

  public DSNewsArray(long n) {
    this(scarpedAPIJNI.new_DSNewsArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.DSNewsArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.DSNewsArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.DSNewsArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.DSNewsArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.DSNewsArray_clear(swigCPtr, this);
  }

  public void add(DSNewsItem x) {
    scarpedAPIJNI.DSNewsArray_add(swigCPtr, this, DSNewsItem.getCPtr(x), x);
  }

  /**
   * The returned wrapper is built with ownership false, so deleting it does not free the element
   * inside the list.
   */
  public DSNewsItem get(int i) {
    return new DSNewsItem(scarpedAPIJNI.DSNewsArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, DSNewsItem val) {
    scarpedAPIJNI.DSNewsArray_set(swigCPtr, this, i, DSNewsItem.getCPtr(val), val);
  }

}
