/*
 * Callback object whose constructor connects the Java instance to its native counterpart as a SWIG
 * director, so native calls of onRouteResult can reach an override in a Java subclass. Ownership
 * can be handed to or taken back from the native side.
 */
package de.jalmetix.scarpedAPI;

public class RoutingServerRequestsCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected RoutingServerRequestsCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(RoutingServerRequestsCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_RoutingServerRequestsCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes delete zero the pointer without calling the native free.
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Updates the Java flag and the native side together, so the Java side stops freeing the
    // object.
    scarpedAPIJNI.RoutingServerRequestsCallback_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.RoutingServerRequestsCallback_change_ownership(this, swigCPtr, true);
  }
  
  public void onRouteResult(RoutingServerRequests.ResultRoute result) {
    scarpedAPIJNI.RoutingServerRequestsCallback_onRouteResult(swigCPtr, this, RoutingServerRequests.ResultRoute.getCPtr(result), result);
  }
  
  public RoutingServerRequestsCallback() {
    this(scarpedAPIJNI.new_RoutingServerRequestsCallback(), true);
    // Passes the current ownership flag and true to the native connect step, which needs swigCPtr
    // to have been set by the line above.
    scarpedAPIJNI.RoutingServerRequestsCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
}
