/*
 * An Android started service that runs in the foreground with notification id 2. It starts a
 * worker thread that polls every 50 ms until the app's API object reports that the splash screen
 * API is available. onCreate stores the running instance in sInstance, so the static start, stop
 * and activateForegroundMode methods can reach it. start launches the service only when no
 * instance exists, and stop stops the service and clears the reference. onDestroy interrupts the
 * worker, whose sleep then throws and ends the thread.
 */
package de.jalmetix.tracker;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import de.jalmetix.scarpedAPI.ScarpedApplication;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.ScarpedApp;

public class MessageBrokerService extends Service {
    private static final String TAG = MessageBrokerService.class.getCanonicalName();
    private Thread thread;
    private SharedPreferences mPrefs;

    @Override
    public void onCreate() {
        sInstance = this;
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Set in onCreate and cleared only by stop(). Every static method checks it before use.
     */
    private static MessageBrokerService sInstance;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start the service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        super.onStartCommand(intent, flags, startId);
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

        ScarpedApp app = null;
        // Spins until the application singleton is available.
        while(app == null) {
            app = ScarpedApp.getInstance();
        }

        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ScarpedApplication scarpedApp = null;
                while(scarpedApp == null)
                    scarpedApp = ScarpedApp.getInstance().getScarpedApp();

                while(!scarpedApp.isSplashScreenAPIAvailable()) {
                    // Runs on every 50 ms pass while the API is still unavailable. If the flag
                    // stays set, finalization is posted to the main thread again on each pass.
                    if(ScarpedApp.getInstance().initInterrupted()) {
                        // finish initialization on the main thread if it was interrupted
                        CommonUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                ScarpedApp.getInstance().finalizeInitialization(false);
                                ScarpedApp.getInstance().onAPIPostInitialization();
                            }
                        });
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        // An interrupt from onDestroy ends the worker thread here.
                        return;
                    }
                }
            }
        });
        thread.start();
        // A service launched with startForegroundService must call startForeground soon after it
        // starts.
        sInstance.startForeground(2, ScarpedApp.getNotification(2, 0));

        // Asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    public static void activateForegroundMode(boolean activate){
        if(sInstance != null){
            if(activate){
                sInstance.startForeground(2, ScarpedApp.getNotification(2, 0));
            } else {
                // true also removes the notification.
                sInstance.stopForeground(true);
            }
        }
    }

    public static void start() {
        Log.d(TAG, "start");
        if (sInstance == null) {
            ScarpedApp app = ScarpedApp.getInstance();
            ContextCompat.startForegroundService(app, new Intent(app, MessageBrokerService.class));
        }
    }

    public static synchronized void stop() {
        Log.d(TAG, "stop");
        if (sInstance != null) {
            sInstance.stopSelf();
            sInstance = null;
        }
    }
}
