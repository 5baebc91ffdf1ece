/*
 * Wraps a native weather-request service and its nested weather records for Java; every object
 * holds a native address in swigCPtr and a flag saying whether this wrapper must free that memory.
 * The outer class is built from native shared pointers and a TrackManagerAPI, accepts a
 * SkiAmadeServerRequestsCallback, and hands out current weather data by region name. Each nested
 * class exposes native fields through paired get/set calls made with its own pointer. Owned memory
 * is freed once, by delete() or at finalization, after which the pointer is 0, while getters
 * returning containers hand out non-owning views.
 */
package de.jalmetix.scarpedAPI;

/**
 * Subclass of BaseDataServerRequests that keeps its own pointer to the derived native object next
 * to the one the base class holds.
 */
public class SkiAmadeServerRequests extends BaseDataServerRequests {
  /**
   * Native address of the derived object; becomes 0 after delete().
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the derived native object; kept apart from the base class's
   * ownership flag.
   */
  private transient boolean swigCMemOwnDerived;

  protected SkiAmadeServerRequests(long cPtr, boolean cMemoryOwn) {
    // The base class always gets an upcast pointer marked as owned, whatever cMemoryOwn says; only
    // the derived flag follows the caller's choice.
    super(scarpedAPIJNI.SkiAmadeServerRequests_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Extracts the native address for a JNI call; a null wrapper maps to 0.
   */
  protected static long getCPtr(SkiAmadeServerRequests obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Calls delete() at collection, so an owned object that was never deleted explicitly is freed at
   * the latest then.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and safe to repeat: the flag is cleared before the native free and the pointer
   * zeroed after, so a second call, for example finalize() after an explicit delete(), skips both
   * steps.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        scarpedAPIJNI.delete_SkiAmadeServerRequests(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when this pointer was already 0, so the base wrapper is always released together
    // with the derived one.
    super.delete();
  }

  /**
   * Creates a new native instance from the four shared pointers and the track manager; the result
   * is owned by this wrapper.
   */
  public SkiAmadeServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t serverCommunicationAPI, SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t configuration, SWIGTYPE_p_SharedPtrT_DynamicRegionsAPI_t dynamicRegionsAPI, SWIGTYPE_p_SharedPtrT_MessageBrokerClientAPI_t messageBrokerClientAPI, TrackManagerAPI trackManagerAPI) {
    // Unlike the other four arguments, the TrackManagerAPI is passed both as its native pointer
    // and as the Java object itself.
    this(scarpedAPIJNI.new_SkiAmadeServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t.getCPtr(serverCommunicationAPI), SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t.getCPtr(configuration), SWIGTYPE_p_SharedPtrT_DynamicRegionsAPI_t.getCPtr(dynamicRegionsAPI), SWIGTYPE_p_SharedPtrT_MessageBrokerClientAPI_t.getCPtr(messageBrokerClientAPI), TrackManagerAPI.getCPtr(trackManagerAPI), trackManagerAPI), true);
  }

  /**
   * Only the callback's native pointer and Java object are handed over; the callback's own
   * ownership flag is not changed here.
   */
  public void registerSkiAmadeServerRequestsCallback(SkiAmadeServerRequestsCallback callback) {
    scarpedAPIJNI.SkiAmadeServerRequests_registerSkiAmadeServerRequestsCallback(swigCPtr, this, SkiAmadeServerRequestsCallback.getCPtr(callback), callback);
  }

  public SkiAmadeMessageBrokerClient getMessageBrokerClientObject() {
    long cPtr = scarpedAPIJNI.SkiAmadeServerRequests_getMessageBrokerClientObject(swigCPtr, this);
    // A zero pointer yields null; otherwise the returned wrapper owns the client and frees it in
    // its own delete().
    return (cPtr == 0) ? null : new SkiAmadeMessageBrokerClient(cPtr, true);
  }

  /**
   * The returned record owns its native memory, so each call gives a new wrapper to be released by
   * its delete() or at finalization.
   */
  public SkiAmadeCurrentWeatherData getCurrentWeatherData(String regionName) {
    return new SkiAmadeCurrentWeatherData(scarpedAPIJNI.SkiAmadeServerRequests_getCurrentWeatherData(swigCPtr, this, regionName), true);
  }

  /**
   * Takes no region, unlike getCurrentWeatherData, and returns no data itself.
   */
  public void triggerWeatherUpdate() {
    scarpedAPIJNI.SkiAmadeServerRequests_triggerWeatherUpdate(swigCPtr, this);
  }

  /**
   * Current weather for a region: a date, per-location temperature and snow-height maps, a weather
   * code, a text and a list of forecasts, all stored natively.
   */
  public static class SkiAmadeCurrentWeatherData {
    private transient long swigCPtr;
    /**
     * Protected so subclasses can see ownership; true means delete() frees the native record.
     */
    protected transient boolean swigCMemOwn;

    protected SkiAmadeCurrentWeatherData(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(SkiAmadeCurrentWeatherData obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    /**
     * Same single-free pattern as the outer delete(), with no base class to release.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_SkiAmadeServerRequests_SkiAmadeCurrentWeatherData(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * The Date goes to JNI as a Java object rather than as a native pointer.
     */
    public void setDate(java.util.Date value) {
      scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_date_set(swigCPtr, this, value);
    }

    public java.util.Date getDate() {
      return scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_date_get(swigCPtr, this);
    }

    /**
     * Only the map's native address is sent; the wrapper passed in keeps the ownership it already
     * had.
     */
    public void setMapLocationToCurrentTemperatures(SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_float_t value) {
      scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_mapLocationToCurrentTemperatures_set(swigCPtr, this, SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_float_t.getCPtr(value));
    }

    public SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_float_t getMapLocationToCurrentTemperatures() {
      long cPtr = scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_mapLocationToCurrentTemperatures_get(swigCPtr, this);
      // The view is created with ownership false, so deleting it never frees the map; a zero
      // pointer yields null.
      return (cPtr == 0) ? null : new SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_float_t(cPtr, false);
    }

    public void setMapLocationToSnowHeight(SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_float_t value) {
      scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_mapLocationToSnowHeight_set(swigCPtr, this, SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_float_t.getCPtr(value));
    }

    /**
     * Returns the same non-owning kind of view as getMapLocationToCurrentTemperatures.
     */
    public SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_float_t getMapLocationToSnowHeight() {
      long cPtr = scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_mapLocationToSnowHeight_get(swigCPtr, this);
      return (cPtr == 0) ? null : new SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_float_t(cPtr, false);
    }

    /**
     * A raw integer; no mapping to an enum happens on the Java side, unlike the forecast type.
     */
    public void setWeatherCode(int value) {
      scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_weatherCode_set(swigCPtr, this, value);
    }

    public int getWeatherCode() {
      return scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_weatherCode_get(swigCPtr, this);
    }

    public void setText(String value) {
      scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_text_set(swigCPtr, this, value);
    }

    public String getText() {
      return scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_text_get(swigCPtr, this);
    }

    public void setForecasts(SWIGTYPE_p_std__vectorT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecast_t value) {
      scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_forecasts_set(swigCPtr, this, SWIGTYPE_p_std__vectorT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecast_t.getCPtr(value));
    }

    public SWIGTYPE_p_std__vectorT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecast_t getForecasts() {
      // Non-owning view of the forecast vector; getNumberOfForecasts and getForecast offer
      // index-based access without handling this container type.
      long cPtr = scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_forecasts_get(swigCPtr, this);
      return (cPtr == 0) ? null : new SWIGTYPE_p_std__vectorT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecast_t(cPtr, false);
    }

    /**
     * Creates an empty native record owned by this wrapper.
     */
    public SkiAmadeCurrentWeatherData() {
      this(scarpedAPIJNI.new_SkiAmadeServerRequests_SkiAmadeCurrentWeatherData(), true);
    }

    public float getTemperatureForLocation(SkiAmadeWeatherLocation location) {
      // The enum is sent as its integer value, so a null location throws NullPointerException
      // before any native call.
      return scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_getTemperatureForLocation(swigCPtr, this, location.swigValue());
    }

    public float getSnowHeight(SkiAmadeWeatherLocation location) {
      // Same enum conversion and null behaviour as getTemperatureForLocation.
      return scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_getSnowHeight(swigCPtr, this, location.swigValue());
    }

    public int getNumberOfForecasts() {
      // Count read natively; pairs with getForecast, which takes an int index.
      return scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_getNumberOfForecasts(swigCPtr, this);
    }

    public SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast getForecast(int index) {
      // Every call builds a new owning wrapper, so a loop over indexes creates one native-backed
      // object per step to be released by delete() or finalization.
      return new SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast(scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_getForecast(swigCPtr, this, index), true);
    }

  }

  /**
   * Forecast data for a region: regionName and name, hourly and daily forecast maps keyed by
   * location, snow heights, and dated forecast texts.
   */
  public static class SkiAmadeRegionWeatherData {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected SkiAmadeRegionWeatherData(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(SkiAmadeRegionWeatherData obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    /**
     * Same single-free pattern: flag cleared first, pointer zeroed after.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_SkiAmadeServerRequests_SkiAmadeRegionWeatherData(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setRegionName(String value) {
      scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_regionName_set(swigCPtr, this, value);
    }

    public String getRegionName() {
      return scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_regionName_get(swigCPtr, this);
    }

    public void setName(String value) {
      scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_name_set(swigCPtr, this, value);
    }

    public String getName() {
      return scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_name_get(swigCPtr, this);
    }

    /**
     * Hourly and daily maps share one container type, mapping a location to a set of
     * SkiAmadeWeatherForecast entries.
     */
    public void setMapLocationToHourlyForecasts(SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_std__setT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecast_t_t value) {
      scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToHourlyForecasts_set(swigCPtr, this, SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_std__setT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecast_t_t.getCPtr(value));
    }

    public SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_std__setT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecast_t_t getMapLocationToHourlyForecasts() {
      long cPtr = scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToHourlyForecasts_get(swigCPtr, this);
      // Non-owning view of the stored map, or null for a zero pointer.
      return (cPtr == 0) ? null : new SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_std__setT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecast_t_t(cPtr, false);
    }

    public void setMapLocationToDailyForecasts(SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_std__setT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecast_t_t value) {
      scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToDailyForecasts_set(swigCPtr, this, SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_std__setT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecast_t_t.getCPtr(value));
    }

    public SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_std__setT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecast_t_t getMapLocationToDailyForecasts() {
      long cPtr = scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToDailyForecasts_get(swigCPtr, this);
      // Non-owning view, built the same way as getMapLocationToHourlyForecasts.
      return (cPtr == 0) ? null : new SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_std__setT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecast_t_t(cPtr, false);
    }

    public void setMapLocationToSnowHeight(SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_float_t value) {
      scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToSnowHeight_set(swigCPtr, this, SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_float_t.getCPtr(value));
    }

    public SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_float_t getMapLocationToSnowHeight() {
      long cPtr = scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToSnowHeight_get(swigCPtr, this);
      return (cPtr == 0) ? null : new SWIGTYPE_p_std__mapT_server_communication__SkiAmadeWeatherLocation_float_t(cPtr, false);
    }

    /**
     * Sends the native address of a set whose elements are SkiAmadeWeatherForecastText records.
     */
    public void setForecastTexts(SWIGTYPE_p_std__setT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecastText_t value) {
      scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_forecastTexts_set(swigCPtr, this, SWIGTYPE_p_std__setT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecastText_t.getCPtr(value));
    }

    public SWIGTYPE_p_std__setT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecastText_t getForecastTexts() {
      long cPtr = scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_forecastTexts_get(swigCPtr, this);
      // Non-owning view of the text set, or null for a zero pointer.
      return (cPtr == 0) ? null : new SWIGTYPE_p_std__setT_server_communication__SkiAmadeServerRequests__SkiAmadeRegionWeatherData__SkiAmadeWeatherForecastText_t(cPtr, false);
    }

    /**
     * Creates an empty native record owned by this wrapper.
     */
    public SkiAmadeRegionWeatherData() {
      this(scarpedAPIJNI.new_SkiAmadeServerRequests_SkiAmadeRegionWeatherData(), true);
    }

    /**
     * One dated forecast text, the element type of the forecastTexts set.
     */
    public static class SkiAmadeWeatherForecastText {
      private transient long swigCPtr;
      protected transient boolean swigCMemOwn;

      protected SkiAmadeWeatherForecastText(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
      }

      protected static long getCPtr(SkiAmadeWeatherForecastText obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
      }

      protected void finalize() {
        delete();
      }

      /**
       * Same single-free pattern as the enclosing classes.
       */
      public synchronized void delete() {
        if (swigCPtr != 0) {
          if (swigCMemOwn) {
            swigCMemOwn = false;
            scarpedAPIJNI.delete_SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText(swigCPtr);
          }
          swigCPtr = 0;
        }
      }

      public void setDate(java.util.Date value) {
        scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText_date_set(swigCPtr, this, value);
      }

      public java.util.Date getDate() {
        return scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText_date_get(swigCPtr, this);
      }

      public void setForecastText(String value) {
        scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText_forecastText_set(swigCPtr, this, value);
      }

      public String getForecastText() {
        return scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText_forecastText_get(swigCPtr, this);
      }

      public SkiAmadeWeatherForecastText() {
        this(scarpedAPIJNI.new_SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText(), true);
      }

    }

    /**
     * One forecast entry with type, date, weather code and temperature range; also what
     * SkiAmadeCurrentWeatherData.getForecast returns.
     */
    public static class SkiAmadeWeatherForecast {
      private transient long swigCPtr;
      protected transient boolean swigCMemOwn;

      protected SkiAmadeWeatherForecast(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
      }

      protected static long getCPtr(SkiAmadeWeatherForecast obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
      }

      protected void finalize() {
        delete();
      }

      /**
       * Same single-free pattern; wrappers from getForecast own their entry and reach the native
       * delete here.
       */
      public synchronized void delete() {
        if (swigCPtr != 0) {
          if (swigCMemOwn) {
            swigCMemOwn = false;
            scarpedAPIJNI.delete_SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast(swigCPtr);
          }
          swigCPtr = 0;
        }
      }

      public void setType(SkiAmadeWeatherForecastType value) {
        // Stored as the enum's integer value, so a null value throws NullPointerException; getType
        // converts back with swigToEnum.
        scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_type_set(swigCPtr, this, value.swigValue());
      }

      public SkiAmadeWeatherForecastType getType() {
        return SkiAmadeWeatherForecastType.swigToEnum(scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_type_get(swigCPtr, this));
      }

      public void setDate(java.util.Date value) {
        scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_date_set(swigCPtr, this, value);
      }

      public java.util.Date getDate() {
        return scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_date_get(swigCPtr, this);
      }

      public void setWeatherCode(int value) {
        scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_weatherCode_set(swigCPtr, this, value);
      }

      public int getWeatherCode() {
        return scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_weatherCode_get(swigCPtr, this);
      }

      /**
       * tempMax and tempMin are set independently; nothing here keeps min at or below max.
       */
      public void setTempMax(float value) {
        scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_tempMax_set(swigCPtr, this, value);
      }

      public float getTempMax() {
        return scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_tempMax_get(swigCPtr, this);
      }

      public void setTempMin(float value) {
        scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_tempMin_set(swigCPtr, this, value);
      }

      public float getTempMin() {
        return scarpedAPIJNI.SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_tempMin_get(swigCPtr, this);
      }

      /**
       * Creates an empty native forecast entry owned by this wrapper.
       */
      public SkiAmadeWeatherForecast() {
        this(scarpedAPIJNI.new_SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast(), true);
      }

    }

  }

}
