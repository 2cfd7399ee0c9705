package app.util;

/** A marker parameter of a constructor that is meant for its own package. */
public final class CreationMarker {

    private CreationMarker() {
    }
}
