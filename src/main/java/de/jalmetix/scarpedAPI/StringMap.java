/*
 * String-to-string map reached through a handle. get, set, del and has_key each pass the key
 * string with the handle to scarpedAPIJNI. Public constructors create owned wrappers that delete
 * releases once.
 */
package de.jalmetix.scarpedAPI;

public class StringMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StringMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the free call so finalize after an explicit delete frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_StringMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringMap() {
    this(scarpedAPIJNI.new_StringMap__SWIG_0(), true);
  }

  public StringMap(StringMap other) {
    // Copy constructor: passes other's handle (0 when other is null) and other itself, and the new
    // wrapper owns the result.
    this(scarpedAPIJNI.new_StringMap__SWIG_1(getCPtr(other), other), true);
  }

  public long size() {
    return scarpedAPIJNI.StringMap_size(swigCPtr, this);
  }

  public boolean empty() {
    return scarpedAPIJNI.StringMap_empty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.StringMap_clear(swigCPtr, this);
  }

  public String get(String key) {
    return scarpedAPIJNI.StringMap_get(swigCPtr, this, key);
  }

  public void set(String key, String x) {
    scarpedAPIJNI.StringMap_set(swigCPtr, this, key, x);
  }

  public void del(String key) {
    scarpedAPIJNI.StringMap_del(swigCPtr, this, key);
  }

  public boolean has_key(String key) {
    return scarpedAPIJNI.StringMap_has_key(swigCPtr, this, key);
  }

}
