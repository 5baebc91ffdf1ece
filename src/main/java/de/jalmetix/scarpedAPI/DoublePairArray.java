/*
 * Wraps a list of DoublePair values held behind a long handle, with the same size, capacity,
 * reserve, clear and indexed access calls as DoubleArray. Elements cross as DoublePair handles:
 * add and set pass both the handle and the object, and get wraps the handle it gets back.
 */
package de.jalmetix.scarpedAPI;

public class DoublePairArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DoublePairArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DoublePairArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DoublePairArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DoublePairArray() {
    this(scarpedAPIJNI.new_DoublePairArray__SWIG_0(), true);
  }

  public DoublePairArray(long dim) {
    this(scarpedAPIJNI.new_DoublePairArray__SWIG_1(dim), true);
  }

  public long size() {
    return scarpedAPIJNI.DoublePairArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.DoublePairArray_capacity(swigCPtr, this);
  }

  public void reserve(long items) {
    scarpedAPIJNI.DoublePairArray_reserve(swigCPtr, this, items);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.DoublePairArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.DoublePairArray_clear(swigCPtr, this);
  }

  /**
   * A null x is passed as handle 0.
   */
  public void add(DoublePair x) {
    scarpedAPIJNI.DoublePairArray_add(swigCPtr, this, DoublePair.getCPtr(x), x);
  }

  public DoublePair get(int pos) {
    // The returned pair has its owning flag false, so its delete only zeroes its own handle and
    // never releases the element.
    return new DoublePair(scarpedAPIJNI.DoublePairArray_get(swigCPtr, this, pos), false);
  }

  public void set(int pos, DoublePair val) {
    scarpedAPIJNI.DoublePairArray_set(swigCPtr, this, pos, DoublePair.getCPtr(val), val);
  }

}
