/*
 * Wraps a native POI search object so Java code can look up points of interest by a text query.
 * The query can block through queryPOIs, or be handed off with a callback through queryPOIsAsync,
 * and abortAllTransfers cancels transfers. Nested classes wrap the result record (ResultBase
 * carries a code and error text, and ResultQueryPOIs adds the POI list) and a single POI. Every
 * wrapper keeps a native address in swigCPtr and an ownership flag. delete frees the native object
 * only when the flag is set and then zeroes the address, so repeated deletes, or a later finalize,
 * do nothing.
 */
package de.jalmetix.scarpedAPI;

public class POISearchServerRequests extends BaseDataServerRequests {
  /**
   * Native address as this derived type; zero after delete.
   */
  private transient long swigCPtr;
  /**
   * Ownership is tracked here on its own because the base class is always told it owns its upcast
   * pointer.
   */
  private transient boolean swigCMemOwnDerived;

  protected POISearchServerRequests(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast address with ownership true regardless of cMemoryOwn, while
    // this class's own native delete follows cMemoryOwn.
    super(scarpedAPIJNI.POISearchServerRequests_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper reaches native code as address 0.
   */
  protected static long getCPtr(POISearchServerRequests obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads, or a thread and the finalizer, cannot both run the native delete;
   * the flag is cleared before the call so a second call skips it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        scarpedAPIJNI.delete_POISearchServerRequests(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when this class did not own the object, so the base wrapper's address is reset
    // too.
    super.delete();
  }

  public static class ResultBase {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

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

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_POISearchServerRequests_ResultBase(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setCode(int value) {
      scarpedAPIJNI.POISearchServerRequests_ResultBase_code_set(swigCPtr, this, value);
    }

    public int getCode() {
      return scarpedAPIJNI.POISearchServerRequests_ResultBase_code_get(swigCPtr, this);
    }

    public void setErrorString(String value) {
      scarpedAPIJNI.POISearchServerRequests_ResultBase_errorString_set(swigCPtr, this, value);
    }

    public String getErrorString() {
      return scarpedAPIJNI.POISearchServerRequests_ResultBase_errorString_get(swigCPtr, this);
    }

    public void setErrorMessage(String value) {
      scarpedAPIJNI.POISearchServerRequests_ResultBase_errorMessage_set(swigCPtr, this, value);
    }

    public String getErrorMessage() {
      return scarpedAPIJNI.POISearchServerRequests_ResultBase_errorMessage_get(swigCPtr, this);
    }

    public ResultBase() {
      this(scarpedAPIJNI.new_POISearchServerRequests_ResultBase(), true);
    }

  }

  public static class POI {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected POI(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(POI obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_POISearchServerRequests_POI(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setGid(long value) {
      scarpedAPIJNI.POISearchServerRequests_POI_gid_set(swigCPtr, this, value);
    }

    public long getGid() {
      return scarpedAPIJNI.POISearchServerRequests_POI_gid_get(swigCPtr, this);
    }

    public void setName(String value) {
      scarpedAPIJNI.POISearchServerRequests_POI_name_set(swigCPtr, this, value);
    }

    public String getName() {
      return scarpedAPIJNI.POISearchServerRequests_POI_name_get(swigCPtr, this);
    }

    public void setIcon(String value) {
      scarpedAPIJNI.POISearchServerRequests_POI_icon_set(swigCPtr, this, value);
    }

    public String getIcon() {
      return scarpedAPIJNI.POISearchServerRequests_POI_icon_get(swigCPtr, this);
    }

    public void setRegion(String value) {
      scarpedAPIJNI.POISearchServerRequests_POI_region_set(swigCPtr, this, value);
    }

    public String getRegion() {
      return scarpedAPIJNI.POISearchServerRequests_POI_region_get(swigCPtr, this);
    }

    public void setCountry(String value) {
      scarpedAPIJNI.POISearchServerRequests_POI_country_set(swigCPtr, this, value);
    }

    public String getCountry() {
      return scarpedAPIJNI.POISearchServerRequests_POI_country_get(swigCPtr, this);
    }

    /**
     * The Java object is passed alongside its address so it stays reachable for the whole native
     * call.
     */
    public void setCoordinate(GeodCoordFloat value) {
      scarpedAPIJNI.POISearchServerRequests_POI_coordinate_set(swigCPtr, this, GeodCoordFloat.getCPtr(value), value);
    }

    public GeodCoordFloat getCoordinate() {
      long cPtr = scarpedAPIJNI.POISearchServerRequests_POI_coordinate_get(swigCPtr, this);
      // The wrapper is created without ownership, so deleting it or letting it be collected never
      // frees the coordinate; a zero address yields null.
      return (cPtr == 0) ? null : new GeodCoordFloat(cPtr, false);
    }

    public POI() {
      this(scarpedAPIJNI.new_POISearchServerRequests_POI(), true);
    }

  }

  public static class ResultQueryPOIs extends ResultBase {
    private transient long swigCPtr;

    protected ResultQueryPOIs(long cPtr, boolean cMemoryOwn) {
      // cMemoryOwn is stored in ResultBase, whose protected swigCMemOwn this class also reads in
      // delete.
      super(scarpedAPIJNI.POISearchServerRequests_ResultQueryPOIs_SWIGUpcast(cPtr), cMemoryOwn);
      swigCPtr = cPtr;
    }

    protected static long getCPtr(ResultQueryPOIs obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        // The inherited flag is cleared before the native delete, so super.delete then finds it
        // false and only zeroes its own address; the native object is freed once.
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_POISearchServerRequests_ResultQueryPOIs(swigCPtr);
        }
        swigCPtr = 0;
      }
      super.delete();
    }

    public void setPois(POIArray value) {
      scarpedAPIJNI.POISearchServerRequests_ResultQueryPOIs_pois_set(swigCPtr, this, POIArray.getCPtr(value), value);
    }

    public POIArray getPois() {
      long cPtr = scarpedAPIJNI.POISearchServerRequests_ResultQueryPOIs_pois_get(swigCPtr, this);
      // Non-owning view of the result's POI list; null when native code returns address 0.
      return (cPtr == 0) ? null : new POIArray(cPtr, false);
    }

    public ResultQueryPOIs() {
      this(scarpedAPIJNI.new_POISearchServerRequests_ResultQueryPOIs(), true);
    }

  }

  public POISearchServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t serverCommunicationAPI, SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t configurationAPI, SWIGTYPE_p_SharedPtrT_InternationalizationAPI_t internationalizationAPI) {
    this(scarpedAPIJNI.new_POISearchServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t.getCPtr(serverCommunicationAPI), SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t.getCPtr(configurationAPI), SWIGTYPE_p_SharedPtrT_InternationalizationAPI_t.getCPtr(internationalizationAPI)), true);
  }

  public void queryPOIsAsync(String queryString, POISearchServerRequestsCallback callback) {
    // A null callback reaches native code as address 0; the Java callback object is passed too so
    // it stays reachable during the call.
    scarpedAPIJNI.POISearchServerRequests_queryPOIsAsync(swigCPtr, this, queryString, POISearchServerRequestsCallback.getCPtr(callback), callback);
  }

  public ResultQueryPOIs queryPOIs(String queryString) {
    // The returned result owns its native object, so the caller should delete it or leave it to
    // finalize.
    return new ResultQueryPOIs(scarpedAPIJNI.POISearchServerRequests_queryPOIs(swigCPtr, this, queryString), true);
  }

  public void abortAllTransfers() {
    scarpedAPIJNI.POISearchServerRequests_abortAllTransfers(swigCPtr, this);
  }

}
