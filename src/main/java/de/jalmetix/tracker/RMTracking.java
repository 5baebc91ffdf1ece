/*
 * Screen for the track being recorded. It mirrors the recording service's state in the start,
 * stop, pause, resume and abort buttons and shows live values passed to updateUiValues through
 * TrackingListener. While GPS is missing, tracked time and distance are greyed out. initialize
 * opens the track details for the current recording track and finishes. onResume binds to
 * RMTrackingService and registers for GPS state. Once the service connects, the activity registers
 * as tracking listener and refreshes the buttons, and onPause unregisters both listeners. Each
 * button action calls a static service method and then re-reads the service state for the buttons.
 */
package de.jalmetix.tracker;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import de.jalmetix.main.RMActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import java.util.Timer;

public class RMTracking extends RMActivity implements TrackingListener, ServiceConnection, GpsStateListener
{

    private Timer clock;
    /**
     * Package-private so RMTrackingDrawerLayoutListener can read their positions and visibility.
     */
    View btnStart, btnStop;
    private View btnPause;
    private View btnResume;
    private View btnAbort;
    /**
     * Shown by showPendingDialog; hidePendingDialog either cancels or dismisses it.
     */
    private ProgressDialog dialog;
    private TextView tv_currStoppedTime, tv_currTrackedTime, tv_currDistance;
    private TextView tv_currAltitude, tv_heightDiff, tv_currAscent, tv_currDescent;
    private TextView tv_currSpeed, tv_maxSpeed, tv_avgSpeed;

    private TextView tv_lookingForGPS;

    @Override
    public void initialize(Bundle savedInstanceState)
    {
        super.initialize(savedInstanceState);

        Bundle params = getIntent().getExtras();
        // Extras may be absent; a fresh Bundle keeps the putInt below from failing.
        if (params == null) params = new Bundle();
        // Replaces any TRACK_ID passed in with the track the service is recording now.
        params.putInt("TRACK_ID", RMTrackingService.getCurrentTrackingTrackId());

        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionTrackDetails, "", params);

        finish();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // BIND_AUTO_CREATE creates the service if needed; this activity registers as tracking
        // listener only in onServiceConnected.
        bindService(new Intent(this, RMTrackingService.class), this, Context.BIND_AUTO_CREATE);

        // Showcase builds never show the GPS prompt.
        if (!ScarpedApp.isGpsActivated() && !Config.SHOWCASE_VERSION)
        {
            ScarpedApp.showGPSInfowindow(this);
        }

        // Paired with the unregister call in onPause.
        ScarpedApp.getInstance().registerGpsStateListener(this);

        // Sets the GPS-dependent views from the current state now, without waiting for a callback.
        if (ScarpedApp.getInstance().isGpsAvailable())
            onGpsSignalFound();
        else onGpsSignalLost();
    }

    /**
     * Updates the enabled states and visibilities of the tracking buttons.
     */
    private void updateButtonStates()
    {

        // Dynamically update button enable states
        boolean isTrackingOrPaused = RMTrackingService.isRecording();
        // Paused counts as recording here: Pause is enabled only while recording and not paused,
        // and Resume only while recording and paused.
        boolean isPaused = RMTrackingService.isPaused();

        btnStart.setEnabled(!isTrackingOrPaused);
        btnStop.setEnabled(isTrackingOrPaused);
        btnPause.setEnabled(isTrackingOrPaused && !isPaused);
        btnResume.setEnabled(isTrackingOrPaused && isPaused);
        btnAbort.setEnabled(isTrackingOrPaused);

        // Set visibilities for start/stop resume/pause
        btnStart.setVisibility(btnStart.isEnabled() ? View.VISIBLE : View.INVISIBLE);
        // Start and Stop share one place: exactly one is visible, chosen by Start's enabled state,
        // and Pause and Resume work the same way through Resume's state. For example, recording
        // and paused gives Stop and Resume visible, Start and Pause invisible.
        btnStop.setVisibility(btnStart.isEnabled() ? View.INVISIBLE : View.VISIBLE);
        btnResume.setVisibility(btnResume.isEnabled() ? View.VISIBLE : View.INVISIBLE);
        btnPause.setVisibility(btnResume.isEnabled() ? View.INVISIBLE : View.VISIBLE);
    }


    @Override
    protected void onPause()
    {
        // Live value updates stop while the screen is in the background; the listener is
        // registered again on the next service connection.
        RMTrackingService.unregisterTrackingListener(this);

        ScarpedApp.getInstance().unregisterGpsStateListener(this);

        super.onPause();
    }

    public void actionStop(View v)
    {
        RMTrackingService.stopTracking();
        updateButtonStates();
    }

    public void actionPause(View v)
    {

        RMTrackingService.pauseTracking();
        updateButtonStates();
    }

    public void actionResume(View v)
    {

        // Without GPS, resume only shows the GPS prompt (nothing in showcase builds), so the
        // service stays paused and the buttons stay as they are.
        if (!ScarpedApp.isGpsActivated())
        {
            if (!Config.SHOWCASE_VERSION)
                ScarpedApp.showGPSInfowindow(this);
        } else
        {
            RMTrackingService.resumeTracking();
            updateButtonStates();
        }
    }

    public void actionAbort(View v)
    {
        // Abort needs confirmation; only the positive button calls abortTracking, and the negative
        // one passes no listener.
        Builder dlg = new Builder(this);

        dlg.setMessage(CommonUtils.translateString("trackingAbortTrackQ"))
                .setCancelable(true)
                .setPositiveButton(CommonUtils.translateString("okLabel"),
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                abortTracking();
                            }
                        }
                )
                .setNegativeButton(CommonUtils.translateString("abort"), null);

        dlg.show();
    }

    private void abortTracking()
    {
        RMTrackingService.abort();
        updateButtonStates();
    }

    public void onServiceConnected(ComponentName name, IBinder service)
    {
        RMTrackingService.registerTrackingListener(this);

        updateButtonStates();
    }

    public void onServiceDisconnected(ComponentName name)
    {
        // No need here
    }

    public void updateUiValues(float recordTime, float totalTime, float currTrackedTime, float currDistance, float currSpeed, float avgSpeed, float maxSpeed, float currAltitude, float minAltitude, float maxAltitude, float currAscent, float currDescent, float avgHeartRate, float maxHeartRate, float energyExpenditure, long stepCount, boolean isRSRecording)
    {
        // Adding 0.5 before the cast to long rounds non-negative seconds to the nearest whole
        // second, e.g. 12.6 s shows as 13 s.
        tv_currStoppedTime.setText(TrackUtils.formatSecondsToHHMMSS((long) (recordTime + 0.5f)));
        tv_currTrackedTime.setText(TrackUtils.formatSecondsToHHMMSS((long) (currTrackedTime + 0.5f)));

        // Below 1000 m the distance is shown in metres, otherwise in kilometres, e.g. 1500 m
        // becomes 1.5 km.
        if (currDistance < 1000)
            tv_currDistance.setText(String.format(CommonUtils.translateString("trackingFormatDistanceInM"), currDistance));
        else
            tv_currDistance.setText(String.format(CommonUtils.translateString("trackingFormatDistanceInKm"), currDistance / 1000f));

        // Speeds arrive in m/s and are multiplied by 3.6 for km/h, e.g. 5 m/s shows as 18.
        tv_currSpeed.setText(String.format(CommonUtils.translateString("trackingFormatSpeed"), currSpeed * 3.6f));
        tv_maxSpeed.setText(String.format(CommonUtils.translateString("trackingFormatSpeed"), maxSpeed * 3.6f));
        tv_avgSpeed.setText(String.format(CommonUtils.translateString("trackingFormatSpeed"), avgSpeed * 3.6f));

        tv_currAltitude.setText(String.format(CommonUtils.translateString("trackingFormatAltitude"), currAltitude));
        tv_currAscent.setText(String.format(CommonUtils.translateString("trackingFormatAscent"), currAscent));
        tv_currDescent.setText(String.format(CommonUtils.translateString("trackingFormatDescent"), currDescent));
        // Height difference is the span between maximum and minimum altitude, not the summed
        // ascent, e.g. 420 m and 380 m give 40 m.
        tv_heightDiff.setText(String.format(CommonUtils.translateString("trackingFormatAltitude"), maxAltitude - minAltitude));
    }

    public void showPendingDialog()
    {
        dialog.show();
    }

    /**
     * cancel() runs the dialog's cancel listener, e.g. RMTrackingCancelListener, which finishes
     * the activity; dismiss() does not run it. The toast is shown only on the cancel path.
     */
    public void hidePendingDialog(boolean cancel)
    {
        if (cancel)
        {
            CommonUtils.showStyledToast(this, CommonUtils.translateString("noTrackingAvailable"), Toast.LENGTH_LONG);
            dialog.cancel();
        } else
            dialog.dismiss();
    }

    public void goToDetailActivity(int trackId)
    {
        // Finishing after opening the details keeps this screen out of the back stack.
        QuickLinkFactory.showTrackDetails(this, trackId);
        finish();
    }

    public void gotoListActivity()
    {
        finish();
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.map3d:
                // Opens the map view only while a track is being recorded; otherwise the item
                // falls through to the superclass handler.
                if (RMTrackingService.getCurrentTrackingTrackId() != TrackManagerAPI.getInvalidTrackId())
                {
                    QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionMapView, "");
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    public void onGpsSignalLost()
    {

        // Grey marks values that are waiting for GPS; onGpsSignalFound restores the standard text
        // colour.
        tv_currTrackedTime.setTextColor(0xFFAAAAAA);
        tv_currDistance.setTextColor(0xFFAAAAAA);
        tv_lookingForGPS.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGpsSignalFound()
    {
        tv_currTrackedTime.setTextColor(getResources().getColor(R.color.standard_text));
        tv_currDistance.setTextColor(getResources().getColor(R.color.standard_text));
        tv_lookingForGPS.setVisibility(View.INVISIBLE);
    }

}
