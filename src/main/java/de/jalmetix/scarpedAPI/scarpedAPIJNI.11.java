package de.jalmetix.scarpedAPI;

/**
 * Native entry points behind the proxy classes. Each instance call passes the native object's
 * address as a long, together with the Java proxy that holds it, so the proxy stays reachable and
 * its finalizer cannot free the native object while the call runs.
 */
public class scarpedAPIJNI {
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

}
