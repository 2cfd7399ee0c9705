package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Function of a context and four nullable inputs that yields its result directly.
 */
public interface QuadFunction<V1, V2, V3, V4, U> {
    @NullableDecl
    U apply(Context2 context, @NullableDecl V1 value1, @NullableDecl V2 value2, @NullableDecl V3 value3,
            @NullableDecl V4 value4) throws Exception;
}
