/*
 * Wraps a native point of interest as a subclass of GenericEntity. The constructor gives the base
 * wrapper an upcast pointer and keeps its own pointer for the POI accessors, each of which
 * forwards that pointer with this wrapper to scarpedAPIJNI. delete() frees the POI side first and
 * then runs GenericEntity's delete().
 */
package de.jalmetix.scarpedAPI;

public class ELAAlpinPOI extends GenericEntity {
  private transient long swigCPtr;

  protected ELAAlpinPOI(long cPtr, boolean cMemoryOwn) {
    // Base-class calls use the pointer converted by ELAAlpinPOI_SWIGUpcast, while POI calls use
    // cPtr, so both are kept.
    super(scarpedAPIJNI.ELAAlpinPOI_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ELAAlpinPOI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is the inherited flag, and it is cleared here before super.delete() runs.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ELAAlpinPOI(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setDescription(String value) {
    scarpedAPIJNI.ELAAlpinPOI_description_set(swigCPtr, this, value);
  }

  public String getDescription() {
    return scarpedAPIJNI.ELAAlpinPOI_description_get(swigCPtr, this);
  }

  public void setMode(POIMode value) {
    scarpedAPIJNI.ELAAlpinPOI_mode_set(swigCPtr, this, value.swigValue());
  }

  public POIMode getMode() {
    return POIMode.swigToEnum(scarpedAPIJNI.ELAAlpinPOI_mode_get(swigCPtr, this));
  }

  public void setColor(ELAAlpinColor value) {
    scarpedAPIJNI.ELAAlpinPOI_color_set(swigCPtr, this, value.swigValue());
  }

  public ELAAlpinColor getColor() {
    return ELAAlpinColor.swigToEnum(scarpedAPIJNI.ELAAlpinPOI_color_get(swigCPtr, this));
  }

  public void setImage(ELAAlpinFile value) {
    scarpedAPIJNI.ELAAlpinPOI_image_set(swigCPtr, this, ELAAlpinFile.getCPtr(value), value);
  }

  public ELAAlpinFile getImage() {
    long cPtr = scarpedAPIJNI.ELAAlpinPOI_image_get(swigCPtr, this);
    // The image is a view that the POI keeps: null for pointer 0, and otherwise never freed by
    // this wrapper.
    return (cPtr == 0) ? null : new ELAAlpinFile(cPtr, false);
  }

  public ELAAlpinPOI(Ilk ilk) {
    // A null ilk throws NullPointerException before the native POI is created.
    this(scarpedAPIJNI.new_ELAAlpinPOI(ilk.swigValue()), true);
  }

}
