/*
 * Mirrors one webcam record on the native side: pid, name, type, id and url are read and written
 * only through scarpedAPIJNI calls keyed by the handle, and the type crosses as the int from
 * DSWebcamType.swigValue. Ownership follows the flag given at construction, which is true for the
 * public constructor and false for wrappers from DSWebcamsArray.get.
 */
package de.jalmetix.scarpedAPI;

public class DSWebcam {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected DSWebcam(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DSWebcam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSWebcam(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPid(long value) {
    scarpedAPIJNI.DSWebcam_pid_set(swigCPtr, this, value);
  }

  public long getPid() {
    return scarpedAPIJNI.DSWebcam_pid_get(swigCPtr, this);
  }

  public void setName(String value) {
    scarpedAPIJNI.DSWebcam_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return scarpedAPIJNI.DSWebcam_name_get(swigCPtr, this);
  }

  /**
   * Sends value.swigValue(), so a null value throws NullPointerException; getType maps the int
   * back with DSWebcamType.swigToEnum, which throws IllegalArgumentException for an int that no
   * constant carries.
   */
  public void setType(DSWebcamType value) {
    scarpedAPIJNI.DSWebcam_type_set(swigCPtr, this, value.swigValue());
  }

  public DSWebcamType getType() {
    return DSWebcamType.swigToEnum(scarpedAPIJNI.DSWebcam_type_get(swigCPtr, this));
  }

  public void setId(long value) {
    scarpedAPIJNI.DSWebcam_id_set(swigCPtr, this, value);
  }

  public long getId() {
    return scarpedAPIJNI.DSWebcam_id_get(swigCPtr, this);
  }

  public void setUrl(String value) {
    scarpedAPIJNI.DSWebcam_url_set(swigCPtr, this, value);
  }

  public String getUrl() {
    return scarpedAPIJNI.DSWebcam_url_get(swigCPtr, this);
  }

  public DSWebcam() {
    this(scarpedAPIJNI.new_DSWebcam(), true);
  }

}
