package de.jalmetix.utils;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import de.jalmetix.interfaces.IBerchtesgadenServerRequestsCallback;
import de.jalmetix.interfaces.ICallbackFollowUserPos;
import de.jalmetix.interfaces.IConnectionChangeListener;
import de.jalmetix.interfaces.IKomootServerRequestsCallback;
import de.jalmetix.interfaces.INetworkRequestCallback;
import de.jalmetix.interfaces.IOperationDone;
import de.jalmetix.interfaces.IRequestCallbackListener;
import de.jalmetix.interfaces.IShapeLayerStateCallback;
import de.jalmetix.interfaces.ISkiAmadeWeatherServerRequestsCallback;
import de.jalmetix.interfaces.ITrackChangeCallback;
import de.jalmetix.interfaces.IUsersRetrievedCallback;
import de.jalmetix.main.RMActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.ScarpedRendererAPI;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.tracker.ITrackingService;
import de.jalmetix.tracker.RMTrackLog;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.AlertDialog.Builder;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * This class represents the global application class. It is instantiated during application startup.
 * This also has access to every activity or service in the application, and is thus used for various global functions.
 * Particularly, this handles {@link YawPitchRollProvider}s for tracking, which are distributed to interested
 * {@link YawPitchRollProvider.ChangeEventListener}s.
 */
public class ScarpedApp extends Application implements ServiceConnection, IConnectionChangeListener,
        ICallbackFollowUserPos, android.app.Application.ActivityLifecycleCallbacks,
        SharedPreferences.OnSharedPreferenceChangeListener,
        SensorEventListener, IUsersRetrievedCallback, LocationListener,
        YawPitchRollProvider.ChangeEventListener, ITrackChangeCallback,
        IRequestCallbackListener, IBerchtesgadenServerRequestsCallback,
        ISkiAmadeWeatherServerRequestsCallback, IKomootServerRequestsCallback, INetworkRequestCallback,
        IShapeLayerStateCallback {

    /**
     * Created once per process start; splash rotation uses it to tell a new launch from a repeated
     * call.
     */
    public static final UUID sessionID = UUID.randomUUID();
    public static final String TAG = ScarpedApp.class.getName();

    private static StringArray sAvailableCountries;
    private static ArrayList<String> sTotalCountryOrder;

    private Sensor mSensorAccelerometer;
    private Sensor mSensorMagneticField;
    private Sensor mSensorRotation;
    /**
     * Only the sensors of the active mode trigger an update; while mUseRotationVector is true,
     * that is the rotation vector alone.
     */
    private float[] mSensorDataRotation;
    private float[] mSensorDataAccelerometer;
    private float[] mSensorDataMagneticField;
    private YawPitchRollProvider mYawPitchRollProvider;
    /**
     * Listeners are held weakly so registering does not keep them from being garbage collected.
     */
    private ArrayList<WeakReference<YawPitchRollProvider.ChangeEventListener>> mYawPitchRollChangeListeners = new ArrayList<WeakReference<YawPitchRollProvider.ChangeEventListener>>();
    private int mOrientation;
    private boolean mUseRotationVector = true;
    private boolean isNetworkStreamingBlocked = false;

    public boolean unregisterYawPitchRollChangeListener(YawPitchRollProvider.ChangeEventListener changeEventListener) {
        // A negative index means the listener was not registered; only the first match is removed.
        int i = CommonUtils.findInWeakRefArray(changeEventListener, mYawPitchRollChangeListeners);
        if (i >= 0) {
            mYawPitchRollChangeListeners.remove(i);
            return true;
        }
        return false;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        boolean performUpdate;

        // sensor data is always stored, but only the sensors of the active mode trigger an update
        if (sensorEvent.sensor == mSensorAccelerometer) {
            mSensorDataAccelerometer = sensorEvent.values;
            performUpdate = !mUseRotationVector;
        } else if (sensorEvent.sensor == mSensorMagneticField) {
            mSensorDataMagneticField = sensorEvent.values;
            performUpdate = !mUseRotationVector;
        } else if (sensorEvent.sensor == mSensorRotation) {
            mSensorDataRotation = sensorEvent.values;
            performUpdate = mUseRotationVector;
        } else {
            Log.e(TAG, "SensorEvent for unknown sensor (type) received!");
            performUpdate = false;
        }

        // The provider gets the whole event rather than the stored arrays. Events arriving before
        // a provider exists only update the stored data.
        if (performUpdate && (mYawPitchRollProvider != null)) {
            mYawPitchRollProvider.onSensorChanged(sensorEvent);
        }
    }

    /**
     * Debug helper that logs one line per row at error level; a too-short array logs an error and
     * prints nothing.
     */
    private static void printMatrix(int rowCount, int columnCount, float[] values) {
        if (values.length < rowCount * columnCount) {
            Log.e(TAG, "The matrix is larger than the provided array!");
            return;
        }

        for (int row = 0; row < rowCount; row++) {
            String str = "( ";

            for (int col = 0; col < columnCount; col++) {
                // Values are stored row by row: in a 3x3 matrix, row 1 col 2 is values[5]. The
                // format prints sign and three decimals, such as +0.500.
                str += String.format("%+1.03f ", values[row * columnCount + col]);
            }

            str += ")";

            Log.e(TAG, str);
        }
    }

    public static void openPDF(final RMActivity activity, Uri data) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(data, "application/pdf");

        PackageManager pm = activity.getPackageManager();
        // startActivity is only called when at least one activity can take a PDF; otherwise a
        // dialog is shown.
        List<ResolveInfo> lstApps = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (lstApps.size() > 0) {

            activity.startActivity(intent);
        } else {

            Builder optionsDialog = new Builder(activity);
            optionsDialog.setTitle(CommonUtils.translateString("TitleNoPDFViewerFound"));
            optionsDialog.setMessage(CommonUtils.translateString("MessageNoPDFViewerFound"));
            // Both buttons finish the activity. OK first opens a store search for PDF apps.
            optionsDialog.setNegativeButton(CommonUtils.translateString("abort"),
                    new DialogInterface.OnClickListener()

                    {

                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    });
            optionsDialog.setPositiveButton(CommonUtils.translateString("okLabel"),

                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            Intent intentPlay = new Intent(Intent.ACTION_VIEW);
                            intentPlay.setData(Uri.parse("http://play.google.com/store/search?q=pdf&c=apps"));
                            activity.startActivity(intentPlay);

                            activity.finish();
                        }
                    });

            optionsDialog.show();
        }
    }

    public static void showImageDialog(Context context, File pictureFile) {
        final Dialog imageDialog = new Dialog(context);
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        imageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface iface) {
            }
        });

        RelativeLayout layout = new RelativeLayout(context);
        // Tapping the image or the margin around it closes the dialog.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageDialog.dismiss();
            }
        });

        ImageView imageView = new ImageView(context);
        CommonUtils.getImageLoader().displayImage("file://" + pictureFile.getAbsolutePath(), imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageDialog.dismiss();
            }
        });

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        int margin = (int) context.getResources().getDimension(R.dimen.standard_margin);
        layoutParams.setMargins(margin, margin, margin, margin);
        layout.addView(imageView, layoutParams);

        imageDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));

        imageDialog.setOnShowListener(new Dialog.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window = null;

                if (dialogInterface instanceof Dialog) {
                    window = ((Dialog) dialogInterface).getWindow();
                }

                if (window != null) {
                    // Copying the current attributes first keeps the other window settings; only
                    // the width and height are forced to fill the screen.
                    layoutParams.copyFrom(window.getAttributes());
                    layoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.FILL_PARENT;
                    window.setAttributes(layoutParams);
                }
            }
        });

        imageDialog.show();
    }

    public static File getPictureStorageDirectory() {
        File pictureStorageDirectory = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getApplicationLabel());

        // An existing plain file with the label's name blocks the directory, so a counter is
        // appended. If "<label>" is a file, "<label>1", "<label>2" and so on are tried until a
        // name is free or already a directory.
        if (!pictureStorageDirectory.exists() || pictureStorageDirectory.isDirectory()) {
            pictureStorageDirectory.mkdirs();
        } else {
            int i = 1;

            for (; ; )

            {
                pictureStorageDirectory = new File(
                        Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        getApplicationLabel() + Integer.toString(i));

                if (!pictureStorageDirectory.exists()
                        || pictureStorageDirectory.isDirectory()) {
                    break;
                }

                i++;
            }

            pictureStorageDirectory.mkdirs();
        }

        return pictureStorageDirectory;
    }

    public static boolean isScreenLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) getInstance().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.inKeyguardRestrictedInputMode();
    }

    public static boolean isServiceRunning(Class<?> serviceClass) {

        ActivityManager manager = (ActivityManager) getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE requests every running service, so the match is not cut off by a
        // limit. Services are matched by class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(serviceClass.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the RHOEN build redirects, and only while the active region's style is "winter". No
     * valid active region gives false.
     */
    public boolean alwaysRedirectToTopoMap() {
        if (!Config.RHOEN) {
            return false;
        }
        DynamicRegionsAPI regionsAPI = getInstance().getScarpedApp().getDynamicRegionsAPI();
        long region = regionsAPI.getActiveRegion();
        if (region != DynamicRegionsAPI.getInvalidRegionIndex()) {
            String summerWinterIdentifier = regionsAPI.getRegionStyle(region);
            return summerWinterIdentifier.equals("winter");
        }
        return false;
    }

    public static String getDefaultRegionSeasonIdentifier() {
        DynamicRegionsAPI regionsAPI = getInstance().getScarpedApp().getDynamicRegionsAPI();
        long region = getInstance().getScarpedApp().getDynamicRegionsAPI().getRegionIndex(regionsAPI.getDefaultName());
        if (region != DynamicRegionsAPI.getInvalidRegionIndex()) {
            String summerWinterIdentifier = regionsAPI.getRegionStyle(region);
            // Any region style other than "winter" is reported as "summer". With no valid region,
            // the general season identifier is used.
            return summerWinterIdentifier.equals("winter") ? summerWinterIdentifier : "summer";
        }
        return Utils.getSeasonIdentifier();
    }

    public static String getCurrentRegionSeasonIdentifier() {
        DynamicRegionsAPI regionsAPI = getInstance().getScarpedApp().getDynamicRegionsAPI();
        long region = regionsAPI.getActiveRegion();
        if (region != DynamicRegionsAPI.getInvalidRegionIndex()) {
            String summerWinterIdentifier = regionsAPI.getRegionStyle(region);
            return summerWinterIdentifier.equals("winter") ? summerWinterIdentifier : "summer";
        }
        return Utils.getSeasonIdentifier();
    }

    public void onOrientationChanged(int degrees) {
        // need to check if we are landscape or portrait for the degrees, as we only read raw data
        boolean useLandscape = getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE ? true : false;

        // The raw angle is read relative to the current configuration. In landscape, below 180
        // counts as normal and 180 or more as reversed.
        if (useLandscape) {
            if (degrees < 180.0f) {
                mOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                mOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
        } else {
            // In portrait, 90 up to but not including 270 counts as upside down. For example, 200
            // gives reverse portrait, while 45 or 300 give the upright one.
            if (degrees >= 90.0f && degrees < 270.0f) {
                mOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            } else {
                mOrientation = Configuration.ORIENTATION_PORTRAIT;
            }
        }
    }

    public void blockNetworkStreaming(boolean block) {
        Log.i(TAG, "Blocking network streaming: " + block);
        isNetworkStreamingBlocked = block;
        // Applied immediately so the renderer follows the new block state without waiting for a
        // connection change.
        setNetworkStreaming();
    }

    public void setNetworkStreaming() {
        ScarpedRendererAPI renderer = getScarpedApp().getScarpedRendererAPI();
        // A block from blockNetworkStreaming overrides everything. Otherwise streaming needs
        // Wi-Fi, or both the mobile network usage and mobile streaming preferences set.
        if (!isNetworkStreamingBlocked && (isWifiActive() ||
                (PreferenceKeys.get(PreferenceKeys.NetworkUsageOnMobile) && PreferenceKeys
                        .get(PreferenceKeys.StreamingOnMobile)))) {
            renderer.enableNetworkStreaming();
        } else {
            renderer.disableNetworkStreaming();
        }
    }

    public void deleteTrack(final int trackId, final Context context, final ITrackingService service, final
    IOperationDone callback) {
        final RMTrackLog track = Utils.getTrack(trackId);

        // A track synced with the server can only be deleted while logged in; otherwise only a
        // message is shown.
        if (track.isAssociatedWithServer() && !XLContentUtils.loggedIn()) {
            Builder errorDialog = new Builder(context);
            errorDialog.setMessage(CommonUtils.translateString("YouHaveToBeLoggedInToDeleteSyncedTracks"));
            errorDialog.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                }
            });
            errorDialog.show();
        } else {
            Builder deleteDialog = new Builder(context);
            String wantedOKLabel = CommonUtils.translateString("okLabel");
            String wantedNoLabel = CommonUtils.translateString("Cancel");

            // The BERGWACHT build uses its own dialog theme and layout, with Yes/No in place of
            // OK/Cancel.
            if (Config.BERGWACHT) {
                deleteDialog = new Builder(context, R.style.MyAlertDialogTheme,
                        R.layout.bw_dialog_frame_round_buttons);
                wantedOKLabel = CommonUtils.translateString("Yes");
                wantedNoLabel = CommonUtils.translateString("No");
            }

            deleteDialog
                    .setTitle(CommonUtils.translateString("removeTrack"))
                    .setPositiveButton(wantedOKLabel, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            int trackId = track.getTrackId();

                            // The track being recorded is not deleted directly; tracking is
                            // aborted through the service. Without a service nothing happens and
                            // the callback is not called.
                            if (trackId == RMTrackingService.getCurrentTrackingTrackId()) {
                                if (service != null) {
                                    service.abortTracking();

                                    if (callback != null) {
                                        callback.operationDone();
                                    }
                                }
                            } else {
                                XLContentUtils.deleteTrack(trackId);

                                if (callback != null) {
                                    callback.operationDone();
                                }
                            }

                            // The UI refresh is delayed by 100 ms on the main thread and runs only
                            // when the context is an RMActivity.
                            CommonUtils.runOnMainThread(new Runnable() {
                                public void run() {
                                    if (context instanceof RMActivity) {
                                        ((RMActivity) context).updateUI();
                                    }
                                }
                            }, 100);
                        }
                    });
            deleteDialog.setNegativeButton(wantedNoLabel, null);

            if (track.isAssociatedWithServer()) {
                deleteDialog.setMessage(CommonUtils.translateString("trackDeleteSyncedQ"));
            } else {
                deleteDialog.setMessage(CommonUtils.translateString("trackDeleteLocalQ"));
            }

            deleteDialog.show();
        }
    }

    public static String getCurrentCountry() {
        return getCurrentCountry(false, false);
    }

    public static String getCurrentCountry(boolean next, boolean invert) {
        String selectedCountry = PreferenceKeys.get(PreferenceKeys.SelectedCountry);

        // Both country lists are cached in static fields on first use and are never reloaded for
        // the lifetime of the process.
        if (sAvailableCountries == null) {
            sAvailableCountries = getInstance().getScarpedApp().getDynamicRegionsAPI().getCountries(true);
        }

        // No available countries stores an empty selection. A stored country that is not in the
        // list forces a step to the next one, even when next was false.
        if (sAvailableCountries.isEmpty()) {
            selectedCountry = "";
        } else if (!Utils.contains(sAvailableCountries, selectedCountry)) {
            next = true;
        }

        if (next) {
            selectedCountry = nextCountry(selectedCountry, invert);
        }

        // The result is always written back, so the next call starts from this country.
        PreferenceKeys.put(PreferenceKeys.SelectedCountry, selectedCountry);

        return selectedCountry;
    }

    private static String nextCountry(String currCountry, boolean invert) {
        if (sTotalCountryOrder == null) {
            sTotalCountryOrder = Utils.getTotalCountryOrder();
        }

        if (sTotalCountryOrder.size() == 0) {
            return "";
        }

        // A country missing from the order gives index -1. That yields 0 going forward, and -2
        // going backward, which wraps to the last entry. With three entries, index 2 forward gives
        // 0 and index 0 inverted gives 2.
        int currCountryIndex = sTotalCountryOrder.indexOf(currCountry);
        int nextCountryIndex = currCountryIndex + (invert ? -1 : 1);

        if (nextCountryIndex >= sTotalCountryOrder.size()) {
            nextCountryIndex = 0;
        } else if (nextCountryIndex < 0) {
            nextCountryIndex = sTotalCountryOrder.size() - 1;
        }

        return sTotalCountryOrder.get(nextCountryIndex);
    }

    public static void loadSplashImageForSession(final ImageView iv_background, final ImageView iv_overlay,
                                                 final ImageSwitcher switcher_background, final TextView tv_title, final TextView tv_text) {
        String lastSessionID = PreferenceKeys.get(PreferenceKeys.LastSplashImageSessionId);
        String sessionID = ScarpedApp.sessionID.toString();
        int splashIndex = PreferenceKeys.get(PreferenceKeys.LastSplashImageIndex);

        // The session ID is random per process start, so the index advances once per app launch
        // and stays the same for any further calls in that launch. For example, a stored index of
        // 2 from the last launch gives 3 now.
        if (!lastSessionID.equals(sessionID)) {
            splashIndex++;
        }

        String languageDigitCode = Locale.getDefault().getLanguage();
        String background = generateSplashFilePath(false, true, languageDigitCode, splashIndex);
        String overlay = generateSplashFilePath(true, true, languageDigitCode, splashIndex);

        File backgroundFile = new File(background);
        File overlayFile = new File(overlay);

        // The background and overlay are probed as a pair: the lookup moves to the next, less
        // specific name only when neither file exists. The order is season with language, season
        // without language, index 0, then the same without season, and finally no index at all.
        if (!backgroundFile.exists() && !overlayFile.exists()) {
            background = generateSplashFilePath(false, true, "", splashIndex);
            overlay = generateSplashFilePath(true, true, "", splashIndex);

            backgroundFile = new File(background);
            overlayFile = new File(overlay);
        }

        // Fall back to index 0
        if (!backgroundFile.exists() && !overlayFile.exists() && splashIndex > 0) {
            background = generateSplashFilePath(false, true, languageDigitCode, 0);
            overlay = generateSplashFilePath(true, true, languageDigitCode, 0);

            backgroundFile = new File(background);
            overlayFile = new File(overlay);

            if (!backgroundFile.exists() && !overlayFile.exists()) {
                background = generateSplashFilePath(false, true, "", 0);
                overlay = generateSplashFilePath(true, true, "", 0);

                backgroundFile = new File(background);
                overlayFile = new File(overlay);
            }

            if (backgroundFile.exists() || overlayFile.exists()) {
                splashIndex = 0;
            }
        }

        if (!backgroundFile.exists() && !overlayFile.exists()) {
            background = generateSplashFilePath(false, languageDigitCode, splashIndex);
            overlay = generateSplashFilePath(true, languageDigitCode, splashIndex);

            backgroundFile = new File(background);
            overlayFile = new File(overlay);
        }

        if (!backgroundFile.exists() && !overlayFile.exists()) {
            background = generateSplashFilePath(false, "", splashIndex);
            overlay = generateSplashFilePath(true, "", splashIndex);

            backgroundFile = new File(background);
            overlayFile = new File(overlay);
        }

        // Fall back to index 0
        if (!backgroundFile.exists() && !overlayFile.exists() && splashIndex > 0) {
            background = generateSplashFilePath(false, languageDigitCode, 0);
            overlay = generateSplashFilePath(true, languageDigitCode, 0);

            backgroundFile = new File(background);
            overlayFile = new File(overlay);

            if (!backgroundFile.exists() && !overlayFile.exists()) {
                background = generateSplashFilePath(false, "", 0);
                overlay = generateSplashFilePath(true, "", 0);

                backgroundFile = new File(background);
                overlayFile = new File(overlay);
            }

            // Unlike the season fallback above, this resets the index to 0 whether or not a file
            // was found at index 0.
            splashIndex = 0;
        }

        // Fall back to images which contain neither the season nor an index in the filename
        if (!backgroundFile.exists()) {
            background = generateSplashFilePath(false, languageDigitCode, -1);
            backgroundFile = new File(background);

            if (!backgroundFile.exists()) {
                background = generateSplashFilePath(false, "", -1);
                backgroundFile = new File(background);
            }
        }

        if (!overlayFile.exists()) {
            overlay = generateSplashFilePath(true, languageDigitCode, -1);
            overlayFile = new File(overlay);

            if (!overlayFile.exists()) {
                overlay = generateSplashFilePath(true, "", -1);
                overlayFile = new File(overlay);
            }
        }

        ImageLoader imageLoader = CommonUtils.getImageLoader();

        if (iv_background != null && backgroundFile.exists()) {
            if (switcher_background != null) {
                final String uriBackground = "file://" + background;

                // The bitmap is decoded off the main thread, and the labels are set in the same
                // main-thread step, so the image and its texts change together.
                CommonUtils.runOnBackgroundThread(() -> {
                    final Drawable imageBackground = new BitmapDrawable(imageLoader.loadImageSync(uriBackground));

                    CommonUtils.runOnMainThread(() -> {
                        switcher_background.setImageDrawable(imageBackground);

                        if ((tv_title != null) && (tv_text != null)) {
                            loadSeasonLabelsForSession(tv_title, tv_text);
                        }
                    });
                });
            } else {
                imageLoader.displayImage("file://" + background, iv_background);
            }
        }

        if (iv_overlay != null && overlayFile.exists()) {
            imageLoader.displayImage("file://" + overlay, iv_overlay);
        }

        // loadSeasonLabelsForSession reads the index back from preferences, so the value stored
        // here decides which label texts go with the image.
        PreferenceKeys.put(PreferenceKeys.LastSplashImageSessionId, sessionID);
        PreferenceKeys.put(PreferenceKeys.LastSplashImageIndex, splashIndex);

        if (Config.OUTDOOR_GUIDES) {
            // If the API post-initialization is still not done after 5 seconds, show the next splash image
            CommonUtils.runOnBackgroundThread(5000, () -> {
                CommonUtils.runOnMainThread(() -> {
                    if (!isAPIPostInitializationDone()) {
                        PreferenceKeys.put(PreferenceKeys.LastSplashImageIndex,
                                PreferenceKeys.get(PreferenceKeys.LastSplashImageIndex) + 1);

                        loadSplashImageForSession(iv_background, iv_overlay, switcher_background, tv_title, tv_text);
                    }
                });
            });
        }
    }

    private static String generateSplashFilePath(boolean overlay, String languageDigitCode, int splashIndex) {
        return generateSplashFilePath(overlay, false, languageDigitCode, splashIndex);
    }

    private static String generateSplashFilePath(boolean overlay, boolean with_season, String languageDigitCode, int splashIndex) {
        boolean useLandscape = getInstance().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE ? true : false;

        String path = getInstance().getPersistentsPath() + "/splash/" +
                (useLandscape ? "landscape/" : "portrait/");
        // With overlay=true, with_season=true, language "de" and index 2 in landscape, this gives
        // <persistents>/splash/landscape/splash_<season>_de_2.png. The background uses
        // "background" and ".jpg". An empty language or an index below 0 leaves that part out
        // entirely.
        return path + (overlay ? "splash" : "background") + (with_season ? "_" + Utils.getSeasonIdentifier()
                : "") + (languageDigitCode.isEmpty() ? "" : ("_" + languageDigitCode)) + (
                splashIndex >= 0 ? "_" + Integer.valueOf(splashIndex).toString() : "") + ((overlay) ? ".png" : ".jpg");
    }

    public static void loadSeasonLabelsForSession(final TextView tvSeasonTitle, final TextView tvSeasonText) {
        // Labels stay untouched when the internationalization API is not available. For index 3
        // the keys are splash_season_title_3 and splash_season_text_3.
        if (!(getInstance().getScarpedApp().isInternationalizationAPIAvailable())) {
            return;
        }

        int splashIndex = PreferenceKeys.get(PreferenceKeys.LastSplashImageIndex);

        if (tvSeasonTitle != null) {
            String seasonTitleString = "splash_season_title_" + splashIndex;
            tvSeasonTitle.setText(CommonUtils.translateString(seasonTitleString));
        }

        if (tvSeasonText != null) {
            String seasonTextString = "splash_season_text_" + splashIndex;
            tvSeasonText.setText(CommonUtils.translateString(seasonTextString));
        }
    }

    public static void showSoftInput(View view) {
        InputMethodManager mgr = (InputMethodManager) getInstance().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(view, 0);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager mgr = (InputMethodManager) getInstance().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of the view that currently holds the input.
        mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
