/*
 * Wraps a native language-selection and string-lookup object through JNI. It is built from a
 * shared configuration handle and can list and select languages, look up strings by key, and
 * connect listeners for language changes. Every method forwards to scarpedAPIJNI with this
 * wrapper's native address. The public constructors create objects that the wrapper owns and frees
 * on delete() or finalization.
 */
package de.jalmetix.scarpedAPI;

public class InternationalizationAPI {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected InternationalizationAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(InternationalizationAPI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Same release pattern as the other wrappers: synchronized, with the ownership flag cleared
   * before freeing and the address zeroed, so repeat calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_InternationalizationAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes the address behind the shared-pointer handle together with extension. The one-argument
   * form uses a separate native entry point without extension.
   */
  public InternationalizationAPI(SWIGTYPE_p_boost__shared_ptrT_ConfigurationAPI_t configuration, String extension) {
    this(scarpedAPIJNI.new_InternationalizationAPI__SWIG_0(SWIGTYPE_p_boost__shared_ptrT_ConfigurationAPI_t.getCPtr(configuration), extension), true);
  }

  public InternationalizationAPI(SWIGTYPE_p_boost__shared_ptrT_ConfigurationAPI_t configuration) {
    this(scarpedAPIJNI.new_InternationalizationAPI__SWIG_1(SWIGTYPE_p_boost__shared_ptrT_ConfigurationAPI_t.getCPtr(configuration)), true);
  }

  public boolean selectLanguage(String rawString) {
    return scarpedAPIJNI.InternationalizationAPI_selectLanguage(swigCPtr, this, rawString);
  }

  /**
   * Returns an owning StringArray that frees its native array through its own wrapper.
   */
  public StringArray listAvailableLanguages() {
    return new StringArray(scarpedAPIJNI.InternationalizationAPI_listAvailableLanguages(swigCPtr, this), true);
  }

  public boolean supportsLanguage(String rawString) {
    return scarpedAPIJNI.InternationalizationAPI_supportsLanguage(swigCPtr, this, rawString);
  }

  public String getDefaultLanguageID() {
    return scarpedAPIJNI.InternationalizationAPI_getDefaultLanguageID(swigCPtr, this);
  }

  public String getCurrentLanguageID() {
    return scarpedAPIJNI.InternationalizationAPI_getCurrentLanguageID(swigCPtr, this);
  }

  public String translateLanguageID(String rawString) {
    return scarpedAPIJNI.InternationalizationAPI_translateLanguageID(swigCPtr, this, rawString);
  }

  /**
   * Passes both the file name and the language to native code and returns the string it produces.
   */
  public String findBestFittingFileLocalization(String filename, String language) {
    return scarpedAPIJNI.InternationalizationAPI_findBestFittingFileLocalization(swigCPtr, this, filename, language);
  }

  public String getValue(String key) {
    return scarpedAPIJNI.InternationalizationAPI_getValue(swigCPtr, this, key);
  }

  public boolean keyExists(String key) {
    return scarpedAPIJNI.InternationalizationAPI_keyExists(swigCPtr, this, key);
  }

  public void reloadStringFiles() {
    scarpedAPIJNI.InternationalizationAPI_reloadStringFiles(swigCPtr, this);
  }

  /**
   * Passes the address of the given slot-function handle to native code and wraps the returned
   * connection handle in a new wrapper that owns it.
   */
  public SWIGTYPE_p_boost__signals2__connection connectLanguageChangeSlot(SWIGTYPE_p_boost__signals2__signalT_void_fstd__string_const_RF_t__slot_function_type languageChangeListenerOne) {
    return new SWIGTYPE_p_boost__signals2__connection(scarpedAPIJNI.InternationalizationAPI_connectLanguageChangeSlot(swigCPtr, this, SWIGTYPE_p_boost__signals2__signalT_void_fstd__string_const_RF_t__slot_function_type.getCPtr(languageChangeListenerOne)), true);
  }

}
