/*
 * Each of the four native fields has a getter and a setter that read or write native memory
 * directly, so nothing is cached in Java: original_nid as BigInteger, sharer_uid as long, and the
 * sharer and track names as String. The public constructor allocates an owned native invite; the
 * protected one wraps an existing pointer.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

/**
 * This class represents an invite to a shared track.
 */
public class OpenInvite {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected OpenInvite(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(OpenInvite obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_OpenInvite(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * BigInteger lets the value exceed the signed long range.
   */
  public void setOriginal_nid(BigInteger value) {
    scarpedAPIJNI.OpenInvite_original_nid_set(swigCPtr, this, value);
  }
  
  public BigInteger getOriginal_nid() {
    return scarpedAPIJNI.OpenInvite_original_nid_get(swigCPtr, this);
  }
  
  public void setSharer_uid(long value) {
    scarpedAPIJNI.OpenInvite_sharer_uid_set(swigCPtr, this, value);
  }
  
  public long getSharer_uid() {
    return scarpedAPIJNI.OpenInvite_sharer_uid_get(swigCPtr, this);
  }
  
  public void setSharer_name(String value) {
    scarpedAPIJNI.OpenInvite_sharer_name_set(swigCPtr, this, value);
  }
  
  public String getSharer_name() {
    return scarpedAPIJNI.OpenInvite_sharer_name_get(swigCPtr, this);
  }
  
  public void setTrack_name(String value) {
    scarpedAPIJNI.OpenInvite_track_name_set(swigCPtr, this, value);
  }
  
  public String getTrack_name() {
    return scarpedAPIJNI.OpenInvite_track_name_get(swigCPtr, this);
  }
  
  /**
   * The new native invite is owned by this wrapper and freed by delete or finalize.
   */
  public OpenInvite() {
    this(scarpedAPIJNI.new_OpenInvite(), true);
  }
  
}
