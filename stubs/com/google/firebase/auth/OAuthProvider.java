// Stand-in for Firebase Authentication's OAuthProvider (firebase-auth is not served): a provider signed
// in through a web page. That sign-in service is not rebuilt: FirebaseAuth fails such a sign-in.
package com.google.firebase.auth;

import java.util.List;
import java.util.Map;

public class OAuthProvider {
    private final String providerId;

    private OAuthProvider(String providerId) {
        this.providerId = providerId;
    }

    public static Builder newBuilder(String providerId, FirebaseAuth auth) {
        return new Builder(providerId);
    }

    public String getProviderId() {
        return providerId;
    }

    /** Scopes and parameters only matter to the web page, which is not rebuilt. */
    public static class Builder {
        private final String providerId;

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder setScopes(List<String> scopes) {
            return this;
        }

        public Builder addCustomParameters(Map<String, String> customParameters) {
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId);
        }
    }
}
