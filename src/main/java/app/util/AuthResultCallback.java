/*
 * Handles the result of an identity-provider user lookup for an email input fragment. On success
 * it puts the returned email into the input field, then sends the user to the host's new-user,
 * existing-email or existing-provider path depending on the provider id. On failure it reports
 * code-3 errors to the host as developer failures and shows a message bar for network errors.
 */
package app.util;

import com.google.firebase.FirebaseNetworkException;

public class AuthResultCallback extends ResultObserver<IdpUser> {
    public final TextInputFragment host;

    public AuthResultCallback(TextInputFragment textInputFragment, HelperFragment helperFragment, int i) {
        super(helperFragment, i);
        this.host = textInputFragment;
    }

    @Override
    public void onSuccess(IdpUser authResult) {
        String email = authResult.getEmail();
        String providerId = authResult.getProviderId();
        TextInputFragment.getInputField(this.host).setText(email);
        String primaryProviderId = AppUtils.decodeStringSimple("", (short) (Ax.getSeedInt() ^ 0xffffac36));
        // With no provider id the user takes the new-user path, as an item built from the primary
        // provider id, the email, the name and the photo URI.
        if (providerId == null) {
            TextInputFragment.getHost(this.host).onNewUser(new ItemBuilder2(primaryProviderId, email).setDescription(authResult.getName()).setUri(authResult.getPhotoUri()).build());
        } else if (providerId.equals(primaryProviderId) || providerId.equals(PairKeyDecoder.decode("", (short) (HostSeedSource.getSeed() ^ 0x1925), (short) (HostSeedSource.getSeed() ^ 0xc6a)))) {
            TextInputFragment.getHost(this.host).onExistingEmailUser(authResult);
        } else {
            TextInputFragment.getHost(this.host).onExistingIdpUser(authResult);
        }
    }

    @Override
    public void onError(Exception exc) {
        if (exc instanceof CodedException4) {
            if (((CodedException4) exc).getCode() == 3) {
                TextInputFragment.getHost(this.host).onDeveloperFailure(exc);
            }
        }
        // This is a separate check, not an else branch, so it runs whether or not the code check
        // above matched.
        if (exc instanceof FirebaseNetworkException) {
            MessageBar.make(this.host.getView(), this.host.getString(StringIds.stringId199), -1).show();
        }
    }
}
