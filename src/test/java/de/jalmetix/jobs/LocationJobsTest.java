package de.jalmetix.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import de.jalmetix.main.RMTopoMap;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMFlyToTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Locate me on the map (location permission, the fix, the map that can show it)
 * and the SOS position; and the refusals on that path.
 */
@RunWith(HostRunner.class)
public class LocationJobsTest {

    /**
     * A device runs the next start in a new process; Robolectric keeps the app's static state, so
     * the flight that "locate me" queued for the topo map (flown once the map's Mapbox style has
     * loaded, which is the renderer's part) is dropped here, as a new process would.
     */
    @After
    public void dropQueuedFlight() throws Exception {
        Field queued = RMFlyToTask.class.getDeclaredField("queuedFlyToTask");
        queued.setAccessible(true);
        queued.set(null, null);
    }

    /** The device's GPS is on and has a fresh fix at the given place. */
    private static void gpsFix(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAltitude(900);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
    }

    /** The user answers the location permission request the screen made last. */
    private static void answerPermissionRequest(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        if (grant)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Activity openMap(Activity root) {
        root.findViewById(R.id.iv_map_preview).performClick();
        return ProgramStart.next(root);
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ProgramStart.texts(dialog.getWindow().getDecorView());
    }

    /**
     * "locate me" asks for the location permission; granted, it takes the fix and, as the
     * 3D map has no terrain there, says so and flies there on the topo map.
     */
    @Test
    public void locateMeAsksForThePermissionAndFliesToTheFixOnTheTopoMap() {
        Activity map = openMap(ProgramStart.start());
        gpsFix(47.5, 11.1);

        map.findViewById(R.id.btnFlyToUser).performClick();
        answerPermissionRequest(map, true);

        assertEquals("user_pos_outofarea_topomap_fallback", ShadowToast.getTextOfLatestToast());
        assertTrue(ProgramStart.next(map) instanceof RMTopoMap);
    }

    /**
     * On the 3D map: of two fixes in turn, "locate me" takes the latest and, as the engine's
     * map holds that position, hands it to the engine's camera.
     */
    @Test
    public void locateMeMovesThe3DMapToTheLatestFix() {
        Engine.answer("new_GeodCoordFloat__SWIG_1", a -> {
            GeodCoordFloat position = new GeodCoordFloat();
            position.setLat((Float) a[0]);
            position.setLon((Float) a[1]);
            return Engine.address(position);
        });
        Engine.answer("NavigationAPI_isValidUserPosition__SWIG_2", a -> true);
        Engine.answer("FlyToInformation_isValid", a -> true);
        float[] camera = new float[2];
        Engine.answer("NavigationAPI_setCameraTarget__SWIG_0", a -> {
            camera[0] = ((GeodCoordFloat) a[3]).getLat();
            camera[1] = ((GeodCoordFloat) a[3]).getLon();
            return null;
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gpsFix(47.5, 11.1);
        Activity map = openMap(ProgramStart.start());
        gpsFix(47.6, 11.2);

        map.findViewById(R.id.btnFlyToUser).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(47.6f, camera[0], 1e-4f);
        assertEquals(11.2f, camera[1], 1e-4f);
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    /** SOS shows the coordinates of the latest fix as fixes come; its close button hides them. */
    @Test
    public void sosShowsTheCoordinatesOfTheLatestFix() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gpsFix(47.5, 11.1);
        Activity root = ProgramStart.start();

        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionSOS, "SOS");
        Activity map = ProgramStart.next(root);

        View overlay = map.findViewById(R.id.SOSOverlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("47.500000", ((TextView) map.findViewById(R.id.tvLat)).getText().toString());
        assertEquals("11.100000", ((TextView) map.findViewById(R.id.tvLon)).getText().toString());

        gpsFix(47.6, 11.2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("47.600000", ((TextView) map.findViewById(R.id.tvLat)).getText().toString());
        assertEquals("11.200000", ((TextView) map.findViewById(R.id.tvLon)).getText().toString());

        map.findViewById(R.id.ivCloseButtonSOS).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(map.getIntent().hasExtra("SOS_MODE"));
    }

    /**
     * A refused permission: the app says the feature is unavailable and offers the app settings
     * (Android will not ask again); nothing flies.
     */
    @Test
    public void refusedLocationPermissionLeadsToTheAppSettings() {
        Activity map = openMap(ProgramStart.start());

        map.findViewById(R.id.btnFlyToUser).performClick();
        answerPermissionRequest(map, false);
        shadowOf(map).getNextStartedActivity();     // the system's permission request

        assertTrue(dialogTexts().contains("btnGivePermission"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        Intent settings = shadowOf(map).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + map.getPackageName(), settings.getDataString());
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    /** With the permission but no fix yet, "locate me" says there is no position. */
    @Test
    public void locateMeWithoutAFixSaysThereIsNoPosition() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity map = openMap(ProgramStart.start());

        map.findViewById(R.id.btnFlyToUser).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialogTexts().contains("noUserPosition"));
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    /**
     * The panorama needs the 3D terrain: at a GPS position outside it the app says so and, unlike
     * "locate me", does not fall back to the topo map.
     */
    @Test
    public void panoramaAtAPositionOutsideThe3DMapIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gpsFix(47.5, 11.1);
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionVirtualPanorama, "Panorama");
        Activity map = ProgramStart.next(root);

        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialogTexts().contains("topomap_pos_outofarea"));
        assertNull(shadowOf(map).getNextStartedActivity());
        assertEquals(View.GONE, map.findViewById(R.id.grpPanorama).getVisibility());
    }
}
