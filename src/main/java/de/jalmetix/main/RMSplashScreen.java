/*
 * Shows the launch screen while the app initializes, then forwards to the first real screen.
 * onResume checks disk space and calls onStartup. onStartup checks Play services and starts, once
 * per instance, a thread that waits for app init and relays SplashScreenAPI events (progress,
 * errors, finish) to the UI, then calls onPostResume. onPostResume polls checkSplashTermination
 * every 500 ms until actionStartApp can launch the target intent and finish. An optional flexible
 * in-app update check, started in onCreate, sets waitingForAppUpdateDialog, which holds back that
 * hand-off until its dialogs are answered; createIntent builds the target from a BACK_INTENT
 * extra.
 */
package de.jalmetix.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.SplashScreenAPI;
import de.jalmetix.utils.AlertDialog.AlertDialog;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.ExceptionHandler;
import de.jalmetix.utils.ImageViewExtended;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMFirebaseMessagingService;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class RMSplashScreen extends Activity implements ScarpedApp.OnStartupCallback {
    public final String TAG = "RMSplashScreen";

    private ImageViewExtended background;
    private ImageViewExtended overlay;
    private ImageSwitcher backgroundSwitcher;
    /**
     * Splash event loop thread; created at most once per instance in onStartup and started only
     * while createdOnce is false, since a Java Thread cannot be started twice.
     */
    private Thread mSplashThread;
    private ProgressBar mProgressBar;
    /**
     * Set on the splash thread after init completes and read by UI-thread runnables and
     * checkSplashTermination; while it is null, checkSplashTermination does nothing and returns
     * true.
     */
    private SplashScreenAPI mSplashScreen;
    /**
     * After a SplashError the splash thread blocks on this, so no more events are read while the
     * error dialog is up; that dialog's button exits the process.
     */
    private ConditionVariable mCondition;
    /**
     * Guards against launching the next screen twice: set by onDestroy and by actionStartApp after
     * finish, and cleared in onStartup right before the splash thread starts.
     */
    private boolean mDestroyed = false;
    private AlertDialog mErrorDialog;
    /**
     * Screen to open when loading ends; built by createIntent, consumed in onCreate when flagged
     * to run before the splash, and rebuilt lazily by actionStartApp if null.
     */
    private Intent onFinishedLoadingIntent;
    private TextView tvNews;
    private TextView tvSeasonTitle;
    private TextView tvSeasonText;
    private SharedPreferences prefs;
    private LinearLayout splashLL;


    /**
     * onStartup runs on every onResume; this flag makes it start the splash thread and the
     * background loader only once per instance.
     */
    private boolean createdOnce = false;
    /**
     * True while an in-app update dialog or flow is pending; actionStartApp returns early while it
     * is set, and each update dialog answer clears it and rechecks termination.
     */
    private boolean waitingForAppUpdateDialog = false;

    /**
     * Static, so it is shared by every instance: once any splash instance has started its thread
     * it stays true, as nothing here resets it.
     */
    private static boolean hasBeenShown = false;
    public static boolean hasBeenShown() {
        return hasBeenShown;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Reports this screen's simple class name to whichever analytics backend
        // Config.USE_FIREBASE_ANALYTICS selects.
        if(true == Config.USE_FIREBASE_ANALYTICS) {
            ScarpedApp.getInstance().setScreenNameForTracker(this,getClass().getSimpleName());
        }else{
            ScarpedApp.getInstance().getAnalyticsTracker().setScreenName(getClass().getSimpleName());
        }

        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        boolean rotationAllowed;
        // Reads the system auto-rotate switch, where 1 means on; if the setting does not exist the
        // screen is treated as not rotatable.
        try {
            rotationAllowed = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            rotationAllowed = false;
        }

        // Portrait is forced when landscape is unsupported; otherwise the sensor decides only if
        // the user has auto-rotate on, and the orientation is fixed (NOSENSOR) if not.
        if(ScarpedApp.shouldNotSupportLandscapeOrientation())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(rotationAllowed ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        setContentView(R.layout.splashscreen);

        final View root = findViewById(R.id.root);
        // Replaces texts and images throughout the inflated tree via CommonUtils; skipped when the
        // layout has no root id.
        if(null != root)
            CommonUtils.translateTextViewsAndLoadImages(root);


        // For German, the English title image is hidden and the German one shown, but only when
        // the layout contains the German view; other languages keep the layout defaults.
        if (Utils.getLanguageCode().equals("de")) {
            ImageView germanTitle = (ImageView) findViewById(R.id.ivSplashTitleGerman);
            ImageView englishTitle = (ImageView) findViewById(R.id.ivSplashTitleEnglish);
            if (null != germanTitle) {
                Utils.setVisibilityWithNullCheck(englishTitle, View.GONE);
                germanTitle.setVisibility(View.VISIBLE);
            }
        }

        background = (ImageViewExtended) findViewById(R.id.background);
        overlay = (ImageViewExtended) findViewById(R.id.overlay);
        backgroundSwitcher = (ImageSwitcher) findViewById(R.id.isBackground);
        // Both image layers get the same offset (0.5, 1); either view may be absent from the
        // layout, hence the null checks.
        if(background != null) {
            background.setOffset(0.5f, 1f);
        }
        if(overlay != null) {
            overlay.setOffset(0.5f, 1f);
        }
        if(backgroundSwitcher != null) {
            // The factory makes full-size, center-cropped ImageViews so each swapped background
            // fills the frame; the disappear and kr_appear animations run on every swap.
            backgroundSwitcher.setFactory(() -> {
                ImageView imageView = new ImageView(RMSplashScreen.this);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            });
            backgroundSwitcher.setOutAnimation(RMSplashScreen.this, R.anim.disappear);
            backgroundSwitcher.setInAnimation(RMSplashScreen.this, R.anim.kr_appear);
        }

        mCondition = new ConditionVariable();
        mProgressBar = (ProgressBar) findViewById(R.id.splashBar);
        if(mProgressBar != null) {
            // Starts empty; the splash thread later writes floor(progress * 100), e.g. 0.537 gives
            // 53, and getMax() once loading finishes.
            mProgressBar.setProgress(0);
        }
        splashLL = (LinearLayout) findViewById(R.id.splashLL);
        tvSeasonTitle = (TextView) findViewById(R.id.tvSeasonTitle);
        tvSeasonText = (TextView) findViewById(R.id.tvSeasonText);

        tvNews = (TextView) findViewById(R.id.tvNews);
        if (null != tvNews) {
            String newsTeaserMessage = CommonUtils.translateString("splash_news_teaser_message");
            // The translation is compared with its own key: an equal result is taken as no
            // translation, and the news line is hidden rather than showing the raw key.
            if(false == newsTeaserMessage.equals("splash_news_teaser_message")) {
                tvNews.setText(newsTeaserMessage);
            }else{
                tvNews.setVisibility(View.GONE);
            }
        }

        // The update check is asynchronous; it sets waitingForAppUpdateDialog only later, from its
        // success callback.
        if(PreferenceKeys.get(PreferenceKeys.CheckForUpdatesOnAppStart))
            checkForAppUpdates();

        // The hand-off intent is built now, so a notification flagged to run before the splash can
        // be opened immediately.
        createIntent();

        if(null != onFinishedLoadingIntent && onFinishedLoadingIntent.getBooleanExtra("notificationExecuteBeforeSplash",false)) {

            startActivity(onFinishedLoadingIntent);

            // Cleared so actionStartApp rebuilds it via createIntent instead of launching the same
            // intent a second time.
            onFinishedLoadingIntent = null;
        }
    }

    /**
     * Returns true only when external storage reports MEDIA_MOUNTED; the splash error handler uses
     * it to choose between the API's message and the SD card error string.
     */
    protected boolean isAppFolderReadable() {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state))
            return false;
        return true;
    }

    @Override
    public void onStartup() {
        // blocked becomes true only when Play services are required and unavailable; the system
        // error dialog is then shown and nothing starts in this call. When they are optional, a
        // toast is shown and startup continues.
        boolean blocked = false;
        if (Config.PLAY_SERVICES_USAGE != Config.PlayServicesUsage.not_required) {
            GoogleApiAvailability api = GoogleApiAvailability.getInstance();
            int result = api.isGooglePlayServicesAvailable(this);
            if (result != ConnectionResult.SUCCESS) {
                if (Config.PLAY_SERVICES_USAGE == Config.PlayServicesUsage.required) {
                    api.showErrorDialogFragment(this, result, 0);
                    blocked = true;
                } else {
                    CommonUtils.showStyledToast(this, R.string.play_services_not_available_message, Toast.LENGTH_LONG);
                }
            }
        }
        if (blocked == false) {

            // Guarded by null so that repeated onStartup calls from onResume keep reusing the same
            // thread object.
            if (mSplashThread == null) {
                mSplashThread = new Thread() {
                    @Override
                    public void run() {
                        // Message loop for the splash screen events.
                        try {
                            // Polls every 50 ms until the app reports initialization complete;
                            // interrupts are only logged and the wait goes on.
                            while (!ScarpedApp.getInstance().initCompleted()) {
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The sync progress view belongs to the app object and may
                                    // still hang in an earlier splash layout, so it is detached
                                    // first; addView throws for a child that already has a parent.
                                    View syncProgress = ScarpedApp.getInstance().getSplashSyncPersistentsProgressGroup();
                                    if (null != syncProgress) {
                                        if(null != syncProgress.getParent() && syncProgress.getParent() instanceof ViewGroup) {
                                            ((ViewGroup)syncProgress.getParent()).removeView(syncProgress);
                                        }
                                        boolean added = false;
                                        // Placed just below the progress bar: if splashBar is
                                        // child 2, it goes in at index 3; if no progress bar is
                                        // found, it is appended at the end.
                                        for (int i = 0; i < splashLL.getChildCount(); i++) {
                                            int id = splashLL.getChildAt(i).getId();
                                            if (id == R.id.splashBar) {
                                                splashLL.addView(syncProgress, i + 1);
                                                added = true;
                                                break;
                                            }
                                        }
                                        if (!added) {
                                            splashLL.addView(syncProgress);
                                        }
                                    }
                                }
                            });

                            // Fetched only after init completes; the UI runnables below read this
                            // field, so they are posted after it is set.
                            mSplashScreen = ScarpedApp.getInstance().getScarpedApp().getSplashScreenAPI();

                            // Shows the progress already reached before the loop starts, e.g. 0.25
                            // becomes 25.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mProgressBar != null) {
                                        mProgressBar.setProgress((int) Math.floor(mSplashScreen.getProgress() * 100f));
                                    }
                                }
                            });

                            SplashScreenAPI.EventType event = null;
                            do {
                                // Blocks this thread until the next event; the loop ends only when
                                // SplashFinished arrives.
                                event = mSplashScreen.waitForSplashEvent();
                                if (event == SplashScreenAPI.EventType.SplashMessage)
                                    Log.v(TAG, "SplashScreen message: " + mSplashScreen.getLastMessage());

                                if (event == SplashScreenAPI.EventType.SplashProgress) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mProgressBar != null) {
                                                mProgressBar.setProgress((int) Math.floor(mSplashScreen.getProgress() * 100f));
                                            }
                                        }
                                    });
                                    Log.v(TAG, "Initialization progress: " + mSplashScreen.getProgress() * 100f + "%");
                                }

                                // GL callbacks are executed here on the splash thread, not on the
                                // UI thread.
                                if (event == SplashScreenAPI.EventType.SplashGLThreadCallback)
                                    mSplashScreen.executeOpenGLThreadCallback();

                                if (event == SplashScreenAPI.EventType.SplashImage)
                                    Log.v(TAG, "SplashScreen Image Update funktioniert noch nicht!");

                                if (event == SplashScreenAPI.EventType.SplashWarn)
                                    Log.w(TAG, "Warning! " + mSplashScreen.getLastMessage());

                                // The message is stored for ExceptionHandler, shown in a
                                // non-cancelable dialog whose only button exits the process, and
                                // reported to Crashlytics when Firebase is enabled.
                                if (event == SplashScreenAPI.EventType.SplashError) {
                                    Log.e(TAG, "Error! " + mSplashScreen.getLastMessage());
                                    ExceptionHandler.setLastMessage(mSplashScreen.getLastMessage());
                                    boolean readAble = isAppFolderReadable();
                                    // When storage is not mounted, the SD card message replaces
                                    // the API's. The text is split on "///": the first part goes
                                    // to the dialog and exception, the second, if present, to the
                                    // Crashlytics log; e.g. "Load failed///file x" shows "Load
                                    // failed".
                                    final String[] messages = (readAble ? mSplashScreen.getLastMessage() : getResources().getString(R.string.error_sdcard_inaccessible)).split("///");
                                    final String message = messages[0];
                                    // This exception only carries the message to Crashlytics; it
                                    // is never thrown.
                                    final UnsupportedOperationException e = new UnsupportedOperationException(message);
                                    if (true == Config.USE_FIREBASE_ANALYTICS) {
                                        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                                        // Progress is attached so the report shows how far loading
                                        // had got.
                                        crashlytics.setCustomKey("progress", mSplashScreen.getProgress());
                                        if (messages.length > 1) {
                                            crashlytics.log(messages[1]);
                                        }
                                        crashlytics.recordException(e);
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // No dialog is shown once the activity is finishing,
                                            // since it needs a live window.
                                            if (!isFinishing()) {

                                                Builder adBuilder = new Builder(RMSplashScreen.this);
                                                adBuilder.setCancelable(false).setTitle(R.string.system_error).setMessage(message).setPositiveButton(getString(R.string.close_dialog),
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                System.exit(0);
                                                            }
                                                        });
                                                mErrorDialog = adBuilder.show();
                                            }
                                        }
                                    });
                                    // Parks the splash thread so the loop reads no more events
                                    // while the error dialog is up.
                                    mCondition.block();
                                }
                            } while (event != SplashScreenAPI.EventType.SplashFinished);

                            // Reached only with SplashFinished: the bar is filled, post-init work
                            // runs on this thread, then onPostResume starts polling for the
                            // hand-off.
                            if (event.equals(SplashScreenAPI.EventType.SplashFinished)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mProgressBar != null) {
                                            mProgressBar.setProgress(mProgressBar.getMax());
                                        }
                                    }
                                });

                                ScarpedApp.getInstance().onAPIPostInitialization();

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Calling onPostResume here starts the termination polling
                                        // from the UI thread once loading is finished.
                                        onPostResume();
                                    }
                                });
                            }
                        } catch (RuntimeException e) {
                            // Any runtime failure in the loop is logged with its full stack trace
                            // and then ends the process.
                            Log.v(TAG, "Caught Exception: " + e.getMessage());
                            StringWriter sw = new StringWriter();
                            PrintWriter pw = new PrintWriter(sw, true);
                            e.printStackTrace(pw);
                            pw.flush();
                            sw.flush();
                            Log.v(TAG, "Exception Stack: " + sw.toString());
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                };
            }

            // When initialization was interrupted, the user is asked whether to check for updates;
            // each answer, a cancel or a dismiss calls finalizeInitialization, which passes the
            // choice on and reruns onStartup.
            if (ScarpedApp.getInstance().initInterrupted()) {
                // Ask user ...
                Builder adBuilder = new Builder(this);
                adBuilder.setMessage(CommonUtils.translateString("QCheckForUpdates")).setNegativeButton(CommonUtils.translateString("No"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finalizeInitialization(false);
                            }
                        }).setPositiveButton(CommonUtils.translateString("Yes"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finalizeInitialization(true);
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finalizeInitialization(false);
                    }
                });
                adBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finalizeInitialization(false);
                    }
                });
                adBuilder.show();
            } else {
                // Starts the splash thread and a second background task only once; hasBeenShown
                // and mDestroyed are set first.
                if (createdOnce == false) {
                    hasBeenShown = true;
                    mDestroyed = false;
                    mSplashThread.start();

                    // Waits for init like the splash thread, then loads splash images on the main
                    // thread and, once the internationalization API is obtained, sets the season
                    // labels after a 500 ms delay.
                    CommonUtils.runOnBackgroundThread(0, new Runnable() {
                        public void run() {
                            while (!ScarpedApp.getInstance().initCompleted()) {
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            ScarpedApp.getInstance().getScarpedApp().getAssetLoaderAPI();

                            CommonUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Images load only when both layers exist; the switcher and
                                    // season views are passed along as they are, possibly null.
                                    if (background != null && overlay != null) {
                                        ScarpedApp.loadSplashImageForSession(background, overlay, backgroundSwitcher, tvSeasonTitle, tvSeasonText);
                                    }
                                }
                            });

                            // Season labels are loaded only when both text views are present.
                            if (tvSeasonTitle != null && tvSeasonText != null) {
                                CommonUtils.runOnBackgroundThread("WaitForIntAPIThreadName", () -> {
                                    ScarpedApp.getInstance().getScarpedApp().getInternationalizationAPI();

                                    CommonUtils.runOnMainThread(() -> {
                                        ScarpedApp.loadSeasonLabelsForSession(tvSeasonTitle, tvSeasonText);
                                    }, 500);

                                });
                            }
                        }
                    });

                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    Log.d("RMSplashScreen","Density: " + metrics.density);

                    createdOnce = true;
                }
            }
        }
    }

    /**
     * Hands the user's answer to the app, then reruns onStartup so the splash start is attempted
     * again.
     */
    private void finalizeInitialization(boolean connectionStateOK) {
        ScarpedApp.getInstance().finalizeInitialization(connectionStateOK);
        this.onStartup();
    }


    /**
     * Returns false only to ask for another try: loading is done (progress at least 1.0) and this
     * instance is live, but the app is not visible or an activity is finishing. When done and
     * visible, it launches the next screen. Otherwise it returns true and does nothing, e.g. at
     * progress 0.8 polling stops until the splash thread calls onPostResume again.
     */
    private boolean checkSplashTermination() {
        if (null != mSplashScreen && mSplashScreen.getProgress() >= 1.0 && !mDestroyed) {
            if(!RMActivity.isAppVisible() || RMActivity.isActivityFinishing()) {
                return false;
            }else{
                actionStartApp(null);
            }
        }
        return true;
    }

    /**
     * Hands off to the next screen; its View parameter suits a click handler, and
     * checkSplashTermination calls it with null. It does nothing while an update dialog is pending
     * or after a hand-off; without a target intent, the root view is opened via QuickLinkFactory.
     */
    public void actionStartApp(View v) {
        if(waitingForAppUpdateDialog || mDestroyed)
            return;
        if(null == onFinishedLoadingIntent)
            createIntent();
        if (!mDestroyed) {
            if(null != onFinishedLoadingIntent) {
                startActivity(onFinishedLoadingIntent);
            }else{
                QuickLinkFactory.showRootView(this);
            }
            finish();
            // Set right after finish so later polls or clicks cannot open a second screen.
            mDestroyed = true;
        }
    }


    @Override
    public void onResume(){
        super.onResume();

        // The spinner is configured in a posted runnable, after layout, when the view has a size;
        // the pivot is its center, e.g. 48 px wide gives 24.
        final View ivRotating = findViewById(R.id.ivRotating);
        if(null != ivRotating) {
            ivRotating.post(new Runnable() {
                @Override
                public void run() {
                    if(null != ivRotating && ivRotating.getWidth() > 0 && ivRotating.getWidth() > 0) {
                        RotateAnimation anim = new RotateAnimation(
                                0f, 360f,
                                ivRotating.getWidth() / 2f,
                                ivRotating.getHeight() / 2f
                        );
                        anim.setInterpolator(new LinearInterpolator());
                        anim.setRepeatCount(Animation.INFINITE);
                        // One full turn per second, repeating forever at constant speed.
                        anim.setDuration(1000);

                        ivRotating.startAnimation(anim);
                    }
                }
            });
        }
        // Startup proceeds only if the disk space test passes; because this runs on every resume,
        // onStartup relies on createdOnce and the null check to start things only once.
        boolean canContinue = ScarpedApp.testFreeDiskSpace(this,this);
        if(canContinue)
            onStartup();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Repolls every 500 ms on the main looper while checkSplashTermination asks to wait; each
        // retry also calls super.onPostResume.
        if(!checkSplashTermination()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onPostResume();
                }
            }, 500);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Asks Play Core for update info; a flexible update that is available starts the update flow
     * with request code 9, handled in onActivityResult, and a developer-triggered update already
     * downloaded is offered for install.
     */
    public void checkForAppUpdates() {
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);


        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(final AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // Request the update.

                    try {
                        // Set before the flow starts so actionStartApp cannot leave the screen
                        // while the update UI is open.
                        waitingForAppUpdateDialog = true;

                        // When the download finishes, the downloaded dialog is shown on whichever
                        // activity is in front at that time, since the splash may be gone.
                        appUpdateManager.registerListener(new InstallStateUpdatedListener() {
                            @Override
                            public void onStateUpdate(InstallState state) {
                                if(state.installStatus() == InstallStatus.DOWNLOADED) {
                                    if(RMActivity.getForegroundActivity() != null)
                                        ScarpedApp.testShowAppUpdateDownloadedDialog(RMActivity.getForegroundActivity());
                                }
                            }
                        });

                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                RMSplashScreen.this,
                                9
                        );
                    } catch (IntentSender.SendIntentException e) {
                        // If the flow cannot start, the wait is released and the hand-off retried
                        // at once.
                        e.printStackTrace();
                        waitingForAppUpdateDialog = false;
                        checkSplashTermination();
                    }
                }else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // An update is already in progress; offer to complete it once it has been downloaded.
                    final AppUpdateManager manager = AppUpdateManagerFactory.create(RMSplashScreen.this);
                    // A fresh manager queries again to get the current install status; only
                    // DOWNLOADED leads to the prompt.
                    manager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                        @Override
                        public void onSuccess(AppUpdateInfo appUpdateInfo) {
                            if(appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                Builder builder = new Builder(RMSplashScreen.this);
                                builder.setCancelable(false);
                                builder.setMessage(CommonUtils.translateString("update_download_finished_previously"));
                                builder.setPositiveButton(CommonUtils.translateString("Yes"), new OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        manager.completeUpdate();
                                    }
                                });

                                builder.setNegativeButton(CommonUtils.translateString("No"), new OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Declining records the refusal app-wide and lets the
                                        // splash continue.
                                        waitingForAppUpdateDialog = false;
                                        ScarpedApp.userHasDeniedUpdateInstallation = true;
                                        checkSplashTermination();
                                    }
                                });
                                // Set before the dialog is shown so the hand-off waits for an
                                // answer.
                                waitingForAppUpdateDialog = true;
                                builder.show();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 9 is the update flow started in checkForAppUpdates; other codes go to the
        // superclass.
        if (requestCode == 9) {
            // Accepted: the user is told the download has started, and the hand-off resumes when
            // they confirm.
            if (resultCode == RESULT_OK) {
                Builder builder = new Builder(this);
                builder.setMessage(CommonUtils.translateString("update_download_started"));
                builder.setCancelable(false);
                builder.setPositiveButton(CommonUtils.translateString("okLabel"), new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        waitingForAppUpdateDialog = false;
                        checkSplashTermination();
                    }
                });
                builder.show();
            }else if(resultCode == 0) {
                Builder builder = new Builder(this);
                builder.setMessage(CommonUtils.translateString("disable_update_check_question"));
                builder.setCancelable(false);
                builder.setPositiveButton(CommonUtils.translateString("Yes"), new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferenceKeys.put(PreferenceKeys.CheckForUpdatesOnAppStart,false);
                        waitingForAppUpdateDialog = false;
                        checkSplashTermination();
                    }
                });
                builder.setNegativeButton(CommonUtils.translateString("No"), new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        waitingForAppUpdateDialog = false;
                        checkSplashTermination();
                    }
                });
                builder.show();

            }else{
                // Any other result just releases the wait and resumes the hand-off.
                waitingForAppUpdateDialog = false;
                checkSplashTermination();
            }
        }else{
            super.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Builds onFinishedLoadingIntent from the BACK_INTENT extra; without that extra the field is
     * left unchanged. The notification-derived intent is used as is until post-initialization is
     * done; after that, region selection, then map view, then relaunching the back intent's
     * component are tried in order, and the first that applies is taken.
     */
    private void createIntent() {
        Intent intent = getIntent();
        Intent backIntent = intent.getParcelableExtra("BACK_INTENT");

        if(null != backIntent) {
            // Did the app start with a notification intent?
            Intent notificationIntent = RMFirebaseMessagingService.createIntentFromNotificationExtras(backIntent);

            if(ScarpedApp.isAPIPostInitializationDone()) {
                // Regionsauswahl noch durchführen?
                if(null == notificationIntent && Config.OUTDOOR_GUIDES && !ScarpedApp.wasRegionSelectedBefore()) {
                    notificationIntent = QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionRegionSelectionDestinationList,"","");
                }
                // Kartenansicht zeigen?
                if(null == notificationIntent && Config.OUTDOOR_GUIDES && RMGenericMapActivity.getLastUsedMapMode() != 0) {
                    notificationIntent = QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionMapView,"","");
                }

                // Only components from this app's own package are recreated, copying the back
                // intent's extras and data into a fresh intent.
                if(null == notificationIntent && null != backIntent.getComponent()
                        && getPackageName().equals(backIntent.getComponent().getPackageName())) {
                    notificationIntent = new Intent();
                    notificationIntent.setComponent(backIntent.getComponent());
                    notificationIntent.putExtras(backIntent);
                    notificationIntent.setData(backIntent.getData());
                }
            }

            onFinishedLoadingIntent = notificationIntent;
        }

    }
}
