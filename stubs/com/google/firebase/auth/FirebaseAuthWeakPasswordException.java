// Stand-in for Firebase Authentication's FirebaseAuthWeakPasswordException (firebase-auth is not served): the password is too short.
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    public FirebaseAuthWeakPasswordException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
