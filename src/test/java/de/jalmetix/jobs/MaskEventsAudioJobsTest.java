/*
 * Robolectric tests, run by HostRunner, that drive the app's screens against a faked engine.
 * Engine.answer stubs each native call by its name, and each test starts the program, opens a
 * screen through QuickLinkFactory and follows the activities it starts with ProgramStart.next.
 * huts() fakes a four-hut database: each filter call returns an address that is mapped to a
 * predicate in a shared map, and the filterShapes answers run that predicate over shape ids 1 to
 * 4. The events test builds native event objects and fires the update callback that start-up
 * registered. The audio tests give ShadowMediaPlayer media info only for the file that should
 * play.
 */
package de.jalmetix.jobs;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import de.jalmetix.main.BerchtesgadenEvents;
import de.jalmetix.main.RMSearch;
import de.jalmetix.main.RMWebView;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.BSREventArray;
import de.jalmetix.scarpedAPI.BSREventDateArray;
import de.jalmetix.scarpedAPI.BerchtesgadenServerRequests;
import de.jalmetix.scarpedAPI.BerchtesgadenServerRequestsCallback;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.scarpedAPIJNI;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.BerchtesgadenUtils;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.LongPredicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category search mask, the events calendar, the audio guide. */
@RunWith(HostRunner.class)
public class MaskEventsAudioJobsTest {

    /** The engine's huts (class "Hut" of category "huts"): shape i+1 is HUTS[i], at address i+1. */
    private static final String[][] HUTS = {
            {"Watzmannhaus", "alpine", "watzmannhaus.mp3"},
            {"Stöhrhaus", "alpine", "stoehrhaus.mp3"},
            {"Blaueishütte", "valley", ""},
            {"Wimbachgrieshütte", "valley", ""}};

    /**
     * The engine holds the huts, searchable by their attribute "category" (alpine, valley, closed)
     * or not at all; its filters are kept by address.
     */
    private static void huts(boolean searchable) {
        // Every filter answer stores its predicate here under the address it hands back to the
        // app, so FilterAnd and filterShapes can later look a filter up by that address.
        Map<Long, LongPredicate> filters = new HashMap<>();
        // Wraps a predicate in a fresh FilterExpression and returns that object's address as the
        // native result.
        Function<LongPredicate, Object> filter = matches -> {
            long address = Engine.address(new FilterExpression());
            filters.put(address, matches);
            return address;
        };
        // a[2] is the address of the filter to apply. An address never stored falls back to a
        // predicate that matches nothing, so the result is then empty.
        Function<Object[], Object> filterShapes = a -> {
            ShapeIDArray ids = new ShapeIDArray();
            // Ids start at 1 so that id n reads HUTS[n - 1], matching the shape numbering of HUTS.
            for (long id = 1; id <= HUTS.length; id++)
                if (filters.getOrDefault((Long) a[2], i -> false).test(id))
                    ids.add(BigInteger.valueOf(id));
            return Engine.address(ids);
        };
        // Only the category "huts" has a class; any other category has none.
        Engine.answer("ShapeDatabaseAPI_listClassesInCategory", a -> Shapes.strings("huts".equals(a[2]) ? List.of("Hut") : List.of()));
        // With no searchable attribute, openHuts lands on the result list of all huts (which
        // tapHut relies on) instead of the search mask.
        Engine.answer("ShapeDatabaseAPI_listSearchableClassAttributes", a -> Shapes.strings(searchable ? List.of("category") : List.of()));
        // "closed" is offered even though no hut carries it; the mask test expects it to be left
        // out.
        Engine.answer("ShapeDatabaseAPI_listAttributeEnumerationValues", a -> Shapes.strings(List.of("alpine", "valley", "closed")));
        // The class filter ignores the id, so it matches every hut when the class asked for is
        // "Hut" and none otherwise.
        Engine.answer("ShapeDatabaseAPI_filterByClassNameEquals", a -> filter.apply(id -> "Hut".equals(a[2])));
        Engine.answer("ShapeDatabaseAPI_filterByAttributeValueEquals", a -> filter.apply(id -> attribute(id, (String) a[2]).equals(a[3])));
        // Case-insensitive substring match on the hut's name: "watz" matches only id 1,
        // Watzmannhaus, and "zugspitze" matches none.
        Engine.answer("ShapeDatabaseAPI_filterByFreeformText__SWIG_1", a -> filter.apply(id -> HUTS[(int) id - 1][0].toLowerCase().contains(((String) a[2]).toLowerCase())));
        // Combines the two operand filters stored under a[0] and a[2]; a hut matches only if both
        // of them match it.
        Engine.answer("FilterExpression_FilterAnd", a -> filter.apply(id -> filters.get((Long) a[0]).test(id) && filters.get((Long) a[2]).test(id)));
        Engine.answer("ShapeDatabaseAPI_filterShapes__SWIG_5", filterShapes);
        Engine.answer("ShapeDatabaseAPI_filterShapes__SWIG_9", filterShapes);
        // A shape object's address is the shape id itself, which is why the ShapeObject answers
        // below read the id straight from a[0].
        Engine.answer("ShapeDatabaseAPI_getShapeObject", a -> ((BigInteger) a[2]).longValue());
        Engine.answer("ShapeObject_getID", a -> BigInteger.valueOf((Long) a[0]));
        Engine.answer("ShapeObject_getName", a -> HUTS[(int) (long) (Long) a[0] - 1][0]);
        Engine.answer("ShapeObject_getAttributeValue", a -> attribute((Long) a[0], (String) a[2]));
    }

    /**
     * id is 1-based. "audio" is empty for the two valley huts, html_info is derived from the id
     * (id 1 gives "hut1.html", the URL the audio test expects), and any other name gives "".
     */
    private static String attribute(long id, String name) {
        String[] hut = HUTS[(int) id - 1];
        return "category".equals(name) ? hut[1] : "audio".equals(name) ? hut[2] : "html_info".equals(name) ? "hut" + id + ".html" : "";
    }

    /** The names a result list shows, once it has loaded n rows. */
    private static List<String> shapesShown(Activity resultList, int n) {
        ExpandableListView list = resultList.findViewById(android.R.id.list);
        // The result list fills later, so this waits until exactly n name rows are present;
        // children without a name view, such as the class header, are not counted.
        SearchJobsTest.runUntil(() -> rows(list, R.id.name).size() == n);
        return rows(list, R.id.name);
    }

    /**
     * Reads only the child views currently laid out, not every adapter item.
     */
    private static List<String> rows(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null)
                texts.add(text.getText().toString());
        }
        return texts;
    }

    private static Activity openHuts(Activity root) {
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionCategorySearch, "Huts", "huts", null);
        // The activity that the quick link started: either the search mask or a result list.
        return ProgramStart.next(root);
    }

    @Test
    public void searchMaskListsTheHutsOfItsTextAndAValueListsItsHuts() {
        huts(true);
        Activity mask = openHuts(ProgramStart.start());
        assertTrue(mask instanceof RMSearch);
        ListView values = mask.findViewById(R.id.list);
        // a value no hut has is not offered
        assertEquals(Arrays.asList("alpine", "valley"), ProgramStart.texts(values));

        ((EditText) mask.findViewById(R.id.RMSearchField)).setText("watz");
        mask.findViewById(R.id.searchButton).performClick();
        assertEquals(Arrays.asList("Watzmannhaus"), shapesShown(ProgramStart.next(mask), 1));

        // Row 1 is "valley", which opens a new result list holding both valley huts.
        values.performItemClick(values.getChildAt(1), 1, 1);
        assertEquals(Arrays.asList("Blaueishütte", "Wimbachgrieshütte"), shapesShown(ProgramStart.next(mask), 2));
    }

    @Test
    public void searchMaskTextOfNoHutListsNoneAndSaysSo() {
        huts(true);
        Activity mask = openHuts(ProgramStart.start());
        ((EditText) mask.findViewById(R.id.RMSearchField)).setText("zugspitze");
        mask.findViewById(R.id.searchButton).performClick();
        Activity list = ProgramStart.next(mask);

        // The wait succeeds at once with zero rows, since no hut's name contains the text.
        assertEquals(0, shapesShown(list, 0).size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.noSearchHits).getVisibility());
    }

    /** An event of the engine, held at its own address, with dates (start, end pairs; a start at time 0 is no date). */
    private static BerchtesgadenServerRequests.Event event(String title, String description, Date... startsAndEnds) {
        // The wrapper is built with true as its second constructor argument. Title, description
        // and dates are written through the JNI setters at the event's address.
        long address = scarpedAPIJNI.new_BerchtesgadenServerRequests_Event();
        BerchtesgadenServerRequests.Event event = new BerchtesgadenServerRequests.Event(address, true) {};
        scarpedAPIJNI.BerchtesgadenServerRequests_Event_title_set(address, event, title);
        scarpedAPIJNI.BerchtesgadenServerRequests_Event_description_set(address, event, description);
        BSREventDateArray dates = new BSREventDateArray();
        // Reads the dates two at a time, start then end; an odd count throws at startsAndEnds[i +
        // 1].
        for (int i = 0; i < startsAndEnds.length; i += 2) {
            long dateAddress = scarpedAPIJNI.new_BerchtesgadenServerRequests_Event_Date();
            BerchtesgadenServerRequests.Event.Date date = new BerchtesgadenServerRequests.Event.Date(dateAddress, true) {};
            scarpedAPIJNI.BerchtesgadenServerRequests_Event_Date_startDateTimeLocal_set(dateAddress, date, startsAndEnds[i]);
            scarpedAPIJNI.BerchtesgadenServerRequests_Event_Date_endDateTimeLocal_set(dateAddress, date, startsAndEnds[i + 1]);
            dates.add(date);
        }
        // The date array is attached to the event by its own address.
        scarpedAPIJNI.BerchtesgadenServerRequests_Event_dates_set(address, event, Engine.address(dates), dates);
        return event;
    }

    /** An hour of a day in this month (monthsOn 0) or a later one. */
    private static Date day(int monthsOn, int dayOfMonth, int hour) {
        Calendar day = Calendar.getInstance();
        // The day is set to 1 before the month moves, so the move starts from a day every month
        // has; the wanted day is set only afterwards. Minutes and seconds keep the current clock's
        // values.
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MONTH, monthsOn);
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        day.set(Calendar.HOUR_OF_DAY, hour);
        return day.getTime();
    }

    @Test
    public void eventsCalendarListsTheEnginesEventsByMonthLeavesOutTheUndatedOneAndOpensATappedOne() throws ReflectiveOperationException {
        // the engine builds its events anew for each request
        Engine.answer("BerchtesgadenServerRequests_getEvents", a -> {
            BSREventArray events = new BSREventArray();
            // Adventsingen is added before Almabtrieb, yet the calendar is expected to show
            // Almabtrieb (the 10th) first, by its date.
            events.add(event("Adventsingen", "<p>Stiftskirche</p>", day(0, 20, 17), day(0, 20, 19)));
            events.add(event("Almabtrieb", "<p>Königssee</p>", day(0, 10, 10), day(0, 10, 14)));
            // Start and end at time 0 count as no date, so the calendar must leave this event out.
            events.add(event("Vortrag", "<p>Haus der Berge</p>", new Date(0), new Date(0)));
            events.add(event("Neujahrsschießen", "<p>Marktplatz</p>", day(1, 15, 12), day(1, 15, 13)));
            return Engine.address(events);
        });
        Activity root = ProgramStart.start();
        // the regional server's events arrive: the engine tells the callback start-up registered
        java.lang.reflect.Field registered = BerchtesgadenUtils.class.getDeclaredField("sBerchtesgadenServerRequestsUpdates");
        registered.setAccessible(true);
        ((BerchtesgadenServerRequestsCallback) registered.get(null)).onEventsUpdated();
        // Runs the main-looper work that the update posted before the calendar is opened.
        shadowOf(Looper.getMainLooper()).idle();

        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionBerchtesgadenEvents, "Events", "", null);
        BerchtesgadenEvents calendar = (BerchtesgadenEvents) ProgramStart.next(root);
        ListView list = calendar.findViewById(R.id.list);
        // The header shows the current month, formatted in the default locale.
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(new Date()), ((TextView) calendar.findViewById(R.id.tvDate)).getText().toString());
        assertEquals(Arrays.asList("Almabtrieb", "Adventsingen"), rows(list, R.id.tvTitle));
        // In the current month there is no earlier page, and the next month still holds an event.
        assertEquals(View.INVISIBLE, calendar.findViewById(R.id.ibMonthPrev).getVisibility());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.ibMonthNext).getVisibility());

        calendar.actionNextMonth(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Neujahrsschießen"), rows(list, R.id.tvTitle));
        // Neither the next-month button nor any later month is offered once the month of the last
        // event is shown.
        assertEquals(View.INVISIBLE, calendar.findViewById(R.id.ibMonthNext).getVisibility());

        // Tapping the event opens a web page whose HTML places the title as a heading and appends
        // the description.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity page = ProgramStart.next(calendar);
        assertTrue(page instanceof RMWebView);
        String content = page.getIntent().getStringExtra("CONTENT");
        assertTrue(content, content.contains("<h3 id=\"name\" align=\"center\">Neujahrsschießen</h3></div><p>Marktplatz</p>"));
    }

    /** The file of a hut's audio, as the list plays it. */
    private static Uri audio(String file) {
        // Audio files are looked up under the app's persistents path, in its "audio/" folder.
        return Uri.parse("file://" + ScarpedApp.getInstance().getScarpedApp().getPersistentsPath() + "audio/" + file);
    }

    /** Taps the hut in row i of the huts list (row 0 is the class header) and opens its page. */
    private static Activity tapHut(int i) {
        Activity list = openHuts(ProgramStart.start());
        ExpandableListView rows = list.findViewById(android.R.id.list);
        shapesShown(list, HUTS.length);
        // The child index and the position are i + 1 because row 0 is the class header.
        rows.performItemClick(rows.getChildAt(i + 1), i + 1, 0);
        return ProgramStart.next(list);
    }

    @Test
    public void hutsAudioPlaysOnItsPageAndItsControlsPauseResumeAndStopIt() {
        huts(false);
        // the device plays the Watzmannhaus's file: a minute and a half of audio
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), audio("watzmannhaus.mp3")), new ShadowMediaPlayer.MediaInfo(90000, 0));
        Activity page = tapHut(0);

        assertTrue(page instanceof RMWebView);
        assertEquals("hut1.html", page.getIntent().getStringExtra("URL"));
        assertTrue(ScarpedApp.isAudioPlaying());
        View controls = page.findViewById(R.id.AudioPlayerOverlay);
        assertEquals(90000, ((android.widget.SeekBar) controls.findViewById(R.id.Seeker)).getMax());
        // The same button toggles: the first click pauses playback, the second resumes it.
        controls.findViewById(R.id.ButtonPlayPause).performClick();
        assertFalse(ScarpedApp.isAudioPlaying());
        controls.findViewById(R.id.ButtonPlayPause).performClick();
        assertTrue(ScarpedApp.isAudioPlaying());
        controls.findViewById(R.id.ButtonStop).performClick();
        // Lets the main looper run a second of delayed work before the player count and the
        // overlay are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, ScarpedApp.getAudioPlayerCount());
        assertNull(page.findViewById(R.id.AudioPlayerOverlay));
    }

    @Test
    public void hutsAudioTheDeviceCannotPlayLeavesItsPageWithoutControls() {
        huts(false);
        // Stöhrhaus names an audio file, but no media info was registered for it, so the device
        // cannot play it.
        Activity page = tapHut(1);

        assertTrue(page instanceof RMWebView);
        assertEquals("hut2.html", page.getIntent().getStringExtra("URL"));
        assertEquals(0, ScarpedApp.getAudioPlayerCount());
        assertNull(page.findViewById(R.id.AudioPlayerOverlay));
    }
}
