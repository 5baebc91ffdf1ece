package de.jalmetix.utils;

import de.jalmetix.interfaces.IActivateRegionSyncSizeGetter;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.SyncPersistentsProgressCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This is a very simplistic but effective system of fetching region sync sizes,
 * based on per-region time thresholds and singular asynchronous requests.
 */
public class ActivateRegionSyncSizeUtils {
	private static final String TAG = ActivateRegionSyncSizeUtils.class.getName();
	
	private final static ScarpedApp scarpedApp = ScarpedApp.getInstance();
	private final static DynamicRegionsAPI dynamicRegionsAPI = scarpedApp.getScarpedApp().getDynamicRegionsAPI();
	
	private final static ArrayList<IActivateRegionSyncSizeGetter> sListeners = new ArrayList<>();
	private static final ExecutorService service = Executors.newFixedThreadPool(8);
	
	private static ArrayList<Boolean> sTasks = new ArrayList<>();
	
	// one "task running" flag per region, sized by the region count at class load
	static {
		long regionCount = dynamicRegionsAPI.getRegionCount();
		
		for (long i = 0; i < regionCount; ++i) {
			sTasks.add(false);
		}
	}
	
	
	private static void notifyListeners(final long regionIndex, final boolean sizeOrMoreAvailable, final long regionSize) {
		final ArrayList<IActivateRegionSyncSizeGetter> listeners;
		synchronized (sListeners) {
			listeners = new ArrayList<>(sListeners);
		}
		for (IActivateRegionSyncSizeGetter getter : listeners) {
			getter.onActivateRegionSyncSizeResult(regionIndex, sizeOrMoreAvailable, regionSize);
		}
	}
	
	public static void registerActivateRegionSyncSizeListener(final IActivateRegionSyncSizeGetter getter) {
		synchronized (sListeners) {
			sListeners.add(getter);
		}
	}
	
	public static void unregisterActivateRegionSyncSizeListener(final IActivateRegionSyncSizeGetter getter) {
		boolean removed;
		synchronized (sListeners) {
			removed = sListeners.remove(getter);
		}
		
		if (!removed) {
			throw new RuntimeException("This listener has not been registered, or is being unregistered twice!");
		}
	}


	/**
	 * Fetches the sync size of a region asynchronously, unless a request for it is already
	 * running or the stored size is younger than refreshSeconds. The result is stored in the
	 * preferences and passed to the registered listeners.
	 * 
	 * @param regionIndex
	 * @param refreshSeconds
	 */
	public static void getSyncSizeForRegionAsync(final long regionIndex, long refreshSeconds) {
		synchronized (sTasks) {			
			
			if (sTasks.get((int)regionIndex)) { // called for a task that is already running, does nothing
				return; 
			}
			
			boolean doSync = false;
			long lastSize = PreferenceKeys.get(PreferenceKeys.LastSyncSizeForRegionIndex, Long.toString(regionIndex));
			
			if (lastSize == -2) { // default, is initially set
				doSync = true;
			} else {
				// Previous size assigned, but check time and decide if it is time to update
				long timeRequested = PreferenceKeys.get(PreferenceKeys.LastSyncSizeForRegionIndexTimestamp, Long.toString(regionIndex));
				
				long now = new Date().getTime();
				if (timeRequested > now || timeRequested + refreshSeconds * 1000 < now) { // ensures update when time is off
					doSync = true;
				}	
			}
			
			if (doSync) {
				service.submit(new Runnable() {
					@Override
					public void run() {
						SyncProgressUpdates updater = new SyncProgressUpdates();
						
						boolean gotMore = dynamicRegionsAPI.getActivateRegionSyncSize(regionIndex, updater);

						final String regionIndexString = Long.toString(regionIndex);

						if (updater.totalSize >= 0 || PreferenceKeys.get(PreferenceKeys.LastSyncSizeForRegionIndex, regionIndexString) < 0) {
							PreferenceKeys.put(PreferenceKeys.LastSyncSizeForRegionIndex, regionIndexString, updater.totalSize);
						}
						PreferenceKeys.put(PreferenceKeys.LastSyncSizeForRegionIndexActivateable, regionIndexString, gotMore);
						
						PreferenceKeys.put(PreferenceKeys.LastSyncSizeForRegionIndexTimestamp, regionIndexString, new Date().getTime());


						notifyListeners(regionIndex, gotMore, updater.totalSize);
						
						synchronized (sTasks) {
							sTasks.set((int)regionIndex, false); // clean up task status
						}
					}
				});
				
				sTasks.set((int)regionIndex, true); // register running task flag
			}
			
		}
	}
	
	/**
	 * When no second parameter is specified when calling the function, 
	 *  a default of an hour (3600 seconds) is assumed;
	 * @param regionIndex
	 */
	public static void getSyncSizeForRegionAsync(final long regionIndex) {
		getSyncSizeForRegionAsync(regionIndex, 3600);
	}
	
	/**
	 * Callback that records the total sync size reported by the API.
	 */
	private static class SyncProgressUpdates extends SyncPersistentsProgressCallback {

		public long totalSize = -1;
		
		public SyncProgressUpdates() {
		}
		
		@Override
		public void onConnectionError() {
		}

		@Override
		public void onPersistentsDownloadSuccessful() {
		}

		@Override
		public void onProgressUpdate(final long downloadedSize, final long totalSize) {
			this.totalSize = totalSize;
		}
		
	};
}
