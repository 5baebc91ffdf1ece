/*
 * Wraps a native ActionResponse subtype that carries a single Group. The Group is read through a
 * non-owning view and written by passing another Group's pointer. The derived pointer is kept
 * alongside the upcast one given to the base, and the derived part is freed before super.delete()
 * runs.
 */
package de.jalmetix.scarpedAPI;

public class GroupActionResponse extends ActionResponse {
  private transient long swigCPtr;

  protected GroupActionResponse(long cPtr, boolean cMemoryOwn) {
    super(scarpedAPIJNI.GroupActionResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GroupActionResponse obj) {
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
        // The inherited flag is cleared first, so super.delete() afterwards sees it as false.
        scarpedAPIJNI.delete_GroupActionResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setGroup(Group value) {
    scarpedAPIJNI.GroupActionResponse_group_set(swigCPtr, this, Group.getCPtr(value), value);
  }

  public Group getGroup() {
    long cPtr = scarpedAPIJNI.GroupActionResponse_group_get(swigCPtr, this);
    // The Group view is built with ownership false, so deleting it never frees native memory; a 0
    // pointer gives null.
    return (cPtr == 0) ? null : new Group(cPtr, false);
  }

  public GroupActionResponse() {
    this(scarpedAPIJNI.new_GroupActionResponse(), true);
  }

}
