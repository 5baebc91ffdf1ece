/*
 * Runs the routing mode of the topo map as a layout overlay: it inflates its controls, wires the
 * buttons, the render-mode spinner and the way-type checkboxes, and reflects the route state in
 * the UI. A route is requested through startRouting once at least two waypoint markers exist. The
 * result comes back through onNewRoute or onRoutingFailed. The static currentRouteID, with the
 * track it maps to via routingServerRequests, is the shared state that saving, following, erasing
 * and statistics all read. After construction, setTopoMapActivity and remainingInitializations
 * must run before updateUI and the tooltip logic can find the start-instruction, button and
 * balloon views. Until then those lookups stay null, and the null-checking Utils setters skip
 * them.
 */
package de.jalmetix.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.geometry.LatLng;

import de.jalmetix.main.RMTopoMap;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.GeodCoordHFloat;
import de.jalmetix.scarpedAPI.RoutingServerRequests;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.scarpedAPI;
import de.jalmetix.tracker.TrackUtils;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMLocationUtils;
import de.jalmetix.utils.RMOnStartDragListener;
import de.jalmetix.utils.RMRoutingManageRouteAdapter;
import de.jalmetix.utils.RMSimpleItemTouchHelperCallback;
import de.jalmetix.utils.RMTopoManager;
import de.jalmetix.utils.RoutingOverlayHelper;
import de.jalmetix.utils.RoutingOverlayManager;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.ScarpedApplicationSingletonWrapper;
import de.jalmetix.utils.TrackChangeListener;
import de.jalmetix.utils.Utils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements RMOnStartDragListener so the manage-route list can pass drag starts back to this
 * overlay's ItemTouchHelper.
 */
public class GraphHopperRoutingOverlay extends RelativeLayout implements RMOnStartDragListener {
    /**
     * Stays null until setTopoMapActivity is called, which is why most listeners check it before
     * calling into the activity.
     */
    private RMTopoMap topoMapActivity = null;
    private final Context context;
    /**
     * Static, so every instance of this overlay shares one current route, and the value outlives a
     * recreated view. It holds the invalid route id whenever no route is shown.
     */
    private static long currentRouteID = scarpedAPI.getInvalidRouteID();

    private View mRootView;
    private View mActionBarPlaceholder;
    private View btnSaveRoute;
    private View btnFollowRoute;
    private View btnDeleteRoute;
    private View btnMyPosition;
    private View btnCancel;
    private View btnCloseStatisticsBalloon;
    private View btnCloseManageRouteBalloon;
    private Spinner mSpinnerRenderMode;
    private View btnCloseSettingsBalloon;
    private View grpStartInstructions;
    private View grpButtons;
    private View grpBtnSaveRoute;
    private View grpRoutingStatisticsTable;
    private View grpProgressBar;
    private View grpRoads;
    private View grpHighQTracks;
    private View grpLowQTracks;
    private View grpHighQPaths;
    private View grpLowQPaths;

    private CheckBox cbRoads;
    private CheckBox cbHighQTracks;
    private CheckBox cbLowQTracks;
    private CheckBox cbHighQPaths;
    private CheckBox cbLowQPaths;

    private TextView txtDistance;
    private TextView txtTrackingDuration;
    private TextView txtMaxElevation;
    private TextView txtMinElevation;
    private TextView txtAscent;
    private TextView txtDescent;
    private View mStatisticsView, mManageRouteView, mSettingsView, wpMarkerOptions;

    private View bottomTooltip;
    private LinearLayout routeDetailsLayout, noRouteFoundLayout;

    private ItemTouchHelper mItemTouchHelper;
    private RecyclerView rvManageRoute;

    /**
     * Both server and track APIs are fetched in each constructor before inflation, because the
     * listeners wired during inflation use them.
     */
    private RoutingServerRequests routingServerRequests;
    private TrackManagerAPI trackManagerAPI;

    /**
     * The code-only constructor inflates directly, while the XML constructors go through init. All
     * constructors therefore end with the same inflated view tree.
     */
    public GraphHopperRoutingOverlay(Context context) {
        super(context);
        this.context = context;
        routingServerRequests = ScarpedApplicationSingletonWrapper.scarpedApplication().getServerCommunicationAPI().getRoutingServerRequests(
            ScarpedApplicationSingletonWrapper.scarpedApplication().getScarpedRendererAPI());
        trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
        inflateView(context);
    }

    public GraphHopperRoutingOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        routingServerRequests = ScarpedApplicationSingletonWrapper.scarpedApplication().getServerCommunicationAPI().getRoutingServerRequests(
            ScarpedApplicationSingletonWrapper.scarpedApplication().getScarpedRendererAPI());
        trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
        init(context, attrs);
    }

    public GraphHopperRoutingOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        routingServerRequests = ScarpedApplicationSingletonWrapper.scarpedApplication().getServerCommunicationAPI().getRoutingServerRequests(
            ScarpedApplicationSingletonWrapper.scarpedApplication().getScarpedRendererAPI());
        trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
        init(context, attrs);
    }

    public GraphHopperRoutingOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        routingServerRequests = ScarpedApplicationSingletonWrapper.scarpedApplication().getServerCommunicationAPI().getRoutingServerRequests(
            ScarpedApplicationSingletonWrapper.scarpedApplication().getScarpedRendererAPI());
        trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
        init(context, attrs);
    }

    /**
     * Attaches the routing layout to this view and looks up the controls that exist at inflation
     * time. The groups used by updateUI are looked up later, in remainingInitializations.
     */
    private void inflateView(final Context context) {
        mRootView = RMLayoutInflater.from(context).inflate(R.layout.topomap_routing_overlay, this, true);
        mActionBarPlaceholder = findViewById(R.id.actionBarPlaceHolder);

        // Initialize spinner for render mode
        mSpinnerRenderMode = mRootView.findViewById(R.id.spinner_render_mode);
        if (mSpinnerRenderMode !=  null) {
            // Capacity three matches the three render modes added below.
            int c = 3;
            final ArrayList<String> spinnerItems = new ArrayList<String>(c);
            spinnerItems.add(RoutingServerRequests.RenderMode.SingleColor.name());
            spinnerItems.add(RoutingServerRequests.RenderMode.Slope.name());
            spinnerItems.add(RoutingServerRequests.RenderMode.WayType.name());

            final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(mRootView.getContext(), android.R.layout.simple_spinner_dropdown_item, spinnerItems);
            mSpinnerRenderMode.setAdapter(spinnerAdapter);
            // The spinner is preselected by looking up the helper's current mode name in the item
            // list. The item strings must therefore be the exact enum names.
            mSpinnerRenderMode.setSelection(spinnerItems.indexOf(RoutingOverlayHelper.INSTANCE.getRouteRenderMode().name()));
            mSpinnerRenderMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Because each item is an enum name, valueOf turns the selected position back into
                // the mode the helper stores. Spinners also report the initial selection, which
                // writes the preselected mode back unchanged.
                RoutingOverlayHelper.INSTANCE.setRouteRenderMode(RoutingServerRequests.RenderMode.valueOf(spinnerItems.get(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        }

        // Each balloon close button hides its balloon and then clears the activity's tab
        // selection. The assignment inside the call stores the button in its field at the same
        // time.
        Utils.setOnClickListenerWithNullCheck(btnCloseStatisticsBalloon = mRootView.findViewById(R.id.btnCloseStatisticsBalloon), new OnClickListener() {
            @Override
            public void onClick(final View view) {
                hideStatisticsBalloon();
                if(topoMapActivity != null) {
                    topoMapActivity.deselectAllTabs();
                }
            }

        });

        Utils.setOnClickListenerWithNullCheck(btnCloseManageRouteBalloon = mRootView.findViewById(R.id.btnCloseManageRouteBalloon), new OnClickListener() {
            @Override
            public void onClick(final View view) {
                hideManageRouteBalloon();
                if(topoMapActivity != null) {
                    topoMapActivity.deselectAllTabs();
                }
            }

        });

        Utils.setOnClickListenerWithNullCheck(btnCloseSettingsBalloon = mRootView.findViewById(R.id.btnCloseSettingsBalloon), new OnClickListener() {
            @Override
            public void onClick(final View view) {
                hideSettingsBalloon();
                if(topoMapActivity != null) {
                    topoMapActivity.deselectAllTabs();
                }
            }

        });
        // With saving disabled in Config, the whole save group is hidden. canPersistRoute checks
        // the same flag, so the button also stays disabled.
        grpBtnSaveRoute = findViewById(R.id.grpBtnSaveRoute);
        btnSaveRoute = findViewById(R.id.btnSaveRoute);
        if(grpBtnSaveRoute != null) {
            if(!Config.ENABLE_SAVE_ROUTES) {
                grpBtnSaveRoute.setVisibility(View.GONE);
            }
        }
        Utils.setOnClickListenerWithNullCheck(btnSaveRoute, new OnClickListener() {

            @Override
            public void onClick(final View arg0) {
                // Users without pro status are sent to subscription management, and nothing is
                // persisted.
                if (!ScarpedApp.getInstance().isPro()) {
                    if (topoMapActivity != null) {
                        topoMapActivity.actionManageSubscriptionsImplicit(null);
                    }
                    return;

                }
                // Persists the route, and updateUI then re-evaluates canPersistRoute for the save
                // button. The rename dialog starts from the track's current name. Only a name
                // change is written back; comment and type changes are ignored.
                if(currentRouteID != scarpedAPI.getInvalidRouteID()) {
                    routingServerRequests.persistRoute(currentRouteID);
                    updateUI();
                    final int trackId = routingServerRequests.getCorrespondingTrackId(currentRouteID);
                    TrackUtils.showTrackRenameDialog(trackManagerAPI.getName(trackId), getContext(), new TrackChangeListener() {
                        @Override
                        public void onNameChanged(String newName) {
                            trackManagerAPI.setName(trackId, newName);
                        }

                        @Override
                        public void onCommentChanged(String newComment) {

                        }

                        @Override
                        public void onTypeChanged(int newIndex) {

                        }
                    });
                }
            }
        });

        // Uses the same pro gate as saving. It then starts following the track that belongs to the
        // current route, starting from that track's first sample.
        Utils.setOnClickListenerWithNullCheck(btnFollowRoute = findViewById(R.id.btnFollowRoute), new OnClickListener() {

            @Override
            public void onClick(final View arg0) {
                if (!ScarpedApp.getInstance().isPro()) {
                    if (topoMapActivity != null) {
                        topoMapActivity.actionManageSubscriptionsImplicit(null);
                    }
                    return;

                }
                if(currentRouteID != scarpedAPI.getInvalidRouteID()) {
                    final int trackId = routingServerRequests.getCorrespondingTrackId(currentRouteID);
                    GeodCoordHFloat currentlySelectedPosition = new GeodCoordHFloat();

                    // The first sample, index 0, is read only when the track has samples. With
                    // zero samples, the position passed on keeps GeodCoordHFloat's default values.
                    if (trackManagerAPI.calculateSampleCount(trackId) > 0) {
                        float[] lats = new float[1];
                        float[] lons = new float[1];
                        float[] heights = new float[1];
                        trackManagerAPI.calculateLatLonHeightShort(trackId, 0, lats, lons, heights);
                        currentlySelectedPosition.getGeodCoord().setLat(lats[0]);
                        currentlySelectedPosition.getGeodCoord().setLon(lons[0]);
                        currentlySelectedPosition.setHeight(heights[0]);
                    }

                    ScarpedApp.actionFollowRoute(context, currentlySelectedPosition, null, trackId);
                }
            }
        });

        // Clears markers and the route through resetRouting, then lets the activity rebuild its
        // tabs for the now empty routing state.
        Utils.setOnClickListenerWithNullCheck(btnDeleteRoute = findViewById(R.id.btnDeleteRoute), new OnClickListener() {

            @Override
            public void onClick(final View arg0) {
                resetRouting();

                // reset tab UI
                topoMapActivity.updateViewsForCurrentMode(false);
            }
        });

        Utils.setOnClickListenerWithNullCheck(btnMyPosition = findViewById(R.id.btnMyPosition), new OnClickListener() {
            @Override
            public void onClick(final View view) {
                startFromCurrentPosition();
            }
        });

        // Cancel leaves routing entirely by switching the map back to its default mode.
        Utils.setOnClickListenerWithNullCheck(btnCancel = findViewById(R.id.btnCancel), new OnClickListener() {

            @Override
            public void onClick(final View arg0) {
                if(topoMapActivity != null) {
                    topoMapActivity.switchTopoMapMode(RMTopoMap.TopoMapMode.Default);
                }
            }
        });

        // The statistic text views are looked up inside the table group. If the group is absent
        // they stay null, and the null-checking setters in updateGrpTableStatistics skip them.
        grpRoutingStatisticsTable = mRootView.findViewById(R.id.grpRoutingStatisticsTable);
        if(grpRoutingStatisticsTable != null) {
            txtTrackingDuration = grpRoutingStatisticsTable.findViewById(R.id.txtTrackingDuration);
            txtDistance = grpRoutingStatisticsTable.findViewById(R.id.txtDistance);
            txtMaxElevation = grpRoutingStatisticsTable.findViewById(R.id.txtMaxElevation);
            txtMinElevation = grpRoutingStatisticsTable.findViewById(R.id.txtMinElevation);
            txtAscent = grpRoutingStatisticsTable.findViewById(R.id.txtAscent);
            txtDescent = grpRoutingStatisticsTable.findViewById(R.id.txtDescent);
        }

        bottomTooltip = mRootView.findViewById(R.id.bottomTooltip);
        grpProgressBar = mRootView.findViewById(R.id.grpProgressBar);

        // The ItemTouchHelper is built from a callback around the same adapter, giving the list
        // its drag handling. onStartDrag forwards handle touches to it.
        rvManageRoute = findViewById(R.id.rvManageRoute);
        rvManageRoute.setLayoutManager(new LinearLayoutManager(getContext()));
        RMRoutingManageRouteAdapter mAdapter = new RMRoutingManageRouteAdapter(this, getContext(), this);
        rvManageRoute.setAdapter(mAdapter);
        ItemTouchHelper.Callback callback = new RMSimpleItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(rvManageRoute);
    }

    private void init(Context context, AttributeSet attrs) {
        inflateView(context);
    }

    /**
     * Must be called before any listener that needs the activity does anything beyond its null
     * check.
     */
    public void setTopoMapActivity(RMTopoMap topoMapActivity) {
        this.topoMapActivity = topoMapActivity;
    }

    /**
     * Looks up the views that updateUI and the balloon methods toggle, so it must follow inflation
     * and precede those calls. The waypoint options, route details and no-route layouts are handed
     * to the RoutingOverlayHelper singleton, which then controls them.
     */
    public void remainingInitializations() {
        grpStartInstructions = findViewById(R.id.grpStartInstructions);
        grpButtons = findViewById(R.id.grpButtons);

        mStatisticsView = findViewById(R.id.topomap_routing_overlay_statistics);
        mManageRouteView = findViewById(R.id.topomap_routing_overlay_manage_route);

        mSettingsView = findViewById(R.id.topomap_routing_overlay_settings);

        wpMarkerOptions = findViewById(R.id.kr_layout_wpmarker_options);
        routeDetailsLayout = findViewById(R.id.kr_layout_route_details);
        noRouteFoundLayout = findViewById(R.id.noRouteFoundLayout);
        RoutingOverlayHelper.INSTANCE.setViewWpMarkerOptions(wpMarkerOptions);
        RoutingOverlayHelper.INSTANCE.setRoutingOverlayDetails(routeDetailsLayout);
        RoutingOverlayHelper.INSTANCE.setNoRouteFoundLayout(noRouteFoundLayout);

        initializeViewsInSettingsBalloon();
    }

    private void initializeViewsInSettingsBalloon() {
        grpRoads = findViewById(R.id.grpRoads);
        grpHighQTracks = findViewById(R.id.grpHighQTracks);
        grpLowQTracks = findViewById(R.id.grpLowQTracks);
        grpHighQPaths = findViewById(R.id.grpHighQPaths);
        grpLowQPaths = findViewById(R.id.grpLowQPaths);

        cbRoads = findViewById(R.id.cbRoads);
        cbHighQTracks = findViewById(R.id.cbHighQTracks);
        cbLowQTracks = findViewById(R.id.cbLowQTracks);
        cbHighQPaths = findViewById(R.id.cbHighQPaths);
        cbLowQPaths = findViewById(R.id.cbLowQPaths);

        // Tapping a whole row toggles its checkbox. setChecked fires the checked-change listener
        // below, so a row tap and a direct checkbox tap both end in the same preference write and
        // route update.
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                CheckBox cb = null;
                if(id == R.id.grpRoads) {
                    cb = cbRoads;
                } else if(id == R.id.grpHighQTracks) {
                    cb = cbHighQTracks;
                } else if(id == R.id.grpLowQTracks) {
                    cb = cbLowQTracks;
                } else if(id == R.id.grpHighQPaths) {
                    cb = cbHighQPaths;
                } else if(id == R.id.grpLowQPaths) {
                    cb = cbLowQPaths;
                }
                if(cb != null) {
                    cb.setChecked(!cb.isChecked());
                }
            }
        };

        Utils.setOnClickListenerWithNullCheck(grpRoads, onClickListener);
        Utils.setOnClickListenerWithNullCheck(grpHighQTracks, onClickListener);
        Utils.setOnClickListenerWithNullCheck(grpLowQTracks, onClickListener);
        Utils.setOnClickListenerWithNullCheck(grpHighQPaths, onClickListener);
        Utils.setOnClickListenerWithNullCheck(grpLowQPaths, onClickListener);

        // Maps the checkbox id to its way-type preference, stores the new value, and recalculates
        // the route with it.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int id = compoundButton.getId();
                PreferenceKeys.BoolPreference preference = null;
                if(id == R.id.cbRoads) {
                    preference = PreferenceKeys.RoutingWayTypeRoads;
                } else if(id == R.id.cbHighQTracks) {
                    preference = PreferenceKeys.RoutingWayTypeHighQTracks;
                } else if(id == R.id.cbLowQTracks) {
                    preference = PreferenceKeys.RoutingWayTypeLowQTracks;
                } else if(id == R.id.cbHighQPaths) {
                    preference = PreferenceKeys.RoutingWayTypeHighQPaths;
                } else if(id == R.id.cbLowQPaths) {
                    preference = PreferenceKeys.RoutingWayTypeLowQPaths;
                }
                if(preference != null) {
                    PreferenceKeys.put(preference, b);
                }

                // Runs even when the id matched no preference, so any checkbox using this listener
                // triggers a new routing request.
                updateRoute();
            }
        };

        // Each checkbox is set from its stored preference before the listener is attached. The
        // initial state therefore neither writes preferences back nor starts a route update.
        if(cbRoads != null) {
            cbRoads.setChecked(PreferenceKeys.get(PreferenceKeys.RoutingWayTypeRoads));
            cbRoads.setOnCheckedChangeListener(onCheckedChangeListener);
        }
        if(cbHighQTracks != null) {
            cbHighQTracks.setChecked(PreferenceKeys.get(PreferenceKeys.RoutingWayTypeHighQTracks));
            cbHighQTracks.setOnCheckedChangeListener(onCheckedChangeListener);
        }
        if(cbLowQTracks != null) {
            cbLowQTracks.setChecked(PreferenceKeys.get(PreferenceKeys.RoutingWayTypeLowQTracks));
            cbLowQTracks.setOnCheckedChangeListener(onCheckedChangeListener);
        }
        if(cbHighQPaths != null) {
            cbHighQPaths.setChecked(PreferenceKeys.get(PreferenceKeys.RoutingWayTypeHighQPaths));
            cbHighQPaths.setOnCheckedChangeListener(onCheckedChangeListener);
        }
        if(cbLowQPaths != null) {
            cbLowQPaths.setChecked(PreferenceKeys.get(PreferenceKeys.RoutingWayTypeLowQPaths));
            cbLowQPaths.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    /**
     * Passes the planning flag to the helper. Turning planning on also hides the bottom tooltip,
     * unless a balloon is still open.
     */
    public void routePlanning(boolean newValue) {
        RoutingOverlayHelper.INSTANCE.setRoutePlanning(newValue);

        if(newValue) {
            hideTooltipIfNotNecessary();
        }
    }

    /**
     * On success, the last known location becomes a new waypoint placed before all others, and the
     * camera eases to it over 500 ms. On failure nothing is added and the UI is left as it was.
     */
    public void startFromCurrentPosition() {
        RMLocationUtils.requestLastKnownLocation(topoMapActivity, new RMLocationUtils.LocationRequestCallback() {
            @Override
            public void onRequestSuccessful(Location location) {
                LatLng myPosition = new LatLng(location.getLatitude(), location.getLongitude());

                RoutingOverlayHelper.INSTANCE.addWayPoint(myPosition, RoutingOverlayHelper.NEW_WAY_POINT_POSITION.AT_START);

                // move the camera to the location
                RMTopoManager.Companion.getInstance().easeCameraToPosition(myPosition, -1.0, 500, null);

                updateUI();
            }

            @Override
            public void onRequestFailed(RMLocationUtils.RequestError error) {

            }
        });
    }

    /**
     * Recalculates the route after a settings change. It first erases the shown route and aborts
     * both helper routing and server transfers, so no earlier request is still running when the
     * new one starts. Planning is switched off around startRouting and back on afterwards.
     */
    public void updateRoute() {
        eraseCurrentRoute();
        RoutingOverlayHelper.INSTANCE.abortRouting();
        routingServerRequests.abortAllTransfers();
        updateUI();
        if(topoMapActivity != null) {
            topoMapActivity.updateTabLayoutForRoutingMode();
        }
        routePlanning(false);
        startRouting();
        routePlanning(true);
    }

    /**
     * Needs at least two waypoint markers. With zero or one it does nothing and shows no progress
     * bar. With two or more, the old route is erased, routing starts and the progress bar appears
     * until onNewRoute or onRoutingFailed hides it.
     */
    public void startRouting() {
        if (RoutingOverlayHelper.INSTANCE.wpMarkerOverlaySize() > 1) {
            eraseCurrentRoute();
            RoutingOverlayManager.getInstance().startRouting();
            showProgressBar();
        }
    }

    /**
     * Returns routing to its empty state: the target flag, markers, bounding box, running requests
     * and the route are cleared. updateUI gets an explicit zero because all markers were just
     * removed, which brings back the start instructions.
     */
    public void resetRouting() {
        RoutingOverlayHelper.INSTANCE.setTargetHasBeenSet(false);
        RoutingOverlayHelper.INSTANCE.wpMarkerOverlayRemoveAllItems();
        eraseCurrentRoute();
        RoutingOverlayHelper.INSTANCE.setMarkersAdded(false);
        RoutingOverlayHelper.INSTANCE.setRoutingBbRect(null);
        RoutingOverlayHelper.INSTANCE.abortRouting();
        routingServerRequests.abortAllTransfers();
        hideProgressBar();
        updateUI(0);
    }

    /**
     * Deletes the route record and, only if its track still exists and is temporary, hides and
     * deletes that track too. A persisted track stays. The id and the current routing track are
     * reset even when no route was set.
     */
    public void eraseCurrentRoute() {
        if (currentRouteID != scarpedAPI.getInvalidRouteID()) {
            int trackId = routingServerRequests.getCorrespondingTrackId(currentRouteID);
            if (trackId != TrackManagerAPI.getInvalidTrackId() &&
                trackManagerAPI.trackExists(trackId) &&
                trackManagerAPI.isTemporaryTrack(trackId)
            ) {
                RMTopoManager.Companion.getInstance().hideTrack(trackId);
                trackManagerAPI.deleteTrack(trackId);
            }
            routingServerRequests.deleteRoute(currentRouteID);
            if(topoMapActivity != null) {
                topoMapActivity.updateTracksRendering();
            }
        }

        currentRouteID = scarpedAPI.getInvalidRouteID();
        trackManagerAPI.resetCurrentRoutingTrack();
    }

    /**
     * Shows a dialog whose body is a local HTML page from the app's persistent path. Links tapped
     * inside it load in the same WebView, because shouldOverrideUrlLoading loads the URL itself
     * and returns true.
     */
    public void showStartingDialog(Activity context) {
        Builder alert = new Builder(context);

        WebView myWebView = new WebView(context);
        myWebView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        myWebView.loadUrl("file://" + ScarpedApp.getInstance().getPersistentsPath() + "html/topo_routing_overlay_dialog_message.html");
        alert.setView(myWebView);

        alert.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        alert.show();
    }

    /**
     * Closes all three balloons and the tooltip, then lets the activity rebuild the routing tabs.
     */
    public void setViewsToInitialState() {
        hideStatisticsBalloon();
        hideManageRouteBalloon();
        hideSettingsBalloon();
        hideTooltipIfNotNecessary();

        if(topoMapActivity != null) {
            topoMapActivity.updateTabLayoutForRoutingMode();
        }
    }

    /**
     * Receives a finished route. The previous route is erased first, while currentRouteID still
     * holds its id, and only then is the new id stored. The route is named from a translated
     * format filled with the current date and time in the default locale.
     */
    public void onNewRoute(long routeId) {
        eraseCurrentRoute();
        currentRouteID = routeId;

        if(topoMapActivity != null) {
            topoMapActivity.updateTabLayoutForRoutingMode();
            topoMapActivity.updateTracksRendering();
        }

        routingServerRequests.setName(routeId, String.format(CommonUtils.translateString("routing_track_name_format"), DateFormat.getDateTimeInstance().format(new Date())));

        routePlanning(true);
        hideProgressBar();
        updateUI();
    }


    /**
     * Re-enables planning for every error, so the user can keep editing waypoints.
     */
    public void onRoutingFailed(final int errorCode, final String errorMessage) {
        routePlanning(true);

        // error code 42 leaves the progress bar and the UI untouched
        if (errorCode != 42) {
            hideProgressBar();
            updateUI();
        }
    }

    public View getStatisticsView() {
        return mStatisticsView;
    }

    public long getCurrentRouteID() {
        return currentRouteID;
    }

    /**
     * Returns the track backing the current route, or the invalid track id when no route exists.
     */
    public int getCurrentTrackID() {
        if(currentRouteID != scarpedAPI.getInvalidRouteID()) {
            return routingServerRequests.getCorrespondingTrackId(currentRouteID);
        } else {
            return TrackManagerAPI.getInvalidTrackId();
        }
    }



    public View getWpMarkerOptions() { return wpMarkerOptions; }

    public LinearLayout getRouteDetailsLayout() {
        return routeDetailsLayout;
    }

    /**
     * Uses the helper's current marker count.
     */
    public void updateUI() {
        updateUI(RoutingOverlayHelper.INSTANCE.wpMarkerOverlaySize());
    }

    /**
     * Zero markers shows the start instructions; any other count shows the buttons. Follow is
     * enabled only when a route exists and its track is invalid or is not the one already being
     * followed. For example, a route mapped to track 7 while track 7 is followed leaves Follow
     * disabled.
     */
    public void updateUI(int numMarkers) {
        Log.e("TopoRouting", "Update ui, numMarkers = " + numMarkers);
        if(numMarkers == 0) {
            Utils.setVisibilityWithNullCheck(grpStartInstructions, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(grpButtons, View.GONE);
        } else {
            Utils.setVisibilityWithNullCheck(grpStartInstructions, View.GONE);
            Utils.setVisibilityWithNullCheck(grpButtons, View.VISIBLE);
        }

        if(btnSaveRoute != null) {
            btnSaveRoute.setEnabled(canPersistRoute());
        }

        if(btnFollowRoute != null) {
            boolean enableFollowRouteButton = false;
            if(currentRouteID != scarpedAPI.getInvalidRouteID()) {
                int currentTrackId = routingServerRequests.getCorrespondingTrackId(currentRouteID);
                if(currentTrackId == TrackManagerAPI.getInvalidTrackId() || currentTrackId != ScarpedApp.getCurrentlyFollowedTrack()) {
                    enableFollowRouteButton = true;
                }
            }
            btnFollowRoute.setEnabled(enableFollowRouteButton);
        }

        updateGrpTableStatistics();

        RoutingOverlayManager.getInstance().updateVehicleButtons();
    }

    /**
     * True only when saving is enabled, a route exists, and its track exists and is still
     * temporary. A track that is no longer temporary cannot be saved again.
     */
    private boolean canPersistRoute() {
        boolean canSaveRouteResult = false;
        if (Config.ENABLE_SAVE_ROUTES) {
            if (currentRouteID != scarpedAPI.getInvalidRouteID()) {
                final int trackId = routingServerRequests.getCorrespondingTrackId(currentRouteID);
                if (trackId != TrackManagerAPI.getInvalidTrackId() &&
                    trackManagerAPI.trackExists(trackId) &&
                    trackManagerAPI.isTemporaryTrack(trackId)
                ) {
                    canSaveRouteResult = true;
                }
            }
        }
        return canSaveRouteResult;
    }

    /**
     * Fills the statistics from the current route. Distance arrives in metres and is shown in
     * kilometres with two decimals, so 12340 becomes "12.34 km". Elevations, ascent and descent
     * are rounded to whole metres. String.format uses the default locale, so the decimal separator
     * may be a comma. Without a route or route data, the fields keep their previous text.
     */
    public void updateGrpTableStatistics() {
        if(currentRouteID != scarpedAPI.getInvalidRouteID()) {
            final RoutingServerRequests.RouteData routeData = routingServerRequests.getRoute(currentRouteID);
            if (routeData != null) {
                Utils.setTextWithNullCheck(txtTrackingDuration, Utils.convertDurationMsToString(routeData.getDurationMS()));
                Utils.setTextWithNullCheck(txtDistance, String.format("%.02f", routeData.getDistance() / 1000.0f) + " km");
                Utils.setTextWithNullCheck(txtMaxElevation, String.format("%.0f", routeData.getElevationMax()) + " m");
                Utils.setTextWithNullCheck(txtMinElevation, String.format("%.0f", routeData.getElevationMin()) + " m");
                Utils.setTextWithNullCheck(txtAscent, String.format("%.0f", routeData.getAscent()) + " m");
                Utils.setTextWithNullCheck(txtDescent, String.format("%.0f", routeData.getDescent()) + " m");
            }
        }
    }

    /**
     * Rebuilds the whole list, because the adapter gets no finer change notice here.
     */
    public void updateRvManageRoute() {
        if(rvManageRoute != null) {
            if (rvManageRoute.getAdapter() != null) {
                rvManageRoute.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Only moves the tooltip sideways; its vertical position comes from the layout. Its centre is
     * aligned with the view's centre. For a view at window x 100 and width 80, the centre is 140,
     * so a 60-wide tooltip gets x 110. The tooltip needs a measured width for this.
     */
    public void placeBottomTooltipAboveView(View view) {
        if(view != null && bottomTooltip != null) {
            int[] iViewCoords = new int[2];
            view.getLocationInWindow(iViewCoords);
            int iViewXMidCoordinate = iViewCoords[0] + view.getWidth() / 2;
            bottomTooltip.setX(iViewXMidCoordinate - bottomTooltip.getWidth() / 2);
            bottomTooltip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE, not GONE, so the tooltip keeps its place in the layout.
     */
    public void hideTooltip() {
        Utils.setVisibilityWithNullCheck(bottomTooltip, View.INVISIBLE);
    }

    /**
     * Hides the tooltip only when none of the three balloons is visible. A balloon view that was
     * never found counts as not visible.
     */
    public void hideTooltipIfNotNecessary() {
        if(mStatisticsView == null || mStatisticsView.getVisibility() != View.VISIBLE) {
            if (mManageRouteView == null || mManageRouteView.getVisibility() != View.VISIBLE) {
                if (mSettingsView == null || mSettingsView.getVisibility() != View.VISIBLE) {
                    hideTooltip();
                }
            }
        }
    }


    /**
     * Showing a balloon leaves the tooltip as it is. Placing it is left to
     * placeBottomTooltipAboveView.
     */
    public void showStatisticsBalloon() {
        Utils.setVisibilityWithNullCheck(mStatisticsView, View.VISIBLE);
    }

    /**
     * Each hide method calls hideTooltipIfNotNecessary, so the tooltip stays up while another
     * balloon is still open.
     */
    public void hideStatisticsBalloon() {
        Utils.setVisibilityWithNullCheck(mStatisticsView, View.GONE);
        hideTooltipIfNotNecessary();
    }

    public void showManageRouteBalloon() {
        Utils.setVisibilityWithNullCheck(mManageRouteView, View.VISIBLE);
    }

    public void hideManageRouteBalloon() {
        Utils.setVisibilityWithNullCheck(mManageRouteView, View.GONE);
        hideTooltipIfNotNecessary();
    }

    public void showSettingsBalloon() {
        Utils.setVisibilityWithNullCheck(mSettingsView, View.VISIBLE);
    }

    public void hideSettingsBalloon() {
        Utils.setVisibilityWithNullCheck(mSettingsView, View.GONE);
        hideTooltipIfNotNecessary();
    }

    public void showProgressBar() {
        Utils.setVisibilityWithNullCheck(grpProgressBar, View.VISIBLE);
    }

    public void hideProgressBar() {
        Utils.setVisibilityWithNullCheck(grpProgressBar, View.GONE);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Called by the manage-route adapter when a drag handle is touched. It starts the drag in the
     * helper attached to rvManageRoute.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

}
