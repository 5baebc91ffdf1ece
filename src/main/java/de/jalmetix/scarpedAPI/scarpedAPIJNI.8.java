package de.jalmetix.scarpedAPI;

// JNI native method declarations for the scarpedAPI wrapper: geoprocessing, geodetic and UTM
// conversion, group and membership wrappers, INI file access, Komoot server callbacks and a few constants.
public class scarpedAPIJNI {

	/**
	 * Each instance method takes the native object's address as a long, followed by the Java proxy
	 * that wraps it. The proxy is passed so it stays reachable, and its finalizer cannot free the
	 * native object while the call runs. Overloads of one native function differ only in their
	 * __SWIG_n suffix; for example, sampleLineString__SWIG_1 is the call without the trailing int
	 * of __SWIG_0. Where a native object is returned, the long is its address.
	 */
	public final static native long GeoProcessingAPI_sampleCartesianLineString__SWIG_1(long jarg1, GeoProcessingAPI jarg1_, long jarg2, Vector3fArray jarg3, float jarg4);
	public final static native long GeoProcessingAPI_sampleLineString__SWIG_0(long jarg1, GeoProcessingAPI jarg1_, long jarg2, float jarg3, int jarg4);
	public final static native long GeoProcessingAPI_sampleLineString__SWIG_1(long jarg1, GeoProcessingAPI jarg1_, long jarg2, float jarg3);
	public final static native void GeodCoordArray_add(long jarg1, GeodCoordArray jarg1_, long jarg2, GeodCoordFloat jarg2_);
	public final static native long GeodCoordArray_capacity(long jarg1, GeodCoordArray jarg1_);
	public final static native void GeodCoordArray_clear(long jarg1, GeodCoordArray jarg1_);
	/**
	 * get and set take an int index, while size and capacity return long. Narrow the size before
	 * looping; elements past Integer.MAX_VALUE cannot be addressed. The same holds for
	 * GeodCoordHArray, GroupArray and IntArray.
	 */
	public final static native long GeodCoordArray_get(long jarg1, GeodCoordArray jarg1_, int jarg2);
	public final static native boolean GeodCoordArray_isEmpty(long jarg1, GeodCoordArray jarg1_);
	/**
	 * Capacity is kept separately from size, so reserving space adds no elements, and indexes up
	 * to the reserved capacity are not yet valid for get or set.
	 */
	public final static native void GeodCoordArray_reserve(long jarg1, GeodCoordArray jarg1_, long jarg2);
	/**
	 * set replaces the element at an existing index; add is the call that appends a new one.
	 */
	public final static native void GeodCoordArray_set(long jarg1, GeodCoordArray jarg1_, int jarg2, long jarg3, GeodCoordFloat jarg3_);
	public final static native long GeodCoordArray_size(long jarg1, GeodCoordArray jarg1_);
	public final static native boolean GeodCoordDouble_isValid(long jarg1, GeodCoordDouble jarg1_);
	public final static native double GeodCoordDouble_lat_get(long jarg1, GeodCoordDouble jarg1_);
	public final static native void GeodCoordDouble_lat_set(long jarg1, GeodCoordDouble jarg1_, double jarg2);
	public final static native double GeodCoordDouble_lon_get(long jarg1, GeodCoordDouble jarg1_);
	public final static native void GeodCoordDouble_lon_set(long jarg1, GeodCoordDouble jarg1_, double jarg2);
	public final static native boolean GeodCoordFloat_isValid(long jarg1, GeodCoordFloat jarg1_);
	public final static native float GeodCoordFloat_lat_get(long jarg1, GeodCoordFloat jarg1_);
	public final static native void GeodCoordFloat_lat_set(long jarg1, GeodCoordFloat jarg1_, float jarg2);
	public final static native float GeodCoordFloat_lon_get(long jarg1, GeodCoordFloat jarg1_);
	public final static native void GeodCoordFloat_lon_set(long jarg1, GeodCoordFloat jarg1_, float jarg2);
	public final static native void GeodCoordHArray_add(long jarg1, GeodCoordHArray jarg1_, long jarg2, GeodCoordHFloat jarg2_);
	public final static native long GeodCoordHArray_capacity(long jarg1, GeodCoordHArray jarg1_);
	public final static native void GeodCoordHArray_clear(long jarg1, GeodCoordHArray jarg1_);
	public final static native long GeodCoordHArray_get(long jarg1, GeodCoordHArray jarg1_, int jarg2);
	public final static native boolean GeodCoordHArray_isEmpty(long jarg1, GeodCoordHArray jarg1_);
	public final static native void GeodCoordHArray_reserve(long jarg1, GeodCoordHArray jarg1_, long jarg2);
	public final static native void GeodCoordHArray_set(long jarg1, GeodCoordHArray jarg1_, int jarg2, long jarg3, GeodCoordHFloat jarg3_);
	public final static native long GeodCoordHArray_size(long jarg1, GeodCoordHArray jarg1_);
	public final static native long GeodCoordHDouble_geodCoord_get(long jarg1, GeodCoordHDouble jarg1_);
	public final static native void GeodCoordHDouble_geodCoord_set(long jarg1, GeodCoordHDouble jarg1_, long jarg2, GeodCoordDouble jarg2_);
	public final static native double GeodCoordHDouble_height_get(long jarg1, GeodCoordHDouble jarg1_);
	public final static native void GeodCoordHDouble_height_set(long jarg1, GeodCoordHDouble jarg1_, double jarg2);
	public final static native boolean GeodCoordHDouble_isValid(long jarg1, GeodCoordHDouble jarg1_);
	public final static native long GeodCoordHFloat_geodCoord_get(long jarg1, GeodCoordHFloat jarg1_);
	public final static native void GeodCoordHFloat_geodCoord_set(long jarg1, GeodCoordHFloat jarg1_, long jarg2, GeodCoordFloat jarg2_);
	public final static native float GeodCoordHFloat_height_get(long jarg1, GeodCoordHFloat jarg1_);
	public final static native void GeodCoordHFloat_height_set(long jarg1, GeodCoordHFloat jarg1_, float jarg2);
	public final static native boolean GeodCoordHFloat_isValid(long jarg1, GeodCoordHFloat jarg1_);
	public final static native long GeographyAPI_getGeodeticDatum(long jarg1, GeographyAPI jarg1_);
	public final static native long GeographyAPI_getRenderSpaceDatum(long jarg1, GeographyAPI jarg1_);
	public final static native long GeographyAPI_transformGKtoGeodetic(long jarg1, GeographyAPI jarg1_, double jarg2, double jarg3);
	public final static native long GeographyAPI_transformGeodeticToCartesian__SWIG_0(long jarg1, GeographyAPI jarg1_, double jarg2, double jarg3, double jarg4);
	public final static native long GeographyAPI_transformGeodeticToCartesian__SWIG_1(long jarg1, GeographyAPI jarg1_, double jarg2, double jarg3);
	/**
	 * The two double arrays are out-parameters that the native side writes the converted
	 * coordinates into. Each needs at least one element. Check the boolean result before reading
	 * them.
	 */
	public final static native boolean GeographyAPI_transformGeodeticToGK(long jarg1, GeographyAPI jarg1_, long jarg2, GeodCoordDouble jarg2_, double[] jarg3, double[] jarg4);
	/**
	 * Follows the same out-parameter pattern as transformGeodeticToGK. The arguments before the
	 * two arrays are inputs, and the arrays need at least one element each.
	 */
	public final static native boolean GeographyAPI_transformGeodeticToSpecificUTMZone(long jarg1, GeographyAPI jarg1_, double jarg2, double jarg3, long jarg4, boolean jarg5, double[] jarg6, double[] jarg7);
	/**
	 * The three arrays are out-parameters and each needs at least one element. The third is a long
	 * array, not a double array. Read them only after checking the boolean result.
	 */
	public final static native boolean GeographyAPI_transformGeodeticToUTM(long jarg1, GeographyAPI jarg1_, double jarg2, double jarg3, double[] jarg4, double[] jarg5, long[] jarg6);
	public final static native long GeographyAPI_transformUTMtoCartesian(long jarg1, GeographyAPI jarg1_, long jarg2, Vector3d jarg2_, long jarg3);
	public final static native long GeographyAPI_transformUTMtoGeodetic(long jarg1, GeographyAPI jarg1_, long jarg2, Vector3d jarg2_, long jarg3);
	/**
	 * Converts a derived-object address to its base-class address, which need not be numerically
	 * equal. Pass the result, never the derived address, wherever the base type is expected.
	 */
	public final static native long GetSharesResponse_SWIGUpcast(long jarg1);
	public final static native long GetSharesResponse_open_invites_get(long jarg1, GetSharesResponse jarg1_);
	public final static native void GetSharesResponse_open_invites_set(long jarg1, GetSharesResponse jarg1_, long jarg2, SharesArray jarg2_);
	/**
	 * Same base-class conversion as GetSharesResponse_SWIGUpcast, applied to a GroupActionResponse
	 * address.
	 */
	public final static native long GroupActionResponse_SWIGUpcast(long jarg1);
	public final static native long GroupActionResponse_group_get(long jarg1, GroupActionResponse jarg1_);
	public final static native void GroupActionResponse_group_set(long jarg1, GroupActionResponse jarg1_, long jarg2, Group jarg2_);
	public final static native void GroupArray_add(long jarg1, GroupArray jarg1_, long jarg2, Group jarg2_);
	public final static native long GroupArray_capacity(long jarg1, GroupArray jarg1_);
	public final static native void GroupArray_clear(long jarg1, GroupArray jarg1_);
	public final static native long GroupArray_get(long jarg1, GroupArray jarg1_, int jarg2);
	public final static native boolean GroupArray_isEmpty(long jarg1, GroupArray jarg1_);
	public final static native void GroupArray_reserve(long jarg1, GroupArray jarg1_, long jarg2);
	public final static native void GroupArray_set(long jarg1, GroupArray jarg1_, int jarg2, long jarg3, Group jarg3_);
	public final static native long GroupArray_size(long jarg1, GroupArray jarg1_);
	public final static native void GroupMembersMap_clear(long jarg1, GroupMembersMap jarg1_);
	/**
	 * Keys cross as long. Test has_key before del or get, so that an absent key is never looked
	 * up.
	 */
	public final static native void GroupMembersMap_del(long jarg1, GroupMembersMap jarg1_, long jarg2);
	public final static native boolean GroupMembersMap_empty(long jarg1, GroupMembersMap jarg1_);
	public final static native long GroupMembersMap_get(long jarg1, GroupMembersMap jarg1_, long jarg2);
	public final static native boolean GroupMembersMap_has_key(long jarg1, GroupMembersMap jarg1_, long jarg2);
	public final static native void GroupMembersMap_set(long jarg1, GroupMembersMap jarg1_, long jarg2, long jarg3, GroupMembership jarg3_);
	public final static native long GroupMembersMap_size(long jarg1, GroupMembersMap jarg1_);
	public final static native boolean GroupMembership_accepted_get(long jarg1, GroupMembership jarg1_);
	public final static native void GroupMembership_accepted_set(long jarg1, GroupMembership jarg1_, boolean jarg2);
	public final static native boolean GroupMembership_active_get(long jarg1, GroupMembership jarg1_);
	public final static native void GroupMembership_active_set(long jarg1, GroupMembership jarg1_, boolean jarg2);
	/**
	 * The native timestamp arrives as a java.util.Date, which is mutable. Store a changed value
	 * through GroupMembership_last_state_change_set.
	 */
	public final static native java.util.Date GroupMembership_last_state_change_get(long jarg1, GroupMembership jarg1_);
	public final static native void GroupMembership_last_state_change_set(long jarg1, GroupMembership jarg1_, java.util.Date jarg2);
	public final static native boolean GroupMembership_owner_get(long jarg1, GroupMembership jarg1_);
	public final static native void GroupMembership_owner_set(long jarg1, GroupMembership jarg1_, boolean jarg2);
	public final static native int GroupMembership_typeOfMovement_get(long jarg1, GroupMembership jarg1_);
	public final static native void GroupMembership_typeOfMovement_set(long jarg1, GroupMembership jarg1_, int jarg2);
	public final static native java.util.Date Group_getLastStateChangeTimestamp(long jarg1, Group jarg1_, long jarg2);
	public final static native long Group_getOwner(long jarg1, Group jarg1_);
	public final static native int Group_getTypeOfMovement(long jarg1, Group jarg1_, long jarg2);
	public final static native long Group_gid_get(long jarg1, Group jarg1_);
	public final static native void Group_gid_set(long jarg1, Group jarg1_, long jarg2);
	public final static native boolean Group_hasAccepted(long jarg1, Group jarg1_, long jarg2);
	public final static native boolean Group_isActive(long jarg1, Group jarg1_, long jarg2);
	public final static native boolean Group_isMember(long jarg1, Group jarg1_, long jarg2);
	public final static native boolean Group_isOwner(long jarg1, Group jarg1_, long jarg2);
	public final static native long Group_listMembers(long jarg1, Group jarg1_);
	public final static native long Group_members_get(long jarg1, Group jarg1_);
	public final static native void Group_members_set(long jarg1, Group jarg1_, long jarg2, GroupMembersMap jarg2_);
	public final static native String Group_name_get(long jarg1, Group jarg1_);
	public final static native void Group_name_set(long jarg1, Group jarg1_, String jarg2);
	/**
	 * Same base-class conversion as GetSharesResponse_SWIGUpcast, applied to a
	 * GroupsActionResponse address.
	 */
	public final static native long GroupsActionResponse_SWIGUpcast(long jarg1);
	public final static native long GroupsActionResponse_groups_get(long jarg1, GroupsActionResponse jarg1_);
	public final static native void GroupsActionResponse_groups_set(long jarg1, GroupsActionResponse jarg1_, long jarg2, GroupArray jarg2_);
	/**
	 * Moves responsibility for freeing the native callback object between the Java proxy and
	 * native code. Flip it only together with the proxy's own ownership flag, or the object is
	 * freed twice or never.
	 */
	public final static native void GroupsChangeCallback_change_ownership(GroupsChangeCallback jarg1, long jarg1_, boolean jarg2);
	/**
	 * Binds a Java subclass to its native counterpart so native code can call the overridden Java
	 * methods. With weak_global set, native code keeps only a weak reference, so the Java callback
	 * object must stay reachable elsewhere or it can be collected while native code still expects
	 * it. mem_own tells whether the Java proxy frees the native object.
	 */
	public final static native void GroupsChangeCallback_director_connect(GroupsChangeCallback obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void GroupsChangeCallback_onGroupAdded(long jarg1, GroupsChangeCallback jarg1_, long jarg2);
	public final static native void GroupsChangeCallback_onGroupChanged(long jarg1, GroupsChangeCallback jarg1_, long jarg2);
	public final static native void GroupsChangeCallback_onGroupInvited(long jarg1, GroupsChangeCallback jarg1_, long jarg2);
	public final static native void GroupsChangeCallback_onGroupLost(long jarg1, GroupsChangeCallback jarg1_, long jarg2);
	public final static native void GroupsChangeCallback_onGroupsChecked(long jarg1, GroupsChangeCallback jarg1_);
	public final static native boolean INIFile_appendINI__SWIG_0(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3);
	public final static native boolean INIFile_appendINI__SWIG_1(long jarg1, INIFile jarg1_, String jarg2);
	public final static native void INIFile_clear(long jarg1, INIFile jarg1_);
	public final static native String INIFile_collectINI(long jarg1);
	/**
	 * create and collectINI take an INIFile address with no proxy beside it, so the caller must
	 * keep the Java object reachable for the call.
	 */
	public final static native void INIFile_create__SWIG_0(long jarg1);
	public final static native void INIFile_create__SWIG_1(long jarg1, String jarg2, boolean jarg3);
	public final static native void INIFile_create__SWIG_2(long jarg1, String jarg2);
	public final static native boolean INIFile_deleteParam(long jarg1, INIFile jarg1_, String jarg2);
	public final static native boolean INIFile_getBool__SWIG_0(long jarg1, INIFile jarg1_, String jarg2);
	public final static native boolean INIFile_getBool__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3);
	public final static native char INIFile_getChar__SWIG_0(long jarg1, INIFile jarg1_, String jarg2);
	public final static native char INIFile_getChar__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, char jarg3);
	public final static native double INIFile_getDouble__SWIG_0(long jarg1, INIFile jarg1_, String jarg2);
	public final static native double INIFile_getDouble__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, double jarg3);
	public final static native float INIFile_getFloat__SWIG_0(long jarg1, INIFile jarg1_, String jarg2);
	public final static native float INIFile_getFloat__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, float jarg3);
	public final static native String INIFile_getGroupItemName(long jarg1, INIFile jarg1_, String jarg2, int jarg3);
	public final static native long INIFile_getGroupSuffixes(long jarg1, INIFile jarg1_, String jarg2);
	public final static native long INIFile_getGroupedKeys(long jarg1, INIFile jarg1_);
	/**
	 * The overloads differ only in how many trailing int arguments follow the key. __SWIG_0 passes
	 * the key alone. The same shape applies to getInt.
	 */
	public final static native int INIFile_getIntHex__SWIG_0(long jarg1, INIFile jarg1_, String jarg2);
	public final static native int INIFile_getIntHex__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, int jarg3, int jarg4, int jarg5);
	public final static native int INIFile_getIntHex__SWIG_2(long jarg1, INIFile jarg1_, String jarg2, int jarg3, int jarg4);
	public final static native int INIFile_getIntHex__SWIG_3(long jarg1, INIFile jarg1_, String jarg2, int jarg3);
	public final static native int INIFile_getInt__SWIG_0(long jarg1, INIFile jarg1_, String jarg2);
	public final static native int INIFile_getInt__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, int jarg3, int jarg4, int jarg5);
	public final static native int INIFile_getInt__SWIG_2(long jarg1, INIFile jarg1_, String jarg2, int jarg3, int jarg4);
	public final static native int INIFile_getInt__SWIG_3(long jarg1, INIFile jarg1_, String jarg2, int jarg3);
	public final static native long INIFile_getKeys(long jarg1, INIFile jarg1_);
	public final static native boolean INIFile_getResolveReferences(long jarg1, INIFile jarg1_);
	public final static native String INIFile_getString__SWIG_0(long jarg1, INIFile jarg1_, String jarg2);
	public final static native String INIFile_getString__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, String jarg3);
	public final static native boolean INIFile_hasGroup(long jarg1, INIFile jarg1_, String jarg2);
	public final static native boolean INIFile_hasParam(long jarg1, INIFile jarg1_, String jarg2);
	public final static native long INIFile_instance();
	public final static native boolean INIFile_isUserSetting(long jarg1, INIFile jarg1_, String jarg2);
	/**
	 * Static overloads take the INIFile address as a bare long with no proxy beside it, so nothing
	 * in the call keeps the Java INIFile reachable. The caller must hold a reference to it until
	 * the call returns. This applies to every static loadEncrypted, loadINI, writeEncrypted and
	 * writeINI variant.
	 */
	public final static native boolean INIFile_loadEncrypted__SWIG_0(String jarg1, long jarg2, boolean jarg3, String jarg4);
	public final static native boolean INIFile_loadEncrypted__SWIG_1(String jarg1, long jarg2, boolean jarg3);
	public final static native boolean INIFile_loadEncrypted__SWIG_2(String jarg1, long jarg2);
	public final static native boolean INIFile_loadEncrypted__SWIG_3(long jarg1, INIFile jarg1_, String jarg2, String jarg3, boolean jarg4);
	public final static native boolean INIFile_loadEncrypted__SWIG_4(long jarg1, INIFile jarg1_, String jarg2, String jarg3);
	public final static native boolean INIFile_loadEncrypted__SWIG_5(long jarg1, INIFile jarg1_, String jarg2);
	public final static native boolean INIFile_loadINI__SWIG_0(String jarg1, long jarg2, boolean jarg3, String jarg4);
	public final static native boolean INIFile_loadINI__SWIG_1(String jarg1, long jarg2, boolean jarg3);
	public final static native boolean INIFile_loadINI__SWIG_2(String jarg1, long jarg2);
	public final static native boolean INIFile_loadINI__SWIG_3(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3, String jarg4);
	public final static native boolean INIFile_loadINI__SWIG_4(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3);
	public final static native boolean INIFile_loadINI__SWIG_5(long jarg1, INIFile jarg1_, String jarg2);
	/**
	 * Takes a second native address in place of the file name, and returns a boolean like the
	 * other loadINI variants.
	 */
	public final static native boolean INIFile_loadINI__SWIG_6(long jarg1, INIFile jarg1_, long jarg2);
	public final static native String INIFile_magicIniID_get();
	/**
	 * Writes one native value with no receiver, so the change applies process-wide to every
	 * INIFile rather than to a single instance.
	 */
	public final static native void INIFile_magicIniID_set(String jarg1);
	public final static native void INIFile_purgeAllSectionsExceptFor(long jarg1, INIFile jarg1_, String jarg2);
	public final static native String INIFile_resolveReferences(long jarg1, INIFile jarg1_, String jarg2);
	public final static native boolean INIFile_setFloat(long jarg1, INIFile jarg1_, String jarg2, float jarg3);
	public final static native boolean INIFile_setInt(long jarg1, INIFile jarg1_, String jarg2, int jarg3);
	public final static native void INIFile_setResolveReferences(long jarg1, INIFile jarg1_, boolean jarg2);
	public final static native boolean INIFile_setString(long jarg1, INIFile jarg1_, String jarg2, String jarg3);
	public final static native boolean INIFile_storeUserSettings__SWIG_0(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3, String jarg4);
	public final static native boolean INIFile_storeUserSettings__SWIG_1(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3);
	public final static native boolean INIFile_storeUserSettings__SWIG_2(long jarg1, INIFile jarg1_, String jarg2);
	public final static native String INIFile_toString(int jarg1);
	public final static native boolean INIFile_writeEncrypted__SWIG_0(String jarg1, long jarg2, boolean jarg3, String jarg4);
	public final static native boolean INIFile_writeEncrypted__SWIG_1(String jarg1, long jarg2, boolean jarg3);
	public final static native boolean INIFile_writeEncrypted__SWIG_2(String jarg1, long jarg2);
	public final static native boolean INIFile_writeEncrypted__SWIG_3(long jarg1, INIFile jarg1_, String jarg2, String jarg3);
	public final static native boolean INIFile_writeEncrypted__SWIG_4(long jarg1, INIFile jarg1_, String jarg2);
	public final static native boolean INIFile_writeINI__SWIG_0(String jarg1, long jarg2, boolean jarg3, String jarg4);
	public final static native boolean INIFile_writeINI__SWIG_1(String jarg1, long jarg2, boolean jarg3);
	public final static native boolean INIFile_writeINI__SWIG_2(String jarg1, long jarg2);
	public final static native boolean INIFile_writeINI__SWIG_3(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3, String jarg4);
	public final static native boolean INIFile_writeINI__SWIG_4(long jarg1, INIFile jarg1_, String jarg2, boolean jarg3);
	public final static native boolean INIFile_writeINI__SWIG_5(long jarg1, INIFile jarg1_, String jarg2);
	/**
	 * Unlike the other writeINI overloads, this one returns nothing, so the call itself gives no
	 * success result.
	 */
	public final static native void INIFile_writeINI__SWIG_6(long jarg1, INIFile jarg1_, long jarg2);
	public final static native void IntArray_add(long jarg1, IntArray jarg1_, int jarg2);
	public final static native long IntArray_capacity(long jarg1, IntArray jarg1_);
	public final static native void IntArray_clear(long jarg1, IntArray jarg1_);
	public final static native int IntArray_get(long jarg1, IntArray jarg1_, int jarg2);
	public final static native boolean IntArray_isEmpty(long jarg1, IntArray jarg1_);
	public final static native void IntArray_reserve(long jarg1, IntArray jarg1_, long jarg2);
	public final static native void IntArray_set(long jarg1, IntArray jarg1_, int jarg2, int jarg3);
	public final static native long IntArray_size(long jarg1, IntArray jarg1_);
	public final static native long InternationalizationAPI_connectLanguageChangeSlot(long jarg1, InternationalizationAPI jarg1_, long jarg2);
	public final static native String InternationalizationAPI_findBestFittingFileLocalization(long jarg1, InternationalizationAPI jarg1_, String jarg2, String jarg3);
	public final static native String InternationalizationAPI_getCurrentLanguageID(long jarg1, InternationalizationAPI jarg1_);
	public final static native String InternationalizationAPI_getDefaultLanguageID(long jarg1, InternationalizationAPI jarg1_);
	public final static native String InternationalizationAPI_getValue(long jarg1, InternationalizationAPI jarg1_, String jarg2);
	public final static native boolean InternationalizationAPI_keyExists(long jarg1, InternationalizationAPI jarg1_, String jarg2);
	public final static native long InternationalizationAPI_listAvailableLanguages(long jarg1, InternationalizationAPI jarg1_);
	public final static native void InternationalizationAPI_reloadStringFiles(long jarg1, InternationalizationAPI jarg1_);
	public final static native boolean InternationalizationAPI_selectLanguage(long jarg1, InternationalizationAPI jarg1_, String jarg2);
	public final static native boolean InternationalizationAPI_supportsLanguage(long jarg1, InternationalizationAPI jarg1_, String jarg2);
	public final static native String InternationalizationAPI_translateLanguageID(long jarg1, InternationalizationAPI jarg1_, String jarg2);
	/**
	 * Unsigned 64-bit native IDs arrive as BigInteger because Java long has no unsigned form.
	 * Compare these results with equals, never with ==. Each call crosses JNI again, as do the
	 * other BigInteger constants below.
	 */
	public final static native java.math.BigInteger InvalidEntityID_get();
	public final static native long InvalidFID_get();
	public final static native long InvalidGID_get();
	public final static native long InvalidGeodCoord_get();
	public final static native java.math.BigInteger InvalidMissionID_get();
	public final static native java.math.BigInteger InvalidNID_get();
	public final static native String InvalidOfflineCoverageID_get();
	public final static native long InvalidOfflineCoverageIndex_get();
	public final static native long InvalidPID_get();
	public final static native int InvalidRID_get();
	public final static native long InvalidRouteID_get();
	public final static native java.math.BigInteger InvalidShapeID_get();
	public final static native java.math.BigInteger InvalidShapeId_get();
	public final static native java.math.BigInteger InvalidShapeRenderableID_get();
	public final static native java.math.BigInteger InvalidShapeRenderableId_get();
	public final static native int InvalidTrackId_get();
	public final static native long InvalidUID_get();
	public final static native void KomootServerRequestsCallback_change_ownership(KomootServerRequestsCallback jarg1, long jarg1_, boolean jarg2);
	public final static native void KomootServerRequestsCallback_director_connect(KomootServerRequestsCallback obj, long cptr, boolean mem_own, boolean weak_global);
	/**
	 * The result arrives as an address paired with its proxy. Read code, errorMessage and
	 * errorString through KomootServerRequests.ResultBase within the callback.
	 */
	public final static native void KomootServerRequestsCallback_onCompleteTourDownload(long jarg1, KomootServerRequestsCallback jarg1_, long jarg2, KomootServerRequests.ResultBase jarg2_, int jarg3);
	public final static native void KomootServerRequestsCallback_onCompleteTourUpload(long jarg1, KomootServerRequestsCallback jarg1_, long jarg2, KomootServerRequests.ResultBase jarg2_, int jarg3);
	public final static native void KomootServerRequestsCallback_onToursListUpdated(long jarg1, KomootServerRequestsCallback jarg1_, long jarg2, KomootServerRequests.ResultBase jarg2_, long jarg3, IntArray jarg3_);
	public final static native int KomootServerRequests_ResultBase_code_get(long jarg1, KomootServerRequests.ResultBase jarg1_);
	public final static native void KomootServerRequests_ResultBase_code_set(long jarg1, KomootServerRequests.ResultBase jarg1_, int jarg2);
	public final static native String KomootServerRequests_ResultBase_errorMessage_get(long jarg1, KomootServerRequests.ResultBase jarg1_);
	public final static native void KomootServerRequests_ResultBase_errorMessage_set(long jarg1, KomootServerRequests.ResultBase jarg1_, String jarg2);
	public final static native String KomootServerRequests_ResultBase_errorString_get(long jarg1, KomootServerRequests.ResultBase jarg1_);
	public final static native void KomootServerRequests_ResultBase_errorString_set(long jarg1, KomootServerRequests.ResultBase jarg1_, String jarg2);
	/**
	 * A handle of this class refers to a smart-pointer holder, not to the object itself. To get a
	 * base-class handle, pass it through this conversion instead of reusing the value.
	 */
	public final static native long KomootServerRequests_SWIGSmartPtrUpcast(long jarg1);
	/**
	 * The proxy argument keeps the callback reachable only while this call runs. For an
	 * asynchronous request, hold a strong reference to the callback object until
	 * onCompleteTourDownload has run. __SWIG_1 is the same request without the trailing boolean.
	 */
	public final static native void KomootServerRequests_completeTourDownloadAsync__SWIG_0(long jarg1, KomootServerRequests jarg1_, int jarg2, long jarg3, KomootServerRequestsCallback jarg3_, boolean jarg4);
	public final static native void KomootServerRequests_completeTourDownloadAsync__SWIG_1(long jarg1, KomootServerRequests jarg1_, int jarg2, long jarg3, KomootServerRequestsCallback jarg3_);
	public final static native void KomootServerRequests_setUserAccessToken(long jarg1, KomootServerRequests jarg1_, String jarg2, String jarg3);
	public final static native void KomootServerRequests_updateToursListAsync(long jarg1, KomootServerRequests jarg1_, long jarg2, KomootServerRequestsCallback jarg2_);
	public final static native void KomootServerRequests_uploadTrackAsync(long jarg1, KomootServerRequests jarg1_, int jarg2, long jarg3, KomootServerRequestsCallback jarg3_);
	public final static native int MINIMUM_VECTOR_OUTPUT_PRECISION_get();
	public final static native String MLTFriendListEntry_name_get(long jarg1, MLTFriendListEntry jarg1_);
	public final static native void MLTFriendListEntry_name_set(long jarg1, MLTFriendListEntry jarg1_, String jarg2);
}
