/*
 * Holds a native, growable array of finger-state pointers behind a long handle, with size,
 * capacity, reserve and element access all forwarded to scarpedAPIJNI. The Java object frees the
 * native array only when swigCMemOwn is true, which both public constructors set, and delete
 * zeroes the pointer after the first free.
 */
package de.jalmetix.scarpedAPI;

@SuppressWarnings("all")
public class MultiTouchStateArray {
      protected transient boolean swigCMemOwn;
      private transient long swigCPtr;

      protected MultiTouchStateArray(long cPtr, boolean cMemoryOwn) {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
      }

      protected static long getCPtr(MultiTouchStateArray obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
      }

      protected void finalize() {
            delete();
      }

      /**
       * Synchronized and idempotent: after the first call swigCPtr is 0, so a later call from
       * finalize or user code frees nothing.
       */
      public synchronized void delete() {
            if (swigCPtr != 0) {
                  if (swigCMemOwn) {
                        swigCMemOwn = false;
                        scarpedAPIJNI.delete_MultiTouchStateArray(swigCPtr);
                  }
                  swigCPtr = 0;
            }
      }

      public MultiTouchStateArray() {
            this(scarpedAPIJNI.new_MultiTouchStateArray__SWIG_0(), true);
      }

      public MultiTouchStateArray(long size) {
            this(scarpedAPIJNI.new_MultiTouchStateArray__SWIG_1(size), true);
      }

      public long size() {
            return scarpedAPIJNI.MultiTouchStateArray_size(swigCPtr, this);
      }

      public long capacity() {
            return scarpedAPIJNI.MultiTouchStateArray_capacity(swigCPtr, this);
      }

      public void reserve(long n) {
            scarpedAPIJNI.MultiTouchStateArray_reserve(swigCPtr, this, n);
      }

      public boolean isEmpty() {
            return scarpedAPIJNI.MultiTouchStateArray_isEmpty(swigCPtr, this);
      }

      public void clear() {
            scarpedAPIJNI.MultiTouchStateArray_clear(swigCPtr, this);
      }

      public void add(SWIGTYPE_p_MultiTouchFingerState x) {
            // Only the element's native pointer is passed; a null x becomes pointer 0.
            scarpedAPIJNI.MultiTouchStateArray_add(swigCPtr, this, SWIGTYPE_p_MultiTouchFingerState.getCPtr(x));
      }

      public SWIGTYPE_p_MultiTouchFingerState get(int i) {
            // The index is an int although size() returns a long, and the result is wrapped with
            // cMemoryOwn false.
            return new SWIGTYPE_p_MultiTouchFingerState(scarpedAPIJNI.MultiTouchStateArray_get(swigCPtr, this, i), false);
      }

      public void set(int i, SWIGTYPE_p_MultiTouchFingerState val) {
            scarpedAPIJNI.MultiTouchStateArray_set(swigCPtr, this, i, SWIGTYPE_p_MultiTouchFingerState.getCPtr(val));
      }

}
