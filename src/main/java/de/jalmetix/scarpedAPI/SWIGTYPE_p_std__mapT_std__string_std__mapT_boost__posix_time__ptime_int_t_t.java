/*
 * Holds a single native address as a long, set only at construction.
 */
package de.jalmetix.scarpedAPI;

/**
 * Opaque pointer handle. It never frees the native object.
 */
public class SWIGTYPE_p_std__mapT_std__string_std__mapT_boost__posix_time__ptime_int_t_t {
  private transient long swigCPtr;
  
  /**
   * Stores cPtr as given; the futureUse flag is ignored.
   */
  protected SWIGTYPE_p_std__mapT_std__string_std__mapT_boost__posix_time__ptime_int_t_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_std__mapT_std__string_std__mapT_boost__posix_time__ptime_int_t_t() {
    swigCPtr = 0;
  }
  
  /**
   * Null gives 0, the same value the no-argument constructor stores.
   */
  protected static long getCPtr(SWIGTYPE_p_std__mapT_std__string_std__mapT_boost__posix_time__ptime_int_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
