/*
 * Wraps a growable list of MSNILocation records behind a long handle, using the same
 * owned-or-borrowed handle rule and delete/finalize release as MSNILocation. Size, capacity,
 * reserve, clear, add, get and set each forward to scarpedAPIJNI with this list's handle.
 */
package de.jalmetix.scarpedAPI;

public class MSNILocationsArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MSNILocationsArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MSNILocationsArray obj) {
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
        scarpedAPIJNI.delete_MSNILocationsArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MSNILocationsArray() {
    this(scarpedAPIJNI.new_MSNILocationsArray__SWIG_0(), true);
  }

  public MSNILocationsArray(long n) {
    // n goes unchanged to new_MSNILocationsArray__SWIG_1, and the resulting list is owned by this
    // wrapper.
    this(scarpedAPIJNI.new_MSNILocationsArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.MSNILocationsArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.MSNILocationsArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.MSNILocationsArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.MSNILocationsArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.MSNILocationsArray_clear(swigCPtr, this);
  }

  public void add(MSNILocation x) {
    // The element is passed both as its handle and as the object, and a null element turns into
    // handle 0 through getCPtr.
    scarpedAPIJNI.MSNILocationsArray_add(swigCPtr, this, MSNILocation.getCPtr(x), x);
  }

  public MSNILocation get(int i) {
    // The returned wrapper does not own its record (false), so deleting it only zeroes its own
    // handle while the record stays with this list.
    return new MSNILocation(scarpedAPIJNI.MSNILocationsArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, MSNILocation val) {
    scarpedAPIJNI.MSNILocationsArray_set(swigCPtr, this, i, MSNILocation.getCPtr(val), val);
  }

}
