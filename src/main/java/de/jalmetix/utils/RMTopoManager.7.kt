package de.jalmetix.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.nostra13.universalimageloader.core.ImageLoader
import de.jalmetix.package_placeholder.R
import de.jalmetix.scarpedAPI.scarpedAPI
import java.math.BigInteger
import java.util.concurrent.atomic.AtomicBoolean

class RMTopoManager : MapboxMap.OnCameraMoveListener, MapboxMap.OnRotateListener, YawPitchRollProvider.ChangeEventListener {
    companion object {
        // Layer names are assigned in the companion's initializer
        private val LayerNameSummerRegionsFeaturesLines: String
        private val LayerNameSummerRegionsFeaturesTexts: String
        private val LayerNameWinterRegionsFeaturesLines: String
        private val LayerNameWinterRegionsFeaturesTexts: String
        lateinit var context: Context
        private var imageLoader: ImageLoader? = null
    }

    /**
     * A default topo_selection mode indicator.
     * It is false by default.
     */
    internal var showRegionSelection = false

    /**
     * A default boundary mode indicator.
     * It is false by default, Once the Region selection is on and in order to show the boundaries
     *    , this value needs to be  true, otherwise no boundaries will be shown.
     */
    internal var showBound = false

    private var top: Marker? = null
    private var topOptions: MarkerOptions? = null
    private var left: Marker? = null
    private var leftOptions: MarkerOptions? = null
    private var right: Marker? = null
    private var rightOptions: MarkerOptions? = null
    private var bottom: Marker? = null
    private var bottomOptions: MarkerOptions? = null
    /**
     * This holds the follow state this class last applied, which may differ from
     * RMMapboxManager.followUserMode. enableUserFollowLocation acts only when this value changes.
     */
    private val mLocalFollowLocationState = AtomicBoolean()

    fun getMLTUserLabelIcon(uid: Long): Bitmap {
        val l = RMLayoutInflater.from(context)
        val v = l.inflate(R.layout.mlt_user_marker, null)
        val tvName = v.findViewById<View>(R.id.tvName) as TextView
        val tvName2 = v.findViewById<View>(R.id.tvName2) as TextView
        val ivIcon = v.findViewById<View>(R.id.ivIcon) as ImageView
        ivIcon.setImageBitmap(imageLoader!!.loadImageSync("file://" + Utils.getImagesDir() + scarpedApp.mltServerCommunication.getUserIcon(uid)))
        tvName.setTextColor(scarpedApp.mltServerCommunication.getUserColor(uid))
        val text = scarpedApp.mltServerCommunication.getMLTUserLabelOnMap(uid)
        tvName.text = text
        // Both text views get the same label, while only tvName gets the user color.
        tvName2.text = text
        return Utils.loadBitmapFromView(v)
    }

    fun updateMLTDevicePosLabel(deviceNID: BigInteger) {
        RMMapboxManager.runOnMapBoxMap {
            val mapboxMap = RMMapboxManager.mapviewMap
            // The invalid NID is ignored, so no marker is ever made for it.
            if (deviceNID != scarpedAPI.getInvalidNID()) {
                var mark = mMLTDevicePosLabels[deviceNID]
                val pos = scarpedApp.mltServerCommunication.getMLTDevicePosition(deviceNID)
                if (pos.isValid) {
                    // An existing marker is moved rather than rebuilt, so its icon keeps the label
                    // it was created with.
                    if (mark != null) {
                        mark.setPosition(LatLng(pos.lat, pos.lon))
                    } else {
                        val markerOptions = MarkerOptions().position(LatLng(pos.lat, pos.lon))
                        // The icon id is the NID followed by the current map label text.
                        markerOptions.icon(IconFactory.recreate(deviceNID.toString() + scarpedApp.mltServerCommunication.getMLTDeviceLabelOnMap(deviceNID), getMLTDeviceLabelIcon(deviceNID)))
                        mark = mapboxMap!!.addMarker(markerOptions)
                        mMLTDevicePosLabels.put(deviceNID, mark)
                    }
                } else if (mark != null) {
                    if (mapboxMap!!.annotations.contains(mark))
                        mapboxMap.removeMarker(mark)
                }
            }
        }
    }

    fun getMLTDeviceLabelIcon(deviceNID: BigInteger): Bitmap {
        val l = RMLayoutInflater.from(context)
        val v = l.inflate(R.layout.mlt_user_marker, null)
        val tvName = v.findViewById<View>(R.id.tvName) as TextView
        val tvName2 = v.findViewById<View>(R.id.tvName2) as TextView
        val ivIcon = v.findViewById<View>(R.id.ivIcon) as ImageView
        ivIcon.setImageBitmap(imageLoader!!.loadImageSync("file://" + Utils.getImagesDir() + scarpedApp.mltServerCommunication.getDeviceIcon(deviceNID)))
        tvName.setTextColor(scarpedApp.mltServerCommunication.getDeviceColor(deviceNID))
        val text = scarpedApp.mltServerCommunication.getMLTDeviceLabelOnMap(deviceNID)
        tvName.text = text
        tvName2.text = text
        return Utils.loadBitmapFromView(v)
    }

    /** generate the default selection name**/
    fun generateName(): String {
        var tempID = lastID + 1
        while (true) {
            // Wraps into 1..99 with a leading zero below 10. For example, lastID 4 gives
            // "Selection#05", and lastID 99 gives 100, then 0, then 1, so "Selection#01". The loop
            // returns on its second pass at the latest.
            if (tempID > 99) tempID %= 100
            else
            {
                // A zero remainder is skipped, so a name never ends in "#00".
                if (tempID == 0L)
                    tempID = 1
                return if (tempID < 10)
                    "Selection#0$tempID"
                else
                    "Selection#$tempID"
            }
        }
    }

    fun onUserLocationOverlayClick() {
        // Without a map view, the click is ignored.
        if (RMMapboxManager.mapviewMap != null) {
            if (RMMapboxManager.followUserMode) {
                enableUserFollowLocation(false)
            } else {
                enableUserFollowLocation(true)
            }
        }
    }

    fun userFollowLocation(enable: Boolean) {
        if (enable) {
            enableUserFollowLocation(true)
        } else {
            enableUserFollowLocation(false)
        }
    }

    private fun enableUserFollowLocation(enabled: Boolean) {
        // getAndSet compares against and records the new state in one step. Repeated calls with
        // the same value do nothing, so sensor start/stop and listener register/unregister stay
        // paired.
        val oldVal = mLocalFollowLocationState.getAndSet(enabled)
        if (oldVal != enabled) {
            RMMapboxManager.followUserMode = enabled
            if (enabled) {
                ScarpedApp.getInstance().startRequestingSensorEvents()
                ScarpedApp.getInstance().registerYawPitchRollChangeListener(this)
            } else {
                ScarpedApp.getInstance().stopRequestingSensorEvents()
                ScarpedApp.getInstance().unregisterYawPitchRollChangeListener(this)
            }
        }
    }

    protected fun onFinishRouting(size: Int) {
        // Any size of zero or less counts as no route found.
        if (size > 0) { // Result with nodes, show details
            RoutingOverlayHelper.routingOverlayDetails?.visibility = View.VISIBLE
            RoutingOverlayHelper.noRouteFoundLayout?.visibility = View.GONE
            RoutingOverlayHelper.anim_showRouteDetails()
        } else {
            RoutingOverlayHelper.routingOverlayDetails?.visibility = View.GONE
            RoutingOverlayHelper.noRouteFoundLayout?.visibility = View.VISIBLE
            CommonUtils.showStyledToast(context, "_No route found", Toast.LENGTH_SHORT)
        }
    }

    fun readjustMarkerBounds(marker: Marker, aBound: RectF): RectF {
        val mapboxMap = RMMapboxManager.mapviewMap!!
        val projection = mapboxMap.projection
        var bound = aBound
        // Left and right markers take their vertical extent from the screen y of the top and
        // bottom markers. Top and bottom take their horizontal extent from the x of the left and
        // right markers. Any other marker gets aBound back unchanged. The matching MarkerOptions
        // must be set, or the !! throws.
        if (marker == this@RMTopoManager.left || marker == this.right) {
            bound = RectF(bound.left, projection.toScreenLocation(this.topOptions!!.position).y, bound.right, projection.toScreenLocation(this.bottomOptions!!.position).y)
        } else if (marker == this.top || marker == this.bottom) {
            bound = RectF(projection.toScreenLocation(this.leftOptions!!.position).x, bound.top, projection.toScreenLocation(this.rightOptions!!.position).x, bound.bottom)
        }
        return bound
    }

    /**
     * Update selection Overlay Layers
     **/
    fun updateRegionSelectionOverlay() {
        val mapboxMap = RMMapboxManager.mapviewMap
        if (mapboxMap != null) {
            val lineSummerPolygon: Layer?
            val textSummerPolygon: Layer?
            val lineWinterPolygon: Layer?
            val textWinterPolygon: Layer?
            lineSummerPolygon = mapboxMap.style?.getLayer(LayerNameSummerRegionsFeaturesLines)
            textSummerPolygon = mapboxMap.style?.getLayer(LayerNameSummerRegionsFeaturesTexts)
            lineWinterPolygon = mapboxMap.style?.getLayer(LayerNameWinterRegionsFeaturesLines)
            textWinterPolygon = mapboxMap.style?.getLayer(LayerNameWinterRegionsFeaturesTexts)
            // All four season layers are hidden first, so at most one season's layers are visible
            // afterwards. They also stay hidden when region selection is off.
            lineSummerPolygon?.setProperties(PropertyFactory.visibility(Property.NONE))
            textSummerPolygon?.setProperties(PropertyFactory.visibility(Property.NONE))
            lineWinterPolygon?.setProperties(PropertyFactory.visibility(Property.NONE))
            textWinterPolygon?.setProperties(PropertyFactory.visibility(Property.NONE))

            if (showRegionSelection) {
                val lineLayer = if (showWinterStyle()) lineWinterPolygon else lineSummerPolygon
                val textLayer = if (showWinterStyle()) textWinterPolygon else textSummerPolygon
                // If either layer of the chosen season is absent from the style, the overlay is
                // created instead of shown.
                if (lineLayer != null && textLayer != null) {
                    // Boundary lines need showBound as well, while the texts show whenever region
                    // selection is on.
                    if (showBound) {
                        lineLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE))
                    }
                    textLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE))
                    hideAllTracks()
                    hideAllShapes()
                    invalidateMapView()
                } else {
                    createRegionSelectionOverlay()
                }
            } else {
                applyDefaultBoundingBox()
            }
        }
    }

}
