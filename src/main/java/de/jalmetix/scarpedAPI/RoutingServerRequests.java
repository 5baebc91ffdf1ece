/*
 * Wraps a native routing service reached through JNI: each instance holds a native pointer and
 * passes it, with the call's arguments, to scarpedAPIJNI for every operation. Routes are requested
 * either synchronously, returning a ResultRoute, or asynchronously with the outcome handed to a
 * callback; stored routes are then addressed by a numeric id for naming, persisting, deleting,
 * rendering and reading per-route series. Nested enums translate between Java constants and native
 * integer codes, and nested classes wrap native result and route-data records. Each wrapper frees
 * its native object on delete or finalization only when its own ownership flag is set.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

/**
 * Two layers of native handles coexist: this class keeps the derived pointer for its own calls,
 * while BaseDataServerRequests keeps the upcast pointer for inherited calls, and each layer frees
 * its own.
 */
public class RoutingServerRequests extends BaseDataServerRequests {
  /**
   * Native address of the derived object; zero means no object, which is the state after delete,
   * and later calls then pass zero to native code.
   */
  private transient long swigCPtr;
  /**
   * Kept separate from the base class's flag because the base is always handed ownership of its
   * upcast pointer, whatever this flag says.
   */
  private transient boolean swigCMemOwnDerived;

  /**
   * The base receives the pointer converted by the smart-pointer upcast and is told it owns it, so
   * the base side is released independently of cMemoryOwn; only the derived release depends on
   * cMemoryOwn.
   */
  protected RoutingServerRequests(long cPtr, boolean cMemoryOwn) {
    super(scarpedAPIJNI.RoutingServerRequests_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  
  /**
   * Lets callers pass a possibly null wrapper to native code: null yields the zero pointer instead
   * of a NullPointerException.
   */
  protected static long getCPtr(RoutingServerRequests obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Runs delete when the garbage collector reclaims the object, so an explicit delete beforehand
   * makes this a no-op for this layer.
   */
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so that an explicit delete racing with finalize cannot release the same native
   * object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        // The flag is cleared before the native delete so a repeated or concurrent call finds
        // nothing left to own.
        swigCMemOwnDerived = false;
        scarpedAPIJNI.delete_RoutingServerRequests(swigCPtr);
      }
      // Cleared even when not owned, so a non-owning wrapper simply forgets the pointer without
      // freeing anything.
      swigCPtr = 0;
    }
    // Called unconditionally, so the base's upcast handle is released even when this layer had
    // nothing to free or was already deleted.
    super.delete();
  }

    /**
     * The native constructor receives the three shared-pointer handles as raw addresses; a null
     * handle becomes address zero through getCPtr, and the new object is always owned by this
     * wrapper.
     */
    public RoutingServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t serverCommunicationAPI, SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t configurationAPI, SWIGTYPE_p_SharedPtrT_ScarpedRendererAPI_t scarpedRendererAPI) {
    this(scarpedAPIJNI.new_RoutingServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t.getCPtr(serverCommunicationAPI), SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t.getCPtr(configurationAPI), SWIGTYPE_p_SharedPtrT_ScarpedRendererAPI_t.getCPtr(scarpedRendererAPI)), true);
  }

  /**
   * Blocks until the native route call returns; the result wrapper owns its native object, so the
   * caller should delete it or leave it to finalization. Each wrapper argument is passed both as a
   * pointer and as the object itself, which keeps the Java object reachable during the call. A
   * null type or weighting throws NullPointerException before native code runs.
   */
  public ResultRoute route(GeodCoordFloat source, GeodCoordFloat dest, RoutingServerRequests.Type type, RoutingServerRequests.Weighting weighting, GeodCoordArray intermediatePoints, BoolVector allowedWaytypes) {
    return new ResultRoute(scarpedAPIJNI.RoutingServerRequests_route__SWIG_0(swigCPtr, this, GeodCoordFloat.getCPtr(source), source, GeodCoordFloat.getCPtr(dest), dest, type.swigValue(), weighting.swigValue(), GeodCoordArray.getCPtr(intermediatePoints), intermediatePoints, BoolVector.getCPtr(allowedWaytypes), allowedWaytypes), true);
  }

  /**
   * Same as the full overload but without an allowed-waytypes vector; which defaults the native
   * side uses is decided there.
   */
  public ResultRoute route(GeodCoordFloat source, GeodCoordFloat dest, RoutingServerRequests.Type type, RoutingServerRequests.Weighting weighting, GeodCoordArray intermediatePoints) {
    return new ResultRoute(scarpedAPIJNI.RoutingServerRequests_route__SWIG_1(swigCPtr, this, GeodCoordFloat.getCPtr(source), source, GeodCoordFloat.getCPtr(dest), dest, type.swigValue(), weighting.swigValue(), GeodCoordArray.getCPtr(intermediatePoints), intermediatePoints), true);
  }

  /**
   * Minimal overload: only endpoints, profile and weighting go to native code.
   */
  public ResultRoute route(GeodCoordFloat source, GeodCoordFloat dest, RoutingServerRequests.Type type, RoutingServerRequests.Weighting weighting) {
    return new ResultRoute(scarpedAPIJNI.RoutingServerRequests_route__SWIG_2(swigCPtr, this, GeodCoordFloat.getCPtr(source), source, GeodCoordFloat.getCPtr(dest), dest, type.swigValue(), weighting.swigValue()), true);
  }

  /**
   * Returns at once; the route outcome is delivered later through callback, which therefore must
   * stay reachable until it fires.
   */
  public void routeAsync(GeodCoordFloat source, GeodCoordFloat dest, RoutingServerRequests.Type type, RoutingServerRequests.Weighting weighting, GeodCoordArray intermediatePoints, RoutingServerRequestsCallback callback) {
    scarpedAPIJNI.RoutingServerRequests_routeAsync__SWIG_0(swigCPtr, this, GeodCoordFloat.getCPtr(source), source, GeodCoordFloat.getCPtr(dest), dest, type.swigValue(), weighting.swigValue(), GeodCoordArray.getCPtr(intermediatePoints), intermediatePoints, RoutingServerRequestsCallback.getCPtr(callback), callback);
  }

  /**
   * Asynchronous form that also restricts routing to the waytypes flagged in allowedWaytypes.
   */
  public void routeAsync(GeodCoordFloat source, GeodCoordFloat dest, RoutingServerRequests.Type type, RoutingServerRequests.Weighting weighting, GeodCoordArray intermediatePoints, BoolVector allowedWaytypes, RoutingServerRequestsCallback callback) {
    scarpedAPIJNI.RoutingServerRequests_routeAsync__SWIG_1(swigCPtr, this, GeodCoordFloat.getCPtr(source), source, GeodCoordFloat.getCPtr(dest), dest, type.swigValue(), weighting.swigValue(), GeodCoordArray.getCPtr(intermediatePoints), intermediatePoints, BoolVector.getCPtr(allowedWaytypes), allowedWaytypes, RoutingServerRequestsCallback.getCPtr(callback), callback);
  }

  /**
   * The returned id array is owned by its wrapper; its ids are the keys accepted by the id-taking
   * methods below.
   */
  public SizeTypeArray getRouteIDs() {
    return new SizeTypeArray(scarpedAPIJNI.RoutingServerRequests_getRouteIDs(swigCPtr, this), true);
  }

  /**
   * The wrapper is created without ownership, so deleting it never frees the native route data; it
   * only reads and writes native memory that stays owned by the native side.
   */
  public RoutingServerRequests.RouteData getRoute(long id) {
    return new RoutingServerRequests.RouteData(scarpedAPIJNI.RoutingServerRequests_getRoute(swigCPtr, this, id), false);
  }

  /**
   * Names, track links, persistence and deletion are all keyed by the same numeric id returned in
   * ResultRoute.getRouteID or getRouteIDs.
   */
  public void setName(long id, String name) {
    scarpedAPIJNI.RoutingServerRequests_setName(swigCPtr, this, id, name);
  }

  public String getName(long id) {
    return scarpedAPIJNI.RoutingServerRequests_getName(swigCPtr, this, id);
  }

  public int getCorrespondingTrackId(long id) {
    return scarpedAPIJNI.RoutingServerRequests_getCorrespondingTrackId(swigCPtr, this, id);
  }

  public void persistRoute(long id) {
    scarpedAPIJNI.RoutingServerRequests_persistRoute(swigCPtr, this, id);
  }

  /**
   * After this, a RouteData wrapper previously obtained for the id still holds its old native
   * address and should not be used without fetching it again.
   */
  public void deleteRoute(long id) {
    scarpedAPIJNI.RoutingServerRequests_deleteRoute(swigCPtr, this, id);
  }

  /**
   * The overloads without an id act on all routes at once; the id forms act on one route.
   */
  public void enableRendering() {
    scarpedAPIJNI.RoutingServerRequests_enableRendering__SWIG_0(swigCPtr, this);
  }

  public void enableRendering(long id) {
    scarpedAPIJNI.RoutingServerRequests_enableRendering__SWIG_1(swigCPtr, this, id);
  }

  public void disableRendering() {
    scarpedAPIJNI.RoutingServerRequests_disableRendering__SWIG_0(swigCPtr, this);
  }

  public void disableRendering(long id) {
    scarpedAPIJNI.RoutingServerRequests_disableRendering__SWIG_1(swigCPtr, this, id);
  }

  /**
   * Reports the per-route state set by enableRendering(long) or disableRendering(long), or by the
   * all-routes forms.
   */
  public boolean isRenderingEnabled(long id) {
    return scarpedAPIJNI.RoutingServerRequests_isRenderingEnabled(swigCPtr, this, id);
  }

  /**
   * Not owned: the vector refers to a native colour value, and deleting the wrapper leaves that
   * value in place.
   */
  public Vector4f getWayTypeColor(short wayType) {
    return new Vector4f(scarpedAPIJNI.RoutingServerRequests_getWayTypeColor(swigCPtr, this, wayType), false);
  }

  /**
   * Unlike the way-type and single colours, this colour is owned by its wrapper and freed on
   * delete, since it is produced per requested slope.
   */
  public Vector4f getSlopeColor(float slope) {
    return new Vector4f(scarpedAPIJNI.RoutingServerRequests_getSlopeColor(swigCPtr, this, slope), true);
  }

  public Vector4f getSingleColor() {
    return new Vector4f(scarpedAPIJNI.RoutingServerRequests_getSingleColor(swigCPtr, this), false);
  }

  /**
   * The enum is sent as its integer code, so the native side sees SingleColor 0, WayType 1 and
   * Slope 2.
   */
  public void setRenderMode(RoutingServerRequests.RenderMode mode) {
    scarpedAPIJNI.RoutingServerRequests_setRenderMode(swigCPtr, this, mode.swigValue());
  }

  /**
   * Throws IllegalArgumentException if the native side returns a code with no matching RenderMode
   * constant.
   */
  public RoutingServerRequests.RenderMode getRenderMode() {
    return RoutingServerRequests.RenderMode.swigToEnum(scarpedAPIJNI.RoutingServerRequests_getRenderMode(swigCPtr, this));
  }

  /**
   * Maps a renderable's id, carried as a BigInteger so large unsigned values fit, back to the
   * route it belongs to.
   */
  public long getRouteID(BigInteger renderableId) {
    return scarpedAPIJNI.RoutingServerRequests_getRouteID(swigCPtr, this, renderableId);
  }

  /**
   * Returns nothing, so any series data for route_id can come back only through the four arrays
   * passed in.
   */
  public void getSeries(long route_id, FloatArray distances, FloatArray heights, FloatArray slopes, UCharArray waytypes) {
    scarpedAPIJNI.RoutingServerRequests_getSeries(swigCPtr, this, route_id, FloatArray.getCPtr(distances), distances, FloatArray.getCPtr(heights), heights, FloatArray.getCPtr(slopes), slopes, UCharArray.getCPtr(waytypes), waytypes);
  }

  public void setTrackManagerAPI(TrackManagerAPI tm) {
    scarpedAPIJNI.RoutingServerRequests_setTrackManagerAPI(swigCPtr, this, TrackManagerAPI.getCPtr(tm), tm);
  }

  /**
   * Affects transfers started through this instance, including pending routeAsync requests.
   */
  public void abortAllTransfers() {
    scarpedAPIJNI.RoutingServerRequests_abortAllTransfers(swigCPtr, this);
  }

  /**
   * Read once from native code during class initialization, so the native library must be loaded
   * before this class is first used.
   */
  public final static short WayTypeCount = scarpedAPIJNI.RoutingServerRequests_WayTypeCount_get();
/**
 * Integer codes are assigned in declaration order starting at zero: Hike is 0 and MTB is 1.
 */
public enum Type {
  Hike,
  MTB;

  /**
   * The code sent to native code; it is independent of ordinal() only if a constant uses an
   * explicit value.
   */
  public final int swigValue() {
    return swigValue;
  }

  /**
   * Maps a native code back to a constant, throwing IllegalArgumentException for an unknown code.
   */
  public static Type swigToEnum(int swigValue) {
    Type[] swigValues = Type.class.getEnumConstants();
    // Fast path for the usual case where each code equals its array index; for example 1 indexes
    // MTB, whose code is 1, and returns at once.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Fallback linear search for codes that differ from their index, which happens once an
    // explicit value breaks the sequence.
    for (Type swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
  }

  /**
   * Takes the next free code from the counter, then advances it, which yields consecutive values.
   */
  @SuppressWarnings("unused")
  private Type() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Starts a new run: constants declared after this one continue from swigValue plus one.
   */
  @SuppressWarnings("unused")
  private Type(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  /**
   * Reuses another constant's code, so two constants can share a value; later implicit codes
   * continue after it.
   */
  @SuppressWarnings("unused")
  private Type(Type swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because a Java enum constructor may not read a
   * non-constant static field of its own enum.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}

/**
 * Codes follow declaration order: Fastest 0, Shortest 1, LowestEnergy 2.
 */
public enum Weighting {
  Fastest,
  Shortest,
  LowestEnergy;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * For example code 2 lands on LowestEnergy through the fast path, while code 5 is out of range,
   * matches nothing in the scan and throws.
   */
  public static Weighting swigToEnum(int swigValue) {
    Weighting[] swigValues = Weighting.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Weighting swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Weighting.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Weighting() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Weighting(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Weighting(Weighting swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}

/**
 * Drawing modes for routes, whose colours come from getSingleColor, getWayTypeColor or
 * getSlopeColor respectively.
 */
public enum RenderMode {
  SingleColor,
  WayType,
  Slope;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Used by getRenderMode to turn the native code back into a constant.
   */
  public static RenderMode swigToEnum(int swigValue) {
    RenderMode[] swigValues = RenderMode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RenderMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RenderMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RenderMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RenderMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RenderMode(RenderMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}

/**
 * Wraps the native status record common to route results: a numeric code plus two error texts.
 */
public static class ResultBase {
  private transient long swigCPtr;
  /**
   * Protected so that ResultRoute can clear the same flag and prevent this class from freeing the
   * object a second time.
   */
  protected transient boolean swigCMemOwn;

  protected ResultBase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ResultBase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native record only when owned, and always forgets the pointer afterwards, so extra
   * calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_RoutingServerRequests_ResultBase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates a fresh native record owned by this wrapper.
   */
  public ResultBase() {
    this(scarpedAPIJNI.new_RoutingServerRequests_ResultBase(), true);
  }

  public void setCode(int value) {
    scarpedAPIJNI.RoutingServerRequests_ResultBase_code_set(swigCPtr, this, value);
  }

  public int getCode() {
    return scarpedAPIJNI.RoutingServerRequests_ResultBase_code_get(swigCPtr, this);
  }

  public void setErrorString(String value) {
    scarpedAPIJNI.RoutingServerRequests_ResultBase_errorString_set(swigCPtr, this, value);
  }

  public String getErrorString() {
    return scarpedAPIJNI.RoutingServerRequests_ResultBase_errorString_get(swigCPtr, this);
  }

  public void setErrorMessage(String value) {
    scarpedAPIJNI.RoutingServerRequests_ResultBase_errorMessage_set(swigCPtr, this, value);
  }

  public String getErrorMessage() {
    return scarpedAPIJNI.RoutingServerRequests_ResultBase_errorMessage_get(swigCPtr, this);
  }

}

/**
 * Adds the route id to the status record; the id is the key used by the outer class's id-taking
 * methods.
 */
public static class ResultRoute extends ResultBase {
  private transient long swigCPtr;

  protected ResultRoute(long cPtr, boolean cMemoryOwn) {
    // The base gets the upcast address and the same ownership flag, so both layers start with one
    // shared ownership decision.
    super(scarpedAPIJNI.RoutingServerRequests_ResultRoute_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ResultRoute obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the object as a ResultRoute and clears the shared flag first, so the following base
   * delete only forgets its pointer instead of freeing again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_RoutingServerRequests_ResultRoute(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setRouteID(long value) {
    scarpedAPIJNI.RoutingServerRequests_ResultRoute_routeID_set(swigCPtr, this, value);
  }

  public long getRouteID() {
    return scarpedAPIJNI.RoutingServerRequests_ResultRoute_routeID_get(swigCPtr, this);
  }

  /**
   * Creates a new native result owned by this wrapper.
   */
  public ResultRoute() {
    this(scarpedAPIJNI.new_RoutingServerRequests_ResultRoute(), true);
  }

}

/**
 * Wraps the native record describing one route: name, creation time, points, distance, duration,
 * energy, elevation figures, per-waytype distances, segment lists and bounding box.
 */
public static class RouteData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Wrappers from getRoute pass false here, so delete then only forgets the pointer.
   */
  protected RouteData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RouteData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_RoutingServerRequests_RouteData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RouteData() {
    this(scarpedAPIJNI.new_RoutingServerRequests_RouteData(), true);
  }

  public void setName(String value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return scarpedAPIJNI.RoutingServerRequests_RouteData_name_get(swigCPtr, this);
  }

  /**
   * The conversion between Date and the native time value happens in the JNI layer.
   */
  public void setCreationDateTime(Date value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_creationDateTime_set(swigCPtr, this, value);
  }

  public Date getCreationDateTime() {
    return scarpedAPIJNI.RoutingServerRequests_RouteData_creationDateTime_get(swigCPtr, this);
  }

  public void setPoints(GeodCoordHArray value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_points_set(swigCPtr, this, GeodCoordHArray.getCPtr(value), value);
  }

  /**
   * Returns a non-owning view into this record's storage, or null when the native pointer is zero;
   * it is only valid while the record exists.
   */
  public GeodCoordHArray getPoints() {
    long cPtr = scarpedAPIJNI.RoutingServerRequests_RouteData_points_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GeodCoordHArray(cPtr, false);
  }

  public void setDistance(float value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_distance_set(swigCPtr, this, value);
  }

  public float getDistance() {
    return scarpedAPIJNI.RoutingServerRequests_RouteData_distance_get(swigCPtr, this);
  }

  /**
   * BigInteger holds the duration in milliseconds, so values beyond the signed long range still
   * fit.
   */
  public void setDurationMS(BigInteger value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_durationMS_set(swigCPtr, this, value);
  }

  public BigInteger getDurationMS() {
    return scarpedAPIJNI.RoutingServerRequests_RouteData_durationMS_get(swigCPtr, this);
  }

  public void setEnergy(float value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_energy_set(swigCPtr, this, value);
  }

  public float getEnergy() {
    return scarpedAPIJNI.RoutingServerRequests_RouteData_energy_get(swigCPtr, this);
  }

  public void setAscent(float value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_ascent_set(swigCPtr, this, value);
  }

  public float getAscent() {
    return scarpedAPIJNI.RoutingServerRequests_RouteData_ascent_get(swigCPtr, this);
  }

  public void setDescent(float value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_descent_set(swigCPtr, this, value);
  }

  public float getDescent() {
    return scarpedAPIJNI.RoutingServerRequests_RouteData_descent_get(swigCPtr, this);
  }

  public void setElevationMax(float value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_elevationMax_set(swigCPtr, this, value);
  }

  public float getElevationMax() {
    return scarpedAPIJNI.RoutingServerRequests_RouteData_elevationMax_get(swigCPtr, this);
  }

  public void setElevationMin(float value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_elevationMin_set(swigCPtr, this, value);
  }

  public float getElevationMin() {
    return scarpedAPIJNI.RoutingServerRequests_RouteData_elevationMin_get(swigCPtr, this);
  }

  /**
   * Only the raw pointer is passed, with no wrapper object alongside it, unlike the other setters
   * of this class.
   */
  public void setDistancePerWayType(SWIGTYPE_p_float value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_distancePerWayType_set(swigCPtr, this, SWIGTYPE_p_float.getCPtr(value));
  }

  /**
   * Returns a non-owning pointer wrapper, or null when the native side reports no array.
   */
  public SWIGTYPE_p_float getDistancePerWayType() {
    long cPtr = scarpedAPIJNI.RoutingServerRequests_RouteData_distancePerWayType_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_float(cPtr, false);
  }

  public void setSegmentsWayType(WayTypeSegments value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_segmentsWayType_set(swigCPtr, this, WayTypeSegments.getCPtr(value), value);
  }

  /**
   * Like the other struct-valued getters, returns a non-owning view or null for a zero pointer.
   */
  public WayTypeSegments getSegmentsWayType() {
    long cPtr = scarpedAPIJNI.RoutingServerRequests_RouteData_segmentsWayType_get(swigCPtr, this);
    return (cPtr == 0) ? null : new WayTypeSegments(cPtr, false);
  }

  public void setSegmentsSlope(SlopeSegments value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_segmentsSlope_set(swigCPtr, this, SlopeSegments.getCPtr(value), value);
  }

  public SlopeSegments getSegmentsSlope() {
    long cPtr = scarpedAPIJNI.RoutingServerRequests_RouteData_segmentsSlope_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SlopeSegments(cPtr, false);
  }

  public void setBboxMin(GeodCoordFloat value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_bboxMin_set(swigCPtr, this, GeodCoordFloat.getCPtr(value), value);
  }

  /**
   * Bounding-box corners are non-owning views into the record, or null when absent.
   */
  public GeodCoordFloat getBboxMin() {
    long cPtr = scarpedAPIJNI.RoutingServerRequests_RouteData_bboxMin_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GeodCoordFloat(cPtr, false);
  }

  public void setBboxMax(GeodCoordFloat value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_bboxMax_set(swigCPtr, this, GeodCoordFloat.getCPtr(value), value);
  }

  public GeodCoordFloat getBboxMax() {
    long cPtr = scarpedAPIJNI.RoutingServerRequests_RouteData_bboxMax_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GeodCoordFloat(cPtr, false);
  }

/**
 * One way-type segment: index is where the segment starts and type is a way-type code.
 */
public static class WayTypeSegment {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected WayTypeSegment(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WayTypeSegment obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Releases the native segment only when owned; instances built with the public constructor
   * always own theirs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_RoutingServerRequests_RouteData_WayTypeSegment(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The index is carried as a long so the full range of the native unsigned value fits.
   */
  public void setIndex(long value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_WayTypeSegment_index_set(swigCPtr, this, value);
  }

  public long getIndex() {
    return scarpedAPIJNI.RoutingServerRequests_RouteData_WayTypeSegment_index_get(swigCPtr, this);
  }

  public void setType(short value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_WayTypeSegment_type_set(swigCPtr, this, value);
  }

  public short getType() {
    return scarpedAPIJNI.RoutingServerRequests_RouteData_WayTypeSegment_type_get(swigCPtr, this);
  }

  public WayTypeSegment() {
    this(scarpedAPIJNI.new_RoutingServerRequests_RouteData_WayTypeSegment(), true);
  }

}

/**
 * One slope segment: index is where the segment starts and slope is its gradient value.
 */
public static class SlopeSegment {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SlopeSegment(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SlopeSegment obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Same release rule as WayTypeSegment: free only when owned, then always clear the pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_RoutingServerRequests_RouteData_SlopeSegment(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIndex(long value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_SlopeSegment_index_set(swigCPtr, this, value);
  }

  public long getIndex() {
    return scarpedAPIJNI.RoutingServerRequests_RouteData_SlopeSegment_index_get(swigCPtr, this);
  }

  public void setSlope(float value) {
    scarpedAPIJNI.RoutingServerRequests_RouteData_SlopeSegment_slope_set(swigCPtr, this, value);
  }

  public float getSlope() {
    return scarpedAPIJNI.RoutingServerRequests_RouteData_SlopeSegment_slope_get(swigCPtr, this);
  }

  /**
   * Creates a new native segment owned by this wrapper.
   */
  public SlopeSegment() {
    this(scarpedAPIJNI.new_RoutingServerRequests_RouteData_SlopeSegment(), true);
  }

}

}

}
