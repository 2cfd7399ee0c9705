package app.util;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The equality and hash code rules of sets, for set views. */
public final class SetSupport {

    private SetSupport() {
    }

    public static int hashCodeOf(Set<?> set) {
        return Sets.hashCodeImpl(set);
    }

    public static boolean equalsOf(Set<?> set, @NullableDecl Object object) {
        return Sets.equalsImpl(set, object);
    }

    public static boolean setEquals(Set<?> set, @NullableDecl Object object) {
        return Sets.equalsImpl(set, object);
    }
}
