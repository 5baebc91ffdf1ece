package de.jalmetix.interfaces

/**
 * Told by RMNetworkReceiver when the network state changes. RMNetworkReceiver looks these
 * methods up by name, so they must keep their names and take no parameters.
 */
interface IConnectionChangeListener {
    fun onMobileConnected()
    fun onWiFiConnected()
    fun onDisconnected()
}
