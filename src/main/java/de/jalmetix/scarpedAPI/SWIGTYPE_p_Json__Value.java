/*
 * Opaque holder of a native address, with no ownership and no delete; the boolean constructor
 * argument is unused.
 */
package de.jalmetix.scarpedAPI;

public class SWIGTYPE_p_Json__Value {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_Json__Value(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  /**
   * Starts at pointer zero.
   */
  protected SWIGTYPE_p_Json__Value() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_Json__Value obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
