package app.util;

import java.util.Collection;

/** Argument checks shared by the loading classes. */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    /** Checks that an item taken back from a store is there. */
    public static <T> T reset(T value) {
        return checkNotNull(value);
    }

    public static <T> T wrap(T value) {
        return checkNotNull(value);
    }

    public static <T extends Collection<Y>, Y> T checkNotEmpty(T collection) {
        if (collection.isEmpty()) {
            throw new IllegalArgumentException();
        }
        return collection;
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value) {
        return (T) value;
    }
}
