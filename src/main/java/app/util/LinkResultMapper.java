package app.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/** The result of linking the pending credential, or the sign-in's own result when the link failed. */
public class LinkResultMapper implements Continuation<AuthResult, AuthResult> {
    public final LinkCredentialContinuation owner;
    public final AuthResult signInResult;

    public LinkResultMapper(LinkCredentialContinuation owner, AuthResult signInResult) {
        this.owner = owner;
        this.signInResult = signInResult;
    }

    @Override
    public AuthResult then(Task<AuthResult> task) {
        return task.isSuccessful() ? task.getResult() : signInResult;
    }
}
