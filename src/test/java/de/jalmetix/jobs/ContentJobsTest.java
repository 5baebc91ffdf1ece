/*
 * Opens the program's content screens through quick links and checks what they show and load: tour
 * details with their tabs and pages, the webcam list and its picture pane, the weather, legal and
 * tips pages, the news button and the place autocomplete screen. Shapes and Engine.answer set up
 * the data and engine answers each test needs before ProgramStart.start. Page files are written
 * under the persistents path when a screen should load them from the device. loadedPages walks a
 * view tree and collects the last URL each web view loaded, which is how the tests see which page
 * came from a file and which from the server.
 */
package de.jalmetix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import de.jalmetix.main.PlaceAutoComplete;
import de.jalmetix.main.RMTourDetails;
import de.jalmetix.main.RMWebView;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMCustomTabLayout;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tour details, webcams, web content pages, news, place autocomplete. */
@RunWith(HostRunner.class)
public class ContentJobsTest {

    @Test
    public void tourDetailsShowEachPageOfTheTourWithItsFiguresAndTheMapTabFliesToIt() throws IOException {
        // One tours category holding the hiking class; each tour gets its figures and its
        // html_info as key/value pairs.
        Shapes shapes = new Shapes().category("tours", "Tours", "hiking", "Hiking");
        shapes.add("hiking", "Watzmann-Überschreitung", "length", "24.3", "html_info", "watzmann.html");
        // The multipage_2 prefix yields two pages, with ##N## replaced by 0 and 1:
        // koenigssee_0.html and koenigssee_1.html.
        BigInteger koenigssee = shapes.add("hiking", "Königssee-Runde", "length", "8", "duration", "2.5", "html_info", "multipage_2:koenigssee_##N##.html");
        Engine.answer("ScarpedApplication_getHtmlBaseUrl", a -> "https://pages.example.org/");
        List<Object> flownTo = new ArrayList<>();
        // Records the shape id passed to the fly-to request; add returns true, so the answer is 0L
        // either way.
        Engine.answer("ShapeDatabaseAPI_getFlyToInformation__SWIG_2", a -> flownTo.add(a[2]) ? 0L : 0L);
        Activity root = ProgramStart.start();
        // Only the first page is written locally, so it loads from the file and the second from
        // the engine's base URL.
        File firstPage = new File(ScarpedApp.getInstance().getPersistentsPath() + "html/koenigssee_0.html");
        firstPage.getParentFile().mkdirs();
        Files.write(firstPage.toPath(), "<html><body>Königssee</body></html>".getBytes(StandardCharsets.UTF_8));
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionTourSuggestions, "Tours", "", null);
        Activity tours = ProgramStart.next(root);
        ListView list = tours.findViewById(android.R.id.list);
        // Waits until both tours are listed before clicking.
        SearchJobsTest.runUntil(() -> SearchJobsTest.rows(list).size() == 2);
        list.performItemClick(null, 1, 1);
        Activity details = ProgramStart.next(tours);

        // a tab for each of its pages, its pictures and the map; no elevation chart: it has no track points
        List<String> shown = ProgramStart.texts(details.getWindow().getDecorView());
        // The figures are formatted: length 8 becomes "8 km" and duration 2.5 becomes "2:30 h".
        assertTrue(shown.containsAll(Arrays.asList("tour_details_tab_0", "tour_details_tab_1", "Pictures", "tab_map", "8 km", "2:30 h")));
        assertFalse(shown.contains("tour_details_graph"));
        // the first page lies on the device, the second on the engine's server
        assertEquals(Arrays.asList("file://" + firstPage.getPath(), "https://pages.example.org/koenigssee_1.html"),
                loadedPages(details.getWindow().getDecorView()));
        ((RMCustomTabLayout) details.findViewById(R.id.tabLayout)).getTabView("map_tab_id").performClick();
        // The map tab flies to the shown tour, exactly once.
        assertEquals(Collections.singletonList(koenigssee), flownTo);
    }

    /** The addresses the web views in a view have loaded, depth first. */
    private static List<String> loadedPages(View view) {
        List<String> pages = new ArrayList<>();
        // A web view is not a view group, so it contributes its URL and the walk ends there.
        if (view instanceof WebView)
            pages.add(shadowOf((WebView) view).getLastLoadedUrl());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                pages.addAll(loadedPages(((ViewGroup) view).getChildAt(i)));
        return pages;
    }

    /** A tour details link with its page and no tour opens the page's details. */
    @Test
    public void tourDetailsLinkWithoutATourOpensItsPage() {
        Activity root = ProgramStart.start();
        // The data argument names the page; no tour is passed.
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionTourDetails, "Watzmann", "watzmann.html", null);
        Activity details = ProgramStart.next(root);
        assertEquals(RMTourDetails.class, details.getClass());
        assertFalse(details.isFinishing());
    }

    @Test
    public void webcamListShowsTheCamsOfItsClassAndStepsThroughThemInItsPicturePane() {
        Shapes shapes = new Shapes().category("webcams", "Webcams", "webcam", "Webcams");
        shapes.add("webcam", "Jenner", "quelle", "https://cams.example.org/jenner.jpg");
        BigInteger koenigssee = shapes.add("webcam", "Königssee", "quelle", "https://cams.example.org/koenigssee.jpg");
        shapes.add("webcam", "Obersalzberg");
        // A shape of another class, which must not appear among the webcams.
        shapes.add("weather", "Wetterstation Jenner", "quelle", "https://weather.example.org/jenner");
        List<Object> flownTo = new ArrayList<>();
        Engine.answer("ShapeDatabaseAPI_getFlyToInformation__SWIG_2", a -> flownTo.add(a[2]) ? 0L : 0L);
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionWebcamList, "Webcams", "webcam", null);
        Activity cams = ProgramStart.next(root);
        ListView list = cams.findViewById(android.R.id.list);
        TextView title = cams.findViewById(R.id.tv_webcam_title);

        assertEquals(View.GONE, cams.findViewById(R.id.noSearchHits).getVisibility());
        // Only the three cams of the webcam class are listed, and the hits placeholder stays
        // hidden.
        assertEquals(Arrays.asList("Jenner", "Königssee", "Obersalzberg"), SearchJobsTest.rows(list));
        list.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, cams.findViewById(R.id.vg_webcam_detail).getVisibility());
        assertEquals("Jenner", title.getText().toString());
        // The next button steps to the following cam in list order.
        cams.findViewById(R.id.ib_next).performClick();
        assertEquals("Königssee", title.getText().toString());
        cams.findViewById(R.id.bt_flyto).performClick();
        assertEquals(Collections.singletonList(koenigssee), flownTo);

        // a cam without a picture address
        cams.findViewById(R.id.ib_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CommonUtils.translateString("no_url"), ShadowToast.getTextOfLatestToast());
        assertEquals("Königssee", title.getText().toString());
    }

    @Test
    public void weatherOfTheActiveRegionTheLocalPagesAndTheTipsPagerLoadTheirPages() throws IOException {
        RegionJobsTest.regions("tirol:Tirol:summer", "allgaeu:Allgäu:summer");
        // Region id 2 maps to the allgaeu page; any other id maps to tirol.
        Engine.answer("DynamicRegionsAPI_getWeatherURL", a -> "https://weather.example.org/" + ((Long) a[2] == 2L ? "allgaeu" : "tirol"));
        String html = ScarpedApp.getInstance().getPersistentsPath() + "html/";
        new File(html).mkdirs();
        // tips_2 is left out, so the pager must stop at tips_1 and never reach tips_3.
        for (String page : new String[] {"tips_0", "tips_1", "tips_3"})
            Files.write(new File(html + page + ".html").toPath(), "<p>Tip</p>".getBytes());
        StartupJobsTest.newProcess();
        Activity root = ProgramStart.start();
        // Switching to region 2 makes the weather screen load the Allgäu address.
        ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI().setActiveRegion(2, null);

        assertEquals(Collections.singletonList("https://weather.example.org/allgaeu"), pages(root, QuickLinkFactory.IntentActionWeather));
        assertEquals(Collections.singletonList("file://" + html + "impressum.html"), pages(root, QuickLinkFactory.IntentActionImpressum));
        assertEquals(Collections.singletonList("file://" + html + "privacy.html"), pages(root, QuickLinkFactory.IntentActionPrivacy));
        // the tips pager: a page for each file from tips_0 on, up to the first one missing
        assertEquals(Arrays.asList("file://" + html + "tips_0.html", "file://" + html + "tips_1.html"), pages(root, QuickLinkFactory.IntentActionTips));
        // a pager of a name without pages closes at once
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionHTMLPagerView, "", "tipps", null);
        assertTrue(ProgramStart.next(root).isFinishing());
    }

    /** The pages the screen of the action loads. */
    private static List<String> pages(Activity root, String action) {
        // Empty title and data; the action alone decides the screen.
        QuickLinkFactory.startActivity(root, action, "", "", null);
        return loadedPages(ProgramStart.next(root).getWindow().getDecorView());
    }

    /** The engine's translations: the news page's address and title. */
    private static void newsAt(String address) {
        Map<String, String> texts = new HashMap<>();
        texts.put("newsExternalURL", address);
        texts.put("LauncherNewsTitle", "Neuigkeiten");
        // Any other key translates to an empty string.
        Engine.answer("InternationalizationAPI_getValue", a -> texts.getOrDefault(a[2], ""));
    }

    @Test
    public void newsButtonOpensTheNewsPageTheEngineNamesWithItsTitle() {
        newsAt("https://news.example.org/berchtesgaden");
        Activity root = ProgramStart.start();
        ViewGroup news = root.findViewById(R.id.grpNews);
        // A web address makes the news group visible.
        assertEquals(View.VISIBLE, news.getVisibility());
        news.getChildAt(0).performClick();
        Activity page = ProgramStart.next(root);

        assertTrue(page instanceof RMWebView);
        // The title comes from the LauncherNewsTitle translation.
        assertEquals("Neuigkeiten", page.getIntent().getStringExtra("ACTIVITY_TITLE"));
        assertEquals("https://news.example.org/berchtesgaden", shadowOf((WebView) page.findViewById(R.id.rm_webview)).getLastLoadedUrl());
    }

    @Test
    public void newsAddressWithoutWebSchemeHidesTheButtonAndOpensNothing() {
        // Without http or https the button is hidden.
        newsAt("news.example.org/berchtesgaden");
        Activity root = ProgramStart.start();
        ViewGroup news = root.findViewById(R.id.grpNews);
        assertEquals(View.GONE, news.getVisibility());
        news.getChildAt(0).performClick();

        // The click on the hidden button starts no activity.
        assertNull(shadowOf(root).getNextStartedActivity());
    }

    @Test
    public void placeAutocompleteHoldsItsSearchField() {
        Activity root = ProgramStart.start();
        // nothing in the program starts it (a demo screen); Android would start it this way
        root.startActivity(new Intent(root, PlaceAutoComplete.class));
        Activity places = ProgramStart.next(root);

        assertTrue(places instanceof PlaceAutoComplete);
        // The autocomplete fragment is present once the screen is created.
        assertNotNull(places.getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment));
    }
}
