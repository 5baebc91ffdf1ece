/*
 * Wraps a native shape database behind a Java class whose every call crosses into native code
 * through scarpedAPIJNI, passing the stored native address together with the wrapper itself.
 * Callers build FilterExpression and OrderExpression objects with the filterBy and orderBy
 * factories, then hand them to filterShapes to get a ShapeIDArray. The IDs in that array feed the
 * lookup, geometry, colour, distance and fly-to queries. Every wrapper here, including the nested
 * value types, follows one lifetime rule: a native address plus an ownership flag, released at
 * most once by a synchronized delete() that finalize() also calls. Two enums map their constants
 * to native integer codes.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

public class ShapeDatabaseAPI {
  /**
   * True when delete() must free the native object. It is set only by the constructor and cleared
   * by delete() before the free, so a wrapper frees its object at most once.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native address of the wrapped object, or 0 once delete() has run. Later calls still pass this
   * value to native code as it stands.
   */
  private transient long swigCPtr;

  /**
   * Adopts an existing native address without allocating anything. cMemoryOwn decides whether this
   * wrapper becomes responsible for freeing it.
   */
  protected ShapeDatabaseAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Turns a possibly null wrapper into a raw address for native calls. A null wrapper yields 0
   * instead of throwing, which lets callers pass "no object" through.
   */
  protected static long getCPtr(ShapeDatabaseAPI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, so a finalizer thread and an explicit caller cannot both pass the checks and
   * free twice. Repeated calls do nothing once the pointer is 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free. Even if that free were re-entered or
        // interrupted, a second delete() would then skip it.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ShapeDatabaseAPI(swigCPtr);
      }
      // The address is zeroed for non-owning wrappers too, so a released view is marked the same
      // way as a freed owner.
      swigCPtr = 0;
    }
  }

  public void setPathRenderingStyle(PathRenderStyle renderStyle) {
    // Sends the enum's explicit native code from swigValue(), not its ordinal. A null style throws
    // NullPointerException here, before native code is reached.
    scarpedAPIJNI.ShapeDatabaseAPI_setPathRenderingStyle(swigCPtr, this, renderStyle.swigValue());
  }

  public PathRenderStyle getPathRenderingStyle() {
    // Maps the native integer back to a constant. An integer with no matching constant makes
    // swigToEnum throw IllegalArgumentException.
    return PathRenderStyle.swigToEnum(scarpedAPIJNI.ShapeDatabaseAPI_getPathRenderingStyle(swigCPtr, this));
  }

  public PathConditionArray getPathConditions() {
    // The returned array owns its native memory, so deleting or finalizing it frees that copy.
    return new PathConditionArray(scarpedAPIJNI.ShapeDatabaseAPI_getPathConditions(swigCPtr, this), true);
  }

  public path_condition_t getPathCondition(BigInteger shapeID) {
    return new path_condition_t(scarpedAPIJNI.ShapeDatabaseAPI_getPathCondition(swigCPtr, this, shapeID), true);
  }

  /**
   * Only the listener's native address is passed, not the Java object. The returned connection
   * wrapper owns its native object and frees it on delete().
   */
  public SWIGTYPE_p_boost__signals2__connection connectShapesChangeSlot(SWIGTYPE_p_boost__signals2__signalT_void_fF_t__slot_function_type shapesChangeListener) {
    return new SWIGTYPE_p_boost__signals2__connection(scarpedAPIJNI.ShapeDatabaseAPI_connectShapesChangeSlot(swigCPtr, this, SWIGTYPE_p_boost__signals2__signalT_void_fF_t__slot_function_type.getCPtr(shapesChangeListener)), true);
  }

  public void shapesChanged() {
    // A plain native call with no arguments or result beyond this object.
    scarpedAPIJNI.ShapeDatabaseAPI_shapesChanged(swigCPtr, this);
  }

  /**
   * The two listShapeCategories overloads reach different native entry points. The one without
   * recursive leaves that choice to the native side rather than applying a default in Java.
   */
  public StringArray listShapeCategories(String parentShapeCategoryOrEmptyForAllRoots, boolean recursive) {
    return new StringArray(scarpedAPIJNI.ShapeDatabaseAPI_listShapeCategories__SWIG_0(swigCPtr, this, parentShapeCategoryOrEmptyForAllRoots, recursive), true);
  }

  public StringArray listShapeCategories(String parentShapeCategoryOrEmptyForAllRoots) {
    return new StringArray(scarpedAPIJNI.ShapeDatabaseAPI_listShapeCategories__SWIG_1(swigCPtr, this, parentShapeCategoryOrEmptyForAllRoots), true);
  }

  public boolean isRenderingSwitchable(String shapeCategoryPath) {
    return scarpedAPIJNI.ShapeDatabaseAPI_isRenderingSwitchable(swigCPtr, this, shapeCategoryPath);
  }

  public long getShapeRenderableCount(String shapeCategoryPath) {
    // The count comes back as a Java long straight from native code, with no conversion in Java.
    return scarpedAPIJNI.ShapeDatabaseAPI_getShapeRenderableCount(swigCPtr, this, shapeCategoryPath);
  }

  public ShapeIDArray getShapeRenderableIDs(String shapeCategoryPath) {
    // Returns a fresh owning array of renderable IDs for the given category path.
    return new ShapeIDArray(scarpedAPIJNI.ShapeDatabaseAPI_getShapeRenderableIDs(swigCPtr, this, shapeCategoryPath), true);
  }

  public boolean enableShapeRendering(String shapeCategoryPath) {
    // The boolean result is whatever native code reports. Java applies no extra meaning or check
    // to it.
    return scarpedAPIJNI.ShapeDatabaseAPI_enableShapeRendering(swigCPtr, this, shapeCategoryPath);
  }

  public boolean disableShapeRendering(String shapeCategoryPath) {
    return scarpedAPIJNI.ShapeDatabaseAPI_disableShapeRendering(swigCPtr, this, shapeCategoryPath);
  }

  public boolean isRenderingEnabled(String shapeCategoryPath) {
    return scarpedAPIJNI.ShapeDatabaseAPI_isRenderingEnabled(swigCPtr, this, shapeCategoryPath);
  }

  public String getShapeCategoryIcon(String shapeCategoryPath) {
    return scarpedAPIJNI.ShapeDatabaseAPI_getShapeCategoryIcon(swigCPtr, this, shapeCategoryPath);
  }

  public void reload(boolean loadVectorData) {
    // loadVectorData is forwarded unchanged, and nothing in Java is reset or cached around the
    // reload.
    scarpedAPIJNI.ShapeDatabaseAPI_reload(swigCPtr, this, loadVectorData);
  }

  public group_camera_t getGroupCamera(long groupID) {
    // Wraps the returned camera as owning, so the caller's group_camera_t frees it when deleted.
    return new group_camera_t(scarpedAPIJNI.ShapeDatabaseAPI_getGroupCamera(swigCPtr, this, groupID), true);
  }

  public boolean loadLocalTOCDatabase(String simTourRelPath) {
    return scarpedAPIJNI.ShapeDatabaseAPI_loadLocalTOCDatabase(swigCPtr, this, simTourRelPath);
  }

  public boolean selectLanguage(String languageID) {
    return scarpedAPIJNI.ShapeDatabaseAPI_selectLanguage(swigCPtr, this, languageID);
  }

  public String getCurrentLanguageID() {
    return scarpedAPIJNI.ShapeDatabaseAPI_getCurrentLanguageID(swigCPtr, this);
  }

  public BigInteger getShapeIDFromShapeRenderableID(BigInteger rendID) {
    // The three ID conversions below pass and return BigInteger values directly through JNI. No
    // Java-side mapping or caching takes place.
    return scarpedAPIJNI.ShapeDatabaseAPI_getShapeIDFromShapeRenderableID(swigCPtr, this, rendID);
  }

  public BigInteger getShapeRenderableIDFromShapeID(BigInteger shapeID) {
    return scarpedAPIJNI.ShapeDatabaseAPI_getShapeRenderableIDFromShapeID(swigCPtr, this, shapeID);
  }

  public BigInteger getUngroupedShapeRenderableIDFromShapeID(BigInteger shapeID) {
    return scarpedAPIJNI.ShapeDatabaseAPI_getUngroupedShapeRenderableIDFromShapeID(swigCPtr, this, shapeID);
  }

  public StringArray listSearchCategories() {
    return new StringArray(scarpedAPIJNI.ShapeDatabaseAPI_listSearchCategories(swigCPtr, this), true);
  }

  public StringArray listClassesInCategory(String searchCategory) {
    return new StringArray(scarpedAPIJNI.ShapeDatabaseAPI_listClassesInCategory(swigCPtr, this, searchCategory), true);
  }

  public StringArray listClassAttributes(String className) {
    return new StringArray(scarpedAPIJNI.ShapeDatabaseAPI_listClassAttributes(swigCPtr, this, className), true);
  }

  public StringArray listSearchableClassAttributes(String className) {
    return new StringArray(scarpedAPIJNI.ShapeDatabaseAPI_listSearchableClassAttributes(swigCPtr, this, className), true);
  }

  public StringArray listSharedClassAttributes(StringArray classNames) {
    // The list is passed as both its native address and the Java wrapper, so native code reads the
    // caller's array in place.
    return new StringArray(scarpedAPIJNI.ShapeDatabaseAPI_listSharedClassAttributes(swigCPtr, this, StringArray.getCPtr(classNames), classNames), true);
  }

  public StringArray listSharedSearchableClassAttributes(StringArray classNames) {
    return new StringArray(scarpedAPIJNI.ShapeDatabaseAPI_listSharedSearchableClassAttributes(swigCPtr, this, StringArray.getCPtr(classNames), classNames), true);
  }

  public StringArray listSharedAttributeEnumerationValues(StringArray classNames, String attributeName) {
    return new StringArray(scarpedAPIJNI.ShapeDatabaseAPI_listSharedAttributeEnumerationValues(swigCPtr, this, StringArray.getCPtr(classNames), classNames, attributeName), true);
  }

  public StringArray listAttributeEnumerationValues(String className, String attributeName) {
    return new StringArray(scarpedAPIJNI.ShapeDatabaseAPI_listAttributeEnumerationValues(swigCPtr, this, className, attributeName), true);
  }

  public StringArray listSearchCategoriesContainingShape(BigInteger shapeID) {
    // Unlike the other list methods, this wraps the result with ownership false. Deleting or
    // finalizing the returned StringArray therefore frees nothing.
    return new StringArray(scarpedAPIJNI.ShapeDatabaseAPI_listSearchCategoriesContainingShape(swigCPtr, this, shapeID), false);
  }

  public StringArray listSearchCategoriesContainingClass(String className) {
    // Also non-owning, so delete() on the returned array only zeroes its pointer.
    return new StringArray(scarpedAPIJNI.ShapeDatabaseAPI_listSearchCategoriesContainingClass(swigCPtr, this, className), false);
  }

  public String translateClassName(String className) {
    return scarpedAPIJNI.ShapeDatabaseAPI_translateClassName(swigCPtr, this, className);
  }

  public String translateSearchCategoryName(String categoryName) {
    return scarpedAPIJNI.ShapeDatabaseAPI_translateSearchCategoryName(swigCPtr, this, categoryName);
  }

  public String translateAttributeName(String attributeName) {
    return scarpedAPIJNI.ShapeDatabaseAPI_translateAttributeName(swigCPtr, this, attributeName);
  }

  public FilterExpression filterByFreeformText(String freeformText, boolean matchCase) {
    // Each filterBy method returns a new owning FilterExpression that is meant to be passed to a
    // filterShapes overload. The overload without matchCase uses a separate native entry point.
    return new FilterExpression(scarpedAPIJNI.ShapeDatabaseAPI_filterByFreeformText__SWIG_0(swigCPtr, this, freeformText, matchCase), true);
  }

  public FilterExpression filterByFreeformText(String freeformText) {
    return new FilterExpression(scarpedAPIJNI.ShapeDatabaseAPI_filterByFreeformText__SWIG_1(swigCPtr, this, freeformText), true);
  }

  public FilterExpression filterByClassNameEquals(String className) {
    return new FilterExpression(scarpedAPIJNI.ShapeDatabaseAPI_filterByClassNameEquals(swigCPtr, this, className), true);
  }

  public FilterExpression filterByClassNameIn(StringArray classNames) {
    // classNames is passed as a native address plus its wrapper. A null list becomes address 0
    // through getCPtr.
    return new FilterExpression(scarpedAPIJNI.ShapeDatabaseAPI_filterByClassNameIn(swigCPtr, this, StringArray.getCPtr(classNames), classNames), true);
  }

  public FilterExpression filterByShapeCategoryEquals(String searchCategory) {
    return new FilterExpression(scarpedAPIJNI.ShapeDatabaseAPI_filterByShapeCategoryEquals(swigCPtr, this, searchCategory), true);
  }

  public FilterExpression filterByAttributeExists(String attributeName) {
    return new FilterExpression(scarpedAPIJNI.ShapeDatabaseAPI_filterByAttributeExists(swigCPtr, this, attributeName), true);
  }

  public FilterExpression filterByAttributeValueEquals(String attributeName, String fieldValue) {
    return new FilterExpression(scarpedAPIJNI.ShapeDatabaseAPI_filterByAttributeValueEquals(swigCPtr, this, attributeName, fieldValue), true);
  }

  public FilterExpression filterByAttributeValueGreaterOrEqual(String attributeName, double fieldValue) {
    return new FilterExpression(scarpedAPIJNI.ShapeDatabaseAPI_filterByAttributeValueGreaterOrEqual(swigCPtr, this, attributeName, fieldValue), true);
  }

  public FilterExpression filterByAttributeValueLessOrEqual(String attributeName, double fieldValue) {
    return new FilterExpression(scarpedAPIJNI.ShapeDatabaseAPI_filterByAttributeValueLessOrEqual(swigCPtr, this, attributeName, fieldValue), true);
  }

  public FilterExpression filterByOpenStatus(short openStatus) {
    // The open status travels as a short, the same type that getOpenStatus returns.
    return new FilterExpression(scarpedAPIJNI.ShapeDatabaseAPI_filterByOpenStatus(swigCPtr, this, openStatus), true);
  }

  public OrderExpression orderByOrderAttribute(boolean increasing) {
    // Each orderBy method returns a new owning OrderExpression. The filterShapes overloads that
    // take an OrderExpression consume it.
    return new OrderExpression(scarpedAPIJNI.ShapeDatabaseAPI_orderByOrderAttribute(swigCPtr, this, increasing), true);
  }

  public OrderExpression orderByName(boolean increasing) {
    return new OrderExpression(scarpedAPIJNI.ShapeDatabaseAPI_orderByName(swigCPtr, this, increasing), true);
  }

  public OrderExpression orderByDifficulty(boolean ascending) {
    return new OrderExpression(scarpedAPIJNI.ShapeDatabaseAPI_orderByDifficulty(swigCPtr, this, ascending), true);
  }

  public OrderExpression orderByDistance(Vector3d position, boolean increasing) {
    // The four orderByDistance overloads each reach their own native entry point. Java overload
    // resolution picks one from the argument types: a Cartesian Vector3d or a GeodCoordDouble with
    // a height, each with or without maxDistance.
    return new OrderExpression(scarpedAPIJNI.ShapeDatabaseAPI_orderByDistance__SWIG_0(swigCPtr, this, Vector3d.getCPtr(position), position, increasing), true);
  }

  public OrderExpression orderByDistance(GeodCoordDouble position, double height, boolean increasing) {
    return new OrderExpression(scarpedAPIJNI.ShapeDatabaseAPI_orderByDistance__SWIG_1(swigCPtr, this, GeodCoordDouble.getCPtr(position), position, height, increasing), true);
  }

  public OrderExpression orderByDistance(Vector3d position, float maxDistance, boolean increasing) {
    return new OrderExpression(scarpedAPIJNI.ShapeDatabaseAPI_orderByDistance__SWIG_2(swigCPtr, this, Vector3d.getCPtr(position), position, maxDistance, increasing), true);
  }

  public OrderExpression orderByDistance(GeodCoordDouble position, double height, float maxDistance, boolean increasing) {
    return new OrderExpression(scarpedAPIJNI.ShapeDatabaseAPI_orderByDistance__SWIG_3(swigCPtr, this, GeodCoordDouble.getCPtr(position), position, height, maxDistance, increasing), true);
  }

  public OrderExpression orderByLength(boolean ascending) {
    return new OrderExpression(scarpedAPIJNI.ShapeDatabaseAPI_orderByLength(swigCPtr, this, ascending), true);
  }

  public OrderExpression orderByDuration(boolean ascending) {
    return new OrderExpression(scarpedAPIJNI.ShapeDatabaseAPI_orderByDuration(swigCPtr, this, ascending), true);
  }

  public OrderExpression orderByFirstOccurenceOf(String freeformText, boolean ascending) {
    return new OrderExpression(scarpedAPIJNI.ShapeDatabaseAPI_orderByFirstOccurenceOf(swigCPtr, this, freeformText, ascending), true);
  }

  public OrderExpression orderByAscent(boolean ascending) {
    return new OrderExpression(scarpedAPIJNI.ShapeDatabaseAPI_orderByAscent(swigCPtr, this, ascending), true);
  }

  public OrderExpression orderByDescent(boolean ascending) {
    return new OrderExpression(scarpedAPIJNI.ShapeDatabaseAPI_orderByDescent(swigCPtr, this, ascending), true);
  }

  public OrderExpression orderByStringAttribute(String attribute, boolean ascending) {
    return new OrderExpression(scarpedAPIJNI.ShapeDatabaseAPI_orderByStringAttribute(swigCPtr, this, attribute, ascending), true);
  }

  public OrderExpression orderByNumberAttribute(String attribute, boolean ascending) {
    return new OrderExpression(scarpedAPIJNI.ShapeDatabaseAPI_orderByNumberAttribute(swigCPtr, this, attribute, ascending), true);
  }

  public ShapeIDArray filterShapes(String freeformText, boolean matchCase) {
    // The free-text filterShapes overloads reach distinct native entry points. Omitted parameters,
    // such as matchCase or the group limit, are left to the native overload rather than filled in
    // here.
    return new ShapeIDArray(scarpedAPIJNI.ShapeDatabaseAPI_filterShapes__SWIG_0(swigCPtr, this, freeformText, matchCase), true);
  }

  public ShapeIDArray filterShapes(String freeformText) {
    return new ShapeIDArray(scarpedAPIJNI.ShapeDatabaseAPI_filterShapes__SWIG_1(swigCPtr, this, freeformText), true);
  }

  public ShapeIDArray filterShapes(String freeformText, long limitToSearchCategoryID, long limitToGroupID, boolean matchCase) {
    return new ShapeIDArray(scarpedAPIJNI.ShapeDatabaseAPI_filterShapes__SWIG_2(swigCPtr, this, freeformText, limitToSearchCategoryID, limitToGroupID, matchCase), true);
  }

  public ShapeIDArray filterShapes(String freeformText, long limitToSearchCategoryID, long limitToGroupID) {
    return new ShapeIDArray(scarpedAPIJNI.ShapeDatabaseAPI_filterShapes__SWIG_3(swigCPtr, this, freeformText, limitToSearchCategoryID, limitToGroupID), true);
  }

  public ShapeIDArray filterShapes(String freeformText, long limitToSearchCategoryID) {
    return new ShapeIDArray(scarpedAPIJNI.ShapeDatabaseAPI_filterShapes__SWIG_4(swigCPtr, this, freeformText, limitToSearchCategoryID), true);
  }

  public ShapeIDArray filterShapes(FilterExpression shapesToShowFilter) {
    // Filters with a prepared expression. Passing null sends address 0 for the filter.
    return new ShapeIDArray(scarpedAPIJNI.ShapeDatabaseAPI_filterShapes__SWIG_5(swigCPtr, this, FilterExpression.getCPtr(shapesToShowFilter), shapesToShowFilter), true);
  }

  public ShapeIDArray filterShapes(FilterExpression shapesToShowFilter, long limitToSearchCategoryID, long limitToGroupID) {
    return new ShapeIDArray(scarpedAPIJNI.ShapeDatabaseAPI_filterShapes__SWIG_6(swigCPtr, this, FilterExpression.getCPtr(shapesToShowFilter), shapesToShowFilter, limitToSearchCategoryID, limitToGroupID), true);
  }

  public ShapeIDArray filterShapes(FilterExpression shapesToShowFilter, long limitToSearchCategoryID) {
    return new ShapeIDArray(scarpedAPIJNI.ShapeDatabaseAPI_filterShapes__SWIG_7(swigCPtr, this, FilterExpression.getCPtr(shapesToShowFilter), shapesToShowFilter, limitToSearchCategoryID), true);
  }

  public ShapeIDArray filterShapes(FilterExpression shapesToShowFilter, OrderExpression oe, long limitToSearchCategoryID, long limitToGroupID) {
    // Both the filter and the order are passed as address-plus-wrapper pairs. The result is a new
    // owning array of shape IDs.
    return new ShapeIDArray(scarpedAPIJNI.ShapeDatabaseAPI_filterShapes__SWIG_8(swigCPtr, this, FilterExpression.getCPtr(shapesToShowFilter), shapesToShowFilter, OrderExpression.getCPtr(oe), oe, limitToSearchCategoryID, limitToGroupID), true);
  }

  public ShapeIDArray filterShapes(FilterExpression shapesToShowFilter, OrderExpression oe, long limitToSearchCategoryID) {
    return new ShapeIDArray(scarpedAPIJNI.ShapeDatabaseAPI_filterShapes__SWIG_9(swigCPtr, this, FilterExpression.getCPtr(shapesToShowFilter), shapesToShowFilter, OrderExpression.getCPtr(oe), oe, limitToSearchCategoryID), true);
  }

  public void cancelFilterShapes() {
    // A separate call with no return value. Java adds no synchronization with filterShapes.
    scarpedAPIJNI.ShapeDatabaseAPI_cancelFilterShapes(swigCPtr, this);
  }

  public boolean belongsToClass(BigInteger shapeID, String className) {
    return scarpedAPIJNI.ShapeDatabaseAPI_belongsToClass(swigCPtr, this, shapeID, className);
  }

  public String getClass(BigInteger shapeID) {
    return scarpedAPIJNI.ShapeDatabaseAPI_getClass(swigCPtr, this, shapeID);
  }

  public boolean shapeExists(BigInteger shapeID) {
    return scarpedAPIJNI.ShapeDatabaseAPI_shapeExists(swigCPtr, this, shapeID);
  }

  public ShapeObject getShapeObject(BigInteger shapeID) {
    // Returns null when native code yields address 0, for example for an unknown ID. Otherwise it
    // returns an owning ShapeObject.
    long cPtr = scarpedAPIJNI.ShapeDatabaseAPI_getShapeObject(swigCPtr, this, shapeID);
    return (cPtr == 0) ? null : new ShapeObject(cPtr, true);
  }

  public short getOpenStatus(BigInteger shapeID) {
    return scarpedAPIJNI.ShapeDatabaseAPI_getOpenStatus(swigCPtr, this, shapeID);
  }

  public Date getOpenStatusDate() {
    // The Date is produced directly by the native call. No conversion takes place in Java.
    return scarpedAPIJNI.ShapeDatabaseAPI_getOpenStatusDate(swigCPtr, this);
  }

  public StringArray getBlendIconNameFromShape(BigInteger shapeID, short openStatus) {
    // The two icon lookups take the same openStatus short but are keyed by shape ID or renderable
    // ID respectively.
    return new StringArray(scarpedAPIJNI.ShapeDatabaseAPI_getBlendIconNameFromShape(swigCPtr, this, shapeID, openStatus), true);
  }

  public StringArray getBlendIconNameFromRenderable(BigInteger renderableID, short openStatus) {
    return new StringArray(scarpedAPIJNI.ShapeDatabaseAPI_getBlendIconNameFromRenderable(swigCPtr, this, renderableID, openStatus), true);
  }

  public FlyToInformation getFlyToInformation(BigInteger shapeID, Camera cam, boolean to_startPoint) {
    // The four getFlyToInformation overloads differ only in whether a Camera and the to_startPoint
    // flag are supplied. Each reaches its own native entry point and returns an owning
    // FlyToInformation.
    return new FlyToInformation(scarpedAPIJNI.ShapeDatabaseAPI_getFlyToInformation__SWIG_0(swigCPtr, this, shapeID, Camera.getCPtr(cam), cam, to_startPoint), true);
  }

  public FlyToInformation getFlyToInformation(BigInteger shapeID, Camera cam) {
    return new FlyToInformation(scarpedAPIJNI.ShapeDatabaseAPI_getFlyToInformation__SWIG_1(swigCPtr, this, shapeID, Camera.getCPtr(cam), cam), true);
  }

  public FlyToInformation getFlyToInformation(BigInteger shapeID, boolean to_startPoint) {
    return new FlyToInformation(scarpedAPIJNI.ShapeDatabaseAPI_getFlyToInformation__SWIG_2(swigCPtr, this, shapeID, to_startPoint), true);
  }

  public FlyToInformation getFlyToInformation(BigInteger shapeID) {
    return new FlyToInformation(scarpedAPIJNI.ShapeDatabaseAPI_getFlyToInformation__SWIG_3(swigCPtr, this, shapeID), true);
  }

  public double calcDistance(BigInteger shapeID, Camera referenceCamera) {
    // The three calcDistance overloads measure from a Camera, a Cartesian point, or a geodetic
    // point plus height. Each returns the native double unchanged.
    return scarpedAPIJNI.ShapeDatabaseAPI_calcDistance__SWIG_0(swigCPtr, this, shapeID, Camera.getCPtr(referenceCamera), referenceCamera);
  }

  public double calcDistance(BigInteger shapeID, Vector3d cartesianPoint) {
    return scarpedAPIJNI.ShapeDatabaseAPI_calcDistance__SWIG_1(swigCPtr, this, shapeID, Vector3d.getCPtr(cartesianPoint), cartesianPoint);
  }

  public double calcDistance(BigInteger shapeID, GeodCoordDouble geoPoint, double point_height) {
    return scarpedAPIJNI.ShapeDatabaseAPI_calcDistance__SWIG_2(swigCPtr, this, shapeID, GeodCoordDouble.getCPtr(geoPoint), geoPoint, point_height);
  }

  public String getShapeGeometry(BigInteger shapeID, Vector3fArray vec) {
    // vec is handed over as the native address of the caller's array, so native code works on that
    // same array, not on a copy. The String result comes back separately.
    return scarpedAPIJNI.ShapeDatabaseAPI_getShapeGeometry(swigCPtr, this, shapeID, Vector3fArray.getCPtr(vec), vec);
  }

  public void getShapeGeometryInSrs(BigInteger shapeID, Vector3fArray vec, String srs) {
    // Same address-passing for vec as getShapeGeometry, with an extra srs string and no return
    // value.
    scarpedAPIJNI.ShapeDatabaseAPI_getShapeGeometryInSrs(swigCPtr, this, shapeID, Vector3fArray.getCPtr(vec), vec, srs);
  }

  public GeodCoordHArray getShapeGeometryInGeodCoordinates(BigInteger shapeID) {
    // Returns a new owning GeodCoordHArray.
    return new GeodCoordHArray(scarpedAPIJNI.ShapeDatabaseAPI_getShapeGeometryInGeodCoordinates(swigCPtr, this, shapeID), true);
  }

  public Vector4f getShapeColor(BigInteger shapeID) {
    // Both colour getters return owning Vector4f copies that the caller frees through delete().
    return new Vector4f(scarpedAPIJNI.ShapeDatabaseAPI_getShapeColor(swigCPtr, this, shapeID), true);
  }

  public Vector4f getShapeHighlightColor(BigInteger shapeID) {
    return new Vector4f(scarpedAPIJNI.ShapeDatabaseAPI_getShapeHighlightColor(swigCPtr, this, shapeID), true);
  }

  public ShapeIDArray getShapeIDsForRouting() {
    // Takes no filter arguments and returns an owning ID array.
    return new ShapeIDArray(scarpedAPIJNI.ShapeDatabaseAPI_getShapeIDsForRouting(swigCPtr, this), true);
  }

  public long getGroupID(BigInteger shapeID) {
    // Group IDs are Java longs here, as in getGroupName and getGroupCamera.
    return scarpedAPIJNI.ShapeDatabaseAPI_getGroupID(swigCPtr, this, shapeID);
  }

  public String getGroupName(long groupID) {
    return scarpedAPIJNI.ShapeDatabaseAPI_getGroupName(swigCPtr, this, groupID);
  }

  public OrderGroupArray getGroupOrder(String class_name, SizeTypeArray sizeTypeArray) {
    // The getGroupOrder overloads take one class name or a list of names. sizeTypeArray is passed
    // by native address, and the result is an owning OrderGroupArray.
    return new OrderGroupArray(scarpedAPIJNI.ShapeDatabaseAPI_getGroupOrder__SWIG_0(swigCPtr, this, class_name, SizeTypeArray.getCPtr(sizeTypeArray), sizeTypeArray), true);
  }

  public OrderGroupArray getGroupOrder(StringArray class_names, SizeTypeArray sizeTypeArray) {
    return new OrderGroupArray(scarpedAPIJNI.ShapeDatabaseAPI_getGroupOrder__SWIG_1(swigCPtr, this, StringArray.getCPtr(class_names), class_names, SizeTypeArray.getCPtr(sizeTypeArray), sizeTypeArray), true);
  }

  public OrderGroupArray getGroupOrderForSearchCategory(String searchCategory, SizeTypeArray sizeTypeArray) {
    // Same shape as getGroupOrder, but keyed by search category.
    return new OrderGroupArray(scarpedAPIJNI.ShapeDatabaseAPI_getGroupOrderForSearchCategory(swigCPtr, this, searchCategory, SizeTypeArray.getCPtr(sizeTypeArray), sizeTypeArray), true);
  }

  public void registerOpenStatesUpdateCallback(OpenStatesUpdateCallback cb) {
    // Passes the callback as address plus wrapper. Java keeps no reference to cb after the call
    // returns.
    scarpedAPIJNI.ShapeDatabaseAPI_registerOpenStatesUpdateCallback(swigCPtr, this, OpenStatesUpdateCallback.getCPtr(cb), cb);
  }

  public void setM_openStatesUpdateCallback(OpenStatesUpdateCallback value) {
    // Writes the m_openStatesUpdateCallback member directly, separately from
    // registerOpenStatesUpdateCallback.
    scarpedAPIJNI.ShapeDatabaseAPI_m_openStatesUpdateCallback_set(swigCPtr, this, OpenStatesUpdateCallback.getCPtr(value), value);
  }

  public OpenStatesUpdateCallback getM_openStatesUpdateCallback() {
    // Returns null for address 0. Otherwise it returns a non-owning wrapper, so its delete() frees
    // nothing.
    long cPtr = scarpedAPIJNI.ShapeDatabaseAPI_m_openStatesUpdateCallback_get(swigCPtr, this);
    return (cPtr == 0) ? null : new OpenStatesUpdateCallback(cPtr, false);
  }

  /**
   * Each constant carries an integer code for native calls. Here they are normal=0,
   * path_condition=1, difficulty=2, assigned in declaration order through the no-argument
   * constructor.
   */
  public enum PathRenderStyle {
    normal,
    path_condition,
    difficulty;

    /**
     * Returns the native code, which need not equal ordinal() if explicit values were ever given.
     */
    public final int swigValue() {
      return swigValue;
    }

    /**
     * Converts a native integer to a constant, for example 1 gives path_condition and 5 throws.
     */
    public static PathRenderStyle swigToEnum(int swigValue) {
      PathRenderStyle[] swigValues = PathRenderStyle.class.getEnumConstants();
      // Fast path for codes that equal their index. For 2, swigValues[2] is difficulty with code
      // 2, so it is returned without a scan.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      // Fallback linear scan for codes that do not match their array position.
      for (PathRenderStyle swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      // Reached only when no constant has the code, for example -1 or 3.
      throw new IllegalArgumentException("No enum " + PathRenderStyle.class + " with value " + swigValue);
    }

    /**
     * Takes the next counter value and then advances it, so consecutive implicit constants get
     * consecutive codes starting at 0.
     */
    private PathRenderStyle() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Fixes an explicit code and moves the counter past it, so a following implicit constant
     * continues from swigValue+1.
     */
    private PathRenderStyle(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    /**
     * Copies another constant's code and likewise moves the counter to one past it.
     */
    private PathRenderStyle(PathRenderStyle swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter sits in a nested class because Java forbids enum constructors from reading
     * non-constant static fields of their own enum.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Codes follow declaration order: Easy=0, Medium=1, Hard=2, Unknown=3.
   */
  public enum Difficulty {
    Easy,
    Medium,
    Hard,
    Unknown;

    public final int swigValue() {
      return swigValue;
    }

    public static Difficulty swigToEnum(int swigValue) {
      Difficulty[] swigValues = Difficulty.class.getEnumConstants();
      // With codes 0..3 matching indexes, swigToEnum(3) returns Unknown on the fast path. Any
      // value outside 0..3 reaches the throw.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Difficulty swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Difficulty.class + " with value " + swigValue);
    }

    /**
     * Same counter scheme as PathRenderStyle, with its own separate SwigNext so the two enums
     * never share numbering.
     */
    private Difficulty() {
      this.swigValue = SwigNext.next++;
    }

    private Difficulty(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Difficulty(Difficulty swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Java handle to a native path-condition record. It uses the same address, ownership flag and
   * single-release delete() as the outer class.
   */
  public static class path_condition_t {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    /**
     * Used by the outer class to wrap returned records, with ownership true in getPathCondition.
     */
    protected path_condition_t(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(path_condition_t obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
      delete();
    }

    /**
     * Releases through the path_condition_t destructor entry point, guarded by the same
     * flag-then-zero sequence.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_ShapeDatabaseAPI_path_condition_t(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * The public constructors allocate a new native record and always take ownership of it.
     */
    public path_condition_t() {
      this(scarpedAPIJNI.new_ShapeDatabaseAPI_path_condition_t__SWIG_0(), true);
    }

    public path_condition_t(BigInteger renderable_id, BigInteger overlayRenderableID, Vector4f renderable_base_color) {
      this(scarpedAPIJNI.new_ShapeDatabaseAPI_path_condition_t__SWIG_1(renderable_id, overlayRenderableID, Vector4f.getCPtr(renderable_base_color), renderable_base_color), true);
    }

    public path_condition_t(PathConditionStatus cond_status, String cond_text) {
      // A null cond_status throws NullPointerException at swigValue() before anything is
      // allocated.
      this(scarpedAPIJNI.new_ShapeDatabaseAPI_path_condition_t__SWIG_2(cond_status.swigValue(), cond_text), true);
    }

    public BigInteger getRenderableID() {
      // Read-only here: there is no matching setRenderableID on this type.
      return scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_getRenderableID(swigCPtr, this);
    }

    public void setRenderables(PathConditionRenderableArray value) {
      // Passes the array by address. Whether native code copies it is up to the native side.
      scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_renderables_set(swigCPtr, this, PathConditionRenderableArray.getCPtr(value), value);
    }

    public PathConditionRenderableArray getRenderables() {
      // Returns a non-owning view, or null for address 0. Its delete() frees nothing and leaves
      // the memory to whoever owns the record.
      long cPtr = scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_renderables_get(swigCPtr, this);
      return (cPtr == 0) ? null : new PathConditionRenderableArray(cPtr, false);
    }

    public void setStatus(PathConditionStatus value) {
      // Writes the enum's native code. A null value throws NullPointerException in Java.
      scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_status_set(swigCPtr, this, value.swigValue());
    }

    public PathConditionStatus getStatus() {
      // An unknown stored code makes swigToEnum throw IllegalArgumentException.
      return PathConditionStatus.swigToEnum(scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_status_get(swigCPtr, this));
    }

    public void setStatusText(String value) {
      scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_statusText_set(swigCPtr, this, value);
    }

    public String getStatusText() {
      return scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_statusText_get(swigCPtr, this);
    }

    /**
     * Per-renderable entry of a path condition, with renderable ID, line and icon IDs and a base
     * colour. It uses the same ownership handling.
     */
    public static class path_condition_renderable_t {
      protected transient boolean swigCMemOwn;
      private transient long swigCPtr;

      protected path_condition_renderable_t(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
      }

      protected static long getCPtr(path_condition_renderable_t obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
      }

      @Override
      protected void finalize() {
        delete();
      }

      public synchronized void delete() {
        if (swigCPtr != 0) {
          if (swigCMemOwn) {
            swigCMemOwn = false;
            scarpedAPIJNI.delete_ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t(swigCPtr);
          }
          swigCPtr = 0;
        }
      }

      /**
       * Both constructors allocate a new native entry owned by this wrapper.
       */
      public path_condition_renderable_t() {
        this(scarpedAPIJNI.new_ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t__SWIG_0(), true);
      }

      public path_condition_renderable_t(BigInteger renderable_id, BigInteger overlayRenderableID, Vector4f renderable_base_color) {
        this(scarpedAPIJNI.new_ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t__SWIG_1(renderable_id, overlayRenderableID, Vector4f.getCPtr(renderable_base_color), renderable_base_color), true);
      }

      public void setRenderableID(BigInteger value) {
        // The ID setters and getters below each pass BigInteger values straight to one native
        // field accessor.
        scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_renderableID_set(swigCPtr, this, value);
      }

      public BigInteger getRenderableID() {
        return scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_renderableID_get(swigCPtr, this);
      }

      public void setLineRenderableID(BigInteger value) {
        scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_lineRenderableID_set(swigCPtr, this, value);
      }

      public BigInteger getLineRenderableID() {
        return scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_lineRenderableID_get(swigCPtr, this);
      }

      public void setIconRenderableID(BigInteger value) {
        scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_iconRenderableID_set(swigCPtr, this, value);
      }

      public BigInteger getIconRenderableID() {
        return scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_iconRenderableID_get(swigCPtr, this);
      }

      public void setBaseColor(Vector4f value) {
        // The colour is passed by native address. The Java Vector4f keeps its own separate
        // lifetime.
        scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_baseColor_set(swigCPtr, this, Vector4f.getCPtr(value), value);
      }

      public Vector4f getBaseColor() {
        // Returns null for address 0, otherwise a non-owning Vector4f view whose delete() releases
        // nothing.
        long cPtr = scarpedAPIJNI.ShapeDatabaseAPI_path_condition_t_path_condition_renderable_t_baseColor_get(swigCPtr, this);
        return (cPtr == 0) ? null : new Vector4f(cPtr, false);
      }

    }

  }

  /**
   * Camera position and yaw-pitch-roll for a group. getGroupCamera returns owning instances of it.
   */
  public static class group_camera_t {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected group_camera_t(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(group_camera_t obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_ShapeDatabaseAPI_group_camera_t(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setCamPos(GeodCoordHFloat value) {
      // Passes the position by native address, and a null value sends 0.
      scarpedAPIJNI.ShapeDatabaseAPI_group_camera_t_camPos_set(swigCPtr, this, GeodCoordHFloat.getCPtr(value), value);
    }

    public GeodCoordHFloat getCamPos() {
      // Non-owning view of the stored position, or null for address 0.
      long cPtr = scarpedAPIJNI.ShapeDatabaseAPI_group_camera_t_camPos_get(swigCPtr, this);
      return (cPtr == 0) ? null : new GeodCoordHFloat(cPtr, false);
    }

    public void setCamYPR(Vector3f value) {
      scarpedAPIJNI.ShapeDatabaseAPI_group_camera_t_camYPR_set(swigCPtr, this, Vector3f.getCPtr(value), value);
    }

    public Vector3f getCamYPR() {
      // Non-owning view of the stored angles, or null for address 0.
      long cPtr = scarpedAPIJNI.ShapeDatabaseAPI_group_camera_t_camYPR_get(swigCPtr, this);
      return (cPtr == 0) ? null : new Vector3f(cPtr, false);
    }

    public group_camera_t() {
      // Allocates a new native camera record that this wrapper owns.
      this(scarpedAPIJNI.new_ShapeDatabaseAPI_group_camera_t(), true);
    }

  }

  /**
   * One entry of an OrderGroupArray: an order index, a group ID and a group name, each read and
   * written through native accessors.
   */
  public static class OrderGroup {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected OrderGroup(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(OrderGroup obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_ShapeDatabaseAPI_OrderGroup(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public OrderGroup() {
      this(scarpedAPIJNI.new_ShapeDatabaseAPI_OrderGroup__SWIG_0(), true);
    }

    public OrderGroup(int aOrderIndex, long aGroupID, String aGroupName) {
      // Builds and owns a native entry. aOrderIndex is an int while aGroupID is a long, matching
      // the accessors below.
      this(scarpedAPIJNI.new_ShapeDatabaseAPI_OrderGroup__SWIG_1(aOrderIndex, aGroupID, aGroupName), true);
    }

    public void setOrderIndex(int value) {
      // Setters write straight into the native entry, and Java holds no copy of the value.
      scarpedAPIJNI.ShapeDatabaseAPI_OrderGroup_orderIndex_set(swigCPtr, this, value);
    }

    public int getOrderIndex() {
      return scarpedAPIJNI.ShapeDatabaseAPI_OrderGroup_orderIndex_get(swigCPtr, this);
    }

    public void setGroupID(long value) {
      scarpedAPIJNI.ShapeDatabaseAPI_OrderGroup_groupID_set(swigCPtr, this, value);
    }

    public long getGroupID() {
      return scarpedAPIJNI.ShapeDatabaseAPI_OrderGroup_groupID_get(swigCPtr, this);
    }

    public void setGroupName(String value) {
      // The string is handed to native code as is. The getter below returns whatever the native
      // side then holds.
      scarpedAPIJNI.ShapeDatabaseAPI_OrderGroup_groupName_set(swigCPtr, this, value);
    }

    public String getGroupName() {
      return scarpedAPIJNI.ShapeDatabaseAPI_OrderGroup_groupName_get(swigCPtr, this);
    }

  }

}
