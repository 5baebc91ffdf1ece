/*
 * Keeps a native pointer as an opaque long for native calls. There is no cleanup, and getCPtr maps
 * null to 0.
 */
package de.jalmetix.scarpedAPI;

public class SWIGTYPE_p_boost__filesystem__path {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_boost__filesystem__path(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_boost__filesystem__path() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_boost__filesystem__path obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
