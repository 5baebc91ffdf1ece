package de.jalmetix.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import de.jalmetix.main.ActivitySubscriptions;
import de.jalmetix.main.RMGenericMapActivity;
import de.jalmetix.main.RMMapView;
import de.jalmetix.main.RMTopoMap;
import de.jalmetix.main.RMWebView;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.MenuListing;
import de.jalmetix.scarpedAPI.SyncPersistentsProgressCallback;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.ActivateRegionSyncSizeUtils;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 20, 21, 22 and 27: the engine map in 3D and 2D, the topo map, the virtual panorama and the
 * map's compass, reached from the root menu's map button and quick links; and the engine map's
 * Pro-only slope layer.
 */
@RunWith(HostRunner.class)
public class MapJobsTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static Activity openMap(Activity root) {
        root.findViewById(R.id.iv_map_preview).performClick();
        return ProgramStart.next(root);
    }

    /** Job 20: the map opens in 3D and remembers it; its 2D/3D button switches to the 2D map. */
    @Test
    public void engineMapOpensIn3DAndItsButtonSwitchesTo2D() {
        Activity map = openMap(ProgramStart.start());

        assertTrue(map instanceof RMMapView);
        assertEquals(RMGenericMapActivity.MAP_MODE_GL_MAP_3D, prefs().getInt("LAST_USED_MAP_MODE", 0));
        TextView toggle = map.findViewById(R.id.btnToggle2D3D);
        assertEquals("2D", toggle.getText().toString());

        toggle.performClick();
        Activity map2D = ProgramStart.next(map);

        assertTrue(map2D instanceof RMMapView);
        assertFalse(prefs().getBoolean("MAP_VIEW_IN_3D", true));
        assertEquals(RMGenericMapActivity.MAP_MODE_GL_MAP_2D, prefs().getInt("LAST_USED_MAP_MODE", 0));
        assertEquals("3D", ((TextView) map2D.findViewById(R.id.btnToggle2D3D)).getText().toString());
    }

    private static int itemId(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++)
            if (title.contentEquals(menu.getItem(i).getTitle()))
                return menu.getItem(i).getItemId();
        throw new AssertionError(title);
    }

    /**
     * Job 20 from the 3D map's own menu (the engine's quick links of 3dview): north up reaches the
     * engine's turnNorth, a link entry opens its screen, an entry of no screen opens nothing.
     */
    @Test
    public void mapMenuNorthUpTurnsTheEngineAndALinkOpensItsScreen() {
        MenuListing links = QuickLinkJobsTest.menu(new Object[] {"North up", "alignnorth", "", "align_north", 0L, 0L, 0L, 0L},
                QuickLinkJobsTest.cell("Help", "htmlview", "file:///help.html", 1), QuickLinkJobsTest.cell("Nowhere", "nosuchscreen", "", 2));
        Engine.answer("MenuStructureAPI_hasQuickLinkMenu", a -> QuickLinkFactory.IntentAction3DView.equals(a[2]));
        Engine.answer("MenuStructureAPI_getQuickLinkMenu", a -> Engine.address(links));
        AtomicInteger turned = new AtomicInteger();
        Engine.answer("NavigationAPI_turnNorth", a -> turned.incrementAndGet());
        Activity map = openMap(ProgramStart.start());
        Menu menu = shadowOf(map).getOptionsMenu();

        menu.performIdentifierAction(R.id.align_north, 0);
        RegionJobsTest.waitFor(() -> turned.get() == 1);
        assertEquals(null, shadowOf(map).getNextStartedActivity());
        menu.performIdentifierAction(itemId(menu, "Nowhere"), 0);
        assertEquals(null, shadowOf(map).getNextStartedActivity());
        menu.performIdentifierAction(itemId(menu, "Help"), 0);
        assertTrue(ProgramStart.next(map) instanceof RMWebView);
    }

    /**
     * Job 20 on the engine's regions: panned into regions other than the active one, the map offers
     * the first of them with its season and the download size the engine reports; panned back into
     * the active region, the offer goes. Paid, the slope layer goes to the engine.
     */
    @Test
    public void engineMapOffersTheRegionUnderTheCameraAndPaidTheSlopeLayer() throws Exception {
        // a new process: the sync-size helper keeps one flag per engine region from its class load on
        ReflectionHelpers.setStaticField(ActivateRegionSyncSizeUtils.class, "sTasks", new java.util.ArrayList<>(java.util.Collections.nCopies(8, false)));
        UIntArray underCamera = new UIntArray();
        underCamera.add(2);
        String[] decoLayer = {""};
        Engine.answer("DynamicRegionsAPI_getActiveRegion", a -> 2L);
        Engine.answer("DynamicRegionsAPI_getContainingRegions__SWIG_0", a -> Engine.address(underCamera));
        Engine.answer("DynamicRegionsAPI_getRegionStyle", a -> (Long) a[2] == 5L ? "winter" : "summer");
        Engine.answer("DynamicRegionsAPI_getActivateRegionSyncSize", a -> {
            ((SyncPersistentsProgressCallback) a[4]).onProgressUpdate(0, (Long) a[2] == 5L ? 25L << 20 : 1L << 20);
            return true;
        });
        Engine.answer("DynamicRegionsAPI_setDecoLayer", a -> decoLayer[0] = (String) a[2]);
        Engine.answer("DynamicRegionsAPI_getDecoLayer", a -> decoLayer[0]);
        Activity root = ProgramStart.start();
        Engine.paid();
        RMMapView map = (RMMapView) openMap(root);
        View offer = map.findViewById(R.id.grpLoadRegion);
        assertEquals(View.GONE, offer.getVisibility());

        underCamera.clear();
        underCamera.add(5);
        underCamera.add(7);
        map.drawFrameFinished(false);
        assertEquals(View.VISIBLE, offer.getVisibility());
        assertEquals("generic_activate_region_message_winter", ((TextView) map.findViewById(R.id.tvLoadRegionName)).getText().toString());
        TextView size = map.findViewById(R.id.tvLoadRegionSize);
        RegionJobsTest.waitFor(() -> "25MB".equals(size.getText().toString()));

        underCamera.add(2);
        map.drawFrameFinished(false);
        assertEquals(View.GONE, offer.getVisibility());

        map.findViewById(R.id.btnToggleSlopesLayer).performClick();
        assertEquals("slopes-tms", decoLayer[0]);
        assertEquals(View.VISIBLE, map.findViewById(R.id.ivSlopesLayerLegend).getVisibility());
        assertEquals(null, shadowOf(map).getNextStartedActivity());
    }

    /** Job 21: the map's topo button opens the topo map, which the root's map button then reopens. */
    @Test
    public void topoMapButtonOpensTheTopoMapAndTheMapButtonReturnsToIt() {
        Activity root = ProgramStart.start();
        Activity map = openMap(root);

        map.findViewById(R.id.btnTopoMap).performClick();
        Activity topo = ProgramStart.next(map);

        assertTrue(topo instanceof RMTopoMap);
        assertEquals(RMGenericMapActivity.MAP_MODE_TOPO_MAP, prefs().getInt("LAST_USED_MAP_MODE", 0));
        assertTrue(openMap(root) instanceof RMTopoMap);
    }

    /**
     * Job 22: the panorama asks where to stand: by GPS or by a tap on the map; choosing the tap
     * explains it and leaves the map waiting for it.
     */
    @Test
    public void panoramaOffersGpsOrTapAndThenWaitsForTheTap() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionVirtualPanorama, "Panorama");
        Activity map = ProgramStart.next(root);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(ProgramStart.texts(dialog.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("panorama_choose_pos_gps", "panorama_choose_pos_tap", "Cancel")));

        dialog.findViewById(R.id.btnNeutral).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("panorama_choose_pos_tap_instruction_message", ShadowToast.getTextOfLatestToast());
        assertTrue(map.getIntent().getBooleanExtra(PreferenceKeys.PhoneToCameraModeWaitingForTap, false));
    }

    /** Job 27: the map shows its compass unless the setting "show compass" is off. */
    @Test
    public void mapCompassFollowsTheShowCompassSetting() {
        Activity root = ProgramStart.start();
        View compass = openMap(root).findViewById(R.id.compass_overlay);
        assertEquals(View.VISIBLE, compass.getVisibility());
        assertEquals(1f, compass.getAlpha(), 0f);

        prefs().edit().putBoolean("SHOW_COMPASS", false).commit();

        assertEquals(0f, openMap(root).findViewById(R.id.compass_overlay).getAlpha(), 0f);
    }

    /** The slope layer is a Pro feature: unpaid, its button opens the purchase screen instead. */
    @Test
    public void slopeLayerIsRefusedWhileUnpaid() {
        Activity map = openMap(ProgramStart.start());

        map.findViewById(R.id.btnToggleSlopesLayer).performClick();
        Intent next = shadowOf(map).peekNextStartedActivity();

        assertEquals(ActivitySubscriptions.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
        assertEquals(View.GONE, map.findViewById(R.id.ivSlopesLayerLegend).getVisibility());
    }
}
