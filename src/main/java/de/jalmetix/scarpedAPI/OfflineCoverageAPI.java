/*
 * Wraps a native offline-coverage manager reached through the pointer in swigCPtr, and each
 * instance method forwards that pointer and this to a static method on scarpedAPIJNI and returns
 * the result. Status and error ints are turned into CoverageStatus or
 * NetworkTransferHandle.TransferError, and sizes come back as BigInteger. Per-coverage operations
 * each have two overloads, one taking a string ID and one a long index, routed to separate native
 * entry points; getCoverageID and getCoverageIndex translate between the two. All coverage state
 * lives on the native side, and the Java object keeps only the pointer and an ownership flag.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

public class OfflineCoverageAPI {
  /**
   * Address of the native object, set to zero by delete, after which getCPtr yields zero for this
   * wrapper.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native object on delete; a wrapper built with false only
   * borrows it and frees nothing.
   */
  protected transient boolean swigCMemOwn;
  
  protected OfflineCoverageAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Static so that a null wrapper becomes pointer 0 here instead of throwing a
   * NullPointerException at each call site.
   */
  protected static long getCPtr(OfflineCoverageAPI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Object.finalize is deprecated, hence the suppression; a collected wrapper still releases owned
   * native memory if delete was never called.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and guarded by the zero check, so an explicit call followed by finalize, or two
   * racing threads, free the native object at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete, so any later pass through this method
        // skips the free even if the pointer were still set.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_OfflineCoverageAPI(swigCPtr);
      }
      // Zeroed for borrowed objects too, so the wrapper stops handing out the address it never
      // owned.
      swigCPtr = 0;
    }
  }
  
  /**
   * The sentinel ID is fetched from native code on every call rather than cached in Java.
   */
  public static String getInvalidOfflineCoverageID( ) {
    return scarpedAPIJNI.OfflineCoverageAPI_InvalidOfflineCoverageID_get();
  }
  
  public static long getInvalidOfflineCoverageIndex() {
    return scarpedAPIJNI.OfflineCoverageAPI_InvalidOfflineCoverageIndex_get();
  }
  
  public void loadLocalIndex(String contentIndexPrefix) {
    // Passing this next to the raw pointer keeps the wrapper reachable for the whole native call,
    // so finalize cannot free the object while the call runs.
    scarpedAPIJNI.OfflineCoverageAPI_loadLocalIndex__SWIG_0(swigCPtr, this, contentIndexPrefix);
  }
  
  public void loadLocalIndex() {
    // Separate native entry from the prefixed overload above; nothing in Java fills in a default
    // prefix.
    scarpedAPIJNI.OfflineCoverageAPI_loadLocalIndex__SWIG_1(swigCPtr, this);
  }
  
  public void removeObsoleteCoverages( ) {
    scarpedAPIJNI.OfflineCoverageAPI_removeObsoleteCoverages(swigCPtr, this);
  }
  
  public int getObsoleteCoverageCount( ) {
    return scarpedAPIJNI.OfflineCoverageAPI_getObsoleteCoverageCount(swigCPtr, this);
  }
  
  public void requestIndex() {
    scarpedAPIJNI.OfflineCoverageAPI_requestIndex(swigCPtr, this);
  }
  
  public CoverageStatus getIndexStatus() {
    // swigToEnum throws IllegalArgumentException if native code returns a code with no matching
    // CoverageStatus constant.
    return CoverageStatus.swigToEnum(scarpedAPIJNI.OfflineCoverageAPI_getIndexStatus(swigCPtr, this));
  }
  
  public long getCoverageCount() {
    return scarpedAPIJNI.OfflineCoverageAPI_getCoverageCount(swigCPtr, this);
  }
  
  /**
   * Index and ID form the two keys of every per-coverage overload below; this method and
   * getCoverageIndex convert one into the other.
   */
  public String getCoverageID(long coverageIndex) {
    return scarpedAPIJNI.OfflineCoverageAPI_getCoverageID(swigCPtr, this, coverageIndex);
  }
  
  public long getCoverageIndex(String coverageId) {
    return scarpedAPIJNI.OfflineCoverageAPI_getCoverageIndex(swigCPtr, this, coverageId);
  }
  
  public String getCoverageName(String coverageId) {
    return scarpedAPIJNI.OfflineCoverageAPI_getCoverageName__SWIG_0(swigCPtr, this, coverageId);
  }
  
  public String getCoverageName(long coverageIndex) {
    return scarpedAPIJNI.OfflineCoverageAPI_getCoverageName__SWIG_1(swigCPtr, this, coverageIndex);
  }
  
  public CoverageStatus getCoverageStatus(String coverageId) {
    return CoverageStatus.swigToEnum(scarpedAPIJNI.OfflineCoverageAPI_getCoverageStatus__SWIG_0(swigCPtr, this, coverageId));
  }
  
  public CoverageStatus getCoverageStatus(long coverageIndex) {
    return CoverageStatus.swigToEnum(scarpedAPIJNI.OfflineCoverageAPI_getCoverageStatus__SWIG_1(swigCPtr, this, coverageIndex));
  }
  
  public NetworkTransferHandle.TransferError getCoverageError(String coverageId) {
    // Same conversion as for status: an unknown native error code raises IllegalArgumentException
    // from TransferError.swigToEnum.
    return NetworkTransferHandle.TransferError.swigToEnum(scarpedAPIJNI.OfflineCoverageAPI_getCoverageError__SWIG_0(swigCPtr, this, coverageId));
  }
  
  public NetworkTransferHandle.TransferError getCoverageError(long coverageIndex) {
    return NetworkTransferHandle.TransferError.swigToEnum(scarpedAPIJNI.OfflineCoverageAPI_getCoverageError__SWIG_1(swigCPtr, this, coverageIndex));
  }
  
  public boolean isCoverageAvailable(String coverageId) {
    return scarpedAPIJNI.OfflineCoverageAPI_isCoverageAvailable__SWIG_0(swigCPtr, this, coverageId);
  }
  
  public boolean isCoverageAvailable(long coverageIndex) {
    return scarpedAPIJNI.OfflineCoverageAPI_isCoverageAvailable__SWIG_1(swigCPtr, this, coverageIndex);
  }
  
  public String getAssociatedRegion(String coverageId) {
    return scarpedAPIJNI.OfflineCoverageAPI_getAssociatedRegion__SWIG_0(swigCPtr, this, coverageId);
  }
  
  public String getAssociatedRegion(long coverageIndex) {
    return scarpedAPIJNI.OfflineCoverageAPI_getAssociatedRegion__SWIG_1(swigCPtr, this, coverageIndex);
  }
  
  public String getRealAssociatedRegion(String coverageId) {
    return scarpedAPIJNI.OfflineCoverageAPI_getRealAssociatedRegion__SWIG_0(swigCPtr, this, coverageId);
  }
  
  public String getRealAssociatedRegion(long coverageIndex) {
    return scarpedAPIJNI.OfflineCoverageAPI_getRealAssociatedRegion__SWIG_1(swigCPtr, this, coverageIndex);
  }
  
  /**
   * BigInteger carries values beyond the signed long range; compare results with equals or
   * compareTo, not ==.
   */
  public BigInteger getCoverageSize(String coverageId) {
    return scarpedAPIJNI.OfflineCoverageAPI_getCoverageSize__SWIG_0(swigCPtr, this, coverageId);
  }
  
  public BigInteger getCoverageSize(long coverageIndex) {
    return scarpedAPIJNI.OfflineCoverageAPI_getCoverageSize__SWIG_1(swigCPtr, this, coverageIndex);
  }
  
  public BigInteger getCoverageBytesDownloaded(String coverageId) {
    return scarpedAPIJNI.OfflineCoverageAPI_getCoverageBytesDownloaded__SWIG_0(swigCPtr, this, coverageId);
  }
  
  public BigInteger getCoverageBytesDownloaded(long coverageIndex) {
    return scarpedAPIJNI.OfflineCoverageAPI_getCoverageBytesDownloaded__SWIG_1(swigCPtr, this, coverageIndex);
  }
  
  public void downloadCoverage(String coverageId) {
    scarpedAPIJNI.OfflineCoverageAPI_downloadCoverage__SWIG_0(swigCPtr, this, coverageId);
  }
  
  public void downloadCoverage(long coverageIndex) {
    scarpedAPIJNI.OfflineCoverageAPI_downloadCoverage__SWIG_1(swigCPtr, this, coverageIndex);
  }
  
  public void stopCoverageDownload(String coverageId) {
    scarpedAPIJNI.OfflineCoverageAPI_stopCoverageDownload__SWIG_0(swigCPtr, this, coverageId);
  }
  
  public void stopCoverageDownload(long coverageIndex) {
    scarpedAPIJNI.OfflineCoverageAPI_stopCoverageDownload__SWIG_1(swigCPtr, this, coverageIndex);
  }
  
  public void enableCoverage(String coverageID) {
    scarpedAPIJNI.OfflineCoverageAPI_enableCoverage__SWIG_0(swigCPtr, this, coverageID);
  }
  
  public void enableCoverage(long coverageIndex) {
    scarpedAPIJNI.OfflineCoverageAPI_enableCoverage__SWIG_1(swigCPtr, this, coverageIndex);
  }
  
  public void disableCoverage(String coverageID) {
    scarpedAPIJNI.OfflineCoverageAPI_disableCoverage__SWIG_0(swigCPtr, this, coverageID);
  }
  
  public void disableCoverage(long coverageIndex) {
    scarpedAPIJNI.OfflineCoverageAPI_disableCoverage__SWIG_1(swigCPtr, this, coverageIndex);
  }
  
  public void removeCoverage(String coverageId) {
    scarpedAPIJNI.OfflineCoverageAPI_removeCoverage__SWIG_0(swigCPtr, this, coverageId);
  }
  
  public void removeCoverage(long coverageIndex) {
    scarpedAPIJNI.OfflineCoverageAPI_removeCoverage__SWIG_1(swigCPtr, this, coverageIndex);
  }
  
  public boolean isDownloadRunning( ) {
    return scarpedAPIJNI.OfflineCoverageAPI_isDownloadRunning(swigCPtr, this);
  }
  
  /**
   * A null array reaches native code as pointer 0 through getCPtr; the Java array object is passed
   * too so it stays reachable during the call.
   */
  public void setCoverageDownloadPaths(StringArray coverageDownloadPaths) {
    scarpedAPIJNI.OfflineCoverageAPI_setCoverageDownloadPaths__SWIG_0(swigCPtr, this, StringArray.getCPtr(coverageDownloadPaths), coverageDownloadPaths);
  }
  
  /**
   * Takes an opaque native path-vector handle; only its raw pointer is passed, with no Java object
   * alongside it.
   */
  public void setCoverageDownloadPaths(SWIGTYPE_p_std__vectorT_boost__filesystem__path_t coverageDownloadPaths) {
    scarpedAPIJNI.OfflineCoverageAPI_setCoverageDownloadPaths__SWIG_1(swigCPtr, this, SWIGTYPE_p_std__vectorT_boost__filesystem__path_t.getCPtr(coverageDownloadPaths));
  }
  
  public void setOfflineCoverageDownloadListener(OfflineCoverageDownloadCallback cb) {
    // A null cb reaches native code as pointer 0; no field in this class keeps a reference to cb.
    scarpedAPIJNI.OfflineCoverageAPI_setOfflineCoverageDownloadListener(swigCPtr, this, OfflineCoverageDownloadCallback.getCPtr(cb), cb);
  }
  
  /**
   * Native coverage states; the no-argument constructor numbers them in declaration order,
   * Available 0 through NotDownloaded 5.
   */
  public enum CoverageStatus {
    Available,
    Downloading,
    Outdated,
    Dead,
    Error,
    NotDownloaded;
    
    public final int swigValue() {
      return swigValue;
    }
    
    /**
     * Tries position first: for 2, swigValues[2] is Outdated, whose value is 2, so it is returned
     * at once; for 9 the bound check fails, the loop finds no match and the exception is thrown.
     */
    public static CoverageStatus swigToEnum(int swigValue) {
      CoverageStatus[] swigValues = CoverageStatus.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (CoverageStatus swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CoverageStatus.class + " with value " + swigValue);
    }
    
    @SuppressWarnings("unused")
    private CoverageStatus() {
      // Post-increment gives this constant the current counter and readies the next number.
      this.swigValue = SwigNext.next++;
    }
    
    @SuppressWarnings("unused")
    private CoverageStatus(int swigValue) {
      this.swigValue = swigValue;
      // Later constants without an explicit value continue numbering from here.
      SwigNext.next = swigValue+1;
    }
    
    @SuppressWarnings("unused")
    private CoverageStatus(CoverageStatus swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }
    
    private final int swigValue;
    
    /**
     * The counter sits in a nested class because an enum constructor may not read the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
