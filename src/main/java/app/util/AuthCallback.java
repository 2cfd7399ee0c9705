package app.util;

import android.app.Application;

import com.google.firebase.auth.AuthCredential;

/**
 * A sign-in step that checks a credential before merging: once it holds, the anonymous user's
 * upgrade stops at the merge conflict with that credential.
 */
public class AuthCallback extends AuthViewModel {
    public AuthCallback(Application application) {
        super(application);
    }

    public static void onSuccess(AuthCallback callback, AuthCredential credential) {
        callback.handleMergeFailure(credential);
    }

    public static void onFailure(AuthCallback callback, Result2<IdpResponse> result) {
        callback.setValue(result);
    }
}
