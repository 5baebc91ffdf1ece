/*
 * Wraps a native list of webcam records; every call passes this wrapper's pointer to scarpedAPIJNI
 * and keeps no Java-side copy of the elements. Lists created through the public constructors own
 * their storage, while lists built by other wrappers may not.
 */
package de.jalmetix.scarpedAPI;

public class DSRegionWebcamDataArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected DSRegionWebcamDataArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(DSRegionWebcamDataArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the native list only when owned, then zeroes the pointer, so a second call or a later
   * finalizer run does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSRegionWebcamDataArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public DSRegionWebcamDataArray() {
    this(scarpedAPIJNI.new_DSRegionWebcamDataArray__SWIG_0(), true);
  }
  
  public DSRegionWebcamDataArray(long n) {
    this(scarpedAPIJNI.new_DSRegionWebcamDataArray__SWIG_1(n), true);
  }
  
  public long size() {
    return scarpedAPIJNI.DSRegionWebcamDataArray_size(swigCPtr, this);
  }
  
  public long capacity() {
    return scarpedAPIJNI.DSRegionWebcamDataArray_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    scarpedAPIJNI.DSRegionWebcamDataArray_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return scarpedAPIJNI.DSRegionWebcamDataArray_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    scarpedAPIJNI.DSRegionWebcamDataArray_clear(swigCPtr, this);
  }
  
  /**
   * Passes the element's native pointer; getCPtr sends a null element as pointer 0.
   */
  public void add(DSRegionWebcamData x) {
    scarpedAPIJNI.DSRegionWebcamDataArray_add(swigCPtr, this, DSRegionWebcamData.getCPtr(x), x);
  }
  
  /**
   * The element wrapper is built with ownership false, so its delete() does not free the element.
   */
  public DSRegionWebcamData get(int i) {
    return new DSRegionWebcamData(scarpedAPIJNI.DSRegionWebcamDataArray_get(swigCPtr, this, i), false);
  }
  
  public void set(int i, DSRegionWebcamData val) {
    scarpedAPIJNI.DSRegionWebcamDataArray_set(swigCPtr, this, i, DSRegionWebcamData.getCPtr(val), val);
  }
  
}
