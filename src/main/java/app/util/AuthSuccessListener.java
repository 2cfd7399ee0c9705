/*
 * Success callback for a Firebase sign-in task that passes the AuthResult, together with the
 * stored SignInHandler and IdpResponse, to SignInHandler.onSignInSuccess, which does the actual
 * handling.
 */
package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

public class AuthSuccessListener implements OnSuccessListener<AuthResult> {
    public final SignInHandler owner; public final IdpResponse callback;

        public AuthSuccessListener(SignInHandler owner, IdpResponse callback)
        {
            this.owner = owner;
            this.callback = callback;
        }
        
        @Override
        public void onSuccess(AuthResult result)
        {
            	SignInHandler.onSignInSuccess(owner, callback, result);
        }
        
    }
