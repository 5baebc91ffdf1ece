package de.jalmetix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.jalmetix.main.ActivitySubscriptions;
import de.jalmetix.main.ListSettingsFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.tracker.RMMyTracksHost;
import de.jalmetix.tracker.RMTrackDetailsV2;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMCustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the track jobs rest on: the feature check of the tracking panel, a stale recording,
 * the track list's panels.
 */
@RunWith(HostRunner.class)
public class TrackRulesTest {

    private static RMTrackDetailsV2 openTrackDetails() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionTrackDetails, "");
        return (RMTrackDetailsV2) ProgramStart.next(root);
    }

    private static void assertPurchaseScreen(Intent intent) {
        assertNotNull(intent);
        assertEquals(ActivitySubscriptions.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
    }

    // the tracking panel's Start asks RMActivity's own feature check: unpaid, no service is started
    @Test
    public void trackingPanelStartUnpaidOpensThePurchaseScreen() {
        RMTrackDetailsV2 details = openTrackDetails();

        details.findViewById(R.id.linearLayoutStartButton).performClick();

        assertPurchaseScreen(shadowOf(details).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    // a recording left by an earlier run whose track is gone is dropped at the start, and the
    // tracking service is not restarted
    @Test
    public void staleRecordingIsDroppedAtTheStart() {
        PreferenceKeys.put(PreferenceKeys.currTrackId, 17);

        ProgramStart.start();

        assertEquals(TrackManagerAPI.getInvalidTrackId(), (int) PreferenceKeys.get(PreferenceKeys.currTrackId));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    // the track list's panels: after the filter panel the sort panel opens in its place
    @Test
    public void trackListPanelsOpenOneAfterAnother() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionTrackManager, "");
        RMMyTracksHost tracks = (RMMyTracksHost) ProgramStart.next(root);
        RMCustomTabLayout tabs = tracks.findViewById(R.id.tabLayout);

        tabs.getTabView("filters_tab_id").performClick();
        tabs.getTabView("sorting_tab_id").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment panel = tracks.getSupportFragmentManager().findFragmentById(R.id.layout_container_fragment);
        assertTrue(panel.getChildFragmentManager().findFragmentById(R.id.fl) instanceof ListSettingsFragment);
    }

    // my tracks' sort panel: "Sort by duration" orders the list by duration, and "Last month"
    // switches the rows of older tracks off
    @Test
    public void sortPanelSortsByDurationAndLastMonthSwitchesOlderTracksOff() {
        EngineTracks.give();
        EngineTracks.add(14, "GroupOwn", "Kehlstein", System.currentTimeMillis(), 3000f, 3600f, 3000f, 400f);
        EngineTracks.drawn();
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionTrackManager, "");
        RMMyTracksHost tracks = (RMMyTracksHost) ProgramStart.next(root);
        ListView list = tracks.findViewById(android.R.id.list);

        sortPanel(tracks).findViewById(R.id.btnSortByDuration).performClick();
        assertEquals(List.of("Kehlstein", "Jenner", "Watzmann"), EngineTracks.names(list));

        sortPanel(tracks).findViewById(R.id.grpEnableLastMonthTracks).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.CheckBoxShow)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(1).findViewById(R.id.CheckBoxShow)).isChecked());
    }

    /** Taps a screen's sort tab (my tracks, tour suggestions) and gives the sort panel it opens. */
    static View sortPanel(FragmentActivity screen) {
        ((RMCustomTabLayout) screen.findViewById(R.id.tabLayout)).getTabView("sorting_tab_id").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment panel = screen.getSupportFragmentManager().findFragmentById(R.id.layout_container_fragment);
        return panel.getChildFragmentManager().findFragmentById(R.id.fl).getView();
    }
}
