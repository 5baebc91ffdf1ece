/*
 * Connects a GLSurfaceView to the map engine's renderer, navigation, shape-database and
 * track-manager APIs, which it takes from the app singleton. On the GL thread, each frame runs any
 * pending fly-to order, updates the camera and the tracks, and renders. Results go back to the UI
 * through posted runnables. When a surface is created, the current highlights are saved, the
 * engine GL state is started with startupGL, and the highlights are reapplied. Surface creation
 * also starts a 500 ms background poll for redraw requests, which shutdownGL cancels. Fly-to
 * requests sit in the singleton's FlyToInformation and each one is used only once.
 */
package de.jalmetix.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.location.Location;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.jalmetix.interfaces.IRMMapView;
import de.jalmetix.scarpedAPI.FlyToInformation;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.ScarpedRendererAPI;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.scarpedAPI;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderer implements GLSurfaceView.Renderer {
    private GLView mView;
    private Context mContext;
    private final int mWaitInterval = 10000;
    /**
     * Whole seconds since timestamp, updated by executeOrders only while timestamp is nonzero.
     */
    private int mTimeElapsed = 0;
    /**
     * Set to false when a surface is created and to true in shutdownGL. It is read under the
     * runnable's lock so that the poll cannot reschedule itself after shutdownGL has removed it.
     */
    private boolean mCheckRedrawCancelled = false;
    private boolean mIsRendering;
    private boolean mIs3dView;
    /**
     * Static, so it outlives renderer instances: only the first surface creation in the process
     * moves the camera to the user position.
     */
    private static boolean isSurfaceBeingCreatedForTheFirstTime = true;
    /**
     * Per-second frame counter: onDrawFrame increments it and resets it to 0 once 1000 ms have
     * passed since lastFPSTime.
     */
    private static double lastFPS = 0.0;
    private static long lastFPSTime = 0L, lastFrameTime = 0L;
    private SharedPreferences mPrefs;
    private ScarpedApp mScarpedApp;
    private NavigationAPI mNavAPI;
    private ShapeDatabaseAPI mShapeAPI;
    ScarpedRendererAPI mRenderAPI;
    private TrackManagerAPI mTrackAPI;
    public int mOrientation;
    /**
     * Gate checked by executeOrders; it starts true.
     */
    private Boolean mOrderExecution;
    public ProgressDialog progressDialog = null;
    /**
     * When nonzero, executeOrders logs the seconds elapsed since this moment; initiateFollowUser
     * sets it back to 0.
     */
    public long timestamp = 0L;
    public static final String TAG = "GLRenderer";
    private RMFlyToListener mFlyToListener;
    /**
     * Redraw poll: asks the engine whether it still wants a redraw, requests one if so, and then
     * reschedules itself 500 ms later unless it has been cancelled. The cancel check and the
     * repost are atomic with shutdownGL's cancel-and-remove block.
     */
    private final Runnable mCheckRedrawRunnable = new Runnable() {
        public void run() {
            if (mRenderAPI.redrawRequested()) {
                Log.v("checkRedraw", "redraw is again requested!");
                mView.requestRender();
            } else {
                Log.v("checkRedraw", "redraw is not needed. sleeping again.");
            }
            synchronized (mCheckRedrawRunnable) {
                if (!mCheckRedrawCancelled)
                    CommonUtils.runOnBackgroundThread(500, mCheckRedrawRunnable);
            }
        }
    };
    private IRMMapView mapActivity;

    /**
     * Looks up the four engine API handles once. The fly-to listener is given a reference back to
     * this renderer.
     */
    public GLRenderer(Context context, GLView view, boolean is3dView, IRMMapView mapActivity) {
        Log.d(TAG, new Date().toString() + ": Created " + this.hashCode());
        mScarpedApp = ScarpedApp.getInstance();
        this.mapActivity = mapActivity;
        mContext = context;
        mView = view;
        mIs3dView = is3dView;
        mRenderAPI = ScarpedApp.getInstance().getScarpedApp().getScarpedRendererAPI();
        mTrackAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
        mNavAPI = ScarpedApp.getInstance().getScarpedApp().getNavigationAPI();
        mShapeAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        mOrderExecution = true;
        mFlyToListener = new RMFlyToListener(context, this);
        Log.i(TAG, "Renderer created.");
    }

    public ScarpedRendererAPI getRenderAPI() {
        return mRenderAPI;
    }

    public TrackManagerAPI getTrackAPI() {
        return mTrackAPI;
    }

    public GLView getGLView() {
        return mView;
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        // Frame counter example: on the first frame lastFPSTime is 0, so time is at least 1000 and
        // the counter resets at once; after that it resets about once per second.
        final long time = new Date().getTime();
        lastFPS++;
        if (time >= lastFPSTime + 1000) {
            lastFPSTime = time;
            lastFPS = 0;
        }
        lastFrameTime = time;

        // Per-frame order: pending orders (fly-to), camera update, track renderables, then render.
        executeOrders();
        mNavAPI.updateCamera();

        mTrackAPI.updateTrackRenderables();
        if (mRenderAPI.render()) // render() (false: no jobs were done. no redrawing necessary, true: redraw requested)
            mView.requestRender();

        // Read on the GL thread once rendering is done and captured as final, so the UI runnable
        // sees this frame's value.
        final boolean streamingNeeded = mRenderAPI.getNeedsStreaming(); // draw is finished, so check if this frame requests some more data
        mView.post(new Runnable() { // only the UI-thread should do UI-changes. Therefore:
            @Override
            public void run() {
                mapActivity.drawFrameFinished(streamingNeeded);
            }
        });

        // A second notification, sent through the main-thread helper to the view's own mapActivity
        // reference.
        CommonUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mView.mapActivity.onFrameDrawn();
            }
        });

        // Runs on the first frame after each surface creation, because onSurfaceCreated clears
        // mIsRendering. The compass is turned off if the config keeps it UI-only or the
        // SHOW_COMPASS preference is false; otherwise it is enabled only if it is not already on.
        if (!mIsRendering) {
            mView.post(new Runnable() {
                @Override
                public void run() {
                    mapActivity.setLoadMode(8);
                    if (Config.COMPASS_ONLY_IN_UI || !mPrefs.getBoolean("SHOW_COMPASS", true)) {
                        mRenderAPI.enableCompass(false);
                    } else {
                        if (!mRenderAPI.isCompassEnabled())
                            mRenderAPI.enableCompass(true);
                    }
                }
            });
            mIsRendering = true;
        }
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        ScarpedApp.getInstance().getScarpedApp().getDisplayInformationAPI().setResolution(width, height);
        mapActivity.setDisplayRect(new Rect(0, 0, width, height));
        mView.hidePOIInfo();
        // The balloon width limit is half the surface width, so a 1080-pixel-wide surface allows
        // 540.
        BalloonOverlayView.Companion.setSMaxBalloonWidth(width / 2);
        Log.i(TAG, "INITAL SETTING - Max Balloon Size: " + width / 2);
        Log.i(TAG, "Surface Changed, new Res is " + width + " Width and " + height + " Height.");
    }

    /**
     * Builds two lists from the highlighted renderables. A renderable that maps to a valid shape
     * ID is kept as it is. Otherwise it is kept as its track ID, and anything matching neither is
     * dropped. After startupGL, shapes reuse the saved renderable IDs and tracks are resolved
     * again through getTrackRenderableId.
     */
    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        mIsRendering = false;
        // save shape/track highlighting
        ShapeIDArray fillList = mRenderAPI.getHighlightedShapeRenderables();
        // The size() result is cast to int because the list capacity must be an int.
        ArrayList<BigInteger> savedShapeRenderableIDs = new ArrayList<BigInteger>((int) fillList.size());
        ArrayList<Integer> savedTrackIDs = new ArrayList<Integer>((int) fillList.size());
        for (int idx = 0; idx < fillList.size(); idx++) {
            BigInteger renderableId = fillList.get(idx);
            BigInteger shapeId = mShapeAPI.getShapeIDFromShapeRenderableID(renderableId);
            if (!shapeId.equals(scarpedAPI.getInvalidShapeId())) {
                savedShapeRenderableIDs.add(renderableId);
            } else {
                int trackId = mTrackAPI.getTrackIDfromShapeRenderableID(renderableId);
                if (trackId != TrackManagerAPI.getInvalidTrackId())
                    savedTrackIDs.add(trackId);
            }
        }
        // have to startup the rendering after shape/trackids have been saved
        if (Config.USE_FIREBASE_ANALYTICS)
            FirebaseCrashlytics.getInstance().setCustomKey("glRendererActive", true);
        ScarpedApp.getInstance().getScarpedApp().startupGL();
        // restore shape/track highlighting
        for (BigInteger id : savedShapeRenderableIDs) {
            mRenderAPI.highlightShapeRenderable(id);
        }
        for (int id : savedTrackIDs) {
            mRenderAPI.highlightShapeRenderable(mTrackAPI.getTrackRenderableId(id));
        }
        getGLView().confirmShapeHighlighting(true);

        //start watching if surface not destroyed
        mCheckRedrawCancelled = false;
        // Starts the redraw poll; shutdownGL stops it.
        CommonUtils.runOnBackgroundThread(500, mCheckRedrawRunnable);

        // With the follow preference set, the 2D/3D mode is synced first, and then follow mode is
        // switched on from the UI thread. Example: mIs3dView true while 2D rendering is enabled
        // gives enable2DMapRendering(false).
        if (mPrefs.getBoolean("FOLLOW_USER_POS_NAVIGATION", false)) {
            if (mIs3dView == mRenderAPI.is2DMapRenderingEnabled())
                mRenderAPI.enable2DMapRendering(!mIs3dView);
            mView.post(new Runnable() {
                @Override
                public void run() {
                    mNavAPI.switchNavigationMode(NavigationAPI.NavigationMode.FollowUserNavigation);
                    mapActivity.setNavigationButton(true);
                    mapActivity.shouldMapViewGetLocationUpdates(true);
                }
            });
        } else if (mIs3dView == mRenderAPI.is2DMapRenderingEnabled())
            mRenderAPI.enable2DMapRendering(!mIs3dView);
        if (isSurfaceBeingCreatedForTheFirstTime) {
            isSurfaceBeingCreatedForTheFirstTime = false;

            // first start: move the camera to the user position
            if (Config.START_MAP_AT_USER_POSITION) {
                if (mNavAPI.isValidUserPosition(mNavAPI.getUserPosition())) {
                    mNavAPI.setCameraTarget(new GeodCoordFloat((float) mNavAPI.getUserPosition().getLat(), (float) mNavAPI.getUserPosition().getLon()),
                            1000.0F,
                            40000.0F,
                            3.1415927F,
                            0.9424779F);
                }
            }
        }
        Log.i(TAG, "startupGL() executed, NavigationMode: " + mNavAPI.getCurrentNavigationMode().toString());
    }

    /**
     * Cancels the poll under the same lock the runnable uses, shuts the engine's GL state down,
     * and then blocks in glFinish until queued GL commands complete.
     */
    public void shutdownGL() {
        synchronized (mCheckRedrawRunnable) {
            mCheckRedrawCancelled = true;
            CommonUtils.bgHandler().removeCallbacks(mCheckRedrawRunnable);
        }
        mNavAPI.resetStatusCallback();
        if (Config.USE_FIREBASE_ANALYTICS)
            FirebaseCrashlytics.getInstance().setCustomKey("glRendererActive", false);
        ScarpedApp.getInstance().getScarpedApp().shutdownGL();
        GLES20.glFinish();
        Log.i(TAG, "shutdownGL() executed.");
    }

    /**
     * Switches the engine to the other mode and flips mIs3dView, so a later onSurfaceCreated
     * restores the mode chosen here.
     */
    public void toggleMapRendering() {
        if (!mIs3dView) { // toggle to 3D map mode
            mRenderAPI.enable2DMapRendering(false);
            mView.requestRender();
            Log.i(TAG, "Switched to 3D MapRendering");

        } else { // toggle to 2D map mode
            mRenderAPI.enable2DMapRendering(true);
            mView.requestRender();
            Log.i(TAG, "Switched to 2D MapRendering");

        }

        // update current render parameter
        mIs3dView = !mIs3dView;
    }

    /**
     * True only while a progress dialog exists and is showing.
     */
    public boolean isFollowUserWaitingOnPos() {
        if (progressDialog != null) {
            return progressDialog.isShowing();
        }
        return false;
    }

    public boolean isRendering() {
        return mIsRendering;
    }

    /**
     * Succeeds only when a last known location exists and the navigation API accepts it as valid.
     * In that case it persists SHOW_POS, clears timestamp, enters follow mode and pushes the
     * position. On failure it shows a different toast for no location than for an out-of-area
     * location, and returns false.
     */
    public boolean initiateFollowUser() {
        Location loc = ScarpedApp.getInstance().getLastKnownLocation();
        if (loc != null && mNavAPI.isValidUserPosition(loc.getLatitude(), loc.getLongitude())) {
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("SHOW_POS", true).commit();
            CommonUtils.showStyledToast(mContext, CommonUtils.translateString("pos_found"), 0);
            timestamp = 0L;
            followUser();
            ScarpedApp.setUserPosition(loc.getLatitude(), loc.getLongitude(), loc.getAltitude());
            Log.i(TAG, "Follow user mode active (GPS available...)");
            return true;
        } else {
            if (loc == null) {
                CommonUtils.showStyledToast(ScarpedApp.getInstance().getApplicationContext(), CommonUtils.translateString("map_pos_notyetfound"), Toast.LENGTH_LONG);
            } else {
                CommonUtils.showStyledToast(ScarpedApp.getInstance().getApplicationContext(), CommonUtils.translateString("map_pos_outofarea"), Toast.LENGTH_LONG);
            }
            return false;
        }
    }

    /**
     * The preference is stored with commit so that onSurfaceCreated re-enters follow mode after a
     * surface is recreated.
     */
    public void followUser() {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("FOLLOW_USER_POS_NAVIGATION", true).commit();
        mNavAPI.switchNavigationMode(NavigationAPI.NavigationMode.FollowUserNavigation);
        mapActivity.setNavigationButton(true);
        Log.i(TAG, "Activated FollowUserMode: " + mNavAPI.getCurrentNavigationMode().toString());
    }

    /**
     * While this is false, executeOrders returns before performFlyTo, so a pending fly-to stays in
     * the singleton until it is turned back on.
     */
    public void setOrderExecution(boolean orderExecution) {
        synchronized (mOrderExecution) {
            mOrderExecution = orderExecution;
        }
    }

    private void executeOrders() {
        synchronized (mOrderExecution) {
            if (!mOrderExecution) return;
        }
        performFlyTo();

        if (timestamp != 0) {
            // Integer division happens before rounding, so 2500 ms gives 2 seconds, not 3.
            if (mTimeElapsed != Math.round((System.currentTimeMillis() - timestamp) / 1000)) {
                mTimeElapsed = Math.round((System.currentTimeMillis() - timestamp) / 1000);
            }
            Log.d(TAG, mTimeElapsed + " seconds passed...");
        }
    }

    @Override
    protected void finalize() throws Throwable {
        Log.d(TAG, new Date().toString() + ": Finalized " + this.hashCode());
        super.finalize();
    }

    /**
     * Distance is measured in metres from the virtual user position to the target. Under 50000 m
     * it runs an animated flyTo with continuous redraw off. Otherwise it jumps straight there,
     * keeping the current heading and pitch, and calls the listener's onCompleted directly so both
     * paths end in the same completion handling.
     */
    public void performFlyTo() {
        FlyToInformation fli = ScarpedApp.getInstance().getFlyToInfo();
        if (fli != null) {
            //check current distance between current position and destination
            GeodCoordDouble geoCoordVirtual = mNavAPI.getVirtualUserPosition();
            Location loc1 = new Location("location");
            loc1.setLatitude(geoCoordVirtual.getLat());
            loc1.setLongitude(geoCoordVirtual.getLon());
            Location loc2 = new Location("location");
            loc2.setLatitude(fli.getTargetPosition().getLat());
            loc2.setLongitude(fli.getTargetPosition().getLon());
            double distanceToDest = loc1.distanceTo(loc2);

            //decide between jump or fly to
            if (distanceToDest < 50000) {
                mView.setContinuousRedraw(false);
                mFlyToListener.setFlightMode(RMFlyToListener.FlightMode.FLYTOPOI);
                mNavAPI.flyTo(fli.getTargetPosition(), fli.getTargetHeight(), fli.getDistance(), mFlyToListener);
                Log.i(TAG, "FlyTo executed.");
            } else {
                mNavAPI.setCameraTarget(fli.getTargetPosition(), fli.getTargetHeight(), fli.getDistance(),
                        mNavAPI.getHeading(), mNavAPI.getPitch());
                mFlyToListener.setFlightMode(RMFlyToListener.FlightMode.FLYTOPOI);
                mFlyToListener.onCompleted();
                Log.i(TAG, "JumpTo executed.");
            }
            // Cleared after either branch, so each request runs only once.
            ScarpedApp.getInstance().setFlyToInfo(null);
        }
    }
}
