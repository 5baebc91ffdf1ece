package de.jalmetix.scarpedAPI;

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

}
