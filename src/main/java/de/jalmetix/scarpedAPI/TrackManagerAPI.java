/*
 * Exposes a native track manager to Java: each instance holds the address of a native object in
 * swigCPtr, and every instance method forwards that address, the Java object itself and its
 * arguments to a matching static native method in scarpedAPIJNI. Results come back directly or
 * wrapped in proxy classes. Tracks are addressed by int ids, and string constants from the static
 * getters name track types, origins and origin groups for the query, colour and rendering methods.
 * Each returned wrapper gets an ownership flag that decides whether its own delete() frees the
 * native memory. After delete() the pointer is zero, and any later call hands that zero to the
 * native side.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

public class TrackManagerAPI {
  /**
   * Address of the native object, or 0 once delete() has run. It is transient, so Java
   * serialization never carries a raw native address into a stream.
   */
  private transient long swigCPtr;
  /**
   * True only while this wrapper is responsible for freeing the native object. delete() clears it
   * before calling the native destructor, so that destructor is reached at most once per wrapper.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Protected, so instances come only from code in this package or from subclasses that already
   * hold a native address. Passing cMemoryOwn=true hands the job of freeing to this wrapper;
   * passing false means delete() just forgets the address and leaves the native object alive.
   */
  protected TrackManagerAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps a proxy for a native call. A null proxy maps to address 0, so no NullPointerException
   * is thrown here; the native side receives a zero pointer instead.
   */
  protected static long getCPtr(TrackManagerAPI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs when the garbage collector finalizes the object, as a fallback for callers that never
   * call delete(). Finalization timing is not guaranteed, so an explicit delete() is the only way
   * to free the native object at a known point. The annotation silences the warning for overriding
   * the deprecated Object.finalize.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that a finalizer thread and an explicit call cannot both pass the ownership
   * check and free the same native object. Example with an owned wrapper: the first call frees the
   * object and zeroes the pointer, and a second call sees 0 and does nothing. A non-owning wrapper
   * only zeroes its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native free, so a repeated delete() never frees the
        // object again, even if the free itself fails and the pointer stays nonzero.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_TrackManagerAPI(swigCPtr);
      }
      // The pointer is zeroed for owned and borrowed objects alike, which makes this wrapper inert
      // from here on.
      swigCPtr = 0;
    }
  }

  /**
   * Reads the native constant on every call; nothing is cached in Java. Its int type matches the
   * trackId parameters and the int ids returned throughout this class, so callers can compare
   * those ids against it without hard-coding a number.
   */
  public static int getInvalidTrackId() {
    return scarpedAPIJNI.TrackManagerAPI_InvalidTrackId_get();
  }

  /**
   * Index constants come back as long, the same Java type this class uses for sample positions
   * such as startAtSample, sampleIndex and the results of getFirstSample and getLastSample.
   */
  public static long getInvalidTrackIndex() {
    return scarpedAPIJNI.TrackManagerAPI_InvalidTrackIndex_get();
  }

  public static long getInvalidUserIndex() {
    return scarpedAPIJNI.TrackManagerAPI_InvalidUserIndex_get();
  }

  /**
   * Each getType getter below returns a string from its own native accessor on every call. The
   * values are not visible in Java, so code that compares with getType(trackId) or passes a value
   * to setType should call these getters rather than repeat literal strings.
   */
  public static String getTypeUndefined() {
    return scarpedAPIJNI.TrackManagerAPI_TypeUndefined_get();
  }

  public static String getTypeBicycle() {
    return scarpedAPIJNI.TrackManagerAPI_TypeBicycle_get();
  }

  public static String getTypeMTB() {
    return scarpedAPIJNI.TrackManagerAPI_TypeMTB_get();
  }

  public static String getTypeRacingCycle() {
    return scarpedAPIJNI.TrackManagerAPI_TypeRacingCycle_get();
  }

  public static String getTypeEBike() {
    return scarpedAPIJNI.TrackManagerAPI_TypeEBike_get();
  }

  public static String getTypeBikeNHike() {
    return scarpedAPIJNI.TrackManagerAPI_TypeBikeNHike_get();
  }

  public static String getTypeViaFerrata() {
    return scarpedAPIJNI.TrackManagerAPI_TypeViaFerrata_get();
  }

  public static String getTypeHike() {
    return scarpedAPIJNI.TrackManagerAPI_TypeHike_get();
  }

  public static String getTypeMountainHike() {
    return scarpedAPIJNI.TrackManagerAPI_TypeMountainHike_get();
  }

  public static String getTypeAlpineTour() {
    return scarpedAPIJNI.TrackManagerAPI_TypeAlpineTour_get();
  }

  public static String getTypeSkiTour() {
    return scarpedAPIJNI.TrackManagerAPI_TypeSkiTour_get();
  }

  public static String getTypeAlpineSkiing() {
    return scarpedAPIJNI.TrackManagerAPI_TypeAlpineSkiing_get();
  }

  public static String getTypeSnowshoeing() {
    return scarpedAPIJNI.TrackManagerAPI_TypeSnowshoeing_get();
  }

  public static String getTypeLanglauf() {
    return scarpedAPIJNI.TrackManagerAPI_TypeLanglauf_get();
  }

  public static String getTypeJogging() {
    return scarpedAPIJNI.TrackManagerAPI_TypeJogging_get();
  }

  public static String getTypeFlight() {
    return scarpedAPIJNI.TrackManagerAPI_TypeFlight_get();
  }

  public static String getTypeOther() {
    return scarpedAPIJNI.TrackManagerAPI_TypeOther_get();
  }

  /**
   * The origin constants follow the same pattern. They are the kind of single-origin string that
   * setOrigin, getOrigin, hasTrackWithOrigin, getOriginGroup(String) and the StringArray overloads
   * of getTrackIds work with.
   */
  public static String getOriginUndefined() {
    return scarpedAPIJNI.TrackManagerAPI_OriginUndefined_get();
  }

  public static String getOriginUserTracking() {
    return scarpedAPIJNI.TrackManagerAPI_OriginUserTracking_get();
  }

  public static String getOriginGPXImport() {
    return scarpedAPIJNI.TrackManagerAPI_OriginGPXImport_get();
  }

  public static String getOriginIGCImport() {
    return scarpedAPIJNI.TrackManagerAPI_OriginIGCImport_get();
  }

  public static String getOriginPlanned() {
    return scarpedAPIJNI.TrackManagerAPI_OriginPlanned_get();
  }

  public static String getOriginShared() {
    return scarpedAPIJNI.TrackManagerAPI_OriginShared_get();
  }

  public static String getOriginMLTSession() {
    return scarpedAPIJNI.TrackManagerAPI_OriginMLTSession_get();
  }

  public static String getOriginMLTSessionProvisional() {
    return scarpedAPIJNI.TrackManagerAPI_OriginMLTSessionProvisional_get();
  }

  public static String getOriginImportedTask() {
    return scarpedAPIJNI.TrackManagerAPI_OriginImportedTask_get();
  }

  public static String getOriginKomootTourPlanned() {
    return scarpedAPIJNI.TrackManagerAPI_OriginKomootTourPlanned_get();
  }

  public static String getOriginKomootTourRecorded() {
    return scarpedAPIJNI.TrackManagerAPI_OriginKomootTourRecorded_get();
  }

  public static String getOriginKomootTourUnknown() {
    return scarpedAPIJNI.TrackManagerAPI_OriginKomootTourUnknown_get();
  }

  public static String getOriginRouting() {
    return scarpedAPIJNI.TrackManagerAPI_OriginRouting_get();
  }

  /**
   * From here on, the constants name origin groups rather than single origins. These are the
   * strings that getTrackIds(String...), getOriginsInGroup, getTrackGroupColor, setTrackGroupColor
   * and the origin-group rendering switches take, and that getOriginGroup returns.
   */
  public static String getOriginGroupOwn() {
    return scarpedAPIJNI.TrackManagerAPI_OriginGroupOwn_get();
  }

  public static String getOriginGroupImported() {
    return scarpedAPIJNI.TrackManagerAPI_OriginGroupImported_get();
  }

  public static String getOriginGroupShared() {
    return scarpedAPIJNI.TrackManagerAPI_OriginGroupShared_get();
  }

  public static String getOriginGroupMLT() {
    return scarpedAPIJNI.TrackManagerAPI_OriginGroupMLT_get();
  }

  public static String getOriginGroupKomoot() {
    return scarpedAPIJNI.TrackManagerAPI_OriginGroupKomoot_get();
  }

  public static String getOriginGroupRouting() {
    return scarpedAPIJNI.TrackManagerAPI_OriginGroupRouting_get();
  }

  /**
   * Appends one position fix to a track and reports success as a boolean. The six shorter
   * overloads below each drop the last remaining flag in turn and call a separate native entry
   * point. An omitted flag therefore takes whatever value that native entry applies, since Java
   * never fills it in. The timestamp crosses as a java.util.Date.
   */
  public boolean addSample(int trackId, float lat, float lon, float elevation, float accuracy, float heartRate, Date timeStamp, boolean createNewSegment, boolean strict, boolean storeToDisk, boolean bypassFilter, boolean requestDEMHeight, boolean getMissingElevationsFromIso) {
    return scarpedAPIJNI.TrackManagerAPI_addSample__SWIG_0(swigCPtr, this, trackId, lat, lon, elevation, accuracy, heartRate, timeStamp, createNewSegment, strict, storeToDisk, bypassFilter, requestDEMHeight, getMissingElevationsFromIso);
  }

  public boolean addSample(int trackId, float lat, float lon, float elevation, float accuracy, float heartRate, Date timeStamp, boolean createNewSegment, boolean strict, boolean storeToDisk, boolean bypassFilter, boolean requestDEMHeight) {
    return scarpedAPIJNI.TrackManagerAPI_addSample__SWIG_1(swigCPtr, this, trackId, lat, lon, elevation, accuracy, heartRate, timeStamp, createNewSegment, strict, storeToDisk, bypassFilter, requestDEMHeight);
  }

  public boolean addSample(int trackId, float lat, float lon, float elevation, float accuracy, float heartRate, Date timeStamp, boolean createNewSegment, boolean strict, boolean storeToDisk, boolean bypassFilter) {
    return scarpedAPIJNI.TrackManagerAPI_addSample__SWIG_2(swigCPtr, this, trackId, lat, lon, elevation, accuracy, heartRate, timeStamp, createNewSegment, strict, storeToDisk, bypassFilter);
  }

  public boolean addSample(int trackId, float lat, float lon, float elevation, float accuracy, float heartRate, Date timeStamp, boolean createNewSegment, boolean strict, boolean storeToDisk) {
    return scarpedAPIJNI.TrackManagerAPI_addSample__SWIG_3(swigCPtr, this, trackId, lat, lon, elevation, accuracy, heartRate, timeStamp, createNewSegment, strict, storeToDisk);
  }

  public boolean addSample(int trackId, float lat, float lon, float elevation, float accuracy, float heartRate, Date timeStamp, boolean createNewSegment, boolean strict) {
    return scarpedAPIJNI.TrackManagerAPI_addSample__SWIG_4(swigCPtr, this, trackId, lat, lon, elevation, accuracy, heartRate, timeStamp, createNewSegment, strict);
  }

  public boolean addSample(int trackId, float lat, float lon, float elevation, float accuracy, float heartRate, Date timeStamp, boolean createNewSegment) {
    return scarpedAPIJNI.TrackManagerAPI_addSample__SWIG_5(swigCPtr, this, trackId, lat, lon, elevation, accuracy, heartRate, timeStamp, createNewSegment);
  }

  public boolean addSample(int trackId, float lat, float lon, float elevation, float accuracy, float heartRate, Date timeStamp) {
    return scarpedAPIJNI.TrackManagerAPI_addSample__SWIG_6(swigCPtr, this, trackId, lat, lon, elevation, accuracy, heartRate, timeStamp);
  }

  /**
   * Adds a batch of samples held in an opaque native vector; only its address is passed, and a
   * null wrapper becomes address 0. Unlike addSample, there is no return value to signal failure.
   * The two-argument form leaves createNewSegment to the native default.
   */
  public void addSamples(int trackId, SWIGTYPE_p_std__vectorT_TrackSample_t samples, boolean createNewSegment) {
    scarpedAPIJNI.TrackManagerAPI_addSamples__SWIG_0(swigCPtr, this, trackId, SWIGTYPE_p_std__vectorT_TrackSample_t.getCPtr(samples), createNewSegment);
  }

  public void addSamples(int trackId, SWIGTYPE_p_std__vectorT_TrackSample_t samples) {
    scarpedAPIJNI.TrackManagerAPI_addSamples__SWIG_1(swigCPtr, this, trackId, SWIGTYPE_p_std__vectorT_TrackSample_t.getCPtr(samples));
  }

  /**
   * maxAgeInSeconds is a long. Both the age cut-off and any clock it is measured against are
   * handled on the native side.
   */
  public void removeOldSamples(int trackId, long maxAgeInSeconds) {
    scarpedAPIJNI.TrackManagerAPI_removeOldSamples(swigCPtr, this, trackId, maxAgeInSeconds);
  }

  public void clearTrackSamples(int trackId) {
    scarpedAPIJNI.TrackManagerAPI_clearTrackSamples(swigCPtr, this, trackId);
  }

  /**
   * The count comes back as a long, while the individual ids from getTrackIds are ints.
   */
  public long getNumberOfTracks() {
    return scarpedAPIJNI.TrackManagerAPI_getNumberOfTracks(swigCPtr, this);
  }

  /**
   * Every getTrackIds overload returns an IntArray built with ownership true. The caller's wrapper
   * therefore frees that native id array on delete() or finalization, and each call allocates a
   * new one. The no-argument form leaves skipCurrentlyRecordingTrack to the native default.
   */
  public IntArray getTrackIds(boolean skipCurrentlyRecordingTrack) {
    return new IntArray(scarpedAPIJNI.TrackManagerAPI_getTrackIds__SWIG_0(swigCPtr, this, skipCurrentlyRecordingTrack), true);
  }

  public IntArray getTrackIds() {
    return new IntArray(scarpedAPIJNI.TrackManagerAPI_getTrackIds__SWIG_1(swigCPtr, this), true);
  }

  /**
   * Filters by one origin-group string. The two flags can exclude temporary tracks, persistent
   * tracks or both; Java passes both true unchanged. The shorter overloads drop
   * excludePersistentTracks first, then excludeTemporaryTracks.
   */
  public IntArray getTrackIds(String originGroup, boolean excludeTemporaryTracks, boolean excludePersistentTracks) {
    return new IntArray(scarpedAPIJNI.TrackManagerAPI_getTrackIds__SWIG_2(swigCPtr, this, originGroup, excludeTemporaryTracks, excludePersistentTracks), true);
  }

  public IntArray getTrackIds(String originGroup, boolean excludeTemporaryTracks) {
    return new IntArray(scarpedAPIJNI.TrackManagerAPI_getTrackIds__SWIG_3(swigCPtr, this, originGroup, excludeTemporaryTracks), true);
  }

  public IntArray getTrackIds(String originGroup) {
    return new IntArray(scarpedAPIJNI.TrackManagerAPI_getTrackIds__SWIG_4(swigCPtr, this, originGroup), true);
  }

  /**
   * Filters by a list of origins instead of a group. Both the array's native address and the
   * StringArray object are passed, which keeps the Java array reachable for the whole native call.
   */
  public IntArray getTrackIds(StringArray origins, boolean excludeTemporaryTracks, boolean excludePersistentTracks) {
    return new IntArray(scarpedAPIJNI.TrackManagerAPI_getTrackIds__SWIG_5(swigCPtr, this, StringArray.getCPtr(origins), origins, excludeTemporaryTracks, excludePersistentTracks), true);
  }

  public IntArray getTrackIds(StringArray origins, boolean excludeTemporaryTracks) {
    return new IntArray(scarpedAPIJNI.TrackManagerAPI_getTrackIds__SWIG_6(swigCPtr, this, StringArray.getCPtr(origins), origins, excludeTemporaryTracks), true);
  }

  public IntArray getTrackIds(StringArray origins) {
    return new IntArray(scarpedAPIJNI.TrackManagerAPI_getTrackIds__SWIG_7(swigCPtr, this, StringArray.getCPtr(origins), origins), true);
  }

  public boolean hasTrackWithOrigin(String origin) {
    return scarpedAPIJNI.TrackManagerAPI_hasTrackWithOrigin(swigCPtr, this, origin);
  }

  /**
   * The per-track getters and setters in this class accept any int and do no checking in Java.
   * This call is the Java-visible way to test whether an id is known before using it.
   */
  public boolean trackExists(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_trackExists(swigCPtr, this, trackId);
  }

  /**
   * Only the native side changes here. Ids that callers still hold are not updated, so trackExists
   * afterwards reports whether an id is still present.
   */
  public void deleteTrack(int trackId) {
    scarpedAPIJNI.TrackManagerAPI_deleteTrack(swigCPtr, this, trackId);
  }

  /**
   * Returns the new track's int id. The uuid argument is an opaque native optional passed by
   * address only, and a null wrapper is sent as address 0.
   */
  public int createTrack(String description, boolean temporary, SWIGTYPE_p_boost__optionalT_boost__uuids__uuid_t uuid) {
    return scarpedAPIJNI.TrackManagerAPI_createTrack__SWIG_0(swigCPtr, this, description, temporary, SWIGTYPE_p_boost__optionalT_boost__uuids__uuid_t.getCPtr(uuid));
  }

  /**
   * The shorter description-based variants leave uuid, then temporary, to the native defaults.
   */
  public int createTrack(String description, boolean temporary) {
    return scarpedAPIJNI.TrackManagerAPI_createTrack__SWIG_1(swigCPtr, this, description, temporary);
  }

  public int createTrack(String description) {
    return scarpedAPIJNI.TrackManagerAPI_createTrack__SWIG_2(swigCPtr, this, description);
  }

  /**
   * A separate overload that takes a flag and three int values for the person (age, weight,
   * height). Java does no range checking on any of them.
   */
  public int createTrack(String description, boolean female, int age, int weight, int height) {
    return scarpedAPIJNI.TrackManagerAPI_createTrack__SWIG_3(swigCPtr, this, description, female, age, weight, height);
  }

  /**
   * The name-and-origin variants: creationDateTime travels as a java.util.Date. trackStats is
   * passed by address together with its Java object, so the wrapper stays reachable while the
   * native side reads it. The shorter forms drop trackStats, then creationDateTime, then
   * temporary.
   */
  public int createTrack(String name, String origin, boolean temporary, Date creationDateTime, TrackStatistics trackStats) {
    return scarpedAPIJNI.TrackManagerAPI_createTrack__SWIG_4(swigCPtr, this, name, origin, temporary, creationDateTime, TrackStatistics.getCPtr(trackStats), trackStats);
  }

  public int createTrack(String name, String origin, boolean temporary, Date creationDateTime) {
    return scarpedAPIJNI.TrackManagerAPI_createTrack__SWIG_5(swigCPtr, this, name, origin, temporary, creationDateTime);
  }

  public int createTrack(String name, String origin, boolean temporary) {
    return scarpedAPIJNI.TrackManagerAPI_createTrack__SWIG_6(swigCPtr, this, name, origin, temporary);
  }

  public int createTrack(String name, String origin) {
    return scarpedAPIJNI.TrackManagerAPI_createTrack__SWIG_7(swigCPtr, this, name, origin);
  }

  public void onTrackSetupComplete(int trackId) {
    scarpedAPIJNI.TrackManagerAPI_onTrackSetupComplete(swigCPtr, this, trackId);
  }

  /**
   * Hands an opaque native track log over by address only and returns an int track id.
   */
  public int addTrack(SWIGTYPE_p_TrackLog trackLog) {
    return scarpedAPIJNI.TrackManagerAPI_addTrack(swigCPtr, this, SWIGTYPE_p_TrackLog.getCPtr(trackLog));
  }

  /**
   * Recording and routing each have a set/get/reset trio. The set and reset calls report success
   * as a boolean, and each getter returns an int of the same type as getInvalidTrackId.
   */
  public boolean setCurrentlyRecordingTrack(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_setCurrentlyRecordingTrack(swigCPtr, this, trackId);
  }

  public int getCurrentlyRecordingTrack() {
    return scarpedAPIJNI.TrackManagerAPI_getCurrentlyRecordingTrack(swigCPtr, this);
  }

  public boolean resetCurrentlyRecordingTrack() {
    return scarpedAPIJNI.TrackManagerAPI_resetCurrentlyRecordingTrack(swigCPtr, this);
  }

  public boolean setCurrentRoutingTrack(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_setCurrentRoutingTrack(swigCPtr, this, trackId);
  }

  public int getCurrentRoutingTrack() {
    return scarpedAPIJNI.TrackManagerAPI_getCurrentRoutingTrack(swigCPtr, this);
  }

  public boolean resetCurrentRoutingTrack() {
    return scarpedAPIJNI.TrackManagerAPI_resetCurrentRoutingTrack(swigCPtr, this);
  }

  public int findDuplicateTrack(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_findDuplicateTrack(swigCPtr, this, trackId);
  }

  /**
   * Both lookups take BigInteger ids, the same type that getTrackRenderableId and getNID return,
   * so those results can be passed straight back to map an id to a track.
   */
  public int getTrackIDfromShapeRenderableID(BigInteger id) {
    return scarpedAPIJNI.TrackManagerAPI_getTrackIDfromShapeRenderableID(swigCPtr, this, id);
  }

  public int getTrackIDfromNID(BigInteger nid) {
    return scarpedAPIJNI.TrackManagerAPI_getTrackIDfromNID(swigCPtr, this, nid);
  }

  /**
   * Each call returns a newly wrapped Vector4f owned by the caller, whose delete() frees that
   * returned native value. To change the stored group colour, call setTrackGroupColor. The
   * two-argument form leaves highlight to the native default.
   */
  public Vector4f getTrackGroupColor(String originGroup, String typeGroup, boolean highlight) {
    return new Vector4f(scarpedAPIJNI.TrackManagerAPI_getTrackGroupColor__SWIG_0(swigCPtr, this, originGroup, typeGroup, highlight), true);
  }

  public Vector4f getTrackGroupColor(String originGroup, String typeGroup) {
    return new Vector4f(scarpedAPIJNI.TrackManagerAPI_getTrackGroupColor__SWIG_1(swigCPtr, this, originGroup, typeGroup), true);
  }

  /**
   * Both colours are passed by address together with their Java objects. The three-argument form
   * omits highlightColor and leaves it to the native side.
   */
  public void setTrackGroupColor(String originGroup, String typeGroup, Vector4f color, Vector4f highlightColor) {
    scarpedAPIJNI.TrackManagerAPI_setTrackGroupColor__SWIG_0(swigCPtr, this, originGroup, typeGroup, Vector4f.getCPtr(color), color, Vector4f.getCPtr(highlightColor), highlightColor);
  }

  public void setTrackGroupColor(String originGroup, String typeGroup, Vector4f color) {
    scarpedAPIJNI.TrackManagerAPI_setTrackGroupColor__SWIG_1(swigCPtr, this, originGroup, typeGroup, Vector4f.getCPtr(color), color);
  }

  public Vector4f getCurrentlyRecordingTrackColor() {
    return new Vector4f(scarpedAPIJNI.TrackManagerAPI_getCurrentlyRecordingTrackColor(swigCPtr, this), true);
  }

  /**
   * The recording track has its own colour pair, set and read independently of the group colours.
   * The single-argument form omits the highlight colour.
   */
  public void setCurrentlyRecordingTrackColor(Vector4f color, Vector4f highlightColor) {
    scarpedAPIJNI.TrackManagerAPI_setCurrentlyRecordingTrackColor__SWIG_0(swigCPtr, this, Vector4f.getCPtr(color), color, Vector4f.getCPtr(highlightColor), highlightColor);
  }

  public void setCurrentlyRecordingTrackColor(Vector4f color) {
    scarpedAPIJNI.TrackManagerAPI_setCurrentlyRecordingTrackColor__SWIG_1(swigCPtr, this, Vector4f.getCPtr(color), color);
  }

  /**
   * Unlike most getters here, the TrackStatistics wrapper is created with ownership false. Its
   * delete() never frees the native statistics, which are not managed through this wrapper.
   * getCurrentTrackStatistics below uses the same non-owning construction.
   */
  public TrackStatistics getTrackStatistics(int trackId) {
    return new TrackStatistics(scarpedAPIJNI.TrackManagerAPI_getTrackStatistics(swigCPtr, this, trackId), false);
  }

  public TrackStatistics getCurrentTrackStatistics(int trackId) {
    return new TrackStatistics(scarpedAPIJNI.TrackManagerAPI_getCurrentTrackStatistics(swigCPtr, this, trackId), false);
  }

  /**
   * Takes only an id and returns nothing. Any recalculation and its result stay on the native side
   * and are read back through the statistics getters.
   */
  public void updateTrackStatistics(int trackId) {
    scarpedAPIJNI.TrackManagerAPI_updateTrackStatistics(swigCPtr, this, trackId);
  }

  /**
   * Hands three caller-supplied FloatArrays to the native side by address, each with its Java
   * object so it stays reachable, and returns a boolean status. startAtSample is a long sample
   * index. The shorter overloads drop filter, then neverProjectOntoHeightField, then connect, then
   * startAtSample.
   */
  public boolean getSeries(int trackId, FloatArray distanceSeries, FloatArray speedSeries, FloatArray elevationSeries, long startAtSample, boolean connect, boolean neverProjectOntoHeightField, boolean filter) {
    return scarpedAPIJNI.TrackManagerAPI_getSeries__SWIG_0(swigCPtr, this, trackId, FloatArray.getCPtr(distanceSeries), distanceSeries, FloatArray.getCPtr(speedSeries), speedSeries, FloatArray.getCPtr(elevationSeries), elevationSeries, startAtSample, connect, neverProjectOntoHeightField, filter);
  }

  public boolean getSeries(int trackId, FloatArray distanceSeries, FloatArray speedSeries, FloatArray elevationSeries, long startAtSample, boolean connect, boolean neverProjectOntoHeightField) {
    return scarpedAPIJNI.TrackManagerAPI_getSeries__SWIG_1(swigCPtr, this, trackId, FloatArray.getCPtr(distanceSeries), distanceSeries, FloatArray.getCPtr(speedSeries), speedSeries, FloatArray.getCPtr(elevationSeries), elevationSeries, startAtSample, connect, neverProjectOntoHeightField);
  }

  public boolean getSeries(int trackId, FloatArray distanceSeries, FloatArray speedSeries, FloatArray elevationSeries, long startAtSample, boolean connect) {
    return scarpedAPIJNI.TrackManagerAPI_getSeries__SWIG_2(swigCPtr, this, trackId, FloatArray.getCPtr(distanceSeries), distanceSeries, FloatArray.getCPtr(speedSeries), speedSeries, FloatArray.getCPtr(elevationSeries), elevationSeries, startAtSample, connect);
  }

  public boolean getSeries(int trackId, FloatArray distanceSeries, FloatArray speedSeries, FloatArray elevationSeries, long startAtSample) {
    return scarpedAPIJNI.TrackManagerAPI_getSeries__SWIG_3(swigCPtr, this, trackId, FloatArray.getCPtr(distanceSeries), distanceSeries, FloatArray.getCPtr(speedSeries), speedSeries, FloatArray.getCPtr(elevationSeries), elevationSeries, startAtSample);
  }

  public boolean getSeries(int trackId, FloatArray distanceSeries, FloatArray speedSeries, FloatArray elevationSeries) {
    return scarpedAPIJNI.TrackManagerAPI_getSeries__SWIG_4(swigCPtr, this, trackId, FloatArray.getCPtr(distanceSeries), distanceSeries, FloatArray.getCPtr(speedSeries), speedSeries, FloatArray.getCPtr(elevationSeries), elevationSeries);
  }

  /**
   * The second family inserts a heart-rate array after the elevation array. The same trailing
   * parameters are trimmed in the same order.
   */
  public boolean getSeries(int trackId, FloatArray distanceSeries, FloatArray speedSeries, FloatArray elevationSeries, FloatArray heartRateSeries, long startAtSample, boolean connect, boolean neverProjectOntoHeightField, boolean filter) {
    return scarpedAPIJNI.TrackManagerAPI_getSeries__SWIG_5(swigCPtr, this, trackId, FloatArray.getCPtr(distanceSeries), distanceSeries, FloatArray.getCPtr(speedSeries), speedSeries, FloatArray.getCPtr(elevationSeries), elevationSeries, FloatArray.getCPtr(heartRateSeries), heartRateSeries, startAtSample, connect, neverProjectOntoHeightField, filter);
  }

  public boolean getSeries(int trackId, FloatArray distanceSeries, FloatArray speedSeries, FloatArray elevationSeries, FloatArray heartRateSeries, long startAtSample, boolean connect, boolean neverProjectOntoHeightField) {
    return scarpedAPIJNI.TrackManagerAPI_getSeries__SWIG_6(swigCPtr, this, trackId, FloatArray.getCPtr(distanceSeries), distanceSeries, FloatArray.getCPtr(speedSeries), speedSeries, FloatArray.getCPtr(elevationSeries), elevationSeries, FloatArray.getCPtr(heartRateSeries), heartRateSeries, startAtSample, connect, neverProjectOntoHeightField);
  }

  public boolean getSeries(int trackId, FloatArray distanceSeries, FloatArray speedSeries, FloatArray elevationSeries, FloatArray heartRateSeries, long startAtSample, boolean connect) {
    return scarpedAPIJNI.TrackManagerAPI_getSeries__SWIG_7(swigCPtr, this, trackId, FloatArray.getCPtr(distanceSeries), distanceSeries, FloatArray.getCPtr(speedSeries), speedSeries, FloatArray.getCPtr(elevationSeries), elevationSeries, FloatArray.getCPtr(heartRateSeries), heartRateSeries, startAtSample, connect);
  }

  public boolean getSeries(int trackId, FloatArray distanceSeries, FloatArray speedSeries, FloatArray elevationSeries, FloatArray heartRateSeries, long startAtSample) {
    return scarpedAPIJNI.TrackManagerAPI_getSeries__SWIG_8(swigCPtr, this, trackId, FloatArray.getCPtr(distanceSeries), distanceSeries, FloatArray.getCPtr(speedSeries), speedSeries, FloatArray.getCPtr(elevationSeries), elevationSeries, FloatArray.getCPtr(heartRateSeries), heartRateSeries, startAtSample);
  }

  public boolean getSeries(int trackId, FloatArray distanceSeries, FloatArray speedSeries, FloatArray elevationSeries, FloatArray heartRateSeries) {
    return scarpedAPIJNI.TrackManagerAPI_getSeries__SWIG_9(swigCPtr, this, trackId, FloatArray.getCPtr(distanceSeries), distanceSeries, FloatArray.getCPtr(speedSeries), speedSeries, FloatArray.getCPtr(elevationSeries), elevationSeries, FloatArray.getCPtr(heartRateSeries), heartRateSeries);
  }

  /**
   * These are plain per-track string properties. Each getter and setter crosses JNI with the id
   * and the value, and Java keeps no copy, so a String read earlier does not reflect a later
   * setter call.
   */
  public String getDescription(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getDescription(swigCPtr, this, trackId);
  }

  public void setDescription(int trackId, String description) {
    scarpedAPIJNI.TrackManagerAPI_setDescription(swigCPtr, this, trackId, description);
  }

  public String getComment(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getComment(swigCPtr, this, trackId);
  }

  public void setComment(int trackId, String comment) {
    scarpedAPIJNI.TrackManagerAPI_setComment(swigCPtr, this, trackId, comment);
  }

  public String getName(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getName(swigCPtr, this, trackId);
  }

  public void setName(int trackId, String name) {
    scarpedAPIJNI.TrackManagerAPI_setName(swigCPtr, this, trackId, name);
  }

  public String getType(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getType(swigCPtr, this, trackId);
  }

  public void setType(int trackId, String type) {
    scarpedAPIJNI.TrackManagerAPI_setType(swigCPtr, this, trackId, type);
  }

  public String getRegion(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getRegion(swigCPtr, this, trackId);
  }

  public void setRegion(int trackId, String region) {
    scarpedAPIJNI.TrackManagerAPI_setRegion(swigCPtr, this, trackId, region);
  }

  public String getOrigin(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getOrigin(swigCPtr, this, trackId);
  }

  public void setOrigin(int trackId, String origin) {
    scarpedAPIJNI.TrackManagerAPI_setOrigin(swigCPtr, this, trackId, origin);
  }

  /**
   * Two lookups share this name. One goes by track id and the other by an origin string. Both
   * return the origin-group string.
   */
  public String getOriginGroup(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getOriginGroup__SWIG_0(swigCPtr, this, trackId);
  }

  public String getOriginGroup(String origin) {
    return scarpedAPIJNI.TrackManagerAPI_getOriginGroup__SWIG_1(swigCPtr, this, origin);
  }

  /**
   * The reverse of getOriginGroup(String): it lists the origins in a group, in a StringArray owned
   * by the caller.
   */
  public StringArray getOriginsInGroup(String originGroup) {
    return new StringArray(scarpedAPIJNI.TrackManagerAPI_getOriginsInGroup(swigCPtr, this, originGroup), true);
  }

  public String getAuthor(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getAuthor(swigCPtr, this, trackId);
  }

  public void setAuthor(int trackId, String author) {
    scarpedAPIJNI.TrackManagerAPI_setAuthor(swigCPtr, this, trackId, author);
  }

  /**
   * getImages builds its wrapper with ownership false, but getValidImages uses true. The first
   * wrapper's delete() never frees its native array, while the second's frees the array returned
   * by that call.
   */
  public XLContentFileArray getImages(int trackId) {
    return new XLContentFileArray(scarpedAPIJNI.TrackManagerAPI_getImages(swigCPtr, this, trackId), false);
  }

  public XLContentFileArray getValidImages(int trackId) {
    return new XLContentFileArray(scarpedAPIJNI.TrackManagerAPI_getValidImages(swigCPtr, this, trackId), true);
  }

  /**
   * Replaces a track's image list, passing the array by address and object. The two-argument form
   * omits onServer and leaves it to the native default.
   */
  public void setImages(int trackId, XLContentFileArray images, boolean onServer) {
    scarpedAPIJNI.TrackManagerAPI_setImages__SWIG_0(swigCPtr, this, trackId, XLContentFileArray.getCPtr(images), images, onServer);
  }

  public void setImages(int trackId, XLContentFileArray images) {
    scarpedAPIJNI.TrackManagerAPI_setImages__SWIG_1(swigCPtr, this, trackId, XLContentFileArray.getCPtr(images), images);
  }

  /**
   * Reports the title image as an int index, while setTitleImage takes the image object itself.
   */
  public int getTitleImageIndex(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getTitleImageIndex(swigCPtr, this, trackId);
  }

  public void setTitleImage(int trackId, XLContentFile image) {
    scarpedAPIJNI.TrackManagerAPI_setTitleImage(swigCPtr, this, trackId, XLContentFile.getCPtr(image), image);
  }

  /**
   * Returns a String from the native side. There are two source forms: an XLContentFile, or a file
   * path given as a String. Each form can take an optional position, and only the XLContentFile
   * forms also expose addRenderable.
   */
  public String addImage(int trackId, XLContentFile image, GeodCoordHFloat pos, boolean addRenderable) {
    return scarpedAPIJNI.TrackManagerAPI_addImage__SWIG_0(swigCPtr, this, trackId, XLContentFile.getCPtr(image), image, GeodCoordHFloat.getCPtr(pos), pos, addRenderable);
  }

  public String addImage(int trackId, XLContentFile image, GeodCoordHFloat pos) {
    return scarpedAPIJNI.TrackManagerAPI_addImage__SWIG_1(swigCPtr, this, trackId, XLContentFile.getCPtr(image), image, GeodCoordHFloat.getCPtr(pos), pos);
  }

  public String addImage(int trackId, XLContentFile image) {
    return scarpedAPIJNI.TrackManagerAPI_addImage__SWIG_2(swigCPtr, this, trackId, XLContentFile.getCPtr(image), image);
  }

  public String addImage(int trackId, String imageFilePath, GeodCoordHFloat pos) {
    return scarpedAPIJNI.TrackManagerAPI_addImage__SWIG_3(swigCPtr, this, trackId, imageFilePath, GeodCoordHFloat.getCPtr(pos), pos);
  }

  public String addImage(int trackId, String imageFilePath) {
    return scarpedAPIJNI.TrackManagerAPI_addImage__SWIG_4(swigCPtr, this, trackId, imageFilePath);
  }

  /**
   * Uses the same five overload shapes as addImage, routed to separate native entry points.
   */
  public String addImageSimpleCopy(int trackId, XLContentFile image, GeodCoordHFloat pos, boolean addRenderable) {
    return scarpedAPIJNI.TrackManagerAPI_addImageSimpleCopy__SWIG_0(swigCPtr, this, trackId, XLContentFile.getCPtr(image), image, GeodCoordHFloat.getCPtr(pos), pos, addRenderable);
  }

  public String addImageSimpleCopy(int trackId, XLContentFile image, GeodCoordHFloat pos) {
    return scarpedAPIJNI.TrackManagerAPI_addImageSimpleCopy__SWIG_1(swigCPtr, this, trackId, XLContentFile.getCPtr(image), image, GeodCoordHFloat.getCPtr(pos), pos);
  }

  public String addImageSimpleCopy(int trackId, XLContentFile image) {
    return scarpedAPIJNI.TrackManagerAPI_addImageSimpleCopy__SWIG_2(swigCPtr, this, trackId, XLContentFile.getCPtr(image), image);
  }

  public String addImageSimpleCopy(int trackId, String imageFilePath, GeodCoordHFloat pos) {
    return scarpedAPIJNI.TrackManagerAPI_addImageSimpleCopy__SWIG_3(swigCPtr, this, trackId, imageFilePath, GeodCoordHFloat.getCPtr(pos), pos);
  }

  public String addImageSimpleCopy(int trackId, String imageFilePath) {
    return scarpedAPIJNI.TrackManagerAPI_addImageSimpleCopy__SWIG_4(swigCPtr, this, trackId, imageFilePath);
  }

  /**
   * Takes a file path rather than an XLContentFile and returns a String from the native side.
   */
  public String createTrackImageRenderable(int trackId, String imageFilePath) {
    return scarpedAPIJNI.TrackManagerAPI_createTrackImageRenderable(swigCPtr, this, trackId, imageFilePath);
  }

  /**
   * The two-argument form omits onServer.
   */
  public void removeImage(int trackId, XLContentFile image, boolean onServer) {
    scarpedAPIJNI.TrackManagerAPI_removeImage__SWIG_0(swigCPtr, this, trackId, XLContentFile.getCPtr(image), image, onServer);
  }

  public void removeImage(int trackId, XLContentFile image) {
    scarpedAPIJNI.TrackManagerAPI_removeImage__SWIG_1(swigCPtr, this, trackId, XLContentFile.getCPtr(image), image);
  }

  /**
   * Flags are trimmed from the end: noStore goes first, then onServer, down to the id-only form.
   */
  public void removeImages(int trackId, boolean onServer, boolean noStore) {
    scarpedAPIJNI.TrackManagerAPI_removeImages__SWIG_0(swigCPtr, this, trackId, onServer, noStore);
  }

  public void removeImages(int trackId, boolean onServer) {
    scarpedAPIJNI.TrackManagerAPI_removeImages__SWIG_1(swigCPtr, this, trackId, onServer);
  }

  public void removeImages(int trackId) {
    scarpedAPIJNI.TrackManagerAPI_removeImages__SWIG_2(swigCPtr, this, trackId);
  }

  /**
   * Returns a TrackImage owned by the caller. The XLContentFile that its getImage() exposes is, by
   * contrast, wrapped without ownership.
   */
  public TrackImage getImageForRenderable(BigInteger renderable) {
    return new TrackImage(scarpedAPIJNI.TrackManagerAPI_getImageForRenderable(swigCPtr, this, renderable), true);
  }

  /**
   * Returns a caller-owned coordinate, looked up by the image file object rather than by track id.
   */
  public GeodCoordHFloat getImageCoordinates(XLContentFile imageFile) {
    return new GeodCoordHFloat(scarpedAPIJNI.TrackManagerAPI_getImageCoordinates(swigCPtr, this, XLContentFile.getCPtr(imageFile), imageFile), true);
  }

  /**
   * Returns the path as an opaque native wrapper owned by the caller. getImageThumbnailPathString
   * below returns a Java String, so no opaque type needs handling or freeing.
   */
  public SWIGTYPE_p_boost__filesystem__path getImageThumbnailPath(XLContentFile image) {
    return new SWIGTYPE_p_boost__filesystem__path(scarpedAPIJNI.TrackManagerAPI_getImageThumbnailPath(swigCPtr, this, XLContentFile.getCPtr(image), image), true);
  }

  public String getImageThumbnailPathString(XLContentFile image) {
    return scarpedAPIJNI.TrackManagerAPI_getImageThumbnailPathString(swigCPtr, this, XLContentFile.getCPtr(image), image);
  }

  public boolean imagesExist() {
    return scarpedAPIJNI.TrackManagerAPI_imagesExist(swigCPtr, this);
  }

  /**
   * A global switch with no track id, unlike setTrackRenderingActive, which works per track.
   */
  public boolean getRenderingTrackImages() {
    return scarpedAPIJNI.TrackManagerAPI_getRenderingTrackImages(swigCPtr, this);
  }

  public void setRenderingTrackImages(boolean enabled) {
    scarpedAPIJNI.TrackManagerAPI_setRenderingTrackImages(swigCPtr, this, enabled);
  }

  /**
   * The BigInteger returned here can be passed to findTrackID(BigInteger) or getTrackIDfromNID.
   */
  public BigInteger getNID(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getNID(swigCPtr, this, trackId);
  }

  public void setNID(int trackId, BigInteger nid) {
    scarpedAPIJNI.TrackManagerAPI_setNID(swigCPtr, this, trackId, nid);
  }

  /**
   * Creation and modification times cross as java.util.Date. getFirstSampleTimestamp reads a time
   * from the samples rather than from a stored property.
   */
  public Date getCreationTime(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getCreationTime(swigCPtr, this, trackId);
  }

  public void setCreationTime(int trackId, Date datetime) {
    scarpedAPIJNI.TrackManagerAPI_setCreationTime(swigCPtr, this, trackId, datetime);
  }

  public Date getFirstSampleTimestamp(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getFirstSampleTimestamp(swigCPtr, this, trackId);
  }

  public void setModificationTime(int trackId, Date newModTime) {
    scarpedAPIJNI.TrackManagerAPI_setModificationTime__SWIG_0(swigCPtr, this, trackId, newModTime);
  }

  /**
   * The one-argument form sends only the id, so the timestamp is chosen on the native side.
   */
  public void setModificationTime(int trackId) {
    scarpedAPIJNI.TrackManagerAPI_setModificationTime__SWIG_1(swigCPtr, this, trackId);
  }

  public Date getModificationTime(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getModificationTime(swigCPtr, this, trackId);
  }

  public void setSamplingDistance(int trackId, float samplingDistance) {
    scarpedAPIJNI.TrackManagerAPI_setSamplingDistance(swigCPtr, this, trackId, samplingDistance);
  }

  public float getSamplingDistance(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getSamplingDistance(swigCPtr, this, trackId);
  }

  public void setFavourite(int trackId, boolean favourite) {
    scarpedAPIJNI.TrackManagerAPI_setFavourite(swigCPtr, this, trackId, favourite);
  }

  public boolean isFavourite(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_isFavourite(swigCPtr, this, trackId);
  }

  public void setKeepOriginalHeights(int trackId, boolean neverProject) {
    scarpedAPIJNI.TrackManagerAPI_setKeepOriginalHeights(swigCPtr, this, trackId, neverProject);
  }

  public boolean isKeepOriginalHeights(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_isKeepOriginalHeights(swigCPtr, this, trackId);
  }

  public void increaseStepCount(int trackId, long newSteps) {
    scarpedAPIJNI.TrackManagerAPI_increaseStepCount(swigCPtr, this, trackId, newSteps);
  }

  /**
   * The count is returned as a long; increaseStepCount takes its newSteps argument as a long as
   * well.
   */
  public long getStepCount(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getStepCount(swigCPtr, this, trackId);
  }

  /**
   * Returns an opaque uuid wrapper owned by the caller, which
   * findTrackID(SWIGTYPE_p_boost__uuids__uuid) accepts to look up the int id again.
   */
  public SWIGTYPE_p_boost__uuids__uuid getUuid(int trackId) {
    return new SWIGTYPE_p_boost__uuids__uuid(scarpedAPIJNI.TrackManagerAPI_getUuid(swigCPtr, this, trackId), true);
  }

  public int findTrackID(SWIGTYPE_p_boost__uuids__uuid uuid) {
    return scarpedAPIJNI.TrackManagerAPI_findTrackID__SWIG_0(swigCPtr, this, SWIGTYPE_p_boost__uuids__uuid.getCPtr(uuid));
  }

  public int findTrackID(BigInteger nid) {
    return scarpedAPIJNI.TrackManagerAPI_findTrackID__SWIG_1(swigCPtr, this, nid);
  }

  /**
   * The one-argument form omits raw and leaves it to the native default. The count is a long,
   * matching the sampleIndex parameters below.
   */
  public long calculateSampleCount(int trackId, boolean raw) {
    return scarpedAPIJNI.TrackManagerAPI_calculateSampleCount__SWIG_0(swigCPtr, this, trackId, raw);
  }

  public long calculateSampleCount(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_calculateSampleCount__SWIG_1(swigCPtr, this, trackId);
  }

  /**
   * Returns nothing. The per-sample values can come back only through the float arrays, which Java
   * passes by reference, and through the opaque timestamp object passed by address, where a null
   * wrapper becomes 0.
   */
  public void calculateLatLonHeight(int trackId, long sampleIndex, float[] lat, float[] lon, float[] height, float[] accuracy, float[] heartRate, SWIGTYPE_p_boost__posix_time__ptime timestamp) {
    scarpedAPIJNI.TrackManagerAPI_calculateLatLonHeight(swigCPtr, this, trackId, sampleIndex, lat, lon, height, accuracy, heartRate, SWIGTYPE_p_boost__posix_time__ptime.getCPtr(timestamp));
  }

  /**
   * A reduced form with only latitude, longitude and height arrays.
   */
  public void calculateLatLonHeightShort(int trackId, long sampleIndex, float[] lat, float[] lon, float[] height) {
    scarpedAPIJNI.TrackManagerAPI_calculateLatLonHeightShort(swigCPtr, this, trackId, sampleIndex, lat, lon, height);
  }

  /**
   * Returns a caller-owned array of samples. The cut-off is given as a java.util.Date.
   */
  public TrackSamplesArray collectSamplesSince(int trackId, Date timestamp) {
    return new TrackSamplesArray(scarpedAPIJNI.TrackManagerAPI_collectSamplesSince(swigCPtr, this, trackId, timestamp), true);
  }

  /**
   * startIndex is an opaque size_t passed by address, not by value, unlike the long indices
   * elsewhere in this class. The resulting coordinate array is owned by the caller.
   */
  public GeodCoordHArray collectSampleCoordinatesForDEMHeightUpdate(int trackId, SWIGTYPE_p_size_t startIndex) {
    return new GeodCoordHArray(scarpedAPIJNI.TrackManagerAPI_collectSampleCoordinatesForDEMHeightUpdate(swigCPtr, this, trackId, SWIGTYPE_p_size_t.getCPtr(startIndex)), true);
  }

  /**
   * Passes both the callback's native address and its Java object. This class keeps no field
   * referring to the callback.
   */
  public void registerTrackChangeCallback(TrackChangeCallback callback) {
    scarpedAPIJNI.TrackManagerAPI_registerTrackChangeCallback(swigCPtr, this, TrackChangeCallback.getCPtr(callback), callback);
  }

  /**
   * The camera goes by address together with its object. The two booleans select the last or first
   * position, and the FlyToInformation returned is owned by the caller.
   */
  public FlyToInformation getFlyToInfo(int trackId, Camera camera, boolean toLastPos, boolean toFirstPos) {
    return new FlyToInformation(scarpedAPIJNI.TrackManagerAPI_getFlyToInfo(swigCPtr, this, trackId, Camera.getCPtr(camera), camera, toLastPos, toFirstPos), true);
  }

  /**
   * Temporary status can be queried and switched both ways through this method, persistTrack and
   * makeTemporary. It is the same property that createTrack's temporary flag sets and that
   * getTrackIds' exclude flags filter on.
   */
  public boolean isTemporaryTrack(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_isTemporaryTrack(swigCPtr, this, trackId);
  }

  public void persistTrack(int trackId) {
    scarpedAPIJNI.TrackManagerAPI_persistTrack(swigCPtr, this, trackId);
  }

  public void makeTemporary(int trackId) {
    scarpedAPIJNI.TrackManagerAPI_makeTemporary(swigCPtr, this, trackId);
  }

  /**
   * Overloaded on coordinate type: a GeodCoordFloat target yields a GeodCoordFloat and a
   * GeodCoordHFloat target yields a GeodCoordHFloat, each owned by the caller. Each pair has a
   * form without connect that leaves it to the native default.
   */
  public GeodCoordFloat findClosestPoint(int trackId, GeodCoordFloat target, boolean connect) {
    return new GeodCoordFloat(scarpedAPIJNI.TrackManagerAPI_findClosestPoint__SWIG_0(swigCPtr, this, trackId, GeodCoordFloat.getCPtr(target), target, connect), true);
  }

  public GeodCoordFloat findClosestPoint(int trackId, GeodCoordFloat target) {
    return new GeodCoordFloat(scarpedAPIJNI.TrackManagerAPI_findClosestPoint__SWIG_1(swigCPtr, this, trackId, GeodCoordFloat.getCPtr(target), target), true);
  }

  public GeodCoordHFloat findClosestPoint(int trackId, GeodCoordHFloat target, boolean connect) {
    return new GeodCoordHFloat(scarpedAPIJNI.TrackManagerAPI_findClosestPoint__SWIG_2(swigCPtr, this, trackId, GeodCoordHFloat.getCPtr(target), target, connect), true);
  }

  public GeodCoordHFloat findClosestPoint(int trackId, GeodCoordHFloat target) {
    return new GeodCoordHFloat(scarpedAPIJNI.TrackManagerAPI_findClosestPoint__SWIG_3(swigCPtr, this, trackId, GeodCoordHFloat.getCPtr(target), target), true);
  }

  /**
   * The plural form returns a caller-owned ShapeIDArray. The singular form returns a single
   * BigInteger id.
   */
  public ShapeIDArray getTrackRenderableIds(int trackId) {
    return new ShapeIDArray(scarpedAPIJNI.TrackManagerAPI_getTrackRenderableIds(swigCPtr, this, trackId), true);
  }

  public BigInteger getTrackRenderableId(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getTrackRenderableId(swigCPtr, this, trackId);
  }

  public void setTrackRenderingActive(int trackId, boolean active) {
    scarpedAPIJNI.TrackManagerAPI_setTrackRenderingActive(swigCPtr, this, trackId, active);
  }

  public boolean getTrackRenderingActive(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getTrackRenderingActive(swigCPtr, this, trackId);
  }

  /**
   * Works per origin group, alongside the per-track switch above; how the two interact is decided
   * natively.
   */
  public void setOriginGroupRenderingActive(String originGroup, boolean active) {
    scarpedAPIJNI.TrackManagerAPI_setOriginGroupRenderingActive(swigCPtr, this, originGroup, active);
  }

  public boolean getOriginGroupRenderingActive(String originGroup) {
    return scarpedAPIJNI.TrackManagerAPI_getOriginGroupRenderingActive(swigCPtr, this, originGroup);
  }

  /**
   * Returns a String rather than a boolean. isTrackRenderingEnabled is the boolean query.
   */
  public String ensureTrackRenderingEnabled(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_ensureTrackRenderingEnabled(swigCPtr, this, trackId);
  }

  public boolean isTrackRenderingEnabled(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_isTrackRenderingEnabled(swigCPtr, this, trackId);
  }

  /**
   * The int segment narrows the update; the id-only form omits it, and updateTrackRenderables
   * takes no id at all.
   */
  public void updateTrackRenderable(int trackId, int segment) {
    scarpedAPIJNI.TrackManagerAPI_updateTrackRenderable__SWIG_0(swigCPtr, this, trackId, segment);
  }

  public void updateTrackRenderable(int trackId) {
    scarpedAPIJNI.TrackManagerAPI_updateTrackRenderable__SWIG_1(swigCPtr, this, trackId);
  }

  public void updateTrackRenderables() {
    scarpedAPIJNI.TrackManagerAPI_updateTrackRenderables(swigCPtr, this);
  }

  /**
   * Both cull distances are read-only floats here; no setter appears in this class.
   */
  public float getTrackCullDistance() {
    return scarpedAPIJNI.TrackManagerAPI_getTrackCullDistance(swigCPtr, this);
  }

  public float getTrackIconCullDistance() {
    return scarpedAPIJNI.TrackManagerAPI_getTrackIconCullDistance(swigCPtr, this);
  }

  /**
   * Returns a long sample index and passes position by address, so the native side can write into
   * it. getLastSample below has the same shape.
   */
  public long getFirstSample(int trackId, GeodCoordFloat position) {
    return scarpedAPIJNI.TrackManagerAPI_getFirstSample(swigCPtr, this, trackId, GeodCoordFloat.getCPtr(position), position);
  }

  public long getLastSample(int trackId, GeodCoordFloat position) {
    return scarpedAPIJNI.TrackManagerAPI_getLastSample(swigCPtr, this, trackId, GeodCoordFloat.getCPtr(position), position);
  }

  /**
   * Comes in a per-track form and an all-tracks form, each reporting a boolean.
   */
  public boolean store(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_store__SWIG_0(swigCPtr, this, trackId);
  }

  public boolean store() {
    return scarpedAPIJNI.TrackManagerAPI_store__SWIG_1(swigCPtr, this);
  }

  /**
   * Takes start and destination as four plain floats, not as GeodCoord objects, and returns an
   * int.
   */
  public int getRouting(float lat_start, float lon_start, float lat_dest, float lon_dest) {
    return scarpedAPIJNI.TrackManagerAPI_getRouting(swigCPtr, this, lat_start, lon_start, lat_dest, lon_dest);
  }

  /**
   * Takes an output directory and returns a String. exportGPXTrack instead returns the GPX
   * content, and its one-argument form omits withInternalData.
   */
  public String exportGPXTrackToFile(int trackId, String outDirPath) {
    return scarpedAPIJNI.TrackManagerAPI_exportGPXTrackToFile(swigCPtr, this, trackId, outDirPath);
  }

  public String exportGPXTrack(int trackId, boolean withInternalData) {
    return scarpedAPIJNI.TrackManagerAPI_exportGPXTrack__SWIG_0(swigCPtr, this, trackId, withInternalData);
  }

  public String exportGPXTrack(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_exportGPXTrack__SWIG_1(swigCPtr, this, trackId);
  }

  /**
   * Returns a caller-owned IntArray, so one GPX text can yield several ids. The uuid vector is
   * passed by address only. importIGCTrack below returns a single int instead.
   */
  public IntArray importGPXTrack(String gpxTrack, boolean temporary, SWIGTYPE_p_std__vectorT_boost__uuids__uuid_t trackUuids) {
    return new IntArray(scarpedAPIJNI.TrackManagerAPI_importGPXTrack__SWIG_0(swigCPtr, this, gpxTrack, temporary, SWIGTYPE_p_std__vectorT_boost__uuids__uuid_t.getCPtr(trackUuids)), true);
  }

  public IntArray importGPXTrack(String gpxTrack, boolean temporary) {
    return new IntArray(scarpedAPIJNI.TrackManagerAPI_importGPXTrack__SWIG_1(swigCPtr, this, gpxTrack, temporary), true);
  }

  public IntArray importGPXTrack(String gpxTrack) {
    return new IntArray(scarpedAPIJNI.TrackManagerAPI_importGPXTrack__SWIG_2(swigCPtr, this, gpxTrack), true);
  }

  public int importIGCTrack(String igcTrack, SWIGTYPE_p_boost__uuids__uuid trackUuid) {
    return scarpedAPIJNI.TrackManagerAPI_importIGCTrack(swigCPtr, this, igcTrack, SWIGTYPE_p_boost__uuids__uuid.getCPtr(trackUuid));
  }

  /**
   * The DynamicRegionsAPI is passed by address together with its object, and the result is a
   * caller-owned UIntArray.
   */
  public UIntArray getContainingRegions(int trackId, DynamicRegionsAPI dynamicRegions) {
    return new UIntArray(scarpedAPIJNI.TrackManagerAPI_getContainingRegions(swigCPtr, this, trackId, DynamicRegionsAPI.getCPtr(dynamicRegions), dynamicRegions), true);
  }

  public String getDefaultTrackType() {
    return scarpedAPIJNI.TrackManagerAPI_getDefaultTrackType(swigCPtr, this);
  }

  /**
   * The list getters each return a new caller-owned StringArray. The translated list takes a
   * language string.
   */
  public StringArray getTypeList() {
    return new StringArray(scarpedAPIJNI.TrackManagerAPI_getTypeList(swigCPtr, this), true);
  }

  public StringArray getTranslatedTypeList(String language) {
    return new StringArray(scarpedAPIJNI.TrackManagerAPI_getTranslatedTypeList(swigCPtr, this, language), true);
  }

  public StringArray getTypeGroupList() {
    return new StringArray(scarpedAPIJNI.TrackManagerAPI_getTypeGroupList(swigCPtr, this), true);
  }

  public StringArray getOriginList() {
    return new StringArray(scarpedAPIJNI.TrackManagerAPI_getOriginList(swigCPtr, this), true);
  }

  public String getStorageLocation() {
    return scarpedAPIJNI.TrackManagerAPI_getStorageLocation(swigCPtr, this);
  }

  public String getBaseStorageLocation() {
    return scarpedAPIJNI.TrackManagerAPI_getBaseStorageLocation(swigCPtr, this);
  }

  /**
   * Returns a boolean, while the two getters return the current and base locations as Strings.
   */
  public boolean setStorageLocation(String storageLocation) {
    return scarpedAPIJNI.TrackManagerAPI_setStorageLocation(swigCPtr, this, storageLocation);
  }

  /**
   * Takes two UIntArrays of bounds and a name, and returns an int. The shorter form omits
   * inclusive and leaves it to the native default.
   */
  public int cutTrack(int trackToCut, UIntArray lowerBounds, UIntArray upperBounds, String newName, boolean inclusive) {
    return scarpedAPIJNI.TrackManagerAPI_cutTrack__SWIG_0(swigCPtr, this, trackToCut, UIntArray.getCPtr(lowerBounds), lowerBounds, UIntArray.getCPtr(upperBounds), upperBounds, newName, inclusive);
  }

  public int cutTrack(int trackToCut, UIntArray lowerBounds, UIntArray upperBounds, String newName) {
    return scarpedAPIJNI.TrackManagerAPI_cutTrack__SWIG_1(swigCPtr, this, trackToCut, UIntArray.getCPtr(lowerBounds), lowerBounds, UIntArray.getCPtr(upperBounds), upperBounds, newName);
  }

  /**
   * Returns a nested map of author, time and int id as one opaque wrapper owned by the caller.
   */
  public SWIGTYPE_p_std__mapT_std__string_std__mapT_boost__posix_time__ptime_int_t_t getTracksByAuthor() {
    return new SWIGTYPE_p_std__mapT_std__string_std__mapT_boost__posix_time__ptime_int_t_t(scarpedAPIJNI.TrackManagerAPI_getTracksByAuthor(swigCPtr, this), true);
  }

  public void setTrackColor(int trackId, Vector4f color) {
    scarpedAPIJNI.TrackManagerAPI_setTrackColor__SWIG_0(swigCPtr, this, trackId, Vector4f.getCPtr(color), color);
  }

  /**
   * The id-only form sends no colour, so the colour is chosen on the native side.
   */
  public void setTrackColor(int trackId) {
    scarpedAPIJNI.TrackManagerAPI_setTrackColor__SWIG_1(swigCPtr, this, trackId);
  }

  /**
   * The track colour and highlight colour each come back as a separate Vector4f owned by the
   * caller.
   */
  public Vector4f getTrackColor(int trackId) {
    return new Vector4f(scarpedAPIJNI.TrackManagerAPI_getTrackColor(swigCPtr, this, trackId), true);
  }

  public Vector4f getTrackHighlightColor(int trackId) {
    return new Vector4f(scarpedAPIJNI.TrackManagerAPI_getTrackHighlightColor(swigCPtr, this, trackId), true);
  }

  /**
   * heights goes by address with its object, startIndex is a long, and versions is an opaque
   * native set. A boolean reports the outcome.
   */
  public boolean updateDEMHeights(int trackId, FloatArray heights, long startIndex, SWIGTYPE_p_std__setT_std__string_t versions) {
    return scarpedAPIJNI.TrackManagerAPI_updateDEMHeights(swigCPtr, this, trackId, FloatArray.getCPtr(heights), heights, startIndex, SWIGTYPE_p_std__setT_std__string_t.getCPtr(versions));
  }

  /**
   * Three doubles configure filtering. filterSample below takes no track id, so it tests a single
   * fix independently of any track.
   */
  public void setFilterParms(double maxErrHOR, double maxErrVER, double maxErrDist) {
    scarpedAPIJNI.TrackManagerAPI_setFilterParms(swigCPtr, this, maxErrHOR, maxErrVER, maxErrDist);
  }

  public boolean filterSample(float lat, float lon, float elevation, float accuracy, Date timeStamp) {
    return scarpedAPIJNI.TrackManagerAPI_filterSample(swigCPtr, this, lat, lon, elevation, accuracy, timeStamp);
  }

  /**
   * Filter-smoother versions are longs. The default can be read and set, while the maximum is
   * read-only.
   */
  public long getMaxSupportedFilterSmootherVersion() {
    return scarpedAPIJNI.TrackManagerAPI_getMaxSupportedFilterSmootherVersion(swigCPtr, this);
  }

  public long getDefaultFilterSmootherVersion() {
    return scarpedAPIJNI.TrackManagerAPI_getDefaultFilterSmootherVersion(swigCPtr, this);
  }

  public void setDefaultFilterSmootherVersion(long version) {
    scarpedAPIJNI.TrackManagerAPI_setDefaultFilterSmootherVersion(swigCPtr, this, version);
  }

  /**
   * A per-track flag, separate from the global default version above.
   */
  public boolean getAllowReFilterSmoothing(int trackId) {
    return scarpedAPIJNI.TrackManagerAPI_getAllowReFilterSmoothing(swigCPtr, this, trackId);
  }

  public void setAllowReFilterSmoothing(int trackId, boolean enable) {
    scarpedAPIJNI.TrackManagerAPI_setAllowReFilterSmoothing(swigCPtr, this, trackId, enable);
  }

  /**
   * Both sets are opaque native sets passed by address only; a null wrapper becomes address 0.
   */
  public void onDEMVersionsChecked(SWIGTYPE_p_std__setT_int_t trackIds, SWIGTYPE_p_std__setT_std__string_t outdatedVersions) {
    scarpedAPIJNI.TrackManagerAPI_onDEMVersionsChecked(swigCPtr, this, SWIGTYPE_p_std__setT_int_t.getCPtr(trackIds), SWIGTYPE_p_std__setT_std__string_t.getCPtr(outdatedVersions));
  }

  /**
   * Takes a set of ids, while triggerDEMHeightsRequest below takes one int id.
   */
  public void triggerDEMHeightsVersionCheck(SWIGTYPE_p_std__setT_int_t trackIds) {
    scarpedAPIJNI.TrackManagerAPI_triggerDEMHeightsVersionCheck(swigCPtr, this, SWIGTYPE_p_std__setT_int_t.getCPtr(trackIds));
  }

  public void triggerDEMHeightsRequest(int trackId) {
    scarpedAPIJNI.TrackManagerAPI_triggerDEMHeightsRequest(swigCPtr, this, trackId);
  }

  /**
   * Proxy for a native record that pairs an int track id with an XLContentFile, using the same
   * pointer and ownership handling as the outer class. The class is static, so it holds no
   * reference to a TrackManagerAPI.
   */
  public static class TrackImage {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected TrackImage(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(TrackImage obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    /**
     * Same synchronized free-once logic as the outer delete(), calling the TrackImage destructor
     * instead.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          scarpedAPIJNI.delete_TrackManagerAPI_TrackImage(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * The field accessors read and write the native record directly; no value is cached in Java.
     */
    public void setTrackId(int value) {
      scarpedAPIJNI.TrackManagerAPI_TrackImage_trackId_set(swigCPtr, this, value);
    }

    public int getTrackId() {
      return scarpedAPIJNI.TrackManagerAPI_TrackImage_trackId_get(swigCPtr, this);
    }

    /**
     * Passes the file by address together with its object.
     */
    public void setImage(XLContentFile value) {
      scarpedAPIJNI.TrackManagerAPI_TrackImage_image_set(swigCPtr, this, XLContentFile.getCPtr(value), value);
    }

    /**
     * A zero address maps to null. Otherwise the wrapper is non-owning, so deleting it never frees
     * the file object.
     */
    public XLContentFile getImage() {
      long cPtr = scarpedAPIJNI.TrackManagerAPI_TrackImage_image_get(swigCPtr, this);
      return (cPtr == 0) ? null : new XLContentFile(cPtr, false);
    }

    /**
     * Unlike the outer class, which has no public constructor, this one allocates a new native
     * record and takes ownership, so delete() or finalization frees it.
     */
    public TrackImage() {
      this(scarpedAPIJNI.new_TrackManagerAPI_TrackImage(), true);
    }

  }

}
