package app.util;

/** Marks the constructors that key subclasses use. */
public final class KeyMarker {
    private KeyMarker() {}
}
