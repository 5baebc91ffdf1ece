package de.jalmetix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationListener;
import android.net.Proxy;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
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
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.AndroidJNIGlue;
import de.jalmetix.scarpedAPI.DisplayInformationAPI;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.FlyToInformation;
import de.jalmetix.scarpedAPI.ScarpedApplication;
import de.jalmetix.scarpedAPI.SubsystemParameters;
import java.io.File;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ScarpedApp extends Application implements ServiceConnection, IConnectionChangeListener,
		ICallbackFollowUserPos, android.app.Application.ActivityLifecycleCallbacks,
		SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener, IUsersRetrievedCallback,
		LocationListener, YawPitchRollProvider.ChangeEventListener, ITrackChangeCallback, IRequestCallbackListener,
		IBerchtesgadenServerRequestsCallback, ISkiAmadeWeatherServerRequestsCallback, IKomootServerRequestsCallback,
		INetworkRequestCallback, IShapeLayerStateCallback {
	
	public static final String TAG = ScarpedApp.class.getName();

    public static String PACKAGE_NAME = "default";

	public static double[] DUMMY_POINT;

    private static RMNetworkReceiver mNetworkReceiver;

    private static SharedPreferences mPrefs;

    private static ScarpedApp sInstance;

    private Display mDisplay;
    private GLView mGLView;
    private boolean mGPSOverrideEnabled;
    private BigInteger mLastShapeObject;
    private double[] mMockVector;
    private OrientationEventListener mOrientationEventListener;
    private ScarpedApplication mScarpedApp;
    private Sensor mSensorAccelerometer;
    private Sensor mSensorMagneticField;
    private SensorManager mSensorManager;
    private Sensor mSensorRotation;
    PowerManager.WakeLock wakeLock;
    private boolean mDebugMode = false;
    private FilterExpression mFilterExpression = null;
    private FlyToInformation mFlyTo = null;
    private FlyToInformation mLastFlyTo = null;
    private boolean mNextFlyToShouldTriggerShapeHighlighting = true;
    private String mProVersionPurchaseToken = "";
    private String mSemiProVersionPurchaseToken = "";
    private boolean mProVersion = false;
    private boolean mSemiProVersion = false;
    private InitializationState mInitState = InitializationState.NotStarted;
    private Map<String, Date> mPRegions = new HashMap<>();
    private Runnable mRunInit = new Runnable() {
        @Override
        public void run() {
            if (!ScarpedApp.this.initStarted()) {
                ScarpedApp.this.initializeInstance();
            }
        }
    };

    private enum InitializationState {
        NotStarted,
        Started,
        Interrupted,
        Completed
    }

    public ScarpedApplication getScarpedApp() {
        return mScarpedApp;
    }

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

    @Override
	public void onCreate() {
		Log.e(TAG, "onCreate()");
		super.onCreate();

		sInstance = this;

			PreferenceKeys.initialize(this);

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

		Config.ACCEPT_EVERY_SINGLE_SAMPLE &= mPrefs.getBoolean("ACCEPT_EVERY_SINGLE_SAMPLE", PreferenceKeys.AcceptEverySingleSampleDefaultValue);

        mNetworkReceiver = new RMNetworkReceiver(this);

		RMBillingManager.SKU_PRO = getString(R.string.pro_version_SKU);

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

        DUMMY_POINT = new double[] {PreferenceKeys.getFloatFromResources(R.dimen.mock_position_lat),
		                            PreferenceKeys.getFloatFromResources(R.dimen.mock_position_lon)};

        PACKAGE_NAME = getPackageName();

		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mSensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mSensorMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		mSensorRotation = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

		mRunInit.run();

		NetworkDownloads.registerRequestListener(this);
	}

    private FirebaseAnalytics mFirebaseAnalytics;

    public Tracker getAnalyticsTracker()
    {
        return analyticsTracker;
    }
    private Tracker analyticsTracker;

    public void setTrackingEnabled(boolean enabled)
    {
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
    }

    public void setScreenNameForTracker(Activity activity, String screenName)
    {
        mFirebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }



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

        AndroidJNIGlue.nativeSetAndroidApplicationContext(getApplicationContext());

		mProVersionPurchaseToken = PreferenceKeys.get(PreferenceKeys.ProVersionPurchaseToken);
		mProVersion = !mProVersionPurchaseToken.equals(PreferenceKeys.ProVersionPurchaseToken.defaultValue) || isAlphaVersion();

		if (!mProVersion) {
			mSemiProVersionPurchaseToken = PreferenceKeys.get(PreferenceKeys.SemiProVersionPurchaseToken);
			mSemiProVersion = !mSemiProVersionPurchaseToken.equals(PreferenceKeys.SemiProVersionPurchaseToken.defaultValue);
		}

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

		boolean connEstablished = isConnectionEstablished(false);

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
            String proxyHost = Proxy.getDefaultHost();
            int proxyPort = Proxy.getDefaultPort();
            if (proxyHost != null)
            {
                params.setM_proxyHostName(proxyHost);
                params.setM_proxyPort(proxyPort);
            }

            params.setM_proVersion(mProVersion);

            params.setCoverageStoragePaths(Utils.toStringArray(getExternalFilesDirectories("coverage")));
            if (getExternalFilesDir(null) != null) {
                params.setBasePath(getExternalFilesDir(null).getParentFile().getAbsolutePath());
            } else {
                params.setBasePath(getFilesDir().getParentFile().getAbsolutePath());
            }
            params.setDesiredLanguage(Utils.getLanguageCode());

            params.setM_initialRegion(PreferenceKeys.get(PreferenceKeys.LastActiveRegion));

			mScarpedApp.enableDebugMessages(false);

			mScarpedApp.startup(metrics.widthPixels,
					metrics.heightPixels,
					DisplayInformationAPI.DisplayOrientation.Portrait,
					params,
					allowConnections,
					mSplashSyncProgressUpdates);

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

			calculateFullFeatureActivation();

            mInitState = InitializationState.Completed;
            onInitCompleted();
		}
	}

    


	private SplashSyncProgressUpdates mSplashSyncProgressUpdates = null; 
}
