package de.jalmetix.interfaces

/**
 * Receives the Komoot user name and access token once the OAuth flow has finished.
 */
interface IKomootUserAccessTokenCallback {
    fun onUserAccessToken(username: String?, accessToken: String?)
}
