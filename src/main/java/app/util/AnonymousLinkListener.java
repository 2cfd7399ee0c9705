package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.OAuthCredential;
import com.google.firebase.auth.OAuthProvider;

/**
 * The provider was linked to the anonymous user: the sign-in succeeds with the provider's user,
 * without a credential left to link.
 */
public class AnonymousLinkListener implements OnSuccessListener<AuthResult> {
    public final ProviderSignInViewModel callback;
    public final boolean fillMissing;
    public final OAuthProvider provider;

    public AnonymousLinkListener(ProviderSignInViewModel callback, boolean fillMissing, OAuthProvider provider) {
        this.callback = callback;
        this.fillMissing = fillMissing;
        this.provider = provider;
    }

    @Override
    public void onSuccess(AuthResult authResult) {
        callback.postOAuthResponse(fillMissing, provider.getProviderId(), authResult.getUser(),
                (OAuthCredential) authResult.getCredential(), authResult.getAdditionalUserInfo().isNewUser(), false);
    }
}
