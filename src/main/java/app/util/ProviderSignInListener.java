/*
 * Handles a successful Firebase sign-in through an OAuth provider by passing the result to the
 * view model. It passes the linking flag and provider id given at construction, the signed-in
 * user, the credential cast to OAuthCredential, and whether the account is new.
 */
package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.OAuthCredential;
import com.google.firebase.auth.OAuthProvider;

public class ProviderSignInListener implements OnSuccessListener<AuthResult>{
    public final ProviderSignInViewModel callback;
    public final boolean linking;
    public final OAuthProvider provider;

    public ProviderSignInListener(ProviderSignInViewModel callback,boolean linking, OAuthProvider provider){
        this.callback = callback;
        this.linking = linking;
        this.provider = provider;
    }


    @Override
    public void onSuccess(final AuthResult authResult){ 
        this.callback.postOAuthResponseDefault(
            this.linking,
            this.provider.getProviderId(),
            authResult.getUser(),
            (OAuthCredential) authResult.getCredential(),
            authResult.getAdditionalUserInfo().isNewUser()
        );
    }
   
}
