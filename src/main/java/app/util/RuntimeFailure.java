/*
 * Unchecked exception whose four constructors mirror RuntimeException's, accepting a message, a
 * cause, both or neither; any argument may be null.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class RuntimeFailure
    extends RuntimeException
{

    public static final long SERIAL_VERSION_UID = 0L;

    public RuntimeFailure()
    {
    }

    public RuntimeFailure(@NullableDecl String message)
    {
        super(message);
    }

    public RuntimeFailure(@NullableDecl Throwable cause)
    {
        super(cause);
    }

    public RuntimeFailure(@NullableDecl String message, @NullableDecl Throwable cause)
    {
        super(message, cause);
    }
}
