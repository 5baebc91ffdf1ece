/*
 * Runs an action that needs a runtime permission, asking the user for it when needed. Each
 * activity first calls registerForPermissionRequestResult, which AndroidX requires before the
 * activity is started, so that requestPermission can find its launcher. requestPermission stores
 * the pending callback and permission for that activity. The result handler removes them, then
 * either runs the action or shows a denial dialog that offers the app settings or a new request.
 * executeAction checks the grant again, sets up location services for fine location, and runs
 * onPermissionGranted on the main thread.
 */
package de.jalmetix.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import de.jalmetix.utils.AlertDialog.Builder;

import java.util.HashMap;
import java.util.Map;

public class RMPermissionRequests {

    /**
     * Activities are held strongly. Callback and permission entries are removed when a result
     * arrives or by unregisterForPermissionRequestResult; launchers are removed only by the latter.
     */
    public static Map<Activity, PermissionRequestCallback> callbacks = new HashMap<>();

    /**
     * One launcher per activity, created by registerForPermissionRequestResult.
     */
    public static Map<Activity, ActivityResultLauncher<String>> launchers = new HashMap<>();

    /**
     * Together with callbacks this holds one pending request per activity; a second request before
     * the result arrives replaces the first one's callback and permission.
     */
    public static Map<Activity, String> permissions = new HashMap<>();

    public interface PermissionRequestCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * There are three paths: already granted runs the action with no delay; if a rationale is due,
     * the explanation dialog comes first and the request follows on dismiss; otherwise the request
     * goes out directly.
     */
    public static void performActionThatRequiresPermission(final AppCompatActivity activity, final String permission, final PermissionRequestCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            // We already have the permission, so we can execute our action right away.
            executeAction(activity, permission, callback, 0);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // First we prompt the user with a dialog explaining his options
            Builder builder = new Builder(activity);

            // Set the text using a translation key
            String translationKey = getPermissionRequestMessage(permission);
            builder.setMessage(CommonUtils.translateString(translationKey));

            builder.setPositiveButton(CommonUtils.translateString("okLabel"), null);

            AlertDialog dialog = builder.create();
            // The request is tied to dismissal, not to the OK button, so closing the dialog by any
            // means still leads to the system request.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Then we request the permission
                    requestPermission(activity, permission, callback);
                }
            });

            // Show our dialog
            dialog.show();
        } else {
            // Permission has not been granted yet, so we request it.
            requestPermission(activity, permission, callback);
        }
    }

    public static void registerForPermissionRequestResult(final AppCompatActivity activity) {
        ActivityResultLauncher<String> launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean isGranted) {
                        // Both entries are removed before use, so one result is handled only once;
                        // if either is missing, for example after
                        // unregisterForPermissionRequestResult, the result is ignored.
                        String permission = permissions.remove(activity);
                        PermissionRequestCallback callback = callbacks.remove(activity);

                        if (permission != null && callback != null) {
                            if (isGranted) {
                                // The permission was GRANTED, so we can execute the action we need the permission for
                                executeAction(activity, permission, callback, 500);
                            } else {
                                // The permission was NOT granted.
                                boolean showDialogToOpenAppSettings = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

                                // Notify the user about what this means for him
                                Builder permissionDeniedDialogBuilder = new Builder(activity);
                                String messageString = CommonUtils.translateString("permission_denied_feature_unavailable");

                                // Present the necessary options to the user
                                if (showDialogToOpenAppSettings) {
                                    messageString += ' ' + CommonUtils.translateString("permission_denied_app_settings");
                                }

                                permissionDeniedDialogBuilder.setMessage(CommonUtils.translateString(messageString));

                                // Both branches use the same button label but do different things:
                                // open the app settings, or start the request again.
                                if (showDialogToOpenAppSettings)
                                    permissionDeniedDialogBuilder.setPositiveButton(CommonUtils.translateString("btnGivePermission"), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Open app settings
                                            QuickLinkFactory.startActivity(activity, QuickLinkFactory.IntentActionAndroidAppSettings);
                                        }
                                    });
                                else
                                    permissionDeniedDialogBuilder.setPositiveButton(CommonUtils.translateString("btnGivePermission"), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Re-request permission
                                            requestPermission(activity, permission, callback);
                                        }
                                    });

                                permissionDeniedDialogBuilder.setNegativeButton(CommonUtils.translateString("Cancel"), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Cancel is the only button that reports the denial; the
                                        // other button and other ways of closing the dialog leave
                                        // the callback without an answer.
                                        callback.onPermissionDenied();
                                    }
                                });

                                permissionDeniedDialogBuilder.show();
                            }
                        }
                    }
                });

        launchers.put(activity, launcher);
    }

    public static void unregisterForPermissionRequestResult(final AppCompatActivity activity) {
        // After this call requestPermission still stores entries for the activity but finds no
        // launcher to start.
        launchers.remove(activity);
        callbacks.remove(activity);
        permissions.remove(activity);
    }

    private static void requestPermission(final AppCompatActivity activity, final String permission, final PermissionRequestCallback callback) {
        // Stored before launching so the result handler can find them; this replaces any request
        // still pending for the activity.
        callbacks.put(activity, callback);
        permissions.put(activity, permission);

        ActivityResultLauncher<String> launcher = launchers.get(activity);
        // Without a registered launcher the request stays stored, nothing is shown and the
        // callback is not called.
        if(launcher != null)
            launcher.launch(permission);
    }

    private static String getPermissionRequestMessage(final String permission) {
        String translationKey;

        // Depending on the reason the permission was requested, we inform the user about the reason in our request message
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                translationKey = "permission_rationale_ACCESS_FINE_LOCATION";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                translationKey = "permission_rationale_WRITE_EXTERNAL_STORAGE";
                break;
            default:
                translationKey = "permission_rationale_GENERIC";
                break;
        }

        return translationKey;
    }

    private static void executeAction(final AppCompatActivity activity, final String permission, final PermissionRequestCallback callback, final int actionDelay) {
        // We first verify ourselves that the permission was granted
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
            return;

        // For fine location, the app's location manager and the Mapbox location component are set
        // up before the callback runs, so the callback can already use them.
        if(permission.equals(Manifest.permission.ACCESS_FINE_LOCATION))
            onLocationPermissionGranted();

        // The callback always runs through the main-thread helper, delayed by actionDelay
        // milliseconds.
        CommonUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onPermissionGranted();
            }
        }, actionDelay);
    }

    private static void onLocationPermissionGranted() {
        // We initialize the location manager in the app's main instance
        ScarpedApp.getInstance().initializeLocationManager();

        // We enable the location component on mapbox maps
        RMMapboxManager.Companion.setupLocationComponent();
    }
}
