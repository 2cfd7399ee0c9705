/*
 * Success callback for a Firebase sign-in task: it builds an IdpResponse from the result
 * credential's provider and the signed-in user's email, then hands that response and the raw
 * AuthResult to AuthActivity.onSignInSuccess.
 */
package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

public class AuthSuccessListener4 implements OnSuccessListener<AuthResult> {
    public final AuthActivity authActivity;

    public AuthSuccessListener4(AuthActivity authActivity) {
        this.authActivity = authActivity;
    }

    @Override
    public void onSuccess(AuthResult result) {
        IdpResponse response = new AuthCredentialBuilder(new ItemBuilder2(result.getCredential().getProvider(),
                result.getUser().getEmail()).build()).buildResponse();
        AuthActivity.onSignInSuccess(authActivity, response, result);
    }
}
