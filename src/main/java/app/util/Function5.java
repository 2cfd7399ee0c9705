package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A function from one value to another. */
public interface Function5<F, T> {

    @NullableDecl
    T apply(@NullableDecl F input);

    @Override
    boolean equals(@NullableDecl Object object);
}
