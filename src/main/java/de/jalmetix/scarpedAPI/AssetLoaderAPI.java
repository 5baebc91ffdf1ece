/*
 * Wraps a native asset loader that reads named assets, images and textures, renames folder entries
 * and extracts files. There is no public constructor, so instances come only through the protected
 * pointer constructor. Every method passes this object's native address and its arguments to
 * scarpedAPIJNI, and delete frees the native loader only when this wrapper owns it.
 */
package de.jalmetix.scarpedAPI;

public class AssetLoaderAPI {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected AssetLoaderAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AssetLoaderAPI obj) {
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
        scarpedAPIJNI.delete_AssetLoaderAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean loadAsset(String assetName, String buffer, SWIGTYPE_p_unsigned_int size) {
    // The size argument is passed as the raw native address of its wrapper, or 0 when it is null.
    // The boolean result comes straight from native code.
    return scarpedAPIJNI.AssetLoaderAPI_loadAsset(swigCPtr, this, assetName, buffer, SWIGTYPE_p_unsigned_int.getCPtr(size));
  }

  public boolean loadImage(String imageName, SWIGTYPE_p_p_ImageBuffer imageBuffer) {
    // imageBuffer here and textureMap below are pointer-to-pointer wrappers, handed over by native
    // address in the same way.
    return scarpedAPIJNI.AssetLoaderAPI_loadImage(swigCPtr, this, imageName, SWIGTYPE_p_p_ImageBuffer.getCPtr(imageBuffer));
  }

  public boolean loadTexture(String imageName, SWIGTYPE_p_p_TextureMap textureMap) {
    return scarpedAPIJNI.AssetLoaderAPI_loadTexture(swigCPtr, this, imageName, SWIGTYPE_p_p_TextureMap.getCPtr(textureMap));
  }

  public void renameFolderEntries(SWIGTYPE_p_boost__filesystem__path baseDir, boolean recursive) {
    scarpedAPIJNI.AssetLoaderAPI_renameFolderEntries__SWIG_0(swigCPtr, this, SWIGTYPE_p_boost__filesystem__path.getCPtr(baseDir), recursive);
  }

  public void renameFolderEntries(SWIGTYPE_p_boost__filesystem__path baseDir) {
    // Calls a separate native entry point that takes no recursive flag.
    scarpedAPIJNI.AssetLoaderAPI_renameFolderEntries__SWIG_1(swigCPtr, this, SWIGTYPE_p_boost__filesystem__path.getCPtr(baseDir));
  }

  public boolean isFullyInitialized() {
    return scarpedAPIJNI.AssetLoaderAPI_isFullyInitialized(swigCPtr, this);
  }

  public boolean extractFile(String filePath, String targetDir) {
    return scarpedAPIJNI.AssetLoaderAPI_extractFile(swigCPtr, this, filePath, targetDir);
  }

}
