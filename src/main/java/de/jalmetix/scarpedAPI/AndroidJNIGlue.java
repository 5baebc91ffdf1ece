package de.jalmetix.scarpedAPI;

/**
 * Hands the Android application context to the native library before the engine is created.
 */
public class AndroidJNIGlue {
  /**
   * The parameter is an android.content.Context. It is declared as Object so that this package
   * does not depend on the Android classes; the native side receives the same object either way.
   */
  public final static native void nativeSetAndroidApplicationContext(Object context);
}
