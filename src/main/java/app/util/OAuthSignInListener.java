/*
 * Forwards a successful Firebase OAuth sign-in to the view model. It passes along the provider id,
 * the signed-in user, the OAuth credential and whether the account is new. The flag given at
 * construction is passed through unchanged.
 */
package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.OAuthCredential;
import com.google.firebase.auth.OAuthProvider;

public class OAuthSignInListener
        implements OnSuccessListener<AuthResult> {

    public final ProviderSignInViewModel callback;
    public final boolean newUserFlag;
    public final OAuthProvider provider;

    public OAuthSignInListener(final ProviderSignInViewModel callback,
            boolean newUserFlag, final OAuthProvider provider) {
        this.callback = callback;
        this.newUserFlag = newUserFlag;
        this.provider = provider;
    }

    @Override
    public void onSuccess(final AuthResult authResult) {
        // The credential must be an OAuthCredential for the cast to succeed, and
        // getAdditionalUserInfo must return non-null. Otherwise this call throws.
        callback.postOAuthResponseDefault(newUserFlag, provider.getProviderId(),
                authResult.getUser(), (OAuthCredential) authResult.getCredential(),
                authResult.getAdditionalUserInfo().isNewUser());
    }

}
