package de.jalmetix.scarpedAPI;

import java.math.BigInteger;
import java.util.Date;

/**
 * Flat table of native entry points behind the wrapper classes. Instance calls pass the native
 * object's address as a long, followed by the Java wrapper that holds it. The wrapper argument
 * keeps that object reachable for the whole call, so a finalizer cannot release the native object
 * while native code is still using the address.
 */
public class scarpedAPIJNI {

  public final static native boolean TrackManagerAPI_isKeepOriginalHeights(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_isTemporaryTrack(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_isTrackRenderingEnabled(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_makeTemporary(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_onDEMVersionsChecked(long jarg1, TrackManagerAPI jarg1_, long jarg2, long jarg3);
  public final static native void TrackManagerAPI_onTrackSetupComplete(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_persistTrack(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  /**
   * The callback wrapper keeps the Java callback reachable only for the duration of this call.
   * Whether native code can reach it later depends on how it was connected as a director.
   */
  public final static native void TrackManagerAPI_registerTrackChangeCallback(long jarg1, TrackManagerAPI jarg1_, long jarg2, TrackChangeCallback jarg2_);
  /**
   * The __SWIG_0 and __SWIG_1 pairs bind the same native method. The shorter form drops trailing
   * parameters and leaves their values to the native side.
   */
  public final static native void TrackManagerAPI_removeImage__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_, boolean jarg4);
  public final static native void TrackManagerAPI_removeImage__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_);
  public final static native void TrackManagerAPI_removeImages__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3, boolean jarg4);
  public final static native void TrackManagerAPI_removeImages__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3);
  public final static native void TrackManagerAPI_removeImages__SWIG_2(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_removeOldSamples(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3);
  public final static native boolean TrackManagerAPI_resetCurrentRoutingTrack(long jarg1, TrackManagerAPI jarg1_);
  public final static native boolean TrackManagerAPI_resetCurrentlyRecordingTrack(long jarg1, TrackManagerAPI jarg1_);
  public final static native void TrackManagerAPI_setAllowReFilterSmoothing(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3);
  public final static native void TrackManagerAPI_setAuthor(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native void TrackManagerAPI_setComment(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native void TrackManagerAPI_setCreationTime(long jarg1, TrackManagerAPI jarg1_, int jarg2, Date jarg3);
  public final static native boolean TrackManagerAPI_setCurrentRoutingTrack(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_setCurrentlyRecordingTrack(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  /**
   * Both color forms take Vector4f addresses. The single-argument form leaves the second color to
   * the native side.
   */
  public final static native void TrackManagerAPI_setCurrentlyRecordingTrackColor__SWIG_0(long jarg1, TrackManagerAPI jarg1_, long jarg2, Vector4f jarg2_, long jarg3, Vector4f jarg3_);
  public final static native void TrackManagerAPI_setCurrentlyRecordingTrackColor__SWIG_1(long jarg1, TrackManagerAPI jarg1_, long jarg2, Vector4f jarg2_);
  public final static native void TrackManagerAPI_setDefaultFilterSmootherVersion(long jarg1, TrackManagerAPI jarg1_, long jarg2);
  public final static native void TrackManagerAPI_setDescription(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native void TrackManagerAPI_setFavourite(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3);
  public final static native void TrackManagerAPI_setFilterParms(long jarg1, TrackManagerAPI jarg1_, double jarg2, double jarg3, double jarg4);
  public final static native void TrackManagerAPI_setImages__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFileArray jarg3_, boolean jarg4);
  public final static native void TrackManagerAPI_setImages__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFileArray jarg3_);
  public final static native void TrackManagerAPI_setKeepOriginalHeights(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3);
  public final static native void TrackManagerAPI_setModificationTime__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, Date jarg3);
  public final static native void TrackManagerAPI_setModificationTime__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_setNID(long jarg1, TrackManagerAPI jarg1_, int jarg2, BigInteger jarg3);
  public final static native void TrackManagerAPI_setName(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native void TrackManagerAPI_setOrigin(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native void TrackManagerAPI_setOriginGroupRenderingActive(long jarg1, TrackManagerAPI jarg1_, String jarg2, boolean jarg3);
  public final static native void TrackManagerAPI_setRegion(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native void TrackManagerAPI_setRenderingTrackImages(long jarg1, TrackManagerAPI jarg1_, boolean jarg2);
  public final static native void TrackManagerAPI_setSamplingDistance(long jarg1, TrackManagerAPI jarg1_, int jarg2, float jarg3);
  public final static native boolean TrackManagerAPI_setStorageLocation(long jarg1, TrackManagerAPI jarg1_, String jarg2);
  public final static native void TrackManagerAPI_setTitleImage(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, XLContentFile jarg3_);
  public final static native void TrackManagerAPI_setTrackColor__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, Vector4f jarg3_);
  public final static native void TrackManagerAPI_setTrackColor__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  /**
   * Group colors are addressed by two strings instead of a track int, so one call can affect
   * several tracks.
   */
  public final static native void TrackManagerAPI_setTrackGroupColor__SWIG_0(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3, long jarg4, Vector4f jarg4_, long jarg5, Vector4f jarg5_);
  public final static native void TrackManagerAPI_setTrackGroupColor__SWIG_1(long jarg1, TrackManagerAPI jarg1_, String jarg2, String jarg3, long jarg4, Vector4f jarg4_);
  public final static native void TrackManagerAPI_setTrackRenderingActive(long jarg1, TrackManagerAPI jarg1_, int jarg2, boolean jarg3);
  public final static native void TrackManagerAPI_setType(long jarg1, TrackManagerAPI jarg1_, int jarg2, String jarg3);
  public final static native boolean TrackManagerAPI_store__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native boolean TrackManagerAPI_store__SWIG_1(long jarg1, TrackManagerAPI jarg1_);
  public final static native boolean TrackManagerAPI_trackExists(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_triggerDEMHeightsRequest(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_triggerDEMHeightsVersionCheck(long jarg1, TrackManagerAPI jarg1_, long jarg2);
  /**
   * Heights are passed as the address of a native FloatArray, not a Java array, so the values must
   * already be in native memory.
   */
  public final static native boolean TrackManagerAPI_updateDEMHeights(long jarg1, TrackManagerAPI jarg1_, int jarg2, long jarg3, FloatArray jarg3_, long jarg4, long jarg5);
  public final static native void TrackManagerAPI_updateTrackRenderable__SWIG_0(long jarg1, TrackManagerAPI jarg1_, int jarg2, int jarg3);
  public final static native void TrackManagerAPI_updateTrackRenderable__SWIG_1(long jarg1, TrackManagerAPI jarg1_, int jarg2);
  public final static native void TrackManagerAPI_updateTrackRenderables(long jarg1, TrackManagerAPI jarg1_);
  public final static native void TrackManagerAPI_updateTrackStatistics(long jarg1, TrackManagerAPI jarg1_, int jarg2);

  /**
   * Adds a sample through its native address. The wrapper argument only keeps the source object
   * alive during the call.
   */
  public final static native void TrackSamplesArray_add(long jarg1, TrackSamplesArray jarg1_, long jarg2, SwigableTrackSample jarg2_);
  public final static native long TrackSamplesArray_capacity(long jarg1, TrackSamplesArray jarg1_);
  public final static native void TrackSamplesArray_clear(long jarg1, TrackSamplesArray jarg1_);
  /**
   * For object arrays, get returns an element address as a long rather than a Java object; the
   * wrapper class builds the Java view from it.
   */
  public final static native long TrackSamplesArray_get(long jarg1, TrackSamplesArray jarg1_, int jarg2);
  public final static native boolean TrackSamplesArray_isEmpty(long jarg1, TrackSamplesArray jarg1_);
  /**
   * Takes the requested capacity as a long, the same type that size and capacity return.
   */
  public final static native void TrackSamplesArray_reserve(long jarg1, TrackSamplesArray jarg1_, long jarg2);
  public final static native void TrackSamplesArray_set(long jarg1, TrackSamplesArray jarg1_, int jarg2, long jarg3, SwigableTrackSample jarg3_);
  public final static native long TrackSamplesArray_size(long jarg1, TrackSamplesArray jarg1_);

  /**
   * Reads a native class constant; there is no instance argument, so it is the same for all
   * TrackStatistics objects.
   */
  public final static native double TrackStatistics_SPEED_IN_MOTION_THRESHOLD_get();
  /**
   * Every statistic except the sample count and hasTime comes in two forms: one with a trailing
   * boolean and one that leaves that flag to the native side.
   */
  public final static native float TrackStatistics_getAverageHeartRate__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getAverageHeartRate__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getAverageSpeed__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getAverageSpeed__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getDurationInMotion__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getDurationInMotion__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getDuration__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getDuration__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getElevationDown__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getElevationDown__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getElevationMax__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getElevationMax__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getElevationMin__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getElevationMin__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getElevationUp__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getElevationUp__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getElevation__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getElevation__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getEnergyExpenditure__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getEnergyExpenditure__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getHeartRate__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getHeartRate__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getLength__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getLength__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getMaxHeartRate__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getMaxHeartRate__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getMaxSpeed__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getMaxSpeed__SWIG_1(long jarg1, TrackStatistics jarg1_);
  /**
   * Unlike the other statistics, the sample count is returned as an int and has no boolean
   * variant.
   */
  public final static native int TrackStatistics_getNumSamples(long jarg1, TrackStatistics jarg1_);
  public final static native float TrackStatistics_getSpeed__SWIG_0(long jarg1, TrackStatistics jarg1_, boolean jarg2);
  public final static native float TrackStatistics_getSpeed__SWIG_1(long jarg1, TrackStatistics jarg1_);
  public final static native boolean TrackStatistics_hasTime(long jarg1, TrackStatistics jarg1_);

  /**
   * Unsigned char elements travel as short because Java byte is signed. Only 0 to 255 match a
   * native element; negative or larger shorts fall outside that range.
   */
  public final static native void UCharArray_add(long jarg1, UCharArray jarg1_, short jarg2);
  public final static native long UCharArray_capacity(long jarg1, UCharArray jarg1_);
  public final static native void UCharArray_clear(long jarg1, UCharArray jarg1_);
  /**
   * Indexes are int while size and capacity return long. A container holding more than
   * Integer.MAX_VALUE elements therefore cannot be fully indexed from Java.
   */
  public final static native short UCharArray_get(long jarg1, UCharArray jarg1_, int jarg2);
  public final static native boolean UCharArray_isEmpty(long jarg1, UCharArray jarg1_);
  public final static native void UCharArray_reserve(long jarg1, UCharArray jarg1_, long jarg2);
  public final static native void UCharArray_set(long jarg1, UCharArray jarg1_, int jarg2, short jarg3);
  public final static native long UCharArray_size(long jarg1, UCharArray jarg1_);

  /**
   * Converts a derived-object address to its base-class address in native code instead of reusing
   * the same long. With multiple inheritance, the base part can sit at a different offset.
   */
  public final static native long UIDActionResponse_SWIGUpcast(long jarg1);

  public final static native long UIDActionResponse_uid_get(long jarg1, UIDActionResponse jarg1_);
  public final static native void UIDActionResponse_uid_set(long jarg1, UIDActionResponse jarg1_, long jarg2);

  /**
   * Unsigned int elements travel as long because Java int is signed. Meaningful values run from 0
   * to 4294967295; values outside that range do not match a native element.
   */
  public final static native void UIntArray_add(long jarg1, UIntArray jarg1_, long jarg2);
  public final static native long UIntArray_capacity(long jarg1, UIntArray jarg1_);
  public final static native void UIntArray_clear(long jarg1, UIntArray jarg1_);
  public final static native long UIntArray_get(long jarg1, UIntArray jarg1_, int jarg2);
  public final static native boolean UIntArray_isEmpty(long jarg1, UIntArray jarg1_);
  public final static native void UIntArray_reserve(long jarg1, UIntArray jarg1_, long jarg2);
  public final static native void UIntArray_set(long jarg1, UIntArray jarg1_, int jarg2, long jarg3);
  public final static native long UIntArray_size(long jarg1, UIntArray jarg1_);

  /**
   * Same upcast rule as UIDActionResponse: the base-class address is computed natively, not
   * assumed equal.
   */
  public final static native long UpdateShareActionResponse_SWIGUpcast(long jarg1);

  /**
   * The NID travels as BigInteger because the native value is an unsigned 64-bit integer that can
   * exceed Long.MAX_VALUE. For example, 18446744073709551615 would read as -1 in a long.
   */
  public final static native BigInteger UpdateShareActionResponse_nid_get(long jarg1, UpdateShareActionResponse jarg1_);
  public final static native void UpdateShareActionResponse_nid_set(long jarg1, UpdateShareActionResponse jarg1_, BigInteger jarg2);
  public final static native boolean UpdateShareActionResponse_shareAccepted_get(long jarg1, UpdateShareActionResponse jarg1_);
  public final static native void UpdateShareActionResponse_shareAccepted_set(long jarg1, UpdateShareActionResponse jarg1_, boolean jarg2);

  public final static native String User_bereitschaft_get(long jarg1, User jarg1_);
  public final static native void User_bereitschaft_set(long jarg1, User jarg1_, String jarg2);
  public final static native boolean User_empty(long jarg1, User jarg1_);
  public final static native String User_firstName_get(long jarg1, User jarg1_);
  public final static native void User_firstName_set(long jarg1, User jarg1_, String jarg2);
  public final static native String User_lastName_get(long jarg1, User jarg1_);
  public final static native void User_lastName_set(long jarg1, User jarg1_, String jarg2);
  public final static native String User_username_get(long jarg1, User jarg1_);
  public final static native void User_username_set(long jarg1, User jarg1_, String jarg2);

  public final static native void UsersArray_add(long jarg1, UsersArray jarg1_, long jarg2, User jarg2_);
  public final static native long UsersArray_capacity(long jarg1, UsersArray jarg1_);
  public final static native void UsersArray_clear(long jarg1, UsersArray jarg1_);
  public final static native long UsersArray_get(long jarg1, UsersArray jarg1_, int jarg2);
  public final static native boolean UsersArray_isEmpty(long jarg1, UsersArray jarg1_);
  public final static native void UsersArray_reserve(long jarg1, UsersArray jarg1_, long jarg2);
  public final static native void UsersArray_set(long jarg1, UsersArray jarg1_, int jarg2, long jarg3, User jarg3_);
  public final static native long UsersArray_size(long jarg1, UsersArray jarg1_);

  /**
   * Switches the native side's hold on the Java object between strong and weak when ownership
   * crosses the boundary. If this gets out of step, the Java object either leaks or is collected
   * while native code can still call into it.
   */
  public final static native void UsersRetrievedCallback_change_ownership(UsersRetrievedCallback jarg1, long jarg2, boolean jarg3);
  /**
   * Connects a Java subclass so native code can call its overridden methods. mem_own says whether
   * the Java side owns and frees the native object. When weak_global is true, native code holds
   * only a weak reference, so the Java object can be collected while native code still expects to
   * call it; the caller must then keep a strong reference of its own.
   */
  public final static native void UsersRetrievedCallback_director_connect(UsersRetrievedCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void UsersRetrievedCallback_onUsersRetrieved(long jarg1, UsersRetrievedCallback jarg1_);

  /**
   * With no object argument, these getters read class-wide native values. The matching setters
   * below overwrite that shared value, so every later reader in the process sees the change.
   */
  public final static native long Vector2f_baseX_get();
  public final static native void Vector2f_baseX_set(long jarg1, Vector2f jarg1_);
  public final static native long Vector2f_baseY_get();
  public final static native void Vector2f_baseY_set(long jarg1, Vector2f jarg1_);
  public final static native boolean Vector2f_fuzzyEq(long jarg1, Vector2f jarg1_, long jarg2, Vector2f jarg2_);
  public final static native boolean Vector2f_isUnitVector(long jarg1, Vector2f jarg1_);
  public final static native float Vector2f_length(long jarg1, Vector2f jarg1_);
  public final static native float Vector2f_length2(long jarg1, Vector2f jarg1_);
  public final static native float Vector2f_manhattanLength(long jarg1, Vector2f jarg1_);
  public final static native long Vector2f_maxValues();
  public final static native long Vector2f_minValues();
  public final static native void Vector2f_normalize(long jarg1, Vector2f jarg1_);
  public final static native long Vector2f_null_get();
  /**
   * Replaces the shared value returned by Vector2f_null_get for all callers, not just for one
   * vector.
   */
  public final static native void Vector2f_null_set(long jarg1, Vector2f jarg1_);
  public final static native long Vector2f_to3d__SWIG_0(long jarg1, Vector2f jarg1_, float jarg2);
  public final static native long Vector2f_to3d__SWIG_1(long jarg1, Vector2f jarg1_);
  public final static native boolean Vector2f_vgreater(long jarg1, Vector2f jarg1_, long jarg2, Vector2f jarg2_);
  public final static native boolean Vector2f_vless(long jarg1, Vector2f jarg1_, long jarg2, Vector2f jarg2_);
  public final static native float Vector2f_x_get(long jarg1, Vector2f jarg1_);
  public final static native void Vector2f_x_set(long jarg1, Vector2f jarg1_, float jarg2);
  public final static native float Vector2f_y_get(long jarg1, Vector2f jarg1_);
  public final static native void Vector2f_y_set(long jarg1, Vector2f jarg1_, float jarg2);

  public final static native void Vector2iArray_add(long jarg1, Vector2iArray jarg1_, long jarg2, Vector2i jarg2_);
  public final static native long Vector2iArray_capacity(long jarg1, Vector2iArray jarg1_);
  public final static native void Vector2iArray_clear(long jarg1, Vector2iArray jarg1_);
  public final static native long Vector2iArray_get(long jarg1, Vector2iArray jarg1_, int jarg2);
  public final static native boolean Vector2iArray_isEmpty(long jarg1, Vector2iArray jarg1_);
  public final static native void Vector2iArray_reserve(long jarg1, Vector2iArray jarg1_, long jarg2);
  public final static native void Vector2iArray_set(long jarg1, Vector2iArray jarg1_, int jarg2, long jarg3, Vector2i jarg3_);
  public final static native long Vector2iArray_size(long jarg1, Vector2iArray jarg1_);

  public final static native long Vector2i_baseX_get();
  /**
   * Like the Vector2f statics, this overwrites a class-wide native value seen by every caller.
   */
  public final static native void Vector2i_baseX_set(long jarg1, Vector2i jarg1_);
  public final static native long Vector2i_baseY_get();
  public final static native void Vector2i_baseY_set(long jarg1, Vector2i jarg1_);
  public final static native boolean Vector2i_fuzzyEq(long jarg1, Vector2i jarg1_, long jarg2, Vector2i jarg2_);
  public final static native boolean Vector2i_isUnitVector(long jarg1, Vector2i jarg1_);
  /**
   * Vector2i returns its lengths as int, while Vector2f returns them as float.
   */
  public final static native int Vector2i_length(long jarg1, Vector2i jarg1_);
  public final static native int Vector2i_length2(long jarg1, Vector2i jarg1_);
  public final static native int Vector2i_manhattanLength(long jarg1, Vector2i jarg1_);
  public final static native long Vector2i_maxValues();
  public final static native long Vector2i_minValues();
  public final static native void Vector2i_normalize(long jarg1, Vector2i jarg1_);
  public final static native long Vector2i_null_get();
  public final static native void Vector2i_null_set(long jarg1, Vector2i jarg1_);
  public final static native long Vector2i_to3d__SWIG_0(long jarg1, Vector2i jarg1_, int jarg2);
  public final static native long Vector2i_to3d__SWIG_1(long jarg1, Vector2i jarg1_);
  public final static native boolean Vector2i_vgreater(long jarg1, Vector2i jarg1_, long jarg2, Vector2i jarg2_);
  public final static native boolean Vector2i_vless(long jarg1, Vector2i jarg1_, long jarg2, Vector2i jarg2_);
  public final static native int Vector2i_x_get(long jarg1, Vector2i jarg1_);
  public final static native void Vector2i_x_set(long jarg1, Vector2i jarg1_, int jarg2);
  public final static native int Vector2i_y_get(long jarg1, Vector2i jarg1_);
  public final static native void Vector2i_y_set(long jarg1, Vector2i jarg1_, int jarg2);

  public final static native double Vector3d_angleTo(long jarg1, Vector3d jarg1_, long jarg2, Vector3d jarg2_);
  public final static native long Vector3d_baseX_get();
  /**
   * Overwrites the shared Vector3d base value for the whole process, not for one instance.
   */
  public final static native void Vector3d_baseX_set(long jarg1, Vector3d jarg1_);
  public final static native long Vector3d_baseY_get();
  public final static native void Vector3d_baseY_set(long jarg1, Vector3d jarg1_);
  public final static native long Vector3d_baseZ_get();
  public final static native void Vector3d_baseZ_set(long jarg1, Vector3d jarg1_);
  public final static native boolean Vector3d_fuzzyEq(long jarg1, Vector3d jarg1_, long jarg2, Vector3d jarg2_);
  public final static native boolean Vector3d_isUnitVector(long jarg1, Vector3d jarg1_);
  public final static native double Vector3d_length(long jarg1, Vector3d jarg1_);
  public final static native double Vector3d_length2(long jarg1, Vector3d jarg1_);
  public final static native double Vector3d_manhattanLength(long jarg1, Vector3d jarg1_);
  public final static native long Vector3d_maxValues();
  public final static native long Vector3d_minValues();
  public final static native void Vector3d_normalize(long jarg1, Vector3d jarg1_);
  public final static native long Vector3d_null_get();
  public final static native void Vector3d_null_set(long jarg1, Vector3d jarg1_);
  /**
   * to2d and to4d each have a form with a trailing argument and one that leaves it to the native
   * side; both return a new vector's address.
   */
  public final static native long Vector3d_to2d__SWIG_0(long jarg1, Vector3d jarg1_, boolean jarg2);
  public final static native long Vector3d_to2d__SWIG_1(long jarg1, Vector3d jarg1_);
  public final static native long Vector3d_to4d__SWIG_0(long jarg1, Vector3d jarg1_, double jarg2);
  public final static native long Vector3d_to4d__SWIG_1(long jarg1, Vector3d jarg1_);
  public final static native boolean Vector3d_vgreater(long jarg1, Vector3d jarg1_, long jarg2, Vector3d jarg2_);
  public final static native boolean Vector3d_vless(long jarg1, Vector3d jarg1_, long jarg2, Vector3d jarg2_);
  public final static native double Vector3d_x_get(long jarg1, Vector3d jarg1_);
  public final static native void Vector3d_x_set(long jarg1, Vector3d jarg1_, double jarg2);
  public final static native long Vector3d_xy(long jarg1, Vector3d jarg1_);
  public final static native double Vector3d_y_get(long jarg1, Vector3d jarg1_);
  public final static native void Vector3d_y_set(long jarg1, Vector3d jarg1_, double jarg2);
  public final static native double Vector3d_z_get(long jarg1, Vector3d jarg1_);
  public final static native void Vector3d_z_set(long jarg1, Vector3d jarg1_, double jarg2);

  public final static native void Vector3fArray_add(long jarg1, Vector3fArray jarg1_, long jarg2, Vector3f jarg2_);
  public final static native long Vector3fArray_capacity(long jarg1, Vector3fArray jarg1_);
  public final static native void Vector3fArray_clear(long jarg1, Vector3fArray jarg1_);
  public final static native long Vector3fArray_get(long jarg1, Vector3fArray jarg1_, int jarg2);
  public final static native boolean Vector3fArray_isEmpty(long jarg1, Vector3fArray jarg1_);
  public final static native void Vector3fArray_reserve(long jarg1, Vector3fArray jarg1_, long jarg2);
  public final static native void Vector3fArray_set(long jarg1, Vector3fArray jarg1_, int jarg2, long jarg3, Vector3f jarg3_);
  public final static native long Vector3fArray_size(long jarg1, Vector3fArray jarg1_);

}
