/*
 * Wraps a native augmented-reality renderer. One call sets the camera parameters, frames are drawn
 * from a geographic position and the device orientation, and redrawRequested reports a flag held
 * natively. It holds a native address with an ownership flag and has only a protected constructor.
 */
package de.jalmetix.scarpedAPI;

public class AugmentedRealityRendererAPI {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected AugmentedRealityRendererAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AugmentedRealityRendererAPI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Synchronized, so an explicit call and the finalizer cannot both pass the pointer check; the
    // first one to run zeroes the pointer.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_AugmentedRealityRendererAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCameraParameters(float opticalCenterX, float opticalCenterY, float horizontalFoV, float aspectRatio) {
    scarpedAPIJNI.AugmentedRealityRendererAPI_setCameraParameters(swigCPtr, this, opticalCenterX, opticalCenterY, horizontalFoV, aspectRatio);
  }

  public void renderAugmentedRealityDisplay(double lat, double lon, double height, double compassHeading, double frontBackTilt, double clockwiseRoll, SWIGTYPE_p_Image cameraImage) {
    // Passes the camera image by its native address, which is 0 when cameraImage is null.
    scarpedAPIJNI.AugmentedRealityRendererAPI_renderAugmentedRealityDisplay__SWIG_0(swigCPtr, this, lat, lon, height, compassHeading, frontBackTilt, clockwiseRoll, SWIGTYPE_p_Image.getCPtr(cameraImage));
  }

  public void renderAugmentedRealityDisplay(double lat, double lon, double height, double compassHeading, double frontBackTilt, double clockwiseRoll) {
    // Renders through a separate native entry point that takes no camera image.
    scarpedAPIJNI.AugmentedRealityRendererAPI_renderAugmentedRealityDisplay__SWIG_1(swigCPtr, this, lat, lon, height, compassHeading, frontBackTilt, clockwiseRoll);
  }

  public boolean redrawRequested() {
    return scarpedAPIJNI.AugmentedRealityRendererAPI_redrawRequested(swigCPtr, this);
  }

}
