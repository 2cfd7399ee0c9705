/*
 * Asynchronous step that takes a Context2 and returns a ClosingFuture, possibly throwing.
 */
package app.util;

public interface AsyncCallable2<V> {
    ClosingFuture<V> call(Context2 context) throws Exception;
}
