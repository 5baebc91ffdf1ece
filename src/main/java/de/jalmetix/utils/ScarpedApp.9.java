package de.jalmetix.utils;

import android.app.Application;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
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
import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMOfflineMapsFragment;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.OfflineCoverageAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ScarpedApp extends Application implements ServiceConnection,
        IConnectionChangeListener, ICallbackFollowUserPos, Application.ActivityLifecycleCallbacks,
        SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener, IUsersRetrievedCallback,
        LocationListener, YawPitchRollProvider.ChangeEventListener, ITrackChangeCallback,
        IRequestCallbackListener, IBerchtesgadenServerRequestsCallback, ISkiAmadeWeatherServerRequestsCallback,
        IKomootServerRequestsCallback, INetworkRequestCallback, IShapeLayerStateCallback {

    private static SharedPreferences mPrefs;

    public final static String TAG = ScarpedApp.class.getName();

    static ArrayList<WeakReference<ICallbackFollowUserPos>> sFollowUserPosCallbacks;
    static boolean isRequestingUserPosition;

    static final HashMap<String, RMOfflineMapsFragment.DownloadCoverage> sID2DownloadCoverage;

    private FirebaseAnalytics mFirebaseAnalytics;
    private RMLocationListener mLocationListener;

    public static void dumpCookies(String host, String fileName) {
        File tmpFile = new File(fileName + ".tmp");
        File dirs = tmpFile.getParentFile();
        if (!dirs.mkdirs())
            Log.e(TAG, "Creating directories " + dirs.toString() + " failed!");

        try {
            BufferedWriter out = new BufferedWriter(new FileWriter(tmpFile));
            CookieManager cm = CookieManager.getInstance();
            boolean cookiesExist = false;
            // The target file is written under a ".tmp" name first and renamed only at the end, so
            // a failed write never replaces the previous cookie file.
            String cookiesStr = cm.getCookie(host);
            if (cookiesStr != null) {
                cookiesExist = true;
                String[] cookies = cookiesStr.split(";");
                for (String cookie : cookies) {
                    String[] c = cookie.split("=");
                    // Only "name=value" pairs with exactly one '=' are written; a value that
                    // itself contains '=' is skipped.
                    if (c.length == 2) {
                        // Each line gets these tab-separated fields: domain, subdomain flag, path,
                        // secure flag, expiry in seconds, name and value. Expiry is now plus
                        // 172800 s (48 h); a current time of 1000000000000 ms gives 1000172800.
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

            // With no cookies for the host, the previous file is left in place and only the empty
            // ".tmp" file remains.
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

    public static void readCookies(String host, String fileName) {
        File tmpFile = new File(fileName);
        CookieManager cm = CookieManager.getInstance();
        String cookiesSet = cm.getCookie(host);
        try {
            BufferedReader in = new BufferedReader(new FileReader(tmpFile));
            String line = in.readLine();
            // append cookies from text file to webview CookieManager
            while (line != null) {
                String[] t = line.split("\t");
                // Only entries with at least seven fields and the "#HttpOnly_" prefix are read;
                // other lines are ignored.
                if (t.length >= 7 && t[0].startsWith("#HttpOnly_")) {
                    // Skips the 10 characters of "#HttpOnly_" to get the stored domain.
                    String cookieDomain = t[0].substring(10);
                    // This is a substring match, so the stored domain only needs to appear
                    // somewhere in the host.
                    if (host.contains(cookieDomain)) {
                        // Name and value come from the last two fields, so extra fields in the
                        // middle do not shift them.
                        String cookie = t[t.length - 2] + "=" + t[t.length - 1];

                        // cookiesSet tracks what the host already has, so a cookie from the file
                        // is not set a second time.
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
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "Couldn't open file " + tmpFile.toString() + " for reading.");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
        // Flushes even when reading failed, so cookies set before the error are still persisted.
        flushCookies();
    }

    protected static void clearCookie(String host) {
        CookieManager cm = CookieManager.getInstance();
        String cookiesStr = cm.getCookie(host);
        if (cookiesStr != null) {
            String[] cookies = cookiesStr.split(";");
            for (String cookie : cookies) {
                String[] c = cookie.split("=");
                if (c.length == 2) {
                    // A cookie is cleared by setting it to an empty value; pairs with more than
                    // one '=' are not cleared.
                    cm.setCookie(host, c[0] + "=");
                }
            }
        }
    }

    protected static void flushCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            // Before Lollipop, CookieSyncManager.getInstance() throws IllegalStateException until
            // createInstance() has run, so it is created on demand here.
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
     * Returns null when the layer has no shape renderables; otherwise the ID of the first one.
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

    public static ArrayList<String> getExternalFilesDirectories(String dir) {
        ArrayList<String> dirs = new ArrayList<>();
        // Entries for unavailable storage can be null; only mounted volumes are returned, in their
        // original order.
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

    public static void setCoverageDownloadLocations(){
        OfflineCoverageAPI offlineCoverageAPI = ScarpedApp.getInstance().getScarpedApp().getOfflineCoverageAPI();
        ArrayList<String> dirs = ScarpedApp.getExternalFilesDirectories("coverage");

        String tilesDownloadLocation = ScarpedApp.mPrefs.getString("COVERAGES_DOWNLOAD_LOCATION", "auto");
        // A stored location is used alone only while it is one of the mounted directories;
        // otherwise every mounted directory is used.
        if (tilesDownloadLocation != "auto" && dirs.contains(tilesDownloadLocation)){
            dirs.clear();
            dirs.add(tilesDownloadLocation);
            offlineCoverageAPI.setCoverageDownloadPaths(Utils.toStringArray(dirs));
        }
        else{
            offlineCoverageAPI.setCoverageDownloadPaths(Utils.toStringArray(dirs));
        }
    }

    public static ArrayList<String> getTilesDownloadLocations() {
        ArrayList<String> dirs = ScarpedApp.getExternalFilesDirectories("topomaps_tiles_cache");

        String tilesDownloadLocation = ScarpedApp.mPrefs.getString("TILES_DOWNLOAD_LOCATION","");
        boolean useTilesDownloadLocationAuto = ScarpedApp.mPrefs.getBoolean("TILES_DOWNLOAD_LOCATION_AUTO",true);
        // Returns an empty list when no storage is mounted.
        if(!useTilesDownloadLocationAuto && dirs.contains(tilesDownloadLocation)){
            dirs.clear();
            dirs.add(tilesDownloadLocation);
        }
        return dirs;
    }

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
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
     * Only the Analytics tracker receives the label; the Firebase event carries just the action
     * and the numeric value.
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

    final FollowUserPosLocationGetter sFollowUserPosLocationGetter = new FollowUserPosLocationGetter();

    final Runnable sFollowUserTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            onFollowUserPosFailedNoGPS();
        }
    };

    /**
     * Without a location listener nothing starts, no timeout is posted and the requesting flag
     * stays unchanged.
     */
    private void startFollowUserPosLocationRequests() {
        if (mLocationListener != null) {
            mLocationListener.registerLocationListener(sFollowUserPosLocationGetter);
            // If no result arrives within 3000 ms, the request ends as "no GPS".
            CommonUtils.uiHandler().postDelayed(sFollowUserTimeOutRunnable, 3000);
            isRequestingUserPosition = true;
            Location loc = getLastKnownLocation();
            // A cached fix no older than 300000 ms (5 minutes) is passed on at once instead of
            // waiting for a new one.
            if (loc != null && loc.getTime() >= (new Date()).getTime() - 300000)
                sFollowUserPosLocationGetter.onLocationChanged(loc);
        }
    }
    private void stopFollowUserPosLocationRequests() {
        if (mLocationListener != null)
            mLocationListener.unregisterLocationListener(sFollowUserPosLocationGetter);
        // Removing the timeout stops a late "no GPS" failure from following a result already
        // reported.
        CommonUtils.uiHandler().removeCallbacks(sFollowUserTimeOutRunnable);
        isRequestingUserPosition = false;
    }

    @Override
    public void onRequestingUserPos() {
        startFollowUserPosLocationRequests();
        // Cleared references are skipped. The list is kept here because the outcome is still
        // pending; each final outcome below clears it after notifying.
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


    @Override
    public void onFollowUserPosActivated() {
        // commit() writes synchronously, so the stored state matches before the navigation mode
        // changes.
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

    public void toggleUserNavigationMode(final RMActivity act, boolean activateGPS) {
        NavigationAPI navigationAPI = getScarpedApp().getNavigationAPI();

        // The activity is registered before the branch so it hears whichever outcome follows.
        if (act instanceof ICallbackFollowUserPos)
            sFollowUserPosCallbacks.add(new WeakReference<>((ICallbackFollowUserPos) act));

        // A pending position request counts as active, so toggling again cancels it.
        if (navigationAPI.getCurrentNavigationMode() == NavigationAPI.NavigationMode.FollowUserNavigation
                || isRequestingUserPosition) {
            getScarpedApp().getScarpedRendererAPI();
            navigationAPI.switchNavigationMode(NavigationAPI.NavigationMode.DefaultNavigation);

            PreferenceManager.getDefaultSharedPreferences(act).edit().putBoolean("FOLLOW_USER_POS_NAVIGATION", false).apply();

            onFollowUserPosDeactivated();
        } else {
            // check for last known location
            if (isGpsActivated()) {
                // A cached fix is accepted here only if it is at most 60000 ms (1 minute) old and
                // fine-grained; the accuracy check is skipped when there is no location listener.
                Location loc = getLastKnownLocation();
                // only accept last known if it's newer than 1 minute
                if (loc != null && loc.getTime() >= (new Date()).getTime() - 60000
                        && (mLocationListener == null || mLocationListener.isFineLocation(loc))) {
                    // An out-of-range position ends the attempt before any position is set.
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
     * Existing entries are refreshed with update() on every lookup; with autoCreate false an
     * unknown ID yields null.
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

    static private ArrayList<MediaPlayer> sMediaPlayers;
    public static void playAudio(final Uri uri) {
        playAudio(uri, true);
    }
        /**
         * Null or empty URIs are ignored. An exclusive call releases every current player before
         * the new one starts.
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
                // A finished player removes itself under the same lock and is released, so the
                // list holds only active or paused players.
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

    public static void stopAudio() {
        synchronized (sMediaPlayers) {
            for (MediaPlayer mp : sMediaPlayers) {
                // The list is cleared afterwards, so no released player stays reachable.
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
     * Returns a player only when exactly one exists; null for none or several.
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
     * Requires general connections to be allowed and the mobile-download setting, which is off by
     * default.
     */
    public static boolean downloadOnMobileAllowed() {
        return connectionsAllowed() && mPrefs.getBoolean("DOWNLOAD_ON_MOBILE", false);
    }

    //////////
    // Sensor relevant Data and methods
    //////////
    private SensorManager mSensorManager;
    private Sensor mSensorAccelerometer;
    private Sensor mSensorMagneticField;
    private Sensor mSensorRotation;
    private YawPitchRollProvider mYawPitchRollProvider;
    private ArrayList<WeakReference<YawPitchRollProvider.ChangeEventListener>> mYawPitchRollChangeListeners =
                                new ArrayList<WeakReference<YawPitchRollProvider.ChangeEventListener>>();

    private boolean mUseRotationVector = true;

    public void startRequestingSensorEvents() {
        if( mYawPitchRollProvider == null ){
            mYawPitchRollProvider = new YawPitchRollProvider( this );
        }
        // Sensor listeners are registered before the provider receives locations and its change
        // listener.
        registerSensorListeners();

        registerLocationListener(mYawPitchRollProvider);
        // Seeds the provider with the last known location so it does not wait for the next update.
        if (mLocationListener != null && mLocationListener.getLastKnownLocation() != null)
            mYawPitchRollProvider.onLocationChanged(mLocationListener.getLastKnownLocation());

        mYawPitchRollProvider.setChangeEventListener(this);
    }

    private void registerSensorListeners() {

        // Unregistering first means switching type never leaves both sensor sets registered or a
        // listener added twice.
        mSensorManager.unregisterListener(this);

        if (mUseRotationVector && mSensorRotation != null) {
            mSensorManager.registerListener(this, mSensorRotation, SensorManager.SENSOR_DELAY_GAME);
        } else {
            // Without a rotation-vector sensor, the flag is forced false so the getter reports the
            // mode actually in use.
            mUseRotationVector = false;
            mSensorManager.registerListener(this, mSensorAccelerometer, SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(this, mSensorMagneticField, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void switchSensorEventsType(boolean useRotationVector) {
        if (mUseRotationVector != useRotationVector) {
            mUseRotationVector = useRotationVector;
            // While sensor events are not requested, the new type is only stored and applies on
            // the next start.
            if (mYawPitchRollProvider != null)
                registerSensorListeners();
        }
    }

    public boolean getSensorEventsTypeRotationVector() {
        return mUseRotationVector;
    }

    public void stopRequestingSensorEvents() {
        mSensorManager.unregisterListener(this);
        unregisterLocationListener(mYawPitchRollProvider);
        // Dropping the provider makes the next start create a new one and keeps
        // switchSensorEventsType from re-registering.
        mYawPitchRollProvider = null;
    }

    public boolean registerYawPitchRollChangeListener( YawPitchRollProvider.ChangeEventListener l ){
        // Returns false for a listener already present; listeners are held only weakly.
        if( CommonUtils.findInWeakRefArray(l, mYawPitchRollChangeListeners) < 0 ){
            mYawPitchRollChangeListeners.add(new WeakReference<YawPitchRollProvider.ChangeEventListener>(l));
            return true;
        }

        return false;
    }

}
