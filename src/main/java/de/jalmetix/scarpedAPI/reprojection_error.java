/*
 * Java handle for a native error object built from a message. The public constructor creates the
 * object through scarpedAPIJNI and owns it, and delete or finalization frees it once. Only
 * construction and release are exposed.
 */
package de.jalmetix.scarpedAPI;

public class reprojection_error {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected reprojection_error(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(reprojection_error obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_reprojection_error(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public reprojection_error(String message) {
    this(scarpedAPIJNI.new_reprojection_error(message), true);
  }

}
