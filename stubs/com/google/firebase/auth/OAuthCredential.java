// Stand-in for Firebase Authentication's OAuthCredential (firebase-auth is not served): the tokens an
// identity provider (Google, Facebook, ...) gave for the user.
package com.google.firebase.auth;

public class OAuthCredential extends AuthCredential {
    /** values: ID token, access token, secret. */
    OAuthCredential(String provider, String signInMethod, String... values) {
        super(provider, signInMethod, values);
    }

    /** An ID token names the user by its "sub" claim. */
    @Override
    String key() {
        String subject = FirebaseAuth.claim(values[0], "sub");
        return subject != null ? provider + ":" + subject : super.key();
    }

    public String getAccessToken() {
        return values[1];
    }

    public String getSecret() {
        return values.length > 2 ? values[2] : null;
    }
}
