/*
 * Wraps a native ActionResponse subtype that carries a GroupArray. It keeps its own pointer beside
 * the upcast pointer given to ActionResponse. delete() frees the derived part if owned, then calls
 * super.delete().
 */
package de.jalmetix.scarpedAPI;

public class GroupsActionResponse extends ActionResponse {
  private transient long swigCPtr;

  protected GroupsActionResponse(long cPtr, boolean cMemoryOwn) {
    super(scarpedAPIJNI.GroupsActionResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GroupsActionResponse obj) {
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
        // The inherited flag was cleared just before, so super.delete() afterwards sees it as
        // false.
        scarpedAPIJNI.delete_GroupsActionResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setGroups(GroupArray value) {
    // Passes the array's pointer, or 0 for a null argument, together with the Java object.
    scarpedAPIJNI.GroupsActionResponse_groups_set(swigCPtr, this, GroupArray.getCPtr(value), value);
  }

  public GroupArray getGroups() {
    long cPtr = scarpedAPIJNI.GroupsActionResponse_groups_get(swigCPtr, this);
    // Returns null for a 0 pointer; otherwise a GroupArray view with ownership false.
    return (cPtr == 0) ? null : new GroupArray(cPtr, false);
  }

  public GroupsActionResponse() {
    this(scarpedAPIJNI.new_GroupsActionResponse(), true);
  }

}
