/*
 * Task failure listener that hands each exception to Result2.failure.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;

public class ErrorLoggingFailureListener implements OnFailureListener {
    public final SignInHandler owner;

    public ErrorLoggingFailureListener(SignInHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        Result2.failure(e);
    }
}
