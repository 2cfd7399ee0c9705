package app.util;

import android.text.TextUtils;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.firebase.auth.FirebaseUser;

/**
 * Smart Lock credentials of a signed-in user: the e-mail is the id, with the password for an e-mail
 * account, else the account type of the identity provider.
 */
public final class CredentialFactory {
    private CredentialFactory() {
    }

    /** The credential to save, or null when the user has no e-mail or neither a password nor an account type is given. */
    public static Credential fromUser(FirebaseUser user, String password, String accountType) {
        String email = user.getEmail();
        if (TextUtils.isEmpty(email) || (TextUtils.isEmpty(password) && TextUtils.isEmpty(accountType))) {
            return null;
        }
        Credential.Builder builder = new Credential.Builder(email)
                .setName(user.getDisplayName())
                .setProfilePictureUri(user.getPhotoUrl());
        if (TextUtils.isEmpty(password)) {
            builder.setAccountType(accountType);
        } else {
            builder.setPassword(password);
        }
        return builder.build();
    }

    /** As {@link #fromUser}, for a user that is known to have a credential. */
    public static Credential build(FirebaseUser user, String password, String accountType) {
        Credential credential = fromUser(user, password, accountType);
        if (credential == null) {
            throw new IllegalStateException(user.getUid());
        }
        return credential;
    }
}
