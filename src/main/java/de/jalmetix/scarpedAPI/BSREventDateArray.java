/*
 * Wraps a native growable array of BerchtesgadenServerRequests.Event.Date. Sizing, clearing and
 * element access are all forwarded to scarpedAPIJNI with this array's native address. Instances
 * from the public constructors own the native array, and delete, called directly or from finalize,
 * frees it at most once.
 */
package de.jalmetix.scarpedAPI;

public class BSREventDateArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected BSREventDateArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BSREventDateArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Synchronized and guarded by the pointer check, so repeated or concurrent calls free the
    // native array no more than once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_BSREventDateArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public BSREventDateArray() {
    this(scarpedAPIJNI.new_BSREventDateArray__SWIG_0(), true);
  }

  /**
   * Hands n to a separate native constructor from the no-argument one.
   */
  public BSREventDateArray(long n) {
    this(scarpedAPIJNI.new_BSREventDateArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.BSREventDateArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.BSREventDateArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.BSREventDateArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.BSREventDateArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.BSREventDateArray_clear(swigCPtr, this);
  }

  public void add(BerchtesgadenServerRequests.Event.Date x) {
    // Passes the date's native address, which is 0 when x is null, along with the Java object.
    scarpedAPIJNI.BSREventDateArray_add(swigCPtr, this, BerchtesgadenServerRequests.Event.Date.getCPtr(x), x);
  }

  public BerchtesgadenServerRequests.Event.Date get(int i) {
    // Wraps the element with ownership false, so the returned date is not the owner of its native
    // memory.
    return new BerchtesgadenServerRequests.Event.Date(scarpedAPIJNI.BSREventDateArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, BerchtesgadenServerRequests.Event.Date val) {
    scarpedAPIJNI.BSREventDateArray_set(swigCPtr, this, i, BerchtesgadenServerRequests.Event.Date.getCPtr(val), val);
  }

}
