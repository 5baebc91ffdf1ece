/*
 * Each wrapper here pairs a native address with an ownership flag. Every accessor passes that
 * address, together with the Java object, to a static native method in scarpedAPIJNI, so the
 * object stays reachable for the whole call. The outer handle can start a path conditions update
 * and register a callback. It returns the event list as a new owned array, which the caller must
 * delete or leave to finalization. Event and its nested Date follow the same lifetime rules and
 * read single native fields.
 */
package de.jalmetix.scarpedAPI;

import java.util.Date;

/**
 * Java handle on the native Berchtesgaden server requests: the events calendar and the path
 * conditions.
 */
public class BerchtesgadenServerRequests {
  /**
   * This flag is true only while this wrapper is responsible for freeing the native object;
   * delete() is the only place that acts on it.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * A cPtr of 0 gives a handle whose delete() does nothing.
   */
  protected BerchtesgadenServerRequests(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0, so callers can pass a missing object straight to the native
   * side.
   */
  protected static long getCPtr(BerchtesgadenServerRequests obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native free and the address is zeroed after it. A
   * second call, for example from finalize() after an explicit delete(), then finds 0 and frees
   * nothing. Being synchronized also keeps two threads from freeing the same object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_BerchtesgadenServerRequests(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void triggerPathConditionsUpdate() {
    scarpedAPIJNI.BerchtesgadenServerRequests_triggerPathConditionsUpdate(swigCPtr, this);
  }

  public void registerBerchtesgadenServerRequestsCallback(BerchtesgadenServerRequestsCallback callback) {
    // Both the callback's handle and the callback object are passed. A null callback becomes
    // handle 0.
    scarpedAPIJNI.BerchtesgadenServerRequests_registerBerchtesgadenServerRequestsCallback(swigCPtr, this, BerchtesgadenServerRequestsCallback.getCPtr(callback), callback);
  }

  public BSREventArray getEvents() {
    // The caller owns the returned array wrapper.
    return new BSREventArray(scarpedAPIJNI.BerchtesgadenServerRequests_getEvents(swigCPtr, this), true);
  }

  /**
   * At this level the simple name Date is the imported java.util.Date; the nested Event.Date is
   * not in scope here.
   */
  public Date getPathConditionsLastUpdate() {
    return scarpedAPIJNI.BerchtesgadenServerRequests_getPathConditionsLastUpdate(swigCPtr, this);
  }

  /**
   * One event of the calendar: a title, a description and its dates. Each accessor reads the
   * native field.
   */
  public static class Event {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected Event(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(Event obj) {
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
          scarpedAPIJNI.delete_BerchtesgadenServerRequests_Event(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public BSREventDateArray getDates() {
      long cPtr = scarpedAPIJNI.BerchtesgadenServerRequests_Event_dates_get(swigCPtr, this);
      // This is a non-owning view of this event's field.
      return (cPtr == 0) ? null : new BSREventDateArray(cPtr, false);
    }

    public String getTitle() {
      return scarpedAPIJNI.BerchtesgadenServerRequests_Event_title_get(swigCPtr, this);
    }

    public String getDescription() {
      return scarpedAPIJNI.BerchtesgadenServerRequests_Event_description_get(swigCPtr, this);
    }

    /**
     * One date of an event, as local start and end date-times.
     */
    public static class Date {
      protected transient boolean swigCMemOwn;
      private transient long swigCPtr;

      protected Date(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
      }

      protected static long getCPtr(Date obj) {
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
            scarpedAPIJNI.delete_BerchtesgadenServerRequests_Event_Date(swigCPtr);
          }
          swigCPtr = 0;
        }
      }

      /**
       * Inside this class the simple name Date means the class itself, so the library type has to
       * be written out in full.
       */
      public java.util.Date getStartDateTimeLocal() {
        return scarpedAPIJNI.BerchtesgadenServerRequests_Event_Date_startDateTimeLocal_get(swigCPtr, this);
      }

      public java.util.Date getEndDateTimeLocal() {
        return scarpedAPIJNI.BerchtesgadenServerRequests_Event_Date_endDateTimeLocal_get(swigCPtr, this);
      }

    }

  }

}
