package de.jalmetix.utils;

import android.graphics.Color;

public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * Returns the RGB complement of the color with the same alpha, e.g. for text drawn on a
     * background of that color. Example: 0xFF3366CC gives 0xFFCC9933.
     */
    public static int getComplimentaryColor(int color) {
        return Color.argb(Color.alpha(color),
                255 - Color.red(color),
                255 - Color.green(color),
                255 - Color.blue(color));
    }
}
