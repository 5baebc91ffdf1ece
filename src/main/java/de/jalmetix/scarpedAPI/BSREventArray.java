/*
 * Wraps a native growable array of BerchtesgadenServerRequests.Event, with list-style operations
 * that each forward this array's native address to scarpedAPIJNI. Arrays made with either public
 * constructor own their native storage, which delete releases once; finalize calls delete for
 * arrays never deleted explicitly.
 */
package de.jalmetix.scarpedAPI;

public class BSREventArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected BSREventArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BSREventArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The pointer is zeroed even for a non-owning wrapper, so every later call on this object
    // passes 0 to native code.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_BSREventArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public BSREventArray() {
    this(scarpedAPIJNI.new_BSREventArray__SWIG_0(), true);
  }

  public BSREventArray(long n) {
    this(scarpedAPIJNI.new_BSREventArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.BSREventArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.BSREventArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.BSREventArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.BSREventArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.BSREventArray_clear(swigCPtr, this);
  }

  public void add(BerchtesgadenServerRequests.Event x) {
    // Sends the event's native address, which is 0 when x is null, together with the Java object.
    scarpedAPIJNI.BSREventArray_add(swigCPtr, this, BerchtesgadenServerRequests.Event.getCPtr(x), x);
  }

  public BerchtesgadenServerRequests.Event get(int i) {
    // The event wrapper is created with ownership false, so its own delete never frees the event.
    return new BerchtesgadenServerRequests.Event(scarpedAPIJNI.BSREventArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, BerchtesgadenServerRequests.Event val) {
    scarpedAPIJNI.BSREventArray_set(swigCPtr, this, i, BerchtesgadenServerRequests.Event.getCPtr(val), val);
  }

}
