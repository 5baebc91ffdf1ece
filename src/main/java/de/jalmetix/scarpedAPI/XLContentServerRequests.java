/*
 * Java handle to a native server-request object. Each public method forwards to a native function
 * in scarpedAPIJNI, passing the stored pointer swigCPtr along with this. The requests cover
 * syncing, importing, uploading and deleting tracks through a TrackManagerAPI, profile pictures,
 * shares and user lookup. Blocking forms return their results, and Async forms take an
 * XLContentRequestCallback. This class and its base each hold a native handle; delete clears this
 * class's handle before the base one, and any call after that passes a zero pointer. Results that
 * are native objects come back in new Java wrappers that own them.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

public class XLContentServerRequests extends BaseDataServerRequests {
  /**
   * Native address of the object, or zero once delete has run.
   */
  private transient long swigCPtr;
  /**
   * Tracks whether this class must free its own handle. It is kept apart from the base class's
   * ownership because the base is always told it owns its handle.
   */
  private transient boolean swigCMemOwnDerived;

  protected XLContentServerRequests(long cPtr, boolean cMemoryOwn) {
    // The base gets the same object upcast to its own type and always owns that handle. cMemoryOwn
    // only decides whether delete frees this class's handle.
    super(scarpedAPIJNI.XLContentServerRequests_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(XLContentServerRequests obj) {
    // A null wrapper becomes a zero handle, so native code receives "no object" instead of a Java
    // exception.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    // After a first delete, swigCPtr is 0, so this class's part of a later finalize frees nothing
    // again.
    delete();
  }

  /**
   * synchronized keeps two threads, such as an explicit delete and the finalizer, from both
   * passing the nonzero check and freeing the same handle.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwnDerived) {
        // The flag is cleared before the native free, so re-entering delete cannot free the handle
        // a second time.
        swigCMemOwnDerived = false;
        scarpedAPIJNI.delete_XLContentServerRequests(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This runs even when this class owned nothing, so the base handle is always handed on for
    // release.
    super.delete();
  }

  public BaseServerRequests getBasePointer() {
    long cPtr = scarpedAPIJNI.XLContentServerRequests_getBasePointer(swigCPtr, this);
    // A zero handle maps to null. Anything else is wrapped with ownership, so the caller's wrapper
    // frees it.
    return (cPtr == 0) ? null : new BaseServerRequests(cPtr, true);
  }

  public XLContentServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t serverCommunicationAPI, SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t configuration) {
    // Builds the native object from the two shared-pointer handles, and this wrapper takes
    // ownership of it.
    this(scarpedAPIJNI.new_XLContentServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t.getCPtr(serverCommunicationAPI), SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t.getCPtr(configuration)), true);
  }

  public boolean syncTracks(TrackManagerAPI trackManager, SyncTracksProgressCallback progressCallback, IntArray tracksToSync) {
    // Each Java wrapper is passed next to its raw handle, so the wrapper stays reachable and is
    // not finalized during the native call. The same pattern runs through every method below.
    return scarpedAPIJNI.XLContentServerRequests_syncTracks__SWIG_0(swigCPtr, this, TrackManagerAPI.getCPtr(trackManager), trackManager, SyncTracksProgressCallback.getCPtr(progressCallback), progressCallback, IntArray.getCPtr(tracksToSync), tracksToSync);
  }

  public boolean syncTracks(TrackManagerAPI trackManager, SyncTracksProgressCallback progressCallback) {
    // Omits the track list and goes to its own native entry point.
    return scarpedAPIJNI.XLContentServerRequests_syncTracks__SWIG_1(swigCPtr, this, TrackManagerAPI.getCPtr(trackManager), trackManager, SyncTracksProgressCallback.getCPtr(progressCallback), progressCallback);
  }

  public boolean syncTracks(TrackManagerAPI trackManager) {
    // Passes only the track manager, with no progress callback or track list.
    return scarpedAPIJNI.XLContentServerRequests_syncTracks__SWIG_2(swigCPtr, this, TrackManagerAPI.getCPtr(trackManager), trackManager);
  }

  public IntArray importTracks(TrackManagerAPI trackManager, IntArray tracksToSync, SyncTracksProgressCallback progressCallback, boolean onlyForTracksWithRemoteFIDSet) {
    // The returned IntArray owns the native array it wraps, so delete or finalization frees it.
    return new IntArray(scarpedAPIJNI.XLContentServerRequests_importTracks__SWIG_0(swigCPtr, this, TrackManagerAPI.getCPtr(trackManager), trackManager, IntArray.getCPtr(tracksToSync), tracksToSync, SyncTracksProgressCallback.getCPtr(progressCallback), progressCallback, onlyForTracksWithRemoteFIDSet), true);
  }

  public IntArray importTracks(TrackManagerAPI trackManager, IntArray tracksToSync, SyncTracksProgressCallback progressCallback) {
    return new IntArray(scarpedAPIJNI.XLContentServerRequests_importTracks__SWIG_1(swigCPtr, this, TrackManagerAPI.getCPtr(trackManager), trackManager, IntArray.getCPtr(tracksToSync), tracksToSync, SyncTracksProgressCallback.getCPtr(progressCallback), progressCallback), true);
  }

  public IntArray importTracks(TrackManagerAPI trackManager, IntArray tracksToSync) {
    return new IntArray(scarpedAPIJNI.XLContentServerRequests_importTracks__SWIG_2(swigCPtr, this, TrackManagerAPI.getCPtr(trackManager), trackManager, IntArray.getCPtr(tracksToSync), tracksToSync), true);
  }

  public int syncSharedTrack(TrackManagerAPI trackManager, String track_name, long uid_of_sharer, SyncTracksProgressCallback progressCallback) {
    // Returns the native int result unchanged, with no conversion or check here.
    return scarpedAPIJNI.XLContentServerRequests_syncSharedTrack__SWIG_0(swigCPtr, this, TrackManagerAPI.getCPtr(trackManager), trackManager, track_name, uid_of_sharer, SyncTracksProgressCallback.getCPtr(progressCallback), progressCallback);
  }

  public int syncSharedTrack(TrackManagerAPI trackManager, String track_name, long uid_of_sharer) {
    return scarpedAPIJNI.XLContentServerRequests_syncSharedTrack__SWIG_1(swigCPtr, this, TrackManagerAPI.getCPtr(trackManager), trackManager, track_name, uid_of_sharer);
  }

  public IntArray uploadTracks(TrackManagerAPI trackManager, IntArray localTrackIDs, SyncTracksProgressCallback progressCallback) {
    return new IntArray(scarpedAPIJNI.XLContentServerRequests_uploadTracks__SWIG_0(swigCPtr, this, TrackManagerAPI.getCPtr(trackManager), trackManager, IntArray.getCPtr(localTrackIDs), localTrackIDs, SyncTracksProgressCallback.getCPtr(progressCallback), progressCallback), true);
  }

  public IntArray uploadTracks(TrackManagerAPI trackManager, IntArray localTrackIDs) {
    return new IntArray(scarpedAPIJNI.XLContentServerRequests_uploadTracks__SWIG_1(swigCPtr, this, TrackManagerAPI.getCPtr(trackManager), trackManager, IntArray.getCPtr(localTrackIDs), localTrackIDs), true);
  }

  public ActionResult deleteTrack(TrackManagerAPI trackManager, int localTrackID, SyncTracksProgressCallback progressCallback) {
    // swigToEnum turns the native int code into the matching ActionResult constant.
    return ActionResult.swigToEnum(scarpedAPIJNI.XLContentServerRequests_deleteTrack__SWIG_0(swigCPtr, this, TrackManagerAPI.getCPtr(trackManager), trackManager, localTrackID, SyncTracksProgressCallback.getCPtr(progressCallback), progressCallback));
  }

  public ActionResult deleteTrack(TrackManagerAPI trackManager, int localTrackID) {
    return ActionResult.swigToEnum(scarpedAPIJNI.XLContentServerRequests_deleteTrack__SWIG_1(swigCPtr, this, TrackManagerAPI.getCPtr(trackManager), trackManager, localTrackID));
  }

  public boolean isTrackAssociatedWithServer(TrackManagerAPI trackManager, int tid) {
    return scarpedAPIJNI.XLContentServerRequests_isTrackAssociatedWithServer(swigCPtr, this, TrackManagerAPI.getCPtr(trackManager), trackManager, tid);
  }

  public void setTokenMLT(String token) {
    scarpedAPIJNI.XLContentServerRequests_setTokenMLT(swigCPtr, this, token);
  }

  public ActionResult uploadProfilePicture(String _jpgPNG_base64) {
    return ActionResult.swigToEnum(scarpedAPIJNI.XLContentServerRequests_uploadProfilePicture(swigCPtr, this, _jpgPNG_base64));
  }

  public void uploadProfilePictureAsync(XLContentRequestCallback callback, String _jpgPNG_base64) {
    // No result comes back from this call; only the callback and its handle are handed to the
    // native side.
    scarpedAPIJNI.XLContentServerRequests_uploadProfilePictureAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, _jpgPNG_base64);
  }

  public void removeProfilePictureAsync(XLContentRequestCallback callback) {
    scarpedAPIJNI.XLContentServerRequests_removeProfilePictureAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback);
  }

  /**
   * nid travels as a BigInteger, as SWIG does for unsigned 64-bit values that a Java long cannot
   * hold.
   */
  public ShareActionResponse shareTrack(BigInteger nid, UIntArray uids) {
    // Each call makes a fresh owning ShareActionResponse, so each one must be released separately.
    return new ShareActionResponse(scarpedAPIJNI.XLContentServerRequests_shareTrack(swigCPtr, this, nid, UIntArray.getCPtr(uids), uids), true);
  }

  public void shareTrackAsync(XLContentRequestCallback callback, BigInteger nid, UIntArray uids) {
    scarpedAPIJNI.XLContentServerRequests_shareTrackAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, nid, UIntArray.getCPtr(uids), uids);
  }

  public GetSharesResponse retrieveShares() {
    return new GetSharesResponse(scarpedAPIJNI.XLContentServerRequests_retrieveShares(swigCPtr, this), true);
  }

  public void retrieveSharesAsync(XLContentRequestCallback callback) {
    scarpedAPIJNI.XLContentServerRequests_retrieveSharesAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback);
  }

  public ActionResponse updateShareState(BigInteger nid, boolean accept) {
    return new ActionResponse(scarpedAPIJNI.XLContentServerRequests_updateShareState(swigCPtr, this, nid, accept), true);
  }

  public void updateShareStateAsync(XLContentRequestCallback callback, BigInteger nid, boolean accept) {
    scarpedAPIJNI.XLContentServerRequests_updateShareStateAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, nid, accept);
  }

  public void registerUsersRetrievedCallback(UsersRetrievedCallback callback) {
    // The callback's Java object is passed along with its handle, but this class keeps no
    // reference to it.
    scarpedAPIJNI.XLContentServerRequests_registerUsersRetrievedCallback(swigCPtr, this, UsersRetrievedCallback.getCPtr(callback), callback);
  }

  public UsersArray listUsers() {
    return new UsersArray(scarpedAPIJNI.XLContentServerRequests_listUsers(swigCPtr, this), true);
  }

  public User getUser(long uid) {
    // Unlike getBasePointer, there is no zero check here: an owning User is built from whatever
    // handle comes back.
    return new User(scarpedAPIJNI.XLContentServerRequests_getUser(swigCPtr, this, uid), true);
  }

  public String getUsername(long uid) {
    return scarpedAPIJNI.XLContentServerRequests_getUsername(swigCPtr, this, uid);
  }

  public StringArray getUsernames() {
    return new StringArray(scarpedAPIJNI.XLContentServerRequests_getUsernames(swigCPtr, this), true);
  }

  public long getUsernamesCount() {
    // The count is returned as a Java long, straight from native code.
    return scarpedAPIJNI.XLContentServerRequests_getUsernamesCount(swigCPtr, this);
  }

  public long getUID(String username) {
    return scarpedAPIJNI.XLContentServerRequests_getUID(swigCPtr, this, username);
  }

  public UIDActionResponse getUIDForMail(String mail) {
    return new UIDActionResponse(scarpedAPIJNI.XLContentServerRequests_getUIDForMail(swigCPtr, this, mail), true);
  }

  public void requestUserNames() {
    scarpedAPIJNI.XLContentServerRequests_requestUserNames(swigCPtr, this);
  }

  public void deleteTrackAsync(XLContentRequestCallback callback, TrackManagerAPI trackManager, int localTrackID, SyncTracksProgressCallback progressCallback) {
    // This is the asynchronous counterpart of deleteTrack and returns nothing. The request
    // callback goes first, then the same track arguments.
    scarpedAPIJNI.XLContentServerRequests_deleteTrackAsync__SWIG_0(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, TrackManagerAPI.getCPtr(trackManager), trackManager, localTrackID, SyncTracksProgressCallback.getCPtr(progressCallback), progressCallback);
  }

  public void deleteTrackAsync(XLContentRequestCallback callback, TrackManagerAPI trackManager, int localTrackID) {
    scarpedAPIJNI.XLContentServerRequests_deleteTrackAsync__SWIG_1(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, TrackManagerAPI.getCPtr(trackManager), trackManager, localTrackID);
  }

  public void abortAllTransfers() {
    // Takes no arguments and returns nothing, so its effect is visible only through later native
    // state.
    scarpedAPIJNI.XLContentServerRequests_abortAllTransfers(swigCPtr, this);
  }

  public String getTokenMLT() {
    return scarpedAPIJNI.XLContentServerRequests_getTokenMLT(swigCPtr, this);
  }

}
