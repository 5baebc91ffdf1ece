/*
 * Wraps a native growable array of Group records with size, capacity, reserve, clear, add and
 * indexed get/set. Indexes are Java ints, while size and capacity come back as longs. Elements
 * read with get are Group views with ownership false, so the native memory is never freed through
 * them.
 */
package de.jalmetix.scarpedAPI;

public class GroupArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected GroupArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GroupArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_GroupArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GroupArray() {
    this(scarpedAPIJNI.new_GroupArray__SWIG_0(), true);
  }

  public GroupArray(long n) {
    this(scarpedAPIJNI.new_GroupArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.GroupArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.GroupArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.GroupArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.GroupArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.GroupArray_clear(swigCPtr, this);
  }

  public void add(Group x) {
    // getCPtr turns a null Group into pointer 0; the Java object is passed alongside its pointer.
    scarpedAPIJNI.GroupArray_add(swigCPtr, this, Group.getCPtr(x), x);
  }

  public Group get(int i) {
    // Unlike the response getters, there is no null check here: the result is always a new Group
    // wrapper with ownership false.
    return new Group(scarpedAPIJNI.GroupArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, Group val) {
    scarpedAPIJNI.GroupArray_set(swigCPtr, this, i, Group.getCPtr(val), val);
  }

}
