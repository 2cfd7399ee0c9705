/*
 * Tests membership in one fixed collection, where a null or wrongly typed value that the
 * collection refuses with an exception counts as a non-match. Equality and hash depend on the
 * collection alone, so matchers over equal collections are equal.
 */
package app.util;

import java.io.Serializable;
import java.util.Collection;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Matches values that the collection contains. */
public final class CollectionMatcher<T> implements Matcher3<T>, Serializable {
    private static final long serialVersionUID = 0;
    final Collection<?> target;

    public CollectionMatcher(Collection<?> target, @NullableDecl AccessMarker marker) {
        // The marker argument is not stored.
        this.target = Preconditions6.checkNotNull(target);
    }

    @Override
    public boolean test(@NullableDecl T t) {
        try {
            return target.contains(t);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        return obj instanceof CollectionMatcher && target.equals(((CollectionMatcher<?>) obj).target);
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }

    @Override
    public String toString() {
        return "Predicates.in(" + target + ")";
    }
}
