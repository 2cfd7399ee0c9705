/*
 * After a sign-in task finishes, links any credential still pending in the SignInHandler to the
 * signed-in user. If no credential is pending, it returns the original AuthResult as an already
 * completed task. Otherwise it returns the linking task, mapped through a LinkResultMapper that
 * receives this continuation and the original result.
 */
package app.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;

public class LinkCredentialContinuation implements Continuation<AuthResult, Task<AuthResult>> {

    public final SignInHandler credentialHolder;

    public LinkCredentialContinuation(SignInHandler credentialHolder) {
        this.credentialHolder = credentialHolder;
    }

    @Override
    public Task<AuthResult> then(Task<AuthResult> task) {
        // getResult rethrows the failure if the sign-in task did not succeed, so that failure
        // passes through this continuation.
        AuthResult authResult = task.getResult();
        if (SignInHandler.getPendingCredential(credentialHolder) == null) {
            return Tasks.forResult(authResult);
        }
        return authResult.getUser().linkWithCredential(SignInHandler.getPendingCredential(credentialHolder)).continueWith(new LinkResultMapper(this, authResult));
    }

}
