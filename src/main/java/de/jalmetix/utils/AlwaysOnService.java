/*
 * Started service that waits on a background thread until app initialization finishes, then runs
 * onAPIPostInitialization on the main thread. It returns null from onBind, so it works only when
 * started. START_STICKY lets the system restart it.
 */
package de.jalmetix.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import de.jalmetix.scarpedAPI.ScarpedApplication;

public class AlwaysOnService extends Service {
	private static final String TAG = AlwaysOnService.class.getName();

	private Thread thread;
	
	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		Log.d(TAG,"onStartCommand");
		
		super.onStartCommand(intent, flags, startId);
    	
		ScarpedApp scarpedApp = null;
		// Spins on the calling thread, without sleeping, until the application instance exists.
		while (scarpedApp == null) {
			scarpedApp = ScarpedApp.getInstance();
		}
		
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				ScarpedApplication scarpedAppBase = null;
				while (scarpedAppBase == null) {
					scarpedAppBase = ScarpedApp.getInstance().getScarpedApp();
				}

				while (!scarpedAppBase.isSplashScreenAPIAvailable()) {
					// While initialization is interrupted, each 50 ms pass posts
					// finalizeInitialization(false) to the main thread.
					if (ScarpedApp.getInstance().initInterrupted()) {
						CommonUtils.runOnMainThread(new Runnable() {
							@Override
							public void run() {
								ScarpedApp.getInstance().finalizeInitialization(false);
							}
						});
					}

					// wait until the splash screen API is available
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				// Waits for the splash-screen progress to reach 1.0, which marks initialization as
				// complete.
				while (scarpedAppBase.getSplashScreenAPI().getProgress() < 1.0f) {
					// wait until the initialization is finished
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				CommonUtils.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						ScarpedApp.getInstance().onAPIPostInitialization();
					}
				});

				// The thread clears its own field once post-initialization has been posted.
				thread = null;
			}
		});

		thread.start();
    	
    	return START_STICKY;
	}
}
