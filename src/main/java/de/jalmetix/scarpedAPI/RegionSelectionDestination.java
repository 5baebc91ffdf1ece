/*
 * Wraps a native record describing a destination: a title, region name, destination string, style
 * list, two bounding boxes, and a camera position with heading and pitch. Numbers and strings
 * cross the boundary on each get and set. Struct fields come back as non-owning wrappers over
 * native memory, and this class never frees that memory through them.
 */
package de.jalmetix.scarpedAPI;

public class RegionSelectionDestination {
  /**
   * Private here, so unlike the other wrappers a subclass cannot change ownership.
   */
  private transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected RegionSelectionDestination(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RegionSelectionDestination obj) {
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
        scarpedAPIJNI.delete_RegionSelectionDestination(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes both the native address and the Java object; a null array arrives as address 0 through
   * getCPtr.
   */
  public void setStyles(StringArray value) {
    scarpedAPIJNI.RegionSelectionDestination_styles_set(swigCPtr, this, StringArray.getCPtr(value), value);
  }

  /**
   * The wrapper is built with ownership false, so deleting it never frees the native array. A zero
   * address gives null instead of a wrapper.
   */
  public StringArray getStyles() {
    long cPtr = scarpedAPIJNI.RegionSelectionDestination_styles_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringArray(cPtr, false);
  }

  public void setTitle(String value) {
    scarpedAPIJNI.RegionSelectionDestination_title_set(swigCPtr, this, value);
  }

  public String getTitle() {
    return scarpedAPIJNI.RegionSelectionDestination_title_get(swigCPtr, this);
  }

  /**
   * Same pattern as the styles accessors: the setter hands over the Vector4d's address, and the
   * getter returns a non-owning view or null.
   */
  public void setNavigationBBox(Vector4d value) {
    scarpedAPIJNI.RegionSelectionDestination_navigationBBox_set(swigCPtr, this, Vector4d.getCPtr(value), value);
  }

  public Vector4d getNavigationBBox() {
    long cPtr = scarpedAPIJNI.RegionSelectionDestination_navigationBBox_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Vector4d(cPtr, false);
  }

  public void setVisibleBBox(Vector4d value) {
    scarpedAPIJNI.RegionSelectionDestination_visibleBBox_set(swigCPtr, this, Vector4d.getCPtr(value), value);
  }

  public Vector4d getVisibleBBox() {
    long cPtr = scarpedAPIJNI.RegionSelectionDestination_visibleBBox_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Vector4d(cPtr, false);
  }

  public void setRegionName(String value) {
    scarpedAPIJNI.RegionSelectionDestination_regionName_set(swigCPtr, this, value);
  }

  public String getRegionName() {
    return scarpedAPIJNI.RegionSelectionDestination_regionName_get(swigCPtr, this);
  }

  public void setDestination(String value) {
    scarpedAPIJNI.RegionSelectionDestination_destination_set(swigCPtr, this, value);
  }

  public String getDestination() {
    return scarpedAPIJNI.RegionSelectionDestination_destination_get(swigCPtr, this);
  }

  /**
   * The camera position follows the same pattern with a Vector3d.
   */
  public void setCameraPos(Vector3d value) {
    scarpedAPIJNI.RegionSelectionDestination_cameraPos_set(swigCPtr, this, Vector3d.getCPtr(value), value);
  }

  public Vector3d getCameraPos() {
    long cPtr = scarpedAPIJNI.RegionSelectionDestination_cameraPos_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Vector3d(cPtr, false);
  }

  public void setCameraHeading(float value) {
    scarpedAPIJNI.RegionSelectionDestination_cameraHeading_set(swigCPtr, this, value);
  }

  public float getCameraHeading() {
    return scarpedAPIJNI.RegionSelectionDestination_cameraHeading_get(swigCPtr, this);
  }

  public void setCameraPitch(float value) {
    scarpedAPIJNI.RegionSelectionDestination_cameraPitch_set(swigCPtr, this, value);
  }

  public float getCameraPitch() {
    return scarpedAPIJNI.RegionSelectionDestination_cameraPitch_get(swigCPtr, this);
  }

  /**
   * Creates the native record and takes ownership, so delete() or finalization frees it.
   */
  public RegionSelectionDestination() {
    this(scarpedAPIJNI.new_RegionSelectionDestination(), true);
  }

}
