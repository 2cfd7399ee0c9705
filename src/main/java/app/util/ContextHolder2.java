package app.util;

/** Helpers for objects' text forms and defaults. */
public final class ContextHolder2 {
    private ContextHolder2() {}

    public static FormattedSink toStringHelper(Object self) {
        return new FormattedSink(self.getClass().getSimpleName());
    }

    public static FormattedSink toStringHelper(Class<?> type) {
        return new FormattedSink(type.getSimpleName());
    }

    public static FormattedSink create(Object self) {
        return toStringHelper(self);
    }

    public static FormattedSink describe(Object self) {
        return toStringHelper(self);
    }

    public static FormattedSink describe(Class<?> type) {
        return toStringHelper(type);
    }

    public static FormattedSink forClass(Class<?> type) {
        return toStringHelper(type);
    }

    public static FormattedSink forInstance(Object self) {
        return toStringHelper(self);
    }

    public static FormattedSink forObject(Object self) {
        return toStringHelper(self);
    }

    public static FormattedSink forValue(Object self) {
        return toStringHelper(self);
    }

    public static FormattedSink formatterFor(Object self) {
        return toStringHelper(self);
    }

    public static FormattedSink get(Object self) {
        return toStringHelper(self);
    }

    public static FormattedSink getHolder(Object self) {
        return toStringHelper(self);
    }

    public static FormattedSink getInstance(Class<?> type) {
        return toStringHelper(type);
    }

    public static FormattedSink getOperationContext(Object self) {
        return toStringHelper(self);
    }

    public static FormattedSink helperFor(Class<?> type) {
        return toStringHelper(type);
    }

    public static FormattedSink helperFor(Object self) {
        return toStringHelper(self);
    }

    public static FormattedSink of(Object self) {
        return toStringHelper(self);
    }

    public static FormattedSink sinkFor(Object self) {
        return toStringHelper(self);
    }

    /** {@code first} unless it is null, else {@code second} (which must not be null). */
    public static <T> T firstNonNull(T first, T second) {
        if (first != null) {
            return first;
        }
        if (second == null) {
            throw new NullPointerException();
        }
        return second;
    }

    /** {@code value}, or {@code empty} when it is null. */
    public static <T> T orEmpty(T value, T empty) {
        return value != null ? value : empty;
    }

    /** {@code a}, or {@code b} when it is null: a sub-range map walks from the floor cut, else its own lower cut. */
    public static <T extends Comparable<? super T>> T max(T a, T b) {
        return a != null ? a : b;
    }
}
