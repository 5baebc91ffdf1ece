/*
 * Wraps a native account and session object in a Java class and forwards its operations through
 * JNI using the stored native handle. A wrapper is made either by the public constructor, which
 * creates and owns a new native object from two shared-pointer handles, or by the protected
 * constructor, which adopts an existing address. Synchronous methods turn the native integer
 * result into a Java enum. The Async variants return nothing and pass a callback's handle and
 * object to the native side instead. The logged-in getters read state held by the native object,
 * and the handle stays usable until delete() or finalization clears it.
 */
package de.jalmetix.scarpedAPI;

import java.util.Date;

public class BaseServerRequests {
  /**
   * Address of the native object, or 0 once delete() has run; transient keeps it out of
   * serialization, since an address means nothing in another process.
   */
  private transient long swigCPtr;
  /**
   * True only while this wrapper is responsible for freeing the native object; delete() checks it
   * so that an adopted, non-owned object is never freed from here.
   */
  private transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address without allocating anything. Pass cMemoryOwn true only when
   * this wrapper should free the object; otherwise delete() just forgets the address.
   */
  protected BaseServerRequests(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Turns a wrapper into its raw address for passing to JNI, with null mapped to 0, so callers
   * need no null check of their own.
   */
  protected static long getCPtr(BaseServerRequests obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Garbage-collection fallback that frees an owned native object the caller never released; it
   * runs the same delete() logic, so an earlier explicit delete makes it a no-op.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and the finalizer cannot both reach the native delete.
   * Example: an owned wrapper calls delete(), which frees the object and sets the handle to 0; the
   * finalizer later sees 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so even a re-entrant or repeated call cannot
        // free the same address twice.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_BaseServerRequests(swigCPtr);
      }
      // Zeroed whether or not the object was owned, so a non-owned wrapper also drops its
      // reference here.
      swigCPtr = 0;
    }
  }

  /**
   * Builds a new native object from the two shared-pointer handles and marks it as owned, so
   * delete() or finalization will free it. A null argument reaches the native side as address 0
   * through getCPtr.
   */
  public BaseServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t serverCommunicationAPI, SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t configurationAPI) {
    this(scarpedAPIJNI.new_BaseServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t.getCPtr(serverCommunicationAPI), SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t.getCPtr(configurationAPI)), true);
  }

  public String getHost() {
    // Passing this together with the handle keeps the wrapper reachable for the length of the
    // native call, so the finalizer cannot free the object while the call is running. Every
    // forwarding method below uses the same pattern.
    return scarpedAPIJNI.BaseServerRequests_getHost(swigCPtr, this);
  }

  public String getHostName() {
    return scarpedAPIJNI.BaseServerRequests_getHostName(swigCPtr, this);
  }

  public String getCookiePath() {
    return scarpedAPIJNI.BaseServerRequests_getCookiePath(swigCPtr, this);
  }

  /**
   * Blocks until the native login finishes and maps the returned integer code to a LoginResult
   * constant through swigToEnum.
   */
  public LoginResult login(String username, String password) {
    return LoginResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_login(swigCPtr, this, username, password));
  }

  public LoginResult loginViaToken(String token) {
    return LoginResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_loginViaToken(swigCPtr, this, token));
  }

  public LoginResult loginViaFacebook(String access_token) {
    return LoginResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_loginViaFacebook(swigCPtr, this, access_token));
  }

  /**
   * Takes both a session id and a session name; each travels to the native side unchanged.
   */
  public LoginResult loginViaSession(String sessionId, String sessionName) {
    return LoginResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_loginViaSession(swigCPtr, this, sessionId, sessionName));
  }

  public LoginResult loginAsMyDolomitiUser(String mail) {
    return LoginResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_loginAsMyDolomitiUser(swigCPtr, this, mail));
  }

  /**
   * The flag goes straight to the native call; what it controls is decided there. The no-argument
   * overload below calls a separate native entry point rather than this one with a fixed value.
   */
  public ActionResult logout(boolean performAction) {
    return ActionResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_logout__SWIG_0(swigCPtr, this, performAction));
  }

  public ActionResult logout() {
    return ActionResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_logout__SWIG_1(swigCPtr, this));
  }

  /**
   * Two overloads reach different native entry points; this one forwards deepCheck as given. For a
   * state lookup that makes no request, see getLoggedInState.
   */
  public LoggedInState loggedIn(boolean deepCheck) {
    return LoggedInState.swigToEnum(scarpedAPIJNI.BaseServerRequests_loggedIn__SWIG_0(swigCPtr, this, deepCheck));
  }

  public LoggedInState loggedIn() {
    return LoggedInState.swigToEnum(scarpedAPIJNI.BaseServerRequests_loggedIn__SWIG_1(swigCPtr, this));
  }

  public ResetResult resetPasswordWithUsername(String username) {
    return ResetResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_resetPasswordWithUsername(swigCPtr, this, username));
  }

  public ResetResult resetPasswordWithMailAddress(String email) {
    return ResetResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_resetPasswordWithMailAddress(swigCPtr, this, email));
  }

  /**
   * Takes a single query string and leaves it to the native side to treat it as a username or a
   * mail address; the result code maps to ResetResult.
   */
  public ResetResult resetPasswordWithUsernameOrMailAddress(String query) {
    return ResetResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_resetPasswordWithUsernameOrMailAddress(swigCPtr, this, query));
  }

  /**
   * Calls sex.swigValue(), so a null sex throws NullPointerException in Java before any native
   * call. The overloads below drop trailing parameters one at a time, from height down to
   * firstName, and each one has its own native entry point.
   */
  public RegistrationResult registerUser(String username, String password, String mailAddress, String firstName, String lastName, Sex sex, int age, int weight, int height) {
    return RegistrationResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_registerUser__SWIG_0(swigCPtr, this, username, password, mailAddress, firstName, lastName, sex.swigValue(), age, weight, height));
  }

  public RegistrationResult registerUser(String username, String password, String mailAddress, String firstName, String lastName, Sex sex, int age, int weight) {
    return RegistrationResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_registerUser__SWIG_1(swigCPtr, this, username, password, mailAddress, firstName, lastName, sex.swigValue(), age, weight));
  }

  public RegistrationResult registerUser(String username, String password, String mailAddress, String firstName, String lastName, Sex sex, int age) {
    return RegistrationResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_registerUser__SWIG_2(swigCPtr, this, username, password, mailAddress, firstName, lastName, sex.swigValue(), age));
  }

  public RegistrationResult registerUser(String username, String password, String mailAddress, String firstName, String lastName, Sex sex) {
    return RegistrationResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_registerUser__SWIG_3(swigCPtr, this, username, password, mailAddress, firstName, lastName, sex.swigValue()));
  }

  public RegistrationResult registerUser(String username, String password, String mailAddress, String firstName, String lastName) {
    return RegistrationResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_registerUser__SWIG_4(swigCPtr, this, username, password, mailAddress, firstName, lastName));
  }

  public RegistrationResult registerUser(String username, String password, String mailAddress, String firstName) {
    return RegistrationResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_registerUser__SWIG_5(swigCPtr, this, username, password, mailAddress, firstName));
  }

  /**
   * Shortest form, with only credentials and a mail address; which values the native side uses for
   * the omitted profile fields is not set here.
   */
  public RegistrationResult registerUser(String username, String password, String mailAddress) {
    return RegistrationResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_registerUser__SWIG_6(swigCPtr, this, username, password, mailAddress));
  }

  /**
   * Same overload pattern as registerUser, trimming from height down to newPassword. A null sex
   * fails in Java with NullPointerException, and the result code maps to ChangeDataResult.
   */
  public ChangeDataResult changeProfileData(String username, String email, String firstname, String lastname, String newPassword, String currentPassword, Sex sex, int age, int weight, int height) {
    return ChangeDataResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_changeProfileData__SWIG_0(swigCPtr, this, username, email, firstname, lastname, newPassword, currentPassword, sex.swigValue(), age, weight, height));
  }

  public ChangeDataResult changeProfileData(String username, String email, String firstname, String lastname, String newPassword, String currentPassword, Sex sex, int age, int weight) {
    return ChangeDataResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_changeProfileData__SWIG_1(swigCPtr, this, username, email, firstname, lastname, newPassword, currentPassword, sex.swigValue(), age, weight));
  }

  public ChangeDataResult changeProfileData(String username, String email, String firstname, String lastname, String newPassword, String currentPassword, Sex sex, int age) {
    return ChangeDataResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_changeProfileData__SWIG_2(swigCPtr, this, username, email, firstname, lastname, newPassword, currentPassword, sex.swigValue(), age));
  }

  public ChangeDataResult changeProfileData(String username, String email, String firstname, String lastname, String newPassword, String currentPassword, Sex sex) {
    return ChangeDataResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_changeProfileData__SWIG_3(swigCPtr, this, username, email, firstname, lastname, newPassword, currentPassword, sex.swigValue()));
  }

  public ChangeDataResult changeProfileData(String username, String email, String firstname, String lastname, String newPassword, String currentPassword) {
    return ChangeDataResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_changeProfileData__SWIG_4(swigCPtr, this, username, email, firstname, lastname, newPassword, currentPassword));
  }

  public ChangeDataResult changeProfileData(String username, String email, String firstname, String lastname, String newPassword) {
    return ChangeDataResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_changeProfileData__SWIG_5(swigCPtr, this, username, email, firstname, lastname, newPassword));
  }

  /**
   * Sends a numeric file id for the new profile picture and maps the native code to ActionResult.
   */
  public ActionResult changeProfilePictureFID(long fid) {
    return ActionResult.swigToEnum(scarpedAPIJNI.BaseServerRequests_changeProfilePictureFID(swigCPtr, this, fid));
  }

  /**
   * Async form of login that returns immediately. Both the callback's native address and the Java
   * callback object go to the native side, which reports the outcome through the callback and not
   * through a return value.
   */
  public void loginAsync(XLContentRequestCallback callback, String username, String password) {
    scarpedAPIJNI.BaseServerRequests_loginAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, password);
  }

  public void loginViaTokenAsync(XLContentRequestCallback callback, String token) {
    scarpedAPIJNI.BaseServerRequests_loginViaTokenAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, token);
  }

  public void loginViaFacebookAsync(XLContentRequestCallback callback, String access_token) {
    scarpedAPIJNI.BaseServerRequests_loginViaFacebookAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, access_token);
  }

  public void loginViaSessionAsync(XLContentRequestCallback callback, String sessionId, String sessionName) {
    scarpedAPIJNI.BaseServerRequests_loginViaSessionAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, sessionId, sessionName);
  }

  public void loginAsMyDolomitiUserAsync(XLContentRequestCallback callback, String mail) {
    scarpedAPIJNI.BaseServerRequests_loginAsMyDolomitiUserAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, mail);
  }

  /**
   * Unlike the synchronous logout, no performAction flag is offered here; only the callback is
   * passed.
   */
  public void logoutAsync(XLContentRequestCallback callback) {
    scarpedAPIJNI.BaseServerRequests_logoutAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback);
  }

  public void loggedInAsync(XLContentRequestCallback callback) {
    scarpedAPIJNI.BaseServerRequests_loggedInAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback);
  }

  public void resetPasswordWithUsernameAsync(XLContentRequestCallback callback, String username) {
    scarpedAPIJNI.BaseServerRequests_resetPasswordWithUsernameAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username);
  }

  public void resetPasswordWithMailAddressAsync(XLContentRequestCallback callback, String email) {
    scarpedAPIJNI.BaseServerRequests_resetPasswordWithMailAddressAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, email);
  }

  public void resetPasswordWithUsernameOrMailAddressAsync(XLContentRequestCallback callback, String query) {
    scarpedAPIJNI.BaseServerRequests_resetPasswordWithUsernameOrMailAddressAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, query);
  }

  /**
   * Async counterpart of the registerUser overloads with the same trailing-parameter trimming; a
   * null sex throws NullPointerException before the request is handed over.
   */
  public void registerUserAsync(XLContentRequestCallback callback, String username, String password, String mailAddress, String firstName, String lastName, Sex sex, int age, int weight, int height) {
    scarpedAPIJNI.BaseServerRequests_registerUserAsync__SWIG_0(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, password, mailAddress, firstName, lastName, sex.swigValue(), age, weight, height);
  }

  public void registerUserAsync(XLContentRequestCallback callback, String username, String password, String mailAddress, String firstName, String lastName, Sex sex, int age, int weight) {
    scarpedAPIJNI.BaseServerRequests_registerUserAsync__SWIG_1(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, password, mailAddress, firstName, lastName, sex.swigValue(), age, weight);
  }

  public void registerUserAsync(XLContentRequestCallback callback, String username, String password, String mailAddress, String firstName, String lastName, Sex sex, int age) {
    scarpedAPIJNI.BaseServerRequests_registerUserAsync__SWIG_2(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, password, mailAddress, firstName, lastName, sex.swigValue(), age);
  }

  public void registerUserAsync(XLContentRequestCallback callback, String username, String password, String mailAddress, String firstName, String lastName, Sex sex) {
    scarpedAPIJNI.BaseServerRequests_registerUserAsync__SWIG_3(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, password, mailAddress, firstName, lastName, sex.swigValue());
  }

  public void registerUserAsync(XLContentRequestCallback callback, String username, String password, String mailAddress, String firstName, String lastName) {
    scarpedAPIJNI.BaseServerRequests_registerUserAsync__SWIG_4(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, password, mailAddress, firstName, lastName);
  }

  public void registerUserAsync(XLContentRequestCallback callback, String username, String password, String mailAddress, String firstName) {
    scarpedAPIJNI.BaseServerRequests_registerUserAsync__SWIG_5(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, password, mailAddress, firstName);
  }

  public void registerUserAsync(XLContentRequestCallback callback, String username, String password, String mailAddress) {
    scarpedAPIJNI.BaseServerRequests_registerUserAsync__SWIG_6(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, password, mailAddress);
  }

  /**
   * Async counterpart of changeProfileData; each arity from ten profile arguments down to five
   * maps to its own native entry point.
   */
  public void changeProfileDataAsync(XLContentRequestCallback callback, String username, String email, String firstname, String lastname, String newPassword, String currentPassword, Sex sex, int age, int weight, int height) {
    scarpedAPIJNI.BaseServerRequests_changeProfileDataAsync__SWIG_0(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, email, firstname, lastname, newPassword, currentPassword, sex.swigValue(), age, weight, height);
  }

  public void changeProfileDataAsync(XLContentRequestCallback callback, String username, String email, String firstname, String lastname, String newPassword, String currentPassword, Sex sex, int age, int weight) {
    scarpedAPIJNI.BaseServerRequests_changeProfileDataAsync__SWIG_1(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, email, firstname, lastname, newPassword, currentPassword, sex.swigValue(), age, weight);
  }

  public void changeProfileDataAsync(XLContentRequestCallback callback, String username, String email, String firstname, String lastname, String newPassword, String currentPassword, Sex sex, int age) {
    scarpedAPIJNI.BaseServerRequests_changeProfileDataAsync__SWIG_2(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, email, firstname, lastname, newPassword, currentPassword, sex.swigValue(), age);
  }

  public void changeProfileDataAsync(XLContentRequestCallback callback, String username, String email, String firstname, String lastname, String newPassword, String currentPassword, Sex sex) {
    scarpedAPIJNI.BaseServerRequests_changeProfileDataAsync__SWIG_3(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, email, firstname, lastname, newPassword, currentPassword, sex.swigValue());
  }

  public void changeProfileDataAsync(XLContentRequestCallback callback, String username, String email, String firstname, String lastname, String newPassword, String currentPassword) {
    scarpedAPIJNI.BaseServerRequests_changeProfileDataAsync__SWIG_4(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, email, firstname, lastname, newPassword, currentPassword);
  }

  public void changeProfileDataAsync(XLContentRequestCallback callback, String username, String email, String firstname, String lastname, String newPassword) {
    scarpedAPIJNI.BaseServerRequests_changeProfileDataAsync__SWIG_5(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback, username, email, firstname, lastname, newPassword);
  }

  /**
   * Returns the token string currently held by the native object; setUserToken below replaces that
   * stored value.
   */
  public String getUserToken() {
    return scarpedAPIJNI.BaseServerRequests_getUserToken(swigCPtr, this);
  }

  public void setUserToken(String token) {
    scarpedAPIJNI.BaseServerRequests_setUserToken(swigCPtr, this, token);
  }

  /**
   * Stores a user id in the native object as a long; it pairs with getLoggedInUID.
   */
  public void setUserID(long uid) {
    scarpedAPIJNI.BaseServerRequests_setUserID(swigCPtr, this, uid);
  }

  /**
   * Reads the state the native object already holds, in contrast to loggedIn, which calls separate
   * native entry points that accept a deepCheck flag.
   */
  public LoggedInState getLoggedInState() {
    return LoggedInState.swigToEnum(scarpedAPIJNI.BaseServerRequests_getLoggedInState(swigCPtr, this));
  }

  public String getLoggedInUsername() {
    return scarpedAPIJNI.BaseServerRequests_getLoggedInUsername(swigCPtr, this);
  }

  public String getLoggedInPassword() {
    return scarpedAPIJNI.BaseServerRequests_getLoggedInPassword(swigCPtr, this);
  }

  public String getLoggedInFirstName() {
    return scarpedAPIJNI.BaseServerRequests_getLoggedInFirstName(swigCPtr, this);
  }

  public String getLoggedInLastName() {
    return scarpedAPIJNI.BaseServerRequests_getLoggedInLastName(swigCPtr, this);
  }

  public String getLoggedInAddress() {
    return scarpedAPIJNI.BaseServerRequests_getLoggedInAddress(swigCPtr, this);
  }

  public String getLoggedInEmail() {
    return scarpedAPIJNI.BaseServerRequests_getLoggedInEmail(swigCPtr, this);
  }

  /**
   * The native side builds and returns the java.util.Date directly, which is why Date is imported.
   */
  public Date getLoggedInCreationDate() {
    return scarpedAPIJNI.BaseServerRequests_getLoggedInCreationDate(swigCPtr, this);
  }

  /**
   * Callback form of the profile picture URL lookup; the synchronous getLoggedInProfilePictureURL
   * below returns the string directly.
   */
  public void getLoggedInProfilePictureURLAsync(XLContentRequestCallback callback) {
    scarpedAPIJNI.BaseServerRequests_getLoggedInProfilePictureURLAsync(swigCPtr, this, XLContentRequestCallback.getCPtr(callback), callback);
  }

  public String getLoggedInProfilePictureURL() {
    return scarpedAPIJNI.BaseServerRequests_getLoggedInProfilePictureURL(swigCPtr, this);
  }

  public long getLoggedInUID() {
    return scarpedAPIJNI.BaseServerRequests_getLoggedInUID(swigCPtr, this);
  }

  /**
   * Converts the stored native integer back to a Sex constant through swigToEnum, the reverse of
   * the swigValue() calls used when registering.
   */
  public Sex getLoggedInSex() {
    return Sex.swigToEnum(scarpedAPIJNI.BaseServerRequests_getLoggedInSex(swigCPtr, this));
  }

  public int getLoggedInAge() {
    return scarpedAPIJNI.BaseServerRequests_getLoggedInAge(swigCPtr, this);
  }

  public int getLoggedInWeight() {
    return scarpedAPIJNI.BaseServerRequests_getLoggedInWeight(swigCPtr, this);
  }

  public int getLoggedInHeight() {
    return scarpedAPIJNI.BaseServerRequests_getLoggedInHeight(swigCPtr, this);
  }

  /**
   * Wraps the returned native address with ownership set to true, so each call yields a separate
   * ChallengeStats that frees its own native memory when deleted or finalized.
   */
  public ChallengeStats getChallengeStats() {
    return new ChallengeStats(scarpedAPIJNI.BaseServerRequests_getChallengeStats(swigCPtr, this), true);
  }

  public boolean getPremium() {
    return scarpedAPIJNI.BaseServerRequests_getPremium(swigCPtr, this);
  }

  /**
   * Writes the premium flag to the native object; getPremium reads the same value back.
   */
  public void setPremium(boolean value) {
    scarpedAPIJNI.BaseServerRequests_setPremium(swigCPtr, this, value);
  }

  /**
   * Same ownership rule as getChallengeStats: the new StringTimestampPairArray owns the returned
   * native array and is responsible for freeing it.
   */
  public StringTimestampPairArray getPromoRegions() {
    return new StringTimestampPairArray(scarpedAPIJNI.BaseServerRequests_getPromoRegions(swigCPtr, this), true);
  }

  /**
   * Only the listener's native address is passed, not the Java object, so this call does not keep
   * the listener wrapper reachable the way the Async methods keep their callbacks reachable. The
   * returned connection wrapper owns its native connection.
   */
  public SWIGTYPE_p_boost__signals2__connection connectUserDataReceivedSlot(SWIGTYPE_p_boost__signals2__signalT_void_fserver_communication__UID_const_RF_t__slot_function_type userDataReceivedListener) {
    return new SWIGTYPE_p_boost__signals2__connection(scarpedAPIJNI.BaseServerRequests_connectUserDataReceivedSlot(swigCPtr, this, SWIGTYPE_p_boost__signals2__signalT_void_fserver_communication__UID_const_RF_t__slot_function_type.getCPtr(userDataReceivedListener)), true);
  }

}
