/*
 * Opaque holder of a native pointer that only stores the address, never frees it, and ignores the
 * boolean constructor argument.
 */
package de.jalmetix.scarpedAPI;

public class SWIGTYPE_p_CollisionVolume {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_CollisionVolume(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  /**
   * The no-argument form holds pointer zero.
   */
  protected SWIGTYPE_p_CollisionVolume() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_CollisionVolume obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
