package app.util;

import android.text.TextUtils;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;

/** Credentials and ids of the identity providers. */
public final class ProviderIds {
    private ProviderIds() {
    }

    /** The Firebase credential of a provider's response: Google's from its ID token, else the one it carries. */
    public static AuthCredential getAuthCredential(IdpResponse response) {
        if (response.hasCredential()) {
            return response.getCredential();
        }
        if (TextUtils.equals(response.getProviderType(), GoogleAuthProvider.PROVIDER_ID)) {
            return GoogleAuthProvider.getCredential(response.getIdToken(), null);
        }
        return null;
    }
}
