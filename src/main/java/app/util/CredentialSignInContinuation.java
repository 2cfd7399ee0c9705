/*
 * Turns a retrieved saved credential into a sign-in task. When the credential has no password, it
 * runs a silent Google sign-in for that account name and chains the result through
 * SignInContinuation. Otherwise it signs in with the email and password through the auth object
 * obtained from TaskCallback.getAuth. Both branches return a task, so callers chain on the outcome
 * the same way.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * A {@link Continuation} that accepts {@link CredentialRequestResponse} and returns a
 * {@link Task} containing an {@link AuthResult}.
 */
public class CredentialSignInContinuation implements Continuation<CredentialRequestResponse, Task<AuthResult>> {
    public final TaskCallback auth;
    public final Context context;
    public final GoogleSignInOptions signInOptions;

    public CredentialSignInContinuation(TaskCallback auth, Context context, GoogleSignInOptions signInOptions) {
        this.auth = auth;
        this.context = context;
        this.signInOptions = signInOptions;
    }

    @Override
    public Task<AuthResult> then(Task<CredentialRequestResponse> credentialRequest) {
        // Task.getResult throws when the credential request failed, so a failed request makes the
        // chained task fail before either sign-in branch runs.
        Credential credential = credentialRequest.getResult().getCredential();
        final String email = credential.getId();
        final String password = credential.getPassword();

        // A missing password indicates a Google account: sign in silently with Google.
        if (TextUtils.isEmpty(password)) {
            // TextUtils.isEmpty treats both null and an empty password as the Google case. The
            // configured options are copied with the account name pinned to the credential id, so
            // the silent sign-in targets only that account.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(signInOptions)
                    .setAccountName(email).build();
            GoogleSignInClient signInClient = GoogleSignIn.getClient(context, options);
            // SignInContinuation is given this instance and receives the silent sign-in task once
            // it completes.
            return signInClient.silentSignIn().continueWithTask(new SignInContinuation(this));
        }
        // Otherwise it is an email/password account.
        return TaskCallback.getAuth(auth).signInWithEmailAndPassword(email, password);
    }
}
