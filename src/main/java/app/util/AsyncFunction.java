package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Turns a value into the future of another value. */
public interface AsyncFunction<I, O> {
    ComputedFuture<O> apply(@NullableDecl I input) throws Exception;
}
