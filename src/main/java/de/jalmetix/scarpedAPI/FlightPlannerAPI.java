/*
 * Wraps a flight planner and the two nested record types it hands back. The planner is built from
 * six shared-pointer handles whose addresses go to scarpedAPIJNI. getFlightPlan() turns a start
 * position into an owning FlightPlan. A FlightPlan exposes its point list as a non-owning
 * FlightPlanPoints. Each Point exposes its coordinate as a non-owning GeodCoordHFloat, so the
 * views these getters return never free anything.
 */
package de.jalmetix.scarpedAPI;

public class FlightPlannerAPI {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FlightPlannerAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FlightPlannerAPI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_FlightPlannerAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FlightPlannerAPI(SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t configuratiponAPI, SWIGTYPE_p_SharedPtrT_ScarpedRendererAPI_t scarpedRendererAPI, SWIGTYPE_p_SharedPtrT_GeoProcessingAPI_t geoProcessingAPI, SWIGTYPE_p_SharedPtrT_ShapeDatabaseAPI_t shapeDatabaseAPI, SWIGTYPE_p_SharedPtrT_GeographyAPI_t geographyAPI, SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_t serverCommunicationAPI) {
    // Each handle is reduced to its address with getCPtr before the call, and the handle objects
    // themselves are not kept by this wrapper.
    this(scarpedAPIJNI.new_FlightPlannerAPI(SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t.getCPtr(configuratiponAPI), SWIGTYPE_p_SharedPtrT_ScarpedRendererAPI_t.getCPtr(scarpedRendererAPI), SWIGTYPE_p_SharedPtrT_GeoProcessingAPI_t.getCPtr(geoProcessingAPI), SWIGTYPE_p_SharedPtrT_ShapeDatabaseAPI_t.getCPtr(shapeDatabaseAPI), SWIGTYPE_p_SharedPtrT_GeographyAPI_t.getCPtr(geographyAPI), SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_t.getCPtr(serverCommunicationAPI)), true);
  }

  public FlightPlannerAPI.FlightPlan getFlightPlan(Vector3f startPosition) {
    // The returned plan is owning. The caller frees it with delete() or leaves it to collection.
    return new FlightPlannerAPI.FlightPlan(scarpedAPIJNI.FlightPlannerAPI_getFlightPlan(swigCPtr, this, Vector3f.getCPtr(startPosition), startPosition), true);
  }

  /**
   * Read once from scarpedAPIJNI when the class is initialised, and constant afterwards.
   */
  public final static long InvalidFlightPlanID = scarpedAPIJNI.FlightPlannerAPI_InvalidFlightPlanID_get();

  public static class FlightPlan {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected FlightPlan(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(FlightPlan obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_FlightPlannerAPI_FlightPlan(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setPoints(FlightPlanPoints value) {
      // Passes the list's address to the underlying plan. A null list becomes address 0.
      scarpedAPIJNI.FlightPlannerAPI_FlightPlan_points_set(swigCPtr, this, FlightPlanPoints.getCPtr(value), value);
    }

    public FlightPlanPoints getPoints() {
      // Address of the plan's own point list. A 0 address yields null instead of a wrapper.
      long cPtr = scarpedAPIJNI.FlightPlannerAPI_FlightPlan_points_get(swigCPtr, this);
      // Ownership is false, so deleting the returned list wrapper only zeroes its address and
      // leaves the plan's list in place.
      return (cPtr == 0) ? null : new FlightPlanPoints(cPtr, false);
    }

    public FlightPlan() {
      this(scarpedAPIJNI.new_FlightPlannerAPI_FlightPlan(), true);
    }

    /**
     * One entry of a plan's point list, carrying a coordinate.
     */
    public static class Point {
      private transient long swigCPtr;
      protected transient boolean swigCMemOwn;

      protected Point(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
      }

      protected static long getCPtr(Point obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
      }

      @SuppressWarnings("deprecation")
      protected void finalize() {
        delete();
      }

      public synchronized void delete() {
        if (swigCPtr != 0) {
          if (swigCMemOwn) {
            swigCMemOwn = false;
            scarpedAPIJNI.delete_FlightPlannerAPI_FlightPlan_Point(swigCPtr);
          }
          swigCPtr = 0;
        }
      }

      public void setCoordinate(GeodCoordHFloat value) {
        scarpedAPIJNI.FlightPlannerAPI_FlightPlan_Point_coordinate_set(swigCPtr, this, GeodCoordHFloat.getCPtr(value), value);
      }

      public GeodCoordHFloat getCoordinate() {
        long cPtr = scarpedAPIJNI.FlightPlannerAPI_FlightPlan_Point_coordinate_get(swigCPtr, this);
        // Non-owning view of the point's coordinate, or null when the underlying address is 0.
        return (cPtr == 0) ? null : new GeodCoordHFloat(cPtr, false);
      }

      /**
       * Creates an owning, standalone point of the kind FlightPlanPoints.add() accepts.
       */
      public Point() {
        this(scarpedAPIJNI.new_FlightPlannerAPI_FlightPlan_Point(), true);
      }

    }

  }

}
