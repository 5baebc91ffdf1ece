package de.jalmetix.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.main.EntryActivity;
import de.jalmetix.main.MapDownload;
import de.jalmetix.main.PostSplashScreen;
import de.jalmetix.main.RMDestinationListHostView;
import de.jalmetix.main.RMMapView;
import de.jalmetix.main.RMRootView;
import de.jalmetix.main.RMSearchActivity;
import de.jalmetix.main.RMSplashScreen;
import de.jalmetix.main.RMTopoMap;
import de.jalmetix.main.RMWebCamView;
import de.jalmetix.main.RMWebView;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.MenuListing;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.SplashScreenAPI;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.stubs.NativeHandler;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Splash hand-over and its error path, the post-splash teaser, the entry
 * dialog, the root menu (the engine's entries, the webcam strip, the map button), the start-up
 * prompts and the finish-app dialog.
 */
@RunWith(HostRunner.class)
public class StartupJobsTest {

    // A screen opened before the engine is ready goes through the splash (QLF.showSplashscreen
    // with BACK_INTENT, as RMActivity does); at the first start, with no destination chosen yet, the
    // splash hands over to the destination list instead.
    @Test
    public void splashWithBackIntentLeadsTheFirstStartToTheDestinationList() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.showSplashscreen(root, new Intent(root, RMSearchActivity.class));
        assertTrue(root.isFinishing());
        Activity splash = ProgramStart.next(root);
        assertTrue(splash instanceof RMSplashScreen);

        Intent next = waitForStartedActivity(splash);
        assertEquals(RMDestinationListHostView.class.getName(), next.getComponent().getClassName());
        assertEquals(QuickLinkFactory.IntentActionRegionSelectionDestinationList, next.getStringExtra("LINK_TYPE"));
        assertTrue(splash.isFinishing());
        ProgressBar bar = splash.findViewById(R.id.splashBar);
        assertEquals(bar.getMax(), bar.getProgress());
    }

    // Error path: the engine reports a loading error; the splash shows its message (the part
    // before "///") and does not hand over.
    @Test
    public void splashShowsTheEnginesLoadingErrorAndStays() {
        Map<String, Function<Object[], Object>> engine = NativeHandler.IMPLS;
        Function<Object[], Object> event = engine.get("SplashScreenAPI_waitForSplashEvent__SWIG_1");
        Function<Object[], Object> progress = engine.get("SplashScreenAPI_getProgress");
        engine.put("SplashScreenAPI_waitForSplashEvent__SWIG_1", a -> SplashScreenAPI.EventType.SplashError.swigValue());
        engine.put("SplashScreenAPI_getProgress", a -> 0.4f);
        engine.put("SplashScreenAPI_getLastMessage", a -> "Region data damaged///checksum mismatch");
        List<Activity> screens;
        try {
            screens = ProgramStart.run(2000);
        } finally {
            engine.put("SplashScreenAPI_waitForSplashEvent__SWIG_1", event);
            engine.put("SplashScreenAPI_getProgress", progress);
            engine.remove("SplashScreenAPI_getLastMessage");
        }
        assertEquals(screens.toString(), 1, screens.size());
        assertFalse(screens.get(0).isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> shown = ProgramStart.texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Region data damaged"));
        assertFalse(shown.toString(), shown.toString().contains("checksum mismatch"));
    }

    // "Start now" on the post-splash teaser opens the root menu and closes the teaser.
    @Test
    public void postSplashStartNowOpensTheRootMenu() {
        Activity root = ProgramStart.start();
        root.startActivity(new Intent(root, PostSplashScreen.class));
        Activity teaser = ProgramStart.next(root);
        assertTrue(teaser instanceof PostSplashScreen);

        teaser.findViewById(R.id.btnStartNow).performClick();
        Intent next = shadowOf(teaser).getNextStartedActivity();
        assertEquals(RMRootView.class.getName(), next.getComponent().getClassName());
        assertTrue(teaser.isFinishing());
    }

    // With a BACK_INTENT the teaser continues to that screen, extras kept.
    @Test
    public void postSplashStartNowContinuesToTheBackIntent() {
        Activity root = ProgramStart.start();
        Intent back = new Intent(root, RMSearchActivity.class).putExtra("LINK_TYPE", QuickLinkFactory.IntentActionSearch);
        root.startActivity(new Intent(root, PostSplashScreen.class).putExtra("BACK_INTENT", back));
        Activity teaser = ProgramStart.next(root);

        teaser.findViewById(R.id.btnStartNow).performClick();
        Intent next = shadowOf(teaser).getNextStartedActivity();
        assertEquals(RMSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(QuickLinkFactory.IntentActionSearch, next.getStringExtra("LINK_TYPE"));
    }

    // The entry dialog shows the title of the engine's active region; its title (the
    // last-region button) activates the region used last; search and region list open their
    // screens. A last region the engine no longer knows only fails.
    @Test
    public void entryDialogShowsTheActiveRegionAndActivatesTheLastOne() {
        RegionJobsTest.regions("tirol:Tirol:summer", "allgaeu:Allgäu:summer");
        Activity root = ProgramStart.start();
        DynamicRegionsAPI regions = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
        regions.setActiveRegion(2, null);
        PreferenceKeys.put(PreferenceKeys.LastActiveRegion, "tirol");
        Activity entry = entryDialog(root);
        TextView title = entry.findViewById(R.id.tvRegionTitle);
        assertEquals("Allgäu", title.getText().toString());

        entry.findViewById(R.id.btnSearch).performClick();
        assertEquals(RMSearchActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        entry.findViewById(R.id.btnRegionList).performClick();
        assertEquals(MapDownload.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        title.performClick();
        RegionJobsTest.waitFor(() -> RegionJobsTest.dialogSays("regionActivationSuccess"));
        assertEquals(1L, regions.getActiveRegion());

        PreferenceKeys.put(PreferenceKeys.LastActiveRegion, "gone");
        entry = entryDialog(root);
        assertEquals("Tirol", ((TextView) entry.findViewById(R.id.tvRegionTitle)).getText().toString());
        entry.findViewById(R.id.tvRegionTitle).performClick();
        RegionJobsTest.waitFor(() -> RegionJobsTest.dialogSays("regionActivationFailure"));
        assertEquals(1L, regions.getActiveRegion());
    }

    private static Activity entryDialog(Activity root) {
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionEntry);
        Activity entry = ProgramStart.next(root);
        assertTrue(entry instanceof EntryActivity);
        return entry;
    }

    // The root menu shows the engine's menu entries in their grid cells, on a phone's screen
    // with a height, for the unpaid user its "lite:" entries and not its "pro:" ones; an entry of an
    // unknown type is left out. A tap opens the entry's screen with its title and data.
    @Test
    public void rootMenuShowsTheEnginesEntriesInTheirCellsAndATapOpensOne() {
        MenuListing portrait = QuickLinkJobsTest.menu(QuickLinkJobsTest.cell("Search", "search", "", 0, 0, 1),
                QuickLinkJobsTest.cell("Buy Pro", "lite:purchases", "", 1, 0, 0), QuickLinkJobsTest.cell("My tracks", "pro:trackmanager", "", 1, 1, 1),
                QuickLinkJobsTest.cell("Opening hours", "htmlview", "file:///hours.html", 2, 1, 1), new Object[] {"Clock", "", "", "XY_Clock", 3L, 3L, 0L, 1L});
        Engine.answer("MenuStructureAPI_getMainMenu__SWIG_0", a -> (Boolean) a[2] ? 0L : Engine.address(portrait));
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        Activity root = ProgramStart.start();
        GridLayout grid = root.findViewById(R.id.menuGrid);

        assertEquals(Arrays.asList("Search", "Buy Pro", "Opening hours"), ProgramStart.texts(grid));
        for (int i = 0; i < grid.getChildCount(); i++)
            assertTrue(grid.getChildAt(i).getHeight() > 0);
        assertEquals(2, grid.getColumnCount());
        assertEquals(4, grid.getRowCount());
        GridLayout.LayoutParams search = (GridLayout.LayoutParams) grid.getChildAt(0).getLayoutParams();
        GridLayout.LayoutParams hours = (GridLayout.LayoutParams) grid.getChildAt(2).getLayoutParams();
        assertEquals(GridLayout.spec(0, 2, GridLayout.FILL), search.columnSpec);
        assertEquals(GridLayout.spec(1, 1, GridLayout.FILL), hours.columnSpec);
        assertEquals(GridLayout.spec(2, 1, GridLayout.FILL), hours.rowSpec);

        grid.getChildAt(2).performClick();
        Intent next = shadowOf(root).getNextStartedActivity();
        assertEquals(RMWebView.class.getName(), next.getComponent().getClassName());
        assertEquals("file:///hours.html", next.getStringExtra("URL"));
        assertEquals("Opening hours", next.getStringExtra("ACTIVITY_TITLE"));
    }

    // In landscape the root menu is the engine's landscape menu; for the paid user it shows
    // the "pro:" entries instead of the "lite:" ones; on a phone, beside the webcams, each tile is
    // at least a line of its title high.
    @Test
    public void paidUserSeesTheProEntriesOfTheLandscapeMenu() {
        MenuListing landscape = QuickLinkJobsTest.menu(QuickLinkJobsTest.cell("Search", "search", "", 0, 0, 0),
                QuickLinkJobsTest.cell("Buy Pro", "lite:purchases", "", 0, 1, 1), QuickLinkJobsTest.cell("My tracks", "pro:trackmanager", "", 0, 2, 2));
        Engine.answer("MenuStructureAPI_getMainMenu__SWIG_0", a -> (Boolean) a[2] ? Engine.address(landscape) : 0L);
        giveWebcams();
        RuntimeEnvironment.setQualifiers("w891dp-h411dp-land");
        Engine.paid();
        Activity root = ProgramStart.start();

        GridLayout grid = root.findViewById(R.id.menuGrid);
        assertEquals(Arrays.asList("Search", "My tracks"), ProgramStart.texts(grid));
        assertEquals(3, grid.getColumnCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            assertTrue(tile.getHeight() >= ((TextView) tile.findViewById(R.id.mainlabel_noimage)).getLineHeight());
        }
    }

    /** The engine's two webcams: 7001 without any source, 7002 with an image. */
    private static void giveWebcams() {
        ShapeIDArray cams = new ShapeIDArray();
        cams.add(BigInteger.valueOf(7001));
        cams.add(BigInteger.valueOf(7002));
        Engine.answer("ShapeDatabaseAPI_filterShapes__SWIG_5", a -> Engine.address(cams));
        Engine.answer("ShapeDatabaseAPI_getShapeObject", a -> ((BigInteger) a[2]).longValue());
        Engine.answer("ShapeObject_getID", a -> BigInteger.valueOf((Long) a[0]));
        Engine.answer("ShapeObject_getName", a -> "Cam " + a[0]);
        Engine.answer("ShapeObject_getAttributeValue", a -> "image".equals(a[2]) && (Long) a[0] == 7002L ? "https://cams.example/summit.jpg" : "");
    }

    // The root menu's webcam strip lists the engine's webcams; a tap opens the webcam's
    // image, and a webcam without any source only says so.
    @Test
    public void webcamStripOpensTheTappedWebcam() {
        giveWebcams();
        Activity root = ProgramStart.start();
        RecyclerView strip = root.findViewById(R.id.recyclerViewWebcams);
        assertEquals(2, strip.getAdapter().getItemCount());

        strip.getChildAt(1).performClick();
        Intent webcam = shadowOf(root).getNextStartedActivity();
        assertEquals(RMWebCamView.class.getName(), webcam.getComponent().getClassName());
        assertEquals("https://cams.example/summit.jpg", webcam.getStringExtra("URL"));
        assertEquals("Cam 7002", webcam.getStringExtra("ACTIVITY_TITLE"));
        assertEquals(BigInteger.valueOf(7002), webcam.getSerializableExtra("SHAPE_ID"));

        strip.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(root).getNextStartedActivity());
        assertEquals("no_url", ShadowToast.getTextOfLatestToast());
    }

    // The map preview of the root menu opens the map.
    @Test
    public void rootMenuMapPreviewOpensTheMap() {
        Activity root = ProgramStart.start();
        root.findViewById(R.id.iv_map_preview).performClick();
        Intent next = shadowOf(root).getNextStartedActivity();
        assertEquals(RMMapView.class.getName(), next.getComponent().getClassName());
        assertEquals(QuickLinkFactory.IntentActionMapView, next.getStringExtra("LINK_TYPE"));
    }

    // The map button opens the map used last (here the topo map, as its screen stores it).
    @Test
    public void rootMenuMapPreviewOpensTheMapUsedLast() {
        Activity root = ProgramStart.start();
        PreferenceKeys.putIntPreference("LAST_USED_MAP_MODE", 3);
        root.findViewById(R.id.iv_map_preview).performClick();
        Intent next = shadowOf(root).getNextStartedActivity();
        assertEquals(RMTopoMap.class.getName(), next.getComponent().getClassName());
        assertEquals(QuickLinkFactory.IntentActionOSM, next.getStringExtra("LINK_TYPE"));
    }

    // On the third start, three days after the first, the root menu asks for a rating once;
    // the time and count of the prompt are stored.
    @Test
    public void ratingPromptOnTheThirdStart() {
        earlierStarts(3L);
        Activity root = ProgramStart.start();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(ProgramStart.texts(dialog.getWindow().getDecorView()).contains("title_askForRating"));
        assertEquals(1, (int) PreferenceKeys.get(PreferenceKeys.AskForRatingCounter));
        assertTrue(PreferenceKeys.get(PreferenceKeys.AskForRatingLastTime) > 0);
    }

    // "rate now" opens the app's store page and stops the prompt for good.
    @Test
    public void ratingPromptRateNowOpensTheStoreAndStopsAsking() {
        earlierStarts(3L);
        Activity root = ProgramStart.start();

        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), "rateNow").performClick();
        Intent store = shadowOf(root).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + root.getPackageName()), store.getData());
        assertFalse(PreferenceKeys.get(PreferenceKeys.AskForRating));
        assertFalse(dialog.isShowing());
    }

    // The second start asks nothing yet.
    @Test
    public void noRatingPromptBeforeTheThirdStart() {
        earlierStarts(2L);
        ProgramStart.start();
        assertEquals(0, (int) PreferenceKeys.get(PreferenceKeys.AskForRatingCounter));
        assertEquals(0L, (long) PreferenceKeys.get(PreferenceKeys.AskForRatingLastTime));
    }

    // The disclaimer shows at the start until its "don't show again" is ticked; from then
    // on it stays away at every start.
    @Test
    public void disclaimerStaysAwayOnceTicked() throws IOException {
        File page = new File(ScarpedApp.getInstance().getPersistentsPath() + "html/disclaimer.html");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<p>At your own risk</p>".getBytes());
        try {
            newProcess();
            DialogFragment disclaimer = (DialogFragment) ((FragmentActivity) ProgramStart.start()).getSupportFragmentManager().findFragmentByTag("disclaimer");
            ((CheckBox) disclaimer.getDialog().findViewById(R.id.checkbox_dont_show_again)).setChecked(true);
            disclaimer.getDialog().findViewById(R.id.bt_close_simple).performClick();

            newProcess();
            assertNull(((FragmentActivity) ProgramStart.start()).getSupportFragmentManager().findFragmentByTag("disclaimer"));
        } finally {
            newProcess();
        }
    }

    // The finish-app dialog: "keep running in background" moves the app to the back and
    // leaves it running; "close completely" closes it and stops the tracking service; cancel (a
    // change of mind) does neither.
    @Test
    public void finishAppDialogMovesTheAppToTheBackOrClosesItCompletely() {
        Activity root = ProgramStart.start();
        finishAppButton(root, R.id.btnCancel);
        assertFalse(shadowOf(root).isTaskMovedToBack());
        assertFalse(root.isFinishing());

        finishAppButton(root, R.id.btnLeaveInBackground);
        assertTrue(shadowOf(root).isTaskMovedToBack());
        assertFalse(root.isFinishing());
        assertNull(shadowOf(root.getApplication()).getNextStoppedService());

        finishAppButton(root, R.id.btnCloseCompletely);
        assertTrue(root.isFinishing());
        assertEquals(RMTrackingService.class.getName(), shadowOf(root.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /** Opens the finish-app dialog (it opens no screen), taps one of its buttons and lets a second pass. */
    private static void finishAppButton(Activity root, int button) {
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionFinishApp);
        assertNull(shadowOf(root).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * The stored state of this start: the count of starts, the first four days ago; the login and
     * premium reminders, which come before the rating prompt, were shown at the previous start.
     */
    private static void earlierStarts(long appStarts) {
        long now = System.currentTimeMillis();
        PreferenceKeys.put(PreferenceKeys.AppStartsCounter, appStarts);
        PreferenceKeys.put(PreferenceKeys.FirstAppStartTime, now - 4L * 24 * 3600 * 1000);
        PreferenceKeys.put(PreferenceKeys.AskForLoginUsageStart, now - 24L * 3600 * 1000);
        PreferenceKeys.put(PreferenceKeys.AskForPremiumLastTime, now - 24L * 3600 * 1000);
    }

    /** The start-up state of a new process: the disclaimer not shown yet, no pages counted yet. */
    static void newProcess() {
        ReflectionHelpers.setStaticField(ScarpedApp.class, "mDisclaimerShown", false);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(ScarpedApp.class, "mNumberOfPages")).clear();
    }

    private static Intent waitForStartedActivity(Activity activity) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null)
                return intent;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("no screen started by " + activity);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
