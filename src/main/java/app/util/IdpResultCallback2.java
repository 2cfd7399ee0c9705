/*
 * Handles the result of an identity-provider sign-in on a welcome-back prompt. Errors, and
 * successes that need more work, go to the SignInHandler; any other success closes the prompt with
 * the response as an intent.
 */
package app.util;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;

public class IdpResultCallback2 extends ResultObserver<IdpResponse> {
    public final WelcomeBackIdpPrompt prompt;
    public final SignInHandler resultHolder;

    public IdpResultCallback2(WelcomeBackIdpPrompt fragment, HelperActivityBase activity, SignInHandler handler) {
        super(activity);
        this.prompt = fragment;
        this.resultHolder = handler;
    }

    @Override
    public void onSuccess(IdpResponse response) {
        // The handler takes the response when a linkable provider is used outside the emulator,
        // when the user is new, or when a credential is pending.
        if ((!this.prompt.getAuthUI().isUseEmulator() && TaskCallback.LINKABLE_PROVIDERS.contains(response.getProviderType())) || response.isNewUser() || this.resultHolder.hasPendingCredential()) {
            this.resultHolder.signIn(response);
        } else {
            this.prompt.finish(-1, response.toIntent());
        }
    }

    @Override
    public void onError(Exception e) {
        this.resultHolder.signIn(IdpResponse.fromException(e));
    }
}
