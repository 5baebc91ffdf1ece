package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

/**
 * JNI bridge between the Java wrappers and the native library. Each native declaration binds to an
 * exported symbol by its exact package, class and method name. Native code looks up the static
 * SwigDirector_ methods by name and signature. Renaming, moving or retyping any member therefore
 * breaks at run time, when the symbol or callback is first needed, not at compile time.
 */
public class scarpedAPIJNI {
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
}
