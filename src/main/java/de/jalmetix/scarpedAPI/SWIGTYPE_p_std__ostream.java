/*
 * Opaque native pointer holder. The address is set only in the constructors, and getCPtr maps null
 * to 0.
 */
package de.jalmetix.scarpedAPI;

public class SWIGTYPE_p_std__ostream {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_std__ostream(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_std__ostream() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_std__ostream obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
