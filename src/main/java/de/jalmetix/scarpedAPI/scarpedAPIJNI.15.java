package de.jalmetix.scarpedAPI;
import java.util.Date;

/**
 * Static JNI entry points for the native scarpedAPI library. Each one binds to a native symbol
 * built from the package, class and method name. Under JNI name mangling an underscore in a Java
 * name becomes "_1" in the symbol. Renaming a method, or changing any parameter type, therefore
 * breaks linking, and the call throws UnsatisfiedLinkError. The native library must be loaded
 * before any of these is first called.
 */
public class scarpedAPIJNI {
  /**
   * Instance-style calls take a long named result, then the matching Java proxy object. Following
   * the usual SWIG convention, the proxy is passed as well so the JVM keeps it reachable for the
   * whole call. Passing a long that belongs to a different proxy is not caught on this side.
   */
  public final static native long SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_mapLocationToCurrentTemperatures_get(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_mapLocationToCurrentTemperatures_set(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj, long mapLocationToCurrentTemperatures) ;
  public final static native long SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_mapLocationToSnowHeight_get(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_mapLocationToSnowHeight_set(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj, long mapLocationToSnowHeight) ;
  public final static native String SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_text_get(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_text_set(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj, String text) ;
  public final static native int SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_weatherCode_get(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeCurrentWeatherData_weatherCode_set(long result, SkiAmadeServerRequests.SkiAmadeCurrentWeatherData obj, int weatherCode) ;
  /**
   * Getters and setters for timestamp fields exchange java.util.Date. The conversion to the native
   * time type happens on the native side, so precision and time-zone handling are decided there.
   */
  public final static native Date SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText_date_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecastText obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText_date_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecastText obj, Date date) ;
  public final static native String SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText_forecastText_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecastText obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecastText_forecastText_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecastText obj, String forecastText) ;
  public final static native Date SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_date_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_date_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj, Date date) ;
  public final static native float SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_tempMax_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_tempMax_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj, float tempMax) ;
  public final static native float SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_tempMin_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_tempMin_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj, float tempMin) ;
  public final static native int SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_type_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_type_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj, int type) ;
  public final static native int SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_weatherCode_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_SkiAmadeWeatherForecast_weatherCode_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData.SkiAmadeWeatherForecast obj, int weatherCode) ;
  /**
   * Fields of collection or struct type are exchanged as a bare long, not as a proxy. The caller
   * wraps the returned value and passes a raw long back when setting.
   */
  public final static native long SkiAmadeServerRequests_SkiAmadeRegionWeatherData_forecastTexts_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_forecastTexts_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj, long forecastTexts) ;
  public final static native long SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToDailyForecasts_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToDailyForecasts_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj, long mapLocationToDailyForecasts) ;
  public final static native long SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToHourlyForecasts_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToHourlyForecasts_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj, long mapLocationToHourlyForecasts) ;
  public final static native long SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToSnowHeight_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_mapLocationToSnowHeight_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj, long mapLocationToSnowHeight) ;
  public final static native String SkiAmadeServerRequests_SkiAmadeRegionWeatherData_name_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_name_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj, String name) ;
  public final static native String SkiAmadeServerRequests_SkiAmadeRegionWeatherData_regionName_get(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj) ;
  public final static native void SkiAmadeServerRequests_SkiAmadeRegionWeatherData_regionName_set(long result, SkiAmadeServerRequests.SkiAmadeRegionWeatherData obj, String regionName) ;
  /**
   * The String argument is forwarded as given. The returned long has to be wrapped by the caller
   * before use.
   */
  public final static native long SkiAmadeServerRequests_getCurrentWeatherData(long result, SkiAmadeServerRequests obj, String jarg2) ;
  public final static native long SkiAmadeServerRequests_getMessageBrokerClientObject(long result, SkiAmadeServerRequests obj) ;
  /**
   * The callback goes across both as a long and as its proxy, so the Java callback object stays
   * reachable during registration.
   */
  public final static native void SkiAmadeServerRequests_registerSkiAmadeServerRequestsCallback(long result, SkiAmadeServerRequests obj, long jarg2, SkiAmadeServerRequestsCallback jarg2_) ;
  public final static native void SkiAmadeServerRequests_triggerWeatherUpdate(long result, SkiAmadeServerRequests obj) ;
  /**
   * Container wrappers: add and set pass each element as a long plus its proxy, for the same
   * reachability reason as the owning object.
   */
  public final static native void SlopeSegments_add(long result, SlopeSegments obj, long jarg2, de.jalmetix.scarpedAPI.RoutingServerRequests.RouteData.SlopeSegment jarg2_) ;
  public final static native long SlopeSegments_capacity(long result, SlopeSegments obj) ;
  public final static native void SlopeSegments_clear(long result, SlopeSegments obj) ;
  /**
   * Indexes are int while size and capacity return long. A container larger than Integer.MAX_VALUE
   * elements can report its size but cannot be addressed past that index.
   */
  public final static native long SlopeSegments_get(long result, SlopeSegments obj, int jarg2) ;
  public final static native boolean SlopeSegments_isEmpty(long result, SlopeSegments obj) ;
  /**
   * reserve takes a long count, matching the long returned by capacity.
   */
  public final static native void SlopeSegments_reserve(long result, SlopeSegments obj, long jarg2) ;
  public final static native void SlopeSegments_set(long result, SlopeSegments obj, int jarg2, long jarg3, de.jalmetix.scarpedAPI.RoutingServerRequests.RouteData.SlopeSegment jarg3_) ;
  public final static native long SlopeSegments_size(long result, SlopeSegments obj) ;
  public final static native boolean SplashScreenAPI_executeOpenGLThreadCallback(long result, SplashScreenAPI obj) ;
  public final static native long SplashScreenAPI_getLastImage(long result, SplashScreenAPI obj) ;
  public final static native String SplashScreenAPI_getLastMessage(long result, SplashScreenAPI obj) ;
  public final static native String SplashScreenAPI_getParameter(long result, SplashScreenAPI obj, String jarg2) ;
  public final static native float SplashScreenAPI_getProgress(long result, SplashScreenAPI obj) ;
  /**
   * Two overloads of one native method are told apart by suffix. The form taking a long returns
   * boolean, the form without it returns int. The callers must pick the suffix that matches the
   * overload they mean.
   */
  public final static native boolean SplashScreenAPI_waitForSplashEvent__SWIG_0(long result, SplashScreenAPI obj, long jarg2) ;
  public final static native int SplashScreenAPI_waitForSplashEvent__SWIG_1(long result, SplashScreenAPI obj) ;
  /**
   * The take_or_release flag switches whether the native side or the Java side is responsible for
   * releasing the native object behind this callback. A wrong value leads to a double release or a
   * leak.
   */
  public final static native void StatusCallback_change_ownership(StatusCallback obj, long cPtr, boolean take_or_release) ;
  /**
   * Links a Java subclass so native code can call its overridden methods. mem_own states whether
   * Java owns the native object. weak_global makes the native side hold only a weak reference, so
   * the Java object can still be collected and must be kept alive by the caller while callbacks
   * may arrive.
   */
  public final static native void StatusCallback_director_connect(StatusCallback obj, long cPtr, boolean mem_own, boolean weak_global) ;
  /**
   * Callback methods take the handle first and the proxy second, the reverse of the accessor order
   * above.
   */
  public final static native void StatusCallback_onCanceled(long cPtr, StatusCallback obj);
  public final static native void StatusCallback_onCompleted(long cPtr, StatusCallback obj);
  public final static native void StringArray_add(long result, StringArray obj, String jarg2) ;
  public final static native long StringArray_capacity(long result, StringArray obj) ;
  public final static native void StringArray_clear(long result, StringArray obj) ;
  public final static native String StringArray_get(long result, StringArray obj, int jarg2) ;
  public final static native boolean StringArray_isEmpty(long result, StringArray obj) ;
  public final static native void StringArray_reserve(long result, StringArray obj, long jarg2) ;
  public final static native void StringArray_set(long result, StringArray obj, int jarg2, String jarg3) ;
  public final static native long StringArray_size(long result, StringArray obj) ;
  public final static native void StringMap_clear(long result, StringMap obj) ;
  public final static native void StringMap_del(long result, StringMap obj, String jarg2) ;
  public final static native boolean StringMap_empty(long result, StringMap obj) ;
  public final static native String StringMap_get(long result, StringMap obj, String jarg2) ;
  public final static native boolean StringMap_has_key(long result, StringMap obj, String jarg2) ;
  public final static native void StringMap_set(long result, StringMap obj, String jarg2, String jarg3) ;
  public final static native long StringMap_size(long result, StringMap obj) ;
  public final static native void StringPairArray_add(long result, StringPairArray obj, long jarg2, StringPair jarg2_) ;
  public final static native long StringPairArray_capacity(long result, StringPairArray obj) ;
  public final static native void StringPairArray_clear(long result, StringPairArray obj) ;
  public final static native long StringPairArray_get(long result, StringPairArray obj, int jarg2) ;
  public final static native boolean StringPairArray_isEmpty(long result, StringPairArray obj) ;
  public final static native void StringPairArray_reserve(long result, StringPairArray obj, long jarg2) ;
  public final static native void StringPairArray_set(long result, StringPairArray obj, int jarg2, long jarg3, StringPair jarg3_) ;
  public final static native long StringPairArray_size(long result, StringPairArray obj) ;
  public final static native String StringPair_first_get(long result, StringPair obj) ;
  public final static native void StringPair_first_set(long result, StringPair obj, String first) ;
  public final static native String StringPair_second_get(long result, StringPair obj) ;
  public final static native void StringPair_second_set(long result, StringPair obj, String second) ;
  public final static native void StringTimestampPairArray_add(long result, StringTimestampPairArray obj, long jarg2, StringTimestampPair jarg2_) ;
  public final static native long StringTimestampPairArray_capacity(long result, StringTimestampPairArray obj) ;
  public final static native void StringTimestampPairArray_clear(long result, StringTimestampPairArray obj) ;
  public final static native long StringTimestampPairArray_get(long result, StringTimestampPairArray obj, int jarg2) ;
  public final static native boolean StringTimestampPairArray_isEmpty(long result, StringTimestampPairArray obj) ;
  public final static native void StringTimestampPairArray_reserve(long result, StringTimestampPairArray obj, long jarg2) ;
  public final static native void StringTimestampPairArray_set(long result, StringTimestampPairArray obj, int jarg2, long jarg3, StringTimestampPair jarg3_) ;
  public final static native long StringTimestampPairArray_size(long result, StringTimestampPairArray obj) ;
  public final static native String StringTimestampPair_first_get(long result, StringTimestampPair obj) ;
  public final static native void StringTimestampPair_first_set(long result, StringTimestampPair obj, String first) ;
  public final static native Date StringTimestampPair_second_get(long result, StringTimestampPair obj) ;
  public final static native void StringTimestampPair_second_set(long result, StringTimestampPair obj, Date second) ;
  public final static native long SubsystemParameters_getCoverageStoragePaths(long result, SubsystemParameters obj) ;
  public final static native long SubsystemParameters_m_basePath_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_basePath_set(long result, SubsystemParameters obj, long m_basePath) ;
  public final static native long SubsystemParameters_m_configPath_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_configPath_set(long result, SubsystemParameters obj, long m_configPath) ;
  public final static native long SubsystemParameters_m_coverageStoragePaths_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_coverageStoragePaths_set(long result, SubsystemParameters obj, long m_coverageStoragePaths) ;
  public final static native String SubsystemParameters_m_desiredLanguage_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_desiredLanguage_set(long result, SubsystemParameters obj, String m_desiredLanguage) ;
  public final static native String SubsystemParameters_m_initialRegion_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_initialRegion_set(long result, SubsystemParameters obj, String m_initialRegion) ;
  public final static native String SubsystemParameters_m_preferredAppStringsSuffix_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_preferredAppStringsSuffix_set(long result, SubsystemParameters obj, String m_preferredAppStringsSuffix) ;
  public final static native boolean SubsystemParameters_m_proVersion_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_proVersion_set(long result, SubsystemParameters obj, boolean m_proVersion) ;
  public final static native String SubsystemParameters_m_proxyHostName_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_proxyHostName_set(long result, SubsystemParameters obj, String m_proxyHostName) ;
  public final static native int SubsystemParameters_m_proxyPort_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_proxyPort_set(long result, SubsystemParameters obj, int m_proxyPort) ;
  public final static native String SubsystemParameters_m_registryAppName_get(long result, SubsystemParameters obj) ;
  public final static native void SubsystemParameters_m_registryAppName_set(long result, SubsystemParameters obj, String m_registryAppName) ;
  /**
   * setBasePath accepts a String, whereas m_basePath get and set exchange a long. The field itself
   * is not a Java string.
   */
  public final static native void SubsystemParameters_setBasePath(long result, SubsystemParameters obj, String path) ;
  /**
   * The suffixed overloads of setCoverageStoragePaths differ only in argument form. The first
   * takes a single long, the second takes a StringArray as long plus proxy.
   */
  public final static native void SubsystemParameters_setCoverageStoragePaths__SWIG_0(long result, SubsystemParameters obj, long ff) ;
  /**
   * Passing the StringArray proxy keeps it reachable while the native side reads it.
   */
  public final static native void SubsystemParameters_setCoverageStoragePaths__SWIG_1(long result, SubsystemParameters obj, long jarg2, StringArray jarg2_) ;
  public final static native void SubsystemParameters_setDesiredLanguage(long result, SubsystemParameters obj, String language) ;
  public final static native long SubsystemParameters_startupSettingsPath(long result, SubsystemParameters obj) ;
  public final static native float SwigableTrackSample_elevation_get(long result, SwigableTrackSample obj) ;
  public final static native void SwigableTrackSample_elevation_set(long result, SwigableTrackSample obj, float elevation) ;
  public final static native float SwigableTrackSample_lat_get(long result, SwigableTrackSample obj) ;
  public final static native void SwigableTrackSample_lat_set(long result, SwigableTrackSample obj, float lat) ;
  public final static native float SwigableTrackSample_lon_get(long result, SwigableTrackSample obj) ;
  public final static native void SwigableTrackSample_lon_set(long result, SwigableTrackSample obj, float lon) ;
  public final static native Date SwigableTrackSample_timestamp_get(long result, SwigableTrackSample obj) ;
  public final static native void SwigableTrackSample_timestamp_set(long result, SwigableTrackSample obj, Date timestamp) ;
  public final static native void SyncPersistentsProgressCallback_change_ownership(SyncPersistentsProgressCallback obj, long cPtr, boolean take_or_release) ;
  public final static native void SyncPersistentsProgressCallback_director_connect(SyncPersistentsProgressCallback obj, long cPtr, boolean mem_own, boolean weak_global) ;
  public final static native void SyncPersistentsProgressCallback_onConnectionError(long cPtr, SyncPersistentsProgressCallback obj);
  public final static native void SyncPersistentsProgressCallback_onPersistentsDownloadSuccessful(long cPtr, SyncPersistentsProgressCallback obj);
  /**
   * The two long arguments are forwarded unchanged from the native caller.
   */
  public final static native void SyncPersistentsProgressCallback_onProgressUpdate(long cPtr, SyncPersistentsProgressCallback obj, long jarg2, long jarg3);
  public final static native void SyncTracksProgressCallback_change_ownership(SyncTracksProgressCallback obj, long cPtr, boolean take_or_release) ;
  public final static native void SyncTracksProgressCallback_director_connect(SyncTracksProgressCallback obj, long cPtr, boolean mem_own, boolean weak_global) ;
  public final static native void SyncTracksProgressCallback_onSyncFinished(long cPtr, SyncTracksProgressCallback obj, boolean jarg2);
  public final static native void SyncTracksProgressCallback_onTrackDataUpdated(long cPtr, SyncTracksProgressCallback obj, int jarg2);
  public final static native void SyncTracksProgressCallback_onTrackDownloaded(long cPtr, SyncTracksProgressCallback obj, int jarg2);
  public final static native void SyncTracksProgressCallback_onTrackRemoved(long cPtr, SyncTracksProgressCallback obj, int jarg2);
  public final static native void SyncTracksProgressCallback_onTrackUploaded(long cPtr, SyncTracksProgressCallback obj, int jarg2);
  /**
   * Converts a Task handle to a handle for its native base type. The result may differ from the
   * input, so use it, not the original long, wherever a base-type handle is expected.
   */
  public final static native long Task_SWIGUpcast(long jarg1);
  public final static native Date Task_creationTime_get(long result, Task obj) ;
  public final static native void Task_creationTime_set(long result, Task obj, Date creationTime) ;
  public final static native String Task_description_get(long result, Task obj) ;
  public final static native void Task_description_set(long result, Task obj, String description) ;
  public final static native long Task_getAssignees(long result, Task obj) ;
  public final static native long Task_gpxFile_get(long result, Task obj) ;
  /**
   * The gpxFile and trackIds setters, like the other object-typed setters, take both the handle
   * and the proxy of the value being stored.
   */
  public final static native void Task_gpxFile_set(long result, Task obj, long gpxFile, ELAAlpinFile gpxFile_) ;
  public final static native int Task_state_get(long result, Task obj) ;
  public final static native void Task_state_set(long result, Task obj, int state) ;
  public final static native long Task_trackIds_get(long result, Task obj) ;
  public final static native void Task_trackIds_set(long result, Task obj, long trackIds, IntArray trackIds_) ;
  public final static native long TerrainCoordinates_geodCoord_get(long result, TerrainCoordinates obj) ;
  public final static native void TerrainCoordinates_geodCoord_set(long result, TerrainCoordinates obj, long geodCoord, GeodCoordDouble geodCoord_) ;
  public final static native double TerrainCoordinates_height_get(long result, TerrainCoordinates obj) ;
  public final static native void TerrainCoordinates_height_set(long result, TerrainCoordinates obj, double height) ;
  public final static native boolean TerrainCoordinates_isValid(long result, TerrainCoordinates obj) ;
  /**
   * utm_zone is exchanged as long, while utmx and utmy are doubles.
   */
  public final static native long TerrainCoordinates_utm_zone_get(long result, TerrainCoordinates obj) ;
  public final static native void TerrainCoordinates_utm_zone_set(long result, TerrainCoordinates obj, long utm_zone) ;
  public final static native double TerrainCoordinates_utmx_get(long result, TerrainCoordinates obj) ;
  public final static native void TerrainCoordinates_utmx_set(long result, TerrainCoordinates obj, double utmx) ;
  public final static native double TerrainCoordinates_utmy_get(long result, TerrainCoordinates obj) ;
  public final static native void TerrainCoordinates_utmy_set(long result, TerrainCoordinates obj, double utmy) ;
  public final static native void TrackChangeCallback_change_ownership(TrackChangeCallback obj, long cPtr, boolean take_or_release) ;
  public final static native void TrackChangeCallback_director_connect(TrackChangeCallback obj, long cPtr, boolean mem_own, boolean weak_global) ;
  public final static native void TrackChangeCallback_onTrackAdded(long cPtr, TrackChangeCallback obj, int jarg2);
  public final static native void TrackChangeCallback_onTrackMetaDataChanged(long cPtr, TrackChangeCallback obj, int jarg2);
  public final static native void TrackChangeCallback_onTrackRemoved(long cPtr, TrackChangeCallback obj, int jarg2);
  public final static native void TrackChangeCallback_onTrackSampleAdded(long cPtr, TrackChangeCallback obj, int jarg2, long jarg3, SwigableTrackSample jarg3_);
  public final static native void TrackChangeCallback_onTrackSamplesAdded(long cPtr, TrackChangeCallback obj, int jarg2, long jarg3, TrackSamplesArray jarg3_);
  public final static native void TrackChangeCallback_onTracksChanged(long cPtr, TrackChangeCallback obj);
  /**
   * Sentinel values are read from the native side. The invalid track id is an int, while the
   * invalid track and user indexes are long. Compare each value only against the sentinel of its
   * own type, or widening will hide a mismatch.
   */
  public final static native int TrackManagerAPI_InvalidTrackId_get() ;
  public final static native long TrackManagerAPI_InvalidTrackIndex_get() ;
  public final static native long TrackManagerAPI_InvalidUserIndex_get() ;
  /**
   * Origin and origin-group labels come from native constants. Compare them by equals, not by
   * reference, since each call returns a String produced by a separate native call.
   */
  public final static native String TrackManagerAPI_OriginGPXImport_get() ;
  public final static native String TrackManagerAPI_OriginGroupImported_get() ;
  public final static native String TrackManagerAPI_OriginGroupKomoot_get() ;
  public final static native String TrackManagerAPI_OriginGroupMLT_get() ;
  public final static native String TrackManagerAPI_OriginGroupOwn_get() ;
  public final static native String TrackManagerAPI_OriginGroupRouting_get() ;
  public final static native String TrackManagerAPI_OriginGroupShared_get() ;
}
