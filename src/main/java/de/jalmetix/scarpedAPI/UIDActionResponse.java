/*
 * Extends ActionResponse with a uid value held in the native object. The constructor gives the
 * parent the handle produced by UIDActionResponse_SWIGUpcast and keeps the original handle in its
 * own swigCPtr, so each class calls native code with the pointer form that matches it.
 */
package de.jalmetix.scarpedAPI;

public class UIDActionResponse extends ActionResponse {
  private transient long swigCPtr;
  
  protected UIDActionResponse(long cPtr, boolean cMemoryOwn) {
    super(scarpedAPIJNI.UIDActionResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(UIDActionResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees through the subclass entry point and clears the inherited swigCMemOwn first, so
   * super.delete() finds ownership already gone.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_UIDActionResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public void setUid(long value) {
    scarpedAPIJNI.UIDActionResponse_uid_set(swigCPtr, this, value);
  }
  
  public long getUid() {
    return scarpedAPIJNI.UIDActionResponse_uid_get(swigCPtr, this);
  }
  
  public UIDActionResponse() {
    this(scarpedAPIJNI.new_UIDActionResponse(), true);
  }
  
}
