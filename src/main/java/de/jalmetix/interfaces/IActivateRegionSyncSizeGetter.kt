package de.jalmetix.interfaces

/**
 * Receives the results of ActivateRegionSyncSizeUtils.getSyncSizeForRegionAsync.
 */
interface IActivateRegionSyncSizeGetter {
    /**
     * Called on the request's worker thread once the sync size of a region is known.
     * activateable is true when the region has more data to download; totalSize is negative
     * when the size could not be determined.
     */
    fun onActivateRegionSyncSizeResult(regionIndex: Long, activateable: Boolean, totalSize: Long)
}
