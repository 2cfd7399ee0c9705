/*
 * Chains a completed Google sign-in into a Firebase sign-in. It takes the account's ID token,
 * builds a Google credential with no access token, and signs in with the auth object from host.
 */
package app.util;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GoogleAuthProvider;

public class SignInContinuation implements Continuation<GoogleSignInAccount, Task<AuthResult>> {
    public final CredentialSignInContinuation host;

    public SignInContinuation(CredentialSignInContinuation host) {
        this.host = host;
    }

    @Override
    public Task<AuthResult> then(Task<GoogleSignInAccount> googleTask) {
        // getResult throws if the Google task failed, so the failure ends the chain before any
        // Firebase call is made.
        AuthCredential authCredential = GoogleAuthProvider.getCredential( googleTask.getResult().getIdToken(), null);
        return TaskCallback.requireAuth(host.auth).
            signInWithCredential(authCredential);

    }
}
