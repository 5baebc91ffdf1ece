package de.jalmetix.scarpedAPI;

public class Vector3iArray {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected Vector3iArray(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(Vector3iArray obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * The owner flag is reset before the native free and the address zeroed after it, which makes
	 * a second delete or a later finalize a no-op.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				scarpedAPIJNI.delete_Vector3iArray(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public Vector3iArray() {
		this(scarpedAPIJNI.new_Vector3iArray__SWIG_0(), true);
	}

	public Vector3iArray(long n) {
		this(scarpedAPIJNI.new_Vector3iArray__SWIG_1(n), true);
	}

	public long size() {
		return scarpedAPIJNI.Vector3iArray_size(swigCPtr, this);
	}

	public long capacity() {
		return scarpedAPIJNI.Vector3iArray_capacity(swigCPtr, this);
	}

	public void reserve(long n) {
		scarpedAPIJNI.Vector3iArray_reserve(swigCPtr, this, n);
	}

	public boolean isEmpty() {
		return scarpedAPIJNI.Vector3iArray_isEmpty(swigCPtr, this);
	}

	public void clear() {
		scarpedAPIJNI.Vector3iArray_clear(swigCPtr, this);
	}

	public void add(Vector3i x) {
		scarpedAPIJNI.Vector3iArray_add(swigCPtr, this, Vector3i.getCPtr(x), x);
	}

	/**
	 * The returned element is borrowed, so its delete clears only its pointer and leaves the array
	 * intact.
	 */
	public Vector3i get(int i) {
		return new Vector3i(scarpedAPIJNI.Vector3iArray_get(swigCPtr, this, i), false);
	}

	public void set(int i, Vector3i val) {
		scarpedAPIJNI.Vector3iArray_set(swigCPtr, this, i, Vector3i.getCPtr(val), val);
	}

}
