/*
 * Keeps one native address in a long and hands it back through a null-safe getter.
 */
package de.jalmetix.scarpedAPI;

/**
 * Opaque pointer handle. It never frees the native object.
 */
public class SWIGTYPE_p_boost__optionalT_boost__uuids__uuid_t {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_boost__optionalT_boost__uuids__uuid_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_boost__optionalT_boost__uuids__uuid_t() {
    swigCPtr = 0;
  }
  
  /**
   * Returns 0 for null, the same value the no-argument constructor stores.
   */
  protected static long getCPtr(SWIGTYPE_p_boost__optionalT_boost__uuids__uuid_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
