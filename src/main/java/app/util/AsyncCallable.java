/*
 * Contract for a task that returns a future for its value and may throw.
 */
package app.util;

public interface AsyncCallable<V> {
    ComputedFuture<V> callAsync() throws Exception;
}
