package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

/**
 * Static JNI entry points for the native map library. Each method binds to a native symbol built
 * from the package, class and method name, so renaming or moving any of them breaks linking with
 * UnsatisfiedLinkError. The native library must be loaded before the first call.
 */
public class scarpedAPIJNI {
  /**
   * Instance calls pass the raw native address and the Java proxy that owns it. The proxy argument
   * keeps the proxy reachable until the call returns, so its finalizer cannot free the native
   * object mid-call.
   */
  public final static native void NavigationAPI_submitSingleTapGesture(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3);
  public final static native void NavigationAPI_submitTwoFingerDragGesture(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);
  public final static native void NavigationAPI_submitTwoFingerRotateGesture(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, float jarg4, float jarg5);
  public final static native void NavigationAPI_submitMouseWheelEvent(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3);
  public final static native void NavigationAPI_submitPinchZoomGesture(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9, float jarg10);
  public final static native void NavigationAPI_submitMouseMoveEvent(long jarg1, NavigationAPI jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6);
  /**
   * The boolean result reports whether the mode switch happened.
   */
  public final static native boolean NavigationAPI_switchNavigationMode(long jarg1, NavigationAPI jarg1_, int jarg2);
  public final static native boolean NavigationAPI_switchToDefaultNavigationMode(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_turnNorth(long jarg1, NavigationAPI jarg1_);
  public final static native void NavigationAPI_turnToHeading(long jarg1, NavigationAPI jarg1_, float jarg2);
  public final static native boolean NavigationAPI_updateCamera(long jarg1, NavigationAPI jarg1_);
  public final static native String NetworkAPI_getMd5Sum(long jarg1, NetworkAPI jarg1_, String jarg2);
  /**
   * The callback is passed as address plus proxy. SWIG_1 takes one extra string argument before
   * the callback's address.
   */
  public final static native void NetworkAPI_checkIfUpdateAvailableAsync__SWIG_0(long jarg1, NetworkAPI jarg1_, String jarg2, String jarg3, long jarg4, NetworkRequestsCallback jarg5);
  public final static native void NetworkAPI_checkIfUpdateAvailableAsync__SWIG_1(long jarg1, NetworkAPI jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, NetworkRequestsCallback jarg6);
  /**
   * The queueHTTPGet overloads form a ladder of trailing default arguments. SWIG_0 takes the URL,
   * a float and two flags, SWIG_1 drops the last flag, SWIG_2 drops both flags and SWIG_3 takes
   * only the URL. Omitted values take the native defaults. Each returns the address of a native
   * result object.
   */
  public final static native long NetworkAPI_queueHTTPGet__SWIG_0(long jarg1, NetworkAPI jarg1_, String jarg2, float jarg3, boolean jarg4, boolean jarg5);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_1(long jarg1, NetworkAPI jarg1_, String jarg2, float jarg3, boolean jarg4);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_2(long jarg1, NetworkAPI jarg1_, String jarg2, float jarg3);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_3(long jarg1, NetworkAPI jarg1_, String jarg2);
  /**
   * Same ladder with an extra leading string after the URL, from four trailing arguments down to
   * two.
   */
  public final static native long NetworkAPI_queueHTTPGet__SWIG_4(long jarg1, NetworkAPI jarg1_, String jarg2, String jarg3, float jarg4, boolean jarg5, boolean jarg6);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_5(long jarg1, NetworkAPI jarg1_, String jarg2, String jarg3, float jarg4, boolean jarg5);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_6(long jarg1, NetworkAPI jarg1_, String jarg2, String jarg3, float jarg4);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_7(long jarg1, NetworkAPI jarg1_, String jarg2, String jarg3);
  /**
   * Header-style variants: a StringPairArray passed as address plus proxy, with the same ladder of
   * float and two flags. SWIG_12 to SWIG_15 add a string after the array.
   */
  public final static native long NetworkAPI_queueHTTPGet__SWIG_8(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_, float jarg4, boolean jarg5, boolean jarg6);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_9(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_, float jarg4, boolean jarg5);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_10(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_, float jarg4);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_11(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_12(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_, String jarg4, float jarg5, boolean jarg6, boolean jarg7);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_13(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_, String jarg4, float jarg5, boolean jarg6);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_14(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_, String jarg4, float jarg5);
  public final static native long NetworkAPI_queueHTTPGet__SWIG_15(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, StringPairArray jarg3_, String jarg4);
  public final static native void NetworkAPI_enableProxy(long jarg1, NetworkAPI jarg1_, String jarg2, long jarg3, String jarg4, String jarg5);
  public final static native void NetworkAPI_disableProxy(long jarg1, NetworkAPI jarg1_);
  public final static native boolean NetworkAPI_isProxyEnabled(long jarg1, NetworkAPI jarg1_);
  /**
   * Links a Java callback object to its native director so native code can call the Java
   * overrides. mem_own sets which side frees the native object, and weak_global sets whether the
   * native side holds only a weak JNI reference, which lets the Java object be collected while
   * native code still points at it.
   */
  public final static native void NetworkRequestsCallback_director_connect(NetworkRequestsCallback obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Moves ownership of the native callback between Java and native code. take_or_release must
   * match who later deletes it, otherwise the object is freed twice or never.
   */
  public final static native void NetworkRequestsCallback_change_ownership(NetworkRequestsCallback obj, long cptr, boolean take_or_release);
  public final static native void NetworkRequestsCallback_onFileUpdateCheckComplete(long jarg1, NetworkRequestsCallback jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, int jarg6);
  public final static native boolean NetworkTransferHandle_isTransferCancelled(long jarg1, NetworkTransferHandle jarg1_);
  public final static native boolean NetworkTransferHandle_hasTransferFinished(long jarg1, NetworkTransferHandle jarg1_);
  public final static native boolean NetworkTransferHandle_hasTransferFailed(long jarg1, NetworkTransferHandle jarg1_);
  public final static native boolean NetworkTransferHandle_hasTargetFile(long jarg1, NetworkTransferHandle jarg1_);
  public final static native long NetworkTransferHandle_getRequestFileSize(long jarg1, NetworkTransferHandle jarg1_);
  /**
   * Returned as BigInteger because Java has no unsigned 64-bit type. Values above Long.MAX_VALUE
   * would turn negative in a long.
   */
  public final static native BigInteger NetworkTransferHandle_getTotalBytesToBeTransmitted(long jarg1, NetworkTransferHandle jarg1_);
  public final static native BigInteger NetworkTransferHandle_getTransmittedBytes(long jarg1, NetworkTransferHandle jarg1_);
  public final static native int NetworkTransferHandle_getErrorCode(long jarg1, NetworkTransferHandle jarg1_);
  /**
   * A CRC32 spans 0 to 4294967295, which would overflow int. It is returned in a long so it never
   * comes back negative.
   */
  public final static native long NetworkTransferHandle_getCRC32(long jarg1, NetworkTransferHandle jarg1_);
  public final static native float NetworkTransferHandle_getProgress(long jarg1, NetworkTransferHandle jarg1_);
  public final static native String NetworkTransferHandle_getURL(long jarg1, NetworkTransferHandle jarg1_);
  public final static native String NetworkTransferHandle_getTargetFileName(long jarg1, NetworkTransferHandle jarg1_);
  public final static native void NetworkTransferHandle_cancelTransfer(long jarg1, NetworkTransferHandle jarg1_);
  /**
   * The boolean result reports the native outcome of finishing the transfer.
   */
  public final static native boolean NetworkTransferHandle_finishTransfer(long jarg1, NetworkTransferHandle jarg1_);
  public final static native boolean NetworkTransferHandle_hasTransferSucceeded(long jarg1, NetworkTransferHandle jarg1_);
  /**
   * The slot is passed as a bare address with no proxy. Nothing on the Java side keeps its owner
   * alive, so the caller must keep the slot's memory valid for as long as it stays connected. The
   * returned long is a native address.
   */
  public final static native long NetworkTransferHandle_connectTransferCompleteSlot(long jarg1, NetworkTransferHandle jarg1_, long jarg2);
  public final static native long NetworkTransferHandle_connectTransferErrorSlot(long jarg1, NetworkTransferHandle jarg1_, long jarg2);
  /**
   * Returns a native address for the transfer's data, not a copy. It must be wrapped before use.
   */
  public final static native long NetworkTransferHandle_getData(long jarg1, NetworkTransferHandle jarg1_);
  /**
   * Sentinel values live in native code and are read on each call. Compare results against these
   * getters, not against copied literals.
   */
  public final static native String OfflineCoverageAPI_InvalidOfflineCoverageID_get();
  /**
   * Numeric sentinel that index lookups are compared against, for example a getCoverageIndex
   * result.
   */
  public final static native long OfflineCoverageAPI_InvalidOfflineCoverageIndex_get();
  /**
   * Each coverage operation comes as a pair: SWIG_0 selects by string ID and SWIG_1 by numeric
   * index. getCoverageIndex and getCoverageID convert between the two.
   */
  public final static native void OfflineCoverageAPI_disableCoverage__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native void OfflineCoverageAPI_disableCoverage__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native void OfflineCoverageAPI_downloadCoverage__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native void OfflineCoverageAPI_downloadCoverage__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native void OfflineCoverageAPI_enableCoverage__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native void OfflineCoverageAPI_enableCoverage__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native String OfflineCoverageAPI_getAssociatedRegion__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native String OfflineCoverageAPI_getAssociatedRegion__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native BigInteger OfflineCoverageAPI_getCoverageBytesDownloaded__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native BigInteger OfflineCoverageAPI_getCoverageBytesDownloaded__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native long OfflineCoverageAPI_getCoverageCount(long jarg1, OfflineCoverageAPI jarg1_);
  public final static native int OfflineCoverageAPI_getCoverageError__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native int OfflineCoverageAPI_getCoverageError__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native String OfflineCoverageAPI_getCoverageID(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native long OfflineCoverageAPI_getCoverageIndex(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native String OfflineCoverageAPI_getCoverageName__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native String OfflineCoverageAPI_getCoverageName__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native BigInteger OfflineCoverageAPI_getCoverageSize__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native BigInteger OfflineCoverageAPI_getCoverageSize__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native int OfflineCoverageAPI_getCoverageStatus__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native int OfflineCoverageAPI_getCoverageStatus__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native int OfflineCoverageAPI_getIndexStatus(long jarg1, OfflineCoverageAPI jarg1_);
  public final static native int OfflineCoverageAPI_getObsoleteCoverageCount(long jarg1, OfflineCoverageAPI jarg1_);
  public final static native String OfflineCoverageAPI_getRealAssociatedRegion__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native String OfflineCoverageAPI_getRealAssociatedRegion__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native boolean OfflineCoverageAPI_isCoverageAvailable__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native boolean OfflineCoverageAPI_isCoverageAvailable__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native boolean OfflineCoverageAPI_isDownloadRunning(long jarg1, OfflineCoverageAPI jarg1_);
  public final static native void OfflineCoverageAPI_loadLocalIndex__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  /**
   * Overload without a path, using the native default argument.
   */
  public final static native void OfflineCoverageAPI_loadLocalIndex__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_);
  public final static native void OfflineCoverageAPI_removeCoverage__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native void OfflineCoverageAPI_removeCoverage__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native void OfflineCoverageAPI_removeObsoleteCoverages(long jarg1, OfflineCoverageAPI jarg1_);
  public final static native void OfflineCoverageAPI_requestIndex(long jarg1, OfflineCoverageAPI jarg1_);
  public final static native void OfflineCoverageAPI_setCoverageDownloadPaths__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, long jarg2, StringArray jarg2_);
  /**
   * Overload without the StringArray argument, relying on the native default.
   */
  public final static native void OfflineCoverageAPI_setCoverageDownloadPaths__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  /**
   * The listener is passed as address plus proxy. Its lifetime on the native side depends on the
   * ownership set through the callback's director connection.
   */
  public final static native void OfflineCoverageAPI_setOfflineCoverageDownloadListener(long jarg1, OfflineCoverageAPI jarg1_, long jarg2, OfflineCoverageDownloadCallback jarg2_);
  public final static native void OfflineCoverageAPI_stopCoverageDownload__SWIG_0(long jarg1, OfflineCoverageAPI jarg1_, String jarg2);
  public final static native void OfflineCoverageAPI_stopCoverageDownload__SWIG_1(long jarg1, OfflineCoverageAPI jarg1_, long jarg2);
  public final static native void OfflineCoverageDownloadCallback_change_ownership(OfflineCoverageDownloadCallback obj, long cptr, boolean take_or_release);
  public final static native void OfflineCoverageDownloadCallback_director_connect(OfflineCoverageDownloadCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void OfflineCoverageDownloadCallback_onDownloadComplete(long jarg1, OfflineCoverageDownloadCallback jarg1_, long jarg2);
  /**
   * Calls the native base-class implementation directly instead of dispatching back through the
   * Java override. A Java subclass that forwards to its super method needs this path, or the call
   * would loop between Java and native code.
   */
  public final static native void OfflineCoverageDownloadCallback_onDownloadCompleteSwigExplicitOfflineCoverageDownloadCallback(long jarg1, OfflineCoverageDownloadCallback jarg1_, long jarg2);
  public final static native void OfflineCoverageDownloadCallback_onDownloadError(long jarg1, OfflineCoverageDownloadCallback jarg1_, long jarg2);
  public final static native void OfflineCoverageDownloadCallback_onDownloadErrorSwigExplicitOfflineCoverageDownloadCallback(long jarg1, OfflineCoverageDownloadCallback jarg1_, long jarg2);
  /**
   * Also a BigInteger because the native value is an unsigned 64-bit number.
   */
  public final static native BigInteger OpenInvite_original_nid_get(long jarg1, OpenInvite jarg1_);
  public final static native void OpenInvite_original_nid_set(long jarg1, OpenInvite jarg1_, BigInteger jarg2);
  /**
   * Returned as long, which holds an unsigned 32-bit value without sign wrap.
   */
  public final static native long OpenInvite_sharer_uid_get(long jarg1, OpenInvite jarg1_);
  public final static native void OpenInvite_sharer_uid_set(long jarg1, OpenInvite jarg1_, long jarg2);
  public final static native String OpenInvite_sharer_name_get(long jarg1, OpenInvite jarg1_);
  public final static native void OpenInvite_sharer_name_set(long jarg1, OpenInvite jarg1_, String jarg2);
  public final static native String OpenInvite_track_name_get(long jarg1, OpenInvite jarg1_);
  public final static native void OpenInvite_track_name_set(long jarg1, OpenInvite jarg1_, String jarg2);
  public final static native void OpenStatesUpdateCallback_onOpenStatesUpdate(long jarg1, OpenStatesUpdateCallback jarg1_);
  /**
   * The element is passed as address plus proxy. The proxy argument keeps the element's Java
   * wrapper reachable during the copy into the array.
   */
  public final static native void OrderGroupArray_set(long jarg1, OrderGroupArray jarg1_, int jarg2, long jarg3, ShapeDatabaseAPI.OrderGroup jarg3_);
  /**
   * Element index is an int while size and capacity are longs. Indexes past Integer.MAX_VALUE
   * cannot be reached through get or set.
   */
  public final static native long OrderGroupArray_get(long jarg1, OrderGroupArray jarg1_, int jarg2);
  public final static native long OrderGroupArray_size(long jarg1, OrderGroupArray jarg1_);
  public final static native long OrderGroupArray_capacity(long jarg1, OrderGroupArray jarg1_);
  public final static native void OrderGroupArray_reserve(long jarg1, OrderGroupArray jarg1_, long jarg2);
  public final static native boolean OrderGroupArray_isEmpty(long jarg1, OrderGroupArray jarg1_);
  public final static native void OrderGroupArray_clear(long jarg1, OrderGroupArray jarg1_);
  public final static native void OrderGroupArray_add(long jarg1, OrderGroupArray jarg1_, long jarg2, ShapeDatabaseAPI.OrderGroup jarg2_);
  public final static native void POIArray_set(long jarg1, POIArray jarg1_, int jarg2, long jarg3, POISearchServerRequests.POI jarg3_);
  public final static native long POIArray_get(long jarg1, POIArray jarg1_, int jarg2);
  public final static native long POIArray_size(long jarg1, POIArray jarg1_);
  public final static native long POIArray_capacity(long jarg1, POIArray jarg1_);
  public final static native void POIArray_reserve(long jarg1, POIArray jarg1_, long jarg2);
  public final static native boolean POIArray_isEmpty(long jarg1, POIArray jarg1_);
  public final static native void POIArray_clear(long jarg1, POIArray jarg1_);
  public final static native void POIArray_add(long jarg1, POIArray jarg1_, long jarg2, POISearchServerRequests.POI jarg2_);
  public final static native void POISearchServerRequestsCallback_director_connect(POISearchServerRequestsCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void POISearchServerRequestsCallback_change_ownership(POISearchServerRequestsCallback obj, long cptr, boolean take_or_release);
  /**
   * Both the result and the POI array arrive as address plus proxy pairs.
   */
  public final static native void POISearchServerRequestsCallback_onQueriedPOIs(long jarg1, POISearchServerRequestsCallback jarg1_, long jarg2, POISearchServerRequests.ResultBase jarg2_, long jarg3, POIArray jarg3_);
  public final static native int POISearchServerRequests_ResultBase_code_get(long jarg1, POISearchServerRequests.ResultBase jarg1_);
  public final static native void POISearchServerRequests_ResultBase_code_set(long jarg1, POISearchServerRequests.ResultBase jarg1_, int jarg2);
  public final static native String POISearchServerRequests_ResultBase_errorMessage_get(long jarg1, POISearchServerRequests.ResultBase jarg1_);
  public final static native void POISearchServerRequests_ResultBase_errorMessage_set(long jarg1, POISearchServerRequests.ResultBase jarg1_, String jarg2);
  public final static native String POISearchServerRequests_ResultBase_errorString_get(long jarg1, POISearchServerRequests.ResultBase jarg1_);
  public final static native void POISearchServerRequests_ResultBase_errorString_set(long jarg1, POISearchServerRequests.ResultBase jarg1_, String jarg2);
  public final static native long POISearchServerRequests_ResultQueryPOIs_pois_get(long jarg1, POISearchServerRequests.ResultQueryPOIs jarg1_);
  /**
   * Setting the field copies from the given array's native address. The proxy argument keeps that
   * array alive during the copy.
   */
  public final static native void POISearchServerRequests_ResultQueryPOIs_pois_set(long jarg1, POISearchServerRequests.ResultQueryPOIs jarg1_, long jarg2, POIArray jarg2_);
  /**
   * Converts a derived-class address into its base-class address. The two can differ under
   * multiple inheritance, so a derived address must never be reused as a base address without this
   * step.
   */
  public final static native long POISearchServerRequests_ResultQueryPOIs_SWIGUpcast(long jarg1);
  /**
   * Same conversion for an object held through a native smart pointer. The returned long addresses
   * the smart-pointer wrapper, not the bare object.
   */
  public final static native long POISearchServerRequests_SWIGSmartPtrUpcast(long jarg1);
  /**
   * Synchronous query. Returns the address of a native result that must be wrapped before its
   * fields are read.
   */
  public final static native long POISearchServerRequests_queryPOIs(long jarg1, POISearchServerRequests jarg1_, String jarg2);
  /**
   * Asynchronous variant. Results arrive through the callback's onQueriedPOIs, on whatever thread
   * the native side uses.
   */
  public final static native void POISearchServerRequests_queryPOIsAsync(long jarg1, POISearchServerRequests jarg1_, String jarg2, long jarg3, POISearchServerRequestsCallback jarg3_);
  public final static native long POISearchServerRequests_POI_gid_get(long jarg1, POISearchServerRequests.POI jarg1_);
  public final static native void POISearchServerRequests_POI_gid_set(long jarg1, POISearchServerRequests.POI jarg1_, long jarg2);
  public final static native String POISearchServerRequests_POI_icon_get(long jarg1, POISearchServerRequests.POI jarg1_);
  public final static native void POISearchServerRequests_POI_icon_set(long jarg1, POISearchServerRequests.POI jarg1_, String jarg2);
  public final static native String POISearchServerRequests_POI_name_get(long jarg1, POISearchServerRequests.POI jarg1_);
  public final static native void POISearchServerRequests_POI_name_set(long jarg1, POISearchServerRequests.POI jarg1_, String jarg2);
  public final static native String POISearchServerRequests_POI_country_get(long jarg1, POISearchServerRequests.POI jarg1_);
  public final static native void POISearchServerRequests_POI_country_set(long jarg1, POISearchServerRequests.POI jarg1_, String jarg2);
  public final static native String POISearchServerRequests_POI_region_get(long jarg1, POISearchServerRequests.POI jarg1_);
  public final static native void POISearchServerRequests_POI_region_set(long jarg1, POISearchServerRequests.POI jarg1_, String jarg2);
  public final static native long POISearchServerRequests_POI_coordinate_get(long jarg1, POISearchServerRequests.POI jarg1_);
  /**
   * The coordinate is passed by native address. The proxy argument keeps its wrapper reachable
   * until the call returns.
   */
  public final static native void POISearchServerRequests_POI_coordinate_set(long jarg1, POISearchServerRequests.POI jarg1_, long jarg2, GeodCoordFloat jarg2_);
  public final static native void POISearchServerRequests_abortAllTransfers(long jarg1, POISearchServerRequests jarg1_);
  public final static native void PathConditionArray_set(long jarg1, PathConditionArray jarg1_, int jarg2, long jarg3, ShapeDatabaseAPI.path_condition_t jarg3_);
  public final static native long PathConditionArray_get(long jarg1, PathConditionArray jarg1_, int jarg2);
  public final static native long PathConditionArray_size(long jarg1, PathConditionArray jarg1_);
  public final static native long PathConditionArray_capacity(long jarg1, PathConditionArray jarg1_);
  public final static native void PathConditionArray_reserve(long jarg1, PathConditionArray jarg1_, long jarg2);
  public final static native boolean PathConditionArray_isEmpty(long jarg1, PathConditionArray jarg1_);
  public final static native void PathConditionArray_clear(long jarg1, PathConditionArray jarg1_);
  public final static native void PathConditionArray_add(long jarg1, PathConditionArray jarg1_, long jarg2, ShapeDatabaseAPI.path_condition_t jarg2_);
  public final static native void PathConditionRenderableArray_set(long jarg1, PathConditionRenderableArray jarg1_, int jarg2, long jarg3, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg3_);
  public final static native long PathConditionRenderableArray_get(long jarg1, PathConditionRenderableArray jarg1_, int jarg2);
  public final static native long PathConditionRenderableArray_size(long jarg1, PathConditionRenderableArray jarg1_);
  public final static native long PathConditionRenderableArray_capacity(long jarg1, PathConditionRenderableArray jarg1_);
  public final static native void PathConditionRenderableArray_reserve(long jarg1, PathConditionRenderableArray jarg1_, long jarg2);
  public final static native boolean PathConditionRenderableArray_isEmpty(long jarg1, PathConditionRenderableArray jarg1_);
  public final static native void PathConditionRenderableArray_clear(long jarg1, PathConditionRenderableArray jarg1_);
  public final static native void PathConditionRenderableArray_add(long jarg1, PathConditionRenderableArray jarg1_, long jarg2, ShapeDatabaseAPI.path_condition_t.path_condition_renderable_t jarg2_);
  /**
   * Enum values are fetched from native code rather than fixed in Java, so the Java side follows
   * any renumbering on the native side.
   */
  public final static native int PathConditionStatus_green_get();
  public final static native int PathConditionStatus_red_and_blocked_get();
  public final static native int PathConditionStatus_red_get();
  public final static native int PathConditionStatus_unknown_get();
  public final static native int PathConditionStatus_yellow_get();
  /**
   * Folder identifiers are also read from native code. They are meant to be passed back to native
   * calls, not stored across library builds.
   */
  public final static native int PathConfig_TerrainFolder_get();
  public final static native int PathConfig_MeshFolder_get();
  public final static native int PathConfig_CADMeshFolder_get();
  public final static native int PathConfig_ImageFolder_get();
  public final static native int PathConfig_FontFolder_get();
  public final static native int PathConfig_PrivateFontFolder_get();
  public final static native int PathConfig_HtmlFolder_get();
  public final static native int PathConfig_ShapeFolder_get();
  public final static native int PathConfig_OverViewMapFolder_get();
  /**
   * Returns a native address, not a Java string. The caller must wrap it in the matching proxy
   * before use. SWIG_1 omits the string argument and uses the native default.
   */
  public final static native long PathConfig_getApplicationDataPath__SWIG_0(long jarg1, PathConfig jarg1_, String jarg2);
  public final static native long PathConfig_getApplicationDataPath__SWIG_1(long jarg1, PathConfig jarg1_);
  public final static native long PathConfig_getApplicationCachePath(long jarg1, PathConfig jarg1_);
  public final static native long PathConfig_getApplicationExecutablePath(long jarg1, PathConfig jarg1_);
  public final static native long PathConfig_getAssetPath(long jarg1, PathConfig jarg1_);
}
