/*
 * Static entry points that forward straight to scarpedAPIJNI. They cover provider registration
 * calls, getters for native values that mark invalid IDs and coordinates, and the vmin, vmax and
 * cross helpers for several vector types. No state is kept in Java, so each getter reads the
 * native value anew on every call. The vector helpers return new wrappers that own their native
 * result, while getInvalidGeodCoord returns one that does not.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

public class scarpedAPI implements scarpedAPIConstants {
  public static GeodCoordFloat getInvalidGeodCoord() {
    long cPtr = scarpedAPIJNI.InvalidGeodCoord_get();
    // Wrapped with ownership false, so calling delete on the result never frees the native global
    // behind it. Yields null if the native side gives back a zero handle.
    return (cPtr == 0) ? null : new GeodCoordFloat(cPtr, false);
  }

  public static long ceilogb(long n) {
    return scarpedAPIJNI.ceilogb(n);
  }

  public static void registerAssetLoaderAPIProviders() {
    // Each register call takes no arguments and returns nothing; whatever it sets up lives
    // entirely on the native side.
    scarpedAPIJNI.registerAssetLoaderAPIProviders();
  }

  public static void registerConfigurationAPIProviders() {
    scarpedAPIJNI.registerConfigurationAPIProviders();
  }

  public static void registerDisplayInformationAPIProviders() {
    scarpedAPIJNI.registerDisplayInformationAPIProviders();
  }

  public static void registerFlightPlannerAPIProviders() {
    scarpedAPIJNI.registerFlightPlannerAPIProviders();
  }

  public static void registerGeographyAPIProviders() {
    scarpedAPIJNI.registerGeographyAPIProviders();
  }

  public static void registerGeoProcessingAPIProviders() {
    scarpedAPIJNI.registerGeoProcessingAPIProviders();
  }

  public static void registerMenuStructureAPIProviders() {
    scarpedAPIJNI.registerMenuStructureAPIProviders();
  }

  public static void registerNavigationAPIProviders() {
    scarpedAPIJNI.registerNavigationAPIProviders();
  }

  public static String getInvalidOfflineCoverageID() {
    // This sentinel is a String, unlike the numeric sentinels below.
    return scarpedAPIJNI.InvalidOfflineCoverageID_get();
  }

  public static long getInvalidOfflineCoverageIndex() {
    return scarpedAPIJNI.InvalidOfflineCoverageIndex_get();
  }

  public static void registerOfflineCoverageAPIProviders() {
    scarpedAPIJNI.registerOfflineCoverageAPIProviders();
  }

  public static void registerRegionSelectionAPIProviders() {
    scarpedAPIJNI.registerRegionSelectionAPIProviders();
  }

  public static void registerDynamicRegionsAPIProviders() {
    scarpedAPIJNI.registerDynamicRegionsAPIProviders();
  }

  public static void registerServerCommunicationAPIProviders() {
    scarpedAPIJNI.registerServerCommunicationAPIProviders();
  }

  public static BigInteger getInvalidNID() {
    // BigInteger is used because the value is an unsigned 64-bit number that does not fit a Java
    // long.
    return scarpedAPIJNI.InvalidNID_get();
  }

  public static long getInvalidFID() {
    return scarpedAPIJNI.InvalidFID_get();
  }

  public static long getInvalidUID() {
    return scarpedAPIJNI.InvalidUID_get();
  }

  public static long getInvalidGID() {
    return scarpedAPIJNI.InvalidGID_get();
  }

  public static BigInteger getInvalidShapeID() {
    return scarpedAPIJNI.InvalidShapeID_get();
  }

  public static BigInteger getInvalidShapeRenderableID() {
    return scarpedAPIJNI.InvalidShapeRenderableID_get();
  }

  public static void registerShapeDatabaseAPIProviders() {
    scarpedAPIJNI.registerShapeDatabaseAPIProviders();
  }

  public static BigInteger getInvalidShapeId() {
    // Reads a different native global from getInvalidShapeID. The two getters are separate calls,
    // and this code never assumes they return the same value.
    return scarpedAPIJNI.InvalidShapeId_get();
  }

  public static BigInteger getInvalidShapeRenderableId() {
    return scarpedAPIJNI.InvalidShapeRenderableId_get();
  }

  public static void registerRoutingAPIProviders() {
    scarpedAPIJNI.registerRoutingAPIProviders();
  }

  public static void registerNetworkAPIProviders() {
    scarpedAPIJNI.registerNetworkAPIProviders();
  }

  public static void registerMessageBrokerClientAPIProviders() {
    scarpedAPIJNI.registerMessageBrokerClientAPIProviders();
  }

  public static boolean checkForNoErrorJFM(ActionResponse result, SWIGTYPE_p_Json__Value data, SWIGTYPE_p_Json__Value jsonDoc) {
    // Only raw handles are passed for data and jsonDoc, so nothing in this call keeps those
    // wrappers reachable. The caller must hold them until the call returns.
    return scarpedAPIJNI.checkForNoErrorJFM(ActionResponse.getCPtr(result), result, SWIGTYPE_p_Json__Value.getCPtr(data), SWIGTYPE_p_Json__Value.getCPtr(jsonDoc));
  }

  public static int getInvalidRID() {
    return scarpedAPIJNI.InvalidRID_get();
  }

  public static long getInvalidPID() {
    return scarpedAPIJNI.InvalidPID_get();
  }

  public static DSOpenState toOpenState(int code) {
    // Converts the int code from native code into a DSOpenState constant through swigToEnum.
    return DSOpenState.swigToEnum(scarpedAPIJNI.toOpenState(code));
  }

  public static long getInvalidRouteID() {
    return scarpedAPIJNI.InvalidRouteID_get();
  }

  public static BigInteger getInvalidMissionID() {
    return scarpedAPIJNI.InvalidMissionID_get();
  }

  public static BigInteger getInvalidEntityID() {
    return scarpedAPIJNI.InvalidEntityID_get();
  }

  public static int getMINIMUM_VECTOR_OUTPUT_PRECISION() {
    // Like the other getters, this reads the native constant on every call instead of caching it.
    return scarpedAPIJNI.MINIMUM_VECTOR_OUTPUT_PRECISION_get();
  }

  public static void registerShapeLayerAPIProviders() {
    scarpedAPIJNI.registerShapeLayerAPIProviders();
  }

  public static void registerTrackManagerAPIProviders() {
    scarpedAPIJNI.registerTrackManagerAPIProviders();
  }

  public static int getInvalidTrackId() {
    return scarpedAPIJNI.InvalidTrackId_get();
  }

  public static void registerInternationalizationAPIProviders() {
    scarpedAPIJNI.registerInternationalizationAPIProviders();
  }

  public static Vector2f vmin(Vector2f v1, Vector2f v2) {
    // vmin and vmax exist once per vector type, and each overload has its own numbered native
    // entry. Every result is a new owning wrapper, so the caller must release it.
    return new Vector2f(scarpedAPIJNI.vmin__SWIG_3(Vector2f.getCPtr(v1), v1, Vector2f.getCPtr(v2), v2), true);
  }

  public static Vector2f vmax(Vector2f v1, Vector2f v2) {
    return new Vector2f(scarpedAPIJNI.vmax__SWIG_3(Vector2f.getCPtr(v1), v1, Vector2f.getCPtr(v2), v2), true);
  }

  public static Vector3f cross(Vector3f v_in, Vector3f v_in2) {
    // cross is offered only for the three-component types Vector3f, Vector3d and Vector3i. It
    // returns a new owning vector and leaves both inputs untouched on the Java side.
    return new Vector3f(scarpedAPIJNI.cross__SWIG_1(Vector3f.getCPtr(v_in), v_in, Vector3f.getCPtr(v_in2), v_in2), true);
  }

  public static Vector3f vmin(Vector3f v1, Vector3f v2) {
    return new Vector3f(scarpedAPIJNI.vmin__SWIG_4(Vector3f.getCPtr(v1), v1, Vector3f.getCPtr(v2), v2), true);
  }

  public static Vector3f vmax(Vector3f v1, Vector3f v2) {
    return new Vector3f(scarpedAPIJNI.vmax__SWIG_4(Vector3f.getCPtr(v1), v1, Vector3f.getCPtr(v2), v2), true);
  }

  public static Vector4f vmin(Vector4f v1, Vector4f v2) {
    return new Vector4f(scarpedAPIJNI.vmin__SWIG_5(Vector4f.getCPtr(v1), v1, Vector4f.getCPtr(v2), v2), true);
  }

  public static Vector4f vmax(Vector4f v1, Vector4f v2) {
    return new Vector4f(scarpedAPIJNI.vmax__SWIG_5(Vector4f.getCPtr(v1), v1, Vector4f.getCPtr(v2), v2), true);
  }

  public static Vector3d cross(Vector3d v_in, Vector3d v_in2) {
    return new Vector3d(scarpedAPIJNI.cross__SWIG_2(Vector3d.getCPtr(v_in), v_in, Vector3d.getCPtr(v_in2), v_in2), true);
  }

  public static Vector3d vmin(Vector3d v1, Vector3d v2) {
    return new Vector3d(scarpedAPIJNI.vmin__SWIG_6(Vector3d.getCPtr(v1), v1, Vector3d.getCPtr(v2), v2), true);
  }

  public static Vector3d vmax(Vector3d v1, Vector3d v2) {
    return new Vector3d(scarpedAPIJNI.vmax__SWIG_6(Vector3d.getCPtr(v1), v1, Vector3d.getCPtr(v2), v2), true);
  }

  public static Vector4d vmin(Vector4d v1, Vector4d v2) {
    return new Vector4d(scarpedAPIJNI.vmin__SWIG_7(Vector4d.getCPtr(v1), v1, Vector4d.getCPtr(v2), v2), true);
  }

  public static Vector4d vmax(Vector4d v1, Vector4d v2) {
    return new Vector4d(scarpedAPIJNI.vmax__SWIG_7(Vector4d.getCPtr(v1), v1, Vector4d.getCPtr(v2), v2), true);
  }

  public static Vector2i vmin(Vector2i v1, Vector2i v2) {
    return new Vector2i(scarpedAPIJNI.vmin__SWIG_8(Vector2i.getCPtr(v1), v1, Vector2i.getCPtr(v2), v2), true);
  }

  public static Vector2i vmax(Vector2i v1, Vector2i v2) {
    return new Vector2i(scarpedAPIJNI.vmax__SWIG_8(Vector2i.getCPtr(v1), v1, Vector2i.getCPtr(v2), v2), true);
  }

  public static Vector3i cross(Vector3i v_in, Vector3i v_in2) {
    return new Vector3i(scarpedAPIJNI.cross__SWIG_3(Vector3i.getCPtr(v_in), v_in, Vector3i.getCPtr(v_in2), v_in2), true);
  }

  public static Vector3i vmin(Vector3i v1, Vector3i v2) {
    return new Vector3i(scarpedAPIJNI.vmin__SWIG_9(Vector3i.getCPtr(v1), v1, Vector3i.getCPtr(v2), v2), true);
  }

  public static Vector3i vmax(Vector3i v1, Vector3i v2) {
    return new Vector3i(scarpedAPIJNI.vmax__SWIG_9(Vector3i.getCPtr(v1), v1, Vector3i.getCPtr(v2), v2), true);
  }

}
