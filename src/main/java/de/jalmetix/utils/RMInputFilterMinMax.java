package de.jalmetix.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit of a number field only if the resulting text is an integer from min to max,
 * or a beginning of such an integer that further digits can still complete.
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
            // not a number: rejected below unless it can still be completed
        }
        return canBeCompleted(result) ? null : "";
    }

    private boolean canBeCompleted(String text) {
        boolean negative = text.startsWith("-");
        String digits = negative ? text.substring(1) : text;
        if (digits.isEmpty()) {
            return negative && min < 0;
        }
        if (!digits.matches("\\d+") || digits.length() > 10) {
            return false;
        }
        long value = Long.parseLong(digits);
        long scale = 1;
        for (int k = 0; digits.length() + k <= 10; k++) {
            long low = value * scale;
            long high = low + scale - 1;
            long lo = negative ? -high : low;
            long hi = negative ? -low : high;
            if (hi >= min && lo <= max) {
                return true;
            }
            scale *= 10;
        }
        return false;
    }
}
