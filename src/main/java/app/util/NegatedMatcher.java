/*
 * Wraps a non-null Matcher3 and answers the opposite of its test; equality, hash and text all come
 * from the wrapped predicate, so negations of equal predicates compare equal.
 */
package app.util;

import java.io.Serializable;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Matches what another predicate refuses. */
public final class NegatedMatcher<T> implements Matcher3<T>, Serializable {
    private static final long serialVersionUID = 0;
    final Matcher3<T> predicate;

    public NegatedMatcher(Matcher3<T> predicate) {
        this.predicate = Preconditions6.checkNotNull(predicate);
    }

    @Override
    public boolean test(@NullableDecl T t) {
        return !predicate.test(t);
    }

    @Override
    public int hashCode() {
        // Bitwise NOT sets the hash apart from the inner predicate's own, e.g. hash 5 becomes -6.
        return ~predicate.hashCode();
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        return obj instanceof NegatedMatcher && predicate.equals(((NegatedMatcher<?>) obj).predicate);
    }

    @Override
    public String toString() {
        return "Predicates.not(" + predicate + ")";
    }
}
