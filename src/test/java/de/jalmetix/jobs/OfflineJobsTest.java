/*
 * Robolectric tests of the offline-coverage screen and the HTML package download screen, each
 * driven against engine calls stubbed by name. The coverage test maps regions to coverage indices,
 * ids, sizes and statuses, then records which indices the app asks the engine to download. The
 * unpaid test checks that opening coverages sends the user to the purchase screen instead. The
 * downloads test answers the engine's asynchronous update check at once through its callback,
 * records the HTTP gets the app queues, and reports each transfer as already finished.
 */
package de.jalmetix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;


import de.jalmetix.main.ActivitySubscriptions;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.NetworkFileUpdateCheckResult;
import de.jalmetix.scarpedAPI.NetworkRequestsCallback;
import de.jalmetix.scarpedAPI.OfflineCoverageAPI.CoverageStatus;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.math.BigInteger;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline coverages and the HTML package downloads (the picked topo areas: TopoMapJobsTest). */
@RunWith(HostRunner.class)
public class OfflineJobsTest {

    // Paid: one row per region with coverages, with their total size; a tap on a region not yet
    // downloaded activates it, asks to download its megabytes and hands the engine its coverages.
    @Test
    public void paidUserDownloadsTheCoveragesOfARegion() {
        RegionJobsTest.regions("tirol:Tirol:summer", "allgaeu:Allgäu:summer");
        // Index 0 holds an empty id so that coverage indices start at 1, as the UIntArrays below
        // use.
        List<String> ids = Arrays.asList("", "tirol-north", "tirol-south", "allgaeu");
        // Sizes per coverage index in megabytes; the size answer shifts them left by 20 into
        // bytes, so 30 becomes 31457280.
        long[] megabytes = {0, 30, 20, 5};
        UIntArray tirol = new UIntArray();
        tirol.add(1);
        tirol.add(2);
        UIntArray allgaeu = new UIntArray();
        allgaeu.add(3);
        // a[2] is the region index: 1 gets coverages 1 and 2, 2 gets coverage 3, and any other
        // region gets none.
        Engine.answer("DynamicRegionsAPI_getCoverageIndices", a -> Engine.address((Long) a[2] == 1 ? tirol : (Long) a[2] == 2 ? allgaeu : new UIntArray()));
        Engine.answer("OfflineCoverageAPI_getCoverageID", a -> ids.get((int) (long) (Long) a[2]));
        Engine.answer("OfflineCoverageAPI_getCoverageIndex", a -> (long) ids.indexOf(a[2]));
        // The region is the part of the id before "-", so "tirol-south" belongs to "tirol".
        Engine.answer("OfflineCoverageAPI_getAssociatedRegion__SWIG_1", a -> ids.get((int) (long) (Long) a[2]).split("-")[0]);
        Engine.answer("OfflineCoverageAPI_getCoverageSize__SWIG_0", a -> BigInteger.valueOf(megabytes[ids.indexOf(a[2])] << 20));
        Engine.answer("OfflineCoverageAPI_getCoverageBytesDownloaded__SWIG_0", a -> BigInteger.ZERO);
        Engine.answer("OfflineCoverageAPI_isCoverageAvailable__SWIG_0", a -> "allgaeu".equals(a[2]));
        // Only the Allgäu coverage counts as available and downloaded; both Tirol coverages are
        // not downloaded.
        Engine.answer("OfflineCoverageAPI_getCoverageStatus__SWIG_0", a -> ("allgaeu".equals(a[2]) ? CoverageStatus.Available : CoverageStatus.NotDownloaded).swigValue());
        // Both messages use the same format, so the dialog shows the region's total megabytes
        // whichever one the app picks.
        Engine.answer("InternationalizationAPI_getValue", a -> a[2].equals("usage_option_message") || a[2].equals("no_wifi_message") ? "Download %d MB?" : "");
        List<Object> downloaded = new CopyOnWriteArrayList<>();
        // Records each coverage index handed to the engine; the list tolerates additions from
        // other threads.
        Engine.answer("OfflineCoverageAPI_downloadCoverage__SWIG_1", a -> downloaded.add(a[2]));
        Engine.paid();
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionCoverages);
        ListView list = ProgramStart.next(root).findViewById(R.id.list);

        assertEquals(2, list.getAdapter().getCount());
        View allgaeuRow = list.getAdapter().getView(0, null, list);
        View tirolRow = list.getAdapter().getView(1, null, list);
        assertEquals(Arrays.asList("Allgäu", "5 MB", "Downloaded"), ProgramStart.texts(allgaeuRow));
        assertTrue(((CompoundButton) allgaeuRow.findViewById(R.id.switchDownloaded)).isChecked());
        // Tirol's 50 MB is the sum of its two coverages, 30 + 20. Both rows show the same label,
        // so only the switch tells a downloaded region from one that is not.
        assertEquals(Arrays.asList("Tirol", "50 MB", "Downloaded"), ProgramStart.texts(tirolRow));
        assertFalse(((CompoundButton) tirolRow.findViewById(R.id.switchDownloaded)).isChecked());
        tirolRow.performClick();
        RegionJobsTest.waitFor(() -> RegionJobsTest.dialogSays("Download 50 MB?"));
        RegionJobsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "load_map");
        // Compared as sets, since the order of the two downloads is not fixed.
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L)), new HashSet<>(downloaded));
        // seconds later the engine downloads nothing any more (the app's progress timer then stops)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        assertFalse(ScarpedApp.isDownloadingCoverages());
    }

    @Test
    public void unpaidUserIsSentToThePurchaseScreenForCoverageDownloads() {
        // Engine.paid() is not called here, so the user counts as unpaid.
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionCoverages);

        Intent purchase = shadowOf(root).getNextStartedActivity();
        assertEquals(ActivitySubscriptions.class.getName(), purchase.getComponent().getClassName());
        assertTrue(purchase.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
    }

    // The HTML packages of the engine's regions that are online, with their size; "yes" on a tapped
    // one hands the engine its download. Another category than html closes the screen.
    @Test
    public void downloadsListTheOnlinePackagesAndDownloadTheTappedOne() {
        RegionJobsTest.regions("tirol:Tirol:summer", "allgaeu:Allgäu:summer", "ortler:Ortler:summer");
        Engine.answer("ScarpedApplication_getHtmlBaseUrl", a -> "https://maps.example/html/");
        // The update check calls back at once with a 3 MB size; ortler.zip is reported as not
        // existing on the server and so must be left off the list.
        Engine.answer("NetworkAPI_checkIfUpdateAvailableAsync__SWIG_0", a -> {
            ((NetworkRequestsCallback) a[5]).onFileUpdateCheckComplete((String) a[3], "", "md5", 3L << 20, ((String) a[3]).endsWith("/ortler.zip")
                    ? NetworkFileUpdateCheckResult.FileDoesNotExist : NetworkFileUpdateCheckResult.FileUpdateAvailable);
            return null;
        });
        Engine.answer("InternationalizationAPI_getValue", a -> a[2].equals("downloads_dialog_message") ? "Download %s?" : "");
        List<Object[]> queued = new CopyOnWriteArrayList<>();
        // add always returns true, so every queued get receives the handle 0x7000.
        Engine.answer("NetworkAPI_queueHTTPGet__SWIG_5", a -> queued.add(a) ? 0x7000L : 0L);
        Engine.answer("NetworkTransferHandle_hasTransferFinished", a -> true);
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionDownloads, "", "html", null);
        Activity html = ProgramStart.next(root);
        ListView list = html.findViewById(android.R.id.list);

        // Two rows: the Ortler package is missing from the list.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(Arrays.asList("allgaeu", "3 MB"), ProgramStart.texts(list.getAdapter().getView(0, null, list)));
        assertEquals(Arrays.asList("tirol", "3 MB"), ProgramStart.texts(list.getAdapter().getView(1, null, list)));
        // Position 1 is the tirol row.
        list.performItemClick(null, 1, 1);
        assertTrue(RegionJobsTest.dialogSays("Download tirol.zip?"));
        RegionJobsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        // The URL is the HTML base URL followed by "../tirol.zip".
        assertEquals("https://maps.example/html/../tirol.zip", queued.get(0)[2]);
        assertTrue(((String) queued.get(0)[3]).endsWith("/tirol.zip"));

        // Any category other than html makes the downloads screen finish at once.
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionDownloads, "", "maps", null);
        assertTrue(ProgramStart.next(root).isFinishing());
    }
}
