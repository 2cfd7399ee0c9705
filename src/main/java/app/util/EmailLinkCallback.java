/*
 * Handles the outcome of an email account sign-up. On success it saves the fragment's current user
 * and the returned IdpResponse together with the text in the fragment's password field. On failure
 * it maps the exception type to an error on the password or email input layout, or passes the
 * response to the fragment's listener as a merge failure.
 */
package app.util;

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;
import com.zebra.mdna.dg.R;

/** Saves the credentials on success and shows the matching error on failure. */
public class EmailLinkCallback extends ResultObserver<IdpResponse> {
    public final EmailProviderFragment emailFragment;

    public EmailLinkCallback(
            EmailProviderFragment frag,
            HelperFragment activity,
            int messageId
    ) {
        super(activity, messageId);
        emailFragment = frag;
    }

    @Override
    public void onSuccess(IdpResponse idpResponse) {
        // Save the current user's credentials together with the entered password.
        emailFragment.saveCredentials(
                EmailProviderFragment.getViewModel(emailFragment).getCurrentUser(),
                idpResponse,
                EmailProviderFragment.getPasswordField(emailFragment).getText().toString());
    }

    @Override
    public void onError(Exception e) {
        // The checks run in order: weak password, invalid credentials, StateHolder, and then any
        // other exception.
        if (e instanceof FirebaseAuthWeakPasswordException) {
            EmailProviderFragment.getPasswordLayout(emailFragment).setError(
                    emailFragment.getResources().getQuantityString(
                            R.plurals.fui_error_weak_password,
                            R.integer.fui_min_password_length));
        } else if (e instanceof FirebaseAuthInvalidCredentialsException) {
            EmailProviderFragment.getEmailLayout(emailFragment)
                    .setError(emailFragment.getString(R.string.fui_invalid_email_address));
        } else if (e instanceof StateHolder) {
            // A StateHolder exception carries an IdpResponse, which goes to the listener's
            // onMergeFailure instead of being shown as a field error.
            IdpResponse response = ((StateHolder) e).getIdpResponse();
            EmailProviderFragment.getListener(emailFragment).onMergeFailure(response);
        } else {
            // Every other exception, including ones not specific to auth, shows the generic
            // account-creation error under the email field.
            EmailProviderFragment.getEmailLayout(emailFragment)
                    .setError(emailFragment.getString(R.string.fui_email_account_creation_error));
        }
    }
}
