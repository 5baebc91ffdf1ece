package de.jalmetix.scarpedAPI;

public class Vector4d {
	/**
	 * This is the native address, set to zero by delete. A wrapper built on a zero address reports
	 * zero here too.
	 */
	private transient long swigCPtr;
	/**
	 * This decides whether delete frees native memory. Borrowed wrappers from getNull, the getBase
	 * methods and begin/end carry false.
	 */
	protected transient boolean swigCMemOwn;

	protected Vector4d(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * A null Vector4d becomes address 0, so passing null to a setter or comparison reaches native
	 * code as a zero pointer.
	 */
	protected static long getCPtr(Vector4d obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Because of synchronized, concurrent delete and finalize calls cannot both reach the free.
	 * Clearing the owner flag first guarantees the free runs at most once.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				scarpedAPIJNI.delete_Vector4d(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public static void setNull(Vector4d value) {
		scarpedAPIJNI.Vector4d_null_set(getCPtr(value), value);
	}

	/**
	 * The wrapper is not owning, so callers may delete it without freeing the shared native value.
	 * A zero address returns null.
	 */
	public static Vector4d getNull() {
		long cPtr = scarpedAPIJNI.Vector4d_null_get();
		return (cPtr == 0) ? null : new Vector4d(cPtr, false);
	}

	public static void setBaseX(Vector4d value) {
		scarpedAPIJNI.Vector4d_baseX_set(getCPtr(value), value);
	}

	public static Vector4d getBaseX() {
		long cPtr = scarpedAPIJNI.Vector4d_baseX_get();
		return (cPtr == 0) ? null : new Vector4d(cPtr, false);
	}

	public static void setBaseY(Vector4d value) {
		scarpedAPIJNI.Vector4d_baseY_set(getCPtr(value), value);
	}

	public static Vector4d getBaseY() {
		long cPtr = scarpedAPIJNI.Vector4d_baseY_get();
		return (cPtr == 0) ? null : new Vector4d(cPtr, false);
	}

	public static void setBaseZ(Vector4d value) {
		scarpedAPIJNI.Vector4d_baseZ_set(getCPtr(value), value);
	}

	public static Vector4d getBaseZ() {
		long cPtr = scarpedAPIJNI.Vector4d_baseZ_get();
		return (cPtr == 0) ? null : new Vector4d(cPtr, false);
	}

	/**
	 * The value's address goes to native code; after this returns, getBaseW refers to whatever
	 * native code stored.
	 */
	public static void setBaseW(Vector4d value) {
		scarpedAPIJNI.Vector4d_baseW_set(getCPtr(value), value);
	}

	public static Vector4d getBaseW() {
		long cPtr = scarpedAPIJNI.Vector4d_baseW_get();
		return (cPtr == 0) ? null : new Vector4d(cPtr, false);
	}

	public void setX(double value) {
		scarpedAPIJNI.Vector4d_x_set(swigCPtr, this, value);
	}

	public double getX() {
		return scarpedAPIJNI.Vector4d_x_get(swigCPtr, this);
	}

	public void setY(double value) {
		scarpedAPIJNI.Vector4d_y_set(swigCPtr, this, value);
	}

	public double getY() {
		return scarpedAPIJNI.Vector4d_y_get(swigCPtr, this);
	}

	public void setZ(double value) {
		scarpedAPIJNI.Vector4d_z_set(swigCPtr, this, value);
	}

	public double getZ() {
		return scarpedAPIJNI.Vector4d_z_get(swigCPtr, this);
	}

	public void setW(double value) {
		scarpedAPIJNI.Vector4d_w_set(swigCPtr, this, value);
	}

	public double getW() {
		return scarpedAPIJNI.Vector4d_w_get(swigCPtr, this);
	}

	public Vector4d() {
		this(scarpedAPIJNI.new_Vector4d__SWIG_0(), true);
	}

	/**
	 * This builds an owning vector from v's address plus hom. A null v is passed as address 0.
	 */
	public Vector4d(Vector3d v, double hom) {
		this(scarpedAPIJNI.new_Vector4d__SWIG_1(Vector3d.getCPtr(v), v, hom), true);
	}

	public Vector4d(Vector4d v) {
		this(scarpedAPIJNI.new_Vector4d__SWIG_2(getCPtr(v), v), true);
	}

	public Vector4d(double X, double Y, double Z, double W) {
		this(scarpedAPIJNI.new_Vector4d__SWIG_3(X, Y, Z, W), true);
	}

	public Vector4d(double XYZW) {
		this(scarpedAPIJNI.new_Vector4d__SWIG_4(XYZW), true);
	}

	public Vector4d(SWIGTYPE_p_double v) {
		this(scarpedAPIJNI.new_Vector4d__SWIG_5(SWIGTYPE_p_double.getCPtr(v)), true);
	}

	/**
	 * The result is a new owning Vector3d. projDiv is forwarded unchanged, and the no-argument
	 * overload uses a separate native entry point.
	 */
	public Vector3d to3d(boolean projDiv) {
		return new Vector3d(scarpedAPIJNI.Vector4d_to3d__SWIG_0(swigCPtr, this, projDiv), true);
	}

	public Vector3d to3d() {
		return new Vector3d(scarpedAPIJNI.Vector4d_to3d__SWIG_1(swigCPtr, this), true);
	}

	public Vector3d xyz() {
		return new Vector3d(scarpedAPIJNI.Vector4d_xyz(swigCPtr, this), true);
	}

	public boolean fuzzyEq(Vector4d v) {
		return scarpedAPIJNI.Vector4d_fuzzyEq(swigCPtr, this, getCPtr(v), v);
	}

	public boolean vless(Vector4d v) {
		return scarpedAPIJNI.Vector4d_vless(swigCPtr, this, getCPtr(v), v);
	}

	public boolean vgreater(Vector4d v) {
		return scarpedAPIJNI.Vector4d_vgreater(swigCPtr, this, getCPtr(v), v);
	}

	/**
	 * A zero address gives null. Otherwise the handle is non-owning, so its disposal never frees
	 * this vector.
	 */
	public SWIGTYPE_p_double begin() {
		long cPtr = scarpedAPIJNI.Vector4d_begin__SWIG_0(swigCPtr, this);
		return (cPtr == 0) ? null : new SWIGTYPE_p_double(cPtr, false);
	}

	public SWIGTYPE_p_double end() {
		long cPtr = scarpedAPIJNI.Vector4d_end__SWIG_0(swigCPtr, this);
		return (cPtr == 0) ? null : new SWIGTYPE_p_double(cPtr, false);
	}

	public double length() {
		return scarpedAPIJNI.Vector4d_length(swigCPtr, this);
	}

	public double length2() {
		return scarpedAPIJNI.Vector4d_length2(swigCPtr, this);
	}

	public double manhattanLength() {
		return scarpedAPIJNI.Vector4d_manhattanLength(swigCPtr, this);
	}

	public void normalize() {
		scarpedAPIJNI.Vector4d_normalize(swigCPtr, this);
	}

	public boolean isUnitVector() {
		return scarpedAPIJNI.Vector4d_isUnitVector(swigCPtr, this);
	}

	/**
	 * This returns a fresh owning wrapper, unlike the shared statics read through the get methods.
	 */
	public static Vector4d minValues() {
		return new Vector4d(scarpedAPIJNI.Vector4d_minValues(), true);
	}

	public static Vector4d maxValues() {
		return new Vector4d(scarpedAPIJNI.Vector4d_maxValues(), true);
	}

}
