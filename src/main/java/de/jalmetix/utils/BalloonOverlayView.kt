/*
 * Shows an information balloon for a map marker: a title or a row of icons, a category, a
 * description, an image, optional tour or track statistics and a "more" button. Each public setup
 * overload (initWithShape, two track overloads and one node overload) first calls reset(), then
 * fills the text and image views and decides whether the balloon is clickable. Finally it calls
 * the private init(), which measures the balloon and stores an anchor offset in position.
 * updatePosition later moves the balloon with padding and records its bounding box in coords.
 * Clicks go to the application's onClickBalloonOverlay, which receives this view and can read its
 * public state.
 */
package de.jalmetix.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import de.jalmetix.package_placeholder.R
import de.jalmetix.scarpedAPI.GeodCoordFloat
import de.jalmetix.scarpedAPI.PathConditionStatus
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI
import de.jalmetix.scarpedAPI.ShapeObject
import de.jalmetix.scarpedAPI.TrackManagerAPI
import de.jalmetix.tracker.RMTrackLog
import de.jalmetix.utils.ScarpedApp as Application

import java.math.BigInteger

/**
 * A view representing a map marker information balloon.
 * It displays title, category, description and icon of a shape, track or node.
 */
class BalloonOverlayView(
        private val mContext: Context,
        // offset to correct display of marker.
        private val mOffset: Int
) : FrameLayout(mContext), View.OnClickListener {

    /**
     * Holds TrackManagerAPI.getInvalidTrackId() unless a track overload set it; reset() restores
     * the invalid id.
     */
    var trackId: Int = 0

    /**
     * Set only by the node overload; a non-null runnable makes the balloon clickable and shows the
     * more button.
     */
    var action: Runnable? = null
        private set
    /**
     * Set only by initWithShape and cleared by reset(); isActive and setupButtonFunctionality
     * depend on it.
     */
    var shape: ShapeObject? = null
        private set
    /**
     * Uri.EMPTY means no audio; setupButtonFunctionality compares against it to decide whether a
     * shape with audio is clickable.
     */
    var audioUri: Uri = Uri.EMPTY
        private set
    /**
     * After init() this holds the anchor offset (half the capped balloon width plus 10, and the
     * balloon height plus mOffset); after updatePosition it holds the screen point that was passed
     * in.
     */
    var position: Point? = null
        private set
    /**
     * Left, top, right and bottom of the balloon, in this view's coordinates, as written by
     * updatePosition; it starts as four zeros.
     */
    var coords: IntArray?
    var startPos: GeodCoordFloat? = null
        private set
    var endPos: GeodCoordFloat? = null
        private set

    /**
     * The view references below are filled by setupView; several setters use !! on them, so the
     * layout must provide those ids.
     */
    private var mCatView: TextView? = null
    private var mTitleView: TextView? = null
    private var mVgTitleIcons: LinearLayout? = null
    private var mMultipleIconsSeparator: View? = null
    private var mDescriptionView: TextView? = null
    private var mMoreButton: View? = null
    private var mIcon: ImageView? = null
    private var mBalloon: View? = null
    /** return intent object associated with this balloon overlay */
    var intent: Intent? = null
        private set

    /** get reference to layout container for screen resolution dependent displaying of balloon */
    private var mBalloonContainer: LinearLayout? = null

    /**
     * Cast as nullable, so the layout may lack this group; every use checks it for null first.
     */
    private var mGrpTrackStats: ViewGroup? = null

    private val trackManagerAPI: TrackManagerAPI
    private val shapeDatabaseAPI: ShapeDatabaseAPI
    private val res: Resources
    /**
     * File URI prefix under the application's persistent path; setTitle(shape) appends
     * "path_icons/" and an icon name to it.
     */
    private val imagesDir: String
    /**
     * Pixel gap left of every title icon except the first, rounded from a dimension resource.
     */
    private val margin: Int
    /**
     * Width and height in pixels of each title icon.
     */
    private val iconSize: Int

    /** get display width of device (used for support of different resolutions)  */
    private var screen_width: Int = 0

    /** get display height of device (used for support of different resolutions)  */
    private var screen_height: Int = 0


    /**
     * The order here matters: the child LinearLayout must be attached before setupView inflates
     * into it, and coords is allocated last.
     */
    init {
        trackManagerAPI = ScarpedApplicationSingletonWrapper.trackManagerAPI()
        shapeDatabaseAPI = ScarpedApplicationSingletonWrapper.shapeDatabaseAPI()
        trackId = TrackManagerAPI.getInvalidTrackId()
        res = Application.getInstance().getResources()
        imagesDir = "file://" + ScarpedApplicationSingletonWrapper.scarpedApplication().getPersistentsPath() +
                "images/"
        margin = Math.round(res.getDimension(R.dimen.rm_5sdp))
        iconSize = Math.round(res.getDimension(R.dimen.rm_35sdp))
        // define useful intent...
        intent = Intent()

        // we must have a LayoutParams (types have to match)
        val viewGroup = LinearLayout(mContext)
        viewGroup.visibility = View.VISIBLE
        val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT)
        params.gravity = Gravity.NO_GRAVITY
        // The container is added with fill-parent, no-gravity FrameLayout params, so the inflated
        // balloon is laid out from the top-left and only padding moves it.
        addView(viewGroup, params)
        setupView(mContext, viewGroup)
        coords = IntArray(4)
    }

    // callback for more-button
    override fun onClick(v: View) {
        // Serves both the more button and the balloon container; the application receives this
        // view and can read intent, action, shape, audioUri or trackId.
        Application.getInstance().onClickBalloonOverlay(this)
    }

    /**
     * Whether the balloon shows a shape and is visible
     */
    val isActive: Boolean
        get() = shape != null && getVisibility() == View.VISIBLE

    /**
     * Inflate view from XML and setting up references
     *
     * @param context Interface to global information about an application environment.
     * @param parent  Balloon-View
     */
    protected fun setupView(context: Context, parent: ViewGroup) {
        // setup our balloon view for later use...
        // balloon_overlay

        val inflater = RMLayoutInflater.from(context)
        // The findViewById calls below search the inflated hierarchy. The non-nullable casts throw
        // if a view is missing, while grpTrackStats may be absent.
        mBalloon = inflater.inflate(R.layout.balloon_overlay, parent)

        mBalloonContainer = mBalloon!!.findViewById<View>(R.id.balloon_main_layout) as LinearLayout
        mVgTitleIcons = mBalloon!!.findViewById<View>(R.id.vgMultipleIcons) as LinearLayout
        mMultipleIconsSeparator = mBalloon!!.findViewById<View>(R.id.vMultipleIconsSeparator)
        mTitleView = mBalloon!!.findViewById<View>(R.id.balloon_item_title) as TextView
        mCatView = mBalloon!!.findViewById<View>(R.id.balloon_item_category) as TextView
        mDescriptionView = mBalloon!!.findViewById<View>(R.id.balloon_item_description) as TextView
        mMoreButton = mBalloon!!.findViewById<View>(R.id.balloon_more) as View
        mGrpTrackStats = mBalloon!!.findViewById<View>(R.id.grpTrackStats) as ViewGroup?
        mIcon = mBalloon!!.findViewById<View>(R.id.balloon_icon) as ImageView

        // forward clicks on more button
        mMoreButton?.setOnClickListener(this)
    }

    /**
     * Clears the content and the per-object state so each setup overload starts blank. It does not
     * change the more button, the click listener, position or coords; each overload sets those
     * itself.
     */
    private fun reset() {
        intent = null
        trackId = TrackManagerAPI.getInvalidTrackId()
        action = null
        shape = null
        audioUri = Uri.EMPTY
        // The cast selects the String overload of setTitle, because a bare null would match both
        // overloads.
        setTitle(null as String?)
        setCategory(null)
        setDescription(null)
        setIcon(null)
        mVgTitleIcons?.visibility = View.GONE
        mMultipleIconsSeparator?.visibility = View.GONE

        if (mGrpTrackStats != null) {
            mGrpTrackStats!!.visibility = View.GONE
        }
    }

    /**
     * Fills the balloon from a map shape: the title or icons, the category, the icon image, the
     * audio, the path condition text and the tour statistics. It then sets the click behaviour and
     * measures the balloon.
     */
    fun initWithShape(shape: ShapeObject) {
        reset()

        intent = null
        trackId = TrackManagerAPI.getInvalidTrackId()

        if (this.shape?.getID() != shape.getID()) {
            setTitle(shape)
            setCategory(shape.getCategory())
            setDescription(null)
            // setIcon first tries this path with the "_rec" suffix, then the plain path.
            setIcon("file://" + CommonUtils.imagesDir + shape.getAttributeValue("icon"))

            this.shape = shape
            // audioUri must be set before setupButtonFunctionality runs, because its audio branch
            // reads it.
            audioUri = RMBaseObject(shape).getAudioUri()

            // Path Conditions
            if (!Config.BERCHTESGADEN) {
                val pathCondition =
                        shapeDatabaseAPI.getPathCondition(this.shape!!.getID())
                val statusText = pathCondition.getStatusText()
                if (statusText.length != 0) {
                    setDescription(statusText)
                } else if (pathCondition.getStatus() === PathConditionStatus.green) {
                    setDescription(CommonUtils.translateString("GreenPathConditionDataForWay"))
                } else if (pathCondition.getStatus() === PathConditionStatus.unknown && shapeDatabaseAPI.belongsToClass(
                                this.shape!!.getID(),
                                "waysnet"
                        )
                ) {
                    setDescription(CommonUtils.translateString("NoPathConditionDataForWay"))
                }

                // customize title if there are no icons
                if (shapeDatabaseAPI.belongsToClass(
                                this.shape!!.getID(),
                                "waysnet"
                        ) && CommonUtils.getIconNames(
                                this.shape
                        ).isEmpty()
                ) {
                    setTitle(
                            CommonUtils.translateString(
                                    "LauncherPathConditionsTitle"
                            )
                    )
                }
            }

            // tour data
            if (mGrpTrackStats != null) {
                mGrpTrackStats!!.visibility = View.VISIBLE
                val tvDistance = mGrpTrackStats!!.findViewById<TextView>(R.id.tvDistance)
                val tvAscent = mGrpTrackStats!!.findViewById<TextView>(R.id.tvAscent)
                val ivAscent = mGrpTrackStats!!.findViewById<ImageView>(R.id.ivAscent)
                val ivDescent = mGrpTrackStats!!.findViewById<ImageView>(R.id.ivDescent)
                val ivHeightDiff = mGrpTrackStats!!.findViewById<ImageView>(R.id.ivHeightDiff)
                val tour = TourData(shape)
                if (tvDistance != null) {
                    tvDistance.text = tour.getLength()
                }
                if (tvDistance != null && tvDistance.text != null && tvDistance.text.length == 0) {
                    Utils.setVisibilityWithNullCheck(mGrpTrackStats, View.GONE)
                }

                // Only one of the three icons is shown. Height difference wins over ascent, and
                // ascent over descent; for example, with an empty height difference and
                // hasAscent() false, the descent text is shown with the descent icon.
                if (tour.getHeightDifference().length > 0) {
                    if (tvAscent != null) {
                        tvAscent.text = tour.getHeightDifference()
                    }
                    Utils.setVisibilityWithNullCheck(ivAscent, View.GONE)
                    Utils.setVisibilityWithNullCheck(ivDescent, View.GONE)
                    Utils.setVisibilityWithNullCheck(ivHeightDiff, View.VISIBLE)
                } else if (tour.hasAscent()) {
                    if (tvAscent != null) {
                        tvAscent.text = tour.getAscent()
                    }
                    Utils.setVisibilityWithNullCheck(ivAscent, View.VISIBLE)
                    Utils.setVisibilityWithNullCheck(ivDescent, View.GONE)
                    Utils.setVisibilityWithNullCheck(ivHeightDiff, View.GONE)
                } else {
                    if (tvAscent != null) {
                        tvAscent.text = tour.getDescent()
                    }
                    Utils.setVisibilityWithNullCheck(ivAscent, View.GONE)
                    Utils.setVisibilityWithNullCheck(ivDescent, View.VISIBLE)
                    Utils.setVisibilityWithNullCheck(ivHeightDiff, View.GONE)
                }
                // If the chosen ascent text is empty, all three icons are hidden, so no icon
                // appears without a value.
                if (tvAscent != null && tvAscent.text != null && tvAscent.text.length == 0) {
                    Utils.setVisibilityWithNullCheck(ivAscent, View.GONE)
                    Utils.setVisibilityWithNullCheck(ivDescent, View.GONE)
                    Utils.setVisibilityWithNullCheck(ivHeightDiff, View.GONE)
                }


                // When the statistics group exists, the category line is cleared.
                setCategory(null)
            }

            // These calls rely on shape and audioUri being set already. init() comes last so the
            // measurement reflects the final content.
            setupButtonFunctionality()
            init()
        }
    }

    /**
     * Sets up balloon with track
     */
    fun init(
            title: String,
            category: String,
            description: String?,
            action: Intent?,
            renderableId: BigInteger?
    ) {
        // A null renderable id only resets the balloon. The more button and the listener keep
        // their previous state, and no measurement is taken.
        if (renderableId != null) {
            val track_id = trackManagerAPI.getTrackIDfromShapeRenderableID(renderableId)
            init(title, category, description, action, track_id)
        } else {
            reset()
        }
    }

    /**
     * Sets up balloon with track
     */
    fun init(title: String?, category: String, description: String?, action: Intent?, trackId: Int) {
        // Fills the balloon from a track. The image is the title image's thumbnail, or a dummy
        // image if the track has no valid images. Statistics are shown only for existing tracks,
        // and the more button depends on the intent and the track's origin.
        reset()

        this.trackId = trackId
        setTitle(title)
        setCategory(category)
        setDescription(description)
        this.intent = action

        val images = trackManagerAPI.getValidImages(trackId)
        var imagePath = "file://" + CommonUtils.imagesDir + "track_image_dummy.jpg"
        // getTitleImageIndex picks which of the valid images is used as the thumbnail.
        if (images.size() > 0) {
            val img = images.get(
                    trackManagerAPI.getTitleImageIndex(trackId)
            )
            imagePath = "file://" + trackManagerAPI.getImageThumbnailPathString(img)
        }
        setIcon(imagePath)

        // When statistics are shown they replace the category and description: distance in km, and
        // ascent in m with the translated unit.
        if (mGrpTrackStats != null && trackManagerAPI.trackExists(trackId)) {
            mGrpTrackStats!!.visibility = View.VISIBLE

            val tvDistance = mGrpTrackStats!!.findViewById<TextView>(R.id.tvDistance)
            val tvAscent = mGrpTrackStats!!.findViewById<TextView>(R.id.tvAscent)

            val trackStats = RMTrackLog(trackId)
            if (tvDistance != null) {
                tvDistance.text = String.format(
                        CommonUtils.translateString("trackingFormatDistanceInKm"), trackStats.getDistanceInKm()
                )
            }
            if (tvAscent != null) {
                tvAscent.text = (String.format(
                        CommonUtils.translateString("trackingFormatAscent"), trackStats.getAscentInM()
                ) + " "
                        + CommonUtils.translateString("unit_meter"))
            }

            setCategory(null)
            setDescription(null)
        }


        // Measures the balloon before the more button's visibility is set below.
        init()

        // if given track id from group==MLT, then no respective tab is currently available
        // or tracks created new with RM are not accessible on information manager
        // and hence no intent should be associated
        if (intent == null
                || trackManagerAPI.getOriginGroup(trackId) == TrackManagerAPI.getOriginGroupMLT() || trackManagerAPI.isTemporaryTrack(
                        trackId
                ) && trackManagerAPI.getOrigin(trackId) != TrackManagerAPI.getOriginImportedTask()
        ) {
            mBalloonContainer?.setOnClickListener(null)
            // make MoreButton invisible...
            if (mMoreButton != null) {
                mMoreButton!!.visibility = View.GONE
            }
        } else {
            mBalloonContainer?.setOnClickListener(this)
            // make MoreButton visible...
            if (mMoreButton != null) {
                mMoreButton!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets up balloon with node
     */
    fun init(
            title: String,
            category: String,
            description: String,
            iconPath: String?,
            action: Runnable?
    ) {
        // Fills the balloon for a node; the balloon is clickable exactly when a runnable is given.
        reset()

        setTitle(title)
        setCategory(category)
        setDescription(description)
        setIcon(iconPath)
        this.action = action

        init()

        if (this.action != null) {
            // set clickable ...
            mBalloonContainer?.setOnClickListener(this)
            // make MoreButton visible...
            if (mMoreButton != null) {
                mMoreButton!!.visibility = View.VISIBLE
            }
        } else {
            mBalloonContainer?.setOnClickListener(null)
            // make MoreButton invisible...
            if (mMoreButton != null) {
                mMoreButton!!.visibility = View.GONE
            }
        }
    }


    /**
     * Sets up balloon for marker
     */
    private fun init() {
        // disable padding
        setPadding(0, 0, 0, 0)

        // measurements for handling portrait/landscape screens
        val wm = Application.getInstance().getSystemService(
                Context.WINDOW_SERVICE
        ) as WindowManager
        val d = wm.defaultDisplay
        val screenSize = Point()
        d.getSize(screenSize)
        val width = screenSize.x
        val height = screenSize.y
        val wMeasure = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
        val hMeasure =
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        measure(wMeasure, hMeasure)
        // adjust positioning of the balloon...
        // relative to screen resolution

        // adjust correction on balloon dimension (based on width)
        val balloonWidth: Int
        // The cap applies whenever the measured width exceeds sMaxBalloonWidth, including its
        // initial value 0.
        if (mBalloon!!.measuredWidth > sMaxBalloonWidth) {
            Log.i(TAG, "Maximum balloon size was exceeded, set max value")
            balloonWidth = sMaxBalloonWidth
        } else {
            balloonWidth = mBalloon!!.measuredWidth
        }
        val balloonHeight = mBalloon!!.measuredHeight

        // adjust position correction on base measurements
        position = Point(balloonWidth / 2 + 10, balloonHeight + mOffset)
    }

    /**
     * Shows the shape's icons in a single horizontal row instead of the text title, and returns
     * early. It falls back to the shape's name when the icon container is missing or the shape has
     * no icons.
     */
    private fun setTitle(shape: ShapeObject) {
        if (mVgTitleIcons != null) {
            mVgTitleIcons!!.visibility = View.GONE
            if (mMultipleIconsSeparator != null) {
                mMultipleIconsSeparator!!.visibility = View.GONE
            }

            val icons = CommonUtils.getIconNames(shape)
            if (icons != null && !icons.isEmpty()) {
                if (mVgTitleIcons != null) {
                    mVgTitleIcons!!.visibility = View.VISIBLE
                }
                if (mMultipleIconsSeparator != null) {
                    mMultipleIconsSeparator!!.visibility = View.VISIBLE
                }

                mTitleView?.visibility = View.GONE

                if (mVgTitleIcons != null) {
                    // Old icons are removed, so after this the only child is the helper row added
                    // when i is 0.
                    mVgTitleIcons!!.removeAllViews()
                }

                val count = icons.size
                for (i in 0 until count) {
                    if (i == 0) {
                        // TODO: find better way for this "nesting" (like vgIcons and LinearLayout next to each other or elsewhere)
                        val mVgTitleIcons1_Helper = LinearLayout(
                                mVgTitleIcons!!.context
                        )
                        mVgTitleIcons1_Helper.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        mVgTitleIcons1_Helper.orientation = LinearLayout.HORIZONTAL
                        mVgTitleIcons!!.addView(mVgTitleIcons1_Helper)
                    }

                    // The last child is that helper row, so every icon lands in the same row.
                    val mMultipleIcons_Layout1 = mVgTitleIcons!!.getChildAt(
                            mVgTitleIcons!!.childCount - 1
                    ) as LinearLayout

                    val overlay_icon =
                            ImageView(mVgTitleIcons!!.context)
                    val params = LinearLayout.LayoutParams(iconSize, iconSize)
                    // Only icons after the first get a left margin, so the row starts flush.
                    params.setMargins(if (i == 0) 0 else margin, 0, 0, 0)

                    overlay_icon.layoutParams = params
                    overlay_icon.scaleType = ImageView.ScaleType.FIT_XY

                    CommonUtils.getImageLoader().displayImage(
                            imagesDir + "path_icons/" + icons.get(i) as String,
                            overlay_icon
                    )

                    mMultipleIcons_Layout1.addView(overlay_icon)
                }

                return
            }
        }

        // fallback!
        mTitleView!!.visibility = View.VISIBLE
        // If the name is null or empty, the String overload hides the title again.
        setTitle(shape.getName())
    }

    /**
     * A null or empty title empties and hides the title view; otherwise the title is shown.
     */
    private fun setTitle(title: String?) {
        if (title == null || title.length == 0) {
            mTitleView!!.text = ""
            mTitleView!!.visibility = View.GONE
        } else {
            mTitleView!!.visibility = View.VISIBLE
            mTitleView!!.text = title
        }
    }

    /**
     * Sets icon object
     *
     * @param iconPath
     */
    private fun setIcon(iconPath: String?) {
        // Clears any previous image first, so a failed load never leaves an old icon visible.
        // Loading is synchronous: the "_rec" variant is tried first, then the plain path, and the
        // view is hidden if both fail or the path is empty.
        if (mIcon != null) {
            mIcon!!.setImageDrawable(null)
        }
        if (iconPath == null || iconPath.length == 0) {
            if (mIcon != null) {
                mIcon!!.visibility = View.GONE
            }
        } else {
            var bmp = CommonUtils.getImageLoader().loadImageSync(
                    Utils.appendSuffixToFilePath(
                            iconPath, "_rec"
                    )
            )
            if (bmp == null) {
                bmp = CommonUtils.getImageLoader().loadImageSync(iconPath)
            }

            if (bmp != null) {
                if (mIcon != null) {
                    mIcon!!.setImageDrawable(BitmapDrawable(res, bmp))
                }
                if (mIcon != null) {
                    mIcon!!.visibility = View.VISIBLE
                }
            } else {
                if (mIcon != null) {
                    mIcon!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sets category
     *
     * @param cat
     */
    private fun setCategory(cat: String?) {
        // The category "boundary" is treated like an empty category and is not shown.
        if (cat == null || cat.length == 0 || cat == "boundary") {
            mCatView!!.text = ""
            mCatView!!.visibility = View.GONE
        } else {
            mCatView!!.visibility = View.VISIBLE
            mCatView!!.text = cat
        }
    }

    /**
     * Sets description
     *
     * @param description
     */
    private fun setDescription(description: String?) {
        // A null or empty description empties and hides the description view; otherwise it is
        // shown.
        if (description == null || description.length == 0) {
            mDescriptionView!!.text = ""
            mDescriptionView!!.visibility = View.GONE
        } else {
            mDescriptionView!!.visibility = View.VISIBLE
            mDescriptionView!!.text = description
        }
    }

    /**
     * Method for updating position of balloon overlay
     *
     * @param pos
     */
    fun updatePosition(pos: Point) {
        // disable padding
        setPadding(0, 0, 0, 0)

        // measurements for handling portrait/landscape screens
        val wm = Application.getInstance().getSystemService(
                Context.WINDOW_SERVICE
        ) as WindowManager
        val d = wm.defaultDisplay
        val ps = Point()
        d.getSize(ps)
        val width = ps.x
        val height = ps.y
        val wMeasure = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
        val hMeasure = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        // Measurement happens with zero padding, so the measured size is the balloon's own size.
        measure(wMeasure, hMeasure)

        Log.d("GLRenderer", "Used balloon coords: " + pos.x + " / " + pos.y)

        // Example: with pos (500, 400) and a measured size of 200 by 120, the padding becomes left
        // 400 and top 280.
        setPadding((pos.x - measuredWidth * 0.5).toInt(), pos.y - measuredHeight, 0, 0)

        // A fresh array is built on each call. Right and bottom add the balloon's measured size to
        // the padding offsets.
        val newCoords = IntArray(4)
        newCoords[0] = paddingLeft
        newCoords[1] = paddingTop
        newCoords[2] = paddingLeft + mBalloon!!.measuredWidth
        newCoords[3] = paddingTop + mBalloon!!.measuredHeight
        coords = newCoords

        position = pos
    }

    /**
     * Sets up functionality of buttons and widgets adjusted to the given shape properties
     */
    private fun setupButtonFunctionality() {
        // Click behaviour is chosen in this order: the webcam class, a non-empty html_info, a
        // non-empty link, audio, and otherwise no more button. The first three set a new empty
        // intent; the audio branch leaves intent as reset() left it.
        val shape_class = shapeDatabaseAPI.getClass(shape!!.getID())
        if (shape_class.equals("webcam")) {
            intent = Intent()
            mBalloonContainer?.setOnClickListener(this)

            if (mMoreButton != null) {
                mMoreButton!!.visibility = View.VISIBLE
            }
        } else if (shape!!.hasAttribute("html_info") && shape!!.getAttributeValue("html_info") != "") {
            // make is clickable ...
            intent = Intent()
            mBalloonContainer?.setOnClickListener(this)

            // make MoreButton visible...
            if (mMoreButton != null) {
                mMoreButton!!.visibility = View.VISIBLE
            }
        } else if (shape!!.hasAttribute("link") && shape!!.getAttributeValue("link") != "") {
            // make is clickable ...
            intent = Intent()
            mBalloonContainer?.setOnClickListener(this)

            // make MoreButton visible...
            if (mMoreButton != null) {
                mMoreButton!!.visibility = View.VISIBLE
            }
        } else if (audioUri != Uri.EMPTY) {
            // make is clickable ...
            mBalloonContainer?.setOnClickListener(this)

            // make MoreButton visible...
            if (mMoreButton != null) {
                mMoreButton!!.visibility = View.VISIBLE
            }
        } else {
            // make is not clickable ...
            mBalloonContainer?.setClickable(false)

            // make MoreButton invisible...
            if (mMoreButton != null) {
                mMoreButton!!.visibility = View.GONE
            }

            Log.d(TAG, "Removed MoreButton (no additional info)")
        }
    }

    /**
     * Set display dimensions of device
     *
     * @param width Display width
     * @param height Display height
     */
    fun setScreenDim(width: Int, height: Int) {
        screen_width = width
        screen_height = height
    }

    companion object {

        // tag for debugging purpose
        private val TAG = "BalloonOverlayView"

        /**
         * Shared by all instances; init() uses it as the upper bound for the balloon width when
         * computing position.
         */
        var sMaxBalloonWidth: Int = 0
    }
}
