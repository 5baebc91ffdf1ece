/*
 * Wraps a native growable sequence of MLTTrackId, with every operation forwarded to scarpedAPIJNI.
 * The wrapper frees the sequence only when it owns it. Elements returned by get are non-owning
 * views, and add and set pass the element's address together with the object.
 */
package de.jalmetix.scarpedAPI;

public class MLTIDArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MLTIDArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MLTIDArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_MLTIDArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MLTIDArray() {
    this(scarpedAPIJNI.new_MLTIDArray__SWIG_0(), true);
  }

  public MLTIDArray(long __n) {
    // Owned native array created with __n as its size argument.
    this(scarpedAPIJNI.new_MLTIDArray__SWIG_1(__n), true);
  }

  public long size() {
    return scarpedAPIJNI.MLTIDArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.MLTIDArray_capacity(swigCPtr, this);
  }

  public void reserve(long __n) {
    scarpedAPIJNI.MLTIDArray_reserve(swigCPtr, this, __n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.MLTIDArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.MLTIDArray_clear(swigCPtr, this);
  }

  public void add(MLTTrackId __x) {
    // A null element is sent as address 0.
    scarpedAPIJNI.MLTIDArray_add(swigCPtr, this, MLTTrackId.getCPtr(__x), __x);
  }

  public MLTTrackId get(int __i) {
    // Ownership false means deleting the returned MLTTrackId does nothing native, since the
    // element belongs to this array.
    return new MLTTrackId(scarpedAPIJNI.MLTIDArray_get(swigCPtr, this, __i), false);
  }

  public void set(int __i, MLTTrackId __val) {
    scarpedAPIJNI.MLTIDArray_set(swigCPtr, this, __i, MLTTrackId.getCPtr(__val), __val);
  }

}
