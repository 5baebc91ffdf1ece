/*
 * Opaque native address holder. The no-argument constructor gives 0, and there is no release of
 * memory.
 */
package de.jalmetix.scarpedAPI;

public class SWIGTYPE_p_Planed {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_Planed(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_Planed() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_Planed obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
