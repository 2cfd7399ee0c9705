// Stand-in for Firebase Authentication's EmailAuthCredential (firebase-auth is not served): an e-mail
// with a password or with a sign-in link.
package com.google.firebase.auth;

class EmailAuthCredential extends AuthCredential {
    EmailAuthCredential(String signInMethod, String... values) {
        super(EmailAuthProvider.PROVIDER_ID, signInMethod, values);
    }

    @Override
    String key() {
        return provider + ":" + values[0].toLowerCase(java.util.Locale.ROOT);
    }
}
