package de.jalmetix.utils;

import android.content.SharedPreferences;

/**
 * An object that writes its state to the preferences and can be rebuilt from them. All its keys
 * start with keyPrefix, so several instances can share one preferences file.
 */
public interface PrefStorable {

    /** Writes the state if it changed since it was last stored. */
    void store(SharedPreferences.Editor prefEditor, String keyPrefix);

    /** Restores the state written by store with the same keyPrefix. */
    void reconstruct(SharedPreferences prefs, String keyPrefix);

    /** @return true if the state changed since it was last stored */
    boolean isDirty();
}
