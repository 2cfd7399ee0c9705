/*
 * Callback that turns two possibly null inputs and a Context2 into a ClosingFuture.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface AsyncPairFunction<V1, V2, U> {
    ClosingFuture<U> apply(Context2 context, @NullableDecl V1 v1, @NullableDecl V2 v2) throws Exception;
}
