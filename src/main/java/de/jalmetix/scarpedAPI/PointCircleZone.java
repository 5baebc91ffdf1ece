/*
 * Wraps a native zone record holding a position, elevation, radius, text and an added-at date.
 * Every accessor reads or writes the native field through scarpedAPIJNI, so nothing is cached on
 * the Java side. Its public constructors create the record and own it, and delete() releases it
 * once.
 */
package de.jalmetix.scarpedAPI;

public class PointCircleZone {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected PointCircleZone(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PointCircleZone obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before freeing and zeroes the address after, so a second call, including one
   * from finalize(), does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_PointCircleZone(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both public constructors allocate the native record and take ownership, so delete() or garbage
   * collection frees it.
   */
  public PointCircleZone(float _latitude, float _longitude) {
    this(scarpedAPIJNI.new_PointCircleZone__SWIG_0(_latitude, _longitude), true);
  }

  public PointCircleZone() {
    this(scarpedAPIJNI.new_PointCircleZone__SWIG_1(), true);
  }

  /**
   * The validity test runs natively; the Java wrapper holds no state of its own to check.
   */
  public boolean isValid() {
    return scarpedAPIJNI.PointCircleZone_isValid(swigCPtr, this);
  }

  public void setAdded_at(java.util.Date value) {
    scarpedAPIJNI.PointCircleZone_added_at_set(swigCPtr, this, value);
  }

  public java.util.Date getAdded_at() {
    return scarpedAPIJNI.PointCircleZone_added_at_get(swigCPtr, this);
  }

  public void setLat(float value) {
    scarpedAPIJNI.PointCircleZone_lat_set(swigCPtr, this, value);
  }

  public float getLat() {
    return scarpedAPIJNI.PointCircleZone_lat_get(swigCPtr, this);
  }

  public void setLon(float value) {
    scarpedAPIJNI.PointCircleZone_lon_set(swigCPtr, this, value);
  }

  public float getLon() {
    return scarpedAPIJNI.PointCircleZone_lon_get(swigCPtr, this);
  }

  public void setElevation(float value) {
    scarpedAPIJNI.PointCircleZone_elevation_set(swigCPtr, this, value);
  }

  public float getElevation() {
    return scarpedAPIJNI.PointCircleZone_elevation_get(swigCPtr, this);
  }

  public void setRadius(float value) {
    scarpedAPIJNI.PointCircleZone_radius_set(swigCPtr, this, value);
  }

  public float getRadius() {
    return scarpedAPIJNI.PointCircleZone_radius_get(swigCPtr, this);
  }

  public void setText(String value) {
    scarpedAPIJNI.PointCircleZone_text_set(swigCPtr, this, value);
  }

  public String getText() {
    return scarpedAPIJNI.PointCircleZone_text_get(swigCPtr, this);
  }

}
