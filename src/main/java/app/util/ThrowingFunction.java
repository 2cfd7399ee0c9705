/*
 * Function contract whose apply may throw a checked exception of a caller-chosen type.
 */
package app.util;

public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
