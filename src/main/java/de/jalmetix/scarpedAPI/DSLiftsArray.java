/*
 * Wraps a native growable list of DSLift records. Each list operation is one scarpedAPIJNI call on
 * the held address. Lists from the public constructors own their native memory, which delete() or
 * the finalizer frees once, while get only returns non-owning views of elements.
 */
package de.jalmetix.scarpedAPI;

public class DSLiftsArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected DSLiftsArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSLiftsArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSLiftsArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DSLiftsArray() {
    this(scarpedAPIJNI.new_DSLiftsArray__SWIG_0(), true);
  }

  public DSLiftsArray(long n) {
    // n is passed unchanged to the native constructor.
    this(scarpedAPIJNI.new_DSLiftsArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.DSLiftsArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.DSLiftsArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.DSLiftsArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.DSLiftsArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.DSLiftsArray_clear(swigCPtr, this);
  }

  public void add(DSLift x) {
    scarpedAPIJNI.DSLiftsArray_add(swigCPtr, this, DSLift.getCPtr(x), x);
  }

  public DSLift get(int i) {
    // Never returns null; the element wrapper has ownership false, so deleting it frees nothing in
    // the list.
    return new DSLift(scarpedAPIJNI.DSLiftsArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, DSLift val) {
    // val's address travels together with val itself, which keeps val reachable until the native
    // call returns.
    scarpedAPIJNI.DSLiftsArray_set(swigCPtr, this, i, DSLift.getCPtr(val), val);
  }

}
