/*
 * Keeps the way-point markers and route polylines of route planning on a Mapbox map, and drives
 * route requests through a lazily obtained RoutingServerRequests. Each marker exists twice:
 * wpMarkersOptionsList holds the MarkerOptions that define order, position and icon, and
 * wpMarkersList holds the Marker objects the map returned for them, kept at matching indices by
 * rebuilding the tail in updateAllMarkersStartingAtPosition. performRouting sends the first marker
 * as start, the last as end and the others as via points; the answer arrives in onRouteResult,
 * which passes the route id to registered IRoutingCallback listeners on the main thread. Polylines
 * built by createPathOverlay are stored per slot in pathsOptions and drawn into paths by
 * paintPathOverlay. Most map access expects RMMapboxManager.mapviewMap to be set, and several
 * methods dereference it with !!.
 */
package de.jalmetix.utils

import android.app.AlertDialog
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.graphhopper.util.PointList
import com.graphhopper.util.shapes.GHPoint
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.geometry.LatLng

import de.jalmetix.interfaces.IRoutingCallback
import de.jalmetix.main.RMTopoMap
import de.jalmetix.package_placeholder.R
import de.jalmetix.scarpedAPI.BoolVector
import de.jalmetix.scarpedAPI.FloatArray
import de.jalmetix.scarpedAPI.GeodCoordArray
import de.jalmetix.scarpedAPI.GeodCoordFloat
import de.jalmetix.scarpedAPI.RoutingServerRequests
import de.jalmetix.scarpedAPI.RoutingServerRequestsCallback
import de.jalmetix.scarpedAPI.TrackManagerAPI
import de.jalmetix.scarpedAPI.UCharArray
import de.jalmetix.scarpedAPI.Vector4f
import de.jalmetix.scarpedAPI.scarpedAPI

import java.util.Collections

/**
 * As a Kotlin object, all marker lists, flags and listeners form one process-wide instance; it
 * also passes itself as the callback to routeAsync, so route answers arrive in onRouteResult.
 */
object RoutingOverlayHelper : RoutingServerRequestsCallback() {

    private val TAG = javaClass.name
    /**
     * Set only by the public handleMapLongPress; until then the safe calls skip the UI refreshes
     * in addWayPoint and removeMarker.
     */
    private var topoMap: RMTopoMap? = null
    /**
     * Vehicle keys stored in the preference; vehicleToType maps each one to a server routing type,
     * and VEHICLE_COMBI shares the MTB type.
     */
    const val VEHICLE_HIKE = "customhike"
    const val VEHICLE_MTB = "custommtb"
    const val VEHICLE_COMBI = "combi"

    /**
     * addWayPoint shows an alert instead of adding once wpMarkersList reaches this count.
     */
    private val MAXMARKERS = 2147483647 // Int.MAX_VALUE
    /**
     * The initial value is read from the stored preference; the setter writes the preference
     * before the field, so later reads of the preference see the new value.
     */
    var vehicle = PreferenceKeys.get(PreferenceKeys.RoutingVehicleType)
            set(value) {
                PreferenceKeys.put(PreferenceKeys.RoutingVehicleType, value)
                field = value
            }
    /**
     * Map Marker objects, index-aligned with wpMarkersOptionsList while markers are on the map;
     * index 0 is the route start and the last index its end.
     */
    val wpMarkersList = ArrayList<Marker>()
    /**
     * Defines the way points: order, position and icon live here, and wpMarkerOverlaySize counts
     * this list rather than wpMarkersList.
     */
    val wpMarkersOptionsList = ArrayList<MarkerOptions>()
    private val BackgroundHandlerName = "RoutingOverlayHelperBackgroundOperations"

    /**
     * Floating option panel that updateOptionsPos places above the selected marker and
     * updateMarkerOptions shows or hides.
     */
    private var wpMarkerOptions: View? = null
    private var selectedMarker: Marker? = null
    /**
     * Marker being moved; while it is set, the next long press relocates it instead of adding a
     * way point.
     */
    private var editWp: Marker? = null
    /**
     * Intermediate marker chosen by changeUsedVehicle; addWayPoint moves it onto the current last
     * marker when it is unset or sits on the second-to-last one, and deleteWayPointMarker picks it
     * again.
     */
    private var vehicleChangeMarker: Marker? = null
    private var markerSelected = false
    /**
     * Stops addRoutingMarkersToMapview from adding the options a second time;
     * removeRoutingMarkersFromMapview clears it.
     */
    var markersAdded = false
    /**
     * Long presses create way points only while this is true; moving a marker, or deleting one
     * with more than one left, switches it on and clears the drawn paths.
     */
    var routePlanning = false
    var graphBBpolyLinesToAdd: List<PolylineOptions> = ArrayList()
    val distFactor = 1000
    /**
     * Set by performRouting and cleared by onRouteResult or abortRouting; while it is true,
     * further performRouting calls send nothing.
     */
    var routingUnderway = false
    var routingOverlayDetails: View? = null
    var noRouteFoundLayout: LinearLayout? = null
    var animAppear: Animation? = null
    var animDisappear: Animation? = null
    /**
     * When true, addIconToMarkerOptions gives the last options entry the destination layout and
     * icon; otherwise that entry is drawn as a via point.
     */
    var targetHasBeenSet = false

    /**
     * Reset to null at the end of every deleteWayPointMarker call.
     */
    var routingBbRect: RectF? = null

    /**
     * Three path slots; createPathOverlay appends to the slot named by indexOfPaths, and
     * paintPathOverlay draws one slot into the matching paths entry.
     */
    val pathsOptions = arrayOf<ArrayList<PolylineOptions>>(
            ArrayList<PolylineOptions>(),
            ArrayList<PolylineOptions>(),
            ArrayList<PolylineOptions>())

    /**
     * Polylines currently on the map for each slot, kept so removePathOverlays can take them off
     * again.
     */
    val paths = arrayOf<ArrayList<Polyline>>(
            ArrayList<Polyline>(), ArrayList<Polyline>(), ArrayList<Polyline>())

    /**
     * A set, so registering the same listener twice still delivers each event to it once.
     */
    internal val routingListeners = HashSet<IRoutingCallback>()

    fun registerRoutingListener(listener: IRoutingCallback) {
        routingListeners.add(listener)
    }

    fun unregisterRoutingListener(listener: IRoutingCallback) {
        routingListeners.remove(listener)
    }

    /**
     * Holds the object's lock, like performRouting, while clearing routingUnderway and handling
     * failures. On a failure code the current routing track is reset and listeners get
     * onRoutingFailed; in every case a second main-thread task then checks for a valid route id.
     */
    override fun onRouteResult(result: RoutingServerRequests.ResultRoute) {

        synchronized(this) {
            routingUnderway = false

            // Any code other than 200 counts as failure: 400 gets the no-route message, and every
            // other code gets the connection message plus the error text when there is one.
            if(result.code != 200) {
                val title = CommonUtils.translateString("routing_failed_title")
                var message: String
                if(result.code == 400)
                    message = CommonUtils.translateString("routing_failed_no_route_message")
                else {
                    message = CommonUtils.translateString("routing_failed_internet_connection_message")
                    if(result.errorMessage != null)
                        message += ("\n" + result.errorMessage)
                }

                // A failure with code 42 shows no dialog but still resets the track and notifies
                // listeners below.
                if(result.code != 42)
                    CommonUtils.presentMessage(title, message)

                // failed request by resetting current routing track
                // (even if not successful because of mismatch track id <-> route id ensured below)
                trackManagerAPI.resetCurrentRoutingTrack()

                // Listeners are called through the main thread, not directly on the thread that
                // delivered the result.
                CommonUtils.runOnMainThread(
                        Runnable {
                            for (listener in routingListeners) {
                                listener.onRoutingFailed(result.code, result.errorMessage)
                            }
                        }
                )
            }

            // Runs for failures too, but acts only on a valid route id; a result whose routeID
            // equals getInvalidRouteID triggers nothing here.
            CommonUtils.runOnMainThread(
                    Runnable {
                        if (result.routeID != scarpedAPI.getInvalidRouteID()) {

                            // ensure consistency (track id <-> route id) in case that late response arrived
                            val trackID = routingServerRequests.getCorrespondingTrackId(result.routeID)
                            // Only a route id that maps back to a known track makes that track
                            // current again, undoing the reset above for a response that still
                            // belongs to a track.
                            if (trackID != TrackManagerAPI.getInvalidTrackId()) {
                                trackManagerAPI.setCurrentRoutingTrack(trackID)
                            }

                            onNewRoute(result.routeID)

                        }
                    }
            )
        }
    }
    /**
     * Passes a route id to every registered listener on the caller's thread; onRouteResult calls
     * it from the main thread, initializeRoutes from whichever thread calls that.
     */
    internal fun onNewRoute(routeID: Long) {

        for(listener in routingListeners) {
            listener.onNewRoute(routeID)
        }
    }
    private fun onRouteRenderModeChanged() {

        for(listener in routingListeners) {
            listener.onRenderModeChanged()
        }
    }

    //region Routing


    fun performRouting() {

        // The lock and routingUnderway together allow one outstanding request; the flag stays true
        // until onRouteResult or abortRouting clears it.
        synchronized(this) {
            if(!routingUnderway) {
                // With fewer than two markers there is no start and end, so nothing is sent and
                // routingUnderway stays false.
                if(wpMarkersList.size > 1) {
                    routingUnderway = true

                    val start = GeodCoordFloat(wpMarkersList[0].position.latitude.toFloat(),  wpMarkersList[0].position.longitude.toFloat())
                    val end = GeodCoordFloat(wpMarkersList[wpMarkersList.size -1].position.latitude.toFloat(),  wpMarkersList[wpMarkersList.size -1].position.longitude.toFloat())

                    val wps = GeodCoordArray()
                    // Via points are indices 1 to size-2; with two markers the range 1..0 is
                    // empty, and with four markers indices 1 and 2 are sent.
                    for (i in 1..wpMarkersList.size - 2) {
                        wps.add(GeodCoordFloat(wpMarkersList[i].position.latitude.toFloat(),  wpMarkersList[i].position.longitude.toFloat()))
                    }

                    // Eight flags in a fixed order: the first two are always true and the rest
                    // come from way-type preferences, so only its position in the vector ties each
                    // flag to a way type.
                    val weight_types = BoolVector()
                    weight_types.add(true)
                    weight_types.add(true)
                    weight_types.add(PreferenceKeys.get(PreferenceKeys.RoutingWayTypeLowQPaths))
                    weight_types.add(PreferenceKeys.get(PreferenceKeys.RoutingWayTypeHighQPaths))
                    weight_types.add(PreferenceKeys.get(PreferenceKeys.RoutingWayTypeLowQTracks))
                    weight_types.add(PreferenceKeys.get(PreferenceKeys.RoutingWayTypeHighQTracks))
                    weight_types.add(PreferenceKeys.get(PreferenceKeys.RoutingWayTypeRoads))
                    weight_types.add(PreferenceKeys.get(PreferenceKeys.RoutingWayTypeRoads))

                    // The request object gets the application's track manager before every
                    // request.
                    routingServerRequests.setTrackManagerAPI(ScarpedApplicationSingletonWrapper.trackManagerAPI())

                    // Returns at once; the answer comes back later through onRouteResult on this
                    // object, using whatever routeWeighting holds at this moment.
                    routingServerRequests.routeAsync(start, end, vehicleToType(vehicle), routeWeighting, wps, weight_types, this)
                }
            }
        }
    }


    /**
     * Any unrecognized value falls back to Hike, so a stored preference always yields a valid
     * type.
     */
    fun vehicleToType(vehicle: String): RoutingServerRequests.Type {

        when(vehicle) {
            VEHICLE_HIKE -> return RoutingServerRequests.Type.Hike

            VEHICLE_MTB -> return RoutingServerRequests.Type.MTB

            VEHICLE_COMBI -> return RoutingServerRequests.Type.MTB

            else -> return RoutingServerRequests.Type.Hike
        }

    }

    //endregion


    //region Route series

    fun getRouteSeries(routeID: Long, distances: ArrayList<Float>, elevations: ArrayList<Float>, slopes: ArrayList<Float>, wayTypes: ArrayList<Short>) {

        // The library fills its own array types, which CommonUtils.toArrayList then turns into the
        // caller's four lists.
        val distances0 = FloatArray()
        val elevations0 = FloatArray()
        val slopes0 = FloatArray()
        val wayTypes0 = UCharArray()

        routingServerRequests.getSeries(routeID, distances0, elevations0, slopes0, wayTypes0)

        CommonUtils.toArrayList(distances0, distances)
        CommonUtils.toArrayList(elevations0, elevations)
        CommonUtils.toArrayList(slopes0, slopes)
        CommonUtils.toArrayList(wayTypes0, wayTypes)
    }

    /**
     * Colour lookups are delegated to the routing library; the Int variants convert the Vector4f
     * with CommonUtils.getColor.
     */
    fun getSlopeColor(slope: Float): Vector4f {
        return routingServerRequests.getSlopeColor(slope)
    }

    fun getSlopeColorInt(slope: Float): Int {
        return CommonUtils.getColor(getSlopeColor(slope))
    }

    fun getWayTypeColor(wayType: Short): Vector4f {
        return routingServerRequests.getWayTypeColor(wayType)
    }

    fun getWayTypeColorInt(wayType: Short): Int {
        return CommonUtils.getColor(getWayTypeColor(wayType))
    }

    /**
     * Turns the green_dark resource colour into a Vector4f; getSingleColorInt turns it back into
     * an Int.
     */
    fun getSingleColor(): Vector4f {
        return CommonUtils.getColor(ScarpedApp.getContext().resources.getColor(R.color.green_dark))
    }

    fun getSingleColorInt(): Int {
        return CommonUtils.getColor(getSingleColor())
    }

    /**
     * Deletes the oldest route ids until one is left, then announces it; ids [5, 7, 9] shrink to
     * [9]. The loop relies on deleteRoute shrinking routeIDs.
     */
    fun initializeRoutes() {

        while (routingServerRequests.routeIDs.size() > 1) {
            routingServerRequests.deleteRoute(routingServerRequests.routeIDs[0])
        }
        if(routingServerRequests.routeIDs.size() > 0) {
            onNewRoute(routingServerRequests.routeIDs[0])
        }
    }

    /**
     * Setting the mode it already has is ignored; only a real change goes to the library and
     * reaches listeners through onRenderModeChanged.
     */
    var routeRenderMode: RoutingServerRequests.RenderMode
        get() = routingServerRequests.renderMode
        set(value: RoutingServerRequests.RenderMode) {

            if(routeRenderMode!= value) {
                routingServerRequests.renderMode = value

                onRouteRenderModeChanged()
            }
        }

    fun getRoute(routeID: Long): RoutingServerRequests.RouteData {
        return routingServerRequests.getRoute(routeID)
    }

    /**
     * Only the last route id is considered; if rendering is disabled for it, the invalid id is
     * returned and earlier ids are not checked.
     */
    fun getRenderingRouteID(): Long {

        val routeIDs = routingServerRequests.routeIDs
        if(!routeIDs.isEmpty()) {
            val routeID = routeIDs[routeIDs.size().toInt() - 1]
            if( routingServerRequests.isRenderingEnabled(routeID)) {
                return routeID
            }
        }

        return scarpedAPI.getInvalidRouteID()
    }


    //endregion

    enum class NEW_WAY_POINT_POSITION {
        AT_START,
        BEFORE_END,
        AT_END
    }

    /**
     * Passed unchanged to every routeAsync call; starts at Fastest.
     */
    var routeWeighting = RoutingServerRequests.Weighting.Fastest

    /**
     * Cuts one point list into coloured segments: indices holds each segment's end node and
     * colorList its colour, and each segment starts at the previous end node, so neighbours share
     * a point. For indices [3, 7] the segments cover nodes 0..3 and 3..7. The new segments are
     * appended to the slot, and the whole slot, earlier segments included, is returned.
     */
    fun createPathOverlay(pointList: PointList, indices: List<Int>, colorList: List<Int>, indexOfPaths: Int): List<PolylineOptions> {
        val polylines = ArrayList<PolylineOptions>(indices.size)

        var pathNodeIdx1 = 0
        var indNo = 0
        val l = indices.size
        while (indNo < l) {
            val pathNodeIdx2 = indices[indNo]
            val polyline = PolylineOptions()
                    .color(colorList[indNo])
                    .width(4f)
            // Inclusive range; an end index below the previous one gives an empty range and a
            // polyline with no points.
            for (idx in pathNodeIdx1..pathNodeIdx2) {
                val coord = pointList
                polyline.add(LatLng(coord.getLatitude(idx), coord.getLongitude(idx)))
            }

            indNo += 1
            pathNodeIdx1 = pathNodeIdx2
            polylines.add(polyline)
        }
        pathsOptions[indexOfPaths].addAll(polylines)
        return pathsOptions[indexOfPaths]
    }
    /**
     * Runs once the map is available; it first removes the drawn paths of all slots, then adds the
     * chosen slot's options in reverse order, so the first segment is added last.
     */
    fun paintPathOverlay(index: Int) {
        RMMapboxManager.runOnMapBoxMap {
            val mapViewMap = RMMapboxManager.mapviewMap
            if(mapViewMap != null) {
                removePathOverlays()
                for (idx in pathsOptions[index].size - 1 downTo 0) {
                    paths[index].add(mapViewMap.addPolyline(pathsOptions[index][idx]))
                }
            }
        }
    }
    /**
     * Only clears the flag so performRouting can send again; an answer that still arrives goes
     * through onRouteResult as usual.
     */
    fun abortRouting() {
        routingUnderway = false
    }
    /**
     * Takes all drawn polylines off the map but keeps pathsOptions, so paintPathOverlay can redraw
     * them; mapviewMap is dereferenced only while a polyline exists.
     */
    fun removePathOverlays() {
        val mapviewMap = RMMapboxManager.mapviewMap

        for (polylines in paths) {
            for (polyline in polylines) {
                mapviewMap!!.removePolyline(polyline)
            }
            polylines.clear()
        }
    }
    /**
     * Also drops the stored options, so nothing can be repainted until createPathOverlay runs
     * again.
     */
    fun clearPathOverlays() {
        removePathOverlays()
        for (pathList in paths) {
            pathList.clear()
        }

        for (pathOptionsList in pathsOptions) {
            pathOptionsList.clear()
        }
    }
    /**
     * Way points in route order, read from the map markers, so the list is empty while the markers
     * are off the map.
     */
    fun getWpsList(): List<GHPoint> {
        val wps = ArrayList<GHPoint>()
        val l = wpMarkersList.size
        for (indNo in 0 until l) {
            val pos = wpMarkersList[indNo].position
            val point = GHPoint(pos.latitude, pos.longitude)
            wps.add(point)
        }
        return wps
    }
    /**
     * Starts the appear animation only when the details view is not already visible; nothing
     * happens while routingOverlayDetails is null.
     */
    fun anim_showRouteDetails() {
        if(routingOverlayDetails != null) {
            if(routingOverlayDetails?.visibility != View.VISIBLE) {
                routingOverlayDetails?.startAnimation(animAppear)
            }
        }
    }
    fun anim_hideRouteDetails() {
        if(routingOverlayDetails != null) {
            if(routingOverlayDetails?.visibility == View.VISIBLE) {
                routingOverlayDetails?.startAnimation(animDisappear)
            }
        }
    }
    /**
     * Rebuilds map markers from the stored options once the map is ready; markersAdded blocks a
     * second pass from duplicating them and is set even when the pass was skipped.
     */
    fun addRoutingMarkersToMapview() {
        RMMapboxManager.runOnMapBoxMap() {
            val mapviewMap = RMMapboxManager.mapviewMap
            if(!markersAdded) {
                for (markerOptions in wpMarkersOptionsList) {
                    wpMarkersList.add(mapviewMap!!.addMarker(markerOptions))
                }
            }
            markersAdded = true
        }
    }
    /**
     * Map markers are removed only when both lists have the same length; wpMarkersList is cleared
     * either way, while the options stay so addRoutingMarkersToMapview can restore them.
     */
    fun removeRoutingMarkersFromMapview() {

        val mapviewMap = RMMapboxManager.mapviewMap

        if(wpMarkersOptionsList.size == wpMarkersList.size) {
            for (marker in wpMarkersList) {
                mapviewMap!!.removeMarker(marker)
            }
        }
        wpMarkersList.clear()
        markersAdded = false
    }
    fun setViewWpMarkerOptions(wpMarkerOptions_: View) {
        wpMarkerOptions = wpMarkerOptions_
    }
    /**
     * Public entry for a long press: stores the activity for later UI updates and reads lonLat as
     * x = longitude, y = latitude.
     */
    fun handleMapLongPress(topoMapActivity: RMTopoMap,
                           routingNewWayPointBalloon: RoutingNewWayPointBalloon,
                           lonLat: PointF) {

        this.topoMap = topoMapActivity

        handleMapLongPress(
                routingNewWayPointBalloon = routingNewWayPointBalloon,
                pPosition = LatLng(lonLat.y.toDouble(), lonLat.x.toDouble()))
    }
    /**
     * Checks in order: a selected marker outside edit mode is deselected; a marker in edit mode is
     * moved and planning resumes; otherwise, while planning, the first way point is added at once
     * and later ones go through routingNewWayPointBalloon.init.
     */
    private fun handleMapLongPress(routingNewWayPointBalloon: RoutingNewWayPointBalloon, pPosition: LatLng) {

        if (markerSelected && editWp == null) {
            deselectMarker()
        } else {
            if (editWp != null) {
                if (editWp != null) {
                    // The map Marker and its stored options are moved together. performRouting
                    // reads positions from wpMarkersList, so routing uses the new spot.
                    val newPos = LatLng(pPosition.latitude, pPosition.longitude)
                    editWp?.setPosition(newPos)
                    val editIndex = getMarkerIndex(editWp)
                    if (editIndex >= 0) {
                        wpMarkersOptionsList[editIndex].position(newPos)
                    }
                }
                // Edit mode ends after one move; drawn paths are cleared only when planning was
                // off.
                endEditSession()
                if (!routePlanning) {
                    clearPathOverlays()
                    routePlanning = true
                }
            } else if (!markerSelected) {
                if (routePlanning) {
                    if (wpMarkerOverlaySize() == 0) {
                        addWayPoint(pPosition, NEW_WAY_POINT_POSITION.AT_START)
                    } else {
                        routingNewWayPointBalloon.init(pPosition)
                    }
                }
            }
        }
        RMTopoManager.instance.invalidateMapView()
    }

    fun onRoutingFailed(error: Int, message: String) {
    }

    fun wpMarkerOverlayClearFocus() { // Does nothing
    }

    //region Way point marker

    fun addWayPoint(coords: LatLng, position: NEW_WAY_POINT_POSITION) {
        // Inserts the options entry at the start, before the end or at the end, then rebuilds map
        // markers from the lowest index whose icon may change. With 3 options, BEFORE_END inserts
        // at index 2 and rebuilds from 2; AT_END appends at index 3 and also rebuilds from 2,
        // because the old last point becomes a via point.
        val mapViewMap = RMMapboxManager.mapviewMap

        val newIndexState: Int

        if (wpMarkersList.size < MAXMARKERS) {
            val markerOpts = MarkerOptions().position(LatLng(coords.latitude, coords.longitude))
            if (wpMarkersList.size > 1) {
                if (vehicleChangeMarker == null || vehicleChangeMarker === wpMarkersList[wpMarkersList.size - 2]) {
                    vehicleChangeMarker = wpMarkersList[wpMarkersList.size - 1]
                }
            }
            when (position) {
                NEW_WAY_POINT_POSITION.AT_START -> {
                    wpMarkersOptionsList.add(0, markerOpts)
                    newIndexState = 0
                }
                NEW_WAY_POINT_POSITION.BEFORE_END -> {
                    wpMarkersOptionsList.add(wpMarkersOptionsList.size - 1, markerOpts)
                    newIndexState = Math.max(0, wpMarkersOptionsList.size - 2)
                }
                NEW_WAY_POINT_POSITION.AT_END -> {
                    wpMarkersOptionsList.add(markerOpts)
                    newIndexState = Math.max(0, wpMarkersOptionsList.size - 2)
                }
            }
            updateAllMarkersStartingAtPosition(newIndexState)

            markersAdded = true
            updateMarkerColor()
        } else {
            val builder = AlertDialog.Builder(RMTopoManager.activityContext)
            builder.setMessage("_Reached Max WayPoints")
                    .setNeutralButton("_OK", null).show()
        }

        // The UI refreshes only in planning mode, and only after handleMapLongPress has stored
        // topoMap.
        if (routePlanning) {
            topoMap?.updateTabLayoutForRoutingMode()
            topoMap?.graphHopperRoutingOverlay?.updateUI()
            topoMap?.graphHopperRoutingOverlay?.updateRvManageRoute()
        }

        RMTopoManager.instance.invalidateMapView()
    }


    /**
     * Keeps the two lists aligned: removes map markers from the end down to startPosition, then
     * re-adds markers from the options at that index onward with fresh icons. With 5 markers and
     * startPosition 2, indices 4, 3 and 2 are removed and options 2 to the last are re-added.
     */
    private fun updateAllMarkersStartingAtPosition(startPosition: Int) {

        val mapviewMap = RMMapboxManager.mapviewMap

        var position = wpMarkersList.size - 1
        while(position >= startPosition) {

            mapviewMap!!.removeMarker(wpMarkersList[position])
            wpMarkersList.removeAt(position)

            if(position == startPosition)
                break
            else
                position--
        }

        // Appends rather than sets, so each new Marker lands at its options index, provided
        // wpMarkersList held at least startPosition markers beforehand.
        for (position in startPosition..wpMarkersOptionsList.size - 1) {
            val mo = wpMarkersOptionsList[position]
            addIconToMarkerOptions(mo, position)
            wpMarkersList.add(mapviewMap!!.addMarker(wpMarkersOptionsList[position]))
        }
    }

    /**
     * Renders a layout view to a bitmap: index 0 gets the start pin, the last index the
     * destination pin only when targetHasBeenSet, and every other index a via pin labelled with
     * its index, so the third entry shows 2.
     */
    private fun addIconToMarkerOptions(markerOptions: MarkerOptions, position: Int) {

        var layoutId: Int


        if (position== 0 || targetHasBeenSet && position == wpMarkersOptionsList.size - 1)
            layoutId = R.layout.routing_way_point_marker
        else
            layoutId = R.layout.routing_way_point_marker_via

        val view = RMLayoutInflater.from(RMTopoManager.context).inflate(layoutId, null)

        val pinImage = view.findViewById<View>(R.id.icon) as ImageView
        val tvSmall = view.findViewById<View>(R.id.text) as TextView

        if (position == 0) {
            Utils.loadImageSync(pinImage, "icon_routing_marker_start.png")
            tvSmall.visibility = View.GONE
        } else if (targetHasBeenSet && position == wpMarkersOptionsList.size - 1) {
            Utils.loadImageSync(pinImage, "icon_routing_marker_dest.png")
            tvSmall.visibility = View.GONE
        } else {
            Utils.loadImageSync(pinImage, "icon_routing_marker_via.png")
            tvSmall.text = ((position).toString())
        }
        val image = Utils.loadBitmapFromView(view)
        val icon = IconFactory.recreate(Integer.toString(position), image)
        markerOptions.setIcon(icon)
    }
    /**
     * Swaps the two options entries, renders their icons again for the new indices, then replaces
     * the two map markers in place so both lists stay aligned; other markers keep their icons.
     */
    fun swapMarkers(pos1: Int, pos2: Int) {

        Collections.swap(wpMarkersOptionsList, pos1, pos2)

        addIconToMarkerOptions(wpMarkersOptionsList[pos1], pos1)
        addIconToMarkerOptions(wpMarkersOptionsList[pos2], pos2)

        // actual swapping on the map
        val mapboxMap = RMMapboxManager.mapviewMap!!

        mapboxMap.removeMarker(wpMarkersList[pos1])
        mapboxMap.removeMarker(wpMarkersList[pos2])

        wpMarkersList[pos1] = mapboxMap.addMarker(wpMarkersOptionsList[pos1])
        wpMarkersList[pos2] = mapboxMap.addMarker(wpMarkersOptionsList[pos2])

    }

    /**
     * Removes the options entry and rebuilds from that index; when the removed entry was the last,
     * the rebuild starts one earlier so the new last marker gets its end icon. With 4 options and
     * pos 3, size becomes 3 and pos becomes 2. An out-of-range pos only refreshes the tab layout.
     */
    fun removeMarker(pos: Int) {
        var pos = pos
        if (pos >= 0 && pos < wpMarkersOptionsList.size) {
            wpMarkersOptionsList.removeAt(pos)
            if (pos == wpMarkersOptionsList.size) {
                pos = Math.max(0, pos - 1)
            }
            updateAllMarkersStartingAtPosition(pos)
        }
        topoMap?.updateTabLayoutForRoutingMode()
    }

    /**
     * Deselecting clears only the flag and hides the panel; selectedMarker keeps its value, which
     * deleteWayPointMarker and changeUsedVehicle still read.
     */
    fun deselectMarker() {
        markerSelected = false
        updateMarkerOptions()
    }

    fun selectMarker(marker: Marker) {

        markerSelected = true
        selectedMarker = marker
        updateMarkerOptions()
    }

    private fun updateMarkerOptions() {
        // The panel is shown only when markers exist and one is selected; otherwise it is made
        // INVISIBLE, so it keeps its place in the layout.
        if (wpMarkersList.size != 0 && markerSelected) {
            updateOptionsPos(selectedMarker)
            if(wpMarkerOptions != null)
                wpMarkerOptions?.visibility = View.VISIBLE
        } else {
            if(wpMarkerOptions != null)
                wpMarkerOptions?.visibility = View.INVISIBLE
        }
    }

    /**
     * Finds the first options entry whose icon bitmap equals the selected marker's, removes it
     * from both lists at that index, picks the vehicle-change marker again, gives all markers
     * numbered icons and resumes planning.
     */
    fun deleteWayPointMarker() {
        if(selectedMarker != null) {
            if (RMMapboxManager.mapviewMap != null) {
                RMMapboxManager.mapviewMap?.removeMarker(selectedMarker!!)
            }
            val iconSelectedMarker = selectedMarker?.getIcon()?.getBitmap()
            for (i in 0 until wpMarkersOptionsList.size) {
                if (iconSelectedMarker == wpMarkersOptionsList[i].icon.bitmap) {
                    wpMarkersOptionsList.removeAt(i)
                    wpMarkersList.removeAt(i)
                    break
                }
            }
            val currentIndex = getMarkerIndex(vehicleChangeMarker)
            // A vehicle-change marker no longer in wpMarkersList, the just-deleted one included,
            // or two or fewer remaining way points reset it to null.
            if (currentIndex < 0 || wpMarkerOverlaySize() <= 2) {
                vehicleChangeMarker = null
            } else {
                if (vehicleChangeMarker === selectedMarker) {
                    if (wpMarkerOverlaySize() > currentIndex + 1) {
                        vehicleChangeMarker = wpMarkersList[currentIndex]
                    } else {
                        vehicleChangeMarker = wpMarkersList[currentIndex - 1]
                    }
                } else if (vehicleChangeMarker === wpMarkersList[0]) {
                    vehicleChangeMarker = wpMarkersList[1]
                } else if (vehicleChangeMarker === wpMarkersList[wpMarkerOverlaySize() - 1]) {
                    vehicleChangeMarker = wpMarkersList[wpMarkerOverlaySize() - 2]
                }
            }
            RMTopoManager.instance.invalidateMapView()
            updateMarkerColor()
            for (markerIndex in 0 until wpMarkerOverlaySize()) {
                // Icons are numbered from 1, so three remaining markers show 1, 2 and 3; the same
                // icon goes to the marker and to its options entry.
                val newIcon = IconFactory.recreate((markerIndex + 1).toString(), CommonUtils.getDrawableWithText(RMTopoManager.context, R.drawable.kr_wp_marker_normal, (markerIndex + 1).toString()).bitmap)
                wpMarkersList[markerIndex].icon = newIcon
                wpMarkersOptionsList[markerIndex].icon(newIcon)
            }
            RMTopoManager.instance.invalidateMapView()
            if (!routePlanning) {
                clearPathOverlays()
                if (wpMarkerOverlaySize() > 1) {
                    routePlanning = true
                }
            }
            deselectMarker()
        }

        routingBbRect = null
    }

    /**
     * Only an intermediate marker qualifies: its index must be above 0 and below the last, so with
     * four markers only 1 or 2.
     */
    fun changeUsedVehicle() {
        if (selectedMarker != null && getMarkerIndex(selectedMarker) > 0 &&
                getMarkerIndex(selectedMarker) < wpMarkerOverlaySize() - 1) {
            vehicleChangeMarker = selectedMarker
            updateMarkerColor()
        }
    }
    fun endEditSession() {
        if (editWp != null) {
            editWp = null
        }
    }

    /**
     * Centres the panel horizontally over the marker's screen point and puts its bottom half an
     * icon height above that point; needs mapviewMap and an icon bitmap.
     */
    private fun updateOptionsPos(marker: Marker?) {
        if (marker != null) {
            val mapboxMap = RMMapboxManager.mapviewMap!!
            val projection = mapboxMap.projection

            val screenLocation = projection.toScreenLocation(marker.position)
            if (wpMarkerOptions != null) {
                wpMarkerOptions!!.x = screenLocation.x - wpMarkerOptions!!.width / 2
                wpMarkerOptions!!.y = screenLocation.y - marker.icon!!.bitmap!!.height / 2 - wpMarkerOptions!!.height
            }
        }
    }
    fun nullifyVehicleChangeMarker() {
        vehicleChangeMarker = null
    }

    fun updateMarkerColor() {
        val currentIndex = getMarkerIndex(vehicleChangeMarker)
        for (i in 0 until wpMarkersList.size) {

        }
        RMTopoManager.instance.invalidateMapView()
    }

    /**
     * Toggles move mode: a second call ends it, otherwise the selected marker becomes editWp. The
     * panel is hidden in every case, which also lets the next long press reach the move branch
     * instead of merely deselecting.
     */
    fun editWapPointMarker() {
        if (editWp != null) {
            endEditSession()
        } else if (markerSelected) {
            editWp = selectedMarker
            if (editWp != null) {
                CommonUtils.showStyledToast(
                        RMTopoManager.activityContext,
                        "Marker selected, click on map to move the marker.",
                        Toast.LENGTH_SHORT)
                RMTopoManager.instance.invalidateMapView()
            }
        }
        deselectMarker()
    }
    /**
     * Compares by identity (===), so only the same Marker object matches; null or a marker not in
     * wpMarkersList gives -1, which callers treat as not found.
     */
    fun  getMarkerIndex(vehicleChangeMarker: Marker?): Int {
        if (vehicleChangeMarker != null) {
            for (markerIndex in 0 until wpMarkersList.size) {
                if (vehicleChangeMarker === wpMarkersList[markerIndex]) return markerIndex
            }
        }
        return -1
    }
    /**
     * Counts options, so it can differ from wpMarkersList.size while the markers are off the map.
     */
    fun wpMarkerOverlaySize(): Int {
        return wpMarkersOptionsList.size
    }

    /**
     * Clears both lists, so the following rebuild from 0 finds nothing to remove or add.
     */
    fun wpMarkerOverlayRemoveAllItems() {

        val mapviewMap = RMMapboxManager.mapviewMap
        for (markerIndx in 0 until wpMarkersList.size) {
            mapviewMap?.removeMarker(wpMarkersList[markerIndx])
        }
        wpMarkersList.clear()
        wpMarkersOptionsList.clear()

        updateAllMarkersStartingAtPosition(0)
    }

    fun isRoutingRunning(): Boolean {
        return routingUnderway
    }
    //endregion

    val routingServerRequests: RoutingServerRequests by lazy {
        // Created on first use and then reused; every routing call, including those in
        // onRouteResult, goes through this one instance, built with the application's renderer
        // API.
        ScarpedApplicationSingletonWrapper.scarpedApplication().serverCommunicationAPI.getRoutingServerRequests(
                ScarpedApplicationSingletonWrapper.scarpedApplication().scarpedRendererAPI )
    }

    val trackManagerAPI: TrackManagerAPI by lazy {
        // Also lazy; in the code shown only onRouteResult uses it, to reset the track on failure
        // and to restore it for a late response.
        ScarpedApp.getInstance().scarpedApp.getTrackManagerAPI()
    }

}
