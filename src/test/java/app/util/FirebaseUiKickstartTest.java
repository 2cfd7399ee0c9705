/*
 * Tests the parts of the FirebaseUI sign-in start-up that turn task outcomes into view model
 * results: the saved-credential listener, provider link failures, credential collisions, e-mail
 * link checks, and the observer that finishes the kickoff activity. withAccount creates a known
 * password account on the default app and signs it out, so each test starts signed out with that
 * account existing. Failures are read back as the last result's error, cast to the type the code
 * under test is expected to produce, and compared by code.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.OAuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FirebaseUiKickstartTest {

    /**
     * A response built by subclassing, so a Credential can be fed to the listener without calling
     * the credentials API.
     */
    private static CredentialRequestResponse saved(String email, String password) {
        Credential credential = new Credential.Builder(email).setPassword(password).build();
        return new CredentialRequestResponse() {
            @Override
            public Credential getCredential() {
                return credential;
            }
        };
    }

    /** The auth of the app that the sign-in steps use (other tests may have set up the app anew). */
    private static FirebaseAuth auth() {
        return TaskCallback.of(FirebaseApp.getInstance().getName()).auth;
    }

    private static Application withAccount() {
        Application app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("kickstart").build());
        }
        // Account creation completes only when the main looper is idled; signing out afterwards
        // keeps the account but leaves no current user.
        auth().createUserWithEmailAndPassword("saved@example.com", "secret1");
        shadowOf(Looper.getMainLooper()).idle();
        auth().signOut();
        return app;
    }

    @Test
    public void savedCredentialSignsInAndAnyOtherOutcomeIsAFailure() {
        Application app = withAccount();
        AuthActivity model = new AuthActivity(app);
        model.init(new AuthConfig(FirebaseApp.getInstance().getName(), Collections.emptyList(),
                null, null, null, true, false));
        CredentialCompleteListener listener = new CredentialCompleteListener(model);

        // A saved address with a password signs in; the result is read after idling because
        // sign-in completes asynchronously.
        listener.onComplete(Tasks.forResult(saved("saved@example.com", "secret1")));
        shadowOf(Looper.getMainLooper()).idle();
        Result2<IdpResponse> signedIn = model.getResult().getValue();
        assertEquals(ResultStatus.SUCCESS, signedIn.getStatus());
        assertEquals("saved@example.com", signedIn.getValue().getEmail());

        // Without a password the error is set at once, with code 0, and no idling is needed.
        listener.onComplete(Tasks.forResult(saved("saved@example.com", null)));
        assertEquals(0, ((CodedException4) model.getResult().getValue().getError()).getCode());

        PendingIntent resolution = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // A resolvable failure becomes a PendingIntentRequest the activity can start, tagged with
        // request code 101.
        listener.onComplete(Tasks.forException(new ResolvableApiException(new Status(6, null, resolution))));
        assertEquals(101, ((PendingIntentRequest) model.getResult().getValue().getError()).getRequestCode());

        // A plain API failure with status 8 ends in the same code-0 error as the missing password.
        listener.onComplete(Tasks.forException(new ApiException(new Status(8))));
        assertEquals(0, ((CodedException4) model.getResult().getValue().getError()).getCode());
    }

    private static Exception linkFailure(ProviderSignInViewModel model, AuthConfig config, Exception e) {
        // The handler is constructed with this provider, and the test then calls onFailure
        // directly.
        OAuthProvider provider = OAuthProvider.newBuilder("github.com", auth()).build();
        new ProviderSignInHandler(model, auth(), config, provider).onFailure(e);
        shadowOf(Looper.getMainLooper()).idle();
        return model.getResult().getValue().getError();
    }

    @Test
    public void linkCollisionLooksUpTheAccountsProvidersAndOtherFailuresPassThrough() {
        ProviderSignInViewModel model = new ProviderSignInViewModel(withAccount());
        AuthConfig config = new AuthConfig(FirebaseApp.getInstance().getName(), Collections.singletonList(
                new NamedBundle("password", new android.os.Bundle())), null, null, null, false, true);
        // A collision naming an existing account comes back as a CredentialException with code 13
        // that carries that address.
        Exception collision = linkFailure(model, config, new FirebaseAuthUserCollisionException(
                "ERROR_CREDENTIAL_ALREADY_IN_USE", "in use", "saved@example.com", null));
        assertEquals(13, ((CredentialException) collision).getCode());
        assertEquals("saved@example.com", ((CredentialException) collision).getEmail());

        // When the address has no account, the code is 3 instead.
        Exception unknown = linkFailure(model, config, new FirebaseAuthUserCollisionException(
                "ERROR_CREDENTIAL_ALREADY_IN_USE", "in use", "nobody@example.com", null));
        assertEquals(3, ((CodedException4) unknown).getCode());

        // Failures other than collisions are handed to the result unchanged.
        Exception other = new IllegalStateException();
        assertEquals(other, linkFailure(model, config, other));
    }

    @Test
    public void aCollidingCredentialIsAMergeConflict() {
        Application app = withAccount();
        AuthCallbackHandler handler = new AuthCallbackHandler(app);
        AuthCredential held = EmailAuthProvider.getCredential("saved@example.com", "secret1");
        // The collision's credential comes back inside the StateHolder's response, with code 5.
        new AuthFailureListener(handler).onFailure(new FirebaseAuthUserCollisionException(
                "ERROR_CREDENTIAL_ALREADY_IN_USE", "in use", "saved@example.com", held));
        StateHolder conflict = (StateHolder) handler.getResult().getValue().getError();
        assertEquals(5, conflict.getCode());
        assertEquals(held, conflict.getResponse().getCredential());
    }

    private static int emailLinkFailure(String link) {
        // Each call makes a fresh handler, with the account checked again, and returns only the
        // error code for the processed link.
        EmailLinkSignInHandler handler = new EmailLinkSignInHandler(withAccount());
        handler.init(new AuthConfig(FirebaseApp.getInstance().getName(), Collections.emptyList(), null, null, link,
                false, false));
        handler.processEmailLink();
        return ((CodedException4) handler.getResult().getValue().getError()).getCode();
    }

    @Test
    public void emailLinkMustBeASignInLinkOpenedOnTheDeviceThatAskedForIt() {
        // A mode other than signIn gives 7; a continue URL with session id s1 and ui_sd=1 gives 8;
        // ui_sd=0 without a session id gives 7 again.
        assertEquals(7, emailLinkFailure("https://example.com/?mode=verifyEmail"));
        assertEquals(8, emailLinkFailure("https://example.com/?mode=signIn&oobCode=abc&continueUrl="
                + android.net.Uri.encode("https://example.com/?ui_sid=s1&ui_sd=1")));
        assertEquals(7, emailLinkFailure("https://example.com/?mode=signIn&oobCode=abc&continueUrl="
                + android.net.Uri.encode("https://example.com/?ui_sd=0")));
    }

    @Test
    public void emailAccountCollisionWithoutAConfiguredProviderFails() {
        FirebaseAuthViewModel model = new FirebaseAuthViewModel(withAccount());
        model.init(new AuthConfig(FirebaseApp.getInstance().getName(), Collections.singletonList(
                new NamedBundle("password", new android.os.Bundle())), null, null, null, false, false));
        // The collision names an address with no account, and the only configured provider is
        // password; the test expects code 0 after idling.
        AuthCollisionHandler handler = new AuthCollisionHandler(model, FirebaseAuthManager.getInstance(),
                "nobody@example.com", "secret2");
        handler.onFailure(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "in use",
                "nobody@example.com", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((CodedException4) model.getResult().getValue().getError()).getCode());

        Exception other = new IllegalStateException();
        // Failures that are not collisions pass straight through as the result's error.
        handler.onFailure(other);
        assertEquals(other, model.getResult().getValue().getError());
    }

    /**
     * Records the last progress message, with -1 marking that progress was hidden.
     */
    public static class Host extends HelperActivityBase {
        int progressMessage;

        @Override
        public void showProgress(int message) {
            progressMessage = message;
        }

        @Override
        public void hideProgress() {
            progressMessage = -1;
        }
    }

    @Test
    public void observerFinishesWithTheResultOrStartsTheScreenAFailureAsksFor() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Built without setup, so only its result and finishing state are read, not its screens.
        KickoffActivity kickoff = Robolectric.buildActivity(KickoffActivity.class).get();
        SignInResultCallback2 callback = new SignInResultCallback2(kickoff, host);

        // A pending result shows progress with the StringIds.stringId058 message.
        callback.onChanged(Result2.pending());
        assertEquals(StringIds.stringId058, host.progressMessage);

        Intent picker = new Intent(host, Host.class);
        // A failure carrying an IntentRequest hides progress and starts that intent for result
        // with code 105 from the host, leaving the kickoff activity running.
        callback.onChanged(Result2.failure(new IntentRequest(picker, 105)));
        assertEquals(-1, host.progressMessage);
        assertEquals(picker, shadowOf(host).getNextStartedActivityForResult().intent);
        assertFalse(kickoff.isFinishing());

        // A cancellation finishes the kickoff activity with RESULT_CANCELED and no result data.
        callback.onChanged(Result2.failure(new CancelledException()));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(kickoff).getResultCode());
        assertNull(shadowOf(kickoff).getResultIntent());
    }
}
