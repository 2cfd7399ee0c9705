// Stand-in for Firebase Authentication's EmailAuthProvider (firebase-auth is not served).
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";
    public static final String EMAIL_PASSWORD_SIGN_IN_METHOD = "password";
    public static final String EMAIL_LINK_SIGN_IN_METHOD = "emailLink";

    private EmailAuthProvider() {
    }

    /**
     * Null or empty arguments pass unchecked here, unlike Firebase, which throws
     * IllegalArgumentException.
     */
    public static AuthCredential getCredential(String email, String password) {
        return new EmailAuthCredential(EMAIL_PASSWORD_SIGN_IN_METHOD, email, password);
    }

    public static AuthCredential getCredentialWithLink(String email, String emailLink) {
        return new EmailAuthCredential(EMAIL_LINK_SIGN_IN_METHOD, email, emailLink);
    }
}
