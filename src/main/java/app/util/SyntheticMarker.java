package app.util;

/** A marker parameter that lets a nested class call a constructor its outer class keeps to itself. */
public final class SyntheticMarker {

    private SyntheticMarker() {
    }
}
