package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

/**
 * Static entry points into the native library, one per C++ member call. JNI binds each one by
 * name, so package, class and method names must match the exported symbols exactly. An underscore
 * in a method name maps to "_1" in the symbol, so renaming any of these breaks linkage. The
 * library must be loaded before the first call, or the JVM throws UnsatisfiedLinkError. jargN is
 * the native address of the Nth argument, and jargN_ is the Java proxy for that address. The proxy
 * is passed along so it stays reachable, and is not finalized, while native code still uses the
 * address.
 */
public class scarpedAPIJNI {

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

}
