/*
 * Starts asynchronous Komoot server work (tour-list update, tour download completion, track
 * upload) and drops repeat requests while an identical one is still pending. It does this with a
 * flag and two track-ID sets, each guarded by a synchronized block. One
 * KomootServerRequestsUpdates instance receives every completion. It clears the pending marker,
 * copies the result and passes it to ScarpedApp on the main thread. setUserAccessToken(activity,
 * …) links the OAuth flow in KomootOAuth to the server request object.
 */
package de.jalmetix.utils;

import de.jalmetix.interfaces.IKomootUserAccessTokenCallback;
import de.jalmetix.interfaces.IOperationDone;
import de.jalmetix.main.RMActivity;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.KomootServerRequests;
import de.jalmetix.scarpedAPI.KomootServerRequestsCallback;

import java.util.ArrayList;
import java.util.HashSet;

public class KomootUtils {
    static final ScarpedApp scarpedApp = ScarpedApp.getInstance();
    
    static final KomootServerRequests komootServerRequests = scarpedApp.getScarpedApp().getServerCommunicationAPI().getKomootServerRequests(scarpedApp.getScarpedApp().getTrackManagerAPI());
    /**
     * The single callback target passed to every async request started below.
     */
    static final KomootServerRequestsUpdates komootServerRequestsUpdates = new KomootServerRequestsUpdates();

    static Boolean sTourListUpdateRunning = false;

    /**
     * IDs of tracks whose download completion or upload is pending. An ID is added when the
     * request starts and removed in the matching callback.
     */
    static HashSet<Integer> sCompletingTracks = new HashSet<Integer>();
    static HashSet<Integer> sUploadingTracks  = new HashSet<Integer>();


    /**
     * Copies code, error string and error message into a new instance, so the runnable posted to
     * the main thread reads its own object rather than the one passed into the callback.
     */
    private static KomootServerRequests.ResultBase deepCopyResult(KomootServerRequests.ResultBase orig) {
      KomootServerRequests.ResultBase result = new KomootServerRequests.ResultBase();
      result.setCode(orig.getCode());
      result.setErrorString(new String(orig.getErrorString()));
      result.setErrorMessage(new String(orig.getErrorMessage()));
      return result;
    }
    
    public static boolean isToursListUpdateRunning() {
        synchronized (sTourListUpdateRunning) {
            return sTourListUpdateRunning;
        }
    }

    /**
     * True while at least one completeTourDownload request has not yet reported back.
     */
    public static boolean isTourDownloading() {
        synchronized (sCompletingTracks) {
            return !sCompletingTracks.isEmpty();
        }
    }

    public static boolean isTourDownloading(int trackId) {
        synchronized (sCompletingTracks) {
            return sCompletingTracks.contains(trackId);
        }
    }

    /**
     * Once OAuth yields a username and token, they are passed to the server request object and the
     * callback is posted to the main thread. If OAuth fails or finds no username,
     * operationDoneCallback is never called.
     */
    public static void setUserAccessToken(RMActivity activity, final IOperationDone operationDoneCallback) {
        KomootOAuth.generateAccessToken(activity, new IKomootUserAccessTokenCallback() {
            @Override
            public void onUserAccessToken(String username, String accessToken) {
                setUserAccessToken(username, accessToken);
                CommonUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        operationDoneCallback.operationDone();
                    }
                });
            }
        });
    }

    public static void setUserAccessToken(String username, String accessToken) {
        komootServerRequests.setUserAccessToken(username, accessToken);
    }

    /**
     * At most one list update is pending at a time. The flag is cleared only in
     * onToursListUpdated, so until that callback arrives, further calls do nothing.
     */
    public static void updateTrackLists() {
        synchronized (sTourListUpdateRunning) {
            if (!sTourListUpdateRunning) {
                komootServerRequests.updateToursListAsync(komootServerRequestsUpdates);
                sTourListUpdateRunning = true;
            }
        }
    }

    /**
     * A repeated ID is ignored while its request is pending. For example, two quick calls with 7
     * start one request; after onCompleteTourDownload(…, 7), a call with 7 starts another.
     */
    public static void completeTourDownload(int trackID) {
        synchronized (sCompletingTracks) {
            if (!sCompletingTracks.contains(trackID)) {
                sCompletingTracks.add(trackID);
                komootServerRequests.completeTourDownloadAsync(trackID, komootServerRequestsUpdates);
            }
        }
    }

    /**
     * Same duplicate rule as completeTourDownload, using the upload set and onCompleteTourUpload.
     */
    public static void uploadTrack(int trackID) {
        synchronized (sUploadingTracks) {
            if (!sUploadingTracks.contains(trackID)) {
                sUploadingTracks.add(trackID);
                komootServerRequests.uploadTrackAsync(trackID, komootServerRequestsUpdates);
            }
        }
    }



    
    private static class KomootServerRequestsUpdates extends KomootServerRequestsCallback {
        
        @Override
        public void onToursListUpdated(final KomootServerRequests.ResultBase result, final IntArray addedTracks) {
	
            final KomootServerRequests.ResultBase resultCopy = KomootUtils.deepCopyResult(result);
            // The added IDs are turned into an ArrayList before posting, so the runnable does not
            // hold the IntArray passed in.
            final ArrayList addedTracksArray = Utils.addToArray(addedTracks);
            CommonUtils.runOnMainThread(new Runnable() { public void run() {
                // Cleared just before the app is notified, so code reacting to the update can
                // start a new one right away.
                synchronized(sTourListUpdateRunning) { KomootUtils.sTourListUpdateRunning = false; }
                scarpedApp.onToursListUpdated(resultCopy, addedTracksArray);

            }});
        }


        @Override
        public void onCompleteTourDownload(final KomootServerRequests.ResultBase result, final int trackId) {
	  
            final KomootServerRequests.ResultBase resultCopy = KomootUtils.deepCopyResult(result);

            // Removed on the callback's thread before the main-thread hop, so
            // isTourDownloading(trackId) already returns false when the app is told.
            synchronized (KomootUtils.sCompletingTracks) {
                KomootUtils.sCompletingTracks.remove(trackId);
            }
	
            CommonUtils.runOnMainThread(new Runnable() { public void run() {
                // Records an analytics event for each completed download, even when resultCopy
                // carries an error code.
                scarpedApp.TrackEvent("TrackManager", "DownloadedKomootTour", null);
                scarpedApp.onCompleteTourDownload(resultCopy, trackId);
            }});
        }


        @Override
        public void onCompleteTourUpload(KomootServerRequests.ResultBase result, final int trackId) {
	  
            final KomootServerRequests.ResultBase resultCopy = KomootUtils.deepCopyResult(result);

            // Cleared before notifying, so uploadTrack can start the same track again from inside
            // onCompleteTourUpload.
            synchronized (KomootUtils.sUploadingTracks) {
                KomootUtils.sUploadingTracks.remove(trackId);
            }
	  
            CommonUtils.runOnMainThread(new Runnable() { public void run() {
                scarpedApp.onCompleteTourUpload(resultCopy, trackId);
            }});
        }
    }

	
}
