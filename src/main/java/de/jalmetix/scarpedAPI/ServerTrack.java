/*
 * Pairs a native address with an ownership flag. delete, run directly or by finalize, frees the
 * native object only if it is owned, then zeroes swigCPtr so later calls and the finalizer do
 * nothing more.
 */
package de.jalmetix.scarpedAPI;

/**
 * Java handle on a native server-side track record.
 */
public class ServerTrack {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ServerTrack(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ServerTrack obj) {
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
        scarpedAPIJNI.delete_ServerTrack(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
