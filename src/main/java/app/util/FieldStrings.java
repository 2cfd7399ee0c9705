package app.util;

/** Creates text-form builders (see {@link FormattedSink}). */
public final class FieldStrings {
    private FieldStrings() {}

    public static FormattedSink of(Object self) {
        return ContextHolder2.toStringHelper(self);
    }
}
