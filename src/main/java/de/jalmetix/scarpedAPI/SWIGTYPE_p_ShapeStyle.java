/*
 * SWIG pointer wrapper with no ownership. swigCPtr is set once at construction, and getCPtr maps
 * null to 0.
 */
package de.jalmetix.scarpedAPI;

public class SWIGTYPE_p_ShapeStyle {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_ShapeStyle(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_ShapeStyle() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_ShapeStyle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
