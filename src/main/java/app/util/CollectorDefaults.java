package app.util;

/** The clock that call statistics read when nothing else is given: the system's wall clock. */
public final class CollectorDefaults {
    public static final Clock DEFAULT = Clock.DEFAULT;

    private CollectorDefaults() {
    }
}
