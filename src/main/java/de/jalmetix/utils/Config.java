/*
 * Holds app-wide settings as static fields. Most are read once from Android resource booleans,
 * integers and string arrays when the class is first loaded, so different builds can change
 * behaviour through resource values instead of code. Static initialisers run in declaration order:
 * the layout-direction check inflates a view, and the resources handle is fetched from the
 * application instance before any resource-backed field reads it, so that instance must exist
 * before any member of Config is touched. A few fields are derived from earlier ones, and
 * shapeRequiresFullFeatures checks a shape's search categories from the shape database against the
 * configured full-feature category set.
 */
package de.jalmetix.utils;

import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.core.view.ViewCompat;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Has only static members, all set up during class initialisation; if a resource lookup fails
 * there, for example with Resources.NotFoundException, the first access to Config fails with an
 * initialisation error instead of yielding defaults.
 */
public class Config {
	
	// the layout direction of an inflated list item tells whether the UI runs left-to-right
	public static final boolean LayoutDirectionLTR = ViewCompat.getLayoutDirection(LayoutInflater.from(ScarpedApp.getInstance())
			.inflate(R.layout.centered_text_list_item, null)) == ViewCompat.LAYOUT_DIRECTION_LTR;

	// These are only for debug and development purposes:
	public static final boolean ENABLE_DEBUG_MESSAGES = false;
	/**
	 * A compile-time constant fixed at false; unlike the resource-backed fields below, it cannot
	 * differ between builds without a code edit.
	 */
	public static final boolean KILL_AFTER_DELAY = false;

	/**
	 * Hard-coded to true instead of being read from resources, so every build gets the same value.
	 */
	public static final boolean MOVE_FOLDERS_HACK = true;

	/**
	 * Fetched once and shared by all following initialisers; it must stay declared before them,
	 * because static fields initialise top to bottom and an earlier field reading it would see
	 * null.
	 */
	private static final Resources resources = ScarpedApp.getInstance().getResources();

	/**
	 * Final, so the resource value read at class load stays fixed for the whole process.
	 */
	public static final boolean REQUEST_EVERY_SINGLE_SAMPLE = resources.getBoolean(R.bool.request_all_location_samples);
	/**
	 * Not final, unlike the request flag above: it starts from the resource value but is a plain
	 * mutable static, neither volatile nor synchronised, so any later assignment replaces it for
	 * the rest of the process.
	 */
	public static boolean ACCEPT_EVERY_SINGLE_SAMPLE = resources.getBoolean(R.bool.accept_all_location_samples);
	/**
	 * Mutable like the flag above; it starts at the id that TrackManagerAPI reports as invalid, so
	 * until it is reassigned it matches no valid track id.
	 */
	public static int ACCEPT_EVERY_SINGLE_SAMPLE_TRACK_ID = TrackManagerAPI.getInvalidTrackId();
	
	public static final boolean DSS = resources.getBoolean(R.bool.DSS);

	// some parameters of our application:
	public final static float DRAWER_WIDTH_PERCENTAGE = PreferenceKeys.getFloatFromResources(R.dimen.drawer_width_percentage);
	public final static boolean DRAWER_PUSHES_CONTENT = resources.getBoolean(R.bool.drawer_pushes_content);
	
	// Flurry
	public final static String FLURRY_KEY = "YOUR_FLURRY_API_KEY";
	/**
	 * Fixed to false in code, independent of any resource, so the key string above has no effect
	 * on the value of this flag.
	 */
	public final static boolean USE_FLURRY = false;

	// Firebase Analytics
	public final static boolean USE_FIREBASE_ANALYTICS = resources.getBoolean(R.bool.use_firebase_analytics);

	public final static boolean ALWAYS_EXPAND_ALL_GROUPS = resources.getBoolean(R.bool.always_expand_all_groups);

	/** GUI modifications **/
	public final static boolean PROMPT_FOR_LOGIN_AT_APPSTART = resources.getBoolean(R.bool.prompt_for_login_at_appstart);
	/**
	 * Read from its own resource, separate from the app-start prompt flag above, so either can be
	 * on while the other is off.
	 */
	public final static boolean PROMPT_FOR_LOGIN = resources.getBoolean(R.bool.prompt_for_login);
	public final static boolean ENABLED_COMMUNITY = resources.getBoolean(R.bool.enable_feature_community);
	public final static boolean ENABLED_FACEBOOK = resources.getBoolean(R.bool.enable_feature_facebook);
	public final static boolean ENABLED_TRACKMANAGER = resources.getBoolean(R.bool.enable_feature_trackmanager);
	public final static boolean ENABLED_TRACKING = resources.getBoolean(R.bool.enable_feature_tracking);
	public final static boolean ENABLED_OSM = resources.getBoolean(R.bool.enable_feature_osm);
	public final static boolean ENABLED_SHOW_TOUR_DIFFICULTY = resources.getBoolean(R.bool.enable_feature_show_tour_difficulty);
	public final static boolean ENABLED_SELECT_TOUR = resources.getBoolean(R.bool.enable_feature_select_tour);
	public final static boolean ENABLED_SHOW_TIPS = resources.getBoolean(R.bool.enable_feature_show_tips);
	public final static boolean ENABLED_SHOW_TEST_INSTRUCTIONS = resources.getBoolean(R.bool.enable_feature_show_test_instructions);
	public final static boolean ENABLED_INAPP_PURCHASES = resources.getBoolean(R.bool.enable_feature_inapp_purchases);
	public final static boolean ENABLED_OSM_TILE_DOWNLOAD = resources.getBoolean(R.bool.enable_feature_download_osm_tiles);
	public final static boolean ENABLED_MORE_TOPOMAPS = resources.getBoolean(R.bool.enable_feature_more_topomaps);
	public final static boolean ENABLED_SHOW_BEARING = resources.getBoolean(R.bool.enable_feature_show_bearing);
	public final static boolean ENABLED_TRACK_MODIFICATION = resources.getBoolean(R.bool.enable_feature_track_modification);
	public final static boolean STORE_CREDENTIALS = resources.getBoolean(R.bool.store_credentials);
	public final static boolean SHOW_DONT_SHOW_AGAIN_CHECKBOX_FOR_TIPS = resources.getBoolean(R.bool.showDontShowAgainCheckBoxForTips);
	public final static boolean SHOW_COMMUNITY_LOGIN_INFO = resources.getBoolean(R.bool.show_community_login_info);
	public final static boolean SHOW_TRACKING_SAMPLES_TYPE = resources.getBoolean(R.bool.show_tracking_samples_type);
	public final static boolean HIDE_TRACK_STATS_ON_CLICK = resources.getBoolean(R.bool.hide_track_stats_on_click);
	public final static boolean EXPANDABLE_BOTTOM_TOOLBAR_IS_PART_OF_TRACK_STATS = resources.getBoolean(R.bool.expandable_bottom_toolbar_is_part_of_track_stats);
	public final static boolean ENABLE_SAVE_ROUTES = resources.getBoolean(R.bool.enable_save_routes);
	public final static boolean ALWAYS_ASK_BEFORE_CHECKING_FOR_SERVER_UPDATES = resources.getBoolean(R.bool.always_ask_before_checking_for_server_updates);
	/**
	 * A separate resource from the unconditional ask flag above; the two are read independently
	 * and nothing here ties one to the other.
	 */
	public final static boolean ALWAYS_ASK_BEFORE_CHECKING_FOR_SERVER_UPDATES_WITHOUT_WIFI = resources.getBoolean(R.bool.always_ask_before_checking_for_server_updates_without_wifi);
	public final static boolean COMPASS_ONLY_IN_UI = resources.getBoolean(R.bool.compass_only_in_ui);
	public final static boolean CHANGE_TEXT_COLOR_ON_GPS_SIGNAL_LOST = resources.getBoolean(R.bool.change_text_color_on_gps_signal_lost);
	
	public final static boolean SHOW_MAPVIEW_AFTER_REGION_ACTIVATION = resources.getBoolean(R.bool.show_mapview_after_region_activation);
	public final static boolean DUMP_COOKIES = resources.getBoolean(R.bool.dump_cookies);
	public final static boolean TERRAIN_COORDS_ON_SHORT_TAP = resources.getBoolean(R.bool.terrain_coords_on_short_tap);
	public final static boolean USE_POI_SEARCHER = resources.getBoolean(R.bool.use_online_poi_searcher);
	public final static boolean SHOW_REGION_IN_SEARCH_RESULTS = resources.getBoolean(R.bool.show_region_in_search_results);

	// whether we ask for rating at all
	public final static boolean ASK_FOR_RATING = resources.getBoolean(R.bool.ask_for_rating);

	public final static boolean HAS_PRO_VERSION_PURCHASE = resources.getBoolean(R.bool.has_pro_version_purchase);

	public final static boolean REMIND_OF_PRO_VERSION_PURCHASE = resources.getBoolean(R.bool.remind_of_pro_version_purchase);

	public final static boolean INAPP_PURCHASES_USE_SUBSCRIPTIONS = resources.getBoolean(R.bool.inapp_purchases_use_subscriptions);

	public final static boolean USE_DYNAMIC_REGIONS_API_COVERAGE_DOWNLOADS = resources.getBoolean(R.bool.use_dynamic_regions_api_coverage_downloads);
	
	public final static boolean PERSIST_LAYER_ACTIVATION_STATES = resources.getBoolean(R.bool.persist_layer_activation_states);
	
	public final static boolean USE_TRACK_DETAILS_V2 = resources.getBoolean(R.bool.use_track_details_v2);

	public final static boolean USE_TRACK_DETAILS_CHART_V3 = resources.getBoolean(R.bool.use_track_details_chart_v3);
	
	public final static boolean TRACK_REGION_SELECTION = resources.getBoolean(R.bool.track_region_selection);

	public final static boolean USE_TOUR_INFO_ACTIVITY = resources.getBoolean(R.bool.use_tour_info_activity);
	
	public final static boolean BERCHTESGADEN_SERVER_REQUESTS = resources.getBoolean(R.bool.berchtesgaden_server_requests);
	
	/** Flavourspecific Settings: **/
	public final static boolean SKIAMADE = resources.getBoolean(R.bool.ski_amade);
	/**
	 * Each flavour flag reads its own resource boolean; nothing in this class requires that only
	 * one of them is true.
	 */
	public final static boolean GRAUBUENDEN = resources.getBoolean(R.bool.graubuenden);
    public final static boolean BERGWACHT = resources.getBoolean(R.bool.bergwacht);
    public final static boolean NATIONAL_PARK = resources.getBoolean(R.bool.national_park);
	public final static boolean BERCHTESGADEN = resources.getBoolean(R.bool.berchtesgaden);
	public final static boolean RHOEN = resources.getBoolean(R.bool.rhoen);
	public final static boolean ABS = resources.getBoolean(R.bool.abs_app);
	public final static boolean OUTDOOR_GUIDES = resources.getBoolean(R.bool.outdoor_guides);
	public final static boolean FIXED_ORDER_DYNAMIC_REGIONS = resources.getBoolean(R.bool.fixed_order_dynamic_regions);
	public final static boolean ACTIVE_REGION_AS_APP_TITLE = resources.getBoolean(R.bool.active_region_as_app_title);
	public final static boolean USE_BORDER = resources.getBoolean(R.bool.use_border);
	public final static boolean TEST_VERSION = resources.getBoolean(R.bool.test_version);
	public final static boolean COVERAGE_DELETION_ALLOWED = resources.getBoolean(R.bool.coverage_deletion_allowed);
	public final static boolean COVERAGE_FOR_NON_PURCHASE_ALLOWED = resources.getBoolean(R.bool.coverage_for_non_purchase_allowed);
	public final static boolean HIDE_WINTER_COVERAGES = resources.getBoolean(R.bool.hide_winter_coverages);
	public final static boolean SHOWCASE_VERSION = resources.getBoolean(R.bool.is_showcase_version);


	/**
	 * Taken as is from an integer resource; no range check is made here, so zero or a negative
	 * value passes through unchanged.
	 */
	public final static int MAX_NUMBER_OF_ACTIONS = resources.getInteger(R.integer.max_number_of_actions);
	public final static boolean DRAWER_ENABLED = resources.getBoolean(R.bool.enable_feature_navigation_drawer);
	public final static boolean SHOW_APP_ICON_IN_ACTIONBAR = resources.getBoolean(R.bool.show_app_icon_in_actionbar);
	public final static boolean ALWAYS_SHOW_IMPORTED_ORIGIN_GROUP = resources.getBoolean(R.bool.always_show_imported_origin_group);
	public final static boolean ALWAYS_SHOW_SHARED_ORIGIN_GROUP = resources.getBoolean(R.bool.always_show_shared_origin_group);
	public final static boolean SHOW_ACTIONBAR_IN_ROOTVIEW = resources.getBoolean(R.bool.show_actionbar_in_rootview);
	public final static boolean SHOW_ACTIONBAR_IN_REGIONSELECTION = resources.getBoolean(R.bool.show_actionbar_in_regionSelection);
	public final static boolean SHOW_MAP_COVERAGE_IN_REGION_LISTS = resources.getBoolean(R.bool.show_map_coverage_in_region_lists);
	public final static boolean SHOW_STATUS_IN_REGION_LISTS = resources.getBoolean(R.bool.show_status_in_region_lists);
	public final static boolean CREATE_FILTER_TRACKS = resources.getBoolean(R.bool.create_filter_tracks);
	public final static boolean SHOW_DEBUG_FEATURES = resources.getBoolean(R.bool.show_debug_features);
	public final static boolean WEBVIEW_CACHE_ENABLED = resources.getBoolean(R.bool.webview_cache_enabled);
	public final static boolean HACKY_BERCHTESGADEN_STUFF = resources.getBoolean(R.bool.hacky_berchtesgaden_stuff);
	public final static boolean SHOW_MY_TOUR_BOOK_ACTIVITY = resources.getBoolean(R.bool.show_my_tour_book_activity);
	public final static boolean SHOW_SETTINGS_IN_RESULTLISTS = resources.getBoolean(R.bool.show_settings_in_resultlists);
	public final static boolean ADD_LOGO_TO_SCREENSHOT = resources.getBoolean(R.bool.add_logo_to_screenshot);
	public final static boolean START_MAP_AT_USER_POSITION = resources.getBoolean(R.bool.start_map_at_user_position);
	public final static boolean REMEMBER_LAST_USED_MAP = resources.getBoolean(R.bool.remember_last_used_map);
	public final static boolean SUPPORTS_POLAR_DEVICES = resources.getBoolean(R.bool.enable_feature_polar_devices);
	/**
	 * Reads the same resource as SUPPORTS_POLAR_DEVICES, so the two fields always hold the same
	 * value.
	 */
	public final static boolean FEATURE_STEP_COUNTER = resources.getBoolean(R.bool.enable_feature_polar_devices);
	public final static boolean SHOW_VGTABBUTTONS_IN_RESULTLISTS = resources.getBoolean(R.bool.show_vgtabbuttons_in_resultlists);
	public final static boolean SHOW_DIALOG_ON_ITEM_CLICK = resources.getBoolean(R.bool.show_dialog_on_item_click);

	public final static boolean OPEN_IF_THERE_IS_ONLY_ONE_SHAPE = resources.getBoolean(R.bool.open_if_there_is_only_one_shape);
	public final static boolean FINISH_ACTIVITY_WHEN_ENDING_PANORAMA = resources.getBoolean(R.bool.finish_activity_when_ending_panorama);
	public final static boolean USE_NEW_MAP_GESTURES_AS_DEFAULT = resources.getBoolean(R.bool.use_new_map_gestures_as_default);
	public final static boolean APP_HAS_REGION_SELECTION_ON_TOPO_MAP = resources.getBoolean(R.bool.app_has_region_selection_on_topomap);

	/**
	 * Arrays.asList returns a fixed-size list backed by the resource array, so add or remove on it
	 * throws UnsupportedOperationException; an empty resource array gives an empty list.
	 */
	public final static List<String> FULL_FEATURE_ACTIONS = Arrays.asList(resources.getStringArray(R.array.full_feature_actions));
	public final static List<String> FULL_FEATURE_ACTIONS_SUB = Arrays.asList(resources.getStringArray(R.array.full_feature_actions_sub));
	public final static List<String> SEMI_FEATURE_ACTIONS = Arrays.asList(resources.getStringArray(R.array.semi_feature_actions));
	public final static List<String> SEMI_FEATURE_ACTIONS_SUB = Arrays.asList(resources.getStringArray(R.array.semi_feature_actions_sub));
	/**
	 * Copied into a HashSet so contains in shapeRequiresFullFeatures is a constant-time lookup;
	 * duplicate entries in the resource array collapse into one, and an empty array lets that
	 * method return false without querying the database.
	 */
	public final static HashSet<String> FULL_FEATURE_SEARCH_CATEGORIES = new HashSet<String>(Arrays.asList(resources.getStringArray(R.array.full_feature_search_categories)));

	/**
	 * True only when the coverages action appears in neither the full nor the semi feature list.
	 * For example, if full_feature_actions lists it, the first term is false and the whole value
	 * is false. The sub lists are not consulted, and both lists used here must be declared above
	 * this line so they are initialised first.
	 */
	public final static boolean ALWAYS_ALLOW_COVERAGE_DOWNLOAD = !FULL_FEATURE_ACTIONS.contains(QuickLinkFactory.IntentActionCoverages) && !SEMI_FEATURE_ACTIONS.contains(QuickLinkFactory.IntentActionCoverages);

	/**
	 * Read directly from a resource boolean, like the flags above, and fixed for the process.
	 */
	public final static boolean PREF_SCREEN_SHOW_INTERNET_PREF = resources.getBoolean(R.bool.show_internet_pref);
	
	// Whether Google Play services are required, only desired or not required
	public enum PlayServicesUsage { not_required, required, desired }
	/**
	 * Required takes precedence: if both resource booleans are true the result is required, if
	 * only desired is true it is desired, and if neither is true it is not_required. The desired
	 * resource is only read when required is false.
	 */
	public final static PlayServicesUsage PLAY_SERVICES_USAGE = resources.getBoolean(R.bool.play_services_required) ? PlayServicesUsage.required :
			resources.getBoolean(R.bool.play_services_desired) ? PlayServicesUsage.desired : PlayServicesUsage.not_required;

	/**
	 * Returns true when at least one search category that contains the shape is in the
	 * full-feature category set. It needs the application instance and its shape database API to
	 * be available whenever the set is non-empty.
	 */
	public static boolean shapeRequiresFullFeatures(BigInteger shapeID) {
		// With no full-feature categories configured, no shape can need full features, so this
		// skips the database query entirely.
		if (FULL_FEATURE_SEARCH_CATEGORIES.isEmpty()) {
			return false;
		}
		// Queried afresh on every call; nothing here caches the result per shape id.
		final StringArray searchCategories = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI().listSearchCategoriesContainingShape(shapeID);
		// Walks the result by index and stops at the first match; an empty category list ends the
		// loop at once and falls through to false.
		for (int i = 0; i < searchCategories.size(); i++) {
			// Matching is exact string equality as HashSet applies it, so a category that differs
			// only in case or spacing does not count.
			if (FULL_FEATURE_SEARCH_CATEGORIES.contains(searchCategories.get(i))) {
				return true;
			}
		}
		// Reached when the shape has no categories or none of them is listed as a full-feature
		// category.
		return false;
	}
}
