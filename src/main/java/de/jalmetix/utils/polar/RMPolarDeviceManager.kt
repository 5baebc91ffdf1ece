/*
 * Keeps one Polar BLE API instance as an app-wide singleton that scans for heart rate sensors,
 * connects to them and passes each SDK event on to weakly held listeners. On first access, when
 * Polar support is configured, the init block installs a logger and a callback on the API and
 * reconnects to the device id stored in preferences. Scan results fill a lock-guarded map of
 * connectable devices, while connection callbacks keep the connected map and the stored last
 * device id up to date. Heart rate notifications are queued with arrival times only while a track
 * is recording, and callers drain or summarize that queue through the heart rate getters. Both
 * searching and auto-connect end through a delayed main-thread task once their timeout passes.
 */
package de.jalmetix.utils.polar

import android.util.Log

import com.polar.sdk.api.PolarBleApi
import com.polar.sdk.api.PolarBleApiCallback
import com.polar.sdk.api.PolarBleApiDefaultImpl
import com.polar.sdk.api.model.PolarDeviceInfo
import com.polar.sdk.api.model.PolarHrData

import de.jalmetix.scarpedAPI.TrackManagerAPI
import de.jalmetix.tracker.RMTrackingService
import de.jalmetix.utils.CommonUtils
import de.jalmetix.utils.Config
import de.jalmetix.utils.PreferenceKeys
import de.jalmetix.utils.ScarpedApp

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import java.lang.ref.WeakReference
import java.util.Date
import java.util.LinkedList
import java.util.UUID

import kotlin.math.roundToInt

object RMPolarDeviceManager {
    private val TAG = javaClass.name

    private const val API_LOGGER_TAG = "API LOGGER"

    /**
     * Built lazily from the application context; any access to this object runs the init block
     * first, which configures the instance only when Polar support is enabled.
     */
    val api : PolarBleApi by lazy {
        PolarBleApiDefaultImpl.defaultImplementation(ScarpedApp.getContext(), 255)
    }

    val scarpedApp : ScarpedApp by lazy {
        ScarpedApp.getInstance()
    }

    val trackManagerAPI : TrackManagerAPI by lazy {
        scarpedApp.scarpedApp.trackManagerAPI
    }

    /**
     * Listeners are held weakly, so registering does not keep them alive; cleared references stay
     * in the list and are skipped during notification.
     */
    private val polarDeviceListeners = ArrayList<WeakReference<PolarDeviceListener>>()

    /**
     * Counts each non-connectable search result of the current search and is reset when a new
     * search starts.
     */
    private var numNonConnectableDevices = 0

    /**
     * Keyed by device id; being a LinkedHashMap, it lists devices in the order first seen, and a
     * device found again replaces its info but keeps its position.
     */
    private val detectedDevices =
        LinkedHashMap<String, PolarDeviceInfo>()                // Modified under synchronized(detectedDevices)
    private val connectedDevices = HashMap<String, PolarDeviceInfo>()

    /**
     * The running scan subscription, or null when none runs; its identity tells a search timeout
     * whether its own search is still current.
     */
    private var currentDeviceSearch: Disposable? = null

    /**
     * Holds the latest reported rate, and is reset to 0 on disconnect.
     */
    private var lastHeartRateLevelReceived_ = 0

    /**
     * Int.MIN_VALUE means no battery reading since start or since the last disconnect.
     */
    var lastBatteryLevelReceived: Int = Int.MIN_VALUE
        private set

    /**
     * Pairs of (arrival time, bpm), oldest first, appended only for currentTrackId and only with
     * rates above 0.
     */
    private val queuedHeartRateSamples = LinkedList<Pair<Date, Int>>()  // Access with synchronized
    /**
     * The track the queued samples belong to; each heart rate notification compares it with the
     * tracking service's current track.
     */
    private var currentTrackId = TrackManagerAPI.getInvalidTrackId()

    /**
     * Stored in preferences so it survives restarts; onDeviceConnected sets it, disconnect()
     * empties it, and init reconnects only when it is not empty.
     */
    private var lastConnectedDevice: String
        get() {
            return PreferenceKeys.getStringPreference("LAST_CONNECTED_POLAR_DEVICE") ?: ""
        }
        set(lastConnectedDevice) {
            PreferenceKeys.putStringPreference("LAST_CONNECTED_POLAR_DEVICE",
                lastConnectedDevice)
        }

    init {
        if (Config.SUPPORTS_POLAR_DEVICES == true) {
            Log.d(TAG, "Initializing singleton object...")

            api.setPolarFilter(false)

            api.setApiLogger(object : PolarBleApi.PolarBleApiLogger {
                override fun message(s: String) {
                    Log.d(API_LOGGER_TAG, s)
                }
            })

            // Each SDK event goes to the private handlers below, which update state and notify
            // listeners; events that are only logged here reach no listener.
            api.setApiCallback(object : PolarBleApiCallback() {
                override fun blePowerStateChanged(powered: Boolean) {
                    Log.d(TAG, "BLE power: $powered")
                }

                override fun deviceConnected(polarDeviceInfo: PolarDeviceInfo) {
                    onDeviceConnected(polarDeviceInfo)
                }

                override fun deviceConnecting(polarDeviceInfo: PolarDeviceInfo) {
                    Log.d(TAG, "CONNECTING: " + polarDeviceInfo.deviceId)

                    onDeviceConnecting(polarDeviceInfo)
                }

                override fun deviceDisconnected(polarDeviceInfo: PolarDeviceInfo) {
                    onDeviceDisconnected(polarDeviceInfo)
                }

                override fun streamingFeaturesReady(identifier: String, features: Set<PolarBleApi.DeviceStreamingFeature>) {
                    for (feature in features) {
                        Log.d(TAG, "Streaming feature $feature is ready")
                    }
                }

                override fun hrFeatureReady(identifier: String) {
                    Log.d(TAG, "HR READY: $identifier")

                    onHeartRateFeatureReady(identifier)
                }

                override fun disInformationReceived(identifier: String, uuid: UUID, value: String) {
                    Log.d(TAG, "disInformationReceived(). id=" + identifier + ", uuid=" + uuid + ", value=" + value)
                }

                override fun batteryLevelReceived(identifier: String, level: Int) {
                    onBatteryLevelReceived(identifier, level)
                }

                override fun hrNotificationReceived(identifier: String, data: PolarHrData) {
                    Log.d(TAG, "HR: " + data.hr + " (" + identifier + ")")

                    onHeartRateNotificationReceived(identifier, data)
                }

                override fun polarFtpFeatureReady(s: String) {
                    Log.d(TAG, "polarFtpFeatureReady: $s")
                }
            })

            // If we had an old Polar device connected, try to reconnect to it
            if (lastConnectedDevice.isNotEmpty()) {
                Log.d(TAG, "auto connect: $lastConnectedDevice")

                // No search is running yet at this point, so connect() goes straight to the API.
                connect(lastConnectedDevice)
            }
        }
    }

    fun getNumNonConnectableDevices(): Int {
        return numNonConnectableDevices
    }

    fun getLastHeartRateLevelReceived(): Int {
        return lastHeartRateLevelReceived_
    }

    fun autoConnect(timeOutMs: Int = 5000) {
        Log.d(TAG, "Trying auto-connect")

        // Successful completion is ignored here because connection progress arrives through the
        // API callback; errors are only logged.
        val autoConnect = api.autoConnectToDevice(-50, null, null)
            .subscribe({ }, { throwable: Throwable -> Log.e(TAG, "Auto-connect failed: $throwable") })

        // After timeOutMs the attempt is disposed and listeners get a timeout notice whether or
        // not a device connected in the meantime.
        CommonUtils.runOnMainThread(Runnable {
            autoConnect?.dispose()

            onAutoConnectAttemptTimedOut()
        }, timeOutMs)
    }

    fun searchForDevices(timeOutMs: Int = 5000) {
        // A replaced search is disposed here, and its pending timeout task later sees a different
        // currentDeviceSearch and does nothing.
        currentDeviceSearch?.dispose()

        // The map and the count are reset together under the same lock that the result handler
        // uses.
        synchronized(detectedDevices) {
            detectedDevices.clear()

            numNonConnectableDevices = 0
        }

        currentDeviceSearch =
            api.searchForDevice().subscribe(Consumer<PolarDeviceInfo> { polarDeviceInfo: PolarDeviceInfo ->
                if (polarDeviceInfo.deviceId.isNotEmpty()) {
                    Log.d(
                        TAG, "New device found: " +
                                "id=" + polarDeviceInfo.deviceId +
                                ", address=" + polarDeviceInfo.address +
                                ", connectable=" + polarDeviceInfo.isConnectable +
                                ", name=" + polarDeviceInfo.name +
                                ", rssi=" + polarDeviceInfo.rssi
                    )

                    synchronized(detectedDevices) {
                        if (polarDeviceInfo.isConnectable) {
                            detectedDevices[polarDeviceInfo.deviceId] = polarDeviceInfo
                        } else {
                            ++numNonConnectableDevices
                        }
                    }
                }

                // When the list of detected devices is updated, we notify anyone
                // currently "listening"
                onDetectedDevicesListUpdated()
            }, Consumer<Throwable> { throwable: Throwable ->
                Log.e(TAG, "Device search failed: $throwable")
            })

        // Captured so the delayed task below can compare by identity against whatever search is
        // current when it fires.
        val thisSearch = currentDeviceSearch

        // Fires only if this search is still active. If connect() already stopped it or a newer
        // search replaced it, listeners are not told a second time.
        CommonUtils.runOnMainThread(Runnable {
            if (currentDeviceSearch === thisSearch) {
                currentDeviceSearch?.dispose()

                currentDeviceSearch = null

                onDeviceSearchStopped()
            }
        }, timeOutMs)
    }

    /**
     * Stopping a search here notifies listeners itself, since the search's timeout task will then
     * skip its own notice; the outcome of the connection arrives later through the API callback.
     */
    fun connect(deviceId: String) {
        if (currentDeviceSearch != null) {
            currentDeviceSearch?.dispose()

            currentDeviceSearch = null

            onDeviceSearchStopped()
        }

        api.connectToDevice(deviceId)
    }

    /**
     * connectedDevices is only updated when the SDK reports the disconnection through
     * deviceDisconnected.
     */
    fun disconnect(deviceId: String) {
        api.disconnectFromDevice(deviceId)

        // Clear it so that we don't try to reconnect to it the next time the application is run
        lastConnectedDevice = ""
    }

    fun getDetectedDevices(): List<PolarDeviceInfo> {
        synchronized(detectedDevices) {
            // Returns a copy taken under the lock, so callers can iterate while the scan keeps
            // adding devices.
            return detectedDevices.values.toList()
        }
    }

    fun getDevice(deviceId: String): PolarDeviceInfo? {
        // Looks in the detected devices first and then in the connected ones, so a device
        // connected without a search in this session, such as by the init reconnect, is still
        // found.
        var device: PolarDeviceInfo? = synchronized(detectedDevices) { detectedDevices[deviceId] }

        if (device == null) {
            device = connectedDevices[deviceId]
        }

        return device
    }

    // Return a list of all connected devices
    fun getConnectedDevices(): List<PolarDeviceInfo> {
        return connectedDevices.values.toList()
    }

    // Get average heart rate for the specified track over all queued samples up to
    // timestamp; those samples are removed from the queue (but not newer samples)
    fun getHeartRateForTrack(trackId: Int, timestamp: Date): Float {
        var averageHeartRate = 0f

        synchronized(queuedHeartRateSamples) {
            if (trackId == this.currentTrackId) {
                var count = 0
                var sum = 0

                // Process all queued items that are as old as timestamp
                while (queuedHeartRateSamples.isNotEmpty() &&
                    queuedHeartRateSamples.peekFirst().first.compareTo(timestamp) <= 0) {
                    // Always remove the first entry
                    val thisEntry = queuedHeartRateSamples.removeFirst()

                    // Don't include heart rate entries "valued" at 0
                    if (thisEntry.second > 0) {
                        sum += thisEntry.second
                        count++
                    }
                }

                if (count > 0) {
                    averageHeartRate = sum.toFloat() / count.toFloat()
                }
            }
        }

        return averageHeartRate
    }

    // Highest heart rate among the queued samples
    fun getMaxQueuedHeartRateSample(): Int {
        // Starting from 0 makes an empty queue return 0, and the queue is left unchanged.
        var max = 0

        synchronized(queuedHeartRateSamples) {
            for (i in queuedHeartRateSamples) {
                max = max.coerceAtLeast(i.second)
            }
        }

        return max
    }

    // Rounded average of the queued heart rate samples, 0 if there are none
    fun getAverageOfQueuedHeartRateSamples(): Int {
        synchronized(queuedHeartRateSamples) {
            if (queuedHeartRateSamples.isEmpty()) {
                return 0
            }

            var avg = 0

            for (i in queuedHeartRateSamples) {
                avg += i.second
            }

            // Example: samples 80 and 91 give 171 / 2 = 85.5, which rounds to 86.
            avg = (avg.toDouble() / queuedHeartRateSamples.size).roundToInt()

            return avg
        }
    }

    fun registerPolarDeviceListener(listener: PolarDeviceListener) {
        // Skip if already registered
        if (CommonUtils.findInWeakRefArray(listener, polarDeviceListeners) >= 0) {
            return
        }

        polarDeviceListeners.add(WeakReference(listener))
    }

    fun unregisterPolarDeviceListener(listener: PolarDeviceListener) {
        val idx = CommonUtils.findInWeakRefArray(listener, polarDeviceListeners)

        if (idx >= 0) {
            polarDeviceListeners.removeAt(idx)
        }
    }

    interface PolarDeviceListener {
        fun onDetectedDevicesListUpdated()

        fun onDeviceSearchStopped()

        fun onAutoConnectAttemptTimedOut()

        fun onDeviceConnecting(info: PolarDeviceInfo)

        fun onDeviceConnected(info: PolarDeviceInfo)

        fun onDeviceDisconnected(info: PolarDeviceInfo)

        fun onHeartRateFeatureReady(id: String)

        fun onHeartRateNotificationReceived(id: String, data: PolarHrData)

        fun onBatteryLevelReceived(id: String, level: Int)
    }

    /**
     * Like the other notifiers, it calls listeners on whichever thread raised the event.
     */
    internal fun onDetectedDevicesListUpdated() {
        for (wr in polarDeviceListeners) {
            wr.get()?.onDetectedDevicesListUpdated()
        }
    }

    fun onDeviceSearchStopped() {
        for (wr in polarDeviceListeners) {
            wr.get()?.onDeviceSearchStopped()
        }
    }

    fun onAutoConnectAttemptTimedOut() {
        for (wr in polarDeviceListeners) {
            wr.get()?.onAutoConnectAttemptTimedOut()
        }
    }

    private fun onDeviceConnected(info: PolarDeviceInfo) {
        Log.d(TAG, "CONNECTED: " + info.deviceId)

        scarpedApp.TrackEvent(CommonUtils.translateString("analytics_hr_tracker_new_connection"), info.deviceId, null)

        // The device is added and remembered before listeners run, so a listener that calls
        // getConnectedDevices sees it.
        connectedDevices[info.deviceId] = info

        // Remember the device so we can reconnect to it on the next start
        lastConnectedDevice = info.deviceId

        for (wr in polarDeviceListeners) {
            wr.get()?.onDeviceConnected(info)
        }
    }

    private fun onDeviceConnecting(info: PolarDeviceInfo) {
        for (wr in polarDeviceListeners) {
            wr.get()?.onDeviceConnecting(info)
        }
    }

    private fun onDeviceDisconnected(info: PolarDeviceInfo) {
        Log.d(TAG, "DISCONNECTED: " + info.deviceId)

        scarpedApp.TrackEvent(CommonUtils.translateString("analytics_hr_tracker_connection_finished"), info.deviceId, null)

        CommonUtils.showStyledToast(CommonUtils.translateString("polar_device_disconnected"))

        // Clearing both readings keeps getters from showing values from the device that just left.
        connectedDevices.remove(info.deviceId)

        lastHeartRateLevelReceived_ = 0
        lastBatteryLevelReceived = Int.MIN_VALUE

        for (wr in polarDeviceListeners) {
            wr.get()?.onDeviceDisconnected(info)
        }
    }

    private fun onHeartRateFeatureReady(id: String) {
        for (wr in polarDeviceListeners) {
            wr.get()?.onHeartRateFeatureReady(id)
        }
    }

    private fun onHeartRateNotificationReceived(id: String, data: PolarHrData) {
        lastHeartRateLevelReceived_ = data.hr

        synchronized(queuedHeartRateSamples) {
            // Reset the queued samples if the tracked track changed since the last sample
            // (the samples queued so far are assumed to belong to the previous track)
            if (currentTrackId != RMTrackingService.getCurrentTrackingTrackId()) {
                queuedHeartRateSamples.clear()

                currentTrackId = RMTrackingService.getCurrentTrackingTrackId()
            }

            // Samples are kept only while a valid track is recording and the rate is positive;
            // listeners are notified in every case.
            if (currentTrackId != TrackManagerAPI.getInvalidTrackId() &&
                RMTrackingService.isRunning() &&
                data.hr > 0) {
                queuedHeartRateSamples.addLast(Pair(Date(), data.hr))
            }
        }

        for (wr in polarDeviceListeners) {
            wr.get()?.onHeartRateNotificationReceived(id, data)
        }
    }

    /**
     * Public, unlike the other event handlers, so it can also be called from outside; it stores
     * the level and passes it to each live listener.
     */
    fun onBatteryLevelReceived(id: String, level: Int) {
        Log.d(TAG, "batteryLevelReceived(). id=$id, level=$level")

        lastBatteryLevelReceived = level

        for (wr in polarDeviceListeners) {
            wr.get()?.onBatteryLevelReceived(id, level)
        }
    }
}
