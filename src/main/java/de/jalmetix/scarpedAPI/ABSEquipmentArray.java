/*
 * Java handle to an array of ABSServerRequests.ABSEquipment objects held behind swigCPtr, with all
 * size, capacity and element operations forwarded to scarpedAPIJNI. Elements are passed as handles
 * from ABSEquipment.getCPtr and wrapped again on read. Whether delete releases the array depends
 * on the ownership flag set at construction, and finalize calls delete.
 */
package de.jalmetix.scarpedAPI;

public class ABSEquipmentArray {
  private transient long swigCPtr;
  /**
   * Only an owning wrapper releases the array in delete; the public constructors always create
   * owning ones.
   */
  protected transient boolean swigCMemOwn;

  protected ABSEquipmentArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ABSEquipmentArray obj) {
    // A null wrapper yields handle 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and safe to call repeatedly, because the flag is cleared before the release and
   * the handle is zeroed afterwards.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ABSEquipmentArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ABSEquipmentArray() {
    this(scarpedAPIJNI.new_ABSEquipmentArray__SWIG_0(), true);
  }

  public ABSEquipmentArray(long size) {
    this(scarpedAPIJNI.new_ABSEquipmentArray__SWIG_1(size), true);
  }

  public long size() {
    return scarpedAPIJNI.ABSEquipmentArray_size(swigCPtr, this);
  }

  public long capacity() {
    return scarpedAPIJNI.ABSEquipmentArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    scarpedAPIJNI.ABSEquipmentArray_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return scarpedAPIJNI.ABSEquipmentArray_isEmpty(swigCPtr, this);
  }

  public void clear() {
    scarpedAPIJNI.ABSEquipmentArray_clear(swigCPtr, this);
  }

  public void add(ABSServerRequests.ABSEquipment x) {
    // The element is passed as its ABSEquipment.getCPtr handle along with the Java object.
    scarpedAPIJNI.ABSEquipmentArray_add(swigCPtr, this, ABSServerRequests.ABSEquipment.getCPtr(x), x);
  }

  public ABSServerRequests.ABSEquipment get(int i) {
    // A fresh wrapper with false as its ownership argument is created for each read.
    return new ABSServerRequests.ABSEquipment(scarpedAPIJNI.ABSEquipmentArray_get(swigCPtr, this, i), false);
  }

  public void set(int i, ABSServerRequests.ABSEquipment val) {
    scarpedAPIJNI.ABSEquipmentArray_set(swigCPtr, this, i, ABSServerRequests.ABSEquipment.getCPtr(val), val);
  }

}
