package de.jalmetix.utils;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.Time;
import android.text.util.Linkify;
import de.jalmetix.interfaces.IBerchtesgadenServerRequestsCallback;
import de.jalmetix.interfaces.ICallbackFollowUserPos;
import de.jalmetix.interfaces.IConnectionChangeListener;
import de.jalmetix.interfaces.IKomootServerRequestsCallback;
import de.jalmetix.interfaces.INetworkRequestCallback;
import de.jalmetix.interfaces.IRequestCallbackListener;
import de.jalmetix.interfaces.IShapeLayerStateCallback;
import de.jalmetix.interfaces.ISkiAmadeWeatherServerRequestsCallback;
import de.jalmetix.interfaces.ITrackChangeCallback;
import de.jalmetix.interfaces.IUsersRetrievedCallback;
import de.jalmetix.main.Downloads;
import de.jalmetix.main.RMActivity;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.OfflineCoverageAPI;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.StringTimestampPair;
import de.jalmetix.scarpedAPI.StringTimestampPairArray;
import de.jalmetix.scarpedAPI.UIntArray;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class ScarpedApp extends Application implements
	ServiceConnection,
	IConnectionChangeListener,
	ICallbackFollowUserPos,
	android.app.Application.ActivityLifecycleCallbacks,
	SharedPreferences.OnSharedPreferenceChangeListener,
	SensorEventListener,
	IUsersRetrievedCallback,
	LocationListener,
	YawPitchRollProvider.ChangeEventListener,
	ITrackChangeCallback,
	IRequestCallbackListener,
	IBerchtesgadenServerRequestsCallback,
	ISkiAmadeWeatherServerRequestsCallback,
	IKomootServerRequestsCallback,
	INetworkRequestCallback,
	IShapeLayerStateCallback
	{

	private SplashSyncProgressUpdates mSplashSyncProgressUpdates = null;

	private static SharedPreferences mPrefs;
	
    public enum FeatureActivationLevel { FULL, SEMI, NONE };

	private FeatureActivationLevel mFullFeaturesActivated = FeatureActivationLevel.NONE;

	private Map<String, Date> mPRegions = new HashMap<String, Date>();

	// used to update our P_REGIONS set.
	// we also already store this information
	// persistently here.
	public void updatePRegions( StringTimestampPairArray pregions )
	{
		// The lock covers both the map rebuild and the write to preferences, so isRegionPurchased
		// never sees a half-filled map.
		synchronized( mPRegions )
		{
			mPRegions.clear();

			long now = new Date().getTime();
			long latestExpirationDate = now;

			Set<String> L = new HashSet<String>();
			for( int i = 0;  i < pregions.size();  ++i )
			{
				StringTimestampPair regionInfo = pregions.get(i);
				L.add( regionInfo.getFirst() );

				// Every region in the list gets the single latest expiry of the whole batch, not
				// its own timestamp.
				latestExpirationDate = Math.max(latestExpirationDate, regionInfo.getSecond().getTime() );
			}

			// If no expiry lies in the future, an empty set is stored, which clears all persisted
			// regions.
			if( latestExpirationDate > now )
			{
				for( String region : L )
					mPRegions.put(region, new Date(latestExpirationDate));
			}
			else
				L.clear();

			// mark that after that time these persistent
			// regions will be invalid again:
			mPrefs.edit()
				  .putStringSet("PREGIONS", L)
				  .putLong("PREGIONS_TS", latestExpirationDate)
				  .apply();
		}

		// Called outside the lock, after the map and preferences already hold the new state.
		RMBillingManager.getInstance().updateAppProVersionState();
	}

	public boolean isRegionPurchased( long regionIndex )
	{
		if( isAlphaVersion() || !Config.HAS_PRO_VERSION_PURCHASE )
			return true;

		if( fullFeaturesActivated() )
			return true;
		
		String suggestion = RMBillingManager.getInstance().getSKUForRegion(regionIndex);

		synchronized( mPRegions )
		{
			Date purchaseDate = mPRegions.get( suggestion );

			// A purchase is still valid at the exact moment of expiry (>= 0).
			if(	purchaseDate != null && purchaseDate.compareTo(new Date()) >= 0 )
				return true;
		}

		// for the moment we treat demo regions as always purchased:
		if( suggestion.endsWith("Demo") )
			return true;

		// for the moment we consider "special kitzbuehel" regions purchased based on kitzbuehelpass membership:
		if(		(suggestion.equals( RMBillingManager.DE_JALMETIX_PREFFIX+"kitzbuehel_ost" )
			||   suggestion.equals( RMBillingManager.DE_JALMETIX_PREFFIX+"kitzbuehel_west" ))
			&&  RMBillingManager.getInstance().isSkuPurchased( RMBillingManager.DE_JALMETIX_PREFFIX+"kitzbuehel" ))
			return true;

		boolean purchased = RMBillingManager.getInstance().isSkuPurchased( suggestion );
				
		if( purchased )
		{
			// Only an actual store purchase of the trial region records the current time, in RFC
			// 2445 format, under "RTT".
			if( regionIndex == getTrialRegionIndexApp() )
			{
				Time now = new Time();
				now.setToNow();
				mPrefs.edit().putString("RTT", now.format2445()).apply();
			}
		}
		
		return purchased;
	}
	
	public static boolean mayShowShapeDetails( ShapeObject shape )
	{
		return mayShowShapeDetails( shape.getID() );
	}
	
	public static boolean mayShowShapeDetails( java.math.BigInteger shapeID )
	{
		ScarpedApp app = ScarpedApp.getInstance();
		
		if( app.fullFeaturesActivated() || !Config.shapeRequiresFullFeatures(shapeID) )
			return true;
		
		// At the SEMI level, restricted shape details are shown only if the currently active
		// region is purchased.
		return app.semiFeaturesActivated() && app.isRegionPurchased(app.getScarpedApp().getDynamicRegionsAPI().getActiveRegion());
	}

    public void checkDefaultRegionActivation()
    {
        DynamicRegionsAPI dynamicRegionsAPI = getScarpedApp().getDynamicRegionsAPI();
        long defaultActivationVersion = dynamicRegionsAPI.getDefaultActivationVersion();
        
        // Runs once per new default activation version. The version is stored before the lookup,
        // so an unknown default name is not retried.
        if( defaultActivationVersion > PreferenceKeys.get(PreferenceKeys.LastActiveRegionVersion) )
        {
            PreferenceKeys.put(PreferenceKeys.LastActiveRegionVersion, defaultActivationVersion );
            
            long defaultIndex = dynamicRegionsAPI.getRegionIndex(dynamicRegionsAPI.getDefaultName());
            
            if( defaultIndex != DynamicRegionsAPI.getInvalidRegionIndex() )
                activateDynamicRegion(defaultIndex, mSplashSyncProgressUpdates, true);
        }
    }
    
	public String getTrialRegionName()
	{
		DynamicRegionsAPI dynamicRegionsAPI = getScarpedApp().getDynamicRegionsAPI();

		String api = dynamicRegionsAPI.getTrialRegionName();
		String local = getTrialRegionNameApp();

		// Reconciles the trial name from the API with the locally stored one. A non-empty name is
		// returned only if it resolves to a purchasable region.
		if( api.equals(local) )
			return api;

		if( api.isEmpty() )
		{
			long index = dynamicRegionsAPI.getRegionIndex(local);

			if( index != DynamicRegionsAPI.getInvalidRegionIndex() )
			{
				if( dynamicRegionsAPI.isPurchase(index) )
				{
					dynamicRegionsAPI.isRegionTrialExpired(index);

					return local;
				}
			}

			return "";
		}

		if( local.isEmpty() )
		{
			long index = dynamicRegionsAPI.getRegionIndex(api);

			if( index != DynamicRegionsAPI.getInvalidRegionIndex() && dynamicRegionsAPI.isPurchase(index) )
			{
				isRegionTrialExpired(index);
				return api;
			}

			return "";
		}

		// corner case: both names are set but differ
		{
			long index = dynamicRegionsAPI.getRegionIndex(api);

			// When both names differ, the local "RT" entry is dropped with a synchronous commit,
			// and the API name wins.
			mPrefs.edit().remove("RT").commit();

			isRegionTrialExpired(index);

			return api;
		}
	}

	public static boolean currentRegionIsExpiredTestRegion()
	{
		ScarpedApp instance = getInstance();

        DynamicRegionsAPI dynamicRegionsAPI = instance.getScarpedApp().getDynamicRegionsAPI();

		long index = dynamicRegionsAPI.getActiveRegion();

		// An invalid or purchased active region never counts as an expired trial.
		if( index == DynamicRegionsAPI.getInvalidRegionIndex() )
			return false;
		else if( instance.isRegionPurchased( index ) )
			return false;

		if( instance.getTrialRegionName().equals( dynamicRegionsAPI.getName(index) ) )
			return instance.isRegionTrialExpired(index);

		return false;
	}
	
	public static void showFeatureNotInDemoAlert( RMActivity activity, boolean unavailable )
	{
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(activity);

		String text = CommonUtils.translateString( unavailable ? "region_not_purchased" : "feature_not_in_demo" );

		helpBuilder.setMessage( text )
				   .setTitle( CommonUtils.translateString("dialog_hint") )
				   .setPositiveButton
				   (	CommonUtils.translateString("okLabel"),
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int which)
							{
								dialog.cancel();
							}
						}
				   );

		helpBuilder.show();
	}

	public static void showDownloadCoverageNowAlert( final RMActivity activity, final long regionIndex )
	{
    	final DynamicRegionsAPI dynamicRegionsAPI = getInstance().getScarpedApp().getDynamicRegionsAPI();

    	long size = ScarpedApp.getCoverageSizeInMB(regionIndex);

    	// A size that rounds to 0 MB shows no dialog. A hidden app or a finishing activity also
    	// shows none, so no dialog is opened on a window that is going away.
    	if( size > 0 && RMActivity.isAppVisible() && !RMActivity.isActivityFinishing() )
    	{
			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(activity);
	
			String text = 
				String.format( CommonUtils.translateString("download_coverage_nowQ"),
							   dynamicRegionsAPI.getRegionTitle( regionIndex ),
							   size );
	
	
			helpBuilder.setMessage( text )
	
					   .setPositiveButton
					   (	CommonUtils.translateString("okLabel"),
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
					                dynamicRegionsAPI.downloadCoverages(regionIndex);
					                QuickLinkFactory.startActivity( activity, QuickLinkFactory.IntentActionCoverages, "" );
								}
							}
					   )
					   .setNegativeButton
					   (	CommonUtils.translateString("abort"),
							null
					   );
	
			helpBuilder.show();
    	}
	}

	public static long getCoverageSizeInMB( long regionIndex )
	{
		ScarpedApp app = getInstance();
		
    	DynamicRegionsAPI dynamicRegionsAPI = app.getScarpedApp().getDynamicRegionsAPI();
        OfflineCoverageAPI offlineCoverageAPI = app.getScarpedApp().getOfflineCoverageAPI();

    	UIntArray coverages = dynamicRegionsAPI.getCoverageIndices(regionIndex);
    	// The size is summed as a BigInteger, so adding many large coverages cannot overflow a
    	// long.
    	BigInteger size = new BigInteger("0");
    	
    	for( int i = 0;  i < coverages.size();  ++i )
    	{
    		long coverageIndex = coverages.get(i);
    		
    		// Only coverages not yet available offline count towards the size to download.
    		if( !offlineCoverageAPI.isCoverageAvailable(coverageIndex) )
    			size = size.add( offlineCoverageAPI.getCoverageSize(coverageIndex) );
    	}
    	
    	// Rounds to the nearest MiB. For example, 1,572,864 bytes is 1.5, which becomes 2, and
    	// anything under 524,288 bytes becomes 0.
    	return java.lang.Math.round(size.doubleValue() / (1024.0 * 1024.0));
	}

	public boolean isTrialRegion( long regionIndex )
	{
		return getScarpedApp().getDynamicRegionsAPI().getName(regionIndex).equals(getTrialRegionName());
	}
	
	public static boolean setUserPosition( double latitude, double longitude, double altitude )
	{
		ScarpedApp app = getInstance();
		
		app.getScarpedApp().getNavigationAPI().setUserPosition(latitude, longitude, altitude);

        if( app.mGLView != null && app.mGLView.mapActivity != null )
            app.mGLView.mapActivity.onUserPositionUpdated();
		
        app.onUserPositionsUpdate();

		return true;
	}

	public void calculateFullFeatureActivation()
	{
		calculateFullFeatureActivation(false);
	}

	public void calculateFullFeatureActivation( boolean fullCheck )
	{
		FeatureActivationLevel level = FeatureActivationLevel.NONE;

		if( Config.HAS_PRO_VERSION_PURCHASE )
		{
			if( isPro() )
				level = FeatureActivationLevel.FULL;
			else if( isSemiPro() )
				level = FeatureActivationLevel.SEMI;
			else
				level = FeatureActivationLevel.NONE;
		}
		else if( getScarpedApp() != null && getScarpedApp().getSplashScreenAPI().getProgress() >= 1.0f )
		{
			DynamicRegionsAPI dynamicRegionsAPI = getScarpedApp().getDynamicRegionsAPI();

			for( long index = 0L;  index < dynamicRegionsAPI.getRegionCount();  ++index )
			{
				if( dynamicRegionsAPI.isPurchase(index) )
				{
					// Demo regions never raise the level. Once FULL is reached, nothing in the
					// loop lowers it again.
					if( !dynamicRegionsAPI.isDemoRegion(index) )
						if( isRegionPurchased(index) || isRegionInTrialPeriod( index, false ) )
							level = FeatureActivationLevel.FULL;

					// With fullCheck, the loop keeps going after FULL is found, so
					// isRegionPurchased and isRegionInTrialPeriod still run for every purchasable
					// region.
					if( level == FeatureActivationLevel.FULL && !fullCheck )
						break;
				}
			}
		}

		mFullFeaturesActivated = level;
	}
		
    static long nextRecalculation;
	static boolean isDownloading;
	static boolean timerWillBeCancelled;
    static Timer updateTimer;
    static ArrayList<DownloadUpdateListener> downloadUpdateListeners;
    private static HashSet<String> sDownloadingCoverages;
   
    private static void resumeDownloadingCoverages() 
    {
    	// Coverage indices are only usable after API startup. Before that, nothing is resumed.
    	if(!ScarpedApplicationSingletonWrapper.isAPIStartupDone())
    		return;
    	
        OfflineCoverageAPI offlineCoverageAPI = getInstance().getScarpedApp().getOfflineCoverageAPI();
        // IDs to drop are collected first and removed after the loop, so the set is not changed
        // while it is being iterated.
        ArrayList<String> removedFromList = new ArrayList<String>();
        for(String coverageID : sDownloadingCoverages) {
        	long coverageIndex = offlineCoverageAPI.getCoverageIndex(coverageID);
        	if(coverageIndex != OfflineCoverageAPI.getInvalidOfflineCoverageIndex()) {
        		OfflineCoverageAPI.CoverageStatus cs = offlineCoverageAPI.getCoverageStatus(coverageIndex);
				// Only coverages left in Error or Downloading are restarted. All others, and IDs
				// that no longer resolve, leave the set.
				if(cs == OfflineCoverageAPI.CoverageStatus.Error || cs == OfflineCoverageAPI.CoverageStatus.Downloading) {
					downloadCoverageByCoverageIndex(coverageIndex);
        			continue;
        		}
        	} 
        	removedFromList.add(coverageID);
        }
    	sDownloadingCoverages.removeAll(removedFromList);
    	
    	// download missing zip-files
    	if(getCurrentNetworkState() == RMNetworkReceiver.STATE.WIFI_CONNECTED) {
        	for(long c = 0; c < offlineCoverageAPI.getCoverageCount(); ++c) {
        		if(offlineCoverageAPI.getCoverageStatus(c) != OfflineCoverageAPI.CoverageStatus.NotDownloaded) {
            		downloadAssociatedHTMLs(c);
            	}
        	}
    	}
    }
    
	private static void downloadAssociatedHTMLs(long coverageIndex) {
		DynamicRegionsAPI dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
        // The zip is named after the first region tied to the coverage. A coverage with no region
        // gets no zip.
        long firstRegionIdx = dynamicRegionsAPI.findFirstRegionAssociatedToCoverage(coverageIndex);
        if(firstRegionIdx != DynamicRegionsAPI.getInvalidRegionIndex()) {
	        String filename = dynamicRegionsAPI.getName(firstRegionIdx) + ".zip";
	        String path = Downloads.getFilePath(filename);
	        NetworkDownloads.getFileInfoAsync(Downloads.getURL(filename), path, 3600L);
        }
	}

	public static void downloadCoverageByCoverageIndex(long coverageIndex)
	{
		OfflineCoverageAPI coverageAPI = getInstance().getScarpedApp().getOfflineCoverageAPI();
		// The ID is recorded before the download starts, so resumeDownloadingCoverages can pick it
		// up again later.
		sDownloadingCoverages.add(coverageAPI.getCoverageID(coverageIndex));
		coverageAPI.downloadCoverage(coverageIndex);
		coverageDownloadStarted(coverageIndex);
		downloadAssociatedHTMLs(coverageIndex);
    }

    public static void coverageDownloadStarted(long coverageIndex)
    {
        // Listeners are told before the update timer starts, so their first onUpdate follows
        // onStarted.
        for(DownloadUpdateListener duu:downloadUpdateListeners)
        	duu.onStarted(coverageIndex);
    
        startDownloadUpdates();
        
        getInstance().TrackCoverageDownload(coverageIndex);
    }
    
    public static void removeCoverageByCoverageIndex(long coverageIndex)
	{
		OfflineCoverageAPI coverageAPI = getInstance().getScarpedApp().getOfflineCoverageAPI();
		coverageAPI.removeCoverage(coverageIndex);
		coverageDownloadStopped(coverageIndex);
	}

	public static void stopCoverageByCoverageIndex(long coverageIndex)
	{
		OfflineCoverageAPI coverageAPI = getInstance().getScarpedApp().getOfflineCoverageAPI();
		coverageAPI.stopCoverageDownload(coverageIndex);
		coverageDownloadStopped(coverageIndex);
	}

    public static void coverageDownloadStopped( long coverageIndex )
    {
        OfflineCoverageAPI coverageAPI = getInstance().getScarpedApp().getOfflineCoverageAPI();
        OfflineCoverageAPI.CoverageStatus coverageStatus = coverageAPI.getCoverageStatus(coverageIndex);
        if(coverageStatus.equals(OfflineCoverageAPI.CoverageStatus.Downloading) && !coverageStatus.equals(OfflineCoverageAPI.CoverageStatus.Error))
        	sDownloadingCoverages.remove(coverageAPI.getCoverageID(coverageIndex));
        // Listeners are notified of the stop whatever the status was.
        for(DownloadUpdateListener duu:downloadUpdateListeners)
        	duu.onStopped(coverageIndex);
    }
    
    public static void startDownloadUpdates()
    {
        // Only one timer runs at a time. Further calls while it is active do nothing.
        if(updateTimer == null)
        {
        	isDownloading = true;
        	// Forces isDownloadingCoverages to report true for the first second, so the timer is
        	// not cancelled before the new download shows as Downloading.
        	nextRecalculation = SystemClock.elapsedRealtime() + 1000;
            updateTimer = new Timer();
            timerWillBeCancelled = false;
            // The Handler binds to the calling thread's Looper, so this must be called on a Looper
            // thread. onUpdate then runs there, not on the Timer thread.
            final Handler handler = new Handler();
            updateTimer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
                    if(updateTimer != null)
                    {
                        handler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                for(DownloadUpdateListener duu:downloadUpdateListeners)
                                	duu.onUpdate();
                            }
                        });

                    	// cancel only after two consecutive idle ticks
                    	if(!isDownloadingCoverages() || downloadUpdateListeners.isEmpty())
                    	{
                            // Two idle ticks at the 500 ms period means the timer stops about one
                            // second after downloads finish or the last listener leaves.
                            if(timerWillBeCancelled)
                            {
		                    	updateTimer.cancel();
		                    	updateTimer = null;
                            }
                            else
                            	timerWillBeCancelled = true;
                    	}
                        else
                        	timerWillBeCancelled = false;
                    }
                    
				}
			}, 0, 500);
        }
    }

    public static void registerCoverageDownloadUpdateListener(DownloadUpdateListener downloadUpdateListener)
    {
    	// Registering the same listener twice has no effect.
    	if(!downloadUpdateListeners.contains(downloadUpdateListener))
            downloadUpdateListeners.add(downloadUpdateListener);
    	// The timer is only restarted if a coverage is currently downloading.
    	if(isDownloadingCoverages()) // is downloading coverages
	        startDownloadUpdates();
    }

    public static void unregisterCoverageDownloadUpdateListener(DownloadUpdateListener downloadUpdateListener)
    {
    	downloadUpdateListeners.remove(downloadUpdateListener);
    }
    
	public static boolean isDownloadingCoverages() 
	{
		// The scan over all coverages is cached for 5 seconds. Between scans, the last result is
		// returned, even if the state has since changed.
		if(SystemClock.elapsedRealtime() >= nextRecalculation)
		{	
			OfflineCoverageAPI coverageAPI = getInstance().getScarpedApp().getOfflineCoverageAPI();
			isDownloading = false;

			// keep the following as is, don't simplify into a for each loop!
	        for( long c = 0; c < coverageAPI.getCoverageCount(); ++c )
	        {
	        	OfflineCoverageAPI.CoverageStatus coverageStatus = coverageAPI.getCoverageStatus(c);
	        	if(coverageStatus.equals(OfflineCoverageAPI.CoverageStatus.Downloading))
	        	{
	        		isDownloading = true;
	        		break;
	        	}
	        }
			nextRecalculation = SystemClock.elapsedRealtime() + 5000;
		}
		return isDownloading;
	}

	@Deprecated
	public static boolean testPromptForUserRating( final RMActivity activity )
	{
		// Always returns false. Its only effect is that the dialog may be shown.
		if( PreferenceKeys.get(PreferenceKeys.AskForRating) )
		{
			if( getInstance().isConnectionEstablished(false) && RMActivity.getForegroundActivity() == activity )
			{
				long time = new Date().getTime();

				final long appStarts = PreferenceKeys.get(PreferenceKeys.AppStartsCounter);

				if
				(    appStarts > 2
				  && time > PreferenceKeys.get(PreferenceKeys.FirstAppStartTime) + 3*24*60*60*1000L
				  && time > PreferenceKeys.get(PreferenceKeys.AskForRatingLastTime) + 7*24*60*60*1000L
				)
				{
					final int timesShown = PreferenceKeys.get(PreferenceKeys.AskForRatingCounter);

					AlertDialog.Builder helpBuilder = new AlertDialog.Builder(activity);
					helpBuilder.setTitle( CommonUtils.translateString("title_askForRating") );

					helpBuilder.setAutoLinkMaskInMessage(Linkify.EMAIL_ADDRESSES);
					helpBuilder.setCapitalizationInMessage(false);
					helpBuilder.setMessage(String.format(CommonUtils.translateString("message_askForRating_format"), getApplicationLabel()));

					helpBuilder.setPositiveButton
					(	CommonUtils.translateString( "rateNow" ),
						new DialogInterface.OnClickListener()
						{
	                        public void onClick(DialogInterface dialog, int which)
	                        {
	                        	// Rating disables all future prompts. Postponing only waits for
	                        	// the next 7-day window.
	                        	PreferenceKeys.put(PreferenceKeys.AskForRating, false);

	            				Intent implicitIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName()));
	            				activity.startActivity( implicitIntent );

	            				ScarpedApp.getInstance().TrackEvent("Rating", "RateAppInStore", (long)timesShown);
	            				
	            				dialog.dismiss();
	                        }
	                    }
					);

					helpBuilder.setNegativeButton
					(	CommonUtils.translateString( "dialog_postpone" ),
						null
					);

					// The share button appears only when the lookup of "recommend_app_url" returns
					// something other than the key itself.
					if(!"recommend_app_url".equals(CommonUtils.translateString("recommend_app_url")))
						helpBuilder.setNeutralButton
						(	String.format(CommonUtils.translateString("recommend_app_format"), ScarpedApp.getApplicationLabel()),
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    intent.putExtra(Intent.EXTRA_SUBJECT, ScarpedApp.getApplicationLabel());
                                    intent.putExtra( Intent.EXTRA_TEXT, CommonUtils.translateString("recommend_app_url") );
                                    activity.startActivity(Intent.createChooser(intent, CommonUtils.translateString("ActivityShare")));
								}
							}
						);

					// Time and counter are saved before the dialog is shown, so a dismissed or
					// postponed dialog still counts as shown.
					PreferenceKeys.put(PreferenceKeys.AskForRatingLastTime, new Date().getTime());

					getInstance().TrackEvent("Rating", "RatingDialogShown", (long)timesShown);

					PreferenceKeys.put(PreferenceKeys.AskForRatingCounter, timesShown+1);
					
					helpBuilder.show();
				}
			}
		}

		return false;
	}

}
