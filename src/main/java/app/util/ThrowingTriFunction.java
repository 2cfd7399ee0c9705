package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A function that takes a context and two further arguments and outputs a result. The two further
 * arguments may be null, and the output may be null.
 *
 * @param <V1> the type of the second argument to the function.
 * @param <V2> the type of the third argument to the function.
 * @param <U> the type of the result of the function
 */
public interface ThrowingTriFunction<V1, V2, U> {
    /** Applies this function to the given arguments. */
    @NullableDecl
    U apply(Context2 contextType, @NullableDecl V1 first, @NullableDecl V2 second) throws Exception;
}
