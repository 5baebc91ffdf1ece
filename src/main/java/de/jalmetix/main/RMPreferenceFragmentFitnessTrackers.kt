/*
 * Shows and manages the connection to a Polar fitness tracker on a preferences screen.
 * onCreateView inflates the layout and wires the buttons. onStart and onStop register and
 * unregister the fragment as a listener with RMPolarDeviceManager. onResume and the connecting,
 * connected and disconnected callbacks all refresh the screen through updateUI. Only the first
 * connected device is shown or disconnected, and connecting is handed to a separate screen through
 * QuickLinkFactory.
 */
package de.jalmetix.main

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.polar.sdk.api.model.PolarDeviceInfo
import com.polar.sdk.api.model.PolarHrData

import de.jalmetix.fragments.RMFragment
import de.jalmetix.package_placeholder.R
import de.jalmetix.utils.AlertDialog.Builder
import de.jalmetix.utils.CommonUtils
import de.jalmetix.utils.QuickLinkFactory
import de.jalmetix.utils.Utils
import de.jalmetix.utils.polar.RMPolarDeviceManager

class RMPreferenceFragmentFitnessTrackers : RMFragment(),
        RMPolarDeviceManager.PolarDeviceListener {
    private lateinit var rootView: View
    private lateinit var btnDisconnect: View
    private lateinit var btnConnect: View
    private lateinit var grpConnectedDevice: View
    private lateinit var tvConnectedDeviceName: TextView
    private lateinit var ivDevice: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.rm_preference_fragment_fitness_trackers, container, false)
        // Text views are translated and images loaded on the new view tree before the individual
        // views are looked up.
        CommonUtils.translateTextViewsAndLoadImages(rootView)
        grpConnectedDevice = rootView.findViewById(R.id.grpConnectedDevice)
        ivDevice = rootView.findViewById(R.id.ivDevice)
        tvConnectedDeviceName = rootView.findViewById(R.id.tvConnectedDeviceName)
        btnConnect = rootView.findViewById(R.id.btnConnect)
        btnDisconnect = rootView.findViewById(R.id.btnDisconnect)

        // One listener serves both the connect button and the connected-device group, and opens
        // the device management screen with an empty Bundle.
        val onConnectClick  = View.OnClickListener {
            val bundle = Bundle()
            QuickLinkFactory.startActivity(activity as Activity?, QuickLinkFactory.IntentActionManagePolarDevices, null, bundle)
        }
        btnConnect.setOnClickListener(onConnectClick)
        grpConnectedDevice.setOnClickListener(onConnectClick)
        // The device list is read when the button is tapped. With no device connected the tap does
        // nothing; otherwise a confirmation dialog disconnects the first device by its ID on OK.
        btnDisconnect.setOnClickListener {
            val connectedDevices = RMPolarDeviceManager.getConnectedDevices()
            if(!connectedDevices.isEmpty()){
                Builder(context).setMessage(CommonUtils.translateString("polar_disconnect_confirmation_message")).setCancelable(true)
                        .setPositiveButton(CommonUtils.translateString("okLabel")) { _, _ -> RMPolarDeviceManager.disconnect(connectedDevices[0].deviceId) }
                        .setNegativeButton(CommonUtils.translateString("Cancel"), null).show()
            }
        }
        return rootView
    }

    /**
     * Registering here and unregistering in onStop limits device callbacks to the time the
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()
        RMPolarDeviceManager.registerPolarDeviceListener(this)
    }

    override fun onStop() {
        super.onStop()
        RMPolarDeviceManager.unregisterPolarDeviceListener(this)
    }

    /**
     * Refreshing on every resume picks up connection changes made while the management screen was
     * in front.
     */
    override fun onResume() {
        super.onResume()
        updateUI()
    }


    /**
     * Switches between two states based on the current device list. With at least one device, the
     * first one's ID is shown with a logo and only Disconnect is visible. With none, only Connect
     * shows, the name reads None and the device group is hidden.
     */
    override fun updateUI() {
        super.updateUI()
        val connectedDevices = RMPolarDeviceManager.getConnectedDevices()
        if(!connectedDevices.isEmpty()){
            val info = connectedDevices[0]
            Utils.loadImage(ivDevice,"polar_logo.png")
            btnConnect.visibility = View.GONE
            btnDisconnect.visibility = View.VISIBLE
            tvConnectedDeviceName.text = info.deviceId
            grpConnectedDevice.visibility = View.VISIBLE
        }else{
            btnConnect.visibility = View.VISIBLE
            btnDisconnect.visibility = View.GONE
            tvConnectedDeviceName.text = "None"
            grpConnectedDevice.visibility = View.GONE
        }

    }

    override fun onDetectedDevicesListUpdated() {}


    /**
     * Each connection state change rebuilds the whole view state, including while a device is
     * still connecting.
     */
    override fun onDeviceConnecting(info: PolarDeviceInfo) {
        updateUI()
    }

    override fun onDeviceConnected(info: PolarDeviceInfo) {
        updateUI()
    }

    override fun onDeviceDisconnected(info: PolarDeviceInfo) {
        updateUI()
    }

    /**
     * These events are ignored because the screen only reflects which device is connected.
     */
    override fun onAutoConnectAttemptTimedOut() { }
    override fun onBatteryLevelReceived(id: String, batteryLevel: Int) {}
    override fun onHeartRateNotificationReceived(id: String, data: PolarHrData) {}
    override fun onHeartRateFeatureReady(id: String) {}
    override fun onDeviceSearchStopped() {}


    companion object {
        /**
         * Creates a fragment with no arguments; JvmStatic exposes it as a static method to Java
         * callers.
         */
        @JvmStatic
        fun newInstance(): RMPreferenceFragmentFitnessTrackers = RMPreferenceFragmentFitnessTrackers()
    }
}
