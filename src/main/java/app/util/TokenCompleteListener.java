/*
 * Completion listener for a task that yields a string. On success it builds an ItemBuilder2 from
 * the result and the token captured at construction, then completes the TokenRequest with a
 * success result. Otherwise it fails the request with the task's exception wrapped in a failure
 * result.
 */
package app.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class TokenCompleteListener implements OnCompleteListener<String> {
    public final TokenRequest sink;
    public final String token;

    public TokenCompleteListener(TokenRequest sink, String token) {
        this.sink = sink;
        this.token = token;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            TokenRequest.complete(this.sink, Result2.success(new ItemBuilder2(task.getResult(), this.token).build()));
        } else {
            TokenRequest.fail(this.sink, Result2.failure(task.getException()));
        }
    }
}
