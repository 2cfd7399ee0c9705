package app.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Continuation that signs the user out once the given task has completed.
 */
public class SignOutContinuation implements Continuation<Void, Void> {
    public final TaskCallback callback;

    public SignOutContinuation(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void then( Task<Void> task) {
        task.getResult(); // rethrows the task's failure, if any
        TaskCallback.getAuthClient(callback).signOut();
        return null;
    }
}
