package de.jalmetix.jobs;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    // 50: a device search first asks to switch Bluetooth on, then searches; no device answers
    @Test
    public void searchAsksForBluetoothAndReportsNoDevice() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionManagePolarDevices, "");
        Activity polar = ProgramStart.next(root);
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
