/*
 * Wraps a native vector of Vector4f values. The public constructors create a native vector and own
 * it, while the protected one adopts a pointer with the ownership the caller states. Elements
 * cross by native pointer through Vector4f.getCPtr, and every call also passes this, so the array
 * stays reachable while native code works on it.
 */
package de.jalmetix.scarpedAPI;

/**
 * Java handle to a native array of Vector4f elements. swigCMemOwn says whether delete frees it.
 */
public class Vector4fArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Vector4fArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Vector4fArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag drops before the free, so an explicit delete followed by the finalizer frees the
      // vector only once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_Vector4fArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Vector4fArray() {
    this(scarpedAPIJNI.new_Vector4fArray__SWIG_0(), true);
  }

  public Vector4fArray(long n) {
    this(scarpedAPIJNI.new_Vector4fArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.Vector4fArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.Vector4fArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.Vector4fArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.Vector4fArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.Vector4fArray_clear(swigCPtr, this);
  }

  /**
   * A null x reaches native code as pointer 0 through getCPtr; passing x as well keeps it
   * reachable for the call.
   */
  public void add(Vector4f x) {
    scarpedAPIJNI.Vector4fArray_add(swigCPtr, this, Vector4f.getCPtr(x), x);
  }

  /**
   * The element wrapper does not own its memory; it stays valid only while this array is alive
   * and unchanged.
   */
  public Vector4f get(int i) {
    return new Vector4f(scarpedAPIJNI.Vector4fArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, Vector4f val) {
    scarpedAPIJNI.Vector4fArray_set(swigCPtr, this, i, Vector4f.getCPtr(val), val);
  }

}
