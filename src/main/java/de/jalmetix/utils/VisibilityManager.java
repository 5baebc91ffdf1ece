/*
 * Static app-wide state: a counter of pending finishes and a weak reference to the foreground
 * activity.
 */
package de.jalmetix.utils;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class VisibilityManager {
    private static int mFinishing = 0;
    private static WeakReference<AppCompatActivity> mForegroundActivity = new WeakReference<AppCompatActivity>(null);

    public static void increaseIsFinishing(){
        mFinishing++;
    }

    public static void decreaseIsFinishing(){
        mFinishing--;
    }

    /**
     * True while increases outnumber decreases, so the two calls must be paired.
     */
    public static boolean getIsFinishing(){
        return mFinishing>0;
    }

    public static void setForegroundActivity(AppCompatActivity act){
        // Held weakly so the activity can still be garbage collected; getForegroundActivity then
        // returns null, as it does before any set.
        mForegroundActivity = new WeakReference<AppCompatActivity>(act);
    }
    public static AppCompatActivity getForegroundActivity(){
        return mForegroundActivity.get();
    }

    public static void unsetForegroundActivity(AppCompatActivity act){
    }
}
