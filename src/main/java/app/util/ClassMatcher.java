/*
 * A serializable predicate over classes that accepts any class the held class is assignable from,
 * so the class itself, its subclasses and its implementors all pass.
 */
package app.util;

import java.io.Serializable;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Matches classes that are the given class or one of its subtypes. */
public final class ClassMatcher implements Matcher3<Class<?>>, Serializable {
    private static final long serialVersionUID = 0;
    final Class<?> clazz;

    public ClassMatcher(Class<?> clazz, @NullableDecl AccessMarker marker) {
        this.clazz = Preconditions6.checkNotNull(clazz);
    }

    @Override
    public boolean test(Class<?> input) {
        // For example, a matcher on Number accepts Integer.class but rejects Object.class.
        return clazz.isAssignableFrom(input);
    }

    @Override
    public int hashCode() {
        return clazz.hashCode();
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        // Classes are compared by identity, in line with hashCode using the class's hash, so two
        // matchers built on String.class are equal.
        return obj instanceof ClassMatcher && clazz == ((ClassMatcher) obj).clazz;
    }

    @Override
    public String toString() {
        return "Predicates.subtypeOf(" + clazz.getName() + ")";
    }
}
