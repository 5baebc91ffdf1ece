package de.jalmetix.interfaces

/**
 * Routing events sent by RoutingOverlayHelper to its registered listeners.
 */
interface IRoutingCallback {
    /** errorId is the server's result code; message may be null. */
    fun onRoutingFailed(errorId: Int, message: String?)
    fun onNewRoute(routeID: Long)
    fun onRenderModeChanged()
}
