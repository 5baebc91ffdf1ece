/*
 * Wraps a native INI settings object through JNI. Each instance holds the address of a native
 * object and forwards every load, write, lookup and change to a matching function in
 * scarpedAPIJNI, passing that address. The static overloads instead work on a native string-stream
 * handle and touch no instance. Ownership is tracked per wrapper: objects built by the public
 * constructors free their native object on delete() or finalization, while a wrapper returned by
 * instance() only drops its address. Calls made after delete() pass an address of zero.
 */
package de.jalmetix.scarpedAPI;

public class INIFile {
  /**
   * True when this wrapper must free the native object. delete() clears it before freeing, so the
   * native free runs at most once.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Address of the wrapped native object, passed as the first argument of every instance call; it
   * is zero once delete() has run.
   */
  private transient long swigCPtr;

  /**
   * Wraps an existing native address. cMemoryOwn decides whether delete() later frees it:
   * instance() passes false and the public constructors pass true.
   */
  protected INIFile(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps a wrapper so it can be passed to native code, mapping a null wrapper to address zero.
   * The copy constructor uses this for its source.
   */
  protected static long getCPtr(INIFile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets the garbage collector release the native object if delete() was never called. Because
   * delete() does nothing after a first call, an earlier explicit call makes this a no-op.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit call and the finalizer cannot both pass the non-zero check
   * and free twice. A non-owning wrapper skips the native free but still zeroes its address, so a
   * second call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_INIFile(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Static form: works on the given string-stream handle rather than on an INIFile instance and
   * returns the native success flag. The shorter overloads below call separate native entry points
   * that omit the trailing arguments.
   */
  public static boolean loadEncrypted(String filename, SWIGTYPE_p_std__stringstream stream, boolean withHeader, String prefix) {
    return scarpedAPIJNI.INIFile_loadEncrypted__SWIG_0(filename, SWIGTYPE_p_std__stringstream.getCPtr(stream), withHeader, prefix);
  }

  public static boolean loadEncrypted(String filename, SWIGTYPE_p_std__stringstream stream, boolean withHeader) {
    return scarpedAPIJNI.INIFile_loadEncrypted__SWIG_1(filename, SWIGTYPE_p_std__stringstream.getCPtr(stream), withHeader);
  }

  public static boolean loadEncrypted(String filename, SWIGTYPE_p_std__stringstream stream) {
    return scarpedAPIJNI.INIFile_loadEncrypted__SWIG_2(filename, SWIGTYPE_p_std__stringstream.getCPtr(stream));
  }

  /**
   * Static counterpart of the loads above: writes using the stream handle and filename, with the
   * same optional header flag and prefix.
   */
  public static boolean writeEncrypted(String filename, SWIGTYPE_p_std__stringstream stream, boolean withHeader, String prefix) {
    return scarpedAPIJNI.INIFile_writeEncrypted__SWIG_0(filename, SWIGTYPE_p_std__stringstream.getCPtr(stream), withHeader, prefix);
  }

  public static boolean writeEncrypted(String filename, SWIGTYPE_p_std__stringstream stream, boolean withHeader) {
    return scarpedAPIJNI.INIFile_writeEncrypted__SWIG_1(filename, SWIGTYPE_p_std__stringstream.getCPtr(stream), withHeader);
  }

  public static boolean writeEncrypted(String filename, SWIGTYPE_p_std__stringstream stream) {
    return scarpedAPIJNI.INIFile_writeEncrypted__SWIG_2(filename, SWIGTYPE_p_std__stringstream.getCPtr(stream));
  }

  /**
   * Static plain-text load into the stream handle; the flag and the prefix are forwarded unchanged
   * to native code.
   */
  public static boolean loadINI(String filename, SWIGTYPE_p_std__stringstream stream, boolean tryVirtualSubsectionRegardingParameterOrder, String prefix) {
    return scarpedAPIJNI.INIFile_loadINI__SWIG_0(filename, SWIGTYPE_p_std__stringstream.getCPtr(stream), tryVirtualSubsectionRegardingParameterOrder, prefix);
  }

  public static boolean loadINI(String filename, SWIGTYPE_p_std__stringstream stream, boolean tryVirtualSubsectionRegardingParameterOrder) {
    return scarpedAPIJNI.INIFile_loadINI__SWIG_1(filename, SWIGTYPE_p_std__stringstream.getCPtr(stream), tryVirtualSubsectionRegardingParameterOrder);
  }

  public static boolean loadINI(String filename, SWIGTYPE_p_std__stringstream stream) {
    return scarpedAPIJNI.INIFile_loadINI__SWIG_2(filename, SWIGTYPE_p_std__stringstream.getCPtr(stream));
  }

  /**
   * Static plain-text write from the stream handle, mirroring the three static loadINI overloads.
   */
  public static boolean writeINI(String filename, SWIGTYPE_p_std__stringstream stream, boolean tryVirtualSubsectionRegardingParameterOrder, String prefix) {
    return scarpedAPIJNI.INIFile_writeINI__SWIG_0(filename, SWIGTYPE_p_std__stringstream.getCPtr(stream), tryVirtualSubsectionRegardingParameterOrder, prefix);
  }

  public static boolean writeINI(String filename, SWIGTYPE_p_std__stringstream stream, boolean tryVirtualSubsectionRegardingParameterOrder) {
    return scarpedAPIJNI.INIFile_writeINI__SWIG_1(filename, SWIGTYPE_p_std__stringstream.getCPtr(stream), tryVirtualSubsectionRegardingParameterOrder);
  }

  public static boolean writeINI(String filename, SWIGTYPE_p_std__stringstream stream) {
    return scarpedAPIJNI.INIFile_writeINI__SWIG_2(filename, SWIGTYPE_p_std__stringstream.getCPtr(stream));
  }

  /**
   * Instance form: loads into this object's native settings. Only this overload takes clearBefore;
   * the two shorter ones use native entry points that leave it out.
   */
  public boolean loadEncrypted(String filename, String prefix, boolean clearBefore) {
    return scarpedAPIJNI.INIFile_loadEncrypted__SWIG_3(swigCPtr, this, filename, prefix, clearBefore);
  }

  public boolean loadEncrypted(String filename, String prefix) {
    return scarpedAPIJNI.INIFile_loadEncrypted__SWIG_4(swigCPtr, this, filename, prefix);
  }

  public boolean loadEncrypted(String filename) {
    return scarpedAPIJNI.INIFile_loadEncrypted__SWIG_5(swigCPtr, this, filename);
  }

  /**
   * Writes this object's settings to filename. Unlike the static version, it takes no header flag.
   */
  public boolean writeEncrypted(String filename, String prefix) {
    return scarpedAPIJNI.INIFile_writeEncrypted__SWIG_3(swigCPtr, this, filename, prefix);
  }

  public boolean writeEncrypted(String filename) {
    return scarpedAPIJNI.INIFile_writeEncrypted__SWIG_4(swigCPtr, this, filename);
  }

  /**
   * Sets a single native value that getMagicIniID reads back. It is static, so every INIFile
   * shares it rather than each instance holding its own.
   */
  public static void setMagicIniID(String value) {
    scarpedAPIJNI.INIFile_magicIniID_set(value);
  }

  public static String getMagicIniID() {
    return scarpedAPIJNI.INIFile_magicIniID_get();
  }

  /**
   * Creates a fresh native object that this wrapper owns and frees on delete().
   */
  public INIFile() {
    this(scarpedAPIJNI.new_INIFile__SWIG_0(), true);
  }

  /**
   * Stores a flag on the native object; getResolveReferences reads the same flag back.
   */
  public void setResolveReferences(boolean value) {
    scarpedAPIJNI.INIFile_setResolveReferences(swigCPtr, this, value);
  }

  public boolean getResolveReferences() {
    return scarpedAPIJNI.INIFile_getResolveReferences(swigCPtr, this);
  }

  /**
   * Each call returns a new non-owning wrapper around the native address from INIFile_instance.
   * Calling delete() on it only zeroes the wrapper's address and does not free the native object.
   */
  public static INIFile instance() {
    return new INIFile(scarpedAPIJNI.INIFile_instance(), false);
  }

  /**
   * Static conversion of n to a string, done entirely by native code with no instance involved.
   */
  public static String toString(int n) {
    return scarpedAPIJNI.INIFile_toString(n);
  }

  public boolean loadINI(String filename, boolean tryVirtualSubsectionRegardingParameterOrder, String prefix) {
    return scarpedAPIJNI.INIFile_loadINI__SWIG_3(swigCPtr, this, filename, tryVirtualSubsectionRegardingParameterOrder, prefix);
  }

  public boolean loadINI(String filename, boolean tryVirtualSubsectionRegardingParameterOrder) {
    return scarpedAPIJNI.INIFile_loadINI__SWIG_4(swigCPtr, this, filename, tryVirtualSubsectionRegardingParameterOrder);
  }

  public boolean loadINI(String filename) {
    return scarpedAPIJNI.INIFile_loadINI__SWIG_5(swigCPtr, this, filename);
  }

  /**
   * Reads settings from a native input-stream handle instead of a file name.
   */
  public boolean loadINI(SWIGTYPE_p_std__istream stream) {
    return scarpedAPIJNI.INIFile_loadINI__SWIG_6(swigCPtr, this, SWIGTYPE_p_std__istream.getCPtr(stream));
  }

  /**
   * Adds settings from filename to this object and forwards clearBefore. The one-argument overload
   * uses a separate entry point without it.
   */
  public boolean appendINI(String filename, boolean clearBefore) {
    return scarpedAPIJNI.INIFile_appendINI__SWIG_0(swigCPtr, this, filename, clearBefore);
  }

  public boolean appendINI(String filename) {
    return scarpedAPIJNI.INIFile_appendINI__SWIG_1(swigCPtr, this, filename);
  }

  public boolean writeINI(String filename, boolean tryVirtualSubsectionRegardingParameterOrder, String prefix) {
    return scarpedAPIJNI.INIFile_writeINI__SWIG_3(swigCPtr, this, filename, tryVirtualSubsectionRegardingParameterOrder, prefix);
  }

  public boolean writeINI(String filename, boolean tryVirtualSubsectionRegardingParameterOrder) {
    return scarpedAPIJNI.INIFile_writeINI__SWIG_4(swigCPtr, this, filename, tryVirtualSubsectionRegardingParameterOrder);
  }

  public boolean writeINI(String filename) {
    return scarpedAPIJNI.INIFile_writeINI__SWIG_5(swigCPtr, this, filename);
  }

  /**
   * Static: returns the content of the native string-stream handle as a Java string.
   */
  public static String collectINI(SWIGTYPE_p_std__stringstream stream) {
    return scarpedAPIJNI.INIFile_collectINI(SWIGTYPE_p_std__stringstream.getCPtr(stream));
  }

  /**
   * Writes this object's settings into a native output-stream handle. Unlike the file-based
   * writes, it returns no success flag.
   */
  public void writeINI(SWIGTYPE_p_std__ostream stream) {
    scarpedAPIJNI.INIFile_writeINI__SWIG_6(swigCPtr, this, SWIGTYPE_p_std__ostream.getCPtr(stream));
  }

  public boolean hasParam(String param) {
    return scarpedAPIJNI.INIFile_hasParam(swigCPtr, this, param);
  }

  public boolean deleteParam(String param) {
    return scarpedAPIJNI.INIFile_deleteParam(swigCPtr, this, param);
  }

  /**
   * Returns a new StringArray that owns the native array it wraps, so the caller's wrapper frees
   * it on delete() or finalization.
   */
  public StringArray getKeys() {
    return new StringArray(scarpedAPIJNI.INIFile_getKeys(swigCPtr, this), true);
  }

  /**
   * Like getKeys, but the result is an owning wrapper around an opaque native set handle that has
   * no accessors in this class.
   */
  public SWIGTYPE_p_std__setT_std__string_t getGroupedKeys() {
    return new SWIGTYPE_p_std__setT_std__string_t(scarpedAPIJNI.INIFile_getGroupedKeys(swigCPtr, this), true);
  }

  /**
   * Reads param as a boolean. The one-argument form uses a native entry point with no fallback,
   * while the two-argument form passes defaultvalue to native code. getChar, getFloat, getDouble
   * and getString follow the same pairing.
   */
  public boolean getBool(String param) {
    return scarpedAPIJNI.INIFile_getBool__SWIG_0(swigCPtr, this, param);
  }

  public boolean getBool(String param, boolean defaultvalue) {
    return scarpedAPIJNI.INIFile_getBool__SWIG_1(swigCPtr, this, param, defaultvalue);
  }

  public char getChar(String param) {
    return scarpedAPIJNI.INIFile_getChar__SWIG_0(swigCPtr, this, param);
  }

  public char getChar(String param, char defaultvalue) {
    return scarpedAPIJNI.INIFile_getChar__SWIG_1(swigCPtr, this, param, defaultvalue);
  }

  public float getFloat(String param) {
    return scarpedAPIJNI.INIFile_getFloat__SWIG_0(swigCPtr, this, param);
  }

  public float getFloat(String param, float defaultvalue) {
    return scarpedAPIJNI.INIFile_getFloat__SWIG_1(swigCPtr, this, param, defaultvalue);
  }

  public double getDouble(String param) {
    return scarpedAPIJNI.INIFile_getDouble__SWIG_0(swigCPtr, this, param);
  }

  public double getDouble(String param, double defaultvalue) {
    return scarpedAPIJNI.INIFile_getDouble__SWIG_1(swigCPtr, this, param, defaultvalue);
  }

  /**
   * Four overloads: no default, a default, a default with a lower bound min, and a default with
   * both min and max. All values are forwarded unchanged, and any range handling happens in native
   * code.
   */
  public int getInt(String param) {
    return scarpedAPIJNI.INIFile_getInt__SWIG_0(swigCPtr, this, param);
  }

  public int getInt(String param, int defaultvalue, int min, int max) {
    return scarpedAPIJNI.INIFile_getInt__SWIG_1(swigCPtr, this, param, defaultvalue, min, max);
  }

  public int getInt(String param, int defaultvalue, int min) {
    return scarpedAPIJNI.INIFile_getInt__SWIG_2(swigCPtr, this, param, defaultvalue, min);
  }

  public int getInt(String param, int defaultvalue) {
    return scarpedAPIJNI.INIFile_getInt__SWIG_3(swigCPtr, this, param, defaultvalue);
  }

  /**
   * Same overload set as getInt, but each overload calls its own getIntHex native entry point.
   */
  public int getIntHex(String param) {
    return scarpedAPIJNI.INIFile_getIntHex__SWIG_0(swigCPtr, this, param);
  }

  public int getIntHex(String param, int defaultvalue, int min, int max) {
    return scarpedAPIJNI.INIFile_getIntHex__SWIG_1(swigCPtr, this, param, defaultvalue, min, max);
  }

  public int getIntHex(String param, int defaultvalue, int min) {
    return scarpedAPIJNI.INIFile_getIntHex__SWIG_2(swigCPtr, this, param, defaultvalue, min);
  }

  public int getIntHex(String param, int defaultvalue) {
    return scarpedAPIJNI.INIFile_getIntHex__SWIG_3(swigCPtr, this, param, defaultvalue);
  }

  public String getString(String param) {
    return scarpedAPIJNI.INIFile_getString__SWIG_0(swigCPtr, this, param);
  }

  public String getString(String param, String defaultvalue) {
    return scarpedAPIJNI.INIFile_getString__SWIG_1(swigCPtr, this, param, defaultvalue);
  }

  /**
   * Each setter returns the native success flag. This class offers setters only for float, int and
   * string values.
   */
  public boolean setFloat(String param, float value) {
    return scarpedAPIJNI.INIFile_setFloat(swigCPtr, this, param, value);
  }

  public boolean setInt(String param, int value) {
    return scarpedAPIJNI.INIFile_setInt(swigCPtr, this, param, value);
  }

  public boolean setString(String param, String value) {
    return scarpedAPIJNI.INIFile_setString(swigCPtr, this, param, value);
  }

  /**
   * Passes source with this object's address to native code and returns the resulting string.
   */
  public String resolveReferences(String source) {
    return scarpedAPIJNI.INIFile_resolveReferences(swigCPtr, this, source);
  }

  public boolean hasGroup(String param) {
    return scarpedAPIJNI.INIFile_hasGroup(swigCPtr, this, param);
  }

  /**
   * Passes parameterBase and the index nr to native code and returns the resulting name.
   */
  public String getGroupItemName(String parameterBase, int nr) {
    return scarpedAPIJNI.INIFile_getGroupItemName(swigCPtr, this, parameterBase, nr);
  }

  /**
   * Returns an owning StringArray, as getKeys does.
   */
  public StringArray getGroupSuffixes(String param) {
    return new StringArray(scarpedAPIJNI.INIFile_getGroupSuffixes(swigCPtr, this, param), true);
  }

  public boolean isUserSetting(String param) {
    return scarpedAPIJNI.INIFile_isUserSetting(swigCPtr, this, param);
  }

  /**
   * Only the longer overloads forward encrypted and encryptionPassword, and each overload uses its
   * own native entry point.
   */
  public boolean storeUserSettings(String filename, boolean encrypted, String encryptionPassword) {
    return scarpedAPIJNI.INIFile_storeUserSettings__SWIG_0(swigCPtr, this, filename, encrypted, encryptionPassword);
  }

  public boolean storeUserSettings(String filename, boolean encrypted) {
    return scarpedAPIJNI.INIFile_storeUserSettings__SWIG_1(swigCPtr, this, filename, encrypted);
  }

  public boolean storeUserSettings(String filename) {
    return scarpedAPIJNI.INIFile_storeUserSettings__SWIG_2(swigCPtr, this, filename);
  }

  /**
   * Static: passes the address held by a native pointer-to-pointer handle. No Java INIFile wrapper
   * is created or returned; the longer overloads add filename and clearBefore.
   */
  public static void create(SWIGTYPE_p_p_INIFile ini_file) {
    scarpedAPIJNI.INIFile_create__SWIG_0(SWIGTYPE_p_p_INIFile.getCPtr(ini_file));
  }

  public static void create(SWIGTYPE_p_p_INIFile ini_file, String filename, boolean clearBefore) {
    scarpedAPIJNI.INIFile_create__SWIG_1(SWIGTYPE_p_p_INIFile.getCPtr(ini_file), filename, clearBefore);
  }

  public static void create(SWIGTYPE_p_p_INIFile ini_file, String filename) {
    scarpedAPIJNI.INIFile_create__SWIG_2(SWIGTYPE_p_p_INIFile.getCPtr(ini_file), filename);
  }

  /**
   * Copies src in native code and owns the copy. A null src passes address zero through getCPtr.
   */
  public INIFile(INIFile src) {
    this(scarpedAPIJNI.new_INIFile__SWIG_1(INIFile.getCPtr(src), src), true);
  }

  /**
   * Acts on this object's native settings in place and returns nothing, as
   * purgeAllSectionsExceptFor also does.
   */
  public void clear() {
    scarpedAPIJNI.INIFile_clear(swigCPtr, this);
  }

  public void purgeAllSectionsExceptFor(String preservedSection) {
    scarpedAPIJNI.INIFile_purgeAllSectionsExceptFor(swigCPtr, this, preservedSection);
  }

}
