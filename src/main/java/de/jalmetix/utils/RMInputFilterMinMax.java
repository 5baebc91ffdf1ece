package de.jalmetix.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit of a number field only if the resulting text is an integer from min to max.
 * Rejected input leaves the field unchanged.
 */
public class RMInputFilterMinMax implements InputFilter {
    private final int min;
    private final int max;

    public RMInputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Deleting everything is allowed, so the field can be cleared and typed anew.
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: rejected below
        }
        return "";
    }
}
