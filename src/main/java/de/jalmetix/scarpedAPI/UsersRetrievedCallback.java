/*
 * Java-side callback whose onUsersRetrieved can be reached from native code by way of a SWIG
 * director. The constructor creates the native object and then connects it to this Java instance.
 * The two ownership methods move responsibility for freeing between Java and native code, and
 * scarpedAPIJNI is told of each change.
 */
package de.jalmetix.scarpedAPI;

public class UsersRetrievedCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected UsersRetrievedCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(UsersRetrievedCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_UsersRetrievedCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Drops ownership before delete, so disconnecting only forgets the handle and never frees the
   * native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  /**
   * After this, delete no longer frees the native object, and the native side is told it now owns
   * it.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    scarpedAPIJNI.UsersRetrievedCallback_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.UsersRetrievedCallback_change_ownership(this, swigCPtr, true);
  }
  
  public void onUsersRetrieved() {
    scarpedAPIJNI.UsersRetrievedCallback_onUsersRetrieved(swigCPtr, this);
  }
  
  public UsersRetrievedCallback() {
    this(scarpedAPIJNI.new_UsersRetrievedCallback(), true);
    // Connects only after the handle exists, passing the current ownership flag, so native calls
    // to onUsersRetrieved can reach this instance.
    scarpedAPIJNI.UsersRetrievedCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
}
