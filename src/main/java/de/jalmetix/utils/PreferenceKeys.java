/*
 * Holds the app's preference keys, default values, intent extra keys and request codes, and wraps
 * the default SharedPreferences in typed static get, put and remove calls. Each typed preference
 * pairs a key with a default, and the overloads pick the matching getter or setter from the
 * preference's class. The suffix variants store under key plus "_" plus suffix.
 * initialize(Context) has to run before any access, because it sets the prefs and res fields every
 * accessor reads and fills the defaults that come from resources. The class also builds and parses
 * colour keys for track groups, caching the full key list after its first build.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;

import de.jalmetix.main.ListSettingsFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.scarpedAPI;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every member is static, so the state here lives in prefs, res, the defaults filled by initialize
 * and the colour key cache.
 */
public class PreferenceKeys
{
	/**
	 * Null until initialize runs; every get, put and remove dereferences it, so calling them
	 * earlier throws a NullPointerException.
	 */
	private static SharedPreferences prefs;
	/**
	 * Resources of the context passed to initialize; the resource helpers below read from it and
	 * so also depend on initialize having run.
	 */
	private static Resources res;
	/**
	 * Fully qualified class name, "de.jalmetix.utils.PreferenceKeys", used as the log tag in the
	 * resource helpers.
	 */
	private static final String TAG = PreferenceKeys.class.getName();
	
	// data types
	public static class Preference<T>
	{
		/**
		 * Name under which the value sits in SharedPreferences; the suffix overloads store under
		 * this name plus "_" plus the suffix.
		 */
		public final String key;
		/**
		 * Returned when the key is missing, and also when the key holds a value of a different
		 * type.
		 */
		public final T defaultValue;
		/**
		 * Package-private, so typed preferences can only be created inside this package; other
		 * code works with the public instances declared below.
		 */
		Preference(String key, T defaultValue)
		{
			this.key = key;
			this.defaultValue = defaultValue;
		}
	}
	/**
	 * One subclass per stored type lets the compiler pick the matching get and put overload, so a
	 * StringPreference can never be routed to getInt or putLong.
	 */
	public static class StringPreference extends Preference<String> { StringPreference(String key, String defaultValue) { super(key, defaultValue); } }
	public static class BoolPreference extends Preference<Boolean> { BoolPreference(String key, Boolean defaultValue) { super(key, defaultValue); } }
	public static class IntPreference extends Preference<Integer> { IntPreference(String key, Integer defaultValue) { super(key, defaultValue); } }
	public static class FloatPreference extends Preference<Float> { FloatPreference(String key, Float defaultValue) { super(key, defaultValue); } }
	public static class LongPreference extends Preference<Long> { LongPreference(String key, Long defaultValue) { super(key, defaultValue); } }
	
	
	// keys and default values for preferences, some values will be filled by initialize()
	public final static String defaultLocale = "de";
	
	/** contains the currently tracked track id (the one that is actually recording). default value: TrackManagerAPI.getInvalidTrackId() */
	public static IntPreference currTrackId = new IntPreference("CURRENT_TRACK_ID", TrackManagerAPI.getInvalidTrackId());
	/** contains the currently selected Tracktype or empty String if nothing is selected. */
	public static StringPreference TrackTypeSelectedBeforeStart = new StringPreference("TRACK_TYPE_SELECTED_BEFORE_START", "");
	/** contains the value of ListSettingsFragment.VisibilityOfTracks. default value: ALL (all tracks are shown) */
	public static IntPreference currentVisibilityOfTracks = new IntPreference("CURRENT_TRACK_VISIBILITY", ListSettingsFragment.VisibilityOfTracks.ALL.getValue() ); // ALL
	/**
	 * Unlike the three preferences just above, this one and most that follow are final, so their
	 * key and default cannot be swapped at run time.
	 */
	public static final StringPreference currentContentOnlyRegion = new StringPreference("CURRENT_CONTENT_ONLY_REGION", "");
	public static final LongPreference LastActiveRegionVersion = new LongPreference("REGION_SELECTION_LAST_ACTIVE_VERSION", 0L);
	public static final LongPreference LastSyncSizeForRegionIndex = new LongPreference("REGION_SYNC_LAST_TOTAL_SIZE", -2L);
	public static final BoolPreference LastSyncSizeForRegionIndexActivateable = new BoolPreference("REGION_SYNC_LAST_ACTIVATEABLE", false);
	public static final LongPreference LastSyncSizeForRegionIndexTimestamp = new LongPreference("REGION_SYNC_LAST_TOTAL_TIMESTAMP", 0L);
	public static final StringPreference CurrentRegionSelectionDestination = new StringPreference("CURRENT_REGION_SELECTION_DESTINATION", "");
	public static final BoolPreference TrackUsageStatistics = new BoolPreference("TRACK_USAGE_STATISTICS", true);
	public static final BoolPreference NetworkUsageOnMobile = new BoolPreference("NETWORK_USAGE_ON_MOBILE", true);
	public static final BoolPreference FromMapView = new BoolPreference("FROM_MAP_VIEW", false);
	/**
	 * Not final, like AskForUploadOfUnsyncedTracks and AutomaticUploadOfUnsyncedTracks, so the
	 * instance can be reassigned; later get and put calls then use the new instance's key and
	 * default.
	 */
	public static BoolPreference FlightZoneSelection = new BoolPreference("FLIGHT_ZONE_SELECTION", false);
	public static final BoolPreference MapViewRoutingMode = new BoolPreference("MAPVIEW_ROUTING_MODE", false);
	public static final BoolPreference DontShowTips = new BoolPreference("DONT_SHOW_TIPS", false);
	public static final BoolPreference StreamingOnMobile = new BoolPreference("NETWORK_STREAMING_ON_MOBILE", true);
	/**
	 * Both purchase token preferences default to the text "noPurchaseToken" rather than an empty
	 * string, so a test for "no token stored" has to compare against this default.
	 */
	public static final StringPreference ProVersionPurchaseToken = new StringPreference("APP_PROVERSION", "noPurchaseToken");
	public static final StringPreference SemiProVersionPurchaseToken = new StringPreference("APP_SEMIPROVERSION", "noPurchaseToken");
	public static final BoolPreference TipsForLinkTypeAlreadyShown = new BoolPreference("TIPS_FOR_LINKTYPE_ALREADY_SHOWN", false);
	public static final BoolPreference PurchasesToSubscriptionDisclaimerAlreadyShown = new BoolPreference("PURCHASES_TO_SUBSCRIPTION_DISCLAIMER_ALREADY_SHOWN_1", false);
	public static final LongPreference FirstAppStartTime = new LongPreference("FIRST_APP_START_TIME", 0L);
	public static BoolPreference AskForUploadOfUnsyncedTracks = new BoolPreference("PROMPT_USER_TO_UPLOAD_UNSYNCED_TRACKS", true);
	public static IntPreference AskForUploadOfUnsyncedTracksLastHashCode = new IntPreference("PROMPT_USER_TO_UPLOAD_UNSYNCED_TRACKS_LAST_HASHCODE", 0);
	public static BoolPreference AutomaticUploadOfUnsyncedTracks = new BoolPreference("AUTOMATICALLY_UPLOAD_UNSYNCED_TRACKS", false);
	/**
	 * Stays null until initialize builds it with a default from R.bool.ask_for_rating; passing it
	 * to get or put before that throws a NullPointerException on pref.key.
	 */
	public static BoolPreference AskForRating;
	public static final LongPreference AskForRatingLastTime = new LongPreference("PROMPT_USER_TO_RATE_APP_LAST_TIME", 0L);
	public static final IntPreference AskForRatingCounter = new IntPreference("PROMPT_USER_TO_RATE_APP_COUNTER", 0);
	public static final LongPreference AskForLoginUsageStart = new LongPreference("PROMPT_USER_TO_LOGIN_START_TIME", 0L);
	public static final LongPreference AskForPremiumLastTime = new LongPreference("PROMPT_USER_TO_PURCHASE_PREMIUM_LAST_TIME", 0L);
	public static final LongPreference AppStartsCounter = new LongPreference("APP_STARTS_COUNTER", 0L);
	public static final BoolPreference CheckForUpdatesOnAppStart = new BoolPreference("CHECK_FOR_UPDATES_ON_APP_START", true);

	public static final BoolPreference SuccessfulLoginPerformed = new BoolPreference("SUCCESSFUL_LOGIN_PERFORMED", false);
	public static final StringPreference LoginToken = new StringPreference("LOGIN_TOKEN", "");
	public static final StringPreference LoginUsername = new StringPreference("LOGIN_USERNAME", "");
	public static final StringPreference LoginEmail = new StringPreference("LOGIN_EMAIL", "");
	public static final StringPreference LoginPassword = new StringPreference("LOGIN_PASSWORD", "");
	public static final StringPreference LoginFirstName = new StringPreference("LOGIN_FIRST_NAME", "");
	public static final StringPreference LoginLastName = new StringPreference("LOGIN_LAST_NAME", "");
	public static final StringPreference LoginAddress = new StringPreference("LOGIN_ADDRESS", "");
	public static final StringPreference LoginProfilePictureURL = new StringPreference("LOGIN_PROFILE_PICTURE_URL", "");
	public static final StringPreference LoginCreationDate = new StringPreference("LOGIN_CREATION_DATE", "");
	public static final IntPreference LoginGender = new IntPreference("LOGIN_GENDER", 0);
	public static final IntPreference LoginAge = new IntPreference("LOGIN_AGE", 0);
	public static final IntPreference LoginHeight = new IntPreference("LOGIN_HEIGHT", 0);
	public static final IntPreference LoginWeight = new IntPreference("LOGIN_WEIGHT", 0);

	public static final BoolPreference FriendTrackerNeverShowInstructions = new BoolPreference("FRIEND_TRACKER_NEVER_SHOW_INSTRUCTIONS", false);

	/**
	 * Evaluated once when the class loads, by calling scarpedAPI.getInvalidGID(); it is a plain
	 * long, not a Preference.
	 */
	public static final long MultiLiveTrackingGIDDefaultValue = scarpedAPI.getInvalidGID();
	/**
	 * The default comes from scarpedAPI.getInvalidUID() at class load, so a fresh install reports
	 * that value until a UID is stored.
	 */
	public static final LongPreference LastLoggedInUID = new LongPreference("LAST_LOGGED_IN_UID", scarpedAPI.getInvalidUID());
	public static final StringPreference LastLoggedInUser = new StringPreference("LAST_LOGGED_IN_USER", "");
	
	public static final StringPreference SelectedCountry = new StringPreference("SELECTED_COUNTRY", "");
	public static final IntPreference MinSampleInterval = new IntPreference("MINIMUM_SAMPLE_INTERVAL", 2);
	public static final StringPreference LastSplashImageSessionId = new StringPreference("LAST_SPLASH_IMAGE_SESSION_ID", "");
	public static final IntPreference LastSplashImageIndex = new IntPreference("LAST_SPLASH_IMAGE_INDEX", 0);
	
	/**
	 * A shared mutable set behind a final reference; anything a caller adds to it changes this
	 * default for every other reader.
	 */
	public static final Set<String> PRegionsDefaultValue = new HashSet<String>();
	public static final int PushNotificationLastIdDefaultValue = 1004; 
	/**
	 * Stays false until initialize reads R.bool.accept_all_location_samples. The same holds for
	 * AllowGATrackingDefaultValue and MultiLiveTrackingEnabledDefaultValue, and CamFovDefaultValue
	 * stays 0 until then.
	 */
	public static boolean AcceptEverySingleSampleDefaultValue;
	public static final String AllowGATracking = "ALLOW_GOOGLE_ANALYTICS_TRACKING";
	public static boolean AllowGATrackingDefaultValue;
	/**
	 * Null until initialize creates it with a default taken from the string resource
	 * PrefLastActiveRegionDefaultValue.
	 */
	public static StringPreference LastActiveRegion;
	/**
	 * Filled by initialize from R.dimen.camera_fov_default through getIntFromResources, which
	 * rounds to the nearest int and leaves 0 if the lookup fails.
	 */
	public static int CamFovDefaultValue; 
	
	// Intent keys
	public static final String FeatureNotInDemo = "FEATURE_NOT_IN_DEMO";
	public static final String CurrentCategory = "CURRENT_CATEGORY";
	public static final String LinkType = "LINK_TYPE";
	public static final String LinkTypeDefaultValue = "default";
	public static final String LinkData = "LINK_DATA";
	public static final String DisplayMessage = "DISPLAY_MESSAGE";
	public static final String ActiveClass = "ACTIVE_CLASS";
	public static final String BottomTabLayoutExpanded = "BOTTOM_TAB_BAR_EXPANDED";
	public static final String UseNewMapGestures = "USE_NEW_MAP_GESTURES";
	public static final String TakeScreenshot = "TAKE_SCREENSHOT";
	public static final String OnSuccessIntent = "ON_SUCCESS_INTENT";
	public static final String BackIntent = "BACK_INTENT";
	public static final String EnableZoom = "ENABLE_ZOOM";
	public static final boolean EnableZoomDefaultValue = true;
	public static final String TextForFacebook = "TEXT_FOR_FACEBOOK";
	public static final String TrackId = "TRACK_ID";
	public static final String TrackBeingShared = "TRACK_BEING_SHARED";
	public static final String AddScreenshot = "ADD_SCREENSHOT";
	public static final String MapViewIn3D = "MAP_VIEW_IN_3D";
	public static final String AcceptEverySingleSample = "ACCEPT_EVERY_SINGLE_SAMPLE";
	public static final String FollowUserPosNavigation = "FOLLOW_USER_POS_NAVIGATION";
	public static final boolean FollowUserPosNavigationDefaultValue = false;
	public static final String SelectTabInTabLayout = "SELECT_TAB_IN_TAB_LAYOUT";
	public static final String SingleTab = "SINGLE_TAB";
	public static final boolean SingleTabDefaultValue = false;
	public static final String FlyToPosition = "FLYTO_POSITION";
	public static final String FlyToPositionZoom = "FLYTO_POSITION_ZOOM";
	
	public static final String WebViewFlyToLat = "WEBVIEW_FLY_TO_LAT";
	public static final String WebViewFlyToLon = "WEBVIEW_FLY_TO_LON";
	
	public static final String MyTracksStartTab = "MY_TRACKS_START_TAB";
	public static final String MyTracksStartTrackId = "MY_TRACKS_START_TRACK_ID";
	
	public static final String StartTracking = "START_TRACKING";
	public static final String StopTracking = "STOP_TRACKING";
	public static final String StopTrackingConfirmed = "STOP_TRACKING_CONFIRMED";
	public static final String RenderTrackId = "RENDER_TRACK_ID";
	public static final String ForceActivity = "FORCE_ACTIVITY";
	public static final String HasButton = "HAS_BUTTON";
	public static final String ScreenshotFilepathStringArray = "SCREENSHOT_FILEPATH_STRING_ARRAY";
	public static final String CoveragesDownloadLocation = "COVERAGES_DOWNLOAD_LOCATION";
	public static final String CoveragesDownloadLocationAutomatic = "auto";
	/**
	 * Set to the "auto" constant, so reading this key with this default gives the same result
	 * whether nothing is stored or "auto" was stored.
	 */
	public static final String CoveragesDownloadLocationDefaultValue = CoveragesDownloadLocationAutomatic;
	public static final String TilesDownloadLocation = "TILES_DOWNLOAD_LOCATION";
	/**
	 * A separate boolean key that defaults to true, while the location string itself defaults to
	 * empty.
	 */
	public static final String TilesDownloadLocationAuto = "TILES_DOWNLOAD_LOCATION_AUTO";
	public static final boolean TilesDownloadLocationAutoDefaultValue = true;
	public static final String TilesDownloadLocationDefaultValue = "";
	public static final String DescriptionFilepathStringArray = "DESCRIPTION_FILEPATH_STRING_ARRAY";
	public static final String Content = "CONTENT";
	public static final String StateExpandableListView = "EXPANDABLE_LISTVIEW_STATE";
	public static final String StateCurrentTab = "CURRENT_TAB_STATE";
	public static final String ActivityTitle = "ACTIVITY_TITLE";
	public static final String InputCoordinateOnMapMode = "INPUT_COORDINATE_ON_MAP_MODE";
	public static final String SOSMode = "SOS_MODE";
	public static final boolean SOSModeDefaultValue = false;
	public static final String TimerRunning = "TIMER_RUNNING";
	public static final String TimerElapsedTime = "TIMER_ELAPSED_TIME";
	public static final String TimerLastStartAt = "TIMER_LAST_START_AT";
	public static final String EnableLayersStringArray = "ENABLE_LAYERS_STRING_ARRAY";
	public static final String WebviewCaption = "WEBVIEW_CAPTION";
	public static final String DownloadingOnMobile = "DOWNLOAD_ON_MOBILE";
	public static final boolean DownloadingOnMobileDefaultValue = false;
	public static final String ShowTestInstructionsOnStartup = "SHOW_TEST_INSTRUCTIONS_ON_STARTUP";
	public static final boolean ShowTestInstructionsOnStartupDefaultValue = true;
	public static final String ShowPrivacyPolicyOnStartup = "SHOW_PRIVACY_POLICY_ON_STARTUP";
	public static final boolean ShowPrivacyPolicyOnStartupDefaultValue = false;
	public static final String ShowDisclaimer = "SHOW_DISCLAIMER";
	public static final boolean ShowDisclaimerDefaultValue = true;
	public static final String MissionId = "MISSION_ID";
	public static final String TopoMapRoutingOverlay = "TOPOMAP_ROUTING_OVERLAY";
	public static final boolean TopoMapRoutingOverlayDefaultValue = false;
	/**
	 * Null until initialize creates it with a default from R.bool.showShapesInTopoMap, so it must
	 * not be read before then.
	 */
	public static BoolPreference TopoMapShapesOverlay;
	public static final String TopoMapRoutingOverlayShowInstructionsDialog = "TOPOMAP_ROUTING_SHOW_INSTRUCTIONS_DIALOG";
	public static final boolean TopoMapRoutingOverlayShowInstructionsDialogDefaultValue = false;
	public static final String ForceShowHintsViewOnStartup = "FORCE_SHOW_HINTS_VIEW_ON_STARTUP";
	public static final String ShowHintsViewOnStartup = "SHOW_HINTS_VIEW_ON_STARTUP";
	public static final boolean ShowHintsViewOnStartupDefaultValue = true;
	public static final String LoadHTTPInternally = "LOAD_HTTP_INTERNALLY";
	public static final boolean LoadHTTPInternallyDefaultValue = true;

	// top tab layout
	public static final String customTabLayoutSelectedTab = "CUSTOM_TAB_LAYOUT_SELECTED_TAB";

	// Shapes
	public static final BigInteger InvalidShapeID = new BigInteger("0");
	/**
	 * Both invalid IDs are BigInteger zero; SelectedShapeIDsDefaultValue below turns it into the
	 * decimal string "0".
	 */
	public static final BigInteger InvalidShapeRenderableID = new BigInteger("0");
	public static final String ShapeID = "SHAPE_ID";
	public static final String ShapeRenderableID = "SHAPE_RENDERABLE_ID";
	public static final String ShapeIDs = "SHAPE_IDS";
	public static final String SelectedShapeIDs = "SELECTED_SHAPE_IDS";
	public static final String SelectedShapeIDsDefaultValue = InvalidShapeID.toString();
	public static final String ShapeOrder = "SHAPE_ORDER";
	public static final String ShapeCategory = "SHAPE_CATEGORY";
	public static final String ShapeSubCategory = "SHAPE_SUBCATEGORY";
	public static final String CamPosX = "CAMERA_POSITION_X";
	public static final String CamPosY = "CAMERA_POSITION_Y";
	public static final String CamPosZ = "CAMERA_POSITION_Z";
	public static final String CamPosHeading = "CAMERA_POSITION_HEADING";
	public static final String CamPosPitch = "CAMERA_POSITION_PITCH";
	public static final String CamFov = "CAMERA_FOV";
	public static final String Season = "SEASON";
	public static final String LengthUnit = "lengthUnit";
	public static final String UseCamOfGroup = "USE_CAMERA_OF_GROUP";

	public static final String ShowShareTrackOverlay = "SHOW_SHARE_TRACK_OVERLAY";

	public static final String BoostTerrainBrightness = "BOOST_TERRAIN_BRIGHTNESS";
	public static final boolean BoostTerrainBrightnessDefaultValue = false;
	public static final String StartPanoramaMode = "START_PANORAMA_MODE";

	// activity tips, etc
	public static final String DontShowGPXImportDialog = "DONT_SHOW_GPX_IMPORT_TUTORIAL_DIALOG";

	// layers
	public static final String LayerEnabled = "IS_LAYER_ENABLED_";
	/**
	 * The LayerEnabled key ends in an underscore, so text appended to it forms one key per layer,
	 * and each of those keys reads false until stored.
	 */
	public static final boolean LayerEnabledDefaultValue = false;
	public static final String LAYERKEY_USER_TRACKS = "LAYERKEY_USER_TRACKS";
	public static final String LAYERKEY_GPX_IMPORTS = "LAYERKEY_GPX_IMPORTS";
	public static final String LAYERKEY_TRACK_IMAGES = "LAYERKEY_TRACK_IMAGES";
	/**
	 * The layer ids count down from Long.MAX_VALUE: user tracks get MAX_VALUE, imported tracks
	 * MAX_VALUE-1 and so on to track images at MAX_VALUE-4. These five built-in ids therefore take
	 * the five largest long values and never collide with each other.
	 */
	public static final long LAYERID_USER_TRACKS = Long.MAX_VALUE;
	public static final long LAYERID_IMPORTED_TRACKS = Long.MAX_VALUE - 1;
	public static final long LAYERID_SHARED_TRACKS = Long.MAX_VALUE - 2;
	public static final long LAYERID_ROUTING_TRACKS = Long.MAX_VALUE - 3;
	public static final long LAYERID_TRACK_IMAGES = Long.MAX_VALUE - 4;

	public static final String PhoneToCameraMode = "PHONE_TO_CAMERA_MODE";
	public static final String PhoneToCameraModeWaitingForTap = "PHONE_TO_CAMERA_MODE_WAITING_FOR_TAP";

	// request intent codes
	public static final int REQUEST_TAKE_PHOTO = 1;
	/**
	 * The request codes run 1 through 10 with no repeats, so a returned result can be matched to
	 * the request that started it.
	 */
	public static final int REQUEST_PICK_IMAGE = 2;
	public static final int REQUEST_CHOOSE_FILE = 3;
	public static final int REQUEST_TAKE_TRACK_PHOTO = 4;
	public static final int REQUEST_PICK_TRACK_PHOTO = 5;
	public static final int REQUEST_PICK_GPX_FILE = 6;
	public static final int REQUEST_PICK_IMAGE_MULTIPLE = 7;
	public static final int REQUEST_BLUETOOTH_BEFORE_SCAN = 8;
	public static final int REQUEST_APP_UPDATE = 9;
	public static final int REQUEST_ACTIVITY_RECOGNITION = 10;

	// HTML Tips
	public static final String HTMLBasenameDisclaimer = "disclaimer";
	public static final String HTMLBasenamePrivacyPolicy = "privacy";
	public static final String HTMLBasenameFirstStartTips = "tips_startup";
	public static final String HTMLBasenameTips = "tips";
	public static final String HTMLBasenameActivityTipsPrefix = "linktype_";
	public static final String HTMLPagerBasename = "HTML_PAGER_BASENAME";
	public static final String HTMLBasename = "HTML_BASENAME";
	
	public static final String DownloadsCategoryHTML = "html";
	public static final String SearchCategoryAccommodations = "accommodations";
	public static final String SearchCategoryTourStages = "tourstages";
	public static final String SearchCategoryTours = "tours";
	public static final String SearchCategoryVideos = "videos";
	public static final String RegionTrial = "RT";
	public static final String RegionTrialTime = "RTT";
	public static final String RegionTrialTimeDefaultValue = "19700101T000000Z";
	public static final String RegionTrialDefaultValue = "";
	public static final String RegionSelectionDestination = "REGION_SELECTION_DESTINATION";

	// disabling location mocking
	public static final String UseLocationMocking = "USE_LOCATION_MAPPING";
	/**
	 * The stored key text reads "USE_LOCATION_MAPPING" even though the constant's name says
	 * mocking; values already saved live under this exact string, so editing it would orphan them.
	 */
	public static final boolean UseLocationMockingDefaultValue = false;

	// GPS preset "tabs"
	public static final String GPSEnergySavingMode = "GPS_ENERGY_SAVING_MODE";
	public static final boolean GPSEnergySavingModeDefaultValue = false;

	// Multi Live Tracking
	public static final String MultiLiveTrackingGID = "MULTI_LIVE_TRACKING_GID";
	public static final String MultiLiveTrackingEnabled = "MULTI_LIVE_TRACKING_ENABLED";
	/**
	 * False until initialize reads R.bool.mlt_default_activation.
	 */
	public static boolean MultiLiveTrackingEnabledDefaultValue;
	public static final String MultiLiveTrackingUpdateInterval = "MULTI_LIVE_TRACKING_UPDATE_INTERVAL";
	public static final long MultiLiveTrackingUpdateIntervalDefaultValue = 10L;
	public static final String MultiLiveTrackingGroupEditMode = "MULTI_LIVE_TRACKING_GROUP_EDIT_MODE";
	public static final boolean MultiLiveTrackingGroupEditModeDefaultValue = false;
	/**
	 * Ends in an underscore, so it serves as a prefix that per-user text is appended to, and each
	 * such key reads false until stored.
	 */
	public static final String MultiLiveTrackingUserEnabled = "MULTI_LIVE_TRACKING_USER_ENABLED_";
	public static final boolean MultiLiveTrackingUserEnabledDefaultValue = false;
	public static final String GenerateRandomWalk = "GENERATE_RANDOM_WALK";
	public static final boolean GenerateRandomWalkDefaultValue = false;

	// Switch the contentview of the bottomtab from maptiles to pathcondition tiles.
	public static final String SwitchToPathConditions = "SWITCH_TO_PATH_CONDITIONS";
	public static final boolean SwitchToPathConditionsDefaultValue = false;

	public static final boolean PhoneToCameraModeDefaultValue = false;

	// preference internal key - to be used by other app components if necessary
	public static final String PreferencesSeparatorSuffix = "_SEPARATOR";

	// keys + values for minSampleInterval preference
	public static final String MinSampleIntervalPreset = "MINIMUM_SAMPLE_INTERVAL_PRESET";
	/**
	 * Holds the same text as GPSPresetTrekking, so the preset reads as trekking when nothing has
	 * been stored.
	 */
	public static final String MinSampleIntervalPresetDefaultValue = "trekking";
	public static final String GPSPresetExpertMode = "expert_mode";
	public static final String GPSPresetTrekking = "trekking";
	public static final String GPSPresetMTB = "mtb";
	public static final String GPSPresetEnergySaving = "energy_saving";
	public static final int MinSampleDistanceDefaultValue = 4;
	public static final String MinSampleDistance = "MINIMUM_SAMPLE_DISTANCE";

	public static final String Komoot = "KOMOOT";
	public static final boolean KomootDefaultValue = false;
	public static final String KomootUsernameDefaultValue = "";
	public static final String KomootUsername = "KOMOOT_USERNAME_FOR_"; // this is a key prefix
	public static final String KomootUserIDDefaultValue = "";
	public static final String KomootUserID = "KOMOOT_USERID";

	// Misc
	public static final String Logout = "LOGOUT";
	public static final String Url = "URL";
	public static final String UrlPostData = "POST_DATA";

	// live point marker
	public static final int RoutingPointMarkerIDStart = 100;
	/**
	 * Start, target and intermediate markers use 100, 101 and 102, three distinct ids.
	 */
	public static final int RoutingPointMarkerIDTarget = 101;
	public static final int RoutingPointMarkerIDIntermediate = 102;
	public static final String RoutingPointStartLat = "ROUTING_POINT_START_LAT";
	public static final String RoutingPointStartLon = "ROUTING_POINT_START_LON";
	public static final String RoutingPointTargetLat = "ROUTING_POINT_TARGET_LAT";
	public static final String RoutingPointTargetLon = "ROUTING_POINT_TARGET_LON";
	public static final String RoutingPointIntermediateLat = "ROUTING_POINT_INTERMEDIATE_LAT";
	public static final String RoutingPointIntermediateLon = "ROUTING_POINT_INTERMEDIATE_LON";
	public static final String RoutingStarted = "ROUTING_STARTED";

	public static final String OriginGroupActiveTrack = "GroupActive";

	public static final String TrackGroupHeaderKey = "TrackGroupHeader";
	public static final String TrackGroupColorKeyPrefix = "TRACK_GROUP_COLOR";
	public static final String DeprecatedKeyColorCurrentlyRecordingTrack = "COLOR_CURRENTLY_RECORDING_TRACK";
	public static final String DeprecatedKeyColorGPXImportTrack = "COLOR_GPXIMPORT_TRACK";
	public static final String DeprecatedKeyColorSharedTrack = "COLOR_SHARED_TRACK";
	public static final String DeprecatedKeyColorUserTrackingTrack = "COLOR_USER_TRACKING_TRACK";

	public static final String ResetCameraPos = "RESET_CAMERA_POS";
	public static final boolean ResetCameraPosDefaultValue = false;

	public static final int notificationId_tracking = 1;
	public static final int notificationId_multilivetracking = 2;
	public static final int notificationId_pushNotification = 1000;
	/**
	 * With the base id 1000 and a count of 5, the range spans 1000 through 1004; 1004 is also the
	 * value of PushNotificationLastIdDefaultValue.
	 */
	public static final int notificationId_pushNotificationCount = 5;

	public static final String TrackAdapterPosition = "TRACK_ADAPTER_POSITION";
	public static final String GalleryAdapterPosition = "GALLERY_ADAPTER_POSITION";
	public static final String ShowGraphFragment = "SHOW_GALLERY_FRAGMENT";

	// Map View
	public static final String ShowRouteAlongShape = "SHOW_ROUTE_ALONG_SHAPE";
	// compass
	public static final String ShowCompass = "SHOW_COMPASS";
	public static final boolean ShowCompassDefaultValue = true;
	// position
	public static final String ShowUserPos = "SHOW_POS";
	public static final boolean ShowUserPosDefaultValue = true;
	public static final String PushNotificationLastId = "LAST_PUSHNOTIFICATION_ID";

	// Large string preferences
	public static final String PRegions = "PREGIONS";
	public static final String PRegionsTS = "PREGIONS_TS";
	public static final long PRegionsTSDefaultValue = 0;
	public static final String GcmRegistrationComplete = "GCM_REGISTRATION_COMPLETE";
	public static final String GcmSentTokenToServer = "GCM_SENT_TOKEN_TO_SERVER";
	public static final boolean GcmSentTokenToServerDefaultValue = false;
	public static final String ShowDownloadCoverageNowAlert = "SHOW_DOWNLOAD_COVERAGE_NOW_ALERT";
	public static final String LastRunSessionID = "LAST_RUN_SESSION_ID";
	public static final String ButtonMLTClearLog = "MLT_CLEAR_LOG";
	public static final String ButtonMLTExportLog = "MLT_EXPORT_LOG";
	public static final String ButtonMLTResetConnection = "MLT_RESET_CONNECTION";
	public static final String MltUid = "MLT_UID";
	public static final long MltUidDefaultValue = 0;
	public static final IntPreference CustomSelectionKeyCount = new IntPreference("CUSTOM_SELECTION_KEY_COUNT", 0);

	/**
	 * Unlike the other key strings these two are not final, so they can be reassigned at run time.
	 */
	public static String RequestTakePhotoFilepath = "REQUEST_TAKE_PHOTO_FILEPATH";
	public static String RequestTakePhotoTrackId = "REQUEST_TAKE_PHOTO_TRACK_ID";

	// Routing preferences
	public static final BoolPreference RoutingWayTypeRoads = new BoolPreference("ROUTING_WAY_TYPE_ROADS", true);
	/**
	 * All five way-type preferences default to true, so a fresh install allows every way type.
	 */
	public static final BoolPreference RoutingWayTypeHighQTracks = new BoolPreference("ROUTING_WAY_TYPE_HIGHQ_TRACKS", true);
	public static final BoolPreference RoutingWayTypeLowQTracks = new BoolPreference("ROUTING_WAY_TYPE_LOWQ_TRACKS", true);
	public static final BoolPreference RoutingWayTypeHighQPaths = new BoolPreference("ROUTING_WAY_TYPE_HIGHQ_PATHS", true);
	public static final BoolPreference RoutingWayTypeLowQPaths = new BoolPreference("ROUTING_WAY_TYPE_LOWQ_PATHS", true);
	/**
	 * The vehicle type defaults to "customhike" until another value is stored.
	 */
	public static final StringPreference RoutingVehicleType = new StringPreference("ROUTING_VEHICLE_TYPE", "customhike");

	// cache of all track group color keys, filled on first use
	private static final List<String> allTrackGroupColorKeys = new ArrayList<String>();

	// custom selection
	public static final StringPreference CustomSelectionKey = new StringPreference("CUSTOM_SELECTION_KEY", "");

	public static final IntPreference Position = new IntPreference("POSITION", 0);

	/**
	 * Must run before anything else in this class, because it sets prefs and res and fills the
	 * resource-based defaults. The three preferences created here cannot be built at class load
	 * because their defaults need a Context's resources. Calling it again replaces those three
	 * instances; their keys stay the same and only the defaults follow the new resources.
	 */
	public static void initialize(Context context)
	{
		// The default SharedPreferences of the context's package; all typed and raw accessors
		// share this single store.
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		res = context.getResources();
		AllowGATrackingDefaultValue = res.getBoolean(R.bool.ga_enabled);
		AcceptEverySingleSampleDefaultValue = res.getBoolean(R.bool.accept_all_location_samples);
		MultiLiveTrackingEnabledDefaultValue = res.getBoolean(R.bool.mlt_default_activation);
		// Has to come after res is set on the line above, since getIntFromResources reads res;
		// otherwise the lookup would fail and leave the default at 0.
		CamFovDefaultValue = getIntFromResources(R.dimen.camera_fov_default);

		// Built with getStringFromResources, which has no try/catch, so a missing string resource
		// here stops initialize with an exception.
		LastActiveRegion = new StringPreference("REGION_SELECTION_LAST_ACTIVE_REGION", getStringFromResources(R.string.PrefLastActiveRegionDefaultValue));
		AskForRating = new BoolPreference("PROMPT_USER_TO_RATE_APP", res.getBoolean(R.bool.ask_for_rating));
		TopoMapShapesOverlay = new BoolPreference("TOPOMAP_SHAPES_OVERLAY", res.getBoolean(R.bool.showShapesInTopoMap));

	}
	/**
	 * Resolves the resource into a TypedValue and reads its float; any exception is logged and the
	 * method returns 0, so 0 also stands for a failed lookup.
	 */
	public static float getFloatFromResources(int id)
	{
		float result = 0;
		try
		{
			TypedValue tv = new TypedValue();
			// The true flag makes getValue follow resource references to the final value instead
			// of returning the reference itself.
			res.getValue(id, tv, true);
			result = tv.getFloat();
		}
		catch (Exception e)
		{
			Log.e(TAG, e.getMessage());
		}
		return result;
	}
	/**
	 * Works like getFloatFromResources but rounds with Math.round, which rounds halves up: 44.5
	 * becomes 45 and 44.4 becomes 44. A failure is logged and yields 0.
	 */
	public static int getIntFromResources(int id)
	{
		int result = 0;
		try
		{
			TypedValue tv = new TypedValue();
			res.getValue(id, tv, true);
			result = Math.round(tv.getFloat());
		}
		catch (Exception e)
		{
			Log.e(TAG, e.getMessage());
		}
		return result;
	}
	/**
	 * Has no try/catch, unlike the float and int helpers, so an unknown id surfaces as
	 * Resources.NotFoundException to the caller.
	 */
	public static String getStringFromResources(int id)
	{
		return res.getString(id);
	}
	/**
	 * Returns the dimension already scaled to pixels for the current display metrics; for example,
	 * 10dp on a display with density 2 gives 20.0.
	 */
	public static float getDimensionFromResources(int id)
	{
		return res.getDimension(id);
	}
	
	/**
	 * Returns the stored string, or the default when the key is absent. If the key holds a
	 * non-string value, getString throws ClassCastException and the default is returned instead of
	 * crashing the caller.
	 */
	public static String get(StringPreference pref)
	{
		try
		{
			return prefs.getString(pref.key, pref.defaultValue);
		}
		catch (ClassCastException e)
		{
			return pref.defaultValue;
		}
	}
	/**
	 * Reads key plus "_" plus suffix, with the base preference's default. For example,
	 * SelectedCountry with suffix "x" reads "SELECTED_COUNTRY_x".
	 */
	public static String get(StringPreference pref, String suffix)
	{
		try
		{
			return prefs.getString(pref.key+"_"+suffix, pref.defaultValue);
		}
		catch (ClassCastException e)
		{
			return pref.defaultValue;
		}
	}
	/**
	 * apply() updates the in-memory map at once and writes to disk in the background, reporting no
	 * failure. Passing null as the value removes the key, so the next get returns the default.
	 */
	public static void put(StringPreference pref, String value)
	{
		prefs.edit().putString(pref.key, value).apply();
	}
	/**
	 * Builds the key the same way as get(StringPreference, String), so a put and a get with the
	 * same suffix address the same entry.
	 */
	public static void put(StringPreference pref, String suffix, String value)
	{
		prefs.edit().putString(pref.key+"_"+suffix, value).apply();
	}
	
	/**
	 * The Boolean default is unboxed on return. Type mismatches fall back to the default exactly
	 * as in the string getter.
	 */
	public static boolean get(BoolPreference pref)
	{
		try
		{
			return prefs.getBoolean(pref.key, pref.defaultValue);
		}
		catch (ClassCastException e)
		{
			return pref.defaultValue;
		} 
	}
	public static boolean get(BoolPreference pref, String suffix)
	{
		try
		{
			return prefs.getBoolean(pref.key+"_"+suffix, pref.defaultValue);
		}
		catch (ClassCastException e)
		{
			return pref.defaultValue;
		}
	}
	public static void put(BoolPreference pref, boolean value)
	{
		prefs.edit().putBoolean(pref.key, value).apply();
	}
	public static void put(BoolPreference pref, String suffix, boolean value)
	{
		prefs.edit().putBoolean(pref.key+"_"+suffix, value).apply();
	}

	/**
	 * A value stored with putLong under this key is a type mismatch for getInt, so the int default
	 * comes back rather than the long being narrowed.
	 */
	public static int get(IntPreference pref)
	{
		try
		{
			return prefs.getInt(pref.key, pref.defaultValue);
		}
		catch (ClassCastException e)
		{
			return pref.defaultValue;
		}
	}
	public static int get(IntPreference pref, String suffix)
	{
		try
		{
			return prefs.getInt(pref.key+"_"+suffix, pref.defaultValue);
		}
		catch (ClassCastException e)
		{
			return pref.defaultValue;
		}
	}
	public static void put(IntPreference pref, int value)
	{
		prefs.edit().putInt(pref.key, value).apply();
	}
	public static void put(IntPreference pref, String suffix, int value)
	{
		prefs.edit().putInt(pref.key+"_"+suffix, value).apply();
	}
	
	/**
	 * No numeric conversion happens: an int or long stored under this key makes getFloat throw,
	 * and the float default is returned.
	 */
	public static float get(FloatPreference pref)
	{
		try
		{
			return prefs.getFloat(pref.key, pref.defaultValue);
		}
		catch (ClassCastException e)
		{
			return pref.defaultValue;
		}
	}
	public static float get(FloatPreference pref, String suffix)
	{
		try
		{
			return prefs.getFloat(pref.key+"_"+suffix, pref.defaultValue);
		}
		catch (ClassCastException e)
		{
			return pref.defaultValue;
		}
	}
	public static void put(FloatPreference pref, float value)
	{
		prefs.edit().putFloat(pref.key, value).apply();
	}
	public static void put(FloatPreference pref, String suffix, float value)
	{
		prefs.edit().putFloat(pref.key+"_"+suffix, value).apply();
	}

	/**
	 * An int stored under this key is not widened; getLong throws and the long default is
	 * returned.
	 */
	public static long get(LongPreference pref)
	{
		try
		{
			return prefs.getLong(pref.key, pref.defaultValue);
		}
		catch (ClassCastException e)
		{
			return pref.defaultValue;
		}
	}
	public static long get(LongPreference pref, String suffix)
	{
		try
		{
			return prefs.getLong(pref.key+"_"+suffix, pref.defaultValue);
		}
		catch (ClassCastException e)
		{
			return pref.defaultValue;
		}
	}
	public static void put(LongPreference pref, long value)
	{
		prefs.edit().putLong(pref.key, value).apply();
	}
	public static void put(LongPreference pref, String suffix, long value)
	{
		prefs.edit().putLong(pref.key+"_"+suffix, value).apply();
	}
	
	/**
	 * Takes the raw Preference type, so one method serves all five subclasses. It removes only the
	 * base key and leaves any suffixed entries in place.
	 */
	public static void remove(Preference pref)
	{
		prefs.edit().remove(pref.key).apply();
	}
	/**
	 * Removes only key plus "_" plus suffix, the same key the suffix getters and setters use.
	 */
	public static void remove(Preference pref, String suffix)
	{
		prefs.edit().remove(pref.key+"_"+suffix).apply();
	}
	/**
	 * Takes a raw key, for entries that have no Preference object, such as the plain string keys
	 * above.
	 */
	public static void remove(String key)
	{
		prefs.edit().remove(key).apply();
	}

	/**
	 * Joins prefix, origin and type with underscores. For origin "GroupActive" and an empty type
	 * the result is "TRACK_GROUP_COLOR_GroupActive_".
	 */
	public static String buildTrackGroupColorKey(String origin, String type)
	{
		return String.format("%s_%s_%s", PreferenceKeys.TrackGroupColorKeyPrefix, origin, type);
	}

	/**
	 * Builds one colour key per origin and type on the first call and keeps it in
	 * allTrackGroupColorKeys. Later calls return that same list even if the type group list has
	 * changed since.
	 */
	public static List<String> getAllTrackGroupColorKeys()
	{
		// The cached list itself is returned, not a copy, so a caller that modifies it changes
		// what every later caller receives.
		if(allTrackGroupColorKeys.isEmpty() == false) return allTrackGroupColorKeys;

		// Order of origins: the active track, the user's own tracks, then imported, shared and
		// routing only when Config.OUTDOOR_GUIDES is set. With the flag off there are just two
		// origins.
		List<String> origins = new ArrayList<String>();
		origins.add(PreferenceKeys.OriginGroupActiveTrack);
		origins.add(TrackManagerAPI.getOriginGroupOwn());
		if (Config.OUTDOOR_GUIDES)
		{
			origins.add(TrackManagerAPI.getOriginGroupImported());
			origins.add(TrackManagerAPI.getOriginGroupShared());
			origins.add(TrackManagerAPI.getOriginGroupRouting());
		}

		// Fetched only on the first build, because the early return above skips everything after
		// it once the cache is filled.
		TrackManagerAPI trackManagerApi = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();

		for (String origin : origins)
		{

			// Each origin starts with the empty type, which produces the key ending in a bare
			// underscore.
			List<String> types = new ArrayList<String>();
			// Normal Headers
			types.add("");
			// Group Headers
			if (TrackManagerAPI.getOriginGroupOwn().equals(origin))
			{
				StringArray strArr = trackManagerApi.getTypeGroupList();
				// With an empty group list the empty-type key stays as it is. Otherwise it is
				// replaced by the header key and each group type follows. For groups "hike" and
				// "bike" this gives the header, hike and bike keys, three in total for that
				// origin.
				if (strArr.size() > 0)
				{
					types.set(0, PreferenceKeys.TrackGroupHeaderKey);
					for (int i = 0; i < strArr.size(); i++)
					{
						types.add(strArr.get(i));
					}
				}
			}
			for (String type : types)
			{
				String key = buildTrackGroupColorKey(origin, type);
				allTrackGroupColorKeys.add(key);
			}
		}
		return allTrackGroupColorKeys;
	}
	/**
	 * Returns the origin part of a key made by buildTrackGroupColorKey, or an empty string when
	 * the prefix is absent or the key is too short.
	 */
	public static String parseOriginFromTrackGroupColorKey(String key)
	{
		String result = "";
		if(key.startsWith(TrackGroupColorKeyPrefix))
		{
			// The prefix itself contains two underscores, so the split yields TRACK, GROUP and
			// COLOR first, then the origin at index 3 and the type at index 4. This holds only
			// while origin and type contain no underscore.
			String[] parts = key.split("_");
			// A key with the prefix but no origin part splits into fewer than four pieces and
			// yields an empty string.
			if(parts.length >= 4)
			{
				result = parts[3];
			}
		}
		return result;
	}
	/**
	 * Returns the type part at index 4. For "TRACK_GROUP_COLOR_GroupActive_" the split drops the
	 * trailing empty string, leaving four parts, so "" comes back, which matches the empty type
	 * the key was built with.
	 */
	public static String parseTypeFromTrackGroupColorKey(String key)
	{
		String result = "";
		if(key.startsWith(TrackGroupColorKeyPrefix))
		{
			String[] parts = key.split("_");
			if(parts.length >= 5)
			{
				result = parts[4];
			}
		}
		return result;
	}

	// access by raw key
	public static boolean getBooleanPreference(String key, boolean defaultValue)
	{
		// The raw-key getters do not catch ClassCastException, unlike the typed get overloads, so
		// a value of another type under the key reaches the caller as an exception.
		return prefs.getBoolean(key, defaultValue);
	}
	public static int getIntPreference(String key, int defaultValue)
	{
		return prefs.getInt(key, defaultValue);
	}
	public static long getLongPreference(String key, long defaultValue)
	{
		return prefs.getLong(key, defaultValue);
	}
	public static float getFloatPreference(String key, float defaultValue)
	{
		return prefs.getFloat(key, defaultValue);
	}
	public static String getStringPreference(String key, String defaultValue)
	{
		return prefs.getString(key, defaultValue);
	}
	public static String getStringPreference(String key)
	{
		// Returns null when the key is absent, since null is passed as the default.
		return prefs.getString(key, null);
	}
	public static void putBooleanPreference(String key, boolean value)
	{
		// The raw setters write with apply() like the typed put methods, so they update memory at
		// once and persist in the background.
		prefs.edit().putBoolean(key, value).apply();
	}
	public static void putIntPreference(String key, int value)
	{
		prefs.edit().putInt(key, value).apply();
	}
	public static void putLongPreference(String key, long value)
	{
		prefs.edit().putLong(key, value).apply();
	}
	public static void putFloatPreference(String key, float value)
	{
		prefs.edit().putFloat(key, value).apply();
	}
	public static void putStringPreference(String key, String value)
	{
		prefs.edit().putString(key, value).apply();
	}


	/**
	 * Works out to 259,200,000 milliseconds; the 7-day intervals are 604,800,000.
	 */
	public static final long AskForRatingFirstMillis = 3L*24*60*60*1000; // 3 days in millis
	public static final long AskForRatingIntervalMillis = 7L*24*60*60*1000; // 7 days in millis
	/**
	 * Works out to 1,209,600,000 milliseconds.
	 */
	public static final long AskForLoginIntervalMillis = 14L*24*60*60*1000; // 14 days in millis
	public static final long AskForPremiumIntervalMillis = 7L*24*60*60*1000; // 7 days in millis

	public static final StringPreference FileMD5SumOnline = new StringPreference("FILE_MD5_SUM_ONLINE", "");
	public static final StringPreference FileMD5SumLocal= new StringPreference("FILE_MD5_SUM_LOCAL", "");
	/**
	 * Long.MIN_VALUE lies outside any real file size, so it tells "never fetched" apart from a
	 * genuine size of 0.
	 */
	public static final LongPreference FileSizeOnline = new LongPreference("FILE_SIZE_ONLINE", Long.MIN_VALUE);
	public static final LongPreference FileSizeOnlineLastCheck = new LongPreference("FILE_SIZE_ONLINE_LAST_CHECK", 0L);
	/**
	 * Defaults to the DownloadsCategoryHTML constant, "html", when no category is stored.
	 */
	public static final StringPreference DownloadsCategory = new StringPreference("DOWNLOADS_CATEGORY", DownloadsCategoryHTML);

}
