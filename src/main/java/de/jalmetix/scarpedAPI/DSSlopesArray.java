/*
 * Wraps a native list of slopes behind a long handle and forwards size, capacity, reserve,
 * isEmpty, clear, add, get and set to scarpedAPIJNI. Elements cross as handles: add and set take
 * them from DSSlope.getCPtr, and get wraps the returned handle in a DSSlope that does not own it.
 * Both public constructors create a native list that this wrapper owns.
 */
package de.jalmetix.scarpedAPI;

public class DSSlopesArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected DSSlopesArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSSlopesArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSSlopesArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DSSlopesArray() {
    this(scarpedAPIJNI.new_DSSlopesArray__SWIG_0(), true);
  }

  public DSSlopesArray(long n) {
    this(scarpedAPIJNI.new_DSSlopesArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.DSSlopesArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.DSSlopesArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.DSSlopesArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.DSSlopesArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.DSSlopesArray_clear(swigCPtr, this);
  }

  public void add(DSSlope x) {
    scarpedAPIJNI.DSSlopesArray_add(swigCPtr, this, DSSlope.getCPtr(x), x);
  }

  /**
   * Built with ownership false, so the DSSlope's delete and finalize only clear its own handle.
   */
  public DSSlope get(int i) {
    return new DSSlope(scarpedAPIJNI.DSSlopesArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, DSSlope val) {
    scarpedAPIJNI.DSSlopesArray_set(swigCPtr, this, i, DSSlope.getCPtr(val), val);
  }

}
