package de.jalmetix.interfaces

import de.jalmetix.scarpedAPI.KomootServerRequests

import java.util.ArrayList

/**
 * Results of the Komoot server requests, forwarded by ScarpedApp to its registered listeners.
 */
interface IKomootServerRequestsCallback {
    /** modifiedIDs holds the local ids of the tracks the list update added or changed. */
    fun onToursListUpdated(result: KomootServerRequests.ResultBase, modifiedIDs: ArrayList<Int>)
    fun onCompleteTourDownload(result: KomootServerRequests.ResultBase, trackID: Int)
    fun onCompleteTourUpload(result: KomootServerRequests.ResultBase, trackID: Int)
}
