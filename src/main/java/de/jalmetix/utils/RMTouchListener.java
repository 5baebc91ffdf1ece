/*
 * Turns touch events on a GLView into map navigation. A GesturesDetector classifies each event,
 * then single-finger drags, two-finger rotation, drag and pinch zoom are submitted to
 * NavigationAPI, and taps are delayed so double taps can be told apart. When a gesture starts or
 * changes, the start point and finger vector are captured, and mPosDiff and mVectorDiff then track
 * the offset of the last handled event, so each submission carries the previous and current
 * positions. Single drag and rotation run on the GL view's thread, while two-finger drag and zoom
 * are submitted on the calling thread. Taps run later on a Timer thread.
 */
package de.jalmetix.utils;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.ConditionVariable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import de.jalmetix.interfaces.ITapListener;
import de.jalmetix.scarpedAPI.NavigationAPI;

import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

public class RMTouchListener implements View.OnTouchListener {

    public final static String TAG = "RMTouchListener";

    ConditionVariable mCondition;

    /**
     * used Navigation API to submit Gestures
     */
    NavigationAPI mNavigationAPI;
    /**
     * Shared Preferences to read out Navigation Mode
     */
    SharedPreferences mPrefs;
    /**
     * Reference to GLView
     */
    GLView mGLView;
    Point finger1;
    float oldDist;
    long lastEventTime;
    long mStartPress;

    /**
     * Distance thresholds, scaled by the display density
     */
    public static float minDist;
    public static float minDeltaDist;

    public static final float minAngle = 0.01f;

    double[] rotationCenter;
    double[] oldVector;
    double[] lastDiagonal;

    int differenceX = 0;
    int differenceY = 0;

    int startPointX;
    int startPointY;

    /**
     * Raised on ACTION_DOWN and lowered on ACTION_UP only, so extra pointers are not counted and
     * it normally goes 0, 1, 0 per gesture.
     */
    int numberOfTouches;

    long mLastTap = 0;
    long mBalloonTriggerIntervall = 100;
    /**
     * Copy of the latest event, read later by the double-tap task, doTap() and long taps.
     */
    MotionEvent mEvent;

    private Timer timer; // Timer that schedules the single and double tap tasks
    private TimerTask mIssuedTask; // Represents a Task that is issued when a Single Tap is performed by the User

    /**
     * The window in milliseconds in which a second tap turns into a double tap.
     */
    private final long doubleTapDelay = 300;

    private GesturesDetector detector;

    GesturesDetector.Gestures mCurrGesture;

    float prev0X;
    float prev0Y;

    float prev1X;
    float prev1Y;

    /**
     * Captured when a gesture starts or changes. The diff fields below hold the offset from it to
     * the last handled event, so start plus diff is the previous position.
     */
    Utils.Vector2Df mGestureStartPoint;
    Utils.Vector2Df mGestureStartVector;

    Utils.Vector2Df mPosDiff;
    Utils.Vector2Df mVectorDiff;


    private int mode;

    private HashSet<ITapListener> tapListeners = new HashSet<>();


    RMTouchListener(GLView glView, NavigationAPI navigationAPI) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(glView.getContext());
        // Converted to pixels. At density 3 these give 300 and 6. They are static, so each new
        // listener overwrites them for every instance.
        minDist = 100.0f * glView.getContext().getResources().getDisplayMetrics().density;
        minDeltaDist = 2.0f * glView.getContext().getResources().getDisplayMetrics().density;
        detector = new GesturesDetector(glView.getContext().getResources().getDisplayMetrics().density, this);
        mGLView = glView;
        mNavigationAPI = navigationAPI;
        mCondition = new ConditionVariable();
        mode = 0;
        timer = new Timer();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean rehit = false;

        if (mPrefs.getBoolean("FOLLOW_USER_POS_NAVIGATION", false)) {
            mGLView.resetNavigationMode(true);
        }


        // Locks camera movement while a finger is down and releases the lock only when the count
        // returns to zero.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            numberOfTouches++;
            mNavigationAPI.submitCameraMovementLockEnabled(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            numberOfTouches--;
            mNavigationAPI.submitCameraMovementLockEnabled(numberOfTouches > 0);
        }


        // --- First: let the GesturesDetctor process the current event so we can access the last recognized Gesture
        GesturesDetector.Gestures currentGesture = detector.handleEvent(event);


        // Any event outside a long tap closes the POI info.
        if (detector.getLastReportedGesture() != GesturesDetector.Gestures.LONGTAP) {
            mGLView.hidePOIInfo();
        }

        // --- If the user finished one Gesture (like TWO_FINGER_ROTATE) and started the next one (TWO_FINGER_ZOOM) without releasing the Finger we reinitialize the starting vectors
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() <= 2) || (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() <= 2))	{
            // The diffs are zeroed so that the next "previous" position equals the new start.
            mGestureStartPoint = detector.getPosOnLastGestureChange();
            mGestureStartVector = detector.getFingerVectorOnLastGestureChange();

            mPosDiff = new Utils.Vector2Df(0,0);
            mVectorDiff = new Utils.Vector2Df(0,0);
        }

        Log.d(TAG, "======================================\n"  +
                ">>Event: " + event.getActionMasked() +
                " || Modus: " + mode +
                " || EventTime: " + event.getEventTime() + " || DownTime: " + event.getDownTime() + " recognized Gesture: " + currentGesture);


        // --- If the user switches between two different two finger gestures without releasing his fingers (e.g. from two finger rotate to two finger zoom) we need to reinitialize the gesture starting points
        if (mCurrGesture != null && GesturesDetector.isTwoFingerGesture(mCurrGesture) && GesturesDetector.isTwoFingerGesture(currentGesture) && mCurrGesture != currentGesture) {
            mGestureStartPoint = detector.getPosOnLastGestureChange();
            mGestureStartVector = detector.getFingerVectorOnLastGestureChange();

            mPosDiff = new Utils.Vector2Df(0,0);
            mVectorDiff = new Utils.Vector2Df(0,0);
        }

        // Remembered so the next event can detect a switch between two-finger gestures.
        mCurrGesture = currentGesture;
        // A copy is kept because the framework may reuse the event object after dispatch, while
        // timer tasks read it later.
        mEvent = MotionEvent.obtain(event);
        Utils.Vector2Df currPos = null;
        Utils.Vector2Df currVector = null;

        // Only the drag and two-finger cases read positions. For other gestures currPos stays
        // null, and the diffs are left untouched at the end.
        switch (currentGesture) {
            case DRAG:
                currPos = MotionUtils.getPos(event);
                break;
            case ACTION_ZOOM:
            case ACTION_ROTATION:
            case ACTION_DRAG:
                currPos = MotionUtils.getPos(event);
                currVector = MotionUtils.getVector(event);
                break;
        }

        switch (currentGesture) {
            case DRAG: {		// Single finger drag

                // The previous position is start plus diff. For example, start (100, 200) with
                // diff (5, -3) gives (105, 197).
                final Utils.Vector2Df prevPos =	new Utils.Vector2Df(mGestureStartPoint.x + mPosDiff.x, mGestureStartPoint.y + mPosDiff.y);
                final Utils.Vector2Df currPosFinal = currPos;

                ScarpedApp.runOnGLView(new Runnable() {
                    @Override
                    public void run() {
                        mNavigationAPI.submitDragGesture((int)prevPos.x, (int)prevPos.y, (int)currPosFinal.x, (int)currPosFinal.y);
                    }
                });

                rehit = true;
                break;
            }
            case TAP: { 		// a pending single tap task that can still be cancelled turns this tap into a double tap

                // cancel() succeeds only while the single-tap task is still waiting. For example,
                // a tap at 0 ms schedules a single tap for 300 ms, and a second tap at 200 ms
                // cancels it and submits a double tap at once. After 300 ms the second tap starts
                // a new single tap instead.
                if (mIssuedTask != null && mIssuedTask.cancel()) {
                    mIssuedTask = new TimerTask() {
                        @Override
                        public void run() {
                            mNavigationAPI.submitDoubleTapGesture((int)mEvent.getX(),(int)mEvent.getY());
                        }
                    };
                    timer.schedule(mIssuedTask, 0);		// Execute Double Tap
                } else {
                    // Its own copy, so later events cannot change the tap coordinates before the
                    // task runs.
                    final MotionEvent tapEvent = MotionEvent.obtain(event);
                    mIssuedTask = new TimerTask() {
                        @Override
                        public void run() {
                            mNavigationAPI.submitSingleTapGesture((int)tapEvent.getX(),(int)tapEvent.getY());
                            // Runs on the Timer thread and then hands the listener call to the
                            // main thread and the shape lookup to the GL thread.
                            doTap(tapEvent);
                        }
                    };
                    timer.schedule(mIssuedTask, doubleTapDelay);	// Trigger TimerTask doubleTapDelay milliseconds later (unless cancelled by a further tap)
                }

                break;
            }
            case ACTION_ROTATION: {
                // The finger vector as of the previous event.
                Utils.Vector2Df currVectorAbs = Utils.add(mGestureStartVector, mVectorDiff);

                // The sign of the dot product with the perpendicular (-y, x) gives the turn
                // direction. For a previous vector (1, 0), the perpendicular is (0, 1): current
                // (1, 1) gives 1, so +1, and current (1, -1) gives -1.
                int dirTrigger = Utils.dotProd(new Utils.Vector2Df(-currVectorAbs.y, currVectorAbs.x), currVector) < 0 ? -1 : 1;

                // Utils.angle is scaled by π/180, so its result is taken as degrees. For example,
                // 90 becomes about 1.571.
                final double angleInRad = Utils.angle(currVectorAbs, currVector) * (Math.PI / 180.0);
                final Utils.Vector2Df currPosFinal = currPos;
                final Utils.Vector2Df currVectorFinal = currVector;
                final int dirTriggerFinal = dirTrigger;

                ScarpedApp.runOnGLView(new Runnable() {
                    @Override
                    public void run() {
                        mNavigationAPI.submitTwoFingerRotateGesture((int)currPosFinal.x, (int)currPosFinal.y,
                                Utils.length(currVectorFinal) * 0.5f, (float)angleInRad * dirTriggerFinal * 2.0f);
                    }
                });

                rehit = true;
                break;
            }
            case ACTION_DRAG: {
                // Unlike the single drag and rotation, this call is made directly on the
                // touch-handling thread.
                mNavigationAPI.submitTwoFingerDragGesture(
                        (int)(mGestureStartPoint.x + mPosDiff.x),
                        (int)(mGestureStartPoint.y + mPosDiff.y),
                        (int)(currPos.x),
                        (int)(currPos.y));
                rehit = true;
                break;
            }
            case ACTION_ZOOM: {
                // Ratio of the current finger distance to the previous one. For example, 300 over
                // 200 gives a scale of 1.5.
                float scale = Utils.length(currVector) / Utils.length(Utils.add(mGestureStartVector, mVectorDiff));

                // Passes both previous finger points, given as the start point and start point
                // plus finger vector with their diffs added, then both current points and the
                // scale.
                mNavigationAPI.submitPinchZoomGesture(
                        (int)(mGestureStartPoint.x + mPosDiff.x),
                        (int)(mGestureStartPoint.y + mPosDiff.y),
                        (int)(mGestureStartPoint.x + mPosDiff.x + mGestureStartVector.x + mVectorDiff.x),
                        (int)(mGestureStartPoint.y + mPosDiff.y + mGestureStartVector.y + mVectorDiff.y),
                        (int)(currPos.x),
                        (int)(currPos.y),
                        (int)(currPos.x + currVector.x),
                        (int)(currPos.y + currVector.y),
                        scale);
                rehit = true;

                break;
            }
        }


        // Updated after the submission so the next event sees this one as its previous position.
        // For example, start (100, 200) and current (110, 195) give a diff of (10, -5).
        if (currPos != null) {
            mPosDiff = Utils.sub(currPos, mGestureStartPoint);
        }
        if (currVector != null) {
            mVectorDiff = Utils.sub(currVector, mGestureStartVector);
        }

        mGLView.requestRender();

        // The crosshair is reset only after a drag, rotate or zoom, not after taps.
        if (rehit) {
            mGLView.resetCrosshairVisibility();
        }

        // Always consumes the event, so the view gets no further touch handling.
        return true;
    }

    /**
     * Reports a single tap on the main thread and resolves the shape under the tap on the GL thread.
     */
    public void doTap() {
        doTap(mEvent);
    }

    private void doTap(final MotionEvent tapEvent) {
        // Tap listeners run on the main thread, and the shape lookup runs on the GL thread. Both
        // read the given event.
        CommonUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callTapListener(false, tapEvent);
            }
        });


        mGLView.queueEvent(new Runnable() {
            @Override
            public void run() {
                mGLView.getShapeIdFromEvent(tapEvent);
            }
        });

    }

    /**
     * Called when a long tap is recognized.
     */
    public void doLongTap() {
        Log.d(TAG, "LongTap method called...");
        // Uses the stored copy of the latest event for the coordinates.
        callTapListener(true);
    }

    private void callTapListener(boolean longPress) {
        callTapListener(longPress, mEvent);
    }

    /**
     * Notifies twice: first with the screen pixel position, then, if the view resolves terrain
     * coordinates, with that point's y passed before its x.
     */
    private void callTapListener(boolean longPress, MotionEvent tapEvent) {
        final ScarpedApp instance = ScarpedApp.getInstance();

        instance.notifyAboutTap((int)tapEvent.getX(), (int)tapEvent.getY(), longPress);
        final PointF terrainCoordinates = mGLView.getTerrainCoordinates(tapEvent);

        if (terrainCoordinates != null) {
            instance.notifyAboutTap(terrainCoordinates.y, terrainCoordinates.x, longPress);
        }

    }



    /**
     * Applies the upper bound first, then the lower. For example, clamp(5, 0, 3) gives 3, and if
     * the minimum exceeds the maximum, the minimum wins, as in clamp(1, 4, 2) giving 4.
     */
    public double clamp(double value, double min_threshold, double max_threshold) {
        double x = Math.min(value, max_threshold);
        return Math.max(x, min_threshold);
    }

}
