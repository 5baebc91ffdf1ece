package de.jalmetix.utils

import android.graphics.PointF
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import java.math.BigInteger
import kotlin.jvm.internal.Ref

// Camera callback which reports a clicked shape to the map events listener once the camera move has finished.
class OnShapeClickCallback : MapboxMap.CancelableCallback {
    // Define reference to the objects ID variable
    val varShapeID : Ref.ObjectRef<Any>

    // Define reference to current topo manager
    val manager: RMTopoManager

    // Define the shape ID
    val shapeID: BigInteger

    // Define map coordinate of the recent click
    val point: LatLng

    // Constructor
    constructor(varShapeID: Ref.ObjectRef<Any>, manager: RMTopoManager, shapeID: BigInteger, point: LatLng) {
        this.varShapeID = varShapeID
        this.manager = manager
        this.shapeID = shapeID
        this.point = point
    }

    // Delegate shape ID to a point-select event
    override fun onFinish() {
        // Give given ID to listener
        val mapEventsListener = RMTopoManager.mapEventsListener
        // With no registered listener the click is dropped.
        if(mapEventsListener != null) {
            // The shared reference is read when the camera move finishes, and the cast throws
            // unless it holds a BigInteger then. Longitude is passed as x and latitude as y.
            mapEventsListener.onShapeClick(
                this.varShapeID.element as BigInteger,
                PointF(point.longitude.toFloat(), point.latitude.toFloat())
            )
        }
    }

    override fun onCancel() {
        // Nothing to do here
    }
}
