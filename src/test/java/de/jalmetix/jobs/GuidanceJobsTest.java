/*
 * Tests following a tour and the path-conditions screen against a scripted engine. Each test
 * registers answers for the engine's native calls with Engine.answer, starts the app with
 * ProgramStart, then drives screens, dialogs and touches. It asserts on started intents and
 * services, the currently followed shape and the shape IDs the engine was asked to fly to. Answers
 * record their arguments in plain lists so the number and order of engine calls can be checked.
 * The main looper is idled after each click so posted dialogs and delayed work run before the
 * assertions.
 */
package de.jalmetix.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import de.jalmetix.main.PathConditions;
import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMTourDetails;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.GeodCoordHArray;
import de.jalmetix.scarpedAPI.PathConditionArray;
import de.jalmetix.scarpedAPI.PathConditionStatus;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Follow a tour, path conditions (the most severe first, then by name). */
@RunWith(HostRunner.class)
public class GuidanceJobsTest {

    @Test
    public void followTourWhileUnpaidOpensThePurchaseScreenAndFollowsNothing() {
        RMActivity root = (RMActivity) ProgramStart.start();
        // There is no Engine.paid call in this test, so the follow action is expected to be
        // refused before any shape becomes followed.
        ScarpedApp.getInstance().actionFollowTour(root, BigInteger.valueOf(7));

        Intent purchase = shadowOf(root).getNextStartedActivity();
        assertEquals(QuickLinkFactory.IntentActionPurchasesImplicit, purchase.getStringExtra("LINK_TYPE"));
        assertTrue(purchase.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
        // Nothing was followed, so the followed shape is still the invalid ID.
        assertEquals(PreferenceKeys.InvalidShapeID, ScarpedApp.getCurrentlyFollowedShape());
    }

    @Test
    public void followTourOffersToRecordThenFollowsTheTourAndFliesToItsStart() {
        Shapes shapes = new Shapes();
        BigInteger watzmann = shapes.add("hiking", "Watzmann-Überschreitung", "html_info", "watzmann.html");
        BigInteger jenner = shapes.add("hiking", "Jenner-Runde", "html_info", "jenner.html");
        GeodCoordHArray line = TopoMapJobsTest.line(47.55f, 12.92f, 47.56f, 12.93f, 47.57f, 12.95f);
        // Only Watzmann gets a line of three points; any other shape gets an empty array, and the
        // Jenner case at the end relies on that.
        Engine.answer("ShapeDatabaseAPI_getShapeGeometryInGeodCoordinates", a -> Engine.address(watzmann.equals(a[2]) ? line : new GeodCoordHArray()));
        List<Object> flownTo = new ArrayList<>();
        // Each flight is recorded as the pair [shape, flag]; ArrayList.add returns true, so the
        // ternary always yields 0L as the engine's result.
        Engine.answer("ShapeDatabaseAPI_getFlyToInformation__SWIG_2", a -> flownTo.add(Arrays.asList(a[2], a[3])) ? 0L : 0L);
        Activity root = ProgramStart.start();
        Engine.paid();

        // No location permission is granted yet, so following the tour opens the dialog that says
        // there is no position.
        RMTourDetails tour = follow(root, watzmann);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("dialog_follow_tour_no_position_message", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // The positive button follows without recording: the tour becomes followed, one flight
        // with the flag true is recorded, and no service is started.
        dialog.findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(watzmann, ScarpedApp.getCurrentlyFollowedShape());
        assertEquals(Collections.singletonList(Arrays.asList(watzmann, true)), flownTo);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // "record" also starts the recording
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is now granted. The neutral ("record") button starts RMTrackingService
        // and flies again, which is why two flights are recorded.
        tour.actionFollowTour(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNeutral).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(RMTrackingService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(2, flownTo.size());

        // a tour the engine has no geometry for
        dialog = ShadowDialog.getLatestDialog();
        follow(root, jenner);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(watzmann, ScarpedApp.getCurrentlyFollowedShape());
    }

    /** The user opens a tour's details and taps "Follow tour". */
    private static RMTourDetails follow(Activity root, BigInteger tour) {
        // The last argument is true, and the details screen is the activity this starts.
        // ProgramStart.next hands back that screen.
        QuickLinkFactory.showShapeDetails((RMActivity) root, "Tour", "tour.html", tour, true);
        RMTourDetails details = (RMTourDetails) ProgramStart.next(root);
        // The view argument is null because the action is invoked directly rather than by a
        // button; the idle lets the dialog it posts appear.
        details.actionFollowTour(null);
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    @Test
    public void pathConditionsListTheWorsePathsMostSevereFirstAndATapFliesToThePath() {
        Shapes shapes = new Shapes();
        BigInteger almweg = shapes.add("path", "Almweg");
        BigInteger bergpfad = shapes.add("path", "Bergpfad");
        BigInteger talweg = shapes.add("path", "Talweg");
        BigInteger achenweg = shapes.add("path", "Achenweg");
        // Maps each condition's engine address to its path's shape ID. The getRenderableID answer
        // looks up a[0], the condition's address, in this map.
        Map<Long, BigInteger> paths = new HashMap<>();
        PathConditionArray conditions = new PathConditionArray();
        conditions.add(condition(paths, almweg, PathConditionStatus.yellow, "Muddy"));
        conditions.add(condition(paths, achenweg, PathConditionStatus.yellow, "Wet"));
        conditions.add(condition(paths, bergpfad, PathConditionStatus.red_and_blocked, "Closed after a rock fall"));
        conditions.add(condition(paths, talweg, PathConditionStatus.green, "Good"));
        // a condition of no path on the map
        conditions.add(condition(paths, BigInteger.valueOf(-1), PathConditionStatus.red, "Washed away"));
        Engine.answer("ShapeDatabaseAPI_getPathConditions", a -> Engine.address(conditions));
        // Shape ID + 10 here and − 10 on the way back make the round trip exact. For example,
        // Bergpfad's renderable minus 10 gives Bergpfad again.
        Engine.answer("ShapeDatabaseAPI_path_condition_t_getRenderableID", a -> paths.get(a[0]).add(BigInteger.TEN));
        Engine.answer("ShapeDatabaseAPI_getShapeIDFromShapeRenderableID", a -> ((BigInteger) a[2]).subtract(BigInteger.TEN));
        Engine.answer("InvalidShapeRenderableID_get", a -> BigInteger.valueOf(9));
        // Date.UTC counts years from 1900 and months from zero. Under the pattern dd.MM.yyyy HH:mm
        // these arguments give the text asserted below.
        Engine.answer("BerchtesgadenServerRequests_getPathConditionsLastUpdate", a -> new Date(Date.UTC(126, 5, 1, 10, 15, 0)));
        Map<String, String> texts = new HashMap<>();
        texts.put("path_conditions_updated_on_format", "Updated on %s");
        texts.put("path_conditions_updated_on_datetime_format", "dd.MM.yyyy HH:mm");
        Engine.answer("InternationalizationAPI_getValue", a -> texts.getOrDefault(a[2], ""));
        List<Object> flownTo = new ArrayList<>();
        Engine.answer("ShapeDatabaseAPI_getFlyToInformation__SWIG_2", a -> flownTo.add(a[2]) ? 0L : 0L);
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionPathConditions, "", "", null);
        Activity screen = ProgramStart.next(root);
        ListView list = screen.findViewById(R.id.list);

        // Talweg (green) is left out. Red-and-blocked Bergpfad comes first, then the yellows by
        // name: Achenweg before Almweg, since 'c' sorts before 'l'.
        assertEquals(Arrays.asList("Bergpfad / Closed after a rock fall", "Achenweg / Wet", "Almweg / Muddy"), SearchJobsTest.rows(list));
        assertEquals(View.GONE, screen.findViewById(R.id.tvNoConditionData).getVisibility());
        assertEquals("Updated on 01.06.2026 10:15", ((TextView) screen.findViewById(R.id.tvLastUpdate)).getText().toString());
        // the regional server's new conditions arrive while the user scrolls the list
        conditions.add(condition(paths, shapes.add("path", "Bachweg"), PathConditionStatus.yellow, "Icy"));
        ScarpedApp.getInstance().onPathConditionsUpdated();
        long now = SystemClock.uptimeMillis();
        // A down and a 50-pixel move with no up: the update arrives while a scroll gesture is
        // still in progress.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 10, 60, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Bachweg is yellow and sorts after Achenweg and Almweg, so it is appended last.
        assertEquals(Arrays.asList("Bergpfad / Closed after a rock fall", "Achenweg / Wet", "Almweg / Muddy", "Bachweg / Icy"), SearchJobsTest.rows(list));
        // Row 0 is Bergpfad; the flight gets its shape ID, which is recovered from its renderable
        // by subtracting 10.
        list.performItemClick(null, 0, 0);
        assertEquals(Collections.singletonList(bergpfad), flownTo);
        ((PathConditions) screen).actionShowInMap(null);
        assertTrue(shadowOf(screen).getNextStartedActivity().getBooleanExtra("SWITCH_TO_PATH_CONDITIONS", false));
    }

    /** A path's condition as the engine holds it; the path's renderable is its shape ID + 10. */
    private static ShapeDatabaseAPI.path_condition_t condition(Map<Long, BigInteger> paths, BigInteger path, PathConditionStatus status, String text) {
        ShapeDatabaseAPI.path_condition_t condition = new ShapeDatabaseAPI.path_condition_t();
        condition.setStatus(status);
        condition.setStatusText(text);
        // The key is the condition's engine address, which is the a[0] the renderable-ID answer
        // receives.
        paths.put(Engine.address(condition), path);
        return condition;
    }
}
