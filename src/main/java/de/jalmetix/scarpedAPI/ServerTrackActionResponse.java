/*
 * Wraps a native response as an ActionResponse, keeping its own pointer while the base gets the
 * upcast one. delete frees the native object only when this wrapper owns it and zeroes the pointer
 * so later calls do nothing, then runs the base delete.
 */
package de.jalmetix.scarpedAPI;

public class ServerTrackActionResponse extends ActionResponse {
  private transient long swigCPtr;

  protected ServerTrackActionResponse(long cPtr, boolean cMemoryOwn) {
    super(scarpedAPIJNI.ServerTrackActionResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ServerTrackActionResponse obj) {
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
        scarpedAPIJNI.delete_ServerTrackActionResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

}
