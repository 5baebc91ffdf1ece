/*
 * Stores a native address as a long and never frees it. getCPtr returns 0 when passed null.
 */
package de.jalmetix.scarpedAPI;

public class SWIGTYPE_p_p_ImageBuffer {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_p_ImageBuffer(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_p_ImageBuffer() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_p_ImageBuffer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
