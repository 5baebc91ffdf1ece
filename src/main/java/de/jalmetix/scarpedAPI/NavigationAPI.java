/*
 * Wraps a native navigation object behind a Java handle. Each instance holds a native address in
 * swigCPtr, and each public method of NavigationAPI other than delete passes that address, the
 * Java object itself and converted arguments to a static method of the same name on scarpedAPIJNI.
 * Object arguments become native addresses through their type's getCPtr, and enums become ints
 * through swigValue. Native results are wrapped back into Java objects with an ownership flag that
 * decides whether delete frees them. Overloads with fewer parameters call separate native entry
 * points instead of filling in defaults in Java.
 */
package de.jalmetix.scarpedAPI;

public class NavigationAPI {
  /**
   * Native address of the wrapped object; zero means there is no native object, either from the
   * start or after delete. Being transient, it is left out of Java serialization.
   */
  private transient long swigCPtr;
  /**
   * Whether delete must free the native object; a wrapper created with false only forgets the
   * address and never frees it.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Allocates nothing; the caller supplies an existing native address and decides whether this
   * wrapper takes ownership of it.
   */
  protected NavigationAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to address zero, so callers can pass null without a separate check.
   */
  protected static long getCPtr(NavigationAPI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets the garbage collector release owned native memory when delete was never called. When that
   * happens depends on the collector, so relying on it can hold native memory longer; finalize is
   * deprecated in recent Java, hence the suppression.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit call and the finalizer thread cannot both free the same
   * native object. Repeated calls do nothing once the address is zero.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so no later path through this method can
        // free the object again.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_NavigationAPI(swigCPtr);
      }
      // Runs whether or not the object was owned. After it, every forwarding method passes address
      // zero to the native side.
      swigCPtr = 0;
    }
  }

  public void setCamera(Camera cam) {
    // Passing both cam's address and cam itself keeps the Camera wrapper reachable, so it cannot
    // be finalized while the native call is still running. This applies to each method that passes
    // a wrapper next to its address.
    scarpedAPIJNI.NavigationAPI_setCamera__SWIG_0(swigCPtr, this, Camera.getCPtr(cam), cam);
  }

  public Camera getCamera() {
    // Wraps the result with ownership false, unlike getCameraTarget and getUserPosition, which
    // pass true for the values they return. Each call creates a new wrapper object.
    return new Camera(scarpedAPIJNI.NavigationAPI_getCamera(swigCPtr, this), false);
  }

  public boolean updateCamera() {
    return scarpedAPIJNI.NavigationAPI_updateCamera(swigCPtr, this);
  }

  /**
   * Goes to a different native entry point than the no-argument overload below; what reset does is
   * decided on the native side.
   */
  public boolean hasCameraChanged(boolean reset) {
    return scarpedAPIJNI.NavigationAPI_hasCameraChanged__SWIG_0(swigCPtr, this, reset);
  }

  public boolean hasCameraChanged() {
    return scarpedAPIJNI.NavigationAPI_hasCameraChanged__SWIG_1(swigCPtr, this);
  }

  public float getFOV() {
    return scarpedAPIJNI.NavigationAPI_getFOV(swigCPtr, this);
  }

  public void setFOV(float fov) {
    scarpedAPIJNI.NavigationAPI_setFOV(swigCPtr, this, fov);
  }

  /**
   * The one-argument overload below uses its own entry point rather than supplying changePitch
   * from Java.
   */
  public void enable2DNavigation(boolean set2DNavigation, boolean changePitch) {
    scarpedAPIJNI.NavigationAPI_enable2DNavigation__SWIG_0(swigCPtr, this, set2DNavigation, changePitch);
  }

  public void enable2DNavigation(boolean set2DNavigation) {
    scarpedAPIJNI.NavigationAPI_enable2DNavigation__SWIG_1(swigCPtr, this, set2DNavigation);
  }

  public SWIGTYPE_p_boost__shared_ptrT_NavigationPathBuilder_t createPathBuilder() {
    // The returned handle is created with ownership true, so deleting it, or letting it be
    // collected, runs its native release.
    return new SWIGTYPE_p_boost__shared_ptrT_NavigationPathBuilder_t(scarpedAPIJNI.NavigationAPI_createPathBuilder(swigCPtr, this), true);
  }

  public void cancelTransition() {
    scarpedAPIJNI.NavigationAPI_cancelTransition(swigCPtr, this);
  }

  public boolean switchToDefaultNavigationMode() {
    return scarpedAPIJNI.NavigationAPI_switchToDefaultNavigationMode(swigCPtr, this);
  }

  public boolean switchNavigationMode(NavigationAPI.NavigationMode navigationMode) {
    // swigValue is read in Java before the call, so a null navigationMode throws
    // NullPointerException without reaching native code.
    return scarpedAPIJNI.NavigationAPI_switchNavigationMode(swigCPtr, this, navigationMode.swigValue());
  }

  public boolean followPath(SWIGTYPE_p_boost__shared_ptrT_NavigationPath_t path) {
    // Only the path's address is passed, not the wrapper object, and a null path becomes address
    // zero.
    return scarpedAPIJNI.NavigationAPI_followPath(swigCPtr, this, SWIGTYPE_p_boost__shared_ptrT_NavigationPath_t.getCPtr(path));
  }

  public void applyPath(SWIGTYPE_p_boost__shared_ptrT_NavigationPath_t path, double playhead) {
    scarpedAPIJNI.NavigationAPI_applyPath(swigCPtr, this, SWIGTYPE_p_boost__shared_ptrT_NavigationPath_t.getCPtr(path), playhead);
  }

  public NavigationAPI.NavigationMode getCurrentNavigationMode() {
    // Converts the native int back through swigToEnum, which throws IllegalArgumentException for
    // any value with no matching constant.
    return NavigationAPI.NavigationMode.swigToEnum(scarpedAPIJNI.NavigationAPI_getCurrentNavigationMode(swigCPtr, this));
  }

  public void turnNorth() {
    scarpedAPIJNI.NavigationAPI_turnNorth(swigCPtr, this);
  }

  public void turnToHeading(float heading) {
    scarpedAPIJNI.NavigationAPI_turnToHeading(swigCPtr, this, heading);
  }

  public void setHeading(float heading) {
    scarpedAPIJNI.NavigationAPI_setHeading(swigCPtr, this, heading);
  }

  public float getHeading() {
    return scarpedAPIJNI.NavigationAPI_getHeading(swigCPtr, this);
  }

  public void setPitch(float pitch) {
    scarpedAPIJNI.NavigationAPI_setPitch(swigCPtr, this, pitch);
  }

  public float getPitch() {
    return scarpedAPIJNI.NavigationAPI_getPitch(swigCPtr, this);
  }

  /**
   * A null callback reaches native code as address zero. The overload without a callback calls a
   * separate entry point.
   */
  public void flyTo(GeodCoordFloat geodCoord, float height, float pitch, StatusCallback callback) {
    scarpedAPIJNI.NavigationAPI_flyTo__SWIG_0(swigCPtr, this, GeodCoordFloat.getCPtr(geodCoord), geodCoord, height, pitch, StatusCallback.getCPtr(callback), callback);
  }

  public void flyTo(GeodCoordFloat geodCoord, float height, float pitch) {
    scarpedAPIJNI.NavigationAPI_flyTo__SWIG_1(swigCPtr, this, GeodCoordFloat.getCPtr(geodCoord), geodCoord, height, pitch);
  }

  /**
   * The camera position and distance are passed as double, while heading and pitch are passed as
   * float, matching the parameter types.
   */
  public void flyToCameraPos(GeodCoordDouble cameraPos, double height, float heading, float pitch, double distance, StatusCallback callback) {
    scarpedAPIJNI.NavigationAPI_flyToCameraPos__SWIG_0(swigCPtr, this, GeodCoordDouble.getCPtr(cameraPos), cameraPos, height, heading, pitch, distance, StatusCallback.getCPtr(callback), callback);
  }

  public void flyToCameraPos(GeodCoordDouble cameraPos, double height, float heading, float pitch, double distance) {
    scarpedAPIJNI.NavigationAPI_flyToCameraPos__SWIG_1(swigCPtr, this, GeodCoordDouble.getCPtr(cameraPos), cameraPos, height, heading, pitch, distance);
  }

  /**
   * Takes integer screen coordinates, unlike the GeodCoordFloat overloads above, and each form
   * goes to its own native entry point.
   */
  public void flyTo(int x, int y, float distance, StatusCallback callback) {
    scarpedAPIJNI.NavigationAPI_flyTo__SWIG_2(swigCPtr, this, x, y, distance, StatusCallback.getCPtr(callback), callback);
  }

  public void flyTo(int x, int y, float distance) {
    scarpedAPIJNI.NavigationAPI_flyTo__SWIG_3(swigCPtr, this, x, y, distance);
  }

  public void animateLookAt(int x, int y, StatusCallback callback) {
    scarpedAPIJNI.NavigationAPI_animateLookAt__SWIG_0(swigCPtr, this, x, y, StatusCallback.getCPtr(callback), callback);
  }

  public void animateLookAt(int x, int y) {
    scarpedAPIJNI.NavigationAPI_animateLookAt__SWIG_1(swigCPtr, this, x, y);
  }

  public void animateModeChange(boolean to2D, StatusCallback callback) {
    scarpedAPIJNI.NavigationAPI_animateModeChange__SWIG_0(swigCPtr, this, to2D, StatusCallback.getCPtr(callback), callback);
  }

  public void animateModeChange(boolean to2D) {
    scarpedAPIJNI.NavigationAPI_animateModeChange__SWIG_1(swigCPtr, this, to2D);
  }

  /**
   * Forwards with no arguments, so which stored callback is reset is decided entirely on the
   * native side.
   */
  public void resetStatusCallback() {
    scarpedAPIJNI.NavigationAPI_resetStatusCallback(swigCPtr, this);
  }

  /**
   * The three overloads drop trailing parameters (pitch, then renderRange), and each maps to its
   * own native entry point.
   */
  public void setCameraTarget(GeodCoordFloat geodPos, float height, float distance, float renderRange, float pitch) {
    scarpedAPIJNI.NavigationAPI_setCameraTarget__SWIG_0(swigCPtr, this, GeodCoordFloat.getCPtr(geodPos), geodPos, height, distance, renderRange, pitch);
  }

  public void setCameraTarget(GeodCoordFloat geodPos, float height, float distance, float renderRange) {
    scarpedAPIJNI.NavigationAPI_setCameraTarget__SWIG_1(swigCPtr, this, GeodCoordFloat.getCPtr(geodPos), geodPos, height, distance, renderRange);
  }

  public void setCameraTarget(GeodCoordFloat geodPos, float height, float distance) {
    scarpedAPIJNI.NavigationAPI_setCameraTarget__SWIG_2(swigCPtr, this, GeodCoordFloat.getCPtr(geodPos), geodPos, height, distance);
  }

  public GeodCoordDouble getCameraTarget() {
    // Returns a new owning wrapper on every call, so each result can be deleted on its own without
    // affecting this object.
    return new GeodCoordDouble(scarpedAPIJNI.NavigationAPI_getCameraTarget(swigCPtr, this), true);
  }

  public void setCamera(GeodCoordFloat geodPos, float height, float heading, float pitch) {
    scarpedAPIJNI.NavigationAPI_setCamera__SWIG_1(swigCPtr, this, GeodCoordFloat.getCPtr(geodPos), geodPos, height, heading, pitch);
  }

  /**
   * Also passes the DynamicRegionsAPI wrapper object alongside its address; heightAboveGround is
   * passed through as given.
   */
  public void setCamera(DynamicRegionsAPI dynRegAPI, GeodCoordFloat geodPos, float height, float heading, float pitch, boolean heightAboveGround) {
    scarpedAPIJNI.NavigationAPI_setCamera__SWIG_2(swigCPtr, this, DynamicRegionsAPI.getCPtr(dynRegAPI), dynRegAPI, GeodCoordFloat.getCPtr(geodPos), geodPos, height, heading, pitch, heightAboveGround);
  }

  /**
   * The four overloads take either a GeodCoordDouble or raw lat and lon, each with or without a
   * height, and each has its own native entry point.
   */
  public boolean isValidUserPosition(GeodCoordDouble pos, double height) {
    return scarpedAPIJNI.NavigationAPI_isValidUserPosition__SWIG_0(swigCPtr, this, GeodCoordDouble.getCPtr(pos), pos, height);
  }

  public boolean isValidUserPosition(double lat, double lon, double height) {
    return scarpedAPIJNI.NavigationAPI_isValidUserPosition__SWIG_1(swigCPtr, this, lat, lon, height);
  }

  public boolean isValidUserPosition(GeodCoordDouble pos) {
    return scarpedAPIJNI.NavigationAPI_isValidUserPosition__SWIG_2(swigCPtr, this, GeodCoordDouble.getCPtr(pos), pos);
  }

  public boolean isValidUserPosition(double lat, double lon) {
    return scarpedAPIJNI.NavigationAPI_isValidUserPosition__SWIG_3(swigCPtr, this, lat, lon);
  }

  public void handleVirtualUserPositionCollision() {
    scarpedAPIJNI.NavigationAPI_handleVirtualUserPositionCollision(swigCPtr, this);
  }

  public void setUserPosition(double lat, double lon, double height) {
    scarpedAPIJNI.NavigationAPI_setUserPosition__SWIG_0(swigCPtr, this, lat, lon, height);
  }

  public void setUserPosition(GeodCoordDouble position, double height) {
    scarpedAPIJNI.NavigationAPI_setUserPosition__SWIG_1(swigCPtr, this, GeodCoordDouble.getCPtr(position), position, height);
  }

  public void setUserHeading(float heading) {
    scarpedAPIJNI.NavigationAPI_setUserHeading(swigCPtr, this, heading);
  }

  public GeodCoordDouble getUserPosition() {
    // Each call yields a distinct owning Java wrapper, so two results are never the same object
    // even for the same position.
    return new GeodCoordDouble(scarpedAPIJNI.NavigationAPI_getUserPosition(swigCPtr, this), true);
  }

  public double getUserPositionHeight() {
    return scarpedAPIJNI.NavigationAPI_getUserPositionHeight(swigCPtr, this);
  }

  public float getUserHeading() {
    return scarpedAPIJNI.NavigationAPI_getUserHeading(swigCPtr, this);
  }

  public GeodCoordDouble getVirtualUserPosition() {
    return new GeodCoordDouble(scarpedAPIJNI.NavigationAPI_getVirtualUserPosition(swigCPtr, this), true);
  }

  public double getVirtualUserPositionHeight() {
    return scarpedAPIJNI.NavigationAPI_getVirtualUserPositionHeight(swigCPtr, this);
  }

  public void flyToUserPosition(StatusCallback callback) {
    scarpedAPIJNI.NavigationAPI_flyToUserPosition__SWIG_0(swigCPtr, this, StatusCallback.getCPtr(callback), callback);
  }

  public void flyToUserPosition() {
    scarpedAPIJNI.NavigationAPI_flyToUserPosition__SWIG_1(swigCPtr, this);
  }

  public void jumpToUserPosition() {
    scarpedAPIJNI.NavigationAPI_jumpToUserPosition(swigCPtr, this);
  }

  public void enableUserTracking(boolean enable) {
    scarpedAPIJNI.NavigationAPI_enableUserTracking(swigCPtr, this, enable);
  }

  public boolean isUserTrackingEnabled() {
    return scarpedAPIJNI.NavigationAPI_isUserTrackingEnabled(swigCPtr, this);
  }

  public SWIGTYPE_p_boost__shared_ptrT_LineString3T_float_t_t getUserTrack() {
    // The track handle is wrapped with ownership true, like createPathBuilder.
    return new SWIGTYPE_p_boost__shared_ptrT_LineString3T_float_t_t(scarpedAPIJNI.NavigationAPI_getUserTrack(swigCPtr, this), true);
  }

  public void submitMouseMoveEvent(int x, int y, int rX, int rY, int buttons) {
    scarpedAPIJNI.NavigationAPI_submitMouseMoveEvent(swigCPtr, this, x, y, rX, rY, buttons);
  }

  public void submitMouseButtonEvent(int x, int y, NavigationAPI.MouseButton button, NavigationAPI.MouseButtonEvent eventType) {
    // Both enums are converted to their ints. For example, LeftButton sends whatever value the
    // native side reported when MouseButton was initialized.
    scarpedAPIJNI.NavigationAPI_submitMouseButtonEvent(swigCPtr, this, x, y, button.swigValue(), eventType.swigValue());
  }

  public void submitMouseWheelEvent(int scrollX, int aScrollY) {
    scarpedAPIJNI.NavigationAPI_submitMouseWheelEvent(swigCPtr, this, scrollX, aScrollY);
  }

  public void submitFingerDown(long FingerID, long timeStamp, SWIGTYPE_p_std__vectorT_NavigationAPI__MultiTouchFingerState_t allFingerState) {
    // The finger-state vector is passed only as its address, taken through getCPtr, so a null
    // vector becomes address zero.
    scarpedAPIJNI.NavigationAPI_submitFingerDown(swigCPtr, this, FingerID, timeStamp, SWIGTYPE_p_std__vectorT_NavigationAPI__MultiTouchFingerState_t.getCPtr(allFingerState));
  }

  public void submitFingerUp(long fingerID, long timeStamp, SWIGTYPE_p_std__vectorT_NavigationAPI__MultiTouchFingerState_t allFingerState) {
    scarpedAPIJNI.NavigationAPI_submitFingerUp(swigCPtr, this, fingerID, timeStamp, SWIGTYPE_p_std__vectorT_NavigationAPI__MultiTouchFingerState_t.getCPtr(allFingerState));
  }

  public void submitFingerMotion(long timeStamp, SWIGTYPE_p_std__vectorT_NavigationAPI__MultiTouchFingerState_t allFingerState) {
    scarpedAPIJNI.NavigationAPI_submitFingerMotion(swigCPtr, this, timeStamp, SWIGTYPE_p_std__vectorT_NavigationAPI__MultiTouchFingerState_t.getCPtr(allFingerState));
  }

  public void submitDragGesture(int newX, int newY, int oldX, int oldY) {
    scarpedAPIJNI.NavigationAPI_submitDragGesture(swigCPtr, this, newX, newY, oldX, oldY);
  }

  public void submitTwoFingerDragGesture(int newX, int newY, int oldX, int oldY) {
    scarpedAPIJNI.NavigationAPI_submitTwoFingerDragGesture(swigCPtr, this, newX, newY, oldX, oldY);
  }

  public void submitTwoFingerRotateGesture(int x, int y, float dX, float dY) {
    scarpedAPIJNI.NavigationAPI_submitTwoFingerRotateGesture(swigCPtr, this, x, y, dX, dY);
  }

  public void submitSingleTapGesture(int x, int y) {
    scarpedAPIJNI.NavigationAPI_submitSingleTapGesture(swigCPtr, this, x, y);
  }

  public void submitDoubleTapGesture(int x, int y) {
    scarpedAPIJNI.NavigationAPI_submitDoubleTapGesture(swigCPtr, this, x, y);
  }

  /**
   * Parameter order is the old positions of both fingers, then their new positions, then
   * powerScale.
   */
  public void submitPinchZoomGesture(int oldx1, int oldy1, int oldx2, int oldy2, int newx1, int newy1, int newx2, int newy2, float powerScale) {
    scarpedAPIJNI.NavigationAPI_submitPinchZoomGesture(swigCPtr, this, oldx1, oldy1, oldx2, oldy2, newx1, newy1, newx2, newy2, powerScale);
  }

  public void submitFlickGesture(int finalX, int finalY, int velocityX, int velocityY) {
    scarpedAPIJNI.NavigationAPI_submitFlickGesture(swigCPtr, this, finalX, finalY, velocityX, velocityY);
  }

  public void submitCameraMovementLockEnabled(boolean enable) {
    scarpedAPIJNI.NavigationAPI_submitCameraMovementLockEnabled(swigCPtr, this, enable);
  }

  public void fixCameraAtTerrainHeight(boolean enable) {
    scarpedAPIJNI.NavigationAPI_fixCameraAtTerrainHeight(swigCPtr, this, enable);
  }

  public boolean isFixCameraAtTerrainHeight() {
    return scarpedAPIJNI.NavigationAPI_isFixCameraAtTerrainHeight(swigCPtr, this);
  }

  public void setPhoneAsCameraMode(boolean enable) {
    scarpedAPIJNI.NavigationAPI_setPhoneAsCameraMode(swigCPtr, this, enable);
  }

  public boolean getPhoneAsCameraMode() {
    return scarpedAPIJNI.NavigationAPI_getPhoneAsCameraMode(swigCPtr, this);
  }

  public void setAlternativeGestureHandling(boolean enable) {
    scarpedAPIJNI.NavigationAPI_setAlternativeGestureHandling(swigCPtr, this, enable);
  }

  public boolean getAlternativeGestureHandling() {
    return scarpedAPIJNI.NavigationAPI_getAlternativeGestureHandling(swigCPtr, this);
  }

  public void rereadConfiguration() {
    scarpedAPIJNI.NavigationAPI_rereadConfiguration(swigCPtr, this);
  }

  /**
   * Uses the same handle and ownership pattern as the outer class. Its fields live only in native
   * memory, so every getter and setter reads or writes the native struct directly.
   */
  public static class MultiTouchFingerState {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected MultiTouchFingerState(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(MultiTouchFingerState obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          // Frees through a native entry point separate from the one NavigationAPI.delete uses.
          scarpedAPIJNI.delete_NavigationAPI_MultiTouchFingerState(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Setters keep no Java copy; a value set here is visible only through the matching getter or
     * on the native side.
     */
    public void setFingerID(int value) {
      scarpedAPIJNI.NavigationAPI_MultiTouchFingerState_FingerID_set(swigCPtr, this, value);
    }

    public int getFingerID() {
      return scarpedAPIJNI.NavigationAPI_MultiTouchFingerState_FingerID_get(swigCPtr, this);
    }

    public void setX(int value) {
      scarpedAPIJNI.NavigationAPI_MultiTouchFingerState_x_set(swigCPtr, this, value);
    }

    public int getX() {
      return scarpedAPIJNI.NavigationAPI_MultiTouchFingerState_x_get(swigCPtr, this);
    }

    public void setY(int value) {
      scarpedAPIJNI.NavigationAPI_MultiTouchFingerState_y_set(swigCPtr, this, value);
    }

    public int getY() {
      return scarpedAPIJNI.NavigationAPI_MultiTouchFingerState_y_get(swigCPtr, this);
    }

    public void setDX(int value) {
      scarpedAPIJNI.NavigationAPI_MultiTouchFingerState_dX_set(swigCPtr, this, value);
    }

    public int getDX() {
      return scarpedAPIJNI.NavigationAPI_MultiTouchFingerState_dX_get(swigCPtr, this);
    }

    public void setDY(int value) {
      scarpedAPIJNI.NavigationAPI_MultiTouchFingerState_dY_set(swigCPtr, this, value);
    }

    public int getDY() {
      return scarpedAPIJNI.NavigationAPI_MultiTouchFingerState_dY_get(swigCPtr, this);
    }

    public void setPressure(float value) {
      scarpedAPIJNI.NavigationAPI_MultiTouchFingerState_pressure_set(swigCPtr, this, value);
    }

    public float getPressure() {
      return scarpedAPIJNI.NavigationAPI_MultiTouchFingerState_pressure_get(swigCPtr, this);
    }

    public MultiTouchFingerState() {
      // Allocates a new native struct and takes ownership of it, so delete or finalize will free
      // it.
      this(scarpedAPIJNI.new_NavigationAPI_MultiTouchFingerState(), true);
    }

  }

  /**
   * Each constant is declared without a value, so the no-argument constructor numbers them in
   * declaration order from DefaultNavigation as 0 to TransitionMode as 7.
   */
  public static enum NavigationMode {
    DefaultNavigation,
    BypassNavigation,
    POINavigation,
    FreeNavigation,
    HelicopterNavigation,
    MapNavigation,
    FollowUserNavigation,
    TransitionMode;

    public final int swigValue() {
      return swigValue;
    }

    public static NavigationAPI.NavigationMode swigToEnum(int swigValue) {
      // getEnumConstants returns the constants in declaration order, which the index shortcut
      // below depends on.
      NavigationAPI.NavigationMode[] swigValues = NavigationAPI.NavigationMode.class.getEnumConstants();
      // Shortcut for sequential numbering: for input 3, swigValues[3] is FreeNavigation, whose
      // value is 3, so it is returned at once. Bounds are checked before indexing, so negative or
      // too-large values fall through to the scan.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      // Linear scan for values whose position does not equal their number.
      for (NavigationAPI.NavigationMode swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      // Reached for values such as 8 or -1 that no constant carries.
      throw new IllegalArgumentException("No enum " + NavigationAPI.NavigationMode.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private NavigationMode() {
      // The counter lives in a nested holder class because Java does not let an enum constructor
      // read the enum's own non-constant static fields. SwigNext starts at 0 when it is first
      // used.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private NavigationMode(int swigValue) {
      this.swigValue = swigValue;
      // Moves the counter past an explicit value, so any following constant without a value
      // continues from value+1.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private NavigationMode(NavigationAPI.NavigationMode swigEnum) {
      // Reuses another constant's number and moves the counter past it in the same way.
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Each value comes from a native getter called during class initialization, so first use of
   * MouseButton calls into scarpedAPIJNI. The int constructor also moves the counter to value+1.
   */
  public static enum MouseButton {
    LeftButton(scarpedAPIJNI.NavigationAPI_LeftButton_get()),
    MiddleButton(scarpedAPIJNI.NavigationAPI_MiddleButton_get()),
    RightButton(scarpedAPIJNI.NavigationAPI_RightButton_get());

    public final int swigValue() {
      return swigValue;
    }

    public static NavigationAPI.MouseButton swigToEnum(int swigValue) {
      NavigationAPI.MouseButton[] swigValues = NavigationAPI.MouseButton.class.getEnumConstants();
      // The shortcut succeeds only if a native value equals its constant's position, for example
      // LeftButton at index 0 reporting 0. Otherwise the scan below finds it.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (NavigationAPI.MouseButton swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + NavigationAPI.MouseButton.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private MouseButton() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private MouseButton(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private MouseButton(NavigationAPI.MouseButton swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Numbered by the no-argument constructor as MouseClick 0, MouseDoubleClick 1 and MouseRelease
   * 2.
   */
  public static enum MouseButtonEvent {
    MouseClick,
    MouseDoubleClick,
    MouseRelease;

    public final int swigValue() {
      return swigValue;
    }

    public static NavigationAPI.MouseButtonEvent swigToEnum(int swigValue) {
      NavigationAPI.MouseButtonEvent[] swigValues = NavigationAPI.MouseButtonEvent.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (NavigationAPI.MouseButtonEvent swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      // Any int other than 0, 1 or 2 ends here.
      throw new IllegalArgumentException("No enum " + NavigationAPI.MouseButtonEvent.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private MouseButtonEvent() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private MouseButtonEvent(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private MouseButtonEvent(NavigationAPI.MouseButtonEvent swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
