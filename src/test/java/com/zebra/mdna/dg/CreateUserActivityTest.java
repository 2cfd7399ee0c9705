package com.zebra.mdna.dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

import app.util.CreateUserPresenter;
import app.util.UserRoleWatcher;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.CallableHandlers;
import com.google.firebase.functions.FirebaseFunctions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J7: a signed-in admin opens create user from the home screen's menu; the form is checked; the user can sign in. */
@RunWith(RobolectricTestRunner.class)
public class CreateUserActivityTest {

    /**
     * Types the three fields and presses Submit, then runs the main looper so the resulting toast
     * exists before the caller reads it.
     */
    private static void fill(CreateUserActivity screen, String user, String password, String confirmation) {
        ((EditText) screen.findViewById(R.id.edtUserName)).setText(user);
        ((EditText) screen.findViewById(R.id.edtPassword)).setText(password);
        ((EditText) screen.findViewById(R.id.edtConfirmPassword)).setText(confirmation);
        screen.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adminCreatesAUserWhoCanThenSignIn() {
        // Another test class in the same process may already have set up the default app, and
        // initializing it a second time would throw.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("users").build());
        }
        // The callable creates the account and writes a user document holding the chosen role,
        // which the later sign-in depends on.
        FirebaseFunctions.getInstance().register(CreateUserPresenter.FUNCTION, CallableHandlers.createUser(FirebaseAuth.getInstance(),
                FirebaseFirestore.getInstance().collection(UserRoleWatcher.USERS), CreateUserPresenter.EMAIL,
                CreateUserPresenter.PASSWORD, UserRoleWatcher.ROLE));
        // The home screen reads this static role when it is built.
        AdminLoginActivity.setSignedInUserRole(AdminLoginActivity.ROLE_ADMIN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.create_user);
        // The click only records the start request, so the form screen is built from that recorded
        // intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateUserActivity.class.getName(), next.getComponent().getClassName());
        // Gives the active network a validated capability before the form screen is created.
        MainActivityTest.online();
        CreateUserActivity screen = Robolectric.buildActivity(CreateUserActivity.class, next).setup().get();
        ((RadioGroup) screen.findViewById(R.id.rgUserRole)).check(R.id.roleManager);

        // The passwords match here, so only the empty name can trigger the toast.
        fill(screen, "", "secret2", "secret2");
        assertEquals(screen.getString(R.string.login_empty_field), ShadowToast.getTextOfLatestToast());
        // The name is valid here, so only the differing confirmation can trigger the toast.
        fill(screen, "manager@site.test", "secret2", "secret3");
        assertEquals(screen.getString(R.string.passwords_do_not_match), ShadowToast.getTextOfLatestToast());

        // Both checks pass, so the registered callable runs, the success toast shows and the
        // screen finishes.
        fill(screen, "manager@site.test", "secret2", "secret2");
        assertEquals(screen.getString(R.string.user_created), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // The new user signs in on the login screen with the role it was given
        AdminLoginActivity.setSignedInUserRole(0);
        AdminLoginActivity login = Robolectric.buildActivity(AdminLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userName)).setText("manager@site.test");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("secret2");
        login.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected role is the manager radio button checked before the first submit.
        assertEquals(AdminLoginActivity.ROLE_MANAGER, AdminLoginActivity.getSignedInUserRole());
        // Cleared so that later test classes do not start out signed in.
        AdminLoginActivity.setSignedInUserRole(0);
    }
}
