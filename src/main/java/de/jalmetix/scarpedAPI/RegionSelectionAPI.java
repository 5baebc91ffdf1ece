package de.jalmetix.scarpedAPI;

/**
 * API to change which region is currently active.
 */
public class RegionSelectionAPI {
  /**
   * True when delete() or finalize() must free the native object.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected RegionSelectionAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RegionSelectionAPI obj) {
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
        scarpedAPIJNI.delete_RegionSelectionAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Get count of all available regions
   */
  public long getRegionCount() {
    return scarpedAPIJNI.RegionSelectionAPI_getRegionCount(swigCPtr, this);
  }

  /**
   * Get human readable name of region
   * @param regionIndex - region index, valid values are in the range 0..getRegionCount()-1
   */
  public String getRegionName(long regionIndex) {
    return scarpedAPIJNI.RegionSelectionAPI_getRegionName(swigCPtr, this, regionIndex);
  }

  /**
   * Get image filename of a region
   * @param regionIndex - region index, valid values are in the range 0..getRegionCount()-1
   */
  public String getRegionImage(long regionIndex) {
    return scarpedAPIJNI.RegionSelectionAPI_getRegionImage(swigCPtr, this, regionIndex);
  }

  /**
   * Get machine readable name of region
   * @param regionIndex - region index, valid values are in the range 0..getRegionCount()-1
   */
  public String getInternalName(long regionIndex) {
    return scarpedAPIJNI.RegionSelectionAPI_getInternalName(swigCPtr, this, regionIndex);
  }

  /**
   * Get currently active region index
   */
  public long getActiveRegion() {
    return scarpedAPIJNI.RegionSelectionAPI_getActiveRegion(swigCPtr, this);
  }

  /**
   * Returns the region containing the given position.
   */
  public long getRegionAt(GeodCoordDouble position) {
    return scarpedAPIJNI.RegionSelectionAPI_getRegionAt(swigCPtr, this, GeodCoordDouble.getCPtr(position), position);
  }

  /**
   * Sets the specified region to be active.
   * @param index - region index, valid values are in the range 0..getRegionCount()-1
   */
  public void activateRegion(long index) {
    scarpedAPIJNI.RegionSelectionAPI_activateRegion(swigCPtr, this, index);
  }

  /**
   * Checks if a region bearing the given name exists
   * @param regionName - name of the region to search for
   */
  public boolean hasRegion(String regionName) {
    return scarpedAPIJNI.RegionSelectionAPI_hasRegion(swigCPtr, this, regionName);
  }

  /**
   * Finds the index of a region bearing the provided name.
   * @param regionName - name of the region to search for
   */
  public int getRegionIndex(String regionName) {
    return scarpedAPIJNI.RegionSelectionAPI_getRegionIndex(swigCPtr, this, regionName);
  }

  /**
   * Flies to the specified region
   * @param index - region index, valid values are in the range 0..getRegionCount()-1
   */
  public void flyToRegion(long index) {
    scarpedAPIJNI.RegionSelectionAPI_flyToRegion(swigCPtr, this, index);
  }

  /**
   * Jumps to the specified region
   * @param index - region index, valid values are in the range 0..getRegionCount()-1
   */
  public void jumpToRegion(long index) {
    scarpedAPIJNI.RegionSelectionAPI_jumpToRegion(swigCPtr, this, index);
  }

}
