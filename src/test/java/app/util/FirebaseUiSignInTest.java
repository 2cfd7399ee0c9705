/*
 * Exercises the sign-in layer under Robolectric: a handler that signs in with a provider response
 * only when its email matches the pending one, conversion of failed responses to the FirebaseUI
 * library's IdpResponse, filtering of an account's sign-in methods down to configured providers,
 * Google and generic OAuth provider setup, and Facebook login outcomes. Each test reads the
 * handler's observable result value, which moves from LOADING to SUCCESS or FAILURE. Firebase work
 * finishes only after the main looper is idled, and a FirebaseApp must exist before a handler that
 * uses Firebase Auth is created.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.Button;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.SignInMethodQueryResult;

import com.zebra.mdna.dg.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FirebaseUiSignInTest {

    /**
     * Builds a Google provider response for the given email, with a token derived from that email
     * so that two emails give distinguishable credentials.
     */
    private static IdpResponse googleResponse(String email) {
        return new AuthCredentialBuilder(new ItemBuilder2(GoogleAuthProvider.PROVIDER_ID, email).build())
                .withIdToken("token-of-" + email).build();
    }

    @Test
    public void providerSignInRefusesAnotherEmailThanTheExpectedOneAndSignsInOtherwise() {
        Application app = RuntimeEnvironment.getApplication();
        // Initializes a default FirebaseApp only when none exists, since initializing the default
        // app twice in one process throws.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("signin").build());
        }
        SignInHandler handler = new SignInHandler(app);
        // Configures the handler with the FirebaseApp's name and an empty provider list.
        handler.init(new AuthConfig(FirebaseApp.getInstance().getName(), Collections.emptyList(),
                null, null, null, false, false));
        // Registers no pending credential, only the expected email that the next sign-in response
        // must carry.
        handler.setPendingCredential(null, "expected@example.com");
        // Signing in with a different email is refused at once, before any looper work, leaving a
        // FAILURE with code 6.
        handler.signIn(googleResponse("other@example.com"));
        Result2<IdpResponse> refused = handler.getResult().getValue();
        assertEquals(ResultStatus.FAILURE, refused.getStatus());
        assertEquals(6, ((CodedException4) refused.getError()).getCode());

        // With the matching email the sign-in starts, and the result stays LOADING until the auth
        // task completes.
        handler.signIn(googleResponse("expected@example.com"));
        assertEquals(ResultStatus.LOADING, handler.getResult().getValue().getStatus());
        // Idling the main looper runs the sign-in task's listeners, which post the final result.
        shadowOf(Looper.getMainLooper()).idle();
        Result2<IdpResponse> done = handler.getResult().getValue();
        assertEquals(ResultStatus.SUCCESS, done.getStatus());
        assertEquals("expected@example.com", done.getValue().getEmail());
        // The signed-in user comes from the provider credential, so it must not be anonymous.
        assertFalse(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        assertTrue(done.getValue().isSuccessful());
    }

    @Test
    public void failedResponseReachesTheLibraryAsItsError() {
        // A response built from a plain exception keeps that exception's message in the library
        // response.
        com.firebase.ui.auth.IdpResponse failed = IdpResponse.fromException(new Exception("offline")).toLibraryResponse();
        assertFalse(failed.isSuccessful());
        assertEquals("offline", failed.getError().getMessage());
        // A CredentialException carrying code 13, a provider and an email must come out as a
        // recoverable error with the same code.
        com.firebase.ui.auth.IdpResponse collision = IdpResponse.fromException(new CredentialException(13, "in use",
                GoogleAuthProvider.PROVIDER_ID, "a@example.com", null)).toLibraryResponse();
        assertEquals(13, collision.getError().getErrorCode());
        assertTrue(collision.isRecoverableErrorResponse());
    }

    /**
     * Builds a config with one empty-extras provider per configured id, fakes a query result
     * listing the given methods, and runs the continuation directly on an already completed task.
     */
    private static Task<List<String>> providersFor(List<String> configured, String... methods) {
        List<NamedBundle> providers = new java.util.ArrayList<>();
        for (String id : configured) {
            providers.add(new NamedBundle(id, new android.os.Bundle()));
        }
        AuthConfig config = new AuthConfig("app", providers, null, null, null, false, false);
        // The lambda works as SignInMethodQueryResult because that interface has a single abstract
        // method here.
        SignInMethodQueryResult query = () -> Arrays.asList(methods);
        return new SignInMethodsContinuation(config).then(Tasks.forResult(query));
    }

    @Test
    public void accountSignInMethodsMapToConfiguredProvidersOnly() {
        Task<List<String>> mapped = providersFor(Arrays.asList("google.com", "emailLink"),
                "google.com", "emailLink", "facebook.com");
        // facebook.com is dropped because it isn't configured, and the result lists emailLink
        // before google.com although the query listed them the other way round.
        assertEquals(Arrays.asList("emailLink", "google.com"), mapped.getResult());

        Task<List<String>> none = providersFor(Collections.singletonList("google.com"), "facebook.com");
        // When no listed method matches a configured provider, the task fails with code 3.
        assertEquals(3, ((CodedException4) none.getException()).getCode());
    }

    @Test
    public void googleSignInAsksForGoogleSignInActivityWithTheConfiguredOptions() {
        android.os.Bundle extras = new android.os.Bundle();
        // Puts the default Google sign-in options into the provider's extras.
        extras.putParcelable("", com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN);
        GoogleSignInProvider provider = new GoogleSignInProvider(RuntimeEnvironment.getApplication());
        provider.init(new PlaceholderInstance(new NamedBundle(GoogleAuthProvider.PROVIDER_ID, extras), "a@example.com"));
        // Starting sign-in does not sign in directly: the result is a FAILURE whose error is an
        // IntentRequest carrying the activity intent and request code 110.
        provider.startSignIn(null, null, GoogleAuthProvider.PROVIDER_ID);
        Result2<IdpResponse> result = provider.getResult().getValue();
        assertEquals(ResultStatus.FAILURE, result.getStatus());
        IntentRequest request = (IntentRequest) result.getError();
        assertEquals(110, request.getRequestCode());
        assertTrue(request.getIntent() != null);
    }

    @Test
    public void genericOAuthProvidersHandTheirButtonLayoutToThePicker() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), com.firebase.ui.auth.R.style.FirebaseUI));
        // Two generic OAuth provider builders, matched by index with the expected button layouts
        // below.
        BundleBuilder3[] providers = {new WireError(), new DefaultChannel()};
        int[] layouts = {R.layout.success, ResourceIds.defaultChannel};
        for (int i = 0; i < providers.length; i++) {
            Bundle extras = providers[i].build().extras;
            int layout = 0;
            // The layout id is taken from whichever extra holds an Integer; with several, the last
            // one read wins, and with none it stays 0.
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof Integer) layout = extras.getInt(key);
            }
            assertEquals(layouts[i], layout);
            // The layout must inflate under the FirebaseUI theme to a Button.
            assertTrue(inflater.inflate(layout, null) instanceof Button);
        }
    }

    @Test
    public void facebookLoginOutcomesBecomeTheSignInResult() {
        FacebookSignInHandler handler = new FacebookSignInHandler(RuntimeEnvironment.getApplication());
        handler.init(new NamedBundle("facebook.com", new Bundle()));
        // A cancelled Facebook login becomes a CancelledException error.
        handler.facebookCallback.onCancel();
        assertTrue(handler.getResult().getValue().getError() instanceof CancelledException);
        // A Facebook error becomes a coded error with code 4.
        handler.facebookCallback.onError(new com.facebook.FacebookException("denied"));
        assertEquals(4, ((CodedException4) handler.getResult().getValue().getError()).getCode());
        // a login is pending while its profile is asked for; that request fails here
        handler.facebookCallback.onSuccess(new com.facebook.login.LoginResult(new com.facebook.AccessToken("t")));
        assertEquals(ResultStatus.LOADING, handler.getResult().getValue().getStatus());
        // Idling lets the profile request run; it fails under Robolectric, and the result becomes
        // code 4.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((CodedException4) handler.getResult().getValue().getError()).getCode());
    }
}
