/*
 * Maps a Context2 and a nullable input to a nullable result, and may throw checked exceptions.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface ThrowingBiFunction<T, U> {
    @NullableDecl
    U apply(Context2 s, @NullableDecl T reader) throws Exception;
}
