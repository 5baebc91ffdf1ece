/*
 * Wraps a native growable array of Vector3f elements, holding only its address and forwarding each
 * operation to scarpedAPIJNI. Public constructors own the native memory, which delete or finalize
 * releases once.
 */
package de.jalmetix.scarpedAPI;

public class Vector3fArray {
	/**
	 * This holds the native address. It is zero after delete, and instance calls then pass zero to
	 * native code.
	 */
	private transient long swigCPtr;
	/**
	 * When this is true, delete frees the native object. It is false for borrowed memory such as
	 * the static vectors or array elements.
	 */
	protected transient boolean swigCMemOwn;

	protected Vector3fArray(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(Vector3fArray obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * This is synchronized and idempotent. The owner flag is cleared before the native free and
	 * the pointer is zeroed after it, so a later finalize frees nothing a second time.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				scarpedAPIJNI.delete_Vector3fArray(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public Vector3fArray() {
		this(scarpedAPIJNI.new_Vector3fArray__SWIG_0(), true);
	}

	public Vector3fArray(long n) {
		this(scarpedAPIJNI.new_Vector3fArray__SWIG_1(n), true);
	}

	public long size() {
		return scarpedAPIJNI.Vector3fArray_size(swigCPtr, this);
	}

	public long capacity() {
		return scarpedAPIJNI.Vector3fArray_capacity(swigCPtr, this);
	}

	public void reserve(long n) {
		scarpedAPIJNI.Vector3fArray_reserve(swigCPtr, this, n);
	}

	public boolean isEmpty() {
		return scarpedAPIJNI.Vector3fArray_isEmpty(swigCPtr, this);
	}

	public void clear() {
		scarpedAPIJNI.Vector3fArray_clear(swigCPtr, this);
	}

	public void add(Vector3f x) {
		scarpedAPIJNI.Vector3fArray_add(swigCPtr, this, Vector3f.getCPtr(x), x);
	}

	/**
	 * The element wrapper is non-owning, so deleting it only zeroes its own pointer and never
	 * frees array storage.
	 */
	public Vector3f get(int i) {
		return new Vector3f(scarpedAPIJNI.Vector3fArray_get(swigCPtr, this, i), false);
	}

	public void set(int i, Vector3f val) {
		scarpedAPIJNI.Vector3fArray_set(swigCPtr, this, i, Vector3f.getCPtr(val), val);
	}

}
