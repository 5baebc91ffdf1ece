package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

/*
 * Native JNI entry points for the renderer, server communication, server track and shape database APIs.
 */
public class scarpedAPIJNI {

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

}
