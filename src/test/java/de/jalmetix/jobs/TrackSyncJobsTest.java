package de.jalmetix.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.google.api.client.auth.oauth2.BearerToken;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.CredentialStore;

import de.jalmetix.main.RMLoginActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ActionResponse;
import de.jalmetix.scarpedAPI.GetSharesResponse;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.KomootServerRequests;
import de.jalmetix.scarpedAPI.KomootServerRequestsCallback;
import de.jalmetix.scarpedAPI.LoggedInState;
import de.jalmetix.scarpedAPI.OpenInvite;
import de.jalmetix.scarpedAPI.SharesArray;
import de.jalmetix.scarpedAPI.SyncTracksProgressCallback;
import de.jalmetix.scarpedAPI.XLContentRequestCallback;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.tracker.RMMyTracksHost;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.KomootOAuth;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMBillingManager;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.XLContentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Komoot tours, community track sync and sharing. */
@RunWith(HostRunner.class)
public class TrackSyncJobsTest {

    /**
     * Starts the screen for the link type with an empty extra argument and returns the activity
     * that ProgramStart.next reports as started from it.
     */
    private static Activity open(Activity from, String linkType) {
        QuickLinkFactory.startActivity(from, linkType, "");
        return ProgramStart.next(from);
    }

    /**
     * The program's Komoot account: its user id, and, once the user logged in to Komoot, the
     * token in the program's OAuth store. KomootOAuth keeps both in the preferences it took when
     * it was loaded, which live on from test to test.
     */
    private static void komootAccount(String uid, boolean loggedIn) throws Exception {
        // The fields are static and read with get(null), so the writes below land in the
        // preferences and store that KomootOAuth already holds, not in new ones.
        Field prefs = KomootOAuth.class.getDeclaredField("prefs");
        Field store = KomootOAuth.class.getDeclaredField("credentialStore");
        prefs.setAccessible(true);
        store.setAccessible(true);
        ((SharedPreferences) prefs.get(null)).edit().putString("KOMOOT_USERID", uid).putString("KOMOOT_USERNAME_FOR_" + uid, "anna").commit();
        // The credential is stored under the uid with an access token and an expiry of 3600
        // seconds; with loggedIn false nothing is stored for this uid.
        if (loggedIn)
            ((CredentialStore) store.get(null)).store(uid, new Credential(BearerToken.authorizationHeaderAccessMethod())
                    .setAccessToken("komoot-token").setExpiresInSeconds(3600L));
    }

    /**
     * Runs the callback on a new thread and returns null at once, so the native returns before its
     * callback arrives; callers must wait for the callback's effects.
     */
    private static Object later(Runnable answer) {
        new Thread(answer).start();
        return null;
    }

    // Not logged in to Komoot, the Komoot tours screen says how to import and opens Komoot's
    // login, which returns to the program's redirect address; logged in, the screen hands the
    // token to the engine, lists the two tours of the engine's Komoot list, and Import downloads
    // the ticked one and keeps it. (KomootUtils keeps the application it was loaded with: both
    // parts run on one.)
    @Test
    public void komootLoginThenTheToursAreListedAndTheTickedOneImported() throws Exception {
        EngineTracks.give();
        EngineTracks.add(41, "GroupKomoot", "Königssee", 1725000000000L, 7800f, 0f, 0f, 0f);
        EngineTracks.add(42, "GroupKomoot", "Grünstein", 1724000000000L, 5100f, 0f, 0f, 0f);
        List<String> tokens = new ArrayList<>();
        List<Object> downloaded = new ArrayList<>();
        List<Object> persisted = new ArrayList<>();
        // Argument 2 is the track id: tracks 41 and 42 count as temporary until persistTrack has
        // recorded them, after which isTemporaryTrack answers false for them.
        Engine.answer("TrackManagerAPI_isTemporaryTrack", a -> Set.of(41, 42).contains(a[2]) && !persisted.contains(a[2]));
        // The list add is true, so the expression yields null either way: the native returns null
        // and records "name:token", for example "anna:komoot-token".
        Engine.answer("KomootServerRequests_setUserAccessToken", a -> tokens.add(a[2] + ":" + a[3]) ? null : null);
        // A code of 200 marks success, and both asynchronous answers below hand this one result
        // object back.
        KomootServerRequests.ResultBase ok = new KomootServerRequests.ResultBase();
        ok.setCode(200);
        // Komoot's server answers a while later, on the engine's own thread
        Engine.answer("KomootServerRequests_updateToursListAsync", a -> later(() -> ((KomootServerRequestsCallback) a[3]).onToursListUpdated(ok, new IntArray())));
        // Records each track id the app asks to download and echoes the same id back through the
        // callback, here argument 4.
        Engine.answer("KomootServerRequests_completeTourDownloadAsync__SWIG_1", a -> {
            downloaded.add(a[2]);
            return later(() -> ((KomootServerRequestsCallback) a[4]).onCompleteTourDownload(ok, (Integer) a[2]));
        });
        // Persisted ids feed back into the isTemporaryTrack answer above.
        Engine.answer("TrackManagerAPI_persistTrack", a -> persisted.add(a[2]) ? null : null);
        // First phase: a user id with no credential, so the screen has no token to hand to the
        // engine.
        komootAccount("komoot-user-without-login", false);
        Activity root = ProgramStart.start();
        Activity komoot = open(root, QuickLinkFactory.IntentActionToursKomoot);

        assertTrue(komoot instanceof RMMyTracksHost);
        TextView message = komoot.findViewById(R.id.tvMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(CommonUtils.translateString("message_komoot_import"), message.getText().toString());
        DialogFragment[] login = {null};
        // The login dialog appears later, so runUntil polls the fragment manager for its tag; the
        // one-element array lets the lambda keep the fragment it found.
        SearchJobsTest.runUntil(() -> (login[0] = (DialogFragment) ((FragmentActivity) komoot).getSupportFragmentManager().findFragmentByTag("oauth_dialog")) != null);
        // The dialog's view is a WebView, and its last loaded URL is the authorization request.
        String url = shadowOf((WebView) login[0].getView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://auth.komoot.de/oauth/authorize?"));
        assertTrue(url, url.contains("redirect_uri=https://www.komoot.com"));
        // Dismissing the dialog leaves the login unfinished, so no token may have reached the
        // engine.
        login[0].dismiss();
        assertTrue(tokens.isEmpty());

        // Second phase: a new uid with a stored credential, opened from the same root activity.
        komootAccount("komoot-user-anna", true);
        RMMyTracksHost tours = (RMMyTracksHost) open(root, QuickLinkFactory.IntentActionToursKomoot);
        ListView list = tours.findViewById(android.R.id.list);
        // The token reaches the engine only after the screen opens, so the test waits for it.
        SearchJobsTest.runUntil(() -> !tokens.isEmpty());
        assertEquals(List.of("anna:komoot-token"), tokens);
        assertEquals(List.of("Königssee", "Grünstein"), EngineTracks.names(list));
        // Clicks position 1, the second row (track 42); only that id is expected to be downloaded
        // and persisted.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        tours.findViewById(R.id.ButtonSyncTracks).performClick();
        // Download and persist follow the callback from the later thread; once persisted is
        // non-empty, both have run.
        SearchJobsTest.runUntil(() -> !persisted.isEmpty());
        assertEquals(List.of(42), downloaded);
        assertEquals(List.of(42), persisted);
    }

    /** A user logged in to the community (and, where a test wants it, paid: there the purchase stands in the billing lists the login check reads). */
    private static void loggedIn(boolean paid) throws Exception {
        // Every login check answers with LoggedIn's SWIG value.
        Engine.answer("BaseServerRequests_loggedIn__SWIG_1", a -> LoggedInState.LoggedIn.swigValue());
        if (paid) {
            Purchase purchase = Engine.paid();
            // The singleton's list is changed in place through reflection, with no copy made.
            Field purchases = RMBillingManager.class.getDeclaredField("oneTimePurchases");
            purchases.setAccessible(true);
            ((List<Purchase>) purchases.get(RMBillingManager.getInstance())).add(purchase);
        }
    }

    // Synchronize hands the tracks to the community sync; the tracks it uploads show as on the server
    @Test
    public void synchronizeUploadsTheUnsyncedTracks() throws Exception {
        EngineTracks.give();
        List<Integer> uploaded = new ArrayList<>();
        // Runs inline and reports tracks 11 and 12, where argument 5 is the progress callback,
        // then finishes with success; track 13 is never reported, so it must stay unassociated.
        Engine.answer("XLContentServerRequests_syncTracks__SWIG_1", a -> {
            SyncTracksProgressCallback progress = (SyncTracksProgressCallback) a[5];
            for (int id : new int[] {11, 12}) {
                uploaded.add(id);
                progress.onTrackUploaded(id);
            }
            progress.onSyncFinished(true);
            return true;
        });
        Activity root = ProgramStart.start();
        loggedIn(false);
        Activity tracks = open(root, QuickLinkFactory.IntentActionTrackManager);

        // Finds the tab button by its text within the tab row.
        RegionJobsTest.click(tracks.findViewById(R.id.vg_tab_buttons), "Synchronize");
        // The sync flag drops once the sync has finished, so waiting on it covers the whole
        // upload.
        SearchJobsTest.runUntil(() -> !XLContentUtils.syncTracksRunning());

        assertEquals(List.of(11, 12), uploaded);
        assertTrue(Utils.getTrack(11).isAssociatedWithServer());
        assertTrue(Utils.getTrack(12).isAssociatedWithServer());
        assertFalse(Utils.getTrack(13).isAssociatedWithServer());
        // The progress circle is hidden after the sync ends.
        assertEquals(View.GONE, tracks.findViewById(R.id.ProgressCircleSyncTracks).getVisibility());
    }

    /**
     * With automatic upload on, the tracks were uploaded; a later Synchronize that the server
     * fails is sent once, not again and again.
     */
    @Test
    public void synchronizeThatFailsIsSentOnce() throws Exception {
        EngineTracks.give();
        // The set is written by the sync answer and read by the association answer and by the
        // test's wait, hence a concurrent set.
        Set<Object> onServer = ConcurrentHashMap.newKeySet();
        // Argument 4 is the track id here, so association follows only what the server took.
        Engine.answer("XLContentServerRequests_isTrackAssociatedWithServer", a -> onServer.contains(a[4]));
        // the server takes the tracks of the first sync, then fails
        AtomicInteger syncs = new AtomicInteger();
        // One function answers both syncTracks overloads, so the count covers whichever one the
        // app calls. On call 1, syncs becomes 1, so up is true: each id then in TRACKS (11, 12,
        // 13) is uploaded and the sync finishes with true. On call 2, syncs becomes 2: no id is
        // uploaded and the sync finishes with false.
        Function<Object[], Object> server = a -> {
            boolean up = syncs.incrementAndGet() == 1;
            for (int id : up ? EngineTracks.TRACKS.keySet() : Set.<Integer>of()) {
                onServer.add(id);
                ((SyncTracksProgressCallback) a[5]).onTrackUploaded(id);
            }
            ((SyncTracksProgressCallback) a[5]).onSyncFinished(up);
            return up;
        };
        Engine.answer("XLContentServerRequests_syncTracks__SWIG_0", server);
        Engine.answer("XLContentServerRequests_syncTracks__SWIG_1", server);
        // Set before the start, so opening the track list runs the automatic upload, which is the
        // first sync.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("AUTOMATICALLY_UPLOAD_UNSYNCED_TRACKS", true).commit();
        loggedIn(false);
        Activity tracks = open(ProgramStart.start(), QuickLinkFactory.IntentActionTrackManager);
        // Waits for the first sync to place all three tracks on the server and to finish.
        SearchJobsTest.runUntil(() -> onServer.size() == 3 && !XLContentUtils.syncTracksRunning());
        // a track recorded since
        EngineTracks.add(14, "GroupOwn", "Untersberg", 1726000000000L, 5200f, 7200f, 6000f, 900f);

        // The second sync, which the server fails.
        RegionJobsTest.click(tracks.findViewById(R.id.vg_tab_buttons), "Synchronize");
        SearchJobsTest.runUntil(() -> !XLContentUtils.syncTracksRunning());

        // Exactly two calls: the failed sync is not sent again.
        assertEquals(2, syncs.get());
        // Track 14 never reaches the server, because the second sync takes no tracks.
        assertEquals(Set.of(11, 12, 13), onServer);
    }

    // Not logged in, Synchronize leads to the login
    @Test
    public void syncTracksNotLoggedInLeadsToTheLogin() {
        Activity tracks = open(ProgramStart.start(), QuickLinkFactory.IntentActionTrackManager);

        RegionJobsTest.click(tracks.findViewById(R.id.vg_tab_buttons), "Synchronize");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(CommonUtils.translateString("YouHaveToBeLoggedInToSyncTracks"), ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // The dialog's positive button starts the login screen from the track list.
        dialog.findViewById(R.id.btnPositive).performClick();
        assertTrue(ProgramStart.next(tracks) instanceof RMLoginActivity);
    }

    /**
     * Sets only the original nid, the sharer's uid and name, and the track name; other fields stay
     * unset.
     */
    private static OpenInvite invite(long nid, long sharer, String sharerName, String track) {
        OpenInvite invite = new OpenInvite();
        invite.setOriginal_nid(BigInteger.valueOf(nid));
        invite.setSharer_uid(sharer);
        invite.setSharer_name(sharerName);
        invite.setTrack_name(track);
        return invite;
    }

    // A logged-in user's community screen shows an open invite; Accept tells the server and
    // downloads the shared track, and the other invite stays open
    @Test
    public void openInviteIsAcceptedAndItsTrackDownloaded() throws Exception {
        EngineTracks.give();
        // Answers inline with two open invites through the callback in argument 3.
        Engine.answer("XLContentServerRequests_retrieveSharesAsync", a -> {
            GetSharesResponse shares = new GetSharesResponse();
            SharesArray open = new SharesArray();
            open.add(invite(9001, 7, "bob", "Hoher Göll"));
            open.add(invite(9002, 8, "carla", "Schneibstein"));
            shares.setOpen_invites(open);
            ((XLContentRequestCallback) a[3]).onRetrieveSharesResponse(shares);
            return null;
        });
        List<String> answered = new ArrayList<>();
        // Records "nid:accepted" for each state update and returns the address of a new
        // ActionResponse, because natives hand back SWIG objects by their address.
        Engine.answer("XLContentServerRequests_updateShareState", a -> {
            answered.add(a[2] + ":" + a[3]);
            return Engine.address(new ActionResponse());
        });
        List<String> synced = new ArrayList<>();
        // Records "track from sharer uid", adds the shared track as track 14, reports it
        // downloaded and ends the sync with success.
        Engine.answer("XLContentServerRequests_syncSharedTrack__SWIG_0", a -> {
            synced.add(a[4] + " from " + a[5]);
            EngineTracks.add(14, "GroupShared", (String) a[4], 1726000000000L, 4000f, 0f, 0f, 0f);
            ((SyncTracksProgressCallback) a[7]).onTrackDownloaded(14);
            ((SyncTracksProgressCallback) a[7]).onSyncFinished(true);
            return 0;
        });
        Activity root = ProgramStart.start();
        loggedIn(false);
        Activity community = open(root, QuickLinkFactory.IntentActionCommunity);
        // Waits until the dialog shows the shared-track message.
        RegionJobsTest.waitFor(() -> RegionJobsTest.dialogSays("dialog_message_track_shared"));
        // Reads which invite comes first in the app's map instead of assuming it is 9001; the
        // expectations below are chosen from this value.
        long first = XLContentUtils.getOpenInvites().keySet().iterator().next().first.longValue();

        RegionJobsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Accept");
        RegionJobsTest.waitFor(() -> RegionJobsTest.dialogSays("dialog_message_shared_track_download_complete"));

        // If first is 9001, the track is "Hoher Göll from 7" and 9002 stays open; otherwise the
        // roles swap.
        String track = first == 9001 ? "Hoher Göll from 7" : "Schneibstein from 8";
        assertEquals(List.of(first + ":true"), answered);
        assertEquals(List.of(track), synced);
        assertEquals(1, XLContentUtils.getOpenInvites().size());
        assertEquals(first == 9001 ? 9002 : 9001, XLContentUtils.getOpenInvites().keySet().iterator().next().first.longValue());
        assertTrue(community instanceof RMLoginActivity);
    }

    // Sharing a synced track with a user the community does not know is refused
    @Test
    public void sharingWithAnUnknownUserIsRefused() throws Exception {
        EngineTracks.give();
        // The nid is 100 plus the track id, so track 11 gets 111, which differs from the invalid
        // nid zero, so track 11 counts as synced.
        Engine.answer("TrackManagerAPI_getNID", a -> BigInteger.valueOf(100 + (Integer) a[2]));
        Engine.answer("InvalidNID_get", a -> BigInteger.ZERO);
        List<Object> shared = new ArrayList<>();
        // Any share request the app sends would be recorded here.
        Engine.answer("XLContentServerRequests_shareTrackAsync", a -> shared.add(a[4]) ? null : null);
        Activity root = ProgramStart.start();
        loggedIn(true);
        Bundle watzmann = new Bundle();
        // The TRACK_ID extra opens the details of track 11.
        watzmann.putInt("TRACK_ID", 11);
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionTrackDetails, "", watzmann);
        Activity details = ProgramStart.next(root);

        RegionJobsTest.click(details.getWindow().getDecorView(), "Share with a friend");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.actv_usernames)).setText("nobody ");
        dialog.findViewById(R.id.btnPositive).performClick();
        // Lets the main thread run the queued user lookup and toast before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("FriendTrackerUserNotFound", ShadowToast.getTextOfLatestToast());
        assertTrue(shared.isEmpty());
    }
}
