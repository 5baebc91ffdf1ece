/*
 * Wraps a native callback object so that Java code can receive content server results. The object
 * keeps the native address and a flag saying whether Java must free it. Each callback method
 * forwards to scarpedAPIJNI with that address, the object itself and its argument. For an exact
 * instance it uses the plain native entry; for a subclass it uses the explicit base entry. The
 * public constructor allocates the native object, then connects it to this instance. After
 * delete() the address is 0, and ownership can be moved with swigReleaseOwnership and
 * swigTakeOwnership.
 */
package de.jalmetix.scarpedAPI;

/**
 * Callback for the account, group and share requests of the content server. Native code calls
 * the overrides of a Java subclass once the constructor has connected it.
 */
public class XLContentRequestCallback {
  /**
   * Native address of the wrapped object; 0 means there is none, either because none was given or
   * because delete() has run.
   */
  private transient long swigCPtr;
  /**
   * True while this Java object is responsible for freeing the native object; delete() frees it
   * only in that case.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native address; with cMemoryOwn false, delete() later drops the address
   * without freeing the object.
   */
  protected XLContentRequestCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers pass this object to native calls; a null object gives address 0.
   */
  protected static long getCPtr(XLContentRequestCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Called by the garbage collector, so an owned native object is still freed when nobody called
   * delete() explicitly.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit delete() and the finalizer cannot both free the same object;
   * a second call finds the address 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete, so even a re-entrant call on this object
        // will not free it again.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_XLContentRequestCallback(swigCPtr);
      }
      // The address is dropped whether or not the object was owned; calls made after this pass 0
      // to native code.
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared before delete(), so the native object is left alive and only the address
   * is dropped.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Java stops freeing the object, and native code is told through change_ownership with false; a
   * later delete() only clears the address.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    scarpedAPIJNI.XLContentRequestCallback_change_ownership(this, swigCPtr, false);
  }

  /**
   * The reverse of swigReleaseOwnership: the flag is set, native code is told with true, and
   * delete() will free the object again.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.XLContentRequestCallback_change_ownership(this, swigCPtr, true);
  }

  /**
   * The exact class calls the native virtual. A subclass calls the explicit base version, so a
   * super call cannot dispatch back into Java and recurse.
   */
  public void onRegistrationResult(RegistrationResult result) {
    // An enum argument crosses as its swigValue() integer, so a null result throws
    // NullPointerException before any native call.
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onRegistrationResult(swigCPtr, this, result.swigValue()); else scarpedAPIJNI.XLContentRequestCallback_onRegistrationResultSwigExplicitXLContentRequestCallback(swigCPtr, this, result.swigValue());
  }

  public void onLoginResult(LoginResult result) {
    // Same dispatch: for example, new XLContentRequestCallback().onLoginResult(r) takes the first
    // branch, while a subclass instance takes the explicit entry.
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onLoginResult(swigCPtr, this, result.swigValue()); else scarpedAPIJNI.XLContentRequestCallback_onLoginResultSwigExplicitXLContentRequestCallback(swigCPtr, this, result.swigValue());
  }

  public void onLogoutResult(ActionResult result) {
    // ActionResult is shared with the picture upload, picture removal and track removal callbacks;
    // only the native entry tells them apart.
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onLogoutResult(swigCPtr, this, result.swigValue()); else scarpedAPIJNI.XLContentRequestCallback_onLogoutResultSwigExplicitXLContentRequestCallback(swigCPtr, this, result.swigValue());
  }

  public void onResetResult(ResetResult result) {
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onResetResult(swigCPtr, this, result.swigValue()); else scarpedAPIJNI.XLContentRequestCallback_onResetResultSwigExplicitXLContentRequestCallback(swigCPtr, this, result.swigValue());
  }

  public void onLoggedInResult(LoggedInState result) {
    // The logged-in state crosses as its integer value, like the other enum results.
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onLoggedInResult(swigCPtr, this, result.swigValue()); else scarpedAPIJNI.XLContentRequestCallback_onLoggedInResultSwigExplicitXLContentRequestCallback(swigCPtr, this, result.swigValue());
  }

  public void onChangeProfileDataResult(ChangeDataResult result) {
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onChangeProfileDataResult(swigCPtr, this, result.swigValue()); else scarpedAPIJNI.XLContentRequestCallback_onChangeProfileDataResultSwigExplicitXLContentRequestCallback(swigCPtr, this, result.swigValue());
  }

  public void onProfilePictureUploadResult(ActionResult result) {
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onProfilePictureUploadResult(swigCPtr, this, result.swigValue()); else scarpedAPIJNI.XLContentRequestCallback_onProfilePictureUploadResultSwigExplicitXLContentRequestCallback(swigCPtr, this, result.swigValue());
  }

  public void onProfilePictureRemoveResult(ActionResult result) {
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onProfilePictureRemoveResult(swigCPtr, this, result.swigValue()); else scarpedAPIJNI.XLContentRequestCallback_onProfilePictureRemoveResultSwigExplicitXLContentRequestCallback(swigCPtr, this, result.swigValue());
  }

  public void onProfilePictureURLReceived(String url) {
    // The URL string is passed straight to native code, with no address conversion.
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onProfilePictureURLReceived(swigCPtr, this, url); else scarpedAPIJNI.XLContentRequestCallback_onProfilePictureURLReceivedSwigExplicitXLContentRequestCallback(swigCPtr, this, url);
  }

  public void onUIDActionResponse(UIDActionResponse uid_action_response) {
    // Object arguments cross twice: as the native address from getCPtr (0 for null) and as the
    // Java reference itself.
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onUIDActionResponse(swigCPtr, this, UIDActionResponse.getCPtr(uid_action_response), uid_action_response); else scarpedAPIJNI.XLContentRequestCallback_onUIDActionResponseSwigExplicitXLContentRequestCallback(swigCPtr, this, UIDActionResponse.getCPtr(uid_action_response), uid_action_response);
  }

  public void onGroupActionResponse(GroupActionResponse group_action_response) {
    // Single-group responses come through this method; responses covering several groups use
    // onGroupsActionResponse instead.
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onGroupActionResponse(swigCPtr, this, GroupActionResponse.getCPtr(group_action_response), group_action_response); else scarpedAPIJNI.XLContentRequestCallback_onGroupActionResponseSwigExplicitXLContentRequestCallback(swigCPtr, this, GroupActionResponse.getCPtr(group_action_response), group_action_response);
  }

  public void onGroupsActionResponse(GroupsActionResponse groups_action_response) {
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onGroupsActionResponse(swigCPtr, this, GroupsActionResponse.getCPtr(groups_action_response), groups_action_response); else scarpedAPIJNI.XLContentRequestCallback_onGroupsActionResponseSwigExplicitXLContentRequestCallback(swigCPtr, this, GroupsActionResponse.getCPtr(groups_action_response), groups_action_response);
  }

  public void onSendPositionResponse(ActionResponse action_response) {
    // onSetGoOverThereResponse and onSetDontFlyHereResponse take the same ActionResponse type but
    // reach separate native entries.
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onSendPositionResponse(swigCPtr, this, ActionResponse.getCPtr(action_response), action_response); else scarpedAPIJNI.XLContentRequestCallback_onSendPositionResponseSwigExplicitXLContentRequestCallback(swigCPtr, this, ActionResponse.getCPtr(action_response), action_response);
  }

  public void onUpdatePositionsResponse(long result) {
    // The long result is handed over unchanged and is not wrapped or converted.
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onUpdatePositionsResponse(swigCPtr, this, result); else scarpedAPIJNI.XLContentRequestCallback_onUpdatePositionsResponseSwigExplicitXLContentRequestCallback(swigCPtr, this, result);
  }

  public void onTrackRemovalResponse(ActionResult track_removal_response) {
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onTrackRemovalResponse(swigCPtr, this, track_removal_response.swigValue()); else scarpedAPIJNI.XLContentRequestCallback_onTrackRemovalResponseSwigExplicitXLContentRequestCallback(swigCPtr, this, track_removal_response.swigValue());
  }

  public void onShareTrackResponse(ShareActionResponse share_track_response) {
    // Share creation, retrieval and update each have their own response wrapper type, each passed
    // as an address plus the reference.
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onShareTrackResponse(swigCPtr, this, ShareActionResponse.getCPtr(share_track_response), share_track_response); else scarpedAPIJNI.XLContentRequestCallback_onShareTrackResponseSwigExplicitXLContentRequestCallback(swigCPtr, this, ShareActionResponse.getCPtr(share_track_response), share_track_response);
  }

  public void onRetrieveSharesResponse(GetSharesResponse get_shares_response) {
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onRetrieveSharesResponse(swigCPtr, this, GetSharesResponse.getCPtr(get_shares_response), get_shares_response); else scarpedAPIJNI.XLContentRequestCallback_onRetrieveSharesResponseSwigExplicitXLContentRequestCallback(swigCPtr, this, GetSharesResponse.getCPtr(get_shares_response), get_shares_response);
  }

  public void onUpdateShareResponse(UpdateShareActionResponse update_share_response) {
    // Update responses use UpdateShareActionResponse, not ShareActionResponse, even though both
    // concern shares.
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onUpdateShareResponse(swigCPtr, this, UpdateShareActionResponse.getCPtr(update_share_response), update_share_response); else scarpedAPIJNI.XLContentRequestCallback_onUpdateShareResponseSwigExplicitXLContentRequestCallback(swigCPtr, this, UpdateShareActionResponse.getCPtr(update_share_response), update_share_response);
  }

  public void onSetGoOverThereResponse(ActionResponse action_response) {
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onSetGoOverThereResponse(swigCPtr, this, ActionResponse.getCPtr(action_response), action_response); else scarpedAPIJNI.XLContentRequestCallback_onSetGoOverThereResponseSwigExplicitXLContentRequestCallback(swigCPtr, this, ActionResponse.getCPtr(action_response), action_response);
  }

  public void onSetDontFlyHereResponse(ActionResponse action_response) {
    if (getClass() == XLContentRequestCallback.class) scarpedAPIJNI.XLContentRequestCallback_onSetDontFlyHereResponse(swigCPtr, this, ActionResponse.getCPtr(action_response), action_response); else scarpedAPIJNI.XLContentRequestCallback_onSetDontFlyHereResponseSwigExplicitXLContentRequestCallback(swigCPtr, this, ActionResponse.getCPtr(action_response), action_response);
  }

  public boolean isCurrentlyLeavingGroup(long gid) {
    // The only method here that returns a value; it follows the same class test, and the boolean
    // comes back from the chosen native entry.
    return (getClass() == XLContentRequestCallback.class) ? scarpedAPIJNI.XLContentRequestCallback_isCurrentlyLeavingGroup(swigCPtr, this, gid) : scarpedAPIJNI.XLContentRequestCallback_isCurrentlyLeavingGroupSwigExplicitXLContentRequestCallback(swigCPtr, this, gid);
  }

  public XLContentRequestCallback() {
    // Allocates a fresh native object and marks it owned by Java, so delete() or the finalizer
    // will free it.
    this(scarpedAPIJNI.new_XLContentRequestCallback(), true);
    // Connecting comes after the pointer is set, so native calls reach this Java object's
    // overrides.
    scarpedAPIJNI.XLContentRequestCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
