/*
 * Checked exception that carries an integer error code. Constructors that take no message derive
 * one from the code through the FirebaseUI error-code helper.
 */
package app.util;

import com.firebase.ui.auth.ErrorCodes;

public class CodedException4 extends Exception {
    public final int code;

    public CodedException4(int code) {
        // The message is derived from the code, so callers only need to pass the code.
        this(code, ErrorCodes.toFriendlyMessage(code));
    }

    public CodedException4(int code, String message) {
        super(message);
        this.code = code;
    }

    public CodedException4(int code, Throwable cause) {
        this(code, ErrorCodes.toFriendlyMessage(code), cause);
    }

    public CodedException4(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
