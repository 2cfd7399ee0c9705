package app.util;

import com.google.android.gms.tasks.OnFailureListener;

/** Looking up the providers of the e-mail that another account holds failed: that is the sign-in's result. */
public class ProviderLookupFailureListener implements OnFailureListener {
    public final AuthCollisionHandler handler;

    public ProviderLookupFailureListener(AuthCollisionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Exception e) {
        FirebaseAuthViewModel.pushError(handler.authHolder, Result2.failure(e));
    }
}
