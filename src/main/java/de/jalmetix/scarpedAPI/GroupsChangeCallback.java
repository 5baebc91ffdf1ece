/*
 * Wraps a native callback for group events: a group was changed, added, invited or lost, each
 * named by a long id, plus a notice that the groups were checked. Each Java method forwards to the
 * native call for the same event. Ownership can move between Java and native code through
 * swigReleaseOwnership and swigTakeOwnership, which set the Java flag and pass the same value to
 * native code.
 */
package de.jalmetix.scarpedAPI;

public class GroupsChangeCallback {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected GroupsChangeCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GroupsChangeCallback obj) {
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
        scarpedAPIJNI.delete_GroupsChangeCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void onGroupChanged(long arg0) {
    scarpedAPIJNI.GroupsChangeCallback_onGroupChanged(swigCPtr, this, arg0);
  }

  public void onGroupAdded(long arg0) {
    scarpedAPIJNI.GroupsChangeCallback_onGroupAdded(swigCPtr, this, arg0);
  }

  public void onGroupInvited(long arg0) {
    scarpedAPIJNI.GroupsChangeCallback_onGroupInvited(swigCPtr, this, arg0);
  }

  public void onGroupLost(long arg0) {
    scarpedAPIJNI.GroupsChangeCallback_onGroupLost(swigCPtr, this, arg0);
  }

  public void onGroupsChecked() {
    scarpedAPIJNI.GroupsChangeCallback_onGroupsChecked(swigCPtr, this);
  }

  /**
   * The owned native object is created first, since the connect call after it needs its pointer
   * and ownership flag.
   */
  public GroupsChangeCallback() {
    this(scarpedAPIJNI.new_GroupsChangeCallback(), true);
    // Connects the native director so native code can call overridden methods of this object.
    scarpedAPIJNI.GroupsChangeCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  protected void swigDirectorDisconnect() {
    // Clearing the flag first means delete() skips the native delete with swigCMemOwn false and
    // only zeroes the pointer.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // After this, delete() and finalize() no longer free the native object.
    swigCMemOwn = false;
    scarpedAPIJNI.GroupsChangeCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // With the flag back to true, the next delete() or finalize() frees the native object.
    swigCMemOwn = true;
    scarpedAPIJNI.GroupsChangeCallback_change_ownership(this, swigCPtr, true);
  }

}
