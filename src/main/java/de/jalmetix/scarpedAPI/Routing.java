/*
 * Wraps a native routing object through JNI that offers only a clear operation besides its own
 * lifecycle. It nests RouteData, which groups a source string, a target string, a RouteMetaData
 * summary and a RoutePartArray of segments. The nested getters return non-owning wrappers over the
 * RouteData's native fields, so deleting those wrappers never frees the fields.
 */
package de.jalmetix.scarpedAPI;

public class Routing {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Routing(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Routing obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native routing object only when this wrapper owns it; in either case the pointer
   * becomes 0, so a repeat call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_Routing(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void clear() {
    scarpedAPIJNI.Routing_clear(swigCPtr, this);
  }

  public Routing() {
    this(scarpedAPIJNI.new_Routing(), true);
  }

  /**
   * Static nested class, so a RouteData is created and freed on its own, with no link to any
   * Routing instance on the Java side.
   */
  public static class RouteData {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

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
          scarpedAPIJNI.delete_Routing_RouteData(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setSource(String value) {
      scarpedAPIJNI.Routing_RouteData_source_set(swigCPtr, this, value);
    }

    public String getSource() {
      return scarpedAPIJNI.Routing_RouteData_source_get(swigCPtr, this);
    }

    public void setTarget(String value) {
      scarpedAPIJNI.Routing_RouteData_target_set(swigCPtr, this, value);
    }

    public String getTarget() {
      return scarpedAPIJNI.Routing_RouteData_target_get(swigCPtr, this);
    }

    public void setMetaData(RouteMetaData value) {
      // getCPtr turns a null summary into address 0 before the native setter runs.
      scarpedAPIJNI.Routing_RouteData_metaData_set(swigCPtr, this, RouteMetaData.getCPtr(value), value);
    }

    public RouteMetaData getMetaData() {
      long cPtr = scarpedAPIJNI.Routing_RouteData_metaData_get(swigCPtr, this);
      return (cPtr == 0) ? null : new RouteMetaData(cPtr, false);
    }

    public void setParts(RoutePartArray value) {
      scarpedAPIJNI.Routing_RouteData_parts_set(swigCPtr, this, RoutePartArray.getCPtr(value), value);
    }

    public RoutePartArray getParts() {
      long cPtr = scarpedAPIJNI.Routing_RouteData_parts_get(swigCPtr, this);
      // A zero address gives null. Otherwise the segment list is wrapped without ownership, so its
      // delete never frees the list held by this RouteData.
      return (cPtr == 0) ? null : new RoutePartArray(cPtr, false);
    }

    public RouteData() {
      this(scarpedAPIJNI.new_Routing_RouteData(), true);
    }

  }

}
