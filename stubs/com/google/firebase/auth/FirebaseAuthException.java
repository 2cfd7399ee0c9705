// Stand-in for Firebase Authentication's FirebaseAuthException (firebase-auth is not served).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    /** The error's name, such as ERROR_WRONG_PASSWORD. */
    public String getErrorCode() {
        return errorCode;
    }
}
