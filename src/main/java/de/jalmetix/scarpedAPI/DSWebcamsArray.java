/*
 * Wraps a native list of webcams behind a long handle in the same way as the other array wrappers:
 * every method forwards to scarpedAPIJNI, elements are exchanged as handles from DSWebcam.getCPtr,
 * and get returns a non-owning DSWebcam. The wrapper owns the list it creates and frees it once in
 * delete.
 */
package de.jalmetix.scarpedAPI;

public class DSWebcamsArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected DSWebcamsArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSWebcamsArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing swigCMemOwn before delete_DSWebcamsArray and zeroing the handle afterwards make
   * repeat calls, including a later finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSWebcamsArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DSWebcamsArray() {
    this(scarpedAPIJNI.new_DSWebcamsArray__SWIG_0(), true);
  }

  public DSWebcamsArray(long n) {
    this(scarpedAPIJNI.new_DSWebcamsArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.DSWebcamsArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.DSWebcamsArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.DSWebcamsArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.DSWebcamsArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.DSWebcamsArray_clear(swigCPtr, this);
  }

  public void add(DSWebcam x) {
    scarpedAPIJNI.DSWebcamsArray_add(swigCPtr, this, DSWebcam.getCPtr(x), x);
  }

  public DSWebcam get(int i) {
    return new DSWebcam(scarpedAPIJNI.DSWebcamsArray_get(swigCPtr, this, i), false);
  }

  /**
   * A null val is sent as handle 0 by DSWebcam.getCPtr.
   */
  public void set(int i, DSWebcam val) {
    scarpedAPIJNI.DSWebcamsArray_set(swigCPtr, this, i, DSWebcam.getCPtr(val), val);
  }

}
