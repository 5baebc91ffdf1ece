/*
 * Wraps a three-component double vector in native memory, forwarding each field access and
 * operation to scarpedAPIJNI with the stored address. Instances track whether they own that
 * memory: constructors, the to4d overloads and minValues and maxValues give owned objects. The
 * static null and base-axis values are borrowed views. The to2d overloads and xy wrap their
 * results in the opaque SWIGTYPE_p_Vector2T_double_t with the ownership flag set. Owned memory is
 * freed by delete, either directly or through finalize.
 */
package de.jalmetix.scarpedAPI;

public class Vector3d {
  /**
   * Native address used by every instance call; delete sets it to 0.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address; cMemoryOwn true hands the duty of freeing it to this
   * wrapper.
   */
  protected Vector3d(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Vector3d obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only when the wrapper owns the memory, and then clears both fields so a second call does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_Vector3d(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static void setNull(Vector3d value) {
    scarpedAPIJNI.Vector3d_null_set(getCPtr(value), value);
  }

  public static Vector3d getNull() {
    long cPtr = scarpedAPIJNI.Vector3d_null_get();
    // 0 from the native side becomes null; any other address is wrapped with ownership false.
    return (cPtr == 0) ? null : new Vector3d(cPtr, false);
  }

  public static void setBaseX(Vector3d value) {
    scarpedAPIJNI.Vector3d_baseX_set(getCPtr(value), value);
  }

  public static Vector3d getBaseX() {
    long cPtr = scarpedAPIJNI.Vector3d_baseX_get();
    return (cPtr == 0) ? null : new Vector3d(cPtr, false);
  }

  public static void setBaseY(Vector3d value) {
    scarpedAPIJNI.Vector3d_baseY_set(getCPtr(value), value);
  }

  public static Vector3d getBaseY() {
    long cPtr = scarpedAPIJNI.Vector3d_baseY_get();
    return (cPtr == 0) ? null : new Vector3d(cPtr, false);
  }

  public static void setBaseZ(Vector3d value) {
    scarpedAPIJNI.Vector3d_baseZ_set(getCPtr(value), value);
  }

  public static Vector3d getBaseZ() {
    long cPtr = scarpedAPIJNI.Vector3d_baseZ_get();
    return (cPtr == 0) ? null : new Vector3d(cPtr, false);
  }

  public void setX(double value) {
    scarpedAPIJNI.Vector3d_x_set(swigCPtr, this, value);
  }

  public double getX() {
    return scarpedAPIJNI.Vector3d_x_get(swigCPtr, this);
  }

  public void setY(double value) {
    scarpedAPIJNI.Vector3d_y_set(swigCPtr, this, value);
  }

  public double getY() {
    return scarpedAPIJNI.Vector3d_y_get(swigCPtr, this);
  }

  public void setZ(double value) {
    scarpedAPIJNI.Vector3d_z_set(swigCPtr, this, value);
  }

  public double getZ() {
    return scarpedAPIJNI.Vector3d_z_get(swigCPtr, this);
  }

  public Vector3d() {
    this(scarpedAPIJNI.new_Vector3d__SWIG_0(), true);
  }

  public Vector3d(Vector3d v) {
    // Copies the given vector natively; a null argument is sent as address 0.
    this(scarpedAPIJNI.new_Vector3d__SWIG_1(getCPtr(v), v), true);
  }

  public Vector3d(double X, double Y, double Z) {
    this(scarpedAPIJNI.new_Vector3d__SWIG_2(X, Y, Z), true);
  }

  public Vector3d(double XYZ) {
    this(scarpedAPIJNI.new_Vector3d__SWIG_3(XYZ), true);
  }

  public Vector3d(SWIGTYPE_p_double v) {
    // Initializes from raw native double memory given by its address.
    this(scarpedAPIJNI.new_Vector3d__SWIG_4(SWIGTYPE_p_double.getCPtr(v)), true);
  }

  public SWIGTYPE_p_Vector2T_double_t to2d(boolean projDivide) {
    // The result is an opaque SWIGTYPE_p_Vector2T_double_t rather than a typed two-component
    // wrapper, built with the ownership flag set to true.
    return new SWIGTYPE_p_Vector2T_double_t(scarpedAPIJNI.Vector3d_to2d__SWIG_0(swigCPtr, this, projDivide), true);
  }

  public SWIGTYPE_p_Vector2T_double_t to2d() {
    return new SWIGTYPE_p_Vector2T_double_t(scarpedAPIJNI.Vector3d_to2d__SWIG_1(swigCPtr, this), true);
  }

  public Vector4d to4d(double h) {
    // Returns an owned Vector4d; the no-argument overload passes no h and leaves its value to the
    // native side.
    return new Vector4d(scarpedAPIJNI.Vector3d_to4d__SWIG_0(swigCPtr, this, h), true);
  }

  public Vector4d to4d() {
    return new Vector4d(scarpedAPIJNI.Vector3d_to4d__SWIG_1(swigCPtr, this), true);
  }

  /**
   * Same opaque result type as to2d, also created with ownership true.
   */
  public SWIGTYPE_p_Vector2T_double_t xy() {
    return new SWIGTYPE_p_Vector2T_double_t(scarpedAPIJNI.Vector3d_xy(swigCPtr, this), true);
  }

  public boolean fuzzyEq(Vector3d v) {
    return scarpedAPIJNI.Vector3d_fuzzyEq(swigCPtr, this, getCPtr(v), v);
  }

  public boolean vless(Vector3d v) {
    return scarpedAPIJNI.Vector3d_vless(swigCPtr, this, getCPtr(v), v);
  }

  public boolean vgreater(Vector3d v) {
    return scarpedAPIJNI.Vector3d_vgreater(swigCPtr, this, getCPtr(v), v);
  }

  public double length() {
    return scarpedAPIJNI.Vector3d_length(swigCPtr, this);
  }

  public double length2() {
    return scarpedAPIJNI.Vector3d_length2(swigCPtr, this);
  }

  public double manhattanLength() {
    return scarpedAPIJNI.Vector3d_manhattanLength(swigCPtr, this);
  }

  /**
   * A null other is passed as address 0.
   */
  public double angleTo(Vector3d other) {
    return scarpedAPIJNI.Vector3d_angleTo(swigCPtr, this, getCPtr(other), other);
  }

  public void normalize() {
    scarpedAPIJNI.Vector3d_normalize(swigCPtr, this);
  }

  public boolean isUnitVector() {
    return scarpedAPIJNI.Vector3d_isUnitVector(swigCPtr, this);
  }

  /**
   * Owned result, unlike the borrowed static getters above.
   */
  public static Vector3d minValues() {
    return new Vector3d(scarpedAPIJNI.Vector3d_minValues(), true);
  }

  public static Vector3d maxValues() {
    return new Vector3d(scarpedAPIJNI.Vector3d_maxValues(), true);
  }

}
