/*
 * Drives the community screens the way a user would: the login, the start-up re-login, the
 * registration form, the profile editor and the logout. Each test first registers its engine
 * answers, then opens the screen through a quick link from the root activity, types into fields
 * and clicks. It checks the dialog shown, the visible groups and what lands in the default shared
 * preferences. communityServer keeps the login state and anna's profile in locals that its lambdas
 * share, so a login or a profile change made through one answer shows up in the later answers.
 */
package de.jalmetix.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.jalmetix.main.RMLoginActivity;
import de.jalmetix.main.RMMyProfileEditData;
import de.jalmetix.main.XLContentLogin;
import de.jalmetix.main.XLContentRegistration;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ChangeDataResult;
import de.jalmetix.scarpedAPI.LoggedInState;
import de.jalmetix.scarpedAPI.LoginResult;
import de.jalmetix.scarpedAPI.RegistrationResult;
import de.jalmetix.scarpedAPI.XLContentRequestCallback;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.AESCrypt;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The community login, the registration and the profile with its logout, reached from
 * the root menu. The community server answers through the engine's account requests (given by each
 * test); without it the engine ends every account request with its network failure.
 */
@RunWith(HostRunner.class)
public class AccountJobsTest {

    /** The program's community entry from the root menu. */
    private static Activity openCommunity() {
        // Starts the program at its root screen and fires the community quick link; the activity
        // returned is whichever screen that link opened, which is the login or the profile options
        // depending on the server's state.
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionCommunity);
        return ProgramStart.next(root);
    }

    /**
     * Sets the text straight on the field, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String latestDialogMessage() {
        // Dialogs are posted to the main looper, so it is drained first; without this the latest
        // dialog could be an older one or none.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog was ever shown; otherwise the text of the tvMessage view
        // inside the dialog's own layout.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString();
    }

    /** A user who logged in on an earlier run: the program remembers the account in its prefs. */
    private static void rememberEarlierLogin() {
        // commit writes synchronously, so the keys are in place before the program reads them at
        // its start.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("LAST_LOGGED_IN_UID", 4711)
                .putString("LOGIN_USERNAME", "anna")
                .putString("LOGIN_EMAIL", "anna@example.org")
                .commit();
    }

    /**
     * The community server, reached through the engine: it knows anna (password secret12) and her
     * profile, which it tells while she is logged in, changes on request and answers each request.
     */
    private static Map<String, Object> communityServer(LoggedInState initially) {
        // A one-element array, because the lambdas can only capture effectively final locals but
        // the login answer must change the state.
        LoggedInState[] state = {initially};
        // Copied into a HashMap because Map.of is immutable and the profile-change answer writes
        // into it.
        Map<String, Object> anna = new HashMap<>(Map.of("UID", 4711L, "Username", "anna", "FirstName", "Anna",
                "LastName", "Berg", "Email", "anna@example.org", "Sex", 2, "Age", 34, "Height", 170, "Weight", 60));
        // Each profile field gets its own getLoggedIn answer. While logged in it returns anna's
        // value; otherwise it returns an empty value of the same kind, "" for strings, 0L for the
        // Long UID and 0 for the ints. The (Object) casts stop the conditional from promoting 0 to
        // long, which would hand Long zeros to the int fields.
        anna.keySet().forEach(field -> Engine.answer("BaseServerRequests_getLoggedIn" + field, a -> state[0] == LoggedInState.LoggedIn
                ? anna.get(field) : anna.get(field) instanceof String ? "" : anna.get(field) instanceof Long ? (Object) 0L : (Object) 0));
        // Reports the current state, which a successful login can change.
        Engine.answer("BaseServerRequests_loggedIn__SWIG_1", a -> state[0].swigValue());
        Engine.answer("BaseServerRequests_loginAsync", a -> {
            // In these answers the callback arrives at index 3 and the user name and password at 4
            // and 5.
            boolean known = "anna".equals(a[4]) && "secret12".equals(a[5]);
            // A wrong pair leaves the state as it was, so a refused login never logs anyone out.
            state[0] = known ? LoggedInState.LoggedIn : state[0];
            ((XLContentRequestCallback) a[3]).onLoginResult(known ? LoginResult.LOGIN_OKAY : LoginResult.WRONG_USERNAME_PASSWORD_COMBINATION);
            return null;
        });
        // The callback reports success every time; nothing here validates the new data.
        Engine.answer("BaseServerRequests_changeProfileDataAsync__SWIG_0", a -> {
            // Argument order from index 4: Username 4, Email 5, FirstName 6, LastName 7, Password
            // 8, CurrentPassword 9, Sex 10, Age 11, Weight 12, Height 13. The two password keys
            // are added to the map but get no getLoggedIn answer, because those answers were
            // registered for the original keys only.
            List<String> fields = Arrays.asList("Username", "Email", "FirstName", "LastName", "Password", "CurrentPassword", "Sex", "Age", "Weight", "Height");
            for (int i = 0; i < fields.size(); i++)
                anna.put(fields.get(i), a[4 + i]);
            ((XLContentRequestCallback) a[3]).onChangeProfileDataResult(ChangeDataResult.CHANGE_DATA_OKAY);
            return null;
        });
        // The live map, so a test can check afterwards what the profile change wrote.
        return anna;
    }

    /** A wrong password is refused and forgotten; the right one shows the server's profile. */
    @Test
    public void loginRefusesAWrongPasswordAndWithTheRightOneShowsTheProfile() {
        communityServer(LoggedInState.NotLoggedIn);
        Activity login = openCommunity();
        type(login, R.id.username, "anna");
        // One transposed pair of digits makes the pair unknown to the server answer.
        type(login, R.id.password, "secret21");
        login.findViewById(R.id.ButtonLogIn).performClick();

        assertEquals("LogInFailedWrongUsernamePW", latestDialogMessage());
        // A failed login must not store the user name in the preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(login).contains("LOGIN_USERNAME"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.grpLogin).getVisibility());
        // The button is enabled again so the user can retry.
        assertTrue(login.findViewById(R.id.ButtonLogIn).isEnabled());

        type(login, R.id.password, "secret12");
        login.findViewById(R.id.ButtonLogIn).performClick();
        // Lets the posted success callback update the screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, login.findViewById(R.id.grpLogin).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.grpProfileOptions).getVisibility());
        // Shown as first name plus last name.
        assertEquals("Anna Berg", ((TextView) login.findViewById(R.id.tvUserName)).getText().toString());
        // The UID and the mail come from the server's getLoggedIn answers after the login.
        assertEquals(4711L, PreferenceManager.getDefaultSharedPreferences(login).getLong("LAST_LOGGED_IN_UID", 0));
        assertEquals("anna@example.org", PreferenceManager.getDefaultSharedPreferences(login).getString("LOGIN_EMAIL", ""));
    }

    /** At the start, a remembered user the server says is not logged in is logged in again with her stored pair. */
    @Test
    public void startLogsTheRememberedUserInAgainWhenTheServerSaysSheIsNotLoggedIn() throws Exception {
        // the device's id, with which the program encrypts the password it stores
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // The remembered account plus the encrypted password below are what the start-up re-login
        // reads.
        rememberEarlierLogin();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("LOGIN_PASSWORD", AESCrypt.encrypt("secret12")).commit();
        // The server's async check says nobody is logged in, which is what triggers the re-login.
        Engine.answer("BaseServerRequests_loggedInAsync", a -> {
            ((XLContentRequestCallback) a[3]).onLoggedInResult(LoggedInState.NotLoggedIn);
            return null;
        });
        List<String> logins = new ArrayList<>();
        Engine.answer("BaseServerRequests_loginAsync", a -> {
            // Records each login attempt as name/password, in the form it reached the server.
            logins.add(a[4] + "/" + a[5]);
            ((XLContentRequestCallback) a[3]).onLoginResult(LoginResult.LOGIN_OKAY);
            return null;
        });

        ProgramStart.start();

        // Exactly one login, carrying the decrypted stored password.
        assertEquals(List.of("anna/secret12"), logins);
    }

    /** The form goes to the server as typed; registered, the screen says so. */
    @Test
    public void registrationSendsTheFormAndShowsTheSuccess() {
        // A holder so the lambda can hand the arguments it received back to the test.
        Object[][] sent = {null};
        Engine.answer("BaseServerRequests_registerUserAsync__SWIG_0", a -> {
            // Keeps the whole argument array; the form values start at index 4.
            sent[0] = a;
            ((XLContentRequestCallback) a[3]).onRegistrationResult(RegistrationResult.REGISTRATION_OKAY);
            return null;
        });
        Activity login = openCommunity();
        login.findViewById(R.id.ButtonRegister).performClick();
        // The register button opens a new screen rather than switching views in place.
        Activity registration = ProgramStart.next(login);
        assertTrue(registration instanceof XLContentRegistration);

        type(registration, R.id.username, "anna");
        type(registration, R.id.eMail, "anna@example.org");
        type(registration, R.id.firstName, "Anna");
        type(registration, R.id.lastName, "Berg");
        type(registration, R.id.password, "Gipfel2024");
        type(registration, R.id.repeat_password, "Gipfel2024");
        type(registration, R.id.etAge, "34");
        type(registration, R.id.etHeight, "170");
        type(registration, R.id.etWeight, "60");
        registration.findViewById(R.id.ButtonRegister).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // name, password, mail, first and last name, sex (undefined), age, weight, height
        assertEquals(Arrays.asList("anna", "Gipfel2024", "anna@example.org", "Anna", "Berg", 0, 34, 60, 170),
                Arrays.asList(sent[0]).subList(4, 13));
        // On success the form group is hidden and the success group is shown.
        assertEquals(View.GONE, registration.findViewById(R.id.grpRegistrationViews).getVisibility());
        assertEquals(View.VISIBLE, registration.findViewById(R.id.grpRegistrationSuccessful).getVisibility());
    }

    @Test
    public void registrationRefusesInvalidInputWithoutSendingIt() {
        Activity login = openCommunity();
        login.findViewById(R.id.ButtonRegister).performClick();
        Activity registration = ProgramStart.next(login);
        type(registration, R.id.username, "anna");
        type(registration, R.id.firstName, "Anna");
        type(registration, R.id.lastName, "Berg");

        // A mail without @ is refused before the passwords are checked.
        type(registration, R.id.eMail, "anna.example.org");
        type(registration, R.id.password, "Gipfel2024");
        type(registration, R.id.repeat_password, "Gipfel2024");
        registration.findViewById(R.id.ButtonRegister).performClick();
        assertEquals("PleaseEnterValidMailAddress", latestDialogMessage());

        type(registration, R.id.eMail, "anna@example.org");
        // With the mail fixed, the differing repeat is the next check to fail.
        type(registration, R.id.repeat_password, "Gipfel2025");
        registration.findViewById(R.id.ButtonRegister).performClick();
        assertEquals("repeatPasswordDoesNotMatch", latestDialogMessage());

        // Even a matching pair can still be refused by the password rule.
        type(registration, R.id.password, "myANNA12");
        type(registration, R.id.repeat_password, "myANNA12");
        registration.findViewById(R.id.ButtonRegister).performClick();
        assertEquals("registration_password_not_secure", latestDialogMessage());
    }

    /**
     * The profile of the logged-in user opens for editing, filled from the server; a
     * malformed mail is refused, the corrected change goes to the server and comes back stored.
     */
    @Test
    public void profileOpensWithTheServersDataAndItsChangeIsSentAndStored() {
        // Logged in from the start, so the community entry opens straight on the profile options.
        Map<String, Object> anna = communityServer(LoggedInState.LoggedIn);
        Activity community = openCommunity();
        assertEquals(View.VISIBLE, community.findViewById(R.id.grpProfileOptions).getVisibility());

        ((RMLoginActivity) community).actionEditProfile(null);
        Activity edit = ProgramStart.next(community);
        assertTrue(edit instanceof RMMyProfileEditData);
        // The editor stays open once its data has loaded from the server answers.
        assertFalse(edit.isFinishing());
        assertEquals("anna", ((EditText) edit.findViewById(R.id.etUserName)).getText().toString());
        assertEquals("Berg", ((EditText) edit.findViewById(R.id.etLastName)).getText().toString());
        // The numeric fields show the int values as text: 170, 60.
        assertEquals("170", ((EditText) edit.findViewById(R.id.etHeight)).getText().toString());
        assertEquals("60", ((EditText) edit.findViewById(R.id.etWeight)).getText().toString());

        // The mail check fails before anything is sent, so the server map keeps the old mail.
        type(edit, R.id.etEmail, "anna(at)example.org");
        ((RMMyProfileEditData) edit).actionSave(null);
        assertEquals("registration_invalid_email_message", latestDialogMessage());
        assertEquals("anna@example.org", anna.get("Email"));

        type(edit, R.id.etEmail, "anna.berg@example.org");
        // Changes the weight alongside the corrected mail.
        type(edit, R.id.etWeight, "58");
        ((RMMyProfileEditData) edit).actionSave(null);

        assertEquals("profile_data_changed_message", latestDialogMessage());
        // The weight arrives as the int 58, while height and sex, left untouched, go back
        // unchanged as 170 and 2.
        assertEquals(58, anna.get("Weight"));
        assertEquals(170, anna.get("Height"));
        assertEquals(2, anna.get("Sex"));
        // The local copy of the mail follows the change.
        assertEquals("anna.berg@example.org", PreferenceManager.getDefaultSharedPreferences(edit).getString("LOGIN_EMAIL", ""));
        // The progress bar is hidden again once the answer has arrived.
        assertEquals(View.GONE, edit.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void logoutAsksAndForgetsTheAccount() {
        // Only the preferences are set up; no server answers are needed for the logout.
        rememberEarlierLogin();
        Activity root = ProgramStart.start();
        // The logout quick link opens the login screen, which asks at once.
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionLogout);
        Activity logout = ProgramStart.next(root);
        assertTrue(logout instanceof XLContentLogin);

        assertEquals("LogoutQ", latestDialogMessage());
        // Confirms with the dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both remembered keys are removed and the screen closes.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(logout).contains("LAST_LOGGED_IN_UID"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(logout).contains("LOGIN_EMAIL"));
        assertTrue(logout.isFinishing());
    }
}
