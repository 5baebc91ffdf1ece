/*
 * Gives Java code a handle on a native path-configuration object. Each query passes swigCPtr to a
 * scarpedAPIJNI call and wraps the native path, map or vector it returns in a new wrapper that
 * frees that result. Folder categories cross the boundary as FolderType.swigValue(), whose numbers
 * come from the native side. The native object is released once, by delete() or by finalize(), and
 * after that swigCPtr is 0.
 */
package de.jalmetix.scarpedAPI;

/**
 * API to query data paths.
 */
public class PathConfig {
  /**
   * When true, delete() frees the native object. When false, another owner frees it and delete()
   * only drops the address.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Only wraps an existing address; cMemoryOwn decides whether this wrapper becomes responsible
   * for freeing it.
   */
  protected PathConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to address 0, so a native call can receive null without a Java
   * NullPointerException.
   */
  protected static long getCPtr(PathConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads, or an explicit call racing finalize(), cannot free the same
   * native object twice. Ownership is cleared before the native delete and the address is zeroed
   * after it, so any later call finds swigCPtr 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_PathConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns the path for the specified file and a flag whether it was found
   * @param ft Which category of folder to search
   * @param fileName Filename to search for
   */
  public SWIGTYPE_p_boost__filesystem__path getFileFromFolder(PathConfig.FolderType ft, String fileName, SWIGTYPE_p_bool wasFound, String subpath) {
    // wasFound is passed by its native address, which is how the native side reports the flag. The
    // returned path is wrapped with ownership true, so the caller's wrapper frees it.
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getFileFromFolder__SWIG_0(swigCPtr, this, ft.swigValue(), fileName, SWIGTYPE_p_bool.getCPtr(wasFound), subpath), true);
  }

  /**
   * Returns the path for the specified file and a flag whether it was found
   * @param ft Which category of folder to search
   * @param fileName Filename to search for
   */
  public SWIGTYPE_p_boost__filesystem__path getFileFromFolder(PathConfig.FolderType ft, String fileName, SWIGTYPE_p_bool wasFound) {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getFileFromFolder__SWIG_1(swigCPtr, this, ft.swigValue(), fileName, SWIGTYPE_p_bool.getCPtr(wasFound)), true);
  }

  /**
   * Returns the path for the specified file in the installation folders and a flag whether it was found
   * @param filePath File to search for
   */
  public SWIGTYPE_p_boost__filesystem__path getFileFromInstallFolders(SWIGTYPE_p_boost__filesystem__path filePath, SWIGTYPE_p_bool wasFound, String subpath) {
    // Both the path and the flag are passed as addresses from their wrappers' getCPtr, so a null
    // filePath or wasFound arrives as address 0.
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getFileFromInstallFolders(swigCPtr, this, SWIGTYPE_p_boost__filesystem__path.getCPtr(filePath), SWIGTYPE_p_bool.getCPtr(wasFound), subpath), true);
  }

  /**
   * Returns all installation folders.
   */
  public SWIGTYPE_p_std__mapT_std__string_boost__filesystem__path_t getInstallFolders() {
    return new SWIGTYPE_p_std__mapT_std__string_boost__filesystem__path_t(scarpedAPIJNI.PathConfig_getInstallFolders(swigCPtr, this), true);
  }

  /**
   * This getter and the single-path getters after it share one pattern: pass this object's
   * address, then wrap the returned native path with ownership set to true.
   */
  public SWIGTYPE_p_boost__filesystem__path getApplicationExecutablePath() {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getApplicationExecutablePath(swigCPtr, this), true);
  }

  public SWIGTYPE_p_boost__filesystem__path getAssetPath() {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getAssetPath(swigCPtr, this), true);
  }

  public SWIGTYPE_p_boost__filesystem__path getApplicationDataPath(String appname) {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getApplicationDataPath__SWIG_0(swigCPtr, this, appname), true);
  }

  public SWIGTYPE_p_boost__filesystem__path getApplicationDataPath() {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getApplicationDataPath__SWIG_1(swigCPtr, this), true);
  }

  public SWIGTYPE_p_boost__filesystem__path getTemporaryDataPath() {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getTemporaryDataPath(swigCPtr, this), true);
  }

  public SWIGTYPE_p_boost__filesystem__path getDiskCachePath() {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getDiskCachePath(swigCPtr, this), true);
  }

  public SWIGTYPE_p_boost__filesystem__path getPersistentDatasetPath() {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getPersistentDatasetPath(swigCPtr, this), true);
  }

  public SWIGTYPE_p_boost__filesystem__path getTrackImagesPath() {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getTrackImagesPath(swigCPtr, this), true);
  }

  public SWIGTYPE_p_boost__filesystem__path getTrackImagesThumbnailsPath() {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getTrackImagesThumbnailsPath(swigCPtr, this), true);
  }

  public SWIGTYPE_p_boost__filesystem__path getBasePath() {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getBasePath(swigCPtr, this), true);
  }

  public SWIGTYPE_p_boost__filesystem__path getLogfilePath() {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getLogfilePath(swigCPtr, this), true);
  }

  public SWIGTYPE_p_boost__filesystem__path getApplicationCachePath() {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getApplicationCachePath(swigCPtr, this), true);
  }

  public SWIGTYPE_p_boost__filesystem__path getDataCachePath() {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.PathConfig_getDataCachePath(swigCPtr, this), true);
  }

  /**
   * The folder category is turned into its native int before the call, and the returned vector of
   * paths is wrapped with ownership.
   */
  public SWIGTYPE_p_std__vectorT_boost__filesystem__path_t getSearchPaths(PathConfig.FolderType ft) {
    return new SWIGTYPE_p_std__vectorT_boost__filesystem__path_t(scarpedAPIJNI.PathConfig_getSearchPaths(swigCPtr, this, ft.swigValue()), true);
  }

  /**
   * Each constant takes its number from a native getter at class initialization, so the numbers
   * need not equal declaration positions.
   */
  public static enum FolderType {
    ImageFolder(scarpedAPIJNI.PathConfig_ImageFolder_get()),
    MeshFolder(scarpedAPIJNI.PathConfig_MeshFolder_get()),
    CADMeshFolder(scarpedAPIJNI.PathConfig_CADMeshFolder_get()),
    TerrainFolder(scarpedAPIJNI.PathConfig_TerrainFolder_get()),
    OverViewMapFolder(scarpedAPIJNI.PathConfig_OverViewMapFolder_get()),
    HtmlFolder(scarpedAPIJNI.PathConfig_HtmlFolder_get()),
    ShapeFolder(scarpedAPIJNI.PathConfig_ShapeFolder_get()),
    FontFolder(scarpedAPIJNI.PathConfig_FontFolder_get()),
    PrivateFontFolder(scarpedAPIJNI.PathConfig_PrivateFontFolder_get());

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Resolves a native int in two steps. It first tries the array slot at that index, which works
     * when numbers equal positions, and then scans every constant. With values 0, 1 and 7, input 7
     * fails the bounds test (7 ≥ 3) and the scan returns the third constant; input 4 matches none
     * and throws.
     */
    public static PathConfig.FolderType swigToEnum(int swigValue) {
      PathConfig.FolderType[] swigValues = PathConfig.FolderType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (PathConfig.FolderType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + PathConfig.FolderType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private FolderType() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Takes the given number and sets the shared counter to one past it, so a later constant
     * declared without a value would continue from there.
     */
    @SuppressWarnings("unused")
    private FolderType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private FolderType(PathConfig.FolderType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter lives in a nested class because an enum constructor may not read or write the
     * enum's own static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
