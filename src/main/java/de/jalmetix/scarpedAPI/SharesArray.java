package de.jalmetix.scarpedAPI;

/**
 * Java handle to a native array of OpenInvite elements. size() and capacity() are longs, but indexes
 * are ints.
 */
public class SharesArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected SharesArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SharesArray obj) {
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
        scarpedAPIJNI.delete_SharesArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SharesArray() {
    this(scarpedAPIJNI.new_SharesArray__SWIG_0(), true);
  }

  public SharesArray(long n) {
    this(scarpedAPIJNI.new_SharesArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.SharesArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.SharesArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.SharesArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.SharesArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.SharesArray_clear(swigCPtr, this);
  }

  public void add(OpenInvite x) {
    scarpedAPIJNI.SharesArray_add(swigCPtr, this, OpenInvite.getCPtr(x), x);
  }

  /**
   * The element wrapper does not own its memory; it stays valid only while this array is alive
   * and unchanged.
   */
  public OpenInvite get(int i) {
    return new OpenInvite(scarpedAPIJNI.SharesArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, OpenInvite val) {
    scarpedAPIJNI.SharesArray_set(swigCPtr, this, i, OpenInvite.getCPtr(val), val);
  }

}
