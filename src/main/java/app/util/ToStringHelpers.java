package app.util;

/** Creates text-form builders (see {@link FormattedSink}). */
public final class ToStringHelpers {
    private ToStringHelpers() {}

    public static FormattedSink create(Object self) {
        return ContextHolder2.toStringHelper(self);
    }
}
