package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

/**
 * Generated JNI bridge class. It declares native methods that call into the native library for
 * XLContentServerRequests operations, for releasing native objects, and for creating native
 * objects.
 */
public class scarpedAPIJNI {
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
}
