/*
 * Holds a native address as a long, set only at construction.
 */
package de.jalmetix.scarpedAPI;

/**
 * Opaque pointer handle. It never frees the native object.
 */
public class SWIGTYPE_p_boost__signals2__connection {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_boost__signals2__connection(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_boost__signals2__connection() {
    swigCPtr = 0;
  }
  
  /**
   * A null argument yields 0, the same value the no-argument constructor stores.
   */
  protected static long getCPtr(SWIGTYPE_p_boost__signals2__connection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
