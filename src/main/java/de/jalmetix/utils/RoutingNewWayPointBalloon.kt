/*
 * Shows a map popup whose buttons add a clicked map coordinate to the route as a start, via or
 * destination point. The constructor's init block builds an inner full-size LinearLayout, inflates
 * the balloon layout into it and wires the buttons. init(LatLng) then stores the coordinate, sets
 * button visibility from RoutingOverlayHelper.targetHasBeenSet, projects the coordinate to screen
 * pixels through the Mapbox projection and places the balloon. Placement works through the frame's
 * left and top padding, which shifts the inner layout across the screen. A button click hides the
 * balloon, hands the waypoint to RoutingOverlayHelper and asks the activity's
 * GraphHopperRoutingOverlay to recompute the route.
 */
package de.jalmetix.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.PointF
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.Projection

import de.jalmetix.main.RMTopoMap
import de.jalmetix.package_placeholder.R
import de.jalmetix.utils.RoutingOverlayHelper.NEW_WAY_POINT_POSITION
import de.jalmetix.utils.ScarpedApp as Application
import de.jalmetix.views.GraphHopperRoutingOverlay

class RoutingNewWayPointBalloon(mTopoMapActivity: RMTopoMap, mOffset: Int) : FrameLayout(mTopoMapActivity) {
    private val mTopoMapActivity: RMTopoMap
    private val mOffset: Int
    private val res: Resources
    private var mBalloonContainer: LinearLayout? = null

    /**
     * Coordinates of the balloon - left, top, right and bottom
     */
    var coords: IntArray?

    private var grpStartButton: View? = null
    private var grpDestButton: View? = null

    private var mBalloon: View? = null
    /**
     * This is the last screen point given to updatePosition, before centring and clamping, and
     * only this class can set it.
     */
    var position: PointF? = null
        private set
    private var screen_width = 0
    private var screen_height = 0
    /**
     * Set by init. addNewWayPoint does nothing while this is still null.
     */
    private var wayPointCoords: LatLng? = null

    /**
     * Needs setupView to have run, which the constructor does, and RMMapboxManager.mapviewMap to
     * be non-null, because both are dereferenced with !!.
     */
    fun init(pPosition: LatLng) {
        wayPointCoords = pPosition
        setPadding(0, 0, 0, 0)
        val wm = Application.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val measuredWidth = size.x
        val measuredHeight = size.y
        measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST))
        // The start button is always hidden here. The destination button is hidden once a final
        // target exists, so only one destination can be chosen.
        if (grpStartButton != null) grpStartButton!!.visibility = View.GONE
        if (grpDestButton != null) grpDestButton!!.visibility = if (RoutingOverlayHelper.targetHasBeenSet) View.GONE else View.VISIBLE
        val width: Int = mBalloon!!.measuredWidth
        val height: Int = mBalloon!!.measuredHeight

        // Convert the GeoPoint to a ScreenPoint for the current map view
        val proj: Projection = RMMapboxManager.mapviewMap!!.projection
        val point: PointF = proj.toScreenLocation(pPosition)

        // Finally update the position of the balloon on the screen
        updatePosition(point)


        // Finally also switch the visibility state
        visibility = View.VISIBLE
    }

    protected fun setupView(context: Context, parent: ViewGroup) {
        val inflater = RMLayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.routing_new_way_point_balloon, parent)
        mBalloon = view
        mBalloonContainer = view.findViewById<View>(R.id.balloon_main_layout) as LinearLayout
        grpStartButton = view.findViewById(R.id.grpStartButton)
        grpDestButton = view.findViewById(R.id.grpDestButton)
        val b1 = view.findViewById<View>(R.id.grpStartButton) as View
        // The via button inserts before the end once a destination is set, so the destination
        // stays last; until then it appends at the end.
        b1?.setOnClickListener { addNewWayPoint(NEW_WAY_POINT_POSITION.AT_START) }
        val b2 = view.findViewById<View>(R.id.grpViaButton) as View
        b2?.setOnClickListener {
            if (RoutingOverlayHelper.targetHasBeenSet) addNewWayPoint(NEW_WAY_POINT_POSITION.BEFORE_END) else addNewWayPoint(NEW_WAY_POINT_POSITION.AT_END)
        }
        val b3 = view.findViewById<View>(R.id.grpDestButton) as View
        // Passing true makes addNewWayPoint set targetHasBeenSet, which changes later via clicks
        // and hides this button on the next init.
        b3?.setOnClickListener { addNewWayPoint(NEW_WAY_POINT_POSITION.AT_END, true) }
    }

    /**
     * Updates the position of the balloon on the screen
     *
     * @param pos the new position for the balloon in screen pixel
     */
    fun updatePosition(pos: PointF) {
        // Reset the padding before measuring
        setPadding(0, 0, 0, 0)
        // Next measure the new width and height and get the current width and height of the screen to be able to check if it fully fits onto the screen
        val wm = Application.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val _screen_width = size.x
        val _screen_height = size.y
        // AT_MOST with the screen size gives the content's own size, capped at the screen. The
        // padding was reset just before so it doesn't add to that size.
        measure(MeasureSpec.makeMeasureSpec(_screen_width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(_screen_height, MeasureSpec.AT_MOST))
        Log.d("GLRenderer", "Used balloon coords: " + pos.x + " / " + pos.y)
        // This centres the balloon on the point. For example, pos (500, 800) with a 300×200
        // measured size gives a top-left of (350, 700).
        val newX: Float = pos.x - 0.5f * measuredWidth
        val newY: Float = pos.y - 0.5f * measuredHeight
        // The min keeps the right and bottom edges on screen. On a 1080-wide screen with a
        // 300-wide balloon, newX 850 becomes 780.
        setPadding(Math.min(newX, (_screen_width - measuredWidth).toFloat()).toInt(), Math.min(newY, (_screen_height - measuredHeight).toFloat()).toInt(), 0, 0)
        // Left, top, right, bottom in screen pixels, taking the size from the inflated balloon
        // view rather than from this frame.
        coords = intArrayOf(paddingLeft,
                paddingTop,
                paddingLeft + mBalloon!!.measuredWidth,
                paddingTop + mBalloon!!.measuredHeight)
        position = pos
    }

    fun setScreenDim(pWidth: Int, pHeight: Int) {
        screen_width = pWidth
        screen_height = pHeight
    }

    protected fun addNewWayPoint(pos: NEW_WAY_POINT_POSITION, isFinalTarget: Boolean = false) { // Hide balloon
        // The balloon is hidden before anything else, even when no coordinate has been set.
        visibility = View.GONE
        if (wayPointCoords != null) {
            if (isFinalTarget) RoutingOverlayHelper.targetHasBeenSet = true
            RoutingOverlayHelper.addWayPoint(wayPointCoords!!, pos)
            if (mTopoMapActivity != null) {
                val h: GraphHopperRoutingOverlay? = mTopoMapActivity.graphHopperRoutingOverlay
                // The route is recomputed only after the helper has added the waypoint.
                h?.updateRoute()
            }
        }
    }

    companion object {
        private val TAG: String = "RoutingNewWayPointBalloon"
    }

    /**
     * This block is declared after all property initializers and runs after them, so their null
     * defaults don't overwrite what setupView assigns.
     */
    init {
        this.mTopoMapActivity = mTopoMapActivity
        this.mOffset = mOffset
        res = Application.getInstance().getResources()
        val lLayout = LinearLayout(mTopoMapActivity)
        lLayout.setVisibility(View.VISIBLE)
        // The inner layout fills the frame, so the padding set in updatePosition is what moves it.
        val lParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        lParams.gravity = Gravity.NO_GRAVITY
        addView(lLayout, lParams)
        setupView(mTopoMapActivity, lLayout)
        // Four zeros until the first updatePosition fills in the real bounds.
        coords = IntArray(4)
    }
}
