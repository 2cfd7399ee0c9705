package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Function of a context and five nullable inputs that yields a future result.
 */
public  interface TriFunction2<V1, V2, V3, V4, V5, U> {
	ClosingFuture<U> apply(Context2 context, @NullableDecl V1 input,
			 @NullableDecl V2 prev,  @NullableDecl V3 nextPrev, @NullableDecl V4 nextPrev2, @NullableDecl V5 next)
			throws Exception;
}
