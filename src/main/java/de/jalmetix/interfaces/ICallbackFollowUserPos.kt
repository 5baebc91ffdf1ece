package de.jalmetix.interfaces

/**
 * Progress of the "follow the user's position" mode.
 */
interface ICallbackFollowUserPos {
    /** Following was requested and the app waits for a position. */
    fun onRequestingUserPos()
    fun onFollowUserPosActivated()
    fun onFollowUserPosDeactivated()
    /** Following could not start because GPS is switched off. */
    fun onFollowUserPosFailedNoGPS()
    /** Following could not start because no valid position is known. */
    fun onFollowUserPosFailedUserPosInvalid()
}
