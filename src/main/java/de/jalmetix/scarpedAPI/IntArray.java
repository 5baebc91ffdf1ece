/*
 * Wraps a native growable int array through JNI. Each method forwards to scarpedAPIJNI with this
 * wrapper's address, and the public constructors create arrays that the wrapper owns and frees on
 * delete() or finalization.
 */
package de.jalmetix.scarpedAPI;

public class IntArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IntArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IntArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the ownership flag is cleared before the native free and the
   * address is zeroed, so a second call or the finalizer does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_IntArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IntArray() {
    this(scarpedAPIJNI.new_IntArray__SWIG_0(), true);
  }

  public IntArray(long n) {
    this(scarpedAPIJNI.new_IntArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.IntArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.IntArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.IntArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.IntArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.IntArray_clear(swigCPtr, this);
  }

  public void add(int x) {
    scarpedAPIJNI.IntArray_add(swigCPtr, this, x);
  }

  /**
   * Index i is passed unchanged to native code; the Java side does no bounds check against size().
   */
  public int get(int i) {
    return scarpedAPIJNI.IntArray_get(swigCPtr, this, i);
  }

  public void set(int i, int val) {
    scarpedAPIJNI.IntArray_set(swigCPtr, this, i, val);
  }

}
