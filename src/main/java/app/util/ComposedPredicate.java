/*
 * Applies the function to the input and tests its result with the wrapped predicate, and a null
 * input goes straight to the function. Equality needs both parts to be equal, and the hash XORs
 * the two parts' hashes, so matchers built from equal parts compare equal.
 */
package app.util;

import java.io.Serializable;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Matches a value when the predicate matches the function's result for it. */
public final class ComposedPredicate<A, B> implements Matcher3<A>, Serializable {
    private static final long serialVersionUID = 0;
    final Matcher3<B> p;
    final Function5<A, ? extends B> f;

    public ComposedPredicate(Matcher3<B> p, Function5<A, ? extends B> f, @NullableDecl AccessMarker marker) {
        this.p = Preconditions6.checkNotNull(p);
        this.f = Preconditions6.checkNotNull(f);
    }

    @Override
    public boolean test(@NullableDecl A a) {
        return p.test(f.apply(a));
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj instanceof ComposedPredicate) {
            ComposedPredicate<?, ?> that = (ComposedPredicate<?, ?>) obj;
            return f.equals(that.f) && p.equals(that.p);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return f.hashCode() ^ p.hashCode();
    }

    @Override
    public String toString() {
        // Prints as predicate(function), for example p(f) for parts whose own strings are p and f.
        return p + "(" + f + ")";
    }
}
