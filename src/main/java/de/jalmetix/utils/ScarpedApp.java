/*
 * Acts as the process-wide Android Application object that boots the native map engine and then
 * relays its callbacks to the rest of the app. onCreate loads preferences, analytics and sensors
 * and runs initializeInstance, which restores the pro state and starts the engine through
 * finalizeInitialization; onAPIPostInitialization then applies stored settings once the engine
 * reports startup done. Engine, network, track, login and shape-layer callbacks arrive here and
 * are forwarded to listeners kept in strong or weak-reference lists, often posted to the UI
 * thread. Static fields hold shared state such as selections, followed tracks, coverage downloads,
 * audio players and trial-region bookkeeping, which static helpers read through getInstance().
 */
package de.jalmetix.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.format.Time;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.robobunny.SeekBarPreference;

import de.jalmetix.interfaces.IApplicationStateCallback;
import de.jalmetix.interfaces.IBerchtesgadenServerRequestsCallback;
import de.jalmetix.interfaces.ICallbackFollowUserPos;
import de.jalmetix.interfaces.IConnectionChangeListener;
import de.jalmetix.interfaces.ICustomSelectionsUpdateListener;
import de.jalmetix.interfaces.IKomootServerRequestsCallback;
import de.jalmetix.interfaces.INetworkRequestCallback;
import de.jalmetix.interfaces.IOperationDone;
import de.jalmetix.interfaces.IRequestCallbackListener;
import de.jalmetix.interfaces.IShapeLayerStateCallback;
import de.jalmetix.interfaces.ISkiAmadeWeatherServerRequestsCallback;
import de.jalmetix.interfaces.ITapListener;
import de.jalmetix.interfaces.ITrackChangeCallback;
import de.jalmetix.interfaces.IUsersRetrievedCallback;
import de.jalmetix.main.Downloads;
import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMGenericMapActivity;
import de.jalmetix.main.RMMapView;
import de.jalmetix.main.RMOfflineMapsFragment;
import de.jalmetix.main.RMTopoMap;
import de.jalmetix.main.RMWebView;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ActionResponse;
import de.jalmetix.scarpedAPI.ActionResult;
import de.jalmetix.scarpedAPI.AndroidJNIGlue;
import de.jalmetix.scarpedAPI.ChangeDataResult;
import de.jalmetix.scarpedAPI.DisplayInformationAPI;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.FlyToInformation;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.GeodCoordHArray;
import de.jalmetix.scarpedAPI.GeodCoordHFloat;
import de.jalmetix.scarpedAPI.GetSharesResponse;
import de.jalmetix.scarpedAPI.GroupActionResponse;
import de.jalmetix.scarpedAPI.GroupsActionResponse;
import de.jalmetix.scarpedAPI.InternationalizationAPI;
import de.jalmetix.scarpedAPI.KomootServerRequests;
import de.jalmetix.scarpedAPI.LoggedInState;
import de.jalmetix.scarpedAPI.LoginResult;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.NetworkFileUpdateCheckResult;
import de.jalmetix.scarpedAPI.OfflineCoverageAPI;
import de.jalmetix.scarpedAPI.RegionSelectionAPI;
import de.jalmetix.scarpedAPI.RegistrationResult;
import de.jalmetix.scarpedAPI.ResetResult;
import de.jalmetix.scarpedAPI.ScarpedApplication;
import de.jalmetix.scarpedAPI.ScarpedRendererAPI;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeLayerAPI;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.ShareActionResponse;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.StringTimestampPair;
import de.jalmetix.scarpedAPI.StringTimestampPairArray;
import de.jalmetix.scarpedAPI.SubsystemParameters;
import de.jalmetix.scarpedAPI.SwigableTrackSample;
import de.jalmetix.scarpedAPI.SyncPersistentsProgressCallback;
import de.jalmetix.scarpedAPI.TrackChangeCallback;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.TrackSamplesArray;
import de.jalmetix.scarpedAPI.UIDActionResponse;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.scarpedAPI.UpdateShareActionResponse;
import de.jalmetix.scarpedAPI.Vector4f;
import de.jalmetix.scarpedAPI.scarpedAPI;
import de.jalmetix.tracker.GpsStateListener;
import de.jalmetix.tracker.ITrackingService;
import de.jalmetix.tracker.RMTrackDetails;
import de.jalmetix.tracker.RMTrackDetailsV2;
import de.jalmetix.tracker.RMTrackLog;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.polar.RMPolarDeviceManager;
import de.jalmetix.views.RMRoutingOverlay;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.net.URI;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Central hub for the application. It receives track, request, server and shape-layer callbacks
 * and passes each one on to the listeners registered here. It also holds the pro and semi-pro
 * unlock state.
 *
 * This class represents the global application class. It is instantiated during application startup.
 * This also has access to every activity or service in the application, and is thus used for various global functions.
 * Particularly, this handles {@link YawPitchRollProvider}s for tracking, which are distributed to interested
 * {@link YawPitchRollProvider.ChangeEventListener}s.
 *
 * Application object that implements many listener and callback interfaces; the callbacks with
 * empty bodies below deliberately ignore their events.
 */
public class ScarpedApp extends Application implements ServiceConnection, IConnectionChangeListener,
        ICallbackFollowUserPos,
        android.app.Application.ActivityLifecycleCallbacks, SharedPreferences.OnSharedPreferenceChangeListener,
        SensorEventListener, IUsersRetrievedCallback,
        LocationListener, YawPitchRollProvider.ChangeEventListener, ITrackChangeCallback, IRequestCallbackListener,
        IBerchtesgadenServerRequestsCallback, ISkiAmadeWeatherServerRequestsCallback,
        IKomootServerRequestsCallback, INetworkRequestCallback, IShapeLayerStateCallback {

    /**
     * Fragment tag under which the privacy dialog is shown; showPrivacyPolicyIfNotAlreadyShown
     * looks the fragment up by the same literal "privacy", so the two must stay equal.
     */
    public final static String PRIVACY_POLICY_FRAGMENT_TAG = "privacy";

    /**
     * Fragment tag of the tips dialog; showTips passes "tips" and showTipsIfNotAlreadyShown
     * searches for it to learn whether tips are already on screen.
     */
    public final static String TIPS_FRAGMENT_TAG = "tips";

    /**
     * Fragment tag of the disclaimer dialog, matched by the literal used in
     * showDisclaimerIfNotAlreadyShown.
     */
    public final static String DISCLAIMER_FRAGMENT_TAG = "disclaimer";

    /**
     * Free-space threshold in megabytes below which a warning is due; testFreeDiskSpace compares
     * against the same value 250 written as a literal.
     */
    private static final long MIN_FREE_SPACE_MB = 250;

    /**
     * Critical free-space threshold in megabytes; testFreeDiskSpace uses the same value 10 as a
     * literal to pick the critical message.
     */
    private static final long CRITICAL_MIN_FREE_SPACE_MB = 10;

    public final static int dynamicRegionResultCode = 1;

    public final static String demoRegionSuffix = "Demo";

    public final static boolean KILL_AFTER_DELAY = false;

    public final static String TAG = ScarpedApp.class.getName();

    /**
     * Holds "default" until onCreate replaces it with getPackageName(), so it is meaningful only
     * after the application object exists.
     */
    public static String PACKAGE_NAME = "default";

    /**
     * Latitude and longitude read from dimension resources in onCreate; null until then.
     */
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
     * Weak so that a stopped activity is not kept alive by this static field; onActivityResumed
     * sets it and onActivityStopped clears it only if the stopping activity is still the stored
     * one.
     */
    private static WeakReference<Activity> sForegroundActivity = new WeakReference<Activity>(null);

    /**
     * Number of started minus stopped activities; the transitions 0 to 1 and 1 to 0 decide
     * foreground and background in the lifecycle callbacks.
     */
    private int startedCount = 0;

    /**
     * Static copy of the foreground state so static code and late-registering listeners can read
     * it without an instance.
     */
    private static boolean inForeground;

    /**
     * Static, strong-reference listeners for foreground and background changes; they stay
     * registered until unregisterApplicationStateListener removes them.
     */
    private static HashSet<IApplicationStateCallback> mApplicationStateListeners =
            new HashSet<IApplicationStateCallback>();

    /**
     * Remembers whether audio was playing when the app went to the background, so
     * onApplicationEnteredForeground resumes only what it paused itself.
     */
    private boolean autoPausedAudio = false;

    /**
     * When true, phone orientation from onYawPitchRollChanged drives the engine camera heading and
     * pitch.
     */
    private boolean mDeviceAsCameraMode = false;

    /**
     * Set as the last step of onAPIPostInitialization; the splash loader polls it to decide
     * whether to show another image.
     */
    private static boolean sAPIPostInitializationDone = false;

    /**
     * Per-basename cache of how many consecutive HTML pages exist; filled on first query and not
     * invalidated afterwards.
     */
    private static HashMap<String, Integer> mNumberOfPages = new HashMap<String, Integer>();

    /**
     * Resolved with getClassForName, so it is null when the class is not present in the build.
     */
    public final static Class<?> osmAct = ScarpedApp.getClassForName("de.jalmetix.main.RMTopoMap");

    static {
        // Runs when the class is loaded, before any JNI call such as
        // nativeSetAndroidApplicationContext in initializeInstance; without it those native calls
        // cannot be resolved.
        System.loadLibrary("scarped-android");
    }

    private static int currentStarRating = 0;

    private static boolean sRouteAlongShapeFromUserPos = false;

    /**
     * shape ID to calculate a route along the shape
     */
    private static BigInteger sRouteAlongShape;

    // Static variables...
    private static BigInteger currentlyFollowedShape;

    /**
     * Track being followed after startFollowRoute; onAPIPostInitialization resets it to the
     * invalid track ID, before which it holds the int default 0.
     */
    private static int currentlyFollowedTrack;

    /**
     * Assigned in onCreate; static getters such as getSharedPreferences return null before that.
     */
    private static SharedPreferences mPrefs;

    /**
     * Country list fetched lazily from the engine on the first getCurrentCountry call and reused
     * afterwards.
     */
    private static StringArray sAvailableCountries;

    /**
     * Country order loaded once by nextCountry and used to cycle forward or backward.
     */
    private static ArrayList<String> sTotalCountryOrder;

	// / Methods and member for GPS - handling ///
	/** Must be Date(0) on startup. **/
    private static Date sLastGPSDialogPresentation = new Date(0);

    static final double epsilon = Math.pow(10, -10);

    /**
     * Strong-reference listeners told about coverage start, stop and the periodic ticks of
     * startDownloadUpdates.
     */
    static ArrayList<DownloadUpdateListener> downloadUpdateListeners = new ArrayList<DownloadUpdateListener>();

    /**
     * Earliest elapsed-realtime at which isDownloadingCoverages rescans all coverages; between
     * scans it returns the cached isDownloading flag.
     */
    static long nextRecalculation = SystemClock.elapsedRealtime();

    /**
     * Timer created by startDownloadUpdates and set back to null when it cancels itself; null
     * means no polling is running.
     */
    static Timer updateTimer = null;

    /**
     * Set after one idle tick of the download timer; a second consecutive idle tick cancels the
     * timer.
     */
    static boolean timerWillBeCancelled = false;

    /**
     * Coverage IDs whose downloads were started here; resumeDownloadingCoverages restarts the ones
     * the engine still lists as Error or Downloading.
     */
    private static HashSet<String> sDownloadingCoverages = new HashSet<String>();

    private static Thread mRoutingThread = null;

    /**
     * list of selected shape IDs
     */
    static ArrayList<BigInteger> sSelectedShapeIDs = new ArrayList<BigInteger>();
    /**
     * list of permanently selected shape IDs
     */
    static ArrayList<BigInteger> sPermanentlySelectedShapeIDs = new ArrayList<BigInteger>();
    /**
     * List of selected tracks.
     */
    static ArrayList<BigInteger> sPermanentlySelectedTrackIDs = new ArrayList<BigInteger>();
    /**
     * list of shape IDs for routing
     */
    static ArrayList<BigInteger> sRoutingShapeIDs = new ArrayList<BigInteger>();

    static boolean mHintsViewShown = false;
    static boolean mDisclaimerShown = false;
    static boolean mDialogNoRegionsActivateableShown = false;
    static boolean mDialogTestIsOverShown = false;

    /**
     * Weak references to activities waiting for the result of toggleUserNavigationMode; each
     * terminal outcome notifies them and clears the list.
     */
    static ArrayList<WeakReference<ICallbackFollowUserPos>> sFollowUserPosCallbacks =
            new ArrayList<WeakReference<ICallbackFollowUserPos>>();

    /**
     * True between startFollowUserPosLocationRequests and stopFollowUserPosLocationRequests;
     * toggleUserNavigationMode treats it like active following and switches off.
     */
    static boolean isRequestingUserPosition = false;

    /**
     * Cache of download view models keyed by coverage ID, guarded by synchronizing on the map
     * itself in getDownloadCoverageObject.
     */
    static final HashMap<String, RMOfflineMapsFragment.DownloadCoverage> sID2DownloadCoverage =
            new HashMap<String, RMOfflineMapsFragment.DownloadCoverage>();

    /**
     * All players created by playAudio; every access is synchronized on the list because
     * completion callbacks remove players.
     */
    private static ArrayList<MediaPlayer> sMediaPlayers = new ArrayList<MediaPlayer>();

    private static boolean sPathConditionOfflineWarningShown = false;

    /**
     * Counts engine geometry calls in progress; the value is published as a crash-report key
     * around each call.
     */
    private static AtomicInteger getShapeGeometryCounter = new AtomicInteger(0);

    /**
     * Result of calculateFullFeatureActivation: FULL unlocks everything, SEMI the shapes of
     * purchased regions, NONE neither.
     */
    public static enum FeatureActivationLevel {
        FULL, SEMI, NONE
    };

    // Custom global vars...
    private SplashSyncProgressUpdates mSplashSyncProgressUpdates = null;

    /**
     * Lazily cached engine persistents path; see getPersistentsPath.
     */
    private String mPersistentsPath = null;

    private boolean mDebugMode = false;

    /**
     * Filter expression shared between screens through the getter and setter; it is only stored
     * here.
     */
    private FilterExpression mFilterExpression = null;

    /**
     * Pending fly-to target; setFlyToInfo also remembers the last non-null value in mLastFlyTo.
     */
    private FlyToInformation mFlyTo = null;
    private FlyToInformation mLastFlyTo = null;
    private boolean mNextFlyToShouldTriggerShapeHighlighting = true;
    /**
     * Renderable ID, not shape ID, that setLastShapeObject enabled and will disable on the next
     * call.
     */
    private BigInteger mLastShapeObject;

    private Boolean servicesAvailable = false;

    /**
     * The listener lists below differ in ownership: weak-reference lists drop listeners once they
     * are collected, while strong lists keep them until the matching unregister call.
     */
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

    /**
     * Store of icons created through createShapeIcon and queried by removeShape and shapeIdExists.
     */
    protected RMRenderableInfosAPI mRenderableInfos = new RMRenderableInfosAPI();

    /**
     * Engine-side track callback registered in onAPIPostInitialization; it forwards events to the
     * UI thread.
     */
    private TrackChangeUpdates mTrackChangeUpdates;

    private String m_extraShapeLayerName = "Points of interest";

    private int mOrientation;
    private Display mDisplay;
    private OrientationEventListener mOrientationEventListener;

    /**
     * Purchase tokens and flags written by initializeInstance and updateProVersionState; isPro,
     * isSemiPro and calculateFullFeatureActivation read the flags.
     */
    private String mProVersionPurchaseToken = "";
    private String mSemiProVersionPurchaseToken = "";
    private boolean mProVersion = false;
    private boolean mSemiProVersion = false;
    /**
     * Progresses NotStarted, then Interrupted when startup waits for the user, then Started and
     * Completed inside finalizeInitialization.
     */
    private InitializationState mInitState = InitializationState.NotStarted;

    /**
     * Stages of engine startup checked by initStarted, initInterrupted and initCompleted.
     */
    private enum InitializationState {
        NotStarted, Started, Interrupted, Completed
    };

    /**
     * Cached result of calculateFullFeatureActivation; NONE until it first runs.
     */
    private FeatureActivationLevel mFullFeaturesActivated = FeatureActivationLevel.NONE;

    // region key -> expiry date; an unexpired entry unlocks the pro version
    private Map<String, Date> mPRegions = new HashMap<String, Date>();

    /**
     * Returns the shared server-communication singleton; callers still guard against null.
     */
    public MLTServerCommunication getMLTServerCommunication() {
        return RMServerCommunication.getInstance();
    }

    /**
     * Engine handle set in initializeInstance; null before, so methods calling getScarpedApp()
     * need the instance to be initialized.
     */
    private ScarpedApplication mScarpedApp;

    //////////
    // Sensor relevant Data and methods
    //////////
    private SensorManager mSensorManager;

    private LocationManager mLocationManager;

    private RMLocationListener mLocationListener;

    private Sensor mSensorMagneticField;

    private Sensor mSensorRotation;

    /**
     * Starts initialization only if no earlier attempt changed mInitState, so running it twice has
     * no effect.
     */
    private Runnable mRunInit = new Runnable() {
        @Override
        public void run() {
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
    /**
     * Created lazily by startRequestingSensorEvents and set to null by stopRequestingSensorEvents;
     * onSensorChanged forwards events only while it exists.
     */
    private YawPitchRollProvider mYawPitchRollProvider;
    private boolean mInProgress;
    private LocationRequest mLocationRequest;

    private boolean mGPSOverrideEnabled;
    private boolean mGPSPositionAvailable;

    /**
     * Created in finalizeInitialization; acquireWakeLock and releaseWakeLock dereference it, so
     * they need initialization to have finished.
     */
    PowerManager.WakeLock wakeLock;

    /**
     * Keys of mTrackers; getTracker maps each to an analytics tracker.
     */
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }
    private Tracker analyticsTracker;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Trackers created on demand by getTracker and reused afterwards.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /**
     * Last update-installation dialog; testShowAppUpdateDownloadedDialog does not open another
     * while this one is showing.
     */
    private static Dialog appUpdateDownloadedDialog;

    static boolean isDownloading = false;

    /**
     * Created in onCreate; it receives connectivity broadcasts once
     * registerConnectionChangeListener registers it.
     */
    private static RMNetworkReceiver mNetworkReceiver;

    /**
     * Set when the user declines installing a downloaded update, which stops
     * testShowAppUpdateDownloadedDialog from asking again in this process.
     */
    public static boolean userHasDeniedUpdateInstallation;

    /**
     * Chooses between the rotation-vector sensor and the accelerometer plus magnetic-field pair;
     * registerSensorListeners clears it when no rotation sensor exists.
     */
    private boolean mUseRotationVector = true;

    /**
     * Listener that receives the first fix while toggleUserNavigationMode waits for a position.
     */
    final FollowUserPosLocationGetter sFollowUserPosLocationGetter = new FollowUserPosLocationGetter();

    /**
     * Posted with a three-second delay by startFollowUserPosLocationRequests; if no valid fix
     * arrives first, waiting is treated as having no GPS.
     */
    final Runnable sFollowUserTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            onFollowUserPosFailedNoGPS();
        }
    };

    /**
     * Set by blockNetworkStreaming; while true setNetworkStreaming disables streaming whatever the
     * network.
     */
    private boolean isNetworkStreamingBlocked = false;

    /**
     * Called on the 0-to-1 transition of started activities; resumes only the audio this class
     * paused, notifies listeners, and reselects the engine language in case the system locale
     * changed while in background.
     */
    private void onApplicationEnteredForeground() {
        inForeground = true;
        if (autoPausedAudio) {
            resumeAudio();
        }
        for (IApplicationStateCallback listener : mApplicationStateListeners) {
            listener.onApplicationEnteredForeground();
        }
        // The internationalization API exists only after engine startup, so the language update is
        // skipped before that.
        if (ScarpedApplicationSingletonWrapper.isAPIStartupDone()) {
            getScarpedApp().getInternationalizationAPI().selectLanguage(Utils.getLanguageCode());
        }
    }

    /**
     * Records whether audio was playing before pausing it, so the next foreground transition can
     * resume exactly that audio.
     */
    private void onApplicationEnteredBackground() {
        inForeground = false;
        autoPausedAudio = isAudioPlaying();
        pauseAudio();
        for (IApplicationStateCallback listener : mApplicationStateListeners) {
            listener.onApplicationEnteredBackground();
        }
    }

    /**
     * The new listener is told the current state at once, so it does not wait for the next
     * transition.
     */
    public static void registerApplicationStateListener(IApplicationStateCallback pListener) {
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

    /**
     * Only the first started activity signals foreground; later starts just raise the counter,
     * e.g. switching between two activities goes 1, 2, 1 and never reaches 0.
     */
    @Override
    public void onActivityStarted(Activity pActivity) {
        if (startedCount == 0) {
            onApplicationEnteredForeground();
        }
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity pActivity) {
        // Each resumed activity becomes the foreground activity; the weak reference lets it be
        // collected after it is destroyed.
        sForegroundActivity = new WeakReference<Activity>(pActivity);
    }

    /**
     * The stored activity is cleared only when it is the one stopping, because another activity
     * may already have resumed before this stop arrives.
     */
    @Override
    public void onActivityStopped(Activity pActivity) {
        if (pActivity == sForegroundActivity.get()) {
            sForegroundActivity = new WeakReference<Activity>(null);
        }
        startedCount--;
        if (startedCount == 0) {
            onApplicationEnteredBackground();
        }
    }

    public static Activity getForegroundActivity() {
        return sForegroundActivity.get();
    }

    /**
     * Reads the same counter as the lifecycle callbacks; equivalent to the static inForeground
     * flag after each transition.
     */
    public boolean isInForeground() {
        return startedCount > 0;
    }

    public boolean isInBackground() {
        return !isInForeground();
    }

    /**
     * Ignores null and duplicates; returns true only when the listener was added.
     */
    public boolean registerSharedPreferenceChangedListener(SharedPreferences.OnSharedPreferenceChangeListener pListener) {
        if (pListener != null && !mSharedPreferenceChangedListeners.contains(pListener)) {
            mSharedPreferenceChangedListeners.add(pListener);
            return true;
        }
        return false;
    }

    public boolean unregisterSharedPreferenceChangedListener(SharedPreferences.OnSharedPreferenceChangeListener pListener) {
        if (pListener != null) {
            return mSharedPreferenceChangedListeners.remove(pListener);
        }
        return false;
    }

    /**
     * Forwards to registered listeners, then for the mobile-download preference recomputes whether
     * downloading is allowed: true on WiFi or when DOWNLOAD_ON_MOBILE is set.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences pSharedPreferences, String pKey) {
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : mSharedPreferenceChangedListeners) {
            listener.onSharedPreferenceChanged(pSharedPreferences, pKey);
        }
        if ("DOWNLOAD_ON_MOBILE".equals(pKey)) {
            onDownloadingAllowed(getCurrentNetworkState().equals(RMNetworkReceiver.STATE.WIFI_CONNECTED)
                    || pSharedPreferences.getBoolean("DOWNLOAD_ON_MOBILE", false));
        }
    }

    /**
     * Passes the decision straight to the engine's display information API; needs the engine to be
     * started.
     */
    public void onConnectionsAllowed(boolean pAllowed) {
        getScarpedApp().getDisplayInformationAPI().connectionsAllowed(pAllowed);
    }
    public void onStreamingAllowed(boolean pAllowed) {
        getScarpedApp().getDisplayInformationAPI().streamingAllowed(pAllowed);
    }

    /**
     * Listeners that were garbage-collected are skipped but their references stay in the list.
     */
    @Override
    public void onUsersRetrieved() {
        for (WeakReference<IUsersRetrievedCallback> listenerRef : this.mUsersRetrievedListeners) {
            IUsersRetrievedCallback listener = listenerRef.get();
            if (listener != null) {
                listener.onUsersRetrieved();
            }
        }
    }
    /**
     * Work is moved to a background thread; when multi-live-tracking is enabled in preferences and
     * its session is started, the fix is sent with the time converted from milliseconds to
     * seconds, e.g. 1500000000123 ms becomes 1500000000 s.
     */
    @Override
    public void onLocationChanged(final Location pPos) {
        CommonUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                if (pPos != null) {
                    getScarpedApp().getTrackManagerAPI();
                    if (getMLTServerCommunication() != null && PreferenceManager.getDefaultSharedPreferences(ScarpedApp.getContext()).getBoolean("MULTI_LIVE_TRACKING_ENABLED", PreferenceKeys.MultiLiveTrackingEnabledDefaultValue)) {
                        if (getMLTServerCommunication().isMLTStarted()) {
                            getMLTServerCommunication().sendPosition((float)pPos.getLatitude(),
                                    (float)pPos.getLongitude(), (float)pPos.getAltitude(),
                                    (long) pPos.getTime() / 1000);
                        }
                    }
                }
            }
        });

    }

    /**
     * Updates the engine heading only when the bearing moved more than one degree along the
     * shorter arc; e.g. from 359 to 1 the raw difference 358 becomes 2, so the update happens and
     * a redraw is requested.
     */
    public void onBearingChanged(double pBearing) {
        float bearing = (float)pBearing;
        // smallest angle between the new and the last bearing, in degrees
        float f = Math.abs(bearing - sLastBearing);
        float diff = f > 180 ? 360 - f : f;
        if (diff > 1) {
            getScarpedApp().getNavigationAPI().setUserHeading(bearing);
            if (mGLView != null) {
                mGLView.requestRender();
            }
            sLastBearing = bearing;
        }

        // Listeners receive sLastBearing, so after a change of one degree or less they are given
        // the previous value again.
        for (WeakReference<YawPitchRollProvider.ChangeEventListener> listenerRef : this.mYawPitchRollChangeListeners) {
            YawPitchRollProvider.ChangeEventListener listener = listenerRef.get();
            if (listener != null) {
                listener.onBearingChanged(sLastBearing);
            }
        }
    }

    /**
     * Last bearing passed to the engine; starts at 0.
     */
    private static float sLastBearing;

    /**
     * In camera mode the phone's yaw and pitch, given in degrees, are converted to radians for the
     * engine; all values are then forwarded to listeners.
     */
    @Override
    public void onYawPitchRollChanged(double pYawPhone, double pPitchPhone, double pRollPhone,
                                      double pYawCam, double pPitchCam, double pRollCam) {
        if (mDeviceAsCameraMode) {
            NavigationAPI nav = getScarpedApp().getNavigationAPI();
            double yaw = Math.toRadians(pYawPhone);
            nav.setHeading((float)yaw);
            double pitch = Math.toRadians(pPitchPhone);
            nav.setPitch((float)pitch);
            GLView view = getGLView();
            if (view != null)
                view.requestRender();
        }
        // Collected references are gathered during the loop and removed afterwards, because
        // removing them while iterating would throw a ConcurrentModificationException.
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

    /**
     * The engine is reconfigured only when the mode actually changes, fixing the camera at terrain
     * height and enabling phone-as-camera together.
     */
    public void setDeviceAsCameraMode(boolean pIsActive) {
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

    /**
     * Called on the UI thread by TrackChangeUpdates, which builds the TrackSample from the engine
     * sample.
     */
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

    /**
     * Presets write the minimum sample interval in seconds: trekking and mtb restore the default,
     * energy_saving sets 20. Expert mode only enables the slider; every other value disables it
     * and shows the stored interval. An unknown preset writes nothing.
     */
    public static void selectGPSTimeIntervalPreset(SeekBarPreference gpsTimeIntervalPref,
                                                   String presetValue) {

        if ("expert_mode".equals(presetValue)) {
            if (gpsTimeIntervalPref != null) {
                gpsTimeIntervalPref.setEnabled(true);
            }
        } else {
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
        // The location listener takes milliseconds, so the stored seconds are multiplied by 1000,
        // e.g. 20 becomes 20000; nothing happens before the listener exists.
        RMLocationListener listener = getInstance().getRMLocationListener();
        if (listener != null) {
            listener.setMinimumSampleIntervalMilliseconds(PreferenceKeys.get(PreferenceKeys.MinSampleInterval) * 1000);
        }
    }

    /**
     * Ensures testPromptForLogin forces the start-up login prompt at most once per process.
     */
    private static boolean sPromptedForLogin = false;

    /**
     * Judges the first fix after a follow request: a position the engine accepts switches on
     * follow mode, anything else reports an invalid position. Each outcome unregisters this
     * listener and cancels the timeout.
     */
    class FollowUserPosLocationGetter implements LocationListener {

        @Override
        public void onLocationChanged(Location pLocation) {
            // Fixes are ignored while no location listener exists, because the outcome handlers
            // depend on it.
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

    /**
     * Fan-out of engine track events to strong-reference listeners; TrackChangeUpdates posts these
     * calls to the UI thread.
     */
    @Override
    public void onTracksChanged() {
        for (ITrackChangeCallback listener: mTrackChangeListeners) {
            listener.onTracksChanged();
        }
    }

    @Override
    public void onTrackAdded(int trackID) {
        for (ITrackChangeCallback listener: mTrackChangeListeners) {
            listener.onTrackAdded(trackID);
        }
    }

    @Override
    public void onTrackRemoved(int trackID) {
        for (ITrackChangeCallback listener: mTrackChangeListeners) {
            listener.onTrackRemoved(trackID);
        }
    }

    @Override
    public void onTrackMetaDataChanged(int trackID) {
        for (ITrackChangeCallback listener: mTrackChangeListeners) {
            listener.onTrackMetaDataChanged(trackID);
        }
    }

    @Override
    public void onTracksImageRenderingChanged() {
        for (ITrackChangeCallback listener: mTrackChangeListeners) {
            listener.onTracksImageRenderingChanged();
        }
    }

    /**
     * Request results can arrive off the UI thread, so each one is posted to the UI handler and
     * delivered there to every registered request listener in order.
     */
    @Override
    public void onRegistrationResult(final RegistrationResult result) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onRegistrationResult(result);
                }
            }
        });
    }

    @Override
    public void onLoginResult(final LoginResult result) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onLoginResult(result);
                }
            }
        });
    }

    @Override
    public void onLogoutResult(final ActionResult result) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onLogoutResult(result);
                }
            }
        });
    }

    @Override
    public void onResetResult(final ResetResult result) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onResetResult(result);
                }
            }
        });
    }

    @Override
    public void onLoggedInResult(final LoggedInState result) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onLoggedInResult(result);
                }
            }
        });
    }

    @Override
    public void onUIDActionResponse(final UIDActionResponse response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onUIDActionResponse(response);
                }
            }
        });
    }

    @Override
    public void onGroupActionResponse(final GroupActionResponse response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onGroupActionResponse(response);
                }
            }
        });
    }

    @Override
    public void onGroupsActionResponse(final GroupsActionResponse response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onGroupsActionResponse(response);
                }
            }
        });
    }

    @Override
    public void onSendPositionResponse(final ActionResponse response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onSendPositionResponse(response);
                }
            }
        });
    }

    /**
     * The response is a plain number; it is handed unchanged to listeners on the UI thread.
     */
    @Override
    public void onUpdatePositionsResponse(final long response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onUpdatePositionsResponse(response);
                }
            }
        });
    }

    @Override
    public void onTrackRemovalResponse(final ActionResult result) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onTrackRemovalResponse(result);
                }
            }
        });
    }

    @Override
    public void onShareTrackResponse(final ShareActionResponse response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onShareTrackResponse(response);
                }
            }
        });
    }

    @Override
    public void onRetrieveSharesResponse(final GetSharesResponse response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onRetrieveSharesResponse(response);
                }
            }
        });
    }

    @Override
    public void onUpdateShareResponse(final UpdateShareActionResponse response) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onUpdateShareResponse(response);
                }
            }
        });
    }

    @Override
    public void onChangeProfileDataResult(final ChangeDataResult result) {
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (IRequestCallbackListener listener: mRequestCallbackListeners) {
                    listener.onChangeProfileDataResult(result);
                }
            }
        });
    }

    /**
     * Delivered on the main thread because listeners typically update views.
     */
    @Override
    public void onShapeLayersChanged() {
        CommonUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (IShapeLayerStateCallback l : mShapeLayerStateListeners) {
                    l.onShapeLayersChanged();
                }
            }
        });
    }

    /**
     * Rejects null and duplicates; returns whether the listener was added.
     */
    public boolean registerShapeLayerStateListener(IShapeLayerStateCallback l) {
        if (l != null && !mShapeLayerStateListeners.contains(l)) {
            mShapeLayerStateListeners.add(l);
            return true;
        }
        return false;
    }

    public boolean unregisterShapeLayerStateListener(IShapeLayerStateCallback l) {
        if (l != null) {
            return mShapeLayerStateListeners.remove(l);
        }
        return false;
    }

    /**
     * Forwards to live weak-referenced listeners; collected ones are skipped.
     */
    @Override
    public void onEventsUpdated() {
        for (WeakReference<IBerchtesgadenServerRequestsCallback> l : mBerchtesgadenServerRequestsListeners) {
            IBerchtesgadenServerRequestsCallback s = l.get();
            if (s != null) {
                s.onEventsUpdated();
            }
        }
    }

    @Override
    public void onPathConditionsUpdated() {
        for (WeakReference<IBerchtesgadenServerRequestsCallback> l : mBerchtesgadenServerRequestsListeners) {
            IBerchtesgadenServerRequestsCallback s = l.get();
            if (s != null) {
                s.onPathConditionsUpdated();
            }
        }
    }

    /**
     * Any HTTP-style code of 400 or more is shown to the user before the listeners are informed,
     * so listeners need not show the error again.
     */
    @Override
    public void onToursListUpdated(KomootServerRequests.ResultBase _result, ArrayList<Integer> modifiedIDs) {
        if (_result.getCode() >= 400) {
            CommonUtils.presentMessage(_result.getErrorMessage(), true);
        }

        for (WeakReference<IKomootServerRequestsCallback> l : mKomootServerRequestsListeners) {
            IKomootServerRequestsCallback s = l.get();
            if (s != null) {
                s.onToursListUpdated(_result, modifiedIDs);
            }
        }
    }

    @Override
    public void onCompleteTourDownload(KomootServerRequests.ResultBase _result, int trackID) {
        if (_result.getCode() >= 400) {
            // A 403 whose error string is TourLocked gets a translated locked-tour message instead
            // of the raw server text.
            if (_result.getCode() == 403 && "TourLocked".equals(_result.getErrorString())) {
                CommonUtils.presentMessage(CommonUtils.translateString("messageLockedKomootTour"), true);
            } else {
                CommonUtils.presentMessage(_result.getErrorMessage(), true);
            }
        }

        for (WeakReference<IKomootServerRequestsCallback> l : mKomootServerRequestsListeners) {
            IKomootServerRequestsCallback s = l.get();
            if (s != null) {
                s.onCompleteTourDownload(_result, trackID);
            }
        }
    }

    /**
     * Three outcomes: a code of 400 or more shows the server error, code 0 shows the translated
     * upload-failed text with the track name, anything else (e.g. 200) shows a success toast.
     * Listeners are informed in every case.
     */
    @Override
    public void onCompleteTourUpload(KomootServerRequests.ResultBase _result, int trackID) {
        TrackManagerAPI trackManagerAPI = getScarpedApp().getTrackManagerAPI();

        if (_result.getCode() >= 400) {
            CommonUtils.presentMessage(_result.getErrorMessage(), true);
        } else {
            if (_result.getCode() == 0) {
                CommonUtils.presentMessage(String.format(CommonUtils.translateString("komootUploadFailed"), trackManagerAPI.getName(trackID)), true);
            } else {
                CommonUtils.showStyledToast(getContext(), String.format(CommonUtils.translateString("komootUploadSuccessful"), trackManagerAPI.getName(trackID)), Toast.LENGTH_LONG);
            }
        }

        for (WeakReference<IKomootServerRequestsCallback> l : mKomootServerRequestsListeners) {
            IKomootServerRequestsCallback s = l.get();
            if (s != null) {
                s.onCompleteTourUpload(_result, trackID);
            }
        }
    }

    @Override
    public void onWeatherUpdatedForRegion(String regionID) {
        for (WeakReference<ISkiAmadeWeatherServerRequestsCallback> l : mSkiAmadeWeatherServerRequestsListeners) {
            ISkiAmadeWeatherServerRequestsCallback s = l.get();
            if (s != null) {
                s.onWeatherUpdatedForRegion(regionID);
            }
        }
    }

    /**
     * A file update is fetched only over WiFi and only when the check reports neither a missing
     * remote file nor an up-to-date one; the download URL is built from the file's base name.
     */
    @Override
    public void onFileUpdateCheckComplete(String file, NetworkFileUpdateCheckResult r) {
        if (getCurrentNetworkState() == RMNetworkReceiver.STATE.WIFI_CONNECTED && r != NetworkFileUpdateCheckResult.FileDoesNotExist && r != NetworkFileUpdateCheckResult.FileUpToDate) {
            NetworkDownloads.downloadFile(Downloads.getURL(new File(file).getName()), file);
        }
    }

    /**
     * Null after onAPIPostInitialization discards the splash progress object.
     */
    public View getSplashSyncPersistentsProgressGroup() {
        if (mSplashSyncProgressUpdates != null) {
            return mSplashSyncProgressUpdates.getSyncProgressGroup();
        }
        return null;
    }

    public static SharedPreferences getSharedPreferences() {
        return mPrefs;
    }

    /**
     * Rebuilds the pro and semi-pro state from the current purchases: both flags and stored tokens
     * are cleared first and then set again from purchased items, so a refund or an expired item
     * removes the unlock on the next call.
     */
    public void updateProVersionState(List<Purchase> purchases) {
        // Alpha builds skip the purchase evaluation entirely and are handled by the else branch
        // below.
        if (!isAlphaVersion()) {
            BillingClient billingClient = RMBillingManager.getBillingClient();

            PreferenceKeys.remove(PreferenceKeys.ProVersionPurchaseToken);
            mProVersion = false;

            PreferenceKeys.remove(PreferenceKeys.SemiProVersionPurchaseToken);
            mSemiProVersion = false;

            // until this date, semi-pro purchases also unlock the pro version
            GregorianCalendar gc = new GregorianCalendar();
            gc.set(2018, 7, 1);

            // Only items in the PURCHASED state count; pending ones are ignored. Each purchase is
            // classified by its first SKU only.
            for (Purchase p : purchases) {
                if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    if (p.getSkus().get(0).equals(RMBillingManager.SKU_PRO)) {
                        mProVersionPurchaseToken = p.getPurchaseToken();
                        mProVersion = true;
                        PreferenceKeys.put(PreferenceKeys.ProVersionPurchaseToken, mProVersionPurchaseToken);
                    } else if (p.getSkus().get(0).startsWith("de.jalmetix.consumable_")) {
                        //calc duration
                        float days = Utils.convertSKUSuffixToDays(p.getSkus().get(0).replace("de.jalmetix.consumable_", ""));
                        long dur = (long) (days * 24.0f * 60.0f * 60.0f * 1000.0f);
                        // Valid while the purchase time lies within the duration before now; one
                        // valid time item is enough and stops the search.
                        if (p.getPurchaseTime() >= new Date().getTime() - dur) {
                            // the time item is still valid
                            mProVersionPurchaseToken = p.getPurchaseToken();
                            mProVersion = true;
                            PreferenceKeys.put(PreferenceKeys.ProVersionPurchaseToken, p.getPurchaseToken());
                            //if we have a valid time item token, we can stop searching
                            break;
                        } else {
                            //consume this token to mark its validity period is over
                            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(p.getPurchaseToken()).build(), new ConsumeResponseListener() {
                                @Override
                                public void onConsumeResponse(BillingResult billingResult, String s) {

                                }
                            });
                        }
                    } else if (p.getSkus().get(0).startsWith("subscription_")) {
                        mProVersionPurchaseToken = p.getPurchaseToken();
                        mProVersion = true;
                        PreferenceKeys.put(PreferenceKeys.ProVersionPurchaseToken, p.getPurchaseToken());
                        //subscription token found we don't search for further tokens to apply pro state
                        break;
                    } else {
                        mSemiProVersionPurchaseToken = p.getPurchaseToken();
                        mSemiProVersion = true;
                        PreferenceKeys.put(PreferenceKeys.SemiProVersionPurchaseToken, mSemiProVersionPurchaseToken);

                        if (new Date().compareTo(gc.getTime()) <= 0) {
                            mProVersionPurchaseToken = p.getPurchaseToken();
                            mProVersion = true;
                            PreferenceKeys.put(PreferenceKeys.ProVersionPurchaseToken, mProVersionPurchaseToken);
                        }
                    }
                }
            }
        } else if (isAlphaVersion() || !Config.HAS_PRO_VERSION_PURCHASE) {
            mProVersion = true;
        }

        // Without a purchase, any region pass whose expiry is still in the future unlocks pro and
        // its key becomes the token.
        if (!mProVersion) {
            for (Map.Entry<String, Date> entry : mPRegions.entrySet()) {
                if (entry.getValue().compareTo(new Date()) > 0) {
                    mProVersion = true;
                    mProVersionPurchaseToken = entry.getKey();
                }
            }
        }

        // The feature level depends on the flags just computed, so it is recalculated right away.
        calculateFullFeatureActivation();

        // Logged-in community users get their premium state pushed to the server after each
        // change.
        if (Config.ENABLED_COMMUNITY && XLContentUtils.isLoggedIn()) {
            //tell the server that something has happened with regards to our premium features
            XLContentUtils.updatePremiumState();
        }
    }

    public boolean initStarted() {
        return mInitState != InitializationState.NotStarted;
    }

    public boolean initInterrupted() {
        return mInitState == InitializationState.Interrupted;
    }

    public boolean initCompleted() {
        return mInitState == InitializationState.Completed;
    }

    public RMRenderableInfosAPI getRenderableInfosAPI() {
        return mRenderableInfos;
    }

    public void createShapeIcon(Integer shapeID, Intent i, float lon, float lat, String icon, String label, String title, String category, String description, float range, float elevation, float nearCullRange, float farCullRange, int fontSize, Vector4f fontColor) {
        mRenderableInfos.createShapeIcon(shapeID, i, lon, lat, icon, label, title, category, description, range, elevation, nearCullRange, farCullRange, fontSize, fontColor);
    }

    public boolean removeShape(Integer shapeID) {
        return mRenderableInfos.removeShape(shapeID);
    }

    public void setExtraShapeLayerName(String newName) {
        this.m_extraShapeLayerName = newName;
    }

    public boolean shapeIdExists(Integer shapeID) {
        return mRenderableInfos.shapeIdExists(shapeID);
    }

    public String getExtraShapeLayerName() {
        return m_extraShapeLayerName;
    }

    /**
     * Builds without a pro purchase treat every user as pro.
     */
    public boolean isPro() {
        return mProVersion || !Config.HAS_PRO_VERSION_PURCHASE;
    }

    public boolean isSemiPro() {
        return mProVersion || mSemiProVersion || !Config.HAS_PRO_VERSION_PURCHASE;
    }

    /**
     * Null until onCreate runs, so static helpers calling getInstance() must not run earlier.
     */
    public static ScarpedApp getInstance() {
        return sInstance;
    }

    public ScarpedApplication getScarpedApp() {
        return mScarpedApp;
    }

    /**
     * Overrides Context.getDisplay with the display captured in finalizeInitialization; null
     * before that.
     */
    @Override
    public Display getDisplay() {
        return mDisplay;
    }

    public FilterExpression getFilterExpression() {
        return mFilterExpression;
    }

    public void setFilterExpression(FilterExpression filterExpr) {
        mFilterExpression = filterExpr;
    }

    public FlyToInformation getFlyToInfo() {
        return mFlyTo;
    }

    public FlyToInformation getLastFlyToInfo() {
        return mLastFlyTo;
    }

    /**
     * A null argument clears the pending target but keeps the last one.
     */
    public void setFlyToInfo(FlyToInformation flyToInfo) {
        mFlyTo = flyToInfo;
        // remember the most recent non-null target
        if (flyToInfo != null) {
            mLastFlyTo = flyToInfo;
        }
    }

    public boolean getNextFlyToShouldTriggerShapeHighlighting() {
        return mNextFlyToShouldTriggerShapeHighlighting;
    }

    public void setNextFlyToShouldTriggerShapeHighlighting(boolean b) {
        mNextFlyToShouldTriggerShapeHighlighting = b;
    }

    @Deprecated
    public void setGPSOverrideEnabled(boolean trigger) {
        mGPSOverrideEnabled = trigger;
    }

    @Deprecated
    public boolean isGPSOverrideEnabled() {
        return mGPSOverrideEnabled;
    }

    @Deprecated
    public boolean getGPSOverrideEnabled() {
        return mGPSOverrideEnabled;
    }

    public void setMockVector(double[] loc) {
        mMockVector = loc;
    }

    public double[] getMockVector() {
        return mMockVector;
    }

    public void setGLView(GLView view) {
        mGLView = view;
    }

    public GLView getGLView() {
        return mGLView;
    }

    /**
     * Keeps at most one shape renderable enabled through this method: the previous one is disabled
     * first. The new renderable is remembered only if this call enabled it, so a renderable that
     * was already on stays on.
     */
    public void setLastShapeObject(BigInteger obj) {
        // disable the previously highlighted shape renderable
        if (mLastShapeObject != null) {
            mScarpedApp.getScarpedRendererAPI().disableShapeRenderable(mLastShapeObject);
            mLastShapeObject = null;
        }
        if (obj != null) {
            BigInteger shapeRenderableId = mScarpedApp.getShapeDatabaseAPI()
                    .getShapeRenderableIDFromShapeID(obj);
            if (!mScarpedApp.getScarpedRendererAPI().isShapeRenderableEnabled(shapeRenderableId)) {
                mScarpedApp.getScarpedRendererAPI().enableShapeRenderable(shapeRenderableId);
                mLastShapeObject = shapeRenderableId;
            }
        }
    }

    public BigInteger getLastShapeObject() {
        return mLastShapeObject;
    }

    /**
     * Order matters: the instance is published first for static helpers, preferences come before
     * any PreferenceKeys read, the network receiver exists before initialization checks the
     * connection, and initialization runs last.
     */
    @Override
	public void onCreate() {
		Log.e(TAG, "onCreate()");
		super.onCreate();

		sInstance = this;

			PreferenceKeys.initialize(this);

			// The first start time is written only once, when it still holds 0; the start counter
			// grows on each process start.
			if (PreferenceKeys.get(PreferenceKeys.FirstAppStartTime) == 0)
			{
				PreferenceKeys.put(PreferenceKeys.FirstAppStartTime, new Date().getTime());
			}
			PreferenceKeys.put(PreferenceKeys.AppStartsCounter, PreferenceKeys.get(PreferenceKeys.AppStartsCounter) + 1);

		mOrientationEventListener = new OrientationEventListener(this);

		RMNetworkReceiver.setContext(this);

		registerActivityLifecycleCallbacks(this);

		mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		CommonUtils.mPrefsSetter(mPrefs);

		// The &= can only switch the flag off here; onAPIPostInitialization later assigns the
		// preference value directly.
		Config.ACCEPT_EVERY_SINGLE_SAMPLE &= mPrefs.getBoolean("ACCEPT_EVERY_SINGLE_SAMPLE", PreferenceKeys.AcceptEverySingleSampleDefaultValue);

        mNetworkReceiver = new RMNetworkReceiver(this);

		RMBillingManager.SKU_PRO = getString(R.string.pro_version_SKU);

        // Exactly one analytics backend is set up: Firebase, or the tracker-based library, whose
        // opt-out is the inverse of the two usage-statistics preferences.
        if (Config.USE_FIREBASE_ANALYTICS)
        {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            setTrackingEnabled(PreferenceKeys.get(PreferenceKeys.TrackUsageStatistics) && PreferenceKeys.getBooleanPreference("ALLOW_GOOGLE_ANALYTICS_TRACKING", PreferenceKeys.AllowGATrackingDefaultValue));
        }
        else {
            GoogleAnalytics.getInstance(this).setAppOptOut(!PreferenceKeys.get(PreferenceKeys.TrackUsageStatistics) || !PreferenceKeys.getBooleanPreference("ALLOW_GOOGLE_ANALYTICS_TRACKING", PreferenceKeys.AllowGATrackingDefaultValue));
            // Init Tracker
            analyticsTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId));
            analyticsTracker.enableAutoActivityTracking(getResources().getBoolean(R.bool.ga_autoActivityTracking));
            analyticsTracker.enableExceptionReporting(getResources().getBoolean(R.bool.ga_reportUncaughtExceptions));
        }

        // Latitude first, longitude second, read from dimension resources.
        DUMMY_POINT = new double[] {PreferenceKeys.getFloatFromResources(R.dimen.mock_position_lat),
		                            PreferenceKeys.getFloatFromResources(R.dimen.mock_position_lon)};

        PACKAGE_NAME = getPackageName();

		// Sensors that the device lacks are null; registerSensorListeners falls back from a
		// missing rotation sensor.
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mSensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mSensorMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		mSensorRotation = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

		// Initialization runs synchronously on the main thread during onCreate.
		mRunInit.run();

		NetworkDownloads.registerRequestListener(this);
	}

    public Tracker getAnalyticsTracker()
    {
        return analyticsTracker;
    }

    /**
     * Uses the Firebase instance, which is created only when Config.USE_FIREBASE_ANALYTICS is set.
     */
    public void setTrackingEnabled(boolean enabled)
    {
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
    }

    /**
     * Also depends on the Firebase instance from onCreate.
     */
    public void setScreenNameForTracker(Activity activity, String screenName)
    {
        mFirebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }



	/**
	 * Moves data from an old fixed storage folder into the app's cache and files folders, restores
	 * purchase and region-pass state, creates the engine, and either finishes startup now or
	 * leaves it Interrupted for a later finalizeInitialization.
	 */
	protected void initializeInstance() {
		// move data from the legacy storage location into the app's external directories
		File legacyDir = new File("/mnt/sdcard/jalmetix/Zugspitze Sommer");
		if (legacyDir.exists()) {
			File cacheDir = new File("/mnt/sdcard/Android/data/de.jalmetix.zugspitze/cache");
			cacheDir.mkdirs();
			new File(legacyDir, "assets").renameTo(new File(cacheDir, "assets"));
			File netcacheDir = new File(legacyDir, "netcache");
			netcacheDir.renameTo(new File(cacheDir, "netcache"));
			netcacheDir.getParentFile().renameTo(new File(cacheDir.getParentFile(), "files"));
		}

        // The engine's native side needs the application context before the engine singleton is
        // created a few lines below.
        AndroidJNIGlue.nativeSetAndroidApplicationContext(getApplicationContext());

		// A stored token different from the default means a pro purchase was seen before; alpha
		// builds are pro regardless.
		mProVersionPurchaseToken = PreferenceKeys.get(PreferenceKeys.ProVersionPurchaseToken);
		mProVersion = !mProVersionPurchaseToken.equals(PreferenceKeys.ProVersionPurchaseToken.defaultValue) || isAlphaVersion();

		if (!mProVersion) {
			mSemiProVersionPurchaseToken = PreferenceKeys.get(PreferenceKeys.SemiProVersionPurchaseToken);
			mSemiProVersion = !mSemiProVersionPurchaseToken.equals(PreferenceKeys.SemiProVersionPurchaseToken.defaultValue);
		}

		// All region passes share one expiry timestamp. If it has passed (or is missing and reads
		// as 0), the set is emptied and saved; otherwise each region is mapped to that timestamp.
		Set<String> pregions = mPrefs.getStringSet("PREGIONS", PreferenceKeys.PRegionsDefaultValue);
		Date ts = new Date(mPrefs.getLong("PREGIONS_TS", 0));
		Date currentDate = new Date();
		int comparison = currentDate.compareTo(ts);
		if (comparison > 0) { // if current date is after (later than) ts
			pregions.clear();
			mPrefs.edit().putStringSet("PREGIONS", pregions).apply();
		} else { // update mPRegions
			synchronized (mPRegions) {
				for (String region : pregions) {
					mPRegions.put(region, ts);
				}
			}
		}

        mScarpedApp = ScarpedApplicationSingletonWrapper.scarpedApplication();

		mScarpedApp.enableDebugMessages(mDebugMode);

		// Passing false means an available offline region does not count as a connection here.
		boolean connEstablished = isConnectionEstablished(false);

		// && binds tighter than ||: startup waits if asking before update checks is configured and
		// there is a connection, or if asking without WiFi is configured and the connection is
		// mobile.
		if (Config.ALWAYS_ASK_BEFORE_CHECKING_FOR_SERVER_UPDATES &&
			connEstablished ||
			Config.ALWAYS_ASK_BEFORE_CHECKING_FOR_SERVER_UPDATES_WITHOUT_WIFI &&
			connEstablished &&
			mNetworkReceiver.getCurrentState() == RMNetworkReceiver.STATE.MOBILE_CONNECTED)
		{
			// initialization is finished later via finalizeInitialization(...)
			mInitState = InitializationState.Interrupted;
		}
		else 
			finalizeInitialization(connEstablished);
	}

	/**
	 * Does the engine startup once; the initCompleted guard makes repeated calls return early.
	 * mInitState moves to Started and then Completed.
	 */
	public void finalizeInitialization(boolean allowConnections)
	{
		if (!initCompleted())
		{
			mInitState = InitializationState.Started;
			mDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();

			DisplayMetrics metrics = new DisplayMetrics();
			mDisplay.getMetrics(metrics);

            mSplashSyncProgressUpdates = new SplashSyncProgressUpdates();

			SubsystemParameters params = new SubsystemParameters();
            // A system proxy, when configured, is handed to the engine's network layer.
            String proxyHost = Proxy.getDefaultHost();
            int proxyPort = Proxy.getDefaultPort();
            if (proxyHost != null)
            {
                params.setM_proxyHostName(proxyHost);
                params.setM_proxyPort(proxyPort);
            }

            params.setM_proVersion(mProVersion);

            // Only mounted external directories are offered as coverage storage; the base path is
            // the parent of the external files directory, or of the internal one when external
            // storage is unavailable.
            params.setCoverageStoragePaths(Utils.toStringArray(getExternalFilesDirectories("coverage")));
            if (getExternalFilesDir(null) != null) {
                params.setBasePath(getExternalFilesDir(null).getParentFile().getAbsolutePath());
            } else {
                params.setBasePath(getFilesDir().getParentFile().getAbsolutePath());
            }
            params.setDesiredLanguage(Utils.getLanguageCode());

            params.setM_initialRegion(PreferenceKeys.get(PreferenceKeys.LastActiveRegion));

			mScarpedApp.enableDebugMessages(false);

			// Started in portrait with the current pixel size; allowConnections decides whether
			// the engine may go online during startup, and the splash callback receives sync
			// progress.
			mScarpedApp.startup(metrics.widthPixels,
					metrics.heightPixels,
					DisplayInformationAPI.DisplayOrientation.Portrait,
					params,
					allowConnections,
					mSplashSyncProgressUpdates);

			// Follow-user mode is always off after a fresh start, whatever was stored before.
			SharedPreferences.Editor settingsEditor = mPrefs.edit();
			settingsEditor.putBoolean("FOLLOW_USER_POS_NAVIGATION", false);
			settingsEditor.apply();

			mLastShapeObject = null;
			mMockVector = null;

			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);

			Log.i(TAG, "Created Instance of ScarpedApplication (Display: "
					+ mDisplay.getHeight() + "/" + mDisplay.getWidth() + "; Debug-Mode: " + mDebugMode
					+ ")");

			// Pro state is known by now, so the feature level can be computed before Completed is
			// set.
			calculateFullFeatureActivation();

            mInitState = InitializationState.Completed;
            onInitCompleted();
		}
	}

    public DefaultQuickLinkFactory getQuickLinkFactory() {
        return DefaultQuickLinkFactory.getInstance();
    }
    public static boolean isAPIPostInitializationDone() { return sAPIPostInitializationDone; };

    /**
     * Runs once the engine has finished starting: sets up billing, location, network policy,
     * preference migrations, track colours, region state and extensions, and finally sets
     * sAPIPostInitializationDone.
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
                initializeLocationManager();
            }
        });

        // Control network use
        if(!getCurrentNetworkState().equals(RMNetworkReceiver.STATE.WIFI_CONNECTED)) {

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
        baseApp.getScarpedApp().getOfflineCoverageAPI().setOfflineCoverageDownloadListener(RMOfflineMapsFragment.sOfflineCoverageDownloadUpdates);

        // Use the latest supported filter smoother version
        trackManagerAPI.setDefaultFilterSmootherVersion(trackManagerAPI.getMaxSupportedFilterSmootherVersion());

        // Import old track color settings into new API style as we changed all keys
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Old colour keys are copied to the new group keys only when the new key is still unset,
        // then deleted; e.g. a stored COLOR_SHARED_TRACK moves to the shared group key unless that
        // key already holds a colour.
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
            String trackOrigin = PreferenceKeys.parseOriginFromTrackGroupColorKey(currentColorKey);
            String trackType = PreferenceKeys.parseTypeFromTrackGroupColorKey(currentColorKey);

            // Group header keys carry this type name but refer to the whole group, which the
            // engine addresses with an empty type.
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
        currentlyFollowedShape = PreferenceKeys.InvalidShapeID;
        sRouteAlongShape = PreferenceKeys.InvalidShapeID;

        // Make sure the currently shown routing line gets removed from application state when application gets restarted
        RMRoutingOverlay.clearRoutingPoints();

        // With no dynamic regions defined, the camera jumps to the active region of the region
        // selection API instead.
        if (dynamicRegionsAPI.getRegionCount() == 0) {
            // If we do not have any region already defined which could be activated...
            RegionSelectionAPI regionAPI = ScarpedApp.getInstance().getScarpedApp().getRegionSelectionAPI();
            regionAPI.jumpToRegion(regionAPI.getActiveRegion());
        }

        Config.ACCEPT_EVERY_SINGLE_SAMPLE = sharedPrefs.getBoolean("ACCEPT_EVERY_SINGLE_SAMPLE",
                PreferenceKeys.AcceptEverySingleSampleDefaultValue);
        // Runs while mSplashSyncProgressUpdates is still set, so a default-region activation
        // reports progress to the splash screen before the next line drops it.
        baseApp.checkDefaultRegionActivation();

        updateDecoLayer();

        mSplashSyncProgressUpdates = null;

        // Some initial settings needed
        getInstance().getScarpedApp().getDisplayInformationAPI().setDPI(getResources().getDisplayMetrics().xdpi,
            getResources().getDisplayMetrics().ydpi);
        Log.i(TAG, "INITIAL SETTING - Device Resolution: " + getResources().getDisplayMetrics().xdpi + "/" + getResources().getDisplayMetrics().ydpi);

        // Balloons may use at most half the screen width, e.g. 540 px on a 1080-px-wide screen.
        BalloonOverlayView.Companion.setSMaxBalloonWidth(getResources().getDisplayMetrics().widthPixels / 2);
        Log.i(TAG, "INITAL SETTING - Max Balloon Size: " + getResources().getDisplayMetrics().widthPixels / 2);

        Log.i(TAG,"INITIAL SETTING - Language: " + language);

        if(Config.SKIAMADE)
            getScarpedApp().getScarpedRendererAPI().setUserPositionLabel(CommonUtils.translateString("mlt_my_user_position_label"));

        // A recording that survived a process restart gets its foreground service started again.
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
                externalStartup = Class.forName("de.jalmetix.external.Startup");
            } catch (ClassNotFoundException e1) {}
            if (externalStartup != null) {
                final Class finalExternalStartup = externalStartup;
                CommonUtils.uiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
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
        // The callback object is kept in a field so the engine callback stays reachable for as
        // long as the app runs.
        getScarpedApp().getTrackManagerAPI().registerTrackChangeCallback(mTrackChangeUpdates);

        // Set a flag to indicate that the API post initialization is done
        sAPIPostInitializationDone = true;
    }

    public static boolean checkForAccessFineLocationPermission() {
        int accessFineLocationGranted =
                PermissionChecker.checkCallingOrSelfPermission(
                        getInstance(),
                        Manifest.permission.ACCESS_FINE_LOCATION);

        return accessFineLocationGranted == PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * Creates the manager and listener once, then re-evaluates live-tracking location updates on
     * every call; without the fine-location permission nothing happens.
     */
    public void initializeLocationManager() {
        if(checkForAccessFineLocationPermission()) {
            //Necessary permission (ACCESS_FINE_LOCATION) was already granted!
            if (mLocationManager == null) {
                // Acquire a reference to the system Location Manager
                mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                mLocationListener = new RMLocationListener();
            }

            updateMLTLocationRequests();
        }
    }

    /**
     * Returns translation keys, not text; callers translate them.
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

    /**
     * Registers this object for fixes while a live-tracking session runs and unregisters it
     * otherwise; repeated calls are harmless only as far as the listener's register and unregister
     * are.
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
     * With mapRequest, an offline region counts as being connected. Mobile data counts only when
     * the user allows network use on mobile; otherwise only a connected WiFi returns true.
     */
    public boolean isConnectionEstablished(boolean mapRequest) {
        if(mapRequest && isRegionAvailable())
            return true;
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if(PreferenceKeys.get(PreferenceKeys.NetworkUsageOnMobile)) {
            NetworkInfo activeMobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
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
     * An invalid index is replaced by the active region. If none is active and no regions are
     * defined, any coverage that is Available or Outdated counts; if regions exist, the default
     * region name is used. The named region counts as available when one associated coverage is
     * Available or Outdated.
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

    /**
     * False until initializeLocationManager has created the manager.
     */
    public boolean isProviderEnabled() {
        if(mLocationManager == null)
            return false;
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean hasUserPosition() {
        return mLocationListener != null && mLocationListener.getLastKnownLocation() != null;
    }

    public Location getUserPosition() {
        return mLocationListener != null ? mLocationListener.getLastKnownLocation() : null;
    }

    public boolean isFineLocation(Location userPosition) {
        return mLocationListener != null && mLocationListener.isFineLocation(userPosition);
    }

    public void acquireWakeLock() {
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    /**
     * Duplicate check compares referents, so registering the same listener twice returns false the
     * second time.
     */
    public boolean registerBerchtesgadenServerRequestsListener(IBerchtesgadenServerRequestsCallback listener) {
        if(CommonUtils.findInWeakRefArray(listener, mBerchtesgadenServerRequestsListeners) < 0) {
            mBerchtesgadenServerRequestsListeners.add(new WeakReference<IBerchtesgadenServerRequestsCallback>(listener));
            return true;
        }
        return false;
    }

    public boolean unregisterBerchtesgadenServerRequestsListener(IBerchtesgadenServerRequestsCallback listener) {
        int findInWeakRefArray = CommonUtils.findInWeakRefArray(listener, mBerchtesgadenServerRequestsListeners);

        if(findInWeakRefArray >= 0) {
            mBerchtesgadenServerRequestsListeners.remove(findInWeakRefArray);
            return true;
        }
        return false;
    }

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

	/**
	 * When location services are off, asks the user to enable them (rate-limited by
	 * showGPSInfowindow). Returns false before the location listener exists.
	 */
	public boolean registerLocationListener(LocationListener listener) {
		if (mLocationManager != null && !isGpsActivated()) {
			showGPSInfowindow(RMActivity.getForegroundActivity());
		}
		return mLocationListener != null
				&& mLocationListener.registerLocationListener(listener);
	}

	public boolean registerUserPositionsUpdateListener(
			UserPositionsUpdateListener listener) {
		if (listener != null && !mUserPositionsUpdateListeners.contains(listener)) {
			mUserPositionsUpdateListeners.add(listener);
			return true;
		}
		return false;
	}

	public boolean unregisterUserPositionsUpdateListener(
			UserPositionsUpdateListener listener) {
		if (listener != null) {
			return mUserPositionsUpdateListeners.remove(listener);
		}
		return false;
	}

	public boolean registerTapListener(ITapListener listener) {
		if (listener != null && !mTapListeners.contains(listener)) {
			mTapListeners.add(listener);
			return true;
		}
		return false;
	}

	public boolean unregisterTapListener(ITapListener listener) {
		if (listener != null) {
			return mTapListeners.remove(listener);
		}
		return false;
	}

	/**
	 * Map-coordinate overload; the int overload below passes screen positions to same-named
	 * listener methods.
	 */
	public void notifyAboutTap(float lat, float lon, boolean longTap) {
		for (ITapListener listener : mTapListeners) {
			if (longTap) {
				listener.onLongTap(lat, lon);
			} else {
				listener.onTap(lat, lon);
			}
		}
	}
	
	public void notifyAboutTap(int x, int y, boolean longTap) {
		for (ITapListener listener : mTapListeners) {
			if (longTap) {
				listener.onLongTap(x, y);
			} else {
				listener.onTap(x, y);
			}
		}
	}
	
	public boolean registerTrackChangeListener(ITrackChangeCallback listener) {
		if (listener != null && !mTrackChangeListeners.contains(listener)) {
			return mTrackChangeListeners.add(listener);
		}
		return false;
	}
	
	public boolean unregisterTrackChangeListener(ITrackChangeCallback listener) {
		if (listener != null) {
			return mTrackChangeListeners.remove(listener);
		}
		return false;
	}

	public boolean registerRequestCallbackListener(IRequestCallbackListener listener) {
		if (listener != null && !mRequestCallbackListeners.contains(listener)) {
			mRequestCallbackListeners.add(listener);
			return true;
		}
		return false;
	}

	public boolean unregisterRequestCallbackListener(IRequestCallbackListener listener) {
		if (listener != null) {
			return mRequestCallbackListeners.remove(listener);
		}
		return false;
	}

	///
	/// NETWORK - Features
	///
	public static boolean registerConnectionChangeListener(IConnectionChangeListener listener) {
		if (mNetworkReceiver.getListenerCount() == 0 && listener != null) {
			IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
			getInstance().registerReceiver(mNetworkReceiver, intentFilter);
		}

		return mNetworkReceiver.registerConnectionChangeListener(listener);
	}

	/**
	 * The receiver is unregistered once its listener count drops to zero.
	 */
	public static boolean unregisterConnectionChangeListener(IConnectionChangeListener listener) {
		boolean ok = mNetworkReceiver.unregisterConnectionChangeListener(listener);

		if (mNetworkReceiver.getListenerCount() == 0) {
			getInstance().unregisterReceiver(mNetworkReceiver);
		}

		return ok;
	}

	public static RMNetworkReceiver.STATE getCurrentNetworkState() {
		return mNetworkReceiver.getCurrentState();
	}

	/**
	 * Return a flag indicating whether or not network connect is allowed. Connections over mobile networks are only allowed if
	 * the user enabled network usage on mobile.
	 */
	public static boolean connectionsAllowed() {
		// E.g. with mobile use disabled: on mobile the result is false, on WiFi or with no
		// connection it is true.
		if (!PreferenceKeys.get(PreferenceKeys.NetworkUsageOnMobile)) {
			return !getCurrentNetworkState().equals(
					RMNetworkReceiver.STATE.MOBILE_CONNECTED);
		}

		return true;
	}

	/**
	 * @return true if streaming of tiles and data is allowed, false otherwise. Streaming is always allowed if the user enabled
	 *         streaming on mobile; otherwise only when not on a mobile connection and connections are allowed.
	 */
	public static boolean streamingAllowed() {

		// Mobile streaming enabled means always true; otherwise a mobile connection returns false,
		// and other states depend on connectionsAllowed.
		if (PreferenceKeys.get(PreferenceKeys.StreamingOnMobile)) {
			return true;
		} else {
			return !getCurrentNetworkState().equals(
					RMNetworkReceiver.STATE.MOBILE_CONNECTED)
					&& connectionsAllowed();
		}
	}

	///
	/// EVENTS
	///
	public void onUserPositionsUpdate() {
		for (final UserPositionsUpdateListener listener : mUserPositionsUpdateListeners) {
			CommonUtils.uiHandler().post(new Runnable() {
				public void run() {
					listener.onUserPositionsUpdate();
				}
			});
		}
	}

	public boolean unregisterLocationListener(LocationListener listener) {
		return mLocationListener != null
				&& mLocationListener.unregisterLocationListener(listener);
	}

	public boolean registerGpsStateListener(GpsStateListener listener) {
		return mLocationListener != null && mLocationListener.registerGpsStateListener(listener);
	}

	public boolean unregisterGpsStateListener(GpsStateListener listener) {
		return mLocationListener != null
				&& mLocationListener.unregisterGpsStateListener(listener);
	}

	public void releaseWakeLock() {
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	/** Returns if GPS-Updates are enabled. This may rely on the application state. **/
	public boolean isLocationUpdate() {
		return mLocationListener != null && mLocationListener.isListening();
	}

	/**
	 * Returns a flag indicating whether or not the location listener has GPS available.
	 **/
	public boolean isGpsAvailable() {
		return mLocationListener != null && mLocationListener.isGpsAvailable();
	}

	/**
	 * Returns a flag indicating whether or not the GPS service is activated.
	 */
	public static boolean isGpsActivated() {
		return getInstance().isProviderEnabled();
	}

	/**
	 * Returns the last known location.
	 * 
	 * @warning May be null.
	 * @return The current Location object.
	 */
	public Location getLastKnownLocation() {

		return mLocationListener != null ? mLocationListener.getLastKnownLocation()
				: null;
	}

	/**
	 * Asks the user to activate the GPS service, using the foreground activity.
	 */

	public static AlertDialog showGPSInfowindow() {
		return showGPSInfowindow(RMActivity.getForegroundActivity());
	}

	public static AlertDialog showGPSInfowindow(final RMActivity activity) {
		return showGPSInfowindow(activity, false);
	}

	/**
	 * The timestamp is set before the dialog is built, so the five-minute window starts now; if no
	 * dialog ends up shown, the earlier value is restored. E.g. a call three minutes after the
	 * previous dialog shows nothing unless ignoreTimeOfLastDialogPresentation is set.
	 */
	public static AlertDialog showGPSInfowindow(final RMActivity activity,
			boolean ignoreTimeOfLastDialogPresentation) {
		// Another dialog can only be shown after five minutes unless the time check is ignored.

		// Remember the previous timestamp so it can be restored if no dialog is presented.
		Date lastPresentation = sLastGPSDialogPresentation;


		// Without the fine-location permission there is nothing to enable, so no dialog appears.
		if (activity != null && checkForAccessFineLocationPermission()) {
			if (ignoreTimeOfLastDialogPresentation
					|| sLastGPSDialogPresentation.getTime() < new Date().getTime() - 300 * 1000) {

				sLastGPSDialogPresentation = new Date();

				Builder builder = new Builder(activity);
				builder.setTitle(CommonUtils.translateString("gps_dialog_title"))
						.setMessage(
								CommonUtils.translateString("gps_dialog_message"))
						.setPositiveButton(
								CommonUtils.translateString("okLabel"),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {

										Intent gpsOptionsIntent = new Intent(
												android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
										activity.startActivity(gpsOptionsIntent);
									}
								})
						.setNegativeButton(CommonUtils.translateString("abort"),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});

				if (activity != null && !activity.isFinishing()) {
					try {
						return builder.show();
					} catch (Exception ex) {
						Log.e(TAG, ex.toString());
					}
				}
			}
		}
		// We didn't present a dialog because of some checks. => reset timer
		sLastGPSDialogPresentation = lastPresentation;

		return null;
	}

	// /End of GPS - handling stuff ///

	public boolean activateDynamicRegion(long regionIndex,
			SyncPersistentsProgressCallback callback) {
		return activateDynamicRegion(regionIndex, callback, false);
	}

	/**
	 * Changing region clears the temporary shape selection and asks the engine to switch; the
	 * return value says whether the region could be activated. Calling it for the already active
	 * region only records its name and destination and returns true.
	 */
	public boolean activateDynamicRegion(long regionIndex,
			SyncPersistentsProgressCallback callback, boolean ignoreDestination) {

		DynamicRegionsAPI api = getScarpedApp().getDynamicRegionsAPI();

		if (api.getActiveRegion() != regionIndex) {
			setSelectedShapeIDs(null);

			boolean isActivateable = api.setActiveRegion(regionIndex, callback);

			// Erase the stored sync size prefs of this region.
			String regionIndexString = Long.toString(regionIndex);

			// On success the cached sync-size values are dropped and the region is marked
			// activateable; on failure only the cached sizes are dropped.
			if (isActivateable) {
				PreferenceKeys.remove(PreferenceKeys.LastSyncSizeForRegionIndex,
						regionIndexString);
				PreferenceKeys.remove(
						PreferenceKeys.LastSyncSizeForRegionIndexTimestamp,
						regionIndexString);
				PreferenceKeys.put(
						PreferenceKeys.LastSyncSizeForRegionIndexActivateable,
						regionIndexString, isActivateable);
				// ignoreDestination keeps the stored region-selection destination, e.g. for the
				// default activation in checkDefaultRegionActivation.
				if (!ignoreDestination) {
					PreferenceKeys.put(
							PreferenceKeys.CurrentRegionSelectionDestination,
							api.getDestinationContainingRegion(regionIndex));
				}
			} else {
				PreferenceKeys.remove(PreferenceKeys.LastSyncSizeForRegionIndex,
						regionIndexString);
				PreferenceKeys.remove(
						PreferenceKeys.LastSyncSizeForRegionIndexTimestamp,
						regionIndexString);
			}

			// LastActiveRegion is written only if the engine really switched, which may happen
			// even when the result says not activateable.
			if (api.getActiveRegion() == regionIndex) {
				String regionName = api.getName(regionIndex);
				PreferenceKeys.put(PreferenceKeys.LastActiveRegion, regionName);
			}

			// Rebuild the side menu for the new region.
			if (isActivateable) {
				QuickLinkFactory.updateDrawer();
			}

			// The deco layer depends on the season of the newly active region.
			updateDecoLayer();
			return isActivateable;
		} else {
			String regionName = api.getName(regionIndex);
			PreferenceKeys.put(PreferenceKeys.LastActiveRegion, regionName);

			if (!ignoreDestination) {
				PreferenceKeys.put(PreferenceKeys.CurrentRegionSelectionDestination,
						api.getDestinationContainingRegion(regionIndex));
			}
		}

		return true;
	}

	/**
	 * Returns the looked-up index even when invalid; activation is attempted only for a valid one.
	 */
	public long activateDynamicRegion(String regionName) {
		long index = getScarpedApp().getDynamicRegionsAPI().getRegionIndex(regionName);

		if (index != DynamicRegionsAPI.getInvalidRegionIndex()) {
			activateDynamicRegion(index, null);
		}

		return index;
	}

	/**
	 * With Config.OUTDOOR_GUIDES, winter regions drop the roads layer and non-winter regions get
	 * it back when the layer is empty or aerial; any other layer is kept. Otherwise roads are
	 * always set.
	 */
	public void updateDecoLayer() {
		DynamicRegionsAPI api = getScarpedApp().getDynamicRegionsAPI();

		if (Config.OUTDOOR_GUIDES) {
			// No roads in winter.
			if (ScarpedApp.currentStyleIsWinter() && api.getDecoLayer().equals("roads-tms")) {
				api.setDecoLayer("");
			} else if (!ScarpedApp.currentStyleIsWinter() && (api.getDecoLayer().equals("") || api.getDecoLayer().equals("aerial-tms"))) {
				// Roads outside winter.
				api.setDecoLayer("roads-tms");
			}
		} else {
			// Show the roads!
			api.setDecoLayer("roads-tms");
		}
	}

	public int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public int getScreenHeight() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Checks the screen size. If the screen's shorter side is at most 3.5", the app should not support landscape mode.
	 * 
	 * @return true if app does not support landscape orientation.
	 */
	public static boolean shouldNotSupportLandscapeOrientation() {
		// Pixels divided by density times 160 give inches; e.g. 720 px at density 2.0 is 2.25
		// inches, which is at most 3.5, so landscape is not supported.
		DisplayMetrics metrics = getInstance().getResources().getDisplayMetrics();
		double yInches = metrics.heightPixels / (metrics.density * 160.0);
		double xInches = metrics.widthPixels / (metrics.density * 160.0);
		double screenInches = Math.min(yInches, xInches);

		if (screenInches <= 3.5) {
			return true;
		}

		return false;
	}

	/**
	 * Returns a string describing the absolut applications persistent path on the local file system.
	 */
	public String getPersistentsPath() {
		if (mPersistentsPath != null) {
			return mPersistentsPath;
		}

		mPersistentsPath = getScarpedApp().getPersistentsPath();
		RMTopoManager.Companion.setPersistentsPath(mPersistentsPath);
		return mPersistentsPath;
	}

	public String getTempPath() {
		return this.getExternalCacheDir().getAbsolutePath();
	}

	/**
	 * RT holds the trial region's name; RTT, the trial start in RFC 2445 format, is written only
	 * when RT is missing, so changing the name keeps the original start. commit writes
	 * synchronously.
	 */
	private void writeRegionTrialPrefs(long regionIndex) {
		if (!mPrefs.contains("RT")) {
			Time time = new Time();
			time.setToNow();
			mPrefs.edit().putString("RT", getScarpedApp().getDynamicRegionsAPI().getName(regionIndex))
					.putString("RTT", time.format2445()).commit();
		} else {
			mPrefs.edit().putString("RT", getScarpedApp().getDynamicRegionsAPI().getName(regionIndex)).commit();
		}
	}

	/**
	 * writeRegionTrialPrefs stores a String under RT, so getLong throws ClassCastException and the
	 * name is resolved through getRegionIndex. A missing RT yields the invalid default. An invalid
	 * or non-purchase index removes RT and returns invalid.
	 */
	private long getTrialRegionIndexApp() {
		DynamicRegionsAPI api = getScarpedApp().getDynamicRegionsAPI();

		// Transition from old version (with name in RT entry)
		long trialRegionIndex;
		try {
			trialRegionIndex = mPrefs.getLong("RT", DynamicRegionsAPI.getInvalidRegionIndex());
		} catch (ClassCastException e) {
			trialRegionIndex = api.getRegionIndex(mPrefs.getString("RT", ""));
		}

		if (trialRegionIndex != DynamicRegionsAPI.getInvalidRegionIndex() && api.isPurchase(trialRegionIndex)) {
			return trialRegionIndex;
		}

		mPrefs.edit().remove("RT").commit();
		return DynamicRegionsAPI.getInvalidRegionIndex();
	}

	/**
	 * Empty string when no valid trial region is recorded locally.
	 */
	private String getTrialRegionNameApp() {
		long trialRegionIndex = getTrialRegionIndexApp();
		if (trialRegionIndex == DynamicRegionsAPI.getInvalidRegionIndex()) {
			return "";
		} else {
			return getScarpedApp().getDynamicRegionsAPI().getName(trialRegionIndex);
		}
	}

	/**
	 * Returns a flag indicating whether or not the trial period of the region that started it has expired.
	 * 
	 * @return false if no region has started a trial period.
	 */
	public boolean isRegionTrialExpired() {
		long trialRegionIndex = getTrialRegionIndexApp();
		if (trialRegionIndex == DynamicRegionsAPI.getInvalidRegionIndex()) {
			return false;
		} else {
			return getScarpedApp().getDynamicRegionsAPI().isRegionTrialExpired(trialRegionIndex)
					|| isRegionTrialExpired(trialRegionIndex);
		}
	}

	/**
	 * Returns a flag indicating whether or not the trial period has expired for the given region. If no region has started a
	 * trial period yet, the trial is started for the given region.
	 * 
	 * @param regionIndex
	 *            The index of the region whose trial period is checked.
	 * @return true if the trial was started by another region or more than 14 days have passed since its start.
	 */
	private boolean isRegionTrialExpired(long regionIndex) {
		// Side effect: if no purchasable region owns the trial, it is started for regionIndex and
		// false is returned. Another region's trial counts as expired; the own trial expires 14
		// days (1,209,600,000 ms) after RTT.
		DynamicRegionsAPI api = getScarpedApp().getDynamicRegionsAPI();

		long trialRegionIndex = getTrialRegionIndexApp();
		if (trialRegionIndex == DynamicRegionsAPI.getInvalidRegionIndex() || !api.isPurchase(trialRegionIndex)) {
			// No region has triggered the trial period at all OR the triggering region is not a purchase
			writeRegionTrialPrefs(regionIndex);
			return false;
		}

		if (trialRegionIndex != regionIndex) {
			// Trial period has been triggered by another region
			return true;
		}

		// Same region demands a trial period.
		Time now = new Time();
		now.setToNow();
		Time timeOfTrialPeriodStart = new Time();
		// A missing RTT parses as the epoch start, which makes the trial look expired.
		timeOfTrialPeriodStart.parse(mPrefs.getString("RTT", "19700101T000000Z"));
		return now.toMillis(false) - timeOfTrialPeriodStart.toMillis(false) > 1209600000L;
	}

	public boolean hasRegionTrialStarted() {
		return !getTrialRegionName().isEmpty();
	}

	/**
	 * startToday starts or renames the trial first and recalculates the feature level afterwards.
	 * The non-short-circuit & evaluates both checks, so the local one, which can start a trial,
	 * runs even when the engine already reports expiry.
	 */
	public boolean isRegionInTrialPeriod(long regionIndex, boolean startToday) {
		DynamicRegionsAPI api = getInstance().getScarpedApp().getDynamicRegionsAPI();

		boolean isInTrialPeriod;
		if (hasRegionTrialStarted() || startToday) {
			if (startToday) {
				writeRegionTrialPrefs(regionIndex);
			}
			isInTrialPeriod = !api.isRegionTrialExpired(regionIndex) & !isRegionTrialExpired(regionIndex);
		} else {
			isInTrialPeriod = false;
		}
		if (startToday) {
			calculateFullFeatureActivation();
		}
		return isInTrialPeriod;
	}

	/**
	 * Needs a dataset and then either a build with a pro purchase, a purchased region, or the
	 * current trial region.
	 */
	public boolean isRegionActivateable(long regionIndex) {
		return getScarpedApp().getDynamicRegionsAPI().isRegionWithDataset(regionIndex)
				&& (Config.HAS_PRO_VERSION_PURCHASE || isRegionPurchased(regionIndex) || isTrialRegion(regionIndex));
	}

	public boolean isAtLeastOneRegionActivateable(boolean includeDemos) {
		return getActivateableRegions(includeDemos).size() > 0;
	}

	/**
	 * Only purchasable regions are considered; demo regions are skipped unless includeDemos is
	 * set.
	 */
	public ArrayList<Long> getActivateableRegions(boolean includeDemos) {
		final ArrayList<Long> activateableRegions = new ArrayList<Long>();

		final DynamicRegionsAPI dynamicRegionsAPI = getScarpedApp().getDynamicRegionsAPI();

		final long REGION_COUNT = dynamicRegionsAPI.getRegionCount();

		for (long i = 0; i < REGION_COUNT; ++i) {
			if (!dynamicRegionsAPI.isPurchase(i)) {
				continue;
			}

			if (!includeDemos && dynamicRegionsAPI.isDemoRegion(i)) {
				continue;
			}

			if (isRegionActivateable(i)) {
				activateableRegions.add(i);
			}
		}

		return activateableRegions;
	}

	/**
	 * Builds without purchasable regions count as having an active region; otherwise the active
	 * region must be valid and purchasable.
	 */
	public static boolean isAnyRegionActive() {
		ScarpedApp app = getInstance();
		DynamicRegionsAPI dynamicRegionsAPI = app.getScarpedApp().getDynamicRegionsAPI();

		// Without purchasable regions there's nothing to activate.
		if (dynamicRegionsAPI.getPurchasableRegionCount() == 0) {
			return true;
		}
		long activeRegionIndex = dynamicRegionsAPI.getActiveRegion();
		if (activeRegionIndex != DynamicRegionsAPI.getInvalidRegionIndex() && dynamicRegionsAPI.isPurchase(activeRegionIndex))
			return true;

		return false;
	}

	/**
	 * Both a stored map mode and a known region-selection destination are required.
	 */
	public static boolean wasRegionSelectedBefore() {

		boolean lastActiveMapTypeSet = (RMGenericMapActivity.getLastUsedMapMode() == 0) ? false : true;

		final String WELL_KNOWN_TOPICS_VALUE = PreferenceKeys.get(PreferenceKeys.CurrentRegionSelectionDestination);

		boolean topicExists = !WELL_KNOWN_TOPICS_VALUE.isEmpty() && getInstance().getScarpedApp().getDynamicRegionsAPI().getRegionSelectionDestination(WELL_KNOWN_TOPICS_VALUE) != null;

		return topicExists && lastActiveMapTypeSet;
	}


	//////////////////
	///// App-specific version methods ///////
	//////////////////
	/**
	 * Returns the version code specified in the android manifest. If an error occurs, the method returns -1.
	 */
	public static int getVersionCode() {
		ScarpedApp app = ScarpedApp.getInstance();
		PackageInfo pInfo;

		try {
			pInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return -1;
		}

		return pInfo.versionCode;
	}

	/**
	 * Returns the version name specified in the android manifest. If an error occurs, the method returns "".
	 */
	public static String getVersionName() {
		ScarpedApp app = ScarpedApp.getInstance();
		PackageInfo pInfo;

		try {
			pInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}

		return pInfo.versionName;
	}

	/**
	 * Returns if this is an alpha version: the version code is odd or Config.TEST_VERSION is set.
	 *
	 * @return false if the version code is less than 0, otherwise true for odd version codes and Config.TEST_VERSION for even ones.
	 */
	public static boolean isAlphaVersion() {
		int versionCode = getVersionCode();
		if (versionCode < 0) {
			// Flag for an error.
			return false;
		}

		if (versionCode % 2 == 1) {
			// Odd version code.
			return true;
		}

		// Content of the test flag stored in the Config.java.
		return Config.TEST_VERSION;
	}

	/**
	 * Same suffix as demoRegionSuffix.
	 */
	public boolean isDemoRegion(long regionIndex) {
		DynamicRegionsAPI api = getInstance().getScarpedApp().getDynamicRegionsAPI();
		return api.getName(regionIndex).endsWith("Demo") ? true : false;
	}

	// used to update our P_REGIONS set.
	// we also already store this information
	// persistently here.
	public void updatePRegions( StringTimestampPairArray pregions )
	{
		synchronized( mPRegions )
		{
			mPRegions.clear();

			long now = new Date().getTime();
			long latestExpirationDate = now;

			Set<String> L = new HashSet<String>();
			for( int i = 0;  i < pregions.size();  ++i )
			{
				StringTimestampPair regionInfo = pregions.get(i);
				L.add( regionInfo.getFirst() );

				latestExpirationDate = Math.max(latestExpirationDate, regionInfo.getSecond().getTime() );
			}

			if( latestExpirationDate > now )
			{
				for( String region : L )
					mPRegions.put(region, new Date(latestExpirationDate));
			}
			else
				L.clear();

			// mark that after that time these persistent
			// regions will be invalid again:
			mPrefs.edit()
				  .putStringSet("PREGIONS", L)
				  .putLong("PREGIONS_TS", latestExpirationDate)
				  .apply();
		}

		// Asks the billing manager to recompute the pro state after the region passes changed.
		RMBillingManager.getInstance().updateAppProVersionState();
	}

	/**
	 * Checks in order: alpha or no-purchase builds, full features, an unexpired region pass, demo
	 * SKUs, two sub-region SKUs covered by a parent SKU, then the billing manager.
	 */
	public boolean isRegionPurchased( long regionIndex )
	{
		if( isAlphaVersion() || !Config.HAS_PRO_VERSION_PURCHASE )
			return true;

		if( fullFeaturesActivated() )
			return true;
		
		String suggestion = RMBillingManager.getInstance().getSKUForRegion(regionIndex);

		synchronized( mPRegions )
		{
			Date purchaseDate = mPRegions.get( suggestion );

			if(	purchaseDate != null && purchaseDate.compareTo(new Date()) >= 0 )
				return true;
		}

		// for the moment we treat demo regions as always purchased:
		if( suggestion.endsWith("Demo") )
			return true;

		// for the moment we consider "special kitzbuehel" regions purchased based on kitzbuehelpass membership:
		if(		(suggestion.equals( RMBillingManager.DE_JALMETIX_PREFFIX+"kitzbuehel_ost" )
			||   suggestion.equals( RMBillingManager.DE_JALMETIX_PREFFIX+"kitzbuehel_west" ))
			&&  RMBillingManager.getInstance().isSkuPurchased( RMBillingManager.DE_JALMETIX_PREFFIX+"kitzbuehel" ))
			return true;

		boolean purchased = RMBillingManager.getInstance().isSkuPurchased( suggestion );
				
		// A purchase of the current trial region resets RTT to now.
		if( purchased )
		{
			if( regionIndex == getTrialRegionIndexApp() )
			{
				Time now = new Time();
				now.setToNow();
				mPrefs.edit().putString("RTT", now.format2445()).apply();
			}
		}
		
		return purchased;
	}
	
	public static boolean mayShowShapeDetails( ShapeObject shape )
	{
		return mayShowShapeDetails( shape.getID() );
	}
	
	/**
	 * Details are allowed with full features or for shapes that do not require them; otherwise
	 * semi features plus a purchased active region are needed.
	 */
	public static boolean mayShowShapeDetails( java.math.BigInteger shapeID )
	{
		ScarpedApp app = ScarpedApp.getInstance();
		
		if( app.fullFeaturesActivated() || !Config.shapeRequiresFullFeatures(shapeID) )
			return true;
		
		return app.semiFeaturesActivated() && app.isRegionPurchased(app.getScarpedApp().getDynamicRegionsAPI().getActiveRegion());
	}

    /**
     * Activates the engine's default region once per new default-activation version; the version
     * is stored first, so a failing activation is not retried.
     */
    public void checkDefaultRegionActivation()
    {
        DynamicRegionsAPI dynamicRegionsAPI = getScarpedApp().getDynamicRegionsAPI();
        long defaultActivationVersion = dynamicRegionsAPI.getDefaultActivationVersion();
        
        if( defaultActivationVersion > PreferenceKeys.get(PreferenceKeys.LastActiveRegionVersion) )
        {
            PreferenceKeys.put(PreferenceKeys.LastActiveRegionVersion, defaultActivationVersion );
            
            long defaultIndex = dynamicRegionsAPI.getRegionIndex(dynamicRegionsAPI.getDefaultName());
            
            if( defaultIndex != DynamicRegionsAPI.getInvalidRegionIndex() )
                activateDynamicRegion(defaultIndex, mSplashSyncProgressUpdates, true);
        }
    }
    
	/**
	 * Reconciles the engine's trial region name with the local one. Equal names return directly;
	 * if only one is set and names a purchasable region it wins; if both differ, the engine name
	 * wins and the local record is rewritten for it.
	 */
	public String getTrialRegionName()
	{
		DynamicRegionsAPI dynamicRegionsAPI = getScarpedApp().getDynamicRegionsAPI();

		String api = dynamicRegionsAPI.getTrialRegionName();
		String local = getTrialRegionNameApp();

		if( api.equals(local) )
			return api;

		if( api.isEmpty() )
		{
			long index = dynamicRegionsAPI.getRegionIndex(local);

			if( index != DynamicRegionsAPI.getInvalidRegionIndex() )
			{
				if( dynamicRegionsAPI.isPurchase(index) )
				{
					// The result is discarded; only the engine's handling of the call matters
					// here.
					dynamicRegionsAPI.isRegionTrialExpired(index);

					return local;
				}
			}

			return "";
		}

		if( local.isEmpty() )
		{
			long index = dynamicRegionsAPI.getRegionIndex(api);

			if( index != DynamicRegionsAPI.getInvalidRegionIndex() && dynamicRegionsAPI.isPurchase(index) )
			{
				// Writes the local trial prefs for the engine's region, because no local trial
				// exists yet.
				isRegionTrialExpired(index);
				return api;
			}

			return "";
		}

		// corner case: both names are set but differ
		{
			long index = dynamicRegionsAPI.getRegionIndex(api);

			// Removing RT first makes the next call record the engine's region as the local trial.
			mPrefs.edit().remove("RT").commit();

			isRegionTrialExpired(index);

			return api;
		}
	}

	/**
	 * True only for an active region that is not purchased, is the trial region and whose trial
	 * has expired.
	 */
	public static boolean currentRegionIsExpiredTestRegion()
	{
		ScarpedApp instance = getInstance();

        DynamicRegionsAPI dynamicRegionsAPI = instance.getScarpedApp().getDynamicRegionsAPI();

		long index = dynamicRegionsAPI.getActiveRegion();

		if( index == DynamicRegionsAPI.getInvalidRegionIndex() )
			return false;
		else if( instance.isRegionPurchased( index ) )
			return false;

		if( instance.getTrialRegionName().equals( dynamicRegionsAPI.getName(index) ) )
			return instance.isRegionTrialExpired(index);

		return false;
	}
	
	public static void showFeatureNotInDemoAlert( RMActivity activity, boolean unavailable )
	{
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(activity);

		String text = CommonUtils.translateString( unavailable ? "region_not_purchased" : "feature_not_in_demo" );

		helpBuilder.setMessage( text )
				   .setTitle( CommonUtils.translateString("dialog_hint") )
				   .setPositiveButton
				   (	CommonUtils.translateString("okLabel"),
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int which)
							{
								dialog.cancel();
							}
						}
				   );

		helpBuilder.show();
	}

	/**
	 * The dialog appears only when some data is still missing (at least 1 MB after rounding) and
	 * an activity is visible; OK starts the downloads and opens the coverages screen.
	 */
	public static void showDownloadCoverageNowAlert( final RMActivity activity, final long regionIndex )
	{
    	final DynamicRegionsAPI dynamicRegionsAPI = getInstance().getScarpedApp().getDynamicRegionsAPI();

    	long size = ScarpedApp.getCoverageSizeInMB(regionIndex);

    	if( size > 0 && RMActivity.isAppVisible() && !RMActivity.isActivityFinishing() )
    	{
			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(activity);
	
			String text = 
				String.format( CommonUtils.translateString("download_coverage_nowQ"),
							   dynamicRegionsAPI.getRegionTitle( regionIndex ),
							   size );
	
	
			helpBuilder.setMessage( text )
	
					   .setPositiveButton
					   (	CommonUtils.translateString("okLabel"),
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
					                dynamicRegionsAPI.downloadCoverages(regionIndex);
					                QuickLinkFactory.startActivity( activity, QuickLinkFactory.IntentActionCoverages, "" );
								}
							}
					   )
					   .setNegativeButton
					   (	CommonUtils.translateString("abort"),
							null
					   );
	
			helpBuilder.show();
    	}
	}

	/**
	 * Adds the sizes of the region's coverages that are not yet available and rounds to mebibytes;
	 * e.g. 1,572,864 bytes is 1.5 MiB and rounds to 2.
	 */
	public static long getCoverageSizeInMB( long regionIndex )
	{
		ScarpedApp app = getInstance();
		
    	DynamicRegionsAPI dynamicRegionsAPI = app.getScarpedApp().getDynamicRegionsAPI();
        OfflineCoverageAPI offlineCoverageAPI = app.getScarpedApp().getOfflineCoverageAPI();

    	UIntArray coverages = dynamicRegionsAPI.getCoverageIndices(regionIndex);
    	BigInteger size = new BigInteger("0");
    	
    	for( int i = 0;  i < coverages.size();  ++i )
    	{
    		long coverageIndex = coverages.get(i);
    		
    		if( !offlineCoverageAPI.isCoverageAvailable(coverageIndex) )
    			size = size.add( offlineCoverageAPI.getCoverageSize(coverageIndex) );
    	}
    	
    	return java.lang.Math.round(size.doubleValue() / (1024.0 * 1024.0));
	}

	public boolean isTrialRegion( long regionIndex )
	{
		return getScarpedApp().getDynamicRegionsAPI().getName(regionIndex).equals(getTrialRegionName());
	}
	
	/**
	 * Pushes the position to the engine, tells the map activity when one is attached, and notifies
	 * position listeners; the result is true in every case.
	 */
	public static boolean setUserPosition( double latitude, double longitude, double altitude )
	{
		ScarpedApp app = getInstance();
		
		app.getScarpedApp().getNavigationAPI().setUserPosition(latitude, longitude, altitude);

        if( app.mGLView != null && app.mGLView.mapActivity != null )
            app.mGLView.mapActivity.onUserPositionUpdated();
		
        app.onUserPositionsUpdate();

		return true;
	}

	public void calculateFullFeatureActivation()
	{
		calculateFullFeatureActivation(false);
	}

	/**
	 * Builds with a pro purchase map pro and semi-pro flags to FULL and SEMI. Otherwise FULL
	 * requires a finished splash and a non-demo purchasable region that is purchased or in trial;
	 * before that the level is NONE. fullCheck keeps the loop going after FULL, so the checks'
	 * side effects run for every region.
	 */
	public void calculateFullFeatureActivation( boolean fullCheck )
	{
		FeatureActivationLevel level = FeatureActivationLevel.NONE;

		if( Config.HAS_PRO_VERSION_PURCHASE )
		{
			if( isPro() )
				level = FeatureActivationLevel.FULL;
			else if( isSemiPro() )
				level = FeatureActivationLevel.SEMI;
			else
				level = FeatureActivationLevel.NONE;
		}
		else if( getScarpedApp() != null && getScarpedApp().getSplashScreenAPI().getProgress() >= 1.0f )
		{
			DynamicRegionsAPI dynamicRegionsAPI = getScarpedApp().getDynamicRegionsAPI();

			for( long index = 0L;  index < dynamicRegionsAPI.getRegionCount();  ++index )
			{
				if( dynamicRegionsAPI.isPurchase(index) )
				{
					if( !dynamicRegionsAPI.isDemoRegion(index) )
						if( isRegionPurchased(index) || isRegionInTrialPeriod( index, false ) )
							level = FeatureActivationLevel.FULL;

					if( level == FeatureActivationLevel.FULL && !fullCheck )
						break;
				}
			}
		}

		mFullFeaturesActivated = level;
	}
   
    /**
     * Restarts downloads that the engine still reports as Error or Downloading and forgets the
     * other recorded IDs. On WiFi it also requests file info for the zip of every coverage that
     * has begun downloading.
     */
    private static void resumeDownloadingCoverages() 
    {
    	if(!ScarpedApplicationSingletonWrapper.isAPIStartupDone())
    		return;
    	
        OfflineCoverageAPI offlineCoverageAPI = getInstance().getScarpedApp().getOfflineCoverageAPI();
        ArrayList<String> removedFromList = new ArrayList<String>();
        for(String coverageID : sDownloadingCoverages) {
        	long coverageIndex = offlineCoverageAPI.getCoverageIndex(coverageID);
        	if(coverageIndex != OfflineCoverageAPI.getInvalidOfflineCoverageIndex()) {
        		OfflineCoverageAPI.CoverageStatus cs = offlineCoverageAPI.getCoverageStatus(coverageIndex);
				if(cs == OfflineCoverageAPI.CoverageStatus.Error || cs == OfflineCoverageAPI.CoverageStatus.Downloading) {
					downloadCoverageByCoverageIndex(coverageIndex);
        			continue;
        		}
        	} 
        	removedFromList.add(coverageID);
        }
    	sDownloadingCoverages.removeAll(removedFromList);
    	
    	// download missing zip-files
    	if(getCurrentNetworkState() == RMNetworkReceiver.STATE.WIFI_CONNECTED) {
        	for(long c = 0; c < offlineCoverageAPI.getCoverageCount(); ++c) {
        		if(offlineCoverageAPI.getCoverageStatus(c) != OfflineCoverageAPI.CoverageStatus.NotDownloaded) {
            		downloadAssociatedHTMLs(c);
            	}
        	}
    	}
    }
    
	/**
	 * The zip is named after the first region associated with the coverage.
	 */
	private static void downloadAssociatedHTMLs(long coverageIndex) {
		DynamicRegionsAPI dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
        long firstRegionIdx = dynamicRegionsAPI.findFirstRegionAssociatedToCoverage(coverageIndex);
        if(firstRegionIdx != DynamicRegionsAPI.getInvalidRegionIndex()) {
	        String filename = dynamicRegionsAPI.getName(firstRegionIdx) + ".zip";
	        String path = Downloads.getFilePath(filename);
	        NetworkDownloads.getFileInfoAsync(Downloads.getURL(filename), path, 3600L);
        }
	}

	/**
	 * The ID is recorded before the engine starts, so resumeDownloadingCoverages can pick the
	 * download up after a network change.
	 */
	public static void downloadCoverageByCoverageIndex(long coverageIndex)
	{
		OfflineCoverageAPI coverageAPI = getInstance().getScarpedApp().getOfflineCoverageAPI();
		sDownloadingCoverages.add(coverageAPI.getCoverageID(coverageIndex));
		coverageAPI.downloadCoverage(coverageIndex);
		coverageDownloadStarted(coverageIndex);
		downloadAssociatedHTMLs(coverageIndex);
    }

    /**
     * Notifies listeners, makes sure the update timer runs, and logs an analytics event for the
     * coverage.
     */
    public static void coverageDownloadStarted(long coverageIndex)
    {
        for(DownloadUpdateListener duu:downloadUpdateListeners)
        	duu.onStarted(coverageIndex);
    
        startDownloadUpdates();
        
        getInstance().TrackCoverageDownload(coverageIndex);
    }
    
    public static void removeCoverageByCoverageIndex(long coverageIndex)
	{
		OfflineCoverageAPI coverageAPI = getInstance().getScarpedApp().getOfflineCoverageAPI();
		coverageAPI.removeCoverage(coverageIndex);
		coverageDownloadStopped(coverageIndex);
	}

	public static void stopCoverageByCoverageIndex(long coverageIndex)
	{
		OfflineCoverageAPI coverageAPI = getInstance().getScarpedApp().getOfflineCoverageAPI();
		coverageAPI.stopCoverageDownload(coverageIndex);
		coverageDownloadStopped(coverageIndex);
	}

    /**
     * The ID is dropped from the resume set only when the engine still reports Downloading at this
     * moment.
     */
    public static void coverageDownloadStopped( long coverageIndex )
    {
        OfflineCoverageAPI coverageAPI = getInstance().getScarpedApp().getOfflineCoverageAPI();
        OfflineCoverageAPI.CoverageStatus coverageStatus = coverageAPI.getCoverageStatus(coverageIndex);
        if(coverageStatus.equals(OfflineCoverageAPI.CoverageStatus.Downloading) && !coverageStatus.equals(OfflineCoverageAPI.CoverageStatus.Error))
        	sDownloadingCoverages.remove(coverageAPI.getCoverageID(coverageIndex));
        for(DownloadUpdateListener duu:downloadUpdateListeners)
        	duu.onStopped(coverageIndex);
    }
    
    /**
     * The Handler binds to the calling thread's looper, so listeners get onUpdate on that thread
     * every 500 ms. Setting nextRecalculation one second ahead keeps isDownloading true for the
     * first ticks. Two consecutive idle ticks cancel the timer; e.g. idle, busy, idle resets the
     * flag and keeps it running.
     */
    public static void startDownloadUpdates()
    {
        if(updateTimer == null)
        {
        	isDownloading = true;
        	nextRecalculation = SystemClock.elapsedRealtime() + 1000;
            updateTimer = new Timer();
            timerWillBeCancelled = false;
            final Handler handler = new Handler();
            updateTimer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
                    if(updateTimer != null)
                    {
                        handler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                for(DownloadUpdateListener duu:downloadUpdateListeners)
                                	duu.onUpdate();
                            }
                        });

                    	// cancel only after two consecutive idle ticks
                    	if(!isDownloadingCoverages() || downloadUpdateListeners.isEmpty())
                    	{
                            if(timerWillBeCancelled)
                            {
		                    	updateTimer.cancel();
		                    	updateTimer = null;
                            }
                            else
                            	timerWillBeCancelled = true;
                    	}
                        else
                        	timerWillBeCancelled = false;
                    }
                    
				}
			}, 0, 500);
        }
    }

    /**
     * Adding a listener while downloads run restarts polling if the timer had stopped.
     */
    public static void registerCoverageDownloadUpdateListener(DownloadUpdateListener downloadUpdateListener)
    {
    	if(!downloadUpdateListeners.contains(downloadUpdateListener))
            downloadUpdateListeners.add(downloadUpdateListener);
    	if(isDownloadingCoverages()) // is downloading coverages
	        startDownloadUpdates();
    }

    public static void unregisterCoverageDownloadUpdateListener(DownloadUpdateListener downloadUpdateListener)
    {
    	downloadUpdateListeners.remove(downloadUpdateListener);
    }
    
	/**
	 * Rescans the engine at most every five seconds and otherwise returns the cached answer.
	 */
	public static boolean isDownloadingCoverages() 
	{
		if(SystemClock.elapsedRealtime() >= nextRecalculation)
		{	
			OfflineCoverageAPI coverageAPI = getInstance().getScarpedApp().getOfflineCoverageAPI();
			isDownloading = false;

			// keep the following as is, don't simplify into a for each loop!
	        for( long c = 0; c < coverageAPI.getCoverageCount(); ++c )
	        {
	        	OfflineCoverageAPI.CoverageStatus coverageStatus = coverageAPI.getCoverageStatus(c);
	        	if(coverageStatus.equals(OfflineCoverageAPI.CoverageStatus.Downloading))
	        	{
	        		isDownloading = true;
	        		break;
	        	}
	        }
			nextRecalculation = SystemClock.elapsedRealtime() + 5000;
		}
		return isDownloading;
	}

	/**
	 * Shows the rating dialog after more than two starts, at least three days after the first
	 * start and seven days after the last prompt, only online and only for the foreground
	 * activity. The result is false in every case.
	 */
	@Deprecated
	public static boolean testPromptForUserRating( final RMActivity activity )
	{
		if( PreferenceKeys.get(PreferenceKeys.AskForRating) )
		{
			if( getInstance().isConnectionEstablished(false) && RMActivity.getForegroundActivity() == activity )
			{
				long time = new Date().getTime();

				final long appStarts = PreferenceKeys.get(PreferenceKeys.AppStartsCounter);

				if
				(    appStarts > 2
				  && time > PreferenceKeys.get(PreferenceKeys.FirstAppStartTime) + 3*24*60*60*1000L
				  && time > PreferenceKeys.get(PreferenceKeys.AskForRatingLastTime) + 7*24*60*60*1000L
				)
				{
					final int timesShown = PreferenceKeys.get(PreferenceKeys.AskForRatingCounter);

					Builder helpBuilder = new Builder(activity);
					helpBuilder.setTitle( CommonUtils.translateString("title_askForRating") );

					helpBuilder.setAutoLinkMaskInMessage(Linkify.EMAIL_ADDRESSES);
					helpBuilder.setCapitalizationInMessage(false);
					helpBuilder.setMessage(String.format(CommonUtils.translateString("message_askForRating_format"), getApplicationLabel()));

					helpBuilder.setPositiveButton
					(	CommonUtils.translateString( "rateNow" ),
						new DialogInterface.OnClickListener()
						{
	                        public void onClick(DialogInterface dialog, int which)
	                        {
	                        	PreferenceKeys.put(PreferenceKeys.AskForRating, false);

	            				Intent implicitIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName()));
	            				activity.startActivity( implicitIntent );

	            				ScarpedApp.getInstance().TrackEvent("Rating", "RateAppInStore", (long)timesShown);
	            				
	            				dialog.dismiss();
	                        }
	                    }
					);

					helpBuilder.setNegativeButton
					(	CommonUtils.translateString( "dialog_postpone" ),
						null
					);

					// The recommend button is added only when translating the key returns
					// something other than the key itself.
					if(!"recommend_app_url".equals(CommonUtils.translateString("recommend_app_url")))
						helpBuilder.setNeutralButton
						(	String.format(CommonUtils.translateString("recommend_app_format"), ScarpedApp.getApplicationLabel()),
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    intent.putExtra(Intent.EXTRA_SUBJECT, ScarpedApp.getApplicationLabel());
                                    intent.putExtra( Intent.EXTRA_TEXT, CommonUtils.translateString("recommend_app_url") );
                                    activity.startActivity(Intent.createChooser(intent, CommonUtils.translateString("ActivityShare")));
								}
							}
						);

					PreferenceKeys.put(PreferenceKeys.AskForRatingLastTime, new Date().getTime());

					getInstance().TrackEvent("Rating", "RatingDialogShown", (long)timesShown);

					PreferenceKeys.put(PreferenceKeys.AskForRatingCounter, timesShown+1);
					
					helpBuilder.show();
				}
			}
		}

		return false;
	}
    
    public static interface OnStartupCallback {
        void onStartup();
    }

    /**
     * With automatic upload on, uploads directly. Otherwise prompts only when the hash of the
     * unsynced track list differs from the last prompt in this process and from the hash the user
     * declined, so an unchanged list is not asked about again.
     */
    public static boolean testPromptForTrackUpload() {
        if (PreferenceKeys.get(PreferenceKeys.AutomaticUploadOfUnsyncedTracks)) {
            XLContentUtils.performAutomaticUnsyncedLocalTracksUpload();
        } else if (PreferenceKeys.get(PreferenceKeys.AskForUploadOfUnsyncedTracks)) {
            if (Config.ENABLED_COMMUNITY && ScarpedApp.getInstance().isConnectionEstablished(false)) {
                final RMActivity activity = RMActivity.getForegroundActivity();
                if (activity != null) {
                    final ArrayList<Integer> unsyncedTracks = XLContentUtils.getUnsyncedLocalTracks();
                    final int unsyncedTracksHC = unsyncedTracks.hashCode();
                    if (ScarpedApp.lastTestPromptForTrackUploadHashCode != unsyncedTracksHC && !unsyncedTracks.isEmpty()
                            && unsyncedTracksHC != PreferenceKeys.get(PreferenceKeys.AskForUploadOfUnsyncedTracksLastHashCode)) {
                        ScarpedApp.lastTestPromptForTrackUploadHashCode = unsyncedTracksHC;
                        final Builder builder = new Builder(activity);
                        builder.setCancelable(true);
                        builder.setTitle(CommonUtils.translateString("UnsyncedLocalTracksTitle"));
                        builder.setMessage(CommonUtils.translateString("UnsyncedLocalTracksMessage"));
                        builder.setPositiveButton(CommonUtils.translateString("UnsyncedLocalTracksButtonPositive"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs immediately when logged in, or after a successful login
                                // from the login dialog.
                                final Runnable doAfterLogin = new Runnable() {
                                    @Override
                                    public void run() {
                                        ScarpedApp.lastTestPromptForTrackUploadHashCode = unsyncedTracksHC;
                                        XLContentUtils.performAutomaticUnsyncedLocalTracksUpload();
                                        final Builder builder = new Builder(activity);
                                        builder.setCancelable(true);
                                        builder.setTitle(CommonUtils.translateString("UnsyncedLocalTracksAutomaticTitle"));
                                        builder.setMessage(CommonUtils.translateString("UnsyncedLocalTracksAutomaticMessage"));
                                        builder.setPositiveButton(CommonUtils.translateString("UnsyncedLocalTracksAutomaticButtonPositive"), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                PreferenceKeys.put(PreferenceKeys.AutomaticUploadOfUnsyncedTracks, true);
                                            }
                                        });
                                        builder.setNegativeButton(CommonUtils.translateString("UnsyncedLocalTracksAutomaticButtonNegative"), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                                        builder.show();
                                    }
                                };
                                if(!XLContentUtils.loggedIn()) {
                                    activity.showLoginDialog(false, null, doAfterLogin);
                                } else {
                                    doAfterLogin.run();
                                }
                            }
                        });
                        builder.setNegativeButton(CommonUtils.translateString("UnsyncedLocalTracksButtonNegative"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PreferenceKeys.put(PreferenceKeys.AskForUploadOfUnsyncedTracksLastHashCode, unsyncedTracksHC);
                            }
                        });
                        builder.show();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Forces the prompt once per process when configured; otherwise asks after at least two starts
     * and two weeks after the last prompt. Logged-in users only mark the prompt as done. The
     * stored time restarts the two-week interval.
     */
    public static boolean testPromptForLogin(final RMActivity activity) {

        final boolean forceAskForLogin = Config.PROMPT_FOR_LOGIN_AT_APPSTART && !sPromptedForLogin;
        final long twoWeeksInMillies = 14L * 24L * 60L * 60L * 1000L;
        if (Config.ENABLED_COMMUNITY &&
                Config.PROMPT_FOR_LOGIN &&
                (forceAskForLogin ||
                        (PreferenceKeys.get(PreferenceKeys.AppStartsCounter) >= 2 &&
                                new Date().getTime() > PreferenceKeys.get(PreferenceKeys.AskForLoginUsageStart) + twoWeeksInMillies))) {
            if (XLContentUtils.loggedIn()) {
                sPromptedForLogin = true;
            } else {
                if (ScarpedApp.getInstance().isConnectionEstablished(false)) {
                    // Until the login state has been checked, the user might already be logged in,
                    // so no prompt is shown.
                    if (!XLContentUtils.loggedInStateChecked()) {
                        // we don't know yet if we are logged in - don't ask
                        return false;
                    }
                    if (RMActivity.getForegroundActivity() == activity) {
                        final Builder builder = new Builder(activity);
                        builder.setMessage(CommonUtils.translateString("message_ask_for_login"))
                                .setPositiveButton(CommonUtils.translateString("LoginNow"), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentActionCommunity, CommonUtils.translateString("loginTitle"));
                                    }
                                })
                                .setNeutralButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        builder.show();
                        PreferenceKeys.put(PreferenceKeys.AskForLoginUsageStart, new Date().getTime());
                        sPromptedForLogin = true;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reminds at most once a week after more than two app starts, online, without full features,
     * with billing ready and only from the foreground activity.
     */
    public static boolean testPromptForPremium(final RMActivity activity) {
        final long weekInMillies = 7L * 24L * 60L * 60L * 1000L;
        if (Config.HAS_PRO_VERSION_PURCHASE &&
            Config.REMIND_OF_PRO_VERSION_PURCHASE &&
            PreferenceKeys.get(PreferenceKeys.AppStartsCounter) > 2 &&
            ScarpedApp.getInstance().isConnectionEstablished(false) &&
            new Date().getTime() > PreferenceKeys.get(PreferenceKeys.AskForPremiumLastTime) + weekInMillies &&
            !ScarpedApp.getInstance().fullFeaturesActivated() &&
            RMBillingManager.isReady() &&
            RMActivity.getForegroundActivity() == activity) {
            final Builder builder = new Builder(activity);
            builder.setMessage(CommonUtils.translateString("message_ask_for_premium"))
                    .setPositiveButton(CommonUtils.translateString("answer_positive_ask_for_premium"), new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentActionPurchases);
                        }
                    })
                    .setNegativeButton(CommonUtils.translateString("answer_negative_ask_for_premium"), null);
            builder.show();
            PreferenceKeys.put(PreferenceKeys.AskForPremiumLastTime, new Date().getTime());
            return true;
        }
        return false;
    }

    /**
     * Asks the update manager whether an update has already been downloaded and, if so, offers to
     * install it; the dialog cannot be cancelled, and No suppresses further prompts in this
     * process.
     */
    public static void testShowAppUpdateDownloadedDialog(final Activity activity) {
        if(!userHasDeniedUpdateInstallation && (appUpdateDownloadedDialog == null || !appUpdateDownloadedDialog.isShowing())) {
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        final Builder builder = new Builder(activity);
                        builder.setCancelable(false);
                        builder.setMessage(CommonUtils.translateString("update_download_finished"));
                        builder.setPositiveButton(CommonUtils.translateString("Yes"), new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                appUpdateManager.completeUpdate();
                            }
                        });
                        builder.setNegativeButton(CommonUtils.translateString("No"), new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                userHasDeniedUpdateInstallation = true;
                            }
                        });
                        appUpdateDownloadedDialog = builder.show();
                    }
                }
            });
        }
    }

    public FeatureActivationLevel getFeatureActivationLevel() {
        return mFullFeaturesActivated;
    }

    public boolean fullFeaturesActivated() {
        return mFullFeaturesActivated == FeatureActivationLevel.FULL;
    }

    public boolean semiFeaturesActivated() {
        return mFullFeaturesActivated == FeatureActivationLevel.FULL || mFullFeaturesActivated == FeatureActivationLevel.SEMI;
    }

    /**
     * Method to check if there is an active MultiLiveTracking session.
     * @return Returns true if there is an active MultiLiveTracking session, false otherwise.
     */
    public boolean isMultiLiveTrackingActive(){
            if (getMLTServerCommunication() != null) {
                return getMLTServerCommunication().isMLTStarted();
            } else {
                return false;
            }
    }

    //service Connection for the MultiLiveTracking service
    //Called when MLT Service connects
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.i(TAG, "MultiLiveTracking service connected...");
    }

    //Called when MLT Service disconnects
    @Override
    public void onServiceDisconnected(ComponentName name) {
        getMLTServerCommunication().stopMLT();
    }
    
    /**
     * On Android O and later, the tracking channel is created once with low importance. Type 1
     * builds the tracking notification with details, pause or resume, and stop actions; type 2 the
     * live-tracking one; other types return null.
     */
    public static Notification getNotification(int type, int contentType) {
        Context context = getInstance();
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            NotificationManager notificationManager = (NotificationManager) getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notChannel = notificationManager.getNotificationChannel("TRACKING_NOTIFICATION_CHANNEL");
            if(notChannel == null){
                String name = String.format(CommonUtils.translateString("notificationTrackingTitle"), getApplicationLabel());
                notChannel = new NotificationChannel("TRACKING_NOTIFICATION_CHANNEL", name,
                        NotificationManager.IMPORTANCE_LOW);
                notChannel.setShowBadge(false);
                notChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notChannel);
            }
        }

        // 1: tracking notification, 2: MultiLiveTracking notification
        if(type == 1) {
            Intent detailsIntent = new Intent(context, RMTrackDetailsV2.class);
            detailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingDetailsIntent = PendingIntent.getActivity(context, 0, detailsIntent, PendingIntent.FLAG_IMMUTABLE);

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "TRACKING_NOTIFICATION_CHANNEL");
            builder.setContentTitle(String.format(CommonUtils.translateString("notificationTrackingTitle"), ScarpedApp.getApplicationLabel()))
                    .setSmallIcon(Config.OUTDOOR_GUIDES ? R.drawable.push_notification_icon : R.drawable.notification_tracking)
                    .setOngoing(true).setContentIntent(pendingDetailsIntent);

            Intent pauseIntent = new Intent(context, RMTrackingService.class);
            pauseIntent.putExtra("INTENT_EXTRA_PAUSE_TRACKING", true);
            // The same intent serves pause and resume; the service decides. Request codes 0 and 1
            // keep the details and stop PendingIntents from replacing each other.
            PendingIntent pendingPauseIntent = PendingIntent.getService(context, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if(RMTrackingService.isPaused()) {
                builder.addAction(R.drawable.icon_play, CommonUtils.translateString("trackingResume"), pendingPauseIntent);
            } else {
                builder.addAction(R.drawable.icon_pause, CommonUtils.translateString("trackingPause"), pendingPauseIntent);
            }

            Intent stopIntent = new Intent(context, RMTrackDetailsV2.class);
            stopIntent.putExtra("STOP_TRACKING", true);
            stopIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingStopIntent = PendingIntent.getActivity(context, 1, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(R.drawable.icon_stop, CommonUtils.translateString("trackingStop"), pendingStopIntent);

            if(Config.OUTDOOR_GUIDES) {
                builder.setColor(context.getResources().getColor(R.color.push_notification_color));
            }

            // 0: initialized, 1: position update, otherwise: started
            if(contentType == 0) {
                builder.setContentText(CommonUtils.translateString("notificationTrackingInitialized"));
            } else if (contentType == 1) {
                builder.setContentText(String.format(CommonUtils.translateString("notificationTrackingPositionUpdate"), DateFormat.getTimeInstance().format(new Date())));
            } else {
                builder.setContentText(CommonUtils.translateString("notificationTrackingStarted"));
            }

            return builder.build();
        } else if(type == 2) {
            PendingIntent pendingDetailsIntent = PendingIntent.getActivity(context, 0, ScarpedApp.getInstance().generateTrackingNotificationIntent(context), PendingIntent.FLAG_IMMUTABLE);

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "TRACKING_NOTIFICATION_CHANNEL");
            builder.setContentTitle(String.format(CommonUtils.translateString("notificationMLTTitle"), ScarpedApp.getApplicationLabel()))
                    .setSmallIcon(R.drawable.notification_tracking)
                    .setOngoing(true).setContentIntent(pendingDetailsIntent);

            return builder.build();
        } else {
            return null;
        }
    }

    /**
     * Returns an empty Intent; the live-tracking notification of getNotification opens whatever
     * this returns.
     */
    public Intent generateTrackingNotificationIntent(Context context){
        return new Intent();
    }

    
    public static String getApplicationLabel() {
        ScarpedApp scarpedApp = getInstance();
        return (String) scarpedApp.getApplicationInfo().loadLabel(scarpedApp.getPackageManager());
    }

    public static void showGroupCamera(Activity context, long groupId) {
        final Intent intent = QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionMapView, "", "");
        intent.putExtra("USE_CAMERA_OF_GROUP", groupId);
        context.startActivity(intent);
    }

    //NOTE: Only active in alpha versions with location mocking enabled
    public static boolean useLocationMocking(){
        SharedPreferences prefences = PreferenceManager.getDefaultSharedPreferences(getInstance());
        return isAlphaVersion() && prefences.getBoolean("USE_LOCATION_MAPPING", false);
    }

    //NOTE: Only active in alpha versions with random walk generation enabled
    public static boolean generateRandomWalk(){
        SharedPreferences prefences = PreferenceManager.getDefaultSharedPreferences(getInstance());
        return isAlphaVersion() && prefences.getBoolean("GENERATE_RANDOM_WALK", false);
    }

    /**
     * The three permission flags are evaluated on the background handler from the preferences;
     * billing, coverage resume, path-condition updates and a login recheck follow on the calling
     * thread.
     */
    @Override
    public void onMobileConnected() {
        CommonUtils.bgHandler().post(new Runnable() {
            @Override
            public void run() {
                onConnectionsAllowed(connectionsAllowed());
                onDownloadingAllowed(downloadOnMobileAllowed());
                onStreamingAllowed(streamingAllowed());
            }
        });
        RMBillingManager.init();
        resumeDownloadingCoverages();
        if (Config.BERCHTESGADEN_SERVER_REQUESTS && !Config.BERCHTESGADEN) {
            BerchtesgadenUtils.triggerPathConditionsUpdate();
        }
        if (Config.ENABLED_COMMUNITY && ScarpedApplicationSingletonWrapper.isAPIStartupDone() && !XLContentUtils.loggedIn()) {
            // if user got re-connected, always update the logged in state
            // to make sure to be up-to-date
            XLContentUtils.loggedInAsync();
        }
    }

    /**
     * On WiFi every network activity is allowed, so the flags are set to true without consulting
     * preferences.
     */
    @Override
    public void onWiFiConnected() {
        CommonUtils.bgHandler().post(new Runnable() {
            @Override
            public void run() {
                onConnectionsAllowed(true);
                onDownloadingAllowed(true);
                onStreamingAllowed(true);
            }
        });
        RMBillingManager.init();
        resumeDownloadingCoverages();
        if (Config.BERCHTESGADEN_SERVER_REQUESTS && !Config.BERCHTESGADEN) {
            BerchtesgadenUtils.triggerPathConditionsUpdate();
        }
        if (Config.ENABLED_COMMUNITY && ScarpedApplicationSingletonWrapper.isAPIStartupDone() && !XLContentUtils.loggedIn()) {
            // if user got re-connected, always update the logged in state
            // to make sure to be up-to-date
            XLContentUtils.loggedInAsync();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterConnectionChangeListener(this);
    }

    /**
     * Below 250 MB free it shows a blocking dialog and returns false; the startup callback runs
     * only after OK. E.g. 100 MB free shows the normal message with 250, 5 MB the critical one
     * with 10. Without an activity it only returns false.
     */
    public static boolean testFreeDiskSpace(final Activity activity, final OnStartupCallback callback){
        final long freeMegaBytes = Utils.getFreeDiskMegaBytes();
        if(freeMegaBytes < 250){
            if(activity != null){
                CommonUtils.runOnMainThread( new Runnable(){

                    @Override
                    public void run() {
                        String strMsg = String.format(activity.getString( freeMegaBytes <= 10 ? R.string.error_internal_sdcard_almost_full_critical : R.string.error_internal_sdcard_almost_full), freeMegaBytes > 10 ? 250L : 10L);

                        final Builder builder = new Builder(activity);
                        builder.setTitle(R.string.error_internal_sdcard_almost_full_title).setMessage(strMsg).setPositiveButton(R.string.okLabel, new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(callback != null)
                                    callback.onStartup();
                            }
                        }).setCancelable( false );
                        builder.show();
                    }
                });
            }
            return false;
        }
        return true;
    }

    /**
     * Runs on the GL thread when a map view exists, otherwise on the main thread.
     */
    public static void runOnGLView(final Runnable runnable){
        GLView glView = getInstance().getGLView();
        if(glView != null)
            glView.queueEvent(runnable);
        else
            CommonUtils.runOnMainThread( new Runnable(){    
                @Override
                public void run() {
                    runnable.run();
                }
            });
    }

    /**
     * register a tap listener to get information about tapping on shapes
     * @param tapListener | tap listener instance to get callbacks to
     */
    public static void registerGLViewTapListener(ITapListener tapListener) {
        final ScarpedApp instance = ScarpedApp.getInstance();
        if(instance != null)
            instance.registerTapListener(tapListener);
    }

    public static void unregisterGLViewTapListener(ITapListener tapListener) {
        final ScarpedApp instance = ScarpedApp.getInstance();
        if(instance != null)
            instance.unregisterTapListener(tapListener);
    }

    /**
     * @return null or shape ID
     */
    public  static BigInteger getSelectedShapeID() {
        final List<BigInteger> selectedShapeIDs = getSelectedShapeIDs();
        if (selectedShapeIDs.size() == 1) {
            return selectedShapeIDs.get(0);
        }
        return null;
    }


    /**
     * The read-only view wraps the list object present at call time; after setSelectedShapeIDs
     * replaces it, earlier views keep showing the old list.
     */
    public static List<BigInteger> getSelectedShapeIDs() {
        // user should not modify
        return Collections.unmodifiableList(sSelectedShapeIDs);
    }


    /**
     * Set list of shape IDs
     *
     * Not thread safe!
     *
     * @param arrayList  New selected shape IDs - a null or empty list will clear the current selected shape IDs
     */
    public static void setSelectedShapeIDs(ArrayList<BigInteger> arrayList) {
        if (arrayList == null) {
            // remove selection
            sSelectedShapeIDs.clear();
        } else {
            sSelectedShapeIDs = arrayList;
        }
    }

    public static void setPermanentlySelectedShapeIDs(ArrayList<BigInteger> arrayList) {
        setPermanentlySelectedShapeIDs(arrayList, true);
    }

    /**
     * Permanently selected shapes, tracks and routing shapes exclude each other: a non-null shape
     * list with clearTracks also clears tracks, routing shapes and the route-along shape. Null
     * clears only the shapes.
     */
    public static void setPermanentlySelectedShapeIDs(ArrayList<BigInteger> arrayList, boolean clearTracks) {
        if (arrayList == null) {
            // remove permanent selection
            sPermanentlySelectedShapeIDs.clear();
        } else {
            sPermanentlySelectedShapeIDs = arrayList;
            if (clearTracks) {
                sPermanentlySelectedTrackIDs.clear();
                sRoutingShapeIDs.clear();
                sRouteAlongShape = PreferenceKeys.InvalidShapeID;
                RMRoutingOverlay.clearRoute();
            }
        }
    }

    public static ArrayList<BigInteger> getPermanentlySelectedTrackIDs() {
        return new ArrayList<BigInteger>(sPermanentlySelectedTrackIDs);
    }

    /**
     * Selecting tracks clears shapes, routing shapes and the route-along shape.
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
     * Routing shapes replace the permanent shape and track selections.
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
     * A new route-along shape invalidates the previous routing shapes and the drawn route.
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
     * Highlights every selected shape, permanent shape, permanent track and routing shape that
     * still exists; routing shapes use the ungrouped renderable so only that part lights up.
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
            if (trackID != null && trackID.intValue() != TrackManagerAPI.getInvalidTrackId() && trackManagerAPI.trackExists(trackID.intValue())) {
                scarpedRendererAPI.highlightShapeRenderable(trackManagerAPI.getTrackRenderableId(trackID.intValue()));
            }
        }
        for(BigInteger shapeID : sRoutingShapeIDs) {
            if(shapeDatabaseAPI.shapeExists(shapeID)) {
                scarpedRendererAPI.highlightShapeRenderable(shapeDatabaseAPI.getUngroupedShapeRenderableIDFromShapeID(shapeID));
            }
        }
        return;
    }

    /**
     * Tries the platform page first, then the generic one; e.g. basename tips with ID 2 checks
     * html/tips_android_2.html, then html/tips_2.html, each localized through
     * findBestFittingFileLocalization. Page 0 falls back to the unnumbered page.
     */
    public static String getHTMLPage(String basename, int countingId) {
        String language = Locale.getDefault().getLanguage();
        String fileLoc = "file://" + ScarpedApp.getInstance().getScarpedApp().getInternationalizationAPI().findBestFittingFileLocalization(ScarpedApp.getInstance().getPersistentsPath() + "html/" + basename + "_" + "android" + "_" + String.valueOf(countingId) + ".html", language);
        if (!new File(URI.create(fileLoc)).exists()) {
            fileLoc = "";
        }
        if (fileLoc.isEmpty()) {
            fileLoc = "file://" + ScarpedApp.getInstance().getScarpedApp().getInternationalizationAPI().findBestFittingFileLocalization(ScarpedApp.getInstance().getPersistentsPath() + "html/" + basename + '_' + String.valueOf(countingId) + ".html", language);
        }

        if (countingId == 0 && !new File(URI.create(fileLoc)).exists()) {
            return ScarpedApp.getHTMLPage(basename);
        }

        return fileLoc;
    }

    /**
     * Same search without a page number; the generic file URI is returned even when it does not
     * exist.
     */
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

    /**
     * Start-up tips use the tips_startup pages whenever any exist.
     */
    public static boolean showTips(RMActivity activity, String basename, boolean simple, boolean startupTips) {
        basename = startupTips && getNumberOfPages("tips_startup") > 0 ? "tips_startup": basename;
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

    /**
     * Shown only for the visible foreground activity; the dialog cannot be cancelled by back or
     * outside taps, and the activity keeps a weak reference to it.
     */
    public static boolean showHTMLsDialog(RMActivity activity, String basename, boolean dismissable, boolean simple, String prefKey, String tag, boolean onStartup) {
        tag = null == tag ? ScarpedApp.TAG : tag;
        if (RMActivity.isAppVisible() && RMActivity.getForegroundActivity() == activity) {
            final RMHTMLsDialog htmlsDialog = new RMHTMLsDialog(activity, basename, dismissable, simple, prefKey, onStartup);
            htmlsDialog.setCancelable(false);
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
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("privacy");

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
        // Raising the integer resource above the stored value forces the tips to show again on the
        // next start.
        if (PreferenceKeys.getIntPreference("FORCE_SHOW_HINTS_VIEW_ON_STARTUP", 0) < currentVersionCode) {
            PreferenceKeys.putBooleanPreference("SHOW_HINTS_VIEW_ON_STARTUP", true);
            PreferenceKeys.putIntPreference("FORCE_SHOW_HINTS_VIEW_ON_STARTUP", currentVersionCode);
        }

        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("tips");

        if (Config.ENABLED_SHOW_TIPS && activity.getTipsAllowed() && !mHintsViewShown && (getNumberOfPages("tips_startup") > 0 || getNumberOfPages("tips") > 0) && mPrefs.getBoolean("SHOW_HINTS_VIEW_ON_STARTUP", true)) {
            return ScarpedApp.showTips(activity, "tips", false, true);
        }

        return null != f;
    }

    /**
     * Shows the disclaimer if it has not been shown up until now
     * Returns 'true' if the disclaimer has been or already is being shown
     */
    public static boolean showDisclaimerIfNotAlreadyShown(RMActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("disclaimer");

        // The disclaimer cannot be dismissed freely, and its dialog receives the SHOW_DISCLAIMER
        // key.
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

        long indexTestOverNoMapsActivateable = application.getTrialRegionIndexApp();
        String regionNameTestOverNoMapsActivateable = "";
        if (indexTestOverNoMapsActivateable != DynamicRegionsAPI.getInvalidRegionIndex()) {
            regionNameTestOverNoMapsActivateable = dynamicRegionsAPI.getRegionDisplayName(indexTestOverNoMapsActivateable);
        } else {
            return dialogWasShown;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(Html.fromHtml(String.format(CommonUtils.translateString("dialog_no_regions_after_test_message"), regionNameTestOverNoMapsActivateable)));
        builder.setPositiveButton(CommonUtils.translateString("okLabel"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentActionMapDownload);
                    }
                });
        builder.show();

        dialogWasShown = true;

        return dialogWasShown;
    }

    /**
     * Remembers success so the dialog appears at most once per process.
     */
    public static void showNoRegionActivateableDialogIfNotAlreadyShown(RMActivity activity) {
        if (!mDialogNoRegionsActivateableShown && ScarpedApp.showNoRegionActivateableDialog(activity)) {
            mDialogNoRegionsActivateableShown = true;
        }
    }

    public static boolean doesCoverageExist(long regionIndex) {
        DynamicRegionsAPI regionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
        return regionsAPI.findFirstCoverageAssociatedToRegion(regionIndex) != OfflineCoverageAPI.getInvalidOfflineCoverageIndex();
    }

    /**
     * Uses the engine's translation; when it is empty and the key is unknown, an Android string
     * resource of the same name is used, else defaultString. An existing empty translation is
     * returned as an empty string.
     */
    public static String translateString(String key, String defaultString) {
        ScarpedApp self = ScarpedApp.getInstance();

        // Through the engine's singleton, which ScarpedApp holds once initialized: Utils translates
        // its date formats when it loads, which can be before that.
        InternationalizationAPI tr9nAPI = ScarpedApplicationSingletonWrapper.internationalizationAPI();
        String value = tr9nAPI.getValue(key);
        if (value.isEmpty() && !tr9nAPI.keyExists(key)) {
            int resId = self.getResources().getIdentifier(self.getPackageName() + ":string/" + key, null, null);
            if (resId == 0) {
                return defaultString;
            }else {
                return self.getResources().getString(resId);
            }
        }

        return value;
    }

    /**
     * Returns null when the class is absent instead of throwing.
     */
    public static Class<?> getClassForName(String className) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return clazz;
        }

        return clazz;
    }

    /**
     * Saves the enabled state of each switchable layer under IS_LAYER_ENABLED_ plus the layer
     * name; restoreShapeLayersEnabledState reads the same keys.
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

    /**
     * Only layers with a stored value that are still switchable are changed; others keep the
     * engine's default.
     */
    public static void restoreShapeLayersEnabledState() {
        if (Config.PERSIST_LAYER_ACTIVATION_STATES) {
            ScarpedApp application = ScarpedApp.getInstance();
            ShapeLayerAPI shapeLayerAPI = application.getScarpedApp().getShapeLayerAPI();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);

            StringArray layerNamesVector = shapeLayerAPI.listShapeLayers();

            for (int i = 0; i < layerNamesVector.size(); i++) {
                String layerName = layerNamesVector.get(i);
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

    /**
     * Animates the streaming indicator while the renderer's progress is below 1, stops it when
     * loading completes, fades the group in or out and draws the current progress circle.
     */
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

        // A running animation is detected so it is not restarted on every call.
        boolean isAnimationRunning = false;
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

        // The tag holds the last target alpha, so the fade animation is started only when the
        // target changes.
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

        streamingProgress.setImageBitmap(Utils.generateProgressCircleBitmap(rendererProgress));
    }

    /**
     * Gets the tracker for the given name, creating it on first use
     */
    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;

            if (trackerId == TrackerName.APP_TRACKER) {
                t = analyticsTracker;
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(getString(R.string.ga_trackingId_global));
            } else {
                t = analytics.newTracker(getString(R.string.ga_trackingId_ecommerce));
            }

            mTrackers.put(trackerId, t);
        }

        return mTrackers.get(trackerId);
    }

    public static void dumpCookies(String host, String fileName) {
        File tmpFile = new File(fileName + ".tmp");
        File dirs = tmpFile.getParentFile();
        if (!dirs.mkdirs())
            Log.e(TAG, "Creating directories " + dirs.toString() + " failed!");

        try (BufferedWriter out = new BufferedWriter(new FileWriter(tmpFile))) {
            CookieManager cm = CookieManager.getInstance();
            boolean cookiesExist = false;
            String cookiesStr = cm.getCookie(host);
            if (cookiesStr != null) {
                cookiesExist = true;
                String[] cookies = cookiesStr.split(";");
                for (String cookie : cookies) {
                    // Only name=value pairs with exactly one equals sign are written; values
                    // containing = are skipped.
                    String[] c = cookie.split("=");
                    if (c.length == 2) {
                        Date d = new Date();
                        String h = XLContentUtils.getHost();
                        if (h.indexOf("://") != -1) {
                            h = h.substring(h.indexOf("://") + 3, h.length());
                            while (h.endsWith("/"))
                                h = h.substring(0, h.length() - 1);
                        }

                        // netscape http cookie format
                        out.write("#HttpOnly_"
                                + h + "\t"
                                + "FALSE" + "\t"
                                + "/" + "\t"
                                + (XLContentUtils.getHost().startsWith("https") ? "TRUE" : "FALSE") + "\t"
                                + (new Long(d.getTime() / 1000 + 172800)).toString() + "\t"
                                + c[0].trim() + "\t"
                                + c[1].trim() + "\n");
                    }
                }
            }
            out.close();

            if (cookiesExist)
                tmpFile.renameTo(new File(fileName));
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "Couldn't open file " + tmpFile.toString() + " for writing.");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Reads lines with at least seven tab-separated fields whose first field starts with
     * #HttpOnly_. The last two fields form name=value, and a cookie is set only when the host
     * contains the domain and the cookie is not yet present. Cookies are flushed at the end.
     */
    public static void readCookies(String host, String fileName) {
        File tmpFile = new File(fileName);
        CookieManager cm = CookieManager.getInstance();
        String cookiesSet = cm.getCookie(host);
        try (BufferedReader in = new BufferedReader(new FileReader(tmpFile))) {
            String line = in.readLine();
            // append cookies from text file to webview CookieManager
            while (line != null) {
                String[] t = line.split("\t");
                if (t.length >= 7 && t[0].startsWith("#HttpOnly_")) {
                    // 10 is the length of the #HttpOnly_ prefix, so the rest is the domain.
                    String cookieDomain = t[0].substring(10);
                    if (host.contains(cookieDomain)) {
                        String cookie = t[t.length - 2] + "=" + t[t.length - 1];

                        if (cookiesSet == null || cookiesSet.isEmpty()) {
                            cm.setCookie(host, cookie);
                            cookiesSet = cookie;
                        } else if (!cookiesSet.contains(cookie)) {
                            cookiesSet = cookiesSet + "; " + cookie;
                            cm.setCookie(host, cookie);
                        }
                    }
                }
                line = in.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "Couldn't open file " + tmpFile.toString() + " for reading.");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
        flushCookies();
    }

    /**
     * Each cookie is overwritten with an empty value under the same name.
     */
    protected static void clearCookie(String host) {
        CookieManager cm = CookieManager.getInstance();
        String cookiesStr = cm.getCookie(host);
        if (cookiesStr != null) {
            String[] cookies = cookiesStr.split(";");
            for (String cookie : cookies) {
                String[] c = cookie.split("=");
                if (c.length == 2) {
                    cm.setCookie(host, c[0] + "=");
                }
            }
        }
    }

    /**
     * Lollipop and later flush through CookieManager; older versions use the sync manager and
     * create it when getInstance throws.
     */
    protected static void flushCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager csm = null;
            try {
                csm = CookieSyncManager.getInstance();
            } catch (IllegalStateException e) {
                CookieSyncManager.createInstance(ScarpedApp.getInstance());
                csm = CookieSyncManager.getInstance();
            }
            csm.sync();
        }
    }

    /**
     * Returns the shape ID of the layer's first renderable, or null for an empty layer.
     */
    public static BigInteger getAnyShapeIDInLayer(String layerName) {
        ShapeIDArray shapes = ScarpedApp.getInstance().getScarpedApp().getShapeLayerAPI().listShapeRenderablesInLayer(layerName);
        if (shapes.size() > 0) {
            BigInteger shapeID = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI().getShapeIDFromShapeRenderableID(shapes.get(0));
            return shapeID;
        } else {
            return null;
        }
    }

    public static String translateCategory(String category) {
        return CommonUtils.translateString(category);
    }

    /**
     * Only directories on mounted storage are returned; the crash log records mounted and
     * unmounted ones when Firebase is used.
     */
    public static ArrayList<String> getExternalFilesDirectories(String dir) {
        ArrayList<String> dirs = new ArrayList<>();
        for (File ff : ContextCompat.getExternalFilesDirs(ScarpedApp.getInstance(), dir)) {
            if (ff != null) {
                if (Environment.getExternalStorageState(ff).equals(
                        Environment.MEDIA_MOUNTED)) {
                    dirs.add(ff.getAbsolutePath());
                    if (Config.USE_FIREBASE_ANALYTICS) {
                        FirebaseCrashlytics.getInstance().log("mounted: " + ff.getAbsolutePath());
                    }
                } else {
                    if (Config.USE_FIREBASE_ANALYTICS) {
                        FirebaseCrashlytics.getInstance().log("NOT mounted: " + ff.getAbsolutePath());
                    }
                }
            }
        }

        return dirs;
    }

    /**
     * When the stored location is one of the mounted coverage directories, only that directory is
     * used; otherwise, including the default auto, all mounted directories are.
     */
    public static void setCoverageDownloadLocations(){
        OfflineCoverageAPI offlineCoverageAPI = ScarpedApp.getInstance().getScarpedApp().getOfflineCoverageAPI();
        ArrayList<String> dirs = ScarpedApp.getExternalFilesDirectories("coverage");

        String tilesDownloadLocation = ScarpedApp.mPrefs.getString("COVERAGES_DOWNLOAD_LOCATION", "auto");
        if (tilesDownloadLocation != "auto" && dirs.contains(tilesDownloadLocation)){
            dirs.clear();
            dirs.add(tilesDownloadLocation);
            offlineCoverageAPI.setCoverageDownloadPaths(Utils.toStringArray(dirs));
        }
        else{
            offlineCoverageAPI.setCoverageDownloadPaths(Utils.toStringArray(dirs));
        }
    }

    /**
     * A manual location that is no longer mounted falls back to all mounted tile directories.
     */
    public static ArrayList<String> getTilesDownloadLocations() {
        ArrayList<String> dirs = ScarpedApp.getExternalFilesDirectories("topomaps_tiles_cache");

        String tilesDownloadLocation = ScarpedApp.mPrefs.getString("TILES_DOWNLOAD_LOCATION","");
        boolean useTilesDownloadLocationAuto = ScarpedApp.mPrefs.getBoolean("TILES_DOWNLOAD_LOCATION_AUTO",true);
        if(!useTilesDownloadLocationAuto && dirs.contains(tilesDownloadLocation)){
            dirs.clear();
            dirs.add(tilesDownloadLocation);
        }
        return dirs;
    }

    public void TrackTracking(boolean start){
        TrackEvent("Tracking", (start) ? "start" : "stop", null);
    }

    public void TrackCoverageDownload(long coverage){
        TrackEvent("Coverages", "download", null, RMOfflineMapsFragment.getCoverageName(coverage));
    }

    public void TrackAction(String action){
        TrackEvent("Action", action, null);
    }

    public void TrackSubAction(String action){
        if (action != null && !action.isEmpty())
            TrackEvent("SubAction", action, null);
    }

    public void TrackEvent(String category, String action, Long value) {
        TrackEvent(category, action, value, null);
    }

    /**
     * With Firebase the category becomes the event name, the action goes under Details and the
     * value under Numeric; the label is not sent. Otherwise a full event hit goes to the app
     * tracker.
     */
    public void TrackEvent(String category, String action, Long value, String label){
        if (Config.USE_FIREBASE_ANALYTICS) {
            Bundle params = new Bundle();
            params.putString("Details", action);
            if (value != null)
                params.putLong("Numeric", value);

            mFirebaseAnalytics.logEvent(category, params);
        }
        else {
            Tracker t = getTracker(ScarpedApp.TrackerName.APP_TRACKER);
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            builder.setCategory(category);
            builder.setAction(action);
            if (value != null)
                builder.setValue(value);
            if (label != null)
                builder.setLabel(label);
            t.send(builder.build());
        }
    }

    /**
     * Waits three seconds for a fix; a last known location at most five minutes (300,000 ms) old
     * is evaluated at once.
     */
    private void startFollowUserPosLocationRequests() {
        if (mLocationListener != null) {
            mLocationListener.registerLocationListener(sFollowUserPosLocationGetter);
            CommonUtils.uiHandler().postDelayed(sFollowUserTimeOutRunnable, 3000);
            isRequestingUserPosition = true;
            Location loc = getLastKnownLocation();
            if (loc != null && loc.getTime() >= (new Date()).getTime() - 300000)
                sFollowUserPosLocationGetter.onLocationChanged(loc);
        }
    }
    private void stopFollowUserPosLocationRequests() {
        if (mLocationListener != null)
            mLocationListener.unregisterLocationListener(sFollowUserPosLocationGetter);
        CommonUtils.uiHandler().removeCallbacks(sFollowUserTimeOutRunnable);
        isRequestingUserPosition = false;
    }

    /**
     * Starts waiting for a fix, then tells waiting activities that the position is being
     * requested.
     */
    @Override
    public void onRequestingUserPos() {
        startFollowUserPosLocationRequests();
        for (WeakReference<ICallbackFollowUserPos> ref: sFollowUserPosCallbacks) {
            ICallbackFollowUserPos cb = ref.get();
            if (cb != null)
                cb.onRequestingUserPos();
        }
    }

    @Override
    public void onFollowUserPosFailedUserPosInvalid() {
        stopFollowUserPosLocationRequests();
        for (WeakReference<ICallbackFollowUserPos> ref: sFollowUserPosCallbacks) {
            ICallbackFollowUserPos cb = ref.get();
            if (cb != null)
                cb.onFollowUserPosFailedUserPosInvalid();
        }
        sFollowUserPosCallbacks.clear();
    }

    @Override
    public void onFollowUserPosFailedNoGPS() {
        stopFollowUserPosLocationRequests();
        for (WeakReference<ICallbackFollowUserPos> ref: sFollowUserPosCallbacks) {
            ICallbackFollowUserPos cb = ref.get();
            if (cb != null)
                cb.onFollowUserPosFailedNoGPS();
        }
        sFollowUserPosCallbacks.clear();
    }


    /**
     * The stored flag and the engine mode switch before listeners hear about activation.
     */
    @Override
    public void onFollowUserPosActivated() {
        mPrefs.edit().putBoolean("FOLLOW_USER_POS_NAVIGATION", true).commit();
        getScarpedApp().getNavigationAPI().switchNavigationMode(NavigationAPI.NavigationMode.FollowUserNavigation);
        stopFollowUserPosLocationRequests();
        for (WeakReference<ICallbackFollowUserPos> ref: sFollowUserPosCallbacks) {
            ICallbackFollowUserPos cb = ref.get();
            if (cb != null)
                cb.onFollowUserPosActivated();
        }
        sFollowUserPosCallbacks.clear();
    }

    @Override
    public void onFollowUserPosDeactivated() {
        stopFollowUserPosLocationRequests();
        for (WeakReference<ICallbackFollowUserPos> ref: sFollowUserPosCallbacks) {
            ICallbackFollowUserPos cb = ref.get();
            if (cb != null)
                cb.onFollowUserPosDeactivated();
        }
        sFollowUserPosCallbacks.clear();
    }

    /**
     * Switches off when following or already requesting. Otherwise a fine fix at most 60 s old is
     * used at once after the engine validates it; an older or coarse one starts a request. With
     * GPS off and activateGPS set, a toast and the enable dialog are shown and the request fails.
     */
    public void toggleUserNavigationMode(final RMActivity act, boolean activateGPS) {
        NavigationAPI navigationAPI = getScarpedApp().getNavigationAPI();

        if (act instanceof ICallbackFollowUserPos)
            sFollowUserPosCallbacks.add(new WeakReference<>((ICallbackFollowUserPos) act));

        if (navigationAPI.getCurrentNavigationMode() == NavigationAPI.NavigationMode.FollowUserNavigation
                || isRequestingUserPosition) {
            getScarpedApp().getScarpedRendererAPI();
            navigationAPI.switchNavigationMode(NavigationAPI.NavigationMode.DefaultNavigation);

            PreferenceManager.getDefaultSharedPreferences(act).edit().putBoolean("FOLLOW_USER_POS_NAVIGATION", false).apply();

            onFollowUserPosDeactivated();
        } else {
            // check for last known location
            if (isGpsActivated()) {
                Location loc = getLastKnownLocation();
                // only accept last known if it's newer than 1 minute
                if (loc != null && loc.getTime() >= (new Date()).getTime() - 60000
                        && (mLocationListener == null || mLocationListener.isFineLocation(loc))) {
                    if (!navigationAPI.isValidUserPosition(loc.getLatitude(), loc.getLongitude())) {
                        onFollowUserPosFailedUserPosInvalid();
                        return;
                    }
                    navigationAPI.setUserPosition(loc.getLatitude(), loc.getLongitude(), loc.getAltitude());
                    onFollowUserPosActivated();
                } else {
                    onRequestingUserPos();
                }
            } else {
                // pop up a toast
                if (activateGPS) {
                    CommonUtils.showStyledToast(this, CommonUtils.translateString("gps_disabled"),
                            Toast.LENGTH_LONG);
                    showGPSInfowindow(act);
                    onFollowUserPosFailedNoGPS();
                }
            }
        }
    }

    public static RMOfflineMapsFragment.DownloadCoverage getDownloadCoverageObject(String coverageID) {
        return getDownloadCoverageObject(coverageID, true);
    }

    /**
     * Existing entries are refreshed with update() on each lookup; new ones are created only when
     * autoCreate is set.
     */
    public static RMOfflineMapsFragment.DownloadCoverage getDownloadCoverageObject(String coverageID, boolean autoCreate) {
        RMOfflineMapsFragment.DownloadCoverage c = null;
        synchronized (sID2DownloadCoverage) {
            c = sID2DownloadCoverage.get(coverageID);
            if (c == null) {
                if (autoCreate) {
                    c = new RMOfflineMapsFragment.DownloadCoverage(coverageID);
                    sID2DownloadCoverage.put(coverageID, c);
                }
            } else
                c.update();
        }
        return c;
    }

    public static RMOfflineMapsFragment.DownloadCoverage removeDownloadCoverageObject(String coverageID) {
        return sID2DownloadCoverage.remove(coverageID);
    }
    public static void playAudio(final Uri uri) {
        playAudio(uri, true);
    }
        /**
         * Null or empty URIs are ignored. Exclusive playback releases all current players first; a
         * finished player removes and releases itself.
         */
        public static void playAudio(final Uri uri, boolean exclusive) {
        if (uri != null && !Uri.EMPTY.equals(uri)) {
            synchronized (sMediaPlayers) {
                if (exclusive) {
                    for (MediaPlayer mp : sMediaPlayers) {
                        mp.release();
                    }
                    sMediaPlayers.clear();
                }
                MediaPlayer mp = MediaPlayer.create(ScarpedApp.getInstance(), uri);
                // create() yields null when the uri cannot be played
                if (mp == null)
                    return;
                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        synchronized (sMediaPlayers) {
                            sMediaPlayers.remove(mp);
                        }
                        mp.release();
                    }
                });
                sMediaPlayers.add(mp);
            }
        }
    }

    public static void pauseAudio() {
        synchronized (sMediaPlayers) {
            for (MediaPlayer mp : sMediaPlayers) {
                mp.pause();
            }
        }
    }

    public static void resumeAudio() {
        synchronized (sMediaPlayers) {
            for (MediaPlayer mp: sMediaPlayers) {
                mp.start();
            }
        }
    }

    /**
     * Players are released here, so the list is emptied to avoid touching them again.
     */
    public static void stopAudio() {
        synchronized (sMediaPlayers) {
            for (MediaPlayer mp : sMediaPlayers) {
                mp.stop();
                mp.release();
            }
            sMediaPlayers.clear();
        }
    }

    public static int getAudioPlayerCount() {
        synchronized (sMediaPlayers) {
            return sMediaPlayers.size();
        }
    }

    /**
     * Returns the player only when exactly one exists.
     */
    public static MediaPlayer getExclusiveAudioPlayer() {
        synchronized (sMediaPlayers) {
            if (sMediaPlayers.size() == 1)
                return sMediaPlayers.get(0);
            return null;
        }
    }

    public static boolean isAudioPlaying() {
        synchronized (sMediaPlayers) {
            for (MediaPlayer mp : sMediaPlayers) {
                if (mp.isPlaying())
                    return true;
            }
            return false;
        }
    }

    /**
     * returns values of Build.VERSION.SDK_INT
     *
     */
    public static int AndroidAPILevel()
    {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Gets the current application context.
     */
    public static Context getContext()
    {
        return getInstance();
    }

    /**
     * True only when connections are allowed and the user permits downloading on mobile.
     */
    public static boolean downloadOnMobileAllowed() {
        return connectionsAllowed() && mPrefs.getBoolean("DOWNLOAD_ON_MOBILE", false);
    }

    /**
     * Creates the provider on first use, registers sensors and location updates, and seeds the
     * provider with the last known fix so orientation is usable before the next one.
     */
    public void startRequestingSensorEvents() {
        if( mYawPitchRollProvider == null ){
            mYawPitchRollProvider = new YawPitchRollProvider( this );
        }
        registerSensorListeners();

        registerLocationListener(mYawPitchRollProvider);
        if (mLocationListener != null && mLocationListener.getLastKnownLocation() != null)
            mYawPitchRollProvider.onLocationChanged(mLocationListener.getLastKnownLocation());

        mYawPitchRollProvider.setChangeEventListener(this);
    }

    /**
     * Unregistering first avoids duplicate registrations when switching modes. The rotation vector
     * is used when wanted and present; otherwise the flag is cleared and accelerometer plus
     * magnetic field are used.
     */
    private void registerSensorListeners() {

        mSensorManager.unregisterListener(this);

        if (mUseRotationVector && mSensorRotation != null) {
            mSensorManager.registerListener(this, mSensorRotation, SensorManager.SENSOR_DELAY_GAME);
        } else {
            mUseRotationVector = false;
            mSensorManager.registerListener(this, mSensorAccelerometer, SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(this, mSensorMagneticField, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * Re-registers sensors only while the provider exists; otherwise the choice applies on the
     * next start.
     */
    public void switchSensorEventsType(boolean useRotationVector) {
        if (mUseRotationVector != useRotationVector) {
            mUseRotationVector = useRotationVector;
            if (mYawPitchRollProvider != null)
                registerSensorListeners();
        }
    }

    public boolean getSensorEventsTypeRotationVector() {
        return mUseRotationVector;
    }

    /**
     * Sensor events stop reaching the provider because it is set to null.
     */
    public void stopRequestingSensorEvents() {
        mSensorManager.unregisterListener(this);
        unregisterLocationListener(mYawPitchRollProvider);
        mYawPitchRollProvider = null;
    }

    /**
     * Weak registration that rejects a listener already present.
     */
    public boolean registerYawPitchRollChangeListener( YawPitchRollProvider.ChangeEventListener l ){
        if( CommonUtils.findInWeakRefArray(l, mYawPitchRollChangeListeners) < 0 ){
            mYawPitchRollChangeListeners.add(new WeakReference<YawPitchRollProvider.ChangeEventListener>(l));
            return true;
        }

        return false;
    }

    public boolean unregisterYawPitchRollChangeListener(YawPitchRollProvider.ChangeEventListener changeEventListener) {
        int i = CommonUtils.findInWeakRefArray(changeEventListener, mYawPitchRollChangeListeners);
        if (i >= 0) {
            mYawPitchRollChangeListeners.remove(i);
            return true;
        }
        return false;
    }

    /**
     * Values of every sensor are kept, but only the sensors of the current mode reach the
     * provider; e.g. in rotation-vector mode accelerometer events are stored but not forwarded.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        boolean performUpdate;

        // sensor data is always stored, but only the sensors of the active mode trigger an update
        if (sensorEvent.sensor == mSensorAccelerometer) {
            mSensorDataAccelerometer = sensorEvent.values;
            performUpdate = !mUseRotationVector;
        } else if (sensorEvent.sensor == mSensorMagneticField) {
            mSensorDataMagneticField = sensorEvent.values;
            performUpdate = !mUseRotationVector;
        } else if (sensorEvent.sensor == mSensorRotation) {
            mSensorDataRotation = sensorEvent.values;
            performUpdate = mUseRotationVector;
        } else {
            Log.e(TAG, "SensorEvent for unknown sensor (type) received!");
            performUpdate = false;
        }

        if (performUpdate && (mYawPitchRollProvider != null)) {
            mYawPitchRollProvider.onSensorChanged(sensorEvent);
        }
    }

    /**
     * Logs a row-major matrix one row per line, each value with sign and three decimals; an array
     * shorter than rows × columns is reported and skipped.
     */
    private static void printMatrix(int rowCount, int columnCount, float[] values) {
        if (values.length < rowCount * columnCount) {
            Log.e(TAG, "The matrix is larger than the provided array!");
            return;
        }

        for (int row = 0; row < rowCount; row++) {
            String str = "( ";

            for (int col = 0; col < columnCount; col++) {
                str += String.format("%+1.03f ", values[row * columnCount + col]);
            }

            str += ")";

            Log.e(TAG, str);
        }
    }

    /**
     * Opens the PDF when an app can handle it; otherwise offers a store search. Both buttons
     * finish the calling activity.
     */
    public static void openPDF(final RMActivity activity, Uri data) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(data, "application/pdf");

        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> lstApps = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (lstApps.size() > 0) {

            activity.startActivity(intent);
        } else {

            Builder optionsDialog = new Builder(activity);
            optionsDialog.setTitle(CommonUtils.translateString("TitleNoPDFViewerFound"));
            optionsDialog.setMessage(CommonUtils.translateString("MessageNoPDFViewerFound"));
            optionsDialog.setNegativeButton(CommonUtils.translateString("abort"),
                    new DialogInterface.OnClickListener()

                    {

                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    });
            optionsDialog.setPositiveButton(CommonUtils.translateString("okLabel"),

                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            Intent intentPlay = new Intent(Intent.ACTION_VIEW);
                            intentPlay.setData(Uri.parse("http://play.google.com/store/search?q=pdf&c=apps"));
                            activity.startActivity(intentPlay);

                            activity.finish();
                        }
                    });

            optionsDialog.show();
        }
    }

    /**
     * Shows the image full screen in a transparent dialog; a tap on the image or the margin around
     * it closes it.
     */
    public static void showImageDialog(Context context, File pictureFile) {
        final Dialog imageDialog = new Dialog(context);
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        imageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface iface) {
            }
        });

        RelativeLayout layout = new RelativeLayout(context);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageDialog.dismiss();
            }
        });

        ImageView imageView = new ImageView(context);
        CommonUtils.getImageLoader().displayImage("file://" + pictureFile.getAbsolutePath(), imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageDialog.dismiss();
            }
        });

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        int margin = (int) context.getResources().getDimension(R.dimen.standard_margin);
        layoutParams.setMargins(margin, margin, margin, margin);
        layout.addView(imageView, layoutParams);

        imageDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));

        imageDialog.setOnShowListener(new Dialog.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window = null;

                if (dialogInterface instanceof Dialog) {
                    window = ((Dialog) dialogInterface).getWindow();
                }

                if (window != null) {
                    layoutParams.copyFrom(window.getAttributes());
                    layoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.FILL_PARENT;
                    window.setAttributes(layoutParams);
                }
            }
        });

        imageDialog.show();
    }

    /**
     * Uses a folder named after the app; if a plain file already has that name, numbered names are
     * tried, e.g. Label1, Label2, until one is free or is a directory.
     */
    public static File getPictureStorageDirectory() {
        File pictureStorageDirectory = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getApplicationLabel());

        if (!pictureStorageDirectory.exists() || pictureStorageDirectory.isDirectory()) {
            pictureStorageDirectory.mkdirs();
        } else {
            int i = 1;

            for (; ; )

            {
                pictureStorageDirectory = new File(
                        Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        getApplicationLabel() + Integer.toString(i));

                if (!pictureStorageDirectory.exists()
                        || pictureStorageDirectory.isDirectory()) {
                    break;
                }

                i++;
            }

            pictureStorageDirectory.mkdirs();
        }

        return pictureStorageDirectory;
    }

    public static boolean isScreenLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) getInstance().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.inKeyguardRestrictedInputMode();
    }

    /**
     * Compares running services by class name.
     */
    public static boolean isServiceRunning(Class<?> serviceClass) {

        ActivityManager manager = (ActivityManager) getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(serviceClass.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only with Config.RHOEN and an active winter region.
     */
    public boolean alwaysRedirectToTopoMap() {
        if (!Config.RHOEN) {
            return false;
        }
        DynamicRegionsAPI regionsAPI = getInstance().getScarpedApp().getDynamicRegionsAPI();
        long region = regionsAPI.getActiveRegion();
        if (region != DynamicRegionsAPI.getInvalidRegionIndex()) {
            String summerWinterIdentifier = regionsAPI.getRegionStyle(region);
            return summerWinterIdentifier.equals("winter");
        }
        return false;
    }

    /**
     * Any style other than winter maps to summer; without a default region the season comes from
     * Utils.
     */
    public static String getDefaultRegionSeasonIdentifier() {
        DynamicRegionsAPI regionsAPI = getInstance().getScarpedApp().getDynamicRegionsAPI();
        long region = getInstance().getScarpedApp().getDynamicRegionsAPI().getRegionIndex(regionsAPI.getDefaultName());
        if (region != DynamicRegionsAPI.getInvalidRegionIndex()) {
            String summerWinterIdentifier = regionsAPI.getRegionStyle(region);
            return summerWinterIdentifier.equals("winter") ? summerWinterIdentifier : "summer";
        }
        return Utils.getSeasonIdentifier();
    }

    public static String getCurrentRegionSeasonIdentifier() {
        DynamicRegionsAPI regionsAPI = getInstance().getScarpedApp().getDynamicRegionsAPI();
        long region = regionsAPI.getActiveRegion();
        if (region != DynamicRegionsAPI.getInvalidRegionIndex()) {
            String summerWinterIdentifier = regionsAPI.getRegionStyle(region);
            return summerWinterIdentifier.equals("winter") ? summerWinterIdentifier : "summer";
        }
        return Utils.getSeasonIdentifier();
    }

    /**
     * Landscape below 180 degrees maps to landscape, otherwise reverse landscape; in portrait, 90
     * up to 270 degrees maps to reverse portrait, e.g. 180 degrees held upside down.
     */
    public void onOrientationChanged(int degrees) {
        // need to check if we are landscape or portrait for the degrees, as we only read raw data
        boolean useLandscape = getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE ? true : false;

        if (useLandscape) {
            if (degrees < 180.0f) {
                mOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                mOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
        } else {
            if (degrees >= 90.0f && degrees < 270.0f) {
                mOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            } else {
                mOrientation = Configuration.ORIENTATION_PORTRAIT;
            }
        }
    }

    /**
     * Stores the block and immediately re-applies the streaming policy.
     */
    public void blockNetworkStreaming(boolean block) {
        Log.i(TAG, "Blocking network streaming: " + block);
        isNetworkStreamingBlocked = block;
        setNetworkStreaming();
    }

    /**
     * Streaming is on when not blocked and either WiFi is active or mobile use and mobile
     * streaming are both enabled.
     */
    public void setNetworkStreaming() {
        ScarpedRendererAPI renderer = getScarpedApp().getScarpedRendererAPI();
        if (!isNetworkStreamingBlocked && (isWifiActive() ||
                (PreferenceKeys.get(PreferenceKeys.NetworkUsageOnMobile) && PreferenceKeys
                        .get(PreferenceKeys.StreamingOnMobile)))) {
            renderer.enableNetworkStreaming();
        } else {
            renderer.disableNetworkStreaming();
        }
    }

    /**
     * Synced tracks need a login before deletion. Otherwise a confirmation dialog deletes the
     * track, or aborts recording if it is the track being recorded, calls the callback and
     * refreshes the activity 100 ms later.
     */
    public void deleteTrack(final int trackId, final Context context, final ITrackingService service, final
    IOperationDone callback) {
        final RMTrackLog track = Utils.getTrack(trackId);

        if (track.isAssociatedWithServer() && !XLContentUtils.loggedIn()) {
            Builder errorDialog = new Builder(context);
            errorDialog.setMessage(CommonUtils.translateString("YouHaveToBeLoggedInToDeleteSyncedTracks"));
            errorDialog.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                }
            });
            errorDialog.show();
        } else {
            Builder deleteDialog = new Builder(context);
            String wantedOKLabel = CommonUtils.translateString("okLabel");
            String wantedNoLabel = CommonUtils.translateString("Cancel");

            // This build flavour uses its own dialog frame and Yes/No labels.
            if (Config.BERGWACHT) {
                deleteDialog = new Builder(context, R.style.MyAlertDialogTheme,
                        R.layout.bw_dialog_frame_round_buttons);
                wantedOKLabel = CommonUtils.translateString("Yes");
                wantedNoLabel = CommonUtils.translateString("No");
            }

            deleteDialog
                    .setTitle(CommonUtils.translateString("removeTrack"))
                    .setPositiveButton(wantedOKLabel, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            int trackId = track.getTrackId();

                            if (trackId == RMTrackingService.getCurrentTrackingTrackId()) {
                                if (service != null) {
                                    service.abortTracking();

                                    if (callback != null) {
                                        callback.operationDone();
                                    }
                                }
                            } else {
                                XLContentUtils.deleteTrack(trackId);

                                if (callback != null) {
                                    callback.operationDone();
                                }
                            }

                            CommonUtils.runOnMainThread(new Runnable() {
                                public void run() {
                                    if (context instanceof RMActivity) {
                                        ((RMActivity) context).updateUI();
                                    }
                                }
                            }, 100);
                        }
                    });
            deleteDialog.setNegativeButton(wantedNoLabel, null);

            if (track.isAssociatedWithServer()) {
                deleteDialog.setMessage(CommonUtils.translateString("trackDeleteSyncedQ"));
            } else {
                deleteDialog.setMessage(CommonUtils.translateString("trackDeleteLocalQ"));
            }

            deleteDialog.show();
        }
    }

    public static String getCurrentCountry() {
        return getCurrentCountry(false, false);
    }

    /**
     * An unknown stored country advances to the next one, and the result is saved; an empty
     * country list yields an empty string.
     */
    public static String getCurrentCountry(boolean next, boolean invert) {
        String selectedCountry = PreferenceKeys.get(PreferenceKeys.SelectedCountry);

        if (sAvailableCountries == null) {
            sAvailableCountries = getInstance().getScarpedApp().getDynamicRegionsAPI().getCountries(true);
        }

        if (sAvailableCountries.isEmpty()) {
            selectedCountry = "";
        } else if (!Utils.contains(sAvailableCountries, selectedCountry)) {
            next = true;
        }

        if (next) {
            selectedCountry = nextCountry(selectedCountry, invert);
        }

        PreferenceKeys.put(PreferenceKeys.SelectedCountry, selectedCountry);

        return selectedCountry;
    }

    /**
     * Wraps at both ends; e.g. with order A, B, C, forward from C gives A. An unknown current
     * country has index -1, so forward gives the first entry and backward the last.
     */
    private static String nextCountry(String currCountry, boolean invert) {
        if (sTotalCountryOrder == null) {
            sTotalCountryOrder = Utils.getTotalCountryOrder();
        }

        if (sTotalCountryOrder.size() == 0) {
            return "";
        }

        int currCountryIndex = sTotalCountryOrder.indexOf(currCountry);
        int nextCountryIndex = currCountryIndex + (invert ? -1 : 1);

        if (nextCountryIndex >= sTotalCountryOrder.size()) {
            nextCountryIndex = 0;
        } else if (nextCountryIndex < 0) {
            nextCountryIndex = sTotalCountryOrder.size() - 1;
        }

        return sTotalCountryOrder.get(nextCountryIndex);
    }

    /**
     * Advances the splash index once per new session, then searches from most to least specific:
     * seasonal with language, seasonal without, index 0, non-seasonal, and finally files without
     * an index. Index and session are stored for the next call.
     */
    public static void loadSplashImageForSession(final ImageView iv_background, final ImageView iv_overlay,
                                                 final ImageSwitcher switcher_background, final TextView tv_title, final TextView tv_text) {
        String lastSessionID = PreferenceKeys.get(PreferenceKeys.LastSplashImageSessionId);
        String sessionID = ScarpedApp.sessionID.toString();
        int splashIndex = PreferenceKeys.get(PreferenceKeys.LastSplashImageIndex);

        // Repeated calls in the same session keep the same image.
        if (!lastSessionID.equals(sessionID)) {
            splashIndex++;
        }

        String languageDigitCode = Locale.getDefault().getLanguage();
        String background = generateSplashFilePath(false, true, languageDigitCode, splashIndex);
        String overlay = generateSplashFilePath(true, true, languageDigitCode, splashIndex);

        File backgroundFile = new File(background);
        File overlayFile = new File(overlay);

        if (!backgroundFile.exists() && !overlayFile.exists()) {
            background = generateSplashFilePath(false, true, "", splashIndex);
            overlay = generateSplashFilePath(true, true, "", splashIndex);

            backgroundFile = new File(background);
            overlayFile = new File(overlay);
        }

        // Fall back to index 0
        if (!backgroundFile.exists() && !overlayFile.exists() && splashIndex > 0) {
            background = generateSplashFilePath(false, true, languageDigitCode, 0);
            overlay = generateSplashFilePath(true, true, languageDigitCode, 0);

            backgroundFile = new File(background);
            overlayFile = new File(overlay);

            if (!backgroundFile.exists() && !overlayFile.exists()) {
                background = generateSplashFilePath(false, true, "", 0);
                overlay = generateSplashFilePath(true, true, "", 0);

                backgroundFile = new File(background);
                overlayFile = new File(overlay);
            }

            if (backgroundFile.exists() || overlayFile.exists()) {
                splashIndex = 0;
            }
        }

        if (!backgroundFile.exists() && !overlayFile.exists()) {
            background = generateSplashFilePath(false, languageDigitCode, splashIndex);
            overlay = generateSplashFilePath(true, languageDigitCode, splashIndex);

            backgroundFile = new File(background);
            overlayFile = new File(overlay);
        }

        if (!backgroundFile.exists() && !overlayFile.exists()) {
            background = generateSplashFilePath(false, "", splashIndex);
            overlay = generateSplashFilePath(true, "", splashIndex);

            backgroundFile = new File(background);
            overlayFile = new File(overlay);
        }

        // Fall back to index 0
        if (!backgroundFile.exists() && !overlayFile.exists() && splashIndex > 0) {
            background = generateSplashFilePath(false, languageDigitCode, 0);
            overlay = generateSplashFilePath(true, languageDigitCode, 0);

            backgroundFile = new File(background);
            overlayFile = new File(overlay);

            if (!backgroundFile.exists() && !overlayFile.exists()) {
                background = generateSplashFilePath(false, "", 0);
                overlay = generateSplashFilePath(true, "", 0);

                backgroundFile = new File(background);
                overlayFile = new File(overlay);
            }

            splashIndex = 0;
        }

        // Fall back to images which contain neither the season nor an index in the filename
        if (!backgroundFile.exists()) {
            background = generateSplashFilePath(false, languageDigitCode, -1);
            backgroundFile = new File(background);

            if (!backgroundFile.exists()) {
                background = generateSplashFilePath(false, "", -1);
                backgroundFile = new File(background);
            }
        }

        if (!overlayFile.exists()) {
            overlay = generateSplashFilePath(true, languageDigitCode, -1);
            overlayFile = new File(overlay);

            if (!overlayFile.exists()) {
                overlay = generateSplashFilePath(true, "", -1);
                overlayFile = new File(overlay);
            }
        }

        ImageLoader imageLoader = CommonUtils.getImageLoader();

        if (iv_background != null && backgroundFile.exists()) {
            if (switcher_background != null) {
                final String uriBackground = "file://" + background;

                // The image is decoded on a background thread and set on the main thread, where
                // the season labels are filled afterwards.
                CommonUtils.runOnBackgroundThread(() -> {
                    final Drawable imageBackground = new BitmapDrawable(imageLoader.loadImageSync(uriBackground));

                    CommonUtils.runOnMainThread(() -> {
                        switcher_background.setImageDrawable(imageBackground);

                        if ((tv_title != null) && (tv_text != null)) {
                            loadSeasonLabelsForSession(tv_title, tv_text);
                        }
                    });
                });
            } else {
                imageLoader.displayImage("file://" + background, iv_background);
            }
        }

        if (iv_overlay != null && overlayFile.exists()) {
            imageLoader.displayImage("file://" + overlay, iv_overlay);
        }

        PreferenceKeys.put(PreferenceKeys.LastSplashImageSessionId, sessionID);
        PreferenceKeys.put(PreferenceKeys.LastSplashImageIndex, splashIndex);

        // If startup is still running after five seconds, the next splash image is shown, and
        // again every five seconds until post-initialization completes.
        if (Config.OUTDOOR_GUIDES) {
            // If the API post-initialization is still not done after 5 seconds, show the next splash image
            CommonUtils.runOnBackgroundThread(5000, () -> {
                CommonUtils.runOnMainThread(() -> {
                    if (!isAPIPostInitializationDone()) {
                        PreferenceKeys.put(PreferenceKeys.LastSplashImageIndex,
                                PreferenceKeys.get(PreferenceKeys.LastSplashImageIndex) + 1);

                        loadSplashImageForSession(iv_background, iv_overlay, switcher_background, tv_title, tv_text);
                    }
                });
            });
        }
    }

    private static String generateSplashFilePath(boolean overlay, String languageDigitCode, int splashIndex) {
        return generateSplashFilePath(overlay, false, languageDigitCode, splashIndex);
    }

    /**
     * Builds e.g. persistents/splash/portrait/splash_<season>_de_2.png; the season, language and
     * index parts are left out when disabled, empty or negative. Overlays are PNG, backgrounds
     * JPEG.
     */
    private static String generateSplashFilePath(boolean overlay, boolean with_season, String languageDigitCode, int splashIndex) {
        boolean useLandscape = getInstance().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE ? true : false;

        String path = getInstance().getPersistentsPath() + "/splash/" +
                (useLandscape ? "landscape/" : "portrait/");
        return path + (overlay ? "splash" : "background") + (with_season ? "_" + Utils.getSeasonIdentifier()
                : "") + (languageDigitCode.isEmpty() ? "" : ("_" + languageDigitCode)) + (
                splashIndex >= 0 ? "_" + Integer.valueOf(splashIndex).toString() : "") + ((overlay) ? ".png" : ".jpg");
    }

    /**
     * Labels come from translation keys numbered with the stored splash index, so they match the
     * image last shown; nothing happens before translations exist.
     */
    public static void loadSeasonLabelsForSession(final TextView tvSeasonTitle, final TextView tvSeasonText) {
        if (!(getInstance().getScarpedApp().isInternationalizationAPIAvailable())) {
            return;
        }

        int splashIndex = PreferenceKeys.get(PreferenceKeys.LastSplashImageIndex);

        if (tvSeasonTitle != null) {
            String seasonTitleString = "splash_season_title_" + splashIndex;
            tvSeasonTitle.setText(CommonUtils.translateString(seasonTitleString));
        }

        if (tvSeasonText != null) {
            String seasonTextString = "splash_season_text_" + splashIndex;
            tvSeasonText.setText(CommonUtils.translateString(seasonTextString));
        }
    }

    public static void showSoftInput(View view) {
        InputMethodManager mgr = (InputMethodManager) getInstance().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(view, 0);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager mgr = (InputMethodManager) getInstance().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

	/**
	 * Warns once per process when path conditions are requested without a connection.
	 */
	@SuppressWarnings("BooleanMethodIsAlwaysInverted")
	public static boolean testShowPathConditionOfflineWarning()
	{
		if (!sPathConditionOfflineWarningShown && !getInstance().isConnectionEstablished(false))
		{
			sPathConditionOfflineWarningShown = true;
			CommonUtils.presentMessage(CommonUtils.translateString("waystate_offline_warning"), false);
			return true;
		}
		return false;
	}

	/**
	 * Chooses what tapping a balloon opens: webcams use an external intent or a web view, shapes
	 * with HTML info open a details page, shapes with a link open it, and locked shapes lead to
	 * purchases. Without an intent, the balloon action runs or its temporary track is deleted.
	 * Audio plays last.
	 */
	public void onClickBalloonOverlay(BalloonOverlayView view)
	{
		final ShapeDatabaseAPI shapeDatabaseAPI = getScarpedApp().getShapeDatabaseAPI();
		Intent linkIntent = view.getIntent();
		ShapeObject linkShape = view.getShape();

		if (linkShape != null)
		{
			BigInteger shapeId = linkShape.getID();

			if (shapeDatabaseAPI.getClass(shapeId).equals("webcam"))
			{
				String webcamSource = linkShape.getAttributeValue("quelle").trim();
				linkIntent = ExternalUtils.getWebcamIntent(webcamSource);
				if (linkIntent == null)
				{
					linkIntent = new Intent(RMActivity.getForegroundActivity(), RMWebView.class);
					linkIntent.putExtra("ACTIVITY_TITLE", linkShape.getName());
					linkIntent.putExtra("URL", webcamSource);
				}
			} else if (view.getShape().hasAttribute("html_info") && !view.getShape().getAttributeValue("html_info").isEmpty())
			{
				linkIntent = new Intent(RMActivity.getForegroundActivity(), RMWebView.class);
				linkIntent.putExtra("SHAPE_ID", shapeId);
				linkIntent.putExtra("ACTIVITY_TITLE", linkShape.getCategory());

				// The title is the class name when a containing category has more than one class,
				// otherwise the translated category name of the category with the most classes.
				int highestClassCount = 0;
				for (String category : Utils.toStringArrayList(shapeDatabaseAPI.listSearchCategoriesContainingShape(view.getShape().getID())))
				{
					int classCount = (int) shapeDatabaseAPI.listClassesInCategory(category).size();
					if (classCount > highestClassCount)
					{
						if (classCount > 1)
						{
							linkIntent.putExtra("ACTIVITY_TITLE", getScarpedApp().getShapeDatabaseAPI().translateClassName(getScarpedApp().getShapeDatabaseAPI().getClass(view.getShape().getID())));
							break;
						}
						linkIntent.putExtra("ACTIVITY_TITLE", getScarpedApp().getShapeDatabaseAPI().translateSearchCategoryName(category));
						highestClassCount = classCount;
					}
				}
				linkIntent.putExtra("HAS_BUTTON", true);
				linkIntent.putExtra("URL", view.getShape().getAttributeValue("html_info"));
				// Tour-info details are used for shapes with more than one geometry point.
				if (Config.USE_TOUR_INFO_ACTIVITY && getShapeGeometryInGeodCoordinates(view.getShape().getID()).size() > 1)
				{
					QuickLinkFactory.showShapeDetails(RMActivity.getForegroundActivity(), linkIntent.getStringExtra("ACTIVITY_TITLE"), view.getShape().getAttributeValue("html_info"), view.getShape().getID(), true);
					return;
				}
			} else if (view.getShape().hasAttribute("link") && !view.getShape().getAttributeValue("link").isEmpty())
			{
				linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(view.getShape().getAttributeValue("link")));
			}

			if (linkIntent != null)
			{
				if (!mayShowShapeDetails(view.getShape()))
				{
					linkIntent = QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionPurchasesImplicit, "", null); // show purchases page
				}
			}
		}
		Intent similarLegendLinkIntent = null;
		if (linkIntent == null)
		{
			if (view.getAction() != null)
			{
				view.getAction().run();
			} else if (view.getTrackId() != TrackManagerAPI.getInvalidTrackId())
			{
				Utils.removeTrackFromTrackList(view.getTrackId());
				getScarpedApp().getTrackManagerAPI().deleteTrack(view.getTrackId());
				view.setTrackId(TrackManagerAPI.getInvalidTrackId());
				view.setVisibility(View.GONE);
			}
		} else
		{
			// Track balloons, except live-tracking ones, open task details for imported tasks and
			// track details for non-temporary tracks.
			if (view.getTrackId() != TrackManagerAPI.getInvalidTrackId() && !getScarpedApp().getTrackManagerAPI().getOriginGroup(view.getTrackId()).equals(TrackManagerAPI.getOriginGroupMLT()))
			{
				if (getScarpedApp().getTrackManagerAPI().getOrigin(view.getTrackId()).equals(TrackManagerAPI.getOriginImportedTask()))
				{
					similarLegendLinkIntent = QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionBergwachtTaskDetails, getScarpedApp().getTrackManagerAPI().getName(view.getTrackId()), null);
					similarLegendLinkIntent.putExtra("TRACK_ID", view.getTrackId());
				} else if (!getScarpedApp().getTrackManagerAPI().isTemporaryTrack(view.getTrackId()))
				{
					// Display Details
					Class<?> trackDetailsActivityClass = Config.USE_TRACK_DETAILS_V2 ? RMTrackDetailsV2.class : RMTrackDetails.class;
					similarLegendLinkIntent = new Intent(RMActivity.getForegroundActivity(), trackDetailsActivityClass);
					similarLegendLinkIntent.putExtra("TRACK_ID", view.getTrackId());
				}
			} else
			{
				similarLegendLinkIntent = linkIntent;
			}
			if (similarLegendLinkIntent != null)
			{
				if (similarLegendLinkIntent.hasExtra("SHAPE_ID"))
				{
					QuickLinkFactory.showShapeDetails(RMActivity.getForegroundActivity(), similarLegendLinkIntent.getStringExtra("ACTIVITY_TITLE"), similarLegendLinkIntent.getStringExtra("URL"), (BigInteger) similarLegendLinkIntent.getSerializableExtra("SHAPE_ID"));
				} else
				{
					similarLegendLinkIntent.putExtra("LINK_TYPE", "default");
					RMActivity.getForegroundActivity().startActivity(similarLegendLinkIntent);
				}
			}
		}
		playAudio(view.getAudioUri());
		RMActivity.getForegroundActivity().updateAudioPlayerOverlay();
	}

	/**
	 * Returns an empty array for the invalid ID or on any engine error; the class lock serializes
	 * engine calls, and the counter is published as a crash-report key around each call.
	 */
	public static GeodCoordHArray getShapeGeometryInGeodCoordinates(BigInteger shapeID)
	{
		synchronized (ScarpedApp.class)
		{
			GeodCoordHArray result = new GeodCoordHArray(0L);
			try
			{
				synchronized (ScarpedApp.class)
				{
					if (!shapeID.equals(scarpedAPI.getInvalidShapeID()))
					{
						if (Config.USE_FIREBASE_ANALYTICS)
							FirebaseCrashlytics.getInstance().setCustomKey("getShapeGeometryCounter", getShapeGeometryCounter.incrementAndGet());
						result = getInstance().getScarpedApp().getShapeDatabaseAPI().getShapeGeometryInGeodCoordinates(shapeID);
						if (Config.USE_FIREBASE_ANALYTICS)
							FirebaseCrashlytics.getInstance().setCustomKey("getShapeGeometryCounter", getShapeGeometryCounter.decrementAndGet());
					}
				}
			} catch (Exception e)
			{
				Log.e(TAG, e.toString());
			}
			return result;
		}
	}

	@SuppressWarnings({"EmptyMethod", "unused"})
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	/**
	 * The stored preference wins; otherwise the build default applies.
	 */
	public static boolean shouldUseNewMapGestures()
	{
		return mPrefs.getBoolean("USE_NEW_MAP_GESTURES", getDefaultMapGestures());
	}

	public static boolean getDefaultMapGestures()
	{
		return Config.USE_NEW_MAP_GESTURES_AS_DEFAULT;
	}

	public static void followTrack(Context context, int trackID)
	{
		GeodCoordHFloat routeStart = getTrackStart(trackID);
		actionFollowRoute(context, routeStart, null, trackID);
	}

	/**
	 * Reads the first sample's position; returns null for a track without samples.
	 */
	public static GeodCoordHFloat getTrackStart(int trackId)
	{
		GeodCoordHFloat routeStart = null;
		if (ScarpedApplicationSingletonWrapper.trackManagerAPI().calculateSampleCount(trackId) > 0)
		{
			float[] startLat = new float[1];
			float[] startLon = new float[1];
			float[] startHeight = new float[1];
			ScarpedApplicationSingletonWrapper.trackManagerAPI().calculateLatLonHeightShort(trackId, 0, startLat, startLon, startHeight);
			routeStart = new GeodCoordHFloat();
			routeStart.getGeodCoord().setLat(startLat[0]);
			routeStart.getGeodCoord().setLon(startLon[0]);
			routeStart.setHeight(startHeight[0]);
		}
		return routeStart;
	}

	/**
	 * Asks whether to record while following. The message depends on whether no position is known,
	 * the user is more than 500 m from the start, or close by (no message). A null start does
	 * nothing.
	 */
	public static void actionFollowRoute(final Context context, final GeodCoordHFloat routeStart, final BigInteger shapeId, final int trackId)
	{
		if (routeStart != null)
		{
			Location target = new Location("");
			target.setLatitude(routeStart.getGeodCoord().getLat());
			target.setLongitude(routeStart.getGeodCoord().getLon());

			Location gpsLocation = getInstance().getLastKnownLocation();
			if (gpsLocation == null)
			{
				Builder builder = new Builder(context);
				builder.setMessage(CommonUtils.translateString("dialog_follow_tour_no_position_message"));
				builder.setNeutralButton(CommonUtils.translateString("dialog_follow_tour_record_track_option"), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						startFollowRoute(routeStart, shapeId, trackId, true);
					}
				});
				builder.setPositiveButton(CommonUtils.translateString("dialog_follow_tour_no_track_option"), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						startFollowRoute(routeStart, shapeId, trackId, false);
					}
				});
				builder.setNegativeButton(CommonUtils.translateString("Cancel"), null);
				builder.setVerticalButtonLayout();
				builder.show();
			} else if (gpsLocation.distanceTo(target) > 500)
			{
				Builder builder = new Builder(context);
				builder.setMessage(CommonUtils.translateString("dialog_follow_tour_distant_position_message"));
				builder.setNeutralButton(CommonUtils.translateString("dialog_follow_tour_record_track_option"), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						startFollowRoute(routeStart, shapeId, trackId, true);
					}
				});
				builder.setPositiveButton(CommonUtils.translateString("dialog_follow_tour_no_track_option"), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						startFollowRoute(routeStart, shapeId, trackId, false);
					}
				});
				builder.setNegativeButton(CommonUtils.translateString("Cancel"), null);
				builder.setVerticalButtonLayout();
				builder.show();
			} else
			{
				Builder builder = new Builder(context);
				builder.setNeutralButton(CommonUtils.translateString("dialog_follow_tour_record_track_option"), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						startFollowRoute(routeStart, shapeId, trackId, true);
					}
				});
				builder.setPositiveButton(CommonUtils.translateString("dialog_follow_tour_no_track_option"), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						startFollowRoute(routeStart, shapeId, trackId, false);
					}
				});
				builder.setNegativeButton(CommonUtils.translateString("Cancel"), null);
				builder.setVerticalButtonLayout();
				builder.show();
			}
		}
	}

	/**
	 * Tracks and shapes share this path: without a valid shape ID the track ID is wrapped as a
	 * BigInteger and selected as a track, otherwise the shape is selected. The camera flies to the
	 * start 100 ms later. When tracking is not allowed, the tracking screen opens instead.
	 */
	@SuppressWarnings("ConstantConditions")
	public static void startFollowRoute(final GeodCoordHFloat routeStart, BigInteger shapeId, final int trackId, boolean startRecording)
	{
		if (DefaultQuickLinkFactory.mayPerformAction(QuickLinkFactory.IntentActionTracking, ""))
		{
			boolean isTourRouting = (shapeId == null || shapeId.equals(scarpedAPI.getInvalidShapeID()));
			if (isTourRouting)
			{
				shapeId = BigInteger.valueOf(trackId);
			}
			if (shapeId != null)
			{
				getInstance().getScarpedApp().getScarpedRendererAPI().unhighlightShapeRenderables();
				ArrayList<BigInteger> list = new ArrayList<>();
				list.add(shapeId);
				if (isTourRouting)
				{
					setPermanentlySelectedTrackIDs(list);
					currentlyFollowedTrack = trackId;
				} else
				{
					setPermanentlySelectedShapeIDs(list);
					currentlyFollowedShape = shapeId;
				}
				confirmSelectedShapesHighlighting();

				final RMActivity activity = RMActivity.getForegroundActivity();
				if (startRecording)
				{
					if (!RMTrackingService.isRecording())
					{
						activity.actionStartTracking(null);
					}
				}
				if (activity instanceof RMTopoMap)
				{
					RMTopoMap topoMap = (RMTopoMap) activity;
					topoMap.unhighlightShapes();
					topoMap.updateHighlightingOfPermanentlySelectedShape();
					if (topoMap.getCurrentMode() == RMTopoMap.TopoMapMode.Routing)
					{
						topoMap.switchTopoMapMode(RMTopoMap.TopoMapMode.Default);
						topoMap.updateTracksRendering();
					}
				}
				if (activity != null)
				{
					activity.updateUI();
				}

				// fly to the start after a short delay
				if (isTourRouting)
				{
					CommonUtils.runOnMainThread(new Runnable()
					{
						@Override
						public void run()
						{
							RMFlyToTask task = RMFlyToTask.generateFlyToTrack(activity, trackId);
							task.setFlyToTrackMode(RMFlyToTask.FlyToTrackMode.FLY_TO_START);
							task.execute();
						}
					}, 100);
				} else
				{
					final RMFlyToTask flyToTask = RMFlyToTask.generateFlyToShape(activity, shapeId);
					flyToTask.setFlyToTrackMode(RMFlyToTask.FlyToTrackMode.FLY_TO_START);
					CommonUtils.runOnMainThread(new Runnable()
					{
						@Override
						public void run()
						{
							flyToTask.execute();
						}
					}, 100);
				}
			}
		} else
		{
			RMActivity activity = RMActivity.getForegroundActivity();
			if (activity != null)
				QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentActionTracking);
		}
	}

	public static int getCurrentlyFollowedTrack()
	{
		return currentlyFollowedTrack;
	}

	public static BigInteger getCurrentlyFollowedShape()
	{
		return currentlyFollowedShape;
	}

	public static void stopFollowingTrack()
	{
		if (currentlyFollowedTrack != TrackManagerAPI.getInvalidTrackId())
		{
			setPermanentlySelectedTrackIDs(null);
			currentlyFollowedTrack = TrackManagerAPI.getInvalidTrackId();
		}
	}

	public static void stopFollowingShape()
	{
		// Clearing the selection also ends following.
		if (!currentlyFollowedShape.equals(PreferenceKeys.InvalidShapeID))
		{
			setPermanentlySelectedShapeIDs(null);
			currentlyFollowedShape = PreferenceKeys.InvalidShapeID;
		}
	}

	public static boolean isFollowingTrackOrShape()
	{
		return !currentlyFollowedShape.equals(PreferenceKeys.InvalidShapeID) || currentlyFollowedTrack != TrackManagerAPI.getInvalidTrackId();
	}

	/**
	 * Offers leaving the app in the background or closing it completely; both wait one second
	 * after the toast before acting.
	 */
	public static void showFinishAppDialog()
	{
		final RMActivity activity = RMActivity.getForegroundActivity();
		Builder builder = new Builder(activity);
		builder.setTitle(CommonUtils.translateString("finish_app_title"));

		View dialogLayout = RMLayoutInflater.from(activity).inflate(R.layout.rm_finish_app_dialog, null);
		builder.setView(dialogLayout);

		final AlertDialog dialog = builder.show();

		Utils.setOnClickListenerWithNullCheck(dialogLayout.findViewById(R.id.btnLeaveInBackground), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CommonUtils.showStyledToast(activity, CommonUtils.translateString("closingApp"), Toast.LENGTH_SHORT);
				dialog.dismiss();
				CommonUtils.runOnMainThread(new Runnable()
				{
					@Override
					public void run()
					{
						activity.minimizeApp();
					}
				}, 1000);

			}
		});

		Utils.setOnClickListenerWithNullCheck(dialogLayout.findViewById(R.id.btnCloseCompletely), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CommonUtils.showStyledToast(activity, CommonUtils.translateString("closingApp"), Toast.LENGTH_SHORT);
				dialog.dismiss();
				CommonUtils.runOnMainThread(new Runnable()
				{
					@Override
					public void run()
					{
						activity.closeAppCompletely();
					}
				}, 1000);
			}
		});

		Utils.setOnClickListenerWithNullCheck(dialogLayout.findViewById(R.id.btnCancel), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
	}


	public static boolean isCurrentlyRecordingTrack()
	{
		return RMTrackingService.getCurrentTrackingTrackId() != TrackManagerAPI.getInvalidTrackId();
	}

	/**
	 * Switching is possible while already in winter or when a winter region contains the camera
	 * position.
	 */
	public static boolean canSwitchSeasonAtCamPos(GeodCoordFloat geodCoord)
	{
		DynamicRegionsAPI dynamicRegionsAPI = getInstance().getScarpedApp().getDynamicRegionsAPI();
		return currentStyleIsWinter() || geodCoord.isValid() && !dynamicRegionsAPI.getContainingRegions(geodCoord, "winter").isEmpty();
	}

	public static boolean currentStyleIsWinter()
	{
		long activeRegion = getInstance().getScarpedApp().getDynamicRegionsAPI().getActiveRegion();
		return activeRegion != DynamicRegionsAPI.getInvalidRegionIndex() && Utils.isWinterRegion(activeRegion);
	}

	/**
	 * Logged-in users show their profile picture, with a bundled image as fallback, and full name;
	 * others show the fallback image and a not-logged-in label.
	 */
	public void loadUserNameAndPhoto(TextView tvName, ImageView ivPhoto)
	{
		String defaultPhotoPath = Utils.getImagesDir() + "account_image_dummy.jpg";
		if (XLContentUtils.loggedIn())
		{
			Utils.loadImagePath(ivPhoto, XLContentUtils.getLoggedInProfilePictureURL(), defaultPhotoPath);
			Utils.setTextWithNullCheck(tvName, XLContentUtils.getLoggedInFirstName() + " " + XLContentUtils.getLoggedInLastName());
		} else
		{
			Utils.loadImagePath(ivPhoto, defaultPhotoPath);
			Utils.setTextWithNullCheck(tvName, CommonUtils.translateString("NotLoggedIn"));
		}
	}

	public void actionShowTour(RMActivity activity, BigInteger shapeID)
	{
		if (shapeID != null && !shapeID.equals(scarpedAPI.getInvalidShapeID()))
		{
			RMFlyToTask task = RMFlyToTask.generateFlyToShape(activity, shapeID);
			task.execute();
		}
	}

	/**
	 * Without tracking permission the tracking screen opens; otherwise following starts at the
	 * first geometry point of the shape.
	 */
	public void actionFollowTour(RMActivity activity, BigInteger shapeID)
	{
		if (!DefaultQuickLinkFactory.mayPerformAction(QuickLinkFactory.IntentActionTracking, ""))
		{
			QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentActionTracking);
			return;
		}
		if (shapeID != null && !shapeID.equals(scarpedAPI.getInvalidShapeID()))
		{
			GeodCoordHArray route = getShapeGeometryInGeodCoordinates(shapeID);
			if (route.size() > 0)
				actionFollowRoute(activity, route.get(0), shapeID, TrackManagerAPI.getInvalidTrackId());
		}
	}

	public void actionFlyToUser(final RMActivity activity)
	{
		RMFlyToTask task = RMFlyToTask.generateFlyToUserPosition(activity);
		task.execute();
	}

	@SuppressWarnings("EmptyMethod")
	private void onInitCompleted()
	{

	}

	@SuppressWarnings("unused")
	public static boolean testShowTestIsOverDialogIfNotAlreadyShown(RMActivity activity)
	{
		return false;
	}

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onDisconnected() {}

  @Override
  public void onDownloadFailure(String filename) {}

  @Override
  public void onDownloadProgressUpdate(String filename, float progress) {}

  @Override
  public void onDownloadSuccess(String filename) {}

  /**
   * Called whenever download permission is re-evaluated; the body does nothing.
   */
  public void onDownloadingAllowed(boolean allowed) {}

  @Override
  public void onProviderDisabled(String provider) {}

  @Override
  public void onProviderEnabled(String provider) {}

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {}

  @Deprecated
  public void setUserTracking(boolean enableUserTracking) {}

  /**
   * Activates a region in the background with a progress dialog that allows aborting. It pauses
   * the GL view, optionally keeps the camera, reports progress as 0 running, 1 success, 2 failure,
   * and restores rendering and camera afterwards.
   */
  public static class ActivateRegionTask extends AsyncTask<Void, Integer, Boolean> {
    private final static String TAG = "ActivateRegionTask";
    
    private Long regionIndex;
    private RMActivity activity;
    private Intent previousIntent;
    private de.jalmetix.utils.AlertDialog.AlertDialog progressDialog;
    private Handler handler;
    private DynamicRegionsAPI dynamicRegionsAPI;
    private TaskCompletionDelegate completionDelegate;
    private int trackId = TrackManagerAPI.getInvalidTrackId();
    private boolean aborted = false;
    private boolean failed = false;
    private SyncProgressUpdates syncProgressUpdates;
    private final NavigationAPI navigationAPI;
    private final TrackManagerAPI trackManagerAPI;
    private boolean wasActivateable;
    private final GLView glView;
    private GeodCoordDouble mCamPos;
    private double mCamPosHeight;
    private float mCamHeading;
    private float mCamPitch;
    private final boolean dontLeaveActivity;
    private final boolean keepCurrentCameraPosition;
    
    public ActivateRegionTask( Long regionIndex_, RMActivity activity_, Intent previousIntent_, TaskCompletionDelegate completionDelegate_) {
      this (regionIndex_,  activity_,  previousIntent_, completionDelegate_, false, false);
    }
    
    /**
     * The dialog is built here so its abort button can stop the engine sync; abort clicks after
     * the first are ignored.
     */
    public ActivateRegionTask( Long regionIndex_, RMActivity activity_, Intent previousIntent_, TaskCompletionDelegate completionDelegate_, boolean dontLeaveActivity_, boolean keepCurrentCameraPosition_) {
      ScarpedApp scarpedApp = ScarpedApp.getInstance();
      this.regionIndex = regionIndex_;
      Builder builder = new Builder(activity_);
      builder.setMessage(String.format(CommonUtils.translateString("regionActivationRunning"), ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI().getRegionTitle(regionIndex)));
      builder.setCancelable(false);
      builder.setDismissOnClick(false);
      builder.setNegativeButton(CommonUtils.translateString("AbortSynchronization"), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
          if (!aborted) {
            scarpedApp.getScarpedApp().getDynamicRegionsAPI().abortSyncPersistents();
            aborted = true;
            progressDialog.setGrpProgressVisibility(View.GONE);
            progressDialog.setMessage(CommonUtils.translateString("AbortingSynchronization"));
            progressDialog.setNegativeButtonVisibility(View.GONE);
          }
        }
      });
      builder.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
          progressDialog.dismiss();
          QuickLinkFactory.updateDrawer();
        }
      });
      progressDialog = builder.create();
      progressDialog.setPositiveButtonVisibility(View.GONE);
      syncProgressUpdates = new SyncProgressUpdates(progressDialog);
      handler = new Handler();
      activity = activity_;
      completionDelegate = completionDelegate_;
      previousIntent = previousIntent_;
      dynamicRegionsAPI = scarpedApp.getScarpedApp().getDynamicRegionsAPI();
      navigationAPI = scarpedApp.getScarpedApp().getNavigationAPI();
      trackManagerAPI = scarpedApp.getScarpedApp().getTrackManagerAPI();
      // Recorded before activation so onProgressUpdate can tell whether coverages became available
      // newly.
      wasActivateable = dynamicRegionsAPI.isRegionActivateable(regionIndex_);
      glView = ScarpedApp.getInstance().getGLView();
      this.dontLeaveActivity = dontLeaveActivity_;
      this.keepCurrentCameraPosition = keepCurrentCameraPosition_;
    }
    
    public void setTrackId(int trackId_) {
      if (ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI().trackExists(trackId_)) {
        trackId = trackId_;
      }
    }
    
    public int getTrackId() {
      return trackId;
    }
    
    public long getRegionIndex() {
      return regionIndex.longValue();
    }
    
    /**
     * Aborted and failed both count as failure for callers.
     */
    public boolean isFailed() {
      return aborted || failed;
    }
    
    /**
     * Rendering pauses during activation; the camera state is saved first when it should be kept.
     */
    @Override
    protected void onPreExecute() {
      if (glView != null) {
        glView.onPause();
      }
      if (keepCurrentCameraPosition) {
        mCamPos = navigationAPI.getVirtualUserPosition();
        mCamPosHeight = navigationAPI.getVirtualUserPositionHeight();
        mCamHeading = navigationAPI.getHeading();
        mCamPitch = navigationAPI.getPitch();
      }
    }

    @Override
    protected Boolean doInBackground(final Void... params) {
      publishProgress(0);
      if (dynamicRegionsAPI.getActiveRegion() == regionIndex.longValue()) {
        if (!keepCurrentCameraPosition) {
          dynamicRegionsAPI.setRegionCamera(regionIndex.longValue());
        }
        publishProgress(1);
        return true;
      }
      boolean success = ScarpedApp.getInstance().activateDynamicRegion(regionIndex, syncProgressUpdates);
      if (success) {
        publishProgress(1);
      } else {
        if (ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI().getActiveRegion() != regionIndex.longValue()) {
          publishProgress(2);
        } else {
          publishProgress(1);
        }
      }
      return success;
    }
    
    @Override
    protected void onProgressUpdate(Integer... values) {
      super.onProgressUpdate(values);
      // A cancelled task drops its dialog and ignores further updates.
      if (isCancelled()) {
        progressDialog = null;
        return;
      }
      switch (values[0]) {
        case 0:
          if (RMActivity.isAppVisible() && Utils.equalActivity(progressDialog.getContext(), RMActivity.getForegroundActivity())) {
            progressDialog.show();
          }
          progressDialog.setMessage(String.format(CommonUtils.translateString("regionActivationRunning"), ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI().getRegionTitle(regionIndex)));          
          break;
          
        // Success dismisses the dialog after one second and, unless told to stay or a delegate
        // handles completion, opens the map or root view and finishes the activity.
        case 1:
          progressDialog.setMessage(CommonUtils.translateString("regionActivationSuccess"));
          progressDialog.setProgress(progressDialog.getMax());
          progressDialog.setNegativeButtonVisibility(View.GONE);
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              try {
                QuickLinkFactory.updateDrawer();
                progressDialog.dismiss();
              } catch (IllegalArgumentException e) {
                Log.e(TAG, e.getMessage());                
              }
              if (!dontLeaveActivity) {
                if (completionDelegate == null) {
                  boolean checkOnNewCoverages = false;
                  if (!wasActivateable && ScarpedApp.doesCoverageExist(regionIndex)) {
                    checkOnNewCoverages = true;
                  }
                  if (Config.SHOW_MAPVIEW_AFTER_REGION_ACTIVATION) {
                    QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentAction3DView);
                  } else {
                    QuickLinkFactory.showRootView(activity, checkOnNewCoverages);
                  }
                  activity.finish();
                }
              }
            }
          }, 1000);
          break;
          
        // Distinguishes a user abort, naming the region that stays active, from a failure, and
        // shows only the OK button.
        case 2:
          if (aborted) {
            DynamicRegionsAPI dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
            long pregionIndex = dynamicRegionsAPI.getActiveRegion();
            progressDialog.setMessage(String.format(CommonUtils.translateString("syncAborted"), dynamicRegionsAPI.getRegionTitle(pregionIndex)));          
          } else {
            failed = true;
            progressDialog.setMessage(CommonUtils.translateString("regionActivationFailure"));
          }
          progressDialog.setNegativeButtonVisibility(View.GONE);
          progressDialog.setPositiveButtonVisibility(View.VISIBLE);
          break;
      }
    }
    
    /**
     * On the GL thread: re-applies streaming, resumes rendering, restores the saved camera when it
     * is still valid or the region camera otherwise, then hands completion to the delegate.
     */
    @Override
    protected void onPostExecute(final Boolean result) {
      ScarpedApp.runOnGLView(new Runnable() {
        @Override
        public void run() {
          getInstance().setNetworkStreaming();
          if (glView != null) {
            glView.onResume();
          }
          if (result) {
            progressDialog.dismiss();
          }
          if (keepCurrentCameraPosition && mCamPos != null &&
              navigationAPI.isValidUserPosition(mCamPos, mCamPosHeight)) {
            navigationAPI.setCamera(Utils.convertToGeodCoordFloat(mCamPos), (float)mCamPosHeight,
                mCamHeading, mCamPitch);
          } else {
            dynamicRegionsAPI.setRegionCamera(regionIndex);
          }
          if (completionDelegate != null) {
            ScarpedApp.runOnGLView(new Runnable() {
              @Override
              public void run() {
                if (!keepCurrentCameraPosition) {
                  RMMapView.storeCurrentCameraPosition();
                }
                completionDelegate.onTaskCompleted(ActivateRegionTask.this);
              }
            });
          }
        }
      });
    }
    
    /**
     * Converts byte progress to kilobytes for the dialog; e.g. 3,145,728 of 10,485,760 bytes shows
     * 3072/10240 kb. Totals of 0 are ignored to avoid an empty maximum.
     */
    private class SyncProgressUpdates extends SyncPersistentsProgressCallback {
      private de.jalmetix.utils.AlertDialog.AlertDialog progressDialog;
      private boolean numberFormatSet = false;
      public SyncProgressUpdates(de.jalmetix.utils.AlertDialog.AlertDialog progressDialog_) {
        progressDialog = progressDialog_;
        progressDialog.setProgress(0);
      }
      @Override
      public void onPersistentsDownloadSuccessful() {
        getInstance().TrackEvent("RegionSyncSuccess", dynamicRegionsAPI.getName(regionIndex), progressDialog.getMax()*1024L);
      }
      @Override
      public void onConnectionError() {
        getInstance().TrackEvent("RegionSyncError", dynamicRegionsAPI.getName(regionIndex), progressDialog.getMax()*1024L);
      }
      @Override
      public void onProgressUpdate(long currentSize_, long totalSize_) {
        if (totalSize_ == 0) {
          return;
        }
        int currentSize = (int)(currentSize_/1024);
        int totalSize = (int)(totalSize_/1024);
        progressDialog.setProgress(currentSize);
        progressDialog.setMax(totalSize);
        if (!numberFormatSet) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            progressDialog.setProgressNumberFormat("%1d/%2d kb");
            numberFormatSet = true;
          }
        }
      }
    }
  }
  
  public static enum FLURRY_EVENTS {
    ERROR, 
    MAP_VIEW_3D,
    MAP_VIEW_2D,
    ROOT_VIEW,
    WEB_VIEW,
    WEBCAM_VIEW,
    WEB_FACEBOOK,
    WEB_FLICKR,
    WEB_GOOGLE_PLUS,
    WEB_YOUTUBE,
    WEB_TWITTER,
    WEB_VIMEO,
    WEB_WEATHER,
    TRACK_VIEW,
    TRACKING_STARTED,
    TRACKING_STOPPED,
    TRACKING_PAUSE,
    TRACKING_RESUME,
  
    SEARCH_TOURS,
    SEARCH_FREE
  }
  
  /**
   * Progress view for syncing during startup. It becomes visible while current is below total and
   * hidden at completion or on error; all view changes are posted to the UI thread.
   */
  class SplashSyncProgressUpdates extends SyncPersistentsProgressCallback {
    private ProgressBar progressBar;
    private TextView syncTextView;
    private TextView syncProgressTextView;
    private View syncGroup;
    
    public SplashSyncProgressUpdates() {
      syncGroup = LayoutInflater.from(sInstance).inflate(R.layout.rm_sync_progress_group, null);
      progressBar = (ProgressBar)syncGroup.findViewById(R.id.syncSplashBar);        
      syncTextView = (TextView)syncGroup.findViewById(R.id.TextSplashSync);
      syncProgressTextView = (TextView)syncGroup.findViewById(R.id.TextSplashProgressSync);
      syncGroup.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onPersistentsDownloadSuccessful() {
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          if (progressBar != null) {
            syncGroup.setVisibility(View.INVISIBLE);
          }
        }
      });
    }
    @Override
    public void onConnectionError() {
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          if (progressBar != null) {
            syncGroup.setVisibility(View.INVISIBLE);
          }
        }
      });
    }
    @Override
    public void onProgressUpdate(final long currentSize_, final long totalSize_) {
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          if (syncGroup != null) {
            if (syncGroup.getVisibility() != View.VISIBLE && currentSize_ < totalSize_) {
              syncGroup.setVisibility(View.VISIBLE);
            } else if (currentSize_ >= totalSize_) {
              syncGroup.setVisibility(View.INVISIBLE);
            }
            if (totalSize_ == 0) {
              return;
            }
            int currentSize = (int)(currentSize_/1024);
            int totalSize = (int)(totalSize_/1024);
            progressBar.setProgress(currentSize);
            progressBar.setMax(totalSize);
            syncProgressTextView.setText(String.format("%1d/%2d kb", currentSize, totalSize));
          }
        }
      });
    }
    public View getSyncProgressGroup() {
      return syncGroup;
    }
  }

  
  /**
   * Engine track callback that updates cached track lists on the calling thread and then
   * re-dispatches each event on the UI thread through the application's fan-out methods.
   */
  private class TrackChangeUpdates extends TrackChangeCallback {
    @Override
    public void onTrackSampleAdded(final int trackId_, final SwigableTrackSample sample_) {
      // Building a sample object is skipped when nobody listens.
      synchronized (mTrackChangeListeners) {
        if (mTrackChangeListeners.isEmpty()) {
          return;
        }
      }
      RMTrackLog track = Utils.getTrack(trackId_);
      if (track != null) {
        track.refreshStats();
      }
      final TrackSample s = new TrackSample();
      s.ele = sample_.getElevation();
      s.lat = sample_.getLat();
      s.lon = sample_.getLon();
      s.timestamp = new Date(sample_.getTimestamp().getTime());
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          getInstance().onTrackSampleAdded(trackId_, s);
        }
      });
    }
    
    @Override
    public void onTrackSamplesAdded(final int trackId_, final TrackSamplesArray samples_) {
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          getInstance().onTrackSamplesAdded(trackId_, samples_);
        }
      });
    }
  
    @Override
    public void onTracksChanged() {
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          getInstance().onTracksChanged();
        }
      });
    }

    @Override
    public void onTrackAdded(final int trackId_) {
      Utils.addTrackToTrackLists(trackId_);
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          getInstance().onTrackAdded(trackId_);
        }
      });
    }
    
    @Override
    public void onTrackRemoved(final int trackId_) {
      Utils.removeTrackFromTrackList(trackId_);
      // Removing the followed track also ends following it.
      if (trackId_ == currentlyFollowedTrack) {
        stopFollowingTrack();
      }
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          getInstance().onTrackRemoved(trackId_);
        }
      });
    }
    
    @Override
    public void onTrackMetaDataChanged(final int trackId_) {
      Utils.refreshTrack(trackId_);
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          getInstance().onTrackMetaDataChanged(trackId_);
        }
      });
    }
  }
}
