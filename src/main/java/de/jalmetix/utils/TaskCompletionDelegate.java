package de.jalmetix.utils;

import android.os.AsyncTask;

/**
 * Called when an AsyncTask (for example ScarpedApp.ActivateRegionTask) has finished.
 */
public interface TaskCompletionDelegate {

    void onTaskCompleted(AsyncTask<?, ?, ?> task);
}
