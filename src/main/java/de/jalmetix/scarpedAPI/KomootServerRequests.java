/*
 * Wraps a native request object whose address is held in swigCPtr, and forwards every call to
 * scarpedAPIJNI along with that address. Each async method passes the callback twice, once as a
 * raw pointer and once as the Java object, so native code can report back through
 * KomootServerRequestsCallback. The constructor gives BaseDataServerRequests an upcast pointer
 * with ownership true, and this class tracks its own ownership in swigCMemOwnDerived. delete()
 * releases this class's native object first and then always calls super.delete(). ResultBase is a
 * separately owned native record that the callbacks receive.
 */
package de.jalmetix.scarpedAPI;

/**
 * Methods for the async requests that interact with the komoot server.
 */
public class KomootServerRequests extends BaseDataServerRequests {
  /**
   * Tells delete() whether this wrapper must free the native object. It is cleared before the
   * native delete, so a second delete() call cannot free the object again.
   */
  private transient boolean swigCMemOwnDerived;
  private transient long swigCPtr;

  /**
   * The raw pointer is stored here, but the base class gets the address converted by
   * KomootServerRequests_SWIGSmartPtrUpcast. The base is always given ownership true, whatever
   * cMemoryOwn is.
   */
  protected KomootServerRequests(long cPtr, boolean cMemoryOwn) {
    super(scarpedAPIJNI.KomootServerRequests_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so callers can pass null on to native code as a zero address.
   */
  protected static long getCPtr(KomootServerRequests obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Releases native memory when the garbage collector runs and delete() was never called. After
   * delete() has run, the zeroed pointer makes this a no-op for this class.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit delete and finalize cannot free the same object twice. The
   * owned flag is cleared before freeing, the pointer is zeroed even when not owned, and
   * super.delete() runs on every call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        scarpedAPIJNI.delete_KomootServerRequests(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public KomootServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t serverCommunication, SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t configuration, SWIGTYPE_p_SharedPtrT_TrackManagerAPI_t trackManager) {
    // Unwraps the three shared-pointer handles to raw addresses and takes ownership of the new
    // native object.
    this(scarpedAPIJNI.new_KomootServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t.getCPtr(serverCommunication), SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t.getCPtr(configuration), SWIGTYPE_p_SharedPtrT_TrackManagerAPI_t.getCPtr(trackManager)), true);
  }

  public void setUserAccessToken(String username, String accessToken) {
    scarpedAPIJNI.KomootServerRequests_setUserAccessToken(swigCPtr, this, username, accessToken);
  }

  /**
   * The Java callback object is passed next to its pointer so native code can call into it when
   * the request finishes.
   */
  public void updateToursListAsync(KomootServerRequestsCallback callback) {
    scarpedAPIJNI.KomootServerRequests_updateToursListAsync(swigCPtr, this, KomootServerRequestsCallback.getCPtr(callback), callback);
  }

  public void completeTourDownloadAsync(int trackId, KomootServerRequestsCallback callback, boolean persist) {
    scarpedAPIJNI.KomootServerRequests_completeTourDownloadAsync__SWIG_0(swigCPtr, this, trackId, KomootServerRequestsCallback.getCPtr(callback), callback, persist);
  }

  /**
   * Calls a separate native entry that takes no persist argument.
   */
  public void completeTourDownloadAsync(int trackId, KomootServerRequestsCallback callback) {
    scarpedAPIJNI.KomootServerRequests_completeTourDownloadAsync__SWIG_1(swigCPtr, this, trackId, KomootServerRequestsCallback.getCPtr(callback), callback);
  }

  public void uploadTrackAsync(int trackId, KomootServerRequestsCallback callback) {
    scarpedAPIJNI.KomootServerRequests_uploadTrackAsync(swigCPtr, this, trackId, KomootServerRequestsCallback.getCPtr(callback), callback);
  }

  /**
   * Holds its own pointer and ownership flag, independent of the enclosing request object. Every
   * getter and setter reads or writes the native field directly, so no value is cached in Java.
   */
  public static class ResultBase {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected ResultBase(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(ResultBase obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    /**
     * Frees owned memory once, then zeroes the pointer. Any accessor used after this passes
     * address 0.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_KomootServerRequests_ResultBase(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public ResultBase() {
      this(scarpedAPIJNI.new_KomootServerRequests_ResultBase(), true);
    }

    public void setCode(int value) {
      scarpedAPIJNI.KomootServerRequests_ResultBase_code_set(swigCPtr, this, value);
    }

    public int getCode() {
      return scarpedAPIJNI.KomootServerRequests_ResultBase_code_get(swigCPtr, this);
    }

    public void setErrorString(String value) {
      scarpedAPIJNI.KomootServerRequests_ResultBase_errorString_set(swigCPtr, this, value);
    }

    public String getErrorString() {
      return scarpedAPIJNI.KomootServerRequests_ResultBase_errorString_get(swigCPtr, this);
    }

    public void setErrorMessage(String value) {
      scarpedAPIJNI.KomootServerRequests_ResultBase_errorMessage_set(swigCPtr, this, value);
    }

    public String getErrorMessage() {
      return scarpedAPIJNI.KomootServerRequests_ResultBase_errorMessage_get(swigCPtr, this);
    }

  }

}
