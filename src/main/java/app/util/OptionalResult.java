/*
 * Pairs a success flag with an optional cause.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class OptionalResult
{
    /**
     * The shared outcomes exist only when AbstractFutureCall.recordsCauses() is false; otherwise
     * both fields stay null.
     */
    public static OptionalResult FAILURE = AbstractFutureCall.recordsCauses() ? null : new OptionalResult(false, null);
    public static OptionalResult SUCCESS = AbstractFutureCall.recordsCauses() ? null : new OptionalResult(true, null);
    public final boolean success;
    @NullableDecl
    public final Throwable cause;

    public OptionalResult(boolean success, @NullableDecl Throwable cause)
    {
        this.success = success;
        this.cause = cause;
    }
}
