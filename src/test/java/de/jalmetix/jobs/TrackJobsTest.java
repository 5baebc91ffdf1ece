package de.jalmetix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import de.jalmetix.main.ActivitySubscriptions;
import de.jalmetix.main.OGConfirmGPXImport;
import de.jalmetix.main.ShareActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.tracker.RMMyTracksHost;
import de.jalmetix.tracker.RMTrackDetailsChartV3;
import de.jalmetix.tracker.RMTrackDetailsV2;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMCustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 43–47: record a track, track details, my tracks, GPX import, share a track. */
@RunWith(HostRunner.class)
public class TrackJobsTest {

    /** The root menu's entry for a link type, as RMRootView.onClickFeature opens it. */
    private static Activity open(Activity from, String linkType, Bundle extras) {
        QuickLinkFactory.startActivity(from, linkType, "", extras);
        return ProgramStart.next(from);
    }

    private static void assertPurchaseScreen(Activity screen) {
        assertTrue(screen instanceof ActivitySubscriptions);
        assertTrue(screen.getIntent().getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
    }

    // 43: "Record your first track" needs the tracking feature: unpaid, the purchase screen opens
    @Test
    public void recordATrackUnpaidOpensThePurchaseScreen() {
        Activity tracks = open(ProgramStart.start(), QuickLinkFactory.IntentActionTrackManager, null);

        tracks.findViewById(R.id.tvRecordFirstTrack).performClick();

        assertPurchaseScreen(ProgramStart.next(tracks));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertFalse(RMTrackingService.isRecording());
    }

    // 44: track details with no stored track are the live tracking panel: Start shown, Stop not;
    // its graph tab shows the chart
    @Test
    public void trackDetailsWithoutTrackShowTheTrackingPanel() {
        Activity details = open(ProgramStart.start(), QuickLinkFactory.IntentActionTrackDetails, null);

        assertTrue(details instanceof RMTrackDetailsV2);
        assertTrue(ProgramStart.texts(details.getWindow().getDecorView()).contains(CommonUtils.translateString("ActivityTracking")));
        assertEquals(View.VISIBLE, details.findViewById(R.id.linearLayoutStartButton).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.linearLayoutStopButton).getVisibility());

        ((RMCustomTabLayout) details.findViewById(R.id.tabLayout)).getTabView("chart_tab_id").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((FragmentActivity) details).getSupportFragmentManager().findFragmentById(R.id.fragmentContent) instanceof RMTrackDetailsChartV3);
    }

    // 45: the track manager lists the engine's tracks; it has none, so the first-track prompt shows
    @Test
    public void myTracksShowsTheFirstTrackPrompt() {
        Activity tracks = open(ProgramStart.start(), QuickLinkFactory.IntentActionTrackManager, null);

        assertTrue(tracks instanceof RMMyTracksHost);
        assertEquals(View.VISIBLE, tracks.findViewById(R.id.grpNoTracks).getVisibility());
        assertEquals(View.VISIBLE, tracks.findViewById(R.id.tvRecordFirstTrack).getVisibility());
    }

    // 46: a .gpx file opened from another app reaches the import screen; unpaid it leads to the purchase screen
    @Test
    public void gpxFileFromAnotherAppUnpaidOpensThePurchaseScreen() throws IOException {
        Activity root = ProgramStart.start();
        File gpx = new File(root.getCacheDir(), "tour.gpx");
        try (FileWriter w = new FileWriter(gpx)) {
            w.write("<?xml version=\"1.0\"?><gpx version=\"1.1\"><trk><trkseg><trkpt lat=\"47.5\" lon=\"12.9\"/></trkseg></trk></gpx>");
        }
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(gpx), "application/gpx+xml");
        ResolveInfo target = root.getPackageManager().resolveActivity(view, 0);
        assertNotNull(target);
        assertEquals(OGConfirmGPXImport.class.getName(), target.activityInfo.name);

        Activity confirm = Robolectric.buildActivity(OGConfirmGPXImport.class, view).setup().get();

        assertTrue(confirm.isFinishing());
        assertPurchaseScreen(ProgramStart.next(confirm));
    }

    // 47: a track's share link takes a picture of its summary and offers it through the share chooser
    @Test
    public void shareTrackOffersTheSummaryPictureThroughTheChooser() {
        Activity details = open(ProgramStart.start(), QuickLinkFactory.IntentActionGetTrackDetails, null);

        Activity share = ProgramStart.next(details);
        assertTrue(share instanceof ShareActivity);
        View shareButton = share.findViewById(R.id.shareButton);
        assertTrue(shareButton.isEnabled());
        shareButton.performClick();

        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        assertEquals("content", streams.get(0).getScheme());
        assertEquals(share.getString(R.string.provider_authority), streams.get(0).getAuthority());
        assertTrue(streams.get(0).getPath().endsWith("/description.png"));
    }
}
