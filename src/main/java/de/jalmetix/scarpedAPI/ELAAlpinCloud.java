/*
 * Wraps a native cloud entity that extends GenericEntity, adding minimum and maximum height values
 * read and written through JNI.
 */
package de.jalmetix.scarpedAPI;

@SuppressWarnings("serial")
public class ELAAlpinCloud extends GenericEntity {
  /**
   * Kept separately from the base class, which receives the upcast address.
   */
  private transient long swigCPtr;

  protected ELAAlpinCloud(long cPtr, boolean cMemoryOwn) {
    // The pointer is upcast natively before it reaches GenericEntity, so the base class and this
    // class may hold different addresses for one object.
    super(scarpedAPIJNI.ELAAlpinCloud_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ELAAlpinCloud obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ELAAlpinCloud(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this class has cleared the inherited ownership flag.
    super.delete();
  }

  public void setMinHeight(int value) {
    scarpedAPIJNI.ELAAlpinCloud_minHeight_set(swigCPtr, this, value);
  }

  public int getMinHeight() {
    return scarpedAPIJNI.ELAAlpinCloud_minHeight_get(swigCPtr, this);
  }

  public void setMaxHeight(int value) {
    scarpedAPIJNI.ELAAlpinCloud_maxHeight_set(swigCPtr, this, value);
  }

  public int getMaxHeight() {
    return scarpedAPIJNI.ELAAlpinCloud_maxHeight_get(swigCPtr, this);
  }

  public ELAAlpinCloud(Ilk ilk) {
    // Creates an owned native object from the ilk's integer value; a null ilk throws
    // NullPointerException.
    this(scarpedAPIJNI.new_ELAAlpinCloud(ilk.swigValue()), true);
  }

}
