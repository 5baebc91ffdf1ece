/*
 * Shows a floating balloon for one map region, with its title, a winter or summer pin icon and a
 * load button, anchored to a screen point. init must run first: it fills the views from
 * DynamicRegionsAPI by region name, wires the button, projects the LatLng to screen pixels through
 * the Mapbox projection, then hands that point to updatePosition. updatePosition places the
 * balloon using left and top padding instead of layout coordinates. It also records the balloon's
 * screen rectangle in coords and remembers the anchor point for getPosition.
 */
package de.jalmetix.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mapbox.mapboxsdk.geometry.LatLng
import de.jalmetix.main.RMTopoMap
import de.jalmetix.package_placeholder.R
import de.jalmetix.scarpedAPI.DynamicRegionsAPI

class MapRegionSelectionRegionBalloon(
    private val mTopoMapActivity: RMTopoMap,
    private val mOffset: Int
) : FrameLayout(mTopoMapActivity) {
    private var mBalloon: View? = null
    private var position: PointF? = null
    /**
     * Screen bounds of the balloon as left, top, right, bottom, filled by updatePosition; it is
     * all zeros until then.
     */
    var coords: IntArray? = IntArray(4)

    private var tvTitle: TextView? = null

    private var ivIcon: ImageView? = null
    private var btnLoadRegion: View? = null
    private var screenWidth = 0
    private var screenHeight = 0


    /**
     * Both lookups are lazy, so the app singleton is only touched when init first needs region
     * data.
     */
    val scarpedApp: ScarpedApp by lazy {
        ScarpedApp.getInstance()
    }

    val dynamicRegionsAPI: DynamicRegionsAPI by lazy {
        scarpedApp.scarpedApp.dynamicRegionsAPI
    }

    init {
        // The inflated layout lives in this full-size LinearLayout, so moving it only needs this
        // frame's padding to change.
        val ll = LinearLayout(mTopoMapActivity)
        ll.visibility = View.VISIBLE

        val l = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        l.gravity = 0
        addView(ll, l)

        setupView(mTopoMapActivity, ll)
    }

    protected fun setupView(context: Context, parent: ViewGroup) {

        // Passing parent inflates the balloon straight into the LinearLayout, and the returned
        // root is kept for its measured size.
        mBalloon = RMLayoutInflater.from(context)
            .inflate(R.layout.map_region_selection_region_balloon, parent)

        tvTitle = mBalloon?.findViewById(R.id.balloon_item_title)

        btnLoadRegion = mBalloon?.findViewById(R.id.btnLoadRegion)
        ivIcon = mBalloon?.findViewById(R.id.balloon_icon)

    }

    fun init(regionName: String, pPosition: LatLng) {

        // The index returned here is what the title, the style check and the click handler all
        // use.
        val index = dynamicRegionsAPI.getRegionIndex(regionName)
        tvTitle?.text = dynamicRegionsAPI.getRegionDisplayName(index)


        val isWinter = dynamicRegionsAPI.getRegionStyle(index) == "winter"

        Utils.loadImage(ivIcon, "icon_region_selection_pin_" + (if (isWinter) "winter" else "summer") + ".png")

        // The click starts region selection and hides the balloon at once. The completion callback
        // only navigates if the selected region really became active. It then either finishes the
        // activity, when the intent asked to return, or opens the GL map.
        btnLoadRegion?.setOnClickListener {
            mTopoMapActivity.selectRegion(index,true,false,object :TaskCompletionDelegate {
                override fun onTaskCompleted(task: AsyncTask<*, *, *>?) {
                    // Switch to map view after region was selected
                    if (dynamicRegionsAPI.getActiveRegion() == index) {
                        // Close this activity and finish
                        if (mTopoMapActivity.intent.getBooleanExtra(
                                "INTENT_EXTRA_GO_BACK_TO_PREVIOUS_ACTIVITY",
                                false
                            )
                        ) {
                            mTopoMapActivity.finish()
                        } else {
                            // Switch to GL Map Activity
                            QuickLinkFactory.startActivity(
                                mTopoMapActivity as Activity,
                                QuickLinkFactory.IntentActionGLMap
                            )
                        }
                    }
                }

            })
            visibility = View.GONE
        }


        setPadding(0, 0, 0, 0)

        // The balloon is measured against the display size as an upper bound before being
        // positioned.
        val display = (ScarpedApp.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        val maxWidth2 = size.x
        val width2 = MeasureSpec.makeMeasureSpec(maxWidth2, MeasureSpec.AT_MOST)
        val height2 = MeasureSpec.makeMeasureSpec(size.y, MeasureSpec.AT_MOST)
        measure(width2, height2)

        val slop = (mBalloon!!.measuredWidth.toFloat() * 0.5f).toInt()
        val maxHeight2 = mBalloon!!.measuredHeight


        val retVal = PointF(0.0f, 0.0f)

        // Converts the geographic anchor to screen pixels. This fails if mapviewMap has not been
        // set yet.
        val mapviewMap = RMMapboxManager.mapviewMap
        val proj = mapviewMap!!.projection
        val ptTopLeft = proj.toScreenLocation(pPosition)
            retVal.x = ptTopLeft.x
            retVal.y = ptTopLeft.y

        updatePosition(retVal)

        visibility = View.VISIBLE
    }

    fun updatePosition(pos: PointF) {

        // Padding is reset before measuring so the offset from the previous call is not counted in
        // the measured size.
        setPadding(0, 0, 0, 0)


        val display = (ScarpedApp.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        val w = MeasureSpec.makeMeasureSpec(size.x, MeasureSpec.AT_MOST)
        val h = MeasureSpec.makeMeasureSpec(size.y, MeasureSpec.AT_MOST)
        measure(w, h)

        Log.d("GLRenderer", "Used balloon coords: " + pos.x + " / " + pos.y)

        // center the balloon horizontally over the position, its bottom edge on the position
        setPadding((pos.x - measuredWidth * 0.5f).toInt(), (pos.y - measuredHeight).toInt(), 0, 0)

        // The right and bottom edges use the inflated balloon's own measured size, added to the
        // padding offsets.
        this.coords = intArrayOf(
            paddingLeft,
            paddingTop,
            paddingLeft + mBalloon!!.measuredWidth,
            paddingTop + mBalloon!!.measuredHeight
        )

        this.position = pos
    }

    // ////////////////////////////////////////////////////////////////////////
    // getters / setters
    // ////////////////////////////////////////////////////////////////////////
    fun setScreenDim(width: Int, height: Int) {
        this.screenWidth = width
        this.screenHeight = height
    }

    fun getPosition(): PointF? {
        return position
    }

}
