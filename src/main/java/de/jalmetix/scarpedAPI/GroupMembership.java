/*
 * Wraps a native record of one user's state in a group: accepted, owner and active flags, a
 * TypeOfMovement and the time of the last state change. Every getter and setter goes straight to
 * the native record. The enum crosses the boundary as its integer value and the timestamp as a
 * java.util.Date. The public constructor creates an owned record, while instances from
 * GroupMembersMap.get are views.
 */
package de.jalmetix.scarpedAPI;

import java.util.Date;

public class GroupMembership {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected GroupMembership(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GroupMembership obj) {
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
        scarpedAPIJNI.delete_GroupMembership(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAccepted(boolean value) {
    scarpedAPIJNI.GroupMembership_accepted_set(swigCPtr, this, value);
  }

  public boolean getAccepted() {
    return scarpedAPIJNI.GroupMembership_accepted_get(swigCPtr, this);
  }

  public void setOwner(boolean value) {
    scarpedAPIJNI.GroupMembership_owner_set(swigCPtr, this, value);
  }

  public boolean getOwner() {
    return scarpedAPIJNI.GroupMembership_owner_get(swigCPtr, this);
  }

  public void setActive(boolean value) {
    scarpedAPIJNI.GroupMembership_active_set(swigCPtr, this, value);
  }

  public boolean getActive() {
    return scarpedAPIJNI.GroupMembership_active_get(swigCPtr, this);
  }

  public void setTypeOfMovement(TypeOfMovement value) {
    // value.swigValue() is evaluated before the native call, so a null value throws
    // NullPointerException and the native setter is never reached.
    scarpedAPIJNI.GroupMembership_typeOfMovement_set(swigCPtr, this, value.swigValue());
  }

  public TypeOfMovement getTypeOfMovement() {
    // The stored int is mapped back with TypeOfMovement.swigToEnum.
    return TypeOfMovement.swigToEnum(scarpedAPIJNI.GroupMembership_typeOfMovement_get(swigCPtr, this));
  }

  public void setLast_state_change(Date value) {
    scarpedAPIJNI.GroupMembership_last_state_change_set(swigCPtr, this, value);
  }

  public Date getLast_state_change() {
    return scarpedAPIJNI.GroupMembership_last_state_change_get(swigCPtr, this);
  }

  public GroupMembership() {
    this(scarpedAPIJNI.new_GroupMembership(), true);
  }

}
