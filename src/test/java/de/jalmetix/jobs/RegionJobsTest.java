package de.jalmetix.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.main.EntryActivity;
import de.jalmetix.main.MapDownload;
import de.jalmetix.main.RMDestinationListHostView;
import de.jalmetix.main.RMMapView;
import de.jalmetix.main.RMTopoMapRegionSelection;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.ActivateRegionSyncSizeUtils;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a destination, a region on the map or from the list, and activating it. */
@RunWith(HostRunner.class)
public class RegionJobsTest {

    @Test
    public void destinationListLoadsTheSeasonPagesAndFollowsTheirLinks() throws IOException {
        String html = ScarpedApp.getInstance().getPersistentsPath() + "html/";
        new File(html).mkdirs();
        for (String page : new String[] {"summer", "summer_android", "winter"})
            Files.write(new File(html + "dynamic_regions_destinations-" + page + ".html").toPath(), "<a href='linktype://x'>x</a>".getBytes());
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionRegionSelectionOverview);
        RMDestinationListHostView list = (RMDestinationListHostView) ProgramStart.next(root);

        // no region was chosen before: the overview leads to the destination list, locked to it;
        // summer's Android page wins over its plain one, winter has only its plain one
        assertTrue(list.isLocked());
        WebView summer = list.findViewById(R.id.rm_webview_summer);
        WebView winter = list.findViewById(R.id.rm_webview_winter);
        assertEquals("file://" + html + "dynamic_regions_destinations-summer_android.html", shadowOf(summer).getLastLoadedUrl());
        assertEquals("file://" + html + "dynamic_regions_destinations-winter.html", shadowOf(winter).getLastLoadedUrl());

        // once the pages are loaded, the season switch fades over to the winter page
        WebViewClient client = shadowOf(summer).getWebViewClient();
        client.onPageFinished(summer, shadowOf(summer).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        list.actionSwitchSeason(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, winter.getVisibility());
        assertEquals(View.GONE, summer.getVisibility());

        // a destination link of the page: linktype://action/linkdata#title; a garbled one opens nothing
        assertTrue(client.shouldOverrideUrlLoading(summer, "linktype://regionselectionoverview/alps#Alps"));
        Intent regionMap = shadowOf(list).getNextStartedActivity();
        assertEquals(RMTopoMapRegionSelection.class.getName(), regionMap.getComponent().getClassName());
        assertEquals("alps", regionMap.getStringExtra("REGION_SELECTION_DESTINATION"));
        assertEquals("Alps", regionMap.getStringExtra("ACTIVITY_TITLE"));
        assertTrue(client.shouldOverrideUrlLoading(summer, "linktype://regionselectionoverview:x/alps#Alps"));
        assertNull(shadowOf(list).getNextStartedActivity());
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
    public void regionListShowsTheRegionsOfTheSeasonSortedByName() {
        regions("tirol:Tirol:summer", "allgaeu:Allgäu:summer", "arlberg:Arlberg:winter");
        Engine.answer("InternationalizationAPI_getValue", a -> ((String) a[2]).matches("number_of_\\w+_regions_format") ? "%d " + ((String) a[2]).split("_")[2] : "");
        Activity list = regionList(1, 2, 3);
        RecyclerView regions = list.findViewById(R.id.recyclerView);
        TextView seasonButton = list.findViewById(R.id.tvSeasonButton);

        assertEquals(Arrays.asList("Allgäu", "Tirol"), names(rows(regions)));
        assertEquals("1 winter", seasonButton.getText().toString());
        list.findViewById(R.id.grpWinterSeason).performClick();
        assertEquals(Arrays.asList("Arlberg"), names(rows(regions)));
        assertEquals("2 summer", seasonButton.getText().toString());
    }

    // A tap on a region of the list activates it: the engine is handed the region, the dialog
    // reports success, the region is remembered and a second later the 3D map opens. A row the
    // engine listed with the invalid region only says so.
    @Test
    public void tappedRegionIsActivatedThenThe3DMapOpens() {
        regions("tirol:Tirol:summer", "allgaeu:Allgäu:summer");
        Activity list = regionList(1, 2, 0);
        List<View> rows = rows(list.findViewById(R.id.recyclerView));
        assertEquals(Arrays.asList("", "Allgäu", "Tirol"), names(rows));

        rows.get(0).performClick();
        waitFor(() -> dialogSays("Sorry, an unexpected error occurred."));
        ShadowDialog.getLatestDialog().dismiss();
        rows.get(2).performClick();
        waitFor(() -> dialogSays("regionActivationSuccess"));
        assertEquals(1L, ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI().getActiveRegion());
        assertEquals("tirol", PreferenceKeys.get(PreferenceKeys.LastActiveRegion));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent map = shadowOf(list).getNextStartedActivity();
        assertEquals(RMMapView.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra("MAP_VIEW_IN_3D", false));
        assertTrue(list.isFinishing());
    }

    /** Two regions of the season with the same name get a row each, and a tap on the second activates it. */
    @Test
    public void regionsOfTheSameNameAreEachListedAndActivated() {
        regions("alpen:Alpen:summer", "alpen_ost:Alpen:summer");
        Activity list = regionList(1, 2);
        List<View> rows = rows(list.findViewById(R.id.recyclerView));
        assertEquals(Arrays.asList("Alpen", "Alpen"), names(rows));

        rows.get(1).performClick();
        waitFor(() -> dialogSays("regionActivationSuccess"));
        assertEquals(2L, ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI().getActiveRegion());
        assertEquals("alpen_ost", PreferenceKeys.get(PreferenceKeys.LastActiveRegion));
    }

    // ------------------------------------------------------------------------------------------

    /**
     * The engine's regions, "name:Display name:style" each, by index from 1 (0 is the invalid
     * region); all are for sale with their data set, and activating one makes it the active one
     * (the invalid region is refused, the active one stays).
     */
    static void regions(String... regions) {
        long[] active = {0};
        Engine.answer("DynamicRegionsAPI_getRegionCount", a -> regions.length + 1L);
        Engine.answer("DynamicRegionsAPI_getName", a -> field(regions, (Long) a[2], 0));
        Engine.answer("DynamicRegionsAPI_getRegionName", a -> field(regions, (Long) a[2], 0));
        Engine.answer("DynamicRegionsAPI_getRegionDisplayName", a -> field(regions, (Long) a[2], 1));
        Engine.answer("DynamicRegionsAPI_getRegionTitle", a -> field(regions, (Long) a[2], 1));
        Engine.answer("DynamicRegionsAPI_getRegionStyle", a -> field(regions, (Long) a[2], 2));
        Engine.answer("DynamicRegionsAPI_getRegionIndex", a -> {
            for (int i = 0; i < regions.length; i++)
                if (regions[i].startsWith(a[2] + ":"))
                    return i + 1L;
            return 0L;
        });
        Engine.answer("DynamicRegionsAPI_isPurchase", a -> (Long) a[2] > 0);
        Engine.answer("DynamicRegionsAPI_isRegionWithDataset", a -> (Long) a[2] > 0);
        Engine.answer("DynamicRegionsAPI_setActiveRegion__SWIG_0", a -> (Long) a[2] > 0 && (active[0] = (Long) a[2]) > 0);
        Engine.answer("DynamicRegionsAPI_getActiveRegion", a -> active[0]);
        // the app sizes its per-region sync-size flags by the engine's regions when it first loads
        // them (on a device, in a process with this engine); an earlier test may have loaded them
        ReflectionHelpers.setStaticField(ActivateRegionSyncSizeUtils.class, "sTasks", new ArrayList<>(Collections.nCopies(regions.length + 1, false)));
    }

    private static String field(String[] regions, long index, int field) {
        return index < 1 || index > regions.length ? "" : regions[(int) index - 1].split(":")[field];
    }

    /** The region list (from the entry dialog) of the regions the engine lists at these indices. */
    private static Activity regionList(long... indices) {
        UIntArray listed = new UIntArray();
        for (long index : indices)
            listed.add(index);
        Engine.answer("DynamicRegionsAPI_getRegionIndices", a -> Engine.address(listed));
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionEntry);
        EntryActivity entry = (EntryActivity) ProgramStart.next(root);
        entry.actionRegionlist(null);
        Activity list = ProgramStart.next(entry);
        assertTrue(list instanceof MapDownload);
        return list;
    }

    /** The list's rows, each bound as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            rows.add(row.itemView);
        }
        return rows;
    }

    private static List<String> names(List<View> rows) {
        List<String> names = new ArrayList<>();
        for (View row : rows)
            names.add(((TextView) row.findViewById(R.id.tvName)).getText().toString());
        return names;
    }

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

    static View find(View view, String text) {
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
