/*
 * Callback that computes a possibly null value from Context2 and AsyncRunner, and may throw.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface ResultMapper2<V> {
    @NullableDecl
    V compute(Context2 context, AsyncRunner asyncRunner) throws Exception;
}
