package de.jalmetix.utils;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.PowerManager;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import de.jalmetix.interfaces.IBerchtesgadenServerRequestsCallback;
import de.jalmetix.interfaces.ICallbackFollowUserPos;
import de.jalmetix.interfaces.IConnectionChangeListener;
import de.jalmetix.interfaces.IKomootServerRequestsCallback;
import de.jalmetix.interfaces.INetworkRequestCallback;
import de.jalmetix.interfaces.IRequestCallbackListener;
import de.jalmetix.interfaces.IShapeLayerStateCallback;
import de.jalmetix.interfaces.ISkiAmadeWeatherServerRequestsCallback;
import de.jalmetix.interfaces.ITapListener;
import de.jalmetix.interfaces.ITrackChangeCallback;
import de.jalmetix.interfaces.IUsersRetrievedCallback;
import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMGenericMapActivity;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.SyncPersistentsProgressCallback;
import de.jalmetix.tracker.GpsStateListener;
import de.jalmetix.utils.AlertDialog.Builder;
import java.util.ArrayList;
import java.util.Date;

public class ScarpedApp extends Application
	implements
		ServiceConnection,
		IConnectionChangeListener,
		ICallbackFollowUserPos,
		android.app.Application.ActivityLifecycleCallbacks,
		SharedPreferences.OnSharedPreferenceChangeListener,
		SensorEventListener,
		IUsersRetrievedCallback,
		LocationListener,
		YawPitchRollProvider.ChangeEventListener,
		ITrackChangeCallback,
		IRequestCallbackListener,
		IBerchtesgadenServerRequestsCallback,
		ISkiAmadeWeatherServerRequestsCallback,
		IKomootServerRequestsCallback,
		INetworkRequestCallback,
		IShapeLayerStateCallback
{

	private static RMNetworkReceiver mNetworkReceiver;
	private static SharedPreferences mPrefs;
	public static final String TAG = ScarpedApp.class.getName();
	PowerManager.WakeLock wakeLock;

	private LocationManager mLocationManager;
	private RMLocationListener mLocationListener;

	private String mPersistentsPath = null;

	private ArrayList<UserPositionsUpdateListener> mUserPositionsUpdateListeners = new ArrayList<UserPositionsUpdateListener>();
	private ArrayList<ITapListener> mTapListeners = new ArrayList<ITapListener>();
	private ArrayList<ITrackChangeCallback> mTrackChangeListeners = new ArrayList<ITrackChangeCallback>();
	private ArrayList<IRequestCallbackListener> mRequestCallbackListeners = new ArrayList<IRequestCallbackListener>();


	// / Methods and member for GPS - handling ///
	/** Must be Date(0) on startup. **/
	private static Date sLastGPSDialogPresentation = new Date(0);

	public boolean registerLocationListener(LocationListener listener) {
		// The GPS hint is only a side effect. The listener is registered even while GPS is off.
		if (mLocationManager != null && !isGpsActivated()) {
			showGPSInfowindow(RMActivity.getForegroundActivity());
		}
		return mLocationListener != null
				&& mLocationListener.registerLocationListener(listener);
	}

	public boolean registerUserPositionsUpdateListener(
			UserPositionsUpdateListener listener) {
		// Null and duplicate listeners are rejected with false.
		if (listener != null && !mUserPositionsUpdateListeners.contains(listener)) {
			mUserPositionsUpdateListeners.add(listener);
			return true;
		}
		return false;
	}

	public boolean unregisterUserPositionsUpdateListener(
			UserPositionsUpdateListener listener) {
		if (listener != null) {
			return mUserPositionsUpdateListeners.remove(listener);
		}
		return false;
	}

	public boolean registerTapListener(ITapListener listener) {
		if (listener != null && !mTapListeners.contains(listener)) {
			mTapListeners.add(listener);
			return true;
		}
		return false;
	}

	public boolean unregisterTapListener(ITapListener listener) {
		if (listener != null) {
			return mTapListeners.remove(listener);
		}
		return false;
	}

	public void notifyAboutTap(float lat, float lon, boolean longTap) {
		// Callbacks run synchronously on the caller's thread. Registering or unregistering tap
		// listeners inside a callback makes the ArrayList iterator throw
		// ConcurrentModificationException.
		for (ITapListener listener : mTapListeners) {
			if (longTap) {
				listener.onLongTap(lat, lon);
			} else {
				listener.onTap(lat, lon);
			}
		}
	}
	
	public void notifyAboutTap(int x, int y, boolean longTap) {
		for (ITapListener listener : mTapListeners) {
			if (longTap) {
				listener.onLongTap(x, y);
			} else {
				listener.onTap(x, y);
			}
		}
	}
	
	public boolean registerTrackChangeListener(ITrackChangeCallback listener) {
		if (listener != null && !mTrackChangeListeners.contains(listener)) {
			return mTrackChangeListeners.add(listener);
		}
		return false;
	}
	
	public boolean unregisterTrackChangeListener(ITrackChangeCallback listener) {
		if (listener != null) {
			return mTrackChangeListeners.remove(listener);
		}
		return false;
	}

	public boolean registerRequestCallbackListener(IRequestCallbackListener listener) {
		if (listener != null && !mRequestCallbackListeners.contains(listener)) {
			mRequestCallbackListeners.add(listener);
			return true;
		}
		return false;
	}

	public boolean unregisterRequestCallbackListener(IRequestCallbackListener listener) {
		if (listener != null) {
			return mRequestCallbackListeners.remove(listener);
		}
		return false;
	}

	///
	/// NETWORK - Features
	///
	public static boolean registerConnectionChangeListener(IConnectionChangeListener listener) {
		// The system receiver is registered only when the first non-null listener arrives. The
		// count is read before the listener is added.
		if (mNetworkReceiver.getListenerCount() == 0 && listener != null) {
			IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
			getInstance().registerReceiver(mNetworkReceiver, intentFilter);
		}

		return mNetworkReceiver.registerConnectionChangeListener(listener);
	}

	public static boolean unregisterConnectionChangeListener(IConnectionChangeListener listener) {
		boolean ok = mNetworkReceiver.unregisterConnectionChangeListener(listener);

		// The receiver is unregistered as soon as no listener is left.
		if (mNetworkReceiver.getListenerCount() == 0) {
			getInstance().unregisterReceiver(mNetworkReceiver);
		}

		return ok;
	}

	public static RMNetworkReceiver.STATE getCurrentNetworkState() {
		return mNetworkReceiver.getCurrentState();
	}

	/**
	 * Return a flag indicating whether or not network connect is allowed. Connections over mobile networks are only allowed if
	 * the user enabled network usage on mobile.
	 */
	public static boolean connectionsAllowed() {
		if (!PreferenceKeys.get(PreferenceKeys.NetworkUsageOnMobile)) {
			// Without mobile usage enabled, only a mobile connection is refused. Every other state
			// allows connections.
			return !getCurrentNetworkState().equals(
					RMNetworkReceiver.STATE.MOBILE_CONNECTED);
		}

		return true;
	}

	/**
	 * @return true if streaming of tiles and data is allowed, false otherwise. Streaming is always allowed if the user enabled
	 *         streaming on mobile; otherwise only when not on a mobile connection and connections are allowed.
	 */
	public static boolean streamingAllowed() {

		if (PreferenceKeys.get(PreferenceKeys.StreamingOnMobile)) {
			return true;
		} else {
			// Without mobile streaming enabled, streaming also requires connectionsAllowed().
			return !getCurrentNetworkState().equals(
					RMNetworkReceiver.STATE.MOBILE_CONNECTED)
					&& connectionsAllowed();
		}
	}

	///
	/// EVENTS
	///
	public void onUserPositionsUpdate() {
		// Each listener gets its own post to the UI handler, so callbacks run later on the UI
		// thread, not inside this loop.
		for (final UserPositionsUpdateListener listener : mUserPositionsUpdateListeners) {
			CommonUtils.uiHandler().post(new Runnable() {
				public void run() {
					listener.onUserPositionsUpdate();
				}
			});
		}
	}

	public boolean unregisterLocationListener(LocationListener listener) {
		return mLocationListener != null
				&& mLocationListener.unregisterLocationListener(listener);
	}

	public boolean registerGpsStateListener(GpsStateListener listener) {
		return mLocationListener != null && mLocationListener.registerGpsStateListener(listener);
	}

	public boolean unregisterGpsStateListener(GpsStateListener listener) {
		return mLocationListener != null
				&& mLocationListener.unregisterGpsStateListener(listener);
	}

	public void releaseWakeLock() {
		// Release only a held lock, because releasing an unheld reference-counted wake lock
		// throws.
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	/** Returns if GPS-Updates are enabled. This may rely on the application state. **/
	public boolean isLocationUpdate() {
		return mLocationListener != null && mLocationListener.isListening();
	}

	/**
	 * Returns a flag indicating whether or not the location listener has GPS available.
	 **/
	public boolean isGpsAvailable() {
		return mLocationListener != null && mLocationListener.isGpsAvailable();
	}

	/**
	 * Returns a flag indicating whether or not the GPS service is activated.
	 */
	public static boolean isGpsActivated() {
		return getInstance().isProviderEnabled();
	}

	/**
	 * Returns the last known location.
	 * 
	 * @warning May be null.
	 * @return The current Location object.
	 */
	public Location getLastKnownLocation() {

		return mLocationListener != null ? mLocationListener.getLastKnownLocation()
				: null;
	}

	/**
	 * Asks the user to activate the GPS service, using the foreground activity.
	 */

	public static AlertDialog showGPSInfowindow() {
		return showGPSInfowindow(RMActivity.getForegroundActivity());
	}

	public static AlertDialog showGPSInfowindow(final RMActivity activity) {
		return showGPSInfowindow(activity, false);
	}

	public static AlertDialog showGPSInfowindow(final RMActivity activity,
			boolean ignoreTimeOfLastDialogPresentation) {
		// Another dialog can only be shown after five minutes unless the time check is ignored.

		// Remember the previous timestamp so it can be restored if no dialog is presented.
		Date lastPresentation = sLastGPSDialogPresentation;


		// Without an activity or the fine location permission, no dialog is shown and the timer
		// stays unchanged.
		if (activity != null && checkForAccessFineLocationPermission()) {
			if (ignoreTimeOfLastDialogPresentation
					|| sLastGPSDialogPresentation.getTime() < new Date().getTime() - 300 * 1000) {

				// The timestamp is set before the dialog is built. It is restored to the previous
				// value unless show() returns a dialog, including when show() throws.
				sLastGPSDialogPresentation = new Date();

				Builder builder = new Builder(activity);
				builder.setTitle(CommonUtils.translateString("gps_dialog_title"))
						.setMessage(
								CommonUtils.translateString("gps_dialog_message"))
						.setPositiveButton(
								CommonUtils.translateString("okLabel"),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {

										Intent gpsOptionsIntent = new Intent(
												android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
										activity.startActivity(gpsOptionsIntent);
									}
								})
						.setNegativeButton(CommonUtils.translateString("abort"),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});

				// Showing a dialog on a finishing activity fails. Any exception from show() is
				// only logged, and null is returned.
				if (activity != null && !activity.isFinishing()) {
					try {
						return builder.show();
					} catch (Exception ex) {
						Log.e(TAG, ex.toString());
					}
				}
			}
		}
		// We didn't present a dialog because of some checks. => reset timer
		sLastGPSDialogPresentation = lastPresentation;

		return null;
	}

	// /End of GPS - handling stuff ///

	public boolean activateDynamicRegion(long regionIndex,
			SyncPersistentsProgressCallback callback) {
		return activateDynamicRegion(regionIndex, callback, false);
	}

	public boolean activateDynamicRegion(long regionIndex,
			SyncPersistentsProgressCallback callback, boolean ignoreDestination) {

		DynamicRegionsAPI api = getScarpedApp().getDynamicRegionsAPI();

		// Re-activating the already active region skips setActiveRegion and only refreshes the
		// stored name and destination, always returning true.
		if (api.getActiveRegion() != regionIndex) {
			// Shape selection is cleared before switching, so no IDs from the old region remain
			// selected.
			setSelectedShapeIDs(null);

			// The sync size prefs of the region are erased in both outcomes. The activateable flag
			// and the destination are stored only on success.
			boolean isActivateable = api.setActiveRegion(regionIndex, callback);

			// Erase the stored sync size prefs of this region.
			String regionIndexString = Long.toString(regionIndex);

			if (isActivateable) {
				PreferenceKeys.remove(PreferenceKeys.LastSyncSizeForRegionIndex,
						regionIndexString);
				PreferenceKeys.remove(
						PreferenceKeys.LastSyncSizeForRegionIndexTimestamp,
						regionIndexString);
				PreferenceKeys.put(
						PreferenceKeys.LastSyncSizeForRegionIndexActivateable,
						regionIndexString, isActivateable);
				if (!ignoreDestination) {
					PreferenceKeys.put(
							PreferenceKeys.CurrentRegionSelectionDestination,
							api.getDestinationContainingRegion(regionIndex));
				}
			} else {
				PreferenceKeys.remove(PreferenceKeys.LastSyncSizeForRegionIndex,
						regionIndexString);
				PreferenceKeys.remove(
						PreferenceKeys.LastSyncSizeForRegionIndexTimestamp,
						regionIndexString);
			}

			// The active region is read again because setActiveRegion may leave the previous one
			// active. The name is stored only if the switch took effect.
			if (api.getActiveRegion() == regionIndex) {
				String regionName = api.getName(regionIndex);
				PreferenceKeys.put(PreferenceKeys.LastActiveRegion, regionName);
			}

			// Rebuild the side menu for the new region.
			if (isActivateable) {
				QuickLinkFactory.updateDrawer();
			}

			// The deco layer is re-evaluated whether or not activation succeeded.
			updateDecoLayer();
			return isActivateable;
		} else {
			String regionName = api.getName(regionIndex);
			PreferenceKeys.put(PreferenceKeys.LastActiveRegion, regionName);

			if (!ignoreDestination) {
				PreferenceKeys.put(PreferenceKeys.CurrentRegionSelectionDestination,
						api.getDestinationContainingRegion(regionIndex));
			}
		}

		return true;
	}

	public long activateDynamicRegion(String regionName) {
		long index = getScarpedApp().getDynamicRegionsAPI().getRegionIndex(regionName);

		// An unknown name returns the invalid index unchanged, so callers can compare against
		// getInvalidRegionIndex().
		if (index != DynamicRegionsAPI.getInvalidRegionIndex()) {
			activateDynamicRegion(index, null);
		}

		return index;
	}

	public void updateDecoLayer() {
		DynamicRegionsAPI api = getScarpedApp().getDynamicRegionsAPI();

		if (Config.OUTDOOR_GUIDES) {
			// No roads in winter.
			if (ScarpedApp.currentStyleIsWinter() && api.getDecoLayer().equals("roads-tms")) {
				api.setDecoLayer("");
			} else if (!ScarpedApp.currentStyleIsWinter() && (api.getDecoLayer().equals("") || api.getDecoLayer().equals("aerial-tms"))) {
				// Roads outside winter.
				api.setDecoLayer("roads-tms");
			}
		} else {
			// Show the roads!
			api.setDecoLayer("roads-tms");
		}
	}

	public int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public int getScreenHeight() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Checks the screen size. If the screen's shorter side is at most 3.5", the app should not support landscape mode.
	 * 
	 * @return true if app does not support landscape orientation.
	 */
	public static boolean shouldNotSupportLandscapeOrientation() {
		DisplayMetrics metrics = getInstance().getResources().getDisplayMetrics();
		// Pixels / (density × 160) gives inches. For example, 720×1280 px at density 2.0 gives
		// 2.25" × 4.0". The shorter side, 2.25", is ≤ 3.5, so landscape is not supported.
		double yInches = metrics.heightPixels / (metrics.density * 160.0);
		double xInches = metrics.widthPixels / (metrics.density * 160.0);
		double screenInches = Math.min(yInches, xInches);

		if (screenInches <= 3.5) {
			return true;
		}

		return false;
	}

	/**
	 * Returns a string describing the absolut applications persistent path on the local file system.
	 */
	public String getPersistentsPath() {
		// The path is looked up once and cached. RMTopoManager receives it only on that first
		// lookup.
		if (mPersistentsPath != null) {
			return mPersistentsPath;
		}

		mPersistentsPath = getScarpedApp().getPersistentsPath();
		RMTopoManager.Companion.setPersistentsPath(mPersistentsPath);
		return mPersistentsPath;
	}

	public String getTempPath() {
		return this.getExternalCacheDir().getAbsolutePath();
	}

	private void writeRegionTrialPrefs(long regionIndex) {
		// The start time "RTT" is written only when no trial region is stored. Later calls change
		// only the region name and keep the original start.
		if (!mPrefs.contains("RT")) {
			Time time = new Time();
			time.setToNow();
			mPrefs.edit().putString("RT", getScarpedApp().getDynamicRegionsAPI().getName(regionIndex))
					.putString("RTT", time.format2445()).commit();
		} else {
			mPrefs.edit().putString("RT", getScarpedApp().getDynamicRegionsAPI().getName(regionIndex)).commit();
		}
	}

	private long getTrialRegionIndexApp() {
		DynamicRegionsAPI api = getScarpedApp().getDynamicRegionsAPI();

		// Transition from old version (with name in RT entry)
		long trialRegionIndex;
		try {
			// A value stored under "RT" as a string makes getLong throw ClassCastException. The
			// catch then resolves the stored name to an index. writeRegionTrialPrefs writes the
			// name as a string.
			trialRegionIndex = mPrefs.getLong("RT", DynamicRegionsAPI.getInvalidRegionIndex());
		} catch (ClassCastException e) {
			trialRegionIndex = api.getRegionIndex(mPrefs.getString("RT", ""));
		}

		if (trialRegionIndex != DynamicRegionsAPI.getInvalidRegionIndex() && api.isPurchase(trialRegionIndex)) {
			return trialRegionIndex;
		}

		// This getter has a side effect: an invalid or non-purchase trial region is removed from
		// the prefs. "RTT" is kept, but the next writeRegionTrialPrefs sees no "RT" and overwrites
		// it, which restarts the trial clock.
		mPrefs.edit().remove("RT").commit();
		return DynamicRegionsAPI.getInvalidRegionIndex();
	}

	private String getTrialRegionNameApp() {
		long trialRegionIndex = getTrialRegionIndexApp();
		if (trialRegionIndex == DynamicRegionsAPI.getInvalidRegionIndex()) {
			return "";
		} else {
			return getScarpedApp().getDynamicRegionsAPI().getName(trialRegionIndex);
		}
	}

	/**
	 * Returns a flag indicating whether or not the trial period of the region that started it has expired.
	 * 
	 * @return false if no region has started a trial period.
	 */
	public boolean isRegionTrialExpired() {
		long trialRegionIndex = getTrialRegionIndexApp();
		if (trialRegionIndex == DynamicRegionsAPI.getInvalidRegionIndex()) {
			return false;
		} else {
			// The trial is expired if either the API reports it or the local 14-day rule applies.
			return getScarpedApp().getDynamicRegionsAPI().isRegionTrialExpired(trialRegionIndex)
					|| isRegionTrialExpired(trialRegionIndex);
		}
	}

	/**
	 * Returns a flag indicating whether or not the trial period has expired for the given region. If no region has started a
	 * trial period yet, the trial is started for the given region.
	 * 
	 * @param regionIndex
	 *            The index of the region whose trial period is checked.
	 * @return true if the trial was started by another region or more than 14 days have passed since its start.
	 */
	private boolean isRegionTrialExpired(long regionIndex) {
		DynamicRegionsAPI api = getScarpedApp().getDynamicRegionsAPI();

		long trialRegionIndex = getTrialRegionIndexApp();
		// With no valid trial region, the given region takes over the trial and is reported as not
		// expired.
		if (trialRegionIndex == DynamicRegionsAPI.getInvalidRegionIndex() || !api.isPurchase(trialRegionIndex)) {
			// No region has triggered the trial period at all OR the triggering region is not a purchase
			writeRegionTrialPrefs(regionIndex);
			return false;
		}

		// Only one region may hold the trial. Every other region counts as expired.
		if (trialRegionIndex != regionIndex) {
			// Trial period has been triggered by another region
			return true;
		}

		// Same region demands a trial period.
		Time now = new Time();
		now.setToNow();
		Time timeOfTrialPeriodStart = new Time();
		timeOfTrialPeriodStart.parse(mPrefs.getString("RTT", "19700101T000000Z"));
		// 1209600000 ms is 14 days (14 × 24 × 3600 × 1000). A missing "RTT" falls back to the
		// epoch, so the difference is huge and the trial counts as expired.
		return now.toMillis(false) - timeOfTrialPeriodStart.toMillis(false) > 1209600000L;
	}

	public boolean hasRegionTrialStarted() {
		return !getTrialRegionName().isEmpty();
	}

	public boolean isRegionInTrialPeriod(long regionIndex, boolean startToday) {
		DynamicRegionsAPI api = getInstance().getScarpedApp().getDynamicRegionsAPI();

		boolean isInTrialPeriod;
		// Without an existing trial, only startToday can put a region into a trial period.
		if (hasRegionTrialStarted() || startToday) {
			if (startToday) {
				writeRegionTrialPrefs(regionIndex);
			}
			// The non-short-circuit & evaluates both sides, so the local check always runs. When
			// no valid trial exists, that check starts one for this region.
			isInTrialPeriod = !api.isRegionTrialExpired(regionIndex) & !isRegionTrialExpired(regionIndex);
		} else {
			isInTrialPeriod = false;
		}
		// Full feature activation is recalculated whenever a trial may have been started, even if
		// the region is not in its trial period.
		if (startToday) {
			calculateFullFeatureActivation();
		}
		return isInTrialPeriod;
	}

	public boolean isRegionActivateable(long regionIndex) {
		return getScarpedApp().getDynamicRegionsAPI().isRegionWithDataset(regionIndex)
				&& (Config.HAS_PRO_VERSION_PURCHASE || isRegionPurchased(regionIndex) || isTrialRegion(regionIndex));
	}

	public boolean isAtLeastOneRegionActivateable(boolean includeDemos) {
		return getActivateableRegions(includeDemos).size() > 0;
	}

	public ArrayList<Long> getActivateableRegions(boolean includeDemos) {
		final ArrayList<Long> activateableRegions = new ArrayList<Long>();

		final DynamicRegionsAPI dynamicRegionsAPI = getScarpedApp().getDynamicRegionsAPI();

		final long REGION_COUNT = dynamicRegionsAPI.getRegionCount();

		for (long i = 0; i < REGION_COUNT; ++i) {
			// Non-purchase regions are never listed. Demo regions are listed only when
			// includeDemos is set.
			if (!dynamicRegionsAPI.isPurchase(i)) {
				continue;
			}

			if (!includeDemos && dynamicRegionsAPI.isDemoRegion(i)) {
				continue;
			}

			if (isRegionActivateable(i)) {
				activateableRegions.add(i);
			}
		}

		return activateableRegions;
	}

	public static boolean isAnyRegionActive() {
		ScarpedApp app = getInstance();
		DynamicRegionsAPI dynamicRegionsAPI = app.getScarpedApp().getDynamicRegionsAPI();

		// Without purchasable regions there's nothing to activate.
		if (dynamicRegionsAPI.getPurchasableRegionCount() == 0) {
			// Without purchasable regions nothing needs activation, so this counts as active.
			return true;
		}
		long activeRegionIndex = dynamicRegionsAPI.getActiveRegion();
		// An invalid or non-purchase active region does not count.
		if (activeRegionIndex != DynamicRegionsAPI.getInvalidRegionIndex() && dynamicRegionsAPI.isPurchase(activeRegionIndex))
			return true;

		return false;
	}

	public static boolean wasRegionSelectedBefore() {

		// A last used map mode of 0 counts as not set.
		boolean lastActiveMapTypeSet = (RMGenericMapActivity.getLastUsedMapMode() == 0) ? false : true;

		final String WELL_KNOWN_TOPICS_VALUE = PreferenceKeys.get(PreferenceKeys.CurrentRegionSelectionDestination);

		// An empty destination or one unknown to the API counts as no previous selection. Both
		// this and the map mode are required.
		boolean topicExists = !WELL_KNOWN_TOPICS_VALUE.isEmpty() && getInstance().getScarpedApp().getDynamicRegionsAPI().getRegionSelectionDestination(WELL_KNOWN_TOPICS_VALUE) != null;

		return topicExists && lastActiveMapTypeSet;
	}


	//////////////////
	///// App-specific version methods ///////
	//////////////////
	/**
	 * Returns the version code specified in the android manifest. If an error occurs, the method returns -1.
	 */
	public static int getVersionCode() {
		ScarpedApp app = ScarpedApp.getInstance();
		PackageInfo pInfo;

		try {
			// On NameNotFoundException -1 is returned, which isAlphaVersion treats as not alpha.
			pInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return -1;
		}

		return pInfo.versionCode;
	}

	/**
	 * Returns the version name specified in the android manifest. If an error occurs, the method returns "".
	 */
	public static String getVersionName() {
		ScarpedApp app = ScarpedApp.getInstance();
		PackageInfo pInfo;

		try {
			pInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}

		return pInfo.versionName;
	}

	/**
	 * Returns if this is an alpha version: the version code is odd or Config.TEST_VERSION is set.
	 *
	 * @return false if the version code is less than 0, otherwise true for odd version codes and Config.TEST_VERSION for even ones.
	 */
	public static boolean isAlphaVersion() {
		int versionCode = getVersionCode();
		if (versionCode < 0) {
			// Flag for an error.
			return false;
		}

		// Negative codes were already excluded above, so % 2 == 1 is exact. For example, 41 is
		// alpha, and for 42 the result is Config.TEST_VERSION.
		if (versionCode % 2 == 1) {
			// Odd version code.
			return true;
		}

		// Content of the test flag stored in the Config.java.
		return Config.TEST_VERSION;
	}

	public boolean isDemoRegion(long regionIndex) {
		DynamicRegionsAPI api = getInstance().getScarpedApp().getDynamicRegionsAPI();
		// The check is a case-sensitive "Demo" suffix on the region name.
		return api.getName(regionIndex).endsWith("Demo") ? true : false;
	}
}
