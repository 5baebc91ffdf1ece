/*
 * Turns quick-link descriptors (a link type, a title, link data and optional extras) into Android
 * intents for the app's screens, external viewers or system settings. First it checks the
 * requested action against configured feature lists, and swaps in the purchase screen when the
 * current activation level does not allow it. It then branches on the action string to pick a
 * target activity and fill a Bundle of extras; some actions only cause side effects and return
 * null. Several branches call generateIntent again with a different action. A single lazily
 * created instance is reached through getInstance; the static checks can be called without it.
 */
package de.jalmetix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.common.GoogleApiAvailability;

import de.jalmetix.main.ActivitySubscriptions;
import de.jalmetix.main.BerchtesgadenEvents;
import de.jalmetix.main.Downloads;
import de.jalmetix.main.EntryActivity;
import de.jalmetix.main.MapDownload;
import de.jalmetix.main.PagerWebview;
import de.jalmetix.main.PathConditions;
import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMCoverages;
import de.jalmetix.main.RMDestinationListHostView;
import de.jalmetix.main.RMLayersActivity;
import de.jalmetix.main.RMLoginActivity;
import de.jalmetix.main.RMManagePolarDevices;
import de.jalmetix.main.RMMapView;
import de.jalmetix.main.RMMultiPageWebView;
import de.jalmetix.main.RMMyProfileEditData;
import de.jalmetix.main.RMMyTourBook;
import de.jalmetix.main.RMOfflineMapsActivity;
import de.jalmetix.main.RMPreferenceFragmentActivity;
import de.jalmetix.main.RMPurchase;
import de.jalmetix.main.RMRecordRoute;
import de.jalmetix.main.RMResultListHost;
import de.jalmetix.main.RMRootView;
import de.jalmetix.main.RMSearch;
import de.jalmetix.main.RMSearchActivity;
import de.jalmetix.main.RMStartTrackingActivity;
import de.jalmetix.main.RMTopoMap;
import de.jalmetix.main.RMTopoMapRegionSelection;
import de.jalmetix.main.RMTourDetails;
import de.jalmetix.main.RMTourSuggestions;
import de.jalmetix.main.RMWebCamView;
import de.jalmetix.main.RMWebGLHostView;
import de.jalmetix.main.RMWebView;
import de.jalmetix.main.RMWebcam;
import de.jalmetix.main.SelectToursType;
import de.jalmetix.main.ShareActivity;
import de.jalmetix.main.XLContentLogin;
import de.jalmetix.main.XLContentRegistration;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.RegionSelectionDestination;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.Vector3d;
import de.jalmetix.tracker.RMMyTracksHost;
import de.jalmetix.tracker.RMTrackDetails;
import de.jalmetix.tracker.RMTrackDetailsV2;
import de.jalmetix.tracker.RMTracking;

import java.util.Locale;

/**
 * Stateless apart from the shared singleton; every result depends on the arguments plus global
 * app, config and preference state read at call time.
 */
public class DefaultQuickLinkFactory {

    public final static String TAG = "DefaultQuickLinkFactory";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DefaultQuickLinkFactory INSTANCE = null;
    /**
     * Lazily builds the shared instance on first use, so callers never see null. No locking is
     * done around the check-and-create step.
     */
    public static DefaultQuickLinkFactory getInstance() {
        if (INSTANCE == null)
            init();
        return INSTANCE;
    }

    private static void init() {
        INSTANCE = new DefaultQuickLinkFactory();
    }

    /**
     * Checks the semi list first, then the full list, so an action listed in both with a matching
     * parameter reports SEMI. Each *_SUB list is read in parallel with its action list by index. A
     * SUB list shorter than the action list means that action has no parameter filter.
     */
    public static ScarpedApp.FeatureActivationLevel requiresFeatureActivationLevel(String action, String param) {
        if(Config.SEMI_FEATURE_ACTIONS.indexOf(action) >= 0) {
            int idx = Config.SEMI_FEATURE_ACTIONS.indexOf(action);
            // No SUB entry at this index: the action is gated whatever its parameter is.
            if(Config.SEMI_FEATURE_ACTIONS_SUB.size() <= idx)
                return ScarpedApp.FeatureActivationLevel.SEMI;
            String sub = Config.SEMI_FEATURE_ACTIONS_SUB.get(idx);
            // "*" gates every parameter; otherwise only the exact parameter is gated. Example:
            // action at index 2 with SUB entry "winter" and param "summer" is not SEMI here and
            // falls through to the FULL check. A null param never equals a SUB entry.
            if(sub.equals("*") || sub.equals(param))
                return ScarpedApp.FeatureActivationLevel.SEMI;
        }
        if(Config.FULL_FEATURE_ACTIONS.indexOf(action) >= 0) {
            int idx = Config.FULL_FEATURE_ACTIONS.indexOf(action);
            if(Config.FULL_FEATURE_ACTIONS_SUB.size() <= idx)
                return ScarpedApp.FeatureActivationLevel.FULL;
            String sub = Config.FULL_FEATURE_ACTIONS_SUB.get(idx);
            if(sub.equals("*") || sub.equals(param))
                return ScarpedApp.FeatureActivationLevel.FULL;
        }
        return ScarpedApp.FeatureActivationLevel.NONE;
    }

    /**
     * Full activation allows everything. Otherwise an action passes if it needs no level, if the
     * build is an alpha version, or if semi features are active and the action needs only SEMI. An
     * action that needs FULL is refused whenever full features are off and the build is not alpha.
     */
    public static boolean mayPerformAction(String action, String param) {
        if(ScarpedApp.getInstance().fullFeaturesActivated()) {
            return true;
        }
        ScarpedApp.FeatureActivationLevel needed_level = requiresFeatureActivationLevel(action, param);
        if(needed_level == ScarpedApp.FeatureActivationLevel.NONE
           || ScarpedApp.isAlphaVersion()
           || (ScarpedApp.getInstance().semiFeaturesActivated()
                    && needed_level == ScarpedApp.FeatureActivationLevel.SEMI))
        {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Main dispatcher. linkType may carry a prefix before the first ':'; only the text after it is
     * the action. Returns null for an empty action, for unknown names that match no class, and for
     * branches that only trigger a dialog, an async task or another activity.
     */
    public Intent generateIntent(String linkType, String itemTitle, String linkData, Bundle extras) {
        // Normalised here so that the title checks at the end never see null.
        if (itemTitle == null) itemTitle = "";
        // With no ':' indexOf returns -1, so substring(0) keeps the whole string. Example:
        // "menu:Weather" gives "Weather", and "Weather" stays "Weather".
        int idxOfDelim = linkType.indexOf(":");
        String action = linkType.substring(idxOfDelim+1);
        // Runs before linkData is replaced by "", so the feature check may receive a null
        // parameter, which matches only a "*" filter.
        if(!mayPerformAction(action, linkData))
        {
            // Gated actions are redirected to the purchase screen; that branch later marks the
            // intent so the screen knows it was reached implicitly.
            action = QuickLinkFactory.IntentActionPurchasesImplicit;
        }

        // Callers may pass null; recursive calls always do. The bundle is filled below and merged
        // into the intent at the end, so a caller's own bundle is changed in place.
        if (extras == null)
            extras = new Bundle();

        if (linkData == null)
            linkData = "";

        Intent intent = null;


        if (action.length() != 0) {
            ScarpedApp app = ScarpedApp.getInstance();
            Context context = app.getApplicationContext();
            String curLanguage = Locale.getDefault().getLanguage();
            // The branch chain compares the string returned here, not the raw action.
            String linkTypeCurrent = QuickLinkFactory.getLastUsedIntentAction(action);
            // Opens the bundled apps page in the internal web view, localized to the device
            // language.
            if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionMore)) {
                intent = new Intent(context, RMWebView.class);
                extras.putString("URL", "file://" + ScarpedApp.getInstance().getScarpedApp().getInternationalizationAPI().findBestFittingFileLocalization(ScarpedApp.getInstance().getPersistentsPath() + "/html/apps.html", curLanguage));
            } else if (linkTypeCurrent.equals(QuickLinkFactory.IntentActionWebGLMap)) {
                intent = new Intent(context, RMWebGLHostView.class);
            }
            else if (linkTypeCurrent.equals(QuickLinkFactory.IntentActionHTMLView) ||
                    linkTypeCurrent.equals(QuickLinkFactory.IntentActionHTMLViewInternal) ||
                    linkTypeCurrent.equals(QuickLinkFactory.IntentActionTicketShop)) {
                intent = new Intent(context, RMWebView.class);
                extras.putString("URL", linkData);
                extras.putBoolean("LOAD_HTTP_INTERNALLY",
                        linkTypeCurrent.equals(QuickLinkFactory.IntentActionHTMLViewInternal) || linkTypeCurrent.equals(QuickLinkFactory.IntentActionTicketShop));
            } else if (linkTypeCurrent.equals(QuickLinkFactory.IntentActionHTMLPagerView)) {
                // The pager view takes the page base name from linkData instead of a URL.
                intent = new Intent(context, PagerWebview.class);
                extras.putString("HTML_PAGER_BASENAME", linkData);
            } else if( linkTypeCurrent.equals(QuickLinkFactory.IntentActionEntry)) {
                intent = new Intent(context, EntryActivity.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionWeather)) {

                intent = new Intent(context, RMWebView.class);

                // linkData is never null at this point, so only the empty case uses the active
                // region's weather page. With no active region, or an empty weather URL, no "URL"
                // extra is set at all.
                if(linkData == null || linkData.isEmpty()) {
                    DynamicRegionsAPI dynRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();

                    long activeRegionIndex = dynRegionsAPI.getActiveRegion();
                    if (activeRegionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
                        String weatherUrl = dynRegionsAPI.getWeatherURL(activeRegionIndex);
                        if (weatherUrl.length() > 0)
                            extras.putString("URL", dynRegionsAPI.getWeatherURL(activeRegionIndex));
                    }
                } else {
                    extras.putString("URL", linkData);
                }
                // Weather pages always stay inside the web view, whichever URL source was used.
                extras.putBoolean("LOAD_HTTP_INTERNALLY", true);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionAvalanche)) {
                intent = new Intent(context, RMWebView.class);
                extras.putString("URL", linkData);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionWebcamList)) {
                intent = new Intent(context, RMWebcam.class);
                extras.putString("linkData", linkData);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionWebcam)) {
                intent = new Intent(context, RMWebCamView.class);
                extras.putString("URL", linkData);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionWeatherList)) {
                intent = new Intent(context, RMWebcam.class);
                extras.putString("linkData", linkData);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionPurchases) || linkTypeCurrent.equals(QuickLinkFactory.IntentActionPurchasesImplicit)) {
                // The config flag picks between the subscription screen and the one-time purchase
                // screen.
                if(Config.INAPP_PURCHASES_USE_SUBSCRIPTIONS) {
                    intent = new Intent(context, ActivitySubscriptions.class);
                } else {
                    intent = new Intent(context, RMPurchase.class);
                }
                // Set only when generateIntent itself replaced a gated action, and not when
                // purchases were requested directly.
                if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionPurchasesImplicit)) {
                    extras.putBoolean("FEATURE_NOT_IN_DEMO", true);
                }
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionOSM)) {
            	// The map class is loaded by name; if loading fails the intent stays null, but the
            	// bundle has already been changed.
            	try {
					intent = new Intent(context, Class.forName("de.jalmetix.main.RMTopoMap"));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
            	
                // Routing flags are removed first because the bundle may come from the caller.
                // Without this, a reused bundle could carry routing mode into a plain map request.
                extras.remove("TOPOMAP_ROUTING_OVERLAY");
                extras.remove("TOPOMAP_ROUTING_SHOW_INSTRUCTIONS_DIALOG");
                if (QuickLinkFactory.IntentActionRouting.equals(linkData)) {
                	extras.putBoolean("TOPOMAP_ROUTING_OVERLAY", true);
                	extras.putBoolean("TOPOMAP_ROUTING_SHOW_INSTRUCTIONS_DIALOG", true);
                }
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionRouting)) {
                intent = new Intent(context, RMMapView.class);
                // Put straight on the intent; the bundle merged later does not remove it.
                intent.putExtra(PreferenceKeys.MapViewRoutingMode.key, true);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionOSMRegionSelection)) {
               intent = new Intent(context, RMTopoMapRegionSelection.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionRegionSelectionOverview)) {
                // The map-based selection is shown once a region was chosen before or a
                // destination is given. On a first run with no destination the destination list is
                // shown instead.
                if(ScarpedApp.wasRegionSelectedBefore() || !linkData.isEmpty()) {
                    intent = new Intent(context, RMTopoMapRegionSelection.class);
                    intent.putExtra("REGION_SELECTION_DESTINATION", linkData);
                } else {
                    // Recursive call with empty data, so the list branch adds no season filter.
                    intent = generateIntent(QuickLinkFactory.IntentActionRegionSelectionDestinationList, "",  "", null);
                }
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionRegionSelectionDestinationList)) {
                intent = new Intent(context, RMDestinationListHostView.class);
                intent.putExtra("ACTIVITY_TITLE", CommonUtils.translateString("LauncherDestinationSelectionTitle"));

                // Optional season filter taken from linkData.
                if (!linkData.isEmpty())
                    intent.putExtra("SEASON", linkData);

            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionRegionSelectionDestination)) {
                DynamicRegionsAPI dynRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
                // linkData names a destination; an unknown name makes the branch return no intent.
                RegionSelectionDestination destination = dynRegionsAPI.getRegionSelectionDestination(linkData);

                if(destination != null) {
                    // A destination tied to a region is activated asynchronously, and no intent is
                    // returned in that case. Without a region name it falls back to the region
                    // selection overview.
                    if (destination.getRegionName().length() > 0) {
                        long regionIndex = dynRegionsAPI.getRegionIndex(destination.getRegionName());
                        // An unknown region name is dropped silently: no task runs and no intent
                        // is built.
                        if (regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
                            // The callback runs after activation, so the camera and preferences
                            // are written only once the region's data is active.
                            ScarpedApp.ActivateRegionTask activateTask = new ScarpedApp.ActivateRegionTask(regionIndex, RMActivity.getForegroundActivity(), null, new TaskCompletionDelegate() {
                                @Override
                                public void onTaskCompleted(AsyncTask<?, ?, ?> task) {
                                    NavigationAPI nav = ScarpedApp.getInstance().getScarpedApp().getNavigationAPI();
                                    Vector3d pos = destination.getCameraPos();
                                    if (!pos.fuzzyEq(Vector3d.getNull())) { // don't reset previous camera position if no valid camera position exists
                                        nav.setCamera(new GeodCoordFloat((float) pos.getX(), (float) pos.getY()), (float) pos.getZ(), destination.getCameraHeading(), destination.getCameraPitch());
                                    }

                                    // The destination is looked up again, and the preference is
                                    // stored only if it still resolves after activation.
                                    RegionSelectionDestination destRead = dynRegionsAPI.getRegionSelectionDestination(destination.getDestination());
                                    if (destRead != null) {
                                        PreferenceKeys.put(PreferenceKeys.CurrentRegionSelectionDestination, destination.getDestination());
                                    }

                                    RMActivity activity = RMActivity.getForegroundActivity();
                                    // The 3D map opens only if some activity is in the foreground
                                    // and the config allows it.
                                    if (activity != null && Config.SHOW_MAPVIEW_AFTER_REGION_ACTIVATION) {
                                        QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentAction3DView);
                                    }
                                }
                            });
                            activateTask.execute();
                        }
                        // Navigation is driven by the task's callback, so the caller gets nothing
                        // to start.
                        intent = null;
                    } else {
                        // Keeps an existing current destination and seeds the preference only when
                        // it is empty.
                        if (PreferenceKeys.get(PreferenceKeys.CurrentRegionSelectionDestination).isEmpty()) {
                            PreferenceKeys.put(PreferenceKeys.CurrentRegionSelectionDestination, linkData);
                        }
                        // Recursive call; the overview opens the selection map because linkData is
                        // not empty.
                        intent = generateIntent(QuickLinkFactory.IntentActionRegionSelectionOverview, "", linkData, null);
                    }
                }
                else intent = null;
            } else if (linkTypeCurrent.equals(QuickLinkFactory.IntentActionRootMenu)) {
                intent = new Intent(context, RMRootView.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionFinishApp)) {
                ScarpedApp.showFinishAppDialog();
                return null;
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionLayersActivity)) {
                intent = new Intent(context, RMLayersActivity.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionRecordRouteActivity)) {
                intent = new Intent(context, RMRecordRoute.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionCorona)) {
                intent = new Intent(context, RMWebView.class);
                DynamicRegionsAPI dynRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
                // The region comes from the content-only region preference and not from the active
                // region; an invalid index leaves the web view without a URL.
                long regionIndex = dynRegionsAPI.getRegionIndex(PreferenceKeys.get(PreferenceKeys.currentContentOnlyRegion));
                if(regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
                    String coronaUrl = dynRegionsAPI.getCoronaURL(regionIndex);
                    if (!coronaUrl.startsWith("http")) coronaUrl = "http://" + coronaUrl;
                    extras.putString("URL", coronaUrl);
                }
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionTrackManager) || linkTypeCurrent.equals(QuickLinkFactory.IntentActionToursKomoot)) {
                intent = new Intent(context, RMMyTracksHost.class);
                // Either the special linkData value or the dedicated tours action sets the same
                // boolean flag on the tracks screen.
                if (linkData.equals(QuickLinkFactory.IntentAdditionKomoot) || linkTypeCurrent.equals(QuickLinkFactory.IntentActionToursKomoot)) {
                    extras.putBoolean("KOMOOT", true);
                }
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionMyProfileEditData)) {
                intent = new Intent(context, RMMyProfileEditData.class);
                // itemTitle is never null here. A default title is set only when none was passed,
                // and the final title step then keeps it because the key already exists.
                if(itemTitle == null || itemTitle.isEmpty()) extras.putString("ACTIVITY_TITLE", CommonUtils.translateString("EditProfile"));
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionSearchActivity)) {
                intent = new Intent(context, RMSearchActivity.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionSearch)) {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ScarpedApp.getInstance());
                intent = new Intent(context, RMSearchActivity.class);
            } else if (linkTypeCurrent.equals(QuickLinkFactory.IntentActionCategorySearch) || linkTypeCurrent.equals(QuickLinkFactory.IntentActionCategorySearchSingleTab)  || linkTypeCurrent.equals(QuickLinkFactory.IntentActionToursInternal)) {
                FilterExpression ac = null;

                // The internal tours action with no data falls back to the fixed tours category.
                if((linkData == null || linkData.isEmpty()) && linkTypeCurrent.equals(QuickLinkFactory.IntentActionToursInternal)) {
                    linkData = QuickLinkFactory.IntentAdditionTours;
                }

                ShapeDatabaseAPI sapi = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
                // Drops everything from the first ':' on, leaving only the category.
                String categoryName = linkData.replaceAll(":.*", "");
                StringArray cls = sapi.listClassesInCategory(categoryName);
                // ORs one class-name filter per class in the category. With no classes the filter
                // stays null and is still stored in the else branch below.
                for(int i = 0; i < cls.size(); ++i) {
                    if(i == 0) {
                        ac = sapi.filterByClassNameEquals(cls.get(i));
                    } else {
                        ac = ac.FilterOr(sapi.filterByClassNameEquals(cls.get(i)));
                    }
                }
                // A category with exactly one class and one searchable attribute goes straight to
                // the search screen. Otherwise the combined filter is stored app-wide for the
                // result list to read.
                if(cls.size() == 1 && sapi.listSearchableClassAttributes(cls.get(0)).size() == 1) {
                    intent = new Intent(context, RMSearch.class);
                } else {
                    ScarpedApp.getInstance().setFilterExpression(ac);
                    intent = new Intent(context, RMResultListHost.class);
                }

                extras.putString("CURRENT_CATEGORY", categoryName);
                String[] splitLinkData = linkData.split(":");
                if (splitLinkData.length >= 2) {
                    extras.putString("ACTIVE_CLASS", splitLinkData[1]);
                    if (splitLinkData.length >= 3) {
                        extras.putString("SHAPE_ORDER", splitLinkData[2]);
                    }
                }

                //  Poi params
                extras.putString("SHAPE_CATEGORY", categoryName);

                if (linkTypeCurrent.equals(QuickLinkFactory.IntentActionCategorySearchSingleTab)) {
                    extras.putBoolean("SINGLE_TAB", true);
                }
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionTourSuggestions)) {
                // linkData is always replaced by the fixed tours category, whatever the caller
                // passed.
                linkData = QuickLinkFactory.IntentAdditionTours;

                ShapeDatabaseAPI sapi = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
                FilterExpression ac = null;
                String categoryName = linkData.replaceAll(":.*", "");
                StringArray cls = sapi.listClassesInCategory(categoryName);
                for(int i = 0; i < cls.size(); ++i) {
                    if(i == 0) {
                        ac = sapi.filterByClassNameEquals(cls.get(i));
                    } else {
                        ac = ac.FilterOr(sapi.filterByClassNameEquals(cls.get(i)));
                    }
                }
                if(cls.size() == 1 && sapi.listSearchableClassAttributes(cls.get(0)).size() == 1) {
                    intent = new Intent(context, RMSearch.class);
                } else {
                    // Filter building mirrors the category branch and stores the same app-wide
                    // filter when more than one class or attribute exists.
                    ScarpedApp.getInstance().setFilterExpression(ac);
                    intent = new Intent(context, RMResultListHost.class);
                }

                extras.putString("CURRENT_CATEGORY", categoryName);
                String[] splitLinkData = linkData.split(":");
                if (splitLinkData.length >= 2) {
                    extras.putString("ACTIVE_CLASS", splitLinkData[1]);
                    if (splitLinkData.length >= 3) {
                        extras.putString("SHAPE_ORDER", splitLinkData[2]);
                    }
                }

                //  Poi params
                extras.putString("SHAPE_CATEGORY", categoryName);
                if (linkTypeCurrent.equals(QuickLinkFactory.IntentActionCategorySearchSingleTab)) {
                    extras.putBoolean("SINGLE_TAB", true);
                }
                // Replaces the intent chosen above, so tour suggestions always open and the
                // earlier choice only leaves its stored filter behind.
                intent = new Intent(context, RMTourSuggestions.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionTourDetails)) {
                intent = new Intent(context, RMTourDetails.class);
                extras.putString("URL", linkData);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionOutdoor)) {
                // Hands linkData to any app that can view its URI.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkData));
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionMapView) || linkTypeCurrent.equals(QuickLinkFactory.IntentAction2DView) || linkTypeCurrent.equals(QuickLinkFactory.IntentAction3DView) || linkTypeCurrent.equals(QuickLinkFactory.IntentActionVirtualPanorama) || linkTypeCurrent.equals(QuickLinkFactory.IntentActionSOS)) {
                // When the app redirects every map request to the topo map, it starts that screen
                // directly and returns no intent.
                if(ScarpedApp.getInstance().alwaysRedirectToTopoMap()) {
                    RMActivity activity = RMActivity.getForegroundActivity();
                    if (activity != null)
                        QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentActionOSM);
                } else {
                    intent = new Intent(context, RMMapView.class);
                    // The plain map view sets no 3D flag, so the screen's own default applies.
                    // Panorama and SOS both force 3D and add their own mode flag.
                    if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionVirtualPanorama)) {
                        extras.putBoolean("MAP_VIEW_IN_3D", true);
                        extras.putBoolean("START_PANORAMA_MODE", true);
                    } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionSOS)) {
                        extras.putBoolean("MAP_VIEW_IN_3D", true);
                        extras.putBoolean("SOS_MODE", true);
                    } else if (linkTypeCurrent.equals(QuickLinkFactory.IntentAction3DView)) {
                        extras.putBoolean("MAP_VIEW_IN_3D", true);
                    } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentAction2DView)) {
                        extras.putBoolean("MAP_VIEW_IN_3D", false);
                    }
                    if (QuickLinkFactory.IntentAdditionRouting.equals(linkData))
                        extras.putBoolean(PreferenceKeys.MapViewRoutingMode.key, true);
                }
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionGPXImport)) {
                intent = new Intent(context, RMMyTracksHost.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionTrackImport)) {
                // Import runs on the foreground activity; nothing happens without one, and no
                // intent is returned either way.
                RMActivity activity = RMActivity.getForegroundActivity();
                if (activity != null)
                    activity.actionImportTour(null);
                return null;
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionManagePolarDevices)) {
                intent = new Intent(context, RMManagePolarDevices.class);
                if(itemTitle == null || itemTitle.isEmpty()) extras.putString("ACTIVITY_TITLE", CommonUtils.translateString("polar_manage_devices_title"));
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionSortAlphanum) || linkTypeCurrent.equals(QuickLinkFactory.IntentActionSortDistance)) {

            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionXLContentLogin)) {
                // With an activity in the foreground a login dialog replaces the login screen;
                // otherwise the login activity is opened.
                if(RMActivity.getForegroundActivity() != null) {
                    RMActivity.getForegroundActivity().showLoginDialog(false);
                    return null;
                }
                intent = new Intent(context, XLContentLogin.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionXLContentRegistration)) {
                intent = new Intent(context, XLContentRegistration.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionCommunity)) {
                intent = new Intent(context, RMLoginActivity.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionLogout)) {
                intent = new Intent(context, XLContentLogin.class);
                // Always true in this branch; logout reuses the login screen with a flag.
                if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionLogout)) {
                    extras.putBoolean("LOGOUT", true);
                }
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionCommunityWeb)) {
                intent = new Intent(context, RMWebView.class);
                extras.putString("URL", XLContentUtils.getHost() + "/de/anmelden");
                // When logged out, online and in the foreground, a login dialog is shown and given
                // the prepared intent, and the caller gets null.
                if (!XLContentUtils.loggedIn() && app.isConnectionEstablished(false) && RMActivity.getForegroundActivity() != null) {
                    RMActivity.getForegroundActivity().showLoginDialog(false, intent);
                    return null;
                }
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionImpressum)) {
                // Resolves a localized copy of the bundled page and then reuses the HTML view
                // branch through a recursive call with its own translated title.
                linkData = "file://" + ScarpedApp.getInstance().getScarpedApp().getInternationalizationAPI().findBestFittingFileLocalization(ScarpedApp.getInstance().getPersistentsPath() + "html/impressum.html", curLanguage);
                intent = generateIntent(QuickLinkFactory.IntentActionHTMLView, CommonUtils.translateString("impressum"), linkData, null);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionPrivacy)) {
                linkData = "file://" + ScarpedApp.getInstance().getScarpedApp().getInternationalizationAPI().findBestFittingFileLocalization(ScarpedApp.getInstance().getPersistentsPath() + "html/privacy.html", curLanguage);
                intent = generateIntent(QuickLinkFactory.IntentActionHTMLView, CommonUtils.translateString("Privacy"), linkData, null);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionTips)) {
                intent = new Intent(context, RMMultiPageWebView.class);
                extras.putString("HTML_BASENAME", "tips");
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionOptions)) {
                intent = new Intent(context, RMPreferenceFragmentActivity.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionResultList)) {
                intent = new Intent(context, RMResultListHost.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionTrackDetails)) {
                if(Config.USE_TRACK_DETAILS_V2) {
                    intent = new Intent(context, RMTrackDetailsV2.class);
                } else {
                    intent = new Intent(context, RMTrackDetails.class);
                }
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionTracking)) {
                if (Config.OUTDOOR_GUIDES) {
                    intent = new Intent(context, RMStartTrackingActivity.class);
                } else {
                    intent = new Intent(context, RMTracking.class);
                }
            }  else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionShareShape)) {
                intent = new Intent(context, ShareActivity.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionShareTrack)) {
                intent = new Intent(context, ShareActivity.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionShareScreenshot)) {
                // Screenshot requests reuse the map views with a capture flag. LINK_TYPE is set
                // here so the default added at the end does not replace it.
                intent = new Intent(context, RMMapView.class);
                extras.putBoolean(QuickLinkFactory.IntentAdditionTakeScreenshot, true);
                extras.putString("LINK_TYPE", QuickLinkFactory.IntentAction3DView);
                extras.putBoolean("MAP_VIEW_IN_3D", true);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionShareScreenshotTopoMap)) {
				intent = new Intent(context, RMTopoMap.class);
                extras.putBoolean(QuickLinkFactory.IntentAdditionTakeScreenshot, true);
                // Locale.US keeps the lowercasing independent of device locale rules, matching the
                // generated link type at the end.
                extras.putString("LINK_TYPE", QuickLinkFactory.IntentActionOSM.toLowerCase(Locale.US));
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionShare)) {
                intent = new Intent(context, ShareActivity.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionGetShapeDescription)) {
                intent = new Intent(context, RMWebView.class);
                // The web view gets the same capture flag as the track details below.
                extras.putBoolean("TAKE_SCREENSHOT", true);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionGetTrackDetails)) {
                if(Config.USE_TRACK_DETAILS_V2) {
                    intent = new Intent(context, RMTrackDetailsV2.class);
                } else {
                    intent = new Intent(context, RMTrackDetails.class);
                }
                extras.putBoolean("TAKE_SCREENSHOT", true);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionOfflineMaps)) {
                intent = new Intent(context, RMOfflineMapsActivity.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionCoverages)) {
                intent = new Intent(context, RMCoverages.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionOSMCoverages)) {
                intent = new Intent(context, RMCoverages.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionApps)) {
                intent = new Intent(Intent.ACTION_VIEW);
                // The target URI comes from a translated string, so it can differ per language.
                intent.setData(Uri.parse(CommonUtils.translateString("MoreAppsUri")));
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionVIEW)) {
                intent = new Intent(Intent.ACTION_VIEW);
                // With empty data the view intent has no URI.
                if(linkData != null && ! linkData.isEmpty()) {
                    intent.setData(Uri.parse(linkData));
                }
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionPlayStore)) {
                intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store page of this app's own package.
                intent.setData(Uri.parse("market://details?id=" + app.getPackageName()));
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionAndroidAppSettings)) {
                // Opens the system settings page for this app's package.
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", app.getPackageName(), null);
                intent.setData(uri);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionBerchtesgadenEvents)) {
                intent = new Intent(context, BerchtesgadenEvents.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionPathConditions)) {
                intent = new Intent(context, PathConditions.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionMapDownload)) {
                intent = new Intent(context, MapDownload.class);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionDownloads)) {
                intent = new Intent(context, Downloads.class);
                // linkData selects the downloads category.
                extras.putString(PreferenceKeys.DownloadsCategory.key, linkData);
            } else if(linkTypeCurrent.equals(QuickLinkFactory.IntentActionSelectToursType)) {
                if(Config.SHOW_MY_TOUR_BOOK_ACTIVITY) {
                    intent = new Intent(context, RMMyTourBook.class);
                } else {
                    intent = new Intent(context, SelectToursType.class);
                }
            } else {
                // unknown actions are resolved as activity class names inside the app package
            	try {
					intent = new Intent(ScarpedApp.getInstance(), Class.forName(ScarpedApp.getInstance().getPackageName() + "." + linkTypeCurrent));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
            }
            // Null intents skip all defaults, so the early-null branches and failed lookups come
            // back with no extras set.
            if(intent != null) {
                // Merged after the branch set its own intent extras, so bundle keys overwrite
                // intent keys of the same name.
                intent.putExtras(extras);
                String generatedTitle = linkTypeCurrent.toLowerCase(Locale.US);
                // A missing title is looked up as "linktype_" plus the lowercased action;
                // "Weather" looks up "linktype_weather". An empty translation leaves the title
                // unset.
                if (itemTitle.isEmpty())
                    itemTitle = CommonUtils.translateString("linktype_" + generatedTitle);
                // Titles set earlier, including those from a recursive call, take priority over
                // the passed or generated one.
                if (!itemTitle.isEmpty() && !intent.hasExtra("ACTIVITY_TITLE"))
                    intent.putExtra("ACTIVITY_TITLE", itemTitle);

                // These defaults are added only when absent, so a recursive call's link type and
                // data are kept.
                if (!intent.hasExtra("LINK_TYPE")) {
                    intent.putExtra("LINK_TYPE", generatedTitle);
                }

                if(!intent.hasExtra("LINK_DATA")) {
                    intent.putExtra("LINK_DATA", linkData);
                }
            }
        }
        return intent;
    }

    /**
     * Hides drawer entries for features switched off in Config, comparing the item's action
     * string. The avalanche entry is shown only while a winter style is active; for that check the
     * item object is read as an Action.
     */
    protected boolean getDrawerMenuItemDesiredVisibility(final SimpleImageTextAdapter.Item item) {
        if(!Config.ENABLED_OSM && item.object instanceof String && ((String)item.object).equals(QuickLinkFactory.IntentActionOSM)) return false;
        if(!Config.ENABLED_TRACKING && item.object instanceof String && ((String)item.object).equals(QuickLinkFactory.IntentActionTracking)) return false;
        if(!Config.ENABLED_TRACKMANAGER && item.object instanceof String && ((String)item.object).equals(QuickLinkFactory.IntentActionTrackManager)) return false;
        if(!Config.ENABLED_COMMUNITY && item.object instanceof String && ((String)item.object).equals(QuickLinkFactory.IntentActionCommunity)) return false;
        if(!ScarpedApp.currentStyleIsWinter() && QuickLinkFactory.IntentActionAvalanche.equals(((QuickLinkFactory.Action)item.object).getIntentAction())) return false;
        return true;
    }

    /**
     * Does no menu handling; returning false leaves the click to other handlers.
     */
    public boolean handleMenuItemClick(final Activity applicationCtx, MenuItem item) {
        item.getItemId();
        return false;
    }

    /**
     * Only RMActivity instances can start tracking; any other activity is ignored.
     */
    public void actionStartTracking(Activity applicationCtx) {
        if(applicationCtx instanceof  RMActivity) {
            ((RMActivity) applicationCtx).actionStartTracking(null);
        }
    }

    /**
     * Empty hook; visibility is left unchanged.
     */
    public void updateActionItemVisibility(int id, View item) { }
}
