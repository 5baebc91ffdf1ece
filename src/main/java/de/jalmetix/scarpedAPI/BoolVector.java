/*
 * Wraps a native vector of booleans and forwards each operation to scarpedAPIJNI with the vector's
 * address. delete() frees the native vector only when this wrapper owns it, and then zeroes the
 * address so that later calls free nothing.
 */
package de.jalmetix.scarpedAPI;

/**
 * Java handle to a native vector of booleans. Sizes are long values, but indexes are int values.
 */
public class BoolVector {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected BoolVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BoolVector obj) {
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
        scarpedAPIJNI.delete_BoolVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both public constructors create a new native vector that this wrapper owns.
   */
  public BoolVector() {
    this(scarpedAPIJNI.new_BoolVector__SWIG_0(), true);
  }

  public BoolVector(long n) {
    this(scarpedAPIJNI.new_BoolVector__SWIG_1(n), true);
  }

  public long size() {
    return scarpedAPIJNI.BoolVector_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.BoolVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.BoolVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.BoolVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.BoolVector_clear(swigCPtr, this);
  }

  public void add(boolean x) {
    scarpedAPIJNI.BoolVector_add(swigCPtr, this, x);
  }

  /**
   * The index goes to the native side unchanged, and Java does no range check.
   */
  public boolean get(int i) {
    return scarpedAPIJNI.BoolVector_get(swigCPtr, this, i);
  }

  public void set(int i, boolean val) {
    scarpedAPIJNI.BoolVector_set(swigCPtr, this, i, val);
  }

}
