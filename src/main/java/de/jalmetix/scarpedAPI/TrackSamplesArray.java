/*
 * Wraps a native list of SwigableTrackSample behind the long handle swigCPtr and forwards each
 * query or update to scarpedAPIJNI together with that handle. swigCMemOwn decides whether delete,
 * called directly or from finalize, frees the native list. Elements cross as SwigableTrackSample
 * wrappers: add and set send the element's handle, and get hands back a non-owning view.
 */
package de.jalmetix.scarpedAPI;

public class TrackSamplesArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected TrackSamplesArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(TrackSamplesArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so an explicit call and the finalizer cannot race. Clearing swigCMemOwn before
   * the native free and zeroing swigCPtr afterwards make any second call skip the native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_TrackSamplesArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public TrackSamplesArray() {
    this(scarpedAPIJNI.new_TrackSamplesArray__SWIG_0(), true);
  }
  
  public TrackSamplesArray(long n) {
    this(scarpedAPIJNI.new_TrackSamplesArray__SWIG_1(n), true);
  }
  
  public long size() {
    return scarpedAPIJNI.TrackSamplesArray_size(swigCPtr, this);
  }
  
  public long capacity() {
    return scarpedAPIJNI.TrackSamplesArray_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    scarpedAPIJNI.TrackSamplesArray_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return scarpedAPIJNI.TrackSamplesArray_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    scarpedAPIJNI.TrackSamplesArray_clear(swigCPtr, this);
  }
  
  public void add(SwigableTrackSample x) {
    scarpedAPIJNI.TrackSamplesArray_add(swigCPtr, this, SwigableTrackSample.getCPtr(x), x);
  }
  
  public SwigableTrackSample get(int i) {
    // Built with ownership false, so deleting or collecting the returned wrapper leaves the
    // element inside this list untouched.
    return new SwigableTrackSample(scarpedAPIJNI.TrackSamplesArray_get(swigCPtr, this, i), false);
  }
  
  public void set(int i, SwigableTrackSample val) {
    scarpedAPIJNI.TrackSamplesArray_set(swigCPtr, this, i, SwigableTrackSample.getCPtr(val), val);
  }
  
}
