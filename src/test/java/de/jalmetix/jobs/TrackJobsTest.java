package de.jalmetix.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import de.jalmetix.scarpedAPI.FloatArray;
import de.jalmetix.tracker.RMMyTracksHost;
import de.jalmetix.utils.RMCustomTabLayout;

import java.util.Map;
import android.net.Uri;

import de.jalmetix.main.GPXImport;
import de.jalmetix.main.OGConfirmGPXImport;
import de.jalmetix.main.ShareActivity;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.utils.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.tracker.RMTrackDetailsV2;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Record a track, track details, my tracks, GPX import, share a track. */
@RunWith(HostRunner.class)
public class TrackJobsTest {

    /** The tracking service Android created for a test: it ends with the test, as with its process. */
    private static ServiceController<RMTrackingService> service;

    @After
    public void endTrackingService() {
        if (service != null)
            service.destroy();
        service = null;
    }

    /** The root menu's entry for a link type, as RMRootView.onClickFeature opens it. */
    private static Activity open(Activity from, String linkType, Bundle extras) {
        QuickLinkFactory.startActivity(from, linkType, "", extras);
        return ProgramStart.next(from);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The device's GPS, on, gives a fix; each fix lies 0.01° further north. */
    static void gpsFix(int n) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(47.55 + 0.01 * n);
        fix.setLongitude(12.92);
        fix.setAltitude(1000 + 50 * n);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
    }

    /**
     * A paid user with location permission and GPS on, at the root menu: the engine makes track 20
     * for a recording, whose length grows by 750 m with each sample after the first.
     */
    private static Activity paidRoot(List<Object[]> samples) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gpsFix(0);
        EngineTracks.give();
        int[] recording = {0};
        Engine.answer("TrackManagerAPI_createTrack__SWIG_3", a -> {
            EngineTracks.add(20, "GroupOwn", "", System.currentTimeMillis(), 0f, 0f, 0f, 0f);
            return 20;
        });
        Engine.answer("TrackManagerAPI_setCurrentlyRecordingTrack", a -> (recording[0] = (Integer) a[2]) > 0);
        Engine.answer("TrackManagerAPI_getCurrentlyRecordingTrack", a -> recording[0]);
        Engine.answer("TrackManagerAPI_addSample__SWIG_3", a -> {
            samples.add(a);
            Object[] track = EngineTracks.TRACKS.get(20);
            track[3] = 750f * (samples.size() - 1);
            return true;
        });
        Engine.answer("TrackManagerAPI_calculateSampleCount__SWIG_1", a -> (long) samples.size());
        Activity root = ProgramStart.start();
        Engine.paid();
        return root;
    }

    /** Start tapped: the program starts the tracking service, which Android creates, and binds it. */
    private static void tapStart(View start) {
        service = Robolectric.buildService(RMTrackingService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(start.getContext(), RMTrackingService.class), service.get().onBind(null));
        start.performClick();
        RegionJobsTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertEquals(RMTrackingService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        service.create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RMTrackingService.isRecording());
    }

    /** The paid user opens the tracking panel and taps Start. Returns the panel, recording. */
    static RMTrackDetailsV2 startRecording(List<Object[]> samples) {
        RMTrackDetailsV2 details = (RMTrackDetailsV2) open(paidRoot(samples), QuickLinkFactory.IntentActionTrackDetails, null);
        tapStart(details.findViewById(R.id.linearLayoutStartButton));
        return details;
    }

    /** The device's GPS gives the fixes first to last, five seconds apart. */
    private static void gpsFixes(int first, int last) {
        for (int n = first; n <= last; n++) {
            gpsFix(n);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
    }

    /** Stop, and Yes to "stop recording?". */
    static void stop(Activity details) {
        details.findViewById(R.id.linearLayoutStopButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // While recording, the panel follows the fixes; Stop stores the track and shows its numbers
    @Test
    public void recordingShowsTheFixesLiveAndStopShowsTheStoredTrack() {
        List<Object[]> samples = new ArrayList<>();
        List<Object> stored = new ArrayList<>();
        Engine.answer("TrackManagerAPI_store__SWIG_0", a -> stored.add(a[2]));
        RMTrackDetailsV2 details = startRecording(samples);
        gpsFixes(1, 3);

        RegionJobsTest.waitFor(() -> "2.25 km".equals(text(details, R.id.txtDistance)));
        assertEquals(4, samples.size());
        assertEquals(47.58f, (Float) samples.get(3)[3], 1e-4f);
        assertEquals(View.INVISIBLE, details.findViewById(R.id.TextLookingForGPS).getVisibility());

        stop(details);

        assertFalse(RMTrackingService.isRecording());
        assertTrue(stored.contains(20));
        assertEquals("2.25 km", text(details, R.id.txtDistance));
        assertTrue(RegionJobsTest.dialogSays("change_track_name"));
    }

    // 43 from the Tracking entry: Start on the start screen opens the recording's details, whose
    // panel follows the fixes; the Tracking entry again while recording opens the running one
    @Test
    public void trackingEntryStartOpensDetailsThatFollowTheFixes() {
        List<Object[]> samples = new ArrayList<>();
        Activity root = paidRoot(samples);
        Activity start = open(root, QuickLinkFactory.IntentActionTracking, null);
        tapStart(RegionJobsTest.find(start.getWindow().getDecorView(), "Start"));
        Activity details = ProgramStart.next(start);
        assertTrue(details instanceof RMTrackDetailsV2);
        gpsFixes(1, 2);
        RegionJobsTest.waitFor(() -> "1.50 km".equals(text(details, R.id.txtDistance)));

        Activity again = ProgramStart.next(open(root, QuickLinkFactory.IntentActionTracking, null));
        assertEquals(20, again.getIntent().getIntExtra("TRACK_ID", 0));
        gpsFixes(3, 3);
        RegionJobsTest.waitFor(() -> "2.25 km".equals(text(again, R.id.txtDistance)));
        stop(again);
        assertFalse(RMTrackingService.isRecording());
    }

    // Stopped before a second fix, the recording is too short to keep: the engine deletes it
    @Test
    public void recordingStoppedBeforeASecondFixIsDropped() {
        List<Object[]> samples = new ArrayList<>();
        List<Object> deleted = new ArrayList<>();
        Engine.answer("TrackManagerAPI_deleteTrack", a -> deleted.add(a[2]) ? null : null);
        RMTrackDetailsV2 details = startRecording(samples);

        stop(details);

        assertEquals(1, samples.size());
        assertEquals(List.of(20), deleted);
        assertEquals("trackTooShort", ShadowToast.getTextOfLatestToast());
        assertFalse(RMTrackingService.isRecording());
        assertTrue(details.isFinishing());
    }

    /** The details of one of the engine's tracks, as a list row opens them. */
    private static RMTrackDetailsV2 openTrack(int trackId) {
        Bundle extras = new Bundle();
        extras.putInt("TRACK_ID", trackId);
        return (RMTrackDetailsV2) open(ProgramStart.start(), QuickLinkFactory.IntentActionTrackDetails, extras);
    }

    private static Fragment tab(RMTrackDetailsV2 details, String tab) {
        ((RMCustomTabLayout) details.findViewById(R.id.tabLayout)).getTabView(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return details.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
    }

    // A stored track's details: its numbers, its chart's two series, its two pictures; Delete
    // asks and hands the deletion to the community sync, and the screen closes
    @Test
    public void storedTrackShowsItsNumbersChartAndPicturesAndIsDeleted() {
        EngineTracks.give();
        Engine.answer("TrackManagerAPI_getSeries__SWIG_8", a -> {
            for (int i = 0; (Long) a[11] == 0 && i < 4; i++) {
                ((FloatArray) a[4]).add(1000f * i);
                ((FloatArray) a[6]).add(1.5f);
                ((FloatArray) a[8]).add(700f + 400f * i);
                ((FloatArray) a[10]).add(0f);
            }
            return true;
        });
        Engine.answer("TrackManagerAPI_getValidImages", a -> (Integer) a[2] == 11 ? 77L : 0L);
        Engine.answer("XLContentFileArray_size", a -> (Long) a[0] == 77L ? 2L : 0L);
        Engine.answer("XLContentFileArray_isEmpty", a -> (Long) a[0] != 77L);
        Engine.answer("XLContentFileArray_get", a -> 780L + (Integer) a[2]);
        Engine.answer("XLContentFile_isValid", a -> true);
        Engine.answer("XLContentFile_getPathString", a -> "/sdcard/DCIM/watzmann" + a[0] + ".jpg");
        List<Object> deleted = new ArrayList<>();
        Engine.answer("XLContentServerRequests_deleteTrackAsync__SWIG_0", a -> deleted.add(a[6]) ? null : null);
        QuickLinkJobsTest.quickLinkMenu(QuickLinkFactory.IntentActionTrackDetails, QuickLinkJobsTest.item("Options", "htmlview", "file:///options.html", "track_details_settings"));
        RMTrackDetailsV2 details = openTrack(11);

        assertTrue(ProgramStart.texts(details.getWindow().getDecorView()).contains("Watzmann"));
        assertEquals("12.40 km", text(details, R.id.txtDistance));
        LineChart chart = tab(details, "chart_tab_id").getView().findViewById(R.id.chart);
        List<LineDataSet> series = chart.getLineData().getDataSets();
        assertEquals(List.of("Elevation", "Speed"), List.of(series.get(0).getLabel(), series.get(1).getLabel()));
        assertEquals(1900f, series.get(0).getEntries().get(3).getY(), 0f);
        assertEquals(5.4f, series.get(1).getEntries().get(3).getY(), 1e-4f);
        RecyclerView pictures = tab(details, "gallery_tab_id").getView().findViewById(R.id.rv);
        assertEquals(2, pictures.getAdapter().getItemCount());

        // the engine's options item opens the screen's options, not its link
        shadowOf(details).getOptionsMenu().performIdentifierAction(R.id.track_details_settings, 0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.track_details_options).getVisibility());
        assertEquals(null, shadowOf(details).getNextStartedActivity());
        shadowOf(details).getOptionsMenu().performIdentifierAction(R.id.track_details_settings, 0);
        assertEquals(View.GONE, details.findViewById(R.id.track_details_options).getVisibility());

        tab(details, "delete_tab_id");
        assertTrue(RegionJobsTest.dialogSays("removeTrack"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(11), deleted);
        assertTrue(details.isFinishing());
    }

    // A track id the engine does not know shows the tracking panel instead
    @Test
    public void unknownTrackIdShowsTheTrackingPanel() {
        EngineTracks.give();
        RMTrackDetailsV2 details = openTrack(99);

        assertTrue(ProgramStart.texts(details.getWindow().getDecorView()).contains("ActivityTracking"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.linearLayoutStartButton).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.linearLayoutStopButton).getVisibility());
    }

    // My tracks: the own group newest first, or by name, its rows shown on a phone's screen; the
    // shared group on its tab; a row's switch turns its drawing off, and a tap opens its details
    @Test
    public void myTracksListsTheGroupsSortedAndOpensARow() {
        EngineTracks.give();
        Map<Integer, Boolean> drawn = EngineTracks.drawn();
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        RMMyTracksHost tracks = (RMMyTracksHost) open(ProgramStart.start(), QuickLinkFactory.IntentActionTrackManager, null);
        ListView list = tracks.findViewById(android.R.id.list);
        assertEquals(List.of("Watzmann", "Jenner"), EngineTracks.names(list));
        assertTrue(list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);

        TrackRulesTest.sortPanel(tracks).findViewById(R.id.btnSortByName).performClick();
        assertEquals(List.of("Jenner", "Watzmann"), EngineTracks.names(list));

        // the engine's sort item opens the screen's own sort choice, not its link
        QuickLinkJobsTest.tapSortItem(tracks, QuickLinkFactory.IntentActionTrackManager);
        assertEquals(null, shadowOf(tracks).getNextStartedActivity());

        RegionJobsTest.click(tracks.findViewById(R.id.vg_tab_buttons), "Shared tracks");
        assertEquals(List.of("Hochkalter"), EngineTracks.names(list));
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.CheckBoxShow).performClick();
        assertEquals(false, drawn.get(13));
        list.performItemClick(row, 0, 0);
        Intent details = shadowOf(tracks).getNextStartedActivity();
        assertEquals(RMTrackDetailsV2.class.getName(), details.getComponent().getClassName());
        assertEquals(13, details.getIntExtra("TRACK_ID", 0));
    }

    // A search for a name no track has lists none
    @Test
    public void myTracksSearchForAnUnknownNameListsNone() {
        EngineTracks.give();
        Activity tracks = open(ProgramStart.start(), QuickLinkFactory.IntentActionTrackManager, null);

        ((EditText) tracks.findViewById(R.id.etSearch)).setText("zzz");

        assertEquals(List.of(), EngineTracks.names(tracks.findViewById(android.R.id.list)));
        assertEquals(View.VISIBLE, tracks.findViewById(R.id.grpNoTracks).getVisibility());
    }

    /** A .gpx file opened from another app: the VIEW intent Android resolves to the import screen. */
    private static OGConfirmGPXImport openGpx(Activity from, String content) throws IOException {
        File gpx = new File(from.getCacheDir(), "tours.gpx");
        try (FileWriter w = new FileWriter(gpx)) {
            w.write(content);
        }
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(gpx), "application/gpx+xml");
        assertEquals(OGConfirmGPXImport.class.getName(), from.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        return Robolectric.buildActivity(OGConfirmGPXImport.class, view).setup().get();
    }

    // A .gpx file with two tracks: the engine imports both, the screen lists them named after
    // the file, and Import persists them
    @Test
    public void gpxFileWithTwoTracksIsImportedAndPersisted() throws IOException {
        EngineTracks.give();
        List<String> gpx = new ArrayList<>();
        List<Object> persisted = new ArrayList<>();
        Engine.answer("TrackManagerAPI_importGPXTrack__SWIG_1", a -> {
            gpx.add((String) a[2]);
            EngineTracks.add(31, "GroupImported", "", 0L, 5200f, 0f, 0f, 0f);
            EngineTracks.add(32, "GroupImported", "", 0L, 8700f, 0f, 0f, 0f);
            IntArray ids = new IntArray();
            ids.add(31);
            ids.add(32);
            return Engine.address(ids);
        });
        Engine.answer("TrackManagerAPI_setName", a -> EngineTracks.TRACKS.get(a[2])[1] = a[3]);
        Engine.answer("TrackManagerAPI_persistTrack", a -> persisted.add(a[2]) ? null : null);
        Activity root = ProgramStart.start();
        Engine.paid();
        String tracks = "<?xml version=\"1.0\"?><gpx version=\"1.1\"><trk><name>Watzmann</name></trk><trk><name>Jenner</name></trk></gpx>";
        OGConfirmGPXImport confirm = openGpx(root, tracks);
        RecyclerView list = confirm.findViewById(R.id.recyclerView);
        SearchJobsTest.runUntil(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(List.of(tracks), gpx);
        assertEquals("tours.gpx (1)", EngineTracks.TRACKS.get(31)[1]);
        assertEquals("tours.gpx (2)", EngineTracks.TRACKS.get(32)[1]);
        confirm.findViewById(R.id.btnImport).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(31, 32), persisted);
        assertTrue(Utils.getGroupedTrackLists().get("GroupImported").keySet().containsAll(List.of(31, 32)));
    }

    // A file that is no GPX is refused
    @Test
    public void fileWithoutGpxIsRefused() throws IOException {
        Activity root = ProgramStart.start();
        Engine.paid();
        OGConfirmGPXImport confirm = openGpx(root, "<?xml version=\"1.0\"?><kml><Placemark/></kml>");

        RegionJobsTest.waitFor(() -> RegionJobsTest.dialogSays("gpx_import_failed"));
        assertEquals(View.INVISIBLE, confirm.findViewById(R.id.rootView).getVisibility());
    }

    /** GPX files picked from the track book are each imported once, and the message counts them. */
    @Test
    public void pickedGpxFilesAreEachImportedOnce() throws IOException {
        List<String> gpx = new ArrayList<>();
        Engine.answer("TrackManagerAPI_importGPXTrack__SWIG_2", a -> {
            gpx.add((String) a[2]);
            IntArray ids = new IntArray();
            ids.add(30 + gpx.size());
            return Engine.address(ids);
        });
        EngineTracks.give();
        Engine.answer("InternationalizationAPI_getValue", a -> "gpx_import_success_multiple".equals(a[2]) ? "%d tracks imported" : "");
        Activity root = ProgramStart.start();
        Engine.paid();
        Activity book = open(root, QuickLinkFactory.IntentActionTrackManager, null);
        QuickLinkFactory.startActivity(book, QuickLinkFactory.IntentActionTrackImport);
        Intent open = shadowOf(book).getNextStartedActivity();
        assertEquals(GPXImport.class.getName(), open.getComponent().getClassName());
        ActivityController<GPXImport> importer = Robolectric.buildActivity(GPXImport.class, open).setup();
        Intent picker = shadowOf(importer.get()).getNextStartedActivityForResult().intent;
        List<String> tracks = List.of("<gpx><trk><name>Watzmann</name></trk></gpx>", "<gpx><trk><name>Jenner</name></trk></gpx>");
        List<Uri> files = new ArrayList<>();
        for (String track : tracks) {
            File file = new File(book.getCacheDir(), files.size() + ".gpx");
            Files.writeString(file.toPath(), track);
            files.add(Uri.fromFile(file));
        }

        // a multiple pick: the first file as the data, and both as the clip
        ClipData clip = ClipData.newRawUri("", files.get(0));
        clip.addItem(new ClipData.Item(files.get(1)));
        Intent picked = new Intent().setData(files.get(0));
        picked.setClipData(clip);
        importer.pause();
        shadowOf(importer.get()).receiveResult(picker, Activity.RESULT_OK, picked);
        importer.resume();

        assertEquals(tracks, gpx);
        RegionJobsTest.waitFor(() -> RegionJobsTest.dialogSays("2 tracks imported"));
    }

    // Export GPX has the engine write the track into the cache's gpxTracks folder and offers
    // the file as content:// through the chooser
    @Test
    public void exportOffersTheTracksGpxFileThroughTheChooser() {
        EngineTracks.give();
        Engine.answer("TrackManagerAPI_exportGPXTrackToFile", a -> {
            File file = new File((String) a[3], EngineTracks.TRACKS.get(a[2])[1] + ".gpx");
            try (FileWriter w = new FileWriter(file)) {
                w.write("<gpx/>");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return file.getPath();
        });
        RMTrackDetailsV2 details = openTrack(11);
        Engine.paid();

        RegionJobsTest.click(details.getWindow().getDecorView(), "Export GPX");

        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri gpx = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", gpx.getScheme());
        assertEquals(details.getString(R.string.provider_authority), gpx.getAuthority());
        assertTrue(gpx.getPath(), gpx.getPath().endsWith("/gpxTracks/Watzmann.gpx"));
    }

    // When the engine cannot write the file, the export says so
    @Test
    public void exportTheEngineCannotWriteIsReported() {
        EngineTracks.give();
        RMTrackDetailsV2 details = openTrack(11);
        Engine.paid();

        RegionJobsTest.click(details.getWindow().getDecorView(), "Export GPX");

        assertTrue(RegionJobsTest.dialogSays("gpx_export_failed"));
        assertEquals(null, shadowOf(details).getNextStartedActivity());
    }

    // A track's share link takes a picture of its summary and offers it through the share chooser
    @Test
    public void shareTrackOffersTheSummaryPictureThroughTheChooser() {
        Activity details = open(ProgramStart.start(), QuickLinkFactory.IntentActionGetTrackDetails, null);

        Activity share = ProgramStart.next(details);
        assertTrue(share instanceof ShareActivity);
        assertTrue(share.findViewById(R.id.shareButton).isEnabled());
        assertTrue(ShareJobsTest.sharedFile(share).endsWith("/description.png"));
    }
}
