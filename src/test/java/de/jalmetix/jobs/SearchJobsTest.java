/*
 * Checks free-text search, category result lists, tour suggestions and tour filters. Each test
 * first adds shapes and, where needed, engine answers through Engine.answer. It then starts the
 * program and opens the screen through a quick link or an intent. Results come from background
 * work posted to the main looper, so the tests poll with runUntil and read rows through rows. Both
 * helpers are package-visible, and RoutingJobsTest also uses rows. drag and text act on the filter
 * screen's range bars and labels.
 */
package de.jalmetix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rizlee.rangeseekbar.RangeSeekBar;

import de.jalmetix.main.RMResultListHost;
import de.jalmetix.main.RMTourDetails;
import de.jalmetix.main.RMTourFilters;
import de.jalmetix.main.RMTourFiltersActivity;
import de.jalmetix.main.RMWebView;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, category result lists, tour suggestions, tour filters. */
@RunWith(HostRunner.class)
public class SearchJobsTest {

    /** Runs the main looper until the condition holds (background tasks post their results). */
    static void runUntil(BooleanSupplier condition) {
        // The deadline is 10 000 ms from now. On timeout the method returns without failing, so a
        // condition that never held shows up only in the checks after the call.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The 20 ms pause gives background threads time before the looper is idled again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // This restores the interrupt flag that the catch cleared, and the loop goes on
                // until the condition holds or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The texts of a list's rows, each row's texts joined by " / " (rows without text left out). */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as the convertView builds a fresh row view for each position. A row
            // with the texts "A" and "B" becomes "A / B".
            String row = String.join(" / ", ProgramStart.texts(list.getAdapter().getView(i, null, list)));
            // Rows that show no text are left out.
            if (!row.isEmpty())
                rows.add(row);
        }
        return rows;
    }

    @Test
    public void typedSearchListsTheMatchingShapesWithTheirRegionAndATapFliesToOne() {
        Shapes shapes = new Shapes();
        shapes.add("hut", "Kärlinger Haus", "region", "bgl");
        BigInteger watzmannhaus = shapes.add("hut", "Watzmannhaus");
        shapes.add("hut", "Blaueishütte");
        shapes.add("routing_hut", "Wimbachgrieshaus");
        // Only the region name "bgl" maps to region 3, and its display name holds a <br> that the
        // row shows as a space.
        Engine.answer("DynamicRegionsAPI_getRegionIndex", a -> "bgl".equals(a[2]) ? 3L : 0L);
        Engine.answer("DynamicRegionsAPI_getRegionDisplayName", a -> "Berchtesgadener<br>Land");
        List<Object> flownTo = new ArrayList<>();
        // Records the shape id passed in a[2]; both branches return 0L, and the ternary only lets
        // add run inside the lambda.
        Engine.answer("ShapeDatabaseAPI_getFlyToInformation__SWIG_2", a -> flownTo.add(a[2]) ? 0L : 0L);
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionSearch, "Search", "", null);
        Activity search = ProgramStart.next(root);
        EditText field = search.findViewById(R.id.etSearch);
        TextView hitInfo = search.findViewById(R.id.tvSearchHitInfo);
        ListView list = search.findViewById(R.id.lvSearchResults);

        // "haus" matches Kärlinger Haus and Watzmannhaus. Wimbachgrieshaus also contains it but is
        // not listed, so its routing_hut class is left out of this search.
        field.setText("haus");
        // The hit info becomes invisible once results are shown.
        runUntil(() -> hitInfo.getVisibility() == View.INVISIBLE);
        assertEquals(Arrays.asList("Kärlinger Haus (Berchtesgadener Land)", "Watzmannhaus"), rows(list));
        assertEquals(View.VISIBLE, list.getVisibility());
        // Position 1 is the second row, Watzmannhaus, and the engine stub records its id.
        list.performItemClick(null, 1, 1);
        assertEquals(Collections.singletonList(watzmannhaus), flownTo);

        // a word no shape holds
        field.setText("hausx");
        // The expected text comes from the same translation lookup the screen uses.
        String noHits = CommonUtils.translateString("no_hits");
        runUntil(() -> noHits.equals(hitInfo.getText().toString()));
        assertEquals(View.VISIBLE, hitInfo.getVisibility());
        // When there are no hits, the list is hidden and the hit info is shown.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void categoryListHasATabPerClassWithShapesListedByNameAndATapOpensTheDetails() {
        // The category id and title come first, then pairs of class id and class title.
        Shapes shapes = new Shapes().category("huts", "Huts", "alpine_hut", "Alpine huts", "valley_hut", "Valley huts", "bivouac", "Bivouacs");
        BigInteger watzmannhaus = shapes.add("alpine_hut", "Watzmannhaus", "html_info", "watzmannhaus.html");
        shapes.add("alpine_hut", "Kärlingerhaus", "html_info", "kaerlingerhaus.html");
        shapes.add("valley_hut", "Gasthof Hammerstiel");
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionCategorySearch, "Huts", "huts:alpine_hut", null);
        RMResultListHost host = (RMResultListHost) ProgramStart.next(root);
        TabHost tabs = host.findViewById(android.R.id.tabhost);
        ListView list = host.findViewById(android.R.id.list);
        // The first tab shows the two alpine huts.
        runUntil(() -> rows(list).size() == 2);

        // a tab for each class with shapes: the bivouacs have none
        List<String> shown = ProgramStart.texts(host.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("Alpine huts", "Valley huts")));
        assertFalse(shown.contains("Bivouacs"));
        // Watzmannhaus was added first but comes second, so the rows are sorted by name.
        assertEquals(Arrays.asList("Kärlingerhaus", "Watzmannhaus"), rows(list));
        // Position 2 reaches Watzmannhaus, the second text row, so a row without text comes before
        // the names here.
        list.performItemClick(null, 2, 2);
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(RMWebView.class.getName(), details.getComponent().getClassName());
        assertEquals("watzmannhaus.html", details.getStringExtra("URL"));
        assertEquals("Alpine huts", details.getStringExtra("ACTIVITY_TITLE"));
        // The shape id travels as the BigInteger that Shapes.add returned.
        assertEquals(watzmannhaus, details.getSerializableExtra("SHAPE_ID"));

        // the tab's own list shows its class
        tabs.setCurrentTab(2);
        runUntil(() -> rows(host.findViewById(android.R.id.list)).equals(Collections.singletonList("Gasthof Hammerstiel")));
        assertEquals(Collections.singletonList("Gasthof Hammerstiel"), rows(host.findViewById(android.R.id.list)));

        // the engine's sort item shows the screen's sort choice once and starts nothing
        int windows = WindowManagerGlobal.getInstance().getViewRootNames().length;
        QuickLinkJobsTest.tapSortItem(host, QuickLinkFactory.IntentActionCategorySearch);
        assertEquals(windows + 1, WindowManagerGlobal.getInstance().getViewRootNames().length);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void tourSuggestionsListTheToursWithLengthAndDurationNarrowedByTheSearchText() {
        // A length of 24.3 km and a duration of 12.5 h are used below to check rounding and the
        // h:mm format.
        Shapes shapes = new Shapes().category("tours", "Tours", "hiking", "Hiking", "biking", "Biking");
        shapes.add("hiking", "Watzmann-Überschreitung", "length", "24.3", "duration", "12.5", "html_info", "watzmann.html");
        BigInteger koenigssee = shapes.add("hiking", "Königssee-Runde", "length", "8", "duration", "2.5", "html_info", "koenigssee.html");
        shapes.add("biking", "Rossfeld-Radtour", "length", "31", "duration", "3");
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionTourSuggestions, "Tours", "", null);
        Activity tours = ProgramStart.next(root);
        ListView list = tours.findViewById(android.R.id.list);
        runUntil(() -> rows(list).size() == 3);

        // by name, each with its length in whole km and its duration in hours and minutes
        List<String> rows = rows(list);
        // The rows are sorted by name; startsWith allows more text after these fields. For
        // example, 2.5 h shows as 2:30 h and 24.3 km shows as 24 km.
        assertTrue(rows.get(0).startsWith("Königssee-Runde / LengthColon 8 km / 2:30 h"));
        assertTrue(rows.get(1).startsWith("Rossfeld-Radtour / LengthColon 31 km / 3:00 h"));
        assertTrue(rows.get(2).startsWith("Watzmann-Überschreitung / LengthColon 24 km / 12:30 h"));
        EditText search = tours.findViewById(R.id.etSearch);
        // "runde" matches Königssee-Runde without regard to case.
        search.setText("runde");
        runUntil(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0).startsWith("Königssee-Runde"));
        // Position 1, not 0, opens the only tour listed.
        list.performItemClick(null, 1, 1);
        Intent details = shadowOf(tours).getNextStartedActivity();
        assertEquals(RMTourDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("koenigssee.html", details.getStringExtra("URL"));
        assertEquals(koenigssee, details.getSerializableExtra("SHAPE_ID"));

        // a word no tour holds
        search.setText("runden");
        runUntil(() -> rows(list).isEmpty());
        assertEquals(Collections.emptyList(), rows(list));
    }

    // tour suggestions: the sort panel opens a second time, and a second "Sort by duration"
    // reverses the order
    @Test
    public void tourSuggestionsSortPanelOpensAgainAndReversesTheDurationOrder() {
        Shapes shapes = new Shapes().category("tours", "Tours", "hiking", "Hiking");
        shapes.add("hiking", "Jenner", "length", "6", "duration", "2.25");
        shapes.add("hiking", "Watzmann", "length", "24", "duration", "7.5");
        shapes.add("hiking", "Kehlstein", "length", "4", "duration", "1.5");
        // Sets the screen size before the program starts, so the activities it opens use this
        // configuration.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionTourSuggestions, "Tours", "", null);
        FragmentActivity tours = (FragmentActivity) ProgramStart.next(root);
        ListView list = tours.findViewById(android.R.id.list);
        runUntil(() -> rows(list).size() == 3);

        // The durations 1.5, 2.25 and 7.5 h put Kehlstein first and Watzmann last.
        TrackRulesTest.sortPanel(tours).findViewById(R.id.btnSortByDuration).performClick();
        runUntil(() -> rows(list).size() == 3 && rows(list).get(0).startsWith("Kehlstein"));
        assertTrue(rows(list).get(2).startsWith("Watzmann"));
        // The sort panel is fetched again, so this also checks that it opens a second time; the
        // second tap reverses the order.
        TrackRulesTest.sortPanel(tours).findViewById(R.id.btnSortByDuration).performClick();
        runUntil(() -> rows(list).size() == 3 && rows(list).get(0).startsWith("Watzmann"));
        assertTrue(rows(list).get(2).startsWith("Kehlstein"));
    }

    @Test
    public void tourFiltersShowTheToursRangesCountTheMatchingToursAndReturnTheChosenFilters() {
        Shapes shapes = new Shapes().category("tours", "Tours", "hiking", "Hiking", "biking", "Biking");
        shapes.add("hiking", "Watzmann-Überschreitung", "length", "24", "duration", "12.5", "ascent", "2100", "difficulty", "3");
        shapes.add("hiking", "Königssee-Runde", "length", "8", "duration", "2.5", "ascent", "150", "difficulty", "leicht");
        shapes.add("biking", "Rossfeld-Radtour", "length", "31", "duration", "3", "ascent", "900", "difficulty", "2");
        // Only the tour count format is translated, and every other key answers "".
        Engine.answer("InternationalizationAPI_getValue", a -> "show_n_tours_format".equals(a[2]) ? "Show %d tours" : "");
        Activity root = ProgramStart.start();
        // nothing in the program starts the filter screen; this is the intent its contract names
        root.startActivity(new Intent(root, RMTourFiltersActivity.class));
        RMTourFiltersActivity screen = (RMTourFiltersActivity) ProgramStart.next(root);
        TextView apply = screen.findViewById(R.id.btnApplyFilters);
        // All three tours match while no filter is set.
        runUntil(() -> "Show 3 tours".equals(apply.getText().toString()));
        // The labels span the tours' values, and the lowest ascent of 150 m shows as 100.
        assertEquals(Arrays.asList("8 - 31 km", "2:30 - 12:30 h", "100 - 2100 m"), Arrays.asList(text(screen, R.id.tvDistance),
                text(screen, R.id.tvDuration), text(screen, R.id.tvAscent)));

        // Rossfeld-Radtour's 31 km is outside 5 to 25 km, which leaves two tours.
        drag(screen, R.id.rsbDistance, 5, 25);
        runUntil(() -> "Show 2 tours".equals(apply.getText().toString()));
        assertEquals("5 - 25 km", text(screen, R.id.tvDistance));
        // Of the two tours left, only Watzmann-Überschreitung (difficulty "3") remains once hard
        // is ticked; it is the third flag in the returned array.
        screen.findViewById(R.id.cbDifficultyHard).performClick();
        runUntil(() -> "Show 1 tours".equals(apply.getText().toString()));
        // an ascent the one tour left exceeds
        drag(screen, R.id.rsbAscent, 100, 1000);
        runUntil(() -> "Show 0 tours".equals(apply.getText().toString()));
        assertEquals("100 - 1000 m", text(screen, R.id.tvAscent));
        assertFalse(apply.isEnabled());
        // Moving the range back to 2100 m lets the one tour match again.
        drag(screen, R.id.rsbAscent, 100, 2100);
        runUntil(() -> apply.isEnabled());
        assertEquals("Show 1 tours", apply.getText().toString());

        apply.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // the result reaches the list as Android hands it over, in a parcel
        Parcel parcel = Parcel.obtain();
        shadowOf(screen).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        // The copied intent has been read in full, so the parcel can be recycled.
        parcel.recycle();
        // Without the app's class loader, getParcelableExtra could not rebuild RMTourFilters from
        // the extras.
        result.setExtrasClassLoader(RMTourFilters.class.getClassLoader());
        RMTourFilters chosen = result.getParcelableExtra(RMTourFiltersActivity.EXTRA_TOUR_FILTERS);
        // With a delta of 0, the bounds must match exactly.
        assertEquals(5, chosen.getMinDistanceFilter(), 0);
        assertEquals(25, chosen.getMaxDistanceFilter(), 0);
        assertArrayEquals(new boolean[] {false, false, true}, chosen.getTourDifficultyFilter());
        // The ascent range was moved back to its full span and the duration range was never moved,
        // so neither filter is enabled.
        assertFalse(chosen.isMinAscentFilterEnabled() || chosen.isMaxAscentFilterEnabled() || chosen.isMinDurationFilterEnabled());

        // reopened with a saved minimum duration of 3.5 h, which only one tour exceeds
        RMTourFilters saved = new RMTourFilters();
        // A minimum of 3.5 h shows as 3:30 and leaves only the 12.5 h tour, since 2.5 h and 3 h
        // fall below it.
        saved.setMinDurationFilter(3.5);
        root.startActivity(new Intent(root, RMTourFiltersActivity.class).putExtra(RMTourFiltersActivity.EXTRA_TOUR_FILTERS, saved));
        RMTourFiltersActivity reopened = (RMTourFiltersActivity) ProgramStart.next(root);
        TextView reopenedApply = reopened.findViewById(R.id.btnApplyFilters);
        runUntil(() -> "Show 1 tours".equals(reopenedApply.getText().toString()));
        assertEquals("3:30 - 12:30 h", text(reopened, R.id.tvDuration));
        assertEquals("Show 1 tours", reopenedApply.getText().toString());
    }

    /** The user drags a range bar's handles to low and high. */
    private static void drag(Activity screen, int bar, float low, float high) {
        RangeSeekBar seekBar = screen.findViewById(bar);
        // Moves the handles, then calls the real-time listener by hand with the same values, as a
        // drag would report them.
        seekBar.setCurrentValues(low, high);
        seekBar.getListenerRealTime().onValuesChanging(low, high);
    }

    private static String text(Activity screen, int id) {
        // Casts the found view to TextView and returns its text as a String.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
