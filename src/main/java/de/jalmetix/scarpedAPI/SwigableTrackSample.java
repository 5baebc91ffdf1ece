/*
 * Java handle to a native track sample with a timestamp, lat, lon and elevation, each read or
 * written through scarpedAPIJNI using the stored native address. The no-argument constructor
 * allocates the native sample and owns it. delete or finalize frees it at most once, and only when
 * owned, then zeroes the address.
 */
package de.jalmetix.scarpedAPI;

public class SwigableTrackSample {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SwigableTrackSample(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SwigableTrackSample obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so repeated delete calls free the sample at
        // most once.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_SwigableTrackSample(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTimestamp(java.util.Date value) {
    scarpedAPIJNI.SwigableTrackSample_timestamp_set(swigCPtr, this, value);
  }

  public java.util.Date getTimestamp() {
    return scarpedAPIJNI.SwigableTrackSample_timestamp_get(swigCPtr, this);
  }

  public void setLat(float value) {
    scarpedAPIJNI.SwigableTrackSample_lat_set(swigCPtr, this, value);
  }

  public float getLat() {
    return scarpedAPIJNI.SwigableTrackSample_lat_get(swigCPtr, this);
  }

  public void setLon(float value) {
    scarpedAPIJNI.SwigableTrackSample_lon_set(swigCPtr, this, value);
  }

  public float getLon() {
    return scarpedAPIJNI.SwigableTrackSample_lon_get(swigCPtr, this);
  }

  public void setElevation(float value) {
    scarpedAPIJNI.SwigableTrackSample_elevation_set(swigCPtr, this, value);
  }

  public float getElevation() {
    return scarpedAPIJNI.SwigableTrackSample_elevation_get(swigCPtr, this);
  }

  public SwigableTrackSample() {
    // Starts with ownership true, so this proxy frees the sample it allocates.
    this(scarpedAPIJNI.new_SwigableTrackSample(), true);
  }

}
