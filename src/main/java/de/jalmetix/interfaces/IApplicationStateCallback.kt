package de.jalmetix.interfaces

/**
 * Told when the whole application moves between foreground and background.
 */
interface IApplicationStateCallback {
    fun onApplicationEnteredForeground()
    fun onApplicationEnteredBackground()
}
