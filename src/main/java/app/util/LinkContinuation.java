/*
 * Continuation run after a sign-in task: a failure passes through unchanged, and a success links
 * the stored credential to the signed-in user, yielding the link task.
 */
package app.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

/** After signing in, links the second credential to the user that signed in. */
public class LinkContinuation implements Continuation<AuthResult, Task<AuthResult>> {
    public final FirebaseAuthManager manager;
    public final AuthCredential credential;

    public LinkContinuation(FirebaseAuthManager manager, AuthCredential credential) {
        this.manager = manager;
        this.credential = credential;
    }

    @Override
    public Task<AuthResult> then(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            // Passing the failed task on keeps its exception for later steps.
            return task;
        }
        return task.getResult().getUser().linkWithCredential(credential);
    }
}
