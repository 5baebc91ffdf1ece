/*
 * Opaque SWIG handle storing just an address. The boolean constructor argument is unused, and null
 * converts to 0 in getCPtr.
 */
package de.jalmetix.scarpedAPI;

public class SWIGTYPE_p_Matrix4x4d {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_Matrix4x4d(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_Matrix4x4d() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_Matrix4x4d obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
