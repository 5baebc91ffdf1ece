package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

/**
 * Each SwigDirector_ method is an upcall target. Native code calls it with the Java object that
 * overrides a callback, and it forwards to that object's method after converting the raw
 * arguments. Native code finds these methods by exact name and signature. Renaming one or changing
 * its parameter types therefore fails at run time, when the upcall happens, not at compile time.
 */
public class scarpedAPIJNI {
  static {
    // Runs once, when the class is first initialized. The JVM finishes that before any static
    // method here can run, so this native setup is always done before the first upcall arrives.
    swig_module_init();
  }

// Director methods:
  public static void SwigDirector_OfflineCoverageDownloadCallback_onDownloadComplete(OfflineCoverageDownloadCallback self, long coverageIndex) {
    // An exception thrown by the override is not caught here; it leaves this method and reaches
    // the native caller.
    self.onDownloadComplete(coverageIndex);
  }

  public static void SwigDirector_OfflineCoverageDownloadCallback_onDownloadError(OfflineCoverageDownloadCallback self, long coverageIndex) {
    self.onDownloadError(coverageIndex);
  }

  public static void SwigDirector_NetworkRequestsCallback_onFileUpdateCheckComplete(NetworkRequestsCallback self, String filename, String localMd5Sum, String onlineMd5Sum, long onlineSize, int result) {
    // swigToEnum throws IllegalArgumentException when the native int matches no constant, so the
    // native and Java enum values must stay in step. The same holds for every swigToEnum call in
    // this class.
    self.onFileUpdateCheckComplete(filename, localMd5Sum, onlineMd5Sum, onlineSize, NetworkFileUpdateCheckResult.swigToEnum(result));
  }

  public static void SwigDirector_XLContentRequestCallback_onRegistrationResult(XLContentRequestCallback self, int result) {
    self.onRegistrationResult(RegistrationResult.swigToEnum(result));
  }

  public static void SwigDirector_XLContentRequestCallback_onLoginResult(XLContentRequestCallback self, int result) {
    self.onLoginResult(LoginResult.swigToEnum(result));
  }

  public static void SwigDirector_XLContentRequestCallback_onLogoutResult(XLContentRequestCallback self, int result) {
    self.onLogoutResult(ActionResult.swigToEnum(result));
  }

  public static void SwigDirector_XLContentRequestCallback_onResetResult(XLContentRequestCallback self, int result) {
    self.onResetResult(ResetResult.swigToEnum(result));
  }

  public static void SwigDirector_XLContentRequestCallback_onLoggedInResult(XLContentRequestCallback self, int result) {
    self.onLoggedInResult(LoggedInState.swigToEnum(result));
  }

  public static void SwigDirector_XLContentRequestCallback_onChangeProfileDataResult(XLContentRequestCallback self, int result) {
    self.onChangeProfileDataResult(ChangeDataResult.swigToEnum(result));
  }

  public static void SwigDirector_XLContentRequestCallback_onProfilePictureUploadResult(XLContentRequestCallback self, int result) {
    self.onProfilePictureUploadResult(ActionResult.swigToEnum(result));
  }

  public static void SwigDirector_XLContentRequestCallback_onProfilePictureRemoveResult(XLContentRequestCallback self, int result) {
    self.onProfilePictureRemoveResult(ActionResult.swigToEnum(result));
  }

  public static void SwigDirector_XLContentRequestCallback_onProfilePictureURLReceived(XLContentRequestCallback self, String url) {
    self.onProfilePictureURLReceived(url);
  }

  public static void SwigDirector_XLContentRequestCallback_onUIDActionResponse(XLContentRequestCallback self, long uid_action_response) {
    // The true flag hands ownership of the native response to this wrapper, so the Java side frees
    // it when the wrapper is deleted or collected. Every other "(pointer, true)" construction in
    // this class follows the same rule.
    self.onUIDActionResponse(new UIDActionResponse(uid_action_response, true));
  }

  public static void SwigDirector_XLContentRequestCallback_onGroupActionResponse(XLContentRequestCallback self, long group_action_response) {
    self.onGroupActionResponse(new GroupActionResponse(group_action_response, true));
  }

  public static void SwigDirector_XLContentRequestCallback_onGroupsActionResponse(XLContentRequestCallback self, long groups_action_response) {
    self.onGroupsActionResponse(new GroupsActionResponse(groups_action_response, true));
  }

  public static void SwigDirector_XLContentRequestCallback_onSendPositionResponse(XLContentRequestCallback self, long action_response) {
    self.onSendPositionResponse(new ActionResponse(action_response, true));
  }

  public static void SwigDirector_XLContentRequestCallback_onUpdatePositionsResponse(XLContentRequestCallback self, long result) {
    // Unlike the other response upcalls, the result arrives as a plain long, with no wrapper
    // object and no transfer of ownership.
    self.onUpdatePositionsResponse(result);
  }

  public static void SwigDirector_XLContentRequestCallback_onTrackRemovalResponse(XLContentRequestCallback self, int track_removal_response) {
    self.onTrackRemovalResponse(ActionResult.swigToEnum(track_removal_response));
  }

  public static void SwigDirector_XLContentRequestCallback_onShareTrackResponse(XLContentRequestCallback self, long share_track_response) {
    self.onShareTrackResponse(new ShareActionResponse(share_track_response, true));
  }

  public static void SwigDirector_XLContentRequestCallback_onRetrieveSharesResponse(XLContentRequestCallback self, long get_shares_response) {
    self.onRetrieveSharesResponse(new GetSharesResponse(get_shares_response, true));
  }

  public static void SwigDirector_XLContentRequestCallback_onUpdateShareResponse(XLContentRequestCallback self, long update_share_response) {
    self.onUpdateShareResponse(new UpdateShareActionResponse(update_share_response, true));
  }

  public static void SwigDirector_XLContentRequestCallback_onSetGoOverThereResponse(XLContentRequestCallback self, long action_response) {
    self.onSetGoOverThereResponse(new ActionResponse(action_response, true));
  }

  public static void SwigDirector_XLContentRequestCallback_onSetDontFlyHereResponse(XLContentRequestCallback self, long action_response) {
    self.onSetDontFlyHereResponse(new ActionResponse(action_response, true));
  }

  public static boolean SwigDirector_XLContentRequestCallback_isCurrentlyLeavingGroup(XLContentRequestCallback self, long gid) {
    // This is the only upcall that returns a value. The native caller waits for the boolean before
    // it continues, so a slow override delays that caller.
    return self.isCurrentlyLeavingGroup(gid);
  }

  public static void SwigDirector_SyncTracksProgressCallback_onTrackDownloaded(SyncTracksProgressCallback self, int localId) {
    self.onTrackDownloaded(localId);
  }

  public static void SwigDirector_SyncTracksProgressCallback_onTrackUploaded(SyncTracksProgressCallback self, int localId) {
    self.onTrackUploaded(localId);
  }

  public static void SwigDirector_SyncTracksProgressCallback_onTrackRemoved(SyncTracksProgressCallback self, int localId) {
    self.onTrackRemoved(localId);
  }

  public static void SwigDirector_SyncTracksProgressCallback_onTrackDataUpdated(SyncTracksProgressCallback self, int localId) {
    self.onTrackDataUpdated(localId);
  }

  /**
   * The success flag is passed through as is. It is the only boolean argument among these upcalls.
   */
  public static void SwigDirector_SyncTracksProgressCallback_onSyncFinished(SyncTracksProgressCallback self, boolean success) {
    self.onSyncFinished(success);
  }

  public static void SwigDirector_GroupsChangeCallback_onGroupChanged(GroupsChangeCallback self, long gid) {
    self.onGroupChanged(gid);
  }

  public static void SwigDirector_GroupsChangeCallback_onGroupAdded(GroupsChangeCallback self, long gid) {
    self.onGroupAdded(gid);
  }

  public static void SwigDirector_GroupsChangeCallback_onGroupInvited(GroupsChangeCallback self, long gid) {
    self.onGroupInvited(gid);
  }

  public static void SwigDirector_GroupsChangeCallback_onGroupLost(GroupsChangeCallback self, long gid) {
    self.onGroupLost(gid);
  }

  /**
   * Carries no arguments. It forwards the notification only, and there is nothing to convert or
   * take ownership of.
   */
  public static void SwigDirector_GroupsChangeCallback_onGroupsChecked(GroupsChangeCallback self) {
    self.onGroupsChecked();
  }

  public static void SwigDirector_UsersRetrievedCallback_onUsersRetrieved(UsersRetrievedCallback self) {
    self.onUsersRetrieved();
  }

  public static void SwigDirector_DSPushNotificationCallback_onPushNotificationReceived(DSPushNotificationCallback self, long pushNotificationDirector) {
    // The false flag leaves ownership of the native notification with the caller, so this wrapper
    // never frees it. Unlike the owned wrappers in this class, its pointer stays valid only as
    // long as the native side keeps the object alive.
    self.onPushNotificationReceived(new DSPushNotification(pushNotificationDirector, false));
  }

  public static void SwigDirector_DSJsonUpdatesCallback_onWeatherUpdates(DSJsonUpdatesCallback self, int regionID) {
    self.onWeatherUpdates(regionID);
  }

  public static void SwigDirector_DSJsonUpdatesCallback_onLiftUpdates(DSJsonUpdatesCallback self, int regionID) {
    self.onLiftUpdates(regionID);
  }

  public static void SwigDirector_DSJsonUpdatesCallback_onSlopeUpdates(DSJsonUpdatesCallback self, int regionID) {
    self.onSlopeUpdates(regionID);
  }

  public static void SwigDirector_DSJsonUpdatesCallback_onWebcamUpdates(DSJsonUpdatesCallback self, int regionID) {
    self.onWebcamUpdates(regionID);
  }

  public static void SwigDirector_DSJsonUpdatesCallback_onSkiCircuitsUpdates(DSJsonUpdatesCallback self, int regionID) {
    self.onSkiCircuitsUpdates(regionID);
  }

  public static void SwigDirector_DSJsonUpdatesCallback_onNewsUpdates(DSJsonUpdatesCallback self) {
    self.onNewsUpdates();
  }

  public static void SwigDirector_DSJsonUpdatesCallback_onCompleted(DSJsonUpdatesCallback self) {
    self.onCompleted();
  }

  public static void SwigDirector_BerchtesgadenServerRequestsCallback_onEventsUpdated(BerchtesgadenServerRequestsCallback self) {
    self.onEventsUpdated();
  }

  public static void SwigDirector_BerchtesgadenServerRequestsCallback_onPathConditionsUpdated(BerchtesgadenServerRequestsCallback self) {
    self.onPathConditionsUpdated();
  }

  public static void SwigDirector_KomootServerRequestsCallback_onToursListUpdated(KomootServerRequestsCallback self, long result, long addedLocalTrackIds) {
    // Both arguments become owned wrappers. The result and the array of added local track ids are
    // freed from the Java side, not by the native caller.
    self.onToursListUpdated(new KomootServerRequests.ResultBase(result, true), new IntArray(addedLocalTrackIds, true));
  }

  public static void SwigDirector_KomootServerRequestsCallback_onCompleteTourDownload(KomootServerRequestsCallback self, long result, int localTrackId) {
    self.onCompleteTourDownload(new KomootServerRequests.ResultBase(result, true), localTrackId);
  }

  public static void SwigDirector_KomootServerRequestsCallback_onCompleteTourUpload(KomootServerRequestsCallback self, long result, int localTrackId) {
    self.onCompleteTourUpload(new KomootServerRequests.ResultBase(result, true), localTrackId);
  }

  public static void SwigDirector_RoutingServerRequestsCallback_onRouteResult(RoutingServerRequestsCallback self, long result) {
    self.onRouteResult(new RoutingServerRequests.ResultRoute(result, true));
  }

  public static void SwigDirector_POISearchServerRequestsCallback_onQueriedPOIs(POISearchServerRequestsCallback self, long resultBase, long POIs) {
    // Both the result and the POI array are owned by their new wrappers, so the Java side frees
    // both.
    self.onQueriedPOIs(new POISearchServerRequests.ResultBase(resultBase, true), new POIArray(POIs, true));
  }

  public static void SwigDirector_SkiAmadeServerRequestsCallback_onWeatherUpdatedForRegion(SkiAmadeServerRequestsCallback self, String uniqueRegionName) {
    self.onWeatherUpdatedForRegion(uniqueRegionName);
  }

  public static void SwigDirector_ELAAlpinServerRequestsCallback_onUsersRetrieved(ELAAlpinServerRequestsCallback self, int result) {
    self.onUsersRetrieved(ActionResult.swigToEnum(result));
  }

  public static void SwigDirector_ELAAlpinServerRequestsCallback_onDevicesRetrieved(ELAAlpinServerRequestsCallback self, int result) {
    self.onDevicesRetrieved(ActionResult.swigToEnum(result));
  }

  public static void SwigDirector_ELAAlpinServerRequestsCallback_onVocabulariesRetrieved(ELAAlpinServerRequestsCallback self, int result) {
    self.onVocabulariesRetrieved(ActionResult.swigToEnum(result));
  }

  public static void SwigDirector_ELAAlpinServerRequestsCallback_onMissionsRetrieved(ELAAlpinServerRequestsCallback self, int result) {
    self.onMissionsRetrieved(ActionResult.swigToEnum(result));
  }

  /**
   * The mission id arrives as a BigInteger because SWIG maps unsigned 64-bit values to it; their
   * range exceeds a Java long. Every BigInteger parameter in this class is passed the same way.
   */
  public static void SwigDirector_ELAAlpinServerRequestsCallback_onMissionRetrieved(ELAAlpinServerRequestsCallback self, java.math.BigInteger missionNID, int result) {
    self.onMissionRetrieved(missionNID, ActionResult.swigToEnum(result));
  }

  public static void SwigDirector_ABSServerRequestsCallback_onWeatherUpdated(ABSServerRequestsCallback self) {
    self.onWeatherUpdated();
  }

  public static void SwigDirector_ABSServerRequestsCallback_onAvalanchesUpdated(ABSServerRequestsCallback self) {
    self.onAvalanchesUpdated();
  }

  public static void SwigDirector_MessageBrokerCallback_onMessageBrokerClientStarted(MessageBrokerCallback self) {
    self.onMessageBrokerClientStarted();
  }

  public static void SwigDirector_MessageBrokerCallback_onMessageBrokerClientStopped(MessageBrokerCallback self) {
    self.onMessageBrokerClientStopped();
  }

  public static void SwigDirector_MessageBrokerCallback_onMessageBrokerLogin(MessageBrokerCallback self) {
    self.onMessageBrokerLogin();
  }

  public static void SwigDirector_MessageBrokerCallback_onMessageBrokerLogout(MessageBrokerCallback self) {
    self.onMessageBrokerLogout();
  }

  public static void SwigDirector_MessageBrokerCallback_onMessageBrokerError(MessageBrokerCallback self, long errorId, String error) {
    self.onMessageBrokerError(errorId, error);
  }

  public static void SwigDirector_MessageBrokerCallback_onPositionMarkerUpdatedForUser(MessageBrokerCallback self, long positionMarkerUID) {
    self.onPositionMarkerUpdatedForUser(positionMarkerUID);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMessageBrokerClientStarted(ELAAlpinMessageBrokerCallback self) {
    self.onMessageBrokerClientStarted();
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMessageBrokerClientStopped(ELAAlpinMessageBrokerCallback self) {
    self.onMessageBrokerClientStopped();
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMessageBrokerLogin(ELAAlpinMessageBrokerCallback self) {
    self.onMessageBrokerLogin();
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMessageBrokerLogout(ELAAlpinMessageBrokerCallback self) {
    self.onMessageBrokerLogout();
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMessageBrokerError(ELAAlpinMessageBrokerCallback self, long errorId, String error) {
    self.onMessageBrokerError(errorId, error);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onPositionMarkerUpdatedForUser(ELAAlpinMessageBrokerCallback self, long positionMarkerUID) {
    self.onPositionMarkerUpdatedForUser(positionMarkerUID);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onPositionMarkerUpdatedForDevice(ELAAlpinMessageBrokerCallback self, java.math.BigInteger positionMarkerDeviceNID) {
    self.onPositionMarkerUpdatedForDevice(positionMarkerDeviceNID);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMessageBrokerForcedLogout(ELAAlpinMessageBrokerCallback self) {
    self.onMessageBrokerForcedLogout();
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onUpdateMissionResult(ELAAlpinMessageBrokerCallback self, int result, int resultId, String jsonData) {
    // result goes through enum conversion and can throw as described above. resultId and jsonData
    // are passed through unchanged.
    self.onUpdateMissionResult(ELAAlpinMessageBrokerResult.swigToEnum(result), resultId, jsonData);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onCreateMissionResult(ELAAlpinMessageBrokerCallback self, int result, int resultId, String jsonData) {
    self.onCreateMissionResult(ELAAlpinMessageBrokerResult.swigToEnum(result), resultId, jsonData);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onInviteMembersResult(ELAAlpinMessageBrokerCallback self, int result, int resultId, String jsonData) {
    self.onInviteMembersResult(ELAAlpinMessageBrokerResult.swigToEnum(result), resultId, jsonData);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onJoinMissionResult(ELAAlpinMessageBrokerCallback self, int result, int resultId, String jsonData) {
    self.onJoinMissionResult(ELAAlpinMessageBrokerResult.swigToEnum(result), resultId, jsonData);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onRejectMissionResult(ELAAlpinMessageBrokerCallback self, int result, int resultId, String jsonData) {
    self.onRejectMissionResult(ELAAlpinMessageBrokerResult.swigToEnum(result), resultId, jsonData);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onLeaveMissionResult(ELAAlpinMessageBrokerCallback self, int result, int resultId, String jsonData) {
    self.onLeaveMissionResult(ELAAlpinMessageBrokerResult.swigToEnum(result), resultId, jsonData);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onExpelMemberResult(ELAAlpinMessageBrokerCallback self, int result, int resultId, String jsonData) {
    self.onExpelMemberResult(ELAAlpinMessageBrokerResult.swigToEnum(result), resultId, jsonData);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onTerminateMissionResult(ELAAlpinMessageBrokerCallback self, int result, int resultId, String jsonData) {
    self.onTerminateMissionResult(ELAAlpinMessageBrokerResult.swigToEnum(result), resultId, jsonData);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onCreateEntityResult(ELAAlpinMessageBrokerCallback self, int result, int resultId, String jsonData) {
    self.onCreateEntityResult(ELAAlpinMessageBrokerResult.swigToEnum(result), resultId, jsonData);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMemberActiveChanged(ELAAlpinMessageBrokerCallback self, long uid) {
    self.onMemberActiveChanged(uid);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMemberInvited(ELAAlpinMessageBrokerCallback self, long uid) {
    self.onMemberInvited(uid);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMemberRejectedInvitation(ELAAlpinMessageBrokerCallback self, long uid, String reason) {
    self.onMemberRejectedInvitation(uid, reason);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMemberJoined(ELAAlpinMessageBrokerCallback self, long uid) {
    self.onMemberJoined(uid);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMemberLeft(ELAAlpinMessageBrokerCallback self, long uid) {
    self.onMemberLeft(uid);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMemberExpelled(ELAAlpinMessageBrokerCallback self, long uid, long managerUid, String reason) {
    self.onMemberExpelled(uid, managerUid, reason);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMemberPromoted(ELAAlpinMessageBrokerCallback self, long uid, long managerUid) {
    self.onMemberPromoted(uid, managerUid);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMemberDemoted(ELAAlpinMessageBrokerCallback self, long uid, long managerUid) {
    self.onMemberDemoted(uid, managerUid);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMemberDataChanged(ELAAlpinMessageBrokerCallback self, long uid) {
    self.onMemberDataChanged(uid);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMemberJoinRequestReceived(ELAAlpinMessageBrokerCallback self, long joinRequestedByUid) {
    self.onMemberJoinRequestReceived(joinRequestedByUid);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMemberJoinRequestDenied(ELAAlpinMessageBrokerCallback self, long managerUid, long joinRequestedByUid) {
    self.onMemberJoinRequestDenied(managerUid, joinRequestedByUid);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onDeviceJoined(ELAAlpinMessageBrokerCallback self, java.math.BigInteger deviceNID) {
    self.onDeviceJoined(deviceNID);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onDeviceLeft(ELAAlpinMessageBrokerCallback self, java.math.BigInteger deviceNID) {
    self.onDeviceLeft(deviceNID);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onDeviceDataChanged(ELAAlpinMessageBrokerCallback self, java.math.BigInteger deviceNID) {
    self.onDeviceDataChanged(deviceNID);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onDeviceBlocked(ELAAlpinMessageBrokerCallback self, java.math.BigInteger deviceNID, long uid, String missionTitle, long managerUid) {
    self.onDeviceBlocked(deviceNID, uid, missionTitle, managerUid);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onEntityDataChanged(ELAAlpinMessageBrokerCallback self, java.math.BigInteger entityNID) {
    self.onEntityDataChanged(entityNID);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onEntityRemoved(ELAAlpinMessageBrokerCallback self, java.math.BigInteger entityNID) {
    self.onEntityRemoved(entityNID);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onTaskStateChanged(ELAAlpinMessageBrokerCallback self, java.math.BigInteger taskNID, long uid) {
    self.onTaskStateChanged(taskNID, uid);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onTaskDataChanged(ELAAlpinMessageBrokerCallback self, java.math.BigInteger taskNID) {
    self.onTaskDataChanged(taskNID);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onTaskTrackReceived(ELAAlpinMessageBrokerCallback self, java.math.BigInteger taskNID) {
    self.onTaskTrackReceived(taskNID);
  }

  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onUsersAssignedToTask(ELAAlpinMessageBrokerCallback self, java.math.BigInteger taskNID, long uids) {
    // The uid list becomes an owned UIntArray, so the Java side frees it like the other owned
    // wrappers.
    self.onUsersAssignedToTask(taskNID, new UIntArray(uids, true));
  }

/**
 * JNI bridge between the Java wrappers and the native library. Each native declaration binds to an
 * exported symbol by its exact package, class and method name. Native code looks up the static
 * SwigDirector_ methods by name and signature. Renaming, moving or retyping any member therefore
 * breaks at run time, when the symbol or callback is first needed, not at compile time.
 */
  /**
   * Native code calls these when a native virtual method has a Java override; each one forwards to
   * jself. Native pointer arguments arrive as long and are wrapped before the Java method sees
   * them. Parameter types must match the native lookup exactly.
   */
  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onUsersUnassignedFromTask(ELAAlpinMessageBrokerCallback jself, BigInteger taskID, long uids) {
    // Passing true makes the new UIntArray the owner of the native array, so the Java side
    // releases it. The native caller must not free it again once this callback has been entered.
    jself.onUsersUnassignedFromTask(taskID, new UIntArray(uids, true));
  }
  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMissionCreated(ELAAlpinMessageBrokerCallback jself, BigInteger missionID) {
    jself.onMissionCreated(missionID);
  }
  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMissionDataChanged(ELAAlpinMessageBrokerCallback jself, BigInteger missionID) {
    jself.onMissionDataChanged(missionID);
  }
  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMissionInvitation(ELAAlpinMessageBrokerCallback jself, BigInteger missionID, String missionName, long manager) {
    jself.onMissionInvitation(missionID, missionName, manager);
  }
  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMissionJoinRequestDenied(ELAAlpinMessageBrokerCallback jself, long manager) {
    jself.onMissionJoinRequestDenied(manager);
  }
  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMissionExpulsion(ELAAlpinMessageBrokerCallback jself, long manager, String reason) {
    jself.onMissionExpulsion(manager, reason);
  }
  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onJoiningMission(ELAAlpinMessageBrokerCallback jself) {
    jself.onJoiningMission();
  }
  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMissionJoined(ELAAlpinMessageBrokerCallback jself) {
    jself.onMissionJoined();
  }
  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMissionLeft(ELAAlpinMessageBrokerCallback jself) {
    jself.onMissionLeft();
  }
  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMissionTerminating(ELAAlpinMessageBrokerCallback jself, BigInteger missionID, long manager, String message) {
    jself.onMissionTerminating(missionID, manager, message);
  }
  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onTerminateVeto(ELAAlpinMessageBrokerCallback jself, long manager, String message) {
    jself.onTerminateVeto(manager, message);
  }
  public static void SwigDirector_ELAAlpinMessageBrokerCallback_onMissionTerminated(ELAAlpinMessageBrokerCallback jself, BigInteger missionID, String message) {
    jself.onMissionTerminated(missionID, message);
  }
  public static void SwigDirector_SkiAmadeMessageBrokerCallback_onMessageBrokerClientStarted(SkiAmadeMessageBrokerCallback jself) {
    jself.onMessageBrokerClientStarted();
  }
  public static void SwigDirector_SkiAmadeMessageBrokerCallback_onMessageBrokerClientStopped(SkiAmadeMessageBrokerCallback jself) {
    jself.onMessageBrokerClientStopped();
  }
  public static void SwigDirector_SkiAmadeMessageBrokerCallback_onMessageBrokerLogin(SkiAmadeMessageBrokerCallback jself) {
    jself.onMessageBrokerLogin();
  }
  public static void SwigDirector_SkiAmadeMessageBrokerCallback_onMessageBrokerLogout(SkiAmadeMessageBrokerCallback jself) {
    jself.onMessageBrokerLogout();
  }
  public static void SwigDirector_SkiAmadeMessageBrokerCallback_onMessageBrokerError(SkiAmadeMessageBrokerCallback jself, long errorCode, String message) {
    jself.onMessageBrokerError(errorCode, message);
  }
  public static void SwigDirector_SkiAmadeMessageBrokerCallback_onPositionMarkerUpdatedForUser(SkiAmadeMessageBrokerCallback jself, long uid) {
    jself.onPositionMarkerUpdatedForUser(uid);
  }
  public static void SwigDirector_SkiAmadeMessageBrokerCallback_onInvitationReceived(SkiAmadeMessageBrokerCallback jself, long uid, String name) {
    jself.onInvitationReceived(uid, name);
  }
  public static void SwigDirector_SkiAmadeMessageBrokerCallback_onDeletedByFriend(SkiAmadeMessageBrokerCallback jself, String name) {
    jself.onDeletedByFriend(name);
  }
  public static void SwigDirector_SkiAmadeMessageBrokerCallback_onFriendListChanged(SkiAmadeMessageBrokerCallback jself) {
    jself.onFriendListChanged();
  }
  public static void SwigDirector_TrackChangeCallback_onTrackAdded(TrackChangeCallback jself, int trackId) {
    jself.onTrackAdded(trackId);
  }
  public static void SwigDirector_TrackChangeCallback_onTrackRemoved(TrackChangeCallback jself, int trackId) {
    jself.onTrackRemoved(trackId);
  }
  public static void SwigDirector_TrackChangeCallback_onTrackSampleAdded(TrackChangeCallback jself, int trackId, long sample) {
    // As with the task callback, true hands ownership of the native sample to the Java wrapper.
    jself.onTrackSampleAdded(trackId, new SwigableTrackSample(sample, true));
  }
  public static void SwigDirector_TrackChangeCallback_onTrackSamplesAdded(TrackChangeCallback jself, int trackId, long samples) {
    // The samples array is likewise owned by the Java wrapper from here on.
    jself.onTrackSamplesAdded(trackId, new TrackSamplesArray(samples, true));
  }
  public static void SwigDirector_TrackChangeCallback_onTrackMetaDataChanged(TrackChangeCallback jself, int trackId) {
    jself.onTrackMetaDataChanged(trackId);
  }
  public static void SwigDirector_TrackChangeCallback_onTracksChanged(TrackChangeCallback jself) {
    jself.onTracksChanged();
  }
  public static void SwigDirector_StatusCallback_onCompleted(StatusCallback jself) {
    jself.onCompleted();
  }
  public static void SwigDirector_StatusCallback_onCanceled(StatusCallback jself) {
    jself.onCanceled();
  }
  /**
   * Neither value is checked on the way through. A zero totalSize, or a transferredSize larger
   * than totalSize, reaches the override unchanged.
   */
  public static void SwigDirector_SyncPersistentsProgressCallback_onProgressUpdate(SyncPersistentsProgressCallback jself, long transferredSize, long totalSize) {
    jself.onProgressUpdate(transferredSize, totalSize);
  }
  public static void SwigDirector_SyncPersistentsProgressCallback_onPersistentsDownloadSuccessful(SyncPersistentsProgressCallback jself) {
    jself.onPersistentsDownloadSuccessful();
  }
  public static void SwigDirector_SyncPersistentsProgressCallback_onConnectionError(SyncPersistentsProgressCallback jself) {
    jself.onConnectionError();
  }
  /**
   * Each instance call passes the raw native pointer (jarg1) and its Java wrapper (jarg1_). The
   * wrapper argument keeps the Java object reachable for the whole native call, so its cleanup
   * cannot free the native memory mid-call. Object arguments such as jarg2/jarg2_ follow the same
   * pattern. Sizes cross as long (reserve n, capacity, size); element indexes cross as int.
   */
  public final static native void ABSAvalancheExpositionArray_reserve(long jarg1, ABSAvalancheExpositionArray jarg1_, long n);
  public final static native long ABSAvalancheExpositionArray_capacity(long jarg1, ABSAvalancheExpositionArray jarg1_);
  public final static native boolean ABSAvalancheExpositionArray_isEmpty(long jarg1, ABSAvalancheExpositionArray jarg1_);
  public final static native void ABSAvalancheExpositionArray_clear(long jarg1, ABSAvalancheExpositionArray jarg1_);
  public final static native void ABSAvalancheExpositionArray_add(long jarg1, ABSAvalancheExpositionArray jarg1_, int jarg2);
  /**
   * The index is an int while size() returns a long. Elements past Integer.MAX_VALUE cannot be
   * addressed through get or set.
   */
  public final static native int ABSAvalancheExpositionArray_get(long jarg1, ABSAvalancheExpositionArray jarg1_, int jarg2);
  public final static native void ABSAvalancheExpositionArray_set(long jarg1, ABSAvalancheExpositionArray jarg1_, int jarg2, int jarg3);
  public final static native long ABSAvalancheExpositionArray_size(long jarg1, ABSAvalancheExpositionArray jarg1_);
  public final static native void ABSAvalancheProblemArray_reserve(long jarg1, ABSAvalancheProblemArray jarg1_, long n);
  public final static native long ABSAvalancheProblemArray_capacity(long jarg1, ABSAvalancheProblemArray jarg1_);
  public final static native boolean ABSAvalancheProblemArray_isEmpty(long jarg1, ABSAvalancheProblemArray jarg1_);
  public final static native void ABSAvalancheProblemArray_clear(long jarg1, ABSAvalancheProblemArray jarg1_);
  public final static native void ABSAvalancheProblemArray_add(long jarg1, ABSAvalancheProblemArray jarg1_, long jarg2, ABSServerRequests.ABSAvalancheData.Problem jarg2_);
  /**
   * Returns a native pointer to the element, not a Java object; the caller has to wrap it before
   * use. The same applies to every other method here that returns long where the native side
   * yields an object.
   */
  public final static native long ABSAvalancheProblemArray_get(long jarg1, ABSAvalancheProblemArray jarg1_, int jarg2);
  public final static native void ABSAvalancheProblemArray_set(long jarg1, ABSAvalancheProblemArray jarg1_, int jarg2, long jarg3, ABSServerRequests.ABSAvalancheData.Problem jarg3_);
  public final static native long ABSAvalancheProblemArray_size(long jarg1, ABSAvalancheProblemArray jarg1_);
  public final static native void ABSEquipmentArray_reserve(long jarg1, ABSEquipmentArray jarg1_, long n);
  public final static native long ABSEquipmentArray_capacity(long jarg1, ABSEquipmentArray jarg1_);
  public final static native boolean ABSEquipmentArray_isEmpty(long jarg1, ABSEquipmentArray jarg1_);
  public final static native void ABSEquipmentArray_clear(long jarg1, ABSEquipmentArray jarg1_);
  public final static native void ABSEquipmentArray_add(long jarg1, ABSEquipmentArray jarg1_, long jarg2, ABSServerRequests.ABSEquipment jarg2_);
  public final static native long ABSEquipmentArray_get(long jarg1, ABSEquipmentArray jarg1_, int jarg2);
  public final static native void ABSEquipmentArray_set(long jarg1, ABSEquipmentArray jarg1_, int jarg2, long jarg3, ABSServerRequests.ABSEquipment jarg3_);
  public final static native long ABSEquipmentArray_size(long jarg1, ABSEquipmentArray jarg1_);
  public final static native void ABSServerRequests_ABSAvalancheData_Problem_type_set(long jarg1, ABSServerRequests.ABSAvalancheData.Problem jarg1_, int jarg2);
  public final static native int ABSServerRequests_ABSAvalancheData_Problem_type_get(long jarg1, ABSServerRequests.ABSAvalancheData.Problem jarg1_);
  /**
   * Object-valued fields (exposition, colors, problems, descriptions) take a pointer plus its
   * wrapper on set. On get they return a bare native pointer.
   */
  public final static native void ABSServerRequests_ABSAvalancheData_Problem_exposition_set(long jarg1, ABSServerRequests.ABSAvalancheData.Problem jarg1_, long jarg2, ABSAvalancheExpositionArray jarg2_);
  public final static native long ABSServerRequests_ABSAvalancheData_Problem_exposition_get(long jarg1, ABSServerRequests.ABSAvalancheData.Problem jarg1_);
  public final static native void ABSServerRequests_ABSAvalancheData_Problem_lowerRange_set(long jarg1, ABSServerRequests.ABSAvalancheData.Problem jarg1_, boolean jarg2);
  public final static native boolean ABSServerRequests_ABSAvalancheData_Problem_lowerRange_get(long jarg1, ABSServerRequests.ABSAvalancheData.Problem jarg1_);
  public final static native void ABSServerRequests_ABSAvalancheData_Problem_upperRange_set(long jarg1, ABSServerRequests.ABSAvalancheData.Problem jarg1_, boolean jarg2);
  public final static native boolean ABSServerRequests_ABSAvalancheData_Problem_upperRange_get(long jarg1, ABSServerRequests.ABSAvalancheData.Problem jarg1_);
  public final static native void ABSServerRequests_ABSAvalancheData_Problem_rangeBorder_set(long jarg1, ABSServerRequests.ABSAvalancheData.Problem jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSAvalancheData_Problem_rangeBorder_get(long jarg1, ABSServerRequests.ABSAvalancheData.Problem jarg1_);
  /**
   * Dates cross as java.util.Date directly, so the conversion to and from the native time
   * representation happens inside the native implementation.
   */
  public final static native void ABSServerRequests_ABSAvalancheData_date_set(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_, Date jarg2);
  public final static native Date ABSServerRequests_ABSAvalancheData_date_get(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_);
  public final static native void ABSServerRequests_ABSAvalancheData_name_set(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSAvalancheData_name_get(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_);
  public final static native void ABSServerRequests_ABSAvalancheData_dangerLevelUpper_set(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_, long jarg2);
  public final static native long ABSServerRequests_ABSAvalancheData_dangerLevelUpper_get(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_);
  public final static native void ABSServerRequests_ABSAvalancheData_dangerLevelLower_set(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_, long jarg2);
  public final static native long ABSServerRequests_ABSAvalancheData_dangerLevelLower_get(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_);
  public final static native void ABSServerRequests_ABSAvalancheData_dangerColorUpper_set(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_, long jarg2, Vector4f jarg2_);
  public final static native long ABSServerRequests_ABSAvalancheData_dangerColorUpper_get(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_);
  public final static native void ABSServerRequests_ABSAvalancheData_dangerColorLower_set(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_, long jarg2, Vector4f jarg2_);
  public final static native long ABSServerRequests_ABSAvalancheData_dangerColorLower_get(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_);
  public final static native void ABSServerRequests_ABSAvalancheData_problems_set(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_, long jarg2, ABSAvalancheProblemArray jarg2_);
  public final static native long ABSServerRequests_ABSAvalancheData_problems_get(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_);
  public final static native void ABSServerRequests_ABSAvalancheData_descriptions_set(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_, long jarg2, StringPairArray jarg2_);
  public final static native long ABSServerRequests_ABSAvalancheData_descriptions_get(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_);
  public final static native void ABSServerRequests_ABSAvalancheData_descHeader_set(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSAvalancheData_descHeader_get(long jarg1, ABSServerRequests.ABSAvalancheData jarg1_);
  public final static native void ABSServerRequests_ABSWeatherData_creationDate_set(long jarg1, ABSServerRequests.ABSWeatherData jarg1_, Date jarg2);
  public final static native Date ABSServerRequests_ABSWeatherData_creationDate_get(long jarg1, ABSServerRequests.ABSWeatherData jarg1_);
  public final static native void ABSServerRequests_ABSWeatherData_forecastDate_set(long jarg1, ABSServerRequests.ABSWeatherData jarg1_, Date jarg2);
  public final static native Date ABSServerRequests_ABSWeatherData_forecastDate_get(long jarg1, ABSServerRequests.ABSWeatherData jarg1_);
  public final static native void ABSServerRequests_ABSWeatherData_iconName_set(long jarg1, ABSServerRequests.ABSWeatherData jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSWeatherData_iconName_get(long jarg1, ABSServerRequests.ABSWeatherData jarg1_);
  public final static native void ABSServerRequests_ABSWeatherData_precipitationIcon_set(long jarg1, ABSServerRequests.ABSWeatherData jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSWeatherData_precipitationIcon_get(long jarg1, ABSServerRequests.ABSWeatherData jarg1_);
  public final static native void ABSServerRequests_ABSWeatherData_precipitationProbability_set(long jarg1, ABSServerRequests.ABSWeatherData jarg1_, int jarg2);
  public final static native int ABSServerRequests_ABSWeatherData_precipitationProbability_get(long jarg1, ABSServerRequests.ABSWeatherData jarg1_);
  public final static native void ABSServerRequests_ABSWeatherData_temperatureUnit_set(long jarg1, ABSServerRequests.ABSWeatherData jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSWeatherData_temperatureUnit_get(long jarg1, ABSServerRequests.ABSWeatherData jarg1_);
  public final static native void ABSServerRequests_ABSWeatherData_temperature_set(long jarg1, ABSServerRequests.ABSWeatherData jarg1_, float jarg2);
  public final static native float ABSServerRequests_ABSWeatherData_temperature_get(long jarg1, ABSServerRequests.ABSWeatherData jarg1_);
  public final static native void ABSServerRequests_ABSEquipment_category_set(long jarg1, ABSServerRequests.ABSEquipment jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSEquipment_category_get(long jarg1, ABSServerRequests.ABSEquipment jarg1_);
  public final static native void ABSServerRequests_ABSEquipment_itemNumber_set(long jarg1, ABSServerRequests.ABSEquipment jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSEquipment_itemNumber_get(long jarg1, ABSServerRequests.ABSEquipment jarg1_);
  public final static native void ABSServerRequests_ABSEquipment_comment_set(long jarg1, ABSServerRequests.ABSEquipment jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSEquipment_comment_get(long jarg1, ABSServerRequests.ABSEquipment jarg1_);
  public final static native void ABSServerRequests_ABSEquipment_name_set(long jarg1, ABSServerRequests.ABSEquipment jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSEquipment_name_get(long jarg1, ABSServerRequests.ABSEquipment jarg1_);
  public final static native void ABSServerRequests_ABSEquipment_imageName_set(long jarg1, ABSServerRequests.ABSEquipment jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSEquipment_imageName_get(long jarg1, ABSServerRequests.ABSEquipment jarg1_);
  public final static native void ABSServerRequests_ABSEquipment_infoURL_set(long jarg1, ABSServerRequests.ABSEquipment jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSEquipment_infoURL_get(long jarg1, ABSServerRequests.ABSEquipment jarg1_);
  public final static native void ABSServerRequests_ABSEquipment_equipmentIndex_set(long jarg1, ABSServerRequests.ABSEquipment jarg1_, long jarg2);
  public final static native long ABSServerRequests_ABSEquipment_equipmentIndex_get(long jarg1, ABSServerRequests.ABSEquipment jarg1_);
  public final static native void ABSServerRequests_ABSEquipment_lastServiceDate_set(long jarg1, ABSServerRequests.ABSEquipment jarg1_, Date jarg2);
  public final static native Date ABSServerRequests_ABSEquipment_lastServiceDate_get(long jarg1, ABSServerRequests.ABSEquipment jarg1_);
  public final static native void ABSServerRequests_ABSEquipment_beaconAddress_set(long jarg1, ABSServerRequests.ABSEquipment jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSEquipment_beaconAddress_get(long jarg1, ABSServerRequests.ABSEquipment jarg1_);
  public final static native boolean ABSServerRequests_ABSEquipment_isValid(long jarg1, ABSServerRequests.ABSEquipment jarg1_);
  public final static native void ABSServerRequests_ABSProduct_category_set(long jarg1, ABSServerRequests.ABSProduct jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSProduct_category_get(long jarg1, ABSServerRequests.ABSProduct jarg1_);
  public final static native void ABSServerRequests_ABSProduct_itemNumber_set(long jarg1, ABSServerRequests.ABSProduct jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSProduct_itemNumber_get(long jarg1, ABSServerRequests.ABSProduct jarg1_);
  public final static native void ABSServerRequests_ABSProduct_name_set(long jarg1, ABSServerRequests.ABSProduct jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSProduct_name_get(long jarg1, ABSServerRequests.ABSProduct jarg1_);
  public final static native void ABSServerRequests_ABSProduct_imageName_set(long jarg1, ABSServerRequests.ABSProduct jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSProduct_imageName_get(long jarg1, ABSServerRequests.ABSProduct jarg1_);
  public final static native void ABSServerRequests_ABSProduct_infoURL_set(long jarg1, ABSServerRequests.ABSProduct jarg1_, String jarg2);
  public final static native String ABSServerRequests_ABSProduct_infoURL_get(long jarg1, ABSServerRequests.ABSProduct jarg1_);
  public final static native boolean ABSServerRequests_ABSProduct_isValid(long jarg1, ABSServerRequests.ABSProduct jarg1_);
  /**
   * Binds a Java subclass instance to its native director, so native virtual calls reach the
   * SwigDirector_ methods above. mem_own says whether the Java side owns the native object. A weak
   * global reference does not keep the Java object alive, so with weak_global the caller must hold
   * its own strong reference for as long as callbacks may arrive.
   */
  public final static native void ABSServerRequestsCallback_director_connect(ABSServerRequestsCallback obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Moves ownership of the native object between the Java wrapper and native code. It must be
   * called with the same peerPtr the wrapper holds, or the two sides disagree about who frees it.
   */
  public final static native void ABSServerRequestsCallback_change_ownership(ABSServerRequestsCallback self, long peerPtr, boolean disowned);
  public final static native void ABSServerRequestsCallback_onAvalanchesUpdated(long jarg1, ABSServerRequestsCallback jarg1_);
  public final static native void ABSServerRequestsCallback_onWeatherUpdated(long jarg1, ABSServerRequestsCallback jarg1_);
  /**
   * The result is a native pointer, and 0 is how a null native pointer crosses this boundary.
   * Callers must check for it before wrapping.
   */
  public final static native long ABSServerRequests_getProductInfo(long jarg1, ABSServerRequests jarg1_, String jarg2);
  public final static native void ABSServerRequests_linkBeaconToEquipment(long jarg1, ABSServerRequests jarg1_, long jarg2, String jarg3);
  public final static native long ABSServerRequests_getEquipment(long jarg1, ABSServerRequests jarg1_, long jarg2);
  public final static native long ABSServerRequests_getAllEquipment(long jarg1, ABSServerRequests jarg1_);
  /**
   * The __SWIG_0 and __SWIG_1 suffixes keep the two addEquipment overloads apart, because every
   * JNI symbol name must be unique. One takes a product object (pointer plus wrapper), the other
   * three strings.
   */
  public final static native long ABSServerRequests_addEquipment__SWIG_0(long jarg1, ABSServerRequests jarg1_, long jarg2, ABSServerRequests.ABSProduct jarg2_, String jarg3);
  public final static native long ABSServerRequests_addEquipment__SWIG_1(long jarg1, ABSServerRequests jarg1_, String jarg2, String jarg3, String jarg4);
  public final static native String ABSServerRequests_getWebsiteURL(long jarg1, ABSServerRequests jarg1_, int jarg2);
  public final static native long ABSServerRequests_getProductCategories(long jarg1, ABSServerRequests jarg1_);
  public final static native String ABSServerRequests_getProductCategoryImageName(long jarg1, ABSServerRequests jarg1_, String jarg2);
  public final static native String ABSServerRequests_getAvalancheRegionAtCoords(long jarg1, ABSServerRequests jarg1_, long jarg2, GeodCoordFloat jarg2_);
  public final static native long ABSServerRequests_getCenterCoordForAvalancheRegion(long jarg1, ABSServerRequests jarg1_, String jarg2);
  public final static native long ABSServerRequests_getCurrentAvalancheDataForRegion(long jarg1, ABSServerRequests jarg1_, String jarg2);
  public final static native long ABSServerRequests_getAvalancheRegionIds(long jarg1, ABSServerRequests jarg1_);
  public final static native long ABSServerRequests_getWeatherAtCoord(long jarg1, ABSServerRequests jarg1_, long jarg2, GeodCoordFloat jarg2_);
  /**
   * Converts a native ABSServerRequests smart-pointer handle into the handle for its base class.
   * The returned value can differ numerically from jarg1, so the two handles are not
   * interchangeable.
   */
  public final static native long ABSServerRequests_SWIGSmartPtrUpcast(long jarg1);

/**
 * Holds only static native entry points. Each wrapper method takes the native address as a long,
 * followed by the Java wrapper it came from. Passing the wrapper keeps it reachable for the whole
 * call, so collection cannot release its native memory while native code is still using the
 * address. Calling anything here before the native library is loaded throws UnsatisfiedLinkError.
 */
  /**
   * Only the call itself keeps jarg2_ reachable. Nothing in this class holds the callback after
   * return, so keeping it alive while it is registered is up to the caller.
   */
  public final static native void ABSServerRequests_registerABSServerRequestsCallback(long jarg1, ABSServerRequests jarg1_, long jarg2, ABSServerRequestsCallback jarg2_);
  public final static native void ABSServerRequests_updateServiceDateOfEquipment(long jarg1, ABSServerRequests jarg1_, long jarg2);
  /**
   * JNI binds each method by package, class and method name, writing each underscore as _1. So
   * ABSServerRequests_removeEquipment links to
   * Java_de_jalmetix_scarpedAPI_scarpedAPIJNI_ABSServerRequests_1removeEquipment. Renaming a
   * method, this class or the package breaks linking at the first call.
   */
  public final static native void ABSServerRequests_removeEquipment(long jarg1, ABSServerRequests jarg1_, long jarg2);
  public final static native void ABSServerRequests_triggerWeatherUpdate(long jarg1, ABSServerRequests jarg1_);
  /**
   * The array groups share one shape: size and capacity return long, but get and set take an int
   * index. Only the first Integer.MAX_VALUE elements can therefore be addressed from Java.
   */
  public final static native void ABSWeatherDataArray_clear(long jarg1, ABSWeatherDataArray jarg1_);
  /**
   * The element goes across as its address plus its wrapper, for the same reachability reason as
   * the receiver.
   */
  public final static native void ABSWeatherDataArray_add(long jarg1, ABSWeatherDataArray jarg1_, long jarg2, ABSServerRequests.ABSWeatherData jarg2_);
  public final static native long ABSWeatherDataArray_size(long jarg1, ABSWeatherDataArray jarg1_);
  public final static native long ABSWeatherDataArray_capacity(long jarg1, ABSWeatherDataArray jarg1_);
  public final static native void ABSWeatherDataArray_reserve(long jarg1, ABSWeatherDataArray jarg1_, long jarg2);
  public final static native boolean ABSWeatherDataArray_isEmpty(long jarg1, ABSWeatherDataArray jarg1_);
  /**
   * Returns a native address rather than a Java object, so the caller has to wrap it.
   */
  public final static native long ABSWeatherDataArray_get(long jarg1, ABSWeatherDataArray jarg1_, int jarg2);
  public final static native void ABSWeatherDataArray_set(long jarg1, ABSWeatherDataArray jarg1_, int jarg2, long jarg3, ABSServerRequests.ABSWeatherData jarg3_);
  public final static native int ActionResponse_actionResult_get(long jarg1, ActionResponse jarg1_);
  public final static native void ActionResponse_actionResult_set(long jarg1, ActionResponse jarg1_, int jarg2);
  /**
   * Converts a handle to the address of the base-class part. In C++ a base subobject can sit at a
   * different address from the derived object. When the object is treated as its base type, the
   * long must come from this call and not be reused as it is.
   */
  public final static native long ActionResponse_SWIGUpcast(long jarg1);
  public final static native boolean AssetLoaderAPI_loadAsset(long jarg1, AssetLoaderAPI jarg1_, String jarg2, String jarg3, long jarg4);
  public final static native boolean AssetLoaderAPI_loadImage(long jarg1, AssetLoaderAPI jarg1_, String jarg2, long jarg3);
  public final static native boolean AssetLoaderAPI_loadTexture(long jarg1, AssetLoaderAPI jarg1_, String jarg2, long jarg3);
  public final static native boolean AssetLoaderAPI_extractFile(long jarg1, AssetLoaderAPI jarg1_, String jarg2, String jarg3);
  public final static native boolean AssetLoaderAPI_isFullyInitialized(long jarg1, AssetLoaderAPI jarg1_);
  /**
   * Numbered suffixes mark overloads of one native function. __SWIG_0 takes the extra boolean;
   * __SWIG_1 is the same call without it.
   */
  public final static native void AssetLoaderAPI_renameFolderEntries__SWIG_0(long jarg1, AssetLoaderAPI jarg1_, long jarg2, boolean jarg3);
  public final static native void AssetLoaderAPI_renameFolderEntries__SWIG_1(long jarg1, AssetLoaderAPI jarg1_, long jarg2);
  public final static native boolean AugmentedRealityRendererAPI_redrawRequested(long jarg1, AugmentedRealityRendererAPI jarg1_);
  /**
   * __SWIG_1 is the same call without the trailing long.
   */
  public final static native void AugmentedRealityRendererAPI_renderAugmentedRealityDisplay__SWIG_0(long jarg1, AugmentedRealityRendererAPI jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7, long jarg8);
  public final static native void AugmentedRealityRendererAPI_renderAugmentedRealityDisplay__SWIG_1(long jarg1, AugmentedRealityRendererAPI jarg1_, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7);
  public final static native void AugmentedRealityRendererAPI_setCameraParameters(long jarg1, AugmentedRealityRendererAPI jarg1_, float jarg2, float jarg3, float jarg4, float jarg5);
  /**
   * Exposes a compile-time Boost.Parameter value from the native side, read at run time.
   */
  public final static native int BOOST_PARAMETER_MAX_ARITY_get();
  public final static native void BSREventArray_clear(long jarg1, BSREventArray jarg1_);
  public final static native void BSREventArray_add(long jarg1, BSREventArray jarg1_, long jarg2, BerchtesgadenServerRequests.Event jarg2_);
  public final static native long BSREventArray_size(long jarg1, BSREventArray jarg1_);
  public final static native long BSREventArray_capacity(long jarg1, BSREventArray jarg1_);
  public final static native void BSREventArray_reserve(long jarg1, BSREventArray jarg1_, long jarg2);
  public final static native boolean BSREventArray_isEmpty(long jarg1, BSREventArray jarg1_);
  public final static native long BSREventArray_get(long jarg1, BSREventArray jarg1_, int jarg2);
  public final static native void BSREventArray_set(long jarg1, BSREventArray jarg1_, int jarg2, long jarg3, BerchtesgadenServerRequests.Event jarg3_);
  public final static native void BSREventDateArray_clear(long jarg1, BSREventDateArray jarg1_);
  public final static native void BSREventDateArray_add(long jarg1, BSREventDateArray jarg1_, long jarg2, BerchtesgadenServerRequests.Event.Date jarg2_);
  public final static native long BSREventDateArray_size(long jarg1, BSREventDateArray jarg1_);
  public final static native long BSREventDateArray_capacity(long jarg1, BSREventDateArray jarg1_);
  public final static native void BSREventDateArray_reserve(long jarg1, BSREventDateArray jarg1_, long jarg2);
  public final static native boolean BSREventDateArray_isEmpty(long jarg1, BSREventDateArray jarg1_);
  public final static native long BSREventDateArray_get(long jarg1, BSREventDateArray jarg1_, int jarg2);
  public final static native void BSREventDateArray_set(long jarg1, BSREventDateArray jarg1_, int jarg2, long jarg3, BerchtesgadenServerRequests.Event.Date jarg3_);
  /**
   * The Async forms return nothing and take a callback as address plus wrapper, so their outcome
   * can only arrive through that callback. The plain forms return an int instead.
   */
  public final static native void BaseServerRequests_loggedInAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_);
  /**
   * __SWIG_0 and __SWIG_1 differ only in the trailing boolean.
   */
  public final static native int BaseServerRequests_loggedIn__SWIG_0(long jarg1, BaseServerRequests jarg1_, boolean jarg2);
  public final static native int BaseServerRequests_loggedIn__SWIG_1(long jarg1, BaseServerRequests jarg1_);
  public final static native int BaseServerRequests_login(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3);
  public final static native void BaseServerRequests_loginAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4);
  public final static native int BaseServerRequests_loginViaToken(long jarg1, BaseServerRequests jarg1_, String jarg2);
  public final static native void BaseServerRequests_loginViaTokenAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3);
  public final static native int BaseServerRequests_loginViaSession(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3);
  public final static native void BaseServerRequests_loginViaSessionAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4);
  public final static native int BaseServerRequests_loginViaFacebook(long jarg1, BaseServerRequests jarg1_, String jarg2);
  public final static native void BaseServerRequests_loginViaFacebookAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3);
  public final static native int BaseServerRequests_loginAsMyDolomitiUser(long jarg1, BaseServerRequests jarg1_, String jarg2);
  public final static native void BaseServerRequests_loginAsMyDolomitiUserAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3);
  public final static native void BaseServerRequests_logoutAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_);
  public final static native int BaseServerRequests_logout__SWIG_0(long jarg1, BaseServerRequests jarg1_, boolean jarg2);
  public final static native int BaseServerRequests_logout__SWIG_1(long jarg1, BaseServerRequests jarg1_);
  public final static native void BaseServerRequests_setUserID(long jarg1, BaseServerRequests jarg1_, long jarg2);
  /**
   * Each higher suffix drops the last parameter of the one before. __SWIG_0 takes six strings and
   * four ints, __SWIG_4 takes six strings and no int, and __SWIG_5 takes five strings.
   */
  public final static native void BaseServerRequests_changeProfileDataAsync__SWIG_0(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, int jarg9, int jarg10, int jarg11, int jarg12);
  public final static native void BaseServerRequests_changeProfileDataAsync__SWIG_1(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, int jarg9, int jarg10, int jarg11);
  public final static native void BaseServerRequests_changeProfileDataAsync__SWIG_2(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, int jarg9, int jarg10);
  public final static native void BaseServerRequests_changeProfileDataAsync__SWIG_3(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, int jarg9);
  public final static native void BaseServerRequests_changeProfileDataAsync__SWIG_4(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8);
  public final static native void BaseServerRequests_changeProfileDataAsync__SWIG_5(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  /**
   * Same ladder without the callback: __SWIG_0 has six strings and four ints, and __SWIG_5 has
   * five strings.
   */
  public final static native int BaseServerRequests_changeProfileData__SWIG_0(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9, int jarg10, int jarg11);
  public final static native int BaseServerRequests_changeProfileData__SWIG_1(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9, int jarg10);
  public final static native int BaseServerRequests_changeProfileData__SWIG_2(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9);
  public final static native int BaseServerRequests_changeProfileData__SWIG_3(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8);
  public final static native int BaseServerRequests_changeProfileData__SWIG_4(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  public final static native int BaseServerRequests_changeProfileData__SWIG_5(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6);
  /**
   * Same ladder: __SWIG_0 has five strings and four ints, and each step drops one trailing
   * argument, down to three strings at __SWIG_6.
   */
  public final static native void BaseServerRequests_registerUserAsync__SWIG_0(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9, int jarg10, int jarg11);
  public final static native void BaseServerRequests_registerUserAsync__SWIG_1(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9, int jarg10);
  public final static native void BaseServerRequests_registerUserAsync__SWIG_2(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8, int jarg9);
  public final static native void BaseServerRequests_registerUserAsync__SWIG_3(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, int jarg8);
  public final static native void BaseServerRequests_registerUserAsync__SWIG_4(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  public final static native void BaseServerRequests_registerUserAsync__SWIG_5(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5, String jarg6);
  public final static native void BaseServerRequests_registerUserAsync__SWIG_6(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4, String jarg5);
  /**
   * Five strings and four ints at __SWIG_0, one argument fewer per step, three strings at
   * __SWIG_6.
   */
  public final static native int BaseServerRequests_registerUser__SWIG_0(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, int jarg7, int jarg8, int jarg9, int jarg10);
  public final static native int BaseServerRequests_registerUser__SWIG_1(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, int jarg7, int jarg8, int jarg9);
  public final static native int BaseServerRequests_registerUser__SWIG_2(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, int jarg7, int jarg8);
  public final static native int BaseServerRequests_registerUser__SWIG_3(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, int jarg7);
  public final static native int BaseServerRequests_registerUser__SWIG_4(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6);
  public final static native int BaseServerRequests_registerUser__SWIG_5(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4, String jarg5);
  public final static native int BaseServerRequests_registerUser__SWIG_6(long jarg1, BaseServerRequests jarg1_, String jarg2, String jarg3, String jarg4);
  public final static native void BaseServerRequests_resetPasswordWithMailAddressAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3);
  public final static native void BaseServerRequests_resetPasswordWithUsernameAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3);
  public final static native void BaseServerRequests_resetPasswordWithUsernameOrMailAddressAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3);
  public final static native int BaseServerRequests_resetPasswordWithMailAddress(long jarg1, BaseServerRequests jarg1_, String jarg2);
  public final static native int BaseServerRequests_resetPasswordWithUsername(long jarg1, BaseServerRequests jarg1_, String jarg2);
  public final static native int BaseServerRequests_resetPasswordWithUsernameOrMailAddress(long jarg1, BaseServerRequests jarg1_, String jarg2);
  public final static native void BaseServerRequests_getLoggedInProfilePictureURLAsync(long jarg1, BaseServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_);
  public final static native long BaseServerRequests_getLoggedInUID(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getLoggedInUsername(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getLoggedInPassword(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getLoggedInFirstName(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getLoggedInLastName(long jarg1, BaseServerRequests jarg1_);
  public final static native int BaseServerRequests_getLoggedInSex(long jarg1, BaseServerRequests jarg1_);
  public final static native int BaseServerRequests_getLoggedInState(long jarg1, BaseServerRequests jarg1_);
  public final static native int BaseServerRequests_getLoggedInAge(long jarg1, BaseServerRequests jarg1_);
  public final static native int BaseServerRequests_getLoggedInHeight(long jarg1, BaseServerRequests jarg1_);
  public final static native int BaseServerRequests_getLoggedInWeight(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getLoggedInEmail(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getLoggedInProfilePictureURL(long jarg1, BaseServerRequests jarg1_);
  /**
   * java.util.Date crosses the native boundary directly here and in the event date accessors,
   * which is why this file imports it.
   */
  public final static native Date BaseServerRequests_getLoggedInCreationDate(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getLoggedInAddress(long jarg1, BaseServerRequests jarg1_);
  public final static native int BaseServerRequests_changeProfilePictureFID(long jarg1, BaseServerRequests jarg1_, long jarg2);
  public final static native long BaseServerRequests_getChallengeStats(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getHost(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getHostName(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getCookiePath(long jarg1, BaseServerRequests jarg1_);
  public final static native String BaseServerRequests_getUserToken(long jarg1, BaseServerRequests jarg1_);
  public final static native void BaseServerRequests_setUserToken(long jarg1, BaseServerRequests jarg1_, String jarg2);
  public final static native long BaseServerRequests_getPromoRegions(long jarg1, BaseServerRequests jarg1_);
  public final static native long BaseServerRequests_connectUserDataReceivedSlot(long jarg1, BaseServerRequests jarg1_, long jarg2);
  public final static native void BaseServerRequests_setPremium(long jarg1, BaseServerRequests jarg1_, boolean jarg2);
  public final static native boolean BaseServerRequests_getPremium(long jarg1, BaseServerRequests jarg1_);
  /**
   * Converts a smart-pointer handle into the handle for its base type. As with SWIGUpcast, the
   * result and not the input must be used wherever the base type is expected.
   */
  public final static native long BaseDataServerRequests_SWIGSmartPtrUpcast(long jarg1);
  /**
   * Unlike the other methods, this one and director_connect take the Java object first, then its
   * address. The boolean selects the ownership direction between the two sides.
   */
  public final static native void BerchtesgadenServerRequestsCallback_change_ownership(BerchtesgadenServerRequestsCallback jarg1, long jarg2, boolean jarg3);
  /**
   * Ties the Java instance to its native counterpart, so that native calls to onEventsUpdated and
   * onPathConditionsUpdated can reach overrides in Java subclasses.
   */
  public final static native void BerchtesgadenServerRequestsCallback_director_connect(BerchtesgadenServerRequestsCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
  public final static native void BerchtesgadenServerRequestsCallback_onEventsUpdated(long jarg1, BerchtesgadenServerRequestsCallback jarg1_);
  public final static native void BerchtesgadenServerRequestsCallback_onPathConditionsUpdated(long jarg1, BerchtesgadenServerRequestsCallback jarg1_);
  public final static native void BerchtesgadenServerRequests_triggerPathConditionsUpdate(long jarg1, BerchtesgadenServerRequests jarg1_);
  public final static native void BerchtesgadenServerRequests_registerBerchtesgadenServerRequestsCallback(long jarg1, BerchtesgadenServerRequests jarg1_, long jarg2, BerchtesgadenServerRequestsCallback jarg2_);
  public final static native long BerchtesgadenServerRequests_getEvents(long jarg1, BerchtesgadenServerRequests jarg1_);
  public final static native Date BerchtesgadenServerRequests_getPathConditionsLastUpdate(long jarg1, BerchtesgadenServerRequests jarg1_);
  /**
   * The whole date array is passed by address plus wrapper, so the wrapper stays reachable during
   * the call.
   */
  public final static native void BerchtesgadenServerRequests_Event_dates_set(long jarg1, BerchtesgadenServerRequests.Event jarg1_, long jarg2, BSREventDateArray jarg2_);
  public final static native long BerchtesgadenServerRequests_Event_dates_get(long jarg1, BerchtesgadenServerRequests.Event jarg1_);
  public final static native void BerchtesgadenServerRequests_Event_title_set(long jarg1, BerchtesgadenServerRequests.Event jarg1_, String jarg2);
  public final static native String BerchtesgadenServerRequests_Event_title_get(long jarg1, BerchtesgadenServerRequests.Event jarg1_);
  public final static native void BerchtesgadenServerRequests_Event_description_set(long jarg1, BerchtesgadenServerRequests.Event jarg1_, String jarg2);
  public final static native String BerchtesgadenServerRequests_Event_description_get(long jarg1, BerchtesgadenServerRequests.Event jarg1_);
  public final static native void BerchtesgadenServerRequests_Event_Date_startDateTimeLocal_set(long jarg1, BerchtesgadenServerRequests.Event.Date jarg1_, Date jarg2);
  public final static native Date BerchtesgadenServerRequests_Event_Date_startDateTimeLocal_get(long jarg1, BerchtesgadenServerRequests.Event.Date jarg1_);
  public final static native void BerchtesgadenServerRequests_Event_Date_endDateTimeLocal_set(long jarg1, BerchtesgadenServerRequests.Event.Date jarg1_, Date jarg2);
  public final static native Date BerchtesgadenServerRequests_Event_Date_endDateTimeLocal_get(long jarg1, BerchtesgadenServerRequests.Event.Date jarg1_);
  public final static native void BoolVector_clear(long jarg1, BoolVector jarg1_);
  /**
   * Values cross directly as boolean, so unlike the object arrays no wrapper accompanies add or
   * set.
   */
  public final static native void BoolVector_add(long jarg1, BoolVector jarg1_, boolean jarg2);
  public final static native long BoolVector_size(long jarg1, BoolVector jarg1_);
  public final static native long BoolVector_capacity(long jarg1, BoolVector jarg1_);
  public final static native void BoolVector_reserve(long jarg1, BoolVector jarg1_, long jarg2);
  public final static native boolean BoolVector_isEmpty(long jarg1, BoolVector jarg1_);
  public final static native boolean BoolVector_get(long jarg1, BoolVector jarg1_, int jarg2);
  public final static native void BoolVector_set(long jarg1, BoolVector jarg1_, int jarg2, boolean jarg3);
  public final static native void Camera_activate(long jarg1, Camera jarg1_);
  public final static native double Camera_getDeviceRotation(long jarg1, Camera jarg1_);
  public final static native double Camera_getSeparation(long jarg1, Camera jarg1_);
  public final static native double Camera_getOrthogonal(long jarg1, Camera jarg1_);
  public final static native long Camera_getProjectionMatrix(long jarg1, Camera jarg1_);
  public final static native long Camera_getProjectionMatrixf(long jarg1, Camera jarg1_);
  public final static native long Camera_getModelViewMatrix(long jarg1, Camera jarg1_);
  public final static native long Camera_getModelViewMatrixf(long jarg1, Camera jarg1_);
  public final static native long Camera_getOrientation(long jarg1, Camera jarg1_);
  public final static native long Camera_getOrientationf(long jarg1, Camera jarg1_);
  public final static native long Camera_getPosition(long jarg1, Camera jarg1_);
  public final static native double Camera_getFocalLength(long jarg1, Camera jarg1_);
  public final static native double Camera_getFoV(long jarg1, Camera jarg1_);
  public final static native long Camera_getEyePosition(long jarg1, Camera jarg1_);
  public final static native long Camera_getUpVector(long jarg1, Camera jarg1_);
  public final static native long Camera_getRightVector(long jarg1, Camera jarg1_);
  public final static native long Camera_getForwardVector(long jarg1, Camera jarg1_);
  public final static native long Camera_getRayDirection(long jarg1, Camera jarg1_, long jarg2);
  public final static native void Camera_draw(long jarg1, Camera jarg1_);
  /**
   * Returns nothing, and both long arguments are native addresses, so any result can only come
   * back through them. The same holds for getResolution and the getPixelProjection forms.
   */
  public final static native void Camera_getDistanceRange__SWIG_0(long jarg1, Camera jarg1_, long jarg2, long jarg3);
  public final static native void Camera_getDistanceRange__SWIG_1(long jarg1, Camera jarg1_, long jarg2, long jarg3);
  public final static native long Camera_getClipPlane(long jarg1, Camera jarg1_, int jarg2);
  public final static native void Camera_getResolution(long jarg1, Camera jarg1_, long jarg2, long jarg3);
  public final static native int Camera_getResolutionX(long jarg1, Camera jarg1_);
  public final static native int Camera_getResolutionY(long jarg1, Camera jarg1_);
  /**
   * __SWIG_0 and __SWIG_2 differ only in whether the trailing value is a double or a float;
   * __SWIG_1 and __SWIG_3 omit it.
   */
  public final static native void Camera_getPixelProjection__SWIG_0(long jarg1, Camera jarg1_, long jarg2, long jarg3, double jarg4);
  public final static native void Camera_getPixelProjection__SWIG_1(long jarg1, Camera jarg1_, long jarg2, long jarg3);
  public final static native void Camera_getPixelProjection__SWIG_2(long jarg1, Camera jarg1_, long jarg2, long jarg3, float jarg4);
  public final static native void Camera_getPixelProjection__SWIG_3(long jarg1, Camera jarg1_, long jarg2, long jarg3);
  /**
   * Four bare addresses go in and a bare address comes out. No wrapper accompanies the inputs, so
   * nothing in this call keeps their owners reachable.
   */
  public final static native long Camera_getClippedCamera(long jarg1, Camera jarg1_, long jarg2, long jarg3, long jarg4, long jarg5);
  /**
   * Both points cross as address plus Vector3d wrapper, each kept reachable for the call. __SWIG_1
   * omits the trailing int.
   */
  public final static native double Camera_clipEdge__SWIG_0(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_, long jarg3, Vector3d jarg3_, int jarg4);
  public final static native double Camera_clipEdge__SWIG_1(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_, long jarg3, Vector3d jarg3_);
  /**
   * These read native constant values at run time instead of copying the numbers into Java, so
   * they stay in step with the native definitions.
   */
  public final static native int Camera_cpTop_get();
  public final static native int Camera_cpBottom_get();
  public final static native int Camera_cpLeft_get();
  public final static native int Camera_cpRight_get();
  public final static native int Camera_cpNear_get();
  public final static native int Camera_cpFar_get();
  public final static native int Camera_cfTop_get();
  public final static native int Camera_cfBottom_get();
  public final static native int Camera_cfLeft_get();
  public final static native int Camera_cfRight_get();
  public final static native int Camera_cfNear_get();
  public final static native int Camera_cfFar_get();
  /**
   * Takes one point as address plus Vector3d wrapper and returns the result as a plain int.
   */
  public final static native int Camera_getClippingFlags(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_);

/**
 * Every method here is a static JNI entry point, so the native library that implements them must
 * be loaded before the first call, or the JVM throws UnsatisfiedLinkError. Each native object
 * travels as a raw long address, usually followed by the Java proxy that wraps it.
 */

  /**
   * jarg1 is the address of the native Camera, and jarg1_ is its Java proxy. Passing the proxy
   * keeps it reachable for the whole call, so its cleanup cannot free the native object while
   * native code is still using the address. The returned long is a native address for the proxy
   * layer to wrap.
   */
  public final static native long Camera_getViewRay(long jarg1, Camera jarg1_, int jarg2, int jarg3);

  /**
   * This is the query half of a pair with Camera_resetDirty. Code that consumes a change should
   * reset the flag itself.
   */
  public final static native boolean Camera_isDirty(long jarg1, Camera jarg1_);

  public final static native long Camera_projectToDevice(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_);

  public final static native long Camera_projectToScreen(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_);

  public final static native long Camera_projectToWindow(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_);

  public final static native float Camera_rescaleClipSpaceToEyeSpaceDepth(long jarg1, Camera jarg1_, float jarg2);

  public final static native float Camera_rescaleWindowSpaceToEyeSpaceDepth(long jarg1, Camera jarg1_, float jarg2);

  /**
   * This clears the state that Camera_isDirty reports. If it is called before the pending change
   * has been acted on, that change is no longer visible to later isDirty checks.
   */
  public final static native void Camera_resetDirty(long jarg1, Camera jarg1_);

  public final static native void Camera_setDeviceRotation(long jarg1, Camera jarg1_, double jarg2);

  public final static native void Camera_setDistanceRange(long jarg1, Camera jarg1_, double jarg2, double jarg3);

  public final static native void Camera_setExternalProjectionMatrix(long jarg1, Camera jarg1_, boolean jarg2);

  public final static native void Camera_setFoV(long jarg1, Camera jarg1_, double jarg2);

  public final static native void Camera_setFocalLength(long jarg1, Camera jarg1_, double jarg2);

  public final static native void Camera_setLookAt(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_, long jarg3, Vector3d jarg3_, long jarg4, Vector3d jarg4_);

  /**
   * This long has no proxy argument beside it, unlike the Vector3d parameters. Whatever Java
   * object owns that address must stay reachable until the call returns. The same holds for
   * setOrientation and setProjectionMatrix.
   */
  public final static native void Camera_setModelViewMatrix(long jarg1, Camera jarg1_, long jarg2);

  public final static native void Camera_setOrientation(long jarg1, Camera jarg1_, long jarg2);

  public final static native void Camera_setOrthogonal(long jarg1, Camera jarg1_, double jarg2);

  public final static native void Camera_setPosition(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_);

  public final static native void Camera_setProjectionMatrix(long jarg1, Camera jarg1_, long jarg2);

  /**
   * The numbered variants differ only in arity, from six arguments down to three. Each later one
   * drops the last trailing argument of the one before, so the proxy picks a variant by how many
   * arguments the caller supplied.
   */
  public final static native void Camera_setResolution__SWIG_0(long jarg1, Camera jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, double jarg6);

  public final static native void Camera_setResolution__SWIG_1(long jarg1, Camera jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);

  public final static native void Camera_setResolution__SWIG_2(long jarg1, Camera jarg1_, int jarg2, int jarg3, int jarg4);

  public final static native void Camera_setResolution__SWIG_3(long jarg1, Camera jarg1_, int jarg2, int jarg3);

  public final static native void Camera_setSeparation(long jarg1, Camera jarg1_, double jarg2);

  public final static native void Camera_setTargetRoll(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_, long jarg3, Vector3d jarg3_, double jarg4);

  /**
   * Tiling follows the same arity ladder, from four doubles down to none in __SWIG_4, where only
   * the camera is passed.
   */
  public final static native void Camera_setTiling__SWIG_0(long jarg1, Camera jarg1_, double jarg2, double jarg3, double jarg4, double jarg5);

  public final static native void Camera_setTiling__SWIG_1(long jarg1, Camera jarg1_, double jarg2, double jarg3, double jarg4);

  public final static native void Camera_setTiling__SWIG_2(long jarg1, Camera jarg1_, double jarg2, double jarg3);

  public final static native void Camera_setTiling__SWIG_3(long jarg1, Camera jarg1_, double jarg2);

  public final static native void Camera_setTiling__SWIG_4(long jarg1, Camera jarg1_);

  /**
   * The two unproject variants differ in parameter shape, not just in count. This one takes a
   * Vector3d with its proxy.
   */
  public final static native long Camera_unprojectFromDevice__SWIG_0(long jarg1, Camera jarg1_, long jarg2, Vector3d jarg2_);

  /**
   * Here two ints are followed by a bare long with no proxy beside it. Its owner must be kept
   * reachable by the caller for the duration of the call.
   */
  public final static native long Camera_unprojectFromDevice__SWIG_1(long jarg1, Camera jarg1_, int jarg2, int jarg3, long jarg4);

  /**
   * BigInteger carries values that a signed Java long cannot hold. Converting the result with
   * longValue() silently truncates anything above Long.MAX_VALUE.
   */
  public final static native BigInteger ChallengeStats_descent_get(long jarg1, ChallengeStats jarg1_);

  public final static native void ChallengeStats_descent_set(long jarg1, ChallengeStats jarg1_, BigInteger jarg2);

  public final static native BigInteger ChallengeStats_distance_get(long jarg1, ChallengeStats jarg1_);

  public final static native void ChallengeStats_distance_set(long jarg1, ChallengeStats jarg1_, BigInteger jarg2);

  public final static native BigInteger ChallengeStats_seconds_get(long jarg1, ChallengeStats jarg1_);

  public final static native void ChallengeStats_seconds_set(long jarg1, ChallengeStats jarg1_, BigInteger jarg2);

  /**
   * jarg2 is the element's native address and jarg3 its proxy, which is passed to keep the element
   * alive during the call. Every *Array_add in this class follows the same pattern.
   */
  public final static native void CombinedRoutePartArray_add(long jarg1, CombinedRoutePartArray jarg1_, long jarg2, CombinedRoutePart jarg3);

  /**
   * Capacity and size come back as long, but get and set take an int index. Only the first
   * Integer.MAX_VALUE elements are addressable, and a size narrowed to int for a loop bound can
   * wrap negative.
   */
  public final static native long CombinedRoutePartArray_capacity(long jarg1, CombinedRoutePartArray jarg1_);

  public final static native void CombinedRoutePartArray_clear(long jarg1, CombinedRoutePartArray jarg1_);

  /**
   * The index is passed through unchecked on the Java side. Any bounds rule, and what happens on a
   * bad index, is left to the native implementation. The returned long is a native address for the
   * proxy layer to wrap.
   */
  public final static native long CombinedRoutePartArray_get(long jarg1, CombinedRoutePartArray jarg1_, int jarg2);

  public final static native boolean CombinedRoutePartArray_isEmpty(long jarg1, CombinedRoutePartArray jarg1_);

  public final static native void CombinedRoutePartArray_reserve(long jarg1, CombinedRoutePartArray jarg1_, long jarg2);

  public final static native void CombinedRoutePartArray_set(long jarg1, CombinedRoutePartArray jarg1_, int jarg2, long jarg3, CombinedRoutePart jarg4);

  public final static native long CombinedRoutePartArray_size(long jarg1, CombinedRoutePartArray jarg1_);

  /**
   * A boolean result lets the caller see whether the RoutePart was merged. A false return should
   * be checked rather than assumed to mean nothing happened.
   */
  public final static native boolean CombinedRoutePart_combine(long jarg1, CombinedRoutePart jarg1_, long jarg2, RoutePart jarg2_);

  public final static native String CombinedRoutePart_databaseID_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_databaseID_set(long jarg1, CombinedRoutePart jarg1_, String jarg2);

  public final static native double CombinedRoutePart_duration_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_duration_set(long jarg1, CombinedRoutePart jarg1_, double jarg2);

  public final static native long CombinedRoutePart_endCoord_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_endCoord_set(long jarg1, CombinedRoutePart jarg1_, long jarg2, GeodCoordFloat jarg2_);

  public final static native double CombinedRoutePart_endHeight_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_endHeight_set(long jarg1, CombinedRoutePart jarg1_, double jarg2);

  public final static native double CombinedRoutePart_length_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_length_set(long jarg1, CombinedRoutePart jarg1_, double jarg2);

  public final static native String CombinedRoutePart_shapeClass_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_shapeClass_set(long jarg1, CombinedRoutePart jarg1_, String jarg2);

  public final static native long CombinedRoutePart_shapes_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_shapes_set(long jarg1, CombinedRoutePart jarg1_, long jarg2, ShapeIDArray jarg2_);

  public final static native long CombinedRoutePart_startCoord_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_startCoord_set(long jarg1, CombinedRoutePart jarg1_, long jarg2, GeodCoordFloat jarg2_);

  public final static native double CombinedRoutePart_startHeight_get(long jarg1, CombinedRoutePart jarg1_);

  public final static native void CombinedRoutePart_startHeight_set(long jarg1, CombinedRoutePart jarg1_, double jarg2);

  public final static native boolean ConfigurationAPI_addConfiguration__SWIG_0(long jarg1, ConfigurationAPI jarg1_, String jarg2, boolean jarg3);

  public final static native boolean ConfigurationAPI_addConfiguration__SWIG_1(long jarg1, ConfigurationAPI jarg1_, String jarg2);

  /**
   * The slot is passed as a bare native address with no proxy. The returned long is likewise a raw
   * native value that the caller must keep and interpret.
   */
  public final static native long ConfigurationAPI_connectIniChangeSlot(long jarg1, ConfigurationAPI jarg1_, long jarg2);

  public final static native long ConfigurationAPI_getConfiguration(long jarg1, ConfigurationAPI jarg1_);

  public final static native long ConfigurationAPI_getPaths(long jarg1, ConfigurationAPI jarg1_);

  /**
   * first and second form a date–code pair. The int code and the Date are read and written
   * independently, so updating one does not touch the other.
   */
  public final static native Date DSForecastDateCode_first_get(long jarg1, DSForecastDateCode jarg1_);

  public final static native void DSForecastDateCode_first_set(long jarg1, DSForecastDateCode jarg1_, Date jarg2);

  public final static native int DSForecastDateCode_second_get(long jarg1, DSForecastDateCode jarg1_);

  public final static native void DSForecastDateCode_second_set(long jarg1, DSForecastDateCode jarg1_, int jarg2);

  public final static native void DSForecastDateCodesArray_add(long jarg1, DSForecastDateCodesArray jarg1_, long jarg2, DSForecastDateCode jarg3);

  public final static native long DSForecastDateCodesArray_capacity(long jarg1, DSForecastDateCodesArray jarg1_);

  public final static native void DSForecastDateCodesArray_clear(long jarg1, DSForecastDateCodesArray jarg1_);

  public final static native long DSForecastDateCodesArray_get(long jarg1, DSForecastDateCodesArray jarg1_, int jarg2);

  public final static native boolean DSForecastDateCodesArray_isEmpty(long jarg1, DSForecastDateCodesArray jarg1_);

  public final static native void DSForecastDateCodesArray_reserve(long jarg1, DSForecastDateCodesArray jarg1_, long jarg2);

  public final static native void DSForecastDateCodesArray_set(long jarg1, DSForecastDateCodesArray jarg1_, int jarg2, long jarg3, DSForecastDateCode jarg4);

  public final static native long DSForecastDateCodesArray_size(long jarg1, DSForecastDateCodesArray jarg1_);

  /**
   * This switches which side is responsible for the native object. The boolean selects the new
   * owner, and it must match what the proxy then assumes, or the object is freed twice or never.
   */
  public final static native void DSJsonUpdatesCallback_change_ownership(DSJsonUpdatesCallback jarg1, long jarg2, boolean jarg3);

  /**
   * This binds the Java object to its native counterpart so native calls can reach Java overrides.
   * mem_own records whether Java owns the native memory, and weak_global selects a weak or strong
   * global reference back to the Java object. A strong reference keeps the Java object alive as
   * long as the native side holds it.
   */
  public final static native void DSJsonUpdatesCallback_director_connect(DSJsonUpdatesCallback obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native void DSJsonUpdatesCallback_onCompleted(long jarg1, DSJsonUpdatesCallback jarg1_);

  public final static native void DSJsonUpdatesCallback_onLiftUpdates(long jarg1, DSJsonUpdatesCallback jarg1_, int jarg2);

  public final static native void DSJsonUpdatesCallback_onNewsUpdates(long jarg1, DSJsonUpdatesCallback jarg1_);

  public final static native void DSJsonUpdatesCallback_onSkiCircuitsUpdates(long jarg1, DSJsonUpdatesCallback jarg1_, int jarg2);

  public final static native void DSJsonUpdatesCallback_onSlopeUpdates(long jarg1, DSJsonUpdatesCallback jarg1_, int jarg2);

  public final static native void DSJsonUpdatesCallback_onWeatherUpdates(long jarg1, DSJsonUpdatesCallback jarg1_, int jarg2);

  public final static native void DSJsonUpdatesCallback_onWebcamUpdates(long jarg1, DSJsonUpdatesCallback jarg1_, int jarg2);

  /**
   * These counts are typed long rather than int, leaving room for values above Integer.MAX_VALUE.
   * Narrowing them to int can wrap such values negative.
   */
  public final static native long DSLift_capacity_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_capacity_set(long jarg1, DSLift jarg1_, long jarg2);

  public final static native String DSLift_infoText_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_infoText_set(long jarg1, DSLift jarg1_, String jarg2);

  public final static native boolean DSLift_isValid(long jarg1, DSLift jarg1_);

  public final static native String DSLift_name_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_name_set(long jarg1, DSLift jarg1_, String jarg2);

  public final static native long DSLift_number_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_number_set(long jarg1, DSLift jarg1_, long jarg2);

  public final static native Date DSLift_openEnd_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_openEnd_set(long jarg1, DSLift jarg1_, Date jarg2);

  public final static native Date DSLift_openStart_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_openStart_set(long jarg1, DSLift jarg1_, Date jarg2);

  public final static native long DSLift_pid_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_pid_set(long jarg1, DSLift jarg1_, long jarg2);

  public final static native int DSLift_rid_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_rid_set(long jarg1, DSLift jarg1_, int jarg2);

  public final static native int DSLift_rid_skiresort_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_rid_skiresort_set(long jarg1, DSLift jarg1_, int jarg2);

  public final static native Date DSLift_seasenEnd_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_seasenEnd_set(long jarg1, DSLift jarg1_, Date jarg2);

  public final static native Date DSLift_seasenStart_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_seasenStart_set(long jarg1, DSLift jarg1_, Date jarg2);

  public final static native int DSLift_state_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_state_set(long jarg1, DSLift jarg1_, int jarg2);

  public final static native long DSLift_typeCode_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_typeCode_set(long jarg1, DSLift jarg1_, long jarg2);

  public final static native String DSLift_typeName_get(long jarg1, DSLift jarg1_);

  public final static native void DSLift_typeName_set(long jarg1, DSLift jarg1_, String jarg2);

  public final static native void DSLiftsArray_add(long jarg1, DSLiftsArray jarg1_, long jarg2, DSLift jarg3);

  public final static native long DSLiftsArray_capacity(long jarg1, DSLiftsArray jarg1_);

  public final static native void DSLiftsArray_clear(long jarg1, DSLiftsArray jarg1_);

  public final static native long DSLiftsArray_get(long jarg1, DSLiftsArray jarg1_, int jarg2);

  public final static native boolean DSLiftsArray_isEmpty(long jarg1, DSLiftsArray jarg1_);

  public final static native void DSLiftsArray_reserve(long jarg1, DSLiftsArray jarg1_, long jarg2);

  public final static native void DSLiftsArray_set(long jarg1, DSLiftsArray jarg1_, int jarg2, long jarg3, DSLift jarg4);

  public final static native long DSLiftsArray_size(long jarg1, DSLiftsArray jarg1_);

  public final static native void DSNewsArray_add(long jarg1, DSNewsArray jarg1_, long jarg2, DSNewsItem jarg3);

  public final static native long DSNewsArray_capacity(long jarg1, DSNewsArray jarg1_);

  public final static native void DSNewsArray_clear(long jarg1, DSNewsArray jarg1_);

  public final static native long DSNewsArray_get(long jarg1, DSNewsArray jarg1_, int jarg2);

  public final static native boolean DSNewsArray_isEmpty(long jarg1, DSNewsArray jarg1_);

  public final static native void DSNewsArray_reserve(long jarg1, DSNewsArray jarg1_, long jarg2);

  public final static native void DSNewsArray_set(long jarg1, DSNewsArray jarg1_, int jarg2, long jarg3, DSNewsItem jarg4);

  public final static native long DSNewsArray_size(long jarg1, DSNewsArray jarg1_);

  public final static native Date DSNewsItem_date_get(long jarg1, DSNewsItem jarg1_);

  public final static native void DSNewsItem_date_set(long jarg1, DSNewsItem jarg1_, Date jarg2);

  public final static native String DSNewsItem_detail_text_get(long jarg1, DSNewsItem jarg1_);

  public final static native void DSNewsItem_detail_text_set(long jarg1, DSNewsItem jarg1_, String jarg2);

  public final static native String DSNewsItem_headline_get(long jarg1, DSNewsItem jarg1_);

  public final static native void DSNewsItem_headline_set(long jarg1, DSNewsItem jarg1_, String jarg2);

  public final static native String DSNewsItem_imageURL_get(long jarg1, DSNewsItem jarg1_);

  public final static native void DSNewsItem_imageURL_set(long jarg1, DSNewsItem jarg1_, String jarg2);

  public final static native String DSNewsItem_short_text_get(long jarg1, DSNewsItem jarg1_);

  public final static native void DSNewsItem_short_text_set(long jarg1, DSNewsItem jarg1_, String jarg2);

  public final static native String DSNewsItem_title_get(long jarg1, DSNewsItem jarg1_);

  public final static native void DSNewsItem_title_set(long jarg1, DSNewsItem jarg1_, String jarg2);

  public final static native void DSOpenStateUpdatesCallback_onCompleted(long jarg1, DSOpenStateUpdatesCallback jarg1_);

  /**
   * The state value arrives as a short. Widening it is lossless, but packing a Java int into it
   * for a call truncates silently.
   */
  public final static native void DSOpenStateUpdatesCallback_onLiftOpenStateUpdate(long jarg1, DSOpenStateUpdatesCallback jarg1_, int jarg2, short jarg3);

  public final static native void DSOpenStateUpdatesCallback_onSlopeOpenStateUpdate(long jarg1, DSOpenStateUpdatesCallback jarg1_, int jarg2, short jarg3);

  public final static native void DSPushNotificationCallback_change_ownership(DSPushNotificationCallback jarg1, long jarg2, boolean jarg3);

  public final static native void DSPushNotificationCallback_director_connect(DSPushNotificationCallback obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native void DSPushNotificationCallback_onPushNotificationReceived(long jarg1, DSPushNotificationCallback jarg1_, long jarg2, DSPushNotification jarg2_);

  /**
   * The SwigExplicit form calls the native base implementation directly instead of dispatching
   * virtually. A Java override that wants the default behaviour calls this one; calling the plain
   * method from inside the override would loop back into Java.
   */
  public final static native void DSPushNotificationCallback_onPushNotificationReceivedSwigExplicitDSPushNotificationCallback(long jarg1, DSPushNotificationCallback jarg1_, long jarg2, DSPushNotification jarg2_);

  public final static native boolean DSPushNotification_empty(long jarg1, DSPushNotification jarg1_);

  /**
   * A String is required on every call, and it is passed straight to native code. The same applies
   * to getMessage.
   */
  public final static native String DSPushNotification_getLink(long jarg1, DSPushNotification jarg1_, String jarg2);

  public final static native String DSPushNotification_getMessage(long jarg1, DSPushNotification jarg1_, String jarg2);

  public final static native long DSRegionLiftData_lifts_get(long jarg1, DSRegionLiftData jarg1_);

  public final static native void DSRegionLiftData_lifts_set(long jarg1, DSRegionLiftData jarg1_, long jarg2, DSLiftsArray jarg2_);

  public final static native long DSRegionLiftData_openLiftCount_get(long jarg1, DSRegionLiftData jarg1_);

  public final static native void DSRegionLiftData_openLiftCount_set(long jarg1, DSRegionLiftData jarg1_, long jarg2);

  public final static native int DSRegionLiftData_skiresortRID_get(long jarg1, DSRegionLiftData jarg1_);

  public final static native void DSRegionLiftData_skiresortRID_set(long jarg1, DSRegionLiftData jarg1_, int jarg2);

  public final static native void DSRegionLiftsDataArray_add(long jarg1, DSRegionLiftsDataArray jarg1_, long jarg2, DSRegionLiftData jarg3);

  public final static native long DSRegionLiftsDataArray_capacity(long jarg1, DSRegionLiftsDataArray jarg1_);

  public final static native void DSRegionLiftsDataArray_clear(long jarg1, DSRegionLiftsDataArray jarg1_);

  public final static native long DSRegionLiftsDataArray_get(long jarg1, DSRegionLiftsDataArray jarg1_, int jarg2);

  public final static native boolean DSRegionLiftsDataArray_isEmpty(long jarg1, DSRegionLiftsDataArray jarg1_);

  public final static native void DSRegionLiftsDataArray_reserve(long jarg1, DSRegionLiftsDataArray jarg1_, long jarg2);

  public final static native void DSRegionLiftsDataArray_set(long jarg1, DSRegionLiftsDataArray jarg1_, int jarg2, long jarg3, DSRegionLiftData jarg4);

  public final static native long DSRegionLiftsDataArray_size(long jarg1, DSRegionLiftsDataArray jarg1_);

  public final static native long DSRegionSlopeData_slopes_get(long jarg1, DSRegionSlopeData jarg1_);

  public final static native void DSRegionSlopeData_slopes_set(long jarg1, DSRegionSlopeData jarg1_, long jarg2, DSSlopesArray jarg2_);

  public final static native void DSRegionSlopesDataArray_add(long jarg1, DSRegionSlopesDataArray jarg1_, long jarg2, DSRegionSlopeData jarg3);

  public final static native long DSRegionSlopesDataArray_capacity(long jarg1, DSRegionSlopesDataArray jarg1_);

  public final static native void DSRegionSlopesDataArray_clear(long jarg1, DSRegionSlopesDataArray jarg1_);

  public final static native long DSRegionSlopesDataArray_get(long jarg1, DSRegionSlopesDataArray jarg1_, int jarg2);

  public final static native boolean DSRegionSlopesDataArray_isEmpty(long jarg1, DSRegionSlopesDataArray jarg1_);

  public final static native void DSRegionSlopesDataArray_reserve(long jarg1, DSRegionSlopesDataArray jarg1_, long jarg2);

  public final static native void DSRegionSlopesDataArray_set(long jarg1, DSRegionSlopesDataArray jarg1_, int jarg2, long jarg3, DSRegionSlopeData jarg4);

  public final static native long DSRegionSlopesDataArray_size(long jarg1, DSRegionSlopesDataArray jarg1_);

  public final static native void DSRegionWeatherDataArray_add(long jarg1, DSRegionWeatherDataArray jarg1_, long jarg2, DSRegionWeatherData jarg3);

  public final static native long DSRegionWeatherDataArray_capacity(long jarg1, DSRegionWeatherDataArray jarg1_);

  public final static native void DSRegionWeatherDataArray_clear(long jarg1, DSRegionWeatherDataArray jarg1_);

  public final static native long DSRegionWeatherDataArray_get(long jarg1, DSRegionWeatherDataArray jarg1_, int jarg2);

  public final static native boolean DSRegionWeatherDataArray_isEmpty(long jarg1, DSRegionWeatherDataArray jarg1_);

  public final static native void DSRegionWeatherDataArray_reserve(long jarg1, DSRegionWeatherDataArray jarg1_, long jarg2);

  public final static native void DSRegionWeatherDataArray_set(long jarg1, DSRegionWeatherDataArray jarg1_, int jarg2, long jarg3, DSRegionWeatherData jarg4);

  public final static native long DSRegionWeatherDataArray_size(long jarg1, DSRegionWeatherDataArray jarg1_);

  public final static native long DSRegionWeatherData_forecastDateCodes_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_forecastDateCodes_set(long jarg1, DSRegionWeatherData jarg1_, long jarg2, DSForecastDateCodesArray jarg2_);

  public final static native int DSRegionWeatherData_id_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_id_set(long jarg1, DSRegionWeatherData jarg1_, int jarg2);

  /**
   * The unit is carried only by the member name, centimetres, and the value is a plain long. Any
   * conversion to other units happens in the caller.
   */
  public final static native long DSRegionWeatherData_mountainSnowDepthCentiMeters_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_mountainSnowDepthCentiMeters_set(long jarg1, DSRegionWeatherData jarg1_, long jarg2);

  public final static native float DSRegionWeatherData_mountainTemperature_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_mountainTemperature_set(long jarg1, DSRegionWeatherData jarg1_, float jarg2);

  public final static native int DSRegionWeatherData_mountainWeatherCode_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_mountainWeatherCode_set(long jarg1, DSRegionWeatherData jarg1_, int jarg2);

  public final static native float DSRegionWeatherData_mountainWindSpeed_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_mountainWindSpeed_set(long jarg1, DSRegionWeatherData jarg1_, float jarg2);

  public final static native String DSRegionWeatherData_name_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_name_set(long jarg1, DSRegionWeatherData jarg1_, String jarg2);

  public final static native long DSRegionWeatherData_slopesOpen_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_slopesOpen_set(long jarg1, DSRegionWeatherData jarg1_, long jarg2);

  public final static native long DSRegionWeatherData_slopesTotal_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_slopesTotal_set(long jarg1, DSRegionWeatherData jarg1_, long jarg2);

  public final static native long DSRegionWeatherData_valleySnowDepthCentiMeters_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_valleySnowDepthCentiMeters_set(long jarg1, DSRegionWeatherData jarg1_, long jarg2);

  public final static native float DSRegionWeatherData_valleyTemperature_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_valleyTemperature_set(long jarg1, DSRegionWeatherData jarg1_, float jarg2);

  public final static native int DSRegionWeatherData_valleyWeatherCode_get(long jarg1, DSRegionWeatherData jarg1_);

  public final static native void DSRegionWeatherData_valleyWeatherCode_set(long jarg1, DSRegionWeatherData jarg1_, int jarg2);

  public final static native float DSRegionWeatherData_valleyWindSpeed_get(long jarg1, DSRegionWeatherData jarg1_);

/**
 * Declarations only: every method here is implemented in a native library, and calling any of them
 * before that library is loaded throws UnsatisfiedLinkError. Object arguments come as a pair: the
 * long is the address of the native object, and the proxy after it only keeps the Java wrapper
 * reachable for the duration of the call, so the garbage collector cannot free the native memory
 * while the call is still using it. Passing a stale or zero address is not checked on the Java
 * side.
 */
  public final static native void DSRegionWeatherData_valleyWindSpeed_set(long jarg1, DSRegionWeatherData jarg1_, float jarg2);
  /**
   * Array wrappers share one shape: size, capacity and reserve use long, but get and set take an
   * int index. Elements past Integer.MAX_VALUE therefore cannot be addressed even when size
   * reports more, so callers cast size to int before looping, e.g. a size of 12L gives indices 0
   * to 11.
   */
  public final static native void DSRegionWebcamDataArray_add(long jarg1, DSRegionWebcamDataArray jarg1_, long jarg2, DSRegionWebcamData jarg2_);
  public final static native long DSRegionWebcamDataArray_capacity(long jarg1, DSRegionWebcamDataArray jarg1_);
  public final static native void DSRegionWebcamDataArray_clear(long jarg1, DSRegionWebcamDataArray jarg1_);
  /**
   * Returns the address of the element, not a Java object; the caller wraps it in a proxy before
   * use.
   */
  public final static native long DSRegionWebcamDataArray_get(long jarg1, DSRegionWebcamDataArray jarg1_, int jarg2);
  public final static native boolean DSRegionWebcamDataArray_isEmpty(long jarg1, DSRegionWebcamDataArray jarg1_);
  /**
   * Changes capacity only; size stays the same, so get and set still cannot reach indices at or
   * beyond the old size.
   */
  public final static native void DSRegionWebcamDataArray_reserve(long jarg1, DSRegionWebcamDataArray jarg1_, long jarg2);
  public final static native void DSRegionWebcamDataArray_set(long jarg1, DSRegionWebcamDataArray jarg1_, int jarg2, long jarg3, DSRegionWebcamData jarg3_);
  public final static native long DSRegionWebcamDataArray_size(long jarg1, DSRegionWebcamDataArray jarg1_);
  public final static native long DSRegionWebcamData_webcams_get(long jarg1, DSRegionWebcamData jarg1_);
  public final static native void DSRegionWebcamData_webcams_set(long jarg1, DSRegionWebcamData jarg1_, long jarg2, DSWebcamsArray jarg2_);
  /**
   * The no-argument String getters in this block read constants from the native side and take no
   * object pointer. They can be called without a DSServerRequests instance.
   */
  public final static native String DSServerRequests_CompletedFilter_get();
  public final static native String DSServerRequests_EndPointCheckSkiPerformance_get();
  public final static native String DSServerRequests_EndPointProfile_get();
  public final static native String DSServerRequests_EndPointSkipass_get();
  public final static native String DSServerRequests_LiftBaseFilter_get();
  public final static native String DSServerRequests_LiftStatusFilter_get();
  public final static native String DSServerRequests_LiftTypeFilter_get();
  public final static native String DSServerRequests_NewsFilter_get();
  /**
   * Converts the address of a smart pointer to DSServerRequests into one usable where its base
   * type is expected. The raw value is not interchangeable with the original without this
   * conversion.
   */
  public final static native long DSServerRequests_SWIGSmartPtrUpcast(long jarg1);
  public final static native String DSServerRequests_SkiAreasFilter_get();
  public final static native String DSServerRequests_SkiCircuitsFilter_get();
  public final static native String DSServerRequests_SlopeBaseFilter_get();
  public final static native String DSServerRequests_SlopeStatusFilter_get();
  public final static native String DSServerRequests_SnowparkBaseFilter_get();
  public final static native String DSServerRequests_SnowparkStatusFilter_get();
  public final static native String DSServerRequests_WeatherFilter_get();
  public final static native String DSServerRequests_WebcamsFilter_get();
  /**
   * The native side keeps only the address passed in jarg2. The Java callback object has to stay
   * referenced for as long as it is registered, and the same pair is what removal expects.
   */
  public final static native void DSServerRequests_addJsonUpdatesCallback(long jarg1, DSServerRequests jarg1_, long jarg2, DSJsonUpdatesCallback jarg2_);
  public final static native void DSServerRequests_addOpenStateUpdatesCallback(long jarg1, DSServerRequests jarg1_, long jarg2, DSOpenStateUpdatesCallback jarg2_);
  /**
   * Overload pair following the SWIG __SWIG_n naming: _0 takes the extra String argument, while _1
   * omits it and leaves that value to the native side.
   */
  public final static native String DSServerRequests_getDirectLoginPostFields__SWIG_0(long jarg1, DSServerRequests jarg1_, String jarg2);
  public final static native String DSServerRequests_getDirectLoginPostFields__SWIG_1(long jarg1, DSServerRequests jarg1_);
  public final static native String DSServerRequests_getDirectLoginUrl(long jarg1, DSServerRequests jarg1_);
  public final static native String DSServerRequests_getForgotPasswordUrl(long jarg1, DSServerRequests jarg1_);
  /**
   * getLift and getSlope take a long key, but getLiftData and getSlopeData take an int. The two
   * are different lookups and their arguments are not interchangeable.
   */
  public final static native long DSServerRequests_getLift(long jarg1, DSServerRequests jarg1_, long jarg2);
  public final static native long DSServerRequests_getLiftData(long jarg1, DSServerRequests jarg1_, int jarg2);
  public final static native long DSServerRequests_getLoggedInUserID(long jarg1, DSServerRequests jarg1_);
  /**
   * The region ID bounds come back as int, unlike the long IDs used elsewhere, so widen them
   * before comparing with a long ID.
   */
  public final static native int DSServerRequests_getMaxCircuitRegionID(long jarg1, DSServerRequests jarg1_);
  public final static native int DSServerRequests_getMaxRegionID(long jarg1, DSServerRequests jarg1_);
  public final static native int DSServerRequests_getMinCircuitRegionID(long jarg1, DSServerRequests jarg1_);
  public final static native int DSServerRequests_getMinRegionID(long jarg1, DSServerRequests jarg1_);
  public final static native long DSServerRequests_getNews(long jarg1, DSServerRequests jarg1_);
  public final static native long DSServerRequests_getRegionSkiCircuits(long jarg1, DSServerRequests jarg1_, int jarg2);
  public final static native String DSServerRequests_getRegisterUrl(long jarg1, DSServerRequests jarg1_);
  public final static native String DSServerRequests_getSkipassPurchaseURL(long jarg1, DSServerRequests jarg1_);
  public final static native String DSServerRequests_getSkiresortName(long jarg1, DSServerRequests jarg1_, int jarg2);
  public final static native long DSServerRequests_getSlope(long jarg1, DSServerRequests jarg1_, long jarg2);
  public final static native long DSServerRequests_getSlopeData(long jarg1, DSServerRequests jarg1_, int jarg2);
  public final static native long DSServerRequests_getUpdateInterval(long jarg1, DSServerRequests jarg1_);
  public final static native long DSServerRequests_getWeatherData(long jarg1, DSServerRequests jarg1_, int jarg2);
  public final static native long DSServerRequests_getWebcamData(long jarg1, DSServerRequests jarg1_, int jarg2);
  public final static native void DSServerRequests_registerPushNotificationCallback(long jarg1, DSServerRequests jarg1_, long jarg2, DSPushNotificationCallback jarg2_);
  public final static native void DSServerRequests_removeJsonUpdatesCallback(long jarg1, DSServerRequests jarg1_, long jarg2, DSJsonUpdatesCallback jarg2_);
  public final static native void DSServerRequests_removeOpenStateUpdatesCallback(long jarg1, DSServerRequests jarg1_, long jarg2, DSOpenStateUpdatesCallback jarg2_);
  public final static native void DSServerRequests_selectLanguage(long jarg1, DSServerRequests jarg1_, String jarg2);
  /**
   * _0 takes two strings and _1 only the first; the same pattern applies to setIOSDeviceID below.
   */
  public final static native void DSServerRequests_setGcmRegistrationToken__SWIG_0(long jarg1, DSServerRequests jarg1_, String jarg2, String jarg3);
  public final static native void DSServerRequests_setGcmRegistrationToken__SWIG_1(long jarg1, DSServerRequests jarg1_, String jarg2);
  public final static native void DSServerRequests_setIOSDeviceID__SWIG_0(long jarg1, DSServerRequests jarg1_, String jarg2, String jarg3);
  public final static native void DSServerRequests_setIOSDeviceID__SWIG_1(long jarg1, DSServerRequests jarg1_, String jarg2);
  /**
   * startUpdates and stopUpdates form a pair around the periodic refresh whose interval
   * getUpdateInterval reports.
   */
  public final static native void DSServerRequests_startUpdates(long jarg1, DSServerRequests jarg1_);
  public final static native void DSServerRequests_stopUpdates(long jarg1, DSServerRequests jarg1_);
  public final static native void DSSkiCircuitArray_add(long jarg1, DSSkiCircuitArray jarg1_, long jarg2, DSSkiCircuit jarg2_);
  public final static native long DSSkiCircuitArray_capacity(long jarg1, DSSkiCircuitArray jarg1_);
  public final static native void DSSkiCircuitArray_clear(long jarg1, DSSkiCircuitArray jarg1_);
  public final static native long DSSkiCircuitArray_get(long jarg1, DSSkiCircuitArray jarg1_, int jarg2);
  public final static native boolean DSSkiCircuitArray_isEmpty(long jarg1, DSSkiCircuitArray jarg1_);
  public final static native void DSSkiCircuitArray_reserve(long jarg1, DSSkiCircuitArray jarg1_, long jarg2);
  public final static native void DSSkiCircuitArray_set(long jarg1, DSSkiCircuitArray jarg1_, int jarg2, long jarg3, DSSkiCircuit jarg3_);
  public final static native long DSSkiCircuitArray_size(long jarg1, DSSkiCircuitArray jarg1_);
  public final static native long DSSkiCircuit_associatedRegionID_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_associatedRegionID_set(long jarg1, DSSkiCircuit jarg1_, long jarg2);
  public final static native boolean DSSkiCircuit_clockwise_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_clockwise_set(long jarg1, DSSkiCircuit jarg1_, boolean jarg2);
  public final static native String DSSkiCircuit_colorKey_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_colorKey_set(long jarg1, DSSkiCircuit jarg1_, String jarg2);
  public final static native String DSSkiCircuit_colorString_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_colorString_set(long jarg1, DSSkiCircuit jarg1_, String jarg2);
  public final static native String DSSkiCircuit_info_text_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_info_text_set(long jarg1, DSSkiCircuit jarg1_, String jarg2);
  public final static native long DSSkiCircuit_pid_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_pid_set(long jarg1, DSSkiCircuit jarg1_, long jarg2);
  public final static native int DSSkiCircuit_state_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_state_set(long jarg1, DSSkiCircuit jarg1_, int jarg2);
  public final static native String DSSkiCircuit_title_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_title_set(long jarg1, DSSkiCircuit jarg1_, String jarg2);
  /**
   * java.util.Date crosses the boundary here and in the setter below, which is why Date is
   * imported. These are the only date-typed members in this file.
   */
  public final static native Date DSSkiCircuit_updateDate_get(long jarg1, DSSkiCircuit jarg1_);
  public final static native void DSSkiCircuit_updateDate_set(long jarg1, DSSkiCircuit jarg1_, Date jarg2);
  public final static native int DSSlope_difficulty_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_difficulty_set(long jarg1, DSSlope jarg1_, int jarg2);
  public final static native boolean DSSlope_isValid(long jarg1, DSSlope jarg1_);
  public final static native String DSSlope_name_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_name_set(long jarg1, DSSlope jarg1_, String jarg2);
  public final static native long DSSlope_number_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_number_set(long jarg1, DSSlope jarg1_, long jarg2);
  public final static native long DSSlope_pid_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_pid_set(long jarg1, DSSlope jarg1_, long jarg2);
  public final static native int DSSlope_rid_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_rid_set(long jarg1, DSSlope jarg1_, int jarg2);
  public final static native int DSSlope_rid_skiresort_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_rid_skiresort_set(long jarg1, DSSlope jarg1_, int jarg2);
  public final static native int DSSlope_state_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_state_set(long jarg1, DSSlope jarg1_, int jarg2);
  public final static native String DSSlope_typeName_get(long jarg1, DSSlope jarg1_);
  public final static native void DSSlope_typeName_set(long jarg1, DSSlope jarg1_, String jarg2);
  public final static native void DSSlopesArray_add(long jarg1, DSSlopesArray jarg1_, long jarg2, DSSlope jarg2_);
  public final static native long DSSlopesArray_capacity(long jarg1, DSSlopesArray jarg1_);
  public final static native void DSSlopesArray_clear(long jarg1, DSSlopesArray jarg1_);
  public final static native long DSSlopesArray_get(long jarg1, DSSlopesArray jarg1_, int jarg2);
  public final static native boolean DSSlopesArray_isEmpty(long jarg1, DSSlopesArray jarg1_);
  public final static native void DSSlopesArray_reserve(long jarg1, DSSlopesArray jarg1_, long jarg2);
  public final static native void DSSlopesArray_set(long jarg1, DSSlopesArray jarg1_, int jarg2, long jarg3, DSSlope jarg3_);
  public final static native long DSSlopesArray_size(long jarg1, DSSlopesArray jarg1_);
  public final static native long DSWebcam_id_get(long jarg1, DSWebcam jarg1_);
  public final static native void DSWebcam_id_set(long jarg1, DSWebcam jarg1_, long jarg2);
  public final static native String DSWebcam_name_get(long jarg1, DSWebcam jarg1_);
  public final static native void DSWebcam_name_set(long jarg1, DSWebcam jarg1_, String jarg2);
  public final static native long DSWebcam_pid_get(long jarg1, DSWebcam jarg1_);
  public final static native void DSWebcam_pid_set(long jarg1, DSWebcam jarg1_, long jarg2);
  public final static native int DSWebcam_type_get(long jarg1, DSWebcam jarg1_);
  public final static native void DSWebcam_type_set(long jarg1, DSWebcam jarg1_, int jarg2);
  public final static native String DSWebcam_url_get(long jarg1, DSWebcam jarg1_);
  public final static native void DSWebcam_url_set(long jarg1, DSWebcam jarg1_, String jarg2);
  public final static native void DSWebcamsArray_add(long jarg1, DSWebcamsArray jarg1_, long jarg2, DSWebcam jarg2_);
  public final static native long DSWebcamsArray_capacity(long jarg1, DSWebcamsArray jarg1_);
  public final static native void DSWebcamsArray_clear(long jarg1, DSWebcamsArray jarg1_);
  public final static native long DSWebcamsArray_get(long jarg1, DSWebcamsArray jarg1_, int jarg2);
  public final static native boolean DSWebcamsArray_isEmpty(long jarg1, DSWebcamsArray jarg1_);
  public final static native void DSWebcamsArray_reserve(long jarg1, DSWebcamsArray jarg1_, long jarg2);
  public final static native void DSWebcamsArray_set(long jarg1, DSWebcamsArray jarg1_, int jarg2, long jarg3, DSWebcam jarg3_);
  public final static native long DSWebcamsArray_size(long jarg1, DSWebcamsArray jarg1_);
  /**
   * Each connect call returns a long handle from the native side rather than a Java object. The
   * caller holds on to that value because the shown code offers no other reference to the
   * connection.
   */
  public final static native long DisplayInformationAPI_connectConnectionsAllowedChangeSlot(long jarg1, DisplayInformationAPI jarg1_, long jarg2);
  public final static native long DisplayInformationAPI_connectOrientationChangeSlot(long jarg1, DisplayInformationAPI jarg1_, long jarg2);
  public final static native long DisplayInformationAPI_connectResolutionChangeSlot(long jarg1, DisplayInformationAPI jarg1_, long jarg2);
  public final static native long DisplayInformationAPI_connectStreamingAllowedChangeSlot(long jarg1, DisplayInformationAPI jarg1_, long jarg2);
  /**
   * The same name serves as setter and getter: _0 takes a boolean and returns nothing, while _1
   * takes nothing and returns the current value. streamingAllowed follows the same scheme.
   */
  public final static native void DisplayInformationAPI_connectionsAllowed__SWIG_0(long jarg1, DisplayInformationAPI jarg1_, boolean jarg2);
  public final static native boolean DisplayInformationAPI_connectionsAllowed__SWIG_1(long jarg1, DisplayInformationAPI jarg1_);
  /**
   * Both outputs are raw native addresses, not Java arrays, so the caller must supply native
   * storage. setDPI, by contrast, takes plain floats.
   */
  public final static native void DisplayInformationAPI_getDPI(long jarg1, DisplayInformationAPI jarg1_, long jarg2, long jarg3);
  public final static native int DisplayInformationAPI_getOrientation(long jarg1, DisplayInformationAPI jarg1_);
  /**
   * Out-parameters: the native side writes the results into the arrays, so both must be non-null
   * with at least one element. The values are read from index 0 after the call returns.
   */
  public final static native void DisplayInformationAPI_getResolution(long jarg1, DisplayInformationAPI jarg1_, long[] jarg2, long[] jarg3);
  public final static native long DisplayInformationAPI_getSyncPersistentsProgressCallback(long jarg1, DisplayInformationAPI jarg1_);
  public final static native boolean DisplayInformationAPI_isPro(long jarg1, DisplayInformationAPI jarg1_);
  public final static native void DisplayInformationAPI_resetSyncPersistentsCallback(long jarg1, DisplayInformationAPI jarg1_);
  public final static native void DisplayInformationAPI_setDPI(long jarg1, DisplayInformationAPI jarg1_, float jarg2, float jarg3);
  public final static native void DisplayInformationAPI_setOrientation(long jarg1, DisplayInformationAPI jarg1_, int jarg2);
  /**
   * Width and height go in as long, mirroring the long[] outputs of getResolution.
   */
  public final static native void DisplayInformationAPI_setResolution(long jarg1, DisplayInformationAPI jarg1_, long jarg2, long jarg3);
  public final static native void DisplayInformationAPI_streamingAllowed__SWIG_0(long jarg1, DisplayInformationAPI jarg1_, boolean jarg2);
  public final static native boolean DisplayInformationAPI_streamingAllowed__SWIG_1(long jarg1, DisplayInformationAPI jarg1_);
  /**
   * DoubleArray holds primitives, so get returns the double itself rather than an address, and set
   * copies the value in. Every other array in this class hands out element addresses instead.
   */
  public final static native void DoubleArray_add(long jarg1, DoubleArray jarg1_, double jarg2);
  public final static native long DoubleArray_capacity(long jarg1, DoubleArray jarg1_);
  public final static native void DoubleArray_clear(long jarg1, DoubleArray jarg1_);
  public final static native double DoubleArray_get(long jarg1, DoubleArray jarg1_, int jarg2);
  public final static native boolean DoubleArray_isEmpty(long jarg1, DoubleArray jarg1_);
  public final static native void DoubleArray_reserve(long jarg1, DoubleArray jarg1_, long jarg2);
  public final static native void DoubleArray_set(long jarg1, DoubleArray jarg1_, int jarg2, double jarg3);
  public final static native long DoubleArray_size(long jarg1, DoubleArray jarg1_);
  /**
   * DoublePairArray elements are addressed like the object arrays above, while DoublePair exposes
   * its two doubles directly through first and second.
   */
  public final static native void DoublePairArray_add(long jarg1, DoublePairArray jarg1_, long jarg2, DoublePair jarg2_);
  public final static native long DoublePairArray_capacity(long jarg1, DoublePairArray jarg1_);
  public final static native void DoublePairArray_clear(long jarg1, DoublePairArray jarg1_);
  public final static native long DoublePairArray_get(long jarg1, DoublePairArray jarg1_, int jarg2);
  public final static native boolean DoublePairArray_isEmpty(long jarg1, DoublePairArray jarg1_);
  public final static native void DoublePairArray_reserve(long jarg1, DoublePairArray jarg1_, long jarg2);
  public final static native void DoublePairArray_set(long jarg1, DoublePairArray jarg1_, int jarg2, long jarg3, DoublePair jarg3_);
  public final static native long DoublePairArray_size(long jarg1, DoublePairArray jarg1_);
  public final static native double DoublePair_first_get(long jarg1, DoublePair jarg1_);
  public final static native void DoublePair_first_set(long jarg1, DoublePair jarg1_, double jarg2);
  public final static native double DoublePair_second_get(long jarg1, DoublePair jarg1_);
  public final static native void DoublePair_second_set(long jarg1, DoublePair jarg1_, double jarg2);
  /**
   * Sentinel values supplied by native code. Lookups in DynamicRegionsAPI that return a long ID or
   * index can be compared against these to detect "not found".
   */
  public final static native long DynamicRegionsAPI_InvalidRegionID_get();
  public final static native long DynamicRegionsAPI_InvalidRegionIndex_get();
  public final static native String DynamicRegionsAPI_RegionTopoMap_get();
  public final static native void DynamicRegionsAPI_abortSyncPersistents(long jarg1, DynamicRegionsAPI jarg1_);
  /**
   * The long parameter in most DynamicRegionsAPI calls is a region or coverage index, not an
   * object address. Only calls that are also given a proxy argument treat a long as a pointer.
   */
  public final static native long DynamicRegionsAPI_downloadCoverages(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_findFirstCoverageAssociatedToRegion(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_findFirstRegionAssociatedToCoverage(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  /**
   * The boolean return reports success; the size itself is delivered through the progress callback
   * passed with its address.
   */
  public final static native boolean DynamicRegionsAPI_getActivateRegionSyncSize(long jarg1, DynamicRegionsAPI jarg1_, long jarg2, long jarg3, SyncPersistentsProgressCallback jarg3_);
  public final static native long DynamicRegionsAPI_getActiveRegion(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native long DynamicRegionsAPI_getCameraCoordinates(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getCategoryOrder(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native long DynamicRegionsAPI_getCenterTerrainCoordinates(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getCollectionId(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getCollectionPrefix(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  /**
   * _1 adds a String filter to the coordinate lookup, while _0 searches without one. Both return
   * the address of a native result.
   */
  public final static native long DynamicRegionsAPI_getContainingRegions__SWIG_0(long jarg1, DynamicRegionsAPI jarg1_, long jarg2, GeodCoordFloat jarg2_);
  public final static native long DynamicRegionsAPI_getContainingRegions__SWIG_1(long jarg1, DynamicRegionsAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, String jarg3);
  public final static native String DynamicRegionsAPI_getCoronaURL(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  /**
   * These overloads differ in kind, not just arity: _0 takes a boolean flag, while _1 takes a
   * long.
   */
  public final static native long DynamicRegionsAPI_getCountries__SWIG_0(long jarg1, DynamicRegionsAPI jarg1_, boolean jarg2);
  public final static native long DynamicRegionsAPI_getCountries__SWIG_1(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getCountryOrder(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native long DynamicRegionsAPI_getCoverageIndices(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getCoverageTitle(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getDecoLayer(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native long DynamicRegionsAPI_getDefaultActivationVersion(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native String DynamicRegionsAPI_getDefaultName(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native String DynamicRegionsAPI_getDestinationContainingRegion(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getINIFile(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getMapMarkerPos(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getMapShadowColor(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getMapStrokeColor(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getName(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getOfflineTopoBBNE(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getOfflineTopoBBSW(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getOfflineTopoBBZoom(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getParentRegion(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getParentRegionIndex(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getPurchasableRegionCount(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native String DynamicRegionsAPI_getRegionCategory(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getRegionCount(long jarg1, DynamicRegionsAPI jarg1_);
  public final static native String DynamicRegionsAPI_getRegionDescription(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getRegionDetailImageName(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getRegionDisplayName(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getRegionFeatureList(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getRegionImageName(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  /**
   * Looks up an index by name; the long it returns can be compared with InvalidRegionIndex.
   * getRegionIndices and getRegionIndicesForRegion return the address of a native collection, not
   * a single index.
   */
  public final static native long DynamicRegionsAPI_getRegionIndex(long jarg1, DynamicRegionsAPI jarg1_, String jarg2);
  public final static native long DynamicRegionsAPI_getRegionIndices(long jarg1, DynamicRegionsAPI jarg1_, String jarg2, boolean jarg3);
  public final static native long DynamicRegionsAPI_getRegionIndicesForRegion(long jarg1, DynamicRegionsAPI jarg1_, String jarg2);
  public final static native String DynamicRegionsAPI_getRegionName(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native String DynamicRegionsAPI_getRegionSection(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);
  public final static native long DynamicRegionsAPI_getRegionSelectionDestination(long jarg1, DynamicRegionsAPI jarg1_, String jarg2);
  /**
   * The state comes back as a plain int code; DynamicRegionsAPI_getRegionState takes the region
   * index as a long.
   */
  public final static native int DynamicRegionsAPI_getRegionState(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

/**
 * Every method here is a static native entry point whose JNI symbol is built from the package, the
 * class name and the method name, with each underscore escaped as "_1". Renaming a method, this
 * class or its package breaks the link to the native library. A call then throws
 * UnsatisfiedLinkError, and so does any call made before the native library is loaded.
 */

  /**
   * The leading long is the address of the native object and the proxy after it is its Java
   * wrapper. Passing the proxy keeps it reachable for the length of the call, so it cannot be
   * finalized and its native object freed while native code still uses the address.
   */
  public final static native String DynamicRegionsAPI_getRegionStyle(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native long DynamicRegionsAPI_getRegionTiles(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native String DynamicRegionsAPI_getRegionTitle(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native long DynamicRegionsAPI_getRegionVolume(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native int DynamicRegionsAPI_getSortIndex(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native long DynamicRegionsAPI_getSurroundingRegion(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native String DynamicRegionsAPI_getTrialRegionName(long jarg1, DynamicRegionsAPI jarg1_);

  public final static native String DynamicRegionsAPI_getWeatherURL(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native boolean DynamicRegionsAPI_hasHighResTerrainData(long jarg1, DynamicRegionsAPI jarg1_, long jarg2, GeodCoordFloat jarg3);

  public final static native boolean DynamicRegionsAPI_hasRegionTrialStarted(long jarg1, DynamicRegionsAPI jarg1_);

  public final static native boolean DynamicRegionsAPI_isDemoRegion(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native boolean DynamicRegionsAPI_isPurchase(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native boolean DynamicRegionsAPI_isRegionActivateable(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native boolean DynamicRegionsAPI_isRegionTrialExpired(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native boolean DynamicRegionsAPI_isRegionWithDataset(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native boolean DynamicRegionsAPI_purgeRegionActivateable(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native long DynamicRegionsAPI_removeCoverages(long jarg1, DynamicRegionsAPI jarg1_, long jarg2, int jarg3);

  public final static native void DynamicRegionsAPI_resetActiveRegion(long jarg1, DynamicRegionsAPI jarg1_);

  /**
   * The __SWIG_0 to __SWIG_3 suffixes tell apart the four native overloads of setActiveRegion,
   * because Java cannot tell native methods apart by name alone. The proxy picks the suffix from
   * its argument list, so reordering the overloads on the native side also changes which suffix
   * belongs to which signature.
   */
  public final static native boolean DynamicRegionsAPI_setActiveRegion__SWIG_0(long jarg1, DynamicRegionsAPI jarg1_, long jarg2, long jarg3, SyncPersistentsProgressCallback jarg4);

  public final static native boolean DynamicRegionsAPI_setActiveRegion__SWIG_1(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  /**
   * This overload takes the region as a String rather than as a native address, but otherwise
   * matches __SWIG_0, including the progress callback proxy passed to keep it alive during the
   * call.
   */
  public final static native boolean DynamicRegionsAPI_setActiveRegion__SWIG_2(long jarg1, DynamicRegionsAPI jarg1_, String jarg2, long jarg3, SyncPersistentsProgressCallback jarg4);

  public final static native boolean DynamicRegionsAPI_setActiveRegion__SWIG_3(long jarg1, DynamicRegionsAPI jarg1_, String jarg2);

  public final static native void DynamicRegionsAPI_setDecoLayer(long jarg1, DynamicRegionsAPI jarg1_, String jarg2);

  public final static native boolean DynamicRegionsAPI_setRegionCamera(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  public final static native boolean DynamicRegionsAPI_setRegionStyle(long jarg1, DynamicRegionsAPI jarg1_, long jarg2, String jarg3);

  public final static native long DynamicRegionsAPI_updateCoverages(long jarg1, DynamicRegionsAPI jarg1_, long jarg2);

  /**
   * Converts an address of this type into an address of its native base class. The two addresses
   * can differ under multiple inheritance, so the result must be used for the base proxy instead
   * of reusing the same long.
   */
  public final static native long ELAAlpinCloud_SWIGUpcast(long jarg1);

  /**
   * Field accessors ending in _get and _set read and write the native field directly. Nothing on
   * the Java side checks range or ordering, so nothing here keeps minHeight at or below maxHeight.
   */
  public final static native int ELAAlpinCloud_maxHeight_get(long jarg1, ELAAlpinCloud jarg1_);

  public final static native void ELAAlpinCloud_maxHeight_set(long jarg1, ELAAlpinCloud jarg1_, int jarg2);

  public final static native int ELAAlpinCloud_minHeight_get(long jarg1, ELAAlpinCloud jarg1_);

  public final static native void ELAAlpinCloud_minHeight_set(long jarg1, ELAAlpinCloud jarg1_, int jarg2);

  public final static native String ELAAlpinDevice_getIconName(long jarg1, ELAAlpinDevice jarg1_);

  public final static native String ELAAlpinDevice_getMarkerLabel(long jarg1, ELAAlpinDevice jarg1_);

  /**
   * A long here can hold a value that does not fit in a Java int, for example 4294967295, so the
   * Java side must not narrow it to int.
   */
  public final static native long ELAAlpinDevice_issi_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_issi_set(long jarg1, ELAAlpinDevice jarg1_, long jarg2);

  /**
   * The Date is converted by the native side. Any precision the native timestamp has beyond what
   * Date holds is not shown to survive the round trip.
   */
  public final static native Date ELAAlpinDevice_lastActivity_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_lastActivity_set(long jarg1, ELAAlpinDevice jarg1_, Date jarg2);

  /**
   * BigInteger carries a value too wide for a signed Java long, so values up to 2^64 - 1 survive
   * the round trip. Passing a negative BigInteger, or one of 2^64 or more, cannot be represented
   * on the native side.
   */
  public final static native BigInteger ELAAlpinDevice_nid_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_nid_set(long jarg1, ELAAlpinDevice jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinDevice_ownerUID_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_ownerUID_set(long jarg1, ELAAlpinDevice jarg1_, long jarg2);

  public final static native BigInteger ELAAlpinDevice_regionID_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_regionID_set(long jarg1, ELAAlpinDevice jarg1_, BigInteger jarg2);

  public final static native String ELAAlpinDevice_registration_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_registration_set(long jarg1, ELAAlpinDevice jarg1_, String jarg2);

  public final static native String ELAAlpinDevice_title_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_title_set(long jarg1, ELAAlpinDevice jarg1_, String jarg2);

  public final static native int ELAAlpinDevice_type_get(long jarg1, ELAAlpinDevice jarg1_);

  public final static native void ELAAlpinDevice_type_set(long jarg1, ELAAlpinDevice jarg1_, int jarg2);

  public final static native long ELAAlpinDroneZone_SWIGUpcast(long jarg1);

  public final static native int ELAAlpinDroneZone_height_get(long jarg1, ELAAlpinDroneZone jarg1_);

  public final static native void ELAAlpinDroneZone_height_set(long jarg1, ELAAlpinDroneZone jarg1_, int jarg2);

  public final static native long ELAAlpinFile_fid_get(long jarg1, ELAAlpinFile jarg1_);

  public final static native void ELAAlpinFile_fid_set(long jarg1, ELAAlpinFile jarg1_, long jarg2);

  public final static native String ELAAlpinFile_uri_get(long jarg1, ELAAlpinFile jarg1_);

  public final static native void ELAAlpinFile_uri_set(long jarg1, ELAAlpinFile jarg1_, String jarg2);

  public final static native long ELAAlpinFloodingZone_SWIGUpcast(long jarg1);

  public final static native int ELAAlpinFloodingZone_height_get(long jarg1, ELAAlpinFloodingZone jarg1_);

  public final static native void ELAAlpinFloodingZone_height_set(long jarg1, ELAAlpinFloodingZone jarg1_, int jarg2);

  public final static native long ELAAlpinMessageBrokerCallback_SWIGUpcast(long jarg1);

  /**
   * Switches whether the Java proxy or native code is responsible for deleting the native callback
   * object. Getting this wrong leads either to a double delete or to a leak.
   */
  public final static native void ELAAlpinMessageBrokerCallback_change_ownership(ELAAlpinMessageBrokerCallback jarg1, long jarg1_, boolean jarg2);

  /**
   * Ties the Java object to its native counterpart, so native calls on the callback reach the Java
   * overrides. mem_own decides whether Java deletes the native object, and weak_global decides
   * whether the native side holds only a weak global reference to the Java object.
   */
  public final static native void ELAAlpinMessageBrokerCallback_director_connect(ELAAlpinMessageBrokerCallback obj, long cptr, boolean mem_own, boolean weak_global);

  /**
   * These onXxx entries call the native member function on the object at jarg1. When a result
   * callback like this one is called from Java, it runs the native behaviour rather than a Java
   * override.
   */
  public final static native void ELAAlpinMessageBrokerCallback_onCreateEntityResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onCreateMissionResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onDeviceBlocked(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2, long jarg3, String jarg4, long jarg5);

  public final static native void ELAAlpinMessageBrokerCallback_onDeviceDataChanged(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onDeviceJoined(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onDeviceLeft(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onEntityDataChanged(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onEntityRemoved(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onExpelMemberResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onInviteMembersResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onJoinMissionResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onJoiningMission(long jarg1, ELAAlpinMessageBrokerCallback jarg1_);

  public final static native void ELAAlpinMessageBrokerCallback_onLeaveMissionResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberActiveChanged(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberDataChanged(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberDemoted(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2, long jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberExpelled(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2, long jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberInvited(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberJoinRequestDenied(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2, long jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberJoinRequestReceived(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberJoined(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberLeft(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberPromoted(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2, long jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onMemberRejectedInvitation(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2, String jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onMessageBrokerForcedLogout(long jarg1, ELAAlpinMessageBrokerCallback jarg1_);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionCreated(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionDataChanged(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionExpulsion(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2, String jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionInvitation(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2, String jarg3, long jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionJoinRequestDenied(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionJoined(long jarg1, ELAAlpinMessageBrokerCallback jarg1_);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionLeft(long jarg1, ELAAlpinMessageBrokerCallback jarg1_);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionTerminated(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2, String jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onMissionTerminating(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2, long jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onPositionMarkerUpdatedForDevice(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onRejectMissionResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onTaskDataChanged(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onTaskStateChanged(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2, long jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onTaskTrackReceived(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerCallback_onTerminateMissionResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  public final static native void ELAAlpinMessageBrokerCallback_onTerminateVeto(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, long jarg2, String jarg3);

  public final static native void ELAAlpinMessageBrokerCallback_onUpdateMissionResult(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, int jarg2, int jarg3, String jarg4);

  /**
   * An array argument is passed as two values, the native array address followed by its Java
   * proxy. The proxy keeps the array reachable until the call returns.
   */
  public final static native void ELAAlpinMessageBrokerCallback_onUsersAssignedToTask(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2, long jarg3, UIntArray jarg3_);

  public final static native void ELAAlpinMessageBrokerCallback_onUsersUnassignedFromTask(long jarg1, ELAAlpinMessageBrokerCallback jarg1_, BigInteger jarg2, long jarg3, UIntArray jarg3_);

  /**
   * Smart pointer variant of the upcast. The long points at the smart pointer object rather than
   * at the raw instance, so it must not be mixed with plain addresses from the other upcasts.
   */
  public final static native long ELAAlpinMessageBrokerClient_SWIGSmartPtrUpcast(long jarg1);

  public final static native boolean ELAAlpinMessageBrokerClient_currentUserIsManager(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  /**
   * A long returned by a getter like this one is the address of a native object that a proxy
   * wraps. On its own it is only a number and must not be stored past the lifetime of the object
   * it points to.
   */
  public final static native long ELAAlpinMessageBrokerClient_getActiveMissions(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native long ELAAlpinMessageBrokerClient_getAllDevicePositions(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getAllUserDevicePositions(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getColorForDevice(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getColorForEntity(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getCurrentMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native String ELAAlpinMessageBrokerClient_getDescriptionForEntity(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native boolean ELAAlpinMessageBrokerClient_getDeviceEnabled(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  /**
   * The BigInteger argument and the BigInteger result can span the full unsigned 64-bit range.
   */
  public final static native BigInteger ELAAlpinMessageBrokerClient_getDeviceFromShapeRenderableID(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getEnabledDevices(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native BigInteger ELAAlpinMessageBrokerClient_getEntityFromShapeRenderableID(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native BigInteger ELAAlpinMessageBrokerClient_getJoinMissionID(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native String ELAAlpinMessageBrokerClient_getLabelForEntity(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getMLTUserForTrack(long jarg1, ELAAlpinMessageBrokerClient jarg1_, int jarg2);

  public final static native String ELAAlpinMessageBrokerClient_getMLTUserNameForTrack(long jarg1, ELAAlpinMessageBrokerClient jarg1_, int jarg2);

  public final static native String ELAAlpinMessageBrokerClient_getMarkerLabelForDevice(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getMarkerPositionForDevice(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getRGBValues(long jarg1, ELAAlpinMessageBrokerClient jarg1_, int jarg2);

  public final static native String ELAAlpinMessageBrokerClient_getURLForEntity(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native boolean ELAAlpinMessageBrokerClient_getUserEnabled(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2);

  public final static native long ELAAlpinMessageBrokerClient_getUserFromShapeRenderableID(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerClient_highlightDevice(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerClient_highlightEntity(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerClient_highlightUser(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2);

  public final static native boolean ELAAlpinMessageBrokerClient_isCreateEntityInProgress(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native boolean ELAAlpinMessageBrokerClient_isCreateMissionInProgress(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native boolean ELAAlpinMessageBrokerClient_isHelicopterMode(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native boolean ELAAlpinMessageBrokerClient_isJoinMissionInProgress(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native boolean ELAAlpinMessageBrokerClient_isLeaveMissionInProgress(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native boolean ELAAlpinMessageBrokerClient_isTerminateMissionInProgress(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native boolean ELAAlpinMessageBrokerClient_isUpdatingMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

  public final static native void ELAAlpinMessageBrokerClient_onFileDownloaded(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2, String jarg3);

  public final static native void ELAAlpinMessageBrokerClient_onImageUploadedForNode(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2, long jarg3);

  /**
   * The callback's native address and its proxy are passed together. The proxy is held only for
   * the length of this call.
   */
  public final static native void ELAAlpinMessageBrokerClient_registerMessageBrokerCallback(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2, ELAAlpinMessageBrokerCallback jarg2_);

  public final static native void ELAAlpinMessageBrokerClient_sendCreateEntity(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2, GenericEntity jarg2_, String jarg3);

  /**
   * Both arrays arrive as address and proxy pairs, jarg5 with jarg5_ and jarg6 with jarg6_. Each
   * pair must refer to the same array.
   */
  public final static native void ELAAlpinMessageBrokerClient_sendCreateMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, UIntArray jarg5_, long jarg6, ShapeIDArray jarg6_);

  public final static native void ELAAlpinMessageBrokerClient_sendEquipDevice(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2, boolean jarg3);

  public final static native void ELAAlpinMessageBrokerClient_sendExpelMember(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2, String jarg3);

  public final static native void ELAAlpinMessageBrokerClient_sendInviteMember(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerClient_sendJoinMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerClient_sendLeaveMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_, String jarg2);

  /**
   * The three floats and the long are passed through unchanged, with no range check before the
   * native call.
   */
  public final static native void ELAAlpinMessageBrokerClient_sendPosition(long jarg1, ELAAlpinMessageBrokerClient jarg1_, float jarg2, float jarg3, float jarg4, long jarg5);

  public final static native void ELAAlpinMessageBrokerClient_sendProgressTaskState(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2);

  public final static native void ELAAlpinMessageBrokerClient_sendPromoteManager(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2);

  public final static native void ELAAlpinMessageBrokerClient_sendRejectMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2, String jarg3);

  public final static native void ELAAlpinMessageBrokerClient_sendResignAsManager(long jarg1, ELAAlpinMessageBrokerClient jarg1_);

// Native JNI method declarations for the message broker, mission, user, device, flight plan and
// geo processing bindings.
  /**
   * Every instance method passes the native object twice, as its address (long) and as its Java
   * proxy. The proxy argument keeps the Java wrapper reachable for the whole call, so a finalizer
   * or delete cannot free the native object while the native code is still using it.
   */
  public final static native void ELAAlpinMessageBrokerClient_sendTerminateMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_, String jarg2);
  public final static native void ELAAlpinMessageBrokerClient_sendTerminateVeto(long jarg1, ELAAlpinMessageBrokerClient jarg1_, String jarg2);
  /**
   * Native 64-bit unsigned identifiers arrive as BigInteger, because Java has no unsigned long.
   * Values must fit in 0..2^64-1. Native 32-bit unsigned values such as user IDs use a Java long
   * for the same reason.
   */
  public final static native void ELAAlpinMessageBrokerClient_setDeviceEnabled(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2, boolean jarg3);
  public final static native void ELAAlpinMessageBrokerClient_setHelicopterMode(long jarg1, ELAAlpinMessageBrokerClient jarg1_, boolean jarg2);
  public final static native void ELAAlpinMessageBrokerClient_setLogToFile(long jarg1, ELAAlpinMessageBrokerClient jarg1_, boolean jarg2);
  public final static native void ELAAlpinMessageBrokerClient_setUserEnabled(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2, boolean jarg3);
  /**
   * SWIG gives each C++ overload its own suffixed entry point. The __SWIG_1 variant takes one more
   * String than __SWIG_0. Each suffix must stay bound to the matching native symbol.
   */
  public final static native void ELAAlpinMessageBrokerClient_start__SWIG_0(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2, String jarg3);
  public final static native void ELAAlpinMessageBrokerClient_start__SWIG_1(long jarg1, ELAAlpinMessageBrokerClient jarg1_, long jarg2, String jarg3, String jarg4);
  public final static native void ELAAlpinMessageBrokerClient_stop(long jarg1, ELAAlpinMessageBrokerClient jarg1_);
  /**
   * Object arguments also come in pairs, an address and its proxy, so jarg8 and jarg8_ describe
   * the same UIntArray. Changing one without the other desynchronises the call.
   */
  public final static native void ELAAlpinMessageBrokerClient_updateMission(long jarg1, ELAAlpinMessageBrokerClient jarg1_, BigInteger jarg2, int jarg3, String jarg4, String jarg5, String jarg6, Date jarg7, long jarg8, UIntArray jarg8_, long jarg9, UIntArray jarg9_, long jarg10, ShapeIDArray jarg10_);
  public final static native Date ELAAlpinMission_created_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_created_set(long jarg1, ELAAlpinMission jarg1_, Date jarg2);
  public final static native String ELAAlpinMission_description_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_description_set(long jarg1, ELAAlpinMission jarg1_, String jarg2);
  /**
   * Container-typed fields cross the boundary only as raw addresses. The Java proxy class turns
   * the returned long into a wrapper object.
   */
  public final static native long ELAAlpinMission_entities_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_entities_set(long jarg1, ELAAlpinMission jarg1_, long jarg2);
  public final static native long ELAAlpinMission_equippedDevices_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_equippedDevices_set(long jarg1, ELAAlpinMission jarg1_, long jarg2);
  public final static native long ELAAlpinMission_getDevices(long jarg1, ELAAlpinMission jarg1_);
  public final static native long ELAAlpinMission_getEntity(long jarg1, ELAAlpinMission jarg1_, BigInteger jarg2);
  public final static native long ELAAlpinMission_getEntityIDs(long jarg1, ELAAlpinMission jarg1_);
  public final static native Date ELAAlpinMission_getJoinDateOfUser(long jarg1, ELAAlpinMission jarg1_, long jarg2);
  public final static native Date ELAAlpinMission_getLeaveDateOfUser(long jarg1, ELAAlpinMission jarg1_, long jarg2);
  public final static native long ELAAlpinMission_getManagers(long jarg1, ELAAlpinMission jarg1_);
  public final static native long ELAAlpinMission_getPendingInvites(long jarg1, ELAAlpinMission jarg1_);
  public final static native long ELAAlpinMission_getTask(long jarg1, ELAAlpinMission jarg1_, BigInteger jarg2);
  public final static native BigInteger ELAAlpinMission_getTaskIDFromTrack(long jarg1, ELAAlpinMission jarg1_, int jarg2);
  public final static native long ELAAlpinMission_getTaskIDs(long jarg1, ELAAlpinMission jarg1_);
  public final static native long ELAAlpinMission_getTaskIDsOfUser(long jarg1, ELAAlpinMission jarg1_, long jarg2);
  public final static native long ELAAlpinMission_getTeam(long jarg1, ELAAlpinMission jarg1_);
  public final static native boolean ELAAlpinMission_isManager(long jarg1, ELAAlpinMission jarg1_, long jarg2);
  public final static native BigInteger ELAAlpinMission_missionID_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_missionID_set(long jarg1, ELAAlpinMission jarg1_, BigInteger jarg2);
  public final static native String ELAAlpinMission_objectDescription_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_objectDescription_set(long jarg1, ELAAlpinMission jarg1_, String jarg2);
  public final static native int ELAAlpinMission_state_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_state_set(long jarg1, ELAAlpinMission jarg1_, int jarg2);
  public final static native String ELAAlpinMission_title_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_title_set(long jarg1, ELAAlpinMission jarg1_, String jarg2);
  public final static native long ELAAlpinMission_userJoinAndLeaveDates_get(long jarg1, ELAAlpinMission jarg1_);
  public final static native void ELAAlpinMission_userJoinAndLeaveDates_set(long jarg1, ELAAlpinMission jarg1_, long jarg2);
  /**
   * Upcasting is done natively, not by reusing the same long. Under C++ multiple inheritance, the
   * base-class subobject can sit at a different address than the derived object.
   */
  public final static native long ELAAlpinPOI_SWIGUpcast(long jarg1);
  public final static native int ELAAlpinPOI_color_get(long jarg1, ELAAlpinPOI jarg1_);
  public final static native void ELAAlpinPOI_color_set(long jarg1, ELAAlpinPOI jarg1_, int jarg2);
  public final static native String ELAAlpinPOI_description_get(long jarg1, ELAAlpinPOI jarg1_);
  public final static native void ELAAlpinPOI_description_set(long jarg1, ELAAlpinPOI jarg1_, String jarg2);
  public final static native long ELAAlpinPOI_image_get(long jarg1, ELAAlpinPOI jarg1_);
  public final static native void ELAAlpinPOI_image_set(long jarg1, ELAAlpinPOI jarg1_, long jarg2, ELAAlpinFile jarg2_);
  public final static native int ELAAlpinPOI_mode_get(long jarg1, ELAAlpinPOI jarg1_);
  public final static native void ELAAlpinPOI_mode_set(long jarg1, ELAAlpinPOI jarg1_, int jarg2);
  /**
   * Changes who owns the native director object. The boolean decides whether the Java side is
   * responsible for deleting it.
   */
  public final static native void ELAAlpinServerRequestsCallback_change_ownership(ELAAlpinServerRequestsCallback jarg1, long jarg2, boolean jarg3);
  /**
   * Links the Java callback object to its native director, so native calls to the callback's
   * virtual methods reach the Java overrides. mem_own tells whether Java owns the native memory.
   * weak_ref chooses a weak global reference, so the native side does not by itself keep the Java
   * object alive.
   */
  public final static native void ELAAlpinServerRequestsCallback_director_connect(ELAAlpinServerRequestsCallback obj, long cptr, boolean mem_own, boolean weak_ref);
  /**
   * The callback methods below can be called from Java to run the native base implementation. The
   * native side calls the Java overrides through the director.
   */
  public final static native void ELAAlpinServerRequestsCallback_onDevicesRetrieved(long jarg1, ELAAlpinServerRequestsCallback jarg1_, int jarg2);
  public final static native void ELAAlpinServerRequestsCallback_onMissionRetrieved(long jarg1, ELAAlpinServerRequestsCallback jarg1_, BigInteger jarg2, int jarg3);
  public final static native void ELAAlpinServerRequestsCallback_onMissionsRetrieved(long jarg1, ELAAlpinServerRequestsCallback jarg1_, int jarg2);
  public final static native void ELAAlpinServerRequestsCallback_onUsersRetrieved(long jarg1, ELAAlpinServerRequestsCallback jarg1_, int jarg2);
  public final static native void ELAAlpinServerRequestsCallback_onVocabulariesRetrieved(long jarg1, ELAAlpinServerRequestsCallback jarg1_, int jarg2);
  /**
   * The server-requests object is held through a smart pointer, so its upcast converts the
   * smart-pointer address rather than a plain object address. Mixing this with a plain SWIGUpcast
   * address would misread the memory.
   */
  public final static native long ELAAlpinServerRequests_SWIGSmartPtrUpcast(long jarg1);
  public final static native long ELAAlpinServerRequests_connectDeviceDataReceivedSlot(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2);
  public final static native BigInteger ELAAlpinServerRequests_createEntity(long jarg1, ELAAlpinServerRequests jarg1_, String jarg2, String jarg3, long jarg4);
  /**
   * The two downloadFile overloads differ only by the trailing boolean. __SWIG_1 leaves it to the
   * native default.
   */
  public final static native void ELAAlpinServerRequests_downloadFile__SWIG_0(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, String jarg3, boolean jarg4);
  public final static native void ELAAlpinServerRequests_downloadFile__SWIG_1(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, String jarg3);
  public final static native long ELAAlpinServerRequests_getAllDevices(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native long ELAAlpinServerRequests_getAllUsers(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native long ELAAlpinServerRequests_getDevice(long jarg1, ELAAlpinServerRequests jarg1_, BigInteger jarg2);
  public final static native long ELAAlpinServerRequests_getDeviceByISSI(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2);
  public final static native long ELAAlpinServerRequests_getDevicesInRegion(long jarg1, ELAAlpinServerRequests jarg1_, BigInteger jarg2);
  public final static native String ELAAlpinServerRequests_getFileURL(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, String jarg3);
  public final static native long ELAAlpinServerRequests_getMessageBrokerClientObject(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native long ELAAlpinServerRequests_getRetryDelay(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native long ELAAlpinServerRequests_getRetryMessageQueue(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native long ELAAlpinServerRequests_getUser(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2);
  public final static native long ELAAlpinServerRequests_getUsersInRegion(long jarg1, ELAAlpinServerRequests jarg1_, BigInteger jarg2);
  public final static native long ELAAlpinServerRequests_getUsersInTeam(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2);
  public final static native boolean ELAAlpinServerRequests_isMissionActive(long jarg1, ELAAlpinServerRequests jarg1_, BigInteger jarg2);
  /**
   * The callback is passed as address plus proxy. The caller must keep the proxy alive until the
   * asynchronous request reports back, or the native side may call into a freed object.
   */
  public final static native void ELAAlpinServerRequests_loggedInAsync(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_);
  public final static native void ELAAlpinServerRequests_loginAsync(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3, String jarg4);
  /**
   * Registers a director-backed callback. Its Java proxy needs the same lifetime care as the
   * callback passed to the async login calls.
   */
  public final static native void ELAAlpinServerRequests_registerELAAlpinServerRequestsCallback(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, ELAAlpinServerRequestsCallback jarg2_);
  public final static native void ELAAlpinServerRequests_requestDevicesAsync(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native void ELAAlpinServerRequests_requestMissionAsync(long jarg1, ELAAlpinServerRequests jarg1_, BigInteger jarg2);
  public final static native void ELAAlpinServerRequests_requestMissionsAsync(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native void ELAAlpinServerRequests_requestUsersAsync(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native void ELAAlpinServerRequests_requestVocabulariesAsync(long jarg1, ELAAlpinServerRequests jarg1_);
  public final static native void ELAAlpinServerRequests_setDeviceLastActivity(long jarg1, ELAAlpinServerRequests jarg1_, BigInteger jarg2, Date jarg3);
  public final static native void ELAAlpinServerRequests_setUserActive(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, boolean jarg3);
  /**
   * Unlike the other setters, this one returns a native value as a long, which the caller
   * interprets.
   */
  public final static native long ELAAlpinServerRequests_setUserEquippedDevice(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, BigInteger jarg3);
  public final static native void ELAAlpinServerRequests_setUserLastActivity(long jarg1, ELAAlpinServerRequests jarg1_, long jarg2, Date jarg3);
  public final static native void ELAAlpinServerRequests_uploadImageForEntity(long jarg1, ELAAlpinServerRequests jarg1_, String jarg2, BigInteger jarg3);
  public final static native boolean ELAAlpinUser_active_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_active_set(long jarg1, ELAAlpinUser jarg1_, boolean jarg2);
  public final static native BigInteger ELAAlpinUser_equippedDeviceNID_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_equippedDeviceNID_set(long jarg1, ELAAlpinUser jarg1_, BigInteger jarg2);
  public final static native String ELAAlpinUser_firstName_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_firstName_set(long jarg1, ELAAlpinUser jarg1_, String jarg2);
  public final static native String ELAAlpinUser_getIconName(long jarg1, ELAAlpinUser jarg1_);
  public final static native String ELAAlpinUser_getMarkerLabel(long jarg1, ELAAlpinUser jarg1_);
  public final static native Date ELAAlpinUser_joinedMissionTS_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_joinedMissionTS_set(long jarg1, ELAAlpinUser jarg1_, Date jarg2);
  public final static native Date ELAAlpinUser_lastActivity_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_lastActivity_set(long jarg1, ELAAlpinUser jarg1_, Date jarg2);
  public final static native String ELAAlpinUser_lastName_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_lastName_set(long jarg1, ELAAlpinUser jarg1_, String jarg2);
  public final static native String ELAAlpinUser_radioName_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_radioName_set(long jarg1, ELAAlpinUser jarg1_, String jarg2);
  public final static native BigInteger ELAAlpinUser_regionID_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_regionID_set(long jarg1, ELAAlpinUser jarg1_, BigInteger jarg2);
  public final static native String ELAAlpinUser_regionName_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_regionName_set(long jarg1, ELAAlpinUser jarg1_, String jarg2);
  public final static native long ELAAlpinUser_skill_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_skill_set(long jarg1, ELAAlpinUser jarg1_, long jarg2);
  public final static native long ELAAlpinUser_teamID_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_teamID_set(long jarg1, ELAAlpinUser jarg1_, long jarg2);
  public final static native String ELAAlpinUser_teamName_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_teamName_set(long jarg1, ELAAlpinUser jarg1_, String jarg2);
  public final static native long ELAAlpinUser_uid_get(long jarg1, ELAAlpinUser jarg1_);
  public final static native void ELAAlpinUser_uid_set(long jarg1, ELAAlpinUser jarg1_, long jarg2);
  public final static native long FilterExpression_FilterAnd(long jarg1, FilterExpression jarg1_, long jarg2, FilterExpression jarg2_);
  public final static native long FilterExpression_FilterNot(long jarg1, FilterExpression jarg1_);
  public final static native long FilterExpression_FilterOr(long jarg1, FilterExpression jarg1_, long jarg2, FilterExpression jarg2_);
  public final static native long FilterExpression_FilterXor(long jarg1, FilterExpression jarg1_, long jarg2, FilterExpression jarg2_);
  public final static native void FlightPlanPoints_add(long jarg1, FlightPlanPoints jarg1_, long jarg2, FlightPlannerAPI.FlightPlan.Point jarg2_);
  /**
   * Vector bindings report size and capacity as long, to carry the native unsigned size type, but
   * index elements with int. So only the first 2^31-1 elements can be addressed from Java.
   */
  public final static native long FlightPlanPoints_capacity(long jarg1, FlightPlanPoints jarg1_);
  public final static native void FlightPlanPoints_clear(long jarg1, FlightPlanPoints jarg1_);
  /**
   * Element access takes an int index. Range checking happens on the native side.
   */
  public final static native long FlightPlanPoints_get(long jarg1, FlightPlanPoints jarg1_, int jarg2);
  public final static native boolean FlightPlanPoints_isEmpty(long jarg1, FlightPlanPoints jarg1_);
  public final static native void FlightPlanPoints_reserve(long jarg1, FlightPlanPoints jarg1_, long jarg2);
  /**
   * Stores a Point given as address plus proxy.
   */
  public final static native void FlightPlanPoints_set(long jarg1, FlightPlanPoints jarg1_, int jarg2, long jarg3, FlightPlannerAPI.FlightPlan.Point jarg3_);
  public final static native long FlightPlanPoints_size(long jarg1, FlightPlanPoints jarg1_);
  public final static native long FlightPlannerAPI_FlightPlan_Point_coordinate_get(long jarg1, FlightPlannerAPI.FlightPlan.Point jarg1_);
  public final static native void FlightPlannerAPI_FlightPlan_Point_coordinate_set(long jarg1, FlightPlannerAPI.FlightPlan.Point jarg1_, long jarg2, GeodCoordHFloat jarg2_);
  public final static native long FlightPlannerAPI_FlightPlan_points_get(long jarg1, FlightPlannerAPI.FlightPlan jarg1_);
  public final static native void FlightPlannerAPI_FlightPlan_points_set(long jarg1, FlightPlannerAPI.FlightPlan jarg1_, long jarg2, FlightPlanPoints jarg2_);
  /**
   * Static member accessor, so it takes no object address.
   */
  public final static native long FlightPlannerAPI_InvalidFlightPlanID_get();
  /**
   * Returns the address of a flight plan. The Vector3f argument is passed the same
   * address-plus-proxy way as other objects.
   */
  public final static native long FlightPlannerAPI_getFlightPlan(long jarg1, FlightPlannerAPI jarg1_, long jarg2, Vector3f jarg2_);
  public final static native void FloatArray_add(long jarg1, FloatArray jarg1_, float jarg2);
  public final static native long FloatArray_capacity(long jarg1, FloatArray jarg1_);
  public final static native void FloatArray_clear(long jarg1, FloatArray jarg1_);
  /**
   * Primitive vectors pass and return their elements by value. Object vectors such as
   * FlightPlanPoints pass element addresses instead.
   */
  public final static native float FloatArray_get(long jarg1, FloatArray jarg1_, int jarg2);
  public final static native boolean FloatArray_isEmpty(long jarg1, FloatArray jarg1_);
  public final static native void FloatArray_reserve(long jarg1, FloatArray jarg1_, long jarg2);
  public final static native void FloatArray_set(long jarg1, FloatArray jarg1_, int jarg2, float jarg3);
  public final static native long FloatArray_size(long jarg1, FloatArray jarg1_);
  public final static native float FlyToInformation_distance_get(long jarg1, FlyToInformation jarg1_);
  public final static native void FlyToInformation_distance_set(long jarg1, FlyToInformation jarg1_, float jarg2);
  public final static native boolean FlyToInformation_isValid(long jarg1, FlyToInformation jarg1_);
  /**
   * Shape IDs use the unsigned 64-bit mapping (BigInteger). Track IDs use a plain int.
   */
  public final static native BigInteger FlyToInformation_shapeId_get(long jarg1, FlyToInformation jarg1_);
  public final static native void FlyToInformation_shapeId_set(long jarg1, FlyToInformation jarg1_, BigInteger jarg2);
  public final static native float FlyToInformation_targetHeight_get(long jarg1, FlyToInformation jarg1_);
  public final static native void FlyToInformation_targetHeight_set(long jarg1, FlyToInformation jarg1_, float jarg2);
  public final static native long FlyToInformation_targetPosition_get(long jarg1, FlyToInformation jarg1_);
  public final static native void FlyToInformation_targetPosition_set(long jarg1, FlyToInformation jarg1_, long jarg2, GeodCoordFloat jarg2_);
  public final static native boolean FlyToInformation_toFirstPosition_get(long jarg1, FlyToInformation jarg1_);
  public final static native void FlyToInformation_toFirstPosition_set(long jarg1, FlyToInformation jarg1_, boolean jarg2);
  public final static native boolean FlyToInformation_toLastPosition_get(long jarg1, FlyToInformation jarg1_);
  public final static native void FlyToInformation_toLastPosition_set(long jarg1, FlyToInformation jarg1_, boolean jarg2);
  public final static native int FlyToInformation_trackId_get(long jarg1, FlyToInformation jarg1_);
  public final static native void FlyToInformation_trackId_set(long jarg1, FlyToInformation jarg1_, int jarg2);
  public final static native long GenericEntity_creator_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_creator_set(long jarg1, GenericEntity jarg1_, long jarg2);
  public final static native float GenericEntity_elevation_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_elevation_set(long jarg1, GenericEntity jarg1_, float jarg2);
  public final static native int GenericEntity_ilk_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_ilk_set(long jarg1, GenericEntity jarg1_, int jarg2);
  public final static native boolean GenericEntity_isAccessible_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_isAccessible_set(long jarg1, GenericEntity jarg1_, boolean jarg2);
  public final static native boolean GenericEntity_isPublic_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_isPublic_set(long jarg1, GenericEntity jarg1_, boolean jarg2);
  public final static native long GenericEntity_position_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_position_set(long jarg1, GenericEntity jarg1_, long jarg2, GeodCoordFloat jarg2_);
  public final static native int GenericEntity_radius_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_radius_set(long jarg1, GenericEntity jarg1_, int jarg2);
  public final static native String GenericEntity_title_get(long jarg1, GenericEntity jarg1_);
  public final static native void GenericEntity_title_set(long jarg1, GenericEntity jarg1_, String jarg2);
  public final static native long GenericMessageBrokerClient_getColorForUser(long jarg1, GenericMessageBrokerClient jarg1_, long jarg2);
  public final static native long GenericMessageBrokerClient_getEnabledUsers(long jarg1, GenericMessageBrokerClient jarg1_);
  public final static native long GenericMessageBrokerClient_getMLTTrackIds(long jarg1, GenericMessageBrokerClient jarg1_);
  public final static native String GenericMessageBrokerClient_getMarkerLabelForUser(long jarg1, GenericMessageBrokerClient jarg1_, long jarg2);
  public final static native long GenericMessageBrokerClient_getMarkerPositionForUser(long jarg1, GenericMessageBrokerClient jarg1_, long jarg2);
  /**
   * Track IDs and user IDs map both ways between int and long. getUIDOfMLTTrack is the reverse
   * lookup of getTrackIdOfUser.
   */
  public final static native int GenericMessageBrokerClient_getTrackIdOfUser(long jarg1, GenericMessageBrokerClient jarg1_, long jarg2);
  public final static native long GenericMessageBrokerClient_getUIDOfMLTTrack(long jarg1, GenericMessageBrokerClient jarg1_, int jarg2);
  public final static native boolean GenericMessageBrokerClient_isLoggedIn(long jarg1, GenericMessageBrokerClient jarg1_);
  public final static native boolean GenericMessageBrokerClient_isStarted(long jarg1, GenericMessageBrokerClient jarg1_);
  public final static native void GenericMessageBrokerClient_setLogToFile(long jarg1, GenericMessageBrokerClient jarg1_, boolean jarg2);
  public final static native void GenericMessageBrokerClient_start(long jarg1, GenericMessageBrokerClient jarg1_, long jarg2, String jarg3);
  public final static native void GenericMessageBrokerClient_stop(long jarg1, GenericMessageBrokerClient jarg1_);
  /**
   * The float[] is an output argument: the native code writes its result into element 0, so
   * callers pass an array with at least one element. The boolean return is separate from that
   * value.
   */
  public final static native boolean GeoProcessingAPI_getGeoidCorrectedHeight(long jarg1, GeoProcessingAPI jarg1_, long jarg2, GeodCoordHFloat jarg2_, float[] jarg3);
  /**
   * __SWIG_1 omits the trailing boolean and falls back to the native default.
   */
  public final static native boolean GeoProcessingAPI_getHeightFieldSample__SWIG_0(long jarg1, GeoProcessingAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float[] jarg3, boolean jarg4);
  public final static native boolean GeoProcessingAPI_getHeightFieldSample__SWIG_1(long jarg1, GeoProcessingAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float[] jarg3);
  /**
   * The String names which grid to read. The sampled value comes back through the float[].
   */
  public final static native boolean GeoProcessingAPI_getValueFromGrid(long jarg1, GeoProcessingAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, String jarg3, float[] jarg4);
  /**
   * The three projectOntoHeightfield overloads drop trailing float parameters one at a time. The
   * shorter forms rely on native defaults.
   */
  public final static native long GeoProcessingAPI_projectOntoHeightfield__SWIG_0(long jarg1, GeoProcessingAPI jarg1_, long jarg2, float jarg3, float jarg4);
  public final static native long GeoProcessingAPI_projectOntoHeightfield__SWIG_1(long jarg1, GeoProcessingAPI jarg1_, long jarg2, float jarg3);
  public final static native long GeoProcessingAPI_projectOntoHeightfield__SWIG_2(long jarg1, GeoProcessingAPI jarg1_, long jarg2);
  /**
   * Samples a line string given as a Vector3fArray. The float and int tune the sampling, and the
   * result comes back as a native address.
   */
  public final static native long GeoProcessingAPI_sampleCartesianLineString__SWIG_0(long jarg1, GeoProcessingAPI jarg1_, long jarg2, Vector3fArray jarg2_, float jarg3, int jarg4);

// JNI native method declarations for the scarpedAPI wrapper: geoprocessing, geodetic and UTM
// conversion, group and membership wrappers, INI file access, Komoot server callbacks and a few constants.

	/**
	 * Each instance method takes the native object's address as a long, followed by the Java proxy
	 * that wraps it. The proxy is passed so it stays reachable, and its finalizer cannot free the
	 * native object while the call runs. Overloads of one native function differ only in their
	 * __SWIG_n suffix; for example, sampleLineString__SWIG_1 is the call without the trailing int
	 * of __SWIG_0. Where a native object is returned, the long is its address.
	 */
	public final static native long GeoProcessingAPI_sampleCartesianLineString__SWIG_1(long jarg1, GeoProcessingAPI jarg1_, long jarg2, Vector3fArray jarg3, float jarg4);
	public final static native long GeoProcessingAPI_sampleLineString__SWIG_0(long jarg1, GeoProcessingAPI jarg1_, long jarg2, float jarg3, int jarg4);
	public final static native long GeoProcessingAPI_sampleLineString__SWIG_1(long jarg1, GeoProcessingAPI jarg1_, long jarg2, float jarg3);
	public final static native void GeodCoordArray_add(long jarg1, GeodCoordArray jarg1_, long jarg2, GeodCoordFloat jarg2_);
	public final static native long GeodCoordArray_capacity(long jarg1, GeodCoordArray jarg1_);
	public final static native void GeodCoordArray_clear(long jarg1, GeodCoordArray jarg1_);
	/**
	 * get and set take an int index, while size and capacity return long. Narrow the size before
	 * looping; elements past Integer.MAX_VALUE cannot be addressed. The same holds for
	 * GeodCoordHArray, GroupArray and IntArray.
	 */
	public final static native long GeodCoordArray_get(long jarg1, GeodCoordArray jarg1_, int jarg2);
	public final static native boolean GeodCoordArray_isEmpty(long jarg1, GeodCoordArray jarg1_);
	/**
	 * Capacity is kept separately from size, so reserving space adds no elements, and indexes up
	 * to the reserved capacity are not yet valid for get or set.
	 */
	public final static native void GeodCoordArray_reserve(long jarg1, GeodCoordArray jarg1_, long jarg2);
	/**
	 * set replaces the element at an existing index; add is the call that appends a new one.
	 */
	public final static native void GeodCoordArray_set(long jarg1, GeodCoordArray jarg1_, int jarg2, long jarg3, GeodCoordFloat jarg3_);
	public final static native long GeodCoordArray_size(long jarg1, GeodCoordArray jarg1_);
	public final static native boolean GeodCoordDouble_isValid(long jarg1, GeodCoordDouble jarg1_);
	public final static native double GeodCoordDouble_lat_get(long jarg1, GeodCoordDouble jarg1_);
	public final static native void GeodCoordDouble_lat_set(long jarg1, GeodCoordDouble jarg1_, double jarg2);
	public final static native double GeodCoordDouble_lon_get(long jarg1, GeodCoordDouble jarg1_);
	public final static native void GeodCoordDouble_lon_set(long jarg1, GeodCoordDouble jarg1_, double jarg2);
	public final static native boolean GeodCoordFloat_isValid(long jarg1, GeodCoordFloat jarg1_);
	public final static native float GeodCoordFloat_lat_get(long jarg1, GeodCoordFloat jarg1_);
	public final static native void GeodCoordFloat_lat_set(long jarg1, GeodCoordFloat jarg1_, float jarg2);
	public final static native float GeodCoordFloat_lon_get(long jarg1, GeodCoordFloat jarg1_);
	public final static native void GeodCoordFloat_lon_set(long jarg1, GeodCoordFloat jarg1_, float jarg2);
	public final static native void GeodCoordHArray_add(long jarg1, GeodCoordHArray jarg1_, long jarg2, GeodCoordHFloat jarg2_);
	public final static native long GeodCoordHArray_capacity(long jarg1, GeodCoordHArray jarg1_);
	public final static native void GeodCoordHArray_clear(long jarg1, GeodCoordHArray jarg1_);
	public final static native long GeodCoordHArray_get(long jarg1, GeodCoordHArray jarg1_, int jarg2);
	public final static native boolean GeodCoordHArray_isEmpty(long jarg1, GeodCoordHArray jarg1_);
	public final static native void GeodCoordHArray_reserve(long jarg1, GeodCoordHArray jarg1_, long jarg2);
	public final static native void GeodCoordHArray_set(long jarg1, GeodCoordHArray jarg1_, int jarg2, long jarg3, GeodCoordHFloat jarg3_);
	public final static native long GeodCoordHArray_size(long jarg1, GeodCoordHArray jarg1_);
	public final static native long GeodCoordHDouble_geodCoord_get(long jarg1, GeodCoordHDouble jarg1_);
	public final static native void GeodCoordHDouble_geodCoord_set(long jarg1, GeodCoordHDouble jarg1_, long jarg2, GeodCoordDouble jarg2_);
	public final static native double GeodCoordHDouble_height_get(long jarg1, GeodCoordHDouble jarg1_);
	public final static native void GeodCoordHDouble_height_set(long jarg1, GeodCoordHDouble jarg1_, double jarg2);
	public final static native boolean GeodCoordHDouble_isValid(long jarg1, GeodCoordHDouble jarg1_);
	public final static native long GeodCoordHFloat_geodCoord_get(long jarg1, GeodCoordHFloat jarg1_);
	public final static native void GeodCoordHFloat_geodCoord_set(long jarg1, GeodCoordHFloat jarg1_, long jarg2, GeodCoordFloat jarg2_);
	public final static native float GeodCoordHFloat_height_get(long jarg1, GeodCoordHFloat jarg1_);
	public final static native void GeodCoordHFloat_height_set(long jarg1, GeodCoordHFloat jarg1_, float jarg2);
	public final static native boolean GeodCoordHFloat_isValid(long jarg1, GeodCoordHFloat jarg1_);
	public final static native long GeographyAPI_getGeodeticDatum(long jarg1, GeographyAPI jarg1_);
	public final static native long GeographyAPI_getRenderSpaceDatum(long jarg1, GeographyAPI jarg1_);
	public final static native long GeographyAPI_transformGKtoGeodetic(long jarg1, GeographyAPI jarg1_, double jarg2, double jarg3);
	public final static native long GeographyAPI_transformGeodeticToCartesian__SWIG_0(long jarg1, GeographyAPI jarg1_, double jarg2, double jarg3, double jarg4);
	public final static native long GeographyAPI_transformGeodeticToCartesian__SWIG_1(long jarg1, GeographyAPI jarg1_, double jarg2, double jarg3);
	/**
	 * The two double arrays are out-parameters that the native side writes the converted
	 * coordinates into. Each needs at least one element. Check the boolean result before reading
	 * them.
	 */
	public final static native boolean GeographyAPI_transformGeodeticToGK(long jarg1, GeographyAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, double[] jarg3, double[] jarg4);
	/**
	 * Follows the same out-parameter pattern as transformGeodeticToGK. The arguments before the
	 * two arrays are inputs, and the arrays need at least one element each.
	 */
	public final static native boolean GeographyAPI_transformGeodeticToSpecificUTMZone(long jarg1, GeographyAPI jarg1_, double jarg2, double jarg3, long jarg4, boolean jarg5, double[] jarg6, double[] jarg7);
	/**
	 * The three arrays are out-parameters and each needs at least one element. The third is a long
	 * array, not a double array. Read them only after checking the boolean result.
	 */
	public final static native boolean GeographyAPI_transformGeodeticToUTM(long jarg1, GeographyAPI jarg1_, double jarg2, double jarg3, double[] jarg4, double[] jarg5, long[] jarg6);
	public final static native long GeographyAPI_transformUTMtoCartesian(long jarg1, GeographyAPI jarg1_, long jarg2, Vector3d jarg2_, long jarg3);
	public final static native long GeographyAPI_transformUTMtoGeodetic(long jarg1, GeographyAPI jarg1_, long jarg2, Vector3d jarg2_, long jarg3);
	/**
	 * Converts a derived-object address to its base-class address, which need not be numerically
	 * equal. Pass the result, never the derived address, wherever the base type is expected.
	 */
	public final static native long GetSharesResponse_SWIGUpcast(long jarg1);
	public final static native long GetSharesResponse_open_invites_get(long jarg1, GetSharesResponse jarg1_);
	public final static native void GetSharesResponse_open_invites_set(long jarg1, GetSharesResponse jarg1_, long jarg2, SharesArray jarg2_);
	/**
	 * Same base-class conversion as GetSharesResponse_SWIGUpcast, applied to a GroupActionResponse
	 * address.
	 */
	public final static native long GroupActionResponse_SWIGUpcast(long jarg1);
	public final static native long GroupActionResponse_group_get(long jarg1, GroupActionResponse jarg1_);
	public final static native void GroupActionResponse_group_set(long jarg1, GroupActionResponse jarg1_, long jarg2, Group jarg2_);
	public final static native void GroupArray_add(long jarg1, GroupArray jarg1_, long jarg2, Group jarg2_);
	public final static native long GroupArray_capacity(long jarg1, GroupArray jarg1_);
	public final static native void GroupArray_clear(long jarg1, GroupArray jarg1_);
	public final static native long GroupArray_get(long jarg1, GroupArray jarg1_, int jarg2);
	public final static native boolean GroupArray_isEmpty(long jarg1, GroupArray jarg1_);
	public final static native void GroupArray_reserve(long jarg1, GroupArray jarg1_, long jarg2);
	public final static native void GroupArray_set(long jarg1, GroupArray jarg1_, int jarg2, long jarg3, Group jarg3_);
	public final static native long GroupArray_size(long jarg1, GroupArray jarg1_);
	public final static native void GroupMembersMap_clear(long jarg1, GroupMembersMap jarg1_);
	/**
	 * Keys cross as long. Test has_key before del or get, so that an absent key is never looked
	 * up.
	 */
	public final static native void GroupMembersMap_del(long jarg1, GroupMembersMap jarg1_, long jarg2);
	public final static native boolean GroupMembersMap_empty(long jarg1, GroupMembersMap jarg1_);
	public final static native long GroupMembersMap_get(long jarg1, GroupMembersMap jarg1_, long jarg2);
	public final static native boolean GroupMembersMap_has_key(long jarg1, GroupMembersMap jarg1_, long jarg2);
	public final static native void GroupMembersMap_set(long jarg1, GroupMembersMap jarg1_, long jarg2, long jarg3, GroupMembership jarg3_);
	public final static native long GroupMembersMap_size(long jarg1, GroupMembersMap jarg1_);
	public final static native boolean GroupMembership_accepted_get(long jarg1, GroupMembership jarg1_);
	public final static native void GroupMembership_accepted_set(long jarg1, GroupMembership jarg1_, boolean jarg2);
	public final static native boolean GroupMembership_active_get(long jarg1, GroupMembership jarg1_);
	public final static native void GroupMembership_active_set(long jarg1, GroupMembership jarg1_, boolean jarg2);
	/**
	 * The native timestamp arrives as a java.util.Date, which is mutable. Store a changed value
	 * through GroupMembership_last_state_change_set.
	 */
	public final static native java.util.Date GroupMembership_last_state_change_get(long jarg1, GroupMembership jarg1_);
	public final static native void GroupMembership_last_state_change_set(long jarg1, GroupMembership jarg1_, java.util.Date jarg2);
	public final static native boolean GroupMembership_owner_get(long jarg1, GroupMembership jarg1_);
	public final static native void GroupMembership_owner_set(long jarg1, GroupMembership jarg1_, boolean jarg2);
	public final static native int GroupMembership_typeOfMovement_get(long jarg1, GroupMembership jarg1_);
	public final static native void GroupMembership_typeOfMovement_set(long jarg1, GroupMembership jarg1_, int jarg2);
	public final static native java.util.Date Group_getLastStateChangeTimestamp(long jarg1, Group jarg1_, long jarg2);
	public final static native long Group_getOwner(long jarg1, Group jarg1_);
	public final static native int Group_getTypeOfMovement(long jarg1, Group jarg1_, long jarg2);
	public final static native long Group_gid_get(long jarg1, Group jarg1_);
	public final static native void Group_gid_set(long jarg1, Group jarg1_, long jarg2);
	public final static native boolean Group_hasAccepted(long jarg1, Group jarg1_, long jarg2);
	public final static native boolean Group_isActive(long jarg1, Group jarg1_, long jarg2);
	public final static native boolean Group_isMember(long jarg1, Group jarg1_, long jarg2);
	public final static native boolean Group_isOwner(long jarg1, Group jarg1_, long jarg2);
	public final static native long Group_listMembers(long jarg1, Group jarg1_);
	public final static native long Group_members_get(long jarg1, Group jarg1_);
	public final static native void Group_members_set(long jarg1, Group jarg1_, long jarg2, GroupMembersMap jarg2_);
	public final static native String Group_name_get(long jarg1, Group jarg1_);
	public final static native void Group_name_set(long jarg1, Group jarg1_, String jarg2);
	/**
	 * Same base-class conversion as GetSharesResponse_SWIGUpcast, applied to a
	 * GroupsActionResponse address.
	 */
	public final static native long GroupsActionResponse_SWIGUpcast(long jarg1);
	public final static native long GroupsActionResponse_groups_get(long jarg1, GroupsActionResponse jarg1_);
	public final static native void GroupsActionResponse_groups_set(long jarg1, GroupsActionResponse jarg1_, long jarg2, GroupArray jarg2_);
	/**
	 * Moves responsibility for freeing the native callback object between the Java proxy and
	 * native code. Flip it only together with the proxy's own ownership flag, or the object is
	 * freed twice or never.
	 */
	public final static native void GroupsChangeCallback_change_ownership(GroupsChangeCallback jarg1, long jarg1_, boolean jarg2);
	/**
	 * Binds a Java subclass to its native counterpart so native code can call the overridden Java
	 * methods. With weak_global set, native code keeps only a weak reference, so the Java callback
	 * object must stay reachable elsewhere or it can be collected while native code still expects
	 * it. mem_own tells whether the Java proxy frees the native object.
	 */
	public final static native void GroupsChangeCallback_director_connect(GroupsChangeCallback obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void GroupsChangeCallback_onGroupAdded(long jarg1, GroupsChangeCallback jarg1_, long jarg2);
	public final static native void GroupsChangeCallback_onGroupChanged(long jarg1, GroupsChangeCallback jarg1_, long jarg2);
	public final static native void GroupsChangeCallback_onGroupInvited(long jarg1, GroupsChangeCallback jarg1_, long jarg2);
	public final static native void GroupsChangeCallback_onGroupLost(long jarg1, GroupsChangeCallback jarg1_, long jarg2);
	public final static native void GroupsChangeCallback_onGroupsChecked(long jarg1, GroupsChangeCallback jarg1_);
	public final static native boolean INIFile_appendINI__SWIG_0(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3);
	public final static native boolean INIFile_appendINI__SWIG_1(long jarg1, INIFile jarg1_, String jarg2);
	public final static native void INIFile_clear(long jarg1, INIFile jarg1_);
	public final static native String INIFile_collectINI(long jarg1);
	/**
	 * create and collectINI take an INIFile address with no proxy beside it, so the caller must
	 * keep the Java object reachable for the call.
	 */
	public final static native void INIFile_create__SWIG_0(long jarg1);
	public final static native void INIFile_create__SWIG_1(long jarg1, String jarg2, boolean jarg3);
	public final static native void INIFile_create__SWIG_2(long jarg1, String jarg2);
	public final static native boolean INIFile_deleteParam(long jarg1, INIFile jarg1_, String jarg2);
	public final static native boolean INIFile_getBool__SWIG_0(long jarg1, INIFile jarg1_, String jarg2);
	public final static native boolean INIFile_getBool__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3);
	public final static native char INIFile_getChar__SWIG_0(long jarg1, INIFile jarg1_, String jarg2);
	public final static native char INIFile_getChar__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, char jarg3);
	public final static native double INIFile_getDouble__SWIG_0(long jarg1, INIFile jarg1_, String jarg2);
	public final static native double INIFile_getDouble__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, double jarg3);
	public final static native float INIFile_getFloat__SWIG_0(long jarg1, INIFile jarg1_, String jarg2);
	public final static native float INIFile_getFloat__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, float jarg3);
	public final static native String INIFile_getGroupItemName(long jarg1, INIFile jarg1_, String jarg2, int jarg3);
	public final static native long INIFile_getGroupSuffixes(long jarg1, INIFile jarg1_, String jarg2);
	public final static native long INIFile_getGroupedKeys(long jarg1, INIFile jarg1_);
	/**
	 * The overloads differ only in how many trailing int arguments follow the key. __SWIG_0 passes
	 * the key alone. The same shape applies to getInt.
	 */
	public final static native int INIFile_getIntHex__SWIG_0(long jarg1, INIFile jarg1_, String jarg2);
	public final static native int INIFile_getIntHex__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, int jarg3, int jarg4, int jarg5);
	public final static native int INIFile_getIntHex__SWIG_2(long jarg1, INIFile jarg1_, String jarg2, int jarg3, int jarg4);
	public final static native int INIFile_getIntHex__SWIG_3(long jarg1, INIFile jarg1_, String jarg2, int jarg3);
	public final static native int INIFile_getInt__SWIG_0(long jarg1, INIFile jarg1_, String jarg2);
	public final static native int INIFile_getInt__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, int jarg3, int jarg4, int jarg5);
	public final static native int INIFile_getInt__SWIG_2(long jarg1, INIFile jarg1_, String jarg2, int jarg3, int jarg4);
	public final static native int INIFile_getInt__SWIG_3(long jarg1, INIFile jarg1_, String jarg2, int jarg3);
	public final static native long INIFile_getKeys(long jarg1, INIFile jarg1_);
	public final static native boolean INIFile_getResolveReferences(long jarg1, INIFile jarg1_);
	public final static native String INIFile_getString__SWIG_0(long jarg1, INIFile jarg1_, String jarg2);
	public final static native String INIFile_getString__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, String jarg3);
	public final static native boolean INIFile_hasGroup(long jarg1, INIFile jarg1_, String jarg2);
	public final static native boolean INIFile_hasParam(long jarg1, INIFile jarg1_, String jarg2);
	public final static native long INIFile_instance();
	public final static native boolean INIFile_isUserSetting(long jarg1, INIFile jarg1_, String jarg2);
	/**
	 * Static overloads take the INIFile address as a bare long with no proxy beside it, so nothing
	 * in the call keeps the Java INIFile reachable. The caller must hold a reference to it until
	 * the call returns. This applies to every static loadEncrypted, loadINI, writeEncrypted and
	 * writeINI variant.
	 */
	public final static native boolean INIFile_loadEncrypted__SWIG_0(String jarg1, long jarg2, boolean jarg3, String jarg4);
	public final static native boolean INIFile_loadEncrypted__SWIG_1(String jarg1, long jarg2, boolean jarg3);
	public final static native boolean INIFile_loadEncrypted__SWIG_2(String jarg1, long jarg2);
	public final static native boolean INIFile_loadEncrypted__SWIG_3(long jarg1, INIFile jarg1_, String jarg2, String jarg3, boolean jarg4);
	public final static native boolean INIFile_loadEncrypted__SWIG_4(long jarg1, INIFile jarg1_, String jarg2, String jarg3);
	public final static native boolean INIFile_loadEncrypted__SWIG_5(long jarg1, INIFile jarg1_, String jarg2);
	public final static native boolean INIFile_loadINI__SWIG_0(String jarg1, long jarg2, boolean jarg3, String jarg4);
	public final static native boolean INIFile_loadINI__SWIG_1(String jarg1, long jarg2, boolean jarg3);
	public final static native boolean INIFile_loadINI__SWIG_2(String jarg1, long jarg2);
	public final static native boolean INIFile_loadINI__SWIG_3(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3, String jarg4);
	public final static native boolean INIFile_loadINI__SWIG_4(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3);
	public final static native boolean INIFile_loadINI__SWIG_5(long jarg1, INIFile jarg1_, String jarg2);
	/**
	 * Takes a second native address in place of the file name, and returns a boolean like the
	 * other loadINI variants.
	 */
	public final static native boolean INIFile_loadINI__SWIG_6(long jarg1, INIFile jarg1_, long jarg2);
	public final static native String INIFile_magicIniID_get();
	/**
	 * Writes one native value with no receiver, so the change applies process-wide to every
	 * INIFile rather than to a single instance.
	 */
	public final static native void INIFile_magicIniID_set(String jarg1);
	public final static native void INIFile_purgeAllSectionsExceptFor(long jarg1, INIFile jarg1_, String jarg2);
	public final static native String INIFile_resolveReferences(long jarg1, INIFile jarg1_, String jarg2);
	public final static native boolean INIFile_setFloat(long jarg1, INIFile jarg1_, String jarg2, float jarg3);
	public final static native boolean INIFile_setInt(long jarg1, INIFile jarg1_, String jarg2, int jarg3);
	public final static native void INIFile_setResolveReferences(long jarg1, INIFile jarg1_, boolean jarg2);
	public final static native boolean INIFile_setString(long jarg1, INIFile jarg1_, String jarg2, String jarg3);
	public final static native boolean INIFile_storeUserSettings__SWIG_0(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3, String jarg4);
	public final static native boolean INIFile_storeUserSettings__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3);
	public final static native boolean INIFile_storeUserSettings__SWIG_2(long jarg1, INIFile jarg1_, String jarg2);
	public final static native String INIFile_toString(int jarg1);
	public final static native boolean INIFile_writeEncrypted__SWIG_0(String jarg1, long jarg2, boolean jarg3, String jarg4);
	public final static native boolean INIFile_writeEncrypted__SWIG_1(String jarg1, long jarg2, boolean jarg3);
	public final static native boolean INIFile_writeEncrypted__SWIG_2(String jarg1, long jarg2);
	public final static native boolean INIFile_writeEncrypted__SWIG_3(long jarg1, INIFile jarg1_, String jarg2, String jarg3);
	public final static native boolean INIFile_writeEncrypted__SWIG_4(long jarg1, INIFile jarg1_, String jarg2);
	public final static native boolean INIFile_writeINI__SWIG_0(String jarg1, long jarg2, boolean jarg3, String jarg4);
	public final static native boolean INIFile_writeINI__SWIG_1(String jarg1, long jarg2, boolean jarg3);
	public final static native boolean INIFile_writeINI__SWIG_2(String jarg1, long jarg2);
	public final static native boolean INIFile_writeINI__SWIG_3(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3, String jarg4);
	public final static native boolean INIFile_writeINI__SWIG_4(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3);
	public final static native boolean INIFile_writeINI__SWIG_5(long jarg1, INIFile jarg1_, String jarg2);
	/**
	 * Unlike the other writeINI overloads, this one returns nothing, so the call itself gives no
	 * success result.
	 */
	public final static native void INIFile_writeINI__SWIG_6(long jarg1, INIFile jarg1_, long jarg2);
	public final static native void IntArray_add(long jarg1, IntArray jarg1_, int jarg2);
	public final static native long IntArray_capacity(long jarg1, IntArray jarg1_);
	public final static native void IntArray_clear(long jarg1, IntArray jarg1_);
	public final static native int IntArray_get(long jarg1, IntArray jarg1_, int jarg2);
	public final static native boolean IntArray_isEmpty(long jarg1, IntArray jarg1_);
	public final static native void IntArray_reserve(long jarg1, IntArray jarg1_, long jarg2);
	public final static native void IntArray_set(long jarg1, IntArray jarg1_, int jarg2, int jarg3);
	public final static native long IntArray_size(long jarg1, IntArray jarg1_);
	public final static native long InternationalizationAPI_connectLanguageChangeSlot(long jarg1, InternationalizationAPI jarg1_, long jarg2);
	public final static native String InternationalizationAPI_findBestFittingFileLocalization(long jarg1, InternationalizationAPI jarg1_, String jarg2, String jarg3);
	public final static native String InternationalizationAPI_getCurrentLanguageID(long jarg1, InternationalizationAPI jarg1_);
	public final static native String InternationalizationAPI_getDefaultLanguageID(long jarg1, InternationalizationAPI jarg1_);
	public final static native String InternationalizationAPI_getValue(long jarg1, InternationalizationAPI jarg1_, String jarg2);
	public final static native boolean InternationalizationAPI_keyExists(long jarg1, InternationalizationAPI jarg1_, String jarg2);
	public final static native long InternationalizationAPI_listAvailableLanguages(long jarg1, InternationalizationAPI jarg1_);
	public final static native void InternationalizationAPI_reloadStringFiles(long jarg1, InternationalizationAPI jarg1_);
	public final static native boolean InternationalizationAPI_selectLanguage(long jarg1, InternationalizationAPI jarg1_, String jarg2);
	public final static native boolean InternationalizationAPI_supportsLanguage(long jarg1, InternationalizationAPI jarg1_, String jarg2);
	public final static native String InternationalizationAPI_translateLanguageID(long jarg1, InternationalizationAPI jarg1_, String jarg2);
	/**
	 * Unsigned 64-bit native IDs arrive as BigInteger because Java long has no unsigned form.
	 * Compare these results with equals, never with ==. Each call crosses JNI again, as do the
	 * other BigInteger constants below.
	 */
	public final static native java.math.BigInteger InvalidEntityID_get();
	public final static native long InvalidFID_get();
	public final static native long InvalidGID_get();
	public final static native long InvalidGeodCoord_get();
	public final static native java.math.BigInteger InvalidMissionID_get();
	public final static native java.math.BigInteger InvalidNID_get();
	public final static native String InvalidOfflineCoverageID_get();
	public final static native long InvalidOfflineCoverageIndex_get();
	public final static native long InvalidPID_get();
	public final static native int InvalidRID_get();
	public final static native long InvalidRouteID_get();
	public final static native java.math.BigInteger InvalidShapeID_get();
	public final static native java.math.BigInteger InvalidShapeId_get();
	public final static native java.math.BigInteger InvalidShapeRenderableID_get();
	public final static native java.math.BigInteger InvalidShapeRenderableId_get();
	public final static native int InvalidTrackId_get();
	public final static native long InvalidUID_get();
	public final static native void KomootServerRequestsCallback_change_ownership(KomootServerRequestsCallback jarg1, long jarg1_, boolean jarg2);
	public final static native void KomootServerRequestsCallback_director_connect(KomootServerRequestsCallback obj, long cptr, boolean mem_own, boolean weak_global);
	/**
	 * The result arrives as an address paired with its proxy. Read code, errorMessage and
	 * errorString through KomootServerRequests.ResultBase within the callback.
	 */
	public final static native void KomootServerRequestsCallback_onCompleteTourDownload(long jarg1, KomootServerRequestsCallback jarg1_, long jarg2, KomootServerRequests.ResultBase jarg2_, int jarg3);
	public final static native void KomootServerRequestsCallback_onCompleteTourUpload(long jarg1, KomootServerRequestsCallback jarg1_, long jarg2, KomootServerRequests.ResultBase jarg2_, int jarg3);
	public final static native void KomootServerRequestsCallback_onToursListUpdated(long jarg1, KomootServerRequestsCallback jarg1_, long jarg2, KomootServerRequests.ResultBase jarg2_, long jarg3, IntArray jarg3_);
	public final static native int KomootServerRequests_ResultBase_code_get(long jarg1, KomootServerRequests.ResultBase jarg1_);
	public final static native void KomootServerRequests_ResultBase_code_set(long jarg1, KomootServerRequests.ResultBase jarg1_, int jarg2);
	public final static native String KomootServerRequests_ResultBase_errorMessage_get(long jarg1, KomootServerRequests.ResultBase jarg1_);
	public final static native void KomootServerRequests_ResultBase_errorMessage_set(long jarg1, KomootServerRequests.ResultBase jarg1_, String jarg2);
	public final static native String KomootServerRequests_ResultBase_errorString_get(long jarg1, KomootServerRequests.ResultBase jarg1_);
	public final static native void KomootServerRequests_ResultBase_errorString_set(long jarg1, KomootServerRequests.ResultBase jarg1_, String jarg2);
	/**
	 * A handle of this class refers to a smart-pointer holder, not to the object itself. To get a
	 * base-class handle, pass it through this conversion instead of reusing the value.
	 */
	public final static native long KomootServerRequests_SWIGSmartPtrUpcast(long jarg1);
	/**
	 * The proxy argument keeps the callback reachable only while this call runs. For an
	 * asynchronous request, hold a strong reference to the callback object until
	 * onCompleteTourDownload has run. __SWIG_1 is the same request without the trailing boolean.
	 */
	public final static native void KomootServerRequests_completeTourDownloadAsync__SWIG_0(long jarg1, KomootServerRequests jarg1_, int jarg2, long jarg3, KomootServerRequestsCallback jarg3_, boolean jarg4);
	public final static native void KomootServerRequests_completeTourDownloadAsync__SWIG_1(long jarg1, KomootServerRequests jarg1_, int jarg2, long jarg3, KomootServerRequestsCallback jarg3_);
	public final static native void KomootServerRequests_setUserAccessToken(long jarg1, KomootServerRequests jarg1_, String jarg2, String jarg3);
	public final static native void KomootServerRequests_updateToursListAsync(long jarg1, KomootServerRequests jarg1_, long jarg2, KomootServerRequestsCallback jarg2_);
	public final static native void KomootServerRequests_uploadTrackAsync(long jarg1, KomootServerRequests jarg1_, int jarg2, long jarg3, KomootServerRequestsCallback jarg3_);
	public final static native int MINIMUM_VECTOR_OUTPUT_PRECISION_get();
	public final static native String MLTFriendListEntry_name_get(long jarg1, MLTFriendListEntry jarg1_);
	public final static native void MLTFriendListEntry_name_set(long jarg1, MLTFriendListEntry jarg1_, String jarg2);

/**
 * Static entry points into the native library. Every member is a static native, so the library
 * must be loaded before any of them is first called, or the call fails with UnsatisfiedLinkError.
 * Each instance method takes the object's native address as a long, followed by the Java wrapper
 * it came from.
 */
  /**
   * The wrapper is passed next to its own address so that it stays reachable for the whole call.
   * Without it, the collector could finalize the wrapper and free the native object while native
   * code still uses the address.
   */
  public final static native boolean MLTFriendListEntry_online_get(long jarg1, MLTFriendListEntry jarg1_);
  public final static native void MLTFriendListEntry_online_set(long jarg1, MLTFriendListEntry jarg1_, boolean jarg2);
  public final static native int MLTFriendListEntry_status_get(long jarg1, MLTFriendListEntry jarg1_);
  public final static native void MLTFriendListEntry_status_set(long jarg1, MLTFriendListEntry jarg1_, int jarg2);
  public final static native long MLTFriendPair_first_get(long jarg1, MLTFriendPair jarg1_);
  public final static native void MLTFriendPair_first_set(long jarg1, MLTFriendPair jarg1_, long jarg2);
  public final static native long MLTFriendPair_second_get(long jarg1, MLTFriendPair jarg1_);
  /**
   * The value being set also travels as an address plus its wrapper, so both sides of the
   * assignment stay reachable until native code returns.
   */
  public final static native void MLTFriendPair_second_set(long jarg1, MLTFriendPair jarg1_, long jarg2, MLTFriendListEntry jarg2_);
  /**
   * Elements are handed over as an address plus wrapper. The returned long from the matching get
   * is a bare address that the caller must wrap again.
   */
  public final static native void MLTFriendsArray_add(long jarg1, MLTFriendsArray jarg1_, long jarg2, MLTFriendPair jarg2_);
  public final static native long MLTFriendsArray_capacity(long jarg1, MLTFriendsArray jarg1_);
  public final static native void MLTFriendsArray_clear(long jarg1, MLTFriendsArray jarg1_);
  /**
   * Indexes are Java ints while size and capacity come back as longs. A count above
   * Integer.MAX_VALUE can be reported but not indexed from here.
   */
  public final static native long MLTFriendsArray_get(long jarg1, MLTFriendsArray jarg1_, int jarg2);
  public final static native boolean MLTFriendsArray_isEmpty(long jarg1, MLTFriendsArray jarg1_);
  /**
   * Reserve takes a long count, matching the long that capacity reports.
   */
  public final static native void MLTFriendsArray_reserve(long jarg1, MLTFriendsArray jarg1_, long jarg2);
  public final static native void MLTFriendsArray_set(long jarg1, MLTFriendsArray jarg1_, int jarg2, long jarg3, MLTFriendPair jarg3_);
  public final static native long MLTFriendsArray_size(long jarg1, MLTFriendsArray jarg1_);
  public final static native void MLTIDArray_add(long jarg1, MLTIDArray jarg1_, long jarg2, MLTTrackId jarg2_);
  public final static native long MLTIDArray_capacity(long jarg1, MLTIDArray jarg1_);
  public final static native void MLTIDArray_clear(long jarg1, MLTIDArray jarg1_);
  public final static native long MLTIDArray_get(long jarg1, MLTIDArray jarg1_, int jarg2);
  public final static native boolean MLTIDArray_isEmpty(long jarg1, MLTIDArray jarg1_);
  public final static native void MLTIDArray_reserve(long jarg1, MLTIDArray jarg1_, long jarg2);
  public final static native void MLTIDArray_set(long jarg1, MLTIDArray jarg1_, int jarg2, long jarg3, MLTTrackId jarg3_);
  public final static native long MLTIDArray_size(long jarg1, MLTIDArray jarg1_);
  public final static native void MLTTaskArray_add(long jarg1, MLTTaskArray jarg1_, long jarg2, Task jarg2_);
  public final static native long MLTTaskArray_capacity(long jarg1, MLTTaskArray jarg1_);
  public final static native void MLTTaskArray_clear(long jarg1, MLTTaskArray jarg1_);
  public final static native long MLTTaskArray_get(long jarg1, MLTTaskArray jarg1_, int jarg2);
  public final static native boolean MLTTaskArray_isEmpty(long jarg1, MLTTaskArray jarg1_);
  public final static native void MLTTaskArray_reserve(long jarg1, MLTTaskArray jarg1_, long jarg2);
  public final static native void MLTTaskArray_set(long jarg1, MLTTaskArray jarg1_, int jarg2, long jarg3, Task jarg3_);
  public final static native long MLTTaskArray_size(long jarg1, MLTTaskArray jarg1_);
  public final static native int MLTTrackId_trackId_get(long jarg1, MLTTrackId jarg1_);
  public final static native void MLTTrackId_trackId_set(long jarg1, MLTTrackId jarg1_, int jarg2);
  public final static native long MLTTrackId_uid_get(long jarg1, MLTTrackId jarg1_);
  public final static native void MLTTrackId_uid_set(long jarg1, MLTTrackId jarg1_, long jarg2);
  public final static native String MSNILocation_address_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_address_set(long jarg1, MSNILocation jarg1_, String jarg2);
  public final static native String MSNILocation_category_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_category_set(long jarg1, MSNILocation jarg1_, String jarg2);
  public final static native boolean MSNILocation_checkin_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_checkin_set(long jarg1, MSNILocation jarg1_, boolean jarg2);
  public final static native boolean MSNILocation_favourite_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_favourite_set(long jarg1, MSNILocation jarg1_, boolean jarg2);
  public final static native float MSNILocation_latitude_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_latitude_set(long jarg1, MSNILocation jarg1_, float jarg2);
  public final static native float MSNILocation_longitude_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_longitude_set(long jarg1, MSNILocation jarg1_, float jarg2);
  public final static native String MSNILocation_subtitle_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_subtitle_set(long jarg1, MSNILocation jarg1_, String jarg2);
  public final static native String MSNILocation_title_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_title_set(long jarg1, MSNILocation jarg1_, String jarg2);
  public final static native String MSNILocation_uuid_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_uuid_set(long jarg1, MSNILocation jarg1_, String jarg2);
  public final static native String MSNILocation_weather_get(long jarg1, MSNILocation jarg1_);
  public final static native void MSNILocation_weather_set(long jarg1, MSNILocation jarg1_, String jarg2);
  public final static native void MSNILocationsArray_add(long jarg1, MSNILocationsArray jarg1_, long jarg2, MSNILocation jarg2_);
  public final static native long MSNILocationsArray_capacity(long jarg1, MSNILocationsArray jarg1_);
  public final static native void MSNILocationsArray_clear(long jarg1, MSNILocationsArray jarg1_);
  public final static native long MSNILocationsArray_get(long jarg1, MSNILocationsArray jarg1_, int jarg2);
  public final static native boolean MSNILocationsArray_isEmpty(long jarg1, MSNILocationsArray jarg1_);
  public final static native void MSNILocationsArray_reserve(long jarg1, MSNILocationsArray jarg1_, long jarg2);
  public final static native void MSNILocationsArray_set(long jarg1, MSNILocationsArray jarg1_, int jarg2, long jarg3, MSNILocation jarg3_);
  public final static native long MSNILocationsArray_size(long jarg1, MSNILocationsArray jarg1_);
  /**
   * The two explore variants differ only by the trailing string. The shorter one leaves that
   * argument to the native side's own default.
   */
  public final static native long MSNIServerRequests_explore__SWIG_0(long jarg1, MSNIServerRequests jarg1_, String jarg2, String jarg3);
  public final static native long MSNIServerRequests_explore__SWIG_1(long jarg1, MSNIServerRequests jarg1_, String jarg2);
  public final static native long MSNIServerRequests_getTourIds(long jarg1, MSNIServerRequests jarg1_, String jarg2);
  /**
   * The int array carries a value across the boundary through its first element, so callers pass
   * an array with at least one slot. This variant also takes a TrackManagerAPI as address plus
   * wrapper.
   */
  public final static native boolean MSNIServerRequests_getTour__SWIG_0(long jarg1, MSNIServerRequests jarg1_, String jarg2, String jarg3, long jarg4, MSNILocationsArray jarg4_, int[] jarg5, long jarg6, TrackManagerAPI jarg6_);
  /**
   * Same request as the variant above but without the TrackManagerAPI argument, so the native
   * side's default for it applies.
   */
  public final static native boolean MSNIServerRequests_getTour__SWIG_1(long jarg1, MSNIServerRequests jarg1_, String jarg2, String jarg3, long jarg4, MSNILocationsArray jarg4_, int[] jarg5);
  public final static native long MSNIServerRequests_getTouristDetails(long jarg1, MSNIServerRequests jarg1_, String jarg2);
  /**
   * Login is the only request here that returns a String rather than an address or a boolean.
   */
  public final static native String MSNIServerRequests_login(long jarg1, MSNIServerRequests jarg1_, String jarg2, String jarg3);
  public final static native boolean MSNIServerRequests_logout(long jarg1, MSNIServerRequests jarg1_, String jarg2);
  public final static native String MenuEntry_getGravity(long jarg1, MenuEntry jarg1_);
  public final static native String MenuEntry_getIconBaseName(long jarg1, MenuEntry jarg1_);
  public final static native String MenuEntry_getImageBaseName(long jarg1, MenuEntry jarg1_);
  public final static native String MenuEntry_getLabel(long jarg1, MenuEntry jarg1_);
  public final static native long MenuEntry_getLabelBarColor(long jarg1, MenuEntry jarg1_);
  public final static native String MenuEntry_getLinkData(long jarg1, MenuEntry jarg1_);
  public final static native String MenuEntry_getLinkType(long jarg1, MenuEntry jarg1_);
  public final static native long MenuEntry_getMaxCol(long jarg1, MenuEntry jarg1_);
  public final static native long MenuEntry_getMaxRow(long jarg1, MenuEntry jarg1_);
  public final static native long MenuEntry_getMinCol(long jarg1, MenuEntry jarg1_);
  public final static native long MenuEntry_getMinRow(long jarg1, MenuEntry jarg1_);
  public final static native String MenuEntry_getSubLabel(long jarg1, MenuEntry jarg1_);
  public final static native String MenuEntry_getType(long jarg1, MenuEntry jarg1_);
  public final static native void MenuListing_appendMenuEntry(long jarg1, MenuListing jarg1_, long jarg2, MenuEntry jarg2_);
  public final static native void MenuListing_clearMenuEntries(long jarg1, MenuListing jarg1_);
  public final static native float MenuListing_getIconSizeDiP(long jarg1, MenuListing jarg1_);
  public final static native long MenuListing_getMenuEntry(long jarg1, MenuListing jarg1_, int jarg2);
  public final static native int MenuListing_getMenuEntryCount(long jarg1, MenuListing jarg1_);
  public final static native float MenuListing_getTextSizePt(long jarg1, MenuListing jarg1_);
  public final static native void MenuListing_insertMenuEntry(long jarg1, MenuListing jarg1_, int jarg2, long jarg3, MenuEntry jarg3_);
  public final static native void MenuListing_removeMenuEntry(long jarg1, MenuListing jarg1_, int jarg2);
  public final static native void MenuListing_setIconSizeDiP(long jarg1, MenuListing jarg1_, float jarg2);
  /**
   * Only an address is passed here, with no wrapper, so the caller must keep whatever owns that
   * address reachable until the call returns.
   */
  public final static native void MenuListing_setMenuEntries(long jarg1, MenuListing jarg1_, long jarg2);
  public final static native void MenuListing_setMenuEntry(long jarg1, MenuListing jarg1_, int jarg2, long jarg3, MenuEntry jarg3_);
  public final static native void MenuListing_setTextSizePt(long jarg1, MenuListing jarg1_, float jarg2);
  /**
   * The variant without the boolean lets the native default decide, so the two are not
   * interchangeable unless that default is matched.
   */
  public final static native long MenuStructureAPI_getMainMenu__SWIG_0(long jarg1, MenuStructureAPI jarg1_, boolean jarg2);
  public final static native long MenuStructureAPI_getMainMenu__SWIG_1(long jarg1, MenuStructureAPI jarg1_);
  public final static native long MenuStructureAPI_getQuickLinkMenu(long jarg1, MenuStructureAPI jarg1_, String jarg2);
  public final static native long MenuStructureAPI_getSubMenu(long jarg1, MenuStructureAPI jarg1_, String jarg2);
  public final static native boolean MenuStructureAPI_hasQuickLinkMenu(long jarg1, MenuStructureAPI jarg1_, String jarg2);
  /**
   * Moves ownership of the native object between the two sides. The flag says whether Java now
   * owns, and so frees, the native callback object.
   */
  public final static native void MessageBrokerCallback_change_ownership(MessageBrokerCallback jarg1, long jarg2, boolean jarg3);
  /**
   * Binds this Java object to its native counterpart so native calls to the callback methods reach
   * the Java overrides. mem_own says whether Java frees the native object. weak_global says
   * whether native code holds only a weak reference, which then does not keep the Java object
   * alive.
   */
  public final static native void MessageBrokerCallback_director_connect(MessageBrokerCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void MessageBrokerCallback_onMessageBrokerClientStarted(long jarg1, MessageBrokerCallback jarg1_);
  public final static native void MessageBrokerCallback_onMessageBrokerClientStopped(long jarg1, MessageBrokerCallback jarg1_);
  /**
   * The error callback receives an address plus a String, alongside the callback's own address and
   * wrapper.
   */
  public final static native void MessageBrokerCallback_onMessageBrokerError(long jarg1, MessageBrokerCallback jarg1_, long jarg2, String jarg3);
  public final static native void MessageBrokerCallback_onMessageBrokerLogin(long jarg1, MessageBrokerCallback jarg1_);
  public final static native void MessageBrokerCallback_onMessageBrokerLogout(long jarg1, MessageBrokerCallback jarg1_);
  public final static native void MessageBrokerCallback_onPositionMarkerUpdatedForUser(long jarg1, MessageBrokerCallback jarg1_, long jarg2);
  /**
   * Both broker clients come back as bare addresses. The ELAAlpin variant needs the server
   * requests object as well as the track manager, each passed with its wrapper.
   */
  public final static native long MessageBrokerClientAPI_getELAAlpinMessageBrokerClient(long jarg1, MessageBrokerClientAPI jarg1_, long jarg2, ELAAlpinServerRequests jarg2_, long jarg3, TrackManagerAPI jarg3_);
  public final static native long MessageBrokerClientAPI_getSkiAmadeMessageBrokerClient(long jarg1, MessageBrokerClientAPI jarg1_, long jarg2, TrackManagerAPI jarg2_);
  /**
   * Converts a MissionImage address to its base-class address. Under multiple inheritance the two
   * can differ, so the raw derived address must not be reused as a base pointer.
   */
  public final static native long MissionImage_SWIGUpcast(long jarg1);
  public final static native long MissionImage_image_get(long jarg1, MissionImage jarg1_);
  public final static native void MissionImage_image_set(long jarg1, MissionImage jarg1_, long jarg2, ELAAlpinFile jarg2_);
  /**
   * Unlike the other arrays, elements here are passed and returned as bare addresses with no
   * wrapper. The caller alone keeps the element's owner alive during the call.
   */
  public final static native void MultiTouchStateArray_add(long jarg1, MultiTouchStateArray jarg1_, long jarg2);
  public final static native long MultiTouchStateArray_capacity(long jarg1, MultiTouchStateArray jarg1_);
  public final static native void MultiTouchStateArray_clear(long jarg1, MultiTouchStateArray jarg1_);
  public final static native long MultiTouchStateArray_get(long jarg1, MultiTouchStateArray jarg1_, int jarg2);
  public final static native boolean MultiTouchStateArray_isEmpty(long jarg1, MultiTouchStateArray jarg1_);
  public final static native void MultiTouchStateArray_reserve(long jarg1, MultiTouchStateArray jarg1_, long jarg2);
  public final static native void MultiTouchStateArray_set(long jarg1, MultiTouchStateArray jarg1_, int jarg2, long jarg3);
  public final static native long MultiTouchStateArray_size(long jarg1, MultiTouchStateArray jarg1_);
  /**
   * These constant getters take no instance address and read a fixed native value on each call.
   */
  public final static native int NavigationAPI_LeftButton_get();
  public final static native int NavigationAPI_MiddleButton_get();
  public final static native int NavigationAPI_MultiTouchFingerState_FingerID_get(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_);
  public final static native void NavigationAPI_MultiTouchFingerState_FingerID_set(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_, int jarg2);
  public final static native int NavigationAPI_MultiTouchFingerState_dX_get(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_);
  public final static native void NavigationAPI_MultiTouchFingerState_dX_set(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_, int jarg2);
  public final static native int NavigationAPI_MultiTouchFingerState_dY_get(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_);
  public final static native void NavigationAPI_MultiTouchFingerState_dY_set(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_, int jarg2);
  public final static native float NavigationAPI_MultiTouchFingerState_pressure_get(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_);
  public final static native void NavigationAPI_MultiTouchFingerState_pressure_set(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_, float jarg2);
  public final static native int NavigationAPI_MultiTouchFingerState_x_get(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_);
  public final static native void NavigationAPI_MultiTouchFingerState_x_set(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_, int jarg2);
  public final static native int NavigationAPI_MultiTouchFingerState_y_get(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_);
  public final static native void NavigationAPI_MultiTouchFingerState_y_set(long jarg1, NavigationAPI.MultiTouchFingerState jarg1_, int jarg2);
  public final static native int NavigationAPI_RightButton_get();
  /**
   * Each animate and fly call comes in pairs: one variant takes a StatusCallback, and one without
   * it leaves the callback to the native default.
   */
  public final static native void NavigationAPI_animateLookAt__SWIG_0(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, long jarg4, StatusCallback jarg4_);
  public final static native void NavigationAPI_animateLookAt__SWIG_1(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3);
  public final static native void NavigationAPI_animateModeChange__SWIG_0(long jarg1, NavigationAPI jarg1_, boolean jarg2, long jarg3, StatusCallback jarg3_);
  public final static native void NavigationAPI_animateModeChange__SWIG_1(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  /**
   * The path goes over as a bare address, so its owner must stay reachable until applyPath
   * returns.
   */
  public final static native void NavigationAPI_applyPath(long jarg1, NavigationAPI jarg1_, long jarg2, double jarg3);
  public final static native void NavigationAPI_cancelTransition(long jarg1, NavigationAPI jarg1_);
  /**
   * The builder comes back as a bare address that the caller must wrap, and ownership is decided
   * by that wrapper.
   */
  public final static native long NavigationAPI_createPathBuilder(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_enable2DNavigation__SWIG_0(long jarg1, NavigationAPI jarg1_, boolean jarg2, boolean jarg3);
  public final static native void NavigationAPI_enable2DNavigation__SWIG_1(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  public final static native void NavigationAPI_enableUserTracking(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  public final static native void NavigationAPI_fixCameraAtTerrainHeight(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  /**
   * Position uses the double-precision coordinate type here. The flyTo overloads below use the
   * float one, or plain int pairs.
   */
  public final static native void NavigationAPI_flyToCameraPos__SWIG_0(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, double jarg3, float jarg4, float jarg5, double jarg6, long jarg7, StatusCallback jarg7_);
  public final static native void NavigationAPI_flyToCameraPos__SWIG_1(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, double jarg3, float jarg4, float jarg5, double jarg6);
  public final static native void NavigationAPI_flyToUserPosition__SWIG_0(long jarg1, NavigationAPI jarg1_, long jarg2, StatusCallback jarg2_);
  public final static native void NavigationAPI_flyToUserPosition__SWIG_1(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_flyTo__SWIG_0(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float jarg3, float jarg4, long jarg5, StatusCallback jarg5_);
  public final static native void NavigationAPI_flyTo__SWIG_1(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float jarg3, float jarg4);
  /**
   * This variant and the next take two ints in place of a coordinate object; whether they are
   * screen or map values is not stated.
   */
  public final static native void NavigationAPI_flyTo__SWIG_2(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, float jarg4, long jarg5, StatusCallback jarg5_);
  public final static native void NavigationAPI_flyTo__SWIG_3(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, float jarg4);
  /**
   * Unlike applyPath, following a path reports success as a boolean.
   */
  public final static native boolean NavigationAPI_followPath(long jarg1, NavigationAPI jarg1_, long jarg2);
  public final static native boolean NavigationAPI_getAlternativeGestureHandling(long jarg1, NavigationAPI jarg1_);
  public final static native long NavigationAPI_getCamera(long jarg1, NavigationAPI jarg1_);
  public final static native long NavigationAPI_getCameraTarget(long jarg1, NavigationAPI jarg1_);
  public final static native int NavigationAPI_getCurrentNavigationMode(long jarg1, NavigationAPI jarg1_);
  public final static native float NavigationAPI_getFOV(long jarg1, NavigationAPI jarg1_);
  public final static native float NavigationAPI_getHeading(long jarg1, NavigationAPI jarg1_);
  public final static native boolean NavigationAPI_getPhoneAsCameraMode(long jarg1, NavigationAPI jarg1_);
  public final static native float NavigationAPI_getPitch(long jarg1, NavigationAPI jarg1_);
  public final static native float NavigationAPI_getUserHeading(long jarg1, NavigationAPI jarg1_);
  public final static native long NavigationAPI_getUserPosition(long jarg1, NavigationAPI jarg1_);
  public final static native double NavigationAPI_getUserPositionHeight(long jarg1, NavigationAPI jarg1_);
  public final static native long NavigationAPI_getUserTrack(long jarg1, NavigationAPI jarg1_);
  public final static native long NavigationAPI_getVirtualUserPosition(long jarg1, NavigationAPI jarg1_);
  public final static native double NavigationAPI_getVirtualUserPositionHeight(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_handleVirtualUserPositionCollision(long jarg1, NavigationAPI jarg1_);
  /**
   * The shorter variant omits the boolean and takes the native default.
   */
  public final static native boolean NavigationAPI_hasCameraChanged__SWIG_0(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  public final static native boolean NavigationAPI_hasCameraChanged__SWIG_1(long jarg1, NavigationAPI jarg1_);
  public final static native boolean NavigationAPI_isFixCameraAtTerrainHeight(long jarg1, NavigationAPI jarg1_);
  public final static native boolean NavigationAPI_isUserTrackingEnabled(long jarg1, NavigationAPI jarg1_);
  /**
   * Validity can be checked from a coordinate object or from raw doubles, each with or without the
   * extra double. The shorter forms rely on the native default for it.
   */
  public final static native boolean NavigationAPI_isValidUserPosition__SWIG_0(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, double jarg3);
  public final static native boolean NavigationAPI_isValidUserPosition__SWIG_1(long jarg1, NavigationAPI jarg1_, double jarg2, double jarg3, double jarg4);
  public final static native boolean NavigationAPI_isValidUserPosition__SWIG_2(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordDouble jarg2_);
  public final static native boolean NavigationAPI_isValidUserPosition__SWIG_3(long jarg1, NavigationAPI jarg1_, double jarg2, double jarg3);
  public final static native void NavigationAPI_jumpToUserPosition(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_rereadConfiguration(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_resetStatusCallback(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_setAlternativeGestureHandling(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  /**
   * The three setCameraTarget variants drop trailing floats in turn, each leaving the dropped ones
   * to native defaults.
   */
  public final static native void NavigationAPI_setCameraTarget__SWIG_0(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float jarg3, float jarg4, float jarg5, float jarg6);
  public final static native void NavigationAPI_setCameraTarget__SWIG_1(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float jarg3, float jarg4, float jarg5);
  public final static native void NavigationAPI_setCameraTarget__SWIG_2(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float jarg3, float jarg4);
  public final static native void NavigationAPI_setCamera__SWIG_0(long jarg1, NavigationAPI jarg1_, long jarg2, Camera jarg2_);
  public final static native void NavigationAPI_setCamera__SWIG_1(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float jarg3, float jarg4, float jarg5);
  /**
   * This setCamera variant also needs a DynamicRegionsAPI, passed as address plus wrapper, and a
   * trailing boolean that the others lack.
   */
  public final static native void NavigationAPI_setCamera__SWIG_2(long jarg1, NavigationAPI jarg1_, long jarg2, DynamicRegionsAPI jarg2_, long jarg3, GeodCoordFloat jarg3_, float jarg4, float jarg5, float jarg6, boolean jarg7);
  public final static native void NavigationAPI_setFOV(long jarg1, NavigationAPI jarg1_, float jarg2);
  public final static native void NavigationAPI_setHeading(long jarg1, NavigationAPI jarg1_, float jarg2);
  public final static native void NavigationAPI_setPhoneAsCameraMode(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  public final static native void NavigationAPI_setPitch(long jarg1, NavigationAPI jarg1_, float jarg2);
  public final static native void NavigationAPI_setUserHeading(long jarg1, NavigationAPI jarg1_, float jarg2);
  /**
   * Two ways to set the user position, with raw doubles or with a coordinate object plus one
   * double.
   */
  public final static native void NavigationAPI_setUserPosition__SWIG_0(long jarg1, NavigationAPI jarg1_, double jarg2, double jarg3, double jarg4);
  public final static native void NavigationAPI_setUserPosition__SWIG_1(long jarg1, NavigationAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, double jarg3);
  public final static native void NavigationAPI_submitCameraMovementLockEnabled(long jarg1, NavigationAPI jarg1_, boolean jarg2);
  public final static native void NavigationAPI_submitDoubleTapGesture(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3);
  public final static native void NavigationAPI_submitDragGesture(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);
  /**
   * Finger down, motion and up pass only bare addresses, so whatever owns that touch state must
   * stay reachable until each call returns.
   */
  public final static native void NavigationAPI_submitFingerDown(long jarg1, NavigationAPI jarg1_, long jarg2, long jarg3, long jarg4);
  public final static native void NavigationAPI_submitFingerMotion(long jarg1, NavigationAPI jarg1_, long jarg2, long jarg3);
  public final static native void NavigationAPI_submitFingerUp(long jarg1, NavigationAPI jarg1_, long jarg2, long jarg3, long jarg4);
  public final static native void NavigationAPI_submitFlickGesture(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);
  /**
   * The mouse event packs its arguments into four ints. The button values are meant to come from
   * the LeftButton, MiddleButton and RightButton getters.
   */
  public final static native void NavigationAPI_submitMouseButtonEvent(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);

/**
 * Static JNI entry points for the native map library. Each method binds to a native symbol built
 * from the package, class and method name, so renaming or moving any of them breaks linking with
 * UnsatisfiedLinkError. The native library must be loaded before the first call.
 */
  /**
   * Instance calls pass the raw native address and the Java proxy that owns it. The proxy argument
   * keeps the proxy reachable until the call returns, so its finalizer cannot free the native
   * object mid-call.
   */
  public final static native void NavigationAPI_submitSingleTapGesture(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3);
  public final static native void NavigationAPI_submitTwoFingerDragGesture(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);
  public final static native void NavigationAPI_submitTwoFingerRotateGesture(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, float jarg4, float jarg5);
  public final static native void NavigationAPI_submitMouseWheelEvent(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3);
  public final static native void NavigationAPI_submitPinchZoomGesture(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9, float jarg10);
  public final static native void NavigationAPI_submitMouseMoveEvent(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6);
  /**
   * The boolean result reports whether the mode switch happened.
   */
  public final static native boolean NavigationAPI_switchNavigationMode(long jarg1, NavigationAPI jarg1_, int jarg2);
  public final static native boolean NavigationAPI_switchToDefaultNavigationMode(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_turnNorth(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_turnToHeading(long jarg1, NavigationAPI jarg1_, float jarg2);
  public final static native boolean NavigationAPI_updateCamera(long jarg1, NavigationAPI jarg1_);
  public final static native String NetworkAPI_getMd5Sum(long jarg1, NetworkAPI jarg1_, String jarg2);
  /**
   * The callback is passed as address plus proxy. SWIG_1 takes one extra string argument before
   * the callback's address.
   */
  public final static native void NetworkAPI_checkIfUpdateAvailableAsync__SWIG_0(long jarg1, NetworkAPI jarg1_, String jarg2, String jarg3, long jarg4, NetworkRequestsCallback jarg5);
  public final static native void NetworkAPI_checkIfUpdateAvailableAsync__SWIG_1(long jarg1, NetworkAPI jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, NetworkRequestsCallback jarg6);
  /**
   * The queueHTTPGet overloads form a ladder of trailing default arguments. SWIG_0 takes the URL,
   * a float and two flags, SWIG_1 drops the last flag, SWIG_2 drops both flags and SWIG_3 takes
   * only the URL. Omitted values take the native defaults. Each returns the address of a native
   * result object.
   */
  public final static native long NetworkAPI_queueHTTPGet__SWIG_0(long jarg1, NetworkAPI jarg1_, String jarg2, float jarg3, boolean jarg4, boolean jarg5);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_1(long jarg1, NetworkAPI jarg1_, String jarg2, float jarg3, boolean jarg4);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_2(long jarg1, NetworkAPI jarg1_, String jarg2, float jarg3);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_3(long jarg1, NetworkAPI jarg1_, String jarg2);
  /**
   * Same ladder with an extra leading string after the URL, from four trailing arguments down to
   * two.
   */
  public final static native long NetworkAPI_queueHTTPGet__SWIG_4(long jarg1, NetworkAPI jarg1_, String jarg2, String jarg3, float jarg4, boolean jarg5, boolean jarg6);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_5(long jarg1, NetworkAPI jarg1_, String jarg2, String jarg3, float jarg4, boolean jarg5);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_6(long jarg1, NetworkAPI jarg1_, String jarg2, String jarg3, float jarg4);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_7(long jarg1, NetworkAPI jarg1_, String jarg2, String jarg3);
  /**
   * Header-style variants: a StringPairArray passed as address plus proxy, with the same ladder of
   * float and two flags. SWIG_12 to SWIG_15 add a string after the array.
   */
  public final static native long NetworkAPI_queueHTTPGet__SWIG_8(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_, float jarg4, boolean jarg5, boolean jarg6);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_9(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_, float jarg4, boolean jarg5);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_10(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_, float jarg4);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_11(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_12(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_, String jarg4, float jarg5, boolean jarg6, boolean jarg7);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_13(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_, String jarg4, float jarg5, boolean jarg6);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_14(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_, String jarg4, float jarg5);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_15(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_, String jarg4);
  public final static native void NetworkAPI_enableProxy(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, String jarg4, String jarg5);
  public final static native void NetworkAPI_disableProxy(long jarg1, NetworkAPI jarg1_);
  public final static native boolean NetworkAPI_isProxyEnabled(long jarg1, NetworkAPI jarg1_);
  /**
   * Links a Java callback object to its native director so native code can call the Java
   * overrides. mem_own sets which side frees the native object, and weak_global sets whether the
   * native side holds only a weak JNI reference, which lets the Java object be collected while
   * native code still points at it.
   */
  public final static native void NetworkRequestsCallback_director_connect(NetworkRequestsCallback obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Moves ownership of the native callback between Java and native code. take_or_release must
   * match who later deletes it, otherwise the object is freed twice or never.
   */
  public final static native void NetworkRequestsCallback_change_ownership(NetworkRequestsCallback obj, long cptr, boolean take_or_release);
  public final static native void NetworkRequestsCallback_onFileUpdateCheckComplete(long jarg1, NetworkRequestsCallback jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, int jarg6);
  public final static native boolean NetworkTransferHandle_isTransferCancelled(long jarg1, NetworkTransferHandle jarg1_);
  public final static native boolean NetworkTransferHandle_hasTransferFinished(long jarg1, NetworkTransferHandle jarg1_);
  public final static native boolean NetworkTransferHandle_hasTransferFailed(long jarg1, NetworkTransferHandle jarg1_);
  public final static native boolean NetworkTransferHandle_hasTargetFile(long jarg1, NetworkTransferHandle jarg1_);
  public final static native long NetworkTransferHandle_getRequestFileSize(long jarg1, NetworkTransferHandle jarg1_);
  /**
   * Returned as BigInteger because Java has no unsigned 64-bit type. Values above Long.MAX_VALUE
   * would turn negative in a long.
   */
  public final static native BigInteger NetworkTransferHandle_getTotalBytesToBeTransmitted(long jarg1, NetworkTransferHandle jarg1_);
  public final static native BigInteger NetworkTransferHandle_getTransmittedBytes(long jarg1, NetworkTransferHandle jarg1_);
  public final static native int NetworkTransferHandle_getErrorCode(long jarg1, NetworkTransferHandle jarg1_);
  /**
   * A CRC32 spans 0 to 4294967295, which would overflow int. It is returned in a long so it never
   * comes back negative.
   */
  public final static native long NetworkTransferHandle_getCRC32(long jarg1, NetworkTransferHandle jarg1_);
  public final static native float NetworkTransferHandle_getProgress(long jarg1, NetworkTransferHandle jarg1_);
  public final static native String NetworkTransferHandle_getURL(long jarg1, NetworkTransferHandle jarg1_);
  public final static native String NetworkTransferHandle_getTargetFileName(long jarg1, NetworkTransferHandle jarg1_);
  public final static native void NetworkTransferHandle_cancelTransfer(long jarg1, NetworkTransferHandle jarg1_);
  /**
   * The boolean result reports the native outcome of finishing the transfer.
   */
  public final static native boolean NetworkTransferHandle_finishTransfer(long jarg1, NetworkTransferHandle jarg1_);
  public final static native boolean NetworkTransferHandle_hasTransferSucceeded(long jarg1, NetworkTransferHandle jarg1_);
  /**
   * The slot is passed as a bare address with no proxy. Nothing on the Java side keeps its owner
   * alive, so the caller must keep the slot's memory valid for as long as it stays connected. The
   * returned long is a native address.
   */
  public final static native long NetworkTransferHandle_connectTransferCompleteSlot(long jarg1, NetworkTransferHandle jarg1_, long jarg2);
  public final static native long NetworkTransferHandle_connectTransferErrorSlot(long jarg1, NetworkTransferHandle jarg1_, long jarg2);
  /**
   * Returns a native address for the transfer's data, not a copy. It must be wrapped before use.
   */
  public final static native long NetworkTransferHandle_getData(long jarg1, NetworkTransferHandle jarg1_);
  /**
   * Sentinel values live in native code and are read on each call. Compare results against these
   * getters, not against copied literals.
   */
  public final static native String OfflineCoverageAPI_InvalidOfflineCoverageID_get();
  /**
   * Numeric sentinel that index lookups are compared against, for example a getCoverageIndex
   * result.
   */
  public final static native long OfflineCoverageAPI_InvalidOfflineCoverageIndex_get();
  /**
   * Each coverage operation comes as a pair: SWIG_0 selects by string ID and SWIG_1 by numeric
   * index. getCoverageIndex and getCoverageID convert between the two.
   */
  public final static native void OfflineCoverageAPI_disableCoverage__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native void OfflineCoverageAPI_disableCoverage__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native void OfflineCoverageAPI_downloadCoverage__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native void OfflineCoverageAPI_downloadCoverage__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native void OfflineCoverageAPI_enableCoverage__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native void OfflineCoverageAPI_enableCoverage__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native String OfflineCoverageAPI_getAssociatedRegion__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native String OfflineCoverageAPI_getAssociatedRegion__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native BigInteger OfflineCoverageAPI_getCoverageBytesDownloaded__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native BigInteger OfflineCoverageAPI_getCoverageBytesDownloaded__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native long OfflineCoverageAPI_getCoverageCount(long jarg1, OfflineCoverageAPI jarg1_);
  public final static native int OfflineCoverageAPI_getCoverageError__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native int OfflineCoverageAPI_getCoverageError__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native String OfflineCoverageAPI_getCoverageID(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native long OfflineCoverageAPI_getCoverageIndex(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native String OfflineCoverageAPI_getCoverageName__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native String OfflineCoverageAPI_getCoverageName__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native BigInteger OfflineCoverageAPI_getCoverageSize__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native BigInteger OfflineCoverageAPI_getCoverageSize__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native int OfflineCoverageAPI_getCoverageStatus__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native int OfflineCoverageAPI_getCoverageStatus__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native int OfflineCoverageAPI_getIndexStatus(long jarg1, OfflineCoverageAPI jarg1_);
  public final static native int OfflineCoverageAPI_getObsoleteCoverageCount(long jarg1, OfflineCoverageAPI jarg1_);
  public final static native String OfflineCoverageAPI_getRealAssociatedRegion__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native String OfflineCoverageAPI_getRealAssociatedRegion__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native boolean OfflineCoverageAPI_isCoverageAvailable__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native boolean OfflineCoverageAPI_isCoverageAvailable__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native boolean OfflineCoverageAPI_isDownloadRunning(long jarg1, OfflineCoverageAPI jarg1_);
  public final static native void OfflineCoverageAPI_loadLocalIndex__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  /**
   * Overload without a path, using the native default argument.
   */
  public final static native void OfflineCoverageAPI_loadLocalIndex__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_);
  public final static native void OfflineCoverageAPI_removeCoverage__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native void OfflineCoverageAPI_removeCoverage__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native void OfflineCoverageAPI_removeObsoleteCoverages(long jarg1, OfflineCoverageAPI jarg1_);
  public final static native void OfflineCoverageAPI_requestIndex(long jarg1, OfflineCoverageAPI jarg1_);
  public final static native void OfflineCoverageAPI_setCoverageDownloadPaths__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, long jarg2, StringArray jarg2_);
  /**
   * Overload without the StringArray argument, relying on the native default.
   */
  public final static native void OfflineCoverageAPI_setCoverageDownloadPaths__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  /**
   * The listener is passed as address plus proxy. Its lifetime on the native side depends on the
   * ownership set through the callback's director connection.
   */
  public final static native void OfflineCoverageAPI_setOfflineCoverageDownloadListener(long jarg1, OfflineCoverageAPI jarg1_, long jarg2, OfflineCoverageDownloadCallback jarg2_);
  public final static native void OfflineCoverageAPI_stopCoverageDownload__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native void OfflineCoverageAPI_stopCoverageDownload__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native void OfflineCoverageDownloadCallback_change_ownership(OfflineCoverageDownloadCallback obj, long cptr, boolean take_or_release);
  public final static native void OfflineCoverageDownloadCallback_director_connect(OfflineCoverageDownloadCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void OfflineCoverageDownloadCallback_onDownloadComplete(long jarg1, OfflineCoverageDownloadCallback jarg1_, long jarg2);
  /**
   * Calls the native base-class implementation directly instead of dispatching back through the
   * Java override. A Java subclass that forwards to its super method needs this path, or the call
   * would loop between Java and native code.
   */
  public final static native void OfflineCoverageDownloadCallback_onDownloadCompleteSwigExplicitOfflineCoverageDownloadCallback(long jarg1, OfflineCoverageDownloadCallback jarg1_, long jarg2);
  public final static native void OfflineCoverageDownloadCallback_onDownloadError(long jarg1, OfflineCoverageDownloadCallback jarg1_, long jarg2);
  public final static native void OfflineCoverageDownloadCallback_onDownloadErrorSwigExplicitOfflineCoverageDownloadCallback(long jarg1, OfflineCoverageDownloadCallback jarg1_, long jarg2);
  /**
   * Also a BigInteger because the native value is an unsigned 64-bit number.
   */
  public final static native BigInteger OpenInvite_original_nid_get(long jarg1, OpenInvite jarg1_);
  public final static native void OpenInvite_original_nid_set(long jarg1, OpenInvite jarg1_, BigInteger jarg2);
  /**
   * Returned as long, which holds an unsigned 32-bit value without sign wrap.
   */
  public final static native long OpenInvite_sharer_uid_get(long jarg1, OpenInvite jarg1_);
  public final static native void OpenInvite_sharer_uid_set(long jarg1, OpenInvite jarg1_, long jarg2);
  public final static native String OpenInvite_sharer_name_get(long jarg1, OpenInvite jarg1_);
  public final static native void OpenInvite_sharer_name_set(long jarg1, OpenInvite jarg1_, String jarg2);
  public final static native String OpenInvite_track_name_get(long jarg1, OpenInvite jarg1_);
  public final static native void OpenInvite_track_name_set(long jarg1, OpenInvite jarg1_, String jarg2);
  public final static native void OpenStatesUpdateCallback_onOpenStatesUpdate(long jarg1, OpenStatesUpdateCallback jarg1_);
  /**
   * The element is passed as address plus proxy. The proxy argument keeps the element's Java
   * wrapper reachable during the copy into the array.
   */
  public final static native void OrderGroupArray_set(long jarg1, OrderGroupArray jarg1_, int jarg2, long jarg3, ShapeDatabaseAPI.OrderGroup jarg3_);
  /**
   * Element index is an int while size and capacity are longs. Indexes past Integer.MAX_VALUE
   * cannot be reached through get or set.
   */
  public final static native long OrderGroupArray_get(long jarg1, OrderGroupArray jarg1_, int jarg2);
  public final static native long OrderGroupArray_size(long jarg1, OrderGroupArray jarg1_);
  public final static native long OrderGroupArray_capacity(long jarg1, OrderGroupArray jarg1_);
  public final static native void OrderGroupArray_reserve(long jarg1, OrderGroupArray jarg1_, long jarg2);
  public final static native boolean OrderGroupArray_isEmpty(long jarg1, OrderGroupArray jarg1_);
  public final static native void OrderGroupArray_clear(long jarg1, OrderGroupArray jarg1_);
  public final static native void OrderGroupArray_add(long jarg1, OrderGroupArray jarg1_, long jarg2, ShapeDatabaseAPI.OrderGroup jarg2_);
  public final static native void POIArray_set(long jarg1, POIArray jarg1_, int jarg2, long jarg3, POISearchServerRequests.POI jarg3_);
  public final static native long POIArray_get(long jarg1, POIArray jarg1_, int jarg2);
  public final static native long POIArray_size(long jarg1, POIArray jarg1_);
  public final static native long POIArray_capacity(long jarg1, POIArray jarg1_);
  public final static native void POIArray_reserve(long jarg1, POIArray jarg1_, long jarg2);
  public final static native boolean POIArray_isEmpty(long jarg1, POIArray jarg1_);
  public final static native void POIArray_clear(long jarg1, POIArray jarg1_);
  public final static native void POIArray_add(long jarg1, POIArray jarg1_, long jarg2, POISearchServerRequests.POI jarg2_);
  public final static native void POISearchServerRequestsCallback_director_connect(POISearchServerRequestsCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void POISearchServerRequestsCallback_change_ownership(POISearchServerRequestsCallback obj, long cptr, boolean take_or_release);
  /**
   * Both the result and the POI array arrive as address plus proxy pairs.
   */
  public final static native void POISearchServerRequestsCallback_onQueriedPOIs(long jarg1, POISearchServerRequestsCallback jarg1_, long jarg2, POISearchServerRequests.ResultBase jarg2_, long jarg3, POIArray jarg3_);
  public final static native int POISearchServerRequests_ResultBase_code_get(long jarg1, POISearchServerRequests.ResultBase jarg1_);
  public final static native void POISearchServerRequests_ResultBase_code_set(long jarg1, POISearchServerRequests.ResultBase jarg1_, int jarg2);
  public final static native String POISearchServerRequests_ResultBase_errorMessage_get(long jarg1, POISearchServerRequests.ResultBase jarg1_);
  public final static native void POISearchServerRequests_ResultBase_errorMessage_set(long jarg1, POISearchServerRequests.ResultBase jarg1_, String jarg2);
  public final static native String POISearchServerRequests_ResultBase_errorString_get(long jarg1, POISearchServerRequests.ResultBase jarg1_);
  public final static native void POISearchServerRequests_ResultBase_errorString_set(long jarg1, POISearchServerRequests.ResultBase jarg1_, String jarg2);
  public final static native long POISearchServerRequests_ResultQueryPOIs_pois_get(long jarg1, POISearchServerRequests.ResultQueryPOIs jarg1_);
  /**
   * Setting the field copies from the given array's native address. The proxy argument keeps that
   * array alive during the copy.
   */
  public final static native void POISearchServerRequests_ResultQueryPOIs_pois_set(long jarg1, POISearchServerRequests.ResultQueryPOIs jarg1_, long jarg2, POIArray jarg2_);
  /**
   * Converts a derived-class address into its base-class address. The two can differ under
   * multiple inheritance, so a derived address must never be reused as a base address without this
   * step.
   */
  public final static native long POISearchServerRequests_ResultQueryPOIs_SWIGUpcast(long jarg1);
  /**
   * Same conversion for an object held through a native smart pointer. The returned long addresses
   * the smart-pointer wrapper, not the bare object.
   */
  public final static native long POISearchServerRequests_SWIGSmartPtrUpcast(long jarg1);
  /**
   * Synchronous query. Returns the address of a native result that must be wrapped before its
   * fields are read.
   */
  public final static native long POISearchServerRequests_queryPOIs(long jarg1, POISearchServerRequests jarg1_, String jarg2);
  /**
   * Asynchronous variant. Results arrive through the callback's onQueriedPOIs, on whatever thread
   * the native side uses.
   */
  public final static native void POISearchServerRequests_queryPOIsAsync(long jarg1, POISearchServerRequests jarg1_, String jarg2, long jarg3, POISearchServerRequestsCallback jarg3_);
  public final static native long POISearchServerRequests_POI_gid_get(long jarg1, POISearchServerRequests.POI jarg1_);
  public final static native void POISearchServerRequests_POI_gid_set(long jarg1, POISearchServerRequests.POI jarg1_, long jarg2);
  public final static native String POISearchServerRequests_POI_icon_get(long jarg1, POISearchServerRequests.POI jarg1_);
  public final static native void POISearchServerRequests_POI_icon_set(long jarg1, POISearchServerRequests.POI jarg1_, String jarg2);
  public final static native String POISearchServerRequests_POI_name_get(long jarg1, POISearchServerRequests.POI jarg1_);
  public final static native void POISearchServerRequests_POI_name_set(long jarg1, POISearchServerRequests.POI jarg1_, String jarg2);
  public final static native String POISearchServerRequests_POI_country_get(long jarg1, POISearchServerRequests.POI jarg1_);
  public final static native void POISearchServerRequests_POI_country_set(long jarg1, POISearchServerRequests.POI jarg1_, String jarg2);
  public final static native String POISearchServerRequests_POI_region_get(long jarg1, POISearchServerRequests.POI jarg1_);
  public final static native void POISearchServerRequests_POI_region_set(long jarg1, POISearchServerRequests.POI jarg1_, String jarg2);
  public final static native long POISearchServerRequests_POI_coordinate_get(long jarg1, POISearchServerRequests.POI jarg1_);
  /**
   * The coordinate is passed by native address. The proxy argument keeps its wrapper reachable
   * until the call returns.
   */
  public final static native void POISearchServerRequests_POI_coordinate_set(long jarg1, POISearchServerRequests.POI jarg1_, long jarg2, GeodCoordFloat jarg2_);
  public final static native void POISearchServerRequests_abortAllTransfers(long jarg1, POISearchServerRequests jarg1_);
  public final static native void PathConditionArray_set(long jarg1, PathConditionArray jarg1_, int jarg2, long jarg3, ShapeDatabaseAPI.path_condition_t jarg3_);
  public final static native long PathConditionArray_get(long jarg1, PathConditionArray jarg1_, int jarg2);
  public final static native long PathConditionArray_size(long jarg1, PathConditionArray jarg1_);
  public final static native long PathConditionArray_capacity(long jarg1, PathConditionArray jarg1_);
  public final static native void PathConditionArray_reserve(long jarg1, PathConditionArray jarg1_, long jarg2);
  public final static native boolean PathConditionArray_isEmpty(long jarg1, PathConditionArray jarg1_);
  public final static native void PathConditionArray_clear(long jarg1, PathConditionArray jarg1_);
  public final static native void PathConditionArray_add(long jarg1, PathConditionArray jarg1_, long jarg2, ShapeDatabaseAPI.path_condition_t jarg2_);
  public final static native void PathConditionRenderableArray_set(long jarg1, PathConditionRenderableArray jarg1_, int jarg2, long jarg3, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg3_);
  public final static native long PathConditionRenderableArray_get(long jarg1, PathConditionRenderableArray jarg1_, int jarg2);
  public final static native long PathConditionRenderableArray_size(long jarg1, PathConditionRenderableArray jarg1_);
  public final static native long PathConditionRenderableArray_capacity(long jarg1, PathConditionRenderableArray jarg1_);
  public final static native void PathConditionRenderableArray_reserve(long jarg1, PathConditionRenderableArray jarg1_, long jarg2);
  public final static native boolean PathConditionRenderableArray_isEmpty(long jarg1, PathConditionRenderableArray jarg1_);
  public final static native void PathConditionRenderableArray_clear(long jarg1, PathConditionRenderableArray jarg1_);
  public final static native void PathConditionRenderableArray_add(long jarg1, PathConditionRenderableArray jarg1_, long jarg2, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg2_);
  /**
   * Enum values are fetched from native code rather than fixed in Java, so the Java side follows
   * any renumbering on the native side.
   */
  public final static native int PathConditionStatus_green_get();
  public final static native int PathConditionStatus_red_and_blocked_get();
  public final static native int PathConditionStatus_red_get();
  public final static native int PathConditionStatus_unknown_get();
  public final static native int PathConditionStatus_yellow_get();
  /**
   * Folder identifiers are also read from native code. They are meant to be passed back to native
   * calls, not stored across library builds.
   */
  public final static native int PathConfig_TerrainFolder_get();
  public final static native int PathConfig_MeshFolder_get();
  public final static native int PathConfig_CADMeshFolder_get();
  public final static native int PathConfig_ImageFolder_get();
  public final static native int PathConfig_FontFolder_get();
  public final static native int PathConfig_PrivateFontFolder_get();
  public final static native int PathConfig_HtmlFolder_get();
  public final static native int PathConfig_ShapeFolder_get();
  public final static native int PathConfig_OverViewMapFolder_get();
  /**
   * Returns a native address, not a Java string. The caller must wrap it in the matching proxy
   * before use. SWIG_1 omits the string argument and uses the native default.
   */
  public final static native long PathConfig_getApplicationDataPath__SWIG_0(long jarg1, PathConfig jarg1_, String jarg2);
  public final static native long PathConfig_getApplicationDataPath__SWIG_1(long jarg1, PathConfig jarg1_);
  public final static native long PathConfig_getApplicationCachePath(long jarg1, PathConfig jarg1_);
  public final static native long PathConfig_getApplicationExecutablePath(long jarg1, PathConfig jarg1_);
  public final static native long PathConfig_getAssetPath(long jarg1, PathConfig jarg1_);

/**
 * Native entry points behind the proxy classes. Each instance call passes the native object's
 * address as a long, together with the Java proxy that holds it, so the proxy stays reachable and
 * its finalizer cannot free the native object while the call runs.
 */
  /**
   * A long return value is the address of a native result, not the value itself. The matching
   * proxy class wraps that address before Java code can use it.
   */
  public final static native long PathConfig_getBasePath(long jarg1, PathConfig jarg1_);
  public final static native long PathConfig_getInstallFolders(long jarg1, PathConfig jarg1_);
  public final static native long PathConfig_getSearchPaths(long jarg1, PathConfig jarg1_, int jarg2);
  /**
   * The __SWIG_n suffixes keep the native overloads of one method apart. The Java proxy chooses
   * among them by argument list, so the numbers must not be swapped.
   */
  public final static native long PathConfig_getFileFromFolder__SWIG_1(long jarg1, PathConfig jarg1_, int jarg2, String jarg3, long jarg4);
  public final static native long PathConfig_getFileFromFolder__SWIG_0(long jarg1, PathConfig jarg1_, int jarg2, String jarg3, long jarg4, String jarg4_);
  public final static native long PathConfig_getFileFromInstallFolders(long jarg1, PathConfig jarg1_, long jarg2, long jarg3, String jarg4);
  public final static native long PathConfig_getDataCachePath(long jarg1, PathConfig jarg1_);
  public final static native long PathConfig_getTemporaryDataPath(long jarg1, PathConfig jarg1_);
  public final static native long PathConfig_getPersistentDatasetPath(long jarg1, PathConfig jarg1_);
  public final static native long PathConfig_getDiskCachePath(long jarg1, PathConfig jarg1_);
  public final static native long PathConfig_getLogfilePath(long jarg1, PathConfig jarg1_);
  public final static native long PathConfig_getTrackImagesPath(long jarg1, PathConfig jarg1_);
  public final static native long PathConfig_getTrackImagesThumbnailsPath(long jarg1, PathConfig jarg1_);
  /**
   * lat and lon cross as float, which keeps about 24 bits of mantissa. A value near 180 can only
   * change in steps of 2^-16, about 1.5e-5, so finer positions are rounded when stored here.
   */
  public final static native void PointCircleZone_lat_set(long jarg1, PointCircleZone jarg1_, float jarg2);
  public final static native float PointCircleZone_lat_get(long jarg1, PointCircleZone jarg1_);
  public final static native void PointCircleZone_lon_set(long jarg1, PointCircleZone jarg1_, float jarg2);
  public final static native float PointCircleZone_lon_get(long jarg1, PointCircleZone jarg1_);
  public final static native void PointCircleZone_elevation_set(long jarg1, PointCircleZone jarg1_, float jarg2);
  public final static native float PointCircleZone_elevation_get(long jarg1, PointCircleZone jarg1_);
  public final static native void PointCircleZone_radius_set(long jarg1, PointCircleZone jarg1_, float jarg2);
  public final static native float PointCircleZone_radius_get(long jarg1, PointCircleZone jarg1_);
  public final static native void PointCircleZone_text_set(long jarg1, PointCircleZone jarg1_, String jarg2);
  public final static native String PointCircleZone_text_get(long jarg1, PointCircleZone jarg1_);
  /**
   * The Date is converted on the native side in both directions. A setter followed by the getter
   * therefore gives back a new Date object, not the one passed in.
   */
  public final static native void PointCircleZone_added_at_set(long jarg1, PointCircleZone jarg1_, java.util.Date jarg2);
  public final static native java.util.Date PointCircleZone_added_at_get(long jarg1, PointCircleZone jarg1_);
  public final static native boolean PointCircleZone_isValid(long jarg1, PointCircleZone jarg1_);
  public final static native long RegionSelectionAPI_getActiveRegion(long jarg1, RegionSelectionAPI jarg1_);
  public final static native void RegionSelectionAPI_activateRegion(long jarg1, RegionSelectionAPI jarg1_, long jarg2);
  /**
   * The count comes back as a long, while getRegionIndex returns an int. Callers that loop over
   * the count with an int index must stay below Integer.MAX_VALUE.
   */
  public final static native long RegionSelectionAPI_getRegionCount(long jarg1, RegionSelectionAPI jarg1_);
  public final static native String RegionSelectionAPI_getRegionName(long jarg1, RegionSelectionAPI jarg1_, long jarg2);
  public final static native String RegionSelectionAPI_getInternalName(long jarg1, RegionSelectionAPI jarg1_, long jarg2);
  public final static native String RegionSelectionAPI_getRegionImage(long jarg1, RegionSelectionAPI jarg1_, long jarg2);
  public final static native int RegionSelectionAPI_getRegionIndex(long jarg1, RegionSelectionAPI jarg1_, String jarg2);
  public final static native boolean RegionSelectionAPI_hasRegion(long jarg1, RegionSelectionAPI jarg1_, String jarg2);
  public final static native void RegionSelectionAPI_flyToRegion(long jarg1, RegionSelectionAPI jarg1_, long jarg2);
  public final static native void RegionSelectionAPI_jumpToRegion(long jarg1, RegionSelectionAPI jarg1_, long jarg2);
  /**
   * Like every struct argument, the coordinate is passed both as its native address and as its
   * proxy, so the proxy cannot be collected during the call.
   */
  public final static native long RegionSelectionAPI_getRegionAt(long jarg1, RegionSelectionAPI jarg1_, long jarg2, GeodCoordDouble jarg2_);
  public final static native void RegionSelectionDestination_title_set(long jarg1, RegionSelectionDestination jarg1_, String jarg2);
  public final static native String RegionSelectionDestination_title_get(long jarg1, RegionSelectionDestination jarg1_);
  public final static native void RegionSelectionDestination_regionName_set(long jarg1, RegionSelectionDestination jarg1_, String jarg2);
  public final static native String RegionSelectionDestination_regionName_get(long jarg1, RegionSelectionDestination jarg1_);
  public final static native void RegionSelectionDestination_destination_set(long jarg1, RegionSelectionDestination jarg1_, String jarg2);
  public final static native String RegionSelectionDestination_destination_get(long jarg1, RegionSelectionDestination jarg1_);
  public final static native void RegionSelectionDestination_styles_set(long jarg1, RegionSelectionDestination jarg1_, long jarg2, StringArray jarg2_);
  /**
   * A struct-valued member getter returns the address of the member inside the owning native
   * object. The wrapper built from it must not be used after the owner is freed.
   */
  public final static native long RegionSelectionDestination_styles_get(long jarg1, RegionSelectionDestination jarg1_);
  public final static native void RegionSelectionDestination_cameraPos_set(long jarg1, RegionSelectionDestination jarg1_, long jarg2, Vector3d jarg2_);
  public final static native long RegionSelectionDestination_cameraPos_get(long jarg1, RegionSelectionDestination jarg1_);
  public final static native void RegionSelectionDestination_cameraHeading_set(long jarg1, RegionSelectionDestination jarg1_, float jarg2);
  public final static native float RegionSelectionDestination_cameraHeading_get(long jarg1, RegionSelectionDestination jarg1_);
  public final static native void RegionSelectionDestination_cameraPitch_set(long jarg1, RegionSelectionDestination jarg1_, float jarg2);
  public final static native float RegionSelectionDestination_cameraPitch_get(long jarg1, RegionSelectionDestination jarg1_);
  public final static native void RegionSelectionDestination_navigationBBox_set(long jarg1, RegionSelectionDestination jarg1_, long jarg2, Vector4d jarg2_);
  public final static native long RegionSelectionDestination_navigationBBox_get(long jarg1, RegionSelectionDestination jarg1_);
  public final static native void RegionSelectionDestination_visibleBBox_set(long jarg1, RegionSelectionDestination jarg1_, long jarg2, Vector4d jarg2_);
  public final static native long RegionSelectionDestination_visibleBBox_get(long jarg1, RegionSelectionDestination jarg1_);
  public final static native void ResponseBase_statusCode_set(long jarg1, ResponseBase jarg1_, int jarg2);
  public final static native int ResponseBase_statusCode_get(long jarg1, ResponseBase jarg1_);
  public final static native void ResponseBase_statusMessage_set(long jarg1, ResponseBase jarg1_, String jarg2);
  public final static native String ResponseBase_statusMessage_get(long jarg1, ResponseBase jarg1_);
  public final static native void RouteMetaData_slopeLength_set(long jarg1, RouteMetaData jarg1_, double jarg2);
  public final static native double RouteMetaData_slopeLength_get(long jarg1, RouteMetaData jarg1_);
  public final static native void RouteMetaData_slopeDuration_set(long jarg1, RouteMetaData jarg1_, double jarg2);
  public final static native double RouteMetaData_slopeDuration_get(long jarg1, RouteMetaData jarg1_);
  public final static native void RouteMetaData_liftLength_set(long jarg1, RouteMetaData jarg1_, double jarg2);
  public final static native double RouteMetaData_liftLength_get(long jarg1, RouteMetaData jarg1_);
  public final static native void RouteMetaData_liftDuration_set(long jarg1, RouteMetaData jarg1_, double jarg2);
  public final static native double RouteMetaData_liftDuration_get(long jarg1, RouteMetaData jarg1_);
  public final static native void RouteMetaData_busLength_set(long jarg1, RouteMetaData jarg1_, double jarg2);
  public final static native double RouteMetaData_busLength_get(long jarg1, RouteMetaData jarg1_);
  public final static native void RouteMetaData_busDuration_set(long jarg1, RouteMetaData jarg1_, double jarg2);
  public final static native double RouteMetaData_busDuration_get(long jarg1, RouteMetaData jarg1_);
  public final static native void RouteMetaData_difficulty_set(long jarg1, RouteMetaData jarg1_, int jarg2);
  public final static native int RouteMetaData_difficulty_get(long jarg1, RouteMetaData jarg1_);
  public final static native double RoutePart_startHeight_get(long jarg1, RoutePart jarg1_);
  public final static native void RoutePart_startHeight_set(long jarg1, RoutePart jarg1_, double jarg2);
  public final static native double RoutePart_endHeight_get(long jarg1, RoutePart jarg1_);
  public final static native void RoutePart_endHeight_set(long jarg1, RoutePart jarg1_, double jarg2);
  public final static native double RoutePart_duration_get(long jarg1, RoutePart jarg1_);
  public final static native void RoutePart_duration_set(long jarg1, RoutePart jarg1_, double jarg2);
  public final static native double RoutePart_length_get(long jarg1, RoutePart jarg1_);
  public final static native void RoutePart_length_set(long jarg1, RoutePart jarg1_, double jarg2);
  public final static native long RoutePart_startCoord_get(long jarg1, RoutePart jarg1_);
  public final static native void RoutePart_startCoord_set(long jarg1, RoutePart jarg1_, long jarg2, GeodCoordFloat jarg2_);
  public final static native long RoutePart_endCoord_get(long jarg1, RoutePart jarg1_);
  public final static native void RoutePart_endCoord_set(long jarg1, RoutePart jarg1_, long jarg2, GeodCoordFloat jarg2_);
  public final static native void RoutePart_partID_set(long jarg1, RoutePart jarg1_, String jarg2);
  public final static native String RoutePart_partID_get(long jarg1, RoutePart jarg1_);
  public final static native void RoutePart_shapeClass_set(long jarg1, RoutePart jarg1_, String jarg2);
  public final static native String RoutePart_shapeClass_get(long jarg1, RoutePart jarg1_);
  /**
   * shape crosses as BigInteger because the native value is an unsigned 64-bit integer, which
   * Java's signed long cannot hold. For example, 18446744073709551615 (2^64 − 1) would read as -1
   * in a long.
   */
  public final static native void RoutePart_shape_set(long jarg1, RoutePart jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger RoutePart_shape_get(long jarg1, RoutePart jarg1_);
  public final static native void RoutePart_databaseID_set(long jarg1, RoutePart jarg1_, String jarg2);
  public final static native String RoutePart_databaseID_get(long jarg1, RoutePart jarg1_);
  public final static native void RoutePartArray_clear(long jarg1, RoutePartArray jarg1_);
  public final static native void RoutePartArray_add(long jarg1, RoutePartArray jarg1_, long jarg2, RoutePart jarg2_);
  public final static native void RoutePartArray_reserve(long jarg1, RoutePartArray jarg1_, long jarg2);
  /**
   * size and capacity return long, but set and get take an int index. Any index derived from
   * size() must be narrowed to int, and that only works below 2^31 − 1 elements.
   */
  public final static native long RoutePartArray_capacity(long jarg1, RoutePartArray jarg1_);
  public final static native void RoutePartArray_set(long jarg1, RoutePartArray jarg1_, int jarg2, long jarg3, RoutePart jarg3_);
  public final static native long RoutePartArray_get(long jarg1, RoutePartArray jarg1_, int jarg2);
  public final static native boolean RoutePartArray_isEmpty(long jarg1, RoutePartArray jarg1_);
  /**
   * This takes no object argument, so it reads a value shared by all RoutingAPI instances instead
   * of reading per-object state.
   */
  public final static native long RoutePartArray_size(long jarg1, RoutePartArray jarg1_);  public final static native String RoutingAPI_DummyRoutePartClassName_get();
  /**
   * Nested native types are flattened into Outer_Inner_member names. The Java side reaches them as
   * nested classes such as RoutingAPI.RoutingPoint.
   */
  public final static native long RoutingAPI_RoutingPoint_position_get(long jarg1, RoutingAPI.RoutingPoint jarg1_);
  public final static native void RoutingAPI_RoutingPoint_position_set(long jarg1, RoutingAPI.RoutingPoint jarg1_, long jarg2, GeodCoordFloat jarg2_);
  public final static native void RoutingAPI_RoutingPoint_name_set(long jarg1, RoutingAPI.RoutingPoint jarg1_, String jarg2);
  /**
   * A RouteProgress entry follows. Its fields are read and written one by one across the native
   * boundary, so a reader can see a mix of old and new values while another thread is setting
   * them.
   */
  public final static native String RoutingAPI_RoutingPoint_name_get(long jarg1, RoutingAPI.RoutingPoint jarg1_);  public final static native double RoutingAPI_RouteProgress_distanceToNextRoutePart_get(long jarg1, RoutingAPI.RouteProgress jarg1_);
  public final static native void RoutingAPI_RouteProgress_distanceToNextRoutePart_set(long jarg1, RoutingAPI.RouteProgress jarg1_, double jarg2);
  public final static native double RoutingAPI_RouteProgress_distanceToTarget_get(long jarg1, RoutingAPI.RouteProgress jarg1_);
  public final static native void RoutingAPI_RouteProgress_distanceToTarget_set(long jarg1, RoutingAPI.RouteProgress jarg1_, double jarg2);
  public final static native double RoutingAPI_RouteProgress_distanceSoFar_get(long jarg1, RoutingAPI.RouteProgress jarg1_);
  public final static native void RoutingAPI_RouteProgress_distanceSoFar_set(long jarg1, RoutingAPI.RouteProgress jarg1_, double jarg2);
  public final static native long RoutingAPI_RouteProgress_currentRoutePartIndex_get(long jarg1, RoutingAPI.RouteProgress jarg1_);
  public final static native void RoutingAPI_RouteProgress_currentRoutePartIndex_set(long jarg1, RoutingAPI.RouteProgress jarg1_, long jarg2);
  /**
   * The RoutingPointArray entries begin here, on the same line as the previous declaration. Its
   * elements are GeodCoordDouble values, not RoutingAPI.RoutingPoint objects.
   */
  public final static native boolean RoutingAPI_RouteProgress_isValid(long jarg1, RoutingAPI.RouteProgress jarg1_);  public final static native void RoutingPointArray_clear(long jarg1, RoutingPointArray jarg1_);
  public final static native void RoutingPointArray_add(long jarg1, RoutingPointArray jarg1_, long jarg2, GeodCoordDouble jarg2_);
  public final static native void RoutingPointArray_reserve(long jarg1, RoutingPointArray jarg1_, long jarg2);
  public final static native long RoutingPointArray_capacity(long jarg1, RoutingPointArray jarg1_);
  public final static native void RoutingPointArray_set(long jarg1, RoutingPointArray jarg1_, int jarg2, long jarg3, GeodCoordDouble jarg3_);
  public final static native long RoutingPointArray_get(long jarg1, RoutingPointArray jarg1_, int jarg2);
  public final static native boolean RoutingPointArray_isEmpty(long jarg1, RoutingPointArray jarg1_);
  public final static native long RoutingPointArray_size(long jarg1, RoutingPointArray jarg1_);
  public final static native void RoutingAPI_clearRouteProgress(long jarg1, RoutingAPI jarg1_);
  public final static native void RoutingAPI_initialize(long jarg1, RoutingAPI jarg1_);
  public final static native double RoutingAPI_RoutingEdgeProperty_costDuration_get(long jarg1, RoutingAPI.RoutingEdgeProperty jarg1_);
  public final static native void RoutingAPI_RoutingEdgeProperty_costDuration_set(long jarg1, RoutingAPI.RoutingEdgeProperty jarg1_, double jarg2);
  public final static native double RoutingAPI_RoutingEdgeProperty_costEasy_get(long jarg1, RoutingAPI.RoutingEdgeProperty jarg1_);
  public final static native void RoutingAPI_RoutingEdgeProperty_costEasy_set(long jarg1, RoutingAPI.RoutingEdgeProperty jarg1_, double jarg2);
  public final static native double RoutingAPI_RoutingEdgeProperty_costMedium_get(long jarg1, RoutingAPI.RoutingEdgeProperty jarg1_);
  public final static native void RoutingAPI_RoutingEdgeProperty_costMedium_set(long jarg1, RoutingAPI.RoutingEdgeProperty jarg1_, double jarg2);
  public final static native double RoutingAPI_RoutingEdgeProperty_costHard_get(long jarg1, RoutingAPI.RoutingEdgeProperty jarg1_);
  public final static native void RoutingAPI_RoutingEdgeProperty_costHard_set(long jarg1, RoutingAPI.RoutingEdgeProperty jarg1_, double jarg2);
  public final static native double RoutingAPI_RoutingEdgeProperty_costLength_get(long jarg1, RoutingAPI.RoutingEdgeProperty jarg1_);
  public final static native void RoutingAPI_RoutingEdgeProperty_costLength_set(long jarg1, RoutingAPI.RoutingEdgeProperty jarg1_, double jarg2);
  public final static native long RoutingAPI_RoutingEdgeProperty_routePart_get(long jarg1, RoutingAPI.RoutingEdgeProperty jarg1_);
  public final static native void RoutingAPI_RoutingEdgeProperty_routePart_set(long jarg1, RoutingAPI.RoutingEdgeProperty jarg1_, long jarg2, RoutePart jarg2_);
  public final static native boolean RoutingAPI_hasRoute(long jarg1, RoutingAPI jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, int jarg4);
  public final static native long RoutingAPI_getShapePos(long jarg1, RoutingAPI jarg1_, java.math.BigInteger jarg2);
  public final static native long RoutingAPI_getTargets(long jarg1, RoutingAPI jarg1_, java.math.BigInteger jarg2);
  public final static native long RoutingAPI_getSources(long jarg1, RoutingAPI jarg1_);
  public final static native String RoutingAPI_getTypeAttributeName(long jarg1, RoutingAPI jarg1_);
  public final static native String RoutingAPI_getNumberAttributeName(long jarg1, RoutingAPI jarg1_);
  public final static native long RoutingAPI_getRouteParts__SWIG_0(long jarg1, RoutingAPI jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, int jarg4);
  /**
   * Unlike __SWIG_0, this returns nothing. The four array objects each go in as an address plus
   * their proxy, so they stay alive while the native code works with them.
   */
  public final static native void RoutingAPI_getRouteParts__SWIG_1(long jarg1, RoutingAPI jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, int jarg4, long jarg5, ShapeIDArray jarg5_, long jarg6, DoubleArray jarg6_, long jarg7, DoubleArray jarg7_, long jarg8, DoublePairArray jarg8_);
  public final static native long RoutingAPI_getRouteMetaData(long jarg1, RoutingAPI jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, int jarg4);
  public final static native long RoutingAPI_getCombinedRouteParts(long jarg1, RoutingAPI jarg1_, java.math.BigInteger jarg2, java.math.BigInteger jarg3, int jarg4);
  public final static native long RoutingAPI_getBaseVertexPositions(long jarg1, RoutingAPI jarg1_);
  public final static native String RoutingAPI_getRoutingPointName(long jarg1, RoutingAPI jarg1_, long jarg2);
  public final static native long RoutingAPI_computeRouteProgress(long jarg1, RoutingAPI jarg1_, long jarg2, CombinedRoutePartArray jarg2_, long jarg3, GeodCoordHDouble jarg3_);
  public final static native long RoutingAPI_connectUpdatedSlot(long jarg1, RoutingAPI jarg1_, long jarg2);
  public final static native long RoutingAPI_getRoutingPointNames(long jarg1, RoutingAPI jarg1_);
  public final static native long RoutingAPI_getRoutingPointPositions(long jarg1, RoutingAPI jarg1_);
  public final static native long RoutingAPI_getRoutingPoints(long jarg1, RoutingAPI jarg1_);
  public final static native long RoutingAPI_getRoutingPointPosition(long jarg1, RoutingAPI jarg1_, long jarg2);
  /**
   * __SWIG_1 takes the same arguments as __SWIG_0 without the trailing GeodCoordDouble, and
   * __SWIG_3 takes the same arguments as __SWIG_2 without the trailing RoutingPointArray. The
   * numbering must match the native table of variants.
   */
  public final static native long RoutingAPI_computeCombinedRouteParts__SWIG_0(long jarg1, RoutingAPI jarg1_, long jarg2, ShapeIDArray jarg2_, int jarg3, long jarg4, GeodCoordDouble jarg4_);
  public final static native long RoutingAPI_computeCombinedRouteParts__SWIG_1(long jarg1, RoutingAPI jarg1_, long jarg2, ShapeIDArray jarg2_, int jarg3);
  public final static native long RoutingAPI_computeCombinedRouteParts__SWIG_2(long jarg1, RoutingAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, long jarg3, GeodCoordDouble jarg3_, int jarg4, long jarg5, RoutingPointArray jarg5_);
  public final static native long RoutingAPI_computeCombinedRouteParts__SWIG_3(long jarg1, RoutingAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, long jarg3, GeodCoordDouble jarg3_, int jarg4);
  /**
   * These constants are read from the native side, not copied into Java. They therefore always
   * match the values the native routing code compares against.
   */
  public final static native int RoutingAPI_shortest_get();
  public final static native int RoutingAPI_fastest_get();
  public final static native int RoutingAPI_easy_get();
  public final static native int RoutingAPI_medium_get();
  public final static native int RoutingAPI_hard_get();
  public final static native void RoutingServerRequests_ResultBase_code_set(long jarg1, RoutingServerRequests.ResultBase jarg1_, int jarg2);
  public final static native int RoutingServerRequests_ResultBase_code_get(long jarg1, RoutingServerRequests.ResultBase jarg1_);
  public final static native void RoutingServerRequests_ResultBase_errorMessage_set(long jarg1, RoutingServerRequests.ResultBase jarg1_, String jarg2);
  public final static native String RoutingServerRequests_ResultBase_errorMessage_get(long jarg1, RoutingServerRequests.ResultBase jarg1_);
  public final static native void RoutingServerRequests_ResultBase_errorString_set(long jarg1, RoutingServerRequests.ResultBase jarg1_, String jarg2);
  public final static native String RoutingServerRequests_ResultBase_errorString_get(long jarg1, RoutingServerRequests.ResultBase jarg1_);
  public final static native long RoutingServerRequests_ResultRoute_routeID_get(long jarg1, RoutingServerRequests.ResultRoute jarg1_);
  public final static native void RoutingServerRequests_ResultRoute_routeID_set(long jarg1, RoutingServerRequests.ResultRoute jarg1_, long jarg2);
  /**
   * The upcast converts a ResultRoute address into its ResultBase address. Under C++ inheritance
   * the base part can sit at a different address, so the derived address must not be reused as a
   * ResultBase directly.
   */
  public final static native long RoutingServerRequests_ResultRoute_SWIGUpcast(long jarg1);  public final static native long RoutingServerRequests_RouteData_SlopeSegment_index_get(long jarg1, RoutingServerRequests.RouteData.SlopeSegment jarg1_);
  public final static native void RoutingServerRequests_RouteData_SlopeSegment_index_set(long jarg1, RoutingServerRequests.RouteData.SlopeSegment jarg1_, long jarg2);
  public final static native float RoutingServerRequests_RouteData_SlopeSegment_slope_get(long jarg1, RoutingServerRequests.RouteData.SlopeSegment jarg1_);
  public final static native void RoutingServerRequests_RouteData_SlopeSegment_slope_set(long jarg1, RoutingServerRequests.RouteData.SlopeSegment jarg1_, float jarg2);  public final static native long RoutingServerRequests_RouteData_WayTypeSegment_index_get(long jarg1, RoutingServerRequests.RouteData.WayTypeSegment jarg1_);
  public final static native void RoutingServerRequests_RouteData_WayTypeSegment_index_set(long jarg1, RoutingServerRequests.RouteData.WayTypeSegment jarg1_, long jarg2);
  public final static native short RoutingServerRequests_RouteData_WayTypeSegment_type_get(long jarg1, RoutingServerRequests.RouteData.WayTypeSegment jarg1_);
  public final static native void RoutingServerRequests_RouteData_WayTypeSegment_type_set(long jarg1, RoutingServerRequests.RouteData.WayTypeSegment jarg1_, short jarg2);
  public final static native float RoutingServerRequests_RouteData_distance_get(long jarg1, RoutingServerRequests.RouteData jarg1_);
  public final static native void RoutingServerRequests_RouteData_distance_set(long jarg1, RoutingServerRequests.RouteData jarg1_, float jarg2);
  public final static native float RoutingServerRequests_RouteData_ascent_get(long jarg1, RoutingServerRequests.RouteData jarg1_);
  public final static native void RoutingServerRequests_RouteData_ascent_set(long jarg1, RoutingServerRequests.RouteData jarg1_, float jarg2);
  public final static native float RoutingServerRequests_RouteData_descent_get(long jarg1, RoutingServerRequests.RouteData jarg1_);
  public final static native void RoutingServerRequests_RouteData_descent_set(long jarg1, RoutingServerRequests.RouteData jarg1_, float jarg2);
  public final static native void RoutingServerRequests_RouteData_creationDateTime_set(long jarg1, RoutingServerRequests.RouteData jarg1_, java.util.Date jarg2);
  public final static native java.util.Date RoutingServerRequests_RouteData_creationDateTime_get(long jarg1, RoutingServerRequests.RouteData jarg1_);
  /**
   * The per-way-type distance table is handed over only by address. The setter receives no proxy
   * alongside it, unlike the other struct setters in this class.
   */
  public final static native long RoutingServerRequests_RouteData_distancePerWayType_get(long jarg1, RoutingServerRequests.RouteData jarg1_);
  public final static native void RoutingServerRequests_RouteData_distancePerWayType_set(long jarg1, RoutingServerRequests.RouteData jarg1_, long jarg2);
  public final static native long RoutingServerRequests_RouteData_bboxMax_get(long jarg1, RoutingServerRequests.RouteData jarg1_);
  public final static native void RoutingServerRequests_RouteData_bboxMax_set(long jarg1, RoutingServerRequests.RouteData jarg1_, long jarg2, GeodCoordFloat jarg2_);
  public final static native long RoutingServerRequests_RouteData_bboxMin_get(long jarg1, RoutingServerRequests.RouteData jarg1_);
  /**
   * change_ownership moves responsibility for the native callback object. With true, Java owns it
   * and the native director keeps only a weak reference to the Java object. With false, native
   * code owns it and the director holds a strong global reference, so the Java object cannot be
   * collected while native code may still call into it.
   */
  public final static native void RoutingServerRequests_RouteData_bboxMin_set(long jarg1, RoutingServerRequests.RouteData jarg1_, long jarg2, GeodCoordFloat jarg2_);  public final static native void RoutingServerRequestsCallback_change_ownership(RoutingServerRequestsCallback jarg1, long jarg2, boolean jarg3);
  /**
   * director_connect links a Java subclass instance to its native director, so native virtual
   * calls reach the Java overrides. mem_own says whether the Java proxy deletes the native object.
   * weak_global chooses a weak or a strong JNI global reference to obj.
   */
  public final static native void RoutingServerRequestsCallback_director_connect(RoutingServerRequestsCallback obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The result arrives as a native address plus its proxy. The address is valid only as long as
   * the native side keeps that result alive.
   */
  public final static native void RoutingServerRequestsCallback_onRouteResult(long jarg1, RoutingServerRequestsCallback jarg1_, long jarg2, RoutingServerRequests.ResultRoute jarg2_);

/**
 * Static entry points into the native library, one per C++ member call. JNI binds each one by
 * name, so package, class and method names must match the exported symbols exactly. An underscore
 * in a method name maps to "_1" in the symbol, so renaming any of these breaks linkage. The
 * library must be loaded before the first call, or the JVM throws UnsatisfiedLinkError. jargN is
 * the native address of the Nth argument, and jargN_ is the Java proxy for that address. The proxy
 * is passed along so it stays reachable, and is not finalized, while native code still uses the
 * address.
 */

	// Begin RoutingServerRequests

	public final static native void RoutingServerRequests_routeAsync__SWIG_0(long jarg1, RoutingServerRequests jarg1_, long jarg2, GeodCoordFloat jarg2_, long jarg3, GeodCoordFloat jarg3_, int jarg4, int jarg5, long jarg6, GeodCoordArray jarg6_, long jarg7, RoutingServerRequestsCallback jarg7_);

	/**
	 * Same as SWIG_0 but with a BoolVector before the callback. Its length is expected to line up
	 * with the GeodCoordArray passed before it.
	 */
	public final static native void RoutingServerRequests_routeAsync__SWIG_1(long jarg1, RoutingServerRequests jarg1_, long jarg2, GeodCoordFloat jarg2_, long jarg3, GeodCoordFloat jarg3_, int jarg4, int jarg5, long jarg6, GeodCoordArray jarg6_, long jarg7, BoolVector jarg7_, long jarg8, RoutingServerRequestsCallback jarg8_);

	/**
	 * Synchronous counterpart of routeAsync__SWIG_1. The long result is the native address of the
	 * route object, and the caller wraps it.
	 */
	public final static native long RoutingServerRequests_route__SWIG_0(long jarg1, RoutingServerRequests jarg1_, long jarg2, GeodCoordFloat jarg2_, long jarg3, GeodCoordFloat jarg3_, int jarg4, int jarg5, long jarg6, GeodCoordArray jarg6_, long jarg7, BoolVector jarg7_);

	/**
	 * Drops the trailing BoolVector of SWIG_0. Overloads are told apart by suffix only, so keep
	 * each suffix tied to its exact parameter list.
	 */
	public final static native long RoutingServerRequests_route__SWIG_1(long jarg1, RoutingServerRequests jarg1_, long jarg2, GeodCoordFloat jarg2_, long jarg3, GeodCoordFloat jarg3_, int jarg4, int jarg5, long jarg6, GeodCoordArray jarg6_);

	/**
	 * Shortest overload: start, end and the two ints, with no intermediate points.
	 */
	public final static native long RoutingServerRequests_route__SWIG_2(long jarg1, RoutingServerRequests jarg1_, long jarg2, GeodCoordFloat jarg2_, long jarg3, GeodCoordFloat jarg3_, int jarg4, int jarg5);

	public final static native long RoutingServerRequests_getRouteIDs(long jarg1, RoutingServerRequests jarg1_);

	/**
	 * The index crosses as BigInteger because the native type is unsigned 64-bit. For example,
	 * 2^64-1 = 18446744073709551615 would read as -1 in a Java long.
	 */
	public final static native long RoutingServerRequests_getRouteID(long jarg1, RoutingServerRequests jarg1_, BigInteger jarg2);

	/**
	 * jarg2 here and in the calls below is a route id as a plain long, unlike the BigInteger index
	 * of getRouteID.
	 */
	public final static native String RoutingServerRequests_getName(long jarg1, RoutingServerRequests jarg1_, long jarg2);

	public final static native void RoutingServerRequests_setName(long jarg1, RoutingServerRequests jarg1_, long jarg2, String jarg3);

	public final static native long RoutingServerRequests_getRoute(long jarg1, RoutingServerRequests jarg1_, long jarg2);

	public final static native void RoutingServerRequests_deleteRoute(long jarg1, RoutingServerRequests jarg1_, long jarg2);

	/**
	 * Without an id this acts on the object as a whole. SWIG_1 takes a route id instead.
	 */
	public final static native void RoutingServerRequests_disableRendering__SWIG_0(long jarg1, RoutingServerRequests jarg1_);

	public final static native void RoutingServerRequests_disableRendering__SWIG_1(long jarg1, RoutingServerRequests jarg1_, long jarg2);

	public final static native void RoutingServerRequests_enableRendering__SWIG_0(long jarg1, RoutingServerRequests jarg1_);

	public final static native void RoutingServerRequests_enableRendering__SWIG_1(long jarg1, RoutingServerRequests jarg1_, long jarg2);

	public final static native void RoutingServerRequests_abortAllTransfers(long jarg1, RoutingServerRequests jarg1_);

	public final static native int RoutingServerRequests_getRenderMode(long jarg1, RoutingServerRequests jarg1_);

	public final static native void RoutingServerRequests_setRenderMode(long jarg1, RoutingServerRequests jarg1_, int jarg2);

	public final static native long RoutingServerRequests_getSingleColor(long jarg1, RoutingServerRequests jarg1_);

	public final static native long RoutingServerRequests_getSlopeColor(long jarg1, RoutingServerRequests jarg1_, float jarg2);

	/**
	 * The way type is passed as a short, the same width as WayTypeCount_get.
	 */
	public final static native long RoutingServerRequests_getWayTypeColor(long jarg1, RoutingServerRequests jarg1_, short jarg2);

	public final static native boolean RoutingServerRequests_isRenderingEnabled(long jarg1, RoutingServerRequests jarg1_, long jarg2);

	/**
	 * Only the address and proxy of the TrackManagerAPI cross the boundary, so that object must
	 * outlive its use here.
	 */
	public final static native void RoutingServerRequests_setTrackManagerAPI(long jarg1, RoutingServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_);

	public final static native void RoutingServerRequests_getSeries(long jarg1, RoutingServerRequests jarg1_, long jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, UCharArray jarg6_);

	public final static native void RoutingServerRequests_persistRoute(long jarg1, RoutingServerRequests jarg1_, long jarg2);

	public final static native int RoutingServerRequests_getCorrespondingTrackId(long jarg1, RoutingServerRequests jarg1_, long jarg2);

	/**
	 * Maps the address of this type's smart pointer to the address of its base-class smart
	 * pointer. A raw address of any other kind gives undefined behaviour.
	 */
	public final static native long RoutingServerRequests_SWIGSmartPtrUpcast(long jarg1);

	/**
	 * durationMS is unsigned 64-bit on the native side, so it crosses as BigInteger rather than
	 * long.
	 */
	public final static native BigInteger RoutingServerRequests_RouteData_durationMS_get(long jarg1, RoutingServerRequests.RouteData jarg1_);

	public final static native void RoutingServerRequests_RouteData_durationMS_set(long jarg1, RoutingServerRequests.RouteData jarg1_, BigInteger jarg2);

	public final static native float RoutingServerRequests_RouteData_elevationMin_get(long jarg1, RoutingServerRequests.RouteData jarg1_);

	public final static native void RoutingServerRequests_RouteData_elevationMin_set(long jarg1, RoutingServerRequests.RouteData jarg1_, float jarg2);

	public final static native float RoutingServerRequests_RouteData_elevationMax_get(long jarg1, RoutingServerRequests.RouteData jarg1_);

	public final static native void RoutingServerRequests_RouteData_elevationMax_set(long jarg1, RoutingServerRequests.RouteData jarg1_, float jarg2);

	public final static native float RoutingServerRequests_RouteData_energy_get(long jarg1, RoutingServerRequests.RouteData jarg1_);

	public final static native void RoutingServerRequests_RouteData_energy_set(long jarg1, RoutingServerRequests.RouteData jarg1_, float jarg2);

	public final static native long RoutingServerRequests_RouteData_points_get(long jarg1, RoutingServerRequests.RouteData jarg1_);

	/**
	 * Struct setters take the address of the new value. What the struct does with that value is
	 * decided natively.
	 */
	public final static native void RoutingServerRequests_RouteData_points_set(long jarg1, RoutingServerRequests.RouteData jarg1_, long jarg2, GeodCoordHArray jarg2_);

	public final static native long RoutingServerRequests_RouteData_segmentsSlope_get(long jarg1, RoutingServerRequests.RouteData jarg1_);

	public final static native void RoutingServerRequests_RouteData_segmentsSlope_set(long jarg1, RoutingServerRequests.RouteData jarg1_, long jarg2, SlopeSegments jarg2_);

	public final static native long RoutingServerRequests_RouteData_segmentsWayType_get(long jarg1, RoutingServerRequests.RouteData jarg1_);

	public final static native void RoutingServerRequests_RouteData_segmentsWayType_set(long jarg1, RoutingServerRequests.RouteData jarg1_, long jarg2, WayTypeSegments jarg2_);

	public final static native String RoutingServerRequests_RouteData_name_get(long jarg1, RoutingServerRequests.RouteData jarg1_);

	public final static native void RoutingServerRequests_RouteData_name_set(long jarg1, RoutingServerRequests.RouteData jarg1_, String jarg2);

	/**
	 * A value read from the native side at call time, so Java always sees the count the loaded
	 * library was built with.
	 */
	public final static native short RoutingServerRequests_WayTypeCount_get();

	// End RoutingServerRequests

	// Begin Routing

	public final static native long Routing_RouteData_metaData_get(long jarg1, Routing.RouteData jarg1_);

	/**
	 * metaData, parts, source and target are field accessors on the native Routing.RouteData
	 * struct at jarg1. Getters of struct-typed fields return an address.
	 */
	public final static native void Routing_RouteData_metaData_set(long jarg1, Routing.RouteData jarg1_, long jarg2, RouteMetaData jarg2_);

	public final static native long Routing_RouteData_parts_get(long jarg1, Routing.RouteData jarg1_);

	public final static native void Routing_RouteData_parts_set(long jarg1, Routing.RouteData jarg1_, long jarg2, RoutePartArray jarg2_);

	public final static native String Routing_RouteData_source_get(long jarg1, Routing.RouteData jarg1_);

	public final static native void Routing_RouteData_source_set(long jarg1, Routing.RouteData jarg1_, String jarg2);

	public final static native String Routing_RouteData_target_get(long jarg1, Routing.RouteData jarg1_);

	public final static native void Routing_RouteData_target_set(long jarg1, Routing.RouteData jarg1_, String jarg2);

	public final static native void Routing_clear(long jarg1, Routing jarg1_);

	// End Routing

	// Begin ScarpedApplication

	public final static native void ScarpedApplication_enableDebugMessages(long jarg1, ScarpedApplication jarg1_, boolean jarg2);

	/**
	 * Fullest startup form. SWIG_1 to SWIG_3 drop the callback, then one boolean, then the other,
	 * so arguments keep their position across overloads.
	 */
	public final static native long ScarpedApplication_startup__SWIG_0(long jarg1, ScarpedApplication jarg1_, long jarg2, long jarg3, int jarg4, boolean jarg5, boolean jarg6, long jarg7, SyncPersistentsProgressCallback jarg7_);

	public final static native long ScarpedApplication_startup__SWIG_1(long jarg1, ScarpedApplication jarg1_, long jarg2, long jarg3, int jarg4, boolean jarg5, boolean jarg6);

	public final static native long ScarpedApplication_startup__SWIG_2(long jarg1, ScarpedApplication jarg1_, long jarg2, long jarg3, int jarg4, boolean jarg5);

	public final static native long ScarpedApplication_startup__SWIG_3(long jarg1, ScarpedApplication jarg1_, long jarg2, long jarg3, int jarg4);

	/**
	 * Second startup family. A SubsystemParameters object takes the place of the two booleans.
	 * SWIG_5 drops the callback, and SWIG_6 also drops the boolean.
	 */
	public final static native long ScarpedApplication_startup__SWIG_4(long jarg1, ScarpedApplication jarg1_, long jarg2, long jarg3, int jarg4, long jarg5, SubsystemParameters jarg5_, boolean jarg6, long jarg7, SyncPersistentsProgressCallback jarg7_);

	public final static native long ScarpedApplication_startup__SWIG_5(long jarg1, ScarpedApplication jarg1_, long jarg2, long jarg3, int jarg4, long jarg5, SubsystemParameters jarg5_, boolean jarg6);

	public final static native long ScarpedApplication_startup__SWIG_6(long jarg1, ScarpedApplication jarg1_, long jarg2, long jarg3, int jarg4, long jarg5, SubsystemParameters jarg5_);

	public final static native void ScarpedApplication_startupGL(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_shutdown(long jarg1, ScarpedApplication jarg1_);

	public final static native void ScarpedApplication_shutdownGL(long jarg1, ScarpedApplication jarg1_);

	/**
	 * The is...Available checks and get...API calls below come in matching pairs per subsystem.
	 * Each getter returns a native address as long.
	 */
	public final static native boolean ScarpedApplication_isServerCommunicationAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isInternationalizationAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isGeographyAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isRegionSelectionAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isOfflineCoverageAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isScarpedRendererAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isDisplayInformationAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isDynamicRegionsAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isNetworkAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isNavigationAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isLegacyCollisionAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isSplashScreenAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isShapeDatabaseAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isGeoProcessingAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isFlightPlannerAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isRoutingAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isConfigurationAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isShapeLayerAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isMessageBrokerClientAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isMenuStructureAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isTrackManagerAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	public final static native boolean ScarpedApplication_isAssetLoaderAPIAvailable(long jarg1, ScarpedApplication jarg1_);

	/**
	 * Blocks the calling thread until native startup reports completion.
	 */
	public final static native void ScarpedApplication_waitForStartupFinished(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getServerCommunicationAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getInternationalizationAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getGeographyAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getRegionSelectionAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getOfflineCoverageAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getScarpedRendererAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getDisplayInformationAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getDynamicRegionsAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getNetworkAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getNavigationAPI(long jarg1, ScarpedApplication jarg1_);

	/**
	 * The __SWIG_0 suffix on a few getters marks them as one of several native overloads. Only
	 * SWIG_0 is bound here.
	 */
	public final static native long ScarpedApplication_getLegacyCollisionAPI__SWIG_0(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getSplashScreenAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getShapeDatabaseAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getGeoProcessingAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getFlightPlannerAPI__SWIG_0(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getRoutingAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getConfigurationAPI__SWIG_0(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getShapeLayerAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getMessageBrokerClientAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getMenuStructureAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getTrackManagerAPI(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getAssetLoaderAPI__SWIG_0(long jarg1, ScarpedApplication jarg1_);

	public final static native String ScarpedApplication_getPersistentsPath(long jarg1, ScarpedApplication jarg1_);

	public final static native int ScarpedApplication_getSubscriptionCount(long jarg1, ScarpedApplication jarg1_, String jarg2);

	public final static native String ScarpedApplication_getTileServerStyleURL(long jarg1, ScarpedApplication jarg1_);

	public final static native String ScarpedApplication_getMetgisKey(long jarg1, ScarpedApplication jarg1_);

	public final static native String ScarpedApplication_getLoginUrl(long jarg1, ScarpedApplication jarg1_);

	public final static native String ScarpedApplication_getHtmlBaseUrl(long jarg1, ScarpedApplication jarg1_);

	/**
	 * The south-west and north-east corners are returned as native addresses. The zoom limits come
	 * back as plain ints.
	 */
	public final static native long ScarpedApplication_getTopoNavigationBBSouthWest(long jarg1, ScarpedApplication jarg1_);

	public final static native long ScarpedApplication_getTopoNavigationBBNorthEast(long jarg1, ScarpedApplication jarg1_);

	public final static native int ScarpedApplication_getTopoNavigationBBMinZoom(long jarg1, ScarpedApplication jarg1_);

	public final static native int ScarpedApplication_getTopoNavigationBBMaxZoom(long jarg1, ScarpedApplication jarg1_);

	public final static native String ScarpedApplication_getFakeUserAgentString(long jarg1, ScarpedApplication jarg1_);

	// End ScarpedApplication

	// Begin ScarpedRendererAPI

	public final static native void ScarpedRendererAPI_addGizmo(long jarg1, ScarpedRendererAPI jarg1_, long jarg2);

	public final static native void ScarpedRendererAPI_clearGizmos(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native void ScarpedRendererAPI_addDiscGizmos(long jarg1, ScarpedRendererAPI jarg1_, long jarg2);

	public final static native void ScarpedRendererAPI_clearDiscGizmos(long jarg1, ScarpedRendererAPI jarg1_);

	/**
	 * Takes a second argument as a bare address with no proxy. Only the Vector4f colour is kept
	 * reachable.
	 */
	public final static native void ScarpedRendererAPI_addArrowGizmos(long jarg1, ScarpedRendererAPI jarg1_, long jarg2, long jarg3, Vector4f jarg3_);

	public final static native void ScarpedRendererAPI_enableCompass(long jarg1, ScarpedRendererAPI jarg1_, boolean jarg2);

	public final static native boolean ScarpedRendererAPI_enableNetworkStreaming(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native void ScarpedRendererAPI_disableNetworkStreaming(long jarg1, ScarpedRendererAPI jarg1_);

	/**
	 * SWIG_1 drops the second boolean.
	 */
	public final static native void ScarpedRendererAPI_enable2DMapRendering__SWIG_0(long jarg1, ScarpedRendererAPI jarg1_, boolean jarg2, boolean jarg3);

	public final static native void ScarpedRendererAPI_enable2DMapRendering__SWIG_1(long jarg1, ScarpedRendererAPI jarg1_, boolean jarg2);

	public final static native void ScarpedRendererAPI_beginSynchronization(long jarg1, ScarpedRendererAPI jarg1_);

	/**
	 * Returns an unsigned 64-bit handle as BigInteger. The same handle type is what
	 * deleteShapeRenderable, addToParent and the bold/fade calls take. This overload takes a
	 * GeodCoordFloat, while SWIG_1 takes the height-carrying GeodCoordHFloat.
	 */
	public final static native BigInteger ScarpedRendererAPI_createPositionMarker__SWIG_0(long jarg1, ScarpedRendererAPI jarg1_, long jarg2, GeodCoordFloat jarg2_, float jarg3, String jarg4, long jarg5, Vector4f jarg5_, BigInteger jarg6);

	public final static native BigInteger ScarpedRendererAPI_createPositionMarker__SWIG_1(long jarg1, ScarpedRendererAPI jarg1_, long jarg2, GeodCoordHFloat jarg2_, float jarg3, String jarg4, long jarg5, Vector4f jarg5_, BigInteger jarg6);

	public final static native BigInteger ScarpedRendererAPI_createCylinder(long jarg1, ScarpedRendererAPI jarg1_, long jarg2, GeodCoordHFloat jarg2_, float jarg3, float jarg4, long jarg5, Vector4f jarg5_, BigInteger jarg6);

	/**
	 * SWIG_1 adds one more address argument.
	 */
	public final static native BigInteger ScarpedRendererAPI_createLineStringRenderable__SWIG_0(long jarg1, ScarpedRendererAPI jarg1_, long jarg2);

	public final static native BigInteger ScarpedRendererAPI_createLineStringRenderable__SWIG_1(long jarg1, ScarpedRendererAPI jarg1_, long jarg2, long jarg3);

	/**
	 * Longest shape-icon form. Each later overload drops one trailing argument: the last float,
	 * then each boolean, then the second Vector4f. The first Vector4f is never optional.
	 */
	public final static native BigInteger ScarpedRendererAPI_createShapeIcon__SWIG_0(long jarg1, ScarpedRendererAPI jarg1_, float jarg2, float jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, float jarg9, float jarg10, float jarg11, float jarg12, int jarg13, long jarg14, Vector4f jarg14_, long jarg15, Vector4f jarg15_, boolean jarg16, boolean jarg17, float jarg18);

	public final static native BigInteger ScarpedRendererAPI_createShapeIcon__SWIG_1(long jarg1, ScarpedRendererAPI jarg1_, float jarg2, float jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, float jarg9, float jarg10, float jarg11, float jarg12, int jarg13, long jarg14, Vector4f jarg14_, long jarg15, Vector4f jarg15_, boolean jarg16, boolean jarg17);

	public final static native BigInteger ScarpedRendererAPI_createShapeIcon__SWIG_2(long jarg1, ScarpedRendererAPI jarg1_, float jarg2, float jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, float jarg9, float jarg10, float jarg11, float jarg12, int jarg13, long jarg14, Vector4f jarg14_, long jarg15, Vector4f jarg15_, boolean jarg16);

	public final static native BigInteger ScarpedRendererAPI_createShapeIcon__SWIG_3(long jarg1, ScarpedRendererAPI jarg1_, float jarg2, float jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, float jarg9, float jarg10, float jarg11, float jarg12, int jarg13, long jarg14, Vector4f jarg14_, long jarg15, Vector4f jarg15_);

	public final static native BigInteger ScarpedRendererAPI_createShapeIcon__SWIG_4(long jarg1, ScarpedRendererAPI jarg1_, float jarg2, float jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8, float jarg9, float jarg10, float jarg11, float jarg12, int jarg13, long jarg14, Vector4f jarg14_);

	public final static native void ScarpedRendererAPI_deleteShapeRenderable(long jarg1, ScarpedRendererAPI jarg1_, BigInteger jarg2);

	public final static native void ScarpedRendererAPI_enableShapeBold(long jarg1, ScarpedRendererAPI jarg1_, BigInteger jarg2);

	public final static native void ScarpedRendererAPI_enableShapeFade(long jarg1, ScarpedRendererAPI jarg1_, BigInteger jarg2);

	public final static native void ScarpedRendererAPI_disableShapeBold(long jarg1, ScarpedRendererAPI jarg1_, BigInteger jarg2);

	public final static native void ScarpedRendererAPI_disableShapeFade(long jarg1, ScarpedRendererAPI jarg1_, BigInteger jarg2);

	/**
	 * Unlike disableShapeRenderable, this one returns a boolean result.
	 */
	public final static native boolean ScarpedRendererAPI_enableShapeRenderable(long jarg1, ScarpedRendererAPI jarg1_, BigInteger jarg2);

	public final static native void ScarpedRendererAPI_disableShapeRenderable(long jarg1, ScarpedRendererAPI jarg1_, BigInteger jarg2);

	/**
	 * Both handles are unsigned 64-bit values in BigInteger form.
	 */
	public final static native void ScarpedRendererAPI_addToParent(long jarg1, ScarpedRendererAPI jarg1_, BigInteger jarg2, BigInteger jarg3);

	public final static native void ScarpedRendererAPI_deinitializeGLContext(long jarg1, ScarpedRendererAPI jarg1_);

	/**
	 * SWIG_1 drops the colour. SWIG_2 replaces it with a second String.
	 */
	public final static native boolean ScarpedRendererAPI_addUserPositionMarker__SWIG_0(long jarg1, ScarpedRendererAPI jarg1_, String jarg2, long jarg3, Vector4f jarg3_);

	public final static native boolean ScarpedRendererAPI_addUserPositionMarker__SWIG_1(long jarg1, ScarpedRendererAPI jarg1_, String jarg2);

	/**
	 * Two overloads share this name. SWIG_0 takes only a flag, while SWIG_1 takes a String name
	 * and a flag and returns a boolean.
	 */
	public final static native void ScarpedRendererAPI_enableUserPositionMarker__SWIG_0(long jarg1, ScarpedRendererAPI jarg1_, boolean jarg2);

	public final static native boolean ScarpedRendererAPI_enableUserPositionMarker__SWIG_1(long jarg1, ScarpedRendererAPI jarg1_, String jarg2, boolean jarg3);

	public final static native boolean ScarpedRendererAPI_addUserPositionMarker__SWIG_2(long jarg1, ScarpedRendererAPI jarg1_, String jarg2, String jarg3);

	/**
	 * Field accessors of the native ScarpedRendererAPI.DiscConfiguration struct.
	 */
	public final static native float ScarpedRendererAPI_DiscConfiguration_radius_get(long jarg1, ScarpedRendererAPI.DiscConfiguration jarg1_);

	public final static native void ScarpedRendererAPI_DiscConfiguration_radius_set(long jarg1, ScarpedRendererAPI.DiscConfiguration jarg1_, float jarg2);

	public final static native long ScarpedRendererAPI_DiscConfiguration_position_get(long jarg1, ScarpedRendererAPI.DiscConfiguration jarg1_);

	public final static native void ScarpedRendererAPI_DiscConfiguration_position_set(long jarg1, ScarpedRendererAPI.DiscConfiguration jarg1_, long jarg2, GeodCoordFloat jarg2_);

	/**
	 * Constant values from here to SteepIndicator_get are read from the native library on each
	 * call rather than compiled into Java. They therefore always match the loaded library.
	 */
	public final static native int ScarpedRendererAPI_VectorGeometry_get();

	public final static native int ScarpedRendererAPI_LODMeshGeometry_get();

	public final static native int ScarpedRendererAPI_SkyDome_get();

	public final static native int ScarpedRendererAPI_Atmosphere_get();

	public final static native int ScarpedRendererAPI_UnrestrictedRefine_get();

	public final static native int ScarpedRendererAPI_FixedDistanceRange_get();

	public final static native int ScarpedRendererAPI_ShadeDecorators_get();

	public final static native int ScarpedRendererAPI_RenderDecorators_get();

	public final static native int ScarpedRendererAPI_TerrainTexture_get();

	public final static native int ScarpedRendererAPI_TerrainGeometry_get();

	public final static native int ScarpedRendererAPI_DryRun_get();

	public final static native int ScarpedRendererAPI_LensFlare_get();

	public final static native int ScarpedRendererAPI_TerrainBoundingBoxes_get();

	public final static native int ScarpedRendererAPI_ForceShapesVisible_get();

	public final static native int ScarpedRendererAPI_SteepIndicator_get();

	// End ScarpedRendererAPI

/*
 * Native JNI entry points for the renderer, server communication, server track and shape database APIs.
 */

	/**
	 * The JVM binds each method here to a native symbol built from the package, class and method
	 * name. Renaming a method or the class, or moving the class to another package, makes the
	 * first call fail with UnsatisfiedLinkError. The native library must be loaded before any of
	 * these methods is called. The leading long is the address of the native object. The proxy
	 * argument after it keeps the Java wrapper reachable for the length of the call, so the
	 * wrapper cannot be collected and free the native object while native code still uses it.
	 */
	public final static native void ScarpedRendererAPI_endSynchronization(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native void ScarpedRendererAPI_getCameraClipPlaneDistances(long jarg1, ScarpedRendererAPI jarg1_,
			long jarg2, long jarg3);

	public final static native double ScarpedRendererAPI_getCameraHeight(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native String ScarpedRendererAPI_getDefaultRegionName(long jarg1, ScarpedRendererAPI jarg1_);

	/**
	 * BigInteger arguments and results carry unsigned 64-bit identifiers, so values must stay
	 * within 0 to 2^64-1. An identifier such as 2^63 fits here but would turn negative if narrowed
	 * to a Java long, so keep these values as BigInteger.
	 */
	public final static native float ScarpedRendererAPI_getEstimatedDistance(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2, long jarg3, Vector3d jarg3_);

	public final static native long ScarpedRendererAPI_getHighlightedShapeRenderables(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native boolean ScarpedRendererAPI_getNeedsStreaming(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native java.math.BigInteger ScarpedRendererAPI_getParent(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native float ScarpedRendererAPI_getPixelError(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native float ScarpedRendererAPI_getProgress(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native float ScarpedRendererAPI_getProgressiveTimeout(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native int ScarpedRendererAPI_getRenderFlags(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native long ScarpedRendererAPI_getShapeStyle(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native float ScarpedRendererAPI_getShapeZScale(long jarg1, ScarpedRendererAPI jarg1_);

	/**
	 * The __SWIG_n suffixes give overloads of one native function distinct symbols, so each
	 * variant is a separate entry point. SWIG_1 drops the trailing BigInteger of SWIG_0 and leaves
	 * that argument to the native side.
	 */
	public final static native long ScarpedRendererAPI_getTerrainCoordinates__SWIG_0(long jarg1, ScarpedRendererAPI jarg1_,
			int jarg2, int jarg3, java.math.BigInteger jarg4);

	public final static native long ScarpedRendererAPI_getTerrainCoordinates__SWIG_1(long jarg1, ScarpedRendererAPI jarg1_,
			int jarg2, int jarg3);

	public final static native boolean ScarpedRendererAPI_getTerrainCoordinates__SWIG_2(long jarg1, ScarpedRendererAPI jarg1_,
			int jarg2, int jarg3, long jarg4, Vector3d jarg4_);

	public final static native float ScarpedRendererAPI_getVerticalFoV(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native boolean ScarpedRendererAPI_hasMapData(long jarg1, ScarpedRendererAPI jarg1_, long jarg2,
			GeodCoordFloat jarg2_);

	public final static native boolean ScarpedRendererAPI_hasOfflineMapData(long jarg1, ScarpedRendererAPI jarg1_, long jarg2,
			GeodCoordFloat jarg2_);

	public final static native void ScarpedRendererAPI_highlightShapeRenderable(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native void ScarpedRendererAPI_initializeGLContext(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native void ScarpedRendererAPI_interruptConnections(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native boolean ScarpedRendererAPI_is2DMapRenderingEnabled(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native boolean ScarpedRendererAPI_isCompassEnabled(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native boolean ScarpedRendererAPI_isNetworkStreamingAvailable(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native boolean ScarpedRendererAPI_isNetworkStreamingEnabled(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native boolean ScarpedRendererAPI_isShapeBoldEnabled(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native boolean ScarpedRendererAPI_isShapeFadeEnabled(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native boolean ScarpedRendererAPI_isShapeRenderableEnabled(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native boolean ScarpedRendererAPI_isShapeVisible(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native boolean ScarpedRendererAPI_isUserPositionMarkerEnabled__SWIG_0(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native boolean ScarpedRendererAPI_isUserPositionMarkerEnabled__SWIG_1(long jarg1, ScarpedRendererAPI jarg1_,
			String jarg2);

	public final static native long ScarpedRendererAPI_pickShapeRenderable(long jarg1, ScarpedRendererAPI jarg1_, long jarg2,
			long jarg3, long jarg4);

	public final static native boolean ScarpedRendererAPI_redrawRequested(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native void ScarpedRendererAPI_removeGizmo(long jarg1, ScarpedRendererAPI jarg1_, long jarg2);

	public final static native boolean ScarpedRendererAPI_removeUserPositionMarker(long jarg1, ScarpedRendererAPI jarg1_,
			String jarg2);

	public final static native boolean ScarpedRendererAPI_render(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native String ScarpedRendererAPI_renderScreenshot(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native void ScarpedRendererAPI_requestRedraw(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native void ScarpedRendererAPI_setCompassPosition(long jarg1, ScarpedRendererAPI jarg1_, long jarg2,
			long jarg3, long jarg4, long jarg5);

	public final static native void ScarpedRendererAPI_setPixelError(long jarg1, ScarpedRendererAPI jarg1_, float jarg2);

	public final static native void ScarpedRendererAPI_setProgressiveTimeout(long jarg1, ScarpedRendererAPI jarg1_, float jarg2);

	public final static native void ScarpedRendererAPI_setRenderFlags(long jarg1, ScarpedRendererAPI jarg1_, int jarg2);

	public final static native void ScarpedRendererAPI_setRenderablePosition__SWIG_0(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2, long jarg3, GeodCoordFloat jarg3_);

	public final static native void ScarpedRendererAPI_setRenderablePosition__SWIG_1(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2, long jarg3, GeodCoordHFloat jarg3_);

	public final static native void ScarpedRendererAPI_setRenderableScale(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2, float jarg3);

	public final static native void ScarpedRendererAPI_setShapeStyle(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2, long jarg3);

	public final static native void ScarpedRendererAPI_setTerrainBrightnessCorrection(long jarg1, ScarpedRendererAPI jarg1_,
			boolean jarg2);

	public final static native void ScarpedRendererAPI_setUserPositionLabel(long jarg1, ScarpedRendererAPI jarg1_,
			String jarg2);

	public final static native boolean ScarpedRendererAPI_setUserPositionMarkerColor(long jarg1, ScarpedRendererAPI jarg1_,
			long jarg2, Vector4f jarg2_);

	public final static native boolean ScarpedRendererAPI_setUserPositionMarkerScale(long jarg1, ScarpedRendererAPI jarg1_,
			String jarg2, float jarg3);

	public final static native void ScarpedRendererAPI_setVerticalFoV(long jarg1, ScarpedRendererAPI jarg1_, float jarg2);

	/**
	 * Java arrays are passed by reference, so native code can write its results into these float
	 * arrays and the caller reads them after the call. Pass arrays with at least one element.
	 */
	public final static native boolean ScarpedRendererAPI_suggestShapeRenderableMarkerPosition__SWIG_0(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2, float[] jarg3, float[] jarg4);

	/**
	 * This variant adds two float inputs ahead of the two result arrays. The result arrays are
	 * still the last two parameters.
	 */
	public final static native boolean ScarpedRendererAPI_suggestShapeRenderableMarkerPosition__SWIG_1(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2, float jarg3, float jarg4, float[] jarg5, float[] jarg6);

	public final static native void ScarpedRendererAPI_unhighlightShapeRenderable(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native void ScarpedRendererAPI_unhighlightShapeRenderables(long jarg1, ScarpedRendererAPI jarg1_);

	public final static native void ScarpedRendererAPI_updateLineStringRenderable(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2, long jarg3);

	public final static native void ScarpedRendererAPI_updateLineStringRenderableColor(long jarg1, ScarpedRendererAPI jarg1_,
			java.math.BigInteger jarg2, long jarg3, Vector4f jarg3_);

	public final static native boolean ScarpedRendererAPI_updateUserPosition(long jarg1, ScarpedRendererAPI jarg1_,
			String jarg2, long jarg3, GeodCoordFloat jarg3_, float jarg4);

	public final static native long ServerCommunicationAPI_connectPathConditionUpdateSlot(long jarg1, ServerCommunicationAPI jarg1_,
			long jarg2);

	public final static native long ServerCommunicationAPI_createDSServerRequests(long jarg1, ServerCommunicationAPI jarg1_,
			String jarg2);

	public final static native long ServerCommunicationAPI_createMSNIServerRequests(long jarg1, ServerCommunicationAPI jarg1_);

	public final static native long ServerCommunicationAPI_createXLContentServerRequests(long jarg1, ServerCommunicationAPI jarg1_);

	public final static native long ServerCommunicationAPI_getABSServerRequests(long jarg1, ServerCommunicationAPI jarg1_);

	public final static native long ServerCommunicationAPI_getBerchtesgadenServerRequests(long jarg1, ServerCommunicationAPI jarg1_);

	public final static native long ServerCommunicationAPI_getELAAlpinServerRequests(long jarg1, ServerCommunicationAPI jarg1_,
			long jarg2, MessageBrokerClientAPI jarg2_, long jarg3, TrackManagerAPI jarg3_);

	public final static native long ServerCommunicationAPI_getKomootServerRequests(long jarg1, ServerCommunicationAPI jarg1_,
			long jarg2, TrackManagerAPI jarg2_);

	public final static native long ServerCommunicationAPI_getLoginSessionSingleton(long jarg1, ServerCommunicationAPI jarg1_);

	public final static native long ServerCommunicationAPI_getMiscellaneousServerRequests(long jarg1, ServerCommunicationAPI jarg1_,
			long jarg2, TrackManagerAPI jarg2_);

	public final static native long ServerCommunicationAPI_getPOISearchServerRequests(long jarg1, ServerCommunicationAPI jarg1_);

	public final static native long ServerCommunicationAPI_getRoutingServerRequests(long jarg1, ServerCommunicationAPI jarg1_,
			long jarg2, ScarpedRendererAPI jarg2_);

	public final static native long ServerCommunicationAPI_getSkiAmadeServerRequests(long jarg1, ServerCommunicationAPI jarg1_,
			long jarg2, DynamicRegionsAPI jarg2_, long jarg3, MessageBrokerClientAPI jarg3_, long jarg4, TrackManagerAPI jarg4_);

	/**
	 * This turns a ServerTrackActionResponse address into the address of its base class. It must
	 * go through native code rather than reusing the same long, because with multiple inheritance
	 * a C++ base-class subobject can sit at a different address from the derived object.
	 */
	public final static native long ServerTrackActionResponse_SWIGUpcast(long jarg1);

	/**
	 * Each _get/_set pair reads or writes one field of the native struct in place. A set is
	 * therefore seen at once by every Java wrapper that holds the same native address.
	 */
	public final static native long ServerTrackActionResponse_serverTrack_get(long jarg1, ServerTrackActionResponse jarg1_);
	public final static native void ServerTrackActionResponse_serverTrack_set(long jarg1, ServerTrackActionResponse jarg1_,
			long jarg2, ServerTrack jarg2_);

	public final static native long ServerTrack_fid_get(long jarg1, ServerTrack jarg1_);
	public final static native void ServerTrack_fid_set(long jarg1, ServerTrack jarg1_, long jarg2);

	public final static native long ServerTrack_uuid_get(long jarg1, ServerTrack jarg1_);
	public final static native void ServerTrack_uuid_set(long jarg1, ServerTrack jarg1_, long jarg2);

	public final static native java.math.BigInteger ServerTrack_nid_get(long jarg1, ServerTrack jarg1_);
	public final static native void ServerTrack_nid_set(long jarg1, ServerTrack jarg1_, java.math.BigInteger jarg2);

	public final static native String ServerTrack_name_get(long jarg1, ServerTrack jarg1_);
	public final static native void ServerTrack_name_set(long jarg1, ServerTrack jarg1_, String jarg2);

	public final static native String ServerTrack_comment_get(long jarg1, ServerTrack jarg1_);
	public final static native void ServerTrack_comment_set(long jarg1, ServerTrack jarg1_, String jarg2);

	public final static native String ServerTrack_type_get(long jarg1, ServerTrack jarg1_);
	public final static native void ServerTrack_type_set(long jarg1, ServerTrack jarg1_, String jarg2);

	public final static native boolean ServerTrack_published_get(long jarg1, ServerTrack jarg1_);
	public final static native void ServerTrack_published_set(long jarg1, ServerTrack jarg1_, boolean jarg2);

	public final static native Date ServerTrack_modDate_get(long jarg1, ServerTrack jarg1_);
	public final static native void ServerTrack_modDate_set(long jarg1, ServerTrack jarg1_, Date jarg2);

	public final static native long ServerTrack_titleImageFid_get(long jarg1, ServerTrack jarg1_);
	public final static native void ServerTrack_titleImageFid_set(long jarg1, ServerTrack jarg1_, long jarg2);

	public final static native long ServerTrack_imagesFids_get(long jarg1, ServerTrack jarg1_);
	/**
	 * The images array is handed over as a native address plus its proxy, like the object
	 * arguments elsewhere.
	 */
	public final static native void ServerTrack_imagesFids_set(long jarg1, ServerTrack jarg1_, long jarg2, UIntArray jarg2_);

	public final static native long ServerTrack_sharer_uid_get(long jarg1, ServerTrack jarg1_);
	public final static native void ServerTrack_sharer_uid_set(long jarg1, ServerTrack jarg1_, long jarg2);

	/**
	 * isShare is a native method call, not a field accessor like the pairs around it.
	 */
	public final static native boolean ServerTrack_isShare(long jarg1, ServerTrack jarg1_);

	/**
	 * OrderGroup is a nested native type, so its accessors take the nested proxy
	 * ShapeDatabaseAPI.OrderGroup. Their symbol names join the outer and inner class names with an
	 * underscore.
	 */
	public final static native long ShapeDatabaseAPI_OrderGroup_groupID_get(long jarg1, ShapeDatabaseAPI.OrderGroup jarg1_);
	public final static native void ShapeDatabaseAPI_OrderGroup_groupID_set(long jarg1, ShapeDatabaseAPI.OrderGroup jarg1_, long jarg2);

	public final static native String ShapeDatabaseAPI_OrderGroup_groupName_get(long jarg1, ShapeDatabaseAPI.OrderGroup jarg1_);
	public final static native void ShapeDatabaseAPI_OrderGroup_groupName_set(long jarg1, ShapeDatabaseAPI.OrderGroup jarg1_, String jarg2);

	public final static native int ShapeDatabaseAPI_OrderGroup_orderIndex_get(long jarg1, ShapeDatabaseAPI.OrderGroup jarg1_);
	public final static native void ShapeDatabaseAPI_OrderGroup_orderIndex_set(long jarg1, ShapeDatabaseAPI.OrderGroup jarg1_, int jarg2);

	public final static native boolean ShapeDatabaseAPI_belongsToClass(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2, String jarg3);

	/**
	 * The three calcDistance variants take the shape identifier first and then measure against a
	 * Camera, a Vector3d or a GeodCoordDouble. The last variant adds a double.
	 */
	public final static native double ShapeDatabaseAPI_calcDistance__SWIG_0(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2, long jarg3, Camera jarg3_);

	public final static native double ShapeDatabaseAPI_calcDistance__SWIG_1(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2, long jarg3, Vector3d jarg3_);

	public final static native double ShapeDatabaseAPI_calcDistance__SWIG_2(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2, long jarg3, GeodCoordDouble jarg3_, double jarg4);

	public final static native void ShapeDatabaseAPI_cancelFilterShapes(long jarg1, ShapeDatabaseAPI jarg1_);

	public final static native long ShapeDatabaseAPI_connectShapesChangeSlot(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2);

	public final static native boolean ShapeDatabaseAPI_disableShapeRendering(long jarg1, ShapeDatabaseAPI jarg1_,
			String jarg2);

	public final static native boolean ShapeDatabaseAPI_enableShapeRendering(long jarg1, ShapeDatabaseAPI jarg1_,
			String jarg2);

	public final static native long ShapeDatabaseAPI_filterByAttributeExists(long jarg1, ShapeDatabaseAPI jarg1_,
			String jarg2);

	public final static native long ShapeDatabaseAPI_filterByAttributeValueEquals(long jarg1, ShapeDatabaseAPI jarg1_,
			String jarg2, String jarg3);

	public final static native long ShapeDatabaseAPI_filterByAttributeValueGreaterOrEqual(long jarg1, ShapeDatabaseAPI jarg1_,
			String jarg2, double jarg3);

	public final static native long ShapeDatabaseAPI_filterByAttributeValueLessOrEqual(long jarg1, ShapeDatabaseAPI jarg1_,
			String jarg2, double jarg3);

	public final static native long ShapeDatabaseAPI_filterByClassNameEquals(long jarg1, ShapeDatabaseAPI jarg1_,
			String jarg2);

	public final static native long ShapeDatabaseAPI_filterByClassNameIn(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2,
			StringArray jarg2_);

	public final static native long ShapeDatabaseAPI_filterByFreeformText__SWIG_0(long jarg1, ShapeDatabaseAPI jarg1_,
			String jarg2, boolean jarg3);

	public final static native long ShapeDatabaseAPI_filterByFreeformText__SWIG_1(long jarg1, ShapeDatabaseAPI jarg1_,
			String jarg2);

	public final static native long ShapeDatabaseAPI_filterByOpenStatus(long jarg1, ShapeDatabaseAPI jarg1_, short jarg2);

	public final static native long ShapeDatabaseAPI_filterByShapeCategoryEquals(long jarg1, ShapeDatabaseAPI jarg1_,
			String jarg2);

	/**
	 * filterShapes__SWIG_0 to _4 take the filter as a String. _5 to _9 take a FilterExpression
	 * object, and _8 and _9 also take an OrderExpression. Choose the variant by argument types,
	 * because the suffix alone is the only thing that tells them apart at the native symbol.
	 */
	public final static native long ShapeDatabaseAPI_filterShapes__SWIG_0(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2,
			boolean jarg3);

	public final static native long ShapeDatabaseAPI_filterShapes__SWIG_1(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);

	public final static native long ShapeDatabaseAPI_filterShapes__SWIG_2(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2,
			long jarg3, long jarg4, boolean jarg5);

	public final static native long ShapeDatabaseAPI_filterShapes__SWIG_3(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2,
			long jarg3, long jarg4);

	public final static native long ShapeDatabaseAPI_filterShapes__SWIG_4(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2,
			long jarg3);

	public final static native long ShapeDatabaseAPI_filterShapes__SWIG_5(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2,
			FilterExpression jarg2_);

	public final static native long ShapeDatabaseAPI_filterShapes__SWIG_6(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2,
			FilterExpression jarg2_, long jarg3, long jarg4);

	public final static native long ShapeDatabaseAPI_filterShapes__SWIG_7(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2,
			FilterExpression jarg2_, long jarg3);

	public final static native long ShapeDatabaseAPI_filterShapes__SWIG_8(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2,
			FilterExpression jarg2_, long jarg3, OrderExpression jarg3_, long jarg4, long jarg5);

	public final static native long ShapeDatabaseAPI_filterShapes__SWIG_9(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2,
			FilterExpression jarg2_, long jarg3, OrderExpression jarg3_, long jarg4);

	public final static native long ShapeDatabaseAPI_getBlendIconNameFromRenderable(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2, short jarg3);

	public final static native long ShapeDatabaseAPI_getBlendIconNameFromShape(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2, short jarg3);

	public final static native String ShapeDatabaseAPI_getClass(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native String ShapeDatabaseAPI_getCurrentLanguageID(long jarg1, ShapeDatabaseAPI jarg1_);

	/**
	 * The four getFlyToInformation variants are the combinations of an optional Camera and an
	 * optional trailing boolean after the shape identifier.
	 */
	public final static native long ShapeDatabaseAPI_getFlyToInformation__SWIG_0(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2, long jarg3, Camera jarg3_, boolean jarg4);

	public final static native long ShapeDatabaseAPI_getFlyToInformation__SWIG_1(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2, long jarg3, Camera jarg3_);

	public final static native long ShapeDatabaseAPI_getFlyToInformation__SWIG_2(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2, boolean jarg3);

	public final static native long ShapeDatabaseAPI_getFlyToInformation__SWIG_3(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native long ShapeDatabaseAPI_getGroupCamera(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2);

	public final static native long ShapeDatabaseAPI_getGroupID(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native String ShapeDatabaseAPI_getGroupName(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2);

	public final static native long ShapeDatabaseAPI_getGroupOrderForSearchCategory(long jarg1, ShapeDatabaseAPI jarg1_,
			String jarg2, long jarg3, SizeTypeArray jarg3_);

	/**
	 * Both getGroupOrder variants and getGroupOrderForSearchCategory take a SizeTypeArray as their
	 * last object argument. The first two differ only in taking one String or a StringArray.
	 */
	public final static native long ShapeDatabaseAPI_getGroupOrder__SWIG_0(long jarg1, ShapeDatabaseAPI jarg1_,
			String jarg2, long jarg3, SizeTypeArray jarg3_);

	public final static native long ShapeDatabaseAPI_getGroupOrder__SWIG_1(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2,
			StringArray jarg2_, long jarg3, SizeTypeArray jarg3_);

	public final static native short ShapeDatabaseAPI_getOpenStatus(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native Date ShapeDatabaseAPI_getOpenStatusDate(long jarg1, ShapeDatabaseAPI jarg1_);

	public final static native long ShapeDatabaseAPI_getPathCondition(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native long ShapeDatabaseAPI_getPathConditions(long jarg1, ShapeDatabaseAPI jarg1_);

	public final static native int ShapeDatabaseAPI_getPathRenderingStyle(long jarg1, ShapeDatabaseAPI jarg1_);

	public final static native String ShapeDatabaseAPI_getShapeCategoryIcon(long jarg1, ShapeDatabaseAPI jarg1_,
			String jarg2);

	public final static native long ShapeDatabaseAPI_getShapeColor(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native String ShapeDatabaseAPI_getShapeGeometry(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2, long jarg3, Vector3fArray jarg3_);

	public final static native long ShapeDatabaseAPI_getShapeGeometryInGeodCoordinates(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native void ShapeDatabaseAPI_getShapeGeometryInSrs(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2, long jarg3, Vector3fArray jarg3_, String jarg4);

	public final static native long ShapeDatabaseAPI_getShapeHighlightColor(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2);

	/**
	 * Shape IDs and shape renderable IDs are separate unsigned 64-bit identifiers. This call and
	 * getShapeRenderableIDFromShapeID convert between them, so do not pass one where the other is
	 * expected. Renderer calls such as highlightShapeRenderable take renderable IDs, while calls
	 * like getClass take shape IDs.
	 */
	public final static native java.math.BigInteger ShapeDatabaseAPI_getShapeIDFromShapeRenderableID(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native long ShapeDatabaseAPI_getShapeIDsForRouting(long jarg1, ShapeDatabaseAPI jarg1_);

	public final static native long ShapeDatabaseAPI_getShapeObject(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native long ShapeDatabaseAPI_getShapeRenderableCount(long jarg1, ShapeDatabaseAPI jarg1_,
			String jarg2);

	public final static native java.math.BigInteger ShapeDatabaseAPI_getShapeRenderableIDFromShapeID(long jarg1, ShapeDatabaseAPI jarg1_,
			java.math.BigInteger jarg2);

	public final static native long ShapeDatabaseAPI_getShapeRenderableIDs(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);

/**
 * Static native entry points behind the proxy classes of this package. Each name is the native
 * class and member joined by underscores, and the JVM links each method to native code by name and
 * signature. Renaming a method or changing its parameters therefore breaks linking until the
 * native side changes to match. Where a method takes a long followed by a proxy object, the long
 * is the native address and the proxy is passed too, so it stays reachable and is not finalized
 * while the call runs.
 */
  /**
   * Shape and renderable IDs cross as BigInteger so the full unsigned 64-bit range survives. A
   * long would turn IDs above Long.MAX_VALUE negative.
   */
  public final static native BigInteger ShapeDatabaseAPI_getUngroupedShapeRenderableIDFromShapeID(long jarg1, ShapeDatabaseAPI jarg1_, BigInteger jarg2);
  /**
   * For struct-typed fields the returned long refers to storage inside the owning group_camera_t,
   * not to a separate object. It is only usable while that owner is alive.
   */
  public final static native long ShapeDatabaseAPI_group_camera_t_camPos_get(long jarg1, ShapeDatabaseAPI.group_camera_t jarg1_);
  /**
   * Copies the value at the second address into the field. The caller keeps ownership of the
   * passed GeodCoordHFloat.
   */
  public final static native void ShapeDatabaseAPI_group_camera_t_camPos_set(long jarg1, ShapeDatabaseAPI.group_camera_t jarg1_, long jarg2, GeodCoordHFloat jarg2_);
  public final static native long ShapeDatabaseAPI_group_camera_t_camYPR_get(long jarg1, ShapeDatabaseAPI.group_camera_t jarg1_);
  public final static native void ShapeDatabaseAPI_group_camera_t_camYPR_set(long jarg1, ShapeDatabaseAPI.group_camera_t jarg1_, long jarg2, Vector3f jarg2_);
  public final static native boolean ShapeDatabaseAPI_isRenderingEnabled(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native boolean ShapeDatabaseAPI_isRenderingSwitchable(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  /**
   * List and order methods return the address of a native result object as a long; the proxy side
   * wraps it. Ownership of that result is decided in the proxy, not here.
   */
  public final static native long ShapeDatabaseAPI_listAttributeEnumerationValues(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2, String jarg3);
  public final static native long ShapeDatabaseAPI_listClassAttributes(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native long ShapeDatabaseAPI_listClassesInCategory(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native long ShapeDatabaseAPI_listSearchCategories(long jarg1, ShapeDatabaseAPI jarg1_);
  public final static native long ShapeDatabaseAPI_listSearchCategoriesContainingClass(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native long ShapeDatabaseAPI_listSearchCategoriesContainingShape(long jarg1, ShapeDatabaseAPI jarg1_, BigInteger jarg2);
  public final static native long ShapeDatabaseAPI_listSearchableClassAttributes(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  /**
   * Overloads of one native name carry __SWIG_0, __SWIG_1 and so on, since these static entry
   * points cannot share a name with the same JNI signature. The proxy method chooses the suffix by
   * argument list. Keep the suffixes paired with the matching parameter lists.
   */
  public final static native long ShapeDatabaseAPI_listShapeCategories__SWIG_0(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2, boolean jarg3);
  public final static native long ShapeDatabaseAPI_listShapeCategories__SWIG_1(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native long ShapeDatabaseAPI_listSharedAttributeEnumerationValues(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, StringArray jarg2_, String jarg3);
  public final static native long ShapeDatabaseAPI_listSharedClassAttributes(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, StringArray jarg2_);
  public final static native long ShapeDatabaseAPI_listSharedSearchableClassAttributes(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, StringArray jarg2_);
  public final static native boolean ShapeDatabaseAPI_loadLocalTOCDatabase(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  /**
   * A plain field accessor for the stored callback. Contrast registerOpenStatesUpdateCallback
   * below, which goes through the native method instead of writing the field directly.
   */
  public final static native long ShapeDatabaseAPI_m_openStatesUpdateCallback_get(long jarg1, ShapeDatabaseAPI jarg1_);
  public final static native void ShapeDatabaseAPI_m_openStatesUpdateCallback_set(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, OpenStatesUpdateCallback jarg2_);
  public final static native long ShapeDatabaseAPI_orderByAscent(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  public final static native long ShapeDatabaseAPI_orderByDescent(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  public final static native long ShapeDatabaseAPI_orderByDifficulty(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  /**
   * Four distance overloads differ only in position type (Vector3d or GeodCoordDouble) and in the
   * extra double and float arguments. Each needs its own suffix, as described above.
   */
  public final static native long ShapeDatabaseAPI_orderByDistance__SWIG_0(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, Vector3d jarg2_, boolean jarg3);
  public final static native long ShapeDatabaseAPI_orderByDistance__SWIG_1(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, double jarg3, boolean jarg4);
  public final static native long ShapeDatabaseAPI_orderByDistance__SWIG_2(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, Vector3d jarg2_, float jarg3, boolean jarg4);
  public final static native long ShapeDatabaseAPI_orderByDistance__SWIG_3(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, double jarg3, float jarg4, boolean jarg5);
  public final static native long ShapeDatabaseAPI_orderByDuration(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  public final static native long ShapeDatabaseAPI_orderByFirstOccurenceOf(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2, boolean jarg3);
  public final static native long ShapeDatabaseAPI_orderByLength(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  public final static native long ShapeDatabaseAPI_orderByName(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  public final static native long ShapeDatabaseAPI_orderByNumberAttribute(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2, boolean jarg3);
  public final static native long ShapeDatabaseAPI_orderByOrderAttribute(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  public final static native long ShapeDatabaseAPI_orderByStringAttribute(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2, boolean jarg3);
  /**
   * Renderable IDs use the same unsigned 64-bit BigInteger mapping as shape IDs.
   */
  public final static native BigInteger ShapeDatabaseAPI_path_condition_t_getRenderableID(long jarg1, ShapeDatabaseAPI.path_condition_t jarg1_);
  /**
   * Field accessors of the nested path_condition_renderable_t. Its name is prefixed with both
   * enclosing types, because native names are flattened here.
   */
  public final static native long ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_baseColor_get(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_);
  public final static native void ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_baseColor_set(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_, long jarg2, Vector4f jarg2_);
  public final static native BigInteger ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_iconRenderableID_get(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_);
  public final static native void ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_iconRenderableID_set(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_, BigInteger jarg2);
  public final static native BigInteger ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_lineRenderableID_get(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_);
  public final static native void ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_lineRenderableID_set(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_, BigInteger jarg2);
  public final static native BigInteger ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_renderableID_get(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_);
  public final static native void ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_renderableID_set(long jarg1, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg1_, BigInteger jarg2);
  public final static native long ShapeDatabaseAPI_path_condition_t_renderables_get(long jarg1, ShapeDatabaseAPI.path_condition_t jarg1_);
  /**
   * Takes the array by address; the PathConditionRenderableArray proxy is passed only to keep it
   * reachable during the call.
   */
  public final static native void ShapeDatabaseAPI_path_condition_t_renderables_set(long jarg1, ShapeDatabaseAPI.path_condition_t jarg1_, long jarg2, PathConditionRenderableArray jarg2_);
  public final static native String ShapeDatabaseAPI_path_condition_t_statusText_get(long jarg1, ShapeDatabaseAPI.path_condition_t jarg1_);
  public final static native void ShapeDatabaseAPI_path_condition_t_statusText_set(long jarg1, ShapeDatabaseAPI.path_condition_t jarg1_, String jarg2);
  public final static native int ShapeDatabaseAPI_path_condition_t_status_get(long jarg1, ShapeDatabaseAPI.path_condition_t jarg1_);
  public final static native void ShapeDatabaseAPI_path_condition_t_status_set(long jarg1, ShapeDatabaseAPI.path_condition_t jarg1_, int jarg2);
  public final static native void ShapeDatabaseAPI_registerOpenStatesUpdateCallback(long jarg1, ShapeDatabaseAPI jarg1_, long jarg2, OpenStatesUpdateCallback jarg2_);
  public final static native void ShapeDatabaseAPI_reload(long jarg1, ShapeDatabaseAPI jarg1_, boolean jarg2);
  public final static native boolean ShapeDatabaseAPI_selectLanguage(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native void ShapeDatabaseAPI_setPathRenderingStyle(long jarg1, ShapeDatabaseAPI jarg1_, int jarg2);
  public final static native boolean ShapeDatabaseAPI_shapeExists(long jarg1, ShapeDatabaseAPI jarg1_, BigInteger jarg2);
  public final static native void ShapeDatabaseAPI_shapesChanged(long jarg1, ShapeDatabaseAPI jarg1_);
  public final static native String ShapeDatabaseAPI_translateAttributeName(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native String ShapeDatabaseAPI_translateClassName(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native String ShapeDatabaseAPI_translateSearchCategoryName(long jarg1, ShapeDatabaseAPI jarg1_, String jarg2);
  public final static native void ShapeIDArray_add(long jarg1, ShapeIDArray jarg1_, BigInteger jarg2);
  public final static native long ShapeIDArray_capacity(long jarg1, ShapeIDArray jarg1_);
  public final static native void ShapeIDArray_clear(long jarg1, ShapeIDArray jarg1_);
  /**
   * Element index is an int while size and capacity come back as long. Callers should stay within
   * 0 to size minus one.
   */
  public final static native BigInteger ShapeIDArray_get(long jarg1, ShapeIDArray jarg1_, int jarg2);
  public final static native boolean ShapeIDArray_isEmpty(long jarg1, ShapeIDArray jarg1_);
  /**
   * Reserve changes capacity only; size and existing elements are untouched.
   */
  public final static native void ShapeIDArray_reserve(long jarg1, ShapeIDArray jarg1_, long jarg2);
  public final static native void ShapeIDArray_set(long jarg1, ShapeIDArray jarg1_, int jarg2, BigInteger jarg3);
  public final static native long ShapeIDArray_size(long jarg1, ShapeIDArray jarg1_);
  /**
   * A static getter with no object argument: it returns the sentinel layer ID. Compare layer IDs
   * from the long-keyed overloads against it rather than against a literal.
   */
  public final static native long ShapeLayerAPI_InvalidShapeLayerID();
  public final static native boolean ShapeLayerAPI_addShapeRenderableToLayer(long jarg1, ShapeLayerAPI jarg1_, BigInteger jarg2, String jarg3);
  public final static native boolean ShapeLayerAPI_createShapeLayer(long jarg1, ShapeLayerAPI jarg1_, String jarg2, String jarg3, boolean jarg4);
  public final static native boolean ShapeLayerAPI_deleteShapeLayer(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native void ShapeLayerAPI_disableShapeCategoryRendering(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  /**
   * __SWIG_0 addresses a layer by string and __SWIG_1 by numeric layer ID. The same pairing holds
   * for the other ShapeLayerAPI overloads below.
   */
  public final static native void ShapeLayerAPI_disableShapeRendering__SWIG_0(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native void ShapeLayerAPI_disableShapeRendering__SWIG_1(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native void ShapeLayerAPI_enableShapeCategoryRendering(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native void ShapeLayerAPI_enableShapeRendering__SWIG_0(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native void ShapeLayerAPI_enableShapeRendering__SWIG_1(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native long ShapeLayerAPI_getLayerChildren(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native long ShapeLayerAPI_getLayerParent(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native long ShapeLayerAPI_getShapeCount__SWIG_0(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native long ShapeLayerAPI_getShapeCount__SWIG_1(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native String ShapeLayerAPI_getShapeLayerButtonIcon(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native String ShapeLayerAPI_getShapeLayerIcon(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native String ShapeLayerAPI_getShapeLayerName(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native boolean ShapeLayerAPI_isRenderingEnabled__SWIG_0(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native boolean ShapeLayerAPI_isRenderingEnabled__SWIG_1(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native boolean ShapeLayerAPI_isRenderingSwitchable__SWIG_0(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native boolean ShapeLayerAPI_isRenderingSwitchable__SWIG_1(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native long ShapeLayerAPI_listShapeIDsInLayer__SWIG_0(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native long ShapeLayerAPI_listShapeIDsInLayer__SWIG_1(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native long ShapeLayerAPI_listShapeLayerIDs(long jarg1, ShapeLayerAPI jarg1_);
  public final static native long ShapeLayerAPI_listShapeLayerIDsContainingShapeFromCategory(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native long ShapeLayerAPI_listShapeLayerIDsContainingShapeFromClassList(long jarg1, ShapeLayerAPI jarg1_, long jarg2, StringArray jarg2_);
  public final static native long ShapeLayerAPI_listShapeLayers(long jarg1, ShapeLayerAPI jarg1_);
  public final static native long ShapeLayerAPI_listShapeLayersContainingShapeFromCategory(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native long ShapeLayerAPI_listShapeLayersContainingShapeFromClassList(long jarg1, ShapeLayerAPI jarg1_, long jarg2, StringArray jarg2_);
  public final static native long ShapeLayerAPI_listShapeRenderablesInLayer__SWIG_0(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native long ShapeLayerAPI_listShapeRenderablesInLayer__SWIG_1(long jarg1, ShapeLayerAPI jarg1_, long jarg2);
  public final static native long ShapeLayerAPI_listTopLevelShapeLayerIDs(long jarg1, ShapeLayerAPI jarg1_);
  public final static native String ShapeLayerAPI_mapKeyToShapeLayer(long jarg1, ShapeLayerAPI jarg1_, String jarg2);
  public final static native void ShapeLayerAPI_recreateLayerToShapetreeMappings(long jarg1, ShapeLayerAPI jarg1_);
  public final static native boolean ShapeLayerAPI_removeShapeRenderableFromLayer(long jarg1, ShapeLayerAPI jarg1_, BigInteger jarg2, String jarg3);
  public final static native void ShapeLayerAPI_synchronizeShapeTreeRenderables(long jarg1, ShapeLayerAPI jarg1_);
  public final static native String ShapeObject_getAttributeValue(long jarg1, ShapeObject jarg1_, String jarg2);
  public final static native String ShapeObject_getCategory(long jarg1, ShapeObject jarg1_);
  public final static native BigInteger ShapeObject_getID(long jarg1, ShapeObject jarg1_);
  public final static native String ShapeObject_getIconFilename(long jarg1, ShapeObject jarg1_);
  public final static native String ShapeObject_getName(long jarg1, ShapeObject jarg1_);
  public final static native int ShapeObject_getSortIndex(long jarg1, ShapeObject jarg1_);
  public final static native boolean ShapeObject_hasAttribute(long jarg1, ShapeObject jarg1_, String jarg2);
  public final static native long ShapeObject_listAttributes(long jarg1, ShapeObject jarg1_);
  /**
   * Converts a ShareActionResponse address into the address of its native base class. The value
   * can differ from the input when the base is not at offset zero, so never reuse the derived
   * address as a base address.
   */
  public final static native long ShareActionResponse_SWIGUpcast(long jarg1);
  public final static native long ShareActionResponse_notified_users_get(long jarg1, ShareActionResponse jarg1_);
  public final static native void ShareActionResponse_notified_users_set(long jarg1, ShareActionResponse jarg1_, long jarg2, UIntArray jarg2_);
  /**
   * The OpenInvite is passed by address along with its proxy. What SharesArray keeps is decided
   * natively.
   */
  public final static native void SharesArray_add(long jarg1, SharesArray jarg1_, long jarg2, OpenInvite jarg2_);
  public final static native long SharesArray_capacity(long jarg1, SharesArray jarg1_);
  public final static native void SharesArray_clear(long jarg1, SharesArray jarg1_);
  /**
   * Returns the element's address as a long for wrapping, not a copy made on the Java side.
   */
  public final static native long SharesArray_get(long jarg1, SharesArray jarg1_, int jarg2);
  public final static native boolean SharesArray_isEmpty(long jarg1, SharesArray jarg1_);
  public final static native void SharesArray_reserve(long jarg1, SharesArray jarg1_, long jarg2);
  public final static native void SharesArray_set(long jarg1, SharesArray jarg1_, int jarg2, long jarg3, OpenInvite jarg3_);
  public final static native long SharesArray_size(long jarg1, SharesArray jarg1_);
  /**
   * size_t elements are carried as Java long.
   */
  public final static native void SizeTypeArray_add(long jarg1, SizeTypeArray jarg1_, long jarg2);
  public final static native long SizeTypeArray_capacity(long jarg1, SizeTypeArray jarg1_);
  public final static native void SizeTypeArray_clear(long jarg1, SizeTypeArray jarg1_);
  public final static native long SizeTypeArray_get(long jarg1, SizeTypeArray jarg1_, int jarg2);
  public final static native boolean SizeTypeArray_isEmpty(long jarg1, SizeTypeArray jarg1_);
  public final static native void SizeTypeArray_reserve(long jarg1, SizeTypeArray jarg1_, long jarg2);
  public final static native void SizeTypeArray_set(long jarg1, SizeTypeArray jarg1_, int jarg2, long jarg3);
  public final static native long SizeTypeArray_size(long jarg1, SizeTypeArray jarg1_);
  /**
   * Same base-address conversion as ShareActionResponse_SWIGUpcast, for the callback type.
   */
  public final static native long SkiAmadeMessageBrokerCallback_SWIGUpcast(long jarg1);
  /**
   * Switches whether the native callback holds its Java object strongly or weakly. take_or_release
   * picks the direction. Call it when ownership of the native object moves between Java and native
   * code, or the Java object may be kept alive or collected at the wrong time.
   */
  public final static native void SkiAmadeMessageBrokerCallback_change_ownership(SkiAmadeMessageBrokerCallback obj, long cptr, boolean take_or_release);
  /**
   * Connects the native callback to the Java object, so native calls reach overridden Java
   * methods. With weak_global set, the native side does not keep the Java object alive. It must
   * then stay reachable from Java for as long as native code may call it.
   */
  public final static native void SkiAmadeMessageBrokerCallback_director_connect(SkiAmadeMessageBrokerCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SkiAmadeMessageBrokerCallback_onDeletedByFriend(long jarg1, SkiAmadeMessageBrokerCallback jarg1_, String jarg2);
  public final static native void SkiAmadeMessageBrokerCallback_onFriendListChanged(long jarg1, SkiAmadeMessageBrokerCallback jarg1_);
  public final static native void SkiAmadeMessageBrokerCallback_onInvitationReceived(long jarg1, SkiAmadeMessageBrokerCallback jarg1_, long jarg2, String jarg3);
  /**
   * For classes held through a smart pointer, the long is the address of the smart pointer itself.
   * This converts it to the smart pointer of the base type, rather than adjusting a raw object
   * address.
   */
  public final static native long SkiAmadeMessageBrokerClient_SWIGSmartPtrUpcast(long jarg1);
  public final static native String SkiAmadeMessageBrokerClient_getMLTFriendName(long jarg1, SkiAmadeMessageBrokerClient jarg1_, long jarg2);
  public final static native String SkiAmadeMessageBrokerClient_getMLTFriendNameForTrack(long jarg1, SkiAmadeMessageBrokerClient jarg1_, int jarg2);
  public final static native long SkiAmadeMessageBrokerClient_getSortedMLTFriendList(long jarg1, SkiAmadeMessageBrokerClient jarg1_);
  /**
   * The callback is passed by address. The Java callback object must outlive its registration,
   * following the director reachability rule above.
   */
  public final static native void SkiAmadeMessageBrokerClient_registerMessageBrokerCallback(long jarg1, SkiAmadeMessageBrokerClient jarg1_, long jarg2, SkiAmadeMessageBrokerCallback jarg2_);
  public final static native void SkiAmadeMessageBrokerClient_sendMLTFriendAccept(long jarg1, SkiAmadeMessageBrokerClient jarg1_, long jarg2);
  public final static native void SkiAmadeMessageBrokerClient_sendMLTFriendChangeActive(long jarg1, SkiAmadeMessageBrokerClient jarg1_, long jarg2, boolean jarg3);
  public final static native void SkiAmadeMessageBrokerClient_sendMLTFriendDelete(long jarg1, SkiAmadeMessageBrokerClient jarg1_, long jarg2);
  public final static native void SkiAmadeMessageBrokerClient_sendMLTFriendInvite(long jarg1, SkiAmadeMessageBrokerClient jarg1_, String jarg2);
  public final static native void SkiAmadeMessageBrokerClient_sendMLTFriendLogout(long jarg1, SkiAmadeMessageBrokerClient jarg1_);
  public final static native void SkiAmadeMessageBrokerClient_sendMultiLiveTrackingMessage(long jarg1, SkiAmadeMessageBrokerClient jarg1_, String jarg2, String jarg3);
  public final static native void SkiAmadeMessageBrokerClient_sendPosition(long jarg1, SkiAmadeMessageBrokerClient jarg1_, float jarg2, float jarg3, long jarg4);
  public final static native void SkiAmadeMessageBrokerClient_start(long jarg1, SkiAmadeMessageBrokerClient jarg1_, long jarg2, String jarg3);
  public final static native void SkiAmadeMessageBrokerClient_stop(long jarg1, SkiAmadeMessageBrokerClient jarg1_);
  /**
   * Ownership switch for this callback, with the same rule as
   * SkiAmadeMessageBrokerCallback_change_ownership.
   */
  public final static native void SkiAmadeServerRequestsCallback_change_ownership(SkiAmadeServerRequestsCallback obj, long cptr, boolean take_or_release);
  /**
   * Connects this callback to its Java object, with the same weak-reference rule as
   * SkiAmadeMessageBrokerCallback_director_connect.
   */
  public final static native void SkiAmadeServerRequestsCallback_director_connect(SkiAmadeServerRequestsCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SkiAmadeServerRequestsCallback_onWeatherUpdatedForRegion(long jarg1, SkiAmadeServerRequestsCallback jarg1_, String jarg2);
  /**
   * Smart-pointer base conversion, as for SkiAmadeMessageBrokerClient_SWIGSmartPtrUpcast.
   */
  public final static native long SkiAmadeServerRequests_SWIGSmartPtrUpcast(long jarg1);
  /**
   * The date field is exchanged directly as java.util.Date rather than as a native address.
   */
  public final static native Date SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_date_get(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_);
  public final static native void SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_date_set(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_, Date jarg2);
  public final static native long SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_forecasts_get(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_);
  /**
   * Unlike other setters, this one takes only the address, with no proxy object passed alongside.
   */
  public final static native void SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_forecasts_set(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_, long jarg2);
  /**
   * Forecast index is an int. The valid range is 0 up to getNumberOfForecasts minus one.
   */
  public final static native long SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_getForecast(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_, int jarg2);
  public final static native int SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_getNumberOfForecasts(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_);
  public final static native float SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_getSnowHeight(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_, int jarg2);
  public final static native float SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_getTemperatureForLocation(long jarg1, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData jarg1_, int jarg2);

/**
 * Static JNI entry points for the native scarpedAPI library. Each one binds to a native symbol
 * built from the package, class and method name. Under JNI name mangling an underscore in a Java
 * name becomes "_1" in the symbol. Renaming a method, or changing any parameter type, therefore
 * breaks linking, and the call throws UnsatisfiedLinkError. The native library must be loaded
 * before any of these is first called.
 */
  /**
   * Instance-style calls take a long named result, then the matching Java proxy object. Following
   * the usual SWIG convention, the proxy is passed as well so the JVM keeps it reachable for the
   * whole call. Passing a long that belongs to a different proxy is not caught on this side.
   */
  public final static native long SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_mapLocationToCurrentTemperatures_get(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_mapLocationToCurrentTemperatures_set(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj, long mapLocationToCurrentTemperatures) ;
  public final static native long SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_mapLocationToSnowHeight_get(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_mapLocationToSnowHeight_set(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj, long mapLocationToSnowHeight) ;
  public final static native String SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_text_get(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_text_set(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj, String text) ;
  public final static native int SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_weatherCode_get(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_weatherCode_set(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj, int weatherCode) ;
  /**
   * Getters and setters for timestamp fields exchange java.util.Date. The conversion to the native
   * time type happens on the native side, so precision and time-zone handling are decided there.
   */
  public final static native Date SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText_date_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecastText obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText_date_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecastText obj, Date date) ;
  public final static native String SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText_forecastText_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecastText obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText_forecastText_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecastText obj, String forecastText) ;
  public final static native Date SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_date_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_date_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj, Date date) ;
  public final static native float SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_tempMax_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_tempMax_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj, float tempMax) ;
  public final static native float SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_tempMin_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_tempMin_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj, float tempMin) ;
  public final static native int SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_type_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_type_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj, int type) ;
  public final static native int SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_weatherCode_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_weatherCode_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj, int weatherCode) ;
  /**
   * Fields of collection or struct type are exchanged as a bare long, not as a proxy. The caller
   * wraps the returned value and passes a raw long back when setting.
   */
  public final static native long SkiAmadeServerRequests_SkiAmadeRegionWeatherData_forecastTexts_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_forecastTexts_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj, long forecastTexts) ;
  public final static native long SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToDailyForecasts_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToDailyForecasts_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj, long mapLocationToDailyForecasts) ;
  public final static native long SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToHourlyForecasts_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToHourlyForecasts_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj, long mapLocationToHourlyForecasts) ;
  public final static native long SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToSnowHeight_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToSnowHeight_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj, long mapLocationToSnowHeight) ;
  public final static native String SkiAmadeServerRequests_SkiAmadeRegionWeatherData_name_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_name_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj, String name) ;
  public final static native String SkiAmadeServerRequests_SkiAmadeRegionWeatherData_regionName_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_regionName_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj, String regionName) ;
  /**
   * The String argument is forwarded as given. The returned long has to be wrapped by the caller
   * before use.
   */
  public final static native long SkiAmadeServerRequests_getCurrentWeatherData(long result, SkiAmadeServerRequests obj, String jarg2) ;
  public final static native long SkiAmadeServerRequests_getMessageBrokerClientObject(long result, SkiAmadeServerRequests obj) ;
  /**
   * The callback goes across both as a long and as its proxy, so the Java callback object stays
   * reachable during registration.
   */
  public final static native void SkiAmadeServerRequests_registerSkiAmadeServerRequestsCallback(long result, SkiAmadeServerRequests obj, long jarg2, SkiAmadeServerRequestsCallback jarg2_) ;
  public final static native void SkiAmadeServerRequests_triggerWeatherUpdate(long result, SkiAmadeServerRequests obj) ;
  /**
   * Container wrappers: add and set pass each element as a long plus its proxy, for the same
   * reachability reason as the owning object.
   */
  public final static native void SlopeSegments_add(long result, SlopeSegments obj, long jarg2, de.jalmetix.scarpedAPI.RoutingServerRequests.RouteData.SlopeSegment jarg2_) ;
  public final static native long SlopeSegments_capacity(long result, SlopeSegments obj) ;
  public final static native void SlopeSegments_clear(long result, SlopeSegments obj) ;
  /**
   * Indexes are int while size and capacity return long. A container larger than Integer.MAX_VALUE
   * elements can report its size but cannot be addressed past that index.
   */
  public final static native long SlopeSegments_get(long result, SlopeSegments obj, int jarg2) ;
  public final static native boolean SlopeSegments_isEmpty(long result, SlopeSegments obj) ;
  /**
   * reserve takes a long count, matching the long returned by capacity.
   */
  public final static native void SlopeSegments_reserve(long result, SlopeSegments obj, long jarg2) ;
  public final static native void SlopeSegments_set(long result, SlopeSegments obj, int jarg2, long jarg3, de.jalmetix.scarpedAPI.RoutingServerRequests.RouteData.SlopeSegment jarg3_) ;
  public final static native long SlopeSegments_size(long result, SlopeSegments obj) ;
  public final static native boolean SplashScreenAPI_executeOpenGLThreadCallback(long result, SplashScreenAPI obj) ;
  public final static native long SplashScreenAPI_getLastImage(long result, SplashScreenAPI obj) ;
  public final static native String SplashScreenAPI_getLastMessage(long result, SplashScreenAPI obj) ;
  public final static native String SplashScreenAPI_getParameter(long result, SplashScreenAPI obj, String jarg2) ;
  public final static native float SplashScreenAPI_getProgress(long result, SplashScreenAPI obj) ;
  /**
   * Two overloads of one native method are told apart by suffix. The form taking a long returns
   * boolean, the form without it returns int. The callers must pick the suffix that matches the
   * overload they mean.
   */
  public final static native boolean SplashScreenAPI_waitForSplashEvent__SWIG_0(long result, SplashScreenAPI obj, long jarg2) ;
  public final static native int SplashScreenAPI_waitForSplashEvent__SWIG_1(long result, SplashScreenAPI obj) ;
  /**
   * The take_or_release flag switches whether the native side or the Java side is responsible for
   * releasing the native object behind this callback. A wrong value leads to a double release or a
   * leak.
   */
  public final static native void StatusCallback_change_ownership(StatusCallback obj, long cPtr, boolean take_or_release) ;
  /**
   * Links a Java subclass so native code can call its overridden methods. mem_own states whether
   * Java owns the native object. weak_global makes the native side hold only a weak reference, so
   * the Java object can still be collected and must be kept alive by the caller while callbacks
   * may arrive.
   */
  public final static native void StatusCallback_director_connect(StatusCallback obj, long cPtr, boolean mem_own, boolean weak_global) ;
  /**
   * Callback methods take the handle first and the proxy second, the reverse of the accessor order
   * above.
   */
  public final static native void StatusCallback_onCanceled(long cPtr, StatusCallback obj);
  public final static native void StatusCallback_onCompleted(long cPtr, StatusCallback obj);
  public final static native void StringArray_add(long result, StringArray obj, String jarg2) ;
  public final static native long StringArray_capacity(long result, StringArray obj) ;
  public final static native void StringArray_clear(long result, StringArray obj) ;
  public final static native String StringArray_get(long result, StringArray obj, int jarg2) ;
  public final static native boolean StringArray_isEmpty(long result, StringArray obj) ;
  public final static native void StringArray_reserve(long result, StringArray obj, long jarg2) ;
  public final static native void StringArray_set(long result, StringArray obj, int jarg2, String jarg3) ;
  public final static native long StringArray_size(long result, StringArray obj) ;
  public final static native void StringMap_clear(long result, StringMap obj) ;
  public final static native void StringMap_del(long result, StringMap obj, String jarg2) ;
  public final static native boolean StringMap_empty(long result, StringMap obj) ;
  public final static native String StringMap_get(long result, StringMap obj, String jarg2) ;
  public final static native boolean StringMap_has_key(long result, StringMap obj, String jarg2) ;
  public final static native void StringMap_set(long result, StringMap obj, String jarg2, String jarg3) ;
  public final static native long StringMap_size(long result, StringMap obj) ;
  public final static native void StringPairArray_add(long result, StringPairArray obj, long jarg2, StringPair jarg2_) ;
  public final static native long StringPairArray_capacity(long result, StringPairArray obj) ;
  public final static native void StringPairArray_clear(long result, StringPairArray obj) ;
  public final static native long StringPairArray_get(long result, StringPairArray obj, int jarg2) ;
  public final static native boolean StringPairArray_isEmpty(long result, StringPairArray obj) ;
  public final static native void StringPairArray_reserve(long result, StringPairArray obj, long jarg2) ;
  public final static native void StringPairArray_set(long result, StringPairArray obj, int jarg2, long jarg3, StringPair jarg3_) ;
  public final static native long StringPairArray_size(long result, StringPairArray obj) ;
  public final static native String StringPair_first_get(long result, StringPair obj) ;
  public final static native void StringPair_first_set(long result, StringPair obj, String first) ;
  public final static native String StringPair_second_get(long result, StringPair obj) ;
  public final static native void StringPair_second_set(long result, StringPair obj, String second) ;
  public final static native void StringTimestampPairArray_add(long result, StringTimestampPairArray obj, long jarg2, StringTimestampPair jarg2_) ;
  public final static native long StringTimestampPairArray_capacity(long result, StringTimestampPairArray obj) ;
  public final static native void StringTimestampPairArray_clear(long result, StringTimestampPairArray obj) ;
  public final static native long StringTimestampPairArray_get(long result, StringTimestampPairArray obj, int jarg2) ;
  public final static native boolean StringTimestampPairArray_isEmpty(long result, StringTimestampPairArray obj) ;
  public final static native void StringTimestampPairArray_reserve(long result, StringTimestampPairArray obj, long jarg2) ;
  public final static native void StringTimestampPairArray_set(long result, StringTimestampPairArray obj, int jarg2, long jarg3, StringTimestampPair jarg3_) ;
  public final static native long StringTimestampPairArray_size(long result, StringTimestampPairArray obj) ;
  public final static native String StringTimestampPair_first_get(long result, StringTimestampPair obj) ;
  public final static native void StringTimestampPair_first_set(long result, StringTimestampPair obj, String first) ;
  public final static native Date StringTimestampPair_second_get(long result, StringTimestampPair obj) ;
  public final static native void StringTimestampPair_second_set(long result, StringTimestampPair obj, Date second) ;
  public final static native long SubsystemParameters_getCoverageStoragePaths(long result, SubsystemParameters obj) ;
  public final static native long SubsystemParameters_m_basePath_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_basePath_set(long result, SubsystemParameters obj, long m_basePath) ;
  public final static native long SubsystemParameters_m_configPath_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_configPath_set(long result, SubsystemParameters obj, long m_configPath) ;
  public final static native long SubsystemParameters_m_coverageStoragePaths_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_coverageStoragePaths_set(long result, SubsystemParameters obj, long m_coverageStoragePaths) ;
  public final static native String SubsystemParameters_m_desiredLanguage_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_desiredLanguage_set(long result, SubsystemParameters obj, String m_desiredLanguage) ;
  public final static native String SubsystemParameters_m_initialRegion_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_initialRegion_set(long result, SubsystemParameters obj, String m_initialRegion) ;
  public final static native String SubsystemParameters_m_preferredAppStringsSuffix_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_preferredAppStringsSuffix_set(long result, SubsystemParameters obj, String m_preferredAppStringsSuffix) ;
  public final static native boolean SubsystemParameters_m_proVersion_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_proVersion_set(long result, SubsystemParameters obj, boolean m_proVersion) ;
  public final static native String SubsystemParameters_m_proxyHostName_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_proxyHostName_set(long result, SubsystemParameters obj, String m_proxyHostName) ;
  public final static native int SubsystemParameters_m_proxyPort_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_proxyPort_set(long result, SubsystemParameters obj, int m_proxyPort) ;
  public final static native String SubsystemParameters_m_registryAppName_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_registryAppName_set(long result, SubsystemParameters obj, String m_registryAppName) ;
  /**
   * setBasePath accepts a String, whereas m_basePath get and set exchange a long. The field itself
   * is not a Java string.
   */
  public final static native void SubsystemParameters_setBasePath(long result, SubsystemParameters obj, String path) ;
  /**
   * The suffixed overloads of setCoverageStoragePaths differ only in argument form. The first
   * takes a single long, the second takes a StringArray as long plus proxy.
   */
  public final static native void SubsystemParameters_setCoverageStoragePaths__SWIG_0(long result, SubsystemParameters obj, long ff) ;
  /**
   * Passing the StringArray proxy keeps it reachable while the native side reads it.
   */
  public final static native void SubsystemParameters_setCoverageStoragePaths__SWIG_1(long result, SubsystemParameters obj, long jarg2, StringArray jarg2_) ;
  public final static native void SubsystemParameters_setDesiredLanguage(long result, SubsystemParameters obj, String language) ;
  public final static native long SubsystemParameters_startupSettingsPath(long result, SubsystemParameters obj) ;
  public final static native float SwigableTrackSample_elevation_get(long result, SwigableTrackSample obj) ;
  public final static native void SwigableTrackSample_elevation_set(long result, SwigableTrackSample obj, float elevation) ;
  public final static native float SwigableTrackSample_lat_get(long result, SwigableTrackSample obj) ;
  public final static native void SwigableTrackSample_lat_set(long result, SwigableTrackSample obj, float lat) ;
  public final static native float SwigableTrackSample_lon_get(long result, SwigableTrackSample obj) ;
  public final static native void SwigableTrackSample_lon_set(long result, SwigableTrackSample obj, float lon) ;
  public final static native Date SwigableTrackSample_timestamp_get(long result, SwigableTrackSample obj) ;
  public final static native void SwigableTrackSample_timestamp_set(long result, SwigableTrackSample obj, Date timestamp) ;
  public final static native void SyncPersistentsProgressCallback_change_ownership(SyncPersistentsProgressCallback obj, long cPtr, boolean take_or_release) ;
  public final static native void SyncPersistentsProgressCallback_director_connect(SyncPersistentsProgressCallback obj, long cPtr, boolean mem_own, boolean weak_global) ;
  public final static native void SyncPersistentsProgressCallback_onConnectionError(long cPtr, SyncPersistentsProgressCallback obj);
  public final static native void SyncPersistentsProgressCallback_onPersistentsDownloadSuccessful(long cPtr, SyncPersistentsProgressCallback obj);
  /**
   * The two long arguments are forwarded unchanged from the native caller.
   */
  public final static native void SyncPersistentsProgressCallback_onProgressUpdate(long cPtr, SyncPersistentsProgressCallback obj, long jarg2, long jarg3);
  public final static native void SyncTracksProgressCallback_change_ownership(SyncTracksProgressCallback obj, long cPtr, boolean take_or_release) ;
  public final static native void SyncTracksProgressCallback_director_connect(SyncTracksProgressCallback obj, long cPtr, boolean mem_own, boolean weak_global) ;
  public final static native void SyncTracksProgressCallback_onSyncFinished(long cPtr, SyncTracksProgressCallback obj, boolean jarg2);
  public final static native void SyncTracksProgressCallback_onTrackDataUpdated(long cPtr, SyncTracksProgressCallback obj, int jarg2);
  public final static native void SyncTracksProgressCallback_onTrackDownloaded(long cPtr, SyncTracksProgressCallback obj, int jarg2);
  public final static native void SyncTracksProgressCallback_onTrackRemoved(long cPtr, SyncTracksProgressCallback obj, int jarg2);
  public final static native void SyncTracksProgressCallback_onTrackUploaded(long cPtr, SyncTracksProgressCallback obj, int jarg2);
  /**
   * Converts a Task handle to a handle for its native base type. The result may differ from the
   * input, so use it, not the original long, wherever a base-type handle is expected.
   */
  public final static native long Task_SWIGUpcast(long jarg1);
  public final static native Date Task_creationTime_get(long result, Task obj) ;
  public final static native void Task_creationTime_set(long result, Task obj, Date creationTime) ;
  public final static native String Task_description_get(long result, Task obj) ;
  public final static native void Task_description_set(long result, Task obj, String description) ;
  public final static native long Task_getAssignees(long result, Task obj) ;
  public final static native long Task_gpxFile_get(long result, Task obj) ;
  /**
   * The gpxFile and trackIds setters, like the other object-typed setters, take both the handle
   * and the proxy of the value being stored.
   */
  public final static native void Task_gpxFile_set(long result, Task obj, long gpxFile, ELAAlpinFile gpxFile_) ;
  public final static native int Task_state_get(long result, Task obj) ;
  public final static native void Task_state_set(long result, Task obj, int state) ;
  public final static native long Task_trackIds_get(long result, Task obj) ;
  public final static native void Task_trackIds_set(long result, Task obj, long trackIds, IntArray trackIds_) ;
  public final static native long TerrainCoordinates_geodCoord_get(long result, TerrainCoordinates obj) ;
  public final static native void TerrainCoordinates_geodCoord_set(long result, TerrainCoordinates obj, long geodCoord, GeodCoordDouble geodCoord_) ;
  public final static native double TerrainCoordinates_height_get(long result, TerrainCoordinates obj) ;
  public final static native void TerrainCoordinates_height_set(long result, TerrainCoordinates obj, double height) ;
  public final static native boolean TerrainCoordinates_isValid(long result, TerrainCoordinates obj) ;
  /**
   * utm_zone is exchanged as long, while utmx and utmy are doubles.
   */
  public final static native long TerrainCoordinates_utm_zone_get(long result, TerrainCoordinates obj) ;
  public final static native void TerrainCoordinates_utm_zone_set(long result, TerrainCoordinates obj, long utm_zone) ;
  public final static native double TerrainCoordinates_utmx_get(long result, TerrainCoordinates obj) ;
  public final static native void TerrainCoordinates_utmx_set(long result, TerrainCoordinates obj, double utmx) ;
  public final static native double TerrainCoordinates_utmy_get(long result, TerrainCoordinates obj) ;
  public final static native void TerrainCoordinates_utmy_set(long result, TerrainCoordinates obj, double utmy) ;
  public final static native void TrackChangeCallback_change_ownership(TrackChangeCallback obj, long cPtr, boolean take_or_release) ;
  public final static native void TrackChangeCallback_director_connect(TrackChangeCallback obj, long cPtr, boolean mem_own, boolean weak_global) ;
  public final static native void TrackChangeCallback_onTrackAdded(long cPtr, TrackChangeCallback obj, int jarg2);
  public final static native void TrackChangeCallback_onTrackMetaDataChanged(long cPtr, TrackChangeCallback obj, int jarg2);
  public final static native void TrackChangeCallback_onTrackRemoved(long cPtr, TrackChangeCallback obj, int jarg2);
  public final static native void TrackChangeCallback_onTrackSampleAdded(long cPtr, TrackChangeCallback obj, int jarg2, long jarg3, SwigableTrackSample jarg3_);
  public final static native void TrackChangeCallback_onTrackSamplesAdded(long cPtr, TrackChangeCallback obj, int jarg2, long jarg3, TrackSamplesArray jarg3_);
  public final static native void TrackChangeCallback_onTracksChanged(long cPtr, TrackChangeCallback obj);
  /**
   * Sentinel values are read from the native side. The invalid track id is an int, while the
   * invalid track and user indexes are long. Compare each value only against the sentinel of its
   * own type, or widening will hide a mismatch.
   */
  public final static native int TrackManagerAPI_InvalidTrackId_get() ;
  public final static native long TrackManagerAPI_InvalidTrackIndex_get() ;
  public final static native long TrackManagerAPI_InvalidUserIndex_get() ;
  /**
   * Origin and origin-group labels come from native constants. Compare them by equals, not by
   * reference, since each call returns a String produced by a separate native call.
   */
  public final static native String TrackManagerAPI_OriginGPXImport_get() ;
  public final static native String TrackManagerAPI_OriginGroupImported_get() ;
  public final static native String TrackManagerAPI_OriginGroupKomoot_get() ;
  public final static native String TrackManagerAPI_OriginGroupMLT_get() ;
  public final static native String TrackManagerAPI_OriginGroupOwn_get() ;
  public final static native String TrackManagerAPI_OriginGroupRouting_get() ;
  public final static native String TrackManagerAPI_OriginGroupShared_get() ;

/*
 * Native JNI bindings for track manager calls: origin and type constants, track images,
 * samples, and track lookup, creation and import.
 */

  /**
   * Origin strings are read from native code on each call. They are not compile-time constants, so
   * they cannot be used as switch case labels; compare them with equals. Every method name here
   * must match an exported native symbol. Renaming this class, its package or any method makes the
   * first call to it throw UnsatisfiedLinkError.
   */
  public final static native String TrackManagerAPI_OriginIGCImport_get();
  public final static native String TrackManagerAPI_OriginImportedTask_get();
  public final static native String TrackManagerAPI_OriginKomootTourPlanned_get();
  public final static native String TrackManagerAPI_OriginKomootTourRecorded_get();
  public final static native String TrackManagerAPI_OriginKomootTourUnknown_get();
  public final static native String TrackManagerAPI_OriginMLTSessionProvisional_get();
  public final static native String TrackManagerAPI_OriginMLTSession_get();
  public final static native String TrackManagerAPI_OriginPlanned_get();
  public final static native String TrackManagerAPI_OriginRouting_get();
  public final static native String TrackManagerAPI_OriginShared_get();
  public final static native String TrackManagerAPI_OriginUndefined_get();
  public final static native String TrackManagerAPI_OriginUserTracking_get();

  /**
   * TrackImage accessors take the raw native pointer followed by the Java wrapper that owns it.
   * Passing the wrapper as an argument keeps it reachable for the length of the call, so it cannot
   * be collected and free the native memory mid-call.
   */
  public final static native long TrackManagerAPI_TrackImage_image_get(long jarg1, TrackManagerAPI.TrackImage jarg1_);
  /**
   * The content file goes in as a pointer plus its wrapper, in the same pointer-then-object order
   * as jarg1. The object that pointer refers to must still be alive when this runs.
   */
  public final static native void TrackManagerAPI_TrackImage_image_set(long jarg1, TrackManagerAPI.TrackImage jarg1_, long jarg2, XLContentFile jarg2_);
  public final static native int TrackManagerAPI_TrackImage_trackId_get(long jarg1, TrackManagerAPI.TrackImage jarg1_);
  public final static native void TrackManagerAPI_TrackImage_trackId_set(long jarg1, TrackManagerAPI.TrackImage jarg1_, int jarg2);

  /**
   * Type strings behave like the origin strings. They come from native code, are not constant
   * expressions and must be compared with equals.
   */
  public final static native String TrackManagerAPI_TypeAlpineSkiing_get();
  public final static native String TrackManagerAPI_TypeAlpineTour_get();
  public final static native String TrackManagerAPI_TypeBicycle_get();
  public final static native String TrackManagerAPI_TypeBikeNHike_get();
  public final static native String TrackManagerAPI_TypeEBike_get();
  public final static native String TrackManagerAPI_TypeFlight_get();
  public final static native String TrackManagerAPI_TypeHike_get();
  public final static native String TrackManagerAPI_TypeJogging_get();
  public final static native String TrackManagerAPI_TypeLanglauf_get();
  public final static native String TrackManagerAPI_TypeMTB_get();
  public final static native String TrackManagerAPI_TypeMountainHike_get();
  public final static native String TrackManagerAPI_TypeOther_get();
  public final static native String TrackManagerAPI_TypeRacingCycle_get();
  public final static native String TrackManagerAPI_TypeSkiTour_get();
  public final static native String TrackManagerAPI_TypeSnowshoeing_get();
  public final static native String TrackManagerAPI_TypeUndefined_get();
  public final static native String TrackManagerAPI_TypeViaFerrata_get();

  /**
   * Each __SWIG_n suffix is a separate native entry point, not a Java overload, so the caller
   * picks the variant by name. In _0 to _2 each higher number drops one trailing parameter: _0
   * passes coordinate and boolean, _1 only the coordinate, _2 only the content file. Variants _3
   * and _4 pass the image as a String instead of an XLContentFile.
   */
  public final static native String TrackManagerAPI_addImageSimpleCopy__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_, long jarg4, GeodCoordHFloat jarg4_, boolean jarg5);
  public final static native String TrackManagerAPI_addImageSimpleCopy__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_, long jarg4, GeodCoordHFloat jarg4_);
  public final static native String TrackManagerAPI_addImageSimpleCopy__SWIG_2(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_);
  public final static native String TrackManagerAPI_addImageSimpleCopy__SWIG_3(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3, long jarg4, GeodCoordHFloat jarg4_);
  public final static native String TrackManagerAPI_addImageSimpleCopy__SWIG_4(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  /**
   * addImage takes exactly the same argument lists as addImageSimpleCopy, variant for variant;
   * only the native function called differs.
   */
  public final static native String TrackManagerAPI_addImage__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_, long jarg4, GeodCoordHFloat jarg4_, boolean jarg5);
  public final static native String TrackManagerAPI_addImage__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_, long jarg4, GeodCoordHFloat jarg4_);
  public final static native String TrackManagerAPI_addImage__SWIG_2(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_);
  public final static native String TrackManagerAPI_addImage__SWIG_3(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3, long jarg4, GeodCoordHFloat jarg4_);
  public final static native String TrackManagerAPI_addImage__SWIG_4(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  /**
   * All addSample variants share the track id, five floats and a Date, and differ only in how many
   * of six trailing booleans they pass. _0 passes all six and _6 passes none. Arguments are
   * matched by position alone, so swapping two of the floats or booleans still compiles and
   * silently changes their meaning.
   */
  public final static native boolean TrackManagerAPI_addSample__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, Date jarg8, boolean jarg9, boolean jarg10, boolean jarg11, boolean jarg12, boolean jarg13, boolean jarg14);
  public final static native boolean TrackManagerAPI_addSample__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, Date jarg8, boolean jarg9, boolean jarg10, boolean jarg11, boolean jarg12, boolean jarg13);
  public final static native boolean TrackManagerAPI_addSample__SWIG_2(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, Date jarg8, boolean jarg9, boolean jarg10, boolean jarg11, boolean jarg12);
  public final static native boolean TrackManagerAPI_addSample__SWIG_3(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, Date jarg8, boolean jarg9, boolean jarg10, boolean jarg11);
  public final static native boolean TrackManagerAPI_addSample__SWIG_4(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, Date jarg8, boolean jarg9, boolean jarg10);
  public final static native boolean TrackManagerAPI_addSample__SWIG_5(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, Date jarg8, boolean jarg9);
  public final static native boolean TrackManagerAPI_addSample__SWIG_6(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, Date jarg8);
  /**
   * _1 is _0 without the trailing boolean.
   */
  public final static native void TrackManagerAPI_addSamples__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, boolean jarg4);
  public final static native void TrackManagerAPI_addSamples__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3);
  /**
   * Unlike most calls here, the long argument has no wrapper object beside it, so nothing in this
   * signature keeps any Java owner reachable during the call.
   */
  public final static native int TrackManagerAPI_addTrack(long jarg1, TrackManagerAPI jarg1_, long jarg2);
  /**
   * The five float[] arrays are passed by reference, so native code can write into them in place.
   * All share one type, so reordering them swaps their roles without a compile error.
   */
  public final static native void TrackManagerAPI_calculateLatLonHeight(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, float[] jarg4, float[] jarg5, float[] jarg6, float[] jarg7, float[] jarg8, long jarg9);
  public final static native void TrackManagerAPI_calculateLatLonHeightShort(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, float[] jarg4, float[] jarg5, float[] jarg6);
  /**
   * _1 is _0 without the trailing boolean. The count comes back as a long.
   */
  public final static native long TrackManagerAPI_calculateSampleCount__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3);
  public final static native long TrackManagerAPI_calculateSampleCount__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_clearTrackSamples(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_collectSampleCoordinatesForDEMHeightUpdate(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3);
  public final static native long TrackManagerAPI_collectSamplesSince(long jarg1, TrackManagerAPI jarg1_, int jarg2, Date jarg3);
  public final static native String TrackManagerAPI_createTrackImageRenderable(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  /**
   * Track ids are ints here. This is the type createTrack returns and the type the per-track calls
   * take as jarg2. _0 to _2 each drop one trailing argument, and _3 instead adds three ints after
   * the boolean.
   */
  public final static native int TrackManagerAPI_createTrack__SWIG_0(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3, long jarg4);
  public final static native int TrackManagerAPI_createTrack__SWIG_1(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3);
  public final static native int TrackManagerAPI_createTrack__SWIG_2(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native int TrackManagerAPI_createTrack__SWIG_3(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3, int jarg4, int jarg5, int jarg6);
  /**
   * _4 to _7 take two Strings first. Each later variant drops one more trailing argument: the
   * statistics pair, then the Date, then the boolean.
   */
  public final static native int TrackManagerAPI_createTrack__SWIG_4(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3, boolean jarg4, Date jarg5, long jarg6, TrackStatistics jarg6_);
  public final static native int TrackManagerAPI_createTrack__SWIG_5(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3, boolean jarg4, Date jarg5);
  public final static native int TrackManagerAPI_createTrack__SWIG_6(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3, boolean jarg4);
  public final static native int TrackManagerAPI_createTrack__SWIG_7(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3);
  /**
   * The two UIntArray arguments each travel as pointer plus wrapper. _1 is _0 without the trailing
   * boolean.
   */
  public final static native int TrackManagerAPI_cutTrack__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, UIntArray jarg3_, long jarg4, UIntArray jarg4_, String jarg5, boolean jarg6);
  public final static native int TrackManagerAPI_cutTrack__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, UIntArray jarg3_, long jarg4, UIntArray jarg4_, String jarg5);
  public final static native void TrackManagerAPI_deleteTrack(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native String TrackManagerAPI_ensureTrackRenderingEnabled(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native String TrackManagerAPI_exportGPXTrackToFile(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native String TrackManagerAPI_exportGPXTrack__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3);
  public final static native String TrackManagerAPI_exportGPXTrack__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_filterSample(long jarg1, TrackManagerAPI jarg1_, float jarg2, float jarg3, float jarg4, float jarg5, Date jarg6);
  /**
   * There are two coordinate families: _0 and _1 take GeodCoordFloat, _2 and _3 take
   * GeodCoordHFloat. Within each pair the second drops the trailing boolean. The pointer and
   * wrapper passed must be of the same coordinate type.
   */
  public final static native long TrackManagerAPI_findClosestPoint__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, GeodCoordFloat jarg3_, boolean jarg4);
  public final static native long TrackManagerAPI_findClosestPoint__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, GeodCoordFloat jarg3_);
  public final static native long TrackManagerAPI_findClosestPoint__SWIG_2(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, GeodCoordHFloat jarg3_, boolean jarg4);
  public final static native long TrackManagerAPI_findClosestPoint__SWIG_3(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, GeodCoordHFloat jarg3_);
  public final static native int TrackManagerAPI_findDuplicateTrack(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  /**
   * These are two separate lookups, one taking a long and one a BigInteger. Nothing here converts
   * between them.
   */
  public final static native int TrackManagerAPI_findTrackID__SWIG_0(long jarg1, TrackManagerAPI jarg1_, long jarg2);
  /**
   * A BigInteger id narrowed to long with longValue() silently loses its high bits above
   * Long.MAX_VALUE, so keep such ids as BigInteger.
   */
  public final static native int TrackManagerAPI_findTrackID__SWIG_1(long jarg1, TrackManagerAPI jarg1_, BigInteger jarg2);
  public final static native boolean TrackManagerAPI_getAllowReFilterSmoothing(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native String TrackManagerAPI_getAuthor(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native String TrackManagerAPI_getBaseStorageLocation(long jarg1, TrackManagerAPI jarg1_);
  public final static native String TrackManagerAPI_getComment(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getContainingRegions(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, DynamicRegionsAPI jarg3_);
  public final static native Date TrackManagerAPI_getCreationTime(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native int TrackManagerAPI_getCurrentRoutingTrack(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getCurrentTrackStatistics(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native int TrackManagerAPI_getCurrentlyRecordingTrack(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getCurrentlyRecordingTrackColor(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getDefaultFilterSmootherVersion(long jarg1, TrackManagerAPI jarg1_);
  public final static native String TrackManagerAPI_getDefaultTrackType(long jarg1, TrackManagerAPI jarg1_);
  public final static native String TrackManagerAPI_getDescription(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getFirstSample(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, GeodCoordFloat jarg3_);
  public final static native Date TrackManagerAPI_getFirstSampleTimestamp(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getFlyToInfo(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, Camera jarg3_, boolean jarg4, boolean jarg5);
  public final static native long TrackManagerAPI_getImageCoordinates(long jarg1, TrackManagerAPI jarg1_, long jarg2, XLContentFile jarg2_);
  /**
   * The renderable id travels as a BigInteger, like the ids returned by getTrackRenderableId.
   */
  public final static native long TrackManagerAPI_getImageForRenderable(long jarg1, TrackManagerAPI jarg1_, BigInteger jarg2);
  public final static native long TrackManagerAPI_getImageThumbnailPath(long jarg1, TrackManagerAPI jarg1_, long jarg2, XLContentFile jarg2_);
  public final static native String TrackManagerAPI_getImageThumbnailPathString(long jarg1, TrackManagerAPI jarg1_, long jarg2, XLContentFile jarg2_);
  public final static native long TrackManagerAPI_getImages(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getLastSample(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, GeodCoordFloat jarg3_);
  public final static native long TrackManagerAPI_getMaxSupportedFilterSmootherVersion(long jarg1, TrackManagerAPI jarg1_);
  public final static native Date TrackManagerAPI_getModificationTime(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  /**
   * The NID is returned as a BigInteger and getTrackIDfromNID takes the same type back.
   * Round-tripping it through long can change the value.
   */
  public final static native BigInteger TrackManagerAPI_getNID(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native String TrackManagerAPI_getName(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getNumberOfTracks(long jarg1, TrackManagerAPI jarg1_);
  public final static native String TrackManagerAPI_getOrigin(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_getOriginGroupRenderingActive(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native String TrackManagerAPI_getOriginGroup__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native String TrackManagerAPI_getOriginGroup__SWIG_1(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native long TrackManagerAPI_getOriginList(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getOriginsInGroup(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native String TrackManagerAPI_getRegion(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_getRenderingTrackImages(long jarg1, TrackManagerAPI jarg1_);
  public final static native int TrackManagerAPI_getRouting(long jarg1, TrackManagerAPI jarg1_, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native float TrackManagerAPI_getSamplingDistance(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  /**
   * _0 to _4 take three FloatArray pairs. Each higher number drops one trailing argument, down to
   * _4 with only the three arrays.
   */
  public final static native boolean TrackManagerAPI_getSeries__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, boolean jarg7, boolean jarg8, boolean jarg9);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, boolean jarg7, boolean jarg8);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_2(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, boolean jarg7);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_3(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_4(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_);
  /**
   * _5 to _9 take four FloatArray pairs and follow the same pattern: each later variant drops one
   * trailing argument, ending with _9 and its arrays alone.
   */
  public final static native boolean TrackManagerAPI_getSeries__SWIG_5(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, FloatArray jarg6_, long jarg7, boolean jarg8, boolean jarg9, boolean jarg10);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_6(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, FloatArray jarg6_, long jarg7, boolean jarg8, boolean jarg9);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_7(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, FloatArray jarg6_, long jarg7, boolean jarg8);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_8(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, FloatArray jarg6_, long jarg7);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_9(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, FloatArray jarg6_);
  public final static native long TrackManagerAPI_getStepCount(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native String TrackManagerAPI_getStorageLocation(long jarg1, TrackManagerAPI jarg1_);
  public final static native int TrackManagerAPI_getTitleImageIndex(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getTrackColor(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native float TrackManagerAPI_getTrackCullDistance(long jarg1, TrackManagerAPI jarg1_);
  /**
   * _1 is _0 without the trailing boolean.
   */
  public final static native long TrackManagerAPI_getTrackGroupColor__SWIG_0(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3, boolean jarg4);
  public final static native long TrackManagerAPI_getTrackGroupColor__SWIG_1(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3);
  public final static native long TrackManagerAPI_getTrackHighlightColor(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native int TrackManagerAPI_getTrackIDfromNID(long jarg1, TrackManagerAPI jarg1_, BigInteger jarg2);
  /**
   * The shape renderable id is a BigInteger and the result is an int track id, the same type the
   * per-track calls take.
   */
  public final static native int TrackManagerAPI_getTrackIDfromShapeRenderableID(long jarg1, TrackManagerAPI jarg1_, BigInteger jarg2);
  public final static native float TrackManagerAPI_getTrackIconCullDistance(long jarg1, TrackManagerAPI jarg1_);
  /**
   * Track id queries come in three groups. _0 and _1 take no filter, _2 to _4 take one String, and
   * _5 to _7 take a StringArray pair. Within each group, later variants drop trailing booleans one
   * at a time.
   */
  public final static native long TrackManagerAPI_getTrackIds__SWIG_0(long jarg1, TrackManagerAPI jarg1_, boolean jarg2);
  public final static native long TrackManagerAPI_getTrackIds__SWIG_1(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getTrackIds__SWIG_2(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3, boolean jarg4);
  public final static native long TrackManagerAPI_getTrackIds__SWIG_3(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3);
  public final static native long TrackManagerAPI_getTrackIds__SWIG_4(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native long TrackManagerAPI_getTrackIds__SWIG_5(long jarg1, TrackManagerAPI jarg1_, long jarg2, StringArray jarg2_, boolean jarg3, boolean jarg4);
  public final static native long TrackManagerAPI_getTrackIds__SWIG_6(long jarg1, TrackManagerAPI jarg1_, long jarg2, StringArray jarg2_, boolean jarg3);
  public final static native long TrackManagerAPI_getTrackIds__SWIG_7(long jarg1, TrackManagerAPI jarg1_, long jarg2, StringArray jarg2_);
  /**
   * The single renderable id comes back as a BigInteger, while getTrackRenderableIds returns a
   * long.
   */
  public final static native BigInteger TrackManagerAPI_getTrackRenderableId(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getTrackRenderableIds(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_getTrackRenderingActive(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getTrackStatistics(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getTracksByAuthor(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getTranslatedTypeList(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native String TrackManagerAPI_getType(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getTypeGroupList(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getTypeList(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getUuid(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getValidImages(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_hasTrackWithOrigin(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native boolean TrackManagerAPI_imagesExist(long jarg1, TrackManagerAPI jarg1_);
  /**
   * importGPXTrack returns a long and importIGCTrack returns an int, so the two results are not
   * interchangeable without conversion. _1 and _2 each drop one more trailing argument.
   */
  public final static native long TrackManagerAPI_importGPXTrack__SWIG_0(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3, long jarg4);
  public final static native long TrackManagerAPI_importGPXTrack__SWIG_1(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3);
  public final static native long TrackManagerAPI_importGPXTrack__SWIG_2(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native int TrackManagerAPI_importIGCTrack(long jarg1, TrackManagerAPI jarg1_, String jarg2, long jarg3);
  public final static native void TrackManagerAPI_increaseStepCount(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3);
  public final static native boolean TrackManagerAPI_isFavourite(long jarg1, TrackManagerAPI jarg1_, int jarg2);

/**
 * Flat table of native entry points behind the wrapper classes. Instance calls pass the native
 * object's address as a long, followed by the Java wrapper that holds it. The wrapper argument
 * keeps that object reachable for the whole call, so a finalizer cannot release the native object
 * while native code is still using the address.
 */

  public final static native boolean TrackManagerAPI_isKeepOriginalHeights(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_isTemporaryTrack(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_isTrackRenderingEnabled(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_makeTemporary(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_onDEMVersionsChecked(long jarg1, TrackManagerAPI jarg1_, long jarg2, long jarg3);
  public final static native void TrackManagerAPI_onTrackSetupComplete(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_persistTrack(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  /**
   * The callback wrapper keeps the Java callback reachable only for the duration of this call.
   * Whether native code can reach it later depends on how it was connected as a director.
   */
  public final static native void TrackManagerAPI_registerTrackChangeCallback(long jarg1, TrackManagerAPI jarg1_, long jarg2, TrackChangeCallback jarg2_);
  /**
   * The __SWIG_0 and __SWIG_1 pairs bind the same native method. The shorter form drops trailing
   * parameters and leaves their values to the native side.
   */
  public final static native void TrackManagerAPI_removeImage__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_, boolean jarg4);
  public final static native void TrackManagerAPI_removeImage__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_);
  public final static native void TrackManagerAPI_removeImages__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3, boolean jarg4);
  public final static native void TrackManagerAPI_removeImages__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3);
  public final static native void TrackManagerAPI_removeImages__SWIG_2(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_removeOldSamples(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3);
  public final static native boolean TrackManagerAPI_resetCurrentRoutingTrack(long jarg1, TrackManagerAPI jarg1_);
  public final static native boolean TrackManagerAPI_resetCurrentlyRecordingTrack(long jarg1, TrackManagerAPI jarg1_);
  public final static native void TrackManagerAPI_setAllowReFilterSmoothing(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3);
  public final static native void TrackManagerAPI_setAuthor(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native void TrackManagerAPI_setComment(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native void TrackManagerAPI_setCreationTime(long jarg1, TrackManagerAPI jarg1_, int jarg2, Date jarg3);
  public final static native boolean TrackManagerAPI_setCurrentRoutingTrack(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_setCurrentlyRecordingTrack(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  /**
   * Both color forms take Vector4f addresses. The single-argument form leaves the second color to
   * the native side.
   */
  public final static native void TrackManagerAPI_setCurrentlyRecordingTrackColor__SWIG_0(long jarg1, TrackManagerAPI jarg1_, long jarg2, Vector4f jarg2_, long jarg3, Vector4f jarg3_);
  public final static native void TrackManagerAPI_setCurrentlyRecordingTrackColor__SWIG_1(long jarg1, TrackManagerAPI jarg1_, long jarg2, Vector4f jarg2_);
  public final static native void TrackManagerAPI_setDefaultFilterSmootherVersion(long jarg1, TrackManagerAPI jarg1_, long jarg2);
  public final static native void TrackManagerAPI_setDescription(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native void TrackManagerAPI_setFavourite(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3);
  public final static native void TrackManagerAPI_setFilterParms(long jarg1, TrackManagerAPI jarg1_, double jarg2, double jarg3, double jarg4);
  public final static native void TrackManagerAPI_setImages__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFileArray jarg3_, boolean jarg4);
  public final static native void TrackManagerAPI_setImages__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFileArray jarg3_);
  public final static native void TrackManagerAPI_setKeepOriginalHeights(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3);
  public final static native void TrackManagerAPI_setModificationTime__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, Date jarg3);
  public final static native void TrackManagerAPI_setModificationTime__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_setNID(long jarg1, TrackManagerAPI jarg1_, int jarg2, BigInteger jarg3);
  public final static native void TrackManagerAPI_setName(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native void TrackManagerAPI_setOrigin(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native void TrackManagerAPI_setOriginGroupRenderingActive(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3);
  public final static native void TrackManagerAPI_setRegion(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native void TrackManagerAPI_setRenderingTrackImages(long jarg1, TrackManagerAPI jarg1_, boolean jarg2);
  public final static native void TrackManagerAPI_setSamplingDistance(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3);
  public final static native boolean TrackManagerAPI_setStorageLocation(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native void TrackManagerAPI_setTitleImage(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_);
  public final static native void TrackManagerAPI_setTrackColor__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, Vector4f jarg3_);
  public final static native void TrackManagerAPI_setTrackColor__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  /**
   * Group colors are addressed by two strings instead of a track int, so one call can affect
   * several tracks.
   */
  public final static native void TrackManagerAPI_setTrackGroupColor__SWIG_0(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3, long jarg4, Vector4f jarg4_, long jarg5, Vector4f jarg5_);
  public final static native void TrackManagerAPI_setTrackGroupColor__SWIG_1(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3, long jarg4, Vector4f jarg4_);
  public final static native void TrackManagerAPI_setTrackRenderingActive(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3);
  public final static native void TrackManagerAPI_setType(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native boolean TrackManagerAPI_store__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_store__SWIG_1(long jarg1, TrackManagerAPI jarg1_);
  public final static native boolean TrackManagerAPI_trackExists(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_triggerDEMHeightsRequest(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_triggerDEMHeightsVersionCheck(long jarg1, TrackManagerAPI jarg1_, long jarg2);
  /**
   * Heights are passed as the address of a native FloatArray, not a Java array, so the values must
   * already be in native memory.
   */
  public final static native boolean TrackManagerAPI_updateDEMHeights(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, long jarg5);
  public final static native void TrackManagerAPI_updateTrackRenderable__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, int jarg3);
  public final static native void TrackManagerAPI_updateTrackRenderable__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_updateTrackRenderables(long jarg1, TrackManagerAPI jarg1_);
  public final static native void TrackManagerAPI_updateTrackStatistics(long jarg1, TrackManagerAPI jarg1_, int jarg2);

  /**
   * Adds a sample through its native address. The wrapper argument only keeps the source object
   * alive during the call.
   */
  public final static native void TrackSamplesArray_add(long jarg1, TrackSamplesArray jarg1_, long jarg2, SwigableTrackSample jarg2_);
  public final static native long TrackSamplesArray_capacity(long jarg1, TrackSamplesArray jarg1_);
  public final static native void TrackSamplesArray_clear(long jarg1, TrackSamplesArray jarg1_);
  /**
   * For object arrays, get returns an element address as a long rather than a Java object; the
   * wrapper class builds the Java view from it.
   */
  public final static native long TrackSamplesArray_get(long jarg1, TrackSamplesArray jarg1_, int jarg2);
  public final static native boolean TrackSamplesArray_isEmpty(long jarg1, TrackSamplesArray jarg1_);
  /**
   * Takes the requested capacity as a long, the same type that size and capacity return.
   */
  public final static native void TrackSamplesArray_reserve(long jarg1, TrackSamplesArray jarg1_, long jarg2);
  public final static native void TrackSamplesArray_set(long jarg1, TrackSamplesArray jarg1_, int jarg2, long jarg3, SwigableTrackSample jarg3_);
  public final static native long TrackSamplesArray_size(long jarg1, TrackSamplesArray jarg1_);

  /**
   * Reads a native class constant; there is no instance argument, so it is the same for all
   * TrackStatistics objects.
   */
  public final static native double TrackStatistics_SPEED_IN_MOTION_THRESHOLD_get();
  /**
   * Every statistic except the sample count and hasTime comes in two forms: one with a trailing
   * boolean and one that leaves that flag to the native side.
   */
  public final static native float TrackStatistics_getAverageHeartRate__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getAverageHeartRate__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getAverageSpeed__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getAverageSpeed__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getDurationInMotion__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getDurationInMotion__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getDuration__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getDuration__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getElevationDown__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getElevationDown__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getElevationMax__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getElevationMax__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getElevationMin__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getElevationMin__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getElevationUp__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getElevationUp__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getElevation__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getElevation__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getEnergyExpenditure__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getEnergyExpenditure__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getHeartRate__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getHeartRate__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getLength__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getLength__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getMaxHeartRate__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getMaxHeartRate__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getMaxSpeed__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getMaxSpeed__SWIG_1(long jarg1, TrackStatistics jarg1_);
  /**
   * Unlike the other statistics, the sample count is returned as an int and has no boolean
   * variant.
   */
  public final static native int TrackStatistics_getNumSamples(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getSpeed__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getSpeed__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native boolean TrackStatistics_hasTime(long jarg1, TrackStatistics jarg1_);

  /**
   * Unsigned char elements travel as short because Java byte is signed. Only 0 to 255 match a
   * native element; negative or larger shorts fall outside that range.
   */
  public final static native void UCharArray_add(long jarg1, UCharArray jarg1_, short jarg2);
  public final static native long UCharArray_capacity(long jarg1, UCharArray jarg1_);
  public final static native void UCharArray_clear(long jarg1, UCharArray jarg1_);
  /**
   * Indexes are int while size and capacity return long. A container holding more than
   * Integer.MAX_VALUE elements therefore cannot be fully indexed from Java.
   */
  public final static native short UCharArray_get(long jarg1, UCharArray jarg1_, int jarg2);
  public final static native boolean UCharArray_isEmpty(long jarg1, UCharArray jarg1_);
  public final static native void UCharArray_reserve(long jarg1, UCharArray jarg1_, long jarg2);
  public final static native void UCharArray_set(long jarg1, UCharArray jarg1_, int jarg2, short jarg3);
  public final static native long UCharArray_size(long jarg1, UCharArray jarg1_);

  /**
   * Converts a derived-object address to its base-class address in native code instead of reusing
   * the same long. With multiple inheritance, the base part can sit at a different offset.
   */
  public final static native long UIDActionResponse_SWIGUpcast(long jarg1);

  public final static native long UIDActionResponse_uid_get(long jarg1, UIDActionResponse jarg1_);
  public final static native void UIDActionResponse_uid_set(long jarg1, UIDActionResponse jarg1_, long jarg2);

  /**
   * Unsigned int elements travel as long because Java int is signed. Meaningful values run from 0
   * to 4294967295; values outside that range do not match a native element.
   */
  public final static native void UIntArray_add(long jarg1, UIntArray jarg1_, long jarg2);
  public final static native long UIntArray_capacity(long jarg1, UIntArray jarg1_);
  public final static native void UIntArray_clear(long jarg1, UIntArray jarg1_);
  public final static native long UIntArray_get(long jarg1, UIntArray jarg1_, int jarg2);
  public final static native boolean UIntArray_isEmpty(long jarg1, UIntArray jarg1_);
  public final static native void UIntArray_reserve(long jarg1, UIntArray jarg1_, long jarg2);
  public final static native void UIntArray_set(long jarg1, UIntArray jarg1_, int jarg2, long jarg3);
  public final static native long UIntArray_size(long jarg1, UIntArray jarg1_);

  /**
   * Same upcast rule as UIDActionResponse: the base-class address is computed natively, not
   * assumed equal.
   */
  public final static native long UpdateShareActionResponse_SWIGUpcast(long jarg1);

  /**
   * The NID travels as BigInteger because the native value is an unsigned 64-bit integer that can
   * exceed Long.MAX_VALUE. For example, 18446744073709551615 would read as -1 in a long.
   */
  public final static native BigInteger UpdateShareActionResponse_nid_get(long jarg1, UpdateShareActionResponse jarg1_);
  public final static native void UpdateShareActionResponse_nid_set(long jarg1, UpdateShareActionResponse jarg1_, BigInteger jarg2);
  public final static native boolean UpdateShareActionResponse_shareAccepted_get(long jarg1, UpdateShareActionResponse jarg1_);
  public final static native void UpdateShareActionResponse_shareAccepted_set(long jarg1, UpdateShareActionResponse jarg1_, boolean jarg2);

  public final static native String User_bereitschaft_get(long jarg1, User jarg1_);
  public final static native void User_bereitschaft_set(long jarg1, User jarg1_, String jarg2);
  public final static native boolean User_empty(long jarg1, User jarg1_);
  public final static native String User_firstName_get(long jarg1, User jarg1_);
  public final static native void User_firstName_set(long jarg1, User jarg1_, String jarg2);
  public final static native String User_lastName_get(long jarg1, User jarg1_);
  public final static native void User_lastName_set(long jarg1, User jarg1_, String jarg2);
  public final static native String User_username_get(long jarg1, User jarg1_);
  public final static native void User_username_set(long jarg1, User jarg1_, String jarg2);

  public final static native void UsersArray_add(long jarg1, UsersArray jarg1_, long jarg2, User jarg2_);
  public final static native long UsersArray_capacity(long jarg1, UsersArray jarg1_);
  public final static native void UsersArray_clear(long jarg1, UsersArray jarg1_);
  public final static native long UsersArray_get(long jarg1, UsersArray jarg1_, int jarg2);
  public final static native boolean UsersArray_isEmpty(long jarg1, UsersArray jarg1_);
  public final static native void UsersArray_reserve(long jarg1, UsersArray jarg1_, long jarg2);
  public final static native void UsersArray_set(long jarg1, UsersArray jarg1_, int jarg2, long jarg3, User jarg3_);
  public final static native long UsersArray_size(long jarg1, UsersArray jarg1_);

  /**
   * Switches the native side's hold on the Java object between strong and weak when ownership
   * crosses the boundary. If this gets out of step, the Java object either leaks or is collected
   * while native code can still call into it.
   */
  public final static native void UsersRetrievedCallback_change_ownership(UsersRetrievedCallback jarg1, long jarg2, boolean jarg3);
  /**
   * Connects a Java subclass so native code can call its overridden methods. mem_own says whether
   * the Java side owns and frees the native object. When weak_global is true, native code holds
   * only a weak reference, so the Java object can be collected while native code still expects to
   * call it; the caller must then keep a strong reference of its own.
   */
  public final static native void UsersRetrievedCallback_director_connect(UsersRetrievedCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void UsersRetrievedCallback_onUsersRetrieved(long jarg1, UsersRetrievedCallback jarg1_);

  /**
   * With no object argument, these getters read class-wide native values. The matching setters
   * below overwrite that shared value, so every later reader in the process sees the change.
   */
  public final static native long Vector2f_baseX_get();
  public final static native void Vector2f_baseX_set(long jarg1, Vector2f jarg1_);
  public final static native long Vector2f_baseY_get();
  public final static native void Vector2f_baseY_set(long jarg1, Vector2f jarg1_);
  public final static native boolean Vector2f_fuzzyEq(long jarg1, Vector2f jarg1_, long jarg2, Vector2f jarg2_);
  public final static native boolean Vector2f_isUnitVector(long jarg1, Vector2f jarg1_);
  public final static native float Vector2f_length(long jarg1, Vector2f jarg1_);
  public final static native float Vector2f_length2(long jarg1, Vector2f jarg1_);
  public final static native float Vector2f_manhattanLength(long jarg1, Vector2f jarg1_);
  public final static native long Vector2f_maxValues();
  public final static native long Vector2f_minValues();
  public final static native void Vector2f_normalize(long jarg1, Vector2f jarg1_);
  public final static native long Vector2f_null_get();
  /**
   * Replaces the shared value returned by Vector2f_null_get for all callers, not just for one
   * vector.
   */
  public final static native void Vector2f_null_set(long jarg1, Vector2f jarg1_);
  public final static native long Vector2f_to3d__SWIG_0(long jarg1, Vector2f jarg1_, float jarg2);
  public final static native long Vector2f_to3d__SWIG_1(long jarg1, Vector2f jarg1_);
  public final static native boolean Vector2f_vgreater(long jarg1, Vector2f jarg1_, long jarg2, Vector2f jarg2_);
  public final static native boolean Vector2f_vless(long jarg1, Vector2f jarg1_, long jarg2, Vector2f jarg2_);
  public final static native float Vector2f_x_get(long jarg1, Vector2f jarg1_);
  public final static native void Vector2f_x_set(long jarg1, Vector2f jarg1_, float jarg2);
  public final static native float Vector2f_y_get(long jarg1, Vector2f jarg1_);
  public final static native void Vector2f_y_set(long jarg1, Vector2f jarg1_, float jarg2);

  public final static native void Vector2iArray_add(long jarg1, Vector2iArray jarg1_, long jarg2, Vector2i jarg2_);
  public final static native long Vector2iArray_capacity(long jarg1, Vector2iArray jarg1_);
  public final static native void Vector2iArray_clear(long jarg1, Vector2iArray jarg1_);
  public final static native long Vector2iArray_get(long jarg1, Vector2iArray jarg1_, int jarg2);
  public final static native boolean Vector2iArray_isEmpty(long jarg1, Vector2iArray jarg1_);
  public final static native void Vector2iArray_reserve(long jarg1, Vector2iArray jarg1_, long jarg2);
  public final static native void Vector2iArray_set(long jarg1, Vector2iArray jarg1_, int jarg2, long jarg3, Vector2i jarg3_);
  public final static native long Vector2iArray_size(long jarg1, Vector2iArray jarg1_);

  public final static native long Vector2i_baseX_get();
  /**
   * Like the Vector2f statics, this overwrites a class-wide native value seen by every caller.
   */
  public final static native void Vector2i_baseX_set(long jarg1, Vector2i jarg1_);
  public final static native long Vector2i_baseY_get();
  public final static native void Vector2i_baseY_set(long jarg1, Vector2i jarg1_);
  public final static native boolean Vector2i_fuzzyEq(long jarg1, Vector2i jarg1_, long jarg2, Vector2i jarg2_);
  public final static native boolean Vector2i_isUnitVector(long jarg1, Vector2i jarg1_);
  /**
   * Vector2i returns its lengths as int, while Vector2f returns them as float.
   */
  public final static native int Vector2i_length(long jarg1, Vector2i jarg1_);
  public final static native int Vector2i_length2(long jarg1, Vector2i jarg1_);
  public final static native int Vector2i_manhattanLength(long jarg1, Vector2i jarg1_);
  public final static native long Vector2i_maxValues();
  public final static native long Vector2i_minValues();
  public final static native void Vector2i_normalize(long jarg1, Vector2i jarg1_);
  public final static native long Vector2i_null_get();
  public final static native void Vector2i_null_set(long jarg1, Vector2i jarg1_);
  public final static native long Vector2i_to3d__SWIG_0(long jarg1, Vector2i jarg1_, int jarg2);
  public final static native long Vector2i_to3d__SWIG_1(long jarg1, Vector2i jarg1_);
  public final static native boolean Vector2i_vgreater(long jarg1, Vector2i jarg1_, long jarg2, Vector2i jarg2_);
  public final static native boolean Vector2i_vless(long jarg1, Vector2i jarg1_, long jarg2, Vector2i jarg2_);
  public final static native int Vector2i_x_get(long jarg1, Vector2i jarg1_);
  public final static native void Vector2i_x_set(long jarg1, Vector2i jarg1_, int jarg2);
  public final static native int Vector2i_y_get(long jarg1, Vector2i jarg1_);
  public final static native void Vector2i_y_set(long jarg1, Vector2i jarg1_, int jarg2);

  public final static native double Vector3d_angleTo(long jarg1, Vector3d jarg1_, long jarg2, Vector3d jarg2_);
  public final static native long Vector3d_baseX_get();
  /**
   * Overwrites the shared Vector3d base value for the whole process, not for one instance.
   */
  public final static native void Vector3d_baseX_set(long jarg1, Vector3d jarg1_);
  public final static native long Vector3d_baseY_get();
  public final static native void Vector3d_baseY_set(long jarg1, Vector3d jarg1_);
  public final static native long Vector3d_baseZ_get();
  public final static native void Vector3d_baseZ_set(long jarg1, Vector3d jarg1_);
  public final static native boolean Vector3d_fuzzyEq(long jarg1, Vector3d jarg1_, long jarg2, Vector3d jarg2_);
  public final static native boolean Vector3d_isUnitVector(long jarg1, Vector3d jarg1_);
  public final static native double Vector3d_length(long jarg1, Vector3d jarg1_);
  public final static native double Vector3d_length2(long jarg1, Vector3d jarg1_);
  public final static native double Vector3d_manhattanLength(long jarg1, Vector3d jarg1_);
  public final static native long Vector3d_maxValues();
  public final static native long Vector3d_minValues();
  public final static native void Vector3d_normalize(long jarg1, Vector3d jarg1_);
  public final static native long Vector3d_null_get();
  public final static native void Vector3d_null_set(long jarg1, Vector3d jarg1_);
  /**
   * to2d and to4d each have a form with a trailing argument and one that leaves it to the native
   * side; both return a new vector's address.
   */
  public final static native long Vector3d_to2d__SWIG_0(long jarg1, Vector3d jarg1_, boolean jarg2);
  public final static native long Vector3d_to2d__SWIG_1(long jarg1, Vector3d jarg1_);
  public final static native long Vector3d_to4d__SWIG_0(long jarg1, Vector3d jarg1_, double jarg2);
  public final static native long Vector3d_to4d__SWIG_1(long jarg1, Vector3d jarg1_);
  public final static native boolean Vector3d_vgreater(long jarg1, Vector3d jarg1_, long jarg2, Vector3d jarg2_);
  public final static native boolean Vector3d_vless(long jarg1, Vector3d jarg1_, long jarg2, Vector3d jarg2_);
  public final static native double Vector3d_x_get(long jarg1, Vector3d jarg1_);
  public final static native void Vector3d_x_set(long jarg1, Vector3d jarg1_, double jarg2);
  public final static native long Vector3d_xy(long jarg1, Vector3d jarg1_);
  public final static native double Vector3d_y_get(long jarg1, Vector3d jarg1_);
  public final static native void Vector3d_y_set(long jarg1, Vector3d jarg1_, double jarg2);
  public final static native double Vector3d_z_get(long jarg1, Vector3d jarg1_);
  public final static native void Vector3d_z_set(long jarg1, Vector3d jarg1_, double jarg2);

  public final static native void Vector3fArray_add(long jarg1, Vector3fArray jarg1_, long jarg2, Vector3f jarg2_);
  public final static native long Vector3fArray_capacity(long jarg1, Vector3fArray jarg1_);
  public final static native void Vector3fArray_clear(long jarg1, Vector3fArray jarg1_);
  public final static native long Vector3fArray_get(long jarg1, Vector3fArray jarg1_, int jarg2);
  public final static native boolean Vector3fArray_isEmpty(long jarg1, Vector3fArray jarg1_);
  public final static native void Vector3fArray_reserve(long jarg1, Vector3fArray jarg1_, long jarg2);
  public final static native void Vector3fArray_set(long jarg1, Vector3fArray jarg1_, int jarg2, long jarg3, Vector3f jarg3_);
  public final static native long Vector3fArray_size(long jarg1, Vector3fArray jarg1_);

/**
 * Native JNI entry points for the vector types, the vector arrays, the way-type
 * segment arrays, the XL content file types, the XL content request callbacks
 * and the XL content server requests.
 */

  /**
   * Each instance method takes the native object's address together with its Java proxy. The proxy
   * argument keeps the Java object reachable for the whole call, so its cleanup cannot free the
   * native object while native code still uses it.
   */
  public final static native float Vector3f_x_get(long jarg1, Vector3f jarg1_);

  public final static native void Vector3f_x_set(long jarg1, Vector3f jarg1_, float jarg2);

  public final static native float Vector3f_y_get(long jarg1, Vector3f jarg1_);

  public final static native void Vector3f_y_set(long jarg1, Vector3f jarg1_, float jarg2);

  public final static native float Vector3f_z_get(long jarg1, Vector3f jarg1_);

  public final static native void Vector3f_z_set(long jarg1, Vector3f jarg1_, float jarg2);

  /**
   * A long returned where a vector is expected is a native address, not a value. It is only usable
   * once wrapped in the matching proxy class.
   */
  public final static native long Vector3f_xy(long jarg1, Vector3f jarg1_);

  public final static native float Vector3f_length(long jarg1, Vector3f jarg1_);
  
  public final static native float Vector3f_length2(long jarg1, Vector3f jarg1_);

  public final static native float Vector3f_angleTo(long jarg1, Vector3f jarg1_, long jarg2, Vector3f jarg2_);

  /**
   * Overloads are split by suffix. __SWIG_1 omits the trailing argument that __SWIG_0 takes, so
   * the native default applies. For example, to2d__SWIG_1 takes no boolean.
   */
  public final static native long Vector3f_to2d__SWIG_0(long jarg1, Vector3f jarg1_, boolean jarg2);

  public final static native long Vector3f_to2d__SWIG_1(long jarg1, Vector3f jarg1_);

  public final static native long Vector3f_to4d__SWIG_0(long jarg1, Vector3f jarg1_, float jarg2);

  public final static native long Vector3f_to4d__SWIG_1(long jarg1, Vector3f jarg1_);

  public final static native boolean Vector3f_vgreater(long jarg1, Vector3f jarg1_, long jarg2, Vector3f jarg2_);

  public final static native boolean Vector3f_vless(long jarg1, Vector3f jarg1_, long jarg2, Vector3f jarg2_);

  public final static native float Vector3f_manhattanLength(long jarg1, Vector3f jarg1_);

  public final static native boolean Vector3f_fuzzyEq(long jarg1, Vector3f jarg1_, long jarg2, Vector3f jarg2_);

  public final static native void Vector3f_normalize(long jarg1, Vector3f jarg1_);

  public final static native boolean Vector3f_isUnitVector(long jarg1, Vector3f jarg1_);

  /**
   * Static members take no object argument. A _set call overwrites the single shared native value,
   * so every later _get in the process sees the change, including for null and the base vectors.
   */
  public final static native long Vector3f_null_get();

  public final static native void Vector3f_null_set(long jarg1, Vector3f jarg1_);

  public final static native long Vector3f_baseX_get();

  public final static native void Vector3f_baseX_set(long jarg1, Vector3f jarg1_);

  public final static native long Vector3f_baseY_get();

  public final static native void Vector3f_baseY_set(long jarg1, Vector3f jarg1_);

  public final static native long Vector3f_baseZ_get();

  public final static native void Vector3f_baseZ_set(long jarg1, Vector3f jarg1_);

  /**
   * These take no object and return the address of a native vector holding the per-component
   * limits of the type.
   */
  public final static native long Vector3f_minValues();

  public final static native long Vector3f_maxValues();

  public final static native void Vector3iArray_add(long jarg1, Vector3iArray jarg1_, long jarg2, Vector3i jarg2_);

  /**
   * The index is an int while size returns a long. Elements past Integer.MAX_VALUE cannot be
   * reached through get or set even if size reports them.
   */
  public final static native long Vector3iArray_get(long jarg1, Vector3iArray jarg1_, int jarg2);

  public final static native void Vector3iArray_set(long jarg1, Vector3iArray jarg1_, int jarg2, long jarg3, Vector3i jarg3_);

  /**
   * The count comes back as a long holding a native unsigned size, not as an address.
   */
  public final static native long Vector3iArray_size(long jarg1, Vector3iArray jarg1_);

  public final static native long Vector3iArray_capacity(long jarg1, Vector3iArray jarg1_);

  /**
   * reserve takes the requested capacity as a long. It is a capacity request, not an element count
   * to add.
   */
  public final static native void Vector3iArray_reserve(long jarg1, Vector3iArray jarg1_, long jarg2);

  public final static native boolean Vector3iArray_isEmpty(long jarg1, Vector3iArray jarg1_);

  public final static native void Vector3iArray_clear(long jarg1, Vector3iArray jarg1_);

  public final static native int Vector3i_x_get(long jarg1, Vector3i jarg1_);

  public final static native void Vector3i_x_set(long jarg1, Vector3i jarg1_, int jarg2);

  public final static native int Vector3i_y_get(long jarg1, Vector3i jarg1_);

  public final static native void Vector3i_y_set(long jarg1, Vector3i jarg1_, int jarg2);

  public final static native int Vector3i_z_get(long jarg1, Vector3i jarg1_);

  public final static native void Vector3i_z_set(long jarg1, Vector3i jarg1_, int jarg2);

  public final static native long Vector3i_xy(long jarg1, Vector3i jarg1_);

  /**
   * For the integer vector, length, length2, angleTo and manhattanLength return int, so any
   * fractional part of the result does not reach Java.
   */
  public final static native int Vector3i_length(long jarg1, Vector3i jarg1_);

  public final static native int Vector3i_length2(long jarg1, Vector3i jarg1_);

  public final static native int Vector3i_angleTo(long jarg1, Vector3i jarg1_, long jarg2, Vector3i jarg2_);

  public final static native long Vector3i_to2d__SWIG_0(long jarg1, Vector3i jarg1_, boolean jarg2);

  public final static native long Vector3i_to2d__SWIG_1(long jarg1, Vector3i jarg1_);

  public final static native long Vector3i_to4d__SWIG_0(long jarg1, Vector3i jarg1_, int jarg2);

  public final static native long Vector3i_to4d__SWIG_1(long jarg1, Vector3i jarg1_);

  public final static native boolean Vector3i_vgreater(long jarg1, Vector3i jarg1_, long jarg2, Vector3i jarg2_);

  public final static native boolean Vector3i_vless(long jarg1, Vector3i jarg1_, long jarg2, Vector3i jarg2_);

  public final static native int Vector3i_manhattanLength(long jarg1, Vector3i jarg1_);

  public final static native boolean Vector3i_fuzzyEq(long jarg1, Vector3i jarg1_, long jarg2, Vector3i jarg2_);

  public final static native void Vector3i_normalize(long jarg1, Vector3i jarg1_);

  public final static native boolean Vector3i_isUnitVector(long jarg1, Vector3i jarg1_);

  public final static native long Vector3i_null_get();

  public final static native void Vector3i_null_set(long jarg1, Vector3i jarg1_);

  public final static native long Vector3i_baseX_get();

  public final static native void Vector3i_baseX_set(long jarg1, Vector3i jarg1_);

  public final static native long Vector3i_baseY_get();

  public final static native void Vector3i_baseY_set(long jarg1, Vector3i jarg1_);

  public final static native long Vector3i_baseZ_get();

  public final static native void Vector3i_baseZ_set(long jarg1, Vector3i jarg1_);

  public final static native long Vector3i_minValues();

  public final static native long Vector3i_maxValues();

  public final static native void Vector4fArray_add(long jarg1, Vector4fArray jarg1_, long jarg2, Vector4f jarg2_);

  public final static native long Vector4fArray_get(long jarg1, Vector4fArray jarg1_, int jarg2);

  public final static native void Vector4fArray_set(long jarg1, Vector4fArray jarg1_, int jarg2, long jarg3, Vector4f jarg3_);

  public final static native long Vector4fArray_size(long jarg1, Vector4fArray jarg1_);

  public final static native long Vector4fArray_capacity(long jarg1, Vector4fArray jarg1_);

  public final static native void Vector4fArray_reserve(long jarg1, Vector4fArray jarg1_, long jarg2);

  public final static native boolean Vector4fArray_isEmpty(long jarg1, Vector4fArray jarg1_);

  public final static native void Vector4fArray_clear(long jarg1, Vector4fArray jarg1_);

  public final static native float Vector4f_x_get(long jarg1, Vector4f jarg1_);

  public final static native void Vector4f_x_set(long jarg1, Vector4f jarg1_, float jarg2);

  public final static native float Vector4f_y_get(long jarg1, Vector4f jarg1_);

  public final static native void Vector4f_y_set(long jarg1, Vector4f jarg1_, float jarg2);

  public final static native float Vector4f_z_get(long jarg1, Vector4f jarg1_);

  public final static native void Vector4f_z_set(long jarg1, Vector4f jarg1_, float jarg2);

  public final static native float Vector4f_w_get(long jarg1, Vector4f jarg1_);

  public final static native void Vector4f_w_set(long jarg1, Vector4f jarg1_, float jarg2);

  public final static native long Vector4f_xyz(long jarg1, Vector4f jarg1_);

  public final static native float Vector4f_length(long jarg1, Vector4f jarg1_);

  public final static native float Vector4f_length2(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_to3d__SWIG_0(long jarg1, Vector4f jarg1_, boolean jarg2);

  public final static native long Vector4f_to3d__SWIG_1(long jarg1, Vector4f jarg1_);

  public final static native boolean Vector4f_vgreater(long jarg1, Vector4f jarg1_, long jarg2, Vector4f jarg2_);

  public final static native boolean Vector4f_vless(long jarg1, Vector4f jarg1_, long jarg2, Vector4f jarg2_);

  public final static native float Vector4f_manhattanLength(long jarg1, Vector4f jarg1_);

  public final static native boolean Vector4f_fuzzyEq(long jarg1, Vector4f jarg1_, long jarg2, Vector4f jarg2_);

  public final static native void Vector4f_normalize(long jarg1, Vector4f jarg1_);

  public final static native boolean Vector4f_isUnitVector(long jarg1, Vector4f jarg1_);

  /**
   * begin and end return native addresses tied to this vector's own component storage. They are
   * meaningful only while the vector is alive and unmoved.
   */
  public final static native long Vector4f_begin__SWIG_0(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_end__SWIG_0(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_null_get();

  public final static native void Vector4f_null_set(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_baseX_get();

  public final static native void Vector4f_baseX_set(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_baseY_get();

  public final static native void Vector4f_baseY_set(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_baseZ_get();

  public final static native void Vector4f_baseZ_set(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_baseW_get();

  public final static native void Vector4f_baseW_set(long jarg1, Vector4f jarg1_);

  public final static native long Vector4f_minValues();

  public final static native long Vector4f_maxValues();

  public final static native double Vector4d_x_get(long jarg1, Vector4d jarg1_);

  public final static native void Vector4d_x_set(long jarg1, Vector4d jarg1_, double jarg2);

  public final static native double Vector4d_y_get(long jarg1, Vector4d jarg1_);

  public final static native void Vector4d_y_set(long jarg1, Vector4d jarg1_, double jarg2);

  public final static native double Vector4d_z_get(long jarg1, Vector4d jarg1_);

  public final static native void Vector4d_z_set(long jarg1, Vector4d jarg1_, double jarg2);

  public final static native double Vector4d_w_get(long jarg1, Vector4d jarg1_);

  public final static native void Vector4d_w_set(long jarg1, Vector4d jarg1_, double jarg2);

  public final static native long Vector4d_xyz(long jarg1, Vector4d jarg1_);

  public final static native double Vector4d_length(long jarg1, Vector4d jarg1_);

  public final static native double Vector4d_length2(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_to3d__SWIG_0(long jarg1, Vector4d jarg1_, boolean jarg2);

  public final static native long Vector4d_to3d__SWIG_1(long jarg1, Vector4d jarg1_);

  public final static native boolean Vector4d_vgreater(long jarg1, Vector4d jarg1_, long jarg2, Vector4d jarg2_);

  public final static native boolean Vector4d_vless(long jarg1, Vector4d jarg1_, long jarg2, Vector4d jarg2_);

  public final static native double Vector4d_manhattanLength(long jarg1, Vector4d jarg1_);

  public final static native boolean Vector4d_fuzzyEq(long jarg1, Vector4d jarg1_, long jarg2, Vector4d jarg2_);

  public final static native void Vector4d_normalize(long jarg1, Vector4d jarg1_);

  public final static native boolean Vector4d_isUnitVector(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_begin__SWIG_0(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_end__SWIG_0(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_null_get();

  public final static native void Vector4d_null_set(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_baseX_get();

  public final static native void Vector4d_baseX_set(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_baseY_get();

  public final static native void Vector4d_baseY_set(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_baseZ_get();

  public final static native void Vector4d_baseZ_set(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_baseW_get();

  public final static native void Vector4d_baseW_set(long jarg1, Vector4d jarg1_);

  public final static native long Vector4d_minValues();

  public final static native long Vector4d_maxValues();

  /**
   * The element type is the nested routing class, so its proxy must come from
   * RoutingServerRequests.RouteData.WayTypeSegment.
   */
  public final static native void WayTypeSegments_add(long jarg1, WayTypeSegments jarg1_, long jarg2, RoutingServerRequests.RouteData.WayTypeSegment jarg2_);

  public final static native long WayTypeSegments_get(long jarg1, WayTypeSegments jarg1_, int jarg2);

  public final static native void WayTypeSegments_set(long jarg1, WayTypeSegments jarg1_, int jarg2, long jarg3, RoutingServerRequests.RouteData.WayTypeSegment jarg3_);

  public final static native long WayTypeSegments_size(long jarg1, WayTypeSegments jarg1_);

  public final static native long WayTypeSegments_capacity(long jarg1, WayTypeSegments jarg1_);

  public final static native void WayTypeSegments_reserve(long jarg1, WayTypeSegments jarg1_, long jarg2);

  public final static native boolean WayTypeSegments_isEmpty(long jarg1, WayTypeSegments jarg1_);

  public final static native void WayTypeSegments_clear(long jarg1, WayTypeSegments jarg1_);

  /**
   * Same array protocol as the vector arrays: add appends, get and set use an int index, and clear
   * empties without changing the element type.
   */
  public final static native void XLContentFileArray_add(long jarg1, XLContentFileArray jarg1_, long jarg2, XLContentFile jarg2_);

  public final static native long XLContentFileArray_get(long jarg1, XLContentFileArray jarg1_, int jarg2);

  public final static native void XLContentFileArray_set(long jarg1, XLContentFileArray jarg1_, int jarg2, long jarg3, XLContentFile jarg3_);

  public final static native long XLContentFileArray_size(long jarg1, XLContentFileArray jarg1_);

  public final static native long XLContentFileArray_capacity(long jarg1, XLContentFileArray jarg1_);

  public final static native void XLContentFileArray_reserve(long jarg1, XLContentFileArray jarg1_, long jarg2);

  public final static native boolean XLContentFileArray_isEmpty(long jarg1, XLContentFileArray jarg1_);

  public final static native void XLContentFileArray_clear(long jarg1, XLContentFileArray jarg1_);

  /**
   * The second argument is a bare native address with no proxy beside it. Nothing here keeps its
   * owner alive, so the caller must hold that object for the whole call. The same holds for every
   * long parameter below that has no matching object parameter.
   */
  public final static native void XLContentFile_toBinary(long jarg1, XLContentFile jarg1_, long jarg2);

  public final static native void XLContentFile_fromBinary(long jarg1, XLContentFile jarg1_, long jarg2);

  public final static native long XLContentFile_getBasePath(long jarg1, XLContentFile jarg1_);

  public final static native long XLContentFile_getRelativePath(long jarg1, XLContentFile jarg1_);

  public final static native long XLContentFile_getPath(long jarg1, XLContentFile jarg1_);

  /**
   * Unlike getPath, this returns a Java string rather than a native address, so the result does
   * not depend on the file object staying alive.
   */
  public final static native String XLContentFile_getPathString(long jarg1, XLContentFile jarg1_);

  public final static native boolean XLContentFile_isDeleted(long jarg1, XLContentFile jarg1_);

  public final static native boolean XLContentFile_isValid(long jarg1, XLContentFile jarg1_);

  public final static native void XLContentFile_flagDeleted(long jarg1, XLContentFile jarg1_);

  /**
   * The file id is passed as a long with no proxy. resetFID clears it without needing a value.
   */
  public final static native void XLContentFile_setFID(long jarg1, XLContentFile jarg1_, long jarg2);

  public final static native void XLContentFile_resetFID(long jarg1, XLContentFile jarg1_);

  public final static native long XLContentFile_getFID(long jarg1, XLContentFile jarg1_);

  public final static native void XLContentRequestCallback_onLoggedInResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  /**
   * Moves ownership of the native callback between the Java proxy and native code. take_or_release
   * true makes Java responsible for deleting it; false hands that duty to native code. Calling it
   * twice the same way leaves one owner, never two.
   */
  public final static native void XLContentRequestCallback_change_ownership(XLContentRequestCallback obj, long cptr, boolean take_or_release);

  /**
   * The native side calls back into the Java object for each callback method. When weak_global is
   * true, it holds only a weak reference to that object. The Java side must then keep the callback
   * strongly reachable until every pending request has reported, or it may be collected while
   * native code still expects it. mem_own says whether the Java proxy deletes the native object.
   */
  public final static native void XLContentRequestCallback_director_connect(XLContentRequestCallback obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native void XLContentRequestCallback_onLogoutResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  /**
   * The SwigExplicit variants call the native base implementation directly and skip dispatch back
   * into Java. A Java override that wants the default behaviour must call these, not the plain
   * variant, or the call comes straight back into the override and recurses without end.
   */
  public final static native void XLContentRequestCallback_onLogoutResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onLoginResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onLoginResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onLoggedInResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onRegistrationResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onRegistrationResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onProfilePictureUploadResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onProfilePictureUploadResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onProfilePictureRemoveResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onProfilePictureRemoveResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onChangeProfileDataResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onChangeProfileDataResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  /**
   * The URL is passed as a Java string, not as a native address like the other responses.
   */
  public final static native void XLContentRequestCallback_onProfilePictureURLReceived(long jarg1, XLContentRequestCallback jarg1_, String jarg2);

  public final static native void XLContentRequestCallback_onProfilePictureURLReceivedSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, String jarg2);

  public final static native void XLContentRequestCallback_onResetResult(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onResetResultSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  /**
   * Unlike the other callbacks this one returns a value to native code, a boolean for the id
   * passed as a long. A Java override therefore has to answer synchronously.
   */
  public final static native boolean XLContentRequestCallback_isCurrentlyLeavingGroup(long jarg1, XLContentRequestCallback jarg1_, long jarg2);

  public final static native boolean XLContentRequestCallback_isCurrentlyLeavingGroupSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2);

  /**
   * The response object is passed with its proxy, so it stays reachable for the duration of the
   * callback.
   */
  public final static native void XLContentRequestCallback_onGroupActionResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, GroupActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onGroupActionResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, GroupActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onGroupsActionResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, GroupsActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onGroupsActionResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, GroupsActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onUIDActionResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, UIDActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onUIDActionResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, UIDActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onRetrieveSharesResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, GetSharesResponse jarg2_);

  public final static native void XLContentRequestCallback_onRetrieveSharesResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, GetSharesResponse jarg2_);

  public final static native void XLContentRequestCallback_onSendPositionResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onSendPositionResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onUpdateShareResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, UpdateShareActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onUpdateShareResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, UpdateShareActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onShareTrackResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ShareActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onShareTrackResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ShareActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onSetGoOverThereResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onSetGoOverThereResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onSetDontFlyHereResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ActionResponse jarg2_);

  public final static native void XLContentRequestCallback_onSetDontFlyHereResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2, ActionResponse jarg2_);

  /**
   * The response arrives as a bare native address with no proxy, so the Java side cannot keep it
   * alive beyond the call.
   */
  public final static native void XLContentRequestCallback_onUpdatePositionsResponse(long jarg1, XLContentRequestCallback jarg1_, long jarg2);

  public final static native void XLContentRequestCallback_onUpdatePositionsResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, long jarg2);

  public final static native void XLContentRequestCallback_onTrackRemovalResponse(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  public final static native void XLContentRequestCallback_onTrackRemovalResponseSwigExplicitXLContentRequestCallback(long jarg1, XLContentRequestCallback jarg1_, int jarg2);

  /**
   * Takes the address of a native smart pointer and returns one for the base class. It passes no
   * proxy, so the caller keeps the source alive.
   */
  public final static native long XLContentServerRequests_SWIGSmartPtrUpcast(long jCPtr);

  /**
   * Returns the address of the object seen as its base type. It is only valid while this requests
   * object lives.
   */
  public final static native long XLContentServerRequests_getBasePointer(long jarg1, XLContentServerRequests jarg1_);

  public final static native String XLContentServerRequests_getTokenMLT(long jarg1, XLContentServerRequests jarg1_);

  public final static native long XLContentServerRequests_getUsernames(long jarg1, XLContentServerRequests jarg1_);

  /**
   * The long argument is passed straight to native code, and the name comes back as a Java string,
   * so no native ownership passes to the caller.
   */
  public final static native String XLContentServerRequests_getUsername(long jarg1, XLContentServerRequests jarg1_, long jarg2);

  /**
   * The string is looked up on the native side and the result comes back as a long. getUIDForMail
   * does the same for a mail string.
   */
  public final static native long XLContentServerRequests_getUID(long jarg1, XLContentServerRequests jarg1_, String jarg2);

  public final static native long XLContentServerRequests_getUIDForMail(long jarg1, XLContentServerRequests jarg1_, String jarg2);

  public final static native long XLContentServerRequests_getUser(long jarg1, XLContentServerRequests jarg1_, long jarg2);

  /**
   * The count returns as a long holding a native unsigned size.
   */
  public final static native long XLContentServerRequests_getUsernamesCount(long jarg1, XLContentServerRequests jarg1_);

  /**
   * Acts on the native requests object as a whole; no transfer handle is passed.
   */
  public final static native void XLContentServerRequests_abortAllTransfers(long jarg1, XLContentServerRequests jarg1_);

  /**
   * The synchronous delete returns its result as an int. The async overloads return nothing and
   * report through the XLContentRequestCallback passed as their first argument instead.
   */
  public final static native int XLContentServerRequests_deleteTrack__SWIG_0(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, int jarg3, long jarg4, SyncTracksProgressCallback jarg4_);

  /**
   * Same as the overload above without the progress callback, so no progress is reported.
   */
  public final static native int XLContentServerRequests_deleteTrack__SWIG_1(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, int jarg3);

  public final static native void XLContentServerRequests_deleteTrackAsync__SWIG_0(long jarg1, XLContentServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, long jarg3, TrackManagerAPI jarg3_, int jarg4, long jarg5, SyncTracksProgressCallback jarg5_);

  public final static native void XLContentServerRequests_deleteTrackAsync__SWIG_1(long jarg1, XLContentServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, long jarg3, TrackManagerAPI jarg3_, int jarg4);

  /**
   * Three overloads: __SWIG_0 takes the trailing boolean, __SWIG_1 drops it, and __SWIG_2 also
   * drops the progress callback. Each returns a native address.
   */
  public final static native long XLContentServerRequests_importTracks__SWIG_0(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, long jarg3, IntArray jarg3_, long jarg4, SyncTracksProgressCallback jarg4_, boolean jarg5);

  public final static native long XLContentServerRequests_importTracks__SWIG_1(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, long jarg3, IntArray jarg3_, long jarg4, SyncTracksProgressCallback jarg4_);

  public final static native long XLContentServerRequests_importTracks__SWIG_2(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, long jarg3, IntArray jarg3_);

/**
 * Generated JNI bridge class. It declares native methods that call into the native library for
 * XLContentServerRequests operations, for releasing native objects, and for creating native
 * objects.
 */
  /**
   * Each name here binds at run time to a native symbol made of the package, class and method
   * name, with every underscore in them written as _1. Renaming a method, this class or its
   * package still compiles, but the first call then throws UnsatisfiedLinkError. The same error
   * comes from calling any method before the native library has been loaded.
   */
  public final static native boolean XLContentServerRequests_isTrackAssociatedWithServer(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, int jarg3);
  /**
   * Each wrapped object travels as a pair: the long is the raw native address and the object after
   * it is its Java proxy. The proxy is passed so that it stays reachable, and cannot be finalized,
   * while the native code runs on the address. A long result is likewise a bare address that the
   * caller has to wrap.
   */
  public final static native long XLContentServerRequests_listUsers(long jarg1, XLContentServerRequests jarg1_);
  /**
   * The callback arrives as an address plus proxy like any other object. Nothing in this signature
   * keeps the callback reachable once the call returns, even though it is registered for later
   * use.
   */
  public final static native void XLContentServerRequests_registerUsersRetrievedCallback(long jarg1, XLContentServerRequests jarg1_, long jarg2, UsersRetrievedCallback jarg2_);
  /**
   * This async variant has the same shape as its siblings: the receiver pair, then the
   * XLContentRequestCallback pair, then any request arguments. As with registration, the
   * declaration holds the callback proxy only for the duration of this call.
   */
  public final static native void XLContentServerRequests_removeProfilePictureAsync(long jarg1, XLContentServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_);
  public final static native void XLContentServerRequests_requestUserNames(long jarg1, XLContentServerRequests jarg1_);
  public final static native long XLContentServerRequests_retrieveShares(long jarg1, XLContentServerRequests jarg1_);
  public final static native void XLContentServerRequests_retrieveSharesAsync(long jarg1, XLContentServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_);
  /**
   * The token is passed as a Java String, and the conversion to the native string form happens
   * within the call.
   */
  public final static native void XLContentServerRequests_setTokenMLT(long jarg1, XLContentServerRequests jarg1_, String jarg2);
  /**
   * The BigInteger carries an unsigned 64-bit value, which a Java long cannot hold above 2^63 - 1.
   * For example, 2^64 - 1 = 18446744073709551615 fits here but not in a long. Values have to stay
   * between 0 and that maximum.
   */
  public final static native long XLContentServerRequests_shareTrack(long jarg1, XLContentServerRequests jarg1_, BigInteger jarg2, long jarg3, UIntArray jarg3_);
  /**
   * The argument order here is the callback pair first, then the unsigned 64-bit id, then the
   * UIntArray pair. The synchronous shareTrack above takes the same id and array, but without a
   * callback.
   */
  public final static native void XLContentServerRequests_shareTrackAsync(long jarg1, XLContentServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, BigInteger jarg3, long jarg4, UIntArray jarg4_);
  /**
   * The __SWIG_n suffix tells apart overloads of a single native function. _0 takes an extra long
   * plus SyncTracksProgressCallback pair that _1 lacks. Both hand back the native int result
   * unchanged.
   */
  public final static native int XLContentServerRequests_syncSharedTrack__SWIG_0(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, String jarg3, long jarg4, long jarg5, SyncTracksProgressCallback jarg5_);
  public final static native int XLContentServerRequests_syncSharedTrack__SWIG_1(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, String jarg3, long jarg4);
  /**
   * These three overloads drop trailing arguments in turn: _0 takes the progress callback and the
   * IntArray, _1 drops the IntArray, and _2 drops the callback as well. Callers bind to the exact
   * suffixed name, so a new overload must not shift the numbers of the existing ones.
   */
  public final static native boolean XLContentServerRequests_syncTracks__SWIG_0(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, long jarg3, SyncTracksProgressCallback jarg3_, long jarg4, IntArray jarg4_);
  public final static native boolean XLContentServerRequests_syncTracks__SWIG_1(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, long jarg3, SyncTracksProgressCallback jarg3_);
  public final static native boolean XLContentServerRequests_syncTracks__SWIG_2(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_);
  /**
   * The id has the same unsigned 64-bit range as in shareTrack, and the boolean passes straight
   * through as a plain flag.
   */
  public final static native long XLContentServerRequests_updateShareState(long jarg1, XLContentServerRequests jarg1_, BigInteger jarg2, boolean jarg3);
  public final static native void XLContentServerRequests_updateShareStateAsync(long jarg1, XLContentServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, BigInteger jarg3, boolean jarg4);
  /**
   * The int result is handed back from native code exactly as it is.
   */
  public final static native int XLContentServerRequests_uploadProfilePicture(long jarg1, XLContentServerRequests jarg1_, String jarg2);
  public final static native void XLContentServerRequests_uploadProfilePictureAsync(long jarg1, XLContentServerRequests jarg1_, long jarg2, XLContentRequestCallback jarg2_, String jarg3);
  /**
   * The IntArray comes as an address plus proxy, like the TrackManagerAPI before it. _0 also takes
   * a progress callback pair, while _1 leaves it out.
   */
  public final static native long XLContentServerRequests_uploadTracks__SWIG_0(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, long jarg3, IntArray jarg3_, long jarg4, SyncTracksProgressCallback jarg4_);
  public final static native long XLContentServerRequests_uploadTracks__SWIG_1(long jarg1, XLContentServerRequests jarg1_, long jarg2, TrackManagerAPI jarg2_, long jarg3, IntArray jarg3_);
  /**
   * A delete_ method takes only the raw address, with no proxy beside it. Nothing in the call ties
   * it to a live Java object, so the code that holds the address decides when the native object
   * goes.
   */
  public final static native void delete_ABSAvalancheExpositionArray(long jarg1);
  public final static native void delete_ABSAvalancheProblemArray(long jarg1);
  public final static native void delete_ABSEquipmentArray(long jarg1);
  public final static native void delete_ABSServerRequests(long jarg1);
  public final static native void delete_ABSServerRequestsCallback(long jarg1);
  public final static native void delete_ABSServerRequests_ABSAvalancheData(long jarg1);
  public final static native void delete_ABSServerRequests_ABSAvalancheData_Problem(long jarg1);
  public final static native void delete_ABSServerRequests_ABSEquipment(long jarg1);
  public final static native void delete_ABSServerRequests_ABSProduct(long jarg1);
  public final static native void delete_ABSServerRequests_ABSWeatherData(long jarg1);
  public final static native void delete_ABSWeatherDataArray(long jarg1);
  public final static native void delete_ActionResponse(long jarg1);
  public final static native void delete_AssetLoaderAPI(long jarg1);
  public final static native void delete_AugmentedRealityRendererAPI(long jarg1);
  public final static native void delete_BSREventArray(long jarg1);
  public final static native void delete_BSREventDateArray(long jarg1);
  public final static native void delete_BaseDataServerRequests(long jarg1);
  public final static native void delete_BaseServerRequests(long jarg1);
  public final static native void delete_BerchtesgadenServerRequests(long jarg1);
  public final static native void delete_BerchtesgadenServerRequestsCallback(long jarg1);
  public final static native void delete_BerchtesgadenServerRequests_Event(long jarg1);
  public final static native void delete_BerchtesgadenServerRequests_Event_Date(long jarg1);
  public final static native void delete_BoolVector(long jarg1);
  public final static native void delete_Camera(long jarg1);
  public final static native void delete_ChallengeStats(long jarg1);
  public final static native void delete_CombinedRoutePart(long jarg1);
  public final static native void delete_CombinedRoutePartArray(long jarg1);
  public final static native void delete_ConfigurationAPI(long jarg1);
  public final static native void delete_DSForecastDateCode(long jarg1);
  public final static native void delete_DSForecastDateCodesArray(long jarg1);
  public final static native void delete_DSJsonUpdatesCallback(long jarg1);
  public final static native void delete_DSLift(long jarg1);
  public final static native void delete_DSLiftsArray(long jarg1);
  public final static native void delete_DSNewsArray(long jarg1);
  public final static native void delete_DSNewsItem(long jarg1);
  public final static native void delete_DSOpenStateUpdatesCallback(long jarg1);
  public final static native void delete_DSPushNotification(long jarg1);
  public final static native void delete_DSPushNotificationCallback(long jarg1);
  public final static native void delete_DSRegionLiftData(long jarg1);
  public final static native void delete_DSRegionLiftsDataArray(long jarg1);
  public final static native void delete_DSRegionSlopeData(long jarg1);
  public final static native void delete_DSRegionSlopesDataArray(long jarg1);
  public final static native void delete_DSRegionWeatherData(long jarg1);
  public final static native void delete_DSRegionWeatherDataArray(long jarg1);
  public final static native void delete_DSRegionWebcamData(long jarg1);
  public final static native void delete_DSRegionWebcamDataArray(long jarg1);
  public final static native void delete_DSServerRequests(long jarg1);
  public final static native void delete_DSSkiCircuit(long jarg1);
  public final static native void delete_DSSkiCircuitArray(long jarg1);
  public final static native void delete_DSSlope(long jarg1);
  public final static native void delete_DSSlopesArray(long jarg1);
  public final static native void delete_DSWebcam(long jarg1);
  public final static native void delete_DSWebcamsArray(long jarg1);
  public final static native void delete_DisplayInformationAPI(long jarg1);
  public final static native void delete_DoubleArray(long jarg1);
  public final static native void delete_DoublePair(long jarg1);
  public final static native void delete_DoublePairArray(long jarg1);
  public final static native void delete_DynamicRegionsAPI(long jarg1);
  public final static native void delete_ELAAlpinCloud(long jarg1);
  public final static native void delete_ELAAlpinDevice(long jarg1);
  public final static native void delete_ELAAlpinDroneZone(long jarg1);
  public final static native void delete_ELAAlpinFile(long jarg1);
  public final static native void delete_ELAAlpinFloodingZone(long jarg1);
  public final static native void delete_ELAAlpinMessageBrokerCallback(long jarg1);
  public final static native void delete_ELAAlpinMessageBrokerClient(long jarg1);
  public final static native void delete_ELAAlpinMission(long jarg1);
  public final static native void delete_ELAAlpinPOI(long jarg1);
  public final static native void delete_ELAAlpinServerRequests(long jarg1);
  public final static native void delete_ELAAlpinServerRequestsCallback(long jarg1);
  public final static native void delete_ELAAlpinUser(long jarg1);
  public final static native void delete_FilterExpression(long jarg1);
  public final static native void delete_FlightPlanPoints(long jarg1);
  public final static native void delete_FlightPlannerAPI(long jarg1);
  public final static native void delete_FlightPlannerAPI_FlightPlan(long jarg1);
  public final static native void delete_FlightPlannerAPI_FlightPlan_Point(long jarg1);
  public final static native void delete_FlightPlannerCallback(long jarg1);
  public final static native void delete_FloatArray(long jarg1);
  public final static native void delete_FlyToInformation(long jarg1);
  public final static native void delete_GenericEntity(long jarg1);
  public final static native void delete_GenericMessageBrokerClient(long jarg1);
  public final static native void delete_GeoProcessingAPI(long jarg1);
  public final static native void delete_GeodCoordArray(long jarg1);
  public final static native void delete_GeodCoordDouble(long jarg1);
  public final static native void delete_GeodCoordFloat(long jarg1);
  public final static native void delete_GeodCoordHArray(long jarg1);
  public final static native void delete_GeodCoordHDouble(long jarg1);
  public final static native void delete_GeodCoordHFloat(long jarg1);
  public final static native void delete_GeographyAPI(long jarg1);
  public final static native void delete_GetSharesResponse(long jarg1);
  public final static native void delete_Group(long jarg1);
  public final static native void delete_GroupActionResponse(long jarg1);
  public final static native void delete_GroupArray(long jarg1);
  public final static native void delete_GroupMembersMap(long jarg1);
  public final static native void delete_GroupMembership(long jarg1);
  public final static native void delete_GroupsActionResponse(long jarg1);
  public final static native void delete_GroupsChangeCallback(long jarg1);
  public final static native void delete_INIFile(long jarg1);
  public final static native void delete_IntArray(long jarg1);
  public final static native void delete_InternationalizationAPI(long jarg1);
  public final static native void delete_KomootServerRequests(long jarg1);
  public final static native void delete_KomootServerRequestsCallback(long jarg1);
  public final static native void delete_KomootServerRequests_ResultBase(long jarg1);
  public final static native void delete_MLTFriendListEntry(long jarg1);
  public final static native void delete_MLTFriendPair(long jarg1);
  public final static native void delete_MLTFriendsArray(long jarg1);
  public final static native void delete_MLTIDArray(long jarg1);
  public final static native void delete_MLTTaskArray(long jarg1);
  public final static native void delete_MLTTrackId(long jarg1);
  public final static native void delete_MSNILocation(long jarg1);
  public final static native void delete_MSNILocationsArray(long jarg1);
  public final static native void delete_MSNIServerRequests(long jarg1);
  public final static native void delete_MenuEntry(long jarg1);
  public final static native void delete_MenuListing(long jarg1);
  public final static native void delete_MenuStructureAPI(long jarg1);
  public final static native void delete_MessageBrokerCallback(long jarg1);
  public final static native void delete_MessageBrokerClientAPI(long jarg1);
  public final static native void delete_MissionImage(long jarg1);
  public final static native void delete_MultiTouchStateArray(long jarg1);
  public final static native void delete_NavigationAPI(long jarg1);
  public final static native void delete_NavigationAPI_MultiTouchFingerState(long jarg1);
  public final static native void delete_NetworkAPI(long jarg1);
  public final static native void delete_NetworkRequestsCallback(long jarg1);
  public final static native void delete_NetworkTransferHandle(long jarg1);
  public final static native void delete_OfflineCoverageAPI(long jarg1);
  public final static native void delete_OfflineCoverageDownloadCallback(long jarg1);
  public final static native void delete_OpenInvite(long jarg1);
  public final static native void delete_OpenStatesUpdateCallback(long jarg1);
  public final static native void delete_OrderExpression(long jarg1);
  public final static native void delete_OrderGroupArray(long jarg1);
  public final static native void delete_POIArray(long jarg1);
  public final static native void delete_POISearchServerRequests(long jarg1);
  public final static native void delete_POISearchServerRequestsCallback(long jarg1);
  public final static native void delete_POISearchServerRequests_POI(long jarg1);
  public final static native void delete_POISearchServerRequests_ResultBase(long jarg1);
  public final static native void delete_POISearchServerRequests_ResultQueryPOIs(long jarg1);
  public final static native void delete_PathConditionArray(long jarg1);
  public final static native void delete_PathConditionRenderableArray(long jarg1);
  public final static native void delete_PathConfig(long jarg1);
  public final static native void delete_PointCircleZone(long jarg1);
  public final static native void delete_RegionSelectionAPI(long jarg1);
  public final static native void delete_RegionSelectionDestination(long jarg1);
  public final static native void delete_ResponseBase(long jarg1);
  public final static native void delete_RouteMetaData(long jarg1);
  public final static native void delete_RoutePart(long jarg1);
  public final static native void delete_RoutePartArray(long jarg1);
  public final static native void delete_Routing(long jarg1);
  public final static native void delete_RoutingAPI(long jarg1);
  public final static native void delete_RoutingAPI_RouteProgress(long jarg1);
  public final static native void delete_RoutingAPI_RoutingEdgeProperty(long jarg1);
  public final static native void delete_RoutingAPI_RoutingPoint(long jarg1);
  public final static native void delete_RoutingPointArray(long jarg1);
  public final static native void delete_RoutingServerRequests(long jarg1);
  public final static native void delete_RoutingServerRequestsCallback(long jarg1);
  public final static native void delete_RoutingServerRequests_ResultBase(long jarg1);
  public final static native void delete_RoutingServerRequests_ResultRoute(long jarg1);
  public final static native void delete_RoutingServerRequests_RouteData(long jarg1);
  public final static native void delete_RoutingServerRequests_RouteData_SlopeSegment(long jarg1);
  public final static native void delete_RoutingServerRequests_RouteData_WayTypeSegment(long jarg1);
  public final static native void delete_Routing_RouteData(long jarg1);
  public final static native void delete_ScarpedApplication(long jarg1);
  public final static native void delete_ScarpedRendererAPI(long jarg1);
  public final static native void delete_ScarpedRendererAPI_DiscConfiguration(long jarg1);
  public final static native void delete_ServerCommunicationAPI(long jarg1);
  public final static native void delete_ServerTrack(long jarg1);
  public final static native void delete_ServerTrackActionResponse(long jarg1);
  public final static native void delete_ShapeDatabaseAPI(long jarg1);
  public final static native void delete_ShapeDatabaseAPI_OrderGroup(long jarg1);
  public final static native void delete_ShapeDatabaseAPI_group_camera_t(long jarg1);
  public final static native void delete_ShapeDatabaseAPI_path_condition_t(long jarg1);
  public final static native void delete_ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t(long jarg1);
  public final static native void delete_ShapeIDArray(long jarg1);
  public final static native void delete_ShapeLayerAPI(long jarg1);
  public final static native void delete_ShapeObject(long jarg1);
  public final static native void delete_ShareActionResponse(long jarg1);
  public final static native void delete_SharesArray(long jarg1);
  public final static native void delete_SizeTypeArray(long jarg1);
  public final static native void delete_SkiAmadeMessageBrokerCallback(long jarg1);
  public final static native void delete_SkiAmadeMessageBrokerClient(long jarg1);
  public final static native void delete_SkiAmadeServerRequests(long jarg1);
  public final static native void delete_SkiAmadeServerRequestsCallback(long jarg1);
  public final static native void delete_SkiAmadeServerRequests_SkiAmadeCurrentWeatherData(long jarg1);
  public final static native void delete_SkiAmadeServerRequests_SkiAmadeRegionWeatherData(long jarg1);
  public final static native void delete_SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast(long jarg1);
  public final static native void delete_SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText(long jarg1);
  public final static native void delete_SlopeSegments(long jarg1);
  public final static native void delete_SplashScreenAPI(long jarg1);
  public final static native void delete_StatusCallback(long jarg1);
  public final static native void delete_StringArray(long jarg1);
  public final static native void delete_StringMap(long jarg1);
  public final static native void delete_StringPair(long jarg1);
  public final static native void delete_StringPairArray(long jarg1);
  public final static native void delete_StringTimestampPair(long jarg1);
  public final static native void delete_StringTimestampPairArray(long jarg1);
  public final static native void delete_SubsystemParameters(long jarg1);
  public final static native void delete_SwigableTrackSample(long jarg1);
  public final static native void delete_SyncPersistentsProgressCallback(long jarg1);
  public final static native void delete_SyncTracksProgressCallback(long jarg1);
  public final static native void delete_Task(long jarg1);
  public final static native void delete_TerrainCoordinates(long jarg1);
  public final static native void delete_TrackChangeCallback(long jarg1);
  public final static native void delete_TrackManagerAPI(long jarg1);
  public final static native void delete_TrackManagerAPI_TrackImage(long jarg1);
  public final static native void delete_TrackSamplesArray(long jarg1);
  public final static native void delete_TrackStatistics(long jarg1);
  public final static native void delete_UCharArray(long jarg1);
  public final static native void delete_UIDActionResponse(long jarg1);
  public final static native void delete_UIntArray(long jarg1);
  public final static native void delete_UpdateShareActionResponse(long jarg1);
  public final static native void delete_User(long jarg1);
  public final static native void delete_UsersArray(long jarg1);
  public final static native void delete_UsersRetrievedCallback(long jarg1);
  public final static native void delete_Vector2f(long jarg1);
  public final static native void delete_Vector2i(long jarg1);
  public final static native void delete_Vector2iArray(long jarg1);
  public final static native void delete_Vector3d(long jarg1);
  public final static native void delete_Vector3f(long jarg1);
  public final static native void delete_Vector3fArray(long jarg1);
  public final static native void delete_Vector3i(long jarg1);
  public final static native void delete_Vector3iArray(long jarg1);
  public final static native void delete_Vector4d(long jarg1);
  public final static native void delete_Vector4f(long jarg1);
  public final static native void delete_VecDouble2(long jarg1);
  public final static native void delete_Vector4fArray(long jarg1);
  public final static native void delete_WayTypeSegments(long jarg1);
  public final static native void delete_XLContentFile(long jarg1);
  public final static native void delete_XLContentFileArray(long jarg1);
  public final static native void delete_XLContentRequestCallback(long jarg1);
  public final static native void delete_XLContentServerRequests(long jarg1);
  public final static native void delete_reprojection_error(long jarg1);
  public static final native boolean checkForNoErrorJFM(long jarg1, ActionResponse jarg1_, long jarg2, long jarg3);
  /**
   * The overloads differ only in vector type: _1 works on float, _2 on double and _3 on int
   * vectors. Both operands of one call have to be the same type, and the result comes back as an
   * address.
   */
  public static final native long cross__SWIG_1(long jarg1, Vector3f jarg1_, long jarg2, Vector3f jarg2_);
  public static final native long cross__SWIG_2(long jarg1, Vector3d jarg1_, long jarg2, Vector3d jarg2_);
  public static final native long cross__SWIG_3(long jarg1, Vector3i jarg1_, long jarg2, Vector3i jarg2_);
  public static final native long ceilogb(long jarg1);
  /**
   * A new_ method returns only a raw address with no Java object attached. It has to be wrapped
   * before it can be passed to the address-plus-proxy methods above.
   */
  public static final native long new_ABSServerRequests_ABSEquipment__SWIG_0();
  /**
   * The ABSProduct comes in as an address plus its proxy, which keeps the product reachable while
   * it is read. The String after it is passed as a plain Java string.
   */
  public static final native long new_ABSServerRequests_ABSEquipment__SWIG_2(long jarg1, long jarg2, ABSServerRequests.ABSProduct jarg2_, String jarg3);
  public static final native long new_ABSServerRequests_ABSProduct__SWIG_0();
  public static final native long new_ABSEquipmentArray__SWIG_0();
  public static final native long new_ABSEquipmentArray__SWIG_1(long jarg1);
  public static final native long new_ABSServerRequests(long jarg1, long jarg2, long jarg3);
  public static final native long new_ABSServerRequestsCallback();
  public static final native long new_ABSServerRequests_ABSAvalancheData();
  public static final native long new_ABSServerRequests_ABSAvalancheData_Problem();
  /**
   * All four trailing parameters are Strings, so swapping two of them still compiles and the
   * values just land in the wrong fields. Only the order given here decides what each one means.
   */
  public static final native long new_ABSServerRequests_ABSEquipment__SWIG_1(long jarg1, String jarg2, String jarg3, String jarg4, String jarg5);
  /**
   * The same rule applies to these five Strings: their meaning comes only from their position in
   * the call.
   */
  public static final native long new_ABSServerRequests_ABSProduct__SWIG_1(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5);
  public static final native long new_ABSServerRequests_ABSWeatherData();
  public static final native long new_ABSAvalancheExpositionArray__SWIG_0();
  public static final native long new_ABSAvalancheExpositionArray__SWIG_1(long jarg1);
  public static final native long new_ABSAvalancheProblemArray__SWIG_0();
  public static final native long new_ABSAvalancheProblemArray__SWIG_1(long jarg1);
  public static final native long new_ABSWeatherDataArray__SWIG_0();
  public static final native long new_ABSWeatherDataArray__SWIG_1(long jarg1);
  public static final native long new_ActionResponse();
  public static final native long new_BSREventArray__SWIG_0();
  public static final native long new_BSREventArray__SWIG_1(long jarg1);
  public static final native long new_BSREventDateArray__SWIG_0();
  public static final native long new_BSREventDateArray__SWIG_1(long jarg1);
  public static final native long new_BaseDataServerRequests(long jarg1, long jarg2);
  public static final native long new_BaseServerRequests(long jarg1, long jarg2);
  public static final native long new_BerchtesgadenServerRequests(long jarg1, long jarg2, long jarg3);
  public static final native long new_BerchtesgadenServerRequestsCallback();
  public static final native long new_BerchtesgadenServerRequests_Event();
  public static final native long new_BerchtesgadenServerRequests_Event_Date();
  public static final native long new_BoolVector__SWIG_0();
  public static final native long new_BoolVector__SWIG_1(long jarg1);
  public static final native long new_Camera();
  public static final native long new_ChallengeStats();
  public static final native long new_CombinedRoutePartArray__SWIG_0();
  public static final native long new_CombinedRoutePartArray__SWIG_1(long jarg1);
  public static final native long new_CombinedRoutePart__SWIG_0();
  /**
   * The new part is built from an existing RoutePart, whose proxy is passed so that the source
   * object stays reachable during the call.
   */
  public static final native long new_CombinedRoutePart__SWIG_1(long jarg1, RoutePart jarg1_);
  /**
   * Only the INIFile comes with a proxy. jarg2 is a bare long with no Java object tied to it, and
   * jarg3 is a plain flag.
   */
  public static final native long new_ConfigurationAPI(long jarg1, INIFile jarg1_, long jarg2, boolean jarg3);
  public static final native long new_DSForecastDateCode__SWIG_0();
  /**
   * A java.util.Date is passed as a Java object, so the conversion to the native date form happens
   * inside the native call. The int is passed as a plain value.
   */
  public static final native long new_DSForecastDateCode__SWIG_1(Date jarg1, int jarg2);
  /**
   * The new value is built from another DSForecastDateCode, passed as an address plus proxy like
   * other object arguments.
   */
  public static final native long new_DSForecastDateCode__SWIG_2(long jarg1, DSForecastDateCode jarg1_);
  public static final native long new_DSForecastDateCodesArray__SWIG_0();
  public static final native long new_DSForecastDateCodesArray__SWIG_1(long jarg1);
  public static final native long new_DSJsonUpdatesCallback();
  public static final native long new_DSLift();
  public static final native long new_DSLiftsArray__SWIG_0();
  public static final native long new_DSLiftsArray__SWIG_1(long jarg1);
  public static final native long new_DSNewsArray__SWIG_0();
  public static final native long new_DSNewsArray__SWIG_1(long jarg1);
  public static final native long new_DSNewsItem();
  public static final native long new_DSPushNotificationCallback();
  public static final native long new_DSPushNotification__SWIG_0(long jarg1, String jarg2);
  public static final native long new_DSPushNotification__SWIG_1(long jarg1);
  public static final native long new_DSRegionLiftData();
  public static final native long new_DSRegionLiftsDataArray__SWIG_0();
  public static final native long new_DSRegionLiftsDataArray__SWIG_1(long jarg1);
  public static final native long new_DSRegionSlopeData();
  public static final native long new_DSRegionSlopesDataArray__SWIG_0();
  public static final native long new_DSRegionSlopesDataArray__SWIG_1(long jarg1);
  public static final native long new_DSRegionWeatherData();
  public static final native long new_DSRegionWeatherDataArray__SWIG_0();
  public static final native long new_DSRegionWeatherDataArray__SWIG_1(long jarg1);
  public static final native long new_DSRegionWebcamData();
  public static final native long new_DSRegionWebcamDataArray__SWIG_0();
  public static final native long new_DSRegionWebcamDataArray__SWIG_1(long jarg1);
  public static final native long new_DSSkiCircuit();
  public static final native long new_DSSkiCircuitArray__SWIG_0();
  public static final native long new_DSSkiCircuitArray__SWIG_1(long jarg1);
  public static final native long new_DSSlope();

/**
 * Holds only the native entry points. JNI binds each one to a C symbol built from the package,
 * class and method name, so renaming or moving this class or any method breaks linking until the
 * native side matches. The native library must already be loaded when any method here is first
 * called, or the call throws UnsatisfiedLinkError. Every long returned by a new_ method is a
 * native address whose memory the garbage collector never reclaims, and a result of 0 stands for a
 * null pointer.
 */
  /**
   * JNI escapes each underscore in a method name as "_1", so this entry resolves to
   * Java_de_jalmetix_scarpedAPI_scarpedAPIJNI_new_1DisplayInformationAPI_1_1SWIG_10. A typo
   * anywhere in the name only shows up at call time, not at compile time. The numbered variants _0
   * to _3 take 7, 5, 4 and 3 parameters, each dropping parameters from the end, so a caller picks
   * the variant by how many trailing values it supplies.
   */
  public final static native long new_DisplayInformationAPI__SWIG_0(long jarg1, long jarg2, int jarg3, boolean jarg4, boolean jarg5, long jarg6, SyncPersistentsProgressCallback jarg7);
  public final static native long new_DisplayInformationAPI__SWIG_1(long jarg1, long jarg2, int jarg3, boolean jarg4, boolean jarg5);
  public final static native long new_DisplayInformationAPI__SWIG_2(long jarg1, long jarg2, int jarg3, boolean jarg4);
  public final static native long new_DisplayInformationAPI__SWIG_3(long jarg1, long jarg2, int jarg3);
  public final static native long new_ELAAlpinDevice__SWIG_0();
  /**
   * Each BigInteger carries an unsigned 64-bit value, which lets values above 9223372036854775807,
   * the largest signed long, reach native code. jarg7 and jarg8 form a handle-and-object pair,
   * while jarg6 stands alone.
   */
  public final static native long new_ELAAlpinDevice__SWIG_1(BigInteger jarg1, BigInteger jarg2, int jarg3, String jarg4, String jarg5, long jarg6, long jarg7, ELAAlpinServerRequests jarg8);
  public final static native long new_ELAAlpinFile();
  /**
   * jarg5 and jarg6 form the ELAAlpinServerRequests handle-and-object pair, while the other longs
   * are passed without an accompanying object.
   */
  public final static native long new_ELAAlpinMessageBrokerClient(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, ELAAlpinServerRequests jarg6, long jarg7);
  /**
   * Only the last two parameters form a pair, jarg4 with the TrackManagerAPI object. The first
   * three longs travel without an object to keep reachable.
   */
  public final static native long new_ELAAlpinServerRequests(long jarg1, long jarg2, long jarg3, long jarg4, TrackManagerAPI jarg5);
  public final static native long new_ELAAlpinServerRequestsCallback();
  public final static native long new_ELAAlpinMessageBrokerCallback();
  public final static native long new_ELAAlpinMission__SWIG_0();
  /**
   * Every UIntArray and the ShapeIDArray arrive as handle-and-object pairs, so this variant takes
   * 13 parameters for 9 logical values: one BigInteger, three Strings, one Date and four arrays.
   */
  public final static native long new_ELAAlpinMission__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, String jarg4, Date jarg5, long jarg6, UIntArray jarg7, long jarg8, UIntArray jarg9, long jarg10, UIntArray jarg11, long jarg12, ShapeIDArray jarg13);
  public final static native long new_ELAAlpinUser__SWIG_0();
  public final static native long new_ELAAlpinUser__SWIG_1(long jarg1, long jarg2, BigInteger jarg3, long jarg4, String jarg5, String jarg6, String jarg7, String jarg8);
  public final static native long new_ELAAlpinDroneZone(int jarg1);
  public final static native long new_ELAAlpinFloodingZone(int jarg1);
  public final static native long new_ELAAlpinPOI(int jarg1);
  public final static native long new_ELAAlpinCloud(int jarg1);
  /**
   * The suffixes _3 to _9 select the operand type in this order: Vector2f, Vector3f, Vector4f,
   * Vector3d, Vector4d, Vector2i, Vector3i. Both operands of one call share that type, each passed
   * as a handle-and-object pair, and the long result is a native address.
   */
  public final static native long vmin__SWIG_3(long jarg1, Vector2f jarg2, long jarg3, Vector2f jarg4);
  /**
   * Uses the same suffix-to-type mapping as vmin, so _3 means Vector2f in either method.
   */
  public final static native long vmax__SWIG_3(long jarg1, Vector2f jarg2, long jarg3, Vector2f jarg4);
  public final static native long vmin__SWIG_4(long jarg1, Vector3f jarg2, long jarg3, Vector3f jarg4);
  public final static native long vmax__SWIG_4(long jarg1, Vector3f jarg2, long jarg3, Vector3f jarg4);
  public final static native long vmin__SWIG_5(long jarg1, Vector4f jarg2, long jarg3, Vector4f jarg4);
  public final static native long vmax__SWIG_5(long jarg1, Vector4f jarg2, long jarg3, Vector4f jarg4);
  public final static native long vmin__SWIG_6(long jarg1, Vector3d jarg2, long jarg3, Vector3d jarg4);
  public final static native long vmax__SWIG_6(long jarg1, Vector3d jarg2, long jarg3, Vector3d jarg4);
  public final static native long vmin__SWIG_7(long jarg1, Vector4d jarg2, long jarg3, Vector4d jarg4);
  public final static native long vmax__SWIG_7(long jarg1, Vector4d jarg2, long jarg3, Vector4d jarg4);
  public final static native long vmin__SWIG_8(long jarg1, Vector2i jarg2, long jarg3, Vector2i jarg4);
  public final static native long vmax__SWIG_8(long jarg1, Vector2i jarg2, long jarg3, Vector2i jarg4);
  public final static native long vmin__SWIG_9(long jarg1, Vector3i jarg2, long jarg3, Vector3i jarg4);
  public final static native long vmax__SWIG_9(long jarg1, Vector3i jarg2, long jarg3, Vector3i jarg4);
  public final static native long new_VecDouble2(double jarg1, double jarg2);
  public final static native long new_Vector2f__SWIG_0();
  /**
   * A long followed by an object of the matching type is one operand. The long is that object's
   * native address, and the object is passed alongside so it cannot be collected, and its native
   * memory released, while the call runs. Both must describe the same object: a handle from a
   * different object still compiles but points the call at the wrong memory.
   */
  public final static native long new_Vector2f__SWIG_1(long jarg1, Vector2f jarg2);
  public final static native long new_Vector2f__SWIG_2(float jarg1, float jarg2);
  public final static native long new_Vector2f__SWIG_3(float jarg1);
  public final static native long new_Vector2f__SWIG_4(long jarg1);
  public final static native long new_Vector3f__SWIG_0();
  public final static native long new_Vector3f__SWIG_1(long jarg1, Vector3f jarg2);
  public final static native long new_Vector3f__SWIG_2(float jarg1, float jarg2, float jarg3);
  public final static native long new_Vector3f__SWIG_3(float jarg1);
  public final static native long new_Vector3f__SWIG_4(long jarg1);
  public final static native long new_Vector4f__SWIG_0();
  /**
   * Combines a Vector3f handle-and-object pair with one separate float. The Vector4d variant _1
   * has the same shape, with a Vector3d and a double.
   */
  public final static native long new_Vector4f__SWIG_1(long jarg1, Vector3f jarg2, float jarg3);
  public final static native long new_Vector4f__SWIG_2(long jarg1, Vector4f jarg2);
  public final static native long new_Vector4f__SWIG_3(float jarg1, float jarg2, float jarg3, float jarg4);
  public final static native long new_Vector4f__SWIG_4(float jarg1);
  public final static native long new_Vector4f__SWIG_5(long jarg1);
  public final static native long new_Vector3d__SWIG_0();
  public final static native long new_Vector3d__SWIG_1(long jarg1, Vector3d jarg2);
  public final static native long new_Vector3d__SWIG_2(double jarg1, double jarg2, double jarg3);
  public final static native long new_Vector3d__SWIG_3(double jarg1);
  public final static native long new_Vector3d__SWIG_4(long jarg1);
  public final static native long new_Vector4d__SWIG_0();
  public final static native long new_Vector4d__SWIG_1(long jarg1, Vector3d jarg2, double jarg3);
  public final static native long new_Vector4d__SWIG_2(long jarg1, Vector4d jarg2);
  public final static native long new_Vector4d__SWIG_3(double jarg1, double jarg2, double jarg3, double jarg4);
  public final static native long new_Vector4d__SWIG_4(double jarg1);
  public final static native long new_Vector4d__SWIG_5(long jarg1);
  public final static native long new_Vector2i__SWIG_0();
  public final static native long new_Vector2i__SWIG_1(long jarg1, Vector2i jarg2);
  public final static native long new_Vector2i__SWIG_2(int jarg1, int jarg2);
  public final static native long new_Vector2i__SWIG_3(int jarg1);
  public final static native long new_Vector2i__SWIG_4(long jarg1);
  public final static native long new_Vector3i__SWIG_0();
  public final static native long new_Vector3i__SWIG_1(long jarg1, Vector3i jarg2);
  public final static native long new_Vector3i__SWIG_2(int jarg1, int jarg2, int jarg3);
  public final static native long new_Vector3i__SWIG_3(int jarg1);
  public final static native long new_Vector3i__SWIG_4(long jarg1);
  public final static native long new_FloatArray__SWIG_0();
  public final static native long new_FloatArray__SWIG_1(long jarg1);
  public final static native long new_DoubleArray__SWIG_0();
  public final static native long new_DoubleArray__SWIG_1(long jarg1);
  public final static native long new_IntArray__SWIG_0();
  public final static native long new_IntArray__SWIG_1(long jarg1);
  public final static native long new_UIntArray__SWIG_0();
  public final static native long new_UIntArray__SWIG_1(long jarg1);
  public final static native long new_UCharArray__SWIG_0();
  public final static native long new_UCharArray__SWIG_1(long jarg1);
  public final static native long new_SizeTypeArray__SWIG_0();
  public final static native long new_SizeTypeArray__SWIG_1(long jarg1);
  public final static native long new_StringArray__SWIG_0();
  public final static native long new_StringArray__SWIG_1(long jarg1);
  public final static native long new_Vector2iArray__SWIG_0();
  public final static native long new_Vector2iArray__SWIG_1(long jarg1);
  public final static native long new_Vector3iArray__SWIG_0();
  public final static native long new_Vector3iArray__SWIG_1(long jarg1);
  public final static native long new_Vector3fArray__SWIG_0();
  public final static native long new_Vector3fArray__SWIG_1(long jarg1);
  public final static native long new_Vector4fArray__SWIG_0();
  public final static native long new_Vector4fArray__SWIG_1(long jarg1);
  public final static native long new_DoublePair__SWIG_0();
  public final static native long new_DoublePair__SWIG_1(double jarg1, double jarg2);
  public final static native long new_DoublePair__SWIG_2(long jarg1, DoublePair jarg2);
  public final static native long new_StringPair__SWIG_0();
  public final static native long new_StringPair__SWIG_1(String jarg1, String jarg2);
  public final static native long new_StringPair__SWIG_2(long jarg1, StringPair jarg2);
  public final static native long new_DoublePairArray__SWIG_0();
  public final static native long new_DoublePairArray__SWIG_1(long jarg1);
  public final static native long new_StringPairArray__SWIG_0();
  public final static native long new_StringPairArray__SWIG_1(long jarg1);
  public final static native long new_TrackSamplesArray__SWIG_0();
  public final static native long new_TrackSamplesArray__SWIG_1(long jarg1);
  public final static native long new_StringMap__SWIG_0();
  public final static native long new_StringMap__SWIG_1(long jarg1, StringMap jarg2);
  public final static native long new_INIFile__SWIG_0();
  public final static native long new_INIFile__SWIG_1(long jarg1, INIFile jarg2);
  public final static native long new_reprojection_error(String jarg1);
  public final static native long new_FilterExpression__SWIG_0(boolean jarg1);
  public final static native long new_FilterExpression__SWIG_1();
  public final static native long new_FlightPlanPoints__SWIG_0();
  public final static native long new_FlightPlanPoints__SWIG_1(long jarg1);
  public final static native long new_FlightPlannerAPI(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6);
  public final static native long new_FlightPlannerAPI_FlightPlan();
  public final static native long new_FlightPlannerAPI_FlightPlan_Point();
  public final static native long new_FlightPlannerCallback();
  public final static native long new_GenericEntity__SWIG_0();
  public final static native long new_GenericEntity__SWIG_1(int jarg1);
  public final static native long new_GroupsActionResponse();
  public final static native long new_GetSharesResponse();
  public final static native long new_GroupActionResponse();
  public final static native long new_GroupArray__SWIG_0();
  public final static native long new_GroupArray__SWIG_1(long jarg1);
  public final static native long new_GroupMembersMap__SWIG_0();
  public final static native long new_GroupMembersMap__SWIG_1(long jarg1, GroupMembersMap jarg2);
  public final static native long new_GroupMembership();
  public final static native long new_Group__SWIG_0();
  public final static native long new_Group__SWIG_1(long jarg1);
  public final static native long new_GroupsChangeCallback();
  public final static native long new_ServerTrackActionResponse();
  public final static native long new_UIDActionResponse();
  public final static native long new_GeodCoordDouble__SWIG_0();
  public final static native long new_GeodCoordDouble__SWIG_1(double jarg1, double jarg2);
  public final static native long new_GeodCoordHDouble__SWIG_0();
  public final static native long new_GeodCoordHDouble__SWIG_1(double jarg1, double jarg2, double jarg3);
  public final static native long new_GeodCoordHDouble__SWIG_2(double jarg1, double jarg2);
  /**
   * Variants _3 and _4 build from an existing GeodCoordDouble passed as a handle-and-object pair.
   * _3 adds one more double and _4 omits it, mirroring how _1 and _2 differ by their last double.
   */
  public final static native long new_GeodCoordHDouble__SWIG_3(long jarg1, GeodCoordDouble jarg2, double jarg3);
  public final static native long new_GeodCoordHDouble__SWIG_4(long jarg1, GeodCoordDouble jarg2);
  public final static native long new_GeodCoordFloat__SWIG_0();
  public final static native long new_GeodCoordFloat__SWIG_1(float jarg1, float jarg2);
  public final static native long new_GeodCoordHFloat__SWIG_0();
  public final static native long new_GeodCoordHFloat__SWIG_1(float jarg1, float jarg2, float jarg3);
  public final static native long new_GeodCoordHFloat__SWIG_2(float jarg1, float jarg2);
  /**
   * Follows the same pattern as the double-precision GeodCoordHDouble variants, with float in
   * place of double throughout.
   */
  public final static native long new_GeodCoordHFloat__SWIG_3(long jarg1, GeodCoordFloat jarg2, float jarg3);
  public final static native long new_GeodCoordHFloat__SWIG_4(long jarg1, GeodCoordFloat jarg2);
  public final static native long new_GeodCoordArray__SWIG_0();
  public final static native long new_GeodCoordArray__SWIG_1(long jarg1);
  public final static native long new_GeodCoordHArray__SWIG_0();
  public final static native long new_GeodCoordHArray__SWIG_1(long jarg1);
  public final static native long new_GeographyAPI();
  public final static native long new_DSSlopesArray__SWIG_0();
  public final static native long new_DSSlopesArray__SWIG_1(long jarg1);
  public final static native long new_DSWebcam();
  public final static native long new_DSWebcamsArray__SWIG_0();
  public final static native long new_DSWebcamsArray__SWIG_1(long jarg1);
  /**
   * Takes and returns a plain int rather than a handle, so its result needs no release.
   */
  public final static native int toOpenState(int jarg1);
  public final static native long new_InternationalizationAPI__SWIG_0(long jarg1, String jarg2);
  public final static native long new_InternationalizationAPI__SWIG_1(long jarg1);
  public final static native long new_KomootServerRequestsCallback();
  public final static native long new_KomootServerRequests_ResultBase();
  public final static native long new_KomootServerRequests(long jarg1, long jarg2, long jarg3);
  public final static native long new_MLTFriendListEntry__SWIG_0();
  public final static native long new_MLTFriendListEntry__SWIG_1(String jarg1, int jarg2, boolean jarg3);
  public final static native long new_MLTFriendPair__SWIG_0();
  public final static native long new_MLTFriendPair__SWIG_1(long jarg1, long jarg2, MLTFriendListEntry jarg3);
  public final static native long new_MLTFriendPair__SWIG_2(long jarg1, MLTFriendPair jarg2);
  public final static native long new_MLTTaskArray__SWIG_0();
  public final static native long new_MLTTaskArray__SWIG_1(long jarg1);
  public final static native long new_MLTIDArray__SWIG_0();
  public final static native long new_MLTIDArray__SWIG_1(long jarg1);
  public final static native long new_MLTFriendsArray__SWIG_0();
  public final static native long new_MLTFriendsArray__SWIG_1(long jarg1);
  public final static native long new_MessageBrokerCallback();
  public final static native long new_MLTTrackId__SWIG_0();
  public final static native long new_MLTTrackId__SWIG_1(long jarg1, int jarg2);
  public final static native long new_MSNILocation();
  public final static native long new_MSNILocationsArray__SWIG_0();
  public final static native long new_MSNILocationsArray__SWIG_1(long jarg1);
  public final static native long new_MSNIServerRequests();
  /**
   * The variants _0 to _7 take 14 down to 6 parameters, one fewer each time from the end. The
   * first six Strings are present in every variant. In _0 and _1 the Vector4f arrives as a
   * handle-and-object pair through jarg12 and jarg13.
   */
  public final static native long new_MenuEntry__SWIG_0(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, long jarg7, long jarg8, long jarg9, long jarg10, String jarg11, long jarg12, Vector4f jarg13, String jarg14);
  public final static native long new_MenuEntry__SWIG_1(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, long jarg7, long jarg8, long jarg9, long jarg10, String jarg11, long jarg12, Vector4f jarg13);
  public final static native long new_MenuEntry__SWIG_2(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, long jarg7, long jarg8, long jarg9, long jarg10, String jarg11);
  public final static native long new_MenuEntry__SWIG_3(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, long jarg7, long jarg8, long jarg9, long jarg10);
  public final static native long new_MenuEntry__SWIG_4(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, long jarg7, long jarg8, long jarg9);
  public final static native long new_MenuEntry__SWIG_5(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, long jarg7, long jarg8);
  public final static native long new_MenuEntry__SWIG_6(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, long jarg7);
  public final static native long new_MenuEntry__SWIG_7(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6);
  public final static native long new_MenuListing();
  public final static native long new_MissionImage(int jarg1);
  public final static native long new_FlyToInformation();
  public final static native long new_NavigationAPI_MultiTouchFingerState();
  public final static native long new_MultiTouchStateArray__SWIG_0();
  public final static native long new_MultiTouchStateArray__SWIG_1(long jarg1);
  public final static native long new_NetworkRequestsCallback();
  public final static native long new_GenericMessageBrokerClient(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5);
  public final static native long new_OfflineCoverageDownloadCallback();
  public final static native long new_OpenInvite();
  public final static native long new_OrderGroupArray__SWIG_0();
  public final static native long new_OrderGroupArray__SWIG_1(long jarg1);
  public final static native long new_POIArray__SWIG_0();
  public final static native long new_POIArray__SWIG_1(long jarg1);
  public final static native long new_POISearchServerRequests_ResultBase();
  public final static native long new_POISearchServerRequests_POI();
  public final static native long new_POISearchServerRequestsCallback();
  public final static native long new_POISearchServerRequests_ResultQueryPOIs();
  public final static native long new_POISearchServerRequests(long jarg1, long jarg2, long jarg3);
  public final static native long new_PathConditionArray__SWIG_0();
  public final static native long new_PathConditionArray__SWIG_1(long jarg1);
  public final static native long new_PathConditionRenderableArray__SWIG_0();
  public final static native long new_PathConditionRenderableArray__SWIG_1(long jarg1);
  public final static native long new_PointCircleZone__SWIG_0(float jarg1, float jarg2);
  public final static native long new_PointCircleZone__SWIG_1();
  public final static native long new_RegionSelectionDestination();
  public final static native long new_ResponseBase();
  public final static native long new_RoutePartArray__SWIG_0();
  public final static native long new_RoutePartArray__SWIG_1(long jarg1);
  public final static native long new_RouteMetaData();
  public final static native long new_RoutePart();
  public final static native long new_RoutingAPI_RoutingEdgeProperty();
  public final static native long new_Routing_RouteData();
  public final static native long new_Routing();
  public final static native long new_RoutingPointArray__SWIG_0();
  public final static native long new_RoutingPointArray__SWIG_1(long jarg1);
  public final static native long new_RoutingServerRequestsCallback();
  public final static native long new_RoutingServerRequests_ResultBase();
  public final static native long new_RoutingServerRequests_RouteData();
  public final static native long new_RoutingServerRequests_RouteData_WayTypeSegment();
  public final static native long new_RoutingServerRequests_RouteData_SlopeSegment();
  public final static native long new_RoutingAPI_RoutingPoint();
  public final static native long new_RoutingServerRequests(long jarg1, long jarg2, long jarg3);
  public final static native long new_RoutingAPI(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5);
  public final static native long new_RoutingAPI_RouteProgress();
  public final static native long new_RoutingServerRequests_ResultRoute();
  public final static native long new_ScarpedApplication();
  public final static native long new_ScarpedRendererAPI_DiscConfiguration();
  public final static native long new_ServerTrack();
  public final static native long new_ShapeDatabaseAPI_group_camera_t();
  public final static native long new_ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t__SWIG_0();
  /**
   * Both BigInteger arguments carry unsigned 64-bit values, and the long and Vector4f that follow
   * form one handle-and-object pair.
   */
  public final static native long new_ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t__SWIG_1(BigInteger jarg1, BigInteger jarg2, long jarg3, Vector4f jarg4);
  public final static native long new_ShapeDatabaseAPI_path_condition_t__SWIG_0();
  public final static native long new_ShapeDatabaseAPI_path_condition_t__SWIG_1(BigInteger jarg1, BigInteger jarg2, long jarg3, Vector4f jarg4);
  /**
   * Unlike _1, this variant takes an int and a String and passes no handle at all.
   */
  public final static native long new_ShapeDatabaseAPI_path_condition_t__SWIG_2(int jarg1, String jarg2);
  public final static native long new_ShapeDatabaseAPI_OrderGroup__SWIG_0();
  public final static native long new_ShapeDatabaseAPI_OrderGroup__SWIG_1(int jarg1, long jarg2, String jarg3);
  public final static native long new_ShapeIDArray__SWIG_0();
  public final static native long new_ShapeIDArray__SWIG_1(long jarg1);
  public final static native long new_ShareActionResponse();
  public final static native long new_UpdateShareActionResponse();
  public final static native long new_SharesArray__SWIG_0();
  public final static native long new_SharesArray__SWIG_1(long jarg1);
  public final static native long new_SkiAmadeServerRequests_SkiAmadeCurrentWeatherData();
  public final static native long new_SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText();
  public final static native long new_SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast();
  public final static native long new_SkiAmadeServerRequests_SkiAmadeRegionWeatherData();
  public final static native long new_SkiAmadeServerRequestsCallback();
  public final static native long new_SkiAmadeMessageBrokerCallback();
  public final static native long new_SkiAmadeMessageBrokerClient(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5);
  /**
   * As with ELAAlpinServerRequests, only the trailing long and TrackManagerAPI form a pair, here
   * jarg5 and jarg6.
   */
  public final static native long new_SkiAmadeServerRequests(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, TrackManagerAPI jarg6);
  public final static native long new_SlopeSegments__SWIG_0();
  public final static native long new_SlopeSegments__SWIG_1(long jarg1);
  public final static native long new_WayTypeSegments__SWIG_0();
  public final static native long new_WayTypeSegments__SWIG_1(long jarg1);
  public final static native long new_StatusCallback();
  public final static native long new_StringTimestampPair__SWIG_0();
  /**
   * The timestamp travels as java.util.Date, which holds milliseconds, so only millisecond
   * precision can reach native code through this signature.
   */
  public final static native long new_StringTimestampPair__SWIG_1(String jarg1, Date jarg2);
  public final static native long new_StringTimestampPair__SWIG_2(long jarg1, StringTimestampPair jarg2);
  public final static native long new_StringTimestampPairArray__SWIG_0();
  public final static native long new_StringTimestampPairArray__SWIG_1(long jarg1);
  public final static native long new_SubsystemParameters();
  public final static native long new_SwigableTrackSample();
  public final static native long new_SyncPersistentsProgressCallback();
  public final static native long new_SyncTracksProgressCallback();
  public final static native long new_Task__SWIG_0();
  public final static native long new_Task__SWIG_1(int jarg1);
  public final static native long new_TerrainCoordinates();
  public final static native long new_TrackChangeCallback();
  public final static native long new_TrackManagerAPI_TrackImage();
  public final static native long new_UsersArray__SWIG_0();
  public final static native long new_UsersArray__SWIG_1(long jarg1);
  public final static native long new_User();
  public final static native long new_UsersRetrievedCallback();
  /**
   * Variants _0 to _3 take 4, 3, 2 and 0 parameters. There is no one-parameter variant, so a
   * caller that has only the first value cannot use a shorter call.
   */
  public final static native long new_XLContentFile__SWIG_0(long jarg1, long jarg2, long jarg3, boolean jarg4);
  public final static native long new_XLContentFile__SWIG_1(long jarg1, long jarg2, long jarg3);
  public final static native long new_XLContentFile__SWIG_2(long jarg1, long jarg2);
  public final static native long new_XLContentFile__SWIG_3();
  public final static native long new_XLContentFileArray__SWIG_0();
  public final static native long new_XLContentFileArray__SWIG_1(long jarg1);
  public final static native long new_XLContentRequestCallback();
  public final static native long new_XLContentServerRequests(long jarg1, long jarg2);
  /**
   * These take no arguments and return nothing, so any failure can surface only as an exception
   * raised from native code. Nothing in this class enforces an order among these calls or relative
   * to the constructors above.
   */
  public final static native void registerConfigurationAPIProviders();
  public final static native void registerAssetLoaderAPIProviders();
  public final static native void registerDisplayInformationAPIProviders();
  public final static native void registerDynamicRegionsAPIProviders();
  public final static native void registerFlightPlannerAPIProviders();
  public final static native void registerGeoProcessingAPIProviders();
  public final static native void registerGeographyAPIProviders();
  public final static native void registerInternationalizationAPIProviders();
  public final static native void registerMessageBrokerClientAPIProviders();
  public final static native void registerMenuStructureAPIProviders();
  public final static native void registerNavigationAPIProviders();
  public final static native void registerNetworkAPIProviders();
  public final static native void registerOfflineCoverageAPIProviders();
  public final static native void registerRegionSelectionAPIProviders();
  public final static native void registerRoutingAPIProviders();
  public final static native void registerServerCommunicationAPIProviders();
  public final static native void registerShapeDatabaseAPIProviders();
  public final static native void registerShapeLayerAPIProviders();
  public final static native void registerTrackManagerAPIProviders();
  private final static native void swig_module_init();
}
