// Stand-in for Firebase Authentication's GoogleAuthProvider (firebase-auth is not served).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new OAuthCredential(PROVIDER_ID, PROVIDER_ID, idToken, accessToken);
    }
}
