// Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException (firebase-auth is not served): a credential is malformed or wrong (wrong password, bad e-mail).
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
