package de.jalmetix.utils;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Pair;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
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
import de.jalmetix.main.RMMapView;
import de.jalmetix.main.RMOfflineMapsFragment;
import de.jalmetix.main.RMWebView;
import de.jalmetix.scarpedAPI.DisplayInformationAPI;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.OfflineCoverageAPI;
import de.jalmetix.scarpedAPI.RegionSelectionAPI;
import de.jalmetix.scarpedAPI.ScarpedApplication;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.polar.RMPolarDeviceManager;
import de.jalmetix.views.RMRoutingOverlay;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Locale;

public class ScarpedApp extends Application implements ServiceConnection, IConnectionChangeListener,
        ICallbackFollowUserPos, Application.ActivityLifecycleCallbacks,
        SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener, IUsersRetrievedCallback,
        LocationListener, YawPitchRollProvider.ChangeEventListener, ITrackChangeCallback, IRequestCallbackListener,
        IBerchtesgadenServerRequestsCallback, ISkiAmadeWeatherServerRequestsCallback, IKomootServerRequestsCallback,
        INetworkRequestCallback, IShapeLayerStateCallback {

    // Static variables...
    private static BigInteger currentlyFollowedShape;
    private static int currentlyFollowedTrack;
    private static SharedPreferences mPrefs;
    private static BigInteger sRouteAlongShape;
    public static final String TAG = ScarpedApp.class.getName();

    private ScarpedApplication mScarpedApp;
    private TrackChangeUpdates mTrackChangeUpdates;

    // Custom global vars...
    private SplashSyncProgressUpdates mSplashSyncProgressUpdates = null;

    /**
     * Listeners are held weakly, so registering does not keep them alive. Callers must keep their
     * own reference or the entry goes stale.
     */
    private ArrayList<WeakReference<IBerchtesgadenServerRequestsCallback>> mBerchtesgadenServerRequestsListeners = new ArrayList<>();

    private ArrayList<WeakReference<ISkiAmadeWeatherServerRequestsCallback>> mSkiAmadeWeatherServerRequestsListeners = new ArrayList<>();

    private ArrayList<WeakReference<IKomootServerRequestsCallback>> mKomootServerRequestsListeners = new ArrayList<>();

    public DefaultQuickLinkFactory getQuickLinkFactory() {
        return DefaultQuickLinkFactory.getInstance();
    }

    /**
     * Static, so it survives for the whole process. In this class it is only ever set to true, at
     * the end of onAPIPostInitialization.
     */
    private static boolean sAPIPostInitializationDone = false;
    public static boolean isAPIPostInitializationDone() { return sAPIPostInitializationDone; };

    /**
     * Runs the setup that needs the initialized API. Steps are ordered and the done flag is set
     * only as the last statement, so if any step throws, isAPIPostInitializationDone() stays
     * false.
     */
    public void onAPIPostInitialization() {
        /* Setting up fake user agent */
        if(RMWebView.USER_AGENT_FAKE == null)
            RMWebView.USER_AGENT_FAKE = getScarpedApp().getFakeUserAgentString();

        RMBillingManager.init();
        if (Config.USE_FIREBASE_ANALYTICS)
            RMFirebaseMessagingService.init();

        /* store current camera position if none is stored in preferences yet */
        if( PreferenceKeys.getFloatPreference("STORED_CAMERA_LATITUDE", Float.MIN_VALUE) == Float.MIN_VALUE) {
            // Float.MIN_VALUE is the "nothing stored" marker. A stored latitude exactly equal to
            // it would also count as absent.
            RMMapView.storeCurrentCameraPosition();
        }

        // initialize Polar SDK API
        if (Config.SUPPORTS_POLAR_DEVICES) {
            RMPolarDeviceManager.INSTANCE.getApi();
        }

        // Init location manager if permission are already granted to not show up permission requests the first time
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                // Posted rather than called directly, so it runs on the UI thread after this
                // method returns. It only sets up location when permission was already granted, so
                // no permission dialog appears here.
                initializeLocationManager();
            }
        });

        // Control network use
        if(!getCurrentNetworkState().equals(RMNetworkReceiver.STATE.WIFI_CONNECTED)) {

            // Only applied when not on Wi-Fi. On Wi-Fi the display API keeps its current
            // connection and streaming settings.
            final DisplayInformationAPI api = getInstance().getScarpedApp().getDisplayInformationAPI();

            // set the current Network usage:
            api.connectionsAllowed(PreferenceKeys.get(PreferenceKeys.NetworkUsageOnMobile));
            api.streamingAllowed(PreferenceKeys.get(PreferenceKeys.StreamingOnMobile));
        }

        RMTopoManager.Companion.setup(getContext(), getScarpedApp());

        // Register for connection events
        CommonUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Downloading is allowed on Wi-Fi, or on mobile only when DOWNLOAD_ON_MOBILE is
                // true (default false). The initial state is pushed before the listener is
                // registered, in the same main-thread run.
                onDownloadingAllowed(getCurrentNetworkState().equals(RMNetworkReceiver.STATE.WIFI_CONNECTED) ||
                        mPrefs.getBoolean("DOWNLOAD_ON_MOBILE", false));

                registerConnectionChangeListener(ScarpedApp.this);
            }
        });

        // init utilities
        Utils.init();

        if (Config.BERCHTESGADEN_SERVER_REQUESTS)
            BerchtesgadenUtils.start();
        String language = Locale.getDefault().getLanguage();
        getInstance().getScarpedApp().getInternationalizationAPI().selectLanguage(language);
        ScarpedApp baseApp = ScarpedApp.getInstance();
        DynamicRegionsAPI dynamicRegionsAPI = baseApp.getScarpedApp().getDynamicRegionsAPI();
        TrackManagerAPI trackManagerAPI = baseApp.getScarpedApp().getTrackManagerAPI();
        // The download listener is a static field of the offline maps fragment, so it is set
        // before any coverage download is resumed further below.
        baseApp.getScarpedApp().getOfflineCoverageAPI().setOfflineCoverageDownloadListener(RMOfflineMapsFragment.sOfflineCoverageDownloadUpdates);

        // Use the latest supported filter smoother version
        trackManagerAPI.setDefaultFilterSmootherVersion(trackManagerAPI.getMaxSupportedFilterSmootherVersion());

        // Import old track color settings into new API style as we changed all keys
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Moves each old color key to its new key. A value already under the new key wins, and the
        // old key is removed either way, so running this again does nothing. The 0xff000000
        // default is never used because contains() is checked first.
        ArrayList<Pair<String, String>> migrationPairs = new ArrayList<>();
        migrationPairs.add(new Pair<>("COLOR_CURRENTLY_RECORDING_TRACK", PreferenceKeys.buildTrackGroupColorKey("GroupActive", "")));
        migrationPairs.add(new Pair<>("COLOR_USER_TRACKING_TRACK", PreferenceKeys.buildTrackGroupColorKey(TrackManagerAPI.getOriginGroupOwn(), "")));
        migrationPairs.add(new Pair<>("COLOR_GPXIMPORT_TRACK", PreferenceKeys.buildTrackGroupColorKey(TrackManagerAPI.getOriginGroupImported(), "")));
        migrationPairs.add(new Pair<>("COLOR_SHARED_TRACK", PreferenceKeys.buildTrackGroupColorKey(TrackManagerAPI.getOriginGroupShared(), "")));
        for (Pair<String, String> currentMigrationPair : migrationPairs) {
            String oldKey = currentMigrationPair.first, newKey = currentMigrationPair.second;
            if (sharedPrefs.contains(oldKey)) {
                if (!sharedPrefs.contains(newKey))
                    PreferenceKeys.putIntPreference(newKey, sharedPrefs.getInt(oldKey, 0xff000000));
                PreferenceKeys.remove(oldKey);
            }
        }

        // Set track colors for all known groups...
        for (String currentColorKey : PreferenceKeys.getAllTrackGroupColorKeys()) {
            // For each known color key, a stored color is pushed into the API. When nothing is
            // stored, the API's current color is written back so the next start finds a stored
            // value.
            String trackOrigin = PreferenceKeys.parseOriginFromTrackGroupColorKey(currentColorKey);
            String trackType = PreferenceKeys.parseTypeFromTrackGroupColorKey(currentColorKey);

            // Header keys carry the type "TrackGroupHeader" but stand for the group as a whole,
            // matching the keys built above with an empty type.
            if (trackType.equals("TrackGroupHeader"))
                trackType = "";

            if (sharedPrefs.contains(currentColorKey)) {
                if (trackOrigin.equals("GroupActive"))
                    trackManagerAPI.setCurrentlyRecordingTrackColor(CommonUtils.getColor(sharedPrefs.getInt(currentColorKey, 0xff000000)));
                else
                    trackManagerAPI.setTrackGroupColor(trackOrigin, trackType, CommonUtils.getColor(sharedPrefs.getInt(currentColorKey, 0xff000000)));
            } else {
                if (trackOrigin.equals("GroupActive"))
                    PreferenceKeys.putIntPreference(currentColorKey, CommonUtils.getColor(trackManagerAPI.getCurrentlyRecordingTrackColor()));
                else
                    PreferenceKeys.putIntPreference(currentColorKey, CommonUtils.getColor(trackManagerAPI.getTrackGroupColor(trackOrigin, trackType)));
            }
        }

        // Restore used track selection settings
        currentlyFollowedTrack = TrackManagerAPI.getInvalidTrackId();
        // The followed track and shape, and the route-along shape, always start as invalid on each
        // launch. No stored selection is read here.
        currentlyFollowedShape = PreferenceKeys.InvalidShapeID;
        sRouteAlongShape = PreferenceKeys.InvalidShapeID;

        // Make sure the currently shown routing line gets removed from application state when application gets restarted
        RMRoutingOverlay.clearRoutingPoints();

        if (dynamicRegionsAPI.getRegionCount() == 0) {
            // If we do not have any region already defined which could be activated...
            RegionSelectionAPI regionAPI = ScarpedApp.getInstance().getScarpedApp().getRegionSelectionAPI();
            // Only when no dynamic region exists, the camera jumps to the selection API's active
            // region.
            regionAPI.jumpToRegion(regionAPI.getActiveRegion());
        }

        // Overwrites the static Config value from preferences on every start.
        Config.ACCEPT_EVERY_SINGLE_SAMPLE = sharedPrefs.getBoolean("ACCEPT_EVERY_SINGLE_SAMPLE",
                PreferenceKeys.AcceptEverySingleSampleDefaultValue);
        baseApp.checkDefaultRegionActivation();

        updateDecoLayer();

        mSplashSyncProgressUpdates = null;

        // Some initial settings needed
        getInstance().getScarpedApp().getDisplayInformationAPI().setDPI(getResources().getDisplayMetrics().xdpi,
            getResources().getDisplayMetrics().ydpi);
        Log.i(TAG, "INITIAL SETTING - Device Resolution: " + getResources().getDisplayMetrics().xdpi + "/" + getResources().getDisplayMetrics().ydpi);

        // Half the screen width in pixels, using integer division; for example, 1080 px gives 540
        // and 1081 px also gives 540.
        BalloonOverlayView.Companion.setSMaxBalloonWidth(getResources().getDisplayMetrics().widthPixels / 2);
        Log.i(TAG, "INITAL SETTING - Max Balloon Size: " + getResources().getDisplayMetrics().widthPixels / 2);

        Log.i(TAG,"INITIAL SETTING - Language: " + language);

        if(Config.SKIAMADE)
            getScarpedApp().getScarpedRendererAPI().setUserPositionLabel(CommonUtils.translateString("mlt_my_user_position_label"));

        // If recording is still flagged, the tracking service is restarted in the foreground.
        // ContextCompat falls back to startService below Android 8.
        boolean isTrackingOn = RMTrackingService.isRecording();
        if (isTrackingOn)
            ContextCompat.startForegroundService(ScarpedApp.this, new Intent(ScarpedApp.this, RMTrackingService.class));

        getInstance().calculateFullFeatureActivation();

        /* Define updateable locations where coverages should be downloading */
        setCoverageDownloadLocations();

        // Attempt to load stored track rendering settings from shared preferences
        RMTrackRenderingPreferences.initAPISettings();

        // Attempt to load stored shape layer states into scarped SDK for finer control over whether they shall show up on map or not
        restoreShapeLayersEnabledState();

        if (Config.ENABLED_COMMUNITY){
            XLContentUtils.loggedInAsync();
        }


        { Class externalStartup = null;
            try {
                // The extension class is optional. When it is absent the exception is swallowed
                // and nothing is posted.
                externalStartup = Class.forName("de.jalmetix.external.Startup");
            } catch (ClassNotFoundException e1) {}
            if (externalStartup != null) {
                final Class finalExternalStartup = externalStartup;
                CommonUtils.uiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs later on the UI thread, after this method has returned. A null
                            // receiver works only because onStartup is static.
                            finalExternalStartup.getMethod("onStartup", Application.class).invoke(null, ScarpedApp.this);
                        } catch (NoSuchMethodException noSuchMethodException) {
                            noSuchMethodException.printStackTrace();
                        } catch (InvocationTargetException e2) {
                            e2.printStackTrace();
                        } catch (IllegalAccessException e3) {
                            e3.printStackTrace();
                        }
                    }
                });
            }
        }

        // Restore FOV from application settings
        getScarpedApp().getNavigationAPI().setFOV(sharedPrefs.getInt("CAMERA_FOV",
                PreferenceKeys.CamFovDefaultValue));

        getScarpedApp().getScarpedRendererAPI().setTerrainBrightnessCorrection(
                sharedPrefs.getBoolean("BOOST_TERRAIN_BRIGHTNESS", false));

        // Check for extensions to additionally and manually start after regular loading of application data
        try {
            // Second extension hook. It calls a static no-argument onStartup synchronously; the
            // receiver is ignored for static methods. This and the posted onStartup(Application)
            // call both run whenever the class exists. A missing overload only prints a stack
            // trace and startup continues.
            Class startup = Class.forName("de.jalmetix.external.Startup");
            startup.getMethod("onStartup").invoke(startup, (Object[]) null);
        } catch(ClassNotFoundException ex) {
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Restore download coverage downloads paused before on backgrounding application
        resumeDownloadingCoverages();

        Utils.getTrackLists();

        // Register track change updates to have it directly applied on change...
        mTrackChangeUpdates = new TrackChangeUpdates();
        // Registered last, so track changes are only applied once colors and settings above are in
        // place.
        getScarpedApp().getTrackManagerAPI().registerTrackChangeCallback(mTrackChangeUpdates);

        // Set a flag to indicate that the API post initialization is done
        sAPIPostInitializationDone = true;
    }

    PowerManager.WakeLock wakeLock;

    /**
     * Checks the calling process or this app via the application instance, so it can be called
     * statically.
     */
    public static boolean checkForAccessFineLocationPermission() {
        int accessFineLocationGranted =
                PermissionChecker.checkCallingOrSelfPermission(
                        getInstance(),
                        Manifest.permission.ACCESS_FINE_LOCATION);

        return accessFineLocationGranted == PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * Creates the manager and listener once, only with fine-location permission. Without
     * permission it does nothing, and the location getters below keep returning false or null.
     */
    public void initializeLocationManager() {
        if(checkForAccessFineLocationPermission()) {
            //Necessary permission (ACCESS_FINE_LOCATION) was already granted!
            if (mLocationManager == null) {
                // Acquire a reference to the system Location Manager
                mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                mLocationListener = new RMLocationListener();
            }

            // Runs on every call with permission, so the MLT listener follows the current
            // multi-live-tracking state.
            updateMLTLocationRequests();
        }
    }

    /**
     * Returns a key naming the rationale, not the text itself. Any permission not listed gets the
     * generic key.
     */
    public String getPermissionRequestMessage(final String permission) {

        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "permission_rationale_ACCESS_FINE_LOCATION";
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "permission_rationale_WRITE_EXTERNAL_STORAGE";
            default:
                return "permission_rationale_GENERIC";
        }
    }

    private LocationManager mLocationManager;
    private RMLocationListener mLocationListener;

    /**
     * Registers this application as a location listener while multi-live tracking is active, and
     * removes it otherwise.
     */
    public void updateMLTLocationRequests() {
        if (isMultiLiveTrackingActive()) {
            Log.d(TAG,"Registering MLT GPS listener...");
            registerLocationListener(this);
        }
        else {
            Log.d(TAG, "Unregistering MLT GPS listener...");
            unregisterLocationListener(this);
        }
    }

    /**
     * Map requests count as connected whenever an offline region is usable, even without a
     * network. Mobile data counts only when NetworkUsageOnMobile is enabled; Wi-Fi always counts.
     */
    public boolean isConnectionEstablished(boolean mapRequest) {
        if(mapRequest && isRegionAvailable())
            return true;
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if(PreferenceKeys.get(PreferenceKeys.NetworkUsageOnMobile)) {
            NetworkInfo activeMobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // getNetworkInfo returns null when the device has no network of that type.
            if (activeMobile != null) {
                if (activeMobile.getDetailedState().equals(NetworkInfo.DetailedState.CONNECTED))
                    return true;
            }
        }
        NetworkInfo activeWifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (activeWifi != null) {
            return activeWifi.getDetailedState().equals(NetworkInfo.DetailedState.CONNECTED);
        }
        return false;
    }

    public boolean isWifiActive() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeWifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return activeWifi == null ? false : activeWifi.getDetailedState().equals(NetworkInfo.DetailedState.CONNECTED);
    }

    public boolean isRegionAvailable() {
        return isRegionAvailable(DynamicRegionsAPI.getInvalidRegionIndex());
    }

    /**
     * An invalid index means "the active region". If there is still no region: with zero dynamic
     * regions, any coverage counts; otherwise the renderer's default region name is matched. Both
     * Available and Outdated coverages count as usable.
     */
    public boolean isRegionAvailable(long regionIndex) {
        OfflineCoverageAPI coverageAPI = mScarpedApp.getOfflineCoverageAPI();
        DynamicRegionsAPI regionAPI = mScarpedApp.getDynamicRegionsAPI();

        // Found the offline coverage for currently active region?
        if(regionIndex == DynamicRegionsAPI.getInvalidRegionIndex())
            regionIndex = regionAPI.getActiveRegion();

        String regionName;
        if(regionIndex == DynamicRegionsAPI.getInvalidRegionIndex()) {
            if(regionAPI.getRegionCount() == 0) {
                for (long cc = 0; cc < coverageAPI.getCoverageCount(); ++cc) {
                    OfflineCoverageAPI.CoverageStatus status = coverageAPI.getCoverageStatus(cc);
                    if (status.equals(OfflineCoverageAPI.CoverageStatus.Available) ||
                            status.equals(OfflineCoverageAPI.CoverageStatus.Outdated))
                        return true;
                }
                return false;
            } else {
                regionName = mScarpedApp.getScarpedRendererAPI().getDefaultRegionName();
            }
        } else {
            regionName = regionAPI.getRegionName(regionIndex);
        }

        for(int i = 0; i < coverageAPI.getCoverageCount(); ++i) {
            Log.d(TAG, "Compare: \"" + regionName + "\" and \"" + coverageAPI.getAssociatedRegion(i) + "\" --> Already loaded: " + coverageAPI.getCoverageStatus(i).equals(OfflineCoverageAPI.CoverageStatus.Available));
            // Matching is by exact associated-region name. The first usable match returns true.
            if(coverageAPI.getAssociatedRegion(i).equals(regionName)) {
                OfflineCoverageAPI.CoverageStatus status = coverageAPI.getCoverageStatus(i);
                if(status.equals(OfflineCoverageAPI.CoverageStatus.Available) || status.equals(OfflineCoverageAPI.CoverageStatus.Outdated))
                    return true;
            }
        }

        return false;
    }

    // Checks whether application has at least one offline region definition available to be used offline
    public boolean isAnyRegionAvailable() {
        OfflineCoverageAPI coverageAPI = mScarpedApp.getOfflineCoverageAPI();

        for(int i = 0; i < coverageAPI.getCoverageCount(); ++i) {
            // Unlike isRegionAvailable, only Available counts here; Outdated coverages are not
            // enough.
            if (coverageAPI.getCoverageStatus(i).equals(OfflineCoverageAPI.CoverageStatus.Available)) {
                Log.d(TAG, "At least region \"" + coverageAPI.getAssociatedRegion(i) + " is available offline.");
                return true;
            }
        }

        return false;
    }

    public RMLocationListener getRMLocationListener() {
        return mLocationListener;
    }

    public boolean isProviderEnabled() {
        if(mLocationManager == null)
            return false;
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean hasUserPosition() {
        return mLocationListener != null && mLocationListener.getLastKnownLocation() != null;
    }

    /**
     * Null until location was initialized with permission and a fix has arrived.
     */
    public Location getUserPosition() {
        return mLocationListener != null ? mLocationListener.getLastKnownLocation() : null;
    }

    public boolean isFineLocation(Location userPosition) {
        return mLocationListener != null && mLocationListener.isFineLocation(userPosition);
    }

    public void acquireWakeLock() {
        // Acquired only if not already held. acquire() without a timeout keeps the lock until it
        // is released.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    /**
     * Registering the same listener twice is rejected and returns false. Otherwise it is appended
     * as a weak reference.
     */
    public boolean registerBerchtesgadenServerRequestsListener(IBerchtesgadenServerRequestsCallback listener) {
        if(CommonUtils.findInWeakRefArray(listener, mBerchtesgadenServerRequestsListeners) < 0) {
            mBerchtesgadenServerRequestsListeners.add(new WeakReference<IBerchtesgadenServerRequestsCallback>(listener));
            return true;
        }
        return false;
    }

    /**
     * Removes the entry found for this listener and returns true; returns false when it was never
     * registered.
     */
    public boolean unregisterBerchtesgadenServerRequestsListener(IBerchtesgadenServerRequestsCallback listener) {
        int findInWeakRefArray = CommonUtils.findInWeakRefArray(listener, mBerchtesgadenServerRequestsListeners);

        if(findInWeakRefArray >= 0) {
            mBerchtesgadenServerRequestsListeners.remove(findInWeakRefArray);
            return true;
        }
        return false;
    }

    /**
     * Same duplicate and weak-reference rules as the Berchtesgaden listeners.
     */
    public boolean registerSkiamadeServerRequestsListener(ISkiAmadeWeatherServerRequestsCallback listener) {
        if(CommonUtils.findInWeakRefArray(listener, mSkiAmadeWeatherServerRequestsListeners) < 0) {
            mSkiAmadeWeatherServerRequestsListeners.add(new WeakReference<ISkiAmadeWeatherServerRequestsCallback>(listener));
            return true;
        }
        return false;
    }

    public boolean unregisterSkiamadeServerRequestsListener(ISkiAmadeWeatherServerRequestsCallback listener) {
        int findInWeakRefArray = CommonUtils.findInWeakRefArray(listener, mSkiAmadeWeatherServerRequestsListeners);

        if(findInWeakRefArray >= 0) {
            mSkiAmadeWeatherServerRequestsListeners.remove(findInWeakRefArray);
            return true;
        }
        return false;
    }

    /**
     * Same duplicate and weak-reference rules as the Berchtesgaden listeners.
     */
    public boolean registerKomootServerRequestsListener(final IKomootServerRequestsCallback listener) {
        if(CommonUtils.findInWeakRefArray(listener, mKomootServerRequestsListeners) < 0) {
            mKomootServerRequestsListeners.add(new WeakReference<IKomootServerRequestsCallback>(listener));
            return true;
        }
        return false;
    }

    public boolean unregisterKomootServerRequestsListener(final IKomootServerRequestsCallback listener) {
        int findInWeakRefArray = CommonUtils.findInWeakRefArray(listener, mKomootServerRequestsListeners);

        if(findInWeakRefArray >= 0) {
            mKomootServerRequestsListeners.remove(findInWeakRefArray);
            return true;
        }
        return false;
    }
}
