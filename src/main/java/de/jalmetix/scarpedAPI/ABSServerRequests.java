/*
 * Java proxies over a native ABS server-request object and its data records, with every call
 * forwarded through static native methods in scarpedAPIJNI. Each proxy holds the address of its
 * native object and a flag saying whether it must free that object. delete() frees the native
 * object only when the flag is set and then zeroes the address, so later calls pass 0 to the
 * native side. Query methods wrap each returned address in a new proxy that owns the result, while
 * field getters on the nested records return non-owning views. The equipment methods pick items by
 * their position in the array returned by getAllEquipment.
 */
package de.jalmetix.scarpedAPI;

import java.util.Date;

/**
 * Provides all server request access for the ABS guideline to the application.
 */
public class ABSServerRequests extends BaseDataServerRequests {
  /**
   * True while this proxy is responsible for freeing the native ABSServerRequests. It is kept
   * apart from the base class's own ownership flag so that each level releases only its own part.
   */
  private transient boolean swigCMemOwnDerived;
  /**
   * Address of the native object, passed as the first argument of every native call. It becomes 0
   * after delete().
   */
  private transient long swigCPtr;

  /**
   * The base class gets the address as converted by the upcast call, always with ownership true.
   * The caller's ownership choice is recorded separately for this level.
   */
  protected ABSServerRequests(long cPtr, boolean cMemoryOwn) {
    super(scarpedAPIJNI.ABSServerRequests_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null proxy, so native methods receive a zero address instead of Java throwing
   * a NullPointerException here.
   */
  protected static long getCPtr(ABSServerRequests obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs when the collector reclaims the proxy. Because delete() zeroes the address, a proxy
   * already deleted by hand is not freed twice.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit call and the finalizer cannot both free the native object.
   * The flag is cleared before the native delete, and the address is zeroed even for non-owning
   * proxies. super.delete() runs last so the base class releases its own part after this level.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        scarpedAPIJNI.delete_ABSServerRequests(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Unwraps each wrapper argument to its raw address, creates the native object from them and
   * takes ownership of it (true), so delete() or finalization will free it.
   */
  public ABSServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t serverCommunicationAPI, SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t configuration, SWIGTYPE_p_SharedPtrT_InternationalizationAPI_t internationalization) {
    this(scarpedAPIJNI.new_ABSServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t.getCPtr(serverCommunicationAPI), SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t.getCPtr(configuration), SWIGTYPE_p_SharedPtrT_InternationalizationAPI_t.getCPtr(internationalization)), true);
  }

  /**
   * 
   * Registers the callback.
   *     
   */
  public void registerABSServerRequestsCallback(ABSServerRequestsCallback callback) {
    // The proxy itself is passed along with its address, which keeps it reachable for the whole
    // native call, so a finalizer cannot free the native object mid-call. The callback is passed
    // the same way, as both address and object.
    scarpedAPIJNI.ABSServerRequests_registerABSServerRequestsCallback(swigCPtr, this, ABSServerRequestsCallback.getCPtr(callback), callback);
  }

  /**
   * 
   *  Gets the URL of a website for informations about the ABS guideline.
   *  @param urlType type of the url
   *  @return url, empty if not found
   *  
   */
  public String getWebsiteURL(ABSURL urlType) {
    // The enum is sent as its integer value from swigValue(). A null urlType throws here before
    // any native call is made.
    return scarpedAPIJNI.ABSServerRequests_getWebsiteURL(swigCPtr, this, urlType.swigValue());
  }

/**
   * 
   * Retrieves the product information for a given item number.
   *    
   */
  public ABSProduct getProductInfo(String itemNumber) {
    // The returned product is wrapped with ownership true, so calling delete() on it, or letting
    // it be collected, frees that native result.
    return new ABSProduct(scarpedAPIJNI.ABSServerRequests_getProductInfo(swigCPtr, this, itemNumber), true);
  }

  /**
   * 
   *  Gets all existing categories for products.
   *  @return array of category names
   *    
   */
  public StringArray getProductCategories() {
    // The array is owned by the returned wrapper, not shared with this object.
    return new StringArray(scarpedAPIJNI.ABSServerRequests_getProductCategories(swigCPtr, this), true);
  }

  /**
   * 
   *  Gets the image name for a category.
   *  The category name can be retrieved with the getProductCategories method.
   *  @param category category for which the image name should be retrieved
   *  @return image name
   *      
   */
  public String getProductCategoryImageName(String category) {
    return scarpedAPIJNI.ABSServerRequests_getProductCategoryImageName(swigCPtr, this, category);
  }

  /**
   * 
   *  Gets all equipment items.
   *  @return array of equipment
   *    
   */
  public ABSEquipmentArray getAllEquipment() {
    // The position of each element in this array is the index expected by getEquipment,
    // removeEquipment, linkBeaconToEquipment and updateServiceDateOfEquipment.
    return new ABSEquipmentArray(scarpedAPIJNI.ABSServerRequests_getAllEquipment(swigCPtr, this), true);
  }

  /**
   * 
   * Gets one equipment item with the equipment index.
   *  The index is the positon in the array returned by the getAllEquipment method.
   *  @param equipmentIndex index of the requested equipment
   *  @return equipment, invalid if not found
   *  
   */
  public ABSEquipment getEquipment(long equipmentIndex) {
    // The native side always produces an equipment object, so the caller must test isValid() on
    // the result rather than compare it with null.
    return new ABSEquipment(scarpedAPIJNI.ABSServerRequests_getEquipment(swigCPtr, this, equipmentIndex), true);
  }

  /**
   * 
   * Adds a new equipment item.
   *  @param product product info, which should be used
   *  @param comment comment for the item
   *  @return added equipment
   *  
   */
  public ABSEquipment addEquipment(ABSProduct product, String comment) {
    // The product is passed both as an address and as an object, keeping it reachable until the
    // native call returns.
    return new ABSEquipment(scarpedAPIJNI.ABSServerRequests_addEquipment__SWIG_0(swigCPtr, this, ABSProduct.getCPtr(product), product, comment), true);
  }

  /**
   * 
   * Adds a new equipment item.
   *  @param name name of the equipment
   *  @param category category of the equipment
   *  @param comment comment for the item
   *  @return added equipment
   *      
   */
  public ABSEquipment addEquipment(String name, String category, String comment) {
    // Same result as the product-based overload, but the fields are given as plain strings instead
    // of coming from an ABSProduct.
    return new ABSEquipment(scarpedAPIJNI.ABSServerRequests_addEquipment__SWIG_1(swigCPtr, this, name, category, comment), true);
  }

/**
   * 
   * Remove equipment item.
   * The index is the positon in the array returned by the getAllEquipment method.
   *  @param equipmentIndex index of the equipment, which should be removed
   *  
   */
  public void removeEquipment(long equipmentIndex) {
    // Takes the same position-based index as getEquipment. The call returns nothing, so the caller
    // sees no result for an index that matches no item.
    scarpedAPIJNI.ABSServerRequests_removeEquipment(swigCPtr, this, equipmentIndex);
  }

  /**
   * 
   * @brief Links a beacon with an equipment item.
   *  The index is the positon in the array returned by the getAllEquipment method.
   *  @param equipmentIndex index of the equipment, which should be linked
   *  @param beaconAddress address of the beacon
   *        
   */
  public void linkBeaconToEquipment(long equipmentIndex, String beaconAddress) {
    // Takes the same position-based index as getEquipment. The beacon address is passed on to the
    // native side as given.
    scarpedAPIJNI.ABSServerRequests_linkBeaconToEquipment(swigCPtr, this, equipmentIndex, beaconAddress);
  }

  /**
   * 
   *  Updates the service date of an equipment to the current date.
   *  The index is the positon in the array returned by the getAllEquipment method.
   *  @param equipmentIndex index of the equipment, for which the date should be updated
   *        
   */
  public void updateServiceDateOfEquipment(long equipmentIndex) {
    // Takes the same position-based index. The new date is taken on the native side, not passed in
    // from Java.
    scarpedAPIJNI.ABSServerRequests_updateServiceDateOfEquipment(swigCPtr, this, equipmentIndex);
  }

  /**
   * 
   *  Gets weather at a specific coordinate from the weather service.
   *  @param coord coordinates of the desired weather station
   *  @return weather data for all available times
   *  
   */
  public ABSWeatherDataArray getWeatherAtCoord(GeodCoordFloat coord) {
    // Returns an owned array with one entry for each forecast time. Each entry can be read through
    // the ABSWeatherData accessors.
    return new ABSWeatherDataArray(scarpedAPIJNI.ABSServerRequests_getWeatherAtCoord(swigCPtr, this, GeodCoordFloat.getCPtr(coord), coord), true);
  }

  /**
   * 
   * Gets all ids of the avalanche danger warning regions.
   *  @return ids of all avalanche regions
   *  
   */
  public StringArray getAvalancheRegionIds() {
    // Each id in this owned array can be passed to getCenterCoordForAvalancheRegion or
    // getCurrentAvalancheDataForRegion.
    return new StringArray(scarpedAPIJNI.ABSServerRequests_getAvalancheRegionIds(swigCPtr, this), true);
  }

  /**
   * 
   * Gets the center coordinate for an avalanche warning region.
   *  The id can be retrieved with the getAvalancheRegionIds method.
   *  @param regionId id of the region, for which the coordinate should be retrieved
   *  @return coordinate of the region center
   *  
   */
  public GeodCoordFloat getCenterCoordForAvalancheRegion(String regionId) {
    // The coordinate is copied into a new owned proxy, so it stays usable after this object is
    // deleted.
    return new GeodCoordFloat(scarpedAPIJNI.ABSServerRequests_getCenterCoordForAvalancheRegion(swigCPtr, this, regionId), true);
  }

  /**
   * 
   * Gets the avalanche data (current forecast) for an region.
   *  The id can be retrieved with the getAvalancheRegionIds method.
   *  @param regionId id of the region, for which the forecast should be retrieved
   *  @return avalanche data
   *    
   */
  public ABSAvalancheData getCurrentAvalancheDataForRegion(String regionId) {
    // The owned result's nested getters return views into it, so those views should be used only
    // while this result is still alive.
    return new ABSAvalancheData(scarpedAPIJNI.ABSServerRequests_getCurrentAvalancheDataForRegion(swigCPtr, this, regionId), true);
  }

  /**
   * 
   * Gets the id of the region containing the given coordinate.
   *  @param coord coordinate on the map
   *  @return id of the region, empty if not found
   *    
   */
  public String getAvalancheRegionAtCoords(GeodCoordFloat coord) {
    // The string returned here has the same form as the ids from getAvalancheRegionIds, so it can
    // be fed straight to the region lookups.
    return scarpedAPIJNI.ABSServerRequests_getAvalancheRegionAtCoords(swigCPtr, this, GeodCoordFloat.getCPtr(coord), coord);
  }

  /**
   * 
   * @brief Triggers a weather update.
   */
  public void triggerWeatherUpdate() {
    // Returns nothing. Whether new data is ready must be found out through the registered callback
    // or by querying again later.
    scarpedAPIJNI.ABSServerRequests_triggerWeatherUpdate(swigCPtr, this);
  }

  /**
   * Proxy over one native avalanche forecast record. It is static, so it holds no reference to the
   * outer request object.
   */
  public static class ABSAvalancheData {
    /**
     * True for records made with the public constructor or returned by
     * getCurrentAvalancheDataForRegion. It is false for views returned by another object's getter,
     * which must not free the memory.
     */
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected ABSAvalancheData(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(ABSAvalancheData obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    /**
     * Same pattern as the outer delete(): the native record is freed only if owned, and the
     * address is always zeroed. There is no base class to notify.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_ABSServerRequests_ABSAvalancheData(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setName(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_name_set(swigCPtr, this, value);
    }

    public String getName() {
      return scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_name_get(swigCPtr, this);
    }

    /**
     * The Date object itself is handed to the native method, which converts it. No conversion
     * happens in Java.
     */
    public void setDate(Date value) {
      scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_date_set(swigCPtr, this, value);
    }

    public Date getDate() {
      return scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_date_get(swigCPtr, this);
    }

    /**
     * Upper and lower danger levels are stored as separate native fields, so each has its own
     * getter and setter.
     */
    public void setDangerLevelUpper(long value) {
      scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_dangerLevelUpper_set(swigCPtr, this, value);
    }

    public long getDangerLevelUpper() {
      return scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_dangerLevelUpper_get(swigCPtr, this);
    }

    public void setDangerLevelLower(long value) {
      scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_dangerLevelLower_set(swigCPtr, this, value);
    }

    public long getDangerLevelLower() {
      return scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_dangerLevelLower_get(swigCPtr, this);
    }

    /**
     * Passes the vector's address and the vector object, so the native setter copies from the
     * Java-side vector while it is kept reachable.
     */
    public void setDangerColorUpper(Vector4f value) {
      scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_dangerColorUpper_set(swigCPtr, this, Vector4f.getCPtr(value), value);
    }

    public Vector4f getDangerColorUpper() {
      // A zero address maps to null. Any other address is wrapped with ownership false, so
      // deleting the returned vector frees nothing and it stays valid only while this record
      // exists.
      long cPtr = scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_dangerColorUpper_get(swigCPtr, this);
      return (cPtr == 0) ? null : new Vector4f(cPtr, false);
    }

    public void setDangerColorLower(Vector4f value) {
      scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_dangerColorLower_set(swigCPtr, this, Vector4f.getCPtr(value), value);
    }

    public Vector4f getDangerColorLower() {
      long cPtr = scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_dangerColorLower_get(swigCPtr, this);
      return (cPtr == 0) ? null : new Vector4f(cPtr, false);
    }

    /**
     * The array is passed by address together with its proxy, so the native setter reads it while
     * the proxy is kept reachable.
     */
    public void setProblems(ABSAvalancheProblemArray value) {
      scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_problems_set(swigCPtr, this, ABSAvalancheProblemArray.getCPtr(value), value);
    }

    public ABSAvalancheProblemArray getProblems() {
      // Returns a non-owning view of the problem list held in this record, or null if the native
      // getter returns 0.
      long cPtr = scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_problems_get(swigCPtr, this);
      return (cPtr == 0) ? null : new ABSAvalancheProblemArray(cPtr, false);
    }

    public void setDescHeader(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_descHeader_set(swigCPtr, this, value);
    }

    public String getDescHeader() {
      return scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_descHeader_get(swigCPtr, this);
    }

    public void setDescriptions(StringPairArray value) {
      scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_descriptions_set(swigCPtr, this, StringPairArray.getCPtr(value), value);
    }

    public StringPairArray getDescriptions() {
      // Same non-owning view as getProblems(). It shows the paired strings stored in this record.
      long cPtr = scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_descriptions_get(swigCPtr, this);
      return (cPtr == 0) ? null : new StringPairArray(cPtr, false);
    }

    /**
     * Creates an empty native record owned by this proxy.
     */
    public ABSAvalancheData() {
      this(scarpedAPIJNI.new_ABSServerRequests_ABSAvalancheData(), true);
    }

    /**
     * Proxy over one avalanche problem entry. Its ownership and delete() behave the same way as in
     * the enclosing record.
     */
    public static class Problem {
      protected transient boolean swigCMemOwn;
      private transient long swigCPtr;

      protected Problem(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
      }

      protected static long getCPtr(Problem obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
      }

      protected void finalize() {
        delete();
      }

      public synchronized void delete() {
        if (swigCPtr != 0) {
          if (swigCMemOwn) {
            swigCMemOwn = false;
            scarpedAPIJNI.delete_ABSServerRequests_ABSAvalancheData_Problem(swigCPtr);
          }
          swigCPtr = 0;
        }
      }

      public void setType(ABSAvalancheProblemType value) {
        // Stored natively as an integer. getType() maps that integer back to an enum constant with
        // swigToEnum.
        scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_Problem_type_set(swigCPtr, this, value.swigValue());
      }

      public ABSAvalancheProblemType getType() {
        return ABSAvalancheProblemType.swigToEnum(scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_Problem_type_get(swigCPtr, this));
      }

      public void setLowerRange(boolean value) {
        scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_Problem_lowerRange_set(swigCPtr, this, value);
      }

      public boolean getLowerRange() {
        return scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_Problem_lowerRange_get(swigCPtr, this);
      }

      public void setUpperRange(boolean value) {
        scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_Problem_upperRange_set(swigCPtr, this, value);
      }

      public boolean getUpperRange() {
        return scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_Problem_upperRange_get(swigCPtr, this);
      }

      public void setRangeBorder(String value) {
        scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_Problem_rangeBorder_set(swigCPtr, this, value);
      }

      public String getRangeBorder() {
        return scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_Problem_rangeBorder_get(swigCPtr, this);
      }

      /**
       * Passes the array's address, so the native setter can copy its contents in.
       */
      public void setExposition(ABSAvalancheExpositionArray value) {
        scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_Problem_exposition_set(swigCPtr, this, ABSAvalancheExpositionArray.getCPtr(value), value);
      }

      public ABSAvalancheExpositionArray getExposition() {
        // Returns null for a zero address, otherwise a non-owning view tied to this problem's
        // storage.
        long cPtr = scarpedAPIJNI.ABSServerRequests_ABSAvalancheData_Problem_exposition_get(swigCPtr, this);
        return (cPtr == 0) ? null : new ABSAvalancheExpositionArray(cPtr, false);
      }

      /**
       * Creates an empty native problem entry owned by this proxy.
       */
      public Problem() {
        this(scarpedAPIJNI.new_ABSServerRequests_ABSAvalancheData_Problem(), true);
      }

    }

  }

  /**
   * Proxy over one weather forecast entry, as returned in the array from getWeatherAtCoord.
   */
  public static class ABSWeatherData {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected ABSWeatherData(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(ABSWeatherData obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    /**
     * Frees the native entry only if this proxy owns it, then zeroes the address so a repeated
     * call does nothing.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_ABSServerRequests_ABSWeatherData(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setCreationDate(Date value) {
      scarpedAPIJNI.ABSServerRequests_ABSWeatherData_creationDate_set(swigCPtr, this, value);
    }

    public Date getCreationDate() {
      return scarpedAPIJNI.ABSServerRequests_ABSWeatherData_creationDate_get(swigCPtr, this);
    }

    public void setForecastDate(Date value) {
      scarpedAPIJNI.ABSServerRequests_ABSWeatherData_forecastDate_set(swigCPtr, this, value);
    }

    public Date getForecastDate() {
      return scarpedAPIJNI.ABSServerRequests_ABSWeatherData_forecastDate_get(swigCPtr, this);
    }

    public void setIconName(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSWeatherData_iconName_set(swigCPtr, this, value);
    }

    public String getIconName() {
      return scarpedAPIJNI.ABSServerRequests_ABSWeatherData_iconName_get(swigCPtr, this);
    }

    /**
     * Temperature is a float. Its unit is a separate string field read with getTemperatureUnit().
     */
    public void setTemperature(float value) {
      scarpedAPIJNI.ABSServerRequests_ABSWeatherData_temperature_set(swigCPtr, this, value);
    }

    public float getTemperature() {
      return scarpedAPIJNI.ABSServerRequests_ABSWeatherData_temperature_get(swigCPtr, this);
    }

    public void setTemperatureUnit(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSWeatherData_temperatureUnit_set(swigCPtr, this, value);
    }

    public String getTemperatureUnit() {
      return scarpedAPIJNI.ABSServerRequests_ABSWeatherData_temperatureUnit_get(swigCPtr, this);
    }

    /**
     * The precipitation probability is a Java int, and the native side sets its range.
     */
    public void setPrecipitationProbability(int value) {
      scarpedAPIJNI.ABSServerRequests_ABSWeatherData_precipitationProbability_set(swigCPtr, this, value);
    }

    public int getPrecipitationProbability() {
      return scarpedAPIJNI.ABSServerRequests_ABSWeatherData_precipitationProbability_get(swigCPtr, this);
    }

    public void setPrecipitationIcon(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSWeatherData_precipitationIcon_set(swigCPtr, this, value);
    }

    public String getPrecipitationIcon() {
      return scarpedAPIJNI.ABSServerRequests_ABSWeatherData_precipitationIcon_get(swigCPtr, this);
    }

    /**
     * Creates an empty native weather entry owned by this proxy.
     */
    public ABSWeatherData() {
      this(scarpedAPIJNI.new_ABSServerRequests_ABSWeatherData(), true);
    }

  }

  /**
   * Proxy over one equipment item. The stored index is meant to match its position in the array
   * from getAllEquipment.
   */
  public static class ABSEquipment {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected ABSEquipment(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(ABSEquipment obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    /**
     * Frees the native item only when owned. A non-owning item only zeroes its own address.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_ABSServerRequests_ABSEquipment(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Changing the index here updates only this record. The server-side list is not reordered.
     */
    public void setEquipmentIndex(long value) {
      scarpedAPIJNI.ABSServerRequests_ABSEquipment_equipmentIndex_set(swigCPtr, this, value);
    }

    public long getEquipmentIndex() {
      return scarpedAPIJNI.ABSServerRequests_ABSEquipment_equipmentIndex_get(swigCPtr, this);
    }

    public void setName(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSEquipment_name_set(swigCPtr, this, value);
    }

    public String getName() {
      return scarpedAPIJNI.ABSServerRequests_ABSEquipment_name_get(swigCPtr, this);
    }

    public void setItemNumber(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSEquipment_itemNumber_set(swigCPtr, this, value);
    }

    public String getItemNumber() {
      return scarpedAPIJNI.ABSServerRequests_ABSEquipment_itemNumber_get(swigCPtr, this);
    }

    public void setCategory(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSEquipment_category_set(swigCPtr, this, value);
    }

    public String getCategory() {
      return scarpedAPIJNI.ABSServerRequests_ABSEquipment_category_get(swigCPtr, this);
    }

    public void setImageName(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSEquipment_imageName_set(swigCPtr, this, value);
    }

    public String getImageName() {
      return scarpedAPIJNI.ABSServerRequests_ABSEquipment_imageName_get(swigCPtr, this);
    }

    public void setComment(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSEquipment_comment_set(swigCPtr, this, value);
    }

    public String getComment() {
      return scarpedAPIJNI.ABSServerRequests_ABSEquipment_comment_get(swigCPtr, this);
    }

    public void setBeaconAddress(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSEquipment_beaconAddress_set(swigCPtr, this, value);
    }

    public String getBeaconAddress() {
      return scarpedAPIJNI.ABSServerRequests_ABSEquipment_beaconAddress_get(swigCPtr, this);
    }

    public void setInfoURL(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSEquipment_infoURL_set(swigCPtr, this, value);
    }

    public String getInfoURL() {
      return scarpedAPIJNI.ABSServerRequests_ABSEquipment_infoURL_get(swigCPtr, this);
    }

    /**
     * The service date is a Java Date that is converted on the native side.
     * updateServiceDateOfEquipment on the outer object sets it to the current date.
     */
    public void setLastServiceDate(Date value) {
      scarpedAPIJNI.ABSServerRequests_ABSEquipment_lastServiceDate_set(swigCPtr, this, value);
    }

    public Date getLastServiceDate() {
      return scarpedAPIJNI.ABSServerRequests_ABSEquipment_lastServiceDate_get(swigCPtr, this);
    }

    /**
     * Creates a default native item owned by this proxy. Its isValid() result is decided by the
     * native side.
     */
    public ABSEquipment() {
      this(scarpedAPIJNI.new_ABSServerRequests_ABSEquipment__SWIG_0(), true);
    }

    public ABSEquipment(long equipmentIndex, String name, String category, String imageName, String comment) {
      this(scarpedAPIJNI.new_ABSServerRequests_ABSEquipment__SWIG_1(equipmentIndex, name, category, imageName, comment), true);
    }

    /**
     * Copies name, category and similar fields from the product while the product stays reachable,
     * then adds the given index and comment.
     */
    public ABSEquipment(long equipmentIndex, ABSProduct product, String comment) {
      this(scarpedAPIJNI.new_ABSServerRequests_ABSEquipment__SWIG_2(equipmentIndex, ABSProduct.getCPtr(product), product, comment), true);
    }

    /**
     * The native side decides validity. getEquipment uses it to mark a lookup whose index matched
     * nothing.
     */
    public boolean isValid() {
      return scarpedAPIJNI.ABSServerRequests_ABSEquipment_isValid(swigCPtr, this);
    }

  }

  /**
   * Proxy over one product description, as returned by getProductInfo or passed to addEquipment
   * and the ABSEquipment constructor.
   */
  public static class ABSProduct {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected ABSProduct(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(ABSProduct obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    /**
     * Frees the native product only when owned, then zeroes the address so further delete() calls
     * do nothing.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_ABSServerRequests_ABSProduct(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setName(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSProduct_name_set(swigCPtr, this, value);
    }

    public String getName() {
      return scarpedAPIJNI.ABSServerRequests_ABSProduct_name_get(swigCPtr, this);
    }

    public void setItemNumber(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSProduct_itemNumber_set(swigCPtr, this, value);
    }

    public String getItemNumber() {
      return scarpedAPIJNI.ABSServerRequests_ABSProduct_itemNumber_get(swigCPtr, this);
    }

    public void setCategory(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSProduct_category_set(swigCPtr, this, value);
    }

    public String getCategory() {
      return scarpedAPIJNI.ABSServerRequests_ABSProduct_category_get(swigCPtr, this);
    }

    public void setImageName(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSProduct_imageName_set(swigCPtr, this, value);
    }

    public String getImageName() {
      return scarpedAPIJNI.ABSServerRequests_ABSProduct_imageName_get(swigCPtr, this);
    }

    public void setInfoURL(String value) {
      scarpedAPIJNI.ABSServerRequests_ABSProduct_infoURL_set(swigCPtr, this, value);
    }

    public String getInfoURL() {
      return scarpedAPIJNI.ABSServerRequests_ABSProduct_infoURL_get(swigCPtr, this);
    }

    public ABSProduct() {
      this(scarpedAPIJNI.new_ABSServerRequests_ABSProduct__SWIG_0(), true);
    }

    /**
     * Builds an owned native product from the five strings in the given order. Swapping arguments
     * of the same type is not caught at compile time.
     */
    public ABSProduct(String name, String itemNumber, String category, String imageName, String infoURL) {
      this(scarpedAPIJNI.new_ABSServerRequests_ABSProduct__SWIG_1(name, itemNumber, category, imageName, infoURL), true);
    }

    /**
     * Call this on a getProductInfo result, because the lookup returns an object even when no
     * product matches the item number.
     */
    public boolean isValid() {
      return scarpedAPIJNI.ABSServerRequests_ABSProduct_isValid(swigCPtr, this);
    }

  }

}
