package de.jalmetix.scarpedAPI;

/**
 * Java handle on a native two-component vector of doubles, built from x and y (the map code passes
 * longitude as x and latitude as y).
 */
public class VecDouble2 {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected VecDouble2(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecDouble2 obj) {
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
        scarpedAPIJNI.delete_VecDouble2(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VecDouble2(double X, double Y) {
    this(scarpedAPIJNI.new_VecDouble2(X, Y), true);
  }

}
