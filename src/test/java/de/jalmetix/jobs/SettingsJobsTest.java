package de.jalmetix.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import de.jalmetix.main.RMPreferenceFragmentActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 56, the settings (RMPreferenceFragment on R.xml.rm_preferences), from the root menu. */
@RunWith(HostRunner.class)
public class SettingsJobsTest {

    private static PreferenceFragment openSettings() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionOptions);
        Activity settings = ProgramStart.next(root);
        assertTrue(settings instanceof RMPreferenceFragmentActivity);
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.preference_fragment);
    }

    /** A tap on the settings list's row of the preference with this key. */
    private static void tap(PreferenceFragment fragment, String key) {
        ListView list = fragment.getView().findViewById(android.R.id.list);
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            if (key.equals(((Preference) list.getAdapter().getItem(position)).getKey())) {
                list.performItemClick(null, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no setting " + key);
    }

    @Test
    public void turningMobileDataOffIsStoredAndTurnsMobileStreamingOff() {
        PreferenceFragment settings = openSettings();
        assertTrue(settings.findPreference("NETWORK_STREAMING_ON_MOBILE").isEnabled());

        tap(settings, "NETWORK_USAGE_ON_MOBILE");

        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings.getActivity()).getBoolean("NETWORK_USAGE_ON_MOBILE", true));
        assertFalse(settings.findPreference("NETWORK_STREAMING_ON_MOBILE").isEnabled());
    }

    @Test
    public void optingOutOfUsageStatisticsAsksFirstAndHoldsTheSettingUntilConfirmed() {
        PreferenceFragment settings = openSettings();

        tap(settings, "TRACK_USAGE_STATISTICS");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("dialog_tracking_optout_message", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings.getActivity()).getBoolean("TRACK_USAGE_STATISTICS", false));

        dialog.findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings.getActivity()).getBoolean("TRACK_USAGE_STATISTICS", true));
    }
}
