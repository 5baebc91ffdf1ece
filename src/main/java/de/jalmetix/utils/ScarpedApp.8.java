package de.jalmetix.utils;

import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorEventListener;
import android.location.LocationListener;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import de.jalmetix.interfaces.IBerchtesgadenServerRequestsCallback;
import de.jalmetix.interfaces.ICallbackFollowUserPos;
import de.jalmetix.interfaces.IConnectionChangeListener;
import de.jalmetix.interfaces.IKomootServerRequestsCallback;
import de.jalmetix.interfaces.INetworkRequestCallback;
import de.jalmetix.interfaces.IRequestCallbackListener;
import de.jalmetix.interfaces.IShapeLayerStateCallback;
import de.jalmetix.interfaces.ISkiAmadeWeatherServerRequestsCallback;
import de.jalmetix.interfaces.ITrackChangeCallback;
import de.jalmetix.interfaces.IUsersRetrievedCallback;
import de.jalmetix.main.RMActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.InternationalizationAPI;
import de.jalmetix.scarpedAPI.OfflineCoverageAPI;
import de.jalmetix.scarpedAPI.ScarpedRendererAPI;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeLayerAPI;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.views.RMRoutingOverlay;
import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ScarpedApp extends Application implements ServiceConnection, IConnectionChangeListener, ICallbackFollowUserPos, android.app.Application.ActivityLifecycleCallbacks, SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener, IUsersRetrievedCallback, LocationListener, YawPitchRollProvider.ChangeEventListener, ITrackChangeCallback, IRequestCallbackListener, IBerchtesgadenServerRequestsCallback, ISkiAmadeWeatherServerRequestsCallback, IKomootServerRequestsCallback, INetworkRequestCallback, IShapeLayerStateCallback {
    public static final String TAG = ScarpedApp.class.getName();
    private static SharedPreferences mPrefs;
    private static BigInteger sRouteAlongShape;
    private static boolean sRouteAlongShapeFromUserPos = false;

    static ArrayList<BigInteger> sSelectedShapeIDs;

    static ArrayList<BigInteger> sPermanentlySelectedShapeIDs;
    static ArrayList<BigInteger> sPermanentlySelectedTrackIDs;

    static ArrayList<BigInteger> sRoutingShapeIDs;

    private static Bitmap mCircleBitmapGrey;

    private static Bitmap mCircleBitmapBlack;

    private static HashMap<String, Integer> mNumberOfPages = new HashMap<>();

    static boolean mHintsViewShown = false;

    static boolean mDisclaimerShown = false;

    static boolean mDialogNoRegionsActivateableShown = false;

    private Tracker analyticsTracker;

    /**
     * Returns a copy, so callers cannot change the stored selection through it.
     */
    public static ArrayList<BigInteger> getPermanentlySelectedTrackIDs() {
        return new ArrayList<BigInteger>(sPermanentlySelectedTrackIDs);
    }

    /**
     * A null list clears only the track selection. A non-null list is stored as it is, not copied,
     * and replaces every shape selection, the routing shapes and the route along a shape.
     */
    public static void setPermanentlySelectedTrackIDs(ArrayList<BigInteger> trackIDs) {
        if (trackIDs == null) {
            sPermanentlySelectedTrackIDs.clear();
        } else {
            sPermanentlySelectedTrackIDs = trackIDs;
            sPermanentlySelectedShapeIDs.clear();
            sRoutingShapeIDs.clear();
            sRouteAlongShape = PreferenceKeys.InvalidShapeID;
            RMRoutingOverlay.clearRoute();
        }
    }

    public static ArrayList<BigInteger> getPermanentlySelectedShapeIDs() {
        return new ArrayList<BigInteger>(sPermanentlySelectedShapeIDs);
    }

    /**
     * A non-null list is stored uncopied and clears both permanent selections. The route along a
     * shape and the drawn route are left as they are.
     */
    public static void setRoutingShapeIDs(ArrayList<BigInteger> shapeIDs) {
        if (shapeIDs == null) {
            sRoutingShapeIDs.clear();
        } else {
            sRoutingShapeIDs = shapeIDs;
            sPermanentlySelectedShapeIDs.clear();
            sPermanentlySelectedTrackIDs.clear();
        }
    }

    public static ArrayList<BigInteger> getRoutingShapeIDs() {
        return new ArrayList<BigInteger>(sRoutingShapeIDs);
    }

    /**
     * Keeps the permanent selections but drops the routing shapes and the drawn route, so only the
     * new shape is routed along.
     */
    public static void setRouteAlongShape(BigInteger shapeID) {
        sRouteAlongShape = shapeID;
        sRoutingShapeIDs.clear();
        RMRoutingOverlay.clearRoute();
    }

    public static BigInteger getRouteAlongShape() {
        return sRouteAlongShape;
    }

    public static void setRouteAlongShapeFromUserPos(boolean routeFromUserPos) {
        sRouteAlongShapeFromUserPos = routeFromUserPos;
    }

    public static boolean getRouteAlongShapeFromUserPos() {
        return sRouteAlongShapeFromUserPos;
    }

    /**
     * Highlights every selection again and skips IDs whose shape or track no longer exists.
     */
    public static void confirmSelectedShapesHighlighting() {
        ShapeDatabaseAPI shapeDatabaseAPI = getInstance().getScarpedApp().getShapeDatabaseAPI();
        ScarpedRendererAPI scarpedRendererAPI = getInstance().getScarpedApp().getScarpedRendererAPI();
        TrackManagerAPI trackManagerAPI = getInstance().getScarpedApp().getTrackManagerAPI();
        for(BigInteger shapeID : sSelectedShapeIDs) {
            if(shapeDatabaseAPI.shapeExists(shapeID)) {
                scarpedRendererAPI.highlightShapeRenderable(shapeDatabaseAPI.getShapeRenderableIDFromShapeID(shapeID));
            }
        }
        for(BigInteger shapeID : sPermanentlySelectedShapeIDs) {
            if (shapeDatabaseAPI.shapeExists(shapeID)) {
                scarpedRendererAPI.highlightShapeRenderable(shapeDatabaseAPI.getShapeRenderableIDFromShapeID(shapeID));
            }
        }
        for(BigInteger trackID : sPermanentlySelectedTrackIDs) {
            // Track IDs are cut to int by intValue(), so only IDs that fit in an int reach the
            // right track.
            if (trackID != null && trackID.intValue() != TrackManagerAPI.getInvalidTrackId() && trackManagerAPI.trackExists(trackID.intValue())) {
                scarpedRendererAPI.highlightShapeRenderable(trackManagerAPI.getTrackRenderableId(trackID.intValue()));
            }
        }
        for(BigInteger shapeID : sRoutingShapeIDs) {
            if(shapeDatabaseAPI.shapeExists(shapeID)) {
                // Routing shapes use the ungrouped renderable, unlike the other shape loops.
                scarpedRendererAPI.highlightShapeRenderable(shapeDatabaseAPI.getUngroupedShapeRenderableIDFromShapeID(shapeID));
            }
        }
        return;
    }

    /**
     * Looks for "<persistents>html/<basename>_android_<n>.html" first, then "<basename>_<n>.html",
     * each localized for the device language; for "tips" and 2 that is tips_android_2.html, then
     * tips_2.html. The second candidate is returned even when it does not exist.
     */
    public static String getHTMLPage(String basename, int countingId) {
        String language = Locale.getDefault().getLanguage();
        String fileLoc = "file://" + ScarpedApp.getInstance().getScarpedApp().getInternationalizationAPI().findBestFittingFileLocalization(ScarpedApp.getInstance().getPersistentsPath() + "html/" + basename + "_" + "android" + "_" + String.valueOf(countingId) + ".html", language);
        // The persistents path must be absolute and valid in a URI; otherwise URI.create or the
        // File constructor throws IllegalArgumentException.
        if (!new File(URI.create(fileLoc)).exists()) {
            fileLoc = "";
        }
        if (fileLoc.isEmpty()) {
            fileLoc = "file://" + ScarpedApp.getInstance().getScarpedApp().getInternationalizationAPI().findBestFittingFileLocalization(ScarpedApp.getInstance().getPersistentsPath() + "html/" + basename + '_' + String.valueOf(countingId) + ".html", language);
        }

        // Page 0 falls back to the unnumbered page, so a lone "tips.html" counts as page 0 of
        // "tips". Higher numbers never fall back.
        if (countingId == 0 && !new File(URI.create(fileLoc)).exists()) {
            return ScarpedApp.getHTMLPage(basename);
        }

        return fileLoc;
    }

    public static String getHTMLPage(String basename) {
        String language = Locale.getDefault().getLanguage();
        String fileLoc = "file://" + ScarpedApp.getInstance().getScarpedApp().getInternationalizationAPI().findBestFittingFileLocalization(ScarpedApp.getInstance().getPersistentsPath() + "html/" + basename + "_" + "android" + ".html", language);
        if (!new File(URI.create(fileLoc)).exists()) {
            fileLoc = "";
        }

        if (fileLoc.isEmpty()) {
            fileLoc = "file://" + ScarpedApp.getInstance().getScarpedApp().getInternationalizationAPI().findBestFittingFileLocalization(ScarpedApp.getInstance().getPersistentsPath() + "html/" + basename + ".html", language);
        }
        return fileLoc;
    }

    /**
     * Counts the consecutive HTML pages that exist for the given basename; the result is cached
     */
    public static int getNumberOfPages(String basename) {
        // Counts from 0 up to the first missing page, so a gap ends the count: tips_0, tips_1 and
        // tips_3 give 2, and a lone unnumbered page gives 1. The result is kept for the life of
        // the process, so pages added later are not counted.
        if (!mNumberOfPages.containsKey(basename)) {
            int numberOfPages = 0;
            while (new File(URI.create(ScarpedApp.getHTMLPage(basename, numberOfPages))).exists()) {
                numberOfPages = numberOfPages + 1;
            }

            mNumberOfPages.put(basename, numberOfPages);
        }

        return mNumberOfPages.get(basename);
    }

    public static void showTips(RMActivity activity) {
        showTips(activity, "tips", true, false);
    }

    public static boolean showTips(RMActivity activity, String basename, boolean simple, boolean startupTips) {
        // Startup tips use the "tips_startup" pages whenever any exist; otherwise the given
        // basename is kept.
        basename = startupTips && getNumberOfPages("tips_startup") > 0 ? "tips_startup": basename;
        // The tag is always "tips", so showTipsIfNotAlreadyShown can find the dialog by that tag.
        boolean success = ScarpedApp.showHTMLsDialog(activity, basename, simple, "tips", startupTips);
        if (success) {
            mHintsViewShown = true;
        }

        return success;
    }

    public static boolean showHTMLsDialog(RMActivity activity, String basename, boolean simple, String tag) {
        return showHTMLsDialog(activity, basename, true, simple, null, tag);
    }

    public static boolean showHTMLsDialog(RMActivity activity, String basename, boolean simple, String tag, boolean shownAtStartup) {
        return showHTMLsDialog(activity, basename, true, simple, null, tag, shownAtStartup);
    }

    public static boolean showHTMLsDialog(RMActivity activity, String basename, boolean dismissable, boolean simple, String prefKey, String tag) {
        return ScarpedApp.showHTMLsDialog(activity, basename, dismissable, simple, prefKey, tag, false);
    }

    public static boolean showHTMLsDialog(RMActivity activity, String basename, boolean dismissable, boolean simple, String prefKey, String tag, boolean onStartup) {
        // A null tag falls back to the class name.
        tag = null == tag ? ScarpedApp.TAG : tag;
        // Shown only while the app is visible and this activity is in the foreground. Otherwise
        // nothing happens and false is returned.
        if (RMActivity.isAppVisible() && RMActivity.getForegroundActivity() == activity) {
            final RMHTMLsDialog htmlsDialog = new RMHTMLsDialog(activity, basename, dismissable, simple, prefKey, onStartup);
            // Back and outside touches cannot close the dialog; it must close itself.
            htmlsDialog.setCancelable(false);
            // The activity gets only a weak reference to the dialog.
            activity.addDialogFragment(new WeakReference<>(htmlsDialog));
            htmlsDialog.show(activity.getSupportFragmentManager(), tag);
            return true;
        }

        return false;
    }

    /**
     * Shows the privacy policy if it has not already been shown
     * Returns 'true' if a privacy view has been or already is being shown
     */
    public static boolean showPrivacyPolicyIfNotAlreadyShown(RMActivity activity) {
        // Looked up first, so a privacy dialog already on screen still counts as shown.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("privacy");

        // The flag defaults to false and is cleared only after the dialog has really been shown.
        // If the app is hidden, the flag stays set and a later call tries again.
        if (ScarpedApp.mPrefs.getBoolean("SHOW_PRIVACY_POLICY_ON_STARTUP", false) && getNumberOfPages("privacy") > 0) {
            if (ScarpedApp.showHTMLsDialog(activity, "privacy", true, "privacy")) {
                mPrefs.edit().putBoolean("SHOW_PRIVACY_POLICY_ON_STARTUP", false).apply();
            } else {
                return false;
            }
        } else if (null == f) {
            return false;
        }

        return true;
    }


    /**
     * Shows the tips if they have not been shown up until now
     * Returns 'true' if the tips view has been or already is being shown
     */
    public static boolean showTipsIfNotAlreadyShown(RMActivity activity) {
        //Force show hints on startup when the configured value is higher than the stored one
        int currentVersionCode = activity.getResources().getInteger(R.integer.force_show_hints_on_startup);
        // Each time the resource value rises above the stored one, the startup hints are turned on
        // once more. With 3 stored and 4 in resources, hints are re-enabled and 4 is stored.
        if (PreferenceKeys.getIntPreference("FORCE_SHOW_HINTS_VIEW_ON_STARTUP", 0) < currentVersionCode) {
            PreferenceKeys.putBooleanPreference("SHOW_HINTS_VIEW_ON_STARTUP", true);
            PreferenceKeys.putIntPreference("FORCE_SHOW_HINTS_VIEW_ON_STARTUP", currentVersionCode);
        }

        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("tips");

        // mHintsViewShown limits this to once per process. Otherwise the result only says whether
        // a "tips" fragment is already on screen.
        if (Config.ENABLED_SHOW_TIPS && activity.getTipsAllowed() && !mHintsViewShown && (getNumberOfPages("tips_startup") > 0 || getNumberOfPages("tips") > 0) && mPrefs.getBoolean("SHOW_HINTS_VIEW_ON_STARTUP", true)) {
            return ScarpedApp.showTips(activity, "tips_startup", false, true);
        }

        return null != f;
    }

    /**
     * Shows the disclaimer if it has not been shown up until now
     * Returns 'true' if the disclaimer has been or already is being shown
     */
    public static boolean showDisclaimerIfNotAlreadyShown(RMActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("disclaimer");

        // The disclaimer cannot be dismissed and is shown at most once per process. Its
        // "SHOW_DISCLAIMER" key is handed to the dialog.
        if (!mDisclaimerShown && getNumberOfPages("disclaimer") > 0 && mPrefs.getBoolean("SHOW_DISCLAIMER", true)) {
            if (ScarpedApp.showHTMLsDialog(activity, "disclaimer", false, true, "SHOW_DISCLAIMER", "disclaimer")) {
                mDisclaimerShown = true;
            } else {
                return false;
            }
        } else if (null == f) {
            return false;
        }

        return true;
    }

    /**
     * Shows a dialog telling the user that no regions can be activated
     *
     * @return true if the dialog was shown
     */
    public static boolean showNoRegionActivateableDialog(RMActivity activity) {
        boolean dialogWasShown = false;
        if (RMActivity.isAppVisible() && !RMActivity.isActivityFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(Html.fromHtml(CommonUtils.translateString("dialog_no_regions_activateable_message")));
            builder.setPositiveButton(CommonUtils.translateString("dialog_no_regions_activateable_positive_button"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The button only closes the dialog.
                            return;
                        }
                    });
            builder.show();

            dialogWasShown = true;
        }

        return dialogWasShown;
    }

    /**
     * Shows a dialog telling the user that the trial region is over and offering to open the map download
     *
     * @return true if the dialog was shown
     */
    public static boolean showTestIsOverDialog(final RMActivity activity) {
        boolean dialogWasShown = false;
        if (!RMActivity.isAppVisible() || RMActivity.isActivityFinishing()) {
            return dialogWasShown;
        }

        ScarpedApp application = ScarpedApp.getInstance();
        DynamicRegionsAPI dynamicRegionsAPI = application.getScarpedApp().getDynamicRegionsAPI();

        // Without a trial region index no dialog is shown and false is returned.
        long indexTestOverNoMapsActivateable = application.getTrialRegionIndexApp();
        String regionNameTestOverNoMapsActivateable = "";
        if (indexTestOverNoMapsActivateable != DynamicRegionsAPI.getInvalidRegionIndex()) {
            regionNameTestOverNoMapsActivateable = dynamicRegionsAPI.getRegionDisplayName(indexTestOverNoMapsActivateable);
        } else {
            return dialogWasShown;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The region name is passed to the translated message as its first format argument.
        builder.setMessage(Html.fromHtml(String.format(CommonUtils.translateString("dialog_no_regions_after_test_message"), regionNameTestOverNoMapsActivateable)));
        builder.setPositiveButton(CommonUtils.translateString("okLabel"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming opens the map download.
                        QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentActionMapDownload);
                    }
                });
        builder.show();

        dialogWasShown = true;

        return dialogWasShown;
    }

    public static void showNoRegionActivateableDialogIfNotAlreadyShown(RMActivity activity) {
        // The flag is set only when the dialog really appeared, so a call made while the app is
        // hidden is repeated later.
        if (!mDialogNoRegionsActivateableShown && ScarpedApp.showNoRegionActivateableDialog(activity)) {
            mDialogNoRegionsActivateableShown = true;
        }
    }

    public static boolean doesCoverageExist(long regionIndex) {
        DynamicRegionsAPI regionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
        // True when the region has at least one offline coverage.
        return regionsAPI.findFirstCoverageAssociatedToRegion(regionIndex) != OfflineCoverageAPI.getInvalidOfflineCoverageIndex();
    }

    public static String translateString(String key, String defaultString) {
        ScarpedApp self = ScarpedApp.getInstance();

        InternationalizationAPI tr9nAPI = self.getScarpedApp().getInternationalizationAPI();
        String value = tr9nAPI.getValue(key);
        // An Android string resource is used only when the key is missing from the translations. A
        // key that exists with an empty value returns "".
        if (value.isEmpty() && !tr9nAPI.keyExists(key)) {
            int resId = self.getResources().getIdentifier(self.getPackageName() + ":string/" + key, null, null);
            // getIdentifier gives 0 when no string resource has that name.
            if (resId == 0) {
                return defaultString;
            }else {
                return self.getResources().getString(resId);
            }
        }

        return value;
    }

    public static Class<?> getClassForName(String className) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Returns null for an unknown class. Errors raised while loading or initializing the
            // class are not caught.
            return clazz;
        }

        return clazz;
    }

    /**
     * Only switchable layers are stored, under "IS_LAYER_ENABLED_" plus the layer name. commit()
     * writes before returning.
     */
    public static void storeShapelayersEnabledState() {
        if (Config.PERSIST_LAYER_ACTIVATION_STATES) {
            ScarpedApp application = ScarpedApp.getInstance();
            ShapeLayerAPI shapeLayerAPI = application.getScarpedApp().getShapeLayerAPI();
            StringArray layerNamesVector = shapeLayerAPI.listShapeLayers();

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(application).edit();

            for (int i = 0; i < layerNamesVector.size(); i++) {
                String layerName = layerNamesVector.get(i);
                if (shapeLayerAPI.isRenderingSwitchable(layerName)) {
                    editor.putBoolean("IS_LAYER_ENABLED_" + layerName, shapeLayerAPI.isRenderingEnabled(layerName));
                }
            }

            editor.commit();
        }
    }

    public static void restoreShapeLayersEnabledState() {
        if (Config.PERSIST_LAYER_ACTIVATION_STATES) {
            ScarpedApp application = ScarpedApp.getInstance();
            ShapeLayerAPI shapeLayerAPI = application.getScarpedApp().getShapeLayerAPI();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);

            StringArray layerNamesVector = shapeLayerAPI.listShapeLayers();

            for (int i = 0; i < layerNamesVector.size(); i++) {
                String layerName = layerNamesVector.get(i);
                // Layers with no stored value keep their current state. A stored value is ignored
                // once the layer is no longer switchable.
                if (prefs.contains("IS_LAYER_ENABLED_" + layerName) && shapeLayerAPI.isRenderingSwitchable(layerName)) {
                    if (prefs.getBoolean("IS_LAYER_ENABLED_" + layerName, false)) {
                        shapeLayerAPI.enableShapeRendering(layerName);
                    } else {
                        shapeLayerAPI.disableShapeRendering(layerName);
                    }
                }
            }
        }
    }

    public static void updateCircleProgress(boolean isStreamingNeeded, ImageView streamingProgress, ImageView streamingProgressAnimation, View buttonStreamingGroup, View warningNoInternet) {
        // Lazily create the two frames of the progress animation
        if ((mCircleBitmapBlack == null) || (mCircleBitmapGrey == null)) {
            mCircleBitmapGrey = Utils.generateCircleBitmap(127,32,32,32);
            mCircleBitmapBlack = Utils.generateCircleBitmap(255,0,0,0);
        }

        ScarpedApp application = ScarpedApp.getInstance();
        ScarpedRendererAPI rendererAPI = application.getScarpedApp().getScarpedRendererAPI();
        Resources resources = application.getResources();

        float rendererProgress = rendererAPI.getProgress();
        PreferenceManager
                .getDefaultSharedPreferences(ScarpedApp.getInstance()
                        .getApplicationContext());

        // The no-internet warning stays hidden in every case
        if (isStreamingNeeded) {
            final boolean activeConnection = ScarpedApp.getInstance().isConnectionEstablished(false);
            if (activeConnection) {
                final boolean wifiConnection = ScarpedApp.getInstance().isWifiActive();
                if (wifiConnection || (PreferenceKeys.get(PreferenceKeys.NetworkUsageOnMobile)
                        && PreferenceKeys.get(PreferenceKeys.StreamingOnMobile))) {
                    warningNoInternet.setVisibility(View.GONE);
                } else {
                    warningNoInternet.setVisibility(View.GONE);
                }
            } else {
                warningNoInternet.setVisibility(View.GONE);
            }
        } else {
            warningNoInternet.setVisibility(View.GONE);
        }

        boolean isAnimationRunning = false;
        // The view must hold an AnimationDrawable or nothing, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable)streamingProgressAnimation.getDrawable();
        if (animationDrawable != null) {
            isAnimationRunning = animationDrawable.isRunning();
        }

        //Start or stop animation
        if (rendererProgress < 1f && !isAnimationRunning) {
            // Start animation
            animationDrawable = new AnimationDrawable();
            animationDrawable.addFrame(new BitmapDrawable(resources, mCircleBitmapBlack), 1000);
            animationDrawable.addFrame(new BitmapDrawable(resources, mCircleBitmapGrey), 1000);
            animationDrawable.setOneShot(false);
            streamingProgressAnimation.setImageDrawable(animationDrawable);
            animationDrawable.start();
        } else if (rendererProgress >= 1f && isAnimationRunning) {
            // Stop animation and show bitmap immediately
            streamingProgressAnimation.setImageDrawable(null);
            animationDrawable = new AnimationDrawable();
            animationDrawable.addFrame(new BitmapDrawable(resources, mCircleBitmapBlack), 1000);
            animationDrawable.addFrame(new BitmapDrawable(resources, mCircleBitmapGrey), 1000);
            streamingProgressAnimation.setImageDrawable(animationDrawable);
        }

        // The tag holds the alpha last animated to, so each fade is started only once per
        // direction. The tag must be a Float or null.
        Float currentTargetAlpha = (Float)buttonStreamingGroup.getTag();

        //Fade in
        if (rendererProgress < 1f) {
            //Do not call "animate" if component is already visible, so the CPU is not doing useless work
            if (buttonStreamingGroup.getVisibility() != View.VISIBLE) {
                buttonStreamingGroup.setVisibility(View.VISIBLE);
            }

            if (currentTargetAlpha == null || currentTargetAlpha != 1f) {
                buttonStreamingGroup.animate().setDuration(200).alpha(1f);
                Log.d("Streaming", "Animate alpha to 1");
                buttonStreamingGroup.setTag(1f);
            }
        } else {
            //Fade out
            if (currentTargetAlpha == null || currentTargetAlpha != 0f) {
                buttonStreamingGroup.animate().setDuration(600).alpha(0f);
                Log.d("Streaming", "Animate alpha to 0");
                buttonStreamingGroup.setTag(0f);
            }
        }

        // The progress circle bitmap is regenerated on every call.
        streamingProgress.setImageBitmap(Utils.generateProgressCircleBitmap(rendererProgress));
    }

    /**
     * Gets the tracker for the given name, creating it on first use
     */
    synchronized Tracker getTracker(TrackerName trackerId) {
        // Synchronized, so each tracker name is created only once. APP_TRACKER caches whatever
        // analyticsTracker held at the first call, null included.
        if (!mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;

            if (trackerId == TrackerName.APP_TRACKER) {
                t = analyticsTracker;
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(getString(R.string.ga_trackingId_global));
            } else {
                // Every name other than the two above, which is ECOMMERCE_TRACKER, gets the
                // ecommerce tracking ID.
                t = analytics.newTracker(getString(R.string.ga_trackingId_ecommerce));
            }

            mTrackers.put(trackerId, t);
        }

        return mTrackers.get(trackerId);
    }

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * Read and written only inside the synchronized getTracker.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
}
