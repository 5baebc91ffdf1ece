/*
 * Records a GPS track as an Android foreground service: starting creates a track, each location
 * fix adds a sample with heart rate to it, pause and resume toggle the record stopwatch and the
 * location registration, and stopping either stores the track or deletes it when it is aborted or
 * too short. Recording state lives in static fields (current track id, stopwatches, cached
 * statistics), so the static helpers such as isRecording and startTracking work without a bound
 * instance. The track id and the record stopwatch are persisted in preferences and restored when
 * the static id is invalid. A registered listener receives UI values once per second through a
 * Timer that posts to a Handler. A GPS-loss timer marks an interruption so that the next fix opens
 * a new segment.
 */
package de.jalmetix.tracker;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import de.jalmetix.main.RMActivity;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.TrackStatistics;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.DefaultQuickLinkFactory;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMStepCounter;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.StopWatch;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.XLContentUtils;
import de.jalmetix.utils.polar.RMPolarDeviceManager;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives location fixes, GPS state changes and control calls through its three interfaces;
 * clients reach it through LocalBinder or the static INSTANCE.
 */
public class RMTrackingService extends Service implements LocationListener, ITrackingService, GpsStateListener {
    /**
     * Refreshed by updateSettings before every stored sample; the interval is kept in
     * milliseconds.
     */
    public static int SAMPLE_INTERVAL;
    public static int SAMPLE_DISTANCE;
    private static final String TAG = "RMTrackingService";

    private static final int NOTIFICATION_ID = 1;
    /**
     * stopTracking keeps a track only if it has at least this many samples; a track with fewer is
     * deleted.
     */
    private static final int MIN_SAMPLE_COUNT = 2;

    /**
     * Boolean extra; when it is true, onStartCommand toggles pause or resume and removes the
     * extra.
     */
    public static final String INTENT_EXTRA_PAUSE_OR_RESUME_TRACKING = "INTENT_EXTRA_PAUSE_TRACKING";

    /**
     * Period in milliseconds of the clock that pushes values to the listener.
     */
    private static final long CLOCK_TIMING_FOREGROUND = 1000;

    /**
     * Measures recording time without pauses: it is stopped on pause, started on resume and
     * persisted under TRACKING_RECORD_TIMER; its running state decides isRunning versus isPaused.
     */
    private static StopWatch mRecordTimer = new StopWatch();
    /**
     * Restarted on each sample, stopped on pause and reset on GPS loss; updateListener uses it
     * both for the in-motion time since the last fix and as the signal-OK flag.
     */
    private static StopWatch mLastSampleAddedTimer = new StopWatch();
    /**
     * Restarted on each sample but not stopped on pause, so the total tracked time keeps growing
     * while paused.
     */
    private static StopWatch mLastSampleAddedNoPauseTimer = new StopWatch();
    private static long currStoppedDuration = 0;

    /**
     * Cached statistics of the current track, refreshed by updateTrackStats and all zero when no
     * track is set.
     */
    private static float currDistance = 0;
    private static float currSpeed = 0;
    private static float maxSpeed = 0;
    private static float avgSpeed = 0;
    private static float currHeight = 0;
    private static float currAscent = 0;
    private static float currDescent = 0;

    /**
     * Static so that it outlives a service instance; the invalid id means not recording, and
     * isRecording reloads it from preferences.
     */
    private static int currTrackId = TrackManagerAPI.getInvalidTrackId();

    // if true then a new segment is created for the track
    // if false then the samples are added to the latest segment
    private static boolean mRequestNewSegment = false;

    /**
     * These four are set in setUpContext and cleared in shutDownContext.
     */
    private ScarpedApp globalContext;
    private TrackManagerAPI mTrackManagerAPI;
    private DynamicRegionsAPI mDynamicRegionsAPI;
    private SharedPreferences mPrefs;

    /**
     * Message codes for updateHandler; Timer threads send them so that the work runs on the
     * handler's thread.
     */
    private final int MSG_SCHEDULE_GPS_TIMEOUT = 1;
    private final int MSG_SCHEDULE_UPDATE_LISTENER = 0;

    /**
     * The single UI listener; registerForUpdates replaces it and onDestroy clears it.
     */
    TrackingListener listener;

    private Timer clock = null;
    private Timer GpsTimeoutTimer = null;

    /**
     * Set by the GPS timeout message and consumed by the next fix.
     */
    private boolean mInterruptNotificationshown = false;

    /**
     * 60 s, used both as the delay before an interruption is marked and as the maximum age of a
     * last known fix that startStopTracking will use.
     */
    private static final int GPS_TIMEOUT = 60 * 1000;

    /**
     * Converts the interval preference from seconds to milliseconds, e.g. a value of 5 becomes
     * 5000.
     */
    public void updateSettings() {
        SAMPLE_INTERVAL = 1000 * PreferenceKeys.get(PreferenceKeys.MinSampleInterval);
        SAMPLE_DISTANCE = mPrefs.getInt("MINIMUM_SAMPLE_DISTANCE", 4);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Handle interupt of the tracking service
        if (mInterruptNotificationshown) {
            // After a GPS outage longer than GPS_TIMEOUT, the next sample starts a new segment
            // instead of extending the previous one.
            mRequestNewSegment = true;
            mInterruptNotificationshown = false;
        }

        // Any fix cancels a pending timeout, so the interruption is only marked after 60 s without
        // a fix.
        if (GpsTimeoutTimer != null) {
            GpsTimeoutTimer.cancel();
            GpsTimeoutTimer = null;
        }

        // Samples are stored only while recording and not paused; fixes that arrive before a track
        // exists or during a pause are ignored.
        if (isRunning()) {
            // Settings are re-read on every fix, so preference changes take effect without
            // restarting the service.
            updateSettings();
            Log.d(TAG, "location.getTime(): " + location.getTime() + " " + mRequestNewSegment);
            // The sample time is taken from the fix rather than the wall clock, so the heart rate
            // is looked up for the moment the position was measured.
            Date sampleDate = new Date(location.getTime());

            float heartRate = RMPolarDeviceManager.INSTANCE.getHeartRateForTrack(currTrackId, sampleDate);
            mTrackManagerAPI.addSample(currTrackId, (float) location.getLatitude(), (float) location.getLongitude(), (float) location.getAltitude(),
                location.getAccuracy(), heartRate, sampleDate, mRequestNewSegment, false, true);

            // Track renderables are rebuilt on the GL view's thread after the sample has been
            // added.
            ScarpedApp.runOnGLView(new Runnable() {
                @Override
                public void run() {
                    mTrackManagerAPI.updateTrackRenderables();
                }
            });

            // Cached statistics are refreshed, then both sample timers restart so the time since
            // the last fix is measured from this sample.
            updateTrackStats();
            mLastSampleAddedTimer.restart();
            mLastSampleAddedNoPauseTimer.restart();

            // Cleared only after the sample consumed it, so only the first sample after a start,
            // resume or interruption opens a segment.
            mRequestNewSegment = false;
            updatePrefs(false);
        }
    }

    /**
     * Static, so it reaches the track manager through the app singleton instead of the instance
     * field; it works even when no service instance exists.
     */
    private static void updateTrackStats() {
        if (currTrackId != TrackManagerAPI.getInvalidTrackId()) {
            TrackStatistics stats = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI().getCurrentTrackStatistics(currTrackId);
            currDistance = stats.getLength();
            currSpeed = stats.getSpeed();
            avgSpeed = stats.getAverageSpeed();
            maxSpeed = stats.getMaxSpeed();
            currHeight = stats.getElevation();
            currAscent = stats.getElevationUp();
            currDescent = stats.getElevationDown();
        } else {
            currDistance = 0;
            currSpeed = 0;
            avgSpeed = 0;
            maxSpeed = 0;
            currHeight = 0;
            currAscent = 0;
            currDescent = 0;
        }
    }

    /**
     * Stores the record stopwatch under TRACKING_RECORD_TIMER, which validateRecordTimer reads
     * back; with updateTrackIdPref true it also persists currTrackId when it differs, which
     * isRecording relies on after a restart.
     */
    private static void updatePrefs(boolean updateTrackIdPref) {
        // Store time counters in preferences
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ScarpedApp.getInstance());
        final SharedPreferences.Editor editor = settings.edit();
        mRecordTimer.store(editor, "TRACKING_RECORD_TIMER");
        // Store id of currently recorded track, if it changed
        if (updateTrackIdPref && PreferenceKeys.get(PreferenceKeys.currTrackId) != currTrackId) {
            PreferenceKeys.put(PreferenceKeys.currTrackId, currTrackId);
        }
    }

    @Override
    public boolean startStopTracking() {

        boolean started = true;
        if (!isRecording()) {
            // If the action is refused, the tracking quick-link screen is opened and the
            // foreground activity is finished instead of creating a track.
            if (DefaultQuickLinkFactory.mayPerformAction(QuickLinkFactory.IntentActionTracking, "")) {
                // Record a new track

                // Add meta-data of user to the track
                final boolean gender = XLContentUtils.getLoggedInGender() == 2;
                final int age = XLContentUtils.getLoggedInAge();
                final int weight = XLContentUtils.getLoggedInWeight();
                final int height = XLContentUtils.getLoggedInHeight();
                // The track is created with an empty name; setCurrTrackId checks that it exists,
                // loads its statistics and persists its id.
                setCurrTrackId(mTrackManagerAPI.createTrack("", gender, age, weight, height));
                Utils.addTrackToTrackLists(currTrackId);
                final RMTrackLog track = Utils.getTrack(currTrackId);
                track.setName(track.getCreationDateTimeString());

                // A type chosen before the start is applied to this one track and then removed, so
                // it does not carry over to the next track.
                final String trackType = PreferenceKeys.get(PreferenceKeys.TrackTypeSelectedBeforeStart);
                if (trackType != null && !trackType.isEmpty()) {
                    track.setType(trackType);
                    PreferenceKeys.remove(PreferenceKeys.TrackTypeSelectedBeforeStart);
                }
                track.save();

                // Tell the track manager to start a new segment
                mRequestNewSegment = true;
                currDistance = 0;
                currSpeed = 0;
                currHeight = 0;

                // Restarting the record stopwatch is what makes isRunning true; the sample timers
                // start from zero until the first fix.
                mRecordTimer.restart();
                mLastSampleAddedTimer.reset();
                mLastSampleAddedNoPauseTimer.reset();


                globalContext.registerGpsStateListener(this);

                if (Config.FEATURE_STEP_COUNTER) {
                    RMStepCounter.INSTANCE.startStepCounter();
                }

                if (Config.SUPPORTS_POLAR_DEVICES && RMPolarDeviceManager.INSTANCE.getConnectedDevices().size() > 0) {
                    ScarpedApp.getInstance().TrackEvent(CommonUtils.translateString("analytics_new_track_with_hr_tracker"),
                        RMPolarDeviceManager.INSTANCE.getConnectedDevices().get(0).deviceId, null);
                }

                ScarpedApp.getInstance().TrackTracking(true);

                final NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.notify(NOTIFICATION_ID,
                    ScarpedApp.getNotification(NOTIFICATION_ID, 0));

                // A recent last known fix becomes the first sample at once, e.g. one 20 s old is
                // added while one 90 s old is ignored.
                final Location location = ScarpedApp.getInstance().getLastKnownLocation();
                if (location != null && new Date().getTime() - location.getTime() < GPS_TIMEOUT) {
                    this.onLocationChanged(location);
                }
            } else {
                started = false;
                final RMActivity foregroundActivity = RMActivity.getForegroundActivity();
                if (foregroundActivity != null) {
                    QuickLinkFactory.startActivity(foregroundActivity, QuickLinkFactory.IntentActionTracking);
                    foregroundActivity.finish();
                }
            }
        } else {
            // Proceed to detail screen of recorded track
            stopTracking(false);

            globalContext.unregisterGpsStateListener(this);
            ScarpedApp.getInstance().TrackTracking(false);
        }
        // Persists the record stopwatch in every branch, including a refused start.
        updatePrefs(false);
        return started;
    }

    @Override
    public boolean pauseResumeTracking() {
        final boolean start = isRunning();
        boolean toggled = true;
        if (start) {
            // pause tracking
            globalContext.unregisterGpsStateListener(this);
            // Unregistering the location listener stops new samples; the no-pause timer keeps
            // running so that total time still grows.
            ScarpedApp.getInstance().unregisterLocationListener(this);
            mRecordTimer.stop();
            mLastSampleAddedTimer.stop();
            // Set on both pause and resume, so the samples after the pause go into a new segment.
            mRequestNewSegment = true;
            if (Config.FEATURE_STEP_COUNTER) {
                RMStepCounter.INSTANCE.pauseStepCounter();
            }
            // The notification is refreshed on the main thread, since this method can be reached
            // from onStartCommand or the static helpers.
            CommonUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    updateNotification();
                }
            });
        } else {
            if (isPaused()) {
                // resume tracking
                mRequestNewSegment = true;
                // start rather than restart, so the recorded time continues from its value before
                // the pause.
                mRecordTimer.start();

                ScarpedApp.getInstance().registerLocationListener(this);
                globalContext.registerGpsStateListener(this);
                if (Config.FEATURE_STEP_COUNTER) {
                    RMStepCounter.INSTANCE.resumeStepCounter();
                }
                CommonUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        updateNotification();
                    }
                });
            } else {
                // neither running nor paused
                toggled = false;
            }
        }
        updatePrefs(false);
        if (listener != null) {
            listener.onStateChanged();
        }
        return toggled;
    }

    private void stopTracking(boolean abort) {
        // Keeps the track only when it is not aborted and has enough samples, e.g. a track with 1
        // sample is deleted with the trackTooShort toast.
        if (!abort && mTrackManagerAPI.calculateSampleCount(currTrackId) >= MIN_SAMPLE_COUNT) {
            // The track is tagged with the name of the first dynamic region that contains it, if
            // there is one.
            final UIntArray regionIds = mTrackManagerAPI.getContainingRegions(currTrackId, mDynamicRegionsAPI);
            if (regionIds.size() > 0) {
                mTrackManagerAPI.setRegion(currTrackId, mDynamicRegionsAPI.getName(regionIds.get(0)));
            }
            // A pending single-sample track is stored and listed as well, then the config id is
            // cleared so that it becomes a normal track.
            if (Config.ACCEPT_EVERY_SINGLE_SAMPLE_TRACK_ID != TrackManagerAPI.getInvalidTrackId()) {
                mTrackManagerAPI.store(Config.ACCEPT_EVERY_SINGLE_SAMPLE_TRACK_ID);
                Utils.addTrackToTrackLists(Config.ACCEPT_EVERY_SINGLE_SAMPLE_TRACK_ID);
                // release the single temp track so it becomes a normal track
                Config.ACCEPT_EVERY_SINGLE_SAMPLE_TRACK_ID = TrackManagerAPI.getInvalidTrackId();
            }
            mTrackManagerAPI.store(currTrackId);
            Utils.getTrack(currTrackId).refreshStats();
            // The id is saved before it is cleared so the listener can still open the detail
            // screen for it.
            final int storedTrackId = currTrackId;
            setCurrTrackId(TrackManagerAPI.getInvalidTrackId());
            // Update view listener
            if (listener != null) {
                listener.goToDetailActivity(storedTrackId);
            }

        } else {
            Utils.removeTrackFromTrackList(currTrackId);
            mTrackManagerAPI.deleteTrack(currTrackId);
            // The toast key depends on abort: trackingAborted for an abort, trackTooShort for a
            // track with too few samples.
            CommonUtils.showStyledToast(this, CommonUtils.translateString(abort ? "trackingAborted" : "trackTooShort"), Toast.LENGTH_LONG);
            setCurrTrackId(TrackManagerAPI.getInvalidTrackId());
            if (listener != null) {
                listener.gotoListActivity();
            }
        }

        if (Config.FEATURE_STEP_COUNTER) {
            RMStepCounter.INSTANCE.stopStepCounter();
        }

        // Reset timers
        mRecordTimer.reset();

        Log.d(TAG, "stopTracking() aufgerufen");
        deleteAllNotications();
        // The notification is cancelled and the service leaves the foreground and stops itself.
        stopSelf();
        stopForeground(true);
    }

    /**
     * Sends an update event with all relevant values to the view
     */
    private void updateListener() {
        // Sends nothing without a listener or while no track is set.
        if (listener != null && currTrackId != TrackManagerAPI.getInvalidTrackId()) {

            // Both values come from elapsedTimeInSeconds, so they are seconds since the last
            // sample, with and without pauses.
            final float timeSinceLastSampleMS = (float) mLastSampleAddedTimer.elapsedTimeInSeconds();
            final float currStoppedTime = (float) mLastSampleAddedNoPauseTimer.elapsedTimeInSeconds();

            final TrackStatistics stats = mTrackManagerAPI.getCurrentTrackStatistics(currTrackId);
            // Total time is the stored duration plus the time since the last sample; in-motion
            // time adds the time since the last sample only while the current speed is at or above
            // the motion threshold, e.g. 600 s + 4 s = 604 s. The last argument reports a good
            // signal while the sample timer runs or the app reports GPS.
            listener.updateUiValues(
                (float) mRecordTimer.elapsedTimeInSeconds(),
                currStoppedTime + stats.getDuration(true), // Total tracked time
                stats.getDurationInMotion() + (currSpeed >= TrackStatistics.getSPEED_IN_MOTION_THRESHOLD() ? timeSinceLastSampleMS : 0), // Tracked in motion
                currDistance,
                currSpeed,
                avgSpeed,
                maxSpeed,
                currHeight,
                stats.getElevationMin(),
                stats.getElevationMax(),
                currAscent,
                currDescent,
                stats.getAverageHeartRate(),
                stats.getMaxHeartRate(),
                stats.getEnergyExpenditure(),
                mTrackManagerAPI.getStepCount(currTrackId),
                mLastSampleAddedTimer.isRunning() || ScarpedApp.getInstance().isGpsAvailable() // GPS or BT Signal Ok
            );
        }
    }

    /**
     * Created on the thread that constructs the service; Timer threads post here so the listener
     * updates and the interruption flag are handled on that thread.
     */
    private final Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SCHEDULE_UPDATE_LISTENER) {
                clockUpdate();
            } else if (msg.what == MSG_SCHEDULE_GPS_TIMEOUT) {
                // Reached 60 s after a GPS loss with no fix in between; onLocationChanged then
                // opens a new segment.
                mInterruptNotificationshown = true;
            }
        }
    };

    /**
     * This method is called periodically by the internal scheduler and
     * pushes the current values to the listener while tracking is running.
     */
    private void clockUpdate() {
        // While paused or not recording the listener receives no updates, so the UI keeps the last
        // values.
        if (isRunning()) {
            updateListener();
        }
    }

    /**
     * Updates the tracking notification
     */
    private void updateNotification() {
        // Reposts the tracking notification under NOTIFICATION_ID, replacing the one already
        // shown.
        final NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(NOTIFICATION_ID,
            ScarpedApp.getNotification(NOTIFICATION_ID, 0));
    }

    /**
     * Removes the tracking notification; used on stop and on destroy.
     */
    private void deleteAllNotications() {
        final NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Only the first instance becomes INSTANCE and sets up its context; a later instance returns
     * early.
     */
    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate()");

        if (INSTANCE == null) {
            INSTANCE = this;
        } else {
            Log.i(TAG, "onCreate() ignored because an instance already existed");
            return;
        }

        setUpContext();
        super.onCreate();
    }

    private void setUpContext() {
        // The global context is assigned inline, then the track and region APIs are taken from it.
        mPrefs = PreferenceManager.getDefaultSharedPreferences(globalContext = ScarpedApp.getInstance());
        mTrackManagerAPI = globalContext.getScarpedApp().getTrackManagerAPI();
        mDynamicRegionsAPI = globalContext.getScarpedApp().getDynamicRegionsAPI();

        // retry until the location listener could be registered
        final Handler handler = new Handler();
        // Retries every 500 ms until the location listener is registered; the retry ends once
        // shutDownContext sets globalContext to null.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (globalContext != null && !globalContext.registerLocationListener(RMTrackingService.this)) {
                    handler.postDelayed(this, 500);
                }
            }
        });

        // The call's side effect is that isRecording restores currTrackId from preferences before
        // the notification is built.
        isRunning();
        final Notification notification = ScarpedApp.getNotification(NOTIFICATION_ID, 0);
        startForeground(NOTIFICATION_ID, notification);

        // After the service is recreated during a running recording, the step counter is started
        // again if it is not running.
        if (isRunning()) {
            if (Config.FEATURE_STEP_COUNTER) {
                if (!RMStepCounter.INSTANCE.isRunning()) {
                    RMStepCounter.INSTANCE.startStepCounter();
                }
            }
        }
    }

    /**
     * Unregisters both listeners, cancels both timers and drops the API references; after this the
     * instance methods that use them cannot be called.
     */
    private void shutDownContext() {
        globalContext.unregisterLocationListener(this);
        globalContext.unregisterGpsStateListener(this);
        if (clock != null) {
            clock.cancel();
            clock = null;
        }

        if (GpsTimeoutTimer != null) {
            GpsTimeoutTimer.cancel();
            GpsTimeoutTimer = null;
        }

        Log.d(TAG, "Stopping Timer: true");
        mTrackManagerAPI = null;
        mDynamicRegionsAPI = null;
        globalContext = null;
    }

    @Override
    public void onRebind(Intent intent) {
        Log.i(TAG, "onRebind()");
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // INSTANCE is cleared first so the static helpers stop routing calls to this dying
        // instance.
        INSTANCE = null;

        deleteAllNotications();
        shutDownContext();
        listener = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        Log.i(TAG, "onBind()");

        return mBinder;
    }

    private final IBinder mBinder = new LocalBinder();

    /**
     * Gives bound clients this service as ITrackingService.
     */
    public class LocalBinder extends Binder {
        public ITrackingService getTrackingService() {
            return RMTrackingService.this;
        }
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Log.i(TAG, "onStartCommand(): isRecording=" + isRecording() + ", isRunning=" + isRunning());
        // The extra is removed after it is read, so the same intent object does not toggle pause
        // or resume twice.
        if (intent != null && intent.getBooleanExtra(INTENT_EXTRA_PAUSE_OR_RESUME_TRACKING, false)) {
            intent.removeExtra(INTENT_EXTRA_PAUSE_OR_RESUME_TRACKING);
            pauseResumeTracking();
            // The foreground activity's UI refresh is posted to the main thread with a delay
            // argument of 100, after the toggle has run.
            CommonUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    final RMActivity foregroundActivity = RMActivity.getForegroundActivity();
                    if (foregroundActivity != null && !foregroundActivity.isFinishing()) {
                        foregroundActivity.updateUI();
                    }
                }
            }, 100);
        }
        // startForeground is called on every start command; START_STICKY asks the system to
        // recreate the service if it is killed.
        startForeground(NOTIFICATION_ID, ScarpedApp.getNotification(NOTIFICATION_ID, 0));
        return START_STICKY;
    }

    @Override
    public boolean registerForUpdates(TrackingListener listener) {
        this.listener = listener;

        if (clock != null) {
            clock.cancel();
        }
        clock = new Timer("RMTrackingServiceTimer");
        clock.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                updateHandler.sendEmptyMessage(MSG_SCHEDULE_UPDATE_LISTENER);
            }
        }, 0, CLOCK_TIMING_FOREGROUND);
        return true;
    }

    @Override
    public boolean unregisterForUpdates(TrackingListener listener) {
        if (this.listener == listener) {
            this.listener = null;

            if (clock != null) {
                clock.cancel();
                clock = null;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public long getCurrStoppedTime() {
        return currStoppedDuration;
    }

    @Override
    public float getCurrTrackedTime() {
        if (currTrackId != TrackManagerAPI.getInvalidTrackId()) {
            return mTrackManagerAPI.getCurrentTrackStatistics(currTrackId).getDuration() + (float)mLastSampleAddedTimer.elapsedTimeInSeconds();
        } else {
            return 0;
        }
    }

    @Override
    public float getCurrDist() {
        return currDistance;
    }

    @Override
    public float getCurrHeight() {
        return currHeight;
    }

    @Override
    public float getCurrSpeed() {
        return currSpeed;
    }

    /**
     * Runs only when the record stopwatch is zero and stopped, as after a process restart. It
     * reconstructs the stopwatch from preferences and, if that is shorter than the track's
     * duration, rebuilds it from the duration, e.g. 100 s against 130 s gives a 130 000 ms
     * stopwatch that keeps the reconstructed running state.
     */
    private static void validateRecordTimer() {
        if (mRecordTimer.elapsedMilliSeconds() == 0 && !mRecordTimer.isRunning()) {
            final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ScarpedApp.getInstance());
            mRecordTimer.reconstruct(settings, "TRACKING_RECORD_TIMER");
            if (currTrackId != TrackManagerAPI.getInvalidTrackId()) {
                final TrackStatistics stats =
                    ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI().getCurrentTrackStatistics(currTrackId);
                if (mRecordTimer.elapsedTimeInSeconds() < stats.getDuration()) {
                    mRecordTimer = new StopWatch((long) (stats.getDuration(false) * 1000), mRecordTimer.isRunning());
                }
            }
        }
    }

    /**
     * Running means a track is set and the record stopwatch is counting.
     */
    public static boolean isRunning() {
        return isRecording() && mRecordTimer.isRunning();
    }

    /**
     * Paused means a track is set and the record stopwatch is stopped.
     */
    public static boolean isPaused() {
        return isRecording() && !mRecordTimer.isRunning();
    }

    public static boolean isRecording() {

        // Restores the id from preferences when the static id is invalid; setCurrTrackId accepts
        // it only if the track still exists.
        if (currTrackId == TrackManagerAPI.getInvalidTrackId() && PreferenceKeys.get(PreferenceKeys.currTrackId) != currTrackId) {
            setCurrTrackId(PreferenceKeys.get(PreferenceKeys.currTrackId));
        }

        return currTrackId != TrackManagerAPI.getInvalidTrackId();
    }

    /**
     * Returns the invalid id when nothing is recorded; otherwise the current track id after any
     * restore.
     */
    public static int getCurrentTrackingTrackId() {
        if (!isRecording()) {
            return TrackManagerAPI.getInvalidTrackId();
        } else {
            return currTrackId;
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

    @Override
    public void onGpsSignalLost() {
        // Resets the sample timer, which drops the time-since-fix extrapolation and the timer's
        // part of the signal flag, then schedules the 60 s timeout and replaces any pending one.
        if (isRunning()) {
            mLastSampleAddedTimer.reset();

            if (GpsTimeoutTimer != null) {
                GpsTimeoutTimer.cancel();
            }
            GpsTimeoutTimer = new Timer("RMTrackingServiceGpsTimeoutTimer");
            GpsTimeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    updateHandler.sendEmptyMessage(MSG_SCHEDULE_GPS_TIMEOUT);
                }
            }, GPS_TIMEOUT);
        }
    }

    @Override
    public void onGpsSignalFound() {
    }

    /**
     * Accepts only an existing track, otherwise it falls back to the invalid id; on a change it
     * refreshes statistics, validates the record stopwatch, persists the id and clears the
     * single-sample config id.
     */
    private static void setCurrTrackId(final int newTrackId) {
        final TrackManagerAPI mTrackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();

        if (newTrackId != currTrackId) {
            boolean set = false;
            if (newTrackId != TrackManagerAPI.getInvalidTrackId()) {
                // check if the track exists and set the given id
                if (mTrackManagerAPI.trackExists(newTrackId)) {
                    set = true;
                    currTrackId = newTrackId;
                    updateTrackStats();
                }
            }

            if (!set) {
                // set the id to invalid
                currTrackId = TrackManagerAPI.getInvalidTrackId();
                updateTrackStats();
            }

            if (currTrackId != TrackManagerAPI.getInvalidTrackId()) {
                validateRecordTimer();
            }

            updatePrefs(true);

            Config.ACCEPT_EVERY_SINGLE_SAMPLE_TRACK_ID = TrackManagerAPI.getInvalidTrackId();
        }
        // The track manager is told the current recording track on every call, even when the id
        // did not change.
        mTrackManagerAPI.setCurrentlyRecordingTrack(currTrackId);
    }

    @Override
    public boolean abortTracking() {
        if (isRecording()) {
            stopTracking(true);

            globalContext.unregisterGpsStateListener(this);

            return true;
        }

        return false;
    }

    //****************************************************************************
    // Static
    //****************************************************************************
    private static RMTrackingService INSTANCE;

    /**
     * Without an instance it only requests the foreground service and returns true; this call does
     * not create a track.
     */
    public static boolean startTracking() {
        if (INSTANCE == null) {
            final Intent serviceIntent = new Intent(ScarpedApp.getContext(), RMTrackingService.class);
            ContextCompat.startForegroundService(ScarpedApp.getContext(), serviceIntent);
            return true;
        }
        if (!isRecording()) {
            return INSTANCE.startStopTracking();
        } else {
            return false;
        }
    }

    /**
     * Stops and stores the track only when an instance exists and a track is being recorded.
     */
    public static boolean stopTracking() {
        if (INSTANCE != null && isRecording()) {
            return INSTANCE.startStopTracking();
        } else {
            return false;
        }
    }

    /**
     * With an instance this toggles directly; otherwise it falls back to startTracking or
     * stopTracking according to the restored recording state.
     */
    public static boolean startOrStopTracking() {
        if(INSTANCE != null)
            return INSTANCE.startStopTracking();
        else  {
            if (!isRecording()) {
                return startTracking();
            } else {
                return stopTracking();
            }
        }
    }

    /**
     * Aborts only through a live instance; returns false when there is none.
     */
    public static boolean abort() {
        if (INSTANCE != null) {
            return INSTANCE.abortTracking();
        }
        return false;
    }

    /**
     * Pauses only when an instance exists and the recording is running.
     */
    public static boolean pauseTracking() {
        if (INSTANCE != null && isRunning()) {
            return INSTANCE.pauseResumeTracking();
        } else {
            return false;
        }
    }

    /**
     * Calls pauseResumeTracking when an instance exists and the recording is not running; that
     * method returns false unless the recording is paused.
     */
    public static boolean resumeTracking() {
        if (INSTANCE != null && !isRunning()) {
            return INSTANCE.pauseResumeTracking();
        } else {
            return false;
        }
    }

    /**
     * With an instance this toggles directly; otherwise it delegates to pauseTracking or
     * resumeTracking.
     */
    public static boolean pauseOrResumeTracking() {
        if (INSTANCE != null) {
            return INSTANCE.pauseResumeTracking();
        }

        if (isRunning()) {
            return pauseTracking();
        } else {
            return resumeTracking();
        }
    }

    /**
     * Registers the listener on the live instance and starts its clock; returns false when there
     * is no instance.
     */
    public static boolean registerTrackingListener(TrackingListener listener) {
        if (INSTANCE != null) {
            INSTANCE.registerForUpdates(listener);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true whenever an instance exists, even if the listener given was not the one
     * registered.
     */
    public static boolean unregisterTrackingListener(TrackingListener listener) {
        if (INSTANCE != null) {
            INSTANCE.unregisterForUpdates(listener);
            return true;
        } else {
            return false;
        }
    }
}
