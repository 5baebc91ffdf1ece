package de.jalmetix.scarpedAPI;

/**
 * Java handle to a native array of XLContentFile elements. size() and capacity() are longs, but
 * indexes are ints.
 */
public class XLContentFileArray {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected XLContentFileArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(XLContentFileArray obj) {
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
        scarpedAPIJNI.delete_XLContentFileArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public XLContentFileArray() {
    this(scarpedAPIJNI.new_XLContentFileArray__SWIG_0(), true);
  }

  public XLContentFileArray(long n) {
    this(scarpedAPIJNI.new_XLContentFileArray__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.XLContentFileArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.XLContentFileArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.XLContentFileArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.XLContentFileArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.XLContentFileArray_clear(swigCPtr, this);
  }

  public void add(XLContentFile x) {
    scarpedAPIJNI.XLContentFileArray_add(swigCPtr, this, XLContentFile.getCPtr(x), x);
  }

  /**
   * The element wrapper does not own its memory; it stays valid only while this array is alive
   * and unchanged.
   */
  public XLContentFile get(int i) {
    return new XLContentFile(scarpedAPIJNI.XLContentFileArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, XLContentFile val) {
    scarpedAPIJNI.XLContentFileArray_set(swigCPtr, this, i, XLContentFile.getCPtr(val), val);
  }

}
