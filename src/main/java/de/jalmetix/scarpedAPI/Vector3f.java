/*
 * Wraps a three-component float vector in native memory, forwarding each accessor and operation to
 * scarpedAPIJNI together with the stored address. Constructors and the conversion operations
 * return owned objects: to2d and xy give Vector2f, and to4d gives Vector4f. The static null and
 * base-axis values come back as borrowed wrappers that never free memory. delete releases owned
 * memory once and is also called from finalize, so two-dimensional and three-dimensional float
 * vectors can be converted back and forth with each result freed on its own.
 */
package de.jalmetix.scarpedAPI;

public class Vector3f {
  /**
   * Address of the native vector; 0 after delete or when wrapping nothing.
   */
  private transient long swigCPtr;
  /**
   * Decides whether delete frees the native memory or only forgets the address.
   */
  protected transient boolean swigCMemOwn;

  protected Vector3f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null wrappers map to address 0 before being passed to native calls.
   */
  protected static long getCPtr(Vector3f obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized check-and-clear: the ownership flag drops before the native free and the address
   * is zeroed afterwards, so only the first call frees.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_Vector3f(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static void setNull(Vector3f value) {
    scarpedAPIJNI.Vector3f_null_set(getCPtr(value), value);
  }

  public static Vector3f getNull() {
    long cPtr = scarpedAPIJNI.Vector3f_null_get();
    // A non-zero address is wrapped with ownership false, so the shared native value outlives this
    // wrapper.
    return (cPtr == 0) ? null : new Vector3f(cPtr, false);
  }

  public static void setBaseX(Vector3f value) {
    scarpedAPIJNI.Vector3f_baseX_set(getCPtr(value), value);
  }

  public static Vector3f getBaseX() {
    long cPtr = scarpedAPIJNI.Vector3f_baseX_get();
    return (cPtr == 0) ? null : new Vector3f(cPtr, false);
  }

  public static void setBaseY(Vector3f value) {
    scarpedAPIJNI.Vector3f_baseY_set(getCPtr(value), value);
  }

  public static Vector3f getBaseY() {
    long cPtr = scarpedAPIJNI.Vector3f_baseY_get();
    return (cPtr == 0) ? null : new Vector3f(cPtr, false);
  }

  public static void setBaseZ(Vector3f value) {
    scarpedAPIJNI.Vector3f_baseZ_set(getCPtr(value), value);
  }

  public static Vector3f getBaseZ() {
    long cPtr = scarpedAPIJNI.Vector3f_baseZ_get();
    return (cPtr == 0) ? null : new Vector3f(cPtr, false);
  }

  public void setX(float value) {
    scarpedAPIJNI.Vector3f_x_set(swigCPtr, this, value);
  }

  public float getX() {
    return scarpedAPIJNI.Vector3f_x_get(swigCPtr, this);
  }

  public void setY(float value) {
    scarpedAPIJNI.Vector3f_y_set(swigCPtr, this, value);
  }

  public float getY() {
    return scarpedAPIJNI.Vector3f_y_get(swigCPtr, this);
  }

  public void setZ(float value) {
    scarpedAPIJNI.Vector3f_z_set(swigCPtr, this, value);
  }

  public float getZ() {
    return scarpedAPIJNI.Vector3f_z_get(swigCPtr, this);
  }

  public Vector3f() {
    this(scarpedAPIJNI.new_Vector3f__SWIG_0(), true);
  }

  public Vector3f(Vector3f v) {
    // The copy is made natively; a null source is passed as 0.
    this(scarpedAPIJNI.new_Vector3f__SWIG_1(getCPtr(v), v), true);
  }

  public Vector3f(float X, float Y, float Z) {
    this(scarpedAPIJNI.new_Vector3f__SWIG_2(X, Y, Z), true);
  }

  public Vector3f(float XYZ) {
    this(scarpedAPIJNI.new_Vector3f__SWIG_3(XYZ), true);
  }

  public Vector3f(SWIGTYPE_p_float v) {
    this(scarpedAPIJNI.new_Vector3f__SWIG_4(SWIGTYPE_p_float.getCPtr(v)), true);
  }

  public Vector2f to2d(boolean projDivide) {
    // Both to2d overloads return an owned Vector2f; projDivide is forwarded unchanged, and the
    // no-argument form leaves that choice to the native side.
    return new Vector2f(scarpedAPIJNI.Vector3f_to2d__SWIG_0(swigCPtr, this, projDivide), true);
  }

  public Vector2f to2d() {
    return new Vector2f(scarpedAPIJNI.Vector3f_to2d__SWIG_1(swigCPtr, this), true);
  }

  public Vector4f to4d(float h) {
    // Owned Vector4f; the overload without h leaves that component to the native side.
    return new Vector4f(scarpedAPIJNI.Vector3f_to4d__SWIG_0(swigCPtr, this, h), true);
  }

  public Vector4f to4d() {
    return new Vector4f(scarpedAPIJNI.Vector3f_to4d__SWIG_1(swigCPtr, this), true);
  }

  /**
   * Returns a new owned Vector2f, separate from this object's memory.
   */
  public Vector2f xy() {
    return new Vector2f(scarpedAPIJNI.Vector3f_xy(swigCPtr, this), true);
  }

  public boolean fuzzyEq(Vector3f v) {
    return scarpedAPIJNI.Vector3f_fuzzyEq(swigCPtr, this, getCPtr(v), v);
  }

  public boolean vless(Vector3f v) {
    return scarpedAPIJNI.Vector3f_vless(swigCPtr, this, getCPtr(v), v);
  }

  public boolean vgreater(Vector3f v) {
    return scarpedAPIJNI.Vector3f_vgreater(swigCPtr, this, getCPtr(v), v);
  }

  public float length() {
    return scarpedAPIJNI.Vector3f_length(swigCPtr, this);
  }

  public float length2() {
    return scarpedAPIJNI.Vector3f_length2(swigCPtr, this);
  }

  public float manhattanLength() {
    return scarpedAPIJNI.Vector3f_manhattanLength(swigCPtr, this);
  }

  /**
   * A null other is sent as address 0.
   */
  public float angleTo(Vector3f other) {
    return scarpedAPIJNI.Vector3f_angleTo(swigCPtr, this, getCPtr(other), other);
  }

  public void normalize() {
    scarpedAPIJNI.Vector3f_normalize(swigCPtr, this);
  }

  public boolean isUnitVector() {
    return scarpedAPIJNI.Vector3f_isUnitVector(swigCPtr, this);
  }

  /**
   * minValues and maxValues both return owned objects that the caller frees.
   */
  public static Vector3f minValues() {
    return new Vector3f(scarpedAPIJNI.Vector3f_minValues(), true);
  }

  public static Vector3f maxValues() {
    return new Vector3f(scarpedAPIJNI.Vector3f_maxValues(), true);
  }

}
