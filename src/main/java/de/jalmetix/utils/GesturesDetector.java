/*
 * Turns a stream of MotionEvents into gestures: a quick tap, a long press, a one-finger drag, and
 * two-finger drag, rotation and zoom. handleEvent is called for each event of a touch sequence in
 * order and returns the gesture seen in it, or NULL. It keeps the last reported gesture and a
 * reference position and finger vector from the last gesture change, and measures later moves
 * against them. Each ACTION_DOWN schedules a Timer task that reports a long tap on the main thread
 * if the finger stayed within MAX_LONG_TAP_DIST, and both paths lock the detector.
 */
package de.jalmetix.utils;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import de.jalmetix.utils.Utils.Vector2Df;

import java.util.Timer;
import java.util.TimerTask;

import static de.jalmetix.utils.Utils.distance;
import static de.jalmetix.utils.Utils.dotProd;
import static de.jalmetix.utils.Utils.length;
import static de.jalmetix.utils.Utils.normalize;

public class GesturesDetector {
    public static final String TAG = "GesturesDetector";

    private static final long TAP_TIME = 200; // msec
    private static final long LONG_TAP_DELAY = 200; //msec.

    private long mActionDownTime;

    /**
     * mTwoFingersDown is set when the second finger goes down and cleared when a pointer goes up
     * with at most two down; mDragBlock, cleared only by ACTION_DOWN, stops one-finger DRAG for
     * the rest of the sequence.
     */
    private boolean mTwoFingersDown = false, mDragBlock;

    /**
     * NULL after ACTION_DOWN; once LONGTAP, a second finger going down does not reset it.
     */
    private Gestures mLastReportedGesture;
    /**
     * Reference position, vector between the two fingers, and that vector turned by 90 degrees and
     * normalized.
     */
    private Vector2Df mLastFingerVectorGestureChange, mLastPosGestureChange, mLastOrthoNormFingerVectorGestureChange;

    private Timer timer = new Timer();
    private TimerTask mLongTapTask = null;
    private RMTouchListener touchListener = null;

    private float MAX_LONG_TAP_DIST = 10;
    /**
     * Press start and latest position for the long-tap distance test.
     */
    private final PointF longTapStart = new PointF(-Float.MAX_VALUE, -Float.MAX_VALUE), longTapEnd = new PointF(Float.MAX_VALUE, Float.MAX_VALUE);

    /** min distance to consider DRAG */
    private float MIN_1FINGER_DRAG_DIST = 10;

    /** min distance to consider ACTION_ZOOM */
    private float MIN_2FINGER_ZOOM_DIST = 15;

    /** min distance to consider ACTION_DRAG */
    private float MIN_2FINGER_DRAG_DIST = 15;

    /** min distance to consider ACTION_ROTATION */
    private float MIN_ROT_FINGER_DIST = 100;

    /** min orthogonal finger vector distance to consider ACTION_ROTATION */
    private float MIN_ROT_ORTHO_DIST = 20;

    public enum Gestures {
        NULL, TAP, LONGTAP, DRAG,
        ACTION_DRAG, ACTION_ROTATION, ACTION_ZOOM;
    }

    /**
     * Thresholds are scaled from density-independent units to pixels; with density 2,
     * MIN_1FINGER_DRAG_DIST becomes 20 px.
     */
    public GesturesDetector(float displayDensity, RMTouchListener listener) {
        MIN_1FINGER_DRAG_DIST *= displayDensity;
        MIN_2FINGER_ZOOM_DIST *= displayDensity;
        MIN_2FINGER_DRAG_DIST *= displayDensity;

        MIN_ROT_FINGER_DIST *= displayDensity;
        MIN_ROT_ORTHO_DIST *= displayDensity;

        MAX_LONG_TAP_DIST *= displayDensity;

        touchListener = listener;
        Log.e(TAG, "minDist=" + MIN_1FINGER_DRAG_DIST + ", minDistZoom=" + MIN_2FINGER_ZOOM_DIST + ", minDistTwoFingerDrag=" + MIN_2FINGER_DRAG_DIST);
    }


    /**
     * TimerTask.cancel() returns false once the task has run, and that case marks the gesture
     * LONGTAP. Returns false only when a task was pending and the last gesture is then LONGTAP;
     * with no task pending it returns true.
     */
    private boolean cancelLongTapTask() {
        if (mLongTapTask != null) {
            boolean canceled = mLongTapTask.cancel();
            if(!canceled) mLastReportedGesture = Gestures.LONGTAP;
            mLongTapTask = null;
            return (mLastReportedGesture == Gestures.LONGTAP) ? false : true; // if canceled
        }
        return true;
    }

    public synchronized Gestures handleEvent(MotionEvent event) {
        Gestures currentGesture = Gestures.NULL;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelLongTapTask();
                mActionDownTime = event.getEventTime();
                mLastReportedGesture = Gestures.NULL;
                mLastPosGestureChange = MotionUtils.getPos(event);
                mDragBlock = false;

                mLongTapTask = new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (GesturesDetector.this) {
                            // Runs on the Timer thread; a task replaced by a later ACTION_DOWN or
                            // cleared by a cancel finds mLongTapTask changed and stops.
                            if (mLongTapTask != this) return;

                            float xd = longTapStart.x - longTapEnd.x;
                            float yd = longTapStart.y - longTapEnd.y;

                            // Squared distances avoid a square root; at density 1 the finger must
                            // stay within 10 px.
                            if (xd*xd + yd*yd < MAX_LONG_TAP_DIST*MAX_LONG_TAP_DIST) {
                                longTapRecognized();
                            }
                        }
                    }
                };
                // run() needs the lock handleEvent holds, so it reads these coordinates only after
                // this call returns.
                timer.schedule(mLongTapTask, LONG_TAP_DELAY);
                longTapEnd.x = longTapStart.x = event.getX();
                longTapEnd.y = longTapStart.y = event.getY();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                cancelLongTapTask();
                // Only the second finger starts two-finger mode; a third finger just cancels the
                // long tap.
                if (event.getPointerCount() == 2) {
                    mDragBlock = true;
                    mTwoFingersDown = true;
                    // A reported LONGTAP is kept, which blocks two-finger classification below.
                    if (mLastReportedGesture != Gestures.LONGTAP)
                        mLastReportedGesture = Gestures.NULL;
                    mLastFingerVectorGestureChange = MotionUtils.getVector(event);
                    mLastOrthoNormFingerVectorGestureChange = normalize(new Vector2Df(-mLastFingerVectorGestureChange.y, mLastFingerVectorGestureChange.x));
                    mLastPosGestureChange = MotionUtils.getPos(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                longTapEnd.x = event.getX();
                longTapEnd.y = event.getY();

                // Two Finger Gesture
                if (mTwoFingersDown || mDragBlock || mLastReportedGesture == Gestures.LONGTAP) {
                    if (mTwoFingersDown) {
                        // Two Finger
                        boolean changed = false;
                        Vector2Df fingerVectorGestureChange = MotionUtils.getVector(event);
                        Vector2Df posGestureChange = MotionUtils.getPos(event);
                        float len = length(fingerVectorGestureChange);
                        // Change in finger spacing since the reference, e.g. 100 then 130 gives
                        // 30.
                        float zoomVal = Math.abs(length(mLastFingerVectorGestureChange) - len);
                        // Component of the current finger vector along the reference
                        // perpendicular; it grows as the fingers turn and stays near zero for a
                        // pure zoom or drag.
                        float rotVal = (float) Math.abs(dotProd(mLastOrthoNormFingerVectorGestureChange, fingerVectorGestureChange));

                        if (isTwoFingerGesture(mLastReportedGesture) || mLastReportedGesture != Gestures.LONGTAP) {
                            if (isTwoFingerGesture(mLastReportedGesture)) {
                                // Continuing the current gesture needs the base threshold,
                                // switching needs more: 1.25 times for rotation, 1.5 times for
                                // zoom and drag. At density 1, spacing 100 to 130 gives zoomVal
                                // 30, above 22.5, so ZOOM replaces a DRAG if rotation fails. If
                                // nothing passes, the last gesture is repeated and the reference
                                // stays.
                                if (len >= MIN_ROT_FINGER_DIST && ((mLastReportedGesture == Gestures.ACTION_ROTATION && rotVal > MIN_ROT_ORTHO_DIST) ||
                                    (rotVal > MIN_ROT_ORTHO_DIST * 1.25))) {
                                    currentGesture = Gestures.ACTION_ROTATION;
                                    changed = true;
                                } else if ((mLastReportedGesture == Gestures.ACTION_ZOOM && zoomVal > MIN_2FINGER_ZOOM_DIST) ||
                                        (mLastReportedGesture != Gestures.ACTION_ZOOM && zoomVal > MIN_2FINGER_ZOOM_DIST*1.5)) {
                                    currentGesture = Gestures.ACTION_ZOOM;
                                    changed = true;
                                } else if (rotVal < (MIN_ROT_ORTHO_DIST * 0.75) && ((mLastReportedGesture == Gestures.ACTION_DRAG && distance(mLastPosGestureChange, posGestureChange) > MIN_2FINGER_DRAG_DIST) ||
                                        (mLastReportedGesture != Gestures.ACTION_DRAG && distance(mLastPosGestureChange, posGestureChange) > MIN_2FINGER_DRAG_DIST*1.5))) {
                                    currentGesture = Gestures.ACTION_DRAG;
                                    changed = true;
                                }
                                else
                                    currentGesture = mLastReportedGesture;
                            } else {
                                // First gesture of this two-finger touch, checked in the order
                                // rotation, zoom, drag; changed stays false, so the reference from
                                // the second finger going down is kept.
                                if (len >= MIN_ROT_FINGER_DIST && rotVal > MIN_ROT_ORTHO_DIST)
                                    currentGesture = Gestures.ACTION_ROTATION;
                                else if (zoomVal > MIN_2FINGER_ZOOM_DIST)
                                    currentGesture = Gestures.ACTION_ZOOM;
                                else if (distance(mLastPosGestureChange, posGestureChange) > MIN_2FINGER_DRAG_DIST)
                                    currentGesture = Gestures.ACTION_DRAG;
                            }
                            // Moving the reference makes later thresholds measure movement since
                            // this step.
                            if (changed) {
                                mLastPosGestureChange = posGestureChange;
                                mLastFingerVectorGestureChange = fingerVectorGestureChange;
                                mLastOrthoNormFingerVectorGestureChange = normalize(new Vector2Df(-mLastFingerVectorGestureChange.y, mLastFingerVectorGestureChange.x));
                            }
                        }
                        Log.w(TAG, "currentGesture=" + currentGesture.toString());
                    }
                } else {
                    // One Finger
                    if (distance(MotionUtils.getPos(event), mLastPosGestureChange) > MIN_1FINGER_DRAG_DIST)
                        currentGesture = Gestures.DRAG;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() <= 2) {
                    mTwoFingersDown = false;
                    mLastPosGestureChange = MotionUtils.getPos(event);
                }
                break;

            case MotionEvent.ACTION_UP:
                longTapEnd.x = event.getX();
                longTapEnd.y = event.getY();
                cancelLongTapTask();
                // TAP needs nothing reported yet, a press shorter than TAP_TIME and no two-finger
                // mode.
                if (mLastReportedGesture == Gestures.NULL && event.getEventTime() - mActionDownTime < TAP_TIME && !mTwoFingersDown)
                    currentGesture = Gestures.TAP;
                break;

            case MotionEvent.ACTION_CANCEL:
                cancelLongTapTask();
                mTwoFingersDown = false;
                break;
        }

        // The result is recorded as the last gesture only if cancelLongTapTask returns true.
        if (currentGesture != Gestures.NULL) {
            if(cancelLongTapTask()) //kill that long tap task if there is a new gesture
                mLastReportedGesture = currentGesture;
            Log.e(TAG, mLastReportedGesture.toString() + " gesture detected...");
        }

        return currentGesture;
    }

    public Gestures getLastReportedGesture(){
        return mLastReportedGesture;
    }

    /**
     * Called on the Timer thread under the detector lock; the listener runs on the main thread,
     * and only if nothing was reported first.
     */
    private void longTapRecognized() {
        if (mLastReportedGesture == Gestures.NULL) {
            CommonUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    touchListener.doLongTap();
                }
            });
            mLongTapTask = null;
            mLastReportedGesture = Gestures.LONGTAP;
        }

        // Negative MAX minus MAX overflows to negative infinity, so no later distance test passes
        // until ACTION_DOWN resets both points.
        longTapStart.y = longTapStart.x = -Float.MAX_VALUE;
        longTapEnd.y = longTapEnd.x = Float.MAX_VALUE;
    }

    public Vector2Df getFingerVectorOnLastGestureChange() {
        return mLastFingerVectorGestureChange;
    }

    public Vector2Df getPosOnLastGestureChange() {
        return mLastPosGestureChange;
    }

    public static boolean isTwoFingerGesture(Gestures gesture) {
        return gesture == Gestures.ACTION_DRAG || gesture == Gestures.ACTION_ROTATION || gesture == Gestures.ACTION_ZOOM;
    }


}
