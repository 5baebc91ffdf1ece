/*
 * Wraps a native group record holding a numeric id, a name and a GroupMembersMap keyed by user id.
 * Fields are reached through set/get pairs. The per-user queries for membership, owner,
 * acceptance, activity, movement type and last change time each pass a uid to native code.
 * listMembers hands back a newly owned object, while getMembers returns a non-owning view or null.
 */
package de.jalmetix.scarpedAPI;

import java.util.Date;

public class Group {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Group(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Group obj) {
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
        scarpedAPIJNI.delete_Group(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setGid(long value) {
    scarpedAPIJNI.Group_gid_set(swigCPtr, this, value);
  }

  public long getGid() {
    return scarpedAPIJNI.Group_gid_get(swigCPtr, this);
  }

  public void setName(String value) {
    scarpedAPIJNI.Group_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return scarpedAPIJNI.Group_name_get(swigCPtr, this);
  }

  public void setMembers(GroupMembersMap value) {
    // A null map is passed as pointer 0 through getCPtr, together with the Java object.
    scarpedAPIJNI.Group_members_set(swigCPtr, this, GroupMembersMap.getCPtr(value), value);
  }

  public GroupMembersMap getMembers() {
    long cPtr = scarpedAPIJNI.Group_members_get(swigCPtr, this);
    // The returned map is a view with ownership false, or null when native code returns 0.
    return (cPtr == 0) ? null : new GroupMembersMap(cPtr, false);
  }

  public Group() {
    this(scarpedAPIJNI.new_Group__SWIG_0(), true);
  }

  public Group(long gid) {
    this(scarpedAPIJNI.new_Group__SWIG_1(gid), true);
  }

  public boolean isMember(long uid) {
    return scarpedAPIJNI.Group_isMember(swigCPtr, this, uid);
  }

  public boolean isOwner(long uid) {
    return scarpedAPIJNI.Group_isOwner(swigCPtr, this, uid);
  }

  public boolean hasAccepted(long uid) {
    return scarpedAPIJNI.Group_hasAccepted(swigCPtr, this, uid);
  }

  public boolean isActive(long uid) {
    return scarpedAPIJNI.Group_isActive(swigCPtr, this, uid);
  }

  public TypeOfMovement getTypeOfMovement(long uid) {
    // The native int code is turned back into the enum with TypeOfMovement.swigToEnum.
    return TypeOfMovement.swigToEnum(scarpedAPIJNI.Group_getTypeOfMovement(swigCPtr, this, uid));
  }

  public UIntArray listMembers() {
    // Ownership true: the UIntArray frees its native memory on delete() or finalize().
    return new UIntArray(scarpedAPIJNI.Group_listMembers(swigCPtr, this), true);
  }

  public long getOwner() {
    return scarpedAPIJNI.Group_getOwner(swigCPtr, this);
  }

  public Date getLastStateChangeTimestamp(long uid) {
    // The Date comes straight from the JNI call, with no conversion on the Java side.
    return scarpedAPIJNI.Group_getLastStateChangeTimestamp(swigCPtr, this, uid);
  }

}
