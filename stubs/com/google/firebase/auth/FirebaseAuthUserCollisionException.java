// Stand-in for Firebase Authentication's FirebaseAuthUserCollisionException (firebase-auth is not
// served): the e-mail or credential already belongs to another account.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    private final String email;
    private final AuthCredential updatedCredential;

    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage, String email,
            AuthCredential updatedCredential) {
        super(errorCode, detailMessage);
        this.email = email;
        this.updatedCredential = updatedCredential;
    }

    public String getEmail() {
        return email;
    }

    public AuthCredential getUpdatedCredential() {
        return updatedCredential;
    }
}
