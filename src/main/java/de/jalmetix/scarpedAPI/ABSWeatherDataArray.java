/*
 * Wraps a native growable array of ABSServerRequests.ABSWeatherData behind list-style methods,
 * each of which forwards this array's native address to scarpedAPIJNI. Arrays built with either
 * public constructor own their native storage. delete releases that storage once, and finalize
 * calls delete for arrays that were never deleted explicitly.
 */
package de.jalmetix.scarpedAPI;

public class ABSWeatherDataArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ABSWeatherDataArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ABSWeatherDataArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Synchronized and guarded by the pointer check, so a second call does nothing. After the
    // pointer is zeroed, any other method passes 0 to native code.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ABSWeatherDataArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ABSWeatherDataArray() {
    this(scarpedAPIJNI.new_ABSWeatherDataArray__SWIG_0(), true);
  }

  /**
   * Forwards n to a separate native constructor. size and capacity report counts as long, while
   * get and set take an int index.
   */
  public ABSWeatherDataArray(long n) {
    this(scarpedAPIJNI.new_ABSWeatherDataArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.ABSWeatherDataArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.ABSWeatherDataArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.ABSWeatherDataArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.ABSWeatherDataArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.ABSWeatherDataArray_clear(swigCPtr, this);
  }

  public void add(ABSServerRequests.ABSWeatherData x) {
    // Passes both the element's native address, which is 0 for null, and the Java object itself.
    scarpedAPIJNI.ABSWeatherDataArray_add(swigCPtr, this, ABSServerRequests.ABSWeatherData.getCPtr(x), x);
  }

  public ABSServerRequests.ABSWeatherData get(int i) {
    // The result wrapper is built with ownership false, so it is not the owner of the element's
    // native memory.
    return new ABSServerRequests.ABSWeatherData(scarpedAPIJNI.ABSWeatherDataArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, ABSServerRequests.ABSWeatherData val) {
    scarpedAPIJNI.ABSWeatherDataArray_set(swigCPtr, this, i, ABSServerRequests.ABSWeatherData.getCPtr(val), val);
  }

}
