package app.util;

/** Marks constructors meant for a class's own builders and nested parts. */
public final class SyntheticMarker2 {
    private SyntheticMarker2() {}
}
