/*
 * Native address kept without ownership or cleanup. The futureUse flag is unused, and getCPtr maps
 * null to 0.
 */
package de.jalmetix.scarpedAPI;

public class SWIGTYPE_p_unsigned_int {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_unsigned_int(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_unsigned_int() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_unsigned_int obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
