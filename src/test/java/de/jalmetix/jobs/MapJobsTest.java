package de.jalmetix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import de.jalmetix.main.ActivitySubscriptions;
import de.jalmetix.main.RMGenericMapActivity;
import de.jalmetix.main.RMMapView;
import de.jalmetix.main.RMTopoMap;
import de.jalmetix.main.RMWebView;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.SyncPersistentsProgressCallback;
import de.jalmetix.scarpedAPI.TerrainCoordinates;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.ActivateRegionSyncSizeUtils;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The engine map in 3D and 2D, the topo map, the virtual panorama and the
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

    /** The map opens in 3D and remembers it; its 2D/3D button switches to the 2D map. */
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
     * From the 3D map's own menu (the engine's quick links of 3dview): north up reaches the
     * engine's turnNorth, a link entry opens its screen, an entry of no screen opens nothing.
     */
    @Test
    public void mapMenuNorthUpTurnsTheEngineAndALinkOpensItsScreen() {
        QuickLinkJobsTest.quickLinkMenu(QuickLinkFactory.IntentAction3DView, QuickLinkJobsTest.item("North up", "alignnorth", "", "align_north"),
                QuickLinkJobsTest.cell("Help", "htmlview", "file:///help.html", 1), QuickLinkJobsTest.cell("Nowhere", "nosuchscreen", "", 2));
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
     * On the engine's regions: panned into regions other than the active one, the map offers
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

    /** The map's topo button opens the topo map, which the root's map button then reopens. */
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
     * The panorama asks where to stand; after "tap", a tap on the map stands the camera on
     * the engine's terrain there, at its height, with the phone as camera; the phone's yaw and
     * pitch show and turn the camera; its end button turns it off. A tap off the terrain (into the
     * sky) moves nothing: the map says the place is out of its area.
     */
    @Test
    public void panoramaStandsTheCameraOnTheTappedTerrainAndEndsOnItsButton() {
        GeodCoordDouble watzmann = new GeodCoordDouble();
        watzmann.setLat(47.555);
        watzmann.setLon(12.922);
        TerrainCoordinates terrain = new TerrainCoordinates();
        terrain.setGeodCoord(watzmann);
        TerrainCoordinates sky = new TerrainCoordinates();
        sky.setGeodCoord(new GeodCoordDouble());
        Engine.answer("ScarpedRendererAPI_getTerrainCoordinates__SWIG_1", a -> Engine.address((Integer) a[3] > 300 ? terrain : sky));
        Engine.answer("new_GeodCoordFloat__SWIG_1", a -> {
            GeodCoordFloat position = new GeodCoordFloat();
            position.setLat((Float) a[0]);
            position.setLon((Float) a[1]);
            return Engine.address(position);
        });
        Engine.answer("new_GeodCoordDouble__SWIG_1", a -> {
            GeodCoordDouble position = new GeodCoordDouble();
            position.setLat((Double) a[0]);
            position.setLon((Double) a[1]);
            return Engine.address(position);
        });
        Engine.answer("NavigationAPI_isValidUserPosition__SWIG_2", a -> ((GeodCoordDouble) a[3]).getLat() > 47);
        Engine.answer("FlyToInformation_isValid", a -> true);
        Engine.answer("GeoProcessingAPI_getHeightFieldSample__SWIG_0", a -> (((float[]) a[4])[0] = 2713f) > 0);
        List<Object> camera = new ArrayList<>();
        Engine.answer("NavigationAPI_setCamera__SWIG_1", a -> camera.addAll(Arrays.asList(((GeodCoordFloat) a[3]).getLat(), ((GeodCoordFloat) a[3]).getLon(), a[4])));
        // what the engine's navigation is told: phone as camera on or off, the camera's heading
        List<Object> engine = new ArrayList<>();
        Engine.answer("NavigationAPI_setPhoneAsCameraMode", a -> engine.add(a[2]));
        Engine.answer("NavigationAPI_setHeading", a -> engine.add(a[2]));
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionVirtualPanorama, "Panorama");
        RMMapView map = (RMMapView) ProgramStart.next(root);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNeutral).performClick();

        tap(map, 200, 100);
        RegionJobsTest.waitFor(() -> RegionJobsTest.dialogSays("map_target_outofarea"));
        assertEquals(Arrays.asList(), camera);
        assertEquals(Arrays.asList(), engine);

        // chosen again from the map's menu, as the user would
        QuickLinkFactory.startActivity(map, QuickLinkFactory.IntentActionVirtualPanorama, "Panorama");
        map = (RMMapView) ProgramStart.next(map);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNeutral).performClick();
        tap(map, 200, 500);
        RegionJobsTest.waitFor(() -> !camera.isEmpty());
        assertEquals(Arrays.asList(47.555f, 12.922f, 2713f), camera);
        assertTrue(ScarpedApp.getInstance().getDeviceAsCameraMode());
        assertEquals(View.VISIBLE, map.findViewById(R.id.grpPanorama).getVisibility());

        ScarpedApp.getInstance().onYawPitchRollChanged(370.4, 35.6, 0, 370.4, 35.6, 0);
        assertEquals("Yaw: 10", ((TextView) map.findViewById(R.id.tvYaw)).getText().toString());
        assertEquals("Pitch: 36", ((TextView) map.findViewById(R.id.tvPitch)).getText().toString());

        map.findViewById(R.id.btnEndPanoramaMode).performClick();
        assertFalse(ScarpedApp.getInstance().getDeviceAsCameraMode());
        assertEquals(View.GONE, map.findViewById(R.id.grpPanorama).getVisibility());
        assertEquals(Arrays.asList(true, (float) Math.toRadians(370.4), false), engine);
    }

    /** A finger's short tap on the engine map at a screen position, as the map's touch handling takes it. */
    private static void tap(RMMapView map, float x, float y) {
        long down = SystemClock.uptimeMillis();
        map.getGLView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        map.getGLView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The map shows its compass unless the setting "show compass" is off. */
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
