/*
 * Wraps a native share response the same way as the other ActionResponse subclasses, freeing owned
 * native memory once on delete or finalize. It also reads the list of notified users.
 */
package de.jalmetix.scarpedAPI;

public class ShareActionResponse extends ActionResponse {
  private transient long swigCPtr;

  protected ShareActionResponse(long cPtr, boolean cMemoryOwn) {
    super(scarpedAPIJNI.ShareActionResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ShareActionResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ShareActionResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public UIntArray getNotified_users() {
    long cPtr = scarpedAPIJNI.ShareActionResponse_notified_users_get(swigCPtr, this);
    // A native pointer of 0 gives null. Otherwise the UIntArray is built with ownership false, so
    // deleting it never frees native memory.
    return (cPtr == 0) ? null : new UIntArray(cPtr, false);
  }

}
