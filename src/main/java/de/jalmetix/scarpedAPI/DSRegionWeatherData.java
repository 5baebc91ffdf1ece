/*
 * Wraps a native region weather record in a Java object that holds only a raw pointer and an
 * ownership flag. Every getter and setter passes that pointer and the wrapper itself to
 * scarpedAPIJNI, so no field value is kept on the Java side. A record made with the public
 * constructor owns its native data and frees it through delete(), whether delete() is called
 * directly or from finalize(). A wrapper built by other code through the protected constructor may
 * only borrow the record. After delete() the pointer is 0, and any later accessor passes 0 to the
 * native side.
 */
package de.jalmetix.scarpedAPI;

public class DSRegionWeatherData {
  /**
   * Address of the native record; 0 means there is none or it has already been released.
   */
  private transient long swigCPtr;
  /**
   * True only while this wrapper must free the native record; delete() clears it before the native
   * free, so the record is freed at most once.
   */
  protected transient boolean swigCMemOwn;
  
  protected DSRegionWeatherData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Lets other wrappers in the package hand this record to native calls; a null wrapper becomes
   * pointer 0.
   */
  protected static long getCPtr(DSRegionWeatherData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and repeatable: the first call frees the record if this wrapper owns it and then
   * zeroes the pointer, and any later call finds 0 and does nothing. A borrowed record is only
   * detached here, never freed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSRegionWeatherData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setId(int value) {
    scarpedAPIJNI.DSRegionWeatherData_id_set(swigCPtr, this, value);
  }
  
  public int getId() {
    return scarpedAPIJNI.DSRegionWeatherData_id_get(swigCPtr, this);
  }
  
  public void setName(String value) {
    scarpedAPIJNI.DSRegionWeatherData_name_set(swigCPtr, this, value);
  }
  
  public String getName() {
    return scarpedAPIJNI.DSRegionWeatherData_name_get(swigCPtr, this);
  }
  
  public void setForecastDateCodes(DSForecastDateCodesArray value) {
    scarpedAPIJNI.DSRegionWeatherData_forecastDateCodes_set(swigCPtr, this, DSForecastDateCodesArray.getCPtr(value), value);
  }
  
  /**
   * A 0 pointer becomes null; otherwise the array wrapper is built with ownership false, so
   * deleting it never frees the array held inside this record.
   */
  public DSForecastDateCodesArray getForecastDateCodes() {
    long cPtr = scarpedAPIJNI.DSRegionWeatherData_forecastDateCodes_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DSForecastDateCodesArray(cPtr, false);
  }
  
  public void setSlopesOpen(long value) {
    scarpedAPIJNI.DSRegionWeatherData_slopesOpen_set(swigCPtr, this, value);
  }
  
  public long getSlopesOpen() {
    return scarpedAPIJNI.DSRegionWeatherData_slopesOpen_get(swigCPtr, this);
  }
  
  public void setSlopesTotal(long value) {
    scarpedAPIJNI.DSRegionWeatherData_slopesTotal_set(swigCPtr, this, value);
  }
  
  public long getSlopesTotal() {
    return scarpedAPIJNI.DSRegionWeatherData_slopesTotal_get(swigCPtr, this);
  }
  
  public void setMountainWeatherCode(int value) {
    scarpedAPIJNI.DSRegionWeatherData_mountainWeatherCode_set(swigCPtr, this, value);
  }
  
  public int getMountainWeatherCode() {
    return scarpedAPIJNI.DSRegionWeatherData_mountainWeatherCode_get(swigCPtr, this);
  }
  
  public void setMountainSnowDepthCentiMeters(long value) {
    scarpedAPIJNI.DSRegionWeatherData_mountainSnowDepthCentiMeters_set(swigCPtr, this, value);
  }
  
  public long getMountainSnowDepthCentiMeters() {
    return scarpedAPIJNI.DSRegionWeatherData_mountainSnowDepthCentiMeters_get(swigCPtr, this);
  }
  
  public void setMountainWindSpeed(float value) {
    scarpedAPIJNI.DSRegionWeatherData_mountainWindSpeed_set(swigCPtr, this, value);
  }
  
  public float getMountainWindSpeed() {
    return scarpedAPIJNI.DSRegionWeatherData_mountainWindSpeed_get(swigCPtr, this);
  }
  
  public void setMountainTemperature(float value) {
    scarpedAPIJNI.DSRegionWeatherData_mountainTemperature_set(swigCPtr, this, value);
  }
  
  public float getMountainTemperature() {
    return scarpedAPIJNI.DSRegionWeatherData_mountainTemperature_get(swigCPtr, this);
  }
  
  public void setValleyWeatherCode(int value) {
    scarpedAPIJNI.DSRegionWeatherData_valleyWeatherCode_set(swigCPtr, this, value);
  }
  
  public int getValleyWeatherCode() {
    return scarpedAPIJNI.DSRegionWeatherData_valleyWeatherCode_get(swigCPtr, this);
  }
  
  public void setValleySnowDepthCentiMeters(long value) {
    scarpedAPIJNI.DSRegionWeatherData_valleySnowDepthCentiMeters_set(swigCPtr, this, value);
  }
  
  public long getValleySnowDepthCentiMeters() {
    return scarpedAPIJNI.DSRegionWeatherData_valleySnowDepthCentiMeters_get(swigCPtr, this);
  }
  
  public void setValleyWindSpeed(float value) {
    scarpedAPIJNI.DSRegionWeatherData_valleyWindSpeed_set(swigCPtr, this, value);
  }
  
  public float getValleyWindSpeed() {
    return scarpedAPIJNI.DSRegionWeatherData_valleyWindSpeed_get(swigCPtr, this);
  }
  
  public void setValleyTemperature(float value) {
    scarpedAPIJNI.DSRegionWeatherData_valleyTemperature_set(swigCPtr, this, value);
  }
  
  public float getValleyTemperature() {
    return scarpedAPIJNI.DSRegionWeatherData_valleyTemperature_get(swigCPtr, this);
  }
  
  /**
   * Allocates a new native record and takes ownership of it, so delete() or finalization frees it.
   */
  public DSRegionWeatherData() {
    this(scarpedAPIJNI.new_DSRegionWeatherData(), true);
  }
  
}
