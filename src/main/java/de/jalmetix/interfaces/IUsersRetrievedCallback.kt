package de.jalmetix.interfaces

/**
 * Told when the list of users (of the user's groups) has been retrieved.
 */
interface IUsersRetrievedCallback {
    fun onUsersRetrieved()
}
