package de.jalmetix.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a text field on one line: line breaks typed or pasted are removed again.
 */
public class TextWatcherForbidNewLine implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each delete calls this watcher again, so the text is searched anew every round.
        int index;
        while ((index = indexOfLineBreak(s)) >= 0) {
            s.delete(index, index + 1);
        }
    }

    private static int indexOfLineBreak(CharSequence s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\n' || c == '\r') {
                return i;
            }
        }
        return -1;
    }
}
