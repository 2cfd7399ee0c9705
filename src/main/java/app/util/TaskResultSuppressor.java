/*
 * A Play services Task continuation that passes the task's result through. When the failure cause
 * is an ApiException with status code 16, it returns null instead.
 */
package app.util;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class TaskResultSuppressor implements Continuation<Void, Void> {

    public final TaskSource source;

    public TaskResultSuppressor(TaskSource source) {
        this.source = source;
    }

    @Override
    public Void then(Task<Void> task) {
        Exception exception = task.getException();
        // Only the cause of the task's exception is checked, so an ApiException that is itself the
        // task's exception does not match.
        Throwable cause = (exception == null) ? null : exception.getCause();
        if (cause instanceof ApiException) {
            ApiException apiException = (ApiException) cause;
            if (apiException.getStatusCode() == 16) {
                // Status code 16 is treated as a finished task without a result
                return null;
            }
        }
        // Every other outcome reaches getResult, which returns the result of a successful task and
        // throws for a failed one.
        return task.getResult();
    }
}
