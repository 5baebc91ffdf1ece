/*
 * Exposes a native geography object that converts positions between UTM, GK, geodetic
 * latitude/longitude and Cartesian forms, and reports two datum handles. Results built by native
 * code come back as owned Vector3d or GeodCoordDouble wrappers. The boolean methods can return
 * coordinates only through arrays the caller passes in. The no-argument constructor creates and
 * owns the native object, and delete() or finalize() releases it.
 */
package de.jalmetix.scarpedAPI;

public class GeographyAPI {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected GeographyAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GeographyAPI obj) {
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
        scarpedAPIJNI.delete_GeographyAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GeographyAPI() {
    this(scarpedAPIJNI.new_GeographyAPI(), true);
  }

  public SWIGTYPE_p_trDatum getGeodeticDatum() {
    // The datum handle is wrapped with ownership false and without a null check, so it is only a
    // view and deleting it frees nothing.
    return new SWIGTYPE_p_trDatum(scarpedAPIJNI.GeographyAPI_getGeodeticDatum(swigCPtr, this), false);
  }

  public SWIGTYPE_p_trDatum getRenderSpaceDatum() {
    return new SWIGTYPE_p_trDatum(scarpedAPIJNI.GeographyAPI_getRenderSpaceDatum(swigCPtr, this), false);
  }

  public Vector3d transformUTMtoCartesian(Vector3d utm, long utm_zone) {
    // The returned vector is owned by its new wrapper and freed by that wrapper's delete() or
    // finalize().
    return new Vector3d(scarpedAPIJNI.GeographyAPI_transformUTMtoCartesian(swigCPtr, this, Vector3d.getCPtr(utm), utm, utm_zone), true);
  }

  public GeodCoordDouble transformUTMtoGeodetic(Vector3d utm, long utm_zone) {
    return new GeodCoordDouble(scarpedAPIJNI.GeographyAPI_transformUTMtoGeodetic(swigCPtr, this, Vector3d.getCPtr(utm), utm, utm_zone), true);
  }

  /**
   * Java lets this method return only the boolean, so coordinates and the zone can come back only
   * through the three arrays, which the caller reads after the call.
   */
  public boolean transformGeodeticToUTM(double lat, double lon, double[] utmx, double[] utmy, long[] utm_zone) {
    return scarpedAPIJNI.GeographyAPI_transformGeodeticToUTM(swigCPtr, this, lat, lon, utmx, utmy, utm_zone);
  }

  public GeodCoordDouble transformGKtoGeodetic(double gkx_in, double gky_in) {
    return new GeodCoordDouble(scarpedAPIJNI.GeographyAPI_transformGKtoGeodetic(swigCPtr, this, gkx_in, gky_in), true);
  }

  /**
   * The GK x and y can come back only through the two arrays; a null geodCoord is sent as pointer
   * 0 by getCPtr.
   */
  public boolean transformGeodeticToGK(GeodCoordDouble geodCoord, double[] gkx, double[] gky) {
    return scarpedAPIJNI.GeographyAPI_transformGeodeticToGK(swigCPtr, this, GeodCoordDouble.getCPtr(geodCoord), geodCoord, gkx, gky);
  }

  public Vector3d transformGeodeticToCartesian(double lat, double lon, double height) {
    return new Vector3d(scarpedAPIJNI.GeographyAPI_transformGeodeticToCartesian__SWIG_0(swigCPtr, this, lat, lon, height), true);
  }

  /**
   * Overload without a height argument; it calls a separate native entry point.
   */
  public Vector3d transformGeodeticToCartesian(double lat, double lon) {
    return new Vector3d(scarpedAPIJNI.GeographyAPI_transformGeodeticToCartesian__SWIG_1(swigCPtr, this, lat, lon), true);
  }

  /**
   * Unlike transformGeodeticToUTM, the caller chooses the zone and hemisphere here, and only the x
   * and y values can come back, through the arrays.
   */
  public boolean transformGeodeticToSpecificUTMZone(double lat, double lon, long utm_zone, boolean utm_south, double[] utmx, double[] utmy) {
    return scarpedAPIJNI.GeographyAPI_transformGeodeticToSpecificUTMZone(swigCPtr, this, lat, lon, utm_zone, utm_south, utmx, utmy);
  }

}
