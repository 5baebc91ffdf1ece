package de.jalmetix.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import de.jalmetix.main.RMLoginActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.tracker.RMMyTracksHost;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 48 and 49: Komoot tours, community track sync. */
@RunWith(HostRunner.class)
public class TrackSyncJobsTest {

    private static Activity open(Activity from, String linkType) {
        QuickLinkFactory.startActivity(from, linkType, "");
        return ProgramStart.next(from);
    }

    // 48: the Komoot tours screen says how to import and asks the user to log in to Komoot
    @Test
    public void komootToursAskForTheKomootLogin() throws InterruptedException {
        Activity komoot = open(ProgramStart.start(), QuickLinkFactory.IntentActionToursKomoot);

        assertTrue(komoot instanceof RMMyTracksHost);
        TextView message = komoot.findViewById(R.id.tvMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(CommonUtils.translateString("message_komoot_import"), message.getText().toString());
        DialogFragment login = null;
        for (int i = 0; i < 100 && login == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            login = (DialogFragment) ((FragmentActivity) komoot).getSupportFragmentManager().findFragmentByTag("oauth_dialog");
        }
        assertNotNull(login);
        String url = shadowOf((WebView) login.getView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://auth.komoot.de/oauth/authorize?"));
        login.dismiss();
    }

    // 49: syncing tracks needs the community login: not logged in, the sync leads to the login
    @Test
    public void syncTracksNotLoggedInLeadsToTheLogin() {
        Activity tracks = open(ProgramStart.start(), QuickLinkFactory.IntentActionTrackManager);

        tracks.findViewById(R.id.ButtonSyncTracks).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(CommonUtils.translateString("YouHaveToBeLoggedInToSyncTracks"), ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.btnPositive).performClick();
        assertTrue(ProgramStart.next(tracks) instanceof RMLoginActivity);
    }
}
