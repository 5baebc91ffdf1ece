/*
 * Wraps a native list of User records through the handle swigCPtr, forwarding each size, capacity,
 * add, get and set call to scarpedAPIJNI. add and set pass the element's handle taken from
 * User.getCPtr along with the element itself. get wraps the stored element without taking
 * ownership. delete, or finalize calling it, frees the list only when swigCMemOwn is set.
 */
package de.jalmetix.scarpedAPI;

public class UsersArray {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected UsersArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(UsersArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Ownership is cleared before the native free and the handle zeroed after, so a second call,
   * including the one from finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_UsersArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public UsersArray() {
    this(scarpedAPIJNI.new_UsersArray__SWIG_0(), true);
  }
  
  public UsersArray(long n) {
    this(scarpedAPIJNI.new_UsersArray__SWIG_1(n), true);
  }
  
  public long size() {
    return scarpedAPIJNI.UsersArray_size(swigCPtr, this);
  }
  
  public long capacity() {
    return scarpedAPIJNI.UsersArray_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    scarpedAPIJNI.UsersArray_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return scarpedAPIJNI.UsersArray_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    scarpedAPIJNI.UsersArray_clear(swigCPtr, this);
  }
  
  public void add(User x) {
    // A null x passes handle 0 through User.getCPtr; what the native side does with it is not
    // decided here.
    scarpedAPIJNI.UsersArray_add(swigCPtr, this, User.getCPtr(x), x);
  }
  
  public User get(int i) {
    // Ownership false keeps the returned User from freeing a record the list still holds.
    return new User(scarpedAPIJNI.UsersArray_get(swigCPtr, this, i), false);
  }
  
  public void set(int i, User val) {
    scarpedAPIJNI.UsersArray_set(swigCPtr, this, i, User.getCPtr(val), val);
  }
  
}
