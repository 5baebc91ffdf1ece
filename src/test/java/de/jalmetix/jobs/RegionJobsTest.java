package de.jalmetix.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.main.EntryActivity;
import de.jalmetix.main.MapDownload;
import de.jalmetix.main.RMDestinationListHostView;
import de.jalmetix.main.RMMapView;
import de.jalmetix.main.RMTopoMapRegionSelection;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-16: choosing a destination, a region on the map or from the list, and activating it. */
@RunWith(HostRunner.class)
public class RegionJobsTest {

    @Test
    public void destinationListLoadsTheSeasonPagesAndFollowsTheirLinks() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionRegionSelectionOverview);
        Activity list = ProgramStart.next(root);

        // no region was chosen before: the overview leads to the destination list, locked to it
        assertTrue(list instanceof RMDestinationListHostView);
        assertTrue(((RMDestinationListHostView) list).isLocked());
        WebView summer = list.findViewById(R.id.rm_webview_summer);
        WebView winter = list.findViewById(R.id.rm_webview_winter);
        assertTrue(shadowOf(summer).getLastLoadedUrl().endsWith("/persistents/html/dynamic_regions_destinations-summer.html"));
        assertTrue(shadowOf(winter).getLastLoadedUrl().endsWith("/persistents/html/dynamic_regions_destinations-winter.html"));

        // a destination link of the page: linktype://action/linkdata#title
        assertTrue(shadowOf(summer).getWebViewClient().shouldOverrideUrlLoading(summer, "linktype://regionselectionoverview/alps#Alps"));
        Intent regionMap = shadowOf(list).getNextStartedActivity();
        assertEquals(RMTopoMapRegionSelection.class.getName(), regionMap.getComponent().getClassName());
        assertEquals("alps", regionMap.getStringExtra("REGION_SELECTION_DESTINATION"));
        assertEquals("Alps", regionMap.getStringExtra("ACTIVITY_TITLE"));
    }

    @Test
    public void regionMapOpensAtTheDestinationAndItsTabLeadsToTheDestinationList() throws java.io.IOException {
        Activity root = ProgramStart.start();
        TopoMapJobsTest.regionPin();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionRegionSelectionOverview, "", "alps", null);
        Activity map = ProgramStart.next(root);

        assertTrue(map instanceof RMTopoMapRegionSelection);
        assertTrue(((RMTopoMapRegionSelection) map).isLocked());
        click(map.findViewById(R.id.tabLayout), "LauncherDestinationSelectionTitle");
        assertEquals(RMDestinationListHostView.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entryRegionListShowsTheRegionsOfCountryAndSeason() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionEntry);
        EntryActivity entry = (EntryActivity) ProgramStart.next(root);
        entry.actionRegionlist(null);
        Activity list = ProgramStart.next(entry);

        assertTrue(list instanceof MapDownload);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        View summer = list.findViewById(R.id.grpSummerSeason);
        View winter = list.findViewById(R.id.grpWinterSeason);
        assertTrue(summer.isSelected());
        winter.performClick();
        assertTrue(winter.isSelected());
        assertFalse(summer.isSelected());
        // the season button then offers summer
        assertEquals("number_of_summer_regions_format", ((TextView) list.findViewById(R.id.tvSeasonButton)).getText().toString());
    }

    @Test
    public void activatingTheLastRegionReportsSuccessThenOpensThe3DMap() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionEntry);
        EntryActivity entry = (EntryActivity) ProgramStart.next(root);
        entry.actionLastActiveRegion(null);

        // the activation dialog reports success (and closes), a second later the 3D map opens
        waitFor(() -> dialogSays("regionActivationSuccess"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent map = shadowOf(entry).getNextStartedActivity();
        assertEquals(RMMapView.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra("MAP_VIEW_IN_3D", false));
        assertTrue(entry.isFinishing());
    }

    // ------------------------------------------------------------------------------------------

    /** The dialog shown last holds text. */
    static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && ProgramStart.texts(dialog.getWindow().getDecorView()).contains(text);
    }

    /**
     * Runs the main looper task by task until the condition holds (background tasks post to it;
     * an open dialog of the program lays itself out again after every layout, so the looper
     * never runs dry while one is shown).
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                continue;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Clicks the view under root that shows text (or its nearest clickable parent). */
    static void click(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable())
            view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
