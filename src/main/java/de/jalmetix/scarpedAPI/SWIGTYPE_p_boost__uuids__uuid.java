/*
 * Opaque native handle holding only an address. The futureUse argument is ignored, and a null
 * wrapper yields 0 from getCPtr.
 */
package de.jalmetix.scarpedAPI;

public class SWIGTYPE_p_boost__uuids__uuid {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_boost__uuids__uuid(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_boost__uuids__uuid() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_boost__uuids__uuid obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
