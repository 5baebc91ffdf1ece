/*
 * Holds a user record in a native object, with string fields for username, first name, last name
 * and bereitschaft, each read or written through scarpedAPIJNI with the handle swigCPtr. Nothing
 * is cached in Java, so every getter returns the current native value. The public constructor
 * creates an owned native object that delete or finalize frees.
 */
package de.jalmetix.scarpedAPI;

public class User {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected User(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(User obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the native record only when owned. A User returned by UsersArray.get has ownership
   * false, so deleting it leaves the list's element in place.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_User(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setUsername(String value) {
    scarpedAPIJNI.User_username_set(swigCPtr, this, value);
  }
  
  public String getUsername() {
    return scarpedAPIJNI.User_username_get(swigCPtr, this);
  }
  
  public void setFirstName(String value) {
    scarpedAPIJNI.User_firstName_set(swigCPtr, this, value);
  }
  
  public String getFirstName() {
    return scarpedAPIJNI.User_firstName_get(swigCPtr, this);
  }
  
  public void setLastName(String value) {
    scarpedAPIJNI.User_lastName_set(swigCPtr, this, value);
  }
  
  public String getLastName() {
    return scarpedAPIJNI.User_lastName_get(swigCPtr, this);
  }
  
  public void setBereitschaft(String value) {
    scarpedAPIJNI.User_bereitschaft_set(swigCPtr, this, value);
  }
  
  public String getBereitschaft() {
    return scarpedAPIJNI.User_bereitschaft_get(swigCPtr, this);
  }
  
  /**
   * The emptiness test is made natively; this wrapper adds no field checks of its own.
   */
  public boolean empty() {
    return scarpedAPIJNI.User_empty(swigCPtr, this);
  }
  
  public User() {
    this(scarpedAPIJNI.new_User(), true);
  }
  
}
