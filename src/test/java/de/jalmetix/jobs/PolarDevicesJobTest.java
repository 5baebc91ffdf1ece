package de.jalmetix.jobs;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import de.jalmetix.main.RMManagePolarDevices;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 50: Polar heart-rate devices. */
@RunWith(HostRunner.class)
public class PolarDevicesJobTest {

    // 50: the settings show no fitness tracker connected; Connect opens the Polar devices, whose
    // search first asks to switch Bluetooth on, then searches; no device answers
    @Test
    public void settingsConnectSearchesAndReportsNoDevice() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionOptions);
        FragmentActivity settings = (FragmentActivity) ProgramStart.next(root);
        View trackers = settings.getSupportFragmentManager().findFragmentById(R.id.preference_fragment_fitness_trackers).getView();
        assertEquals("None", ((TextView) trackers.findViewById(R.id.tvConnectedDeviceName)).getText().toString());
        assertEquals(View.GONE, trackers.findViewById(R.id.btnDisconnect).getVisibility());
        trackers.findViewById(R.id.btnConnect).performClick();
        Activity polar = ProgramStart.next(settings);
        assertTrue(polar instanceof RMManagePolarDevices);
        // "Search for devices"
        ((ViewGroup) polar.findViewById(R.id.grpBeforeScan)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(polar).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());

        // the user lets Bluetooth be switched on
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(polar).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, polar.findViewById(R.id.grpDuringScan).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(View.VISIBLE, polar.findViewById(R.id.grpBeforeScan).getVisibility());
        TextView status = polar.findViewById(R.id.tvStatus);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(CommonUtils.translateString("polar_connect_no_device_detected"), status.getText().toString());
    }
}
