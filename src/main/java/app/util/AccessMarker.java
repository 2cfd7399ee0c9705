package app.util;

/** A marker parameter that lets a nested class call a constructor that its outer class keeps to itself. */
public final class AccessMarker {

    private AccessMarker() {
    }
}
