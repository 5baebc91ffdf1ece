package de.jalmetix.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import de.jalmetix.main.ActivitySubscriptions;
import de.jalmetix.main.RMMapView;
import de.jalmetix.main.RMSelectTopoMapBoundingBox;
import de.jalmetix.main.RMTopoMap;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.GeodCoordArray;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.GeodCoordHArray;
import de.jalmetix.scarpedAPI.GeodCoordHFloat;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.RegionSelectionDestination;
import de.jalmetix.scarpedAPI.RoutingServerRequests;
import de.jalmetix.scarpedAPI.RoutingServerRequestsCallback;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.SizeTypeArray;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.scarpedAPI.Vector2i;
import de.jalmetix.scarpedAPI.Vector2iArray;
import de.jalmetix.scarpedAPI.Vector4d;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMCustomTabLayout;
import de.jalmetix.utils.RMItemTouchHelperAdapter;
import de.jalmetix.utils.RMMapboxManager;
import de.jalmetix.utils.RMTopoManager;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static de.jalmetix.jobs.RegionJobsTest.dialogSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the Mapbox topo map, with the device's Mapbox part (stubs/engine/.../host):
 * the shapes and tracks it draws, a tap and a long press on it, route planning on it with the
 * routing server's answers, the region selection map's pins, and offline topo map downloads.
 */
@RunWith(HostRunner.class)
public class TopoMapJobsTest {

    /** Shape layers and tracks drawn, a shape's balloon, the height, the season switch. */
    @Test
    public void job21_topoMapDrawsShapesAndTracksAndAnswersTapLongPressAndSeasonSwitch() {
        Map<Long, GeodCoordHArray> shapes = Map.of(101L, line(47.60f, 12.90f, 47.61f, 12.92f), 102L, line(47.58f, 12.95f, 47.57f, 12.97f));
        SizeTypeArray layers = new SizeTypeArray();
        layers.add(5);
        ShapeIDArray layer5 = new ShapeIDArray();
        layer5.add(BigInteger.valueOf(101));
        layer5.add(BigInteger.valueOf(102));
        Engine.answer("ShapeLayerAPI_listShapeLayerIDs", a -> Engine.address(layers));
        Engine.answer("ShapeLayerAPI_isRenderingEnabled__SWIG_1", a -> true);
        Engine.answer("ShapeLayerAPI_listShapeIDsInLayer__SWIG_1", a -> Engine.address(layer5));
        Engine.answer("ShapeDatabaseAPI_getShapeGeometryInGeodCoordinates", a -> Engine.address(shapes.get(((BigInteger) a[2]).longValue())));
        Engine.answer("ShapeDatabaseAPI_getShapeObject", a -> ((BigInteger) a[2]).longValue());
        Engine.answer("ShapeObject_getID", a -> BigInteger.valueOf((Long) a[0]));
        Engine.answer("ShapeObject_getName", a -> (Long) a[0] == 101 ? "Almweg" : "Gratweg");
        tracks(Map.of(7, new float[] {47.59f, 12.91f, 47.595f, 12.93f}, 8, new float[] {47.62f, 12.88f, 47.63f, 12.89f}));
        Engine.answer("GeoProcessingAPI_getHeightFieldSample__SWIG_1", a -> { ((float[]) a[4])[0] = 1734.4f; return true; });
        Engine.answer("InternationalizationAPI_getValue", a -> "tapLatLonHeight".equals(a[2]) ? "%.3f, %.3f: %.0f m" : "");
        Activity map = open(QuickLinkFactory.IntentActionOSM, "");
        MapboxMap mapbox = readyMap(47.6, 12.92);
        until(() -> mapbox.getStyle().getLayer("LAYER_TRACK_BASE_8") != null && mapbox.getStyle().getLayer("SHAPE_LAYER_5_0") != null);

        assertEquals(Arrays.asList("101", "102"), ids(mapbox, "shapeLayerSource_5_0"));
        assertEquals(Arrays.asList(12.91, 47.59, 12.93, 47.595), coordinates(mapbox, "SOURCE_TRACK_BASE_7"));
        assertNotNull(mapbox.getStyle().getLayer("LAYER_TRACK_BASE_7"));
        touch(new LatLng(47.605, 12.91), 0);
        until(() -> ProgramStart.texts(map.getWindow().getDecorView()).contains("Almweg"));
        touch(new LatLng(47.61, 12.93), 700);
        assertEquals("47.610, 12.930: 1734 m", ShadowToast.getTextOfLatestToast());

        seasonRegions(6);
        map.findViewById(R.id.switch_season).performClick();
        until(() -> mapbox.getStyle() != null && mapbox.getStyle().getUri().equals("https://tiles.example/winter.json"));
    }

    /** A mistake: no winter map where the map stands: the season stays, the destinations are offered. */
    @Test
    public void job21_seasonSwitchWithoutAWinterRegionThereSaysSo() {
        Activity map = open(QuickLinkFactory.IntentActionOSM, "");
        MapboxMap mapbox = readyMap(47.6, 12.92);
        String style = mapbox.getStyle().getUri();
        seasonRegions();

        map.findViewById(R.id.switch_season).performClick();
        assertTrue(dialogSays("no_winter_map_for_this_region"));
        assertEquals(style, mapbox.getStyle().getUri());
    }

    /**
     * Long presses set the start, a via point and the destination; the routing server's
     * answer gives the statistics and the route's line; Save needs Pro, then persists the route.
     */
    @Test
    public void job51_longPressesPlanARouteTheServerAnswersAndSaveNeedsPro() {
        List<Integer> via = new ArrayList<>();
        Engine.answer("RoutingServerRequests_routeAsync__SWIG_1", a -> {
            via.add((int) ((GeodCoordArray) a[9]).size());
            return routeAnswer(a, 200, via.size());
        });
        RoutingServerRequests.RouteData route = new RoutingServerRequests.RouteData();
        route.setDistance(12340f);
        route.setDurationMS(BigInteger.valueOf(3 * 3600_000 + 25 * 60_000));
        route.setAscent(812.4f);
        route.setElevationMax(2307.6f);
        Engine.answer("RoutingServerRequests_getRoute", a -> Engine.address(route));
        Engine.answer("RoutingServerRequests_getCorrespondingTrackId", a -> (int) (long) (Long) a[2] + 20);
        tracks(Map.of(22, new float[] {47.60f, 12.90f, 47.605f, 12.915f, 47.61f, 12.93f, 47.62f, 12.95f}));
        List<Long> persisted = new ArrayList<>();
        Engine.answer("RoutingServerRequests_persistRoute", a -> persisted.add((Long) a[2]));
        Engine.answer("TrackManagerAPI_isTemporaryTrack", a -> !persisted.contains((long) (Integer) a[2] - 20));
        Activity map = openRoutePlanning();
        MapboxMap mapbox = RMMapboxManager.Companion.getMapviewMap();

        planStartViaAndDestination(map);
        until(() -> map.findViewById(R.id.grpProgressBar).getVisibility() == View.GONE);
        assertEquals(Arrays.asList(0, 1), via);
        assertEquals(3, mapbox.getMarkers().size());
        assertEquals(47.62, mapbox.getMarkers().get(2).getPosition().getLatitude(), 0.001);
        assertTrue(ProgramStart.texts(map.findViewById(R.id.grpRoutingStatisticsTable)).containsAll(Arrays.asList("03:25:00", "12.34 km", "2308 m", "812 m")));
        until(() -> mapbox.getStyle().getLayer("LAYER_TRACK_BASE_22") != null);
        assertEquals(8, coordinates(mapbox, "SOURCE_TRACK_BASE_22").size());

        View save = map.findViewById(R.id.btnSaveRoute);
        assertTrue(save.isEnabled());
        save.performClick();
        assertEquals(ActivitySubscriptions.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        assertTrue(persisted.isEmpty());
        Engine.paid();
        save.performClick();
        assertEquals(Arrays.asList(2L), persisted);
        assertFalse(save.isEnabled());
    }

    /**
     * In the route's waypoint list the user drags the start one slot down: the two rows show
     * their new places, and the dragged row's delete icon deletes its waypoint.
     */
    @Test
    public void job51_startDraggedDownTheWaypointListBecomesAViaAndItsRowDeletesIt() {
        Activity map = openRoutePlanning();
        planStartViaAndDestination(map);
        ((RMCustomTabLayout) map.findViewById(R.id.tabLayoutRouting)).getTabView("manage_route_tab_id").performClick();
        RecyclerView list = map.findViewById(R.id.rvManageRoute);
        until(() -> list.getChildCount() == 3);
        RecyclerView.ViewHolder start = list.findViewHolderForAdapterPosition(0), via = list.findViewHolderForAdapterPosition(1);

        // ItemTouchHelper's drag step: its callback's onMove hands the rows' positions to the list
        ((RMItemTouchHelperAdapter) list.getAdapter()).onItemMove(start.getAdapterPosition(), via.getAdapterPosition());
        until(() -> !list.isLayoutRequested());
        assertEquals(Arrays.asList("1", "routing_waypoint_name_via"), ProgramStart.texts(start.itemView).subList(0, 2));
        assertEquals("routing_waypoint_name_start", ProgramStart.texts(via.itemView).get(0));
        start.itemView.findViewById(R.id.ivDelete).performClick();
        List<Long> left = new ArrayList<>();
        RMMapboxManager.Companion.getMapviewMap().getMarkers().forEach(m -> left.add(Math.round(m.getPosition().getLatitude() * 100)));
        assertEquals(Arrays.asList(4761L, 4762L), left);
    }

    /** A mistake: no route between the points: the server's refusal is shown. */
    @Test
    public void job51_routeTheServerCannotFindShowsItsMessage() {
        Engine.answer("RoutingServerRequests_routeAsync__SWIG_1", a -> routeAnswer(a, 400, 0));
        Activity map = openRoutePlanning();

        touch(new LatLng(47.60, 12.90), 700);
        touch(new LatLng(47.62, 12.94), 700);
        map.findViewById(R.id.grpDestButton).performClick();
        assertEquals(View.VISIBLE, map.findViewById(R.id.grpProgressBar).getVisibility());
        until(() -> dialogSays("routing_failed_no_route_message"));
        assertEquals(View.GONE, map.findViewById(R.id.grpProgressBar).getVisibility());
        assertFalse(map.findViewById(R.id.btnSaveRoute).isEnabled());
    }

    /** The regions' outlines and pins on the map; a pin's balloon activates its region. */
    @Test
    public void job14_regionPinsBalloonActivatesItsRegionAndOpensTheMap() throws IOException {
        Activity root = ProgramStart.start();
        long[] active = regionSelection(true);
        Activity map = open(root, QuickLinkFactory.IntentActionRegionSelectionOverview, "alps");
        MapboxMap mapbox = readyMap(47.4, 11.4);
        until(() -> mapbox.getStyle().getSource("SUMMER_SOURCE_ID") != null);
        List<String> names = new ArrayList<>();
        ((GeoJsonSource) mapbox.getStyle().getSource("SUMMER_SOURCE_ID")).querySourceFeatures(null).forEach(f -> names.add(f.getStringProperty("Name")));
        assertEquals(Arrays.asList("bgl", "kwd"), names);

        touch(new LatLng(47.4, 11.4), 0);   // the pin amid the "kwd" outline
        until(() -> ProgramStart.texts(map.getWindow().getDecorView()).contains("Karwendel"));
        map.findViewById(R.id.btnLoadRegion).performClick();
        until(() -> shadowOf(map).peekNextStartedActivity() != null);
        assertEquals(RMMapView.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, active[0]);
    }

    /** A mistake: the engine refuses the region: the failure is shown and the map stays. */
    @Test
    public void job14_refusedRegionReportsFailureAndStaysOnTheMap() throws IOException {
        Activity root = ProgramStart.start();
        regionSelection(false);
        Activity map = open(root, QuickLinkFactory.IntentActionRegionSelectionOverview, "alps");
        readyMap(47.6, 12.95);

        touch(new LatLng(47.6, 12.95), 0);   // the pin amid the "bgl" outline
        until(() -> ProgramStart.texts(map.getWindow().getDecorView()).contains("Berchtesgadener Land"));
        map.findViewById(R.id.btnLoadRegion).performClick();
        until(() -> dialogSays("regionActivationFailure"));
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    /**
     * Two winter areas picked on the map (one left unnamed: the mistake; it takes the
     * suggested name) become Mapbox offline regions with their names and season; the coverages
     * screen opens again, now with two regions' offline topo boxes, and makes their regions beside
     * the user's, which stay stored and listed; one is deleted.
     */
    @Test
    public void job18_pickedAreasAreDownloadedKeptBesideTheCoveragesAndDeleted() throws Exception {
        engineTopoMap();
        Activity root = ProgramStart.start();
        Engine.paid();
        Activity coverages = openCoverages(root);
        downloadArea(coverages, "Hochkalter");
        downloadArea(coverages, "");
        OfflineRegion[] areas = listed(OfflineManager.getInstance(root));
        OfflineRegion region = areas[0];
        assertTrue(new JSONObject(new String(region.getMetadata())).getBoolean("JSON_FIELD_REGION_IS_WINTER"));
        assertEquals("https://tiles.example/winter.json", region.getDefinition().getStyleURL());
        assertTrue(RMMapboxManager.Companion.getMapviewMap().getProjection().getVisibleRegion().latLngBounds.contains(region.getDefinition().getBounds()));
        assertEquals(15, region.getDefinition().getMaxZoom(), 0);
        String suggested = new JSONObject(new String(areas[1].getMetadata())).getString("JSON_FIELD_REGION_NAME");
        assertTrue(suggested.matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"));

        // the user closes the screen; two regions' data bring offline topo boxes; the screen opens again
        coverages.finish();
        offlineTopoBoxes();
        coverages = openCoverages(root);
        OfflineRegion[] stored = listed(OfflineManager.getInstance(root));
        assertEquals(4, stored.length);
        assertEquals("Hochkalter", new JSONObject(new String(stored[0].getMetadata())).getString("JSON_FIELD_REGION_NAME"));
        assertEquals(11.2, stored[3].getDefinition().getBounds().getLonWest(), 1e-5);
        assertEquals(Arrays.asList("ActivityOSM Berchtesgadener Land", "ca 4 MB", "Downloaded", "ActivityOSM Karwendel", "ca 4 MB", "Downloaded"),
                rows(coverages.findViewById(R.id.coverages_topo_map_fragment).findViewById(R.id.recyclerView)));

        // opened once more, the coverage regions stored: the user's list holds the user's maps alone
        coverages.finish();
        coverages = openCoverages(root);
        RecyclerView list = coverages.findViewById(R.id.offline_topo_maps_fragment).findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Hochkalter", "Edit", "Delete", suggested, "Edit", "Delete"), rows(list));

        RegionJobsTest.rows(list).get(0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(suggested, "Edit", "Delete"), rows(list));
        OfflineRegion[] left = listed(OfflineManager.getInstance(root));
        assertEquals(Arrays.asList(stored[1].getID(), stored[2].getID(), stored[3].getID()), Arrays.asList(left[0].getID(), left[1].getID(), left[2].getID()));
    }

    // ------------------------------------------------------------------------------------------

    /** The engine's topo map: its zoom range and the tile server's style URL. */
    private static void engineTopoMap() {
        Engine.answer("ScarpedApplication_getTopoNavigationBBMinZoom", a -> 8);
        Engine.answer("ScarpedApplication_getTopoNavigationBBMaxZoom", a -> 16);
        Engine.answer("ScarpedApplication_getTileServerStyleURL", a -> "https://tiles.example/##STYLE##.json");
    }

    /**
     * The map the test opened. When the test ends the user deletes the planned route and leaves the
     * map (it pauses): the app keeps both in its process-wide state, which lives on to the next test.
     */
    private static Activity screen;

    @After
    public void leaveTheMap() {
        if (screen != null) {
            if (((RMTopoMap) screen).getCurrentMode() == RMTopoMap.TopoMapMode.Routing)
                screen.findViewById(R.id.btnDeleteRoute).performClick();
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        }
        screen = null;
    }

    /** The program starts; its root menu opens a quick link's screen. */
    private static Activity open(String action, String data) {
        return open(ProgramStart.start(), action, data);
    }

    private static Activity open(Activity root, String action, String data) {
        engineTopoMap();
        QuickLinkFactory.startActivity(root, action, "", data, null);
        return screen = ProgramStart.next(root);
    }

    /** Waits for the Mapbox map and the style the screen asked for; the user then moves it to lat/lon at zoom 12. */
    private static MapboxMap readyMap(double lat, double lon) {
        until(() -> RMMapboxManager.Companion.getMapviewMap() != null && RMMapboxManager.Companion.getMapviewMap().getStyle() != null
                && RMTopoManager.Companion.mapViewFinishedLoading());
        MapboxMap mapbox = RMMapboxManager.Companion.getMapviewMap();
        mapbox.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 12));
        return mapbox;
    }

    /** Route planning on the topo map. */
    /** Long presses set the start, a via point and the destination. */
    private static void planStartViaAndDestination(Activity map) {
        touch(new LatLng(47.60, 12.90), 700);
        touch(new LatLng(47.61, 12.93), 700);
        map.findViewById(R.id.grpViaButton).performClick();
        touch(new LatLng(47.62, 12.94), 700);
        map.findViewById(R.id.grpDestButton).performClick();
    }

    private static Activity openRoutePlanning() {
        Activity map = open(QuickLinkFactory.IntentActionOSM, QuickLinkFactory.IntentActionRouting);
        readyMap(47.61, 12.92);
        return map;
    }

    /** Runs the main looper, the clock going on, until the condition holds (background work posts to it). */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The user's finger on the map at a position, held for a time (a long press from 500 ms). */
    private static void touch(LatLng at, long holdMillis) {
        View view = RMMapboxManager.Companion.getMapView();
        PointF p = RMMapboxManager.Companion.getMapviewMap().getProjection().toScreenLocation(at);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, p.x, p.y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static GeodCoordHArray line(float... latLon) {
        GeodCoordHArray line = new GeodCoordHArray();
        for (int i = 0; i < latLon.length; i += 2) {
            GeodCoordFloat position = new GeodCoordFloat();
            position.setLat(latLon[i]);
            position.setLon(latLon[i + 1]);
            GeodCoordHFloat point = new GeodCoordHFloat();
            point.setGeodCoord(position);
            line.add(point);
        }
        return line;
    }

    /** The engine's tracks (id to lat/lon samples), all shown. */
    static void tracks(Map<Integer, float[]> samples) {
        IntArray ids = new IntArray();
        samples.keySet().stream().sorted().forEach(ids::add);
        Engine.answer("TrackManagerAPI_getTrackIds__SWIG_1", a -> Engine.address(ids));
        Engine.answer("TrackManagerAPI_isTrackRenderingEnabled", a -> true);
        Engine.answer("TrackManagerAPI_trackExists", a -> samples.containsKey(a[2]));
        Engine.answer("TrackManagerAPI_calculateSampleCount__SWIG_1", a -> (long) samples.get(a[2]).length / 2);
        Engine.answer("TrackManagerAPI_calculateLatLonHeightShort", a -> {
            int i = (int) (long) (Long) a[3];
            ((float[]) a[4])[0] = samples.get(a[2])[2 * i];
            ((float[]) a[5])[0] = samples.get(a[2])[2 * i + 1];
            return null;
        });
    }

    /** The routing server answers the request soon after, through its callback. */
    private static Object routeAnswer(Object[] request, int code, long routeId) {
        RoutingServerRequests.ResultRoute result = new RoutingServerRequests.ResultRoute();
        result.setCode(code);
        result.setRouteID(routeId);
        new Handler(Looper.getMainLooper()).post(() -> ((RoutingServerRequestsCallback) request[13]).onRouteResult(result));
        return null;
    }

    /** Winter regions where the map stands (none: no winter map there); they can be activated. */
    private static void seasonRegions(long... regions) {
        UIntArray winter = new UIntArray();
        Arrays.stream(regions).forEach(winter::add);
        Engine.answer("DynamicRegionsAPI_getContainingRegions__SWIG_1", a -> "winter".equals(a[4]) ? Engine.address(winter) : Engine.address(new UIntArray()));
        Engine.answer("DynamicRegionsAPI_isRegionWithDataset", a -> true);
        Engine.answer("GeodCoordFloat_isValid", a -> true);
        long[] active = {-1};
        Engine.answer("DynamicRegionsAPI_setActiveRegion__SWIG_0", a -> { active[0] = (Long) a[2]; return true; });
        Engine.answer("DynamicRegionsAPI_getActiveRegion", a -> active[0]);
    }

    /** The regions' pin image, as their data brings it into the app's images (after the program's start). */
    static void regionPin() throws IOException {
        File images = new File(Utils.getImagesDir());
        images.mkdirs();
        try (FileOutputStream pin = new FileOutputStream(new File(images, "icon_region_selection_pin_summer.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, pin);
        }
    }

    /**
     * The destination "alps" with two regions, their outlines and pin as the region data brings
     * them; the engine activates a region when asked (if it may). Returns the active region.
     */
    private static long[] regionSelection(boolean activateable) throws IOException {
        regionPin();
        String persistents = ScarpedApp.getInstance().getPersistentsPath();
        new File(persistents, "outlines").mkdirs();
        Files.writeString(new File(persistents, "outlines/outlines.json").toPath(), "{\"type\":\"FeatureCollection\",\"features\":["
                + outline("bgl", "[12.8,47.5],[13.1,47.5],[13.1,47.7],[12.8,47.7],[12.8,47.5]") + ","
                + outline("kwd", "[11.2,47.3],[11.6,47.3],[11.6,47.5],[11.2,47.5],[11.2,47.3]") + "]}");
        RegionSelectionDestination alps = new RegionSelectionDestination();
        StringArray styles = new StringArray();
        styles.add("summer");
        alps.setStyles(styles);
        Vector4d box = new Vector4d();
        box.setX(47.0);
        box.setY(11.0);
        box.setZ(48.0);
        box.setW(13.5);
        alps.setVisibleBBox(box);
        alps.setNavigationBBox(box);
        Engine.answer("DynamicRegionsAPI_getRegionSelectionDestination", a -> "alps".equals(a[2]) ? Engine.address(alps) : 0L);
        Engine.answer("DynamicRegionsAPI_getRegionIndex", a -> "bgl".equals(a[2]) ? 3L : "kwd".equals(a[2]) ? 4L : -1L);
        Engine.answer("DynamicRegionsAPI_getRegionDisplayName", a -> (Long) a[2] == 3 ? "Berchtesgadener Land" : "Karwendel");
        long[] active = {-1};
        Engine.answer("DynamicRegionsAPI_setActiveRegion__SWIG_0", a -> {
            if (activateable) active[0] = (Long) a[2];
            return activateable;
        });
        Engine.answer("DynamicRegionsAPI_getActiveRegion", a -> active[0]);
        return active;
    }

    private static String outline(String name, String ring) {
        return "{\"type\":\"Feature\",\"properties\":{\"Name\":\"" + name + "\"},\"geometry\":{\"type\":\"Polygon\",\"coordinates\":[[" + ring + "]]}}";
    }

    /** The offline coverages screen, as its link opens it. */
    private static Activity openCoverages(Activity root) {
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionOSMCoverages);
        return ProgramStart.next(root);
    }

    /** On the offline coverages screen, the user picks a winter area on the map, downloads it and names it. */
    private static void downloadArea(Activity coverages, String name) {
        View offline = coverages.findViewById(R.id.offline_topo_maps_fragment);
        offline.findViewById(R.id.btnDownload).performClick();
        Intent request = shadowOf(coverages).peekNextStartedActivityForResult().intent;
        Activity pick = ProgramStart.next(coverages);
        MapboxMap mapbox = readyMap(47.6, 12.92);
        pick.findViewById(R.id.grpWinterSeason).performClick();
        until(() -> mapbox.getStyle() != null && mapbox.getStyle().getUri().contains("winter"));
        mapbox.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(47.6, 12.92), 12));
        pick.findViewById(R.id.btnDownload).performClick();
        assertTrue(pick instanceof RMSelectTopoMapBoundingBox && pick.isFinishing());
        shadowOf(coverages).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(name);
        dialog.findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(pick);   // the finished picker leaves the screen
    }

    /** Two regions' data brought their offline topo boxes, one each, zoom 10 to 14. */
    private static void offlineTopoBoxes() {
        Vector2i zoom = new Vector2i();
        zoom.setX(10);
        zoom.setY(14);
        Vector2iArray zooms = new Vector2iArray();
        zooms.add(zoom);
        // south-west and north-east corner of each region's box
        GeodCoordArray[] corners = {new GeodCoordArray(), new GeodCoordArray(), new GeodCoordArray(), new GeodCoordArray()};
        float[] latLon = {47.5f, 12.8f, 47.7f, 13.1f, 47.3f, 11.2f, 47.5f, 11.6f};
        for (int i = 0; i < corners.length; i++) {
            GeodCoordFloat corner = new GeodCoordFloat();
            corner.setLat(latLon[2 * i]);
            corner.setLon(latLon[2 * i + 1]);
            corners[i].add(corner);
        }
        Engine.answer("DynamicRegionsAPI_getRegionCount", a -> 2L);
        Engine.answer("DynamicRegionsAPI_getRegionDisplayName", a -> (Long) a[2] == 0 ? "Berchtesgadener Land" : "Karwendel");
        Engine.answer("DynamicRegionsAPI_getOfflineTopoBBZoom", a -> Engine.address(zooms));
        Engine.answer("DynamicRegionsAPI_getOfflineTopoBBSW", a -> Engine.address(corners[2 * (int) (long) (Long) a[2]]));
        Engine.answer("DynamicRegionsAPI_getOfflineTopoBBNE", a -> Engine.address(corners[2 * (int) (long) (Long) a[2] + 1]));
    }

    /** The texts of a list's rows. */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (View row : RegionJobsTest.rows(list))
            texts.addAll(ProgramStart.texts(row));
        return texts;
    }

    /** The regions in the device's offline store. */
    private static OfflineRegion[] listed(OfflineManager store) {
        OfflineRegion[][] listed = new OfflineRegion[1][];
        store.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] regions) {
                listed[0] = regions;
            }

            @Override
            public void onError(String error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return listed[0];
    }

    private static List<String> ids(MapboxMap mapbox, String sourceId) {
        List<String> ids = new ArrayList<>();
        ((GeoJsonSource) mapbox.getStyle().getSource(sourceId)).querySourceFeatures(null).forEach(f -> ids.add(f.id()));
        return ids;
    }

    /** The lon/lat pairs (rounded to 1e-4) of a source's first line. */
    private static List<Double> coordinates(MapboxMap mapbox, String sourceId) {
        Feature line = ((GeoJsonSource) mapbox.getStyle().getSource(sourceId)).querySourceFeatures(null).get(0);
        List<Double> coordinates = new ArrayList<>();
        ((LineString) line.geometry()).coordinates().forEach(p -> {
            coordinates.add(Math.round(p.longitude() * 1e4) / 1e4);
            coordinates.add(Math.round(p.latitude() * 1e4) / 1e4);
        });
        return coordinates;
    }
}
