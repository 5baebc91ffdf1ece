/*
 * Hosts the Mapbox-based topographic map screen and connects it to the scarped API services
 * (regions, tracks, shapes, geo processing, renderer), the balloons, the routing overlays and the
 * toolbars. Lifecycle callbacks drive most of the work: initialize caches the API handles and
 * finds the views, onResume rebuilds the mode from intent extras, registers listeners, moves the
 * camera and refreshes tracks, shapes and routing UI, and onPause stores the camera and
 * unregisters again. The Default or Routing mode lives both in currentMode and in intent extras,
 * so switchTopoMapMode and onResume must stay in step. Track, shape and connection callbacks all
 * lead into updateTracksRendering, onShapeLayersChanged or the offline dialog, while camera moves
 * set button saturation and the camera position stored in preferences.
 */
package de.jalmetix.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

import de.jalmetix.interfaces.IConnectionChangeListener;
import de.jalmetix.interfaces.IMapEventsCallback;
import de.jalmetix.interfaces.IRoutingCallback;
import de.jalmetix.interfaces.IShapeLayerStateCallback;
import de.jalmetix.interfaces.IShapeSearchActivity;
import de.jalmetix.interfaces.ITakeScreenshot;
import de.jalmetix.interfaces.ITopoMapViewForTopoMapOverlay;
import de.jalmetix.interfaces.ITrackChangeCallback;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.GeoProcessingAPI;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.MLTIDArray;
import de.jalmetix.scarpedAPI.MLTTrackId;
import de.jalmetix.scarpedAPI.ScarpedApplication;
import de.jalmetix.scarpedAPI.ScarpedRendererAPI;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeLayerAPI;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.TrackSamplesArray;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.scarpedAPI.Vector4f;
import de.jalmetix.scarpedAPI.scarpedAPI;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.BalloonOverlayView;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.MLTServerCommunication;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMCustomTabLayout;
import de.jalmetix.utils.RMFlyToTask;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMLocationUtils;
import de.jalmetix.utils.RMMapboxManager;
import de.jalmetix.utils.RMTopoManager;
import de.jalmetix.utils.RoutingNewWayPointBalloon;
import de.jalmetix.utils.RoutingOverlayHelper;
import de.jalmetix.utils.RoutingOverlayManager;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.TopoMapOverlay;
import de.jalmetix.utils.TopoMapRouting;
import de.jalmetix.utils.TrackSample;
import de.jalmetix.utils.UserPositionsUpdateListener;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.XLContentUtils;
import de.jalmetix.views.GraphHopperRoutingOverlay;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * This class embeds the 3D scene rendered and managed by
 * ScarpedRenderer into an OSM Map 'overlay'
 * 
 */
public class RMTopoMap extends RMGenericMapActivity
	implements ITopoMapViewForTopoMapOverlay, UserPositionsUpdateListener, ITrackChangeCallback, XLContentUtils.ISyncTracksProgressCallback, IMapEventsCallback,
		IShapeSearchActivity, IShapeLayerStateCallback, IRoutingCallback, ITakeScreenshot, IConnectionChangeListener
{
	/**
	 * Set while a permission request is in flight; onResume and onPause then skip the manager's
	 * resume and pause hooks, and onResume clears it again afterwards. Being static, it is shared
	 * by every instance of this activity.
	 */
	public static boolean requestingPermission = false;

	protected static final String TAG = "OSM";

	/**
	 * Ids looked up in the current Mapbox style; when the style has no layer with the id, the
	 * toggle and update methods below return without changing the layer.
	 */
	private static final String IMAGERY_LAYER_ID = "imagery_layer";
	private static final String SLOPE_LAYER_ID = "slopes_layer";
	/**
	 * Tab ids of the routing tab layout; the tab listener and updateTabLayoutForRoutingMode
	 * identify tabs only by these strings.
	 */
	private static final String MANAGE_ROUTE_TAB_ID = "manage_route_tab_id";
	private static final String STATISTICS_TAB_ID = "statistics_tab_id";
	private static final String SETTINGS_TAB_ID = "settings_tab_id";

	private BalloonOverlayView balloonOverlay;
	private RoutingNewWayPointBalloon routingNewWayPointBalloon;
	/**
	 * Read from the starting intent in initialize, handed to the manager on every onResume and
	 * returned by getShapeLayersVisibility.
	 */
	protected boolean showShapesOverlay;

    DynamicRegionsAPI dynamicRegionsAPI;
    ScarpedApplication scarpedApplication;
    ScarpedApp scarpedApp;
    /**
     * Snapshot of the active region, refreshed on each onResume.
     */
    private long currentActiveRegion;
    TrackManagerAPI trackManagerAPI;
    GeoProcessingAPI geoProcessingAPI;
    ScarpedRendererAPI scarpedRendererAPI;
    protected ShapeDatabaseAPI shapeDatabaseAPI;
    ShapeLayerAPI shapeLayersAPI;

	protected RMTopoManager mTopoManager;

	protected TopoMapOverlay overlay;
	private TopoMapRouting routing;
	private GraphHopperRoutingOverlay graphHopperRoutingOverlay;
	private RoutingOverlayManager routingOverlayManager;

	private View grpBottomToolbar;
	private View grpBottomToolbarForRoutingMode;
	private View btnToggle3D;
	private View btnFlyToUser;
	private View btnSwitchSeason;
	private View btnGLMap;

    private ImageView ivToggleSlopeLayer;
    private ImageView ivSlopesLayerLegend;
    private ImageView ivToggleImageryLayer;

	private View mVTrackStats;

	/**
	 * onResume rebuilds this from the TOPOMAP_ROUTING_OVERLAY extra, so it is the intent, not this
	 * field, that carries the mode across a pause.
	 */
	private TopoMapMode currentMode = TopoMapMode.Default;

	public TopoMapMode getCurrentMode() {
		return currentMode;
	}

	/**
	 * Changes mode by rewriting the intent extras that onResume reads, then refreshes views,
	 * camera, tracks, shape highlighting and the manager's resume state for the new mode.
	 */
	public void switchTopoMapMode(TopoMapMode mode) {
		// Clearing first leaves Default mode with no routing extras; the Routing branch adds them
		// back.
		removeAllModeExtrasFromIntent();
		currentMode = mode;

		if (mode == TopoMapMode.Default) {
            mTopoManager.setDefaultMinZoomLevel();
			updateUI();
			updateViewsForCurrentMode();
		}
		else if (mode == TopoMapMode.Routing) {
			// These extras let a later onResume restore Routing mode; the instructions-dialog flag
			// is later read and possibly dropped in updateGraphHopperOverlay.
			getIntent().putExtra("TOPOMAP_ROUTING_OVERLAY", true);
			getIntent().putExtra("TOPOMAP_ROUTING_SHOW_INSTRUCTIONS_DIALOG", true);
            mTopoManager.setDefaultMinZoomLevel();
            // Records that routing was entered from this screen, so onBackPressed returns to
            // Default mode instead of leaving the activity.
            routingStartedFromTopoMap = true;

            // The slope layer is hidden whenever routing starts; updateIvToggleSlopeLayer also
            // hides its toggle button while in Routing mode.
            actionHideSlopeLayer(null);
            updateUI();
			updateViewsForCurrentMode();
		}

		// Runs for both modes: in Routing mode with waypoints the camera goes to the first
		// waypoint, otherwise only a pending intent fly-to is applied.
		performFlyTo();
		updateViewsForCurrentMode();
        updateTracksRendering();
        mTopoManager.updateHighlightingOfPermanentlySelectedShape();
        mTopoManager.onTopoMapResume(this);
	}

	private void removeAllModeExtrasFromIntent() {
		getIntent().removeExtra("TOPOMAP_ROUTING_OVERLAY");
		getIntent().removeExtra("TOPOMAP_ROUTING_SHOW_INSTRUCTIONS_DIALOG");
	}

	/**
	 * Routing views are optional in the layout, so each one saves its state only if it was found.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
        if (routing != null) {
            routing.onSaveInstanceState(outState);
        }
        if (graphHopperRoutingOverlay != null) {
            graphHopperRoutingOverlay.onSaveInstanceState(outState);
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        forceAllowRotation = true;
        super.onCreate(savedInstanceState);
	}

	@Override
	public void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);

		// The manager is a shared singleton; it receives the saved state before the layout is
		// inflated and before InitializeMapview is called below.
		mTopoManager = RMTopoManager.Companion.getInstance();
		mTopoManager.onTopoMapCreate(savedInstanceState);

        mActionItemViewRes = R.layout.tabwidget_tab_icon_map;

		scarpedApp = ScarpedApp.getInstance();
        scarpedApplication = scarpedApp.getScarpedApp();
        // API handles are cached once here and used by nearly every later method, so those methods
        // rely on initialize having run.
        dynamicRegionsAPI = scarpedApplication.getDynamicRegionsAPI();
        trackManagerAPI = scarpedApplication.getTrackManagerAPI();
        shapeDatabaseAPI = scarpedApplication.getShapeDatabaseAPI();
        shapeLayersAPI = scarpedApplication.getShapeLayerAPI();

        geoProcessingAPI = scarpedApplication.getGeoProcessingAPI();
        scarpedRendererAPI = scarpedApplication.getScarpedRendererAPI();

        // Chooses the winter or summer tile source before the map view is initialized, based on
        // the current season style.
        setTopoMapInitialStyleSource();

        // Zoom limits are taken from the navigation bounding box configured in the scarped
        // application.
        RMMapboxManager.Companion.setMinMaxZoomPreferences(scarpedApplication.getTopoNavigationBBMinZoom(),
                scarpedApplication.getTopoNavigationBBMaxZoom());

		final View view = findViewById(R.id.background_content_frame);
		RMLayoutInflater inflater = RMLayoutInflater.from(this);
		// When the base layout offers a RelativeLayout background frame, the map layout is added
		// inside it and the base views stay; otherwise the map layout replaces the whole content
		// view.
		if (view instanceof RelativeLayout) {
			final View contentView;
			contentView = inflater.inflate(R.layout.rm_topo_map, null);
			((ViewGroup) view).addView(contentView);

		} else {
			setContentView(R.layout.rm_topo_map);
		}

        // Overlay views are prepared before the manager initializes the map view from the saved
        // state.
        initMapOverlayViews();
		mTopoManager.InitializeMapview(savedInstanceState, ScarpedApp.getInstance());

		mCompassOverlay = findViewById(R.id.compass_overlay);
		grpBottomToolbar = findViewById(R.id.grpBottomToolbar);
		grpBottomToolbarForRoutingMode = findViewById(R.id.grpBottomToolbarForRoutingMode);
		btnGLMap = findViewById(R.id.btnGLMap);
		btnToggle3D = findViewById(R.id.btnToggle2D3D);
		btnFlyToUser = findViewById(R.id.btnFlyToUser);
		btnSwitchSeason = findViewById(R.id.switch_season);

		Intent startingIntent = getIntent();
		// The preference key's default applies when the starting intent carries no such extra.
		showShapesOverlay = startingIntent.getBooleanExtra(PreferenceKeys.TopoMapShapesOverlay.key,
				PreferenceKeys.TopoMapShapesOverlay.defaultValue);

		overlay = (TopoMapOverlay) findViewById(R.id.topo_map_overlay);
		// Overlay and routing views may be absent; when found they get a back reference to this
		// activity before finishing their setup, and the overlay is also handed to the manager.
		if (overlay != null) {
			overlay.setTopoMapView(this);
			overlay.remainingInitializations();
            mTopoManager.setOverlay(overlay);
		}

		routing = (TopoMapRouting) findViewById(R.id.topo_map_routing);
		if (routing != null) {
			routing.setTopoMapView(this);
			routing.remainingInitializations();
		}

		Utils.getSortedRegionLists();

		View listViewBottom = new View(this);
		listViewBottom.setVisibility(View.GONE);
        
        
		// Screen size in pixels is measured once here and passed to both balloons so they can
		// place themselves within the screen.
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);




		// Tapping the compass rotates the map back to a rotation of 0 degrees.
		mCompassOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View v) {
                mTopoManager.rotateMap(0.0);
            }
        });

        if (routing != null) {
            routing.setShowRoutingLayer(false);
        }



		// Resets the shared routing helper's markers-added flag for this new activity instance.
		RoutingOverlayHelper.INSTANCE.setMarkersAdded(false);

        // Add balloon overlay view
        balloonOverlay = new BalloonOverlayView(this, 0);
        balloonOverlay.setVisibility(View.INVISIBLE);
        balloonOverlay.setScreenDim(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // The placeholder is found by resource name at run time; both balloons fill it with
        // MATCH_PARENT and start invisible until a tap or click shows them.
        final ViewGroup mapviewPlaceHolder = (ViewGroup) findViewById(getResources().getIdentifier("id/mapview_placeholder", null, getPackageName()));
        mapviewPlaceHolder.addView(balloonOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Add routing way point balloon view
        routingNewWayPointBalloon = new RoutingNewWayPointBalloon(this, 0);
        routingNewWayPointBalloon.setVisibility(View.INVISIBLE);
        routingNewWayPointBalloon.setScreenDim(displayMetrics.widthPixels, displayMetrics.heightPixels);
        mapviewPlaceHolder.addView(routingNewWayPointBalloon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// These views may be missing from the layout; the update methods below use null-checked
		// visibility helpers for them.
		mVTrackStats = findViewById(R.id.vTrackingStats);

		ivToggleSlopeLayer = (ImageView) findViewById(R.id.ivToggleSlopeLayer);
        ivSlopesLayerLegend = (ImageView) findViewById(R.id.ivSlopesLayerLegend);
		ivToggleImageryLayer = (ImageView) findViewById(R.id.ivToggleImageryLayer);
	}

	/**
	 * Returns the ARGB color of a shape, using the highlight color
	 * if the shape is focused or selected.
	 */
	@Override
	public int getColorForShape(BigInteger shapeID, Boolean bRender) {

		Vector4f color;

		// The highlight color is chosen when rendering is requested or the shape is in any of the
		// selected, permanently selected or routing shape sets.
		if (bRender ||
            ScarpedApp.getSelectedShapeIDs().contains(shapeID) ||
            ScarpedApp.getPermanentlySelectedShapeIDs().contains(shapeID) ||
            ScarpedApp.getRoutingShapeIDs().contains(shapeID))
        {
            color = shapeDatabaseAPI.getShapeHighlightColor(shapeID);
        }
		else {
			color = shapeDatabaseAPI.getShapeColor(shapeID);
		}

        // W becomes alpha and X, Y, Z become red, green and blue; each 0..1 value is scaled by 255
        // and truncated, e.g. W 0.5, X 1, Y 0.2, Z 0 gives argb(127, 255, 51, 0).
        return Color.argb((int)(color.getW() * 255.0f), (int)(color.getX() * 255.0f),(int)(color.getY() * 255.0f),(int)(color.getZ() * 255.0f));
	}

	@Override
	protected void adjustActionBar() {
		super.adjustActionBar();
		if (toolbar != null) {
			toolbar.setNavigationIcon(null);
		}
	}

    /**
     * Checks run in priority order: webcam class, non-empty html_info, non-empty link; the first
     * match wins, and a shape matching none returns null, so callers must handle having no intent.
     */
    @Override
    public Intent getIntentForShape(BigInteger shapeID) {
        Intent intent = null;

		final ShapeObject shape = shapeDatabaseAPI.getShapeObject(shapeID);
        final String shapeClass = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI().getClass(shapeID);

        if (shapeClass.equals("webcam")) {
			// For webcams the page URL comes from the quelle attribute and the title from the
			// shape name.
			intent = new Intent(this, RMWebView.class);
			intent.putExtra("ACTIVITY_TITLE", shape.getName());
			intent.putExtra("URL", shape.getAttributeValue("quelle"));
        }
		else if (shape.hasAttribute("html_info") && !shape.getAttributeValue("html_info").equals("")) {
			intent = new Intent(this, RMWebView.class);
			intent.putExtra("SHAPE_ID", shape.getID());
			intent.putExtra("ACTIVITY_TITLE", CommonUtils.translateString("ActivityTours"));
			intent.putExtra("HAS_BUTTON", true);
			intent.putExtra("URL", shape.getAttributeValue("html_info"));
		}
		else if (shape.hasAttribute("link") && !shape.getAttributeValue("link").equals("")) {
			// A link is opened with ACTION_VIEW, leaving the choice of handler to the system.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shape.getAttributeValue("link")));
		}

		return intent;
	}

	public void startManageDownloadsActivity() {
        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionCoverages);
	}

	public void unhighlightShapes() {
        mTopoManager.unhighlightShapes();
	}

    public void updateHighlightingOfPermanentlySelectedShape() {
        mTopoManager.updateHighlightingOfPermanentlySelectedShape();
    }

	/**
	 * Gathers ids from five sources: tracks with rendering enabled, the track being recorded by
	 * the tracking service, the track behind the current routing result, tracks of enabled MLT
	 * users and imported tracks with rendering enabled. The same id can come from several sources;
	 * the final HashSet keeps one copy.
	 */
	public HashSet<Integer> getTracksToRenderSet() {
		
		ArrayList<Integer> tracksToRenderList = new ArrayList<Integer>();

		IntArray trackIDs = trackManagerAPI.getTrackIds();
		for (int i = 0; i < trackIDs.size(); i++) {
			int trackID = trackIDs.get(i);
			if (trackManagerAPI.isTrackRenderingEnabled(trackID)) {
				tracksToRenderList.add(trackID);
			}
		}

        // The tracking track is added whether or not rendering is enabled for it.
        if (RMTrackingService.getCurrentTrackingTrackId() != TrackManagerAPI.getInvalidTrackId()) {

			tracksToRenderList.add(RMTrackingService.getCurrentTrackingTrackId());
        }


        // Only when a route is shown; its route id is mapped to a track id through the routing
        // server requests, and an invalid mapping adds nothing.
        if (graphHopperRoutingOverlay != null &&
            graphHopperRoutingOverlay.getCurrentRouteID() != scarpedAPI.getInvalidRouteID()) {
			final int trackId = RoutingOverlayHelper.INSTANCE.getRoutingServerRequests().getCorrespondingTrackId(graphHopperRoutingOverlay.getCurrentRouteID());
            if (trackId != TrackManagerAPI.getInvalidTrackId()) {
                tracksToRenderList.add(trackId);
            }
        }


        MLTServerCommunication mltServerCommunication = scarpedApp.getMLTServerCommunication();
        // Without MLT server communication no MLT tracks are added.
        if (mltServerCommunication != null) {
			MLTIDArray mltTrackIds = mltServerCommunication.getMLTTrackIds();
			for (int i = 0; i < mltTrackIds.size(); i++) {
				MLTTrackId mltTrackId = mltTrackIds.get(i);
                if (mltServerCommunication.isMLTUserEnabled(mltTrackId.getUid())) {
                    tracksToRenderList.add(mltTrackId.getTrackId());
                }
            }
        }

		// Render imported tracks if they are enabled.
		StringArray stringArray = new StringArray();
		stringArray.add(TrackManagerAPI.getOriginImportedTask());
		IntArray importedTrackIDs = trackManagerAPI.getTrackIds(stringArray, false);
        for (int i = 0; i < importedTrackIDs.size(); i++) {
            int importedTrackID = importedTrackIDs.get(i);
            if (trackManagerAPI.isTrackRenderingEnabled(importedTrackID)) {
				tracksToRenderList.add(importedTrackID);
            }
        }		

		final HashSet<Integer> tracksToRenderSet = new HashSet<Integer>(tracksToRenderList);
		
		return tracksToRenderSet;
	}


	/**
	 * Most track callbacks end here; the manager always receives the complete set to render, not a
	 * list of changes.
	 */
	public void updateTracksRendering() {
		
		// Compute a set of TrackIDs, for which the track renderer shall be enabled
        final HashSet<Integer> tracksToRenderSet = getTracksToRenderSet();

        mTopoManager.updateAllTracksRendering(tracksToRenderSet);
	}

	/**
	 * Same set as for track lines, used for the track images instead.
	 */
	public void updateTracksImagesRendering() {
		
		// Compute a set of TrackIDs, for which the track renderer shall be enabled
        final HashSet<Integer> tracksToRenderSet = getTracksToRenderSet();

        mTopoManager.updateAllTrackImagesRendering(tracksToRenderSet);
	}

	public void updateShapesRendering() {
        onShapeLayersChanged();
	}	


	@Override
	protected void onStart() {
		super.onStart();
		if (mTopoManager != null) {
			mTopoManager.onTopoMapStart(this);
		}
	}


    private boolean routingStartedFromTopoMap = false;

    @Override
    protected void onResume() {
		// Registering as map events listener first lets style-loaded and touch callbacks reach
		// this activity; onPause clears the listener again.
		RMTopoManager.Companion.setMapEventsListener(this);

		// Mode is restored only from the intent extra, e.g. after switchTopoMapMode(Routing) the
		// extra stays set, so a later resume comes back in Routing mode.
		currentMode = TopoMapMode.Default;
		if (getIntent().getBooleanExtra("TOPOMAP_ROUTING_OVERLAY", false)) {
			currentMode = TopoMapMode.Routing;
            actionHideSlopeLayer(null);
        }

        // Camera setup runs before super.onResume; it returns early while the map or its loading
        // is not ready, and onDidFinishLoadingStyle repeats it later.
        setTopoMapInitialCameraPosition();

        super.onResume();

        mTopoManager.setShowRoutingOverlay(currentMode == TopoMapMode.Routing);
        mTopoManager.setFlightZoneSelection(getIntent().getBooleanExtra(PreferenceKeys.FlightZoneSelection.key, PreferenceKeys.FlightZoneSelection.defaultValue));

		// Each listener registered here is unregistered in onPause, keeping registrations balanced
		// across resumes.
		ScarpedApp.getInstance().registerUserPositionsUpdateListener(this);
		XLContentUtils.registerSyncTrackProgressListener(this);
        scarpedApp.registerTrackChangeListener(this);


		// Places the recording track and MLT tracks at their last samples before any new samples
		// arrive.
		updateDynamicTracks();
        ScarpedApp.registerConnectionChangeListener(this);
        // The offline dialog shows at most once per loss of connection: the static flag is cleared
        // when a connection exists and set after the dialog is shown.
        if (scarpedApp.isConnectionEstablished(true)) {
            mDidShowOfflineDialog = false;
        }
        else if (!mDidShowOfflineDialog) {
            showOfflineDialog();
            mDidShowOfflineDialog = true;
        }

        performFlyTo();
        // SHAPE_ID is removed after the fly-to so a later resume does not act on it again.
        getIntent().removeExtra("SHAPE_ID");
        mTopoManager.showShapes(showShapesOverlay);
        currentActiveRegion = dynamicRegionsAPI.getActiveRegion();
        mTopoManager.setDefaultMinZoomLevel();

        if (routing != null) {
            routing.onResume(routing);
        }

		if (Config.BERGWACHT) {
			updateMLTPosLabels();
		}

		updateGraphHopperOverlay();

        if (currentMode == TopoMapMode.Routing) {
            mTopoManager.checkTrackingToBeEnabled();
        }

        // Path-condition rendering is on only when the database's path style is path_condition.
        mTopoManager.renderWayStateShapeLayer(shapeDatabaseAPI.getPathRenderingStyle() == ShapeDatabaseAPI.PathRenderStyle.path_condition);
        mTopoManager.invalidateMapView();

        scarpedApp.registerShapeLayerStateListener(this);

        RoutingOverlayHelper.INSTANCE.registerRoutingListener(this);

        // Tracks render here only once the style is loaded; otherwise onDidFinishLoadingStyle does
        // it.
        if (mTopoManager.mapStyleIsLoaded()) {
            updateTracksRendering();
        }


        if (Config.APP_HAS_REGION_SELECTION_ON_TOPO_MAP) {
            mTopoManager.updateRegionSelectionOverlay();
        }


        // Follow-user mode is started automatically at most once while tracking and not while a
        // fly-to task runs; the navigation button is checked in a delayed post with argument 100.
        if (isCurrentlyTracking() &&
            !RMFlyToTask.executingTasks() &&
            !automaticallyStartedFollowUserModeOnce &&
            Config.ENABLED_OSM)
        {
            automaticallyStartedFollowUserModeOnce = true;
            CommonUtils.runOnMainThread(new Runnable() {
                public void run() {
                    if (overlay != null) {
                        overlay.setNavigationButtonChecked(true);
                    }
                }
            }, 100);
        }

        adjustActionBar();
        updateUI();
        // false because onTopoMapResume is called just below, under the permission check.
        updateViewsForCurrentMode(false);
		// While a permission request is pending the manager's resume hook is skipped; the flag is
		// cleared afterwards in both cases.
		if(!requestingPermission) {
			if (mTopoManager != null) {
				mTopoManager.onTopoMapResume(this);
			}
		}
		requestingPermission = false;

        updateActionItemState();
    }

    @Override
    public void updateUI() {
        super.updateUI();

		// The compass defaults to shown; INVISIBLE hides it but keeps its layout space.
		final boolean showCompass = mPrefs.getBoolean("SHOW_COMPASS", true);
		if (showCompass) {
			Utils.setVisibilityWithNullCheck(mCompassOverlay, View.VISIBLE);
		}
		else {
			Utils.setVisibilityWithNullCheck(mCompassOverlay, View.INVISIBLE);
		}

		// Show the track stats only while tracking.
        boolean trackStatsEnabled = RMTrackingService.getCurrentTrackingTrackId() != TrackManagerAPI.getInvalidTrackId();
		if (mVTrackStats != null) {
			mVTrackStats.setVisibility(trackStatsEnabled ? View.VISIBLE : View.GONE);
		}

		ImageView btnTrackStats = (ImageView) findViewById(R.id.btnTrackStats);
		if (btnTrackStats != null) {
			btnTrackStats.setVisibility(trackStatsEnabled ? View.VISIBLE : View.GONE);
		}

        if (currentMode == TopoMapMode.Routing && graphHopperRoutingOverlay != null) {
            graphHopperRoutingOverlay.updateUI();
        }

        updateIvToggleSlopeLayer();
        updateIvToggleImageryLayer();

		// With OUTDOOR_GUIDES the 3D button shows only in winter style and when the app does not
		// always redirect to the topo map, and the globe button collapses when hidden.
		if (Config.OUTDOOR_GUIDES) {
            boolean currentStyleIsWinter = ScarpedApp.currentStyleIsWinter();

			Utils.setVisibilityWithNullCheck(btnToggle3D, (!scarpedApp.alwaysRedirectToTopoMap() && currentStyleIsWinter) ? View.VISIBLE : View.GONE);

            boolean hideButtons = scarpedApp.alwaysRedirectToTopoMap() || currentStyleIsWinter;
            if (btnGLMap != null) {
                ViewGroup.LayoutParams layoutParams = btnGLMap.getLayoutParams();
                // A shown button is made square from its width, e.g. width 48 px gives height 48;
                // hidden gives height 0.
                layoutParams.height = hideButtons ? 0 : layoutParams.width;
                btnGLMap.setLayoutParams(layoutParams);
            }
            if (btnSwitchSeason != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)btnSwitchSeason.getLayoutParams();
                // When shown, the season button's bottom margin copies its top margin; when hidden
                // it drops to 0.
                layoutParams.bottomMargin = hideButtons ? 0 : layoutParams.topMargin;
                btnSwitchSeason.setLayoutParams(layoutParams);
            }
            Utils.setVisibilityWithNullCheck(btnGLMap, hideButtons ? View.INVISIBLE : View.VISIBLE);
		}
        else {
            Utils.setVisibilityWithNullCheck(btnGLMap, scarpedApp.alwaysRedirectToTopoMap() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Lazily finds the routing overlay view, then in Routing mode shows and prepares it with
     * markers, path and zoom, and in Default mode hides it and removes markers and paths.
     * updateViewsForCurrentMode calls it twice in a row, so each step has to tolerate repeats.
     */
    private void updateGraphHopperOverlay() {
        if (graphHopperRoutingOverlay == null) {
            graphHopperRoutingOverlay = (GraphHopperRoutingOverlay) findViewById(R.id.topo_map_routing_overlay);
        }

        if (currentMode == TopoMapMode.Routing) {
            if (graphHopperRoutingOverlay != null) {
                // The instructions-dialog extra is dropped when there is no routing bounding box,
                // so only a routing with a box keeps it.
                if (getIntent().getBooleanExtra("TOPOMAP_ROUTING_SHOW_INSTRUCTIONS_DIALOG", false) &&
                    RoutingOverlayHelper.INSTANCE.getRoutingBbRect() == null)
                {
                    getIntent().removeExtra("TOPOMAP_ROUTING_SHOW_INSTRUCTIONS_DIALOG");
                }

                // Setup runs only on the change to visible, so repeated calls do not reset the
                // overlay views.
                if (graphHopperRoutingOverlay.getVisibility() != View.VISIBLE) {
                    graphHopperRoutingOverlay.setVisibility(View.VISIBLE);
                    graphHopperRoutingOverlay.remainingInitializations();
                    graphHopperRoutingOverlay.setViewsToInitialState();
                }

                graphHopperRoutingOverlay.setTopoMapActivity(this);
                graphHopperRoutingOverlay.routePlanning(true);
            }

		    // Registered with the shared manager even when the view was not found, in which case
		    // null is passed.
		    RoutingOverlayManager.getInstance().setGraphHopperRoutingOverlay(graphHopperRoutingOverlay);

			if (routingOverlayManager == null) {
				routingOverlayManager = RoutingOverlayManager.getInstance();
			}

            // Zoom level text stays hidden in routing; Default mode shows it only in test
            // versions.
            overlay.setZoomLevelTextVisibility(false);

            RoutingOverlayHelper.INSTANCE.addRoutingMarkersToMapview();
            RoutingOverlayHelper.INSTANCE.paintPathOverlay( mTopoManager.getSelectedColorization() );

            // Zoom to the routing bounding box, if there is one
            if (RoutingOverlayHelper.INSTANCE.getRoutingBbRect() != null) {

                CommonUtils.runOnMainThread(new Runnable() {
					public void run() {
                        mTopoManager.zoomToBoundingBox(RoutingOverlayHelper.INSTANCE.getRoutingBbRect());
                    }
                }, 1000);
            }

            mTopoManager.setMapEventsForRoutingOverlay();
        }
        else {
            if (graphHopperRoutingOverlay != null) {
                graphHopperRoutingOverlay.setVisibility(View.GONE);
            }

            RoutingOverlayHelper.INSTANCE.removePathOverlays();
            RoutingOverlayHelper.INSTANCE.removeRoutingMarkersFromMapview();
        }
    }

    /**
     * Applies one pending camera target and clears it: in Routing mode with waypoints the first
     * waypoint (zoom extra, default 15), otherwise FLYTO_POSITION together with
     * FLYTO_POSITION_ZOOM. With no map yet it returns before clearing, so the extras wait for a
     * later call.
     */
    public void performFlyTo() {
        final MapboxMap gMap = RMMapboxManager.Companion.getMapviewMap();

        if (gMap == null) {
            return;
        }

        if (currentMode == TopoMapMode.Routing && RoutingOverlayHelper.INSTANCE.wpMarkerOverlaySize() > 0) {
            LatLng latLng = ((MarkerOptions) RoutingOverlayHelper.INSTANCE.getWpMarkersOptionsList().get(0)).getPosition();
            float zoom = getIntent().getFloatExtra("FLYTO_POSITION_ZOOM", 15.0f);
            mTopoManager.setMapZoom(zoom);
            mTopoManager.setCamera(latLng);
        }
        else if (getIntent().hasExtra("FLYTO_POSITION") && getIntent().hasExtra("FLYTO_POSITION_ZOOM")) {
			// Move the map to the given position.
            final Pair<Float, Float> flyToPosition = mTopoManager.getFlyToPosition(getIntent(), "FLYTO_POSITION");
            float zoom = getIntent().getFloatExtra("FLYTO_POSITION_ZOOM", 10.0f);
            // The pair's first value is used as latitude and the second as longitude, widened from
            // float to double.
            double lat = flyToPosition.first.floatValue();
            double lon = flyToPosition.second.floatValue();
            mTopoManager.setMapZoom(zoom);
            mTopoManager.setCamera(lat, lon);
        }

        // Fly-to info and extras are cleared after any attempt, so a resume or style reload does
        // not repeat the move.
        scarpedApp.setFlyToInfo(null);

		getIntent().removeExtra("FLYTO_POSITION");
		getIntent().removeExtra("FLYTO_POSITION_ZOOM");
	}

    @Override
    public void onBackPressed() {
        if (currentMode == TopoMapMode.Routing && routingStartedFromTopoMap) {
            routingStartedFromTopoMap = false;
            switchTopoMapMode(TopoMapMode.Default);
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * Routing button clicks from the layout are delegated to the shared routing overlay manager.
     */
    public void onButtonClick(View view) {
		RoutingOverlayManager.getInstance().onButtonClick(view);
    }

    /**
     * Updates the OpenGL camera position if the map camera has moved.
     */
    protected void updateGLCameraPosition() {
        // Turns the 2D map camera into a navigation API camera: height comes from the zoom level,
        // is raised to at least the terrain height and, with 2D rendering, is made relative to the
        // terrain.
        final LatLng camPos = mTopoManager.getCameraPosition();
        final GeodCoordDouble gcd = new GeodCoordDouble(camPos.getLatitude(), camPos.getLongitude());
        double camPosHeight = mTopoManager.computeDistanceFromZoom(mTopoManager.getCameraZoomLevel());

        // Nothing is pushed when position and height match the last update within 0.00001.
        if (cameraPositionHasChanged(gcd, camPosHeight)) {

            final GeodCoordFloat gcf = Utils.convertToGeodCoordFloat(gcd);

            // Update the navigation API position
            if (gcd.isValid() && navigationAPI.isValidUserPosition(gcd)) {
                float[] height = new float[1];
                // The first sample is a floor, e.g. a zoom height of 800 over a sample of 1200
                // becomes 1200.
                geoProcessingAPI.getHeightFieldSample(gcf, height, true);
                if (camPosHeight < height[0]) {
                    camPosHeight = height[0];
                }
                if (scarpedRendererAPI.is2DMapRenderingEnabled()) {
                    // With 2D rendering the second sample (flag false) is subtracted, e.g. 1500
                    // minus a sample of 1200 leaves 300.
                    geoProcessingAPI.getHeightFieldSample(gcf, height, false);
                    camPosHeight -= height[0];
                }
                navigationAPI.setCamera(gcf, (float)(camPosHeight), 0, 0);
                // Rotation in degrees is converted to radians, e.g. 90 becomes about 1.5708.
                navigationAPI.setHeading((float)(mTopoManager.getCameraRotation() * Math.PI / 180.0));
            }

            // Stored even when the position was not valid for the navigation API, so the same
            // position is not tried again until the camera moves.
            previousVirtualUserPosition = gcd;
            previousVirtualUserPositionHeight = camPosHeight;
        }
    }

    /**
     * Last camera state sent to the navigation API; null and -1 mean none yet, which makes
     * cameraPositionHasChanged return true. Package-private so RMTopoMapPreviousPositionUpdater
     * can set them.
     */
    GeodCoordDouble previousVirtualUserPosition = null;
    double         previousVirtualUserPositionHeight = -1.0;

	@Override
	protected void onPause() {
        // The camera is stored first, before the base pause and the manager's pause hook run.
        storeCurrentCameraPosition();
		super.onPause();

		scarpedApp.unregisterUserPositionsUpdateListener(this);
		scarpedApp.unregisterTrackChangeListener(this);
        scarpedApp.unregisterShapeLayerStateListener(this);
		XLContentUtils.unregisterSyncTrackProgressListener(this);

        // remove all remaining temporary MLT tracks from the map
        final MLTIDArray mltIDs = scarpedApp.getMLTServerCommunication().getMLTTrackIds();
        for (int i=0; i<mltIDs.size(); i++) {
            final MLTTrackId currMLTTrackId = mltIDs.get(i);
            final int gltrackID = currMLTTrackId.getTrackId();
            mTopoManager.removeTrack(gltrackID, false);
        }

		if (!requestingPermission) {
			if (mTopoManager != null) {
				mTopoManager.onTopoMapPause();
			}
		}
		// Dropping these references stops routing and map event callbacks from reaching the paused
		// activity.
		routingOverlayManager = null;
		RMTopoManager.Companion.setMapEventsListener(null);


        RoutingOverlayHelper.INSTANCE.unregisterRoutingListener(this);
        ScarpedApp.unregisterConnectionChangeListener(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mTopoManager != null) {
			mTopoManager.onTopoMapStop();
		}
	}

	@Override
	public boolean getShapeLayersVisibility() {
        return showShapesOverlay;
	}

	/**
	 * Images show only when track image rendering is on globally and rendering is enabled for this
	 * track.
	 */
	private void updateTrackImagesRendering(int trackID, boolean alsoRenderOnGlobe) {
		final boolean trackImagesVisible = trackManagerAPI.getRenderingTrackImages() && trackManagerAPI.isTrackRenderingEnabled(trackID);
		mTopoManager.updateTrackImagesRendering(trackID, trackImagesVisible, alsoRenderOnGlobe);
	}

	@Override
	public void onFollowUserModeChanged() {
		updateMenuItemUserPosNavigation();
        overlay.onNavigationModeChanged();
	}

    public boolean isRoutingRunning() {
        return RoutingOverlayHelper.INSTANCE.isRoutingRunning();
    }

	@Override
	public void anim_hideWpOptions() {
		RoutingOverlayManager.getInstance().anim_hideWpOptions();
	}

	@Override
	public void anim_showWpOptions() {
        RoutingOverlayManager.getInstance().anim_showWpOptions();
	}

    /**
     * Places the shape balloon 2 dp right of and 25 dp above the tapped point; if the balloon's
     * coordinates fall outside viewRect, the same offset is applied to the view's centre instead.
     * Visibility is switched on in a post with delay argument 500.
     */
    @Override
    public void initBalloonInfoWindowWithShape(final ShapeObject shape, PointF lonLat, Rect viewRect) {
        if (balloonOverlay != null) {
            balloonOverlay.initWithShape(shape);

            float pixelOffsetX = CommonUtils.convertDpToPixel(2.0f);
            float pixelOffsetY = CommonUtils.convertDpToPixel(25.0f);

            Point offsetPoint = new Point((int) (lonLat.x + pixelOffsetX), (int) (lonLat.y - pixelOffsetY));

            int[] balloonCoordinates = balloonOverlay.getCoords();
            // getCoords is read before updatePosition, so the check uses the balloon's current
            // coordinates, passed to Rect.contains as left, top, right, bottom.
            if (!viewRect.contains(balloonCoordinates[0], balloonCoordinates[1], balloonCoordinates[2], balloonCoordinates[3])) {
                offsetPoint = new Point((int)(viewRect.centerX() + pixelOffsetX), (int)(viewRect.centerY() - pixelOffsetY));
            }
            balloonOverlay.updatePosition(offsetPoint);

            CommonUtils.runOnMainThread(new Runnable() {
                public void run() {
                    setBalloonInfoWindowVisibility(true);
                }
            }, 500);
        }
    }


    /**
     * isMLTTrack is true when the track's origin group differs from the MLT origin group; such
     * tracks get their comment as second description and an empty info intent. Tracks in the MLT
     * group take their title from MLT server communication (label under BERGWACHT, user name
     * otherwise), an empty description and a null intent.
     */
    @Override
    public void showTrackBalloon(final int touchedTrackId, final PointF lonLat) {
        boolean isMLTTrack = !trackManagerAPI.getOriginGroup(touchedTrackId).equals(TrackManagerAPI.getOriginGroupMLT());
        String title = trackManagerAPI.getName(touchedTrackId);
        String description = Utils.getTranslatedTrackCategory(touchedTrackId);
        String description2 = isMLTTrack ? trackManagerAPI.getComment(touchedTrackId) : null;

        Intent infoIntent = new Intent();

        if (!isMLTTrack) {
            if (Config.BERGWACHT) {
                title = scarpedApp.getMLTServerCommunication().getMLTUserLabelOnMap(scarpedApp.getMLTServerCommunication().getUserIdOfTrack(touchedTrackId));
            } else {
                title = scarpedApp.getMLTServerCommunication().getMLTUserNameForTrack(touchedTrackId);
            }
            description = "";
            infoIntent = null;
        }

        // Translation runs after the branch above, so the emptied description is also passed
        // through translateString.
        description = CommonUtils.translateString(description);
        balloonOverlay.init(title, description, description2, infoIntent, touchedTrackId);
        balloonOverlay.updatePosition(new Point((int)lonLat.x, (int)lonLat.y));

        CommonUtils.runOnMainThread(new Runnable() {
            public void run() {
                setBalloonInfoWindowVisibility(true);
            }
        }, 100);
    }


    /**
     * Balloons start INVISIBLE in initialize but are hidden with GONE from then on.
     */
    @Override
    public void setBalloonInfoWindowVisibility(boolean balloonVisible) {
		if (balloonVisible) {
            balloonOverlay.setVisibility(View.VISIBLE);
		}
		else {
            balloonOverlay.setVisibility(View.GONE);
		}
	}


	public void setRoutingBalloonVisibility(boolean balloonVisible) {
        if (routingNewWayPointBalloon != null) {
		    if (balloonVisible) {
                routingNewWayPointBalloon.setVisibility(View.VISIBLE);
		    }
		    else {
                routingNewWayPointBalloon.setVisibility(View.GONE);
		    }
        }
	}


    /**
     * Only ACTION_DOWN is handled: the start of any touch hides both balloons, while moves and
     * releases leave them unchanged.
     */
    @Override
	public void onMapTouch(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		    case MotionEvent.ACTION_DOWN: {
                // Remove balloon info windows when the map is touched
                setBalloonInfoWindowVisibility(false);
                setRoutingBalloonVisibility(false);
                break;
            }
		}
	}

    /**
     * Reports a change when no previous state exists or latitude, longitude or height differs by
     * more than 0.00001, e.g. 47.000000 against 47.000012 counts, 47.000005 does not. Height uses
     * the same absolute threshold in its own units.
     */
    protected boolean cameraPositionHasChanged(GeodCoordDouble camPos, double camPosHeight) {
        if (previousVirtualUserPosition == null) {
            return true;
        }
                                                                                                                                        
        if (previousVirtualUserPositionHeight < 0.0) {
            return true;
        }
                                                                                                                                        
        if (Math.abs(previousVirtualUserPosition.getLat() - camPos.getLat() ) > 0.00001) {
            return true;
        }
                                                                                                                                        
        if (Math.abs(previousVirtualUserPosition.getLon() - camPos.getLon() ) > 0.00001) {
            return true;
        }
                                                                                                                                        
        if (Math.abs(previousVirtualUserPositionHeight - camPosHeight ) > 0.00001) {
            return true;
        }
                                                                                                                                        
        return false;
    }

    /**
     * Needs both the map and finished loading; a queued fly-to task wins over restoring the stored
     * camera.
     */
    protected void setTopoMapInitialCameraPosition() {
        final MapboxMap gMap = RMMapboxManager.Companion.getMapviewMap();
        if (gMap == null || !RMTopoManager.Companion.mapViewFinishedLoading()) {
            return;
        }

        // Now check, if topoMap needs to navigate to some point. If so, just navigate there.
        if (checkForQueuedFlyToTask()) {
            return;
        }

        // No need to do a flyToTask - restore the current camera position.
        restoreCurrentCameraPosition();
    }

    /**
     * The tile source follows the current season style, winter or summer.
     */
    protected void setTopoMapInitialStyleSource() {
        mTopoManager.updateTileSource(ScarpedApp.currentStyleIsWinter());
    }

	/**
	 * Runs once the style is loaded and repeats steps that onResume may have skipped before that:
	 * track rendering, UI, initial camera and any pending fly-to.
	 */
	@Override
	public void onDidFinishLoadingStyle() {
        updateTracksRendering();
        updateUI();
		setTopoMapInitialCameraPosition();
        performFlyTo();
	}

	/**
	 * Rebuilds labels from scratch: all are cleared, then one label is added per enabled MLT user
	 * and per enabled MLT device; a null array adds none.
	 */
	public void updateMLTPosLabels() {

        mTopoManager.clearMLTPosLabels();
		final UIntArray mltUsers = scarpedApp.getMLTServerCommunication().getEnabledMLTUsers();
		if (mltUsers != null) {
			for (int i = 0; i < mltUsers.size(); i++) {
				long userId = mltUsers.get(i);
                mTopoManager.updateMLTUserPosLabel(userId);
			}
		}

		final ShapeIDArray mltDevices = scarpedApp.getMLTServerCommunication().getEnabledMLTDevices();
		if (mltDevices != null) {
			for (int i = 0; i < mltDevices.size(); i++) {
				BigInteger deviceId = mltDevices.get(i);
                mTopoManager.updateMLTDevicePosLabel(deviceId);
			}
		}
	}

	@Override
	public void onUserPositionsUpdate() {
	}
	
	@Override
	public void onTrackSampleAdded(int trackID, TrackSample sample) {

        // The sample position goes to the manager first, then the render set is recomputed so a
        // track that just started is included.
        mTopoManager.onTrackSampleAdded(trackID, sample.lat, sample.lon);
		updateTracksRendering();
	}	
	
	@Override
	public void onTrackSamplesAdded(final int trackID, TrackSamplesArray samples) {
        // The update is posted through runOnMainThread, so the rendering change runs on the main
        // thread whichever thread delivers the batch.
        CommonUtils.runOnMainThread(new Runnable() {
			public void run() {
				updateTracksRendering();
			}
		});
	}	

	@Override
	public void onTracksChanged() {
		updateTracksRendering();
	}

	@Override
	public void onNewRoute(long sourceID) {
		if (graphHopperRoutingOverlay != null) {
			graphHopperRoutingOverlay.onNewRoute(sourceID);
		}
	}

	@Override
	public void onTrackAdded(final int trackID) {
        CommonUtils.runOnMainThread(new Runnable() {
			public void run() {
				updateTracksRendering();
			}
		});
	}

	@Override
	public void onRenderModeChanged() {
	}	
	
	@Override
	public void onSyncFinished(boolean success) {
	}
	
	@Override
	public void onTrackUploaded(int trackID) {
	}

	/**
	 * Seeds the map with the last sample of the recording track and of each MLT track whose id is
	 * valid and still exists; samples with invalid positions are skipped.
	 */
	private void updateDynamicTracks() {
		// Add the currently recording track and the MLT tracks to the map
        ArrayList<Integer> dynamicTracks = new ArrayList<Integer>();
        if (trackManagerAPI.getCurrentlyRecordingTrack() != TrackManagerAPI.getInvalidTrackId()) {
            dynamicTracks.add(trackManagerAPI.getCurrentlyRecordingTrack());
        }
		final MLTIDArray mltTrackIDs = scarpedApp.getMLTServerCommunication().getMLTTrackIds();
		for (int i = 0; i < mltTrackIDs.size(); i++) {
			int trackID = mltTrackIDs.get(i).getTrackId();
			if (trackID == TrackManagerAPI.getInvalidTrackId()) {
				continue;
			}
			if (!trackManagerAPI.trackExists(trackID)) {
				continue;
			}
            dynamicTracks.add(trackID);
		}
        for (int trackID : dynamicTracks) {
			GeodCoordFloat lastPos = new GeodCoordFloat();
			trackManagerAPI.getLastSample(trackID, lastPos);
			if (lastPos.isValid()) {
                mTopoManager.onTrackSampleAdded(trackID, lastPos.getLat(), lastPos.getLon());
            }
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean retVal = super.onCreateOptionsMenu(menu);
		return retVal;
	}

    @Override
    public void updateMenuItemUserPosNavigation() {
        // Only an action item that is an ImageView is updated.
        if (mActionItemFollowUserPos == null || !(mActionItemFollowUserPos instanceof ImageView)) {
            return;
        }

        // Selected state mirrors whether the manager's follow-location mode is active.
        mActionItemFollowUserPos.setSelected(mTopoManager.isUserFollowLocationActive());
        
        // The menu item is shown for pro or full-feature users and hidden otherwise; in the hidden
        // case the action item's visibility is left as it is.
        if (ScarpedApp.getInstance().isPro() || ScarpedApp.getInstance().fullFeaturesActivated()) {
            mMenuItemUserPos.setVisible(true);
            Utils.setVisibilityWithNullCheck(mActionItemFollowUserPos, View.VISIBLE);
		} else {
            mMenuItemUserPos.setVisible(false);
        }        
    }

    /**
     * Choosing the 2D or 3D map finishes this activity when the base class handled the item; the
     * osm item does nothing because this is that map.
     */
    @Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
        case R.id.map3d:
        case R.id.map2d: {
            boolean result = super.onMenuItemClick(item);
            if (result == true) {
                this.finish();
            }
            return result;
        }


        case R.id.osm:
            // do nothing - we are on the osm tab
            return true;


        case R.id.share_camera:
            mTopoManager.shareCamera();
            return true;


        default:
			return super.onMenuItemClick(item);
		}
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();

		// Action bar adjustment runs again after the resume has completed.
		adjustActionBar();
	}

	@Override
	public void onTrackDownloaded(final int trackID) {
		updateTracksRendering();
	}

	@Override
	public void onTrackDataUpdated(final int trackID) {
		updateTrackImagesRendering(trackID, true);
	}

	@Override
	public void onTrackRemoved(final int trackID) {
		super.onTrackRemoved(trackID);
		// The removed track is also taken off the map, with the true flag unlike the MLT clean-up
		// in onPause.
		mTopoManager.removeTrack(trackID, true);
	}
	
	@Override
	public void onTrackMetaDataChanged(int trackID) {
		updateTrackImagesRendering(trackID, true);
	}

	@Override
	public void onTracksImageRenderingChanged() {
		updateTracksImagesRendering();
	}	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
        case R.id.user_pos_navigation:
            mTopoManager.onUserLocationOverlayClick();
            return true;

        default:
            return super.onOptionsItemSelected(item);
		}
	}

    /**
     * PointF carries longitude in x and latitude in y, so the tap is forwarded as (y, x) with
     * false for a short tap; returning true consumes the click.
     */
    @Override
	public boolean onClickLocation(final PointF lonLat) {
		// Remove balloon info windows when the map is touched
        balloonOverlay.setVisibility(View.GONE);
        routingNewWayPointBalloon.setVisibility(View.GONE);

        CommonUtils.runOnMainThread(new Runnable() {
            public void run() {
                scarpedApp.notifyAboutTap(lonLat.y, lonLat.x, false);
		    }
		});
		return true;
	}


    @Override
	public boolean onLongClickLocation(final PointF lonLat) {
        CommonUtils.runOnMainThread(new Runnable() {
            public void run() {
                scarpedApp.notifyAboutTap(lonLat.y, lonLat.x, true);
		    }
		});

        // In Routing mode the helper handles the long press, and the tabs are refreshed only while
        // route planning is on.
        if (currentMode == TopoMapMode.Routing) {
            // Let the routing helper handle the long press on the map.
            RoutingOverlayHelper.INSTANCE.handleMapLongPress(this, routingNewWayPointBalloon, lonLat);
            if (RoutingOverlayHelper.INSTANCE.getRoutePlanning()) {
                graphHopperRoutingOverlay.updateUI();
                updateTabLayoutForRoutingMode();
            }
        }
        else {
            float[] height = new float[1];
            // The call reports whether height data exists; without it no height line is added.
            boolean hasHeightInfo = scarpedApp.getScarpedApp().getGeoProcessingAPI().getHeightFieldSample(new GeodCoordFloat(lonLat.y, lonLat.x), height);

            android.location.Location userLocation = ScarpedApp.getInstance().getLastKnownLocation();
            StringBuilder sb = new StringBuilder();
            // With a known user location the toast shows the height if available and the distance
            // in km, e.g. distanceTo of 2500 m becomes 2.5; without one it shows latitude,
            // longitude and height, and nothing at all when height is missing too.
            if (userLocation != null) {
                android.location.Location tappedLocation = new android.location.Location("distanceChecker");
                tappedLocation.setLatitude(lonLat.y);
                tappedLocation.setLongitude(lonLat.x);

                
                if(hasHeightInfo) {
                    sb.append(String.format(CommonUtils.translateString("tapHeight"), height[0]));
                    sb.append("\n");
                }                    
                sb.append(String.format(CommonUtils.translateString("tapDistanceKm"), userLocation.distanceTo(tappedLocation)/1000));
            } 
            else if(hasHeightInfo) {
                sb.append(String.format(CommonUtils.translateString("tapLatLonHeight"), lonLat.y, lonLat.x, height[0]));
            }

            // The toast object is created once, reused for later long presses and centred with a
            // 20 dp vertical offset.
            if (!sb.toString().isEmpty()) {
                if (mTapToast == null) {
                    mTapToast = Toast.makeText(this, "", Toast.LENGTH_LONG);
                }
                mTapToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, (int)CommonUtils.convertDpToPixel(20.0f));
                CommonUtils.showStyledToast(this, mTapToast, sb.toString());
            }
        }

		return true;
	}


    @Override
	public void onTapMarkerRegion(long id) {

        QuickLinkFactory.startDynamicRegionActivity(this, id);
	}



    @Override
	public void onTapMarkerFile(File photoFile) {
			ScarpedApp.showImageDialog(this, photoFile);
	}

    /**
     * Highlights only the clicked shape in both renderer and manager, then places its balloon at
     * the marker's view position; if that conversion returns null the highlight stays but no
     * balloon appears.
     */
    @Override
    public void onShapeClick(BigInteger shapeID, PointF markerLonLat) {
        scarpedRendererAPI.unhighlightShapeRenderables();
        scarpedRendererAPI.highlightShapeRenderable(shapeDatabaseAPI.getShapeRenderableIDFromShapeID(shapeID));
        ScarpedApp.confirmSelectedShapesHighlighting();
        mTopoManager.highlightShape(shapeID);

        balloonOverlay.initWithShape(shapeDatabaseAPI.getShapeObject(shapeID));
        PointF viewPosition = mTopoManager.convertToViewCoordinates(markerLonLat);
        if (viewPosition != null) {
            balloonOverlay.updatePosition(new Point(Math.round(viewPosition.x), Math.round(viewPosition.y)));

            CommonUtils.runOnMainThread(new Runnable() {
                public void run() {
                    balloonOverlay.setVisibility(View.VISIBLE);
                }
            }, 100);
        }
    }

    /**
     * Screen position is computed here; MLT server communication decides what the balloon shows
     * for the clicked track.
     */
    @Override
    public void onTrackClick(int trackID, PointF lonLat) {
        PointF viewPosition = mTopoManager.convertToViewCoordinates(lonLat);
        scarpedApp.getMLTServerCommunication().processTrackClickOnTopoMap(trackID, new Point(Math.round(viewPosition.x), Math.round(viewPosition.y)), balloonOverlay);
    }

    @Override
    public void onMLTFeatureClick(Feature feature, PointF lonLat) {
        PointF viewPosition = mTopoManager.convertToViewCoordinates(lonLat);
        scarpedApp.getMLTServerCommunication().processMLTClickOnTopoMap(feature, new Point(Math.round(viewPosition.x), Math.round(viewPosition.y)), balloonOverlay);
    }


	@Override
	public void showTilesDownloadDialog() {
    }

    @Override
    public void userFollowLocation(boolean activate) {
    }


	@Override
	protected void fillGrpActionItems() {
        super.fillGrpActionItems();
		updateActionItemState();
	}

	/**
	 * Among the four map-switch items only osm is shown as selected; other items keep their state.
	 * Each child's tag must hold an Integer id.
	 */
	protected void updateActionItemState() {
		if (mGrpActionItems == null || mGrpActionItems == null) {
			return;
		}
		for (int i = 0; i < mGrpActionItems.getChildCount(); i++) {
			View view = mGrpActionItems.getChildAt(i);
			int viewID = (Integer) view.getTag();
			if (viewID == R.id.map2d || viewID == R.id.map3d || viewID == R.id.osm || viewID == R.id.map) {
				view.setSelected(viewID == R.id.osm);
			}
		}
	}

	/*
	 * *** INTERFACE IShapeSearchActivity BEGIN ***
	 */

	@Override
	public void endSearch() {
		// Closing the search hides its group and selects the location search action item.
		mGrpSearch.setVisibility(View.GONE);
		selectActionItem(R.id.map_location_search);
	}

	@Override
	public void flyToShape(final BigInteger shapeID) {
        // The fly-to runs as an RMFlyToTask, which onResume checks through executingTasks.
        RMFlyToTask.generateFlyToShape(this, shapeID).execute();
    }

	/*
	 * *** INTERFACE IShapeSearchActivity END ***
	 */

	/*
	 * *** INTERFACE IShapeLayerStateCallback BEGIN ***
	 */

	@Override
    public void onShapeLayersChanged() {
        // Pushes each shape layer's rendering flag to the manager, then the path-condition layer;
        // used for layer state changes, path condition updates and updateShapesRendering.
        for (final Long l : CommonUtils.toArrayList(shapeLayersAPI.listShapeLayerIDs())){
            mTopoManager.renderShapeLayer( l , shapeLayersAPI.isRenderingEnabled(l) );
        }
        mTopoManager.renderWayStateShapeLayer( shapeDatabaseAPI.getPathRenderingStyle() == ShapeDatabaseAPI.PathRenderStyle.path_condition );
    }

	@Override
	public void onPathConditionsUpdated() {
		super.onPathConditionsUpdated();

		onShapeLayersChanged();
	}



	/*
	 * *** INTERFACE IShapeLayerStateCallback END ***
	 */
	
	public static enum TopoMapMode {
		Default,
		Routing,
	}


	
	@Override
	public void removeRectBoundingBox() {
	}

	@Override
	public void restoreSavedInstanceState(Bundle savedInstanceState) {
	}

	@Override
	public void goToUserLocation(boolean animated) {
	}

    @Override
    public void onRoutingFailed(int errorId, String message) {
        if (graphHopperRoutingOverlay != null) {
            graphHopperRoutingOverlay.onRoutingFailed(errorId, message);
        }
        updateTabLayoutForRoutingMode();
    }

    // Custom Tab Layout variables
    private RMCustomTabLayout tabLayoutRouting;
    /**
     * Built only once: a non-null tabLayoutRouting means setup is done. Tabs act as checkboxes.
     */
    private void setupTabLayoutForRoutingMode() {
        if (tabLayoutRouting != null) {
            return;
        }

        tabLayoutRouting = (RMCustomTabLayout) findViewById(R.id.tabLayoutRouting);
        if (tabLayoutRouting != null) {
            tabLayoutRouting.setType(RMCustomTabLayout.RMCustomTabLayoutType.CHECKBOX);
            tabLayoutRouting.addTab(MANAGE_ROUTE_TAB_ID, CommonUtils.translateString("routing_manage_waypoints"), "icon_routing_waypoints.png");
            tabLayoutRouting.addTab(STATISTICS_TAB_ID,   CommonUtils.translateString("Statistics"), "icon_routing_stats.png");
			tabLayoutRouting.addTab(SETTINGS_TAB_ID,     CommonUtils.translateString("routing_settings"), "icon_settings_list.png");

            tabLayoutRouting.setListener(new RMCustomTabLayout.RMCustomTabLayoutListener() {
                @Override
                public void onTabSelected(String tabId) {
                    // Deselecting all tabs before selecting the tapped one keeps at most one tab
                    // selected and one matching balloon open.
                    tabLayoutRouting.deselectAllTabs(true);
                    tabLayoutRouting.selectTab(tabId, false);

                    if (MANAGE_ROUTE_TAB_ID.equals(tabId)) {
                        graphHopperRoutingOverlay.showManageRouteBalloon();
                        graphHopperRoutingOverlay.hideStatisticsBalloon();
						graphHopperRoutingOverlay.hideSettingsBalloon();

                    }
                    else if (STATISTICS_TAB_ID.equals(tabId)) {
                        graphHopperRoutingOverlay.hideManageRouteBalloon();
                        graphHopperRoutingOverlay.showStatisticsBalloon();
						graphHopperRoutingOverlay.hideSettingsBalloon();
                    }
                    else if (SETTINGS_TAB_ID.equals(tabId)) {
                        graphHopperRoutingOverlay.hideManageRouteBalloon();
                        graphHopperRoutingOverlay.hideStatisticsBalloon();
						graphHopperRoutingOverlay.showSettingsBalloon();
                    }

                    // Opening a tab also hides the new-waypoint balloon and moves the tooltip
                    // above the selected tab.
                    setRoutingBalloonVisibility(false);

                    if (graphHopperRoutingOverlay != null) {
                        graphHopperRoutingOverlay.placeBottomTooltipAboveView(tabLayoutRouting.getTabView(tabId));
                    }
                }

                // Deselecting a tab closes all three balloons and the tooltip where it is not
                // needed.
                @Override
                public void onTabDeselected(String tabId) {
                    if (graphHopperRoutingOverlay != null) {
                        graphHopperRoutingOverlay.hideManageRouteBalloon();
                        graphHopperRoutingOverlay.hideStatisticsBalloon();
						graphHopperRoutingOverlay.hideSettingsBalloon();
                        graphHopperRoutingOverlay.hideTooltipIfNotNecessary();
                    }
                }
            });

            updateTabLayoutForRoutingMode();
        }
    }

    public void updateTabLayoutForRoutingMode() {
        updateTabLayoutForRoutingMode(RoutingOverlayHelper.INSTANCE.wpMarkerOverlaySize());
    }

    /**
     * Enables tabs by waypoint count: 0 disables manage and statistics, 1 enables manage only, 2
     * or more enables statistics only once a valid route id exists, e.g. two waypoints before a
     * route returns keep statistics off. The settings tab is not changed here.
     */
    private void updateTabLayoutForRoutingMode(int routePointsCount) {
        if (tabLayoutRouting == null) {
            return;
        }

        if (routePointsCount == 0) {
            tabLayoutRouting.setTabEnabled(MANAGE_ROUTE_TAB_ID, false);
            tabLayoutRouting.setTabEnabled(STATISTICS_TAB_ID, false);

            if (graphHopperRoutingOverlay != null) {
                graphHopperRoutingOverlay.hideManageRouteBalloon();
                graphHopperRoutingOverlay.hideStatisticsBalloon();
                graphHopperRoutingOverlay.hideTooltipIfNotNecessary();
            }
        }
        else if (routePointsCount == 1) {
            tabLayoutRouting.setTabEnabled(MANAGE_ROUTE_TAB_ID, true);
            tabLayoutRouting.setTabEnabled(STATISTICS_TAB_ID, false);

            graphHopperRoutingOverlay.hideStatisticsBalloon();
            graphHopperRoutingOverlay.hideTooltipIfNotNecessary();
        }
        else if (routePointsCount > 1) {
            tabLayoutRouting.setTabEnabled(MANAGE_ROUTE_TAB_ID, true);
            tabLayoutRouting.setTabEnabled(STATISTICS_TAB_ID, false);

            if (graphHopperRoutingOverlay != null && graphHopperRoutingOverlay.getCurrentRouteID() != scarpedAPI.getInvalidRouteID()) {
                tabLayoutRouting.setTabEnabled(STATISTICS_TAB_ID, true);
            }
            else {
                graphHopperRoutingOverlay.hideStatisticsBalloon();
                graphHopperRoutingOverlay.hideTooltipIfNotNecessary();
            }
        }
    }

	public void deselectAllTabs() {
        if (tabLayoutRouting != null) {
		    tabLayoutRouting.deselectAllTabs(false);
        }
    }

    public GraphHopperRoutingOverlay getGraphHopperRoutingOverlay() {
        return graphHopperRoutingOverlay;
    }

	@Override
	public void onFollowUserPosFailedUserPosInvalid() {
		super.onFollowUserPosFailedUserPosInvalid();
	}

	@Override
	public void onFollowUserPosFailedNoGPS() {
		super.onFollowUserPosFailedNoGPS();

		CommonUtils.showStyledToast(this, CommonUtils.translateString("followUserPosNoPosition"), Toast.LENGTH_LONG);
	}

	@Override
	public void onFollowUserPosDeactivated() {
		super.onFollowUserPosDeactivated();
	}

	public void updateViewsForCurrentMode() {
		updateViewsForCurrentMode(true);
	}

	/**
	 * Resets every mode-dependent view and manager flag to hidden or off first, then turns on the
	 * set for the current mode, so nothing from the previous mode stays visible.
	 */
	public void updateViewsForCurrentMode(boolean updateMapboxMap) {
        Utils.setVisibilityWithNullCheck(vgToolbar , View.GONE);
        Utils.setVisibilityWithNullCheck(grpBottomToolbar , View.GONE);
        Utils.setVisibilityWithNullCheck(grpBottomToolbarForRoutingMode , View.GONE);
        overlay.setZoomLevelTextVisibility(false);

        mTopoManager.setShowRegionSelection(false);
        mTopoManager.setShowRoutingOverlay(false);


		if (currentMode == TopoMapMode.Default) {
            Utils.setVisibilityWithNullCheck(vgToolbar, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(grpBottomToolbar , View.VISIBLE);

            deselectAllTabs();
            overlay.setZoomLevelTextVisibility(Config.TEST_VERSION);
        }
        else if (currentMode == TopoMapMode.Routing) {
            mTopoManager.setShowRoutingOverlay(true);
            updateGraphHopperOverlay();
            setupTabLayoutForRoutingMode();
            updateTabLayoutForRoutingMode();

            Utils.setVisibilityWithNullCheck(vgToolbar, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(grpBottomToolbarForRoutingMode , View.VISIBLE);
		}

        // false skips the manager's resume hook, as onResume calls it itself under the permission
        // check.
        if (updateMapboxMap && mTopoManager != null) {
            mTopoManager.onTopoMapResume(this);
        }

        // Region selection overlay and routing overlay are refreshed in both modes.
        mTopoManager.updateRegionSelectionOverlay();
        updateGraphHopperOverlay();
    }

    public void selectTrack(int trackID, boolean selected) {
        if (mTopoManager != null) {
			mTopoManager.selectTrack(trackID, selected);
            updateTracksRendering();
        }
    }

	public void easeCameraToTrackBoundingBox(int trackID) {
		final LatLngBounds latLngBounds = computeTrackBoundingBox(trackID);
		if (latLngBounds != null) {
            mTopoManager.easeCameraToBoundingBox(latLngBounds, 1000);
		}
	}		
	
	/**
	 * Scans every sample for extreme latitude and longitude; bounds start at opposite extremes so
	 * the first sample sets them, e.g. samples (47.1, 11.2) and (47.3, 11.0) give south-west
	 * (47.1, 11.0) and north-east (47.3, 11.2). An invalid track id returns null.
	 */
	public LatLngBounds computeTrackBoundingBox(int trackID) {
		
		if (trackID == TrackManagerAPI.getInvalidTrackId()) {
			return null;
		}
		
		final long sampleCount = trackManagerAPI.calculateSampleCount(trackID);
		
		double minLat = 90.0;
		double maxLat = -90.0;
		double minLon = Double.MAX_VALUE;
		double maxLon = -Double.MAX_VALUE;
		
		final float latOut[] = new float[1];
		final float lonOut[] = new float[1];
		final float heightOut[] = new float[1];
		for (long ii=0; ii<sampleCount; ++ii) {
			// The one-element output arrays are reused for each sample.
			trackManagerAPI.calculateLatLonHeightShort(trackID, ii, latOut, lonOut, heightOut);
			
			minLat = Math.min(minLat, latOut[0]);
			maxLat = Math.max(maxLat, latOut[0]);
			minLon = Math.min(minLon, lonOut[0]);
			maxLon = Math.max(maxLon, lonOut[0]);			
		}
		
		final LatLngBounds latLngBounds = new LatLngBounds.Builder()
												.include(new LatLng(minLat,minLon))
												.include(new LatLng(maxLat,maxLon))
												.build();
		return latLngBounds;
	}

    @Override
    public void onSeasonChanged(boolean winter) {
        super.onSeasonChanged(winter);

        // The base class handles the season change first; the map tiles then switch to the
        // matching source.
        RMTopoManager.Companion.getInstance().updateTileSource(winter);
    }

    public void rotateCompass(double degrees) {
        final double orientation = degrees;
        // Pivot is the view's centre, so the compass turns in place by the given degrees.
        CommonUtils.runOnMainThread (new Runnable() {
            public void run() {
                mCompassOverlay.setPivotX(mCompassOverlay.getWidth() / 2);
                mCompassOverlay.setPivotY(mCompassOverlay.getHeight() / 2);
                mCompassOverlay.setRotation((float)orientation);
            }
        });
    }

    public void actionPerformShareScreenshot(View view) {
        takeScreenshotTopoMap(view);
        selectActionItem(R.id.share_screenshot_topo_map);
    }

    /**
     * The screenshot is produced asynchronously; onScreenshotReady or onScreenshotFailed receives
     * the result.
     */
    public void takeScreenshotTopoMap(View view) {
		mTopoManager.takeScreenshot(this);
    }


    @Override
    public void onScreenshotReady(String screenshotFilepath) {
        // The share-track overlay is drawn first, then a logo when configured.
        screenshotFilepath = drawShareTrackOverlayOverScreenshot(screenshotFilepath);

        if (Config.ADD_LOGO_TO_SCREENSHOT) {
            screenshotFilepath = addLogoToScreenshot(screenshotFilepath);
        }

        // Paths already in this activity's intent are carried over, so the share screen receives
        // earlier screenshots plus the new one.
        ArrayList<String> screenshotFilepathArrayList = getIntent().getStringArrayListExtra("SCREENSHOT_FILEPATH_STRING_ARRAY");
        if (screenshotFilepathArrayList == null) {
            screenshotFilepathArrayList = new ArrayList<String>();
        }
        screenshotFilepathArrayList.add(screenshotFilepath);

        Intent intent = new Intent(this, ShareActivity.class);
        intent.putStringArrayListExtra("SCREENSHOT_FILEPATH_STRING_ARRAY", screenshotFilepathArrayList);
        QuickLinkFactory.startShareActivity(this, intent);
    }

    @Override
    public void onScreenshotFailed(String screenshotFilepath) {

    }

    @Override
    public void onMobileConnected() {
        Log.w(TAG, "Mobile connected");

        // A restored connection re-arms the offline dialog and closes one that is still showing.
        mDidShowOfflineDialog = false;
        if (mOfflineDialog != null && mOfflineDialog.isShowing()) {
            mOfflineDialog.dismiss();
        }
    }

    @Override
    public void onWiFiConnected() {
        Log.w(TAG, "WiFi connected");

        mDidShowOfflineDialog = false;
        if (mOfflineDialog != null && mOfflineDialog.isShowing()) {
            mOfflineDialog.dismiss();
        }
    }

    @Override
    public void onDisconnected() {
        Log.w(TAG, "Disconnected");

        // Shown only once until a connection callback clears the flag.
        if (!mDidShowOfflineDialog) {
            showOfflineDialog();

            mDidShowOfflineDialog = true;
        }
    }

    /**
     * Static, so the dialog and the shown flag are shared by every instance; onDestroy dismisses
     * the dialog it owns.
     */
    private static Dialog mOfflineDialog;
    private static boolean mDidShowOfflineDialog = false;

    public void showOfflineDialog() {
        Builder builder = new Builder(this);
        builder.setMessage(CommonUtils.translateString("offline_message_cache_only"));
        builder.setPositiveButton(CommonUtils.translateString("okLabel"), null);
        mOfflineDialog = builder.show();
        mOfflineDialog.setOwnerActivity(this);
    }

    @Override
    protected void onDestroy() {
        mOfflineDialog = dismissOwnDialog(mOfflineDialog);
        super.onDestroy();
    }

	/**
	 * Only with OUTDOOR_GUIDES: saturation 1 shows a button in full colour, 0 in greyscale. The
	 * globe button is coloured when the camera position is a valid user position or lies in a
	 * region of the active region's style, the season button when a season switch is possible
	 * there.
	 */
	public void onCameraMoved(LatLng newPosition) {
		if (!Config.OUTDOOR_GUIDES || newPosition == null) {
			return;
		}

		GeodCoordDouble gcd = Utils.convertToGeodCoordDouble(newPosition);

		if (btnGLMap != null) {
			float alpha = 0;
			if (gcd.isValid()) {
				// Show the globe button in color if the position is a valid user position or inside a region.
                UIntArray regionIDs = dynamicRegionsAPI.getContainingRegions(Utils.convertToGeodCoordFloat(newPosition), dynamicRegionsAPI.getRegionStyle(dynamicRegionsAPI.getActiveRegion()));
                if (navigationAPI.isValidUserPosition(gcd) || !regionIDs.isEmpty()) {
					alpha = 1.0f;
				}
			}

			// A new paint is set only when the value changes; the cached fields start at 1, full
			// colour.
			if (alpha != btnGLMapSaturation) {
				btnGLMapSaturation = alpha;
				Paint paint = new Paint();
				ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(btnGLMapSaturation);
				ColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
				paint.setColorFilter(filter);
				btnGLMap.setLayerPaint(paint);
			}
		}

        if (btnSwitchSeason != null) {
            final float alpha = ScarpedApp.canSwitchSeasonAtCamPos(Utils.convertToGeodCoordFloat(newPosition)) ? 1.0f : 0.0f;

            if (alpha != btnSwitchSeasonSaturation) {
                btnSwitchSeasonSaturation = alpha;
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(btnSwitchSeasonSaturation);
                ColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                paint.setColorFilter(filter);
                btnSwitchSeason.setLayerPaint(paint);
            }
        }
	}

	private float btnGLMapSaturation = 1.0f;
	private float btnSwitchSeasonSaturation = 1.0f;

	@Override
	public void actionFlyToUser(View view) {

        // The manager flies to the user only when the last known location is valid for the topo
        // map; a failed request does nothing.
        RMLocationUtils.requestLastKnownLocation(this, new RMLocationUtils.LocationRequestCallback() {
            @Override
            public void onRequestSuccessful(Location location) {
                if (RMLocationUtils.checkIfLocationIsValidForTopoMap(location, true)) {
                    mTopoManager.flyToUser();
                }
            }

            @Override
            public void onRequestFailed(RMLocationUtils.RequestError error) {

            }
        });
	}

	/**
	 *
	 * Switch between winter and summer map in region selection.
	 *
	 */
	private void switchRegionSelectionSeason(boolean currentStyleIsWinter) {
        // Region selection style, tile source and buttons are switched together to the chosen
        // season.
        mTopoManager.setShowRegionSelectionWinter(currentStyleIsWinter);
        mTopoManager.updateTileSource(currentStyleIsWinter);
        updateUI();
    }
    protected void enableMapRotation(boolean enabled) {
        final MapboxMap mapboxMap = RMMapboxManager.Companion.getMapviewMap();
        if (mapboxMap != null) {
            mapboxMap.getUiSettings().setRotateGesturesEnabled(enabled);
        }
    }

    /**
     * Flips the slope layer between visible and none; the early returns cover no map, no style and
     * a style lacking the layer.
     */
    public void actionToggleSlopeLayer(View view) {
        final MapboxMap mapboxMap = RMMapboxManager.Companion.getMapviewMap();
        if (mapboxMap == null) {
            return;
        }

        final Style style = mapboxMap.getStyle();
        if (style == null) {
            return;
        }

        final Layer slopeLayer = style.getLayer(SLOPE_LAYER_ID);
        if (slopeLayer == null) {
            return;
        }

        String visibility = Property.VISIBLE.equals(slopeLayer.getVisibility().value) ? Property.NONE : Property.VISIBLE;
        slopeLayer.setProperties(PropertyFactory.visibility(visibility));

        updateIvToggleSlopeLayer();
    }

    public void actionHideSlopeLayer(View view) {
        final MapboxMap mapboxMap = RMMapboxManager.Companion.getMapviewMap();
        if (mapboxMap == null) {
            return;
        }

        final Style style = mapboxMap.getStyle();
        if (style == null) {
            return;
        }

        final Layer slopeLayer = style.getLayer(SLOPE_LAYER_ID);
        if (slopeLayer == null) {
            return;
        }

        // Unlike the toggle, this always sets the layer to none.
        String visibility = Property.NONE;
        slopeLayer.setProperties(PropertyFactory.visibility(visibility));

        updateIvToggleSlopeLayer();
    }

    /**
     * Toggle and legend are hidden first, so they stay hidden whenever map, style or layer is
     * missing. The toggle image reflects the layer state and shows only outside Routing mode; the
     * legend shows only while the layer is visible.
     */
    public void updateIvToggleSlopeLayer() {
        Utils.setVisibilityWithNullCheck(ivToggleSlopeLayer, View.GONE);
        Utils.setVisibilityWithNullCheck(ivSlopesLayerLegend, View.GONE);

        final MapboxMap mapboxMap = RMMapboxManager.Companion.getMapviewMap();
        if (mapboxMap == null) {
            return;
        }

        final Style style = mapboxMap.getStyle();
        if (style == null) {
            return;
        }

        final Layer slopeLayer = style.getLayer(SLOPE_LAYER_ID);
        if (slopeLayer == null) {
            return;
        }

        boolean slopeLayerVisible = Property.VISIBLE.equals(slopeLayer.getVisibility().value);

        final String btnSlopeImageUrl = slopeLayerVisible ? "icon_inclination_btn_highlight.png" : "icon_inclination_btn.png";
        Utils.loadImage(ivToggleSlopeLayer, btnSlopeImageUrl);
        Utils.setVisibilityWithNullCheck(ivToggleSlopeLayer, (currentMode != TopoMapMode.Routing) ? View.VISIBLE : View.GONE);
        Utils.setVisibilityWithNullCheck(ivSlopesLayerLegend, slopeLayerVisible ? View.VISIBLE : View.GONE);
    }

    public void actionToggleImageryLayer(View view) {
        final MapboxMap mapboxMap = RMMapboxManager.Companion.getMapviewMap();
        if (mapboxMap == null) {
            return;
        }

        final Style style = mapboxMap.getStyle();
        if (style == null) {
            return;
        }

        Layer imageryLayer = style.getLayer(IMAGERY_LAYER_ID);
        if (imageryLayer == null) {
            return;
        }

        String visibility = Property.VISIBLE.equals(imageryLayer.getVisibility().value) ? Property.NONE : Property.VISIBLE;
        imageryLayer.setProperties(PropertyFactory.visibility(visibility));

        updateIvToggleImageryLayer();
    }

    /**
     * Shows the imagery toggle in full colour while the layer is visible and in greyscale
     * otherwise; it stays hidden when map, style or layer is missing.
     */
    public void updateIvToggleImageryLayer() {
        Utils.setVisibilityWithNullCheck(ivToggleImageryLayer, View.GONE);

        final MapboxMap mapboxMap = RMMapboxManager.Companion.getMapviewMap();
        if (mapboxMap == null) {
            return;
        }

        final Style style = mapboxMap.getStyle();
        if (style == null) {
            return;
        }

        Layer imageryLayer = style.getLayer(IMAGERY_LAYER_ID);
        if (imageryLayer == null) {
            return;
        }

        boolean imageryLayerViewVisible = Property.VISIBLE.equals(imageryLayer.getVisibility().value);

        if (imageryLayerViewVisible) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(1.0f);
            ColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(filter);
            ivToggleImageryLayer.setLayerPaint(paint);
        }
        else {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.0f);
            ColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(filter);
            ivToggleImageryLayer.setLayerPaint(paint);
        }

        Utils.setVisibilityWithNullCheck(ivToggleImageryLayer, View.VISIBLE);
    }

	/**
	 * With OUTDOOR_GUIDES and no season switch possible at the camera position, a dialog offers
	 * the winter destination list; otherwise the camera is stored before the base class switches
	 * season.
	 */
	@Override
	public void actionSwitchSeason(View view) {
        if (Config.OUTDOOR_GUIDES && !ScarpedApp.canSwitchSeasonAtCamPos(Utils.convertToGeodCoordFloat(mTopoManager.getCameraPosition()))) {
			// No winter map at given position.
			Builder builder = new Builder(this);
            builder.setMessage(CommonUtils.translateString("no_winter_map_for_this_region"));
            builder.setPositiveButton(CommonUtils.translateString("LauncherDestinationSelectionTitle"), new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    QuickLinkFactory.startActivity(thisActivity, QuickLinkFactory.IntentActionRegionSelectionDestinationList, "", "winter", null);
                }
            });
            builder.setNegativeButton(CommonUtils.translateString("Cancel"), null);
            builder.setVerticalButtonLayout();
            builder.show();
        }
        else {
            storeCurrentCameraPosition();
            super.actionSwitchSeason(view);
        }
    }

    /**
     * Only the plain topo map stores its camera; subclasses and other activities set the marker to
     * None. Latitude, longitude, zoom-derived height, rotation and pitch 0 are saved as float
     * preferences, then TOPO_MAP is recorded as the storer.
     */
    public void storeCurrentCameraPosition() {
        if (!isRMTopoMapInDefaultMode(this)) {
            RMGenericMapActivity.mapThatStoredTheCurrentCameraPosition = "None";
            return;
        }

        final LatLng camPos = mTopoManager.getCameraPosition();
        final GeodCoordDouble gcd = new GeodCoordDouble(camPos.getLatitude(), camPos.getLongitude());
        final double camPosHeight = mTopoManager.computeDistanceFromZoom(mTopoManager.getCameraZoomLevel());

		if (camPos != null) {
			PreferenceKeys.putFloatPreference("STORED_CAMERA_LATITUDE", (float) camPos.getLatitude());
			PreferenceKeys.putFloatPreference("STORED_CAMERA_LONGITUDE", (float) camPos.getLongitude());				
		}
		
        PreferenceKeys.putFloatPreference("STORED_CAMERA_HEIGHT", (float) camPosHeight);
        PreferenceKeys.putFloatPreference("STORED_CAMERA_HEADING", (float) mTopoManager.getCameraRotation());
        PreferenceKeys.putFloatPreference("STORED_CAMERA_PITCH", (float) 0.0f);

        mapThatStoredTheCurrentCameraPosition = RMGenericMapActivity.TOPO_MAP;
    }

    /**
     * Returns without moving when TOPO_MAP is the recorded storer; otherwise reads the stored
     * values with Float.MIN_VALUE as default, applies zoom from height and then position. Heading
     * is applied only when the current rotation is not 0.
     */
    public void restoreCurrentCameraPosition() {
        if (RMGenericMapActivity.TOPO_MAP.equals(RMGenericMapActivity.mapThatStoredTheCurrentCameraPosition)) {
            return;
        }

		float lat = PreferenceKeys.getFloatPreference("STORED_CAMERA_LATITUDE", Float.MIN_VALUE);
		float lon = PreferenceKeys.getFloatPreference("STORED_CAMERA_LONGITUDE", Float.MIN_VALUE);
        float camPosHeight = PreferenceKeys.getFloatPreference("STORED_CAMERA_HEIGHT", Float.MIN_VALUE);
        float heading = PreferenceKeys.getFloatPreference("STORED_CAMERA_HEADING", Float.MIN_VALUE);
        float pitch = PreferenceKeys.getFloatPreference("STORED_CAMERA_PITCH", Float.MIN_VALUE);

        mTopoManager.setMapZoomFromDistance(camPosHeight);
        mTopoManager.setCamera(lat, lon);

        if (mTopoManager.getCameraRotation() != 0.0) {
            mTopoManager.setCameraOrientation(heading);
        }
    }

    /**
     * True only for this class itself and for subclasses other than the region-selection and
     * bounding-box ones.
     */
    public static boolean isRMTopoMapInDefaultMode(Activity activity) {
        if (!(activity instanceof RMTopoMap)) {
            return false;
        }

        if (activity instanceof RMTopoMapRegionSelection) {
            return false;
        }

        if (activity instanceof RMSelectTopoMapBoundingBox) {
            return false;
        }

        return true;
    }
}
