/*
 * Keeps one shared Mapbox map, its view and its style in the companion object, and routes
 * lifecycle calls, zoom conversions, style loading and user-location tracking through them.
 * createMapView builds the MapView, and once the map is ready it starts a background worker, loads
 * the style and applies UI settings and zoom limits. Loading a style stores it and then sets up
 * the location component, which also needs activity_context from startMapboxAccountManager.
 * runOnMapBoxMap queues work that the worker hands to the main thread; work queued before the map
 * is ready waits until the worker starts.
 */
package de.jalmetix.utils

import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.util.Pair

import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.MapboxMapOptions
import com.mapbox.mapboxsdk.maps.Style

import de.jalmetix.package_placeholder.R

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * RMMapboxManager manages access to the mapbox objects
 */
class RMMapboxManager private constructor() {

    /**
     * Packs the visible bounds into a RectF with left holding north latitude, top east longitude,
     * right south latitude and bottom west longitude, so north 48.2, east 11.7, south 48.0, west
     * 11.4 gives RectF(48.2, 11.7, 48.0, 11.4). Throws if the map is not ready yet.
     */
    val screenRectF: RectF
        get() {
            // how much of the world map are we seeing
            val visibleRegion = mapviewMap!!.projection.visibleRegion
            val latLngBounds = visibleRegion.latLngBounds
            val pTopLeft = Pair(latLngBounds.latNorth, latLngBounds.lonEast)
            val pBotRight = Pair(latLngBounds.latSouth, latLngBounds.lonWest)
            return RectF(pTopLeft.first.toFloat(), pTopLeft.second.toFloat(), pBotRight.first.toFloat(), pBotRight.second.toFloat())
        }

    fun setMaxZoomPreference() {
    }

    /**
     * The companion implements both listener interfaces so that it can pass itself as the camera
     * tracking listener and the permissions listener.
     */
    companion object : OnCameraTrackingChangedListener, PermissionsListener {
        private val TAG = RMMapboxManager::class.java.name

        /**
         * Null until getMapAsync delivers the map; the zoom getters fall back to initialZoom
         * meanwhile.
         */
        var mapviewMap : MapboxMap? = null
            internal set
        /**
         * Set when a style finishes loading; setupLocationComponent does nothing while it is null.
         */
        internal var style: Style? = null

        /**
         * Once set, setupLocationComponent returns early, so activation runs at most once.
         */
        private var locationComponent: LocationComponent? = null
        /**
         * Receives the new CameraMode value, or CameraMode.NONE when tracking is dismissed.
         */
        var OnMyLocationTrackingModeChangeListener : (Int)->Unit = { }

        const val defaultCameraModeForFollowUserMode : Int = CameraMode.TRACKING
        lateinit var context: Context
        var activity_context: Context? = null
        var mapView: MapView? = null
            private set

        @Volatile
        private var locationEngine: LocationEngine? = null
        /**
         * Written under the companion's monitor by onMapViewResume and onMapViewPause.
         */
        private var resumed = false

        public val initialZoom = 7.55
        public val regionSelectionZoom = 5.55
        /**
         * These limits reach the map only in createMapView, so later changes apply to the next map
         * created.
         */
        var maxZoom = 15.5
        var minZoom = 5.5


        private var permissionsManager: PermissionsManager? = null

        override fun onCameraTrackingChanged(currentMode: Int) {
            OnMyLocationTrackingModeChangeListener.invoke(currentMode)
        }
        /**
         * Reported as NONE so the callback sees that the camera no longer follows the user.
         */
        override fun onCameraTrackingDismissed() {
            OnMyLocationTrackingModeChangeListener.invoke(CameraMode.NONE)
        }
        internal fun updateInstance() = RMMapboxManager()
        /**
         * Concurrent queue, so callers add without the lock; the lock and condition serve only to
         * wake the worker.
         */
        val sQueuedRunnables = ConcurrentLinkedQueue<Runnable>()
        internal val lock = ReentrantLock()
        internal val condition: Condition = lock.newCondition()

        // runs the queued runnables one after another, waiting while the queue is empty
        internal val sQueueWorker = object : Runnable {
            override fun run() {
                while (true) {
                    lock.lock()
                    try {
                        // The emptiness check and await happen under the same lock that
                        // runOnMapBoxMap holds when signalling, so a signal cannot slip in between
                        // them; the loop also absorbs spurious wakeups.
                        while (sQueuedRunnables.isEmpty()) {
                            condition.await()
                        }
                    } finally {
                        lock.unlock()
                    }
                    // Handed to the main thread outside the lock: Mapbox allows map calls only
                    // there, and callers can keep enqueuing meanwhile.
                    sQueuedRunnables.poll()?.let { CommonUtils.runOnMainThread(it) }
                }
            }
        }

        var started : AtomicBoolean = AtomicBoolean(false)

        /**
         * for using RMMapManager from anywhere
         */
        val instance: RMMapboxManager by lazy { updateInstance() }

        /**
         * Retries setup whether or not permission was granted; setupLocationComponent checks the
         * permission again itself.
         */
        override fun onPermissionResult(granted: Boolean) {
            setupLocationComponent()
        }


        fun setMinMaxZoomPreferences(min: Double, max: Double) {
            minZoom = min
            maxZoom = max
        }


        /**
         * Example: camera zoom 7.55 rounds to 8 and becomes tile source zoom 9.
         */
        fun getTileSourceZoomLevel(): Long {
            if (mapviewMap != null) {
                val cameracurZoom = mapviewMap!!.cameraPosition.zoom
                return roundCameraZoomToTileSourceZoom(cameracurZoom)
            } else {
                return roundCameraZoomToTileSourceZoom(initialZoom)
            }
        }

        fun getMapviewZoomLevel(): Double {
            if (mapviewMap != null)
                return mapviewMap!!.cameraPosition.zoom
            else
                return initialZoom
        }

        /**
         * Zoom 19 gives 100, each lower level doubles it, so zoom 17 gives 400.
         */
        fun zoomToElevation(tileSourceZoom : Double) = 100*Math.pow(2.0, 19-tileSourceZoom)

        /**
         * Inverse of zoomToElevation: 400 gives 19 minus log2(4), which is 17.
         */
        fun elevationToZoom(elevation : Double) : Double {
            return 19-Math.log(elevation/100)/Math.log(2.0)
        }

        fun setupLocationComponent()
        {
            // Needs both the activity context and a loaded style; either may arrive first, which
            // is why both startup paths call this method.
            if (activity_context== null || style == null)
                return
            if (locationComponent != null)
                return
            // Check if permissions are enabled and if not request
            if (PermissionsManager.areLocationPermissionsGranted(activity_context)) {
                // Activate the MapboxMap LocationComponent to show user location
                // Adding in LocationComponentOptions is also an optional parameter
                locationComponent = mapviewMap?.getLocationComponent()
                // The non-null assertions rely on the checks at the top of this method.
                val locationComponentOptions = LocationComponentOptions.builder(activity_context!!)
                        .trackingGesturesManagement(true)
                        .build()

                val locationComponentActivationOptions = LocationComponentActivationOptions.builder(activity_context!!, style!!)
                        .locationComponentOptions(locationComponentOptions)
                        .build()
                // Get an instance of the LocationComponent and then adjust its settings

                locationComponent?.activateLocationComponent(locationComponentActivationOptions)
                // Enable to make component visible
                locationComponent?.setLocationComponentEnabled(true)
                locationComponent?.setLocationComponentEnabled(true)
                // Add the camera tracking listener. Fires if the map camera is manually moved.
                locationComponent?.addOnCameraTrackingChangedListener(this)
                locationComponent?.setRenderMode(RenderMode.COMPASS)
            } else {
                // Without permission, only a PermissionsManager with this companion as listener is
                // created; the component stays null, so a later call tries again.
                permissionsManager = PermissionsManager(this)
                 }
        }

        /**
         * True only when the component exists and its camera mode is TRACKING; setting has no
         * effect before the component exists.
         */
        public var followUserMode : Boolean
            get() = locationComponent?.cameraMode == RMMapboxManager.defaultCameraModeForFollowUserMode
            set(value) {
                if(value) {
                    locationComponent?.cameraMode = RMMapboxManager.defaultCameraModeForFollowUserMode
                }
                else {
                    locationComponent?.cameraMode = CameraMode.NONE
                }
            }


        fun createMapView(savedInstanceState: Bundle?) {
            if (mapView == null) {
                // The view is built from RMTopoManager.context, not activity_context, in texture
                // mode with a translucent surface.
                val options = MapboxMapOptions.createFromAttributes(RMTopoManager.context)
                options.textureMode(true)
                options.translucentTextureSurface(true)
                mapView = MapView(RMTopoManager.context, options)
                // The map is stored before the worker starts, so queued runnables already find
                // mapviewMap set.
                mapView?.getMapAsync { mapboxMap ->
                    mapviewMap = mapboxMap
                    CommonUtils.runOnBackgroundThread("RMMapBoxManagerQueuedRunnablesThread",  sQueueWorker)

                    val url = RMTopoManager.getStyleUrl(null)
                    setStyle(url)

                    mapboxMap.uiSettings.setLogoEnabled(false)
                    mapboxMap.uiSettings.setAttributionEnabled(false)
                    mapboxMap.uiSettings.setRotateGesturesEnabled(true)
                    mapboxMap.uiSettings.setIncreaseScaleThresholdWhenRotating(true)
                    mapboxMap.uiSettings.setCompassEnabled(false)
                    val projection = mapboxMap.projection
                    val visibleRegion = projection.visibleRegion
                    val latLngBounds = visibleRegion.latLngBounds

                    mapboxMap.setMaxZoomPreference(maxZoom)
                    mapboxMap.setMinZoomPreference(minZoom)

                    // Stored in tile source terms, one level above the rounded camera zoom.
                    RMTopoManager.lastZoom = getTileSourceZoomLevel().toDouble()
                    RMTopoManager.instance.setOnCameraChangeListener()
                    ScarpedApp.getInstance().mltServerCommunication.onMapboxMapCreated(mapboxMap)
                }
            }
        }

        /**
         * Compares against the loaded style's URI; on a match nothing reloads but
         * onDidFinishLoadingStyle still fires, so callers get the same notification either way.
         * Without a map nothing happens and no notification fires.
         */
        fun setStyle(styleString: String) {
            val strUrl = mapviewMap?.style?.uri
            if (strUrl == styleString) {
                RMTopoManager.instance.onDidFinishLoadingStyle()
                return
            }

            // Set the style after mapviewMap load
            mapviewMap?.setStyle(styleString, Style.OnStyleLoaded { // Map is set up and the style has loaded. Now you can add data or make other map adjustments
                // Stored before setupLocationComponent, which returns early while style is null.
                style = it
                Companion.setupLocationComponent()

                RMTopoManager.instance.onDidFinishLoadingStyle()
            })

        }

        fun runOnMapBoxMap(runnable : Runnable) {
            // Added before signalling so the woken worker finds the item.
            sQueuedRunnables.add(runnable)
            lock.lock();
            try {
                condition.signal();
            } finally {
                lock.unlock();
            }

        }
        fun runOnMapBoxMap(lambda : ()->Unit) {
            runOnMapBoxMap(Runnable{lambda.invoke()})
        }
        /**
         * Must run before location setup can succeed, since it supplies activity_context.
         */
        fun startMapboxAccountManager(activity_context_ : Context) {
            this.activity_context = activity_context_
            Mapbox.getInstance(activity_context_, activity_context_.resources.getString(R.string.mapbox_access_token))
        }

        fun onMapViewSaveInstanceState(outState : Bundle)
        {
            // Like the other lifecycle forwarders except onMapViewCreate, this throws if
            // createMapView has not run.
            mapView!!.onSaveInstanceState(outState)
        }

        fun onMapViewCreate(savedInstanceState :Bundle?)  {
            mapView?.onCreate(savedInstanceState)
        }

        fun onMapViewStart(){
            mapView!!.onStart()
        }

        fun onMapViewResume(){
            synchronized(this) {
                resumed=true
            }
            mapView!!.onResume()
        }

        fun onMapViewPause(){
            synchronized(this) {
                resumed=false
            }
            mapView!!.onPause()
        }

        fun onMapViewStop(){
        }

        fun onMapViewDestroy(){
            mapView!!.onDestroy()
        }

        fun roundCameraZoomToTileSourceZoom(cameraPositionZoom : Double): Long {
            // Example: 7.4 rounds to 7 and returns 8; 7.55 rounds to 8 and returns 9.
            return Math.round(cameraPositionZoom)+1 // the tile source zoom is one level above the camera zoom
        }

        fun flyToUser() {
            if(locationComponent == null)
                // Attempts setup first, so a permission granted since the last attempt takes
                // effect here.
                RMMapboxManager.setupLocationComponent()
            if(locationComponent != null) {
                val _locationComponent = locationComponent!!
                val loc = _locationComponent.lastKnownLocation
                val bb = RMTopoManager.defaultBoundingBox
                if (loc == null) {
                    CommonUtils.presentMessage(CommonUtils.translateString("noUserPosition"))
                } else {
                    // A null default bounding box means any known position is accepted.
                    if ((bb != null) && !bb.contains(
                            LatLng(
                                loc.latitude,
                                loc.longitude
                            )
                        )
                    ) {
                        CommonUtils.presentMessage(CommonUtils.translateString("topomap_pos_outofarea"))
                    } else {
                        RMTopoManager.instance.easeCameraToPosition(
                            LatLng(loc.latitude, loc.longitude),
                            0.0,
                            1000,
                            null
                        )
                    }
                }
            }
            else {
                // Reached when setup is still not possible, because of missing permission, context
                // or style.
                CommonUtils.presentMessage(CommonUtils.translateString("noUserPosition"))

            }
        }

        override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        }

    }
}
