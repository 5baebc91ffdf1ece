/*
 * Java handle for a native routing object, reached through JNI calls on scarpedAPIJNI that each
 * take the raw pointer plus this wrapper. The constructor builds the native object from five
 * shared service handles, and initialize is a separate call after construction. Callers can then
 * query sources, targets and routes by shape ID and Difficulty, or compute combined routes and
 * route progress from coordinates. The nested classes wrap native records with the same
 * pointer-plus-ownership pattern, and every RoutingAPI method that wraps a result marks it as
 * owned except getBaseVertexPositions.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

public class RoutingAPI {
  /**
   * Address of the native object; zero means there is no object, either never set or cleared by
   * delete.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native object; when false, something else frees it and this
   * wrapper only borrows it.
   */
  protected transient boolean swigCMemOwn;
  
  /**
   * Wraps an existing native pointer; cMemoryOwn decides whether this wrapper frees it later.
   */
  protected RoutingAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(RoutingAPI obj) {
    // A null wrapper maps to pointer zero, so JNI calls can be handed null.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Lets garbage collection release owned native memory even if delete was never called; because
   * delete is idempotent, an earlier explicit call makes this harmless.
   */
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and idempotent: the ownership flag is cleared before the native free and the
   * pointer is zeroed after it, so a second call, or the finalizer after an explicit call, never
   * frees twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_RoutingAPI(swigCPtr);
      }
      // The pointer is zeroed for borrowed objects too, so later calls on this wrapper pass zero.
      swigCPtr = 0;
    }
  }
  
  
	/**
	 * Each constant takes its integer from a native getter when the enum is initialised, so the
	 * values are whatever the native library reports and need not equal the ordinal.
	 */
	public enum Difficulty {
	  fastest(scarpedAPIJNI.RoutingAPI_fastest_get()),
	  easy(scarpedAPIJNI.RoutingAPI_easy_get()),
	  medium(scarpedAPIJNI.RoutingAPI_medium_get()),
	  hard(scarpedAPIJNI.RoutingAPI_hard_get()),
	  shortest(scarpedAPIJNI.RoutingAPI_shortest_get());
	
	  public final int swigValue() {
	    return swigValue;
	  }
	
	  public static Difficulty swigToEnum(int swigValue) {
	    Difficulty[] swigValues = Difficulty.class.getEnumConstants();
	    // Fast path: when a constant's value equals its position, the value doubles as an array
	    // index. For example, if medium held 2, swigToEnum(2) returns swigValues[2] without a
	    // scan.
	    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	      return swigValues[swigValue];
	    // Otherwise scan all constants; a value that no constant holds throws
	    // IllegalArgumentException.
	    for (Difficulty swigEnum : swigValues)
	      if (swigEnum.swigValue == swigValue)
	        return swigEnum;
	    throw new IllegalArgumentException("No enum " + Difficulty.class + " with value " + swigValue);
	  }
	
	  @SuppressWarnings("unused")
	  private Difficulty() {
	    // Takes the number after the last one assigned.
	    this.swigValue = SwigNext.next++;
	  }
	
	  @SuppressWarnings("unused")
	  private Difficulty(int swigValue) {
	    this.swigValue = swigValue;
	    // Records the following number so a later constant without an explicit value would
	    // continue from here.
	    SwigNext.next = swigValue+1;
	  }
	
	  @SuppressWarnings("unused")
	  private Difficulty(Difficulty swigEnum) {
	    this.swigValue = swigEnum.swigValue;
	    SwigNext.next = this.swigValue+1;
	  }
	
	  private final int swigValue;
	
	  /**
	   * Holder for the counter: enum constructors may not read the enum's own static fields, which
	   * are not yet initialised while the constants are being built, so the counter lives in a
	   * nested class.
	   */
	  private static class SwigNext {
	    private static int next = 0;
	  }
	}

  
  /**
   * Native record for one routing edge: a route part plus cost figures for length, duration and
   * the easy, medium and hard levels, each read and written field by field through JNI.
   */
  public static class RoutingEdgeProperty {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    
    protected RoutingEdgeProperty(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }
    
    protected static long getCPtr(RoutingEdgeProperty obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
      delete();
    }
    
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_RoutingAPI_RoutingEdgeProperty(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
    
    public void setRoutePart(RoutePart value) {
      // Passes both the raw pointer and the Java wrapper of value, which keeps value reachable
      // while the native call runs; a null value becomes pointer zero.
      scarpedAPIJNI.RoutingAPI_RoutingEdgeProperty_routePart_set(swigCPtr, this, RoutePart.getCPtr(value), value);
    }
    
    public RoutePart getRoutePart() {
      long cPtr = scarpedAPIJNI.RoutingAPI_RoutingEdgeProperty_routePart_get(swigCPtr, this);
      // The returned RoutePart does not own its memory, so deleting it frees nothing; a zero
      // pointer from native code becomes null.
      return (cPtr == 0) ? null : new RoutePart(cPtr, false);
    }
    
    public void setCostLength(double value) {
      scarpedAPIJNI.RoutingAPI_RoutingEdgeProperty_costLength_set(swigCPtr, this, value);
    }
    
    public double getCostLength() {
      return scarpedAPIJNI.RoutingAPI_RoutingEdgeProperty_costLength_get(swigCPtr, this);
    }
    
    public void setCostDuration(double value) {
      scarpedAPIJNI.RoutingAPI_RoutingEdgeProperty_costDuration_set(swigCPtr, this, value);
    }
    
    public double getCostDuration() {
      return scarpedAPIJNI.RoutingAPI_RoutingEdgeProperty_costDuration_get(swigCPtr, this);
    }
    
    public void setCostEasy(double value) {
      scarpedAPIJNI.RoutingAPI_RoutingEdgeProperty_costEasy_set(swigCPtr, this, value);
    }
    
    public double getCostEasy() {
      return scarpedAPIJNI.RoutingAPI_RoutingEdgeProperty_costEasy_get(swigCPtr, this);
    }
    
    public void setCostMedium(double value) {
      scarpedAPIJNI.RoutingAPI_RoutingEdgeProperty_costMedium_set(swigCPtr, this, value);
    }
    
    public double getCostMedium() {
      return scarpedAPIJNI.RoutingAPI_RoutingEdgeProperty_costMedium_get(swigCPtr, this);
    }
    
    public void setCostHard(double value) {
      scarpedAPIJNI.RoutingAPI_RoutingEdgeProperty_costHard_set(swigCPtr, this, value);
    }
    
    public double getCostHard() {
      return scarpedAPIJNI.RoutingAPI_RoutingEdgeProperty_costHard_get(swigCPtr, this);
    }
    
    public RoutingEdgeProperty() {
      // Allocates a new native record that this wrapper owns.
      this(scarpedAPIJNI.new_RoutingAPI_RoutingEdgeProperty(), true);
    }
    
  }

  
  /**
   * Native record pairing a name with a float geodetic position.
   */
  public static class RoutingPoint {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    
    protected RoutingPoint(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }
    
    protected static long getCPtr(RoutingPoint obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
      delete();
    }
    
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_RoutingAPI_RoutingPoint(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
    
    public void setName(String value) {
      scarpedAPIJNI.RoutingAPI_RoutingPoint_name_set(swigCPtr, this, value);
    }
    
    public String getName() {
      return scarpedAPIJNI.RoutingAPI_RoutingPoint_name_get(swigCPtr, this);
    }
    
    public void setPosition(GeodCoordFloat value) {
      scarpedAPIJNI.RoutingAPI_RoutingPoint_position_set(swigCPtr, this, GeodCoordFloat.getCPtr(value), value);
    }
    
    public GeodCoordFloat getPosition() {
      long cPtr = scarpedAPIJNI.RoutingAPI_RoutingPoint_position_get(swigCPtr, this);
      // Same as getRoutePart: a non-owning wrapper, or null for pointer zero.
      return (cPtr == 0) ? null : new GeodCoordFloat(cPtr, false);
    }
    
    public RoutingPoint() {
      this(scarpedAPIJNI.new_RoutingAPI_RoutingPoint(), true);
    }
    
  }

  
  /**
   * Native record of progress along a route, holding the current route part index and the
   * distances so far, to the next part and to the target; computeRouteProgress returns one, and
   * isValid is evaluated on the native side.
   */
  public static class RouteProgress {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    
    protected RouteProgress(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }
    
    protected static long getCPtr(RouteProgress obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
      delete();
    }
    
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_RoutingAPI_RouteProgress(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
    
    public RouteProgress() {
      this(scarpedAPIJNI.new_RoutingAPI_RouteProgress(), true);
    }
    
    public boolean isValid() {
      return scarpedAPIJNI.RoutingAPI_RouteProgress_isValid(swigCPtr, this);
    }
    
    public void setCurrentRoutePartIndex(long value) {
      scarpedAPIJNI.RoutingAPI_RouteProgress_currentRoutePartIndex_set(swigCPtr, this, value);
    }
    
    public long getCurrentRoutePartIndex() {
      return scarpedAPIJNI.RoutingAPI_RouteProgress_currentRoutePartIndex_get(swigCPtr, this);
    }
    
    public void setDistanceSoFar(double value) {
      scarpedAPIJNI.RoutingAPI_RouteProgress_distanceSoFar_set(swigCPtr, this, value);
    }
    
    public double getDistanceSoFar() {
      return scarpedAPIJNI.RoutingAPI_RouteProgress_distanceSoFar_get(swigCPtr, this);
    }
    
    public void setDistanceToNextRoutePart(double value) {
      scarpedAPIJNI.RoutingAPI_RouteProgress_distanceToNextRoutePart_set(swigCPtr, this, value);
    }
    
    public double getDistanceToNextRoutePart() {
      return scarpedAPIJNI.RoutingAPI_RouteProgress_distanceToNextRoutePart_get(swigCPtr, this);
    }
    
    public void setDistanceToTarget(double value) {
      scarpedAPIJNI.RoutingAPI_RouteProgress_distanceToTarget_set(swigCPtr, this, value);
    }
    
    public double getDistanceToTarget() {
      return scarpedAPIJNI.RoutingAPI_RouteProgress_distanceToTarget_get(swigCPtr, this);
    }
    
  }

  
  /**
   * Static, so it reads the native constant string without a RoutingAPI instance.
   */
  public static String getDummyRoutePartClassName() {
    return scarpedAPIJNI.RoutingAPI_DummyRoutePartClassName_get();
  }
  
  /**
   * Each shared-pointer handle is passed by raw address, and a null handle becomes pointer zero;
   * the new native object is owned by this wrapper.
   */
  public RoutingAPI(SWIGTYPE_p_boost__shared_ptrT_GeoProcessingAPI_t geoProcessingAPI, SWIGTYPE_p_boost__shared_ptrT_GeographyAPI_t geographyAPI, SWIGTYPE_p_boost__shared_ptrT_ConfigurationAPI_t configurationApi, SWIGTYPE_p_boost__shared_ptrT_ShapeDatabaseAPI_t shapeDatabaseApi, SWIGTYPE_p_boost__shared_ptrT_InternationalizationAPI_t internationalizationAPI) {
    this(scarpedAPIJNI.new_RoutingAPI(SWIGTYPE_p_boost__shared_ptrT_GeoProcessingAPI_t.getCPtr(geoProcessingAPI), SWIGTYPE_p_boost__shared_ptrT_GeographyAPI_t.getCPtr(geographyAPI), SWIGTYPE_p_boost__shared_ptrT_ConfigurationAPI_t.getCPtr(configurationApi), SWIGTYPE_p_boost__shared_ptrT_ShapeDatabaseAPI_t.getCPtr(shapeDatabaseApi), SWIGTYPE_p_boost__shared_ptrT_InternationalizationAPI_t.getCPtr(internationalizationAPI)), true);
  }
  
  public void initialize() {
    scarpedAPIJNI.RoutingAPI_initialize(swigCPtr, this);
  }
  
  /**
   * Registers the native slot function as a listener and returns the connection handle, which the
   * returned wrapper owns.
   */
  public SWIGTYPE_p_boost__signals2__connection connectUpdatedSlot(SWIGTYPE_p_boost__signals2__signalT_void_fF_t__slot_function_type updatedListener) {
    return new SWIGTYPE_p_boost__signals2__connection(scarpedAPIJNI.RoutingAPI_connectUpdatedSlot(swigCPtr, this, SWIGTYPE_p_boost__signals2__signalT_void_fF_t__slot_function_type.getCPtr(updatedListener)), true);
  }
  
  public ShapeIDArray getSources() {
    return new ShapeIDArray(scarpedAPIJNI.RoutingAPI_getSources(swigCPtr, this), true);
  }
  
  /**
   * Shape IDs travel as BigInteger, so values beyond the range of long can be represented.
   */
  public ShapeIDArray getTargets(BigInteger source) {
    return new ShapeIDArray(scarpedAPIJNI.RoutingAPI_getTargets(swigCPtr, this, source), true);
  }
  
  public GeodCoordHFloat getShapePos(BigInteger shapeID) {
    return new GeodCoordHFloat(scarpedAPIJNI.RoutingAPI_getShapePos(swigCPtr, this, shapeID), true);
  }
  
  public boolean hasRoute(BigInteger source, BigInteger target, RoutingAPI.Difficulty difficulty) {
    // difficulty is sent as its native integer; a null difficulty throws NullPointerException
    // before any native call.
    return scarpedAPIJNI.RoutingAPI_hasRoute(swigCPtr, this, source, target, difficulty.swigValue());
  }
  
  public RouteMetaData getRouteMetaData(BigInteger source, BigInteger target, RoutingAPI.Difficulty difficulty) {
    return new RouteMetaData(scarpedAPIJNI.RoutingAPI_getRouteMetaData(swigCPtr, this, source, target, difficulty.swigValue()), true);
  }
  
  public RoutePartArray getRouteParts(BigInteger source, BigInteger target, RoutingAPI.Difficulty difficulty) {
    // Returns an owned array of route parts for the given pair and difficulty.
    return new RoutePartArray(scarpedAPIJNI.RoutingAPI_getRouteParts__SWIG_0(swigCPtr, this, source, target, difficulty.swigValue()), true);
  }
  
  /**
   * Overload that returns nothing: the four caller-owned arrays are each passed as pointer plus
   * wrapper, and the caller keeps ownership of them.
   */
  public void getRouteParts(BigInteger source, BigInteger target, RoutingAPI.Difficulty difficulty, ShapeIDArray shapes, DoubleArray lengths, DoubleArray durations, DoublePairArray heights) {
    scarpedAPIJNI.RoutingAPI_getRouteParts__SWIG_1(swigCPtr, this, source, target, difficulty.swigValue(), ShapeIDArray.getCPtr(shapes), shapes, DoubleArray.getCPtr(lengths), lengths, DoubleArray.getCPtr(durations), durations, DoublePairArray.getCPtr(heights), heights);
  }
  
  public CombinedRoutePartArray getCombinedRouteParts(BigInteger source, BigInteger target, RoutingAPI.Difficulty difficulty) {
    return new CombinedRoutePartArray(scarpedAPIJNI.RoutingAPI_getCombinedRouteParts(swigCPtr, this, source, target, difficulty.swigValue()), true);
  }
  
  /**
   * Four overloads: a via-shape list with or without a start point, and source and target
   * coordinates with or without intermediate points; each returns an owned array.
   */
  public CombinedRoutePartArray computeCombinedRouteParts(ShapeIDArray viaShapes, RoutingAPI.Difficulty difficulty, GeodCoordDouble startPoint) {
    return new CombinedRoutePartArray(scarpedAPIJNI.RoutingAPI_computeCombinedRouteParts__SWIG_0(swigCPtr, this, ShapeIDArray.getCPtr(viaShapes), viaShapes, difficulty.swigValue(), GeodCoordDouble.getCPtr(startPoint), startPoint), true);
  }
  
  public CombinedRoutePartArray computeCombinedRouteParts(ShapeIDArray viaShapes, RoutingAPI.Difficulty difficulty) {
    return new CombinedRoutePartArray(scarpedAPIJNI.RoutingAPI_computeCombinedRouteParts__SWIG_1(swigCPtr, this, ShapeIDArray.getCPtr(viaShapes), viaShapes, difficulty.swigValue()), true);
  }
  
  public CombinedRoutePartArray computeCombinedRouteParts(GeodCoordDouble source, GeodCoordDouble target, RoutingAPI.Difficulty difficulty, RoutingPointArray intermediatePoints) {
    return new CombinedRoutePartArray(scarpedAPIJNI.RoutingAPI_computeCombinedRouteParts__SWIG_2(swigCPtr, this, GeodCoordDouble.getCPtr(source), source, GeodCoordDouble.getCPtr(target), target, difficulty.swigValue(), RoutingPointArray.getCPtr(intermediatePoints), intermediatePoints), true);
  }
  
  public CombinedRoutePartArray computeCombinedRouteParts(GeodCoordDouble source, GeodCoordDouble target, RoutingAPI.Difficulty difficulty) {
    return new CombinedRoutePartArray(scarpedAPIJNI.RoutingAPI_computeCombinedRouteParts__SWIG_3(swigCPtr, this, GeodCoordDouble.getCPtr(source), source, GeodCoordDouble.getCPtr(target), target, difficulty.swigValue()), true);
  }
  
  /**
   * Returns a new owned RouteProgress; route and position are passed as pointer plus wrapper, and
   * a null for either becomes pointer zero.
   */
  public RoutingAPI.RouteProgress computeRouteProgress(CombinedRoutePartArray route, GeodCoordHDouble position) {
    return new RoutingAPI.RouteProgress(scarpedAPIJNI.RoutingAPI_computeRouteProgress(swigCPtr, this, CombinedRoutePartArray.getCPtr(route), route, GeodCoordHDouble.getCPtr(position), position), true);
  }
  
  public void clearRouteProgress() {
    scarpedAPIJNI.RoutingAPI_clearRouteProgress(swigCPtr, this);
  }
  
  public String getNumberAttributeName() {
    return scarpedAPIJNI.RoutingAPI_getNumberAttributeName(swigCPtr, this);
  }
  
  public String getTypeAttributeName() {
    return scarpedAPIJNI.RoutingAPI_getTypeAttributeName(swigCPtr, this);
  }
  
  public GeodCoordHArray getBaseVertexPositions() {
    // Unlike the other getters, this one wraps the result without ownership, so deleting the
    // returned array frees nothing.
    return new GeodCoordHArray(scarpedAPIJNI.RoutingAPI_getBaseVertexPositions(swigCPtr, this), false);
  }
  
  public SWIGTYPE_p_std__vectorT_RoutingAPI__RoutingPoint_t getRoutingPoints() {
    return new SWIGTYPE_p_std__vectorT_RoutingAPI__RoutingPoint_t(scarpedAPIJNI.RoutingAPI_getRoutingPoints(swigCPtr, this), true);
  }
  
  public GeodCoordArray getRoutingPointPositions() {
    return new GeodCoordArray(scarpedAPIJNI.RoutingAPI_getRoutingPointPositions(swigCPtr, this), true);
  }
  
  public StringArray getRoutingPointNames() {
    return new StringArray(scarpedAPIJNI.RoutingAPI_getRoutingPointNames(swigCPtr, this), true);
  }
  
  /**
   * The index is a long. The position comes back as an owned float coordinate, while
   * RoutingPoint.getPosition returns a non-owning one.
   */
  public GeodCoordFloat getRoutingPointPosition(long index) {
    return new GeodCoordFloat(scarpedAPIJNI.RoutingAPI_getRoutingPointPosition(swigCPtr, this, index), true);
  }
  
  public String getRoutingPointName(long index) {
    return scarpedAPIJNI.RoutingAPI_getRoutingPointName(swigCPtr, this, index);
  }
  
}
