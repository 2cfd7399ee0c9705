/*
 * Checked exception offering no-argument, message and cause constructors.
 */
package app.util;

public final class PinningException extends Exception {
    public PinningException() {
    }

    public PinningException(String str) {
        super(str);
    }

    public PinningException(Throwable th) {
        super(th);
    }
}
