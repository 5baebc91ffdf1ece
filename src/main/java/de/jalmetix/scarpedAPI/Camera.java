/*
 * Wraps a native camera object reached through the scarpedAPIJNI bridge. Each instance holds a
 * native pointer and an ownership flag, and every method forwards that pointer, and usually the
 * Java object too, to one JNI function. Setters push resolution, distance range, field of view,
 * tiling, position and orientation into the native camera, while getters and the projection
 * helpers read matrices, vectors and scalars back. Results come back wrapped as owning (true),
 * where the wrapper frees the native result, or non-owning (false), where it only borrows memory.
 * Once delete() has run the pointer is zero, and any later call passes zero to native code.
 */
package de.jalmetix.scarpedAPI;

/**
 * Camera class. Basically a simple graphics camera with perspective
 * or stereo projection, depending on the camera set up parameters.
*/
public class Camera {
  /**
   * Address of the native camera, or zero after delete(); transient, so Java serialization does
   * not write it.
   */
  private transient long swigCPtr;
  /**
   * True when delete() must free the native camera; false for a wrapper that only borrows the
   * object.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native pointer without copying; cMemoryOwn decides whether this wrapper is
   * responsible for freeing it.
   */
  protected Camera(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to address 0, so callers can pass null through to native functions instead
   * of failing here with a NullPointerException.
   */
  protected static long getCPtr(Camera obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native camera when the garbage collector finalizes the wrapper, in case delete() was
   * never called.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so delete() and finalize() cannot free the same pointer twice. The owning flag is
   * cleared before the native free and the pointer is zeroed after it, so a second call does
   * nothing. A borrowing wrapper only has its pointer cleared.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_Camera(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

/**
 * The possible clip planes identifier.
*/
  public enum eClipPlane {
    /**
     * Each constant's integer is read from native code when the enum class initializes, so the
     * Java values follow the native identifiers.
     */
    cpLeft(scarpedAPIJNI.Camera_cpLeft_get()),
    cpRight(scarpedAPIJNI.Camera_cpRight_get()),
    cpBottom(scarpedAPIJNI.Camera_cpBottom_get()),
    cpTop(scarpedAPIJNI.Camera_cpTop_get()),
    cpNear(scarpedAPIJNI.Camera_cpNear_get()),
    cpFar(scarpedAPIJNI.Camera_cpFar_get());

    public final int swigValue() {
      return swigValue;
    }

    /**
     * If the constant at index swigValue holds that value, it is returned directly; otherwise a
     * linear search runs, and a value no constant holds throws IllegalArgumentException. Example:
     * if cpLeft..cpFar hold 0..5, swigToEnum(3) returns cpTop by index, while swigToEnum(9)
     * throws.
     */
    public static eClipPlane swigToEnum(int swigValue) {
      eClipPlane[] swigValues = eClipPlane.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (eClipPlane swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + eClipPlane.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private eClipPlane() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Stores the explicit value and moves the counter to value+1, so a later constant declared
     * without an argument would continue from it.
     */
    @SuppressWarnings("unused")
    private eClipPlane(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private eClipPlane(eClipPlane swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * Holds the running counter used while the constants are constructed.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

/**
 * The possible clip flags.
*/
  public enum eClipFlags {
    /**
     * Values come from native code, as for eClipPlane; clipEdge and getClippingFlags deal in plain
     * int rather than in this enum.
     */
    cfLeft(scarpedAPIJNI.Camera_cfLeft_get()),
    cfRight(scarpedAPIJNI.Camera_cfRight_get()),
    cfBottom(scarpedAPIJNI.Camera_cfBottom_get()),
    cfTop(scarpedAPIJNI.Camera_cfTop_get()),
    cfNear(scarpedAPIJNI.Camera_cfNear_get()),
    cfFar(scarpedAPIJNI.Camera_cfFar_get());

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Same lookup as eClipPlane.swigToEnum: index fast path, then linear search, then
     * IllegalArgumentException.
     */
    public static eClipFlags swigToEnum(int swigValue) {
      eClipFlags[] swigValues = eClipFlags.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (eClipFlags swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + eClipFlags.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private eClipFlags() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private eClipFlags(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private eClipFlags(eClipFlags swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

/**
 * Default constructor.
*/
  public Camera() {
    // Creates a new native camera and takes ownership, so delete() or finalization frees it.
    this(scarpedAPIJNI.new_Camera(), true);
  }

  public boolean isDirty() {
    return scarpedAPIJNI.Camera_isDirty(swigCPtr, this);
  }

  public void resetDirty() {
    scarpedAPIJNI.Camera_resetDirty(swigCPtr, this);
  }

  public void activate() {
    scarpedAPIJNI.Camera_activate(swigCPtr, this);
  }

  /**
   * The four arguments reach native code only as raw addresses. The result is a new owning
   * wrapper, freed independently of this camera.
   */
  public Camera getClippedCamera(SWIGTYPE_p_unsigned_int left, SWIGTYPE_p_unsigned_int right, SWIGTYPE_p_unsigned_int top, SWIGTYPE_p_unsigned_int bottom) {
    return new Camera(scarpedAPIJNI.Camera_getClippedCamera(swigCPtr, this, SWIGTYPE_p_unsigned_int.getCPtr(left), SWIGTYPE_p_unsigned_int.getCPtr(right), SWIGTYPE_p_unsigned_int.getCPtr(top), SWIGTYPE_p_unsigned_int.getCPtr(bottom)), true);
  }

  /**
   * Each overload calls a separate native entry point; the shorter forms leave the omitted
   * trailing values to the native side.
   */
  public void setResolution(int resX, int resY, int llX, int llY, double PixelAspect) {
    scarpedAPIJNI.Camera_setResolution__SWIG_0(swigCPtr, this, resX, resY, llX, llY, PixelAspect);
  }

  public void setResolution(int resX, int resY, int llX, int llY) {
    scarpedAPIJNI.Camera_setResolution__SWIG_1(swigCPtr, this, resX, resY, llX, llY);
  }

  public void setResolution(int resX, int resY, int llX) {
    scarpedAPIJNI.Camera_setResolution__SWIG_2(swigCPtr, this, resX, resY, llX);
  }

  public void setResolution(int resX, int resY) {
    scarpedAPIJNI.Camera_setResolution__SWIG_3(swigCPtr, this, resX, resY);
  }

  public void setDistanceRange(double Near, double Far) {
    scarpedAPIJNI.Camera_setDistanceRange(swigCPtr, this, Near, Far);
  }

  public void setFoV(double FoV) {
    scarpedAPIJNI.Camera_setFoV(swigCPtr, this, FoV);
  }

  public void setExternalProjectionMatrix(boolean ext) {
    scarpedAPIJNI.Camera_setExternalProjectionMatrix(swigCPtr, this, ext);
  }

  /**
   * As with setResolution, each arity maps to its own native entry point, down to the no-argument
   * form.
   */
  public void setTiling(double tileL, double tileR, double tileT, double tileB) {
    scarpedAPIJNI.Camera_setTiling__SWIG_0(swigCPtr, this, tileL, tileR, tileT, tileB);
  }

  public void setTiling(double tileL, double tileR, double tileT) {
    scarpedAPIJNI.Camera_setTiling__SWIG_1(swigCPtr, this, tileL, tileR, tileT);
  }

  public void setTiling(double tileL, double tileR) {
    scarpedAPIJNI.Camera_setTiling__SWIG_2(swigCPtr, this, tileL, tileR);
  }

  public void setTiling(double tileL) {
    scarpedAPIJNI.Camera_setTiling__SWIG_3(swigCPtr, this, tileL);
  }

  public void setTiling() {
    scarpedAPIJNI.Camera_setTiling__SWIG_4(swigCPtr, this);
  }

  /**
   * A null Pos is passed as address 0.
   */
  public void setPosition(Vector3d Pos) {
    scarpedAPIJNI.Camera_setPosition(swigCPtr, this, Vector3d.getCPtr(Pos), Pos);
  }

  public void setTargetRoll(Vector3d Pos, Vector3d Target, double Roll) {
    scarpedAPIJNI.Camera_setTargetRoll(swigCPtr, this, Vector3d.getCPtr(Pos), Pos, Vector3d.getCPtr(Target), Target, Roll);
  }

  public void setLookAt(Vector3d Pos, Vector3d LookAt, Vector3d Up) {
    scarpedAPIJNI.Camera_setLookAt(swigCPtr, this, Vector3d.getCPtr(Pos), Pos, Vector3d.getCPtr(LookAt), LookAt, Vector3d.getCPtr(Up), Up);
  }

  /**
   * The matrix reaches native code only as its raw address.
   */
  public void setOrientation(SWIGTYPE_p_Matrix3x3d o) {
    scarpedAPIJNI.Camera_setOrientation(swigCPtr, this, SWIGTYPE_p_Matrix3x3d.getCPtr(o));
  }

  /**
   * Owning wrapper: the returned matrix is a separate native object, freed when this wrapper is
   * deleted.
   */
  public SWIGTYPE_p_Matrix3x3d getOrientation() {
    return new SWIGTYPE_p_Matrix3x3d(scarpedAPIJNI.Camera_getOrientation(swigCPtr, this), true);
  }

  public SWIGTYPE_p_Matrix3x3 getOrientationf() {
    return new SWIGTYPE_p_Matrix3x3(scarpedAPIJNI.Camera_getOrientationf(swigCPtr, this), true);
  }

  public double getDeviceRotation() {
    return scarpedAPIJNI.Camera_getDeviceRotation(swigCPtr, this);
  }

  public void setProjectionMatrix(SWIGTYPE_p_Matrix4x4d projection) {
    scarpedAPIJNI.Camera_setProjectionMatrix(swigCPtr, this, SWIGTYPE_p_Matrix4x4d.getCPtr(projection));
  }

  /**
   * Non-owning wrapper: deleting it frees nothing, unlike the owning wrapper that
   * getProjectionMatrixf returns.
   */
  public SWIGTYPE_p_Matrix4x4d getProjectionMatrix() {
    return new SWIGTYPE_p_Matrix4x4d(scarpedAPIJNI.Camera_getProjectionMatrix(swigCPtr, this), false);
  }

  public SWIGTYPE_p_Matrix4x4 getProjectionMatrixf() {
    return new SWIGTYPE_p_Matrix4x4(scarpedAPIJNI.Camera_getProjectionMatrixf(swigCPtr, this), true);
  }

  public void setDeviceRotation(double Rotation) {
    scarpedAPIJNI.Camera_setDeviceRotation(swigCPtr, this, Rotation);
  }

  public void setModelViewMatrix(SWIGTYPE_p_Matrix4x4d modelview) {
    scarpedAPIJNI.Camera_setModelViewMatrix(swigCPtr, this, SWIGTYPE_p_Matrix4x4d.getCPtr(modelview));
  }

  /**
   * Non-owning like getProjectionMatrix, while getModelViewMatrixf below returns an owning
   * wrapper.
   */
  public SWIGTYPE_p_Matrix4x4d getModelViewMatrix() {
    return new SWIGTYPE_p_Matrix4x4d(scarpedAPIJNI.Camera_getModelViewMatrix(swigCPtr, this), false);
  }

  public SWIGTYPE_p_Matrix4x4 getModelViewMatrixf() {
    return new SWIGTYPE_p_Matrix4x4(scarpedAPIJNI.Camera_getModelViewMatrixf(swigCPtr, this), true);
  }

  public void setOrthogonal(double mode) {
    scarpedAPIJNI.Camera_setOrthogonal(swigCPtr, this, mode);
  }

  public double getOrthogonal() {
    return scarpedAPIJNI.Camera_getOrthogonal(swigCPtr, this);
  }

  public void setSeparation(double Separation) {
    scarpedAPIJNI.Camera_setSeparation(swigCPtr, this, Separation);
  }

  public double getSeparation() {
    return scarpedAPIJNI.Camera_getSeparation(swigCPtr, this);
  }

  public void setFocalLength(double FocalLength) {
    scarpedAPIJNI.Camera_setFocalLength(swigCPtr, this, FocalLength);
  }

  public double getFocalLength() {
    return scarpedAPIJNI.Camera_getFocalLength(swigCPtr, this);
  }

  public double getFoV() {
    return scarpedAPIJNI.Camera_getFoV(swigCPtr, this);
  }

  /**
   * The results are written through the two pointer wrappers; getResolutionX and getResolutionY
   * return the same kind of value directly.
   */
  public void getResolution(SWIGTYPE_p_int resX, SWIGTYPE_p_int resY) {
    scarpedAPIJNI.Camera_getResolution(swigCPtr, this, SWIGTYPE_p_int.getCPtr(resX), SWIGTYPE_p_int.getCPtr(resY));
  }

  public int getResolutionX() {
    return scarpedAPIJNI.Camera_getResolutionX(swigCPtr, this);
  }

  public int getResolutionY() {
    return scarpedAPIJNI.Camera_getResolutionY(swigCPtr, this);
  }

  /**
   * The outputs are written through the pointer wrappers. The double and float families each have
   * a form without distance, which calls a different native entry point.
   */
  public void getPixelProjection(SWIGTYPE_p_double pixelsX, SWIGTYPE_p_double pixelsY, double distance) {
    scarpedAPIJNI.Camera_getPixelProjection__SWIG_0(swigCPtr, this, SWIGTYPE_p_double.getCPtr(pixelsX), SWIGTYPE_p_double.getCPtr(pixelsY), distance);
  }

  public void getPixelProjection(SWIGTYPE_p_double pixelsX, SWIGTYPE_p_double pixelsY) {
    scarpedAPIJNI.Camera_getPixelProjection__SWIG_1(swigCPtr, this, SWIGTYPE_p_double.getCPtr(pixelsX), SWIGTYPE_p_double.getCPtr(pixelsY));
  }

  public void getPixelProjection(SWIGTYPE_p_float pixelsX, SWIGTYPE_p_float pixelsY, float distance) {
    scarpedAPIJNI.Camera_getPixelProjection__SWIG_2(swigCPtr, this, SWIGTYPE_p_float.getCPtr(pixelsX), SWIGTYPE_p_float.getCPtr(pixelsY), distance);
  }

  public void getPixelProjection(SWIGTYPE_p_float pixelsX, SWIGTYPE_p_float pixelsY) {
    scarpedAPIJNI.Camera_getPixelProjection__SWIG_3(swigCPtr, this, SWIGTYPE_p_float.getCPtr(pixelsX), SWIGTYPE_p_float.getCPtr(pixelsY));
  }

  /**
   * Non-owning, unlike getEyePosition and the direction getters below, which return owning
   * vectors.
   */
  public Vector3d getPosition() {
    return new Vector3d(scarpedAPIJNI.Camera_getPosition(swigCPtr, this), false);
  }

  public Vector3d getEyePosition() {
    return new Vector3d(scarpedAPIJNI.Camera_getEyePosition(swigCPtr, this), true);
  }

  public Vector3d getRightVector() {
    return new Vector3d(scarpedAPIJNI.Camera_getRightVector(swigCPtr, this), true);
  }

  public Vector3d getUpVector() {
    return new Vector3d(scarpedAPIJNI.Camera_getUpVector(swigCPtr, this), true);
  }

  public Vector3d getForwardVector() {
    return new Vector3d(scarpedAPIJNI.Camera_getForwardVector(swigCPtr, this), true);
  }

  /**
   * Passes the enum's native integer, not its ordinal. The returned plane wrapper is non-owning.
   */
  public SWIGTYPE_p_Planed getClipPlane(Camera.eClipPlane cp) {
    return new SWIGTYPE_p_Planed(scarpedAPIJNI.Camera_getClipPlane(swigCPtr, this, cp.swigValue()), false);
  }

  public Vector3f getRayDirection(long pixel) {
    return new Vector3f(scarpedAPIJNI.Camera_getRayDirection(swigCPtr, this, pixel), true);
  }

  /**
   * Writes near and far through the output pointers; the float overload uses a separate native
   * entry point.
   */
  public void getDistanceRange(SWIGTYPE_p_double Near, SWIGTYPE_p_double Far) {
    scarpedAPIJNI.Camera_getDistanceRange__SWIG_0(swigCPtr, this, SWIGTYPE_p_double.getCPtr(Near), SWIGTYPE_p_double.getCPtr(Far));
  }

  public void getDistanceRange(SWIGTYPE_p_float Near, SWIGTYPE_p_float Far) {
    scarpedAPIJNI.Camera_getDistanceRange__SWIG_1(swigCPtr, this, SWIGTYPE_p_float.getCPtr(Near), SWIGTYPE_p_float.getCPtr(Far));
  }

  /**
   * Each projection helper returns a new owning Vector3d, so its result is independent of the
   * argument p.
   */
  public Vector3d projectToScreen(Vector3d p) {
    return new Vector3d(scarpedAPIJNI.Camera_projectToScreen(swigCPtr, this, Vector3d.getCPtr(p), p), true);
  }

  public Vector3d projectToWindow(Vector3d p) {
    return new Vector3d(scarpedAPIJNI.Camera_projectToWindow(swigCPtr, this, Vector3d.getCPtr(p), p), true);
  }

  public Vector3d unprojectFromDevice(Vector3d p) {
    return new Vector3d(scarpedAPIJNI.Camera_unprojectFromDevice__SWIG_0(swigCPtr, this, Vector3d.getCPtr(p), p), true);
  }

  /**
   * Besides the returned vector, the native side reports through the foundSurface pointer.
   */
  public Vector3d unprojectFromDevice(int sx, int sy, SWIGTYPE_p_bool foundSurface) {
    return new Vector3d(scarpedAPIJNI.Camera_unprojectFromDevice__SWIG_1(swigCPtr, this, sx, sy, SWIGTYPE_p_bool.getCPtr(foundSurface)), true);
  }

  public float rescaleWindowSpaceToEyeSpaceDepth(float z) {
    return scarpedAPIJNI.Camera_rescaleWindowSpaceToEyeSpaceDepth(swigCPtr, this, z);
  }

  public float rescaleClipSpaceToEyeSpaceDepth(float z) {
    return scarpedAPIJNI.Camera_rescaleClipSpaceToEyeSpaceDepth(swigCPtr, this, z);
  }

  public Vector3d getViewRay(int sx, int sy) {
    return new Vector3d(scarpedAPIJNI.Camera_getViewRay(swigCPtr, this, sx, sy), true);
  }

  public Vector3d projectToDevice(Vector3d p) {
    return new Vector3d(scarpedAPIJNI.Camera_projectToDevice(swigCPtr, this, Vector3d.getCPtr(p), p), true);
  }

  public void draw() {
    scarpedAPIJNI.Camera_draw(swigCPtr, this);
  }

  /**
   * cf is a plain int, passed unchanged; the two-argument overload calls a separate native entry
   * point without it.
   */
  public double clipEdge(Vector3d PtInFront, Vector3d PtBehind, int cf) {
    return scarpedAPIJNI.Camera_clipEdge__SWIG_0(swigCPtr, this, Vector3d.getCPtr(PtInFront), PtInFront, Vector3d.getCPtr(PtBehind), PtBehind, cf);
  }

  public double clipEdge(Vector3d PtInFront, Vector3d PtBehind) {
    return scarpedAPIJNI.Camera_clipEdge__SWIG_1(swigCPtr, this, Vector3d.getCPtr(PtInFront), PtInFront, Vector3d.getCPtr(PtBehind), PtBehind);
  }

  /**
   * Returns the native result as a plain int rather than as eClipFlags.
   */
  public int getClippingFlags(Vector3d screen) {
    return scarpedAPIJNI.Camera_getClippingFlags(swigCPtr, this, Vector3d.getCPtr(screen), screen);
  }

}
