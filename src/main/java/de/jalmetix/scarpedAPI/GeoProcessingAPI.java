/*
 * Offers geometric helpers on native line strings and coordinates: resampling geographic or
 * Cartesian point lists, projecting a line string onto a height field, and reading a height, a
 * geoid-corrected height or a grid value at a point. Every call forwards this object's native
 * address plus the arguments' addresses to scarpedAPIJNI. Line-string and Cartesian results come
 * back in new wrappers that own their native memory, while the scalar lookups return a boolean and
 * hand over a float array.
 */
package de.jalmetix.scarpedAPI;

public class GeoProcessingAPI {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected GeoProcessingAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GeoProcessingAPI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_GeoProcessingAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Arguments are passed by address via getCPtr, so a null line string arrives as 0. The result
   * wrapper owns what the native call returns and frees it on delete or collection.
   */
  public SWIGTYPE_p_boost__shared_ptrT_ResidentLineString3T_float_t_t sampleLineString(SWIGTYPE_p_LineString3T_float_t linestring, float maxStep, int targetPoints) {
    return new SWIGTYPE_p_boost__shared_ptrT_ResidentLineString3T_float_t_t(scarpedAPIJNI.GeoProcessingAPI_sampleLineString__SWIG_0(swigCPtr, this, SWIGTYPE_p_LineString3T_float_t.getCPtr(linestring), maxStep, targetPoints), true);
  }

  /**
   * The shorter overloads call separate native entry points without the omitted parameters instead
   * of filling in a Java default, so any default value is chosen on the native side.
   */
  public SWIGTYPE_p_boost__shared_ptrT_ResidentLineString3T_float_t_t sampleLineString(SWIGTYPE_p_LineString3T_float_t linestring, float maxStep) {
    return new SWIGTYPE_p_boost__shared_ptrT_ResidentLineString3T_float_t_t(scarpedAPIJNI.GeoProcessingAPI_sampleLineString__SWIG_1(swigCPtr, this, SWIGTYPE_p_LineString3T_float_t.getCPtr(linestring), maxStep), true);
  }

  public Vector3fArray sampleCartesianLineString(Vector3fArray cartesianPoints, float maxStep, int targetPoints) {
    // The Java array object is passed along with its address, which keeps it reachable for the
    // length of the native call.
    return new Vector3fArray(scarpedAPIJNI.GeoProcessingAPI_sampleCartesianLineString__SWIG_0(swigCPtr, this, Vector3fArray.getCPtr(cartesianPoints), cartesianPoints, maxStep, targetPoints), true);
  }

  public Vector3fArray sampleCartesianLineString(Vector3fArray cartesianPoints, float maxStep) {
    return new Vector3fArray(scarpedAPIJNI.GeoProcessingAPI_sampleCartesianLineString__SWIG_1(swigCPtr, this, Vector3fArray.getCPtr(cartesianPoints), cartesianPoints, maxStep), true);
  }

  public SWIGTYPE_p_boost__shared_ptrT_ResidentLineString3T_float_t_t projectOntoHeightfield(SWIGTYPE_p_LineString3T_float_t linestring, float zScale, float noprojectThreshold) {
    return new SWIGTYPE_p_boost__shared_ptrT_ResidentLineString3T_float_t_t(scarpedAPIJNI.GeoProcessingAPI_projectOntoHeightfield__SWIG_0(swigCPtr, this, SWIGTYPE_p_LineString3T_float_t.getCPtr(linestring), zScale, noprojectThreshold), true);
  }

  public SWIGTYPE_p_boost__shared_ptrT_ResidentLineString3T_float_t_t projectOntoHeightfield(SWIGTYPE_p_LineString3T_float_t linestring, float zScale) {
    return new SWIGTYPE_p_boost__shared_ptrT_ResidentLineString3T_float_t_t(scarpedAPIJNI.GeoProcessingAPI_projectOntoHeightfield__SWIG_1(swigCPtr, this, SWIGTYPE_p_LineString3T_float_t.getCPtr(linestring), zScale), true);
  }

  public SWIGTYPE_p_boost__shared_ptrT_ResidentLineString3T_float_t_t projectOntoHeightfield(SWIGTYPE_p_LineString3T_float_t linestring) {
    return new SWIGTYPE_p_boost__shared_ptrT_ResidentLineString3T_float_t_t(scarpedAPIJNI.GeoProcessingAPI_projectOntoHeightfield__SWIG_2(swigCPtr, this, SWIGTYPE_p_LineString3T_float_t.getCPtr(linestring)), true);
  }

  /**
   * height is handed over as an array so the native side can write a float back through it. When
   * the shorter overload is used, handling of the collision offset is left entirely to the native
   * call.
   */
  public boolean getHeightFieldSample(GeodCoordFloat geod, float[] height, boolean withCollisionOffset) {
    return scarpedAPIJNI.GeoProcessingAPI_getHeightFieldSample__SWIG_0(swigCPtr, this, GeodCoordFloat.getCPtr(geod), geod, height, withCollisionOffset);
  }

  public boolean getHeightFieldSample(GeodCoordFloat geod, float[] height) {
    return scarpedAPIJNI.GeoProcessingAPI_getHeightFieldSample__SWIG_1(swigCPtr, this, GeodCoordFloat.getCPtr(geod), geod, height);
  }

  public boolean getGeoidCorrectedHeight(GeodCoordHFloat geod, float[] height) {
    return scarpedAPIJNI.GeoProcessingAPI_getGeoidCorrectedHeight(swigCPtr, this, GeodCoordHFloat.getCPtr(geod), geod, height);
  }

  public boolean getValueFromGrid(GeodCoordFloat geod, String pathToFile, float[] value) {
    return scarpedAPIJNI.GeoProcessingAPI_getValueFromGrid(swigCPtr, this, GeodCoordFloat.getCPtr(geod), geod, pathToFile, value);
  }

}
