package de.jalmetix.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents that hand content over to other apps.
 */
public final class ExternalUtils {

    private ExternalUtils() {
    }

    /**
     * An intent that opens the webcam source in another app, or null when the source is a web page
     * (http or https), which the app shows itself, or when no installed app can open it.
     */
    public static Intent getWebcamIntent(String webcamSource) {
        if (webcamSource == null || webcamSource.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(webcamSource);
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(ScarpedApp.getInstance().getPackageManager()) == null) {
            return null;
        }
        return intent;
    }
}
