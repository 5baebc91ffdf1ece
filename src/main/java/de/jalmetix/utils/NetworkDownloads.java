package de.jalmetix.utils;

import de.jalmetix.interfaces.INetworkRequestCallback;
import de.jalmetix.scarpedAPI.AssetLoaderAPI;
import de.jalmetix.scarpedAPI.NetworkAPI;
import de.jalmetix.scarpedAPI.NetworkFileUpdateCheckResult;
import de.jalmetix.scarpedAPI.NetworkRequestsCallback;
import de.jalmetix.scarpedAPI.NetworkTransferHandle;
import de.jalmetix.scarpedAPI.TrackManagerAPI;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Helper methods for handling network downloads.
 * Manages a download list and provides methods for checking if a file needs to be updated (md5 sum
 * online vs local). Static variant.
 */
public class NetworkDownloads
{
    static final String TAG = NetworkDownloads.class.getName();

    private static AssetLoaderAPI assetLoaderAPI;
    private static NetworkAPI networkAPI;
    private static TrackManagerAPI trackManagerAPI;
    /**
     * One transfer per local file path. A finished entry stays in the map until the poller removes
     * it.
     */
    private static final HashMap<String, NetworkTransferHandle> sTransferHandles = new HashMap<>();
    /**
     * Local file paths with an update check in flight. An entry is removed when the check
     * completes, whatever the result, including NetworkError.
     */
    private static final HashSet<String> sRunningChecks = new HashSet<>();

    /**
     * Lazily initializes the API instances.
     */
    private static void initialize()
    {
        // All three APIs are assigned together, so checking one of them is enough.
        if (trackManagerAPI == null)
        {
            trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
            networkAPI = ScarpedApp.getInstance().getScarpedApp().getNetworkAPI();
            assetLoaderAPI = ScarpedApp.getInstance().getScarpedApp().getAssetLoaderAPI();
        }
    }

    /**
     * Checks if a file needs updating asynchronously and notifies the listeners when done.
     * Stores online size and md5 sum retrieved from server if available.
     * Forces update check if last check was longer than lastCheckThreshold s in the past.
     */
    public static void getFileInfoAsync(final String urlPath, final String filePath, long lastCheckThreshold)
    {
        // initialize if not yet initialized
        initialize();

        // lastCheckThreshold is in seconds and the age is in milliseconds. For example, a
        // threshold of 3600 forces a check once the last one is more than 3,600,000 ms old. A
        // negative age, a stored time in the future, also forces one.
        final long msNow = new Date().getTime();
        final long lastCheck = PreferenceKeys.get(PreferenceKeys.FileSizeOnlineLastCheck, filePath);
        final long lastCheckAge = msNow - lastCheck;

        // check required (age is negative or over threshold)
        if (lastCheckAge < 0 || lastCheckAge > (lastCheckThreshold * 1000))
        {
            synchronized (sRunningChecks)
            {
                // This check is not currently running
                if (!sRunningChecks.contains(filePath))
                {
                    // The path is marked before the async call, so repeated calls start at most
                    // one check per file. Cached values below are still reported at once, and the
                    // finished check notifies listeners again.
                    sRunningChecks.add(filePath);
                    networkAPI.checkIfUpdateAvailableAsync(urlPath, filePath, sNetworkRequestsUpdates);
                }
            }
        }

        // only report cached values if a check has been done before
        if (lastCheck > 0)
        {
            // A stored check time of 0 or less counts as never checked, and nothing is reported
            // from the cache.
            long fileSizeOnline = PreferenceKeys.get(PreferenceKeys.FileSizeOnline, filePath);

            if (fileSizeOnline == Long.MIN_VALUE) // Minimum of a 64-bit long, means unknown (not cached)
            {
                notifyListeners(filePath, NetworkFileUpdateCheckResult.Unknown);
            }
            else if (fileSizeOnline < -1) // less than negative 1
            {
                // The update callback stores -2 for FileDoesNotExist, which lands here.
                notifyListeners(filePath, NetworkFileUpdateCheckResult.FileDoesNotExist);
            }
            else // filesize (fileSizeOnline) is a valid cached value
            {
                String fileMD5Online = PreferenceKeys.get(PreferenceKeys.FileMD5SumOnline, filePath);
                // An empty stored online sum counts as unknown rather than as a mismatch.
                if (fileMD5Online.isEmpty())
                {
                    notifyListeners(filePath, NetworkFileUpdateCheckResult.Unknown);
                }
                else
                {
                    String fileMD5Local = PreferenceKeys.get(PreferenceKeys.FileMD5SumLocal, filePath);
                    if (fileMD5Local.equals(fileMD5Online))
                    {
                        notifyListeners(filePath, NetworkFileUpdateCheckResult.FileUpToDate);
                    }
                    else
                    {
                        notifyListeners(filePath, NetworkFileUpdateCheckResult.FileUpdateAvailable);
                    }
                }
            }
        }
    }

    /**
     * Download a file to the given file path.
     */
    public static NetworkTransferHandle downloadFile(final String urlPath, final String filePath)
    {
        initialize();

        // Add file to downloads if it has not yet been added or if transfer has finished.
        synchronized (sTransferHandles)
        {
            // A finished handle is dropped, so a completed or failed download can be started again
            // for the same path.
            NetworkTransferHandle handle = sTransferHandles.get(filePath);
            if (handle != null && handle.hasTransferFinished())
            {
                handle = null;
            }
            if (handle == null)
            {
                try
                {
                    // The old local sum is removed first, so it can no longer match the online sum
                    // until a new one is stored.
                    PreferenceKeys.remove(PreferenceKeys.FileMD5SumLocal, filePath);
                    handle = networkAPI.queueHTTPGet(new URL(urlPath).toURI().toString(), filePath, 1, true);
                }
                catch (URISyntaxException e)
                {
                    e.printStackTrace();
                }
                catch (MalformedURLException e)
                {
                    e.printStackTrace();
                }
                // The poller runs only while handles exist. Testing for an empty map before the
                // put starts exactly one polling loop, and later downloads join the loop that is
                // already running.
                if (handle != null && sTransferHandles.isEmpty())
                {
                    CommonUtils.uiHandler().post(sRunnable);
                }
                if (handle != null)
                    sTransferHandles.put(filePath, handle);
            }
            return handle;
        }
    }

    public static boolean isDownloading(String filePath)
    {
        float progress = getProgress(filePath);
        // The sentinels -1, no transfer or failed, and 2, succeeded, fall outside 0..1, so only a
        // running transfer counts.
        return progress >= 0 && progress <= 1;
    }

    /**
     * Cancel download of a file.
     */
    public static void stopDownload(String filePath)
    {
        synchronized (sTransferHandles)
        {
            NetworkTransferHandle handle = sTransferHandles.get(filePath);
            if (handle != null)
            {
                // Only cancels. The handle stays in the map until the poller sees it finished,
                // reports it and removes it.
                handle.cancelTransfer();
            }
        }
    }

    /**
     * Returns the download progress of a file in range 0..1 while downloading,
     * 2 if the transfer succeeded and -1 if there is no transfer or it failed.
     */
    public static float getProgress(String filePath)
    {
        synchronized (sTransferHandles)
        {
            // Check if download has been started
            NetworkTransferHandle handle = sTransferHandles.get(filePath);
            // Success is tested before failure, so a succeeded transfer reports 2 and never its
            // progress.
            if (handle == null)
                return -1;

            // Completed transfer with success
            if (handle.hasTransferSucceeded())
                return 2;

            // Failed or still in progress - return progress
            if (handle.hasTransferFailed())
                return -1;
            else return handle.getProgress();
        }
    }

    /**
     * Notification mechanism
     */
    enum Change {FinishedSuccess, FinishedFailure, ProgressUpdate}

    /**
     * Weak references keep registration from holding listeners alive. WeakReference uses identity
     * equality, so registering the same listener twice adds two entries.
     */
    private static final HashSet<WeakReference<INetworkRequestCallback>> sRequestListeners = new HashSet<>();

    /**
     * Register at download helper instance for download notifications
     */
    public static void registerRequestListener(INetworkRequestCallback listener)
    {
        synchronized (sRequestListeners)
        {
            sRequestListeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * Unregister from a download helper instance
     */
    public static void unregisterRequestListener(INetworkRequestCallback listener)
    {
        synchronized (sRequestListeners)
        {
            for (WeakReference<INetworkRequestCallback> it : sRequestListeners)
            {
                if (it.get() == listener)
                {
                    // Removes only the first matching entry. Returning right after the removal
                    // ends the iteration, so the modified set is not iterated further.
                    sRequestListeners.remove(it);
                    return;
                }
            }
        }
    }

    /**
     * Sends a notification to all observers
     */
    private static void notifyListeners(String filePath, Change change, float progress)
    {
        // Locks are always taken in the order transfer handles, then listeners, the same order the
        // poller uses. Listeners run while both locks are held. They must not register or
        // unregister from inside a callback, because the set is being iterated.
        synchronized (sTransferHandles)
        {
            synchronized (sRequestListeners)
            {
                List<WeakReference<INetworkRequestCallback>> killList = null;
                for (WeakReference<INetworkRequestCallback> it : sRequestListeners)
                {
                    final INetworkRequestCallback networkRequestCallback = it.get();
                    if (networkRequestCallback != null)
                    {
                        if (change == Change.FinishedSuccess)
                            networkRequestCallback.onDownloadSuccess(filePath);
                        else if (change == Change.FinishedFailure)
                            networkRequestCallback.onDownloadFailure(filePath);
                        else if (change == Change.ProgressUpdate)
                            networkRequestCallback.onDownloadProgressUpdate(filePath, progress);
                    }
                    else
                    {
                        // Cleared references are collected and removed after the loop, not during
                        // it.
                        if (killList == null)
                            killList = new ArrayList<>();

                        killList.add(it);
                    }
                }

                // Unregister all weak pointers which need to be removed
                for (WeakReference<INetworkRequestCallback> it : CommonUtils.safe(killList))
                {
                    sRequestListeners.remove(it);
                }
            }
        }
    }

    /**
     * Sends a query result notification to all observers
     */
    private static void notifyListeners(String filePath, NetworkFileUpdateCheckResult checkResult)
    {
        synchronized (sTransferHandles)
        {
            synchronized (sRequestListeners)
            {
                List<WeakReference<INetworkRequestCallback>> killList = null;
                for (WeakReference<INetworkRequestCallback> it : sRequestListeners)
                {
                    final INetworkRequestCallback networkRequestCallback = it.get();
                    if (networkRequestCallback != null)
                    {
                        networkRequestCallback.onFileUpdateCheckComplete(filePath, checkResult);
                    }
                    else
                    {
                        if (killList == null)
                            killList = new ArrayList<>();

                        killList.add(it);
                    }
                }

                // Unregister all weak pointers which need to be removed
                for (WeakReference<INetworkRequestCallback> it : CommonUtils.safe(killList))
                {
                    sRequestListeners.remove(it);
                }
            }
        }
    }

    /**
     * Runs on the main thread and reposts itself every 500 ms while handles remain. Every handle
     * gets a progress event on each tick, including a final one when it finishes.
     */
    private static final Runnable sRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            synchronized (sTransferHandles)
            {
                List<String> killList = new ArrayList<>();
                for (final HashMap.Entry<String, NetworkTransferHandle> entry : sTransferHandles.entrySet())
                {
                    // Notify listeners of the progress event
                    notifyListeners(entry.getKey(), Change.ProgressUpdate, entry.getValue().getProgress());

                    // Check if transfer is finished
                    if (entry.getValue().hasTransferFinished())
                    {
                        // remember this transfer to remove later
                        killList.add(entry.getKey());

                        // download succeeded?
                        if (entry.getValue().hasTransferSucceeded())
                        {
                            // auto extract path filter?
                            if (entry.getKey().endsWith(".zip"))
                            {
                                // Extract the files and delete the zip afterwards
                                CommonUtils.runOnBackgroundThread(new Runnable()
                                {
                                    // Extraction runs off the main thread. The local sum is stored
                                    // only if extraction succeeds, but success is reported either
                                    // way.
                                    @Override
                                    public void run()
                                    {
                                        // Store MD5 hash of online version to local version, zip extraction may remove the
                                        // original zip (hence, we cache the md5 prior to extraction).
                                        final String md5Hash = networkAPI.getMd5Sum(entry.getKey());

                                        // Extract
                                        if (assetLoaderAPI.extractFile(entry.getKey(), ScarpedApp.getInstance().getPersistentsPath()))
                                        {
                                            // Remove zip file
                                            new File(entry.getKey()).delete();

                                            // Put the hash in PreferenceKeys after the zip is deleted
                                            PreferenceKeys.put(PreferenceKeys.FileMD5SumLocal,
                                                    entry.getKey(), md5Hash);
                                        }

                                        // Notify listeners on main thread of transfer completion
                                        CommonUtils.runOnMainThread(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                // Zip completion is reported back on the main
                                                // thread, like the poller's other notifications.
                                                notifyListeners(entry.getKey(), Change.FinishedSuccess, 0.0f);
                                            }
                                        });
                                    }
                                });
                            }
                            else
                            {
                                NetworkDownloads.notifyListeners(entry.getKey(), Change.FinishedSuccess, 0.0f);
                            }
                        }
                        else
                        {
                            // download failed, sorry
                            NetworkDownloads.notifyListeners(entry.getKey(), Change.FinishedFailure, 0.0f);
                        }
                    }
                }

                // Remove all transfer handles that are finished
                for (String it : killList)
                {
                    // Finished handles are removed after the loop, so the entry set is not
                    // modified while it is iterated.
                    sTransferHandles.remove(it);
                }

                // Continue with periodic updates if we still have downloads in the queue
                if (!sTransferHandles.isEmpty())
                    CommonUtils.runOnMainThread(sRunnable, 500);
            }
        }
    };

    /**
     * Our network request callbacks, called by the NetworkAPI when there are results to be processed
     */
    private static final NetworkrequestsUpdates sNetworkRequestsUpdates = new NetworkrequestsUpdates();

    /**
     * Receives results of checkIfUpdateAvailableAsync and caches size, online sum and check time
     * per local file path.
     */
    private static class NetworkrequestsUpdates extends NetworkRequestsCallback
    {
        @Override
        public void onFileUpdateCheckComplete(String localFilePath, String localFileMd5Sum, String onlineFileMd5Sum, long fileSize, NetworkFileUpdateCheckResult result)
        {
            // On a network error the cached values and the last check time stay unchanged, so the
            // next getFileInfoAsync call retries the check.
            if (result != NetworkFileUpdateCheckResult.NetworkError)
            {
                // Mark file as not existing online
                if (result.equals(NetworkFileUpdateCheckResult.FileDoesNotExist))
                {
                    // -2 is the does-not-exist sentinel, since getFileInfoAsync treats any value
                    // below -1 that way.
                    PreferenceKeys.put(PreferenceKeys.FileSizeOnline, localFilePath, -2L);
                    PreferenceKeys.remove(PreferenceKeys.FileMD5SumOnline, localFilePath);
                }
                else
                {
                    // update online info for file
                    PreferenceKeys.put(PreferenceKeys.FileSizeOnline, localFilePath, fileSize);
                    PreferenceKeys.put(PreferenceKeys.FileMD5SumOnline, localFilePath, onlineFileMd5Sum);
                }
                PreferenceKeys.put(PreferenceKeys.FileSizeOnlineLastCheck, localFilePath, new Date().getTime());
            }

            // This file is no longer being verified, remove from list
            synchronized (sRunningChecks)
            {
                // Unmarking the path before notifying lets a listener start a new check for the
                // same file.
                sRunningChecks.remove(localFilePath);
            }

            notifyListeners(localFilePath, result);
        }
    }
}
