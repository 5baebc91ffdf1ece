/*
 * Wraps a native pair of a long first value and an MLTFriendListEntry second value. The
 * constructors create owned native pairs, either empty, from the two values, or from another
 * pair's address. getSecond hands out a non-owning wrapper onto the entry inside this pair.
 */
package de.jalmetix.scarpedAPI;

public class MLTFriendPair {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MLTFriendPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MLTFriendPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_MLTFriendPair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MLTFriendPair() {
    this(scarpedAPIJNI.new_MLTFriendPair__SWIG_0(), true);
  }

  public MLTFriendPair(long _first, MLTFriendListEntry _second) {
    // The entry is passed both as a raw address and as the Java object.
    this(scarpedAPIJNI.new_MLTFriendPair__SWIG_1(_first, MLTFriendListEntry.getCPtr(_second), _second), true);
  }

  public MLTFriendPair(MLTFriendPair p) {
    // Builds a new owned native pair from p's address. A null p is sent as address 0.
    this(scarpedAPIJNI.new_MLTFriendPair__SWIG_2(MLTFriendPair.getCPtr(p), p), true);
  }

  public void setFirst(long value) {
    scarpedAPIJNI.MLTFriendPair_first_set(swigCPtr, this, value);
  }

  public long getFirst() {
    return scarpedAPIJNI.MLTFriendPair_first_get(swigCPtr, this);
  }

  public void setSecond(MLTFriendListEntry value) {
    scarpedAPIJNI.MLTFriendPair_second_set(swigCPtr, this, MLTFriendListEntry.getCPtr(value), value);
  }

  /**
   * Returns null when the native address is 0. Otherwise the wrapper is created with ownership
   * false, so deleting it never frees the entry.
   */
  public MLTFriendListEntry getSecond() {
    long cPtr = scarpedAPIJNI.MLTFriendPair_second_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MLTFriendListEntry(cPtr, false);
  }

}
