package de.jalmetix.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.FileProvider;

import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMGenericMapActivity;
import de.jalmetix.main.RMSplashScreen;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.FlyToInformation;
import de.jalmetix.scarpedAPI.MenuEntry;
import de.jalmetix.scarpedAPI.MenuListing;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.scarpedAPI;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Opens the app's screens by quick link: a link type (one of the IntentAction values, as the
 * engine's menus, the drawer, linktype:// links and push messages carry them), a title and link
 * data. The intent itself is built by the factory ScarpedApp.getQuickLinkFactory() returns
 * (DefaultQuickLinkFactory), which also applies the feature gate: an action the current
 * activation level does not allow is turned into the implicit purchase screen there.
 *
 * The values are the lower-case action names, the form in which every screen finds its own
 * LINK_TYPE extra (DefaultQuickLinkFactory stores the lower-cased action) and compares it with
 * these constants.
 */
public class QuickLinkFactory {

	public static final String TAG = "QuickLinkFactory";

	// actions
	public static final String IntentAction2DView = "2dview";
	public static final String IntentAction3DView = "3dview";
	public static final String IntentActionAndroidAppSettings = "androidappsettings";
	public static final String IntentActionApps = "apps";
	public static final String IntentActionAvalanche = "avalanche";
	public static final String IntentActionBerchtesgadenEvents = "berchtesgadenevents";
	public static final String IntentActionBergwachtTaskDetails = "bergwachttaskdetails";
	public static final String IntentActionCategorySearch = "categorysearch";
	public static final String IntentActionCategorySearchSingleTab = "categorysearchsingletab";
	public static final String IntentActionCommunity = "community";
	public static final String IntentActionCommunityWeb = "communityweb";
	public static final String IntentActionCoordinatesInput = "coordinatesinput";
	public static final String IntentActionCorona = "corona";
	public static final String IntentActionCoverages = "coverages";
	public static final String IntentActionDownloads = "downloads";
	public static final String IntentActionEntry = "entry";
	public static final String IntentActionFinishApp = "finishapp";
	public static final String IntentActionGLMap = "glmap";
	public static final String IntentActionGPXImport = "gpximport";
	public static final String IntentActionGetShapeDescription = "getshapedescription";
	public static final String IntentActionGetTrackDetails = "gettrackdetails";
	public static final String IntentActionHTMLPagerView = "htmlpagerview";
	public static final String IntentActionHTMLView = "htmlview";
	public static final String IntentActionHTMLViewInternal = "htmlviewinternal";
	public static final String IntentActionImpressum = "impressum";
	public static final String IntentActionLayersActivity = "layersactivity";
	public static final String IntentActionLogout = "logout";
	public static final String IntentActionManagePolarDevices = "managepolardevices";
	public static final String IntentActionMapDownload = "mapdownload";
	public static final String IntentActionMapView = "mapview";
	public static final String IntentActionMore = "more";
	public static final String IntentActionMyProfileEditData = "myprofileeditdata";
	public static final String IntentActionOSM = "osm";
	public static final String IntentActionOSMCoverages = "osmcoverages";
	public static final String IntentActionOSMRegionSelection = "osmregionselection";
	public static final String IntentActionOfflineMaps = "offlinemaps";
	public static final String IntentActionOptions = "options";
	public static final String IntentActionOutdoor = "outdoor";
	public static final String IntentActionPathConditions = "pathconditions";
	public static final String IntentActionPlayStore = "playstore";
	public static final String IntentActionPrivacy = "privacy";
	public static final String IntentActionPurchases = "purchases";
	public static final String IntentActionPurchasesImplicit = "purchasesimplicit";
	public static final String IntentActionRecordRouteActivity = "recordrouteactivity";
	public static final String IntentActionRegionSelectionDestination = "regionselectiondestination";
	public static final String IntentActionRegionSelectionDestinationList = "regionselectiondestinationlist";
	public static final String IntentActionRegionSelectionOverview = "regionselectionoverview";
	public static final String IntentActionResultList = "resultlist";
	public static final String IntentActionRootMenu = "rootmenu";
	public static final String IntentActionRouting = "routing";
	public static final String IntentActionSOS = "sos";
	public static final String IntentActionSearch = "search";
	public static final String IntentActionSearchActivity = "searchactivity";
	public static final String IntentActionSelectToursType = "selecttourstype";
	public static final String IntentActionShare = "share";
	public static final String IntentActionShareScreenshot = "sharescreenshot";
	public static final String IntentActionShareScreenshotTopoMap = "sharescreenshottopomap";
	public static final String IntentActionShareShape = "shareshape";
	public static final String IntentActionShareTrack = "sharetrack";
	public static final String IntentActionSortAlphanum = "sortalphanum";
	public static final String IntentActionSortDistance = "sortdistance";
	public static final String IntentActionTicketShop = "ticketshop";
	public static final String IntentActionTips = "tips";
	public static final String IntentActionTourDetails = "tourdetails";
	public static final String IntentActionTourSuggestions = "toursuggestions";
	public static final String IntentActionToursInternal = "toursinternal";
	public static final String IntentActionToursKomoot = "tourskomoot";
	public static final String IntentActionTrackDetails = "trackdetails";
	public static final String IntentActionTrackImport = "trackimport";
	public static final String IntentActionTrackManager = "trackmanager";
	public static final String IntentActionTracking = "tracking";
	public static final String IntentActionVIEW = "view";
	public static final String IntentActionVirtualPanorama = "virtualpanorama";
	public static final String IntentActionWeather = "weather";
	public static final String IntentActionWeatherList = "weatherlist";
	public static final String IntentActionWebGLMap = "webglmap";
	public static final String IntentActionWebcam = "webcam";
	public static final String IntentActionWebcamList = "webcamlist";
	public static final String IntentActionXLContentLogin = "xlcontentlogin";
	public static final String IntentActionXLContentRegistration = "xlcontentregistration";

	// rows of the drawer that are no link
	public static final String IntentActionSPACE = "space";
	public static final String IntentActionTITLE = "title";

	// link data and extras that modify an action
	public static final String IntentAdditionKomoot = "komoot";
	public static final String IntentAdditionRouting = "routing";
	public static final String IntentAdditionTakeScreenshot = "takescreenshot";
	public static final String IntentAdditionTours = "tours";

	/**
	 * A quick link as an entry of the drawer: its action, title and link data.
	 */
	public static class Action {
		public final String intentAction;
		public final String title;
		public final String linkData;

		public Action(String intentAction, String title, String linkData) {
			this.intentAction = intentAction;
			this.title = title;
			this.linkData = linkData;
		}

		public String getIntentAction() {
			return intentAction;
		}

		public String getTitle() {
			return title;
		}

		public String getLinkData() {
			return linkData;
		}
	}

	private static DefaultQuickLinkFactory factory() {
		return ScarpedApp.getInstance().getQuickLinkFactory();
	}

	// ------------------------------------------------------------------------------------------
	// intents

	public static Intent generateIntent(String linkType, String title, String linkData) {
		return generateIntent(linkType, title, linkData, null);
	}

	/**
	 * The intent for the quick link, or null when the link opens no screen (see
	 * DefaultQuickLinkFactory.generateIntent).
	 */
	public static Intent generateIntent(String linkType, String title, String linkData, Bundle extras) {
		if (linkType == null)
			return null;
		return factory().generateIntent(linkType, title, linkData, extras);
	}

	/**
	 * Resolves the generic map actions to the map last used: the map view to the 3D, 2D or topo
	 * map stored by the map screens, the GL map to its last 3D or 2D mode. While
	 * REMEMBER_LAST_USED_MAP is off, the GL map opens in 3D and the map view stays as it is; other
	 * actions always stay as they are.
	 */
	public static String getLastUsedIntentAction(String action) {
		if (IntentActionGLMap.equals(action)) {
			if (Config.REMEMBER_LAST_USED_MAP && RMGenericMapActivity.getLastUsedGLMapMode() == RMGenericMapActivity.MAP_MODE_GL_MAP_2D)
				return IntentAction2DView;
			return IntentAction3DView;
		}
		if (IntentActionMapView.equals(action) && Config.REMEMBER_LAST_USED_MAP) {
			switch (RMGenericMapActivity.getLastUsedMapMode()) {
				case RMGenericMapActivity.MAP_MODE_GL_MAP_3D:
					return IntentAction3DView;
				case RMGenericMapActivity.MAP_MODE_GL_MAP_2D:
					return IntentAction2DView;
				case RMGenericMapActivity.MAP_MODE_TOPO_MAP:
					if (Config.ENABLED_OSM)
						return IntentActionOSM;
					break;
				default:
					break;
			}
		}
		return action;
	}

	// ------------------------------------------------------------------------------------------
	// starting screens

	public static void startActivity(Activity activity, String linkType) {
		startActivity(activity, linkType, "", null, null, null);
	}

	public static void startActivity(Activity activity, String linkType, String title) {
		startActivity(activity, linkType, title, null, null, null);
	}

	public static void startActivity(Activity activity, String linkType, String title, Bundle extras) {
		startActivity(activity, linkType, title, null, null, extras);
	}

	/**
	 * A subtitle, when given, is shown below the title (ACTIVITY_SUBTITLE).
	 */
	public static void startActivity(Activity activity, String linkType, String title, String linkData, String subtitle) {
		startActivity(activity, linkType, title, linkData, subtitle, null);
	}

	private static void startActivity(Activity activity, String linkType, String title, String linkData, String subtitle, Bundle extras) {
		Intent intent = generateIntent(linkType, title, linkData, extras);
		if (intent == null)
			return;
		if (subtitle != null)
			intent.putExtra("ACTIVITY_SUBTITLE", subtitle);
		startIntent(activity, intent);
	}

	private static void startIntent(Activity activity, Intent intent) {
		try {
			if (activity != null) {
				activity.startActivity(intent);
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ScarpedApp.getInstance().startActivity(intent);
			}
		} catch (ActivityNotFoundException e) {
			Log.e(TAG, "No activity for " + intent + ": " + e);
			CommonUtils.presentMessage(CommonUtils.translateString("system_error"), true);
		}
	}

	/**
	 * The root menu on top of the back stack. With checkOnNewCoverages it offers to download the
	 * coverages of the active region.
	 */
	public static void showRootView(Activity activity) {
		showRootView(activity, false);
	}

	public static void showRootView(Activity activity, boolean checkOnNewCoverages) {
		Intent intent = generateIntent(IntentActionRootMenu, "", "");
		if (intent == null)
			return;
		if (checkOnNewCoverages)
			intent.putExtra("SHOW_DOWNLOAD_COVERAGE_NOW_ALERT", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startIntent(activity, intent);
	}

	/**
	 * Shows the splash screen, which loads the engine and then opens backIntent (BACK_INTENT);
	 * the calling screen is closed.
	 */
	public static void showSplashscreen(Activity activity, Intent backIntent) {
		Intent intent = new Intent(activity, RMSplashScreen.class);
		if (backIntent != null)
			intent.putExtra("BACK_INTENT", backIntent);
		activity.startActivity(intent);
		activity.finish();
	}

	public static void showShapeDetails(RMActivity activity, String title, String htmlInfo, BigInteger shapeID) {
		showShapeDetails(activity, title, htmlInfo, shapeID, false);
	}

	/**
	 * The details page of a shape: the tour screen when useTourInfoActivity, the web view
	 * otherwise. Shapes whose details need more than the current activation level open the
	 * purchase screen instead.
	 */
	public static void showShapeDetails(RMActivity activity, String title, String htmlInfo, BigInteger shapeID, boolean useTourInfoActivity) {
		if (shapeID != null && !ScarpedApp.mayShowShapeDetails(shapeID)) {
			startActivity(activity, IntentActionPurchasesImplicit);
			return;
		}
		Bundle extras = new Bundle();
		if (shapeID != null) {
			extras.putSerializable("SHAPE_ID", shapeID);
			ShapeDatabaseAPI shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
			extras.putSerializable("SHAPE_RENDERABLE_ID", shapeDatabaseAPI.getShapeRenderableIDFromShapeID(shapeID));
		}
		if (useTourInfoActivity) {
			startActivity(activity, IntentActionTourDetails, title, htmlInfo, null, extras);
		} else {
			extras.putBoolean("HAS_BUTTON", true);
			startActivity(activity, IntentActionHTMLView, title, htmlInfo, null, extras);
		}
	}

	public static void showTrackDetails(Activity activity, int trackId) {
		showTrackDetails(activity, trackId, 0);
	}

	public static void showTrackDetails(Activity activity, int trackId, int adapterPosition) {
		Bundle extras = new Bundle();
		extras.putInt("TRACK_ID", trackId);
		extras.putInt("TRACK_ADAPTER_POSITION", adapterPosition);
		startActivity(activity, IntentActionTrackDetails, "", extras);
	}

	public static void showWebcam(Activity activity, BigInteger shapeID, String name, String url) {
		Bundle extras = new Bundle();
		extras.putSerializable("SHAPE_ID", shapeID);
		startActivity(activity, IntentActionWebcam, name, url, null, extras);
	}

	/**
	 * A web page in the app's web view; loadInternally keeps followed http links inside it.
	 */
	public static void showWebView(Activity activity, String title, String url, boolean loadInternally) {
		startActivity(activity, loadInternally ? IntentActionHTMLViewInternal : IntentActionHTMLView, title, url, null);
	}

	/**
	 * The result list of the filter expression set in ScarpedApp, for the shape category and an
	 * optional sub category.
	 */
	public static void showSearchResults(Activity activity, String title, String category, String subCategory) {
		Bundle extras = new Bundle();
		extras.putString("SHAPE_CATEGORY", category);
		extras.putString("CURRENT_CATEGORY", category);
		if (subCategory != null)
			extras.putString("SHAPE_SUBCATEGORY", subCategory);
		startActivity(activity, IntentActionResultList, title, extras);
	}

	/**
	 * Activates the region; the activation then opens the map.
	 */
	public static void startDynamicRegionActivity(Activity activity, long regionIndex) {
		if (activity instanceof RMActivity) {
			((RMActivity) activity).selectRegion(regionIndex);
		} else {
			new ScarpedApp.ActivateRegionTask(regionIndex, RMActivity.getForegroundActivity(), null, null).execute();
		}
	}

	/**
	 * Starts intent (with the extras of extras) and lets the map fly to the first of the shapes
	 * once it draws; highlightShapes also selects them.
	 */
	public static void startActivityWithFlyTo(RMActivity activity, ArrayList<BigInteger> shapeIDs, Intent intent, Intent extras, boolean flyToStartPoint, boolean highlightShapes) {
		ShapeDatabaseAPI shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
		if (shapeIDs != null) {
			for (BigInteger shapeID : shapeIDs) {
				if (shapeID == null || shapeID.equals(scarpedAPI.getInvalidShapeId()) || !shapeDatabaseAPI.shapeExists(shapeID))
					continue;
				FlyToInformation flyToInformation = shapeDatabaseAPI.getFlyToInformation(shapeID, flyToStartPoint);
				if (flyToInformation != null && flyToInformation.isValid()) {
					ScarpedApp.getInstance().setFlyToInfo(flyToInformation);
					break;
				}
			}
			if (highlightShapes)
				ScarpedApp.setSelectedShapeIDs(new ArrayList<BigInteger>(shapeIDs));
		}
		if (extras != null && extras.getExtras() != null)
			intent.putExtras(extras.getExtras());
		startIntent(activity, intent);
	}

	/**
	 * Opens the share screen with the pictures and texts the given intent carries.
	 */
	public static void startShareActivity(Activity activity, Intent intent) {
		Bundle extras = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
		extras.remove("LINK_TYPE");
		extras.remove("LINK_DATA");
		extras.remove("ACTIVITY_TITLE");
		startActivity(activity, IntentActionShare, CommonUtils.translateString("ActivityShare"), extras);
	}

	public static Intent generateShareTrackIntent(Activity activity, int trackId) {
		Bundle extras = new Bundle();
		extras.putInt("TRACK_ID", trackId);
		String trackName = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI().getName(trackId);
		if (trackName != null && !trackName.isEmpty())
			extras.putString("TEXT_FOR_FACEBOOK", trackName);
		return generateIntent(IntentActionShareTrack, CommonUtils.translateString("ActivityShare"), "", extras);
	}

	public static Intent generateShareShapeIntent(Activity activity, BigInteger shapeRenderableID, String title, String url) {
		Bundle extras = new Bundle();
		if (shapeRenderableID != null)
			extras.putSerializable("SHAPE_RENDERABLE_ID", shapeRenderableID);
		if (title != null)
			extras.putString("TEXT_FOR_FACEBOOK", title);
		if (url != null)
			extras.putString("URL", url);
		return generateIntent(IntentActionShareShape, CommonUtils.translateString("ActivityShare"), "", extras);
	}

	/**
	 * Adds the share button (R.id.shareButton) to the menu; a click goes to the activity's
	 * onMenuItemClick.
	 */
	public static MenuItem addShareMenuItem(Menu menu, Activity activity) {
		MenuItem item = menu.add(Menu.NONE, R.id.shareButton, Menu.NONE, CommonUtils.translateString("share"));
		item.setIcon(android.R.drawable.ic_menu_share);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		if (activity instanceof MenuItem.OnMenuItemClickListener)
			item.setOnMenuItemClickListener((MenuItem.OnMenuItemClickListener) activity);
		return item;
	}

	public static void openUrlExternally(Activity activity, Uri uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.e(TAG, "No activity for " + uri + ": " + e);
			CommonUtils.presentMessage(CommonUtils.translateString("system_error"), true);
		}
	}

	// ------------------------------------------------------------------------------------------
	// camera and gallery

	/**
	 * A new, empty picture file in the app's own picture folder (shared through the
	 * FileProvider).
	 */
	public static File createImageFileInAppStorage() throws IOException {
		Context context = ScarpedApp.getInstance();
		File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (storageDir == null)
			storageDir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
		if (!storageDir.exists() && !storageDir.mkdirs())
			throw new IOException("Cannot create " + storageDir);
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
		return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
	}

	public static void dispatchTakePhotoIntent(Activity activity) {
		dispatchTakePhotoIntent(activity, PreferenceKeys.REQUEST_TAKE_PHOTO);
	}

	/**
	 * Lets the camera app take a picture into a new file of the app; the file's path is stored in
	 * RequestTakePhotoFilepath for onActivityResult(requestCode).
	 */
	public static void dispatchTakePhotoIntent(Activity activity, int requestCode) {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File photoFile;
		try {
			photoFile = createImageFileInAppStorage();
		} catch (IOException e) {
			Log.e(TAG, "Cannot create the picture file: " + e);
			CommonUtils.presentMessage(e.getMessage(), true);
			return;
		}
		Uri photoUri = FileProvider.getUriForFile(activity, activity.getString(R.string.provider_authority), photoFile);
		PreferenceKeys.putStringPreference(PreferenceKeys.RequestTakePhotoFilepath, photoFile.getAbsolutePath());
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			activity.startActivityForResult(takePictureIntent, requestCode);
		} catch (ActivityNotFoundException e) {
			Log.e(TAG, "No camera app: " + e);
			CommonUtils.presentMessage(CommonUtils.translateString("system_error"), true);
		}
	}

	public static void dispatchPickPictureIntent(Activity activity) {
		dispatchPickPictureIntent(activity, PreferenceKeys.REQUEST_PICK_IMAGE, false);
	}

	/**
	 * Lets the user pick one picture (or several, with allowMultiple) for
	 * onActivityResult(requestCode).
	 */
	public static void dispatchPickPictureIntent(Activity activity, int requestCode, boolean allowMultiple) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
		try {
			activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
		} catch (ActivityNotFoundException e) {
			Log.e(TAG, "No picture picker: " + e);
			CommonUtils.presentMessage(CommonUtils.translateString("system_error"), true);
		}
	}

	// ------------------------------------------------------------------------------------------
	// drawer and menus

	/**
	 * The entries of the feature drawer: the engine's main menu (lite:/pro: entries as for the
	 * root menu), less the entries the factory hides.
	 */
	public static List<SimpleImageTextAdapter.Item> getDrawerItems() {
		ArrayList<SimpleImageTextAdapter.Item> items = new ArrayList<SimpleImageTextAdapter.Item>();
		MenuListing listing = ScarpedApp.getInstance().getScarpedApp().getMenuStructureAPI().getMainMenu();
		boolean isPro = ScarpedApp.getInstance().isPro();
		for (int i = 0; i < listing.getMenuEntryCount(); i++) {
			MenuEntry entry = listing.getMenuEntry(i);
			String linkType = entry.getLinkType();
			if ((linkType.startsWith("lite:") && isPro) || (linkType.startsWith("pro:") && !isPro))
				continue;
			String action = linkType.substring(linkType.indexOf(":") + 1);
			String title = CommonUtils.translateString(entry.getLabel());
			String image = entry.getIconBaseName().isEmpty() ? null : Utils.imageFileStringToUri(entry.getIconBaseName());
			SimpleImageTextAdapter.Item item = new SimpleImageTextAdapter.Item(image, title, new Action(action, title, entry.getLinkData()));
			if (factory().getDrawerMenuItemDesiredVisibility(item))
				items.add(item);
		}
		return items;
	}

	/**
	 * Rebuilds the drawer of the screen in the foreground (after the region or the feature level
	 * changed).
	 */
	public static void updateDrawer() {
		CommonUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				RMActivity activity = RMActivity.getForegroundActivity();
				if (activity != null)
					activity.updateDrawer();
			}
		});
	}

	public static boolean handleMenuItemClick(Activity activity, MenuItem item) {
		return factory().handleMenuItemClick(activity, item);
	}
}
