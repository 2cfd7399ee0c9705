package app.util;

import java.util.Arrays;
import java.util.Objects;

/** Null-safe equality and hashing of several values. */
public final class EqualityUtils {
    private EqualityUtils() {}

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
