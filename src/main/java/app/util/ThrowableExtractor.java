/*
 * Returns the failure held by a FutureFailureAccess by delegating to its tryGetFailure method.
 */
package app.util;

public final class ThrowableExtractor
{
    public static Throwable extractThrowable(final FutureFailureAccess failureAccess) {
        return failureAccess.tryGetFailure();
    }
}
