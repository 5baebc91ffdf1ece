/*
 * Wraps a native regions object through calls into scarpedAPIJNI, exposing region metadata,
 * activation, coverage handling and map geometry, most of it keyed by a long region index. Each
 * instance holds a native pointer and an ownership flag, and every instance method passes that
 * pointer together with this to the native layer. After delete() the pointer is zero, so any later
 * call hands a zero pointer to native code. Results that are native objects come back as raw
 * pointers wrapped in Java classes, and the second constructor argument sets the wrapper's
 * ownership flag. The nested RegionState enum turns the native integer state back into a Java
 * constant.
 */
package de.jalmetix.scarpedAPI;

@SuppressWarnings("serial")
public class DynamicRegionsAPI {
  /**
   * When true, delete() releases the native object; it is cleared before the native delete so that
   * a second call cannot release it again.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Address of the native object, reset to zero once delete() has run.
   */
  private transient long swigCPtr;

  /**
   * cMemoryOwn decides whether this wrapper is responsible for releasing cPtr.
   */
  protected DynamicRegionsAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null-safe accessor: a null wrapper yields 0, so the native side receives a null pointer
   * instead of Java throwing.
   */
  protected static long getCPtr(DynamicRegionsAPI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection release the native object if delete() was never called; after an
   * explicit delete() the pointer is already zero and this does nothing.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and finalization cannot both pass the non-zero check; the
   * pointer is zeroed even for non-owned objects, so repeated calls are no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DynamicRegionsAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * These sentinel constants are read from the native side on every call rather than cached in
   * Java.
   */
  public static long getInvalidRegionID() {
    long value = scarpedAPIJNI.DynamicRegionsAPI_InvalidRegionID_get();
    return value;
  }

  public static long getInvalidRegionIndex() {
    long value = scarpedAPIJNI.DynamicRegionsAPI_InvalidRegionIndex_get();
    return value;
  }

  public static String getRegionTopoMap() {
    String value = scarpedAPIJNI.DynamicRegionsAPI_RegionTopoMap_get();
    return value;
  }

  public long getSurroundingRegion(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getSurroundingRegion(swigCPtr, this, index);
  }

  public long getRegionCount() {
    return scarpedAPIJNI.DynamicRegionsAPI_getRegionCount(swigCPtr, this);
  }

  public long getPurchasableRegionCount() {
    return scarpedAPIJNI.DynamicRegionsAPI_getPurchasableRegionCount(swigCPtr, this);
  }

  public String getCollectionId(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getCollectionId(swigCPtr, this, index);
  }

  public String getCollectionPrefix(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getCollectionPrefix(swigCPtr, this, index);
  }

  public String getName(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getName(swigCPtr, this, index);
  }

  public String getRegionName(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getRegionName(swigCPtr, this, index);
  }

  /**
   * The native call returns an int; swigToEnum maps it to a constant or throws
   * IllegalArgumentException for a value with no match.
   */
  public RegionState getRegionState(long index) {
    return RegionState.swigToEnum(scarpedAPIJNI.DynamicRegionsAPI_getRegionState(swigCPtr, this, index));
  }

  public String getRegionStyle(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getRegionStyle(swigCPtr, this, index);
  }

  public boolean setRegionStyle(long index, String style) {
    return scarpedAPIJNI.DynamicRegionsAPI_setRegionStyle(swigCPtr, this, index, style);
  }

  public long getRegionIndex(String name) {
    return scarpedAPIJNI.DynamicRegionsAPI_getRegionIndex(swigCPtr, this, name);
  }

  public UIntArray getRegionIndicesForRegion(String regionName) {
    // The returned array wrapper is built with ownership true, as are most array results here.
    return new UIntArray(scarpedAPIJNI.DynamicRegionsAPI_getRegionIndicesForRegion(swigCPtr, this, regionName), true);
  }

  public StringArray getCategoryOrder() {
	  // Passes ownership false, whereas getCountryOrder below passes true for the same wrapper
	  // type.
	  return new StringArray(scarpedAPIJNI.DynamicRegionsAPI_getCategoryOrder(swigCPtr, this), false);
  }

  public StringArray getCountryOrder() {
    return new StringArray(scarpedAPIJNI.DynamicRegionsAPI_getCountryOrder(swigCPtr, this), true);
  }

  public StringArray getCountries(boolean purchaseableOnly) {
    // Overloads are chosen by argument type: getCountries(true) reaches SWIG_0, while an int such
    // as getCountries(5) widens to long and reaches SWIG_1.
    return new StringArray(scarpedAPIJNI.DynamicRegionsAPI_getCountries__SWIG_0(swigCPtr, this, purchaseableOnly), true);
  }

  public StringArray getCountries(long index) {
    // Unlike the boolean overload, this one wraps its result with ownership false.
    return new StringArray(scarpedAPIJNI.DynamicRegionsAPI_getCountries__SWIG_1(swigCPtr, this, index), false);
  }

  public UIntArray getRegionIndices(String country, boolean purchaseableOnly) {
    return new UIntArray(scarpedAPIJNI.DynamicRegionsAPI_getRegionIndices(swigCPtr, this, country, purchaseableOnly), true);
  }

  public SWIGTYPE_p_CollisionVolume getRegionVolume(long index) {
    // Opaque pointer wrapper built with ownership false, so deleting it does not go through an
    // owning release path here.
    return new SWIGTYPE_p_CollisionVolume(scarpedAPIJNI.DynamicRegionsAPI_getRegionVolume(swigCPtr, this, index), false);
  }

  public INIFile getINIFile(long index) {
    return new INIFile(scarpedAPIJNI.DynamicRegionsAPI_getINIFile(swigCPtr, this, index), true);
  }

  public String getRegionTitle(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getRegionTitle(swigCPtr, this, index);
  }

  public String getRegionDisplayName(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getRegionDisplayName(swigCPtr, this, index);
  }

  public String getRegionSection(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getRegionSection(swigCPtr, this, index);
  }

  public String getRegionFeatureList(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getRegionFeatureList(swigCPtr, this, index);
  }

  public String getRegionDescription(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getRegionDescription(swigCPtr, this, index);
  }

  public String getRegionImageName(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getRegionImageName(swigCPtr, this, index);
  }

  public String getRegionDetailImageName(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getRegionDetailImageName(swigCPtr, this, index);
  }

  public String getRegionCategory(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getRegionCategory(swigCPtr, this, index);
  }

  public Vector2iArray getRegionTiles(long index) {
    // Built with ownership false, while getOfflineTopoBBZoom returns the same wrapper type with
    // ownership true.
    return new Vector2iArray(scarpedAPIJNI.DynamicRegionsAPI_getRegionTiles(swigCPtr, this, index), false);
  }

  public String getWeatherURL(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getWeatherURL(swigCPtr, this, index);
  }

  public String getCoronaURL(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getCoronaURL(swigCPtr, this, index);
  }

  public void resetActiveRegion() {
    scarpedAPIJNI.DynamicRegionsAPI_resetActiveRegion(swigCPtr, this);
  }

  public boolean setActiveRegion(long index, SyncPersistentsProgressCallback cb) {
    // The callback goes across twice: as its native pointer, which is 0 when cb is null, and as
    // the Java reference itself.
    return scarpedAPIJNI.DynamicRegionsAPI_setActiveRegion__SWIG_0(swigCPtr, this, index, SyncPersistentsProgressCallback.getCPtr(cb), cb);
  }

  public boolean setActiveRegion(long index) {
    // The overloads without a callback use their own native entry points instead of passing a null
    // callback.
    return scarpedAPIJNI.DynamicRegionsAPI_setActiveRegion__SWIG_1(swigCPtr, this, index);
  }

  public boolean setActiveRegion(String name, SyncPersistentsProgressCallback cb) {
    // Same as the index form, but the region is picked by name.
    return scarpedAPIJNI.DynamicRegionsAPI_setActiveRegion__SWIG_2(swigCPtr, this, name, SyncPersistentsProgressCallback.getCPtr(cb), cb);
  }

  public boolean setActiveRegion(String name) {
    return scarpedAPIJNI.DynamicRegionsAPI_setActiveRegion__SWIG_3(swigCPtr, this, name);
  }

  public boolean getActivateRegionSyncSize(long index, SyncPersistentsProgressCallback cb) {
    return scarpedAPIJNI.DynamicRegionsAPI_getActivateRegionSyncSize(swigCPtr, this, index, SyncPersistentsProgressCallback.getCPtr(cb), cb);
  }

  public long getActiveRegion() {
    return scarpedAPIJNI.DynamicRegionsAPI_getActiveRegion(swigCPtr, this);
  }

  public RegionSelectionDestination getRegionSelectionDestination(String secName) {
    // A zero pointer from native code means no destination exists for secName.
    long cPtr = scarpedAPIJNI.DynamicRegionsAPI_getRegionSelectionDestination(swigCPtr, this, secName);
    // Returns null for that case; otherwise the caller gets an owning wrapper.
    return (cPtr == 0) ? null : new RegionSelectionDestination(cPtr, true);
  }

  public String getDestinationContainingRegion(long index) {
    return scarpedAPIJNI.DynamicRegionsAPI_getDestinationContainingRegion(swigCPtr, this, index);
  }

  public void setDecoLayer(String layer) {
    scarpedAPIJNI.DynamicRegionsAPI_setDecoLayer(swigCPtr, this, layer);
  }

  public String getDecoLayer() {
    return scarpedAPIJNI.DynamicRegionsAPI_getDecoLayer(swigCPtr, this);
  }

  public long findFirstRegionAssociatedToCoverage(long indexCoverage) {
    return scarpedAPIJNI.DynamicRegionsAPI_findFirstRegionAssociatedToCoverage(swigCPtr, this, indexCoverage);
  }

  public long findFirstCoverageAssociatedToRegion(long indexRegion) {
    return scarpedAPIJNI.DynamicRegionsAPI_findFirstCoverageAssociatedToRegion(swigCPtr, this, indexRegion);
  }

  public String getCoverageTitle(long indexCoverage) {
    return scarpedAPIJNI.DynamicRegionsAPI_getCoverageTitle(swigCPtr, this, indexCoverage);
  }

  public UIntArray getCoverageIndices(long indexRegion) {
    return new UIntArray(scarpedAPIJNI.DynamicRegionsAPI_getCoverageIndices(swigCPtr, this, indexRegion), true);
  }
  
  public long downloadCoverages(long indexRegion) {
    return scarpedAPIJNI.DynamicRegionsAPI_downloadCoverages(swigCPtr, this, indexRegion);
  }

  public long updateCoverages(long indexRegion) {
    return scarpedAPIJNI.DynamicRegionsAPI_updateCoverages(swigCPtr, this, indexRegion);
  }

  public long removeCoverages(long indexRegion, OfflineCoverageAPI.CoverageStatus keyStatus) {
    // keyStatus is turned into its integer value before the native call, so a null keyStatus
    // throws NullPointerException in Java.
    return scarpedAPIJNI.DynamicRegionsAPI_removeCoverages(swigCPtr, this, indexRegion, keyStatus.swigValue());
  }

  public GeodCoordArray getOfflineTopoBBSW(long indexRegion) {
    return new GeodCoordArray(scarpedAPIJNI.DynamicRegionsAPI_getOfflineTopoBBSW(swigCPtr, this, indexRegion), true);
  }

  public GeodCoordArray getOfflineTopoBBNE(long indexRegion) {
    return new GeodCoordArray(scarpedAPIJNI.DynamicRegionsAPI_getOfflineTopoBBNE(swigCPtr, this, indexRegion), true);
  }

  public Vector2iArray getOfflineTopoBBZoom(long indexRegion) {
    return new Vector2iArray(scarpedAPIJNI.DynamicRegionsAPI_getOfflineTopoBBZoom(swigCPtr, this, indexRegion), true);
  }

  public boolean isRegionWithDataset(long indexRegion) {
    return scarpedAPIJNI.DynamicRegionsAPI_isRegionWithDataset(swigCPtr, this, indexRegion);
  }

  public boolean isRegionActivateable(long indexRegion) {
    return scarpedAPIJNI.DynamicRegionsAPI_isRegionActivateable(swigCPtr, this, indexRegion);
  }

  public boolean purgeRegionActivateable(long indexRegion) {
    return scarpedAPIJNI.DynamicRegionsAPI_purgeRegionActivateable(swigCPtr, this, indexRegion);
  }

  public boolean isPurchase(long indexRegion) {
    return scarpedAPIJNI.DynamicRegionsAPI_isPurchase(swigCPtr, this, indexRegion);
  }

  public boolean isDemoRegion(long indexRegion) {
    return scarpedAPIJNI.DynamicRegionsAPI_isDemoRegion(swigCPtr, this, indexRegion);
  }

  public GeodCoordDouble getMapMarkerPos(long indexRegion) {
    return new GeodCoordDouble(scarpedAPIJNI.DynamicRegionsAPI_getMapMarkerPos(swigCPtr, this, indexRegion), true);
  }

  public String getMapStrokeColor(long indexRegion) {
    return scarpedAPIJNI.DynamicRegionsAPI_getMapStrokeColor(swigCPtr, this, indexRegion);
  }

  public String getMapShadowColor(long indexRegion) {
    return scarpedAPIJNI.DynamicRegionsAPI_getMapShadowColor(swigCPtr, this, indexRegion);
  }

  /**
   * Returns an int, unlike the long used by the other index-based getters.
   */
  public int getSortIndex(long indexRegion)  {
    return scarpedAPIJNI.DynamicRegionsAPI_getSortIndex(swigCPtr, this, indexRegion);
   }

  public long getParentRegionIndex(long indexRegion)  {
    return scarpedAPIJNI.DynamicRegionsAPI_getParentRegionIndex(swigCPtr, this, indexRegion);
  }

  public String getParentRegion(long indexRegion)  {
    return scarpedAPIJNI.DynamicRegionsAPI_getParentRegion(swigCPtr, this, indexRegion);
  }
  
  public boolean hasRegionTrialStarted() {
    return scarpedAPIJNI.DynamicRegionsAPI_hasRegionTrialStarted(swigCPtr, this);
  }
  
  public boolean isRegionTrialExpired(long indexRegion) {
    return scarpedAPIJNI.DynamicRegionsAPI_isRegionTrialExpired(swigCPtr, this, indexRegion);
  }



  public String getTrialRegionName() {
    return scarpedAPIJNI.DynamicRegionsAPI_getTrialRegionName(swigCPtr, this);
  }

  public String getDefaultName() {
    return scarpedAPIJNI.DynamicRegionsAPI_getDefaultName(swigCPtr, this);
  }

  public long getDefaultActivationVersion() {
    return scarpedAPIJNI.DynamicRegionsAPI_getDefaultActivationVersion(swigCPtr, this);
  }

  public void abortSyncPersistents() {
    scarpedAPIJNI.DynamicRegionsAPI_abortSyncPersistents(swigCPtr, this);
  }

  public TerrainCoordinates getCameraCoordinates(long index) {
    return new TerrainCoordinates(scarpedAPIJNI.DynamicRegionsAPI_getCameraCoordinates(swigCPtr, this, index), true);
  }
  
  public TerrainCoordinates getCenterTerrainCoordinates(long index) {
    return new TerrainCoordinates(scarpedAPIJNI.DynamicRegionsAPI_getCenterTerrainCoordinates(swigCPtr, this, index), true);
  }

  public UIntArray getContainingRegions(GeodCoordFloat gd) {
    // The coordinate is passed as its native pointer, 0 for null, and as the Java object.
    return new UIntArray(scarpedAPIJNI.DynamicRegionsAPI_getContainingRegions__SWIG_0(swigCPtr, this, GeodCoordFloat.getCPtr(gd), gd), true);
  }
  
  public UIntArray getContainingRegions(GeodCoordFloat gd, String style) {
    // Same query with an extra style string passed to the native side.
    return new UIntArray(scarpedAPIJNI.DynamicRegionsAPI_getContainingRegions__SWIG_1(swigCPtr, this, GeodCoordFloat.getCPtr(gd), gd, style), true);
  }
  
  public boolean hasHighResTerrainData(GeodCoordFloat gd) {
    return scarpedAPIJNI.DynamicRegionsAPI_hasHighResTerrainData(swigCPtr, this, GeodCoordFloat.getCPtr(gd), gd);
  }
  
  public boolean setRegionCamera(long indexRegion) {
    return scarpedAPIJNI.DynamicRegionsAPI_setRegionCamera(swigCPtr, this, indexRegion);
  }



/**
 * Every constant uses the no-argument constructor, so values run 0 to 4 in declaration order:
 * Unavailable 0, Available 1, Preloading 2, Loaded 3, Unloading 4.
 */
@SuppressWarnings("serial")
public enum RegionState {
  Unavailable,
  Available,
  Preloading,
  Loaded,
  Unloading;

  public final int swigValue() {
    return swigValue;
  }

  public static RegionState swigToEnum(int swigValue) {
    RegionState[] swigValues = RegionState.class.getEnumConstants();
    // Fast path for sequential numbering: an input of 3 indexes swigValues[3], which is Loaded
    // with value 3, and is returned directly.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Linear scan handles constants whose values do not match their positions; a negative or
    // too-large value also falls through to here.
    for (RegionState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached only when no constant carries the requested value, for example 7.
    throw new IllegalArgumentException("No enum " + RegionState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RegionState() {
    // Post-increment gives this constant the current counter and moves the counter on for the next
    // one.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RegionState(int swigValue) {
    this.swigValue = swigValue;
    // An explicit value restarts the counter, so a constant given 10 would make the next default
    // constant 11.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RegionState(RegionState swigEnum) {
    // Copies another constant's value and continues numbering after it.
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a holder class because Java forbids enum constructors from reading
   * non-constant static fields of their own enum.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}

} // end of class DynamicRegionsAPI
