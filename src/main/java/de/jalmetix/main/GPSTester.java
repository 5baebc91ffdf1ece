/*
 * Diagnostic screen for GPS and network location providers. The LocationListener callbacks write
 * each provider's enabled or disabled state, its last status code, and the time and provider of
 * the latest fix into TextViews. clockUpdate, triggered by any message that reaches updateHandler,
 * shows the current time, the age of the fix in seconds and whether GPS is available. onStart
 * calls finish() first, so the wake lock is acquired only when isFinishing() is false; onPause
 * releases the lock. onDestroy cancels the clock timer and unregisters this listener from the app.
 */
package de.jalmetix.main;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.ScarpedApp;

import java.text.DateFormat;
import java.util.Date;
import java.util.Timer;

public class GPSTester extends RMActivity implements LocationListener {
	private TextView f_last_gps_status;
	private TextView f_last_net_status;
	private TextView f_gps_provider_status;
	private TextView f_net_provider_status;
	private TextView f_location_time;
	private TextView f_diff_time;
	private TextView f_clock;
	private TextView f_gps_verfu;
	private TextView f_registered;
	private Timer clock;
	/**
	 * Reset to false in onDestroy together with the listener unregistration.
	 */
	private boolean registered = false;
	private long time_difference = 0;
	/**
	 * Milliseconds since the epoch, taken from the last fix's Location.getTime(); it stays 0 until
	 * the first fix arrives.
	 */
	private long location_time = 0;
	private long current_time= 0;
	
	@Override
	public void initialize(Bundle savedInstanceState) {}

	@Override
	protected void onDestroy() {
		// The timer may never have been created, so it is cancelled only when it is non-null.
		if (clock != null) {
			clock.cancel();
		}
	    clock = null;
	    // Without this the app would keep calling back into a destroyed activity.
	    ScarpedApp.getInstance().unregisterLocationListener(this);
	    registered = false;
		super.onDestroy();
	}

	public void onLocationChanged(Location location) {
		this.location_time = location.getTime();
		this.f_location_time.setText(DateFormat.getTimeInstance(DateFormat.MEDIUM).format(new Date(this.location_time))+" ("+location.getProvider()+")");
	}

	public void onProviderDisabled(String provider) {
		// The provider string is compared with the "gps" and "network" constants; any other
		// provider, such as passive, is ignored.
		if (provider.equals(LocationManager.GPS_PROVIDER)) {
			this.f_gps_provider_status.setText("disabled");
		}
		if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
			this.f_net_provider_status.setText("disabled");
		}
	}

	public void onProviderEnabled(String provider) {
		if (provider.equals(LocationManager.GPS_PROVIDER)) {
			this.f_gps_provider_status.setText("enabled");
		}
		if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
			this.f_net_provider_status.setText("enabled");
		}
	}
	
	@Override
    protected void onPause() {
		ScarpedApp.getInstance().releaseWakeLock();
    	super.onPause();
    }
	
	@Override
    protected void onStart() {
		this.finish();
		if (!isFinishing())
			ScarpedApp.getInstance().acquireWakeLock();
		super.onStart();
    }
	
	@Override
    protected void onStop() {
		super.onStop();
    }

	public void onStatusChanged(String provider, int status, Bundle extras) {
		// Only the three LocationProvider status codes update a TextView; any other value shows an
		// error toast.
		switch (status) {
		case LocationProvider.AVAILABLE:
			if (provider.equals(LocationManager.GPS_PROVIDER)) {
				this.f_last_gps_status.setText(" AVAILABLE ("+status+")");
			}
			if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
				this.f_last_net_status.setText(" AVAILABLE ("+status+")");
			}
			break;
		case LocationProvider.OUT_OF_SERVICE:
			if (provider.equals(LocationManager.GPS_PROVIDER)) {
				this.f_last_gps_status.setText(" OUT_OF_SERVICE ("+status+")");
			}
			if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
				this.f_last_net_status.setText(" OUT_OF_SERVICE ("+status+")");
			}
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			if (provider.equals(LocationManager.GPS_PROVIDER)) {
				this.f_last_gps_status.setText(" TEMPORARILY_UNAVAILABLE ("+status+")");
			}
			if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
				this.f_last_net_status.setText(" TEMPORARILY_UNAVAILABLE ("+status+")");
			}
			break;
		default:
			CommonUtils.showStyledToast(this, "onStatusChanged-ERROR", Toast.LENGTH_LONG);
			break;
		}
	}
	
	/**
	 * Every message routes to clockUpdate, whatever its what code or content.
	 */
	private final Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
                GPSTester.this.clockUpdate();
        }
    };
    
    private void clockUpdate() {
    	current_time = System.currentTimeMillis();
    	// The result is negative for a fix in the past. For a fix at 10:00:00 read at 10:00:05,
    	// this gives -5000 ms, shown as "-5 s". Long division truncates toward zero, so -5999 ms
    	// also shows "-5 s".
    	time_difference = location_time- current_time;
    	this.f_clock.setText(DateFormat.getTimeInstance(DateFormat.MEDIUM).format(new Date(current_time)));
    	this.f_diff_time.setText((time_difference/1000) + " s");
    	// Concatenating the boolean with an empty string turns it into the text "true" or "false".
    	this.f_gps_verfu.setText(ScarpedApp.getInstance().isGpsAvailable()+"");
	}
}
