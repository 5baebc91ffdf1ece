/*
 * Holds a native pointer as an opaque long. The no-argument constructor gives 0, and no release
 * code exists.
 */
package de.jalmetix.scarpedAPI;

public class SWIGTYPE_p_std__stringstream {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_std__stringstream(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_std__stringstream() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_std__stringstream obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
