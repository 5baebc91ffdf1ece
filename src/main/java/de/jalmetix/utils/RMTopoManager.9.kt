package de.jalmetix.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import de.jalmetix.package_placeholder.R
import de.jalmetix.scarpedAPI.DynamicRegionsAPI
import de.jalmetix.scarpedAPI.FilterExpression
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI
import de.jalmetix.scarpedAPI.ShapeIDArray
import de.jalmetix.scarpedAPI.ShapeLayerAPI
import java.math.BigInteger
import java.util.Locale
import java.util.StringTokenizer
import java.util.concurrent.atomic.AtomicBoolean

class RMTopoManager : MapboxMap.OnCameraMoveListener, MapboxMap.OnRotateListener, YawPitchRollProvider.ChangeEventListener{

    companion object {
        lateinit var context: Context
        internal lateinit var dynamicRegionsAPI: DynamicRegionsAPI
        private lateinit var shapeDatabaseAPI: ShapeDatabaseAPI
        private lateinit var shapeLayersAPI: ShapeLayerAPI
    }

    private var shouldCancelShapeCreation: Boolean = false
    private var mResumed: AtomicBoolean = AtomicBoolean(false)
    private var mLastRegionUsedToCreateShapeLayers : Long = 0
    /**
     * Maps a shape layer ID string, or WayStateLayerID, to the map layer names created for it. An
     * empty set means the layer is reserved while it is being built.
     */
    private val mLayer2LayerNames : HashMap<String, HashSet<String>> = HashMap()
    private val WayStateLayerID: String

    fun createTrackLinePatternProperty(@ColorInt color: Int): PropertyValue<Expression> {
        val mapbox = RMMapboxManager.mapviewMap
        // The colour is part of the image ID, so each tint is rendered once and then reused from
        // the style.
        val trackLineID = "topomap_track_line_color_$color"
        val trackLinePattern = mapbox?.style?.getImage(trackLineID)
        if(trackLinePattern == null) {
            val trackLine = ImageView(context)
            trackLine.adjustViewBounds = true
            trackLine.maxWidth = 64
            trackLine.maxHeight = 64
            trackLine.layoutParams = LinearLayout.LayoutParams(1, 1)
            trackLine.setImageResource(R.drawable.topomap_line)
            trackLine.imageTintList = ColorStateList.valueOf(color)
            mapbox?.style?.addImage(trackLineID, Utils.loadBitmapFromView(trackLine))
        }

        val trackArrowID = "topomap_track_arrow_color_$color"
        val trackArrowPattern = mapbox?.style?.getImage(trackArrowID)
        if(trackArrowPattern == null) {
            val trackArrow = ImageView(context)
            trackArrow.adjustViewBounds = true
            trackArrow.maxWidth = 128
            trackArrow.maxHeight = 128
            trackArrow.setImageResource(R.drawable.topomap_arrow)
            trackArrow.imageTintList = ColorStateList.valueOf(color)
            mapbox?.style?.addImage(trackArrowID, Utils.loadBitmapFromView(trackArrow))
        }

        // Both images must be in the style before this pattern draws. If mapviewMap or its style
        // is null, no image is added, but the expression is still returned.
        return PropertyFactory.linePattern(
            Expression.step(
                Expression.zoom(),
                Expression.literal(trackLineID),  // pattern for zoom level < 12
                Expression.stop( // pattern for zoom level >= 12
                    12,
                    trackArrowID
                )
            )
        )
    }

    fun setLayerVisibility(id: String,  visible: Boolean) {
        // mapviewMap must be non-null or this throws. A missing style or layer makes this a no-op.
        RMMapboxManager.mapviewMap!!.style?.getLayer(id)?.setProperties(PropertyFactory.visibility(if(visible) Property.VISIBLE else Property.NONE))
    }

    fun showLayer(id: String) {
        setLayerVisibility(id, true)
    }

    fun hideLayer(id: String) {
        setLayerVisibility(id, false)
    }

    fun removeAllShapeLayers() {
        synchronized(mLayer2LayerNames) {
            mLayer2LayerNames.forEach { (key, value) ->
                // remove the map layers belonging to this shape layer
                RMMapboxManager.runOnMapBoxMap(Runnable {
                    value.forEach { layerName ->
                        RMMapboxManager.mapviewMap?.style?.removeLayer(layerName)
                    }
                })
            }
            // This runs before the posted removals, so new reservations can be made straight away.
            mLayer2LayerNames.clear()
        }
    }

    private fun createShapeLayers() {
        CommonUtils.runOnBackgroundThread(object : Runnable {
            override fun run() {
                val shapeLayerIDs = ArrayList<Long>()
                val shapeLayersToSkip = ArrayList<Long>()
                CommonUtils.toArrayList(shapeLayersAPI.listShapeLayerIDs()).forEach {
                    if (shapeLayersAPI.isRenderingEnabled(it)) {
                        shapeLayerIDs.add(it)
                    } else {
                        shapeLayersToSkip.add(it)
                    }
                }
                // layers with rendering enabled are created first
                shapeLayerIDs.addAll(shapeLayersToSkip)
                // mResumed is checked before each layer, so a pause stops the loop between layers
                // and does not wait for the whole list.
                shapeLayerIDs.forEach{layerID ->
                    if(mResumed.get()) {
                        createShapeLayer(layerID)
                    }
                }
                if(mResumed.get()) {
                    createWayStateShapeLayer()
                }
            }
        })
    }

    fun renderShapeLayer(layerID: Long, enabled: Boolean) {
        if (enabled) {
            CommonUtils.runOnBackgroundThread(object : Runnable {
                override fun run() {
                    if(mResumed.get())
                        createShapeLayer(layerID)
                }
            })
        } else {
            // Disabling only hides the layer and keeps its entry, so enabling it again does not
            // rebuild it.
            hideShapeLayer(layerID.toString())
        }
    }

    fun renderWayStateShapeLayer(enabled: Boolean) {
        if (enabled) {
            CommonUtils.runOnBackgroundThread(object : Runnable {
                override fun run() {
                    if(mResumed.get())
                        createWayStateShapeLayer()
                }
            })
        } else {
            hideShapeLayer(WayStateLayerID)
        }
    }

    fun createShapeLayer(layerID: Long) {
        if (!mapStyleIsLoaded()) {
            return
        }

        // clear layers if new region loaded
        synchronized(mLastRegionUsedToCreateShapeLayers) {
            // mLastRegionUsedToCreateShapeLayers starts at 0. A different active region removes
            // every shape layer before this one is built.
            if (dynamicRegionsAPI.getActiveRegion() != mLastRegionUsedToCreateShapeLayers) {
                removeAllShapeLayers()
                mLastRegionUsedToCreateShapeLayers = dynamicRegionsAPI.getActiveRegion()
            }
        }

        synchronized(mLayer2LayerNames) {
            // check if layer already exists.. then show it
            if(mLayer2LayerNames[layerID.toString()] != null) {
                RMMapboxManager.runOnMapBoxMap { adjustShapeLayerVisibility(layerID.toString()) }
                return
            }
            // reserve layer so it won't created twice
            mLayer2LayerNames[layerID.toString()]= HashSet()
        }

        val layerName = shapeLayersAPI.getShapeLayerName(layerID).lowercase(Locale.getDefault())

        // Returning here or on an empty layer keeps the reservation. Later calls for this ID then
        // only adjust visibility.
        if (layerName.startsWith("geogra")) {
            Log.d("ShapeLayers", "skipping layer $layerID $layerName")
            return
        }

        val layerShapeIDs = shapeLayersAPI.listShapeIDsInLayer(layerID)
        if (layerShapeIDs.isEmpty()) {
            return
        }

        // A shape whose "child_shps" attribute is non-empty is replaced by its children and is not
        // drawn itself. For example, "12,15" becomes fu_db_id == "12" OR fu_db_id == "15".
        val fuShapeIDs = ShapeIDArray()
        var shapeID: BigInteger
        for (idx in 0 until layerShapeIDs.size()) {
            shapeID=layerShapeIDs[idx.toInt()]
            val so = shapeDatabaseAPI.getShapeObject(shapeID)
            val childshps = so.getAttributeValue("child_shps")
            if (childshps.isNotEmpty()) {
                val st = StringTokenizer(childshps, ",")
                // Starts from false, so the ORed result matches only the listed IDs.
                var childshpsFilterExpression = FilterExpression(false)
                while (st.hasMoreTokens()) {
                    childshpsFilterExpression =
                        childshpsFilterExpression.FilterOr(
                            shapeDatabaseAPI.filterByAttributeValueEquals(
                                "fu_db_id",
                                st.nextToken()
                            )
                        )
                }
                val shpids = shapeDatabaseAPI.filterShapes(childshpsFilterExpression)
                for (idx2 in 0 until shpids.size()) {
                    fuShapeIDs.add(shpids[idx2.toInt()])
                }
            } else {
                fuShapeIDs.add(shapeID)
            }
        }

        // Dropping the reservation after a cancel or a failed add lets a later call build the
        // layer again.
        if(shouldCancelShapeCreation || !addShapesToTopoMap(layerID.toString(), fuShapeIDs))
            mLayer2LayerNames.remove(layerID.toString())
    }

    fun createWayStateShapeLayer() {
        if (!mapStyleIsLoaded()) {
            return
        }

        // clear layers if new region loaded
        synchronized(mLastRegionUsedToCreateShapeLayers) {
            if (dynamicRegionsAPI.getActiveRegion() != mLastRegionUsedToCreateShapeLayers) {
                removeAllShapeLayers()
                mLastRegionUsedToCreateShapeLayers = dynamicRegionsAPI.getActiveRegion()
            }
        }

        synchronized(mLayer2LayerNames) {
            // check if layer already exists.. then show it
            if(mLayer2LayerNames[WayStateLayerID] != null) {
                RMMapboxManager.runOnMapBoxMap { adjustShapeLayerVisibility(WayStateLayerID) }
                return
            }
            // reserve layer so it won't created twice
            mLayer2LayerNames[WayStateLayerID]= HashSet()
        }

        // The way-state layer holds every shape of class "waysnet". If there are none, the
        // reservation stays and later calls do not build it.
        val shapeIDs = shapeDatabaseAPI.filterShapes(shapeDatabaseAPI.filterByClassNameEquals("waysnet"))
        if (shapeIDs.isEmpty()) {
            return
        }

        if(shouldCancelShapeCreation || !addShapesToTopoMap(WayStateLayerID, shapeIDs))
            mLayer2LayerNames.remove(WayStateLayerID)
    }
}
