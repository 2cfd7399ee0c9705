/*
 * A serializable predicate that is true when at least one component predicate accepts the value.
 * It tests the components in list order and stops at the first match. Equality and hashing follow
 * the component list, and toString renders it as an "or" of the components.
 */
package app.util;

import java.io.Serializable;
import java.util.List;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Matches what any of the predicates matches (none: nothing). */
public final class AnyOfMatcher<T> implements Matcher3<T>, Serializable {
    private static final long serialVersionUID = 0;
    final List<? extends Matcher3<? super T>> components;

    /**
     * The marker argument is not stored; only the list is kept, and it is used as given.
     */
    public AnyOfMatcher(List<? extends Matcher3<? super T>> components, @NullableDecl AccessMarker marker) {
        this.components = components;
    }

    @Override
    public boolean test(@NullableDecl T t) {
        // An empty list never enters the loop, so it matches nothing and test returns false, even
        // for null.
        for (int i = 0; i < components.size(); i++) {
            if (components.get(i).test(t)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return components.hashCode() + 0x053c91cf;
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        return obj instanceof AnyOfMatcher && components.equals(((AnyOfMatcher<?>) obj).components);
    }

    @Override
    public String toString() {
        return Matchers.describeWithArgs("or", components);
    }
}
