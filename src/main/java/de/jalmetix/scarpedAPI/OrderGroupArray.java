/*
 * Front end to a native container of ShapeDatabaseAPI.OrderGroup elements: size, capacity,
 * reserve, add, get and set each forward to native code. Arrays built by the public constructors
 * own their storage.
 */
package de.jalmetix.scarpedAPI;

/**
 * This class is Java container containing OrderGroup objects.
 */
public class OrderGroupArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected OrderGroupArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(OrderGroupArray obj) {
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
        scarpedAPIJNI.delete_OrderGroupArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public OrderGroupArray() {
    this(scarpedAPIJNI.new_OrderGroupArray__SWIG_0(), true);
  }
  
  public OrderGroupArray(long n) {
    this(scarpedAPIJNI.new_OrderGroupArray__SWIG_1(n), true);
  }
  
  /**
   * Size is a long while get and set take int indices.
   */
  public long size() {
    return scarpedAPIJNI.OrderGroupArray_size(swigCPtr, this);
  }
  
  public long capacity() {
    return scarpedAPIJNI.OrderGroupArray_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    scarpedAPIJNI.OrderGroupArray_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return scarpedAPIJNI.OrderGroupArray_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    scarpedAPIJNI.OrderGroupArray_clear(swigCPtr, this);
  }
  
  public void add(ShapeDatabaseAPI.OrderGroup x) {
    // x goes in as its pointer and as an object, keeping it reachable during the call; a null x
    // becomes pointer 0.
    scarpedAPIJNI.OrderGroupArray_add(swigCPtr, this, ShapeDatabaseAPI.OrderGroup.getCPtr(x), x);
  }
  
  public ShapeDatabaseAPI.OrderGroup get(int i) {
    // The returned wrapper is built with ownership false: it views an element held by this array,
    // deleting it frees nothing, and it must not be used after this array is deleted.
    return new ShapeDatabaseAPI.OrderGroup(scarpedAPIJNI.OrderGroupArray_get(swigCPtr, this, i), false);
  }
  
  public void set(int i, ShapeDatabaseAPI.OrderGroup val) {
    // val goes in by pointer, so a null val reaches native code as 0.
    scarpedAPIJNI.OrderGroupArray_set(swigCPtr, this, i, ShapeDatabaseAPI.OrderGroup.getCPtr(val), val);
  }
  
}
