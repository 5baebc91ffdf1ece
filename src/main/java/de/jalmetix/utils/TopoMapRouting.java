package de.jalmetix.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.jalmetix.interfaces.ITopoMapViewForTopoMapOverlay;
import de.jalmetix.package_placeholder.R;

/**
 * Routing panel whose header collapses its content. The map-view interface methods do nothing
 * here.
 */
public class TopoMapRouting extends RelativeLayout implements ITopoMapViewForTopoMapOverlay {
    View mRootView;
    private LinearLayout routingOverlayView;
    private LinearLayout headerView;
    private RelativeLayout contentView;

    private TextView toggleTextView;
    private boolean mRoutingMode = false;

    private ITopoMapViewForTopoMapOverlay imapView;

    private Handler uiHandler = new Handler(Looper.getMainLooper());

    public TopoMapRouting(Context context) {
        super(context);
        inflateView(context);
    }

    public TopoMapRouting(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TopoMapRouting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TopoMapRouting(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void setTopoMapView(ITopoMapViewForTopoMapOverlay mapview) {
        this.imapView = mapview;
    }

    /**
     * Method to initialize this view.
     */
    private void init(Context context, AttributeSet attrs) {
        inflateView(context);
    }

    /**
     * Must run before setShowRoutingLayer, because showRoutingLayer uses the views looked up here.
     * The panel starts hidden, since mRoutingMode is false.
     */
    public void remainingInitializations() {
        routingOverlayView = (LinearLayout) findViewById(R.id.topo_map_routing_ui);
        headerView = (LinearLayout) findViewById(R.id.topomap_routing_header);
        toggleTextView = (TextView) findViewById(R.id.routingToggleTextView);
        contentView = (RelativeLayout) findViewById(R.id.topomap_routing_contentView);

        headerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
                contentView.setVisibility(contentView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        showRoutingLayer();
    }

    /**
     * Method to show or hide the routing overlay and its toggle text depending on the routing mode.
     */
    private void showRoutingLayer() {
        int mode = mRoutingMode ? View.VISIBLE : View.GONE;
        routingOverlayView.setVisibility(mode);
        toggleTextView.setVisibility(mode);
    }

    /**
     * Method to adjust the overlay UI parts of the given routing view.
     *
     * @param view       The routing view to adjust
     * @param tabsBottom The actionbar tabs bottom
     * @param itemTop    The top used for the bottom edge of the overlay
     */
    public void adjustOverlayUI(TopoMapRouting view, int tabsBottom, int itemTop, int height, int margin) {
        // Acts on the given view, not this one. Its top is tabsBottom + margin and its bottom is
        // itemTop + height; for example, 120, 900, 0, 8 gives top 128 and bottom 900.
        view.setTopOfViews(tabsBottom, itemTop, height, margin);
    }

    @Override
    public boolean getShapeLayersVisibility() {
        return false;
    }

    @Override
    public void removeRectBoundingBox() {
    }

    @Override
    public void userFollowLocation(boolean followLocaction) {

    }

    @Override
    public void goToUserLocation(boolean zooToPotentialVisibleBox) {

    }

    @Override
    public void showTilesDownloadDialog() {

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only mRootView is laid out, filling this view's own width and height, so RelativeLayout's
        // rules are not applied.
        mRootView.layout(0, 0, r - l, b - t);
    }

    public void onResume(TopoMapRouting view) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void restoreSavedInstanceState(Bundle savedInstanceState) {
    }

    private void inflateView(Context context) {
        RMLayoutInflater inflater = RMLayoutInflater.from(context);
        // Inflated without a parent, so the layout_* attributes of the XML root are dropped;
        // addView then applies default params.
        mRootView = inflater.inflate(R.layout.topomap_routing, null);
        this.addView(mRootView);
    }

    /**
     * Method to show or hide the routing overlay depending on the show parameter
     *
     * @param show True to show the routing overlay, false for hiding it.
     */
    public void setShowRoutingLayer(boolean show) {
        this.mRoutingMode = show;
        showRoutingLayer();
    }

    /**
     * Method to position the routing overlay: its top is the first value plus the offset,
     * its bottom is the second value plus the third.
     */
    public void setTopOfViews(int tabsListViewHeight, int actionBarOverlayWidth, int availableWidth, int offsetX) {
        // setTop and setBottom move the view directly, and the parent's next layout pass sets
        // these bounds again.
        routingOverlayView.setTop(tabsListViewHeight + offsetX);
        routingOverlayView.setBottom(actionBarOverlayWidth + availableWidth);
    }
}
