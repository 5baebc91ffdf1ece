/*
 * Exercises the program's background parts on a Robolectric host: Firebase pushes turned into
 * notifications and their tap intents, a push link routed through the splash, the connectivity
 * receiver with the mobile-use settings, and the always-on and message-broker services. The
 * network tests fake a connectivity change by setting the shadow's active network and broadcasting
 * CONNECTIVITY_ACTION. Where work finishes off the main thread, the tests poll, draining the main
 * looper and sleeping 25 ms each round for up to 200 rounds, about 5 s.
 */
package de.jalmetix.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import de.jalmetix.main.RMRootView;
import de.jalmetix.main.RMSplashScreen;
import de.jalmetix.main.RMWebView;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.tracker.MessageBrokerService;
import de.jalmetix.utils.AlwaysOnService;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMFirebaseMessagingService;
import de.jalmetix.utils.RMNetworkReceiver;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push notifications, the network state watcher, the always-on service and the
 * message-broker service.
 */
@RunWith(HostRunner.class)
public class BackgroundJobsTest {

    // A push with a link posts a notification on the FCM channel; a tap opens the linked screen.
    @Test
    public void pushWithLinkPostsANotificationThatOpensTheLinkedScreen() {
        // Robolectric builds and creates the service without a running Firebase; onMessageReceived
        // is then called directly.
        RMFirebaseMessagingService service = Robolectric.buildService(RMFirebaseMessagingService.class).create().get();
        Bundle data = notification("Trail closed", "Rockfall at the upper trail");
        // The link type and its data travel as plain data keys next to the notification keys.
        data.putString("notificationLinkType", QuickLinkFactory.IntentActionHTMLView);
        data.putString("notificationLinkData", "https://example.org/trails");
        service.onMessageReceived(new RemoteMessage(data));

        // Fails unless exactly one notification was posted.
        Notification posted = onlyNotification();
        assertEquals("fcm_notification_channel", posted.getChannelId());
        assertEquals("Trail closed", posted.extras.getString(Notification.EXTRA_TITLE));
        // The intent stored in the notification's pending intent, which is what a tap would
        // launch.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(RMWebView.class.getName(), tap.getComponent().getClassName());
        // The link data becomes the web view's URL extra.
        assertEquals("https://example.org/trails", tap.getStringExtra("URL"));
    }

    // A push without a link opens the app from its launcher.
    @Test
    public void pushWithoutLinkOpensTheApp() {
        RMFirebaseMessagingService service = Robolectric.buildService(RMFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(notification("News", "A new region is online")));

        Intent tap = shadowOf(onlyNotification().contentIntent).getSavedIntent();
        assertEquals(RMSplashScreen.class.getName(), tap.getComponent().getClassName());
        // The tap intent carries FLAG_ACTIVITY_NEW_TASK, so it opens the app in a task of its own.
        assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    // A screen opened with a push link's extras before the engine is ready goes through the
    // splash (BACK_INTENT); once loaded, the linked screen opens, ahead of the first-start
    // destination list.
    @Test
    public void pushLinkThroughTheSplashOpensTheLinkedScreen() {
        Activity root = ProgramStart.start();
        // The intent the splash should continue to once the engine is ready, carrying the push
        // link's extras.
        Intent back = new Intent(root, RMRootView.class)
                .putExtra("notificationLinkType", QuickLinkFactory.IntentActionHTMLView)
                .putExtra("notificationLinkData", "https://example.org/trails");
        QuickLinkFactory.showSplashscreen(root, back);
        Activity splash = ProgramStart.next(root);

        Intent next = null;
        // The engine loads while the loop runs. Each round drains the main looper and checks for a
        // started activity, giving up after 200 rounds; if nothing started, next stays null and
        // the assertion below fails.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            sleep(25);
        }
        assertEquals(RMWebView.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.org/trails", next.getStringExtra("URL"));
    }

    // Once started, the app follows the network: offline, then Wi-Fi.
    @Test
    public void networkWatcherFollowsConnectivityChanges() {
        ProgramStart.start();
        // A null active network stands for being offline.
        setNetwork(null);
        assertEquals(RMNetworkReceiver.STATE.DISCONNECTED, ScarpedApp.getCurrentNetworkState());
        // Wi-Fi allows streaming without regard to the mobile settings.
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(RMNetworkReceiver.STATE.WIFI_CONNECTED, ScarpedApp.getCurrentNetworkState());
        assertTrue(ScarpedApp.streamingAllowed());
    }

    // On a mobile network the user's setting decides: mobile use off means no connections
    // and no streaming.
    @Test
    public void mobileNetworkFollowsTheMobileUseSetting() {
        ProgramStart.start();
        // Both settings are set before the change, so the receiver already sees them when the
        // mobile broadcast arrives.
        PreferenceKeys.put(PreferenceKeys.NetworkUsageOnMobile, false);
        PreferenceKeys.put(PreferenceKeys.StreamingOnMobile, false);
        // Going offline first makes the mobile connection a change from disconnected.
        setNetwork(null);
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(RMNetworkReceiver.STATE.MOBILE_CONNECTED, ScarpedApp.getCurrentNetworkState());
        // With mobile use off, a mobile network allows neither connections nor streaming.
        assertFalse(ScarpedApp.connectionsAllowed());
        assertFalse(ScarpedApp.streamingAllowed());
    }

    // Started with no screen, the always-on service finishes the engine set-up (the
    // post-initialisation stores the camera position).
    @Test
    public void alwaysOnServiceFinishesTheSetUpWithoutAScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The key is absent before the service runs, so finding it later shows that the
        // post-initialisation ran.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("STORED_CAMERA_HEIGHT"));
        // Flags 0 and start id 1 for the start command.
        Robolectric.buildService(AlwaysOnService.class).create().startCommand(0, 1);

        // Polls like the splash test, since the set-up finishes off the main thread.
        for (int i = 0; i < 200 && !PreferenceManager.getDefaultSharedPreferences(app).contains("STORED_CAMERA_HEIGHT"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(25);
        }
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("STORED_CAMERA_HEIGHT"));
    }

    // MessageBrokerService.start() starts the service, which runs in the foreground with
    // notification 2 on the tracking channel.
    @Test
    public void messageBrokerServiceRunsInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        // start only asks the context to start the service; Robolectric records the intent but
        // does not create the service.
        MessageBrokerService.start();
        try {
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(MessageBrokerService.class.getName(), started.getComponent().getClassName());
            // The service is built from the recorded intent so that its start command runs as
            // Android would run it.
            MessageBrokerService service = Robolectric.buildService(MessageBrokerService.class, started).create().startCommand(0, 1).get();
            assertEquals(2, shadowOf(service).getLastForegroundNotificationId());
            assertEquals("TRACKING_NOTIFICATION_CHANNEL", shadowOf(service).getLastForegroundNotification().getChannelId());
        } finally {
            // In finally, so the service is stopped even when an assertion fails.
            MessageBrokerService.stop();
        }
    }

    private static Bundle notification(String title, String body) {
        // A notification payload built from the gcm.notification title and body keys together with
        // gcm.n.e, the form that RemoteMessage reads.
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.notification.title", title);
        data.putString("gcm.notification.body", body);
        return data;
    }

    private static Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // Fails when the count is anything other than one.
        assertEquals(1, notifications.size());
        return notifications.get(0);
    }

    private static void setNetwork(NetworkInfo info) {
        Application app = RuntimeEnvironment.getApplication();
        // Replaces what the connectivity manager reports, then broadcasts the change so the
        // receiver reads it; the looper is drained so the receiver has run before the caller
        // checks.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
