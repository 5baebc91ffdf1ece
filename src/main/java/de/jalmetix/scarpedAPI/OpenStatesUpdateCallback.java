/*
 * Wraps a native listener whose one method, onOpenStatesUpdate, forwards to native code. Only the
 * protected constructor exists, so instances come from code already holding a native pointer.
 */
package de.jalmetix.scarpedAPI;

public class OpenStatesUpdateCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected OpenStatesUpdateCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(OpenStatesUpdateCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the native listener only if this wrapper owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_OpenStatesUpdateCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void onOpenStatesUpdate() {
    scarpedAPIJNI.OpenStatesUpdateCallback_onOpenStatesUpdate(swigCPtr, this);
  }
  
}
