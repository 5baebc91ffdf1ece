package de.jalmetix.scarpedAPI;

public class Vector3i {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected Vector3i(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * A null argument maps to 0, so setters and comparisons pass a zero address rather than
	 * throwing in Java.
	 */
	protected static long getCPtr(Vector3i obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * The owner flag is cleared before the native free, so repeated delete calls or a later
	 * finalize release the memory at most once.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				scarpedAPIJNI.delete_Vector3i(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public static void setNull(Vector3i value) {
		scarpedAPIJNI.Vector3i_null_set(getCPtr(value), value);
	}

	/**
	 * The shared native vector is wrapped without ownership, so deleting the result never frees
	 * it. A zero address yields null.
	 */
	public static Vector3i getNull() {
		long cPtr = scarpedAPIJNI.Vector3i_null_get();
		return (cPtr == 0) ? null : new Vector3i(cPtr, false);
	}

	public static void setBaseX(Vector3i value) {
		scarpedAPIJNI.Vector3i_baseX_set(getCPtr(value), value);
	}

	public static Vector3i getBaseX() {
		long cPtr = scarpedAPIJNI.Vector3i_baseX_get();
		return (cPtr == 0) ? null : new Vector3i(cPtr, false);
	}

	public static void setBaseY(Vector3i value) {
		scarpedAPIJNI.Vector3i_baseY_set(getCPtr(value), value);
	}

	public static Vector3i getBaseY() {
		long cPtr = scarpedAPIJNI.Vector3i_baseY_get();
		return (cPtr == 0) ? null : new Vector3i(cPtr, false);
	}

	public static void setBaseZ(Vector3i value) {
		scarpedAPIJNI.Vector3i_baseZ_set(getCPtr(value), value);
	}

	public static Vector3i getBaseZ() {
		long cPtr = scarpedAPIJNI.Vector3i_baseZ_get();
		return (cPtr == 0) ? null : new Vector3i(cPtr, false);
	}

	public void setX(int value) {
		scarpedAPIJNI.Vector3i_x_set(swigCPtr, this, value);
	}

	public int getX() {
		return scarpedAPIJNI.Vector3i_x_get(swigCPtr, this);
	}

	public void setY(int value) {
		scarpedAPIJNI.Vector3i_y_set(swigCPtr, this, value);
	}

	public int getY() {
		return scarpedAPIJNI.Vector3i_y_get(swigCPtr, this);
	}

	public void setZ(int value) {
		scarpedAPIJNI.Vector3i_z_set(swigCPtr, this, value);
	}

	public int getZ() {
		return scarpedAPIJNI.Vector3i_z_get(swigCPtr, this);
	}

	public Vector3i() {
		this(scarpedAPIJNI.new_Vector3i__SWIG_0(), true);
	}

	/**
	 * This copy constructor creates a separate, owning native object from v's address, so later
	 * changes to v do not touch the wrapper's address.
	 */
	public Vector3i(Vector3i v) {
		this(scarpedAPIJNI.new_Vector3i__SWIG_1(getCPtr(v), v), true);
	}

	public Vector3i(int X, int Y, int Z) {
		this(scarpedAPIJNI.new_Vector3i__SWIG_2(X, Y, Z), true);
	}

	public Vector3i(int XYZ) {
		this(scarpedAPIJNI.new_Vector3i__SWIG_3(XYZ), true);
	}

	public Vector3i(SWIGTYPE_p_int v) {
		this(scarpedAPIJNI.new_Vector3i__SWIG_4(SWIGTYPE_p_int.getCPtr(v)), true);
	}

	/**
	 * The returned Vector2i owns its native object and is freed by its own delete or finalize.
	 */
	public Vector2i to2d(boolean projDivide) {
		return new Vector2i(scarpedAPIJNI.Vector3i_to2d__SWIG_0(swigCPtr, this, projDivide), true);
	}

	public Vector2i to2d() {
		return new Vector2i(scarpedAPIJNI.Vector3i_to2d__SWIG_1(swigCPtr, this), true);
	}

	/**
	 * The 4D result comes back as an opaque owning handle, since only a pointer wrapper type is
	 * exposed for it.
	 */
	public SWIGTYPE_p_Vector4T_int_t to4d(int h) {
		return new SWIGTYPE_p_Vector4T_int_t(scarpedAPIJNI.Vector3i_to4d__SWIG_0(swigCPtr, this, h), true);
	}

	public SWIGTYPE_p_Vector4T_int_t to4d() {
		return new SWIGTYPE_p_Vector4T_int_t(scarpedAPIJNI.Vector3i_to4d__SWIG_1(swigCPtr, this), true);
	}

	public Vector2i xy() {
		return new Vector2i(scarpedAPIJNI.Vector3i_xy(swigCPtr, this), true);
	}

	public boolean fuzzyEq(Vector3i v) {
		return scarpedAPIJNI.Vector3i_fuzzyEq(swigCPtr, this, getCPtr(v), v);
	}

	public boolean vless(Vector3i v) {
		return scarpedAPIJNI.Vector3i_vless(swigCPtr, this, getCPtr(v), v);
	}

	public boolean vgreater(Vector3i v) {
		return scarpedAPIJNI.Vector3i_vgreater(swigCPtr, this, getCPtr(v), v);
	}

	public int length() {
		return scarpedAPIJNI.Vector3i_length(swigCPtr, this);
	}

	public int length2() {
		return scarpedAPIJNI.Vector3i_length2(swigCPtr, this);
	}

	public int manhattanLength() {
		return scarpedAPIJNI.Vector3i_manhattanLength(swigCPtr, this);
	}

	public int angleTo(Vector3i other) {
		return scarpedAPIJNI.Vector3i_angleTo(swigCPtr, this, getCPtr(other), other);
	}

	public void normalize() {
		scarpedAPIJNI.Vector3i_normalize(swigCPtr, this);
	}

	public boolean isUnitVector() {
		return scarpedAPIJNI.Vector3i_isUnitVector(swigCPtr, this);
	}

	/**
	 * Each call returns a fresh owning wrapper, not a shared static, so deleting it is always
	 * allowed.
	 */
	public static Vector3i minValues() {
		return new Vector3i(scarpedAPIJNI.Vector3i_minValues(), true);
	}

	public static Vector3i maxValues() {
		return new Vector3i(scarpedAPIJNI.Vector3i_maxValues(), true);
	}

}
