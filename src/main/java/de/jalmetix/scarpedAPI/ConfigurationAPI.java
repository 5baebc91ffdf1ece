/*
 * Wraps a native configuration holder built from an INIFile and a base path, and optionally made
 * the default. It hands out views of the loaded INI data and the path settings, merges further
 * files with addConfiguration, and lets callers subscribe to INI changes. Only a wrapper created
 * by the public constructor frees its native object.
 */
package de.jalmetix.scarpedAPI;

public class ConfigurationAPI {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ConfigurationAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ConfigurationAPI obj) {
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
        scarpedAPIJNI.delete_ConfigurationAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ConfigurationAPI(INIFile m_INIFile, SWIGTYPE_p_boost__filesystem__path basePath, boolean setAsDefault) {
    this(scarpedAPIJNI.new_ConfigurationAPI(INIFile.getCPtr(m_INIFile), m_INIFile, SWIGTYPE_p_boost__filesystem__path.getCPtr(basePath), setAsDefault), true);
  }

  public INIFile getConfiguration() {
    // The returned INIFile, like the PathConfig from getPaths, is built with ownership false, so
    // deleting it frees nothing.
    return new INIFile(scarpedAPIJNI.ConfigurationAPI_getConfiguration(swigCPtr, this), false);
  }

  public boolean addConfiguration(String filename, boolean encrypted) {
    return scarpedAPIJNI.ConfigurationAPI_addConfiguration__SWIG_0(swigCPtr, this, filename, encrypted);
  }

  public boolean addConfiguration(String filename) {
    // Calls its own native entry point rather than delegating to the two-argument overload.
    return scarpedAPIJNI.ConfigurationAPI_addConfiguration__SWIG_1(swigCPtr, this, filename);
  }

  public PathConfig getPaths() {
    return new PathConfig(scarpedAPIJNI.ConfigurationAPI_getPaths(swigCPtr, this), false);
  }

  public SWIGTYPE_p_boost__signals2__connection connectIniChangeSlot(SWIGTYPE_p_boost__signals2__signalT_void_fF_t__slot_function_type iniChangeListener) {
    // Unlike the views above, the connection wrapper is built with ownership true, so deleting it
    // frees the native connection handle.
    return new SWIGTYPE_p_boost__signals2__connection(scarpedAPIJNI.ConfigurationAPI_connectIniChangeSlot(swigCPtr, this, SWIGTYPE_p_boost__signals2__signalT_void_fF_t__slot_function_type.getCPtr(iniChangeListener)), true);
  }

}
