/*
 * Maps a Firebase Auth exception to a constant by matching its error code string.
 */
package app.util;

import com.google.firebase.auth.FirebaseAuthException;

/** The kind of a Firebase Auth failure, by its error code. */
public enum ErrorKind {
    CANCELLED("ERROR_WEB_CONTEXT_CANCELED"),
    UNKNOWN(null);

    public final String errorCode;

    ErrorKind(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * UNKNOWN's null code is skipped, so UNKNOWN is only the fallback for codes that match
     * nothing.
     */
    public static ErrorKind fromException(FirebaseAuthException e) {
        for (ErrorKind kind : values()) {
            if (kind.errorCode != null && kind.errorCode.equals(e.getErrorCode())) {
                return kind;
            }
        }
        return UNKNOWN;
    }
}
