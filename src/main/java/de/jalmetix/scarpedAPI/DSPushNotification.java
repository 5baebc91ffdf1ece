/*
 * Builds a native push notification from a native Json::Value handle, optionally with a defaultLn
 * string. It then looks up message and link text through scarpedAPIJNI, keyed by an ln string.
 */
package de.jalmetix.scarpedAPI;

public class DSPushNotification {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DSPushNotification(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSPushNotification obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native delete and zeroes the handle, so repeat calls and finalize
   * free nothing twice.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSPushNotification(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both constructors own the new native object. The json wrapper is passed only as its handle, so
   * a null json becomes 0.
   */
  public DSPushNotification(SWIGTYPE_p_Json__Value json, String defaultLn) {
    this(scarpedAPIJNI.new_DSPushNotification__SWIG_0(SWIGTYPE_p_Json__Value.getCPtr(json), defaultLn), true);
  }

  public DSPushNotification(SWIGTYPE_p_Json__Value json) {
    this(scarpedAPIJNI.new_DSPushNotification__SWIG_1(SWIGTYPE_p_Json__Value.getCPtr(json)), true);
  }

  public boolean empty() {
    return scarpedAPIJNI.DSPushNotification_empty(swigCPtr, this);
  }

  public String getMessage(String ln) {
    return scarpedAPIJNI.DSPushNotification_getMessage(swigCPtr, this, ln);
  }

  public String getLink(String ln) {
    return scarpedAPIJNI.DSPushNotification_getLink(swigCPtr, this, ln);
  }

}
