package de.jalmetix.utils;

import android.util.Log;

import de.jalmetix.scarpedAPI.ScarpedRendererAPI;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Screenshot of the engine map for sharing.
 */
public final class TakeMapViewScreenshot {
    private static final String TAG = "TakeMapViewScreenshot";

    /**
     * How long the caller waits for the GL thread to render the screenshot.
     */
    private static final long TIMEOUT_MS = 10000;

    private TakeMapViewScreenshot() {
    }

    /**
     * Renders the current map frame and returns the path of the image file, or null if it could
     * not be rendered in time. The engine renders on the GL thread, so the calling thread waits
     * for it.
     */
    public static String takeScreenshot() {
        final ScarpedRendererAPI rendererAPI = ScarpedApp.getInstance().getScarpedApp().getScarpedRendererAPI();
        final GLView glView = ScarpedApp.getInstance().getGLView();
        if (glView == null) {
            // Without a GL view there is no GL thread to wait for.
            return rendererAPI.renderScreenshot();
        }

        final String[] filepath = new String[1];
        final CountDownLatch rendered = new CountDownLatch(1);
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                try {
                    filepath[0] = rendererAPI.renderScreenshot();
                } finally {
                    rendered.countDown();
                }
            }
        });

        try {
            if (!rendered.await(TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                Log.e(TAG, "Screenshot was not rendered within " + TIMEOUT_MS + " ms");
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return filepath[0];
    }
}
