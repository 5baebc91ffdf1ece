/*
 * Turns Firebase Cloud Messaging pushes into system notifications and keeps the device's messaging
 * setup current. Service creation runs init, which stores the registration token in preferences,
 * creates the notification channel and moves the device's topic subscription to the current
 * language. Each incoming message with a notification part is turned into a tap intent, either a
 * link intent built by createIntentFromNotificationExtras or the app's launch intent. A
 * notification is then posted on the shared channel, after an asynchronous image load when an
 * image URL is present. A static counter gives each posted notification its own id.
 */
package de.jalmetix.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.jalmetix.package_placeholder.R;

import java.util.Locale;

public class RMFirebaseMessagingService extends FirebaseMessagingService {


    public static final String TAG = RMFirebaseMessagingService.class.getCanonicalName();

    private static RMFirebaseMessagingService instance = null;

    /**
     * Shared by every message in the process and incremented once per posted notification, so new
     * notifications are added beside older ones instead of replacing them.
     */
    private static int currentNotificationId = 10;

    private static final String FCM_REGISTRATION_TOKEN = "FCM_REGISTRATION_TOKEN";
    /**
     * These keys are read from the FCM data payload, copied into intent extras under the same
     * names, and then consumed and removed by createIntentFromNotificationExtras.
     */
    public static final String NOTIFICATION_EXECUTE_BEFORE_SPLASH = "notificationExecuteBeforeSplash";
    private static final String NOTIFICATION_LINK_TYPE = "notificationLinkType";
    private static final String NOTIFICATION_LINK_DATA = "notificationLinkData";
    private static final String NOTIFICATION_ACTIVITY_TITLE = "notificationActivityTitle";

    public static RMFirebaseMessagingService getInstance() {
        return instance;
    }

    /**
     * Returns whatever onNewToken or fetchFcmRegistrationToken last stored; no Firebase call is
     * made here.
     */
    public static String getToken() {
        return PreferenceKeys.getStringPreference(FCM_REGISTRATION_TOKEN);
    }

    @Override
    public void onCreate() {
        // init runs on every creation of the service, so the token fetch, the channel creation and
        // the topic update are repeated each time.
        init();
        super.onCreate();
    }

    @Override
    public void onNewToken(String token) {
        // Storing the token lets getToken answer later from preferences alone.
        PreferenceKeys.putStringPreference(FCM_REGISTRATION_TOKEN, token);
        Log.d(TAG, "Refreshed token");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        final RemoteMessage.Notification notification = remoteMessage.getNotification();

        // Data-only messages have no notification part, so nothing is shown for them.
        if (notification != null) {

            Log.d(TAG, "Message Notification Body: " + notification.getBody());

            final String notificationTitle = notification.getTitle();
            final String notificationText = notification.getBody();

            Intent notificationIntent = null;
            // A link intent is only attempted when the payload names a link type; a missing data
            // or title key yields a null extra.
            if (remoteMessage.getData().containsKey(NOTIFICATION_LINK_TYPE)) {
                notificationIntent = new Intent();
                notificationIntent.putExtra(NOTIFICATION_LINK_TYPE, remoteMessage.getData().get(NOTIFICATION_LINK_TYPE));
                notificationIntent.putExtra(NOTIFICATION_LINK_DATA, remoteMessage.getData().get(NOTIFICATION_LINK_DATA));
                notificationIntent.putExtra(NOTIFICATION_ACTIVITY_TITLE, remoteMessage.getData().get(NOTIFICATION_ACTIVITY_TITLE));

                // The extras are passed straight back through createIntentFromNotificationExtras,
                // which strips them and builds the target intent; a null result falls through to
                // the launch intent below.
                notificationIntent = RMFirebaseMessagingService.createIntentFromNotificationExtras(notificationIntent);
            }

            if (notificationIntent == null) {
                // Falls back to the app's own launch intent with the package restriction cleared,
                // starting a new task or resetting an existing one.
                notificationIntent =  getPackageManager().getLaunchIntentForPackage(getPackageName()).setPackage(null);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }

            // The current time cast to int gives each PendingIntent its own request code, so
            // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification's
            // intent. FLAG_IMMUTABLE is required on Android 12 and above.
            final PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            // The channel id must match the one registered in createFcmNotificationChannel, or the
            // notification is not shown on Android 8 and above.
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "fcm_notification_channel")
                    .setSmallIcon(R.drawable.push_notification_icon)
                    .setColor(getResources().getColor(R.color.push_notification_color))
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationText)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(notificationPendingIntent)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText));

            // Wrapped in a Runnable so the same posting step can run at once or later from the
            // image loader's callbacks, after the builder has been adjusted.
            final Runnable showNotificationRunnable = new Runnable() {
                @Override
                public void run() {
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(RMFirebaseMessagingService.this);
                    // Post-increment: the first notification uses id 10, the next 11, and so on.
                    notificationManager.notify(currentNotificationId++, builder.build());
                }
            };

            if (notification.getImageUrl() == null) {
                showNotificationRunnable.run();
            } else {
                // The load is asynchronous, so onMessageReceived returns before the notification
                // is posted. Only the failed and completed callbacks post it.
                CommonUtils.getImageLoader().loadImage(notification.getImageUrl().toString(), new ImageLoadingListener() {

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // If loading of the big picture failed, then display only a normal notification.
                        showNotificationRunnable.run();
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // A null bitmap keeps the big-text style. bigLargeIcon(null) hides the
                        // large icon in the expanded view so the picture is not shown twice.
                        if (loadedImage != null) {
                            builder.setLargeIcon(loadedImage)
                                    .setStyle(new NotificationCompat.BigPictureStyle()
                                            .bigPicture(loadedImage)
                                            .bigLargeIcon(null));
                        }
                        showNotificationRunnable.run();
                    }

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {}

                    // A cancelled load posts no notification at all.
                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {}
                });
            }
        }
    }


    /**
     * Extracts the extras of the intent that was used to launch the app. If a
     * payload intent from an FCM push notification is found, then create an
     * appropriate intent from it, which can then be used to launch a
     * corresponding link-activity.
     *
     * @return <code>Intent</code> that holds the payload or <code>null</code> if this doesn't happen to work. It then should not be used.
     */
    public static Intent createIntentFromNotificationExtras(Intent currentIntent) {

        // With no link type the method returns null and leaves the intent's extras untouched.
        final String notificationLinkType = currentIntent.getStringExtra(NOTIFICATION_LINK_TYPE);

        if (notificationLinkType == null) {
            return null;
        }

        final String notificationLinkData = currentIntent.getStringExtra(NOTIFICATION_LINK_DATA);
        final String notificationActivityTitle = currentIntent.getStringExtra(NOTIFICATION_ACTIVITY_TITLE);

        // Check if this intends to execute a link before the splash-screen
        // is closed.
        String requiredBeforeSplash = currentIntent.getStringExtra(RMFirebaseMessagingService.NOTIFICATION_EXECUTE_BEFORE_SPLASH);
        // Any non-empty value counts as true, so a value of "false" also enables the pre-splash
        // start.
        boolean startBeforeSplash = requiredBeforeSplash != null && !requiredBeforeSplash.isEmpty();

        // We don't need these anymore.
        currentIntent.removeExtra(NOTIFICATION_LINK_TYPE);
        currentIntent.removeExtra(NOTIFICATION_LINK_DATA);
        currentIntent.removeExtra(NOTIFICATION_ACTIVITY_TITLE);
        currentIntent.removeExtra(RMFirebaseMessagingService.NOTIFICATION_EXECUTE_BEFORE_SPLASH);

        // Pass the remaining extras on to the generated intent.
        Bundle extras = new Bundle();
        // The caller's intent has been changed by the removals, so a second call with the same
        // intent returns null because the link type is gone. Only the remaining extras are copied.
        if(currentIntent.getExtras() != null)
            extras.putAll(currentIntent.getExtras());

        if (startBeforeSplash) {
            // Re-added as a boolean, whereas the incoming intent carried it as a string.
            extras.putBoolean(RMFirebaseMessagingService.NOTIFICATION_EXECUTE_BEFORE_SPLASH, true);
        }

        // Per the javadoc the result may be null, which onMessageReceived handles by using the
        // launch intent.
        return QuickLinkFactory.generateIntent(notificationLinkType, notificationActivityTitle, notificationLinkData, extras);
    }


    /**
     * The token fetch and the topic update finish asynchronously; only the channel creation is
     * done before this method returns.
     */
    public static void init() {
        fetchFcmRegistrationToken();
        createFcmNotificationChannel();
        updateSubscriptionToFcmLocalizationTopic();
    }


    /**
     * Obtain device's FCM registration token from Firebase, so that this
     * device can receive push notifications. Token is saved as a preference.
     */
    private static void fetchFcmRegistrationToken() {

        // On failure the stored token is left as it was and only a warning is logged.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                    return;
                }

                // Get new registration token
                String token = task.getResult();

                PreferenceKeys.putStringPreference(FCM_REGISTRATION_TOKEN, token);

                String message = "Firebase messaging token received";
                Log.d(TAG, message);
            }
        });
    }


    private static void createFcmNotificationChannel() {

        // Notification channels exist only from Android 8 (Oreo); below that the builder's channel
        // id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create FCM notification channel. This is required for Android Oreo and above so that push
            // notifications can be displayed.
            String channelName = ScarpedApp.getApplicationLabel();
            String channelDescription = ScarpedApp.getApplicationLabel();

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Repeating this call for an existing id does not reset the importance the user may
            // have changed, so calling it on every init is harmless.
            NotificationChannel fcmNotificationChannel = new NotificationChannel("fcm_notification_channel", channelName, importance);
            fcmNotificationChannel.setDescription(channelDescription);
            NotificationManager notificationManager = ScarpedApp.getContext().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(fcmNotificationChannel);
        }
    }


    /**
     * Subscribe the current device to the topic which is configured for the
     * localization which matches the current app-language ("de", otherwise
     * "en") and remove the subscription to the topic of the other language.
     */
    public static void updateSubscriptionToFcmLocalizationTopic() {

        final FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        String language = Utils.getLanguageCode();
        final String germanLanguageString = new Locale("de").getLanguage();

        // Any language other than German is mapped to English; for example "fr" becomes "en" and
        // selects topic "localization-en".
        language = language.equals(germanLanguageString) ? "de" : "en";
        // language is already normalised to "de" or "en", so oldLanguage is always the other one;
        // "de" gives "en".
        final String oldLanguage = language.equals(germanLanguageString) ? "en" : "de";
        final String newTopic = "localization-" + language;
        final String oldTopic = "localization-" + oldLanguage;

        // The unsubscribe and subscribe requests are issued without waiting for each other. Their
        // outcomes are only logged and never retried.
        firebaseMessaging.unsubscribeFromTopic(oldTopic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "Successfully unsubscribed from FCM topic " + oldTopic);
                        } else {
                            Log.d(TAG, "Failed unsubscribing from FCM topic " + oldTopic);
                        }
                    }
                });

        firebaseMessaging.subscribeToTopic(newTopic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {

                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "Successfully subscribed to FCM topic " + newTopic);
                        } else {
                            Log.d(TAG, "Failed subscribing to FCM topic " + newTopic);
                        }
                    }
                });
    }


    public static void dismissAllNotifications() {
        final NotificationManager notificationManager = ScarpedApp.getContext().getSystemService(NotificationManager.class);
        // cancelAll removes every notification this app has posted, not only those created from
        // FCM messages.
        notificationManager.cancelAll();
    }
}
