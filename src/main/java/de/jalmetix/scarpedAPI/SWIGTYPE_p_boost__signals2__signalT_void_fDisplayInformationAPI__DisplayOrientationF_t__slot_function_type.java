/*
 * Holds one native address as a long, set only at construction.
 */
package de.jalmetix.scarpedAPI;

/**
 * Opaque pointer handle. It never frees the native object.
 */
public class SWIGTYPE_p_boost__signals2__signalT_void_fDisplayInformationAPI__DisplayOrientationF_t__slot_function_type {
  /**
   * Private with no setter, so only the constructors assign it; transient keeps it out of Java
   * serialization.
   */
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_boost__signals2__signalT_void_fDisplayInformationAPI__DisplayOrientationF_t__slot_function_type(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  /**
   * Builds an empty handle: getCPtr reports 0 for it, just as for null.
   */
  protected SWIGTYPE_p_boost__signals2__signalT_void_fDisplayInformationAPI__DisplayOrientationF_t__slot_function_type() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_boost__signals2__signalT_void_fDisplayInformationAPI__DisplayOrientationF_t__slot_function_type obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
