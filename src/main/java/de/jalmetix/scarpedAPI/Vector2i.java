/*
 * Integer counterpart of the float two-component wrapper: each instance holds a native address and
 * an ownership flag, and every accessor and operation forwards that address to scarpedAPIJNI.
 * Objects built by its constructors or returned by minValues, maxValues and to3d are owned and
 * freed by delete. The static null and base values are borrowed, so freeing them stays with the
 * native side.
 */
package de.jalmetix.scarpedAPI;

public class Vector2i {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Takes an address that already exists; cMemoryOwn decides whether this wrapper will free it.
   */
  protected Vector2i(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Vector2i obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs when the collector reclaims the wrapper, so an owned vector that was never deleted is
   * still freed then.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, so two threads deleting the same wrapper cannot both reach the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_Vector2i(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static void setNull(Vector2i value) {
    scarpedAPIJNI.Vector2i_null_set(getCPtr(value), value);
  }

  public static Vector2i getNull() {
    long cPtr = scarpedAPIJNI.Vector2i_null_get();
    // Borrowed wrapper: ownership false keeps delete from freeing the shared native value.
    return (cPtr == 0) ? null : new Vector2i(cPtr, false);
  }

  public static void setBaseX(Vector2i value) {
    scarpedAPIJNI.Vector2i_baseX_set(getCPtr(value), value);
  }

  public static Vector2i getBaseX() {
    long cPtr = scarpedAPIJNI.Vector2i_baseX_get();
    return (cPtr == 0) ? null : new Vector2i(cPtr, false);
  }

  public static void setBaseY(Vector2i value) {
    scarpedAPIJNI.Vector2i_baseY_set(getCPtr(value), value);
  }

  public static Vector2i getBaseY() {
    long cPtr = scarpedAPIJNI.Vector2i_baseY_get();
    return (cPtr == 0) ? null : new Vector2i(cPtr, false);
  }

  public void setX(int value) {
    scarpedAPIJNI.Vector2i_x_set(swigCPtr, this, value);
  }

  public int getX() {
    return scarpedAPIJNI.Vector2i_x_get(swigCPtr, this);
  }

  public void setY(int value) {
    scarpedAPIJNI.Vector2i_y_set(swigCPtr, this, value);
  }

  public int getY() {
    return scarpedAPIJNI.Vector2i_y_get(swigCPtr, this);
  }

  public Vector2i() {
    this(scarpedAPIJNI.new_Vector2i__SWIG_0(), true);
  }

  public Vector2i(Vector2i v) {
    // A null source is passed as address 0 through getCPtr.
    this(scarpedAPIJNI.new_Vector2i__SWIG_1(getCPtr(v), v), true);
  }

  public Vector2i(int X, int Y) {
    this(scarpedAPIJNI.new_Vector2i__SWIG_2(X, Y), true);
  }

  public Vector2i(int XY) {
    this(scarpedAPIJNI.new_Vector2i__SWIG_3(XY), true);
  }

  public Vector2i(SWIGTYPE_p_int v) {
    // Builds from raw native int memory given by its address.
    this(scarpedAPIJNI.new_Vector2i__SWIG_4(SWIGTYPE_p_int.getCPtr(v)), true);
  }

  public Vector3i to3d(int z) {
    // Both to3d overloads return a new owned Vector3i, which the caller must free with delete or
    // leave to finalize.
    return new Vector3i(scarpedAPIJNI.Vector2i_to3d__SWIG_0(swigCPtr, this, z), true);
  }

  public Vector3i to3d() {
    return new Vector3i(scarpedAPIJNI.Vector2i_to3d__SWIG_1(swigCPtr, this), true);
  }

  public boolean fuzzyEq(Vector2i v) {
    return scarpedAPIJNI.Vector2i_fuzzyEq(swigCPtr, this, getCPtr(v), v);
  }

  public boolean vless(Vector2i v) {
    return scarpedAPIJNI.Vector2i_vless(swigCPtr, this, getCPtr(v), v);
  }

  public boolean vgreater(Vector2i v) {
    return scarpedAPIJNI.Vector2i_vgreater(swigCPtr, this, getCPtr(v), v);
  }

  public int length() {
    return scarpedAPIJNI.Vector2i_length(swigCPtr, this);
  }

  public int length2() {
    return scarpedAPIJNI.Vector2i_length2(swigCPtr, this);
  }

  public int manhattanLength() {
    return scarpedAPIJNI.Vector2i_manhattanLength(swigCPtr, this);
  }

  public void normalize() {
    scarpedAPIJNI.Vector2i_normalize(swigCPtr, this);
  }

  public boolean isUnitVector() {
    return scarpedAPIJNI.Vector2i_isUnitVector(swigCPtr, this);
  }

  /**
   * Returns an owned copy, so deleting it does not touch any shared value.
   */
  public static Vector2i minValues() {
    return new Vector2i(scarpedAPIJNI.Vector2i_minValues(), true);
  }

  public static Vector2i maxValues() {
    return new Vector2i(scarpedAPIJNI.Vector2i_maxValues(), true);
  }

}
