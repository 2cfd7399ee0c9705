package app.util;

import android.app.Application;

import com.google.firebase.auth.AuthCredential;

/** A sign-in step whose credential another account already holds: that is a merge conflict. */
public class AuthCallbackHandler extends AuthViewModel {
    public AuthCallbackHandler(Application application) {
        super(application);
    }

    public static void handleCredentialCollision(AuthCallbackHandler handler, AuthCredential credential) {
        handler.handleMergeFailure(credential);
    }

    public static void handleFailure(AuthCallbackHandler handler, Result2<IdpResponse> result) {
        handler.setValue(result);
    }
}
