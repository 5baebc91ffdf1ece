/*
 * Opaque native pointer holder: it keeps the address without owning or freeing it, and the
 * constructor's boolean has no effect.
 */
package de.jalmetix.scarpedAPI;

public class SWIGTYPE_p_Image__SharedPointer {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_Image__SharedPointer(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_Image__SharedPointer() {
    swigCPtr = 0;
  }
  
  /**
   * Null maps to pointer zero.
   */
  protected static long getCPtr(SWIGTYPE_p_Image__SharedPointer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
