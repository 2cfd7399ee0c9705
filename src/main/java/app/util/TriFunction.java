package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A three-argument function that also receives a Context2. Any argument and the result may be
 * null.
 */
public interface TriFunction<V1, V2, V3, U> {
    @NullableDecl
    U apply(app.util.Context2 cacheLoader, @NullableDecl V1 v1, @NullableDecl V2 v2, @NullableDecl V3 v3)
            throws Exception;
}
