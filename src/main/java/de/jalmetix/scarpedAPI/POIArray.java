/*
 * Native container of POISearchServerRequests.POI objects with the same operations as the other
 * array wrappers: size, capacity, reserve, clear, add, get and set all forward to native code.
 */
package de.jalmetix.scarpedAPI;

/**
 * Java container class for POI objects.
 */
public class POIArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected POIArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(POIArray obj) {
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
        scarpedAPIJNI.delete_POIArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public POIArray() {
    this(scarpedAPIJNI.new_POIArray__SWIG_0(), true);
  }
  
  public POIArray(long n) {
    // n is passed unchanged to a separate native constructor from the no-argument form.
    this(scarpedAPIJNI.new_POIArray__SWIG_1(n), true);
  }
  
  public long size() {
    return scarpedAPIJNI.POIArray_size(swigCPtr, this);
  }
  
  public long capacity() {
    return scarpedAPIJNI.POIArray_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    scarpedAPIJNI.POIArray_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return scarpedAPIJNI.POIArray_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    scarpedAPIJNI.POIArray_clear(swigCPtr, this);
  }
  
  public void add(POISearchServerRequests.POI x) {
    // A null x becomes pointer 0; passing x too keeps it reachable during the call.
    scarpedAPIJNI.POIArray_add(swigCPtr, this, POISearchServerRequests.POI.getCPtr(x), x);
  }
  
  public POISearchServerRequests.POI get(int i) {
    // Ownership false: the returned POI borrows storage held by this array, so deleting it frees
    // nothing and it is not valid after this array is deleted.
    return new POISearchServerRequests.POI(scarpedAPIJNI.POIArray_get(swigCPtr, this, i), false);
  }
  
  public void set(int i, POISearchServerRequests.POI val) {
    scarpedAPIJNI.POIArray_set(swigCPtr, this, i, POISearchServerRequests.POI.getCPtr(val), val);
  }
  
}
