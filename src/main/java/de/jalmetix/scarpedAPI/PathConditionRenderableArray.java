/*
 * Wraps a native growable array of the nested path_condition_renderable_t records, with size,
 * capacity, reserve, clear and indexed access forwarded to native calls on swigCPtr. Arrays
 * created through the public constructors own their native storage, which delete or finalize
 * frees.
 */
package de.jalmetix.scarpedAPI;

public class PathConditionRenderableArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PathConditionRenderableArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PathConditionRenderableArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // delete is synchronized, and ownership is dropped before the native call, so a finalizer
    // running after an explicit delete finds a zero address and does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_PathConditionRenderableArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PathConditionRenderableArray() {
    this(scarpedAPIJNI.new_PathConditionRenderableArray__SWIG_0(), true);
  }

  public PathConditionRenderableArray(long n) {
    // n is a long, matching the long that size and capacity return.
    this(scarpedAPIJNI.new_PathConditionRenderableArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.PathConditionRenderableArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.PathConditionRenderableArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.PathConditionRenderableArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.PathConditionRenderableArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.PathConditionRenderableArray_clear(swigCPtr, this);
  }

  public void add(ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t x) {
    // Passes the element's address, 0 when x is null, and x itself so it is not collected during
    // the call.
    scarpedAPIJNI.PathConditionRenderableArray_add(swigCPtr, this, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t.getCPtr(x), x);
  }

  public ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t get(int i) {
    // Returned wrapper does not own its memory; it stays tied to this array and must not be used
    // after the array is deleted.
    return new ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t(scarpedAPIJNI.PathConditionRenderableArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t val) {
    // The index is an int even though size reports a long, so indexes above Integer.MAX_VALUE
    // cannot be reached from here.
    scarpedAPIJNI.PathConditionRenderableArray_set(swigCPtr, this, i, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t.getCPtr(val), val);
  }

}
