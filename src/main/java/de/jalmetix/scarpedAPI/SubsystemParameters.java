/*
 * Java handle to a native SubsystemParameters object, reached through scarpedAPIJNI. Each accessor
 * sends the stored native address and this proxy to one JNI function, which reads or writes a
 * native field or runs a native method. The public constructor allocates a native object that the
 * proxy owns, and the protected one wraps an existing address with ownership chosen by the caller.
 * delete, called directly or from finalize, frees the native object only when owned and then
 * zeroes the address, so it must be the last call. Paths and path vectors pass as opaque pointer
 * wrappers.
 */
package de.jalmetix.scarpedAPI;

public class SubsystemParameters {
  /**
   * Native address of the wrapped object; 0 means none is held, as after delete.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native object; when false, something else is responsible for
   * freeing it.
   */
  protected transient boolean swigCMemOwn;

  protected SubsystemParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SubsystemParameters obj) {
    // A null proxy maps to address 0, so passing null hands the native side a null pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so a second or concurrent delete skips the
        // free and cannot release the object twice.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_SubsystemParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setM_proVersion(boolean value) {
    scarpedAPIJNI.SubsystemParameters_m_proVersion_set(swigCPtr, this, value);
  }

  public boolean getM_proVersion() {
    return scarpedAPIJNI.SubsystemParameters_m_proVersion_get(swigCPtr, this);
  }

  public void setM_basePath(SWIGTYPE_p_boost__filesystem__path value) {

    scarpedAPIJNI.SubsystemParameters_m_basePath_set(swigCPtr, this, SWIGTYPE_p_boost__filesystem__path.getCPtr(value));
  }

  public SWIGTYPE_p_boost__filesystem__path getM_basePath() {
    // The wrapper is built with ownership true, so it frees its native path on its own delete or
    // finalization, independently of this object.
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.SubsystemParameters_m_basePath_get(swigCPtr, this), true);
  }

  public void setM_configPath(SWIGTYPE_p_boost__filesystem__path value) {

    scarpedAPIJNI.SubsystemParameters_m_configPath_set(swigCPtr, this, SWIGTYPE_p_boost__filesystem__path.getCPtr(value));
  }

  public SWIGTYPE_p_boost__filesystem__path getM_configPath() {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.SubsystemParameters_m_configPath_get(swigCPtr, this), true);
  }

  public void setM_initialRegion(String value) {
    scarpedAPIJNI.SubsystemParameters_m_initialRegion_set(swigCPtr, this, value);
  }

  public String getM_initialRegion() {
    return scarpedAPIJNI.SubsystemParameters_m_initialRegion_get(swigCPtr, this);
  }

  public void setM_registryAppName(String value) {
    scarpedAPIJNI.SubsystemParameters_m_registryAppName_set(swigCPtr, this, value);
  }

  public String getM_registryAppName() {
    return scarpedAPIJNI.SubsystemParameters_m_registryAppName_get(swigCPtr, this);
  }

  public void setM_proxyHostName(String value) {
    scarpedAPIJNI.SubsystemParameters_m_proxyHostName_set(swigCPtr, this, value);
  }

  public String getM_proxyHostName() {
    return scarpedAPIJNI.SubsystemParameters_m_proxyHostName_get(swigCPtr, this);
  }

  public void setM_proxyPort(int value) {
    scarpedAPIJNI.SubsystemParameters_m_proxyPort_set(swigCPtr, this, value);
  }

  public int getM_proxyPort() {
    return scarpedAPIJNI.SubsystemParameters_m_proxyPort_get(swigCPtr, this);
  }

  public void setM_coverageStoragePaths(SWIGTYPE_p_std__vectorT_boost__filesystem__path_t value) {
    scarpedAPIJNI.SubsystemParameters_m_coverageStoragePaths_set(swigCPtr, this, SWIGTYPE_p_std__vectorT_boost__filesystem__path_t.getCPtr(value));
  }

  public SWIGTYPE_p_std__vectorT_boost__filesystem__path_t getM_coverageStoragePaths() {
    long cPtr = scarpedAPIJNI.SubsystemParameters_m_coverageStoragePaths_get(swigCPtr, this);
    // Unlike the path getters, this wraps the native vector without ownership and returns null for
    // address 0, so deleting the result frees nothing.
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__vectorT_boost__filesystem__path_t(cPtr, false);
  }

  public void setM_desiredLanguage(String value) {
    scarpedAPIJNI.SubsystemParameters_m_desiredLanguage_set(swigCPtr, this, value);
  }

  public String getM_desiredLanguage() {
    return scarpedAPIJNI.SubsystemParameters_m_desiredLanguage_get(swigCPtr, this);
  }

  public void setM_preferredAppStringsSuffix(String value) {
    scarpedAPIJNI.SubsystemParameters_m_preferredAppStringsSuffix_set(swigCPtr, this, value);
  }

  public String getM_preferredAppStringsSuffix() {
    return scarpedAPIJNI.SubsystemParameters_m_preferredAppStringsSuffix_get(swigCPtr, this);
  }

  public SubsystemParameters() {
    // Allocates a fresh native object and takes ownership of it.
    this(scarpedAPIJNI.new_SubsystemParameters(), true);
  }

  public SWIGTYPE_p_boost__filesystem__path startupSettingsPath() {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.SubsystemParameters_startupSettingsPath(swigCPtr, this), true);
  }

  public SWIGTYPE_p_std__vectorT_boost__filesystem__path_t getCoverageStoragePaths() {
    // Non-owning like getM_coverageStoragePaths but without its null check, so address 0 yields a
    // wrapper holding 0 instead of null.
    return new SWIGTYPE_p_std__vectorT_boost__filesystem__path_t(scarpedAPIJNI.SubsystemParameters_getCoverageStoragePaths(swigCPtr, this), false);
  }

  public void setCoverageStoragePaths(SWIGTYPE_p_std__vectorT_boost__filesystem__path_t paths) {
    scarpedAPIJNI.SubsystemParameters_setCoverageStoragePaths__SWIG_0(swigCPtr, this, SWIGTYPE_p_std__vectorT_boost__filesystem__path_t.getCPtr(paths));
  }

  public void setCoverageStoragePaths(StringArray paths) {
    // The StringArray proxy is passed along with its address so it stays reachable, and cannot be
    // finalized, while the native call runs.
    scarpedAPIJNI.SubsystemParameters_setCoverageStoragePaths__SWIG_1(swigCPtr, this, StringArray.getCPtr(paths), paths);
  }

  public void setBasePath(String basePath) {
    scarpedAPIJNI.SubsystemParameters_setBasePath(swigCPtr, this, basePath);
  }

  public void setDesiredLanguage(String language) {
    scarpedAPIJNI.SubsystemParameters_setDesiredLanguage(swigCPtr, this, language);
  }

}
