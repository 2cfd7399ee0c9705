/*
 * Exercises the e-mail sign-up screens against a Firebase app named for this test: the password
 * sign-up form, and the address screen that decides between sign-in and sign-up. host builds a
 * helper activity whose flow parameters list one e-mail provider built from a parcel, and Host
 * records the user handed to onNewUser. Each test types into the fragment, clicks submit and idles
 * the main looper so the account work finishes. It then checks the field errors, the view model's
 * operation and the signed-in user.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.util.ExtraConstants;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.zebra.mdna.dg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmailSignUpTest {

    /**
     * Only onNewUser keeps what it receives; the other callbacks are stubs so the activity
     * satisfies both interfaces.
     */
    public static class Host extends HelperActivityBase implements MergeFailureListener, InputHost {
        IdpUser newUser;

        @Override
        public void onNewUser(IdpUser user) {
            newUser = user;
        }

        @Override
        public void onExistingEmailUser(IdpUser user) {
        }

        @Override
        public void onExistingIdpUser(IdpUser user) {
        }

        @Override
        public void onDeveloperFailure(Exception e) {
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.FirebaseUI_DefaultMaterialTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onMergeFailure(IdpResponse response) {
        }

        @Override
        public void showProgress(int message) {
        }

        @Override
        public void hideProgress() {
        }
    }

    private static Host host() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("sign-up").build();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, options);
        }
        // Created once per process under its own name, since initializing a name twice throws.
        if (FirebaseApp.getApps(app).stream().noneMatch(a -> a.getName().equals("sign-up"))) {
            FirebaseApp.initializeApp(app, options, "sign-up");
        }
        // The e-mail provider, under the id the fragment looks it up by (a hidden string).
        Parcel parcel = Parcel.obtain();
        // Written as a string and then a bundle, for IdpConfig's creator to read back in that
        // order.
        parcel.writeString("");
        parcel.writeBundle(new Bundle());
        // Rewinds to the start; without this the creator would read from the end of the data just
        // written.
        parcel.setDataPosition(0);
        AuthUI.IdpConfig email = AuthUI.IdpConfig.CREATOR.createFromParcel(parcel);
        FlowParameters params = new FlowParameters("sign-up", Collections.singletonList(email),
                null, 0, 0, null, null, false, false, false, false, false, null, null, null);
        return Robolectric.buildActivity(Host.class,
                new Intent(app, Host.class).putExtra(ExtraConstants.FLOW_PARAMS, params)).setup().get();
    }

    @Test
    public void signUpChecksEachFieldThenCreatesTheAccount() {
        Host host = host();
        FirebaseApp signUpApp = FirebaseApp.getInstance("sign-up");
        // The user passed in prefills the address field, which the next assertion checks.
        EmailProviderFragment fragment = EmailProviderFragment.newInstance(
                new ItemBuilder2("password", "new@example.com").build());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("new@example.com", fragment.mEmailEditText.getText().toString());

        // A three-character password is rejected on its layout before any operation is started.
        fragment.mPasswordEditText.setText("abc");
        fragment.mSubmitButton.performClick();
        assertNotNull(fragment.mPasswordLayout.getError());
        assertNull(fragment.vm.getOperation().getValue());

        // With a name and a longer password the form passes. After idling, the new account is the
        // signed-in user of the sign-up app and carries the typed display name.
        fragment.mNameEditText.setText("New User");
        fragment.mPasswordEditText.setText("secret123");
        fragment.mSubmitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResultStatus.SUCCESS, fragment.vm.getOperation().getValue().getStatus());
        assertEquals("new@example.com", FirebaseAuth.getInstance(signUpApp).getCurrentUser().getEmail());
        assertEquals("New User", FirebaseAuth.getInstance(signUpApp).getCurrentUser().getDisplayName());
    }

    @Test
    public void emailScreenRefusesAnInvalidAddressAndTakesAnUnknownOneToSignUp() {
        Host host = host();
        TextInputFragment fragment = TextInputFragment.newInstance(null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // A malformed address is refused on the field and no operation is queued.
        fragment.inputField.setText("not an address");
        fragment.submitButton.performClick();
        assertNotNull(fragment.actionView.getError());
        assertNull(fragment.viewModel.getOperation().getValue());

        // An address with no account ends in onNewUser, which hands the typed address on for
        // sign-up.
        fragment.inputField.setText("nobody@example.com");
        fragment.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("nobody@example.com", host.newUser.getEmail());
    }
}
