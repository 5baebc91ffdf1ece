/*
 * Wraps a native record that holds one list of webcams, reached through a pointer and an ownership
 * flag as in the other record wrappers; the list is read and written by pointer through
 * scarpedAPIJNI.
 */
package de.jalmetix.scarpedAPI;

public class DSRegionWebcamData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected DSRegionWebcamData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(DSRegionWebcamData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSRegionWebcamData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setWebcams(DSWebcamsArray value) {
    scarpedAPIJNI.DSRegionWebcamData_webcams_set(swigCPtr, this, DSWebcamsArray.getCPtr(value), value);
  }
  
  /**
   * Returns null for a 0 pointer; otherwise returns a borrowed list wrapper whose delete() never
   * frees the list.
   */
  public DSWebcamsArray getWebcams() {
    long cPtr = scarpedAPIJNI.DSRegionWebcamData_webcams_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DSWebcamsArray(cPtr, false);
  }
  
  public DSRegionWebcamData() {
    this(scarpedAPIJNI.new_DSRegionWebcamData(), true);
  }
  
}
