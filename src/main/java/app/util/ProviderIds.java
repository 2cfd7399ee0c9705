package app.util;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.firebase.auth.EmailAuthProvider;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.List;

/** Credentials and ids of the identity providers. */
public final class ProviderIds {
    private ProviderIds() {
    }

    /** The first configured provider that the account with this e-mail signs in with, or null if none. */
    public static Task<String> fetchProvider(FirebaseAuth auth, AuthConfig config, String email) {
        return auth.fetchSignInMethodsForEmail(email)
                .continueWithTask(new SignInMethodsContinuation(config))
                .continueWith(task -> {
                    List<String> providers = task.getResult();
                    return providers.isEmpty() ? null : providers.get(0);
                });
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

    /** The provider id of an account's sign-in method: email link and password name their providers, the
     * social providers' methods are their provider ids. */
    public static String toProviderId(String signInMethod) {
        if (EmailAuthProvider.EMAIL_LINK_SIGN_IN_METHOD.equals(signInMethod)) {
            return AuthUI.EMAIL_LINK_PROVIDER;
        }
        if (EmailAuthProvider.EMAIL_PASSWORD_SIGN_IN_METHOD.equals(signInMethod)) {
            return EmailAuthProvider.PROVIDER_ID;
        }
        return signInMethod;
    }

    /** The Smart Lock account type of an identity provider, or null for one that has none (e-mail). */
    public static String providerFor(String providerId) {
        if (GoogleAuthProvider.PROVIDER_ID.equals(providerId)) {
            return IdentityProviders.GOOGLE;
        }
        if ("facebook.com".equals(providerId)) {
            return IdentityProviders.FACEBOOK;
        }
        if ("twitter.com".equals(providerId)) {
            return IdentityProviders.TWITTER;
        }
        return null;
    }
}
