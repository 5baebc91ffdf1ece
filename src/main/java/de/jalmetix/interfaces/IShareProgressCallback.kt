package de.jalmetix.interfaces

/**
 * Outcome of publishing a share.
 */
interface IShareProgressCallback {
    fun onShareSuccess()
    fun onShareFailure()
}
