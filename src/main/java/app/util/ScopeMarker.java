package app.util;

/** Marks the constructors of {@link CancelableTask2} that scope factories use. */
public final class ScopeMarker {
    private ScopeMarker() {}
}
