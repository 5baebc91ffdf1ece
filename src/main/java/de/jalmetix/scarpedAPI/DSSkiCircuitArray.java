/*
 * Wraps a native list of ski circuits behind a long handle: size, capacity, reserve, isEmpty and
 * clear forward to scarpedAPIJNI, add and set pass the element's handle from DSSkiCircuit.getCPtr,
 * and get builds a non-owning DSSkiCircuit over the handle returned. Both public constructors
 * create a native list that this wrapper owns, and delete frees it once.
 */
package de.jalmetix.scarpedAPI;

public class DSSkiCircuitArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected DSSkiCircuitArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSSkiCircuitArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSSkiCircuitArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DSSkiCircuitArray() {
    this(scarpedAPIJNI.new_DSSkiCircuitArray__SWIG_0(), true);
  }

  public DSSkiCircuitArray(long n) {
    this(scarpedAPIJNI.new_DSSkiCircuitArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.DSSkiCircuitArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.DSSkiCircuitArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.DSSkiCircuitArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.DSSkiCircuitArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.DSSkiCircuitArray_clear(swigCPtr, this);
  }

  /**
   * A null x is sent as handle 0 by getCPtr, and the Java object itself is passed along with it.
   */
  public void add(DSSkiCircuit x) {
    scarpedAPIJNI.DSSkiCircuitArray_add(swigCPtr, this, DSSkiCircuit.getCPtr(x), x);
  }

  /**
   * The index is an int although size returns a long; the wrapper is built with ownership false,
   * so deleting it never frees the element.
   */
  public DSSkiCircuit get(int i) {
    return new DSSkiCircuit(scarpedAPIJNI.DSSkiCircuitArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, DSSkiCircuit val) {
    scarpedAPIJNI.DSSkiCircuitArray_set(swigCPtr, this, i, DSSkiCircuit.getCPtr(val), val);
  }

}
