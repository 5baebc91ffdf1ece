// Stand-in for etiennelawlor's ImageGallery (not served): its screen-orientation helper.
package com.etiennelawlor.imagegallery.library.util;

import android.app.Activity;
import android.content.res.Configuration;

public class ImageGalleryUtils {

    public static boolean isInLandscapeMode(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
