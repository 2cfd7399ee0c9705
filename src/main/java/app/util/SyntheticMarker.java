package app.util;

/** Marker type of a builder constructor that the generated code calls with {@code null}. */
public final class SyntheticMarker {
    private SyntheticMarker() {
    }
}
