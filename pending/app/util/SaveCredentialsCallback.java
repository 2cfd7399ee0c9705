/*
 * Handles an IdpResponse result for the WelcomeBackPasswordPrompt: success hands the response to
 * startSaveCredentials, and errors either finish the prompt with a result intent or show a message
 * on it.
 */
package app.util;

import android.app.Activity;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.ui.email.WelcomeBackPasswordPrompt;
import com.google.firebase.auth.FirebaseAuthException;

public class SaveCredentialsCallback extends ResultObserver<IdpResponse> {
    public final WelcomeBackPasswordPrompt prompt;

    public SaveCredentialsCallback(
            WelcomeBackPasswordPrompt prompt,
            HelperActivityBase activity,
            int refToShow) {
        super(activity, refToShow);
        this.prompt = prompt;
    }

    @Override
    public void onSuccess(IdpResponse idpResponse) {
        prompt.startSaveCredentials(
                WelcomeBackPasswordPrompt.Qr(prompt).tLr(),
                idpResponse,
                WelcomeBackPasswordPrompt.Qr(prompt).GLr());
    }

    @Override
    public void onError(Exception e) {
        // Checked in order: a StateHolder error carries its own response and finishes with result
        // code 5; a FirebaseAuthException classified as AUTH_ERROR cancels with a fresh error
        // response built from code 12; anything else leaves the prompt open and shows the string
        // chosen by lr.
        if (e instanceof StateHolder) {
            IdpResponse response = ((StateHolder) e).getResponse();
            prompt.finish(5, response.toIntent());
        } else if (e instanceof FirebaseAuthException
                && ErrorKind.fromException((FirebaseAuthException) e) == ErrorKind.AUTH_ERROR) {
            IdpResponse response = IdpResponse.fromError(new CodedException4(12));
            prompt.finish(Activity.RESULT_CANCELED, response.toIntent());
        } else {
            WelcomeBackPasswordPrompt.Lr(prompt)
                    .showError(prompt.getString(WelcomeBackPasswordPrompt.lr(prompt, e)));
        }
    }
}
