package de.jalmetix.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.location.LocationListener;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnSuccessListener;
import de.jalmetix.interfaces.IBerchtesgadenServerRequestsCallback;
import de.jalmetix.interfaces.ICallbackFollowUserPos;
import de.jalmetix.interfaces.IConnectionChangeListener;
import de.jalmetix.interfaces.IKomootServerRequestsCallback;
import de.jalmetix.interfaces.INetworkRequestCallback;
import de.jalmetix.interfaces.IRequestCallbackListener;
import de.jalmetix.interfaces.IShapeLayerStateCallback;
import de.jalmetix.interfaces.ISkiAmadeWeatherServerRequestsCallback;
import de.jalmetix.interfaces.ITapListener;
import de.jalmetix.interfaces.ITrackChangeCallback;
import de.jalmetix.interfaces.IUsersRetrievedCallback;
import de.jalmetix.main.RMActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.tracker.RMTrackDetailsV2;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.views.RMRoutingOverlay;
import java.math.BigInteger;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ScarpedApp extends Application implements ServiceConnection, IConnectionChangeListener,
		ICallbackFollowUserPos, android.app.Application.ActivityLifecycleCallbacks, SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener, IUsersRetrievedCallback,
		LocationListener, YawPitchRollProvider.ChangeEventListener, ITrackChangeCallback, IRequestCallbackListener, IBerchtesgadenServerRequestsCallback,
        ISkiAmadeWeatherServerRequestsCallback, IKomootServerRequestsCallback, INetworkRequestCallback, IShapeLayerStateCallback {

    public static final String TAG = ScarpedApp.class.getName();
    
    public static interface OnStartupCallback {
        void onStartup();
    }

    public enum FeatureActivationLevel { FULL, SEMI, NONE };

    private static int lastTestPromptForTrackUploadHashCode;
    private static boolean sPromptedForLogin;

    private static Dialog appUpdateDownloadedDialog;
    public static boolean userHasDeniedUpdateInstallation;
    private FeatureActivationLevel mFullFeaturesActivated = FeatureActivationLevel.NONE;

    /**
     * list of selected shape IDs
     */
    static ArrayList<BigInteger> sSelectedShapeIDs;

    /**
     * list of permanently selected shape IDs
     */
    static ArrayList<BigInteger> sPermanentlySelectedShapeIDs;

    /**
     * List of selected tracks.
     */
    static ArrayList<BigInteger> sPermanentlySelectedTrackIDs;

    /**
     * list of shape IDs for routing
     */
    static ArrayList<BigInteger> sRoutingShapeIDs;

    /**
     * shape ID to calculate a route along the shape
     */
    private static BigInteger sRouteAlongShape;

    public static boolean testPromptForTrackUpload() {
        // Automatic upload takes precedence over asking, and this path returns false even though
        // an upload was started. True means only that a dialog was shown.
        if (PreferenceKeys.get(PreferenceKeys.AutomaticUploadOfUnsyncedTracks)) {
            XLContentUtils.performAutomaticUnsyncedLocalTracksUpload();
        } else if (PreferenceKeys.get(PreferenceKeys.AskForUploadOfUnsyncedTracks)) {
            if (Config.ENABLED_COMMUNITY && ScarpedApp.getInstance().isConnectionEstablished(false)) {
                final RMActivity activity = RMActivity.getForegroundActivity();
                if (activity != null) {
                    final ArrayList<Integer> unsyncedTracks = XLContentUtils.getUnsyncedLocalTracks();
                    final int unsyncedTracksHC = unsyncedTracks.hashCode();
                    // The in-memory hash stops a repeat prompt in this process for the same list,
                    // while the stored hash is written only on a negative answer. Declining
                    // therefore silences the prompt across restarts until the set of unsynced
                    // tracks changes. Any list with the same hashCode counts as already asked.
                    if (ScarpedApp.lastTestPromptForTrackUploadHashCode != unsyncedTracksHC && !unsyncedTracks.isEmpty()
                            && unsyncedTracksHC != PreferenceKeys.get(PreferenceKeys.AskForUploadOfUnsyncedTracksLastHashCode)) {
                        ScarpedApp.lastTestPromptForTrackUploadHashCode = unsyncedTracksHC;
                        final Builder builder = new Builder(activity);
                        builder.setCancelable(true);
                        builder.setTitle(CommonUtils.translateString("UnsyncedLocalTracksTitle"));
                        builder.setMessage(CommonUtils.translateString("UnsyncedLocalTracksMessage"));
                        builder.setPositiveButton(CommonUtils.translateString("UnsyncedLocalTracksButtonPositive"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final Runnable doAfterLogin = new Runnable() {
                                    @Override
                                    public void run() {
                                        ScarpedApp.lastTestPromptForTrackUploadHashCode = unsyncedTracksHC;
                                        XLContentUtils.performAutomaticUnsyncedLocalTracksUpload();
                                        final Builder builder = new Builder(activity);
                                        builder.setCancelable(true);
                                        builder.setTitle(CommonUtils.translateString("UnsyncedLocalTracksAutomaticTitle"));
                                        builder.setMessage(CommonUtils.translateString("UnsyncedLocalTracksAutomaticMessage"));
                                        // The follow-up dialog offers to switch on automatic
                                        // upload, so later calls take the upload branch above
                                        // without asking.
                                        builder.setPositiveButton(CommonUtils.translateString("UnsyncedLocalTracksAutomaticButtonPositive"), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                PreferenceKeys.put(PreferenceKeys.AutomaticUploadOfUnsyncedTracks, true);
                                            }
                                        });
                                        builder.setNegativeButton(CommonUtils.translateString("UnsyncedLocalTracksAutomaticButtonNegative"), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                                        builder.show();
                                    }
                                };
                                // If the user is not logged in, the upload and the follow-up
                                // dialog run only after a successful login via doAfterLogin;
                                // otherwise they run at once.
                                if(!XLContentUtils.loggedIn()) {
                                    activity.showLoginDialog(false, null, doAfterLogin);
                                } else {
                                    doAfterLogin.run();
                                }
                            }
                        });
                        builder.setNegativeButton(CommonUtils.translateString("UnsyncedLocalTracksButtonNegative"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PreferenceKeys.put(PreferenceKeys.AskForUploadOfUnsyncedTracksLastHashCode, unsyncedTracksHC);
                            }
                        });
                        builder.show();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean testPromptForLogin(final RMActivity activity) {

        final boolean forceAskForLogin = Config.PROMPT_FOR_LOGIN_AT_APPSTART && !sPromptedForLogin;
        final long twoWeeksInMillies = 14L * 24L * 60L * 60L * 1000L;
        // The prompt fires either once per process when forced at app start, or from the second
        // app start on when more than 14 days (1,209,600,000 ms) have passed since the stored
        // last-ask time.
        if (Config.ENABLED_COMMUNITY &&
                Config.PROMPT_FOR_LOGIN &&
                (forceAskForLogin ||
                        (PreferenceKeys.get(PreferenceKeys.AppStartsCounter) >= 2 &&
                                new Date().getTime() > PreferenceKeys.get(PreferenceKeys.AskForLoginUsageStart) + twoWeeksInMillies))) {
            // Marking as prompted when already logged in keeps the forced start-up prompt from
            // being re-evaluated in this process.
            if (XLContentUtils.loggedIn()) {
                sPromptedForLogin = true;
            } else {
                if (ScarpedApp.getInstance().isConnectionEstablished(false)) {
                    // Returns without setting sPromptedForLogin, so a forced prompt can still
                    // happen on a later call once the login state is known.
                    if (!XLContentUtils.loggedInStateChecked()) {
                        // we don't know yet if we are logged in - don't ask
                        return false;
                    }
                    if (RMActivity.getForegroundActivity() == activity) {
                        final Builder builder = new Builder(activity);
                        builder.setMessage(CommonUtils.translateString("message_ask_for_login"))
                                .setPositiveButton(CommonUtils.translateString("LoginNow"), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentActionCommunity, CommonUtils.translateString("loginTitle"));
                                    }
                                })
                                .setNeutralButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        builder.show();
                        // The timestamp is stored as soon as the dialog is shown, whatever the
                        // user answers, which restarts the two-week wait.
                        PreferenceKeys.put(PreferenceKeys.AskForLoginUsageStart, new Date().getTime());
                        sPromptedForLogin = true;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean testPromptForPremium(final RMActivity activity) {
        final long weekInMillies = 7L * 24L * 60L * 60L * 1000L;
        // Requires more than two app starts, so the earliest prompt is on the third, and at least
        // 7 days (604,800,000 ms) since the last prompt.
        if (Config.HAS_PRO_VERSION_PURCHASE &&
            Config.REMIND_OF_PRO_VERSION_PURCHASE &&
            PreferenceKeys.get(PreferenceKeys.AppStartsCounter) > 2 &&
            ScarpedApp.getInstance().isConnectionEstablished(false) &&
            new Date().getTime() > PreferenceKeys.get(PreferenceKeys.AskForPremiumLastTime) + weekInMillies &&
            !ScarpedApp.getInstance().fullFeaturesActivated() &&
            RMBillingManager.isReady() &&
            RMActivity.getForegroundActivity() == activity) {
            final Builder builder = new Builder(activity);
            builder.setMessage(CommonUtils.translateString("message_ask_for_premium"))
                    .setPositiveButton(CommonUtils.translateString("answer_positive_ask_for_premium"), new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentActionPurchases);
                        }
                    })
                    .setNegativeButton(CommonUtils.translateString("answer_negative_ask_for_premium"), null);
            builder.show();
            // Saved on showing rather than on answering, so dismissing still counts as asked and
            // limits the prompt to once a week.
            PreferenceKeys.put(PreferenceKeys.AskForPremiumLastTime, new Date().getTime());
            return true;
        }
        return false;
    }

    public static void testShowAppUpdateDownloadedDialog(final Activity activity) {
        // The denial is held only in a static field, so it is forgotten when the process restarts.
        // The showing check prevents a second dialog while the first is still open.
        if(!userHasDeniedUpdateInstallation && (appUpdateDownloadedDialog == null || !appUpdateDownloadedDialog.isShowing())) {
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
            // The install status is known only in the async callback. Nothing is shown if the
            // query fails or no update is in the DOWNLOADED state.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        final Builder builder = new Builder(activity);
                        // Not cancelable, so the user must pick Yes or No; only No records a
                        // denial.
                        builder.setCancelable(false);
                        builder.setMessage(CommonUtils.translateString("update_download_finished"));
                        builder.setPositiveButton(CommonUtils.translateString("Yes"), new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                appUpdateManager.completeUpdate();
                            }
                        });
                        builder.setNegativeButton(CommonUtils.translateString("No"), new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                userHasDeniedUpdateInstallation = true;
                            }
                        });
                        appUpdateDownloadedDialog = builder.show();
                    }
                }
            });
        }
    }

    public FeatureActivationLevel getFeatureActivationLevel() {
        return mFullFeaturesActivated;
    }

    public boolean fullFeaturesActivated() {
        return mFullFeaturesActivated == FeatureActivationLevel.FULL;
    }

    /**
     * FULL implies SEMI, so this is true for both levels.
     */
    public boolean semiFeaturesActivated() {
        return mFullFeaturesActivated == FeatureActivationLevel.FULL || mFullFeaturesActivated == FeatureActivationLevel.SEMI;
    }

    /**
     * Method to check if there is an active MultiLiveTracking session.
     * @return Returns true if there is an active MultiLiveTracking session, false otherwise.
     */
    public boolean isMultiLiveTrackingActive(){
            if (getMLTServerCommunication() != null) {
                return getMLTServerCommunication().isMLTStarted();
            } else {
                return false;
            }
    }

    //service Connection for the MultiLiveTracking service
    //Called when MLT Service connects
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.i(TAG, "MultiLiveTracking service connected...");
    }

    //Called when MLT Service disconnects
    @Override
    public void onServiceDisconnected(ComponentName name) {
        getMLTServerCommunication().stopMLT();
    }
    
    public static Notification getNotification(int type, int contentType) {
        Context context = getInstance();
        // Notification channels exist only from API 26. The channel is created once and reused by
        // both notification types. Its name is fixed when it is created, so a later change of
        // language or label does not rename it.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            NotificationManager notificationManager = (NotificationManager) getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notChannel = notificationManager.getNotificationChannel("TRACKING_NOTIFICATION_CHANNEL");
            if(notChannel == null){
                String name = String.format(CommonUtils.translateString("notificationTrackingTitle"), getApplicationLabel());
                notChannel = new NotificationChannel("TRACKING_NOTIFICATION_CHANNEL", name,
                        NotificationManager.IMPORTANCE_LOW);
                notChannel.setShowBadge(false);
                notChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notChannel);
            }
        }

        // 1: tracking notification, 2: MultiLiveTracking notification
        if(type == 1) {
            Intent detailsIntent = new Intent(context, RMTrackDetailsV2.class);
            detailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingDetailsIntent = PendingIntent.getActivity(context, 0, detailsIntent, PendingIntent.FLAG_IMMUTABLE);

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "TRACKING_NOTIFICATION_CHANNEL");
            builder.setContentTitle(String.format(CommonUtils.translateString("notificationTrackingTitle"), ScarpedApp.getApplicationLabel()))
                    .setSmallIcon(Config.OUTDOOR_GUIDES ? R.drawable.push_notification_icon : R.drawable.notification_tracking)
                    .setOngoing(true).setContentIntent(pendingDetailsIntent);

            Intent pauseIntent = new Intent(context, RMTrackingService.class);
            pauseIntent.putExtra("INTENT_EXTRA_PAUSE_TRACKING", true);
            // Pause and resume send the same intent. Only the icon and label follow isPaused() at
            // build time, so the notification must be rebuilt after the state changes.
            PendingIntent pendingPauseIntent = PendingIntent.getService(context, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            if(RMTrackingService.isPaused()) {
                builder.addAction(R.drawable.icon_play, CommonUtils.translateString("trackingResume"), pendingPauseIntent);
            } else {
                builder.addAction(R.drawable.icon_pause, CommonUtils.translateString("trackingPause"), pendingPauseIntent);
            }

            Intent stopIntent = new Intent(context, RMTrackDetailsV2.class);
            stopIntent.putExtra("STOP_TRACKING", true);
            stopIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingStopIntent = PendingIntent.getActivity(context, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.addAction(R.drawable.icon_stop, CommonUtils.translateString("trackingStop"), pendingStopIntent);

            if(Config.OUTDOOR_GUIDES) {
                builder.setColor(context.getResources().getColor(R.color.push_notification_color));
            }

            // 0: initialized, 1: position update, otherwise: started
            if(contentType == 0) {
                builder.setContentText(CommonUtils.translateString("notificationTrackingInitialized"));
            } else if (contentType == 1) {
                // The time is taken when the notification is built, in the default locale's time
                // format.
                builder.setContentText(String.format(CommonUtils.translateString("notificationTrackingPositionUpdate"), DateFormat.getTimeInstance().format(new Date())));
            } else {
                builder.setContentText(CommonUtils.translateString("notificationTrackingStarted"));
            }

            return builder.build();
        } else if(type == 2) {
            PendingIntent pendingDetailsIntent = PendingIntent.getActivity(context, 0, ScarpedApp.getInstance().generateTrackingNotificationIntent(context), 0);

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "TRACKING_NOTIFICATION_CHANNEL");
            builder.setContentTitle(String.format(CommonUtils.translateString("notificationMLTTitle"), ScarpedApp.getApplicationLabel()))
                    .setSmallIcon(R.drawable.notification_tracking)
                    .setOngoing(true).setContentIntent(pendingDetailsIntent);

            return builder.build();
        } else {
            return null;
        }
    }

    /**
     * Type 2 notifications use this as their content intent. Here it is an empty intent;
     * subclasses can override it.
     */
    public Intent generateTrackingNotificationIntent(Context context){
        return new Intent();
    }

    
    public static String getApplicationLabel() {
        ScarpedApp scarpedApp = getInstance();
        return (String) scarpedApp.getApplicationInfo().loadLabel(scarpedApp.getPackageManager());
    }

    public static void showGroupCamera(Activity context, long groupId) {
        final Intent intent = QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionMapView, "", "");
        intent.putExtra("USE_CAMERA_OF_GROUP", groupId);
        context.startActivity(intent);
    }

    //NOTE: Only active in alpha versions with location mocking enabled
    public static boolean useLocationMocking(){
        SharedPreferences prefences = PreferenceManager.getDefaultSharedPreferences(getInstance());
        // Both an alpha build and the stored flag are needed; the flag alone has no effect.
        return isAlphaVersion() && prefences.getBoolean("USE_LOCATION_MAPPING", false);
    }

    //NOTE: Only active in alpha versions with random walk generation enabled
    public static boolean generateRandomWalk(){
        SharedPreferences prefences = PreferenceManager.getDefaultSharedPreferences(getInstance());
        // Both an alpha build and the stored flag are needed; the flag alone has no effect.
        return isAlphaVersion() && prefences.getBoolean("GENERATE_RANDOM_WALK", false);
    }

    @Override
    public void onMobileConnected() {
        CommonUtils.bgHandler().post(new Runnable() {
            @Override
            public void run() {
                // On mobile data each permission follows its own setting and is evaluated on the
                // background handler; on Wi-Fi all three are allowed unconditionally.
                onConnectionsAllowed(connectionsAllowed());
                onDownloadingAllowed(downloadOnMobileAllowed());
                onStreamingAllowed(streamingAllowed());
            }
        });
        RMBillingManager.init();
        resumeDownloadingCoverages();
        if (Config.BERCHTESGADEN_SERVER_REQUESTS && !Config.BERCHTESGADEN) {
            BerchtesgadenUtils.triggerPathConditionsUpdate();
        }
        // The login state is refreshed only after API startup is done and only while not logged
        // in.
        if (Config.ENABLED_COMMUNITY && ScarpedApplicationSingletonWrapper.isAPIStartupDone() && !XLContentUtils.loggedIn()) {
            // if user got re-connected, always update the logged in state
            // to make sure to be up-to-date
            XLContentUtils.loggedInAsync();
        }
    }

    @Override
    public void onWiFiConnected() {
        CommonUtils.bgHandler().post(new Runnable() {
            @Override
            public void run() {
                onConnectionsAllowed(true);
                onDownloadingAllowed(true);
                onStreamingAllowed(true);
            }
        });
        RMBillingManager.init();
        resumeDownloadingCoverages();
        if (Config.BERCHTESGADEN_SERVER_REQUESTS && !Config.BERCHTESGADEN) {
            BerchtesgadenUtils.triggerPathConditionsUpdate();
        }
        if (Config.ENABLED_COMMUNITY && ScarpedApplicationSingletonWrapper.isAPIStartupDone() && !XLContentUtils.loggedIn()) {
            // if user got re-connected, always update the logged in state
            // to make sure to be up-to-date
            XLContentUtils.loggedInAsync();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterConnectionChangeListener(this);
    }

    public static boolean testFreeDiskSpace(final Activity activity, final OnStartupCallback callback){
        final long freeMegaBytes = Utils.getFreeDiskMegaBytes();
        // Below 250 MB this returns false even when no activity is given. With an activity, the
        // callback runs only after OK is pressed, so the caller should continue startup from the
        // callback. When true is returned, the callback is never invoked.
        if(freeMegaBytes < 250){
            if(activity != null){
                CommonUtils.runOnMainThread( new Runnable(){

                    @Override
                    public void run() {
                        // At 10 MB or less the critical message is used with 10 as its argument;
                        // otherwise the warning uses 250. For example, 120 MB free shows the
                        // warning with 250, and 8 MB shows the critical message with 10.
                        String strMsg = String.format(activity.getString( freeMegaBytes <= 10 ? R.string.error_internal_sdcard_almost_full_critical : R.string.error_internal_sdcard_almost_full), freeMegaBytes > 10 ? 250L : 10L);

                        final Builder builder = new Builder(activity);
                        builder.setTitle(R.string.error_internal_sdcard_almost_full_title).setMessage(strMsg).setPositiveButton(R.string.okLabel, new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(callback != null)
                                    callback.onStartup();
                            }
                        }).setCancelable( false );
                        builder.show();
                    }
                });
            }
            return false;
        }
        return true;
    }

    /**
     * The runnable goes to the GL thread when a GL view exists and to the main thread otherwise,
     * so it must work on either.
     */
    public static void runOnGLView(final Runnable runnable){
        GLView glView = getInstance().getGLView();
        if(glView != null)
            glView.queueEvent(runnable);
        else
            CommonUtils.runOnMainThread( new Runnable(){    
                @Override
                public void run() {
                    runnable.run();
                }
            });
    }

    /**
     * register a tap listener to get information about tapping on shapes
     * @param tapListener | tap listener instance to get callbacks to
     */
    public static void registerGLViewTapListener(ITapListener tapListener) {
        final ScarpedApp instance = ScarpedApp.getInstance();
        // Does nothing if the application instance does not exist yet, so the listener is then not
        // registered.
        if(instance != null)
            instance.registerTapListener(tapListener);
    }

    public static void unregisterGLViewTapListener(ITapListener tapListener) {
        final ScarpedApp instance = ScarpedApp.getInstance();
        // Does nothing if the application instance does not exist yet.
        if(instance != null)
            instance.unregisterTapListener(tapListener);
    }

    /**
     * @return null or shape ID
     */
    public  static BigInteger getSelectedShapeID() {
        final List<BigInteger> selectedShapeIDs = getSelectedShapeIDs();
        // Yields an ID only when exactly one shape is selected; zero or several give null.
        if (selectedShapeIDs.size() == 1) {
            return selectedShapeIDs.get(0);
        }
        return null;
    }


    /**
     * Returns a read-only view of the current list object. If setSelectedShapeIDs later replaces
     * the list, an earlier view keeps showing the old list. Clearing happens in place and is
     * visible through existing views.
     */
    public static List<BigInteger> getSelectedShapeIDs() {
        // user should not modify
        return Collections.unmodifiableList(sSelectedShapeIDs);
    }


    /**
     * Set list of shape IDs
     *
     * Not thread safe!
     *
     * @param arrayList  New selected shape IDs - a null or empty list will clear the current selected shape IDs
     */
    public static void setSelectedShapeIDs(ArrayList<BigInteger> arrayList) {
        // Null clears the existing list in place. A non-null list is stored as given, without a
        // copy, so later changes the caller makes to it change the selection.
        if (arrayList == null) {
            // remove selection
            sSelectedShapeIDs.clear();
        } else {
            sSelectedShapeIDs = arrayList;
        }
    }

    public static void setPermanentlySelectedShapeIDs(ArrayList<BigInteger> arrayList) {
        setPermanentlySelectedShapeIDs(arrayList, true);
    }

    public static void setPermanentlySelectedShapeIDs(ArrayList<BigInteger> arrayList, boolean clearTracks) {
        // Null clears only the permanent shape selection; tracks and routing state are left alone
        // even when clearTracks is true.
        if (arrayList == null) {
            // remove permanent selection
            sPermanentlySelectedShapeIDs.clear();
        } else {
            sPermanentlySelectedShapeIDs = arrayList;
            // A new permanent shape selection resets selected tracks, routing shapes, the
            // route-along shape and the drawn route together.
            if (clearTracks) {
                sPermanentlySelectedTrackIDs.clear();
                sRoutingShapeIDs.clear();
                sRouteAlongShape = PreferenceKeys.InvalidShapeID;
                RMRoutingOverlay.clearRoute();
            }
        }
    }

}
