package de.jalmetix.interfaces

import de.jalmetix.scarpedAPI.NetworkFileUpdateCheckResult

/**
 * Progress and results of the file downloads and update checks run by NetworkDownloads.
 * filename is the local path of the file concerned.
 */
interface INetworkRequestCallback {
    fun onDownloadSuccess(filename: String)
    fun onDownloadFailure(filename: String)
    /** progress runs from 0 to 1. */
    fun onDownloadProgressUpdate(filename: String, progress: Float)
    fun onFileUpdateCheckComplete(filename: String, checkResult: NetworkFileUpdateCheckResult)
}
