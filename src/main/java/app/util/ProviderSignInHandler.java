package app.util;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.OAuthProvider;

/**
 * Failure of linking a provider to the anonymous user: when another account holds the
 * provider's credential, looks up that account's configured providers (see
 * {@link ProviderListListener}); any other failure is the sign-in's result.
 */
public class ProviderSignInHandler implements OnFailureListener {
    public final ProviderSignInViewModel viewModel;
    public final FirebaseAuth auth;
    public final AuthConfig flowParams;
    public final OAuthProvider provider;

    public ProviderSignInHandler(ProviderSignInViewModel viewModel, FirebaseAuth auth, AuthConfig flowParams,
            OAuthProvider provider) {
        this.viewModel = viewModel;
        this.auth = auth;
        this.flowParams = flowParams;
        this.provider = provider;
    }

    @Override
    public void onFailure(Exception e) {
        if (!(e instanceof FirebaseAuthUserCollisionException)) {
            viewModel.postValue(Result2.failure(e));
            return;
        }
        FirebaseAuthUserCollisionException collision = (FirebaseAuthUserCollisionException) e;
        auth.fetchSignInMethodsForEmail(collision.getEmail())
                .continueWithTask(new SignInMethodsContinuation(flowParams))
                .addOnSuccessListener(new ProviderListListener(this, collision.getUpdatedCredential(), collision.getEmail()))
                .addOnFailureListener(failure -> viewModel.postValue(Result2.failure(failure)));
    }
}
