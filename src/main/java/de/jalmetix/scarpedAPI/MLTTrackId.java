/*
 * Wraps a native identifier made of a long uid and an int trackId. The accessors read and write
 * the native fields directly. Both public constructors give this wrapper ownership, while get on
 * MLTIDArray returns non-owning instances.
 */
package de.jalmetix.scarpedAPI;

public class MLTTrackId {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MLTTrackId(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MLTTrackId obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native record only when owned, then zeroes the pointer, so repeated calls are
   * harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_MLTTrackId(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setUid(long value) {
    scarpedAPIJNI.MLTTrackId_uid_set(swigCPtr, this, value);
  }

  public long getUid() {
    return scarpedAPIJNI.MLTTrackId_uid_get(swigCPtr, this);
  }

  public void setTrackId(int value) {
    scarpedAPIJNI.MLTTrackId_trackId_set(swigCPtr, this, value);
  }

  public int getTrackId() {
    return scarpedAPIJNI.MLTTrackId_trackId_get(swigCPtr, this);
  }

  public MLTTrackId() {
    this(scarpedAPIJNI.new_MLTTrackId__SWIG_0(), true);
  }

  public MLTTrackId(long _uid, int _trackId) {
    // Creates an owned native record holding the given uid and trackId.
    this(scarpedAPIJNI.new_MLTTrackId__SWIG_1(_uid, _trackId), true);
  }

}
