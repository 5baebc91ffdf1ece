/*
 * Wraps a native growable array of ShapeDatabaseAPI.path_condition_t records. Size, capacity,
 * reserve, clear and indexed access are each one native call on swigCPtr. An array built with a
 * public constructor is owned and freed by delete or finalize.
 */
package de.jalmetix.scarpedAPI;

public class PathConditionArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PathConditionArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PathConditionArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is cleared before the native delete, so repeated or concurrent calls free the array
    // at most once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_PathConditionArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PathConditionArray() {
    this(scarpedAPIJNI.new_PathConditionArray__SWIG_0(), true);
  }

  public PathConditionArray(long n) {
    this(scarpedAPIJNI.new_PathConditionArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.PathConditionArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.PathConditionArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.PathConditionArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.PathConditionArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.PathConditionArray_clear(swigCPtr, this);
  }

  public void add(ShapeDatabaseAPI.path_condition_t x) {
    // The element's address and the element itself are both passed, keeping it reachable during
    // the call; a null element arrives as address 0.
    scarpedAPIJNI.PathConditionArray_add(swigCPtr, this, ShapeDatabaseAPI.path_condition_t.getCPtr(x), x);
  }

  public ShapeDatabaseAPI.path_condition_t get(int i) {
    // The element wrapper has ownership false, so it refers into this array and deleting it frees
    // nothing; the index is an int although size returns a long.
    return new ShapeDatabaseAPI.path_condition_t(scarpedAPIJNI.PathConditionArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, ShapeDatabaseAPI.path_condition_t val) {
    // Passes val's address, or 0 for null, together with the index.
    scarpedAPIJNI.PathConditionArray_set(swigCPtr, this, i, ShapeDatabaseAPI.path_condition_t.getCPtr(val), val);
  }

}
