/*
 * Robolectric tests that drive the Polar heart-rate screen through its user flows: a refused and
 * an allowed Bluetooth request, scanning, paging through found devices, connecting and
 * disconnecting, a heart rate reaching a running recording's samples, a repeated search, teardown
 * and a failed scan. Devices come from the static IN_REACH list on the Polar SDK double, and time
 * only moves when a test idles the main looper for a set duration. The search helper pairs each
 * scan click with the Bluetooth-enable request it triggers, so tests call it before any scan
 * result is read. Teardown reuses the tracking tests' cleanup.
 */
package de.jalmetix.jobs;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.polar.sdk.api.PolarBleApiDefaultImpl;
import com.polar.sdk.api.model.PolarDeviceInfo;

import de.jalmetix.main.RMManagePolarDevices;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.tracker.RMTrackDetailsV2;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.QuickLinkFactory;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableError;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromIterable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Polar heart-rate devices. */
@RunWith(HostRunner.class)
public class PolarDevicesJobTest {

    @After
    public void endTrackingService() {
        // Runs TrackJobsTest's own @After step on a throwaway instance, so every test here ends
        // with the same tracking-service teardown as the tracking tests.
        new TrackJobsTest().endTrackingService();
    }

    /** "Search for devices"; Android asks to switch Bluetooth on, and the user answers. */
    private static void search(Activity polar, int answer) {
        ((ViewGroup) polar.findViewById(R.id.grpBeforeScan)).getChildAt(0).performClick();
        // The search click must have gone through startActivityForResult; this takes that request,
        // and the assertion fails if it was not the Bluetooth-enable one.
        ShadowActivity.IntentForResult request = shadowOf(polar).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        // The adapter state is set before the result is delivered, so the screen's result handler
        // sees Bluetooth on only when the answer is RESULT_OK.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(answer == Activity.RESULT_OK);
        shadowOf(polar).receiveResult(request.intent, answer, null);
    }

    // While a recording runs, the settings' Connect opens the Polar devices; Bluetooth refused
    // (the mistake), the search doesn't run; allowed, it lists the two devices in reach; the second
    // connected shows in the settings, its heart rate goes into the recording's next sample, and
    // disconnected, the settings show none again
    @Test
    public void devicesInReachAreListedAndTheConnectedOnesHeartRateIsRecorded() {
        // Two devices the scan reports, in this order; the second (the OH1, RSSI -70) is the one
        // connected later.
        PolarBleApiDefaultImpl.IN_REACH.add(new PolarDeviceInfo("A1B2C3D4", "A0:B1:C2:D3:E4:01", -45, "Polar H10 A1B2C3D4", true));
        PolarBleApiDefaultImpl.IN_REACH.add(new PolarDeviceInfo("E5F6A7B8", "A0:B1:C2:D3:E4:02", -70, "Polar OH1 E5F6A7B8", true));
        List<Object[]> samples = new ArrayList<>();
        // Sampled rows of the recording collect in samples; the heart rate is read from the last
        // one below.
        RMTrackDetailsV2 recording = TrackJobsTest.startRecording(samples);
        QuickLinkFactory.startActivity(recording, QuickLinkFactory.IntentActionOptions);
        FragmentActivity settings = (FragmentActivity) ProgramStart.next(recording);
        View trackers = settings.getSupportFragmentManager().findFragmentById(R.id.preference_fragment_fitness_trackers).getView();
        TextView connected = trackers.findViewById(R.id.tvConnectedDeviceName);
        assertEquals("None", connected.getText().toString());
        trackers.findViewById(R.id.btnConnect).performClick();
        Activity polar = ProgramStart.next(settings);
        assertTrue(polar instanceof RMManagePolarDevices);

        // Refused first: the pre-scan group must stay visible, meaning no search started.
        search(polar, Activity.RESULT_CANCELED);
        assertEquals(View.VISIBLE, polar.findViewById(R.id.grpBeforeScan).getVisibility());
        search(polar, Activity.RESULT_OK);
        // Six seconds of main-looper time let the scan report its devices and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, polar.findViewById(R.id.grpScanComplete).getVisibility());
        // The device count is formatted into the translated "x devices detected" text, here with
        // 2.
        assertEquals(String.format(CommonUtils.translateString("polar_connect_x_devices_detected"), 2),
                ((TextView) polar.findViewById(R.id.tvDevicesDetected)).getText().toString());
        ViewPager pager = polar.findViewById(R.id.viewpager);
        assertEquals(Arrays.asList("Polar H10 A1B2C3D4", "Polar OH1 E5F6A7B8"), ProgramStart.texts(pager));
        // Page 1 is the OH1; the fourth child of the scan-complete group connects the device on
        // the current page.
        pager.setCurrentItem(1);
        ((ViewGroup) polar.findViewById(R.id.grpScanComplete)).getChildAt(3).performClick();
        assertEquals(View.VISIBLE, polar.findViewById(R.id.grpConnected).getVisibility());
        // The settings fragment's label shows the connected device's id, not its full name.
        assertEquals("E5F6A7B8", connected.getText().toString());
        assertEquals(View.VISIBLE, trackers.findViewById(R.id.btnDisconnect).getVisibility());

        // Two readings, 118 and 126; the next sample is expected to hold 122, their mean.
        PolarBleApiDefaultImpl.heartRate("E5F6A7B8", 118, 126);
        // A GPS fix lets the recording write a sample; five seconds of looper time then let it
        // run.
        TrackJobsTest.gpsFix(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Column 7 of a sample row carries the heart rate.
        assertEquals(122f, (Float) samples.get(samples.size() - 1)[7], 0f);

        trackers.findViewById(R.id.btnDisconnect).performClick();
        // Disconnect asks for confirmation; the positive button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertEquals("None", connected.getText().toString());
        // Stopping the recording leaves no tracking run for the next test.
        TrackJobsTest.stop(recording);
    }

    // Searched, connected and disconnected, the user searches again when the H10 is out of reach:
    // the pages show the one device found, the OH1, and Connect connects it (disconnected at the
    // end, so no device stays connected)
    @Test
    public void aSecondSearchShowsTheDevicesItFoundAndConnectConnectsTheOneShown() {
        // Kept in a variable so the second search can run without it.
        PolarDeviceInfo h10 = new PolarDeviceInfo("A1B2C3D4", "A0:B1:C2:D3:E4:01", -45, "Polar H10 A1B2C3D4", true);
        PolarBleApiDefaultImpl.IN_REACH.add(h10);
        PolarBleApiDefaultImpl.IN_REACH.add(new PolarDeviceInfo("E5F6A7B8", "A0:B1:C2:D3:E4:02", -70, "Polar OH1 E5F6A7B8", true));
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionManagePolarDevices);
        Activity polar = ProgramStart.next(root);
        ViewGroup scanComplete = polar.findViewById(R.id.grpScanComplete);
        ViewGroup connected = polar.findViewById(R.id.grpConnected);

        search(polar, Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Connect (fourth child of scan-complete), then disconnect (fifth child of the connected
        // group) and confirm, so the second search starts from an unconnected screen.
        scanComplete.getChildAt(3).performClick();
        connected.getChildAt(4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();

        // The H10 leaves reach; the second search is started without the helper, as Bluetooth is
        // already on.
        PolarBleApiDefaultImpl.IN_REACH.remove(h10);
        ((ViewGroup) polar.findViewById(R.id.grpBeforeScan)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Arrays.asList("Polar OH1 E5F6A7B8"), ProgramStart.texts(polar.findViewById(R.id.viewpager)));
        scanComplete.getChildAt(3).performClick();
        // The connected group's second child names the device that Connect just connected.
        assertEquals("Polar OH1 E5F6A7B8", ((TextView) connected.getChildAt(1)).getText().toString());
        connected.getChildAt(4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
    }

    /** Left, the screen stops its background animation: nothing of it stays scheduled on the main thread. */
    @Test
    public void theLeftScreenStopsItsBackgroundAnimation() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionManagePolarDevices);
        // Built through a controller from the intent the root started, so the test can drive the
        // screen's pause, stop and destroy itself.
        ActivityController<RMManagePolarDevices> polar = Robolectric.buildActivity(RMManagePolarDevices.class,
                shadowOf(root).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // After the full teardown and a second of idling, a zero next-task time means nothing
        // stays queued on the main looper.
        polar.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** A search the Bluetooth stack fails ends without a crash, and the screen shows its search button again. */
    @Test
    public void aFailedSearchEndsWithoutACrashAndTheScreenGoesBackToItsStart() {
        List<Throwable> unhandled = new ArrayList<>();
        // Errors RxJava cannot deliver to a subscriber land in this list instead of the default
        // handler.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        // the scan fails as it does when Bluetooth goes off
        RxJavaPlugins.setOnFlowableAssembly(flowable -> flowable instanceof FlowableFromIterable
                ? new FlowableError<>(() -> new IllegalStateException("Bluetooth is off")) : flowable);
        try {
            Activity root = ProgramStart.start();
            QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionManagePolarDevices);
            Activity polar = ProgramStart.next(root);

            search(polar, Activity.RESULT_OK);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

            // An empty list means the scan's error was handled by the screen, not dropped to
            // RxJava's global handler.
            assertEquals(Collections.emptyList(), unhandled);
            assertEquals(View.VISIBLE, polar.findViewById(R.id.grpBeforeScan).getVisibility());
        } finally {
            // Clears both hooks, so the failing-scan assembly hook cannot reach later tests.
            RxJavaPlugins.reset();
        }
    }
}
