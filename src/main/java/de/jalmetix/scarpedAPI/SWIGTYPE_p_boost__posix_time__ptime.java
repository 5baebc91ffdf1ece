/*
 * Holds a native address as a long, assigned only at construction.
 */
package de.jalmetix.scarpedAPI;

/**
 * Opaque pointer handle. It never frees the native object.
 */
public class SWIGTYPE_p_boost__posix_time__ptime {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_boost__posix_time__ptime(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_boost__posix_time__ptime() {
    swigCPtr = 0;
  }
  
  /**
   * A null argument yields 0 rather than throwing, matching an empty handle.
   */
  protected static long getCPtr(SWIGTYPE_p_boost__posix_time__ptime obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
