package de.jalmetix.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.jalmetix.main.RMLoginActivity;
import de.jalmetix.main.RMMyProfileEditData;
import de.jalmetix.main.XLContentLogin;
import de.jalmetix.main.XLContentRegistration;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 52–54: the community login, the registration and the profile with its logout, reached from
 * the root menu. There is no community server here: the engine ends every account request with
 * its network failure, and the screens must take that answer.
 */
@RunWith(HostRunner.class)
public class AccountJobsTest {

    /** The program's community entry from the root menu. */
    private static Activity openCommunity() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionCommunity);
        return ProgramStart.next(root);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String latestDialogMessage() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString();
    }

    /** A user who logged in on an earlier run: the program remembers the account in its prefs. */
    private static void rememberEarlierLogin() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("LAST_LOGGED_IN_UID", 4711)
                .putString("LOGIN_USERNAME", "anna")
                .putString("LOGIN_EMAIL", "anna@example.org")
                .commit();
    }

    @Test
    public void loginSendsTheCredentialsAndShowsTheServersFailure() {
        Activity login = openCommunity();
        assertTrue(login instanceof RMLoginActivity);
        assertEquals(View.VISIBLE, login.findViewById(R.id.grpLogin).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.grpProfileOptions).getVisibility());

        type(login, R.id.username, "anna");
        type(login, R.id.password, "secret12");
        login.findViewById(R.id.ButtonLogIn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the user name is kept for the next start, the password not in plain text
        assertEquals("anna", PreferenceManager.getDefaultSharedPreferences(login).getString("LOGIN_USERNAME", ""));
        assertNotEquals("secret12", PreferenceManager.getDefaultSharedPreferences(login).getString("LOGIN_PASSWORD", ""));
        // the request ended: the login form is usable again and tells the failure
        assertEquals("LogInFailed", ((TextView) login.findViewById(R.id.TextLoginResult)).getText().toString());
        assertTrue(login.findViewById(R.id.ButtonLogIn).isEnabled());
        assertEquals(View.GONE, login.findViewById(R.id.progressBarLogin).getVisibility());
    }

    @Test
    public void registrationFromTheLoginScreenSendsTheFormAndTakesTheFailure() {
        Activity login = openCommunity();
        login.findViewById(R.id.ButtonRegister).performClick();
        Activity registration = ProgramStart.next(login);
        assertTrue(registration instanceof XLContentRegistration);

        type(registration, R.id.username, "anna");
        type(registration, R.id.eMail, "anna@example.org");
        type(registration, R.id.firstName, "Anna");
        type(registration, R.id.lastName, "Berg");
        type(registration, R.id.password, "Gipfel2024");
        type(registration, R.id.repeat_password, "Gipfel2024");
        registration.findViewById(R.id.ButtonRegister).performClick();

        assertEquals("RegistrationFailed", latestDialogMessage());
        // the form stays, its button usable again for another try
        assertEquals(View.VISIBLE, registration.findViewById(R.id.grpRegistrationViews).getVisibility());
        assertEquals(View.GONE, registration.findViewById(R.id.grpRegistrationSuccessful).getVisibility());
        assertTrue(registration.findViewById(R.id.ButtonRegister).isEnabled());
    }

    @Test
    public void registrationRefusesInvalidInputWithoutSendingIt() {
        Activity login = openCommunity();
        login.findViewById(R.id.ButtonRegister).performClick();
        Activity registration = ProgramStart.next(login);
        type(registration, R.id.username, "anna");
        type(registration, R.id.firstName, "Anna");
        type(registration, R.id.lastName, "Berg");

        type(registration, R.id.eMail, "anna.example.org");
        type(registration, R.id.password, "Gipfel2024");
        type(registration, R.id.repeat_password, "Gipfel2024");
        registration.findViewById(R.id.ButtonRegister).performClick();
        assertEquals("PleaseEnterValidMailAddress", latestDialogMessage());

        type(registration, R.id.eMail, "anna@example.org");
        type(registration, R.id.repeat_password, "Gipfel2025");
        registration.findViewById(R.id.ButtonRegister).performClick();
        assertEquals("repeatPasswordDoesNotMatch", latestDialogMessage());

        type(registration, R.id.password, "myANNA12");
        type(registration, R.id.repeat_password, "myANNA12");
        registration.findViewById(R.id.ButtonRegister).performClick();
        assertEquals("registration_password_not_secure", latestDialogMessage());
    }

    @Test
    public void profileOfAnEarlierLoginOpensForEditingAndItsChangeTakesTheFailure() {
        rememberEarlierLogin();
        Activity community = openCommunity();
        assertEquals(View.VISIBLE, community.findViewById(R.id.grpProfileOptions).getVisibility());
        assertEquals(View.GONE, community.findViewById(R.id.grpLogin).getVisibility());

        ((RMLoginActivity) community).actionEditProfile(null);
        Activity edit = ProgramStart.next(community);
        assertTrue(edit instanceof RMMyProfileEditData);
        assertFalse(edit.isFinishing());
        assertEquals("anna", ((EditText) edit.findViewById(R.id.etUserName)).getText().toString());
        assertEquals("anna@example.org", ((EditText) edit.findViewById(R.id.etEmail)).getText().toString());

        type(edit, R.id.etEmail, "anna(at)example.org");
        ((RMMyProfileEditData) edit).actionSave(null);
        assertEquals("registration_invalid_email_message", latestDialogMessage());

        type(edit, R.id.etEmail, "anna@example.org");
        type(edit, R.id.etFirstName, "Anna");
        ((RMMyProfileEditData) edit).actionSave(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, edit.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void logoutAsksAndForgetsTheAccount() {
        rememberEarlierLogin();
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionLogout);
        Activity logout = ProgramStart.next(root);
        assertTrue(logout instanceof XLContentLogin);

        assertEquals("LogoutQ", latestDialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PreferenceManager.getDefaultSharedPreferences(logout).contains("LAST_LOGGED_IN_UID"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(logout).contains("LOGIN_EMAIL"));
        assertTrue(logout.isFinishing());
    }
}
