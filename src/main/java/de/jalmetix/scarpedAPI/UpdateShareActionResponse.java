/*
 * Extends ActionResponse with two values held in the native object: nid, which crosses as a
 * BigInteger, and shareAccepted. The parent receives the handle converted by
 * UpdateShareActionResponse_SWIGUpcast, while this class keeps the unconverted one for its own
 * accessors. delete frees through the subclass entry point before handing over to the parent.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

public class UpdateShareActionResponse extends ActionResponse {
  private transient long swigCPtr;
  
  protected UpdateShareActionResponse(long cPtr, boolean cMemoryOwn) {
    super(scarpedAPIJNI.UpdateShareActionResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(UpdateShareActionResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Clearing the inherited swigCMemOwn before the native free means super.delete() finds ownership
   * already gone.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_UpdateShareActionResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  /**
   * The BigInteger is passed as is to scarpedAPIJNI; how values beyond the native field's width
   * are handled is not decided here.
   */
  public void setNid(BigInteger value) {
    scarpedAPIJNI.UpdateShareActionResponse_nid_set(swigCPtr, this, value);
  }
  
  public BigInteger getNid() {
    return scarpedAPIJNI.UpdateShareActionResponse_nid_get(swigCPtr, this);
  }
  
  public void setShareAccepted(boolean value) {
    scarpedAPIJNI.UpdateShareActionResponse_shareAccepted_set(swigCPtr, this, value);
  }
  
  public boolean getShareAccepted() {
    return scarpedAPIJNI.UpdateShareActionResponse_shareAccepted_get(swigCPtr, this);
  }
  
  public UpdateShareActionResponse() {
    this(scarpedAPIJNI.new_UpdateShareActionResponse(), true);
  }
  
}
