/*
 * Wraps a display description that lives behind a long handle. Each public constructor gets that
 * handle from a scarpedAPIJNI call and owns it. Every other method passes the handle and this to a
 * matching scarpedAPIJNI call. Resolution, orientation, the connection and streaming flags, DPI
 * and a sync-progress callback are read and written this way, and the connect*Slot methods attach
 * listeners. DisplayOrientation converts between the enum and the int those calls exchange. After
 * delete the handle is 0, and later calls pass that 0.
 */
package de.jalmetix.scarpedAPI;

public class DisplayInformationAPI {
  /**
   * Each constant carries the int value the calls send and receive. All four constants use the
   * no-argument constructor, so they number 0 to 3 in declaration order: LandscapeLeft is 0 and
   * BottomUpPortrait is 3.
   */
  public static enum DisplayOrientation {
    LandscapeLeft,
    LandscapeRight,
    Portrait,
    BottomUpPortrait;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Checks the array slot first, which matches while values equal declaration positions, then
     * falls back to a linear scan. Input 2 gives Portrait through the slot check, while 4 or -1
     * fail both and throw IllegalArgumentException.
     */
    public static DisplayOrientation swigToEnum(int swigValue) {
      DisplayOrientation[] swigValues = DisplayOrientation.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (DisplayOrientation swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + DisplayOrientation.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private DisplayOrientation() {
      // Takes the next number from the shared counter, which is why declaration order fixes the
      // values.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private DisplayOrientation(int swigValue) {
      this.swigValue = swigValue;
      // Moves the counter past an explicit value, so default constants declared after one given 10
      // continue at 11.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private DisplayOrientation(DisplayOrientation swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter sits in a nested class because enum constructors may not read the enum's own
     * static fields; the holder is initialized on first use, before the first constant is built.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  private transient long swigCPtr;
  /**
   * True only while delete still has to release the handle; each public constructor sets it.
   */
  protected transient boolean swigCMemOwn;

  protected DisplayInformationAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DisplayInformationAPI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Releases the handle through delete when the object is finalized without an explicit delete.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable: ownership is cleared before the release call, so a second call
   * releases nothing, and a non-owning wrapper only forgets its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DisplayInformationAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DisplayInformationAPI(	long resolutionX, 
  								long resolutionY, 
								DisplayOrientation orientation, 
								boolean pro, 
								boolean allowConnections, 
								SyncPersistentsProgressCallback callback) {
    // The callback goes in twice, as its handle (0 when null) and as the object; a null
    // orientation throws NullPointerException before any call in every constructor.
    this(scarpedAPIJNI.new_DisplayInformationAPI__SWIG_0(
	    	resolutionX, 
			resolutionY, 
			orientation.swigValue(), 
			pro, 
			allowConnections, 
			SyncPersistentsProgressCallback.getCPtr(callback), 
			callback), true);
  }

  public DisplayInformationAPI(	long resolutionX, 
								long resolutionY, 
								DisplayOrientation orientation, 
								boolean pro, 
								boolean allowConnections) {
    this(scarpedAPIJNI.new_DisplayInformationAPI__SWIG_1(
	    	resolutionX, 
			resolutionY, 
			orientation.swigValue(), 
			pro, 
			allowConnections), true);
  }

  public DisplayInformationAPI(long resolutionX, long resolutionY, DisplayOrientation orientation, boolean pro) {
    this(scarpedAPIJNI.new_DisplayInformationAPI__SWIG_2(
	    	resolutionX, 
    		resolutionY, 
    		orientation.swigValue(), 
    		pro), true);
  }

  public DisplayInformationAPI(long resolutionX, long resolutionY, DisplayOrientation orientation) {
    this(scarpedAPIJNI.new_DisplayInformationAPI__SWIG_3(
	    	resolutionX, 
    		resolutionY, 
    		orientation.swigValue()), true);
  }

  public void setResolution(long resolutionX, long resolutionY) {
    scarpedAPIJNI.DisplayInformationAPI_setResolution(swigCPtr, this, resolutionX, resolutionY);
  }

  /**
   * Returns nothing; the two arrays are handed to the call, which is the only way values can come
   * back.
   */
  public void getResolution(long[] resolutionX, long[] resolutionY) {
    scarpedAPIJNI.DisplayInformationAPI_getResolution(swigCPtr, this, resolutionX, resolutionY);
  }

  public SWIGTYPE_p_boost__signals2__connection connectResolutionChangeSlot(SWIGTYPE_p_boost__signals2__signalT_void_fuint_uintF_t__slot_function_type resolutionChangeListener) {
    // The returned connection handle is wrapped with its owning flag true.
    return new SWIGTYPE_p_boost__signals2__connection(scarpedAPIJNI.DisplayInformationAPI_connectResolutionChangeSlot(
    	swigCPtr, 
    	this, 
    	SWIGTYPE_p_boost__signals2__signalT_void_fuint_uintF_t__slot_function_type.getCPtr(resolutionChangeListener)), true);
  }

  public void setOrientation(DisplayOrientation orientation) {
    scarpedAPIJNI.DisplayInformationAPI_setOrientation(swigCPtr, this, orientation.swigValue());
  }

  public DisplayOrientation getOrientation() {
    // Throws IllegalArgumentException if the call returns an int that matches no constant.
    return DisplayOrientation.swigToEnum(scarpedAPIJNI.DisplayInformationAPI_getOrientation(swigCPtr, this));
  }

  public boolean isPro() {
    return scarpedAPIJNI.DisplayInformationAPI_isPro(swigCPtr, this);
  }

  public SWIGTYPE_p_boost__signals2__connection connectOrientationChangeSlot(SWIGTYPE_p_boost__signals2__signalT_void_fDisplayInformationAPI__DisplayOrientationF_t__slot_function_type orientationChangeListener) {
    return new SWIGTYPE_p_boost__signals2__connection(scarpedAPIJNI.DisplayInformationAPI_connectOrientationChangeSlot(swigCPtr, this, SWIGTYPE_p_boost__signals2__signalT_void_fDisplayInformationAPI__DisplayOrientationF_t__slot_function_type.getCPtr(orientationChangeListener)), true);
  }

  /**
   * This boolean overload sets the flag and the no-argument one reads it; streamingAllowed follows
   * the same pattern.
   */
  public void connectionsAllowed(boolean allow) {
    scarpedAPIJNI.DisplayInformationAPI_connectionsAllowed__SWIG_0(swigCPtr, this, allow);
  }

  public boolean connectionsAllowed() {
    return scarpedAPIJNI.DisplayInformationAPI_connectionsAllowed__SWIG_1(swigCPtr, this);
  }

  public SWIGTYPE_p_boost__signals2__connection connectConnectionsAllowedChangeSlot(SWIGTYPE_p_boost__signals2__signalT_void_fboolF_t__slot_function_type connectionsAllowedChangeListener) {
    return new SWIGTYPE_p_boost__signals2__connection(scarpedAPIJNI.DisplayInformationAPI_connectConnectionsAllowedChangeSlot(swigCPtr, this, SWIGTYPE_p_boost__signals2__signalT_void_fboolF_t__slot_function_type.getCPtr(connectionsAllowedChangeListener)), true);
  }

  public void streamingAllowed(boolean allow) {
    scarpedAPIJNI.DisplayInformationAPI_streamingAllowed__SWIG_0(swigCPtr, this, allow);
  }

  public boolean streamingAllowed() {
    return scarpedAPIJNI.DisplayInformationAPI_streamingAllowed__SWIG_1(swigCPtr, this);
  }

  public SWIGTYPE_p_boost__signals2__connection connectStreamingAllowedChangeSlot(SWIGTYPE_p_boost__signals2__signalT_void_fboolF_t__slot_function_type streamingAllowedChangeListener) {
    return new SWIGTYPE_p_boost__signals2__connection(scarpedAPIJNI.DisplayInformationAPI_connectStreamingAllowedChangeSlot(swigCPtr, this, SWIGTYPE_p_boost__signals2__signalT_void_fboolF_t__slot_function_type.getCPtr(streamingAllowedChangeListener)), true);
  }

  public void setDPI(float dpiX, float dpiY) {
    scarpedAPIJNI.DisplayInformationAPI_setDPI(swigCPtr, this, dpiX, dpiY);
  }

  /**
   * Results come back through the two float wrappers; a null wrapper is passed as handle 0.
   */
  public void getDPI(SWIGTYPE_p_float dpiX, SWIGTYPE_p_float dpiY) {
    scarpedAPIJNI.DisplayInformationAPI_getDPI(swigCPtr, this, SWIGTYPE_p_float.getCPtr(dpiX), SWIGTYPE_p_float.getCPtr(dpiY));
  }

  public void resetSyncPersistentsCallback() {
    scarpedAPIJNI.DisplayInformationAPI_resetSyncPersistentsCallback(swigCPtr, this);
  }

  public SyncPersistentsProgressCallback getSyncPersistentsProgressCallback() {
    long cPtr = scarpedAPIJNI.DisplayInformationAPI_getSyncPersistentsProgressCallback(swigCPtr, this);
    // A zero handle becomes null; otherwise the callback is wrapped with its owning flag false.
    return (cPtr == 0) ? null : new SyncPersistentsProgressCallback(cPtr, false);
  }

}
