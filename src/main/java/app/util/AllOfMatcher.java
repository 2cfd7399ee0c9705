/*
 * Joins predicates with a logical and. The test method checks them in list order and stops at the
 * first one that rejects, so later predicates are not called. The marker argument is ignored, and
 * the list is kept as given, not copied.
 */
package app.util;

import java.io.Serializable;
import java.util.List;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Matches what all of the predicates match (none: everything). */
public final class AllOfMatcher<T> implements Matcher3<T>, Serializable {
    private static final long serialVersionUID = 0;
    final List<? extends Matcher3<? super T>> components;

    public AllOfMatcher(List<? extends Matcher3<? super T>> components, @NullableDecl AccessMarker marker) {
        this.components = components;
    }

    @Override
    public boolean test(@NullableDecl T t) {
        for (int i = 0; i < components.size(); i++) {
            if (!components.get(i).test(t)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Adds a fixed constant to the list's hash, so the result differs from the bare list's
        // hash.
        return components.hashCode() + 0x12472c2c;
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        // Two matchers are equal when their predicate lists are equal in the same order.
        return obj instanceof AllOfMatcher && components.equals(((AllOfMatcher<?>) obj).components);
    }

    @Override
    public String toString() {
        return Matchers.describeWithArgs("and", components);
    }
}
