package de.jalmetix.interfaces

/**
 * Receives the result of a map screenshot.
 */
interface ITakeScreenshot {
    /** The screenshot was written to the given file. */
    fun onScreenshotReady(screenshotFilepath: String)
    fun onScreenshotFailed(reason: String)
}
