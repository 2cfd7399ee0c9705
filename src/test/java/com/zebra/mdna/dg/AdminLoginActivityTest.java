/*
 * Tests sign-in through the home screen's menu against Firebase auth and Firestore. setUp makes
 * sure the admin account and its user document exist, signs out and resets the static signed-in
 * role. submit opens the login screen from the menu's intent, fills in the fields and clicks
 * submit, then runs the main looper so sign-in and the role lookup finish. Checks read the static
 * role, the error text view and the activity started next. FirebaseApp and the role are
 * process-wide, so each test relies on setUp restoring a known state.
 */
package com.zebra.mdna.dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import app.backend.BackendServer;
import app.util.AppConstants3;
import app.util.RoleChangeController;
import app.util.SessionTimeoutManager;
import app.util.UserRoleWatcher;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** J3: login from the home screen's menu, the role from the user's document, logout and the session timeout. */
@RunWith(RobolectricTestRunner.class)
public class AdminLoginActivityTest {
    /**
     * Every test except accountWithoutRoleIsSignedOutAgain signs in with this account; setUp gives
     * its user document the admin role label.
     */
    private static final String EMAIL = "admin@site.test";

    @Before
    public void setUp() throws Exception {
        // Initialise only once per process, because a second initializeApp for the default app
        // throws.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("login").build());
        }
        // The Firebase app (and its accounts) outlives a test class: another class may have made it first
        try {
            FirebaseAuth.getInstance().createAccount(EMAIL, "secret1");
        } catch (FirebaseAuthUserCollisionException madeBefore) {
        }
        // The role is stored as the label at ROLE_ADMIN's index in ROLE_LABELS, not as a number.
        FirebaseFirestore.getInstance().collection(UserRoleWatcher.USERS).document(EMAIL).set(Collections.singletonMap(
                UserRoleWatcher.ROLE, UserRoleWatcher.ROLE_LABELS[AdminLoginActivity.ROLE_ADMIN]));
        // Sign out and clear the static role so no test starts out signed in from the previous
        // one.
        FirebaseAuth.getInstance().signOut();
        AdminLoginActivity.setSignedInUserRole(0);
        // Runs whatever these calls queued on the main looper before the test begins.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity home() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        // Starts the home screen from a launcher intent; setup() takes it through create, start
        // and resume.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Opens the login screen the way the home screen's menu does and submits the given credentials. */
    private static AdminLoginActivity submit(String email, String password) {
        MainActivity main = home();
        shadowOf(main).clickMenuItem(R.id.signin);
        // The menu click only records an intent. After checking that it targets
        // AdminLoginActivity, the test builds the login activity from that intent itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AdminLoginActivity.class.getName(), next.getComponent().getClassName());
        AdminLoginActivity login = Robolectric.buildActivity(AdminLoginActivity.class, next).setup().get();
        ((TextView) login.findViewById(R.id.userName)).setText(email);
        ((TextView) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.btnSubmit).performClick();
        // Sign-in results are read only after the looper has been idled.
        idle();
        return login;
    }

    private static String status(AdminLoginActivity login) {
        return ((TextView) login.findViewById(R.id.txtErrorMessage)).getText().toString();
    }

    private static void assertBackHome(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents without a component are skipped, and the first one with a component must be the
        // home screen.
        while (next != null && next.getComponent() == null) { // a settings screen the app asked for (permissions)
            next = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK makes the home screen replace the back stack, so Back does not return to the
        // login screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void knownAccountSignsInWithItsRoleAndReturnsHome() {
        AdminLoginActivity login = submit(EMAIL, "secret1");
        // The role number is taken from the label in the user's document.
        assertEquals(AdminLoginActivity.ROLE_ADMIN, AdminLoginActivity.getSignedInUserRole());
        assertBackHome(login);
        assertTrue(login.isFinishing());

        // A changed role takes effect at once: the home screen starts again, with the manager's menu
        FirebaseFirestore.getInstance().collection(UserRoleWatcher.USERS).document(EMAIL).set(Collections.singletonMap(
                UserRoleWatcher.ROLE, UserRoleWatcher.ROLE_LABELS[AdminLoginActivity.ROLE_MANAGER]));
        idle();
        assertEquals(AdminLoginActivity.ROLE_MANAGER, AdminLoginActivity.getSignedInUserRole());
        // The login activity records another start of the home screen, this time set off by the
        // role change.
        assertBackHome(login);
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        AdminLoginActivity login = submit(EMAIL, "wrong");
        // The failure text only has to begin with the login-failed string; anything after it is
        // not checked.
        assertTrue(status(login).startsWith(login.getString(R.string.login_failed_exclamation)));
        assertEquals(0, AdminLoginActivity.getSignedInUserRole());

        // An empty password is refused with the empty-field message, and no user is left signed
        // in.
        login = submit(EMAIL, "");
        assertEquals(login.getString(R.string.login_empty_field), status(login));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void accountWithoutRoleIsSignedOutAgain() throws Exception {
        // This account has no user document, so it has no role.
        FirebaseAuth.getInstance().createAccount("user@site.test", "secret2");
        AdminLoginActivity login = submit("user@site.test", "secret2");
        assertEquals(login.getString(R.string.unauthorised_request), status(login));
        assertEquals(0, AdminLoginActivity.getSignedInUserRole());
        // Once the role is refused, the account is signed out again.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signOutAndSessionTimeoutReturnHome() {
        submit(EMAIL, "secret1");
        MainActivity main = home();
        // The sign-out item clears both the role and the Firebase user, then starts the home
        // screen.
        shadowOf(main).clickMenuItem(R.id.signout);
        idle();
        assertEquals(0, AdminLoginActivity.getSignedInUserRole());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertBackHome(main);

        submit(EMAIL, "secret1");
        main = home();
        // The 30-minute timer's task hands the timeout to the manager's handler
        SessionTimeoutManager.getHandler(SessionTimeoutManager.getInstance()).sendEmptyMessage(0);
        // The timeout clears the role at once and shows a dialog with the timeout message. Going
        // home waits for the dialog's positive button.
        idle();
        assertEquals(0, AdminLoginActivity.getSignedInUserRole());
        AlertDialog timeout = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.timeout_message), ((TextView) timeout.findViewById(android.R.id.message)).getText().toString());
        timeout.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertBackHome(main);
    }

    @Test
    public void roleWatcherTakesClearedPreferences() {
        // Cleared preferences reach their listeners with no key
        RoleChangeController roles = new RoleChangeController(RuntimeEnvironment.getApplication());
        try {
            // Passes if clearing every preference does not throw from the controller's listener.
            // commit returns true once the clear is written, and finally releases the controller
            // even if the assertion fails.
            assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit());
        } finally {
            roles.release();
        }
    }

    @Test
    public void forgottenPasswordIsSentToTheBackendAndItsAnswerShown() throws Exception {
        // The server closes when the try ends. The finally block resets the suffix to empty so
        // later tests do not use this server's url.
        try (BackendServer server = new BackendServer(null)) {
            AppConstants3.suffix = server.url() + "?"; // the backend's host, as MainActivityTest points it
            AdminLoginActivity login = Robolectric.buildActivity(AdminLoginActivity.class).setup().get();
            login.findViewById(R.id.forgotPassword).performClick();
            ((TextView) login.findViewById(R.id.valueEditText)).setText(EMAIL);
            login.findViewById(R.id.btnYes).performClick();
            // The answer arrives asynchronously, so the loop idles the looper and sleeps 20 ms, up
            // to 500 times (about 10 seconds), until a dialog appears.
            for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == null; i++) {
                idle();
                Thread.sleep(20);
            }
            // The server saw exactly one reset request, for the email that was entered.
            assertEquals(Collections.singletonList(EMAIL), server.passwordResets);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(AdminLoginActivity.isResetPending(login));
        } finally {
            AppConstants3.suffix = "";
        }
    }
}
