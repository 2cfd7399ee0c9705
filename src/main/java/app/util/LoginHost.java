package app.util;

/** The activity of the e-mail prompt ({@link LoginFragment}): told once the e-mail link signed the user in. */
public interface LoginHost {
    void onEmailPromptSuccess(IdpResponse response);
}
