/*
 * Observer of an identity-provider result that closes the welcome-back prompt. Success finishes
 * with RESULT_OK and the response as an intent. An error that is a StateHolder finishes with
 * result code 5 and the response it carries; any other error finishes with RESULT_CANCELED and an
 * intent built from the exception.
 */
package app.util;

import android.app.Activity;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;

/**
 * Finishes the prompt with the result of the sign-in.
 */
public class IdpResultCallback extends ResultObserver<IdpResponse> {
    public final WelcomeBackIdpPrompt prompt;

    public IdpResultCallback(WelcomeBackIdpPrompt prompt, HelperActivityBase activityBase) {
        super(activityBase);
        this.prompt = prompt;
    }

    @Override
    public void onSuccess(IdpResponse response) {
        prompt.finish(Activity.RESULT_OK, response.toIntent());
    }

    @Override
    public void onError(Exception e) {
        if (e instanceof StateHolder) {
            IdpResponse response = ((StateHolder) e).getResponse();
            prompt.finish(5, response.toIntent());
        } else {
            prompt.finish(Activity.RESULT_CANCELED, IdpResponse.toIntent(e));
        }
    }

}
