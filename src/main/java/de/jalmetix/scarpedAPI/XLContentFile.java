/*
 * Exposes a native content file's path and validity to Java. It has no public constructor, so
 * instances come from native results together with an ownership flag. delete, called directly or
 * from finalize, frees the native object only when it is owned, then zeroes swigCPtr, so both
 * getters must be called before that.
 */
package de.jalmetix.scarpedAPI;

/**
 * Java handle on a native content file (for example a track image) known to the content server.
 */
public class XLContentFile {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected XLContentFile(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(XLContentFile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_XLContentFile(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getPathString() {
    return scarpedAPIJNI.XLContentFile_getPathString(swigCPtr, this);
  }

  public boolean isValid() {
    return scarpedAPIJNI.XLContentFile_isValid(swigCPtr, this);
  }

}
