/*
 * Holds one native address as a long, set only at construction.
 */
package de.jalmetix.scarpedAPI;

/**
 * Opaque pointer handle. It never frees the native object.
 */
public class SWIGTYPE_p_SplashScreenAPI__EventType {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_SplashScreenAPI__EventType(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_SplashScreenAPI__EventType() {
    swigCPtr = 0;
  }
  
  /**
   * Static and null-safe: null yields 0, matching an empty handle.
   */
  protected static long getCPtr(SWIGTYPE_p_SplashScreenAPI__EventType obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
