package de.jalmetix.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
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
import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMMapView;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.SwigableTrackSample;
import de.jalmetix.scarpedAPI.SyncPersistentsProgressCallback;
import de.jalmetix.scarpedAPI.TrackChangeCallback;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.TrackSamplesArray;
import de.jalmetix.tracker.RMTrackLog;
import de.jalmetix.utils.AlertDialog.Builder;
import java.util.ArrayList;
import java.util.Date;

/**
 * Application object that implements many listener and callback interfaces; the callbacks with
 * empty bodies below deliberately ignore their events.
 */
public class ScarpedApp extends Application
  implements ServiceConnection, IConnectionChangeListener, ICallbackFollowUserPos, android.app.Application.ActivityLifecycleCallbacks,
  SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener, IUsersRetrievedCallback, LocationListener,
  YawPitchRollProvider.ChangeEventListener, ITrackChangeCallback, IRequestCallbackListener,
  IBerchtesgadenServerRequestsCallback, ISkiAmadeWeatherServerRequestsCallback, IKomootServerRequestsCallback,
  INetworkRequestCallback, IShapeLayerStateCallback {
  /**
   * Static, so track removal can compare against it from inside TrackChangeUpdates.
   */
  private static int currentlyFollowedTrack;
  private static ScarpedApp sInstance;
  private RMLocationListener mLocationListener;
  private ArrayList<ITrackChangeCallback> mTrackChangeListeners = new ArrayList<>();

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onDisconnected() {}

  @Override
  public void onDownloadFailure(String filename) {}

  @Override
  public void onDownloadProgressUpdate(String filename, float progress) {}

  @Override
  public void onDownloadSuccess(String filename) {}

  public void onDownloadingAllowed(boolean allowed) {}

  @Override
  public void onProviderDisabled(String provider) {}

  @Override
  public void onProviderEnabled(String provider) {}

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {}

  @Deprecated
  public void setUserTracking(boolean enableUserTracking) {}

  public enum TrackerName {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER
  }

  public enum FeatureActivationLevel {
    FULL,
    SEMI,
    NONE
  }

  private enum InitializationState {
    NotStarted,
    Started,
    Interrupted,
    Completed
  }

  /**
   * Activates one dynamic region behind a non-cancelable progress dialog. The integer progress
   * values form a small protocol: 0 shows the dialog, 1 reports success and 2 reports failure or
   * user abort.
   */
  public static class ActivateRegionTask extends AsyncTask<Void, Integer, Boolean> {
    private final static String TAG = "ActivateRegionTask";
    
    private Long regionIndex;
    private RMActivity activity;
    private Intent previousIntent;
    private de.jalmetix.utils.AlertDialog.AlertDialog progressDialog;
    private Handler handler;
    private DynamicRegionsAPI dynamicRegionsAPI;
    private TaskCompletionDelegate completionDelegate;
    /**
     * Stays invalid unless setTrackId is given the id of an existing track.
     */
    private int trackId = TrackManagerAPI.getInvalidTrackId();
    private boolean aborted = false;
    private boolean failed = false;
    private SyncProgressUpdates syncProgressUpdates;
    private final NavigationAPI navigationAPI;
    private final TrackManagerAPI trackManagerAPI;
    private boolean wasActivateable;
    private final GLView glView;
    private GeodCoordDouble mCamPos;
    private double mCamPosHeight;
    private float mCamHeading;
    private float mCamPitch;
    private final boolean dontLeaveActivity;
    private final boolean keepCurrentCameraPosition;
    
    /**
     * Leaves the activity after success and resets the camera to the region's default view.
     */
    public ActivateRegionTask( Long regionIndex_, RMActivity activity_, Intent previousIntent_, TaskCompletionDelegate completionDelegate_) {
      this (regionIndex_,  activity_,  previousIntent_, completionDelegate_, false, false);
    }
    
    public ActivateRegionTask( Long regionIndex_, RMActivity activity_, Intent previousIntent_, TaskCompletionDelegate completionDelegate_, boolean dontLeaveActivity_, boolean keepCurrentCameraPosition_) {
      ScarpedApp scarpedApp = ScarpedApp.getInstance();
      this.regionIndex = regionIndex_;
      Builder builder = new Builder(activity_);
      builder.setMessage(String.format(CommonUtils.translateString("regionActivationRunning"), ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI().getRegionTitle(regionIndex)));
      builder.setCancelable(false);
      builder.setDismissOnClick(false);
      builder.setNegativeButton(CommonUtils.translateString("AbortSynchronization"), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
          // Guards against repeated taps, so abortSyncPersistents is requested only once; the
          // abort button and progress group are hidden while the abort takes effect.
          if (!aborted) {
            scarpedApp.getScarpedApp().getDynamicRegionsAPI().abortSyncPersistents();
            aborted = true;
            progressDialog.setGrpProgressVisibility(View.GONE);
            progressDialog.setMessage(CommonUtils.translateString("AbortingSynchronization"));
            progressDialog.setNegativeButtonVisibility(View.GONE);
          }
        }
      });
      builder.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
          progressDialog.dismiss();
          QuickLinkFactory.updateDrawer();
        }
      });
      progressDialog = builder.create();
      // The OK button stays hidden until the failure or abort branch reveals it.
      progressDialog.setPositiveButtonVisibility(View.GONE);
      syncProgressUpdates = new SyncProgressUpdates(progressDialog);
      handler = new Handler();
      activity = activity_;
      completionDelegate = completionDelegate_;
      previousIntent = previousIntent_;
      dynamicRegionsAPI = scarpedApp.getScarpedApp().getDynamicRegionsAPI();
      navigationAPI = scarpedApp.getScarpedApp().getNavigationAPI();
      trackManagerAPI = scarpedApp.getScarpedApp().getTrackManagerAPI();
      // Sampled before activation so completion can tell whether the region only just became
      // activateable.
      wasActivateable = dynamicRegionsAPI.isRegionActivateable(regionIndex_);
      glView = ScarpedApp.getInstance().getGLView();
      this.dontLeaveActivity = dontLeaveActivity_;
      this.keepCurrentCameraPosition = keepCurrentCameraPosition_;
    }
    
    public void setTrackId(int trackId_) {
      if (ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI().trackExists(trackId_)) {
        trackId = trackId_;
      }
    }
    
    public int getTrackId() {
      return trackId;
    }
    
    public long getRegionIndex() {
      return regionIndex.longValue();
    }
    
    public boolean isFailed() {
      return aborted || failed;
    }
    
    @Override
    protected void onPreExecute() {
      // The GL view is paused for the duration of the activation and resumed in onPostExecute.
      if (glView != null) {
        glView.onPause();
      }
      // The current camera is captured now, before activation moves it, so onPostExecute can
      // restore it.
      if (keepCurrentCameraPosition) {
        mCamPos = navigationAPI.getVirtualUserPosition();
        mCamPosHeight = navigationAPI.getVirtualUserPositionHeight();
        mCamHeading = navigationAPI.getHeading();
        mCamPitch = navigationAPI.getPitch();
      }
    }

    @Override
    protected Boolean doInBackground(final Void... params) {
      publishProgress(0);
      // An already active region is not synced again; at most its camera is reset, and the task
      // reports success.
      if (dynamicRegionsAPI.getActiveRegion() == regionIndex.longValue()) {
        if (!keepCurrentCameraPosition) {
          dynamicRegionsAPI.setRegionCamera(regionIndex.longValue());
        }
        publishProgress(1);
        return true;
      }
      boolean success = ScarpedApp.getInstance().activateDynamicRegion(regionIndex, syncProgressUpdates);
      if (success) {
        publishProgress(1);
      } else {
        // A failed call can still leave the requested region active (for example after an abort
        // that came too late), which is shown as success while false is still returned.
        if (ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI().getActiveRegion() != regionIndex.longValue()) {
          publishProgress(2);
        } else {
          publishProgress(1);
        }
      }
      return success;
    }
    
    @Override
    protected void onProgressUpdate(Integer... values) {
      super.onProgressUpdate(values);
      // After cancel, the dialog reference is dropped and later updates are ignored.
      if (isCancelled()) {
        progressDialog = null;
        return;
      }
      switch (values[0]) {
        case 0:
          // The dialog is shown only when its own activity is in the foreground, but its message
          // is updated regardless.
          if (RMActivity.isAppVisible() && Utils.equalActivity(progressDialog.getContext(), RMActivity.getForegroundActivity())) {
            progressDialog.show();
          }
          progressDialog.setMessage(String.format(CommonUtils.translateString("regionActivationRunning"), ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI().getRegionTitle(regionIndex)));          
          break;
          
        case 1:
          progressDialog.setMessage(CommonUtils.translateString("regionActivationSuccess"));
          progressDialog.setProgress(progressDialog.getMax());
          progressDialog.setNegativeButtonVisibility(View.GONE);
          // Success stays visible for 1000 ms before the dialog closes and navigation happens.
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              try {
                QuickLinkFactory.updateDrawer();
                progressDialog.dismiss();
              } catch (IllegalArgumentException e) {
                Log.e(TAG, e.getMessage());                
              }
              // Navigation and finishing the activity happen only when leaving is allowed and no
              // completion delegate takes over.
              if (!dontLeaveActivity) {
                if (completionDelegate == null) {
                  boolean checkOnNewCoverages = false;
                  // New coverage is checked only when the region was not activateable before and
                  // now has coverage.
                  if (!wasActivateable && ScarpedApp.doesCoverageExist(regionIndex)) {
                    checkOnNewCoverages = true;
                  }
                  if (Config.SHOW_MAPVIEW_AFTER_REGION_ACTIVATION) {
                    QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentAction3DView);
                  } else {
                    QuickLinkFactory.showRootView(activity, checkOnNewCoverages);
                  }
                  activity.finish();
                }
              }
            }
          }, 1000);
          break;
          
        case 2:
          // After an abort, the message names the region that is still active, not the requested
          // one.
          if (aborted) {
            DynamicRegionsAPI dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
            long pregionIndex = dynamicRegionsAPI.getActiveRegion();
            progressDialog.setMessage(String.format(CommonUtils.translateString("syncAborted"), dynamicRegionsAPI.getRegionTitle(pregionIndex)));          
          } else {
            // Set on the UI thread here rather than in doInBackground, so isFailed is reliable
            // only after this update has run.
            failed = true;
            progressDialog.setMessage(CommonUtils.translateString("regionActivationFailure"));
          }
          progressDialog.setNegativeButtonVisibility(View.GONE);
          progressDialog.setPositiveButtonVisibility(View.VISIBLE);
          break;
      }
    }
    
    @Override
    protected void onPostExecute(final Boolean result) {
      // The finishing work runs on the GL view because it resumes rendering and moves the camera.
      ScarpedApp.runOnGLView(new Runnable() {
        @Override
        public void run() {
          getInstance().setNetworkStreaming();
          if (glView != null) {
            glView.onResume();
          }
          // On failure the dialog stays open, and the user closes it with the OK button.
          if (result) {
            progressDialog.dismiss();
          }
          // The saved camera is reused only if it is still a valid user position in the newly
          // active region; otherwise the region's default camera is applied.
          if (keepCurrentCameraPosition && mCamPos != null &&
              navigationAPI.isValidUserPosition(mCamPos, mCamPosHeight)) {
            navigationAPI.setCamera(Utils.convertToGeodCoordFloat(mCamPos), (float)mCamPosHeight,
                mCamHeading, mCamPitch);
          } else {
            dynamicRegionsAPI.setRegionCamera(regionIndex);
          }
          if (completionDelegate != null) {
            // Posted again to the GL view so the delegate runs after the camera change above has
            // been queued.
            ScarpedApp.runOnGLView(new Runnable() {
              @Override
              public void run() {
                // The camera is stored only when it was reset to the region view, since a kept
                // position was not changed.
                if (!keepCurrentCameraPosition) {
                  RMMapView.storeCurrentCameraPosition();
                }
                completionDelegate.onTaskCompleted(ActivateRegionTask.this);
              }
            });
          }
        }
      });
    }
    
    private class SyncProgressUpdates extends SyncPersistentsProgressCallback {
      private de.jalmetix.utils.AlertDialog.AlertDialog progressDialog;
      private boolean numberFormatSet = false;
      public SyncProgressUpdates(de.jalmetix.utils.AlertDialog.AlertDialog progressDialog_) {
        progressDialog = progressDialog_;
        progressDialog.setProgress(0);
      }
      @Override
      public void onPersistentsDownloadSuccessful() {
        // The reported size is the dialog maximum in kb times 1024, so it is the byte total
        // rounded down to whole kilobytes.
        getInstance().TrackEvent("RegionSyncSuccess", dynamicRegionsAPI.getName(regionIndex), progressDialog.getMax()*1024L);
      }
      @Override
      public void onConnectionError() {
        getInstance().TrackEvent("RegionSyncError", dynamicRegionsAPI.getName(regionIndex), progressDialog.getMax()*1024L);
      }
      @Override
      public void onProgressUpdate(long currentSize_, long totalSize_) {
        // A total of zero carries no usable progress and would set the maximum to 0.
        if (totalSize_ == 0) {
          return;
        }
        // Sizes are shown in kilobytes and cast to int, for example 5,242,880 bytes become 5120
        // kb.
        int currentSize = (int)(currentSize_/1024);
        int totalSize = (int)(totalSize_/1024);
        progressDialog.setProgress(currentSize);
        progressDialog.setMax(totalSize);
        // The number format is set once, and only on Honeycomb or later; on older devices it is
        // never set.
        if (!numberFormatSet) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            progressDialog.setProgressNumberFormat("%1d/%2d kb");
            numberFormatSet = true;
          }
        }
      }
    }
  }
  
  public static interface OnStartupCallback {
    abstract void onStartup();
  }
  
  public static enum FLURRY_EVENTS {
    ERROR, 
    MAP_VIEW_3D,
    MAP_VIEW_2D,
    ROOT_VIEW,
    WEB_VIEW,
    WEBCAM_VIEW,
    WEB_FACEBOOK,
    WEB_FLICKR,
    WEB_GOOGLE_PLUS,
    WEB_YOUTUBE,
    WEB_TWITTER,
    WEB_VIMEO,
    WEB_WEATHER,
    TRACK_VIEW,
    TRACKING_STARTED,
    TRACKING_STOPPED,
    TRACKING_PAUSE,
    TRACKING_RESUME,
  
    SEARCH_TOURS,
    SEARCH_FREE
  }
  
  /**
   * Sync progress view for the splash screen. Every callback posts to the UI handler so the views
   * are changed only there.
   */
  class SplashSyncProgressUpdates extends SyncPersistentsProgressCallback {
    private ProgressBar progressBar;
    private TextView syncTextView;
    private TextView syncProgressTextView;
    private View syncGroup;
    
    public SplashSyncProgressUpdates() {
      // Inflated without a parent; the caller attaches it through getSyncProgressGroup. It starts
      // invisible until a partial transfer is reported.
      syncGroup = LayoutInflater.from(sInstance).inflate(R.layout.rm_sync_progress_group, null);
      progressBar = (ProgressBar)syncGroup.findViewById(R.id.syncSplashBar);        
      syncTextView = (TextView)syncGroup.findViewById(R.id.TextSplashSync);
      syncProgressTextView = (TextView)syncGroup.findViewById(R.id.TextSplashProgressSync);
      syncGroup.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onPersistentsDownloadSuccessful() {
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          if (progressBar != null) {
            syncGroup.setVisibility(View.INVISIBLE);
          }
        }
      });
    }
    @Override
    public void onConnectionError() {
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          if (progressBar != null) {
            syncGroup.setVisibility(View.INVISIBLE);
          }
        }
      });
    }
    @Override
    public void onProgressUpdate(final long currentSize_, final long totalSize_) {
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          if (syncGroup != null) {
            // Visible only while currentSize is below totalSize; a finished or zero-sized transfer
            // hides it.
            if (syncGroup.getVisibility() != View.VISIBLE && currentSize_ < totalSize_) {
              syncGroup.setVisibility(View.VISIBLE);
            } else if (currentSize_ >= totalSize_) {
              syncGroup.setVisibility(View.INVISIBLE);
            }
            if (totalSize_ == 0) {
              return;
            }
            int currentSize = (int)(currentSize_/1024);
            int totalSize = (int)(totalSize_/1024);
            progressBar.setProgress(currentSize);
            progressBar.setMax(totalSize);
            syncProgressTextView.setText(String.format("%1d/%2d kb", currentSize, totalSize));
          }
        }
      });
    }
    public View getSyncProgressGroup() {
      return syncGroup;
    }
  }

  
  /**
   * Forwards track manager events to the application on the UI handler, after updating the shared
   * track lists first.
   */
  private class TrackChangeUpdates extends TrackChangeCallback {
    @Override
    public void onTrackSampleAdded(final int trackId_, final SwigableTrackSample sample_) {
      synchronized (mTrackChangeListeners) {
        // With no registered listeners, the sample is neither converted nor posted and track stats
        // are not refreshed.
        if (mTrackChangeListeners.isEmpty()) {
          return;
        }
      }
      RMTrackLog track = Utils.getTrack(trackId_);
      if (track != null) {
        track.refreshStats();
      }
      // The sample is copied field by field, including a new Date, so the posted runnable holds
      // only plain values.
      final TrackSample s = new TrackSample();
      s.ele = sample_.getElevation();
      s.lat = sample_.getLat();
      s.lon = sample_.getLon();
      s.timestamp = new Date(sample_.getTimestamp().getTime());
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          getInstance().onTrackSampleAdded(trackId_, s);
        }
      });
    }
    
    @Override
    public void onTrackSamplesAdded(final int trackId_, final TrackSamplesArray samples_) {
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          getInstance().onTrackSamplesAdded(trackId_, samples_);
        }
      });
    }
  
    @Override
    public void onTracksChanged() {
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          getInstance().onTracksChanged();
        }
      });
    }

    @Override
    public void onTrackAdded(final int trackId_) {
      Utils.addTrackToTrackLists(trackId_);
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          getInstance().onTrackAdded(trackId_);
        }
      });
    }
    
    @Override
    public void onTrackRemoved(final int trackId_) {
      Utils.removeTrackFromTrackList(trackId_);
      // Following stops before listeners learn of the removal.
      if (trackId_ == currentlyFollowedTrack) {
        stopFollowingTrack();
      }
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          getInstance().onTrackRemoved(trackId_);
        }
      });
    }
    
    @Override
    public void onTrackMetaDataChanged(final int trackId_) {
      Utils.refreshTrack(trackId_);
      CommonUtils.uiHandler().post(new Runnable() {
        @Override
        public void run() {
          getInstance().onTrackMetaDataChanged(trackId_);
        }
      });
    }
  }
  
  /**
   * Checks a fix against the navigation bounds and reports activation or an invalid position.
   * Fixes are ignored while mLocationListener is null.
   */
  class FollowUserPosLocationGetter implements LocationListener {
    @Override
    public void onLocationChanged(Location location) {
      // get the GPS coordinates and check if they are valid user position
      if (mLocationListener != null) {
        if (getScarpedApp().getNavigationAPI().isValidUserPosition(location.getLatitude(), location.getLongitude()) == true) {
          ScarpedApp.getInstance().onFollowUserPosActivated();
        } else {
          ScarpedApp.getInstance().onFollowUserPosFailedUserPosInvalid();
        }
      }
    }
    @Override
    public void onProviderDisabled(String provider) {}
    @Override
    public void onProviderEnabled(String provider) {}
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}
  }
}
