/*
 * Forwards a Firebase sign-in success: onSuccess passes the stored handler, the stored IdpResponse
 * and the AuthResult to SignInHandler.deliverSuccess.
 */
package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

public class AuthSuccessForwarder implements OnSuccessListener<AuthResult> {
    public final SignInHandler owner;

    public final IdpResponse callback;

    public AuthSuccessForwarder(final SignInHandler owner, final IdpResponse callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final AuthResult result) {
        SignInHandler.deliverSuccess(this.owner, this.callback, result);
    }
}
