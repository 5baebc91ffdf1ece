/*
 * Wraps a native growable list of DSForecastDateCode pairs, with each list operation forwarded to
 * one scarpedAPIJNI call on the held address. Lists built by the public constructors own their
 * native memory and free it once through delete() or the finalizer. Elements returned by get only
 * view entries in the list.
 */
package de.jalmetix.scarpedAPI;

public class DSForecastDateCodesArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected DSForecastDateCodesArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSForecastDateCodesArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the flag before the native delete, inside a synchronized method, keeps a repeated
      // or concurrent delete() from freeing the list twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSForecastDateCodesArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DSForecastDateCodesArray() {
    this(scarpedAPIJNI.new_DSForecastDateCodesArray__SWIG_0(), true);
  }

  public DSForecastDateCodesArray(long n) {
    this(scarpedAPIJNI.new_DSForecastDateCodesArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.DSForecastDateCodesArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.DSForecastDateCodesArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.DSForecastDateCodesArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.DSForecastDateCodesArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.DSForecastDateCodesArray_clear(swigCPtr, this);
  }

  public void add(DSForecastDateCode x) {
    scarpedAPIJNI.DSForecastDateCodesArray_add(swigCPtr, this, DSForecastDateCode.getCPtr(x), x);
  }

  public DSForecastDateCode get(int i) {
    // Never returns null; the wrapper has ownership false, so deleting it leaves the list's entry
    // alone.
    return new DSForecastDateCode(scarpedAPIJNI.DSForecastDateCodesArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, DSForecastDateCode val) {
    // The element's address comes from getCPtr, so a null val becomes address zero rather than a
    // Java exception.
    scarpedAPIJNI.DSForecastDateCodesArray_set(swigCPtr, this, i, DSForecastDateCode.getCPtr(val), val);
  }

}
