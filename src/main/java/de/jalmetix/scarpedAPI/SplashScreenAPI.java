/*
 * Reports splash-screen events and state through a handle that has no public constructor, so
 * instances come only from the protected one. waitForSplashEvent returns an integer code that
 * EventType.swigToEnum turns into a constant. getProgress, getLastMessage, getLastImage and
 * getParameter read state through the same handle. Lifetime follows the owned-handle rule: delete
 * releases only when swigCMemOwn is set.
 */
package de.jalmetix.scarpedAPI;

public class SplashScreenAPI {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SplashScreenAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SplashScreenAPI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before freeing so that a repeated delete or finalize frees at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_SplashScreenAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean waitForSplashEvent(SWIGTYPE_p_SplashScreenAPI__EventType type) {
    // Passes the event-type wrapper's handle (0 for null) and returns the boolean result.
    return scarpedAPIJNI.SplashScreenAPI_waitForSplashEvent__SWIG_0(swigCPtr, this, SWIGTYPE_p_SplashScreenAPI__EventType.getCPtr(type));
  }

  public SplashScreenAPI.EventType waitForSplashEvent() {
    // Converts the returned code through swigToEnum. A code outside 0 to 6 makes it throw
    // IllegalArgumentException.
    return SplashScreenAPI.EventType.swigToEnum(scarpedAPIJNI.SplashScreenAPI_waitForSplashEvent__SWIG_1(swigCPtr, this));
  }

  public float getProgress() {
    return scarpedAPIJNI.SplashScreenAPI_getProgress(swigCPtr, this);
  }

  public String getLastMessage() {
    return scarpedAPIJNI.SplashScreenAPI_getLastMessage(swigCPtr, this);
  }

  public SWIGTYPE_p_Image__SharedPointer getLastImage() {
    // The image wrapper is created owned (true), so that wrapper, not this one, is responsible for
    // releasing it.
    return new SWIGTYPE_p_Image__SharedPointer(scarpedAPIJNI.SplashScreenAPI_getLastImage(swigCPtr, this), true);
  }

  public String getParameter(String key) {
    return scarpedAPIJNI.SplashScreenAPI_getParameter(swigCPtr, this, key);
  }

  public boolean executeOpenGLThreadCallback() {
    return scarpedAPIJNI.SplashScreenAPI_executeOpenGLThreadCallback(swigCPtr, this);
  }

  public enum EventType {
    SplashMessage,
    SplashProgress,
    SplashGLThreadCallback,
    SplashImage,
    SplashWarn,
    SplashError,
    SplashFinished;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Index lookup first, verified against the stored code, then a linear scan. For example, 6
     * yields SplashFinished.
     */
    public static EventType swigToEnum(int swigValue) {
      EventType[] swigValues = EventType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (EventType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + EventType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private EventType() {
      // The counter gives codes in declaration order, SplashMessage 0 through SplashFinished 6.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private EventType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private EventType(EventType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
