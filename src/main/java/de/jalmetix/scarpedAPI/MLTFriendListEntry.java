/*
 * Wraps a native record of a name, a status and an online flag. Each accessor reads or writes the
 * native field through scarpedAPIJNI, and status crosses as its int code via swigValue and
 * swigToEnum. Objects made by the public constructors own their memory. Objects built with
 * ownership false, as MLTFriendPair.getSecond does, only view memory held elsewhere.
 */
package de.jalmetix.scarpedAPI;

public class MLTFriendListEntry {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MLTFriendListEntry(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MLTFriendListEntry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only owned memory, and only once. The pointer is zeroed either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_MLTFriendListEntry(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setName(String value) {
    scarpedAPIJNI.MLTFriendListEntry_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return scarpedAPIJNI.MLTFriendListEntry_name_get(swigCPtr, this);
  }

  /**
   * A null value throws NullPointerException at swigValue() before any native call.
   */
  public void setStatus(MLTFriendStatus value) {
    scarpedAPIJNI.MLTFriendListEntry_status_set(swigCPtr, this, value.swigValue());
  }

  public MLTFriendStatus getStatus() {
    // Throws IllegalArgumentException if the native field holds a code other than 0, 1 or 2.
    return MLTFriendStatus.swigToEnum(scarpedAPIJNI.MLTFriendListEntry_status_get(swigCPtr, this));
  }

  public void setOnline(boolean value) {
    scarpedAPIJNI.MLTFriendListEntry_online_set(swigCPtr, this, value);
  }

  public boolean getOnline() {
    return scarpedAPIJNI.MLTFriendListEntry_online_get(swigCPtr, this);
  }

  public MLTFriendListEntry() {
    this(scarpedAPIJNI.new_MLTFriendListEntry__SWIG_0(), true);
  }

  public MLTFriendListEntry(String _name, MLTFriendStatus _status, boolean _online) {
    // _status must be non-null, because its swigValue() is read before the native constructor
    // runs.
    this(scarpedAPIJNI.new_MLTFriendListEntry__SWIG_1(_name, _status.swigValue(), _online), true);
  }

}
