/*
 * Wraps a native growable list of weather records; size, capacity, reserve and clear are forwarded
 * straight to scarpedAPIJNI. Elements cross the boundary as pointers: add and set pass the
 * element's native pointer, and get returns a wrapper that does not own the element.
 */
package de.jalmetix.scarpedAPI;

public class DSRegionWeatherDataArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected DSRegionWeatherDataArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(DSRegionWeatherDataArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSRegionWeatherDataArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public DSRegionWeatherDataArray() {
    this(scarpedAPIJNI.new_DSRegionWeatherDataArray__SWIG_0(), true);
  }
  
  /**
   * Creates the list through a separate native constructor that takes n; the wrapper owns the
   * result just as with the no-argument form.
   */
  public DSRegionWeatherDataArray(long n) {
    this(scarpedAPIJNI.new_DSRegionWeatherDataArray__SWIG_1(n), true);
  }
  
  public long size() {
    return scarpedAPIJNI.DSRegionWeatherDataArray_size(swigCPtr, this);
  }
  
  public long capacity() {
    return scarpedAPIJNI.DSRegionWeatherDataArray_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    scarpedAPIJNI.DSRegionWeatherDataArray_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return scarpedAPIJNI.DSRegionWeatherDataArray_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    scarpedAPIJNI.DSRegionWeatherDataArray_clear(swigCPtr, this);
  }
  
  public void add(DSRegionWeatherData x) {
    scarpedAPIJNI.DSRegionWeatherDataArray_add(swigCPtr, this, DSRegionWeatherData.getCPtr(x), x);
  }
  
  /**
   * The returned wrapper has ownership false, so calling delete() on it only zeroes its own
   * pointer and leaves the element in the list.
   */
  public DSRegionWeatherData get(int i) {
    return new DSRegionWeatherData(scarpedAPIJNI.DSRegionWeatherDataArray_get(swigCPtr, this, i), false);
  }
  
  public void set(int i, DSRegionWeatherData val) {
    scarpedAPIJNI.DSRegionWeatherDataArray_set(swigCPtr, this, i, DSRegionWeatherData.getCPtr(val), val);
  }
  
}
