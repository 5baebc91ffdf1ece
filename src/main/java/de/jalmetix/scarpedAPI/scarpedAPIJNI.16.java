package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

/*
 * Native JNI bindings for track manager calls: origin and type constants, track images,
 * samples, and track lookup, creation and import.
 */
public class scarpedAPIJNI {

  /**
   * Origin strings are read from native code on each call. They are not compile-time constants, so
   * they cannot be used as switch case labels; compare them with equals. Every method name here
   * must match an exported native symbol. Renaming this class, its package or any method makes the
   * first call to it throw UnsatisfiedLinkError.
   */
  public final static native String TrackManagerAPI_OriginIGCImport_get();
  public final static native String TrackManagerAPI_OriginImportedTask_get();
  public final static native String TrackManagerAPI_OriginKomootTourPlanned_get();
  public final static native String TrackManagerAPI_OriginKomootTourRecorded_get();
  public final static native String TrackManagerAPI_OriginKomootTourUnknown_get();
  public final static native String TrackManagerAPI_OriginMLTSessionProvisional_get();
  public final static native String TrackManagerAPI_OriginMLTSession_get();
  public final static native String TrackManagerAPI_OriginPlanned_get();
  public final static native String TrackManagerAPI_OriginRouting_get();
  public final static native String TrackManagerAPI_OriginShared_get();
  public final static native String TrackManagerAPI_OriginUndefined_get();
  public final static native String TrackManagerAPI_OriginUserTracking_get();

  /**
   * TrackImage accessors take the raw native pointer followed by the Java wrapper that owns it.
   * Passing the wrapper as an argument keeps it reachable for the length of the call, so it cannot
   * be collected and free the native memory mid-call.
   */
  public final static native long TrackManagerAPI_TrackImage_image_get(long jarg1, TrackManagerAPI.TrackImage jarg1_);
  /**
   * The content file goes in as a pointer plus its wrapper, in the same pointer-then-object order
   * as jarg1. The object that pointer refers to must still be alive when this runs.
   */
  public final static native void TrackManagerAPI_TrackImage_image_set(long jarg1, TrackManagerAPI.TrackImage jarg1_, long jarg2, XLContentFile jarg2_);
  public final static native int TrackManagerAPI_TrackImage_trackId_get(long jarg1, TrackManagerAPI.TrackImage jarg1_);
  public final static native void TrackManagerAPI_TrackImage_trackId_set(long jarg1, TrackManagerAPI.TrackImage jarg1_, int jarg2);

  /**
   * Type strings behave like the origin strings. They come from native code, are not constant
   * expressions and must be compared with equals.
   */
  public final static native String TrackManagerAPI_TypeAlpineSkiing_get();
  public final static native String TrackManagerAPI_TypeAlpineTour_get();
  public final static native String TrackManagerAPI_TypeBicycle_get();
  public final static native String TrackManagerAPI_TypeBikeNHike_get();
  public final static native String TrackManagerAPI_TypeEBike_get();
  public final static native String TrackManagerAPI_TypeFlight_get();
  public final static native String TrackManagerAPI_TypeHike_get();
  public final static native String TrackManagerAPI_TypeJogging_get();
  public final static native String TrackManagerAPI_TypeLanglauf_get();
  public final static native String TrackManagerAPI_TypeMTB_get();
  public final static native String TrackManagerAPI_TypeMountainHike_get();
  public final static native String TrackManagerAPI_TypeOther_get();
  public final static native String TrackManagerAPI_TypeRacingCycle_get();
  public final static native String TrackManagerAPI_TypeSkiTour_get();
  public final static native String TrackManagerAPI_TypeSnowshoeing_get();
  public final static native String TrackManagerAPI_TypeUndefined_get();
  public final static native String TrackManagerAPI_TypeViaFerrata_get();

  /**
   * Each __SWIG_n suffix is a separate native entry point, not a Java overload, so the caller
   * picks the variant by name. In _0 to _2 each higher number drops one trailing parameter: _0
   * passes coordinate and boolean, _1 only the coordinate, _2 only the content file. Variants _3
   * and _4 pass the image as a String instead of an XLContentFile.
   */
  public final static native String TrackManagerAPI_addImageSimpleCopy__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_, long jarg4, GeodCoordHFloat jarg4_, boolean jarg5);
  public final static native String TrackManagerAPI_addImageSimpleCopy__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_, long jarg4, GeodCoordHFloat jarg4_);
  public final static native String TrackManagerAPI_addImageSimpleCopy__SWIG_2(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_);
  public final static native String TrackManagerAPI_addImageSimpleCopy__SWIG_3(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3, long jarg4, GeodCoordHFloat jarg4_);
  public final static native String TrackManagerAPI_addImageSimpleCopy__SWIG_4(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  /**
   * addImage takes exactly the same argument lists as addImageSimpleCopy, variant for variant;
   * only the native function called differs.
   */
  public final static native String TrackManagerAPI_addImage__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_, long jarg4, GeodCoordHFloat jarg4_, boolean jarg5);
  public final static native String TrackManagerAPI_addImage__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_, long jarg4, GeodCoordHFloat jarg4_);
  public final static native String TrackManagerAPI_addImage__SWIG_2(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_);
  public final static native String TrackManagerAPI_addImage__SWIG_3(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3, long jarg4, GeodCoordHFloat jarg4_);
  public final static native String TrackManagerAPI_addImage__SWIG_4(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  /**
   * All addSample variants share the track id, five floats and a Date, and differ only in how many
   * of six trailing booleans they pass. _0 passes all six and _6 passes none. Arguments are
   * matched by position alone, so swapping two of the floats or booleans still compiles and
   * silently changes their meaning.
   */
  public final static native boolean TrackManagerAPI_addSample__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, Date jarg8, boolean jarg9, boolean jarg10, boolean jarg11, boolean jarg12, boolean jarg13, boolean jarg14);
  public final static native boolean TrackManagerAPI_addSample__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, Date jarg8, boolean jarg9, boolean jarg10, boolean jarg11, boolean jarg12, boolean jarg13);
  public final static native boolean TrackManagerAPI_addSample__SWIG_2(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, Date jarg8, boolean jarg9, boolean jarg10, boolean jarg11, boolean jarg12);
  public final static native boolean TrackManagerAPI_addSample__SWIG_3(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, Date jarg8, boolean jarg9, boolean jarg10, boolean jarg11);
  public final static native boolean TrackManagerAPI_addSample__SWIG_4(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, Date jarg8, boolean jarg9, boolean jarg10);
  public final static native boolean TrackManagerAPI_addSample__SWIG_5(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, Date jarg8, boolean jarg9);
  public final static native boolean TrackManagerAPI_addSample__SWIG_6(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, Date jarg8);
  /**
   * _1 is _0 without the trailing boolean.
   */
  public final static native void TrackManagerAPI_addSamples__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, boolean jarg4);
  public final static native void TrackManagerAPI_addSamples__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3);
  /**
   * Unlike most calls here, the long argument has no wrapper object beside it, so nothing in this
   * signature keeps any Java owner reachable during the call.
   */
  public final static native int TrackManagerAPI_addTrack(long jarg1, TrackManagerAPI jarg1_, long jarg2);
  /**
   * The five float[] arrays are passed by reference, so native code can write into them in place.
   * All share one type, so reordering them swaps their roles without a compile error.
   */
  public final static native void TrackManagerAPI_calculateLatLonHeight(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, float[] jarg4, float[] jarg5, float[] jarg6, float[] jarg7, float[] jarg8, long jarg9);
  public final static native void TrackManagerAPI_calculateLatLonHeightShort(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, float[] jarg4, float[] jarg5, float[] jarg6);
  /**
   * _1 is _0 without the trailing boolean. The count comes back as a long.
   */
  public final static native long TrackManagerAPI_calculateSampleCount__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3);
  public final static native long TrackManagerAPI_calculateSampleCount__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_clearTrackSamples(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_collectSampleCoordinatesForDEMHeightUpdate(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3);
  public final static native long TrackManagerAPI_collectSamplesSince(long jarg1, TrackManagerAPI jarg1_, int jarg2, Date jarg3);
  public final static native String TrackManagerAPI_createTrackImageRenderable(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  /**
   * Track ids are ints here. This is the type createTrack returns and the type the per-track calls
   * take as jarg2. _0 to _2 each drop one trailing argument, and _3 instead adds three ints after
   * the boolean.
   */
  public final static native int TrackManagerAPI_createTrack__SWIG_0(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3, long jarg4);
  public final static native int TrackManagerAPI_createTrack__SWIG_1(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3);
  public final static native int TrackManagerAPI_createTrack__SWIG_2(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native int TrackManagerAPI_createTrack__SWIG_3(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3, int jarg4, int jarg5, int jarg6);
  /**
   * _4 to _7 take two Strings first. Each later variant drops one more trailing argument: the
   * statistics pair, then the Date, then the boolean.
   */
  public final static native int TrackManagerAPI_createTrack__SWIG_4(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3, boolean jarg4, Date jarg5, long jarg6, TrackStatistics jarg6_);
  public final static native int TrackManagerAPI_createTrack__SWIG_5(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3, boolean jarg4, Date jarg5);
  public final static native int TrackManagerAPI_createTrack__SWIG_6(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3, boolean jarg4);
  public final static native int TrackManagerAPI_createTrack__SWIG_7(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3);
  /**
   * The two UIntArray arguments each travel as pointer plus wrapper. _1 is _0 without the trailing
   * boolean.
   */
  public final static native int TrackManagerAPI_cutTrack__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, UIntArray jarg3_, long jarg4, UIntArray jarg4_, String jarg5, boolean jarg6);
  public final static native int TrackManagerAPI_cutTrack__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, UIntArray jarg3_, long jarg4, UIntArray jarg4_, String jarg5);
  public final static native void TrackManagerAPI_deleteTrack(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native String TrackManagerAPI_ensureTrackRenderingEnabled(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native String TrackManagerAPI_exportGPXTrackToFile(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native String TrackManagerAPI_exportGPXTrack__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3);
  public final static native String TrackManagerAPI_exportGPXTrack__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_filterSample(long jarg1, TrackManagerAPI jarg1_, float jarg2, float jarg3, float jarg4, float jarg5, Date jarg6);
  /**
   * There are two coordinate families: _0 and _1 take GeodCoordFloat, _2 and _3 take
   * GeodCoordHFloat. Within each pair the second drops the trailing boolean. The pointer and
   * wrapper passed must be of the same coordinate type.
   */
  public final static native long TrackManagerAPI_findClosestPoint__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, GeodCoordFloat jarg3_, boolean jarg4);
  public final static native long TrackManagerAPI_findClosestPoint__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, GeodCoordFloat jarg3_);
  public final static native long TrackManagerAPI_findClosestPoint__SWIG_2(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, GeodCoordHFloat jarg3_, boolean jarg4);
  public final static native long TrackManagerAPI_findClosestPoint__SWIG_3(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, GeodCoordHFloat jarg3_);
  public final static native int TrackManagerAPI_findDuplicateTrack(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  /**
   * These are two separate lookups, one taking a long and one a BigInteger. Nothing here converts
   * between them.
   */
  public final static native int TrackManagerAPI_findTrackID__SWIG_0(long jarg1, TrackManagerAPI jarg1_, long jarg2);
  /**
   * A BigInteger id narrowed to long with longValue() silently loses its high bits above
   * Long.MAX_VALUE, so keep such ids as BigInteger.
   */
  public final static native int TrackManagerAPI_findTrackID__SWIG_1(long jarg1, TrackManagerAPI jarg1_, BigInteger jarg2);
  public final static native boolean TrackManagerAPI_getAllowReFilterSmoothing(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native String TrackManagerAPI_getAuthor(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native String TrackManagerAPI_getBaseStorageLocation(long jarg1, TrackManagerAPI jarg1_);
  public final static native String TrackManagerAPI_getComment(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getContainingRegions(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, DynamicRegionsAPI jarg3_);
  public final static native Date TrackManagerAPI_getCreationTime(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native int TrackManagerAPI_getCurrentRoutingTrack(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getCurrentTrackStatistics(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native int TrackManagerAPI_getCurrentlyRecordingTrack(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getCurrentlyRecordingTrackColor(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getDefaultFilterSmootherVersion(long jarg1, TrackManagerAPI jarg1_);
  public final static native String TrackManagerAPI_getDefaultTrackType(long jarg1, TrackManagerAPI jarg1_);
  public final static native String TrackManagerAPI_getDescription(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getFirstSample(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, GeodCoordFloat jarg3_);
  public final static native Date TrackManagerAPI_getFirstSampleTimestamp(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getFlyToInfo(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, Camera jarg3_, boolean jarg4, boolean jarg5);
  public final static native long TrackManagerAPI_getImageCoordinates(long jarg1, TrackManagerAPI jarg1_, long jarg2, XLContentFile jarg2_);
  /**
   * The renderable id travels as a BigInteger, like the ids returned by getTrackRenderableId.
   */
  public final static native long TrackManagerAPI_getImageForRenderable(long jarg1, TrackManagerAPI jarg1_, BigInteger jarg2);
  public final static native long TrackManagerAPI_getImageThumbnailPath(long jarg1, TrackManagerAPI jarg1_, long jarg2, XLContentFile jarg2_);
  public final static native String TrackManagerAPI_getImageThumbnailPathString(long jarg1, TrackManagerAPI jarg1_, long jarg2, XLContentFile jarg2_);
  public final static native long TrackManagerAPI_getImages(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getLastSample(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, GeodCoordFloat jarg3_);
  public final static native long TrackManagerAPI_getMaxSupportedFilterSmootherVersion(long jarg1, TrackManagerAPI jarg1_);
  public final static native Date TrackManagerAPI_getModificationTime(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  /**
   * The NID is returned as a BigInteger and getTrackIDfromNID takes the same type back.
   * Round-tripping it through long can change the value.
   */
  public final static native BigInteger TrackManagerAPI_getNID(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native String TrackManagerAPI_getName(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getNumberOfTracks(long jarg1, TrackManagerAPI jarg1_);
  public final static native String TrackManagerAPI_getOrigin(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_getOriginGroupRenderingActive(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native String TrackManagerAPI_getOriginGroup__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native String TrackManagerAPI_getOriginGroup__SWIG_1(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native long TrackManagerAPI_getOriginList(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getOriginsInGroup(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native String TrackManagerAPI_getRegion(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_getRenderingTrackImages(long jarg1, TrackManagerAPI jarg1_);
  public final static native int TrackManagerAPI_getRouting(long jarg1, TrackManagerAPI jarg1_, float jarg2, float jarg3, float jarg4, float jarg5);
  public final static native float TrackManagerAPI_getSamplingDistance(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  /**
   * _0 to _4 take three FloatArray pairs. Each higher number drops one trailing argument, down to
   * _4 with only the three arrays.
   */
  public final static native boolean TrackManagerAPI_getSeries__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, boolean jarg7, boolean jarg8, boolean jarg9);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, boolean jarg7, boolean jarg8);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_2(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, boolean jarg7);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_3(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_4(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_);
  /**
   * _5 to _9 take four FloatArray pairs and follow the same pattern: each later variant drops one
   * trailing argument, ending with _9 and its arrays alone.
   */
  public final static native boolean TrackManagerAPI_getSeries__SWIG_5(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, FloatArray jarg6_, long jarg7, boolean jarg8, boolean jarg9, boolean jarg10);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_6(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, FloatArray jarg6_, long jarg7, boolean jarg8, boolean jarg9);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_7(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, FloatArray jarg6_, long jarg7, boolean jarg8);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_8(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, FloatArray jarg6_, long jarg7);
  public final static native boolean TrackManagerAPI_getSeries__SWIG_9(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, FloatArray jarg4_, long jarg5, FloatArray jarg5_, long jarg6, FloatArray jarg6_);
  public final static native long TrackManagerAPI_getStepCount(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native String TrackManagerAPI_getStorageLocation(long jarg1, TrackManagerAPI jarg1_);
  public final static native int TrackManagerAPI_getTitleImageIndex(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getTrackColor(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native float TrackManagerAPI_getTrackCullDistance(long jarg1, TrackManagerAPI jarg1_);
  /**
   * _1 is _0 without the trailing boolean.
   */
  public final static native long TrackManagerAPI_getTrackGroupColor__SWIG_0(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3, boolean jarg4);
  public final static native long TrackManagerAPI_getTrackGroupColor__SWIG_1(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3);
  public final static native long TrackManagerAPI_getTrackHighlightColor(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native int TrackManagerAPI_getTrackIDfromNID(long jarg1, TrackManagerAPI jarg1_, BigInteger jarg2);
  /**
   * The shape renderable id is a BigInteger and the result is an int track id, the same type the
   * per-track calls take.
   */
  public final static native int TrackManagerAPI_getTrackIDfromShapeRenderableID(long jarg1, TrackManagerAPI jarg1_, BigInteger jarg2);
  public final static native float TrackManagerAPI_getTrackIconCullDistance(long jarg1, TrackManagerAPI jarg1_);
  /**
   * Track id queries come in three groups. _0 and _1 take no filter, _2 to _4 take one String, and
   * _5 to _7 take a StringArray pair. Within each group, later variants drop trailing booleans one
   * at a time.
   */
  public final static native long TrackManagerAPI_getTrackIds__SWIG_0(long jarg1, TrackManagerAPI jarg1_, boolean jarg2);
  public final static native long TrackManagerAPI_getTrackIds__SWIG_1(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getTrackIds__SWIG_2(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3, boolean jarg4);
  public final static native long TrackManagerAPI_getTrackIds__SWIG_3(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3);
  public final static native long TrackManagerAPI_getTrackIds__SWIG_4(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native long TrackManagerAPI_getTrackIds__SWIG_5(long jarg1, TrackManagerAPI jarg1_, long jarg2, StringArray jarg2_, boolean jarg3, boolean jarg4);
  public final static native long TrackManagerAPI_getTrackIds__SWIG_6(long jarg1, TrackManagerAPI jarg1_, long jarg2, StringArray jarg2_, boolean jarg3);
  public final static native long TrackManagerAPI_getTrackIds__SWIG_7(long jarg1, TrackManagerAPI jarg1_, long jarg2, StringArray jarg2_);
  /**
   * The single renderable id comes back as a BigInteger, while getTrackRenderableIds returns a
   * long.
   */
  public final static native BigInteger TrackManagerAPI_getTrackRenderableId(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getTrackRenderableIds(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_getTrackRenderingActive(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getTrackStatistics(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getTracksByAuthor(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getTranslatedTypeList(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native String TrackManagerAPI_getType(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getTypeGroupList(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getTypeList(long jarg1, TrackManagerAPI jarg1_);
  public final static native long TrackManagerAPI_getUuid(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native long TrackManagerAPI_getValidImages(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_hasTrackWithOrigin(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native boolean TrackManagerAPI_imagesExist(long jarg1, TrackManagerAPI jarg1_);
  /**
   * importGPXTrack returns a long and importIGCTrack returns an int, so the two results are not
   * interchangeable without conversion. _1 and _2 each drop one more trailing argument.
   */
  public final static native long TrackManagerAPI_importGPXTrack__SWIG_0(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3, long jarg4);
  public final static native long TrackManagerAPI_importGPXTrack__SWIG_1(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3);
  public final static native long TrackManagerAPI_importGPXTrack__SWIG_2(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native int TrackManagerAPI_importIGCTrack(long jarg1, TrackManagerAPI jarg1_, String jarg2, long jarg3);
  public final static native void TrackManagerAPI_increaseStepCount(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3);
  public final static native boolean TrackManagerAPI_isFavourite(long jarg1, TrackManagerAPI jarg1_, int jarg2);
}
