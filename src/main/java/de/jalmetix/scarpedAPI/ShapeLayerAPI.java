/*
 * Exposes native shape-layer management to Java: creating and deleting layers, filling them with
 * shape renderables, switching their rendering, and querying their names, icons, ids and contents.
 * Each method forwards swigCPtr and this to the JNI layer, so calls are valid only before delete
 * zeroes the pointer. Queries that return arrays wrap the native result with ownership set.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

/**
 * Java handle on the native shape layer API. A layer is addressed either by its name (String) or
 * by its id (long); each pair of overloads maps to the matching __SWIG_0 / __SWIG_1 native.
 */
public class ShapeLayerAPI {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ShapeLayerAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ShapeLayerAPI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning handle frees the native object, and the flag is cleared first, so repeated
      // delete calls free it at most once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ShapeLayerAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Success is reported only through the returned boolean; no exception is thrown on the Java
   * side.
   */
  public boolean createShapeLayer(String shapeLayerName, String shapeLayerIcon, boolean renderingEnabled) {
    return scarpedAPIJNI.ShapeLayerAPI_createShapeLayer(swigCPtr, this, shapeLayerName, shapeLayerIcon, renderingEnabled);
  }

  public boolean deleteShapeLayer(String shapeLayerName) {
    return scarpedAPIJNI.ShapeLayerAPI_deleteShapeLayer(swigCPtr, this, shapeLayerName);
  }

  /**
   * Renderable ids are BigInteger because shape ids are unsigned 64-bit values, the element type
   * held by ShapeIDArray, while the layer here is named by a String.
   */
  public boolean addShapeRenderableToLayer(BigInteger shapeRenderableID, String shapeLayerName) {
    return scarpedAPIJNI.ShapeLayerAPI_addShapeRenderableToLayer(swigCPtr, this, shapeRenderableID, shapeLayerName);
  }

  public boolean removeShapeRenderableFromLayer(BigInteger shapeRenderableID, String shapeLayerName) {
    return scarpedAPIJNI.ShapeLayerAPI_removeShapeRenderableFromLayer(swigCPtr, this, shapeRenderableID, shapeLayerName);
  }

  /**
   * Ownership true hands the native result to the returned StringArray, which frees it on its own
   * delete or finalize.
   */
  public StringArray listShapeLayers() {
    return new StringArray(scarpedAPIJNI.ShapeLayerAPI_listShapeLayers(swigCPtr, this), true);
  }

  public SizeTypeArray listShapeLayerIDs() {
    return new SizeTypeArray(scarpedAPIJNI.ShapeLayerAPI_listShapeLayerIDs(swigCPtr, this), true);
  }

  public SizeTypeArray getLayerChildren(long shapeLayerID) {
    return new SizeTypeArray(scarpedAPIJNI.ShapeLayerAPI_getLayerChildren(swigCPtr, this, shapeLayerID), true);
  }

  public String getShapeLayerName(long shapeLayerID) {
    return scarpedAPIJNI.ShapeLayerAPI_getShapeLayerName(swigCPtr, this, shapeLayerID);
  }

  /**
   * Name lookup goes from id to String, while icon lookup goes from a name, so a caller holding
   * only an id resolves it with getShapeLayerName first.
   */
  public String getShapeLayerIcon(String shapeLayerName) {
    return scarpedAPIJNI.ShapeLayerAPI_getShapeLayerIcon(swigCPtr, this, shapeLayerName);
  }

  /**
   * Both the native pointer and the Java StringArray are passed; the object argument keeps
   * shapeClasses reachable, so its finalizer cannot free the vector during the call. A null
   * shapeClasses reaches native code as 0.
   */
  public StringArray listShapeLayersContainingShapeFromClassList(StringArray shapeClasses) {
    return new StringArray(scarpedAPIJNI.ShapeLayerAPI_listShapeLayersContainingShapeFromClassList(swigCPtr, this, StringArray.getCPtr(shapeClasses), shapeClasses), true);
  }

  public SizeTypeArray listShapeLayerIDsContainingShapeFromCategory(String shapeCategory) {
    return new SizeTypeArray(scarpedAPIJNI.ShapeLayerAPI_listShapeLayerIDsContainingShapeFromCategory(swigCPtr, this, shapeCategory), true);
  }

  public SizeTypeArray listShapeLayerIDsContainingShapeFromClassList(StringArray shapeClasses) {
    return new SizeTypeArray(scarpedAPIJNI.ShapeLayerAPI_listShapeLayerIDsContainingShapeFromClassList(swigCPtr, this, StringArray.getCPtr(shapeClasses), shapeClasses), true);
  }

  /**
   * Takes a layer id and uses the __SWIG_1 native, while listShapeRenderablesInLayer takes a name
   * and uses __SWIG_0; both return an owned ShapeIDArray.
   */
  public ShapeIDArray listShapeIDsInLayer(long shapeLayerID) {
    return new ShapeIDArray(scarpedAPIJNI.ShapeLayerAPI_listShapeIDsInLayer__SWIG_1(swigCPtr, this, shapeLayerID), true);
  }

  public ShapeIDArray listShapeRenderablesInLayer(String shapeLayerName) {
    return new ShapeIDArray(scarpedAPIJNI.ShapeLayerAPI_listShapeRenderablesInLayer__SWIG_0(swigCPtr, this, shapeLayerName), true);
  }

  public long getShapeCount(String shapeLayerName) {
    return scarpedAPIJNI.ShapeLayerAPI_getShapeCount__SWIG_0(swigCPtr, this, shapeLayerName);
  }

  public long getShapeCount(long shapeLayerID) {
    return scarpedAPIJNI.ShapeLayerAPI_getShapeCount__SWIG_1(swigCPtr, this, shapeLayerID);
  }

  public void enableShapeRendering(String shapeLayerName) {
    scarpedAPIJNI.ShapeLayerAPI_enableShapeRendering__SWIG_0(swigCPtr, this, shapeLayerName);
  }

  public void enableShapeRendering(long shapeLayerID) {
    scarpedAPIJNI.ShapeLayerAPI_enableShapeRendering__SWIG_1(swigCPtr, this, shapeLayerID);
  }

  public void disableShapeRendering(String shapeLayerName) {
    scarpedAPIJNI.ShapeLayerAPI_disableShapeRendering__SWIG_0(swigCPtr, this, shapeLayerName);
  }

  public void disableShapeRendering(long shapeLayerID) {
    scarpedAPIJNI.ShapeLayerAPI_disableShapeRendering__SWIG_1(swigCPtr, this, shapeLayerID);
  }

  public boolean isRenderingEnabled(String shapeLayerName) {
    return scarpedAPIJNI.ShapeLayerAPI_isRenderingEnabled__SWIG_0(swigCPtr, this, shapeLayerName);
  }

  public boolean isRenderingEnabled(long shapeLayerID) {
    return scarpedAPIJNI.ShapeLayerAPI_isRenderingEnabled__SWIG_1(swigCPtr, this, shapeLayerID);
  }

  /**
   * Has only a name overload, so a caller with a layer id must first map it through
   * getShapeLayerName.
   */
  public boolean isRenderingSwitchable(String shapeLayerName) {
    return scarpedAPIJNI.ShapeLayerAPI_isRenderingSwitchable__SWIG_0(swigCPtr, this, shapeLayerName);
  }

}
