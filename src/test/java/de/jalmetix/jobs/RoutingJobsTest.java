/*
 * Checks engine routing on the 3D map. Each test opens the map through the routing quick link and
 * reads the activity that the root started. longTapAndChoose reports a tap to the app as the
 * engine would and clicks a button in the dialog that shows up, idling the main looper after each
 * step. The first test sets a start and an end point, then asks for a route with no routing data.
 * The second adds routing points as shapes and checks that the start and destination lists filter
 * independently.
 */
package de.jalmetix.jobs;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import de.jalmetix.main.RMMapView;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Planning a route with the engine's own routing in the 3D map; there is no routing data
 * here. (Route planning on the topo map with the routing server: TopoMapJobsTest.)
 */
@RunWith(HostRunner.class)
public class RoutingJobsTest {

    /** The engine reports a long tap on the 3D map at lat/lon; the overlay offers it as a point. */
    private static void longTapAndChoose(float lat, float lon, int button) {
        // The third argument is true for a long tap. The looper is idled so the posted dialog
        // exists before getLatestAlertDialog reads it; the second idle lets the effects of the
        // click land.
        ScarpedApp.getInstance().notifyAboutTap(lat, lon, true);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void engineRoutingBetweenTwoChosenPointsReportsNoRouteWithoutRoutingData() {
        Activity root = ProgramStart.start();
        // Only the root starts the map, so ProgramStart.next(root) can read it back.
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionRouting);
        Activity map = ProgramStart.next(root);
        assertTrue(map instanceof RMMapView);
        assertEquals(View.VISIBLE, map.findViewById(R.id.routingOverlay).getVisibility());
        View start = map.findViewById(R.id.routingStarten);
        // With no points chosen yet, the start button is disabled.
        assertFalse(start.isEnabled());

        longTapAndChoose(47.60f, 12.90f, R.id.btn_pointStart);
        longTapAndChoose(47.55f, 12.95f, R.id.btn_pointEnd);
        // It is enabled only after both a start and an end point have been chosen.
        assertTrue(start.isEnabled());
        // both points are kept for the next start of the map
        assertTrue(PreferenceManager.getDefaultSharedPreferences(map).contains("ROUTING_POINT_START_LAT"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(map).contains("ROUTING_POINT_TARGET_LAT"));

        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without routing data the engine finds no route, and a toast reports this.
        assertEquals(map.getString(R.string.NoRouteFound), ShadowToast.getTextOfLatestToast());
        // The default here is true, so the check passes only if false has been stored, not if the
        // key is simply missing.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(map).getBoolean("ROUTING_STARTED", true));
    }

    /** The start field's list keeps offering every routing point while the destination field narrows its own. */
    @Test
    public void engineRoutingStartListKeepsAllPointsWhileTheDestinationIsTyped() {
        // The three routing points are added before the program starts and the map opens.
        Shapes shapes = new Shapes();
        shapes.add("routing_point", "Jenner");
        shapes.add("routing_point", "Königssee");
        shapes.add("routing_point", "Watzmannhaus");
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionRouting);
        Activity map = ProgramStart.next(root);
        ListView startList = map.findViewById(R.id.listChoosePointStart);
        // Focusing the start field opens its choice group, which lists all three points in the
        // order they were added.
        map.findViewById(R.id.SpinnerStart).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, map.findViewById(R.id.grpChooseStart).getVisibility());
        assertEquals(Arrays.asList("Jenner", "Königssee", "Watzmannhaus"), SearchJobsTest.rows(startList));

        EditText end = map.findViewById(R.id.SpinnerEnd);
        end.requestFocus();
        // The lower-case "watz" still matches Watzmannhaus, so the matching ignores case.
        end.setText("watz");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("Watzmannhaus"), SearchJobsTest.rows(map.findViewById(R.id.listChoosePointEnd)));
        assertEquals(View.VISIBLE, map.findViewById(R.id.grpChooseStart).getVisibility());
        // The start list keeps all three points while the destination field is being typed.
        assertEquals(Arrays.asList("Jenner", "Königssee", "Watzmannhaus"), SearchJobsTest.rows(startList));
    }
}
