package app.util;

import android.app.Application;
import android.text.TextUtils;

import com.firebase.ui.auth.ErrorCodes;
import com.google.android.gms.auth.api.credentials.Credential;

/**
 * The first sign-in step: signs in with a saved e-mail/password credential, deletes a saved
 * credential that the account no longer accepts, and publishes the outcome.
 */
public class AuthActivity extends AuthViewModel {
    public AuthActivity(Application application) {
        super(application);
    }

    public static void onSignInSuccess(AuthActivity model, IdpResponse response, com.google.firebase.auth.AuthResult result) {
        model.handleSuccess(response, result);
    }

    /** Signs in with a saved credential that holds a password; any other credential is a failed sign-in. */
    public static void handleCredential(AuthActivity model, Credential credential) {
        String password = credential.getPassword();
        if (TextUtils.isEmpty(password)) {
            showDefaultError(model);
            return;
        }
        model.getAuth().signInWithEmailAndPassword(credential.getId(), password)
                .addOnSuccessListener(new AuthSuccessListener4(model))
                .addOnFailureListener(new CredentialDeleteListener(model, credential));
    }

    public static void finishWithResult(AuthActivity model, Result2<IdpResponse> result) {
        model.setValue(result);
    }

    public static void showDefaultError(AuthActivity model) {
        model.setValue(Result2.failure(new CodedException4(ErrorCodes.UNKNOWN_ERROR)));
    }

    public static void onSignInFailure(AuthActivity model) {
        showDefaultError(model);
    }
}
