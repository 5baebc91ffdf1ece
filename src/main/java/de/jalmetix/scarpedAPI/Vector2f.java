/*
 * Wraps a two-component float vector held in native memory and reaches every field and operation
 * through static scarpedAPIJNI calls that take the stored address. Each instance keeps that
 * address plus an ownership flag. Constructors and value-returning operations produce owned
 * objects, while the static shared values come back as borrowed views. Owned memory is freed by
 * delete, called directly or from finalize when the wrapper is collected.
 */
package de.jalmetix.scarpedAPI;

public class Vector2f {
  /**
   * Native address of the wrapped vector; 0 means there is no object, either from the start or
   * after delete.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native vector; false marks a wrapper that only views memory owned
   * elsewhere.
   */
  protected transient boolean swigCMemOwn;

  protected Vector2f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Converts a possibly null wrapper into the address passed to native calls, with null becoming
   * 0.
   */
  protected static long getCPtr(Vector2f obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so a repeated delete cannot free the same
        // memory twice.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_Vector2f(swigCPtr);
      }
      // Reset for borrowed wrappers too, so any later delete call does nothing.
      swigCPtr = 0;
    }
  }

  public static void setNull(Vector2f value) {
    scarpedAPIJNI.Vector2f_null_set(getCPtr(value), value);
  }

  public static Vector2f getNull() {
    long cPtr = scarpedAPIJNI.Vector2f_null_get();
    // A 0 address gives null; otherwise the wrapper is built with ownership false, so deleting it
    // leaves the shared value in place.
    return (cPtr == 0) ? null : new Vector2f(cPtr, false);
  }

  public static void setBaseX(Vector2f value) {
    scarpedAPIJNI.Vector2f_baseX_set(getCPtr(value), value);
  }

  public static Vector2f getBaseX() {
    long cPtr = scarpedAPIJNI.Vector2f_baseX_get();
    return (cPtr == 0) ? null : new Vector2f(cPtr, false);
  }

  public static void setBaseY(Vector2f value) {
    scarpedAPIJNI.Vector2f_baseY_set(getCPtr(value), value);
  }

  public static Vector2f getBaseY() {
    long cPtr = scarpedAPIJNI.Vector2f_baseY_get();
    return (cPtr == 0) ? null : new Vector2f(cPtr, false);
  }

  public void setX(float value) {
    scarpedAPIJNI.Vector2f_x_set(swigCPtr, this, value);
  }

  public float getX() {
    return scarpedAPIJNI.Vector2f_x_get(swigCPtr, this);
  }

  public void setY(float value) {
    scarpedAPIJNI.Vector2f_y_set(swigCPtr, this, value);
  }

  public float getY() {
    return scarpedAPIJNI.Vector2f_y_get(swigCPtr, this);
  }

  public Vector2f() {
    this(scarpedAPIJNI.new_Vector2f__SWIG_0(), true);
  }

  /**
   * The copy is made on the native side; a null argument reaches it as address 0.
   */
  public Vector2f(Vector2f v) {
    this(scarpedAPIJNI.new_Vector2f__SWIG_1(getCPtr(v), v), true);
  }

  public Vector2f(float X, float Y) {
    this(scarpedAPIJNI.new_Vector2f__SWIG_2(X, Y), true);
  }

  public Vector2f(float XY) {
    this(scarpedAPIJNI.new_Vector2f__SWIG_3(XY), true);
  }

  public Vector2f(SWIGTYPE_p_float v) {
    this(scarpedAPIJNI.new_Vector2f__SWIG_4(SWIGTYPE_p_float.getCPtr(v)), true);
  }

  /**
   * The returned Vector3f owns its fresh native object, so the caller frees it with delete or
   * leaves it to finalize.
   */
  public Vector3f to3d(float z) {
    return new Vector3f(scarpedAPIJNI.Vector2f_to3d__SWIG_0(swigCPtr, this, z), true);
  }

  public Vector3f to3d() {
    return new Vector3f(scarpedAPIJNI.Vector2f_to3d__SWIG_1(swigCPtr, this), true);
  }

  public boolean fuzzyEq(Vector2f v) {
    return scarpedAPIJNI.Vector2f_fuzzyEq(swigCPtr, this, getCPtr(v), v);
  }

  public boolean vless(Vector2f v) {
    return scarpedAPIJNI.Vector2f_vless(swigCPtr, this, getCPtr(v), v);
  }

  public boolean vgreater(Vector2f v) {
    return scarpedAPIJNI.Vector2f_vgreater(swigCPtr, this, getCPtr(v), v);
  }

  public float length() {
    return scarpedAPIJNI.Vector2f_length(swigCPtr, this);
  }

  public float length2() {
    return scarpedAPIJNI.Vector2f_length2(swigCPtr, this);
  }

  public float manhattanLength() {
    return scarpedAPIJNI.Vector2f_manhattanLength(swigCPtr, this);
  }

  public void normalize() {
    scarpedAPIJNI.Vector2f_normalize(swigCPtr, this);
  }

  public boolean isUnitVector() {
    return scarpedAPIJNI.Vector2f_isUnitVector(swigCPtr, this);
  }

  /**
   * Unlike getBaseX and the other static getters, this returns an owned object rather than a
   * borrowed view.
   */
  public static Vector2f minValues() {
    return new Vector2f(scarpedAPIJNI.Vector2f_minValues(), true);
  }

  public static Vector2f maxValues() {
    return new Vector2f(scarpedAPIJNI.Vector2f_maxValues(), true);
  }

}
