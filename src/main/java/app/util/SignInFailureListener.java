package app.util;

import com.google.android.gms.tasks.OnFailureListener;

/** The e-mail link sign-in failed: that is its result. */
public class SignInFailureListener implements OnFailureListener {
    public final EmailLinkSignInHandler handler;

    public SignInFailureListener(EmailLinkSignInHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Exception e) {
        handler.setValue(Result2.failure(e));
    }
}
