/*
 * Wraps a native response status made of a numeric code and a message. Each accessor reads or
 * writes the native field through scarpedAPIJNI, and an owning wrapper frees the native object
 * once, through delete() or finalize().
 */
package de.jalmetix.scarpedAPI;

/**
 * Status data for a reply to a request.
 */
public class ResponseBase {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ResponseBase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ResponseBase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete and the address is zeroed after it, so repeated
   * calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ResponseBase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Status code of the response.
   */
  public void setStatusCode(int value) {
    scarpedAPIJNI.ResponseBase_statusCode_set(swigCPtr, this, value);
  }

  public int getStatusCode() {
    return scarpedAPIJNI.ResponseBase_statusCode_get(swigCPtr, this);
  }

  /**
   * Status message of the response.
   */
  public void setStatusMessage(String value) {
    scarpedAPIJNI.ResponseBase_statusMessage_set(swigCPtr, this, value);
  }

  public String getStatusMessage() {
    return scarpedAPIJNI.ResponseBase_statusMessage_get(swigCPtr, this);
  }

  /**
   * Allocates the native object and takes ownership of it.
   */
  public ResponseBase() {
    this(scarpedAPIJNI.new_ResponseBase(), true);
  }

}
