/*
 * A serializable predicate that is true for values equal to a fixed target, compared by the
 * target's equals so the tested value may be null.
 */
package app.util;

import java.io.Serializable;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Matches values equal to the target. */
public final class EqualsMatcher<T> implements Matcher3<T>, Serializable {
    private static final long serialVersionUID = 0;
    final T target;

    /**
     * The marker argument is neither stored nor read.
     */
    public EqualsMatcher(T target, @NullableDecl AccessMarker marker) {
        this.target = target;
    }

    @Override
    public boolean test(@NullableDecl T t) {
        return target.equals(t);
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        // Two matchers are equal exactly when their targets are equal.
        return obj instanceof EqualsMatcher && target.equals(((EqualsMatcher<?>) obj).target);
    }

    @Override
    public String toString() {
        return "Predicates.equalTo(" + target + ")";
    }
}
