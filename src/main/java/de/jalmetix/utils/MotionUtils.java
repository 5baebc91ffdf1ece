package de.jalmetix.utils;

import android.view.MotionEvent;

import de.jalmetix.utils.Utils.Vector2Df;

/**
 * Reads the gesture values of a touch event: where it is, and how the first two fingers lie to
 * each other.
 */
public final class MotionUtils {

    private MotionUtils() {
    }

    /**
     * The position of a one-finger event, or the point midway between the first two fingers.
     */
    public static Vector2Df getPos(MotionEvent event) {
        Vector2Df first = new Vector2Df(event.getX(0), event.getY(0));
        if (event.getPointerCount() < 2) {
            return first;
        }
        return Utils.center(first, new Vector2Df(event.getX(1), event.getY(1)));
    }

    /**
     * The vector from the first to the second finger; (0, 0) while only one finger is down.
     */
    public static Vector2Df getVector(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return new Vector2Df(0, 0);
        }
        return new Vector2Df(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }
}
