/*
 * Java peer of a native download listener that native code can call back into: the public
 * constructor creates the native object and connects it to this instance, and subclasses override
 * onDownloadComplete and onDownloadError to receive the coverage index. Ownership of the native
 * object can be moved between Java and native code with swigReleaseOwnership and
 * swigTakeOwnership.
 */
package de.jalmetix.scarpedAPI;

public class OfflineCoverageDownloadCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected OfflineCoverageDownloadCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(OfflineCoverageDownloadCallback obj) {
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
        scarpedAPIJNI.delete_OfflineCoverageDownloadCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes the following delete only zero the pointer without freeing
    // the native object.
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Reports the changed flag to native code so both sides agree which of them frees the object.
    scarpedAPIJNI.OfflineCoverageDownloadCallback_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    scarpedAPIJNI.OfflineCoverageDownloadCallback_change_ownership(this, swigCPtr, true);
  }
  
  public void onDownloadComplete(long coverageIndex) {
    // The exact-class test sends a subclass that calls super to the separate Explicit native entry
    // instead of the ordinary one.
    if (getClass() == OfflineCoverageDownloadCallback.class) scarpedAPIJNI.OfflineCoverageDownloadCallback_onDownloadComplete(swigCPtr, this, coverageIndex); else scarpedAPIJNI.OfflineCoverageDownloadCallback_onDownloadCompleteSwigExplicitOfflineCoverageDownloadCallback(swigCPtr, this, coverageIndex);
  }
  
  public void onDownloadError(long coverageIndex) {
    if (getClass() == OfflineCoverageDownloadCallback.class) scarpedAPIJNI.OfflineCoverageDownloadCallback_onDownloadError(swigCPtr, this, coverageIndex); else scarpedAPIJNI.OfflineCoverageDownloadCallback_onDownloadErrorSwigExplicitOfflineCoverageDownloadCallback(swigCPtr, this, coverageIndex);
  }
  
  public OfflineCoverageDownloadCallback() {
    this(scarpedAPIJNI.new_OfflineCoverageDownloadCallback(), true);
    // Runs after this(...) so swigCPtr is already set; it links the new native object to this Java
    // instance.
    scarpedAPIJNI.OfflineCoverageDownloadCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
}
