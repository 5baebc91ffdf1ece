package de.jalmetix.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Display;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.robobunny.SeekBarPreference;

import de.jalmetix.interfaces.IApplicationStateCallback;
import de.jalmetix.interfaces.IBerchtesgadenServerRequestsCallback;
import de.jalmetix.interfaces.ICallbackFollowUserPos;
import de.jalmetix.interfaces.IConnectionChangeListener;
import de.jalmetix.interfaces.ICustomSelectionsUpdateListener;
import de.jalmetix.interfaces.IKomootServerRequestsCallback;
import de.jalmetix.interfaces.INetworkRequestCallback;
import de.jalmetix.interfaces.IRequestCallbackListener;
import de.jalmetix.interfaces.IShapeLayerStateCallback;
import de.jalmetix.interfaces.ISkiAmadeWeatherServerRequestsCallback;
import de.jalmetix.interfaces.ITapListener;
import de.jalmetix.interfaces.ITrackChangeCallback;
import de.jalmetix.interfaces.IUsersRetrievedCallback;
import de.jalmetix.main.RMOfflineMapsFragment;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.FlyToInformation;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.ScarpedApplication;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.TrackSamplesArray;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class ScarpedApp extends Application implements ServiceConnection, IConnectionChangeListener,
        ICallbackFollowUserPos,
        android.app.Application.ActivityLifecycleCallbacks, SharedPreferences.OnSharedPreferenceChangeListener,
        SensorEventListener, IUsersRetrievedCallback,
        LocationListener, YawPitchRollProvider.ChangeEventListener, ITrackChangeCallback, IRequestCallbackListener,
        IBerchtesgadenServerRequestsCallback, ISkiAmadeWeatherServerRequestsCallback,
        IKomootServerRequestsCallback, INetworkRequestCallback, IShapeLayerStateCallback {

    public final static String PRIVACY_POLICY_FRAGMENT_TAG = "privacy";

    public final static String TIPS_FRAGMENT_TAG = "tips";

    public final static String DISCLAIMER_FRAGMENT_TAG = "disclaimer";

    /**
     * Free space thresholds in megabytes.
     */
    private static final long MIN_FREE_SPACE_MB = 250;

    private static final long CRITICAL_MIN_FREE_SPACE_MB = 10;

    public final static int dynamicRegionResultCode = 1;

    public final static String demoRegionSuffix = "Demo";

    public final static boolean KILL_AFTER_DELAY = false;

    public final static String TAG = ScarpedApp.class.getName();

    public static String PACKAGE_NAME = "default";

    public static double[] DUMMY_POINT;

    static final int requestCode = 1;

    public  static Runnable OnLoginSuccessRunnable;
    public  static Intent OnLoginSuccessIntent;
    static final String PDF_MIME_TYPE = "application/pdf";

    /* singleton */
    private static ScarpedApp sInstance = null;

    /** Random identifier of this app session. */
    public final static UUID sessionID = UUID.randomUUID();

    /**
     * A weak reference, so a stopped activity is not kept alive. It starts empty, so get() returns
     * null instead of failing.
     */
    private static WeakReference<Activity> sForegroundActivity = new WeakReference<Activity>(null);

    private int startedCount = 0;

    private static boolean inForeground;

    private static HashSet<IApplicationStateCallback> mApplicationStateListeners =
            new HashSet<IApplicationStateCallback>();

    private boolean autoPausedAudio = false;

    private boolean mDeviceAsCameraMode = false;

    private static boolean sAPIPostInitializationDone = false;

    private static HashMap<String, Integer> mNumberOfPages = new HashMap<String, Integer>();

    /**
     * Resolved by name once, at class initialization.
     */
    public final static Class<?> osmAct = ScarpedApp.getClassForName("de.jalmetix.main.RMTopoMap");

    static {
        // The native library is loaded when the class is initialized, before any instance or
        // native API call exists.
        System.loadLibrary("scarped-android");
    }

    private static int currentStarRating = 0;

    private static boolean sRouteAlongShapeFromUserPos = false;

    private static BigInteger sRouteAlongShape;

    private static BigInteger currentlyFollowedShape;

    private static int currentlyFollowedTrack;

    private static SharedPreferences mPrefs;

    private static StringArray sAvailableCountries;

    private static ArrayList<String> sTotalCountryOrder;

    /**
     * Starts at the epoch, earlier than any real presentation time.
     */
    private static Date sLastGPSDialogPresentation = new Date(0);

    /**
     * Equals 1e-10.
     */
    static final double epsilon = Math.pow(10, -10);

    static ArrayList<DownloadUpdateListener> downloadUpdateListeners = new ArrayList<DownloadUpdateListener>();

    /**
     * Uses the monotonic clock, which includes deep sleep, taken at class initialization.
     */
    static long nextRecalculation = SystemClock.elapsedRealtime();

    static Timer updateTimer = null;

    static boolean timerWillBeCancelled = false;

    private static HashSet<String> sDownloadingCoverages = new HashSet<String>();

    private static Thread mRoutingThread = null;

    static ArrayList<BigInteger> sSelectedShapeIDs = new ArrayList<BigInteger>();
    static ArrayList<BigInteger> sPermanentlySelectedShapeIDs = new ArrayList<BigInteger>();
    static ArrayList<BigInteger> sPermanentlySelectedTrackIDs = new ArrayList<BigInteger>();
    static ArrayList<BigInteger> sRoutingShapeIDs = new ArrayList<BigInteger>();

    static boolean mHintsViewShown = false;
    static boolean mDisclaimerShown = false;
    static boolean mDialogNoRegionsActivateableShown = false;
    static boolean mDialogTestIsOverShown = false;

    static ArrayList<WeakReference<ICallbackFollowUserPos>> sFollowUserPosCallbacks =
            new ArrayList<WeakReference<ICallbackFollowUserPos>>();

    static boolean isRequestingUserPosition = false;

    static final HashMap<String, RMOfflineMapsFragment.DownloadCoverage> sID2DownloadCoverage =
            new HashMap<String, RMOfflineMapsFragment.DownloadCoverage>();

    private static ArrayList<MediaPlayer> sMediaPlayers = new ArrayList<MediaPlayer>();

    private static boolean sPathConditionOfflineWarningShown = false;

    /**
     * Atomic, because the counter may be changed from several threads.
     */
    private static AtomicInteger getShapeGeometryCounter = new AtomicInteger(0);

    public static enum FeatureActivationLevel {
        FULL, SEMI, NONE
    };

    private SplashSyncProgressUpdates mSplashSyncProgressUpdates = null;

    private String mPersistentsPath = null;

    private boolean mDebugMode = false;

    private FilterExpression mFilterExpression = null;

    private FlyToInformation mFlyTo = null;
    private FlyToInformation mLastFlyTo = null;
    private boolean mNextFlyToShouldTriggerShapeHighlighting = true;
    private BigInteger mLastShapeObject;

    private Boolean servicesAvailable = false;

    private ArrayList<UserPositionsUpdateListener> mUserPositionsUpdateListeners =
            new ArrayList<UserPositionsUpdateListener>();

    private ArrayList<WeakReference<IUsersRetrievedCallback>> mUsersRetrievedListeners =
            new ArrayList<WeakReference<IUsersRetrievedCallback>>();

    private ArrayList<WeakReference<IBerchtesgadenServerRequestsCallback>> mBerchtesgadenServerRequestsListeners =
            new ArrayList<WeakReference<IBerchtesgadenServerRequestsCallback>>();

    private ArrayList<WeakReference<ISkiAmadeWeatherServerRequestsCallback>> mSkiAmadeWeatherServerRequestsListeners =
            new ArrayList<WeakReference<ISkiAmadeWeatherServerRequestsCallback>>();

    private ArrayList<WeakReference<IKomootServerRequestsCallback>> mKomootServerRequestsListeners =
            new ArrayList<WeakReference<IKomootServerRequestsCallback>>();

    private ArrayList<WeakReference<YawPitchRollProvider.ChangeEventListener>> mYawPitchRollChangeListeners =
            new ArrayList<WeakReference<YawPitchRollProvider.ChangeEventListener>>();
    private ArrayList<ITapListener> mTapListeners =
            new ArrayList<ITapListener>();

    private ArrayList<IShapeLayerStateCallback> mShapeLayerStateListeners =
            new ArrayList<IShapeLayerStateCallback>();

    private ArrayList<ITrackChangeCallback> mTrackChangeListeners =
            new ArrayList<ITrackChangeCallback>();

    private ArrayList<IRequestCallbackListener> mRequestCallbackListeners =
            new ArrayList<IRequestCallbackListener>();

    private ArrayList<SharedPreferences.OnSharedPreferenceChangeListener> mSharedPreferenceChangedListeners =
            new ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>();

    protected RMRenderableInfosAPI mRenderableInfos = new RMRenderableInfosAPI();

    private TrackChangeUpdates mTrackChangeUpdates;

    private String m_extraShapeLayerName = "Points of interest";

    private int mOrientation;
    private Display mDisplay;
    private OrientationEventListener mOrientationEventListener;

    private String mProVersionPurchaseToken = "";
    private String mSemiProVersionPurchaseToken = "";
    private boolean mProVersion = false;
    private boolean mSemiProVersion = false;
    private InitializationState mInitState = InitializationState.NotStarted;

    private enum InitializationState {
        NotStarted, Started, Interrupted, Completed
    };

    private FeatureActivationLevel mFullFeaturesActivated = FeatureActivationLevel.NONE;

    private Map<String, Date> mPRegions = new HashMap<String, Date>();

    public MLTServerCommunication getMLTServerCommunication() {
        return RMServerCommunication.getInstance();
    }

    private ScarpedApplication mScarpedApp;

    private SensorManager mSensorManager;

    private LocationManager mLocationManager;

    private RMLocationListener mLocationListener;

    private Sensor mSensorMagneticField;

    private Sensor mSensorRotation;

    private Runnable mRunInit = new Runnable() {
        @Override
        public void run() {
            // Guards against starting initialization twice when the runnable is posted more than
            // once.
            if (!initStarted()) {
                initializeInstance();
            }
        }
    };
    private GoogleApiClient mAPIClient;
    private GLView mGLView;
    private Sensor mSensorAccelerometer;
    private float[] mSensorDataAccelerometer;

    private float[] mSensorDataRotation;
    private float[] mSensorDataMagneticField;
    private YawPitchRollProvider mYawPitchRollProvider;
    private boolean mInProgress;
    private LocationRequest mLocationRequest;

    private boolean mGPSOverrideEnabled;
    private boolean mGPSPositionAvailable;

    PowerManager.WakeLock wakeLock;

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }
    private Tracker analyticsTracker;
    private FirebaseAnalytics mFirebaseAnalytics;
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    private static Dialog appUpdateDownloadedDialog;

    static boolean isDownloading = false;

    private static RMNetworkReceiver mNetworkReceiver;

    public static boolean userHasDeniedUpdateInstallation;

    private boolean mUseRotationVector = true;

    final FollowUserPosLocationGetter sFollowUserPosLocationGetter = new FollowUserPosLocationGetter();

    /**
     * Run when waiting for a position to follow times out, and reported as a missing GPS failure.
     */
    final Runnable sFollowUserTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            onFollowUserPosFailedNoGPS();
        }
    };

    private boolean isNetworkStreamingBlocked = false;

    private void onApplicationEnteredForeground() {
        inForeground = true;
        // Resume only audio that this class paused itself when going to the background, not audio
        // the user had stopped.
        if (autoPausedAudio) {
            resumeAudio();
        }
        for (IApplicationStateCallback listener : mApplicationStateListeners) {
            listener.onApplicationEnteredForeground();
        }
        // The language is pushed only once the API startup has finished. Before that, foreground
        // entry skips it.
        if (ScarpedApplicationSingletonWrapper.isAPIStartupDone()) {
            getScarpedApp().getInternationalizationAPI().selectLanguage(Utils.getLanguageCode());
        }
    }

    private void onApplicationEnteredBackground() {
        inForeground = false;
        // Read the playing state before pauseAudio(), otherwise it would always be false and audio
        // would never resume on return.
        autoPausedAudio = isAudioPlaying();
        pauseAudio();
        for (IApplicationStateCallback listener : mApplicationStateListeners) {
            listener.onApplicationEnteredBackground();
        }
    }

    public static void registerApplicationStateListener(IApplicationStateCallback pListener) {
        // The set ignores a duplicate registration, but every call still delivers the current
        // state to the listener immediately.
        mApplicationStateListeners.add(pListener);
        // Tell the new listener the current state right away
        if (inForeground) {
            pListener.onApplicationEnteredForeground();
        } else {
            pListener.onApplicationEnteredBackground();
        }
    }

    public static boolean isApplicationInForeground() {
        return inForeground;
    }

    public static void unregisterApplicationStateListener(IApplicationStateCallback pListener) {
        mApplicationStateListeners.remove(pListener);
    }

    @Override
    public void onActivityStarted(Activity pActivity) {
        // Foreground starts on the 0 to 1 transition of started activities. Android starts the
        // next activity before stopping the previous one, so switching activities keeps the count
        // above zero and fires nothing.
        if (startedCount == 0) {
            onApplicationEnteredForeground();
        }
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity pActivity) {
        sForegroundActivity = new WeakReference<Activity>(pActivity);
    }

    @Override
    public void onActivityStopped(Activity pActivity) {
        // Clear the reference only if the stopping activity is the recorded one, because the next
        // activity may already have resumed and replaced it.
        if (pActivity == sForegroundActivity.get()) {
            sForegroundActivity = new WeakReference<Activity>(null);
        }
        // The count must fall in step with onActivityStarted. Background fires only when the last
        // started activity stops.
        startedCount--;
        if (startedCount == 0) {
            onApplicationEnteredBackground();
        }
    }

    /**
     * Returns null when no activity is resumed or the recorded one has been collected.
     */
    public static Activity getForegroundActivity() {
        return sForegroundActivity.get();
    }

    /**
     * Counts started activities, whereas isApplicationInForeground() reads the static flag. Both
     * change in the same lifecycle callbacks.
     */
    public boolean isInForeground() {
        return startedCount > 0;
    }

    public boolean isInBackground() {
        return !isInForeground();
    }

    public boolean registerSharedPreferenceChangedListener(SharedPreferences.OnSharedPreferenceChangeListener pListener) {
        // Null and already registered listeners are rejected, and false is returned for them.
        if (pListener != null && !mSharedPreferenceChangedListeners.contains(pListener)) {
            mSharedPreferenceChangedListeners.add(pListener);
            return true;
        }
        return false;
    }

    public boolean unregisterSharedPreferenceChangedListener(SharedPreferences.OnSharedPreferenceChangeListener pListener) {
        if (pListener != null) {
            // Returns whether the listener was registered.
            return mSharedPreferenceChangedListeners.remove(pListener);
        }
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences pSharedPreferences, String pKey) {
        // Registered listeners are notified before the download permission is re-evaluated.
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : mSharedPreferenceChangedListeners) {
            listener.onSharedPreferenceChanged(pSharedPreferences, pKey);
        }
        if ("DOWNLOAD_ON_MOBILE".equals(pKey)) {
            // Downloading is allowed on Wi-Fi, or on mobile data only when the user enabled it. A
            // missing preference counts as false.
            onDownloadingAllowed(getCurrentNetworkState().equals(RMNetworkReceiver.STATE.WIFI_CONNECTED)
                    || pSharedPreferences.getBoolean("DOWNLOAD_ON_MOBILE", false));
        }
    }

    public void onConnectionsAllowed(boolean pAllowed) {
        getScarpedApp().getDisplayInformationAPI().connectionsAllowed(pAllowed);
    }
    public void onStreamingAllowed(boolean pAllowed) {
        getScarpedApp().getDisplayInformationAPI().streamingAllowed(pAllowed);
    }

    @Override
    public void onUsersRetrieved() {
        for (WeakReference<IUsersRetrievedCallback> listenerRef : this.mUsersRetrievedListeners) {
            IUsersRetrievedCallback listener = listenerRef.get();
            // Cleared references are skipped and stay in the list.
            if (listener != null) {
                listener.onUsersRetrieved();
            }
        }
    }
    @Override
    public void onLocationChanged(final Location pPos) {
        // Handling is moved to a background thread. A null fix is ignored there.
        CommonUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                if (pPos != null) {
                    getScarpedApp().getTrackManagerAPI();
                    // A position is sent only when multi live tracking is enabled in the
                    // preferences and the session has been started.
                    if (getMLTServerCommunication() != null && PreferenceManager.getDefaultSharedPreferences(ScarpedApp.getContext()).getBoolean("MULTI_LIVE_TRACKING_ENABLED", PreferenceKeys.MultiLiveTrackingEnabledDefaultValue)) {
                        if (getMLTServerCommunication().isMLTStarted()) {
                            // Coordinates and altitude are narrowed to float, and the fix time is
                            // converted from milliseconds to whole seconds, e.g. 1500123 ms
                            // becomes 1500 s.
                            getMLTServerCommunication().sendPosition((float)pPos.getLatitude(),
                                    (float)pPos.getLongitude(), (float)pPos.getAltitude(),
                                    (long) pPos.getTime() / 1000);
                        }
                    }
                }
            }
        });

    }

    public void onBearingChanged(double pBearing) {
        // Only changes larger than 1 degree update the heading and redraw, which filters sensor
        // jitter. For example, a last bearing of 359 and a new one of 1 give f = 358 and diff = 2,
        // so it updates.
        float bearing = (float)pBearing;
        // smallest angle between the new and the last bearing, in degrees
        float f = Math.abs(bearing - sLastBearing);
        float diff = f > 180 ? 360 - f : f;
        if (diff > 1) {
            getScarpedApp().getNavigationAPI().setUserHeading(bearing);
            if (mGLView != null) {
                mGLView.requestRender();
            }
            // The stored bearing moves only on accepted changes, so listeners below receive the
            // last accepted bearing, not the raw input.
            sLastBearing = bearing;
        }

        // Cleared references are skipped here but stay in the list.
        for (WeakReference<YawPitchRollProvider.ChangeEventListener> listenerRef : this.mYawPitchRollChangeListeners) {
            YawPitchRollProvider.ChangeEventListener listener = listenerRef.get();
            if (listener != null) {
                listener.onBearingChanged(sLastBearing);
            }
        }
    }

    private static float sLastBearing;

    @Override
    public void onYawPitchRollChanged(double pYawPhone, double pPitchPhone, double pRollPhone,
                                      double pYawCam, double pPitchCam, double pRollCam) {
        if (mDeviceAsCameraMode) {
            NavigationAPI nav = getScarpedApp().getNavigationAPI();
            // The incoming angles are in degrees, and NavigationAPI receives radians. Only the
            // phone angles drive the camera; the camera angles are just forwarded to listeners.
            double yaw = Math.toRadians(pYawPhone);
            nav.setHeading((float)yaw);
            double pitch = Math.toRadians(pPitchPhone);
            nav.setPitch((float)pitch);
            GLView view = getGLView();
            if (view != null)
                view.requestRender();
        }
        // Cleared references are collected and removed after the loop, because removing inside the
        // for-each would throw ConcurrentModificationException.
        ArrayList<WeakReference<YawPitchRollProvider.ChangeEventListener>> toRemove = new ArrayList<>();
        for (WeakReference<YawPitchRollProvider.ChangeEventListener> listenerRef : this.mYawPitchRollChangeListeners) {
            YawPitchRollProvider.ChangeEventListener listener = listenerRef.get();
            if (listener == null)
            {
                toRemove.add(listenerRef);
                continue;
            }
            listener.onYawPitchRollChanged(pYawPhone, pPitchPhone, pRollPhone, pYawCam, pPitchCam, pRollCam);
        }
        for (WeakReference<YawPitchRollProvider.ChangeEventListener> listenerRef : toRemove) {
            mYawPitchRollChangeListeners.remove(listenerRef);
        }
    }

    public void setDeviceAsCameraMode(boolean pIsActive) {
        // Both navigation calls run only on an actual change and always receive the same flag, so
        // repeated calls with the same value do nothing.
        if (mDeviceAsCameraMode != pIsActive) {
            mDeviceAsCameraMode = pIsActive;
            NavigationAPI nav = getScarpedApp().getNavigationAPI();
            nav.fixCameraAtTerrainHeight(pIsActive);
            nav.setPhoneAsCameraMode(pIsActive);
        }
    }

    public boolean getDeviceAsCameraMode() {
        return mDeviceAsCameraMode;
    }

    @Override
    public void onTrackSampleAdded(int pTrackId, TrackSample pSample) {
        for (ITrackChangeCallback changeListener : mTrackChangeListeners) {
            changeListener.onTrackSampleAdded(pTrackId, pSample);
        }

    }

    @Override
    public void onTrackSamplesAdded(final int pTrackId, final TrackSamplesArray pSample) {
        for (ITrackChangeCallback changeListener : mTrackChangeListeners) {
            changeListener.onTrackSamplesAdded(pTrackId, pSample);
        }
    }

    private double[] mMockVector;

    private static Bitmap mCircleBitmapGrey, mCircleBitmapBlack;

    private static int lastTestPromptForTrackUploadHashCode = 0;

    public static void selectGPSTimeIntervalPreset(SeekBarPreference gpsTimeIntervalPref,
                                                   String presetValue) {

        // Expert mode unlocks the slider for manual entry. Every other preset locks it and shows
        // the stored interval.
        if ("expert_mode".equals(presetValue)) {
            if (gpsTimeIntervalPref != null) {
                gpsTimeIntervalPref.setEnabled(true);
            }
        } else {
            // Trekking and mtb both reset to the default interval, and energy_saving uses 20
            // seconds. An unknown preset leaves the stored value unchanged but still locks the
            // slider.
            if ("trekking".equals(presetValue))
                PreferenceKeys.put(PreferenceKeys.MinSampleInterval, PreferenceKeys.MinSampleInterval.defaultValue.intValue());
            else if ("mtb".equals(presetValue))
                PreferenceKeys.put(PreferenceKeys.MinSampleInterval, PreferenceKeys.MinSampleInterval.defaultValue.intValue());
            else if ("energy_saving".equals(presetValue))
                PreferenceKeys.put(PreferenceKeys.MinSampleInterval, 20);
            if (gpsTimeIntervalPref != null) {
                gpsTimeIntervalPref.setEnabled(false);
                gpsTimeIntervalPref.setValue(PreferenceKeys.get(PreferenceKeys.MinSampleInterval));
            }

        }
        RMLocationListener listener = getInstance().getRMLocationListener();
        if (listener != null) {
            // The preference holds seconds and the listener takes milliseconds, so 20 becomes
            // 20000. The listener can be null before location tracking is set up.
            listener.setMinimumSampleIntervalMilliseconds(PreferenceKeys.get(PreferenceKeys.MinSampleInterval) * 1000);
        }
    }

    private static boolean sPromptedForLogin = false;

    class FollowUserPosLocationGetter implements LocationListener {

        @Override
        public void onLocationChanged(Location pLocation) {
            // Fixes are ignored while no location listener is set. Otherwise the fix decides
            // between activation and failure through the position check.
            if (mLocationListener != null) {
                NavigationAPI api = getScarpedApp().getNavigationAPI();
                if (api.isValidUserPosition(pLocation.getLatitude(), pLocation.getLongitude())) {
                    ScarpedApp.getInstance().onFollowUserPosActivated();
                } else {
                    ScarpedApp.getInstance().onFollowUserPosFailedUserPosInvalid();
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    private ArrayList<ICustomSelectionsUpdateListener> mCustomSelectionsUpdateListeners = new ArrayList<ICustomSelectionsUpdateListener>();
}
