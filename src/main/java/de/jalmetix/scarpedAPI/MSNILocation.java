/*
 * Wraps a location record held behind a long handle. Every getter and setter forwards to
 * scarpedAPIJNI with that handle and this wrapper. The record holds text fields (address,
 * category, subtitle, title, uuid, weather), two flags, and a float latitude and longitude. The
 * public constructor creates a new record and owns it, while the protected constructor adopts an
 * existing handle; MSNILocationsArray.get uses it to hand out entries the list keeps owning.
 * delete releases an owned record once and zeroes the handle, and finalize calls delete as a
 * fallback.
 */
package de.jalmetix.scarpedAPI;

public class MSNILocation {
  /**
   * When true, delete passes the handle to scarpedAPIJNI.delete_MSNILocation; when false the
   * record is borrowed and something else releases it.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Zero stands for no record, both for a null wrapper in getCPtr and for a wrapper already
   * deleted.
   */
  private transient long swigCPtr;

  protected MSNILocation(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MSNILocation obj) {
    // A null wrapper maps to handle 0, so callers such as MSNILocationsArray.add can pass null
    // through without checking here.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * It is synchronized, so a direct call and finalize cannot both release the same record, and
   * ownership is cleared before the release call so any later pass skips it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_MSNILocation(swigCPtr);
      }
      // The handle is zeroed even when the record was not owned, so a repeated delete finds 0 and
      // does nothing.
      swigCPtr = 0;
    }
  }

  public void setAddress(String value) {
    scarpedAPIJNI.MSNILocation_address_set(swigCPtr, this, value);
  }

  public String getAddress() {
    return scarpedAPIJNI.MSNILocation_address_get(swigCPtr, this);
  }

  public void setCategory(String value) {
    scarpedAPIJNI.MSNILocation_category_set(swigCPtr, this, value);
  }

  public String getCategory() {
    return scarpedAPIJNI.MSNILocation_category_get(swigCPtr, this);
  }

  public void setCheckin(boolean value) {
    scarpedAPIJNI.MSNILocation_checkin_set(swigCPtr, this, value);
  }

  public boolean getCheckin() {
    return scarpedAPIJNI.MSNILocation_checkin_get(swigCPtr, this);
  }

  public void setFavourite(boolean value) {
    scarpedAPIJNI.MSNILocation_favourite_set(swigCPtr, this, value);
  }

  public boolean getFavourite() {
    return scarpedAPIJNI.MSNILocation_favourite_get(swigCPtr, this);
  }

  public void setLatitude(float value) {
    scarpedAPIJNI.MSNILocation_latitude_set(swigCPtr, this, value);
  }

  public float getLatitude() {
    return scarpedAPIJNI.MSNILocation_latitude_get(swigCPtr, this);
  }

  public void setLongitude(float value) {
    scarpedAPIJNI.MSNILocation_longitude_set(swigCPtr, this, value);
  }

  public float getLongitude() {
    return scarpedAPIJNI.MSNILocation_longitude_get(swigCPtr, this);
  }

  public void setSubtitle(String value) {
    scarpedAPIJNI.MSNILocation_subtitle_set(swigCPtr, this, value);
  }

  public String getSubtitle() {
    return scarpedAPIJNI.MSNILocation_subtitle_get(swigCPtr, this);
  }

  public void setTitle(String value) {
    scarpedAPIJNI.MSNILocation_title_set(swigCPtr, this, value);
  }

  public String getTitle() {
    return scarpedAPIJNI.MSNILocation_title_get(swigCPtr, this);
  }

  public void setUuid(String value) {
    scarpedAPIJNI.MSNILocation_uuid_set(swigCPtr, this, value);
  }

  public String getUuid() {
    return scarpedAPIJNI.MSNILocation_uuid_get(swigCPtr, this);
  }

  public void setWeather(String value) {
    scarpedAPIJNI.MSNILocation_weather_set(swigCPtr, this, value);
  }

  public String getWeather() {
    return scarpedAPIJNI.MSNILocation_weather_get(swigCPtr, this);
  }

  public MSNILocation() {
    // Creates a fresh record through new_MSNILocation and marks it owned, so delete or finalize
    // will release it.
    this(scarpedAPIJNI.new_MSNILocation(), true);
  }

}
