/*
 * Orders values of type F by applying a key function to each one and comparing the keys with a
 * wrapped ordering. Both parts are checked for null in the constructor and never change
 * afterwards. Equality and hashing are defined over the pair, so two instances built from equal
 * functions and equal orderings compare and hash alike.
 */
package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class KeyedOrdering<F, T> extends Ordering<F> implements Serializable {
    public static final long SERIAL_ID = 0L;

    public final Function5<F, ? extends T> keyFunction;
    public final Ordering<T> ordering;

    public KeyedOrdering(
            Function5<F, ? extends T> keyFunction, Ordering<T> ordering) {
        this.keyFunction = Preconditions6.checkNotNull(keyFunction);
        this.ordering = Preconditions6.checkNotNull(ordering);
    }

    @Override
    public int compare(F left, F right) {
        // The key function runs once for each argument on every comparison, so a costly key is
        // computed again each time two elements are compared.
        return ordering.compare(keyFunction.apply(left), keyFunction.apply(right));
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        }
        // Matches a KeyedOrdering of any type arguments, because generics are erased; equality
        // then rests only on the two components.
        if (object instanceof KeyedOrdering) {
            KeyedOrdering<?, ?> that = (KeyedOrdering<?, ?>) object;
            return this.keyFunction.equals(that.keyFunction) && this.ordering.equals(that.ordering);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return EqualityUtil.hash(keyFunction, ordering);
    }

    @Override
    public String toString() {
        return ordering + ApkPathResolver.decodeTextWithKey("",
                (short) (MersenneTwister.getSeedInt() ^ 0xffffc630),
                (short) (MersenneTwister.getSeedInt() ^ 0xffffe5ce)) +
                keyFunction +
                LegacyUtils.decodeStringKeyed("",
                        (short) (SeededRandom.nextInt() ^ 0xffffaf23),
                        (short) (SeededRandom.nextInt() ^ 0xffffb19d));
    }
}
