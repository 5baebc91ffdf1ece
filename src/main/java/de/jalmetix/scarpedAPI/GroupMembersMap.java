/*
 * Wraps a native map from long keys to GroupMembership records, the type Group.getMembers returns.
 * It offers size, empty, clear, keyed get/set/del and has_key. The copy constructor builds a new
 * native map, owned by the new wrapper, from another wrapper.
 */
package de.jalmetix.scarpedAPI;

public class GroupMembersMap {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected GroupMembersMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GroupMembersMap obj) {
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
        scarpedAPIJNI.delete_GroupMembersMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GroupMembersMap() {
    this(scarpedAPIJNI.new_GroupMembersMap__SWIG_0(), true);
  }

  public GroupMembersMap(GroupMembersMap arg0) {
    // A null arg0 is passed as pointer 0 through getCPtr; the new map is owned by this wrapper.
    this(scarpedAPIJNI.new_GroupMembersMap__SWIG_1(GroupMembersMap.getCPtr(arg0), arg0), true);
  }

  public long size() {
    return scarpedAPIJNI.GroupMembersMap_size(swigCPtr, this);
  }

  public boolean empty() {
    return scarpedAPIJNI.GroupMembersMap_empty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.GroupMembersMap_clear(swigCPtr, this);
  }

  public GroupMembership get(long key) {
    // The membership comes back as a view with ownership false. This method makes no Java-side
    // check for a missing key, so has_key is the way to test first.
    return new GroupMembership(scarpedAPIJNI.GroupMembersMap_get(swigCPtr, this, key), false);
  }

  public void set(long key, GroupMembership x) {
    // The membership is passed as its pointer plus the Java object, and a null x becomes pointer
    // 0.
    scarpedAPIJNI.GroupMembersMap_set(swigCPtr, this, key, GroupMembership.getCPtr(x), x);
  }

  public void del(long key) {
    scarpedAPIJNI.GroupMembersMap_del(swigCPtr, this, key);
  }

  public boolean has_key(long key) {
    return scarpedAPIJNI.GroupMembersMap_has_key(swigCPtr, this, key);
  }

}
