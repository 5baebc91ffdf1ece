/*
 * Wraps a native entity record held by address, exposing its kind, creator, visibility flags,
 * position, elevation, radius and title as get/set pairs that forward to scarpedAPIJNI with the
 * stored address. The address and an ownership flag are the only Java state, and delete or
 * finalize clears them. Both public constructors create a new native object and take ownership of
 * it.
 */
package de.jalmetix.scarpedAPI;

public class GenericEntity {
  /**
   * Native address of the wrapped object; 0 means none or already released, and any later accessor
   * call then passes 0 to the native side.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected GenericEntity(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GenericEntity obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Repeat calls do nothing: ownership is dropped before the native delete and the address is
   * zeroed after it, so neither a second call nor the finalizer frees the memory again.
   * Synchronized, so two threads cannot both free it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_GenericEntity(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIlk(Ilk value) {
    scarpedAPIJNI.GenericEntity_ilk_set(swigCPtr, this, value.swigValue());
  }

  public Ilk getIlk() {
    return Ilk.swigToEnum(scarpedAPIJNI.GenericEntity_ilk_get(swigCPtr, this));
  }

  public void setCreator(long value) {
    scarpedAPIJNI.GenericEntity_creator_set(swigCPtr, this, value);
  }

  public long getCreator() {
    return scarpedAPIJNI.GenericEntity_creator_get(swigCPtr, this);
  }

  public void setIsPublic(boolean value) {
    scarpedAPIJNI.GenericEntity_isPublic_set(swigCPtr, this, value);
  }

  public boolean getIsPublic() {
    return scarpedAPIJNI.GenericEntity_isPublic_get(swigCPtr, this);
  }

  public void setIsAccessible(boolean value) {
    scarpedAPIJNI.GenericEntity_isAccessible_set(swigCPtr, this, value);
  }

  public boolean getIsAccessible() {
    return scarpedAPIJNI.GenericEntity_isAccessible_get(swigCPtr, this);
  }

  public void setPosition(GeodCoordFloat value) {
    scarpedAPIJNI.GenericEntity_position_set(swigCPtr, this, GeodCoordFloat.getCPtr(value), value);
  }

  /**
   * Returns null when the native side yields address 0; otherwise the wrapper is built non-owning,
   * so deleting it never frees the entity's position.
   */
  public GeodCoordFloat getPosition() {
    long cPtr = scarpedAPIJNI.GenericEntity_position_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GeodCoordFloat(cPtr, false);
  }

  public void setElevation(float value) {
    scarpedAPIJNI.GenericEntity_elevation_set(swigCPtr, this, value);
  }

  public float getElevation() {
    return scarpedAPIJNI.GenericEntity_elevation_get(swigCPtr, this);
  }

  public void setRadius(int value) {
    scarpedAPIJNI.GenericEntity_radius_set(swigCPtr, this, value);
  }

  public int getRadius() {
    return scarpedAPIJNI.GenericEntity_radius_get(swigCPtr, this);
  }

  public void setTitle(String value) {
    scarpedAPIJNI.GenericEntity_title_set(swigCPtr, this, value);
  }

  public String getTitle() {
    return scarpedAPIJNI.GenericEntity_title_get(swigCPtr, this);
  }

  public GenericEntity() {
    this(scarpedAPIJNI.new_GenericEntity__SWIG_0(), true);
  }

  public GenericEntity(Ilk _ilk) {
    this(scarpedAPIJNI.new_GenericEntity__SWIG_1(_ilk.swigValue()), true);
  }

}
