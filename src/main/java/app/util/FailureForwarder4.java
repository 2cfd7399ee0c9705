/*
 * Reports a failed Play services task to its SignInHandler by wrapping the exception in
 * Result2.failure and passing it to SignInHandler.email along with the owner.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;

public class FailureForwarder4 implements OnFailureListener {
    public final SignInHandler owner;

    public FailureForwarder4(SignInHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        SignInHandler.email(owner, Result2.failure(e));
    }
}
