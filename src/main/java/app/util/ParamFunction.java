package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface ParamFunction<V1, V2, V3, U> {

    /**
     * Returns the result of applying this function to the given inputs.
     *
     * @throws Exception if an exception occurs applying this function
     */
    ClosingFuture<U> apply(
            Context2 closer,
            @NullableDecl V1 v1,
            @NullableDecl V2 v2,
            @NullableDecl V3 v3)
            throws Exception;
}
