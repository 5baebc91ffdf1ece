/*
 * Wraps a native growable sequence of Task, mirroring the other array wrappers. Counts and
 * reservation use long, indexing uses int. Elements cross as address plus object, and get returns
 * a Task view that never frees the element.
 */
package de.jalmetix.scarpedAPI;

public class MLTTaskArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MLTTaskArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MLTTaskArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_MLTTaskArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MLTTaskArray() {
    this(scarpedAPIJNI.new_MLTTaskArray__SWIG_0(), true);
  }

  public MLTTaskArray(long __n) {
    // Creates an owned native array with __n passed as its size.
    this(scarpedAPIJNI.new_MLTTaskArray__SWIG_1(__n), true);
  }

  public long size() {
    return scarpedAPIJNI.MLTTaskArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.MLTTaskArray_capacity(swigCPtr, this);
  }

  public void reserve(long __n) {
    scarpedAPIJNI.MLTTaskArray_reserve(swigCPtr, this, __n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.MLTTaskArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.MLTTaskArray_clear(swigCPtr, this);
  }

  public void add(Task __x) {
    // Task.getCPtr converts the task to its native address, and the object travels alongside it.
    scarpedAPIJNI.MLTTaskArray_add(swigCPtr, this, Task.getCPtr(__x), __x);
  }

  public Task get(int __i) {
    // Created with ownership false, so the array keeps control of the element's memory.
    return new Task(scarpedAPIJNI.MLTTaskArray_get(swigCPtr, this, __i), false);
  }

  public void set(int __i, Task __val) {
    scarpedAPIJNI.MLTTaskArray_set(swigCPtr, this, __i, Task.getCPtr(__val), __val);
  }

}
