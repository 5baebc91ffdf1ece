/*
 * Wraps a native response that extends ActionResponse and carries a SharesArray of open invites.
 * The constructor gives the base class an upcast pointer and keeps the derived pointer for its own
 * calls. delete() tears down the derived part before handing over to the base.
 */
package de.jalmetix.scarpedAPI;

public class GetSharesResponse extends ActionResponse {
  private transient long swigCPtr;

  protected GetSharesResponse(long cPtr, boolean cMemoryOwn) {
    // The base class receives the pointer returned by the upcast call, while this class keeps cPtr
    // for its own native calls.
    super(scarpedAPIJNI.GetSharesResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GetSharesResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The ownership flag is inherited and cleared here, so the later super.delete() sees it as
      // false.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_GetSharesResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setOpen_invites(SharesArray value) {
    scarpedAPIJNI.GetSharesResponse_open_invites_set(swigCPtr, this, SharesArray.getCPtr(value), value);
  }

  public SharesArray getOpen_invites() {
    long cPtr = scarpedAPIJNI.GetSharesResponse_open_invites_get(swigCPtr, this);
    // A 0 pointer from native code maps to null; otherwise the view does not own the array.
    return (cPtr == 0) ? null : new SharesArray(cPtr, false);
  }

  public GetSharesResponse() {
    this(scarpedAPIJNI.new_GetSharesResponse(), true);
  }

}
