/*
 * Wraps a native growable sequence of MLTFriendPair. Size, capacity, reservation and element
 * access all run natively through scarpedAPIJNI. Elements go in as pointer plus object, and get
 * returns a wrapper that does not own the element. Sizes are long, while indices are int.
 */
package de.jalmetix.scarpedAPI;

public class MLTFriendsArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MLTFriendsArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MLTFriendsArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_MLTFriendsArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MLTFriendsArray() {
    this(scarpedAPIJNI.new_MLTFriendsArray__SWIG_0(), true);
  }

  public MLTFriendsArray(long __n) {
    // Creates an owned native array sized by __n.
    this(scarpedAPIJNI.new_MLTFriendsArray__SWIG_1(__n), true);
  }

  public long size() {
    return scarpedAPIJNI.MLTFriendsArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.MLTFriendsArray_capacity(swigCPtr, this);
  }

  public void reserve(long __n) {
    scarpedAPIJNI.MLTFriendsArray_reserve(swigCPtr, this, __n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.MLTFriendsArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.MLTFriendsArray_clear(swigCPtr, this);
  }

  public void add(MLTFriendPair __x) {
    // Passes the pair's address and the object. A null pair is sent as address 0.
    scarpedAPIJNI.MLTFriendsArray_add(swigCPtr, this, MLTFriendPair.getCPtr(__x), __x);
  }

  public MLTFriendPair get(int __i) {
    // The wrapper is built with ownership false, so deleting it never frees the element, which
    // stays in the array's memory.
    return new MLTFriendPair(scarpedAPIJNI.MLTFriendsArray_get(swigCPtr, this, __i), false);
  }

  public void set(int __i, MLTFriendPair __val) {
    // Writes into slot __i, using the same pointer-plus-object passing as add.
    scarpedAPIJNI.MLTFriendsArray_set(swigCPtr, this, __i, MLTFriendPair.getCPtr(__val), __val);
  }

}
