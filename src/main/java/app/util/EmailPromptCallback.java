/*
 * Routes an email prompt's result to the owning login fragment. A successful response goes to the
 * host's onEmailPromptSuccess, and an error's message is shown through the fragment's result list.
 */
package app.util;

public class EmailPromptCallback extends ResultObserver<IdpResponse> {
    public final LoginFragment owner;

    public EmailPromptCallback(LoginFragment owner, HelperFragment helper) {
        super(helper);
        this.owner = owner;
    }

    @Override
    public void onSuccess(IdpResponse response) {
        LoginFragment.getHost(owner).onEmailPromptSuccess(response);
    }

    @Override
    public void onError(Exception e) {
        LoginFragment.getResultList(this.owner).showError(e.getMessage());
    }
}
