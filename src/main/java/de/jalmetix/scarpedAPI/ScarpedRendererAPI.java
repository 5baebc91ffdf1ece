/*
 * Wraps one native renderer object behind a long handle and forwards nearly every call to a static
 * method on scarpedAPIJNI, passing the handle and the wrapper itself. The handle and an ownership
 * flag are set once by the constructor; delete frees the native object at most once when owned,
 * then zeroes the handle, and finalize calls delete as a fallback. The create methods return
 * BigInteger IDs, which later position, style, highlight, parent and visibility calls take back.
 * DiscConfiguration follows the same handle and ownership pattern for one disc. RenderFlags maps
 * the native integer flag values to Java constants.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

/**
 * Has no public constructor, so instances come from code that already holds a native handle. Its
 * methods must not be called after delete, because they would then pass a zero handle to native
 * code.
 */
public class ScarpedRendererAPI {
	/**
	 * Names of renderer sources and images that the topo map refers to.
	 */
	public final static String SHAPE_BEGIN_SEARCH_ICON_Layer = "SHAPE_BEGIN_SEARCH_ICON_Layer";
	/**
	 * Each of these constants holds a string equal to its own identifier, so the name the renderer
	 * sees matches the Java constant name exactly.
	 */
	public final static String IMAGE_NAME_FLIGHT_AREA_END_POINT = "IMAGE_NAME_FLIGHT_AREA_END_POINT";
	public final static String SOURCE_NAME_LINE_BUFFER = "SOURCE_NAME_LINE_BUFFER";
	public final static String SOURCE_NAME_LINE_LEFT = "SOURCE_NAME_LINE_LEFT";
	public final static String SOURCE_NAME_LINE_RIGHT = "SOURCE_NAME_LINE_RIGHT";

	/**
	 * Native address of the wrapped renderer; 0 means there is no native object, either because
	 * delete has run or because the wrapper was never attached.
	 */
	private transient long swigCPtr;
	/**
	 * True when this wrapper is responsible for freeing the native object; delete clears it before
	 * freeing, so the native delete cannot run twice.
	 */
	protected transient boolean swigCMemOwn;

	/**
	 * Stores the raw handle as given; no native call happens here, so passing 0 yields a wrapper
	 * whose calls forward a zero handle.
	 */
	protected ScarpedRendererAPI(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Maps a null wrapper to handle 0, so callers can pass null through to native code without a
	 * NullPointerException here.
	 */
	protected static long getCPtr(ScarpedRendererAPI obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Runs on the garbage collector's thread; because delete checks and zeroes the handle, an
	 * earlier explicit delete makes this a no-op.
	 */
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized so that a caller's delete and the finalizer cannot both pass the non-zero check
	 * and free the same native object.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				// Frees the native renderer only for an owning wrapper; a non-owning wrapper
				// merely detaches from it below.
				scarpedAPIJNI.delete_ScarpedRendererAPI(swigCPtr);
			}
			// Zeroed even when not owned, so the wrapper stops referring to native memory it never
			// controlled.
			swigCPtr = 0;
		}
	}

	/**
	 * Holds one disc's position and radius in a native struct; addDiscGizmos takes a native vector
	 * of these.
	 */
	public static class DiscConfiguration {
		/**
		 * Native address of the disc struct; 0 after delete or when detached.
		 */
		private transient long swigCPtr;
		protected transient boolean swigCMemOwn;

		protected DiscConfiguration(long cPtr, boolean cMemoryOwn) {
			swigCMemOwn = cMemoryOwn;
			swigCPtr = cPtr;
		}

		/**
		 * A null disc yields handle 0 instead of throwing.
		 */
		protected static long getCPtr(DiscConfiguration obj) {
			return (obj == null) ? 0 : obj.swigCPtr;
		}

		protected void finalize() {
			delete();
		}

		/**
		 * Same single-free rule as the outer delete: the ownership flag is cleared first, and the
		 * handle is always zeroed afterwards.
		 */
		public synchronized void delete() {
			if (swigCPtr != 0) {
				if (swigCMemOwn) {
					swigCMemOwn = false;
					scarpedAPIJNI.delete_ScarpedRendererAPI_DiscConfiguration(
							swigCPtr);
				}
				swigCPtr = 0;
			}
		}

		/**
		 * A null value is sent as handle 0; the Java object is passed alongside its handle on
		 * every such native call.
		 */
		public void setPosition(GeodCoordFloat value) {
			scarpedAPIJNI.ScarpedRendererAPI_DiscConfiguration_position_set(
					swigCPtr, this, GeodCoordFloat.getCPtr(value), value);
		}

		/**
		 * The returned wrapper is built with ownership false, so deleting or collecting it never
		 * frees the position; a zero native result gives null.
		 */
		public GeodCoordFloat getPosition() {
			long cPtr = scarpedAPIJNI
					.ScarpedRendererAPI_DiscConfiguration_position_get(
							swigCPtr, this);
			return (cPtr == 0) ? null : new GeodCoordFloat(cPtr, false);
		}

		/**
		 * The radius is passed as a plain float; this wrapper applies no range check.
		 */
		public void setRadius(float value) {
			scarpedAPIJNI.ScarpedRendererAPI_DiscConfiguration_radius_set(
					swigCPtr, this, value);
		}

		public float getRadius() {
			return scarpedAPIJNI
					.ScarpedRendererAPI_DiscConfiguration_radius_get(
							swigCPtr, this);
		}

		/**
		 * Allocates a fresh native struct and marks it owned (true), so delete or finalize frees
		 * it.
		 */
		public DiscConfiguration() {
			this(scarpedAPIJNI.new_ScarpedRendererAPI_DiscConfiguration(),
					true);
		}

	}

	/**
	 * Set up each GUI OpenGL context
	 */
	public void initializeGLContext() {
		// Forwards directly to native code and returns nothing, so any failure is not reported to
		// the caller here.
		scarpedAPIJNI.ScarpedRendererAPI_initializeGLContext(swigCPtr, this);
	}

	/**
	 * Clean up each GUI OpenGL context
	 */
	public void deinitializeGLContext() {
		scarpedAPIJNI.ScarpedRendererAPI_deinitializeGLContext(swigCPtr, this);
	}

	/**
	 * Get the pixel error
	 */
	public float getPixelError() {
		// Reads the value held on the native side; this wrapper keeps no copy of it.
		return scarpedAPIJNI.ScarpedRendererAPI_getPixelError(swigCPtr, this);
	}

	/**
	 * Set the pixel error
	 */
	public void setPixelError(float pixelError) {
		// Passes the value unchanged; no range check happens in Java.
		scarpedAPIJNI
				.ScarpedRendererAPI_setPixelError(swigCPtr, this, pixelError);
	}

	/**
	 * Get the vertical field of view
	 */
	public float getVerticalFoV() {
		return scarpedAPIJNI.ScarpedRendererAPI_getVerticalFoV(swigCPtr, this);
	}

	/**
	 * Set the vertical field of view
	 */
	public void setVerticalFoV(float verticalFoV) {
		// Passes the value unchanged, in whatever unit the native side uses.
		scarpedAPIJNI
				.ScarpedRendererAPI_setVerticalFoV(swigCPtr, this, verticalFoV);
	}

	/** returns the timeout for subsequent progressive renderings */
	public float getProgressiveTimeout() {
		return scarpedAPIJNI.ScarpedRendererAPI_getProgressiveTimeout(swigCPtr, this);
	}

	/** specify timeout for subsequent progressive renderings */
	public void setProgressiveTimeout(float progressiveTimeout) {
		scarpedAPIJNI.ScarpedRendererAPI_setProgressiveTimeout(swigCPtr, this, progressiveTimeout);
	}

	/**
	 * Converts the native integer with swigToEnum, which throws IllegalArgumentException if the
	 * value matches none of the constants.
	 */
	public RenderFlags getRenderFlags() {
		return RenderFlags.swigToEnum(scarpedAPIJNI
				.ScarpedRendererAPI_getRenderFlags(swigCPtr, this));
	}

	/**
	 * Sends the constant's native integer; a null argument throws NullPointerException before the
	 * native call, and one call carries exactly one constant.
	 */
	public void setRenderFlags(RenderFlags renderFlags) {
		scarpedAPIJNI.ScarpedRendererAPI_setRenderFlags(swigCPtr, this,
				renderFlags.swigValue());
	}

	/**
	 * Returns the native result, which is the only success signal this method gives.
	 */
	public boolean enableNetworkStreaming() {
		return scarpedAPIJNI
				.ScarpedRendererAPI_enableNetworkStreaming(swigCPtr, this);
	}

	public void disableNetworkStreaming() {
		scarpedAPIJNI
				.ScarpedRendererAPI_disableNetworkStreaming(swigCPtr, this);
	}

	public void interruptConnections() {
		scarpedAPIJNI.ScarpedRendererAPI_interruptConnections(swigCPtr, this);
	}

	public boolean isNetworkStreamingEnabled() {
		return scarpedAPIJNI.ScarpedRendererAPI_isNetworkStreamingEnabled(
				swigCPtr, this);
	}

	public boolean isNetworkStreamingAvailable() {
		return scarpedAPIJNI.ScarpedRendererAPI_isNetworkStreamingAvailable(
				swigCPtr, this);
	}

	/**
	 * beginSynchronization and endSynchronization each forward a single native call; this wrapper
	 * does not track whether they are paired.
	 */
	public void beginSynchronization() {
		scarpedAPIJNI.ScarpedRendererAPI_beginSynchronization(swigCPtr, this);
	}

	public void endSynchronization() {
		scarpedAPIJNI.ScarpedRendererAPI_endSynchronization(swigCPtr, this);
	}

	/**
	 * Actual Frame Callback
	 */
	public boolean render() {
		// Returns the native frame result as a boolean; no state is kept on the Java side between
		// frames.
		return scarpedAPIJNI.ScarpedRendererAPI_render(swigCPtr, this);
	}

	/**
	 * Enables or Disables brightness correction for Terrain segments
	 * 
	 * Specifying true for the parameter enables brightness correction and
	 * specifying false disables it.
	 */
	public void setTerrainBrightnessCorrection(boolean enable) {
		scarpedAPIJNI.ScarpedRendererAPI_setTerrainBrightnessCorrection(
				swigCPtr, this, enable);
	}

	public String getDefaultRegionName() {
		return scarpedAPIJNI
				.ScarpedRendererAPI_getDefaultRegionName(swigCPtr, this);
	}

	/**
	 * Takes both flags; the one-argument overload below calls a separate native entry point and
	 * leaves the camera setting to the native side.
	 */
	public void enable2DMapRendering(boolean render2DMap,
			boolean dontChangeCameraPosition) {
		scarpedAPIJNI
				.ScarpedRendererAPI_enable2DMapRendering__SWIG_0(swigCPtr,
						this, render2DMap, dontChangeCameraPosition);
	}

	public void enable2DMapRendering(boolean render2DMap) {
		scarpedAPIJNI.ScarpedRendererAPI_enable2DMapRendering__SWIG_1(swigCPtr,
				this, render2DMap);
	}

	public boolean is2DMapRenderingEnabled() {
		return scarpedAPIJNI.ScarpedRendererAPI_is2DMapRenderingEnabled(
				swigCPtr, this);
	}

	public void enableCompass(boolean renderCompass) {
		scarpedAPIJNI
				.ScarpedRendererAPI_enableCompass(swigCPtr, this, renderCompass);
	}

	/**
	 * Sets the Compass position on the screen's top left (upper_left_x,
	 * upper_left_y) as well as the width and height in pixels
	 */
	public void setCompassPosition(long x, long y, long width, long height) {
		// The four values are passed as Java longs and are not checked or converted here.
		scarpedAPIJNI.ScarpedRendererAPI_setCompassPosition(swigCPtr, this, x,
				y, width, height);
	}

	public boolean isCompassEnabled() {
		return scarpedAPIJNI.ScarpedRendererAPI_isCompassEnabled(swigCPtr, this);
	}

	/**
	 * Applies to the marker as a whole; the overload that takes a username targets one user's
	 * marker instead.
	 */
	public void enableUserPositionMarker(boolean renderUserPosition) {
		scarpedAPIJNI.ScarpedRendererAPI_enableUserPositionMarker__SWIG_0(
				swigCPtr, this, renderUserPosition);
	}

	public boolean isUserPositionMarkerEnabled() {
		return scarpedAPIJNI
				.ScarpedRendererAPI_isUserPositionMarkerEnabled__SWIG_0(
						swigCPtr, this);
	}

	/**
	 * Three overloads add a marker for a username: with a color, with no extra argument, or with
	 * an icon name, each through its own native entry point; a null color is sent as handle 0.
	 */
	public boolean addUserPositionMarker(String username, Vector4f color) {
		return scarpedAPIJNI
				.ScarpedRendererAPI_addUserPositionMarker__SWIG_0(swigCPtr,
						this, username, Vector4f.getCPtr(color), color);
	}

	public boolean addUserPositionMarker(String username) {
		return scarpedAPIJNI
				.ScarpedRendererAPI_addUserPositionMarker__SWIG_1(swigCPtr,
						this, username);
	}

	public boolean addUserPositionMarker(String username, String iconName) {
		return scarpedAPIJNI
				.ScarpedRendererAPI_addUserPositionMarker__SWIG_2(swigCPtr,
						this, username, iconName);
	}

	public boolean removeUserPositionMarker(String username) {
		return scarpedAPIJNI.ScarpedRendererAPI_removeUserPositionMarker(
				swigCPtr, this, username);
	}

	/**
	 * Moves the named user's marker; a null position is sent as handle 0, and the boolean result
	 * comes straight from native code.
	 */
	public boolean updateUserPosition(String username,
			GeodCoordFloat position, float height) {
		return scarpedAPIJNI.ScarpedRendererAPI_updateUserPosition(swigCPtr,
				this, username, GeodCoordFloat.getCPtr(position), position,
				height);
	}

	public boolean enableUserPositionMarker(String username, boolean enabled) {
		return scarpedAPIJNI
				.ScarpedRendererAPI_enableUserPositionMarker__SWIG_1(swigCPtr,
						this, username, enabled);
	}

	public boolean isUserPositionMarkerEnabled(String username) {
		return scarpedAPIJNI
				.ScarpedRendererAPI_isUserPositionMarkerEnabled__SWIG_1(
						swigCPtr, this, username);
	}

	/**
	 * Sets a color with no username, unlike the scale setter below, which targets one named user.
	 */
	public boolean setUserPositionMarkerColor(Vector4f color) {
		return scarpedAPIJNI.ScarpedRendererAPI_setUserPositionMarkerColor(
				swigCPtr, this, Vector4f.getCPtr(color), color);
	}

	public boolean setUserPositionMarkerScale(String username, float scaleFactor) {
		return scarpedAPIJNI.ScarpedRendererAPI_setUserPositionMarkerScale(
				swigCPtr, this, username, scaleFactor);
	}

	public void setUserPositionLabel(String label) {
		scarpedAPIJNI.ScarpedRendererAPI_setUserPositionLabel(swigCPtr, this,
				label);
	}

	public void clearGizmos() {
		scarpedAPIJNI.ScarpedRendererAPI_clearGizmos(swigCPtr, this);
	}

	/**
	 * The gizmo reaches native code only as the handle held by its opaque wrapper.
	 */
	public void addGizmo(SWIGTYPE_p_boost__shared_ptrT_Gizmo_t gizmo) {
		scarpedAPIJNI.ScarpedRendererAPI_addGizmo(swigCPtr, this,
				SWIGTYPE_p_boost__shared_ptrT_Gizmo_t.getCPtr(gizmo));
	}

	public void removeGizmo(SWIGTYPE_p_boost__shared_ptrT_Gizmo_t gizmo) {
		scarpedAPIJNI.ScarpedRendererAPI_removeGizmo(swigCPtr, this,
				SWIGTYPE_p_boost__shared_ptrT_Gizmo_t.getCPtr(gizmo));
	}

	/**
	 * Both arguments reach native code as handles; the color Vector4f also travels with its own
	 * Java object.
	 */
	public void addArrowGizmos(SWIGTYPE_p_std__vectorT_std__pairT_Vector3T_double_t_Vector3T_float_t_t_t cartesianPosDirs,
			Vector4f color) {
		scarpedAPIJNI.ScarpedRendererAPI_addArrowGizmos(swigCPtr, this,
				SWIGTYPE_p_std__vectorT_std__pairT_Vector3T_double_t_Vector3T_float_t_t_t
						.getCPtr(cartesianPosDirs), Vector4f.getCPtr(color),
				color);
	}

	public float getProgress() {
		return scarpedAPIJNI.ScarpedRendererAPI_getProgress(swigCPtr, this);
	}

	public boolean getNeedsStreaming() {
		return scarpedAPIJNI
				.ScarpedRendererAPI_getNeedsStreaming(swigCPtr, this);
	}

	public boolean redrawRequested() {
		return scarpedAPIJNI
				.ScarpedRendererAPI_redrawRequested(swigCPtr, this);
	}

	public void requestRedraw() {
		scarpedAPIJNI.ScarpedRendererAPI_requestRedraw(swigCPtr, this);
	}

	/**
	 * The result is wrapped with ownership true, so the returned ShapeIDArray frees the native
	 * array when it is deleted or collected.
	 */
	public ShapeIDArray pickShapeRenderable(long x, long y, long border) {
		return new ShapeIDArray(scarpedAPIJNI
				.ScarpedRendererAPI_pickShapeRenderable(swigCPtr, this, x, y,
						border), true);
	}

	/**
	 * Returns the new renderable's ID as a BigInteger; update, enable, highlight and delete calls
	 * later take that ID back.
	 */
	public BigInteger createLineStringRenderable(
			SWIGTYPE_p_boost__shared_ptrT_LineString3T_float_t_t lineString) {
		return scarpedAPIJNI.ScarpedRendererAPI_createLineStringRenderable__SWIG_0(
				swigCPtr,
				this,
				SWIGTYPE_p_boost__shared_ptrT_LineString3T_float_t_t
						.getCPtr(lineString));
	}

	/**
	 * Same as the overload above but also forwards a settings handle; the shorter form uses a
	 * separate native entry point.
	 */
	public BigInteger createLineStringRenderable(
			SWIGTYPE_p_boost__shared_ptrT_LineString3T_float_t_t lineString,
			SWIGTYPE_p_boost__shared_ptrT_LineStringRenderSettings_t settings) {
		return scarpedAPIJNI.ScarpedRendererAPI_createLineStringRenderable__SWIG_1(
				swigCPtr,
				this,
				SWIGTYPE_p_boost__shared_ptrT_LineString3T_float_t_t
						.getCPtr(lineString),
				SWIGTYPE_p_boost__shared_ptrT_LineStringRenderSettings_t
						.getCPtr(settings));
	}

	/**
	 * The longest of five createShapeIcon overloads. Each shorter one drops trailing parameters,
	 * from fixedIconHeightFactor back to fontShadowColor, and calls its own native entry point, so
	 * the native side supplies the omitted values. Both colors are sent as handle plus object.
	 */
	public BigInteger createShapeIcon(float iconPositionLon,
			float iconPositionLat, String iconName, String iconLabel,
			String title, String category, String description,
			float iconExtent, float iconElevation, float nearCullDistance,
			float farCullDistance, int fontSize, Vector4f fontColor,
			Vector4f fontShadowColor, boolean drawLine,
			boolean treatElevationAsAGL, float fixedIconHeightFactor) {
		return scarpedAPIJNI
				.ScarpedRendererAPI_createShapeIcon__SWIG_0(swigCPtr, this,
						iconPositionLon, iconPositionLat, iconName, iconLabel,
						title, category, description, iconExtent,
						iconElevation, nearCullDistance, farCullDistance,
						fontSize, Vector4f.getCPtr(fontColor), fontColor,
						Vector4f.getCPtr(fontShadowColor), fontShadowColor,
						drawLine, treatElevationAsAGL, fixedIconHeightFactor);
	}

	public BigInteger createShapeIcon(float iconPositionLon,
			float iconPositionLat, String iconName, String iconLabel,
			String title, String category, String description,
			float iconExtent, float iconElevation, float nearCullDistance,
			float farCullDistance, int fontSize, Vector4f fontColor,
			Vector4f fontShadowColor, boolean drawLine, boolean treatElevationAsAGL) {
		return scarpedAPIJNI.ScarpedRendererAPI_createShapeIcon__SWIG_1(
				swigCPtr, this, iconPositionLon, iconPositionLat, iconName,
				iconLabel, title, category, description, iconExtent,
				iconElevation, nearCullDistance, farCullDistance, fontSize,
				Vector4f.getCPtr(fontColor), fontColor,
				Vector4f.getCPtr(fontShadowColor), fontShadowColor, drawLine,
				treatElevationAsAGL);
	}

	public BigInteger createShapeIcon(float iconPositionLon,
			float iconPositionLat, String iconName, String iconLabel,
			String title, String category, String description,
			float iconExtent, float iconElevation, float nearCullDistance,
			float farCullDistance, int fontSize, Vector4f fontColor,
			Vector4f fontShadowColor, boolean drawLine) {
		return scarpedAPIJNI.ScarpedRendererAPI_createShapeIcon__SWIG_2(
				swigCPtr, this, iconPositionLon, iconPositionLat, iconName,
				iconLabel, title, category, description, iconExtent,
				iconElevation, nearCullDistance, farCullDistance, fontSize,
				Vector4f.getCPtr(fontColor), fontColor,
				Vector4f.getCPtr(fontShadowColor), fontShadowColor, drawLine);
	}

	public BigInteger createShapeIcon(float iconPositionLon,
			float iconPositionLat, String iconName, String iconLabel,
			String title, String category, String description,
			float iconExtent, float iconElevation, float nearCullDistance,
			float farCullDistance, int fontSize, Vector4f fontColor,
			Vector4f fontShadowColor) {
		return scarpedAPIJNI.ScarpedRendererAPI_createShapeIcon__SWIG_3(
				swigCPtr, this, iconPositionLon, iconPositionLat, iconName,
				iconLabel, title, category, description, iconExtent,
				iconElevation, nearCullDistance, farCullDistance, fontSize,
				Vector4f.getCPtr(fontColor), fontColor,
				Vector4f.getCPtr(fontShadowColor), fontShadowColor);
	}

	public BigInteger createShapeIcon(float iconPositionLon,
			float iconPositionLat, String iconName, String iconLabel,
			String title, String category, String description,
			float iconExtent, float iconElevation, float nearCullDistance,
			float farCullDistance, int fontSize, Vector4f fontColor) {
		return scarpedAPIJNI.ScarpedRendererAPI_createShapeIcon__SWIG_4(
				swigCPtr, this, iconPositionLon, iconPositionLat, iconName,
				iconLabel, title, category, description, iconExtent,
				iconElevation, nearCullDistance, farCullDistance, fontSize,
				Vector4f.getCPtr(fontColor), fontColor);
	}

	/**
	 * parentRenderable is an ID from an earlier create call; the overload below differs only in
	 * taking a GeodCoordHFloat position.
	 */
	public BigInteger createPositionMarker(GeodCoordFloat position,
			float markerScale, String iconName, Vector4f color,
			BigInteger parentRenderable) {
		return scarpedAPIJNI.ScarpedRendererAPI_createPositionMarker__SWIG_0(
				swigCPtr, this, GeodCoordFloat.getCPtr(position), position,
				markerScale, iconName, Vector4f.getCPtr(color), color,
				parentRenderable);
	}

	public BigInteger createPositionMarker(GeodCoordHFloat position,
			float markerScale, String iconName, Vector4f color,
			BigInteger parentRenderable) {
		return scarpedAPIJNI.ScarpedRendererAPI_createPositionMarker__SWIG_1(
				swigCPtr, this, GeodCoordHFloat.getCPtr(position), position,
				markerScale, iconName, Vector4f.getCPtr(color), color,
				parentRenderable);
	}

	/**
	 * Takes a GeodCoordHFloat position plus height and radius, along with a parent ID, and returns
	 * the new cylinder's ID.
	 */
	public BigInteger createCylinder(GeodCoordHFloat position, float height,
			float radius, Vector4f color, BigInteger parentRenderable) {
		return scarpedAPIJNI.ScarpedRendererAPI_createCylinder(swigCPtr, this,
				GeodCoordHFloat.getCPtr(position), position, height, radius,
				Vector4f.getCPtr(color), color, parentRenderable);
	}

	/**
	 * Two overloads move a renderable by ID, one for each coordinate type, each through its own
	 * native entry point.
	 */
	public void setRenderablePosition(BigInteger id, GeodCoordFloat position) {
		scarpedAPIJNI.ScarpedRendererAPI_setRenderablePosition__SWIG_0(swigCPtr,
				this, id, GeodCoordFloat.getCPtr(position), position);
	}

	public void setRenderablePosition(BigInteger id, GeodCoordHFloat position) {
		scarpedAPIJNI.ScarpedRendererAPI_setRenderablePosition__SWIG_1(swigCPtr,
				this, id, GeodCoordHFloat.getCPtr(position), position);
	}

	public void setRenderableScale(BigInteger id, float scale) {
		scarpedAPIJNI.ScarpedRendererAPI_setRenderableScale(swigCPtr, this, id,
				scale);
	}

	/**
	 * Replaces the geometry of a line-string renderable that already exists, identified by the ID
	 * returned from createLineStringRenderable.
	 */
	public void updateLineStringRenderable(BigInteger id,
			SWIGTYPE_p_boost__shared_ptrT_LineString3T_float_t_t lineStringGeometry) {
		scarpedAPIJNI.ScarpedRendererAPI_updateLineStringRenderable(swigCPtr,
				this, id,
				SWIGTYPE_p_boost__shared_ptrT_LineString3T_float_t_t
						.getCPtr(lineStringGeometry));
	}

	public void updateLineStringRenderableColor(BigInteger id, Vector4f color) {
		scarpedAPIJNI.ScarpedRendererAPI_updateLineStringRenderableColor(
				swigCPtr, this, id, Vector4f.getCPtr(color), color);
	}

	/**
	 * Links two existing IDs; getParent returns the parent ID that native code reports for a
	 * child.
	 */
	public void addToParent(BigInteger parentID, BigInteger newChildID) {
		scarpedAPIJNI.ScarpedRendererAPI_addToParent(swigCPtr, this, parentID,
				newChildID);
	}

	public BigInteger getParent(BigInteger gizmoId) {
		return scarpedAPIJNI.ScarpedRendererAPI_getParent(swigCPtr, this,
				gizmoId);
	}

	/**
	 * Returns the native boolean result, whereas the disable counterpart returns nothing.
	 */
	public boolean enableShapeRenderable(BigInteger id) {
		return scarpedAPIJNI.ScarpedRendererAPI_enableShapeRenderable(swigCPtr,
				this, id);
	}

	public void disableShapeRenderable(BigInteger id) {
		scarpedAPIJNI.ScarpedRendererAPI_disableShapeRenderable(swigCPtr, this,
				id);
	}

	public boolean isShapeRenderableEnabled(BigInteger id) {
		return scarpedAPIJNI.ScarpedRendererAPI_isShapeRenderableEnabled(
				swigCPtr, this, id);
	}

	/**
	 * Delete a shape from the SG
	 */
	public void deleteShapeRenderable(BigInteger id) {
		scarpedAPIJNI.ScarpedRendererAPI_deleteShapeRenderable(swigCPtr, this,
				id);
	}

	/**
	 * Highlights a shape in the SG.
	 *
	 * Highlighting will modify the shape style by scaling fields like the
	 * border width in order to improve visibility of that shape.
	 */
	public void highlightShapeRenderable(BigInteger id) {
		scarpedAPIJNI.ScarpedRendererAPI_highlightShapeRenderable(swigCPtr,
				this, id);
	}

	/**
	 * Returns a list of shape IDs which have been highlighted through
	 * highlightShapeRenderable().
	 */
	public ShapeIDArray getHighlightedShapeRenderables() {
		// Wrapped with ownership true, so the caller's ShapeIDArray frees the native list when it
		// is deleted or collected.
		return new ShapeIDArray(scarpedAPIJNI
				.ScarpedRendererAPI_getHighlightedShapeRenderables(swigCPtr,
						this), true);
	}

	/**
	 * Clears all highlights at once; the overload below clears a single ID.
	 */
	public void unhighlightShapeRenderables() {
		scarpedAPIJNI.ScarpedRendererAPI_unhighlightShapeRenderables(swigCPtr,
				this);
	}

	public void unhighlightShapeRenderable(BigInteger id) {
		scarpedAPIJNI.ScarpedRendererAPI_unhighlightShapeRenderable(swigCPtr,
				this, id);
	}

	/**
	 * Fade and bold each have an enable, disable and query call keyed by the same shape ID.
	 */
	public void enableShapeFade(BigInteger id) {
		scarpedAPIJNI.ScarpedRendererAPI_enableShapeFade(swigCPtr, this, id);
	}

	public void disableShapeFade(BigInteger id) {
		scarpedAPIJNI.ScarpedRendererAPI_disableShapeFade(swigCPtr, this, id);
	}

	public boolean isShapeFadeEnabled(BigInteger id) {
		return scarpedAPIJNI.ScarpedRendererAPI_isShapeFadeEnabled(swigCPtr,
				this, id);
	}

	public void enableShapeBold(BigInteger id) {
		scarpedAPIJNI.ScarpedRendererAPI_enableShapeBold(swigCPtr, this, id);
	}

	public void disableShapeBold(BigInteger id) {
		scarpedAPIJNI.ScarpedRendererAPI_disableShapeBold(swigCPtr, this, id);
	}

	public boolean isShapeBoldEnabled(BigInteger id) {
		return scarpedAPIJNI.ScarpedRendererAPI_isShapeBoldEnabled(swigCPtr,
				this, id);
	}

	/**
	 * Get the shape style for a shape
	 */
	public SWIGTYPE_p_ShapeStyle getShapeStyle(BigInteger id) {
		// Wrapped with ownership false, so the returned style wrapper never frees the native
		// style; setShapeStyle passes such a handle back by ID.
		return new SWIGTYPE_p_ShapeStyle(scarpedAPIJNI
				.ScarpedRendererAPI_getShapeStyle(swigCPtr, this, id), false);
	}

	/**
	 * Set the shape style for a shape
	 */
	public void setShapeStyle(BigInteger id, SWIGTYPE_p_ShapeStyle style) {
		scarpedAPIJNI.ScarpedRendererAPI_setShapeStyle(swigCPtr, this, id,
				SWIGTYPE_p_ShapeStyle.getCPtr(style));
	}

	/**
	 * Returns true if the shape is visible
	 */
	public boolean isShapeVisible(BigInteger id) {
		return scarpedAPIJNI.ScarpedRendererAPI_isShapeVisible(swigCPtr, this,
				id);
	}

	/** Estimates a shape's (2D) distance from the camera */
	public float getEstimatedDistance(BigInteger shapeID,
			Vector3d cartesianPosition) {
		// The position reaches native code as a Vector3d handle plus its object; the distance is
		// the native result.
		return scarpedAPIJNI.ScarpedRendererAPI_getEstimatedDistance(swigCPtr,
				this, shapeID, Vector3d.getCPtr(cartesianPosition),
				cartesianPosition);
	}

	/**
	 * Calculates a suggested screen position for shape's marker (e.g. label
	 * position) and returns true if the calculation succeeded.
	 */
	public boolean suggestShapeRenderableMarkerPosition(BigInteger shapeID,
			float[] markerScreenX, float[] markerScreenY) {
		// The two float arrays are handed to native code unchanged as the holders for the computed
		// screen coordinates, so callers allocate them before the call.
		return scarpedAPIJNI
				.ScarpedRendererAPI_suggestShapeRenderableMarkerPosition__SWIG_0(
						swigCPtr, this, shapeID, markerScreenX, markerScreenY);
	}

	/**
	 * Calculates a suggested screen position for shape's marker (e.g. label
	 * position) and returns true if the calculation succeeded.
	 */
	public boolean suggestShapeRenderableMarkerPosition(BigInteger shapeID,
			float nearPixelX, float nearPixelY, float[] markerScreenX,
			float[] markerScreenY) {
		// Same as the overload above, with an extra near-pixel position forwarded to a separate
		// native entry point.
		return scarpedAPIJNI
				.ScarpedRendererAPI_suggestShapeRenderableMarkerPosition__SWIG_1(
						swigCPtr, this, shapeID, nearPixelX, nearPixelY,
						markerScreenX, markerScreenY);
	}

	/**
	 * Returns the current ZScale.
	 * 
	 * The ZScale magnifies the height of all shapes so that shapes appear higher
	 * than they actually are. This allows to better position shapes which are
	 * positioned directly on the terrain.
	 */
	public float getShapeZScale() {
		return scarpedAPIJNI.ScarpedRendererAPI_getShapeZScale(swigCPtr, this);
	}

	/**
	 * Returns true if the given coordinate position is within a map data area.
	 * 
	 * Note that this method will return false while map data is being downloaded
	 * and will return true after the data has been successfully downloaded.
	 */
	public boolean hasMapData(GeodCoordFloat coord) {
		// Takes the coordinate as handle plus object; a null coordinate is sent as handle 0.
		return scarpedAPIJNI.ScarpedRendererAPI_hasMapData(swigCPtr, this,
				GeodCoordFloat.getCPtr(coord), coord);
	}

	/**
	 * Returns true if the given coordinate position is within an offline map
	 * data area.
	 */
	public boolean hasOfflineMapData(GeodCoordFloat coord) {
		return scarpedAPIJNI.ScarpedRendererAPI_hasOfflineMapData(swigCPtr,
				this, GeodCoordFloat.getCPtr(coord), coord);
	}

	/**
	 * Specify disc objects that will be rendered as colored circles at
	 * different scales on top of terrain
	 */
	public void addDiscGizmos(
			SWIGTYPE_p_std__vectorT_ScarpedRendererAPI__DiscConfiguration_t discs) {
		// Only the native vector's handle is passed; clearDiscGizmos below is the matching removal
		// call.
		scarpedAPIJNI.ScarpedRendererAPI_addDiscGizmos(swigCPtr, this,
				SWIGTYPE_p_std__vectorT_ScarpedRendererAPI__DiscConfiguration_t
						.getCPtr(discs));
	}

	public void clearDiscGizmos() {
		scarpedAPIJNI.ScarpedRendererAPI_clearDiscGizmos(swigCPtr, this);
	}

	/**
	 * Each constant reads its integer from native code while the enum class initializes, so the
	 * native library must already be loaded at that point.
	 */
	public enum RenderFlags {
		TerrainGeometry(scarpedAPIJNI.ScarpedRendererAPI_TerrainGeometry_get()),
		TerrainBoundingBoxes(
				scarpedAPIJNI.ScarpedRendererAPI_TerrainBoundingBoxes_get()),
		TerrainTexture(scarpedAPIJNI.ScarpedRendererAPI_TerrainTexture_get()),
		SkyDome(scarpedAPIJNI.ScarpedRendererAPI_SkyDome_get()),
		LensFlare(scarpedAPIJNI.ScarpedRendererAPI_LensFlare_get()),
		VectorGeometry(scarpedAPIJNI.ScarpedRendererAPI_VectorGeometry_get()),
		Atmosphere(scarpedAPIJNI.ScarpedRendererAPI_Atmosphere_get()),
		LODMeshGeometry(scarpedAPIJNI.ScarpedRendererAPI_LODMeshGeometry_get()),
		RenderDecorators(
				scarpedAPIJNI.ScarpedRendererAPI_RenderDecorators_get()),
		ShadeDecorators(
				scarpedAPIJNI.ScarpedRendererAPI_ShadeDecorators_get()),
		SteepIndicator(scarpedAPIJNI.ScarpedRendererAPI_SteepIndicator_get()),
		ForceShapesVisible(
				scarpedAPIJNI.ScarpedRendererAPI_ForceShapesVisible_get()),
		FixedDistanceRange(
				scarpedAPIJNI.ScarpedRendererAPI_FixedDistanceRange_get()),
		DryRun(scarpedAPIJNI.ScarpedRendererAPI_DryRun_get()),
		UnrestrictedRefine(
				scarpedAPIJNI.ScarpedRendererAPI_UnrestrictedRefine_get());

		/**
		 * Returns the native integer read when the enum class was initialized.
		 */
		public final int swigValue() {
			return swigValue;
		}

		/**
		 * Tries the value as an array index first and accepts it only if the constant stored there
		 * carries that same value; otherwise it scans every constant. For example, if the constant
		 * at index 3 held 8, looking up 3 would fail the index check and fall through to the scan.
		 */
		public static RenderFlags swigToEnum(int swigValue) {
			RenderFlags[] swigValues = RenderFlags.class.getEnumConstants();
			if (swigValue < swigValues.length
					&& swigValue >= 0
					&& swigValues[swigValue].swigValue == swigValue)
				return swigValues[swigValue];
			for (RenderFlags swigEnum : swigValues)
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			// Reached when no constant matches, including for negative values.
			throw new IllegalArgumentException("No enum "
					+ RenderFlags.class + " with value " + swigValue);
		}

		@SuppressWarnings("unused")
		private RenderFlags() {
			// Takes the next counter value; every constant here uses the int constructor instead.
			this.swigValue = SwigNext.next++;
		}

		@SuppressWarnings("unused")
		private RenderFlags(int swigValue) {
			this.swigValue = swigValue;
			// Moves the counter past this value, so a following constant built with no argument
			// would continue from it.
			SwigNext.next = swigValue + 1;
		}

		@SuppressWarnings("unused")
		private RenderFlags(RenderFlags swigEnum) {
			// Copies another constant's value and moves the counter past it, as the int
			// constructor does.
			this.swigValue = swigEnum.swigValue;
			SwigNext.next = this.swigValue + 1;
		}

		private final int swigValue;

		/**
		 * Holds the counter in a nested class because Java forbids enum constructors from reading
		 * the enum's own non-constant static fields.
		 */
		private static class SwigNext {
			private static int next = 0;
		}
	}

	/**
	 * Renders the current frame to an offscreen buffer and returns a filename
	 * pointing to a temporary screenshot file.
	 */
	public String renderScreenshot() {
		// Returns whatever file name the native side reports; this wrapper does not check or
		// remove the file.
		return scarpedAPIJNI.ScarpedRendererAPI_renderScreenshot(swigCPtr, this);
	}

	public TerrainCoordinates getTerrainCoordinates(int windowX, int windowY,
			BigInteger showMarkerTimeoutMilliSeconds) {
		// Both overloads that return TerrainCoordinates wrap the result with ownership true, so
		// the wrapper frees the native result when it is deleted or collected.
		return new TerrainCoordinates(scarpedAPIJNI
				.ScarpedRendererAPI_getTerrainCoordinates__SWIG_0(swigCPtr,
						this, windowX, windowY,
						showMarkerTimeoutMilliSeconds), true);
	}

	public TerrainCoordinates getTerrainCoordinates(int windowX, int windowY) {
		return new TerrainCoordinates(scarpedAPIJNI
				.ScarpedRendererAPI_getTerrainCoordinates__SWIG_1(swigCPtr,
						this, windowX, windowY), true);
	}

	/**
	 * Takes a caller-supplied Vector3d handle instead of allocating a result, and returns the
	 * native boolean.
	 */
	public boolean getTerrainCoordinates(int windowX, int windowY,
			Vector3d coord) {
		return scarpedAPIJNI.ScarpedRendererAPI_getTerrainCoordinates__SWIG_2(
				swigCPtr, this, windowX, windowY, Vector3d.getCPtr(coord),
				coord);
	}

	/**
	 * returns an estimated camera height over the terrain in an undefined unit
	 */
	public double getCameraHeight() {
		return scarpedAPIJNI.ScarpedRendererAPI_getCameraHeight(swigCPtr, this);
	}

	/**
	 * returns current near and far clip plane depth
	 */
	public void getCameraClipPlaneDistances(SWIGTYPE_p_float near,
			SWIGTYPE_p_float far) {
		// Passes near and far as opaque float-pointer handles for the native side to fill; nothing
		// is returned in Java.
		scarpedAPIJNI.ScarpedRendererAPI_getCameraClipPlaneDistances(swigCPtr,
				this, SWIGTYPE_p_float.getCPtr(near),
				SWIGTYPE_p_float.getCPtr(far));
	}

}
