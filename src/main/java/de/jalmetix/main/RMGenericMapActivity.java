/*
 * Base for the map screens: it wires the overlays they share and keeps map-related state across
 * screens. initialize caches the renderer, shape-database, shape-layer and navigation API handles.
 * initViews and initMapOverlayViews find the views, and each view may be absent, so most steps
 * check for null. onResume records the last used map mode, registers this screen for track and
 * path-condition updates, and acts once on intent extras, removing each extra so a later resume
 * does not repeat it; onPause unregisters. Static fields keep the shared toast, the track being
 * shared, and the tour and path-net layers to restore when path-condition rendering is switched
 * off.
 */
package de.jalmetix.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import de.jalmetix.interfaces.IBerchtesgadenServerRequestsCallback;
import de.jalmetix.interfaces.ICallbackFollowUserPos;
import de.jalmetix.interfaces.IRoutingOverlay;
import de.jalmetix.interfaces.IShapeSearchActivity;
import de.jalmetix.interfaces.ITrackChangeCallback;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.ScarpedRendererAPI;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeLayerAPI;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.SizeTypeArray;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.TrackSamplesArray;
import de.jalmetix.tracker.RMTrackLog;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.BerchtesgadenUtils;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.MLTServerCommunication;
import de.jalmetix.utils.POISearcher;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMBaseObject;
import de.jalmetix.utils.RMFlyToTask;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.ShapeSearcher;
import de.jalmetix.utils.TrackSample;
import de.jalmetix.utils.Utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * Receives follow-user-position results, path-condition updates and track changes. Most track
 * callbacks are empty; only a removed track refreshes the UI.
 */
public abstract class RMGenericMapActivity extends RMActivity implements IShapeSearchActivity, ICallbackFollowUserPos, IBerchtesgadenServerRequestsCallback, ITrackChangeCallback {
    // maps
	public static final int MAP_MODE_UNDEFINED = 0;
	/**
	 * Map-mode codes stored as ints in preferences by onResume. MAP_MODE_UNDEFINED (0) is the
	 * default that getLastUsedMapMode and getLastUsedGLMapMode return when nothing has been
	 * stored.
	 */
	public static final int MAP_MODE_GL_MAP_3D = 1;
	public static final int MAP_MODE_GL_MAP_2D = 2;
	public static final int MAP_MODE_TOPO_MAP = 3;
	
	
	
	
	/**
	 * LastUsedMapMode can hold any of the three modes, while LastUsedGlMapMode only ever receives
	 * 1 or 2, so the GL map's 2D or 3D choice survives a later switch to the topo map.
	 */
	protected static final String LastUsedMapMode = "LAST_USED_MAP_MODE";
	protected static final String LastUsedGlMapMode = "LAST_USED_GL_MAP_MODE";
	
    protected static String GL_MAP = "GL_MAP";
    protected static String TOPO_MAP = "TOPO_MAP";
    public static final String StoredCamera_is2dEnabled = "STORED_CAMERA_IS_2D_ENABLED";
    public static final String StoredCamera_Latitude = "STORED_CAMERA_LATITUDE";
    public static final String StoredCamera_Longitude = "STORED_CAMERA_LONGITUDE";
    public static final String StoredCamera_Height = "STORED_CAMERA_HEIGHT";
    public static final String StoredCamera_Heading = "STORED_CAMERA_HEADING";
    public static final String StoredCamera_Pitch = "STORED_CAMERA_PITCH";
    protected static String mapThatStoredTheCurrentCameraPosition = "None";
	
	
	/**
	 * Search views are looked up inside grpSearch by setupSearchOverlay and stay null when the
	 * layout has no grpSearch.
	 */
	protected EditText mEtSearch;
	protected TextView mTvSearchHitInfo;
	protected ListView mLvSearchResults;
	protected Switch mSwitchListOnlyCurrentRegion;
	/**
	 * Both searchers are created lazily on the first search menu click, and
	 * Config.USE_POI_SEARCHER decides which one. When both exist, enabledItem drives the POI
	 * searcher.
	 */
	protected ShapeSearcher mShapeSearcher;
	protected POISearcher mPOISearcher;
	protected View mGrpSearch;
	protected View mVAbort;
	protected View mIvAbort;
	private View mGrpMapsSubMenu;
	private View llShareTrackOverlay;
	/**
	 * Filled by showPoiInfoOverlay from views inside llPoiInfo, found once in setupPoiInfoOverlay.
	 */
	protected TextView tvName;
	protected TextView tvPhoneNumber;
	protected TextView tvWebsite;
	protected ImageView ivPhoto;
	protected TextView tvAddress;
	protected TextView tvRoute;
	protected LinearLayout llPoiInfo;
	protected View vPoiInfoCloseButton;
	/**
	 * Arrow placed under whichever overlay action item is selected; see
	 * updateUpArrowPositionAndVisibility.
	 */
	private View ivUpArrow;
	private View mBtnPathConditions;
	private TextView tvRecord;
	private View mBtnTakeScreenshot;
	private TextView mTvPathConditionsUpdatedOn;
	private ViewGroup mGrpShapeLayers;
	private View btnStopFollowRoute;
	
	/**
	 * Static, so one toast is shared by every map screen; opening the POI panel cancels it.
	 */
	protected static Toast mTapToast;

	protected View mCompassOverlay;
	
	/**
	 * Layer IDs that were rendering when path-condition style was switched on, so
	 * actionPathConditions can restore them when switching back. Being static, they outlive the
	 * screen that filled them.
	 */
	static Set<Long> sActiveTourLayers = new HashSet<Long>();
	static Set<Long> sActivePathLayers = new HashSet<Long>();
	/**
	 * Static copy of the shared track ID. The intent extra is removed once read, so this value
	 * lets a later call to setupShareTrackOverlay fill the overlay again.
	 */
	private static int trackBeingSharedId;
	
	/**
	 * Handles cached from the app in initialize. onResume and actionPathConditions use them, so
	 * initialize must run first.
	 */
	protected ScarpedRendererAPI mScarpedRendererAPI;
	protected ShapeDatabaseAPI mShapeDatabaseAPI;
	protected ShapeLayerAPI mShapeLayerAPI;
	protected NavigationAPI mNavigationAPI;

	private ImageView btnToggleHelicopterMode;

	/**
	 * Calls super first, then copies the four API handles out of the app object.
	 */
	@Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        mScarpedRendererAPI = scarpedApp.getScarpedApp().getScarpedRendererAPI();
        mShapeDatabaseAPI = scarpedApp.getScarpedApp().getShapeDatabaseAPI();
        mShapeLayerAPI = scarpedApp.getScarpedApp().getShapeLayerAPI();
        mNavigationAPI = scarpedApp.getScarpedApp().getNavigationAPI();
	}
   
    /**
     * The path-conditions button may be missing from a layout. Whether it was found decides in
     * onResume whether this screen listens for path-condition updates.
     */
    @Override
    public void initViews() {
        super.initViews();
        
        mBtnPathConditions = findViewById(R.id.btnPathConditions);
        mTvPathConditionsUpdatedOn = (TextView) findViewById(R.id.mTvPathConditionsUpdatedOn);
        tvRecord = (TextView) findViewById(R.id.tvRecord);

        // Does nothing unless Config.BERGWACHT is set.
        initHelicopterModeButton();
    }
	
    /** must be called by child class */
    public void initMapOverlayViews() {
		setupExpandableLayouts();
		setupShareTrackOverlay();
		setupSearchOverlay();
		setupPoiInfoOverlay();
		setupRoutingOverlay();
        // These four views stay null until this method runs. onMenuItemClick, enabledItem and
        // updateUpArrowPositionAndVisibility check them for null, so until then the POI,
        // screenshot, maps-submenu and arrow handling have no visible effect.
        mGrpShapeLayers = (ViewGroup) findViewById(R.id.grpShapeLayers);
        mBtnTakeScreenshot = findViewById(R.id.btnTakeScreenshot);
        mGrpMapsSubMenu = (ViewGroup) findViewById(R.id.grpMapsSubMenu);
        ivUpArrow = findViewById(R.id.ivUpArrow);
	}
	
	/**
	 * The map mode is stored before super.onResume runs, so anything the superclass triggers
	 * already sees the mode of this screen.
	 */
	@Override
	protected void onResume() {
        
		if (Config.REMEMBER_LAST_USED_MAP) {
			if (this instanceof RMTopoMap) {
				// A topo map is recorded only while it is in its default mode; in any other mode
				// the previously stored value is kept.
				if (RMTopoMap.isRMTopoMapInDefaultMode(this))
					// TODO is this really the correct place?
					PreferenceKeys.putIntPreference(LastUsedMapMode, MAP_MODE_TOPO_MAP);
			} else if (this instanceof RMMapView) {
				// The MAP_VIEW_IN_3D preference defaults to true. For example, when it is false
				// both keys receive MAP_MODE_GL_MAP_2D (2).
				boolean usesGeoPosCenterAndRotationView = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("MAP_VIEW_IN_3D", true);
				int mapViewModeToRememberForFurtherUse;
				if (usesGeoPosCenterAndRotationView)
					mapViewModeToRememberForFurtherUse = MAP_MODE_GL_MAP_3D;
				else
					mapViewModeToRememberForFurtherUse = MAP_MODE_GL_MAP_2D;

				PreferenceKeys.putIntPreference(LastUsedMapMode, mapViewModeToRememberForFurtherUse);
				PreferenceKeys.putIntPreference(LastUsedGlMapMode, mapViewModeToRememberForFurtherUse);
			}
		}
		// The track-change registration here is matched by the unregister in onPause.
		super.onResume();
        scarpedApp.registerTrackChangeListener(this);
		updateRoutingUI();

		// The extra is removed before acting so a later resume does not flip the style back.
		// actionPathConditions toggles, so it is called only when path-condition style is not
		// already on.
		if(getIntent().getBooleanExtra("SWITCH_TO_PATH_CONDITIONS", false)) {
            getIntent().removeExtra("SWITCH_TO_PATH_CONDITIONS");

			if (!mShapeDatabaseAPI.getPathRenderingStyle().equals(ShapeDatabaseAPI.PathRenderStyle.path_condition))
				actionPathConditions(null);
		}
		// Registration happens only when the button exists, while onPause unregisters
		// unconditionally.
		if (mBtnPathConditions != null) {
            scarpedApp.registerBerchtesgadenServerRequestsListener(this);

			updatePathConditionsViews();
		}

        updateUI();
	}
	
    /**
     * The stop-follow button is looked up once and cached. It is shown while a track or shape is
     * being followed. The record label shows "StartRecording" when the currently recording track
     * equals the invalid ID, and otherwise offers to show the current track.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        
        if (btnStopFollowRoute == null)
        	btnStopFollowRoute = findViewById(R.id.btnStopFollowTour);
        Utils.setVisibilityWithNullCheck(btnStopFollowRoute, ScarpedApp.isFollowingTrackOrShape() ? View.VISIBLE : View.GONE);
        String textKey;
        if (trackManagerAPI.getCurrentlyRecordingTrack() == TrackManagerAPI.getInvalidTrackId())
            textKey = "StartRecording";
        else
            textKey = "see_current_track";
        Utils.setTextWithNullCheck(tvRecord, CommonUtils.translateString(textKey));
    }

    /**
     * Clearing the display class here pairs with updateRoutingUI setting it again on the next
     * resume. Both listeners are unregistered even if only one was registered.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mRoutingOverlay != null)
            mRoutingOverlay.setDisplayClass(null);
        scarpedApp.unregisterBerchtesgadenServerRequestsListener(this);
        scarpedApp.unregisterTrackChangeListener(this);
    }

	/**
	 * The overlay shows only when the intent carries SHOW_SHARE_TRACK_OVERLAY;
	 * actionShareScreenshot removes that extra after a screenshot. Without the extra, the overlay
	 * is hidden.
	 */
	void setupShareTrackOverlay() {
        llShareTrackOverlay = findViewById(R.id.llShareTrackOverlay);
        if (llShareTrackOverlay != null) {
            if (getIntent().getBooleanExtra("SHOW_SHARE_TRACK_OVERLAY", false)) {
                Utils.setVisibilityWithNullCheck(llShareTrackOverlay, View.VISIBLE);
                
                TextView shareTrackUserName = (TextView) findViewById(R.id.tvName);
                ImageView shareTrackUserPicture = (ImageView) findViewById(R.id.ivPhoto);
                // The user name and photo are loaded only under Config.SKIAMADE; otherwise those
                // views keep their layout content.
                if (Config.SKIAMADE)
                    scarpedApp.loadUserNameAndPhoto(shareTrackUserName, shareTrackUserPicture);
                
                TextView trackName = (TextView) findViewById(R.id.tvTrackName);
                TextView date = (TextView) findViewById(R.id.tvTrackDate);
                TextView duration = (TextView) findViewById(R.id.tvDurationSharedTrack);
                TextView distance = (TextView) findViewById(R.id.tvDistanceSharedTrack);
                TextView ascent = (TextView) findViewById(R.id.tvAscentSharedTrack);
                TextView descent = (TextView) findViewById(R.id.tvDescentSharedTrack);

                // A valid ID from the intent replaces the static trackBeingSharedId and the extra
                // is removed. With no extra, the ID stored by an earlier call is used.
                int trackId = getIntent().getIntExtra("TRACK_BEING_SHARED", TrackManagerAPI.getInvalidTrackId());
                if (isValidTrackId(trackId)) {
                    trackBeingSharedId = trackId;
                    getIntent().removeExtra("TRACK_BEING_SHARED");
                } 
                
                // When neither the intent nor the static field holds a valid ID, the overlay stays
                // visible with its fields left as they are.
                if (isValidTrackId(trackBeingSharedId)) {
                    RMTrackLog track = Utils.getTrack(trackBeingSharedId);
                    // A stored ID whose track can no longer be loaded hides the overlay.
                    if (track != null) {
                        String meter = " " + CommonUtils.translateString("unit_meter");
                        
                        Utils.setTextWithNullCheck(trackName, track.getName());
                        Utils.setTextWithNullCheck(date, track.getCreationDateString());
                        Utils.setTextWithNullCheck(duration, track.getDurationString());
                        // Distance, ascent and descent use translated format strings, and the
                        // translated meter unit is appended after ascent and descent.
                        Utils.setTextWithNullCheck(distance, String.format(CommonUtils.translateString("trackingFormatDistanceInKm"), track.getDistanceInKm()));
                        Utils.setTextWithNullCheck(ascent, String.format(CommonUtils.translateString("trackingFormatAscent"), track.getAscentInM()) + meter);
                        Utils.setTextWithNullCheck(descent, String.format(CommonUtils.translateString("trackingFormatDescent"), track.getDescentInM()) + meter);
                    } else
                        Utils.setVisibilityWithNullCheck(llShareTrackOverlay, View.GONE);
                }
            } else
                Utils.setVisibilityWithNullCheck(llShareTrackOverlay, View.GONE);
            
        }
    }

    /**
     * A quick-link extra opens the screenshot dialog once, and only if its item is not already
     * selected; the extra is then removed so later refills do not reopen it.
     */
    @Override
    protected void fillGrpActionItems() {
        super.fillGrpActionItems();
        if (mActionItemShareScreenshot != null && !mActionItemShareScreenshot.isSelected() && getIntent().getBooleanExtra(QuickLinkFactory.IntentAdditionTakeScreenshot, false)) {
            actionToggleShareScreenShotDialog(null);
            getIntent().removeExtra(QuickLinkFactory.IntentAdditionTakeScreenshot);
        }
    }
    
    /**
     * Hides the pressed button, then takes the screenshot. On the GL map the capture runs in a
     * runnable posted with a 1 ms delay; on the topo map it runs at once. Removing
     * SHOW_SHARE_TRACK_OVERLAY afterwards keeps the overlay from showing on the next setup.
     */
    public void actionShareScreenshot(final View v) {
		Utils.setVisibilityWithNullCheck(v, View.GONE);
        if (this instanceof RMMapView) {
            final RMGenericMapActivity thisActivity = this;
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((RMMapView) thisActivity).takeScreenshot(v);
                }
            }, 1);
        } else if (this instanceof RMTopoMap)
            ((RMTopoMap) this).takeScreenshotTopoMap(v);
        getIntent().removeExtra("SHOW_SHARE_TRACK_OVERLAY");
	}

    /**
     * Loads the saved screenshot and copies it into a mutable ARGB_8888 bitmap, because a Canvas
     * needs a mutable bitmap. It then draws the share-track overlay along the bottom edge and
     * writes a JPEG at quality 100. If the image cannot be loaded or the overlay view is missing,
     * the input path is returned unchanged.
     */
    protected String drawShareTrackOverlayOverScreenshot(String screenshotFileLocation) {
        Bitmap screenshot = CommonUtils.getImageLoader().loadImageSync("file://" + screenshotFileLocation);
        View overlay = findViewById(R.id.llShareTrackOverlay);
        if (screenshot != null && overlay != null) {
            Bitmap newBitmap = screenshot.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(newBitmap);
            // Shifts the canvas so the overlay's top lands at bitmap height minus overlay height.
            // For example, a 1920-pixel-high image with a 300-pixel overlay is drawn from y = 1620
            // down.
            canvas.translate(0, canvas.getHeight() - overlay.getHeight());
            overlay.draw(canvas);
            try {
                // Drops the last four characters, which are expected to be the extension, and
                // appends "_.jpg". For example, "shot.png" becomes "shot_.jpg", so the original
                // file is not overwritten.
                screenshotFileLocation = screenshotFileLocation.substring(0, screenshotFileLocation.length() - 4) + "_" + ".jpg";
                FileOutputStream outStream = new FileOutputStream(screenshotFileLocation);
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return screenshotFileLocation;

    }

    /**
     * Copies the screenshot into a new bitmap of the same size and config, draws the logo into the
     * bottom-right corner, and saves it under the renamed path described in
     * drawShareTrackOverlayOverScreenshot. If either bitmap fails to load, the input path is
     * returned.
     */
    protected String addLogoToScreenshot(String screenshotFileLocation) {
        Bitmap screenshot = CommonUtils.getImageLoader().loadImageSync("file://" + screenshotFileLocation);
        Bitmap logo = Utils.loadBitmap("logo_screenshot.png");
        if (screenshot != null && logo != null) {
            Bitmap newBitmap = Bitmap.createBitmap(screenshot.getWidth(), screenshot.getHeight(), screenshot.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(screenshot, new Matrix(), null);

            int size = Math.min(screenshot.getWidth(), screenshot.getHeight());
            // The logo is scaled to a third of the shorter side but never enlarged. For example,
            // on a 1080x1920 screenshot a 600-pixel logo scales by 0.6 to 360 pixels, while a
            // 200-pixel logo would need 1.8 and is clamped to 1.
            float logoScale = Math.min(1, size * 0.33333f / logo.getWidth());
            // With the scaled size subtracted, the logo ends exactly at the right and bottom
            // edges; the 360-pixel example starts at x = 720.
            float left = screenshot.getWidth() - logo.getWidth() * logoScale;
            float top = screenshot.getHeight() - logo.getHeight() * logoScale;
            Matrix matrix = new Matrix();
            matrix.setScale(logoScale, logoScale);
            matrix.postTranslate(left, top);
            canvas.drawBitmap(logo, matrix, null);
            try {
                screenshotFileLocation = screenshotFileLocation.substring(0, screenshotFileLocation.length() - 4) + "_" + ".jpg";
                FileOutputStream outStream = new FileOutputStream(screenshotFileLocation);
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return screenshotFileLocation;

    }

    /**
     * A track ID counts as valid whenever it differs from the track manager's invalid ID.
     */
    protected boolean isValidTrackId(int trackId) {
        return trackId != TrackManagerAPI.getInvalidTrackId();
    }
	
	protected FrameLayout toggleBottomTabLayout;
	protected RMExpandableLayout expandableLayoutBottomTabLayout;
	private AppCompatImageView ivToggleBottomTabLayout;

	protected RMExpandableLayout expandableLayoutDrawer;
	private AppCompatImageView ivToggleToolbar;
	private AppCompatImageView ivToggleDrawer;
	boolean isCheckChangeListenerEnabled = true;

    /**
     * Dismisses a dialog this screen owns, when the screen is destroyed. Answers the dialog to keep:
     * null once it is dismissed, else the dialog of another screen.
     */
    protected Dialog dismissOwnDialog(Dialog dialog) {
        // Only a dialog owned by this screen is dismissed, and null is returned for it. A null
        // dialog or one owned elsewhere is returned as passed.
        if (dialog != null && dialog.getOwnerActivity() == this) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            return null;
        }
        return dialog;
    }

    /**
     * The drawer part runs only while expandableLayoutDrawer is null, so its click listeners are
     * attached once. The bottom tab layout is looked up and re-applied on every call.
     * PHONE_TO_CAMERA_MODE collapses both.
     */
    protected void setupExpandableLayouts() {
		boolean phoneToCameraMode = getIntent().getBooleanExtra("PHONE_TO_CAMERA_MODE", false);
		if (expandableLayoutDrawer == null)
		{
			expandableLayoutDrawer = (RMExpandableLayout) findViewById(R.id.expandableLayoutDrawer);
			ivToggleToolbar = (AppCompatImageView) findViewById(R.id.appCompatImageViewToggleToolbar);
			ivToggleDrawer = (AppCompatImageView) findViewById(R.id.appCompatImageViewToggleDrawer);
			if (ivToggleToolbar != null && expandableLayoutDrawer != null) {
				ivToggleToolbar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The arrow is animated from the state before the toggle, and opening or
						// closing the drawer also closes every open overlay.
						animateToolbarArrowIcon(expandableLayoutDrawer.isExpanded());
						expandableLayoutDrawer.toggle();

						closeAllOverlayDialogs();
					}
				});
				// Under Config.BERGWACHT the drawer keeps the state from its layout.
				if (!Config.BERGWACHT) {
					if (phoneToCameraMode) {
						animateToolbarArrowIcon(true);
						expandableLayoutDrawer.collapse();
					} else {
						animateToolbarArrowIcon(false);
						expandableLayoutDrawer.expand();
					}
				}
				// Re-aligns the up arrow at each expansion update, so it follows the drawer while
				// it animates.
				expandableLayoutDrawer.setOnExpansionUpdateListener(new RMExpandableLayout.OnExpansionUpdateListener() {
					@Override
					public void onExpansionUpdate(float expansionFraction) {
						updateUpArrowPositionAndVisibility();
					}
				});
			}
			if (ivToggleDrawer != null) {
				ivToggleDrawer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						toggleDrawer();
					}
				});
			}
		}
		expandableLayoutBottomTabLayout = (RMExpandableLayout) findViewById(R.id.expandableLayoutBottomTabLayout);
		toggleBottomTabLayout = (FrameLayout) findViewById(R.id.toggleBottomTabLayout);
		ivToggleBottomTabLayout = (AppCompatImageView) findViewById(R.id.ivToggleBottomTabLayout);
		if (toggleBottomTabLayout != null && expandableLayoutBottomTabLayout != null) {
			toggleBottomTabLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Stores in the intent the state the layout will have after the toggle, so the
					// next call to this method restores it.
					if (expandableLayoutBottomTabLayout.isExpanded())
						getIntent().putExtra("BOTTOM_TAB_BAR_EXPANDED", false);
					else
						getIntent().putExtra("BOTTOM_TAB_BAR_EXPANDED", true);
					toggleExpandableLayoutBottomTabLayout();
				}
			});
		}

		if (expandableLayoutBottomTabLayout != null && ivToggleBottomTabLayout != null) {
			// Without a stored value, the bar starts expanded. Rotation 180 marks the expanded
			// state and 0 the collapsed one, matching animateTabLayoutArrowIcon.
			if (!phoneToCameraMode && getIntent().getBooleanExtra("BOTTOM_TAB_BAR_EXPANDED", true)) {
				expandableLayoutBottomTabLayout.expand(false);
				ivToggleBottomTabLayout.setRotationX(180);
			} else {
				expandableLayoutBottomTabLayout.collapse(false);
				ivToggleBottomTabLayout.setRotationX(0);
			}
		}
	}

    /**
     * The current expanded state is passed as toExpand, so an expanded layout has its arrow turned
     * back to 0 as it collapses.
     */
    protected void toggleExpandableLayoutBottomTabLayout() {
	    if (expandableLayoutBottomTabLayout != null) {
	        animateTabLayoutArrowIcon(expandableLayoutBottomTabLayout.isExpanded());
	        expandableLayoutBottomTabLayout.toggle();
        }
    }
	
	/**
	 * Each of the four overlay items is passed to selectActionItem only while it is selected.
	 * Unselected items are left alone.
	 */
	private void closeAllOverlayDialogs() {
		if (mActionItemShareScreenshot != null && mActionItemShareScreenshot.isSelected())
			selectActionItem(R.id.share_screenshot);
		if (mActionItemSearch != null && mActionItemSearch.isSelected())
			selectActionItem(R.id.map_location_search);
		if (mActionItemMapPOIs != null && mActionItemMapPOIs.isSelected())
			selectActionItem(R.id.map_pois);
		if (mActionItemMapsSubMenu != null && mActionItemMapsSubMenu.isSelected())
			selectActionItem(R.id.maps_sub_menu);
	}
	
	/**
	 * Both abort views, the text and the icon, send the same search item to selectActionItem.
	 */
	private void setupSearchOverlay() {
		mGrpSearch = findViewById(R.id.grpSearch);
		if (mGrpSearch != null) {
			mEtSearch = (EditText)mGrpSearch.findViewById(R.id.etSearch);
			mLvSearchResults = (ListView)mGrpSearch.findViewById(R.id.lvSearchResults);
			mTvSearchHitInfo = (TextView)mGrpSearch.findViewById(R.id.tvSearchHitInfo);
			mSwitchListOnlyCurrentRegion = (Switch)mGrpSearch.findViewById(R.id.switchListOnlyCurrentRegion);
			mVAbort = mGrpSearch.findViewById(R.id.tvAbort);
			mIvAbort = mGrpSearch.findViewById(R.id.ivAbort);
			if (mVAbort != null) {
				mVAbort.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		            	selectActionItem(R.id.map_location_search);
		            }
		        });
			}
			if (mIvAbort != null) {
				mIvAbort.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		            	selectActionItem(R.id.map_location_search);
		            }
		        });
			}
		}
	}

	/**
	 * The arrow's rotation duration matches the drawer's animation. rotationY 0 is used when
	 * toExpand is true, and 180 otherwise.
	 */
	private void animateToolbarArrowIcon(boolean toExpand) {
		if (toExpand) {
			ivToggleToolbar.animate().setDuration(expandableLayoutDrawer.getDuration()).rotationY(0).start();
			isCheckChangeListenerEnabled = false;
		    isCheckChangeListenerEnabled = true;
		} else
			ivToggleToolbar.animate().setDuration(expandableLayoutDrawer.getDuration()).rotationY(180).start();
	}

	/**
	 * Same scheme as the toolbar arrow, but rotating around X and timed to the bottom tab layout.
	 */
	private void animateTabLayoutArrowIcon(boolean toExpand) {
		if (toExpand) {
			ivToggleBottomTabLayout.animate().setDuration(expandableLayoutBottomTabLayout.getDuration()).rotationX(0).start();
		} else
			ivToggleBottomTabLayout.animate().setDuration(expandableLayoutBottomTabLayout.getDuration()).rotationX(180).start();
	}
	
	/**
	 * The close button acts only on the GL map: it removes renderable highlighting, confirms the
	 * selection change and hides the POI info there.
	 */
	private void setupPoiInfoOverlay() {
		llPoiInfo = (LinearLayout) findViewById(R.id.llPoiInfo);
        if (llPoiInfo != null) {
        	vPoiInfoCloseButton = llPoiInfo.findViewById(R.id.appCompactImageViewClose);
        	Utils.setOnClickListenerWithNullCheck(vPoiInfoCloseButton, new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (thisActivity instanceof RMMapView) {
						mScarpedRendererAPI.unhighlightShapeRenderables();
						ScarpedApp.confirmSelectedShapesHighlighting();
						((RMMapView) thisActivity).getGLView().hidePOIInfo();
					}
				}
			});
        	tvName = (TextView) llPoiInfo.findViewById(R.id.tvName);
        	tvAddress = (TextView) llPoiInfo.findViewById(R.id.tvAddress);
        	tvPhoneNumber = (TextView) llPoiInfo.findViewById(R.id.tvPhoneNumber);
        	tvWebsite = (TextView) llPoiInfo.findViewById(R.id.tvWebsite);
        	tvRoute = (TextView) llPoiInfo.findViewById(R.id.tvRoute);
			ivPhoto = (ImageView) llPoiInfo.findViewById(R.id.ivPhoto);
        }
	}
	
	/**
	 * Shows nothing while routing is active, or for shapes whose class name does not contain
	 * "hut". Cancels the shared tap toast when the panel opens.
	 */
	public void showPoiInfoOverlay(ShapeObject shapeObject) {
        if (mRoutingOverlay != null && mRoutingOverlay.isRoutingActive())
            return;
		
		RMBaseObject poi = new RMBaseObject(shapeObject);

		String cls = shapeDatabaseAPI.getClass(shapeObject.getID());

		// We only want huts here
		if(cls.contains("hut") == false)
			return;

		if (llPoiInfo != null) {
			llPoiInfo.setVisibility(View.VISIBLE);
			if (mTapToast != null)
				mTapToast.cancel();
			
			Utils.setTextWithNullCheck(tvName, poi.getName());

			if(ivPhoto != null) {
				final String imagePath = poi.getImagePath();
				Utils.loadImagePath(ivPhoto, imagePath);
			}
			
			Utils.setTextWithNullCheck(tvAddress, poi.getAddress());
			
			// An empty or missing number clears both the text and the click listener, so a
			// listener from the previously shown POI cannot dial an old number.
			if (tvPhoneNumber != null) {
				final String phoneNumber = poi.getPhone();
				if (phoneNumber != null && !phoneNumber.isEmpty()) {
					tvPhoneNumber.setText(phoneNumber);
					tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
			            @Override
			            public void onClick(View v) {
			            	startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
			            }
			        });
				} else {
					tvPhoneNumber.setText("");
					tvPhoneNumber.setOnClickListener(null);
				}
			}
			
			if (tvWebsite != null) {
				String website = poi.getWebsite();
				if (website != null && !website.isEmpty()) {
					if (!website.startsWith("http://") && !website.startsWith("https://"))
						website = "http://" + website;
					final String finalWebsite = website;
					tvWebsite.setText(poi.getWebsite());
					tvWebsite.setOnClickListener(new View.OnClickListener() {
			            @Override
			            public void onClick(View v) {
			            	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalWebsite)));
			            }
			        });
				} else {
					tvWebsite.setText("");
					tvWebsite.setOnClickListener(null);
				}
			}
		}
	}

	public void hidePoiInfoOverlay() {
		Utils.setVisibilityWithNullCheck(llPoiInfo, View.GONE);
	}
	
	/**
	 * Looks up the routing overlay only once; later calls keep the first result.
	 */
	protected void setupRoutingOverlay() {
		if (mRoutingOverlay == null)
			mRoutingOverlay = (IRoutingOverlay) findViewById(R.id.routingOverlay);
	}

	boolean routingMode = false;
	protected boolean automaticallyStartedFollowUserModeOnce = false;
	
	/**
	 * Reads routing mode from the intent, defaulting to MapViewRoutingMode.defaultValue. In
	 * routing mode this screen stops receiving GL view taps and shows the overlay with its picker.
	 * Outside routing mode taps are received again, and the overlay stays visible without the
	 * picker only for an active route under Config.DSS.
	 */
	public void updateRoutingUI() {
		routingMode = getIntent().getBooleanExtra(PreferenceKeys.MapViewRoutingMode.key, PreferenceKeys.MapViewRoutingMode.defaultValue);
		if (mRoutingOverlay != null) {
            mRoutingOverlay.setDisplayClass(getClass());
			if (routingMode) {
				ScarpedApp.unregisterGLViewTapListener(this);
				((View)mRoutingOverlay).setVisibility(View.VISIBLE);
				mRoutingOverlay.setShowPicker(true);
			} else {
                ScarpedApp.registerGLViewTapListener(this);
				if (mRoutingOverlay.isRoutingActive() && Config.DSS) {
					((View)mRoutingOverlay).setVisibility(View.VISIBLE);
					mRoutingOverlay.setShowPicker(false);
				} else										
					((View)mRoutingOverlay).setVisibility(View.GONE);
			}
			// Under Config.DSS the toolbar uses background_toolbar while the picker shows and the
			// stored sToolbarBackground otherwise.
			if (vgToolbar != null && Config.DSS)
				vgToolbar.setBackgroundDrawable(mRoutingOverlay.getShowPicker() ? getResources().getDrawable(R.drawable.background_toolbar) : sToolbarBackground);
			updateActionbarVisibility();
		}
	}
	
	/**
	 * The toolbar is shown only in routing mode and only when the routing overlay asks for it.
	 */
	public void updateActionbarVisibility() {
		if (mRoutingOverlay != null && routingMode && mRoutingOverlay.shouldShowActionBar())
			Utils.setVisibilityWithNullCheck(toolbar, View.VISIBLE);
		else
			Utils.setVisibilityWithNullCheck(toolbar, View.GONE);
	}

	/**
	 * Passes the switch state to the shape searcher only; a POI searcher is not refiltered here.
	 */
	public void updateFilterExpression(View button) {
		boolean currentRegionOnly = mSwitchListOnlyCurrentRegion.isChecked();
		if (mShapeSearcher != null)
			mShapeSearcher.updateFilterByRegion(currentRegionOnly);
	}
	
	/**
	 * A missing switch counts as unchecked, so the searcher then lists all regions.
	 */
	private void createShapeSearcher() {
		boolean listOnlyCurrentRegion = mSwitchListOnlyCurrentRegion != null && mSwitchListOnlyCurrentRegion.isChecked();
		mShapeSearcher = new ShapeSearcher(this, mEtSearch, mLvSearchResults, mTvSearchHitInfo, mVAbort, R.layout.list_item_search, listOnlyCurrentRegion);
	}

	@Override
	public boolean onMenuItemClick(MenuItem arg0) {
		int itemId = arg0.getItemId();

        
        // The search item is consumed even without a search group. The searcher type depends on
        // Config.USE_POI_SEARCHER, and an existing searcher is reused.
        if (itemId == R.id.map_location_search) {
        	if (mGrpSearch != null) {
				if (Config.USE_POI_SEARCHER)
				{
					if(mPOISearcher == null)
						mPOISearcher = new POISearcher(this, mEtSearch, mLvSearchResults, mTvSearchHitInfo, mVAbort, R.layout.list_item_search, false);
				}
				else {
					if (mShapeSearcher == null)
						createShapeSearcher();
				}
        		selectActionItem(R.id.map_location_search);
        	}
        	return true;
        } else if (itemId == R.id.map_pois) {
            // The POI item is handled here only when the layer group already has child views;
            // otherwise the click falls through to super.
            if (mGrpShapeLayers != null && mGrpShapeLayers.getChildCount() > 0) {
                selectActionItem(R.id.map_pois);
                return true;
            }
        } else if (itemId == R.id.panorama) {
        	QuickLinkFactory.startActivity(thisActivity, QuickLinkFactory.IntentActionVirtualPanorama, CommonUtils.translateString("LauncherVirtualPanoramaTitle"));
            return true;
        }
		return super.onMenuItemClick(arg0);
	};
	
	@Override
	protected void enabledItem(final int itemId, final boolean enabled) {
		super.enabledItem(itemId, enabled);
		// Enabling the elevation item only shows a "ComingSoon" dialog whose OK button passes the
		// item to selectActionItem again. The early return skips the arrow update.
		if (itemId == R.id.map_elevation && enabled) {
			Builder alertDialogBuilder = new Builder(this);
			alertDialogBuilder.setTitle(CommonUtils.translateString("ComingSoon"));
			alertDialogBuilder.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	selectActionItem(itemId);
                }
            });
			alertDialogBuilder.show();
			return;
		}
        if (itemId == R.id.share_screenshot || itemId == R.id.share_screenshot_topo_map) {
            if (mBtnTakeScreenshot != null)
                mBtnTakeScreenshot.setVisibility(enabled ? View.VISIBLE : View.GONE);
        } else if (itemId == R.id.map_location_search) {
			// When both searchers exist, the POI searcher is shown or hidden and the shape
			// searcher is left untouched.
			if (mPOISearcher != null) {
				if (enabled) {
					mGrpSearch.setVisibility(View.VISIBLE);
					mPOISearcher.showSoftInput();
				} else {
					mGrpSearch.setVisibility(View.GONE);
					mPOISearcher.hideSoftInput();
				}
			} else if (mShapeSearcher != null) {
                if (enabled) {
                    mGrpSearch.setVisibility(View.VISIBLE);
                    mShapeSearcher.showSoftInput();
                } else {
                    mGrpSearch.setVisibility(View.GONE);
                    mShapeSearcher.hideSoftInput();
                }
            }
        } else if (itemId == R.id.map_pois) {
            // Disabling the POI item clears the layer group's child views and hides the group.
            if (!enabled && mGrpShapeLayers != null) {
                mGrpShapeLayers.removeAllViews();
                mGrpShapeLayers.setVisibility(View.GONE);
            }
        } else if (itemId == R.id.maps_sub_menu && mGrpMapsSubMenu != null) {
			// The maps submenu is centred under its action item before it is shown.
			alignViewHorizontallyToAnotherView(mGrpMapsSubMenu, mActionItemMapsSubMenu, true);
        	mGrpMapsSubMenu.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        // Runs after every item change except elevation, so the arrow follows the selected item.
        updateUpArrowPositionAndVisibility();
	}

    /**
     * The GL map and the topo map use different screenshot item IDs.
     */
    public void actionToggleShareScreenShotDialog(View v) {
        if (this instanceof RMMapView)
            selectActionItem(R.id.share_screenshot);
        else if (this instanceof RMTopoMap)
            selectActionItem(R.id.share_screenshot_topo_map);
    }

    private void updateUpArrowPositionAndVisibility() {
    	if (ivUpArrow == null)
    		return;
    	// Items are checked in a fixed order and the first selected one gets the arrow. With none
    	// selected, the arrow becomes INVISIBLE and keeps its layout space.
    	for (View v : new View[]{mActionItemShareScreenshot, mActionItemSearch, mActionItemMapPOIs, mActionItemMapsSubMenu})
    		if (v != null && v.isSelected()) {
            	alignViewHorizontallyToAnotherView(ivUpArrow, v, true);
                ivUpArrow.setVisibility(View.VISIBLE);
                return;
            }
        ivUpArrow.setVisibility(View.INVISIBLE);
    }

	/**
	 * With align set, centres viewToBePlaced under viewAbove; otherwise their left edges match.
	 * For example, an item at x = 400 and 100 pixels wide, with a 40-pixel arrow, gives x = 450 −
	 * 20 = 430. The location is in window coordinates while setX is relative to the parent, so
	 * they line up when that parent starts at the window's left edge.
	 */
	private void alignViewHorizontallyToAnotherView(final View viewToBePlaced, final View viewAbove, final boolean align) {
		if (viewToBePlaced != null && viewAbove != null) {
			int[] location = new int[2];
			viewAbove.getLocationInWindow(location);
			int tempX = location[0];
			if (align)
				tempX += viewAbove.getWidth() / 2;
			viewToBePlaced.setX(align ? tempX - viewToBePlaced.getWidth() / 2 : tempX);
		}
	}
    
	/**
	 * Stops following a track and a shape independently. Each case clears selected shape IDs,
	 * removes renderable highlighting on the GL map, confirms the highlighting change and
	 * refreshes the UI. The topo map deselects the track or refreshes the permanent shape
	 * highlight.
	 */
	public void actionStopFollowTour(View button) {
		Utils.setVisibilityWithNullCheck(button, View.GONE);

		int trackId = ScarpedApp.getCurrentlyFollowedTrack();
		if (trackId != TrackManagerAPI.getInvalidTrackId()) {
			ScarpedApp.stopFollowingTrack();
			
			if (this instanceof RMTopoMap)
				((RMTopoMap) this).selectTrack(trackId, false);
            // stop highlighting of currently highlighted popup ids
			ScarpedApp.setSelectedShapeIDs(null);
			if (this instanceof RMMapView)
				((RMMapView) this).mScarpedRendererAPI.unhighlightShapeRenderables();
			ScarpedApp.confirmSelectedShapesHighlighting();
			updateUI();
		}
		
		if (!ScarpedApp.getCurrentlyFollowedShape().equals(PreferenceKeys.InvalidShapeID)) {
            ScarpedApp.stopFollowingShape();

            if (this instanceof RMTopoMap)
                ((RMTopoMap) this).updateHighlightingOfPermanentlySelectedShape();
            // stop highlighting of currently highlighted popup ids
            ScarpedApp.setSelectedShapeIDs(null);

            if (this instanceof RMMapView)
                ((RMMapView) this).mScarpedRendererAPI.unhighlightShapeRenderables();
            ScarpedApp.confirmSelectedShapesHighlighting();
            updateUI();
		}
		
		// While a recording runs, asks whether to end it. "Yes" opens the tracking screen with
		// STOP_TRACKING_CONFIRMED set; "No" only closes the dialog.
		if (RMTrackingService.isRecording()) {
			Builder alertDialogBuilder = new Builder(this);
			alertDialogBuilder.setTitle(CommonUtils.translateString("ActivityTracking"));
			alertDialogBuilder.setMessage(CommonUtils.translateString("dialog_follow_tour_end_tracking_message"));
			alertDialogBuilder.setPositiveButton(CommonUtils.translateString("Yes"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	Bundle extras = new Bundle();
                	extras.putBoolean("STOP_TRACKING_CONFIRMED", true);
                	QuickLinkFactory.startActivity(thisActivity, QuickLinkFactory.IntentActionTracking, "", extras);
                }
            });
			alertDialogBuilder.setNegativeButton(CommonUtils.translateString("No"), null);
			alertDialogBuilder.show();
		}
	}

    /**
     * The button shows only when neither Config.BERCHTESGADEN nor Config.RHOEN is set and the
     * database holds at least one path condition, and it is selected while path-condition style is
     * on. The update-date text turns INVISIBLE rather than GONE when that style is off.
     */
    protected void updatePathConditionsViews() {
        if (mBtnPathConditions != null) {
            mBtnPathConditions.setVisibility(!Config.BERCHTESGADEN && !Config.RHOEN && mShapeDatabaseAPI.getPathConditions().size() > 0 ? View.VISIBLE : View.GONE);
            mBtnPathConditions.setSelected(mShapeDatabaseAPI.getPathRenderingStyle().equals(ShapeDatabaseAPI.PathRenderStyle.path_condition));
        }
        if (mTvPathConditionsUpdatedOn != null) {
            mTvPathConditionsUpdatedOn.setVisibility(mShapeDatabaseAPI.getPathRenderingStyle().equals(ShapeDatabaseAPI.PathRenderStyle.path_condition) ? View.VISIBLE : View.INVISIBLE);
            mTvPathConditionsUpdatedOn.setText(String.format(CommonUtils.translateString("path_conditions_updated_on_format_mapview"), BerchtesgadenUtils.lastUpdateString()));
        }
    }

    @Override
    public void onFollowUserPosDeactivated() {
    }

    @Override
    public void onRequestingUserPos() {
    }

    /**
     * An invalid position and a successful activation both fly the camera to the user; a missing
     * GPS fix only shows a toast.
     */
    @Override
    public void onFollowUserPosFailedUserPosInvalid() {
        actionFlyToUser(null);
    }

    @Override
    public void onFollowUserPosFailedNoGPS() {
        CommonUtils.showStyledToast(this, CommonUtils.translateString("followUserPosNoPosition"), 1);
    }
    
    @Override
    public void onFollowUserPosActivated() {
    	actionFlyToUser(null);
    }
    
    /**
     * Each action opens another screen through QuickLinkFactory; visitor tips opens a category
     * search for "visitortips".
     */
    public void actionRecord(View button) {
    	QuickLinkFactory.startActivity(thisActivity, QuickLinkFactory.IntentActionTracking, "");
    }
    
    public void actionTourBook(View button) {
        
    	QuickLinkFactory.startActivity(thisActivity, QuickLinkFactory.IntentActionSelectToursType, "LauncherToursTitle");
    }
    
    public void actionVisitorTips(View button) {
    	
        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionCategorySearch, null, "visitortips", null);
    }

    @Override
    public void onPathConditionsUpdated() {
        updatePathConditionsViews();
    }

    /**
     * Toggles path-condition rendering. Switching on records which tour layers were rendering,
     * turns all tour layers off, records which path-net layers were rendering, and turns all
     * path-net layers on. For example, with tour layers {1, 2} where 1 renders and path layers {5,
     * 6} where 6 renders, the saved sets are {1} and {6}. Switching back disables 5, keeps 6, and
     * re-enables 1 while 2 stays off.
     */
    public void actionPathConditions(View button) {
        if (mShapeDatabaseAPI.getPathRenderingStyle().equals(ShapeDatabaseAPI.PathRenderStyle.path_condition)) {
            mShapeDatabaseAPI.setPathRenderingStyle(ShapeDatabaseAPI.PathRenderStyle.normal);
            for (long lid : getPathNetShapeLayerIDs()) {
                if (sActivePathLayers.contains(lid))
                    mShapeLayerAPI.enableShapeRendering(lid);
                else
                    mShapeLayerAPI.disableShapeRendering(lid);
            }
            for (long lid : sActiveTourLayers)
                mShapeLayerAPI.enableShapeRendering(lid);

            // On the GL map, the last tapped POI's renderable is enabled and highlighted again,
            // since the layer changes above may have hidden it.
            if (this instanceof RMMapView) {
                BigInteger lastId = ((RMMapView) this).getGLView().getLastPOIid();
				if (lastId != null) {
					BigInteger renderableId = mShapeDatabaseAPI.getShapeRenderableIDFromShapeID(lastId);
					mScarpedRendererAPI.enableShapeRenderable(renderableId);
					mScarpedRendererAPI.highlightShapeRenderable(renderableId);
				}
            }
        }
        else {
            // The offline warning check runs before the style changes.
            ScarpedApp.testShowPathConditionOfflineWarning();
            mShapeDatabaseAPI.setPathRenderingStyle(ShapeDatabaseAPI.PathRenderStyle.path_condition);
            sActiveTourLayers.clear();
            for (long lid : getTourShapeLayerIDs()) {
                if (mShapeLayerAPI.isRenderingEnabled(lid))
                    sActiveTourLayers.add(lid);
                mShapeLayerAPI.disableShapeRendering(lid);
            }
            sActivePathLayers.clear();
            for (long lid : getPathNetShapeLayerIDs()) {
                if (mShapeLayerAPI.isRenderingEnabled(lid))
                    sActivePathLayers.add(lid);
                mShapeLayerAPI.enableShapeRendering(lid);
            }
        }
        // Refreshes the button and date text in both branches.
        onPathConditionsUpdated();
    }

    /**
     * Closes the other overlays first and always uses the shape searcher, whatever
     * Config.USE_POI_SEARCHER says.
     */
    public void openSearchDialog(View button) {
        closeAllOverlayDialogs();
        if (mShapeSearcher == null)
            createShapeSearcher();
        Utils.setVisibilityWithNullCheck(mGrpSearch, View.VISIBLE);
        mShapeSearcher.showSoftInput();
    }
    
    public void closeSearchDialog(View v) {
        Utils.setVisibilityWithNullCheck(mGrpSearch, View.GONE);
        CommonUtils.hideKeyboardFromContext(this, mGrpSearch);
    }

    /**
     * Converts each layer ID to long and collects them in a set, so an ID listed twice appears
     * once. An empty result gives an empty set.
     */
    protected Set<Long> getTourShapeLayerIDs() {
    	Set<Long> shapeLayerIds = new HashSet<Long>();
        SizeTypeArray categoryTours = mShapeLayerAPI.listShapeLayerIDsContainingShapeFromCategory("tours");
        for (int i = 0; i < categoryTours.size(); i++)
            shapeLayerIds.add((long)categoryTours.get(i));
        return shapeLayerIds;
    }
    
    /**
     * Queries a class list holding only "waysnet"; its results are collected the same way as the
     * tour layers.
     */
    protected Set<Long> getPathNetShapeLayerIDs() {
    	Set<Long> shapeLayerIds = new HashSet<Long>();
    	StringArray classes = new StringArray();
        classes.add("waysnet");
        SizeTypeArray waysNetShapeLayerIDs = mShapeLayerAPI.listShapeLayerIDsContainingShapeFromClassList(classes);
        for (int i = 0; i < waysNetShapeLayerIDs.size(); i++)
            shapeLayerIds.add((long)waysNetShapeLayerIDs.get(i));
        return shapeLayerIds;
    }

    /**
     * Passes on RMFlyToTask's result for this screen unchanged.
     */
    protected boolean checkForQueuedFlyToTask() {
    	return RMFlyToTask.executeQueuedFlyToTask(this);
    }

	@Override
	public void onEventsUpdated() { }

    @Override
    public void onTrackRemoved(int trackId) {
        updateUI();
    }

    @Override
    public void onTrackAdded(int trackId) { }

    @Override
    public void onTrackMetaDataChanged(int trackId) { }

    @Override
    public void onTracksImageRenderingChanged() { }

    @Override
    public void onTracksChanged() { }

    @Override
    public void onTrackSamplesAdded(int trackId, TrackSamplesArray trackSamples) { }

    @Override
    public void onTrackSampleAdded(int trackId, TrackSample trackSample) { }

	/**
	 * Return MAP_MODE_UNDEFINED (0) until onResume has stored a mode while
	 * Config.REMEMBER_LAST_USED_MAP is on.
	 */
	public static int getLastUsedMapMode() {
		return PreferenceKeys.getIntPreference(LastUsedMapMode, MAP_MODE_UNDEFINED);
	}

	public static int getLastUsedGLMapMode() {
		return PreferenceKeys.getIntPreference(LastUsedGlMapMode, MAP_MODE_UNDEFINED);
	}

	/**
	 * Each click flips the helicopter mode held by the app's MLTServerCommunication and reloads
	 * the icon. The icon is also set once at setup, so it matches the current mode.
	 */
	private void initHelicopterModeButton() {
		if (Config.BERGWACHT) {
			btnToggleHelicopterMode = (ImageView) findViewById(R.id.btnToggleHelicopterMode);
			if (btnToggleHelicopterMode != null) {
				btnToggleHelicopterMode.setOnClickListener(v -> {
					MLTServerCommunication mltServerCommunication = ScarpedApp.getInstance().getMLTServerCommunication();
					mltServerCommunication.setHelicopterMode(!mltServerCommunication.getHelicopterMode());
					updateHelicopterModeButton();
				});
				updateHelicopterModeButton();
			}
		}
	}

	/**
	 * Shows the highlighted helicopter icon while helicopter mode is on, and the plain icon
	 * otherwise.
	 */
	private void updateHelicopterModeButton() {
		if (btnToggleHelicopterMode != null) {
			Utils.loadImage(btnToggleHelicopterMode, ScarpedApp.getInstance().getMLTServerCommunication().getHelicopterMode() ? "icon_helicopter_highlight.png" : "icon_helicopter.png");
		}
	}

}
