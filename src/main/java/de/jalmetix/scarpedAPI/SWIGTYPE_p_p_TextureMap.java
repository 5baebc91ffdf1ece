/*
 * Opaque SWIG handle. The empty constructor makes address 0, and getCPtr likewise yields 0 for a
 * null wrapper.
 */
package de.jalmetix.scarpedAPI;

public class SWIGTYPE_p_p_TextureMap {
  private transient long swigCPtr;
  
  protected SWIGTYPE_p_p_TextureMap(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_p_TextureMap() {
    swigCPtr = 0;
  }
  
  protected static long getCPtr(SWIGTYPE_p_p_TextureMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
}
