/*
 * Hosts the interactive map screen. It builds the GL map view and the overlay controls, then
 * drives them from lifecycle callbacks, taps, sensor, location and connectivity events. Much of
 * the screen's mode state lives in the launching Intent's extras (routing, SOS, panorama,
 * coordinate input, 2D/3D). Handlers read, add and remove those extras, and updateUI turns them
 * into view visibility. Renderer work is queued onto the GL thread with queueEvent or
 * ScarpedApp.runOnGLView, and views are only touched again on the main thread. The camera is saved
 * to preferences on pause and on season switches, and restored during initialize.
 */
package de.jalmetix.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.PopupMenu;

import de.jalmetix.interfaces.IActivateRegionSyncSizeGetter;
import de.jalmetix.interfaces.ICallbackFollowUserPos;
import de.jalmetix.interfaces.IConnectionChangeListener;
import de.jalmetix.interfaces.IRMMapView;
import de.jalmetix.interfaces.IShapeSearchActivity;
import de.jalmetix.interfaces.ITapListener;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.GeoProcessingAPI;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.MenuEntry;
import de.jalmetix.scarpedAPI.MenuListing;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.OfflineCoverageAPI;
import de.jalmetix.scarpedAPI.RegionSelectionDestination;
import de.jalmetix.scarpedAPI.ScarpedApplication;
import de.jalmetix.scarpedAPI.ScarpedRendererAPI;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.TerrainCoordinates;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.scarpedAPI.Vector4f;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.ActivateRegionSyncSizeUtils;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.BalloonOverlayView;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.GLView;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMBaseObject;
import de.jalmetix.utils.RMFlyToListener;
import de.jalmetix.utils.RMFlyToTask;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.TakeMapViewScreenshot;
import de.jalmetix.utils.TaskCompletionDelegate;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.YawPitchRollProvider;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

/**
 * Besides its own logic, the activity is the listener for its navigation-button touches, location
 * fixes, connection changes, popup menu clicks, follow-user callbacks, map taps and device
 * orientation. The location, connection, tap and orientation registrations are made in onResume
 * and undone in onPause.
 */
@SuppressWarnings("CanBeFinal")
public class RMMapView extends RMGenericMapActivity implements
		View.OnTouchListener,
		LocationListener,
		IConnectionChangeListener,
		PopupMenu.OnMenuItemClickListener,
		IRMMapView,
		ICallbackFollowUserPos,
		ITapListener,
		YawPitchRollProvider.ChangeEventListener, IActivateRegionSyncSizeGetter, IShapeSearchActivity {

	// config
	private final String TAG = "RMMapView";

    /**
     * Static, so the expanded or collapsed state of the navigation panel outlives a single
     * activity instance; updateNavigationPanel reapplies it on every updateUI.
     */
    private static boolean navigationPanelExpanded = true;
    /**
     * Guards the one-time BERGWACHT default of a collapsed panel, so a later user toggle is not
     * overwritten when the activity is created again.
     */
    private static boolean navigationPanelExpandedInitialized = false;


    // statics
	public static final int TempMarkerId = 84184594;

	// config
	public static final String CoordinatesInput_Latitude = "COORDINATES_INPUT_LATITUDE";
	/**
	 * Bundle keys under which actionConfirmCoordinateInput hands the tapped latitude and longitude
	 * to the coordinates-input screen.
	 */
	public static final String CoordinatesInput_Longitude = "COORDINATES_INPUT_LONGITUDE";

	/**
	 * Deco layer IDs passed to dynamicRegionsAPI.setDecoLayer and compared against getDecoLayer to
	 * pick icons; DecoLayerNone is what the toggle actions set when the active layer's button is
	 * pressed again.
	 */
	private static final String DecoLayerNone = "";
	private static final String DecoLayerRoads = "roads-tms";
	private static final String DecoLayerAerial = "aerial-tms";
	private static final String DecoLayerSlopes = "slopes-tms";

	// static so they keep their state when the activity is re-created
	private static boolean mDidShowOfflineDialog = false;
	/**
	 * Static like the flag above, so the state survives re-creation; initialize sets it for
	 * versions that are neither pro nor fully activated.
	 */
	private static boolean mGPSDialogShown = false;
	private static RMFlyToListener mFlyToListener;

	// UI Controls
	protected MenuItem mMapViewMenuItem2D = null;
	protected MenuItem mMapViewMenuItem3D = null;
	private GLView mGLView;
	public Rect mDisplayRect;
	private View mBackgroundContentFrame;
	private ImageView ivCrosshair;
	private View mVGCameraPosHeight;
	private TextView mCameraPosHeightTextView;
	private Timer clock;
	private ImageView mStreamingProgress, mStreamingProgressRunning;
	private View mStreamingViewGroup;
	private View mStreamingNoInternetWarning;
	private ToggleButton mNavigationButton;
	private View mVTrackStats;
	private TextView mTextViewLookingForUserPos;
	private View SOSOverlay;
	private TextView tvSOSLat;
	private TextView tvSOSLon;
	private ImageView ivCloseButtonSOS;
    private View grpLoadRegion;
	private View grpLoadRegionExpanded;
	private TextView tvLoadRegionSize;
	private TextView tvLoadRegionName;
	private ImageView btnFlyToUser;
    private TextView btnToggle2D3D;
    private View btnTopoMap;
    private ImageView btnSwitchSeason;
    private ViewGroup mGrpCoordinatesInput;
    private TextView mTvCoordinatesInputCoords;
    private Button mBtnCoordinatesInputConfirm;
	/**
	 * Last valid terrain point tapped in coordinate-input mode; stays null until such a tap, and
	 * then the confirm action sends a bundle without coordinates.
	 */
	private GeodCoordDouble mInputCoordinates = null;
	private Button mBtnStopThemetour;
	private View mVStopThemetour;
	private View mGrpPanorama;
	private Button mBtnEndPanoramaMode;
	private Button mBtnToggleSensorTypes;
    private View grpNavigationPanel;
    private RMExpandableLayout elNavigationPanel;
    private View btnToggleNavigationPanel;
    private ImageView btnToggleAerialLayer;
	private ImageView btnToggleRoadsLayer;
	private ImageView btnToggleSlopesLayer;
	private ImageView ivSlopesLayerLegend;

	private TextView mTVYaw;
	private TextView mTVPitch;
	private View mVGYawPitch;

	// other
	private boolean mIs3D;
	private boolean mLookingForUserPos;
	private boolean mRenderOwnTracks = true;
	private boolean mRenderGPXTracks = true;
	/**
	 * Index of a region that contains the virtual user position but is not the active one, or the
	 * invalid region index; recomputed each time drawFrameFinished runs.
	 */
	private long mAdjacentRegionIndex;
	private NavigationAPI mNavigationAPI;
	private TrackManagerAPI mTrackManagerAPI;
	private GeoProcessingAPI mGeoProcessingAPI;
	private DynamicRegionsAPI mDynamicRegionsAPI;
	/**
	 * Static, so the BERGWACHT start camera is applied at most once per process, and only once a
	 * valid user position existed outside a transition.
	 */
	private static boolean initialBergwachtPositionWasSet = false;

	/**
	 * Switches the screen into or out of panorama (device-as-camera) mode. It hides the navigation
	 * panel while the mode is active, shows the end-panorama group, and registers or removes this
	 * activity as orientation listener. The click listeners for the end-panorama and
	 * stop-themetour buttons are attached again on every call, each replacing the handler set
	 * before.
	 */
	public void updateDeviceAsCameraMode(boolean activateDeviceCamMode) {
		scarpedApp.setDeviceAsCameraMode(activateDeviceCamMode);

        Utils.setVisibilityWithNullCheck(grpNavigationPanel, activateDeviceCamMode ? View.GONE : View.VISIBLE);

		// The sensor-type toggle and the yaw/pitch readout stay hidden in both modes here; the
		// toggle's label is still kept in step with the current sensor type.
		if (null != mBtnToggleSensorTypes) {
			mBtnToggleSensorTypes.setVisibility(View.GONE);
			updateToggleSensorTypesButton();
		}
		if (null != mVGYawPitch) {
			mVGYawPitch.setVisibility(View.GONE);
		}
		if (null != mBtnEndPanoramaMode) {
			Utils.setVisibilityWithNullCheck(mGrpPanorama, activateDeviceCamMode ? View.VISIBLE : View.GONE);
			mBtnEndPanoramaMode.setVisibility(activateDeviceCamMode ? View.VISIBLE : View.GONE);
			mBtnEndPanoramaMode.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Dropping the extra is what ends panorama mode: onResume reads
					// PHONE_TO_CAMERA_MODE and calls this method again with false, which restores
					// the normal UI.
					getIntent().removeExtra("PHONE_TO_CAMERA_MODE");

                    // Any other navigation mode, such as following the user, is left for default
                    // navigation before the activity finishes or rebuilds its UI.
                    if (mNavigationAPI.getCurrentNavigationMode() != NavigationAPI.NavigationMode.DefaultNavigation) {
                        navigationAPI.switchNavigationMode(NavigationAPI.NavigationMode.DefaultNavigation);
                    }

                    if (Config.FINISH_ACTIVITY_WHEN_ENDING_PANORAMA) {
						finish();
						return;
					}
					onResume(); // will update UI
				}
			});

		}
		if (null != mBtnStopThemetour) {
			mBtnStopThemetour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
					// Only the most recently selected shape is considered, and only when its class
					// is themetour. For example, selections [A, B] where B is a themetour yield B,
					// while a non-themetour B yields no details screen.
					ArrayList<BigInteger> selectedShapeIds = ScarpedApp.getPermanentlySelectedShapeIDs();

					BigInteger shapeId = PreferenceKeys.InvalidShapeID;

					if (selectedShapeIds.size() > 0) {
						shapeId = selectedShapeIds.get(selectedShapeIds.size() -1);

						if (!shapeDatabaseAPI.getClass(shapeId).equals("themetour")) {
							shapeId = PreferenceKeys.InvalidShapeID;
						}
					}

					// The selection is cleared and the highlights removed before updateUI, which
					// shows the stop-themetour bar only while the selected-shape list is
					// non-empty.
					ScarpedApp.setPermanentlySelectedShapeIDs(null);

					mScarpedRendererAPI.unhighlightShapeRenderables();
					ScarpedApp.confirmSelectedShapesHighlighting();

					updateUI();

					if (!shapeId.equals(PreferenceKeys.InvalidShapeID)) {
						ShapeObject shape = shapeDatabaseAPI.getShapeObject(shapeId);
						RMBaseObject rmObject = new RMBaseObject(shape);
						QuickLinkFactory.showShapeDetails(RMMapView.this, shapeDatabaseAPI.translateSearchCategoryName(shape.getCategory()), rmObject.getHTMLInfo(), rmObject.getID());
					}
                }
            });
		}

		// Orientation updates feed the yaw/pitch readout through onYawPitchRollChanged only while
		// panorama mode is on.
		if (activateDeviceCamMode) {
			ScarpedApp.getInstance().registerYawPitchRollChangeListener(RMMapView.this);
		} else {
			ScarpedApp.getInstance().unregisterYawPitchRollChangeListener(RMMapView.this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set ahead of super.onCreate, so the flag is already in place when the base class's
		// creation code runs.
		forceAllowRotation = true;

		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Image buttons of the ABS map-mode selector in the order 3D map, 2D map, 3D topo, 2D topo.
	 * initMapModeButtons fills them lazily and updateABSMapModeButtonSelection indexes into them.
	 */
	private ImageView[] absMapModeButtons = new ImageView[4];
	
	/**
	 * Builds the map screen after the base class has set up. It attaches the GL view and the
	 * control overlay to the content frame, looks up the controls, wires the compass and the
	 * navigation toggle, and resolves the 2D/3D menu entries. Many controls may be absent from a
	 * given layout, so the later code checks them for null. The 2D/3D preference is brought in
	 * line with the intent before the GL view is built, because GLView receives mIs3D in its
	 * constructor.
	 */
	@SuppressWarnings("deprecation")
	@Override
	/** Called when the activity is first created. */
	public void initialize(final Bundle savedInstanceState) {
		Log.d(TAG, new Date().toString() + ": Created " + this.hashCode());

		super.initialize(savedInstanceState);

		// Without LINK_TYPE the activity is treated as the generic map view shown in 3D; onResume
		// later replaces that link type with the concrete 2D or 3D action.
		if (getIntent().getStringExtra("LINK_TYPE") == null) {
			getIntent().putExtra("LINK_TYPE", QuickLinkFactory.IntentActionMapView);
            getIntent().putExtra("MAP_VIEW_IN_3D", true);
		}

        mActionItemViewRes = R.layout.tabwidget_tab_icon_map;

		ScarpedApplication scarpedApp = ScarpedApp.getInstance().getScarpedApp();

		mNavigationAPI = scarpedApp.getNavigationAPI();
		mTrackManagerAPI = scarpedApp.getTrackManagerAPI();
		mGeoProcessingAPI = scarpedApp.getGeoProcessingAPI();
		mDynamicRegionsAPI = scarpedApp.getDynamicRegionsAPI();

		// Places the camera once using the fixed arguments 1000, 1000, 0 and 0.7853982 (π/4), and
		// only while no transition runs and the position is valid. Storing the camera right away
		// marks GL_MAP as the last writer, so restoreCurrentCameraPosition below returns early and
		// keeps this start view.
		if (Config.BERGWACHT) {
			if (!initialBergwachtPositionWasSet) {
				GeodCoordDouble userPosition = navigationAPI.getUserPosition();
				if(navigationAPI.getCurrentNavigationMode() != NavigationAPI.NavigationMode.TransitionMode)
				{
					if (navigationAPI.isValidUserPosition(userPosition)) {
						navigationAPI.setCameraTarget(Utils.convertToGeodCoordFloat(userPosition), 1000.0f, 1000.0f, 0.0f, 0.7853982f);
						storeCurrentCameraPosition();

						initialBergwachtPositionWasSet = true;
					}
				}
			}
		}

        if (Config.BERGWACHT) {
            if (!navigationPanelExpandedInitialized) {
				navigationPanelExpanded = false;
                navigationPanelExpandedInitialized = true;
            }
        }

		// Returns early when this map stored the camera last, so this only carries over a position
		// saved by another map.
		restoreCurrentCameraPosition();

		if (!ScarpedApp.getInstance().isPro() && !ScarpedApp.getInstance().fullFeaturesActivated()) {
			mGPSDialogShown = true;
		}

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // if intent demands a different 2D/3D mode than remembered preference; update preference and toggle mode later
        mIs3D = prefs.getBoolean("MAP_VIEW_IN_3D", true);
        // Example: the preference says 3D (true) but the intent carries MAP_VIEW_IN_3D=false.
        // mIs3D flips to false and is committed, so onResume later finds preference and intent in
        // agreement.
        if (mIs3D != getIntent().getBooleanExtra("MAP_VIEW_IN_3D", mIs3D)) {
            mIs3D = !mIs3D;
            prefs.edit().putBoolean("MAP_VIEW_IN_3D", mIs3D).commit();
        }

		long regionCount = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI().getRegionCount();

		// With no dynamic regions at all, every offline coverage is enabled.
		if (regionCount == 0)
		{
			OfflineCoverageAPI offlineCoverageAPI = ScarpedApp.getInstance().getScarpedApp().getOfflineCoverageAPI();
			for (long i = 0; i < offlineCoverageAPI.getCoverageCount(); i++) {
				offlineCoverageAPI.enableCoverage(i);
			}
		}
		
		this.mGLView = new GLView(this, mIs3D, this);


		mDisplayRect = new Rect();
		mBackgroundContentFrame = findViewById(R.id.background_content_frame);

        final View mapControlsView = RMLayoutInflater
                .from(this)
                .inflate(R.layout.rm_map_view_controls, null);

        // In a RelativeLayout frame the GL view is added first so the controls lie on top of it.
        // Otherwise the GL view becomes the content view and the controls are layered over it with
        // addContentView.
        if (mBackgroundContentFrame instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.mGLView.setLayoutParams(layoutParams);
            ((ViewGroup) mBackgroundContentFrame).addView(this.mGLView);

            ((ViewGroup) mBackgroundContentFrame).addView(mapControlsView);
        } else {
            setContentView(this.mGLView);
            addContentView(mapControlsView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        ivCrosshair = (ImageView) findViewById(R.id.ivCrosshair);
        // The crosshair starts fully transparent; resetCrosshairVisibility briefly fades it in
        // when the panel buttons move the camera.
        if (ivCrosshair != null) ivCrosshair.setAlpha(0f);

        btnToggle2D3D = (TextView) findViewById(R.id.btnToggle2D3D);
        btnTopoMap = findViewById(R.id.btnTopoMap);
        btnFlyToUser = (ImageView) findViewById(R.id.btnFlyToUser);
        btnSwitchSeason = (ImageView) findViewById(R.id.switch_season);

        mGrpCoordinatesInput = (ViewGroup) findViewById(R.id.grpCoordinatesInput);
        mTvCoordinatesInputCoords = (TextView) findViewById(R.id.inputCoordinateCoords);
        mBtnCoordinatesInputConfirm = (Button) findViewById(R.id.inputCoordinateConfirm);

		Configuration configuration = getResources().getConfiguration();
        this.mGLView.updateCompassPos(configuration.orientation);

        // SHAPE_ID may be absent or of another type; a failed cast is only logged, and the last
        // POI is then left unset.
        try {
            this.mGLView.setLastPOIid((BigInteger) getIntent().getSerializableExtra("SHAPE_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }

		ViewGroup mapControlContainer = (ViewGroup) this.findViewById(R.id.mapControlContainer);

		BalloonOverlayView balloonOverlay = new BalloonOverlayView(this, 0);
		balloonOverlay.setVisibility(View.INVISIBLE);

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		// The balloon overlay is sized to the control container when the layout has one, otherwise
		// to the full display metrics.
		if (mapControlContainer != null) {
			balloonOverlay.setScreenDim(mapControlContainer.getWidth(), mapControlContainer.getHeight());
			mapControlContainer.addView(balloonOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			balloonOverlay.setScreenDim(metrics.widthPixels, metrics.heightPixels);
			getWindow().addContentView(balloonOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT));
		}

		this.mGLView.setBalloonOverlay(balloonOverlay);

		mVGCameraPosHeight = findViewById(R.id.trCamPosHeight);
		mCameraPosHeightTextView = (TextView) findViewById(R.id.cameraPosHeightValue);
		onUserPositionUpdated();

		mVGYawPitch = findViewById(R.id.trYawPitch);
		mTVYaw = (TextView) findViewById(R.id.tvYaw);
		mTVPitch = (TextView) findViewById(R.id.tvPitch);

		this.mCompassOverlay = findViewById(R.id.compass_overlay);

		// Tapping the compass leaves follow-user mode, then closes the POI balloon and turns the
		// camera north on the GL thread.
		mCompassOverlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				followUserPos(false, false);

				mGLView.queueEvent(new Runnable() {

					@Override
					public void run() {
						RMMapView.this.mGLView.hidePOIInfo();
						RMMapView.this.mNavigationAPI.turnNorth();
						RMMapView.this.mGLView.requestRender();
					}
				});
			}

		});

		// After each layout pass, the compass view's rect relative to the background frame is
		// handed to the renderer on the GL thread, so the rendered compass follows the view. This
		// is skipped when the compass is drawn only as a UI view.
		mCompassOverlay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				if (!Config.COMPASS_ONLY_IN_UI) {
					final Rect pos = getCompassOverlayPosition();

					mGLView.queueEvent(new Runnable() {

						@Override
						public void run() {
							mScarpedRendererAPI.setCompassPosition(pos.left, pos.top, pos.width(), pos.height());
						}
					});
				}
			}
		});

		mNavigationButton = (ToggleButton) findViewById(R.id.toggleNavigation);
		if (this.mNavigationButton != null) {
			this.mNavigationButton.setOnTouchListener(this);
			// The toggle's checked state is forced to mirror whether follow-user navigation is
			// active, so a click that would change it is reverted. The actual switch happens
			// through onTouch, which calls actionUserNavigationMode on touch-up.
			this.mNavigationButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					boolean shouldCheck = (mNavigationAPI.getCurrentNavigationMode() == NavigationAPI.NavigationMode.FollowUserNavigation);
					if (isChecked != shouldCheck) {
						buttonView.setChecked(shouldCheck);
					}
				}
            });

			if (ScarpedApp.getInstance().isPro() || ScarpedApp.getInstance().fullFeaturesActivated()) {
				mNavigationButton.setVisibility(View.VISIBLE);
			} else {
				mNavigationButton.setVisibility(View.INVISIBLE);
			}
		}

		mVTrackStats = findViewById(R.id.vTrackingStats);
        grpLoadRegion = findViewById(R.id.grpLoadRegion);
		grpLoadRegionExpanded = findViewById(R.id.grpLoadRegionExpanded);
		tvLoadRegionName = (TextView)findViewById(R.id.tvLoadRegionName);
		tvLoadRegionSize = (TextView)findViewById(R.id.tvLoadRegionSize);

		mBtnToggleSensorTypes = (Button) findViewById(R.id.btnToggleSensorTypes);

		mGrpPanorama = findViewById(R.id.grpPanorama);
		mBtnEndPanoramaMode = (Button) findViewById(R.id.btnEndPanoramaMode);

        setupNavigationPanel();

        mVStopThemetour = findViewById(R.id.vStopThemetour);
		mBtnStopThemetour = (Button) findViewById(R.id.btnStopThemetour);
		
		mTextViewLookingForUserPos = (TextView) findViewById(R.id.TextLookingForUserPos);
		if (mTextViewLookingForUserPos != null) {
	        mTextViewLookingForUserPos.setVisibility(View.GONE);
		}

		this.mStreamingProgress = (ImageView) findViewById(R.id.streamingProgress);
		this.mStreamingProgressRunning = (ImageView) findViewById(R.id.streamingProgressRunning);
		this.mStreamingViewGroup = findViewById(R.id.streamingProgressGroup);
		this.mStreamingNoInternetWarning = findViewById(R.id.streaming_no_internet_warning);

		drawFrameFinished(false);

		// Finds the main-menu entries for the 3D and 2D maps by the part of their link type after
		// the first colon. For example "x:map3d" gives map3d; a link without a colon is compared
		// whole, because indexOf returns -1 and the substring starts at 0.
		MenuListing topMenu = ScarpedApp.getInstance().getScarpedApp().getMenuStructureAPI().getMainMenu();
		for (int i = 0; i < topMenu.getMenuEntryCount(); ++i) {
			MenuEntry menuEntry = topMenu.getMenuEntry(i);
			String link = menuEntry.getLinkType();

			String mapSubMenuEntry = link.substring((link.indexOf(":") + 1));
			if (mapSubMenuEntry.equals("map3d")) {
				m3DEntry = menuEntry;
			} else if (mapSubMenuEntry.equals("map2d")) {
				m2DEntry = menuEntry;
			}
		}

        updatePathConditionsViews();
        initMapOverlayViews();

        initDecoLayerButtons();

        // The panorama start request is consumed by removing its extra, so the position dialog is
        // not offered a second time for the same intent.
        if (getIntent().getBooleanExtra("START_PANORAMA_MODE", false)) {
            showPanoramaChoosePosDialog();
            getIntent().removeExtra("START_PANORAMA_MODE");
        }
    }

    private MenuEntry m3DEntry, m2DEntry;

	/**
	 * Makes only the item for the other mode usable: in 3D the 2D item is visible and enabled, in
	 * 2D the 3D item.
	 */
	private void updateMapViewMenuItem() {
		if (mMapViewMenuItem3D != null) {
            mMapViewMenuItem3D.setVisible(!mIs3D);
            mMapViewMenuItem3D.setEnabled(!mIs3D);
		}
		if (mMapViewMenuItem2D != null) {
            mMapViewMenuItem2D.setVisible(mIs3D);
            mMapViewMenuItem2D.setEnabled(mIs3D);
		}
	}
	
	@Override
	protected void onResume() {
		// When the app is set to always use the topo map, that activity is started and this one
		// finishes.
		if (scarpedApp.alwaysRedirectToTopoMap()) {
			QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionOSM);
			finish();
		}

		if (this.getPackageName().equals("de.jalmetix.schladmingdachstein")) {
			this.getIntent().putExtra("ACTIVITY_TITLE", "");
		}

		// Starts routing along the stored shape when routing mode is requested and not yet active.
		// The start point is the last known location only when routing from the user position is
		// set and a fix exists; otherwise it is a default GeodCoordDouble. If no route results,
		// the routing flag is removed, so the next resume does not try again.
		if (mRoutingOverlay != null && !mRoutingOverlay.isRoutingActive()
                && getIntent().getBooleanExtra(PreferenceKeys.MapViewRoutingMode.key, PreferenceKeys.MapViewRoutingMode.defaultValue)
                && !ScarpedApp.getRouteAlongShape().equals(PreferenceKeys.InvalidShapeID))
        {
            GeodCoordDouble lonLatOfStartPos = new GeodCoordDouble();
            if (ScarpedApp.getRouteAlongShapeFromUserPos()) {
                Location location = scarpedApp.getLastKnownLocation();
                if (location != null) {
                    lonLatOfStartPos = new GeodCoordDouble(location.getLatitude(), location.getLongitude());
                }
            }

            mRoutingOverlay.routeWithAssocShapes(ScarpedApp.getRouteAlongShape(),
					lonLatOfStartPos);
            if (!mRoutingOverlay.isRoutingActive()) {
                getIntent().removeExtra(PreferenceKeys.MapViewRoutingMode.key);

                CommonUtils.presentMessage(CommonUtils.translateString("NoRouteFound"));
            }
		} else if (mRoutingOverlay != null && mRoutingOverlay.isRoutingActive() && !ScarpedApp.getRouteAlongShape().equals(PreferenceKeys.InvalidShapeID)
                && !getIntent().getBooleanExtra(PreferenceKeys.MapViewRoutingMode.key, PreferenceKeys.MapViewRoutingMode.defaultValue)
                && !getIntent().getBooleanExtra("PHONE_TO_CAMERA_MODE", false)) {
            getIntent().putExtra(PreferenceKeys.MapViewRoutingMode.key, true);
		}

		super.onResume();

		checkForQueuedFlyToTask();

		// In SOS mode the overlay shows the last known coordinates, which onLocationChanged keeps
		// refreshing. Closing the overlay removes SOS_MODE, so it stays closed on later resumes.
		if (getIntent().getBooleanExtra("SOS_MODE", false)) {
			SOSOverlay = findViewById(R.id.SOSOverlay);

			tvSOSLat = (TextView)findViewById(R.id.tvLat);
			tvSOSLon = (TextView)findViewById(R.id.tvLon);

			ivCloseButtonSOS = (ImageView)findViewById(R.id.ivCloseButtonSOS);

			Utils.setVisibilityWithNullCheck(SOSOverlay, View.VISIBLE);
			updateCoordinatesInSOSOverlay(ScarpedApp.getInstance().getLastKnownLocation());

			Utils.setOnClickListenerWithNullCheck(ivCloseButtonSOS, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Utils.setVisibilityWithNullCheck(SOSOverlay, View.GONE);

					getIntent().removeExtra("SOS_MODE");
				}
			});
		}

		// Panorama state comes only from the intent extra, so a handler that adds or removes
		// PHONE_TO_CAMERA_MODE and then calls onResume switches the mode.
		boolean activateDeviceCamMode = getIntent().getBooleanExtra("PHONE_TO_CAMERA_MODE", false);
		updateDeviceAsCameraMode(activateDeviceCamMode);
		if (null != mVGYawPitch) {
			mVGYawPitch.setVisibility(View.GONE);
		}
		if (activateDeviceCamMode) {
			ScarpedApp.getInstance().registerYawPitchRollChangeListener(this);
		}

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        mIs3D = prefs.getBoolean("MAP_VIEW_IN_3D", true);

		// if intent demands a different 2D/3D mode than remembered preference; update preference and toggle mode later
        if (getIntent().getBooleanExtra("MAP_VIEW_IN_3D", mIs3D) != mIs3D) {
            toggleMapRendering();
            prefs.edit().putBoolean("MAP_VIEW_IN_3D", mIs3D).commit();
        }

		try {
			BigInteger mapViewShapeId = (BigInteger) getIntent().getSerializableExtra("SHAPE_ID");
			this.mGLView.setLastPOIid(mapViewShapeId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Follow-user mode is chosen in priority order. The saved preference wins when no fly-to
		// info is pending. Otherwise the mode is started once, guarded by
		// automaticallyStartedFollowUserModeOnce, while a track is recorded and no fly-to task
		// runs. In every other case the mode is switched off.
		if (scarpedApp.getFlyToInfo() == null && prefs.getBoolean("FOLLOW_USER_POS_NAVIGATION", false)) {
			followUserPos(true, false);
		} else if (isCurrentlyTracking() && !automaticallyStartedFollowUserModeOnce && !RMFlyToTask.executingTasks()) {
			automaticallyStartedFollowUserModeOnce = true;
			followUserPos(true, false);
		} else {
			followUserPos(false, false);
		}
		
		this.mGLView.onResume();

        // The wake lock is held while the map is resumed, unless the screen is locked; onPause
        // releases it.
        if (!ScarpedApp.isScreenLocked()) {
			ScarpedApp.getInstance().acquireWakeLock();
		}

		mScarpedRendererAPI.enableUserPositionMarker(ScarpedApp.isGpsActivated());
        scarpedApp.setNetworkStreaming();

        // check for shapeLayerList (enable new map_icon layers)
		String[] shapeLayers = getIntent().getStringArrayExtra("ENABLE_LAYERS_STRING_ARRAY");
		// Each requested shape layer is enabled on the GL thread. The extra is then removed, so
		// the layers are not enabled again on every resume.
		if (shapeLayers != null) {
			for (final String shapeLayerName : shapeLayers) {
				mGLView.queueEvent(new Runnable() {

					@Override
					public void run() {
						mShapeLayerAPI.enableShapeRendering(shapeLayerName);
					}
				});
			}
			getIntent().removeExtra("ENABLE_LAYERS_STRING_ARRAY");
		}

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			invalidateOptionsMenu();
		}

        Log.i(TAG, "MapView called onResume()");

        // update map view menu
        updateMapViewMenuItem();

        ScarpedApp.registerConnectionChangeListener(this);

        // This GPS-based registration is followed by the SHOW_POS check further down, which has
        // the final say on location updates.
        if (ScarpedApp.isGpsActivated()) {
			shouldMapViewGetLocationUpdates(true);
		}
		
		this.onUserPositionUpdated();

        if (Config.ENABLED_SHOW_BEARING || activateDeviceCamMode) {
            ScarpedApp.getInstance().startRequestingSensorEvents();
        }

        ScarpedApp.registerGLViewTapListener(this);

		// A group camera from the intent takes priority over a camera reset. Its position and
		// height, plus the X and Y of its rotation, go to flyToCameraPos with 250.0 as the last
		// argument, and only when the stored position is valid.
		if (getIntent().hasExtra("USE_CAMERA_OF_GROUP")) {
			long groupId = getIntent().getLongExtra("USE_CAMERA_OF_GROUP", 0);
			ShapeDatabaseAPI.group_camera_t groupCamera = mShapeDatabaseAPI.getGroupCamera(groupId);
			if (groupCamera.getCamPos().isValid()) {
				mNavigationAPI.flyToCameraPos(new GeodCoordDouble(groupCamera.getCamPos().getGeodCoord().getLat(), groupCamera.getCamPos().getGeodCoord().getLon()),
						groupCamera.getCamPos().getHeight(),
						groupCamera.getCamYPR().getX(),
						groupCamera.getCamYPR().getY(),
						250.0);
			}
		}
		else if (getIntent().getBooleanExtra("RESET_CAMERA_POS", false)) {
			// RESET_CAMERA_POS is consumed once and moves the camera to the active region's own
			// camera, if a region is active.
			getIntent().removeExtra("RESET_CAMERA_POS");

            DynamicRegionsAPI dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
			long activeRegionIndex = dynamicRegionsAPI.getActiveRegion();

			if (activeRegionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
				dynamicRegionsAPI.setRegionCamera(activeRegionIndex);
			}
		}

		// SHOW_POS defaults to true; false removes the location listener even when GPS registered
		// it above.
		shouldMapViewGetLocationUpdates(prefs.getBoolean("SHOW_POS", true));

        // Sync-size results are only needed when the load-region group exists in the layout;
        // onPause removes the registration under the same condition.
        if (null != grpLoadRegion) {
            ActivateRegionSyncSizeUtils.registerActivateRegionSyncSizeListener(this);
        }

		String intentType = getIntent().getStringExtra("LINK_TYPE");
		// replace the generic map view link type by the concrete 2D or 3D one
		if ((intentType != null) && intentType.equals(QuickLinkFactory.IntentActionMapView)) {
            getIntent().putExtra("LINK_TYPE",
                    mScarpedRendererAPI.is2DMapRenderingEnabled() ? QuickLinkFactory.IntentAction2DView
                            : QuickLinkFactory.IntentAction3DView);
		}

		this.mGLView.setMapClickCallback(this);
		
		// The offline dialog appears at most once until a connection returns, and only when the
		// active region is not available locally. The flag is static, so re-created instances
		// share it.
		if (!scarpedApp.isConnectionEstablished(true)) {
			if (!mDidShowOfflineDialog && !scarpedApp.isRegionAvailable(dynamicRegionsAPI.getActiveRegion())) {
				showOfflineDialog();
				mDidShowOfflineDialog = true;
			}
		} else {
			mDidShowOfflineDialog = false;
		}

		updateUI();
	}

	@Override
	public void updateUI() {
		super.updateUI();

		int permaSelectedShapesCount = ScarpedApp.getPermanentlySelectedShapeIDs().size();

		// The stop-themetour bar shows while any shape is permanently selected, except in routing
		// or panorama mode.
		boolean showThemetour = (
				permaSelectedShapesCount > 0
						&& !getIntent().getBooleanExtra(PreferenceKeys.MapViewRoutingMode.key, PreferenceKeys.MapViewRoutingMode.defaultValue) &&
						!getIntent().getBooleanExtra("PHONE_TO_CAMERA_MODE", false)
		);

		if (null != mVStopThemetour) {
			mVStopThemetour.setVisibility((showThemetour) ? View.VISIBLE : View.GONE);
		}

        // With the compass drawn only in the UI, the view is shown when the SHOW_COMPASS
        // preference allows it. In every other case it is made transparent but keeps its layout,
        // so its rect can still be measured.
        if (Config.COMPASS_ONLY_IN_UI && mPrefs.getBoolean("SHOW_COMPASS", true)) {
            Utils.setVisibilityWithNullCheck(mCompassOverlay, View.VISIBLE);
        } else if (mCompassOverlay != null) {
            mCompassOverlay.setAlpha(0f);
        }

		// Tracking stats are shown only while the tracking service has a valid current track ID.
		if (null != mVTrackStats) {
			mVTrackStats.setVisibility(RMTrackingService.getCurrentTrackingTrackId() == TrackManagerAPI.getInvalidTrackId() ? View.GONE : View.VISIBLE);
		}

        Utils.setVisibilityWithNullCheck(mGrpCoordinatesInput, isInInputCoordinatesMode() ? View.VISIBLE : View.GONE);

        updateNavigationPanel();

        // The button names the mode it switches to: "2D" while in 3D, "3D" while in 2D.
        Utils.setTextWithNullCheck(btnToggle2D3D, "" + (mIs3D ? "2D" : "3D"));

        // The winter style is only shown in 3D, so a 2D view in winter immediately opens the 3D
        // view. The topo button is hidden in winter. The season switch appears only when the
        // current region destination has at least two styles. The aerial and roads toggles swap by
        // season, using INVISIBLE so the layout keeps their space.
        if (Config.OUTDOOR_GUIDES) {
            if (ScarpedApp.currentStyleIsWinter() && !mIs3D) {
                QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentAction3DView);
            }
            Utils.setVisibilityWithNullCheck(btnTopoMap, ScarpedApp.currentStyleIsWinter() ? View.GONE : View.VISIBLE);
            RegionSelectionDestination currentRegionDestination = dynamicRegionsAPI.getRegionSelectionDestination(PreferenceKeys.get(PreferenceKeys.CurrentRegionSelectionDestination));
            Utils.setVisibilityWithNullCheck(btnSwitchSeason, currentRegionDestination == null || currentRegionDestination.getStyles().size() < 2 ? View.GONE : View.VISIBLE);

            Utils.setVisibilityWithNullCheck(btnToggleAerialLayer, ScarpedApp.currentStyleIsWinter() ? View.VISIBLE : View.INVISIBLE);
            Utils.setVisibilityWithNullCheck(btnToggleRoadsLayer, !ScarpedApp.currentStyleIsWinter() ? View.VISIBLE : View.INVISIBLE);

            // Each deco-layer icon uses its highlighted variant when that layer is active, and the
            // slopes legend is shown only with the slopes layer.
            String decoLayerStyleId = dynamicRegionsAPI.getDecoLayer();
            Utils.loadImage(btnToggleRoadsLayer, DecoLayerRoads.equals(decoLayerStyleId) ? "icon_layer_roads_highlight.png" : "icon_layer_roads.png");
            Utils.loadImage(btnToggleSlopesLayer, DecoLayerSlopes.equals(decoLayerStyleId) ? "icon_inclination_highlight.png" : "icon_inclination.png");
            Utils.loadImage(btnToggleAerialLayer, DecoLayerAerial.equals(decoLayerStyleId) ? "icon_layer_aerial_highlight.png" : "icon_layer_aerial.png");

            Utils.setVisibilityWithNullCheck(ivSlopesLayerLegend, DecoLayerSlopes.equals(decoLayerStyleId) ? View.VISIBLE : View.GONE);
        }

		if (Config.ABS) {
            updateABSMapModeButtonSelection();
		}
	}
	

	@Override
	protected void onPostResume() {
		super.onPostResume();

        // A screenshot requested by the intent is taken once the activity has fully resumed.
        if (getIntent().getBooleanExtra("TAKE_SCREENSHOT", false)) {
            takeScreenshot(null);
        }
        
    	// Showcase builds never show the navigation toggle; other builds show it only for pro or
    	// fully activated versions.
    	if (mNavigationButton != null) {
    		if (!Config.SHOWCASE_VERSION) {
        		if (ScarpedApp.getInstance().isPro() || ScarpedApp.getInstance().fullFeaturesActivated()) {
        			mNavigationButton.setVisibility(View.VISIBLE);
        		} else {
        			mNavigationButton.setVisibility(View.GONE);
        		}
        		
			} else {
				mNavigationButton.setVisibility(View.GONE);
			}
    	}

		ScarpedApp.showDisclaimerIfNotAlreadyShown(this);
	}

	@Override
	protected void onPause() {
		// The camera is stored before anything else is paused, so the saved view is the one last
		// on screen. The rest of this method undoes the registrations made in onResume and cancels
		// a running fly-to transition.
		storeCurrentCameraPosition();

		super.onPause();

		mGLView.onPause();
        ScarpedApp.getInstance().stopRequestingSensorEvents();
        ScarpedApp.getInstance().releaseWakeLock();
        

		mScarpedRendererAPI.enableUserPositionMarker(false);

        shouldMapViewGetLocationUpdates(false);

        mGLView.hidePOIInfo();

        ScarpedApp.unregisterConnectionChangeListener(this);

		// cancel an ongoing flyto transition
		mNavigationAPI.cancelTransition();
		Log.v(TAG, "MapView called onPause()");

		ScarpedApp.unregisterGLViewTapListener(this);

		ScarpedApp.getInstance().unregisterYawPitchRollChangeListener(this);

        if (null != grpLoadRegion) {
            ActivateRegionSyncSizeUtils.unregisterActivateRegionSyncSizeListener(this);
        }

    }

	@Override
	protected void onStop(){
		super.onStop();

		// The temporary coordinate-input pin is removed whenever the activity stops.
		scarpedApp.removeShape(TempMarkerId);
	}
	
	@Override
	protected void onStart(){
		super.onStart();
	}
	
	@Override
	protected void onDestroy() {	
		// The static offline dialog is dismissed through the base helper, and the field takes that
		// helper's return value.
		mOfflineDialog = dismissOwnDialog(mOfflineDialog);
		super.onDestroy();
	}

    @Override
    public void updateMenuItemUserPosNavigation() {
        super.updateMenuItemUserPosNavigation();

		// The on-map navigation toggle is hidden whenever a user-position menu item exists, so
		// only one of the two controls is offered.
		if (this.mNavigationButton != null) {
			if (mMenuItemUserPos != null) {
				this.mNavigationButton.setVisibility(View.GONE);
			} else {
				this.mNavigationButton.setVisibility(View.VISIBLE);
			}
		}
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = false;
		
		// Every item is forced into the action bar instead of the overflow menu; the result is the
		// base class's return value.
		result |= super.onCreateOptionsMenu(menu);
		
		for (int i = 0; i < menu.size(); ++i) {
			MenuItem menuItem = menu.getItem(i);

			menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		
		return result;
	}

	@Override
	public void onOptionsMenuClosed(Menu menu) {
		super.onOptionsMenuClosed(menu);
	
		mGLView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
	}

	/**
	 * Flips the renderer and mIs3D together, then updateUI relabels the 2D/3D button. Callers that
	 * use this method must not flip mIs3D themselves.
	 */
	public void toggleMapRendering() {
        mGLView.toggleMapRendering();
        mIs3D = !mIs3D;
		updateUI();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
        mGLView.hidePOIInfo();

		int itemId = item.getItemId();
		// The preferences item is consumed here without any further action.
		if (itemId == R.id.preferences) {
			return true;
		}
		if (itemId == R.id.align_north) {
			mGLView.queueEvent(new Runnable() {

				@Override
				public void run() {
					mNavigationAPI.turnNorth();
					mGLView.requestRender();
				}
			});
			return true;
		}
		if (itemId == R.id.user_pos_navigation) {
			actionUserNavigationMode();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig){
	    super.onConfigurationChanged(newConfig);
	}

	/**
	 * Returns the compass view's rect relative to the background frame, with the view's rotation
	 * undone. getLocationOnScreen reports where the rotated top-left corner lands, so the offset
	 * from that corner to the center is rotated and taken away again. Example: a 100×100 compass
	 * rotated 90° gives a rotated offset of (50, -50), so left moves back by 100 and top stays.
	 * Then 0.5 is added to x and taken from y before the int cast truncates.
	 */
	@Override
	public Rect getCompassOverlayPosition() {
		int[] compassViewPosition = new int[2];
		int[] baseFramePosition = new int[2];
		mCompassOverlay.getLocationOnScreen(compassViewPosition);
		mBackgroundContentFrame.getLocationOnScreen(baseFramePosition);
		int compassX = (compassViewPosition[0] - baseFramePosition[0]);
		int compassY = (compassViewPosition[1] - baseFramePosition[1]);

		if (mCompassOverlay.getRotation() != 0.0f) {
            double rotInDegrees = mCompassOverlay.getRotation();
			double rotationInRadians = Math.toRadians(rotInDegrees);
			double translationWidthVector = -mCompassOverlay.getWidth() / 2.0;
			double translationHeightVector = -mCompassOverlay.getHeight() / 2.0;
			
			// rotate the offset to the view's center by the view's rotation
			double tmpRotatedX = (translationWidthVector * Math.cos(rotationInRadians) - translationHeightVector * Math.sin(rotationInRadians));
			double tmpRotatedY = (translationWidthVector * Math.sin(rotationInRadians) + translationHeightVector * Math.cos(rotationInRadians));
			
			double rotatedXTranslatedBack = (compassX - tmpRotatedX) + translationWidthVector;
			double rotatedYTranslatedBack = (compassY - tmpRotatedY) + translationHeightVector;
			
			compassX = (int) (rotatedXTranslatedBack + 0.5);
			compassY = (int) (rotatedYTranslatedBack - 0.5);
		}

		return new Rect(compassX, compassY, compassX + mCompassOverlay.getWidth(), compassY + mCompassOverlay.getHeight());
	}

	@Override
	public void drawFrameFinished(boolean streamingNeeded) {
		ScarpedApp.updateCircleProgress(streamingNeeded, mStreamingProgress, mStreamingProgressRunning, mStreamingViewGroup, mStreamingNoInternetWarning);
        updateSwitchToAdjacentRegionButton();
	}

    /**
     * Shows the expanded load-region details when they are hidden and hides them otherwise.
     */
    public void actionToggleGrpLoadRegionExpanded(View v) {
        if (null != grpLoadRegionExpanded) {
            if (grpLoadRegionExpanded.getVisibility() == View.VISIBLE) {
                grpLoadRegionExpanded.setVisibility(View.GONE);
            } else {
                grpLoadRegionExpanded.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Picks a containing region other than the active one. Example: containing regions [3, 7] with
     * 7 active give the invalid index, because the user is still inside the active region. With 5
     * active they give 3, the first entry. An empty list gives the invalid index.
     */
    private void updateAdjacentRegionIndex() {
        GeodCoordDouble curUserPos = mNavigationAPI.getVirtualUserPosition();
        UIntArray indexList = mDynamicRegionsAPI.getContainingRegions(Utils.convertToGeodCoordFloat(curUserPos));

        if (!indexList.isEmpty()){
	        for (int index = 0; index < indexList.size(); index++) {
	            if (mDynamicRegionsAPI.getActiveRegion() == indexList.get(index)) {
	                mAdjacentRegionIndex = DynamicRegionsAPI.getInvalidRegionIndex();
	                return;
	            }
	        }
        }
        if (!indexList.isEmpty() && indexList.get(0) != mDynamicRegionsAPI.getActiveRegion()) {
            mAdjacentRegionIndex = indexList.get(0);
        } else {
            mAdjacentRegionIndex = DynamicRegionsAPI.getInvalidRegionIndex();
        }
    }

    /**
     * Above a virtual height of 50000 the load-region prompt is hidden without recomputing the
     * index. The previous index is captured so the sync-size request and restyle happen only when
     * the adjacent region changes to a valid one, not on every frame.
     */
    private void updateSwitchToAdjacentRegionButton() {
        if (null == grpLoadRegion) return;

        // hide if too far away from the ground
        double height = navigationAPI.getVirtualUserPositionHeight();
        if (height > 50000) {
            grpLoadRegion.setVisibility(View.GONE);
            return;
        }

        long tmpAdjacentRegionIndex1 = mAdjacentRegionIndex;

        updateAdjacentRegionIndex();

        if (mAdjacentRegionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
            grpLoadRegion.setVisibility(View.VISIBLE);
			Utils.setVisibilityWithNullCheck(grpLoadRegionExpanded, View.VISIBLE);
        } else {
            grpLoadRegion.setVisibility(View.GONE);
        }

        long tmpAdjacentRegionIndex2 = mAdjacentRegionIndex;

        if (tmpAdjacentRegionIndex2 != tmpAdjacentRegionIndex1 && tmpAdjacentRegionIndex2 != DynamicRegionsAPI.getInvalidRegionIndex()) {
            ActivateRegionSyncSizeUtils.getSyncSizeForRegionAsync(mAdjacentRegionIndex);
            updateSwitchToAdjacentRegionButtonStyle();
        }
    }

    /**
     * The label uses the translation key generic_activate_region_message_ plus the region's style,
     * with summer when there is no adjacent region. The size text appears only when a positive
     * size is stored for that region index; DisplayableSize turns the stored number into a value
     * and a unit.
     */
    private void updateSwitchToAdjacentRegionButtonStyle() {
        long lastRegionSize = PreferenceKeys.get(PreferenceKeys.LastSyncSizeForRegionIndex, Long.toString(mAdjacentRegionIndex));
        String regionLabel = "summer";

        if (mAdjacentRegionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
            regionLabel = mDynamicRegionsAPI.getRegionStyle(mAdjacentRegionIndex);
        }

        Utils.setTextWithNullCheck(tvLoadRegionName, CommonUtils.translateString("generic_activate_region_message_" + regionLabel));

        if (lastRegionSize > 0) {
            CommonUtils.DisplayableSize storedDisplayableSize = new CommonUtils.DisplayableSize(new BigInteger(Long.toString(lastRegionSize)));

            if (null != tvLoadRegionSize) {
                tvLoadRegionSize.setText(Integer.toString(storedDisplayableSize.value) + storedDisplayableSize.unit);
                tvLoadRegionSize.setVisibility(View.VISIBLE);
            }
        } else {
            Utils.setVisibilityWithNullCheck(tvLoadRegionSize, View.GONE);
        }
    }

	@Override
	public void onUserPositionUpdated() {
		double height = mNavigationAPI.getUserPositionHeight();

		if (ScarpedApp.isGpsActivated() && !Double.isNaN(height)) {
			long heightInMeter = Math.round(height);
	
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ScarpedApp.getInstance().getApplicationContext());

			String distanceUnit = prefs.getString("lengthUnit", CommonUtils.translateString("unit_meter"));
			if (distanceUnit.equals(CommonUtils.translateString("unit_feet"))) {
				heightInMeter = Math.round(heightInMeter * 3.28084);
			}
		}
	}
	
	/**
	 * Toggles only when the requested state differs from the current one; for example, asking for
	 * true while already following the user does nothing.
	 */
	private void followUserPos(boolean state, boolean restartLocationUpdates) {
		boolean isActivated = (mNavigationAPI.getCurrentNavigationMode() == NavigationAPI.NavigationMode.FollowUserNavigation);
		
		if (state && !isActivated) {
			toggleFollowUserPos(restartLocationUpdates);
		} else if (!state && isActivated) {
			toggleFollowUserPos(restartLocationUpdates);
		}
	}
	
	private void toggleFollowUserPos(boolean restartLocationUpdates) {
		ScarpedApp.getInstance().toggleUserNavigationMode(this, restartLocationUpdates);
	}

	/**
	 * A POI balloon is closed immediately while the search group is visible.
	 */
	@Override
	public void onShowPOIBalloon() {
        if (mGrpSearch != null && mGrpSearch.getVisibility() == View.VISIBLE) {
        	this.mGLView.hidePOIInfo();
        }
	}
	
	@Override
	public void setDisplayRect(Rect newValue) {
		mDisplayRect = newValue;
	}
	
	@Override
	public Rect getDisplayRect() {
		return mDisplayRect;
	}
	
	/**
	 * Also hides the "looking for position" text that onRequestingUserPos showed, since the
	 * request has now ended one way or another.
	 */
	@Override
	public void setNavigationButton(boolean state) {
		updateMenuItemUserPosNavigation();
		
		if (mNavigationButton != null) {
			mNavigationButton.setChecked(state);
		}
		
		if (mTextViewLookingForUserPos != null) {
			mTextViewLookingForUserPos.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Down and up events return false, so the toggle's own handling still runs, and an up on the
	 * navigation toggle starts the follow-user action. Every other event, such as a move or
	 * cancel, returns true and is consumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean value = false;
		
		boolean c1 = event.getActionMasked() == MotionEvent.ACTION_DOWN;
		boolean up = !c1 && (event.getActionMasked() == MotionEvent.ACTION_UP);
		boolean touchUp = (c1 || up);
		
		if (touchUp) {
			if (v.getId() == R.id.toggleNavigation && !c1) {
				// navigation button has been clicked
				actionUserNavigationMode();
			}
		} else {
			value = true;
		}
		
		return value;
	}

	/**
	 * Once a fix arrives while follow-user mode waits for one, the renderer's progress dialog is
	 * dismissed.
	 */
	@Override
	public void onLocationChanged(Location location) {
		if (mGLView.getRenderer().isFollowUserWaitingOnPos()) {
			mGLView.getRenderer().progressDialog.dismiss();
		}

		updateCoordinatesInSOSOverlay(location);
	}

	@Override
	public void shouldMapViewGetLocationUpdates(boolean state) {
		if(state) {
			ScarpedApp.getInstance().registerLocationListener(this);
		} else {
			ScarpedApp.getInstance().unregisterLocationListener(this);
		}
	}

	/**
	 * On reconnection streaming is set up again. The offline flag is reset so the dialog may show
	 * after a later disconnection, and an open offline dialog is closed.
	 */
	@Override
	public void onMobileConnected() {
		Log.w(TAG, "Mobile connected");
        scarpedApp.setNetworkStreaming();
        mDidShowOfflineDialog = false;

		if (mOfflineDialog != null && mOfflineDialog.isShowing()) {
			mOfflineDialog.dismiss();
		}
	}

	@Override
	public void onWiFiConnected() {
		Log.w(TAG, "WiFi connected");
        scarpedApp.setNetworkStreaming();
        mDidShowOfflineDialog = false;

		if (mOfflineDialog != null && mOfflineDialog.isShowing()) {
			mOfflineDialog.dismiss();
		}
	}

	/**
	 * Streaming stops immediately; the offline dialog follows the same once-per-disconnection rule
	 * as in onResume.
	 */
	@Override
	public void onDisconnected() {
		Log.w(TAG, "Disconnected");
		mScarpedRendererAPI.disableNetworkStreaming();

		if (!scarpedApp.isConnectionEstablished(true)) {
			if (!mDidShowOfflineDialog && !scarpedApp.isRegionAvailable(dynamicRegionsAPI.getActiveRegion())) {
				showOfflineDialog();
				mDidShowOfflineDialog = true;
			}
		}
	}

    /**
     * Static, so the reference outlives a single activity; onDestroy releases it through
     * dismissOwnDialog.
     */
    private static Dialog mOfflineDialog;

    public void showOfflineDialog() {
        Builder builder = new Builder(this);

        builder.setMessage(CommonUtils.translateString("offline_message_mapview"));
        builder.setPositiveButton(CommonUtils.translateString("okLabel"), null);

        mOfflineDialog = builder.show();
        mOfflineDialog.setOwnerActivity(this);
    }

	private void actionUserNavigationMode() {
        actionUserNavigationMode(false);
	}

    /**
     * Flies to the user's position, without allowing the topo map, and switches follow-user
     * navigation once the flight completes. In panorama mode the flight skips its animation and
     * panorama starts first, but only if this activity is still in the foreground.
     */
    private void actionUserNavigationMode(final boolean panoramaMode) {

        RMFlyToTask task = RMFlyToTask.generateFlyToUserPosition(RMMapView.this);
        task.setAllowTopoMap(false);

        task.setOnCompletedListener(new Runnable() {
            @Override
            public void run() {
                if (panoramaMode && RMMapView.this == RMActivity.getForegroundActivity()) {
                    startPanoramaMode();
                }

                ScarpedApp.getInstance().toggleUserNavigationMode(RMMapView.this, true);
            }
        });

        if (panoramaMode) {
            task.setSkipAnimation(true);
        }

        task.execute();
    }

    /**
     * New screenshot paths are appended to any list already in the intent, so several captures
     * accumulate before the share screen receives them all.
     */
    public void takeScreenshot(View view) {
		String filepath = drawShareTrackOverlayOverScreenshot(TakeMapViewScreenshot.takeScreenshot());
		if (Config.ADD_LOGO_TO_SCREENSHOT) {
			filepath = addLogoToScreenshot(filepath);
		}
		
		ArrayList<String> filepathList = getIntent()
				.getStringArrayListExtra("SCREENSHOT_FILEPATH_STRING_ARRAY");
		if (filepathList == null) {
			filepathList = new ArrayList<String>();
		}
		
		filepathList.add(filepath);
		
		Intent shareIntent = new Intent(RMMapView.this, ShareActivity.class);
		shareIntent.putStringArrayListExtra("SCREENSHOT_FILEPATH_STRING_ARRAY", filepathList);
		QuickLinkFactory.startShareActivity(RMMapView.this, shareIntent);
	}

    /**
     * Builds a text line from the map action, region name, virtual position, height, heading and
     * pitch. Heading and pitch are converted from radians to degrees and printed without decimals,
     * e.g. a heading of π/2 appears as 90. Locale.US keeps the decimal separator a dot, and the
     * region name stays empty when no region is active.
     */
    public void shareCamera() {
		long regionIndex = dynamicRegionsAPI.getActiveRegion();
		String regionName = "";
		if ( regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
			regionName = dynamicRegionsAPI.getRegionName(regionIndex);
		}

		GeodCoordDouble userPos = navigationAPI.getVirtualUserPosition();

		String dumpInfo = String.format(
				Locale.US,
				"%s, %s, %.6f, %.6f, %.1f, %.0f, %.0f",
                mScarpedRendererAPI.is2DMapRenderingEnabled() ? QuickLinkFactory.IntentAction2DView :
                        QuickLinkFactory.IntentAction3DView, regionName, userPos.getLat(), userPos.getLon(),
				navigationAPI.getVirtualUserPositionHeight(),
				navigationAPI.getHeading() / Math.PI * 180.0, navigationAPI.getPitch()
						/ Math.PI * 180.0);

		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, ScarpedApp.getApplicationLabel());
		shareIntent.putExtra(Intent.EXTRA_TEXT, dumpInfo);
		
		this.startActivity(Intent.createChooser(shareIntent, CommonUtils.translateString("ActivityShare")));
	}

	@Override
	public boolean onMenuItemClick(MenuItem arg0) {
        mGLView.hidePOIInfo();

		int itemId = arg0.getItemId();
		if (itemId == R.id.shareButton) {
			// Share options map to list positions: 0 takes a screenshot, 1 opens the camera, 2
			// opens the gallery.
			Builder builder = new Builder(this);
			
			ArrayList<CharSequence> optionsList = new ArrayList<CharSequence>();
			
			optionsList.add(CommonUtils.translateString("AddScreenshot"));
			optionsList.add(CommonUtils.translateString("AddPictureFromCamera"));
			optionsList.add(CommonUtils.translateString("AddPictureFromGallery"));
			CharSequence[] options = optionsList.toArray(new CharSequence[optionsList.size()]);

			
			builder.setTitle(CommonUtils.translateString("ShareOnFacebook"));
			
			builder.setItems(options, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int item) {
					if (item == 0) {
						takeScreenshot(null);
					} else if (item == 1) {
						QuickLinkFactory.dispatchTakePhotoIntent(RMMapView.this);
					} else if (item == 2) {
						QuickLinkFactory.dispatchPickPictureIntent(RMMapView.this);
					}
				}
			});
			
			builder.show();
			
			return true;
		} else if (itemId == R.id.share_camera) {
			shareCamera();
			return true;
		} else if (itemId == R.id.map3d || itemId == R.id.map2d || itemId == R.id.osm) {
			// Choosing the mode already shown is a no-op that still counts as handled. Another map
			// mode is opened by the base class, and this activity then finishes.
			if ((itemId == R.id.map3d) && !mScarpedRendererAPI.is2DMapRenderingEnabled()
					|| (itemId == R.id.map2d) && mScarpedRendererAPI.is2DMapRenderingEnabled()) {
				return true;
			}
			
			boolean handled = super.onMenuItemClick(arg0);
			if (handled) {
				finish();
			}

			return handled;
		} else if (itemId == R.id.user_pos_navigation) {
			actionUserNavigationMode();
			return true;
		}
		
		return super.onMenuItemClick(arg0);
	}

	@Override
	protected void adjustActionBar() {
		super.adjustActionBar();

		if (toolbar != null) {
			toolbar.setNavigationIcon(null);
		}
	}

	/**
	 * Results of photo or picture requests for sharing are handled first. When they are handled,
	 * the share screen opens with the prepared intent and the base class is not called.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Intent shareActivityIntent = QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionShare,
				CommonUtils.translateString("share"), "");
		
		if (ShareActivity.handleActivityResult(this, shareActivityIntent, requestCode, resultCode, data)) {
			startActivity(shareActivityIntent);
			return;
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The first height update happens about one second after the instance is created; after that,
	 * at most every 100 ms.
	 */
	private long nextHeightUpdate = System.currentTimeMillis() + 1000;

	/**
	 * Throttles the camera height readout and keeps the UI compass turned with the map. The
	 * readout runs when its row is visible or the row is missing from the layout, and not while
	 * the GL view is paused. In feet, 1000 m shows as round(1000 × 3.28084) = 3281.
	 */
	@Override
	public void onFrameDrawn() {
		if ((mVGCameraPosHeight == null) || (mVGCameraPosHeight.getVisibility() == View.VISIBLE)) {
			long curTime = System.currentTimeMillis();

			if (curTime >= nextHeightUpdate && !mGLView.isPaused()) {
				long heightInMeter = Math.round(mScarpedRendererAPI.getCameraHeight());

				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ScarpedApp.getInstance()
						.getApplicationContext());

				String distanceUnit = prefs.getString("lengthUnit", CommonUtils.translateString("unit_meter"));
				if (distanceUnit.equals(CommonUtils.translateString("unit_feet"))) {
					heightInMeter = Math.round(heightInMeter * 3.28084);
				}

				mCameraPosHeightTextView.setText(String.format(CommonUtils.translateString("integralLengthFormat"),
						heightInMeter) + " " + distanceUnit);

				nextHeightUpdate = System.currentTimeMillis() + 100;
			}
		}

		// The compass view turns against the heading about its center; a heading of π/2 gives a
		// rotation of -90 degrees.
		if (Config.COMPASS_ONLY_IN_UI && mCompassOverlay != null) {
			float angle = (float) -Math.toDegrees(navigationAPI.getHeading());
			mCompassOverlay.setPivotX(mCompassOverlay.getWidth() / 2);
			mCompassOverlay.setPivotY(mCompassOverlay.getHeight() / 2);

			mCompassOverlay.setRotation(angle);
		}
	}

	public GLView getGLView() {
		return mGLView;
	}

	@Override
	public void onRequestingUserPos() {
        if (mTextViewLookingForUserPos != null) {
            mTextViewLookingForUserPos.setVisibility(View.VISIBLE);
        }
	}

	/**
	 * When the user position lies in exactly one activatable region other than the active one,
	 * that region is selected and follow-user mode is retried once loading completes. Otherwise, a
	 * toast explains that there is no high-resolution terrain at that position.
	 */
	@Override
	public void onFollowUserPosFailedUserPosInvalid() {
		setNavigationButton(false);

		GeodCoordFloat virtualUserPos = CommonUtils.castGeodCoord(mNavigationAPI.getUserPosition());
		UIntArray indices = mDynamicRegionsAPI.getContainingRegions(virtualUserPos);

		if (indices.size() == 1 && scarpedApp.isRegionActivateable(indices.get(0)) && indices.get(0) != mDynamicRegionsAPI.getActiveRegion()){
			selectRegion(indices.get(0), true, true, new TaskCompletionDelegate() {
				@Override
				public void onTaskCompleted(AsyncTask<?, ?, ?> task) {
					scarpedApp.toggleUserNavigationMode(RMMapView.this, true);
				}
			});
		} else if (!dynamicRegionsAPI.hasHighResTerrainData(virtualUserPos)) {
			CommonUtils.showStyledToast(this, CommonUtils.translateString("map_pos_outofarea"), Toast.LENGTH_LONG);
		}
	}

	@Override
	public void onFollowUserPosFailedNoGPS() {
		// Missing GPS only produces a toast and leaves the navigation toggle unchecked.
		CommonUtils.showStyledToast(this, CommonUtils.translateString("followUserPosNoPosition"), Toast.LENGTH_LONG);
		setNavigationButton(false);
	}

	@Override
	public void onFollowUserPosActivated() {
		setNavigationButton(true);
	}

	@Override
	public void onFollowUserPosDeactivated() {
		setNavigationButton(false);
    }
	
    @Override
    protected void finalize() throws Throwable {
        Log.d(TAG, new Date().toString() + ": Finalized " + this.hashCode());
        
        super.finalize();
    }

	/**
	 * In coordinate-input mode the tapped screen point is resolved on the GL thread, and the views
	 * are updated on the main thread. A valid point is kept in mInputCoordinates, shown as text
	 * with the confirm button, and marked with a pin under TempMarkerId. An invalid point changes
	 * nothing.
	 */
	@Override
	public void onTap(final int x, final int y) {
		if (isInInputCoordinatesMode()) {

			ScarpedApp.runOnGLView(() -> {
                final TerrainCoordinates coordinates = mScarpedRendererAPI.getTerrainCoordinates(x, y);

                CommonUtils.runOnMainThread(() -> {
					if (coordinates.isValid()) {

						final GeodCoordDouble geodCoord = coordinates.getGeodCoord();
						mInputCoordinates = geodCoord;
						Utils.setTextWithNullCheck(mTvCoordinatesInputCoords , Utils.toLatLngString(geodCoord));
						Utils.setVisibilityWithNullCheck(mTvCoordinatesInputCoords, View.VISIBLE);
						Utils.setVisibilityWithNullCheck(mBtnCoordinatesInputConfirm, View.VISIBLE);

						ScarpedApp.getInstance().createShapeIcon(TempMarkerId, null,
								(float) geodCoord.getLon(), (float) geodCoord.getLat(), "icon_pin_poi_misc.png", "", "", "", "",
								10000.0f, 20.0f, 0.0f, 800000.0f, 0, new Vector4f());
					}
                });
            });
		} else if (Config.TERRAIN_COORDS_ON_SHORT_TAP) {
			ScarpedApp.runOnGLView(new Runnable() {

				@Override
				public void run() {
					mScarpedRendererAPI.getTerrainCoordinates(x, y, new BigInteger("10000"));
				}
			});
		}
	}

    /**
     * Resolves the tapped point on the GL thread and removes the waiting-for-tap extra. The fly-to
     * task is built there but executed on the main thread. After an instant flight, the camera is
     * set down at the sampled terrain height with the current heading and pitch, and panorama mode
     * starts.
     */
    public void onPanoramaModePositionChosen(final int x, final int y) {

        ScarpedApp.runOnGLView(new Runnable() {
            @Override
            public void run() {
                getIntent().removeExtra("PHONE_TO_CAMERA_MODE_WAITING_FOR_TAP");

                final TerrainCoordinates terrainCoords = mScarpedRendererAPI.getTerrainCoordinates(x, y);
                final GeodCoordFloat geodCoord = Utils.convertToGeodCoordFloat(terrainCoords.getGeodCoord());

                final RMFlyToTask flyToTask = RMFlyToTask.generateFlyToCoordinates(RMMapView.this, geodCoord);
                flyToTask.setOnCompletedListener(new Runnable() {
                    @Override
                    public void run() {
                        final float[] height = new float[1];
                        geoProcessingAPI.getHeightFieldSample(geodCoord, height, true);

                        final float heading = navigationAPI.getHeading();
                        final float pitch = navigationAPI.getPitch();
                        navigationAPI.setCamera(geodCoord, height[0], heading, pitch);
                        startPanoramaMode();
                    }
                });
                flyToTask.setSkipAnimation(true);
                flyToTask.setAllowTopoMap(false);

                CommonUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        flyToTask.execute();
                    }
                });
            }
        });
    }

	@Override
	public void onLongTap(final int x, final int y) {

		// Long-tap lookups are skipped while MLT is started or routing mode is on.
		if (!scarpedApp.getMLTServerCommunication().isMLTStarted() && !getIntent().getBooleanExtra(PreferenceKeys.MapViewRoutingMode.key, PreferenceKeys.MapViewRoutingMode.defaultValue)) {
			ScarpedApp.runOnGLView(new Runnable() {

				@Override
				public void run() {
					mScarpedRendererAPI.getTerrainCoordinates(x, y, new BigInteger("10000"));
				}
			});
		}
	}

	@Override
	public void onLongTap(final float aLat, final float aLon) {
		// The toast with the tapped position's data is suppressed in routing mode.
		if (!getIntent().getBooleanExtra(PreferenceKeys.MapViewRoutingMode.key, PreferenceKeys.MapViewRoutingMode.defaultValue)) {
			showClickedPosToast(aLat, aLon);
		}
	}
	
	/**
	 * Combines the terrain height, when a sample exists, with the distance from the last known
	 * location in kilometres, one per line. The distance is added only with a fix and with lat
	 * below 90 and lon below 181. If neither part applies, nothing is shown; otherwise a previous
	 * tap toast is cancelled first.
	 */
	public void showClickedPosToast(float aLat, float aLon) {
		float[] height = new float[1];
		String toastText = "";

		float distanceFromUser = -1.0f;
		if (mGeoProcessingAPI.getHeightFieldSample(new GeodCoordFloat(aLat, aLon), height)) {
			toastText = String.format(CommonUtils.translateString("tapHeight"), height[0]);
		}

		Location lastLoc = ScarpedApp.getInstance().getLastKnownLocation();
		if (lastLoc != null) {
			if (aLat < 90 && aLon < 181) {
				if (toastText.isEmpty() == false)
					toastText += "\n";
	
				Location loc = new Location("distanceChecker");
				loc.setLatitude(aLat);
				loc.setLongitude(aLon);
				distanceFromUser = lastLoc.distanceTo(loc);
				toastText += String.format(CommonUtils.translateString("tapDistanceKm"), distanceFromUser / 1000.0f);
			}
		}

		if (toastText.isEmpty())
			return;

		if (mTapToast != null) {
			mTapToast.cancel();
		}

		mTapToast = Toast.makeText(this, "", Toast.LENGTH_LONG);
		CommonUtils.showStyledToast(this, mTapToast, toastText);
	}
	
	public void actionPerformShareScreenshot(View view) {
		this.takeScreenshot(view);
		
		selectActionItem(R.id.share_screenshot);
	}
	
	public void actionStopThemetour(View view) {
        ScarpedApp.setPermanentlySelectedShapeIDs(null);
        updateUI();
	}

	@Override
	public void onYawPitchRollChanged(double aSmoothYaw, double aSmoothPitch,
			double aSmoothRoll, double aCurYaw, double aCurPitch, double aCurRoll) {
		if (null != mTVYaw) {
			// Yaw is reduced modulo 360 before rounding: 370.4 shows as 10. Java's % keeps the
			// sign, so -370 shows as -10.
			mTVYaw.setText("Yaw: " + Long.toString(Math.round(aSmoothYaw % 360.0)));
		}
		if (null != mTVPitch) {
			mTVPitch.setText("Pitch: " + Long.toString(Math.round(aSmoothPitch)));
		}
	}

    /**
     * Switches only to a valid region that is not already active, then runs the region-changed
     * handling after loading.
     */
    public void actionSwitchToAdjacentRegion(View view) {
		if (mAdjacentRegionIndex != DynamicRegionsAPI.getInvalidRegionIndex() && mAdjacentRegionIndex != mDynamicRegionsAPI.getActiveRegion()) {
            selectRegion(mAdjacentRegionIndex, true, true, new TaskCompletionDelegate() {
                @Override
                public void onTaskCompleted(AsyncTask<?, ?, ?> task) {
					onRegionChanged();
				}
			});
		}
    }

	/**
	 * Flips between the rotation-vector sensor and the alternative type, then relabels the button
	 * with the option it would switch to next.
	 */
	public void actionToggleSensorTypes(View aView) {
		final boolean targetState = !scarpedApp.getSensorEventsTypeRotationVector();
        scarpedApp.switchSensorEventsType(targetState);
		updateToggleSensorTypesButton();
	}

	private void updateToggleSensorTypesButton() {
		if (null != mBtnToggleSensorTypes) {
			String text = CommonUtils.translateString(scarpedApp.getSensorEventsTypeRotationVector() ? "UseMacAcc" : "UseRotationVector");
			mBtnToggleSensorTypes.setText(text);
		}
	}

	@Override
	public void onSeasonChanged(final boolean winter) {
		super.onSeasonChanged(winter);
        onRegionChanged();
	}

    /**
     * Passing null to the searchers re-runs their current searches for the new region. In the
     * GRAUBUENDEN configuration, a running panorama is ended through onResume, and a toast tells
     * the user it is not available.
     */
    public void onRegionChanged() {
        if (mPOISearcher != null) mPOISearcher.afterTextChanged(null);
        if (mShapeSearcher != null) mShapeSearcher.afterTextChanged(null);

        if (Config.GRAUBUENDEN && getIntent().getBooleanExtra("PHONE_TO_CAMERA_MODE", false)) {
            getIntent().removeExtra("PHONE_TO_CAMERA_MODE");
            onResume();
            CommonUtils.showStyledToast(this, CommonUtils.translateString("panorama_not_available_format_message"), Toast.LENGTH_LONG);
        }
    }

	@Override
	public void onActivateRegionSyncSizeResult(long regionIndex, boolean hasStoredSize, long newSize) {
		// Only the result for the current adjacent region matters. The restyle is posted to the UI
		// thread because it changes views.
		if (regionIndex == mAdjacentRegionIndex) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					updateSwitchToAdjacentRegionButtonStyle();
				}
			});
		}
	}

	@Override
	protected void fillGrpActionItems() {
		super.fillGrpActionItems();
		updateActionItemState();
	}

    /**
     * The map and mapGL items are always marked selected, 2D or 3D only when it matches mIs3D, and
     * osm never. Each action item's tag must hold its Integer ID.
     */
    protected void updateActionItemState() {
	    if (mGrpActionItems != null) {
            int selectedMapMode = !mIs3D ? R.id.map2d : R.id.map3d;
            for (int i = 0; i < mGrpActionItems.getChildCount(); ++i) {
                View actionItem = mGrpActionItems.getChildAt(i);
                int actionItemId = (Integer) actionItem.getTag();

                if (actionItemId == R.id.map2d || actionItemId == R.id.map3d || actionItemId == R.id.osm || actionItemId == R.id.map || actionItemId == R.id.mapGL) {
                    actionItem.setSelected(actionItemId == selectedMapMode || actionItemId == R.id.map || actionItemId == R.id.mapGL);
                }
            }
        }
    }

	@Override
	public void endSearch() {
		mGrpSearch.setVisibility(View.GONE);

		selectActionItem(R.id.map_location_search);
	}

    @Override
    public void flyToShape(BigInteger id) {
        RMFlyToTask flyToTask = RMFlyToTask.generateFlyToShape(this, id);
        flyToTask.execute();
    }

    @Override
    protected void enabledItem(int id, boolean enabled) {
        super.enabledItem(id, enabled);
    }

    private void updateCoordinatesInSOSOverlay(Location location) {
		if (location != null) {
			// Six decimals, e.g. 47.123456; the default locale decides the decimal separator.
			Utils.setTextWithNullCheck(tvSOSLat, String.format("%.6f", location.getLatitude()));
			Utils.setTextWithNullCheck(tvSOSLon, String.format("%.6f", location.getLongitude()));
		} else {
			Utils.setTextWithNullCheck(tvSOSLat, CommonUtils.translateString("emergency_call_unknown_position"));
			Utils.setTextWithNullCheck(tvSOSLon, CommonUtils.translateString("emergency_call_unknown_position"));
		}
	}

	/**
	 * Panorama mode is switched off first, then the user picks a position source. GPS flies to the
	 * user and starts panorama. Tap sets PHONE_TO_CAMERA_MODE_WAITING_FOR_TAP, which
	 * onPanoramaModePositionChosen removes once a point has been picked.
	 */
	public void showPanoramaChoosePosDialog() {
		updateDeviceAsCameraMode(false);

		Builder builder = new Builder(this);

		String title = CommonUtils.translateString("panorama_choose_pos_title");

		builder.setTitle(title);
		builder.setMessage(CommonUtils.translateString("panorama_choose_pos_message"));

		builder.setPositiveButton(CommonUtils.translateString("panorama_choose_pos_gps"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
                actionUserNavigationMode(true);
            }
		});

		builder.setNeutralButton(CommonUtils.translateString("panorama_choose_pos_tap"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
                getIntent().putExtra("PHONE_TO_CAMERA_MODE_WAITING_FOR_TAP", true);
                CommonUtils.showStyledToast(thisActivity ,CommonUtils.translateString("panorama_choose_pos_tap_instruction_message"), Toast.LENGTH_SHORT);
            }
		});

		builder.setNegativeButton(CommonUtils.translateString("Cancel"), null);

		builder.setVerticalButtonLayout();
		builder.setCancelable(true);

		builder.show();
	}

	/**
	 * Sensor events are requested before the mode is switched on, so orientation data is already
	 * flowing when the listener is registered.
	 */
	public void startPanoramaMode() {
		ScarpedApp.getInstance().startRequestingSensorEvents();

        getIntent().putExtra("PHONE_TO_CAMERA_MODE", true);
        updateDeviceAsCameraMode(true);
	}

	/**
	 * Coordinate-input mode exists only as an intent extra; removeInputCoordinatesMode clears it
	 * and refreshes the UI.
	 */
	public boolean isInInputCoordinatesMode() {
		return getIntent().getBooleanExtra("INPUT_COORDINATE_ON_MAP_MODE", false);
	}

	public void removeInputCoordinatesMode() {
        getIntent().removeExtra("INPUT_COORDINATE_ON_MAP_MODE");
		updateUI();
	}

	/**
	 * Shows the crosshair at half opacity and fades it back to fully transparent over 500 ms.
	 */
	@Override
	public void resetCrosshairVisibility() {
		if (ivCrosshair != null) {
			ivCrosshair.setAlpha(0.5f);
			ivCrosshair.animate().alpha(0f).setDuration(500);
		}
	}

    @Override
    public void actionFlyToUser(final View v) {
        RMFlyToTask.generateFlyToUserPosition(this).execute();
    }
    

    /**
     * Hands the picked coordinates, if any, to the coordinates-input screen, removes the temporary
     * pin and finishes this activity.
     */
    public void actionConfirmCoordinateInput(View view) {
		final Bundle bundle = new Bundle();
		if (mInputCoordinates != null) {
			bundle.putDouble(CoordinatesInput_Latitude, mInputCoordinates.getLat());
			bundle.putDouble(CoordinatesInput_Longitude, mInputCoordinates.getLon());
		}
		QuickLinkFactory.startActivity(RMMapView.this, QuickLinkFactory.IntentActionCoordinatesInput, CommonUtils.translateString("InputCoordinates"), bundle);
				
		scarpedApp.removeShape(TempMarkerId);
		finish();
    }
    
	/**
	 * Looks up only the buttons still missing, so repeated calls are cheap and buttons absent from
	 * the layout stay null.
	 */
	private void initMapModeButtons() {
		int[] resourceIds = {R.id.btn3DMap, R.id.btn2DMap, R.id.btn3DTopoMap, R.id.btn2DTopoMap};
		
		for (int i = 0; i < 4; ++i)	{
			if (this.absMapModeButtons[i] == null) {
				this.absMapModeButtons[i] = (ImageView) this.findViewById(resourceIds[i]);
			}
		}
	}
	
	/**
	 * Only the topo buttons are highlighted here: index 2 (3D topo) in 3D, index 3 (2D topo) in
	 * 2D.
	 */
	private void updateABSMapModeButtonSelection() {
        final boolean is2DEnabled = mScarpedRendererAPI.is2DMapRenderingEnabled();
		
		initMapModeButtons();
		
        if (!is2DEnabled) {
            selectABSMapModeButton(absMapModeButtons[2]);
        }  else {
            selectABSMapModeButton(absMapModeButtons[3]);
        }
	}
	
	/**
	 * Tints the chosen button with the accent color and clears the tint on all the others.
	 */
	private void selectABSMapModeButton(View mapModeButton) {
		initMapModeButtons();

		for (ImageView button : absMapModeButtons) {
			if (button != null) {
				if (button == mapModeButton) {
					button.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
				} else {
					button.setImageTintList(null);
				}
			}
		}
	}

	/**
	 * The button ID decides both arguments: 3D topo gives (false, false), 2D topo (false, true),
	 * 3D map (true, false), and 2D map (true, true).
	 */
	public void actionSwitchABSMapMode(View actionButton) {
        if (actionButton.getId() == R.id.btn3DTopoMap) {
			switchABSMapMode(actionButton, false, false);
		} else if (actionButton.getId() == R.id.btn2DTopoMap) {
			switchABSMapMode(actionButton, false, true);
		} else if (actionButton.getId() == R.id.btn3DMap) {
			switchABSMapMode(actionButton, true, false);
		} else if (actionButton.getId() == R.id.btn2DMap) {
			switchABSMapMode(actionButton, true, true);
		}
    }

	/**
	 * Highlights the button immediately and switches rendering on the GL thread. mIs3D and the UI
	 * are updated on the main thread afterwards, so they follow the renderer.
	 */
	private void switchABSMapMode(final View mapModeButton, final boolean mapStyle, final boolean is2DMapRenderingEnabled) {
    	selectABSMapModeButton(mapModeButton);
		ScarpedApp.runOnGLView(new Runnable() {

			@Override
			public void run() {
                mScarpedRendererAPI.enable2DMapRendering(is2DMapRenderingEnabled);
                CommonUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mIs3D = !is2DMapRenderingEnabled;
                        updateUI();
                    }
                });
            }
		});
	}

    /**
     * In the OUTDOOR_GUIDES winter style, a switch to 2D opens the topo map instead; otherwise the
     * opposite 2D or 3D view is started.
     */
    public void actionToggleMapMode(View actionButton) {
	    boolean shouldToggleTo2D = !mScarpedRendererAPI.is2DMapRenderingEnabled();

        if (Config.OUTDOOR_GUIDES && shouldToggleTo2D && ScarpedApp.currentStyleIsWinter()) {
	        actionTopoMap(actionButton);
        } else {
            QuickLinkFactory.startActivity(this,
                    shouldToggleTo2D ? QuickLinkFactory.IntentAction2DView : QuickLinkFactory.IntentAction3DView);
        }
    }

    /**
     * Gives each direction and zoom button of the panel a touch listener that repeats the button's
     * action while it is held. Each listener keeps its own handler and button ID, and a mutex
     * guards the handler because the repeat loop and the touch events share it.
     */
    private void setupNavigationPanel() {
        grpNavigationPanel = findViewById(R.id.grpNavigationPanel);

		if (null != grpNavigationPanel) {
			elNavigationPanel = (RMExpandableLayout) grpNavigationPanel.findViewById(R.id.elNavigationPanel);
			btnToggleNavigationPanel = grpNavigationPanel.findViewById(R.id.btnToggleNavigationPanel);

			int[] btnIds = new int[] {
                    R.id.btnNavigationRight, R.id.btnNavigationLeft, R.id.btnNavigationDown, R.id.btnNavigationUp,
                    R.id.btnNavigationZoomIn, R.id.btnNavigationZoomOut
            };

			for (int btnId : btnIds) {
				View btn = grpNavigationPanel.findViewById(btnId);

                if (btn != null) {
					btn.setOnTouchListener(new View.OnTouchListener() {
						// A non-null handler means the button is held and the repeat loop is
						// running.
						private Handler mHandler;
						private Object mHandlerMutex = new Object();
						private int id = -1;

						// Applies one step and, while the button is still held, schedules itself
						// again after 10 ms. The first run happens on the GL thread and the
						// repeats on the main looper.
						Runnable mAction = new Runnable() {
							@Override
							public void run() {
								onNavigationButtonPressed(id);

								synchronized (mHandlerMutex) {
									if (null != mHandler) {
										mHandler.postDelayed(this, 10);
									}
								}
							}
						};

						@Override
						public boolean onTouch(View v, MotionEvent event) {

							int action = event.getAction();
							switch (action) {
								case MotionEvent.ACTION_DOWN: {
									id = v.getId();

									// A second down while already held is ignored, so only one
									// repeat loop ever runs per button.
									synchronized (mHandlerMutex) {

										if (mHandler != null)
											return true;

										mHandler = new Handler(Looper.getMainLooper());
									}

									ScarpedApp.runOnGLView(new Runnable() {
										@Override
										public void run() {
											if (null != mGLView) {
												mGLView.requestRender();
											}
											mAction.run();
										}
									});
									break;
								}
								// A move that leaves the button's bounds falls through to the
								// release handling below; moves inside the button change nothing.
								case MotionEvent.ACTION_MOVE: {
									float x = event.getX();
									float y = event.getY();
									boolean outside = (x < 0 || y < 0 || x > v.getWidth() || y > v.getHeight());
									if (!outside) {
										break;
									}
									// moving off the button releases it like ACTION_UP
								}
								case MotionEvent.ACTION_UP:
								case MotionEvent.ACTION_CANCEL: {
									// A release without a running loop is ignored. Otherwise the
									// pending repeat is removed and the handler cleared, which
									// also stops a run that checks the handler afterwards.
									synchronized (mHandlerMutex) {

										if (mHandler == null) {
											return true;
										}
									}

									v.setPressed(false);

									synchronized (mHandlerMutex) {
										mHandler.removeCallbacks(mAction);
										mHandler = null;
									}
									break;
								}
								default:
                                    break;
							}
							return false;
						}
					});
				}
			}
		}
    }

    /**
     * The stored state is read from the panel before it toggles, so it holds the state after the
     * toggle; the static field keeps it for later instances.
     */
    public void actionToggleNavigationPanel(View v) {
        if (null != elNavigationPanel) {
            navigationPanelExpanded = !elNavigationPanel.isExpanded();

            elNavigationPanel.toggle();

            if (null != btnToggleNavigationPanel) {
                btnToggleNavigationPanel.setSelected(navigationPanelExpanded);
            }
        }
    }

    private void updateNavigationPanel() {
        if (null != elNavigationPanel) {
            elNavigationPanel.setExpanded(navigationPanelExpanded, false);
        }
        if (null != btnToggleNavigationPanel) {
            btnToggleNavigationPanel.setSelected(navigationPanelExpanded);
        }
    }

    /**
     * Turns one repeat step into a gesture. With the new gestures, left/right and up/down are
     * 5-unit drags; otherwise they are a 0.01 rotation or a 10-unit two-finger drag. Zoom scales
     * by 1.01 or 0.99 per step, so roughly 100 steps per second compound while held. Unknown IDs
     * return before the crosshair is shown.
     */
    private void onNavigationButtonPressed(int id) {
		Log.e(TAG,"Pressed: "+ id);

		if (id == R.id.btnNavigationRight || id == R.id.btnNavigationLeft) {

			if (ScarpedApp.shouldUseNewMapGestures()) {
				final int up = 5;
				mNavigationAPI.submitDragGesture(0, 0, (id == R.id.btnNavigationRight? -up : up), 0);
			} else {
				final float factor = 0.01f;
				mNavigationAPI.submitTwoFingerRotateGesture(0, 0, 0, (id == R.id.btnNavigationRight? -factor : factor));
            }
        } else if (id == R.id.btnNavigationUp || id == R.id.btnNavigationDown) {

            if (ScarpedApp.shouldUseNewMapGestures()) {
            	final int up = 5;
                mNavigationAPI.submitDragGesture(0, 0, 0, (id == R.id.btnNavigationUp? -up : up));
            } else {
				final int factor = 10;
                mNavigationAPI.submitTwoFingerDragGesture(0, 0, 0, (id == R.id.btnNavigationUp? factor : -factor));
            }
        } else if (id == R.id.btnNavigationZoomOut || id == R.id.btnNavigationZoomIn) {
            mNavigationAPI.submitPinchZoomGesture(0, 0, 0, 0, 0, 0, 0, 0, (id == R.id.btnNavigationZoomIn? 1.01F : 0.99F));
        } else {
            return;
        }

        CommonUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                resetCrosshairVisibility();
            }
        });
    }

	private void initDecoLayerButtons() {
		btnToggleRoadsLayer = (ImageView)findViewById(R.id.btnToggleRoadsLayer);
		btnToggleSlopesLayer = (ImageView)findViewById(R.id.btnToggleSlopesLayer);
		btnToggleAerialLayer = (ImageView)findViewById(R.id.btnToggleAerialLayer);

		ivSlopesLayerLegend = (ImageView)findViewById(R.id.ivSlopesLayerLegend);

	}

    /**
     * The renderer is only changed when the layer actually differs, and then a redraw is requested
     * on the GL thread. The icons and the slopes legend are refreshed on every call.
     */
    private void setDecoLayer(String decoLayer) {
        if (!dynamicRegionsAPI.getDecoLayer().equals(decoLayer)) {
            dynamicRegionsAPI.setDecoLayer(decoLayer);
			ScarpedApp.runOnGLView(new Runnable() {
				@Override
				public void run() {
					if (null != mGLView) {
						mGLView.requestRender();
					}
				}
			});
        }

        Utils.loadImage(btnToggleRoadsLayer, DecoLayerRoads.equals(decoLayer) ? "icon_layer_roads_highlight.png" : "icon_layer_roads.png");
        Utils.loadImage(btnToggleSlopesLayer, DecoLayerSlopes.equals(decoLayer) ? "icon_inclination_highlight.png" : "icon_inclination.png");
        Utils.loadImage(btnToggleAerialLayer, DecoLayerAerial.equals(decoLayer) ? "icon_layer_aerial_highlight.png" : "icon_layer_aerial.png");

        Utils.setVisibilityWithNullCheck(ivSlopesLayerLegend, DecoLayerSlopes.equals(decoLayer) ? View.VISIBLE : View.GONE);
    }

    public void actionToggleDecoLayerRoads(View v) {
        // Pressing the active roads layer turns it off; otherwise roads replaces whatever layer
        // was active.
        setDecoLayer(DecoLayerRoads.equals(dynamicRegionsAPI.getDecoLayer()) ? DecoLayerNone : DecoLayerRoads);
    }

    public void actionToggleDecoLayerSlopes(View v) {
        if (DecoLayerSlopes.equals(dynamicRegionsAPI.getDecoLayer())) {
            setDecoLayer(DecoLayerNone);
        } else {
            // The slopes layer needs the pro version; other versions are sent to the subscription
            // screen instead.
            if (!scarpedApp.isPro()){
				actionManageSubscriptionsImplicit(null);
			}
			else{
                setDecoLayer(DecoLayerSlopes);
            }
        }
    }

    public void actionToggleDecoLayerAerial(View v) {
        setDecoLayer(DecoLayerAerial.equals(dynamicRegionsAPI.getDecoLayer()) ? DecoLayerNone : DecoLayerAerial);
    }

	@Override
	public void actionSwitchSeason(final View v) {
		// The camera is stored before the base class switches the season, so the current view can
		// be restored afterwards.
		storeCurrentCameraPosition();
        super.actionSwitchSeason(v);

	}

	/**
	 * Saves the virtual camera to preferences and marks GL_MAP as the map that stored it. The
	 * heading is saved in degrees (π/2 becomes 90) and the pitch as returned. Latitude and
	 * longitude are written only when a position exists, while the other values are always
	 * written.
	 */
	public static void storeCurrentCameraPosition() {
		NavigationAPI navigationAPI = ScarpedApp.getInstance().getScarpedApp().getNavigationAPI();
		ScarpedRendererAPI scarpedRendererAPI = ScarpedApp.getInstance().getScarpedApp().getScarpedRendererAPI();

		final GeodCoordDouble userPos = navigationAPI.getVirtualUserPosition();
		final double height = navigationAPI.getVirtualUserPositionHeight();
		final float pitch = navigationAPI.getPitch();
		final float heading = navigationAPI.getHeading();

        PreferenceKeys.putBooleanPreference("STORED_CAMERA_IS_2D_ENABLED", scarpedRendererAPI.is2DMapRenderingEnabled());

		if (null != userPos) {
            PreferenceKeys.putFloatPreference("STORED_CAMERA_LATITUDE", (float) userPos.getLat());
            PreferenceKeys.putFloatPreference("STORED_CAMERA_LONGITUDE", (float) userPos.getLon());
        }
        PreferenceKeys.putFloatPreference("STORED_CAMERA_HEIGHT", (float) height);
        PreferenceKeys.putFloatPreference("STORED_CAMERA_HEADING", heading / (float)Math.PI * 180f);
        PreferenceKeys.putFloatPreference("STORED_CAMERA_PITCH", pitch);

        mapThatStoredTheCurrentCameraPosition = GL_MAP;
	}

	/**
	 * Applies a camera stored by another map; when GL_MAP stored it last, nothing happens.
	 * Float.MIN_VALUE marks a missing value, and any missing value or an invalid position aborts.
	 * In 2D the height is reduced by the terrain height, e.g. 2500 over 1800 becomes 700. In 3D it
	 * is raised to at least the terrain height, e.g. 1500 over 1800 becomes 1800, before the
	 * camera is set and collisions are resolved.
	 */
	public static void restoreCurrentCameraPosition() {
        if (GL_MAP.equals(mapThatStoredTheCurrentCameraPosition)) {
            return;
        }
	    boolean is2DEnabled = PreferenceKeys.getBooleanPreference("STORED_CAMERA_IS_2D_ENABLED", false);

		float lat = PreferenceKeys.getFloatPreference("STORED_CAMERA_LATITUDE", Float.MIN_VALUE);
		float lon = PreferenceKeys.getFloatPreference("STORED_CAMERA_LONGITUDE", Float.MIN_VALUE);
        float height = PreferenceKeys.getFloatPreference("STORED_CAMERA_HEIGHT", Float.MIN_VALUE);
        float heading = PreferenceKeys.getFloatPreference("STORED_CAMERA_HEADING", Float.MIN_VALUE);
        float pitch = PreferenceKeys.getFloatPreference("STORED_CAMERA_PITCH", Float.MIN_VALUE);

        float[] floatPrefs = new float[] {lat, lon, height, heading, pitch};

		for (float floatPref : floatPrefs) {
            if (floatPref == Float.MIN_VALUE) {
                return;
            }
        }

		heading = heading / 180.0f * (float) Math.PI;

		NavigationAPI navigationAPI = ScarpedApp.getInstance().getScarpedApp().getNavigationAPI();
		ScarpedRendererAPI scarpedRendererAPI = ScarpedApp.getInstance().getScarpedApp().getScarpedRendererAPI();
		GeoProcessingAPI geoProcessingAPI = ScarpedApp.getInstance().getScarpedApp().getGeoProcessingAPI();

		GeodCoordFloat geodCoord = new GeodCoordFloat(lat, lon);

        if (!navigationAPI.isValidUserPosition(Utils.convertToGeodCoordDouble(geodCoord))) {
            return;
        }

        final float[] heightInField = new float[1];

        if (scarpedRendererAPI.is2DMapRenderingEnabled()) {
            geoProcessingAPI.getHeightFieldSample(geodCoord, heightInField, /*3D*/false);
            height -= heightInField[0];
        } else {
            geoProcessingAPI.getHeightFieldSample(geodCoord, heightInField, /*3D*/true);
            height = Math.max(height, heightInField[0]);
        }

        navigationAPI.setCamera(geodCoord, height, heading, pitch);
        navigationAPI.handleVirtualUserPositionCollision();
    }

	/**
	 * These listener callbacks are required by the implemented interfaces; their events need no
	 * handling in this activity.
	 */
	@Override
	public void onBearingChanged(double bearing) {}

	@Override
	public void onProviderDisabled(String provider) {}

	@Override
	public void onProviderEnabled(String provider) {}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}

	@Override
	public void onTap(float lat, float lon) {}

    @Override
    public void setLoadMode(final int loadMode) {}

}
