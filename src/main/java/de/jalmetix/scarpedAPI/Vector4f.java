package de.jalmetix.scarpedAPI;

public class Vector4f {
	/**
	 * This is the native address. It becomes zero after delete, and later instance calls forward
	 * that zero.
	 */
	private transient long swigCPtr;
	/**
	 * This is true only for wrappers whose native object delete must free. It is false for the
	 * statics, begin/end handles and any wrapper built with false.
	 */
	protected transient boolean swigCMemOwn;

	protected Vector4f(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Maps null to 0 so callers can pass null wrappers into native calls without a Java exception
	 * here.
	 */
	protected static long getCPtr(Vector4f obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * The order matters: turning off ownership before the native free means a repeated or
	 * concurrent delete, or a later finalize, does not free the object twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				scarpedAPIJNI.delete_Vector4f(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public static void setNull(Vector4f value) {
		scarpedAPIJNI.Vector4f_null_set(getCPtr(value), value);
	}

	/**
	 * This returns a borrowed wrapper over shared native state, or null when native code reports
	 * address 0.
	 */
	public static Vector4f getNull() {
		long cPtr = scarpedAPIJNI.Vector4f_null_get();
		return (cPtr == 0) ? null : new Vector4f(cPtr, false);
	}

	public static void setBaseX(Vector4f value) {
		scarpedAPIJNI.Vector4f_baseX_set(getCPtr(value), value);
	}

	public static Vector4f getBaseX() {
		long cPtr = scarpedAPIJNI.Vector4f_baseX_get();
		return (cPtr == 0) ? null : new Vector4f(cPtr, false);
	}

	public static void setBaseY(Vector4f value) {
		scarpedAPIJNI.Vector4f_baseY_set(getCPtr(value), value);
	}

	public static Vector4f getBaseY() {
		long cPtr = scarpedAPIJNI.Vector4f_baseY_get();
		return (cPtr == 0) ? null : new Vector4f(cPtr, false);
	}

	public static void setBaseZ(Vector4f value) {
		scarpedAPIJNI.Vector4f_baseZ_set(getCPtr(value), value);
	}

	public static Vector4f getBaseZ() {
		long cPtr = scarpedAPIJNI.Vector4f_baseZ_get();
		return (cPtr == 0) ? null : new Vector4f(cPtr, false);
	}

	public static void setBaseW(Vector4f value) {
		scarpedAPIJNI.Vector4f_baseW_set(getCPtr(value), value);
	}

	public static Vector4f getBaseW() {
		long cPtr = scarpedAPIJNI.Vector4f_baseW_get();
		return (cPtr == 0) ? null : new Vector4f(cPtr, false);
	}

	public void setX(float value) {
		scarpedAPIJNI.Vector4f_x_set(swigCPtr, this, value);
	}

	public float getX() {
		return scarpedAPIJNI.Vector4f_x_get(swigCPtr, this);
	}

	public void setY(float value) {
		scarpedAPIJNI.Vector4f_y_set(swigCPtr, this, value);
	}

	public float getY() {
		return scarpedAPIJNI.Vector4f_y_get(swigCPtr, this);
	}

	public void setZ(float value) {
		scarpedAPIJNI.Vector4f_z_set(swigCPtr, this, value);
	}

	public float getZ() {
		return scarpedAPIJNI.Vector4f_z_get(swigCPtr, this);
	}

	public void setW(float value) {
		scarpedAPIJNI.Vector4f_w_set(swigCPtr, this, value);
	}

	public float getW() {
		return scarpedAPIJNI.Vector4f_w_get(swigCPtr, this);
	}

	public Vector4f() {
		this(scarpedAPIJNI.new_Vector4f__SWIG_0(), true);
	}

	/**
	 * The new owning vector is built from v's native address and hom. A null v is sent as 0.
	 */
	public Vector4f(Vector3f v, float hom) {
		this(scarpedAPIJNI.new_Vector4f__SWIG_1(Vector3f.getCPtr(v), v, hom), true);
	}

	/**
	 * This copy constructor gives the new wrapper its own owning native object instead of sharing
	 * v's address.
	 */
	public Vector4f(Vector4f v) {
		this(scarpedAPIJNI.new_Vector4f__SWIG_2(getCPtr(v), v), true);
	}

	public Vector4f(float X, float Y, float Z, float W) {
		this(scarpedAPIJNI.new_Vector4f__SWIG_3(X, Y, Z, W), true);
	}

	public Vector4f(float XYZW) {
		this(scarpedAPIJNI.new_Vector4f__SWIG_4(XYZW), true);
	}

	public Vector4f(SWIGTYPE_p_float v) {
		this(scarpedAPIJNI.new_Vector4f__SWIG_5(SWIGTYPE_p_float.getCPtr(v)), true);
	}

	/**
	 * This returns a new owning Vector3f. The flag goes straight to native code, and the overload
	 * without it uses another native entry point.
	 */
	public Vector3f to3d(boolean projDiv) {
		return new Vector3f(scarpedAPIJNI.Vector4f_to3d__SWIG_0(swigCPtr, this, projDiv), true);
	}

	public Vector3f to3d() {
		return new Vector3f(scarpedAPIJNI.Vector4f_to3d__SWIG_1(swigCPtr, this), true);
	}

	public Vector3f xyz() {
		return new Vector3f(scarpedAPIJNI.Vector4f_xyz(swigCPtr, this), true);
	}

	public boolean fuzzyEq(Vector4f v) {
		return scarpedAPIJNI.Vector4f_fuzzyEq(swigCPtr, this, getCPtr(v), v);
	}

	public boolean vless(Vector4f v) {
		return scarpedAPIJNI.Vector4f_vless(swigCPtr, this, getCPtr(v), v);
	}

	public boolean vgreater(Vector4f v) {
		return scarpedAPIJNI.Vector4f_vgreater(swigCPtr, this, getCPtr(v), v);
	}

	/**
	 * Returns null for address 0. Otherwise the handle is non-owning, so disposing of it never
	 * releases this vector's storage.
	 */
	public SWIGTYPE_p_float begin() {
		long cPtr = scarpedAPIJNI.Vector4f_begin__SWIG_0(swigCPtr, this);
		return (cPtr == 0) ? null : new SWIGTYPE_p_float(cPtr, false);
	}

	public SWIGTYPE_p_float end() {
		long cPtr = scarpedAPIJNI.Vector4f_end__SWIG_0(swigCPtr, this);
		return (cPtr == 0) ? null : new SWIGTYPE_p_float(cPtr, false);
	}

	public float length() {
		return scarpedAPIJNI.Vector4f_length(swigCPtr, this);
	}

	public float length2() {
		return scarpedAPIJNI.Vector4f_length2(swigCPtr, this);
	}

	public float manhattanLength() {
		return scarpedAPIJNI.Vector4f_manhattanLength(swigCPtr, this);
	}

	public void normalize() {
		scarpedAPIJNI.Vector4f_normalize(swigCPtr, this);
	}

	public boolean isUnitVector() {
		return scarpedAPIJNI.Vector4f_isUnitVector(swigCPtr, this);
	}

	/**
	 * The result owns its native object, so deleting it does not affect the shared statics.
	 */
	public static Vector4f minValues() {
		return new Vector4f(scarpedAPIJNI.Vector4f_minValues(), true);
	}

	public static Vector4f maxValues() {
		return new Vector4f(scarpedAPIJNI.Vector4f_maxValues(), true);
	}

}
