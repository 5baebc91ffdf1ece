/*
 * Forwards lift and slope open-state updates, and a completion signal, to a native callback object
 * reached through swigCPtr. No director_connect call is made here, so each method only calls into
 * scarpedAPIJNI.
 */
package de.jalmetix.scarpedAPI;

public class DSOpenStateUpdatesCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DSOpenStateUpdatesCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSOpenStateUpdatesCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Dropping ownership before the native delete and zeroing the handle make any repeat call do
   * nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSOpenStateUpdatesCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void onLiftOpenStateUpdate(int databaseID, short openState) {
    scarpedAPIJNI.DSOpenStateUpdatesCallback_onLiftOpenStateUpdate(swigCPtr, this, databaseID, openState);
  }

  public void onSlopeOpenStateUpdate(int databaseID, short openState) {
    scarpedAPIJNI.DSOpenStateUpdatesCallback_onSlopeOpenStateUpdate(swigCPtr, this, databaseID, openState);
  }

  public void onCompleted() {
    scarpedAPIJNI.DSOpenStateUpdatesCallback_onCompleted(swigCPtr, this);
  }

}
