/*
 * Gives read access to one native shape: its identity, category, icon file name and named string
 * attributes, each fetched by a JNI call on swigCPtr. When swigCMemOwn is set, delete or the
 * finalizer frees the native shape once and then zeroes the pointer, after which no getter may be
 * used.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

/**
 * Java handle on one native shape of the shape database. It has no public constructor; instances
 * come from ShapeDatabaseAPI.getShapeObject.
 */
public class ShapeObject {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ShapeObject(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ShapeObject obj) {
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
        scarpedAPIJNI.delete_ShapeObject(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returned as BigInteger because shape ids are unsigned 64-bit, the same form used by
   * ShapeIDArray and ShapeLayerAPI.
   */
  public BigInteger getID() {
    return scarpedAPIJNI.ShapeObject_getID(swigCPtr, this);
  }

  public String getName() {
    return scarpedAPIJNI.ShapeObject_getName(swigCPtr, this);
  }

  public String getCategory() {
    return scarpedAPIJNI.ShapeObject_getCategory(swigCPtr, this);
  }

  public String getIconFilename() {
    return scarpedAPIJNI.ShapeObject_getIconFilename(swigCPtr, this);
  }

  /**
   * What getAttributeValue returns for a missing name is up to native code, so testing with
   * hasAttribute first avoids depending on it.
   */
  public boolean hasAttribute(String attributeName) {
    return scarpedAPIJNI.ShapeObject_hasAttribute(swigCPtr, this, attributeName);
  }

  public String getAttributeValue(String attributeName) {
    return scarpedAPIJNI.ShapeObject_getAttributeValue(swigCPtr, this, attributeName);
  }

}
