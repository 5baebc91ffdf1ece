/*
 * Checks the region rules against an engine whose answers are stubbed. Setup puts five lambdas
 * into NativeHandler.IMPLS and reads the app's default preferences, and teardown removes the same
 * keys again. In the stub, only regions 3 (tirol) and 4 (salzburg) have names and count as
 * purchases. The engineEndsTrials field is read by a stub on every call, so a test can change the
 * engine's answer after setup. Each trial test starts the tirol trial first, then moves the clock,
 * flips the flag or opens the dialog.
 */
package de.jalmetix.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import de.jalmetix.main.MapDownload;
import de.jalmetix.main.RMActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.stubs.NativeHandler;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.ScarpedApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules region activation rests on: a failed activation, the purchase check and the trial of
 * one region (14 days, or until the engine ends it), and the dialog that ends a trial.
 */
@RunWith(HostRunner.class)
public class RegionRulesTest {

    /**
     * Teardown removes stubs by this list, so any stub added in setup must be named here too, or
     * it stays in NativeHandler.IMPLS for later tests.
     */
    private static final List<String> ENGINE_ANSWERS = Arrays.asList("DynamicRegionsAPI_getName", "DynamicRegionsAPI_getRegionIndex",
            "DynamicRegionsAPI_isPurchase", "DynamicRegionsAPI_getRegionDisplayName", "DynamicRegionsAPI_isRegionTrialExpired");

    private SharedPreferences prefs;
    /**
     * The isRegionTrialExpired stub reads this on every call rather than copying it, so setting it
     * to true in the middle of a test changes the engine's next answer.
     */
    private boolean engineEndsTrials = false;

    /** This test's engine sells two regions, tirol (3) and salzburg (4). */
    @Before
    public void engineWithTwoRegionsForSale() {
        // The list positions are the region numbers: positions 0 to 2 hold empty names, so only 3
        // and 4 name a region.
        List<String> names = Arrays.asList("", "", "", "tirol", "salzburg");
        // a[2] carries the region number as a Long; any number past the list's end answers "", so
        // 3 gives "tirol" and 7 gives "".
        NativeHandler.IMPLS.put("DynamicRegionsAPI_getName", a -> (Long) a[2] < names.size() ? names.get((int) (long) (Long) a[2]) : "");
        NativeHandler.IMPLS.put("DynamicRegionsAPI_getRegionDisplayName", a -> (Long) a[2] < names.size() ? names.get((int) (long) (Long) a[2]) : "");
        // Reverse lookup by name: "salzburg" answers 4L, and an unknown or empty name answers 0L.
        NativeHandler.IMPLS.put("DynamicRegionsAPI_getRegionIndex", a -> names.contains(a[2]) && !"".equals(a[2]) ? (long) names.indexOf(a[2]) : 0L);
        // Only 3 and 4 answer true, yet unpaidRegionIsNotPurchased still expects
        // isRegionPurchased(3) to be false.
        NativeHandler.IMPLS.put("DynamicRegionsAPI_isPurchase", a -> (Long) a[2] == 3L || (Long) a[2] == 4L);
        NativeHandler.IMPLS.put("DynamicRegionsAPI_isRegionTrialExpired", a -> engineEndsTrials);
        // The trial tests read the RT key from these preferences.
        prefs = PreferenceManager.getDefaultSharedPreferences(ScarpedApp.getInstance());
    }

    @After
    public void plainEngineAgain() {
        // Map.remove on each listed key, so stubs installed elsewhere are left in place.
        ENGINE_ANSWERS.forEach(NativeHandler.IMPLS::remove);
    }

    /** The trial starts for tirol today (on the device's clock). */
    private void trialOfTirolStarted() {
        // Called with true here, while the other tests only ask with false; the RT preference then
        // holds the region's name.
        ScarpedApp.getInstance().isRegionInTrialPeriod(3, true);
        assertEquals("tirol", prefs.getString("RT", ""));
    }

    @Test
    public void failedActivationKeepsTheScreenAndStoresNoRegion() {
        RMActivity root = (RMActivity) ProgramStart.start();
        // Region 3 is tirol; its activation fails, and a failure dialog is posted.
        root.selectRegion(3);

        // the dialog reports the failure and stays until the user closes it
        RegionJobsTest.waitFor(() -> RegionJobsTest.dialogSays("regionActivationFailure"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnPositive).performClick();
        assertFalse(dialog.isShowing());
        // Runs posts that fall due within 1.1 s after the dialog closes, so a delayed screen
        // change would be caught by the next checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(null, shadowOf(root).getNextStartedActivity());
        assertFalse(root.isFinishing());
        // An empty LastActiveRegion shows that the failed region was not stored.
        assertEquals("", PreferenceKeys.get(PreferenceKeys.LastActiveRegion));
    }

    @Test
    public void unpaidRegionIsNotPurchased() {
        ProgramStart.start();
        assertFalse(ScarpedApp.getInstance().isRegionPurchased(3));
        // a region without data set is not activateable
        assertFalse(ScarpedApp.getInstance().isRegionActivateable(3));
    }

    @Test
    public void trialEndsAfterFourteenDays() {
        ProgramStart.start();
        trialOfTirolStarted();
        // Fifteen days is one day past the 14-day trial.
        ShadowSystemClock.advanceBy(Duration.ofDays(15));

        assertFalse(ScarpedApp.getInstance().isRegionInTrialPeriod(3, false));
        assertTrue(ScarpedApp.getInstance().isRegionTrialExpired());
    }

    @Test
    public void onlyOneRegionHoldsTheTrial() {
        ProgramStart.start();
        trialOfTirolStarted();

        // Asking about salzburg with false neither moves the trial to it nor changes the RT value.
        assertFalse(ScarpedApp.getInstance().isRegionInTrialPeriod(4, false));
        assertFalse(ScarpedApp.getInstance().isTrialRegion(4));
        assertEquals("tirol", prefs.getString("RT", ""));
    }

    @Test
    public void engineEndsTheTrialEarly() {
        ProgramStart.start();
        trialOfTirolStarted();
        // The clock is not moved, so the expiry can come only from the engine stub.
        engineEndsTrials = true;

        assertFalse(ScarpedApp.getInstance().isRegionInTrialPeriod(3, false));
        assertTrue(ScarpedApp.getInstance().isRegionTrialExpired());
    }

    @Test
    public void trialOverDialogLeadsToTheRegionList() {
        RMActivity root = (RMActivity) ProgramStart.start();
        trialOfTirolStarted();

        // showTestIsOverDialog returns true once it has shown the dialog.
        assertTrue(ScarpedApp.showTestIsOverDialog(root));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(ProgramStart.texts(dialog.getWindow().getDecorView()).contains("dialog_no_regions_after_test_message"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click, so the started MapDownload activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProgramStart.next(root) instanceof MapDownload);
    }
}
