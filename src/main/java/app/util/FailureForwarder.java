/*
 * Wraps each failure passed to this Task listener in Result2.failure and posts it to the held
 * ResultViewModel.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;

public class FailureForwarder implements OnFailureListener {
    public final ResultViewModel target;

    public FailureForwarder(ResultViewModel target) {
        this.target = target;
    }

    @Override
    public void onFailure(Exception exception) {
        ResultViewModel.postResult(this.target, Result2.failure(exception));
    }
}
