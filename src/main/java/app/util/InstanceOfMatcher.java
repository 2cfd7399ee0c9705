/*
 * A serializable predicate that accepts an object when it is an instance of the held class or any
 * subclass. Equality and hash code depend only on that class, and toString prints it in
 * Predicates.instanceOf form.
 */
package app.util;

import java.io.Serializable;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Matches instances of a class. */
public final class InstanceOfMatcher implements Matcher3<Object>, Serializable {
    private static final long serialVersionUID = 0;
    final Class<?> clazz;

    public InstanceOfMatcher(Class<?> clazz, @NullableDecl AccessMarker marker) {
        this.clazz = Preconditions6.checkNotNull(clazz);
    }

    @Override
    public boolean test(@NullableDecl Object o) {
        // isInstance gives false for null and true for subclass instances.
        return clazz.isInstance(o);
    }

    @Override
    public int hashCode() {
        return clazz.hashCode();
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        // Classes are compared by identity, which matches Class objects loaded by the same loader.
        return obj instanceof InstanceOfMatcher && clazz == ((InstanceOfMatcher) obj).clazz;
    }

    @Override
    public String toString() {
        return "Predicates.instanceOf(" + clazz.getName() + ")";
    }
}
