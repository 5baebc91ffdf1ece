/*
 * Java handle to an array of ABSServerRequests.ABSAvalancheData.Problem objects held behind
 * swigCPtr, with each operation forwarded to scarpedAPIJNI. Elements cross as handles obtained
 * through Problem.getCPtr, and an element read back is wrapped in a new Problem object. The
 * ownership flag decides whether delete releases the array, and finalize calls delete.
 */
package de.jalmetix.scarpedAPI;

public class ABSAvalancheProblemArray {
  private transient long swigCPtr;
  /**
   * Set by the public constructors; when false, delete only forgets the handle.
   */
  protected transient boolean swigCMemOwn;

  protected ABSAvalancheProblemArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ABSAvalancheProblemArray obj) {
    // A null wrapper maps to a handle of 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and it clears both flag and handle so a repeated delete or a later finalize does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ABSAvalancheProblemArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ABSAvalancheProblemArray() {
    this(scarpedAPIJNI.new_ABSAvalancheProblemArray__SWIG_0(), true);
  }

  public ABSAvalancheProblemArray(long size) {
    this(scarpedAPIJNI.new_ABSAvalancheProblemArray__SWIG_1(size), true);
  }

  public long size() {
    return scarpedAPIJNI.ABSAvalancheProblemArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.ABSAvalancheProblemArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.ABSAvalancheProblemArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.ABSAvalancheProblemArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.ABSAvalancheProblemArray_clear(swigCPtr, this);
  }

  public void add(ABSServerRequests.ABSAvalancheData.Problem x) {
    // The element is passed as its handle from Problem.getCPtr together with the Java object
    // itself.
    scarpedAPIJNI.ABSAvalancheProblemArray_add(swigCPtr, this, ABSServerRequests.ABSAvalancheData.Problem.getCPtr(x), x);
  }

  public ABSServerRequests.ABSAvalancheData.Problem get(int i) {
    // A new wrapper is built on each call with false as its ownership argument, so two calls for
    // the same index give two distinct Java objects.
    return new ABSServerRequests.ABSAvalancheData.Problem(scarpedAPIJNI.ABSAvalancheProblemArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, ABSServerRequests.ABSAvalancheData.Problem val) {
    scarpedAPIJNI.ABSAvalancheProblemArray_set(swigCPtr, this, i, ABSServerRequests.ABSAvalancheData.Problem.getCPtr(val), val);
  }

}
