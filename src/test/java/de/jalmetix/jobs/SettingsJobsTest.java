/*
 * Drives the settings screen, opened through the root menu's options link, with engine calls
 * answered by each test. openSettings opens the screen and returns its preference fragment. tap
 * clicks a row by preference key and runs the main looper so the change and any dialog it posts
 * happen before the checks. The reflective reset before and after every test empties
 * PreferenceKeys' static list of track colour keys, so each test builds it from its own track
 * types. Tests check what is stored in the default shared preferences and what the program handed
 * to the engine, as recorded by Engine.answer handlers.
 */
package de.jalmetix.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.rarepebble.colorpicker.ColorPreference;

import de.jalmetix.main.RMPreferenceFragmentActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.Vector4f;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings (RMPreferenceFragment on R.xml.rm_preferences), from the root menu. */
@RunWith(HostRunner.class)
public class SettingsJobsTest {

    /**
     * ProgramStart.next returns the screen root started, which must be the preference activity;
     * the cast assumes the fragment under R.id.preference_fragment is a PreferenceFragment.
     */
    private static PreferenceFragment openSettings() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionOptions);
        Activity settings = ProgramStart.next(root);
        assertTrue(settings instanceof RMPreferenceFragmentActivity);
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.preference_fragment);
    }

    /** A tap on the settings list's row of the preference with this key. */
    private static void tap(PreferenceFragment fragment, String key) {
        // android.R.id.list is the list id a PreferenceFragment lays out its rows in.
        ListView list = fragment.getView().findViewById(android.R.id.list);
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            // Every adapter item, headers included, is cast to Preference and compared by key; the
            // first row whose key matches is clicked.
            if (key.equals(((Preference) list.getAdapter().getItem(position)).getKey())) {
                list.performItemClick(null, position, list.getItemIdAtPosition(position));
                // Runs what the click posted, such as a stored value, a changed dependency or a
                // dialog, before the caller checks it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row in the adapter has the key.
        throw new AssertionError("no setting " + key);
    }

    /** A new process: the track colour keys are built from the engine's track groups once a process. */
    @Before
    @After
    public void newProcess() throws Exception {
        // The field is private and static, so it is reached by reflection; clearing it both before
        // and after keeps one test's track types out of the next.
        java.lang.reflect.Field keys = PreferenceKeys.class.getDeclaredField("allTrackGroupColorKeys");
        keys.setAccessible(true);
        ((java.util.List<?>) keys.get(null)).clear();
    }

    /**
     * Own tracks get a line colour per track type the engine keeps, under a header; a colour
     * picked for one type is stored and handed to the engine for that group and type.
     */
    @Test
    public void ownTracksGetAColourPerTrackTypeAndAPickedOneGoesToTheEngine() {
        StringArray types = new StringArray();
        types.add("Hiking");
        types.add("Biking");
        // The program's request for track type groups gets the address of this array, so it sees
        // exactly Hiking and Biking.
        Engine.answer("TrackManagerAPI_getTypeGroupList", a -> Engine.address(types));
        // Builds a real Vector4f from the first three arguments, so the colour the program builds
        // can be read back in the handler below.
        Engine.answer("new_Vector4f__SWIG_3", a -> {
            Vector4f colour = new Vector4f();
            colour.setX((Float) a[0]);
            colour.setY((Float) a[1]);
            colour.setZ((Float) a[2]);
            return Engine.address(colour);
        });
        java.util.List<String> handed = new java.util.ArrayList<>();
        // Records each colour call as "group/type r,g,b" from arguments 2, 3 and 5, e.g.
        // "GroupOwn/Biking 1.0,0.0,0.0".
        Engine.answer("TrackManagerAPI_setTrackGroupColor__SWIG_1", a -> handed.add(a[2] + "/" + a[3] + " "
                + ((Vector4f) a[5]).getX() + "," + ((Vector4f) a[5]).getY() + "," + ((Vector4f) a[5]).getZ()));
        PreferenceFragment settings = openSettings();

        // The header row is shown but cannot be tapped.
        assertFalse(settings.findPreference("TRACK_GROUP_COLOR_GroupOwn_TrackGroupHeader").isSelectable());
        assertEquals("Hiking", settings.findPreference("TRACK_GROUP_COLOR_GroupOwn_Hiking").getTitle());
        assertEquals("Biking", settings.findPreference("TRACK_GROUP_COLOR_GroupOwn_Biking").getTitle());
        // No colour entry exists for an empty type name.
        assertEquals(null, settings.findPreference("TRACK_GROUP_COLOR_GroupOwn_"));

        // the colour picker's choice: red
        ((ColorPreference) settings.findPreference("TRACK_GROUP_COLOR_GroupOwn_Biking")).setColor(0xFFFF0000);

        // The expected channels are each byte of 0xFFFF0000 over 255: red 0xFF gives 1.0, green
        // and blue 0x00 give 0.0; exactly one call is expected.
        assertEquals(java.util.Arrays.asList("GroupOwn/Biking 1.0,0.0,0.0"), handed);
        // Masking with 0xFFFFFF drops the alpha byte, so only the stored red, green and blue are
        // compared; the default 0 would fail.
        assertEquals(0xFF0000, PreferenceManager.getDefaultSharedPreferences(settings.getActivity()).getInt("TRACK_GROUP_COLOR_GroupOwn_Biking", 0) & 0xFFFFFF);
    }

    @Test
    public void turningMobileDataOffIsStoredAndTurnsMobileStreamingOff() {
        PreferenceFragment settings = openSettings();
        // While mobile data is allowed, mobile streaming can be changed.
        assertTrue(settings.findPreference("NETWORK_STREAMING_ON_MOBILE").isEnabled());

        tap(settings, "NETWORK_USAGE_ON_MOBILE");

        // The default true means a false read can only come from a stored false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings.getActivity()).getBoolean("NETWORK_USAGE_ON_MOBILE", true));
        assertFalse(settings.findPreference("NETWORK_STREAMING_ON_MOBILE").isEnabled());
    }

    @Test
    public void optingOutOfUsageStatisticsAsksFirstAndHoldsTheSettingUntilConfirmed() {
        PreferenceFragment settings = openSettings();

        // The tap does not change the setting by itself; it opens the confirmation dialog.
        tap(settings, "TRACK_USAGE_STATISTICS");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("dialog_tracking_optout_message", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // With the dialog still open, the stored value stays true, since the default is false.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings.getActivity()).getBoolean("TRACK_USAGE_STATISTICS", false));

        dialog.findViewById(R.id.btnPositive).performClick();
        // The positive button's click posts the change, so the looper must run before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings.getActivity()).getBoolean("TRACK_USAGE_STATISTICS", true));
    }
}
