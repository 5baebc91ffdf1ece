package de.jalmetix.utils;

import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import de.jalmetix.scarpedAPI.ScarpedApplication;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.tracker.GpsStateListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Fans out location fixes from the fused provider, or from LocationManager as a fallback, to
 * weakly held listeners. It keeps a last known fix, a GPS-available watchdog, and optional
 * location mocking or a generated random walk.
 */
public class RMLocationListener implements LocationListener,
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener,
		com.google.android.gms.location.LocationListener {

	public static final String TAG = "RMLocationListener";

	private SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(ScarpedApp.getInstance());
	
    private boolean mInProgress;
    private boolean mLocationListenerRegistered = false;
    private boolean mIsGpsAvailable = false;

    /**
     * GPS_MAX_AGE_LAST_KNOWN is static, so it already holds 600000 here although it is declared
     * below.
     */
    private StopWatch mLastLocationUpdate = new StopWatch(GPS_MAX_AGE_LAST_KNOWN);
    
    protected static int GPS_MAX_AGE_LAST_KNOWN = 10 * 60 * 1000;  //10 minutes
    
    protected static final int MIN_SAMPLE_DISTANCE = 4;
    protected static final int MIN_SAMPLE_INTERVAL = 2000;
    protected static int SAMPLE_DISTANCE = MIN_SAMPLE_DISTANCE;
    protected static int SAMPLE_INTERVAL = MIN_SAMPLE_INTERVAL;
    protected static int MAX_AGE_BEFORE_LOST = 10000;

    private Runnable mGpsLostTask = new Runnable() {
		@Override
		public void run() {
			setIsGpsAvailable(false);
		}
	};
	
    private Runnable mTrackRandomWalk = new Runnable() {
		@Override
		public void run() {
			GenerateNewRandomWalkLocation();
		}
	};
    
	private Location mLastKnownLocation;
    private Random random = new Random();
    double lastRandomEle = random.nextDouble()*5000;
    private boolean mRequestingNetworkPositions = false; 

	// list of attached location listeners
	private ArrayList<WeakReference<LocationListener>> locationListeners = new ArrayList<WeakReference<LocationListener>>();
	private ArrayList<WeakReference<GpsStateListener>> GpsStateListeners = new ArrayList<WeakReference<GpsStateListener>>();
	
	private static final int TWO_MINUTES = 1000 * 60 * 2;
	private static final int MAX_ACCURACY = 60;   //measurements up to MAX_ACCURACY meters are treated as "fine"
	private static int filteredSamplesTrackId = TrackManagerAPI.getInvalidTrackId();
	
	private LocationManager locManager;
	private boolean mLocationAPIConnected = false;
    private Boolean servicesAvailable = false;
    private Location location = new Location(LocationManager.GPS_PROVIDER);
    private Utils.Vector2Df userDirection = new Utils.Vector2Df(1.0f,0.0f); 
    
    private GoogleApiClient mGoogleApiClient;
    private ScarpedApp scarpedApp;
    private Location mLastUserPosition;
    
    // For GoogleApi location updates
    private LocationRequest mLocationRequest;
    
    private TrackManagerAPI trackManagerAPI;

    public RMLocationListener() {
		scarpedApp = ScarpedApp.getInstance();
		locManager = (LocationManager) scarpedApp.getSystemService(scarpedApp.LOCATION_SERVICE);
		
		LocationProvider prov = locManager.getProvider(LocationManager.GPS_PROVIDER);

		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(scarpedApp);
		
		// The preference value is in seconds.
		setMinimumSampleIntervalMilliseconds(1000 * PreferenceKeys.get(PreferenceKeys.MinSampleInterval));
		if(prov != null)
			Log.d(TAG, "GPS Provide accuray: " + prov.getAccuracy());

		ScarpedApp.useLocationMocking();
		if (ScarpedApp.generateRandomWalk()){
			startGenerateRandomWalk();
		}

    }
    
    /**
	 * Create a new location client, using the enclosing class to handle callbacks.
	 */
	protected synchronized void buildGoogleApiClient(){
	    mGoogleApiClient = new GoogleApiClient.Builder(scarpedApp)
	            .addConnectionCallbacks(this)
	            .addOnConnectionFailedListener(this)
	            .addApi(LocationServices.API)
	            .build();
	}
    
	public void startGenerateRandomWalk() {
		// Seeds the walk only while the location is still at 0,0. Once it has moved, later calls
		// neither reseed nor repost the task.
		if (this.location.getLatitude() == 0 && this.location.getLongitude() == 0) {
			this.location.setLatitude(ScarpedApp.DUMMY_POINT[0]);
			this.location.setLongitude(ScarpedApp.DUMMY_POINT[1]);
			CommonUtils.uiHandler().removeCallbacks(mTrackRandomWalk);
			CommonUtils.uiHandler().postDelayed(mTrackRandomWalk, 5000);
		}
	}
	
	
	private void GenerateNewRandomWalkLocation(){
		if (ScarpedApp.generateRandomWalk()){
			// Real provider updates are stopped on every step, so listeners get only generated
			// fixes from this path.
			stopLocationUpdates();
			this.location.setTime(System.currentTimeMillis());
			this.location.setAccuracy(5);
			// Altitude drifts by at most ±10 per step from a start value in 0..5000.
			double alt = lastRandomEle + ((random.nextDouble() - 0.5) * 20);
			lastRandomEle = alt;
			this.location.setAltitude(alt);
			
			// Four uniform floats summed minus 2 lie in -2..2. Divided by 4 and scaled by PI/2,
			// the turn is at most ±PI/4 (45 degrees) and clusters near zero, so the walk tends to
			// keep its heading.
			final double offsetAngleRange = (Math.PI/2) * ((random.nextFloat() + random.nextFloat() + random.nextFloat()+ random.nextFloat()-2)/4);
			
			// Rotate vector:
			userDirection = new Utils.Vector2Df(
					(float) ((userDirection.x * Math.cos(offsetAngleRange)) - (userDirection.y * Math.sin(offsetAngleRange))), 
					(float) ((userDirection.x * Math.sin(offsetAngleRange)) + (userDirection.y * Math.cos(offsetAngleRange))));
			
			
			// Normalize to 1
			double factor = 1.0 / Math.sqrt((userDirection.x * userDirection.x) + (userDirection.y * userDirection.y ));			
			userDirection = new Utils.Vector2Df((float) (userDirection.x * factor), (float) (userDirection.y * factor));
			
			
			// Each step moves 0.0001 degrees along the unit direction, about 11 m of latitude,
			// every 5000 ms.
			location.setLatitude(location.getLatitude() + (0.0001 * userDirection.x));
			location.setLongitude(location.getLongitude() + (0.0001 * userDirection.y) );
			
			// Listeners get a copy and cannot alter the walk's own position.
			onLocationChanged(new Location(location));
			CommonUtils.uiHandler().postDelayed(mTrackRandomWalk, 5000);
		}
		else{
			requestUpdates();
		}
	}
	
	@Override
	public void onProviderDisabled(String s) {
		Log.e("RMTrackingService", "onProviderDisabled: " + s);
		// Dead weak references are dropped while iterating. Decrementing the index keeps the
		// element that shifted into this slot from being skipped.
		for (int i = 0; i < locationListeners.size(); i++ ){
			if (locationListeners.get(i).get() == null){
				locationListeners.remove(i);
				i--;
			}
			else {
				locationListeners.get(i).get().onProviderDisabled(s);
			}
		}
		if (s.equals(LocationManager.GPS_PROVIDER)) {
			Log.d(TAG, "GPS is disabled.");
			setIsGpsAvailable(false);
		}
	}

	@Override
	public void onProviderEnabled(String s) {
		Log.e("RMTrackingService", "onProviderEnabled: " + s);
		for (int i = 0; i < locationListeners.size(); i++ ){
			if (locationListeners.get(i).get() == null){
				locationListeners.remove(i);
				i--;
			}
			else {
				locationListeners.get(i).get().onProviderEnabled(s);
			}
			
		}
		
		Log.i(TAG, "GPS is enabled.");
	}

	@Override
	public void onStatusChanged(String s, int i, Bundle bundle) {
		Log.e("RMTrackingService", "onStatusChanged: " + i + " ( " + s+ " )");
		for (int j = 0; j < locationListeners.size(); j++ ){
			if (locationListeners.get(j).get() == null){
				locationListeners.remove(j);
				j--;
			}
			else {
				locationListeners.get(j).get().onStatusChanged(s, i, bundle);
			}
			
		}
		
		switch(i) {
		case LocationProvider.OUT_OF_SERVICE:
			Log.i(TAG, "GPS status changed: Out of Service");
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			Log.i(TAG, "GPS status changed: Temporarily Unavailable");
			break;
		case LocationProvider.AVAILABLE:
			Log.i(TAG, "GPS status changed: Available");
			break;
		default:
			break;
		}		
	}
	
	@Override
	public void onLocationChanged(Location location) {
		boolean isBetterLocation = false;

		if (location != null)
		{
			setIsGpsAvailable(true);
			// The first real fix defines the mock vector so that this fix maps onto DUMMY_POINT,
			// and every later fix is shifted by the same offset. The caller's Location object is
			// modified in place.
			if (!ScarpedApp.generateRandomWalk() && ScarpedApp.useLocationMocking()) {
				if (ScarpedApp.getInstance().getMockVector() == null) {
					//store first location for using it as "mock-vector"
					calcMockVector(location);
				}
				location.setLatitude(location.getLatitude() - ScarpedApp.getInstance().getMockVector()[0]);
				location.setLongitude(location.getLongitude() - ScarpedApp.getInstance().getMockVector()[1]);
			}
			// notify others that the position has changed
			for (int i = 0; i < locationListeners.size(); i++) {
				LocationListener list = locationListeners.get(i).get();
				if (list == null) {
					locationListeners.remove(i);
					i--;
				} else {
					list.onLocationChanged(location);
				}
			}
			if (trackManagerAPI == null) {
				ScarpedApplication scarpedApp = this.scarpedApp.getScarpedApp();
				if (scarpedApp != null) {
					trackManagerAPI = scarpedApp.getTrackManagerAPI();
				}
			}

			Log.d("GpsStatus", "onLocationChanged new location received. Old timer: " + mLastLocationUpdate.elapsedMilliSeconds() );

			// Determine whether this new location fix is better than the last one:
			if (getLastKnownLocation() != null && mLastLocationUpdate.elapsedMilliSeconds() > GPS_MAX_AGE_LAST_KNOWN)
            {
                setLastKnownLocation(null);  //too old
            }
            if (Config.ACCEPT_EVERY_SINGLE_SAMPLE || isBetterLocation(location, getLastKnownLocation()))
            {
                //This location fix is better.  Save the new time filter:
                setLastKnownLocation(location);
                mLastLocationUpdate.restart();
                isBetterLocation = true;
            }
		}
		
		// With no earlier position the distance counts as Float.MAX_VALUE, so the first fix is
		// always published. An accepted fix must move more than SAMPLE_DISTANCE (4 m by default);
		// a rejected one must move more than 100 m.
		if (location != null &&
				(mLastUserPosition == null ? 
						Float.MAX_VALUE : mLastUserPosition.distanceTo(location)) > 
						(isBetterLocation ? SAMPLE_DISTANCE : 100)
				) {
			mLastUserPosition = new Location(location);
			ScarpedApp.setUserPosition(location.getLatitude(), location.getLongitude(), location.getAltitude());
		}
	}

	private void calcMockVector(Location location) {
		if (ScarpedApp.useLocationMocking()) {
			double[] mockVector = new double[2];
			mockVector[0] = location.getLatitude() - ScarpedApp.DUMMY_POINT[0];
			mockVector[1] = location.getLongitude() - ScarpedApp.DUMMY_POINT[1];
			ScarpedApp.getInstance().setMockVector(mockVector);
			Log.d(TAG, "Calculated Mocking-Vector: " + mockVector[0] + " / " + mockVector[1]);
		}
		else if (getLastKnownLocation() != null) {
			double[] mockVector = new double[2];
			mockVector[0] = getLastKnownLocation().getLatitude();
			mockVector[1] = getLastKnownLocation().getLongitude();
			ScarpedApp.getInstance().setMockVector(mockVector);
		}
	}
	
	/**
	 * If anyone is listening, request location updates: from the random walk generator,
	 * from GooglePlay Services, or from the LocationManager as a fallback.
	 */
	private void requestUpdates() {
		// Nothing is requested until at least one listener of either kind is registered. If the
		// client exists and the fallback is already registered, the fallback is restarted with
		// forceRestart true.
		if (locationListeners.size() > 0 || GpsStateListeners.size() > 0) {
			if (ScarpedApp.generateRandomWalk()) {
				startGenerateRandomWalk();
			}
			else if (mLocationAPIConnected) {
				requestLocationUpdates();			
			} else {
				if (mGoogleApiClient != null && !mLocationListenerRegistered)
				{
					//GooglePlay Services
					mGoogleApiClient.connect();
				}
				else
				{
					//Fall back to LocationManager (i.e. GPS).
					requestLocationUpdatesFallback(mGoogleApiClient != null || isListening());
				}
			}
		}
	}
	

	public boolean registerLocationListener(LocationListener listener) {
		// Adds only when not already present. Because add returns true, the result is true for
		// both new and existing listeners.
		boolean registered = (CommonUtils.findInWeakRefArray(listener, locationListeners) != -1)
				|| locationListeners.add(new WeakReference<LocationListener>(listener));
		// requestUpdates is posted to the main thread here, while registerGpsStateListener calls
		// it on the calling thread.
		CommonUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				requestUpdates();
			}
		});
		return registered;
	}

	public boolean unregisterLocationListener(LocationListener listener) {
		CommonUtils.expurgeWeakRefArray(locationListeners);
		boolean removed = false;
		int pos = CommonUtils.findInWeakRefArray(listener, locationListeners);
		if(pos != -1) {
			locationListeners.remove(pos);
			removed = true;
		}
		// Updates stop once no location listeners remain, even if GPS state listeners are still
		// registered.
		if (locationListeners.size() == 0) {
			stopLocationUpdates();
		}
		return removed;
	}
	
	public boolean registerGpsStateListener(GpsStateListener listener) {
		boolean registered = (CommonUtils.findInWeakRefArray(listener, GpsStateListeners) != -1)
				|| GpsStateListeners.add(new WeakReference<GpsStateListener>(listener));
		requestUpdates();
		return registered;
	}

	public boolean unregisterGpsStateListener(GpsStateListener listener) {
		CommonUtils.expurgeWeakRefArray(GpsStateListeners);
		boolean removed = false;
		int pos = CommonUtils.findInWeakRefArray(listener, GpsStateListeners);
		if(pos != -1) {
			GpsStateListeners.remove(pos);
			removed = true;
		}
		return removed;
	}
	
	public Location getLastKnownLocation() {
		synchronized(this) {
			if (mLastKnownLocation != null)
			{
				if (mLastLocationUpdate.elapsedMilliSeconds() > GPS_MAX_AGE_LAST_KNOWN)
				{
					mLastKnownLocation = null;  //too old
				}
				else
				{
					return mLastKnownLocation;

				}
			}
			// Takes the better of the system's cached network and GPS fixes, then discards it if
			// its fix time is more than 600000 ms (10 minutes) old.
			Location last_l1 = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			Location last_l2 = locManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

			if (last_l1 == null) { 
				mLastKnownLocation = last_l2; 
			} else if (last_l2 == null) {
				mLastKnownLocation = last_l1;
			} else if (isBetterLocation(last_l1, last_l2)) {
				mLastKnownLocation = last_l1;
			} else {
				mLastKnownLocation = last_l2;
			} 

			// Return here, if too old
			if(mLastKnownLocation != null && (mLastKnownLocation.getTime() < (new Date().getTime() - 600000L) )){
				mLastKnownLocation = null;
			}
			if (mLastKnownLocation == null) {
				return mLastKnownLocation;
			}

			// The mock offset is applied each time a fix is refetched from LocationManager; a
			// cached fix returned above already carries it. The cached object itself is returned,
			// not a copy.
			if (ScarpedApp.useLocationMocking() && !ScarpedApp.generateRandomWalk()){
				if (ScarpedApp.getInstance().getMockVector() == null){
					calcMockVector(mLastKnownLocation);
				}
				mLastKnownLocation.setLatitude(mLastKnownLocation.getLatitude() - ScarpedApp.getInstance().getMockVector()[0]);
				mLastKnownLocation.setLongitude(mLastKnownLocation.getLongitude() - ScarpedApp.getInstance().getMockVector()[1]);
			}
			
			ScarpedApp.setUserPosition(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude(), mLastKnownLocation.getAltitude());
			return mLastKnownLocation;
		}
	}
	
	private void setLastKnownLocation(Location location) {
		synchronized(this) {
			// Stores a copy, so later changes to the caller's Location leave the cached fix
			// unchanged.
			mLastKnownLocation = (location == null) ? null : new Location(location);
			if (mLastKnownLocation != null) {
				// The first non-network fix while network positions are requested stops both
				// sources and re-requests. The stop resets mRequestingNetworkPositions, so network
				// updates return only if the fix is missing or old. It also disconnects the
				// GoogleApiClient, which requestUpdates then reconnects.
				if (mRequestingNetworkPositions && !mLastKnownLocation.getProvider().equals(LocationManager.NETWORK_PROVIDER))
				{
					//We no longer need network positions, since we got a non-network fix:
					stopLocationUpdates();
					requestUpdates();
				}
			}
		}
	}

	/**
	 * @param location the location to check
	 * @return
	 * <code>true</code> if this location is accurate to within MAX_ACCURACY meters.
	 */
	public boolean isFineLocation(Location location) {
		// Fixes without an accuracy never count as fine.
		return location.hasAccuracy() && location.getAccuracy() <= MAX_ACCURACY;
	}

	public boolean isListening() {
		return mLocationListenerRegistered;
	}
	
	public boolean isGpsAvailable() {
		return getIsGpsAvailable();
	}
	
	/**
	 * Determines whether one Location reading is better than the current Location fix
	 * @param location  The new Location that you want to evaluate
	 * @param currentBestLocation  The current Location fix, to which you want to compare the new one
	 * @return	True - if new location is better than current reading
	 */
	protected boolean isBetterLocation(Location location, Location currentBestLocation)
	{
		if (currentBestLocation == null) return true;  //A new location is always better than no location
		
		//Check the age of the reading:
		long timeDelta = location.getTime() - currentBestLocation.getTime();
		// Fixes more than two minutes apart are decided by age alone; within that window, accuracy
		// and provider decide.
		boolean isMuchNewer = timeDelta > TWO_MINUTES;  //currentBestLocation is >2mins old
		boolean isMuchOlder = timeDelta < -TWO_MINUTES; //currentBestLocation is >2mins newer
		boolean isNewer = timeDelta > 0;   // unimportant if marginally older or newer
		
		//If it's been more than two minutes since the current location, use the new location since the user has likely moved.
		if (isMuchNewer)
		{
			return true;
		}
		else if (isMuchOlder)
		{
			//If the new location is more than two minutes older, it must be worse.
			return false;
		}
	
		//Check the accuracy of the reading:
		int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
		boolean isLessAccurate = accuracyDelta > 0;
		boolean isMoreAccurate = accuracyDelta < 0;
		boolean isSignificantlyLessAccurate = accuracyDelta > 200;
	
		//Check if the old and new location are from the same provider
		boolean isSameProvider = isSameProvider(location.getProvider(), currentBestLocation.getProvider());
	
	    /* A more accurate reading is kept, as is a newer reading that is not less accurate.
	     * A newer reading from the same provider is also kept, unless it is significantly
	     * (more than 200 meters) less accurate than the current fix.
	     */
		if (isMoreAccurate)
		{
			return true;
		}
		if (isNewer && !isLessAccurate)
		{
			return true;
		}
		if (isNewer && !isSignificantlyLessAccurate && isSameProvider)
		{
			return true;
		}
		return false;
	}
	
	 /** Checks whether two providers are the same. */
	private boolean isSameProvider(String provider1, String provider2)
  	{

    	// Two null providers count as the same.
    	if ( provider1 == null ) return (provider2 == null);
    	else return provider1.equals(provider2);
  	}
	 
	 public int getMinimumSampleIntervalMilliseconds()
     {
    	 return SAMPLE_INTERVAL;
     }
     public int setMinimumSampleIntervalMilliseconds(int newSampleInterval_ms)
     {
    	 // Clamped to at least 2000 ms. For example, a preference of 1 gives 1000 ms from the
    	 // constructor, stored as 2000. Updates are re-requested only when the value changes.
    	 // SAMPLE_INTERVAL is static, so all instances share it.
    	 int newInterval = Math.max(MIN_SAMPLE_INTERVAL, newSampleInterval_ms);  //avoid excessively low intervals.
    	 if (newInterval != SAMPLE_INTERVAL) {
    		 SAMPLE_INTERVAL = newInterval;

    		 updateLocationRequestParameters();
    	 }

    	 return SAMPLE_INTERVAL;
     }
     
     public int getMinimumSampleDistance()
     {
    	 return SAMPLE_DISTANCE;
     }
     public int setMinimumSampleDistance(int newSampleDistance_metres)
     {
		 int newDistance = Math.max(MIN_SAMPLE_DISTANCE, newSampleDistance_metres);
		 if (newDistance != SAMPLE_DISTANCE) {
			 SAMPLE_DISTANCE = Math.max(MIN_SAMPLE_DISTANCE, newDistance);
			 updateLocationRequestParameters();
		 }
    	 return SAMPLE_DISTANCE;
     }
     
     void GpsLost() {
    	 // Cleared references are skipped here but stay in the list.
    	 for (int i = 0; i < GpsStateListeners.size(); i++) {
    		 GpsStateListener listener = GpsStateListeners.get(i).get();
    		 if (listener != null) listener.onGpsSignalLost();
    	 }
     }
     
     void GpsFound() {
    	 for (int i = 0; i < GpsStateListeners.size(); i++) {
    		 GpsStateListener listener = GpsStateListeners.get(i).get();
    		 if (listener != null) listener.onGpsSignalFound();
    	 }
     }
     
     void setIsGpsAvailable(boolean newValue)
     {
    	 if (newValue) {
    		 CommonUtils.uiHandler().removeCallbacks(mGpsLostTask);
    		 // Each fix re-arms the loss watchdog. With SAMPLE_INTERVAL 2000 the delay is
    		 // max(8000, 10000) = 10000 ms; at 5000 it is 20000 ms. Listeners below hear only of
    		 // changes.
    		 CommonUtils.uiHandler().postDelayed(mGpsLostTask, Math.max(4 * SAMPLE_INTERVAL, MAX_AGE_BEFORE_LOST));
    	 }
    	 
    	 if (mIsGpsAvailable != newValue) {
    		 mIsGpsAvailable = newValue;
    		 Log.d(this.getClass().getName(), "GPS available: "+ newValue);
    	 	 if (!newValue) {
    	 		 GpsLost();
    	 	 } else {
    	 		 GpsFound();
    	 	 }
    	 }
    		 
     }
    
     boolean getIsGpsAvailable() { return mIsGpsAvailable; }
     
     private void updateLocationRequestParameters()
     {
    	 requestUpdates();  //re-request updates with the new parameters.
     }


	@Override
	public void onConnected(Bundle arg0) {
		// Seeds the cache from the fused provider's last fix before LocationManager updates are
		// removed and fused updates requested.
		setLastKnownLocation(LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient));
		
		//Turn off the other location listener, since we've got working GooglePlay Services:
		stopLocationUpdatesFallback();

		requestLocationUpdates();
		// Set only after the fused request. From then on requestUpdates re-requests instead of
		// connecting.
		mLocationAPIConnected = true;
    }

	private void requestLocationUpdates()
	{
		// A fresh request is built every time, so the current SAMPLE_INTERVAL applies. The fastest
		// interval stays at MIN_SAMPLE_INTERVAL. High accuracy is asked for only when location
		// listeners exist; GPS state listeners alone get balanced power.
		mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(SAMPLE_INTERVAL);

        mLocationRequest.setFastestInterval(MIN_SAMPLE_INTERVAL);
        // If no-one needs location updates, balance power and accuracy,
        // but if someone does, ask for high accuracy.
        
        if (locationListeners.size() == 0) {
        	mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        } else {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
        
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        
	}

	@Override
	public void onConnectionSuspended(int arg0) {
		// The fallback starts only if it is not already registered.
		requestLocationUpdatesFallback(false);
		mLocationAPIConnected = false;
    }



	@Override
	public void onConnectionFailed(ConnectionResult arg0) {
		// Fall back to use LocationManager
		requestLocationUpdatesFallback(false);
		mLocationAPIConnected = false;
    }
  
	private void requestLocationUpdatesFallback(boolean forceRestart)
	{
		// Runs when not listening and no restart is forced, or when already listening and a
		// restart is forced. Not listening with forceRestart true does nothing, and so does
		// listening without it.
		if ((!isListening()) ^ (forceRestart)) {
			//if listening status conflicts with the desired status, we might need to do a restart:
			
			
			//See if we want to use network location as well (e.g. if there is no recent fix):
			Location lastKnownLocation = getLastKnownLocation();
			// Network positions are added when they are already being requested, when there is no
			// fix, or when the fix is more than 300000 ms (5 minutes) old.
			if (mRequestingNetworkPositions || lastKnownLocation == null || (
					new Date().getTime() - lastKnownLocation.getTime()) > (1000 * 60 * 5))  //5minutes old:
			{
				try {
					// The network provider reuses GPS_MAX_AGE_LAST_KNOWN, 600000 ms, as its
					// minimum time between updates, with no distance limit. Failures are only
					// logged.
					locManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, GPS_MAX_AGE_LAST_KNOWN, 0f , this);
				} catch (Exception e) {
					Log.e("RMLocationListener", e.getLocalizedMessage() );
				}
				
				mRequestingNetworkPositions = true;  //will be requested, so make sure we stop later.
				
			}
			
			try {
				locManager.requestLocationUpdates( LocationManager.GPS_PROVIDER, SAMPLE_INTERVAL, 0f , this);		
				// Set only once the GPS request has succeeded.
				mLocationListenerRegistered = true;
			} catch (Exception e) {
				Log.e("RMLocationListener", e.getLocalizedMessage() );
			}
		}
	}

	private void stopLocationUpdates()
	{
		mLocationAPIConnected = false;
		if (mGoogleApiClient != null)
		{
			mGoogleApiClient.disconnect();
		}
		stopLocationUpdatesFallback();
	}
	
	private void stopLocationUpdatesFallback()
	{
		// The GPS and network registrations both use this listener, so one call removes both.
		locManager.removeUpdates(this);
		mRequestingNetworkPositions = false;
		mLocationListenerRegistered = false;
	}

}
