/*
 * Lets the user turn on Bluetooth, scan for or auto-connect to Polar devices, pick a detected
 * device from swipeable pages, and watch the connected device's heart rate, battery and signal.
 * All device lists and last readings come from the shared RMPolarDeviceManager singleton. The
 * activity registers as its listener in initialize and unregisters in onDestroy, and the listener
 * callbacks below drive the screen. Four view groups (before scan, during scan, scan complete,
 * connected) are switched through selectVisibleViewGroup, which hides every group except the one
 * passed. When a Bluetooth enable request succeeds, onActivityResult re-runs the action that asked
 * for it.
 */
package de.jalmetix.main;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.polar.sdk.api.model.PolarDeviceInfo;
import com.polar.sdk.api.model.PolarHrData;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.polar.RMPolarDeviceManager;

import java.util.List;

/**
 * Activity to search for, connect to and display Polar devices
 */

public class RMManagePolarDevices extends RMActivity implements RMPolarDeviceManager.PolarDeviceListener {

	private static final String TAG = RMManagePolarDevices.class.getName();

	/**
	 * Passed to autoConnect: 15 seconds to find and connect a device.
	 */
	private static final int AUTO_CONNECT_TIMEOUT_MS = 15000;
	/**
	 * Passed to searchForDevices: a scan lasts 5 seconds.
	 */
	private static final int DEVICE_SEARCH_TIMEOUT_MS = 5000;
	/**
	 * Boolean extra. When true, showGrpConnected closes the activity as soon as it sees a
	 * connected device.
	 */
	public static final String INTENT_EXTRA_FINISH_AFTER_CONNECT = "INTENT_EXTRA_FINISH_AFTER_CONNECT";

	/**
	 * Shared singleton that holds every device list and the last readings, so this screen keeps no
	 * device state of its own.
	 */
	private final RMPolarDeviceManager polarDeviceManager = RMPolarDeviceManager.INSTANCE;

	// UI elements
	private ImageView ivBattery;
	private TextView tvHeartRate;
	private TextView tvStatus;
	private ImageView ivSignal;
	private TextView tvBattery;
	private ViewPager viewpager;
	private TabLayout tabLayout;
	private View grpBeforeScan;
	private View grpScanComplete;
	private TextView tvDevicesDetected;
	private View grpDuringScan;
	private View grpConnected;
	private TextView tvConnectionStatus;
	private TextView tvConnectedDeviceName;
	private View progressBarConnect;
	private ImageView ivBackgroundImage;
	/**
	 * Current background frame, from 1 to 4. It is advanced before each load, so the first frame
	 * drawn is 2 (1 % 4 + 1).
	 */
	private int currentBackgroundState = 1;

	/**
	 * Its pages mirror the manager's detected-device list, one page per device.
	 */
	private ScreenSlidePagerAdapter adapter;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initialize(Bundle bundle) {
		super.initialize(bundle);
		setContentView(R.layout.rm_manage_polar_devices);

		grpBeforeScan = findViewById(R.id.grpBeforeScan);
		grpDuringScan = findViewById(R.id.grpDuringScan);
		grpScanComplete = findViewById(R.id.grpScanComplete);
		grpConnected = findViewById(R.id.grpConnected);
		ivBackgroundImage = (ImageView) findViewById(R.id.ivBackgroundImage);
		// Needs ivBackgroundImage found first, because the animation is set up only when that view
		// exists.
		setupBackgroundImageAnimation();

		tvStatus = (TextView) findViewById(R.id.tvStatus);
		tvDevicesDetected = (TextView) findViewById(R.id.tvDevicesDetected);
		tvConnectionStatus = (TextView) findViewById(R.id.tvConnectionStatus);
		tvConnectedDeviceName = (TextView) findViewById(R.id.tvConnectedDeviceName);
		tvHeartRate = (TextView) findViewById(R.id.tvHeartRate);
		ivSignal = (ImageView) findViewById(R.id.ivSignal);
		ivBattery = (ImageView) findViewById(R.id.ivBattery);
		tvBattery = (TextView) findViewById(R.id.tvBattery);

		// Creates the adapter that updateUI, the action handlers and the listener callbacks
		// refresh.
		setupViewPager();

		progressBarConnect = findViewById(R.id.progressBarConnect);

		selectVisibleViewGroup(grpBeforeScan);

		// Once registered, manager callbacks update the views found above, so they must be looked
		// up before this call.
		polarDeviceManager.registerPolarDeviceListener(this);
	}

	private void setupViewPager() {
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
		});

		// With clipping off and side padding set, the neighbouring device pages peek in at both
		// edges.
		viewpager.setClipToPadding(false);

		int pagerLeftRightOffset = (int) getResources().getDimension(R.dimen.rm_60sdp);
		viewpager.setPadding(pagerLeftRightOffset, 0, pagerLeftRightOffset, 0);

		adapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
		viewpager.setAdapter(adapter);

		tabLayout = findViewById(R.id.tabLayout);
		// Gives one tab per detected-device page.
		tabLayout.setupWithViewPager(viewpager);
	}

	private void setupBackgroundImageAnimation() {
		if (ivBackgroundImage != null) {
			CommonUtils.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					// Cycles 1→2→3→4→1 and reschedules itself every 300 ms, so the animation keeps
					// running until the activity is destroyed.
					currentBackgroundState = currentBackgroundState % 4 + 1;
					Utils.loadImage(ivBackgroundImage,
							String.format("connecting_background_%d.png", currentBackgroundState));
					if (!isDestroyed()) {
						CommonUtils.runOnMainThread(this, 300);
					}
				}
			}, 300);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		updateUI();
	}

	@Override
	public void updateUI() {
		// Rebuilds the pages in case the detected list changed while the screen was paused.
		adapter.notifyDataSetChanged();

		List<PolarDeviceInfo> connectedDevices = polarDeviceManager.getConnectedDevices();

		// With a device connected, the connected group is shown. Otherwise the current group
		// stays, unless it is the connected group, which falls back to the before-scan group.
		if (connectedDevices.size() > 0) {
			showGrpConnected();
		} else {
			if (grpConnected.getVisibility() == View.VISIBLE) {
				selectVisibleViewGroup(grpBeforeScan);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		polarDeviceManager.unregisterPolarDeviceListener(this);
	}

	/**
	 * These request codes tell onActivityResult which action to resume once the user has enabled
	 * Bluetooth.
	 */
	private static final int BLUETOOTH_REQUEST_AUTO_CONNECT = 101;
	private static final int BLUETOOTH_REQUEST_SEARCH_DEVICES = 102;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any other result, such as the user declining, leaves the screen unchanged. Null is
		// passed because the action handlers ignore their view.
		if (resultCode == RESULT_OK) {
			if (requestCode == BLUETOOTH_REQUEST_AUTO_CONNECT) {
				actionAutoConnect(null);
			} else if (requestCode == BLUETOOTH_REQUEST_SEARCH_DEVICES) {
				actionSearchForDevices(null);
			}
		}
	}

	/**
	 * Check (and request if necessary) if bluetooth is available and enabled.
	 *
	 * @param requestCode request code to identify the request.
	 * @return false if the device does not support bluetooth or if bluetooth is disabled but needs to be enabled by the user (permission dialog)
	 */
	private boolean checkAndRequestBluetooth(int requestCode) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// A null adapter means the device has no Bluetooth. The caller then does nothing and shows
		// no message.
		if (adapter == null) {
			return false;
		} else if (!adapter.isEnabled()) {
			// The action is not run now. onActivityResult runs it again once the request returns
			// RESULT_OK.
			startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * click handler for search button. Searches for devices for a fixed length of time.
	 * Detected devices are shown as pages the user can browse to choose a device.
	 */
	public void actionSearchForDevices(View view) {
		if (checkAndRequestBluetooth(BLUETOOTH_REQUEST_SEARCH_DEVICES)) {

			selectVisibleViewGroup(grpDuringScan);

			polarDeviceManager.searchForDevices(DEVICE_SEARCH_TIMEOUT_MS);

			// Refreshes the pages so that they match the detected list at the start of the scan.
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Tries to connect automatically to a device within a fixed length of time.
	 */
	public void actionAutoConnect(View view) {
		if (checkAndRequestBluetooth(BLUETOOTH_REQUEST_AUTO_CONNECT)) {

			polarDeviceManager.autoConnect(AUTO_CONNECT_TIMEOUT_MS);

			selectVisibleViewGroup(grpDuringScan);
		}
	}

	public void actionConnect(View view) {
		// Pages are built from this same list, so the current page index is the device's index in
		// it.
		List<PolarDeviceInfo> detectedDevices = polarDeviceManager.getDetectedDevices();

		int currentPage = viewpager.getCurrentItem();
		// Guards an empty list, where the pager still reports item 0. The progress bar stays up
		// until onDeviceConnected or onDeviceDisconnected hides it.
		if (currentPage < detectedDevices.size()) {
			Utils.setVisibilityWithNullCheck(progressBarConnect, View.VISIBLE);
			polarDeviceManager.connect(detectedDevices.get(currentPage).deviceId);
		}
	}

	/**
	 * Click handler for when user wishes to disconnect from the current device.
	 */
	public void actionDisconnect(View view) {
		// Only the first connected device is disconnected, and only after the user confirms. The
		// list is captured at click time.
		List<PolarDeviceInfo> connectedDevices = polarDeviceManager.getConnectedDevices();
		if (connectedDevices.size() > 0) {

			Builder builder = new Builder(this)
					.setMessage(CommonUtils.translateString("polar_disconnect_confirmation_message"))
					.setCancelable(true).setPositiveButton(CommonUtils.translateString("okLabel"),
					(dialog, id) -> {
						polarDeviceManager.disconnect(connectedDevices.get(0).deviceId);

						selectVisibleViewGroup(grpBeforeScan);
						Utils.setVisibilityWithNullCheck(progressBarConnect, View.INVISIBLE);
					});
			builder.setNegativeButton(CommonUtils.translateString("Cancel"), null).show();
		}
	}

	/**
	 * Hides every group except the one passed. Passing a view that is not one of the four hides
	 * them all.
	 */
	private void selectVisibleViewGroup(View viewGroup) {

		View[] viewGroups = {grpBeforeScan, grpDuringScan, grpScanComplete, grpConnected};
		for (View v : viewGroups) {
			if (v == viewGroup) {
				Utils.setVisibilityWithNullCheck(v, View.VISIBLE);
			} else {
				Utils.setVisibilityWithNullCheck(v, View.GONE);
			}
		}
	}

	private void showGrpConnected() {
		List<PolarDeviceInfo> connectedDevices = polarDeviceManager.getConnectedDevices();
		if (connectedDevices.size() > 0) {
			// finish() only schedules closing, so the code below still fills in the views.
			boolean finishActivity = getIntent().getBooleanExtra(INTENT_EXTRA_FINISH_AFTER_CONNECT, false);
			if (finishActivity) {
				finish();
			}
			Utils.setTextWithNullCheck(tvConnectedDeviceName, connectedDevices.get(0).name);
			Utils.setTextWithNullCheck(tvConnectionStatus, CommonUtils.translateString("polar_successfully_connected"));
			Utils.setVisibilityWithNullCheck(tvHeartRate, View.VISIBLE);
		} else {
			Utils.setTextWithNullCheck(tvConnectionStatus, CommonUtils.translateString(""));
			Utils.setTextWithNullCheck(tvConnectedDeviceName, "");
			Utils.setVisibilityWithNullCheck(tvHeartRate, View.INVISIBLE);
		}

		updateSignalLevel();

		// Shows the last cached readings, so the group is not blank until the next notification
		// arrives.
		setCurrentHeartRate(polarDeviceManager.getLastHeartRateLevelReceived());
		setCurrentBatteryLevel(polarDeviceManager.getLastBatteryLevelReceived());

		selectVisibleViewGroup(grpConnected);
	}

	private void setCurrentHeartRate(int hr) {
		StringBuilder labelText = new StringBuilder();
		labelText.append(CommonUtils.translateString("trackingHeartRateProfile")).append(": ");
		// A value of 0 or less shows a placeholder: 72 gives "…: 72 bpm", and 0 gives "…: -- bpm".
		labelText.append((hr > 0) ? hr : "--").append(" bpm");

		Utils.setTextWithNullCheck(tvHeartRate, labelText.toString());
	}

	private void setCurrentBatteryLevel(int batteryLevel) {
		// Chooses the icon from the battery level: 85 gives 3, 45 gives 2, 10 gives 1 and -1 gives
		// 0. A negative level also blanks the percent text.
		int batteryIconNumber = (batteryLevel >= 70) ? 3 : ((batteryLevel >= 20) ? 2 : ((batteryLevel >= 0) ? 1 :
				0));
		Utils.loadImage(ivBattery, String.format("icon_battery_%d.png", batteryIconNumber));
		Utils.setTextWithNullCheck(tvBattery, (batteryLevel >= 0) ? (batteryLevel + "%") : "");
	}

	private void updateSignalLevel() {
		List<PolarDeviceInfo> connectedDevices = polarDeviceManager.getConnectedDevices();
		// Shows icon 0 when nothing is connected. Otherwise the first connected device's RSSI is
		// mapped through Utils.rssiToDistanceClass.
		int signalIconNumber = (connectedDevices.size() > 0 ? Utils.rssiToDistanceClass(connectedDevices.get(0).rssi) : 0);
		Utils.loadImage(ivSignal, String.format("icon_signal_%d.png", signalIconNumber));
	}

	/**
	 * Reads the detected list on every call, so the count, fragments and ids follow the manager's
	 * current list.
	 */
	private class ScreenSlidePagerAdapter extends FragmentPagerAdapter {

		public ScreenSlidePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			List<PolarDeviceInfo> deviceInfos = polarDeviceManager.getDetectedDevices();
			// This relies on getCount having matched the current list size. FragmentPagerAdapter
			// calls getItem only for devices that have no fragment yet.
			Log.d("RMPolarDevice", "position=" + position + ", id=" + deviceInfos.get(position).deviceId);
			return RMDetectedPolarDeviceFragment.newInstance(deviceInfos.get(position).deviceId);
		}

		@Override
		public int getCount() {
			List<PolarDeviceInfo> detectedDevices = polarDeviceManager.getDetectedDevices();
			return detectedDevices.size();
		}

		/**
		 * A page's fragment is kept under the id of its device, and every change places the pages
		 * anew, so each page shows the device at its position.
		 */
		@Override
		public long getItemId(int position) {
			return polarDeviceManager.getDetectedDevices().get(position).deviceId.hashCode();
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}

	@Override
	public void onDetectedDevicesListUpdated() {

		List<PolarDeviceInfo> detectedDevices = polarDeviceManager.getDetectedDevices();
		// A list update during a scan never pulls the user away from the connected group.
		if (detectedDevices.size() > 0 && grpConnected.getVisibility() != View.VISIBLE) {
			selectVisibleViewGroup(grpScanComplete);
		}
		adapter.notifyDataSetChanged();

		// Picks the text by count: 0 and 1 use fixed strings, and 3 formats the plural string with
		// 3.
		String devicesDetectedText = (detectedDevices.size() == 0 ? CommonUtils.translateString
				("polar_connect_no_device_detected") : (detectedDevices.size() == 1) ? CommonUtils.translateString
				("polar_connect_1_device_detected") :
				String.format(CommonUtils.translateString("polar_connect_x_devices_detected"), detectedDevices.size()));

		Utils.setTextWithNullCheck(tvDevicesDetected, devicesDetectedText);
	}

	@Override
	public void onDeviceSearchStopped() {
		// Reacts only while the scanning group is visible, so a scan that stops after the user
		// connected or moved on leaves the screen alone.
		if (grpDuringScan.getVisibility() == View.VISIBLE) {
			if (polarDeviceManager.getDetectedDevices().isEmpty()) {
				String message = CommonUtils.translateString("polar_connect_no_device_detected");

				// When nothing connectable was found but non-connectable trackers were seen, the
				// message reports how many. For example, 2 formats the plural string with 2.
				if (polarDeviceManager.getNumNonConnectableDevices() > 0) {
					message = String.format(CommonUtils.translateString(
							polarDeviceManager.getNumNonConnectableDevices() == 1 ? "polar_1_non_connectable_tracker_found" :
									"polar_x_non_connectable_trackers_found"), polarDeviceManager.getNumNonConnectableDevices());
				}

				Utils.setTextWithNullCheck(tvStatus, message);
				Utils.setVisibilityWithNullCheck(tvStatus, View.VISIBLE);

				selectVisibleViewGroup(grpBeforeScan);
			} else {
				selectVisibleViewGroup(grpScanComplete);
			}
		}
	}

	@Override
	public void onAutoConnectAttemptTimedOut() {
		// The timeout can arrive after a connection has already succeeded, and in that case the
		// connected group is shown instead of the failure text.
		if (polarDeviceManager.getConnectedDevices().size() > 0) {
			showGrpConnected();
			Utils.setVisibilityWithNullCheck(tvStatus, View.GONE);
		} else {
			selectVisibleViewGroup(grpBeforeScan);
			Utils.setVisibilityWithNullCheck(tvStatus, View.VISIBLE);
			Utils.setTextWithNullCheck(tvStatus, CommonUtils.translateString("polar_connect_no_device_detected"));
		}
	}

	@Override
	public void onDeviceConnecting(PolarDeviceInfo polarDeviceInfo) {
		// Clears the old status and shows the device's name while the connection is pending.
		Utils.setTextWithNullCheck(tvConnectionStatus, "");
		Utils.setTextWithNullCheck(tvConnectedDeviceName, polarDeviceInfo.name);
	}

	@Override
	public void onDeviceConnected(PolarDeviceInfo polarDeviceInfo) {
		showGrpConnected();
		Utils.setVisibilityWithNullCheck(progressBarConnect, View.INVISIBLE);
	}

	@Override
	public void onDeviceDisconnected(PolarDeviceInfo polarDeviceInfo) {
		// Returns to the start group, hides and clears the status text, and stops the connect
		// progress bar.
		selectVisibleViewGroup(grpBeforeScan);
		Utils.setVisibilityWithNullCheck(tvStatus, View.GONE);
		Utils.setTextWithNullCheck(tvStatus, "");
		Utils.setVisibilityWithNullCheck(progressBarConnect, View.INVISIBLE);
	}

	@Override
	public void onHeartRateFeatureReady(String s) {
	}

	@Override
	public void onHeartRateNotificationReceived(String s, PolarHrData polarHrData) {
		// Each notification also refreshes the signal icon from the latest RSSI.
		setCurrentHeartRate(polarHrData.hr);
		updateSignalLevel();
	}

	@Override
	public void onBatteryLevelReceived(String s, int i) {
		// Updates the battery icon and text, then refreshes the signal icon.
		setCurrentBatteryLevel(i);
		updateSignalLevel();
	}
}
