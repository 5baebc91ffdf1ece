/*
 * Wraps a server-request object behind an owned long handle and offers login, tour id listing,
 * tour loading, tourist details, exploration and logout, each forwarding to scarpedAPIJNI.
 * Collection results come back as new wrappers that own their handle (StringArray, StringMap,
 * MSNILocationsArray), so the caller releases them with delete or leaves them to finalize. getTour
 * fills a caller-supplied MSNILocationsArray and routing array and reports the outcome as a
 * boolean.
 */
package de.jalmetix.scarpedAPI;

public class MSNIServerRequests {
  /**
   * This flag is private here, unlike in the other wrappers, so subclasses cannot change ownership
   * directly.
   */
  private transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MSNIServerRequests(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MSNIServerRequests obj) {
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
        scarpedAPIJNI.delete_MSNIServerRequests(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MSNIServerRequests() {
    this(scarpedAPIJNI.new_MSNIServerRequests(), true);
  }

  public String login(String username, String password) {
    return scarpedAPIJNI.MSNIServerRequests_login(swigCPtr, this, username, password);
  }

  public StringArray getTourIds(String request) {
    // The wrapper is owning (true), so the returned id list is released when it is deleted or
    // finalized.
    return new StringArray(scarpedAPIJNI.MSNIServerRequests_getTourIds(swigCPtr, this, request), true);
  }

  public boolean getTour(String request, String fileName, MSNILocationsArray tour, int[] routing, TrackManagerAPI trackManagerAPI) {
    // tour and trackManagerAPI go across both as handles and as objects, and a null
    // TrackManagerAPI becomes handle 0.
    return scarpedAPIJNI.MSNIServerRequests_getTour__SWIG_0(swigCPtr, this, request, fileName, MSNILocationsArray.getCPtr(tour), tour, routing, TrackManagerAPI.getCPtr(trackManagerAPI), trackManagerAPI);
  }

  /**
   * Same call without a TrackManagerAPI, routed to the separate getTour__SWIG_1 entry point.
   */
  public boolean getTour(String request, String fileName, MSNILocationsArray tour, int[] routing) {
    return scarpedAPIJNI.MSNIServerRequests_getTour__SWIG_1(swigCPtr, this, request, fileName, MSNILocationsArray.getCPtr(tour), tour, routing);
  }

  public StringMap getTouristDetails(String request) {
    return new StringMap(scarpedAPIJNI.MSNIServerRequests_getTouristDetails(swigCPtr, this, request), true);
  }

  public MSNILocationsArray explore(String request, String urlArguments) {
    // The returned list is owned by the new wrapper, unlike the borrowed entries that
    // MSNILocationsArray.get hands out.
    return new MSNILocationsArray(scarpedAPIJNI.MSNIServerRequests_explore__SWIG_0(swigCPtr, this, request, urlArguments), true);
  }

  public MSNILocationsArray explore(String request) {
    return new MSNILocationsArray(scarpedAPIJNI.MSNIServerRequests_explore__SWIG_1(swigCPtr, this, request), true);
  }

  public boolean logout(String request) {
    return scarpedAPIJNI.MSNIServerRequests_logout(swigCPtr, this, request);
  }

}
