/*
 * Hands out message broker clients of two kinds. Both are built from a TrackManagerAPI, and the
 * ELAAlpin kind also takes an ELAAlpinServerRequests object. Each lookup returns null when
 * scarpedAPIJNI gives back handle 0, and otherwise an owning wrapper that the caller releases
 * through delete or finalize.
 */
package de.jalmetix.scarpedAPI;

public class MessageBrokerClientAPI {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MessageBrokerClientAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MessageBrokerClientAPI obj) {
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
        scarpedAPIJNI.delete_MessageBrokerClientAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ELAAlpinMessageBrokerClient getELAAlpinMessageBrokerClient(ELAAlpinServerRequests serverRequests, TrackManagerAPI trackManagerAPI) {
    // Null arguments become handle 0 through getCPtr and are passed on without a check.
    long cPtr = scarpedAPIJNI.MessageBrokerClientAPI_getELAAlpinMessageBrokerClient(swigCPtr, this, ELAAlpinServerRequests.getCPtr(serverRequests), serverRequests, TrackManagerAPI.getCPtr(trackManagerAPI), trackManagerAPI);
    // Handle 0 means no client is available, so callers must check for null before use.
    return (cPtr == 0) ? null : new ELAAlpinMessageBrokerClient(cPtr, true);
  }

  public SkiAmadeMessageBrokerClient getSkiAmadeMessageBrokerClient(TrackManagerAPI trackManagerAPI) {
    long cPtr = scarpedAPIJNI.MessageBrokerClientAPI_getSkiAmadeMessageBrokerClient(swigCPtr, this, TrackManagerAPI.getCPtr(trackManagerAPI), trackManagerAPI);
    // Same rule as above: an owning wrapper, or null for handle 0.
    return (cPtr == 0) ? null : new SkiAmadeMessageBrokerClient(cPtr, true);
  }

}
