package de.jalmetix.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.preference.PreferenceManager
import android.util.Pair
import android.widget.TextView
import com.mapbox.android.gestures.RotateGestureDetector
import com.mapbox.android.telemetry.TelemetryEnabler
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.nostra13.universalimageloader.core.ImageLoader
import de.jalmetix.interfaces.IMapEventsCallback
import de.jalmetix.main.RMTopoMap
import de.jalmetix.scarpedAPI.DynamicRegionsAPI
import de.jalmetix.scarpedAPI.ScarpedApplication
import de.jalmetix.scarpedAPI.ScarpedRendererAPI
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI
import de.jalmetix.scarpedAPI.ShapeLayerAPI
import de.jalmetix.scarpedAPI.TrackManagerAPI
import java.util.concurrent.atomic.AtomicBoolean

class RMTopoManager : MapboxMap.OnCameraMoveListener, MapboxMap.OnRotateListener,
    YawPitchRollProvider.ChangeEventListener {
	var isFollowUserModeTemporarilyDisabled = false

	private var mapViewFinishedLoading = false

	private val scarpedApp: ScarpedApp by lazy { ScarpedApp.getInstance() }

	fun setMapEventsForRoutingOverlay() {

	}

	fun initializeMarkerInteractions(isRoutingRunning: Boolean) {}
	fun setupRoutingOverlay() {
	}

	fun easeCameraToBoundingBox(bb: LatLngBounds, durationMs: Int) {
		// animate camera to the bounding box
        if (RMMapboxManager.mapviewMap != null) {
            RMMapboxManager.runOnMapBoxMap {
				// Padding of 1 pixel keeps the box edges just inside the view.
				RMMapboxManager.mapviewMap?.easeCamera(CameraUpdateFactory.newLatLngBounds(bb, 1), durationMs)
			}
		}
	}

	private val mLocalFollowLocationState = AtomicBoolean(false)

	fun rotateMap(orientation: Double) {
        if (RMMapboxManager.mapviewMap != null) {
            RMMapboxManager.runOnMapBoxMap {
				val cb = CameraUpdateFactory.bearingTo(orientation)
				// A duration of 0 applies the bearing at once, so the compass update below reads
				// the new bearing.
				RMMapboxManager.mapviewMap?.easeCamera(cb, 0)
				updateCompassOrientation()
			}
		}
	}

	override fun onCameraMove() {
		updateCompassOrientation()
	}

	override fun onRotate(detector: RotateGestureDetector) {
		updateCompassOrientation()
	}

	override fun onRotateBegin(detector: RotateGestureDetector) {}

	override fun onRotateEnd(detector: RotateGestureDetector) {}

	override fun onBearingChanged(bearing: Double) {}

	fun updateCompassOrientation() {
		if (topoMapActivity != null) {
			val cameraRotation = cameraRotation
			// The compass turns opposite to the camera: a rotation of 90 draws it at 270.
			topoMapActivity!!.rotateCompass(360 - cameraRotation)
		}
	}

	var top: Marker? = null
	var bottom: Marker? = null
	var left: Marker? = null
	var right: Marker? = null

    var showRegionSelection = false
    var showRegionSelectionWinter = false

    override fun onYawPitchRollChanged(
		smoothYaw: Double, smoothPitch: Double, smoothRoll: Double, currentYaw: Double,
		currentPitch: Double, currentRoll: Double
	) {
		// Sensor changes redraw the compass only while the local follow-location flag is set.
		if (mLocalFollowLocationState.get()) {
			updateCompassOrientation()
		}
	}

	fun flyToUser() {
		RMMapboxManager.flyToUser()
	}

	fun mapStyleIsLoaded(): Boolean {
		val map = RMMapboxManager.mapviewMap
		// False while the map is absent or its style has not been set yet.
		return null != map?.style
	}

	/**
	 * During region selection the selection's own winter flag overrides the current map style.
	 */
	fun showWinterStyle(): Boolean =
		if (showRegionSelection) showRegionSelectionWinter else ScarpedApp.currentStyleIsWinter()

	fun addSymbol(s: String, f: PointF, bitmap: Bitmap) {
		addSymbol(s, f, bitmap, false)
	}

	val selectedColorization: Int
		get() = 0

	companion object {
		protected val TAG: String = javaClass.name
		var mapEventsListener: IMapEventsCallback? = null
		internal val RMLastSelectionID: String = "RMLastSelectionID"
		internal var terrainDistance: Double? = null

		// -----------------------STATIC STUFF
		lateinit var context: Context
		var topoMapActivity: RMTopoMap? = null
		var activityContext: Context? = null
		var imageLoader: ImageLoader = ImageLoader.getInstance()
		var persistentsPath: String? = null

		var lastZoom = 0.0

		val LayerNameOrderMarkLineShapesLower: String = "LayerNameOrderMarkLineShapesLower"
		val LayerNameOrderMarkLineShapesUpper: String = "LayerNameOrderMarkLineShapesUpper"
		val LayerNameOrderMarkTracksLower: String = "LayerNameOrderMarkTracksLower"
		val LayerNameOrderMarkTracksUpper: String = "LayerNameOrderMarkTracksUpper"
		val LayerNameOrderMarkRoutesLower: String = "LayerNameOrderMarkRoutesLower"
		val LayerNameOrderMarkRoutesUpper: String = "LayerNameOrderMarkRoutesUpper"
		val LayerNameOrderMarkTrackImagesLower: String = "LayerNameOrderMarkTrackImagesLower"
		val LayerNameOrderMarkTrackImagesUpper: String = "LayerNameOrderMarkTrackImagesUpper"
		val LayerNameOrderMarkTrackingLower: String = "LayerNameOrderMarkTrackingLower"
		val LayerNameOrderMarkTrackingUpper: String = "LayerNameOrderMarkTrackingUpper"
		val LayerNameOrderMarkBalloonLower: String = "LayerNameOrderMarkBalloonLower"
		val LayerNameOrderMarkBalloonUpper: String = "LayerNameOrderMarkBalloonUpper"
		val LayerNameOrderMarkPointShapesLower: String = "LayerNameOrderMarkPointShapesLower"
		val LayerNameOrderMarkPointShapesUpper: String = "LayerNameOrderMarkPointShapesUpper"
		internal val SHAPE_HIGHLIGHT_SOURCE_ID: String = "SHAPE_HIGHLIGHT_SOURCE_ID"
		internal val SHAPE_HIGHLIGHT_LAYER_ID: String = "SHAPE_HIGHLIGHT_LAYER_ID"
		internal val SHAPE_PERMANENTLY_HIGHLIGHT_SOURCE_ID: String = "SHAPE_PERMANENTLY_HIGHLIGHT_SOURCE_ID"
		internal val SHAPE_PERMANENTLY_HIGHLIGHT_LAYER_ID: String = "SHAPE_PERMANENTLY_HIGHLIGHT_LAYER_ID"
		private var textViewDefaultSize = 0f
		private lateinit var scarpedApplication: ScarpedApplication
		private lateinit var shapeDatabaseAPI: ShapeDatabaseAPI
		private lateinit var shapeLayersAPI: ShapeLayerAPI
		private lateinit var rendererAPI: ScarpedRendererAPI
		internal lateinit var dynamicRegionsAPI: DynamicRegionsAPI
		internal lateinit var trackManagerAPI: TrackManagerAPI

		/**
		 * Created on first access; Kotlin's default lazy is synchronized, so only one instance
		 * exists.
		 */
		val instance: RMTopoManager by lazy { RMTopoManager() }

		/**
		 * Must run before getStyleUrl, lastID or generateNewID, because they read the lateinit
		 * context and scarpedApplication and would throw if these were unset.
		 */
		fun setup(context_: Context, scarpedApplication_: ScarpedApplication) {
			context = context_
			RMNetworkReceiver.setContext(context_)

			// Default text size in pixels of a plain TextView for this context.
			textViewDefaultSize = TextView(context_).textSize
			scarpedApplication = scarpedApplication_
			dynamicRegionsAPI = scarpedApplication.dynamicRegionsAPI
			shapeDatabaseAPI = scarpedApplication.shapeDatabaseAPI
			shapeLayersAPI = scarpedApplication.shapeLayerAPI
			trackManagerAPI = scarpedApplication.trackManagerAPI
			rendererAPI = scarpedApplication.scarpedRendererAPI

		}

		fun applyDefaultBoundingBox() {
			// take user to his region
			val bb = defaultBoundingBox
			if (null != bb) {
				// The map must be ready whenever a valid box exists. The camera is moved only when
				// its target lies outside the box, so a position already inside is kept.
				if (!bb.contains(RMMapboxManager.mapviewMap!!.cameraPosition.target)) {
					// move map to the center of bb
					RMMapboxManager.mapviewMap!!.cameraPosition = CameraPosition.Builder().target(bb.center).build()
				}
			}
			if (RMMapboxManager.mapviewMap != null) {
				// When no box is configured this passes null.
				RMMapboxManager.mapviewMap!!.setLatLngBoundsForCameraTarget(bb)
			}
		}

		val defaultBoundingBox: LatLngBounds?
			get() {
				val sw = ScarpedApp.getInstance().scarpedApp.topoNavigationBBSouthWest
				val ne = ScarpedApp.getInstance().scarpedApp.topoNavigationBBNorthEast
				// Both corners must be valid; otherwise there is no default box.
				return if (sw.isValid && ne.isValid) {
					val llb = LatLngBounds.Builder()
					llb.include(LatLng(sw.lat, sw.lon))
					llb.include(LatLng(ne.lat, ne.lon))
					llb.build()
				} else null
			}

		fun setTelemetryEnabled(enabled: Boolean) {
			TelemetryEnabler.updateTelemetryState(if (enabled) TelemetryEnabler.State.ENABLED else TelemetryEnabler.State.DISABLED)
		}

		val lastID: Long
			get() {
				val prefs = PreferenceManager.getDefaultSharedPreferences(context)
				// Returns 0 until generateNewID has stored a value.
				return prefs.getLong(RMLastSelectionID, 0)
			}

		fun startMapboxAccountManager(activityContext: Context){
			RMMapboxManager.startMapboxAccountManager(activityContext)
		}
		/**
		 * IDs start at 1: the stored value defaults to 0 and is raised by one before being saved,
		 * so a stored 5 yields 6.
		 */
		fun generateNewID(): Long {
			val prefs = PreferenceManager.getDefaultSharedPreferences(context)
			var newID = prefs.getLong(RMLastSelectionID, 0)
			newID += 1

			val editor = prefs.edit()
			editor.putLong(RMLastSelectionID, newID)
			// commit() writes synchronously, so the new ID is on disk before it is returned.
			editor.commit()

			return newID
		}

		fun zoomToElevation(zoom: Double): Double {
			return RMMapboxManager.zoomToElevation(zoom)
		}

		fun elevationToZoom(elevation: Double): Double {
			return RMMapboxManager.elevationToZoom(elevation)
		}

		fun getLatLngForDistance(latLng1: LatLng, distanceInMeters: Double?, trueCourse: Double?): LatLng {
			// The coordinates pass through Float and back, so the result carries only float
			// precision.
			val latLngPair = CommonUtils.getLatLngPairForDistance(Pair(latLng1.latitude.toFloat(), latLng1.longitude.toFloat()), distanceInMeters, trueCourse)

			return LatLng(latLngPair.first.toDouble(), latLngPair.second.toDouble())
		}

		/**
		 * distanceTo yields metres, so dividing by 1000 gives kilometres; left and top form one
		 * corner, right and bottom the other.
		 */
		fun getDiagonalDistance(regionRectF: RectF): Double {
			return LatLng(regionRectF.left.toDouble(), regionRectF.top.toDouble())
				.distanceTo(LatLng(regionRectF.right.toDouble(), regionRectF.bottom.toDouble())) / 1000
		}

		fun getStyleUrl(styleName: String?): String {
			// Null or empty falls back to "summer"; with a format of "styles/##STYLE##.json" the
			// result is "styles/summer.json".
			val localStyle = if (styleName == null || styleName.isEmpty()) "summer" else styleName
			val urlFormat = scarpedApplication.tileServerStyleURL
			// Every occurrence of the marker is replaced, matching case exactly.
			return urlFormat.replace("##STYLE##", localStyle, false)
		}

		fun onPositionMarkerUpdatedForUser(uid: Long) {
			instance.updateMLTUserPosLabel(uid)
		}

		fun mapViewFinishedLoading(): Boolean {
			return instance.mapViewFinishedLoading
		}
	}

}
