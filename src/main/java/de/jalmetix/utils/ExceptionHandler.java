package de.jalmetix.utils;

import android.util.Log;

/**
 * Logs the last message of the engine loader together with an uncaught exception, so a crash
 * after a loader error shows what the loader reported. It installs itself as the default handler
 * on the first message and passes every exception on to the handler that was installed before.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "ExceptionHandler";

    private static String sLastMessage;
    private static ExceptionHandler sInstance;

    private final Thread.UncaughtExceptionHandler mPreviousHandler;

    private ExceptionHandler(Thread.UncaughtExceptionHandler previousHandler) {
        mPreviousHandler = previousHandler;
    }

    public static synchronized void setLastMessage(String message) {
        sLastMessage = message;
        if (sInstance == null) {
            sInstance = new ExceptionHandler(Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(sInstance);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "Uncaught exception in " + thread.getName() + ", last loader message: " + sLastMessage, throwable);
        if (mPreviousHandler != null) {
            mPreviousHandler.uncaughtException(thread, throwable);
        }
    }
}
