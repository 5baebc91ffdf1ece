package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

/**
 * Holds only the native entry points. JNI binds each one to a C symbol built from the package,
 * class and method name, so renaming or moving this class or any method breaks linking until the
 * native side matches. The native library must already be loaded when any method here is first
 * called, or the call throws UnsatisfiedLinkError. Every long returned by a new_ method is a
 * native address whose memory the garbage collector never reclaims, and a result of 0 stands for a
 * null pointer.
 */
public class scarpedAPIJNI {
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
