package de.jalmetix.utils;

import android.content.SharedPreferences;
import android.os.SystemClock;

/**
 * Simple Timer to measure elapsed time in seconds or milliseconds.
 *
 */
public class StopWatch implements PrefStorable {

    /**
     * Milliseconds from finished runs only; a running stretch is added when the time is read.
     */
    private long mELAPSED_TIME;
    private long mLastStartAt;
    private boolean mRUNNING;

    /**
     * Default Constructor. Creates a stop-watch, not running and reset to 0.
     */
    public StopWatch() {
        mELAPSED_TIME = 0;
        mRUNNING = false;
    }

    /**
     * Constructor with customizable start time. Watch starts with given start time.
     * Watch is not running.
     *
     * @param startAtMilliSeconds  Elapsed time in milliseconds the watch should start with
     */
    public StopWatch(long startAtMilliSeconds) {
        // Leaves the watch stopped.
        mELAPSED_TIME = startAtMilliSeconds;
    }

    /**
     * Constructor with customizable start time. Watch running if startNow true.
     *
     * @param startAtMilliSeconds   Elapsed time in milliseconds the watch should start with
     * @param startNow              Start watch now, if true
     */
    public StopWatch(long startAtMilliSeconds, boolean startNow) {
        this(startAtMilliSeconds);
        if (startNow)
            start();
    }

    /**
     * Constructor for stop-watch, running and resetted, if startNow is set to true.
     *
     * @param startNow Start watch now, if true
     */
    public StopWatch(boolean startNow) {
        this();
        if (startNow)
            start();
    }

    /**
     * Starts the watch if it is not running; the elapsed time is kept. Reset watch with reset() method.
     */
    public void start() {
        if (!mRUNNING) {
            // elapsedRealtime is monotonic, counts deep sleep and ignores wall-clock changes.
            mLastStartAt = SystemClock.elapsedRealtime();
            mRUNNING = true;
        }
    }

    /**
     * Stops the watch. The elapsed time is stored and can be requested after stopping.
     */
    public void stop() {
        if (mRUNNING) {
            // Example: 1000 ms stored, started at 5000 and stopped at 7500 gives 3500 ms.
            mELAPSED_TIME += SystemClock.elapsedRealtime() - mLastStartAt;
            mRUNNING = false;
        }
    }

    /** Get the running state of the stop watch
     *
     * @return true if the stop watch is currently running, false otherwise.
     */
    public boolean isRunning() {
        return mRUNNING;
    }

    /**
     * Get elapsed time in milliseconds.
     *
     * @return elapsed time in milliseconds
     */
    public long elapsedMilliSeconds() {
        long out = mELAPSED_TIME;

        if (mRUNNING)
            out += (SystemClock.elapsedRealtime() - mLastStartAt);

        return out;
    }

    /**
     * Get elapsed time in seconds.
     *
     * @return Elapsed time in seconds.
     */
    public double elapsedTimeInSeconds() {
        // 3500 ms gives 3.5.
        return (double) elapsedMilliSeconds() / 1000;
    }

    /**
     * Reset the stop watch to 0 seconds elapsed time.
     */
    public void reset() {
        // Reset while running also stops the watch; restart() starts it again.
        mELAPSED_TIME = 0;
        mRUNNING = false;
    }

    /**
     * Reset the watch to 0 and start it.
     */
    public void restart() {
        reset();
        start();
    }

    @Override
    public void store(SharedPreferences.Editor prefEditor, String keyPrefix) {
        // isDirty always returns true here, so every call writes and commits.
        if (this.isDirty()) {
            prefEditor.putLong(keyPrefix + "_TIMER_LAST_START_AT", mLastStartAt);
            prefEditor.putLong(keyPrefix + "_TIMER_ELAPSED_TIME", mELAPSED_TIME);
            prefEditor.putBoolean(keyPrefix + "_TIMER_RUNNING", mRUNNING);
            prefEditor.commit();
        }
    }

    @Override
    public void reconstruct(SharedPreferences prefs, String keyPrefix) {
        // When nothing is stored, the start time defaults to now.
        mLastStartAt = prefs.getLong(keyPrefix + "_TIMER_LAST_START_AT", SystemClock.elapsedRealtime());
        mELAPSED_TIME = prefs.getLong(keyPrefix + "_TIMER_ELAPSED_TIME", 0);
        mRUNNING = prefs.getBoolean(keyPrefix + "_TIMER_RUNNING", false);
        // elapsedRealtime restarts at 0 on reboot, so a start time later than now is clamped to
        // now. Example: stored 900000, now 20000, giving a start of 20000. For a running watch,
        // the time before the reboot is lost.
        if (SystemClock.elapsedRealtime() < mLastStartAt)
            mLastStartAt = SystemClock.elapsedRealtime();
    }

    @Override
    public boolean isDirty() {
        return true;
    }
}
