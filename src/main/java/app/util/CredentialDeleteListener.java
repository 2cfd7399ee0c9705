/*
 * Failure callback for a sign-in attempt made with a saved Credential: if Firebase reports the
 * user or the credential as invalid, it deletes that credential from the credentials client, then
 * reports the failure to AuthActivity in every case.
 */
package app.util;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;

public class CredentialDeleteListener implements OnFailureListener {
    public final AuthActivity authActivity;
    public final Credential credential;

    public CredentialDeleteListener(AuthActivity authActivity, Credential credential) {
        this.authActivity = authActivity;
        this.credential = credential;
    }

    @Override
    public void onFailure(Exception e) {
        // Only these two exception types cause deletion; any other failure leaves the stored
        // credential in place.
        if (e instanceof FirebaseAuthInvalidUserException ||
                e instanceof FirebaseAuthInvalidCredentialsException) {
            CredentialsHelper.getCredentialsClient(authActivity.getApplication()).delete(credential);
        }
        // Runs whether or not deletion happened, and does not wait for the delete call to finish.
        AuthActivity.onSignInFailure(authActivity);
    }
}
