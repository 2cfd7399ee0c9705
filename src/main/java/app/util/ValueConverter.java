package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Converts values of type A to B and back. Subclasses give the two directions for non-null values;
 * null converts to null.
 */
public abstract class ValueConverter<A, B> {

    public abstract B doForward(A a);

    public abstract A doBackward(B b);

    @NullableDecl
    public final B convert(@NullableDecl A a) {
        return correctedDoForward(a);
    }

    @NullableDecl
    public B correctedDoForward(@NullableDecl A a) {
        return a == null ? null : Preconditions6.checkNotNull(doForward(a));
    }

    @NullableDecl
    public A correctedDoBackward(@NullableDecl B b) {
        return b == null ? null : Preconditions6.checkNotNull(doBackward(b));
    }

    /** A converter that runs this one, then {@code secondConverter}; backwards in the reverse order. */
    public final <C> ValueConverter<A, C> andThen(ValueConverter<B, C> secondConverter) {
        return new ComposedConverter<A, B, C>(this, Preconditions6.checkNotNull(secondConverter));
    }
}
