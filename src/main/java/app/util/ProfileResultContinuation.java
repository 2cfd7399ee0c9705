/*
 * Chains after a profile update task so that the resulting task carries the earlier sign-in
 * result, whatever the update's outcome.
 */
package app.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;

/** After the profile update (whether or not it worked), the sign-in's result. */
public class ProfileResultContinuation implements Continuation<Void, Task<AuthResult>> {
    public final ProfileUpdateContinuation owner;
    public final AuthResult result;

    public ProfileResultContinuation(ProfileUpdateContinuation owner, AuthResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public Task<AuthResult> then(Task<Void> task) {
        // The update task is never inspected, so a failed update still yields a successful task
        // holding the stored sign-in result.
        return Tasks.forResult(result);
    }
}
