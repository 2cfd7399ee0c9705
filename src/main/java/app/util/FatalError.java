/*
 * An unchecked Error whose constructors pass an optional message and cause on to Error; the cause
 * must itself be an Error, not any other Throwable.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class FatalError  extends Error{
    public static final long SERIAL_VERSION = 0L;

    public FatalError() {}

    public FatalError(@NullableDecl String message) {
        super(message);
    }

    public FatalError(@NullableDecl String message, @NullableDecl Error cause) {
        super(message, cause);
    }

    public FatalError(@NullableDecl Error cause) {
        super(cause);
    }
}
